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

public class MainActivity extends SuperActivity implements
		View.OnClickListener, AdapterView.OnItemSelectedListener {

	private DBAdapter mydb;
	String anm_id, webserviceId, webservicePwd, villageName = "",
			healthblock_code, taluka_code, district_code, state_code,
			healthfacility_code, messageEC, case_no;

	ArrayList<String> allVillageCodeListWithZero = new ArrayList<String>();
	ArrayList<String> allSubCenterCodeListWithZero = new ArrayList<String>();

	TextView textView_time, textView_service_count;

	class VaccinationCount extends AsyncTask<Void, Void, String> {
		ProgressDialog dl = ProgressDialog.show(MainActivity.this, "", "");
		ProgressBar progressBar;
		TextView tv_villageName;
		int totalCount = 100;

		@Override
		protected void onPreExecute() {
			dl.setContentView(R.layout.village_wise_progress_dialog);
			TextView tv = (TextView) dl.findViewById(R.id.pro_textView1);
			tv_villageName = (TextView) dl.findViewById(R.id.pro_textView2);
			progressBar = (ProgressBar) dl.findViewById(R.id.progressBar1);
			textView_time = (TextView) dl.findViewById(R.id.textView_time);
			textView_service_count = (TextView) dl
					.findViewById(R.id.textView_service_count);
			textView_service_count.setText("18 / 37");

			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.loading_counts));
			dl.show();
		}

		@Override
		protected String doInBackground(Void... arg0) {

			String resultString = null;

			for (int k = 0; k < allVillageCodeListWithZero.size(); k++) {
				try {
					final SoapObject request = new SoapObject(
							"http://tempuri.org/", "GetServerRegistrationCount");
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
							allSubCenterCodeListWithZero.get(k));
					request.addProperty("Village_Code",
							allVillageCodeListWithZero.get(k));
					request.addProperty("Mode", "10");

					final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							"http://health-reports.example/webservice.asmx");
					androidHttpTransport.debug = true;
					androidHttpTransport.call(
							"http://tempuri.org/GetServerRegistrationCount",
							envelope);

					resultString = androidHttpTransport.responseDump;
					Log.d("result ch track co = ", resultString);

					XMLParser ps = new XMLParser();
					Document doc = ps.getDomElement(resultString);
					NodeList nl = doc.getElementsByTagName("Records");

					for (int i = 0; i < nl.getLength(); i++) {

						Element e = (Element) nl.item(i);
						mydb.vaccinationCountUpdate(
								allVillageCodeListWithZero.get(k),
								ps.getValue(e, "Total_CHILDTRAK_Count"));
					}

					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// update the UI (progress bar)
							progressBar.setProgress(totalCount);
						}
					});

					resultString = null;
				} catch (Exception e) {
					e.printStackTrace();
					resultString = "Exception";
					return resultString;
				}
			}
			return resultString;
		}

		@Override
		protected void onPostExecute(String result) {

			if (dl != null && dl.isShowing()) {
				dl.dismiss();
			}
			if (result == null)
				new ChildMedicalCount().execute();
			else
				stopTimerTask();
		}
	}

	class ChildMedicalCount extends AsyncTask<Void, Void, String> {
		ProgressDialog dl = ProgressDialog.show(MainActivity.this, "", "");
		ProgressBar progressBar;
		TextView tv_villageName;
		int totalCount = 100;

		@Override
		protected void onPreExecute() {
			dl.setContentView(R.layout.village_wise_progress_dialog);
			TextView tv = (TextView) dl.findViewById(R.id.pro_textView1);
			tv_villageName = (TextView) dl.findViewById(R.id.pro_textView2);
			progressBar = (ProgressBar) dl.findViewById(R.id.progressBar1);

			textView_time = (TextView) dl.findViewById(R.id.textView_time);
			textView_service_count = (TextView) dl
					.findViewById(R.id.textView_service_count);
			textView_service_count.setText("19 / 37");

			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.loading_counts));
			dl.show();
		}

		@Override
		protected String doInBackground(Void... arg0) {

			String resultString = null;

			for (int k = 0; k < allVillageCodeListWithZero.size(); k++) {

				try {
					final SoapObject request = new SoapObject(
							"http://tempuri.org/", "GetServerRegistrationCount");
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
							allSubCenterCodeListWithZero.get(k));
					request.addProperty("Village_Code",
							allVillageCodeListWithZero.get(k));
					request.addProperty("Mode", "11");

					final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							"http://health-reports.example/webservice.asmx");
					androidHttpTransport.debug = true;
					androidHttpTransport.call(
							"http://tempuri.org/GetServerRegistrationCount",
							envelope);

					resultString = androidHttpTransport.responseDump;
					Log.d("result ch medi co = ", resultString);

					XMLParser ps = new XMLParser();
					Document doc = ps.getDomElement(resultString);
					NodeList nl = doc.getElementsByTagName("Records");

					for (int i = 0; i < nl.getLength(); i++) {

						Element e = (Element) nl.item(i);
						mydb.childMedicalCountUpdate(
								allVillageCodeListWithZero.get(k),
								ps.getValue(e, "Total_CHILDMED_Count"));

					}
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// update the UI (progress bar)
							progressBar.setProgress(totalCount);
						}
					});

					resultString = null;
				} catch (Exception e) {
					e.printStackTrace();
					resultString = "Exception";
					return resultString;
				}
			}
			return resultString;
		}

		@Override
		protected void onPostExecute(String result) {

			if (dl != null && dl.isShowing()) {
				dl.dismiss();
			}
			if (result == null) {
				backUpDB();
				new ECReg().execute();
			} else
				stopTimerTask();

		}
	}

	class ECReg extends AsyncTask<Void, Void, Void> {
		ProgressDialog dl = ProgressDialog.show(MainActivity.this, "", "");
		ProgressBar progressBar;
		TextView tv_villageName;
		int villageCount = 0, villageCountTemp = 0, totalCount = 0;

		@Override
		protected void onPreExecute() {
			dl.setContentView(R.layout.village_wise_progress_dialog);
			TextView tv = (TextView) dl.findViewById(R.id.pro_textView1);
			tv_villageName = (TextView) dl.findViewById(R.id.pro_textView2);
			progressBar = (ProgressBar) dl.findViewById(R.id.progressBar1);

			textView_time = (TextView) dl.findViewById(R.id.textView_time);
			textView_service_count = (TextView) dl
					.findViewById(R.id.textView_service_count);
			textView_service_count.setText("20 / 37");

			totalCount = mydb.getAllECRegCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lecd));
			dl.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			// resume from the village where a previous load stopped
			int startIndex = allVillageCodeListWithZero
					.indexOf(mydb.getResumeVillageCodeForEcReg(allVillageCodeListWithZero));
			int j;
			if (startIndex == -1)
				j = 0;
			else {
				j = startIndex;
				villageCount = mydb
						.getLoadedCountsForEcReg(allVillageCodeListWithZero);
			}

			for (int k = j; k < allVillageCodeListWithZero.size(); k++) {

				final SoapObject request;
				final SoapSerializationEnvelope envelope;
				String resultString = null;

				villageName = mydb
						.getVillageNameByVillageCode(allVillageCodeListWithZero
								.get(k));
				if (villageName.equals("0") || villageName.equals(""))
					villageName = "MCTS";

				villageCountTemp = mydb
						.getECRegCountByVillageCode(allVillageCodeListWithZero
								.get(k));

				villageCount = villageCount
						+ mydb.getECRegCountByVillageCode(allVillageCodeListWithZero
								.get(k));

				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						tv_villageName
								.setText(getString(R.string.for_village)
										+ villageName
										+ " (0/"
										+ String.valueOf(villageCountTemp) + ")");
					}
				});

				try {
					request = new SoapObject("http://tempuri.org/",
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
							allSubCenterCodeListWithZero.get(k));
					request.addProperty("Village_Code",
							allVillageCodeListWithZero.get(k));
					request.addProperty("Mode", "1");
					request.addProperty("Financial_Year", "0");

					envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							"http://health-reports.example/webservice.asmx");
					androidHttpTransport.debug = true;
					androidHttpTransport.call(
							"http://tempuri.org/GetServerRegistrationDetails",
							envelope);

					resultString = androidHttpTransport.responseDump;
					Log.d("result ec reg = ", resultString);
					XMLParser ps = new XMLParser();
					Document doc = ps.getDomElement(resultString);
					NodeList nl = doc.getElementsByTagName("Records");

					for (int i = 0; i < nl.getLength(); i++) {

						Element e = (Element) nl.item(i);

						String hage, re_reg;
						if (ps.getValue(e, "Hus_current_age") != null
								&& !ps.getValue(e, "Hus_current_age")
										.equalsIgnoreCase(""))
							hage = ps.getValue(e, "Hus_current_age");
						else
							hage = "0";

						String[] reg_date = ps.getValue(e, "Date_regis").split(
								"T");
						re_reg = ps.getValue(e, "ReRegDone");
						try {
							String case_no = mydb.getCaseNoFromEcs(ps.getValue(e,
									"Registration_no"));

							if (case_no.equalsIgnoreCase(ps.getValue(e,
									"Case_no"))) {

								mydb.ServerECreg(
										ps.getValue(e, "State_Code"),
										ps.getValue(e, "District_Code"),
										ps.getValue(e, "Rural_Urban"),
										ps.getValue(e, "HealthBlock_Code"),
										ps.getValue(e, "Taluka_Code"),
										ps.getValue(e, "HealthFacility_Type"),
										ps.getValue(e, "HealthFacilty_Code"),
										ps.getValue(e, "HealthSubFacility_Code"),
										ps.getValue(e, "Village_Code"),
										ps.getValue(e, "Registration_no"),
										ps.getValue(e, "Financial_Yr"),
										ps.getValue(e, "Financial_Year"),
										ps.getValue(e, "Register_srno"),
										ps.getValue(e, "Name_wife"),
										ps.getValue(e, "Name_husband"),
										ps.getValue(e, "Whose_mobile"),
										ps.getValue(e, "Mobile_no"),
										ps.getValue(e, "Wife_current_age"),
										ps.getValue(e, "Wife_marry_age"),
										hage,
										ps.getValue(e, "Hus_marry_age"),
										ps.getValue(e, "Address"),
										ps.getValue(e, "Religion_Code"),
										ps.getValue(e, "Caste"),
										ps.getValue(e, "Male_child_born"),
										ps.getValue(e, "Female_child_born"),
										ps.getValue(e, "Male_child_live"),
										ps.getValue(e, "Female_child_live"),
										ps.getValue(e, "Young_child_gender"),
										ps.getValue(e, "Young_child_age_month"),
										ps.getValue(e, "Young_child_age_year"),
										ps.getValue(e, "Infertility_status"),
										ps.getValue(e, "Infertility_refer"),
										re_reg.equalsIgnoreCase("0") ? "S" : ps
												.getValue(e, "Pregnant"), ps
												.getValue(e, "Pregnant_test"),
										ps.getValue(e, "ANM_ID"), ps
												.getValue(e, "ASHA_ID"), ps
												.getValue(e, "Aadhar_No"), ps
												.getValue(e, "BPL_APL"), ps
												.getValue(e, "HusbandAadhaar_no"),
										reg_date[0],
										state_code + anm_id
												+ String.valueOf(i + 1),
										ps.getValue(e, "Case_no"));

							} else {
								try {
									int caseNoLocal = Integer.parseInt(case_no
											.trim());
									int caseNoServer = Integer.parseInt(ps
											.getValue(e, "Case_no").trim());
									if (caseNoServer > caseNoLocal) {
										mydb.updateCaseNoEcs(
												ps.getValue(e,
														"Registration_no"),
												ps.getValue(e, "Case_no"),
												re_reg.equalsIgnoreCase("0") ? "S"
														: ps.getValue(e,
																"Pregnant"));
									}
								} catch (Exception e1) {
									e1.printStackTrace();
								}

							}
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						mydb.ec_regCountStatusUpdate(
								allVillageCodeListWithZero.get(k), 1);
						final int temp = i;
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								// update the UI (progress bar)
								progressBar.setProgress(villageCount);
								tv_villageName.setText(getString(
										R.string.for_village)
										+ villageName
										+ " ("
										+ String.valueOf(temp)
										+ "/"
										+ String.valueOf(villageCountTemp)
										+ ")");
							}
						});

					}
				} catch (Exception e) {
					e.printStackTrace();
					messageEC = "Exception";
					break;
				}

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			if (dl != null && dl.isShowing()) {
				dl.dismiss();
				if (messageEC == null) {
					mydb.ec_regCountStatusUpdateAll();
					new ECTracking().execute();
				} else {
					stopTimerTask();
					int totalEc, totalPw, totalChild;
					if (mydb.getTotalVillageBasedECCount(
							"").getCount() == 0)
						totalEc = 1;
					else
						totalEc = mydb.getTotalVillageBasedECCount(
								"").getCount();

					if (mydb.getTotalVillageBasedPwCount(
							"").getCount() == 0)
						totalPw = 1;
					else
						totalPw = mydb.getTotalVillageBasedPwCount(
								"").getCount();

					if (mydb.getTotalVillageBasedChildCount(
							"").getCount() == 0)
						totalChild = 1;
					else
						totalChild = mydb.getTotalVillageBasedChildCount(
								"").getCount();

					showAlert(getResources().getString(R.string.lb_ma_more1)
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more1)
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more3)
							+ totalEc
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more4)
							+ totalPw
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more5)
							+ totalChild);
					messageEC = null;
				}

			}
		}
	}

}
