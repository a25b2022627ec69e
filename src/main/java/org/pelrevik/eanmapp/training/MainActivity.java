/*
 * Start screen of the ANM app. It sets the display language and checks the installed version
 * against the store. A tap on the sub-center label either registers a new ANM id or downloads that
 * ANM's records from a SOAP web service into the local database. Each download step is an
 * AsyncTask inner class whose onPostExecute starts the next one, so the order is fixed: hierarchy,
 * device details, villages, village profiles and master data, then per-village server counts, then
 * the record downloads for each service, the child-tracking years and the final status passes,
 * ending in a summary dialog. The tasks share the activity's location codes, web-service
 * credentials and the two parallel village and sub-center code lists. Each village's completion is
 * written to the database, so an interrupted run resumes at the village where it stopped. A
 * failing step sets a message field or returns a non-null result; its onPostExecute then stops the
 * chain and the clock instead of starting the next task.
 */
package org.pelrevik.eanmapp.training;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager.NameNotFoundException;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.DisplayMetrics;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.WindowManager;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Random;
import org.json.JSONObject;
import android.telephony.TelephonyManager;
import java.net.NetworkInterface;
import java.util.Collections;
import org.jsoup.Jsoup;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.json.JSONException;

/**
 * Implements OnClickListener for the sub-center label and OnItemSelectedListener for the state
 * spinner. When the registration dialog is built, the spinner gets an anonymous listener that
 * replaces this one, and the other buttons use anonymous listeners of their own, so the activity's
 * item-selected methods stay empty.
 */
@SuppressWarnings("deprecation")
public class MainActivity extends SuperActivity implements OnClickListener,
		OnItemSelectedListener 
{

	
	SharedPreferences sharedpreferencesWebServiceTime;
	/**
	 * These namespace, URL, action and method constants are not what the tasks send. Each task
	 * passes its own string literals to SoapObject and HttpTransportSE, so changing an endpoint or
	 * action means editing those literals as well.
	 */
	private static final String NAMESPACE1 = "http://tempuri.org/";
	private static final String URL1 = "https://rchrpt.nhm.gov.in/TRCH/webservice.asmx";

	private static final String SOAP_ACTION1 = "http://tempuri.org/GetVillageDetails";

	private static final String METHOD_NAME1 = "GetVillageDetails";

	private static final String SOAP_ACTION = "http://tempuri.org/GetNHMdetail";

	private static final String METHOD_NAME = "GetNHMdetail";

	private static final String SOAP_ACTION_Server = "http://tempuri.org/GetServerRegistrationDetails";

	private static final String SOAP_ACTION_Server_count = "http://tempuri.org/GetServerRegistrationCount";

	private static final String METHOD_NAME_Server = "GetServerRegistrationDetails";

	/**
	 * Static, so the value outlives one instance of the activity. onClick sets it from
	 * Connectivity.isConnectingToInternet on each tap, and splitLatestVersion and the download
	 * branches read it. It starts false, so until the first tap splitLatestVersion falls back to
	 * the current version.
	 */
	static boolean radio_on = false;

	/**
	 * MyPrefs stores the registered ANM under two keys. SUBID (anm_id) holds the label text shown
	 * on the sub-center view, the localized label followed by the id in parentheses. SUBID1
	 * (subid) holds the bare id that onCreate reads back into subId.
	 */
	public static final String MyPREFERENCES = "MyPrefs";

	/**
	 * Prefs holds the LastLogin (plogin) text: the time of the last tap that went on to a download
	 * or to LoginScreen. The next start shows it under the buttons together with the version.
	 */
	public static final String PREFERENCES = "Prefs";
	
	public static final String SUBID = "anm_id";
	public static final String SUBID1 = "subid";

	public static final String AID = "aid";

	public static final String LastLogin = "plogin";

	static final int DATE_DIALOG_ID = 0;
	
	
	
	/**
	 * Reads versionName from the package manager and returns it behind " V ", e.g. " V 2.5" for
	 * versionName 2.5. When the package lookup throws NameNotFoundException the result is " V ?".
	 * The raw value is also kept in mVersionNumber.
	 */
	public String getVersion() {
	    Context context = getApplicationContext();
	    try {
	        String pkg = context.getPackageName();
	        mVersionNumber = context.getPackageManager().getPackageInfo(
	                pkg, 0).versionName;
	    } catch (NameNotFoundException e) {
	        mVersionNumber = "?";
	    }
	    return " V " + mVersionNumber;
	}
	

	/**
	 * Bare ANM id of the registered user. Empty means nobody is registered: a tap on the
	 * sub-center view then opens the registration dialog, and admin login shows a toast instead of
	 * starting AdminLoginScreen.
	 */
	String subId = "";
	String aid = "";
	EditText editTest;
	/**
	 * Shared cursor field. getAllState, getAllVillageList, the state spinner listener and many
	 * download tasks assign it in turn, so a value read from it only reflects the assignment made
	 * just before the read.
	 */
	Cursor c;
	/**
	 * Case number from the most recent beneficiary or child lookup in a download task; it is
	 * overwritten record by record.
	 */
	int case_no1 = 1;
	ListView mlistview;

	SessionManager session;
	static String bfolder = "ejan";
	private SharedPreferences prefs;
	TextView cur_val;
	int downloadedSize = 0;
	int totalSize = 0;
	TextView subcenter;
	Button select_lang;
	Button admin_login;
	Button cancel;
	/**
	 * Hierarchy names filled by ANMHierarchy from the GetNHMdetail response and passed on to
	 * insertAnmDetails.
	 */
	String block_name, phc_name, subphc_name, immu_name = null;
	/**
	 * latestVersion is the store version copied in by GetLatestVersion and stays empty until that
	 * task finishes. currentVersion is the installed versionName from getCurrentVersion.
	 */
	String latestVersion = "";
	String currentVersion = "";
	TextView llogin;
	Button bt_subcenter, btnOk, setup, asha;
	Spinner spinnerctrl;
	ProgressBar pb;
	Dialog dialog, passsetup_dialog;
	Timer timer;
	TimerTask timerTask;
	ProgressDialog mProgressDialog;
	Dialog myDialog;
	private DBManager dbManager;

	/**
	 * The preference file named by prefName keeps the chosen language label under the key "name".
	 * prefNameTime names a second file that onCreate opens.
	 */
	private String prefName = "report";
	private String prefNameTime = "time";
	/**
	 * Today's year, zero-based month and day, set in onCreate and used to build cdate and the
	 * financial-year labels. The mc variants are set separately by restoreDate for the date
	 * prompt.
	 */
	private int year;
	private int yearmc;
	private int month;
	private int monthmc;
	private int day;
	private int daymc;

	/**
	 * Today as yyyy-MM-dd with zero padding; month index 0 and day 7 end the text in -01-07. It is
	 * passed to LoginScreen and AdminLoginScreen.
	 */
	String cdate;

	
	/**
	 * ANM id sent as ANM_ID in the SOAP requests and shown in the summary. It is set from the
	 * registration dialog, or from the stored subid on a later tap.
	 */
	String anm_id;
	/**
	 * Version parts split on dots; 2.3 becomes [2, 3]. onClick compares element 0 of the two
	 * arrays and, when online, element 1.
	 */
	String[] latestVersion1;
	String[] currentVersion1;

	/**
	 * Local id of the beneficiary matched to the current server record. Each download task sets it
	 * from a lookup and hands it to the local insert methods. When a lookup finds no row it keeps
	 * the value from the previous record or task.
	 */
	String _id;
	Spinner state;
	EditText subcenter_id;

	/**
	 * ANM name for display, or "-" when the stored name is blank. It starts null, and
	 * ANMHierarchy's onPostExecute treats a value that is still null or empty after the lookup as
	 * a failed registration.
	 */
	String aname;
	String date;
	/**
	 * name is the ANM name from the hierarchy response and is shown in the summary dialog.
	 * financial_year is the current calendar year as text and is passed to LoginScreen.
	 */
	String name, financial_year;
	/**
	 * April-to-March year label built in onCreate from the start year, a dash and the end year
	 * modulo 100. It is passed to LoginScreen.
	 */
	String financial_yr;

	SharedPreferences preferences;
	SharedPreferences sharedpreferences;
	
	Locale myLocale;
	String lang = "en";


	ArrayAdapter<String> adapter;
	SharedPreferences.Editor editor;

	/**
	 * Failure flags for the record download tasks. Null means the step succeeded. A task sets its
	 * flag to "Exception" on error, and its onPostExecute shows the alert and sets the flag back
	 * to null, so the next run starts clean.
	 */
	String messagePnc, messageEC, messageECTracking, messageANC,
			messageInfantPnc, messageChild, messageChildTrack,
			messageChildTrack2011, messageChildTrack2012,
			messageChildTrack2013, messageChildTrack2014,
			messageChildTrack2015, messageChildTrack2016,
			messageChildTrack2017, messageChildTrack2010, messageDelivery,
			messagePregReg, messageMedical,messageInfant;
	String NEWPASS = "";
	String CPASS = "";

	/**
	 * Village codes from getAllVillageList, used for the completion checks in onClick and for the
	 * rows of the summary report.
	 */
	ArrayList<String> allVillageCodeList = new ArrayList<String>();
	/**
	 * The list that every download loop walks. Its order matches allSubCenterCodeListWithZero, so
	 * one index j gives the village code and its sub-center code for the same request.
	 */
	ArrayList<String> allVillageCodeListWithZero = new ArrayList<String>();
	/**
	 * Sub-center code for each village, rebuilt by every call to getAllVillageList and followed by
	 * one extra copy of the first code.
	 */
	ArrayList<String> allSubCenterCodeListWithZero = new ArrayList<String>();
	String LANGUAGE = "";

	String mVersionNumber = "";
	String strSP = "";

	/**
	 * Seconds elapsed in the current download chain. The timer task adds one each second, and
	 * stopTimerTask and showSuccessfulDialog reset it to zero.
	 */
	int totalSecs = 0;
	/**
	 * Holds the cached counselling JSON read from default preferences at the start of each
	 * counselling download.
	 */
	String json;

	/**
	 * toatlTimeString is the live HH:MM:SS clock text. stopTimerTask copies it into
	 * toatlTimeStringTemp before clearing it, and the summary dialog shows that copy.
	 */
	String toatlTimeString = "";
	String toatlTimeStringTemp = "";

	/**
	 * Shared DBAdapter instance from getInstance. Every download task reads counts and resume
	 * points through it and writes records through it.
	 */
	private DBAdapter mydb;

	/**
	 * Clock and step-label views of the progress dialog now on screen. Each task's onPreExecute
	 * points them at its own dialog, so the single timer writes to the clock of the dialog in
	 * front.
	 */
	TextView textView_time;
	TextView textView_service_count;
	SharedPreferences.Editor editor1;

	/**
	 * Location codes and names for the current ANM. They are filled by ANMHierarchy, by the stored
	 * hierarchy row in onClick, or by VillageProfile's onPostExecute, and the SOAP requests read
	 * them.
	 */
	String HealthFacility_Type;
	String adhar_no;
	String asha_id;
	String asha_name;
	String case_no;
	String contact_no;
	String dist_name;
	String district_code;
	String ec_id;
	String healthblock_code;
	String healthfacility_code;
	String healthsubfacility_code;
	String infant_no;
	String rural_urban;
	String state_code;
	String state_name;
	String taluka_code;
	String taluka_name;
	/**
	 * Gets one entry added for each village that VillageProfile loops over.
	 */
	ArrayList<String> vi_code;
	String vill_name;
	String village_code;
	String village_name;
	String village_pro_code;
	/**
	 * Web-service credentials. Registration takes them from the chosen state's row (user_id and
	 * pwd from getStateCode); a later tap takes them from the stored user_name and pwd columns.
	 * Every SOAP request sends them as id and pwd.
	 */
	String webserviceId;
	String webservicePwd;
	/**
	 * Created while the activity object is built on the main thread, so the Runnables the timer
	 * posts to it run on the UI thread and may change views.
	 */
	final Handler handler = new Handler();
    // get village name for progress_dialog
	String villageName = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Starts Crashlytics crash reporting through Fabric before the rest of the setup runs.
		Fabric.with(this, new Crashlytics());
		
		// Must come before setContentView, because Android rejects a window feature request once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_main);

		// setLocale does not read its argument. It applies the locale kept by the GlobalVariable
		// application object, so the empty string passed here has no effect on the result.
		setLocale("");

		dbManager = new DBManager(this);

		// Opens the DBManager database. mydb, set further down, is a separate DBAdapter instance.
		dbManager.open();

		// Treats the intent that launched the activity like one delivered later, so a NotifyMe
		// extra from a notification is recorded on a cold start too.
		onNewIntent(getIntent());

		subscribeToPushService();

		// getCurrentVersion is called twice here and shows its toast on each call; the second
		// result is the one kept.
		getCurrentVersion();

		this.currentVersion = getCurrentVersion();
		
		// The pattern is escaped because split takes a regular expression, in which a bare dot
		// matches any character and would leave no parts.
		currentVersion1 = currentVersion.split("\\.");

		session = new SessionManager(getApplicationContext());

		try {
			// The version task runs in the background and sets latestVersion1 again when it
			// finishes. Until then latestVersion is empty, so the current version is used.
			new GetLatestVersion().execute();
			splitLatestVersion();

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Offers to restore the database from a backup file on external storage before anything
		// reads it.
		restoreDB();

		vi_code = new ArrayList<String>();

		sharedpreferencesWebServiceTime = getSharedPreferences(prefNameTime,
				Context.MODE_PRIVATE);

		prefs = getSharedPreferences(prefName, MODE_PRIVATE);
		editor = prefs.edit();
		// The stored language label, or null on first start.
		strSP = prefs.getString("name", null);

		// Only a real stored label changes lang. Null, an empty string and the text "null" leave
		// lang at its default "en", and a label other than the two known ones does the same.
		if (strSP != null && (!strSP.isEmpty()) && (!strSP.equals("null"))) {

			if (strSP.equalsIgnoreCase("हिंदी")) {
				editor.putString("name", strSP);
				editor.commit();
				lang = "hi";
			} else if (strSP.equalsIgnoreCase("English")) {
				lang = "en";
				editor.putString("name", strSP);
				editor.commit();

			}
		}

		// Applied again now that the stored language has been read.
		setLocale("");

		select_lang = (Button) findViewById(R.id.home_select_lang);
		admin_login = (Button) findViewById(R.id.main_admin);

		// Texts are set in code after setLocale so they are read from the resources of the locale
		// just applied.
		select_lang.setText(getResources().getString(R.string.lb_am_language));
		admin_login.setText(getResources()
				.getString(R.string.lb_am_admin_login));

		// The language button opens a dialog listing English and Hindi; picking one saves it and
		// refreshes the texts on this screen.
		select_lang.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				final Dialog dialog = new Dialog(MainActivity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.lang_dialog);
				LinearLayout cancel = (LinearLayout) dialog
						.findViewById(R.id.change_cancel);

				mlistview = (ListView) dialog.findViewById(R.id.dummy_listView);

				// Index 0 is English and index 1 is Hindi; the click handler reads the label back
				// from the adapter by position.
				List<String> list = new ArrayList<String>();
				list.add("English");
				list.add("हिंदी");

				adapter = new ArrayAdapter<String>(MainActivity.this,
						android.R.layout.select_dialog_singlechoice, list);

				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				mlistview.setAdapter(adapter);

				prefs = getSharedPreferences(prefName, MODE_PRIVATE);

				// Reads the label again because the stored value may have changed since onCreate;
				// the default "English" covers a first start.
				LANGUAGE = prefs.getString("name", "English");

				// Any stored label other than English checks the Hindi row.
				if (LANGUAGE.equalsIgnoreCase("English"))
					mlistview.setItemChecked(0, true);
				else
					mlistview.setItemChecked(1, true);

				mlistview
						.setOnItemClickListener(new OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> arg0,
									View arg1, int arg2, long arg3) {
								dialog.dismiss();
								strSP = arg0.getItemAtPosition(arg2)
										.toString();
								Log.v("Selected Item", "" + strSP);

								// The picked label is saved under "name" with the editor created
								// in onCreate, and lang follows it, so the next start reads the
								// same choice.
								if (strSP.equalsIgnoreCase("हिंदी")) {
									editor.putString("name", strSP);
									editor.commit();
									lang = "hi";
								} else if (strSP.equalsIgnoreCase("English")) {
									lang = "en";
									editor.putString("name", strSP);
									editor.commit();
								}

								// Re-applies the locale, after which the texts below are read
								// again from the resources.
								setLocale("");

								select_lang
										.setText(getResources()
												.getString(
														R.string.lb_am_language));

								admin_login
										.setText(getResources()
												.getString(
														R.string.lb_am_admin_login));

								// Sets the text to itself; the branch below then replaces it with
								// the localized label, plus the id when one is registered.
								subcenter.setText(subcenter.getText());

								// With no registered id the label is shown alone; otherwise it is
								// shown as label(id), e.g. label(1234) for id 1234.
								if (subId.equalsIgnoreCase("")|| subId==null) {
									
									subcenter.setText((getResources()
											.getString(R.string.lb_ma_al)));
								} else {
									subcenter.setText((getResources()
											.getString(R.string.lb_ma_al)) + "("
											+ subId + ")");
								}

							}

						});

				cancel.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

				dialog.show();

			}
		});

		// mydb is the handle the download tasks and onClick use for all record queries.
		mydb = DBAdapter.getInstance(getApplicationContext());

		// A horizontal 0-to-100 dialog is prepared here; the download tasks build their own
		// ProgressDialog instances instead.
		mProgressDialog = new ProgressDialog(MainActivity.this);
		mProgressDialog.setIndeterminate(false);
		mProgressDialog.setMax(100);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

		// Folder "ejan" at the root of external storage, created below if it does not exist.
		final File folder = new File(Environment.getExternalStorageDirectory()
				+ "/ejan");
		String foldername = folder.getPath();
		// permitAll lifts StrictMode's checks for the main thread, so disk and network work done
		// on the UI thread, such as backUpDB in onClick, is not reported as a violation.
		final StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		if (!folder.exists()) {
			folder.mkdirs();
		}
		// Asks the user to confirm the device date before any dates below are computed.
		restoreDate();

		/* Get current day,month and year */

		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		// Month is zero-based in Calendar, hence the +1; zero padding keeps the yyyy-MM-dd shape.
		cdate = String.format("%04d-%02d-%02d", year, (month + 1), day);

		financial_year = String.valueOf(year);
		// January to March belong to the financial year that began in the previous calendar year.
		// If year % 100 is 25, month index 1 gives (year-1)-25 and month index 4 gives year-26.
		// The two-digit part has no zero padding, so a value of 9 is written as 9.
		if ((month + 1) <= 3) {
			financial_yr = String.valueOf(year - 1) + "-";
			financial_yr += String.valueOf((year % 100));
		} else {
			financial_yr = String.valueOf(year) + "-";
			financial_yr += String.valueOf(((year + 1) % 100));
		}

		llogin = (TextView) findViewById(R.id.llogin);

		// Local time of this start with a 12-hour clock, stored as the last-login text when a
		// later tap goes on to load or log in.
		date = DateFormat.format("dd-MM-yyyy hh:mm:ss", new Date()).toString();

		subcenter = (TextView) findViewById(R.id.subcenter);

		preferences = getSharedPreferences(PREFERENCES, MODE_PRIVATE);
				
		// Shows the stored last-login text, or the "not done" text on a first start, followed by
		// the version in parentheses, e.g. ( V 2.5).
		if (preferences.contains(LastLogin)) {
			llogin.setText(getString(R.string.last_login)
					+ preferences.getString(LastLogin, "")+"("+getVersion()+")");
		} else {
			llogin.setText(getString(R.string.last_login)
					+ getResources().getString(R.string.last_login_not_done)+"("+getVersion()+")");
		}

		/*
		 * Set anm id and sub id
		 */
		sharedpreferences = getSharedPreferences(MyPREFERENCES,
				Context.MODE_PRIVATE);

		// editor1 is kept as a field so the failure paths of the registration tasks can clear
		// MyPrefs.
		editor1 = sharedpreferences.edit();

		// If an ANM is stored, the label is set from SUBID and subId from SUBID1; the block below
		// then rewrites the label from subId either way.
		if (sharedpreferences.contains(SUBID)) {
			subcenter.setText(sharedpreferences.getString(SUBID, ""));
			subId = sharedpreferences.getString(SUBID1, "");
			

		}

		// The sub-center label shows the registered id in parentheses, or just the label when none
		// is stored.
		if (subId.equalsIgnoreCase("")|| subId==null) {

			subcenter.setText((getResources().getString(R.string.lb_ma_al)));
		} else {
			subcenter.setText((getResources().getString(R.string.lb_ma_al))
					+ "(" + subId + ")");
		}

		// The sub-center view is handled by the activity's onClick, which starts registration or
		// the download chain.
		subcenter.setOnClickListener(this);

		// Admin login
		admin_login.setOnClickListener(new OnClickListener() {

			@SuppressLint("ShowToast")
			@Override
			public void onClick(View v) {
				// Admin login needs a registered, non-blank id; it passes the id, today's date and
				// the language to AdminLoginScreen.
				if (subId!=null && subId.trim().length()!=0) {
					Intent als = new Intent(MainActivity.this,
							AdminLoginScreen.class);
					als.putExtra("subId", subId);
					als.putExtra("cdate", cdate);
					als.putExtra("language", lang);
					startActivity(als);
				} else {

					Toast.makeText(
							MainActivity.this,
							getResources().getString(R.string.lb_ma_anmlp), Toast.LENGTH_SHORT)
							.show();
				}

			}

		});
		
		

	}

	/**
	 * Empty implementations of SuperActivity's hooks; this screen does its setup in onCreate
	 * instead.
	 */
	@Override
	protected void loadInfotoViews(String village_code2, int totalDBVisit) {
		
	}

	@Override
	protected void loadInfoViews(String spit) {
		
	}

	@Override
	protected void onCreation() {
		
	}

	/**
	 * Only the sub-center view is handled. A tap backs up the database and checks the version. It
	 * then opens the registration dialog when no id is stored, continues an unfinished download
	 * from its first incomplete step, or opens LoginScreen once every service is fully downloaded.
	 */
	@Override
	public void onClick(View butt) {

		if (butt == subcenter) {


			// Connectivity is checked on every tap; radio_on decides whether the version check
			// looks at minor versions and whether a download may start.
			radio_on = Connectivity.isConnectingToInternet(getApplicationContext());

			// Takes a copy of the database and preferences before any download changes them.
			backUpDB();


					boolean isVersionUpdated = true;

					try {

						// An update is forced when the major part differs, or when online and the
						// minor part differs. Installed 2.3 against 3.0 prompts; 2.3 against 2.4
						// prompts only when radio_on is true; 2.3 against 2.3.1 does not prompt,
						// since only two parts are compared. A version with one part makes index 1
						// throw; the catch below swallows it and the flow goes on as if up to
						// date.
						if (!currentVersion1[0].equals(latestVersion1[0])
								|| (!currentVersion1[1].equals(latestVersion1[1]) && radio_on)) {

							AlertDialog.Builder builder = new AlertDialog.Builder(this);
							builder.setTitle(getResources().getString(R.string.newupdate));
							builder.setPositiveButton(getResources().getString(R.string.update),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											// Opens the store listing of this package, so the user
											// can update before downloading.
											startActivity(new Intent(Intent.ACTION_VIEW, Uri
													.parse("https://play.google.com/store/apps/details?id=org.pelrevik.eanmapp.training&hl=en")));
											dialog.dismiss();
										}
									});
							// isVersionUpdated false makes onClick return right after the dialog,
							// which cannot be cancelled, so no download starts with an outdated
							// app.
							isVersionUpdated = false;
							builder.setCancelable(false);
							builder.show();



						}
					} catch (Exception e) {
						e.printStackTrace();
					}


					if (!isVersionUpdated) {
						return;
					}

					try {
						// A stored id means a registered ANM, whose download is continued or whose
						// login screen is opened.
						if (!subId.equalsIgnoreCase("") && subId != null) {

							if (radio_on) {
							}
							 // Records the time of this tap as the last login shown on the next
							 // start.
							 String n=date;
						  	  SharedPreferences.Editor editor = preferences.edit();
				              editor.putString("plogin", n);
				              editor.commit();
							// Both lists are filled by the same query. Each call also rebuilds
							// allSubCenterCodeListWithZero, which therefore matches the second
							// call.
							allVillageCodeList = getAllVillageList();
							allVillageCodeListWithZero = getAllVillageList();
				            sharedpreferences = getSharedPreferences(
				            		"MyPrefs",
								MODE_PRIVATE);

							 // Reads the stored id again and copies it into anm_id, which is the
							 // field the SOAP requests send.
							 if (sharedpreferences.contains("anm_id")) {
					  	    	      subcenter.setText(sharedpreferences.getString("anm_id", ""));
					  	    	      subId = sharedpreferences.getString("subid", "");
					  	    		  anm_id = subId;
								}

						  	  // Loads location codes and credentials from the first stored
						  	  // hierarchy row, replacing a null column with the text "0". With no
						  	  // row, the fields keep their earlier values.
						  	  Cursor cursor=mydb.getVillageDetails1();
						  		if(cursor.moveToFirst())
						  		{
								
						  		    	state_code=cursor.getString(cursor.getColumnIndex("State_Code"))==null?"0":cursor.getString(cursor.getColumnIndex("State_Code"));
						  		    	district_code=cursor.getString(cursor.getColumnIndex("District_Code"))==null?"0":cursor.getString(cursor.getColumnIndex("District_Code"));
						  		    	healthblock_code=cursor.getString(cursor.getColumnIndex("HealthBlock_Code"))==null?"0":cursor.getString(cursor.getColumnIndex("HealthBlock_Code"));
						  		    	taluka_code=cursor.getString(cursor.getColumnIndex("Taluka_Code"))==null?"0":cursor.getString(cursor.getColumnIndex("Taluka_Code"));
						  		    	healthfacility_code=cursor.getString(cursor.getColumnIndex("HealthFacilityCode"))==null?"0":cursor.getString(cursor.getColumnIndex("HealthFacilityCode"));
						  		    	healthsubfacility_code=cursor.getString(cursor.getColumnIndex("HealthSubFacility_Code"))==null?"0":cursor.getString(cursor.getColumnIndex("HealthSubFacility_Code"));
						  		    	webserviceId=cursor.getString(cursor.getColumnIndex("user_name"))==null?"0":cursor.getString(cursor.getColumnIndex("user_name"));
						                webservicePwd=cursor.getString(cursor.getColumnIndex("pwd"))==null?"0":cursor.getString(cursor.getColumnIndex("pwd"));
						  		}

							// No hierarchy stored yet: with a connection the full chain starts at
							// ANMHierarchy, and the timer starts with it.
							if (mydb.getNHM_recordCount() == 0) {
								
								if (radio_on) {
									startTimer();
									new ANMHierarchy()
											.execute();
								} else {
									showAlert(getResources().getString(R.string.lb_ma_pcyi));
								}
							}
							else if (mydb.getVillage_recordCount() == 0) {
								if (radio_on) {
									startTimer();
									new VillageDetails().execute();
								} else {
									showAlert(getResources().getString(R.string.lb_ma_pcyi));
								}
							} 
							else if (mydb.getFullDownloadStatusForAllVillageAndAllService(allVillageCodeList)) {

								Intent i = new Intent(getApplicationContext(), LoginScreen.class);
								i.putExtra("subId", subId);
								i.putExtra("cdate", cdate);
								i.putExtra("financial_year", financial_year);
								i.putExtra("language", lang);
								i.putExtra("financial_yr", financial_yr);
								setLocale(lang);
								startActivity(i);
								finish();
							} else {
								if (radio_on) {
									// Download the first service that is not yet complete, in this order
									if (!mydb.getDownloadStatusForEcReg(allVillageCodeList)) {
										startTimer();
										new ECRegCount().execute();
									} else if (!mydb.getDownloadStatusForEcTracking(allVillageCodeList)) {
										startTimer();
										new ECTracking().execute();
									}  else if (!mydb.getDownloadStatusForPwReg(allVillageCodeList)) {
										startTimer();
										new PregReg().execute();
									} else if (!mydb.getDownloadStatusForAnc(allVillageCodeList)) {
										startTimer();
										new ANC().execute();
									} else if (!mydb.getDownloadStatusForDelivery(allVillageCodeList)) {
										startTimer();
										new Delivery().execute();
									}else if (!mydb.getDownloadStatusForPnc(allVillageCodeList)) {
										startTimer();
										new PNC().execute();
									}   else if (!mydb.getDownloadStatusForInfant(allVillageCodeList)) {
										startTimer();
										new Infant().execute();
									} else if (!mydb.getDownloadStatusForInfantPnc(allVillageCodeList)) {
										startTimer();
										new ChildPnc().execute();
									} else if (!mydb.getDownloadStatusForChildReg(allVillageCodeList)) {
										startTimer();
										new ChildReg().execute();
									} else if (!mydb.getDownloadStatusForVaccination(allVillageCodeList)) {
										startTimer();
										// Vaccination restarts at the first child-tracking year;
										// the later years follow through the chain.
										new ChildTracking2012().execute();
									}  
								} else {
									showAlert(getResources().getString(R.string.lb_ma_pcyi));
								}

							}
						} else {
							// No stored id: with a connection a dialog asks for the ANM id and
							// state; offline an alert asks for a connection.
							if (radio_on) {						
								 myDialog = new Dialog(MainActivity.this);
									myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
									myDialog.setContentView(R.layout.subcenter_id);
									myDialog.setCancelable(true);
								 btnOk = (Button) myDialog.findViewById(R.id.btnOk);
								 subcenter_id = (EditText) myDialog.findViewById(R.id.subcenter_id);
								 state=(Spinner) myDialog.findViewById(R.id.state);
								 // This listener is replaced a few lines below by an anonymous
								 // one, so only the anonymous listener runs.
								 state.setOnItemSelectedListener(this);
							        // State names come in the current language; see getAllState.
							        List<String> lables = getAllState();
								    ArrayAdapter<String> dataAdapter11 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lables);
									dataAdapter11.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								
										state.setAdapter(dataAdapter11);
										
									state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

										@Override
										public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
											String label = parent.getItemAtPosition(position).toString();
										 // Looks up the chosen state's code and web-service
										 // credentials, which ANMHierarchy and the later requests
										 // send.
										 c=mydb.getStateCode(label);
										 if(c.moveToFirst())
								   	      {
										 	state_code=c.getString(c.getColumnIndex("code"));
										 	webserviceId=c.getString(c.getColumnIndex("user_id"));
											webservicePwd=c.getString(c.getColumnIndex("pwd"));


								         }
										}
										
										@Override
										public void onNothingSelected(AdapterView<?> arg0) {
											
										}
									});

									btnOk.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											
											// A blank id is rejected with a toast and the dialog
											// stays open.
											if (subcenter_id.getText().toString().trim().length() == 0) {

												Toast.makeText(
														getApplicationContext(), getResources().getString(R.string.lb_ma_peanmid),
														Toast.LENGTH_SHORT).show();

											} else {
											anm_id = subcenter_id.getText().toString().trim();

												// Four background downloads cache the counselling
												// content lists (video, audio, ebook and e-tutorial
												// JSON) in default preferences. With AsyncTask's
												// default serial executor they run one after
												// another, ahead of ANMHierarchy, which is queued
												// after them.
												try {
														new AsyncTask<Void, Void, Void>() {

															@Override
															protected Void doInBackground(Void... voids) {
																loadAndStoreAllCounsellingJSONAPI(
																		ConstantsUrls.COUNSELLING_URL,
																		ConstantsUrls.VIDEO_JSON_FILE_NAME,
																		ConstantsUrls.VIDEO_SHARED_PREFERENCE_NAME);
																return null;
															}


														}.execute();


														new AsyncTask<Void, Void, Void>() {

															@Override
															protected Void doInBackground(Void... voids) {
																loadAndStoreAllCounsellingJSONAPI(
																		ConstantsUrls.COUNSELLING_URL,
																		ConstantsUrls.AUDIO_JSON_FILE_NAME,
																		ConstantsUrls.AUDIO_SHARED_PREFERENCE_NAME);
																return null;
															}


														}.execute();


														new AsyncTask<Void, Void, Void>() {

															@Override
															protected Void doInBackground(Void... voids) {
																loadAndStoreAllCounsellingJSONAPI(
																		ConstantsUrls.COUNSELLING_URL,
																		ConstantsUrls.EBOOK_JSON_FILE_NAME,
																		ConstantsUrls.EBOOK_SHARED_PREFERENCE_NAME);
																return null;
															}


														}.execute();


														new AsyncTask<Void, Void, Void>() {

															@Override
															protected Void doInBackground(Void... voids) {
																loadAndStoreAllCounsellingJSONAPI(
																		ConstantsUrls.COUNSELLING_URL,
																		ConstantsUrls.ETUTORIALS_JSON_FILE_NAME,
																	ConstantsUrls.ETUTORIALS_SHARED_PREFERENCE_NAME);
																return null;
															}


														}.execute();

												} catch (Exception e) {
													e.printStackTrace();
												}

												 // The clock starts with the chain; the end or a
												 // failure of the chain stops it.
												 startTimer(); 
												 new ANMHierarchy().execute();

												final HashMap<String, String> ie = new HashMap<String, String>();

												// Saves the new id: anm_id gets the label text shown
												// on the view and subid the bare id, matching what
												// onCreate reads back. subId is set after the tasks
												// start; VillageDetails, the first task that sends
												// it, runs only after ANMHierarchy and
												// PostImeiDetails have finished.
												subcenter
														.setText(getResources().getString(R.string.lb_ma_al)+"("+ subcenter_id.getText().toString()+")");
												String n=subcenter_id.getText().toString();

												subId = subcenter_id.getText().toString();
												editor1 = sharedpreferences.edit();
												editor1.putString("anm_id",getResources().getString(R.string.lb_ma_al)+"("+ n+")");
												editor1.putString("subid",n);
												editor1.commit();

												myDialog.dismiss();
											}

										}
									});
									myDialog.show();
								
							} else {
								showAlert(getResources().getString(R.string.lb_ma_pcyi));
							}
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
			

		}
		
	}

	/**
	 * Copies the app database and the default preferences file to the root of external storage
	 * when it is writable. appnic.db becomes subId + "_anmol.db", e.g. 1234_anmol.db for id 1234,
	 * and the preferences file becomes prefs.xml. Any I/O error is printed and ignored.
	 */
	private void backUpDB() {
		try {

			String pnm = getApplicationContext().getPackageName();

			File sd = Environment.getExternalStorageDirectory();
			if (sd.canWrite()) {

				// Steps up from the files folder with "..", because the databases and shared_prefs
				// folders sit next to it in the app's data directory.
				File locDB = new File(getFilesDir(), "../databases/");
				String backupDBPath = subId + "_anmol.db";
				File currentDB = new File(locDB, "appnic.db");
				File backupDB = new File(sd, backupDBPath);

				File file = new File(sd, backupDBPath);

				// An older backup with the same name is deleted first so the copy starts from an
				// empty file.
				if (file.exists()) {
					file.delete();
					Log.e("Delete", "Delete");
				}
				// With no database yet, only the preferences copy below runs.
				if (currentDB.exists()) {
					FileChannel src = new FileInputStream(currentDB)
							.getChannel();
					FileChannel dst = new FileOutputStream(backupDB)
							.getChannel();

					// transferFrom copies src.size() bytes starting at position 0 of the
					// destination, which is the whole database.
					dst.transferFrom(src, 0, src.size());

					src.close();
					dst.close();
				}

				File locPF = new File(getFilesDir(), "../shared_prefs/");
				File currentPF = new File(locPF, pnm + "_preferences.xml");
				File backupPF = new File(sd, "prefs.xml");

				// A missing preferences file makes this open throw; the outer catch absorbs it
				// after the database copy is already done.
				FileChannel src = new FileInputStream(currentPF).getChannel();
				FileChannel dst = new FileOutputStream(backupPF).getChannel();

				dst.transferFrom(src, 0, src.size());

				src.close();
				dst.close();

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Offers to restore the database from sample_test.db at the root of external storage, but only
	 * when that file exists and the storage is writable; "No" leaves both files as they are.
	 */
	private void restoreDB() {

			File sd = Environment.getExternalStorageDirectory();
			String backupDBPath = "sample_test.db";
			if (sd.canWrite()) {
				File locDB = new File(getFilesDir(), "../databases/");
				File currentDB = new File(locDB, "appnic.db");
				File backupDB = new File(sd, backupDBPath);
				if (backupDB.exists()) {

					AlertDialog.Builder dialog = new AlertDialog.Builder(this);
					dialog.setMessage("Do you want to restore ?")
							.setCancelable(false)
							.setPositiveButton("Yes",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog, int id) {
											try {
												// Opening the output stream truncates appnic.db
												// before the backup is read into it. On success the
												// backup file is deleted, so the prompt does not
												// come back on the next start.
												FileChannel dst = new FileOutputStream(
														currentDB).getChannel();

												FileChannel src = new FileInputStream(
														backupDB).getChannel();

												dst.transferFrom(src, 0,
														src.size());

												src.close();
												dst.close();
												backupDB.delete();
											} catch (Exception e) {
												e.printStackTrace();
											}

										}
									}).setNegativeButton("No", null).show();
				}

			}
	}

	/**
	 * Creates a new Timer on each call and schedules a tick at once and then every 1000 ms; the
	 * chain calls stopTimerTask at its end or on failure.
	 */
	public void startTimer() {
		// set a new Timer
		timer = new Timer();

		// initialize the TimerTask's job
		initializeTimerTask();

		// schedule the timer to run immediately and then every 1000ms
		timer.schedule(timerTask, 0, 1000);
	}

	/**
	 * Keeps the final clock text in toatlTimeStringTemp for the summary dialog, then clears the
	 * counter and the live text for the next run.
	 */
	public void stopTimerTask() {
		// stop the timer, if it's not already null
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		toatlTimeStringTemp = toatlTimeString;
		totalSecs = 0;
		toatlTimeString = "";

	}

	/**
	 * The TimerTask runs on the Timer's own thread, so it only posts to handler; totalSecs and the
	 * clock view change on the UI thread.
	 */
	public void initializeTimerTask() {
		timerTask = new TimerTask() {

			@Override
			public void run() {

				handler.post(new Runnable() {
					@Override
					public void run() {

						totalSecs++;

						// Example: 3725 seconds gives 3725 / 3600 = 1 hour, (3725 % 3600) / 60 = 2
						// minutes and 3725 % 60 = 5 seconds, formatted as 01:02:05.
						int hours = totalSecs / 3600,
								minutes = (totalSecs % 3600) / 60,
								seconds = totalSecs % 60;

						// updates the timer clock
						toatlTimeString = String.format("%02d:%02d:%02d",
								hours, minutes, seconds);
					
						// textView_time stays null until a task dialog sets it, so early ticks
						// only update the text.
						if(textView_time != null){
							textView_time.setText(toatlTimeString);
						}
					
				}
				});
			}
		};
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-applies the application locale when the user returns from another screen that may
		// have changed it.
		setLocale("");
	}
	/**
	 * Leaves to the home screen rather than the previous activity: it stops SmsService, starts the
	 * launcher, backs up the database and preferences, and finishes this screen.
	 */
	@Override
	public void onBackPressed() {

		
			stopService(new Intent(getBaseContext(), SmsService.class));
			Intent a = new Intent(Intent.ACTION_MAIN);

			a.addCategory(Intent.CATEGORY_HOME);
			a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(a);
			backUpDB();

			finish();
		
	}
	/**
	 * Alert with the app's title and a single OK button; the OK handler is empty, so a click only
	 * closes the alert.
	 */
	public void showAlert(String msg) {

		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setCancelable(true);
		adb.setTitle(getResources().getString(R.string.lb_logistic_al))
				.setMessage(msg)
				.setPositiveButton(getResources().getString(R.string.lb_logistic_ok),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {

							}
						}).show();

	}

	/**
	 * Asks the user to confirm the device date. "Correct" just closes the alert. "Change" opens
	 * the system date settings and finishes this screen, so it starts again with the new date. The
	 * month name comes from DBAdapter.hmstr, indexed by the zero-based Calendar month.
	 */
	public void restoreDate() {
		Calendar mc = Calendar.getInstance();
		yearmc = mc.get(Calendar.YEAR);
		monthmc = mc.get(Calendar.MONTH);
		daymc = mc.get(Calendar.DAY_OF_MONTH);
		Calendar.getInstance();
			new AlertDialog.Builder(this)
					.setMessage(getResources().getString(R.string.todaydate)
							+ String.format("%d-%s-%d", daymc,DBAdapter.hmstr[monthmc], yearmc))
					.setCancelable(false)
					.setPositiveButton(getString(R.string.lb_home_correct), null)
					.setNegativeButton(getString(R.string.lb_home_change),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int id) {
									try {
										startActivityForResult(
												new Intent(
														Settings.ACTION_DATE_SETTINGS),
												0);
										MainActivity.this.finish();
									} catch (Exception e) {
										e.printStackTrace();
									}

								}
							}).show();

		}



	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	/**
	 * Returns the state names in query order from the column for the current language:
	 * state_name_en for "en" and state_name_hi for "hi". An empty result gives an empty list.
	 */
	public List<String> getAllState() {
	      List<String> labels = new ArrayList<String>();
	      
		  c = mydb.getSelectState();

	      // looping through all rows and adding to list 
	      if (c.moveToFirst()) {
	          do {
	        	  labels.add(c.getString(c.getColumnIndex("state_name_"+lang)));
	          } while (c.moveToNext());
	      }

	      return labels;
	  }
@Override
public void setLocale(String lang) {
	    // The locale tag comes from the application object, not from the lang argument, so every
	    // screen that calls this gets the same language.
	    String locale =((GlobalVariable) getApplication()).getLocale();
	    
	   Locale myLocale = new Locale(locale);

        Resources res = getResources();

        DisplayMetrics dm = res.getDisplayMetrics();

        Configuration conf = res.getConfiguration();

        // updateConfiguration rewrites this activity's resources, so later getString calls return
        // the chosen language.
        conf.locale = myLocale;

        res.updateConfiguration(conf, dm);
	    
	    
	}

    /**
     * Downloads one counselling JSON file (_url followed by fileNmae) and caches its text in
     * default preferences under sharePreferenceTagName. A blank body or a failed request leaves
     * the earlier cached text in place. The network call blocks, so callers run this in a
     * background task.
     */
    private void loadAndStoreAllCounsellingJSONAPI(String _url, String fileNmae, String sharePreferenceTagName) {

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // json gets the cached text before the download, or "" on a first run.
        json = sharedPrefs.getString(sharePreferenceTagName, "");

        try {

            URL myurl = new URL(_url + fileNmae);
            Log.i("getUserDetail Url :", myurl.toString());
            HttpURLConnection con = (HttpURLConnection) myurl.openConnection();
            con.setDoOutput(false);
            con.setRequestMethod("GET");
            // 120 * 1000 ms gives a two-minute limit for opening the connection.
            con.setConnectTimeout(120 * 1000);

            int status = con.getResponseCode();
            Log.d("RESPONSE CODE: ", "" + status);
            // status / 100 == 2 accepts every 2xx code: 200 and 204 pass, 304 and 404 do not.
            if (status / 100 == 2) {
                try (InputStream is = con.getInputStream()) {
                    String returnString = streamToString(is);

                    // Only a non-blank body replaces the cache, so an empty reply does not wipe
                    // earlier content.
                    if (returnString.toString().trim().length() > 0) {

                        SharedPreferences.Editor editor = sharedPrefs.edit();
                        editor.putString(sharePreferenceTagName, returnString.toString());
                        editor.commit();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                try (InputStream is = con.getErrorStream()) {
                    String response = streamToString(is);
                    Toast.makeText(this, R.string.not_able_to_fetch_counslling_data, Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * convert InputStream to String
     */
    private static String streamToString(InputStream is) throws IOException {
        // Reads one byte at a time through the buffered stream until read returns -1, then decodes
        // the collected bytes with the platform's default charset.
        BufferedInputStream bis = new BufferedInputStream(is);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();

        for (int result = bis.read(); result != -1; result = bis.read()) {
            byte b = (byte) result;
            buf.write(b);
        }

        return buf.toString();
    }
    
    /**
     * Posts the ANM's profile from the first stored hierarchy row, plus the device identifiers, as
     * form fields to the provider endpoint through Volley. The response and any error are only
     * logged.
     */
    private void registerProvider() {
        StringRequest strReq = new StringRequest(Request.Method.POST, "https://app-server.example/api/providermaster/insert", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("response", response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("provider error", error.toString());
            }
        }) {

            // Volley calls getParams when it builds the request body, on its own thread, so these
            // database reads happen then and not inside registerProvider.
            @Override
            protected Map<String, String> getParams() {

                // The id field is sent as "1" on every request.
                String id = String.valueOf(1);
                Cursor c = mydb.getVillageDetails1();
                // Every field starts empty, so with no stored row the request carries empty
                // strings, apart from id, anmid and the device values.
                String aadharNumber = "", anmName = "", ashaName = "", ashaid = "", anmid = "", contactNumber = "", districtCode = "", districtName = "", healthBlockCode = "", healthBlockName = "", healthFacilityCode = "", healthFacilityType = "", healthSubFacilityCode = "";
                String healthsubfacility_Name = "", phcName = "", ruralOrUrban = "", stateCode = "", stateName = "", subPhcName = "", talukaCode = "", talukaName = "", villageCode = "", villageName = "";
                // only the first row of the village details is sent
                if (c.moveToFirst()) {
                    	
                    // Each column follows the same rule: null becomes the text "0", anything else
                    // is sent as stored.
                    if (c.getString(c.getColumnIndex("Aadhar_no")) == null) {
                        aadharNumber = "0";
                    } else {
                        aadharNumber = c.getString(c.getColumnIndex("Aadhar_no"));
                    }

                    if (c.getString(c.getColumnIndex("Name")) == null) {
                        anmName = "0";
                    } else {
                        anmName = c.getString(c.getColumnIndex("Name"));
                    }
                    if (c.getString(c.getColumnIndex("Asha_name")) == null) {
                        ashaName = "0";
                    } else {
                        ashaName = c.getString(c.getColumnIndex("Asha_name"));
                    }
                    if (c.getString(c.getColumnIndex("asha_id")) == null) {
                        ashaid = "0";
                    } else {
                        ashaid = c.getString(c.getColumnIndex("asha_id"));
                    }
                    // anmid comes from the anm_id field rather than from the row.
                    anmid =anm_id;
                    if (c.getString(c.getColumnIndex("Contact_no")) == null) {
                        contactNumber = "0";
                    } else {
                        contactNumber = c.getString(c.getColumnIndex("Contact_no"));
                    }

                    if (c.getString(c.getColumnIndex("District_Code")) == null) {
                        districtCode = "0";
                    } else {
                        districtCode = c.getString(c.getColumnIndex("District_Code"));
                    }

                    if (c.getString(c.getColumnIndex("Dist_Name")) == null) {
                        districtName = "0";
                    } else {
                        districtName = c.getString(c.getColumnIndex("Dist_Name"));
                    }
                    if (c.getString(c.getColumnIndex("HealthBlock_Code")) == null) {
                        healthBlockCode = "0";
                    } else {
                        healthBlockCode = c.getString(c.getColumnIndex("HealthBlock_Code"));
                    }
                    if (c.getString(c.getColumnIndex("Block_Name")) == null) {
                        healthBlockName = "0";
                    } else {
                        healthBlockName = c.getString(c.getColumnIndex("Block_Name"));
                    }
                    if (c.getString(c.getColumnIndex("HealthFacilityCode")) == null) {
                        healthFacilityCode = "0";
                    } else {
                        healthFacilityCode = c.getString(c.getColumnIndex("HealthFacilityCode"));
                    }
                    if (c.getString(c.getColumnIndex("HealthFacility_Type")) == null) {
                        healthFacilityType = "0";
                    } else {
                        healthFacilityType = c.getString(c.getColumnIndex("HealthFacility_Type"));
                    }
                    if (c.getString(c.getColumnIndex("HealthSubFacility_Code")) == null) {
                        healthSubFacilityCode = "0";
                    } else {
                        healthSubFacilityCode = c.getString(c.getColumnIndex("HealthSubFacility_Code"));
                    }

                    // The sub-facility name and subPhcName below are both read from the
                    // SubPhc_Name column.
                    if (c.getString(c.getColumnIndex("SubPhc_Name")) == null) {
                        healthsubfacility_Name = "0";
                    } else {
                        healthsubfacility_Name = c.getString(c.getColumnIndex("SubPhc_Name"));
                    }
                    if (c.getString(c.getColumnIndex("Phc_Name")) == null) {
                        phcName = "0";
                    } else {
                        phcName = c.getString(c.getColumnIndex("Phc_Name"));
                    }
                    if (c.getString(c.getColumnIndex("Rural_Urban")) == null) {
                        ruralOrUrban = "0";
                    } else {
                        ruralOrUrban = c.getString(c.getColumnIndex("Rural_Urban"));
                    }
                    if (c.getString(c.getColumnIndex("State_Code")) == null) {
                        stateCode = "0";
                    } else {
                        stateCode = c.getString(c.getColumnIndex("State_Code"));
                    }
                    if (c.getString(c.getColumnIndex("StateName")) == null) {
                        stateName = "0";
                    } else {
                        stateName = c.getString(c.getColumnIndex("StateName"));
                    }
                    if (c.getString(c.getColumnIndex("SubPhc_Name")) == null) {
                        subPhcName = "0";
                    } else {
                        subPhcName = c.getString(c.getColumnIndex("SubPhc_Name"));
                    }
                    if (c.getString(c.getColumnIndex("Taluka_Code")) == null) {
                        talukaCode = "0";
                    } else {
                        talukaCode = c.getString(c.getColumnIndex("Taluka_Code"));
                    }
                    if (c.getString(c.getColumnIndex("Taluka_Name")) == null) {
                        talukaName = "0";
                    } else {
                        talukaName = c.getString(c.getColumnIndex("Taluka_Name"));
                    }
                    if (c.getString(c.getColumnIndex("Village_Code")) == null) {
                        villageCode = "0";
                    } else {
                        villageCode = c.getString(c.getColumnIndex("Village_Code"));
                    }
                    if (c.getString(c.getColumnIndex("Village_Name")) == null) {
                        villageName = "0";
                    } else {
                        villageName = c.getString(c.getColumnIndex("Village_Name"));
                    }

                    // Also sets the activity's aname as a side effect: the ANM name, or "-" when
                    // it is blank.
                    aname=anmName.trim().length()==0?"-":anmName;
                }

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("id", String.valueOf(id));
                    params.put("aadharNumber", aadharNumber);
                    params.put("anmName", anmName);
                    params.put("ashaName", ashaName);
                    params.put("ashaid", ashaid);
                    params.put("anmid", anmid);
                    params.put("contactNumber", contactNumber);
                    params.put("districtCode", districtCode);
                    params.put("districtName", districtName);
                    params.put("healthBlockCode", healthBlockCode);
                    params.put("healthBlockName", healthBlockName);
                    params.put("healthFacilityCode", healthFacilityCode);
                    params.put("healthFacilityType", healthFacilityType);
                    params.put("healthSubFacilityCode", healthSubFacilityCode);
                    params.put("healthSubFacilityName", healthsubfacility_Name);
                    params.put("phcName", phcName);
                    params.put("ruralOrUrban", ruralOrUrban);
                    params.put("stateCode", stateCode);
                    params.put("stateName", stateName);
                    params.put("subPhcName", subPhcName);
                    params.put("talukaCode", talukaCode);
                    params.put("talukaName", talukaName);
                    params.put("villageCode", villageCode);
                    params.put("villageName", villageName);
                    // IMEI values are "0" when unavailable and the MAC is "" when wlan0 gives
                    // none.
                    params.put("IMEI1", getImeiNumberSim1());
                    params.put("IMEI2", getImeiNumberSim2());
                    params.put("MacAddress", getMacAddress());

                    Log.d("provider request", new JSONObject(params).toString());

                    return params;
            }

        };
        // A new request queue is created for each call and the request is added to it; Volley
        // sends it in the background.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(strReq);

    }
    
    /**
     * Summary shown at the end of a full chain: the total time, the ANM id and name, the village
     * and sub-center counts, one row per village and a total row.
     */
    private void showSuccessfulDialog() {
        final Dialog dialog = new CustomBottomDialog(MainActivity.this, R.layout.download_report, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        TextView textView_total_time = (TextView) dialog.findViewById(R.id.textView_total_time);
        textView_total_time.setText(toatlTimeStringTemp);
        // Cleared here as well, so a timer still ticking starts from zero.
        totalSecs = 0;

        TextView tv_item_anm_id = (TextView) dialog.findViewById(R.id.tv_item_anm_id);
        TextView tv_item_anm_name = (TextView) dialog.findViewById(R.id.tv_item_anm_name);
        TextView tv_no_of_village = (TextView) dialog.findViewById(R.id.tv_no_of_village);
        TextView tv_no_of_sub_center = (TextView) dialog.findViewById(R.id.tv_no_of_sub_center);

        tv_item_anm_id.setText(anm_id);
        tv_item_anm_name.setText(name);
        tv_no_of_village.setText("" + allVillageCodeList.size());
        tv_no_of_sub_center.setText("" + mydb.getSubCenterCount());

        Button button_ok = (Button) dialog.findViewById(R.id.button_ok);
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        int totalRegEC = 0;
        int totalRegPW = 0;
        int totalRegChild = 0;

        int totalActiveEC = 0;
        int totalActivePW = 0;
        int totalActiveChild = 0;

        LinearLayout linearLayout_report_main = (LinearLayout) dialog.findViewById(R.id.linearLayout_report_main);

        // One inflated row per village, in the order of allVillageCodeList.
        for (int i = 0; i < allVillageCodeList.size(); i++) {

            LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
            View view = inflater.inflate(R.layout.download_report_item, null);

            int activeEC = mydb.getAllEcsListAlphaByVillageCode(allVillageCodeList.get(i)).getCount();
            // Active pregnant women are the sum of five per-village counts: pregnancies, ANC, PNC,
            // abortions and maternal deaths. Counts 3, 2, 1, 0 and 1 give 7.
            int activePW =
                    mydb.getPregCountByVillageCode(allVillageCodeList.get(i)) +
                            mydb.getAncCountByVillageCode1(allVillageCodeList.get(i)) +
                            mydb.getPncCountByVillageCode1(allVillageCodeList.get(i)) +
                            mydb.getAbortionsCountBasedVillage(allVillageCodeList.get(i)).getCount() +
                            mydb.getMaternalDeathCountByVillageCode(allVillageCodeList.get(i)).getCount();

            int activeChild = mydb.getChildRegCountByVillageCode(allVillageCodeList.get(i));
            TextView tv_item_Village_name = (TextView) view.findViewById(R.id.tv_item_Village_name);
            TextView tv_item_ec = (TextView) view.findViewById(R.id.tv_item_ec);
            TextView tv_item_pw = (TextView) view.findViewById(R.id.tv_item_pw);
            TextView tv_item_child = (TextView) view.findViewById(R.id.tv_item_child);

            TextView tv_item_ec_active = (TextView) view.findViewById(R.id.tv_item_ec_active);
            TextView tv_item_pw_active = (TextView) view.findViewById(R.id.tv_item_pw_active);
            TextView tv_item_child_active = (TextView) view.findViewById(R.id.tv_item_child_active);


            // Registered totals come from the per-village count methods; active totals add up the
            // active values computed for each row.
            totalRegEC = totalRegEC + mydb.getECRegCountByVillageCode(allVillageCodeList.get(i));
            totalActiveEC = totalActiveEC + activeEC;
            totalRegPW = totalRegPW + mydb.getPWRegCountByVillageCode(allVillageCodeList.get(i));
            totalActivePW = totalActivePW + activePW;
            totalRegChild = totalRegChild + mydb.getChildRegCountByVillageCode(allVillageCodeList.get(i));
            totalActiveChild = totalActiveChild + activeChild;
            // A village whose stored name is "MCTS" is labelled with the record_at_sub_center text
            // instead.
            if (mydb.getVillageNameByVillageCode(allVillageCodeList.get(i)).equalsIgnoreCase("MCTS")) {
                tv_item_Village_name.setText(R.string.record_at_sub_center);
            } else {
                tv_item_Village_name.setText(mydb.getVillageNameByVillageCode(allVillageCodeList.get(i)));
            }
            tv_item_ec.setText(String.valueOf(mydb.getECRegCountByVillageCode(allVillageCodeList.get(i))));
            tv_item_pw.setText(String.valueOf(mydb.getPWRegCountByVillageCode(allVillageCodeList.get(i))));
            tv_item_child.setText(String.valueOf(mydb.getChildRegCountByVillageCode(allVillageCodeList.get(i))));

            tv_item_ec_active.setText(String.valueOf(activeEC));
            tv_item_pw_active.setText(String.valueOf(activePW));
            tv_item_child_active.setText(String.valueOf(activeChild));

            linearLayout_report_main.addView(view);
        }



        LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
        View view = inflater.inflate(R.layout.download_report_item, null);
        TextView tv_item_Village_name = (TextView) view.findViewById(R.id.tv_item_Village_name);
        TextView tv_item_ec = (TextView) view.findViewById(R.id.tv_item_ec);
        TextView tv_item_pw = (TextView) view.findViewById(R.id.tv_item_pw);
        TextView tv_item_child = (TextView) view.findViewById(R.id.tv_item_child);

        TextView tv_item_ec_active = (TextView) view.findViewById(R.id.tv_item_ec_active);
        TextView tv_item_pw_active = (TextView) view.findViewById(R.id.tv_item_pw_active);
        TextView tv_item_child_active = (TextView) view.findViewById(R.id.tv_item_child_active);

        tv_item_Village_name.setText(R.string.total);
        tv_item_ec.setText(String.valueOf(totalRegEC));
        tv_item_pw.setText(String.valueOf(totalRegPW));
        tv_item_child.setText(String.valueOf(totalRegChild));

        tv_item_ec_active.setText(String.valueOf(totalActiveEC));
        tv_item_pw_active.setText(String.valueOf(totalActivePW));
        tv_item_child_active.setText(String.valueOf(totalActiveChild));

        linearLayout_report_main.addView(view);

        // The backup and deleteVillageCodeZero run after every row is built, and just before the
        // dialog appears.
        backUpDB();
        mydb.deleteVillageCodeZero();

        dialog.show();
    }

    /**
     * Returns the village codes in query order and, as a side effect, rebuilds
     * allSubCenterCodeListWithZero with each row's sub_center_code followed by a copy of the first
     * one. Rows (101, S1) and (102, S2) return [101, 102] and leave the sub-center list as [S1,
     * S2, S1]. With no rows both lists are empty.
     */
    public ArrayList<String> getAllVillageList() {
        ArrayList<String> lables1 = new ArrayList<String>();
        c = mydb.getSelectVillage();
        allSubCenterCodeListWithZero.clear();
        if (c.moveToFirst()) {
            do {
                lables1.add(c.getString(c.getColumnIndex("village_code")));
                allSubCenterCodeListWithZero.add(c.getString(c.getColumnIndex("sub_center_code")));
            } while (c.moveToNext());
            
            // The guard only matters if a row was read; after moveToFirst succeeds the list has at
            // least one code.
            if(allSubCenterCodeListWithZero.size()>0){
                allSubCenterCodeListWithZero.add(allSubCenterCodeListWithZero.get(0));
            }
        }
        return lables1;

    }

    /**
     * Returns the installed versionName and shows it in a long toast after the localized prefix.
     */
    private String getCurrentVersion() {
        PackageManager pm = this.getPackageManager();
        PackageInfo pInfo = null;

        try {
            pInfo = pm.getPackageInfo(this.getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        String currentVersion = pInfo.versionName;
        currentVersion.split(".");

        Toast.makeText(this, getResources().getString(R.string.lb_ma_gcv) + currentVersion, Toast.LENGTH_LONG).show();
        return currentVersion;

    }

    /**
     * Inclusive range: nextInt((max - min) + 1) yields 0 to max - min, so min 3 and max 5 give 3,
     * 4 or 5.
     */
    private int random(int min, int max) {
        Random random = new Random();
        return random.nextInt((max - min) + 1) + min;
    }

    /**
     * Subscribes this install to the "news" topic and asks for the instance token; the token value
     * is not kept.
     */
    private void subscribeToPushService() {
        FirebaseMessaging.getInstance().subscribeToTopic("news");
        FirebaseInstanceId.getInstance().getToken();
    }

	/**
	 * Only NotifyMe is kept, in ConstantsUrls.notifyMe, with 0 when the extra is missing; the
	 * title, message, image and date extras are read and discarded.
	 */
	@Override
	public void onNewIntent(Intent intent) {

		if (intent != null) {
			try {
				intent.getStringExtra("NotificationTitle");
				intent.getStringExtra("NotificationMessage");
				intent.getStringExtra("NotificationImage");
				intent.getStringExtra("NotificationDate");
				ConstantsUrls.notifyMe = intent.getIntExtra("NotifyMe", 0);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Builds the NewDataSet/Records document that PostImeiDetails sends as xmlData. It holds the
	 * hierarchy codes, anm_id, the IMEI count and the IMEIs, and the MAC address. Java string
	 * concatenation writes a null field as the text "null".
	 */
	private String getImeiServiceXml() {
		String imeiXml = "<NewDataSet><Records><State_Code>" + state_code
				+ "</State_Code><District_Code>" + district_code
				+ "</District_Code><Rural_Urban>" + rural_urban
				+ "</Rural_Urban><HealthBlock_Code>" + healthblock_code
				+ "</HealthBlock_Code><Taluka_Code>" + taluka_code
				+ "</Taluka_Code><HealthFacility_Type>" + HealthFacility_Type
				+ "</HealthFacility_Type><HealthFacility_Code>"
				+ healthfacility_code + "</HealthFacility_Code>"
				+ "<HealthSubFacility_Code>" + healthsubfacility_code
				+ "</HealthSubFacility_Code><Village_Code>" + village_code
				+ "</Village_Code><ANM_ID>" + anm_id + "</ANM_ID>"
				+"<No_of_IMEI>" + getNumberOfImei() + "</No_of_IMEI >"
				+"<IMEI1>" + getImeiNumberSim1() + "</IMEI1>"
				+"<IMEI2>" + getImeiNumberSim2() + "</IMEI2>"
				+"<MacAddress>" + getMacAddress() + "</MacAddress>"

				+ " </Records></NewDataSet>";

		return imeiXml;
	}

	/**
	 * "2" when TelephonyInfo reports a dual-SIM device, otherwise "1", which is also the result
	 * when the lookup throws.
	 */
	private String getNumberOfImei() {
		String no_of_imei = "1";
		TelephonyManager systemService = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		try {
			TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);

			telephonyInfo.getImeiSIM1();
			telephonyInfo.getImeiSIM2();

			telephonyInfo.isSIM1Ready();
			telephonyInfo.isSIM2Ready();

			boolean isDualSIM = telephonyInfo.isDualSIM();
			if(isDualSIM==true){
				no_of_imei = "2";
			}
			else{
				no_of_imei = "1";
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return no_of_imei;
	}

	/**
	 * IMEI of the first SIM slot, or "0" when TelephonyInfo returns null or throws.
	 */
	private String getImeiNumberSim1(){
		String imeiSIM1 = "0";

		TelephonyManager systemService = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		try {
			TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);

			imeiSIM1 = telephonyInfo.getImeiSIM1();

			if(imeiSIM1==null)
			{
				imeiSIM1 = "0";
			}

		}
		catch (Exception e) {
			e.printStackTrace();
		}


		return  imeiSIM1;

	}

	/**
	 * IMEI of the second SIM slot, or "0" when TelephonyInfo returns null or throws.
	 */
	private String getImeiNumberSim2(){
		String imeiSIM2  = "0";

		TelephonyManager systemService = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		try {
			TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
			imeiSIM2 = telephonyInfo.getImeiSIM2();

			if(imeiSIM2==null)
			{
				imeiSIM2 = "0";
			}

		}
		catch (Exception e) {
			e.printStackTrace();
		}


		return  imeiSIM2;
	}

	/**
	 * Ready state of the first SIM slot; false when TelephonyInfo throws.
	 */
	private boolean getSim1Status(){
		boolean isSIM1Ready = false;

		TelephonyManager systemService = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		try {
			TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
			isSIM1Ready = telephonyInfo.isSIM1Ready();


		}
		catch (Exception e) {
			e.printStackTrace();
		}


		return  isSIM1Ready;

	}

	/**
	 * Ready state of the second SIM slot; false when TelephonyInfo throws.
	 */
	private boolean getSim2Status(){
		boolean isSIM2Ready = false;

		TelephonyManager systemService = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		try {
			TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
			isSIM2Ready = telephonyInfo.isSIM2Ready();


		}
		catch (Exception e) {
			e.printStackTrace();
		}

        return isSIM2Ready;

    }

	/**
	 * Returns the hardware address of the wlan0 interface as lower-case hex bytes joined by
	 * colons, without zero padding: bytes 1C and 05 give "1c:5". It returns "" when wlan0 is
	 * absent, has no address, or the lookup throws.
	 */
	private String getMacAddress(){

		try {
			List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface nif : all) {
				if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

				byte[] macBytes = nif.getHardwareAddress();
				if (macBytes == null) {
					return "";
				}

				StringBuilder res1 = new StringBuilder();
				for (byte b : macBytes) {
					// b & 0xFF turns the signed byte into 0 to 255 before formatting, so byte -1
					// prints as ff rather than ffffffff.
					res1.append(Integer.toHexString(b & 0xFF) + ":");
				}

				if (res1.length() > 0) {
					// Removes the trailing colon left by the loop.
					res1.deleteCharAt(res1.length() - 1);
				}
				return res1.toString();
			}
		} catch (Exception ex) {
		}

		return "";
	}

	// Throws the given exception without declaring it as checked.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original Throwable is thrown unchanged. The
		// RuntimeException return type lets a caller write throw rethrow(e), so the compiler sees
		// that branch end.
		throw (T) thrown;
	}

	/**
	 * Final pass over the stored immunizations: each row's immu_code is mapped to the name string
	 * and Serverimmu is called for it; then PregregSatus starts. Progress jumps from 0 to 100 when
	 * the pass ends.
	 */
	class ChildTracking1 extends AsyncTask<Void, Void, Void> {

		/**
		 * ProgressDialog.show runs when the task object is built, on the thread that creates it;
		 * onPreExecute then swaps in the village progress layout.
		 */
		ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this,
				"", "");

		TextView tv_villageName;
		ProgressBar progressBar;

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
			// Step labels count up to 37 across the chain; this and the two following tasks share
			// the last label.
			textView_service_count
					.setText("37 / 37");
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lrcs));
			progressDialog.show();


        }

        /**
         * A field initializer, so totalCount is already 100 by the time onPreExecute reads it,
         * even though it is declared later.
         */
        int totalCount = 100;

        @Override
		protected Void doInBackground(Void... arg0) {

			c = mydb.getImmuDetails ();
			if (c.moveToFirst()) {
				do {
                    Integer immu=c.getInt(c.getColumnIndex("immu_code"));
                    String immu_date = c.getString(c.getColumnIndex("immu_date"));
                    String crch = c.getString(c.getColumnIndex("crch_id"));
                    // immu_name is reset for each row, so a code that matches none of the branches
                    // below is passed to Serverimmu as null.
                    immu_name = null;
                    String reason_clouser = c.getString(c.getColumnIndex("clouser_reason"));

                    // map the immunization code to the name the server expects
                    if (immu == 1){

                        immu_name = "bcg0";

                    }
                    else if (immu == 2){
                        immu_name = "opv0";

                    }else if (immu == 3){
                        immu_name = "opv1";

                    }else if (immu == 4){
                        immu_name = "opv2";
                    }else if (immu == 5){
                        immu_name = "opv3";
                    }else if (immu == 6) {
                        immu_name = "pbooster1";

                    }else if (immu == 7){
                        immu_name = "dpt1";

                    } else if (immu == 8){
                        immu_name = "dpt2";

                    }else if (immu == 9){
                        immu_name = "dpt3";

                    } else if (immu == 10){
                        immu_name = "dbooster1";

                    }  else if (immu == 11){
                        immu_name = "dbooster2";

                    } else if (immu == 12){
                        immu_name = "hepb0";

                    } else if (immu == 13){
                        immu_name = "hepb1";

                    }  else if (immu == 14){
                        immu_name = "hepb2";
                    } else if (immu == 15){
                        immu_name = "hepb3";

                    }  else if (immu == 16){
                        immu_name = "pentavelent1";

                    } else if (immu == 17){
                        immu_name = "pentavalent2";

                    } else if (immu == 18){
                        immu_name = "pentavalent3";

                    } else if (immu == 19){
                        immu_name = "khasra";

                    } else if (immu == 20){
                        immu_name = "khasra2";

                    } else if (immu == 21){
                        immu_name = "tt10";

                    } else if (immu == 22){
                        immu_name = "tt16";

                    } else if (immu == 23){
                        immu_name = "vitamina";

                    } else if (immu == 24){
                        immu_name = "vitamina2";

                    } else if (immu == 25){
                        immu_name = "vitamina3";

                    } else if (immu == 26){
                        immu_name = "vitamina4";

                    } else if (immu == 27){
                        immu_name = "vitamina5";

                    }  else if (immu == 28){
                        immu_name = "vitamina6";

                    } else if (immu == 29){
                        immu_name = "vitamina7";

                    } else if (immu == 30){
                        immu_name = "vitamina8";

                    }  else if (immu == 31){
                        immu_name = "vitamina9";

                    } else if (immu == 35){
                        immu_name = "rota1";

                    }else if (immu == 37){
                        immu_name = "rota2";

                    }  else if (immu == 38){
                        immu_name = "rota3";

                    }  else if (immu == 39){
                        immu_name = "ipv1";

                    }else if (immu == 40){
                        immu_name = "ipv2";

                    } else if (immu == 33){
                        immu_name = "mr";

                    }

                    // Uses the crch_id, immunization date and closure reason of the same row.
                    mydb.Serverimmu(crch,immu_name,immu_date,reason_clouser);

				}while (c.moveToNext());
			}
			
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					progressBar.setProgress(totalCount);
				}
			});
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The next task starts only while this dialog is still showing; if it was already
			// dismissed, the chain stops here.
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();


				new PregregSatus().execute();

			}
		}
	}

	/**
	 * Calls pregRegStatus1 for the rch_id of each row from getRecordPregReg, then starts
	 * MaternalDeathcases.
	 */
	class PregregSatus extends AsyncTask<Void, Void, Void> {

		ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this,
				"", "");

		TextView tv_villageName;
		ProgressBar progressBar;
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
			textView_service_count
					.setText("37 / 37");
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lrcs));
			progressDialog.show();


        }

        @Override
		protected Void doInBackground(Void... arg0) {

			c = mydb.getRecordPregReg();
			if (c.moveToFirst()) {
				do {
                    String rch_id = c.getString(c.getColumnIndex("rch_id"));

                    mydb.pregRegStatus1(rch_id);

                } while (c.moveToNext());
            }



            runOnUiThread(new Runnable() {
                @Override
				public void run() {
                    progressBar.setProgress(totalCount);
                }
            });
            return null;
        }

        @Override
		protected void onPostExecute(Void result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                // Runs only while this dialog is still showing; see the same check in
                // ChildTracking1.
                new MaternalDeathcases().execute();

            }
        }
    }


    /**
     * Last task of the chain: it calls ECMaternalDeathStatus for the mcts_id of each row from
     * getMaternalDeathList, then finishes the run.
     */
    class MaternalDeathcases extends AsyncTask<Void, Void, Void> {

        ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this,
                "", "");

        TextView tv_villageName;
        ProgressBar progressBar;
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
            textView_service_count
                    .setText("37 / 37");
            progressBar.setMax(totalCount);
            progressBar.setProgress(0);
            tv.setText(getResources().getString(R.string.lb_ma_lrcs));
            progressDialog.show();


        }

        @Override
        protected Void doInBackground(Void... arg0) {

            c = mydb.getMaternalDeathList();
            if (c.moveToFirst()) {
                do {
                    String mcts_id = c.getString(c.getColumnIndex("mcts_id"));
                    mydb.ECMaternalDeathStatus(mcts_id);

                } while (c.moveToNext());
            }


            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setProgress(totalCount);
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                // The timer stops before showSuccessfulDialog, so toatlTimeStringTemp holds the
                // final time that the summary shows.
                stopTimerTask();
                mydb.deleteTotalCount();

                // These lookups run the total-count queries and discard the results.
                if (mydb.getTotalVillageBasedECCount("").getCount() != 0) {
                    mydb.getTotalVillageBasedECCount("").getCount();

                }

                if (mydb.getTotalVillageBasedPwCount("").getCount() != 0) {
                    mydb.getTotalVillageBasedPwCount("").getCount();

                }

                if (mydb.getTotalVillageBasedChildCount("").getCount() != 0) {
                    mydb.getTotalVillageBasedChildCount("").getCount();

                }

                try {
                    // registerProvider only queues a Volley request, which runs on its own; the
                    // summary dialog opens without waiting for the reply.
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            registerProvider();
                            return null;
                        }
                    }.execute();


                } catch (Exception e) {
                    e.printStackTrace();
                }
                showSuccessfulDialog();


            }
        }
    }


	/**
	 * doInBackground returns null if the page fetch, the element lookup or the text read throws.
	 * onPostExecute closes the dialog and stores the result as the latest version.
	 */
	class GetLatestVersion extends AsyncTask<String, String, String> {

		/**
		 * Shown when the task object is built; onPreExecute replaces the layout with the loading
		 * text.
		 */
		ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this,
				"", "");

        /**
         * This field belongs to the task and shadows the activity's latestVersion; onPostExecute
         * copies the result across.
         */
        String latestVersion;


        @Override
		protected void onPreExecute() {
			progressDialog.setContentView(R.layout.progress_dialog);
			TextView tv = (TextView) progressDialog
					.findViewById(R.id.pro_textView1);
			textView_service_count = (TextView) progressDialog
					.findViewById(R.id.textView_service_count);
			tv.setText(getString(R.string.loading_master_data));

			progressDialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			try {
                Log.d("VersionCheck", "getin");

                String urlOfAppFromPlayStore = "https://play.google.com/store/apps/details?id=org.pelrevik.eanmapp.training&hl=en";

                Log.d("VersionCheck", "getin11"+latestVersion);
                // Fetches the store page and takes the text of the first element whose itemprop
                // attribute is softwareVersion.
                latestVersion = Jsoup
                        .connect(urlOfAppFromPlayStore)
                        .get()
                        .getElementsByAttributeValue("itemprop",
                                "softwareVersion").first().text();
                Log.d("VersionCheck", "getin33"+latestVersion);

            } catch (Exception e) {
				e.printStackTrace();
			}

			return latestVersion;
		}

		@Override
		protected void onPostExecute(String result) {

			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// Stores the fetched version and splits it again; see splitLatestVersion for when the
			// split is used.
			MainActivity.this.latestVersion = result;
			splitLatestVersion();
		}
	}

	private void splitLatestVersion() {
		if (radio_on && latestVersion != null && latestVersion.length() > 0) {

			// The same escaped-dot split as for the current version: 2.10.1 becomes [2, 10, 1].
			latestVersion1 = latestVersion.split("\\.");

		} else {
			// When radio_on is false or the store gave no version, the latest version is taken
			// to be the current one, so any comparison of the two arrays finds no newer version.
			latestVersion1 = currentVersion.split("\\.");
		}
	}

	/**
	 * Runs mydb.deleteNull in the background behind a loading dialog and closes the dialog when
	 * done; no further task follows it.
	 */
	class deleteNull extends AsyncTask<Void, Void, Void> {

		ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this,
				"", "");

		@Override
		protected void onPreExecute() {
			progressDialog.setContentView(R.layout.progress_dialog);
			TextView tv = (TextView) progressDialog
					.findViewById(R.id.pro_textView1);
			textView_time = (TextView) progressDialog
					.findViewById(R.id.textView_time);
			textView_service_count = (TextView) progressDialog
					.findViewById(R.id.textView_service_count);
			tv.setText(getResources().getString(R.string.lb_ma_loading));
			progressDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			mydb.deleteNull();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();

			}
		}
	}

	/**
	 * Downloads the child vaccination records for the year in its name (Mode 10), village by
	 * village. On success it marks every village's vaccination and full-download status and starts
	 * ChildTracking1; on failure it shows an alert with the totals and stops.
	 */
	class ChildTracking2017 extends AsyncTask<Void, Void, Void> {
		ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this,
				"", "");

		ProgressBar progressBar;
		TextView tv_villageName;
		int villageCount = 0;
		int villageCountTemp = 0;
		int totalCount = 0;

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
			textView_service_count.setText("36 / 37");
			// The bar's maximum is the server's vaccination total over all villages, stored
			// earlier by VaccinationCount.
			totalCount = mydb.getAllVaccinationCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lct));
			progressDialog.show();

		}

		@Override
		protected Void doInBackground(Void... params) {
			// resume from the village where an earlier run stopped
			int i = allVillageCodeListWithZero
					.indexOf(mydb.getResumeVillageCodeForVaccination(allVillageCodeListWithZero));
			// indexOf returns -1 when the resume code is not in the list; loading then starts at
			// the first village with nothing counted as loaded. Otherwise villageCount starts at
			// the number already loaded. Example: resume at index 2 with 40 already loaded starts
			// j at 2 with villageCount 40.
			if (i == -1) {
				i = 0;
			} else {
				villageCount = mydb
						.getLoadedCountsForVaccination(allVillageCodeListWithZero);
			}
			for (int j = i; j < allVillageCodeListWithZero.size(); j++) {
				try {
					villageName = mydb
							.getVillageNameByVillageCode(allVillageCodeListWithZero
									.get(j));
					if (villageName.equals("0") || villageName.equals(""))
						villageName = "MCTS";
					villageCountTemp = mydb
							.getVaccinationCountByVillageCode(allVillageCodeListWithZero
									.get(j));
					// The village's count is added before its request, so the bar moves to the end
					// of the current village as soon as its first record is stored. Example: 40
					// loaded plus 15 for this village sets progress to 55.
					villageCount = villageCount
							+ mydb.getVaccinationCountByVillageCode(allVillageCodeListWithZero
									.get(j));
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							tv_villageName.setText(getString(R.string.for_village)
									+ villageName
									+ " (0/"
									+ String.valueOf(villageCountTemp) + ")");
						}
					});
					SoapObject request = new SoapObject("http://tempuri.org/",
							"GetServerRegistrationDetails");
					request.addProperty("id", webserviceId);
					request.addProperty("pwd", webservicePwd);
					request.addProperty("ANM_ID", anm_id);
					request.addProperty("State_Code", state_code);
					request.addProperty("District_Code", district_code);
					// Rural_Urban is always sent as "R", whatever rural_urban holds.
					request.addProperty("Rural_Urban", "R");
					request.addProperty("HealthBlock_Code", healthblock_code);
					request.addProperty("Taluka_Code", taluka_code);
					request.addProperty("HealthFacility_Code",
							healthfacility_code);
					// The sub-center code at the same index as the village code, from the parallel
					// list.
					request.addProperty("HealthSubFacility_Code",
							allSubCenterCodeListWithZero.get(j));
					request.addProperty("Village_Code",
							allVillageCodeListWithZero.get(j));
					request.addProperty("Mode", "10");
					request.addProperty("Financial_Year", "2017");

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					// dotNet makes ksoap2 write the request in the style that ASMX services
					// expect.
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							"https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
					// ksoap2 only fills responseDump when debug is true, and the raw XML is parsed
					// below.
					androidHttpTransport.debug = true;
					String SOAP_ACTION = "http://tempuri.org/GetServerRegistrationDetails";
					androidHttpTransport.call(SOAP_ACTION, envelope);
					String resultString = (androidHttpTransport.responseDump);
					Log.d("result c track 17 = ", resultString);

					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(resultString); // getting
																		// DOM
																		// element
					NodeList nl = doc.getElementsByTagName("Records");

					for (int i1 = 0; i1 < nl.getLength(); i1++) {
						Element e = (Element) nl.item(i1);
						String temp_date = parser.getValue(e,
								"Registration_Date");
						String[] date = temp_date.split("T");

						String Vac_Name = parser.getValue(e, "Vac_Name");
						String Vac_batch = parser.getValue(e, "Vac_batch");
						String Vac_exp_date = parser.getValue(e,
								"Vac_exp_date");

						String Vac_manuf = parser.getValue(e, "Vac_manuf");

						// Keeps the part before the first T; a value without T comes back whole as
						// element 0.
						String[] immu_date1 = parser.getValue(e, "Immu_date").split("T");
						String immu_date = immu_date1[0];

						String reason_closure = parser.getValue(e, "Reason_closure");

						String aefi_serious = parser.getValue(e, "AEFI_Serious");

						String serious_reason = parser.getValue(e, "Serious_Reason");

						String DeathDate_temp = parser.getValue(e, "DeathDate");

						String asha_code_temp = parser.getValue(e, "ASHA_ID");
						String anm_id = parser.getValue(e, "ANM_ID");
						String beneficiary_name = "";
						String Registration_no = parser.getValue(e,
								"Registration_no");
						String wVaccineCode = parser.getValue(e, "Immu_code");

						String death_reason = parser.getValue(e, "Death_reason");

						// _id and infant_no are activity fields rather than values from this
						// record; they hold whatever an earlier lookup set.
						mydb.InsertImnciUpdate(asha_code_temp, _id,
								aefi_serious, serious_reason, Vac_Name, Vac_batch,
								Vac_exp_date, Vac_manuf, reason_closure,
								DeathDate_temp, death_reason, infant_no, anm_id,
								beneficiary_name, Registration_no,
								wVaccineCode, immu_date);

						// A final copy of the zero-based record index for the Runnable; the label
						// shows it against the village's count.
						final int temp = (i1);
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								progressBar.setProgress(villageCount);
								tv_villageName
										.setText(getString(R.string.for_village)
												+ villageName
												+ " ("
												+ String.valueOf(temp) + "/"
												+ String.valueOf(villageCountTemp)
												+ ")");
							}
						});

					}
					// Marks this village as done for vaccination and for the full download, so a
					// later resume starts after it.
					mydb.vaccinationCountStatusUpdate(
							allVillageCodeListWithZero.get(j), 1);
					mydb.updateFullCountStatus(
							allVillageCodeListWithZero.get(j), 1);
				} catch (Exception e) {
					e.printStackTrace();
					// Only the first failure is recorded; break then leaves the remaining villages
					// for a later resume.
					if (messageChildTrack2017 == null)
						messageChildTrack2017 = "Exception";
					break;
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				if (messageChildTrack2017 == null) {
					// On success every village is marked done again, including those passed over
					// by a resume.
					for (int j = 0; j < allVillageCodeListWithZero.size(); j++) {
						mydb.vaccinationCountStatusUpdate(
								allVillageCodeListWithZero.get(j), 1);
						mydb.updateFullCountStatus(
								allVillageCodeListWithZero.get(j), 1);
					}
					new ChildTracking1().execute();
				} else {
					stopTimerTask();
					int ecCount = 0, pwCount = 0, childCount = 0;
					// A zero total is shown as 1; the three totals follow the two header lines in
					// the alert.
					if (mydb.getTotalVillageBasedECCount("").getCount() == 0)
						ecCount = 1;
					else
						ecCount = mydb.getTotalVillageBasedECCount("")
								.getCount();
					if (mydb.getTotalVillageBasedPwCount("").getCount() == 0)
						pwCount = 1;
					else
						pwCount = mydb.getTotalVillageBasedPwCount("")
								.getCount();
					if (mydb.getTotalVillageBasedChildCount("").getCount() == 0)
						childCount = 1;
					else
						childCount = mydb.getTotalVillageBasedChildCount("")
								.getCount();

					showAlert(getResources().getString(R.string.lb_ma_more1)
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more1)
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more3)
							+ ecCount
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more4)
							+ pwCount
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more5)
							+ childCount
					);
					// Cleared after the alert so the next run starts without the failure flag.
					messageChildTrack2017 = null;
				}
			}
		};

	}

	/**
	 * Downloads the vaccination records for the year in its name (Mode 10) and starts
	 * ChildTracking2017 on success. Unlike the later year, it does not mark village status; on
	 * failure it also deletes the child-tracking records.
	 */
	class ChildTracking2016 extends AsyncTask<Void, Void, Void> {
		ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this,
				"", "");

		ProgressBar progressBar;
		TextView tv_villageName;
		int villageCount = 0;
		int villageCountTemp = 0;
		int totalCount = 0;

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
			// Step 35 of 37, the fifth of the six tracking years.
			textView_service_count.setText("35 / 37");
			totalCount = mydb.getAllVaccinationCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lct));
			progressDialog.show();

		}

		@Override
		protected Void doInBackground(Void... params) {
			// resume from the village where an earlier run stopped
			int i = allVillageCodeListWithZero
					.indexOf(mydb.getResumeVillageCodeForVaccination(allVillageCodeListWithZero));
			// Uses the same vaccination resume point as the other tracking years.
			if (i == -1) {
				i = 0;
			} else {
				villageCount = mydb
						.getLoadedCountsForVaccination(allVillageCodeListWithZero);
			}
			for (int j = i; j < allVillageCodeListWithZero.size(); j++) {
				try {
					villageName = mydb
							.getVillageNameByVillageCode(allVillageCodeListWithZero
									.get(j));
					if (villageName.equals("0") || villageName.equals(""))
						villageName = "MCTS";
					villageCountTemp = mydb
							.getVaccinationCountByVillageCode(allVillageCodeListWithZero
									.get(j));
					villageCount = villageCount
							+ mydb.getVaccinationCountByVillageCode(allVillageCodeListWithZero
									.get(j));
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							tv_villageName.setText(getString(R.string.for_village)
									+ villageName
									+ " (0/"
									+ String.valueOf(villageCountTemp) + ")");
						}
					});
					SoapObject request = new SoapObject("http://tempuri.org/",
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
							allSubCenterCodeListWithZero.get(j));
					request.addProperty("Village_Code",
							allVillageCodeListWithZero.get(j));
					request.addProperty("Mode", "10");
					// The financial year is the only request field that differs from the other
					// tracking tasks.
					request.addProperty("Financial_Year", "2016");

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							"https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
					androidHttpTransport.debug = true;
					String SOAP_ACTION = "http://tempuri.org/GetServerRegistrationDetails";
					androidHttpTransport.call(SOAP_ACTION, envelope);
					String resultString = (androidHttpTransport.responseDump);
					Log.d("result c track 16 = ", resultString);

					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(resultString); // getting
																		// DOM
																		// element
					NodeList nl = doc.getElementsByTagName("Records");

					for (int i1 = 0; i1 < nl.getLength(); i1++) {
						Element e = (Element) nl.item(i1);
						String temp_date = parser.getValue(e,
								"Registration_Date");
						String[] date = temp_date.split("T");

						String Vac_Name = parser.getValue(e, "Vac_Name");
						String Vac_batch = parser.getValue(e, "Vac_batch");
						String Vac_exp_date = parser.getValue(e,
								"Vac_exp_date");

						String Vac_manuf = parser.getValue(e, "Vac_manuf");

						String[] immu_date1 = parser.getValue(e, "Immu_date").split("T");
						String immu_date = immu_date1[0];

						String reason_closure = parser.getValue(e, "Reason_closure");

						String aefi_serious = parser.getValue(e, "AEFI_Serious");

						String serious_reason = parser.getValue(e, "Serious_Reason");

						String DeathDate_temp = parser.getValue(e, "DeathDate");

						String asha_code_temp = parser.getValue(e, "ASHA_ID");
						String anm_id = parser.getValue(e, "ANM_ID");
						String beneficiary_name = "";
						String Registration_no = parser.getValue(e,
								"Registration_no");
						String wVaccineCode = parser.getValue(e, "Immu_code");

						String death_reason = parser.getValue(e, "Death_reason");

						mydb.InsertImnciUpdate(asha_code_temp, _id,
								aefi_serious, serious_reason, Vac_Name, Vac_batch,
								Vac_exp_date, Vac_manuf, reason_closure,
								DeathDate_temp, death_reason, infant_no, anm_id,
								beneficiary_name, Registration_no,
								wVaccineCode, immu_date);

						final int temp = (i1);
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								progressBar.setProgress(villageCount);
								tv_villageName
										.setText(getString(R.string.for_village)
												+ villageName
												+ " ("
												+ String.valueOf(temp) + "/"
												+ String.valueOf(villageCountTemp)
												+ ")");
							}
						});

					}
				} catch (Exception e) {
					e.printStackTrace();
					if (messageChildTrack2016 == null)
						messageChildTrack2016 = "Exception";
					break;
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				if (messageChildTrack2016 == null) {
					// Next year in the chain.
					new ChildTracking2017().execute();
				} else {
					stopTimerTask();
					int ecCount = 0, pwCount = 0, childCount = 0;
					if (mydb.getTotalVillageBasedECCount("").getCount() == 0)
						ecCount = 1;
					else
						ecCount = mydb.getTotalVillageBasedECCount("")
								.getCount();
					if (mydb.getTotalVillageBasedPwCount("").getCount() == 0)
						pwCount = 1;
					else
						pwCount = mydb.getTotalVillageBasedPwCount("")
								.getCount();
					if (mydb.getTotalVillageBasedChildCount("").getCount() == 0)
						childCount = 1;
					else
						childCount = mydb.getTotalVillageBasedChildCount("")
								.getCount();

					showAlert(getResources().getString(R.string.lb_ma_more1)
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more1)
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more3)
							+ ecCount
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more4)
							+ pwCount
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more5)
							+ childCount
					);
					// Deletes the child-tracking records before clearing the flag; the extra
					// stopTimerTask only resets the already stopped clock again.
					mydb.deleteChildTracking_record();
					stopTimerTask();
					messageChildTrack2016 = null;
				}
			}
		};

	}


	/**
	 * Downloads the vaccination records for the year in its name (Mode 10) and starts
	 * ChildTracking2015 on success, or shows the totals alert on failure.
	 */
	class ChildTracking2014 extends AsyncTask<Void, Void, Void> {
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
			// Step 33 of 37.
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
			// -1 means the resume village is not in the list, so loading starts at index 0 with no
			// loaded count.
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
					request.addProperty("HealthSubFacility_Code", allSubCenterCodeListWithZero.get(j));
					request.addProperty("Village_Code", allVillageCodeListWithZero.get(j));
					request.addProperty("Mode", "10");
					request.addProperty("Financial_Year", "2014");

					// 110 is the value of SoapEnvelope.VER11, the SOAP 1.1 version the other tasks
					// name by constant.
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE("https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
					androidHttpTransport.debug = true;
					androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails", envelope);

					String resultString = androidHttpTransport.responseDump;
					Log.d("result c track 14 = ", resultString);
					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(resultString);
					NodeList nl = doc.getElementsByTagName("Records");

					for (int i = 0; i < nl.getLength(); i++) {
						Element e = (Element) nl.item(i);
						
						// The split result is discarded; only the immunization date below is
						// stored.
						parser.getValue(e, "Registration_Date").split("T");
						String[] immu_date = parser.getValue(e, "Immu_date").split("T");

						// Every field comes straight from the record, except _id and infant_no
						// from the activity and an empty beneficiary name.
						mydb.InsertImnciUpdate(parser.getValue(e, "ASHA_ID"), _id, parser.getValue(e,
						   "AEFI_Serious"), parser.getValue(e, "Serious_Reason"), parser.getValue(e,
						   "Vac_Name"), parser.getValue(e, "Vac_batch"), parser.getValue(e,
						   "Vac_exp_date"), parser.getValue(e, "Vac_manuf"), parser.getValue(e,
						   "Reason_closure"), parser.getValue(e, "DeathDate"), parser.getValue(e,
						   "Death_reason"), infant_no, parser.getValue(e, "ANM_ID"), "",
						   parser.getValue(e, "Registration_no"), parser.getValue(e, "Immu_code"), immu_date[0]);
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
					// Any failure sets the flag and break stops the village loop.
					messageChildTrack2014 = "Exception";
					break;
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				if (messageChildTrack2014 == null) {
					// Next year in the chain.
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
					messageChildTrack2014 = null;
				}
			}
		}
	}

	/**
	 * Downloads the vaccination records for the year in its name (Mode 10) and starts
	 * ChildTracking2016 on success, or shows the totals alert on failure.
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
			// Step 34 of 37.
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
					request.addProperty("HealthSubFacility_Code", allSubCenterCodeListWithZero.get(j));
					request.addProperty("Village_Code", allVillageCodeListWithZero.get(j));
					request.addProperty("Mode", "10");
					// Only the financial year differs from the neighbouring tracking tasks.
					request.addProperty("Financial_Year", "2015");

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE("https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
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
						String[] immu_date = parser.getValue(e, "Immu_date").split("T");

						mydb.InsertImnciUpdate(parser.getValue(e, "ASHA_ID"), _id, parser.getValue(e,
						   "AEFI_Serious"), parser.getValue(e, "Serious_Reason"), parser.getValue(e,
						   "Vac_Name"), parser.getValue(e, "Vac_batch"), parser.getValue(e,
						   "Vac_exp_date"), parser.getValue(e, "Vac_manuf"), parser.getValue(e,
						   "Reason_closure"), parser.getValue(e, "DeathDate"), parser.getValue(e,
						   "Death_reason"), infant_no, parser.getValue(e, "ANM_ID"), "", parser.getValue(e,
						   "Registration_no"), parser.getValue(e, "Immu_code"), immu_date[0]);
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
					messageChildTrack2015 = "Exception";
					break;
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				if (messageChildTrack2015 == null) {
					// Next year in the chain.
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
					messageChildTrack2015 = null;
				}

			}
		}
	}

	/**
	 * Downloads the vaccination records for the year in its name (Mode 10) and starts
	 * ChildTracking2014 on success, or shows the totals alert on failure.
	 */
	class ChildTracking2013 extends AsyncTask<Void, Void, Void> {

		ProgressDialog progressDialog;
		int villageCount = 0;
		int villageCountTemp = 0;
		int totalCount = 0;
		ProgressBar progressBar;
		TextView tv_villageName;

		/**
		 * Here the dialog is shown in the constructor, which has the same effect as the field
		 * initializers the other tasks use.
		 */
		ChildTracking2013() {
			progressDialog = ProgressDialog.show(MainActivity.this, "", "");
		}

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
			// Step 32 of 37.
			textView_service_count.setText("32 / 37");

			totalCount = mydb.getAllVaccinationCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);

			tv.setText(getResources().getString(R.string.lb_ma_lct));
			progressDialog.show();
		}

		protected Void doInBackground(Void... arg0) {

			int j, startIndex;
			String resultString;

			String resumeVillageCode = mydb
					.getResumeVillageCodeForVaccination(allVillageCodeListWithZero);
			int indexInt = allVillageCodeListWithZero.indexOf(resumeVillageCode);
			// The loaded count is only restored when resuming; a fresh start counts from zero.
			if (indexInt == -1) {
				startIndex = 0;
			} else {
				startIndex = indexInt;
				villageCount = mydb
						.getLoadedCountsForVaccination(allVillageCodeListWithZero);
			}

			for (j = startIndex; j < allVillageCodeListWithZero.size(); j++) {
				try {
					villageName = mydb.getVillageNameByVillageCode(allVillageCodeListWithZero
							.get(j));

					if (villageName.equals("0") || villageName.equals("")) {
						villageName = "MCTS";
					}
					villageCountTemp = mydb
							.getVaccinationCountByVillageCode(allVillageCodeListWithZero
									.get(j));
					villageCount = villageCount
							+ mydb.getVaccinationCountByVillageCode(allVillageCodeListWithZero
									.get(j));

					runOnUiThread(new Runnable() {
						public void run() {
							tv_villageName.setText(getString(R.string.for_village) + villageName + " (0/" + String.valueOf(villageCountTemp) + ")");
						}
					});

					//webservice
					SoapObject request = new SoapObject("http://tempuri.org/", "GetServerRegistrationDetails");

					request.addProperty("id", webserviceId);
					request.addProperty("pwd", webservicePwd);
					request.addProperty("ANM_ID", anm_id);

					request.addProperty("State_Code", state_code);
					request.addProperty("District_Code", district_code);

					request.addProperty("Rural_Urban", "R");
					request.addProperty("HealthBlock_Code",	healthblock_code);
					request.addProperty("Taluka_Code", taluka_code);

					request.addProperty("HealthFacility_Code",
							healthfacility_code);
					request.addProperty("HealthSubFacility_Code",
							allSubCenterCodeListWithZero.get(j));
					request.addProperty("Village_Code",
							allVillageCodeListWithZero.get(j));

					request.addProperty("Mode", "10");
					// Only the financial year differs from the neighbouring tracking tasks.
					request.addProperty("Financial_Year", "2013");

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE("https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");


					androidHttpTransport.debug = true;
					androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails", envelope);
					resultString = androidHttpTransport.responseDump;


					Log.d("result c track 13 = ", resultString);

					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(resultString);
					NodeList nl = doc.getElementsByTagName("Records");

					for (int i = 0; i < nl.getLength(); i++) {

						Element e = (Element) nl.item(i);

						String[] reg_date_time = ((parser.getValue(e,"Registration_Date"))).split("T");

						String[] immu_date = ((parser.getValue(e,"Immu_date"))).split("T");

						mydb.InsertImnciUpdate(parser.getValue(e,"ASHA_ID"), _id,
								parser.getValue(e,
										"AEFI_Serious"), parser
										.getValue(e, "Serious_Reason"),
								parser.getValue(e, "Vac_Name"),
								parser.getValue(e, "Vac_batch"),
								parser.getValue(e,
										"Vac_exp_date"), parser
										.getValue(e, "Vac_manuf"),
								parser.getValue(e, "Reason_closure"),
								parser.getValue(e, "DeathDate"), parser
										.getValue(e, "Death_reason"),
								infant_no, parser
										.getValue(e, "ANM_ID"), "",
								parser.getValue(e, "Registration_no"),
								parser.getValue(e, "Immu_code"),
								immu_date[0]);
						final int temp = i;
						runOnUiThread(new Runnable() {
							public void run() {
								progressBar.setProgress(villageCount);

								tv_villageName.setText(getString(R.string.for_village)
										+ villageName + " (" + String.valueOf(temp) + "/" + String.valueOf(villageCountTemp) + ")");
							}
						});
					}

				} catch (Exception e) {
					e.printStackTrace();
					messageChildTrack2013 = "Exception";
					break;
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			if (progressDialog.isShowing()) {
				progressDialog.dismiss();

				if (messageChildTrack2013 == null) {
					new ChildTracking2014().execute();
				} else {
					stopTimerTask();

					int ecCount, pwCount, childCount;

					// The count is read once to test for zero and again for the value; an empty
					// result shows 1.
					ecCount = mydb.getTotalVillageBasedECCount("").getCount();
					if (ecCount == 0) {
						ecCount = 1;
					} else {
						ecCount = mydb.getTotalVillageBasedECCount("").getCount();
					}

					pwCount = mydb.getTotalVillageBasedPwCount("").getCount();
					if (pwCount == 0) {
						pwCount = 1;
					} else {
						pwCount = mydb.getTotalVillageBasedPwCount("").getCount();
					}

					childCount = mydb.getTotalVillageBasedChildCount("").getCount();
					if (childCount == 0) {
						childCount = 1;
					} else {
						childCount = mydb.getTotalVillageBasedChildCount("").getCount();
					}

					showAlert(getResources().getString(R.string.lb_ma_more1)
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more1)
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more3)
							+ ecCount
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more4)
							+ pwCount
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more5)
							+ childCount);

					messageChildTrack2013 = null;
				}
			}
		}
	}


	/**
	 * First child-tracking task: it downloads the vaccination records for the year in its name
	 * (Mode 10) and starts ChildTracking2013 on success. ChildReg starts it, and onClick resumes
	 * here when vaccination is incomplete.
	 */
	class ChildTracking2012 extends AsyncTask<Void, Void, Void> {

		ProgressDialog progressDialog;
		int villageCount = 0;
		int villageCountTemp = 0;
		int totalCount = 0;
		ProgressBar progressBar;
		TextView tv_villageName;

		ChildTracking2012() {
			progressDialog = ProgressDialog.show(MainActivity.this, "", "");
		}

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
			// Step 31 of 37; steps 29 and 30 are not used by these tasks.
			textView_service_count.setText("31 / 37");

			totalCount = mydb.getAllVaccinationCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);

			tv.setText(getResources()
					.getString(R.string.lb_ma_lct));
			progressDialog.show();
		}

		protected Void doInBackground(Void... arg0) {

			int j, startIndex;
			String resultString;

			String resumeVillageCode = mydb.getResumeVillageCodeForVaccination(allVillageCodeListWithZero);
			int indexInt = allVillageCodeListWithZero
					.indexOf(resumeVillageCode);
			// With no resume village found, loading starts at the first village.
			if (indexInt == -1) {
				startIndex = 0;
			} else {
				startIndex = indexInt;
				villageCount = mydb
						.getLoadedCountsForVaccination(allVillageCodeListWithZero);
			}

			for (j = startIndex; j < allVillageCodeListWithZero.size(); j++) {
				try {
					villageName = mydb.getVillageNameByVillageCode(allVillageCodeListWithZero
							.get(j));

					if (villageName.equals("0") || villageName.equals("")) {
						villageName = "MCTS";
					}
					villageCountTemp = mydb
							.getVaccinationCountByVillageCode(allVillageCodeListWithZero
									.get(j));
					villageCount = villageCount
							+ mydb
									.getVaccinationCountByVillageCode(allVillageCodeListWithZero
											.get(j));

					runOnUiThread(new Runnable() {
						public void run() {
							tv_villageName.setText(getString(R.string.for_village)
									+ villageName + " (0/" + String.valueOf(villageCountTemp) + ")");
						}
					});
					
					//webservice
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
					request.addProperty("HealthSubFacility_Code", allSubCenterCodeListWithZero.get(j));
					request.addProperty("Village_Code", allVillageCodeListWithZero.get(j));

					request.addProperty("Mode", "10");
					// Only the financial year differs from the neighbouring tracking tasks.
					request.addProperty("Financial_Year", "2012");

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE("https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");


					androidHttpTransport.debug = true;
					androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails", envelope);
					resultString = androidHttpTransport.responseDump;


					Log.d("result c track 12 = ", resultString);

					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(resultString);
					NodeList nl = doc.getElementsByTagName("Records");

					for (int i = 0; i < nl.getLength(); i++) {

						Element e = (Element) nl.item(i);

						String[] reg_date_time = ((parser.getValue(e,
								"Registration_Date"))).split("T");

						String[] immu_date = ((parser.getValue(e, "Immu_date"))).split("T");

						mydb.InsertImnciUpdate(parser.getValue(e, "ASHA_ID"),
								_id, parser.getValue(e,
										"AEFI_Serious"), parser
										.getValue(e, "Serious_Reason"),
								parser.getValue(e, "Vac_Name"),
								parser.getValue(e, "Vac_batch"),
								parser.getValue(e,
										"Vac_exp_date"), parser
										.getValue(e, "Vac_manuf"),
								parser.getValue(e, "Reason_closure"),
								parser.getValue(e, "DeathDate"), parser
										.getValue(e, "Death_reason"),
								infant_no, parser
										.getValue(e, "ANM_ID"), "",
								parser.getValue(e, "Registration_no"),
								parser.getValue(e, "Immu_code"),
								immu_date[0]);
						final int temp = i;
						runOnUiThread(new Runnable() {
							public void run() {
								progressBar.setProgress(villageCount);

								tv_villageName.setText(getString(R.string.for_village)
										+ villageName + " (" + String.valueOf(temp) + "/" + String.valueOf(villageCountTemp) + ")");
							}
						});
					}

				} catch (Exception e) {
					e.printStackTrace();
					messageChildTrack2012 = "Exception";
					break;
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			if (progressDialog.isShowing()) {
				progressDialog.dismiss();

				if (messageChildTrack2012 == null) {
					// Next year in the chain.
					new ChildTracking2013().execute();
				} else {
					stopTimerTask();

					int ecCount, pwCount, childCount;

					ecCount = mydb.getTotalVillageBasedECCount("").getCount();
					if (ecCount == 0) {
						ecCount = 1;
					} else {
						ecCount = mydb.getTotalVillageBasedECCount("")
								.getCount();
					}

					pwCount = mydb.getTotalVillageBasedPwCount("").getCount();
					if (pwCount == 0) {
						pwCount = 1;
					} else {
						pwCount = mydb.getTotalVillageBasedPwCount("")
								.getCount();
					}

					childCount = mydb.getTotalVillageBasedChildCount("")
							.getCount();
					if (childCount == 0) {
						childCount = 1;
					} else {
						childCount = mydb.getTotalVillageBasedChildCount("")
								.getCount();
					}

					showAlert(getResources().getString(R.string.lb_ma_more1)
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more1)
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more3)
							+ ecCount
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more4)
							+ pwCount
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more5)
							+ childCount);

					messageChildTrack2012 = null;
				}
			}
		}
	}


	/************ SYNC FROM SERVER CLASSES ************/


	class ChildReg extends AsyncTask<Void, Void, Void> {
		/**
		 * Downloads the child registrations (Mode 9) village by village. Each record updates or
		 * inserts the server copy, then writes the local birth registration with its delivery
		 * details as JSON. On success it starts ChildTracking2012.
		 */
		ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this, "", "");
		ProgressBar progressBar;
		TextView tv_villageName;
		int villageCount = 0, villageCountTemp = 0, totalCount = 0;

		@Override
		protected void onPreExecute() {
			progressDialog.setContentView(R.layout.village_wise_progress_dialog);
			TextView tv = (TextView) progressDialog.findViewById(R.id.pro_textView1);
			tv_villageName = (TextView) progressDialog.findViewById(R.id.pro_textView2);
			progressBar = (ProgressBar) progressDialog.findViewById(R.id.progressBar1);
			textView_time = (TextView) progressDialog.findViewById(R.id.textView_time);
			textView_service_count = (TextView) progressDialog.findViewById(R.id.textView_service_count);
			// Step 28 of 37.
			textView_service_count.setText("28 / 37");

			// The bar's maximum is the server's child-registration total stored by ChildRegCount.
			totalCount = mydb.getAllChildRegCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);

			tv.setText(getResources().getString(R.string.lb_ma_lcrd));
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			int i = allVillageCodeListWithZero.indexOf(mydb.getResumeVillageCodeForChildReg(allVillageCodeListWithZero));

			// -1 means no resume village was found; otherwise villageCount starts at the
			// registrations already loaded.
			if(i == -1){
				i = 0;
			}
			else {
				//calculate how many have been loaded for resume
				villageCount = mydb.getLoadedCountsForChildReg(allVillageCodeListWithZero);
			}

			for (int j = i; j < allVillageCodeListWithZero.size(); j++) {

				try {
					villageName = mydb.getVillageNameByVillageCode(allVillageCodeListWithZero.get(j));
					if(villageName.equals("0") || villageName.equals("")){
						villageName = "MCTS";
					}
					villageCountTemp = mydb.getChildRegCountByVillageCode(allVillageCodeListWithZero.get(j));
					// Adds this village's count before the request, so progress reaches the end of
					// the village with its first record.
					villageCount += mydb.getChildRegCountByVillageCode(allVillageCodeListWithZero.get(j));

					runOnUiThread(new Runnable() {
						public void run() {
							tv_villageName.setText(getString(R.string.for_village) + villageName + " (0/" + String.valueOf(villageCountTemp) + ")" );
						}
					});

					final SoapObject request = new SoapObject("http://tempuri.org/", "GetServerRegistrationDetails");
					request.addProperty("id",webserviceId); request.addProperty("pwd",webservicePwd);
					request.addProperty("ANM_ID",anm_id);
					request.addProperty("State_Code",state_code);
					request.addProperty("District_Code",district_code);
					request.addProperty("Rural_Urban","R");
					request.addProperty("HealthBlock_Code",healthblock_code);
					request.addProperty("Taluka_Code",taluka_code);
					request.addProperty("HealthFacility_Code",healthfacility_code);
					request.addProperty("HealthSubFacility_Code",allSubCenterCodeListWithZero.get(j));
					request.addProperty("Village_Code",allVillageCodeListWithZero.get(j));
					// Financial_Year "0" is sent by every record task; only the tracking tasks
					// send a year.
					request.addProperty("Mode","9");
					request.addProperty("Financial_Year","0");


					final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE("https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
					androidHttpTransport.debug = true;
					androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails", envelope);
					final String result=androidHttpTransport.responseDump;
					Log.d("result child reg = ", result);
					final XMLParser parser=new XMLParser();
					Document doc = parser.getDomElement(result); // getting DOM element
					NodeList nl = doc.getElementsByTagName("Records");

					for (int k = 0; k < nl.getLength(); k++) {
						Element e = (Element) nl.item(k);

						// A failing record is printed and skipped, but the village is still marked
						// and the loop continues.
						try{
							final String [] Birth_Date = parser.getValue(e, "Birth_Date").split("T");
							String [] Registration_Date = parser.getValue(e, "Registration_Date").split("T");
							final String [] Created_On_date = parser.getValue(e, "Created_On").split("T");

							boolean childidPresent = false;

							c = mydb.getCheckChild(parser.getValue(e, "Registration_no"));

							if (c.moveToFirst()) {

								// A count above zero from getCheckChild means the child already
								// exists locally, so the server record is updated instead of
								// inserted.
								if (Integer.valueOf(c.getInt(0)) > 0) {
									childidPresent = true;
								}

							}

							// Loads case_no, _id and infant_no for a child already present; for a
							// new child they are read again after the insert below.
							c = mydb.getChildId(parser.getValue(e, "Registration_no"));
							if (c.moveToFirst()) {
								case_no1 = c.getInt(c.getColumnIndex("case_no"));
								_id = c.getString(c.getColumnIndex("_id"));
								infant_no = c.getString(c.getColumnIndex("infant_no"));
							}


							if(childidPresent){
								Log.e("Child id Present","Child id Presnet");
								mydb.ServerBirthReg(parser.getValue(e, "Register_srno"),
										parser.getValue(e, "State_Code"),
										parser.getValue(e, "District_Code"),
										parser.getValue(e, "Rural_Urban"),parser.getValue(e, "HealthBlock_Code"),
										parser.getValue(e, "Taluka_Code"),
										parser.getValue(e, "HealthFacility_Type"),
										parser.getValue(e, "HealthFacility_Code"),
										parser.getValue(e, "HealthSubFacility_Code"),
										parser.getValue(e, "Village_Code"),
										parser.getValue(e, "Registration_no"),
										parser.getValue(e, "Financial_Yr"),
										parser.getValue(e, "Financial_Year"),
										parser.getValue(e, "Register_srno"),
										Registration_Date[0],
										parser.getValue(e, "Name_Child"),
										parser.getValue(e, "Gender"),
										parser.getValue(e, "Mother_Reg_no"),
										parser.getValue(e, "Mother_ID_No"),
										parser.getValue(e, "ID_No"),
										parser.getValue(e, "Name_Mother"),
										parser.getValue(e, "Mobile_no"),
										parser.getValue(e, "Address"),
										parser.getValue(e, "Religion_code"),
										parser.getValue(e, "Caste"),
										parser.getValue(e, "ANM_ID"),
										parser.getValue(e, "ASHA_ID"),
										parser.getValue(e, "Name_Father"),
										parser.getValue(e, "Mobile_Relates_To"),
										parser.getValue(e, "Weight"),
										parser.getValue(e, "Mobile_ID"),
										parser.getValue(e, "Child_Aadhar_No"),
										parser.getValue(e, "Birth_CertificateNo"),
										Birth_Date[0],
										parser.getValue(e, "Birth_Place"),
										Created_On_date[0]);

							}
							else{
								// The insert variant takes Registration_no a second time as its
								// last argument.
								mydb.ServerInsertBirthReg(parser.getValue(e, "Register_srno"),
										parser.getValue(e, "State_Code"),
										parser.getValue(e, "District_Code"),
										parser.getValue(e, "Rural_Urban"),
										parser.getValue(e, "HealthBlock_Code"),
										parser.getValue(e, "Taluka_Code"),
										parser.getValue(e, "HealthFacility_Type"),
										parser.getValue(e, "HealthFacility_Code"),
										parser.getValue(e, "HealthSubFacility_Code"),
										parser.getValue(e, "Village_Code"),
										parser.getValue(e, "Registration_no"),
										parser.getValue(e, "Financial_Yr"),
										parser.getValue(e, "Financial_Year"),
										parser.getValue(e, "Register_srno"),
										Registration_Date[0],
										parser.getValue(e, "Name_Child"),
										parser.getValue(e, "Gender"),
										parser.getValue(e, "Mother_Reg_no"),
										parser.getValue(e, "Mother_ID_No"),
										parser.getValue(e, "ID_No"),
										parser.getValue(e, "Name_Mother"),
										parser.getValue(e, "Mobile_no"),
										parser.getValue(e, "Address"),
										parser.getValue(e, "Religion_code"),
										parser.getValue(e, "Caste"),
										parser.getValue(e, "ANM_ID"),
										parser.getValue(e, "ASHA_ID"),
										parser.getValue(e, "Name_Father"),
										parser.getValue(e, "Mobile_Relates_To"),
										parser.getValue(e, "Weight"),
										parser.getValue(e, "Mobile_ID"),
										parser.getValue(e, "Child_Aadhar_No"),
										parser.getValue(e, "Birth_CertificateNo"),
										Birth_Date[0],
										parser.getValue(e, "Birth_Place"),
										Created_On_date[0],
										parser.getValue(e, "Registration_no"));
							}

							// Looks the child up again so _id refers to the row just written,
							// including one just inserted.
							c = mydb.getChildId(parser.getValue(e, "Registration_no"));
							if (c.moveToFirst()) {
								case_no1 = c.getInt(c.getColumnIndex("case_no"));
								_id = c.getString(c.getColumnIndex("_id"));
								infant_no = c.getString(c.getColumnIndex("infant_no"));
							}

							//delivery location details
							JSONObject extraJson = new JSONObject();
							// Delivery location fields are packed into one JSON text; a
							// JSONException leaves out the fields not yet added.
							try {
								extraJson.put("deliveryLocationId", parser.getValue(e, "DeliveryLocationID"));
								extraJson.put("deliveryLocation", parser.getValue(e, "Delivery_Location"));
								extraJson.put("childEidt", parser.getValue(e, "Child_EIDT"));
								extraJson.put("birthCert", parser.getValue(e, "Birth_Certificate_No"));
								extraJson.put("enNumber", parser.getValue(e, "Child_EID"));

							} catch (JSONException e2) {
								e2.printStackTrace();
							}

							// The "1" and the SNo are passed with the JSON as the last three
							// arguments of the local birth registration.
							mydb.insertBirtregUpdate(
									parser.getValue(e, "ASHA_ID"),
									parser.getValue(e, "Village_Code"),
									_id,
									parser.getValue(e, "Mother_Reg_no"),//PW ID 
									parser.getValue(e, "Registration_no"),//reg no
									parser.getValue(e, "Register_srno"),//Register_srno 
									Registration_Date[0],
									parser.getValue(e, "Name_Child"),
									parser.getValue(e, "Gender"),
									parser.getValue(e, "Name_Mother"),
									parser.getValue(e, "Name_Father"),
									parser.getValue(e, "Address"),
									parser.getValue(e, "Mobile_Relates_To"),
									parser.getValue(e, "Mobile_no"),
									parser.getValue(e, "Child_Aadhar_No"),
									Birth_Date[0],
									parser.getValue(e, "Weight"),
									parser.getValue(e, "Birth_Place"), parser.getValue(e, "Religion_code"), parser.getValue(e, "Caste"),"1", parser.getValue(e, "SNo"),extraJson.toString());
						} catch (Exception e2) {
							e2.printStackTrace();
						}

						// Marks the village on every record, so a village with records counts as
						// loaded after its first one; one with no records is not marked.
						mydb.childRegCountStatusUpdate(allVillageCodeListWithZero.get(j), 1);
						final int temp = k;
						runOnUiThread(new Runnable() {
							public void run() {
								progressBar.setProgress(villageCount);
								tv_villageName.setText(getString(R.string.for_village) + villageName + " ("+ String.valueOf(temp) +"/" + String.valueOf(villageCountTemp) + ")" );
							}
						});
					}

				} catch (Exception e) {
					e.printStackTrace();
					// A failure outside the per-record try, such as the request itself, sets the
					// flag and stops the loop.
					messageChild = "Exception";
					break;
				}

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			if (progressDialog.isShowing()) {
				progressDialog.dismiss();

				if(messageChild == null){
					// Success moves on to the first child-tracking year.
					new ChildTracking2012().execute();
				}
				else {
					stopTimerTask();
					int EcCount;
					if(mydb.getTotalVillageBasedECCount("").getCount() == 0){
						EcCount = 1; 
					}
					else {
						EcCount = mydb.getTotalVillageBasedECCount("").getCount();
					}

					int pwCount;
					if(mydb.getTotalVillageBasedPwCount("").getCount()== 0){
						pwCount = 1; 
					}
					else {
						pwCount = mydb.getTotalVillageBasedPwCount("").getCount();
					}

					int childCount;
					if(mydb.getTotalVillageBasedChildCount("").getCount()== 0){
						childCount = 1; 
					}
					else {
						childCount = mydb.getTotalVillageBasedChildCount("").getCount();
					}

					showAlert( getResources().getString(R.string.lb_ma_more1) + "\n" +getResources().getString(R.string.lb_ma_more1)+"\n"+getResources().getString(R.string.lb_ma_more3)+ EcCount +"\n" +getResources().getString(R.string.lb_ma_more4) +   pwCount +"\n" + getResources().getString(R.string.lb_ma_more5) + childCount);
					messageChild = null;
				}

			}

		}
	}

	/**
	 * Downloads infant PNC records (Mode 12) village by village. Each record is stored through
	 * ServerChildPnc and updateInsertPncInfant, and on success ChildReg starts.
	 */
	class ChildPnc extends AsyncTask<Void, Void, Void> {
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

			// Step 27 of 37.
			textView_service_count.setText("27 / 37");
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

			int start = allVillageCodeListWithZero.indexOf(lastResumePoint);

			// -1 means no resume village was found, so loading starts at the first village.
			if (start == -1) {
				start = 0;
			} else {
				villageCount = mydb.getLoadedCountsForInfantPnc(allVillageCodeListWithZero);
			}

			for (int j = start; j < allVillageCodeListWithZero.size(); j++) {

				try {

					villageName = mydb
							.getVillageNameByVillageCode(allVillageCodeListWithZero
									.get(j));

					if (villageName.equals("0") || villageName.equals("")) {
						villageName = "MCTS";
					}

					villageCountTemp = mydb
							.getInfantPncCountByVillageCode(allVillageCodeListWithZero
									.get(j));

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
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							"https://rch-sync.example/TRCH/webservice.asmx");
					androidHttpTransport.debug = true;
					androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails", envelope);

					String result = androidHttpTransport.responseDump;
					Log.d("result child pnc = ", result);

					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(result);
					// This task reads each NewDataSet element of the response as one record, where
					// most tasks read Records.
					NodeList nl = doc.getElementsByTagName("NewDataSet");

					for (int i = 0; i < nl.getLength(); i++) {

						Element e = (Element) nl.item(i);
						// Local default; it is replaced by the infant_no of a matched beneficiary.
						String infant_no="0";
						try {

							c = mydb
									.getBeneficiaryId(parser.getValue(e,
											"Registration_no"));

							// On a match, case_no1, _id, ec_id and the local infant_no are taken
							// from the beneficiary row.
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

							// Stores only the date part of PNC_Date.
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
						// Marked after each record, whether it stored or failed.
						mydb.infantPncCountStatusUpdate(allVillageCodeListWithZero.get(j), 1);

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
			if (dl.isShowing()) {
				dl.dismiss();

				if (messageInfantPnc == null) {
					// Success moves on to ChildReg; new Void[0] is the same as passing no
					// arguments.
					new ChildReg().execute(new Void[0]);
				} else {
					stopTimerTask();
					int ec_count, pw_count, ch_count;
					// A zero total is shown as 1, as in the other failure alerts.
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
					messageInfantPnc = null;
				}
			}
		}
	}	

    // ######################Child#######################
    
    class Infant extends AsyncTask<Void, Void, Void> {
        /**
         * Downloads infant records (Mode 7) village by village, stores them through the server and
         * local infant tables, and on success starts ChildPnc.
         */
        ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this,
                "", "");
        int villageCount = 0;
        int villageCountTemp = 0;
        int totalCount = 0;
        TextView tv_villageName;
        ProgressBar progressBar;

        protected void onPreExecute() {
            progressDialog.setContentView(R.layout.village_wise_progress_dialog);
            TextView tv = (TextView) progressDialog.findViewById(R.id.pro_textView1);
            tv_villageName = (TextView) progressDialog
                    .findViewById(R.id.pro_textView2);
            progressBar = (ProgressBar) progressDialog
                    .findViewById(R.id.progressBar1);
            textView_time = (TextView) progressDialog
                    .findViewById(R.id.textView_time);
            textView_service_count = (TextView) progressDialog
                    .findViewById(R.id.textView_service_count);
            textView_service_count
                    .setText("26 / 37");

            // The bar's maximum is the server's infant total stored by InfantCount.
            totalCount = mydb.getAllInfantCount();
            progressBar.setMax(totalCount);
            progressBar.setProgress(0);
            tv.setText(getResources().getString(R.string.lb_ma_lid));
            progressDialog.show();
        }

        protected Void doInBackground(Void... params) {
            int j = allVillageCodeListWithZero.indexOf(mydb
                    .getResumeVillageCodeForInfant(allVillageCodeListWithZero));
            // With no resume village the loop starts at index 0; the for statement below reuses j.
            if (j == -1) {
                j = 0;
            } else {
                villageCount = mydb
                        .getLoadedCountsForInfant(allVillageCodeListWithZero);
            }
            for (; j < allVillageCodeListWithZero.size(); j++) {
                try {
                    villageName = mydb
                            .getVillageNameByVillageCode(allVillageCodeListWithZero
                                    .get(j));
                    if (villageName.equals("0") || villageName.equals("")) {
                        villageName = "MCTS";
                    }
                    villageCountTemp = mydb
                            .getInfantCountByVillageCode(allVillageCodeListWithZero
                                    .get(j));
                    villageCount = villageCount
                            + mydb.getInfantCountByVillageCode(allVillageCodeListWithZero
                                            .get(j));
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            tv_villageName.setText(getString(R.string.for_village) + villageName + " (0/" + String.valueOf(villageCountTemp) + ")");
                        }

                    });

                    SoapObject request = new SoapObject("http://tempuri.org/",
                            "GetServerRegistrationDetails");

                    request.addProperty("id", webserviceId);
                    request.addProperty("pwd", webservicePwd);
                    request.addProperty("ANM_ID", anm_id);
                    request.addProperty("State_Code", state_code);
                    request.addProperty("District_Code", district_code);
                    request.addProperty("Rural_Urban", "R");
                    request.addProperty("HealthBlock_Code", healthblock_code);
                    request.addProperty("Taluka_Code", taluka_code);
                    request.addProperty("HealthFacility_Code", healthfacility_code);
                    request.addProperty("HealthSubFacility_Code",
                            allSubCenterCodeListWithZero.get(j));
                    request.addProperty("Village_Code",
                            allVillageCodeListWithZero.get(j));
                    // Mode 7 matches the one InfantCount sends for the same records.
                    request.addProperty("Mode", "7");
                    request.addProperty("Financial_Year", "0");

                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                            SoapEnvelope.VER11);
                    envelope.dotNet = true;
                    envelope.setOutputSoapObject(request);
                    HttpTransportSE androidHttpTransport = new HttpTransportSE(
                            "https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
                    androidHttpTransport.debug = true;
                    androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails",
                            envelope);

                    String resultString = androidHttpTransport.responseDump;

                    Log.d("result infant = ", resultString);

                    XMLParser parser = new XMLParser();
                    Document doc = parser.getDomElement(resultString); // getting
                    // DOM
                    // element
                    NodeList nl = doc.getElementsByTagName("Records");
                    int i;
                    for (i = 0; i < nl.getLength(); i++) {
                        Element e = (Element) nl.item(i);
                        try {
                            String temp_OPV_Date[] = (parser.getValue(e,
                                    "OPV_Date")).split("T");
                            String temp_BCG_Date[] = (parser.getValue(e,
                                    "BCG_Date")).split("T");
                            String temp_HEP_B_Date[] = (parser.getValue(e,
                                    "HEP_B_Date")).split("T");
                            String temp_Vit_K_Date[] = (parser.getValue(e,
                                    "Vit_K_Date")).split("T");

                            // An empty date part becomes null, so the database stores null instead
                            // of an empty string; the same rule applies to the four dates.
                            if ((temp_OPV_Date[0] + "")
                                    .equalsIgnoreCase("") || temp_OPV_Date[0] == null) {
                                temp_OPV_Date[0] = null;
                            }
                            if ((temp_BCG_Date[0] + "")
                                    .equalsIgnoreCase("") || temp_BCG_Date[0] == null) {
                                temp_BCG_Date[0] = null;
                            }
                            if ((temp_HEP_B_Date[0] + "")
                                    .equalsIgnoreCase("") || temp_HEP_B_Date[0] == null) {
                                temp_HEP_B_Date[0] = null;
                            }
                            if ((temp_Vit_K_Date[0] + "")
                                    .equalsIgnoreCase("") || temp_Vit_K_Date[0] == null) {
                                temp_Vit_K_Date[0] = null;
                            }
                            // On a match, case_no1, _id and ec_id are taken from the beneficiary
                            // row.
                            c = mydb.getBeneficiaryId(parser
                                    .getValue(e, "Registration_no"));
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
                            }

                            // Infant number 1 is stored with ServerInfant; any other number
                            // creates a further infant from the mother's stored delivery row.
                            if (parser.getValue(e, "Infant_No").trim().equals("1")) {
                                mydb.ServerInfant(parser.getValue(e, "SNo"),
                                        parser.getValue(e, "State_Code"),
                                        parser.getValue(e, "District_Code"),
                                        parser.getValue(e, "Rural_Urban"),
                                        parser.getValue(e, "HealthBlock_Code"),
                                        parser.getValue(e, "Taluka_Code"),
                                        parser.getValue(e,
                                                "HealthFacility_Type"),
                                        parser.getValue(e,
                                                "HealthFacilty_Code"),
                                        parser.getValue(e,
                                                "HealthSubFacility_Code"),
                                        parser.getValue(e, "Village_Code"),
                                        parser.getValue(e, "Registration_no"),
                                        parser.getValue(e, "Financial_Yr"),
                                        parser.getValue(e, "Financial_Year"),
                                        parser.getValue(e, "Infant_No"),
                                        parser.getValue(e, "Infant_Id"),
                                        parser.getValue(e, "Infant_Name"),
                                        parser.getValue(e, "Infant_Term"),
                                        parser.getValue(e,
                                                "Baby_Cried_Immediately_At_Birth"),
                                        parser.getValue(e,
                                                "Resucitation_Done"),
                                        parser.getValue(e,
                                                "Any_Defect_Seen_At_Birth"),

                                        parser.getValue(e, "Gender_Infant"),
                                        parser.getValue(e, "Weight"),
                                        parser.getValue(e, "Breast_Feeding"),
                                        temp_OPV_Date[0], temp_BCG_Date[0],
                                        temp_HEP_B_Date[0],

                                        temp_Vit_K_Date[0],
                                        parser.getValue(e, "ANM_ID"),
                                        parser.getValue(e, "ASHA_ID"),
                                        parser.getValue(e,
                                                "Inj_Corticosteriods_Given"),
                                        parser.getValue(e, "Mobile_ID"));
                            } else

                            {

                                Cursor cursor = mydb
                                        .getInfantMotherDetail(parser.getValue(
                                                e, "Registration_no"));
                                // Only used when the mother's row exists; with no row this
                                // record's further infant is not created, but the details insert
                                // below still runs.
                                cursor.moveToFirst();
                                if (cursor.getCount() > 0) {
                                    mydb.ServerCreateInfant(
                                            cursor.getString(cursor
                                                    .getColumnIndex("_id")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("mobile")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("hname")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("name")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("dob")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("mstate")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("dplace")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("dtype")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("dstate")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("drop_out")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("utime")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("live_birth")),
                                             cursor.getString(cursor.getColumnIndex("ec_no")),
                                            parser.getValue(e, "State_Code"),
                                            parser.getValue(e, "District_Code"),
                                            parser.getValue(e, "Rural_Urban"),
                                            parser.getValue(e,
                                                    "HealthBlock_Code"),
                                            parser.getValue(e, "Taluka_Code"),
                                            parser.getValue(e,
                                                    "HealthFacility_Type"),
                                            parser.getValue(e,
                                                    "HealthFacilty_Code"),
                                            parser.getValue(e,
                                                    "HealthSubFacility_Code"),
                                            parser.getValue(e, "Village_Code"),
                                            parser.getValue(e,
                                                    "Registration_no"),
                                             parser.getValue(e,
                                                    "Financial_Yr"),
                                            parser.getValue(e,
                                                    "Financial_Year"),
                                            parser.getValue(e, "Infant_No"),
                                            parser.getValue(e, "Infant_Id"),
                                            parser.getValue(e, "Infant_Name"),
                                            parser.getValue(e, "Infant_Term"),
                                            parser.getValue(e,
                                                    "Baby_Cried_Immediately_At_Birth"),
                                            parser.getValue(e,
                                                    "Resucitation_Done"),
                                            parser.getValue(e,
                                                    "Any_Defect_Seen_At_Birth"),

                                            parser.getValue(e, "Gender_Infant"),
                                            parser.getValue(e, "Weight"),
                                            parser.getValue(e, "Breast_Feeding"),
                                            temp_OPV_Date[0], temp_BCG_Date[0],
                                             temp_HEP_B_Date[0],

                                             temp_Vit_K_Date[0],
                                            parser.getValue(e, "ANM_ID"),
                                            parser.getValue(e, "ASHA_ID"),
                                            parser.getValue(e,
                                                    "Inj_Corticosteriods_Given"));
                                }
                            }
                            // Local infant details are written for every record, whichever branch
                            // ran above.
                            mydb.insertInfantDetails(
                                    parser.getValue(e, "ASHA_ID"), _id,
                                    parser.getValue(e, "Registration_no"),
                                    parser.getValue(e, "Infant_Id"),
                                    parser.getValue(e, "Village_Code"),
                                    parser.getValue(e, "ANM_ID"),
                                    parser.getValue(e, "Infant_Term"),
                                    parser.getValue(e, "Inj_Corticosteriods_Given"),
                                    parser.getValue(e, "Gender_Infant"),
                                    parser.getValue(e,
                                            "Baby_Cried_Immediately_At_Birth"),
                                    parser.getValue(e, "Resucitation_Done"),
                                    parser.getValue(e, "Higher_Facility"),
                                    parser.getValue(e,
                                            "Any_Defect_Seen_At_Birth"), "",
                                    parser.getValue(e, "Weight"),
                                    parser.getValue(e, "Breast_Feeding"),
                                    temp_OPV_Date[0], temp_BCG_Date[0],
                                    temp_HEP_B_Date[0], temp_Vit_K_Date[0],
                                    parser.getValue(e, "Infant_Name"),
                                    parser.getValue(e, "Infant_No"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Marked after each record, whether it stored or failed.
                        mydb.infantCountStatusUpdate(allVillageCodeListWithZero.get(j), 1);
                        final int temp = i;
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                progressBar.setProgress(villageCount);
                                tv_villageName.setText(getString(R.string.for_village) + villageName + " (" + String.valueOf(temp) + "/" + String.valueOf(villageCountTemp) + ")");
                            }

                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    messageInfant = "Exception";
                    break;
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                if (messageInfant == null) {
                    // Success moves on to the infant PNC download.
                    new ChildPnc().execute();
                } else {
                    stopTimerTask();
                    int ec_count = 0;
                    int pw_count = 0;
                    int child_count = 0;
                    
                    // A zero total is shown as 1 in the failure alert.
                    Cursor cursor_ec_count = mydb.getTotalVillageBasedECCount("");
                    if (cursor_ec_count.getCount() == 0) {
                        ec_count = 1;
                    } else {
                        ec_count = mydb.getTotalVillageBasedECCount("")
                                .getCount();
                    }
                    Cursor cursor_pw_count = mydb.getTotalVillageBasedPwCount("");
                    if (cursor_pw_count.getCount() == 0) {
                        pw_count = 1;
                    } else {
                        pw_count = mydb.getTotalVillageBasedPwCount("")
                                .getCount();
                    }
                    Cursor cursor_child_count = mydb.getTotalVillageBasedChildCount("");
                    if (cursor_child_count.getCount() == 0) {
                        child_count = 1;
                    } else {
                        child_count = mydb.getTotalVillageBasedChildCount("")
                                .getCount();
                    }
                    

                    showAlert(getResources().getString(R.string.lb_ma_more1) + "\n" + getResources().getString(R.string.lb_ma_more1)
                            + "\n" + getResources().getString(R.string.lb_ma_more3) + ec_count + "\n"
                            + getResources().getString(R.string.lb_ma_more4) + pw_count + "\n"
                            + getResources().getString(R.string.lb_ma_more5) + child_count);
                    
                    messageInfant = null;
                }
            }
        }
    }

	/*
	 * Downloads postnatal care records village by village, then starts the
	 * infant sync. On failure the sync stops and a summary alert is shown.
	 */
	class PNC extends AsyncTask<Void, Void, Void> {

		/**
		 * Shown when the task object is built; onPreExecute sets up the village progress layout.
		 */
		ProgressDialog dl = ProgressDialog.show(MainActivity.this,
				"", "");

		ProgressBar progressBar;
		TextView tv_villageName;
		int villageCount = 0;
		int villageCountTemp=0;
		int totalCount = 0;

		@Override
		protected void onPreExecute() {
			dl.setContentView(R.layout.village_wise_progress_dialog);

			TextView tv = (TextView) dl.findViewById(R.id.pro_textView1);
			tv_villageName = (TextView) dl
					.findViewById(R.id.pro_textView2);

			progressBar = (ProgressBar) dl
					.findViewById(R.id.progressBar1);
			
			textView_time = (TextView) dl
					.findViewById(R.id.textView_time);
			
			textView_service_count = (TextView) dl.findViewById(R.id.textView_service_count);
			// Step 25 of 37.
			textView_service_count.setText("25 / 37");

			// The bar's maximum is the server's PNC total stored by PNCCount.
			totalCount=mydb.getAllPncCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);

			tv.setText(getResources().getString(R.string.lb_ma_lpd));
			dl.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			// resume from the village where the last run stopped
			int j = allVillageCodeListWithZero.indexOf(mydb.getResumeVillageCodeForPnc(allVillageCodeListWithZero));

			// -1 means no resume village was found, so loading starts at the first village.
			if (j == -1)
				j = 0;
			else
				villageCount = mydb.getLoadedCountsForPnc(allVillageCodeListWithZero);

			// The try covers the whole village loop, so one failure ends the loop and sets
			// messagePnc.
			try {

				while (j < allVillageCodeListWithZero.size()) {

					villageName = mydb.getVillageNameByVillageCode(allVillageCodeListWithZero.get(j));
					if (villageName.equals("0") || villageName.equals("")) villageName = "MCTS";

					villageCountTemp=mydb.getPncCountByVillageCode(allVillageCodeListWithZero.get(j));
					villageCount += mydb.getPncCountByVillageCode(allVillageCodeListWithZero.get(j));

					runOnUiThread(new Runnable() {
						@Override
						public void run() {

							tv_villageName.setText(getString(R.string.for_village) + villageName + " (0/" + String.valueOf(villageCountTemp) + ")");
						}
					});

					SoapObject request1 = new SoapObject(
							"http://tempuri.org/",
							"GetServerRegistrationDetails");
					request1.addProperty("id", webserviceId);
					request1.addProperty("pwd", webservicePwd);
					request1.addProperty("ANM_ID", anm_id);
					request1.addProperty("State_Code", state_code);
					request1.addProperty("District_Code",district_code);
					request1.addProperty("Rural_Urban", "R");
					request1.addProperty("HealthBlock_Code",healthblock_code);
					request1.addProperty("Taluka_Code", taluka_code);
					request1.addProperty("HealthFacility_Code",healthfacility_code);
					request1.addProperty("HealthSubFacility_Code",allSubCenterCodeListWithZero.get(j));					
                    request1.addProperty("Village_Code",allVillageCodeListWithZero.get(j));
					// Mode 8 matches the one PNCCount sends for the same records.
					request1.addProperty("Mode","8");
					request1.addProperty("Financial_Year","0");

					SoapSerializationEnvelope envelope1 = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope1.dotNet = true;
					envelope1.setOutputSoapObject(request1);
					HttpTransportSE androidHttpTransport1 = new HttpTransportSE(
							"https://sync.example/TRCH/webservice.asmx");
					androidHttpTransport1.debug = true;

					androidHttpTransport1.call(
							"http://tempuri.org/GetServerRegistrationDetails",
							envelope1);

					String resultString1 = androidHttpTransport1.responseDump;
					Log.d("result pnc = ", resultString1);

					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(resultString1);
					String pnc_date;
					NodeList nl = doc.getElementsByTagName("Records");


					for (int i = 0; i < nl.getLength(); i++) {


						Element e = (Element) nl.item(i);
						Log.e("getValue(e, \"SNo\")",
								parser.getValue(e, "SNo"));


						//pnc date selection

						Integer pnc_visit =Integer.parseInt( parser.getValue(e, "PNC_No").equalsIgnoreCase("")?"0":parser.getValue(e, "PNC_No"));

						// The visit number picks the date column: 1 to 5 give pnc1_date to
						// pnc5_date, and 6, 7, 0 or anything else gives pnc1_date. An empty PNC_No
						// is read as 0; a non-numeric one throws and ends the loop through the
						// outer catch.
						if(pnc_visit == 1 ){pnc_date ="pnc1_date";}
						else if(pnc_visit == 2 ){pnc_date ="pnc2_date";}
						else if(pnc_visit == 3 ){pnc_date ="pnc3_date";}
						else if(pnc_visit == 4 ){pnc_date ="pnc4_date";}
						else if(pnc_visit == 5 ){pnc_date ="pnc5_date";}
						else if(pnc_visit == 6 ){pnc_date ="pnc1_date";}	
						else if(pnc_visit == 7 ){pnc_date ="pnc1_date";}
						else{pnc_date ="pnc1_date";}

						// On a match, case_no1, _id and ec_id are taken from the beneficiary row.
						c = mydb.getBeneficiaryId(parser.getValue(e, "Registration_no"));
						if (c.moveToFirst() ) {

							case_no1 = c.getInt(c
									.getColumnIndex("case_no"));
							_id = c.getString(c
									.getColumnIndex("_id"));
							ec_id = c.getString(c
									.getColumnIndex("ec_no"));
						}

						try {

							String [] pnc_visit_date = parser.getValue(e, "PNC_Date").split("T");

							String [] death_date = parser.getValue(e, "Mother_Death_Date").split("T");


							mydb.ServerPNC(parser.getValue(e, "SNo"),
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
									parser.getValue(e, "PNC_No"),
									pnc_date,
									parser.getValue(e, "PNC_Type"),
									pnc_visit_date[0],
									parser.getValue(e, "No_of_IFA_Tabs_given_to_mother"),
									parser.getValue(e, "DangerSign_Mother"),
									parser.getValue(e, "DangerSign_Mother_Other"),
									parser.getValue(e, "ReferralFacility_Mother"),
									parser.getValue(e, "PPC"),
									parser.getValue(e, "OtherPPC_Method"),
									parser.getValue(e, "Mother_Death"),
									parser.getValue(e, "Place_of_death"),
									death_date[0],
									parser.getValue(e, "Mother_Death_Reason"),
									parser.getValue(e, "Mother_Death_Reason_Other"),
									parser.getValue(e, "Female_child_live"),
									parser.getValue(e, "Young_child_gender"),
									parser.getValue(e, "Young_child_age_month"),
									parser.getValue(e, "Young_child_age_year"),
									parser.getValue(e, "Infertility_status"),
									parser.getValue(e, "Remarks"),
									parser.getValue(e, "ANM_ID"),
									parser.getValue(e, "ASHA_ID"),
									parser.getValue(e, "Mobile_ID")
							);

							// The local PNC row gets an empty string in the second text position
							// and an empty other-death reason at the end.
							mydb.updateInsertPnc(parser.getValue(e, "ASHA_ID"), _id,
									parser.getValue(e, "Village_Code"), 
									parser.getValue(e, "ANM_ID"),
									parser.getValue(e, "Registration_no"), "",
									parser.getValue(e, "PNC_Type"),
									parser.getValue(e, "PNC_No"),
									pnc_visit_date[0],
									parser.getValue(e, "No_of_IFA_Tabs_given_to_mother"),
									parser.getValue(e, "PPC"),
									parser.getValue(e, "OtherPPC_Method"),
									parser.getValue(e, "DangerSign_Mother"),
									parser.getValue(e, "DangerSign_Mother_Other"),
									parser.getValue(e, "ReferralFacility_Mother"),
									parser.getValue(e, "ReferralLoationOther_Mother"),
									parser.getValue(e, "Mother_Death"),
									death_date[0],
									parser.getValue(e, "Mother_Death_Reason"),
									parser.getValue(e, "Mother_Death_Reason_Other"),
									parser.getValue(e, "Place_of_death"),
									""// otherdeathreason
									);

						} catch (Exception e2) {

							e2.printStackTrace();
						}


						final int temp=i;
						// Marked after each record, whether it stored or failed.
						mydb.pncCountStatusUpdate(allVillageCodeListWithZero.get(j), 1);

						runOnUiThread(new Runnable() {
							@Override
							public void run() {

								progressBar.setProgress(villageCount);
								tv_villageName.setText(getString(R.string.for_village) + villageName + " ("+String.valueOf(temp) + "/" + String.valueOf(villageCountTemp) + ")");
							}
						});
					} // end of i loop

					// Advanced by hand because this loop is a while loop.
					j++;															
				}//end of j loop

			} catch (Exception e) {
				e.printStackTrace();
				messagePnc = "Exception";
			}


			return null;
		}

		@Override
		protected void onPostExecute(Void result)
		{

			if (dl.isShowing()) {
				dl.dismiss();


				if (messagePnc == null) {

					new Infant().execute();

				} else {

					stopTimerTask();


					int ecCount = 0, pwCount = 0, childCount = 0;

					if (mydb.getTotalVillageBasedECCount("").getCount() != 0)
						ecCount = mydb.getTotalVillageBasedECCount("")
								.getCount();
					else
						ecCount = 1;
					if (mydb.getTotalVillageBasedPwCount("").getCount() != 0)
						pwCount = mydb.getTotalVillageBasedPwCount("").getCount();
					else
						pwCount = 1;
					if (mydb.getTotalVillageBasedChildCount("").getCount() != 0)
						childCount = mydb.getTotalVillageBasedChildCount("")
								.getCount();
					else
						childCount = 1;


					// This alert's second line is lb_ma_more2, where the other tasks repeat
					// lb_ma_more1.
					showAlert(getResources()
							.getString(R.string.lb_ma_more1) + "\n"
							
							+ getResources()
							.getString(R.string.lb_ma_more2) + "\n"							
							+ getResources().getString(R.string.lb_ma_more3)
							+ ecCount + "\n"
							+ getResources().getString(R.string.lb_ma_more4)
							+ pwCount + "\n"
							+ getResources().getString(R.string.lb_ma_more5)
							+ childCount);


					messagePnc = null;
				}

			}
		}
	}

	/**
	 * Downloads delivery records (Mode 6) village by village and starts PNC on success, or shows
	 * the totals alert on failure.
	 */
	class Delivery extends AsyncTask<Void, Void, Void> {

		ProgressDialog progressDialog;
		ProgressBar progressBar;
		TextView tv_villageName;
		int villageCount = 0, villageCountTemp = 0, totalCount = 0;

		public Delivery() {

			// The dialog is shown in the constructor, so it appears as soon as the task is
			// created.
			progressDialog = ProgressDialog.show(MainActivity.this, "", "");
		}

		@Override
		protected void onPreExecute() {

			progressDialog.setContentView(R.layout.village_wise_progress_dialog);
			TextView tv = (TextView) progressDialog
					.findViewById(R.id.pro_textView1);
			tv_villageName = (TextView) progressDialog
					.findViewById(R.id.pro_textView2);
			progressBar = (ProgressBar) progressDialog
					.findViewById(R.id.progressBar1);
			textView_time = (TextView) progressDialog.findViewById(R.id.textView_time);
			textView_service_count = (TextView) progressDialog.findViewById(R.id.textView_service_count);
			textView_service_count.setText("24 / 37");
			// The bar's maximum is the server's delivery total stored by DeliveryCount.
			totalCount = mydb.getAllDeliveryCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_ldd));

			progressDialog.show();
		}

		@SuppressWarnings("deprecation")
		@Override
		protected Void doInBackground(Void... params) {
			int resumeplace = 0;
			String resumeCode = mydb.getResumeVillageCodeForDelivery(allVillageCodeListWithZero); // get village code in which it left
			resumeplace = allVillageCodeListWithZero.indexOf(resumeCode); // get village code in which it left

			// -1 means the resume village is not in the list, so loading starts at the first
			// village.
			if (resumeplace == -1) {
				resumeplace = 0;
			} else {
				villageCount = mydb.getLoadedCountsForDelivery(allVillageCodeListWithZero);
			}
			for (int j = resumeplace; j < allVillageCodeListWithZero.size(); j++) {
				try {
					villageName = mydb.getVillageNameByVillageCode(allVillageCodeListWithZero.get(j));
					if (villageName.equals("0") || villageName.equals("")) {
						villageName = "MCTS";
					}
					villageCountTemp = mydb.getDeliveryCountByVillageCode(allVillageCodeListWithZero.get(j));
					villageCount = villageCount + mydb.getDeliveryCountByVillageCode(allVillageCodeListWithZero.get(j));
					MainActivity.this.runOnUiThread(new Runnable() {
						public void run() {

							tv_villageName.setText(getString(R.string.for_village)
									+ villageName + " " + "(0" + "/"
									+ String.valueOf(villageCountTemp) + ")");

						}
					});

					SoapObject request = new SoapObject(
							"http://tempuri.org/",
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
					request.addProperty("HealthSubFacility_Code", allSubCenterCodeListWithZero.get(j));
					request.addProperty("Village_Code",
							allVillageCodeListWithZero.get(j));
					// Mode 6 matches the one DeliveryCount sends for the same records.
					request.addProperty("Mode", "6");
					request.addProperty("Financial_Year", "0");
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							"https://registry.example/service/webservice.asmx");
					androidHttpTransport.debug = true;
					androidHttpTransport
							.call("http://tempuri.org/GetServerRegistrationDetails",
									envelope);

					String resultString = androidHttpTransport.responseDump;
					Log.d("result delivery = ", resultString);

					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(resultString); // getting DOM element
					NodeList nl = doc.getElementsByTagName("Records");
					for (int i = 0; i < nl.getLength(); i++) {
						Element e = (Element) nl.item(i);
						c = mydb.getBeneficiaryId(parser.getValue(e,
								"Registration_no"));
						// On a match, case_no1, _id and ec_id are taken from the beneficiary row.
						if (c.moveToFirst()) {
							case_no1 = c.getInt(c
									.getColumnIndex("case_no"));
							_id = c.getString(c
									.getColumnIndex("_id"));
							ec_id = c.getString(c
									.getColumnIndex("ec_no"));
						}

						try {
							String[] dob = parser.getValue(e, "Delivery_date")
									.split("T");
							String[] discharge_date = parser.getValue(e,
									"Discharge_Date").split("T");
							String[] JSY_Paid_Date = parser.getValue(e,
									"JSY_Paid_Date").split("T");
							// A ReRegDone of "0" makes updateReRegStatus run for this registration
							// before the record is stored.
							if (parser.getValue(e, "ReRegDone")
									.equalsIgnoreCase("0")) {
								mydb.updateReRegStatus(parser.getValue(e,
										"Registration_no"));
							}

							// store the server's delivery record
							mydb.ServerDelivery(parser.getValue(e, "SNo"),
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
									dob[0],
									parser.getValue(e, "Delivery_Place"),
									parser.getValue(e, "Delivery_Location"),
									parser.getValue(e, "Delivery_Conducted_By"),
									parser.getValue(e, "Delivery_Conducted_Other"),
									parser.getValue(e, "Delivery_Type"),
									parser.getValue(e, "Delivery_Comp1"),
									parser.getValue(e, "Delivery_Comp2"),
									parser.getValue(e, "Delivery_Comp3"),
									parser.getValue(e, "Delivery_Comp4"),
									parser.getValue(e, "Death_Cause"),
									parser.getValue(e, "Death_Other"),
									parser.getValue(e, "Delivery_Outcomes"),
									parser.getValue(e, "Discharge_Date"),
									parser.getValue(e, "JSY_Benificiary"),
									parser.getValue(e, "JSY_Paid_Date"),
									parser.getValue(e, "JSY_Cheque_no"),
									parser.getValue(e, "ANM_ID"),
									parser.getValue(e, "ASHA_ID"),
									parser.getValue(e, "Delivery_Time"),
									parser.getValue(e, "Discharge_Time"),
									parser.getValue(e, "LiveBirth"),
									parser.getValue(e, "StillBirth"),
									parser.getValue(e, "Delivery_Complication"),
									parser.getValue(e, "Mobile_ID"));

							// insert the local delivery record, only for a woman found above
							if (c.getCount() > 0)
							mydb.insertDelivery(
									parser.getValue(e, "ASHA_ID"),
									_id,
									parser.getValue(e, "Registration_no"),
									parser.getValue(e, "Village_Code"),
									parser.getValue(e, "ANM_ID"),
									dob[0],
									parser.getValue(e, "Delivery_Time"),
									parser.getValue(e, "Delivery_Place"),
									parser.getValue(e, "Delivery_Location"),
									parser.getValue(e, "Delivery_Conducted_By"),
									parser.getValue(e, "Delivery_Conducted_Other"),
									parser.getValue(e, "Delivery_Type"),
									parser.getValue(e, "Delivery_Complication"),
									"",
									"0",
									parser.getValue(e, "Death_Cause"),
									"",
									parser.getValue(e, "LiveBirth"),
									parser.getValue(e, "StillBirth"),
									discharge_date[0],
									parser.getValue(e, "Discharge_Time"),
									parser.getValue(e, "JSY_Benificiary"),
									JSY_Paid_Date[0],
									parser.getValue(e, "JSY_Cheque_no"),
									parser.getValue(e, "DeliveryLocationID"));

						} catch (Exception e1) {
							e1.printStackTrace();
						}

						// Marked after each record, whether it stored or failed.
						mydb.deliveryCountStatusUpdate(
								allVillageCodeListWithZero.get(j), 1);

						final int temp = i;
						MainActivity.this.runOnUiThread(new Runnable() {
							public void run() {
								progressBar.setProgress(villageCount);
								tv_villageName.setText(getString(R.string.for_village)
										+ villageName
										+ " "
										+ "("
										+ String.valueOf(temp)
										+ "/"
										+ String.valueOf(villageCountTemp)
										+ ")");

							}
						});

					}

				} catch (Exception e) {
					e.printStackTrace();
					messageDelivery = "Exception";
					break;
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void unused) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				if (messageDelivery == null)
					new PNC().execute();
				else {
					stopTimerTask();
					int ecCount = 0, pwCount = 0, childCount = 0;
					if(mydb.getTotalVillageBasedECCount("").getCount() == 0){
						ecCount = 1;
	        		}else{
	        			ecCount = mydb.getTotalVillageBasedECCount("").getCount();
	        		}
					if(mydb.getTotalVillageBasedPwCount("").getCount() == 0){
						pwCount = 1;
	        		}else{
	        			pwCount = mydb.getTotalVillageBasedPwCount("").getCount();
	        		}
					if(mydb.getTotalVillageBasedChildCount("").getCount() == 0){
						childCount = 1;
	        		}else{
	        			childCount = mydb.getTotalVillageBasedChildCount("").getCount();
	        		}
					showAlert(getResources().getString(R.string.lb_ma_more1) + "\n" +
							  getResources().getString(R.string.lb_ma_more1) + "\n" +
							  getResources().getString(R.string.lb_ma_more3) + ecCount + "\n" +
							  getResources().getString(R.string.lb_ma_more4) + pwCount + "\n" +
							  getResources().getString(R.string.lb_ma_more5) + childCount);
					messageDelivery = null;
					
				}
			}

		}

	}

// TODO reduce the complexity of this activity

	class ANC extends AsyncTask<Void, Void, Void> {
		/**
		 * Downloads ANC visit records (Mode 5) village by village. Each record is stored through
		 * ServerANC and, for a known woman, through insertANC. On success Delivery starts; on
		 * failure only one alert line is shown.
		 */
		ProgressBar progressBar;
		TextView tv_villageName;
		ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this, "", "");
		int villageCount = 0,villageCountTemp=0, totalCount = 0;

		@Override
		protected void onPreExecute() {
			progressDialog.setContentView(R.layout.village_wise_progress_dialog);
			TextView tv = (TextView) progressDialog.findViewById(R.id.pro_textView1);
			tv_villageName = (TextView) progressDialog.findViewById(R.id.pro_textView2);
			progressBar = (ProgressBar) progressDialog.findViewById(R.id.progressBar1);
			textView_time = (TextView) progressDialog.findViewById(R.id.textView_time);
			textView_service_count = (TextView) progressDialog.findViewById(R.id.textView_service_count);
			// Step 23 of 37.
			textView_service_count.setText("23 / 37");
			// The bar's maximum is the server's ANC total stored by ANCCount.
			totalCount = mydb.getAllAncCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lancd));
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			String sno, State_Code, District_Code, Rural_Urban,
					HealthBlock_Code, Taluka_Code, HealthFacility_Type,
					HealthFacilty_Code, HealthSubFacility_Code,
					Village_Code, registration_no, Financial_Yr, ANC_No,
					ANC_Type, ANC_Date, Pregnancy_Month, Abortion_IfAny,
					Abortion_Type, Abortion_Preg_Weeks, Weight, BP_Systolic,
					BP_Distolic, Odema_Feet, Hb_gm, Urine_Albumin,
					Urine_Sugar, Blood_Sugar_Fasting,
					Blood_Sugar_Post_Prandial, TT_Date, TT_Code,
					FA_Given, IFA_Given,
					Abdoman_FH, Abdoman_FHS, Abdoman_FP, Foetal_Movements,
					Symptoms_High_Risk, Referral_Date, Referral_facility,
					Referral_location, Maternal_Death, Death_Date,
					Death_Reason, ANM_ID, ASHA_ID, Abortion_date,
					Urine_Test, BloodSugar_Test, Fin_Year, PPMC,
					Other, anc_new_visit,Mobile_ID;
			// getting the resume village code.
			int resume_position = 0;
			String rv = mydb
					.getResumeVillageCodeForAnc(allVillageCodeListWithZero);
			resume_position = allVillageCodeListWithZero.indexOf(rv);
			// With no resume village, loading starts at index 0 and the loaded count stays 0.
			if (resume_position == -1) {
				resume_position = 0;
			} else {
				villageCount = mydb
						.getLoadedCountsForAnc(allVillageCodeListWithZero);
			}
			for (int i_1 = resume_position; i_1 < allVillageCodeListWithZero
					.size(); i_1++) {
				try {
					// get village name
					villageName = mydb
							.getVillageNameByVillageCode(allVillageCodeListWithZero
									.get(i_1));
					if (villageName.equals("0") || villageName.equals("")) {
						villageName = "MCTS";
					}
					villageCountTemp=mydb.getAncCountByVillageCode(allVillageCodeListWithZero.get(i_1));
					// update each village count to main count.
					villageCount = villageCount
							+ mydb.getAncCountByVillageCode(allVillageCodeListWithZero
									.get(i_1));
					// show village info
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							tv_villageName.setText(getString(R.string.for_village)
									+ villageName
									+ " (0/"
									+ String.valueOf(villageCountTemp) + ")");
						}
					});

					SoapObject soap = new SoapObject("http://tempuri.org/",
							"GetServerRegistrationDetails");
					soap.addProperty("id", webserviceId);
					soap.addProperty("pwd", webservicePwd);
					soap.addProperty("ANM_ID", anm_id);
					soap.addProperty("State_Code", state_code);
					soap.addProperty("District_Code", district_code);
					soap.addProperty("Rural_Urban", "R");
					soap.addProperty("HealthBlock_Code", healthblock_code);
					soap.addProperty("Taluka_Code", taluka_code);
					soap.addProperty("HealthFacility_Code",
							healthfacility_code);
					soap.addProperty("HealthSubFacility_Code",
							allSubCenterCodeListWithZero.get(i_1));
					soap.addProperty("Village_Code",
							allVillageCodeListWithZero.get(i_1));
					// Mode 5 matches the one ANCCount sends for the same records.
					soap.addProperty("Mode", "5");
					soap.addProperty("Financial_Year", "0");
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(soap);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							"https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
					androidHttpTransport.debug = true;
					androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails",
							envelope);
					String result = androidHttpTransport.responseDump;
					Log.d("result anc = ", result);
					XMLParser parser = new XMLParser();
					String xml = result;
					// logic of parsing
					Document doc = parser.getDomElement(xml);

					NodeList nl = doc.getElementsByTagName("Records");
					for (int i = 0; i < nl.getLength(); i++) {
						Element e = (Element) nl.item(i);
						try {
							sno = parser.getValue(e, "SNo");
							State_Code = parser.getValue(e, "State_Code");
							District_Code = parser.getValue(e,
									"District_Code");
							Rural_Urban = parser.getValue(e, "Rural_Urban");
							HealthBlock_Code = parser.getValue(e,
									"HealthBlock_Code");
							Taluka_Code = parser.getValue(e, "Taluka_Code");
							HealthFacility_Type = parser.getValue(e,
									"HealthFacility_Type");
							HealthFacilty_Code = parser.getValue(e,
									"HealthFacilty_Code");
							HealthSubFacility_Code = parser.getValue(e,
									"HealthSubFacility_Code");
							Village_Code = parser
									.getValue(e, "Village_Code");
							registration_no = parser.getValue(e,
									"Registration_no");
							Financial_Yr = parser.getValue(e,
									"Financial_Yr");
							Fin_Year = parser.getValue(e, "Financial_Year");
							ANC_Date = parser.getValue(e, "ANC_Date");
							// Keeps the date part of the visit date.
							String[] visit_date = ANC_Date.split("T");

							ANC_No = parser.getValue(e, "ANC_No");
							ANC_Type = parser.getValue(e, "ANC_Type");
							Pregnancy_Month = parser.getValue(e,
									"Pregnancy_Month");
							Abortion_IfAny = parser.getValue(e,
									"Abortion_IfAny");
							Abortion_Type = parser.getValue(e,
									"Abortion_Type");
							Abortion_Preg_Weeks = parser.getValue(e,
									"Abortion_Preg_Weeks");
							Weight = parser.getValue(e, "Weight");
							BP_Systolic = parser.getValue(e, "BP_Systolic");
							BP_Distolic = parser.getValue(e, "BP_Distolic");
							Odema_Feet = parser.getValue(e, "Odema_Feet");
							Hb_gm = parser.getValue(e, "Hb_gm");
							Urine_Albumin = parser.getValue(e,
									"Urine_Albumin");
							Urine_Sugar = parser.getValue(e, "Urine_Sugar");
							Blood_Sugar_Fasting = parser.getValue(e,
									"Blood_Sugar_Fasting");
							Blood_Sugar_Post_Prandial = parser.getValue(e,
									"Blood_Sugar_Post_Prandial");

							TT_Date = parser.getValue(e, "TT_Date");
							TT_Code = parser.getValue(e, "TT_Code");

							String[] tt1_date = new String[2];
							String[] tt2_date = new String[2];
							String[] ttb_date = new String[2];

							// TT_Code picks which of the three TT date arrays gets the split date:
							// 13 for the first, 14 for the second and 17 for the booster. Other
							// codes leave all three with null entries.
							if (TT_Code.equals("13")) {
								tt1_date = parser.getValue(e, "TT_Date")
										.split("T");
							} else if (TT_Code.equals("14")) {
								tt2_date = parser.getValue(e, "TT_Date")
										.split("T");

							} else if (TT_Code.equals("17")) {
								ttb_date = parser.getValue(e, "TT_Date")
										.split("T");

							}
							if (tt1_date[0] == null) {
								tt1_date[0] = null;

							}

							if (tt2_date == null) {
								tt2_date[0] = null;
							} else if (tt2_date[0] == null) {
								tt2_date[0] = null;

							}
							if (ttb_date[0] == null) {
								ttb_date[0] = null;

							}
							FA_Given = parser.getValue(e, "FA_Given");
							IFA_Given = parser.getValue(e, "IFA_Given");
							Abdoman_FH = parser.getValue(e, "Abdoman_FH");
							Abdoman_FHS = parser.getValue(e, "Abdoman_FHS");
							Abdoman_FP = parser.getValue(e, "Abdoman_FP");
							Foetal_Movements = parser.getValue(e,
									"Foetal_Movements");
							Symptoms_High_Risk = parser.getValue(e,
									"Symptoms_High_Risk");
							Referral_Date = parser.getValue(e,
									"Referral_Date");
							Referral_facility = parser.getValue(e,
									"Referral_facility");
							Referral_location = parser.getValue(e,
									"Referral_location");
							Maternal_Death = parser.getValue(e,
									"Maternal_Death");
							// Death_Date is read from the "Death_Date" tag.
							Death_Date = parser.getValue(e, "Death_Date");

							String[] death_date = Death_Date.split("T");

							Death_Reason = parser.getValue(e,
									"Death_Reason");
							ANM_ID = parser.getValue(e, "ANM_ID");
							ASHA_ID = parser.getValue(e, "ASHA_ID");

							Abortion_date = parser
									.getValue(e, "Abortion_date");

							String[] abortion_date = Abortion_date
									.split("T");

							Urine_Test = parser.getValue(e, "Urine_Test");
							BloodSugar_Test = parser.getValue(e,
									"BloodSugar_Test");

							PPMC = parser.getValue(e, "PPMC");
							Other = parser.getValue(e, "Other");
							Mobile_ID = parser.getValue(e, "Mobile_ID");

							// Names the visit's date column from the visit number, e.g. ANC_No 3
							// gives anc3_date.
							anc_new_visit = "anc" + ANC_No + "_date";

							asha_id = ASHA_ID;
							c = mydb
									.getBeneficiaryId(registration_no);

							boolean con=false;
							int visitNumber = 0;

							// A known woman supplies _id and her local checkup count; an unknown
							// one gets _id "", which skips the local insert below.
							if (c.moveToFirst()) {
								_id = c
										.getString(c
												.getColumnIndex("_id"));

								visitNumber = c.getInt(c.getColumnIndex("anc_checkup"));
							} else {
								_id = "";
							}

							// An empty ANC_No is read as 0; a non-numeric one throws and skips
							// this record through the per-record catch.
							int anc_visit= Integer.parseInt((parser.getValue(e, "ANC_No").equalsIgnoreCase("")?"0":parser.getValue(e, "ANC_No")));
							Log.d("***** visitNumber", visitNumber+"");
							Log.d("***** anc_visit", anc_visit+"");

							if (visitNumber < anc_visit) {
								con = true;
							}
							Log.d("***** condition", con+"");

							// The stored visit number is the larger of the local count and the
							// server's visit: local 2 with server 3 gives 3, local 4 with server 3
							// gives 4.
							if (visitNumber < anc_visit) {
								visitNumber = anc_visit;
							}
							// The first visit also stores its weight, blood pressure as
							// systolic/diastolic, haemoglobin, urine test and IFA.
							if (anc_visit==1) {
								mydb.insertAncVisit1(asha_id, _id, Weight, BP_Systolic+"/"+BP_Distolic, Hb_gm, Urine_Test, IFA_Given);
							}

							mydb.ServerANC(sno, State_Code, District_Code,
									Rural_Urban, HealthBlock_Code,
									Taluka_Code, HealthFacility_Type,
									HealthFacilty_Code,
									HealthSubFacility_Code, Village_Code,
									registration_no, Financial_Yr,
									Fin_Year, String.valueOf(visitNumber),
									ANC_Type, visit_date[0],
									Pregnancy_Month, Abortion_IfAny,
									Abortion_Type, Abortion_Preg_Weeks,
									Weight, BP_Systolic, BP_Distolic,
									Odema_Feet, Hb_gm, Urine_Albumin,
									Urine_Sugar, Blood_Sugar_Fasting,
									Blood_Sugar_Post_Prandial, tt1_date[0],
									tt2_date[0], ttb_date[0], FA_Given,
									IFA_Given, Abdoman_FH, Abdoman_FHS,
									Abdoman_FP, Foetal_Movements,
									Symptoms_High_Risk, Referral_Date,
									Referral_facility, Referral_location,
									Maternal_Death, death_date[0],
									Death_Reason, ANM_ID, ASHA_ID,
									abortion_date[0], Urine_Test,
									BloodSugar_Test, TT_Date, TT_Code, PPMC,
									Other,Mobile_ID, anc_new_visit);

							if (!_id.equals("")) {
								mydb.insertANC(parser.getValue(e, "ASHA_ID"), _id, registration_no, parser.getValue(e, "Village_Code"), parser.getValue(e, "ANM_ID"), parser.getValue(e, "FacilityPlaceANCDone"),
										visit_date[0], String.valueOf(visitNumber), "", parser.getValue(e, "ANC_Type"), parser.getValue(e, "Abortion_IfAny"), parser.getValue(e, "Abortion_Type"),
										parser.getValue(e, "Induced_Indicate_Facility"), parser.getValue(e, "Abortion_date"), parser.getValue(e, "Weight"), parser.getValue(e, "BP_Distolic"),
										parser.getValue(e, "BP_Systolic"), parser.getValue(e, "Hb_gm"), parser.getValue(e, "Urine_Sugar"), parser.getValue(e, "Urine_Albumin"),
										parser.getValue(e, "Blood_Sugar_Fasting"), parser.getValue(e, "Blood_Sugar_Post_Prandial"), tt1_date[0], tt2_date[0], ttb_date[0],
										parser.getValue(e, "FA_Given"), parser.getValue(e, "IFA_Given"), parser.getValue(e, "Abdoman_FH"), parser.getValue(e, "Abdoman_FHS"),
										parser.getValue(e, "Abdoman_FP"), parser.getValue(e, "Foetal_Movements"), parser.getValue(e, "Symptoms_High_Risk"), "",
										parser.getValue(e, "Referral_facility"), parser.getValue(e, "Referral_location"), parser.getValue(e, "Maternal_Death"), parser.getValue(e, "Death_Reason"),
										death_date[0]);
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
						// Marked after each record, whether it stored or failed.
						mydb.ancCountStatusUpdate(
								allVillageCodeListWithZero.get(i_1), 1);
						final int temp=i;
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								progressBar.setProgress(villageCount);
								tv_villageName.setText(getString(R.string.for_village)
										+ villageName
										+ " ("
										+ String.valueOf(temp)
										+ "/"
										+ String.valueOf(villageCountTemp) + ")");
							}
						});
					}
				} catch (Exception e1) {
					e1.printStackTrace();
					messageANC = "Exception";
					// stop loading the remaining villages
					break;
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				if (messageANC == null) {
					// Success moves on to Delivery.
					new Delivery().execute();
				} else {
					stopTimerTask();
					// This failure path shows only lb_ma_more1, without the totals the other tasks
					// show.
					showAlert(getResources().getString(R.string.lb_ma_more1));
					messageANC = null;
				}
			}
		}
	}

	class PregReg extends AsyncTask<Void, Void, Void> {
		/**
		 * Downloads pregnancy registrations (Mode 3) and then the medical details (Mode 4) for
		 * each village. A village is marked only after both succeed. On success ANC starts.
		 */
		ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this, "", "");

		TextView tv_villageName;

		ProgressBar progressBar;

		int villageCount = 0, villageCountTemp = 0, totalCount = 0;

		/**
		 * This task's own villageName shadows the activity field, so its progress labels read this
		 * one.
		 */
		String villageName = "";

		@Override
		protected void onPreExecute() {

			progressDialog.setContentView(R.layout.village_wise_progress_dialog);

			TextView tv = (TextView) progressDialog.findViewById(R.id.pro_textView1);

			tv_villageName = ((TextView) progressDialog.findViewById(R.id.pro_textView2));
			progressBar = (ProgressBar) progressDialog.findViewById(R.id.progressBar1);
			textView_time = (TextView) progressDialog.findViewById(R.id.textView_time);
			textView_service_count = (TextView) progressDialog.findViewById(R.id.textView_service_count);
			// Step 22 of 37.
			textView_service_count.setText("22 / 37");

			totalCount = mydb.getAllPWRegCount();

			progressBar.setMax(totalCount);
			progressBar.setProgress(0);

			tv.setText(getResources().getString(R.string.lb_ma_lprd));

			progressDialog.show();

		}
		
		@Override
		protected Void doInBackground(Void... params) {

			// Resume from the village where the previous load stopped
			String villageCodeZero;
			villageCodeZero = mydb.getResumeVillageCodeForPwReg(allVillageCodeListWithZero);
			int startIndex = allVillageCodeListWithZero.indexOf(villageCodeZero);
			// -1 means no resume village was found, so loading starts at index 0 with no loaded
			// count.
			if (startIndex == -1)
				startIndex = 0;
			else
				villageCount = mydb.getLoadedCountsForPwReg(allVillageCodeListWithZero);

			for (int k = startIndex; k < allVillageCodeListWithZero.size(); k++) {
				try {
					villageName = mydb.getVillageNameByVillageCode(allVillageCodeListWithZero.get(k));
					if (villageName.equals("0") || villageName.equals(""))
						villageName = "MCTS";

					villageCountTemp = mydb.getPWRegCountByVillageCode(allVillageCodeListWithZero.get(k));
					villageCount = villageCount + mydb.getPWRegCountByVillageCode(allVillageCodeListWithZero.get(k));

					runOnUiThread(new Runnable() {
						public void run() {
							tv_villageName.setText(getString(R.string.for_village) + villageName
									+ " (" + "0" + "/" + String.valueOf(villageCountTemp) + ")");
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
					request.addProperty("HealthSubFacility_Code",allSubCenterCodeListWithZero.get(k));
					request.addProperty("Village_Code", allVillageCodeListWithZero.get(k));
					request.addProperty("Mode", "3");
					request.addProperty("Financial_Year", "0");

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE("https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
					androidHttpTransport.debug = true;

					androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails", envelope);

					String result = androidHttpTransport.responseDump;

					Log.d("result preg reg = ", result);

					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(result);

					NodeList nl = doc.getElementsByTagName("Records");
					for (int i = 0; i < nl.getLength(); i++) {

						Element e = (Element) nl.item(i);

						// Finds the local eligible couple. _id is the couple id followed by the
						// server case number, so id 12 with case 2 gives "122".
						c = mydb.getEcId(parser.getValue(e,"Registration_no"));
						if (c.moveToFirst()) {
							case_no = c.getString(c.getColumnIndex("case_no"));
							ec_id = c.getString(c.getColumnIndex("id"));
							_id = ec_id + parser.getValue(e,"Case_no");
						}

						// A record whose registration date equals this fixed placeholder text is
						// skipped.
						if (!parser.getValue(e, "Registration_Date").equalsIgnoreCase("1990-01-01T00:00:00+05:30")) {
							String[] reg_date = parser.getValue(e, "Registration_Date").split("T");
							String[] birth_date = parser.getValue(e, "Birth_Date").split("T");

							mydb.ServerPregReg(parser.getValue(e, "Register_srno"),
									parser.getValue(e, "State_Code"),
									parser.getValue(e, "District_Code"),
									parser.getValue(e, "Rural_Urban"),
									parser.getValue(e, "HealthBlock_Code"),
									parser.getValue(e, "Taluka_Code"),
									parser.getValue(e, "HealthFacility_Type"),
									parser.getValue(e, "HealthFacility_Code"),
									parser.getValue(e, "HealthSubFacility_Code"),
									parser.getValue(e, "Village_Code"),
									parser.getValue(e, "Registration_no"),
									parser.getValue(e, "Financial_Yr"),
									parser.getValue(e, "Financial_Year"),
									parser.getValue(e, "Name_PW"),
									parser.getValue(e, "Name_H"),
									parser.getValue(e, "Address"), reg_date[0],
									parser.getValue(e, "Mobile_No"),
									parser.getValue(e, "Mobile_Relates_To"),
									parser.getValue(e, "Religion_Code"),
									parser.getValue(e, "Caste"),
									parser.getValue(e, "BPL_APL"), birth_date[0],
									parser.getValue(e, "Age"),
									parser.getValue(e, "ANM_ID"),
									parser.getValue(e, "ASHA_ID"),
									parser.getValue(e, "JSY_Beneficiary"),
									parser.getValue(e, "Mobile_ID"), _id, ec_id, parser.getValue(e, "Case_no"));

							mydb.insertPregReg1(parser.getValue(e, "ASHA_ID"),
									_id, parser.getValue(e, "Registration_no"),
									reg_date[0], parser.getValue(e, "Register_srno"),
									parser.getValue(e, "Name_PW"),
									parser.getValue(e, "Age"), birth_date[0],
									parser.getValue(e, "Address"),
									parser.getValue(e, "Name_H"),
									parser.getValue(e, "Religion_code"),
									parser.getValue(e, "Caste"),
									parser.getValue(e, "Mobile_Relates_To"),
									parser.getValue(e, "Mobile_No"),
									parser.getValue(e, "ANM_ID"),
									parser.getValue(e, "Village_Code"),
									parser.getValue(e, "BPL_APL"));
						}

					}
				} catch (Exception e) {
					// A failed registration request ends the whole task at once; onPostExecute
					// sees the flag.
					messagePregReg = "Exception";
					e.printStackTrace();
					return null;
				}

				try {

					SoapObject request = new SoapObject("http://tempuri.org/", "GetServerRegistrationDetails");

					request.addProperty("id", webserviceId);
					request.addProperty("pwd", webservicePwd);
					request.addProperty("ANM_ID", anm_id);
					request.addProperty("State_Code", state_code);
					request.addProperty("District_Code",district_code);
					request.addProperty("Rural_Urban", "R");
					request.addProperty("HealthBlock_Code", healthblock_code);
					request.addProperty("Taluka_Code", taluka_code);
					request.addProperty("HealthFacility_Code",healthfacility_code);
					request.addProperty("HealthSubFacility_Code",allSubCenterCodeListWithZero.get(k));
					request.addProperty("Village_Code", allVillageCodeListWithZero.get(k));
					// Mode 4 matches the one PwMedicalCount sends for the same records.
					request.addProperty("Mode", "4");
					request.addProperty("Financial_Year", "0");

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE("https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");

					androidHttpTransport.debug = true;

					androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails",envelope);

					String resultString = androidHttpTransport.responseDump;

					Log.d("result preg reg2 = ", resultString);

					XMLParser parser = new XMLParser();
					Document doc = parser.getDomElement(resultString);

					NodeList nl = doc.getElementsByTagName("Records");

					for (int i = 0; i < nl.getLength(); i++) {

						Element e = (Element) nl.item(i);

						// Only the date part of each date is stored where the arrays are used;
						// VDRL and HIV dates are also passed whole in other positions.
						String[] lmp_date = parser.getValue(e, "LMP_Date").split("T");
						String[] edd_date = parser.getValue(e, "EDD_Date").split("T");
						String[] hiv_date = parser.getValue(e, "HIV_Date").split("T");
						String[] vdrl_date = parser.getValue(e, "VDRL_Date").split("T");

						mydb.NewServerMedical(parser.getValue(e, "SNo"),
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
								parser.getValue(e, "Financial_Year"), lmp_date[0],
								parser.getValue(e, "Reg_12Weeks"), edd_date[0],
								parser.getValue(e, "Blood_Group"),
								parser.getValue(e, "Past_Illness"),
								parser.getValue(e, "OtherPast_Illness"),
								parser.getValue(e, "No_Of_Pregnancy"),
								parser.getValue(e, "Last_Preg_Complication"),
								parser.getValue(e, "Other_Last_Complication"),
								parser.getValue(e, "Outcome_Last_Preg"),
								parser.getValue(e, "L2L_Preg_Complication"),
								parser.getValue(e, "Outcome_L2L_Preg"),
								parser.getValue(e, "Expected_delivery_place"),
								parser.getValue(e, "Place_name"), vdrl_date[0],
								parser.getValue(e, "VDRL_Date"),
								parser.getValue(e, "VDRL_Result"),
								parser.getValue(e, "HIV_Test"), hiv_date[0],
								parser.getValue(e, "ANM_ID"),
								parser.getValue(e, "ASHA_ID"),
								parser.getValue(e, "HIV_Result"),
								parser.getValue(e, "Mobile_ID"),
								parser.getValue(e, "BloodGroup_Test"));

						mydb.insertPregReg2(parser.getValue(e, "Registration_no"),
								lmp_date[0], parser.getValue(e, "Reg_12Weeks"),
								edd_date[0], parser.getValue(e, "Past_Illness"),
								parser.getValue(e, "OtherPast_Illness"),
								parser.getValue(e, "Blood_Group"),
								parser.getValue(e, "No_Of_Pregnancy"),
								parser.getValue(e, "Last_Preg_Complication"),
								parser.getValue(e, "Outcome_Last_Preg"),
								parser.getValue(e, "Other_Last_Complication"),
								parser.getValue(e, "L2L_Preg_Complication"),
								parser.getValue(e, "Other_L2L_Complication"),
								parser.getValue(e, "Outcome_L2L_Preg"),
								parser.getValue(e, "Expected_delivery_place"),
								parser.getValue(e, "VDRL_Date"),
								parser.getValue(e, "VDRL_Result"),
								parser.getValue(e, "HIV_Date"),
								parser.getValue(e, "HIV_Result"),
								parser.getValue(e, "ANM_ID"),
								parser.getValue(e, "Village_Code"));

						final int temp=i;
						runOnUiThread(new Runnable() {
							public void run() {
								progressBar.setProgress(villageCount);
								tv_villageName.setText(getString(R.string.for_village)
										+ villageName + " ("+String.valueOf(temp)+"/"
										+ String.valueOf(villageCountTemp) + ")");
							}
						});
					}

				} catch (Exception e) {

					// A failed medical request also ends the task at once, before this village is
					// marked.
					messageMedical = "Exception";
					e.printStackTrace();
					return null;

				}
				// Reached only when both requests for the village succeeded.
				mydb.pwRegCountStatusUpdate(allVillageCodeListWithZero.get(k),1);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {	
			
			if(progressDialog.isShowing()){				
				progressDialog.dismiss();
				// Either flag stops the chain; both are cleared after the alert.
				if (messageMedical!=null || messagePregReg!=null) {
					stopTimerTask();
					int ECCount=mydb.getTotalVillageBasedECCount("").getCount();
					if(ECCount==0) ECCount=1;
					int PWCount=mydb.getTotalVillageBasedPwCount("").getCount();
					if(PWCount==0)	PWCount=1;
					int ChildCount=mydb.getTotalVillageBasedChildCount("").getCount();
					if(ChildCount==0)	ChildCount=1;
					
					showAlert(getResources().getString(R.string.lb_ma_more1)+"\n"
							+getResources().getString(R.string.lb_ma_more1)+"\n"
							+getResources().getString(R.string.lb_ma_more3) +  ECCount + "\n"
							+getResources().getString(R.string.lb_ma_more4) + PWCount + "\n"
							+getResources().getString(R.string.lb_ma_more5) + ChildCount);
					messageMedical=null;
					messagePregReg=null;
				}  else {	
					// Success moves on to ANC.
					new ANC().execute();
				}	
				
			}		
			
		}
	}

	/**
	 * Downloads EC tracking visits (Mode 2) village by village and starts PregReg on success, or
	 * shows the totals alert on failure.
	 */
	class ECTracking extends AsyncTask<Void, Void, Void> {
		ProgressDialog progressDialog = ProgressDialog.show(
				MainActivity.this, "", "");
		ProgressBar progressBar;
		TextView tv_villageName;
		int villageCount = 0, villageCountTemp = 0, totalCount = 0;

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
			// Step 21 of 37.
			textView_service_count.setText("21 / 37");
			// The bar's maximum is the server's EC tracking total stored by ECTrackingCount.
			totalCount = mydb.getAllECTrackingCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lectd));
			progressDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// The try covers the whole village loop, so the first failure outside a record ends
			// the task and sets messageECTracking.
			try {
				int resumePosition = allVillageCodeListWithZero
						.indexOf(mydb.getResumeVillageCodeForEcTracking(allVillageCodeListWithZero));
				if (resumePosition == -1) {
					resumePosition = 0;
				} else {
					villageCount = mydb.getLoadedCountsForEcTracking(allVillageCodeListWithZero); // resume count
				}

				for (int k = resumePosition; k < allVillageCodeListWithZero.size(); k++) {
					villageName = mydb
							.getVillageNameByVillageCode(allVillageCodeListWithZero.get(k));
					if ( villageName.equals("0") || villageName.equals("")) {
						villageName = "MCTS";
					}
					villageCountTemp = mydb.getECTrackingCountByVillageCode(allVillageCodeListWithZero.get(k));
					villageCount = villageCount + mydb.getECTrackingCountByVillageCode(allVillageCodeListWithZero.get(k));
					runOnUiThread(new Runnable() {
						public void run() {
							tv_villageName.setText(getString(R.string.for_village)
									+ villageName + " (0/" + String.valueOf(villageCountTemp) + ")");
						}
					});
					SoapObject request = new SoapObject("http://tempuri.org/",
						"GetServerRegistrationDetails");
					request.addProperty("id", webserviceId);
					request.addProperty("pwd", webservicePwd);
					request.addProperty("ANM_ID", anm_id);
					request.addProperty("State_Code", state_code);
					request.addProperty("District_Code", district_code);
					request.addProperty("Rural_Urban", "R");
					request.addProperty("HealthBlock_Code", healthblock_code);
					request.addProperty("Taluka_Code",taluka_code);
					request.addProperty("HealthFacility_Code",healthfacility_code);
					request.addProperty("HealthSubFacility_Code",allSubCenterCodeListWithZero.get(k));
					request.addProperty("Village_Code",allVillageCodeListWithZero.get(k));
					request.addProperty("Mode", "2");
					request.addProperty("Financial_Year", "0");
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
	                HttpTransportSE androidHttpTransport = new HttpTransportSE("https://registry.example/TRCH/webservice.asmx");
				    androidHttpTransport.debug = true;
					androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails", envelope);
				    String resultString = androidHttpTransport.responseDump;
				    Log.d("result ec tracking = ",resultString);
	                XMLParser parser = new XMLParser();
					String xml = resultString;
					Document doc = parser.getDomElement(xml);
					NodeList nl = doc.getElementsByTagName("Records");
				    for (int i = 0; i < nl.getLength(); i++) {
						Element e = (Element) nl.item(i);
						// Keeps the date part of the visit date.
						String[] VisitDate = parser.getValue(e, "VisitDate").split("T");
						String ec_no1= null, id= null, reRegStatus=null;
						// Starts from the server's pregnancy status; a local couple row replaces
						// it with the stored status.
						reRegStatus = parser.getValue(e, "Pregnant");
						try {						
							c = mydb.getEcId(parser.getValue(e, "Registration_no"));
									
							if (c.moveToFirst()) {
								ec_no1 = c.getString(c.getColumnIndex("ec_no"));
								id = c.getString(c.getColumnIndex("id"));
								reRegStatus = c.getString(c.getColumnIndex("pregnant"));
			
							}

							// When the local status is "S" it is stored as the status; otherwise
							// the server's Pregnant value is. Both branches write the same local
							// tracking row.
							if (reRegStatus.equalsIgnoreCase("S")) {
								mydb.ServerECTracking(parser.getValue(e, "State_Code"), parser.getValue(e, "District_Code"), parser.getValue(e, "Rural_Urban"), parser.getValue(e, "HealthBlock_Code"), parser.getValue(e, "Taluka_Code"), parser.getValue(e, "HealthFacility_Type"), parser.getValue(e, "HealthFacilty_Code"), parser.getValue(e, "HealthSubFacility_Code"), parser.getValue(e, "Village_Code"), parser.getValue(e, "Registration_no"), parser.getValue(e, "Financial_Yr"), parser.getValue(e, "Financial_Year"), parser.getValue(e, "Register_srno"), VisitDate[0], parser.getValue(e, "Visit_No"), parser.getValue(e, "Method"), parser.getValue(e, "Other"), reRegStatus, parser.getValue(e, "Mobile_ID"), parser.getValue(e, "Case_no"));
								mydb.InsertEcsTracking(ec_no1, parser.getValue(e, "Registration_no"), parser.getValue(e, "Case_no"), id, VisitDate[0], parser.getValue(e, "Pregnant"), parser.getValue(e, "Pregnant_test"), parser.getValue(e, "Method"), parser.getValue(e, "Other"), parser.getValue(e, "Visit_No"), parser.getValue(e, "ASHA_ID"), parser.getValue(e, "ANM_ID"), parser.getValue(e, "Village_Code"), parser.getValue(e, "Pregnant_test"));
								}
							else {
								mydb.ServerECTracking(parser.getValue(e, "State_Code"), parser.getValue(e, "District_Code"), parser.getValue(e, "Rural_Urban"), parser.getValue(e, "HealthBlock_Code"), parser.getValue(e, "Taluka_Code"), parser.getValue(e, "HealthFacility_Type"), parser.getValue(e, "HealthFacilty_Code"), parser.getValue(e, "HealthSubFacility_Code"), parser.getValue(e, "Village_Code"), parser.getValue(e, "Registration_no"), parser.getValue(e, "Financial_Yr"), parser.getValue(e, "Financial_Year"), parser.getValue(e, "Register_srno"), VisitDate[0], parser.getValue(e, "Visit_No"), parser.getValue(e, "Method"), parser.getValue(e, "Other"), parser.getValue(e, "Pregnant"), parser.getValue(e, "Mobile_ID"), parser.getValue(e, "Case_no"));
								mydb.InsertEcsTracking(ec_no1, parser.getValue(e, "Registration_no"), parser.getValue(e, "Case_no"), id, VisitDate[0], parser.getValue(e, "Pregnant"), parser.getValue(e, "Pregnant_test"), parser.getValue(e, "Method"), parser.getValue(e, "Other"), parser.getValue(e, "Visit_No"), parser.getValue(e, "ASHA_ID"), parser.getValue(e, "ANM_ID"), parser.getValue(e, "Village_Code"), parser.getValue(e, "Pregnant_test"));
								}
							} 
						catch (Exception e1) {
							e1.printStackTrace();
							}
						// Marked after each record, whether it stored or failed.
						mydb.ec_trackingCountStatusUpdate(allVillageCodeListWithZero.get(k),1);
						final int temp = i;
						runOnUiThread(new Runnable() {
							public void run() {
								progressBar.setProgress(villageCount);
								tv_villageName.setText(getString(R.string.for_village)
										+ villageName + " ("
										+ String.valueOf(temp) + "/" + String.valueOf(villageCountTemp) + ")");
							}
						});
					}
                  }
			} catch (Exception e) {
				e.printStackTrace();
				messageECTracking = "Exception";
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				if (messageECTracking == null) {
					// Success moves on to PregReg.
					new PregReg().execute();
				} else {
					stopTimerTask();
					int ecTotalCount, pwTotalCount, childTotalCount;
					// A zero total is shown as 1 in the failure alert.
					if (mydb.getTotalVillageBasedECCount("").getCount() == 0) {
						ecTotalCount = 1;
					} else {
						ecTotalCount = mydb.getTotalVillageBasedECCount("").getCount();
					}
					if (mydb.getTotalVillageBasedPwCount("").getCount() == 0) {
						pwTotalCount = 1;
					} else {
						pwTotalCount = mydb.getTotalVillageBasedPwCount("").getCount();
					}
					if (mydb.getTotalVillageBasedChildCount("").getCount() == 0) {
						childTotalCount = 1;
					} else {
						childTotalCount = mydb.getTotalVillageBasedChildCount("").getCount();
					}	
					showAlert(getResources().getString(R.string.lb_ma_more1)
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more1)
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more3)
							+ ecTotalCount
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more4)
							+ pwTotalCount
							+ "\n"
							+ getResources().getString(R.string.lb_ma_more5)
							+ childTotalCount);
					messageECTracking = null;
				
				}
			}
		}
	}

	/**
	 * Fetches the server's vaccination total for each village (Mode 10 of the count service) and
	 * stores it with vaccinationCountUpdate. It returns "Exception" on the first failure; on
	 * success ChildMedicalCount starts.
	 */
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
			// Step 18 of 37.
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
							"https://health-reports.example/webservice.asmx");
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

					// Cleared after each village, so a null return means every village's count was
					// stored.
					resultString = null;
				} catch (Exception e) {
					e.printStackTrace();
					resultString = "Exception";
					// Returns at once, so the villages after a failure keep their old counts.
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

	/**
	 * Fetches each village's child medical total (Mode 11 of the count service) and stores it with
	 * childMedicalCountUpdate; on success it backs up and starts ECReg.
	 */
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
			// Step 19 of 37.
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
							"https://health-reports.example/webservice.asmx");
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

					// Cleared after each village, so a null return means every village's count was
					// stored.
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
				// The backup is taken once all counts are stored and before the record downloads
				// change the database.
				backUpDB();
				new ECReg().execute();
			} else
				stopTimerTask();

		}
	}

	/**
	 * Downloads eligible-couple registrations (Mode 1) village by village. It updates local
	 * couples whose case number matches, or raises the case number when the server's is higher. On
	 * success it marks all villages and starts ECTracking.
	 */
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
			// Step 20 of 37.
			textView_service_count.setText("20 / 37");

			// The bar's maximum is the server's EC total stored by ECRegCount.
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
			// -1 means no resume village was found, so loading starts at index 0 with no loaded
			// count.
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

				// The name lookup and counts run outside the try, so a failure there is not caught
				// by this loop's catch.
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
					// Mode 1 matches the one ECRegCount sends for the same records.
					request.addProperty("Mode", "1");
					request.addProperty("Financial_Year", "0");

					envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							"https://health-reports.example/webservice.asmx");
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
						// An empty or missing husband's age is sent as "0".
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

							// When the local and server case numbers are equal, the server record
							// is stored as is; when ReRegDone is "0" the pregnancy status is set
							// to "S".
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
										String.valueOf(mydb.getECNo()),
										ps.getValue(e, "Case_no"));

							} else {
								try {
									// Different case numbers: both are parsed and the local one is
									// raised only when the server's is larger. Local 2 with server
									// 3 updates; local 3 with server 2 does nothing. A non-numeric
									// value throws and the record is skipped.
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
						// Marked after each record, whether it stored or failed.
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
					// Marks every village as done for EC registration before moving on, including
					// villages with no records.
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

	/**
	 * Fetches each village's delivery total (Mode 6 of the count service) and stores it with
	 * deliveryCountUpdate; on success PNCCount starts.
	 */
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
			// Step 13 of 37.
			textView_service_count.setText("13" + " / " + "37");
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(
					R.string.loading_counts));
			dl.show();
		}

		protected String doInBackground(Void... unused) {
			String result = null;

			// The try covers the whole loop, so the first failure ends it and returns "Exception".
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
							"https://registry.example/TRCH/webservice.asmx");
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
	
	/**
	 * Fetches each village's mother PNC total (Mode 8 of the count service) and stores it with
	 * pncCountUpdate; on success InfantCount starts.
	 */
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
			// Step 14 of 37.
			textView_service_count.setText("14" + " / " + "37");
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(
					R.string.loading_counts));
			dl.show();
		}

		protected String doInBackground(Void... unused) {
			String result = null;

			// The try covers the whole loop, so the first failure ends it and returns "Exception".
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
							"https://registry.example/TRCH/webservice.asmx");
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
	
	/**
	 * Fetches each village's infant total (Mode 7 of the count service) and stores it with
	 * infantCountUpdate; on success InfantPncCount starts.
	 */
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
			// Step 15 of 37.
			textView_service_count.setText("15" + " / " + "37");
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(
					R.string.loading_counts));
			dl.show();
		}

		protected String doInBackground(Void... unused) {
			String result = null;

			// The try covers the whole loop, so the first failure ends it and returns "Exception".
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
							"https://registry.example/TRCH/webservice.asmx");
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
	
	/**
	 * Fetches each village's infant PNC total (Mode 12 of the count service) and stores it with
	 * infantPncCountUpdate; on success ChildRegCount starts.
	 */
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
			// Step 16 of 37.
			textView_service_count.setText("16" + " / " + "37");
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(
					R.string.loading_counts));
			dl.show();
		}

		protected String doInBackground(Void... unused) {
			String result = null;

			// The try covers the whole loop, so the first failure ends it and returns "Exception".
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
							"https://registry.example/TRCH/webservice.asmx");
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

	/**
	 * Fetches each village's child registration total (Mode 9 of the count service) and stores it
	 * with childRegCountUpdate; on success VaccinationCount starts.
	 */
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
			// Step 17 of 37.
			textView_service_count.setText("17" + " / " + "37");
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(
					R.string.loading_counts));
			dl.show();
		}

		protected String doInBackground(Void... unused) {
			String result = null;

			// The try covers the whole loop, so the first failure ends it and returns "Exception".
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
							"https://registry.example/TRCH/webservice.asmx");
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

	/**
	 * Fetches each village's ANC total (Mode 5 of the count service) and stores it with
	 * ancCountUpdate; on success DeliveryCount starts.
	 */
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
			// Step 12 of 37.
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
					// SoapSerializationEnvelope.VER11 is the same inherited constant as
					// SoapEnvelope.VER11.
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapSerializationEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							"https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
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
					// Cleared after each village, so a null return means every village's count was
					// stored.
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

	/**
	 * Fetches each village's pregnancy medical total (Mode 4 of the count service) and stores it
	 * with pw_medicalCountUpdate; on success ANCCount starts.
	 */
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
			// Step 11 of 37.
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
							"https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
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
					// Cleared after each village, so a null return means every village's count was
					// stored.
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

	/**
	 * Fetches each village's pregnancy registration total (Mode 3 of the count service) and stores
	 * it with pwRegCountUpdate; on success PwMedicalCount starts.
	 */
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
			// Step 10 of 37.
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
							"https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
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
					// Cleared after each village, so a null return means every village's count was
					// stored.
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

	/**
	 * Fetches each village's EC tracking total (Mode 2 of the count service) and stores it with
	 * ec_trackingCountUpdate; on success PwRegCount starts.
	 */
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
			// Step 9 of 37.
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
							"https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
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
					// Cleared after each village, so a null return means every village's count was
					// stored.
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

	/**
	 * First count task: it fetches each village's EC total (Mode 1 of the count service) and
	 * stores it with ec_regCountUpdate; on success ECTrackingCount starts. MasterBlock starts it,
	 * and onClick restarts here when EC registration is incomplete.
	 */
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
			// Step 8 of 37.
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
							"https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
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
					// Cleared after each village, so a null return means every village's count was
					// stored.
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

/**
 * This class contains functionality of every Main page's
 * Functionalities such as - all Button clicks, all UI components
 */

    /**
     * Inner class to fetch block master data for particular state and district
     */
    class MasterBlock extends AsyncTask<Void, Void, Void>{
        /**
         * Shown when the task object is built; onPreExecute sets the master-data layout, step 7 of
         * 37.
         */
        ProgressDialog dl = ProgressDialog.show(MainActivity.this, "", "");
        TextView tv_villageName;
        ProgressBar progressBar;
        int totalCount = 100;
        @Override
        protected void onPreExecute() {
            dl.setContentView(R.layout.village_wise_progress_dialog);
            TextView tv = (TextView)dl.findViewById(R.id.pro_textView1);
            tv_villageName = (TextView)dl.findViewById(R.id.pro_textView2);
            progressBar = (ProgressBar)dl.findViewById(R.id.progressBar1);
            textView_time = (TextView)dl.findViewById(R.id.textView_time);
            textView_service_count = (TextView)dl.findViewById(R.id.textView_service_count);
            textView_service_count.setText("7 / 37");
            progressBar.setMax(100);
            progressBar.setProgress(0);
            tv.setText(R.string.loading_master_data);
            dl.show();

        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                SoapObject request = new SoapObject("http://tempuri.org/", "WSmaster_HealthBlock");
                request.addProperty("id", webserviceId);
                request.addProperty("pwd", webservicePwd);
                request.addProperty("State_code", state_code);
                request.addProperty("District_code", district_code);
                // Block and taluka codes of "0" leave those filters open, so every block of the
                // district is returned.
                request.addProperty("HealthBlock_Code", "0");
                request.addProperty("Taluka_code", "0");

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                HttpTransportSE androidHttpTransport = new HttpTransportSE("https://rch-reports.example/TRCH/webservice.asmx");
                androidHttpTransport.debug = true;
                androidHttpTransport.call("http://tempuri.org/WSmaster_HealthBlock", envelope);
                String resultString = androidHttpTransport.responseDump;
                Log.d("result block = ", resultString);

                XMLParser parser = new XMLParser();
                Document doc = parser.getDomElement(resultString); // getting
                // DOM
                // element
                NodeList nl = doc.getElementsByTagName("Table1");
                // looping through all Table1 nodes
                for (int i = 0; i < nl.getLength(); i++) {
                    // creating new HashMap
                    @SuppressWarnings("unused")
                    HashMap<String, String> map = new HashMap<String, String>();
                    Element e = (Element) nl.item(i);
                    String blockCode = parser.getValue(e, "HealthBlockID");
                    String blockName = parser.getValue(e, "HealthBlockName");
                    // Every block is stored under the activity's district code rather than a value
                    // from the record.
                    String district_code = MainActivity.this.district_code;
                    String talukaCode = parser.getValue(e, "TalukaID");
                    String mddsCode = parser.getValue(e, "MDDSCode");

                    mydb.InsertMasterBlock(blockCode, blockName, district_code,
                            talukaCode, mddsCode);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setProgress(totalCount);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // A failure is reported as a toast, but onPostExecute still moves on to
                // ECRegCount.
                final String message = e.getMessage();
                // Toasts have to be shown on the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getBaseContext(), message,
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            if (dl.isShowing()) {
                dl.dismiss();
                new ECRegCount().execute();
            }
        }
    }

    /**
     * Inner class to fetch facility master data for particular state and district
     */
    class MasterFacility extends AsyncTask<Void, Void, Void> {
        /**
         * Shown when the task object is built; onPreExecute sets the master-data layout, step 6 of
         * 37.
         */
        ProgressDialog dl = ProgressDialog.show(MainActivity.this, "", "");
        TextView tv_villageName;
        ProgressBar progressBar;
        int totalCount = 100;

        @Override
        protected void onPreExecute() {
            dl.setContentView(R.layout.village_wise_progress_dialog);
            TextView tv = (TextView) dl.findViewById(R.id.pro_textView1);
            tv_villageName = (TextView) dl.findViewById(R.id.pro_textView2);
            progressBar = (ProgressBar) dl.findViewById(R.id.progressBar1);
            textView_time = (TextView) dl.findViewById(R.id.textView_time);
            textView_service_count = (TextView) dl.findViewById(R.id.textView_service_count);
            textView_service_count.setText("6 / 37");
            progressBar.setMax(100);
            progressBar.setProgress(0);
            tv.setText(R.string.loading_master_data);
            dl.show();

        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                SoapObject request = new SoapObject("http://tempuri.org/", "WSmaster_HealthFacility");
                request.addProperty("id", webserviceId);
                request.addProperty("pwd", webservicePwd);
                request.addProperty("State_code", state_code);
                request.addProperty("District_code", district_code);
                // Codes of "0" leave the block, taluka and facility-type filters open for the
                // district.
                request.addProperty("HealthBlock_Code", "0");
                request.addProperty("Taluka_code", "0");
                request.addProperty("HealthFacility_Type", "0");

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                HttpTransportSE androidHttpTransport = new HttpTransportSE("https://rch-reports.example/TRCH/webservice.asmx");
                androidHttpTransport.debug = true;
                androidHttpTransport.call("http://tempuri.org/WSmaster_HealthFacility", envelope);
                String resultString = androidHttpTransport.responseDump;
                Log.d("result facility = ", resultString);

                XMLParser parser = new XMLParser();
                Document doc = parser.getDomElement(resultString); // getting
                // DOM
                // element
                NodeList nl = doc.getElementsByTagName("Table1");
                // looping through all Table1 nodes
                for (int i = 0; i < nl.getLength(); i++) {
                    Element e = (Element) nl.item(i);

                    String facilityCode = parser.getValue(e, "HealtfacilityID");
                    String facilityName = parser.getValue(e, "HealtfacilityName");
                    // Every facility is stored under the activity's district code.
                    String district_code = MainActivity.this.district_code;
                    String talukaCode = parser.getValue(e, "TalukaID");
                    String blockCode = parser.getValue(e, "HealthBlockID");
                    String facilty_type = parser.getValue(e, "HealtfacilityType");

                    mydb.InsertMasterFacility(facilityCode, facilityName,
                            district_code, talukaCode, blockCode, facilty_type);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setProgress(totalCount);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // A failure is reported as a toast; the chain still goes on to MasterBlock.
                final String message = e.getMessage();
                // Toasts have to be shown on the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getBaseContext(), message,
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (dl.isShowing()) {
                dl.dismiss();
                // Fetching master block data for particular state, district
                new MasterBlock().execute();
            }
        }
    }

    /**
     * Inner class to fetch sub center master data for particular state and district
     */
    class MasterSubcenter extends AsyncTask<Void, Void, Void> {
        /**
         * Shown when the task object is built; onPreExecute sets the master-data layout, step 5 of
         * 37.
         */
        ProgressDialog dl = ProgressDialog.show(MainActivity.this, "", "");
        TextView tv_villageName;
        ProgressBar progressBar;
        int totalCount = 100;
        @Override
        protected void onPreExecute() {
            dl.setContentView(R.layout.village_wise_progress_dialog);
            TextView tv = (TextView) dl.findViewById(R.id.pro_textView1);
            tv_villageName = (TextView) dl.findViewById(R.id.pro_textView2);
            progressBar = (ProgressBar) dl.findViewById(R.id.progressBar1);
            textView_time = (TextView) dl.findViewById(R.id.textView_time);
            textView_service_count = (TextView) dl.findViewById(R.id.textView_service_count);
            textView_service_count.setText("5 / 37");
            progressBar.setMax(100);
            progressBar.setProgress(0);
            tv.setText(R.string.loading_master_data);
            dl.show();

        }
        @Override
        protected Void doInBackground(Void... params) {
            try {

                SoapObject request = new SoapObject("http://tempuri.org/", "WSmaster_HealthSubfacility");
                request.addProperty("id", webserviceId);
                request.addProperty("pwd", webservicePwd);
                request.addProperty("State_code", state_code);
                request.addProperty("District_code", district_code);
                // Limited to the ANM's health facility; taluka and sub-centre codes of "0" leave
                // those filters open.
                request.addProperty("HealthFacility_code", healthfacility_code);
                request.addProperty("Taluka_code", "0");
                request.addProperty("HealthSubCentre_code", "0");

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                HttpTransportSE androidHttpTransport = new HttpTransportSE("https://rch-reports.example/TRCH/webservice.asmx");
                androidHttpTransport.debug = true;
                androidHttpTransport.call("http://tempuri.org/WSmaster_HealthSubfacility", envelope);
                String resultString = androidHttpTransport.responseDump;
                Log.d("result subcenter = ", resultString);

                XMLParser parser = new XMLParser();
                Document doc = parser.getDomElement(resultString); // getting DOM element
                NodeList nl = doc.getElementsByTagName("Table1");
                // looping through all Table1 nodes
                for (int i = 0; i < nl.getLength(); i++) {
                    Element e = (Element) nl.item(i);

                    String subfacilityCode = parser.getValue(e, "HealtSubfacilityID");
                    String subfacilityName = parser.getValue(e, "HealthSubCentreName");
                    String healthfacilityCode = parser.getValue(e, "HealtfacilityID");
                    String talukaCode = parser.getValue(e, "TalukaID");
                    // The district code comes from each record here, unlike the block and facility
                    // tasks.
                    String district_code = parser.getValue(e, "DistrictID");

                    mydb.InsertMasterSubcenter(subfacilityCode, subfacilityName,
                            healthfacilityCode, talukaCode, district_code);
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setProgress(totalCount);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // A failure is reported as a toast; the chain still goes on to MasterFacility.
                final String message = e.getMessage();
                // Toasts have to be shown on the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getBaseContext(), message,
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (dl.isShowing()) {
                dl.dismiss();
                // Fetching master facility data for particular state, district
                new MasterFacility().execute();
            }
        }
    }

    /**
     * Inner class to fetch village master data for particular state and district
     */
    class MasterVillage extends AsyncTask<Void, Void, Void> {
        /**
         * Shown when the task object is built; onPreExecute sets the master-data layout, step 4 of
         * 37.
         */
        ProgressDialog dl = ProgressDialog.show(MainActivity.this, "", "");
        TextView tv_villageName;
        ProgressBar progressBar;
        int totalCount = 100;
        @Override
        protected void onPreExecute() {
            dl.setContentView(R.layout.village_wise_progress_dialog);
            TextView tv = (TextView) dl.findViewById(R.id.pro_textView1);
            tv_villageName = (TextView) dl.findViewById(R.id.pro_textView2);
            progressBar = (ProgressBar) dl.findViewById(R.id.progressBar1);
            textView_time = (TextView) dl.findViewById(R.id.textView_time);
            textView_service_count = (TextView) dl.findViewById(R.id.textView_service_count);
            textView_service_count.setText("4 / 37");
            progressBar.setMax(100);
            progressBar.setProgress(0);
            tv.setText(R.string.loading_master_data);
            dl.show();

        }
        @Override
        protected Void doInBackground(Void... params) {
            try {

                SoapObject request = new SoapObject("http://tempuri.org/", "WSmaster_HealthVillage");
                request.addProperty("id", webserviceId);
                request.addProperty("pwd", webservicePwd);
                request.addProperty("State_code", state_code);
                request.addProperty("District_code", district_code);
                request.addProperty("HealthFacility_code", healthfacility_code);
                request.addProperty("Taluka_code", taluka_code);
                request.addProperty("HealthSubCentre_code", healthsubfacility_code);
                // Village code "0" asks for every village under the given facility, taluka and
                // sub-centre.
                request.addProperty("Village_code", "0");

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                HttpTransportSE androidHttpTransport = new HttpTransportSE("https://rch-reports.example/TRCH/webservice.asmx");
                androidHttpTransport.debug = true;
                androidHttpTransport.call("http://tempuri.org/WSmaster_HealthVillage", envelope);
                String resultString = androidHttpTransport.responseDump;
                Log.e("result Village master", resultString);

                XMLParser parser = new XMLParser();
                Document doc = parser.getDomElement(resultString);// get
                // DOM
                // element
                NodeList nl = doc.getElementsByTagName("Table1");
                // looping through all Table1 nodes
                for (int i = 0; i < nl.getLength(); i++) {
                    Element e = (Element) nl.item(i);

                    String district_code = parser.getValue(e, "DistrictID");
                    String taluka_code = parser.getValue(e, "TalukaID");
                    String healthfacility_code = parser.getValue(e, "HealtfacilityID");
                    String healthsubcenter_code = parser.getValue(e, "HealtSubfacilityID");
                    String villageCode = parser.getValue(e, "VillageID");
                    String villageName = parser.getValue(e, "VillageName");

                    mydb.InsertMasterVillage(
                            district_code, taluka_code, healthfacility_code,
                            healthsubcenter_code, villageCode, villageName);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setProgress(totalCount);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                // A failure is reported as a toast; the chain still goes on to MasterSubcenter.
                final String message = e.getMessage();
                // Toasts have to be shown on the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getBaseContext(), message,
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (dl.isShowing()) {
                dl.dismiss();
                // Fetching master subcentre data for particular state, district, facility
                new MasterSubcenter().execute();
            }
        }
    }

    /**
     * Inner class to fetch profile information of every village in the list
     */
    class VillageProfile extends AsyncTask<Void, Void, Void> {
        /**
         * Shown when the task object is built; onPreExecute sets the village-profile layout, step
         * 3 of 37.
         */
        ProgressDialog dl = ProgressDialog.show(MainActivity.this, "", "");
        TextView tv_villageName;
        ProgressBar progressBar;
        int totalCount = 100;

        @Override
        protected void onPreExecute() {
            dl.setContentView(R.layout.village_wise_progress_dialog);
            TextView tv = (TextView) dl.findViewById(R.id.pro_textView1);
            tv_villageName = (TextView) dl.findViewById(R.id.pro_textView2);
            progressBar = (ProgressBar) dl.findViewById(R.id.progressBar1);
            textView_time = (TextView) dl.findViewById(R.id.textView_time);
            textView_service_count = (TextView) dl.findViewById(R.id.textView_service_count);
            textView_service_count.setText("3 / 37");
            progressBar.setMax(100);
            progressBar.setProgress(0);
            tv.setText(getResources().getString(R.string.lb_ma_lvp));
            dl.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {

                // Three calls give three separate lists built by the same query; the last one also
                // leaves allSubCenterCodeListWithZero matching them for the loop below.
                List<String> lables8 = getAllVillageList();
                allVillageCodeList = getAllVillageList();
                allVillageCodeListWithZero = getAllVillageList();

                for (int j = 0; j < lables8.size(); j++) {
                    village_pro_code = String.valueOf(lables8);
                    vi_code.add(village_pro_code);
                    Log.e("Village Profile", lables8.get(j));

                    SoapObject request = new SoapObject("http://tempuri.org/", "GetVillageWiseRecord");
                    request.addProperty("id", webserviceId);
                    request.addProperty("pwd", webservicePwd);
                    request.addProperty("ANM_ID", anm_id);
                    request.addProperty("stateCode", state_code);
                    request.addProperty("districtCode", district_code);
                    request.addProperty("healthblockCode", healthblock_code);
                    request.addProperty("healthfaciltyCode", healthfacility_code);
                    request.addProperty("healthsubfacilityCode", allSubCenterCodeListWithZero.get(j));
                    // Each request pairs the village code with the sub-center code at the same
                    // index.
                    request.addProperty("village_code", lables8.get(j));

                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    envelope.dotNet = true;
                    envelope.setOutputSoapObject(request);
                    HttpTransportSE androidHttpTransport = new HttpTransportSE("https://rch-reports.example/TRCH/webservice.asmx");
                    androidHttpTransport.debug = true;
                    androidHttpTransport.call("http://tempuri.org/GetVillageWiseRecord", envelope);
                    String resultString = androidHttpTransport.responseDump;
                    Log.e("result Village XML", resultString);
                    XMLParser parser = new XMLParser();
                    Document doc = parser.getDomElement(resultString);// get
                    // DOM
                    // element
                    NodeList nl = doc.getElementsByTagName("Records");
                    // looping through all Records nodes
                    for (int i = 0; i < nl.getLength(); i++) {
                        Element e = (Element) nl.item(i);

                        // Keeps the date parts of the created and updated timestamps for
                        // VillageUpdate.
                        String[] created_On = parser.getValue(e, "Created_On").split("T");
                        String createdOn = created_On[0];
                        String[] updated_On = parser.getValue(e, "Updated_On").split("T");
                        String updatedOn = updated_On[0];

                        Log.e("Village XML", parser.getValue(e, "Village_code"));

                        mydb.VillageUpdate(parser.getValue(e, "Village_code"),
                                parser.getValue(e, "Village_Population"),
                                parser.getValue(e, "Eligible_Couples"),
                                parser.getValue(e, "Estimated_PW"),
                                parser.getValue(e, "Estimated_Infant"),
                                parser.getValue(e, "PHC_LL"),
                                parser.getValue(e, "PHC_Mob"),
                                parser.getValue(e, "FRU_Name"),
                                parser.getValue(e, "FRU_LL"),
                                parser.getValue(e, "FRU_Mob"),
                                parser.getValue(e, "Trsprt_LL"),
                                parser.getValue(e, "Trsprt_Mob"),
                                parser.getValue(e, "Created_By"),
                                createdOn,
                                parser.getValue(e, "Updated_By"),
                                updatedOn,
                                parser.getValue(e, "PHC_Name"),
                                parser.getValue(e, "PHC_Address"),
                                parser.getValue(e, "FRU_Address"),
                                parser.getValue(e, "anmCount"),
                                parser.getValue(e, "ashaCount"),
                                parser.getValue(e, "awwCount"),
                                parser.getValue(e, "mpwCount"));
                    }
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setProgress(totalCount);
                    }
                });
            } catch (Exception e) {
                // A failure ends the loop and is only printed; the chain still goes on to
                // MasterVillage.
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (dl.isShowing()) {
                dl.dismiss();
                // Reloads the location codes from the stored hierarchy row, so the master-data and
                // count requests that follow use the stored values; unlike onClick, a null column
                // stays null.
                c = mydb.getVillageDetails1();
                if (c.moveToFirst())
                {
                    state_code = c.getString(c.getColumnIndex("State_Code"));
                    district_code = c.getString(c.getColumnIndex("District_Code"));
                    healthblock_code = c.getString(c.getColumnIndex("HealthBlock_Code"));
                    healthfacility_code = c.getString(c.getColumnIndex("HealthFacilityCode"));
                    healthsubfacility_code = c.getString(c.getColumnIndex("HealthSubFacility_Code"));
                    village_code = c.getString(c.getColumnIndex("Village_Code"));
                    taluka_code = c.getString(c.getColumnIndex("Taluka_Code"));
                    asha_id = c.getString(c.getColumnIndex("asha_id"));
                    HealthFacility_Type = c.getString(c.getColumnIndex("HealthFacility_Type"));
                }
                // Fetching master village data for particular taluka, state, district
                new MasterVillage().execute();
            }
        }
    }

// Background sync tasks that fetch village, ASHA, ANM and device (IMEI) details from the
// web service, store them in the local database, and show progress while doing so.

	class VillageDetails extends AsyncTask<Void, Void, Void> {

		/**
		 * Downloads the ANM's villages and their ASHA workers (GetVillageDetails) into the local
		 * tables, step 2 of 37. It goes on to VillageProfile when at least one village name
		 * arrived; otherwise it undoes the registration.
		 */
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
				// Sends the stored subId as ANM_id, which the registration dialog has set by the
				// time this task runs.
				request.addProperty("ANM_id", subId);
				request.addProperty("state_id", state_code);

				// 110 is the value of SoapEnvelope.VER11.
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						"https://rch-portal.example/TRCH/webservice.asmx");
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
					 // Keeps the last village name read; onPostExecute uses it as the sign that
					 // villages arrived.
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
				// Runs after the village and ASHA rows are stored.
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
				
				// vill_name is set only inside the loop above, so with no Village_Detail element
				// it keeps its earlier value, null on a first run, and the else branch runs.
				if (vill_name !="" && vill_name !=null) {
					new VillageProfile().execute();
				
					
				}else{
					showAlert(getResources().getString(
							R.string.lb_ma_connection));

					// Undoes the registration: it deletes the stored hierarchy, clears MyPrefs,
					// empties subId and resets the label, so the next tap opens the registration
					// dialog again.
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

	/**
	 * Sends the ANM's location codes and device identifiers to SetANM_MAC_NO, step 1 of 37, and
	 * starts VillageDetails when the reply contains a message element.
	 */
	class PostImeiDetails extends AsyncTask<Void, Void, Void> {

		ProgressBar progressBar;
		TextView tv_villageName;
		ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this,
				"", "");

		int totalCount = 100;
		/**
		 * Starts false and stays false when the call throws or the reply has no NewDataSet
		 * element; that false value sends onPostExecute to the failure branch.
		 */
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
				// The XML built by getImeiServiceXml goes in as a single string property.
				request.addProperty("xmlData", getImeiServiceXml());

				Log.d("imei xml data",getImeiServiceXml());
				
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						"https://rch-portal.example/TRCH/webservice.asmx");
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
					// Each listed code and the else branch set shouldMove true, so any parsed
					// message lets the chain go on.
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
					// Undoes the registration the same way VillageDetails does, after the alert
					// about the device.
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

	/**
	 * First registration step: it fetches the ANM's hierarchy (GetNHMdetail) for the entered id
	 * and chosen state and stores each returned row. It then starts PostImeiDetails, or undoes the
	 * registration when no usable row was stored.
	 */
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
				// Reads the id from the dialog's text field, which is set when registration starts
				// this task; a resumed run from onClick reads the same field.
				request.addProperty("ANM_id", subcenter_id.getText()
						.toString());
				request.addProperty("State_ID", state_code);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						"https://rch-portal.example/TRCH/webservice.asmx");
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

					// Each field is wrapped in String.valueOf, so a null from the parser becomes
					// the text "null".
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
			 
					// asha_name and asha_id are activity fields not set by this response; they
					// hold whatever they held before, null on a first run.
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
				
				// Checks the first stored hierarchy row: an empty name or block code undoes the
				// registration; otherwise PostImeiDetails starts.
				c = mydb.getVillageDetails1();
				if (c.moveToFirst()) {
					String anm_name = c
							.getString(c
									.getColumnIndex("Name"));
					String block_code = c
							.getString(c
									.getColumnIndex("HealthBlock_Code"));
					// aname becomes "-" for a name of spaces only, so the check below treats that
					// row as found.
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
				// aname is still null or empty only when no stored row was read above, so this
				// branch undoes the registration with the lb_ma_cp alert.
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
