package org.pelrevik.eanmapp.training;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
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

	class MyLocationListener implements LocationListener {

		@Override
		public void onLocationChanged(Location loc) {
			// A null location is ignored, and the text view and gps1 keep their previous values.
			if (loc != null) {

				// Updates stop after the first fix, so only one position is captured per listener
				// registration.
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
				// gps1 stores longitude first, then latitude, separated by a single space. Any
				// code reading it must use this order.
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
	 * These IDs separate the date dialogs; each one has its own day, month and year fields below.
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
	 * The single "M" gives months without zero padding, unlike the "yyyy-MM-dd" patterns used
	 * elsewhere. Parsing with this formatter accepts both forms.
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
	/**
	 * ram is a value from 0 to 99, fixed once when the activity instance is created.
	 */
	int ram = (int) (a * 100.0);
	private String blockCharacterSet1 = "~#^|$%&*!_@%-+():;?./>='<-,";

	private InputFilter filter1 = new InputFilter() {

		@Override
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {

			// The whole typed chunk is blocked only when it appears as a substring of
			// blockCharacterSet1. A single blocked character is dropped, but a pasted run of text
			// usually is not. Returning "" discards the input, and returning null keeps it
			// unchanged.
			if (source != null && blockCharacterSet1.contains("" + source)) {

				return "";

			}

			return null;
		}
	};

	private InputFilter filterAddress = new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {

			// The typed text is rejected when it appears anywhere in this string
			String blockCharacterSet = "^[^\\\\~!@$%^&*{}\\[\\]]*$";

			// The pattern is used as a plain string, not as a regex. A typed character is rejected
			// when it occurs anywhere in that literal text, including the characters ^, [, ] and
			// *.
			if (source != null && blockCharacterSet.contains("" + source)) {
				return "";
			}
			return null;
		}
	};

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

		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			final Calendar c = Calendar.getInstance();
			c.set(selectedYear, selectedMonth, selectedDay);
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			String pattern = "yyyy-MM-dd";
			SimpleDateFormat formatter = new SimpleDateFormat(pattern);
			try {
				// The picker month is zero-based, so one is added before parsing; the fixed-width
				// pattern matches the "yyyy-MM-dd" formatter created just above.
				dtlmp = formatter.parse(String.format("%04d-%02d-%02d", year,
						month + 1, day));

			} catch (ParseException e) {
				e.printStackTrace();
			}
			// If parsing failed, dtlmp keeps its previous value, or is still null on the first
			// pick, and this comparison throws. dtreg_date must already be set before this dialog
			// can be used.
			if (dtlmp.getTime() > dtreg_date.getTime()) {
				Toast.makeText(Preg_reg.this.getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else {
				// The display uses the month name from DBAdapter.hmstr, indexed by the zero-based
				// month. strlmp keeps the padded ISO form for storage.
				last_lmp.setText(String.format("%d-%s-%d", day, DBAdapter.hmstr[month], year));
				strlmp = String.format("%04d-%02d-%02d", year, month + 1, day);


				// The financial year starts in April. Example: an LMP in March 2024 gives
				// "2023-24", and an LMP in April 2024 gives "2024-25".
				if(month+1<=3){
				    // The second part is year % 100 with no zero padding, so a year such as 2009
				    // gives "2008-9" rather than "2008-09".
				    financial_year1 = String.valueOf(year-1)+"-"+String.valueOf(year%100);
				}
				else{
				    financial_year1 = String.valueOf(year)+"-"+String.valueOf((year+1)%100);
				}

				// This is the gap in whole days between the LMP and the registration date.
				// Example: 84 days gives 2 months in preg_month and 12 weeks, which still counts
				// as registered within 12 weeks.
				long diff_current = Math.abs(dtlmp.getTime()
						- dtreg_date.getTime())
						/ (24 * 60 * 60 * 1000);

				// Months are counted as 30-day blocks and truncated, so 59 days gives 1.
				preg_month = diff_current / 30;
				Long week = diff_current / 7;

				weekReg.setText(String.valueOf(week));

				// The 12-week boundary is inclusive. Week 12 still sets reg_12week to "true".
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
				String dt = sdf.format(c.getTime());
				// The raw ISO text is replaced on the next line by the display form. stredd keeps
				// the "yyyy-MM-dd" form for storage.
				edd.setText(dt);
				edd.setText(DBAdapter.strtodate(dt));
				stredd=dt;


			}

		}
	};

/**
 * Pregnancy registration screen; each date field has its own picker listener that checks the
 * chosen date against other fields before storing it.
 */

    /****************************
     * Picker dialog of every button (Registration date,DOB,VDRL date,HIV date)
     *********************************************/
    /* Registration Date Picker */
    private DatePickerDialog.OnDateSetListener datePickerListener8 = new DatePickerDialog.OnDateSetListener() {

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
            // Stored text uses a zero-padded year-month-day form and month8 + 1, because
            // DatePicker months run from 0 to 11; for example, 2016, 2, 5 becomes "2016-03-05".
            strreg_date = String.format("%04d-%02d-%02d", year8, (month8 +1), day8);
            Date dtsurvey = null;	
            try {
                // The "yyyy-M-dd" pattern also parses zero-padded months, so the padded
                // strreg_date and the survey_date string both parse with it.
                dtsurvey = new SimpleDateFormat("yyyy-M-dd").parse(survey_date);
                dtreg_date = new SimpleDateFormat("yyyy-M-dd").parse(strreg_date);
                // "mm" in this pattern means minutes rather than months, so dtreg_date1 comes out
                // as a January date with the month value placed in the minutes.
                dtreg_date1 = new SimpleDateFormat("yyyy-mm-dd").parse(strreg_date);
                dtminDob = formatter.parse("2013" + "-" + 12 + "-" + 31);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // A registration date is accepted only if it falls after 31 Dec 2013 and on or after
            // the survey date; otherwise a toast is shown and nothing is stored.
            if(dtreg_date.after(dtminDob) && dtreg_date.getTime()>=	dtsurvey.getTime() ) {
                    // set selected date into textview
                    reg_date.setText(new StringBuilder().append(day8).append("-")
                            .append(DBAdapter.hmstr[month8]).append("-").append(year8));

                    strreg_date = String.format("%04d-%02d-%02d", year8, (month8 +1), day8);

                    // The financial year starts in April; for example, May 2016 gives "2016-17",
                    // and February 2016 gives "2015-16".
                    if((month8+1)>3)
                        financial_year = String.valueOf(year8)+	"-"+	String.valueOf((year8+1)%100);
                    else
                        financial_year = String.valueOf(year8-1)+	"-"+	String.valueOf(year8%100);
                    et_financial_year.setText(financial_year);

                    try{
                        Date ec_date = new SimpleDateFormat("yyyy-M-dd").parse(ec_reg_date);
                        // The years between the earlier ec_reg_date and this registration date are
                        // added to the stored age. If either parse fails, the whole step is
                        // skipped and age1 stays unchanged.
                        int year = getDiffYears(dtreg_date,ec_date);
                        age1 = String.valueOf(Integer.parseInt(age1) + year);
                        setCurrentDateOnView9();

                    }
                    catch(Exception e){
                        e.printStackTrace();
                    }
                    // A new registration date voids any LMP, week and EDD already entered, so they
                    // are cleared before the picker range is recomputed.
                    try {
                        last_lmp.setText("");
                        strlmp = "";
                        weekReg.setText("");
                        reg_12week = "";
                        edd.setText("");
                        stredd = "";
                        try {
                            Calendar mycal 	= Calendar.getInstance();

                            // The allowed LMP range runs from 10 months to 35 days before
                            // registration; for example, registration on 2016-06-10 allows
                            // 2015-08-10 through 2016-05-06.
                            mycal.setTime(dtreg_date);
                            mycal.add(Calendar.DAY_OF_MONTH, -35);

                            Calendar yearCal = Calendar.getInstance();
                            yearCal.setTime(dtreg_date);
                            yearCal.add(Calendar.MONTH, -10);
                            // The max date is set before the min date, so the picker is never left
                            // with a min later than its max while the range moves.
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
            // A date of birth later than today is refused.
            if(c.after(mc)) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            }
            else {
                preg_dob.setText(new StringBuilder().append(day9)
                        .append("-").append(DBAdapter.hmstr[month9]).append("-")
                        .append(year9));
                strpreg_dob = String.format("%04d-%02d-%02d", year9, (month9+1), day9);
                // Age is taken only from the year difference with the registration year (year8),
                // ignoring month and day; year8 stays 0 until a registration date has been chosen.
                int age_year = year8 - year9;
                age.setValue(age_year);
            }
        }

    };

    /* VDRL Date Picker */
    private DatePickerDialog.OnDateSetListener datePickerListener10 = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int selectedYear10, int selectedMonth10, int selectedDay10) {
            Calendar c = Calendar.getInstance();
            c.set(selectedYear10, selectedMonth10, selectedDay10);
            year10 = selectedYear10;
            month10 = selectedMonth10;
            day10 = selectedDay10;



            try {
                dtvdrl_date = new SimpleDateFormat("yyyy-M-dd").parse(year10+"-"+(month10+1)+"-"+day10);
            } catch (ParseException e1) {
                e1.printStackTrace();
                // If parsing fails, the VDRL date falls back to the current time so the range
                // check below still has a value.
                dtvdrl_date = new Date();
            }
            // When pw_id is non-null, the date is accepted without the registration-to-EDD check.
            // It starts as "" and is therefore never null unless reassigned.
            if(pw_id != null)
            {
                vdrl_date.setText(new StringBuilder().append(day10).append("-")
                        .append(DBAdapter.hmstr[month10]).append("-").append(year10));
                strvdrl_date = String.format("%04d-%02d-%02d", year10, (month10 + 1), day10);
            }
            else if(dtedd != null) {
                // Without pw_id, the VDRL date must lie between the registration date and the EDD,
                // inclusive at both ends.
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
                // With no EDD yet, the user is told to enter the LMP first, since the EDD is what
                // bounds this date.
                Toast.makeText(getBaseContext(), getResources().getString(R.string.lb_prg_pelmpd), Toast.LENGTH_SHORT).show();
            }
        }

    };

    /* HIV Date Picker */
    private DatePickerDialog.OnDateSetListener datePickerListener11 = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int selectedYear11, int selectedMonth11, int selectedDay11) {
            Calendar c = Calendar.getInstance();
            c.set(selectedYear11, selectedMonth11, selectedDay11);
            year11 = selectedYear11;
            month11 = selectedMonth11;
            day11 = selectedDay11;
            try {
                // Unlike the VDRL picker, a parse failure here leaves dthiv_date at its previous
                // value, which may be null.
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
                // The HIV test date follows the same registration-to-EDD rule as the VDRL date.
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
}
