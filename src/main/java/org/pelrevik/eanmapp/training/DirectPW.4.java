package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DirectPW extends SuperActivity implements
		AdapterView.OnItemSelectedListener {

	String age1;
	private int year;
	private int month;
	private int day;
	Cursor c;
	private DBAdapter mydb;
	private static int TAKE_PICTURE = 0;
	ImageView bimage;
	EditText reg_date;

	ImageButton date_reg;

	EditText preg_dob;
	ImageButton buttonPreg_dob;
	EditText last_lmp;
	ImageButton date_last_lmp;
	EditText vdrl_date;
	ImageButton date_vdrl;
	EditText hiv_date;
	ImageButton date_hiv;
	EditText edd;

	private int year9;
	private int month9;
	private int day9;
	private int year10;
	private int month10;
	private int day10;
	private int year11;
	private int month11;
	private int day11;
	private int year8;
	private int month8;
	private int day8;
	String strpreg_dob = "";

	TextView gps;
	private LocationManager locManager;
	private LocationListener locListener = new MyLocationListener();
	String gps1;

	String msg;
	String language;

	String _id;
	Date dtreg_date;
	double a = Math.random();

	class MyLocationListener implements LocationListener {
		public void onLocationChanged(Location loc) {
			if (loc != null) {
				// Updates stop after the first fix, so only one location is recorded per request.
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
				// Stored as "longitude latitude", longitude first.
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

	@Override
	protected void onActivityResult(int argc, int resultCode, Intent data) {

		// Only the picture request with a successful result is handled; the photo is read back
		// from the fixed file named after _id, and nothing is shown if that file is absent.
		if ((argc == TAKE_PICTURE) && (resultCode == Activity.RESULT_OK)) {
			String fil = Environment.getExternalStorageDirectory() + "/ejan/"
					+ _id + ".jpg";
			File imgFile = new File(fil);
			if (imgFile.exists()) {
				Bitmap myBitmap = BitmapFactory.decodeFile(fil);
				bimage.setImageBitmap(myBitmap);
			}

		}
	}

	/**
	 * The view is wrapped in a layout and made scrollable so long text fits the dialog; the OK
	 * button only closes it.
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

	public void setCurrentDateOnView() {
		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
	}

	public void addListenerOnButton() {

		date_last_lmp = (ImageButton) findViewById(R.id.date_last_lmp);

		date_last_lmp.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				showDialog(0);

			}

		});
		// Tapping the text field opens the same picker as the button, so the date is entered only
		// through the dialog.
		last_lmp.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				showDialog(0);

			}

		});

	}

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

			// Cancelling any picker clears its paired field through the application-level helper,
			// so a cancelled choice never leaves a stale date.
			dpDialog.setOnCancelListener(((GlobalVariable) getApplication())
					.clearDateField(last_lmp));
			// The LMP picker is limited relative to the registration date: at most 35 days before
			// it and at least 10 months before it, e.g. registration 15 March gives a window from
			// 15 May of the previous year to 9 February. If dtreg_date is null the exception is
			// swallowed and the picker has no limits.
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
			try {
				datePicker = dpDialog.getDatePicker();
				dpDialog.setOnCancelListener(((GlobalVariable) getApplication())
						.clearDateField(reg_date));
				Calendar mcTest = Calendar.getInstance();

				// Registration date cannot be in the future.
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
				Calendar mcTest = Calendar.getInstance();
				// Pregnant woman's date of birth may be no later than ten years before today.
				mcTest.add(Calendar.YEAR, -10);
				datePicker.setMaxDate(mcTest.getTimeInMillis());
			} catch (Exception e) {
			}
			return dpDialog;
		case 10:
			// create a new DatePickerDialog with values you want to show
			dpDialog = new DatePickerDialog(this, datePickerListener10, year10,
					month10, day10);
			datePicker = dpDialog.getDatePicker();
			dpDialog.setOnCancelListener(((GlobalVariable) getApplication())
					.clearDateField(vdrl_date));
			try {
				Calendar mc = Calendar.getInstance();
				Calendar mc1 = Calendar.getInstance();
				// Only the upper bound (today) is applied here; mc is not used.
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
				Calendar mcTest = Calendar.getInstance();

				datePicker.setMaxDate(mcTest.getTimeInMillis());
			} catch (Exception e) {
			}
			return dpDialog;
		}

		return null;
	}

	public void setCurrentDateOnView8() {
		reg_date = (EditText) findViewById(R.id.reg_date);
		final Calendar c = Calendar.getInstance();
		year8 = c.get(Calendar.YEAR);
		month8 = c.get(Calendar.MONTH);
		day8 = c.get(Calendar.DAY_OF_MONTH);
	}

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

	public void setCurrentDateOnView9() {
		preg_dob = (EditText) findViewById(R.id.preg_dob);
		final Calendar c = Calendar.getInstance();

		// age1 must hold a whole number before this runs, otherwise parseInt throws; the default
		// birth date is today minus that many years.
		c.add(Calendar.YEAR, -Integer.parseInt(age1));
		year9 = c.get(Calendar.YEAR);
		month9 = c.get(Calendar.MONTH);
		day9 = c.get(Calendar.DAY_OF_MONTH);

		// Two forms are kept: a display form using the month-name table indexed by the zero-based
		// month, and a storage form with a one-based month, e.g. 5 March 1995 gives "1995-03-05".
		preg_dob.setText(String.format("%d-%s-%d", day9, DBAdapter.hmstr[month9], year9));
		strpreg_dob = String.format("%04d-%02d-%02d", year9, (month9 + 1), day9);
	}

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

	public void setCurrentDateOnView10() {
		vdrl_date = (EditText) findViewById(R.id.vdrl_date);
		final Calendar c = Calendar.getInstance();
		year10 = c.get(Calendar.YEAR);
		month10 = c.get(Calendar.MONTH);
		day10 = c.get(Calendar.DAY_OF_MONTH);
	}

	public void addListenerOnButton10() {

		date_vdrl = (ImageButton) findViewById(R.id.date_vdrl);

		date_vdrl.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// getText().toString() is never null, so the check only rejects the "DD/MM/YYYY"
				// placeholder; the VDRL date can be picked only once an EDD has been filled from
				// the LMP.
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

	public void setCurrentDateOnView11() {
		hiv_date = (EditText) findViewById(R.id.hiv_date);
		final Calendar c = Calendar.getInstance();
		year11 = c.get(Calendar.YEAR);
		month11 = c.get(Calendar.MONTH);
		day11 = c.get(Calendar.DAY_OF_MONTH);
	}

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
	 * Back asks for confirmation and finishes only on yes; the dialog cannot be dismissed without
	 * a choice.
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
	 * Reads the column for the current language suffix, so language must be set before this is
	 * called or getColumnIndex finds no column.
	 */
	public List<String> getAllwhoseMobile() {
		List<String> labels = new ArrayList<String>();

		// Each lookup reassigns the shared field c; the previous cursor is not closed here.
		c = mydb.getSelectMobile();

		// An empty result gives an empty list rather than null.
		if (c.moveToFirst()) {
			do {
				labels.add(c.getString(c
						.getColumnIndex("whose_mobile_name_" + language)));
			} while (c.moveToNext());
		}

		// returning lables
		return labels;
	}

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
		// Returns true only for null; an empty string counts as a name.
		return name == null;
	}

	public void onNothingSelected(AdapterView<?> arg0) {

	}

	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {

	}

	public List<String> getAllVillageList(String id_sub_centers) {

		List<String> lables1 = new ArrayList<String>();
		// "all" in any letter case skips the query and returns the single entry "All".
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

	public void onResume() {
		super.onResume();
		// The argument is ignored; the locale always comes from the application-wide setting,
		// reapplied on each resume so labels follow a language change made elsewhere.
		setLocale("");
	}

	public void setLocale(String lang) {
		String language1 = ((GlobalVariable) getApplication()).getLocale();
		Locale myLocale = new Locale(language1);
		Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.locale = myLocale;
		res.updateConfiguration(conf, dm);
	}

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
	 * Returns to Home, clearing activities above it and reusing the existing Home instance; the
	 * finish_all extra is for Home to act on.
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

	@Override
	protected void onCreation() {

	}
	public class InputFilterMinMax implements InputFilter {

		private int min;
		int max;

		public InputFilterMinMax(int min, int max) {
			this.min = min;
			this.max = max;
		}

		/**
		 * Both bounds must be decimal integers or the constructor throws NumberFormatException.
		 */
		public InputFilterMinMax(String min, String max) {
			this.min = Integer.parseInt(min);
			this.max = Integer.parseInt(max);
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {
			try {
				// The typed text is appended to the whole current text rather than spliced at
				// dstart..dend, so the range check sees the end-appended value; any parse failure
				// (empty result, non-digits, int overflow) rejects the edit.
				int input = Integer.parseInt(dest.toString()
						+ source.toString());
				if (isInRange(min, max, input))
					return null;

			} catch (NumberFormatException nfe) {
			}
			// Returning an empty string rejects the typed characters; returning null above accepts
			// them unchanged.
			return "";
		}


		private boolean isInRange(int lower, int upper, int value) {
			boolean inRange = true;
			// The bounds may be given in either order; when upper is not greater than lower they
			// are treated as swapped, so (10, 1) accepts 1..10 just as (1, 10) does.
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
