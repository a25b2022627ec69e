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

	TextView textView_time, textView_service_count;

	private DBAdapter mydb;	

	String webserviceId, webservicePwd, district_code, healthblock_code;

	Cursor c;

	String state_code, anm_id, case_no, _id, ec_id,
      villageName="";

	String healthfacility_code, taluka_code;

	String messageMedical, messagePregReg;

	ArrayList<String> allVillageCodeListWithZero = new ArrayList<String>();
	ArrayList<String> allSubCenterCodeListWithZero = new ArrayList<String>();

	class PregReg extends AsyncTask<Void, Void, Void> {
		ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this, "", "");

		TextView tv_villageName;

		ProgressBar progressBar;

		int villageCount = 0, villageCountTemp = 0, totalCount = 0;

		String villageName = "";

		@Override
		protected void onPreExecute() {

			progressDialog.setContentView(R.layout.village_wise_progress_dialog);

			TextView tv = (TextView) progressDialog.findViewById(R.id.pro_textView1);

			tv_villageName = ((TextView) progressDialog.findViewById(R.id.pro_textView2));
			progressBar = (ProgressBar) progressDialog.findViewById(R.id.progressBar1);
			textView_time = (TextView) progressDialog.findViewById(R.id.textView_time);
			textView_service_count = (TextView) progressDialog.findViewById(R.id.textView_service_count);
			textView_service_count.setText("22 / 37");

			totalCount = mydb.getAllPWRegCount();

			progressBar.setMax(totalCount);
			progressBar.setProgress(0);

			tv.setText(getResources().getString(R.string.lb_ma_lprd));

			progressDialog.show();

		}
		
		@Override
		protected Void doInBackground(Void... params) {

			// Resume from the village where the previous load stopped
			String villageCodeZero;
			villageCodeZero = mydb.getResumeVillageCodeForPwReg(allVillageCodeListWithZero);
			int startIndex = allVillageCodeListWithZero.indexOf(villageCodeZero);
			if (startIndex == -1)
				startIndex = 0;
			else
				villageCount = mydb.getLoadedCountsForPwReg(allVillageCodeListWithZero);

			for (int k = startIndex; k < allVillageCodeListWithZero.size(); k++) {
				try {
					villageName = mydb.getVillageNameByVillageCode(allVillageCodeListWithZero.get(k));
					if (villageName.equals("0") || villageName.equals(""))
						villageName = "MCTS";

					villageCountTemp = mydb.getPWRegCountByVillageCode(allVillageCodeListWithZero.get(k));
					villageCount = villageCount + mydb.getPWRegCountByVillageCode(allVillageCodeListWithZero.get(k));

					runOnUiThread(new Runnable() {
						public void run() {
							tv_villageName.setText(getString(R.string.for_village) + villageName
									+ " (" + "0" + "/" + String.valueOf(villageCountTemp) + ")");
						}
					});

					SoapObject request = new SoapObject("http://tempuri.org/", "GetServerRegistrationDetails");

					request.addProperty("id", webserviceId);
					request.addProperty("pwd", webservicePwd);
					request.addProperty("ANM_ID", anm_id);
					request.addProperty("State_Code", state_code);
					request.addProperty("District_Code", district_code);
					request.addProperty("Rural_Urban", "R");
					request.addProperty("HealthBlock_Code", healthblock_code);
					request.addProperty("Taluka_Code", taluka_code);
					request.addProperty("HealthFacility_Code", healthfacility_code);
					request.addProperty("HealthSubFacility_Code",allSubCenterCodeListWithZero.get(k));
					request.addProperty("Village_Code", allVillageCodeListWithZero.get(k));
					request.addProperty("Mode", "3");
					request.addProperty("Financial_Year", "0");

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE("http://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
					androidHttpTransport.debug = true;

					androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails", envelope);

					String result = androidHttpTransport.responseDump;

					Log.d("result preg reg = ", result);

					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(result);

					NodeList nl = doc.getElementsByTagName("Records");
					for (int i = 0; i < nl.getLength(); i++) {

						Element e = (Element) nl.item(i);

						c = mydb.getEcId(parser.getValue(e,"Registration_no"));
						if (c.moveToFirst()) {
							case_no = c.getString(c.getColumnIndex("case_no"));
							ec_id = c.getString(c.getColumnIndex("id"));
							_id = ec_id + parser.getValue(e,"Case_no");
						}

						if (!parser.getValue(e, "Registration_Date").equalsIgnoreCase("1990-01-01T00:00:00+05:30")) {
							String[] reg_date = parser.getValue(e, "Registration_Date").split("T");
							String[] birth_date = parser.getValue(e, "Birth_Date").split("T");

							mydb.ServerPregReg(parser.getValue(e, "Register_srno"),
									parser.getValue(e, "State_Code"),
									parser.getValue(e, "District_Code"),
									parser.getValue(e, "Rural_Urban"),
									parser.getValue(e, "HealthBlock_Code"),
									parser.getValue(e, "Taluka_Code"),
									parser.getValue(e, "HealthFacility_Type"),
									parser.getValue(e, "HealthFacility_Code"),
									parser.getValue(e, "HealthSubFacility_Code"),
									parser.getValue(e, "Village_Code"),
									parser.getValue(e, "Registration_no"),
									parser.getValue(e, "Financial_Yr"),
									parser.getValue(e, "Financial_Year"),
									parser.getValue(e, "Name_PW"),
									parser.getValue(e, "Name_H"),
									parser.getValue(e, "Address"), reg_date[0],
									parser.getValue(e, "Mobile_No"),
									parser.getValue(e, "Mobile_Relates_To"),
									parser.getValue(e, "Religion_Code"),
									parser.getValue(e, "Caste"),
									parser.getValue(e, "BPL_APL"), birth_date[0],
									parser.getValue(e, "Age"),
									parser.getValue(e, "ANM_ID"),
									parser.getValue(e, "ASHA_ID"),
									parser.getValue(e, "JSY_Beneficiary"),
									parser.getValue(e, "Mobile_ID"), _id, ec_id, parser.getValue(e, "Case_no"));

							mydb.insertPregReg1(parser.getValue(e, "ASHA_ID"),
									_id, parser.getValue(e, "Registration_no"),
									reg_date[0], parser.getValue(e, "Register_srno"),
									parser.getValue(e, "Name_PW"),
									parser.getValue(e, "Age"), birth_date[0],
									parser.getValue(e, "Address"),
									parser.getValue(e, "Name_H"),
									parser.getValue(e, "Religion_code"),
									parser.getValue(e, "Caste"),
									parser.getValue(e, "Mobile_Relates_To"),
									parser.getValue(e, "Mobile_No"),
									parser.getValue(e, "ANM_ID"),
									parser.getValue(e, "Village_Code"),
									parser.getValue(e, "BPL_APL"));
						}

					}
				} catch (Exception e) {
					messagePregReg = "Exception";
					e.printStackTrace();
					return null;
				}

				try {

					SoapObject request = new SoapObject("http://tempuri.org/", "GetServerRegistrationDetails");

					request.addProperty("id", webserviceId);
					request.addProperty("pwd", webservicePwd);
					request.addProperty("ANM_ID", anm_id);
					request.addProperty("State_Code", state_code);
					request.addProperty("District_Code",district_code);
					request.addProperty("Rural_Urban", "R");
					request.addProperty("HealthBlock_Code", healthblock_code);
					request.addProperty("Taluka_Code", taluka_code);
					request.addProperty("HealthFacility_Code",healthfacility_code);
					request.addProperty("HealthSubFacility_Code",allSubCenterCodeListWithZero.get(k));
					request.addProperty("Village_Code", allVillageCodeListWithZero.get(k));
					request.addProperty("Mode", "4");
					request.addProperty("Financial_Year", "0");

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE("http://rchrpt.nhm.gov.in/TRCH/webservice.asmx");

					androidHttpTransport.debug = true;

					androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails",envelope);

					String resultString = androidHttpTransport.responseDump;

					Log.d("result preg reg2 = ", resultString);

					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(resultString);

					NodeList nl = doc.getElementsByTagName("Records");

					for (int i = 0; i < nl.getLength(); i++) {

						Element e = (Element) nl.item(i);

						String[] lmp_date = parser.getValue(e, "LMP_Date").split("T");
						String[] edd_date = parser.getValue(e, "EDD_Date").split("T");
						String[] hiv_date = parser.getValue(e, "HIV_Date").split("T");
						String[] vdrl_date = parser.getValue(e, "VDRL_Date").split("T");

						mydb.NewServerMedical(parser.getValue(e, "SNo"),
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
								parser.getValue(e, "Financial_Yr"),
								parser.getValue(e, "Financial_Year"), lmp_date[0],
								parser.getValue(e, "Reg_12Weeks"), edd_date[0],
								parser.getValue(e, "Blood_Group"),
								parser.getValue(e, "Past_Illness"),
								parser.getValue(e, "OtherPast_Illness"),
								parser.getValue(e, "No_Of_Pregnancy"),
								parser.getValue(e, "Last_Preg_Complication"),
								parser.getValue(e, "Other_Last_Complication"),
								parser.getValue(e, "Outcome_Last_Preg"),
								parser.getValue(e, "L2L_Preg_Complication"),
								parser.getValue(e, "Outcome_L2L_Preg"),
								parser.getValue(e, "Expected_delivery_place"),
								parser.getValue(e, "Place_name"), vdrl_date[0],
								parser.getValue(e, "VDRL_Date"),
								parser.getValue(e, "VDRL_Result"),
								parser.getValue(e, "HIV_Test"), hiv_date[0],
								parser.getValue(e, "ANM_ID"),
								parser.getValue(e, "ASHA_ID"),
								parser.getValue(e, "HIV_Result"),
								parser.getValue(e, "Mobile_ID"),
								parser.getValue(e, "BloodGroup_Test"));

						mydb.insertPregReg2(parser.getValue(e, "Registration_no"),
								lmp_date[0], parser.getValue(e, "Reg_12Weeks"),
								edd_date[0], parser.getValue(e, "Past_Illness"),
								parser.getValue(e, "OtherPast_Illness"),
								parser.getValue(e, "Blood_Group"),
								parser.getValue(e, "No_Of_Pregnancy"),
								parser.getValue(e, "Last_Preg_Complication"),
								parser.getValue(e, "Outcome_Last_Preg"),
								parser.getValue(e, "Other_Last_Complication"),
								parser.getValue(e, "L2L_Preg_Complication"),
								parser.getValue(e, "Other_L2L_Complication"),
								parser.getValue(e, "Outcome_L2L_Preg"),
								parser.getValue(e, "Expected_delivery_place"),
								parser.getValue(e, "VDRL_Date"),
								parser.getValue(e, "VDRL_Result"),
								parser.getValue(e, "HIV_Date"),
								parser.getValue(e, "HIV_Result"),
								parser.getValue(e, "ANM_ID"),
								parser.getValue(e, "Village_Code"));

						final int temp=i;
						runOnUiThread(new Runnable() {
							public void run() {
								progressBar.setProgress(villageCount);
								tv_villageName.setText(getString(R.string.for_village)
										+ villageName + " ("+String.valueOf(temp)+"/"
										+ String.valueOf(villageCountTemp) + ")");
							}
						});
					}

				} catch (Exception e) {

					messageMedical = "Exception";
					e.printStackTrace();
					return null;

				}
				mydb.pwRegCountStatusUpdate(allVillageCodeListWithZero.get(k),1);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {	
			
			if(progressDialog.isShowing()){				
				progressDialog.dismiss();
				if (messageMedical!=null && messagePregReg!=null) {
					stopTimerTask();
					int ECCount=mydb.getTotalVillageBasedECCount("").getCount();
					if(ECCount==0) ECCount=1;
					int PWCount=mydb.getTotalVillageBasedPwCount("").getCount();
					if(PWCount==0)	PWCount=1;
					int ChildCount=mydb.getTotalVillageBasedChildCount("").getCount();
					if(ChildCount==0)	ChildCount=1;
					
					showAlert(getResources().getString(R.string.lb_ma_more1)+"\n"
							+getResources().getString(R.string.lb_ma_more1)+"\n"
							+getResources().getString(R.string.lb_ma_more3) +  ECCount + "\n"
							+getResources().getString(R.string.lb_ma_more4) + PWCount + "\n"
							+getResources().getString(R.string.lb_ma_more5) + ChildCount);
					messageMedical=null;
					messagePregReg=null;
				}  else {	
					new ANC().execute();
				}	
				
			}		
			
		}
	}

}
