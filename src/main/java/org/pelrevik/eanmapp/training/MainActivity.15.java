package org.pelrevik.eanmapp.training;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;
import java.util.ArrayList;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MainActivity extends SuperActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
	private DBAdapter mydb;
	String webserviceId, webservicePwd;
	String anm_id, state_code, district_code, taluka_code, healthblock_code,
			healthfacility_code;

	Cursor c;
	ArrayList<String> allVillageCodeListWithZero = new ArrayList<String>();
	ArrayList<String> allSubCenterCodeListWithZero = new ArrayList<String>();
	String messageECTracking, villageName = "";
	TextView textView_time, textView_service_count;

	
	class ECTracking extends AsyncTask<Void, Void, Void> {
		ProgressDialog progressDialog = ProgressDialog.show(
				MainActivity.this, "", "");
		ProgressBar progressBar;
		TextView tv_villageName;
		int villageCount = 0, villageCountTemp = 0, totalCount = 0;

		@Override
		protected void onPreExecute() {
			progressDialog.setContentView(R.layout.village_wise_progress_dialog);
			TextView tv = (TextView) progressDialog
					.findViewById(R.id.pro_textView1);
			tv_villageName = (TextView) progressDialog
					.findViewById(R.id.pro_textView2);
			progressBar = (ProgressBar) progressDialog
					.findViewById(R.id.progressBar1);
			textView_time = (TextView) progressDialog
					.findViewById(R.id.textView_time);
			textView_service_count = (TextView) progressDialog
					.findViewById(R.id.textView_service_count);
			textView_service_count.setText("21 / 37");
			totalCount = mydb.getAllECTrackingCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lectd));
			progressDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				int resumePosition = allVillageCodeListWithZero
						.indexOf(mydb.getResumeVillageCodeForEcTracking(allVillageCodeListWithZero));
				if (resumePosition == -1) {
					resumePosition = 0;
				} else {
					villageCount = mydb.getLoadedCountsForEcTracking(allVillageCodeListWithZero); // resume count
				}

				for (int k = resumePosition; k < allVillageCodeListWithZero.size(); k++) {
					villageName = mydb
							.getVillageNameByVillageCode(allVillageCodeListWithZero.get(k));
					if ( villageName.equals("0") || villageName.equals("")) {
						villageName = "MCTS";
					}
					villageCountTemp = mydb.getECTrackingCountByVillageCode(allVillageCodeListWithZero.get(k));
					villageCount = villageCount + mydb.getECTrackingCountByVillageCode(allVillageCodeListWithZero.get(k));
					runOnUiThread(new Runnable() {
						public void run() {
							tv_villageName.setText(getString(R.string.for_village)
									+ villageName + " (0/" + String.valueOf(villageCountTemp) + ")");
						}
					});
					SoapObject request = new SoapObject("http://tempuri.org/",
						"GetServerRegistrationDetails");
					request.addProperty("id", webserviceId);
					request.addProperty("pwd", webservicePwd);
					request.addProperty("ANM_ID", anm_id);
					request.addProperty("State_Code", state_code);
					request.addProperty("District_Code", district_code);
					request.addProperty("Rural_Urban", "R");
					request.addProperty("HealthBlock_Code", healthblock_code);
					request.addProperty("Taluka_Code",taluka_code);
					request.addProperty("HealthFacility_Code",healthfacility_code);
					request.addProperty("HealthSubFacility_Code",allSubCenterCodeListWithZero.get(k));
					request.addProperty("Village_Code",allVillageCodeListWithZero.get(k));
					request.addProperty("Mode", "2");
					request.addProperty("Financial_Year", "0");
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
	                HttpTransportSE androidHttpTransport = new HttpTransportSE("http://registry.example/TRCH/webservice.asmx");
				    androidHttpTransport.debug = true;
					androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails", envelope);
				    String resultString = androidHttpTransport.responseDump;
				    Log.d("result ec tracking = ",resultString);
	                XMLParser parser = new XMLParser();
					String xml = resultString;
					Document doc = parser.getDomElement(xml);
					NodeList nl = doc.getElementsByTagName("Records");
				    for (int i = 0; i < nl.getLength(); i++) {
						Element e = (Element) nl.item(i);
						String[] VisitDate = parser.getValue(e, "VisitDate").split("T");
						String ec_no1= null, id= null, reRegStatus=null;
						reRegStatus = parser.getValue(e, "Pregnant");
						try {						
							c = mydb.getEcId(parser.getValue(e, "Registration_no"));
									
							if (c.moveToFirst()) {
								ec_no1 = c.getString(c.getColumnIndex("ec_no"));
								id = c.getString(c.getColumnIndex("id"));
								reRegStatus = c.getString(c.getColumnIndex("pregnant"));
			
							}

							if (reRegStatus.equalsIgnoreCase("S")) {
								mydb.ServerECTracking(parser.getValue(e, "State_Code"), parser.getValue(e, "District_Code"), parser.getValue(e, "Rural_Urban"), parser.getValue(e, "HealthBlock_Code"), parser.getValue(e, "Taluka_Code"), parser.getValue(e, "HealthFacility_Type"), parser.getValue(e, "HealthFacilty_Code"), parser.getValue(e, "HealthSubFacility_Code"), parser.getValue(e, "Village_Code"), parser.getValue(e, "Registration_no"), parser.getValue(e, "Financial_Yr"), parser.getValue(e, "Financial_Year"), parser.getValue(e, "Register_srno"), VisitDate[0], parser.getValue(e, "Visit_No"), parser.getValue(e, "Method"), parser.getValue(e, "Other"), reRegStatus, parser.getValue(e, "Mobile_ID"), parser.getValue(e, "Case_no"));
								mydb.InsertEcsTracking(ec_no1, parser.getValue(e, "Registration_no"), parser.getValue(e, "Case_no"), id, VisitDate[0], parser.getValue(e, "Pregnant"), parser.getValue(e, "Pregnant_test"), parser.getValue(e, "Method"), parser.getValue(e, "Other"), parser.getValue(e, "Visit_No"), parser.getValue(e, "ASHA_ID"), parser.getValue(e, "ANM_ID"), parser.getValue(e, "Village_Code"), parser.getValue(e, "Pregnant_test"));
								}
							else {
								mydb.ServerECTracking(parser.getValue(e, "State_Code"), parser.getValue(e, "District_Code"), parser.getValue(e, "Rural_Urban"), parser.getValue(e, "HealthBlock_Code"), parser.getValue(e, "Taluka_Code"), parser.getValue(e, "HealthFacility_Type"), parser.getValue(e, "HealthFacilty_Code"), parser.getValue(e, "HealthSubFacility_Code"), parser.getValue(e, "Village_Code"), parser.getValue(e, "Registration_no"), parser.getValue(e, "Financial_Yr"), parser.getValue(e, "Financial_Year"), parser.getValue(e, "Register_srno"), VisitDate[0], parser.getValue(e, "Visit_No"), parser.getValue(e, "Method"), parser.getValue(e, "Other"), parser.getValue(e, "Pregnant"), parser.getValue(e, "Mobile_ID"), parser.getValue(e, "Case_no"));
								mydb.InsertEcsTracking(ec_no1, parser.getValue(e, "Registration_no"), parser.getValue(e, "Case_no"), id, VisitDate[0], parser.getValue(e, "Pregnant"), parser.getValue(e, "Pregnant_test"), parser.getValue(e, "Method"), parser.getValue(e, "Other"), parser.getValue(e, "Visit_No"), parser.getValue(e, "ASHA_ID"), parser.getValue(e, "ANM_ID"), parser.getValue(e, "Village_Code"), parser.getValue(e, "Pregnant_test"));
								}
							} 
						catch (Exception e1) {
							e1.printStackTrace();
							}
						mydb.ec_trackingCountStatusUpdate(allVillageCodeListWithZero.get(k),1);
						final int temp = i;
						runOnUiThread(new Runnable() {
							public void run() {
								progressBar.setProgress(villageCount);
								tv_villageName.setText(getString(R.string.for_village)
										+ villageName + " ("
										+ String.valueOf(temp) + "/" + String.valueOf(villageCountTemp) + ")");
							}
						});
					}
                  }
			} catch (Exception e) {
				e.printStackTrace();
				messageECTracking = "Exception";
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				if (messageECTracking == null) {
					new PregReg().execute();
				} else {
					stopTimerTask();
					int ecTotalCount, pwTotalCount, childTotalCount;
					if (mydb.getTotalVillageBasedECCount("").getCount() == 0) {
						ecTotalCount = 1;
					} else {
						ecTotalCount = mydb.getTotalVillageBasedECCount("").getCount();
					}
					if (mydb.getTotalVillageBasedPwCount("").getCount() == 0) {
						pwTotalCount = 1;
					} else {
						pwTotalCount = mydb.getTotalVillageBasedPwCount("").getCount();
					}
					if (mydb.getTotalVillageBasedChildCount("").getCount() == 0) {
						childTotalCount = 1;
					} else {
						childTotalCount = mydb.getTotalVillageBasedChildCount("").getCount();
					}	
					showAlert(getResources().getString(R.string.lb_ma_more1)
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more1)
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more3)
							+ ecTotalCount
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more4)
							+ pwTotalCount
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more5)
							+ childTotalCount);
					messageECTracking = null;
				
				}
			}
		}
	}
}
