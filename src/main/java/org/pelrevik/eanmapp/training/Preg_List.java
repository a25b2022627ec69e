/*
 * Shows the pregnancy records held in the local database as a list, and lets the user narrow it by
 * sub-centre and village, sort it alphabetically, or search it by text. Choosing a sub-centre
 * refills the village spinner. Choosing a village sets village_code and rebuilds the list for that
 * village. The field c is a single shared cursor that the spinner callbacks and the two list
 * builders keep reassigning. Tapping a row copies that record's columns, plus the location codes
 * taken from the launching intent, into extras and opens Preg_reg. onResume rebuilds the full
 * unfiltered list each time the screen returns.
 */
package org.pelrevik.eanmapp.training;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/**
 * The activity registers itself as a spinner listener but its own callbacks are empty; each
 * spinner ends up with an anonymous listener that replaces it.
 */
public class Preg_List extends SuperListActivity implements AdapterView.OnItemSelectedListener{

	ListView lst;
	private DBAdapter mydb;
	/**
	 * Reassigned by the sub-centre, village and ASHA callbacks and by both list builders;
	 * onDestroy closes whichever cursor it holds last.
	 */
	Cursor c;

	/**
	 * Filled from the launching intent's extras and passed on to Preg_reg. healthsubfacility_code
	 * is overwritten by the sub-centre spinner, and village_code is set only by the village
	 * spinner.
	 */
	String state_code, district_code, healthblock_code, healthfacility_code, taluka_code, village_code, anm_id, language,
	healthsubfacility_code, HealthFacility_Type, subcenter1;
	/**
	 * Static, so the last connectivity result is shared across instances; it is refreshed in
	 * onCreate and onResume before choosing the toggle's background.
	 */
	static boolean radio_on = false;
	ToggleButton internet_status;
	/**
	 * Reset to -1 on every resume.
	 */
	int ec_no = -1;

	Spinner subcenter;
	Spinner village;
	Spinner asha;

	ArrayList<String> lables8; 

	/**
	 * Set from the ASHA spinner; the row click sends the row's own asha_id column instead of this
	 * field.
	 */
	String asha_id;

	ImageView search_button, atozsort;
	String arep_id;
	TextView txtCount, total_record;

	EditText search;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before setContentView, or Android throws when the window feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.anc_list);


		// The argument is not read; setLocale always applies the locale stored in GlobalVariable.
		setLocale("");
		final GlobalVariable mGlobalVariable = (GlobalVariable) getApplicationContext();
		mydb = DBAdapter.getInstance(getApplicationContext());


		Bundle extras = getIntent().getExtras();
		// With no extras, every location code stays null and is forwarded to Preg_reg as null.
		if(extras !=null)
		{ 
			arep_id = extras.getString("arep_id");
			state_code = extras.getString("state_code");
			district_code = extras.getString("district_code");
			healthblock_code = extras.getString("healthblock_code");
			healthfacility_code = extras.getString("healthfacility_code");
			healthsubfacility_code = extras.getString("healthsubfacility_code");
			taluka_code = extras.getString("taluka_code");
			anm_id = extras.getString("anm_id");
			language = extras.getString("language");
			subcenter1 = extras.getString("subcenter");
			HealthFacility_Type = extras.getString("HealthFacility_Type");

		}


		subcenter = (Spinner) findViewById(R.id.subcenter);
		// This registration is replaced a few lines below by the anonymous listener, which then
		// receives every selection.
		subcenter.setOnItemSelectedListener(this);

		List<String> listUsub = mydb.getAllSubCentersVillageDetsAll();

		ArrayAdapter<String> subcenterAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listUsub);

		subcenterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		subcenter.setAdapter(subcenterAdapter);

		subcenter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				String label1 = parent.getItemAtPosition(position).toString();

				// The first lookup reads HealthSubFacility_Code by column name. The second lookup
				// below overrides it with column 0 whenever it finds a row.
				c = mydb.getSubcenterCode(label1);

				if (c.moveToFirst()) {
								
					healthsubfacility_code = c.getString(c.getColumnIndex("HealthSubFacility_Code"));

				}
				
				// If no code row is found, "all" makes getAllVillageList return the single entry
				// "All". Choosing that entry then clears village_code.
				String sub_center_code="all";
				
				c = mydb.getSubcenterCodeVillageDets(label1);

				if (c.moveToFirst()) {
					
					sub_center_code = c.getString(0);
					healthsubfacility_code = c.getString(0);

				}
				// Spinner Drop down elements

				List<String> lables8 = getAllVillageList(sub_center_code);

				// Creating adapter for village spinner
				ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(Preg_List.this,
						android.R.layout.simple_spinner_item, lables8);

				// Drop down layout style - list view with radio button
				dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				// attaching data adapter to spinner
				village.setAdapter(dataAdapter8);

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		
		// Until a sub-centre is selected, the village spinner is filled from
		// getAllVillageList(""). An empty code is not "all", so this runs the village query rather
		// than adding the "All" entry.
		village = (Spinner) findViewById(R.id.village);

		// Spinner Drop down elements

		List<String> lables81 = getAllVillageList("");

		// Creating adapter for village spinner
		ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(Preg_List.this,
				android.R.layout.simple_spinner_item, lables81);

		// Drop down layout style - list view with radio button
		dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		village.setAdapter(dataAdapter8);

		village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {




				String label1 = parent.getItemAtPosition(position).toString();

				Log.e("Testing VillageCode", label1+"");

				
				// The lookup runs even when "All" is picked; its result is then ignored.
				c = mydb.getVillageCode(label1);

				// If the label is not "All" and no row matches, village_code keeps its previous
				// value, or null on first use.
				if (label1.equalsIgnoreCase("All")) {
					
					village_code = "";

				}else if (c.moveToFirst()) {

					
					village_code = c.getString(c.getColumnIndex("village_code"));
					
				
				}

				// This local c hides the field, so the shared cursor is not replaced here; the new
				// cursor belongs to the adapter.
				Cursor c = mydb.getAllPregList1(village_code);

				Log.e("C Count2", c.getCount()+"");

				String[] from2 = new String[] { "name", "child", "_id",
				"resources" };
				// ids of the View widgets in the layout file list_row.xml
				int[] to2 = new int[] { R.id.name_entry, R.id.edd_entry,
						R.id.slno, R.id.dob_entry };

				// create the adapter using the cursor pointing to the desired
				// data
				// as well as the layout information
				LazyCursorAdapterPreg ca = new LazyCursorAdapterPreg(Preg_List.this,
						R.layout.list_row, c, from2, to2);

				setListAdapter(ca);


				// Both numbers come from the same filtered cursor. A village with 7 records shows
				// 7 in both places between the label strings.
				total_record.setText(getResources().getString(R.string.lb_cpncl_total)+  c.getCount() 
						+  getResources().getString(R.string.lb_cpncl_of) + c.getCount()+  getResources().getString(R.string.lb_cpncl_records));


			}



			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		
		asha = (Spinner) findViewById(R.id.asha);
		asha.setOnItemSelectedListener(this);


		// Spinner Drop down elements

		List<String> lables9 = getAllAshaList();

		// A LinkedHashSet drops repeated names and keeps first-seen order, so [A, B, A] becomes
		// [A, B].
		List<String> listWithoutDuplicates = new ArrayList<String>(new LinkedHashSet<String>(lables9));

		// Creating adapter for asha spinner
		ArrayAdapter<String> dataAdapter9 = new ArrayAdapter<String>(Preg_List.this,
				android.R.layout.simple_spinner_item, listWithoutDuplicates);

		// Drop down layout style - list view with radio button
		dataAdapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		asha.setAdapter(dataAdapter9);

		asha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				String label1 = parent.getItemAtPosition(position).toString();

				// Only the first matching row is used; if none matches, asha_id keeps its earlier
				// value.
				c = mydb.getAshaCode(label1);

				if (c.moveToFirst()) {

					asha_id = c.getString(c.getColumnIndex("asha_code"));

				}


			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});


		internet_status = (ToggleButton) findViewById(R.id.internet_status);


		// Checked once here for the initial toggle look; onResume repeats the check.
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());


		if(radio_on)
		{
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		}
		else
		{
			internet_status.setBackgroundResource(R.drawable.btn_internet1);

		}

		TextView tvHead = (TextView) findViewById(R.id.tvheading);
		tvHead.setText(getResources().getString(R.string.pregnant_woman));

		txtCount = (TextView) findViewById(R.id.txtCount);
		total_record = (TextView) findViewById(R.id.total_record);

		search = (EditText) findViewById(R.id.search);

		mydb = DBAdapter.getInstance(getApplicationContext());
		// The full list is shown immediately; onResume, which follows onCreate, builds it again
		// and also fills the record count.
		final Cursor c = mydb.getAllPregList();

		// columns to display
		String[] from = new String[] { "name", "child", "_id", "resources" };
		// ids of the View widgets in the layout file list_row.xml
		int[] to = new int[] { R.id.name_entry, R.id.edd_entry,
				R.id.slno,R.id.dob_entry  };

		// create the adapter using the cursor pointing to the desired data
		// as well as the layout information
		LazyCursorAdapterPreg ca = new LazyCursorAdapterPreg(this,
				R.layout.list_row, c, from, to);

		// Each builder replaces the list adapter with a new one over a fresh cursor rather than
		// swapping the cursor in place.
		setListAdapter(ca);


		atozsort = (ImageView) findViewById(R.id.atozsort);
		atozsort.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

				// The alphabetical list always covers all records and ignores the village filter.
				final Cursor c = mydb.getAllPregListAlpha();

				// columns to display
				String[] from1 = new String[] { "name", "child", "_id", "resources" };
				// ids of the View widgets in the layout file list_row.xml
				int[] to1 = new int[] { R.id.name_entry, R.id.edd_entry,
						R.id.slno, R.id.dob_entry };


				// getPregCount is queried twice, so both numbers show the unfiltered total.
				total_record.setText(getResources().getString(R.string.lb_cpncl_total)+  mydb.getPregCount() 
						+  getResources().getString(R.string.lb_cpncl_of) + mydb.getPregCount()
						+  getResources().getString(R.string.lb_cpncl_records));


				// create the adapter using the cursor pointing to the desired data
				// as well as the layout information
				LazyCursorAdapterPreg ca = new LazyCursorAdapterPreg(Preg_List.this,
						R.layout.list_row, c, from1, to1);


				setListAdapter(ca);

			}

		});

		search_button = (ImageView) findViewById(R.id.search_button);
		search_button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

				// The search text is read three times. The cursor and both counts use the same
				// filter string, so the two numbers match the rows shown.
				final Cursor c = mydb.getAllPregListCustom(search.getText().toString());

				// columns to display
				String[] from1 = new String[] { "name", "child", "_id", "resources" };
				// ids of the View widgets in the layout file list_row.xml
				int[] to1 = new int[] { R.id.name_entry, R.id.edd_entry,
						R.id.slno, R.id.dob_entry };


				total_record.setText(getResources().getString(R.string.lb_cpncl_total)+  mydb.getPregCountCustom(search.getText().toString()) 
						+  getResources().getString(R.string.lb_cpncl_of)  + mydb.getPregCountCustom(search.getText().toString())
						+  getResources().getString(R.string.lb_cpncl_records));


				// create the adapter using the cursor pointing to the desired data
				// as well as the layout information
				LazyCursorAdapterPreg ca = new LazyCursorAdapterPreg(Preg_List.this,
						R.layout.list_row, c, from1, to1);


				setListAdapter(ca);

			}

		});



		// Implementing on row click
		lst = (ListView) findViewById(android.R.id.list);
		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View v,
					int position, long arg3) {

				// The adapter item is a cursor moved to the tapped row. Every column named below
				// must exist in whichever query fed the list, or reading it fails.
				Cursor cursor = (Cursor) adapterView
						.getItemAtPosition(position);

				Intent i = new Intent(getApplicationContext(),
						Preg_reg.class);
				String ec_no = cursor.getString(cursor.getColumnIndex("_id"));

				// reg_date and survey_date both read the survey_date column and are sent under two
				// keys.
				String reg_date  = cursor.getString(cursor.getColumnIndex("survey_date"));
				String name= cursor.getString(cursor.getColumnIndex("name"));
				String hname= cursor.getString(cursor.getColumnIndex("hname"));
				String mcts_id = cursor.getString(cursor.getColumnIndex("mcts_id"));
				String mobile  = cursor.getString(cursor.getColumnIndex("mobile"));
				String address= cursor.getString(cursor.getColumnIndex("address"));
				String adhar  = cursor.getString(cursor.getColumnIndex("adhar"));
				String hadhar = cursor.getString(cursor.getColumnIndex("hadhar"));
				String age = cursor.getString(cursor.getColumnIndex("age"));
				String hage= cursor.getString(cursor.getColumnIndex("hage"));
				String asha_id  = cursor.getString(cursor.getColumnIndex("asha_id"));
				String id= cursor.getString(cursor.getColumnIndex("id"));
				String rchSrNo = cursor.getString(cursor.getColumnIndex("rchSrNo"));
				// These three values and bank_code are read with getInt and sent as integers
				// rather than strings.
				Integer  religion  = cursor.getInt(cursor.getColumnIndex("religion"));
				Integer caste= cursor.getInt(cursor.getColumnIndex("caste"));
				Integer bpl = cursor.getInt(cursor.getColumnIndex("bpl"));
				String acc_no  = cursor.getString(cursor.getColumnIndex("acc_no"));
				String branch_name = cursor.getString(cursor.getColumnIndex("branch_name"));
				String ifsc_code= cursor.getString(cursor.getColumnIndex("ifsc_code"));
				String rch_id= cursor.getString(cursor.getColumnIndex("rch_id"));
				String case_no = cursor.getString(cursor.getColumnIndex("case_no"));

				String survey_date  = cursor.getString(cursor.getColumnIndex("survey_date"));
				String whose_mobile = cursor.getString(cursor.getColumnIndex("whose_mobile"));
				Integer bank_code = cursor.getInt(cursor.getColumnIndex("bank_code"));
				
				// Alive sons plus alive daughters: 2 sons and 1 daughter give total_birth = 3.
				Integer total_birth = cursor.getInt(cursor.getColumnIndex("alive_son")) +cursor.getInt(cursor.getColumnIndex("alive_daughter"));

				// Preg_reg receives the row's _id under the key "ecs".
				i.putExtra("ecs", ec_no);
				i.putExtra("reg_date", reg_date);
				i.putExtra("name", name);
				i.putExtra("hname", hname);
				i.putExtra("mcts_id", mcts_id);
				i.putExtra("mobile", mobile);
				i.putExtra("address", address);
				i.putExtra("adhar", adhar);
				i.putExtra("hadhar", hadhar);
				i.putExtra("age", age);
				i.putExtra("hage", hage);
				i.putExtra("arep_id", arep_id);
				i.putExtra("asha_id", asha_id);
				i.putExtra("id", id);

				i.putExtra("state_code", state_code);
				i.putExtra("district_code", district_code);
				i.putExtra("healthblock_code", healthblock_code);
				i.putExtra("healthfacility_code", healthfacility_code);
				// These two reflect the latest sub-centre and village selections, not the tapped
				// record's own location.
				i.putExtra("healthsubfacility_code", healthsubfacility_code);
				i.putExtra("village_code", village_code);
				i.putExtra("taluka_code", taluka_code);
				i.putExtra("HealthFacility_Type", HealthFacility_Type);

				i.putExtra("anm_id",anm_id);
				i.putExtra("rchSrNo",rchSrNo);
				i.putExtra("religion",religion);
				i.putExtra("caste",caste);
				i.putExtra("bpl",bpl);
				i.putExtra("acc_no",acc_no);
				i.putExtra("ifsc_code",ifsc_code);
				i.putExtra("bank_code",bank_code);
				i.putExtra("branch_name", branch_name);
				i.putExtra("rch_id", rch_id);
				i.putExtra("case_no", case_no);
				i.putExtra("language", language);

				i.putExtra("survey_date", survey_date);

				i.putExtra("total_birth", total_birth);
				i.putExtra("subcenter", subcenter1);
				i.putExtra("whose_mobile", whose_mobile);

				// This reapplies the global locale before the next screen starts; the language
				// value passed in has no effect.
				setLocale(language);

				startActivity(i);

			}
		});


	}

	@Override
	public void onDestroy() {

		// Only the cursor currently in the field is closed here before the shared database adapter
		// is closed.
		if(c !=null)
			c.close();
		mydb.close();
		super.onDestroy();
	}


	@Override
	protected void onResume()
	{
		ec_no = -1;
		super.onResume();

		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if(radio_on)
		{ 	internet_status.setBackgroundResource(R.drawable.btn_internet2);
		}
		else
		{
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}
		// The locale is restored after any change made by another screen.
		setLocale("");


		// The instance is fetched again because onDestroy of a previous screen may have closed the
		// shared adapter.
		mydb = DBAdapter.getInstance(getApplicationContext());

		// Returning from Preg_reg always shows the full list again and drops any village filter,
		// sort or search.
		final Cursor c = mydb.getAllPregList();

		// columns to display
		String[] from = new String[] { "name", "child", "_id", "resources" };


		// Both numbers use the unfiltered count from getPregCount.
		total_record.setText(getResources().getString(R.string.lb_cpncl_total)+  mydb.getPregCount() 
				+  getResources().getString(R.string.lb_cpncl_of) + mydb.getPregCount()
				+  getResources().getString(R.string.lb_cpncl_records));


		// ids of the View widgets in the layout file list_row.xml
		int[] to = new int[] { R.id.name_entry, R.id.edd_entry, R.id.slno, R.id.dob_entry };

		// create the adapter using the cursor pointing to the desired data
		// as well as the layout information
		LazyCursorAdapterPreg ca = new LazyCursorAdapterPreg(this,
				R.layout.list_row, c, from, to);

		setListAdapter(ca);
	}
	Locale myLocale;
	public void setLocale(String lang) {
		GlobalVariable mobj = (GlobalVariable)getApplication();
		String locale = mobj.getLocale();
		Locale myLocale = new Locale(locale);
		Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		// Updating the shared Resources configuration makes later getString calls on this activity
		// use that locale.
		conf.locale = myLocale;
		res.updateConfiguration(conf, dm);

	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}


	// Spinner Drop down elements
	// Get All Village

	public List<String> getAllVillageList(String subCenterCode){
		// Returns village names for one sub-centre code, or just ["All"] when the code is "all" in
		// any letter case. A null code throws at the comparison.
		List<String> lables1 = new ArrayList<String>();



		if(!subCenterCode.equalsIgnoreCase("all")){


			// This query also replaces the shared cursor field.
			c = mydb.getSelectVillageNewVillageDets(subCenterCode);

			if (c.moveToFirst()) {

				do {

					// Names are added in query order; an empty result gives an empty list and
					// leaves the spinner blank.
					lables1.add(c.getString(c.getColumnIndex("village_name")));

				} while (c.moveToNext());

			}
		}


		else{

			lables1.add("All");

		}



		return lables1;
	}

	/**
	 * Returns every ASHA name in query order, with duplicates kept. The caller removes them before
	 * filling the spinner.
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


	@Override
	public void Pback(View v) {
		// Closes only this screen and returns to the one below it on the back stack.
		finish();
	}


	@Override
	public void Phome(View v) {

		// CLEAR_TOP with SINGLE_TOP clears the screens above an existing Home instance and
		// delivers this intent to it. The finish_all extra is carried along for Home to read.
		Intent i = new Intent(getApplicationContext(), Home.class);
		i.putExtra("finish_all",true);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);

	}


}
