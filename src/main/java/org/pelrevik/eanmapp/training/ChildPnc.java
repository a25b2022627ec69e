/*
 * Records one postnatal follow-up visit for an infant. onCreate loads the child's row and earlier
 * visits from DBAdapter by crch_id, and wires cascading spinners: subcenter to village to ASHA,
 * referral facility to referral location, and death cause. The visit-period spinner position
 * (pnc_type) chooses which date-picker dialog opens and which day window after the birth date a
 * visit date must fall in; an accepted date fills pnc_date1 and financial_year. Listeners, dialogs
 * and the save handler share form state through fields such as danger_sign1, referral_facility1,
 * death_reason1 and the shared cursor c. Save validates in a fixed order, then either calls
 * updateDInfantPNC when the intent carried infant_no, or stores the visit and passes an XML record
 * to sendGPRSNIC.
 */
package org.pelrevik.eanmapp.training;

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
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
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
import org.pelrevik.control.NumberPickerBirth;

public class ChildPnc extends SuperActivity {
    /**
     * The numbers 0 to 7 match the ids onCreateDialog switches on: 0 is the death-date picker, and
     * 1 to 7 are the visit-date pickers for visit-period spinner positions 1 to 7.
     */
    static final int DATE_DIALOG_ID = 0;
    static final int DATE_DIALOG_ID1 = 1;
    static final int DATE_DIALOG_ID2 = 2;
    static final int DATE_DIALOG_ID3 = 3;
    static final int DATE_DIALOG_ID4 = 4;
    static final int DATE_DIALOG_ID5 = 5;
    static final int DATE_DIALOG_ID6 = 6;
    static final int DATE_DIALOG_ID7 = 7;
    EditText death_date, remark, reason_other, et_financial_year, pnc_date, place_other, referother;
    NumberPickerBirth bweight;
    ImageButton date_death, date_pnc;
    MyTextView tv_place_other, referText, rch_srno, infant_no, infantno, bname, mobile, dob, age, rchID, tvheading;
    LinearLayout lay1, lay2, lay3, lay4, lay5, lay6, lay7, referral_loc;
    ListView visit_list;
    Button save;
    Spinner death_reason, subcenter, village, pnc, asha, refer_loc, referral_facility;
    RadioGroup danger_sign, infant_death, death_place;
    RadioButton radiobutton;
    int infantNo;
    /**
     * Single DBAdapter instance behind every lookup and write on this screen; onCreate fetches it
     * through getInstance more than once and the result is the same shared object.
     */
    private DBAdapter mydb;
    String language, _id, anm_id, arep_id, asha_id, infant_death1, infant_death2, rch_id, village_code, healthfacility_code, healthblock_code, state_code, taluka_code, HealthFacility_Type, healthsubfacility_code, district_code, pnc_date1, ChildRchId;
    /**
     * crch_id keys the child-row and visit-history queries. case_no defaults to 1 when no child
     * row is found. last_visit starts at 1990-01-01 and only moves when a saved visit has a later
     * pnc_date; if it never moves, dtlast_visit falls back to dtdob.
     */
    String crch_id = "", financial_year = "", case_no = "1", last_visit = "1990-01-01";
    /**
     * Number of visits already made, read from the ex_text1 column; the new visit is labelled and
     * sent as this count plus one.
     */
    Integer pnc_visit = 0;
    private static int TAKE_PICTURE = 0;
    private int year;
    private int year1;
    private int month;
    private int month1;
    private int day;
    private int day1;
    Cursor c;
    Date dtdob, dtcdate, dtpnc, dtdeath, dtLastImmunizationDate, dtlast_visit;
    public ImageLoader imageLoader;
    ImageView bimage;
    ToggleButton internet_status;
    TextView tv1;
    private Context context;
    DataSetter ds = new DataSetter();
    /**
     * Values gathered for saving. danger_sign1 holds the concatenated letter codes from the
     * danger-sign dialog. death_place1 starts at 0, which save treats as no place chosen when a
     * death is marked. referral_loc1 starts at 0 and is sent as is when no location is resolved.
     */
    String death_reason1 = "", death_date1, dplace1, reason_other1, place_other1, referother1, referral_facility1, referral_loc1 = "0", danger_sign1 = "", death_place1 = "0", cdate;
    /**
     * pnc_type is the visit-period spinner position: 0 for the prompt row and 1 to 7 for the
     * periods. It also serves as the date dialog id and the PNC_Type value. yearmc, monthmc and
     * daymc hold today's date, with a zero-based month.
     */
    int pnc_type, yearmc, monthmc, daymc;
    String strdob;
    private int day2, day3, day4, day5, day6, day7;
    private int month2, month3, month4, month5, month6, month7;
    private int year2, year3, year4, year5, year6, year7;
    /**
     * Shared parser for yyyy-M-dd text. When parsing, a single M and the dd pattern accept one- or
     * two-digit numbers, so both zero-padded and unpadded strings from the database and the
     * listeners parse to midnight of that day.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-M-dd");
    String title = "";
    String GetAsha_Name = "";
    static boolean radio_on = false;
    Locale myLocale;
    Dialog myDialog;
    long age_days, week;
    /**
     * Saved visits of this child. They are shown in visit_list, and save checks them so that a
     * visit number already stored cannot be entered again.
     */
    ArrayList<PNCVisitTrack> pncVisitTracks;
    private String blockCharacterSet = "~#^|$%&*!_@%-+():;?,/>0123456789='<-\"";
    private String blockCharacterSet1 = "~^|$%&*!_@%+():;?,='><";
    List<String> Asha_lables = new ArrayList<>();
    /**
     * pnc_period values of saved visits. Seven entries mean every period is used; a saved value
     * equal to the chosen period's label also blocks saving.
     */
    private ArrayList<String> array_list;
    ArrayAdapter<String> asha_adapter;
    /**
     * Values copied from the intent extras. Any that is non-null, non-empty and not the text null
     * overrides what the database row put on screen, and a usable sinfant_no switches save to the
     * date-update path.
     */
    String label1, subcenter1, Period_Item = "", Fin_Y = "", sname = "", smobile = "", sage = "", sdob = "", srchSrNo = "", srch_id = "", s_id = "", sinfant_no = "", spnc_date = "", scomingfrom = "", mobileNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.infant_pnc);
        array_list = new ArrayList<>();
        // Applies the app-wide locale before any string resource below is read for labels.
        setLocale("");
        GlobalVariable globalVariable = (GlobalVariable) getApplicationContext();
        internet_status = findViewById(R.id.internet_status);
        // The result only picks the indicator background: btn_internet2 when connected,
        // btn_internet1 otherwise.
        radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
        if (radio_on) {
            internet_status.setBackgroundResource(R.drawable.btn_internet2);
        } else {
            internet_status.setBackgroundResource(R.drawable.btn_internet1);
        }
        et_financial_year = findViewById(R.id.et_financial_year);
        Bundle extras = getIntent().getExtras();
        // The launching intent supplies every identifier for the child. _id arrives as a long and
        // is kept as text because it names the photo file and fills the Mobile_ID element.
        if (extras != null) {
            asha_id = extras.getString("asha_id");
            _id = String.valueOf(extras.getLong("_id"));
            infantNo = extras.getInt("infant_no");
            arep_id = extras.getString("arep_id");
            subcenter1 = extras.getString("subcenter");
            language = extras.getString("language");
            crch_id = extras.getString("crch_id");
            // A missing, empty or literal null language falls back to en. The language is appended
            // to column names, for example cause_en.
            if (language == null || language.isEmpty() || language.equals("null")) {
                language = "en";
            }
            s_id = extras.getString("s_id");
            sname = extras.getString("name");
            smobile = extras.getString("mobile");
            sage = extras.getString("age");
            sdob = extras.getString("dob");
            srchSrNo = extras.getString("rchSrNo");
            srch_id = extras.getString("rch_id");
            sinfant_no = extras.getString("infant_no");
            spnc_date = extras.getString("pnc_date");
            scomingfrom = extras.getString("comingfrom");
        }
        mydb = DBAdapter.getInstance(getApplicationContext());
        lay1 = findViewById(R.id.lay1);
        // Every optional section starts hidden: lay1 holds the other-danger-sign text, lay6 shows
        // the chosen danger-sign labels, lay7 holds the free-text referral place, and lay2 to lay5
        // hold the death details. Radio and spinner handlers reveal them.
        lay1.setVisibility(View.GONE);
        lay2 = findViewById(R.id.lay2);
        lay3 = findViewById(R.id.lay3);
        lay4 = findViewById(R.id.lay4);
        lay5 = findViewById(R.id.lay5);
        lay6 = findViewById(R.id.lay6);
        lay6.setVisibility(View.GONE);
        lay7 = findViewById(R.id.lay7);
        lay7.setVisibility(View.GONE);
        lay2.setVisibility(View.GONE);
        lay3.setVisibility(View.GONE);
        lay5.setVisibility(View.GONE);
        lay4.setVisibility(View.GONE);
        visit_list = findViewById(R.id.infant_lv_visits);
        bname = findViewById(R.id.bname);
        tvheading = findViewById(R.id.tvheading);
        tvheading.setText(getResources().getString(R.string.lb_cpnc_ipnc));
        dob = findViewById(R.id.dob);
        age = findViewById(R.id.age);
        mobile = findViewById(R.id.mobile);
        rch_srno = findViewById(R.id.rch_srno);
        infant_no = findViewById(R.id.infant_no);
        death_date = findViewById(R.id.death_date);
        bweight = findViewById(R.id.bweight);
        referText = findViewById(R.id.referText);
        tv_place_other = findViewById(R.id.tv_place_other);
        pnc_date = (EditText) findViewById(R.id.pnc_date);
        rchID = findViewById(R.id.rchID);
        date_pnc = findViewById(R.id.date_pnc);
        danger_sign = findViewById(R.id.danger_sign);
        infant_death = findViewById(R.id.infant_death);
        death_place = findViewById(R.id.death_place);
        referother = findViewById(R.id.referother);
        place_other = findViewById(R.id.place_other);
        reason_other = findViewById(R.id.reasonother);
        date_death = findViewById(R.id.date_death);
        remark = findViewById(R.id.remark);
        // The weight starts at 0.4, below the 0.5 lower bound, so save rejects the form until a
        // real weight is entered.
        bweight.setValue(0.4);

        ImageView phone = findViewById(R.id.phone);
        // Opens the dialer prefilled with mobileNumber, which is read from the child's row further
        // down. If no app handles ACTION_DIAL, the no_sim message is shown both as a toast and as
        // an alert.
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + Uri.encode(mobileNumber).trim()));
                    callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(callIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(), R.string.no_sim, Toast.LENGTH_LONG).show();
                    GlobalVariable.showAlert(ChildPnc.this, R.string.no_sim);
                }
            }
        });
        ImageView message = findViewById(R.id.message);
        // Opens the system share chooser with a fixed subject and body text, titled with the app
        // name.
        message.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String shareBody = "Detail : ";
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "Subject : ");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent,
                        getResources().getString(R.string.app_name)));
            }
        });
        subcenter = findViewById(R.id.subcenter);
        // Subcenter choices come from the village-details table; each selection refills the
        // village spinner below.
        List<String> listUsub = mydb.getAllSubCentersVillageDets();
        ArrayAdapter<String> subcenterAdapter = new ArrayAdapter<>(ChildPnc.this, android.R.layout.simple_spinner_item, listUsub);
        subcenterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subcenter.setAdapter(subcenterAdapter);
        // Runs two lookups in turn. The first sets healthsubfacility_code from the subcenter
        // table. The village-details lookup then overwrites it if it finds a row, and supplies the
        // code used to list villages. The initial selection callback arrives after onCreate
        // returns, so it replaces the subfacility code read from the child's row.
        subcenter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String label1 = parent.getItemAtPosition(position).toString(); // The item that selected by user
                c = mydb.getSubcenterCode(label1);
                if (c.moveToFirst()) {
                    healthsubfacility_code = c.getString(c.getColumnIndex("HealthSubFacility_Code"));
                }
                // If the village-details lookup returns no row, the code stays all and
                // getAllVillageList returns the single entry All.
                String sub_center_code = "all";
                c = mydb.getSubcenterCodeVillageDets(label1);
                if (c.moveToFirst()) {
                    sub_center_code = c.getString(0);
                    healthsubfacility_code = c.getString(0);
                }
                List<String> lables8 = getAllVillageList(sub_center_code);
                ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<>(ChildPnc.this, android.R.layout.simple_spinner_item, lables8);
                dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                village.setAdapter(dataAdapter8);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        pnc = findViewById(R.id.pnc);
        // Index 0 is the prompt; indexes 1 to 7 hold the day labels 1, 3, 7, 14, 21, 28 and 42.
        // The index becomes pnc_type and picks the date dialog and day window. The label is what
        // save compares with saved pnc_period values and passes to updateInsertPncInfant.
        final List<String> list = new ArrayList<>();
        list.add(getString(R.string.select_label));
        list.add("1");
        list.add("3");
        list.add("7");
        list.add("14");
        list.add("21");
        list.add("28");
        list.add("42");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        pnc.setAdapter(dataAdapter);
        // Changing the period clears any chosen date, because each period has its own allowed
        // window. Period_Item keeps the index as text for the duplicate-period check in save.
        pnc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                pnc_type = pnc.getSelectedItemPosition();
                Period_Item = String.valueOf(pnc_type);
                pnc_date.setText(null);
                pnc_date1 = null;
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        mydb = DBAdapter.getInstance(getApplicationContext());
        referral_loc = findViewById(R.id.referral_loc);
        refer_loc = findViewById(R.id.refer_loc);
        referral_facility = findViewById(R.id.referral_facility);
        // Referral facility names come from the referral table; a selection resolves the facility
        // id and decides which follow-up input is shown.
        List<String> lables2 = getAllreferList();
        ArrayAdapter<String> dataAdapter111 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, lables2);
        dataAdapter111.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        referral_facility.setAdapter(dataAdapter111);
        c = mydb.getReferCode(label1);
        referral_loc.setVisibility(View.GONE);
        lay7.setVisibility(View.GONE);
        referral_facility.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // Maps the chosen label to its id in referral_facility1. If the label has no row, the
            // previous id is kept. place_other is cleared first so that text typed for another
            // facility is not saved with this one.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String label1 = parent.getItemAtPosition(position).toString(); // The item that selected by user
                c = mydb.getReferralPNCCode(label1);
                place_other.getText().clear();
                if (c.moveToFirst()) {
                    referral_facility1 = c.getString(c.getColumnIndex("id"));
                }
                // Ids 99 and 21 reveal the free-text place section lay7; every other id hides it.
                // The location lookup below can still hide it again.
                if (referral_facility1.equalsIgnoreCase("99")) {
                    lay7.setVisibility(View.VISIBLE);
                } else if (referral_facility1.equalsIgnoreCase("21")) {
                    lay7.setVisibility(View.VISIBLE);
                } else {
                    lay7.setVisibility(View.GONE);
                }
                List<String> list = new ArrayList<>();
                list.clear();
                // Id 0 or a blank label means no referral, so no location list is built. Otherwise
                // getPHCCode lists places: rows fill refer_loc behind a leading Select entry and
                // hide lay7. An empty cursor hides both inputs and shows a toast. A null cursor
                // shows lay7 instead.
                if (referral_facility1.equalsIgnoreCase("0") || label1.trim().length() == 0) {

                } else {
                    Cursor placeCursor = getPHCCode(label1);

                    if (placeCursor != null) {
                        if (placeCursor.getCount() != 0) {
                            referral_loc.setVisibility(View.VISIBLE);
                            lay7.setVisibility(View.GONE);
                            if (list.size() == 0) {
                                list.add("Select");
                            }
                            while (placeCursor.moveToNext()) {
                                list.add(placeCursor.getString(placeCursor.getColumnIndex("name_e")));
                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(ChildPnc.this, android.R.layout.simple_spinner_item, list);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            refer_loc.setAdapter(dataAdapter);
                        } else {
                            referral_loc.setVisibility(View.GONE);
                            lay7.setVisibility(View.GONE);
                            Toast.makeText(ChildPnc.this, getResources().getString(R.string.lb_cp_cal), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        referral_loc.setVisibility(View.GONE);
                        lay7.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // Turns the chosen location name into a code. The facility label, lowercased, decides
        // which table is searched: village gives vcode, subcentre gives sid, and any other label
        // gives pid. Each loop keeps the last matching row, and referral_loc1 keeps its old value
        // when nothing matches.
        refer_loc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String place = referral_facility.getSelectedItem().toString();
                String loc_place = refer_loc.getSelectedItem().toString();
                switch (place.toLowerCase()) {


                    case "village":
                        Cursor vcursor = mydb.getVillageCodebasedName(loc_place);
                        while (vcursor.moveToNext()) {
                            referral_loc1 = vcursor.getString(vcursor.getColumnIndex("vcode"));
                        }
                        break;
                    case "subcentre":
                        Cursor scursor = mydb.getSubCodebasedName(loc_place);
                        while (scursor.moveToNext()) {
                            referral_loc1 = scursor.getString(scursor.getColumnIndex("sid"));
                        }
                        break;
                    default:
                        Cursor cursor = mydb.getPID(loc_place);
                        while (cursor.moveToNext()) {
                            referral_loc1 = cursor.getString(cursor.getColumnIndex("pid"));
                        }
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Cause-of-death names are read from the column for the current language.
        death_reason = findViewById(R.id.death_reason);
        List<String> lables21 = getAllcauseInfant();
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, lables21);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        death_reason.setAdapter(dataAdapter1);
        c = mydb.getReferCode(label1);
        death_reason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String label1 = parent.getItemAtPosition(position).toString(); // The item that selected by user
                c = mydb.getCauseInfantCodepnc(label1);
                reason_other.getText().clear();
                if (c.moveToFirst()) {
                    death_reason1 = c.getString(c.getColumnIndex("id"));
                }
                if (death_reason1.equalsIgnoreCase("Z")) {
                    lay4.setVisibility(View.VISIBLE);
                } else {
                    lay4.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        asha = findViewById(R.id.asha);
        village = findViewById(R.id.village);
        // Starts with the village list for an empty subcenter code and tries to preselect the
        // village held in GlobalVariable. The subcenter listener later replaces this adapter with
        // the villages of the selected subcenter.
        List<String> lables8 = getAllVillageList("");
        ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, lables8);
        dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        village.setAdapter(dataAdapter8);
        village.setSelection(((ArrayAdapter) village.getAdapter()).getPosition(globalVariable.getVillage()));
        village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String label1 = parent.getItemAtPosition(position).toString(); // The item that selected by user
                c = mydb.getVillageCode(label1);
                Asha_lables.clear();
                asha.setAdapter(null);
                if (c.moveToFirst()) {
                    village_code = c.getString(c.getColumnIndex("village_code"));
                }
                c = mydb.getSelectAsha1(village_code);
                // GetAsha_Name is the name for the asha_id that arrived with the intent; it is
                // used to preselect that ASHA in the rebuilt list.
                Cursor ashaname = mydb.getSelectedAshaName(asha_id);
                if (ashaname != null && ashaname.moveToFirst()) {
                    GetAsha_Name = ashaname.getString(ashaname.getColumnIndex("asha_name"));
                    Log.e(GetAsha_Name, GetAsha_Name);
                }
                // The ASHA list is replaced only when the village has at least one ASHA. Otherwise
                // the ASHA spinner is left without an adapter.
                if (c.moveToFirst()) {
                    do {
                        if (Asha_lables.size() == 0) {
                            Asha_lables.add("Select");
                        }
                        Asha_lables.add(c.getString(c.getColumnIndex("asha_name")));
                    } while (c.moveToNext());

                    ArrayAdapter<String> asha_adapter = new ArrayAdapter<>(ChildPnc.this, android.R.layout.simple_spinner_item, Asha_lables);
                    asha_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    asha_adapter.notifyDataSetChanged();
                    asha.setAdapter(asha_adapter);
                    // With no known name the entry ASHA Not Available is selected. A leading
                    // Select entry is always present, and save rejects the form while it is
                    // chosen.
                    if (GetAsha_Name.equalsIgnoreCase("")) {
                        asha.setSelection(asha_adapter.getPosition("ASHA Not Available"));
                    } else {
                        asha.setSelection(asha_adapter.getPosition(GetAsha_Name));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                asha.setAdapter(null);
            }
        });
        asha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String label1 = parent.getItemAtPosition(position).toString(); // The item that selected by user
                c = mydb.getAshaCode(label1);
                if (c.moveToFirst()) {
                    asha_id = c.getString(c.getColumnIndex("asha_code"));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        // Loads the child row for crch_id. With no row, the header stays blank, case_no stays 1,
        // the visit count stays 0 and the location codes stay null.
        c = mydb.getInfantPncVisit(crch_id);
        if (c.moveToFirst()) {
            // Any exception inside this block, including an unparsable last immunization date,
            // stops the remaining reads here. case_no and the visit count below are still read
            // because they sit outside the try.
            try {
                mobileNumber = c.getString(c.getColumnIndex("mobile"));
                mobile.setText(getResources().getString(R.string.lb_cpnc_mob) + c.getString(c.getColumnIndex("mobile")));
                bname.setText(getResources().getString(R.string.lb_cpnc_baby) + " " + c.getString(c.getColumnIndex("name")));
                // infantNo from the intent picks a birth-order prefix for 1 to 6 and a separate
                // lb_iv_babyof prefix for 0; any other number keeps the lb_cpnc_baby prefix set
                // just above.
                if (infantNo == 1) {
                    bname.setText(getResources().getString(R.string.lb_lcai_fbo) + " " + c.getString(c.getColumnIndex("name")));
                } else if (infantNo == 2) {
                    bname.setText(getResources().getString(R.string.lb_lcai_sbo) + " " + c.getString(c.getColumnIndex("name")));
                } else if (infantNo == 3) {
                    bname.setText(getResources().getString(R.string.lb_lcai_tbo) + " " + c.getString(c.getColumnIndex("name")));
                } else if (infantNo == 4) {
                    bname.setText(getResources().getString(R.string.lb_lcai_fobo) + " " + c.getString(c.getColumnIndex("name")));
                } else if (infantNo == 5) {
                    bname.setText(getResources().getString(R.string.lb_lcai_fibo) + " " + c.getString(c.getColumnIndex("name")));
                } else if (infantNo == 6) {
                    bname.setText(getResources().getString(R.string.lb_lcai_sibo) + " " + c.getString(c.getColumnIndex("name")));
                } else if (infantNo == 0) {
                    bname.setText(getResources().getString(R.string.lb_iv_babyof) + " " + c.getString(c.getColumnIndex("name")));
                }
                dob.setText(getResources().getString(R.string.lb_cpnc_dob) + " " + DBAdapter.strtodate(c.getString(c.getColumnIndex("dob"))));
                // strdob keeps the raw database text of the birth date, which is passed to
                // updateIPncVisit at save.
                strdob = c.getString(c.getColumnIndex("dob"));
                age.setText(getResources().getString(R.string.mother_age) + " " + c.getString(c.getColumnIndex("age")));
                // These codes describe where the child is registered and are copied into the XML
                // record. The subcenter and village listeners can later overwrite
                // healthsubfacility_code and village_code.
                arep_id = c.getString(c.getColumnIndex("asha_anm"));
                anm_id = c.getString(c.getColumnIndex("anm_id"));
                state_code = c.getString(c.getColumnIndex("state_code"));
                district_code = c.getString(c.getColumnIndex("district_code"));
                healthblock_code = c.getString(c.getColumnIndex("healthblock_code"));
                healthfacility_code = c.getString(c.getColumnIndex("healthfacility_code"));
                healthsubfacility_code = c.getString(c.getColumnIndex("healthsubfacility_code"));
                village_code = c.getString(c.getColumnIndex("village_code"));
                taluka_code = c.getString(c.getColumnIndex("taluka_code"));
                HealthFacility_Type = c.getString(c.getColumnIndex("HealthFacility_Type"));
                rch_id = c.getString(c.getColumnIndex("mcts_id"));
                ChildRchId = c.getString(c.getColumnIndex("crch_id"));
                rchID.setText("RCH ID : " + c.getString(c.getColumnIndex("crch_id")));
                dtLastImmunizationDate = formatter.parse(mydb.getLastImmunizationDate(ChildRchId));
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            case_no = c.getString(c.getColumnIndex("case_no"));
            // ex_text1 holds the number of visits already made; a stored 2, for example, shows
            // visit number 3 and is sent as PNC_No 3.
            pnc_visit = c.getInt(c.getColumnIndex("ex_text1"));
            int no = pnc_visit;
            no = no + 1;
            infant_no.setText(getResources().getString(R.string.lb_vlhl_vno) + "- " + no);
            rch_srno.setText(getResources().getString(R.string.tvRCH) + " " + c.getString(c.getColumnIndex("rchSrNo")));

            try {
                // dtdob anchors the picker minimums, the day-gap checks in the visit listeners and
                // the death-date checks; if parsing fails it stays null.
                dtdob = new SimpleDateFormat("yyyy-M-dd").parse(c.getString(c.getColumnIndex("dob")));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        final Calendar cal = Calendar.getInstance();
        yearmc = cal.get(Calendar.YEAR);
        monthmc = cal.get(Calendar.MONTH);
        daymc = cal.get(Calendar.DATE);
        // Today is rebuilt as y-M-d text and parsed with formatter so dtcdate is midnight, like
        // the picked dates. Then after() compares whole days: a pick of today equals dtcdate and
        // passes, while tomorrow is after it. cdate is the Created_On value and is not
        // zero-padded.
        cdate = yearmc + "-" + (monthmc + 1) + "-" + daymc;
        try {
            dtcdate = formatter.parse(yearmc + "-" + (monthmc + 1) + "-" + daymc);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        // The death-date picker starts on today because setCurrentDateOnView fills year, month and
        // day before the button listeners are attached. setCurrentDateOnView1 sets no field.
        setCurrentDateOnView();
        addListenerOnButton();
        setCurrentDateOnView1();
        addListenerOnButton1();
        mydb = DBAdapter.getInstance(getApplicationContext());
        bimage = (ImageView) findViewById(R.id.bimage);
        imageLoader = new ImageLoader(context);
        // The photo lives at ejan/<_id>.jpg on external storage. The thumbnail, the camera
        // capture, the full-size view and onActivityResult all use this same path.
        String imgfile = Environment.getExternalStorageDirectory() + "/ejan/" + _id + ".jpg";
        imageLoader.DisplayThumbnail(imgfile, bimage);
        bimage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                File file = new File(Environment.getExternalStorageDirectory() + "/ejan/", _id + ".jpg");

                if (file.exists()) {
                    Toast.makeText(v.getContext(), getResources().getString(R.string.lb_cp_op), Toast.LENGTH_SHORT).show();
                }
                Uri outputFileUri = Uri.fromFile(file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                startActivityForResult(intent, TAKE_PICTURE);
                return true;
            }
        });

        bimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ImageView img = new ImageView(getApplicationContext());
                String imgfile = Environment.getExternalStorageDirectory() + "/ejan/" + _id + ".jpg";
                Bitmap bmp = BitmapFactory.decodeFile(imgfile);
                img.setImageBitmap(bmp);
                loadPhoto(img, 100, 100);
            }
        });
        save = findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // For danger signs, only danger_signn is handled here, and it replaces
                // danger_sign1 with Y. In any other case danger_sign1 keeps the letters set by the
                // checklist dialog in onRadioButtonClicked.
                int selectedId7 = danger_sign.getCheckedRadioButtonId();
                radiobutton = (RadioButton) findViewById(selectedId7);
                switch (selectedId7) {
                    case R.id.danger_signn:
                        danger_sign1 = "Y";
                        break;
                }


                // Infant death is recorded in two forms: 1 or 0 for the local checks and
                // updateIPncVisit, and true or false for updateInsertPncInfant and the
                // Infant_Death element. With no button checked, infant_death1 stays null, and the
                // chain below rejects that.
                int selectedId1 = infant_death.getCheckedRadioButtonId();
                radiobutton = (RadioButton) findViewById(selectedId1);
                switch (selectedId1) {
                    case R.id.infant_deathy:
                        infant_death1 = "1";
                        infant_death2 = "true";
                        break;
                    case R.id.infant_deathn:
                        infant_death1 = "0";
                        infant_death2 = "false";
                        break;
                }
                // Home, hospital and transit map to 2, 1 and 3. The initial 0 means no place,
                // which fails the check when a death is marked.
                int selectedId2 = death_place.getCheckedRadioButtonId();
                radiobutton = (RadioButton) findViewById(selectedId2);
                switch (selectedId2) {
                    case R.id.home:
                        death_place1 = "2";
                        break;
                    case R.id.hospital:
                        death_place1 = "1";
                        break;
                    case R.id.transit:
                        death_place1 = "3";
                        break;
                }
                // Seven saved periods means every spinner period is already recorded, so no other
                // check runs.
                if (array_list.size() == 7) {
                    showAlert(getResources().getString(R.string.lb_prg_peop_type_4));
                } else {
                    // Period_Item holds the spinner index as text; if parsing fails, temp stays 0,
                    // the prompt row. The label at that index (index 3 gives 7, for example) is
                    // compared with the saved pnc_period values.
                    int temp = 0;
                    try {
                        temp = Integer.parseInt(Period_Item);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (array_list.contains(list.get(temp))) {
                        showAlert(getResources().getString(R.string.lb_prg_peop_type_3));
                    } else if (asha.getSelectedItem() != null && asha.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                        showAlert(getResources().getString(R.string.lb_cpnc_psa));
                    } else if ((String) pnc.getSelectedItem() == getString(R.string.select_label)) {
                        showAlert(getResources().getString(R.string.lb_cpnc_pepncv));
                    } else if (pnc_date1 == null) {
                        showAlert(getResources().getString(R.string.lb_cpnc_pepncd));
                    } else if ((float) bweight.getValue() < 0.5 || (float) bweight.getValue() > 10) {
                        showAlert(getResources().getString(R.string.lb_cpnc_pecw));
                    } else if (danger_sign1.contains("Z") && referother.getText().toString().equalsIgnoreCase("")) {
                        showAlert(getResources().getString(R.string.lb_cpnc_peods));
                    } else if (referral_facility1.equalsIgnoreCase("99") && place_other.getText().toString().equalsIgnoreCase("")) {
                        showAlert(getResources().getString(R.string.lb_cpnc_peorf));
                    } else if (referral_facility1.equalsIgnoreCase("21") && place_other.getText().toString().equalsIgnoreCase("")) {
                        showAlert(getResources().getString(R.string.lb_cpnc_peorf));
                    } else if (!(referral_facility1.equalsIgnoreCase("0")) && referral_loc.getVisibility() == View.VISIBLE && refer_loc.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                        showAlert(getResources().getString(R.string.lb_cpnc_perfl));
                    } else if (!(referral_facility1.equalsIgnoreCase("0")) && lay7.getVisibility() == View.VISIBLE && place_other.getText().toString().trim().length() == 0) {
                        showAlert(getResources().getString(R.string.lb_cpnc_peorfl));
                    } else if (!(referral_facility1.equalsIgnoreCase("0")) && referral_loc.getVisibility() != View.VISIBLE && lay7.getVisibility() != View.VISIBLE) {
                        showAlert(getResources().getString(R.string.lb_cpnc_pecl));
                    } else if (infant_death1 == null) {
                        showAlert(getResources().getString(R.string.lb_cpnc_peid));
                    } else if (infant_death1.equalsIgnoreCase("1") && death_date1 == null) {
                        showAlert(getResources().getString(R.string.lb_cpnc_peidd));
                    } else if (infant_death1.equalsIgnoreCase("1") && death_place1.equalsIgnoreCase("0")) {
                        showAlert(getResources().getString(R.string.lb_cpnc_pepid));
                    } else if (infant_death1.equalsIgnoreCase("1") && death_reason1.equalsIgnoreCase("F")) {
                        showAlert(getResources().getString(R.string.lb_cpnc_pecd));
                    } else if (death_reason1.equalsIgnoreCase("Z") && reason_other.getText().toString().equalsIgnoreCase("")) {
                        showAlert(getResources().getString(R.string.lb_cpnc_peocd));
                    } else {
                        boolean flag = false;
                        // A saved visit whose number equals pnc_type as text blocks this period.
                        // The shown date is cleared and the user is asked to choose another
                        // period.
                        for (PNCVisitTrack pnc : pncVisitTracks) {
                            if (pnc.getVisitNo().equals(String.valueOf(pnc_type))) {
                                flag = true;
                            }
                        }
                        if (flag) {
                            pnc_date.setText(null);
                            showAlert(getResources().getString(R.string.choose_another_pnc));
                        } else {
                            // A usable infant_no from the intent means an existing visit is open:
                            // save calls updateDInfantPNC with s_id and the chosen date, then
                            // closes the screen without sending XML.
                            if (sinfant_no != null && !sinfant_no.isEmpty() && !sinfant_no.equals("null")) {
                                mydb.updateDInfantPNC(s_id, pnc_date1);
                                finish();
                            } else {
                                if (sinfant_no == null || sinfant_no.isEmpty() || sinfant_no.equals("null")) {
                                    // If isRecordFailed reports this record as failed, nothing is
                                    // written and the sync_failed message is shown instead.
                                    if (!mydb.isRecordFailed(_id)) {

                                        // The local writes run first: updateIPncVisit gets the
                                        // death flag and period, and updateInsertPncInfant gets
                                        // the whole form, including the spinner label and the
                                        // index as text.
                                        mydb.updateIPncVisit(asha_id, _id, strdob, infant_death1, pnc_type, infantNo, death_date1);
                                        mydb.updateInsertPncInfant(asha_id, _id, village_code, anm_id, rch_id, ChildRchId, (String) pnc.getSelectedItem(), String.valueOf(pnc_type), pnc_date1, String.valueOf(bweight.getValue()), danger_sign1, referother.getText().toString(), referral_facility1, place_other.getText().toString(), infant_death2, death_date1, death_reason1, reason_other.getText().toString(), death_place1, remark.getText().toString(), String.valueOf(infantNo));
                                        // The record is built in two halves that sendGPRSNIC
                                        // receives separately: the first half ends by opening
                                        // InfantRegistration and the second begins by closing it.
                                        // Financial_Year is the first four characters of
                                        // financial_year, so 2023-24 gives 2023. The date
                                        // listeners set it together with pnc_date1, so the date
                                        // check above ensures it is present.
                                        String infant_pnc = "<NewDataSet><Records><State_Code>" + state_code + "</State_Code><District_Code>" + district_code + "</District_Code><Rural_Urban>R</Rural_Urban><HealthBlock_Code>" + healthblock_code + "</HealthBlock_Code><Taluka_Code>" + taluka_code + "</Taluka_Code><HealthFacility_Type>" + HealthFacility_Type + "</HealthFacility_Type><HealthFacility_Code>" + healthfacility_code + "</HealthFacility_Code><HealthSubFacility_Code>" + healthsubfacility_code + "</HealthSubFacility_Code><Village_Code>" + village_code + "</Village_Code><Financial_Yr>" + financial_year + "</Financial_Yr><Financial_Year>" + financial_year.substring(0, 4) + "</Financial_Year><Registration_no>" + rch_id + "</Registration_no><InfantRegistration>";
                                        // When a death is marked, PNC_Type becomes 0 and PNC_Date
                                        // becomes 1990-01-01 instead of the chosen values. Free
                                        // text passes through htmlEncode so characters such as <
                                        // and & cannot break the XML. DangerSign_Infant_length
                                        // counts the letters (ABZ gives 3), and
                                        // Infant_Death_Reason_length is 1 only for a death.
                                        String infant_pnc1 = "</InfantRegistration><PNC_No>" + String.valueOf(pnc_visit.intValue() + 1) + "</PNC_No><PNC_Type>" + ((infant_death1.equals("1")) ? 0 : pnc_type) + "</PNC_Type><PNC_Date>" + ((infant_death1.equals("1")) ? "1990-01-01" : pnc_date1) + "</PNC_Date><Infant_Weight>" + String.valueOf(bweight.getValue()) + "</Infant_Weight><DangerSign_Infant>" + danger_sign1 + "</DangerSign_Infant><DangerSign_Infant_Other>" + TextUtils.htmlEncode(referother.getText().toString()) + "</DangerSign_Infant_Other><DangerSign_Infant_length>" + String.valueOf((danger_sign1 == "") ? 0 : danger_sign1.length()) + "</DangerSign_Infant_length><ReferralFacility_Infant>" + referral_facility1 + "</ReferralFacility_Infant><ReferralFacilityID_Infant>" + referral_loc1 + "</ReferralFacilityID_Infant><ReferralLoationOther_Infant>" + TextUtils.htmlEncode(place_other.getText().toString()) + "</ReferralLoationOther_Infant><Infant_Death>" + infant_death2 + "</Infant_Death><Place_of_death>" + death_place1 + "</Place_of_death><Infant_Death_Date>" + death_date1 + "</Infant_Death_Date><Infant_Death_Reason>" + death_reason1 + "</Infant_Death_Reason><Infant_Death_Reason_Other>" + TextUtils.htmlEncode(reason_other.getText().toString()) + "</Infant_Death_Reason_Other><Infant_Death_Reason_length>" + ((infant_death1.equals("1")) ? "1" : "0") + "</Infant_Death_Reason_length><ANM_ID>" + anm_id + "</ANM_ID><ASHA_ID>" + asha_id + "</ASHA_ID><Case_no>" + case_no + "</Case_no><IP_address>0</IP_address><Created_By>" + anm_id + "</Created_By><Created_On>" + cdate + "</Created_On><Mobile_ID>" + _id + "</Mobile_ID></Records></NewDataSet>";
                                        // Removes every occurrence of the text null from both
                                        // halves, so unset fields become empty elements; typed
                                        // text containing those four letters loses them in the
                                        // same way.
                                        infant_pnc = infant_pnc.replace("null", "");
                                        infant_pnc1 = infant_pnc1.replace("null", "");
                                        // The key is _id followed by infantNo as text; for
                                        // example, _id 15 with infant 2 gives 152. It is sent
                                        // along with the child's RCH id and the name
                                        // SetXmlChildren_pnc.
                                        mydb.sendGPRSNIC(infant_pnc, infant_pnc1, 0, _id + infantNo, ChildRchId, "SetXmlChildren_pnc", "0");

                                        finish();

                                    } else {
                                        showAlert(getString(R.string.sync_failed_msg));
                                    }


                                }

                            }


                        }

                    }
                }

            }

        });


        // Saved visits are read once, while the screen opens, so the duplicate checks in save see
        // the history as it stood at that moment.
        Cursor allPNCDetails = mydb.getAllInfantPNCDetails2(crch_id);
        String PNC_Period_Item;
        pncVisitTracks = new ArrayList<>();
        while (allPNCDetails.moveToNext()) {
            // Each row becomes a PNCVisitTrack for the visit list; crch_id passes through getPPC
            // and danger_sign through getDangerSignChild before display.
            pncVisitTracks.add(new PNCVisitTrack(getValueFromCursor("pnc_visit", allPNCDetails), getValueFromCursor("pnc_date", allPNCDetails), getPPC(getValueFromCursor("crch_id", allPNCDetails)), getValueFromCursor("weight_infant", allPNCDetails), getDangerSignChild(getValueFromCursor("danger_sign", allPNCDetails))));
            try {
                // Keeps the latest pnc_date seen in last_visit; a row whose date cannot be parsed
                // is skipped for this comparison.
                if (formatter.parse(last_visit).before(formatter.parse(getValueFromCursor("pnc_date", allPNCDetails)))) {
                    last_visit = getValueFromCursor("pnc_date", allPNCDetails);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        visit_list.setAdapter(new PNCVisitsBaseAdapter(ChildPnc.this, pncVisitTracks, true));

        // The loop above left the cursor past the last row, so moveToFirst rewinds it to collect
        // the pnc_period labels used by save.
        if (allPNCDetails.moveToFirst()) {
            do {
                PNC_Period_Item = allPNCDetails.getString(allPNCDetails.getColumnIndex("pnc_period"));
                array_list.add(PNC_Period_Item);
            } while (allPNCDetails.moveToNext());
        }

        // Intent extras override the database values in the header, each only when non-null,
        // non-empty and not the text null.
        if (smobile != null && !smobile.isEmpty() && !smobile.equals("null")) {
            mobile.setText(getResources().getString(R.string.tvMobile) + smobile);
        }
        if (sage != null && !sage.isEmpty() && !sage.equals("null")) {
            age.setText(getResources().getString(R.string.tvAge) + sage);
        }
        if (sdob != null && !sdob.isEmpty() && !sdob.equals("null")) {
            // A dob from the intent also replaces strdob and dtdob, so every date window then uses
            // it. It is shown as dd-MMM-yyyy.
            strdob = sdob;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-M-dd");
            dtdob = null;
            try {
                dtdob = format.parse(strdob);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat format1 = new SimpleDateFormat("dd-MMM-yyyy");
            String date = format1.format(dtdob);
            dob.setText(getResources().getString(R.string.tvDdate) + date);
        }
        if (srchSrNo != null && !srchSrNo.isEmpty() && !srchSrNo.equals("null")) {
            rch_srno.setText(getResources().getString(R.string.tvRCH) + srchSrNo);
        }
        if (srch_id != null && !srch_id.isEmpty() && !srch_id.equals("null")) {
            rchID.setText(getResources().getString(R.string.lb_pv_rchid) + srch_id);
        }
        if (sinfant_no != null && !sinfant_no.isEmpty() && !sinfant_no.equals("null")) {
            infant_no.setText(getResources().getString(R.string.lb_cpnc_infno) + sinfant_no);
        }
        if (spnc_date != null && !spnc_date.isEmpty() && !spnc_date.equals("null")) {
            // Only the text box is filled; pnc_date1 stays unset, so a date must still be picked
            // before save accepts the form.
            pnc_date.setText(spnc_date);
        }

        // A death date may not precede dtlast_visit, which is the latest saved visit or, when
        // there is none, the birth date.
        if (!last_visit.equalsIgnoreCase("1990-01-01")) {
            try {
                dtlast_visit = formatter.parse(last_visit);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            dtlast_visit = dtdob;
        }


    }

    @Override
    protected void onCreation() {
    }

    @Override
    protected void loadInfotoViews(String id, int size) {
    }

    @Override
    protected void loadInfoViews(String id) {
    }

    public void onRadioButtonClicked(View view) {
        // Shows and hides form sections as radio buttons are tapped; a button that is being
        // unchecked changes nothing.
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.danger_signy:
                if (checked) {
                    // Choosing yes opens a checklist that cannot be cancelled. Its boxes are
                    // pre-ticked from the letters already in danger_sign1, so reopening it keeps
                    // earlier choices.
                    myDialog = new Dialog(this);
                    myDialog.setContentView(R.layout.infant_dangersign);
                    myDialog.setCancelable(false);
                    final CheckBox check1 = myDialog.findViewById(R.id.check1);
                    final CheckBox check2 = myDialog.findViewById(R.id.check2);
                    final CheckBox check3 = myDialog.findViewById(R.id.check3);
                    final CheckBox check4 = myDialog.findViewById(R.id.check4);
                    final CheckBox check5 = myDialog.findViewById(R.id.check5);
                    final CheckBox check6 = myDialog.findViewById(R.id.check6);
                    final CheckBox check7 = myDialog.findViewById(R.id.check7);
                    final CheckBox check8 = myDialog.findViewById(R.id.check8);
                    final CheckBox check9 = myDialog.findViewById(R.id.check9);
                    if (danger_sign1.contains("A")) {
                        check1.setChecked(true);
                    }
                    if (danger_sign1.contains("B")) {
                        check2.setChecked(true);
                    }
                    if (danger_sign1.contains("C")) {
                        check3.setChecked(true);
                    }
                    if (danger_sign1.contains("D")) {
                        check4.setChecked(true);
                    }
                    if (danger_sign1.contains("E")) {
                        check5.setChecked(true);
                    }
                    if (danger_sign1.contains("F")) {
                        check6.setChecked(true);
                    }
                    if (danger_sign1.contains("G")) {
                        check7.setChecked(true);
                    }
                    if (danger_sign1.contains("H")) {
                        check8.setChecked(true);
                    }
                    if (danger_sign1.contains("Z")) {
                        check9.setChecked(true);
                    }

                    final Button ok = myDialog.findViewById(R.id.ok);

                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Builds the letter code in the fixed order A to H, then Z, alongside
                            // the matching labels; ticking the first, third and last boxes gives
                            // ACZ.
                            StringBuffer result = new StringBuffer();
                            StringBuffer result1 = new StringBuffer();
                            if (check1.isChecked()) {
                                result = result.append("A");
                                result1 = result1.append(getResources().getString(R.string.lb_infds_jaundice));
                            }
                            if (check2.isChecked()) {
                                result = result.append("B");
                                result1 = result1.append(getResources().getString(R.string.lb_infds_diarrohea));
                            }
                            if (check3.isChecked()) {
                                result = result.append("C");
                                result1 = result1.append(getResources().getString(R.string.lb_infds_vomiting));
                            }
                            if (check4.isChecked()) {
                                result = result.append("D");
                                result1 = result1.append(getResources().getString(R.string.lb_infds_fever));
                            }
                            if (check5.isChecked()) {
                                result = result.append("E");
                                result1 = result1.append(getResources().getString(R.string.lb_infds_hypocb));
                            }
                            if (check6.isChecked()) {
                                result = result.append("F");
                                result1 = result1.append(getResources().getString(R.string.lb_infds_convulsions));
                            }
                            if (check7.isChecked()) {
                                result = result.append("G");
                                result1 = result1.append(getResources().getString(R.string.lb_infds_chest_indfb));
                            }
                            if (check8.isChecked()) {
                                result = result.append("H");
                                result1 = result1.append(getResources().getString(R.string.lb_infds_chest_dfusdm));
                            }
                            // Z reveals lay1 for the other-danger-sign text. Unticking it clears
                            // that text and hides lay1, so a stale description cannot be saved.
                            if (check9.isChecked()) {
                                result = result.append("Z");
                                result1 = result1.append(getResources().getString(R.string.lb_infds_chest_ao));
                                lay1.setVisibility(View.VISIBLE);
                            }
                            if (!check9.isChecked()) {
                                referother.getText().clear();
                                lay1.setVisibility(View.GONE);
                            }
                            danger_sign1 = result.toString();
                            lay6.setVisibility(View.VISIBLE);
                            // Drops the last character of the joined labels before showing them in
                            // referText.
                            if (result1.length() > 0)
                                result1.setLength(result1.length() - 1);
                            // With nothing ticked, the label section is hidden and the group is
                            // cleared, so neither yes nor no stays selected and danger_sign1 is
                            // empty.
                            if (result.toString().equals("")) {
                                lay6.setVisibility(View.GONE);

                                danger_sign.clearCheck();
                            }
                            referText.setText(result1.toString());
                            myDialog.dismiss();
                        }
                    });
                    myDialog.show();
                }
                break;
            case R.id.danger_signn:
                // Hides both danger-sign sections and clears the other text; the stored code
                // itself is replaced at save time.
                if (checked) {
                    referother.getText().clear();
                    lay1.setVisibility(View.GONE);
                    lay6.setVisibility(View.GONE);
                }
                break;
            case R.id.infant_deathy:
                // A marked death reveals the date, place, cause and other-cause sections.
                if (checked) {
                    lay2.setVisibility(View.VISIBLE);
                    lay3.setVisibility(View.VISIBLE);
                    lay5.setVisibility(View.VISIBLE);
                    lay4.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.infant_deathn:
                // Clears the death date text and death_date1, resets the cause spinner to its
                // first row and hides the death sections; death_place1 keeps any earlier choice.
                if (checked) {
                    reason_other.getText().clear();
                    death_date.getText().clear();
                    death_date1 = null;
                    death_reason.setSelection(0);
                    lay2.setVisibility(View.GONE);
                    lay3.setVisibility(View.GONE);
                    lay5.setVisibility(View.GONE);
                    lay4.setVisibility(View.GONE);
                }
                break;

        }
    }

    /**
     * Title used by Dialog(TextView).
     */
    String msg = "eAnmapp";

    /**
     * Shows a text view in a scrolling alert, using the K010 font asset and msg as the title. The
     * view is added to a new layout, so a view that already has a parent makes addView throw.
     */
    public void Dialog(TextView tv2) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ChildPnc.this);
        Typeface face9 = Typeface.createFromAsset(getAssets(), "fonts/K010.ttf");
        tv2.setTypeface(face9);
        LinearLayout LinearLayout1 = new LinearLayout(this);
        LinearLayout1.addView(tv2);
        tv2.setMovementMethod(new ScrollingMovementMethod());
        alertDialog.setView(LinearLayout1);
        alertDialog
                .setTitle(msg)

                .setPositiveButton(getResources().getString(R.string.lb_cpnc_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                    }

                });
        alertDialog.show();
    }

    /**
     * Single-button message dialog used for each validation failure; OK only dismisses it.
     */
    public void showAlert(String msg) {
        AlertDialog.Builder adb = new AlertDialog.Builder(ChildPnc.this);
        adb.setTitle(getResources().getString(R.string.app_name)).setMessage(msg)
                .setPositiveButton(getResources().getString(R.string.lb_cpnc_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                }).show();
    }

    /**
     * Sets the starting date of the death-date picker to today.
     */
    public void setCurrentDateOnView() {
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Tapping the death-date button opens dialog 0.
     */
    public void addListenerOnButton() {
        date_death = findViewById(R.id.date_death);
        date_death.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                {
                    showDialog(0);
                }
            }
        });
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        DatePickerDialog dpDialog = null;
        switch (id) {
            case 0:
                dpDialog = new DatePickerDialog(this, datePickerListener, year, month, day);
                final DatePicker datePicker22 = dpDialog.getDatePicker();
                dpDialog.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(death_date));

                // Id 0 caps the death date at 42 days after birth; the death listener adds the
                // checks against today and the last visit.
                Calendar c1 = Calendar.getInstance();
                c1.setTime(dtdob);
                c1.add(Calendar.DATE, 42);  // number of days to add

                datePicker22.setMaxDate(c1.getTimeInMillis());
                break;
            case 1:
                dpDialog = new DatePickerDialog(this, datePickerListener1, year1, month1, day1);
                final DatePicker datePicker = dpDialog.getDatePicker();
                dpDialog.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(pnc_date));

                // Ids 1 to 7 set the earliest visit date at 1, 3, 4, 11, 18, 25 and 39 days after
                // birth; the matching listeners enforce the latest day.
                Calendar c = Calendar.getInstance();
                c.setTime(dtdob);
                c.add(Calendar.DATE, 1);  // number of days to add

                datePicker.setMinDate(c.getTimeInMillis());
                break;
            case 2: {
                dpDialog = new DatePickerDialog(this, datePickerListener2, year2, month2, day2);
                final DatePicker datePicker1 = dpDialog.getDatePicker();
                dpDialog.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(pnc_date));

                Calendar c2 = Calendar.getInstance();
                c2.setTime(dtdob);
                c2.add(Calendar.DATE, 3);  // number of days to add

                datePicker1.setMinDate(c2.getTimeInMillis());
                break;
            }
            case 3:
                dpDialog = new DatePickerDialog(this, datePickerListener3, year3, month3, day3);
                final DatePicker datePicker11 = dpDialog.getDatePicker();
                dpDialog.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(pnc_date));
                Calendar c3 = Calendar.getInstance();
                c3.setTime(dtdob);
                c3.add(Calendar.DATE, 4);  // number of days to add
                datePicker11.setMinDate(c3.getTimeInMillis());
                break;
            case 4:
                dpDialog = new DatePickerDialog(this, datePickerListener4, year4, month4, day4);
                final DatePicker datePicker12 = dpDialog.getDatePicker();
                dpDialog.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(pnc_date));
                Calendar c4 = Calendar.getInstance();
                c4.setTime(dtdob);
                c4.add(Calendar.DATE, 11);  // number of days to add
                datePicker12.setMinDate(c4.getTimeInMillis());
                break;
            case 5:
                dpDialog = new DatePickerDialog(this, datePickerListener5, year5, month5, day5);
                final DatePicker datePicker13 = dpDialog.getDatePicker();
                dpDialog.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(pnc_date));
                Calendar c5 = Calendar.getInstance();
                c5.setTime(dtdob);
                c5.add(Calendar.DATE, 18);  // number of days to add
                datePicker13.setMinDate(c5.getTimeInMillis());
                break;
            case 6:
                dpDialog = new DatePickerDialog(this, datePickerListener6, year6, month6, day6);
                final DatePicker datePicker14 = dpDialog.getDatePicker();
                dpDialog.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(pnc_date));
                Calendar c6 = Calendar.getInstance();
                c6.setTime(dtdob);
                c6.add(Calendar.DATE, 25);  // number of days to add
                datePicker14.setMinDate(c6.getTimeInMillis());
                break;
            case 7:
                dpDialog = new DatePickerDialog(this, datePickerListener7, year7, month7, day7);
                final DatePicker datePicker15 = dpDialog.getDatePicker();
                dpDialog.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(pnc_date));
                Calendar c7 = Calendar.getInstance();
                c7.setTime(dtdob);
                c7.add(Calendar.DATE, 39);  // number of days to add
                datePicker15.setMinDate(c7.getTimeInMillis());
                break;
        }

        return dpDialog;
    }

    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            // Calendar instance
            Calendar c = Calendar.getInstance();
            c.set(selectedYear, selectedMonth, selectedDay);


            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;

            try {
                dtdeath = formatter.parse(year + "-" + (month + 1) + "-" + day);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (dtdeath.after(dtcdate) || dtdeath.before(dtdob) || dtdeath.before(dtlast_visit)) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else {
                death_date.setText(String.format("%d-%s-%d", day, DBAdapter.hmstr[month], year));
                death_date1 = String.format("%04d-%02d-%02d", year, month + 1, day);
            }

        }
    };

    /**
     * Only creates a Calendar; no field is set.
     */
    public void setCurrentDateOnView1() {

        final Calendar c = Calendar.getInstance();
    }

    /**
     * Requires a period first; pnc_type, from 1 to 7, is then used directly as the dialog id, so
     * each period has its own picker and bounds.
     */
    public void addListenerOnButton1() {
        date_pnc = findViewById(R.id.date_pnc);

        date_pnc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                {
                    if ((String) pnc.getSelectedItem() == getString(R.string.select_label)) {
                        showAlert(getResources().getString(R.string.lb_cpnc_pepncn));
                    } else {
                        if (pnc_type == 1) {
                            showDialog(1);
                        }
                        if (pnc_type == 2) {
                            showDialog(2);
                        }

                        if (pnc_type == 3) {
                            showDialog(3);
                        }
                        if (pnc_type == 4) {
                            showDialog(4);
                        }
                        if (pnc_type == 5) {
                            showDialog(5);
                        }
                        if (pnc_type == 6) {
                            showDialog(6);
                        }
                        if (pnc_type == 7) {
                            showDialog(7);
                        }

                    }

                }
            }

        });
    }

    private DatePickerDialog.OnDateSetListener datePickerListener1 = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

            // Calendar instance
            Calendar c = Calendar.getInstance();
            c.set(selectedYear, selectedMonth, selectedDay);


            year1 = selectedYear;
            month1 = selectedMonth;
            day1 = selectedDay;

            try {
                dtpnc = formatter.parse(year1 + "-" + (month1 + 1) + "-" + day1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long diff_current = Math.abs(dtdob.getTime() - dtpnc.getTime());
            diff_current = (diff_current / (1000 * 60 * 60 * 24));
            if (dtpnc.after(dtcdate)) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 1 && diff_current > 1) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 1 && diff_current > 1) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 2 && diff_current > 3) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 3 && diff_current > 10) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 4 && diff_current > 17) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 5 && diff_current > 24) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 6 && diff_current > 31) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 7 && diff_current > 45) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else {
                // An accepted pick is shown as day, month name and year, and stored zero-padded in
                // pnc_date1, which is what save checks and sends.
                pnc_date.setText(String.format("%d-%s-%d", day1, DBAdapter.hmstr[month1], year1));
                pnc_date1 = String.format("%04d-%02d-%02d", year1, month1 + 1, day1);
                Fin_Y = String.valueOf(year1);
                // The financial year runs April to March: a pick in months 1 to 3 belongs to the
                // year that began the April before. February 2024 gives 2023-24, and July 2024
                // gives 2024-25.
                if ((month1 + 1) <= 3) {
                    financial_year = String.valueOf(year1 - 1) + "-" + String.valueOf(year1 % 100);
                } else {
                    financial_year = String.valueOf(year1) + "-" + String.valueOf((year1 + 1) % 100);
                }
                et_financial_year.setText(financial_year);
            }

        }
    };

    private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

            // Calendar instance
            Calendar c = Calendar.getInstance();
            c.set(selectedYear, selectedMonth, selectedDay);


            year2 = selectedYear;
            month2 = selectedMonth;
            day2 = selectedDay;

            try {
                dtpnc = formatter.parse(year2 + "-" + (month2 + 1) + "-" + day2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long diff_current = Math.abs(dtdob.getTime() - dtpnc.getTime());
            diff_current = (diff_current / (1000 * 60 * 60 * 24));
            if (dtpnc.after(dtcdate)) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 1 && diff_current > 1) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 1 && diff_current > 1) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 2 && diff_current > 3) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 3 && diff_current > 10) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 4 && diff_current > 17) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 5 && diff_current > 24) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 6 && diff_current > 31) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 7 && diff_current > 45) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else {
                pnc_date.setText(String.format("%d-%s-%d", day2, DBAdapter.hmstr[month2], year2));
                pnc_date1 = String.format("%04d-%02d-%02d", year2, month2 + 1, day2);
                Fin_Y = String.valueOf(year2);
                if ((month2 + 1) <= 3) {
                    financial_year = String.valueOf(year2 - 1) + "-" + String.valueOf(year2 % 100);
                } else {
                    financial_year = String.valueOf(year2) + "-" + String.valueOf((year2 + 1) % 100);
                }
                et_financial_year.setText(financial_year);
            }

        }
    };

    private DatePickerDialog.OnDateSetListener datePickerListener3 = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

            // Calendar instance
            Calendar c = Calendar.getInstance();
            c.set(selectedYear, selectedMonth, selectedDay);


            year3 = selectedYear;
            month3 = selectedMonth;
            day3 = selectedDay;

            try {
                dtpnc = formatter.parse(year3 + "-" + (month3 + 1) + "-" + day3);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long diff_current = Math.abs(dtdob.getTime() - dtpnc.getTime());
            diff_current = (diff_current / (1000 * 60 * 60 * 24));
            final Calendar cMax = Calendar.getInstance();
            cMax.setTime(dtdob);
            cMax.add(Calendar.DATE, 10);
            Date dtPncMax;
            try {
                dtPncMax = formatter.parse(cMax.get(Calendar.YEAR) + "-" + (cMax.get(Calendar.MONTH) + 1) + "-" + cMax.get(Calendar.DAY_OF_MONTH));
            } catch (ParseException e) {
                e.printStackTrace();
                dtPncMax = new Date();
            }
            if (dtpnc.after(dtcdate) || dtpnc.after(dtPncMax)) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 1 && diff_current > 1) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 1 && diff_current > 1) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 2 && diff_current > 3) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 3 && diff_current > 10) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 4 && diff_current > 17) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 5 && diff_current > 24) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 6 && diff_current > 31) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 7 && diff_current > 45) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else {
                pnc_date.setText(String.format("%d-%s-%d", day3, DBAdapter.hmstr[month3], year3));
                pnc_date1 = String.format("%04d-%02d-%02d", year3, month3 + 1, day3);
                Fin_Y = String.valueOf(year3);
                if ((month3 + 1) <= 3) {
                    financial_year = String.valueOf(year3 - 1) + "-" + String.valueOf(year3 % 100);
                } else {
                    financial_year = String.valueOf(year3) + "-" + String.valueOf((year3 + 1) % 100);
                }
                et_financial_year.setText(financial_year);
            }

        }
    };

    private DatePickerDialog.OnDateSetListener datePickerListener4 = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

            // Calendar instance
            Calendar c = Calendar.getInstance();
            c.set(selectedYear, selectedMonth, selectedDay);


            year4 = selectedYear;
            month4 = selectedMonth;
            day4 = selectedDay;

            try {
                dtpnc = formatter.parse(year4 + "-" + (month4 + 1) + "-" + day4);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long diff_current = Math.abs(dtdob.getTime() - dtpnc.getTime());
            diff_current = (diff_current / (1000 * 60 * 60 * 24));
            final Calendar cMax = Calendar.getInstance();
            cMax.setTime(dtdob);
            cMax.add(Calendar.DATE, 17);
            Date dtPncMax;
            try {
                dtPncMax = formatter.parse(cMax.get(Calendar.YEAR) + "-" + (cMax.get(Calendar.MONTH) + 1) + "-" + cMax.get(Calendar.DAY_OF_MONTH));
            } catch (ParseException e) {
                e.printStackTrace();
                dtPncMax = new Date();
            }

            if (dtpnc.after(dtcdate) || dtpnc.after(dtPncMax)) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 1 && diff_current > 1) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 1 && diff_current > 1) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 2 && diff_current > 3) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 3 && diff_current > 10) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 4 && diff_current > 17) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 5 && diff_current > 24) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 6 && diff_current > 31) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 7 && diff_current > 45) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else {
                pnc_date.setText(String.format("%d-%s-%d", day4, DBAdapter.hmstr[month4], year4));
                pnc_date1 = String.format("%04d-%02d-%02d", year4, month4 + 1, day4);
                Fin_Y = String.valueOf(year4);
                if ((month4 + 1) <= 3) {
                    financial_year = String.valueOf(year4 - 1) + "-" + String.valueOf(year4 % 100);
                } else {
                    financial_year = String.valueOf(year4) + "-" + String.valueOf((year4 + 1) % 100);
                }
                et_financial_year.setText(financial_year);
            }

        }
    };

    private DatePickerDialog.OnDateSetListener datePickerListener5 = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

            // Calendar instance
            Calendar c = Calendar.getInstance();
            c.set(selectedYear, selectedMonth, selectedDay);


            year5 = selectedYear;
            month5 = selectedMonth;
            day5 = selectedDay;

            try {
                dtpnc = formatter.parse(year5 + "-" + (month5 + 1) + "-" + day5);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long diff_current = Math.abs(dtdob.getTime() - dtpnc.getTime());
            diff_current = (diff_current / (1000 * 60 * 60 * 24));
            final Calendar cMax = Calendar.getInstance();
            cMax.setTime(dtdob);
            cMax.add(Calendar.DATE, 24);
            Date dtPncMax;
            try {
                dtPncMax = formatter.parse(cMax.get(Calendar.YEAR) + "-" + (cMax.get(Calendar.MONTH) + 1) + "-" + cMax.get(Calendar.DAY_OF_MONTH));
            } catch (ParseException e) {
                e.printStackTrace();
                dtPncMax = new Date();
            }
            if (dtpnc.after(dtcdate) || dtpnc.after(dtPncMax)) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 1 && diff_current > 1) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 1 && diff_current > 1) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 2 && diff_current > 3) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 3 && diff_current > 10) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 4 && diff_current > 17) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 5 && diff_current > 24) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 6 && diff_current > 31) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 7 && diff_current > 45) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else {
                pnc_date.setText(String.format("%d-%s-%d", day5, DBAdapter.hmstr[month5], year5));
                pnc_date1 = String.format("%04d-%02d-%02d", year5, month5 + 1, day5);
                Fin_Y = String.valueOf(year5);
                if ((month5 + 1) <= 3) {
                    financial_year = String.valueOf(year5 - 1) + "-" + String.valueOf(year5 % 100);
                } else {
                    financial_year = String.valueOf(year5) + "-" + String.valueOf((year5 + 1) % 100);
                }
                et_financial_year.setText(financial_year);
            }

        }
    };

    private DatePickerDialog.OnDateSetListener datePickerListener6 = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

            // Calendar instance
            Calendar c = Calendar.getInstance();
            c.set(selectedYear, selectedMonth, selectedDay);


            year6 = selectedYear;
            month6 = selectedMonth;
            day6 = selectedDay;

            try {
                dtpnc = formatter.parse(year6 + "-" + (month6 + 1) + "-" + day6);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long diff_current = Math.abs(dtdob.getTime() - dtpnc.getTime());
            diff_current = (diff_current / (1000 * 60 * 60 * 24));
            final Calendar cMax = Calendar.getInstance();
            cMax.setTime(dtdob);
            cMax.add(Calendar.DATE, 31);
            Date dtPncMax;
            try {
                dtPncMax = formatter.parse(cMax.get(Calendar.YEAR) + "-" + (cMax.get(Calendar.MONTH) + 1) + "-" + cMax.get(Calendar.DAY_OF_MONTH));
            } catch (ParseException e) {
                e.printStackTrace();
                dtPncMax = new Date();
            }
            if (dtpnc.after(dtcdate) || dtpnc.after(dtPncMax)) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 1 && diff_current > 1) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 1 && diff_current > 1) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 2 && diff_current > 3) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 3 && diff_current > 10) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 4 && diff_current > 17) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 5 && diff_current > 24) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 6 && diff_current > 31) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 7 && diff_current > 45) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else {
                pnc_date.setText(String.format("%d-%s-%d", day6, DBAdapter.hmstr[month6], year6));
                pnc_date1 = String.format("%04d-%02d-%02d", year6, month6 + 1, day6);
                Fin_Y = String.valueOf(year6);
                if ((month6 + 1) <= 3) {
                    financial_year = String.valueOf(year6 - 1) + "-" + String.valueOf(year6 % 100);
                } else {
                    financial_year = String.valueOf(year6) + "-" + String.valueOf((year6 + 1) % 100);
                }
                et_financial_year.setText(financial_year);
            }

        }
    };

    private DatePickerDialog.OnDateSetListener datePickerListener7 = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

            // Calendar instance
            Calendar c = Calendar.getInstance();
            c.set(selectedYear, selectedMonth, selectedDay);


            year7 = selectedYear;
            month7 = selectedMonth;
            day7 = selectedDay;

            try {
                dtpnc = formatter.parse(year7 + "-" + (month7 + 1) + "-" + day7);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            final Calendar cMax = Calendar.getInstance();
            cMax.setTime(dtdob);
            cMax.add(Calendar.DATE, 45);
            Date dtPncMax;
            try {
                dtPncMax = formatter.parse(cMax.get(Calendar.YEAR) + "-" + (cMax.get(Calendar.MONTH) + 1) + "-" + cMax.get(Calendar.DAY_OF_MONTH));
            } catch (ParseException e) {
                e.printStackTrace();
                dtPncMax = new Date();
            }
            long diff_current = Math.abs(dtdob.getTime() - dtpnc.getTime());
            diff_current = (diff_current / (1000 * 60 * 60 * 24));
            if (dtpnc.after(dtcdate) || dtpnc.after(dtPncMax)) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 1 && diff_current > 1) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 1 && diff_current > 1) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 2 && diff_current > 3) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 3 && diff_current > 10) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 4 && diff_current > 17) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 5 && diff_current > 24) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 6 && diff_current > 31) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else if (pnc_type == 7 && diff_current > 45) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            } else {
                pnc_date.setText(String.format("%d-%s-%d", day7, DBAdapter.hmstr[month7], year7));
                pnc_date1 = String.format("%04d-%02d-%02d", year7, month7 + 1, day7);
                Fin_Y = String.valueOf(year7);
                if ((month7 + 1) <= 3) {
                    financial_year = String.valueOf(year7 - 1) + "-" + String.valueOf(year7 % 100);
                } else {
                    financial_year = String.valueOf(year7) + "-" + String.valueOf((year7 + 1) % 100);
                }
                et_financial_year.setText(financial_year);
            }

        }
    };

    /**
     * Zero-pads single digits for date text: 7 gives 07, while 10 and above are returned
     * unchanged.
     */
    private static String pad(int c) {
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" + String.valueOf(c);
    }

    /**
     * Shows the given view's drawable at full size in an alert built from custom_fullimage_dialog;
     * Ok dismisses it.
     */
    private void loadPhoto(ImageView imageView, int width, int height) {
        ImageView tempImageView = imageView;

        AlertDialog.Builder imageDialog = new AlertDialog.Builder(ChildPnc.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_fullimage_dialog, (ViewGroup) findViewById(R.id.layout_root));
        ImageView image = (ImageView) layout.findViewById(R.id.fullimage);
        image.setImageDrawable(tempImageView.getDrawable());
        imageDialog.setView(layout);
        imageDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });


        imageDialog.create();
        imageDialog.show();
    }

    /**
     * Lists names from the method column for the current language (method_en for en, for example),
     * reusing the shared cursor field c.
     */
    public List<String> getAllPPC() {
        List<String> labels = new ArrayList<>();
        c = mydb.getSelectPPc();
        if (c.moveToFirst()) {
            do {
                labels.add(c.getString(c.getColumnIndex("method_" + language)));
            } while (c.moveToNext());
        }
        return labels;
    }

    /**
     * Lists the place column of every delivery-place row in cursor order.
     */
    public List<String> getAllDeliveryPlace() {
        List<String> labels = new ArrayList<>();
        c = mydb.getSelectDPlace();
        if (c.moveToFirst()) {
            do {
                labels.add(c.getString(c.getColumnIndex("place")));
            } while (c.moveToNext());
        }
        return labels;
    }

    /**
     * Lists names from the language-specific name column, such as name_en.
     */
    public List<String> getSelectDConducted() {
        List<String> labels = new ArrayList<>();
        c = mydb.getSelectDConducted();
        if (c.moveToFirst()) {
            do {
                labels.add(c.getString(c.getColumnIndex("name_" + language)));
            } while (c.moveToNext());
        }
        return labels;
    }


    /**
     * Lists causes from the language-specific cause column, such as cause_en.
     */
    public List<String> getDeathcause() {
        List<String> labels = new ArrayList<>();
        c = mydb.getSelectDeathCause();
        if (c.moveToFirst()) {
            do {
                labels.add(c.getString(c.getColumnIndex("cause_" + language)));
            } while (c.moveToNext());
        }
        return labels;
    }

    /**
     * Back asks for confirmation; only Yes closes the screen, and nothing entered is saved.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.msgExit))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                ChildPnc.this.finish();
                            }
                        })
                .setNegativeButton(getResources().getString(R.string.no), null)
                .show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == TAKE_PICTURE && resultCode == RESULT_OK) {
            String imgfile = Environment.getExternalStorageDirectory() + "/ejan/" + _id + ".jpg";
            File file = new File(imgfile);

            if (file.exists()) {
                Bitmap bmp = BitmapFactory.decodeFile(imgfile);
                bimage.setImageBitmap(bmp);
            }
        }
    }

    /**
     * Lists referral facility names in cursor order; these feed the referral facility spinner.
     */
    public List<String> getAllreferList() {
        List<String> lables1 = new ArrayList<>();
        c = mydb.getSelectReferralPNC();
        if (c.moveToFirst()) {
            do {
                lables1.add(c.getString(c.getColumnIndex("facility")));
            } while (c.moveToNext());
        }
        return lables1;
    }


    /**
     * Lists infant death causes from the language-specific column; these feed the death_reason
     * spinner.
     */
    public List<String> getAllcauseInfant() {
        List<String> lables1 = new ArrayList<>();
        c = mydb.getSelectCauseInfantpnc();
        if (c.moveToFirst()) {
            do {
                lables1.add(c.getString(c.getColumnIndex("cause_" + language)));
            } while (c.moveToNext());
        }
        return lables1;
    }
 /**
  * The text all, in any case, returns the single entry All; any other code, including an empty
  * one, lists that subcenter's village names.
  */
 public List<String> getAllVillageList(String subCenterCode) {
        List<String> lables1 = new ArrayList<>();

        if(!subCenterCode.equalsIgnoreCase("all"))
        {
            c = mydb.getSelectVillageNewVillageDets(subCenterCode);
            if (c.moveToFirst()) {
                do {
                    lables1.add(c.getString(c.getColumnIndex("village_name")));
                } while (c.moveToNext());
            }
        }
        else
        {
            lables1.add("All");
        }

        return lables1;
    }
    /**
     * Lists the asha_name column of every ASHA row in cursor order.
     */
    public List<String> getAllAshaList() {
        List<String> lables1 = new ArrayList<>();
        c = mydb.getSelectAsha();
        if (c.moveToFirst()) {
            do {
                lables1.add(c.getString(c.getColumnIndex("asha_name")));
            } while (c.moveToNext());
        }
        return lables1;
    }

    @Override
    public void onResume() {
        super.onResume();
        setLocale("");
    }

    @Override
    public void setLocale(String lang) {
        GlobalVariable gv = (GlobalVariable) getApplication();
        String locale = gv.getLocale();
        Locale myLocale = new Locale(locale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }


    @Override
    public void Pback(View v) {
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.msgExit))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                ChildPnc.this.finish();
                            }
                        })
                .setNegativeButton(getResources().getString(R.string.no), null)
                .show();
    }

    @Override
    public void Phome(View v) {
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.msgExit))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(getApplicationContext(), Home.class);
                                intent.putExtra("finish_all", true);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                            }
                        })
                .setNegativeButton(getResources().getString(R.string.no), null)
                .show();
    }


}
