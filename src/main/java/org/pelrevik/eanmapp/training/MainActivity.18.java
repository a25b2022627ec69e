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

	
	String webserviceId, webservicePwd;
	TextView  textView_service_count, textView_time;
	private DBAdapter mydb;



	String anm_id, state_code, district_code, healthblock_code,

			taluka_code, healthfacility_code;
	ArrayList<String> allVillageCodeListWithZero = new ArrayList<String>();

	ArrayList<String> allSubCenterCodeListWithZero = new ArrayList<String>();


	class ANCCount extends AsyncTask<Void, Void, String> {
		ProgressDialog progressDialog = ProgressDialog.show(
				MainActivity.this, "", "");
		TextView tv_villageName;
		ProgressBar progressBar;
		int totalCount = 100;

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
			textView_service_count.setText("12 / 37");
		
			
			
			
			progressBar.setMax(100);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.loading_counts));
			progressDialog.show();

		}

		@Override
		protected String doInBackground(Void... params) {
			String resultString = null;
			try {
				for (int k = 0; k < allVillageCodeListWithZero.size(); k++) {
					SoapObject request = new SoapObject(
							"http://tempuri.org/",
							"GetServerRegistrationCount");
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
					request.addProperty("Mode", "5");
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapSerializationEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							"http://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
					androidHttpTransport.debug = true;
					androidHttpTransport
							.call("http://tempuri.org/GetServerRegistrationCount",
									envelope);
					resultString = androidHttpTransport.responseDump;
					Log.d("result anc co = ", resultString);

					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(resultString);
					NodeList nl = doc.getElementsByTagName("Records");
					for (int i = 0; i < nl.getLength(); i++) {
						Element e = (Element) nl.item(i);

						String an_co = parser.getValue(e,"Total_MOTHERANC_Count");
						mydb.ancCountUpdate(allVillageCodeListWithZero.get(k),an_co);

					}
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							progressBar.setProgress(totalCount);
						}
					});
					resultString = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				resultString = "Exception";
			}

			return resultString;
		}

		@Override
		protected void onPostExecute(String result) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			if (result == null) {
				new DeliveryCount().execute();
			} else {
				stopTimerTask();

			}
		}

	}

	class PwMedicalCount extends AsyncTask<Void, Void, String> {
		ProgressDialog progressDialog = ProgressDialog.show(
				MainActivity.this, "", "");
		ProgressBar progressBar;
		TextView tv_villageName;
		int totalCount = 100;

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
			textView_service_count.setText("11 / 37");
		
			progressBar.setMax(100);
			progressBar.setProgress(0);

			tv.setText(getResources().getString(R.string.loading_counts));
			progressDialog.show();

		}

		@Override
		protected String doInBackground(Void... params) {
			String resultString = null;
			try {
				for (int k = 0; k < allVillageCodeListWithZero.size(); k++) {
					SoapObject request = new SoapObject(
							"http://tempuri.org/",
							"GetServerRegistrationCount");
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
					request.addProperty("Mode", "4");
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapSerializationEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							"http://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
					androidHttpTransport.debug = true;
					androidHttpTransport
							.call("http://tempuri.org/GetServerRegistrationCount",
									envelope);
					resultString = androidHttpTransport.responseDump;
					Log.d("result mm co = ", resultString);

					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(resultString);
					NodeList nl = doc.getElementsByTagName("Records");
					for (int i = 0; i < nl.getLength(); i++) {
						Element e = (Element) nl.item(i);
						
						String mm_co = parser.getValue(e,"Total_MOTHERMEDICAL_Count");
						mydb.pw_medicalCountUpdate(allVillageCodeListWithZero.get(k),mm_co);

					}
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							progressBar.setProgress(totalCount);
						}
					});
					resultString = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				resultString = "Exception";
			}

			return resultString;
		}

		@Override
		protected void onPostExecute(String result) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			if (result == null) {
				new ANCCount().execute();
			} else {
				stopTimerTask();
			}
		}

	}

	class PwRegCount extends AsyncTask<Void, Void, String> {
		ProgressDialog progressDialog = ProgressDialog.show(
				MainActivity.this, "", "");
		ProgressBar progressBar;
		TextView tv_villageName;
		int totalCount = 100;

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
			textView_service_count.setText("10 / 37");
			
			progressBar.setMax(100);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.loading_counts));

			progressDialog.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			String resultString = null;
			try {
				for (int k = 0; k < allVillageCodeListWithZero.size(); k++) {
					SoapObject request = new SoapObject(
							"http://tempuri.org/",
							"GetServerRegistrationCount");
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
					request.addProperty("Mode", "3");

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapSerializationEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							"http://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
					androidHttpTransport.debug = true;
					androidHttpTransport
							.call("http://tempuri.org/GetServerRegistrationCount",
									envelope);
					resultString = androidHttpTransport.responseDump;

					Log.d("result pw co = ", resultString);

					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(resultString);
					NodeList nl = doc.getElementsByTagName("Records");
					for (int i = 0; i < nl.getLength(); i++) {
						Element e = (Element) nl.item(i);
						
						String pw_co = parser.getValue(e,"Total_MOTHERREG_Count");
						mydb.pwRegCountUpdate(allVillageCodeListWithZero.get(k),pw_co);
						
						

					}
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							progressBar.setProgress(totalCount);
						}
					});
					resultString = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				resultString = "Exception";
			}

			return resultString;
		}

		@Override
		protected void onPostExecute(String result) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			if (result == null) {
				new PwMedicalCount().execute();
			} else {
				stopTimerTask();
			}
		}

	}

	class ECTrackingCount extends AsyncTask<Void, Void, String> {
		ProgressDialog progressDialog = ProgressDialog.show(
				MainActivity.this, "", "");
		ProgressBar progressBar;
		TextView tv_villageName;
		int totalCount = 100;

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
			textView_service_count.setText("9 / 37");
			
			progressBar.setMax(100);
			progressBar.setProgress(0);

			tv.setText(getResources().getString(R.string.loading_counts));
			progressDialog.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			String resultString = null;
			try {
				for (int k = 0; k < allVillageCodeListWithZero.size(); k++) {
					SoapObject request = new SoapObject(
							"http://tempuri.org/",
							"GetServerRegistrationCount");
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
					request.addProperty("Mode", "2");

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapSerializationEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							"http://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
					androidHttpTransport.debug = true;
					androidHttpTransport
							.call("http://tempuri.org/GetServerRegistrationCount",
									envelope);
					resultString = androidHttpTransport.responseDump;

					Log.d("result ect count = ", resultString);

					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(resultString);
					NodeList nl = doc.getElementsByTagName("Records");
					for (int i = 0; i < nl.getLength(); i++) {
						Element e = (Element) nl.item(i);
						
						String ect_co = parser.getValue(e,"Total_ECT_Count");
						mydb.ec_trackingCountUpdate(allVillageCodeListWithZero.get(k),ect_co);

					}
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							progressBar.setProgress(totalCount);
						}
					});
					resultString = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				resultString = "Exception";
			}

			return resultString;
		}

		@Override
		protected void onPostExecute(String result) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			if (result == null) {
				new PwRegCount().execute();
			} else {
				stopTimerTask();
			}
		}

	}

	class ECRegCount extends AsyncTask<Void, Void, String> {
		ProgressDialog progressDialog = ProgressDialog.show(
				MainActivity.this, "", "");
		ProgressBar progressBar;
		TextView tv_villageName;
		int totalCount = 100;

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
			textView_service_count.setText("8 / 37");
			
			
			progressBar.setMax(100);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.loading_counts));

			progressDialog.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			String resultString = null;
			try {
				for (int k = 0; k < allVillageCodeListWithZero.size(); k++) {
					SoapObject request = new SoapObject(
							"http://tempuri.org/",
							"GetServerRegistrationCount");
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

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapSerializationEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							"http://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
					androidHttpTransport.debug = true;
					androidHttpTransport
							.call("http://tempuri.org/GetServerRegistrationCount",
									envelope);
					resultString = androidHttpTransport.responseDump;

					Log.d("result ec count = ", resultString);

					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(resultString);
					NodeList nl = doc.getElementsByTagName("Records");
					for (int i = 0; i < nl.getLength(); i++) {
						Element e = (Element) nl.item(i);
						
						String ec_reg_co = parser.getValue(e, "Total_EC_Count");
					    mydb.ec_regCountUpdate(allVillageCodeListWithZero.get(k),ec_reg_co);

					}
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							progressBar.setProgress(totalCount);
						}
					});
					resultString = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				resultString = "Exception";
			}

			return resultString;
		}

		@Override
		protected void onPostExecute(String result) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			if (result == null) {
				new ECTrackingCount().execute();
			} else {
				stopTimerTask();
			}
		}

	}
}
