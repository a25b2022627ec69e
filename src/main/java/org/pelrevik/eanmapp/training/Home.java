/*
 * Runs the home screen for a health worker. On creation it applies the application locale, builds
 * a right-hand navigation drawer from paired image and string-array resources, and reads the
 * worker's facility codes and names from the first database row into fields. Every tile and drawer
 * entry later copies those fields into intent extras, so they must be loaded before clicks are
 * handled. Background work runs in several places: a handler thread refreshes the record counters
 * every 30 seconds, async tasks post login and per-category sync statistics as JSON through
 * Volley, and a one-time prompt can resend mother medical records over SOAP with ksoap2. Back
 * navigation, logout, backup and restore act on the local database file, the two session stores
 * and shared preferences.
 */
package org.pelrevik.eanmapp.training;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.widget.DrawerLayout;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import io.fabric.sdk.android.Fabric;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.nio.channels.FileChannel;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.pelrevik.control.AnmLogDataItem;
import org.pelrevik.control.MyTextView;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Listens for clicks on the home tiles, for village spinner selections and for dialog buttons. The
 * single onClick(View) dispatches by comparing the clicked view, by reference, with the tile
 * fields assigned in onCreate.
 */
public class Home extends SuperActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, DialogInterface.OnClickListener {
    private Context context;
    /**
     * SOAP endpoint shared by every ksoap2 call in this activity: the missing-record resend, the
     * follow-up registration-number lookups and the error report task. Changing it redirects all
     * three.
     */
    private static final String URL1 = "https://rchrpt.nhm.gov.in/TRCH/webservice.asmx";
    /**
     * Action and method name used only by ErrorOccure to report locally recorded sync errors. The
     * action is passed straight to HttpTransportSE.call, while the method name builds the request
     * object.
     */
    private static final String SOAP_ACTION_error = "http://tempuri.org/Error_Occurs";
    private static final String METHOD_NAME_error = "Error_Occurs";
    /**
     * Request code passed to startActivityForResult when the camera is launched from either
     * profile photo. onActivityResult reloads the photo only when the returned code equals this
     * value and the result is RESULT_OK.
     */
    private static int TAKE_PICTURE = 0;

    // Admin Session Manager Class
    AdminSession ad_session;
    // Login Session Manager Class
    SessionManager session;
    HashMap<String, String> admin;
    SharedPreferences sharedpreferences;
    /**
     * Name of the preferences file that holds the last manual update time under the keys LastTime
     * and TIMESTAMPMS. The update tile writes both keys together, onCreate reads LastTime only
     * when TIMESTAMPMS exists, and logout clears the whole file.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String LastTime = "ltime";
    public static final String TIMESTAMPMS = "utime";
    Date DateMs;
    long timeInMilliseconds;
    /**
     * Identifier checked against the missing medical records asset and appended to the
     * AP_Missing_medical_Data preference after a full resend. onCreate fills it from the session
     * map entry stored under the key "pass". Change-password passes it back unchanged to
     * createLoginSession.
     */
    String ANMID;
    /**
     * Editor on the "report" preferences, created in onCreate before the drawer is built. The
     * language dialog later reuses it to store the chosen language name under "name".
     */
    SharedPreferences.Editor editor;
    LinearLayout anc;
    LinearLayout child;
    ImageView imageView;
    TextView id, anmName, anmMobile;
    ImageView changeImg;
    Button anm_edit;
    LinearLayout lnrmenu, anm_dashBoard;
    private ExpandableListAdapter1 listAdapter;
    private ExpandableListView expListView;
    /**
     * Drawer groups in display order. The position of each header is significant: listDataChild is
     * filled by index, and the child click handler tests group positions 4 and 7 directly.
     */
    private ArrayList<Item> listDataHeader;
    private HashMap<Item, List<Item>> listDataChild;
    MyTextView menuBtn;
    private DrawerLayout mDrawerLayout;
    private LocationManager locManager;
    private boolean gps_enabled = false;
    private boolean network_enabled = false;
    ListView mlistview;
    /**
     * Counter labels. totalInfor shows the total record count, remain shows the pending count, and
     * sent shows total minus pending. They are set in onCreate, by the 30-second refresh and again
     * in onResume.
     */
    MyTextView totalInfor, remain, sent;
    String cdate;
    ArrayAdapter<String> lang_adapter;
    Locale myLocale, myLocale1;
    /**
     * Holds the "gprs_sync" default preference read in onCreate. When it is true and there is no
     * connection, onCreate switches on mobile data and records that in gprs_enabled_fromapp.
     */
    boolean send_sms = false;
    Cursor c;
    /**
     * Row count of the missing mother medical records query. It is set by
     * syncMotherMedicalMissingData before the rows are sent.
     */
    int pending = 0;
    private DBAdapter mydb;
    /**
     * PASS holds the session map's "name" entry and is compared with the old password typed in the
     * change-password dialog. The NEW_PASS, CNEW_PASS and OLD_PASS fields hold the trimmed dialog
     * inputs during validation.
     */
    String subId, PASS, NEW_PASS, CNEW_PASS, OLD_PASS, SUCCESS = "", ROW_ID = "",
            anm_log_id, pending_records;
    ToggleButton internet_status;
    /**
     * Static, so every Home instance shares one value. onCreate and onResume set it from
     * Connectivity.isConnectingToInternet. The 30-second refresh, registerLogin and registerSC
     * only read it, so they see the value from the last of those two calls.
     */
    static boolean radio_on = false;
    Intent i;
    String record_entered, record_updated, error, previous_record;
    /**
     * Remains null in the shown code; the connection callback only clears it again on disconnect.
     */
    private SmsService serviceBinder;
    boolean isBound = false;
    /**
     * isBound comes from the bindService result in onCreate and gates unbindService in onDestroy.
     * gprs_enabled_fromapp is true only when this activity switched mobile data on, so onDestroy
     * switches it off only in that case.
     */
    private ServiceConnection connection;
    boolean gprs_enabled_fromapp = false;
    /**
     * Background looper that times the counter refresh. onDestroy quits it, which drops the
     * pending post and stops the refresh cycle.
     */
    private HandlerThread hThread;

    /**
     * TimeStamp is replaced by the stored LastTime value when TIMESTAMPMS exists. The update tile
     * parses it with the pattern "dd-M-yyyy", which also accepts two-digit months because the
     * fields are separated by dashes.
     */
    String SelectedItem = "", str = "", TimeStamp = "01-01-2013";
    Context cont = null;
    /**
     * language comes from the "language" extra, and the language dialog resets it to "en" or "hi".
     * It is forwarded as an extra to most launched screens and to the restarted Home.
     */
    String LANGUAGE = " ", language, lang = "en";
    /**
     * Namespace for every SOAP request built here. Actions are formed by appending the method
     * name, for example NAMESPACE1 plus a row's url column, or NAMESPACE1 plus
     * "Get_Registration_no".
     */
    private static final String NAMESPACE1 = "http://tempuri.org/";
    private static final String METHOD_NAME = "ANM_LOG_Services";
    private static final String SOAP_ACTION = "http://tempuri.org/ANM_LOG_Services";
    /**
     * Filled from the "login" extra, which may be null when the key is absent. Backup and restore
     * act only when this equals "2", ignoring case; otherwise they show an explanatory alert.
     */
    String Login_Type = "";
    String resultString;
    JSONParser jsonParser = new JSONParser();

    /**
     * Location and facility codes and names. Most are filled from the first row of
     * getVillageDetails1 in onCreate and overwritten by onItemSelected. Nearly every launch intent
     * copies them, so an empty cursor leaves them null and the intents carry null extras.
     */
    String asha_id, state_Name, state_code, district_Name, district_code,
            healthblock_Name, healthblock_code, healthfacility_Name,
            healthfacility_code, village_Name, village_code, taluka_Name,
            taluka_code, healthsubfacility_Name, healthsubfacility_code,
            HealthFacility_Type;
    // --------------------------Navigation Drawer---------------------

    private int[] vhnd_array = {R.drawable.menu_vhnd_duelist_image,
            R.drawable.menu_vhnd_logisticplanning_image,
            R.drawable.menu_vhnd_logistic_used_image,

    };
    /**
     * Each image array pairs index-by-index with a string array loaded in onCreate.
     * AdminprepareListData loops over the image array's length and reads the same index from the
     * name array, so each name array needs at least as many entries. The counselling array needs
     * 6, RCH 9, work plan 8, VHND 3 and data entry 3; a shorter name array throws
     * ArrayIndexOutOfBoundsException while the drawer is built.
     */
    private int[] counsling_array = {R.drawable.counsel_video,
            R.drawable.counsel_audio, R.drawable.counsel_ebook,
            R.drawable.counsel_etutorial, R.drawable.counsel_usermanual,
            R.drawable.counsel_benificiary_wise,};

    private int[] dash_array = {R.drawable.menu_dashboard_1,
    };

    /**
     * Nine RCH register children. The texts shown come from R.array.array_rr at the same indices,
     * and those texts decide which register screen the child click opens.
     */
    private int[] rch_array = {R.drawable.rch_1,
            R.drawable.rch_reg_image, R.drawable.menu_preg_women,
            R.drawable.rch_ancreg_image,
            R.drawable.rch_deliveryreg_image,
            R.drawable.workplan_highrisk_image,
            R.drawable.rch_childreg_image,
            R.drawable.workplan_lbw_image,
            R.drawable.workplan_lbw_image,
    };

    /**
     * Eight work-plan children. The drawable at index 5 also appears in the counselling array, and
     * the child click restricts the beneficiary-wise label to group 7 so the two groups are
     * handled separately.
     */
    private int[] work_array = {R.drawable.workplan_subcentre_image,
            R.drawable.workplan_village_image,
            R.drawable.workplan_service_image,
            R.drawable.workplan_anm_image, R.drawable.workplan_asha_image,
            R.drawable.counsel_benificiary_wise,
            R.drawable.workplan_highrisk_image,
            R.drawable.workplan_lbw_image,

    };

    private int[] profile_array = {R.drawable.villageprofile,};

    /**
     * Three data-entry children paired with R.array.array_de. Their texts are matched against the
     * eligible-couple, pregnant-woman and child strings, which open Registration with arep_id 0, 1
     * and 2.
     */
    private int[] data_array = {R.drawable.menu_eligible_couple,
            R.drawable.menu_preg_women, R.drawable.menu_child_care};

    /**
     * Name arrays are read from resources in onCreate after setLocale, so they hold text in the
     * application locale at creation time. The child click compares these texts with getString
     * results, so both must come from the same locale for a match.
     */
    private String[] vhnd_name_array;

    private String[] counsling_name_array;

    private String[] dash_name_array;

    private String[] rch_name_array;

    private String[] work_name_array;

    private String[] data_name_array;

    // ---------------------------------------------------------------

    private SharedPreferences prefs;
    /**
     * Preferences file that stores the chosen language name under the key "name". The language
     * dialog reads it with a default of "English" to pre-check a list item.
     */
    private String prefName = "report";
    GlobalVariable globalVariableApplication;

    /**
     * Releases everything onCreate acquired: the refresh thread, the service binding, mobile data
     * it switched on, and the database handle.
     */
    @Override
    public void onDestroy() {
        // Quitting the looper discards the queued 30-second runnable, so the refresh stops
        // re-posting itself after the activity is gone.
        if (hThread != null)
            hThread.quit();
        // Unbinding, turning data off and closing the database share one try. The first exception
        // skips the remaining steps, but super.onDestroy after the catch still runs in every case.
        try {
            if (isBound)
                getApplicationContext().unbindService(connection);

            // Mobile data is switched off only if onCreate switched it on, so a connection the
            // user enabled is left alone.
            if (gprs_enabled_fromapp) {
                Connectivity.setMobileDataEnabled(getApplicationContext(),
                        false);
            }
            // Closes the database handle obtained from the DBAdapter singleton.
            mydb.myclose();

        } catch (Exception e) {
        }
        super.onDestroy();
    }

    LinearLayout rch;
    LinearLayout ecs;
    RelativeLayout btnUpdate;
    ImageView bimage;
    ImageView home_screen_capture;
    ImageView menuPic;
    MyTextView bname, mobile, village, rchID, subcenter, block;
    String contact_no;
    public ImageLoader imageLoader;

    /**
     * Sets up the whole screen in a fixed order. Locale and resource arrays come first, then the
     * drawer, then extras and database reads, then listeners, then the background refresh and
     * network tasks. The drawer depends on the arrays, and the click handlers depend on the fields
     * loaded from the database.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting is initialised before any other work, so failures later in onCreate are
        // captured.
        Fabric.with(this, new Crashlytics());

        // requestWindowFeature must run before setContentView, otherwise the framework throws when
        // the title feature is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.home);
        globalVariableApplication = ((GlobalVariable)getApplication());
        // setLocale ignores its argument and applies the locale held by GlobalVariable. It runs
        // before the string arrays are read so that menu labels come out in that locale.
        setLocale("");
        // These arrays must be loaded before oncreateview below, because AdminprepareListData
        // indexes them while building the drawer children.
        data_name_array = this.getResources().getStringArray(R.array.array_de);
        vhnd_name_array = this.getResources().getStringArray(
                R.array.array_vhnd);

        counsling_name_array = this.getResources().getStringArray(
                R.array.array_counselling);

        rch_name_array = this.getResources().getStringArray(R.array.array_rr);
        work_name_array = this.getResources().getStringArray(R.array.array_wp);

        session = new SessionManager(getApplicationContext());
        ad_session = new AdminSession(getApplicationContext());
        // The "name" entry becomes PASS and the "pass" entry becomes ANMID. Change-password writes
        // them back through createLoginSession(new password, ANMID), which keeps the same pairing.
        HashMap<String, String> user = session.getUserDetails();
        PASS = user.get("name");
        ANMID = user.get("pass");
        admin = ad_session.getUserDetails();
        GlobalVariable globalVariable = (GlobalVariable) getApplicationContext();

        // The "report" preferences and editor are opened before oncreateview, so the language
        // dialog built there can read and write them.
        prefs = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        editor = prefs.edit();
        // Builds the drawer. The database is not yet available here, but drawer listeners only use
        // it when clicked, after it has been assigned below.
        oncreateview();

        // Without extras, subId, cdate and language stay null and Login_Type keeps "". With
        // extras, a missing key yields null, which is why the backup and restore checks test
        // Login_Type for null first.
        Bundle extras = getIntent().getExtras();
        // If extras empty then do not invoke
        if (extras != null) {
            subId = extras.getString("subId");
            cdate = extras.getString("cdate");
            language = extras.getString("language");
            Login_Type = extras.getString("login");

        }

        // Database singleton used by everything below. The refresh runnable and onResume fetch it
        // again through getInstance.
        mydb = DBAdapter.getInstance(getApplicationContext());
        changeImg = (ImageView) findViewById(R.id.changeImg);
        // Opens the location screen with the displayed block and name texts plus subId, cdate and
        // language. The drawer's location entry sends the same extras.
        changeImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent loc = new Intent(Home.this, ANM_Location.class);

                loc.putExtra("block", block.getText().toString());
                loc.putExtra("name", bname.getText().toString());
                loc.putExtra("subId", subId);
                loc.putExtra("cdate", cdate);
                loc.putExtra("language", language);
                startActivity(loc);
            }
        });

        internet_status = (ToggleButton) findViewById(R.id.internet_status);

        // Connectivity is sampled once here. It sets the toggle's icon and decides, inside the
        // second async task, whether registerSC runs at all.
        radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
        if (radio_on) {
            internet_status
                    .setBackgroundResource(R.drawable.btn_internet2);
        } else {
            internet_status
                    .setBackgroundResource(R.drawable.btn_internet1);
        }

        // record_entered is the raw total count string, later sent by registerLogin.
        // record_updated is total minus pending; for example "12" and "5" give "7". A non-numeric
        // count makes parseInt throw, leaving record_updated and error unset, but the exception is
        // caught.
        try {
            record_entered = mydb.getTotalRecordCount();
            record_updated = String.valueOf(Integer.parseInt(mydb
                    .getTotalRecordCount())
                    - Integer.parseInt(mydb.getTotalPendingCount()));
            error = mydb.getTotalErrorRecordCount();

        } catch (Exception e1) {
            e1.printStackTrace();
        }

        bname = (MyTextView) findViewById(R.id.bname);

        mobile = (MyTextView) findViewById(R.id.mobile);
        rchID = (MyTextView) findViewById(R.id.rchID);
        anmName = (TextView) findViewById(R.id.anmName);

        anmMobile = (TextView) findViewById(R.id.anmMobile);
        id = (TextView) findViewById(R.id.id);
        subcenter = (MyTextView) findViewById(R.id.subcenter);
        village = (MyTextView) findViewById(R.id.village);
        block = (MyTextView) findViewById(R.id.block);
        workplan = (LinearLayout) findViewById(R.id.workplan);
        vhsnd = (LinearLayout) findViewById(R.id.vhsnd);

        lnrmenu = (LinearLayout) findViewById(R.id.lnrmenu);
        rch = (LinearLayout) findViewById(R.id.rch);
        ecs = (LinearLayout) findViewById(R.id.ecs);
        btnUpdate = (RelativeLayout) findViewById(R.id.btnUpdate);
        anc = (LinearLayout) findViewById(R.id.anc);
        child = (LinearLayout) findViewById(R.id.child);
        anm_dashBoard =(LinearLayout) findViewById(R.id.anm_dashBoard);

        video = (LinearLayout) findViewById(R.id.video);
        totalInfor = (MyTextView) findViewById(R.id.totalInfor);

        // The total is shown as the string returned by the database, without parsing.
        totalInfor.setText(mydb.getTotalRecordCount());

        sent = (MyTextView) findViewById(R.id.sent);
        home_screen_capture = (ImageView) findViewById(R.id.home_screen_capture);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.blockClick);

        remain = (MyTextView) findViewById(R.id.remain);

        // Same total-minus-pending subtraction as above. If parsing fails, the label keeps its
        // layout text and only the stack trace is printed.
        try {
            sent.setText(String.valueOf(Integer.parseInt(mydb
                    .getTotalRecordCount())
                    - Integer.parseInt(mydb.getTotalPendingCount())));
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // Shows the pending count as returned by the database.
        remain.setText(mydb.getTotalPendingCount());
        update = (LinearLayout) findViewById(R.id.update);
        imageView = (ImageView) findViewById(R.id.btnNotify);
        // The bell icon opens the notifications list; the drawer's notifications entry does the
        // same.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Home.this,
                        NotificationsActivity.class);

                startActivity(intent);
            }
        });

        linearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


            }
        });

        // Only the first row of getSelectVillagenew is used. Its village name is shown and cached
        // in GlobalVariable so onResume can restore it. The bare braces only group statements.
        c = mydb.getSelectVillagenew();
        {
            if (c.moveToFirst()) {

                village.setText(c.getString(c.getColumnIndex("village_name")));

                globalVariable.setVillage(c.getString(c
                        .getColumnIndex("village_name")));
            }
        }
        // The first row of getVillageDetails1 supplies the profile texts and every code and name
        // later placed in launch intents. If the cursor has no rows, none of these fields is set.
        c = mydb.getVillageDetails1();
        if (c.moveToFirst()) {
            block.setText((c.getString(c.getColumnIndex("Block_Name"))));
            subcenter.setText(c.getString(c.getColumnIndex("SubPhc_Name")));
            globalVariable.setSubcenter(c.getString(c.getColumnIndex("SubPhc_Name")));
            bname.setText((c.getString(c.getColumnIndex("Name"))));
            mobile.setText(getResources().getString(R.string.lb_av_mobile)+" "
                    + c.getString(c.getColumnIndex("Contact_no")));
            contact_no = c.getString(c.getColumnIndex("Contact_no"));

            // rchID and id both show the anm_id label followed by subId, so a null subId displays
            // as the text "null".
            rchID.setText(getResources().getString(R.string.anm_id)+subId);
            anmName.setText((c.getString(c.getColumnIndex("Name"))));
            anmMobile.setText(getResources().getString(R.string.mob)
                    + c.getString(c.getColumnIndex("Contact_no")));
            id.setText(getResources().getString(R.string.anm_id) + subId);
            state_code = c.getString(c.getColumnIndex("State_Code"));
            district_code = c.getString(c.getColumnIndex("District_Code"));
            healthblock_code = c.getString(c.getColumnIndex("HealthBlock_Code"));
            healthfacility_code = c.getString(c
                    .getColumnIndex("HealthFacilityCode"));
            healthsubfacility_code = c.getString(c
                    .getColumnIndex("HealthSubFacility_Code"));

            village_code = c.getString(c.getColumnIndex("Village_Code"));
            taluka_code = c.getString(c.getColumnIndex("Taluka_Code"));
            asha_id = c.getString(c.getColumnIndex("asha_id"));
            HealthFacility_Type = c.getString(c
                    .getColumnIndex("HealthFacility_Type"));

            state_Name = c.getString(c.getColumnIndex("StateName"));
            district_Name = c.getString(c.getColumnIndex("Dist_Name"));
            healthblock_Name = c.getString(c.getColumnIndex("Block_Name"));
            healthfacility_Name = c.getString(c.getColumnIndex("Phc_Name"));
            healthsubfacility_Name = c.getString(c
                    .getColumnIndex("SubPhc_Name"));

            taluka_Name = c.getString(c.getColumnIndex("Taluka_Name"));
            asha_id = c.getString(c.getColumnIndex("asha_id"));

            // Webservice userName & Password
            globalVariableApplication.setWebserviceId(c.getString(c.getColumnIndex("user_name")));

            globalVariableApplication.setWebservicePwd(c.getString(c.getColumnIndex("pwd")));


        }

        // Screen capture

        home_screen_capture.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The capture is taken and the toast is shown right after; takeScreenshot comes
                // from the superclass.
                takeScreenshot(Home.this);
                Toast.makeText(
                        getApplicationContext(),
                        R.string.screen_captured,
                        Toast.LENGTH_SHORT).show();
            }
        });


        // Two stores are involved: the default preferences hold the gprs_sync flag, and MyPrefs
        // holds the last update time written by the update tile.
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // LastTime is read only when TIMESTAMPMS exists. Both keys are written together by the
        // update tile, so without a prior update TimeStamp keeps its initial value.
        if (sharedpreferences.contains(TIMESTAMPMS)) {
            TimeStamp = sharedpreferences.getString(LastTime, "");
        }

        // gprs_sync defaults to true when it was never set, so on a fresh install an offline
        // device gets mobile data switched on here.
        send_sms = prefs.getBoolean("gprs_sync", true);
        if (send_sms && !Connectivity.isConnectingToInternet(getApplicationContext())) {
            // Remembering that the app turned data on lets onDestroy turn it off again, and only
            // in that case.
            Connectivity.setMobileDataEnabled(getApplicationContext(), true);
            gprs_enabled_fromapp = true;

        }

        // Intent for SmsService, reused by bindService and, once connected, by startService.
        i = new Intent(this, SmsService.class);

        // When the binding connects, the service is also started. A started service keeps running
        // after onDestroy unbinds, until it stops itself or is stopped.
        connection = new ServiceConnection() {
            public void onServiceConnected(ComponentName className,
                                           IBinder service) {

                startService(i);
            }

            // Called only when the service process goes away unexpectedly. Clearing isBound makes
            // onDestroy skip unbindService for the lost binding.
            public void onServiceDisconnected(ComponentName className) {
                // This is called when the connection with the service has been
                // unexpectedly disconnected -- that is, its process crashed.
                serviceBinder = null;
                isBound = false;
            }
        };

        // bindService returns true when the bind request was accepted. That result, not the later
        // connection callback, is what gates unbindService in onDestroy.
        isBound = getApplicationContext().bindService(i, connection,
                Context.BIND_AUTO_CREATE);

        mydb.getLastSync();

        bimage = (ImageView) findViewById(R.id.bimage);

        imageLoader = new ImageLoader(context);
        // The profile photo lives at ejan/<subId>.jpg under external storage. Camera capture, the
        // long-press preview and onActivityResult all build the same path, so a change to it must
        // be made in every place.
        String fpath = Environment.getExternalStorageDirectory() + "/ejan/"
                + subId + ".jpg";
        imageLoader.DisplayThumbnail(fpath, bimage);
        // A long press decodes the full-size file and shows it in a dialog. decodeFile returns
        // null for a missing file, so the dialog then shows an empty image. Returning true stops
        // the normal click from firing as well.
        bimage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ImageView img = new ImageView(getApplicationContext());
                String fpath = Environment.getExternalStorageDirectory()
                        + "/ejan/" + subId + ".jpg";
                Bitmap bmp = BitmapFactory.decodeFile(fpath);
                img.setImageBitmap(bmp);
                // The two numeric arguments are passed through to loadPhoto.
                loadPhoto(img, 100, 100);
                return true;
            }
        });


        menuPic = (ImageView) findViewById(R.id.menuPic);

        imageLoader = new ImageLoader(context);
        String fpath1 = Environment.getExternalStorageDirectory() + "/ejan/"
                + subId + ".jpg";
        // Shows the same photo thumbnail in the drawer header image.
        imageLoader.DisplayThumbnail(fpath1, menuPic);

        anm_edit = (Button) findViewById(R.id.anm_edit);

        imageLoader = new ImageLoader(context);
        String fpath2 = Environment.getExternalStorageDirectory() + "/ejan/"
                + subId + ".jpg";
        // A third loader displays the file in both views again, after the first two loaders each
        // handled one view.
        imageLoader.DisplayThumbnail(fpath2, bimage);
        imageLoader.DisplayThumbnail(fpath2, menuPic);

        anm_edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        // Tapping the drawer photo starts the camera with EXTRA_OUTPUT set to the profile path, so
        // the camera writes the file there directly. When the file already exists, a toast warns
        // before it is replaced.
        menuPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String dir = Environment.getExternalStorageDirectory()
                        + "/ejan/";

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File newdir = new File(dir);
                File file = new File(newdir, subId + ".jpg");
                if (file.exists()) {
                    Toast.makeText(
                            v.getContext(),
                            getResources().getString(
                                    R.string.lb_home_op), Toast.LENGTH_SHORT)
                            .show();
                }

                Uri outputFileUri = Uri.fromFile(file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                startActivityForResult(intent, TAKE_PICTURE);
            }
        });

        // The home-screen photo starts the camera in the same way as the drawer photo, writing to
        // the same path and using the same request code.
        bimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String dir = Environment.getExternalStorageDirectory()
                        + "/ejan/";

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File newdir = new File(dir);
                File file = new File(newdir, subId + ".jpg");
                if (file.exists()) {
                    Toast.makeText(
                            v.getContext(),
                            getResources().getString(
                                    R.string.lb_home_op), Toast.LENGTH_SHORT)
                            .show();
                }

                Uri outputFileUri = Uri.fromFile(file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                startActivityForResult(intent, TAKE_PICTURE);
            }
        });

        // All home tiles share this activity's onClick(View), which identifies the tile by
        // reference.
        rch.setOnClickListener(this);
        ecs.setOnClickListener(this);
        video.setOnClickListener(this);
        workplan.setOnClickListener(this);
        vhsnd.setOnClickListener(this);
        update.setOnClickListener(this);

        anc.setOnClickListener(this);
        child.setOnClickListener(this);
        anm_dashBoard.setOnClickListener(this);
        btnUpdate.setOnClickListener(this);

        // Refresh the record counters and connection status every 30 seconds
        hThread = new HandlerThread("HandlerThread");
        // The refresh runnable is timed on a background looper but updates views, so its body is
        // re-posted to the UI thread; the background thread only does the waiting.
        hThread.start();
        final Handler handler1 = new Handler(hThread.getLooper());
        // The runnable re-posts itself after each run, giving a 30000 ms (30 second) cycle that
        // lasts until onDestroy quits the thread.
        Runnable eachMinute = new Runnable() {
            public void run() {

                // View updates must happen on the main thread, which runOnUiThread guarantees for
                // the counters and the connection icon.
                runOnUiThread(new Runnable() {

                    public void run() {
                        // The counters are re-read on each tick. radio_on is not recomputed here,
                        // so the icon shows the value last set by onCreate or onResume.
                        mydb = DBAdapter.getInstance(getApplicationContext());
                        totalInfor.setText(mydb
                                .getTotalRecordCount());

                        try {
                            sent.setText(String.valueOf(Integer.parseInt(mydb
                                    .getTotalRecordCount())
                                    - Integer.parseInt(mydb
                                    .getTotalPendingCount())));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        remain.setText(mydb.getTotalPendingCount());
                        if (radio_on) {
                            internet_status.setBackgroundResource(R.drawable.btn_internet2);
                        } else {
                            internet_status.setBackgroundResource(R.drawable.btn_internet1);
                        }

                    }
                });

            // Scheduling the next run from inside run() keeps roughly 30 seconds between the end
            // of one tick and the start of the next.
            handler1.postDelayed(this, 30000); // sets the interval
            }
        };
        // The first refresh comes 30 seconds after creation, since the counters were already
        // filled above.
        handler1.postDelayed(eachMinute, 30000);
        try {
            // registerLogin queries the database and builds a request, so it runs off the UI
            // thread. Volley delivers its response callbacks on the main thread.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... arg0) {

                    try {
                        registerLogin();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    return null;
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Service-count statistics are posted only when radio_on was true at creation. The check
        // runs inside the background task, reading the shared static value.
        try {
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... arg0) {

                    try {
                        // registerSC queries many counts from the database, which is why it runs
                        // on this worker thread.
                        if (radio_on) {
                            registerSC();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return null;
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs on the UI thread: it reads a bundled asset and may show the resend prompt.
        uploadMethorMedicalRecords();

    }

    /**
     * Shows a one-time prompt to resend mother medical records when ANMID appears in the bundled
     * CSV asset but not yet in the AP_Missing_medical_Data preference. Asset lines are appended
     * with no separator, so entries are split only on commas. Any exception is printed and no
     * prompt is shown.
     */
    private void uploadMethorMedicalRecords() {
        try {
            StringBuilder sb = new StringBuilder();
            InputStream is = getAssets().open("AP_Missing_medical_Data.csv");
            BufferedReader in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String str;
            while ((str = in.readLine()) != null) {
                sb.append(str);
            }
            in.close();
            // An empty asset skips everything, so no prompt appears.
            if(sb.length() > 0){
                // For example, asset text "A1,B2" gives the list ["A1","B2"], and the prompt is
                // considered only if ANMID equals one of those entries exactly.
                String[] split = sb.toString().split(",");
                List<String> anms = new ArrayList<>(Arrays.asList(split));
                // contains uses String.equals, so case and surrounding spaces must match exactly.
                if (anms.contains(ANMID)){
                    SharedPreferences preferences = getSharedPreferences("AP_Missing_medical_Data", MODE_PRIVATE);
                    // The preference holds IDs each followed by a comma, for example "A1,B2,".
                    // split drops trailing empty strings and gives ["A1","B2"]; an absent
                    // preference splits to [""], which never matches a non-empty ID.
                    split = preferences.getString("AnmId", "").split(",");
                    anms = new ArrayList<>(Arrays.asList(split));
                    // An ID already recorded as done suppresses the prompt, so it appears only
                    // until one resend completes without failure.
                    if(!anms.contains(ANMID)) {
                        AlertDialog.Builder adb = new AlertDialog.Builder(Home.this);
                        // The dialog is not cancelable, so the user must answer. Yes runs the
                        // resend on a background thread; No does nothing, so the prompt returns on
                        // the next creation.
                        adb.setCancelable(false);
                        adb.setTitle(
                                getResources().getString(R.string.lb_logistic_al))
                                .setMessage(
                                        "Some mother medical records are not synced, Do you want to sync them")
                                .setPositiveButton(
                                        getResources().getString(R.string.yes),
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface arg0,
                                                                int arg1) {
                                                // The resend makes blocking SOAP calls, which must
                                                // not run on the main thread.
                                                new AsyncTask<Void, Void, Void>() {
                                                    @Override
                                                    protected Void doInBackground(Void... arg0) {
                                                        try {
                                                            syncMotherMedicalMissingData();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                        return null;
                                                    }
                                                }.execute();
                                            }
                                        })
                                .setNegativeButton(getResources().getString(R.string.no),
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface arg0, int arg1) {

                                            }
                                        }).show();
                    }
                }
            }
        } catch (Exception e) {
            // An error reading the asset or building the dialog is printed only; nothing is shown
            // to the user.
            e.printStackTrace();
        }
    }

    /**
     * Sends each row of getPdataListMotherMedical to the SOAP method named in the row's url
     * column, then updates local tables from each reply. It runs on a background thread started by
     * the prompt. A row that throws sets syncFailed but does not stop the loop. ANMID is recorded
     * as done only when no row failed.
     */
    private void syncMotherMedicalMissingData(){
        // Credentials come from the first row of getVillageDetails1. Without a row they stay empty
        // strings and are still sent.
        Cursor c = mydb.getVillageDetails1();
        String webserviceId = "";
        String webservicePwd = "";
        if (c.moveToFirst()) {
            webserviceId = c.getString(c.getColumnIndex("user_name"));

            webservicePwd = c.getString(c.getColumnIndex("pwd"));
        }
        // Each row holds a message split into msg and msg1, the RCH id, the mobile id, the SOAP
        // method name and the state code.
        Cursor pendSms = mydb.getPdataListMotherMedical();
        // Recorded before sending; the loop itself does not use this count.
        pending = pendSms.getCount();
        // Set by any row that throws, and checked after the loop to decide whether ANMID is marked
        // done.
        boolean syncFailed = false;

        if (pendSms.moveToFirst()) {
            do {
            int msgid = pendSms.getInt(pendSms.getColumnIndex("id"));
            String msg = pendSms.getString(pendSms.getColumnIndex("msg"));
            String msg1 = pendSms.getString(pendSms.getColumnIndex("msg1"));
            String url = pendSms.getString(pendSms.getColumnIndex("url"));
            final String rch_id = pendSms.getString(pendSms
                    .getColumnIndex("rch_id"));
            final String mobile_id = pendSms.getString(pendSms
                    .getColumnIndex("mobile_id"));
            String state_code = pendSms.getString(pendSms
                    .getColumnIndex("state_code"));
            // The rtype column is read but its value is not used.
            pendSms.getInt(pendSms.getColumnIndex("rtype"));

            try {
                // The SOAP method name is the row's url column, and the xmlData body is msg +
                // rch_id + msg1. For example, msg "P", rch_id "9" and msg1 "Q" give "P9Q".
                SoapObject request = new SoapObject(NAMESPACE1, url);
                request.addProperty("id", webserviceId);
                request.addProperty("pwd", webservicePwd);
                // The stored halves are joined around the RCH id exactly as saved, with no
                // separator added.
                request.addProperty("xmlData", msg + rch_id + msg1);

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                        SoapEnvelope.VER110);
                // dotNet makes ksoap2 serialise the envelope in the style that .NET ASMX services
                // expect.
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);

                HttpTransportSE androidHttpTransport = new HttpTransportSE(URL1);
                // Only with debug set does ksoap2 keep the raw reply in responseDump, which is
                // what gets parsed below instead of the typed response.
                androidHttpTransport.debug = true;
                androidHttpTransport.call(NAMESPACE1 + url, envelope);

                // The raw XML reply is parsed into a DOM. Each NewDataSet element carries a
                // Success and a Message value.
                String resultString = androidHttpTransport.responseDump;
                XMLParser parser = new XMLParser();
                Document doc = parser.getDomElement(resultString);
                // Each NewDataSet element is treated as one result for this row. A missing or
                // empty Success means the server rejected the row.
                NodeList nl = doc.getElementsByTagName("NewDataSet");
                for (int i = 0; i < nl.getLength(); i++) {
                    HashMap<String, String> map = new HashMap<>();
                    Element e = (Element) nl.item(i);
                    map.put("Success", parser.getValue(e, "Success"));

                    String id = parser.getValue(e, "Success");

                    // On rejection the message is stored three ways (row error, incremental error,
                    // sync error), and the pending row is kept for a later attempt.
                    if (id == null || id.equals("")) {
                        mydb.setError(msgid, parser.getValue(e, "Message"));
                        mydb.setIncrementalError(mobile_id, msgid,
                                parser.getValue(e, "Message"));
                        mydb.setErrorSync(msgid, parser.getValue(e, "Message"));
                    } else {
                        // On success the pending row is deleted first, then the message and a
                        // sync-history record are stored.
                        mydb.deleteWeb(msgid);

                        mydb.setError(msgid, parser.getValue(e, "Message"));
                        mydb.setIncrementalError(mobile_id, msgid,
                                parser.getValue(e, "Message"));

                        // The history keeps the exact body sent (msg + rch_id + msg1) with the
                        // method name and the server message.
                        mydb.InsertSyncRecord(msgid, msg + rch_id + msg1,
                                rch_id, mobile_id, url,
                                parser.getValue(e, "Message"));
                        // After an eligible couple or direct pregnant-woman entry, a second call
                        // fetches the assigned registration number. Each returned number is
                        // written through four InsertRCH variants keyed by the row's mobile_id.
                        if (url.equalsIgnoreCase("SetXmlEligibleCouple_new")
                                || url.equalsIgnoreCase("SetXmlPWDirectData_Entry")) {
                            Log.d("RCH Test", "Tester" + url);
                            request = new SoapObject("http://tempuri.org/",
                                    "Get_Registration_no");
                            request.addProperty("id", webserviceId);
                            request.addProperty("pwd", webservicePwd);
                            // Here the Success value from the first reply is sent as Mobile_ID,
                            // not the row's mobile_id.
                            request.addProperty("Mobile_ID", id);
                            request.addProperty("State_ID", state_code);

                            envelope = new SoapSerializationEnvelope(
                                    SoapEnvelope.VER110);
                            envelope.dotNet = true;
                            envelope.setOutputSoapObject(request);

                            androidHttpTransport = new HttpTransportSE(URL1);

                            androidHttpTransport.debug = true;
                            androidHttpTransport.call(NAMESPACE1 + "Get_Registration_no",
                                    envelope);

                            SoapObject response = (SoapObject) envelope.getResponse();

                            resultString = androidHttpTransport.responseDump;

                            parser = new XMLParser();

                            doc = parser.getDomElement(resultString);

                            NodeList n2 = doc.getElementsByTagName("NewDataSet");
                            for (int i1 = 0; i1 < n2.getLength(); i1++) {

                                map = new HashMap<>();
                                e = (Element) n2.item(i1);
                                map.put("Registration_no",
                                        parser.getValue(e, "Registration_no"));

                                map.put("Mobile_ID", parser.getValue(e, "Mobile_ID"));
                                map.put("Message", parser.getValue(e, "Message"));

                                // The same registration number and mobile id go to four stores in
                                // turn; all four are written for every NewDataSet element.
                                mydb.InsertRCH(
                                        parser.getValue(e,
                                                "Registration_no"), mobile_id);
                                mydb.InsertRCH1(
                                        parser.getValue(e,
                                                "Registration_no"), mobile_id);
                                mydb.InsertRCH2(
                                        parser.getValue(e,
                                                "Registration_no"), mobile_id);
                                mydb.InsertRCHSync(
                                        parser.getValue(e,
                                                "Registration_no"), mobile_id);

                            }
                        } else if (url
                                .equalsIgnoreCase("SetXmlChild_registration_new")) {
                            // The child registration number is requested only when the stored
                            // rch_id is shorter than 3 characters. For example, "" or "0" pass
                            // this test, while "123" does not.
                            if (rch_id.length() < 3) {

                                request = new SoapObject("http://tempuri.org/",
                                        "Get_Child_Registration_no");
                                request.addProperty("id", webserviceId);
                                request.addProperty("pwd", webservicePwd);
                                // The child lookup sends the row's own mobile_id, unlike the
                                // mother lookup above.
                                request.addProperty("Mobile_ID", mobile_id);
                                request.addProperty("State_ID", state_code);

                                envelope = new SoapSerializationEnvelope(
                                        SoapEnvelope.VER110);
                                envelope.dotNet = true;
                                envelope.setOutputSoapObject(request);

                                androidHttpTransport = new HttpTransportSE(URL1);

                                androidHttpTransport.debug = true;
                                androidHttpTransport.call(NAMESPACE1 + "Get_Child_Registration_no",
                                        envelope);

                                SoapObject response = (SoapObject) envelope.getResponse();

                                resultString = androidHttpTransport.responseDump;

                                parser = new XMLParser();

                                doc = parser.getDomElement(resultString);

                                NodeList n2 = doc.getElementsByTagName("NewDataSet");
                                for (int i1 = 0; i1 < n2.getLength(); i1++) {

                                    map = new HashMap<String, String>();
                                    e = (Element) n2.item(i1);
                                    map.put("Registration_no",
                                            parser.getValue(e, "Registration_no"));

                                    map.put("Mobile_ID",
                                            parser.getValue(e, "Mobile_ID"));
                                    map.put("Message",
                                            parser.getValue(e, "Message"));

                                    Log.d("RCH ID Message",
                                            parser.getValue(e, "Message"));
                                    Log.d("RCH ID",
                                            parser.getValue(e, "Registration_no"));
                                    Log.d("MobileId", mobile_id);

                                    mydb.InsertInfantRCH(mobile_id, parser.getValue(e, "Registration_no"));
                                    mydb.InsertInfantRCH1(mobile_id, parser.getValue(e, "Registration_no"));

                                    mydb.InsertInfantRCHSync(mobile_id, parser.getValue(e, "Registration_no"));

                                }
                            }
                        } else if (url
                                .equalsIgnoreCase("SetXmlMother_infant_new")) {
                            // For mother-infant rows the Success value itself carries the infant
                            // data. It is split on whitespace; the second token is the infant
                            // mobile id, and the text after the first colon of the third token is
                            // the infant RCH id.
                            String[] infant_details = id.split("\\s+");
                            String mobile_id1 = infant_details[1];
                            // For example, "ok 77 ID:900" gives mobile "77" and id "900". Fewer
                            // than three tokens, or no colon, throws
                            // ArrayIndexOutOfBoundsException, which the row's catch turns into
                            // syncFailed.
                            String cRch_Id = infant_details[2].split(":")[1];
                            Log.d("Infant id", cRch_Id);
                            Log.d("Infant Mobile", mobile_id1);
                            mydb.InsertInfantRCH(mobile_id1, cRch_Id);
                            mydb.InsertInfantRCH1(mobile_id1, cRch_Id);
                            mydb.InsertInfantRCHSync(mobile_id1, cRch_Id);
                        }

                    }
                }
            } catch (Exception e) {
                // A failure affects only this row; the do-while continues with the next row.
                e.printStackTrace();
                syncFailed = true;
            }
            } while (pendSms.moveToNext());
        }
        // The cursor is closed after all rows, including when some rows failed.
        pendSms.close();

        // The last-sync time is stored in "dd-MM-yyyy HH:mm:ss" form even when a row failed.
        getSharedPreferences("lastsync", MODE_PRIVATE).edit().putString("lastSync", DateFormat.format("dd-MM-yyyy HH:mm:ss", new Date()).toString()).commit();
        // On any failure ANMID is not recorded, so the prompt appears again on the next creation.
        if (syncFailed)
            return;
        // The preference is read again here, so an ID recorded in the meantime is kept.
        SharedPreferences preferences = getSharedPreferences("AP_Missing_medical_Data", MODE_PRIVATE);
        String anmId = preferences.getString("AnmId", "");
        StringBuilder sb = new StringBuilder(anmId);
        // Appends the ID with a trailing comma. For example, "A1," becomes "A1,B2,", which the
        // split in uploadMethorMedicalRecords reads back as ["A1","B2"].
        sb.append(ANMID).append(",");
        preferences.edit().putString("AnmId", sb.toString()).commit();
    }

    private void postAnmLoginData(final AnmLogDataItem anmLogDataItem) {
        new AsyncTask<Void, Void, Void>() {
            ProgressDialog d1 = ProgressDialog.show(Home.this, "", "");

            @Override
            protected void onPostExecute(Void result) {
                if (d1.isShowing())
                    d1.dismiss();
            }

            @Override
            protected void onPreExecute() {
                d1.setContentView(R.layout.progress_dialog);
                TextView tv = ((TextView) d1.findViewById(R.id.pro_textView1));
                tv.setText(getResources()
                        .getString(R.string.counselling_data_loading));
                d1.show();
            }

            @Override
            protected Void doInBackground(Void... params) {
                Gson gson = new Gson();
                String toJson = gson.toJson(anmLogDataItem);
                return null;
            }
        }.execute();
    }

    Dialog dialog;
    /**
     * Shows the title text in a fixed family-detail dialog that cannot be cancelled. The window is
     * sized to wrap its content.
     */
    public void showInformationDialog(String title, String message) {
        dialog = new Dialog(Home.this);
        dialog.setContentView(R.layout.dialog_ncd_family_detail);
        dialog.setTitle("Detail of family");

        TextView textView = (TextView) dialog.findViewById(R.id.textViewContent);
        textView.setText(title);

        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // lp starts as a copy of the current window attributes, so only width and height differ
        // when it is applied.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.setCancelable(false);
        dialog.show();

        // The attributes are applied after show(), once the dialog window has been set up, so the
        // wrap-content size takes effect.
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreation() {

    }

    @Override
    protected void loadInfotoViews(String anm_id, int send) {
    }

    @Override
    protected void loadInfoViews(String rch_id) {
    }

    /**
     * Tile views assigned in onCreate. onClick(View) compares against them by reference, so each
     * must hold the exact view that was registered.
     */
    LinearLayout video, workplan, update, vhsnd;

    /**
     * Checks each tile with its own if statement, not else-if, and starts the matching screen with
     * facility extras. Each launch first calls setLocale(language), which applies the
     * GlobalVariable locale whatever argument it receives.
     */
    @Override
    public void onClick(View butt) {

        // The RCH register tile puts arep_id as the String "1", while the Registration tiles put
        // ints. A receiving screen reads an extra with a getter of the matching type.
        if (butt == rch) {
            Intent i = new Intent(getApplicationContext(),
                    Rch_register.class);
            i.putExtra("asha_id", asha_id);
            i.putExtra("arep_id", "1");

            i.putExtra("state_code", state_code);
            i.putExtra("district_code", district_code);
            i.putExtra("healthblock_code", healthblock_code);
            i.putExtra("healthfacility_code", healthfacility_code);
            i.putExtra("healthsubfacility_code", healthsubfacility_code);
            i.putExtra("HealthFacility_Type", HealthFacility_Type);
            i.putExtra("village_code", village_code);
            i.putExtra("taluka_code", taluka_code);
            // subId travels as "anm_id" to every launched screen, and language is put twice with
            // the same value.
            i.putExtra("anm_id", subId);
            i.putExtra("language", language);
            i.putExtra("subcenter_name", subcenter.getText().toString());
            i.putExtra("village_name", village.getText().toString());
            i.putExtra("language", language);
            setLocale(language);
            startActivity(i);

        }

        if (butt == anm_dashBoard) {
            Intent i = new Intent(getApplicationContext(),
                    Dashboard_menu.class);
            i.putExtra("asha_id", asha_id);
            i.putExtra("arep_id", "1");

            i.putExtra("state_code", state_code);
            i.putExtra("district_code", district_code);
            i.putExtra("healthblock_code", healthblock_code);
            i.putExtra("healthfacility_code", healthfacility_code);
            i.putExtra("healthsubfacility_code", healthsubfacility_code);
            i.putExtra("HealthFacility_Type", HealthFacility_Type);
            i.putExtra("village_code", village_code);

            i.putExtra("taluka_code", taluka_code);
            i.putExtra("anm_id", subId);
            i.putExtra("language", language);
            setLocale(language);
            startActivity(i);

        }

        // The counselling tile sends only the state code and language.
        if (butt == video) {

            Intent intent = new Intent(getApplicationContext(),
                    CounsellingMenu.class);
            intent.putExtra("state_code", state_code);
            intent.putExtra("language", language);
            setLocale(language);
            startActivity(intent);

        }
        // The VHSND tile sends facility names and codes with an int arep_id of 0.
        if (butt == vhsnd) {

            Intent intent = new Intent(getApplicationContext(),
                    VhsnDay.class);
            intent.putExtra("asha_id", asha_id);
            intent.putExtra("language", language);

            intent.putExtra("chc", healthfacility_Name);
            intent.putExtra("subcenter", healthsubfacility_Name);
            intent.putExtra("block", healthblock_Name);
            intent.putExtra("distt", district_Name);
            intent.putExtra("anm_id", subId);
            intent.putExtra("arep_id", 0);

            intent.putExtra("state_code", state_code);
            intent.putExtra("district_code", district_code);
            intent.putExtra("healthblock_code", healthblock_code);
            intent.putExtra("healthfacility_code", healthfacility_code);
            intent.putExtra("healthsubfacility_code", healthsubfacility_code);
            intent.putExtra("HealthFacility_Type", HealthFacility_Type);
            intent.putExtra("village_code", village_code);

            intent.putExtra("taluka_code", taluka_code);
            setLocale(language);
            startActivity(intent);

        }

        // The eligible-couple tile opens Registration with arep_id 0. The anc and child tiles open
        // the same screen with 1 and 2, and that int alone tells the registration type apart.
        if (butt == ecs) {
            Intent i = new Intent(getApplicationContext(),
                    Registration.class);
            i.putExtra("asha_id", asha_id);

            i.putExtra("chc", healthfacility_Name);
            i.putExtra("subcenter", healthsubfacility_Name);
            i.putExtra("block", healthblock_Name);
            i.putExtra("distt", district_Name);
            i.putExtra("anm_id", subId);
            i.putExtra("arep_id", 0);

            i.putExtra("state_code", state_code);
            i.putExtra("district_code", district_code);
            i.putExtra("healthblock_code", healthblock_code);
            i.putExtra("healthfacility_code", healthfacility_code);
            i.putExtra("healthsubfacility_code", healthsubfacility_code);
            i.putExtra("HealthFacility_Type", HealthFacility_Type);
            i.putExtra("village_code", village_code);
            i.putExtra("taluka_code", taluka_code);

            i.putExtra("language", language);
            setLocale(language);
            startActivity(i);
        }

        // Pregnant-woman registration: arep_id 1, with otherwise the same extras as the
        // eligible-couple tile.
        if (butt == anc) {

            Intent i = new Intent(getApplicationContext(),
                    Registration.class);
            i.putExtra("asha_id", asha_id);

            i.putExtra("chc", healthfacility_Name);
            i.putExtra("subcenter", healthsubfacility_Name);
            i.putExtra("block", healthblock_Name);
            i.putExtra("distt", district_Name);
            i.putExtra("anm_id", subId);
            i.putExtra("arep_id", 1);
            i.putExtra("language", language);
            i.putExtra("state_code", state_code);
            i.putExtra("district_code", district_code);
            i.putExtra("healthblock_code", healthblock_code);
            i.putExtra("healthfacility_code", healthfacility_code);
            i.putExtra("healthsubfacility_code", healthsubfacility_code);
            i.putExtra("HealthFacility_Type", HealthFacility_Type);
            i.putExtra("village_code", village_code);
            i.putExtra("taluka_code", taluka_code);
            setLocale(language);
            startActivity(i);
        }

        // Child registration: arep_id 2.
        if (butt == child) {
            Intent i = new Intent(getApplicationContext(),
                    Registration.class);
            i.putExtra("asha_id", asha_id);

            i.putExtra("chc", healthfacility_Name);
            i.putExtra("subcenter", healthsubfacility_Name);
            i.putExtra("block", healthblock_Name);
            i.putExtra("distt", district_Name);
            i.putExtra("anm_id", subId);
            i.putExtra("arep_id", 2);
            i.putExtra("language", language);
            i.putExtra("state_code", state_code);
            i.putExtra("district_code", district_code);
            i.putExtra("healthblock_code", healthblock_code);
            i.putExtra("healthfacility_code", healthfacility_code);
            i.putExtra("healthsubfacility_code", healthsubfacility_code);
            i.putExtra("HealthFacility_Type", HealthFacility_Type);
            i.putExtra("village_code", village_code);
            i.putExtra("taluka_code", taluka_code);

            setLocale(language);
            startActivity(i);
        }

        // The work-plan list gets the same facility extras with arep_id 0.
        if (butt == workplan) {

            Intent i = new Intent(getApplicationContext(),
                    WorkPlan_list.class);
            i.putExtra("asha_id", asha_id);
            i.putExtra("language", language);

            i.putExtra("chc", healthfacility_Name);
            i.putExtra("subcenter", healthsubfacility_Name);
            i.putExtra("block", healthblock_Name);
            i.putExtra("distt", district_Name);
            i.putExtra("anm_id", subId);
            i.putExtra("arep_id", 0);

            i.putExtra("state_code", state_code);
            i.putExtra("district_code", district_code);
            i.putExtra("healthblock_code", healthblock_code);
            i.putExtra("healthfacility_code", healthfacility_code);
            i.putExtra("healthsubfacility_code", healthsubfacility_code);
            i.putExtra("HealthFacility_Type", HealthFacility_Type);
            i.putExtra("village_code", village_code);
            i.putExtra("taluka_code", taluka_code);

            setLocale(language);
            startActivity(i);
        }

        if (butt == btnUpdate) {

        }

        // The update tile parses the previous TimeStamp into milliseconds, stamps today's date
        // into both preference keys, then opens SyncAll. If parsing fails, timeInMilliseconds
        // keeps any earlier value and the stamp is written anyway.
        if (butt == update) {

            // The single M in the pattern still parses two-digit months, because the dashes
            // delimit each field.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-M-yyyy");
            try {
                // DateMs and timeInMilliseconds hold the previous update time. They are fields, so
                // the value survives after this click.
                DateMs = sdf.parse(TimeStamp);
                timeInMilliseconds = DateMs.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // TimeStamp becomes today in dd-MM-yyyy form, which the single-M pattern above can
            // parse on the next click.
            TimeStamp = DateFormat.format("dd-MM-yyyy", new Date()).toString();
            final String n = TimeStamp;
            SharedPreferences.Editor editor = sharedpreferences.edit();
            // TIMESTAMPMS stores the date wrapped as "Update(dd-MM-yyyy)", while LastTime stores
            // the bare date that onCreate reads back into TimeStamp.
            editor.putString(TIMESTAMPMS, "Update(" + n + ")");
            editor.putString(LastTime, n);
            editor.commit();
            Intent i = new Intent(getApplicationContext(),
                    SyncAll.class);
            i.putExtra("anm_id", subId);
            i.putExtra("anm_id", subId);

            i.putExtra("state_code", state_code);

            i.putExtra("village_name", village.getText().toString());
            i.putExtra("bname", bname.getText().toString());

            i.putExtra("language", language);
            // SyncAll receives the worker id, state code, displayed village and name, and the
            // language.
            startActivity(i);
        }
    }

    /**
     * Shows a message under the app-name title with a single OK button, which only closes the
     * dialog.
     */
    public void showAlert(String message) {
        AlertDialog.Builder adb = new AlertDialog.Builder(Home.this);
        adb.setTitle(getResources().getString(R.string.app_name))
                .setMessage(message)
                .setPositiveButton(getResources().getString(R.string.lb_bw_ok),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                            }
                        }).show();
    }

    /**
     * The database is backed up before the confirmation appears, so a backup is made even when the
     * user chooses to stay. Confirming updates the ANM log and restarts MainActivity as a fresh
     * task.
     */
    @Override
    public void onBackPressed() {

        // backUpDB works synchronously here on the UI thread, so a large database delays the
        // dialog.
        backUpDB();// backup of database to sd card
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.msgExit))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    // The first ANM log row gives its id, the pending count and
                                    // the total at the previous record. If there is no row, the
                                    // fields keep earlier values or null, parseInt then throws,
                                    // the log is not updated, and the exit still proceeds.
                                    c = mydb.getAnmLog();
                                    if (c.moveToFirst()) {
                                        anm_log_id = c
                                                .getString(c.getColumnIndex("id"));
                                        pending_records = c
                                                .getString(c
                                                        .getColumnIndex("pending_records"));
                                        previous_record = c
                                                .getString(c
                                                        .getColumnIndex("previous_record"));

                                    }
                                    // Records entered since the last log = current total minus
                                    // previous_record. For example, 15 - 10 = 5.
                                    String record_entered = String
                                            .valueOf(Integer.parseInt(mydb
                                                    .getTotalRecordCount())
                                                    - Integer
                                                    .parseInt(previous_record));
                                    // Records synced = previous pending + newly entered - current
                                    // pending. For example, 2 + 5 - 3 = 4.
                                    String sync_record = (String
                                            .valueOf(Integer
                                                    .parseInt(pending_records)
                                                    + Integer
                                                    .parseInt(record_entered)
                                                    - Integer
                                                    .parseInt(mydb
                                                            .getTotalPendingCount())));

                                    // The update stores the id, the entered count, the synced
                                    // count and a 12-hour clock timestamp, because the pattern
                                    // uses hh.
                                    mydb.updateAnmLog(

                                    anm_log_id,

                                    record_entered,

                                    sync_record,
                                            DateFormat.format("dd-MM-yyyy hh:mm:ss",
                                                    new Date()).toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // finish_all is passed for MainActivity to act on. The new-task
                                // and clear-task flags make MainActivity the only activity in a
                                // fresh task.
                                Intent intent = new Intent(Home.this,
                                        MainActivity.class);
                                intent.putExtra("finish_all", true);

                                // setFlags replaces any flags, and addFlags then adds the task
                                // flags, so all four end up set.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.addFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);

                                // Finishing here ensures this Home instance is gone even if the
                                // task flags did not remove it.
                                finish();

                            }
                        })
                .setNegativeButton(getResources().getString(R.string.no), null)
                .show();

    }

    /**
     * Function to load the spinner data from SQLite database
     */
    public List<String> getAllLabels() {
        // Collects the Village_Name of every row from getSelectVillage, in cursor order. With no
        // rows it returns an empty list. The cursor replaces the shared field c.
        List<String> labels = new ArrayList<String>();
        c = mydb.getSelectVillage();
        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {

                labels.add(c.getString(c.getColumnIndex("Village_Name")));
            } while (c.moveToNext());

        }

        return labels;
    }

    /**
     * Reloads the profile texts and facility fields for the village chosen in a spinner, using the
     * item's text as the lookup key.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // On selecting a spinner item
        String label = parent.getItemAtPosition(position).toString();

        // To show details of selected village
        c = mydb.getVillageDetails(label);
        // Matches onCreate's assignments, except that block and subcenter are prefixed with their
        // labels here. If no row matches the label, the previous values stay.
        if (c.moveToFirst()) {
            block.setText(getResources().getString(R.string.lb_vp_bk)
                    + (c.getString(c.getColumnIndex("Block_Name"))));
            subcenter.setText(getResources().getString(R.string.subcenter)
                    + c.getString(c.getColumnIndex("SubPhc_Name")));
            bname.setText((c.getString(c.getColumnIndex("Name"))));
            mobile.setText(getResources().getString(R.string.lb_av_mobile)
                    + c.getString(c.getColumnIndex("Contact_no")));
            contact_no = c.getString(c.getColumnIndex("Contact_no"));
            rchID.setText(getResources().getString(R.string.anm_id) + subId);

            state_code = c.getString(c.getColumnIndex("State_Code"));
            district_code = c.getString(c.getColumnIndex("District_Code"));
            healthblock_code = c.getString(c.getColumnIndex("HealthBlock_Code"));
            healthfacility_code = c.getString(c
                    .getColumnIndex("HealthFacilityCode"));
            healthsubfacility_code = c.getString(c
                    .getColumnIndex("HealthSubFacility_Code"));

            village_code = c.getString(c.getColumnIndex("Village_Code"));
            taluka_code = c.getString(c.getColumnIndex("Taluka_Code"));
            asha_id = c.getString(c.getColumnIndex("asha_id"));
            HealthFacility_Type = c.getString(c
                    .getColumnIndex("HealthFacility_Type"));

            state_Name = c.getString(c.getColumnIndex("StateName"));
            district_Name = c.getString(c.getColumnIndex("Dist_Name"));
            healthblock_Name = c.getString(c.getColumnIndex("Block_Name"));
            healthfacility_Name = c.getString(c.getColumnIndex("Phc_Name"));
            healthsubfacility_Name = c
                    .getString(c.getColumnIndex("SubPhc_Name"));

            taluka_Name = c.getString(c.getColumnIndex("Taluka_Name"));
            asha_id = c.getString(c.getColumnIndex("asha_id"));

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

    /**
     * Shows the given view's current Drawable in a full-image dialog with an OK button that
     * dismisses it. The dialog reuses the same Drawable object rather than decoding the file
     * again.
     */
    private void loadPhoto(ImageView imageView, int i, int j) {
        ImageView tempImageView = imageView;

        AlertDialog.Builder imageDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_fullimage_dialog,
                (ViewGroup) findViewById(R.id.layout_root));
        ImageView image = (ImageView) layout.findViewById(R.id.fullimage);
        // An ImageView with no image gives a null Drawable, and the dialog then shows nothing.
        image.setImageDrawable(tempImageView.getDrawable());
        imageDialog.setView(layout);


        imageDialog.setPositiveButton(getResources().getString(R.string.lb_bw_ok),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                    }
                });

        imageDialog.create();
        imageDialog.show();
    }

    /**
     * The camera has already written to the profile path given in EXTRA_OUTPUT. This only decodes
     * that file into the home-screen image when the request code and result match.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,

                                    Intent data) {
        // A cancelled capture returns a result other than RESULT_OK, so the current image stays
        // unchanged.
        if (requestCode == TAKE_PICTURE && resultCode == RESULT_OK) {
            String fpaths = Environment.getExternalStorageDirectory()
                    + "/ejan/" + subId + ".jpg";
            File imgFile = new File(fpaths);

            if (imgFile.exists()) {
                Bitmap bmp = BitmapFactory.decodeFile(fpaths);

                bimage.setImageBitmap(bmp);
            }
        }
    }

    /**
     * Handles the positive button of a dialog that uses this activity as its listener by opening
     * the system location settings. Other buttons are ignored.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                startActivity(new Intent(
                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                break;
        }

    }

    /**
     * updateConfiguration changes the shared Resources, so getString calls made afterwards return
     * text in that locale. Views already inflated keep their text.
     */
    @Override
    public void setLocale(String lang) {

        //It gets the value from the GlobalVariable instead of the passing value
        String locale = ((GlobalVariable)getApplication()).getLocale();
        Locale myLocale = new Locale(locale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // The configuration object comes from getResources and is modified in place before being
        // passed back.
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    /**
     * Applies the given locale and starts a new Home with subId and language as extras, so the
     * layout and menu labels are rebuilt in that language. cdate and login are not passed, so in
     * the new instance cdate is null and Login_Type is null.
     */
    public void setLocale1(String lang) {
        myLocale1 = new Locale(lang);
        Resources res1 = getResources();
        DisplayMetrics dm1 = res1.getDisplayMetrics();
        Configuration conf1 = res1.getConfiguration();
        conf1.locale = myLocale1;
        res1.updateConfiguration(conf1, dm1);
        // The current instance is not finished here, so the new Home opens on top of it.
        Intent refresh = new Intent(this, Home.class);
        refresh.putExtra("subId", subId);
        refresh.putExtra("language", language);
        startActivity(refresh);
    }


    /**
     * Refreshes what may have changed while another screen was in front: connectivity, locale, the
     * cached subcenter and village, and the three counters.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // radio_on is re-sampled, which the 30-second refresh then shows on the icon.
        radio_on = Connectivity
                .isConnectingToInternet(getApplicationContext());
        if (radio_on) {
            internet_status
                    .setBackgroundResource(R.drawable.btn_internet2);
        } else {
            internet_status
                    .setBackgroundResource(R.drawable.btn_internet1);
        }

        // Reapplies the GlobalVariable locale so that getString calls after returning use it.
        setLocale("");

        GlobalVariable globalVariable = (GlobalVariable) getApplicationContext();
        // Once GlobalVariable holds a subcenter, set in onCreate or by another screen, it and the
        // cached village replace the labels.
        if(globalVariable.getSubcenter() != null){
            subcenter.setText(globalVariable.getSubcenter());
            village.setText(globalVariable.getVillage());
        }


        // Each counter is refreshed in its own try, so one failed query does not stop the others.
        mydb = DBAdapter.getInstance(getApplicationContext());
        try{
            totalInfor.setText(mydb
                    .getTotalRecordCount());
        }catch (Exception e){
            e.printStackTrace();
        }

        // Sent = total minus pending, parsed from the database strings. Non-numeric values are
        // caught and the label is left unchanged.
        try {
            sent.setText(String.valueOf(Integer.parseInt(mydb
                    .getTotalRecordCount())
                    - Integer.parseInt(mydb.getTotalPendingCount())));
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        try{
            remain.setText(mydb.getTotalPendingCount());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    // --------------------------Navigation Drawer---------------------

    public void oncreateview() {
        // GET THE LISTVIEW
        expListView = (ExpandableListView) findViewById(R.id.list_slidermenu);
        // Asks the parent not to intercept touches that start on the list, so the drawer does not
        // take vertical scrolls. Returning false lets the list still handle the event.
        expListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // The drawer opens from the right edge, both from the menu button and from the home
        // entry's close logic.
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        menuBtn = (MyTextView) findViewById(R.id.menu);
        lnrmenu = (LinearLayout) findViewById(R.id.lnrmenu);
        // The menu bar opens the drawer.
        lnrmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mDrawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        // preparing list data
        AdminprepareListData();

        // The adapter is built only after AdminprepareListData has filled both the header list and
        // the child map that it reads.
        listAdapter = new ExpandableListAdapter1(this, listDataHeader,
                listDataChild);
        // The indicator bounds are set before the adapter is attached.
        setGroupIndicatorToRight();
        // setting list adapter
        expListView.setAdapter(listAdapter);

        ImageButton btnCross = (ImageButton) findViewById(R.id.menuColse);
        btnCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is guarded, so pressing the cross with the drawer already closed does
                // nothing.
                if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT))
                    mDrawerLayout.closeDrawer(Gravity.RIGHT);

            }
        });
        // Listview Child Click Listener
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            // Looks up the child through its header and the child map, toasts its name, then
            // compares the name with localized strings, ignoring case. Every comparison is a
            // separate if, and returning true marks the click as handled.
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // The map is looked up with the same Item instance taken from listDataHeader,
                // which is the instance used as the key when the map was built.
                Item child = listDataChild.get(listDataHeader.get(
                        groupPosition)).get(childPosition);
                String Str = child.ItemName;

                // The child's name is shown before any screen is started.
                Toast.makeText(getApplicationContext(), Str, Toast.LENGTH_SHORT).show();

                // Matches the profile label, which also appears as a group header. The profile
                // header has no children, though, so this branch is reached only if a child
                // carries that text.
                if (Str.equalsIgnoreCase(getResources().getString(
                        R.string.lb_mnact_profile))) {
                    Intent i = new Intent(getApplicationContext(),
                            Village_profile.class);
                    i.putExtra("asha_id", asha_id);

                    i.putExtra("chc", healthfacility_Name);
                    i.putExtra("subcenter", healthsubfacility_Name);
                    i.putExtra("block", healthblock_Name);
                    i.putExtra("distt", district_Name);
                    i.putExtra("anm_id", subId);
                    i.putExtra("arep_id", 0);

                    i.putExtra("state_code", state_code);
                    i.putExtra("district_code", district_code);
                    i.putExtra("healthblock_code", healthblock_code);
                    i.putExtra("healthfacility_code", healthfacility_code);
                    i.putExtra("healthsubfacility_code", healthsubfacility_code);
                    i.putExtra("HealthFacility_Type", HealthFacility_Type);
                    i.putExtra("village_code", village_code);
                    i.putExtra("taluka_code", taluka_code);
                    i.putExtra("language", language);
                    setLocale(language);

                    startActivity(i);
                }
                // Compared with fixed English text rather than a resource string, so it can match
                // only when a child name is exactly that text.
                if (Str.equalsIgnoreCase("Village 2")) {
                    Intent i = new Intent(getApplicationContext(),
                            Village_profile.class);
                    i.putExtra("asha_id", asha_id);

                    i.putExtra("chc", healthfacility_Name);
                    i.putExtra("subcenter", healthsubfacility_Name);
                    i.putExtra("block", healthblock_Name);
                    i.putExtra("distt", district_Name);
                    i.putExtra("anm_id", subId);
                    i.putExtra("arep_id", 0);

                    i.putExtra("state_code", state_code);
                    i.putExtra("district_code", district_code);
                    i.putExtra("healthblock_code", healthblock_code);
                    i.putExtra("healthfacility_code", healthfacility_code);
                    i.putExtra("healthsubfacility_code", healthsubfacility_code);
                    i.putExtra("HealthFacility_Type", HealthFacility_Type);
                    i.putExtra("village_code", village_code);
                    i.putExtra("taluka_code", taluka_code);
                    i.putExtra("language", language);
                    setLocale(language);

                    startActivity(i);
                }
                // Data-entry children open Registration with arep_id 0 for eligible couple, 1 for
                // pregnant woman and 2 for child, matching the home tiles.
                if (Str.equalsIgnoreCase(getString(R.string.eligible_couple))) {
                    Intent i = new Intent(getApplicationContext(),
                            Registration.class);
                    i.putExtra("asha_id", asha_id);

                    i.putExtra("chc", healthfacility_Name);
                    i.putExtra("subcenter", healthsubfacility_Name);
                    i.putExtra("block", healthblock_Name);
                    i.putExtra("distt", district_Name);
                    i.putExtra("anm_id", subId);
                    i.putExtra("arep_id", 0);

                    i.putExtra("state_code", state_code);
                    i.putExtra("district_code", district_code);
                    i.putExtra("healthblock_code", healthblock_code);
                    i.putExtra("healthfacility_code", healthfacility_code);
                    i.putExtra("healthsubfacility_code", healthsubfacility_code);
                    i.putExtra("HealthFacility_Type", HealthFacility_Type);
                    i.putExtra("village_code", village_code);
                    i.putExtra("taluka_code", taluka_code);
                    i.putExtra("language", language);
                    setLocale(language);

                    startActivity(i);
                }
                if (Str.equalsIgnoreCase(getString(R.string.lb_adi_pw))) {
                    Intent i = new Intent(getApplicationContext(),
                            Registration.class);
                    i.putExtra("asha_id", asha_id);

                    i.putExtra("chc", healthfacility_Name);
                    i.putExtra("subcenter", healthsubfacility_Name);
                    i.putExtra("block", healthblock_Name);
                    i.putExtra("distt", district_Name);
                    i.putExtra("anm_id", subId);
                    i.putExtra("arep_id", 1);

                    i.putExtra("state_code", state_code);
                    i.putExtra("district_code", district_code);
                    i.putExtra("healthblock_code", healthblock_code);
                    i.putExtra("healthfacility_code", healthfacility_code);
                    i.putExtra("healthsubfacility_code", healthsubfacility_code);
                    i.putExtra("HealthFacility_Type", HealthFacility_Type);
                    i.putExtra("village_code", village_code);
                    i.putExtra("taluka_code", taluka_code);
                    i.putExtra("language", language);
                    setLocale(language);

                    startActivity(i);
                }
                if (Str.equalsIgnoreCase(getString(R.string.lb_adi_child))) {
                    Intent i = new Intent(getApplicationContext(),
                            Registration.class);
                    i.putExtra("asha_id", asha_id);

                    i.putExtra("chc", healthfacility_Name);
                    i.putExtra("subcenter", healthsubfacility_Name);
                    i.putExtra("block", healthblock_Name);
                    i.putExtra("distt", district_Name);
                    i.putExtra("anm_id", subId);
                    i.putExtra("arep_id", 2);

                    i.putExtra("state_code", state_code);
                    i.putExtra("district_code", district_code);
                    i.putExtra("healthblock_code", healthblock_code);
                    i.putExtra("healthfacility_code", healthfacility_code);
                    i.putExtra("healthsubfacility_code", healthsubfacility_code);
                    i.putExtra("HealthFacility_Type", HealthFacility_Type);
                    i.putExtra("village_code", village_code);
                    i.putExtra("taluka_code", taluka_code);
                    i.putExtra("language", language);
                    setLocale(language);

                    startActivity(i);
                }
                // Group 4 is Work plan in the order set by AdminprepareListData; only there does
                // this label open the work-plan menu with arep_id 5.
                if (groupPosition == 4) {
                    if (Str.equalsIgnoreCase(getString(R.string.lb_wp_bw))) {
                        Intent i = new Intent(getApplicationContext(),
                                WorkPlan_menu_vhsn.class);
                        i.putExtra("arep_id", 5);
                        i.putExtra("asha_id", asha_id);
                        i.putExtra("village", village_code);
                        i.putExtra("chc", healthfacility_Name);
                        i.putExtra("subcenter", healthsubfacility_Name);
                        i.putExtra("block", healthblock_Name);
                        i.putExtra("distt", district_Name);
                        i.putExtra("anm_id", subId);
                        i.putExtra("language", language);
                        i.putExtra("state_code", state_code);
                        i.putExtra("district_code", district_code);
                        i.putExtra("healthblock_code", healthblock_code);
                        i.putExtra("healthfacility_code", healthfacility_code);
                        i.putExtra("healthsubfacility_code",
                                healthsubfacility_code);
                        i.putExtra("village_code", village_code);
                        i.putExtra("taluka_code", taluka_code);
                        startActivity(i);
                    }
                }
                // The work-plan menu items differ only in arep_id: aw 1, sw 2, vw 3, as 4, sv 11.
                // The bw item in group 4 uses 5. The receiving screen must read these same codes.
                if (Str.equalsIgnoreCase(getString(R.string.lb_wp_aw))) {
                    Intent i = new Intent(getApplicationContext(),
                            WorkPlan_menu_vhsn.class);
                    i.putExtra("arep_id", 1);
                    i.putExtra("asha_id", asha_id);
                    i.putExtra("village", village_code);
                    i.putExtra("chc", healthfacility_Name);
                    i.putExtra("subcenter", healthsubfacility_Name);
                    i.putExtra("block", healthblock_Name);
                    i.putExtra("distt", district_Name);
                    i.putExtra("anm_id", subId);
                    i.putExtra("language", language);
                    i.putExtra("state_code", state_code);
                    i.putExtra("district_code", district_code);
                    i.putExtra("healthblock_code", healthblock_code);
                    i.putExtra("healthfacility_code", healthfacility_code);
                    i.putExtra("healthsubfacility_code",
                            healthsubfacility_code);
                    i.putExtra("village_code", village_code);
                    i.putExtra("taluka_code", taluka_code);
                    startActivity(i);
                }
                if (Str.equalsIgnoreCase(getString(R.string.lb_wp_sw))) {
                    Intent i = new Intent(getApplicationContext(),
                            WorkPlan_menu_vhsn.class);
                    i.putExtra("arep_id", 2);
                    i.putExtra("asha_id", asha_id);
                    i.putExtra("village", village_code);
                    i.putExtra("chc", healthfacility_Name);
                    i.putExtra("subcenter", healthsubfacility_Name);
                    i.putExtra("block", healthblock_Name);
                    i.putExtra("distt", district_Name);
                    i.putExtra("anm_id", subId);
                    i.putExtra("language", language);
                    i.putExtra("state_code", state_code);
                    i.putExtra("district_code", district_code);
                    i.putExtra("healthblock_code", healthblock_code);
                    i.putExtra("healthfacility_code", healthfacility_code);
                    i.putExtra("healthsubfacility_code",
                            healthsubfacility_code);
                    i.putExtra("village_code", village_code);
                    i.putExtra("taluka_code", taluka_code);
                    startActivity(i);
                }
                if (Str.equalsIgnoreCase(getString(R.string.lb_wp_sv))) {
                    Intent i = new Intent(getApplicationContext(),
                            WorkPlan_menu_vhsn.class);
                    i.putExtra("arep_id", 11);
                    i.putExtra("asha_id", asha_id);
                    i.putExtra("village", village_code);
                    i.putExtra("chc", healthfacility_Name);
                    i.putExtra("subcenter", healthsubfacility_Name);
                    i.putExtra("block", healthblock_Name);
                    i.putExtra("distt", district_Name);
                    i.putExtra("anm_id", subId);
                    i.putExtra("language", language);
                    i.putExtra("state_code", state_code);
                    i.putExtra("district_code", district_code);
                    i.putExtra("healthblock_code", healthblock_code);
                    i.putExtra("healthfacility_code", healthfacility_code);
                    i.putExtra("healthsubfacility_code",
                            healthsubfacility_code);
                    i.putExtra("village_code", village_code);
                    i.putExtra("taluka_code", taluka_code);
                    startActivity(i);
                }
                if (Str.equalsIgnoreCase(getString(R.string.lb_wp_vw))) {
                    Intent i = new Intent(getApplicationContext(),
                            WorkPlan_menu_vhsn.class);
                    i.putExtra("arep_id", 3);
                    i.putExtra("asha_id", asha_id);
                    i.putExtra("village", village_code);
                    i.putExtra("chc", healthfacility_Name);
                    i.putExtra("subcenter", healthsubfacility_Name);
                    i.putExtra("block", healthblock_Name);
                    i.putExtra("distt", district_Name);
                    i.putExtra("anm_id", subId);
                    i.putExtra("language", language);
                    i.putExtra("state_code", state_code);
                    i.putExtra("district_code", district_code);
                    i.putExtra("healthblock_code", healthblock_code);
                    i.putExtra("healthfacility_code", healthfacility_code);
                    i.putExtra("healthsubfacility_code",
                            healthsubfacility_code);
                    i.putExtra("village_code", village_code);
                    i.putExtra("taluka_code", taluka_code);
                    startActivity(i);
                }
                if (Str.equalsIgnoreCase(getString(R.string.lb_wp_as))) {
                    Intent i = new Intent(getApplicationContext(),
                            WorkPlan_menu_vhsn.class);
                    i.putExtra("arep_id", 4);
                    i.putExtra("asha_id", asha_id);
                    i.putExtra("village", village_code);
                    i.putExtra("chc", healthfacility_Name);
                    i.putExtra("subcenter", healthsubfacility_Name);
                    i.putExtra("block", healthblock_Name);
                    i.putExtra("distt", district_Name);
                    i.putExtra("anm_id", subId);
                    i.putExtra("language", language);
                    i.putExtra("state_code", state_code);
                    i.putExtra("district_code", district_code);
                    i.putExtra("healthblock_code", healthblock_code);
                    i.putExtra("healthfacility_code", healthfacility_code);
                    i.putExtra("healthsubfacility_code",
                            healthsubfacility_code);
                    i.putExtra("village_code", village_code);
                    i.putExtra("taluka_code", taluka_code);
                    startActivity(i);
                }

                // The high-risk menu gets no extras, and the low-birth-weight list gets only
                // arep_id 4.
                if (Str.equalsIgnoreCase(getString(R.string.high_risk_work_paln_label))) {
                    Intent i = new Intent(getApplicationContext(),
                            HighRisk_menu.class);
                    startActivity(i);
                }
                // This label opens HighRisk_list, while the beneficiary-wise label in group 7
                // opens HighRisk_menu.
                if (Str.equalsIgnoreCase(getString(R.string.lbw_child_workPlan_label))) {
                    Intent i = new Intent(getApplicationContext(),
                            HighRisk_list.class);
                    i.putExtra("arep_id", 4);
                    startActivity(i);
                }



                // The register entries open list screens selected by a "type" extra.
                if (Str.equalsIgnoreCase(getString(R.string.lb_rchmenu_irr))) {
                    Intent i = new Intent(getApplicationContext(),
                            Integrated_Rch_Register.class);
                    startActivity(i);
                }
                if (Str.equalsIgnoreCase(getString(R.string.lb_rchmenu_ecr))) {
                    Intent i = new Intent(getApplicationContext(),
                            EcRegisterListActivity.class);
                    startActivity(i);
                }
                // PwRegisterListActivity takes pwTracking, anc, pnc, highrisk or severeanemic.
                // ChildRegisterListActivity takes childTracking or lbw.
                if (Str.equalsIgnoreCase(getString(R.string.preg_woman_register_label))) {
                    Intent i = new Intent(getApplicationContext(),
                            PwRegisterListActivity.class);
                    i.putExtra("type", "pwTracking");
                    startActivity(i);
                }
                if (Str.equalsIgnoreCase(getString(R.string.lb_rchmenu_ar))) {
                    Intent ancIntent = new Intent(getApplicationContext(), PwRegisterListActivity.class);
                    ancIntent.putExtra("type", "anc");
                    startActivity(ancIntent);
                }
                if (Str.equalsIgnoreCase(getString(R.string.delivery_register_label))) {
                    Intent i = new Intent(getApplicationContext(),
                            PwRegisterListActivity.class);
                    i.putExtra("type", "pnc");
                    startActivity(i);
                }
                if (Str.equalsIgnoreCase(getString(R.string.lb_av_hr1))) {
                    Intent i = new Intent(getApplicationContext(),
                            PwRegisterListActivity.class);
                    i.putExtra("type", "highrisk");
                    startActivity(i);
                }
                // Child tracking and low-birth-weight registers share one list screen and differ
                // only in their type.
                if (Str.equalsIgnoreCase(getString(R.string.lb_cregisterl_ctr))) {
                    Intent i = new Intent(getApplicationContext(),
                            ChildRegisterListActivity.class);
                    i.putExtra("type", "childTracking");
                    startActivity(i);
                }
                if (Str.equalsIgnoreCase(getString(R.string.lb_rchmenu_lbwc))) {
                    Intent i = new Intent(getApplicationContext(),
                            ChildRegisterListActivity.class);
                    i.putExtra("type", "lbw");
                    startActivity(i);
                }
                if (Str.equalsIgnoreCase(getString(R.string.sevre_anima_register_label))) {
                    Intent i = new Intent(getApplicationContext(),
                            PwRegisterListActivity.class);
                    i.putExtra("type", "severeanemic");
                    startActivity(i);
                }
                // Counselling media. Video and audio menus get no extras, the ebook screen gets
                // arep_id 1 and the video list gets 6.
                if (Str.equalsIgnoreCase(getString(R.string.lb_com_video))) {
                    Intent i = new Intent(getApplicationContext(),
                            Video_menu.class);
                    startActivity(i);
                }
                if (Str.equalsIgnoreCase(getString(R.string.lb_com_audio))) {
                    Intent i = new Intent(getApplicationContext(),
                            Audio_menu.class);
                    startActivity(i);
                }
                // Ebook is opened with arep_id 1 as its only extra.
                if (Str.equalsIgnoreCase(getString(R.string.lb_com_ebook))) {
                    Intent i = new Intent(getApplicationContext(), Ebook.class);
                    i.putExtra("arep_id", 1);
                    startActivity(i);
                }
                if (Str.equalsIgnoreCase(getString(R.string.lb_com_etutorials))) {
                    Intent i = new Intent(getApplicationContext(),
                            VideoList.class);

                    i.putExtra("arep_id", 6);
                    startActivity(i);
                }
                // The user manual entry only shows the alert from shortly_available_msg.
                if (Str.equalsIgnoreCase(getString(R.string.user_manual_label))) {
                    showAlert(getResources().getString(
                            R.string.shortly_available_msg));
                }
                // Group 7 is Counselling in the header order, so only the counselling child with
                // this label opens the high-risk menu.
                if(groupPosition == 7) {
                    if (Str.equalsIgnoreCase(getString(R.string.benificery_wise_label))) {
                        Intent i = new Intent(getApplicationContext(),
                                HighRisk_menu.class);
                        startActivity(i);
                    }
                }
                // VHND children: the due list opens the VHSN work-plan menu with arep_id 0, and
                // the logistics entries open the planning and used screens with full facility
                // extras.
                if (Str.equalsIgnoreCase(getString(R.string.lb_wpmv_vdl))) {
                    Intent intent = new Intent(
                            getApplicationContext(),
                            WorkPlan_menu_vhsn.class);
                    intent.putExtra("asha_id", asha_id);
                    intent.putExtra("language", language);

                    intent.putExtra("chc", healthfacility_Name);
                    intent.putExtra("subcenter", healthsubfacility_Name);
                    intent.putExtra("block", healthblock_Name);
                    intent.putExtra("distt", district_Name);
                    intent.putExtra("anm_id", subId);
                    intent.putExtra("arep_id", 0);

                    intent.putExtra("state_code", state_code);
                    intent.putExtra("district_code", district_code);
                    intent.putExtra("healthblock_code", healthblock_code);
                    intent.putExtra("healthfacility_code", healthfacility_code);
                    intent.putExtra("healthsubfacility_code",
                            healthsubfacility_code);
                    intent.putExtra("HealthFacility_Type", HealthFacility_Type);
                    intent.putExtra("village_code", village_code);

                    intent.putExtra("taluka_code", taluka_code);

                    setLocale(language);
                    startActivity(intent);
                }
                // Logistic planning gets the same facility and language extras as the due list.
                if (Str.equalsIgnoreCase(getString(R.string.lb_vhsndd_lp))) {
                    Intent intent = new Intent(
                            getApplicationContext(),
                            Logistic.class);
                    intent.putExtra("asha_id", asha_id);
                    intent.putExtra("language", language);

                    intent.putExtra("chc", healthfacility_Name);
                    intent.putExtra("subcenter", healthsubfacility_Name);
                    intent.putExtra("block", healthblock_Name);
                    intent.putExtra("distt", district_Name);
                    intent.putExtra("anm_id", subId);
                    intent.putExtra("arep_id", 0);

                    intent.putExtra("state_code", state_code);
                    intent.putExtra("district_code", district_code);
                    intent.putExtra("healthblock_code", healthblock_code);
                    intent.putExtra("healthfacility_code", healthfacility_code);
                    intent.putExtra("healthsubfacility_code",
                            healthsubfacility_code);
                    intent.putExtra("HealthFacility_Type", HealthFacility_Type);
                    intent.putExtra("village_code", village_code);

                    intent.putExtra("taluka_code", taluka_code);

                    setLocale(language);
                    startActivity(intent);
                }
                // The used-logistics screen takes the same extras.
                if (Str.equalsIgnoreCase(getString(R.string.lb_lu_lu))) {
                    Intent intent = new Intent(
                            getApplicationContext(),
                            Logistic_used.class);
                    intent.putExtra("asha_id", asha_id);
                    intent.putExtra("language", language);

                    intent.putExtra("chc", healthfacility_Name);
                    intent.putExtra("subcenter", healthsubfacility_Name);
                    intent.putExtra("block", healthblock_Name);
                    intent.putExtra("distt", district_Name);
                    intent.putExtra("anm_id", subId);
                    intent.putExtra("arep_id", 0);

                    intent.putExtra("state_code", state_code);
                    intent.putExtra("district_code", district_code);
                    intent.putExtra("healthblock_code", healthblock_code);
                    intent.putExtra("healthfacility_code", healthfacility_code);
                    intent.putExtra("healthsubfacility_code",
                            healthsubfacility_code);
                    intent.putExtra("HealthFacility_Type", HealthFacility_Type);
                    intent.putExtra("village_code", village_code);

                    intent.putExtra("taluka_code", taluka_code);

                    setLocale(language);
                    startActivity(intent);
                }

                // Consuming the click stops any default child handling.
                return true;
            }
        });

        // Only one group stays expanded at a time
        expListView
                .setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                    // Each listener keeps its own previousGroup, starting at -1 before any group
                    // has expanded.
                    int previousGroup = -1;

                    @Override
                    public void onGroupExpand(int groupPosition) {
                        // Expanding a different group collapses the one open before it, so at most
                        // one group stays expanded.
                        if (groupPosition != previousGroup)
                            expListView.collapseGroup(previousGroup);
                        previousGroup = groupPosition;
                    }
                });
        // Listview Group click listener
        expListView
                .setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

                    // Dispatches on the header's displayed name. Returning false lets the list
                    // expand or collapse the group as usual; most headers have no children, so
                    // expanding shows nothing.
                    public boolean onGroupClick(ExpandableListView parent,
                                                View v, int groupPosition, long id) {
                        // The name is stored in a field before comparison, so SelectedItem keeps
                        // the last group tapped.
                        SelectedItem = listDataHeader.get(groupPosition).getItemName();
                        if (SelectedItem.equalsIgnoreCase(getResources()
                                .getString(R.string.lb_mnact_alert))) {

                            showAlert(getResources().getString(
                                    R.string.shortly_available_msg));

                        } else if (SelectedItem.equalsIgnoreCase(getResources()
                                .getString(R.string.lb_mnact_logout))) {

                            // Logout goes through a dialog that blocks it while records are still
                            // pending.
                            final Dialog logout_dialog = new Dialog(Home.this,
                                    R.style.CustomDialog);
                            logout_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            logout_dialog.setContentView(R.layout.logout);
                            logout_dialog.show();

                            final TextView reg_count = (TextView) logout_dialog
                                    .findViewById(R.id.log_msg1);

                            Button log_cancel = (Button) logout_dialog
                                    .findViewById(R.id.log_cancel);
                            Button logout = (Button) logout_dialog
                                    .findViewById(R.id.log_out);
                            try {
                                // Offline, the message shows the pending count between two labels.
                                // Online, it keeps the layout text until logout is tried.
                                if (!isNetworkAvailable()) {
                                    reg_count.setText(getString(R.string.home_offline_label1)
                                            + mydb.getTotalPendingCount()
                                            + getString(R.string.home_offline_label2));
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            log_cancel.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    logout_dialog.dismiss();
                                }
                            });

                            // Logout is attempted only when the pending count parses to 0.
                            // Otherwise the message changes depending on whether a network is
                            // connected.
                            logout.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    try {
                                        // A non-numeric pending count makes parseInt throw. The
                                        // outer catch then leaves the dialog open and nothing is
                                        // cleared.
                                        if (Integer.parseInt(mydb.getTotalPendingCount()) == 0) {
                                            logout_dialog.dismiss();
                                            // Both session stores are ended, the local data is
                                            // deleted, and the MyPrefs file is cleared before
                                            // MainActivity starts.
                                            ad_session.logoutUser();
                                            session.logoutUser();
                                            // mydb.delete runs before the preferences are cleared
                                            // and before the process exits.
                                            mydb.delete();
                                            SharedPreferences preferences = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
                                            SharedPreferences.Editor Logout = preferences.edit();
                                            Logout.clear();
                                            Logout.commit();

                                            Intent i = new Intent(Home.this,
                                                    MainActivity.class);
                                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


                                            // MainActivity is started in a new task, then this
                                            // activity finishes.
                                            startActivity(i);
                                            finish();
                                            // System.exit ends the whole process right after
                                            // startActivity, so no later lifecycle callback of
                                            // this activity runs.
                                            System.exit(0);
                                        } else {
                                            try {
                                                // With pending records, online users see the
                                                // manual-or-wait message, and offline users see the
                                                // pending count between two labels.
                                                if (isNetworkAvailable()) {
                                                    reg_count.setText(R.string.manual_or_wait);
                                                } else
                                                    reg_count.setText(getString(R.string.home_offline_label1)
                                                            + mydb.getTotalPendingCount()
                                                            + getString(R.string.home_offline_label2));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });

                        } else if (SelectedItem.equalsIgnoreCase(getResources()
                                .getString(R.string.lb_mnact_chngpwd))) {

                            // Change-password dialog: three fields, a show/hide check box, and OK
                            // and cancel buttons.
                            final Dialog changepass_dialog = new Dialog(Home.this);

                            changepass_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            changepass_dialog.setContentView(R.layout.changepassword);
                            changepass_dialog.show();

                            final EditText change_oldpass = (EditText) changepass_dialog
                                    .findViewById(R.id.change_oldpass);
                            final EditText change_newpass = (EditText) changepass_dialog
                                    .findViewById(R.id.change_newpass);
                            final EditText change_confirmnewpass = (EditText) changepass_dialog
                                    .findViewById(R.id.change_confirmnewpass);
                            Button ok = (Button) changepass_dialog
                                    .findViewById(R.id.change_setup);
                            Button change_cancel = (Button) changepass_dialog
                                    .findViewById(R.id.change_cancel);
                            final CheckBox show_pass = (CheckBox) changepass_dialog
                                    .findViewById(R.id.set_def_show);
                            // Checked shows the three fields as plain text and labels the box
                            // "HIDE". Unchecked masks them again and labels it "SHOW".
                            show_pass
                                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                                        @Override
                                        public void onCheckedChanged(
                                                CompoundButton buttonView,
                                                boolean isChecked) {
                                            if (!isChecked) {
                                                show_pass.setText("SHOW");
                                                change_oldpass
                                                        .setTransformationMethod(PasswordTransformationMethod
                                                                .getInstance());
                                                change_newpass
                                                        .setTransformationMethod(PasswordTransformationMethod
                                                                .getInstance());
                                                change_confirmnewpass
                                                        .setTransformationMethod(PasswordTransformationMethod
                                                                .getInstance());

                                            } else {
                                                show_pass.setText("HIDE");

                                                change_oldpass
                                                        .setTransformationMethod(HideReturnsTransformationMethod
                                                                .getInstance());
                                                change_newpass
                                                        .setTransformationMethod(HideReturnsTransformationMethod
                                                                .getInstance());
                                                change_confirmnewpass
                                                        .setTransformationMethod(HideReturnsTransformationMethod
                                                                .getInstance());
                                            }
                                        }
                                    });

                            ok.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    // Validation stops at the first failure, in this order: old
                                    // password empty, new empty, confirmation empty, new and
                                    // confirmation different, old password wrong. Each failure
                                    // shows its own centred toast.
                                    OLD_PASS = change_oldpass.getText()
                                            .toString().trim();
                                    if (OLD_PASS.length() == 0) {
                                        Toast oldt = Toast
                                                .makeText(
                                                        getApplicationContext(),
                                                        getResources()
                                                                .getString(
                                                                        R.string.pass1),
                                                        Toast.LENGTH_SHORT);
                                        oldt.setGravity(Gravity.CENTER, 0, 0);
                                        oldt.show();

                                    } else {
                                        NEW_PASS = change_newpass.getText()
                                                .toString().trim();
                                        if (NEW_PASS.length() == 0) {
                                            Toast oldt = Toast
                                                    .makeText(
                                                            getApplicationContext(),
                                                            getResources()
                                                                    .getString(
                                                                            R.string.pass2),
                                                            Toast.LENGTH_SHORT);
                                            oldt.setGravity(Gravity.CENTER, 0, 0);
                                            oldt.show();
                                        } else {
                                            CNEW_PASS = change_confirmnewpass
                                                    .getText().toString().trim();
                                            if (CNEW_PASS.length() == 0) {
                                                Toast oldt = Toast
                                                        .makeText(
                                                                getApplicationContext(),
                                                                getResources()
                                                                        .getString(
                                                                                R.string.pass3),
                                                                Toast.LENGTH_SHORT);
                                                oldt.setGravity(Gravity.CENTER,
                                                        0, 0);
                                                oldt.show();
                                            } else {
                                                // The pass4 toast appears as soon as the new and
                                                // confirmation entries match, before the old
                                                // password is checked.
                                                if (NEW_PASS.equals(CNEW_PASS)) {
                                                    Toast oldt = Toast
                                                            .makeText(
                                                                    getApplicationContext(),
                                                                    getResources()
                                                                            .getString(
                                                                                    R.string.pass4),
                                                                    Toast.LENGTH_SHORT);
                                                    oldt.setGravity(
                                                            Gravity.CENTER, 0, 0);
                                                    oldt.show();
                                                    // The typed old password is compared with PASS, the
                                                    // session value read in onCreate.
                                                    if (PASS.equals(OLD_PASS)) {
                                                        session.logoutUser();
                                                        changepass_dialog
                                                                .dismiss();
                                                        // The session is logged out first, then recreated
                                                        // with the new password in the slot PASS is read
                                                        // from and the unchanged ANMID.
                                                        session.createLoginSession(
                                                                CNEW_PASS,
                                                                ANMID);

                                                        Toast.makeText(
                                                                        getApplicationContext(),
                                                                        getResources()
                                                                                .getString(
                                                                                        R.string.pass5),
                                                                        Toast.LENGTH_SHORT)
                                                                .show();

                                                    } else {
                                                        Toast oldpn = Toast
                                                                .makeText(
                                                                        getApplicationContext(),
                                                                        getResources()
                                                                                .getString(
                                                                                        R.string.pass6),
                                                                        Toast.LENGTH_SHORT);
                                                        oldpn.setGravity(
                                                                Gravity.CENTER,
                                                                0, 0);
                                                        oldpn.show();
                                                    }
                                                } else {
                                                    Toast oldpn = Toast
                                                            .makeText(
                                                                    getApplicationContext(),
                                                                    getResources()
                                                                            .getString(
                                                                                    R.string.pass7),
                                                                    Toast.LENGTH_SHORT);
                                                    oldpn.setGravity(
                                                            Gravity.CENTER, 0, 0);
                                                    oldpn.show();

                                                }
                                            }
                                        }
                                    }
                                }
                            });

                            // Cancel just dismisses the dialog; the typed values stay in their
                            // fields until then.
                            change_cancel.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    changepass_dialog.dismiss();
                                }
                            });

                        } else if (SelectedItem.equalsIgnoreCase(getResources()
                                .getString(R.string.lb_mnact_about))) {
                            Intent about = new Intent(Home.this, About.class);
                            startActivity(about);
                        }
                        else if (SelectedItem.equalsIgnoreCase(getResources()
                                .getString(R.string.lb_mnact_syncstatus))) {
                            // The sync-status entry opens SyncAll with no extras, unlike the
                            // update tile.
                            Intent sync = new Intent(Home.this, SyncAll.class);
                            startActivity(sync);

                        }
                        else if (SelectedItem.equalsIgnoreCase(getResources()
                                .getString(R.string.lb_mnact_backupdata))) {
                            // Backup is offered only when Login_Type equals "2". Other users get
                            // the data_backup_anm alert instead.
                            if (Login_Type != null && Login_Type.equalsIgnoreCase("2")) {
                                final Dialog backup_dialog = new Dialog(
                                        Home.this, R.style.CustomDialog);
                                backup_dialog
                                        .requestWindowFeature(Window.FEATURE_NO_TITLE);
                                backup_dialog
                                        .setContentView(R.layout.backup);
                                backup_dialog.show();



                                Button back_cancel = (Button) backup_dialog
                                        .findViewById(R.id.backup_cancel);
                                Button backup = (Button) backup_dialog
                                        .findViewById(R.id.backup_out);
                                back_cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        backup_dialog.dismiss();
                                    }
                                });

                                // The backup dialog is dismissed before copying, and the copy runs
                                // synchronously on the UI thread.
                                backup.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        backup_dialog.dismiss();
                                        backUpDB();
                                        // A duration of 0 is the value of Toast.LENGTH_SHORT.
                                        Toast.makeText(
                                                getApplicationContext(),
                                                getResources().getString(
                                                        R.string.pass8),
                                                0).show();
                                    }
                                });
                            } else {
                                // Users whose login type is not "2" only see this message.
                                showAlert(getString(R.string.data_backup_anm));
                            }

                        } else if (SelectedItem.equalsIgnoreCase(getResources()
                                .getString(R.string.lb_mnact_feedback))) {
                            Intent feedbackIntent = new Intent(Home.this,
                                    FeedBack.class);
                            // Feedback gets the displayed name, the worker id, village_Name and
                            // the contact number taken from the database row.
                            feedbackIntent.putExtra("name", bname.getText().toString());
                            feedbackIntent.putExtra("anm_id", subId);
                            feedbackIntent.putExtra("village", village_Name);
                            feedbackIntent.putExtra("mobile", contact_no);

                            startActivity(feedbackIntent);

                        } else if (SelectedItem.equalsIgnoreCase(getResources()
                                .getString(R.string.lb_mnact_dashboard))) {

                            // The dashboard entry adds dash "1" and an int arep_id of 1 to the
                            // usual facility extras.
                            Intent i = new Intent(getApplicationContext(),
                                    Dashboard.class);
                            i.putExtra("asha_id", asha_id);
                            // Two extras are put on one line: arep_id as an int and dash as a
                            // string.
                            i.putExtra("arep_id", 1); i.putExtra("dash", "1");

                            i.putExtra("state_code", state_code);
                            i.putExtra("district_code", district_code);
                            i.putExtra("healthblock_code", healthblock_code);
                            i.putExtra("healthfacility_code", healthfacility_code);
                            i.putExtra("healthsubfacility_code",
                                    healthsubfacility_code);
                            i.putExtra("HealthFacility_Type", HealthFacility_Type);
                            i.putExtra("village_code", village_code);

                            i.putExtra("taluka_code", taluka_code);
                            i.putExtra("anm_id", subId);
                            i.putExtra("language", language);
                            setLocale(language);
                            startActivity(i);
                        } else if (SelectedItem.equalsIgnoreCase(getResources()
                                .getString(R.string.lb_mnact_profile))) {

                            Intent i = new Intent(getApplicationContext(),
                                    Village_profile.class);
                            i.putExtra("asha_id", asha_id);

                            i.putExtra("chc", healthfacility_Name);
                            i.putExtra("subcenter", healthsubfacility_Name);
                            i.putExtra("block", healthblock_Name);
                            i.putExtra("distt", district_Name);
                            i.putExtra("anm_id", subId);
                            i.putExtra("arep_id", 0);

                            i.putExtra("state_code", state_code);
                            i.putExtra("district_code", district_code);
                            i.putExtra("healthblock_code", healthblock_code);
                            i.putExtra("healthfacility_code", healthfacility_code);
                            i.putExtra("healthsubfacility_code",
                                    healthsubfacility_code);
                            i.putExtra("HealthFacility_Type", HealthFacility_Type);
                            i.putExtra("village_code", village_code);
                            i.putExtra("taluka_code", taluka_code);
                            i.putExtra("language", language);
                            setLocale(language);

                            startActivity(i);

                        } else if (SelectedItem.equalsIgnoreCase(getResources()
                                .getString(R.string.lb_mnact_help))) {
                            Intent helpIntent = new Intent(Home.this, Help_MainActivity.class);
                            startActivity(helpIntent);
                        }
                        else if (SelectedItem.equalsIgnoreCase(getResources()
                                .getString(R.string.lb_mnact_notifications))) {
                            Intent noti = new Intent(Home.this,
                                    NotificationsActivity.class);
                            startActivity(noti);
                        } else if (SelectedItem.equalsIgnoreCase(getResources()
                                .getString(R.string.lb_mnact_restore))) {
                            // Restore follows the same Login_Type "2" rule as backup; other users
                            // get the pass9 alert.
                            if (Login_Type != null && Login_Type.equalsIgnoreCase("2")) {
                                final Dialog restore_dialog = new Dialog(
                                        Home.this, R.style.CustomDialog);
                                restore_dialog
                                        .requestWindowFeature(Window.FEATURE_NO_TITLE);
                                restore_dialog.setContentView(R.layout.restore);
                                restore_dialog.show();

                                Button restore_cancel = (Button) restore_dialog
                                        .findViewById(R.id.restore_cancel);
                                Button restore = (Button) restore_dialog
                                        .findViewById(R.id.restore_out);
                                restore_cancel
                                        .setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                restore_dialog.dismiss();
                                            }
                                        });

                                restore.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        restore_dialog.dismiss();
                                        // restoreDb shows its own confirmation before overwriting
                                        // the database, and does nothing when no backup file
                                        // exists.
                                        restoreDb();
                                    }
                                });
                            } else {
                                showAlert(getString(R.string.pass9));
                            }
                        } else if (SelectedItem.equalsIgnoreCase(getResources()
                                .getString(R.string.lb_mnact_home))) {
                            // The home entry only closes the drawer.
                            if (mDrawerLayout
                                    .isDrawerOpen(Gravity.RIGHT))
                                mDrawerLayout
                                        .closeDrawer(Gravity.RIGHT);
                        } else if (SelectedItem.equalsIgnoreCase(getResources()
                                .getString(R.string.lb_mnact_location))) {
                            // Same location screen and extras as the changeImg button in onCreate.
                            Intent loc = new Intent(Home.this, ANM_Location.class);

                            loc.putExtra("block", block.getText().toString());
                            loc.putExtra("name", bname.getText().toString());
                            loc.putExtra("subId", subId);
                            loc.putExtra("cdate", cdate);
                            loc.putExtra("language", language);
                            startActivity(loc);


                        }
                        else if (SelectedItem.equalsIgnoreCase(getResources()
                                .getString(R.string.lb_mnact_advsearch))) {
                            // Advanced search gets the facility names, codes and language, and the
                            // state code and worker id are logged after launch.
                            Intent advse = new Intent(Home.this,
                                    Advance_search_pw.class);
                            advse.putExtra("asha_id", asha_id);

                            advse.putExtra("chc", healthfacility_Name);
                            advse.putExtra("subcenter", healthsubfacility_Name);
                            advse.putExtra("block", healthblock_Name);
                            advse.putExtra("distt", district_Name);
                            advse.putExtra("anm_id", subId);

                            advse.putExtra("state_code", state_code);
                            advse.putExtra("district_code", district_code);
                            advse.putExtra("healthblock_code", healthblock_code);
                            advse.putExtra("healthfacility_code", healthfacility_code);
                            advse.putExtra("healthsubfacility_code",
                                    healthsubfacility_code);

                            advse.putExtra("HealthFacility_Type", HealthFacility_Type);
                            advse.putExtra("village_code", village_code);

                            advse.putExtra("taluka_code", taluka_code);
                            advse.putExtra("language", language);
                            setLocale(language);

                            startActivity(advse);

                            Log.e("state_code", state_code);
                            Log.e("anm_id", subId);
                        } else if (SelectedItem.equalsIgnoreCase(getResources()
                                .getString(R.string.lb_mnact_chooselang))) {
                            // Builds a two-entry single-choice list. The stored "name" decides
                            // which entry is pre-checked; any stored value other than "English"
                            // checks the second entry.
                            final Dialog sd_dialog = new Dialog(Home.this);
                            {
                                sd_dialog
                                        .requestWindowFeature(Window.FEATURE_NO_TITLE);
                                sd_dialog.setContentView(R.layout.lang_dialog);

                                LinearLayout cancel = (LinearLayout) sd_dialog
                                        .findViewById(R.id.change_cancel);
                                mlistview = (ListView) sd_dialog
                                        .findViewById(R.id.dummy_listView);

                                List<String> list = new ArrayList<String>();
                                list.add("English");
                                list.add("हिंदी");
                                lang_adapter = new ArrayAdapter<String>(Home.this,
                                        android.R.layout.select_dialog_singlechoice,
                                        list);
                                lang_adapter
                                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                mlistview.setAdapter(lang_adapter);
                                prefs = getSharedPreferences(prefName,
                                        Context.MODE_PRIVATE);
                                // A missing preference defaults to "English", so entry 0 is
                                // checked on first use.
                                LANGUAGE = prefs.getString("name", "English");
                                if (LANGUAGE.equalsIgnoreCase("English")) {
                                    mlistview.setItemChecked(0, true);
                                } else
                                    mlistview.setItemChecked(1, true);

                                mlistview
                                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                            @Override
                                            public void onItemClick(
                                                    AdapterView<?> arg0, View arg1,
                                                    int arg2, long arg3) {
                                                sd_dialog.dismiss();
                                                String str = arg0
                                                        .getItemAtPosition(arg2)
                                                        .toString();
                                                Log.v("Selected Item", str + "");
                                                // The second entry maps to the code "hi" and English
                                                // to "en". Either choice stores the name, updates
                                                // language and restarts Home through setLocale1.
                                                if (str.equalsIgnoreCase("हिंदी")) {

                                                    editor.putString("name", str);
                                                    editor.commit();
                                                    language = "hi";

                                                    // setLocale1 starts a new Home; this dialog was
                                                    // already dismissed above.
                                                    setLocale1("hi");
                                                } else if (str
                                                        .equalsIgnoreCase("English")) {
                                                    language = "en";
                                                    setLocale1("en");
                                                    editor.putString("name", str);
                                                    editor.commit();

                                                }

                                            }
                                        });

                                cancel.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        sd_dialog.dismiss();

                                    }
                                });
                                sd_dialog.show();
                            }
                        }

                        // Returning false keeps the list's default expand and collapse behaviour
                        // for every header.
                        return false;
                    }
                });
    }

    /**
     * Builds 21 drawer headers in a fixed order. Only Data Entry (3), Work plan (8), RCH
     * Registration (9), VHND (3) and Counselling (6) get child items; every other header maps to
     * an empty list. The positions 4 and 7 tested in the child click depend on this order.
     */
    public void AdminprepareListData() {
        listDataHeader = new ArrayList<Item>();
        listDataChild = new HashMap<Item, List<Item>>();

        // Adding Group data
        Item item = new Item();

        // Home
        item.setImgId(R.drawable.menu_home);
        // Header texts come from the current resources, so they follow the locale applied before
        // oncreateview, and the group click compares them with strings from that same locale.
        item.setItemName(getResources().getString(R.string.lb_mnact_home));
        listDataHeader.add(item);

        // Location
        item = new Item();
        item.setImgId(R.drawable.menu_location);
        item.setItemName(getResources().getString(R.string.lb_mnact_location));
        listDataHeader.add(item);


        // Profile
        item = new Item();
        item.setImgId(R.drawable.villageprofile);
        item.setItemName(getResources().getString(R.string.lb_mnact_profile));
        listDataHeader.add(item);

        // Data Entry
        item = new Item();
        item.setImgId(R.drawable.menu_data);
        item.setItemName(getResources().getString(R.string.lb_mnact_dataentry));
        listDataHeader.add(item);

        // Work plan
        item = new Item();
        item.setImgId(R.drawable.work_1);
        item.setItemName(getResources().getString(R.string.lb_mnact_workplan));
        listDataHeader.add(item);

        // RCH Registration
        item = new Item();
        item.setImgId(R.drawable.rch_1);
        item.setItemName(getResources()
                .getString(R.string.lb_mnact_rchregister));
        listDataHeader.add(item);

        // VHND Days
        item = new Item();
        item.setImgId(R.drawable.vhnd_1);
        item.setItemName(getResources().getString(R.string.lb_mnact_vhnd));
        listDataHeader.add(item);

        // Counselling
        item = new Item();
        item.setImgId(R.drawable.counsel_1);
        item.setItemName(getResources()
                .getString(R.string.lb_mnact_counselling));
        listDataHeader.add(item);



        // DashBoard
        item = new Item();
        item.setImgId(R.drawable.menu_dashboard_1);
        item.setItemName(getResources().getString(R.string.lb_mnact_dashboard));
        listDataHeader.add(item);


        //Choose Language
        item = new Item();
        item.setImgId(R.drawable.ic_menu_choose_language);
        item.setItemName(getResources().getString(R.string.lb_mnact_chooselang));
        listDataHeader.add(item);

        // Advance Search
        item = new Item();
        item.setImgId(R.drawable.ic_menu_advance_search);
        item.setItemName(getResources().getString(R.string.lb_mnact_advsearch));
        listDataHeader.add(item);

        // FeedBack
        item = new Item();
        item.setImgId(R.drawable.menu_feedback);
        item.setItemName(getResources().getString(R.string.lb_mnact_feedback));
        listDataHeader.add(item);

        // Help
        item = new Item();
        item.setImgId(R.drawable.menu_help);
        item.setItemName(getResources().getString(R.string.lb_mnact_help));
        listDataHeader.add(item);

        // Alert
        item = new Item();
        item.setImgId(R.drawable.ic_menu_alert);
        item.setItemName(getResources().getString(R.string.lb_mnact_alert));
        listDataHeader.add(item);

        // Notification
        item = new Item();
        item.setImgId(R.drawable.ic_menu_notification);
        item.setItemName(getResources().getString(
                R.string.lb_mnact_notifications));
        listDataHeader.add(item);

        // Restore
        item = new Item();
        item.setImgId(R.drawable.ic_menu_restore);
        item.setItemName(getResources().getString(R.string.lb_mnact_restore));
        listDataHeader.add(item);


        // Backup
        item = new Item();
        item.setImgId(R.drawable.menu_backup);
        item.setItemName(getResources()
                .getString(R.string.lb_mnact_backupdata));
        listDataHeader.add(item);

        // Synchronize Status
        item = new Item();
        item.setImgId(R.drawable.menu_sync);
        item.setItemName(getResources()
                .getString(R.string.lb_mnact_syncstatus));
        listDataHeader.add(item);



        // About
        item = new Item();
        item.setImgId(R.drawable.ic_menu_about);
        item.setItemName(getResources().getString(R.string.lb_mnact_about));
        listDataHeader.add(item);

        // Change Password
        item = new Item();
        item.setImgId(R.drawable.ic_menu_change_password);
        item.setItemName(getResources().getString(R.string.lb_mnact_chngpwd));
        listDataHeader.add(item);

        // LogOut
        item = new Item();
        item.setImgId(R.drawable.menu_logout);
        item.setItemName(getResources().getString(R.string.lb_mnact_logout));
        listDataHeader.add(item);


        // Adding child data Home
        List<Item> home = new ArrayList<Item>();

        // Adding child data Location
        List<Item> location = new ArrayList<Item>();

        // Adding child data Profile
        List<Item> profile = new ArrayList<Item>();

        // Adding ChildData(Data Entry)
        List<Item> dataEntry = new ArrayList<Item>();
        // Pairs each data-entry image with the name at the same index; the name array must be at
        // least as long as data_array.
        for (int i = 0; i < data_array.length; i++) {
            Item item1 = new Item();
            item1.setImgId(data_array[i]);
            item1.setItemName(data_name_array[i]);
            dataEntry.add(item1);
        }
        // Adding ChildData(Work Plan)
        List<Item> workPlan = new ArrayList<Item>();
        // The name is set before the image here, which changes nothing; the indices still pair
        // work_array with work_name_array.
        for (int i = 0; i < work_array.length; i++) {
            Item item1 = new Item();
            item1.setItemName(work_name_array[i]);
            item1.setImgId(work_array[i]);
            workPlan.add(item1);
        }
        // Adding ChildData(RCH Registration)
        List<Item> rchRegister = new ArrayList<Item>();
        // Nine RCH children, read by index from rch_name_array.
        for (int i = 0; i < rch_array.length; i++) {
            Item item1 = new Item();
            item1.setItemName(rch_name_array[i]);
            item1.setImgId(rch_array[i]);
            rchRegister.add(item1);
        }

        // Adding ChildData(VHND)
        List<Item> vHND = new ArrayList<Item>();
        for (int i = 0; i < vhnd_array.length; i++) {
            Item item1 = new Item();
            item1.setItemName(vhnd_name_array[i]);
            item1.setImgId(vhnd_array[i]);
            vHND.add(item1);
        }
        // Adding ChildData(Counselling)
        List<Item> counsling = new ArrayList<Item>();
        for (int i = 0; i < counsling_array.length; i++) {
            Item item1 = new Item();
            item1.setItemName(counsling_name_array[i]);
            item1.setImgId(counsling_array[i]);
            counsling.add(item1);
        }
        // Adding child data Language
        List<Item> language = new ArrayList<Item>();

        // Adding child data Search
        List<Item> search = new ArrayList<Item>();

        // Adding child data FeedBack
        List<Item> feedback = new ArrayList<Item>();

        // Adding child data Help
        List<Item> help = new ArrayList<Item>();

        // Adding child data Alert
        List<Item> alert = new ArrayList<Item>();

        // Adding child data Notification
        List<Item> notification = new ArrayList<Item>();


        // Adding child data Backup
        List<Item> backup = new ArrayList<Item>();

        // Adding child data Synchronize Status
        List<Item> sync = new ArrayList<Item>();

        // Adding child data Restore
        List<Item> restore = new ArrayList<Item>();

        // Adding child data About
        List<Item> about = new ArrayList<Item>();

        // Adding child data Change Password
        List<Item> password = new ArrayList<Item>();

        // Adding child data LogOut
        List<Item> logout = new ArrayList<Item>();

        List<Item> dashBoard = new ArrayList<Item>();


        // Keys are taken from listDataHeader by position, so these indices must follow the add
        // order above. For example, index 4 is Work plan, 8 is DashBoard and 20 is LogOut.
        listDataChild.put(listDataHeader.get(0), home);// Home
        listDataChild.put(listDataHeader.get(1), location);// Location
        listDataChild.put(listDataHeader.get(2), profile);
        listDataChild.put(listDataHeader.get(3), dataEntry);
        listDataChild.put(listDataHeader.get(4), workPlan);
        listDataChild.put(listDataHeader.get(5), rchRegister);
        listDataChild.put(listDataHeader.get(6), vHND);
        listDataChild.put(listDataHeader.get(7), counsling);
        // The dashboard header gets an empty list, so tapping it only triggers the group click
        // handling.
        listDataChild.put(listDataHeader.get(8), dashBoard);
        listDataChild.put(listDataHeader.get(9), language);
        listDataChild.put(listDataHeader.get(10), search);
        listDataChild.put(listDataHeader.get(11), feedback);
        listDataChild.put(listDataHeader.get(12), help);
        listDataChild.put(listDataHeader.get(13), alert);
        listDataChild.put(listDataHeader.get(14), notification);
        listDataChild.put(listDataHeader.get(15), backup);
        listDataChild.put(listDataHeader.get(16), sync);
        listDataChild.put(listDataHeader.get(17), restore);
        listDataChild.put(listDataHeader.get(18), about);
        listDataChild.put(listDataHeader.get(19), password);
        listDataChild.put(listDataHeader.get(20), logout);
    }

    /*
     * set the groupindicator to right
     */
    @SuppressLint("NewApi")
    public void setGroupIndicatorToRight() {
        /* Get the screen width */
        DisplayMetrics dm = new DisplayMetrics();
        // Places the expand indicator in the 205 to 235 unit span of a 240-unit row, each value
        // converted by getDipsFromPixel. At density 2.0 that gives 480 - 70 = 410 and 480 - 10 =
        // 470 pixels.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;

        // setIndicatorBoundsRelative exists only from API level 18 and follows layout direction;
        // older releases use the absolute version.
        if (android.os.Build.VERSION.SDK_INT < 18) {
            expListView.setIndicatorBounds(getDipsFromPixel(240)
                    - getDipsFromPixel(35), getDipsFromPixel(240)
                    - getDipsFromPixel(5));
        } else {
            expListView.setIndicatorBoundsRelative(getDipsFromPixel(240)
                    - getDipsFromPixel(35), getDipsFromPixel(240)
                    - getDipsFromPixel(5));
        }
    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds half up. For
     * example, 35 at density 1.5 gives 52.5 + 0.5 = 53.
     */
    public int getDipsFromPixel(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }

    public String ValueTest(String val) {
        String resValues = null;
        resValues = "sam" + " " + "springfield";
        return resValues;

    }


    /**
     * Reports true only when there is an active network and it is connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Replaces the app database with the backup <subId>_anmol.db from external storage after a
     * confirmation. It does nothing, without any message, when storage is not writable or no
     * backup exists.
     */
    public void restoreDb() {

        File sd = Environment.getExternalStorageDirectory();
        String backupDBPath = subId + "_anmol.db";
        // canWrite on the storage root decides whether restore is attempted at all.
        if (sd.canWrite()) {
            // "../databases/" relative to the files directory reaches the app's databases
            // directory beside it.
            File locDB = new File(getFilesDir(), "../databases/");
            final File currentDB = new File(locDB, "appnic.db");
            final File backupDB = new File(sd, backupDBPath);
            // No confirmation is shown when the backup file is missing.
            if (backupDB.exists()) {
                new AlertDialog.Builder(this)
                        .setMessage("Do you want to restore ?")
                        .setCancelable(false)
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        try {
                                            FileChannel dst = new FileOutputStream(
                                                    currentDB).getChannel();
                                            FileChannel src = new FileInputStream(
                                                    backupDB).getChannel();
                                            // The whole backup is copied over the current database
                                            // file, starting at position 0.
                                            dst.transferFrom(src, 0, src.size());
                                            src.close();
                                            dst.close();
                                            // The backup file is deleted after a successful copy,
                                            // so it cannot be restored a second time.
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
     * Copies the app database to <subId>_anmol.db and the default preferences file to prefs.xml,
     * both in the root of external storage. Any exception is printed and stops the rest of the
     * copy.
     */
    private void backUpDB() {
        try {
            String pnm = this.getApplicationContext().getPackageName();
            File sd = Environment.getExternalStorageDirectory();
            // Nothing is copied when external storage cannot be written.
            if (sd.canWrite()) {
                File locDB = new File(getFilesDir(), "../databases/");


                // The backup name depends on subId, so with a null subId the file is named
                // "null_anmol.db".
                String backupDBPath = subId + "_anmol.db";
                File currentDB = new File(locDB, "appnic.db");
                File backupDB = new File(sd, backupDBPath);

                //try to delete existing backup db

                File file = new File(sd + backupDBPath);
                if (file.exists()) {
                    file.delete();
                    Log.e("Delete", "Delete");
                }

                // The database is copied only when it exists. The preference copy below runs
                // either way and throws if that file is missing.
                if (currentDB.exists()) {
                    FileChannel src = new FileInputStream(currentDB).getChannel();
                    // Opening a FileOutputStream truncates any existing backup, so the copy fully
                    // replaces it.
                    FileChannel dst = new FileOutputStream(backupDB).getChannel();

                    dst.transferFrom(src, 0, src.size());
                    src.close();
                    dst.close();
                }
                // The default preferences file is named after the package with "_preferences.xml",
                // as used by getDefaultSharedPreferences.
                File locPF = new File(getFilesDir(), "../shared_prefs/");
                File currentPF = new File(locPF, (pnm + "_preferences.xml"));
                File backupPF = new File(sd, "prefs.xml");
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
     * Reports each locally stored sync error to the server and marks it as reported when the
     * server answers with a NewDataSet element.
     */
    class ErrorOccure extends AsyncTask<Void, Void, Void> {

        /**
         * The progress dialog is shown from the field initialiser, so the task must be created on
         * the UI thread while Home is in front.
         */
        ProgressDialog d1 = ProgressDialog.show(Home.this, "", "");

        protected void onPreExecute() {

            // onPreExecute swaps in the custom progress layout and its label before the background
            // work starts.
            d1.setContentView(R.layout.progress_dialog);
            TextView tv = ((TextView) d1.findViewById(R.id.pro_textView1));
            tv.setText(getResources().getString(R.string.lb_home_pwam));

            d1.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            try {

                // A failure on one row ends the whole loop through the outer catch, so the
                // remaining rows wait for the next run.
                c = mydb.getSyncError();
                if (c.moveToFirst()) {
                    do {
                        // The request carries the cached web service credentials, the worker id
                        // and the row's RCH id, method name and error message.
                        SoapObject request = new SoapObject(NAMESPACE1,
                                METHOD_NAME_error);

                        request.addProperty("id", globalVariableApplication.getWebserviceId());

                        request.addProperty("pwd", globalVariableApplication.getWebservicePwd());
                        request.addProperty("ANMid", subId);
                        request.addProperty("RchID",
                                c.getString(c.getColumnIndex("rch_id")));
                        request.addProperty("Web_srvice",
                                c.getString(c.getColumnIndex("url")));
                        request.addProperty("Error_Msg",
                                c.getString(c.getColumnIndex("message")));

                        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                                SoapEnvelope.VER110);
                        envelope.dotNet = true;
                        envelope.setOutputSoapObject(request);

                        HttpTransportSE androidHttpTransport = new HttpTransportSE(
                                URL1);
                        androidHttpTransport.debug = true;
                        // The error action constant is passed directly, not built from the
                        // namespace and method name.
                        androidHttpTransport.call(SOAP_ACTION_error, envelope);

                        // The raw reply is available because debug is set on the transport.
                        resultString = androidHttpTransport.responseDump;
                        XMLParser parser = new XMLParser();
                        Document doc = parser.getDomElement(resultString);
                        NodeList nl = doc.getElementsByTagName("NewDataSet");
                        for (int i = 0; i < nl.getLength(); i++) {
                            HashMap<String, String> map = new HashMap<String, String>();
                            Element e = (Element) nl.item(i);
                            map.put("Message", parser.getValue(e, "Message"));
                            // The row is marked once per NewDataSet element. A reply without that
                            // element leaves the row unmarked, so it is sent again next time.
                            mydb.updateErrorStatus(c.getInt(c.getColumnIndex("id")));
                        }

                    } while (c.moveToNext());

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * The progress dialog is dismissed only if it is still showing.
         */
        protected void onPostExecute(Void result) {

            if (d1.isShowing()) {
                d1.dismiss();
            }
        }

    }


    /**
     * Posts per-category counts of records sent and not sent since the stored lastSync value,
     * together with facility codes and device identifiers, as one JSON object. The response and
     * any error are only logged. It runs on a background thread started from onCreate.
     */
    private void registerSC(){
        String currentDateStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date()).toString();
        SharedPreferences lastsync = getSharedPreferences("lastsync", MODE_PRIVATE);
        // Without a stored value, lastSync defaults to the current time string.
        String lastSync = lastsync.getString("lastSync", currentDateStr);
        SimpleDateFormat formatter;
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Map<String, String> params = new HashMap<String, String>();
        // The fixed id "1" is sent as a string, like every other value in this map.
        params.put("id",String.valueOf(1));
        params.put("anm_id",subId);
        params.put("district_code",district_code);
        params.put("state_code",state_code);
        params.put("health_block_code",healthblock_code);
        params.put("health_sub_facility_code",healthsubfacility_code);
        params.put("health_facility_code",healthfacility_code);
        params.put("date_synced",formatter.format(new Date()));
        // Each category's hits value is sent plus not-sent, success is the sent part and fail is
        // the rest. For example, EC sent 3, not sent 1, tracking sent 2 and tracking not sent 0
        // give hits 6, success 5 and fail 1.
        params.put("ec_services_hits",String.valueOf(mydb.getECSentCount(lastSync) + mydb.getECNotSentCount(lastSync) + mydb.getECTrackingSentCount(lastSync) + mydb.getECTrackingNotSentCount(lastSync)));
        params.put("ec_services_success",String.valueOf(mydb.getECSentCount(lastSync) + mydb.getECTrackingSentCount(lastSync)));
        params.put("ec_services_fail",String.valueOf( mydb.getECNotSentCount(lastSync) + mydb.getECTrackingNotSentCount(lastSync)));
        params.put("pw_registration_hits",String.valueOf(mydb.getPwRegistrationSentCount(lastSync) + mydb.getDirectPwRegistrationSentCount(lastSync) + mydb.getPwRegistrationNotSentCount(lastSync) + mydb.getDirectPwRegistrationNotSentCount(lastSync)));
        params.put("pw_registration_success",String.valueOf(mydb.getPwRegistrationSentCount(lastSync) + mydb.getDirectPwRegistrationSentCount(lastSync)));
        params.put("pw_registration_fail",String.valueOf(mydb.getPwRegistrationNotSentCount(lastSync) + mydb.getDirectPwRegistrationNotSentCount(lastSync)));
        params.put("mother_medical_hits",String.valueOf(mydb.getMotherMedicalSentCount(lastSync) + mydb.getMotherMedicalNotSentCount(lastSync)));
        params.put("mother_medical_success",String.valueOf(mydb.getMotherMedicalSentCount(lastSync)));
        params.put("mother_medical_fail",String.valueOf(mydb.getMotherMedicalNotSentCount(lastSync)));
        params.put("anc_services_hits",String.valueOf(mydb.getMotherAncSentCount(lastSync) + mydb.getMotherAncNotSentCount(lastSync)));
        params.put("anc_services_success",String.valueOf(mydb.getMotherAncSentCount(lastSync)));
        params.put("anc_services_fail",String.valueOf(mydb.getMotherAncNotSentCount(lastSync)));
        params.put("delivery_services_hits",String.valueOf(mydb.getDeliverySentCount(lastSync) + mydb.getDeliveryNotSentCount(lastSync)));
        params.put("delivery_services_success",String.valueOf(mydb.getDeliverySentCount(lastSync)));
        params.put("delivery_services_fail",String.valueOf(mydb.getDeliveryNotSentCount(lastSync)));
        params.put("infant_registration_hits",String.valueOf(mydb.getInfantRegistrationSentCount(lastSync) + mydb.getInfantRegistrationNotSentCount(lastSync)));
        params.put("infant_registration_success",String.valueOf(mydb.getInfantRegistrationSentCount(lastSync)));
        params.put("infant_registration_fail",String.valueOf(mydb.getInfantRegistrationNotSentCount(lastSync)));
        params.put("child_registration_hits",String.valueOf(mydb.getChildRegistrationSentCount(lastSync) + mydb.getChildRegistrationNotSentCount(lastSync)));
        params.put("child_registration_success",String.valueOf(mydb.getChildRegistrationSentCount(lastSync)));
        params.put("child_registration_fail",String.valueOf(mydb.getChildRegistrationNotSentCount(lastSync)));
        params.put("immunization_hits",String.valueOf(mydb.getChildTrackingSentCount(lastSync) + mydb.getChildTrackingNotSentCount(lastSync)));
        params.put("immunization_success",String.valueOf(mydb.getChildTrackingSentCount(lastSync)));
        params.put("immunization_fail",String.valueOf(mydb.getChildTrackingNotSentCount(lastSync)));
        params.put("child_medical_hits",String.valueOf(mydb.getChildMedicalSentCount(lastSync) + mydb.getChildMedicalNotSentCount(lastSync)));
        params.put("child_medical_success",String.valueOf(mydb.getChildMedicalSentCount(lastSync)));
        params.put("child_medical_fail",String.valueOf(mydb.getChildMedicalNotSentCount(lastSync)));
        params.put("child_pnc_hits",String.valueOf(mydb.getInfantPncSentCount(lastSync) + mydb.getInfantPncNotSentCount(lastSync)));
        params.put("child_pnc_success",String.valueOf(mydb.getInfantPncSentCount(lastSync)));
        params.put("child_pnc_fail",String.valueOf(mydb.getInfantPncNotSentCount(lastSync)));
        params.put("pnc_services_hits",String.valueOf(mydb.getMotherPncSentCount(lastSync) + mydb.getMotherPncNotSentCount(lastSync)));
        params.put("pnc_services_success",String.valueOf(mydb.getMotherPncSentCount(lastSync)));
        params.put("pnc_services_fail",String.valueOf(mydb.getMotherPncNotSentCount(lastSync)));
        params.put("created_at",formatter.format(new Date()));
        params.put("updated_at",formatter.format(new Date()));
        // IMEIs fall back to "0" and the MAC address to "" when they cannot be read.
        params.put("IMEI1",getImeiNumberSim1());
        params.put("IMEI2",getImeiNumberSim2());
        params.put("MacAddress",getMacAddress());

        // new JSONObject(params) turns every map entry into a string member of the posted body.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                "https://anmolapp.example/api/services_counts_transactions/insert", new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("response",response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("error",error.toString());
            }
        });
        // A new Volley queue is created for each call, and the request is added to it.
        Volley.newRequestQueue(this).add(jsonObjReq);
    }

    /**
     * Always writes a local login record with status "0", the current time and the connectivity
     * flag. Only when radio_on is true is the login also posted, and a successful response changes
     * that record to "1". Records left at "0" are logins the server did not confirm.
     */
    private void registerLogin(){
        SimpleDateFormat formatter;
        formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Facility and sub-facility codes are read from the database again, while state, district
        // and block come from the fields set in onCreate.
        Cursor c = mydb.getVillageDetails1();
        String healthFacilityCode = "";
        String healthSubFacilityCode = "";
        if (c.moveToFirst()) {
            healthFacilityCode = c.getString(c.getColumnIndex("HealthFacilityCode"));
            healthSubFacilityCode = c.getString(c.getColumnIndex("HealthSubFacility_Code"));
        }
        // The insert returns the new row id, which is captured for the success callback.
        final long dbId = mydb.insertLoginLog(subId,state_code,district_code,healthblock_code,healthFacilityCode,healthSubFacilityCode,formatter.format(new Date()),String.valueOf(radio_on),"0");
        // Offline logins are stored locally and not posted.
        if (radio_on) {


            Map<String, String> params = new HashMap<String, String>();
            params.put("id", String.valueOf(1));
            params.put("statecode", state_code);
            params.put("districtcode", district_code);
            params.put("blockcode", healthblock_code);
            params.put("phccode", healthFacilityCode);
            params.put("subcentercode", healthSubFacilityCode);
            params.put("anmid", subId);
            // record_entered is the total count string read in onCreate, which may be null if that
            // read failed.
            params.put("totalrecords", record_entered);
            params.put("recordssentforsync", mydb.getRecordsuccessfullRecordsCount());
            params.put("recordssentforsyncfailed", mydb.getRecordFailedSyncCount());
            params.put("lastlogintimestamp", formatter.format(new Date()));
            params.put("connectionstatusatlastlogin", String.valueOf(radio_on));
            params.put("created_at", formatter.format(new Date()));
            params.put("updated_at", formatter.format(new Date()));
            params.put("IMEI1", getImeiNumberSim1());
            params.put("IMEI2", getImeiNumberSim2());
            params.put("MacAddress", getMacAddress());

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    "https://anmolapp.example/api/login_transaction/insert", new JSONObject(params),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.d("response", response.toString());
                            // Volley runs this callback on the main thread, where the stored login
                            // record is updated to "1".
                            mydb.updateLoginLog(dbId, "1");
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("error", error.toString());
                }
            });
            Volley.newRequestQueue(this).add(jsonObjReq);
        }
    }

    /**
     * Returns the first SIM's IMEI, or "0" when the lookup returns null or throws any exception.
     */
    private String getImeiNumberSim1(){
        String imsi1 = "0";
        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        try {
            TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);

            imsi1 = telephonyInfo.getImeiSIM1();

            // A null IMEI is turned into "0", so the posted maps always hold a non-null value.
            if (imsi1 == null)
                imsi1 = "0";
        } catch (Exception e){
            e.printStackTrace();
        }
        return imsi1;
    }

    /**
     * Same as getImeiNumberSim1, but for the second SIM.
     */
    private String getImeiNumberSim2(){
        String imsi2 = "0";
        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        try {
            TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
            imsi2 = telephonyInfo.getImeiSIM2();
            if (imsi2 == null)
                imsi2 = "0";
        } catch (Exception e){
            e.printStackTrace();
        }
        return imsi2;
    }

    /**
     * Returns the MAC address of the wlan0 interface.
     * @return  mac address or empty string
     */
    private String getMacAddress(){
        // Scans the network interfaces for one named wlan0, ignoring case. Returns "" when there
        // is no such interface, when it has no hardware address, or on any exception.
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Interfaces with other names are skipped, so only wlan0 can produce an address.
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                // A null hardware address makes the method return "" right away, without checking
                // any other interface.
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Masking with 0xFF removes sign extension, so a byte of -16 becomes f0. Bytes
                    // below 16 come out as a single hex digit; for example, 0x0a gives a.
                    res1.append(Integer.toHexString(b & 0xFF) + ":");
                }

                if (res1.length() > 0) {
                    // Removes the trailing colon added after the last byte.
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
        }
        return "";
    }
}
