package org.pelrevik.eanmapp.training;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

// Background sync tasks that fetch village, ASHA, ANM and device (IMEI) details from the
// web service, store them in the local database, and show progress while doing so.
public class MainActivity extends SuperActivity implements View.OnClickListener,
	AdapterView.OnItemSelectedListener {

EditText subcenter_id;
	
	
	TextView subcenter;
	
	private DBAdapter mydb;
	
	String subId = "";
	String webserviceId, webservicePwd;
	
	String village_code, village_name ,name, contact_no, adhar_no, 
           aname, rural_urban;

	String state_code, district_code, healthblock_code, healthfacility_code, healthsubfacility_code,
   state_name, dist_name, block_name, phc_name, subphc_name, asha_name, asha_id,vill_name;
	String HealthFacility_Type, taluka_name, taluka_code;
	SharedPreferences.Editor editor1;
	Cursor c;
	TextView textView_service_count;
	TextView textView_time;

	class VillageDetails extends AsyncTask<Void, Void, Void> {

		ProgressBar progressBar;
		TextView tv_villageName;
		ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this,
				"", "");

		int totalCount = 100;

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
			textView_service_count.setText("2 / 37");
			progressBar.setMax(100);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lvd));
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {

				SoapObject request = new SoapObject(
						"http://tempuri.org/", "GetVillageDetails");
				request.addProperty("id", webserviceId);
				request.addProperty("pwd", webservicePwd);
				request.addProperty("ANM_id", subcenter_id.getText()
						.toString());
				request.addProperty("state_id", state_code);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						"http://rch-portal.example/TRCH/webservice.asmx");
				androidHttpTransport.debug = true;

				androidHttpTransport.call(
						"http://tempuri.org/GetVillageDetails",
						envelope);
				String result = androidHttpTransport.responseDump;

				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(result);
				NodeList nl = doc.getElementsByTagName("Village_Detail");
				for (int i = 0; i < nl.getLength(); i++) {

					Element e = (Element) nl.item(i);

					mydb.insertVillageDetails(
							parser.getValue(e, "Village_Name"),
							parser.getValue(e, "Village_Code"),
							parser.getValue(e, "SubCentre_ID"),
							parser.getValue(e, "SubCentre_Name"));
					 vill_name= (parser.getValue(e, "Village_Name"));

				}
				NodeList nl1 = doc.getElementsByTagName("Asha_Detail");
				for (int i = 0; i < nl1.getLength(); i++) {

					Element e = (Element) nl1.item(i);
					mydb.insertAshaDetails(
							parser.getValue(e, "Village_Code"),
							parser.getValue(e, "Asha_name"),
							parser.getValue(e, "Asha_Mob"),
							parser.getValue(e, "Asha_Code"));
				}
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						progressBar.setProgress(totalCount);
					}
				});
				mydb.insertMctsVillageWthCodeZero();
				

			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				
				if (vill_name !="" && vill_name !=null) {
					new VillageProfile().execute();
				
					
				}else{
					showAlert(getResources().getString(
							R.string.lb_ma_connection));

					mydb.deleteNHM_record();
					editor1.clear();
					editor1.commit();
					subId = "";
					subcenter.setText(getResources().getString(
							R.string.lb_ma_al));
					stopTimerTask();
				}

			}
		}

	}

	class PostImeiDetails extends AsyncTask<Void, Void, Void> {

		ProgressBar progressBar;
		TextView tv_villageName;
		ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this,
				"", "");

		int totalCount = 100;
		boolean shouldMove = false;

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
			textView_service_count.setText("1 / 37");
			progressBar.setMax(100);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lad));
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {

				SoapObject request = new SoapObject(
						"http://tempuri.org/", "SetANM_MAC_NO");
				request.addProperty("id", webserviceId);
				request.addProperty("pwd", webservicePwd);
				request.addProperty("xmlData", getImeiServiceXml());

				Log.d("imei xml data",getImeiServiceXml());
				
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						"http://rch-portal.example/TRCH/webservice.asmx");
				androidHttpTransport.debug = true;

				androidHttpTransport.call("http://tempuri.org/SetANM_MAC_NO", envelope);
				String resultString = androidHttpTransport.responseDump;

				Log.d("result anm = ", resultString);
				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(resultString); // getting DOM
				// element
				NodeList nl = doc.getElementsByTagName("NewDataSet");

				for (int i = 0; i < nl.getLength(); i++) {
					Element e = (Element) nl.item(i);

					String messageImei = String.valueOf(parser.getValue(e,
							"Message"));
					Log.d("imei Message",messageImei);
					if (messageImei.equalsIgnoreCase("101")) {
						shouldMove = true;
						
					} else if (messageImei.equalsIgnoreCase("145")) {
						shouldMove = true;
						
					} else if (messageImei.equalsIgnoreCase("146")) {
						shouldMove = true;
						
					} else if (messageImei.equalsIgnoreCase("147")) {
						shouldMove = true;
						
					}else {
						shouldMove = true;
					}
				}

				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						progressBar.setProgress(totalCount);
					}
				});

			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				if (shouldMove) {
					new VillageDetails().execute();
				}else {
					
					showAlert(getString(R.string.imei_mac_already_used));
					mydb.deleteNHM_record();
					editor1.clear();
					editor1.commit();
					subId = "";
					subcenter.setText(getResources().getString(
							R.string.lb_ma_al));
					stopTimerTask();
				}
			}
		}

	}

	class ANMHierarchy extends AsyncTask<Void, Void, Void> {

		ProgressBar progressBar;
		TextView tv_villageName;
		ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this,
				"", "");

		int totalCount = 100;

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
			textView_service_count.setText("1 / 37");
			progressBar.setMax(100);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lad));
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				
				SoapObject request = new SoapObject(
						"http://tempuri.org/", "GetNHMdetail");
				request.addProperty("id", webserviceId);
				request.addProperty("pwd", webservicePwd);
				request.addProperty("ANM_id", subcenter_id.getText()
						.toString());
				request.addProperty("State_ID", state_code);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						"http://rch-portal.example/TRCH/webservice.asmx");
				androidHttpTransport.debug = true;

				androidHttpTransport.call("http://tempuri.org/GetNHMdetail",envelope);
				String resultString = androidHttpTransport.responseDump;
				
				
				Log.d("result anm = ", resultString);
				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(resultString); // getting DOM
																	// element
				NodeList nl = doc.getElementsByTagName("NewDataSet");

				for (int i = 0; i < nl.getLength(); i++) {
					Element e = (Element) nl.item(i);

					state_name = String.valueOf(parser.getValue(e,
							"StateName"));

					state_code = String.valueOf(parser
							.getValue(e, "State_Code"));
					district_code = String.valueOf(parser.getValue(e,
							"District_Code"));
					dist_name = String.valueOf(parser
							.getValue(e, "DIST_NAME_ENG"));

					healthblock_code = String.valueOf(parser.getValue(e,
							"HealthBlock_Code"));
					block_name = String.valueOf(parser.getValue(e,
							"Block_Name_E"));

					healthfacility_code = String.valueOf(parser.getValue(e,
							"HealthFacilty_Code"));
					phc_name = String
							.valueOf(parser.getValue(e, "PHC_NAME"));

					taluka_code = String.valueOf(parser.getValue(e,
							"Taluka_Code"));
					taluka_name = String.valueOf(parser.getValue(e,
							"Taluka_Name"));

					healthsubfacility_code = String.valueOf(parser
							.getValue(e, "HealthSubFacility_Code"));
					subphc_name = String.valueOf(parser.getValue(e,
							"SUBPHC_NAME_E"));

					village_code = String.valueOf(parser.getValue(e,
							"Village_Code"));
					village_name = String.valueOf(parser.getValue(e,
							"Village_Name"));

					name = String
							.valueOf(parser.getValue(e, "Name"));
					contact_no = String.valueOf(parser.getValue(e,
							"Contact_No"));
					adhar_no = String.valueOf(parser.getValue(e,
							"Aadhaar_No"));
					rural_urban = String.valueOf(parser.getValue(e, "Rural_Urban"));
	
		            HealthFacility_Type = String.valueOf(parser.getValue(e, "HealthFacility_Type"));	            
			 
					mydb.insertAnmDetails(state_code, state_name,
							district_code, dist_name, healthblock_code,
							block_name, healthfacility_code, phc_name,
							healthsubfacility_code, subphc_name, village_code,
							village_name, name, taluka_code, taluka_name,
							contact_no, adhar_no, asha_name, asha_id , rural_urban,HealthFacility_Type,webserviceId,webservicePwd);
					
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressBar.setProgress(totalCount);
						}
					});
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				
				c = mydb.getVillageDetails1();
				if (c.moveToFirst()) {
					String anm_name = c
							.getString(c
									.getColumnIndex("Name"));
					String block_code = c
							.getString(c
									.getColumnIndex("HealthBlock_Code"));
					if (anm_name.trim().length() == 0) {
						aname = "-";
					} else {
						aname = anm_name;
					}
					if (anm_name.equals("") || block_code.equals("")) {
						showAlert(getResources().getString(
								R.string.lb_ma_peclc));
						mydb.deleteNHM_record();
						editor1.clear();
						editor1.commit();
						subId = "";
						subcenter.setText(getResources().getString(
								R.string.lb_ma_al));
						stopTimerTask();
					}else{
						new PostImeiDetails().execute();
					}
				}
				if (aname == "" || aname == null) {
					stopTimerTask();
					showAlert(getResources().getString(
							R.string.lb_ma_cp));

					mydb.deleteNHM_record();
					editor1.clear();
					editor1.commit();
					subId = "";
					subcenter.setText(getResources().getString(
							R.string.lb_ma_al));
					stopTimerTask();
				}

			}
		}

	}

	
}
