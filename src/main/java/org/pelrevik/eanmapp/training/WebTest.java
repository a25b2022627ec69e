/*
 * Shows sync statistics for locally stored records and uploads a fixed XML record to a SOAP web
 * service. onCreate reads the counts from the DBAdapter singleton into the screen and sets an
 * internet indicator from Connectivity. It starts the PregregSatus task at once, and again on each
 * sync button press while radio_on is true. The task shows a progress dialog and calls the service
 * off the UI thread, then closes the dialog.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class WebTest extends ParentActivity {
	TextView total_rec_ec;

	TextView total_rec_pw;

	TextView total_rec_child;

	TextView sync_label;

	Button sync_total_rec;

	Button sync_syc_rec;
	Button sync_error_rec;

	Button sync_pending_rec;

	Button sync_error_rec_msg;
	Button sync_syc_rec_succ;

	Button sync_last;

	ToggleButton internet_status;

	/**
	 * This is the endpoint HttpTransportSE posts to. NAMESPACE1 both qualifies the request element
	 * and prefixes the method name to form the SOAP action.
	 */
	private static final String URL1 = "https://rchrpt.nhm.gov.in/TRCH/webservice.asmx";

	private static final String NAMESPACE1 = "http://tempuri.org/";

	private static final String SOAP_ACTION = "http://tempuri.org/";
	 
	/**
	 * This flag is static, so every instance shares it. It is set only in onCreate and read by the
	 * sync button, so it is not refreshed if connectivity changes while the screen is open.
	 */
	static boolean radio_on = false;

	Button sync_syncall1;

	private DBAdapter mydb;
	String resultString;

	String resultString1;

	Cursor cursor;

	View mview;

	/**
	 * This fixed payload is sent as xmlData on every request: one Records element inside a
	 * NewDataSet root. Each call sends this same record, not rows read from mydb.
	 */
	String msg = "<NewDataSet>"
			+ "\n"
			+ "<Records>"
			+ "\n"
			+ "<State_Code>28</State_Code>"
			+ "\n"
			+ "<District_Code>19</District_Code>"
			+ "\n"
			+ "<Rural_Urban>R</Rural_Urban>"
			+ "\n"
			+ "<HealthBlock_Code>3</HealthBlock_Code>"
			+ "\n"
			+ "<Taluka_Code>0869</Taluka_Code>"
			+ "\n"
			+ "<HealthFacility_Type>1</HealthFacility_Type>"
			+ "\n"
			+ "<HealthFacility_Code>4</HealthFacility_Code>"
			+ "\n"
			+ "<HealthSubFacility_Code>47</HealthSubFacility_Code>"
			+ "\n"
			+ "<Village_Code>22960</Village_Code>"
			+ "\n"
			+ "<Registration_Date>2016-05-20</Registration_Date> "
			+ "\n"
			+ "<Name_PW>test22</Name_PW>"
			+ "\n"
			+ "<Mobile_no>9000000001</Mobile_no>"
			+ "\n"
			+ "<Address>test address</Address>"
			+ "\n"
			+ "<Age>28</Age>"
			+ "\n"
			+ "<LMP_Date>2016-04-15</LMP_Date>"
			+ "\n"
			+ "<Financial_Year>2016-17</Financial_Year>"
			+ "\n"
			+ "<Name_H>Htest22</Name_H>"
			+ "\n"
			+ "<Mobile_Relates_To>W</Mobile_Relates_To>"
			+ "\n"
			+ "<Birth_Date>1985-05-15</Birth_Date>"
			+ "\n"
			+ "<Reg_12Weeks>5</Reg_12Weeks>"
			+ "\n"
			+ "</Records>" 
			+ "\n"
			+ "</NewDataSet>";
			
			 	 
	String msg1 = "";

	String mobile_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.syncall);
		
		// The first upload starts before the connectivity check below, so it runs whether or not
		// radio_on ends up true.
		PregregSatus PW = new PregregSatus();
		PW.execute();

		internet_status=(ToggleButton)findViewById(R.id.internet_status);
		sync_last=(Button)findViewById(R.id.sync_last);
		
		

		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());

		if (radio_on) {
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
			// This stamps the time the upload started, not a confirmed server response.
			sync_last.setText(DateFormat.format("dd-MM-yyyy hh:mm:ss",
					new java.util.Date()).toString());
		} else {

			internet_status.setBackgroundResource(R.drawable.btn_internet1);

		}
		mview = findViewById(R.id.sync_header);
		sync_label = (TextView) mview.findViewById(R.id.tvheading);
		sync_label.setText((getResources().getString(R.string.lb_wst_ss)));

		mydb = DBAdapter.getInstance(getApplicationContext());

		sync_total_rec.setText(mydb.getTotalRecordCount());

		// The synced count is total minus pending, for example total 10 and pending 4 shows 6.
		// parseInt throws if the adapter returns a non-numeric string.
		sync_syc_rec.setText(String.valueOf(Integer
				.parseInt(mydb.getTotalRecordCount())
				- Integer.parseInt(mydb.getTotalPendingCount())));

		sync_pending_rec.setText(mydb.getTotalPendingCount());

		sync_error_rec.setText(mydb.getRecordFailedSyncCount());

		sync_error_rec_msg.setText(mydb.getRecordFailedSyncCount());

		sync_syc_rec_succ.setText(mydb.getSuccessfullSyncCount());

		total_rec_ec.setText(mydb.getECpendCount());

		// This value is derived: pending minus child pending and EC pending. For example, pending
		// 9, child 3 and EC 2 gives 4.
		total_rec_pw.setText(String.valueOf(Integer.parseInt(mydb
				.getTotalPendingCount())
				- (Integer.parseInt(mydb.getChildpendCount()) + Integer
						.parseInt(mydb.getECpendCount()))));

		total_rec_child.setText(mydb.getChildpendCount());

		sync_syncall1 = (Button) findViewById(R.id.sync_syncall1);
		// Each press resends only if radio_on was true at creation. Otherwise it shows an alert
		// and sends nothing.
		sync_syncall1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (radio_on) {
					PregregSatus PW = new PregregSatus();
					PW.execute();
					sync_last
							.setText(DateFormat.format("dd-MM-yyyy hh:mm:ss",
									new java.util.Date()).toString());
				} else {

					showAlert((getResources().getString(R.string.lb_wst_pcyi)));

				}
			}
		});
	}

	@Override
	public void Pback(View v) {
		finish();
	}

	@Override
	public void Phome(View v) {

		// The finish_all extra goes to Home. CLEAR_TOP with SINGLE_TOP removes activities above an
		// existing Home and delivers the intent to it instead of creating a new one.
		Intent nnn = new Intent(getApplicationContext(), Home.class);
		nnn.putExtra("finish_all", true);
		nnn.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(nnn);
	}

	public void showAlert(String i) {
		AlertDialog.Builder adb = new AlertDialog.Builder(WebTest.this);
		adb.setTitle(getResources().getString(R.string.lb_wst_alert))
				.setMessage(i)
				.setPositiveButton(
						getResources().getString(R.string.lb_wst_ok),
						new DialogInterface.OnClickListener() {
							// The handler is empty, so the button only dismisses the dialog.
							public void onClick(DialogInterface d, int id) {

							}
						}).show();
	}

	/**
	 * An AsyncTask instance can run only once, so both callers create a new one for each upload.
	 */
	class PregregSatus extends AsyncTask<Void, Void, Void> {
		/**
		 * The dialog appears when the task is constructed, which both callers do on the UI thread.
		 * onPreExecute then swaps in the custom layout.
		 */
		ProgressDialog progressDialog = ProgressDialog.show(WebTest.this, "",
				"");

		@Override
		protected void onPreExecute() {
			progressDialog.setContentView(R.layout.progress_dialog);
			TextView tv = (TextView) progressDialog
					.findViewById(R.id.pro_textView1);
			tv.setText(getResources().getString(R.string.lb_wst_lr));
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... args) {
			try {
				// Create request
			
				  SoapObject request = new SoapObject(NAMESPACE1,
				  "SetXmlPWDirectData_Entry"); 
				// The application object must be a GlobalVariable. If it is not, the cast fails
				// and the catch below absorbs it.
				request.addProperty("id",
						((GlobalVariable) WebTest.this.getApplication())
								.getWebserviceId());
				// give pwd to access webservice
				request.addProperty("pwd",
						((GlobalVariable) WebTest.this.getApplication())
								.getWebservicePwd());

				request.addProperty("xmlData", msg);
				// Declare the version of the SOAP request
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);

				// This makes ksoap2 shape the envelope for a .NET web service.
				envelope.dotNet = true;

				envelope.setOutputSoapObject(request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						URL1);
				// responseDump is filled only when debug is true, so resultString depends on this
				// flag.
				androidHttpTransport.debug = true;  		
				androidHttpTransport.call(NAMESPACE1 + "SetXmlPWDirectData_Entry", envelope);

				resultString = androidHttpTransport.responseDump;
				Log.e("Response", resultString);

			} catch (Exception e) {
				// Any exception, whether network, SOAP fault or cast, is only printed.
				// onPostExecute still runs, so the user sees no error.
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// This runs on the UI thread after success or failure. Nothing re-reads the counts, so
			// the screen keeps the values computed in onCreate.
			progressDialog.dismiss();
		}

	}

}
