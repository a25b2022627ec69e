/*
 * Sync screen that shows record counts from the local database and uploads the fixed XML document
 * held in msg to a SOAP web service. onCreate starts one upload immediately, marks the connection
 * toggle, and stamps the last-sync label when a connection was found. It then fills the count
 * views from DBAdapter. The sync button repeats the upload only when the connection check in
 * onCreate succeeded, and otherwise shows an alert. Each upload runs in a PregregSatus task, which
 * holds a progress dialog from its construction until onPostExecute and keeps the raw response in
 * resultString.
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

import java.util.Date;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class WebServiceTest extends ParentActivity {

	/**
	 * The operation name is appended to this prefix to form the SOAPAction sent with the call.
	 */
	private static final String SOAP_ACTION = "http://tempuri.org/";
	private static final String NAMESPACE1 = "http://tempuri.org/";
	private static final String URL1 = "https://sync.example/TRCH/webservice.asmx";

	String resultString1;
	String resultString;
	/**
	 * Static, so it is shared by every instance of this screen. It is set only in onCreate and
	 * later read by the sync button's handler.
	 */
	static boolean radio_on = false;
	View mview;
	TextView sync_label;
	Button sync_error_rec, sync_syncall1, sync_error_rec_msg, sync_syc_rec,
			sync_syc_rec_succ, sync_total_rec, sync_pending_rec, sync_last;
	TextView total_rec_ec, total_rec_pw, total_rec_child;

	ToggleButton internet_status;

	Cursor c;
	private DBAdapter mydb;
	String mobile_id;
	String msg1 = "";
	/**
	 * Sent unchanged as the xmlData property on every upload. No database values are merged into
	 * it.
	 */
	String msg = "<ecxml>\n"
			+ "<coupleEntryList>\n"
			+ "<Whose_mobile>W</Whose_mobile>\n"
			+ "<Taluka_Code>0869</Taluka_Code>\n"
			+ "<Rural_Urban>R</Rural_Urban>\n"
			+ "<Address>hyd</Address>\n"
			+ "<Pregnant_test></Pregnant_test>\n"
			+ "<Pregnant>N</Pregnant>\n"
			+ "<PW_IFSCCode>indb0000000</PW_IFSCCode>\n"
			+ "<PW_BranchName>begumpet</PW_BranchName>\n"
			+ "<Date_regis>2010-05-23</Date_regis>\n"
			+ "<PW_AccNo>900000000001</PW_AccNo>\n"
			+ "<EID>0</EID>\n"
			+ "<EIDT></EIDT>\n"
			+ "<PW_AadhaarLinked></PW_AadhaarLinked>\n"
			+ "<Name_wife>SAMPLE ONE</Name_wife>\n"
			+ "<Name_husband>Sample Husband</Name_husband>\n"
			+ "<Financial_Yr>2010-11</Financial_Yr>\n"
			+ "<Flag>false</Flag>\n"
			+ "<Mobile_no>9000000000</Mobile_no>\n"
			+ "<Landline_no></Landline_no>\n"
			+ "<Infertility_refer></Infertility_refer>\n"
			+ "<Identity_number></Identity_number>\n"
			+ "<ID_No></ID_No>\n"
			+ "<Husband_IFSCCode></Husband_IFSCCode>\n"
			+ "<Husband_AadhaarLinked></Husband_AadhaarLinked>\n"
			+ "<Husband_AccNo>0</Husband_AccNo>\n"
			+ "<Husband_BranchName></Husband_BranchName>\n"
			+ "<Aadhar_No>900000000000</Aadhar_No>\n"
			+ "<HusbandAadhaar_no>0</HusbandAadhaar_no>\n"
			+ "<Registration_no></Registration_no>\n"
			+ "<Register_srno>78</Register_srno>\n"
			+ "<HealthSubFacility_Code>47</HealthSubFacility_Code>\n"
			+ "<Identity_type>0</Identity_type>\n"
			+ "<InfertilityOption>0</InfertilityOption>\n"
			+ "<InfertilityReferDH>0</InfertilityReferDH>\n"
			+ "<HealthFacility_Type>1</HealthFacility_Type>\n"
			+ "<Infertility_status>N</Infertility_status>\n"
			+ "<HealthFacility_Code>4</HealthFacility_Code>\n"
			+ "<Male_child_born>0</Male_child_born>\n"
			+ "<Male_child_live>0</Male_child_live>\n"
			+ "<HealthBlock_Code>3</HealthBlock_Code>\n"
			+ "<Financial_Year>2010</Financial_Year>\n"
			+ "<Female_child_live>0</Female_child_live>\n"
			+ "<Female_child_born>0</Female_child_born>\n"
			+ "<District_Code>19</District_Code>\n"
			+ "<PW_BankID>779</PW_BankID>\n"
			+ "<Created_By>45930</Created_By>\n"
			+ "<Caste>99</Caste>\n"
			+ "<Case_no>1</Case_no>\n"
			+ "<BPL_APL>1</BPL_APL>\n"
			+ "<Hus_current_age>30</Hus_current_age>\n"
			+ "<Hus_marry_age>26</Hus_marry_age>\n"
			+ "<Religion_Code>2</Religion_Code>\n"
			+ "<Husband_BankID>0</Husband_BankID>\n"
			+ "<Mobile_ID>231</Mobile_ID>\n"
			+ "<State_Code>95</State_Code>\n"
			+ "<ASHA_ID>45933</ASHA_ID>\n"
			+ "<Village_Code>22960</Village_Code>\n"
			+ "<ANM_ID>45930</ANM_ID>\n"
			+ "<Wife_current_age>28</Wife_current_age>\n"
			+ "<Wife_marry_age>24</Wife_marry_age>\n"
			+ "<Young_child_age_month>0</Young_child_age_month>\n"
			+ "<Young_child_age_year>0</Young_child_age_year>\n"
			+ "<Young_child_gender></Young_child_gender>\n"
			+ "<Husband_EID>0</Husband_EID>\n"
			+ "<Husband_EIDT></Husband_EIDT>\n"
			+ "<Mode>1</Mode> \n"
			+ "</coupleEntryList> \n"
			+ "<MRXml><motherRegistration><Taluka_Code>0869</Taluka_Code><Rural_Urban>R</Rural_Urban><Address>hyd</Address><Registration_Date>2010-05-27</Registration_Date><Name_PW>SAMPLE ONE</Name_PW><Birth_Date>1988-05-23</Birth_Date><Name_H>Sample Husband</Name_H><Mobile_Relates_To>W</Mobile_Relates_To><Mobile_No>9000000000</Mobile_No><Created_On>2016-5-23</Created_On><JSY_Payment_Received>S</JSY_Payment_Received><JSY_Beneficiary>N</JSY_Beneficiary><Financial_Yr>2010-11</Financial_Yr><IP_address></IP_address><Registration_no>\n"
			+ "</Registration_no><HealthFacility_Type>1</HealthFacility_Type><HealthSubFacility_Code>47</HealthSubFacility_Code><HealthBlock_Code>3</HealthBlock_Code><Financial_Year>2010</Financial_Year><District_Code>19</District_Code><Delete_Mother>0</Delete_Mother><Created_By>45930</Created_By><Caste>99</Caste><Case_no>1</Case_no><BPL_APL>1</BPL_APL><Register_srno>78</Register_srno><Age>28</Age><HealthFacility_Code>4</HealthFacility_Code><Religion_Code>2</Religion_Code><ASHA_ID>45933</ASHA_ID><Mobile_ID>2311</Mobile_ID><State_Code>95</State_Code><ANM_ID>45930</ANM_ID><Village_Code>22960</Village_Code><Weight>45.0</Weight></motherRegistration></MRXml>\n"
			+ "<MMXml><motherMedical><ANM_ID>45930</ANM_ID><ASHA_ID>45933</ASHA_ID><Village_Code>22960</Village_Code><VDRL_Test>FALSE</VDRL_Test><VDRL_Date></VDRL_Date><Created_On>2016-5-23</Created_On><Registration_no>\n"
			+ "</Registration_no><EDD_Date>2010-08-29</EDD_Date><Reg_12Weeks>false</Reg_12Weeks><Financial_Year>2009</Financial_Year><Financial_Yr>2009-10</Financial_Yr><HIV_Date></HIV_Date><Place_name></Place_name><HIV_Test>False</HIV_Test><IP_address></IP_address><L2L_Preg_Complication></L2L_Preg_Complication><Past_Illness>J</Past_Illness><LMP_Date>2009-11-22</LMP_Date><Last_Preg_Complication></Last_Preg_Complication><Outcome_L2L_Preg>0</Outcome_L2L_Preg><Other_Last_Complication></Other_Last_Complication><Other_L2L_Complication></Other_L2L_Complication><OtherPast_Illness></OtherPast_Illness><No_Of_Pregnancy>0</No_Of_Pregnancy><Last_Preg_Complication_Length>0</Last_Preg_Complication_Length><Outcome_Last_Preg>0</Outcome_Last_Preg><L2L_Preg_Complication_Length>0</L2L_Preg_Complication_Length><Past_Illness_Length>1</Past_Illness_Length><HIV_Result>0</HIV_Result><Expected_delivery_place>1</Expected_delivery_place><DeliveryLocationID>6</DeliveryLocationID><Mobile_ID>2311</Mobile_ID><Created_By>45930</Created_By><VDRL_Result>0</VDRL_Result><Case_no>1</Case_no><Blood_Group>0</Blood_Group><BloodGroup_Test>2</BloodGroup_Test></motherMedical><NHMdetailBean><District_Code>19</District_Code><HealthBlock_Code>3</HealthBlock_Code><HealthFacility_Type>1</HealthFacility_Type><HealthFacility_Code>4</HealthFacility_Code><HealthSubFacility_Code>47</HealthSubFacility_Code><Rural_Urban>R</Rural_Urban><State_Code>95</State_Code><Taluka_Code>0869</Taluka_Code></NHMdetailBean></MMXml>\n"
			+ "</ecxml>\n";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.syncall);
		// The upload starts before any view is looked up. Constructing the task shows its progress
		// dialog at once.
		new PregregSatus().execute();
		internet_status = (ToggleButton) findViewById(R.id.internet_status);
		sync_last = (Button) findViewById(R.id.sync_last);
		// The connection is checked only here. The result picks the toggle's background and
		// decides whether later button clicks upload.
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if (radio_on) {
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
			// "hh" is the 12-hour field and the pattern has no AM/PM marker, so 14:05:09 shows as
			// 02:05:09.
			sync_last.setText(DateFormat.format("dd-MM-yyyy hh:mm:ss",
					new java.util.Date()).toString());
		} else {
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}
		mview = findViewById(R.id.sync_header);
	
		// The heading view is looked up inside the included header rather than the whole layout.
		sync_label = (TextView) mview.findViewById(R.id.tvheading);
		sync_label.setText(getResources().getString(R.string.lb_wst_ss));
		// Shared DBAdapter instance, obtained with the application context so it does not hold
		// this activity.
		mydb = DBAdapter.getInstance(getApplicationContext());

		sync_total_rec.setText(mydb.getTotalRecordCount());
		// The synced count is total minus pending; for example, 40 total and 12 pending shows 28.
		// Each count is a string, and parseInt throws NumberFormatException if it is not an
		// integer.
		sync_syc_rec.setText(String.valueOf(Integer.parseInt(mydb
				.getTotalRecordCount())
				- Integer.parseInt(mydb.getTotalPendingCount())));
		sync_pending_rec.setText(mydb.getTotalPendingCount());
		sync_error_rec.setText(mydb.getRecordFailedSyncCount());
		sync_error_rec_msg.setText(mydb.getRecordFailedSyncCount());
		sync_syc_rec_succ.setText(mydb.getSuccessfullSyncCount());
		total_rec_ec.setText(mydb.getECpendCount());
		// This is the pending count left after child and EC pending are removed; for example, 12
		// pending, 3 child and 4 EC shows 5.
		total_rec_pw.setText(String.valueOf(Integer.parseInt(mydb
				.getTotalPendingCount())
				- (Integer.parseInt(mydb.getChildpendCount()) + Integer
						.parseInt(mydb.getECpendCount()))));
		total_rec_child.setText(mydb.getChildpendCount());

		sync_syncall1 = (Button) findViewById(R.id.sync_syncall1);
		sync_syncall1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// This uses the connection state saved in onCreate; no fresh check is made on
				// click.
				if (radio_on) {
					new PregregSatus().execute();

					// The last-sync label is updated when the task starts, not when the upload
					// finishes or succeeds.
					sync_last.setText(DateFormat.format("dd-MM-yyyy hh:mm:ss",
							new java.util.Date()).toString());
				} else {
					showAlert(getResources().getString(R.string.lb_wst_pcyi));
				}
			}
		});

	}

	@Override
	public void Pback(View v) {
		// Closes only this screen and returns to whatever is beneath it.
		finish();
	}

	@Override
	public void Phome(View v) {
		Intent onBack = new Intent(getApplicationContext(), Home.class);
		onBack.putExtra("finish_all", true);
		// CLEAR_TOP with SINGLE_TOP finishes the activities above an existing Home and delivers
		// this intent to that instance instead of creating a new one.
		onBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(onBack);

	}

	/**
	 * Shows a one-button alert. The empty listener means OK just dismisses the dialog.
	 */
	public void showAlert(String msg) {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(getResources().getString(R.string.lb_wst_alert))
				.setMessage(msg)
				.setPositiveButton(
						getResources().getString(R.string.lb_wst_ok),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

							}

						}).show();
	}

	class PregregSatus extends AsyncTask<Void, Void, Void> {
		/**
		 * The dialog is shown when the task object is constructed, before execute is called. So
		 * the task must be created on the UI thread, and the dialog is visible even while
		 * onPreExecute is still pending.
		 */
		ProgressDialog d1 = ProgressDialog.show(WebServiceTest.this, "", "");

		@Override
		protected void onPreExecute() {
			// Replaces the dialog's default content with a custom layout, then sets its loading
			// message.
			d1.setContentView(R.layout.progress_dialog);
			TextView tv = (TextView) d1.findViewById(R.id.pro_textView1);
			tv.setText(getResources().getString(R.string.lb_wst_lr));
			d1.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				SoapObject request = new SoapObject(NAMESPACE1,
						"SetXmlPWDirectData_Entry");

				// The credentials come from the application object, so the application class must
				// be GlobalVariable or this cast throws. That exception is caught below.
				request.addProperty("id",
						((GlobalVariable) getApplication()).getWebserviceId());
				request.addProperty("pwd",
						((GlobalVariable) getApplication()).getWebservicePwd());
				request.addProperty("xmlData", msg);
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				// With dotNet set, ksoap2 writes the request in the namespaced form that .NET ASMX
				// services expect.
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						URL1);
				// With debug enabled, ksoap2 keeps the raw response text in responseDump, which is
				// read below.
				androidHttpTransport.debug = true;
				androidHttpTransport.call(SOAP_ACTION
						+ "SetXmlPWDirectData_Entry", envelope);

				// This stores the whole response envelope as text; it is not parsed into a result
				// object.
				resultString = androidHttpTransport.responseDump;

				Log.e("Response", resultString);

			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// This runs on the UI thread and only closes the progress dialog. Nothing from the
			// response is shown on screen.
			d1.dismiss();

		}
	}

}
