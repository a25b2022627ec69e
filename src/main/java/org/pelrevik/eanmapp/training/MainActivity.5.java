package org.pelrevik.eanmapp.training;

import android.app.ProgressDialog;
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

	String _id;
	String anm_id;
	String district_code;
	String healthblock_code;
	String healthfacility_code;
	String infant_no;
	String messageChildTrack2016, messageChildTrack2017;
	private DBAdapter mydb;
	String state_code;
	String taluka_code;
	TextView textView_service_count;
	TextView textView_time;
	String webserviceId, webservicePwd;

	ArrayList<String> allVillageCodeListWithZero = new ArrayList<String>();
	ArrayList<String> allSubCenterCodeListWithZero = new ArrayList<String>();

	String villageName = "";

	class ChildTracking2017 extends AsyncTask<Void, Void, Void> {
		ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this,
				"", "");

		ProgressBar progressBar;
		TextView tv_villageName;
		int villageCount = 0;
		int villageCountTemp = 0;
		int totalCount = 0;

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
			textView_service_count.setText("36 / 37");
			totalCount = mydb.getAllVaccinationCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lct));
			progressDialog.show();

		}

		@Override
		protected Void doInBackground(Void... params) {
			// resume from the village where an earlier run stopped
			int i = allVillageCodeListWithZero
					.indexOf(mydb.getResumeVillageCodeForVaccination(allVillageCodeListWithZero));
			if (i == -1) {
				i = 0;
			} else {
				villageCount = mydb
						.getLoadedCountsForVaccination(allVillageCodeListWithZero);
			}
			for (int j = i; j < allVillageCodeListWithZero.size(); j++) {
				try {
					villageName = mydb
							.getVillageNameByVillageCode(allVillageCodeListWithZero
									.get(j));
					if (villageName.equals("0") || villageName.equals(""))
						villageName = "MCTS";
					villageCountTemp = mydb
							.getVaccinationCountByVillageCode(allVillageCodeListWithZero
									.get(j));
					villageCount = villageCount
							+ mydb.getVaccinationCountByVillageCode(allVillageCodeListWithZero
									.get(j));
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							tv_villageName.setText(getString(R.string.for_village)
									+ villageName
									+ " (0/"
									+ String.valueOf(villageCountTemp) + ")");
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
					request.addProperty("Taluka_Code", taluka_code);
					request.addProperty("HealthFacility_Code",
							healthfacility_code);
					request.addProperty("HealthSubFacility_Code",
							allSubCenterCodeListWithZero.get(j));
					request.addProperty("Village_Code",
							allVillageCodeListWithZero.get(j));
					request.addProperty("Mode", "10");
					request.addProperty("Financial_Year", "2016");

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							"http://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
					androidHttpTransport.debug = true;
					String SOAP_ACTION = "http://tempuri.org/GetServerRegistrationDetails";
					androidHttpTransport.call(SOAP_ACTION, envelope);
					String resultString = (androidHttpTransport.responseDump);
					Log.d("result c track 17 = ", resultString);

					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(resultString); // getting
																		// DOM
																		// element
					NodeList nl = doc.getElementsByTagName("Records");

					for (int i1 = 0; i1 < nl.getLength(); i1++) {
						Element e = (Element) nl.item(i1);
						String temp_date = parser.getValue(e,
								"Registration_Date");
						String[] date = temp_date.split("T");

						String Vac_Name = parser.getValue(e, "Vac_Name");
						String Vac_batch = parser.getValue(e, "Vac_batch");
						String Vac_exp_date = parser.getValue(e,
								"Vac_exp_date");

						String Vac_manuf = parser.getValue(e, "Vac_manuf");

						String[] immu_date1 = parser.getValue(e, "Immu_date").split("T");
						String immu_date = immu_date1[0];

						String reason_closure = parser.getValue(e, "Reason_closure");

						String aefi_serious = parser.getValue(e, "AEFI_Serious");

						String serious_reason = parser.getValue(e, "Serious_Reason");

						String DeathDate_temp = parser.getValue(e, "DeathDate");

						String asha_code_temp = parser.getValue(e, "ASHA_ID");
						String anm_id = parser.getValue(e, "ANM_ID");
						String beneficiary_name = "";
						String Registration_no = parser.getValue(e,
								"Registration_no");
						String wVaccineCode = parser.getValue(e, "Immu_code");

						String death_reason = parser.getValue(e, "Death_reason");

						mydb.InsertImnciUpdate(asha_code_temp, _id,
								aefi_serious, serious_reason, Vac_Name, Vac_batch,
								Vac_exp_date, Vac_manuf, reason_closure,
								DeathDate_temp, death_reason, infant_no, anm_id,
								beneficiary_name, Registration_no,
								wVaccineCode, immu_date);

						final int temp = (i1);
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								progressBar.setProgress(villageCount);
								tv_villageName
										.setText(getString(R.string.for_village)
												+ villageName
												+ " ("
												+ String.valueOf(temp) + "/"
												+ String.valueOf(villageCountTemp)
												+ ")");
							}
						});

					}
					mydb.vaccinationCountStatusUpdate(
							allVillageCodeListWithZero.get(j), 1);
					mydb.updateFullCountStatus(
							allVillageCodeListWithZero.get(j), 1);
				} catch (Exception e) {
					e.printStackTrace();
					if (messageChildTrack2017 != null)
						messageChildTrack2017 = "Exception";
					break;
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				if (messageChildTrack2017 == null) {
					for (int j = 0; j < allVillageCodeListWithZero.size(); j++) {
						mydb.vaccinationCountStatusUpdate(
								allVillageCodeListWithZero.get(j), 1);
						mydb.updateFullCountStatus(
								allVillageCodeListWithZero.get(j), 1);
					}
					new ChildTracking1().execute();
				} else {
					stopTimerTask();
					int ecCount = 0, pwCount = 0, childCount = 0;
					if (mydb.getTotalVillageBasedECCount("").getCount() == 0)
						ecCount = 1;
					else
						ecCount = mydb.getTotalVillageBasedECCount("")
								.getCount();
					if (mydb.getTotalVillageBasedPwCount("").getCount() == 0)
						pwCount = 1;
					else
						pwCount = mydb.getTotalVillageBasedPwCount("")
								.getCount();
					if (mydb.getTotalVillageBasedChildCount("").getCount() == 0)
						childCount = 1;
					else
						childCount = mydb.getTotalVillageBasedChildCount("")
								.getCount();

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
							+ childCount
					);
					messageChildTrack2017 = null;
				}
			}
		};

	}

	class ChildTracking2016 extends AsyncTask<Void, Void, Void> {
		ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this,
				"", "");

		ProgressBar progressBar;
		TextView tv_villageName;
		int villageCount = 0;
		int villageCountTemp = 0;
		int totalCount = 0;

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
			textView_service_count.setText("35 / 37");
			totalCount = mydb.getAllVaccinationCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lct));
			progressDialog.show();

		}

		@Override
		protected Void doInBackground(Void... params) {
			// resume from the village where an earlier run stopped
			int i = allVillageCodeListWithZero
					.indexOf(mydb.getResumeVillageCodeForVaccination(allVillageCodeListWithZero));
			if (i == -1) {
				i = 0;
			} else {
				villageCount = mydb
						.getLoadedCountsForVaccination(allVillageCodeListWithZero);
			}
			for (int j = i; j < allVillageCodeListWithZero.size(); j++) {
				try {
					villageName = mydb
							.getVillageNameByVillageCode(allVillageCodeListWithZero
									.get(j));
					if (villageName.equals("0") || villageName.equals(""))
						villageName = "MCTS";
					villageCountTemp = mydb
							.getVaccinationCountByVillageCode(allVillageCodeListWithZero
									.get(j));
					villageCount = villageCount
							+ mydb.getVaccinationCountByVillageCode(allVillageCodeListWithZero
									.get(j));
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							tv_villageName.setText(getString(R.string.for_village)
									+ villageName
									+ " (0/"
									+ String.valueOf(villageCountTemp) + ")");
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
					request.addProperty("Taluka_Code", taluka_code);
					request.addProperty("HealthFacility_Code",
							healthfacility_code);
					request.addProperty("HealthSubFacility_Code",
							allSubCenterCodeListWithZero.get(j));
					request.addProperty("Village_Code",
							allVillageCodeListWithZero.get(j));
					request.addProperty("Mode", "10");
					request.addProperty("Financial_Year", "2016");

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							"http://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
					androidHttpTransport.debug = true;
					String SOAP_ACTION = "http://tempuri.org/GetServerRegistrationDetails";
					androidHttpTransport.call(SOAP_ACTION, envelope);
					String resultString = (androidHttpTransport.responseDump);
					Log.d("result c track 16 = ", resultString);

					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(resultString); // getting
																		// DOM
																		// element
					NodeList nl = doc.getElementsByTagName("Records");

					for (int i1 = 0; i1 < nl.getLength(); i1++) {
						Element e = (Element) nl.item(i1);
						String temp_date = parser.getValue(e,
								"Registration_Date");
						String[] date = temp_date.split("T");

						String Vac_Name = parser.getValue(e, "Vac_Name");
						String Vac_batch = parser.getValue(e, "Vac_batch");
						String Vac_exp_date = parser.getValue(e,
								"Vac_exp_date");

						String Vac_manuf = parser.getValue(e, "Vac_manuf");

						String[] immu_date1 = parser.getValue(e, "Immu_date").split("T");
						String immu_date = immu_date1[0];

						String reason_closure = parser.getValue(e, "Reason_closure");

						String aefi_serious = parser.getValue(e, "AEFI_Serious");

						String serious_reason = parser.getValue(e, "Serious_Reason");

						String DeathDate_temp = parser.getValue(e, "DeathDate");

						String asha_code_temp = parser.getValue(e, "ASHA_ID");
						String anm_id = parser.getValue(e, "ANM_ID");
						String beneficiary_name = "";
						String Registration_no = parser.getValue(e,
								"Registration_no");
						String wVaccineCode = parser.getValue(e, "Immu_code");

						String death_reason = parser.getValue(e, "Death_reason");

						mydb.InsertImnciUpdate(asha_code_temp, _id,
								aefi_serious, serious_reason, Vac_Name, Vac_batch,
								Vac_exp_date, Vac_manuf, reason_closure,
								DeathDate_temp, death_reason, infant_no, anm_id,
								beneficiary_name, Registration_no,
								wVaccineCode, immu_date);

						final int temp = (i1);
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								progressBar.setProgress(villageCount);
								tv_villageName
										.setText(getString(R.string.for_village)
												+ villageName
												+ " ("
												+ String.valueOf(temp) + "/"
												+ String.valueOf(villageCountTemp)
												+ ")");
							}
						});

					}
				} catch (Exception e) {
					e.printStackTrace();
					if (messageChildTrack2016 != null)
						messageChildTrack2016 = "Exception";
					break;
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				if (messageChildTrack2016 == null) {
					new ChildTracking2017().execute();
				} else {
					stopTimerTask();
					int ecCount = 0, pwCount = 0, childCount = 0;
					if (mydb.getTotalVillageBasedECCount("").getCount() == 0)
						ecCount = 1;
					else
						ecCount = mydb.getTotalVillageBasedECCount("")
								.getCount();
					if (mydb.getTotalVillageBasedPwCount("").getCount() == 0)
						pwCount = 1;
					else
						pwCount = mydb.getTotalVillageBasedPwCount("")
								.getCount();
					if (mydb.getTotalVillageBasedChildCount("").getCount() == 0)
						childCount = 1;
					else
						childCount = mydb.getTotalVillageBasedChildCount("")
								.getCount();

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
							+ childCount
					);
					mydb.deleteChildTracking_record();
					stopTimerTask();
					messageChildTrack2016 = null;
				}
			}
		};

	}
}
