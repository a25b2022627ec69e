package org.pelrevik.eanmapp.training;
import android.app.DatePickerDialog;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

// Date-picker fields of the Imnci_visit activity and the listeners that validate
// and store the dates entered for each immunisation.
public class Imnci_visit extends ParentActivity implements AdapterView.OnItemSelectedListener {

	/**
	 * Also assigned in the measles listener once a valid date is accepted.
	 */
	String immu_medical = "19";

	private int year9;
	private int month9;
	private int day9;
	private int year10;
	private int month10;
	private int day10;
	private int year11;
	private int month11;
	private int day11;
	private int year12;
	private int month12;
	private int day12;
	private int year13;
	private int month13;
	private int day13;
	private int year14;
	private int month14;
	private int day14;
	private int year15;
	private int month15;
	private int day15;
	private int year16;
	private int month16;
	private int day16;
	private int year17;
	private int month17;
	private int day17;
	/**
	 * One shared formatter parses every picked date. It uses the device default time zone, so all
	 * Date comparisons are made at local midnight.
	 */
	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-M-dd");

	EditText hepb2;
	EditText pentavalent2;
	EditText dpt3;
	EditText poliyo3;
	EditText pentavalent3;
	EditText khasra;
	EditText vitamina;
	EditText khasra2;
	EditText pbooster1;
	Button cont;
	Button save;
	Cursor c;
	Date dthepb1;
	Date dtpentavalent1;
	Date dtdpt2;
	Date dthepb2;
	Date dtpentavalent2;
	Date dtdpt3;
	Date dtpoliyo2;
	Date dtpoliyo3;
	Date dtpentavalent3;
	Date dtdob;
	Date dtkhasra;
	Date dtvitamina;
	Date dtkhasra2;
	Date dtpbooster1;
	Date dtcdate;
	String strhepb2;
	String strpentavalent2;
	String strdpt3;
	String strpoliyo3;
	String strpentavalent3;
	String strkhasra;
	String strvitamina;
	String strkhasra2;
	String strpbooster1;
	String strmeeting;
	String immhepb2;
	String immpentavalent2;
	String immdpt3;
	String immpoliyo3;
	String immpentavalent3;
	String immkhasra;
	String immvitamina;
	String immkhasra2;
	String immpbooster1;

	private Calendar c9;

	private DatePickerDialog.OnDateSetListener datePickerListener9 = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear9,
				int selectedMonth9, int selectedDay9) {

			// This local calendar is only set and never read.
			java.util.Calendar c9 = Calendar.getInstance();
			c9.set(selectedYear9, selectedMonth9, selectedDay9);

			// The selection is copied into these fields before validation, so they keep a rejected
			// pick even though the text field and the stored string do not change.
			year9 = selectedYear9;
			month9 = selectedMonth9;
			day9 = selectedDay9;

			// must not be later than one year after birth
			java.util.Calendar calDOB = Calendar.getInstance();
			// The limit is 365 calendar days after birth, not one calendar year, so a span that
			// includes a 29 February ends one day short of the birthday.
			calDOB.setTime(dtdob);
			calDOB.add(Calendar.DATE, 365);

			try {
				// DatePicker months are zero-based, so one is added before parsing. The
				// "yyyy-M-dd" pattern accepts unpadded month and day, so text such as year-3-5
				// parses as well.
				dthepb2 = formatter
						.parse(year9 + "-" + (month9 + 1) + "-" + day9);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			// Day gap is the absolute difference in whole days from the previous dose, so the
			// order of the two dates does not matter. Integer division truncates: a gap of 27 days
			// and 23 hours counts as 27 and is rejected, and exactly 28 days passes.
			long diff_current = Math.abs(dthepb2.getTime() - dthepb1.getTime())
					/ (24 * 60 * 60 * 1000);

			// Doses later than dtcdate, or fewer than 28 days after the first dose, are refused
			// with the same alert.
			if (dthepb2.after(dtcdate) || diff_current < 28) {
				Toast.makeText(
						getBaseContext(),
						getResources().getString(
								R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else {
				// The check uses <=, so a dose given exactly on the limit day is still accepted.
				if (dthepb2.getTime() <= calDOB.getTimeInMillis()) {
					hepb2.setText(String.format("%d-%s-%d", day9,
							DBAdapter.hmstr[month9], year9));
					// The stored form is zero-padded year-month-day, so month index 2 and day 5
					// become "-03-05". The displayed form puts the day first and takes the month
					// text from DBAdapter.hmstr.
					strhepb2 = String.format("%04d-%02d-%02d", year9,
							month9 + 1, day9);
					// These string codes tag which immunisation each stored date belongs to.
					immhepb2 = "14";
				} else {
					Toast.makeText(
							getBaseContext(),
							getResources().getString(
									R.string.dateAlert),
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener10 = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear10,
				int selectedMonth10, int selectedDay10) {

			java.util.Calendar c9 = Calendar.getInstance();
			c9.set(selectedYear10, selectedMonth10, selectedDay10);

			year10 = selectedYear10;
			month10 = selectedMonth10;
			day10 = selectedDay10;

			java.util.Calendar calDOB = Calendar.getInstance();
			calDOB.setTime(dtdob);
			calDOB.add(Calendar.DATE, 365);

			try {
				dtpentavalent2 = formatter.parse(year10 + "-" + (month10 + 1)
						+ "-" + day10);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			long diff_current = Math.abs(dtpentavalent2.getTime()
					- dtpentavalent1.getTime())
					/ (24 * 60 * 60 * 1000);

			if (dtpentavalent2.after(dtcdate) || diff_current < 28) {
				Toast.makeText(
						getBaseContext(),
						getResources().getString(
								R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else {
				if (dtpentavalent2.getTime() <= calDOB.getTimeInMillis()) {
					pentavalent2.setText(String.format("%d-%s-%d", day10,
							DBAdapter.hmstr[month10], year10));
					strpentavalent2 = String.format("%04d-%02d-%02d", year10,
							month10 + 1, day10);
					immpentavalent2 = "17";
				} else {
					Toast.makeText(
							getBaseContext(),
							getResources().getString(
									R.string.dateAlert),
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener11 = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear11,
				int selectedMonth11, int selectedDay11) {

			java.util.Calendar c9 = Calendar.getInstance();
			c9.set(selectedYear11, selectedMonth11, selectedDay11);

			year11 = selectedYear11;
			month11 = selectedMonth11;
			day11 = selectedDay11;

			try {
				dtdpt3 = formatter.parse(year11 + "-" + (month11 + 1) + "-"
						+ day11);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			// The gap is measured against dtdpt2, the earlier DPT dose. This dose has no age
			// limit, only the 28-day spacing and the dtcdate bound.
			long diff_current = Math.abs(dtdpt3.getTime() - dtdpt2.getTime())
					/ (24 * 60 * 60 * 1000);

			if (dtdpt3.after(dtcdate) || diff_current < 28) {
				Toast.makeText(
						getBaseContext(),
						getResources().getString(
								R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else {
				dpt3.setText(String.format("%d-%s-%d", day11,
						DBAdapter.hmstr[month11], year11));
				strdpt3 = String.format("%04d-%02d-%02d", year11, month11 + 1,
						day11);
				immdpt3 = "9";
			}
		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener12 = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear12,
				int selectedMonth12, int selectedDay12) {

			java.util.Calendar c9 = Calendar.getInstance();
			c9.set(selectedYear12, selectedMonth12, selectedDay12);

			year12 = selectedYear12;
			month12 = selectedMonth12;
			day12 = selectedDay12;

			try {
				dtpoliyo3 = formatter.parse(year12 + "-" + (month12 + 1) + "-"
						+ day12);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			// The gap is measured against dtpoliyo2. dtpoliyo3 set here is later read by the polio
			// booster check.
			long diff_current = Math.abs(dtpoliyo3.getTime()
					- dtpoliyo2.getTime())
					/ (24 * 60 * 60 * 1000);

			if (dtpoliyo3.after(dtcdate) || diff_current < 28) {
				Toast.makeText(
						getBaseContext(),
						getResources().getString(
								R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else {
				poliyo3.setText(String.format("%d-%s-%d", day12,
						DBAdapter.hmstr[month12], year12));
				strpoliyo3 = String
						.format("%04d-%02d-%02d", year12, month12 + 1, day12);
				immpoliyo3 = "5";
			}
		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener13 = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear13,
				int selectedMonth13, int selectedDay13) {

			year13 = selectedYear13;
			month13 = selectedMonth13;
			day13 = selectedDay13;

			try {
				dtpentavalent3 = formatter.parse(year13 + "-" + (month13 + 1)
						+ "-" + day13);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			// The gap is measured against dtpentavalent2 as set by the second pentavalent picker,
			// so that date should be chosen first.
			long diff_current = Math.abs(dtpentavalent3.getTime()
					- dtpentavalent2.getTime())
					/ (24 * 60 * 60 * 1000);
			if (dtpentavalent3.after(dtcdate) || diff_current < 28) {
				Toast.makeText(
						getBaseContext(),
						getResources().getString(
								R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else {
				pentavalent3.setText(String.format("%d-%s-%d", day13,
						DBAdapter.hmstr[month13], year13));
				strpentavalent3 = String.format("%04d-%02d-%02d", year13,
						month13 + 1, day13);
				immpentavalent3 = "18";
			}

		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener14 = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear14,
				int selectedMonth14, int selectedDay14) {

			year14 = selectedYear14;
			month14 = selectedMonth14;
			day14 = selectedDay14;

			// must not be later than five years after birth
			java.util.Calendar calDOB = Calendar.getInstance();
			calDOB.setTime(dtdob);
			// Unlike the one-year limit, this adds whole calendar years to the date of birth.
			calDOB.add(Calendar.YEAR, 5);

			try {
				dtkhasra = formatter.parse(year14 + "-" + (month14 + 1) + "-"
						+ day14);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			// Only the upper bound and the five-year limit apply here; there is no minimum gap
			// from another dose.
			if (dtkhasra.after(dtcdate)) {
				Toast.makeText(
						getBaseContext(),
						getResources().getString(
								R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else {
				if (dtkhasra.getTime() <= calDOB.getTimeInMillis()) {
					khasra.setText(String.format("%d-%s-%d", day14,
							DBAdapter.hmstr[month14], year14));
					strkhasra = String.format("%04d-%02d-%02d", year14,
							month14 + 1, day14);
					immkhasra = "19";
					// A valid date here swaps the buttons, showing cont and hiding save. It also
					// sets immu_medical and copies the same date into strmeeting.
					cont.setVisibility(View.VISIBLE);
					save.setVisibility(View.GONE);
					immu_medical = "19";
					strmeeting = String.format("%04d-%02d-%02d", year14,
							month14 + 1, day14);

				} else {
					Toast.makeText(
							getBaseContext(),
							getResources().getString(
									R.string.dateAlert),
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener15 = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear15,
				int selectedMonth15, int selectedDay15) {

			year15 = selectedYear15;
			month15 = selectedMonth15;
			day15 = selectedDay15;

			try {
				dtvitamina = formatter.parse(year15 + "-" + (month15 + 1) + "-"
						+ day15);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			// Vitamin A must fall between the date of birth and dtcdate, both inclusive, because
			// after() and before() are strict.
			if (dtvitamina.after(dtcdate) || dtvitamina.before(dtdob)) {

				Toast.makeText(
						getBaseContext(),
						getResources().getString(
								R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else {
				vitamina.setText(String.format("%d-%s-%d", day15,
						DBAdapter.hmstr[month15], year15));
				strvitamina = String.format("%04d-%02d-%02d", year15,
						month15 + 1, day15);
				immvitamina = "23";
			}
		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener16 = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear16,
				int selectedMonth16, int selectedDay16) {

			year16 = selectedYear16;
			month16 = selectedMonth16;
			day16 = selectedDay16;

			try {
				dtkhasra2 = formatter.parse(year16 + "-" + (month16 + 1) + "-"
						+ day16);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			// Only the dtcdate upper bound is checked for this date.
			if (dtkhasra2.after(dtcdate)) {
				Toast.makeText(
						getBaseContext(),
						getResources().getString(
								R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else {
				khasra2.setText(String.format("%d-%s-%d", day16,
						DBAdapter.hmstr[month16], year16));
				strkhasra2 = String.format("%04d-%02d-%02d", year16,
						month16 + 1, day16);
				immkhasra2 = "20";
			}
		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener17 = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear17,
				int selectedMonth17, int selectedDay17) {

			year17 = selectedYear17;
			month17 = selectedMonth17;
			day17 = selectedDay17;

			try {
				dtpbooster1 = formatter.parse(year17 + "-" + (month17 + 1)
						+ "-" + day17);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			// The booster may not precede dtpoliyo3, so it depends on the third polio date having
			// been picked. The same day as that dose is allowed.
			if (dtpbooster1.after(dtcdate) || dtpbooster1.before(dtpoliyo3)) {
				Toast.makeText(
						getBaseContext(),
						getResources().getString(
								R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else {
				pbooster1.setText(String.format("%d-%s-%d", day17,
						DBAdapter.hmstr[month17], year17));
				strpbooster1 = String.format("%04d-%02d-%02d", year17,
						month17 + 1, day17);
				immpbooster1 = "6";
			}
		}
	};
}
