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

public class DirectPW extends SuperActivity implements AdapterView.OnItemSelectedListener {

	private DBAdapter mydb;
	private Context context;
	EditText rchID;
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
	DataSetter ds = new DataSetter();
	Cursor c;
	EditText name, reg_date, reg12week, last_lmp, vdrl_date, hiv_date, edd,
			mobile, address, hname, weekReg, rchSr_no, branch_name, ifsc_code,
			acc_no, account_no, adhar, compother, lcompother, illother,
			dplannedOther, bmi, preg_dob;
	Button next1, next2, cont, back2;

	String strlmp, strreg_date, strvdrl = "false", strhiv = "false", stredd,
			strvdrl_date, strhiv_date, total_preg1 = "0", strpreg_dob = "",
			whose_mobile1 = "O", blood_group1 = "0", result_preg2 = "0",
			ex_delivery_loc = "0", ltol_health1 = "", result_preg3 = "0",
			delivery_place1 = "0", hiv_result1 = "0", vdrl_result1 = "0",
			language, strsurvey;
	String mis_type1 = "0", blood_test1 = "0";
	Long preg_month, abortion_preg_week = 0l ;

	String religion1 = "0", caste1 = "0", bpl1 = "0", jsy1 = "S";
	
	int totalPreg;
	
	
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
	ArrayAdapter<String> asha_adapter;
	List<String> Asha_lables = new ArrayList<>();
	String dt111,dt11,dt1111;
	ToggleButton internet_status,internet_status1; 
	MyTextView title;
	TextView tv1;
	
	RadioButton hivy, hivp, hivne, vdrly, vdrlp, vdrlne, bply, bpln, bplnk,
			first_pregy, other1, first_pregn, preg_comp_yes,
			preg_comp1_yes;
	RadioGroup first_preg, hiv, vdrl_result, vdrl, bpl, caste, sugar,
			albumin, blood_test, mis_type, jsy, sage, hiv_result, preg_comp,
			preg_comp2, ltol_health, past_health;
	static boolean radio_on = false;
	RadioButton sc, st, abnormal;
	String dt1,ndate,ndate1,cdate;
	Integer religion11, caste11, bpl11, bank_code, total_born,
			anc_visit;
	RadioButton radiobutton;
	ImageView bimage;
	RelativeLayout takephoto;
	private static int TAKE_PICTURE = 0;
	String label, label1, label2, label3;
	ImageButton date_reg, date_last_lmp, date_vdrl, date_hiv,scale;
	ImageButton buttonPreg_dob;
	static final int DATE_DIALOG_ID = 0, DATE_DIALOG_ID8 = 8,
			DATE_DIALOG_ID9 = 9, DATE_DIALOG_ID10 = 10,
			DATE_DIALOG_ID11 = 11;
	private int year, month, day, yearmc, monthmc, daymc;
	private int year9, month9, day9;
	private int year10, month10, day10;
	private int year11, month11, day11;
	private int year8, month8, day8;
	private int mRequestCode = 100;
	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-M-dd");
	public ImageLoader imageLoader;
	
	String Regs_date = "",_id;

	/** set language */
	Locale myLocale;

	private LocationListener locListener = new MyLocationListener();
	private LocationManager locManager;

	private boolean gps_enabled=false;
	private boolean network_enabled=false;

	double a = Math.random();
	int ram = (int) (a * 100.0);

	private String blockCharacterSet = "~#^|$%&*!_@%-+():;?,/>0123456789='<-";
	
	private String blockCharacterSet1 = "~#^|$%&*!_@%-+():;?./>='<-,";
	private InputFilter filter1 = new InputFilter() {

		@Override
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {

			// The source is matched as a whole against the blocked set, so a single typed
			// character is dropped when it appears there; longer input, such as a paste, passes
			// only if it is not itself a substring of the set.
			if (source != null && blockCharacterSet1.contains("" + source)) {
				return "";
			}
			return null;
		}
	};
	
	 private InputFilter filterAddress = new InputFilter() {
			
			 @Override
			 public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

				   // This local string shadows the field of the same name and is used as plain
				   // text with contains, not as a pattern, so only input that is a substring of
				   // these literal characters is dropped.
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
			Calendar c = Calendar.getInstance();
			c.set(selectedYear, selectedMonth, selectedDay);
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			try {
				// Parsing the zero-padded date gives a Date at midnight, while the Calendar above
				// keeps the current time of day; the week count below uses the parsed value and
				// the EDD uses the Calendar.
				dtlmp = formatter.parse(String.format("%04d-%02d-%02d", year, month + 1, day));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// dtreg_date must be set before this picker is used, since both the comparison and the
			// week count read it; an LMP later than registration is rejected with a toast and no
			// field changes.
			if (dtlmp.getTime() > dtreg_date.getTime()) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
			} else {
				// DBAdapter.hmstr is indexed by the zero-based picker month, so month must stay in
				// the 0 to 11 range here.
				Regs_date = String.format("%d-%s-%d", day, DBAdapter.hmstr[month], year);
				last_lmp.setText(String.format("%d-%s-%d", day, DBAdapter.hmstr[month], year));
				strlmp = String.format("%04d-%02d-%02d", year, month + 1, day);
				// financial year runs from April to March
				if (month + 1 <= 3) {
					financial_year1 = String.valueOf(year - 1) + "-" + String.valueOf(year % 100);
				} else {
					financial_year1 = String.valueOf(year) + "-" + String.valueOf((year + 1) % 100);
				}
				// Whole days between LMP and registration, truncated; for example 100 days gives 3
				// months (30-day months) and 14 weeks.
				long diff_current = Math.abs(dtlmp.getTime() - dtreg_date.getTime()) / 86400000L;
				preg_month = diff_current / 30L;
				Long week = diff_current / 7L;
				weekReg.setText(String.valueOf(week));
				// Exactly 12 completed weeks still counts as registered within 12 weeks.
				if (week <= 12L) {
					reg12week.setText(getResources().getString(R.string.yes));
					reg_12week = "true";
				} else {
					reg12week.setText(getResources().getString(R.string.no));
					reg_12week = "false";
				}
				// expected delivery date: 280 days after the LMP
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				// For example, an LMP of 1 January 2016 gives an EDD of 7 October 2016, since 2016
				// is a leap year.
				c.add(Calendar.DATE, 280);
				dtedd = c.getTime();
				String dt = sdf.format(c.getTime());
				edd.setText(dt);
				// The second setText replaces the first, so the field shows the
				// DBAdapter.strtodate form while stredd keeps the yyyy-MM-dd form.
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
			// This listener writes the same year, month and day fields as the LMP listener, so
			// whichever picker ran last owns those values.
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			try {
				// The shared formatter uses the "yyyy-M-dd" pattern, which parses the unpadded
				// month and day built here.
				dtsurvey = formatter.parse(year + "-" + (month + 1) + "-" + day);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// dtcdate must be set before this picker is used; a survey date after it is rejected.
			if (dtsurvey.after(dtcdate)) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
			} else {
				reg_date.setText("20/05/2016");
				strsurvey = String.format("%04d-%02d-%02d", year, month + 1, day);
				if (month + 1 <= 3) {
					// The April to March rule here matches the LMP picker but writes
					// financial_year instead of financial_year1.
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
			Calendar mc = Calendar.getInstance();
			yearmc = mc.get(Calendar.YEAR);
			monthmc = mc.get(Calendar.MONTH);
			daymc = mc.get(Calendar.DAY_OF_MONTH);
			// c carries the current time of day, so choosing today is not treated as a future
			// date.
			if (c.after(mc)) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
			} else {
				preg_dob.setText(String.format("%d-%s-%d", day9, DBAdapter.hmstr[month9], year9));
				strpreg_dob = String.format("%04d-%02d-%02d", year9, month9 + 1, day9);
				// Age is the difference of calendar years only, measured from year8 rather than
				// today's year, and ignores month and day; for example, a year8 of 2016 and a
				// birth in December 1990 both give 26.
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
				dtvdrl_date = new SimpleDateFormat("yyyy-M-dd")
						.parse(year10 + "-" + (month10 + 1) + "-" + day10);
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			// A test date on the registration day passes; only dates strictly before dtreg_date
			// are rejected, and dtreg_date must already be set.
			if (dtvdrl_date.getTime() < dtreg_date.getTime()) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
			} else {
				vdrl_date.setText(String.format("%d-%s-%d", day10, DBAdapter.hmstr[month10], year10));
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
				dthiv_date = new SimpleDateFormat("yyyy-M-dd")
						.parse(year11 + "-" + (month11 + 1) + "-" + day11);
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			// A test date on the registration day passes; only dates strictly before dtreg_date
			// are rejected, and dtreg_date must already be set.
			if (dthiv_date.getTime() < dtreg_date.getTime()) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
			} else {
				hiv_date.setText(String.format("%d-%s-%d", day11, DBAdapter.hmstr[month11], year11));
				strhiv_date = String.format("%04d-%02d-%02d", year11, month11 + 1, day11);
			}
		}
	};
}
