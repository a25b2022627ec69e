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

	TextView textView_service_count, textView_time;

	String state_code, district_code, healthblock_code, taluka_code,
			healthfacility_code, anm_id;

	ArrayList<String> allVillageCodeListWithZero = new ArrayList<String>();

	ArrayList<String> allSubCenterCodeListWithZero = new ArrayList<String>();

	String webserviceId;

	String webservicePwd;

	class DeliveryCount extends AsyncTask<Void, Void, String> {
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
			textView_service_count.setText("13" + " / " + "37");
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(
					R.string.loading_counts));
			dl.show();
		}

		protected String doInBackground(Void... unused) {
			String result = null;

			try {
				for (int k = 0; k < allVillageCodeListWithZero.size(); k++) {
					// soap request
					SoapObject request = new SoapObject(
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
					request.addProperty("Mode", "6");

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							"http://registry.example/TRCH/webservice.asmx");
					androidHttpTransport.debug = true;
					androidHttpTransport.call(
							"http://tempuri.org/GetServerRegistrationCount",
							envelope);
					result = androidHttpTransport.responseDump;

					Log.d("result delivery co = ", result);
					XMLParser parser = new XMLParser();
					String xml = result;
					Document doc = parser.getDomElement(xml);
					NodeList nl = doc.getElementsByTagName("Records");
					for (int i = 0; i < nl.getLength(); i++) {
						Element e = (Element) nl.item(i);
						mydb.deliveryCountUpdate(
								allVillageCodeListWithZero.get(k),
								parser.getValue(e, "Total_MOTHERDELIVERY_Count"));
					}
					// update progress bar
					runOnUiThread(new Runnable() {
						public void run() {
							progressBar.setProgress(totalCount);
						}
					});
					// a null result means every village succeeded
					result = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				result = "Exception";
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			if (dl != null && dl.isShowing()) {
				dl.dismiss();
			}
			if (result == null) {
				new PNCCount().execute();
			} else {
				// if webservice api fails
				// stop running task.
				stopTimerTask();
			}

		}
	}
	
	class PNCCount extends AsyncTask<Void, Void, String> {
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
			textView_service_count.setText("14" + " / " + "37");
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(
					R.string.loading_counts));
			dl.show();
		}

		protected String doInBackground(Void... unused) {
			String result = null;

			try {
				for (int k = 0; k < allVillageCodeListWithZero.size(); k++) {
					// soap request
					SoapObject request = new SoapObject(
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
					request.addProperty("Mode", "8");

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							"http://registry.example/TRCH/webservice.asmx");
					androidHttpTransport.debug = true;
					androidHttpTransport.call(
							"http://tempuri.org/GetServerRegistrationCount",
							envelope);
					result = androidHttpTransport.responseDump;

					Log.d("result mpnc co = ", result);
					XMLParser parser = new XMLParser();
					String xml = result;
					Document doc = parser.getDomElement(xml);
					NodeList nl = doc.getElementsByTagName("Records");
					for (int i = 0; i < nl.getLength(); i++) {
						Element e = (Element) nl.item(i);
						mydb.pncCountUpdate(allVillageCodeListWithZero.get(k),
								parser.getValue(e, "Total_MOTHERPNC_Count"));

					}
					// update progress bar
					runOnUiThread(new Runnable() {
						public void run() {
							progressBar.setProgress(totalCount);
						}
					});
					// a null result means every village succeeded
					result = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				result = "Exception";
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			if (dl != null && dl.isShowing()) {
				dl.dismiss();
			}
			if (result == null) {
				new InfantCount().execute();
			} else {
				// if webservice api fails
				// stop running task.
				stopTimerTask();
			}

		}
	}
	
	class InfantCount extends AsyncTask<Void, Void, String> {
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
			textView_service_count.setText("15" + " / " + "37");
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(
					R.string.loading_counts));
			dl.show();
		}

		protected String doInBackground(Void... unused) {
			String result = null;

			try {
				for (int k = 0; k < allVillageCodeListWithZero.size(); k++) {
					// soap request
					SoapObject request = new SoapObject(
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
					request.addProperty("Mode", "7");

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							"http://registry.example/TRCH/webservice.asmx");
					androidHttpTransport.debug = true;
					androidHttpTransport.call(
							"http://tempuri.org/GetServerRegistrationCount",
							envelope);
					result = androidHttpTransport.responseDump;

					Log.d("result infant co = ", result);
					XMLParser parser = new XMLParser();
					String xml = result;
					Document doc = parser.getDomElement(xml);
					NodeList nl = doc.getElementsByTagName("Records");
					for (int i = 0; i < nl.getLength(); i++) {
						Element e = (Element) nl.item(i);
						mydb.infantCountUpdate(
								allVillageCodeListWithZero.get(k),
								parser.getValue(e, "Total_MOTHERINFANT_Count"));
					}
					// update progress bar
					runOnUiThread(new Runnable() {
						public void run() {
							progressBar.setProgress(totalCount);
						}
					});
					// a null result means every village succeeded
					result = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				result = "Exception";
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			if (dl != null && dl.isShowing()) {
				dl.dismiss();
			}
			if (result == null) {
				new InfantPncCount().execute();
			} else {
				// if webservice api fails
				// stop running task.
				stopTimerTask();
			}

		}
	}
	
	class InfantPncCount extends AsyncTask<Void, Void, String> {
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
			textView_service_count.setText("16" + " / " + "37");
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(
					R.string.loading_counts));
			dl.show();
		}

		protected String doInBackground(Void... unused) {
			String result = null;

			try {
				for (int k = 0; k < allVillageCodeListWithZero.size(); k++) {
					// soap request
					SoapObject request = new SoapObject(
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
					request.addProperty("Mode", "12");

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							"http://registry.example/TRCH/webservice.asmx");
					androidHttpTransport.debug = true;
					androidHttpTransport.call(
							"http://tempuri.org/GetServerRegistrationCount",
							envelope);
					result = androidHttpTransport.responseDump;

					Log.d("result ipnc co = ", result);
					XMLParser parser = new XMLParser();
					String xml = result;
					Document doc = parser.getDomElement(xml);
					NodeList nl = doc.getElementsByTagName("Records");
					for (int i = 0; i < nl.getLength(); i++) {
						Element e = (Element) nl.item(i);
						mydb.infantPncCountUpdate(
								allVillageCodeListWithZero.get(k),
								parser.getValue(e, "Total_PNC_Count"));
					}
					// update progress bar
					runOnUiThread(new Runnable() {
						public void run() {
							progressBar.setProgress(totalCount);
						}
					});
					// a null result means every village succeeded
					result = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				result = "Exception";
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			if (dl != null && dl.isShowing()) {
				dl.dismiss();
			}
			if (result == null) {
				new ChildRegCount().execute();
			} else {
				// if webservice api fails
				// stop running task.
				stopTimerTask();
			}

		}
	}

	class ChildRegCount extends AsyncTask<Void, Void, String> {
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
			textView_service_count.setText("17" + " / " + "37");
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(
					R.string.loading_counts));
			dl.show();
		}

		protected String doInBackground(Void... unused) {
			String result = null;

			try {
				for (int k = 0; k < allVillageCodeListWithZero.size(); k++) {
					// soap request
					SoapObject request = new SoapObject(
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
					request.addProperty("Mode", "9");

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							"http://registry.example/TRCH/webservice.asmx");
					androidHttpTransport.debug = true;
					androidHttpTransport.call(
							"http://tempuri.org/GetServerRegistrationCount",
							envelope);
					result = androidHttpTransport.responseDump;

					Log.d("result child co = ", result);
					XMLParser parser = new XMLParser();
					String xml = result;
					Document doc = parser.getDomElement(xml);
					NodeList nl = doc.getElementsByTagName("Records");
					for (int i = 0; i < nl.getLength(); i++) {
						Element e = (Element) nl.item(i);
						mydb.childRegCountUpdate(
								allVillageCodeListWithZero.get(k),
								parser.getValue(e, "Total_CHILDREG_Count"));
					}
					// update progress bar
					runOnUiThread(new Runnable() {
						public void run() {
							progressBar.setProgress(totalCount);
						}
					});
					// a null result means every village succeeded
					result = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				result = "Exception";
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			if (dl != null && dl.isShowing()) {
				dl.dismiss();
			}
			if (result == null) {
				new VaccinationCount().execute();
			} else {
				// if webservice api fails
				// stop running task.
				stopTimerTask();
			}

		}
	}


}
