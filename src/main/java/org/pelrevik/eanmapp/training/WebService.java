/*
 * Reports an ANM's status to a server when the screen opens. onCreate loads the layout and starts
 * an ANMStatus task. That task shows a progress dialog on the UI thread, posts fixed form fields
 * through JSONParser on a background thread, and logs the "success" value from the reply's
 * "status" object. It then dismisses the dialog. The dialog field is the only state shared between
 * the task's steps.
 */
package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class WebService extends Activity {
	private static String ANM_URL = "http://report.example/login/anm_login.php";
	/**
	 * Created in onPreExecute and dismissed in onPostExecute; both run on the UI thread.
	 */
	private ProgressDialog pDialog;
	JSONParser jsonParser = new JSONParser();
	private static final String TAG_SUCCESS = "success";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_ser);
		// A new task and a new request start each time onCreate runs, including when the activity
		// is recreated.
		new ANMStatus().execute();
	}

	class ANMStatus extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(WebService.this);
			pDialog.setMessage(getResources().getString(R.string.lb_ws_lv));
			pDialog.setIndeterminate(false);
			// Cancelable, so the user can close the dialog with back while the request keeps
			// running.
			pDialog.setCancelable(true);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... args) {
	            try{
	                // The fourteen pairs use fixed literal values, not input from the screen or
	                // stored data.
	                List<NameValuePair> params = new ArrayList<NameValuePair>();
	          
	                params.add(new BasicNameValuePair("row_id", "44")); 
	                params.add(new BasicNameValuePair("anm_id", "44")); 
	                params.add(new BasicNameValuePair("state_code", "44")); 
	                params.add(new BasicNameValuePair("district_code", "44")); 
	                params.add(new BasicNameValuePair("healthblock_code", "44")); 
	                params.add(new BasicNameValuePair("healthfacility_code", "44")); 
	                params.add(new BasicNameValuePair("healthsubfacility_code", "44")); 
	                params.add(new BasicNameValuePair("taluka_code", "67")); 
	                params.add(new BasicNameValuePair("last_login", "2016-05-05")); 
	                params.add(new BasicNameValuePair("internet_status", "1")); 
	                params.add(new BasicNameValuePair("pending_records", "56")); 
	                params.add(new BasicNameValuePair("logout_date", "2016-10-20")); 
	                params.add(new BasicNameValuePair("record_entered", "780")); 	           
	                params.add(new BasicNameValuePair("record_sync", "890")); 
	               
	                // Logs every pair at error level before sending, one log line per parameter.
	                for (int i = 0; i < params.size(); i++) {
						Log.e("List of params", "" + params.get(i));

					}
	                JSONObject json = jsonParser.makeHttpRequest(
	                		ANM_URL, "POST", params);
	                // Throws if the reply lacks a "status" object or it lacks "success"; the catch
	                // below then ends the attempt with nothing logged.
	                JSONObject jObj = json.getJSONObject("status");
					Log.e("response", jObj.toString());
	                String Message = jObj.getString(TAG_SUCCESS);
	                Log.e("success", Message);
	            }
	            catch(Exception e){
	               
	            }
	           
	        // Always returns null, so onPostExecute gets no result to act on.
	        return null;
		}

		@Override
		protected void onPostExecute(String file_url) {
			// Runs after success or failure alike, so the dialog is always closed.
			pDialog.dismiss();
			

		}
	}
}
