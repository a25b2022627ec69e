/*
 * Collects a pregnant woman's registration and medical history, partly filled in from the intent
 * extras of a couple record, checks the entries and writes them to the local database together
 * with two queued XML payloads. onCreate binds the views, fills the spinners from database cursors
 * and runs the registration-date listener once with today's date. The date buttons go through
 * showDialog and onCreateDialog to five listeners, each storing a display string and a
 * "yyyy-MM-dd" string in fields. Radio clicks, code dialogs and spinner selections store codes in
 * fields that save later reads. The registration date must exist before the LMP is picked, and the
 * LMP sets the EDD that the VDRL and HIV checks use.
 */
package org.pelrevik.eanmapp.training;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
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

import org.pelrevik.control.NumberPickerAge;
import org.pelrevik.control.NumberPickerFeet;
import org.pelrevik.control.NumberPickerHage;
import org.pelrevik.control.NumberPickerInch;
import org.pelrevik.control.NumberPickerPreg;
import org.pelrevik.control.NumberPickerWeight;

/**
 * Activity that handles pregnancy registration.
 */
public class Preg_reg extends SuperActivity implements
		AdapterView.OnItemSelectedListener {

	/**
	 * Handles the first non-null fix: stops further updates, shows longitude, latitude, altitude,
	 * accuracy and time as lines in the gps view, and keeps "longitude latitude" in gps1, which
	 * save passes to insertPreg.
	 */
	class MyLocationListener implements LocationListener {

		@Override
		public void onLocationChanged(Location loc) {
			// A null fix is ignored and the listener stays registered for the next update.
			if (loc != null) {

				locManager.removeUpdates(locListener); // removes the periodic
														// updates

				String Text = "Longitude: " + loc.getLongitude() + "";
				Text += "\n";

				String NewLine = "Latitude: " + loc.getLatitude() + "";
				Text += NewLine;
				Text += "\n";

				NewLine = "Altitiude: " + loc.getAltitude() + "";
				Text += NewLine;
				Text += "\n";

				NewLine = "Accuracy: " + loc.getAccuracy() + "";
				Text += NewLine;
				Text += "\n";
				NewLine = "Time: " + loc.getTime() + "";
				Text += NewLine;

				gps.setText(Text);
				// gps1 stays null until a fix arrives, and save passes it on in that state.
				gps1 = loc.getLongitude() + " " + loc.getLatitude();

			}
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

	}

	/**
	 * Ids passed to showDialog and switched on in onCreateDialog: 0 opens the LMP picker, 8
	 * registration, 9 date of birth, 10 VDRL and 11 HIV.
	 */
	static final int DATE_DIALOG_ID = 0;
	static final int DATE_DIALOG_ID10 = 10;
	static final int DATE_DIALOG_ID11 = 11;
	static final int DATE_DIALOG_ID8 = 8;
	static final int DATE_DIALOG_ID9 = 9;
	static boolean radio_on = false;
	private static int TAKE_PICTURE = 0;
	String HealthFacility_Type;
	LinearLayout LinearLayout1;
	LinearLayout LinearLayout2;
	String _id;
	RadioButton abnormal;
	EditText acc_no;
	String acc_no1;
	EditText account_no;
	EditText address;
	String address1;
	EditText adhar;
	String adhar1;
	NumberPickerAge age;
	RadioGroup albumin;
	Integer anc_visit;
	String anm_id;
	String arep_id;
	Spinner asha;
	ArrayAdapter<String> asha_adapter;
	String asha_id;
	Button back2;
	Spinner bank_name;
	String bank_name1;
	ImageView bimage;
	Spinner blood_group;
	RadioGroup blood_test;
	RadioButton blood_testy;
	EditText bmi;
	String bp;
	RadioGroup bpl;
	Integer bpl11;
	RadioButton bpln;
	RadioButton bplnk;
	RadioButton bply;
	EditText branch_name;
	String branch_name1;
	TextView btn_height;
	ImageButton buttonPreg_dob;
	Cursor c;
	RadioGroup caste;
	Integer caste11;
	String cdate;
	EditText compother;
	Button cont;
	private Context context;
	ArrayAdapter<String> dataAdapter11;
	ArrayAdapter<String> dataAdapter111;
	ArrayAdapter<String> dataAdapter2;
	DatePicker datePicker;
	ImageButton date_hiv;
	ImageButton date_last_lmp;
	ImageButton date_reg;
	ImageButton date_vdrl;
	private int day;
	private int day10;
	private int day11;
	private int day8;
	private int day9;
	private int daymc;
	NumberPickerPreg death_birth;
	Spinner delivery_loc;
	Spinner delivery_planned;
	String district_code;
	DatePickerDialog dpDialog;
	EditText dplannedOther;
	String dt1;
	String dt11;
	String dt111;
	String dt1111;
	Date dtcdate;
	Date dtedd;
	Date dthiv_date;
	Date dtlmp;
	Date dtminDob;
	Date dtndate;
	Date dtndate1;
	Date dtpreg_dob;
	Date dtreg_date;
	Date dtreg_date1;
	Date dtvdrl_date;
	private String ec_reg_date;
	String ecs1;
	String ecs_id;
	EditText edd;
	EditText et_financial_year;
	NumberPickerFeet feet;
	String financial_year;
	String financial_year1;
	RadioGroup first_preg;
	String first_preg1;
	RadioButton first_pregn;
	RadioButton first_pregy;
	String foetal_movement1;
	TextView gps;
	String gps1;
	String hadhar1;
	NumberPickerHage hage;
	String healthblock_code;
	String healthfacility_code;
	String healthsubfacility_code;
	String height;
	RadioGroup hiv;
	EditText hiv_date;
	RadioGroup hiv_result;
	RadioButton hivne;
	RadioButton hivp;
	RadioButton hivy;
	EditText hname;
	String hname1;
	EditText ifsc_code;
	String ifsc_code1;
	EditText illother;
	public ImageLoader imageLoader;
	NumberPickerInch inch;
	ToggleButton internet_status;
	ToggleButton internet_status1;
	RadioGroup jsy;
	String label;
	String label1;
	String label2;
	String label3;
	List<String> lables;
	List<String> lables2;
	List<String> lables3;
	String language;
	EditText last_lmp;
	TextView last_visit_date;
	LinearLayout lay1;
	LinearLayout lay13;
	LinearLayout lay14;
	LinearLayout lay17;
	LinearLayout lay2;
	LinearLayout lay3;
	LinearLayout lay33;
	LinearLayout lay39;
	LinearLayout lay4;
	LinearLayout lay40;
	LinearLayout lay41;
	LinearLayout lay42;
	LinearLayout lay43;
	LinearLayout lay44;
	LinearLayout lay45;
	LinearLayout lay5;
	LinearLayout lay6;
	LinearLayout lay_acc;
	LinearLayout lay_age;
	LinearLayout lay_blood_group;
	LinearLayout lay_branch;
	LinearLayout lay_compother;
	LinearLayout lay_delivery_loc;
	LinearLayout lay_hage;
	LinearLayout lay_ifsc;
	LinearLayout lay_illother;
	LinearLayout lay_lcompother;
	LinearLayout lay_plannedOther;
	LinearLayout lay_preg_dob;
	LinearLayout lay_tpast_health;
	LinearLayout lay_tpreg_comp;
	LinearLayout lay_tpreg_comp1;
	EditText lcompother;
	NumberPickerPreg live_birth;
	// GPS
	private LocationManager locManager;
	RadioGroup ltol_health;
	String mcts_id1;
	RadioGroup mis_type;
	NumberPickerPreg miscarriage_no;
	EditText mobile;
	String mobile1;
	String mobile_name;
	private int month;
	private int month10;
	private int month11;
	private int month8;
	private int month9;
	private int monthmc;
	String msg;
	ArrayAdapter myAdap;
	Dialog myDialog;
	Locale myLocale;
	private DBAdapter mydb;
	EditText name;
	String name1;
	String ncheckup;
	String ndate;
	String ndate1;
	Button next1;
	Button next2;
	RadioButton normal;
	RadioButton other1;
	RadioGroup past_health;
	RadioGroup preg_comp;
	String preg_comp1;
	RadioButton preg_comp1_yes;
	RadioGroup preg_comp2;
	RadioButton preg_comp_yes;
	EditText preg_dob;
	Long preg_month;
	RadioButton radiobutton;
	EditText rchID;
	String rchSrNo;
	EditText rchSr_no;
	String rch_id;
	EditText reg12week;
	String reg_12week;
	EditText reg_date;
	Spinner religion;
	Integer religion11;
	String religion_name;
	Spinner result_preg;
	Spinner result_preg1;
	RadioGroup sage;
	RadioButton sc;
	ImageButton scale;
	int spinnerPosition;
	RadioButton st;
	String state_code;
	String stredd;
	String strlmp;
	String strreg_date;
	Spinner subcenter;
	String subcenter1;
	RadioGroup sugar;
	String survey_date;
	RelativeLayout takephoto;
	String taluka_code;
	int totalPreg;
	Integer total_born;
	NumberPickerPreg total_delivery;
	Spinner total_preg;
	TextView tpast_health;
	TextView tpreg_comp;
	TextView tpreg_comp1;
	TextView tv1;
	RadioGroup vdrl;
	EditText vdrl_date;
	RadioGroup vdrl_result;
	RadioButton vdrlne;
	RadioButton vdrlp;
	RadioButton vdrly;
	// int view field
	View view_1;
	View view_2;
	View view_3;
	View view_4;
	View view_5;
	View view_6;
	View view_7;
	View view_8;
	View view_9;
	Spinner village;
	String village_code;
	EditText weekReg;
	NumberPickerWeight weight_reg;
	Spinner whose_mobile;
	private int year;
	private int year10;
	private int year11;
	private int year8;
	private int year9;
	private int yearmc;
	String case_no = "1";
	DataSetter ds = new DataSetter();
	String past_health1 = "";
	String mis_type1 = "0";
	String blood_test1 = "0";
	Long abortion_preg_week = 0L;
	String religion1 = "0";
	String caste1 = "0";
	String bpl1 = "0";
	String jsy1 = "S";
	private int mRequestCode = 100;
	String GetAsha_Name = "";
	/**
	 * When parsing, SimpleDateFormat ignores the letter count of a numeric field unless it is
	 * needed to split adjacent fields, so this pattern reads both "2013-12-31" and "2024-3-5".
	 */
	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-M-dd");
	String strvdrl = "false";
	String strhiv = "false";
	String age1 = "";
	String hage1 = "";
	String total_preg1 = "0";
	String strpreg_dob = "";
	String whose_mobile1 = "O";
	String blood_group1 = "0";
	String strvdrl_date = "";
	String strhiv_date = "";
	String result_preg2 = "0";
	String ltol_health1 = "";
	String result_preg3 = "0";
	String delivery_place1 = "0";
	String hiv_result1 = "0";
	String vdrl_result1 = "0";
	String ex_delivery_loc = "0";
	Integer bank_code = 0;
	List<String> Asha_lables = new ArrayList<>();
	private LocationListener locListener = new MyLocationListener();
	private boolean gps_enabled = false;
	private boolean network_enabled = false;
	double a = Math.random();
	int ram = (int) (a * 100.0);
	/**
	 * The characters filter1 rejects.
	 */
	private String blockCharacterSet1 = "~#^|$%&*!_@%-+():;?./>='<-,";

	private InputFilter filter1 = new InputFilter() {

		@Override
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {

			// source is the text being inserted, so one typed character from the set is found and
			// dropped by returning "". A longer insertion is dropped only if it appears as an
			// unbroken run inside the set.
			if (source != null && blockCharacterSet1.contains("" + source)) {

				return "";

			}

			// Returning null keeps the inserted text unchanged.
			return null;
		}
	};

	private InputFilter filterAddress = new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {

			// The typed text is rejected when it appears anywhere in this string
			String blockCharacterSet = "^[^\\\\~!@$%^&*{}\\[\\]]*$";

			if (source != null && blockCharacterSet.contains("" + source)) {
				return "";
			}
			return null;
		}
	};

	/**
	 * onCreate overwrites pw_id with the "pw_id" extra, which is null when the extra is missing;
	 * the VDRL and HIV listeners branch on it.
	 */
	String pw_id = "";
	String pw_mobile_id = "";
	String pw_asha_id = "";
	String pw_ec_no = "";
	String pw_rch_id = "";
	String pw_reg_date = "";
	String pw_Srno = "";
	String pw_name = "";
	String pw_age = "";
	String pw_dob = "";
	String pw_address = "";
	String pw_hname = "";
	String pw_hage = "";
	String pw_religion = "";
	String pw_bpl = "";
	String pw_caste = "";
	String pw_whose_mobile = "";
	String pw_mobile = "";
	String pw_aadhar_no = "";
	String pw_bank_name = "";
	String pw_branch_name = "";
	String pw_account_no = "";
	String pw_ifsc_code = "";
	String pw_lmp_date = "";
	String pw_reg_12weeks = "";
	String pw_week_reg = "";
	String pw_edd_date = "";
	String pw_past_illness = "";
	String pw_other_past = "";
	String pw_blood_group = "";
	String pw_total_preg = "";
	String pw_last_preg_comp = "";
	String pw_outcome_lastpreg = "";
	String pw_other_last_comp = "";
	String pw_last_to_last_preg_comp = "";
	String pw_other_comp_last_to_last = "";
	String pw_outcome_last_to_last = "";
	String pw_expected_facility = "";
	String pw_place_name = "";
	String pw_vdrl_test_date = "";
	String pw_vdrl_test_result = "";
	String pw_hiv_test_date = "";
	String pw_hiv_test_result = "";
	String pw_weight = "";
	String pw_height = "";
	String pw_bmi = "";
	String pw_anm_id = "";
	String pw_village_id = "";
	String pw_pregnant_ex1 = "";
	String pw_pregnant_ex2 = "";
	String ec_visit_date = "";
	String ec_case_no_id = "";
	String strPI = "";
	String updatedData2 = "";
	String ecs_cn = "";
	String ecs_fy = "";
	String preg_asha_id = "";
	String preg_id = "";
	String preg_name = "";
	String preg_age = "";
	String preg_ecs_id = "";
	String preg_hname = "";
	String preg_hage = "";
	String preg_mobile = "";
	String preg_comp1_new = "";
	String preg_height = "";
	String preg_weight_reg = "";
	String preg_edd = "";
	String preg_gps1 = "";
	String preg_anm_id = "";
	String preg_state_code = "";
	String preg_district_code = "";
	String preg_healthblock_code = "";
	String preg_healthf_code = "";
	String preg_healthsf_code = "";
	String preg_village_code = "";
	String preg_taluka_code = "";
	String preg_rchSrNo = "";
	String preg_jsy = "";
	String preg_rchid = "";
	String preg_caseno = "";
	String preg_hf_type = "";
	String preg_fy = "";
	String preg_reg_date = "";
	String strVdrl_date = "";
	Date newDateVdrl = null;

	// Date Listner
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		// Handles the chosen LMP. It rejects an LMP later than the registration date; otherwise it
		// derives the LMP's financial year, the weeks since LMP, the registered-within-12-weeks
		// flag and the EDD.
		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			// c holds the picked date, keeping the current time of day, and later becomes the EDD.
			final Calendar c = Calendar.getInstance();
			c.set(selectedYear, selectedMonth, selectedDay);
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			String pattern = "yyyy-MM-dd";
			SimpleDateFormat formatter = new SimpleDateFormat(pattern);
			try {
				dtlmp = formatter.parse(String.format("%04d-%02d-%02d", year,
						month + 1, day));

			} catch (ParseException e) {
				e.printStackTrace();
			}
			// dtreg_date is set before this runs, because onCreate calls the registration
			// listener, which parses the date before checking it. After a rejection every
			// LMP-derived field keeps its old value.
			if (dtlmp.getTime() > dtreg_date.getTime()) {
				Toast.makeText(Preg_reg.this.getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else {
				// DBAdapter.hmstr is indexed by the zero-based month, so 5 March 2024 is shown as
				// "5-" + hmstr[2] + "-2024".
				last_lmp.setText(String.format("%d-%s-%d", day, DBAdapter.hmstr[month], year));
				strlmp = String.format("%04d-%02d-%02d", year, month + 1, day);


				// The financial year runs from April to March. An LMP on 10 Feb 2024 (month 2, at
				// most 3) gives "2023-24", and 10 May 2024 gives "2024-25". The value goes into
				// the medical payload.
				if(month+1<=3){
				    financial_year1 = String.valueOf(year-1)+"-"+String.valueOf(year%100);
				}
				else{
				    financial_year1 = String.valueOf(year)+"-"+String.valueOf((year+1)%100);
				}

				// The result is whole days, because the integer division drops the rest. Example:
				// LMP 1 Jan 2024 and registration 15 Mar 2024 are 74 days apart, giving week 10
				// and preg_month 2.
				long diff_current = Math.abs(dtlmp.getTime()
						- dtreg_date.getTime())
						/ (24 * 60 * 60 * 1000);

				preg_month = diff_current / 30;
				Long week = diff_current / 7;

				weekReg.setText(String.valueOf(week));

				// Twelve completed weeks or fewer counts as early registration. reg_12week holds
				// the strings "true" or "false", which go into insertPregReg and the medical XML.
				if (week <= 12) {
					reg12week.setText(getResources().getString(
							R.string.lb_malnutrition_yes));
					reg_12week = "true";
				} else {
					reg12week.setText(getResources().getString(
							R.string.lb_malnutrition_no));
					reg_12week = "false";
				}
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				// Expected delivery date is 280 days after the last menstrual period
				c.add(Calendar.DATE, 280);
				dtedd = c.getTime();
				// The "yyyy-MM-dd" text is written only briefly: the next line replaces it with
				// DBAdapter.strtodate's display form, while stredd keeps the "yyyy-MM-dd" form for
				// storage. Example: LMP 1 Jan 2024 plus 280 days gives 2024-10-07.
				String dt = sdf.format(c.getTime());
				edd.setText(dt);
				edd.setText(DBAdapter.strtodate(dt));
				stredd=dt;


			}

		}
	};


    /****************************
     * Picker dialog of every button (Registration date,DOB,VDRL date,HIV date)
     *********************************************/
    /* Registration Date Picker */
    private DatePickerDialog.OnDateSetListener datePickerListener8 = new DatePickerDialog.OnDateSetListener() {

        // Handles the registration date, both when picked and when onCreate calls it directly. A
        // date that passes the checks sets the financial year, adjusts the age and derived birth
        // date, clears every LMP-derived value and moves the LMP picker's limits.
        public void onDateSet(DatePicker view, int selectedYear8, int selectedMonth8, int selectedDay8) {
            Calendar c = Calendar.getInstance();
            c.set(selectedYear8, selectedMonth8, selectedDay8);
            year8 = selectedYear8;
            month8 = selectedMonth8;
            day8 = selectedDay8;
            Calendar mc = Calendar.getInstance();
            yearmc = mc.get(Calendar.YEAR);
            monthmc = mc.get(Calendar.MONTH);
            daymc = mc.get(Calendar.DAY_OF_MONTH);
            strreg_date = String.format("%04d-%02d-%02d", year8, (month8 +1), day8);
            Date dtsurvey = null;	
            try {
                // survey_date always holds a value here: onCreate falls back to today before
                // making its direct call.
                dtsurvey = new SimpleDateFormat("yyyy-M-dd").parse(survey_date);
                dtreg_date = new SimpleDateFormat("yyyy-M-dd").parse(strreg_date);
                dtreg_date1 = new SimpleDateFormat("yyyy-mm-dd").parse(strreg_date);
                // The lower bound is 31 Dec 2013, and the check below is strictly after it, so the
                // earliest accepted registration date is 1 Jan 2014.
                dtminDob = formatter.parse("2013" + "-" + 12 + "-" + 31);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // The date must also be on or after the survey date. With a survey date of 2024-03-10,
            // picking 2024-03-09 shows the toast and leaves the fields on screen unchanged.
            if(dtreg_date.after(dtminDob) && dtreg_date.getTime()>=	dtsurvey.getTime() ) {
                    // set selected date into textview
                    reg_date.setText(new StringBuilder().append(day8).append("-")
                            .append(DBAdapter.hmstr[month8]).append("-").append(year8));

                    strreg_date = String.format("%04d-%02d-%02d", year8, (month8 +1), day8);

                    // A date from April onward starts the financial year in the same year: 15 Jun
                    // 2024 gives "2024-25" and 15 Feb 2024 gives "2023-24". save sends the first
                    // four characters as Financial_Year.
                    if((month8+1)>3)
                        financial_year = String.valueOf(year8)+	"-"+	String.valueOf((year8+1)%100);
                    else
                        financial_year = String.valueOf(year8-1)+	"-"+	String.valueOf(year8%100);
                    et_financial_year.setText(financial_year);

                    try{
                        Date ec_date = new SimpleDateFormat("yyyy-M-dd").parse(ec_reg_date);
                        // Whole years since the couple's record date are added to the "age" extra.
                        // Example: age "24", record date 2022-05-01, registration 2024-06-15 gives
                        // 2, so age1 is "26". If the date is missing or the age is not numeric,
                        // the exception is caught and age1 stays as it was.
                        int year = getDiffYears(dtreg_date,ec_date);
                        age1 = String.valueOf(Integer.parseInt(getIntent().getStringExtra("age")) + year);
                        setCurrentDateOnView9();

                    }
                    catch(Exception e){
                        e.printStackTrace();
                    }
                    try {
                        // The week count, the 12-week flag and the EDD all depend on the
                        // registration date, so a new registration date clears them and the LMP
                        // has to be picked again.
                        last_lmp.setText("");
                        strlmp = "";
                        weekReg.setText("");
                        reg_12week = "";
                        edd.setText("");
                        stredd = "";
                        try {
                            // The new limits are set on the LMP dialog's cached picker. Until that
                            // dialog has been created once, datePicker is null and the call throws
                            // inside this try. In that case the limits come only from
                            // onCreateDialog.
                            Calendar mycal 	= Calendar.getInstance();

                            mycal.setTime(dtreg_date);
                            mycal.add(Calendar.DAY_OF_MONTH, -35);

                            Calendar yearCal = Calendar.getInstance();
                            yearCal.setTime(dtreg_date);
                            yearCal.add(Calendar.MONTH, -10);
                            datePicker.setMaxDate(mycal.getTimeInMillis());
                            datePicker.setMinDate(yearCal.getTimeInMillis());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else
                {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
                }
        }

    };

    /* DOB Date Picker */
    private DatePickerDialog.OnDateSetListener datePickerListener9 = new DatePickerDialog.OnDateSetListener() {

        // Handles the chosen birth date. A future date is refused; otherwise the date is shown and
        // stored, and the age picker gets the registration year minus the birth year.
        public void onDateSet(DatePicker view, int selectedYear9, int selectedMonth9, int selectedDay9) {
            Calendar c = Calendar.getInstance();
            c.set(selectedYear9, selectedMonth9, selectedDay9);
            year9 = selectedYear9;
            month9 = selectedMonth9;
            day9 = selectedDay9;
            // set selected date into textview
            Calendar mc = Calendar.getInstance();
            yearmc = mc.get(Calendar.YEAR);
            monthmc = mc.get(Calendar.MONTH);
            daymc = mc.get(Calendar.DAY_OF_MONTH);
            if(c.after(mc)) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            }
            else {
                preg_dob.setText(new StringBuilder().append(day9)
                        .append("-").append(DBAdapter.hmstr[month9]).append("-")
                        .append(year9));
                strpreg_dob = String.format("%04d-%02d-%02d", year9, (month9+1), day9);
                // Only the years are compared, and year8 is the registration year, so registration
                // in 2024 with a birth date in December 2000 gives 24 even before the birthday.
                int age_year = year8 - year9;
                age.setValue(age_year);
            }
        }

    };

    /* VDRL Date Picker */
    private DatePickerDialog.OnDateSetListener datePickerListener10 = new DatePickerDialog.OnDateSetListener() {

        // Handles the chosen VDRL test date. A record opened with pw_id accepts any date the
        // picker allows; a new one needs an LMP and a date from registration to EDD, both days
        // included.
        public void onDateSet(DatePicker view, int selectedYear10, int selectedMonth10, int selectedDay10) {
            Calendar c = Calendar.getInstance();
            c.set(selectedYear10, selectedMonth10, selectedDay10);
            year10 = selectedYear10;
            month10 = selectedMonth10;
            day10 = selectedDay10;



            try {
                // If the text cannot be parsed, the date falls back to now, so the range check
                // below still has a value to compare.
                dtvdrl_date = new SimpleDateFormat("yyyy-M-dd").parse(year10+"-"+(month10+1)+"-"+day10);
            } catch (ParseException e1) {
                e1.printStackTrace();
                dtvdrl_date = new Date();
            }
            if(pw_id != null)
            {
                vdrl_date.setText(new StringBuilder().append(day10).append("-")
                        .append(DBAdapter.hmstr[month10]).append("-").append(year10));
                strvdrl_date = String.format("%04d-%02d-%02d", year10, (month10 + 1), day10);
            }
            else if(dtedd != null) {
                // Example: registration 2024-03-15 and EDD 2024-10-07 reject 2024-03-10 and accept
                // 2024-03-15. The date field is left unchanged when a date is rejected.
                if((dtvdrl_date.getTime() >= dtreg_date.getTime()) && (dtvdrl_date.getTime() <= dtedd.getTime())) {
                    // set selected date into textview
                    vdrl_date.setText(new StringBuilder().append(day10).append("-")
                            .append(DBAdapter.hmstr[month10]).append("-").append(year10)
							.append(""));

                    strvdrl_date = String.format("%04d-%02d-%02d", year10, (month10 + 1), day10);

                }
                else {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
                }
            }
            else {
                // Without an EDD no LMP has been entered, so this toast is shown instead of the
                // range check.
                Toast.makeText(getBaseContext(), getResources().getString(R.string.lb_prg_pelmpd), Toast.LENGTH_SHORT).show();
            }
        }

    };

    /* HIV Date Picker */
    private DatePickerDialog.OnDateSetListener datePickerListener11 = new DatePickerDialog.OnDateSetListener() {

        // Handles the chosen HIV test date with the same rules as the VDRL listener. If parsing
        // fails there is no fallback: dthiv_date keeps its earlier value.
        public void onDateSet(DatePicker view, int selectedYear11, int selectedMonth11, int selectedDay11) {
            Calendar c = Calendar.getInstance();
            c.set(selectedYear11, selectedMonth11, selectedDay11);
            year11 = selectedYear11;
            month11 = selectedMonth11;
            day11 = selectedDay11;
            try {
                dthiv_date = new SimpleDateFormat("yyyy-M-dd").parse(year11+"-"+(month11+1)+"-"+day11);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            if(pw_id != null)
            {
                hiv_date.setText(new StringBuilder().append(day11).append("-")
                        .append(DBAdapter.hmstr[month11]).append("-").append(year11)
                        .append(""));
                strhiv_date = String.format("%04d-%02d-%02d", year11,(month11 + 1), day11);
            }
            else if(dtedd != null) {
                if((dthiv_date.getTime() >= dtreg_date.getTime()) && (dthiv_date.getTime() <= dtedd.getTime())) {
                    // set selected date into textview
                    hiv_date.setText(new StringBuilder().append(day11).append("-")
                            .append(DBAdapter.hmstr[month11]).append("-").append(year11)
                            .append(""));

                    strhiv_date = String.format("%04d-%02d-%02d", year11,	(month11 + 1), day11);

                }
                else {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
                }
            }
            else {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.lb_prg_pelmpd), Toast.LENGTH_SHORT).show();
            }
        }

    };

	/** The check boxes of the code dialogs, check1 to check12. */
	private static final int[] CHECKS = { R.id.check1, R.id.check2, R.id.check3, R.id.check4, R.id.check5,
			R.id.check6, R.id.check7, R.id.check8, R.id.check9, R.id.check10, R.id.check11, R.id.check12 };

	/**
	 * The pregnancy of an EC (Ec_tracking when she is found pregnant, Preg_List, the pending list)
	 * on the layout of DirectPW: registration and medical history are saved to preg and preg_reg
	 * and queued as SetXmlMother_registration_new and SetXmlMother_medical_new.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Reads the extras, binds and hides views, sets the registration date to today and
		// connects the buttons. The direct listener call has to come after survey_date gets its
		// fallback and before the age picker is set.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.preg_reg);
		setLocale("");
		mydb = DBAdapter.getInstance(getApplicationContext());
		language = ((GlobalVariable) getApplication()).getLocale();
		Bundle extras = getIntent().getExtras();
		// A missing bundle is replaced by an empty one, so every getString below returns null and
		// every getInt returns 0 instead of throwing.
		if (extras == null) {
			extras = new Bundle();
		}
		ecs1 = extras.getString("ecs");
		ecs_id = extras.getString("id");
		name1 = extras.getString("name");
		hname1 = extras.getString("hname");
		mobile1 = extras.getString("mobile");
		address1 = extras.getString("address");
		adhar1 = extras.getString("adhar");
		age1 = extras.getString("age");
		hage1 = extras.getString("hage");
		asha_id = extras.getString("asha_id");
		anm_id = extras.getString("anm_id");
		state_code = extras.getString("state_code");
		district_code = extras.getString("district_code");
		healthblock_code = extras.getString("healthblock_code");
		healthfacility_code = extras.getString("healthfacility_code");
		healthsubfacility_code = extras.getString("healthsubfacility_code");
		village_code = extras.getString("village_code");
		taluka_code = extras.getString("taluka_code");
		HealthFacility_Type = extras.getString("HealthFacility_Type");
		rchSrNo = extras.getString("rchSrNo");
		rch_id = extras.getString("rch_id");
		subcenter1 = extras.getString("subcenter");
		// The survey date comes from the "survey_date" extra, otherwise the "reg_date" extra; if
		// both are missing it falls back to today further down.
		survey_date = extras.getString("survey_date") != null ? extras.getString("survey_date") : extras.getString("reg_date");
		// The couple's registration (or last visit) date: the years since then are added to her age.
		ec_reg_date = survey_date;
		// getInt returns 0 when the key is absent. In save these values are the fallback religion,
		// caste and BPL codes when nothing is selected.
		religion11 = extras.getInt("religion");
		caste11 = extras.getInt("caste");
		bpl11 = extras.getInt("bpl");
		whose_mobile1 = extras.getString("whose_mobile") == null ? whose_mobile1 : extras.getString("whose_mobile");
		if (extras.getString("case_no") != null) {
			case_no = extras.getString("case_no");
		}
		// Only a record opened again from the pending list carries pw_id; without it the VDRL and
		// HIV dates must lie between registration and EDD.
		pw_id = extras.getString("pw_id");

		Calendar mc = Calendar.getInstance();
		// cdate has no zero padding, for example "2024-3-5". It is the creation date in both
		// payloads and in insertPreg.
		cdate = mc.get(Calendar.YEAR) + "-" + (mc.get(Calendar.MONTH) + 1) + "-" + mc.get(Calendar.DAY_OF_MONTH);
		dtcdate = mc.getTime();
		// ec_reg_date was copied before this fallback, so if neither date extra is present it
		// stays null. The age adjustment in the registration listener then fails inside its try
		// and the age extra is used unchanged.
		if (survey_date == null) {
			survey_date = cdate;
		}

		name = (EditText) findViewById(R.id.name);
		hname = (EditText) findViewById(R.id.hname);
		mobile = (EditText) findViewById(R.id.mobile);
		address = (EditText) findViewById(R.id.address);
		adhar = (EditText) findViewById(R.id.adhar);
		rchID = (EditText) findViewById(R.id.rchID);
		rchSr_no = (EditText) findViewById(R.id.rchSr_no);
		reg_date = (EditText) findViewById(R.id.reg_date);
		et_financial_year = (EditText) findViewById(R.id.et_financial_year);
		last_lmp = (EditText) findViewById(R.id.last_lmp);
		edd = (EditText) findViewById(R.id.edd);
		weekReg = (EditText) findViewById(R.id.weekReg);
		reg12week = (EditText) findViewById(R.id.reg12week);
		preg_dob = (EditText) findViewById(R.id.preg_dob);
		vdrl_date = (EditText) findViewById(R.id.vdrl_date);
		hiv_date = (EditText) findViewById(R.id.hiv_date);
		illother = (EditText) findViewById(R.id.illother);
		compother = (EditText) findViewById(R.id.compother);
		lcompother = (EditText) findViewById(R.id.lcompother);
		dplannedOther = (EditText) findViewById(R.id.et_dplannedOther);
		tpast_health = (TextView) findViewById(R.id.tpast_health);
		tpreg_comp = (TextView) findViewById(R.id.tpreg_comp);
		tpreg_comp1 = (TextView) findViewById(R.id.tpreg_comp1);
		age = (NumberPickerAge) findViewById(R.id.age);
		hage = (NumberPickerHage) findViewById(R.id.hage);
		weight_reg = (NumberPickerWeight) findViewById(R.id.weight_reg);
		feet = (NumberPickerFeet) findViewById(R.id.feet);
		caste = (RadioGroup) findViewById(R.id.caste);
		bpl = (RadioGroup) findViewById(R.id.bpl);
		jsy = (RadioGroup) findViewById(R.id.jsy);
		past_health = (RadioGroup) findViewById(R.id.past_health);
		preg_comp = (RadioGroup) findViewById(R.id.preg_comp);
		preg_comp2 = (RadioGroup) findViewById(R.id.preg_comp1);
		blood_test = (RadioGroup) findViewById(R.id.blood_test);
		vdrl = (RadioGroup) findViewById(R.id.vdrl);
		hiv = (RadioGroup) findViewById(R.id.hiv);
		vdrl_result = (RadioGroup) findViewById(R.id.vdrl_result);
		hiv_result = (RadioGroup) findViewById(R.id.hiv_result);
		lay_age = (LinearLayout) findViewById(R.id.lay_age);
		lay_preg_dob = (LinearLayout) findViewById(R.id.lay_preg_dob);
		lay_illother = (LinearLayout) findViewById(R.id.lay_illother);
		lay_compother = (LinearLayout) findViewById(R.id.lay_compother);
		lay_lcompother = (LinearLayout) findViewById(R.id.lay_lcompother);
		lay_tpast_health = (LinearLayout) findViewById(R.id.lay_tpast_health);
		lay_tpreg_comp = (LinearLayout) findViewById(R.id.lay_tpreg_comp);
		lay_tpreg_comp1 = (LinearLayout) findViewById(R.id.lay_tpreg_comp1);
		lay_plannedOther = (LinearLayout) findViewById(R.id.lay_plannedOther);
		lay_blood_group = (LinearLayout) findViewById(R.id.lay_blood_group);
		// These sections stay hidden until a radio button, a code dialog or a spinner choice shows
		// them.
		LinearLayout[] hidden = { lay_preg_dob, lay_illother, lay_compother, lay_lcompother, lay_tpast_health,
				lay_tpreg_comp, lay_tpreg_comp1, lay_plannedOther, lay_blood_group };
		for (LinearLayout layout : hidden) {
			layout.setVisibility(View.GONE);
		}
		findViewById(R.id.visit).setVisibility(View.GONE);
		// Empty code strings mean nothing has been chosen. save and pickCodes call methods on
		// these values, so they must start as empty strings rather than null.
		ds.setPast_illness("");
		ds.setPreg_comp("");
		ds.setPreg_comp1("");

		name.setText(name1);
		hname.setText(hname1);
		mobile.setText(mobile1);
		address.setText(address1);
		adhar.setText(adhar1);
		rchSr_no.setText(rchSrNo);
		rchID.setText(rch_id);
		// parseAge returns 9 for a missing or unreadable value.
		hage.setValue(parseAge(hage1));
		// 29 kg is below the range: a weight must be entered.
		weight_reg.setValue(29.0);
		// The registration date starts at today, through the same checks as a picked date.
		datePickerListener8.onDateSet(null, mc.get(Calendar.YEAR), mc.get(Calendar.MONTH), mc.get(Calendar.DAY_OF_MONTH));
		// This runs after the registration listener, so the picker shows age1 with the years since
		// the couple's record already added.
		age.setValue(parseAge(age1));

		// Labels come from a language-suffixed column, for example "Name_" plus the locale, so the
		// spinner shows localized text. onItemSelected turns a label back into a code.
		whose_mobile = spinner(R.id.whose_mobile, mydb.getSelectMobile(), "whose_mobile_name_" + language);
		religion = spinner(R.id.religion, mydb.getSelectReligion(), "Name_" + language);
		blood_group = spinner(R.id.blood_group, mydb.getSelectBloodGroup(), "blood_group");
		delivery_planned = spinner(R.id.delivery_planned, mydb.getSelectDPlace(), "place");
		result_preg = spinner(R.id.result_preg, mydb.getSelectDOutcome(), "outcome_" + language);
		result_preg1 = spinner(R.id.result_preg1, mydb.getSelectDOutcome(), "outcome_" + language);
		total_preg = (Spinner) findViewById(R.id.total_preg);
		lables = new ArrayList<String>();
		// The choices are 0 to 5 pregnancies. Every label is a number, so the parseInt in
		// onItemSelected cannot fail.
		for (int i = 0; i <= 5; i++) {
			lables.add(String.valueOf(i));
		}
		total_preg.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lables));
		total_preg.setOnItemSelectedListener(this);

		// The two arrays are parallel: the button at index i opens the dialog id at index i. For
		// example, date_vdrl opens DATE_DIALOG_ID10.
		int[] dateButtons = { R.id.date_reg, R.id.date_last_lmp, R.id.buttonPreg_dob, R.id.date_vdrl, R.id.date_hiv };
		final int[] dialogs = { DATE_DIALOG_ID8, DATE_DIALOG_ID, DATE_DIALOG_ID9, DATE_DIALOG_ID10, DATE_DIALOG_ID11 };
		for (int i = 0; i < dateButtons.length; i++) {
			// Copying the id into a final local lets each anonymous listener capture its own
			// dialog id.
			final int dialog = dialogs[i];
			findViewById(dateButtons[i]).setOnClickListener(new View.OnClickListener() {
				@SuppressWarnings("deprecation")
				public void onClick(View v) {
					showDialog(dialog);
				}
			});
		}
		// next2 saves and closes; cont saves, then opens Anc_visit for the new record.
		findViewById(R.id.next2).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				save(false);
			}
		});
		findViewById(R.id.cont).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				save(true);
			}
		});
		findViewById(R.id.back2).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Trims and parses the text, so " 24 " gives 24.0. A null or non-numeric value throws a
	 * RuntimeException, caught here, and returns 9.0. That is below the 10 to 49 range save
	 * requires for the woman's age.
	 */
	private static double parseAge(String value) {
		try {
			return Double.parseDouble(value.trim());
		} catch (RuntimeException e) {
			return 9.0;
		}
	}

	/**
	 * Adds the given column of every cursor row in cursor order, closes the cursor and binds the
	 * list to the spinner. On layout a Spinner reports its first position to onItemSelected, so
	 * each code field first gets the code of the first row.
	 */
	private Spinner spinner(int id, Cursor c, String column) {
		List<String> values = new ArrayList<String>();
		while (c.moveToNext()) {
			values.add(c.getString(c.getColumnIndex(column)));
		}
		c.close();
		Spinner spinner = (Spinner) findViewById(id);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, values);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(this);
		return spinner;
	}

	/** The first column of the first row, or the fallback when there is none. */
	private static String first(Cursor c, String fallback) {
		// The cursor is closed whether or not it had a row.
		String value = c.moveToFirst() ? c.getString(0) : fallback;
		c.close();
		return value;
	}

	/**
	 * Looks up the code for the selected label in the database by text. If the lookup finds no
	 * row, the code falls back to "0", which save treats as nothing chosen; whose_mobile instead
	 * keeps its previous code.
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		String label = parent.getItemAtPosition(position).toString();
		switch (parent.getId()) {
		case R.id.whose_mobile:
			whose_mobile1 = first(mydb.getMobileCode(label), whose_mobile1);
			break;
		case R.id.religion:
			religion1 = first(mydb.getReligionCode(label), "0");
			break;
		case R.id.blood_group:
			blood_group1 = first(mydb.getBgroupCode(label), "0");
			break;
		case R.id.delivery_planned:
			delivery_place1 = first(mydb.getDPlaceCode(label), "0");
			// A planned place other than "Select" is named in the text field.
			lay_plannedOther.setVisibility(delivery_place1.equals("0") ? View.GONE : View.VISIBLE);
			break;
		case R.id.result_preg:
			result_preg2 = first(mydb.getOutcomeCode(label), "0");
			break;
		case R.id.result_preg1:
			result_preg3 = first(mydb.getOutcomeCode(label), "0");
			break;
		case R.id.total_preg:
			total_preg1 = label;
			// totalPreg decides whether save requires the outcome of the last pregnancy (at least
			// 1) and of the one before it (more than 1).
			totalPreg = Integer.parseInt(label);
			break;
		}
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}

	/** The radio buttons of the layout call this (android:onClick). */
	public void onRadioButtonClicked(View view) {
		if (!((RadioButton) view).isChecked()) {
			return;
		}
		switch (view.getId()) {
		// sagey shows the birth-date entry and hides the age picker; sagen does the reverse.
		case R.id.sagey:
			lay_preg_dob.setVisibility(View.VISIBLE);
			lay_age.setVisibility(View.GONE);
			break;
		case R.id.sagen:
			lay_preg_dob.setVisibility(View.GONE);
			lay_age.setVisibility(View.VISIBLE);
			break;
		case R.id.normal:
			ds.setPast_illness("");
			lay_tpast_health.setVisibility(View.GONE);
			lay_illother.setVisibility(View.GONE);
			break;
		case R.id.abnormal:
			// Each letter belongs to the check box at the same position in CHECKS. Past illness
			// uses 10 boxes; complications use 12, with "Z" on check7.
			pickCodes(R.layout.past_illness, "ABCDEFGHIZ", 0);
			break;
		case R.id.preg_comp_yes:
			pickCodes(R.layout.preg_comp, "ABCDEFZGHIJK", 1);
			break;
		case R.id.preg_comp_no:
			ds.setPreg_comp("");
			lay_tpreg_comp.setVisibility(View.GONE);
			lay_compother.setVisibility(View.GONE);
			break;
		case R.id.preg_comp1_yes:
			pickCodes(R.layout.preg_comp, "ABCDEFZGHIJK", 2);
			break;
		case R.id.preg_comp1_no:
			ds.setPreg_comp1("");
			lay_tpreg_comp1.setVisibility(View.GONE);
			lay_lcompother.setVisibility(View.GONE);
			break;
		case R.id.blood_testy:
			lay_blood_group.setVisibility(View.VISIBLE);
			break;
		case R.id.blood_testn:
			lay_blood_group.setVisibility(View.GONE);
			// Answering no to the blood test also clears a blood group chosen earlier, so save
			// sends "0".
			blood_group1 = "0";
			break;
		}
	}

	/**
	 * A dialog of check boxes, one letter each (letters in the order of check1, check2 ...); "Z"
	 * asks for the other text. which: 0 past illness, 1 last pregnancy, 2 pregnancy before it.
	 */
	private void pickCodes(int layoutId, final String letters, final int which) {
		// Boxes whose letter is in the current code are pre-checked. For example, "BZ" against
		// "ABCDEFGHIZ" checks check2 and check10. Closing the dialog without OK leaves the stored
		// code unchanged.
		String current = which == 0 ? ds.getPast_illness() : which == 1 ? ds.getPreg_comp() : ds.getPreg_comp1();
		myDialog = new Dialog(this);
		myDialog.setContentView(layoutId);
		final CheckBox[] boxes = new CheckBox[letters.length()];
		for (int i = 0; i < boxes.length; i++) {
			// There are only twelve entries in CHECKS, and the layout must contain check1 up to
			// the letter count.
			boxes[i] = (CheckBox) myDialog.findViewById(CHECKS[i]);
			boxes[i].setChecked(current.indexOf(letters.charAt(i)) >= 0);
		}
		myDialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				StringBuilder codes = new StringBuilder();
				for (int i = 0; i < boxes.length; i++) {
					if (boxes[i].isChecked()) {
						// Codes are built in letter order, not click order: check1 and check7 in
						// the complication dialog give "AZ".
						codes.append(letters.charAt(i));
					}
				}
				String code = codes.toString();
				// The other-text field is shown only when "Z" is chosen; save then refuses to
				// continue while that text is empty.
				int other = code.contains("Z") ? View.VISIBLE : View.GONE;
				if (which == 0) {
					ds.setPast_illness(code);
					tpast_health.setText(getPastIllness(code, ""));
					lay_tpast_health.setVisibility(View.VISIBLE);
					lay_illother.setVisibility(other);
				} else if (which == 1) {
					ds.setPreg_comp(code);
					tpreg_comp.setText(getComplicationName(code));
					lay_tpreg_comp.setVisibility(View.VISIBLE);
					lay_compother.setVisibility(other);
				} else {
					ds.setPreg_comp1(code);
					tpreg_comp1.setText(getComplicationName(code));
					lay_tpreg_comp1.setVisibility(View.VISIBLE);
					lay_lcompother.setVisibility(other);
				}
				myDialog.dismiss();
			}
		});
		myDialog.show();
	}

	@SuppressWarnings("deprecation")
	protected Dialog onCreateDialog(int id) {
		DatePickerDialog dialog;
		Calendar today = Calendar.getInstance();
		switch (id) {
		case DATE_DIALOG_ID:
			// The LMP lies 35 days to 10 months before the registration date.
			Calendar max = Calendar.getInstance();
			max.setTime(dtreg_date);
			max.add(Calendar.DAY_OF_MONTH, -35);
			Calendar min = Calendar.getInstance();
			min.setTime(dtreg_date);
			min.add(Calendar.MONTH, -10);
			// The LMP picker opens at its latest allowed date, 35 days before registration.
			dialog = new DatePickerDialog(this, datePickerListener, max.get(Calendar.YEAR), max.get(Calendar.MONTH),
					max.get(Calendar.DAY_OF_MONTH));
			// The picker is saved so the registration listener can move its limits when the
			// registration date changes.
			datePicker = dialog.getDatePicker();
			try {
				datePicker.setMinDate(min.getTimeInMillis());
				datePicker.setMaxDate(max.getTimeInMillis());
			} catch (IllegalArgumentException e) {
				// the calendar view refuses limits around its own date; the listener checks the date
			}
			dialog.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(last_lmp));
			return dialog;
		case DATE_DIALOG_ID8:
			// The registration picker opens at the last registration date set through the
			// listener, starting with today from onCreate, and does not allow future dates.
			dialog = new DatePickerDialog(this, datePickerListener8, year8, month8, day8);
			dialog.getDatePicker().setMaxDate(today.getTimeInMillis());
			return dialog;
		case DATE_DIALOG_ID9:
			dialog = new DatePickerDialog(this, datePickerListener9, year9, month9, day9);
			// A woman registered is at least ten years old.
			today.add(Calendar.YEAR, -10);
			dialog.getDatePicker().setMaxDate(today.getTimeInMillis());
			return dialog;
		case DATE_DIALOG_ID10:
			// The VDRL and HIV pickers open at today and do not allow later dates; the lower bound
			// is checked in their listeners.
			dialog = new DatePickerDialog(this, datePickerListener10, today.get(Calendar.YEAR),
					today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
			dialog.getDatePicker().setMaxDate(today.getTimeInMillis());
			return dialog;
		case DATE_DIALOG_ID11:
			dialog = new DatePickerDialog(this, datePickerListener11, today.get(Calendar.YEAR),
					today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
			dialog.getDatePicker().setMaxDate(today.getTimeInMillis());
			return dialog;
		}
		return null;
	}

	/** The date of birth from the age (today minus the age in years). */
	public void setCurrentDateOnView9() {
		// The birth date is today minus the age, not the registration date minus the age: age "26"
		// on 2024-06-15 gives 1998-06-15. age1 must be a whole number, or parseInt throws to the
		// caller.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.YEAR, -Integer.parseInt(age1));
		year9 = c.get(Calendar.YEAR);
		month9 = c.get(Calendar.MONTH);
		day9 = c.get(Calendar.DAY_OF_MONTH);
		preg_dob.setText(String.format("%d-%s-%d", day9, DBAdapter.hmstr[month9], year9));
		strpreg_dob = String.format("%04d-%02d-%02d", year9, month9 + 1, day9);
	}

	/** Whole years from the earlier date to the later one (a birthday not yet reached does not count). */
	public static int getDiffYears(Date later, Date earlier) {
		// One year is taken off when the later date's month and day come before the earlier
		// date's. From 2022-05-01, the date 2024-04-30 gives 1 and 2024-05-01 gives 2.
		Calendar a = Calendar.getInstance();
		a.setTime(earlier);
		Calendar b = Calendar.getInstance();
		b.setTime(later);
		int years = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
		if (b.get(Calendar.MONTH) < a.get(Calendar.MONTH)
				|| (b.get(Calendar.MONTH) == a.get(Calendar.MONTH) && b.get(Calendar.DAY_OF_MONTH) < a.get(Calendar.DAY_OF_MONTH))) {
			years--;
		}
		return years;
	}

	/**
	 * ids and codes are parallel. The code of the checked button is returned, or none when no
	 * button is checked. For example, bpln in the BPL group gives "1".
	 */
	private String checked(RadioGroup group, int[] ids, String[] codes, String none) {
		for (int i = 0; i < ids.length; i++) {
			if (group.getCheckedRadioButtonId() == ids[i]) {
				return codes[i];
			}
		}
		return none;
	}

	private String text(EditText field) {
		return field.getText().toString().trim();
	}

	/**
	 * Refreshes the RCH id and works out the record id, runs the checks in order and, on the first
	 * failure, shows its message and saves nothing. If every check passes, it writes the preg and
	 * preg_reg rows, updates the couple record, queues both payloads and closes the screen.
	 */
	void save(boolean ancNext) {
		// A null or missing value from the database keeps the rch_id taken from the extras.
		c = mydb.getRchId(ecs_id == null ? "" : ecs_id);
		if (c.moveToFirst() && c.getString(0) != null) {
			rch_id = c.getString(0);
		}
		c.close();
		// A new record's id is ecs_id followed by case_no as text: "4512" and "1" give "45121".
		// The same id keys every insert and is sent as Mobile_ID.
		_id = pw_id != null ? pw_id : ecs_id + case_no;
		float kg = (float) weight_reg.getValue();
		if (strlmp == null || strlmp.length() == 0) {
			showAlert(getString(R.string.lmp_date));
		} else if (text(name).length() == 0) {
			showAlert(getString(R.string.EnterName));
		} else if (age.getValue() < 10 || age.getValue() > 49) {
			showAlert(getString(R.string.msgAgeError));
		} else if (kg < 30 || kg > 200) {
			showAlert(getString(R.string.rWeightMsg));
		} else if (ds.getPast_illness().contains("Z") && text(illother).length() == 0) {
			showAlert(getString(R.string.opi));
		} else if (ds.getPreg_comp().contains("Z") && text(compother).length() == 0) {
			showAlert(getString(R.string.CompMsg));
		} else if (ds.getPreg_comp1().contains("Z") && text(lcompother).length() == 0) {
			showAlert(getString(R.string.LtLCompMsg));
		} else if (totalPreg >= 1 && result_preg2.equals("0")) {
			showAlert(getString(R.string.LastOutcomeMsg));
		} else if (totalPreg > 1 && result_preg3.equals("0")) {
			showAlert(getString(R.string.LtLOutComeMsg));
		} else if (delivery_place1.equals("0")) {
			showAlert(getString(R.string.DeliveryPlaceMsg));
		} else if (vdrl.getCheckedRadioButtonId() == R.id.vdrly && strvdrl_date.length() == 0) {
			showAlert(getString(R.string.VDRLMsg));
		} else if (hiv.getCheckedRadioButtonId() == R.id.hivy && strhiv_date.length() == 0) {
			showAlert(getString(R.string.HIVMsg));
		} else if (mydb.isRecordFailed(_id)) {
			showAlert(getString(R.string.sync_failed_msg));
		} else {
			// When nothing is checked, the couple's code from the extras is used. For example, the
			// caste extra 2 gives "2"; a missing extra gives "0".
			caste1 = checked(caste, new int[] { R.id.sc, R.id.st, R.id.obc, R.id.other1 },
					new String[] { "1", "2", "3", "99" }, String.valueOf(caste11));
			bpl1 = checked(bpl, new int[] { R.id.bply, R.id.bpln, R.id.bplnk }, new String[] { "2", "1", "99" },
					String.valueOf(bpl11));
			jsy1 = checked(jsy, new int[] { R.id.jsyy, R.id.jsyn }, new String[] { "Y", "N" }, jsy1);
			blood_test1 = checked(blood_test, new int[] { R.id.blood_testy, R.id.blood_testn }, new String[] { "1", "2" }, "0");
			// The true and false strings for VDRL and HIV have different capitals, and they are
			// stored and sent exactly as written here.
			strvdrl = checked(vdrl, new int[] { R.id.vdrly, R.id.vdrln }, new String[] { "TRUE", "FALSE" }, "FALSE");
			strhiv = checked(hiv, new int[] { R.id.hivy, R.id.hivn }, new String[] { "True", "False" }, "False");
			vdrl_result1 = checked(vdrl_result, new int[] { R.id.vdrlp, R.id.vdrlne }, new String[] { "P", "N" }, "0");
			hiv_result1 = checked(hiv_result, new int[] { R.id.hivp, R.id.hivne }, new String[] { "R", "N" }, "0");
			// A normal history is coded "J"; no complication "L".
			past_health1 = ds.getPast_illness().length() > 0 ? ds.getPast_illness() : "J";
			preg_comp1 = ds.getPreg_comp().length() > 0 ? ds.getPreg_comp() : "L";
			ltol_health1 = ds.getPreg_comp1().length() > 0 ? ds.getPreg_comp1() : "L";
			height = String.valueOf(Math.round(feet.getValue()));
			String strAge = String.valueOf(Math.round(age.getValue()));
			String strHage = String.valueOf(Math.round(hage.getValue()));
			// String.valueOf of a float always has a decimal part, so 52 kg is sent as "52.0".
			String strWeight = String.valueOf(kg);
			// Religion and whose mobile left at "Select" keep the couple's.
			if (religion1.equals("0")) {
				religion1 = String.valueOf(religion11);
			}
			// The intent extra is used only when the spinner lookup has produced "0" and the extra
			// exists.
			if (whose_mobile1.equals("0") && getIntent().getStringExtra("whose_mobile") != null) {
				whose_mobile1 = getIntent().getStringExtra("whose_mobile");
			}

			mydb.insertPreg(asha_id, _id, text(name), strAge, ecs_id, text(hname), strHage, text(mobile), preg_comp1,
					strlmp, "0", height, strWeight, stredd, cdate, gps1, anm_id, state_code, district_code,
					healthblock_code, healthfacility_code, healthsubfacility_code, village_code, taluka_code,
					text(rchSr_no), jsy1, rch_id, case_no, HealthFacility_Type, financial_year, strreg_date);
			mydb.insertPregReg(asha_id, _id, rch_id, strreg_date, text(rchSr_no), text(name), strAge, strpreg_dob,
					text(address), text(hname), strHage, religion1, caste1, whose_mobile1, text(mobile), text(adhar),
					"", "", "", "", strlmp, reg_12week, text(weekReg), stredd, past_health1, text(illother),
					blood_group1, total_preg1, preg_comp1, result_preg3, text(compother), ltol_health1,
					text(lcompother), result_preg2, delivery_place1, strvdrl_date, vdrl_result1, strhiv_date,
					hiv_result1, height, strWeight, anm_id, village_code, bpl1);
			// This update runs after insertPregReg and uses the same _id.
			mydb.updatePregRegTests(_id, text(dplannedOther), strhiv, blood_test1, jsy1);
			mydb.ecUpdateEcs(ecs_id, _id);
			mydb.ecUpdatepend(ecs1, _id);
			mydb.pregRegStatus(ecs_id);

			// Both payloads use the same location tags.
			String location = EC_reg.locationTags(state_code, district_code, healthblock_code, taluka_code,
					HealthFacility_Type, healthfacility_code, healthsubfacility_code, village_code);
			// Each payload is split around Registration_no: the text before and the text after go
			// to sendGPRSNIC separately, with rch_id as its own argument, so the number is in
			// neither string.
			String registration = "<MRXml><motherRegistration>" + location
					+ EC_reg.xmlTags("Financial_Yr", financial_year, "Financial_Year", financial_year.substring(0, 4))
					+ "<Registration_no>";
			String registration1 = "</Registration_no>"
					+ EC_reg.xmlTags("Register_srno", text(rchSr_no), "Registration_Date", strreg_date, "Name_PW",
							text(name), "Name_H", text(hname), "Mobile_No", text(mobile), "Mobile_Relates_To",
							whose_mobile1, "Birth_Date", strpreg_dob, "Age", strAge, "Address", text(address),
							"Religion_Code", religion1, "Caste", caste1, "BPL_APL", bpl1, "JSY_Beneficiary", jsy1,
							"JSY_Payment_Received", "S", "Weight", strWeight, "Delete_Mother", "0", "ANM_ID", anm_id,
							"ASHA_ID", asha_id, "Case_no", case_no, "Created_By", anm_id, "Created_On", cdate,
							"Mobile_ID", _id)
					+ "</motherRegistration></MRXml>";
			String medical = "<MMXml><motherMedical>" + location
					+ EC_reg.xmlTags("Financial_Yr", financial_year1, "Financial_Year",
							financial_year1 == null ? "" : financial_year1.substring(0, 4))
					+ "<Registration_no>";
			String medical1 = "</Registration_no>"
					+ EC_reg.xmlTags("LMP_Date", strlmp, "EDD_Date", stredd, "Reg_12Weeks", reg_12week,
							"Blood_Group", blood_group1, "BloodGroup_Test", blood_test1, "Past_Illness", past_health1,
							"OtherPast_Illness", text(illother), "No_Of_Pregnancy", total_preg1,
							"Last_Preg_Complication", preg_comp1, "Other_Last_Complication", text(compother),
							"Outcome_Last_Preg", result_preg2, "L2L_Preg_Complication", ltol_health1,
							"Other_L2L_Complication", text(lcompother), "Outcome_L2L_Preg", result_preg3,
							"Expected_delivery_place", delivery_place1, "Place_name", text(dplannedOther),
							"DeliveryLocationID", ex_delivery_loc, "VDRL_Test", strvdrl, "VDRL_Date", strvdrl_date,
							"VDRL_Result", vdrl_result1, "HIV_Test", strhiv, "HIV_Date", strhiv_date, "HIV_Result",
							hiv_result1, "ANM_ID", anm_id, "ASHA_ID", asha_id, "Case_no", case_no, "Created_By",
							anm_id, "Created_On", cdate, "Mobile_ID", _id)
					+ "</motherMedical></MMXml>";
			// The registration payload is queued before the medical one, both under the same _id.
			mydb.sendGPRSNIC(registration, registration1, 0, _id, rch_id, "SetXmlMother_registration_new", "0");
			mydb.sendGPRSNIC(medical, medical1, 0, _id, rch_id, "SetXmlMother_medical_new", "0");
			Toast.makeText(getApplicationContext(), getString(R.string.regAlert), Toast.LENGTH_SHORT).show();
			// Either way the screen closes; with ancNext the ANC visit screen opens first for the
			// same _id and ASHA.
			if (ancNext) {
				Intent intent = new Intent(getApplicationContext(), Anc_visit.class);
				intent.putExtra("asha_id", asha_id);
				intent.putExtra("_id", _id);
				intent.putExtra("ec", ecs1);
				intent.putExtra("subcenter", subcenter1);
				startActivity(intent);
			}
			finish();
		}
	}

	@Override
	protected void onCreation() {
	}

	@Override
	protected void loadInfoViews(String id) {
	}

	@Override
	protected void loadInfotoViews(String id, int size) {
	}
}
