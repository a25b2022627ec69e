/*
 * Runs a two-page Android form that registers a pregnant woman, stores the record locally and
 * queues two XML messages for upload. Page one (identity, contact, registration date, subcentre,
 * village and ASHA) is checked by next1, which builds the record key _id from ecs_id and case_no
 * and then swaps to page two. Page two (LMP, earlier pregnancies, tests, height and weight) is
 * checked by next2 or cont. Spinner listeners turn each chosen label into a code through DBAdapter
 * lookups and keep it in a string field, and the date-picker callbacks keep both a display text
 * and a yyyy-MM-dd string, so the submit handlers mostly read fields. The registration date has to
 * be chosen first, because the LMP, VDRL and HIV callbacks measure against dtreg_date; saving then
 * writes two rows, calls the ecs update methods, queues the XML through sendGPRSNIC, and either
 * closes (next2) or opens the ANC visit screen (cont).
 */
package org.pelrevik.eanmapp.training;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.location.LocationListener;
import android.location.LocationManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.pelrevik.control.MyTextView;
import org.pelrevik.control.NumberPickerAge;
import org.pelrevik.control.NumberPickerFeet;
import org.pelrevik.control.NumberPickerInch;
import org.pelrevik.control.NumberPickerPreg;
import org.pelrevik.control.NumberPickerWeight;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView.OnItemSelectedListener;
import java.io.File;
import android.widget.CheckBox;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;

/**
 * Every spinner is first registered with this activity as its OnItemSelectedListener, but a
 * Spinner holds one listener, so each later setOnItemSelectedListener call with an anonymous class
 * replaces it. For every spinner in onCreate that happens, so the empty onItemSelected near the
 * end of the class does not handle their selections. Screen state lives in package-private fields
 * shared by onCreate, the date-picker callbacks, the submit handlers and onRadioButtonClicked, and
 * each of these reads values the others left behind.
 */
public class DirectPW extends SuperActivity implements AdapterView.OnItemSelectedListener {

	/**
	 * Database gateway taken from DBAdapter.getInstance in onCreate before the first lookup; every
	 * spinner fill, label-to-code lookup and save in this class goes through it.
	 */
	private DBAdapter mydb;
	private Context context;
	EditText rchID;
	/**
	 * Codes and texts collected across both pages. In this declaration only case_no ("1") and
	 * past_health1 ("") get initial values; the others start as null until a listener, the extras
	 * or a submit handler assigns them. Any that stay null become the text null when concatenated
	 * into the XML, which the submit handlers strip out afterwards.
	 */
	String rchSrNo, address1, name1, case_no = "1", mobile_name, hname1,
			anm_id, village_code, taluka_code, subcenter1,
			healthfacility_code, district_code, HealthFacility_Type,
			healthsubfacility_code, healthblock_code, arep_id, mobile1,
			adhar1, hadhar1, age1, hage1, state_code, rch_id,
			financial_year, financial_year1, msg, acc_no1, ifsc_code1,
			bank_name1, branch_name1, reg_12week, bp, height, mcts_id1,
			gps1, asha_id, ecs_id, ecs1, foetal_movement1, religion_name,
			first_preg1, ncheckup, preg_comp1, past_health1 = "";
	Dialog myDialog;
	/**
	 * Holds the letter strings of the past-illness and the two complication dialogs. onCreate sets
	 * them to empty strings before any dialog or validator reads them, because the dialogs and the
	 * submit checks call contains on the returned values.
	 */
	DataSetter ds = new DataSetter();
	/**
	 * One cursor field shared by almost every lookup. Each listener and helper reassigns it, so
	 * its content is only meaningful right after the query that set it; code that needs an older
	 * result must copy the value into a string field first, as the listeners do.
	 */
	Cursor c;
	EditText name, reg_date, reg12week, last_lmp, vdrl_date, hiv_date, edd,
			mobile, address, hname, weekReg, rchSr_no, branch_name, ifsc_code,
			acc_no, account_no, adhar, compother, lcompother, illother,
			dplannedOther, bmi, preg_dob;
	Button next1, next2, cont, back2;

	/**
	 * Values used when the user never touches the matching control. A "0" marks nothing chosen,
	 * and the submit handlers test delivery_place1, result_preg2 and result_preg3 for it; strvdrl
	 * and strhiv start as "false" and a radio choice replaces them with TRUE/FALSE or True/False.
	 */
	String strlmp, strreg_date, strvdrl = "false", strhiv = "false", stredd,
			strvdrl_date, strhiv_date, total_preg1 = "0", strpreg_dob = "",
			whose_mobile1 = "O", blood_group1 = "0", result_preg2 = "0",
			ex_delivery_loc = "0", ltol_health1 = "", result_preg3 = "0",
			delivery_place1 = "0", hiv_result1 = "0", vdrl_result1 = "0",
			language, strsurvey;
	/**
	 * Defaults for the blood test answer and a type code; blood_test1 becomes "1" or "2" on submit
	 * when a blood test radio is checked and otherwise stays "0" in the payload.
	 */
	String mis_type1 = "0", blood_test1 = "0";
	/**
	 * preg_month is set by the LMP callback as whole 30-day blocks between LMP and registration,
	 * e.g. 95 days gives 3.
	 */
	Long preg_month, abortion_preg_week = 0l ;

	/**
	 * Defaults sent when the caste, BPL or JSY radio groups have nothing checked: the submit
	 * switches leave these values untouched in that case, so "0", "0" and "S" go into the rows and
	 * XML.
	 */
	String religion1 = "0", caste1 = "0", bpl1 = "0", jsy1 = "S";
	
	/**
	 * Numeric copy of total_preg1, filled by the total_preg listener and used by the totalPreg > 1
	 * branches of the submit checks.
	 */
	int totalPreg;
	
	
	/**
	 * Parsed dates. dtreg_date is set only by the registration callback and is the anchor that the
	 * LMP, VDRL and HIV callbacks and the LMP picker limits are measured from; dtcdate is today at
	 * midnight, parsed in onCreate and used to refuse future registration dates.
	 */
	java.util.Date dtlmp,dtreg_date,dtedd,dtsurvey,dtcdate,dtndate,dtvdrl_date,dthiv_date,dtndate1,dtpreg_dob;
	TextView tpreg_comp, tpast_health, btn_height, tpreg_comp1,last_visit_date,gps;
	LinearLayout lay1, lay2, lay3, lay4, lay5, lay6, lay33, lay13, lay14,
			lay_lcompother, lay_plannedOther, visit, lay_compother,
			lay_ifsc, lay_tpreg_comp, lay_tpreg_comp1,
			lay_tpast_health, lay_preg_dob, lay_age, lay_hage, lay_acc,
			lay_branch, lay_blood_group, lay39, lay_delivery_loc, lay40, lay41,
			lay42, lay43, lay44, lay45, lay17, lay_illother;
	LinearLayout LinearLayout1, LinearLayout2;
	NumberPickerWeight weight_reg;
	NumberPickerFeet feet;
	NumberPickerInch inch;
	NumberPickerAge age, hage;
	NumberPickerPreg live_birth, miscarriage_no, death_birth, total_delivery;
	Spinner religion, total_preg, whose_mobile, asha,
			blood_group, delivery_loc, subcenter, bank_name, result_preg,
			result_preg1, delivery_planned, village;
	/**
	 * Holds the ASHA names for the asha spinner; the village listener clears and refills it for
	 * each village, adding "Select" as the first entry.
	 */
	ArrayAdapter<String> asha_adapter;
	List<String> Asha_lables = new ArrayList<>();
	String dt111,dt11,dt1111;
	/**
	 * Two toggles whose backgrounds onCreate sets from the connectivity state at start.
	 */
	ToggleButton internet_status,internet_status1; 
	MyTextView title;
	/**
	 * One TextView reused as the body of every devDialog alert; it is created late in onCreate and
	 * detached from its previous parent before each reuse.
	 */
	TextView tv1;
	
	RadioButton hivy, hivp, hivne, vdrly, vdrlp, vdrlne, bply, bpln, bplnk,
			first_pregy, other1, first_pregn, preg_comp_yes,
			preg_comp1_yes;
	RadioGroup first_preg, hiv, vdrl_result, vdrl, bpl, caste, sugar,
			albumin, blood_test, mis_type, jsy, sage, hiv_result, preg_comp,
			preg_comp2, ltol_health, past_health;
	/**
	 * Connectivity state read once in onCreate to choose the icon for both status toggles; being
	 * static, it is shared by every instance of this activity.
	 */
	static boolean radio_on = false;
	RadioButton sc, st, abnormal;
	String dt1,ndate,ndate1,cdate;
	Integer religion11, caste11, bpl11, bank_code, total_born,
			anc_visit;
	RadioButton radiobutton;
	ImageView bimage;
	RelativeLayout takephoto;
	/**
	 * Request code for the camera intent; onActivityResult acts only when this code comes back
	 * with RESULT_OK.
	 */
	private static int TAKE_PICTURE = 0;
	String label, label1, label2, label3;
	ImageButton date_reg, date_last_lmp, date_vdrl, date_hiv,scale;
	ImageButton buttonPreg_dob;
	/**
	 * Ids passed to showDialog and switched on in onCreateDialog: 0 opens the LMP picker, 8 the
	 * registration date, 9 the birth date, 10 the VDRL date and 11 the HIV date. The switch uses
	 * the literal numbers, so a change here must be made there too.
	 */
	static final int DATE_DIALOG_ID = 0, DATE_DIALOG_ID8 = 8,
			DATE_DIALOG_ID9 = 9, DATE_DIALOG_ID10 = 10,
			DATE_DIALOG_ID11 = 11;
	/**
	 * year, month and day are the initial values of the LMP dialog, but the registration callback
	 * and both submit handlers also overwrite them; months here and below are zero-based as in
	 * Calendar. yearmc, monthmc and daymc hold today.
	 */
	private int year, month, day, yearmc, monthmc, daymc;
	private int year9, month9, day9;
	private int year10, month10, day10;
	private int year11, month11, day11;
	/**
	 * Set to today by setCurrentDateOnView8 and not reassigned anywhere else in this class, so the
	 * birth-date callback uses year8 as the current year when it works out the age.
	 */
	private int year8, month8, day8;
	/**
	 * Request code for the Weight screen started from the scale button when no weight is set yet.
	 */
	private int mRequestCode = 100;
	/**
	 * Shared parser for the non-padded strings built from Calendar fields. SimpleDateFormat
	 * accepts one or two digits per numeric field when parsing, so "2-5" and "12-25" month-day
	 * parts both parse; dates come out at midnight local time.
	 */
	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-M-dd");
	public ImageLoader imageLoader;
	
	/**
	 * Regs_date is the registration date as yyyy-MM-dd, empty until the registration callback
	 * accepts a date; next1 refuses to open page two while it is empty. _id is built by next1 and
	 * then names the photo file, both saved rows and the XML Mobile_ID.
	 */
	String Regs_date = "",_id;

	/** set language */
	Locale myLocale;

	/**
	 * Listener that receives location fixes for the gps text and gps1; the inner
	 * MyLocationListener removes itself after the first non-null fix.
	 */
	private LocationListener locListener = new MyLocationListener();
	private LocationManager locManager;

	private boolean gps_enabled=false;
	private boolean network_enabled=false;

	double a = Math.random();
	int ram = (int) (a * 100.0);

	/**
	 * Character set declared for input filtering; the filters below each use their own set.
	 */
	private String blockCharacterSet = "~#^|$%&*!_@%-+():;?,/>0123456789='<-";
	
	/**
	 * Characters refused in the IFSC field by filter1; letters and digits are absent from it, so
	 * they always pass that filter.
	 */
	private String blockCharacterSet1 = "~#^|$%&*!_@%-+():;?./>='<-,";
	/**
	 * Rejects an inserted chunk when the whole chunk occurs as a run inside blockCharacterSet1,
	 * returning "" so nothing is inserted; returning null keeps the input as typed. A single typed
	 * "@" or "." is dropped, while a paste such as "AB@" passes because that text is not a
	 * substring of the set. A deletion passes an empty source, which every string contains, so it
	 * returns "" as well.
	 */
	private InputFilter filter1 = new InputFilter() {

		@Override
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {

			if (source != null && blockCharacterSet1.contains("" + source)) {
				return "";
			}
			return null;
		}
	};
	
	 /**
	  * Address filter built like filter1 but with the local string below. contains treats that
	  * string as plain characters, so a single inserted character that appears in it, such as ~,
	  * !, @, $, [ or a backslash, is dropped, while letters, digits and spaces pass. Longer pastes
	  * pass unless they occur verbatim in the string.
	  */
	 private InputFilter filterAddress = new InputFilter() {
			
			 @Override
			 public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

				   String blockCharacterSet1 = "^[^\\\\~!@$%^&*{}\\[\\]]*$";
				   if (source != null && blockCharacterSet1.contains("" + source)) {
				    return "";
				   }
				   return null;
				  }	   		 
		};

	/** LMP date picker: fills LMP, weeks since LMP, 12-week flag and EDD */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			// Calendar set to the chosen day (time of day kept from now); it is moved forward
			// later to give the EDD.
			Calendar c = Calendar.getInstance();
			c.set(selectedYear, selectedMonth, selectedDay);
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			try {
				// Builds a zero-padded yyyy-MM-dd string from the callback values; the callback
				// month is zero-based, hence month + 1.
				dtlmp = formatter.parse(String.format("%04d-%02d-%02d", year, month + 1, day));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// Without a registration date there is nothing to measure the LMP against, so the pick
			// only raises an alert and none of the LMP fields change.
			if (dtreg_date == null) {
				showAlert(getResources().getString(R.string.msgRegDate));
			} else if (dtlmp.getTime() > dtreg_date.getTime()) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
			} else {
				// Display text uses DBAdapter.hmstr indexed by the zero-based month, so the index
				// stays within 0..11 as DatePicker provides.
				last_lmp.setText(String.format("%d-%s-%d", day, DBAdapter.hmstr[month], year));
				strlmp = String.format("%04d-%02d-%02d", year, month + 1, day);
				// financial year runs from April to March
				if (month + 1 <= 3) {
					financial_year1 = String.valueOf(year - 1) + "-" + String.valueOf(year % 100);
				} else {
					financial_year1 = String.valueOf(year) + "-" + String.valueOf((year + 1) % 100);
				}
				// Whole days between LMP and registration from the millisecond gap divided by
				// 86400000. For 84 days the week is 84 / 7 = 12, so reg12week shows yes and
				// reg_12week is "true"; for 91 days it is 13 and "false". preg_month takes the
				// same days / 30, so 84 days gives 2.
				long diff_current = Math.abs(dtlmp.getTime() - dtreg_date.getTime()) / 86400000L;
				preg_month = diff_current / 30L;
				Long week = diff_current / 7L;
				weekReg.setText(String.valueOf(week));
				if (week <= 12L) {
					reg12week.setText(getResources().getString(R.string.yes));
					reg_12week = "true";
				} else {
					reg12week.setText(getResources().getString(R.string.no));
					reg_12week = "false";
				}
				// expected delivery date: 280 days after the LMP
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				// Calendar.add handles month and year rollover, so 280 days after an LMP late in a
				// year lands in the following year without extra code.
				c.add(Calendar.DATE, 280);
				dtedd = c.getTime();
				String dt = sdf.format(c.getTime());
				edd.setText(dt);
				// The EditText is left showing DBAdapter.strtodate's rendering of the date, while
				// stredd keeps the yyyy-MM-dd form that is saved and sent.
				edd.setText(DBAdapter.strtodate(dt));
				stredd = dt;
			}
		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener8 = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			Calendar c = Calendar.getInstance();
			c.set(selectedYear, selectedMonth, selectedDay);
			// Registration reuses the shared year, month and day fields, so after a registration
			// pick they no longer hold the last LMP choice.
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			try {
				// Parsed with the lenient non-padded formatter into midnight of the chosen day.
				dtsurvey = formatter.parse(year + "-" + (month + 1) + "-" + day);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// dtcdate is today at midnight, the same time of day as dtsurvey, so choosing today
			// passes (it is not after) and any later day is refused with a toast.
			if (dtsurvey.after(dtcdate)) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
			} else {
				// The accepted date is kept in three forms: display text, Regs_date (checked by
				// next1, saved and sent), dtreg_date (bound for the LMP, VDRL and HIV callbacks)
				// and strsurvey.
				reg_date.setText(String.format("%d-%s-%d", day, DBAdapter.hmstr[month], year));
				Regs_date = String.format("%04d-%02d-%02d", year, month + 1, day);
				dtreg_date = dtsurvey;
				strsurvey = String.format("%04d-%02d-%02d", year, month + 1, day);
				// Same April-to-March rule as the LMP callback, but stored in financial_year for
				// insertPreg and the registration payload.
				if (month + 1 <= 3) {
					financial_year = String.valueOf(year - 1) + "-" + String.valueOf(year % 100);
				} else {
					financial_year = String.valueOf(year) + "-" + String.valueOf((year + 1) % 100);
				}
			}
		}
	};

	/** date of birth picker: rejects future dates and fills the age */
	private DatePickerDialog.OnDateSetListener datePickerListener9 = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int selectedYear9, int selectedMonth9, int selectedDay9) {
			Calendar c = Calendar.getInstance();
			c.set(selectedYear9, selectedMonth9, selectedDay9);
			year9 = selectedYear9;
			month9 = selectedMonth9;
			day9 = selectedDay9;
			// mc is the current moment; c carries the chosen day with a time of day taken slightly
			// earlier, so choosing today is not after mc and passes this check.
			Calendar mc = Calendar.getInstance();
			yearmc = mc.get(Calendar.YEAR);
			monthmc = mc.get(Calendar.MONTH);
			daymc = mc.get(Calendar.DAY_OF_MONTH);
			if (c.after(mc)) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
			} else {
				// Shows the birth date and stores it as yyyy-MM-dd in strpreg_dob, which goes into
				// insertPregReg and the Birth_Date element.
				preg_dob.setText(String.format("%d-%s-%d", day9, DBAdapter.hmstr[month9], year9));
				strpreg_dob = String.format("%04d-%02d-%02d", year9, month9 + 1, day9);
				// Age is only the difference of years against year8, the current year captured by
				// setCurrentDateOnView8, so month and day are ignored: a birth year 25 below year8
				// sets 25 even when the birthday has not yet come this year.
				int age_year = year8 - year9;
				age.setValue(age_year);
			}
		}
	};

	/** VDRL test date picker: date may not precede registration */
	private DatePickerDialog.OnDateSetListener datePickerListener10 = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int selectedYear10, int selectedMonth10, int selectedDay10) {
			Calendar c = Calendar.getInstance();
			c.set(selectedYear10, selectedMonth10, selectedDay10);
			year10 = selectedYear10;
			month10 = selectedMonth10;
			day10 = selectedDay10;
			try {
				// Parsed to midnight of the chosen day with the non-padded pattern.
				dtvdrl_date = new SimpleDateFormat("yyyy-M-dd")
						.parse(year10 + "-" + (month10 + 1) + "-" + day10);
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			// The test date is measured against registration, so without a registration date only
			// the alert appears and the stored VDRL date is unchanged.
			if (dtreg_date == null) {
				showAlert(getResources().getString(R.string.msgRegDate));
			} else if (dtvdrl_date.getTime() < dtreg_date.getTime()) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
			} else {
				vdrl_date.setText(String.format("%d-%s-%d", day10, DBAdapter.hmstr[month10], year10));
				// strvdrl_date is the yyyy-MM-dd form checked on submit and sent as VDRL_Date.
				strvdrl_date = String.format("%04d-%02d-%02d", year10, month10 + 1, day10);
			}
		}
	};

	/** HIV test date picker: date may not precede registration */
	private DatePickerDialog.OnDateSetListener datePickerListener11 = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int selectedYear11, int selectedMonth11, int selectedDay11) {
			Calendar c = Calendar.getInstance();
			c.set(selectedYear11, selectedMonth11, selectedDay11);
			year11 = selectedYear11;
			month11 = selectedMonth11;
			day11 = selectedDay11;
			try {
				// Parsed like the VDRL date; the result is only compared with registration.
				dthiv_date = new SimpleDateFormat("yyyy-M-dd")
						.parse(year11 + "-" + (month11 + 1) + "-" + day11);
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			// Same rules as the VDRL callback: no registration date gives an alert, a date before
			// registration gives a toast, otherwise the HIV fields are filled.
			if (dtreg_date == null) {
				showAlert(getResources().getString(R.string.msgRegDate));
			} else if (dthiv_date.getTime() < dtreg_date.getTime()) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
			} else {
				hiv_date.setText(String.format("%d-%s-%d", day11, DBAdapter.hmstr[month11], year11));
				// strhiv_date is the yyyy-MM-dd form checked on submit and sent as HIV_Date.
				strhiv_date = String.format("%04d-%02d-%02d", year11, month11 + 1, day11);
			}
		}
	};

/*
 * Screen that registers a pregnant woman: it fills the form, saves the record and
 * queues the registration and medical data for upload.
 */

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // requestWindowFeature must run before setContentView, as Android refuses window features
        // once content has been set.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.preg_reg);

        String lang = "";
        // setLocale ignores its argument and applies the locale held by GlobalVariable, so the
        // getString calls that follow use that language.
        setLocale(lang);

        // Application object cast to GlobalVariable; used below to preselect the village and by
        // setLocale and onCreateDialog elsewhere.
        final GlobalVariable globalVariable = (GlobalVariable) getApplicationContext();


        internet_status = (ToggleButton) findViewById(R.id.internet_status);
        internet_status1 = (ToggleButton) findViewById(R.id.internet_status1);


        title = (MyTextView) findViewById(R.id.tvheading);
        title.setText(getResources().getString(R.string.lb_dirpw_dpwr));
        visit = (LinearLayout) findViewById(R.id.visit);
        visit.setVisibility(View.GONE);

        next2 = (Button) findViewById(R.id.next2);
        cont = (Button) findViewById(R.id.cont);
        back2 = (Button) findViewById(R.id.back2);


        // Connectivity is sampled once here; the toggles keep this icon until the screen is
        // created again.
        radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
        if (radio_on) {
            internet_status.setBackgroundResource(R.drawable.btn_internet2);
            internet_status1.setBackgroundResource(R.drawable.btn_internet2);
        } else {
            internet_status.setBackgroundResource(R.drawable.btn_internet1);
            internet_status1.setBackgroundResource(R.drawable.btn_internet1);
        }
        // Empty strings put into ds before any code calls methods on what its getters return.
        ds.setAlbumin("");
        ds.setSugar("");

        ImageView home_screen_capture = (ImageView) findViewById(R.id.home_screen_capture);
        // The capture icon passes this activity to takeScreenshot and then confirms with a toast.
        home_screen_capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeScreenshot(DirectPW.this);
                Toast.makeText(getApplicationContext(), R.string.screen_captured,
                        Toast.LENGTH_SHORT).show();

            }
        });

        // Launch parameters: location codes, worker ids and the case number that all end up in the
        // saved rows and XML. Values are read only when extras exist.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            asha_id = extras.getString("asha_id");
            cdate = extras.getString("cdate");
            ecs_id = extras.getString("id");
            state_code = extras.getString("state_code");
            district_code = extras.getString("district_code");
            healthblock_code = extras.getString("healthblock_code");
            healthfacility_code = extras.getString("healthfacility_code");
            healthsubfacility_code = extras.getString("healthsubfacility_code");
            village_code = extras.getString("village_code");
            taluka_code = extras.getString("taluka_code");
            HealthFacility_Type = extras.getString("HealthFacility_Type");
            language = extras.getString("language");
            anm_id = extras.getString("anm_id");
            case_no = extras.getString("case_no");
            // getInt yields 0 when the key is absent; the value is used below both as a
            // show-or-hide flag for the bank fields and as the bank spinner position.
            bank_code = extras.getInt("bank_code");
            subcenter1 = extras.getString("subcenter");
            // language is appended to column names such as outcome_ and whose_mobile_name_, so a
            // missing, empty or literal "null" value falls back to "en" to keep those lookups on
            // an existing column.
            if (language == null || language.isEmpty() || language.equals("null")) {
                language = "en";
            }
        }

        Calendar cal = Calendar.getInstance();
        yearmc = cal.get(Calendar.YEAR);
        monthmc = cal.get(Calendar.MONTH);
        daymc = cal.get(Calendar.DAY_OF_MONTH);
        // cdate is rebuilt from today here, replacing any cdate taken from the extras; it is
        // stored as Created_On, e.g. "2-5" style parts without zero padding.
        cdate = yearmc + "-" + (monthmc + 1) + "-" + daymc;
        try {
            // dtcdate is today at midnight, the upper bound the registration callback compares
            // with.
            dtcdate = formatter.parse(yearmc + "-" + (monthmc + 1) + "-" + daymc);
        } catch (ParseException e2) {
            e2.printStackTrace();
        }

        lay17 = (LinearLayout) findViewById(R.id.lay17);
        lay_branch = (LinearLayout) findViewById(R.id.lay_branch);
        lay_acc = (LinearLayout) findViewById(R.id.lay_acc);
        lay_ifsc = (LinearLayout) findViewById(R.id.lay_ifsc);
        // Bank, branch, account and IFSC rows are made visible only for a nonzero bank_code;
        // otherwise they keep whatever visibility the layout gives them.
        if (bank_code != 0) {
            lay17.setVisibility(View.VISIBLE);
            lay_branch.setVisibility(View.VISIBLE);
            lay_acc.setVisibility(View.VISIBLE);
            lay_ifsc.setVisibility(View.VISIBLE);

        }
        LinearLayout1 = (LinearLayout) findViewById(R.id.LinearLayout1);
        LinearLayout2 = (LinearLayout) findViewById(R.id.LinearLayout2);

        lay_blood_group = (LinearLayout) findViewById(R.id.lay_blood_group);
        // Blood group row starts hidden; the blood_testy radio shows it.
        lay_blood_group.setVisibility(View.GONE);

        lay13 = (LinearLayout) findViewById(R.id.lay13);
        lay14 = (LinearLayout) findViewById(R.id.lay14);

        lay33 = (LinearLayout) findViewById(R.id.lay33);

        lay_tpreg_comp1 = (LinearLayout) findViewById(R.id.lay_tpreg_comp1);
        lay_tpreg_comp = (LinearLayout) findViewById(R.id.lay_tpreg_comp);
        lay_tpreg_comp1.setVisibility(View.GONE);
        // Both complication summaries start hidden until their dialogs produce a selection.
        lay_tpreg_comp.setVisibility(View.GONE);


        lay_plannedOther = (LinearLayout) findViewById(R.id.lay_plannedOther);
        // The free-text place and the location spinner rows start hidden; the delivery_planned
        // listener decides which one to show.
        lay_plannedOther.setVisibility(View.GONE);
        lay_delivery_loc = (LinearLayout) findViewById(R.id.lay_delivery_loc);
        lay_delivery_loc.setVisibility(View.GONE);

        lay1 = (LinearLayout) findViewById(R.id.lay1);
        lay2 = (LinearLayout) findViewById(R.id.lay2);
        lay3 = (LinearLayout) findViewById(R.id.lay3);
        lay4 = (LinearLayout) findViewById(R.id.lay4);
        lay5 = (LinearLayout) findViewById(R.id.lay5);
        lay6 = (LinearLayout) findViewById(R.id.lay6);
        lay39 = (LinearLayout) findViewById(R.id.lay39);
        lay40 = (LinearLayout) findViewById(R.id.lay40);
        lay41 = (LinearLayout) findViewById(R.id.lay41);
        lay42 = (LinearLayout) findViewById(R.id.lay42);
        lay43 = (LinearLayout) findViewById(R.id.lay43);
        lay44 = (LinearLayout) findViewById(R.id.lay44);
        lay_hage = (LinearLayout) findViewById(R.id.lay_hage);
        lay45 = (LinearLayout) findViewById(R.id.lay45);
        lay_age = (LinearLayout) findViewById(R.id.lay_age);
        lay_preg_dob = (LinearLayout) findViewById(R.id.lay_preg_dob);


        lay_illother = (LinearLayout) findViewById(R.id.lay_illother);
        // Past-illness other text and summary rows start hidden until the abnormal dialog needs
        // them.
        lay_illother.setVisibility(View.GONE);
        lay_lcompother = (LinearLayout) findViewById(R.id.lay_lcompother);
        lay_lcompother.setVisibility(View.GONE);
        lay_compother = (LinearLayout) findViewById(R.id.lay_compother);
        lay_tpast_health = (LinearLayout) findViewById(R.id.lay_tpast_health);
        lay_tpast_health.setVisibility(View.GONE);
        lay_compother.setVisibility(View.GONE);
        lay_age.setVisibility(View.GONE);
        lay45 = (LinearLayout) findViewById(R.id.lay45);
        // Every earlier-pregnancy, VDRL and HIV row starts hidden; the first_preg, total_preg,
        // vdrl and hiv handlers reveal them as answers are given.
        lay1.setVisibility(View.GONE);
        lay2.setVisibility(View.GONE);
        lay3.setVisibility(View.GONE);
        lay4.setVisibility(View.GONE);
        lay5.setVisibility(View.GONE);
        lay6.setVisibility(View.GONE);
        lay39.setVisibility(View.GONE);
        lay40.setVisibility(View.GONE);
        lay41.setVisibility(View.GONE);
        lay42.setVisibility(View.GONE);
        lay43.setVisibility(View.GONE);
        lay44.setVisibility(View.GONE);
        lay45.setVisibility(View.GONE);
        // Complication and illness letter strings reset to empty before any dialog prefills from
        // them.
        ds.setPreg_comp("");
        ds.setPreg_comp1("");
        ds.setPast_illness("");
        vdrlp = (RadioButton) findViewById(R.id.vdrlp);
        vdrlne = (RadioButton) findViewById(R.id.vdrlne);
        hivp = (RadioButton) findViewById(R.id.hivp);
        hivne = (RadioButton) findViewById(R.id.hivne);
        last_lmp = (EditText) findViewById(R.id.last_lmp);
        last_visit_date = (TextView) findViewById(R.id.last_visit_date);
        edd = (EditText) findViewById(R.id.edd);
        weekReg = (EditText) findViewById(R.id.weekReg);
        tpreg_comp = (TextView) findViewById(R.id.tpreg_comp);
        tpreg_comp1 = (TextView) findViewById(R.id.tpreg_comp1);
        tpast_health = (TextView) findViewById(R.id.tpast_health);


        sage = (RadioGroup) findViewById(R.id.sage);
        abnormal = (RadioButton) findViewById(R.id.abnormal);
        preg_comp_yes = (RadioButton) findViewById(R.id.preg_comp_yes);
        preg_comp1_yes = (RadioButton) findViewById(R.id.preg_comp1_yes);
        vdrly = (RadioButton) findViewById(R.id.vdrly);
        hivy = (RadioButton) findViewById(R.id.hivy);
        first_pregn = (RadioButton) findViewById(R.id.first_pregn);
        first_pregy = (RadioButton) findViewById(R.id.first_pregy);


        reg_date = (EditText) findViewById(R.id.reg_date);
        reg12week = (EditText) findViewById(R.id.reg12week);
        bmi = (EditText) findViewById(R.id.bmi);
        preg_dob = (EditText) findViewById(R.id.preg_dob);
        vdrl_date = (EditText) findViewById(R.id.vdrl_date);
        hiv_date = (EditText) findViewById(R.id.hiv_date);

        feet = (NumberPickerFeet) findViewById(R.id.feet);
        inch = (NumberPickerInch) findViewById(R.id.inch);

        // Takes whatever reg_date shows at start, normally empty, so next1 keeps page two closed
        // until the registration callback sets Regs_date.
        Regs_date = reg_date.getText().toString().trim();


        caste = (RadioGroup) findViewById(R.id.caste);
        bpl = (RadioGroup) findViewById(R.id.bpl);
        bply = (RadioButton) findViewById(R.id.bply);
        bpln = (RadioButton) findViewById(R.id.bpln);
        bplnk = (RadioButton) findViewById(R.id.bplnk);
        sc = (RadioButton) findViewById(R.id.sc);
        st = (RadioButton) findViewById(R.id.st);
        other1 = (RadioButton) findViewById(R.id.other1);

        jsy = (RadioGroup) findViewById(R.id.jsy);
        first_preg = (RadioGroup) findViewById(R.id.first_preg);
        preg_comp = (RadioGroup) findViewById(R.id.preg_comp);
        preg_comp2 = (RadioGroup) findViewById(R.id.preg_comp1);
        blood_test = (RadioGroup) findViewById(R.id.blood_test);
        vdrl = (RadioGroup) findViewById(R.id.vdrl);
        hiv = (RadioGroup) findViewById(R.id.hiv);
        past_health = (RadioGroup) findViewById(R.id.past_health);
        hiv_result = (RadioGroup) findViewById(R.id.hiv_result);
        vdrl_result = (RadioGroup) findViewById(R.id.vdrl_result);


        weight_reg = (NumberPickerWeight) findViewById(R.id.weight_reg);
        age = (NumberPickerAge) findViewById(R.id.age);
        hage = (NumberPickerAge) findViewById(R.id.hage);
        // Starting picker values; the weight starts at 29, below the 30 floor of the submit
        // checks, so the user must change it before a save can pass.
        age.setValue(9.0);
        hage.setValue(9.0);
        weight_reg.setValue(29.0);

        total_delivery = (NumberPickerPreg) findViewById(R.id.total_delivery);
        live_birth = (NumberPickerPreg) findViewById(R.id.live_birth);
        miscarriage_no = (NumberPickerPreg) findViewById(R.id.miscarriage_no);
        death_birth = (NumberPickerPreg) findViewById(R.id.death_birth);

        date_last_lmp = (ImageButton) findViewById(R.id.date_last_lmp);
        btn_height = (TextView) findViewById(R.id.btn_height);
        date_reg = (ImageButton) findViewById(R.id.date_reg);
        buttonPreg_dob = (ImageButton) findViewById(R.id.buttonPreg_dob);
        date_vdrl = (ImageButton) findViewById(R.id.date_vdrl);
        date_hiv = (ImageButton) findViewById(R.id.date_hiv);

        rchID = (EditText) findViewById(R.id.rchID);
        rchID.setText(rch_id);
        rchSr_no = (EditText) findViewById(R.id.rchSr_no);
        // Limits the register serial number to 1..200 through InputFilterMinMax: "20" then "0"
        // gives 200 and is kept, "20" then "1" gives 201 and the keystroke is dropped.
        rchSr_no.setFilters(new InputFilter[]{new InputFilterMinMax("1", "200")});

        dplannedOther = (EditText) findViewById(R.id.et_dplannedOther);
        delivery_loc = (Spinner) findViewById(R.id.delivery_loc);

        name = (EditText) findViewById(R.id.name);
        illother = (EditText) findViewById(R.id.illother);

        name.setText(name1);


        lcompother = (EditText) findViewById(R.id.lcompother);
        compother = (EditText) findViewById(R.id.compother);


        address = (EditText) findViewById(R.id.address);
        // Address input goes through filterAddress, dropping single characters that occur in its
        // set.
        address.setFilters(new InputFilter[]{filterAddress});
        address.setText(address1);

        hname = (EditText) findViewById(R.id.hname);
        mobile = (EditText) findViewById(R.id.mobile);
        adhar = (EditText) findViewById(R.id.adhar);
        account_no = (EditText) findViewById(R.id.acc_no);
        branch_name = (EditText) findViewById(R.id.branch_name);
        ifsc_code = (EditText) findViewById(R.id.ifsc_code);
        // IFSC input first passes filter1, then LengthFilter caps it at 11 characters; a paste
        // longer than the remaining room is cut to fit.
        ifsc_code.setFilters(new InputFilter[]{filter1, new InputFilter.LengthFilter(11)});


        total_preg = (Spinner) findViewById(R.id.total_preg);
        total_preg.setOnItemSelectedListener(this);
        // Fixed choices 0 to 5 for the number of earlier pregnancies; the listener below compares
        // the label text, so these strings must match its branches.
        List<String> list4 = new ArrayList<String>();
        list4.add("0");
        list4.add("1");
        list4.add("2");
        list4.add("3");
        list4.add("4");
        list4.add("5");

        ArrayAdapter<String> dataAdapter4 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list4);
        dataAdapter4
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        total_preg.setAdapter(dataAdapter4);

        // Shows one row pair per earlier pregnancy and resets the history answers whenever the
        // count changes, so hidden sections do not carry old answers into the save.
        total_preg.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long l) {

                String label = parent.getItemAtPosition(position).toString();

                total_preg1 = label;

                // Kept as a number for the totalPreg > 1 tests; the labels are all digits, so
                // parseInt cannot fail on them.
                totalPreg = Integer.parseInt(total_preg1);
                // Zero earlier pregnancies hides every history row, including both
                // other-complication fields and summaries.
                if (label.equalsIgnoreCase("0")) {
                    lay6.setVisibility(View.GONE);
                    lay39.setVisibility(View.GONE);
                    lay40.setVisibility(View.GONE);
                    lay41.setVisibility(View.GONE);
                    lay_lcompother.setVisibility(View.GONE);
                    lay_compother.setVisibility(View.GONE);
                    lay_tpreg_comp.setVisibility(View.GONE);
                    lay_tpreg_comp1.setVisibility(View.GONE);

                } else if (label.equalsIgnoreCase("1")) {

                    // One earlier pregnancy shows only the last-pregnancy rows; the pair for the
                    // one before last stays hidden.
                    lay6.setVisibility(View.VISIBLE);
                    lay39.setVisibility(View.VISIBLE);
                    lay40.setVisibility(View.GONE);
                    lay41.setVisibility(View.GONE);

                    // Changing the count discards the complication answer, its other text and the
                    // outcome choice, so a later count starts from a clean section.
                    preg_comp.clearCheck();
                    compother.getText().clear();
                    lcompother.getText().clear();
                    lay_lcompother.setVisibility(View.GONE);
                    lay_compother.setVisibility(View.GONE);
                    lay_tpreg_comp.setVisibility(View.GONE);
                    lay_tpreg_comp1.setVisibility(View.GONE);
                    // result_preg and result_preg1 are looked up further down in onCreate; this
                    // works because selection callbacks are delivered after onCreate has returned
                    // and the spinner has been laid out.
                    result_preg.setSelection(0);


                } else if (label.equalsIgnoreCase("2")) {
                    // Two or more earlier pregnancies show both the last and the before-last rows,
                    // and both complication groups and outcomes are reset.
                    lay6.setVisibility(View.VISIBLE);
                    lay39.setVisibility(View.VISIBLE);
                    lay40.setVisibility(View.VISIBLE);
                    lay41.setVisibility(View.VISIBLE);

                    preg_comp.clearCheck();
                    result_preg.setSelection(0);
                    preg_comp2.clearCheck();
                    compother.getText().clear();
                    lcompother.getText().clear();
                    lay_lcompother.setVisibility(View.GONE);
                    lay_compother.setVisibility(View.GONE);
                    lay_tpreg_comp.setVisibility(View.GONE);
                    lay_tpreg_comp1.setVisibility(View.GONE);
                    result_preg1.setSelection(0);


                } else if (label.equalsIgnoreCase("3")) {
                    lay6.setVisibility(View.VISIBLE);
                    lay39.setVisibility(View.VISIBLE);
                    lay40.setVisibility(View.VISIBLE);
                    lay41.setVisibility(View.VISIBLE);
                    preg_comp.clearCheck();
                    result_preg.setSelection(0);
                    preg_comp2.clearCheck();
                    compother.getText().clear();
                    lcompother.getText().clear();
                    lay_lcompother.setVisibility(View.GONE);
                    lay_compother.setVisibility(View.GONE);
                    lay_tpreg_comp.setVisibility(View.GONE);
                    lay_tpreg_comp1.setVisibility(View.GONE);
                    result_preg1.setSelection(0);

                    // From three pregnancies on, the count also raises an alert; 3 and 4 use the
                    // yellow totalpregAlert text, 5 the red totalpregAlert1 text.
                    tv1.setText(getResources().getString(R.string.totalpregAlert));
                    tv1.setTextColor(Color.parseColor("#FFFF00"));
                    tv1.setTextSize(25);
                    // tv1 is reused for every alert and devDialog adds it to a new LinearLayout; a
                    // view can have only one parent, so it is removed from the previous dialog's
                    // layout first.
                    ViewGroup parentView = (ViewGroup) tv1.getParent();
                    if (parentView != null)
                        parentView.removeView(tv1);

                    // devDialog takes its title from the msg field, so msg is set right before the
                    // call.
                    msg = "Alert";
                    devDialog(tv1);


                } else if (label.equalsIgnoreCase("4")) {
                    lay6.setVisibility(View.VISIBLE);
                    lay39.setVisibility(View.VISIBLE);
                    lay40.setVisibility(View.VISIBLE);
                    lay41.setVisibility(View.VISIBLE);

                    preg_comp.clearCheck();
                    result_preg.setSelection(0);
                    preg_comp2.clearCheck();
                    compother.getText().clear();
                    lcompother.getText().clear();
                    lay_lcompother.setVisibility(View.GONE);
                    lay_compother.setVisibility(View.GONE);
                    lay_tpreg_comp.setVisibility(View.GONE);
                    lay_tpreg_comp1.setVisibility(View.GONE);
                    result_preg1.setSelection(0);

                    tv1.setText(getResources().getString(R.string.totalpregAlert));
                    tv1.setTextColor(Color.parseColor("#FFFF00"));
                    tv1.setTextSize(25);
                    ViewGroup parentView = (ViewGroup) tv1.getParent();
                    if (parentView != null)
                        parentView.removeView(tv1);
                    msg = "Alert";
                    devDialog(tv1);


                } else if (label.equalsIgnoreCase("5")) {
                    lay6.setVisibility(View.VISIBLE);
                    lay39.setVisibility(View.VISIBLE);
                    lay40.setVisibility(View.VISIBLE);
                    lay41.setVisibility(View.VISIBLE);

                    preg_comp.clearCheck();
                    result_preg.setSelection(0);
                    preg_comp2.clearCheck();
                    compother.getText().clear();
                    lcompother.getText().clear();
                    lay_lcompother.setVisibility(View.GONE);
                    lay_compother.setVisibility(View.GONE);
                    lay_tpreg_comp.setVisibility(View.GONE);
                    lay_tpreg_comp1.setVisibility(View.GONE);
                    result_preg1.setSelection(0);

                    tv1.setText(getResources().getString(R.string.totalpregAlert1));
                    tv1.setTextColor(Color.parseColor("#DF013A"));
                    tv1.setTextSize(25);
                    ViewGroup parentView = (ViewGroup) tv1.getParent();
                    if (parentView != null)
                        parentView.removeView(tv1);
                    msg = "Alert";
                    devDialog(tv1);


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Database handle is needed from here on by the list helpers and listeners.
        mydb = DBAdapter.getInstance(getApplicationContext());
        religion = (Spinner) findViewById(R.id.religion);
        religion.setOnItemSelectedListener(this);
        // Religion names come from getSelectReligion's Name column in database order.
        List<String> lables = getAllReligion();
        ArrayAdapter<String> dataAdapter11 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, lables);
        dataAdapter11
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        religion.setAdapter(dataAdapter11);

        ArrayAdapter myAdap = (ArrayAdapter) religion.getAdapter();

        // getPosition returns the index of religion_name in the list, or -1 when it is not found.
        int spinnerPosition = myAdap.getPosition(religion_name);


        religion.setSelection(spinnerPosition);


        religion.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                String label = parent.getItemAtPosition(position).toString();

                // Turns the chosen religion name into its id, kept in religion1 for insertPregReg
                // and Religion_Code; when no row matches, religion1 keeps its previous value.
                c = mydb.getReligionCode(label);
                if (c.moveToFirst()) {
                    religion1 = c.getString(c.getColumnIndex("id"));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Looks up the display name for the whose_mobile1 code (starting as "O") in the current
        // language column so the spinner below can preselect it.
        c = mydb.getMobileName(whose_mobile1);
        if (c.moveToFirst()) {
            mobile_name = c.getString(c.getColumnIndex("whose_mobile_name_" + language));

        }

        whose_mobile = (Spinner) findViewById(R.id.whose_mobile);
        whose_mobile.setOnItemSelectedListener(this);
        // Labels are read from the whose_mobile_name_ column for the current language, matching
        // the column used for preselection.
        List<String> lables1 = getAllwhoseMobile();
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, lables1);
        dataAdapter1
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        whose_mobile.setAdapter(dataAdapter1);
        c = mydb.getMobileCode(label);
        ArrayAdapter myAdap11 = (ArrayAdapter) whose_mobile.getAdapter();
        // Preselects the name found above; getPosition gives -1 when that name is not in the list.
        int spinnerPosition1 = myAdap11.getPosition(mobile_name);
        whose_mobile.setSelection(spinnerPosition1);


        blood_group = (Spinner) findViewById(R.id.blood_group);
        blood_group.setOnItemSelectedListener(this);
        // Blood group names filled from the database; the blood_group listener maps them back to
        // codes.
        List<String> lables3 = getAllBloodGroup();
        ArrayAdapter<String> dataAdapter111 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, lables3);
        dataAdapter111
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        blood_group.setAdapter(dataAdapter111);
        c = mydb.getReferCode(label1);


        delivery_planned = (Spinner) findViewById(R.id.delivery_planned);
        delivery_planned.setOnItemSelectedListener(this);
        // Planned delivery places from the database's place column; the delivery_planned listener
        // maps a label to its id.
        List<String> lables2 = getAllDplace();
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, lables2);
        dataAdapter2
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        delivery_planned.setAdapter(dataAdapter2);
        c = mydb.getReferCode(label2);


        result_preg = (Spinner) findViewById(R.id.result_preg);
        result_preg.setOnItemSelectedListener(this);
        // Outcome labels in the current language for the last pregnancy; a separate list is built
        // for result_preg1 so the two adapters do not share one backing list.
        List<String> lables4 = getAllOutcomes();
        ArrayAdapter<String> dataAdapter6 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, lables4);
        dataAdapter6
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        result_preg.setAdapter(dataAdapter6);

        result_preg1 = (Spinner) findViewById(R.id.result_preg1);
        result_preg1.setOnItemSelectedListener(this);
        List<String> lables5 = getAllOutcomes();
        ArrayAdapter<String> dataAdapter5 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, lables5);
        dataAdapter5
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        result_preg1.setAdapter(dataAdapter5);


        // Maps the chosen label back to whose_mobile_code; next1 refuses to continue while
        // whose_mobile1 is "0".
        whose_mobile.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                String label = parent.getItemAtPosition(position).toString();

                c = mydb.getMobileCode(label);
                if (c.moveToFirst()) {
                    whose_mobile1 = c.getString(c
                            .getColumnIndex("whose_mobile_code"));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        blood_group.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                String label = parent.getItemAtPosition(position).toString();

                // Stores the blood group code; blood_testn resets it to "0" and the spinner to its
                // first item.
                c = mydb.getBgroupCode(label);
                if (c.moveToFirst()) {
                    blood_group1 = c.getString(c
                            .getColumnIndex("code"));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        result_preg.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                String label = parent.getItemAtPosition(position).toString();

                // Outcome code of the last pregnancy, sent as Outcome_Last_Preg; the submit checks
                // treat "0" as not chosen.
                c = mydb.getOutcomeCode(label);
                if (c.moveToFirst()) {
                    result_preg2 = c.getString(c
                            .getColumnIndex("code"));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        result_preg1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                String label = parent.getItemAtPosition(position).toString();

                // Outcome code of the pregnancy before last, sent as Outcome_L2L_Preg and required
                // when totalPreg > 1.
                c = mydb.getOutcomeCode(label);
                if (c.moveToFirst()) {
                    result_preg3 = c.getString(c
                            .getColumnIndex("code"));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Decides how the expected delivery location is captured for each planned place: a
        // free-text name, a facility spinner, or neither.
        delivery_planned.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                String label = parent.getItemAtPosition(position).toString();
                c = mydb.getDpalceCode(label);
                // Any earlier free-text place is cleared on every change so it cannot be sent with
                // a different place type.
                dplannedOther.getText().clear();
                // When no row matches the label, delivery_place1 keeps its previous value,
                // starting from "0".
                if (c.moveToFirst()) {
                    delivery_place1 = c.getString(c
                            .getColumnIndex("id"));
                }

                // For codes 19, 20, 21 and 99 the free-text place row is shown; any other code
                // hides it. The facility lookup below can still override this.
                if (delivery_place1.equalsIgnoreCase("19") || delivery_place1.equalsIgnoreCase("20") || delivery_place1.equalsIgnoreCase("99") || delivery_place1.equalsIgnoreCase("21")) {
                    lay_plannedOther.setVisibility(View.VISIBLE);
                } else {
                    lay_plannedOther.setVisibility(View.GONE);

                }

                List<String> list = new ArrayList<String>();
                list.clear();

                // Skips the facility lookup when the code is "0" or the label is blank. Otherwise
                // a non-empty result shows the location spinner headed by "Select" and hides the
                // free-text row, an empty result hides both and shows a toast, and a null cursor
                // shows the free-text row.
                if (!(delivery_place1.equalsIgnoreCase("0") || label.trim().length() == 0)) {
                    Cursor c = getPHCCode(label);
                    if (c != null) {
                        if (c.getCount() != 0) {
                            lay_delivery_loc.setVisibility(View.VISIBLE);
                            lay_plannedOther.setVisibility(View.GONE);
                            if (list.size() == 0) {
                                list.add("Select");
                            }

                            // looping through all rows and adding to list
                            while (c.moveToNext()) {
                                list.add(c.getString(c.getColumnIndex("name_e")));
                            }

                            // The location spinner gets a new adapter for each planned place,
                            // which restarts its selection at "Select".
                            ArrayAdapter dataAdapter = new ArrayAdapter<String>(DirectPW.this, android.R.layout.simple_spinner_item, list);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                            delivery_loc.setAdapter(dataAdapter);
                        } else {
                            lay_delivery_loc.setVisibility(View.GONE);
                            lay_plannedOther.setVisibility(View.GONE);
                            Toast.makeText(DirectPW.this, getResources().getString(R.string.lb_dpw_cal), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        lay_delivery_loc.setVisibility(View.GONE);
                        lay_plannedOther.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Turns the chosen location name into the id sent as DeliveryLocationID, using a different
        // table for each kind of planned place.
        delivery_loc.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                String place = delivery_planned.getSelectedItem().toString();
                String loc_place = delivery_loc.getSelectedItem().toString();

                // The planned-place label is lower-cased and compared with "subcentre" and
                // "village"; any other label, including "Select", falls to the default facility
                // lookup by pid.
                switch (place.toLowerCase()) {
                    default:
                        Cursor cursor = mydb.getPID(loc_place);
                        // When several rows match the name, the loop keeps the last row's id; with
                        // no rows ex_delivery_loc keeps its previous value, starting from "0".
                        while (cursor.moveToNext()) {
                            ex_delivery_loc = cursor.getString(cursor
                                    .getColumnIndex("pid"));
                        }
                        break;

                    case "subcentre":
                        Cursor scursor = mydb.getSubCodebasedName(loc_place);
                        while (scursor.moveToNext()) {
                            ex_delivery_loc = scursor.getString(scursor
                                    .getColumnIndex("sid"));
                        }
                        break;

                    case "village":
                        Cursor vcursor = mydb.getVillageCodebasedName(loc_place);
                        while (vcursor.moveToNext()) {
                            ex_delivery_loc = vcursor.getString(vcursor
                                    .getColumnIndex("vcode"));
                        }

                        break;
                }
                // Shows the planned place and the resolved id after each change.
                Toast.makeText(DirectPW.this, place + "----" + ex_delivery_loc,
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        bank_name = (Spinner) findViewById(R.id.bank_name);
        bank_name.setOnItemSelectedListener(this);
        // Bank names from the database; their order must match the positions implied by bank_code,
        // because it is used directly as an index below.
        List<String> lables6 = getAllBankList();
        ArrayAdapter<String> dataAdapter7 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lables6);
        dataAdapter7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bank_name.setAdapter(dataAdapter7);

        // bank_code from the launch extras is treated as a spinner position, not looked up by
        // code.
        bank_name.setSelection(bank_code);


        bank_name.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                String label1 = parent.getItemAtPosition(pos).toString();
                // Maps the chosen bank name to bank_code text, stored in bank_name1 for
                // insertPregReg.
                c = mydb.getBankCode(label1);
                if (c.moveToFirst()) {

                    bank_name1 = c.getString(c.getColumnIndex("bank_code"));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        subcenter = (Spinner) findViewById(R.id.subcenter);
        subcenter.setOnItemSelectedListener(this);
        List<String> listUsub;
        // Subcentre names come from the subcentre-village details, the same source the village
        // list below is keyed on.
        listUsub = mydb.getAllSubCentersVillageDets();
        ArrayAdapter<String> subcenterAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listUsub);
        subcenterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subcenter.setAdapter(subcenterAdapter);

        subcenter.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                String label1 = parent.getItemAtPosition(pos).toString();
                // Two lookups run in turn: a match in the village-details table overwrites
                // healthsubfacility_code from the first one. If that second lookup finds nothing,
                // sub_center_code stays "all" and the village list becomes the single entry "All".
                c = mydb.getSubcenterCode(label1);
                if (c.moveToFirst()) {

                    healthsubfacility_code = c.getString(c.getColumnIndex("HealthSubFacility_Code"));
                }
                String sub_center_code = "all";

                c = mydb.getSubcenterCodeVillageDets(label1);
                if (c.moveToFirst()) {
                    sub_center_code = c.getString(0);
                    healthsubfacility_code = c.getString(0);
                }

                List<String> lables8 = getAllVillageList(sub_center_code);
                ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(DirectPW.this, android.R.layout.simple_spinner_item, lables8);
                dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // The village spinner gets a new adapter, which fires the village listener and
                // rebuilds the ASHA list for the new first village.
                village.setAdapter(dataAdapter8);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        asha = (Spinner) findViewById(R.id.asha);
        asha.setOnItemSelectedListener(this);

        village = (Spinner) findViewById(R.id.village);
        village.setOnItemSelectedListener(this);
        // The initial list is requested with an empty subcentre id, which is not "all", so it goes
        // to the village query.
        List<String> lables8 = getAllVillageList("");
        ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lables8);
        dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        village.setAdapter(dataAdapter8);
        // Preselects the village stored in GlobalVariable; getPosition gives -1 when that name is
        // absent.
        village.setSelection(((ArrayAdapter<String>) village.getAdapter()).getPosition(globalVariable.getVillage()));
        village.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                String label1 = parent.getItemAtPosition(pos).toString();
                c = mydb.getVillageCode(label1);
                // The ASHA list is rebuilt for each village. Clearing the adapter first leaves the
                // asha spinner empty when the village has no ASHA rows; asha.getSelectedItem() is
                // then null, which next1's check lets through.
                Asha_lables.clear();
                asha.setAdapter(null);
                if (c.moveToFirst()) {
                    // When the village name is not found, village_code keeps its previous value
                    // and the ASHA query runs with it.
                    village_code = c.getString(c.getColumnIndex("village_code"));
                }
                c = mydb.getSelectAsha1(village_code);

                if (c.moveToFirst()) {
                    do {

                        // "Select" is put first only once, when the first ASHA row arrives; next1
                        // rejects it.
                        if (Asha_lables.size() == 0) {
                            Asha_lables.add("Select");
                        }
                        Asha_lables.add(c.getString(c.getColumnIndex("asha_name")));

                    } while (c.moveToNext());

                    ArrayAdapter<String> asha_adapter = new ArrayAdapter<String>(DirectPW.this,
                            android.R.layout.simple_spinner_item, Asha_lables);
                    asha_adapter
                            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    asha_adapter.notifyDataSetChanged();
                    asha.setAdapter(asha_adapter);


                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                asha.setAdapter(null);
            }
        });

        asha.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                String label1 = parent.getItemAtPosition(pos).toString();
                // Maps the ASHA name to asha_code; asha_id may already hold a value from the
                // launch extras, and it keeps it when no row matches.
                c = mydb.getAshaCode(label1);
                if (c.moveToFirst()) {
                    asha_id = c.getString(c
                            .getColumnIndex("asha_code"));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        // Seeds the registration, LMP, VDRL and HIV dialogs with today and wires their icons and
        // fields; the birth-date fields are instead set by the sagey branch of
        // onRadioButtonClicked.
        setCurrentDateOnView();
        addListenerOnButton();
        setCurrentDateOnView8();
        addListenerOnButton8();

        addListenerOnButton9();

        setCurrentDateOnView10();
        addListenerOnButton10();
        setCurrentDateOnView11();
        addListenerOnButton11();

        // Page one shows first; next1 and back2 swap the two containers.
        LinearLayout1.setVisibility(View.VISIBLE);
        LinearLayout2.setVisibility(View.GONE);

        mydb = DBAdapter.getInstance(getApplicationContext());

        next1 = (Button) findViewById(R.id.next1);
        next1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Checks run top to bottom and stop at the first failure, which either shows an
                // alert or marks the field with setError and moves focus to it.
                if (asha.getSelectedItem() != null && asha.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showAlert(getResources().getString(
                            R.string.lb_ancv_psa));
                } else if (whose_mobile1.equalsIgnoreCase("0")) {
                    showAlert(getResources().getString(R.string.msgWhoseMo));
                } else if (!(mobile.getText().toString().startsWith("7") || mobile.getText().toString().startsWith("8") || mobile.getText().toString().startsWith("9"))) {
                    mobile.setError(Html.fromHtml("<font color='black'>"
                            + getResources().getString(R.string.MobileMsg)
                            + "</font>"));
                    mobile.requestFocus();
                } else if (!(mobile.getText().toString().length() == 10)) {
                    mobile.setError(Html.fromHtml("<font color='black'>"
                            + getResources().getString(R.string.MobileMsg)
                            + "</font>"));
                    mobile.requestFocus();
                } else if (name.getText().toString().equalsIgnoreCase("")) {

                    name.setError(Html.fromHtml("<font color='black'>"
                            + getResources().getString(R.string.EnterName)
                            + "</font>"));
                    name.requestFocus();
                } else if (hname.getText().toString().equalsIgnoreCase("")) {

                    hname.setError(Html.fromHtml("<font color='black'>"
                            + getResources().getString(R.string.EnterName)
                            + "</font>"));
                    hname.requestFocus();
                } else if (address.getText().toString().equalsIgnoreCase("")) {

                    address.setError(Html.fromHtml("<font color='black'>"
                            + getResources()
                            .getString(R.string.EnterAddress)
                            + "</font>"));
                    address.requestFocus();
                } else if (TextUtils.isEmpty(Regs_date)) {
                    showAlert(getResources()
                            .getString(R.string.msgRegDate));

                } else if (rchSr_no.getText().toString().equalsIgnoreCase("")) {

                    rchSr_no.setError(Html.fromHtml("<font color='black'>"
                            + getResources().getString(R.string.EnterRCH)
                            + "</font>"));
                    rchSr_no.requestFocus();
                } else {
                    // String concatenation, not addition: ecs_id "45" and case_no "2" give "452".
                    // Page two and both save paths use this value as the record key, so it must be
                    // set before page two is shown.
                    _id = ecs_id + case_no;

                    LinearLayout1.setVisibility(View.GONE);
                    LinearLayout2.setVisibility(View.VISIBLE);
                }
            }
        });

        // Returns to page one without clearing anything; the page-one fields keep their values and
        // next1 recomputes _id on the next pass.
        back2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                LinearLayout1.setVisibility(View.VISIBLE);
                LinearLayout2.setVisibility(View.GONE);

            }
        });

        bimage = (ImageView) findViewById(R.id.bimage);
        imageLoader = new ImageLoader(context);
        // Thumbnail path built from _id as it stands when onCreate runs; the same /ejan/<_id>.jpg
        // pattern is used by the capture handlers and onActivityResult.
        String imgfile = Environment.getExternalStorageDirectory()
                + "/ejan/" + _id + ".jpg";
        imageLoader.DisplayThumbnail(imgfile, bimage);

        bimage.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Asks the camera app to write straight to /ejan/<_id>.jpg through EXTRA_OUTPUT;
                // an existing file only triggers a toast, and the capture is written to the same
                // path.
                Intent intent = new Intent(
                        android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                File file = new File(Environment.getExternalStorageDirectory()
                        + "/ejan/",
                        _id + ".jpg");
                if (file.exists()) {
                    Toast.makeText(v.getContext(),
                            getResources().getString(R.string.lb_dpw_op),
                            Toast.LENGTH_SHORT).show();
                }

                Uri outputFileUri = Uri.fromFile(file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);

                // The result comes back to onActivityResult with TAKE_PICTURE, which loads the
                // file into bimage.
                startActivityForResult(intent, TAKE_PICTURE);

            }
        });

        takephoto = (RelativeLayout) findViewById(R.id.takephoto);
        takephoto.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Same capture as tapping the image itself, started from the take-photo row.
                Intent intent = new Intent(
                        android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                File file = new File(Environment.getExternalStorageDirectory()
                        + "/ejan/",
                        _id + ".jpg");
                if (file.exists()) {
                    Toast.makeText(v.getContext(),
                            getResources().getString(R.string.lb_dpw_op),
                            Toast.LENGTH_SHORT).show();
                }

                Uri outputFileUri = Uri.fromFile(file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);

                startActivityForResult(intent, TAKE_PICTURE);

            }
        });

        scale = (ImageButton) findViewById(R.id.scale);
        scale.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A zero weight opens the Weight screen for a reading. Otherwise weights of 40 or
                // less and above 60 raise the red alert and tint lay14: 40 and 61 alert, 41 and 60
                // clear the tint.
                if ((float) weight_reg.getValue() == 0) {
                    Intent intent = new Intent(getApplicationContext(), Weight.class);
                    startActivityForResult(intent, mRequestCode);
                } else if ((float) weight_reg.getValue() <= 40 || (float) weight_reg.getValue() > 60) {
                    tv1.setText(getResources().getString(R.string.weightAlert));
                    tv1.setTextColor(Color.parseColor("#DF013A"));
                    tv1.setTextSize(25);
                    ViewGroup parentView = (ViewGroup) tv1.getParent();
                    if (parentView != null)
                        parentView.removeView(tv1);
                    msg = getResources().getString(R.string.lb_prg_weightalert);
                    devDialog(tv1);
                    lay14.setBackgroundColor(Color.parseColor("#DF013A"));
                } else {
                    lay14.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });


        btn_height.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                StringBuffer result = new StringBuffer();

                // The feet picker value is rounded to a whole number and kept as text in height,
                // which is saved and shown as the height; heights under 144 raise the red alert
                // and tint lay13.
                long cu = Math.round(feet.getValue());
                height = Long.toString(cu);
                String h = height.equalsIgnoreCase("") ? "-1" : height;
                Float h1 = Float.parseFloat(h);
                if (h1 < 144) {
                    tv1.setText("");
                    tv1.setText(getResources().getString(R.string.heightAlert));
                    tv1.setTextColor(Color.parseColor("#DF013A"));
                    tv1.setTextSize(25);
                    ViewGroup parentView = (ViewGroup) tv1.getParent();
                    if (parentView != null)
                        parentView.removeView(tv1);
                    msg = getResources().getString(R.string.lb_prg_heightalert);
                    devDialog(tv1);
                    lay13.setBackgroundColor(Color.parseColor("#DF013A"));
                } else {
                    lay13.setBackgroundColor(Color.TRANSPARENT);
                }

                // height in cm converted to inches
                double inch = ((float) feet.getValue()) / 2.54;
                double BMI;
                BMI = 1548.9 * ((float) weight_reg.getValue()) / (inch * inch);

                bmi.setText(Float.toString((float) BMI));
                // A BMI of 18.5 or less, or above 28, raises the BMI alert and tints lay13 red;
                // otherwise lay13 is cleared, overriding the height result above.
                if (BMI <= 18.5 || BMI > 28) {
                    tv1.setText(getResources().getString(R.string.bmiAlert));
                    tv1.setTextColor(Color.parseColor("#DF013A"));
                    tv1.setTextSize(25);
                    ViewGroup parentView = (ViewGroup) tv1.getParent();
                    if (parentView != null)
                        parentView.removeView(tv1);
                    msg = getResources().getString(R.string.lb_prg_bmialert);
                    devDialog(tv1);
                    lay13.setBackgroundColor(Color.parseColor("#DF013A"));
                } else {
                    lay13.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });

        // tv1 is created here, after the listeners that use it are registered; those listeners
        // only reach it on a user action, after onCreate has finished.
        tv1 = new TextView(this);

        next2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Reads rch_id for this ecs record just before saving, so the saved rows and
                // queued XML use the stored value.
                c = mydb.getRchId(ecs_id);
                if (c.moveToFirst()) {
                    rch_id = c.getString(c.getColumnIndex("rch_id"));
                }

                // This local Calendar shadows the shared cursor field c for the rest of the
                // handler; the shared year, month and day fields are set to today.
                Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);

                // Radio groups are read at save time. With nothing checked,
                // getCheckedRadioButtonId returns -1, which matches no case, so each field keeps
                // its earlier value.
                int selectedId24 = vdrl.getCheckedRadioButtonId();
                radiobutton = (RadioButton) findViewById(selectedId24);
                switch (selectedId24) {
                    case R.id.vdrly:
                        strvdrl = "TRUE";
                        break;
                    case R.id.vdrln:
                        strvdrl = "FALSE";
                        break;
                }

                int selectedId26 = vdrl_result
                        .getCheckedRadioButtonId();
                radiobutton = (RadioButton) findViewById(selectedId26);
                switch (selectedId26) {
                    case R.id.vdrlp:
                        // VDRL result code: P for positive, N for negative; vdrln resets it to
                        // "0".
                        vdrl_result1 = "P";
                        break;
                    case R.id.vdrlne:
                        vdrl_result1 = "N";
                        break;

                }

                int selectedId25 = hiv.getCheckedRadioButtonId();
                radiobutton = (RadioButton) findViewById(selectedId25);
                switch (selectedId25) {
                    case R.id.hivy:
                        strhiv = "True";
                        break;
                    case R.id.hivn:
                        strhiv = "False";
                        break;
                }

                int selectedId27 = hiv_result
                        .getCheckedRadioButtonId();
                radiobutton = (RadioButton) findViewById(selectedId27);
                switch (selectedId27) {
                    case R.id.hivp:
                        // HIV result code: R for the hivp button, N for hivne; hivn resets it to
                        // "0".
                        hiv_result1 = "R";
                        break;
                    case R.id.hivne:
                        hiv_result1 = "N";
                        break;
                }

                // edd still equal to DD/MM/YYYY is taken as no LMP chosen, and saving is blocked
                // until the LMP picker succeeds.
                if (edd.getText().toString() == null ||
                        edd.getText().toString().equalsIgnoreCase("DD/MM/YYYY")) {
                    showAlert(getResources()
                            .getString(R.string.lmp_date));
                } else if (abnormal.isChecked() &&
                        (ds.getPast_illness().contains("Z")) && illother.getText().toString().equalsIgnoreCase("")) {

                    showAlert(getResources().getString(R.string.opi));

                } else if (total_preg1 == "1" && preg_comp_yes.isChecked() &&
                        (ds.getPreg_comp()).contains("Z") && compother.getText().toString().equalsIgnoreCase("")) {
                    showAlert(getResources().getString(R.string.CompMsg));

                } else if (total_preg1 == "1" && result_preg2.equalsIgnoreCase("0")) {
                    showAlert(getResources().getString(R.string.LastOutcomeMsg));

                } else if (totalPreg > 1 && preg_comp_yes.isChecked() &&
                        (ds.getPreg_comp()).contains("Z") && compother.getText().toString().equalsIgnoreCase("")) {
                    showAlert(getResources().getString(R.string.CompMsg));

                } else if (totalPreg > 1 && result_preg2.equalsIgnoreCase("0")) {
                    showAlert(getResources().getString(R.string.LastOutcomeMsg));

                } else if (totalPreg > 1 && preg_comp1_yes.isChecked() &&
                        (ds.getPreg_comp1()).contains("Z") && lcompother.getText().toString().equalsIgnoreCase("")) {
                    showAlert(getResources().getString(R.string.LtLCompMsg));

                } else if (totalPreg > 1 && result_preg3.equalsIgnoreCase("0")) {
                    showAlert(getResources().getString(R.string.LtLOutComeMsg));

                } else if (delivery_place1.equalsIgnoreCase("0")) {
                    showAlert(getResources().getString(R.string.DeliveryPlaceMsg));

                } else if (!delivery_place1.equalsIgnoreCase("0") && lay_delivery_loc.getVisibility() == View.VISIBLE && delivery_loc.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showAlert(getResources().getString(R.string.el1));

                } else if (!delivery_place1.equalsIgnoreCase("0") && lay_plannedOther.getVisibility() == View.VISIBLE && dplannedOther.getText().toString().trim().length() == 0) {
                    showAlert(getResources().getString(R.string.el2));

                } else if (!delivery_place1.equalsIgnoreCase("0") && lay_plannedOther.getVisibility() != View.VISIBLE && lay_delivery_loc.getVisibility() != View.VISIBLE) {
                    showAlert(getResources().getString(R.string.el3));

                } else if (vdrly.isChecked() && strvdrl_date == null) {
                    showAlert(getResources().getString(R.string.VDRLMsg));

                } else if (hivy.isChecked() && strhiv_date == null) {
                    showAlert(getResources().getString(R.string.HIVMsg));

                } else if ((float) weight_reg.getValue() == 0) {
                    showAlert(getResources().getString(R.string.WeightMsg));

                } else if ((float) weight_reg.getValue() < 30 || (float) weight_reg.getValue() > 200) {
                    showAlert(getResources().getString(R.string.rWeightMsg));

                } else if (vdrly.isChecked() && strvdrl == null) {
                    showAlert(getResources().getString(R.string.VDRLTestMsg));

                } else if (hivy.isChecked() && strhiv == null) {
                    showAlert(getResources().getString(R.string.HIVTestMsg));

                } else {
                    Date dtlmp = null;
                    try {
                        // strlmp is yyyy-MM-dd from the LMP callback; the edd check above ensures
                        // an LMP was accepted first.
                        dtlmp = new SimpleDateFormat("yyyy-M-dd").parse(strlmp);

                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }

                    long daysdifference = Math.abs(dtlmp.getTime() - dtcdate.getTime()) / 86400000;
                    Long diffendDate = daysdifference;
                    long lg_weeks_of_pregnancy = (diffendDate) / 7;


                    int selectedId2 = caste.getCheckedRadioButtonId();
                    radiobutton = (RadioButton) findViewById(selectedId2);
                    // Caste codes: sc gives "1", st "2", obc "3", other1 "99"; with nothing
                    // checked caste1 keeps "0".
                    switch (selectedId2) {
                        case R.id.sc:
                            caste1 = "1";
                            break;
                        case R.id.st:
                            caste1 = "2";
                            break;
                        case R.id.obc:
                            caste1 = "3";
                            break;
                        case R.id.other1:
                            caste1 = "99";
                            break;
                    }

                    int selectedId3 = bpl.getCheckedRadioButtonId();
                    radiobutton = (RadioButton) findViewById(selectedId3);
                    // BPL codes: bply gives "2", bpln "1", bplnk "99".
                    switch (selectedId3) {
                        case R.id.bply:
                            bpl1 = "2";
                            break;
                        case R.id.bpln:
                            bpl1 = "1";
                            break;
                        case R.id.bplnk:
                            bpl1 = "99";
                            break;
                    }

                    int selectedId4 = jsy.getCheckedRadioButtonId();
                    radiobutton = (RadioButton) findViewById(selectedId4);
                    // JSY answer Y or N; with nothing checked jsy1 keeps its default "S".
                    switch (selectedId4) {
                        case R.id.jsyy:
                            jsy1 = "Y";
                            break;
                        case R.id.jsyn:
                            jsy1 = "N";
                            break;
                    }

                    int selectedId5 = first_preg.getCheckedRadioButtonId();
                    radiobutton = (RadioButton) findViewById(selectedId5);
                    switch (selectedId5) {
                        case R.id.first_pregy:
                            first_preg1 = "Y";
                            break;
                        case R.id.first_pregn:
                            first_preg1 = "N";
                            break;
                    }
                    int selectedId6 = preg_comp.getCheckedRadioButtonId();
                    radiobutton = (RadioButton) findViewById(selectedId6);
                    // Yes sends the letters chosen in the complication dialog, e.g. "AC"; No sends
                    // "L". With nothing checked preg_comp1 keeps its previous value, possibly
                    // null.
                    switch (selectedId6) {
                        case R.id.preg_comp_yes:
                            preg_comp1 = ds.getPreg_comp();
                            break;
                        case R.id.preg_comp_no:
                            preg_comp1 = "L";
                            break;
                    }

                    int selectedId61 = preg_comp2.getCheckedRadioButtonId();
                    radiobutton = (RadioButton) findViewById(selectedId61);
                    // Only the No case is handled here; for Yes, ltol_health1 was already set to
                    // the chosen letters by the preg_comp1_yes dialog.
                    switch (selectedId61) {
                        case R.id.preg_comp1_no:
                            ltol_health1 = "L";
                            break;
                    }

                    int selectedId29 = blood_test.getCheckedRadioButtonId();
                    radiobutton = (RadioButton) findViewById(selectedId29);
                    // Blood test answer "1" for yes and "2" for no; otherwise it stays "0".
                    switch (selectedId29) {
                        case R.id.blood_testy:
                            blood_test1 = "1";
                            break;
                        case R.id.blood_testn:
                            blood_test1 = "2";
                            break;
                    }

                    int selectedId28 = past_health
                            .getCheckedRadioButtonId();
                    radiobutton = (RadioButton) findViewById(selectedId28);
                    // Normal sends "J"; abnormal sends the letters chosen in the illness dialog,
                    // e.g. "ABZ" is not possible because Z replaces the other letters.
                    switch (selectedId28) {
                        case R.id.normal:
                            past_health1 = "J";
                            break;
                        case R.id.abnormal:
                            past_health1 = ds.getPast_illness();
                            break;
                    }

                    // Saving goes ahead only when isRecordFailed reports false for _id; otherwise
                    // nothing is written and the sync-failed alert is shown.
                    if (!mydb.isRecordFailed(_id)) {
                        adhar1 = adhar.getText().toString();
                        branch_name1 = branch_name.getText().toString();
                        // Numeric picker values are saved through Float.toString, so a weight of
                        // 52 is stored as "52.0", while the XML Age below uses Math.round and
                        // gives "24" for 24.0.
                        mydb.insertPreg(asha_id, _id, name
                                        .getText().toString(),
                                Float.toString((float) age.getValue()),
                                ecs_id, hname.getText().toString(),
                                Float.toString((float) hage.getValue()),
                                mobile.getText().toString(),
                                preg_comp1, strlmp, "0", height,
                                Float.toString((float) weight_reg
                                        .getValue()), stredd, cdate, gps1,
                                anm_id, state_code, district_code,
                                healthblock_code, healthfacility_code,
                                healthsubfacility_code, village_code,
                                taluka_code, rchSr_no.getText().toString(), jsy1,
                                rch_id, case_no, HealthFacility_Type,
                                financial_year, Regs_date);


                        // Second row with the full registration details, including bank data, test
                        // dates and results, and the obstetric history codes.
                        mydb.insertPregReg(asha_id, _id, rch_id, Regs_date, rchSr_no.getText().toString(), name.getText().toString(), Float.toString((float) age.getValue()), strpreg_dob, address.getText().toString(), hname.getText().toString(), Float.toString((float) hage.getValue()), religion1, caste1, whose_mobile1, mobile.getText().toString(), adhar1, bank_name1, branch_name1, account_no.getText().toString(), ifsc_code.getText().toString(), strlmp, reg_12week, weekReg.getText().toString().trim(), stredd, past_health1, illother.getText().toString(), blood_group1, total_preg1, preg_comp1, result_preg3, compother.getText().toString(), ltol_health1, lcompother.getText().toString(), result_preg2, delivery_place1, strvdrl_date, vdrl_result1, strhiv_date, hiv_result1, height, Float.toString((float) weight_reg.getValue()), anm_id, village_code, bpl1);


                        // Marks the eligible-couple record with the new _id and updates its
                        // registration state; ecs1 is passed as it stands to ecUpdatepend.
                        mydb.ecUpdateEcs(ecs_id, _id);


                        mydb.ecUpdatepend(ecs1, _id);
                        mydb.pregRegStatus(ecs_id);

                        Toast.makeText(getApplicationContext(),
                                getResources().getString(R.string.regAlert),
                                Toast.LENGTH_SHORT).show();


                        String motherRegistration, motherRegistration1, motherMedical, motherMedical1;
                        // The registration XML is built in two parts split at an empty
                        // Registration_no element; both halves go to sendGPRSNIC separately.
                        // Free-text fields pass through xmlText so their characters cannot break
                        // the markup.
                        motherRegistration = "<MRXml><motherRegistration>"
                                + "<Taluka_Code>" + taluka_code
                                + "</Taluka_Code>"
                                + "<Rural_Urban>"
                                + "R"
                                + "</Rural_Urban>"
                                + "<Address>"
                                + xmlText(address)
                                + "</Address>"
                                + "<Registration_Date>"
                                + Regs_date
                                + "</Registration_Date>" + "<Name_PW>"
                                + xmlText(name)
                                + "</Name_PW>"
                                + "<Birth_Date>"
                                + strpreg_dob
                                + "</Birth_Date>" + "<Name_H>"
                                + xmlText(hname)
                                + "</Name_H>"
                                + "<Mobile_Relates_To>" + whose_mobile1
                                + "</Mobile_Relates_To>" + "<Mobile_No>"
                                + xmlText(mobile)
                                + "</Mobile_No>" + "<Created_On>"
                                + cdate
                                + "</Created_On><JSY_Payment_Received>S</JSY_Payment_Received>"
                                + "<JSY_Beneficiary>"
                                + jsy1
                                + "</JSY_Beneficiary>"
                                + "<Financial_Yr>"
                                + financial_year
                                + "</Financial_Yr>"
                                + "<IP_address></IP_address><Registration_no>";

                        // Financial_Year takes the first four characters of financial_year, the
                        // starting year of labels like the ones the registration callback builds;
                        // with no registration date it is empty.
                        motherRegistration1 = "</Registration_no><HealthFacility_Type>"
                                + HealthFacility_Type
                                + "</HealthFacility_Type>"
                                + "<HealthSubFacility_Code>"
                                + healthsubfacility_code
                                + "</HealthSubFacility_Code>"
                                + "<HealthBlock_Code>"
                                + healthblock_code
                                + "</HealthBlock_Code>"
                                + "<Financial_Year>"
                                + (financial_year!=null?financial_year.substring(0, 4):"")
                                + "</Financial_Year>"
                                + "<District_Code>"
                                + district_code
                                + "</District_Code>"
                                + "<Delete_Mother>0</Delete_Mother><Created_By>"
                                + anm_id
                                + "</Created_By>"
                                + "<Caste>"
                                + caste1
                                + "</Caste>"
                                + "<Case_no>"
                                + case_no
                                + "</Case_no>"
                                + "<BPL_APL>"
                                + bpl1
                                + "</BPL_APL>"
                                + "<Register_srno>"
                                + xmlText(rchSr_no)
                                + "</Register_srno><Age>"
                                + String.valueOf(Math.round(age.getValue()))
                                + "</Age>"
                                + "<HealthFacility_Code>"
                                + healthfacility_code
                                + "</HealthFacility_Code>"
                                + "<Religion_Code>"
                                + religion1
                                + "</Religion_Code>"
                                + "<ASHA_ID>"
                                + asha_id
                                + "</ASHA_ID><Mobile_ID>"
                                + _id
                                + "</Mobile_ID>"
                                + "<State_Code>"
                                + state_code
                                + "</State_Code><ANM_ID>"
                                + anm_id
                                + "</ANM_ID>"
                                + "<Village_Code>"
                                + village_code
                                + "</Village_Code>" + "<Weight>"
                                + String.valueOf(weight_reg.getValue())
                                + "</Weight></motherRegistration></MRXml>";


                        // The medical XML is split at Registration_no the same way as the
                        // registration XML.
                        motherMedical = "<MMXml><motherMedical><ANM_ID>"
                                + anm_id
                                + "</ANM_ID><ASHA_ID>"
                                + asha_id
                                + "</ASHA_ID>"
                                + "<Village_Code>"
                                + village_code
                                + "</Village_Code>"
                                + "<VDRL_Test>"
                                + strvdrl
                                + "</VDRL_Test>"
                                + "<VDRL_Date>"
                                + strvdrl_date
                                + "</VDRL_Date><Created_On>"
                                + cdate
                                + "</Created_On>"
                                + "<Registration_no>";

                        // Uses financial_year1 from the LMP callback, unlike the registration XML,
                        // which uses financial_year from the registration date.
                        motherMedical1 = "</Registration_no><EDD_Date>"
                                + stredd
                                + "</EDD_Date><Reg_12Weeks>"
                                + reg_12week
                                + "</Reg_12Weeks><Financial_Year>"
                                + (financial_year1!=null?financial_year1.substring(0, 4):"")
                                + "</Financial_Year><Financial_Yr>"
                                + financial_year1
                                + "</Financial_Yr><HIV_Date>"
                                + strhiv_date
                                + "</HIV_Date><Place_name>"
                                + xmlText(dplannedOther)
                                + "</Place_name><HIV_Test>"
                                + strhiv
                                + "</HIV_Test><IP_address></IP_address>"
                                + "<L2L_Preg_Complication>"
                                + ltol_health1
                                + "</L2L_Preg_Complication>"
                                + "<Past_Illness>"
                                + past_health1
                                + "</Past_Illness>"
                                + "<LMP_Date>"
                                + strlmp
                                + "</LMP_Date>"
                                + "<Last_Preg_Complication>"
                                + preg_comp1
                                + "</Last_Preg_Complication>"
                                + "<Outcome_L2L_Preg>"
                                + result_preg3
                                + "</Outcome_L2L_Preg>"
                                + "<Other_Last_Complication>"
                                + xmlText(compother)
                                + "</Other_Last_Complication>"
                                + "<Other_L2L_Complication>"
                                + xmlText(lcompother)
                                + "</Other_L2L_Complication>"
                                + "<OtherPast_Illness>"
                                + xmlText(illother)
                                + "</OtherPast_Illness>"
                                + "<No_Of_Pregnancy>"
                                + total_preg1
                                + "</No_Of_Pregnancy>"
                                + "<Last_Preg_Complication_Length>"
                                + String.valueOf(preg_comp1 == null ? 0
                                : preg_comp1.length())
                                + "</Last_Preg_Complication_Length>"
                                + "<Outcome_Last_Preg>"
                                + result_preg2
                                + "</Outcome_Last_Preg>"
                                + "<L2L_Preg_Complication_Length>"
                                + String.valueOf(ltol_health1 == null ? 0
                                : ltol_health1.length())
                                + "</L2L_Preg_Complication_Length>"
                                + "<Past_Illness_Length>"
                                + String.valueOf(past_health1 == null ? 0
                                : past_health1.length())
                                + "</Past_Illness_Length>"
                                + "<HIV_Result>"
                                + hiv_result1
                                + "</HIV_Result>"
                                + "<Expected_delivery_place>"
                                + delivery_place1
                                + "</Expected_delivery_place>"
                                + "<DeliveryLocationID>"
                                + ex_delivery_loc
                                + "</DeliveryLocationID>"
                                + "<Mobile_ID>"
                                + _id
                                + "</Mobile_ID>" + "<Created_By>"
                                + anm_id + "</Created_By>"
                                + "<VDRL_Result>" + vdrl_result1
                                + "</VDRL_Result>" + "<Case_no>"
                                + case_no + "</Case_no>"
                                + "<Blood_Group>" + blood_group1
                                + "</Blood_Group>"
                                + "<BloodGroup_Test>" + blood_test1
                                + "</BloodGroup_Test>"
                                + "</motherMedical>"
                                + "<NHMdetailBean>"

                                + "<District_Code>"
                                + district_code
                                + "</District_Code>"

                                + "<HealthBlock_Code>"
                                + healthblock_code
                                + "</HealthBlock_Code>"

                                + "<HealthFacility_Type>"
                                + HealthFacility_Type
                                + "</HealthFacility_Type>"

                                + "<HealthFacility_Code>"
                                + healthfacility_code
                                + "</HealthFacility_Code>"

                                + "<HealthSubFacility_Code>"
                                + healthsubfacility_code
                                + "</HealthSubFacility_Code>"

                                + "<Rural_Urban>"
                                + "R"
                                + "</Rural_Urban>"

                                + "<State_Code>"
                                + state_code
                                + "</State_Code>"

                                + "<Taluka_Code>"
                                + taluka_code
                                + "</Taluka_Code>"

                                + "</NHMdetailBean>"

                                + "</MMXml>";


                        // Concatenating a null field yields the text null; removing it from each
                        // part turns unset values into empty elements. The replacement also
                        // applies to any other occurrence of that text in the parts.
                        motherRegistration = motherRegistration.replace("null", "");
                        motherMedical = motherMedical.replace("null", "");
                        motherRegistration1 = motherRegistration1.replace("null", "");
                        motherMedical1 = motherMedical1.replace("null", "");

                        // Queues the registration and medical payloads under their service method
                        // names with 0 as the third argument and "0" as the last.
                        mydb.sendGPRSNIC(motherRegistration, motherRegistration1, 0, _id, rch_id, "SetXmlMother_registration_new", "0");

                        mydb.sendGPRSNIC(motherMedical, motherMedical1, 0, _id, rch_id, "SetXmlMother_medical_new", "0");

                        // next2 closes the screen after saving; cont instead opens the ANC visit
                        // screen.
                        finish();

                    } else {
                        showAlert(getString(R.string.sync_failed_msg));

                    }


                }
            }
        });


        // Same save path as next2, except that the VDRL and HIV test-answer checks come before the
        // weight checks and, after saving, the ANC visit screen is opened for the new record.
        cont.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                c = mydb.getRchId(ecs_id);
                if (c.moveToFirst()) {
                    rch_id = c.getString(c.getColumnIndex("rch_id"));
                }

                // Local Calendar shadows the shared cursor field c from here on, as in next2.
                Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);


                // Radio answers are read again at save time with the same codes as next2;
                // unchecked groups leave their fields unchanged.
                int selectedId24 = vdrl.getCheckedRadioButtonId();
                radiobutton = (RadioButton) findViewById(selectedId24);
                switch (selectedId24) {
                    case R.id.vdrly:
                        strvdrl = "TRUE";
                        break;
                    case R.id.vdrln:
                        strvdrl = "FALSE";
                        break;
                }

                int selectedId26 = vdrl_result
                        .getCheckedRadioButtonId();
                radiobutton = (RadioButton) findViewById(selectedId26);
                switch (selectedId26) {
                    case R.id.vdrlp:
                        vdrl_result1 = "P";
                        break;
                    case R.id.vdrlne:
                        vdrl_result1 = "N";
                        break;

                }

                int selectedId25 = hiv.getCheckedRadioButtonId();
                radiobutton = (RadioButton) findViewById(selectedId25);
                switch (selectedId25) {
                    case R.id.hivy:
                        strhiv = "True";
                        break;
                    case R.id.hivn:
                        strhiv = "False";
                        break;
                }

                int selectedId27 = hiv_result
                        .getCheckedRadioButtonId();
                radiobutton = (RadioButton) findViewById(selectedId27);
                switch (selectedId27) {
                    case R.id.hivp:
                        hiv_result1 = "R";
                        break;
                    case R.id.hivne:
                        hiv_result1 = "N";
                        break;
                }

                // Validation runs in the same order as next2 up to the delivery and test-date
                // checks; the first failure shows an alert and stops the save.
                if (edd.getText().toString() == null ||
                        edd.getText().toString().equalsIgnoreCase("DD/MM/YYYY")) {
                    showAlert(getResources()
                            .getString(R.string.lmp_date));
                } else if (abnormal.isChecked() &&
                        (ds.getPast_illness().contains("Z")) && illother.getText().toString().equalsIgnoreCase("")) {

                    showAlert(getResources().getString(R.string.opi));

                } else if (total_preg1 == "1" && preg_comp_yes.isChecked() &&
                        (ds.getPreg_comp()).contains("Z") && compother.getText().toString().equalsIgnoreCase("")) {
                    showAlert(getResources().getString(R.string.CompMsg));

                } else if (total_preg1 == "1" && result_preg2.equalsIgnoreCase("0")) {
                    showAlert(getResources().getString(R.string.LastOutcomeMsg));

                } else if (totalPreg > 1 && preg_comp_yes.isChecked() &&
                        (ds.getPreg_comp()).contains("Z") && compother.getText().toString().equalsIgnoreCase("")) {
                    showAlert(getResources().getString(R.string.CompMsg));

                } else if (totalPreg > 1 && result_preg2.equalsIgnoreCase("0")) {
                    showAlert(getResources().getString(R.string.LastOutcomeMsg));

                } else if (totalPreg > 1 && preg_comp1_yes.isChecked() &&
                        (ds.getPreg_comp1()).contains("Z") && lcompother.getText().toString().equalsIgnoreCase("")) {
                    showAlert(getResources().getString(R.string.LtLCompMsg));

                } else if (totalPreg > 1 && result_preg3.equalsIgnoreCase("0")) {
                    showAlert(getResources().getString(R.string.LtLOutComeMsg));

                } else if (delivery_place1.equalsIgnoreCase("0")) {
                    showAlert(getResources().getString(R.string.DeliveryPlaceMsg));

                } else if (!delivery_place1.equalsIgnoreCase("0") && lay_delivery_loc.getVisibility() == View.VISIBLE && delivery_loc.getSelectedItem().toString().equalsIgnoreCase("Select")) {
                    showAlert(getResources().getString(R.string.el1));

                } else if (!delivery_place1.equalsIgnoreCase("0") && lay_plannedOther.getVisibility() == View.VISIBLE && dplannedOther.getText().toString().trim().length() == 0) {
                    showAlert(getResources().getString(R.string.el2));

                } else if (!delivery_place1.equalsIgnoreCase("0") && lay_plannedOther.getVisibility() != View.VISIBLE && lay_delivery_loc.getVisibility() != View.VISIBLE) {
                    showAlert(getResources().getString(R.string.el3));

                } else if (vdrly.isChecked() && strvdrl_date == null) {
                    showAlert(getResources().getString(R.string.VDRLMsg));

                } else if (hivy.isChecked() && strhiv_date == null) {
                    showAlert(getResources().getString(R.string.HIVMsg));

                } else if (vdrly.isChecked() && strvdrl == null) {
                    showAlert(getResources().getString(R.string.VDRLTestMsg));

                } else if (hivy.isChecked() && strhiv == null) {
                    showAlert(getResources().getString(R.string.HIVTestMsg));

                } else if ((float) weight_reg.getValue() == 0) {
                    showAlert(getResources().getString(R.string.WeightMsg));

                } else if ((float) weight_reg.getValue() < 30 || (float) weight_reg.getValue() > 200) {
                    showAlert(getResources().getString(R.string.rWeightMsg));

                } else {

                    // strlmp was set by the LMP callback, which the edd check above requires.
                    Date dtlmp = null;
                    try {
                        dtlmp = new SimpleDateFormat("yyyy-M-dd").parse(strlmp);

                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }


                    long daysdifference = Math.abs(dtlmp.getTime() - dtcdate.getTime()) / 86400000;
                    Long diffendDate = daysdifference;
                    long lg_weeks_of_pregnancy = (diffendDate) / 7;


                    // Caste, BPL, JSY, first pregnancy, complication, blood test and past illness
                    // codes are mapped exactly as in next2.
                    int selectedId2 = caste.getCheckedRadioButtonId();
                    radiobutton = (RadioButton) findViewById(selectedId2);
                    switch (selectedId2) {
                        case R.id.sc:
                            caste1 = "1";
                            break;
                        case R.id.st:
                            caste1 = "2";
                            break;
                        case R.id.obc:
                            caste1 = "3";
                            break;
                        case R.id.other1:
                            caste1 = "99";
                            break;
                    }

                    int selectedId3 = bpl.getCheckedRadioButtonId();
                    radiobutton = (RadioButton) findViewById(selectedId3);
                    switch (selectedId3) {
                        case R.id.bply:
                            bpl1 = "2";
                            break;
                        case R.id.bpln:
                            bpl1 = "1";
                            break;
                        case R.id.bplnk:
                            bpl1 = "99";
                            break;
                    }

                    int selectedId4 = jsy.getCheckedRadioButtonId();
                    radiobutton = (RadioButton) findViewById(selectedId4);
                    switch (selectedId4) {
                        case R.id.jsyy:
                            jsy1 = "Y";
                            break;
                        case R.id.jsyn:
                            jsy1 = "N";
                            break;
                    }

                    int selectedId5 = first_preg.getCheckedRadioButtonId();
                    radiobutton = (RadioButton) findViewById(selectedId5);
                    switch (selectedId5) {
                        case R.id.first_pregy:
                            first_preg1 = "Y";
                            break;
                        case R.id.first_pregn:
                            first_preg1 = "N";
                            break;
                    }

                    int selectedId6 = preg_comp.getCheckedRadioButtonId();
                    radiobutton = (RadioButton) findViewById(selectedId6);
                    switch (selectedId6) {
                        case R.id.preg_comp_yes:
                            preg_comp1 = ds.getPreg_comp();
                            break;
                        case R.id.preg_comp_no:
                            preg_comp1 = "L";
                            break;
                    }
                    int selectedId61 = preg_comp2.getCheckedRadioButtonId();
                    radiobutton = (RadioButton) findViewById(selectedId61);
                    switch (selectedId61) {
                        case R.id.preg_comp1_no:
                            ltol_health1 = "L";
                            break;
                    }

                    int selectedId29 = blood_test.getCheckedRadioButtonId();
                    radiobutton = (RadioButton) findViewById(selectedId29);
                    switch (selectedId29) {
                        case R.id.blood_testy:
                            blood_test1 = "1";
                            break;
                        case R.id.blood_testn:
                            blood_test1 = "2";
                            break;
                    }

                    int selectedId28 = past_health
                            .getCheckedRadioButtonId();
                    radiobutton = (RadioButton) findViewById(selectedId28);
                    switch (selectedId28) {
                        case R.id.normal:
                            past_health1 = "J";
                            break;
                        case R.id.abnormal:
                            past_health1 = ds.getPast_illness();
                            break;

                    }

                    // Same save gate as next2: nothing is written when isRecordFailed reports true
                    // for _id.
                    if (!mydb.isRecordFailed(_id)) {
                        adhar1 = adhar.getText().toString();
                        branch_name1 = branch_name.getText().toString();


                        // Writes the same two rows as next2, with the same Float.toString text for
                        // the picker values.
                        mydb.insertPreg(asha_id, _id, name
                                        .getText().toString(),
                                Float.toString((float) age.getValue()),
                                ecs_id, hname.getText().toString(),
                                Float.toString((float) hage.getValue()),
                                mobile.getText().toString(),
                                preg_comp1, strlmp, "0", height,
                                Float.toString((float) weight_reg
                                        .getValue()), stredd, cdate, gps1,
                                anm_id, state_code, district_code,
                                healthblock_code, healthfacility_code,
                                healthsubfacility_code, village_code,
                                taluka_code, rchSr_no.getText().toString(), jsy1,
                                rch_id, case_no, HealthFacility_Type,
                                financial_year, Regs_date);


                        mydb.insertPregReg(asha_id, _id, rch_id, Regs_date, rchSr_no.getText().toString(), name.getText().toString(), Float.toString((float) age.getValue()), strpreg_dob, address.getText().toString(), hname.getText().toString(), Float.toString((float) hage.getValue()), religion1, caste1, whose_mobile1, mobile.getText().toString(), adhar1, bank_name1, branch_name1, account_no.getText().toString(), ifsc_code.getText().toString(), strlmp, reg_12week, weekReg.getText().toString().trim(), stredd, past_health1, illother.getText().toString(), blood_group1, total_preg1, preg_comp1, result_preg3, compother.getText().toString(), ltol_health1, lcompother.getText().toString(), result_preg2, delivery_place1, strvdrl_date, vdrl_result1, strhiv_date, hiv_result1, height, Float.toString((float) weight_reg.getValue()), anm_id, village_code, bpl1);

                        // Same ecs updates as next2 before the XML is queued.
                        mydb.ecUpdateEcs(ecs_id, _id);

                        mydb.ecUpdatepend(ecs1, _id);
                        mydb.pregRegStatus(ecs_id);

                        Toast.makeText(getApplicationContext(),
                                getResources().getString(R.string.regAlert),
                                Toast.LENGTH_SHORT).show();

                        String motherRegistration, motherRegistration1, motherMedical, motherMedical1;
                        // Builds the same two registration parts as next2, split at
                        // Registration_no.
                        motherRegistration = "<MRXml><motherRegistration>"
                                + "<Taluka_Code>" + taluka_code
                                + "</Taluka_Code>"
                                + "<Rural_Urban>"
                                + "R"
                                + "</Rural_Urban>"
                                + "<Address>"
                                + xmlText(address)
                                + "</Address>"
                                + "<Registration_Date>"
                                + Regs_date
                                + "</Registration_Date>" + "<Name_PW>"
                                + xmlText(name)
                                + "</Name_PW>"
                                + "<Birth_Date>"
                                + strpreg_dob
                                + "</Birth_Date>" + "<Name_H>"
                                + xmlText(hname)
                                + "</Name_H>"
                                + "<Mobile_Relates_To>" + whose_mobile1
                                + "</Mobile_Relates_To>" + "<Mobile_No>"
                                + xmlText(mobile)
                                + "</Mobile_No>" + "<Created_On>"
                                + cdate
                                + "</Created_On><JSY_Payment_Received>S</JSY_Payment_Received>"
                                + "<JSY_Beneficiary>"
                                + jsy1
                                + "</JSY_Beneficiary>"
                                + "<Financial_Yr>"
                                + financial_year
                                + "</Financial_Yr>"
                                + "<IP_address></IP_address><Registration_no>";

                        motherRegistration1 = "</Registration_no><HealthFacility_Type>"
                                + HealthFacility_Type
                                + "</HealthFacility_Type>"
                                + "<HealthSubFacility_Code>"
                                + healthsubfacility_code
                                + "</HealthSubFacility_Code>"
                                + "<HealthBlock_Code>"
                                + healthblock_code
                                + "</HealthBlock_Code>"
                                + "<Financial_Year>"
                                + (financial_year!=null?financial_year.substring(0, 4):"")
                                + "</Financial_Year>"
                                + "<District_Code>"
                                + district_code
                                + "</District_Code>"
                                + "<Delete_Mother>0</Delete_Mother><Created_By>"
                                + anm_id
                                + "</Created_By>"
                                + "<Caste>"
                                + caste1
                                + "</Caste>"
                                + "<Case_no>"
                                + case_no
                                + "</Case_no>"
                                + "<BPL_APL>"
                                + bpl1
                                + "</BPL_APL>"
                                + "<Register_srno>"
                                + xmlText(rchSr_no)
                                + "</Register_srno><Age>"
                                + String.valueOf(Math.round(age.getValue()))
                                + "</Age>"
                                + "<HealthFacility_Code>"
                                + healthfacility_code
                                + "</HealthFacility_Code>"
                                + "<Religion_Code>"
                                + religion1
                                + "</Religion_Code>"
                                + "<ASHA_ID>"
                                + asha_id
                                + "</ASHA_ID><Mobile_ID>"
                                + _id
                                + "</Mobile_ID>"
                                + "<State_Code>"
                                + state_code
                                + "</State_Code><ANM_ID>"
                                + anm_id
                                + "</ANM_ID>"
                                + "<Village_Code>"
                                + village_code
                                + "</Village_Code>" + "<Weight>"
                                + String.valueOf(weight_reg.getValue())
                                + "</Weight></motherRegistration></MRXml>";


                        // Builds the same two medical parts as next2, split at Registration_no.
                        motherMedical = "<MMXml><motherMedical><ANM_ID>"
                                + anm_id
                                + "</ANM_ID><ASHA_ID>"
                                + asha_id
                                + "</ASHA_ID>"
                                + "<Village_Code>"
                                + village_code
                                + "</Village_Code>"
                                + "<VDRL_Test>"
                                + strvdrl
                                + "</VDRL_Test>"
                                + "<VDRL_Date>"
                                + strvdrl_date
                                + "</VDRL_Date><Created_On>"
                                + cdate
                                + "</Created_On>"
                                + "<Registration_no>";

                        motherMedical1 = "</Registration_no><EDD_Date>"
                                + stredd
                                + "</EDD_Date><Reg_12Weeks>"
                                + reg_12week
                                + "</Reg_12Weeks><Financial_Year>"
                                + (financial_year1!=null?financial_year1.substring(0, 4):"")
                                + "</Financial_Year><Financial_Yr>"
                                + financial_year1
                                + "</Financial_Yr><HIV_Date>"
                                + strhiv_date
                                + "</HIV_Date><Place_name>"
                                + xmlText(dplannedOther)
                                + "</Place_name><HIV_Test>"
                                + strhiv
                                + "</HIV_Test><IP_address></IP_address>"
                                + "<L2L_Preg_Complication>"
                                + ltol_health1
                                + "</L2L_Preg_Complication>"
                                + "<Past_Illness>"
                                + past_health1
                                + "</Past_Illness>"
                                + "<LMP_Date>"
                                + strlmp
                                + "</LMP_Date>"
                                + "<Last_Preg_Complication>"
                                + preg_comp1
                                + "</Last_Preg_Complication>"
                                + "<Outcome_L2L_Preg>"
                                + result_preg3
                                + "</Outcome_L2L_Preg>"
                                + "<Other_Last_Complication>"
                                + xmlText(compother)
                                + "</Other_Last_Complication>"
                                + "<Other_L2L_Complication>"
                                + xmlText(lcompother)
                                + "</Other_L2L_Complication>"
                                + "<OtherPast_Illness>"
                                + xmlText(illother)
                                + "</OtherPast_Illness>"
                                + "<No_Of_Pregnancy>"
                                + total_preg1
                                + "</No_Of_Pregnancy>"
                                + "<Last_Preg_Complication_Length>"
                                + String.valueOf(preg_comp1 == null ? 0
                                : preg_comp1.length())
                                + "</Last_Preg_Complication_Length>"
                                + "<Outcome_Last_Preg>"
                                + result_preg2
                                + "</Outcome_Last_Preg>"
                                + "<L2L_Preg_Complication_Length>"
                                + String.valueOf(ltol_health1 == null ? 0
                                : ltol_health1.length())
                                + "</L2L_Preg_Complication_Length>"
                                + "<Past_Illness_Length>"
                                + String.valueOf(past_health1 == null ? 0
                                : past_health1.length())
                                + "</Past_Illness_Length>"
                                + "<HIV_Result>"
                                + hiv_result1
                                + "</HIV_Result>"
                                + "<Expected_delivery_place>"
                                + delivery_place1
                                + "</Expected_delivery_place>"
                                + "<DeliveryLocationID>"
                                + ex_delivery_loc
                                + "</DeliveryLocationID>"
                                + "<Mobile_ID>"
                                + _id
                                + "</Mobile_ID>" + "<Created_By>"
                                + anm_id + "</Created_By>"
                                + "<VDRL_Result>" + vdrl_result1
                                + "</VDRL_Result>" + "<Case_no>"
                                + case_no + "</Case_no>"
                                + "<Blood_Group>" + blood_group1
                                + "</Blood_Group>"
                                + "<BloodGroup_Test>" + blood_test1
                                + "</BloodGroup_Test>"
                                + "</motherMedical>"
                                + "<NHMdetailBean>"

                                + "<District_Code>"
                                + district_code
                                + "</District_Code>"

                                + "<HealthBlock_Code>"
                                + healthblock_code
                                + "</HealthBlock_Code>"

                                + "<HealthFacility_Type>"
                                + HealthFacility_Type
                                + "</HealthFacility_Type>"

                                + "<HealthFacility_Code>"
                                + healthfacility_code
                                + "</HealthFacility_Code>"

                                + "<HealthSubFacility_Code>"
                                + healthsubfacility_code
                                + "</HealthSubFacility_Code>"

                                + "<Rural_Urban>"
                                + "R"
                                + "</Rural_Urban>"

                                + "<State_Code>"
                                + state_code
                                + "</State_Code>"

                                + "<Taluka_Code>"
                                + taluka_code
                                + "</Taluka_Code>"

                                + "</NHMdetailBean>"

                                + "</MMXml>";


                        // Same removal of null text as in next2 before queueing.
                        motherRegistration = motherRegistration.replace("null", "");
                        motherMedical = motherMedical.replace("null", "");
                        motherRegistration1 = motherRegistration1.replace("null", "");
                        motherMedical1 = motherMedical1.replace("null", "");

                        mydb.sendGPRSNIC(motherRegistration, motherRegistration1, 0, _id, rch_id, "SetXmlMother_registration_new", "0");

                        mydb.sendGPRSNIC(motherMedical, motherMedical1, 0, _id, rch_id, "SetXmlMother_medical_new", "0");


                        // Opens the ANC visit screen for the record just saved, passing asha_id,
                        // _id, the ecs value under "ec" and the subcentre; finish removes this
                        // form from the back stack.
                        Intent intent_new = new Intent(
                                getApplicationContext(),
                                Anc_visit.class);
                        intent_new.putExtra("asha_id", asha_id);
                        intent_new.putExtra("_id", _id);
                        intent_new.putExtra("ec", ecs1);
                        intent_new.putExtra("subcenter", subcenter1);
                        startActivity(intent_new);
                        finish();

                    } else {
                        showAlert(getString(R.string.sync_failed_msg));

                    }
                }

            }
        });


    }

    /**
     * HTML-encodes the field text for the XML payloads, turning &, <, > and quotes into entities:
     * "A & B" becomes "A &amp; B".
     */
    private static String xmlText(EditText field) {
        return TextUtils.htmlEncode(field.getText().toString());
    }


    /**
     * Inherited hooks left empty; this screen fills its views in onCreate.
     */
    @Override
    protected void loadInfoViews(String id) {

    }

    @Override
    protected void loadInfotoViews(String id, int optionInt) {

    }

    /**
     * Handles radio clicks by view id: it shows or hides the rows tied to each answer, resets
     * values when an answer is withdrawn, and opens the selection dialogs for abnormal and the two
     * complication questions.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {

            case R.id.normal:
                if (checked) {
                    lay_tpast_health.setVisibility(View.GONE);
                    lay_illother.setVisibility(View.GONE);
                    ds.getPast_illness().contains(" ");
                    tpast_health.setText("");
                    // Normal past health sets "J" and clears the stored illness letters, so a
                    // later abnormal dialog opens with nothing ticked.
                    past_health1 = "J";
                    ds.setPast_illness("");

                }
                break;
            case R.id.sagey:
                if (checked) {
                    lay_preg_dob.setVisibility(View.VISIBLE);
                    lay_age.setVisibility(View.GONE);

                    Calendar c = Calendar.getInstance();
                    // Builds a birth date by going back the rounded age in years from today, e.g.
                    // age 24 gives today's day and month 24 years earlier, and stores it in both
                    // display and yyyy-MM-dd form.
                    c.add(Calendar.YEAR, (int) -Math.round(age.getValue()));

                    year9 = c.get(Calendar.YEAR);
                    month9 = c.get(Calendar.MONTH);
                    day9 = c.get(Calendar.DAY_OF_MONTH);
                    preg_dob.setText(String.format("%d-%s-%d", day9,
                            DBAdapter.hmstr[month9],
                            year9));
                    strpreg_dob = String.format("%04d-%02d-%02d", year9,
                            (month9 + 1), day9);

                }

                break;
            case R.id.sagen:
                if (checked) {
                    // Entering age instead of a birth date shows the age picker and hides the
                    // birth-date row; strpreg_dob keeps any earlier value.
                    lay_preg_dob.setVisibility(View.GONE);
                    lay_age.setVisibility(View.VISIBLE);

                }

                break;

            case R.id.abnormal:
                if (checked) {

                    // A new dialog is built on each click, and its checkboxes are prefilled from
                    // the letters already stored in ds.
                    myDialog = new Dialog(this);
                    myDialog.setContentView(R.layout.past_illness);
                    myDialog.setCancelable(true);

                    final CheckBox check1 = (CheckBox) myDialog
                            .findViewById(R.id.check1);
                    final CheckBox check2 = (CheckBox) myDialog
                            .findViewById(R.id.check2);
                    final CheckBox check3 = (CheckBox) myDialog
                            .findViewById(R.id.check3);
                    final CheckBox check4 = (CheckBox) myDialog
                            .findViewById(R.id.check4);
                    final CheckBox check5 = (CheckBox) myDialog
                            .findViewById(R.id.check5);
                    final CheckBox check6 = (CheckBox) myDialog
                            .findViewById(R.id.check6);
                    final CheckBox check7 = (CheckBox) myDialog
                            .findViewById(R.id.check7);
                    final CheckBox check8 = (CheckBox) myDialog
                            .findViewById(R.id.check8);
                    final CheckBox check9 = (CheckBox) myDialog
                            .findViewById(R.id.check9);
                    final CheckBox check10 = (CheckBox) myDialog
                            .findViewById(R.id.check10);

                    if (ds.getPast_illness().contains("A")) {
                        check1.setChecked(true);
                    }
                    if (ds.getPast_illness().contains("B")) {
                        check2.setChecked(true);
                    }
                    if (ds.getPast_illness().contains("C")) {
                        check3.setChecked(true);
                    }
                    if (ds.getPast_illness().contains("D")) {
                        check4.setChecked(true);
                    }
                    if (ds.getPast_illness().contains("E")) {
                        check5.setChecked(true);
                    }
                    if (ds.getPast_illness().contains("F")) {
                        check6.setChecked(true);
                    }if (ds.getPast_illness().contains("G")) {
                        check7.setChecked(true);
                    }if (ds.getPast_illness().contains("H")) {
                        check8.setChecked(true);
                    }
                    if (ds.getPast_illness().contains("I")) {
                        check9.setChecked(true);
                    }
                    // Z is exclusive: when present, only check10 stays ticked.
                    if (ds.getPast_illness().contains("Z")) {
                        check10.setChecked(true);
                        check1.setChecked(false);
                        check2.setChecked(false);
                        check3.setChecked(false);
                        check4.setChecked(false);
                        check5.setChecked(false);
                        check6.setChecked(false);
                        check8.setChecked(false);
                        check9.setChecked(false);
                        check7.setChecked(false);

                    }

                    Button ok = (Button) myDialog.findViewById(R.id.ok);

                    ok.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            StringBuffer result = new StringBuffer();
                            StringBuffer result1 = new StringBuffer();

                            // Letters are appended in checkbox order, so ticking check1 and check3
                            // stores "AC"; the matching labels are joined without separators for
                            // the summary text.
                            if (check1.isChecked()) {

                                result = result.append("A");
                                result1 = result1
                                        .append(getResources().getString(
                                                R.string.lb_pi_tb));

                            }
                            if (check2.isChecked()) {

                                result = result.append("B");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_pi_db));

                            }
                            if (check3.isChecked()) {

                                result = result.append("C");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_pi_hp));

                            }
                            if (check4.isChecked()) {

                                result = result.append("D");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_pi_hd));

                            }
                            if (check5.isChecked()) {

                                result = result.append("E");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_pi_ep));

                            }
                            if (check6.isChecked()) {

                                result = result.append("F");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_pi_sr));

                            }
                            if (check7.isChecked()) {

                                result = result.append("G");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_pi_hv));

                            }

                            if (check8.isChecked()) {

                                result = result.append("H");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_pi_hb));

                            }
                            if (check9.isChecked()) {

                                result = result.append("I");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_pi_as));

                            }


                            // Other (check10) overrides every other tick: the letters become "Z"
                            // and the summary its label, and the other-illness text is cleared and
                            // shown for fresh input.
                            if (check10.isChecked()) {


                                illother.getText().clear();
                                result = result.delete(0, result.length());
                                result1 = result1.delete(0, result1
                                        .length());
                                result = result.append("Z");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_pi_ao));
                                lay_illother.setVisibility(View.VISIBLE);

                            }

                            if (!check10.isChecked()) {
                                lay_illother.setVisibility(View.GONE);

                            }


                            // Stored letters are what the submit handlers send as Past_Illness and
                            // what the Z check on submit reads.
                            ds.setPast_illness(result.toString());

                            lay_tpast_health.setVisibility(View.VISIBLE);
                            tpast_health.setText(result1.toString());
                            myDialog.dismiss();
                        }
                    });

                    myDialog.show();
                }

                break;
            case R.id.blood_testy:

                if (checked) {

                    // Shows the blood group row and returns the spinner to its first item, which
                    // fires its listener with that item's code.
                    lay_blood_group.setVisibility(View.VISIBLE);
                    blood_group.setSelection(0);

                }
                break;
            case R.id.blood_testn:

                if (checked) {

                    lay_blood_group.setVisibility(View.GONE);

                    blood_group.setSelection(0);

                    // No blood test: the row is hidden and the code is reset to "0" so an earlier
                    // choice is not sent.
                    blood_group1 = "0";
                }
                break;

            case R.id.first_pregy:
                if (checked) {

                    // First pregnancy: every earlier-pregnancy row and complication field is
                    // hidden; the answers they held are left in their fields.
                    lay1.setVisibility(View.GONE);
                    lay2.setVisibility(View.GONE);
                    lay3.setVisibility(View.GONE);
                    lay4.setVisibility(View.GONE);
                    lay5.setVisibility(View.GONE);
                    lay6.setVisibility(View.GONE);
                    lay39.setVisibility(View.GONE);
                    lay40.setVisibility(View.GONE);
                    lay41.setVisibility(View.GONE);

                    lay_lcompother.setVisibility(View.GONE);
                    lay_compother.setVisibility(View.GONE);


                    lay_tpreg_comp.setVisibility(View.GONE);
                    lay_tpreg_comp1.setVisibility(View.GONE);

                }

                break;

            case R.id.first_pregn:
                if (checked) {

                    // Not the first pregnancy: the count row appears, the history rows are hidden,
                    // and the count is reset to 0.
                    lay1.setVisibility(View.VISIBLE);
                    lay6.setVisibility(View.GONE);
                    lay39.setVisibility(View.GONE);
                    lay40.setVisibility(View.GONE);
                    lay41.setVisibility(View.GONE);

                    // When the selection actually changes, this fires the total_preg listener,
                    // whose "0" branch hides the history rows again.
                    total_preg.setSelection(0);
                    preg_comp.clearCheck();
                }

                break;

            case R.id.preg_comp_yes:
                if (checked) {

                    // Complication dialog for the last pregnancy, prefilled from ds.getPreg_comp.
                    // check7 is the Other box (Z), and letters G to K map to check8 to check12,
                    // with J on check11 and K on check12.
                    myDialog = new Dialog(this);
                    myDialog.setContentView(R.layout.preg_comp);
                    myDialog.setCancelable(true);

                    final CheckBox check1 = (CheckBox) myDialog
                            .findViewById(R.id.check1);
                    final CheckBox check2 = (CheckBox) myDialog
                            .findViewById(R.id.check2);
                    final CheckBox check3 = (CheckBox) myDialog
                            .findViewById(R.id.check3);
                    final CheckBox check4 = (CheckBox) myDialog
                            .findViewById(R.id.check4);
                    final CheckBox check5 = (CheckBox) myDialog
                            .findViewById(R.id.check5);
                    final CheckBox check6 = (CheckBox) myDialog
                            .findViewById(R.id.check6);
                    final CheckBox check7 = (CheckBox) myDialog
                            .findViewById(R.id.check7);
                    final CheckBox check8 = (CheckBox) myDialog
                            .findViewById(R.id.check8);
                    final CheckBox check9 = (CheckBox) myDialog
                            .findViewById(R.id.check9);
                    final CheckBox check10 = (CheckBox) myDialog
                            .findViewById(R.id.check10);
                    final CheckBox check12 = (CheckBox) myDialog
                            .findViewById(R.id.check12);
                    final CheckBox check11 = (CheckBox) myDialog
                            .findViewById(R.id.check11);

                    if (ds.getPreg_comp().contains("A")) {
                        check1.setChecked(true);
                    }
                    if (ds.getPreg_comp().contains("B")) {
                        check2.setChecked(true);
                    }
                    if (ds.getPreg_comp().contains("C")) {
                        check3.setChecked(true);
                    }
                    if (ds.getPreg_comp().contains("D")) {
                        check4.setChecked(true);
                    }
                    if (ds.getPreg_comp().contains("E")) {
                        check5.setChecked(true);
                    }
                    if (ds.getPreg_comp().contains("F")) {
                        check6.setChecked(true);
                    }if (ds.getPreg_comp().contains("G")) {
                        check8.setChecked(true);
                    }if (ds.getPreg_comp().contains("H")) {
                        check9.setChecked(true);
                    }
                    if (ds.getPreg_comp().contains("I")) {
                        check10.setChecked(true);
                    }
                    if (ds.getPreg_comp().contains("J")) {
                        check11.setChecked(true);
                    }
                    if (ds.getPreg_comp().contains("K")) {
                        check12.setChecked(true);
                    }
                    // Z is exclusive: when present, only check7 stays ticked.
                    if (ds.getPreg_comp().contains("Z")) {
                        check7.setChecked(true);
                        check1.setChecked(false);
                        check2.setChecked(false);
                        check3.setChecked(false);
                        check4.setChecked(false);
                        check5.setChecked(false);
                        check6.setChecked(false);
                        check8.setChecked(false);
                        check9.setChecked(false);
                        check10.setChecked(false);
                        check11.setChecked(false);
                        check12.setChecked(false);

                    }

                    Button ok = (Button) myDialog.findViewById(R.id.ok);

                    ok.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            StringBuffer result = new StringBuffer();
                            StringBuffer result1 = new StringBuffer();

                            // Letters are appended in the order the boxes are tested, A to K, so
                            // ticking check1 and check8 stores "AG".
                            if (check1.isChecked()) {

                                result = result.append("A");
                                result1 = result1
                                        .append(getResources().getString(
                                                R.string.lb_hr_conv));

                            }
                            if (check2.isChecked()) {

                                result = result.append("B");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p1));

                            }
                            if (check3.isChecked()) {

                                result = result.append("C");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p2));

                            }
                            if (check4.isChecked()) {

                                result = result.append("D");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p3));

                            }
                            if (check5.isChecked()) {

                                result = result.append("E");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p4));

                            }
                            if (check6.isChecked()) {

                                result = result.append("F");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p5));

                            }
                            if (check8.isChecked()) {

                                result = result.append("G");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p6));

                            }

                            if (check9.isChecked()) {

                                result = result.append("H");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p7));

                            }
                            if (check10.isChecked()) {

                                result = result.append("I");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p8));

                            }

                            if (check11.isChecked()) {

                                result = result.append("J");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p9));

                            }
                            if (check12.isChecked()) {

                                result = result.append("K");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p10));

                            }
                            // Other (check7) replaces every other selection with "Z" and shows the
                            // other-complication text row.
                            if (check7.isChecked()) {


                                result = result.delete(0, result.length());
                                result1 = result1.delete(0, result1
                                        .length());
                                result = result.append("Z");

                                lay_compother.setVisibility(View.VISIBLE);
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p11));
                            }


                            if (!check7.isChecked()) {
                                lay_compother.setVisibility(View.GONE);

                            }


                            // The letters become preg_comp1 on submit when preg_comp_yes is
                            // checked, and Z there requires compother text.
                            ds.setPreg_comp(result.toString());

                            lay_tpreg_comp.setVisibility(View.VISIBLE);
                            tpreg_comp.setText(result1.toString());
                            myDialog.dismiss();
                        }
                    });

                    myDialog.show();
                }

                break;

            case R.id.preg_comp_no:
                if (checked) {

                    // No complications: the other text is cleared and both rows hidden; the
                    // letters stored in ds remain but are not sent, because No sends "L".
                    compother.getText().clear();
                    lay_compother.setVisibility(View.GONE);
                    lay_tpreg_comp.setVisibility(View.GONE);
                }
                break;
            case R.id.preg_comp1_yes:
                if (checked) {

                    // Same dialog layout for the pregnancy before last, prefilled from
                    // ds.getPreg_comp1; its OK writes both ds and ltol_health1.
                    myDialog = new Dialog(this);
                    myDialog.setContentView(R.layout.preg_comp);
                    myDialog.setCancelable(true);

                    final CheckBox check1 = (CheckBox) myDialog
                            .findViewById(R.id.check1);
                    final CheckBox check2 = (CheckBox) myDialog
                            .findViewById(R.id.check2);
                    final CheckBox check3 = (CheckBox) myDialog
                            .findViewById(R.id.check3);
                    final CheckBox check4 = (CheckBox) myDialog
                            .findViewById(R.id.check4);
                    final CheckBox check5 = (CheckBox) myDialog
                            .findViewById(R.id.check5);
                    final CheckBox check6 = (CheckBox) myDialog
                            .findViewById(R.id.check6);
                    final CheckBox check7 = (CheckBox) myDialog
                            .findViewById(R.id.check7);
                    final CheckBox check8 = (CheckBox) myDialog
                            .findViewById(R.id.check8);
                    final CheckBox check9 = (CheckBox) myDialog
                            .findViewById(R.id.check9);
                    final CheckBox check10 = (CheckBox) myDialog
                            .findViewById(R.id.check10);
                    final CheckBox check12 = (CheckBox) myDialog
                            .findViewById(R.id.check12);
                    final CheckBox check11 = (CheckBox) myDialog
                            .findViewById(R.id.check11);

                    if (ds.getPreg_comp1().contains("A")) {
                        check1.setChecked(true);
                    }
                    if (ds.getPreg_comp1().contains("B")) {
                        check2.setChecked(true);
                    }
                    if (ds.getPreg_comp1().contains("C")) {
                        check3.setChecked(true);
                    }
                    if (ds.getPreg_comp1().contains("D")) {
                        check4.setChecked(true);
                    }
                    if (ds.getPreg_comp1().contains("E")) {
                        check5.setChecked(true);
                    }
                    if (ds.getPreg_comp1().contains("F")) {
                        check6.setChecked(true);
                    }if (ds.getPreg_comp1().contains("G")) {
                        check8.setChecked(true);
                    }if (ds.getPreg_comp1().contains("H")) {
                        check9.setChecked(true);
                    }
                    if (ds.getPreg_comp1().contains("I")) {
                        check10.setChecked(true);
                    }
                    if (ds.getPreg_comp1().contains("J")) {
                        check11.setChecked(true);
                    }
                    if (ds.getPreg_comp1().contains("K")) {
                        check12.setChecked(true);
                    }
                    // Z is exclusive here as well: only check7 stays ticked.
                    if (ds.getPreg_comp1().contains("Z")) {
                        check7.setChecked(true);
                        check1.setChecked(false);
                        check2.setChecked(false);
                        check3.setChecked(false);
                        check4.setChecked(false);
                        check5.setChecked(false);
                        check6.setChecked(false);
                        check8.setChecked(false);
                        check9.setChecked(false);
                        check10.setChecked(false);
                        check11.setChecked(false);
                        check12.setChecked(false);

                    }

                    Button ok = (Button) myDialog.findViewById(R.id.ok);

                    ok.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            StringBuffer result = new StringBuffer();
                            StringBuffer result1 = new StringBuffer();

                            if (check1.isChecked()) {

                                result = result.append("A");
                                result1 = result1
                                        .append(getResources().getString(
                                                R.string.lb_hr_conv));

                            }
                            if (check2.isChecked()) {

                                result = result.append("B");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p1));

                            }
                            if (check3.isChecked()) {

                                result = result.append("C");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p2));

                            }
                            if (check4.isChecked()) {

                                result = result.append("D");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p3));

                            }
                            if (check5.isChecked()) {

                                result = result.append("E");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p4));

                            }
                            if (check6.isChecked()) {

                                result = result.append("F");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p5));

                            }
                            if (check8.isChecked()) {

                                result = result.append("G");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p6));

                            }


                            if (check9.isChecked()) {

                                result = result.append("H");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p7));

                            }
                            if (check10.isChecked()) {

                                result = result.append("I");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p8));

                            }

                            if (check11.isChecked()) {

                                result = result.append("J");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p9));

                            }
                            if (check12.isChecked()) {

                                result = result.append("K");
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_dpw_p10));

                            }
                            // Other (check7) replaces every other selection with "Z" and shows the
                            // before-last other-complication row.
                            if (check7.isChecked()) {


                                result = result.delete(0, result.length());
                                result1 = result1.delete(0, result1
                                        .length());
                                result = result.append("Z");

                                lay_lcompother.setVisibility(View.VISIBLE);
                                result1 = result1.append(getResources()
                                        .getString(
                                                R.string.lb_pi_ao));
                            }


                            if (!check7.isChecked()) {
                                lay_lcompother.setVisibility(View.GONE);

                            }


                            // ltol_health1 is set here directly, because the submit handlers only
                            // assign it for the No answer.
                            ds.setPreg_comp1(result.toString());

                            ltol_health1 = result.toString();
                            lay_tpreg_comp1.setVisibility(View.VISIBLE);
                            tpreg_comp1.setText(result1.toString());
                            myDialog.dismiss();
                        }
                    });

                    myDialog.show();
                }

                break;
            case R.id.preg_comp1_no:
                if (checked) {

                    // No complications for the before-last pregnancy: its other text is cleared
                    // and its rows hidden.
                    lcompother.getText().clear();
                    lay_lcompother.setVisibility(View.GONE);

                    lay_tpreg_comp1.setVisibility(View.GONE);
                }
                break;

            case R.id.vdrly:
                if (checked) {

                    // VDRL test done: shows the date and result rows.
                    lay42.setVisibility(View.VISIBLE);
                    lay43.setVisibility(View.VISIBLE);

                }

                break;
            case R.id.vdrln:
                if (checked) {

                    lay42.setVisibility(View.GONE);
                    lay43.setVisibility(View.GONE);

                    // VDRL test not done: clears the date and result and sets strvdrl_date to ""
                    // and vdrl_result1 to "0", so no earlier test data is sent.
                    vdrl_date.setText("");

                    vdrlp.setChecked(false);
                    vdrlne.setChecked(false);
                    strvdrl_date = "";
                    vdrl_result1 = "0";
                }

                break;
            case R.id.hivy:
                if (checked) {

                    // HIV test done: shows the date and result rows.
                    lay44.setVisibility(View.VISIBLE);
                    lay45.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.hivn:
                if (checked) {

                    // HIV test not done: clears the date and result and sets strhiv_date to "" and
                    // hiv_result1 to "0".
                    lay45.setVisibility(View.GONE);
                    lay44.setVisibility(View.GONE);

                    hiv_date.setText("");
                    hivp.setChecked(false);
                    hivne.setChecked(false);
                    hiv_result1 = "0";
                    strhiv_date = "";
                }
                break;

            default:
                break;
        }
    }

	/**
	 * Fills the gps text and gps1 from a location fix; gps1 is passed to insertPreg.
	 */
	class MyLocationListener implements LocationListener {
		public void onLocationChanged(Location loc) {
			if (loc != null) {
				// Updates are removed on the first non-null fix, so one reading is taken per
				// registration of the listener.
				locManager.removeUpdates(locListener);
				String s = getResources().getString(R.string.lb_dpw_lng)
						+ loc.getLongitude() + "\n";
				String s1 = getResources().getString(R.string.lb_dpw_lat)
						+ loc.getLatitude() + "\n";
				String s3 = getResources().getString(R.string.lb_dpw_alt)
						+ loc.getAltitude() + "\n";
				String s4 = getResources().getString(R.string.lb_dpw_acr)
						+ loc.getAccuracy() + "\n";
				String s5 = getResources().getString(R.string.lb_dpw_tim)
						+ loc.getTime();
				gps.setText(s + s1 + s3 + s4 + s5);
				// gps1 holds longitude then latitude separated by a space.
				gps1 = loc.getLongitude() + " " + loc.getLatitude();
			}
		}

		public void onProviderDisabled(String provider) {
		}

		public void onProviderEnabled(String provider) {
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	}

	/**
	 * Handles the camera result only; other request codes, including the Weight screen's, fall
	 * through without action here.
	 */
	@Override
	protected void onActivityResult(int argc, int resultCode, Intent data) {

		if ((argc == TAKE_PICTURE) && (resultCode == Activity.RESULT_OK)) {
			String fil = Environment.getExternalStorageDirectory() + "/ejan/"
					+ _id + ".jpg";
			File imgFile = new File(fil);
			// Decodes the full image file into bimage only when the camera actually wrote it.
			if (imgFile.exists()) {
				Bitmap myBitmap = BitmapFactory.decodeFile(fil);
				bimage.setImageBitmap(myBitmap);
			}

		}
	}

	/**
	 * Shows v1 inside a fresh LinearLayout with msg as the title and an OK button that just closes
	 * the dialog. v1 must have no parent when passed in, which is why callers remove tv1 from its
	 * old layout first.
	 */
	public void devDialog(TextView v1) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		LinearLayout LinearLayout1 = new LinearLayout(this);
		LinearLayout1.addView(v1);
		v1.setMovementMethod(new ScrollingMovementMethod());
		alertDialog.setView(LinearLayout1);
		alertDialog
				.setTitle(msg)
				.setPositiveButton(getResources().getString(R.string.lb_pi_ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface v, int id) {
								return;
							}
						});
		alertDialog.show();
	}

	/**
	 * Simple message dialog titled with the app name; the OK button just closes it.
	 */
	public void showAlert(String msg) {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(getResources().getString(R.string.app_name))
				.setMessage(msg)
				.setPositiveButton(getResources().getString(R.string.lb_pi_ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) {
							}
						}).show();
	}

	/**
	 * Seeds the LMP dialog's year, month and day with today.
	 */
	public void setCurrentDateOnView() {
		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Both the calendar icon and the LMP field open dialog 0.
	 */
	public void addListenerOnButton() {

		date_last_lmp = (ImageButton) findViewById(R.id.date_last_lmp);

		date_last_lmp.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				showDialog(0);

			}

		});
		last_lmp.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				showDialog(0);

			}

		});

	}

	/**
	 * Builds the dialog for each showDialog id; ids other than 0, 8, 9, 10 and 11 get null.
	 */
	@SuppressWarnings("deprecation")
	protected Dialog onCreateDialog(int id) {
		final DatePicker datePicker;
		DatePickerDialog dpDialog = null;
		switch (id) {

		case 0:
			// create a new DatePickerDialog with values you want to show
			dpDialog = new DatePickerDialog(this, datePickerListener, year,
					month, day);
			datePicker = dpDialog.getDatePicker();

			// Cancelling the picker clears the target field through GlobalVariable.clearDateField;
			// the same is done for the other date fields.
			dpDialog.setOnCancelListener(((GlobalVariable) getApplication())
					.clearDateField(last_lmp));
			// The LMP picker only allows dates from 10 calendar months to 35 days before
			// registration. Without a registration date, Calendar.setTime fails on null and the
			// empty catch leaves the picker without limits; the callback then only shows the
			// registration alert.
			try {
				Calendar mc = Calendar.getInstance();
				mc.setTime(dtreg_date);
				mc.add(Calendar.DAY_OF_MONTH, -35);

				Calendar mc1 = Calendar.getInstance();
				mc1.setTime(dtreg_date);
				mc1.add(Calendar.MONTH, -10);
				datePicker.setMaxDate(mc.getTimeInMillis());
				datePicker.setMinDate(mc1.getTimeInMillis());
			} catch (Exception e) {

			}

			return dpDialog;
		case 8:
			// create a new DatePickerDialog with values you want to show
			dpDialog = new DatePickerDialog(this, datePickerListener8, year8,
					month8, day8);
			// Registration date cannot be later than now.
			try {
				datePicker = dpDialog.getDatePicker();
				dpDialog.setOnCancelListener(((GlobalVariable) getApplication())
						.clearDateField(reg_date));
				Calendar mcTest = Calendar.getInstance();

				datePicker.setMaxDate(mcTest.getTimeInMillis());
			} catch (Exception e) {
			}
			return dpDialog;
		case 9:
			// create a new DatePickerDialog with values you want to show
			dpDialog = new DatePickerDialog(this, datePickerListener9, year9,
					month9, day9);

			try {
				datePicker = dpDialog.getDatePicker();
				dpDialog.setOnCancelListener(((GlobalVariable) getApplication())
						.clearDateField(preg_dob));
				// Birth dates are limited to at least 10 years ago.
				Calendar mcTest = Calendar.getInstance();
				mcTest.add(Calendar.YEAR, -10);
				datePicker.setMaxDate(mcTest.getTimeInMillis());
			} catch (Exception e) {
			}
			return dpDialog;
		case 10:
			// create a new DatePickerDialog with values you want to show
			dpDialog = new DatePickerDialog(this, datePickerListener10, year10,
					month10, day10);
			// VDRL date cannot be later than now; the callback enforces the lower bound of
			// registration.
			datePicker = dpDialog.getDatePicker();
			dpDialog.setOnCancelListener(((GlobalVariable) getApplication())
					.clearDateField(vdrl_date));
			try {
				Calendar mc = Calendar.getInstance();
				Calendar mc1 = Calendar.getInstance();
				datePicker.setMaxDate(mc1.getTimeInMillis());
			} catch (Exception e) {

			}

			return dpDialog;
		case 11:
			// create a new DatePickerDialog with values you want to show
			dpDialog = new DatePickerDialog(this, datePickerListener11, year11,
					month11, day11);

			try {
				datePicker = dpDialog.getDatePicker();
				dpDialog.setOnCancelListener(((GlobalVariable) getApplication())
						.clearDateField(hiv_date));
				// HIV date cannot be later than now; the callback enforces the lower bound of
				// registration.
				Calendar mcTest = Calendar.getInstance();

				datePicker.setMaxDate(mcTest.getTimeInMillis());
			} catch (Exception e) {
			}
			return dpDialog;
		}

		return null;
	}

	/**
	 * Looks up reg_date again and sets year8, month8 and day8 to today; year8 is also what the
	 * birth-date callback uses as the current year.
	 */
	public void setCurrentDateOnView8() {
		reg_date = (EditText) findViewById(R.id.reg_date);
		final Calendar c = Calendar.getInstance();
		year8 = c.get(Calendar.YEAR);
		month8 = c.get(Calendar.MONTH);
		day8 = c.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Both the calendar icon and the registration field open dialog 8.
	 */
	public void addListenerOnButton8() {

		date_reg = (ImageButton) findViewById(R.id.date_reg);

		date_reg.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				showDialog(8);

			}

		});
		reg_date.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				showDialog(8);

			}

		});

	}

	/**
	 * Puts a birth date age1 years before today into the birth-date field and strpreg_dob; age1
	 * must hold an integer string, because Integer.parseInt throws otherwise.
	 */
	public void setCurrentDateOnView9() {
		preg_dob = (EditText) findViewById(R.id.preg_dob);
		final Calendar c = Calendar.getInstance();

		c.add(Calendar.YEAR, -Integer.parseInt(age1));
		year9 = c.get(Calendar.YEAR);
		month9 = c.get(Calendar.MONTH);
		day9 = c.get(Calendar.DAY_OF_MONTH);

		preg_dob.setText(String.format("%d-%s-%d", day9, DBAdapter.hmstr[month9], year9));
		strpreg_dob = String.format("%04d-%02d-%02d", year9, (month9 + 1), day9);
	}

	/**
	 * Both the calendar icon and the birth-date field open dialog 9.
	 */
	public void addListenerOnButton9() {

		buttonPreg_dob = (ImageButton) findViewById(R.id.buttonPreg_dob);

		buttonPreg_dob.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				showDialog(9);

			}

		});
		preg_dob.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				showDialog(9);

			}

		});

	}

	/**
	 * Seeds the VDRL dialog's date with today.
	 */
	public void setCurrentDateOnView10() {
		vdrl_date = (EditText) findViewById(R.id.vdrl_date);
		final Calendar c = Calendar.getInstance();
		year10 = c.get(Calendar.YEAR);
		month10 = c.get(Calendar.MONTH);
		day10 = c.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * The VDRL picker opens only after an LMP has been accepted, i.e. when edd no longer reads
	 * DD/MM/YYYY; otherwise the LMP alert is shown.
	 */
	public void addListenerOnButton10() {

		date_vdrl = (ImageButton) findViewById(R.id.date_vdrl);

		date_vdrl.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (edd.getText().toString() != null
						&& !edd.getText().toString()
								.equalsIgnoreCase("DD/MM/YYYY")) {
					showDialog(10);

				} else {

					showAlert(getResources().getString(R.string.lmp_date));
				}
			}

		});
		vdrl_date.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				if (edd.getText().toString() != null
						&& !edd.getText().toString()
								.equalsIgnoreCase("DD/MM/YYYY")) {
					showDialog(10);

				} else {

					showAlert(getResources().getString(R.string.lmp_date));
				}

			}

		});

	}

	/**
	 * Seeds the HIV dialog's date with today.
	 */
	public void setCurrentDateOnView11() {
		hiv_date = (EditText) findViewById(R.id.hiv_date);
		final Calendar c = Calendar.getInstance();
		year11 = c.get(Calendar.YEAR);
		month11 = c.get(Calendar.MONTH);
		day11 = c.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Both the calendar icon and the HIV date field open dialog 11; unlike the VDRL picker, this
	 * one does not first check the LMP.
	 */
	public void addListenerOnButton11() {

		date_hiv = (ImageButton) findViewById(R.id.date_hiv);

		date_hiv.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				showDialog(11);

			}

		});
		hiv_date.setOnClickListener(new View.OnClickListener() {

							public void onClick(View v) {

								showDialog(11);

							}

						});

	}

	/**
	 * Back asks for confirmation; Yes closes the screen without saving, No leaves the form as it
	 * is.
	 */
	public void onBackPressed() {
		new AlertDialog.Builder(this)
				.setMessage(getResources().getString(R.string.msgExit))
				.setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.yes),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								finish();
							}
						})
				.setNegativeButton(getResources().getString(R.string.no), null)
				.show();
	}

	/**
	 * Reads every row's name in the current language column whose_mobile_name_<language>; an empty
	 * result gives an empty list.
	 */
	public List<String> getAllwhoseMobile() {
		List<String> labels = new ArrayList<String>();

		c = mydb.getSelectMobile();

		if (c.moveToFirst()) {
			do {
				labels.add(c.getString(c
						.getColumnIndex("whose_mobile_name_" + language)));
			} while (c.moveToNext());
		}

		// returning lables
		return labels;
	}

	/**
	 * Reads every blood_group value in cursor order into the list.
	 */
	public List<String> getAllBloodGroup() {
		List<String> lables1 = new ArrayList<String>();

		c = mydb.getSelectBloodGroup();
		;

		if (c.moveToFirst()) {
			do {
				lables1.add(c.getString(c.getColumnIndex("blood_group")));
			} while (c.moveToNext());
		}

		// returning lables
		return lables1;
	}

	/**
	 * Reads every place value in cursor order; the delivery_planned listener maps these labels
	 * back to ids.
	 */
	public List<String> getAllDplace() {
		List<String> lables2 = new ArrayList<String>();

		c = mydb.getSelectDplace();
		;

		if (c.moveToFirst()) {
			do {
				lables2.add(c.getString(c.getColumnIndex("place")));
			} while (c.moveToNext());
		}

		// returning lables
		return lables2;
	}

	/**
	 * Reads every outcome label in the current language column outcome_<language>.
	 */
	public List<String> getAllOutcomes() {
		List<String> lables2 = new ArrayList<String>();

		c = mydb.getSelectDOutcome();
		if (c.moveToFirst()) {
			do {
				lables2.add(c.getString(c.getColumnIndex("outcome_" + language)));
			} while (c.moveToNext());
		}

		// returning lables
		return lables2;
	}

	/**
	 * Reads every type label in the current language column type_<language>.
	 */
	public List<String> getAllMovement() {
		List<String> lables2 = new ArrayList<String>();

		c = mydb.getSelectMovement();

		if (c.moveToFirst()) {
			do {
				lables2.add(c.getString(c.getColumnIndex("type_" + language)));
			} while (c.moveToNext());
		}

		// returning lables
		return lables2;
	}

	/**
	 * Reads every religion Name in cursor order.
	 */
	public List<String> getAllReligion() {
		List<String> labels = new ArrayList<String>();

		c = mydb.getSelectReligion();

		if (c.moveToFirst()) {
			do {
				labels.add(c.getString(c.getColumnIndex("Name")));
			} while (c.moveToNext());
		}

		// returning lables
		return labels;
	}

	/**
	 * Reads every bank_name in cursor order; bank_code from the extras indexes this list directly.
	 */
	public List<String> getAllBankList() {
		List<String> lables1 = new ArrayList<String>();

		c = mydb.getSelectBank();

		if (c.moveToFirst()) {
			do {
				lables1.add(c.getString(c.getColumnIndex("bank_name")));
			} while (c.moveToNext());
		}

		// returning lables
		return lables1;
	}

	private boolean isValidName(String name) {
		return name == null;
	}

	/**
	 * No-op handlers for the activity-level registration; each spinner's anonymous listener
	 * replaces it in onCreate.
	 */
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {

	}

	/**
	 * For "all", returns the single entry "All" without a query; any other id, including the empty
	 * string, is looked up and every village_name is returned.
	 */
	public List<String> getAllVillageList(String id_sub_centers) {

		List<String> lables1 = new ArrayList<String>();
		if (!id_sub_centers.equalsIgnoreCase("all")) {
			c = mydb.getSelectVillageNewVillageDets(id_sub_centers);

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
	 * Reads every asha_name from getSelectAsha into a new list.
	 */
	public List<String> getAllAshaList() {

		List<String> lables1 = new ArrayList<String>();

		c = mydb.getSelectAsha();

		if (c.moveToFirst()) {
			do {
				lables1.add(c.getString(c.getColumnIndex("asha_name")));
			} while (c.moveToNext());
		}

		return lables1;
	}

	/**
	 * Locale is applied again on each return to this screen.
	 */
	public void onResume() {
		super.onResume();
		setLocale("");
	}

	/**
	 * Applies the locale from GlobalVariable to the activity's resources; the argument is not
	 * used. Views already showing text keep it until their text is set again.
	 */
	public void setLocale(String lang) {
		String language1 = ((GlobalVariable) getApplication()).getLocale();
		Locale myLocale = new Locale(language1);
		Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.locale = myLocale;
		res.updateConfiguration(conf, dm);
	}

	/**
	 * Same confirmation as the back key, for a button that names this method.
	 */
	public void Pback(View v) {

		new AlertDialog.Builder(this)
				.setMessage(getResources().getString(R.string.msgExit))
				.setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.yes),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								finish();
							}
						})
				.setNegativeButton(getResources().getString(R.string.no), null)
				.show();
	}

	/**
	 * After confirmation, returns to Home with CLEAR_TOP and SINGLE_TOP and a finish_all extra;
	 * this activity does not call finish itself here.
	 */
	public void Phome(View v) {

		new AlertDialog.Builder(this)
				.setMessage(getResources().getString(R.string.msgExit))
				.setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.yes),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								Intent intent = new Intent(
										getApplicationContext(), Home.class);
								intent.putExtra("finish_all", true);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
										| Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						})
				.setNegativeButton(getResources().getString(R.string.no), null)
				.show();
	}

	/**
	 * Inherited hook left empty; setup happens in onCreate.
	 */
	@Override
	protected void onCreation() {

	}
	/**
	 * Keeps typed numbers within min..max by checking the value the field would hold after each
	 * insertion.
	 */
	public class InputFilterMinMax implements InputFilter {

		private int min;
		int max;

		public InputFilterMinMax(int min, int max) {
			this.min = min;
			this.max = max;
		}

		/**
		 * String bounds are parsed with Integer.parseInt, so non-numeric bounds throw when the
		 * filter is built.
		 */
		public InputFilterMinMax(String min, String max) {
			this.min = Integer.parseInt(min);
			this.max = Integer.parseInt(max);
		}

		/**
		 * Appends source to the whole current text, regardless of where the insert happens, and
		 * accepts only when that number is in range. With max 200, "19" then "9" gives 199 and is
		 * kept; "20" then "5" gives 205 and is dropped. Non-digit input makes parseInt throw and
		 * is dropped too.
		 */
		@Override
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {
			try {
				int input = Integer.parseInt(dest.toString()
						+ source.toString());
				if (isInRange(min, max, input))
					return null;

			} catch (NumberFormatException nfe) {
			}
			return "";
		}


		/**
		 * Handles bounds given in either order: with upper > lower the value must lie between them
		 * inclusive, otherwise the roles are swapped, so (1, 200) and (200, 1) accept the same
		 * range.
		 */
		private boolean isInRange(int lower, int upper, int value) {
			boolean inRange = true;
			if (upper > lower) {
				if (value < lower || value > upper)
					inRange = false;

			} else {
				if (value < upper|| value > lower)
					inRange = false;
			}
			return inRange;
		}
	}
}
