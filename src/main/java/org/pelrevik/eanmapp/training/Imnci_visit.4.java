package org.pelrevik.eanmapp.training;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/*
 * Date-picker listeners for the entry of vaccine and booster dates: each listener stores the
 * chosen date, checks it against the child's date of birth and the current date, and
 * updates the matching text field and stored string.
 */
public class Imnci_visit extends ParentActivity implements AdapterView.OnItemSelectedListener {

	private Calendar c9;

	EditText editText_rota1, editText_rota2, editText_rota3, editText_mr,
			editText_ipv1, editText_ipv2, dbooster1, pbooster2;
	Button cont, save;
	private int yearRota1, monthRota1, dayRota1,
			yearRota2, monthRota2, dayRota2, yearRota3, monthRota3, dayRota3,
			yearMr, monthMr, dayMr, yearIpv1, monthIpv1, dayIpv1, yearIpv2,
			monthIpv2, dayIpv2, year18, month18, day18, year19, month19,
			day19;
	/**
	 * The pattern is used only for parsing picker values. Stored strings are built separately with
	 * zero padding.
	 */
	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-M-dd");
	Date dtdob, dtRota1, dtRota2, dtRota3, dtdbooster1, dtpbooster2, dtIpv1, dtIpv2, dtMrVaccine, dtkhasra, dtcdate; 
	String immRota1, immRota2, immRota3, immMr, immIpv1, immIpv2,
			immu_medical = "19", immdbooster1, immpbooster2,stripv1,stripv2,strMr,strRota1,strRota2,strRota3,
			strdbooster1,strpbooster2,strmeeting;

	

	// ROTA1
	private DatePickerDialog.OnDateSetListener datePickerListenerRota1 = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear17,	int selectedMonth17, int selectedDay17) {
			// The picker's month is zero-based, so it is kept as given here and shifted by one
			// wherever a real month number is needed.
			yearRota1 = selectedYear17;
			monthRota1 = selectedMonth17;
			dayRota1 = selectedDay17;

			Calendar c9;
			c9 = Calendar.getInstance();
			c9.setTime(dtdob);
			// The upper bound is 365 days after the date of birth. A chosen date later than this
			// is rejected by the second check.
			c9.add(Calendar.DATE,365);
			
			try {
				// The month is shifted to one-based for the "yyyy-M-dd" pattern. That pattern also
				// accepts unpadded days, so 5 March 2021 becomes "2021-3-5".
				dtRota1 = formatter.parse(yearRota1 + "-"+ (monthRota1 + 1) + "-" + dayRota1);
			} catch (Exception e) {
				e.printStackTrace();
			}		
			
			// A date after the current date or before the date of birth is rejected. A rejected
			// date leaves the text field, strRota1 and immRota1 as they were.
			if (dtRota1.after(dtcdate)|| dtRota1.before(dtdob)) {

				Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),Toast.LENGTH_SHORT).show();
			} else if (dtRota1.getTime() > c9.getTimeInMillis()) {

				Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),Toast.LENGTH_SHORT).show();
			}
			else {				
				
				// hmstr is indexed by the zero-based month, so the raw picker value is used here
				// and not month + 1.
				editText_rota1.setText(String.format("%d-%s-%d",dayRota1,DBAdapter.hmstr[monthRota1],yearRota1));
				// The stored form is zero-padded year-month-day, for example 2021-03-05.
				strRota1 = String.format("%04d-%02d-%02d", yearRota1,monthRota1+1, dayRota1);
				immRota1 = "35";
			}

		}

	};
	// ROTA2
	private DatePickerDialog.OnDateSetListener datePickerListenerRota2 = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear17,int selectedMonth17, int selectedDay17) {
			yearRota2 = selectedYear17;
			monthRota2 = selectedMonth17;
			dayRota2 = selectedDay17;

			Calendar c9;
			c9 = Calendar.getInstance();
			c9.setTime(dtdob);
			c9.add(Calendar.DATE,365);
			
			try {
				dtRota2 = formatter.parse(yearRota2 + "-"+ (monthRota2 + 1) + "-" + dayRota2);
			} catch (Exception e) {
				e.printStackTrace();
			}	
			
			// This is the gap in whole days from the ROTA1 date, with any fraction dropped.
			// Math.abs lets either date be the earlier one, so a gap of 27.9 days counts as 27 and
			// is rejected. dtRota1 must already have been set by the ROTA1 picker.
			long diff_current = Math.abs(dtRota2.getTime() - dtRota1.getTime()) / (24 * 60 * 60 * 1000);

			
			// This check needs the date to be at least 28 days from ROTA1 and not after the
			// current date. The date of birth is not checked here.
			if (dtRota2.after(dtcdate)|| diff_current < 28 ) {

				Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),Toast.LENGTH_SHORT).show();
			} else if (dtRota2.getTime() > c9.getTimeInMillis()) {

				Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),Toast.LENGTH_SHORT).show();
			}
			else{

				editText_rota2.setText(String.format("%d-%s-%d", dayRota2,DBAdapter.hmstr[monthRota2], yearRota2));
				strRota2 = String.format("%04d-%02d-%02d", yearRota2,monthRota2+1, dayRota2);
				immRota2 = "37";
			}

		}

	};

	// ROTA3
	private DatePickerDialog.OnDateSetListener datePickerListenerRota3 = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear17,	int selectedMonth17, int selectedDay17) {
			yearRota3 = selectedYear17;
			monthRota3 = selectedMonth17;
			dayRota3 = selectedDay17;

			Calendar c9;
			c9 = Calendar.getInstance();
			c9.setTime(dtdob);
			c9.add(Calendar.DATE,365);
			
			try {
				dtRota3 = formatter.parse(yearRota3 + "-"+ (monthRota3 + 1) + "-" + dayRota3);
			} catch (Exception e) {
				e.printStackTrace();
			}	
			
			// The gap is measured from the ROTA2 date, so ROTA2 must be chosen first.
			long diff_current = Math.abs(dtRota3.getTime() - dtRota2.getTime()) / (24 * 60 * 60 * 1000);			
			
			// The same 28-day minimum applies as between ROTA1 and ROTA2.
			if (dtRota3.after(dtcdate)|| diff_current < 28 ) {

				Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),Toast.LENGTH_SHORT).show();
			} else if (dtRota3.getTime() > c9.getTimeInMillis()) {

				Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),Toast.LENGTH_SHORT).show();
			}
			else{
				editText_rota3.setText(String.format("%d-%s-%d",dayRota3,DBAdapter.hmstr[monthRota3],yearRota3));
				strRota3 = String.format("%04d-%02d-%02d", yearRota3,monthRota3+1, dayRota3);
				immRota3 = "38";
			}

		}

	};

	// IPV1
	private DatePickerDialog.OnDateSetListener datePickerListenerIpv1 = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear17,
				int selectedMonth17, int selectedDay17) {
			yearIpv1 = selectedYear17;
			monthIpv1 = selectedMonth17;
			dayIpv1 = selectedDay17;

			Calendar c9;
			c9 = Calendar.getInstance();
			c9.setTime(dtdob);
			c9.add(Calendar.DATE,365);
			
			try {
				dtIpv1 = formatter.parse(yearIpv1 + "-"+ (monthIpv1 + 1) + "-" + dayIpv1);
			} catch (Exception e) {
				e.printStackTrace();
			}			
			
			// These are the same bounds as ROTA1: between the date of birth and the current date,
			// and within 365 days of birth.
			if (dtIpv1.after(dtcdate)|| dtIpv1.before(dtdob)) {

				Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),Toast.LENGTH_SHORT).show();				
			} else if  (dtIpv1.getTime() > c9.getTimeInMillis()) {

				Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),Toast.LENGTH_SHORT).show();
			}
			else{
				editText_ipv1.setText(String.format("%d-%s-%d",dayIpv1,DBAdapter.hmstr[monthIpv1],yearIpv1));
				stripv1 = String.format("%04d-%02d-%02d", yearIpv1,monthIpv1+1, dayIpv1);
				immIpv1 = "39";
			}

		}

	};

	// IPV2
	private DatePickerDialog.OnDateSetListener datePickerListenerIpv2 = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear17,
				int selectedMonth17, int selectedDay17) {
			yearIpv2 = selectedYear17;
			monthIpv2 = selectedMonth17;
			dayIpv2 = selectedDay17;

			Calendar c9;
			c9 = Calendar.getInstance();
			c9.setTime(dtdob);
			c9.add(Calendar.DATE,365);
			
			try {
				dtIpv2 = formatter.parse(yearIpv2 + "-"+ (monthIpv2 + 1) + "-" + dayIpv2);
			} catch (Exception e) {
				e.printStackTrace();
			}		
			
			// The gap is measured from the IPV1 date, which must already be set.
			long diff_current = Math.abs(dtIpv2.getTime() - dtIpv1.getTime()) / (24L * 60 * 60 * 1000);
			
			
			// The gap must be at least 56 days, compared with 28 for the rota doses.
			if (dtIpv2.after(dtcdate)|| diff_current < 56 ) {

				Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),Toast.LENGTH_SHORT).show();
			} else if  (dtIpv2.getTime() > c9.getTimeInMillis()) {

				Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),Toast.LENGTH_SHORT).show();
			}
			else{
				editText_ipv2.setText(String.format("%d-%s-%d",dayIpv2,DBAdapter.hmstr[monthIpv2],yearIpv2));
				stripv2 = String.format("%04d-%02d-%02d", yearIpv2,monthIpv2+1, dayIpv2);
				immIpv2 = "40";
			}

		}

	};

	// Measles/Rubella
	private DatePickerDialog.OnDateSetListener datePickerListenerMr = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear17,int selectedMonth17, int selectedDay17) {
			yearMr = selectedYear17;
			monthMr = selectedMonth17;
			dayMr = selectedDay17;

			Calendar c9;
			c9 = Calendar.getInstance();
			c9.setTime(dtdob);
			// The upper bound here is five calendar years after the date of birth, not 365 days.
			c9.add(Calendar.YEAR,5);
			
			try {
				dtMrVaccine = formatter.parse(yearMr + "-"+ (monthMr + 1) + "-" + dayMr);
			} catch (Exception e) {
				e.printStackTrace();
			}		
			
			// The gap is measured from dtkhasra, which must be set before this picker is used.
			long diff_current = Math.abs(dtMrVaccine.getTime() - dtkhasra.getTime()) / (24 * 60 * 60 * 1000);
			
			// The date must be at least 180 whole days from dtkhasra and not after the current
			// date.
			if (dtMrVaccine.after(dtcdate)|| diff_current < 180 ) {

				Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),Toast.LENGTH_SHORT).show();
			}else if  (dtMrVaccine.getTime() > c9.getTimeInMillis()) {

				Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),Toast.LENGTH_SHORT).show();				
			} 
			else{
				editText_mr.setText(String.format("%d-%s-%d", dayMr,DBAdapter.hmstr[monthMr],yearMr));
				strMr = String.format("%04d-%02d-%02d", yearMr,monthMr+1, dayMr);
				immMr = "33";
			}

		}

	};	


	// IMMU 18
	private DatePickerDialog.OnDateSetListener datePickerListener18 = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear18,
				int selectedMonth18, int selectedDay18) {
			year18 = selectedYear18;
			month18 = selectedMonth18;
			day18 = selectedDay18;

			try {
				dtdbooster1 = formatter.parse(year18 + "-" + (month18 + 1) + "-" + day18);				
			} catch (Exception e) {
				e.printStackTrace();
			}		
			
			// Only dates after the current date are rejected. No check is made against the date of
			// birth or any earlier dose.
			if  (dtdbooster1.after(dtcdate)) {

				Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),Toast.LENGTH_SHORT).show();
			} else {
				dbooster1.setText(String.format("%d-%s-%d", day18,DBAdapter.hmstr[month18], year18));
				strdbooster1 = String.format("%04d-%02d-%02d", year18,month18+1, day18);
				immdbooster1 = "10";
				
				// An accepted date shows the continue button and hides save.
				cont.setVisibility(View.VISIBLE);
				save.setVisibility(View.GONE);
				// immu_medical starts as "19" and changes to "10" once this date is accepted.
				immu_medical = "10";
				// The meeting date is the same padded string as strdbooster1.
				strmeeting = String.format("%04d-%02d-%02d", year18,month18+1, day18);
				
			}

		}

	};

	// IMMU 19
	private DatePickerDialog.OnDateSetListener datePickerListener19 = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear19,
				int selectedMonth19, int selectedDay19) {
			year19 = selectedYear19;
			month19 = selectedMonth19;
			day19 = selectedDay19;

			try {
				dtpbooster2 = formatter.parse(year19 + "-" + (month19 + 1) + "-" + day19);				
			} catch (Exception e) {
				e.printStackTrace();
			}	
			
			// As with the other booster, only future dates are rejected. Unlike that listener,
			// this one does not change the buttons or immu_medical.
			if  (dtpbooster2.after(dtcdate)) {

				Toast.makeText(getBaseContext(),getResources().getString(R.string.dateAlert),Toast.LENGTH_SHORT).show();
			} else {
				pbooster2.setText(String.format("%d-%s-%d", day19,DBAdapter.hmstr[month19], year19));
				strpbooster2 = String.format("%04d-%02d-%02d", year19,month19+1, day19);
				immpbooster2 = "11";
				
			}

		}

	};	 
	
}
