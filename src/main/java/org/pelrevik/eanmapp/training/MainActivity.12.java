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

public class MainActivity extends SuperActivity implements
		View.OnClickListener, AdapterView.OnItemSelectedListener {
	private DBAdapter mydb;
	String webserviceId, webservicePwd;
	String anm_id;
	String state_code, district_code, healthblock_code, taluka_code,
			healthfacility_code;
	String _id, ec_id;
	String messageDelivery;
	TextView textView_time, textView_service_count;
	ArrayList<String> allVillageCodeListWithZero = new ArrayList<String>();

	ArrayList<String> allSubCenterCodeListWithZero = new ArrayList<String>();

	String villageName = "";
	int case_no1 = 1;
	Cursor c;

	class Delivery extends AsyncTask<Void, Void, Void> {

		ProgressDialog progressDialog;
		ProgressBar progressBar;
		TextView tv_villageName;
		int villageCount = 0, villageCountTemp = 0, totalCount = 0;

		public Delivery() {

			progressDialog = ProgressDialog.show(MainActivity.this, "", "");
		}

		@Override
		protected void onPreExecute() {

			progressDialog.setContentView(R.layout.village_wise_progress_dialog);
			TextView tv = (TextView) progressDialog
					.findViewById(R.id.pro_textView1);
			tv_villageName = (TextView) progressDialog
					.findViewById(R.id.pro_textView2);
			progressBar = (ProgressBar) progressDialog
					.findViewById(R.id.progressBar1);
			textView_time = (TextView) progressDialog.findViewById(R.id.textView_time);
			textView_service_count = (TextView) progressDialog.findViewById(R.id.textView_service_count);
			textView_service_count.setText("24 / 37");
			totalCount = mydb.getAllDeliveryCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_ldd));

			progressDialog.show();
		}

		@SuppressWarnings("deprecation")
		@Override
		protected Void doInBackground(Void... params) {
			int resumeplace = 0;
			String resumeCode = mydb.getResumeVillageCodeForDelivery(allVillageCodeListWithZero); // get village code in which it left
			resumeplace = allVillageCodeListWithZero.indexOf(resumeCode); // get village code in which it left

			if (resumeplace == -1) {
				resumeplace = 0;
			} else {
				villageCount = mydb.getLoadedCountsForDelivery(allVillageCodeListWithZero);
			}
			for (int j = resumeplace; j < allVillageCodeListWithZero.size(); j++) {
				try {
					villageName = mydb.getVillageNameByVillageCode(allVillageCodeListWithZero.get(j));
					if (villageName.equals("0") || villageName.equals("")) {
						villageName = "MCTS";
					}
					villageCountTemp = mydb.getDeliveryCountByVillageCode(allVillageCodeListWithZero.get(j));
					villageCount = villageCount + mydb.getDeliveryCountByVillageCode(allVillageCodeListWithZero.get(j));
					MainActivity.this.runOnUiThread(new Runnable() {
						public void run() {

							tv_villageName.setText(getString(R.string.for_village)
									+ villageName + " " + "(0" + "/"
									+ String.valueOf(villageCountTemp) + ")");

						}
					});

					SoapObject request = new SoapObject(
							"http://tempuri.org/",
							"GetServerRegistrationDetails");
					request.addProperty("id", webserviceId);
					request.addProperty("pwd", webservicePwd);
					request.addProperty("ANM_ID", anm_id);
					request.addProperty("State_Code", state_code);
					request.addProperty("District_Code", district_code);
					request.addProperty("Rural_Urban", "R");
					request.addProperty("HealthBlock_Code", healthblock_code);
					request.addProperty("Taluka_Code", taluka_code);
					request.addProperty("HealthFacility_Code",
							healthfacility_code);
					request.addProperty("HealthSubFacility_Code", allSubCenterCodeListWithZero.get(j));
					request.addProperty("Village_Code",
							allVillageCodeListWithZero.get(j));
					request.addProperty("Mode", "6");
					request.addProperty("Financial_Year", "0");
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							"http://registry.example/service/webservice.asmx");
					androidHttpTransport.debug = true;
					androidHttpTransport
							.call("http://tempuri.org/GetServerRegistrationDetails",
									envelope);

					String resultString = androidHttpTransport.responseDump;
					Log.d("result delivery = ", resultString);

					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(resultString); // getting DOM element
					NodeList nl = doc.getElementsByTagName("Records");
					for (int i = 0; i < nl.getLength(); i++) {
						Element e = (Element) nl.item(i);
						c = mydb.getBeneficiaryId(parser.getValue(e,
								"Registration_no"));
						if (c.moveToFirst()) {
							case_no1 = c.getInt(c
									.getColumnIndex("case_no"));
							_id = c.getString(c
									.getColumnIndex("_id"));
							ec_id = c.getString(c
									.getColumnIndex("ec_no"));
						}

						try {
							String[] dob = parser.getValue(e, "Delivery_date")
									.split("T");
							String[] discharge_date = parser.getValue(e,
									"Discharge_Date").split("T");
							String[] JSY_Paid_Date = parser.getValue(e,
									"JSY_Paid_Date").split("T");
							if (parser.getValue(e, "ReRegDone")
									.equalsIgnoreCase("0")) {
								mydb.updateReRegStatus(parser.getValue(e,
										"Registration_no"));
							}

							// store the server's delivery record
							mydb.ServerDelivery(parser.getValue(e, "SNo"),
									parser.getValue(e, "State_Code"),
									parser.getValue(e, "District_Code"),
									parser.getValue(e, "Rural_Urban"),
									parser.getValue(e, "HealthBlock_Code"),
									parser.getValue(e, "Taluka_Code"),
									parser.getValue(e, "HealthFacility_Type"),
									parser.getValue(e, "HealthFacilty_Code"),
									parser.getValue(e, "HealthSubFacility_Code"),
									parser.getValue(e, "Village_Code"),
									parser.getValue(e, "Registration_no"),
									dob[0],
									parser.getValue(e, "Delivery_Place"),
									parser.getValue(e, "Delivery_Location"),
									parser.getValue(e, "Delivery_Conducted_By"),
									parser.getValue(e, "Delivery_Conducted_Other"),
									parser.getValue(e, "Delivery_Type"),
									parser.getValue(e, "Delivery_Comp1"),
									parser.getValue(e, "Delivery_Comp2"),
									parser.getValue(e, "Delivery_Comp3"),
									parser.getValue(e, "Delivery_Comp4"),
									parser.getValue(e, "Death_Cause"),
									parser.getValue(e, "Death_Other"),
									parser.getValue(e, "Delivery_Outcomes"),
									parser.getValue(e, "Discharge_Date"),
									parser.getValue(e, "JSY_Benificiary"),
									parser.getValue(e, "JSY_Paid_Date"),
									parser.getValue(e, "JSY_Cheque_no"),
									parser.getValue(e, "ANM_ID"),
									parser.getValue(e, "ASHA_ID"),
									parser.getValue(e, "Delivery_Time"),
									parser.getValue(e, "Discharge_Time"),
									parser.getValue(e, "LiveBirth"),
									parser.getValue(e, "StillBirth"),
									parser.getValue(e, "Delivery_Complication"),
									parser.getValue(e, "Mobile_ID"));

							// insert the local delivery record
							mydb.insertDelivery(
									parser.getValue(e, "ASHA_ID"),
									_id,
									parser.getValue(e, "Registration_no"),
									parser.getValue(e, "Village_Code"),
									parser.getValue(e, "ANM_ID"),
									dob[0],
									parser.getValue(e, "Delivery_Time"),
									parser.getValue(e, "Delivery_Place"),
									parser.getValue(e, "Delivery_Location"),
									parser.getValue(e, "Delivery_Conducted_By"),
									parser.getValue(e, "Delivery_Conducted_Other"),
									parser.getValue(e, "Delivery_Type"),
									parser.getValue(e, "Delivery_Complication"),
									"",
									"0",
									parser.getValue(e, "Death_Cause"),
									"",
									parser.getValue(e, "LiveBirth"),
									parser.getValue(e, "StillBirth"),
									discharge_date[0],
									parser.getValue(e, "Discharge_Time"),
									parser.getValue(e, "JSY_Benificiary"),
									JSY_Paid_Date[0],
									parser.getValue(e, "JSY_Cheque_no"),
									parser.getValue(e, "DeliveryLocationID"));

						} catch (Exception e1) {
							e1.printStackTrace();
						}

						mydb.deliveryCountStatusUpdate(
								allVillageCodeListWithZero.get(j), 1);

						final int temp = i;
						MainActivity.this.runOnUiThread(new Runnable() {
							public void run() {
								progressBar.setProgress(villageCount);
								tv_villageName.setText(getString(R.string.for_village)
										+ villageName
										+ " "
										+ "("
										+ String.valueOf(temp)
										+ "/"
										+ String.valueOf(villageCountTemp)
										+ ")");

							}
						});

					}

				} catch (Exception e) {
					e.printStackTrace();
					messageDelivery = "Exception";
					break;
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void unused) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				if (messageDelivery == null)
					new PNC().execute();
				else {
					stopTimerTask();
					int ecCount = 0, pwCount = 0, childCount = 0;
					if(mydb.getTotalVillageBasedECCount("").getCount() == 0){
						ecCount = 1;
	        		}else{
	        			ecCount = mydb.getTotalVillageBasedECCount("").getCount();
	        		}
					if(mydb.getTotalVillageBasedPwCount("").getCount() == 0){
						pwCount = 1;
	        		}else{
	        			pwCount = mydb.getTotalVillageBasedPwCount("").getCount();
	        		}
					if(mydb.getTotalVillageBasedChildCount("").getCount() == 0){
						childCount = 1;
	        		}else{
	        			childCount = mydb.getTotalVillageBasedChildCount("").getCount();
	        		}
					showAlert(getResources().getString(R.string.lb_ma_more1) + "\n" +
							  getResources().getString(R.string.lb_ma_more1) + "\n" +
							  getResources().getString(R.string.lb_ma_more3) + ecCount + "\n" +
							  getResources().getString(R.string.lb_ma_more4) + pwCount + "\n" +
							  getResources().getString(R.string.lb_ma_more5) + childCount);
					messageDelivery = null;
					
				}
			}

		}

	}

   
}
