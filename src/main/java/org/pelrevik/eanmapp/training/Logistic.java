/*
 * Shows the vaccine logistics needed on one day. For a date it reads recorded dose counts per
 * vaccine from the DBAdapter singleton, adds the counts that belong to each vaccine, and writes
 * the derived doses, vials and syringes into text views. onCreate runs the calculation for today,
 * and the date picker listener repeats it for any date the user picks; both paths key their
 * queries by the zero-padded string in cdate. Three spinners are filled from the database: picking
 * a subcenter rebuilds the village list, and picks in the village and asha spinners store codes in
 * fields. Those codes, together with the extras received at start, are forwarded when the user
 * opens the work plan or used-logistics screens.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ToggleButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.pelrevik.control.MyTextView;

public class Logistic extends ParentActivity implements
		OnItemSelectedListener {
	/**
	 * Shared cursor for every lookup. Each query replaces the reference, so a value must be read
	 * from it before the next query runs.
	 */
	Cursor c;
	ImageButton due_date_button;
	EditText due_date;
	MyTextView tvheading;

	String cdate;
	Date dtcdate, dtdue_date;

	/**
	 * anm_id starts empty and is overwritten only when the start intent carries extras.
	 */
	String language, anm_id = "";
	Spinner village, subcenter, asha;
	String village_code, state_code, district_code,healthblock_code;
	String healthfacility_code, healthsubfacility_code, taluka_code;

	LinearLayout LLnrLayout, logistic_used_layout;

	/**
	 * Date shown in due_date and used by the picker. month is 0-based as in Calendar, so 0 is
	 * January.
	 */
	private int year;
	private int month;
	private int day;

	/**
	 * Today's date, read in onCreate. monthmc is also 0-based.
	 */
	private int yearmc;
	private int monthmc;
	private int daymc;

	/**
	 * Parses the unpadded strings built below, such as year-3-5. When parsing numeric fields
	 * separated by dashes, the count of pattern letters is ignored, so one- and two-digit months
	 * and days both parse.
	 */
	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-M-dd");

	/**
	 * Id passed to showDialog and matched in onCreateDialog.
	 */
	static final int DATE_DIALOG_ID = 0;
	String asha_id, village1,
			chc1, subcenter1, block1, distt1;
	private DBAdapter mydb;
	Intent i;
	Locale myLocale;
	MyTextView bcgreq, bcgvials, bcgsyringereq, bcgreconstitution;
	MyTextView pentareq, pentavials, pentasyringereq, pentareconstitution;
	MyTextView meareq, meavials, measyringereq, meareconstitution;
	MyTextView dptreq, dptvials, dptsyringereq, dptreconstitution;
	MyTextView ttreq, ttvials, ttsyringereq, ttreconstitution;
	MyTextView opvreq, opvvials, opvsyringereq, opvreconstitution;
	ToggleButton internet_status;
	/**
	 * Static, so every instance shares the last connectivity result. It decides which internet
	 * icon onCreate shows.
	 */
	static boolean radio_on = false;

	/**
	 * Runs when the user confirms a date. It stores and shows the date, then repeats onCreate's
	 * logistics calculation for it, so the two blocks must stay in step when a formula changes.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			Calendar c = Calendar.getInstance();
			c.set(selectedYear, selectedMonth, selectedDay);
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			try {
				dtdue_date = formatter.parse(year + "-" + (month + 1) + "-"
						+ day);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// set selected date into textview
			due_date.setText(String.format("%d-%s-%d", day, DBAdapter.hmstr[month], year));
			// The query key uses month + 1 with zero padding: a picked 0-based month 2 and day 5
			// give a key ending in -03-05.
			cdate = String.format("%04d-%02d-%02d", year, month + 1, day);
			// An empty string from the database is turned into 0 before parsing, because
			// Integer.parseInt("") throws NumberFormatException; any other non-numeric text still
			// throws.
			int bcg = Integer.parseInt((mydb.getBCG(cdate).equalsIgnoreCase(""))?"0":mydb.getBCG(cdate));
			// BCG worked case: 8 recorded gives 8 × 1.33 = 10.64, ceil 11 doses. Syringes are 8 ×
			// 1.1 = 8.8, ceil 9, and vials are ceil(11 / 10) = 2. The reconstitution view copies
			// the vial text.
			bcgdose1=Math.round(Math.ceil(bcg*1.33)); 
			bcgsyringereq.setText("" + Math.round(Math.ceil(bcg*1.1)));
			bcgreq.setText("" + (Math.round(bcgdose1)));
			
			bcgvials.setText("" + ((int) Math.round(Math.ceil(Math.ceil(bcg*1.33)/10))));
			
			bcgreconstitution.setText(bcgvials.getText().toString());
			
			int pent1 = Integer.parseInt((mydb.getPentavalent1(cdate).equalsIgnoreCase(""))?"0":mydb.getPentavalent1(cdate));
			int pent2 = Integer.parseInt((mydb.getPentavalent2(cdate).equalsIgnoreCase(""))?"0":mydb.getPentavalent2(cdate));
			int pent3 = Integer.parseInt((mydb.getPentavalent3(cdate).equalsIgnoreCase(""))?"0":mydb.getPentavalent3(cdate));
			
			// A missing value adds 0 to each sum, so three empty days give a total of 0 and a
			// requirement of zero is displayed.
			pentadose1 = pent1 +pent2+pent3;
			
			
			// Pentavalent uses a 1.11 factor. 10 recorded gives 11.1, ceil 12 doses and 12
			// syringes, and ceil(12 / 10) = 2 vials.
			pentareq.setText("" + ((int) Math.ceil(pentadose1*1.11)));
			pentavials.setText("" + (Math.round(Math.ceil(Math.ceil((pentadose1*1.11))/10))));
			pentasyringereq.setText("" + (Math.round(Math.ceil(pentadose1*1.11))));

			// Measles sums two queries and packs 5 doses per vial. 4 recorded gives 4 × 1.33 =
			// 5.32, ceil 6 doses, then ceil(6 / 5) = 2 vials, and 4 × 1.11 = 4.44, ceil 5
			// syringes.
			int measl1 = Integer.parseInt((mydb.getMeasles2(cdate).equalsIgnoreCase(""))?"0":mydb.getMeasles2(cdate));
			int measl2 = Integer.parseInt((mydb.getMeaseals(cdate).equalsIgnoreCase(""))?"0":mydb.getMeaseals(cdate));
			
			
			meadose1 = measl1+measl2;
			meareq.setText("" + (Math.round(Math.ceil(meadose1*1.33))));
			
			meavials.setText("" + (Math.round(Math.ceil(Math.ceil((meadose1*1.33))/5))));
			measyringereq.setText("" + (Math.round(Math.ceil(meadose1*1.11))));
			meareconstitution.setText(meavials.getText().toString());

			// DPT sums three queries. 9 recorded gives 9 × 1.11 = 9.99, ceil 10 doses and 10
			// syringes, and ceil(10 / 10) = 1 vial.
			int dpt1 = Integer.parseInt((mydb.getDPT1(cdate).equalsIgnoreCase(""))?"0":mydb.getDPT1(cdate));
			int dpt2 = Integer.parseInt((mydb.getDPT2(cdate).equalsIgnoreCase(""))?"0":mydb.getDPT2(cdate));
			int dpt3 = Integer.parseInt((mydb.getDPT3(cdate).equalsIgnoreCase(""))?"0":mydb.getDPT3(cdate));
			dptdose1=dpt1+dpt2+dpt3;
			dptreq.setText("" + (Math.round(Math.ceil(dptdose1*1.11))));
			dptvials.setText("" + (Math.round(Math.ceil(Math.ceil((dptdose1*1.11))/10))));
			dptsyringereq.setText("" + (Math.round(Math.ceil(dptdose1*1.11))));
			
			// OPV sums four queries and packs 20 doses per vial. 30 recorded gives 33.3, ceil 34
			// doses, and ceil(34 / 20) = 2 vials.
			int opv1 = Integer.parseInt((mydb.getOpv1(cdate).equalsIgnoreCase(""))?"0":mydb.getOpv1(cdate));
			int opv2 = Integer.parseInt((mydb.getOpv0(cdate).equalsIgnoreCase(""))?"0":mydb.getOpv0(cdate));
			int opv3 = Integer.parseInt((mydb.getOpv2(cdate).equalsIgnoreCase(""))?"0":mydb.getOpv2(cdate));
			int opv4 = Integer.parseInt((mydb.getOpv3(cdate).equalsIgnoreCase(""))?"0":mydb.getOpv3(cdate));
			opvdose1 = opv1+opv2+opv3+opv4;
			opvreq.setText("" + (Math.round(Math.ceil(opvdose1*1.11))));
			opvvials.setText("" + (Math.round(Math.ceil(Math.ceil((opvdose1*1.11))/20))));
			opvsyringereq.setText("" + (Math.round(Math.ceil(opvdose1*1.11))));

			

		}

	};
	
	/**
	 * Latest totals per vaccine, written by both onCreate and the picker listener. Each run
	 * overwrites them.
	 */
	double bcgdose1;
	Long bcgsyringe1,bcgsyringereq1,bcgreconstitution1,bcgvials1,bcgdiluant1,bcgreq1;
	int pentadose1,opvdose1,dptdose1,meadose1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.logistic);
		// Applies the app-wide locale before the heading text is read from resources further down.
		// setLocale does not use the argument.
		setLocale("");
		internet_status = (ToggleButton) findViewById(R.id.internet_status);
		// Connectivity is checked once at start, and the toggle's background shows only that
		// reading.
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if (radio_on) {
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		}else {
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}

		// Singleton database adapter used by every query in this class.
		mydb = DBAdapter.getInstance(getApplicationContext());
		GlobalVariable globalVariable = (GlobalVariable) getApplicationContext();

		// Without extras these fields keep their defaults (null, with anm_id empty) until a
		// spinner pick sets some of them. The navigation handlers forward them as they are.
		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			taluka_code=extras.getString("taluka_code");
			asha_id = extras.getString("asha_id");
			village1 = extras.getString("village");
			chc1 = extras.getString("chc");
			subcenter1 = extras.getString("subcenter");
			block1 = extras.getString("block");
			distt1 = extras.getString("distt");
			anm_id = extras.getString("anm_id");
			language = extras.getString("language");
			state_code = extras.getString("state_code");
			district_code = extras.getString("district_code");
			healthblock_code = extras.getString("healthblock_code");
			healthfacility_code = extras.getString("healthfacility_code");
			healthsubfacility_code = extras.getString("healthsubfacility_code");
			village_code = extras.getString("village_code");

		}

		// setOnItemSelectedListener(this) is replaced below by an anonymous listener, so the
		// activity's own empty callbacks do not receive these events. The same holds for the
		// village and asha spinners.
		subcenter = (Spinner) findViewById(R.id.subcenter);
		subcenter.setOnItemSelectedListener(this);

		List<String> listUsub = mydb.getAllSubCentersVillageDetsAll();

		// Creating adapter for spinner
		ArrayAdapter<String> subcenterAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, listUsub);

		// Drop down layout style - list view with radio button
		subcenterAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		subcenter.setAdapter(subcenterAdapter);

		// This listener uses village, which is assigned further down in onCreate, so a selection
		// callback must not reach it before that assignment.
		subcenter.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long id) {

				String label1 = arg0.getItemAtPosition(position).toString();

				// The first lookup sets healthsubfacility_code by column name. The second lookup
				// below overwrites it with column 0 when it finds a row.
				c = mydb.getSubcenterCode(label1);

				if (c.moveToFirst())
					healthsubfacility_code = c
							.getString(c
									.getColumnIndex("HealthSubFacility_Code"));

				// Stays "all" when the second lookup finds nothing. getAllVillageList then yields
				// the single entry All instead of querying.
				String sub_center_code = "all";
				c = mydb.getSubcenterCodeVillageDets(label1);

				if (c.moveToFirst()) {
					sub_center_code = c.getString(0);
					healthsubfacility_code = c.getString(0);
				}

				List<String> lables8 = getAllVillageList(sub_center_code);

				// Creating adapter for spinner
				ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(
						Logistic.this, android.R.layout.simple_spinner_item,
						lables8);

				// Drop down layout style - list view with radio button
				dataAdapter8
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				// attaching data adapter to spinner
				village.setAdapter(dataAdapter8);

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		village = (Spinner) findViewById(R.id.village);
		village.setOnItemSelectedListener(this);

		// An empty code is not "all", so this queries villages for "" and shows whatever rows that
		// returns.
		List<String> lables8 = getAllVillageList("");

		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lables8);

		// Drop down layout style - list view with radio button
		dataAdapter8
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		village.setAdapter(dataAdapter8);

		// Preselects the village stored in the application object. ArrayAdapter.getPosition
		// returns -1 when that name is not in the list.
		village.setSelection(((ArrayAdapter) village.getAdapter())
				.getPosition(globalVariable.getVillage()));

		village.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long id) {

				String label1 = arg0.getItemAtPosition(position).toString();

				// Only a found row changes village_code; otherwise the previous code is kept.
				c = mydb.getVillageCode(label1);

				if (c.moveToFirst())
					village_code = c.getString(c
							.getColumnIndex("village_code"));

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		asha = (Spinner) findViewById(R.id.asha);

		asha.setOnItemSelectedListener(this);

		List<String> lables9 = getAllAshaList();

		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter9 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lables9);

		// Drop down layout style - list view with radio button
		dataAdapter9
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		asha.setAdapter(dataAdapter9);

		asha.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long id) {

				String label1 = arg0.getItemAtPosition(position).toString();

				// When the lookup finds a row, the code of the picked name replaces asha_id from
				// the extras.
				c = mydb.getAshaCode(label1);

				if (c.moveToFirst())
					asha_id = c.getString(c
							.getColumnIndex("asha_code"));

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		due_date = (EditText) findViewById(R.id.due_date);
		due_date_button = (ImageButton) findViewById(R.id.due_date_button);

		// Today's date. This cdate is unpadded and is replaced by the padded key before any query
		// uses it.
		Calendar cal = Calendar.getInstance();

		yearmc = cal.get(Calendar.YEAR);
		monthmc = cal.get(Calendar.MONTH);

		daymc = cal.get(Calendar.DAY_OF_MONTH);

		cdate = yearmc + "-" + (monthmc + 1) + "-" + daymc;

		try {
			dtcdate = formatter.parse(yearmc + "-" + (monthmc + 1) + "-" + daymc);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// set the current date to Text Field: due_date
		setCurrentDateOnView();

		// Button on below to display DatePickerDialog
		addListenerOnButton();

		LLnrLayout = (LinearLayout) findViewById(R.id.LLnrLayout);

		LLnrLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Forwards the location codes, including any changed by spinner picks, plus
				// arep_id 1. finish() then removes this screen from the back stack.
				Intent i = new Intent(getApplicationContext(),
						WorkPlan_menu_vhsn.class);
				i.putExtra("arep_id", 1);
				i.putExtra("asha_id", asha_id);
				i.putExtra("village", village1);
				i.putExtra("chc", chc1);
				i.putExtra("subcenter", subcenter1);
				i.putExtra("block", block1);
				i.putExtra("distt", distt1);
				i.putExtra("anm_id", anm_id);
				i.putExtra("language", language);
				i.putExtra("state_code", state_code);
				i.putExtra("district_code", district_code);
				i.putExtra("healthblock_code", healthblock_code);
				i.putExtra("healthfacility_code", healthfacility_code);
				i.putExtra("healthsubfacility_code", healthsubfacility_code);
				i.putExtra("village_code", village_code);
				i.putExtra("taluka_code", taluka_code);
				startActivity(i);
				finish();

			}
		});
		logistic_used_layout = (LinearLayout) findViewById(R.id.logistic_used_layout);

		logistic_used_layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Forwards the same values as the work plan handler except the village name.
				// setLocale re-applies the app locale whatever language holds.
				Intent i = new Intent(getApplicationContext(),
						Logistic_used.class);
				i.putExtra("asha_id", asha_id);
				i.putExtra("arep_id", 1);
				i.putExtra("chc", chc1);
				i.putExtra("subcenter", subcenter1);
				i.putExtra("block", block1);
				i.putExtra("distt", distt1);
				i.putExtra("anm_id", anm_id);
				i.putExtra("state_code", state_code);
				i.putExtra("district_code", district_code);
				i.putExtra("healthblock_code", healthblock_code);
				i.putExtra("healthfacility_code", healthfacility_code);
				i.putExtra("healthsubfacility_code", healthsubfacility_code);
				i.putExtra("village_code", village_code);
				i.putExtra("taluka_code", taluka_code);
				i.putExtra("language", language);
				setLocale(language);
				startActivity(i);
				finish();

			}
		});

		tvheading = (MyTextView) findViewById(R.id.tvheading);
		// Set after setLocale, so the heading uses the applied locale.
		tvheading.setText(getResources().getString(R.string.lb_logistic_lr));

		// Binds the result views. They must be found before the first calculation below writes to
		// them, and the picker listener writes to the same fields later.
		bcgreq = (MyTextView) findViewById(R.id.bcgreq);
		bcgvials = (MyTextView) findViewById(R.id.bcgvials);
		bcgsyringereq = (MyTextView) findViewById(R.id.bcgsyringereq);
		bcgreconstitution = (MyTextView) findViewById(R.id.bcgreconstitution);

		pentareq = (MyTextView) findViewById(R.id.pentareq);
		pentavials = (MyTextView) findViewById(R.id.pentavials);
		pentasyringereq = (MyTextView) findViewById(R.id.pentasyringereq);
		pentareconstitution = (MyTextView) findViewById(R.id.pentareconstitution);

		meareq = (MyTextView) findViewById(R.id.meareq);
		meavials = (MyTextView) findViewById(R.id.meavials);
		measyringereq = (MyTextView) findViewById(R.id.measyringereq);
		meareconstitution = (MyTextView) findViewById(R.id.meareconstitution);

		dptreq = (MyTextView) findViewById(R.id.dptreq);
		dptvials = (MyTextView) findViewById(R.id.dptvials);
		dptsyringereq = (MyTextView) findViewById(R.id.dptsyringereq);
		dptreconstitution = (MyTextView) findViewById(R.id.dptreconstitution);

		ttreq = (MyTextView) findViewById(R.id.ttreq);
		ttvials = (MyTextView) findViewById(R.id.ttvials);
		ttsyringereq = (MyTextView) findViewById(R.id.ttsyringereq);
		ttreconstitution = (MyTextView) findViewById(R.id.ttreconstitution);

		opvreq = (MyTextView) findViewById(R.id.opvreq);
		opvvials = (MyTextView) findViewById(R.id.opvvials);
		opvsyringereq = (MyTextView) findViewById(R.id.opvsyringereq);
		opvreconstitution = (MyTextView) findViewById(R.id.opvreconstitution);

		// Today's date is read again for the first round of queries.
		Calendar cal1 = Calendar.getInstance();

		yearmc = cal1.get(Calendar.YEAR);
		monthmc = cal1.get(Calendar.MONTH);

		daymc = cal1.get(Calendar.DAY_OF_MONTH);

		// Zero-padded like the picker's key, e.g. "2024-03-05", the form the dates are stored in.
		cdate = String.format("%04d-%02d-%02d", yearmc, monthmc + 1, daymc);

		try {
			dtcdate = formatter.parse(yearmc + "-" + (monthmc + 1) + "-" + daymc);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// First calculation, for today. The blocks repeat the picker listener's formulas, so the
		// worked examples there give the same results here.
		mydb = DBAdapter.getInstance(getApplicationContext());
		int bcg = Integer.parseInt((mydb.getBCG(cdate).equalsIgnoreCase(""))?"0":mydb.getBCG(cdate));
		
		bcgdose1=Math.round(Math.ceil(bcg*1.33));
		bcgsyringereq.setText("" + Math.round(Math.ceil(bcg*1.1)));
		bcgreq.setText("" + (Math.round(bcgdose1)));
		
		bcgvials.setText("" + ((int) Math.round(Math.ceil(Math.ceil(bcg*1.33)/10))));
		
		bcgreconstitution.setText(bcgvials.getText().toString());
		

		int pent1 = Integer.parseInt((mydb.getPentavalent1(cdate).equalsIgnoreCase(""))?"0":mydb.getPentavalent1(cdate));
		int pent2 = Integer.parseInt((mydb.getPentavalent2(cdate).equalsIgnoreCase(""))?"0":mydb.getPentavalent2(cdate));
		int pent3 = Integer.parseInt((mydb.getPentavalent3(cdate).equalsIgnoreCase(""))?"0":mydb.getPentavalent3(cdate));
		
		pentadose1 = pent1 +pent2+pent3;
		
		
		pentareq.setText("" + ((int) Math.ceil(pentadose1*1.11)));
		pentavials.setText("" + (Math.round(Math.ceil(Math.ceil((pentadose1*1.11))/10))));
		pentasyringereq.setText("" + (Math.round(Math.ceil(pentadose1*1.11))));

		int measl1 = Integer.parseInt((mydb.getMeasles2(cdate).equalsIgnoreCase(""))?"0":mydb.getMeasles2(cdate));
	int measl2 = Integer.parseInt((mydb.getMeaseals(cdate).equalsIgnoreCase(""))?"0":mydb.getMeaseals(cdate));
		
		
		meadose1 = measl1+measl2;
		meareq.setText("" + (Math.round(Math.ceil(meadose1*1.33))));
		
		meavials.setText("" + (Math.round(Math.ceil(Math.ceil((meadose1*1.33))/5))));
		measyringereq.setText("" + (Math.round(Math.ceil(meadose1*1.11))));
		meareconstitution.setText(meavials.getText().toString());

		int dpt1 = Integer.parseInt((mydb.getDPT1(cdate).equalsIgnoreCase(""))?"0":mydb.getDPT1(cdate));
		int dpt2 = Integer.parseInt((mydb.getDPT2(cdate).equalsIgnoreCase(""))?"0":mydb.getDPT2(cdate));
		int dpt3 = Integer.parseInt((mydb.getDPT3(cdate).equalsIgnoreCase(""))?"0":mydb.getDPT3(cdate));
		dptdose1=dpt1+dpt2+dpt3;
		dptreq.setText("" + (Math.round( Math.ceil(dptdose1*1.11))));
		dptvials.setText("" + (Math.round(Math.ceil(Math.ceil((dptdose1*1.11))/10))));
		dptsyringereq.setText("" + (Math.round(Math.ceil(dptdose1*1.11))));
		
		int opv1 = Integer.parseInt((mydb.getOpv1(cdate).equalsIgnoreCase(""))?"0":mydb.getOpv1(cdate));
		int opv2 = Integer.parseInt((mydb.getOpv0(cdate).equalsIgnoreCase(""))?"0":mydb.getOpv0(cdate));
		int opv3 = Integer.parseInt((mydb.getOpv2(cdate).equalsIgnoreCase(""))?"0":mydb.getOpv2(cdate));
		int opv4 = Integer.parseInt((mydb.getOpv3(cdate).equalsIgnoreCase(""))?"0":mydb.getOpv3(cdate));
		opvdose1 = opv1+opv2+opv3+opv4;
		opvreq.setText("" + (Math.round(Math.ceil(opvdose1*1.11))));
		opvvials.setText("" + (Math.round(Math.ceil(Math.ceil((opvdose1*1.11))/20))));
		opvsyringereq.setText("" + (Math.round(Math.ceil(opvdose1*1.11))));

		

	}

	// display current date on the text view
	public void setCurrentDateOnView() {

		// Resets year, month and day to today, which is the date the picker opens on when it is
		// first created. hmstr is indexed by the 0-based month.
		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);

		// set current date into textview
		due_date.setText(String.format("%d-%s-%d", day, DBAdapter.hmstr[month], year));

	}

	/**
	 * Opens the date picker through the Activity's managed-dialog API, which calls onCreateDialog
	 * with DATE_DIALOG_ID.
	 */
	public void addListenerOnButton() {

		due_date_button = (ImageButton) findViewById(R.id.due_date_button);
		due_date_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				showDialog(DATE_DIALOG_ID);

			}

		});

	}

	/**
	 * The framework calls this the first time showDialog uses an id and keeps the dialog to show
	 * again on later calls. The picker's start date therefore comes from year, month and day at
	 * first creation.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		DatePickerDialog dpDialog = null;
		switch (id) {
		case DATE_DIALOG_ID:
			dpDialog = new DatePickerDialog(this, datePickerListener, year,
					month, day);
			GlobalVariable globalVariable1 = (GlobalVariable) getApplication();
			// The listener returned by the application object runs when the user cancels the
			// picker.
			dpDialog.setOnCancelListener(globalVariable1
					.clearDateField(due_date));
			DatePicker dp = dpDialog.getDatePicker();
			final Calendar c = Calendar.getInstance();

			break;

		}
		// Any id other than DATE_DIALOG_ID returns null.
		return dpDialog;

	}

	/**
	 * Shows a titled message with an OK button whose handler does nothing, so pressing it just
	 * dismisses the dialog.
	 */
	public void showAlert(String str) {

		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		{
			adb.setTitle(getResources().getString(R.string.lb_logistic_al))
					.setMessage(str)
					.setPositiveButton(
							getResources().getString(R.string.lb_logistic_ok),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {

								}
							}).show();
		}

	}

	/**
	 * Re-applies the locale each time the screen returns to the foreground, so resources loaded
	 * after resuming use the app-wide setting.
	 */
	@Override
	public void onResume() {
		super.onResume();
		setLocale("");
	}

	/**
	 * Ignores lang and reads the locale from the application object. It then updates this
	 * Resources configuration in place so later lookups use that locale.
	 */
	@Override
	public void setLocale(String lang) {
		String languageToLoad = ((GlobalVariable) getApplication()).getLocale();

		Locale myLocale = new Locale(languageToLoad);
		Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.locale = myLocale;
		res.updateConfiguration(conf, dm);

	}

	/**
	 * Closes this screen without starting another.
	 */
	@Override
	public void Pback(View v) {
		this.finish();
	}

	/* Phome - Navigates to Home Page */
	@Override
	public void Phome(View v) {
		// CLEAR_TOP with SINGLE_TOP finishes the activities above an existing Home in the task and
		// delivers this intent to that Home instead of creating another.
		Intent intent = new Intent(getApplicationContext(), Home.class);
		intent.putExtra("finish_all", true);

		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}

	/**
	 * Empty, because each spinner's own anonymous listener replaces this one.
	 */
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	/**
	 * Builds village spinner labels. "all" in any letter case yields the single entry All, and any
	 * other code queries village names for it. An empty cursor gives an empty list.
	 */
	public List<String> getAllVillageList(String str_vilcode) {
		List<String> lables1 = new ArrayList<String>();

		if (!str_vilcode.equalsIgnoreCase("all")) {
			c = mydb.getSelectVillageNewVillageDets(str_vilcode);
			if (c.moveToFirst()) {
				do {
					lables1.add(c.getString(c
							.getColumnIndex("village_name")));
				} while (c.moveToNext());
			}

		} else
			lables1.add("All");

		return lables1;
	}

	/**
	 * Lists every asha_name row from getSelectAsha in cursor order, keeping duplicates. No rows
	 * gives an empty list, and the asha spinner's listener looks up the label exactly as shown.
	 */
	public List<String> getAllAshaList() {
		List<String> lables1 = new ArrayList<String>();

		c = mydb.getSelectAsha();
		if (c.moveToFirst()) {
			do {
				lables1.add(c
						.getString(c.getColumnIndex("asha_name")));
			} while (c.moveToNext());
		}

		return lables1;
	}

}
