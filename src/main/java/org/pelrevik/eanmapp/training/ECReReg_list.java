/*
 * Lists eligible-couple re-registration records from the local database and lets the user narrow
 * location filters, sort or search the list. The subcenter, village and ASHA spinners are chained:
 * a subcenter choice rebuilds the village spinner, a village choice rebuilds the ASHA spinner, and
 * an ASHA choice sets asha_id. Filter codes arrive as intent extras and are then overwritten by
 * these listeners. The field c is shared by every query, so it only ever holds the most recently
 * opened cursor. The sort and search buttons each build a new cursor adapter and replace the
 * list's adapter.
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
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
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

public class ECReReg_list extends SuperListActivity implements OnItemSelectedListener {

	private DBAdapter mydb;
	/**
	 * Shared by every listener and helper that queries the database; each query replaces it, and
	 * onDestroy closes only whichever cursor it holds last.
	 */
	Cursor c;
	TextView txtCount, total_record;

	EditText search;
	ImageView search_button, atozsort;
	String district_code, state_code, healthblock_code, taluka_code,
			healthfacility_code, village_code, healthsubfacility_code,
			arep_id, anm_id, language, subcenter1;

	String HealthFacility_Type, asha_id;
	ListView lst;
	Spinner village, subcenter, asha;
	ToggleButton internet_status;
	int ec_no = -1;
	Locale myLocale;
	/**
	 * Static, so the latest connectivity reading is shared by all instances of this screen;
	 * onCreate and onResume refresh it.
	 */
	static boolean radio_on = false;
	/**
	 * Stays 0 unless the intent carries the extra; getInt also yields 0 when the key is absent.
	 */
	Integer workplan = 0;
	String village_name;
	/**
	 * Reused across village selections and handed directly to each new ASHA adapter.
	 */
	List<String> Asha_lables = new ArrayList<String>();


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.anc_list);
		// The argument is ignored; setLocale always applies the locale stored in the application
		// object.
		setLocale("");

		GlobalVariable global = ((GlobalVariable) getApplicationContext());
		mydb = DBAdapter.getInstance(getApplicationContext());

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			arep_id = extras.getString("arep_id");
			state_code = extras.getString("state_code");
			district_code = extras.getString("district_code");
			healthblock_code = extras.getString("healthblock_code");
			healthfacility_code = extras.getString("healthfacility_code");
			healthsubfacility_code = extras.getString("healthsubfacility_code");
			village_code = extras.getString("village_code");
			taluka_code = extras.getString("taluka_code");
			anm_id = extras.getString("anm_id");
			language = extras.getString("language");
			subcenter1 = extras.getString("subcenter");
			HealthFacility_Type = extras.getString("HealthFacility_Type");
			village_name=extras.getString("village");
			workplan=extras.getInt("workplan");
		}

		// Subcenter spinner
		subcenter = (Spinner) findViewById(R.id.subcenter);
		subcenter.setOnItemSelectedListener(this);
		List<String> listUsub=mydb.getAllSubCentersVillageDetsAll();
		ArrayAdapter<String> subcenterAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, listUsub);
		subcenterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		subcenter.setAdapter(subcenterAdapter);
		subcenter.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, android.view.View view,
					int pos, long id)

			{

				String label1 = parent.getItemAtPosition(pos).toString();
				// First lookup by label; its code is kept only when the second lookup below finds
				// no row.
				c=mydb.getSubcenterCode(label1);
				if (c.moveToFirst()) {
					healthsubfacility_code=c.getString(c
							.getColumnIndex("HealthSubFacility_Code"));
				}
				// Stays "all" when the label has no village-details row, so getAllVillageList
				// returns only the single entry "All".
				String sub_center_code="all";

				c = mydb.getSubcenterCodeVillageDets(label1);
				if (c.moveToFirst()) {

					// Column 0 of this query supplies both the list filter and the stored
					// subfacility code.
					sub_center_code = c.getString(0);
					healthsubfacility_code=c.getString(0);
				}

				// Creating adapter for Village spinner
				List<String> lables8 = getAllVillageList(sub_center_code);

				ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(
						ECReReg_list.this,
						android.R.layout.simple_spinner_item, lables8);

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

		asha = (Spinner) findViewById(R.id.asha);
		asha.setOnItemSelectedListener(this);

		// Village Name Spinner

		village = (Spinner) findViewById(R.id.village);

		// Creating adapter for Village spinner

		List<String> lables8 = getAllVillageList("");

		ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lables8);

		// Drop down layout style - list view with radio button
		dataAdapter8
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		village.setAdapter(dataAdapter8);
		
		// In workplan mode the village passed by the caller is preselected; getPosition returns -1
		// when that name is not in the list.
		if (workplan == 1) {
			int spinneridx = ((ArrayAdapter) village.getAdapter()).getPosition(village_name);
			village.setSelection(spinneridx);
		}
		
		village.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, android.view.View view,
					int pos, long id)

			{
				String label1 = parent.getItemAtPosition(pos).toString();

				// The "All" entry clears the village filter and leaves the ASHA spinner as it was.
				if (label1.equalsIgnoreCase("All")) {
					village_code = "";
				} else {
					c = mydb.getVillageCode(label1);
					if (c.moveToFirst()) {

						village_code = (c.getString(c
								.getColumnIndex("village_code")));
					}

					// Uses whatever village_code holds; if the lookup above found no row, this is
					// the previous code.
					c = mydb.getSelectAsha1(village_code);

					// The ASHA list is cleared and rebuilt only when rows come back, so an empty
					// result leaves the earlier names showing.
					if (c.moveToFirst()) {
						Asha_lables.clear();
						do {
							String b = c.getString(c
									.getColumnIndex("asha_name"));
							Asha_lables.add(b);
						} while (c.moveToNext());

						ArrayAdapter<String> asha_adapter = new ArrayAdapter<String>(
								ECReReg_list.this,
								android.R.layout.simple_spinner_item,
								Asha_lables);

						// Drop down layout style - list view with radio
						// button
						asha_adapter
								.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

						// attaching data adapter to Asha spinner
						asha_adapter.notifyDataSetChanged();
						asha.setAdapter(asha_adapter);

					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		asha.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, android.view.View view,
					int pos, long id) {

				// On selecting a spinner item
				String label1 = parent.getItemAtPosition(pos).toString();

				// Query for Asha
				c = mydb.getAshaCode(label1);
				if (c.moveToFirst()) {
					// Kept only when the name lookup finds a row; otherwise asha_id keeps its
					// earlier value.
					asha_id = (c.getString(c.getColumnIndex("asha_code")));
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		// Top bar Internet Status
		internet_status = (ToggleButton) findViewById(R.id.internet_status);
		// Picks the connected or disconnected toggle background; onResume repeats this check.
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if (radio_on) {
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		} else {
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}

		TextView tvHead = (TextView) findViewById(R.id.tvheading);
		tvHead.setText(getResources().getString(R.string.rereg));
		txtCount = (TextView) findViewById(R.id.txtCount);
		total_record = (TextView) this.findViewById(R.id.total_record);
		// The header reads as total X of Y records, with both numbers taken from getECRecount for
		// the unfiltered list.
		total_record.setText(getResources().getString(R.string.lb_ab_total)
				+ mydb.getECRecount()
				+ getResources().getString(R.string.lb_ab_of)
				+ mydb.getECRecount()
				+ getResources().getString(R.string.lb_ab_records));

		// binding cursor adapter
		Cursor c = mydb.getAllEcReList();
		// The column names map by position onto the row views in to, for example "child" onto
		// R.id.edd_entry.
		final String[] from = new String[] { "name", "child",
				"_id", "resources" };
		final int[] to = new int[] { R.id.name_entry, R.id.edd_entry,
				R.id.slno, R.id.dob_entry };
		LazyCursorAdapterReEcs ca = new LazyCursorAdapterReEcs(this,
				R.layout.list_row, c, from, to);
		setListAdapter(ca);

		// Search Facility
		search = (EditText) findViewById(R.id.search);

		mydb = DBAdapter.getInstance(getApplicationContext());

		atozsort = (ImageView) findViewById(R.id.atozsort);
		// Each tap opens a new alphabetical cursor and swaps in a fresh adapter built on it.
		atozsort.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Cursor c = mydb.getAllEcReListAlpha();

				total_record.setText(getResources().getString(
						R.string.lb_ab_total)
						+ mydb.getECRecount()
						+ getResources().getString(R.string.lb_ab_of)
						+ mydb.getECRecount()
						+ getResources().getString(R.string.lb_ab_records));
				LazyCursorAdapterReEcs ca = new LazyCursorAdapterReEcs(
						ECReReg_list.this, R.layout.list_row, c, from, to);
				setListAdapter(ca);

			}

		});

		search_button = (ImageView) findViewById(R.id.search_button);
		search_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The raw search text is passed to the query unchanged, including when it is
				// empty.
				String search1 = search.getText().toString();

				Cursor c = mydb.getAllEcReListCustom(search1);

				// Unlike sorting, the first number is the filtered count, for example 3 matches of
				// 40 records.
				total_record.setText(getResources().getString(
						R.string.lb_ab_total)
						+ c.getCount()
						+ getResources().getString(R.string.lb_ab_of)
						+ mydb.getECRecount()
						+ getResources().getString(R.string.lb_ab_records));

				LazyCursorAdapterReEcs ca = new LazyCursorAdapterReEcs(
						ECReReg_list.this, R.layout.list_row, c, from, to);
				setListAdapter(ca);

			}

		});
		
		lst = (ListView) findViewById(android.R.id.list);

		ListView.OnItemClickListener restlistener = new ListView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
				// Tapping any row only shows a message dialog; no row is opened.
				showAlert(getResources().getString(R.string.lb_err_abkr));

			}
		};

		lst.setOnItemClickListener(restlistener);

	}

	@Override
	public void onDestroy() {
		// Closes only the cursor last stored in the field; cursors held by list adapters are not
		// touched here.
		if (c != null) {
			c.close();
		}
		mydb.close();
		super.onDestroy();
	}

	@Override
	protected void onResume() 
	{
		// Resets the selected record number each time the screen returns to the foreground.
		ec_no = -1;
		super.onResume();
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if (radio_on) {
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		} else {
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}
		setLocale("");
	}

	public void setLocale(String lang) {
		// The locale comes from GlobalVariable and the lang parameter is not read; calling this on
		// resume reapplies it after other screens.
		String l = ((GlobalVariable) getApplication()).getLocale();
		Locale myLocale = new Locale(l);
		Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.locale = myLocale;
		res.updateConfiguration(conf, dm);
	}

	public List<String> getAllVillageList(String subCenterCode) {
		List<String> lables1 = new ArrayList<String>();
		// Only "all", in any case, short-circuits to the single "All" entry; any other code, empty
		// included, queries villages.
		if(!subCenterCode.equalsIgnoreCase("all")) {
			c = mydb.getSelectVillageNewVillageDets(subCenterCode);
			// looping through all rows and adding to list
			if (c.moveToFirst()) {
				do {
					lables1.add(c.getString(c.getColumnIndex("village_name")));


				} while (c.moveToNext());
			}
		}
		else
		{
			lables1.add("All");
		}

		return lables1;
	}

	/**
	 * Returns every ASHA name from getSelectAsha; it also overwrites the shared cursor field.
	 */
	public List<String> getAllAshaList() {
		List<String> lables1 = new ArrayList<String>();

		// Select All Query
		c = mydb.getSelectAsha();
		// looping through all rows and adding to list
		if (c.moveToFirst()) {
			do {
				lables1.add(c.getString(c.getColumnIndex("asha_name")));

			} while (c.moveToNext());
		}

		return lables1;
	}

	/**
	 * Empty because the subcenter and ASHA spinners get their own listeners after this one is
	 * registered.
	 */
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}

	

	@Override
	public void Pback(View v) {
		finish();
	}

	@Override
	public void Phome(View v) {
		// Returns to Home with finish_all set; CLEAR_TOP removes the activities above an existing
		// Home instance.
		Intent obj = new Intent(getApplicationContext(),
				org.pelrevik.eanmapp.training.Home.class);
		obj.putExtra("finish_all", true);
		obj.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(obj);
	}

	public void showAlert(String msg) {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);

		adb.setTitle(getResources().getString(R.string.app_name))
				.setMessage(msg)
				.setPositiveButton(getResources().getString(R.string.lb_bw_ok),
						new DialogInterface.OnClickListener() {
							// The OK button only dismisses the dialog.
							public void onClick(DialogInterface dialog,
									int which) {

							}
						}).show();

	}

}
