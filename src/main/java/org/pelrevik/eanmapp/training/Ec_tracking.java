/*
 * Records one follow-up visit for an eligible couple. It takes the couple's details and any
 * earlier tracking values from the launching intent, fills the header, spinners and radio groups,
 * and lists earlier visits from the local database. Picking a subcenter reloads the villages, and
 * picking a village reloads the ASHA names; each chosen name is turned into a code through the
 * shared cursor field c. The date picker sets strMeeting and financial_year, which both buttons
 * need. Save and continue each check the form, update the couple row, insert a tracking row and
 * pass an XML record to sendGPRSNIC; continue then opens Preg_reg.
 */
package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.pelrevik.control.MyTextView;

/**
 * Many fields here carry strings from one callback to the next. The order in which onCreate, the
 * spinner listeners, the date picker and the two buttons run decides which codes end up in the
 * database rows and the XML.
 */
public class Ec_tracking extends SuperActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Earlier visits for this record, filled once in onCreate from getEcTrackingList. The last
     * entry supplies the last-visit date shown in the header, the lower bound for the date picker
     * and the value that save's same-date check compares against.
     */
    ArrayList<Visit> trackingList;
    /**
     * Id that both date controls pass to showDialog and that onCreateDialog handles.
     * DATE_DIALOG_ID1 has no case there, so onCreateDialog returns null for it.
     */
    static final int DATE_DIALOG_ID = 0;
    static final int DATE_DIALOG_ID1 = 1;
    LinearLayout lay1, lay2, lay3, lay_pregnancy_test, lay_test_result;
    private Context context;
    public ImageLoader imageLoader;
    ImageView bimage, message;
    ImageButton date_meeting;
    /**
     * survey_date starts as the registration date from the extras and is replaced by the last
     * visit's stored date when earlier visits exist. financial_year goes into the XML twice: once
     * whole and once as its first four characters.
     */
    String state_code, district_code, survey_date, rch_id, reg_date, _id, rchSrNo, res, HealthFacility_Type, village_code, financial_year, whose_mobile;
    String name1, hname1, mobile1, healthfacility_code, mcts_id1, when, family_planning1, pregnant1, ec_no1, anm_id, arep_id, asha_id, case_no = "1", language = "", healthblock_code, taluka_code, healthsubfacility_code, GetAsha_Name = "", adhar, hadhar, address;
    String resources2;
    /**
     * Codes gathered from the form. fplanning1 is the code of the method spinner entry and method1
     * the method saved for the visit. pregnant1 holds the pregnant group answer (Y, N or D).
     * pregnant2 goes to updateEcs, and a test result overrides it. test_result1 fills both
     * pregnancy test fields. strMeeting is the visit date as year-month-day with unpadded numbers.
     */
    String strMeeting, strStart, fplanning1 = "Z", method1 = "Z", pregnancy_test1 = "", test_result1 = "", pregnant2, age1, hage, subcenter1;
    /**
     * Request code for the camera intent, which onActivityResult checks. It is static and never
     * changes.
     */
    private static int TAKE_PICTURE = 0;
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-M-dd");
    Button save, cont;
    RadioButton pregnanty, pregnantn, pregnantna, methodn_con, methody_con, pregnancy_testy, pregnancy_testn, test_resulty, test_resultn, radiobutton;
    EditText sys, dia, meeting_date, methodother, et_financial_year;
    /**
     * One cursor field shared by onCreate, every spinner listener, save and continue. Each lookup
     * overwrites it, so a value must be read out before the next query runs.
     */
    Cursor c, trackingsCursor;
    /**
     * Network state read once in onCreate. It only picks the toggle's background.
     */
    static boolean radio_on = false;
    ToggleButton internet_status;
    ArrayAdapter<String> asha_adapter;
    Spinner asha, fplanning, village, subcenter;
    RadioGroup pregnant, test_result, method, pregnancy_test;
    MyTextView bname, age, mobile, rch_SrNo, check_up, rchID, dob, tvheading;
    /**
     * visit_no is the number of visits already recorded, and the new visit is saved as visit_no +
     * 1. label111ID is the method spinner position; save treats position 0 as no method chosen
     * while the yes-method radio is checked.
     */
    int visit_no, label111ID;
    Dialog myDialog;
    Integer religion, caste, bpl;
    /**
     * year, month and day seed the picker and then hold the last picked date. month is zero-based,
     * as in Calendar, so every text built from it adds 1.
     */
    private int year, year1;
    private int month, month1;
    private int day, day1;
    ListView lv_visits;
    ImageView phone;
    ImageView tvback, tvhome;

    Locale myLocale;
    String label111 = "", label1 = "";

    private DBAdapter mydb;
    DataSetter ds = new DataSetter();
    /**
     * Names for the ASHA spinner, rebuilt on each village selection with "Select" as the first
     * entry. The adapter wraps this same list object, so clearing it empties the spinner's data.
     */
    List<String> Asha_lables = new ArrayList<String>();

    /**
     * Values of an existing tracking record and the woman's summary, read from intent extras. A
     * non-null value overrides the matching field or preselects a control in onCreate. A non-null
     * id_a makes continue close the screen without saving.
     */
    String id_a = null, ec_no_a = null, rch_id_a = null, case_no_a = null, mobile_id_a = null, visit_date_a = null, pregnant_a = null, pregnant_test_a = null, preg_result_a = null, method_a = null,
            other_method_a = null, visit_no_a = null, asha_id_a = null, anm_id_a = null, village_id_a = null, tracking_ex1_a = null, tracking_ex2_a = null, tracking_ex3_a = null, wife_name_a = null,
            wife_age_a = null, wife_hname_a = null, wife_mobile_a = null, wife_srno_a = null, wife_last_visit_date = null, wife_last_visit_number = null, wife_DOR = null, wife_village = null, wife_asha = null,
            wife_subcenter = null, wife_fy = null, wife_id = null;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ecs_update);

        // Applies the app-wide locale before any resource strings are read for the labels below.
        // setLocale does not use the empty argument.
        setLocale("");

        final GlobalVariable applicationContext = (GlobalVariable) getApplicationContext();

        internet_status = (ToggleButton) findViewById(R.id.internet_status);

        // Read once at start; the toggle only shows the state through its background and is not
        // refreshed later.
        radio_on = Connectivity.isConnectingToInternet(getApplicationContext());

        if (radio_on) {
            internet_status.setBackgroundResource(R.drawable.btn_internet2);

        } else {

            internet_status.setBackgroundResource(R.drawable.btn_internet1);

        }

        et_financial_year = (EditText) findViewById(R.id.et_financial_year);
        tvheading = (MyTextView) findViewById(R.id.tvheading);
        tvheading.setText(getResources().getString(R.string.lb_ecreg_ectracking));
        methodn_con = (RadioButton) findViewById(R.id.methodn);
        methody_con = (RadioButton) findViewById(R.id.methody);
        message = (ImageView) findViewById(R.id.message);

        // The share action sends only a fixed subject prefix and a fixed body prefix as plain
        // text; no couple data goes into the intent.
        message.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String shareBody = "Detail : ";
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject : ");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent,
                        getResources().getString(R.string.app_name)));
            }
        });

        // Extras are read only when present. Without them, every string field stays null except
        // case_no ("1") and language (""), and the header concatenations below show the text null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ec_no1 = extras.getString("ec_no");
            name1 = extras.getString("name");
            hname1 = extras.getString("hname");
            mobile1 = extras.getString("mobile");
            mcts_id1 = extras.getString("mcts_id");
            resources2 = extras.getString("resources");
            when = extras.getString("when");
            family_planning1 = extras.getString("family_planning");
            _id = extras.getString("id");
            rch_id = extras.getString("rch_id");
            // getInt returns 0 for a missing key, so a missing visit count makes this check-up
            // number 1.
            visit_no = extras.getInt("visit_no");
            age1 = extras.getString("age");
            survey_date = extras.getString("survey_date");
            rchSrNo = extras.getString("rchSrNo");
            state_code = extras.getString("state_code");
            district_code = extras.getString("district_code");
            healthblock_code = extras.getString("healthblock_code");
            healthfacility_code = extras.getString("healthfacility_code");
            healthsubfacility_code = extras.getString("healthsubfacility_code");
            village_code = extras.getString("village_code");
            taluka_code = extras.getString("taluka_code");
            anm_id = extras.getString("anm_id");
            asha_id = extras.getString("asha_id");
            case_no = extras.getString("case_no");
            language = extras.getString("language");
            subcenter1 = extras.getString("subcenter");
            financial_year = extras.getString("financial_year");
            hage = extras.getString("hage");
            adhar = extras.getString("adhar");
            hadhar = extras.getString("hadhar");
            // Missing keys give 0 for religion, caste and bpl. Continue only forwards these three
            // values to Preg_reg.
            religion = extras.getInt("religion");
            caste = extras.getInt("caste");
            bpl = extras.getInt("bpl");
            address = extras.getString("address");
            whose_mobile = extras.getString("whose_mobile");
            HealthFacility_Type = extras.getString("HealthFacility_Type");


            if (_id != null) {

            }

            // A missing, empty or literal "null" language falls back to "en". The value is a
            // column suffix, so method names are then read from method_en.
            if (language == null || language.isEmpty() || language.equals("null")) {
                language = "en";
            }
        }

        // read the tracking values passed with the intent
        Intent intent = getIntent();
        // getStringExtra returns null for a missing key. Each null leaves the matching field as
        // set from the extras in the restore section below.
        try {
            id_a = intent.getStringExtra("id_a");
            ec_no_a = intent.getStringExtra("ec_no_a");
            rch_id_a = intent.getStringExtra("rch_id_a");
            case_no_a = intent.getStringExtra("case_no_a");
            mobile_id_a = intent.getStringExtra("mobile_id_a");
            visit_date_a = intent.getStringExtra("visit_date_a");
            pregnant_a = intent.getStringExtra("pregnant_a");
            pregnant_test_a = intent.getStringExtra("pregnant_test_a");
            preg_result_a = intent.getStringExtra("preg_result_a");
            method_a = intent.getStringExtra("method_a");
            other_method_a = intent.getStringExtra("other_method_a");
            visit_no_a = intent.getStringExtra("visit_no_a");
            asha_id_a = intent.getStringExtra("asha_id_a");
            anm_id_a = intent.getStringExtra("anm_id_a");
            village_id_a = intent.getStringExtra("village_id_a");
            tracking_ex1_a = intent.getStringExtra("tracking_ex1_a");
            tracking_ex2_a = intent.getStringExtra("tracking_ex2_a");
            tracking_ex3_a = intent.getStringExtra("tracking_ex3_a");

            wife_name_a = intent.getStringExtra("wife_name_a");
            wife_age_a = intent.getStringExtra("wife_age_a");
            wife_hname_a = intent.getStringExtra("wife_hname_a");
            wife_mobile_a = intent.getStringExtra("wife_mobile_a");
            wife_srno_a = intent.getStringExtra("wife_srno_a");
            wife_last_visit_date = intent.getStringExtra("wife_last_visit_date");
            wife_last_visit_number = intent.getStringExtra("wife_last_visit_number");
            wife_DOR = intent.getStringExtra("wife_DOR");
            wife_village = intent.getStringExtra("wife_village");
            wife_asha = intent.getStringExtra("wife_asha");
            wife_subcenter = intent.getStringExtra("wife_subcenter");
            wife_fy = intent.getStringExtra("wife_fy");
            wife_id = intent.getStringExtra("wife_id");


        } catch (Exception e) {

        }


// db connectivity
        mydb = DBAdapter.getInstance(getApplicationContext());
        // reg_date is survey_date run through strtodate for display only; the raw survey_date is
        // kept for the date checks.
        reg_date = mydb.strtodate(survey_date);
        pregnantna = (RadioButton) findViewById(R.id.pregnantna);
        lay2 = (LinearLayout) findViewById(R.id.lay2);
        lay3 = (LinearLayout) findViewById(R.id.lay3);
        // lay2, lay1 and the two pregnancy test layouts start hidden. Restored values and radio
        // clicks below decide which ones become visible.
        lay2.setVisibility(View.GONE);
        methodother = (EditText) findViewById(R.id.methodother);
        bname = (MyTextView) findViewById(R.id.bname);
        // The header is first built from the extras. The wife_ values from the intent may replace
        // it further down.
        bname.setText(name1 + getResources().getString(R.string.wo) + hname1);
        dob = (MyTextView) findViewById(R.id.dob);
        dob.setText(getResources().getString(R.string.lb_lcae_rd) + " " + reg_date);
        age = (MyTextView) findViewById(R.id.age);
        age.setText(getResources().getString(R.string.tvAge) + age1 + getResources().getString(R.string.yrs));
        mobile = (MyTextView) findViewById(R.id.mobile);
        mobile.setText(getResources().getString(R.string.tvMobile) + mobile1);
        rch_SrNo = (MyTextView) findViewById(R.id.rch_SrNo);
        rch_SrNo.setText(getResources().getString(R.string.tvRCH) + rchSrNo);
        check_up = (MyTextView) findViewById(R.id.check_up);
        rchID = (MyTextView) findViewById(R.id.rchID);
        // An rch_id that is null or "0" shows the awaited-ID text instead of a number.
        if (rch_id != null) {
            if (rch_id.equalsIgnoreCase("0")) {
                rchID.setText(getResources().getString(R.string.lb_av_rchid) + getResources().getString(R.string.id_awaited));
            } else {
                rchID.setText(getResources().getString(R.string.lb_av_rchid) + rch_id);

            }
        } else {
            rchID.setText(getResources().getString(R.string.lb_av_rchid) + getResources().getString(R.string.id_awaited));

        }


        // The label shows the number this visit will get. With two recorded visits, visit_no is 2
        // and the label ends in 3.
        check_up.setText(getResources().getString(R.string.tvCheckUpNo) + " " + (visit_no + 1));

        lv_visits = (ListView) findViewById(R.id.lv_visits);


        c = mydb.getMethodName(resources2);

        lay_pregnancy_test = (LinearLayout) findViewById(R.id.lay_pregnancy_test);
        lay_test_result = (LinearLayout) findViewById(R.id.lay_test_result);

        lay1 = (LinearLayout) findViewById(R.id.lay1);
        lay1.setVisibility(View.GONE);
        lay_pregnancy_test.setVisibility(View.GONE);
        lay_test_result.setVisibility(View.GONE);

        meeting_date = (EditText) findViewById(R.id.meeting_date);
        pregnant = (RadioGroup) findViewById(R.id.pregnant);
        test_result = (RadioGroup) findViewById(R.id.test_result);
        method = (RadioGroup) findViewById(R.id.method);
        pregnancy_test = (RadioGroup) findViewById(R.id.pregnancy_test);
        pregnanty = (RadioButton) findViewById(R.id.pregnanty);
        pregnantn = (RadioButton) findViewById(R.id.pregnantn);
        pregnancy_testy = (RadioButton) findViewById(R.id.pregnancy_testy);
        pregnancy_testn = (RadioButton) findViewById(R.id.pregnancy_testn);
        test_resulty = (RadioButton) findViewById(R.id.test_resulty);
        test_resultn = (RadioButton) findViewById(R.id.test_resultn);
        save = (Button) findViewById(R.id.save);
        cont = (Button) findViewById(R.id.cont);
        // Continue starts hidden. Only restored values with a positive test, or radio clicks that
        // show one, make it visible.
        cont.setVisibility(View.GONE);
        subcenter = (Spinner) findViewById(R.id.subcenter);
        fplanning = (Spinner) findViewById(R.id.fplanning);
        phone = (ImageView) findViewById(R.id.phone);

        asha = (Spinner) findViewById(R.id.asha);
        village = (Spinner) findViewById(R.id.village);
        bimage = (ImageView) findViewById(R.id.bimage);
        date_meeting = (ImageButton) findViewById(R.id.date_meeting);
        save = (Button) findViewById(R.id.save);
        cont = (Button) findViewById(R.id.cont);


        // A Spinner holds a single item-selected listener. The anonymous listener set right after
        // this replaces the Activity, so only that one runs.
        subcenter.setOnItemSelectedListener(this);
        List<String> listUsub = mydb.getAllSubCentersVillageDets();
        ArrayAdapter<String> subcenterAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, listUsub);
        subcenterAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subcenter.setAdapter(subcenterAdapter);

        subcenter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String label1 = parent.getItemAtPosition(position).toString();
                c = mydb.getSubcenterCode(label1);
                if (c.moveToFirst()) {
                    healthsubfacility_code = c.getString(c.getColumnIndex("HealthSubFacility_Code"));
                }


                // "all" is the fallback when the second lookup finds no row. getAllVillageList
                // then returns the single entry "All" instead of querying.
                String sub_center_code = "all";
                // Second lookup by the same name in the village details table. When it finds a
                // row, its first column replaces healthsubfacility_code from the first lookup and
                // also chooses which villages are listed.
                c = mydb.getSubcenterCodeVillageDets(label1);
                if (c.moveToFirst()) {
                    sub_center_code = c.getString(0);
                    healthsubfacility_code = c.getString(0);

                }

                List<String> lables8 = getAllVillageList(sub_center_code);
                // Creating adapter for spinner
                ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(
                        Ec_tracking.this, android.R.layout.simple_spinner_item, lables8);
                // Drop down layout style - list view with radio button
                dataAdapter8
                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // attaching data adapter to spinner
                village.setAdapter(dataAdapter8);


            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        fplanning.setOnItemSelectedListener(this);
        // Entries come from getSelectMethod in the current language column. Their order must match
        // the positions used when a stored method_a is restored below.
        List<String> lables4 = getAllMethodList();
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter6 = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, lables4);
        // Drop down layout style - list view with radio button
        dataAdapter6
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //phone call function
        phone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in. mobile1 must be
                    // non-null or trim throws before the intent starts. If no app handles the
                    // intent, both a toast and an alert show no_sim.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:"
                            + Uri.encode(mobile1.trim())));
                    callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(callIntent);

                } catch (ActivityNotFoundException activityException) {

                    Toast.makeText(getApplicationContext(),
                            R.string.no_sim, Toast.LENGTH_LONG)
                            .show();
                    GlobalVariable.showAlert(Ec_tracking.this, R.string.no_sim);
                }

            }
        });


        // attaching data adapter to spinner
        fplanning.setAdapter(dataAdapter6);

        fplanning.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // The position is kept for save's position-0 check, and the displayed text is
                // mapped back to method_code. Code "I" shows lay1 with the other-method field; any
                // other code hides it and clears the text, so an old entry is not saved with a
                // different method.
                label111 = parent.getItemAtPosition(position).toString();
                label111ID = position;
                c = mydb.getMethodCode(label111);
                if (c.moveToFirst()) {
                    fplanning1 = c.getString(c.getColumnIndex("method_code"));

                }
                if ((fplanning1).equalsIgnoreCase("I")) {
                    lay1.setVisibility(View.VISIBLE);
                } else {
                    lay1.setVisibility(View.GONE);
                    methodother.getText().clear();
                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Like the subcenter spinner, the asha and village spinners get the Activity as listener
        // first, and the anonymous listeners set later replace it.
        asha.setOnItemSelectedListener(this);

        village.setOnItemSelectedListener(this);
        // Spinner Drop down elements
        List<String> lables8 = getAllVillageList("");
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, lables8);
        // Drop down layout style - list view with radio button
        dataAdapter8
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        village.setAdapter(dataAdapter8);
        // Another village listener replaces this one further down in onCreate, before any
        // selection event can reach it, so only the later version runs.
        village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Asha_lables.clear();
                String label1 = parent.getItemAtPosition(position).toString();
                c = mydb.getVillageCode(label1);
                if (c.moveToFirst()) {
                    village_code = c.getString(c.getColumnIndex("village_code"));

                }

                c = mydb.getSelectAsha1(village_code);

                Cursor ashaname = mydb.getSelectedAshaName(asha_id);
                if ((ashaname != null) && ashaname.moveToFirst()) {
                    GetAsha_Name = ashaname.getString(ashaname.getColumnIndex("asha_name"));
                }

                if (c.moveToFirst()) {
                    do {
                        if (Asha_lables.size() == 0)
                            Asha_lables.add("Select");
                        Asha_lables.add(c.getString(c.getColumnIndex("asha_name")));
                    } while (c.moveToNext());
                    ArrayAdapter<String> asha_adapter = new ArrayAdapter<String>(Ec_tracking.this,
                            android.R.layout.simple_spinner_item, Asha_lables);
                    asha_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    asha_adapter.notifyDataSetChanged();
                    asha.setAdapter(asha_adapter);

                    if (GetAsha_Name.equalsIgnoreCase(""))
                        asha.setSelection(asha_adapter.getPosition("ASHA Not Available"));
                    else
                        asha.setSelection(asha_adapter.getPosition(GetAsha_Name));
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
                asha.setAdapter(null);
            }

        });

        // Maps the village name to village_code, then lists the ASHA names for that village with
        // "Select" first. If the village has no ASHA rows, the spinner is left without an adapter.
        // If the name lookup finds no row, village_code keeps its earlier value.
        village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String label1 = parent.getItemAtPosition(position).toString();
                c = mydb.getVillageCode(label1);
                // The list and adapter are cleared before the query, so a village without ASHA
                // rows shows an empty spinner rather than the previous village's names.
                Asha_lables.clear();
                asha.setAdapter(null);
                if (c.moveToFirst()) {
                    village_code = c.getString(c.getColumnIndex("village_code"));

                }

                c = mydb.getSelectAsha1(village_code);
                // getSelectedAshaName may return null, which the check allows for. If no row is
                // found, GetAsha_Name keeps whatever name was set earlier.
                Cursor ashaname = mydb.getSelectedAshaName(asha_id);
                if ((ashaname != null) && ashaname.moveToFirst()) {
                    GetAsha_Name = ashaname.getString(ashaname.getColumnIndex("asha_name"));
                }

                if (c.moveToFirst()) {
                    do {
                        if (Asha_lables.size() == 0)
                            Asha_lables.add("Select");
                        Asha_lables.add(c.getString(c.getColumnIndex("asha_name")));
                    } while (c.moveToNext());
                    ArrayAdapter<String> asha_adapter = new ArrayAdapter<String>(Ec_tracking.this,
                            android.R.layout.simple_spinner_item, Asha_lables);
                    asha_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    asha_adapter.notifyDataSetChanged();
                    asha.setAdapter(asha_adapter);

                    // The preselected entry is the name found for asha_id, or "ASHA Not Available"
                    // when no name is known. getPosition returns -1 when that text is not in the
                    // list.
                    if (GetAsha_Name.equalsIgnoreCase(""))
                        asha.setSelection(asha_adapter.getPosition("ASHA Not Available"));
                    else
                        asha.setSelection(asha_adapter.getPosition(GetAsha_Name));
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
                asha.setAdapter(null);
            }

        });
        // The next asha listener replaces this identical one, so only the later one handles
        // selections.
        asha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String label1 = parent.getItemAtPosition(position).toString();
                c = mydb.getAshaCode(label1);
                if (c.moveToFirst()) {
                    asha_id = c.getString(c.getColumnIndex("asha_code"));

                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        // Maps the selected name to asha_code. When no row matches, for example for the "Select"
        // entry, asha_id keeps its earlier value. Save rejects "Select" separately.
        asha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String label1 = parent.getItemAtPosition(position).toString();
                c = mydb.getAshaCode(label1);
                if (c.moveToFirst()) {
                    asha_id = c.getString(c.getColumnIndex("asha_code"));

                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Current asha name
        try {
            // Resolves the passed asha_id to a name before any village selection, so the village
            // listener can preselect that ASHA. Any exception here is ignored and leaves
            // GetAsha_Name empty.
            if (asha_id != null) {
                c = mydb.getAshaName(asha_id);
                if (c.moveToFirst()) {
                    GetAsha_Name = c.getString(c.getColumnIndex("asha_name"));
                }
            }
        } catch (Exception e) {

        }


        imageLoader = new ImageLoader(context);
        // The photo for this couple lives under the external storage directory as
        // ejan/<ec_no>.jpg. The thumbnail, the camera capture and onActivityResult all use this
        // path.
        String imgfile = Environment.getExternalStorageDirectory() + "/ejan/" + ec_no1 + ".jpg";
        imageLoader.DisplayThumbnail(imgfile, bimage);

        // Long press starts the camera with that file as output. If a photo already exists, a
        // toast is shown but capture still goes ahead into the same file.
        bimage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final Intent intent = new Intent(
                        android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

                File file = new File(Environment
                        .getExternalStorageDirectory() + "/ejan/", ec_no1 + ".jpg");
                if (file.exists()) {

                    Toast.makeText(v.getContext(),
                            getResources().getString(R.string.lb_ectrack_op), Toast.LENGTH_SHORT).show();

                }
                Uri outputFileUri = Uri.fromFile(file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                startActivityForResult(intent, TAKE_PICTURE);
                return true;
            }
        });


        // A tap decodes the whole file and shows it in a dialog. If the file is missing or cannot
        // be decoded, an alert shows no_image instead.
        bimage.setOnClickListener((new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                ImageView img = new ImageView(getApplicationContext());
                String imgfile = Environment.getExternalStorageDirectory() + "/ejan/" + ec_no1 + ".jpg";
                Log.d("imgfile", imgfile);
                Bitmap bmp = BitmapFactory.decodeFile(imgfile);
                if (bmp != null) {
                    img.setImageBitmap(bmp);
                    loadPhoto(img, 100, 100);
                } else {
                    showAlert(getString(R.string.no_image));
                }

            }


        }));
//set values
        if (id_a != null) {

        }

        // A wife_id from the intent becomes the record id used to load earlier visits and to write
        // the new rows.
        if (wife_id != null) {
            _id = wife_id;

        }

        if (wife_village != null) {

        }
        if (wife_asha != null) {

        }
        // Intent values for subcenter and financial year replace those from the extras. Both are
        // later forwarded or written into the XML.
        if (wife_subcenter != null) {
            subcenter1 = wife_subcenter;
        }
        if (wife_fy != null) {
            financial_year = wife_fy;
        }

        if (wife_hname_a != null) {

        }

        // The wife_ summary values replace the header lines built from the extras. The age line
        // uses a different label resource than the one set from the extras.
        if (wife_name_a != null) {
            bname.setText(wife_name_a + getResources().getString(R.string.wo) + wife_hname_a);
        }
        if (wife_age_a != null) {
            age.setText(getResources().getString(R.string.lb_av_age) + wife_age_a + getResources().getString(R.string.yrs));
        }
        if (wife_mobile_a != null) {
            mobile.setText(getResources().getString(R.string.tvMobile) + wife_mobile_a);
        }
        if (wife_srno_a != null) {
            rch_SrNo.setText(getResources().getString(R.string.lb_infpnc_srno) + wife_srno_a);
        }
        // Shows the last visit date from the intent. It is replaced again further down when the
        // database returns earlier visits.
        if (wife_last_visit_date != null) {
            dob.setText(getResources().getString(R.string.lb_ect_ltvs) + wife_last_visit_date);
        }

        if (ec_no_a != null) {
            ec_no1 = ec_no_a;

        }

        if (case_no_a != null) {
        }

        if (mobile_id_a != null) {

        }
        // strMeeting keeps the stored year-month-day text, while the field shows it reformatted as
        // day-abbreviated month-year. For example, month 3 and day 5 display as 5-Mar followed by
        // the year in an English locale.
        if (visit_date_a != null) {
            String date = visit_date_a;
            strMeeting = date;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
            Date newDate = null;
            try {
                newDate = format.parse(visit_date_a);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            format = new SimpleDateFormat("d-MMM-yyyy");
            date = format.format(newDate);

            meeting_date.setText(date);
        }
        // Restores the pregnant answer by child index 0, 1 or 2 of the group. N shows the method
        // sections. Y shows the test sections, hides the method sections and turns any stored
        // method into H. Any other value checks the third button as D and shows every section.
        if (pregnant_a != null) {
            if (pregnant_a.equals("N")) {
                ((RadioButton) pregnant.getChildAt(1)).setChecked(true);
                pregnant1 = "N";
                pregnant2 = "N";
                lay3.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay_pregnancy_test.setVisibility(View.GONE);
                lay_test_result.setVisibility(View.GONE);
            } else if (pregnant_a.equals("Y")) {
                ((RadioButton) pregnant.getChildAt(0)).setChecked(true);
                pregnant1 = "Y";
                pregnant2 = "Y";
                test_result1 = "D";
                lay_pregnancy_test.setVisibility(View.VISIBLE);
                lay_test_result.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.GONE);
                lay2.setVisibility(View.GONE);
                ((RadioButton) method.getChildAt(0)).setChecked(false);
                ((RadioButton) method.getChildAt(1)).setChecked(false);
                lay2.setVisibility(View.GONE);
                if (method_a != null) {
                    method_a = "H";
                    method1 = method_a;
                }

            } else {
                ((RadioButton) pregnant.getChildAt(2)).setChecked(true);
                pregnant1 = "D";
                pregnant2 = "D";
                lay_test_result.setVisibility(View.VISIBLE);
                lay_pregnancy_test.setVisibility(View.VISIBLE);
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);

            }
        }
        // A stored test of P checks the first button and sets test_result1 to P. N checks the
        // second and sets D. Any other value leaves the group unchecked.
        if (pregnant_test_a != null) {
            if (pregnant_test_a.equals("P")) {
                ((RadioButton) pregnancy_test.getChildAt(0)).setChecked(true);
                pregnancy_test1 = "Y";
                test_result1 = "P";
            } else if (pregnant_test_a.equals("N")) {
                ((RadioButton) pregnancy_test.getChildAt(1)).setChecked(true);
                pregnancy_test1 = "N";
                test_result1 = "D";
            }
        }
        // The stored result also sets pregnant2: P gives Y and N gives N, so the test outcome, not
        // the plain answer, reaches updateEcs.
        if (preg_result_a != null) {
            if (preg_result_a.equals("P")) {
                ((RadioButton) test_result.getChildAt(0)).setChecked(true);
                test_result1 = "P";
                pregnant2 = "Y";
            } else if (preg_result_a.equals("N")) {
                ((RadioButton) test_result.getChildAt(1)).setChecked(true);
                test_result1 = "N";
                pregnant2 = "N";
            }
        }
        // Pregnant Y with test P and result P is the only restored state that shows continue. A
        // stored method is forced to H here as well.
        if (pregnant1 != null) {
            if (pregnant_test_a != null && pregnant1.equals("Y")
                    && pregnant_test_a.equals("P") && preg_result_a != null
                    && preg_result_a.equals("P")) {
                if (method_a != null) {
                    method_a = "H";
                    method1 = method_a;
                }
                cont.setVisibility(View.VISIBLE);
            }
        }

        // Maps the stored method code to the radios and the spinner. H checks the second radio and
        // hides the method section. Otherwise the first radio is checked and the section shown: Z
        // and A select position 0, F 1, E 2, D 3, C 4, B 5, G 6, and I 7, which also shows the
        // other-method field. A code not listed leaves the spinner and method1 unchanged.
        if (method_a != null) {
            if (method_a.equals("H")) {
                ((RadioButton) method.getChildAt(1)).setChecked(true);
                lay2.setVisibility(View.GONE);
                method1 = "H";
            } else {
                ((RadioButton) method.getChildAt(0)).setChecked(true);
                lay2.setVisibility(View.VISIBLE);

                if (method_a.equals("Z")) {
                    fplanning.setSelection(0);
                    method1 = "Z";

                } else if (method_a.equals("A")) {
                    fplanning.setSelection(0);
                    method1 = "A";

                } else if (method_a.equals("F")) {
                    fplanning.setSelection(1);
                    method1 = "F";

                } else if (method_a.equals("E")) {
                    fplanning.setSelection(2);
                    method1 = "E";
                } else if (method_a.equals("D")) {
                    fplanning.setSelection(3);
                    method1 = "D";
                } else if (method_a.equals("C")) {
                    fplanning.setSelection(4);
                    method1 = "C";
                } else if (method_a.equals("B")) {
                    fplanning.setSelection(5);
                    method1 = "B";
                } else if (method_a.equals("G")) {
                    fplanning.setSelection(6);
                    method1 = "G";
                } else if (method_a.equals("I")) {
                    fplanning.setSelection(7);
                    method1 = "I";
                    lay1.setVisibility(View.VISIBLE);
                }
            }
        }

        if (other_method_a != null) {

        }
        // A stored visit number replaces visit_no, and the label shows it unchanged rather than
        // plus one. For example, "3" shows 3 while save writes visit 4.
        if (visit_no_a != null) {
            visit_no = Integer.parseInt(visit_no_a);
            check_up.setText(String.valueOf(visit_no));
        }
        if (asha_id_a != null) {
            asha_id = asha_id_a;
        }
        if (anm_id_a != null) {
            anm_id = anm_id_a;
        }
        if (village_id_a != null) {
            village_code = village_id_a;
        }
        if (tracking_ex1_a != null) {

        }
        if (tracking_ex2_a != null) {

        }
        if (tracking_ex3_a != null) {

        }

        ///get tracking list
        trackingsCursor = mydb.getEcTrackingList(_id);
        trackingList = new ArrayList<Visit>();
        // For each stored visit, the method code is turned into its name in the current language.
        // The last matching row wins, and the name is null when none matches. A Visit is then
        // built from date, method name, pregnant, test and result.
        while (trackingsCursor.moveToNext()) {
            Cursor method = mydb.getMethodName(getValueFromCursor("method", trackingsCursor));
            String methodStr = null;
            while (method.moveToNext()) {
                methodStr = method.getString(method.getColumnIndex("method_" + language));
            }

            trackingList.add(new Visit(getValueFromCursor("visit_date", trackingsCursor),
                    methodStr, getValueFromCursor("pregnant", trackingsCursor),
                    getValueFromCursor("pregnant_test", trackingsCursor),
                    getValueFromCursor("preg_result", trackingsCursor)));
        }
        lv_visits.setAdapter(new VisitsBaseAdapter(this, trackingList));
        // Stops the enclosing scroll view from taking the list's touches. Returning false still
        // lets the list handle the touch itself, so it can scroll inside the page.
        lv_visits.setOnTouchListener(new View.OnTouchListener() {
            // Setting on Touch Listener for handling the touch inside ScrollView
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Disallow the touch request for parent scroll on touch of child view
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // get current date
        setCurrentDateOnView();
        // add Listener to date button
        addListenerOnButton();
        // With earlier visits, the header shows the last one and survey_date becomes its stored
        // date. onDateSet then rejects earlier dates, and save rejects a visit on that same date.
        // Without visits, the registration date stays the lower bound.
        if (trackingList.size() > 0) {
            dob.setText(getResources().getString(R.string.lb_ecsup_lvisit) + " "
                    + mydb.strtodate(trackingList.get(trackingList.size() - 1).getVisitDate()));
            survey_date = trackingList.get(trackingList.size() - 1).getVisitDate();
        } else {
            dob.setText(getResources().getString(R.string.lb_lcae_rd) + " " + reg_date);
        }
        /**
         * Save Button Click Event
         **/
        save
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        // Reads the record's rch_id from the database, using wife_id when _id is
                        // null. The saved rows and the XML then use the stored value rather than
                        // the one from the extras.
                        if (_id != null) {
                            c = mydb.getRchId(_id);
                        } else {
                            c = mydb.getRchId(wife_id);
                        }

                        if (c.moveToFirst()) {
                            rch_id = c.getString(c.getColumnIndex("rch_id"));

                        }
                        // Each switch turns a checked radio into codes. An unchecked group leaves
                        // the restored values in place. The result switch runs last, so its P or N
                        // overrides the D or P set by the earlier ones. For example, yes, test yes
                        // and result yes give pregnant1 Y, pregnant2 Y and test_result1 P.
                        int selectedId1 = pregnant
                                .getCheckedRadioButtonId();
                        radiobutton = (RadioButton) findViewById(selectedId1);
                        switch (selectedId1) {
                            case R.id.pregnanty:
                                pregnant1 = "Y";
                                pregnant2 = "Y";
                                test_result1 = "D";
                                break;
                            case R.id.pregnantn:
                                pregnant1 = "N";
                                pregnant2 = "N";
                                break;
                            case R.id.pregnantna:
                                pregnant1 = "D";
                                pregnant2 = "D";
                                break;
                        }
                        // The yes-method radio takes the spinner's code. The no-method radio saves
                        // an empty method here, while continue saves H for the same choice.
                        int selectedId2 = method.getCheckedRadioButtonId();
                        radiobutton = (RadioButton) findViewById(selectedId2);

                        switch (selectedId2) {
                            case R.id.methody:
                                method1 = fplanning1;
                                break;
                            case R.id.methodn:
                                method1 = "";
                                break;
                        }

                        int selectedId3 = pregnancy_test
                                .getCheckedRadioButtonId();
                        radiobutton = (RadioButton) findViewById(selectedId3);

                        switch (selectedId3) {
                            case R.id.pregnancy_testy:
                                pregnancy_test1 = "Y";
                                test_result1 = "P";
                                break;
                            case R.id.pregnancy_testn:
                                pregnancy_test1 = "N";
                                test_result1 = "D";
                                break;
                        }
                        int selectedId4 = test_result.getCheckedRadioButtonId();
                        radiobutton = (RadioButton) findViewById(selectedId4);

                        switch (selectedId4) {
                            case R.id.test_resulty:
                                test_result1 = "P";
                                pregnant2 = "Y";
                                break;
                            case R.id.test_resultn:
                                test_result1 = "N";
                                pregnant2 = "N";
                                break;
                        }
                        // The checks run in order, and the first one that fails shows its alert
                        // with nothing saved. They cover the method position, the "Select" ASHA, a
                        // missing date, a missing pregnant answer, missing test or result answers,
                        // a missing method choice and an empty other-method text for code I.
                        if (methody_con.isChecked() && label111ID == 0) {
                            showAlert(getResources().getString(
                                    R.string.type_contr));
                        }
                        else if (!(asha.getSelectedItem() == null) && asha.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                            showAlert(getResources().getString(R.string.lb_ancv_psa));
                        } else if (strMeeting == null && visit_date_a == null) {
                            showAlert(getResources().getString(R.string.msgVisit));
                        }
                        else if (pregnant1 == null) {
                            showAlert(getResources()
                                    .getString(R.string.msgPreg));
                        } else if (pregnanty.isChecked()
                                && pregnancy_test.getCheckedRadioButtonId() == -1) {
                            showAlert(getResources().getString(
                                    R.string.msgPregTest));
                        } else if (pregnanty.isChecked()
                                && (lay_test_result.getVisibility() == View.VISIBLE)
                                && test_result.getCheckedRadioButtonId() == -1) {
                            showAlert(getResources().getString(
                                    R.string.msgPregTestResult));
                        } else if (pregnantna.isChecked()
                                && pregnancy_test.getCheckedRadioButtonId() == -1) {
                            showAlert(getResources().getString(
                                    R.string.msgPregTest));
                        } else if (pregnantna.isChecked()
                                && pregnancy_testy.isChecked()
                                && test_result.getCheckedRadioButtonId() == -1) {
                            showAlert(getResources().getString(
                                    R.string.msgPregTestResult));
                        } else if (pregnantn.isChecked()
                                && method.getCheckedRadioButtonId() == -1) {
                            showAlert(getResources()
                                    .getString(R.string.msgFplanning));
                        } else if (pregnantn.isChecked() && method1 == null) {
                            showAlert(getResources().getString(
                                    R.string.msgFplanning));
                        } else if (methody_con.isChecked() && methodother.getText().toString().equalsIgnoreCase("-- Select--")) {
                            showAlert(getResources().getString(
                                    R.string.msgFplanning));
                        } else if (methody_con.isChecked()
                                && fplanning1.equalsIgnoreCase("I")
                                && methodother.getText().toString()
                                .equalsIgnoreCase("")) {
                            showAlert(getResources().getString(
                                    R.string.msgOtherFP));
                        } else if (methody_con.isChecked()
                                && fplanning1.equalsIgnoreCase("I")
                                && methodother.getText().toString()
                                .equalsIgnoreCase("")) {
                            showAlert(getResources().getString(
                                    R.string.msgOtherFP));
                        } else {

                            // With earlier visits, the new date must differ from survey_date,
                            // which now holds the last visit's stored date. The check is plain
                            // string equality, so only identical text counts as the same date.
                            boolean isValidDate = false;
                            // a new visit must not fall on the date of the last one
                            if(trackingList.size()>0)
                            {
                                if(strMeeting.equals(survey_date))
                                {
                                    isValidDate= false;
                                }
                                else
                                {
                                    isValidDate=true;
                                }

                            }
                            else
                            {
                                isValidDate=true;
                            }

                            if (!isValidDate) {
                                Toast.makeText(Ec_tracking.this, R.string.enter_correct_date,
                                        Toast.LENGTH_LONG).show();

                            } else if (!mydb.isRecordFailed(ec_no1)) {
                                String visit = String.valueOf(visit_no + 1);
                                // The couple row gets the spinner code, pregnant2, the visit date
                                // and the new count. The tracking row gets the same count as text,
                                // and test_result1 goes into both of its test fields.
                                mydb.updateEcs(ec_no1, fplanning1, pregnant2,
                                        strMeeting, strStart, visit_no + 1, _id, "0");

                                mydb.InsertEcsTracking(ec_no1, rch_id, "1", _id,
                                        strMeeting, pregnant1, test_result1,
                                        method1, methodother.getText()
                                                .toString(), visit, asha_id,
                                        anm_id, village_code, test_result1);

                                // send data to server

                                String xml = "<NewDataSet><Records><SNo>"
                                        + rchSrNo + "</SNo><State_Code>"
                                        + state_code
                                        + "</State_Code><District_Code>"
                                        + district_code
                                        + "</District_Code><Rural_Urban>R</Rural_Urban><HealthBlock_Code>"
                                        + healthblock_code
                                        + "</HealthBlock_Code><Taluka_Code>"
                                        + taluka_code
                                        + "</Taluka_Code><HealthFacility_Type>"
                                        + HealthFacility_Type
                                        + "</HealthFacility_Type><HealthFacility_Code>"
                                        + healthfacility_code
                                        + "</HealthFacility_Code><HealthSubFacility_Code>"
                                        + healthsubfacility_code
                                        + "</HealthSubFacility_Code><Village_Code>"
                                        + village_code
                                        + "</Village_Code><Financial_Yr>"
                                        + financial_year
                                        + "</Financial_Yr><Financial_Year>"
                                        + financial_year.substring(0, 4)
                                        + "</Financial_Year><Registration_no>";
                                // Created_On repeats the visit date, and Created_By repeats
                                // anm_id. Mobile_ID carries the local record id.
                                String xml1 = "</Registration_no><ID_No></ID_No><VisitDate>"
                                        + strMeeting
                                        + "</VisitDate><Visit_No>"
                                        + String.valueOf(visit_no + 1)
                                        + "</Visit_No><Method>"
                                        + method1
                                        + "</Method><Other>"
                                        + methodother.getText().toString()
                                        + "</Other><ANM_ID>"
                                        + anm_id
                                        + "</ANM_ID><ASHA_ID>"
                                        + asha_id
                                        + "</ASHA_ID><Case_no>"
                                        + case_no
                                        + "</Case_no><IP_address></IP_address><Created_By>"
                                        + anm_id
                                        + "</Created_By><Created_On>"
                                        + strMeeting
                                        + "</Created_On><Pregnant>"
                                        + pregnant1
                                        + "</Pregnant><Pregnant_test>"
                                        + test_result1
                                        + "</Pregnant_test><Mobile_ID>"
                                        + _id
                                        + "</Mobile_ID></Records></NewDataSet>";
                                // Concatenating a null field writes the text null. Removing every
                                // occurrence across the string leaves those elements empty.
                                xml = xml.replace("null", "");
                                xml1 = xml1.replace("null", "");

                                // Both halves go to sendGPRSNIC together with the couple number,
                                // rch_id and the method name SetXmlEligibleCouple_tracking.
                                mydb.sendGPRSNIC(xml, xml1, 0, ec_no1, rch_id,"SetXmlEligibleCouple_tracking","0");

                                Toast.makeText(getApplicationContext(),
                                        getResources().getString(R.string.serverAlert), Toast.LENGTH_SHORT).show();

                                // The toast uses the application context, so it stays on screen
                                // after finish closes this activity.
                                finish();
                            } else {
                                showAlert(getString(R.string.sync_failed_msg));
                            }
                        }
                    }

                });

        /**
         * Continue Button Click Event
         **/
        cont.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Same rch_id refresh as in save, so the Preg_reg extras and the XML carry the
                // stored value.
                if (_id != null) {
                    c = mydb.getRchId(_id);
                } else {
                    c = mydb.getRchId(wife_id);
                }

                if (c.moveToFirst()) {
                    rch_id = c.getString(c.getColumnIndex("rch_id"));

                }

                //check for update
                if (id_a != null) {

                    Toast.makeText(Ec_tracking.this,
                            getResources().getString(R.string.lb_ectrack_sip), Toast.LENGTH_SHORT)
                            .show();
                    finish();

                } else {

                    int selectedId1 = pregnant.getCheckedRadioButtonId();
                    radiobutton = (RadioButton) findViewById(selectedId1);
                    switch (selectedId1) {
                        case R.id.pregnanty:
                            pregnant1 = "Y";
                            pregnant2 = "Y";
                            test_result1 = "D";
                            break;
                        case R.id.pregnantn:
                            pregnant1 = "N";
                            pregnant2 = "N";
                            break;
                        case R.id.pregnantna:
                            pregnant1 = "D";
                            pregnant2 = "D";
                            break;
                    }
                    int selectedId2 = method.getCheckedRadioButtonId();
                    radiobutton = (RadioButton) findViewById(selectedId2);

                    // The no-method choice saves H here, unlike save's empty string.
                    switch (selectedId2) {
                        case R.id.methody:
                            method1 = fplanning1;
                            break;
                        case R.id.methodn:
                            method1 = "H";
                            break;

                    }

                    int selectedId3 = pregnancy_test.getCheckedRadioButtonId();
                    radiobutton = (RadioButton) findViewById(selectedId3);

                    switch (selectedId3) {
                        case R.id.pregnancy_testy:
                            pregnancy_test1 = "Y";
                            test_result1 = "P";
                            break;
                        case R.id.pregnancy_testn:
                            pregnancy_test1 = "N";
                            test_result1 = "D";
                            break;
                    }
                    int selectedId4 = test_result.getCheckedRadioButtonId();
                    radiobutton = (RadioButton) findViewById(selectedId4);

                    switch (selectedId4) {
                        case R.id.test_resulty:
                            test_result1 = "P";
                            pregnant2 = "Y";
                            break;
                        case R.id.test_resultn:
                            test_result1 = "N";
                            pregnant2 = "N";
                            break;
                    }
                    if (strMeeting == null) {
                        showAlert(getResources().getString(R.string.msgVisit));
                    }
                    else if (pregnant1 == null) {
                        showAlert(getResources().getString(R.string.msgPreg));
                    } else if (pregnanty.isChecked() && pregnancy_test1 == null) {
                        showAlert(getResources().getString(
                                R.string.msgPregTest));
                    }
                    else if (pregnantn.isChecked() && method1 == null) {
                        showAlert(getResources().getString(R.string.msgFplanning));
                    } else if (fplanning1.equalsIgnoreCase("I") && methodother.getText().toString().equalsIgnoreCase("")) {
                        showAlert(getResources().getString(R.string.msgOtherFP));
                    } else {
                        // The same write sequence as save: update the couple row, insert the
                        // tracking row and pass the XML to sendGPRSNIC. Continue then opens
                        // Preg_reg.
                        if (!mydb.isRecordFailed(ec_no1)) {
                            String visit = String.valueOf(visit_no + 1);
                            mydb.updateEcs(ec_no1, fplanning1, pregnant2,
                                    strMeeting, strStart, visit_no + 1, _id, "0");

                            mydb.InsertEcsTracking(ec_no1, rch_id, "1", _id,
                                    strMeeting, pregnant1, test_result1, method1,
                                    methodother.getText().toString(), visit,
                                    asha_id, anm_id, village_code, test_result1);

                            // serverdata
                            String xml = "<NewDataSet><Records><SNo>" + rchSrNo
                                    + "</SNo><State_Code>" + state_code
                                    + "</State_Code><District_Code>"
                                    + district_code
                                    + "</District_Code><Rural_Urban>R</Rural_Urban><HealthBlock_Code>"
                                    + healthblock_code
                                    + "</HealthBlock_Code><Taluka_Code>"
                                    + taluka_code
                                    + "</Taluka_Code><HealthFacility_Type>"
                                    + HealthFacility_Type
                                    + "</HealthFacility_Type><HealthFacility_Code>"
                                    + healthfacility_code
                                    + "</HealthFacility_Code><HealthSubFacility_Code>"
                                    + healthsubfacility_code
                                    + "</HealthSubFacility_Code><Village_Code>"
                                    + village_code
                                    + "</Village_Code><Financial_Yr>"
                                    + financial_year
                                    + "</Financial_Yr><Financial_Year>"
                                    + financial_year.substring(0, 4)
                                    + "</Financial_Year><Registration_no>";
                            String xml1 = "</Registration_no><ID_No></ID_No><VisitDate>"
                                    + strMeeting
                                    + "</VisitDate><Visit_No>"
                                    + String.valueOf(visit_no + 1)
                                    + "</Visit_No><Method>"
                                    + method1
                                    + "</Method><Other>"
                                    + methodother.getText().toString()
                                    + "</Other><ANM_ID>"
                                    + anm_id
                                    + "</ANM_ID><ASHA_ID>"
                                    + asha_id
                                    + "</ASHA_ID><Case_no>"
                                    + case_no
                                    + "</Case_no><IP_address></IP_address><Created_By>"
                                    + anm_id
                                    + "</Created_By><Created_On>"
                                    + strMeeting
                                    + "</Created_On><Pregnant>"
                                    + pregnant1
                                    + "</Pregnant><Pregnant_test>"
                                    + test_result1
                                    + "</Pregnant_test><Mobile_ID>"
                                    + _id
                                    + "</Mobile_ID></Records></NewDataSet>";
                            xml = xml.replace("null", "");
                            xml1 = xml1.replace("null", "");

                            mydb.sendGPRSNIC(xml, xml1, 0, ec_no1, rch_id,"SetXmlEligibleCouple_tracking","0");
                            Toast.makeText(getApplicationContext(),
                                    getResources().getString(R.string.serverAlert), Toast.LENGTH_SHORT).show();

                            // Preg_reg receives the couple's identity, the location codes, the
                            // ASHA and ANM ids, and this visit's date as survey_date. total_birth
                            // starts at 0.
                            Intent intent = new Intent(getApplicationContext(),
                                    Preg_reg.class);
                            intent.putExtra("ecs", ec_no1);
                            intent.putExtra("reg_date", reg_date);
                            intent.putExtra("name", name1);
                            intent.putExtra("hname", hname1);
                            intent.putExtra("mcts_id", rch_id);
                            intent.putExtra("mobile", mobile1);
                            intent.putExtra("address", address);
                            intent.putExtra("adhar", adhar);
                            intent.putExtra("hadhar", hadhar);
                            intent.putExtra("age", age1);
                            intent.putExtra("hage", hage);
                            intent.putExtra("asha_id", asha_id);
                            intent.putExtra("id", _id);

                            intent.putExtra("state_code", state_code);
                            intent.putExtra("district_code", district_code);
                            intent.putExtra("healthblock_code", healthblock_code);
                            intent.putExtra("healthfacility_code",
                                    healthfacility_code);
                            intent.putExtra("healthsubfacility_code",
                                    healthsubfacility_code);
                            intent.putExtra("village_code", village_code);
                            intent.putExtra("taluka_code", taluka_code);
                            intent.putExtra("HealthFacility_Type",
                                    HealthFacility_Type);
                            intent.putExtra("anm_id", anm_id);
                            intent.putExtra("asha_id", asha_id);
                            intent.putExtra("rchSrNo", rchSrNo);
                            intent.putExtra("religion", religion);
                            intent.putExtra("caste", caste);
                            intent.putExtra("bpl", bpl);
                            intent.putExtra("rch_id", rch_id);
                            intent.putExtra("case_no", case_no);
                            intent.putExtra("survey_date", strMeeting);
                            intent.putExtra("language", language);
                            intent.putExtra("subcenter", subcenter1);
                            intent.putExtra("total_birth", 0);
                            intent.putExtra("subcenter", subcenter1);
                            intent.putExtra("whose_mobile", whose_mobile);
                            // The app locale is applied again before Preg_reg starts.
                            setLocale(language);
                            startActivity(intent);
                            finish();
                        } else {
                            showAlert(getString(R.string.sync_failed_msg));
                        }

                    }
                }

            }
        });


    }

    /**
     * Shows an alert box
     *
     * @param msg1 message to show
     */

    public void showAlert(String msg1) {
        // A simple alert with the app name as title. Its only button has an empty handler, so
        // tapping it just closes the dialog.
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle(getResources().getString(R.string.app_name))
                .setMessage(msg1)
                .setPositiveButton(
                        getResources().getString(R.string.lb_wst_ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0,
                                                int arg1) {
                            }
                        }).show();
    }


    /**
     * Keeps section visibility and the continue button in step with radio clicks. Each case acts
     * only when the clicked button is now checked.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {
            // Showing the method section resets the spinner to position 0. Save rejects that
            // position until another method is picked.
            case R.id.methody:
                if (checked) {
                    lay2.setVisibility(View.VISIBLE);
                    fplanning.setSelection(0);
                }

                break;
            case R.id.methodn:
                if (checked) {
                    lay2.setVisibility(View.GONE);
                    lay1.setVisibility(View.GONE);


                }

                break;

            // A yes answer hides the method and other-method sections, shows both test sections
            // and clears the test group.
            case R.id.pregnanty:
                if (checked) {
                    lay1.setVisibility(View.GONE);
                    lay2.setVisibility(View.GONE);
                    lay3.setVisibility(View.GONE);
                    lay_pregnancy_test.setVisibility(View.VISIBLE);
                    lay_test_result.setVisibility(View.VISIBLE);
                    pregnancy_test.clearCheck();
                    if (pregnancy_testy.isChecked() && test_resulty.isChecked())

                    {
                        cont.setVisibility(View.VISIBLE);

                    } else if (pregnancy_testn.isChecked())

                    {
                        cont.setVisibility(View.VISIBLE);
                    }

                }

                break;
            // A no answer hides the test sections and continue, clears all three groups and resets
            // the method spinner. This way no earlier test or method answer is carried into the
            // save.
            case R.id.pregnantn:
                if (checked) {
                    lay_pregnancy_test.setVisibility(View.GONE);
                    lay_test_result.setVisibility(View.GONE);
                    lay3.setVisibility(View.VISIBLE);
                    cont.setVisibility(View.GONE);
                    pregnancy_test.clearCheck();
                    test_result.clearCheck();
                    method.clearCheck();
                    fplanning.setSelection(0);
                }
                break;
            // Not sure shows the test sections like yes, but also clears the result and method
            // groups and the other-method text.
            case R.id.pregnantna:
                if (checked) {
                    lay1.setVisibility(View.GONE);
                    lay2.setVisibility(View.GONE);
                    lay3.setVisibility(View.GONE);
                    lay_pregnancy_test.setVisibility(View.VISIBLE);
                    lay_test_result.setVisibility(View.VISIBLE);
                    pregnancy_test.clearCheck();
                    test_result.clearCheck();
                    method.clearCheck();
                    methodother.getText().clear();
                    fplanning.setSelection(0);
                    if (pregnancy_testy.isChecked() && test_resulty.isChecked())

                    {
                        cont.setVisibility(View.VISIBLE);

                    }

                }
                break;
            // A positive test shows the result section. Continue appears only if pregnant yes and
            // result yes are also checked.
            case R.id.pregnancy_testy:
                if (checked) {
                    if (pregnanty.isChecked() && test_resulty.isChecked())

                    {
                        cont.setVisibility(View.VISIBLE);

                    }

                    lay_test_result.setVisibility(View.VISIBLE);
                }
                break;
            // A negative test hides and clears the result section and hides continue, so no
            // positive result stays selected.
            case R.id.pregnancy_testn:
                if (checked) {
                    cont.setVisibility(View.GONE);
                    lay_test_result.setVisibility(View.GONE);
                    test_result.clearCheck();

                }
                break;

            case R.id.test_resulty:
                if (checked) {
                    if (pregnanty.isChecked() && pregnancy_testy.isChecked() && test_resulty.isChecked())

                    {
                        cont.setVisibility(View.VISIBLE);

                    }

                }
                break;
            // A negative result hides continue, since only a positive outcome leads to pregnancy
            // registration.
            case R.id.test_resultn:
                if (checked) {
                    cont.setVisibility(View.GONE);

                }
                break;

        }
    }

    // store the current date as the date picker default
    public void setCurrentDateOnView() {

        // Today's date only seeds the picker fields; it does not set strMeeting, so a visit date
        // must still be picked or restored.
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

    }

    /**
     * Both the calendar icon and the date text field open the same dialog.
     */
    public void addListenerOnButton() {

        date_meeting = (ImageButton) findViewById(R.id.date_meeting);

        date_meeting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // showDialog uses managed dialogs: onCreateDialog runs once per id and the dialog
                // is reused afterwards, so it keeps its own current date on later openings.
                showDialog(DATE_DIALOG_ID);

            }

        });
        meeting_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);

            }

        });

    }

    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                // set date picker as current date
                DatePickerDialog dpDialog = new DatePickerDialog(this,
                        datePickerListener, year, month, day);
                DatePicker datePicker = dpDialog.getDatePicker();
                // The cancel listener is the one GlobalVariable.clearDateField returns for
                // meeting_date.
                dpDialog.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(meeting_date));
                Calendar c = Calendar.getInstance();
                // The picker's maximum is now, so future days cannot be selected.
                datePicker.setMaxDate(c.getTimeInMillis());
                return dpDialog;
        }
        return null;
    }

    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            final Calendar c = Calendar.getInstance();
            c.set(selectedYear, selectedMonth, selectedDay);
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;

            Calendar mc = Calendar.getInstance();
            Date dtmeeting = null, dtsurvey = null;

            try {

                // The lower bound is survey_date, or visit_date_a when survey_date is null. Both
                // are parsed with the year-month-day pattern.
                if (survey_date != null) {
                    dtsurvey = new SimpleDateFormat("yyyy-M-dd")
                            .parse(survey_date);
                } else {
                    dtsurvey = new SimpleDateFormat("yyyy-M-dd")
                            .parse(visit_date_a);
                }
                // Builds the picked date at midnight from unpadded numbers. Because of midnight,
                // today passes the after-now check, since midnight is before the current time.
                dtmeeting = new SimpleDateFormat("yyyy-M-dd").parse(year + "-"
                        + (month + 1) + "-" + day);

            } catch (ParseException e1) {
                e1.printStackTrace();
            }

            // Dates before the lower bound or after now show dateAlert and leave strMeeting and
            // the field unchanged.
            if (dtmeeting.before(dtsurvey) || dtmeeting.after(mc.getTime())) {
                Toast.makeText(getBaseContext(),
                        getResources().getString(R.string.dateAlert),
                        Toast.LENGTH_SHORT).show();
            } else {

                // Unpadded, for example month index 2 and day 7 give year-3-7. The displayed text
                // uses DBAdapter.hmstr indexed by the zero-based month.
                strMeeting = year + "-" + (month + 1) + "-" + day;

                meeting_date.setText(String.format("%d-%s-%d", Integer.valueOf(day),
                        DBAdapter.hmstr[month], Integer.valueOf(year)));

                // The financial year starts in April. Month indexes 0 to 2 give month+1 of at most
                // 3, so the range begins the year before: year-1, a hyphen, then year % 100. The
                // suffix is not zero-padded, so a year ending in 05 gives the suffix 5.
                if (month + 1 <= 3) {
                    financial_year = String.valueOf(year - 1) + "-"
                            + String.valueOf(year % 100);
                } else {
                    financial_year = String.valueOf(year) + "-"
                            + String.valueOf(((year + 1) % 100));

                }
                et_financial_year.setText(financial_year);
            }
        }

    };

    /**
     * Reads the method_<language> column of every row from getSelectMethod, in cursor order. An
     * empty cursor gives an empty list. It also overwrites the shared cursor c.
     */
    public List<String> getAllMethodList() {
        List<String> lables1 = new ArrayList<String>();

        c = mydb.getSelectMethod();
        if (c.moveToFirst()) {
            do {
                lables1.add(c.getString(c.getColumnIndex("method_" + language)));

            } while (c.moveToNext());
        }

        return lables1;
    }


    // Spinner click listener
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                               long arg3) {
    }

    public void onNothingSelected(AdapterView<?> arg0) {
    }

    // Dialog box for showing image
    private void loadPhoto(ImageView imageView, int width, int height) {
        ImageView tempImageView = imageView;

        AlertDialog.Builder imageDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_fullimage_dialog,
                (ViewGroup) findViewById(R.id.layout_root));
        ImageView image = (ImageView) layout.findViewById(R.id.fullimage);
        TextView custom_fullimage_placename = (TextView) layout
                .findViewById(R.id.custom_fullimage_placename);
        image.setImageDrawable(tempImageView.getDrawable());
        custom_fullimage_placename.setText("No Image Found.");
        imageDialog.setView(layout);

        imageDialog.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    @SuppressWarnings("static-access")
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        imageDialog.create();
        imageDialog.show();
    }

    // Taking photo from Camera
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The thumbnail is reloaded only when the camera returns RESULT_OK and the file exists, by
        // decoding the whole file.
        if (requestCode == TAKE_PICTURE) {
            if (resultCode == Activity.RESULT_OK) {
                String imgfile = Environment.getExternalStorageDirectory()
                        + "/ejan/" + ec_no1 + ".jpg";
                File file = new File(imgfile);
                if (file.exists()) {
                    Bitmap bmp = BitmapFactory.decodeFile(imgfile);
                    bimage.setImageBitmap(bmp);
                }
            }
        }
    }


    /**
     * A code equal to "all" in any case gives the single entry "All". Any other code, including
     * the empty string passed in onCreate, lists that code's village names and may give an empty
     * list.
     */
    public List<String> getAllVillageList(String sub_center_code) {
        List<String> lables1 = new ArrayList<String>();

        if (!sub_center_code.equalsIgnoreCase("all")) {
            c = mydb.getSelectVillageNewVillageDets(sub_center_code);
            if (c.moveToFirst()) {
                do {
                    lables1.add(c.getString(c.getColumnIndex("village_name")));

                } while (c.moveToNext());

            }
        } else {
            lables1.add("All");
        }
        return lables1;
    }


    /**
     * Applies the app locale again whenever the screen comes back to the front.
     */
    public void onResume() {
        super.onResume();

        setLocale("");
    }

    protected void loadInfoViews(String rchid) {
    }

    @Override
    public void setLocale(String lang) {

        // The lang argument is not used; the locale always comes from GlobalVariable.getLocale.
        // The resource configuration is then updated for every later getString call.
        String locale = ((GlobalVariable) getApplication()).getLocale();
        Locale myLocale = new Locale(locale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    @Override
    public void Pback(View v) {

        // The exit dialog cannot be dismissed by tapping outside. Yes closes this screen; no does
        // nothing.
        new AlertDialog.Builder(
                Ec_tracking.this)
                .setMessage(getResources().getString(R.string.msgExit))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int id) {
                                finish();
                            }
                        })
                .setNegativeButton(getResources().getString(R.string.no),
                        null).show();
    }

    @Override
    public void Phome(View v) {
        // After confirmation, Home opens with finish_all set. CLEAR_TOP with SINGLE_TOP brings an
        // existing Home to the front and closes the activities above it, this one included.
        new AlertDialog.Builder(
                Ec_tracking.this)
                .setMessage(getResources().getString(R.string.msgExit))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int id) {
                                Intent intent = new Intent(
                                        getApplicationContext(),
                                        Home.class);
                                intent.putExtra("finish_all", true);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                            }
                        })
                .setNegativeButton(getResources().getString(R.string.no),
                        null).show();
    }

    /**
     * Empty overrides of SuperActivity hooks. This screen does all its loading in onCreate.
     */
    @Override
    protected void onCreation() {

    }

    @Override
    protected void loadInfotoViews(String id, int InstanceNo) {

    }

}
