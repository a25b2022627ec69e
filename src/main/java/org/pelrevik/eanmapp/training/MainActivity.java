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

@SuppressWarnings("deprecation")
public class MainActivity extends SuperActivity implements OnClickListener,
		OnItemSelectedListener 
{

	
	SharedPreferences sharedpreferencesWebServiceTime;
	private static final String NAMESPACE1 = "http://tempuri.org/";
	private static final String URL1 = "http://rchrpt.nhm.gov.in/TRCH/webservice.asmx";

	private static final String SOAP_ACTION1 = "http://tempuri.org/GetVillageDetails";

	private static final String METHOD_NAME1 = "GetVillageDetails";

	private static final String SOAP_ACTION = "http://tempuri.org/GetNHMdetail";

	private static final String METHOD_NAME = "GetNHMdetail";

	private static final String SOAP_ACTION_Server = "http://tempuri.org/GetServerRegistrationDetails";

	private static final String SOAP_ACTION_Server_count = "http://tempuri.org/GetServerRegistrationCount";

	private static final String METHOD_NAME_Server = "GetServerRegistrationDetails";

	static boolean radio_on = false;

	public static final String MyPREFERENCES = "MyPrefs";

	public static final String PREFERENCES = "Prefs";
	
	public static final String SUBID = "anm_id";
	public static final String SUBID1 = "subid";

	public static final String AID = "aid";

	public static final String LastLogin = "plogin";

	static final int DATE_DIALOG_ID = 0;
	
	
	
	public String getVersion() {
	    Context context = getApplicationContext();
	    try {
	        String pkg = context.getPackageName();
	        mVersionNumber = context.getPackageManager().getPackageInfo(
	                pkg, 0).versionName;
	    } catch (NameNotFoundException e) {
	        mVersionNumber = "?";
	    }
	    // Produces a label such as " V 1.2". It shows " V ?" when the package info cannot be
	    // found.
	    return " V " + mVersionNumber;
	}
	

	String subId = "";
	String aid = "";
	EditText editTest;
	Cursor c;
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
	String block_name, phc_name, subphc_name, immu_name = null;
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

	private String prefName = "report";
	private String prefNameTime = "time";
	private int year;
	private int yearmc;
	private int month;
	private int monthmc;
	private int day;
	private int daymc;

	String cdate;

	
	String anm_id;
	String[] latestVersion1;
	String[] currentVersion1;

	String _id;
	Spinner state;
	EditText subcenter_id;

	String aname;
	String date;
	String name, financial_year;
	String financial_yr;

	SharedPreferences preferences;
	SharedPreferences sharedpreferences;
	
	Locale myLocale;
	String lang = "en";


	ArrayAdapter<String> adapter;
	SharedPreferences.Editor editor;

	String messagePnc, messageEC, messageECTracking, messageANC,
			messageInfantPnc, messageChild, messageChildTrack,
			messageChildTrack2011, messageChildTrack2012,
			messageChildTrack2013, messageChildTrack2014,
			messageChildTrack2015, messageChildTrack2016,
			messageChildTrack2017, messageChildTrack2010, messageDelivery,
			messagePregReg, messageMedical,messageInfant;
	String NEWPASS = "";
	String CPASS = "";

	ArrayList<String> allVillageCodeList = new ArrayList<String>();
	ArrayList<String> allVillageCodeListWithZero = new ArrayList<String>();
	ArrayList<String> allSubCenterCodeListWithZero = new ArrayList<String>();
	String LANGUAGE = "";

	String mVersionNumber = "";
	String strSP = "";

	int totalSecs = 0;
	String json;

	String toatlTimeString = "";
	String toatlTimeStringTemp = "";

	private DBAdapter mydb;

	TextView textView_time;
	TextView textView_service_count;
	SharedPreferences.Editor editor1;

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
	ArrayList<String> vi_code;
	String vill_name;
	String village_code;
	String village_name;
	String village_pro_code;
	String webserviceId;
	String webservicePwd;
	final Handler handler = new Handler();
	String villageName = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Fabric.with(this, new Crashlytics());
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_main);

		// Runs before the stored language is read, so lang still holds its default "en" here.
		setLocale("");

		dbManager = new DBManager(this);

		dbManager.open();

		// Passes the launching intent through the same path that handles later intents, so the
		// first launch is processed the same way.
		onNewIntent(getIntent());

		subscribeToPushService();

		getCurrentVersion();

		this.currentVersion = getCurrentVersion();
		
		// split() takes a regular expression, so the dot must be escaped. For example, "1.2.3"
		// becomes ["1", "2", "3"].
		currentVersion1 = currentVersion.split("\\.");

		session = new SessionManager(getApplicationContext());

		try {
			// get() blocks this thread until the version task finishes. If it throws,
			// latestVersion1 stays null.
			latestVersion = new GetLatestVersion().execute().get();
			

			if (radio_on) {

				latestVersion1 = latestVersion.split("\\.");
				
			} else {
				// When radio_on is false, the latest version is taken to be the current one, so
				// any comparison of the two arrays finds no newer version.
				latestVersion1 = currentVersion.split("\\.");
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		restoreDB();

		vi_code = new ArrayList<String>();

		sharedpreferencesWebServiceTime = getSharedPreferences(prefNameTime,
				Context.MODE_PRIVATE);

		prefs = getSharedPreferences(prefName, MODE_PRIVATE);
		editor = prefs.edit();
		strSP = prefs.getString("name", null);

		// The literal text "null" is treated the same as a missing or empty preference. Any other
		// unrecognised value leaves lang at "en".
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

		// Called again because the first call ran before lang was read from preferences. This call
		// applies the stored language before any labels are set.
		setLocale("");

		select_lang = (Button) findViewById(R.id.home_select_lang);
		admin_login = (Button) findViewById(R.id.main_admin);

		select_lang.setText(getResources().getString(R.string.lb_am_language));
		admin_login.setText(getResources()
				.getString(R.string.lb_am_admin_login));

		select_lang.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				final Dialog dialog = new Dialog(MainActivity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.lang_dialog);
				LinearLayout cancel = (LinearLayout) dialog
						.findViewById(R.id.change_cancel);

				mlistview = (ListView) dialog.findViewById(R.id.dummy_listView);

				List<String> list = new ArrayList<String>();
				list.add("English");
				list.add("हिंदी");

				adapter = new ArrayAdapter<String>(MainActivity.this,
						android.R.layout.select_dialog_singlechoice, list);

				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				mlistview.setAdapter(adapter);

				prefs = getSharedPreferences(prefName, MODE_PRIVATE);

				LANGUAGE = prefs.getString("name", "English");

				// An unset preference defaults to English. Any stored value other than English
				// checks the Hindi row.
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

								// The selected item text is stored as-is, so the stored value must
								// match these literals exactly for the next start to pick the
								// language up.
								if (strSP.equalsIgnoreCase("हिंदी")) {
									editor.putString("name", strSP);
									editor.commit();
									lang = "hi";
								} else if (strSP.equalsIgnoreCase("English")) {
									lang = "en";
									editor.putString("name", strSP);
									editor.commit();
								}

								// After the locale changes, views still hold text from the old
								// locale, so each label is fetched again below.
								setLocale("");

								select_lang
										.setText(getResources()
												.getString(
														R.string.lb_am_language));

								admin_login
										.setText(getResources()
												.getString(
														R.string.lb_am_admin_login));

								subcenter.setText(subcenter.getText());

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

		mydb = DBAdapter.getInstance(getApplicationContext());

		mProgressDialog = new ProgressDialog(MainActivity.this);
		mProgressDialog.setIndeterminate(false);
		// A horizontal bar with a maximum of 100, so progress is set as a percentage.
		mProgressDialog.setMax(100);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

		final File folder = new File(Environment.getExternalStorageDirectory()
				+ "/ejan");
		String foldername = folder.getPath();
		// permitAll lifts StrictMode checks for this thread, so later disk or network work on the
		// main thread is not flagged.
		final StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		// mkdirs also creates any missing parent directories. Its result is not checked, so a
		// failure goes unnoticed here.
		if (!folder.exists()) {
			folder.mkdirs();
		}
		restoreDate();

		/* Get current day,month and year */

		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH is zero-based, hence the +1. For example, 5 March 2024 gives
		// "2024-03-05".
		cdate = String.format("%04d-%02d-%02d", year, (month + 1), day);

		financial_year = String.valueOf(year);
		// The financial year runs April to March, so January to March belong to the year that
		// began the previous April. For example, March 2024 gives "2023-24" and May 2024 gives
		// "2024-25".
		if ((month + 1) <= 3) {
			financial_yr = String.valueOf(year - 1) + "-";
			financial_yr += String.valueOf((year % 100));
		} else {
			financial_yr = String.valueOf(year) + "-";
			financial_yr += String.valueOf(((year + 1) % 100));
		}

		llogin = (TextView) findViewById(R.id.llogin);

		// "hh" is the 12-hour clock and the pattern has no AM/PM marker.
		date = DateFormat.format("dd-MM-yyyy hh:mm:ss", new Date()).toString();

		subcenter = (TextView) findViewById(R.id.subcenter);

		preferences = getSharedPreferences(PREFERENCES, MODE_PRIVATE);
				
		// Shows the stored last-login text if present, otherwise a "not done" message. The version
		// label is appended in both cases.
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

		editor1 = sharedpreferences.edit();

		// subId is loaded from SUBID1 only when the SUBID key exists. The text set here is
		// replaced by the block below, which always rewrites the label.
		if (sharedpreferences.contains(SUBID)) {
			subcenter.setText(sharedpreferences.getString(SUBID, ""));
			subId = sharedpreferences.getString(SUBID1, "");
			

		}

		// With no sub id, the label shows the plain text; otherwise the id is appended in
		// brackets, as in "label(123)".
		if (subId.equalsIgnoreCase("")|| subId==null) {

			subcenter.setText((getResources().getString(R.string.lb_ma_al)));
		} else {
			subcenter.setText((getResources().getString(R.string.lb_ma_al))
					+ "(" + subId + ")");
		}

		subcenter.setOnClickListener(this);

		// Admin login
		admin_login.setOnClickListener(new OnClickListener() {

			@SuppressLint("ShowToast")
			@Override
			public void onClick(View v) {
				// Admin login needs a non-blank sub id. The id, the current date and the chosen
				// language are passed to the next screen.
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
	 * No work is done here for this screen.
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

}
