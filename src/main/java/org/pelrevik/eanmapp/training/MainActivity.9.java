package org.pelrevik.eanmapp.training;

import android.annotation.SuppressLint;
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

public class MainActivity extends SuperActivity implements View.OnClickListener,
 AdapterView.OnItemSelectedListener {

	String anm_id, _id, ec_id,infant_no, webserviceId, webservicePwd, district_code, state_code, taluka_code,
	healthblock_code, healthfacility_code;
	
	ArrayList<String> allVillageCodeListWithZero = new ArrayList<String>();
	ArrayList<String> allSubCenterCodeListWithZero = new ArrayList<String>();

	private DBAdapter mydb;

	Cursor c;

	String villageName = "";
	String messageInfantPnc;

	int case_no1 = 1;
	TextView textView_time, textView_service_count;

	

	/**
	 * Downloads infant PNC records village by village, stores each record locally and updates a
	 * progress dialog; on success it starts ChildReg.
	 */
	class ChildPnc extends AsyncTask<Void, Void, Void> {
		/**
		 * The dialog is created and shown when the task object is built, before onPreExecute
		 * replaces its content view.
		 */
		ProgressDialog dl = ProgressDialog.show(MainActivity.this, "", "");

		int villageCount = 0, villageCountTemp = 0, totalCount = 0;
		ProgressBar progressBar;
		TextView tv_villageName;

		@SuppressLint("SetTextI18n")
		@Override
		protected void onPreExecute() {

			dl.setContentView(R.layout.village_wise_progress_dialog);
			TextView tv = dl.findViewById(R.id.pro_textView1);
			tv_villageName = dl.findViewById(R.id.pro_textView2);
			progressBar = dl.findViewById(R.id.progressBar1);
			textView_time = dl.findViewById(R.id.textView_time);
			textView_service_count = dl.findViewById(R.id.textView_service_count);

			textView_service_count.setText("27 / 37");
			// The bar maximum is the total PNC count, matching the running villageCount set below.
			totalCount = mydb.getAllInfantPncCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);

			tv.setText(getResources().getString(R.string.lb_ma_lcpd));
			dl.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			String lastResumePoint = mydb
					.getResumeVillageCodeForInfantPnc(allVillageCodeListWithZero);

			// A resume point not found in the village list, including a null one, restarts from
			// the first village; when found, the progress bar starts from the count already loaded
			// so it does not drop back to zero.
			int start = allVillageCodeListWithZero.indexOf(lastResumePoint);

			if (start == -1) {
				start = 0;
			} else {
				villageCount = mydb.getLoadedCountsForInfantPnc(allVillageCodeListWithZero);
			}

			// The village and sub-centre lists are read with the same index, so both must be the
			// same length and kept in matching order.
			for (int j = start; j < allVillageCodeListWithZero.size(); j++) {

				try {

					villageName = mydb
							.getVillageNameByVillageCode(allVillageCodeListWithZero
									.get(j));

					// A code with no village name, or the name "0", is shown under the label
					// "MCTS".
					if (villageName.equals("0") || villageName.equals("")) {
						villageName = "MCTS";
					}

					villageCountTemp = mydb
							.getInfantPncCountByVillageCode(allVillageCodeListWithZero
									.get(j));

					// The village total is added to the running count before the records are
					// parsed, so the bar reaches the end of a village as soon as its first record
					// is handled.
					villageCount = villageCount
							+ mydb.getInfantPncCountByVillageCode(allVillageCodeListWithZero
											.get(j));

					runOnUiThread(new Runnable() {

						@SuppressLint("SetTextI18n")
						@Override
						public void run() {

							tv_villageName.setText(getString(R.string.for_village)
									+ villageName
									+ " (0/"
									+ String.valueOf(villageCountTemp)
									+ ")");
						}
					});

					SoapObject request = new SoapObject("http://tempuri.org/",
							"GetServerRegistrationDetails");
					request.addProperty("id", webserviceId);
					request.addProperty("pwd", webservicePwd);
					request.addProperty("ANM_ID", anm_id);
					request.addProperty("State_Code", state_code);
					request.addProperty("District_Code",
							district_code);
					request.addProperty("Rural_Urban", "R");
					request.addProperty("HealthBlock_Code",
							healthblock_code);
					request.addProperty("Taluka_Code", taluka_code);
					request.addProperty("HealthFacility_Code",
							healthfacility_code);
					request.addProperty("HealthSubFacility_Code",
							allSubCenterCodeListWithZero.get(j));
					request.addProperty("Village_Code",
							allVillageCodeListWithZero.get(j));
					request.addProperty("Mode", "12");
					request.addProperty("Financial_Year", "0");

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					// The dotNet flag makes ksoap2 serialize the request in the form an ASP.NET
					// .asmx service expects.
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							"https://rch-sync.example/TRCH/webservice.asmx");
					// The debug flag is what fills responseDump, which is the raw XML parsed
					// below.
					androidHttpTransport.debug = true;
					androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails", envelope);

					String result = androidHttpTransport.responseDump;
					Log.d("result child pnc = ", result);

					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(result);
					NodeList nl = doc.getElementsByTagName("NewDataSet");

					for (int i = 0; i < nl.getLength(); i++) {

						Element e = (Element) nl.item(i);
						String infant_no="0";
						// A failure on one record is only logged, so the remaining records of the
						// same response are still processed.
						try {

							c = mydb
									.getBeneficiaryId(parser.getValue(e,
											"Registration_no"));

							// When no local row matches the registration number, infant_no stays
							// "0" while case_no1, _id and ec_id keep the values left by the
							// previous record or village.
							if (c.moveToFirst()) {
								
								case_no1 = c
										.getInt(c
												.getColumnIndex("case_no"));

								_id = c
										.getString(c
												.getColumnIndex("_id"));
								
								ec_id = c
										.getString(c
												.getColumnIndex("ec_no"));
								
							infant_no=	c
										.getString(c
												.getColumnIndex("infant_no"));
								
							}

							// Only the part before "T" is kept, so a value such as
							// "2020-04-01T00:00:00" is stored as "2020-04-01"; a value without "T"
							// is kept whole.
							String[] pnc_date = parser.getValue(e, "PNC_Date").split("T");

							mydb.ServerChildPnc(
									parser.getValue(e, "SNo"),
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
									parser.getValue(e, "InfantRegistration"),
									parser.getValue(e, "PNC_No"),
									parser.getValue(e, "PNC_Type"),
									pnc_date[0],
									parser.getValue(e, "Infant_Weight"),
									parser.getValue(e, "DangerSign_Infant"),
									parser.getValue(e, "DangerSign_Infant_Other"),
									parser.getValue(e, "ReferralFacility_Infant"),
									parser.getValue(e, "ReferralLoationOther_Infant"),
									parser.getValue(e, "Infant_Death"),
									parser.getValue(e, "Place_of_death"),
									parser.getValue(e, "Infant_Death_Date"),
									parser.getValue(e, "Infant_Death_Reason"),
									parser.getValue(e, "Infant_Death_Reason_Other"),
									parser.getValue(e, "Remarks"), parser.getValue(e, "ANM_ID"),
									parser.getValue(e, "ASHA_ID"), parser.getValue(e, "Mobile_ID"));

							
							mydb.updateInsertPncInfant(
									parser.getValue(e, "ASHA_ID"),
									_id,
									parser.getValue(e, "Village_Code"),
									parser.getValue(e, "ANM_ID"),
									parser.getValue(e, "Registration_no"),
									parser.getValue(e, "InfantRegistration"),
									parser.getValue(e, "PNC_Type"),
									parser.getValue(e, "PNC_No"),
									pnc_date[0],
									parser.getValue(e, "Infant_Weight"),
									parser.getValue(e, "DangerSign_Infant"),
									parser.getValue(e, "DangerSign_Infant_Other"),
									parser.getValue(e, "ReferralFacility_Infant"),
									parser.getValue(e, "ReferralLoationOther_Infant"),
									parser.getValue(e, "Infant_Death"),
									parser.getValue(e, "Infant_Death_Date"),
									parser.getValue(e, "Infant_Death_Reason"),
									parser.getValue(e, "Infant_Death_Reason_Other"),
									parser.getValue(e, "Place_of_death"), 
									parser.getValue(e, "Remarks"),infant_no);

						}

						catch (Exception e1) {
							e1.printStackTrace();
						}
						// The village is marked with status 1 after every record, even one whose
						// storage failed, and this step runs only when the response has at least
						// one NewDataSet element.
						mydb.infantPncCountStatusUpdate(allVillageCodeListWithZero.get(j), 1);

						// The loop index is copied into a final local so the Runnable can capture
						// it; the label shows records from 0 up to one less than the total.
						final int temp = i;
						runOnUiThread(new Runnable() {
							@SuppressLint("SetTextI18n")
							@Override
							public void run() {

								progressBar.setProgress(villageCount);

								tv_villageName.setText(getString(R.string.for_village)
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
					messageInfantPnc = "Exception";
					break;
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Only a still-showing dialog leads to the next step or the summary.
			if (dl.isShowing()) {
				dl.dismiss();

				if (messageInfantPnc == null) {
					new ChildReg().execute(new Void[0]);
				} else {
					stopTimerTask();
					int ec_count, pw_count, ch_count;
					// Each count falls back to 1 when the query returns no rows, so a zero is
					// never shown.
					ec_count = (mydb.getTotalVillageBasedECCount("").getCount() == 0 ? 1 : mydb
							.getTotalVillageBasedECCount("").getCount());
					pw_count = (mydb.getTotalVillageBasedPwCount("").getCount() == 0 ? 1 : mydb
							.getTotalVillageBasedPwCount("").getCount());
					ch_count = (mydb.getTotalVillageBasedChildCount("").getCount() == 0 ? 1 : mydb
							.getTotalVillageBasedChildCount("").getCount());

					showAlert(getResources().getString(R.string.lb_ma_more1)
							+ "\n" + getResources().getString(R.string.lb_ma_more1)
							+ "\n" + getResources().getString(R.string.lb_ma_more3)
							+ ec_count + "\n" + getResources().getString(R.string.lb_ma_more4)
							+ pw_count + "\n" + getResources().getString(R.string.lb_ma_more5)
							+ ch_count);
					// The message is cleared so a later run can succeed and move on to ChildReg.
					messageInfantPnc = null;
				}
			}
		}
	}	
}
