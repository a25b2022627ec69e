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

	Cursor c;

	ArrayList<String> allVillageCodeListWithZero = new ArrayList<String>();
	ArrayList<String> allSubCenterCodeListWithZero = new ArrayList<String>();


	String _id, ec_id,
	state_code, taluka_code, healthfacility_code, healthblock_code, district_code,
	anm_id, webserviceId, webservicePwd, messagePnc;
	int case_no1 = 1;
	private DBAdapter mydb;

	String villageName = "";
	TextView textView_time, textView_service_count;

	/*
	 * Downloads postnatal care records village by village, then starts the
	 * infant sync. On failure the sync stops and a summary alert is shown.
	 */
	class PNC extends AsyncTask<Void, Void, Void> {

		ProgressDialog dl = ProgressDialog.show(MainActivity.this,
				"", "");

		ProgressBar progressBar;
		TextView tv_villageName;
		int villageCount = 0;
		int villageCountTemp=0;
		int totalCount = 0;

		@Override
		protected void onPreExecute() {
			dl.setContentView(R.layout.village_wise_progress_dialog);

			TextView tv = (TextView) dl.findViewById(R.id.pro_textView1);
			tv_villageName = (TextView) dl
					.findViewById(R.id.pro_textView2);

			progressBar = (ProgressBar) dl
					.findViewById(R.id.progressBar1);
			
			textView_time = (TextView) dl
					.findViewById(R.id.textView_time);
			
			textView_service_count = (TextView) dl.findViewById(R.id.textView_service_count);
			textView_service_count.setText("25 / 37");

			totalCount=mydb.getAllPncCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);

			tv.setText(getResources().getString(R.string.lb_ma_lpd));
			dl.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			// resume from the village where the last run stopped
			int j = allVillageCodeListWithZero.indexOf(mydb.getResumeVillageCodeForPnc(allVillageCodeListWithZero));

			if (j == -1)
				j = 0;
			else
				villageCount = mydb.getLoadedCountsForPnc(allVillageCodeListWithZero);

			try {

				while (j < allVillageCodeListWithZero.size()) {

					villageName = mydb.getVillageNameByVillageCode(allVillageCodeListWithZero.get(j));
					if (villageName.equals("0") || villageName.equals("")) villageName = "MCTS";

					villageCountTemp=mydb.getPncCountByVillageCode(allVillageCodeListWithZero.get(j));
					villageCount += mydb.getPncCountByVillageCode(allVillageCodeListWithZero.get(j));

					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							tv_villageName.setText(getString(R.string.for_village) + villageName + " (0/" + String.valueOf(villageCountTemp) + ")");
						}
					});

					SoapObject request1 = new SoapObject(
							"http://tempuri.org/",
							"GetServerRegistrationDetails");
					request1.addProperty("id", webserviceId);
					request1.addProperty("pwd", webservicePwd);
					request1.addProperty("ANM_ID", anm_id);
					request1.addProperty("State_Code", state_code);
					request1.addProperty("District_Code",district_code);
					request1.addProperty("Rural_Urban", "R");
					request1.addProperty("HealthBlock_Code",healthblock_code);
					request1.addProperty("Taluka_Code", taluka_code);
					request1.addProperty("HealthFacility_Code",healthfacility_code);
					request1.addProperty("HealthSubFacility_Code",allSubCenterCodeListWithZero.get(j));					
                    request1.addProperty("Village_Code",allVillageCodeListWithZero.get(j));
					request1.addProperty("Mode","8");
					request1.addProperty("Financial_Year","0");

					SoapSerializationEnvelope envelope1 = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope1.dotNet = true;
					envelope1.setOutputSoapObject(request1);
					HttpTransportSE androidHttpTransport1 = new HttpTransportSE(
							"http://sync.example/TRCH/webservice.asmx");
					androidHttpTransport1.debug = true;

					androidHttpTransport1.call(
							"http://tempuri.org/GetServerRegistrationDetails",
							envelope1);

					String resultString1 = androidHttpTransport1.responseDump;
					Log.d("result pnc = ", resultString1);

					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(resultString1);
					String pnc_date;
					NodeList nl = doc.getElementsByTagName("Records");


					for (int i = 0; i < nl.getLength(); i++) {


						Element e = (Element) nl.item(i);
						Log.e("getValue(e, \"SNo\")",
								parser.getValue(e, "SNo"));


						//pnc date selection

						Integer pnc_visit =Integer.parseInt( parser.getValue(e, "PNC_No").equalsIgnoreCase("")?"0":parser.getValue(e, "PNC_No"));

						if(pnc_visit == 1 ){pnc_date ="pnc1_date";}
						else if(pnc_visit == 2 ){pnc_date ="pnc2_date";}
						else if(pnc_visit == 3 ){pnc_date ="pnc3_date";}
						else if(pnc_visit == 4 ){pnc_date ="pnc4_date";}
						else if(pnc_visit == 5 ){pnc_date ="pnc5_date";}
						else if(pnc_visit == 6 ){pnc_date ="pnc1_date";}	
						else if(pnc_visit == 7 ){pnc_date ="pnc1_date";}
						else{pnc_date ="pnc1_date";}

						c = mydb.getBeneficiaryId(parser.getValue(e, "Registration_no"));
						if (c.moveToFirst() ) {

							case_no1 = c.getInt(c
									.getColumnIndex("case_no"));
							_id = c.getString(c
									.getColumnIndex("_id"));
							ec_id = c.getString(c
									.getColumnIndex("ec_no"));
						}

						try {

							String [] pnc_visit_date = parser.getValue(e, "PNC_Date").split("T");

							String [] death_date = parser.getValue(e, "Mother_Death_Date").split("T");


							mydb.ServerPNC(parser.getValue(e, "SNo"),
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
									parser.getValue(e, "Financial_Year"),
									parser.getValue(e, "PNC_No"),
									pnc_date,
									parser.getValue(e, "PNC_Type"),
									pnc_visit_date[0],
									parser.getValue(e, "No_of_IFA_Tabs_given_to_mother"),
									parser.getValue(e, "DangerSign_Mother"),
									parser.getValue(e, "DangerSign_Mother_Other"),
									parser.getValue(e, "ReferralFacility_Mother"),
									parser.getValue(e, "PPC"),
									parser.getValue(e, "OtherPPC_Method"),
									parser.getValue(e, "Mother_Death"),
									parser.getValue(e, "Place_of_death"),
									death_date[0],
									parser.getValue(e, "Mother_Death_Reason"),
									parser.getValue(e, "Mother_Death_Reason_Other"),
									parser.getValue(e, "Female_child_live"),
									parser.getValue(e, "Young_child_gender"),
									parser.getValue(e, "Young_child_age_month"),
									parser.getValue(e, "Young_child_age_year"),
									parser.getValue(e, "Infertility_status"),
									parser.getValue(e, "Remarks"),
									parser.getValue(e, "ANM_ID"),
									parser.getValue(e, "ASHA_ID"),
									parser.getValue(e, "Mobile_ID")
							);

							mydb.updateInsertPnc(parser.getValue(e, "ASHA_ID"), _id,
									parser.getValue(e, "Village_Code"), 
									parser.getValue(e, "ANM_ID"),
									parser.getValue(e, "Registration_no"), "",
									parser.getValue(e, "PNC_Type"),
									parser.getValue(e, "PNC_No"),
									pnc_visit_date[0],
									parser.getValue(e, "No_of_IFA_Tabs_given_to_mother"),
									parser.getValue(e, "PPC"),
									parser.getValue(e, "OtherPPC_Method"),
									parser.getValue(e, "DangerSign_Mother"),
									parser.getValue(e, "DangerSign_Mother_Other"),
									parser.getValue(e, "ReferralFacility_Mother"),
									parser.getValue(e, "ReferralLoationOther_Mother"),
									parser.getValue(e, "Mother_Death"),
									death_date[0],
									parser.getValue(e, "Mother_Death_Reason"),
									parser.getValue(e, "Mother_Death_Reason_Other"),
									parser.getValue(e, "Place_of_death"),
									""// otherdeathreason
									);

						} catch (Exception e2) {

							e2.printStackTrace();
						}


						final int temp=i;
						mydb.pncCountStatusUpdate(allVillageCodeListWithZero.get(j), 1);

						runOnUiThread(new Runnable() {
							@Override
							public void run() {

								progressBar.setProgress(villageCount);
								tv_villageName.setText(getString(R.string.for_village) + villageName + " ("+String.valueOf(temp) + "/" + String.valueOf(villageCountTemp) + ")");
							}
						});
					} // end of i loop

					j++;															
				}//end of j loop

			} catch (Exception e) {
				e.printStackTrace();
				messagePnc = "Exception";
			}


			return null;
		}

		@Override
		protected void onPostExecute(Void result)
		{

			if (dl.isShowing()) {
				dl.dismiss();


				if (messagePnc == null) {

					new Infant().execute();

				} else {

					stopTimerTask();


					int ecCount = 0, pwCount = 0, childCount = 0;

					if (mydb.getTotalVillageBasedECCount("").getCount() != 0)
						ecCount = mydb.getTotalVillageBasedECCount("")
								.getCount();
					else
						ecCount = 1;
					if (mydb.getTotalVillageBasedPwCount("").getCount() != 0)
						pwCount = mydb.getTotalVillageBasedPwCount("").getCount();
					else
						pwCount = 1;
					if (mydb.getTotalVillageBasedChildCount("").getCount() != 0)
						childCount = mydb.getTotalVillageBasedChildCount("")
								.getCount();
					else
						childCount = 1;


					showAlert(getResources()
							.getString(R.string.lb_ma_more1) + "\n"
							
							+ getResources()
							.getString(R.string.lb_ma_more2) + "\n"							
							+ getResources().getString(R.string.lb_ma_more3)
							+ ecCount + "\n"
							+ getResources().getString(R.string.lb_ma_more4)
							+ pwCount + "\n"
							+ getResources().getString(R.string.lb_ma_more5)
							+ childCount);


					messagePnc = null;
				}

			}
		}
	}
}
