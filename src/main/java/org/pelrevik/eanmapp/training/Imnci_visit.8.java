package org.pelrevik.eanmapp.training;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import java.util.Calendar;
import java.util.Date;

import org.pelrevik.control.MyTextView;

public class Imnci_visit extends ParentActivity implements AdapterView.OnItemSelectedListener{

	 EditText bcg, dbooster1, dbooster2, dpt1, dpt2, dpt3, editText_ipv1, editText_ipv2, editText_mr,
	 editText_rota1, editText_rota2, editText_rota3, hepb0, hepb1, hepb2, hepb3, khasra, khasra2, meeting,
	 pbooster1, pbooster2, pentavalent1, pentavalent2, pentavalent3, poliyo1, poliyo2, poliyo3, tt10, tt16,
	 vitamina, vitamina2, vitamina3, vitamina4, vitamina5, vitamina6, vitamina7, vitamina8, vitamina9;
	 EditText opv0;
	 EditText vitk;
	 MyTextView  exdate,death_date;
	private Calendar c9;
	String dobDate="";
	String dobMonthNumeric="";
	String dobYear="";
	private int year1, month1, day1,year2, month2, day2,year3, month3, day3,year4, month4, day4,year5, month5, day5,
	year6, month6, day6,year7, month7, day7,year8, month8, day8,year9, month9, day9,year10, month10, day10,
	year11, month11, day11,year12, month12, day12,year13, month13, day13,year14, month14, day14,year15, month15, day15,
	year16, month16, day16,year17, month17, day17,year18, month18, day18,year19, month19, day19,year20, month20, day20,
	year21, month21, day21,year23, month23, 
	day23,year24, month24, day24,year25, month25, day25,year26, month26, day26,year27, month27, 
	day27,year28, month28, day28,year29, month29, day29,year30, month30, day30,year31, month31, day31,
	year32, month32, day32,year33, month33, day33,year34, month34, day34,year35, month35, day35,
	year36, month36, day36,year37, month37, day37;
	  Date  dtpentavalent1, dtIpv1,dtdpt2,dthepb1,dtpoliyo1,dtpentavalent2,dtpoliyo2,
	  dtdpt1, dthepb2,dtkhasra,dtdob,dtRota1,dtRota2;

	/**
	 * onCreateDialog: Creates date picker dialog box
	 */
	@Override
	
	protected Dialog onCreateDialog(int id) {
		// The single Calendar c is reused by several cases, and each of those cases calls setTime
		// first, so no earlier value carries over.
		final Calendar c = Calendar.getInstance();
		final Calendar cal = Calendar.getInstance();
		// 28 days is the gap added to the previous dose of the same series. For example, DPT1 on 1
		// March lets DPT2 start at 29 March.
		int MIN_AGE_ENC = 28;  // Minimum period between different antigen doses
		int MAX_PREG_AGE = 180;  // Minimum days between the measles dose and the MR dose
		DatePickerDialog _date;
		switch (id) {
		case 1: // MEETING DATE
			_date = new DatePickerDialog(this, datePickerListener1, year1,
					month1, day1);
			DatePicker dp1 = _date.getDatePicker();
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(meeting));
			Calendar mincalender = Calendar.getInstance();

			// If any of the three birth-date strings is empty or not numeric, the remaining parts
			// keep 0. The minimum then becomes whatever Calendar.set makes of those zeros.
			int iyear = 0, iday = 0;
			int imonth = 0;
			try {
				iyear = Integer.parseInt(dobYear);
				imonth = Integer.parseInt(dobMonthNumeric);
				iday = Integer.parseInt(dobDate);
			} catch (NumberFormatException nfe) {
				System.out.println("Could not parse " + nfe);
			}
			// Calendar.set treats the month as 0-based, so dobMonthNumeric is passed here exactly
			// as stored.
			mincalender.set(iyear, imonth, iday);
			// Ten seconds are taken off the minimum so that the birth day itself can still be
			// picked, whatever the time of day carried in the Calendar.
			dp1.setMinDate(mincalender.getTimeInMillis() - 10000);

			Calendar setMaxDate = Calendar.getInstance();

			return _date;
		case 2: // BCG
			_date = new DatePickerDialog(this, datePickerListener2, year2,
					month2, day2);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(bcg));
			DatePicker dp2 = _date.getDatePicker();
			Calendar currentDate = Calendar.getInstance();
			// This throws a NullPointerException if dtdob has not been set before the dialog is
			// first built. The same applies to every case that reads dtdob.
			c.setTime(dtdob);
			// The maximum is the earlier of DOB + 365 days and today. For example, a child born 10
			// days ago can only get today, while a child born in 2020 is capped at the first
			// birthday.
			c.add(Calendar.DAY_OF_MONTH, 365); // 365 Days + DOB date
			if (c.getTimeInMillis() > currentDate.getTimeInMillis())
				dp2.setMaxDate(currentDate.getTimeInMillis());
			else
				dp2.setMaxDate(c.getTimeInMillis());
			return _date;
		case 3: // DPT1
			_date = new DatePickerDialog(this, datePickerListener3, year3,
					month3, day3);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(dpt1));
			DatePicker dp3 = _date.getDatePicker();
			c.setTime(dtdob);
			// Adding years keeps the calendar day. A DOB of 29 Feb plus 7 years lands on 28 Feb.
			c.add(Calendar.YEAR, 7); // 7 years +DOB date
			// DPT1 is allowed between DOB + 42 days and DOB + 7 years.
			dp3.setMaxDate(c.getTimeInMillis());
			Calendar con = Calendar.getInstance();
			con.setTime(dtdob);
			con.add(Calendar.DAY_OF_MONTH, 42); // 6 week +DOB date
			dp3.setMinDate(con.getTimeInMillis());
			return _date;
		case 4: // POLIYO1
			try {
				// Any exception while building this dialog is printed and swallowed, and control
				// continues into the HEPATITIS1 case, which returns that dialog instead.
				_date = new DatePickerDialog(this, datePickerListener4, year4,
						month4, day4);
				_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(poliyo1));
				DatePicker dp4 = _date.getDatePicker();

				c.setTime(dtdob);
				c.add(Calendar.YEAR, 2); // 2 years+DOB date
				// Polio1 is allowed between DOB + 42 days and DOB + 2 years. There is no cap at
				// today.
				dp4.setMaxDate(c.getTimeInMillis()); // 2years  from D.O.B
				
				Calendar con1 = Calendar.getInstance();
				con1.setTime(dtdob);
				con1.add(Calendar.DAY_OF_MONTH, 42); // 6 week +DOB date
				dp4.setMinDate(con1.getTimeInMillis());
				return _date;

			} catch (Exception e) {
				e.printStackTrace();
			}
			// on failure falls through to the hepatitis 1 dialog
		case 5: // HEPATITIS1
			_date = new DatePickerDialog(this, datePickerListener5, year5,
					month5, day5);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(hepb1));
			DatePicker dp5 = _date.getDatePicker();
			c.setTime(dtdob);
			c.add(Calendar.DAY_OF_MONTH, 42); // 6 week +DOB date
			// Only a minimum is set, so future dates stay selectable.
			dp5.setMinDate(c.getTimeInMillis());
			return _date;
		case 6: // PENTAVALENT1
			_date = new DatePickerDialog(this, datePickerListener6, year6,
					month6, day6);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(pentavalent1));
			DatePicker dp6 = _date.getDatePicker();
			c.setTime(dtdob);
			c.add(Calendar.DAY_OF_MONTH, 42); // 6 week +DOB date
			dp6.setMinDate(c.getTimeInMillis());
			return _date;
		case 7: // DPT2
			_date = new DatePickerDialog(this, datePickerListener7, year7,
					month7, day7);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(dpt2));
			DatePicker dp7 = _date.getDatePicker();
			// DPT2 min date=DTP1 +MIN_AGE_ENC days (ie 28 days)
			Calendar con2 = Calendar.getInstance();
			// dtdpt1 must already hold the DPT1 date. A null value throws here, and the dialog for
			// this id is not created.
			con2.setTime(dtdpt1);
			con2.add(Calendar.DAY_OF_MONTH, MIN_AGE_ENC); // 28 days +DPT1 date
			dp7.setMinDate(con2.getTimeInMillis());
			return _date;
		case 8: // POLIYO2
			_date = new DatePickerDialog(this, datePickerListener8, year8,
					month8, day8);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(poliyo2));
			DatePicker dp8 = _date.getDatePicker();
			// min date of Polio2=Polio1 date + 28 days
			Calendar con3 = Calendar.getInstance();
			// dtpoliyo1 must be set by the time this dialog is first shown, otherwise setTime
			// throws.
			con3.setTime(dtpoliyo1);
			con3.add(Calendar.DAY_OF_MONTH, MIN_AGE_ENC);
			dp8.setMinDate(con3.getTimeInMillis());
			return _date;
		case 9: // HEPATITIS2
			_date = new DatePickerDialog(this, datePickerListener9, year9,
					month9, day9);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(hepb2));
			DatePicker dp9 = _date.getDatePicker();
			// min date of hepb2=hepb1date + 28 days
			Calendar con4 = Calendar.getInstance();
			// Depends on dthepb1 holding the Hepatitis1 date.
			con4.setTime(dthepb1);
			con4.add(Calendar.DAY_OF_MONTH, MIN_AGE_ENC);
			dp9.setMinDate(con4.getTimeInMillis());
			return _date;
		case 10: // PENTAVALENT2
			_date = new DatePickerDialog(this, datePickerListener10, year10,
					month10, day10);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(pentavalent2));
			DatePicker dp10 = _date.getDatePicker();
			// min date of pentavalent2=pentavalent1 date + 28 days
			Calendar con5 = Calendar.getInstance();
			// Depends on dtpentavalent1. For example, pentavalent1 on 10 May gives a minimum of 7
			// June.
			con5.setTime(dtpentavalent1);
			con5.add(Calendar.DAY_OF_MONTH, MIN_AGE_ENC);
			dp10.setMinDate(con5.getTimeInMillis());

			return _date;
		case 11: // DPT3
			_date = new DatePickerDialog(this, datePickerListener11, year11,
					month11, day11);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(dpt3));
			DatePicker dp11 = _date.getDatePicker();
			Calendar con6 = Calendar.getInstance();
			// This chains on dtdpt2, so DPT3 is at least 56 days after DPT1 when each dose is
			// taken at its earliest date.
			con6.setTime(dtdpt2);
			con6.add(Calendar.DAY_OF_MONTH, MIN_AGE_ENC); // 28 days+DPT2 date
			dp11.setMinDate(con6.getTimeInMillis());
			return _date;
		case 12: // POLIYO3
			_date = new DatePickerDialog(this, datePickerListener12, year12,
					month12, day12);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(poliyo3));
			DatePicker dp12 = _date.getDatePicker();

			Calendar con7 = Calendar.getInstance();
			// This chains on dtpoliyo2, so the earliest Polio3 is 42 + 28 + 28 = 98 days after
			// DOB.
			con7.setTime(dtpoliyo2);
			con7.add(Calendar.DAY_OF_MONTH, MIN_AGE_ENC); // 28 days+Polio2 date
			dp12.setMinDate(con7.getTimeInMillis());
			return _date;
		case 13: // PENTAVALENT3
			_date = new DatePickerDialog(this, datePickerListener13, year13,
					month13, day13);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(pentavalent3));
			DatePicker dp13 = _date.getDatePicker();

			Calendar con8 = Calendar.getInstance();
			// Depends on dtpentavalent2 being set.
			con8.setTime(dtpentavalent2);
			con8.add(Calendar.DAY_OF_MONTH, MIN_AGE_ENC); // 28 days+pentavalent2 date
			dp13.setMinDate(con8.getTimeInMillis());

			return _date;
		case 14: // KHASRA
			_date = new DatePickerDialog(this, datePickerListener14, year14,
					month14, day14);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(khasra));
			DatePicker dp14 = _date.getDatePicker();

			Calendar con9 = Calendar.getInstance();
			con9.setTime(dtdob);
			// Adding months clamps the day to the end of the target month. A DOB of 31 May plus 9
			// months gives 28 or 29 Feb.
			con9.add(Calendar.MONTH, 9); // 9 mnth+DOB date
			dp14.setMinDate(con9.getTimeInMillis());

			return _date;
		case 15: // VITAMIN A
			_date = new DatePickerDialog(this, datePickerListener15, year15,
					month15, day15);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(vitamina));
			DatePicker dp15 = _date.getDatePicker();

			Calendar con10 = Calendar.getInstance();
			con10.setTime(dtdob);
			con10.add(Calendar.MONTH, 9); // 9 mnth+DOB date
			dp15.setMinDate(con10.getTimeInMillis());

			return _date;
		case 16: // KHASRA2
			_date = new DatePickerDialog(this, datePickerListener16, year16,
					month16, day16);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(khasra2));
			DatePicker dp16 = _date.getDatePicker();
			// max date 5 years from today
			Calendar con11 = Calendar.getInstance();
			con11.setTime(dtdob);
			// 16 months after DOB. For example, a DOB of 15 Jan 2020 gives a minimum of 15 May
			// 2021.
			con11.add(Calendar.MONTH, 16); // 16 mnth+DOB date
			dp16.setMinDate(con11.getTimeInMillis());

			Calendar maxcalendar = Calendar.getInstance();
			// The maximum is counted from today, not from DOB, so it allows dates up to five years
			// ahead.
			maxcalendar.add(Calendar.YEAR, 5); // 5 years from today
			dp16.setMaxDate(maxcalendar.getTimeInMillis());

			return _date;
		case 17: // PBOOSTER
			_date = new DatePickerDialog(this, datePickerListener17, year17,
					month17, day17);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(pbooster1));
			DatePicker dp17 = _date.getDatePicker();

			Calendar con12 = Calendar.getInstance();
			con12.setTime(dtdob);
			// The same 16-month minimum is used for PBOOSTER, DBOOSTER and TT16.
			con12.add(Calendar.MONTH, 16); // 16 mnth+DOB date
			dp17.setMinDate(con12.getTimeInMillis());

			return _date;
		case 18: // DBOOSTER

			_date = new DatePickerDialog(this, datePickerListener18, year18,
					month18, day18);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(dbooster1));
			DatePicker dp18 = _date.getDatePicker();

			Calendar con13 = Calendar.getInstance();
			con13.setTime(dtdob);
			con13.add(Calendar.MONTH, 16); // 16 mnth+DOB date
			dp18.setMinDate(con13.getTimeInMillis());
			return _date;
		case 19: // PBOOSTER2

			_date = new DatePickerDialog(this, datePickerListener19, year19,
					month19, day19);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(pbooster2));
			DatePicker dp19 = _date.getDatePicker();

			Calendar c2 = Calendar.getInstance();
			// Only an upper bound of today is set. Any past date, even one before birth, can be
			// chosen.
			dp19.setMaxDate(c2.getTimeInMillis());

			return _date;
		case 20: // DBOOSTER2
			_date = new DatePickerDialog(this, datePickerListener20, year20,
					month20, day20);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(dbooster2));
			DatePicker dp20 = _date.getDatePicker();

			Calendar con14 = Calendar.getInstance();

			con14.setTime(dtdob);
			// DBOOSTER2 has no maximum. The earliest date is the fifth birthday.
			con14.add(Calendar.YEAR, 5); // 5 yrs+DOB date
			dp20.setMinDate(con14.getTimeInMillis());

			return _date;
		case 21: // Hepatitis3
			_date = new DatePickerDialog(this, datePickerListener21, year21,
					month21, day21);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(hepb3));
			DatePicker dp21 = _date.getDatePicker();
			// min date of hepb3=hepb2date + 28 days
			Calendar con15 = Calendar.getInstance();
			// Depends on dthepb2. The earliest Hepatitis3 is DOB + 42 + 28 + 28 days.
			con15.setTime(dthepb2);
			con15.add(Calendar.DAY_OF_MONTH, MIN_AGE_ENC);
			dp21.setMinDate(con15.getTimeInMillis());

			return _date;

		case 23: // Vitamin A2
			_date = new DatePickerDialog(this, datePickerListener23, year23,
					month23, day23);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(vitamina2));
			DatePicker dp23 = _date.getDatePicker();
			Calendar c23 = Calendar.getInstance();

			// Each Vitamin A dose after the first is limited only to today, with no link to DOB or
			// to the previous dose.
			dp23.setMaxDate(c23.getTimeInMillis());
			return _date;
		case 24: // Vitamin A3
			_date = new DatePickerDialog(this, datePickerListener24, year24,
					month24, day24);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(vitamina3));
			DatePicker dp24 = _date.getDatePicker();
			Calendar c24 = Calendar.getInstance();
			dp24.setMaxDate(c24.getTimeInMillis());
			return _date;
		case 25: // Vitamin A4
			_date = new DatePickerDialog(this, datePickerListener25, year25,
					month25, day25);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(vitamina4));
			DatePicker dp25 = _date.getDatePicker();
			Calendar c25 = Calendar.getInstance();
			dp25.setMaxDate(c25.getTimeInMillis());
			return _date;
		case 26: // Vitamin A5
			_date = new DatePickerDialog(this, datePickerListener26, year26,
					month26, day26);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(vitamina5));
			DatePicker dp26 = _date.getDatePicker();
			Calendar c26 = Calendar.getInstance();
			dp26.setMaxDate(c26.getTimeInMillis());
			return _date;
		case 27: // Vitamin A6
			_date = new DatePickerDialog(this, datePickerListener27, year27,
					month27, day27);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(vitamina6));
			DatePicker dp27 = _date.getDatePicker();
			Calendar c27 = Calendar.getInstance();
			dp27.setMaxDate(c27.getTimeInMillis());
			return _date;
		case 28: // Vitamin A7
			_date = new DatePickerDialog(this, datePickerListener28, year28,
					month28, day28);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(vitamina7));
			DatePicker dp28 = _date.getDatePicker();
			Calendar c28 = Calendar.getInstance();
			dp28.setMaxDate(c28.getTimeInMillis());
			return _date;
		case 29: // Vitamin A8
			_date = new DatePickerDialog(this, datePickerListener29, year29,
					month29, day29);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(vitamina8));
			DatePicker dp29 = _date.getDatePicker();
			Calendar c29 = Calendar.getInstance();
			dp29.setMaxDate(c29.getTimeInMillis());
			return _date;
		case 30: // Vitamin A9
			_date = new DatePickerDialog(this, datePickerListener30, year30,
					month30, day30);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(vitamina9));
			DatePicker dp30 = _date.getDatePicker();
			Calendar c30 = Calendar.getInstance();
			dp30.setMaxDate(c30.getTimeInMillis());
			return _date;
		case 31: // TT10
			_date = new DatePickerDialog(this, datePickerListener31, year31,
					month31, day31);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(tt10));
			DatePicker dp31 = _date.getDatePicker();

			Calendar con21 = Calendar.getInstance();
			con21.setTime(dtdob);
			con21.add(Calendar.MONTH, 9); // 9 mnth+DOB date
			dp31.setMinDate(con21.getTimeInMillis());

			return _date;
		case 32: // TT16
			_date = new DatePickerDialog(this, datePickerListener32, year32,
					month32, day32);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(tt16));
			DatePicker dp32 = _date.getDatePicker();

			Calendar con22 = Calendar.getInstance();
			con22.setTime(dtdob);
			con22.add(Calendar.MONTH, 16); // 16 mnth+DOB date
			dp32.setMinDate(con22.getTimeInMillis());

			return _date;
		case 33: // deathdate
			_date = new DatePickerDialog(this, datePickerListener33, year33,
					month33, day33);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(death_date));
			DatePicker dp33 = _date.getDatePicker();
			Calendar c33 = Calendar.getInstance();
			// The death date cannot precede the birth date, and it has no upper bound.
			dp33.setMinDate(dtdob.getTime()); // DOB date

			return _date;
		case 34: // hepb0
			_date = new DatePickerDialog(this, datePickerListener34, year34,
					month34, day34);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(hepb0));
			DatePicker dp34 = _date.getDatePicker();
			Calendar maxcalendar1 = Calendar.getInstance();
			Calendar mincalendar1 = Calendar.getInstance();
			mincalendar1.setTime(dtdob);
			// The maximum is the earlier of DOB + 1 day and today, so a birth dose can only be
			// given on the birth day or the day after. For example, DOB 1 Jan with today 10 Jan
			// gives a maximum of 2 Jan.
			mincalendar1.add(Calendar.DAY_OF_MONTH, 1); // 1 day from d.o.b
			if (mincalendar1.getTimeInMillis() > maxcalendar1
					.getTimeInMillis())
				dp34.setMaxDate(maxcalendar1.getTimeInMillis());
			else
				dp34.setMaxDate(mincalendar1.getTimeInMillis());

			return _date;
		case 35: // opv0
			_date = new DatePickerDialog(this, datePickerListener35, year35,
					month35, day35);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(opv0));
			DatePicker dp35 = _date.getDatePicker();
			Calendar maxcalendar2 = Calendar.getInstance();
			Calendar mincalendar2 = Calendar.getInstance();
			mincalendar2.setTime(dtdob);
			// OPV0 uses a 15-day window. With DOB 1 Jan and today 10 Jan, DOB + 15 is 16 Jan,
			// which is later than today, so the maximum is 10 Jan.
			mincalendar2.add(Calendar.DAY_OF_MONTH, 15); // 15 day from d.o.b
			if (mincalendar2.getTimeInMillis() > maxcalendar2
					.getTimeInMillis())
				dp35.setMaxDate(maxcalendar2.getTimeInMillis());
			else
				dp35.setMaxDate(mincalendar2.getTimeInMillis());

			return _date;
		case 36: // vitk
			_date = new DatePickerDialog(this, datePickerListener36, year36,
					month36, day36);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(vitk));
			DatePicker dp36 = _date.getDatePicker();
			Calendar maxcalendar4 = Calendar.getInstance();
			Calendar mincalendar4 = Calendar.getInstance();
			mincalendar4.setTime(dtdob);
			// Vitamin K uses the same one-day window as hepb0. Neither has a minimum, so dates
			// before birth stay selectable.
			mincalendar4.add(Calendar.DAY_OF_MONTH, 1); // 1 day from d.o.b
			if (mincalendar4.getTimeInMillis() > maxcalendar4
					.getTimeInMillis())
				dp36.setMaxDate(maxcalendar4.getTimeInMillis());
			else
				dp36.setMaxDate(mincalendar4.getTimeInMillis());

			return _date;
		case 37: // exdate
			_date = new DatePickerDialog(this, datePickerListener37, year37,
					month37, day37);
			_date.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(exdate));
			DatePicker dp37 = _date.getDatePicker();
			Calendar c37 = Calendar.getInstance();
			// The expiry date is capped at today, with no minimum.
			dp37.setMaxDate(c37.getTimeInMillis());
			return _date;
		case 117: // mr
			DatePickerDialog dpdialog1=new DatePickerDialog(this, datePickerListenerMr, year17,
					month17, day17);
			DatePicker dpMR = dpdialog1.getDatePicker();
			dpdialog1.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(editText_mr));
			Calendar con16i = Calendar.getInstance();
			// dtkhasra must hold the measles date. MR is then allowed from 180 days after it, for
			// example measles on 1 Jan gives 30 Jun in a non-leap year.
			con16i.setTime(dtkhasra);
			con16i.add(Calendar.DAY_OF_MONTH, MAX_PREG_AGE); // 180 days + measles date
			dpMR.setMinDate(con16i.getTimeInMillis());
			return dpdialog1;

			
		case 118: // rota1
			// The picker opens on the year3/month3/day3 fields used by DPT1, since rota1 shares
			// its timing. The minimum is DOB + 42 days, as for DPT1.
			DatePickerDialog dpdialog2=new DatePickerDialog(this, datePickerListenerRota1, year3,
					month3, day3);
			DatePicker dpRota = dpdialog2.getDatePicker();
			dpdialog2.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(editText_rota1));
			
			Calendar con17 = Calendar.getInstance();
			con17.setTime(dtdob);
			con17.add(Calendar.DAY_OF_MONTH, 42); 
			dpRota.setMinDate(con17.getTimeInMillis());
			return dpdialog2;
			
		case 119: // rota2
			// Rota2 and rota3 open on the pentavalent2 start fields, but their minimums chain on
			// dtRota1 and dtRota2.
			DatePickerDialog dpdialog3=new DatePickerDialog(this, datePickerListenerRota2, year10,
					month10, day10);
			DatePicker dpRota2 = dpdialog3.getDatePicker();
			dpdialog3.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(editText_rota2));
			
			Calendar con18 = Calendar.getInstance();
			// Depends on dtRota1 being set before this dialog is first shown.
			con18.setTime(dtRota1);
			con18.add(Calendar.DAY_OF_MONTH, MIN_AGE_ENC);
			
			dpRota2.setMinDate(con18.getTimeInMillis());
			return dpdialog3;
			
		case 120: // rota3
			DatePickerDialog dpdialog4=new DatePickerDialog(this, datePickerListenerRota3, year10,
					month10, day10);
			DatePicker dpRota3 = dpdialog4.getDatePicker();
			dpdialog4.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(editText_rota3));
			
			Calendar con19 = Calendar.getInstance();
			// Depends on dtRota2. The earliest rota3 is DOB + 98 days.
			con19.setTime(dtRota2);
			con19.add(Calendar.DAY_OF_MONTH, MIN_AGE_ENC); 
			dpRota3.setMinDate(con19.getTimeInMillis());
			return dpdialog4;
			
		case 121: // ipv1
			// IPV1 opens on the DPT1 start fields, with the minimum at 6 weeks after DOB.
			DatePickerDialog dpdialog5=new DatePickerDialog(this, datePickerListenerIpv1, year3,
					month3, day3);
			DatePicker dpIpv1 = dpdialog5.getDatePicker();
			dpdialog5.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(editText_ipv1));
			
			
			Calendar con20 = Calendar.getInstance();
			con20.setTime(dtdob);
			con20.add(Calendar.DAY_OF_MONTH, 42); // 6 weeks+DOB date
			dpIpv1.setMinDate(con20.getTimeInMillis());
			return dpdialog5;
			
		case 122: // ipv2
			DatePickerDialog dpdialog6=new DatePickerDialog(this, datePickerListenerIpv2, year10,
					month10, day10);
			DatePicker dpIpv2 = dpdialog6.getDatePicker();
			dpdialog6.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(editText_ipv2));
			
			Calendar con23 = Calendar.getInstance();
			con23.setTime(dtIpv1);
			// The IPV gap is 56 days, twice MIN_AGE_ENC. IPV1 on 1 March gives a minimum of 26
			// April.
			con23.add(Calendar.DAY_OF_MONTH, 56); // 8 weeks+IPV1 date
			dpIpv2.setMinDate(con23.getTimeInMillis());
			return dpdialog6;

		}
		// Ids with no case here, such as 22, return null, and the platform then shows no dialog.
		return null;
	}

}
