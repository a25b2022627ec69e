/*
 * Shows how many locally stored records of each service category are entered, synced, pending and
 * in error, and sends the queued records to a SOAP web service. The counts come from DBAdapter
 * queries and are filled into four TextViews per category, both on creation and on every resume.
 * Tapping a count opens BeneficiarySyncPending with extras that describe that list. The sync
 * button starts a background task that walks the pending queue one row at a time, posts each row,
 * and stores the server's answer, including registration numbers fetched by follow-up calls. When
 * nothing is left pending or failed afterwards, a second background task posts per-service hit,
 * success and fail counts as JSON through Volley. The "lastsync" preference carries the last
 * attempt time between the task and the screen.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.pelrevik.control.MyTextView;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The activity is its own click listener, so all 48 count TextViews wired in initViews reach the
 * single onClick switch, which tells them apart by view id.
 */
public class SyncAll extends ParentActivity implements View.OnClickListener {
	/**
	 * Singleton adapter obtained in onCreate before the first setCountData call. It is shared by
	 * the UI thread and the sync task's background thread.
	 */
	private DBAdapter mydb;
	
	Cursor c;
	static ExpandableListView syncexpListView;
	HashMap<String, List<String>> synclistDataChild;
	static List<String> synclistDataHeader;
	ImageView home_screen_capture;
	ToggleButton internet_status;
	TextView sync_label;
	View mview;
	/**
	 * Set in onCreate and again on each sync button press. onResume declares a local variable with
	 * the same name, so this field is not refreshed there.
	 */
	static boolean radio_on=false;
	String bname,village_name;
	TextView totalInfor,sent,remain;
	SharedPreferences preferences;
	/**
	 * Name of the preferences file. The key inside it that holds the last sync attempt time is
	 * also "lastsync".
	 */
	public static final String MyPREFERENCES = "lastsync" ;
	
	/**
	 * Four views per category, in the order entered, synced, pending and error, for twelve
	 * categories. setCountData fills them and onClick maps each id to the extras of its list.
	 */
	TextView tv_ec_entered,tv_ec_synced,tv_ec_pending,tv_ec_error,
			tv_ec_tracking_entered,tv_ec_tracking_synced,tv_ec_tracking_pending,tv_ec_tracking_error,
			tv_pw_entered,tv_pw_synced,tv_pw_pending,tv_pw_error,
			tv_pw_medical_entered,tv_pw_medical_synced,tv_pw_medical_pending,tv_pw_medical_error,
			tv_anc_entered,tv_anc_synced,tv_anc_pending,tv_anc_error,
			tv_delivery_entered,tv_delivery_synced,tv_delivery_pending,tv_delivery_error,
			tv_mother_pnc_entered,tv_mother_pnc_synced,tv_mother_pnc_pending,tv_mother_pnc_error,
			tv_infant_entered,tv_infant_synced,tv_infant_pending,tv_infant_error,
			tv_infant_pnc_entered,tv_infant_pnc_synced,tv_infant_pnc_pending,tv_infant_pnc_error,
			tv_child_registration_entered,tv_child_registration_synced,tv_child_registration_pending,tv_child_registration_error,
			tv_child_tracking_entered,tv_child_tracking_synced,tv_child_tracking_pending,tv_child_tracking_error,
			tv_child_medical_entered,tv_child_medical_synced,tv_child_medical_pending,tv_child_medical_error
			;
	LinearLayout
	linearLayout_ec_registration,
	linearLayout_ec_tracking,
	linearLayout_pw,
	linearLayout_pw_medical,
	linearLayout_anc,
	linearLayout_delivery,
	linearLayout_mother_pnc,
	linearLayout_infant_detail,
	linearLayout_infant_pnc,
	linearLayout_child_registration,
	linearLayout_child_tracking,
	linearLayout_child_medical;
	
	/**
	 * Raw XML of the last main SOAP reply and of the last registration-number reply. Both are
	 * written on the task's background thread.
	 */
	String resultString,resultString1;
	/**
	 * Filled in onCreate in a fixed order: anm_id, state_code, district_code, healthblock_code,
	 * taluka_code, HealthFacility_Type, healthfacility_code. A key missing from the extras adds a
	 * null entry at its position.
	 */
	List<String> requiredInfo = new ArrayList<String>();
	/**
	 * anm_id and state_code come from the launching intent. mobile_id is overwritten by each
	 * parsed reply with its Success value. doInBackground uses its own local state_code taken from
	 * each queued row, not this field.
	 */
	String anm_id, state_code, mobile_id;
	/**
	 * Every SOAP call builds its action as this prefix plus the web method name, e.g. the prefix
	 * followed by "Get_Registration_no".
	 */
	private static final String SOAP_ACTION = "http://tempuri.org/";
	private static final String NAMESPACE1 =  "http://tempuri.org/";
	/**
	 * Single endpoint used for the record upload and for both registration-number lookups.
	 */
	private static final String URL1 = "https://records.example/TRCH/webservice.asmx";
	/**
	 * Button used only as a label for the stored last sync time.
	 */
	Button sync_last;
	
	/**
	 * Builds the screen in a fixed order. It reads the extras, looks up the views, seeds and shows
	 * the last sync time, and sets the connectivity icon. Then it wires the screenshot and sync
	 * buttons and fills all counts.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, or Android throws an
		// exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.syncall);
		preferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
		Bundle extras = getIntent().getExtras();
		// Without extras these fields stay null, and the screen still loads.
		if (extras != null) {
			state_code = extras.getString("state_code");
			anm_id = extras.getString("anm_id");
			village_name= extras.getString("village_name");
			bname = extras.getString("bname");
		}
		internet_status = (ToggleButton) findViewById(R.id.internet_status);
		// Must run before setCountData, because it assigns every TextView that setCountData writes
		// to.
		initViews();
		
		sync_last=(Button) findViewById(R.id.sync_last);
		syncexpListView = (ExpandableListView) findViewById(R.id.synclvExp);
		
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());

		try {
			// On the very first visit nothing is stored, so the current time is written once. The
			// label therefore shows a time even before any sync has run. The "hh" pattern is the
			// 12-hour field, so 14:05:09 is written 02:05:09.
			lastSync = preferences.getString("lastsync", null);
			if (lastSync == null) {
				preferences.edit()
						.putString(
								"lastsync",
								DateFormat.format("dd-MM-yyyy hh:mm:ss",
										new java.util.Date()).toString())
						.commit();
			}
			// The key was written just above, so the default here applies only if that commit did
			// not persist.
			lastSync = preferences.getString(
					"lastsync",
					DateFormat.format("dd-MM-yyyy hh:mm:ss",
							new java.util.Date()).toString());

			sync_last.setText(lastSync);

			// Two drawables tell online from offline. The same choice is repeated in onResume so
			// the icon stays current after returning to the screen.
			if (radio_on) {
				internet_status
						.setBackgroundResource(R.drawable.btn_internet2);
			} else {
				internet_status
						.setBackgroundResource(R.drawable.btn_internet1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The header is an included layout. Its title and screenshot icon are looked up inside it
		// rather than in the whole activity.
		mview = (View) findViewById(R.id.sync_header);
		sync_label = (TextView) mview.findViewById(R.id.tvheading);
		sync_label.setText(getResources().getString(R.string.lb_mnact_syncstatus));
		
		home_screen_capture = (ImageView) mview.findViewById(R.id.home_screen_capture);

			// Reads the same extras again, so requiredInfo stays empty when the activity was
			// started without any.
			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				requiredInfo.add(bundle.getString("anm_id"));
				requiredInfo.add(bundle.getString("state_code"));
				requiredInfo.add(bundle.getString("district_code"));
				requiredInfo.add(bundle.getString("healthblock_code"));
				requiredInfo.add(bundle.getString("taluka_code"));
				requiredInfo.add(bundle.getString("HealthFacility_Type"));
				requiredInfo.add(bundle.getString("healthfacility_code"));
			}
			// The application context is passed so the shared adapter does not hold on to this
			// activity.
			mydb = DBAdapter.getInstance(getApplicationContext());
			
			home_screen_capture.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SuperActivity.takeScreenshot(SyncAll.this);
					Toast.makeText(getApplicationContext(),
							R.string.screen_captured, Toast.LENGTH_SHORT)
							.show();
				}
			});
					
			// Connectivity is checked again at click time rather than reusing the value from
			// onCreate, since the network can change while the screen is open.
			Button sync_syncall1 = (Button) findViewById(R.id.sync_syncall1);
			
			sync_syncall1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
						if (radio_on) {
							try {
								// The task's constructor shows its progress dialog right away on
								// the UI thread, before execute schedules the background work.
								new PregregSatus().execute();
							} catch (Exception e) {
								e.printStackTrace();
							}

						}else{
							// Shown when there is no connection; no task is started in that case.
							showAlert(getResources().getString(R.string.lb_wst_pcyi));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		
			
			// mydb is assigned above, so every count query here has an adapter to run on.
			setCountData();
			
			// The views are cast to MyTextView, so the layout elements with these ids must be of
			// that type, or a ClassCastException is thrown.
			totalInfor = (MyTextView) findViewById(R.id.totalInfor);
			sent = (MyTextView) findViewById(R.id.sent);
			remain = (MyTextView) findViewById(R.id.remain);
			
			try {
				// sent is derived as total minus pending. For example, a total of "25" and pending
				// of "7" shows 18. A non-numeric count throws NumberFormatException, which the
				// catch absorbs, leaving sent unchanged.
				totalInfor.setText(mydb.getTotalRecordCount());
				remain.setText(mydb.getTotalPendingCount());
				sent.setText(String.valueOf(Integer.parseInt(mydb.getTotalRecordCount())-Integer.parseInt(mydb.getTotalPendingCount())));
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			
	}

	/**
	 * Runs 48 DBAdapter count queries on the UI thread, four per category, and writes each
	 * returned string into its view. It is called from onCreate, onResume and after every sync
	 * pass, so the counts reflect the queue after sending.
	 */
	private void setCountData() {
		tv_ec_entered.setText(mydb.getEligibleCoupleTotalCount());
		tv_ec_synced.setText(mydb.getEligibleCoupleSyncedCount());
		tv_ec_pending.setText(mydb.getEligibleCouplePendingCount());
		tv_ec_error.setText(mydb.getEligibleCoupleErrorCount());
		
		tv_ec_tracking_entered.setText(mydb.getEligibleCoupleTrackingTotalCount());
		tv_ec_tracking_synced.setText(mydb.getEligibleCoupleTrackingSyncedCount());
		tv_ec_tracking_pending.setText(mydb.getEligibleCoupleTrackingPendingCount());
		tv_ec_tracking_error.setText(mydb.getEligibleCoupleTrackingErrorCount());
		
		tv_pw_entered.setText(mydb.getPWTotalCount());
		tv_pw_synced.setText(mydb.getPWSyncedCount());
		tv_pw_pending.setText(mydb.getPWPendingCount());
		tv_pw_error.setText(mydb.getPWErrorCount());
		
		tv_pw_medical_entered.setText(mydb.getPWMedicalTotalCount());
		tv_pw_medical_synced.setText(mydb.getPWMedicalSyncedCount());
		tv_pw_medical_pending.setText(mydb.getPWMedicalPendingCount());
		tv_pw_medical_error.setText(mydb.getPWMedicalErrorCount());

		tv_anc_entered.setText(mydb.getAncTotalCount());
		tv_anc_synced.setText(mydb.getAncSyncedCount());
		tv_anc_pending.setText(mydb.getAncPendingCount());
		tv_anc_error.setText(mydb.getAncErrorCount());
		
		tv_delivery_entered.setText(mydb.getDeliveryTotalCount());
		tv_delivery_synced.setText(mydb.getDeliverySyncedCount());
		tv_delivery_pending.setText(mydb.getDeliveryPendingCount());
		tv_delivery_error.setText(mydb.getDeliveryErrorCount());

		tv_mother_pnc_entered.setText(mydb.getMotherPncTotalCount());
		tv_mother_pnc_synced.setText(mydb.getMotherPncSyncedCount());
		tv_mother_pnc_pending.setText(mydb.getMotherPncPendingCount());
		tv_mother_pnc_error.setText(mydb.getMotherPncErrorCount());
		
		tv_infant_entered.setText(mydb.getInfantDetailTotalCount());
		tv_infant_synced.setText(mydb.getInfantDetailSyncedCount());
		tv_infant_pending.setText(mydb.getInfantDetailPendingCount());
		tv_infant_error.setText(mydb.getInfantDetailErrorCount());
		
		tv_infant_pnc_entered.setText(mydb.getInfantPncTotalCount());
		tv_infant_pnc_synced.setText(mydb.getInfantPncSyncedCount());
		tv_infant_pnc_pending.setText(mydb.getInfantPncPendingCount());
		tv_infant_pnc_error.setText(mydb.getInfantPncErrorCount());
		
		tv_child_registration_entered.setText(mydb.getChildRegistrationTotalCount());
		tv_child_registration_synced.setText(mydb.getChildRegistrationSyncedCount());
		tv_child_registration_pending.setText(mydb.getChildRegistrationPendingCount());
		tv_child_registration_error.setText(mydb.getChildRegistrationErrorCount());
		
		tv_child_tracking_entered.setText(mydb.getChildTrackingTotalCount());
		tv_child_tracking_synced.setText(mydb.getChildTrackingSyncedCount());
		tv_child_tracking_pending.setText(mydb.getChildTrackingPendingCount());
		tv_child_tracking_error.setText(mydb.getChildTrackingErrorCount());

		tv_child_medical_entered.setText(mydb.getChildMedicalTotalCount());
		tv_child_medical_synced.setText(mydb.getChildMedicalSyncedCount());
		tv_child_medical_pending.setText(mydb.getChildMedicalPendingCount());
		tv_child_medical_error.setText(mydb.getChildMedicalErrorCount());
	}

	/**
	 * Looks up the 48 count views and 12 row layouts from the current content view, so it must run
	 * after setContentView. Then it registers the activity as the click listener of every count
	 * view.
	 */
	private void initViews() {
		tv_ec_entered =(TextView)findViewById(R.id.tv_ec_entered);
		tv_ec_synced =(TextView)findViewById(R.id.tv_ec_synced);
		tv_ec_pending =(TextView)findViewById(R.id.tv_ec_pending);
		tv_ec_error =(TextView)findViewById(R.id.tv_ec_error);
		
		tv_ec_tracking_entered =(TextView)findViewById(R.id.tv_ec_tracking_entered);
		tv_ec_tracking_synced =(TextView)findViewById(R.id.tv_ec_tracking_synced);
		tv_ec_tracking_pending =(TextView)findViewById(R.id.tv_ec_tracking_pending);
		tv_ec_tracking_error =(TextView)findViewById(R.id.tv_ec_tracking_error);
		
		tv_pw_entered =(TextView)findViewById(R.id.tv_pw_entered);
		tv_pw_synced =(TextView)findViewById(R.id.tv_pw_synced);
		tv_pw_pending =(TextView)findViewById(R.id.tv_pw_pending);
		tv_pw_error =(TextView)findViewById(R.id.tv_pw_error);
		
		tv_pw_medical_entered =(TextView)findViewById(R.id.tv_pw_medical_entered);
		tv_pw_medical_synced =(TextView)findViewById(R.id.tv_pw_medical_synced);
		tv_pw_medical_pending =(TextView)findViewById(R.id.tv_pw_medical_pending);
		tv_pw_medical_error =(TextView)findViewById(R.id.tv_pw_medical_error);
		
		tv_anc_entered =(TextView)findViewById(R.id.tv_anc_entered);
		tv_anc_synced =(TextView)findViewById(R.id.tv_anc_synced);
		tv_anc_pending =(TextView)findViewById(R.id.tv_anc_pending);
		tv_anc_error =(TextView)findViewById(R.id.tv_anc_error);
		
		tv_delivery_entered =(TextView)findViewById(R.id.tv_delivery_entered);
		tv_delivery_synced =(TextView)findViewById(R.id.tv_delivery_synced);
		tv_delivery_pending =(TextView)findViewById(R.id.tv_delivery_pending);
		tv_delivery_error =(TextView)findViewById(R.id.tv_delivery_error);
		
		tv_mother_pnc_entered =(TextView)findViewById(R.id.tv_mother_pnc_entered);
		tv_mother_pnc_synced =(TextView)findViewById(R.id.tv_mother_pnc_synced);
		tv_mother_pnc_pending =(TextView)findViewById(R.id.tv_mother_pnc_pending);
		tv_mother_pnc_error =(TextView)findViewById(R.id.tv_mother_pnc_error);
		
		tv_infant_entered =(TextView)findViewById(R.id.tv_infant_entered);
		tv_infant_synced =(TextView)findViewById(R.id.tv_infant_synced);
		tv_infant_pending =(TextView)findViewById(R.id.tv_infant_pending);
		tv_infant_error =(TextView)findViewById(R.id.tv_infant_error);
		
		tv_infant_pnc_entered =(TextView)findViewById(R.id.tv_infant_pnc_entered);
		tv_infant_pnc_synced =(TextView)findViewById(R.id.tv_infant_pnc_synced);
		tv_infant_pnc_pending =(TextView)findViewById(R.id.tv_infant_pnc_pending);
		tv_infant_pnc_error =(TextView)findViewById(R.id.tv_infant_pnc_error);
		
		tv_child_registration_entered =(TextView)findViewById(R.id.tv_child_registration_entered);
		tv_child_registration_synced =(TextView)findViewById(R.id.tv_child_registration_synced);
		tv_child_registration_pending =(TextView)findViewById(R.id.tv_child_registration_pending);
		tv_child_registration_error =(TextView)findViewById(R.id.tv_child_registration_error);
		
		tv_child_tracking_entered =(TextView)findViewById(R.id.tv_child_tracking_entered);
		tv_child_tracking_synced =(TextView)findViewById(R.id.tv_child_tracking_synced);
		tv_child_tracking_pending =(TextView)findViewById(R.id.tv_child_tracking_pending);
		tv_child_tracking_error =(TextView)findViewById(R.id.tv_child_tracking_error);
		
		tv_child_medical_entered =(TextView)findViewById(R.id.tv_child_medical_entered);
		tv_child_medical_synced =(TextView)findViewById(R.id.tv_child_medical_synced);
		tv_child_medical_pending =(TextView)findViewById(R.id.tv_child_medical_pending);
		tv_child_medical_error =(TextView)findViewById(R.id.tv_child_medical_error);
			
		linearLayout_ec_registration=(LinearLayout)findViewById(R.id.linearLayout_ec_registration);
		linearLayout_ec_tracking=(LinearLayout)findViewById(R.id.linearLayout_ec_tracking);
		linearLayout_pw=(LinearLayout)findViewById(R.id.linearLayout_pw);
		linearLayout_pw_medical=(LinearLayout)findViewById(R.id.linearLayout_pw_medical);
		linearLayout_anc=(LinearLayout)findViewById(R.id.linearLayout_anc);
		linearLayout_delivery=(LinearLayout)findViewById(R.id.linearLayout_delivery);
		linearLayout_mother_pnc=(LinearLayout)findViewById(R.id.linearLayout_mother_pnc);
		linearLayout_infant_detail=(LinearLayout)findViewById(R.id.linearLayout_infant_detail);
		linearLayout_infant_pnc=(LinearLayout)findViewById(R.id.linearLayout_infant_pnc);
		linearLayout_child_registration=(LinearLayout)findViewById(R.id.linearLayout_child_registration);
		linearLayout_child_tracking=(LinearLayout)findViewById(R.id.linearLayout_child_tracking);
		linearLayout_child_medical=(LinearLayout)findViewById(R.id.linearLayout_child_medical);
			
		// Without these registrations a tap on a count would not reach onClick, and its list
		// screen would never open.
		tv_ec_entered.setOnClickListener(this);
		tv_ec_synced.setOnClickListener(this);
		tv_ec_pending.setOnClickListener(this);
		tv_ec_error.setOnClickListener(this);
		
		tv_ec_tracking_entered.setOnClickListener(this);
		tv_ec_tracking_synced.setOnClickListener(this);
		tv_ec_tracking_pending.setOnClickListener(this);
		tv_ec_tracking_error.setOnClickListener(this);
		
		tv_pw_entered.setOnClickListener(this);
		tv_pw_synced.setOnClickListener(this);
		tv_pw_pending.setOnClickListener(this);
		tv_pw_error.setOnClickListener(this);
		
		tv_pw_medical_entered.setOnClickListener(this);
		tv_pw_medical_synced.setOnClickListener(this);
		tv_pw_medical_pending.setOnClickListener(this);
		tv_pw_medical_error.setOnClickListener(this);
		
		tv_anc_entered.setOnClickListener(this);
		tv_anc_synced.setOnClickListener(this);
		tv_anc_pending.setOnClickListener(this);
		tv_anc_error.setOnClickListener(this);
		
		tv_delivery_entered.setOnClickListener(this);
		tv_delivery_synced.setOnClickListener(this);
		tv_delivery_pending.setOnClickListener(this);
		tv_delivery_error.setOnClickListener(this);
		
		tv_mother_pnc_entered.setOnClickListener(this);
		tv_mother_pnc_synced.setOnClickListener(this);
		tv_mother_pnc_pending.setOnClickListener(this);
		tv_mother_pnc_error.setOnClickListener(this);
		
		tv_infant_entered.setOnClickListener(this);
		tv_infant_synced.setOnClickListener(this);
		tv_infant_pending.setOnClickListener(this);
		tv_infant_error.setOnClickListener(this);
		
		tv_infant_pnc_entered.setOnClickListener(this);
		tv_infant_pnc_synced.setOnClickListener(this);
		tv_infant_pnc_pending.setOnClickListener(this);
		tv_infant_pnc_error.setOnClickListener(this);
		
		tv_child_registration_entered.setOnClickListener(this);
		tv_child_registration_synced.setOnClickListener(this);
		tv_child_registration_pending.setOnClickListener(this);
		tv_child_registration_error.setOnClickListener(this);
		
		tv_child_tracking_entered.setOnClickListener(this);
		tv_child_tracking_synced.setOnClickListener(this);
		tv_child_tracking_pending.setOnClickListener(this);
		tv_child_tracking_error.setOnClickListener(this);
		
		tv_child_medical_entered.setOnClickListener(this);
		tv_child_medical_synced.setOnClickListener(this);
		tv_child_medical_pending.setOnClickListener(this);
		tv_child_medical_error.setOnClickListener(this);
	}

	/**
	 * Web method names grouped by section. The same names appear in the url column of queued rows
	 * that doInBackground compares against.
	 */
	String[] ecUrls = {
			"SetXmlEligibleCouple_tracking", 
			"SetXmlEligibleCouple_new", 
			};
	
	String[] pwUrls = { 
			"SetXmlMother_registration_new",
			"SetXmlPWDirectData_Entry",
			"SetXmlMother_delivery_new",
			"SetXmlMother_medical_new",
			"SetXmlMother_pnc",
			"SetXmlMother_ANC_new",
			};
	
	String[] childUrls = { 
			"SetXmlMother_infant_new",
			"SetXmlChildren_tracking_new",
			"SetXmlChildren_tracking_Medical",
			"SetXmlChildren_pnc",
			"SetXmlChild_registration_new",
			};

	String lastSync = "";
	/**
	 * Starts as "No Response" and is replaced by the Message of each parsed reply. When a reply
	 * has no NewDataSet, the error stored for that row is whatever this field held last.
	 */
	private String errorMsg = "No Response";

	/**
	 * Runs each time the screen comes back to the front, for example after a count list is closed.
	 * It refreshes the connectivity icon, the last sync label and every count.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		ToggleButton internet_status = (ToggleButton) findViewById(R.id.internet_status);

		// Local variable, so the static field of the same name keeps its earlier value.
		boolean radio_on = Connectivity
				.isConnectingToInternet(getApplicationContext());
		if (radio_on) {
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		} else {
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}

		// All four counts are parsed as integers outside any try, so a non-numeric value from the
		// adapter throws NumberFormatException here. Both branches show the stored "lastsync"
		// time.
		if (Integer.parseInt(mydb.getTotalPendingCount()) == 0
				&& Integer.parseInt(mydb.getChildpendCount()) == 0
				&& Integer.parseInt(mydb.getECpendCount()) == 0 
				&& Integer.parseInt(mydb.getRecordFailedSyncCount()) == 0) {
			try {
				lastSync = preferences.getString(
						"lastsync",
						DateFormat.format("dd-MM-yyyy hh:mm:ss",
								new java.util.Date()).toString());

				sync_last.setText(lastSync);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			lastSync = preferences.getString(
					"lastsync",
					DateFormat.format("dd-MM-yyyy hh:mm:ss",
							new java.util.Date()).toString());
			sync_last.setText(lastSync);
		}
		
		// Picks up rows sent, deleted or marked as errors since the screen was last shown.
		setCountData();
		
		try {
			totalInfor.setText(mydb.getTotalRecordCount());
			remain.setText(mydb.getTotalPendingCount());
			sent.setText(String.valueOf(Integer.parseInt(mydb.getTotalRecordCount())-Integer.parseInt(mydb.getTotalPendingCount())));
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

	/**
	 * One sync pass over the pending queue. The constructor and onPreExecute run on the UI thread.
	 * doInBackground sends rows one at a time, and onPostExecute refreshes the screen and may
	 * start the stats upload.
	 */
	class PregregSatus extends AsyncTask<Void, Void, Void> {
		ProgressDialog dialog = null;

		public PregregSatus() {
			// ProgressDialog.show displays the dialog at once with an empty title and message.
			// onPreExecute then swaps in the custom layout.
			dialog = ProgressDialog.show(SyncAll.this, "","");
		}
		@Override
		protected void onPreExecute() {
			dialog.setContentView(R.layout.progress_dialog);
			TextView tv = (TextView) dialog
					.findViewById(R.id.pro_textView1);
			tv.setText(getResources().getString(R.string.lb_wst_lr));
			dialog.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			// The cursor is read row by row while other rows of the same table are deleted or
			// updated within the pass.
			Cursor pendSms = mydb.getPdataList();
			
			// Sending stops at the first record the server reports as failed
			boolean isRecordFailed = false;
			if(pendSms.moveToFirst())
			{
				do {
					int msgid = pendSms.getInt(pendSms.getColumnIndex("id"));
					String msg = pendSms.getString(pendSms.getColumnIndex("msg"));
					String msg1 = pendSms.getString(pendSms.getColumnIndex("msg1"));
					String url=pendSms.getString(pendSms.getColumnIndex("url"));
					// read again: a couple sent earlier in this pass may have brought her RCH number
					String rch_id=mydb.stringQuery("SELECT rch_id FROM pend_web WHERE id=?", String.valueOf(msgid));
					String recordMobileId=pendSms.getString(pendSms.getColumnIndex("mobile_id"));
					// Shadows the activity field, so the lookup calls use the state code stored
					// with this row.
					String state_code = pendSms.getString(pendSms.getColumnIndex("state_code"));
					pendSms.getInt(pendSms.getColumnIndex("rtype"));
					Log.d("URL", url);
					Log.d("Msg", msg + rch_id + msg1 + "");

					HashMap<String, String> http_array = new HashMap<String, String>();

					try {
						// The web method name comes from the row, so one loop serves every record
						// type. The credentials are read from the application object for each
						// call.
						SoapObject request = new SoapObject(NAMESPACE1, url);
						request.addProperty("id", ((GlobalVariable) getApplication()).getWebserviceId());
						request.addProperty("pwd", ((GlobalVariable) getApplication()).getWebservicePwd());
						request.addProperty("xmlData", msg + rch_id + msg1);

						SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
						// dotNet makes ksoap2 serialise the envelope the way an ASP.NET service
						// expects, with namespaced elements.
						envelope.dotNet = true;
						envelope.setOutputSoapObject(request);

						HttpTransportSE androidHttpTransport = new HttpTransportSE(URL1);
						// ksoap2 fills responseDump only when debug is true, and the raw XML
						// parsed below comes from responseDump.
						androidHttpTransport.debug = true;
						androidHttpTransport.call(SOAP_ACTION + url, envelope);

						resultString = androidHttpTransport.responseDump;
						Log.d("Response", resultString);

						XMLParser parser = new XMLParser();
						// The reply is parsed as a DOM, and every NewDataSet element in it is
						// handled. An empty list sends the row to the no-reply branch at the end
						// of the if.
						Document doc = parser.getDomElement(resultString); 
						NodeList nl = doc.getElementsByTagName("NewDataSet");
						
						if(nl.getLength()>0)
						{
							for (int i = 0; i < nl.getLength(); i++) {
								HashMap<String, String> map = new HashMap<String, String>();
								Element e = (Element) nl.item(i);
								map.put("Success",  parser.getValue(e, "Success"));
	
								// A non-empty Success value means the server accepted the row. Its
								// text is kept in mobile_id because the lookups and the infant
								// branch read it.
								mobile_id = parser.getValue(e, "Success");
								errorMsg = parser.getValue(e, "Message");
	
								// Rejected row. The message is stored three ways, and the row
								// stays in the queue. A row rejected with an empty Message does
								// not stop the pass.
								if(mobile_id==null||mobile_id.equals("")){
									mydb.setError(msgid, parser.getValue(e, "Message"));
									
									if (parser.getValue(e, "Message") != null && !parser.getValue(e, "Message").equalsIgnoreCase("")) {
										// Ends the pass after this row, because the loop condition
										// checks this flag before moving to the next row.
										isRecordFailed = true;
									}
									
									mydb.setIncrementalError(recordMobileId, msgid, parser.getValue(e, "Message"));
									mydb.setErrorSync(msgid, parser.getValue(e, "Message"));
								}else{
									// The queue row is removed first, and then the message and a
									// copy of the sent record are stored. A non-empty Message
									// still ends the pass even though the row was accepted.
									mydb.deleteWeb(msgid);
									mydb.setError(msgid, parser.getValue(e, "Message"));
									
									if (!parser.getValue(e, "Message").equalsIgnoreCase("")) {
										isRecordFailed = true;
									}
									mydb.setIncrementalError(recordMobileId, msgid, parser.getValue(e, "Message"));
									// Keeps the exact text that was sent, with the rch_id used and
									// the web method name, alongside the server message.
									mydb.InsertSyncRecord(msgid, msg + rch_id + msg1, rch_id, recordMobileId, url, parser.getValue(e, "Message"));
									
									Log.d("RCH Test", "Alex" + mobile_id);
									// After an accepted couple or direct pregnant-woman
									// registration, Get_Registration_no is called with the
									// server's Success value as Mobile_ID. The child branch below
									// passes the row's own mobile id instead.
									if (url.equalsIgnoreCase("SetXmlEligibleCouple_new") || url.equalsIgnoreCase("SetXmlPWDirectData_Entry")) {
										Log.d("RCH Test", "Morgan");
										SoapObject request1 = new SoapObject(NAMESPACE1, "Get_Registration_no");
										request1.addProperty("id", ((GlobalVariable) getApplication()).getWebserviceId());
										request1.addProperty("pwd", ((GlobalVariable) getApplication()).getWebservicePwd());
										request1.addProperty("Mobile_ID", mobile_id);
										request1.addProperty("State_ID", state_code);
	
										SoapSerializationEnvelope envelope1 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
										envelope1.dotNet = true;
										envelope1.setOutputSoapObject(request1);
	
										HttpTransportSE androidHttpTransport1 = new HttpTransportSE(URL1);
										androidHttpTransport1.debug = true;
										androidHttpTransport1.call(SOAP_ACTION + "Get_Registration_no", envelope1);
	
										// ksoap2's getResponse throws SoapFault when the reply
										// body is a fault. That skips straight to the catch below,
										// and no registration number is stored.
										SoapObject response1 = (SoapObject) envelope1.getResponse();
										resultString1 = androidHttpTransport1.responseDump;
										Log.d("RCH ID Test", resultString1);
	
										XMLParser parser1 = new XMLParser();
										Document doc1 = parser1.getDomElement(resultString1); 
										NodeList n2 = doc1.getElementsByTagName("NewDataSet");
										
										for (int i1 = 0; i1 < n2.getLength(); i1++) {
											HashMap<String, String> map1 = new HashMap<String, String>();
											Element e1 = (Element) n2.item(i1);
											map1.put("Registration_no", parser1.getValue(e1, "Registration_no"));
											map1.put("Mobile_ID", parser1.getValue(e1, "Mobile_ID"));
											map1.put("Message", parser1.getValue(e1, "Message"));
											Log.d("RCH ID Message", parser1.getValue(e1, "Message"));
											Log.d("RCH ID", parser1.getValue(e1, "Registration_no"));
											Log.d("MobileId", recordMobileId);
											// Only a value of exactly 12 characters is accepted.
											// It is written to four tables, keyed by the row's own
											// mobile id, not by the server's Success value.
											if (parser1.getValue(e1, "Registration_no").length() == 12) {
												mydb.InsertRCH(parser1.getValue(e1, "Registration_no"), recordMobileId);
												mydb.InsertRCH1(parser1.getValue(e1, "Registration_no"), recordMobileId);
												mydb.InsertRCH2(parser1.getValue(e1, "Registration_no"), recordMobileId);

												mydb.InsertRCHSync(parser1.getValue(e1, "Registration_no"), recordMobileId);
											} else {
												// Checks the Message of the upload reply (parser and
												// e), not of the lookup reply. updateSentAsZero runs
												// only when the upload itself returned no message.
												if(parser.getValue(e, "Message").length()<=0)
												{
													mydb.updateSentAsZero(recordMobileId);
												}
											}
										}
	
									}else if(url.equalsIgnoreCase("SetXmlChild_registration_new"))
									{
										// The lookup runs only when the stored rch_id is shorter
										// than 3 characters, e.g. "" or "0". A row that already
										// carries a 12-character number skips it.
										if(rch_id.length()<3)
										{
											Log.d("RCH Test", "Morgan");
											SoapObject request1 = new SoapObject(NAMESPACE1, "Get_Child_Registration_no");
											request1.addProperty("id", ((GlobalVariable) getApplication()).getWebserviceId());
											request1.addProperty("pwd", ((GlobalVariable) getApplication()).getWebservicePwd());
											request1.addProperty("Mobile_ID", recordMobileId);
											request1.addProperty("State_ID", state_code);
		
											SoapSerializationEnvelope envelope1 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
											envelope1.dotNet = true;
											envelope1.setOutputSoapObject(request1);
		
											HttpTransportSE androidHttpTransport1 = new HttpTransportSE(URL1);
											androidHttpTransport1.debug = true;
											androidHttpTransport1.call(SOAP_ACTION + "Get_Child_Registration_no", envelope1);
		
											SoapObject response1 = (SoapObject) envelope1.getResponse();
											resultString1 = androidHttpTransport1.responseDump;
											Log.d("RCH ID Test", resultString1);
		
											XMLParser parser1 = new XMLParser();
											Document doc1 = parser1.getDomElement(resultString1); // getting DOM element
											NodeList n2 = doc1.getElementsByTagName("NewDataSet");
											
											for (int i1 = 0; i1 < n2.getLength(); i1++) {
												HashMap<String, String> map1 = new HashMap<String, String>();
												Element e1 = (Element) n2.item(i1);
												map1.put("Registration_no", parser1.getValue(e1, "Registration_no"));
												map1.put("Mobile_ID", parser1.getValue(e1, "Mobile_ID"));
												map1.put("Message", parser1.getValue(e1, "Message"));
												Log.d("RCH ID Message", parser1.getValue(e1, "Message"));
												Log.d("RCH ID", parser1.getValue(e1, "Registration_no"));
												Log.d("MobileId", recordMobileId);
												// The infant insert methods take the mobile id first
												// and the number second, the reverse argument order
												// of InsertRCH above.
												if (parser1.getValue(e1, "Registration_no").length() == 12) {
													mydb.InsertInfantRCH(recordMobileId, parser1.getValue(e1, "Registration_no"));
													mydb.InsertInfantRCH1(recordMobileId,parser1.getValue(e1, "Registration_no"));
													mydb.InsertInfantRCHSync(recordMobileId,parser1.getValue(e1, "Registration_no"));
												} else {
													if(parser.getValue(e, "Message").length()<=0)
													{
														mydb.updateSentAsZero(recordMobileId);
													}
												}
											}
										}
									} else if (url.equalsIgnoreCase("SetXmlMother_infant_new")){
										// For infant rows, the number arrives inside the Success
										// text itself. For example, "A B C:123456789012" gives
										// mobile_id1 "B" and cRch_Id "123456789012". Fewer than
										// three tokens, or no ':' in the third, throws
										// ArrayIndexOutOfBoundsException, which the catch below
										// absorbs.
										String[] infant_details = mobile_id.split("\\s+");
										String mobile_id1 = infant_details[1];
										String cRch_Id = infant_details[2].split(":")[1];
										Log.d("Infant id", cRch_Id);
										Log.d("Infant Mobile", mobile_id1);
										if (cRch_Id.length() == 12) {
											mydb.InsertInfantRCH(mobile_id1,cRch_Id);
											mydb.InsertInfantRCH1(mobile_id1,cRch_Id);
											mydb.InsertInfantRCHSync(mobile_id1,cRch_Id);
										} else {
											if(parser.getValue(e, "Message").length()<=0)
											{
												mydb.updateSentAsZero(recordMobileId);
											}
										}
									}
								}
							}
						}else{
							// Reached when the reply has no NewDataSet. The row is marked with the
							// last known errorMsg and stays queued.
							mydb.setError(msgid,errorMsg);
							
							if (errorMsg != null && !errorMsg.equalsIgnoreCase("")) {
								isRecordFailed = true;
							}
							
							mydb.setIncrementalError(recordMobileId, msgid, errorMsg);
							mydb.setErrorSync(msgid, errorMsg);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// Outside the try, so the stored time moves forward after every attempted row,
					// including rejected rows and rows that threw.
					preferences.edit().putString("lastsync",
							DateFormat.format("dd-MM-yyyy hh:mm:ss",
									new java.util.Date()).toString()).commit();
				} while (!isRecordFailed && pendSms.moveToNext());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			
			setCountData();
			
			try {
				totalInfor.setText(mydb.getTotalRecordCount());
				remain.setText(mydb.getTotalPendingCount());
				sent.setText(String.valueOf(Integer.parseInt(mydb.getTotalRecordCount())-Integer.parseInt(mydb.getTotalPendingCount())));
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			
			// Stats are reported only when all four counts parse to zero, i.e. nothing is pending
			// or failed. These parses are not inside a try.
			if(Integer.parseInt(mydb.getTotalPendingCount()) == 0
					&& Integer.parseInt(mydb.getChildpendCount()) == 0
					&& Integer.parseInt(mydb.getECpendCount()) == 0
					&& Integer.parseInt(mydb.getRecordFailedSyncCount()) == 0) {
				if (dialog.isShowing()) {
					dialog.dismiss();
					Toast.makeText(getApplication(),  getResources().getString(R.string.lb_sa_ss), Toast.LENGTH_SHORT).show();
				} else if (dialog.isShowing()) {
					dialog.dismiss();
					Toast.makeText(SyncAll.this,  getResources().getString(R.string.lb_sa_sa), Toast.LENGTH_SHORT).show();
				}
				// Shows the time written by doInBackground after its last attempted row.
				lastSync = preferences.getString("lastsync",
						DateFormat.format("dd-MM-yyyy hh:mm:ss",
								new java.util.Date()).toString());
	
				sync_last.setText(lastSync);
				
				// Register SC Status
				try {
					// registerSC runs about forty count queries, so it is moved off the UI thread.
					// Its Volley request is itself asynchronous.
					new AsyncTask<Void, Void, Void>() {

						@Override
						protected Void doInBackground(Void... params) {
							try {
								registerSC();
							} catch (Exception e) {
								e.printStackTrace();
							}
							
							return null;
						}

					}.execute();
				} catch (Exception e) {
					e.printStackTrace();
				}
					
				
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		Intent intent=new Intent(SyncAll.this, BeneficiarySyncPending.class);
		switch (v.getId()) {
		// "2" asks the list for every entered record of the category, sent or not.
		case R.id.tv_ec_entered:
			intent.putExtra("isSent", "2");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "EC");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;

		case R.id.tv_ec_synced:
			intent.putExtra("isSent", "1");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "EC");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;
			
		case R.id.tv_ec_pending:
			intent.putExtra("isSent", "0");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "EC");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;
			
		// The error list differs from the synced list only by isError "error".
		case R.id.tv_ec_error:
			intent.putExtra("isSent", "1");
			intent.putExtra("isError", "error");
			intent.putExtra("whichService", "EC");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;

		case R.id.tv_ec_tracking_entered:
			intent.putExtra("isSent", "2");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "ECTracking");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;

		case R.id.tv_ec_tracking_synced:
			intent.putExtra("isSent", "1");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "ECTracking");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;
			
		case R.id.tv_ec_tracking_pending:
			intent.putExtra("isSent", "0");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "ECTracking");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;
			
		case R.id.tv_ec_tracking_error:
			intent.putExtra("isSent", "1");
			intent.putExtra("isError", "error");
			intent.putExtra("whichService", "ECTracking");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;

		case R.id.tv_pw_entered:
			intent.putExtra("isSent", "2");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "PW");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;

		case R.id.tv_pw_synced:
			intent.putExtra("isSent", "1");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "PW");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;
			
		case R.id.tv_pw_pending:
			intent.putExtra("isSent", "0");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "PW");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;
			
		case R.id.tv_pw_error:
			intent.putExtra("isSent", "1");
			intent.putExtra("isError", "error");
			intent.putExtra("whichService", "PW");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;

		case R.id.tv_pw_medical_entered:
			intent.putExtra("isSent", "2");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "PWMedical");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;

		case R.id.tv_pw_medical_synced:
			intent.putExtra("isSent", "1");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "PWMedical");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;
			
		case R.id.tv_pw_medical_pending:
			intent.putExtra("isSent", "0");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "PWMedical");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;
			
		case R.id.tv_pw_medical_error:
			intent.putExtra("isSent", "1");
			intent.putExtra("isError", "error");
			intent.putExtra("whichService", "PWMedical");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;

		case R.id.tv_anc_entered:
			intent.putExtra("isSent", "2");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "ANC");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;

		case R.id.tv_anc_synced:
			intent.putExtra("isSent", "1");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "ANC");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;
			
		case R.id.tv_anc_pending:
			intent.putExtra("isSent", "0");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "ANC");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;
			
		case R.id.tv_anc_error:
			intent.putExtra("isSent", "1");
			intent.putExtra("isError", "error");
			intent.putExtra("whichService", "ANC");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;

		case R.id.tv_delivery_entered:
			intent.putExtra("isSent", "2");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "Delivery");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;

		case R.id.tv_delivery_synced:
			intent.putExtra("isSent", "1");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "Delivery");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;
			
		case R.id.tv_delivery_pending:
			intent.putExtra("isSent", "0");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "Delivery");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;
			
		case R.id.tv_delivery_error:
			intent.putExtra("isSent", "1");
			intent.putExtra("isError", "error");
			intent.putExtra("whichService", "Delivery");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;

		case R.id.tv_mother_pnc_entered:
			intent.putExtra("isSent", "2");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "MotherPNC");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;

		case R.id.tv_mother_pnc_synced:
			intent.putExtra("isSent", "1");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "MotherPNC");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;
			
		case R.id.tv_mother_pnc_pending:
			intent.putExtra("isSent", "0");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "MotherPNC");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;
			
		case R.id.tv_mother_pnc_error:
			intent.putExtra("isSent", "1");
			intent.putExtra("isError", "error");
			intent.putExtra("whichService", "MotherPNC");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;

		// Infant detail records are opened under the "woman" section, unlike infant PNC below,
		// which uses "child".
		case R.id.tv_infant_entered:
			intent.putExtra("isSent", "2");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "InfantNew");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;

		case R.id.tv_infant_synced:
			intent.putExtra("isSent", "1");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "InfantNew");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;
			
		case R.id.tv_infant_pending:
			intent.putExtra("isSent", "0");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "InfantNew");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;
			
		case R.id.tv_infant_error:
			intent.putExtra("isSent", "1");
			intent.putExtra("isError", "error");
			intent.putExtra("whichService", "InfantNew");
			intent.putExtra("whichSection", "woman");
			startActivity(intent);
			break;

		// The four child categories, from infant PNC on, pass "child" as whichSection.
		case R.id.tv_infant_pnc_entered:
			intent.putExtra("isSent", "2");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "InfantPNC");
			intent.putExtra("whichSection", "child");
			startActivity(intent);
			break;

		case R.id.tv_infant_pnc_synced:
			intent.putExtra("isSent", "1");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "InfantPNC");
			intent.putExtra("whichSection", "child");
			startActivity(intent);
			break;
			
		case R.id.tv_infant_pnc_pending:
			intent.putExtra("isSent", "0");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "InfantPNC");
			intent.putExtra("whichSection", "child");
			startActivity(intent);
			break;
			
		case R.id.tv_infant_pnc_error:
			intent.putExtra("isSent", "1");
			intent.putExtra("isError", "error");
			intent.putExtra("whichService", "InfantPNC");
			intent.putExtra("whichSection", "child");
			startActivity(intent);
			break;

		case R.id.tv_child_registration_entered:
			intent.putExtra("isSent", "2");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "ChildRegistration");
			intent.putExtra("whichSection", "child");
			startActivity(intent);
			break;

		case R.id.tv_child_registration_synced:
			intent.putExtra("isSent", "1");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "ChildRegistration");
			intent.putExtra("whichSection", "child");
			startActivity(intent);
			break;
			
		case R.id.tv_child_registration_pending:
			intent.putExtra("isSent", "0");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "ChildRegistration");
			intent.putExtra("whichSection", "child");
			startActivity(intent);
			break;
			
		case R.id.tv_child_registration_error:
			intent.putExtra("isSent", "1");
			intent.putExtra("isError", "error");
			intent.putExtra("whichService", "ChildRegistration");
			intent.putExtra("whichSection", "child");
			startActivity(intent);
			break;

		case R.id.tv_child_tracking_entered:
			intent.putExtra("isSent", "2");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "ChildTracking");
			intent.putExtra("whichSection", "child");
			startActivity(intent);
			break;

		case R.id.tv_child_tracking_synced:
			intent.putExtra("isSent", "1");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "ChildTracking");
			intent.putExtra("whichSection", "child");
			startActivity(intent);
			break;
			
		case R.id.tv_child_tracking_pending:
			intent.putExtra("isSent", "0");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "ChildTracking");
			intent.putExtra("whichSection", "child");
			startActivity(intent);
			break;
			
		case R.id.tv_child_tracking_error:
			intent.putExtra("isSent", "1");
			intent.putExtra("isError", "error");
			intent.putExtra("whichService", "ChildTracking");
			intent.putExtra("whichSection", "child");
			startActivity(intent);
			break;

		case R.id.tv_child_medical_entered:
			intent.putExtra("isSent", "2");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "ChildMedical");
			intent.putExtra("whichSection", "child");
			startActivity(intent);
			break;

		case R.id.tv_child_medical_synced:
			intent.putExtra("isSent", "1");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "ChildMedical");
			intent.putExtra("whichSection", "child");
			startActivity(intent);
			break;
			
		case R.id.tv_child_medical_pending:
			intent.putExtra("isSent", "0");
			intent.putExtra("isError", "");
			intent.putExtra("whichService", "ChildMedical");
			intent.putExtra("whichSection", "child");
			startActivity(intent);
			break;
			
		// The extras are put in a different order here, which has no effect on the intent.
		case R.id.tv_child_medical_error:
			intent.putExtra("whichSection", "child");
			intent.putExtra("isSent", "1");
			intent.putExtra("isError", "error");
			intent.putExtra("whichService", "ChildMedical");
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Simple dialog with the app name as title and one OK button. The empty listener is enough,
	 * because an AlertDialog closes when its button is tapped. It must be called on the UI thread.
	 */
	public void showAlert(String msg) {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(getResources().getString(R.string.app_name));
		adb.setMessage(msg);
		adb.setPositiveButton(getResources().getString(R.string.lb_wst_ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {

			}
		});
		adb.show();
	}
	
	/**
	 * Reports per-service counts since the last successful report. It reads only the first row
	 * returned by getLoginLogDataWhichNotSynced, and does nothing when there is none. Null
	 * location codes are sent as "0". The map is posted as JSON, and only a successful reply moves
	 * the report start time forward.
	 */
	private void registerSC() {
		Cursor c = mydb.getLoginLogDataWhichNotSynced();
		if (c.moveToFirst()) {
			String _id = (c.getString(c.getColumnIndex("id")) == null) ? ""
					: c.getString(c.getColumnIndex("id"));
			String anmid = (c.getString(c.getColumnIndex("anm_id")) == null) ? "0"
					: c.getString(c.getColumnIndex("anm_id"));
			String stateCode = (c.getString(c.getColumnIndex("state_code")) == null) ? "0"
					: c.getString(c.getColumnIndex("state_code"));
			String districtCode = (c.getString(c.getColumnIndex("district_code")) == null) ? "0"
					: c.getString(c.getColumnIndex("district_code"));
			String healthBlockCode = (c.getString(c.getColumnIndex("blockcode")) == null) ? "0"
					: c.getString(c.getColumnIndex("blockcode"));
			String healthFacilityCode = (c.getString(c.getColumnIndex("phc_code")) == null) ? "0"
					: c.getString(c.getColumnIndex("phc_code"));
			String healthSubFacilityCode = (c.getString(c.getColumnIndex("subcenter_code")) == null) ? "0"
					: c.getString(c.getColumnIndex("subcenter_code"));
			String connStatus = (c.getString(c
					.getColumnIndex("connection_status_at_lastlogin")) == null) ? ""
					: c.getString(c
							.getColumnIndex("connection_status_at_lastlogin"));
			String lastLoginTimeStamp = (c.getString(c
					.getColumnIndex("last_login_timestamp")) == null) ? ""
					: c.getString(c.getColumnIndex("last_login_timestamp"));

			String nowDateStr = DateFormat.format("yyyy-MM-dd HH:mm:ss",
					new java.util.Date()).toString();
			// Start of the counting window, in 24-hour "yyyy-MM-dd HH:mm:ss", a different pattern
			// from the "lastsync" key. With no stored value, the window starts now.
			String lastSyncDate = getSharedPreferences("lastsyncSSP", MODE_PRIVATE).getString("lastSyncSSP", nowDateStr);
			SimpleDateFormat formatter = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");

			 Map<String, String> params = new HashMap<String, String>();
			 // The id sent is always "1", independent of the login row read above.
			 params.put("id", String.valueOf(1));
			 params.put("anm_id", anmid);
			 params.put("district_code", districtCode);
			 params.put("state_code", stateCode);
			 params.put("health_block_code", healthBlockCode);
			 params.put("health_sub_facility_code", healthSubFacilityCode);
			 params.put("health_facility_code", healthFacilityCode);
			 params.put("date_synced", formatter.format(new Date()));
			
			 // Each group has hits built from the sent and not-sent queries, then success from the
			 // sent queries and fail from the not-sent ones. Each query therefore runs twice per
			 // report.
			 params.put("ec_services_hits",String.valueOf(
					 mydb.getECSentCount(lastSyncDate) 
					 + mydb.getECNotSentCount(lastSyncDate)
					 + mydb.getECTrackingSentCount(lastSyncDate)
					 + mydb.getECTrackingNotSentCount(lastSyncDate)));
			 params.put("ec_services_success",String.valueOf(
					 mydb.getECSentCount(lastSyncDate) 
					 + mydb.getECTrackingSentCount(lastSyncDate)));
			 params.put("ec_services_fail",String.valueOf(
					 mydb.getECNotSentCount(lastSyncDate)
					 + mydb.getECTrackingNotSentCount(lastSyncDate)));

			 // The pregnant-woman group covers both regular and direct registrations.
			 params.put("pw_registration_hits",String.valueOf(
					 mydb.getPwRegistrationSentCount(lastSyncDate)
					 + mydb.getDirectPwRegistrationSentCount(lastSyncDate)
					 + mydb.getPwRegistrationNotSentCount(lastSyncDate)
					 + mydb.getDirectPwRegistrationNotSentCount(lastSyncDate)));
			 params.put("pw_registration_success",
					 String.valueOf(mydb.getPwRegistrationSentCount(lastSyncDate)
					 + mydb.getDirectPwRegistrationSentCount(lastSyncDate)));
			 params.put("pw_registration_fail",String.valueOf(
					 mydb.getPwRegistrationNotSentCount(lastSyncDate) 
					 + mydb.getDirectPwRegistrationNotSentCount(lastSyncDate)));

			 params.put("mother_medical_hits",String.valueOf(
					 mydb.getMotherMedicalSentCount(lastSyncDate)
					 + mydb.getMotherMedicalNotSentCount(lastSyncDate)));
			 params.put("mother_medical_success",
					 String.valueOf(mydb.getMotherMedicalSentCount(lastSyncDate)));
			 params.put("mother_medical_fail",String.valueOf(
					 mydb.getMotherMedicalNotSentCount(lastSyncDate)));

			 params.put("anc_services_hits",String.valueOf(
					 mydb.getMotherAncSentCount(lastSyncDate) 
					 + mydb.getMotherAncNotSentCount(lastSyncDate)));
			 params.put("anc_services_success",String.valueOf(mydb.getMotherAncSentCount(lastSyncDate)));
			 params.put("anc_services_fail",String.valueOf(mydb.getMotherAncNotSentCount(lastSyncDate)));

			 params.put("delivery_services_hits",String.valueOf(
					 mydb.getDeliverySentCount(lastSyncDate) 
					 + mydb.getDeliveryNotSentCount(lastSyncDate)));
			 params.put("delivery_services_success",
					 String.valueOf(mydb.getDeliverySentCount(lastSyncDate)));
			 params.put("delivery_services_fail",String.valueOf(mydb.getDeliveryNotSentCount(lastSyncDate)));

			 params.put("infant_registration_hits",String.valueOf(
					 mydb.getInfantRegistrationSentCount(lastSyncDate) 
					 + mydb.getInfantRegistrationNotSentCount(lastSyncDate)));
			 params.put("infant_registration_success",
					 String.valueOf(mydb.getInfantRegistrationSentCount(lastSyncDate)));
			 params.put("infant_registration_fail",String.valueOf(
					 mydb.getInfantRegistrationNotSentCount(lastSyncDate)));

			 params.put("child_registration_hits",String.valueOf(
					 mydb.getChildRegistrationSentCount(lastSyncDate) 
					 + mydb.getChildRegistrationNotSentCount(lastSyncDate)));
			 params.put("child_registration_success",
					 String.valueOf(mydb.getChildRegistrationSentCount(lastSyncDate)));
			 params.put("child_registration_fail",String.valueOf(
					 mydb.getChildRegistrationNotSentCount(lastSyncDate)));

			 // The payload keys do not match the count names. immunization comes from child
			 // tracking, child_pnc from infant PNC, and pnc_services from mother PNC.
			 params.put("immunization_hits",String.valueOf(
					 mydb.getChildTrackingSentCount(lastSyncDate)
					 + mydb.getChildTrackingNotSentCount(lastSyncDate)));
			 params.put("immunization_success",
					 String.valueOf(mydb.getChildTrackingSentCount(lastSyncDate)));
			 params.put("immunization_fail",String.valueOf(
					 mydb.getChildTrackingNotSentCount(lastSyncDate)));

			 params.put("child_medical_hits",String.valueOf(
					 mydb.getChildMedicalSentCount(lastSyncDate)
					 + mydb.getChildMedicalNotSentCount(lastSyncDate)));
			 params.put("child_medical_success",
					 String.valueOf(mydb.getChildMedicalSentCount(lastSyncDate)));
			 params.put("child_medical_fail",String.valueOf(
					 mydb.getChildMedicalNotSentCount(lastSyncDate)));

			 params.put("child_pnc_hits",String.valueOf(
					 mydb.getInfantPncSentCount(lastSyncDate)
					 + mydb.getInfantPncNotSentCount(lastSyncDate)));
			 params.put("child_pnc_success",
					 String.valueOf(mydb.getInfantPncSentCount(lastSyncDate)));
			 params.put("child_pnc_fail",String.valueOf(
					 mydb.getInfantPncNotSentCount(lastSyncDate)));

			 params.put("pnc_services_hits",String.valueOf(
					 mydb.getMotherPncSentCount(lastSyncDate)
					 + mydb.getMotherPncNotSentCount(lastSyncDate)));
			 params.put("pnc_services_success",
					 String.valueOf(mydb.getMotherPncSentCount(lastSyncDate)));
			 params.put("pnc_services_fail",String.valueOf(
					 mydb.getMotherPncNotSentCount(lastSyncDate)));

			 params.put("created_at", formatter.format(new Date()));
			 params.put("updated_at", formatter.format(new Date()));
			 // The IMEIs default to "0" and the MAC address to "" when they cannot be read.
			 params.put("IMEI1",getImeiNumberSim1());
			 params.put("IMEI2",getImeiNumberSim2());
			 params.put("MacAddress", getMacAddress());

			Log.d("ssp server request data", new JSONObject(params).toString());
			
			 // On success, lastSyncSSP becomes now, so the next report counts only newer records.
			 // The error listener stores nothing, so a failed post leaves the old start time and
			 // the next report covers the same window again.
			 JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,"https://sync-stats.example/api/services_counts_transactions/insert", new JSONObject(params), new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							SharedPreferences preferences = getSharedPreferences("lastsyncSSP", MODE_PRIVATE);
							preferences.edit().putString("lastSyncSSP",DateFormat.format("yyyy-MM-dd HH:mm:ss",new java.util.Date()).toString()).commit();
						}
					 }, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
							}
						}
				);
			 
			 // A new Volley request queue is created for each report.
			 Volley.newRequestQueue(this).add(jsonObjReq);
		}
	}
	
	/**
	 * Reads the first SIM's IMEI through TelephonyInfo. The result falls back to "0" when the
	 * value is null or the read throws.
	 */
	private String getImeiNumberSim1(){
		String imeiSIM1 = "0";
		TelephonyManager telephonyManager=(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		try {
			TelephonyInfo telephonyInfo=TelephonyInfo.getInstance(this);
			imeiSIM1=telephonyInfo.getImeiSIM1();
			if (imeiSIM1 == null) {
				imeiSIM1 = "0";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return imeiSIM1;
	}

	/**
	 * Same as the first-SIM reader, but for the second SIM, with the same "0" fallback.
	 */
	private String getImeiNumberSim2(){
		String imeiSIM2 = "0";
		TelephonyManager telephonyManager=(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		try {
			TelephonyInfo telephonyInfo=TelephonyInfo.getInstance(this);
			imeiSIM2 = telephonyInfo.getImeiSIM2();
			if (imeiSIM2 == null) {
				imeiSIM2 = "0";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return imeiSIM2;
	}
	
	/**
	 * Returns the hardware address of the interface named "wlan0", compared case-insensitively, as
	 * lowercase hex bytes joined by ':'. It returns "" when there is no such interface, no
	 * address, or an exception.
	 */
	private String getMacAddress() {
	    try {
	        List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
	        for (NetworkInterface nif : all) {
	            // Interfaces with other names, such as mobile data, are skipped.
	            if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

	            byte[] macBytes = nif.getHardwareAddress();
	            if (macBytes == null) {
	                return "";
	            }

	            StringBuilder res1 = new StringBuilder();
	            for (byte b : macBytes) {
	                // The mask turns a signed byte into 0..255, e.g. -79 becomes 177, which prints
	                // as "b1". toHexString drops leading zeros, so byte 0x0A is written "a".
	                res1.append(Integer.toHexString(b & 0xFF) + ":");
	            }

	            // The trailing ':' is removed. The length check prevents an exception when the
	            // address array is empty.
	            if (res1.length() > 0) {
	                res1.deleteCharAt(res1.length() - 1);
	            }
	            return res1.toString();
	        }
	    } catch (Exception ex) {
	    }
	    return "";
	}
	
}
