/*
 * Shows records from the local database in a list, filtered by cascading sub-center, village and
 * ASHA spinners, with a text search and an alphabetical sort. Launch extras fill the location code
 * fields, and the spinner listeners later overwrite some of them. Picking a sub-center rebuilds
 * the village spinner. Picking a village sets village_code, refills the ASHA spinner and reloads
 * the list, and onResume reloads it again with whatever village_code holds then. Tapping a row
 * copies its columns and the current location codes into an Intent that starts Ec_tracking.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import java.util.List;
import java.util.Locale;

/**
 * Also registers itself as an item-selected listener, but the spinners it is attached to end up
 * using the anonymous listeners set in onCreate.
 */
public class EcList extends SuperListActivity implements AdapterView.OnItemSelectedListener {
	private DBAdapter mydb;
	ListView lst;
	int ec_no = -1;
	Spinner asha, village,subcenter;
	ImageView atozsort, search_button;
	EditText search;
	/**
	 * Pairs by index with the to array: name fills name_entry, child fills edd_entry, _id fills
	 * slno and resources fills dob_entry, so both arrays must keep the same order and length.
	 */
	final String[] from = new String[] { "name", "child", "_id","resources" };
	String anm_id,subcenter1;
	String district_code, healthblock_code, healthfacility_code,
			healthsubfacility_code, village_code, taluka_code;
	ArrayList<String> lables8 ;
	TextView total_record,txtCount;
	ToggleButton internet_status;
	/**
	 * Static, so its value is shared by every instance of this activity and refreshed in onCreate
	 * and onResume.
	 */
	static boolean radio_on = false;
	final int[] to = new int[] { R.id.name_entry, R.id.edd_entry, R.id.slno,
			R.id.dob_entry };
	String language,state_code,HealthFacility_Type;
	/**
	 * Shared cursor that is reassigned by the listeners, getAllVillageList and getAllAshaList;
	 * onDestroy closes only the one it holds last.
	 */
	Cursor c;
	String village_name;
	String asha_id;
	String arep_id;
	Integer workplan = 0;
	Locale myLocale;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.anc_list);
		GlobalVariable gVar = (GlobalVariable) getApplicationContext();
		mydb  = DBAdapter.getInstance(getApplicationContext());
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			arep_id = extras.getString("arep_id");
			state_code = extras.getString("state_code");
			district_code = extras.getString("district_code");
			healthblock_code = extras.getString("healthblock_code");
			healthfacility_code = extras.getString("healthfacility_code");
			healthsubfacility_code = extras
					.getString("healthsubfacility_code");
			village_code = extras.getString("village_code");
			taluka_code = extras.getString("taluka_code");
			anm_id = extras.getString("anm_id");
			language = extras.getString("language");
			subcenter1 = extras.getString("subcenter");
			HealthFacility_Type=extras.getString("HealthFacility_Type");
			village_name=extras.getString("village");
			// Bundle.getInt returns 0 when the key is absent, so the village preselection below
			// runs only when the caller passes workplan as 1.
			workplan=extras.getInt("workplan") ;
	
		}

		// Applies the application-wide locale before the getString calls below, so the heading,
		// counters and row texts are read in that language.
		setLocale("");

		subcenter = (Spinner) findViewById(R.id.subcenter);		
		List<String> listUsub = mydb.getAllSubCentersVillageDetsAll();
		ArrayAdapter<String> subcenterAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, listUsub);
		subcenterAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		subcenter.setAdapter(subcenterAdapter);

		subcenter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				String label1 = parent.getItemAtPosition(position).toString();

				// Both lookups run in order, and the second one wins: when
				// getSubcenterCodeVillageDets finds a row, its first column replaces the code from
				// getSubcenterCode and also becomes the filter for villages.
				c = mydb.getSubcenterCode(label1);
				if (c.moveToFirst()) {
					healthsubfacility_code = c.getString(c
							.getColumnIndex("HealthSubFacility_Code"));

				}
				// Stays "all" when no row matches, and getAllVillageList then returns the single
				// entry "All", which the village listener maps to an empty village_code.
				String sub_center_code = "all";
				c = mydb.getSubcenterCodeVillageDets(label1);
				if (c.moveToFirst()) {
					sub_center_code = c.getString(0);
					healthsubfacility_code = c.getString(0);
				}

				List<String> lables8 = getAllVillageList(sub_center_code);
				ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(
						EcList.this, android.R.layout.simple_spinner_item,
						lables8);
				dataAdapter8
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				village.setAdapter(dataAdapter8);

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});


		 
		lables8 = new ArrayList<String>();
		asha = (Spinner) findViewById(R.id.asha);
		asha.setOnItemSelectedListener(this);
		village = (Spinner) findViewById(R.id.village);		
		// An empty string is not "all", so this takes the database branch of getAllVillageList
		// instead of returning the single "All" entry.
		List<String> lables8 = getAllVillageList("");
		ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lables8);
		dataAdapter8
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		village.setAdapter(dataAdapter8);
		if(workplan==1){
			// Preselects the village named in the extras. The listener attached below still
			// receives this initial selection, because a Spinner reports it after layout.
			village.setSelection(((ArrayAdapter<String>)village.getAdapter()).getPosition(village_name));
		}
 
		
		
		village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				String label1 = parent.getItemAtPosition(position).toString();
				// "All" clears the village filter and leaves the ASHA spinner unchanged; any other
				// name is resolved to its village_code first.
				if (label1.equalsIgnoreCase("All")) {
					village_code = "";
				} else {
					Log.e("Selected Item : ", label1);
					c = mydb.getVillageCode(label1);
					if (c.moveToFirst()) {
						village_code = c.getString(c
								.getColumnIndex("village_code"));
						Log.e("Village Code : ", village_code);
					}

					// Asha_lables is a field initialised at declaration, so it exists before this
					// listener runs. The ASHA spinner gets a new adapter only when at least one
					// ASHA row is found; otherwise it keeps its previous list.
					c = mydb.getSelectAsha1(village_code);
					if (c.moveToFirst()) {
						Asha_lables.clear();
						do {
							String b = c.getString(c
									.getColumnIndex("asha_name"));
							Asha_lables.add(b);

						} while (c.moveToNext());

						ArrayAdapter<String> asha_adapter = new ArrayAdapter<String>(
								EcList.this,
								android.R.layout.simple_spinner_item,
								Asha_lables);
						asha_adapter
								.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

						asha_adapter.notifyDataSetChanged();
						asha.setAdapter(asha_adapter);
					}
				}
				// Reloads the list for the current village_code on every selection, including
				// "All", where the code is the empty string.
				Cursor c = mydb.getAllEcsList1(village_code);
				LazyCursorAdapterEcs ca = new LazyCursorAdapterEcs(EcList.this,
						R.layout.list_row, c, from, to, mydb);
				setListAdapter(ca);
				// The same row count fills both numbers, for example 12 rows gives total 12 of 12
				// records, wrapped in the localized strings.
				total_record.setText(""
						+ getResources().getString(R.string.lb_ab_total)
						+ c.getCount()
						+ getResources().getString(R.string.lb_ab_of)
						+ c.getCount()
						+ getResources().getString(R.string.lb_ab_records));

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		

		asha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				String label1 = parent.getItemAtPosition(position).toString();
				// Only updates the asha_id field; the Intent built on row click takes asha_id from
				// the tapped row instead.
				c = mydb.getAshaCode(label1);
				if (c.moveToFirst()) {
					asha_id = c.getString(c.getColumnIndex("asha_code"));
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		internet_status = (ToggleButton) findViewById(R.id.internet_status);
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if (radio_on) {
			internet_status
					.setBackgroundResource(R.drawable.btn_internet2);
		} else {
			internet_status
					.setBackgroundResource(R.drawable.btn_internet1);
		}

		TextView tvHead = (TextView) findViewById(R.id.tvheading);
		tvHead.setText(getResources().getString(R.string.ec_list));
		txtCount = (TextView) findViewById(R.id.txtCount);
		total_record = (TextView) findViewById(R.id.total_record);
		search = (EditText) findViewById(R.id.search);
		mydb  = DBAdapter.getInstance(getApplicationContext());
		atozsort = (ImageView) findViewById(R.id.atozsort);
		atozsort.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Called without arguments, so the sorted list is not limited by the village
				// currently selected.
				Cursor c = mydb.getAllEcsListAlpha();
				total_record.setText(""
						+ getResources().getString(R.string.lb_ab_total)
						+ c.getCount()
						+ getResources().getString(R.string.lb_ab_of)
						+ c.getCount()
						+ getResources().getString(R.string.lb_ab_records));
				LazyCursorAdapterEcs ca = new LazyCursorAdapterEcs(EcList.this,
						R.layout.list_row, c, from, to, mydb);
				setListAdapter(ca);

			}
		});
		search_button = (ImageView) findViewById(R.id.search_button);
		search_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The search text is read three times: once for the cursor and twice for the
				// separately queried count shown in both slots of the counter.
				Cursor c = mydb.getAllEcsListCustom(search.getText()
						.toString());
				total_record
						.setText(""
								+ getResources()
										.getString(R.string.lb_ab_total)
								+ mydb.getEccCountCustom(search.getText()
										.toString())
								+ getResources()
										.getString(R.string.lb_ab_of)
								+ mydb.getEccCountCustom(search.getText()
										.toString())
								+ getResources().getString(
										R.string.lb_ab_records));
				LazyCursorAdapterEcs ca = new LazyCursorAdapterEcs(EcList.this,
						R.layout.list_row, c, from, to, mydb);
				setListAdapter(ca);
			}
		});
		lst = (ListView) findViewById(android.R.id.list);

		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View v,
					int position, long arg3) {
				// The adapter item is the Cursor already moved to the tapped row, so every
				// getColumnIndex below reads that row.
				Cursor cursor = (Cursor) adapterView
						.getItemAtPosition(position);
				Intent intent = new Intent(getApplicationContext(),
						Ec_tracking.class);
				String ec_no = cursor.getString(cursor
						.getColumnIndex("_id"));
				String name = cursor.getString(cursor
						.getColumnIndex("name"));
				String hname = cursor.getString(cursor
						.getColumnIndex("hname"));
				String mcts_id = cursor.getString(cursor
						.getColumnIndex("mcts_id"));
				String mobile = cursor.getString(cursor
						.getColumnIndex("mobile"));
				String when = cursor.getString(cursor
						.getColumnIndex("when_"));
				String family_planning = cursor.getString(cursor
						.getColumnIndex("family_planning"));
				String resources = cursor.getString(cursor
						.getColumnIndex("resources"));
				String id = cursor.getString(cursor.getColumnIndex("id"));
				String age = cursor.getString(cursor.getColumnIndex("age"));
				String survey_date = cursor
						.getString(cursor.getColumnIndex("survey_date"));
				// The ex_text2 column is read as reg_date and used below only as a fallback when
				// survey_date is null or blank.
				String reg_date = cursor
						.getString(cursor.getColumnIndex("ex_text2"));
				int visit_no = cursor
						.getInt(cursor.getColumnIndex("visit_no"));
				String rch_id = cursor
						.getString(cursor.getColumnIndex("rch_id"));
				String rchSrNo = cursor.getString(cursor.getColumnIndex("rchSrNo"));
				String asha_id = cursor.getString(cursor.getColumnIndex("asha_id")); 
				String case_no = cursor.getString(cursor
						.getColumnIndex("case_no"));
				String financial_year = cursor.getString(cursor.getColumnIndex("financial_year"));
				
				String address = cursor.getString(cursor.getColumnIndex("address"));
				String hage = cursor.getString(cursor
						.getColumnIndex("hage"));
				String adhar = cursor.getString(cursor.getColumnIndex("adhar"));
				String hadhar = cursor.getString(cursor
						.getColumnIndex("hadhar"));
				Integer religion = cursor.getInt(cursor.getColumnIndex("religion"));
				Integer caste = cursor.getInt(cursor.getColumnIndex("caste"));
				Integer bpl = cursor.getInt(cursor.getColumnIndex("bpl"));
				String whose_mobile = cursor.getString(cursor.getColumnIndex("whose_mobile")); 
				intent.putExtra("ec_no", ec_no);
				intent.putExtra("name", name);
				intent.putExtra("hname", hname);
				intent.putExtra("mcts_id", mcts_id);
				intent.putExtra("mobile", mobile);
				intent.putExtra("when", when);
				intent.putExtra("family_planning", family_planning);
				intent.putExtra("resources", resources);
				intent.putExtra("id", id);
				intent.putExtra("visit_no", visit_no);
				intent.putExtra("rch_id", rch_id);
				 // Example: survey_date "  " trims to length 0, so the row's ex_text2 value is
				 // sent as survey_date instead.
				 if(survey_date == null || survey_date.trim().length() ==0)
					{
						survey_date = reg_date;
					}
				intent.putExtra("survey_date", survey_date);
				intent.putExtra("age", age);
				intent.putExtra("rchSrNo", rchSrNo);
				intent.putExtra("asha_id", asha_id);
				intent.putExtra("state_code", state_code);
				intent.putExtra("district_code", district_code);
				intent.putExtra("healthblock_code", healthblock_code);
				intent.putExtra("healthfacility_code", healthfacility_code);
				// These location codes are the activity's fields, so they reflect the latest
				// spinner choices rather than only the launch extras.
				intent.putExtra("healthsubfacility_code",
						healthsubfacility_code);
				intent.putExtra("village_code", village_code);
				intent.putExtra("taluka_code", taluka_code);
				intent.putExtra("anm_id", anm_id);
				intent.putExtra("case_no", case_no);
				intent.putExtra("language", language);
				intent.putExtra("subcenter", subcenter1);
				intent.putExtra("HealthFacility_Type", HealthFacility_Type);
				
				intent.putExtra("financial_year", financial_year);
				intent.putExtra("address", address);				
				intent.putExtra("hage", hage);
				intent.putExtra("adhar", adhar);				
				intent.putExtra("hadhar", hadhar);
				intent.putExtra("religion", religion);				
				intent.putExtra("caste", caste);
				intent.putExtra("bpl", bpl);
				intent.putExtra("whose_mobile", whose_mobile);
				
                
				// Reapplies the application locale just before leaving, so the started screen
				// resolves its resources with it.
				setLocale(language);
				Log.d("ec_no In tracking", ec_no);
				startActivity(intent);
			}

		});

	}

	public void onDestroy() {
		// Closes the shared cursor field before the database adapter; local cursors handed to list
		// adapters are not closed here.
		if (c != null)
			c.close();
		mydb.close();
		super.onDestroy();
	}

	@Override
	protected void onResume() {

		// Resets the selected record marker each time the screen returns to the foreground.
		ec_no = -1;
		super.onResume();
		// Rechecks connectivity on each resume, so the toggle background tracks changes made while
		// the screen was hidden.
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if (radio_on) {
			internet_status
					.setBackgroundResource(R.drawable.btn_internet2);
		} else {
			internet_status
					.setBackgroundResource(R.drawable.btn_internet1);
		}
		setLocale("");
		mydb  = DBAdapter.getInstance(getApplicationContext());
		// Rebuilds the list from the current village_code, so returning from Ec_tracking shows
		// rows for the village that was last picked.
		Cursor c = mydb.getAllEcsList1(village_code);
		final String[] from = new String[] { "name", "child", "_id",
				"resources" };
		final int[] to = new int[] { R.id.name_entry, R.id.edd_entry,
				R.id.slno, R.id.dob_entry };
		LazyCursorAdapterEcs ca = new LazyCursorAdapterEcs(this, R.layout.list_row,
				c, from, to, mydb);
		setListAdapter(ca);

	}

	/**
	 * Example: "all" in any letter case returns just ["All"] without a query. Any other code,
	 * including "", returns every village_name row for that code, or an empty list if none match.
	 */
	public List<String> getAllVillageList(String SubCenterCode) {
		List<String> lables1 = new ArrayList<String>();
		if (!SubCenterCode.equalsIgnoreCase("all")) {
			c = mydb
					.getSelectVillageNewVillageDets(SubCenterCode);

			if (c.moveToFirst()) {
				do {
					lables1.add(c.getString(c
							.getColumnIndex("village_name")));
				} while (c.moveToNext());
			}
		} else {
			lables1.add("All");
		}
		return lables1;
	}
	
	
	  List<String> Asha_lables = new ArrayList<String>();
	/**
	 * Loads every asha_name from getSelectAsha into a new list, empty when the query returns no
	 * rows; it also leaves the field c pointing at that cursor.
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

	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}

	@Override
	public void Pback(View v) {
		// Ends only this screen and returns to whichever activity started it.
		finish();	
	}

	@Override
	public void Phome(View v) {
		Intent intent = new Intent(getApplicationContext(), Home.class);
		// The flags bring an existing Home instance to the front and clear the activities stacked
		// above it; Home can read finish_all from the delivered intent.
		intent.putExtra("finish_all", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}
	//alert 
		public void showAlert(String msg) {
		    // Shows a dialog titled with the app name and the given message; the OK listener has
		    // an empty body, so pressing it only dismisses the dialog.
		    AlertDialog.Builder adb = new AlertDialog.Builder(this);
		    adb.setTitle	(getResources().getString(R.string.app_name)).setMessage(msg)
		     .setPositiveButton(getResources().getString(R.string.lb_bw_ok),
		      new DialogInterface.OnClickListener() {
		       public void onClick(
		         DialogInterface arg0,
		         int arg1) {}})
		     
		       .show();
		   }
		
		   public void setLocale(String lang) {
			// The locale comes from GlobalVariable.getLocale and is written into the shared
			// Resources configuration, so every getString after this call resolves in that locale.
			String lang1 = ((GlobalVariable) getApplication()).getLocale();
			Locale myLocale = new Locale(lang1);
			Resources res = getResources();
			DisplayMetrics dm = res.getDisplayMetrics();
			Configuration conf = res.getConfiguration();
			conf.locale = myLocale;
			res.updateConfiguration(conf, dm);
       	}

}
