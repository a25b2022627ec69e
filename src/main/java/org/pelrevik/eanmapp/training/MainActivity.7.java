package org.pelrevik.eanmapp.training;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;
import java.util.ArrayList;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MainActivity extends SuperActivity implements
		View.OnClickListener, AdapterView.OnItemSelectedListener {

	private DBAdapter mydb;

	String _id, infant_no;
	String anm_id, webserviceId, webservicePwd;
	String state_code, district_code;
	String taluka_code, healthblock_code, healthfacility_code;

	ArrayList<String> allVillageCodeListWithZero = new ArrayList<String>();
	ArrayList<String> allSubCenterCodeListWithZero = new ArrayList<String>();
	String villageName = "";
	TextView textView_time, textView_service_count;

	String messageChildTrack2012, messageChildTrack2013;

	class ChildTracking2013 extends AsyncTask<Void, Void, Void> {

		ProgressDialog progressDialog;
		int villageCount = 0;
		int villageCountTemp = 0;
		int totalCount = 0;
		ProgressBar progressBar;
		TextView tv_villageName;

		ChildTracking2013() {
			progressDialog = ProgressDialog.show(MainActivity.this, "", "");
		}

		@Override
		protected void onPreExecute() {
			progressDialog
					.setContentView(R.layout.village_wise_progress_dialog);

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
			textView_service_count.setText("32 / 37");

			totalCount = mydb.getAllVaccinationCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);

			tv.setText(getResources().getString(R.string.lb_ma_lct));
			progressDialog.show();
		}

		protected Void doInBackground(Void... arg0) {

			int j, startIndex;
			String resultString;

			String resumeVillageCode = mydb
					.getResumeVillageCodeForVaccination(allVillageCodeListWithZero);
			int indexInt = allVillageCodeListWithZero.indexOf(resumeVillageCode);
			if (indexInt == -1) {
				startIndex = 0;
			} else {
				startIndex = indexInt;
				villageCount = mydb
						.getLoadedCountsForVaccination(allVillageCodeListWithZero);
			}

			for (j = startIndex; j < allVillageCodeListWithZero.size(); j++) {
				try {
					villageName = mydb.getVillageNameByVillageCode(allVillageCodeListWithZero
							.get(j));

					if (villageName.equals("0") || villageName.equals("")) {
						villageName = "MCTS";
					}
					villageCountTemp = mydb
							.getVaccinationCountByVillageCode(allVillageCodeListWithZero
									.get(j));
					villageCount = villageCount
							+ mydb.getVaccinationCountByVillageCode(allVillageCodeListWithZero
									.get(j));

					runOnUiThread(new Runnable() {
						public void run() {
							tv_villageName.setText(getString(R.string.for_village) + villageName + " (0/" + String.valueOf(villageCountTemp) + ")");
						}
					});

					//webservice
					SoapObject request = new SoapObject("http://tempuri.org/", "GetServerRegistrationDetails");

					request.addProperty("id", webserviceId);
					request.addProperty("pwd", webservicePwd);
					request.addProperty("ANM_ID", anm_id);

					request.addProperty("State_Code", state_code);
					request.addProperty("District_Code", district_code);

					request.addProperty("Rural_Urban", "R");
					request.addProperty("HealthBlock_Code",	healthblock_code);
					request.addProperty("Taluka_Code", taluka_code);

					request.addProperty("HealthFacility_Code",
							healthfacility_code);
					request.addProperty("HealthSubFacility_Code",
							allSubCenterCodeListWithZero.get(j));
					request.addProperty("Village_Code",
							allVillageCodeListWithZero.get(j));

					request.addProperty("Mode", "10");
					request.addProperty("Financial_Year", "2013");

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE("http://rchrpt.nhm.gov.in/TRCH/webservice.asmx");


					androidHttpTransport.debug = true;
					androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails", envelope);
					resultString = androidHttpTransport.responseDump;


					Log.d("result c track 13 = ", resultString);

					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(resultString);
					NodeList nl = doc.getElementsByTagName("Records");

					for (int i = 0; i < nl.getLength(); i++) {

						Element e = (Element) nl.item(i);

						String[] reg_date_time = ((parser.getValue(e,"Registration_Date"))).split("T");

						String[] immu_date = ((parser.getValue(e,"Immu_date"))).split("T");

						mydb.InsertImnciUpdate(parser.getValue(e,"ASHA_ID"), _id,
								parser.getValue(e,
										"AEFI_Serious"), parser
										.getValue(e, "Serious_Reason"),
								parser.getValue(e, "Vac_Name"),
								parser.getValue(e, "Vac_batch"),
								parser.getValue(e,
										"Vac_exp_date"), parser
										.getValue(e, "Vac_manuf"),
								parser.getValue(e, "Reason_closure"),
								parser.getValue(e, "DeathDate"), parser
										.getValue(e, "Death_reason"),
								infant_no, parser
										.getValue(e, "ANM_ID"), "",
								parser.getValue(e, "Registration_no"),
								parser.getValue(e, "Immu_code"),
								immu_date[0]);
						final int temp = i;
						runOnUiThread(new Runnable() {
							public void run() {
								progressBar.setProgress(villageCount);

								tv_villageName.setText(getString(R.string.for_village)
										+ villageName + " (" + String.valueOf(temp) + "/" + String.valueOf(villageCountTemp) + ")");
							}
						});
					}

				} catch (Exception e) {
					e.printStackTrace();
					messageChildTrack2013 = "Exception";
					break;
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			if (progressDialog.isShowing()) {
				progressDialog.dismiss();

				if (messageChildTrack2013 == null) {
					new ChildTracking2014().execute();
				} else {
					stopTimerTask();

					int ecCount, pwCount, childCount;

					ecCount = mydb.getTotalVillageBasedECCount("").getCount();
					if (ecCount == 0) {
						ecCount = 1;
					} else {
						ecCount = mydb.getTotalVillageBasedECCount("").getCount();
					}

					pwCount = mydb.getTotalVillageBasedPwCount("").getCount();
					if (pwCount == 0) {
						pwCount = 1;
					} else {
						pwCount = mydb.getTotalVillageBasedPwCount("").getCount();
					}

					childCount = mydb.getTotalVillageBasedChildCount("").getCount();
					if (childCount == 0) {
						childCount = 1;
					} else {
						childCount = mydb.getTotalVillageBasedChildCount("").getCount();
					}

					showAlert(getResources().getString(R.string.lb_ma_more1)
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more1)
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more3)
							+ ecCount
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more4)
							+ pwCount
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more5)
							+ childCount);

					messageChildTrack2013 = null;
				}
			}
		}
	}


	class ChildTracking2012 extends AsyncTask<Void, Void, Void> {

		ProgressDialog progressDialog;
		int villageCount = 0;
		int villageCountTemp = 0;
		int totalCount = 0;
		ProgressBar progressBar;
		TextView tv_villageName;

		ChildTracking2012() {
			progressDialog = ProgressDialog.show(MainActivity.this, "", "");
		}

		@Override
		protected void onPreExecute() {
			progressDialog
					.setContentView(R.layout.village_wise_progress_dialog);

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
			textView_service_count.setText("31 / 37");

			totalCount = mydb.getAllVaccinationCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);

			tv.setText(getResources()
					.getString(R.string.lb_ma_lct));
			progressDialog.show();
		}

		protected Void doInBackground(Void... arg0) {

			int j, startIndex;
			String resultString;

			String resumeVillageCode = mydb.getResumeVillageCodeForVaccination(allVillageCodeListWithZero);
			int indexInt = allVillageCodeListWithZero
					.indexOf(resumeVillageCode);
			if (indexInt == -1) {
				startIndex = 0;
			} else {
				startIndex = indexInt;
				villageCount = mydb
						.getLoadedCountsForVaccination(allVillageCodeListWithZero);
			}

			for (j = startIndex; j < allVillageCodeListWithZero.size(); j++) {
				try {
					villageName = mydb.getVillageNameByVillageCode(allVillageCodeListWithZero
							.get(j));

					if (villageName.equals("0") || villageName.equals("")) {
						villageName = "MCTS";
					}
					villageCountTemp = mydb
							.getVaccinationCountByVillageCode(allVillageCodeListWithZero
									.get(j));
					villageCount = villageCount
							+ mydb
									.getVaccinationCountByVillageCode(allVillageCodeListWithZero
											.get(j));

					runOnUiThread(new Runnable() {
						public void run() {
							tv_villageName.setText(getString(R.string.for_village)
									+ villageName + " (0/" + String.valueOf(villageCountTemp) + ")");
						}
					});
					
					//webservice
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
					request.addProperty("HealthSubFacility_Code", allSubCenterCodeListWithZero.get(j));
					request.addProperty("Village_Code", allVillageCodeListWithZero.get(j));

					request.addProperty("Mode", "10");
					request.addProperty("Financial_Year", "2012");

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE("http://rchrpt.nhm.gov.in/TRCH/webservice.asmx");


					androidHttpTransport.debug = true;
					androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails", envelope);
					resultString = androidHttpTransport.responseDump;


					Log.d("result c track 12 = ", resultString);

					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(resultString);
					NodeList nl = doc.getElementsByTagName("Records");

					for (int i = 0; i < nl.getLength(); i++) {

						Element e = (Element) nl.item(i);

						String[] reg_date_time = ((parser.getValue(e,
								"Registration_Date"))).split("T");

						String[] immu_date = ((parser.getValue(e, "Immu_date"))).split("T");

						mydb.InsertImnciUpdate(parser.getValue(e, "ASHA_ID"),
								_id, parser.getValue(e,
										"AEFI_Serious"), parser
										.getValue(e, "Serious_Reason"),
								parser.getValue(e, "Vac_Name"),
								parser.getValue(e, "Vac_batch"),
								parser.getValue(e,
										"Vac_exp_date"), parser
										.getValue(e, "Vac_manuf"),
								parser.getValue(e, "Reason_closure"),
								parser.getValue(e, "DeathDate"), parser
										.getValue(e, "Death_reason"),
								infant_no, parser
										.getValue(e, "ANM_ID"), "",
								parser.getValue(e, "Registration_no"),
								parser.getValue(e, "Immu_code"),
								immu_date[0]);
						final int temp = i;
						runOnUiThread(new Runnable() {
							public void run() {
								progressBar.setProgress(villageCount);

								tv_villageName.setText(getString(R.string.for_village)
										+ villageName + " (" + String.valueOf(temp) + "/" + String.valueOf(villageCountTemp) + ")");
							}
						});
					}

				} catch (Exception e) {
					e.printStackTrace();
					messageChildTrack2012 = "Exception";
					break;
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			if (progressDialog.isShowing()) {
				progressDialog.dismiss();

				if (messageChildTrack2012 == null) {
					new ChildTracking2013().execute();
				} else {
					stopTimerTask();

					int ecCount, pwCount, childCount;

					ecCount = mydb.getTotalVillageBasedECCount("").getCount();
					if (ecCount == 0) {
						ecCount = 1;
					} else {
						ecCount = mydb.getTotalVillageBasedECCount("")
								.getCount();
					}

					pwCount = mydb.getTotalVillageBasedPwCount("").getCount();
					if (pwCount == 0) {
						pwCount = 1;
					} else {
						pwCount = mydb.getTotalVillageBasedPwCount("")
								.getCount();
					}

					childCount = mydb.getTotalVillageBasedChildCount("")
							.getCount();
					if (childCount == 0) {
						childCount = 1;
					} else {
						childCount = mydb.getTotalVillageBasedChildCount("")
								.getCount();
					}

					showAlert(getResources().getString(R.string.lb_ma_more1)
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more1)
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more3)
							+ ecCount
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more4)
							+ pwCount
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more5)
							+ childCount);

					messageChildTrack2012 = null;
				}
			}
		}
	}
}
