package org.pelrevik.eanmapp.training;

import android.app.DatePickerDialog;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/*
 * Fields and date-picker listeners for the later booster, hepatitis B and
 * vitamin A dose dates.
 */
public class Imnci_visit extends ParentActivity implements AdapterView.OnItemSelectedListener{


	EditText vitamina2;
	EditText vitamina3;
	EditText vitamina4;
	EditText vitamina5;
	EditText vitamina6;
	EditText vitamina7;
	EditText dbooster2,hepb3;	


	//dates
	Date dtdob,dtcdate,dtvitamina,dtvitamina2,dtvitamina3,dtvitamina4,dtvitamina5,dtvitamina6,dtvitamina7,dtdbooster2,dthepb2,dthepb3;
	/**
	 * Month is parsed with a single M so the unpadded month built in the listeners is accepted.
	 * For example, 2015, picker month 2 and day 7 gives "2015-3-7".
	 */
	SimpleDateFormat formatter = new SimpleDateFormat(
	"yyyy-M-dd");

	/**
	 * Stored form of each accepted date, zero-padded as yyyy-MM-dd, such as "2015-03-07". It is
	 * written only when every check passes, so a rejected pick leaves the previous value in place.
	 */
	String strvitamina2,strvitamina3,strvitamina4,strvitamina5,strvitamina6,strvitamina7,strdbooster2,strhepb3;

	/**
	 * Set to a fixed code string only together with the matching str field.
	 */
	String immvitamina2,immvitamina3,immvitamina4,immvitamina5,immvitamina6,immvitamina7,immdbooster2,immhepb3;


	private int year20;
	private int month20;
	private int day20;

	private int year21;
	private int month21;
	private int day21;

	private int year23;
	private int month23;
	private int day23;

	private int year24;
	private int month24;
	private int day24;

	private int year25;
	private int month25;
	private int day25;

	private int year26;
	private int month26;
	private int day26;

	private int year27;
	private int month27;
	private int day27;

	private int year28;
	private int month28;
	private int day28;

	/**
	 * Each listener declares its own local c9, which hides this field.
	 */
	private Calendar c9;

	private DatePickerDialog.OnDateSetListener datePickerListener20 
	= new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear20,
				int selectedMonth20, int selectedDay20) {
			// These are stored before validation, so they keep the last picked values even when
			// the date is rejected.
			year20 = selectedYear20;
			month20 = selectedMonth20;
			day20 = selectedDay20;

			try {
				// DatePicker months are zero-based, hence month20+1 for the parser.
				dtdbooster2 = formatter.parse(year20+"-"+(month20+1)+"-"+day20);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if(dtdbooster2.after(dtcdate)){
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			}else{
				// set selected date into text view
				dbooster2.setText(String.format("%d-%s-%d", day20, DBAdapter.hmstr[(month20)], year20));

				strdbooster2 =  String.format("%04d-%02d-%02d", year20, month20+1,day20);

				immdbooster2 = "11";
			}
			}
	};
	
	private DatePickerDialog.OnDateSetListener datePickerListener21 
	= new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear21,
				int selectedMonth21, int selectedDay21) {
			year21 = selectedYear21;
			month21 = selectedMonth21;
			day21 = selectedDay21;

			// Upper bound is 365 days after dtdob, so a pick later than that is rejected.
			Calendar c9 = Calendar.getInstance();
			c9.setTime(dtdob);
			c9.add(Calendar.DATE,365);

			try {
				dthepb3 = formatter.parse(year21+"-"+(month21+1)+"-"+day21);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// This is the absolute gap in whole days, truncated, so the order of the two dates
			// does not matter. For example, a gap of 27 days and 23 hours counts as 27 and fails
			// the 28-day minimum.
			long diff_current = Math.abs(dthepb3.getTime() - dthepb2.getTime())
			/ (24 * 60 * 60 * 1000);

			// Future dates and picks within 28 days of dthepb2 are rejected first; the age limit
			// is checked only after both pass.
			if (dthepb3.after(dtcdate) || diff_current<28) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			}else{
				if(dthepb3.getTime()>c9.getTimeInMillis()){
					Toast.makeText(getBaseContext(),
							getResources().getString(R.string.dateAlert),
							Toast.LENGTH_SHORT).show();
				}else{
					// Reached only when the date is not after dtcdate, is at least 28 days from
					// dthepb2, and is no later than 365 days after dtdob.
					hepb3.setText(String.format("%d-%s-%d", day21, DBAdapter.hmstr[(month21)], year21));

					strhepb3 =  String.format("%04d-%02d-%02d", year21, month21+1,day21);

					immhepb3 = "15";
				}
			}
		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener23 
	= new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear23,
				int selectedMonth23, int selectedDay23) {
			year23 = selectedYear23;
			month23 = selectedMonth23;
			day23 = selectedDay23;

			// Lower bound is 16 months after dtdob. Calendar.add clamps the day of the month, so
			// dtdob on 31 August gives 31 December of the next year.
			Calendar c9 = Calendar.getInstance();
			c9.setTime(dtdob);
			c9.add(Calendar.MONTH,16);
			
			try {
				dtvitamina2 = formatter.parse(year23+"-"+(month23+1)+"-"+day23);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The gap is measured from dtvitamina, and 270 days are required here, not the 180
			// used by the later doses.
			long diff_current = Math.abs(dtvitamina2.getTime() - dtvitamina.getTime())
			/ (24 * 60 * 60 * 1000);

			// All three conditions are checked together: not after dtcdate, not before dtdob plus
			// 16 months, and at least 270 days from dtvitamina.
			if(dtvitamina2.after(dtcdate) || dtvitamina2.getTime()<c9.getTimeInMillis() || diff_current<270){
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			}else{
				// set selected date into text view
				vitamina2.setText(String.format("%d-%s-%d", day23, DBAdapter.hmstr[(month23)], year23));

				strvitamina2 =  String.format("%04d-%02d-%02d", year23, month23+1,day23);

				immvitamina2 = "24";
			}
		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener24 
	= new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear24,
				int selectedMonth24, int selectedDay24) {
			year24 = selectedYear24;
			month24 = selectedMonth24;
			day24 = selectedDay24;

			// Lower bound is 2 years after dtdob. Every later dose also needs at least 180 whole
			// days from the dose before it.
			Calendar c9 = Calendar.getInstance();
			c9.setTime(dtdob);
			c9.add(Calendar.YEAR,2);
			
			try {
				dtvitamina3 = formatter.parse(year24+"-"+(month24+1)+"-"+day24);
			} catch (Exception e) {
				e.printStackTrace();
			}

			long diff_current = Math.abs(dtvitamina3.getTime() - dtvitamina2.getTime())
			/ (24 * 60 * 60 * 1000);

			if(dtvitamina3.after(dtcdate) || diff_current<180){
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			}else{
				// A pick earlier than the minimum age is rejected even when the 180-day gap is
				// met.
				if(dtvitamina3.getTime()<c9.getTimeInMillis()){
					Toast.makeText(getBaseContext(),
							getResources().getString(R.string.dateAlert),
							Toast.LENGTH_SHORT).show();
				}else{
					// set selected date into text view
					vitamina3.setText(String.format("%d-%s-%d", day24, DBAdapter.hmstr[(month24)], year24));

					strvitamina3 =  String.format("%04d-%02d-%02d", year24, month24+1,day24);

					immvitamina3 = "25";
				}
			}
		}
	};
	private DatePickerDialog.OnDateSetListener datePickerListener25 
	= new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear25,
				int selectedMonth25, int selectedDay25) {
			year25 = selectedYear25;
			month25 = selectedMonth25;
			day25 = selectedDay25;

			// Lower bound is 30 months after dtdob, measured against dtvitamina3.
			Calendar c9 = Calendar.getInstance();
			c9.setTime(dtdob);
			c9.add(Calendar.MONTH,30);
			
			try {
				dtvitamina4 = formatter.parse(year25+"-"+(month25+1)+"-"+day25);
			} catch (Exception e) {
				e.printStackTrace();
			}

			long diff_current = Math.abs(dtvitamina4.getTime() - dtvitamina3.getTime())
			/ (24 * 60 * 60 * 1000);

			if(dtvitamina4.after(dtcdate) || diff_current<180){
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			}else{
				if(dtvitamina4.getTime()<c9.getTimeInMillis()){
					Toast.makeText(getBaseContext(),
							getResources().getString(R.string.dateAlert),
							Toast.LENGTH_SHORT).show();
				}else{
					// set selected date into text view
					vitamina4.setText(String.format("%d-%s-%d", day25, DBAdapter.hmstr[(month25)], year25));

					strvitamina4 =  String.format("%04d-%02d-%02d", year25, month25+1,day25);

					immvitamina4 = "26";
				}
			}
		}
	};
	private DatePickerDialog.OnDateSetListener datePickerListener26 
	= new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear26,
				int selectedMonth26, int selectedDay26) {
			year26 = selectedYear26;
			month26 = selectedMonth26;
			day26 = selectedDay26;

			// Lower bound is 3 years after dtdob, measured against dtvitamina4.
			Calendar c9 = Calendar.getInstance();
			c9.setTime(dtdob);
			c9.add(Calendar.YEAR,3);
			
			try {
				dtvitamina5 = formatter.parse(year26+"-"+(month26+1)+"-"+day26);
			} catch (Exception e) {
				e.printStackTrace();
			}

			long diff_current = Math.abs(dtvitamina5.getTime() - dtvitamina4.getTime())
			/ (24 * 60 * 60 * 1000);

			if(dtvitamina5.after(dtcdate) || diff_current<180){
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			}else{
				if(dtvitamina5.getTime()<c9.getTimeInMillis()){
					Toast.makeText(getBaseContext(),
							getResources().getString(R.string.dateAlert),
							Toast.LENGTH_SHORT).show();
				}else{
					// set selected date into text view
					vitamina5.setText(String.format("%d-%s-%d", day26, DBAdapter.hmstr[(month26)], year26));

					strvitamina5 =  String.format("%04d-%02d-%02d", year26, month26+1,day26);

					immvitamina5 = "27";
				}
			}
		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener27 
	= new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear27,
				int selectedMonth27, int selectedDay27) {
			year27 = selectedYear27;
			month27 = selectedMonth27;
			day27 = selectedDay27;

			// Lower bound is 42 months after dtdob. Month-end days clamp, so dtdob on 31 December
			// gives 30 June three and a half years later.
			Calendar c9 = Calendar.getInstance();
			c9.setTime(dtdob);
			c9.add(Calendar.MONTH,42);
			
			try {
				dtvitamina6 = formatter.parse(year27+"-"+(month27+1)+"-"+day27);
			} catch (Exception e) {
				e.printStackTrace();
			}

			long diff_current = Math.abs(dtvitamina6.getTime() - dtvitamina5.getTime())
			/ (24 * 60 * 60 * 1000);

			if(dtvitamina6.after(dtcdate) || diff_current<180){
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			}else{
				if(dtvitamina6.getTime()<c9.getTimeInMillis()){
					Toast.makeText(getBaseContext(),
							getResources().getString(R.string.dateAlert),
							Toast.LENGTH_SHORT).show();
				}else{
					// set selected date into text view
					vitamina6.setText(String.format("%d-%s-%d", day27, DBAdapter.hmstr[(month27)], year27));

					strvitamina6 =  String.format("%04d-%02d-%02d", year27, month27+1,day27);

					immvitamina6 = "28";
				}
			}
		}
	};
	private DatePickerDialog.OnDateSetListener datePickerListener28 
	= new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear28,
				int selectedMonth28, int selectedDay28) {
			year28 = selectedYear28;
			month28 = selectedMonth28;
			day28 = selectedDay28;

			// Lower bound is 4 years after dtdob, measured against dtvitamina6.
			Calendar c9 = Calendar.getInstance();
			c9.setTime(dtdob);
			c9.add(Calendar.YEAR,4);
			
			try {
				dtvitamina7 = formatter.parse(year28+"-"+(month28+1)+"-"+day28);
			} catch (Exception e) {
				e.printStackTrace();
			}

			long diff_current = Math.abs(dtvitamina7.getTime() - dtvitamina6.getTime())
			/ (24 * 60 * 60 * 1000);

			if(dtvitamina7.after(dtcdate) || diff_current<180){
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			}else{
				if(dtvitamina7.getTime()<c9.getTimeInMillis()){
					Toast.makeText(getBaseContext(),
							getResources().getString(R.string.dateAlert),
							Toast.LENGTH_SHORT).show();
				}else{
					// set selected date into text view
					vitamina7.setText(String.format("%d-%s-%d", day28, DBAdapter.hmstr[(month28)], year28));

					strvitamina7 =  String.format("%04d-%02d-%02d", year28, month28+1,day28);

					immvitamina7 = "29";
				}
			}
		}
	};

}
