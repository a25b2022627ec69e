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

/**
 * Both year-specific loaders pull the vaccination records for every village in turn, and each one
 * starts the next year's loader only when its own run finished without an exception.
 */
public class MainActivity extends SuperActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

	ArrayList<String> allVillageCodeListWithZero = new ArrayList<String>();
	ArrayList<String> allSubCenterCodeListWithZero = new ArrayList<String>();
	TextView textView_service_count, textView_time;
	String messageChildTrack2014, messageChildTrack2015, webserviceId, webservicePwd, anm_id, state_code, district_code,
	   healthblock_code, taluka_code, healthfacility_code, infant_no, villageName = "";
	String _id;
	private DBAdapter mydb;

	/**
	 * Loads the records for financial year 2014, village by village.
	 */
	class ChildTracking2014 extends AsyncTask<Void, Void, Void> {
		/**
		 * The dialog is created when the task is constructed, so the task must be created on the
		 * UI thread.
		 */
		ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this, "", "");
		int villageCount = 0, villageCountTemp = 0, totalCount = 0;
		TextView tv_villageName;
		ProgressBar progressBar;

		@Override
		protected void onPreExecute() {
			progressDialog.setContentView(R.layout.village_wise_progress_dialog);
			TextView tv = (TextView) progressDialog.findViewById(R.id.pro_textView1);
			tv_villageName = (TextView) progressDialog.findViewById(R.id.pro_textView2);
			progressBar = (ProgressBar) progressDialog.findViewById(R.id.progressBar1);
			textView_time = (TextView) progressDialog.findViewById(R.id.textView_time);
			textView_service_count = (TextView) progressDialog.findViewById(R.id.textView_service_count);
			// Fixed step label for this stage. The 2015 loader shows the next step.
			textView_service_count.setText("33 / 37");
			totalCount = mydb.getAllVaccinationCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lct));
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			// resume from the village where a previous load stopped
			int startIndex = allVillageCodeListWithZero.indexOf(mydb.getResumeVillageCodeForVaccination(allVillageCodeListWithZero));
			if (startIndex == -1)
				startIndex = 0;
			else
				villageCount = mydb.getLoadedCountsForVaccination(allVillageCodeListWithZero);
			for (int j = startIndex; j < allVillageCodeListWithZero.size(); j++) {
				try {
					
					// villageName, villageCount and villageCountTemp are fields that the UI
					// runnables read later, so the label may already show the next village's
					// values.
					villageName = mydb.getVillageNameByVillageCode(allVillageCodeListWithZero.get(j));
					// A village name that is "0" or empty is shown as "MCTS".
					if (villageName.equals("0") || villageName.equals(""))
						villageName = "MCTS";
					villageCountTemp = mydb.getVaccinationCountByVillageCode(allVillageCodeListWithZero.get(j));
					// Adds this village's expected count to the running total before any of its
					// records arrive.
					villageCount = villageCount + mydb.getVaccinationCountByVillageCode(allVillageCodeListWithZero.get(j));

					runOnUiThread(new Runnable() {
						public void run() {
							tv_villageName.setText(getString(R.string.for_village) + villageName + " (0/"
							   + String.valueOf(villageCountTemp) + ")");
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
					// The sub-centre list is read at the same index as the village list, so the
					// two lists must stay the same length and in matching order.
					request.addProperty("HealthSubFacility_Code", allSubCenterCodeListWithZero.get(j));
					request.addProperty("Village_Code", allVillageCodeListWithZero.get(j));
					request.addProperty("Mode", "10");
					request.addProperty("Financial_Year", "2014");

					// 110 is ksoap2's SOAP 1.1 version constant.
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
					// The dotNet flag makes ksoap2 write the request in the form an ASMX (.NET)
					// service expects.
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE("https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
					// debug must stay true: ksoap2 fills responseDump only in debug mode, and the
					// raw XML below is parsed from that dump, not from the envelope.
					androidHttpTransport.debug = true;
					androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails", envelope);

					String resultString = androidHttpTransport.responseDump;
					Log.d("result c track 14 = ", resultString);
					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(resultString);
					// Each "Records" element is one row. A response with no rows inserts nothing
					// and moves on to the next village.
					NodeList nl = doc.getElementsByTagName("Records");

					for (int i = 0; i < nl.getLength(); i++) {
						Element e = (Element) nl.item(i);
						
						parser.getValue(e, "Registration_Date").split("T");
						// Keeps only the date part of an ISO timestamp, e.g. "2014-05-01T00:00:00"
						// becomes "2014-05-01". A value with no "T" is kept whole.
						String[] immu_date = parser.getValue(e, "Immu_date").split("T");

						mydb.InsertImnciUpdate(parser.getValue(e, "ASHA_ID"), _id, parser.getValue(e,
						   "AEFI_Serious"), parser.getValue(e, "Serious_Reason"), parser.getValue(e,
						   "Vac_Name"), parser.getValue(e, "Vac_batch"), parser.getValue(e,
						   "Vac_exp_date"), parser.getValue(e, "Vac_manuf"), parser.getValue(e,
						   "Reason_closure"), parser.getValue(e, "DeathDate"), parser.getValue(e,
						   "Death_reason"), infant_no, parser.getValue(e, "ANM_ID"), "",
						   parser.getValue(e, "Registration_no"), parser.getValue(e, "Immu_code"), immu_date[0]);
						// The anonymous Runnable can only capture a final copy of the loop index.
						final int temp = i;
						runOnUiThread(new Runnable() {
							public void run() {
								// The bar shows the running total across villages, including this
								// village's whole count, measured against the total from
								// onPreExecute.
								progressBar.setProgress(villageCount);
								tv_villageName.setText(getString(R.string.for_village) + villageName + " (" + String.valueOf(temp) + "/"
								   + String.valueOf(villageCountTemp) + ")");
							}
						});
					}

				}
				catch (Exception e) {
					e.printStackTrace();
					messageChildTrack2014 = "Exception";
					break;
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Acts only if the dialog is still showing. If it was already dismissed, neither the
			// next loader nor the alert runs.
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				if (messageChildTrack2014 == null) {
					// On success, the next financial year's load is chained here.
					new ChildTracking2015().execute();
				}
				else {
					stopTimerTask();

					int ec_count, pw_count, c_count;
					if (mydb.getTotalVillageBasedECCount("").getCount() == 0)
						ec_count = 1;
					else
						ec_count = mydb.getTotalVillageBasedECCount("").getCount();

					if (mydb.getTotalVillageBasedPwCount("").getCount() == 0)
						pw_count = 1;
					else
						pw_count = mydb.getTotalVillageBasedPwCount("").getCount();

					if (mydb.getTotalVillageBasedChildCount("").getCount() == 0)
						c_count = 1;
					else
						c_count = mydb.getTotalVillageBasedChildCount("").getCount();

					String msg = getResources().getString(R.string.lb_ma_more1) + "\n"
					   + getResources().getString(R.string.lb_ma_more1) + "\n"
					   + getResources().getString(R.string.lb_ma_more3) + ec_count + "\n"
					   + getResources().getString(R.string.lb_ma_more4) + pw_count + "\n"
					   + getResources().getString(R.string.lb_ma_more5) + c_count;

					showAlert(msg);
					// Clears the flag so that a later run can chain onward again.
					messageChildTrack2014 = null;
				}
			}
		}
	}

	/**
	 * Same flow as ChildTracking2014, but for financial year 2015. On success it chains to
	 * ChildTracking2016.
	 */
	class ChildTracking2015 extends AsyncTask<Void, Void, Void> {
		ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this, "", "");
		int villageCount = 0, villageCountTemp = 0, totalCount = 0;
		TextView tv_villageName;
		ProgressBar progressBar;

		@Override
		protected void onPreExecute() {
			progressDialog.setContentView(R.layout.village_wise_progress_dialog);
			TextView tv = (TextView) progressDialog.findViewById(R.id.pro_textView1);
			tv_villageName = (TextView) progressDialog.findViewById(R.id.pro_textView2);
			progressBar = (ProgressBar) progressDialog.findViewById(R.id.progressBar1);
			textView_time = (TextView) progressDialog.findViewById(R.id.textView_time);
			textView_service_count = (TextView) progressDialog.findViewById(R.id.textView_service_count);
			textView_service_count.setText("34 / 37");
			totalCount = mydb.getAllVaccinationCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lct));
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			// resume from the village where a previous load stopped
			int startIndex = allVillageCodeListWithZero.indexOf(mydb.getResumeVillageCodeForVaccination(allVillageCodeListWithZero));
			if (startIndex == -1)
				startIndex = 0;
			else
				villageCount = mydb.getLoadedCountsForVaccination(allVillageCodeListWithZero);
			for (int j = startIndex; j < allVillageCodeListWithZero.size(); j++) {
				try {
					
					villageName = mydb.getVillageNameByVillageCode(allVillageCodeListWithZero.get(j));
					if (villageName.equals("0") || villageName.equals(""))
						villageName = "MCTS";
					villageCountTemp = mydb.getVaccinationCountByVillageCode(allVillageCodeListWithZero.get(j));
					villageCount = villageCount + mydb.getVaccinationCountByVillageCode(allVillageCodeListWithZero.get(j));

					runOnUiThread(new Runnable() {
						public void run() {
							tv_villageName.setText(getString(R.string.for_village) + villageName + " (0/"
							   + String.valueOf(villageCountTemp) + ")");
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
					// This index must match the village list, as in the 2014 loader.
					request.addProperty("HealthSubFacility_Code", allSubCenterCodeListWithZero.get(j));
					request.addProperty("Village_Code", allVillageCodeListWithZero.get(j));
					request.addProperty("Mode", "10");
					request.addProperty("Financial_Year", "2015");

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE("https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
					// Needed so that responseDump holds the reply XML.
					androidHttpTransport.debug = true;
					androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails", envelope);

					String resultString = androidHttpTransport.responseDump;
					Log.d("result c track 15 = ", resultString);
					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(resultString);
					NodeList nl = doc.getElementsByTagName("Records");

					for (int i = 0; i < nl.getLength(); i++) {
						Element e = (Element) nl.item(i);
						parser.getValue(e, "Registration_Date").split("T");
						// Only the date before "T" is stored.
						String[] immu_date = parser.getValue(e, "Immu_date").split("T");

						mydb.InsertImnciUpdate(parser.getValue(e, "ASHA_ID"), _id, parser.getValue(e,
						   "AEFI_Serious"), parser.getValue(e, "Serious_Reason"), parser.getValue(e,
						   "Vac_Name"), parser.getValue(e, "Vac_batch"), parser.getValue(e,
						   "Vac_exp_date"), parser.getValue(e, "Vac_manuf"), parser.getValue(e,
						   "Reason_closure"), parser.getValue(e, "DeathDate"), parser.getValue(e,
						   "Death_reason"), infant_no, parser.getValue(e, "ANM_ID"), "", parser.getValue(e,
						   "Registration_no"), parser.getValue(e, "Immu_code"), immu_date[0]);
						// A final copy of the index for the Runnable.
						final int temp = i;
						runOnUiThread(new Runnable() {
							public void run() {
								progressBar.setProgress(villageCount);
								tv_villageName.setText(getString(R.string.for_village) + villageName + " (" + String.valueOf(temp) + "/"
								   + String.valueOf(villageCountTemp) + ")");
							}
						});
					}

				}
				catch (Exception e) {
					e.printStackTrace();
					// Stops the remaining villages and blocks the chain to 2016.
					messageChildTrack2015 = "Exception";
					break;
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Chaining and the alert happen only while the dialog is still showing.
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				if (messageChildTrack2015 == null) {
					new ChildTracking2016().execute();
				}
				else {
					stopTimerTask();

					int ec_count, pw_count, c_count;
					if (mydb.getTotalVillageBasedECCount("").getCount() == 0)
						ec_count = 1;
					else
						ec_count = mydb.getTotalVillageBasedECCount("").getCount();

					if (mydb.getTotalVillageBasedPwCount("").getCount() == 0)
						pw_count = 1;
					else
						pw_count = mydb.getTotalVillageBasedPwCount("").getCount();

					if (mydb.getTotalVillageBasedChildCount("").getCount() == 0)
						c_count = 1;
					else
						c_count = mydb.getTotalVillageBasedChildCount("").getCount();

					String msg = getResources().getString(R.string.lb_ma_more1) + "\n"
					   + getResources().getString(R.string.lb_ma_more1) + "\n"
					   + getResources().getString(R.string.lb_ma_more3) + ec_count + "\n"
					   + getResources().getString(R.string.lb_ma_more4) + pw_count + "\n"
					   + getResources().getString(R.string.lb_ma_more5) + c_count;
					
					showAlert(msg);
					// Reset so that a later run can chain again.
					messageChildTrack2015 = null;
				}

			}
		}
	}
}
