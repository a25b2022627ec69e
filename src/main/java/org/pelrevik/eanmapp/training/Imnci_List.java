/*
 * Lists IMNCI child records from DBAdapter in the activity's ListView through
 * LazyCursorAdapterImnci, and opens Imnci_visit for a tapped row. Choosing a subcenter refills the
 * village spinner, choosing a village re-queries the list by village code, and choosing an ASHA
 * stores that ASHA's code in asha_id1. The sort and search buttons swap in new cursors and update
 * the "total of records" line. The field c is reused by most queries and helpers, so it holds
 * whichever cursor was opened last. onDestroy closes only that cursor.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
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
 * Also registered as an OnItemSelectedListener, but its own callbacks are empty; the spinners'
 * real handling sits in anonymous listeners.
 */
public class Imnci_List extends SuperListActivity implements OnItemSelectedListener {
	TextView total_record;
	ToggleButton internet_status;
	Locale myLocale;
	String language;
	ImageView atozsort, search_button;
	EditText search;
	ListView lst;
	Spinner village, asha, subcenter;
	String subcenter1;
	String village_code;
	int asha_id = -1, rep_ind = -1;
	/**
	 * Static, so the last connectivity check is shared by every instance of this activity.
	 */
	static boolean radio_on = false;
	private DBAdapter mydb;
	TextView txtCount;
	ArrayList<String> lables8;
	Cursor c;
	String asha_id1;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.anc_list);

		// The argument is not read; the locale comes from GlobalVariable.
		setLocale("");

		mydb = DBAdapter.getInstance(getApplicationContext());
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			language = extras.getString("language");
			subcenter1 = extras.getString("subcenter");
		}

		subcenter = (Spinner) findViewById(R.id.subcenter);

		// Spinner click listener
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
		// A spinner holds one selection listener, so this anonymous one replaces the activity set
		// as listener just above.
		subcenter
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						String label1 = parent.getItemAtPosition(position).toString();
						// Stays "all" when the lookup cursor has no row, and
						// getAllVillageList("all") then yields the single entry "All".
						String sub_center_code = "all";
						// Retrieving data
						c = mydb.getSubcenterCodeVillageDets(label1);
					
						if (c.moveToFirst()) {
							sub_center_code = c.getString(0);
						}
						
						// This local list shadows the field lables8, which stays unset.
						List<String> lables8 = getAllVillageList(sub_center_code);

						ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(
								Imnci_List.this,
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

		village = (Spinner) findViewById(R.id.village);

		// Spinner Drop down elements
		List<String> lables8 = getAllVillageList("");

		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, lables8);

		// Drop down layout style - list view with radio button
		dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		village.setAdapter(dataAdapter8);
		village.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				String label1 = parent.getItemAtPosition(position).toString();
				c = mydb.getVillageCode(label1);
				// The match ignores case, so "ALL" or "all" also clears the village filter. If the
				// name is not "All" and the lookup finds no row, village_code keeps its previous
				// value, which is null before the first match.
				if (label1.equalsIgnoreCase("All")) {
					village_code = "";
				} else {
				
					if (c.moveToFirst()) {
						village_code = c
								.getString(c.getColumnIndex("village_code"));
					}
				}
				// This local cursor shadows the field c and is handed to the adapter below.
				Cursor c = mydb.getAllImnciList1(village_code);

				String[] from = new String[] {
						"hname",
						"name",
						"_id"
						};
				LazyCursorAdapterImnci ca = new LazyCursorAdapterImnci(Imnci_List.this, R.layout.list_row_imnci,c, from, new int[] { R.id.name_entry,R.id.edd_entry,R.id.slno });

				setListAdapter(ca);
				// Both figures are the same row count: a 12-row cursor gives the total string, 12,
				// the "of" string, 12, then the records string.
				total_record.setText(getResources().getString(R.string.lb_cpncl_total) + c.getCount() + getResources().getString(R.string.lb_cpncl_of)
						+ c.getCount() + getResources().getString(R.string.lb_cpncl_records));

			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		asha = (Spinner) findViewById(R.id.asha);

		// Spinner click listener
		asha.setOnItemSelectedListener(this);

		List<String> lables9 = getAllAshaList();
		
		// LinkedHashSet drops repeated names but keeps first-seen order, so ["A", "B", "A"]
		// becomes ["A", "B"].
		List<String> list = new ArrayList<String>(new LinkedHashSet<String>(
				lables9));

		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter9 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list);

		// Drop down layout style - list view with radio button
		dataAdapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		asha.setAdapter(dataAdapter9);
		asha.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				String label1 = parent.getItemAtPosition(position).toString();
				// Retrieving data
				c = mydb.getAshaCode(label1);
				// asha_id1 changes only when the name matches a row; otherwise it keeps its
				// earlier value.
				if (c.moveToFirst()) {
					asha_id1 = c.getString(c.getColumnIndex("asha_code"));
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		internet_status = (ToggleButton) findViewById(R.id.internet_status);
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());

		// The two drawables mark online and offline; onResume repeats this check so the icon
		// follows connectivity changes.
		if (radio_on) {
			internet_status.setBackgroundResource(R.drawable.btn_internet2);

		} else {

			internet_status.setBackgroundResource(R.drawable.btn_internet1);

		}

		TextView tvHead = (TextView) findViewById(R.id.tvheading);
		tvHead.setText(getResources().getString(R.string.child_tracking));
		txtCount = (TextView) findViewById(R.id.txtCount);
		mydb = DBAdapter.getInstance(getApplicationContext());
		total_record = (TextView) findViewById(R.id.total_record);
		search = (EditText) findViewById(R.id.search);
		// Unfiltered list shown first; the total line is filled in by onResume, which runs after
		// onCreate.
		Cursor c = mydb.getAllImnciList();

		String[] from = new String[] { "hname", "name",
				"_id" };
		int[] to = new int[] { R.id.name_entry, R.id.edd_entry, R.id.slno };
		LazyCursorAdapterImnci ca = new LazyCursorAdapterImnci(this,
				R.layout.list_row_imnci, c, from, to);

		setListAdapter(ca);

		atozsort = (ImageView) findViewById(R.id.atozsort);
		atozsort.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Cursor c2 = mydb.getAllImnciListAlpha();
				String[] from = new String[] { "hname", "name",
						"_id" };
				int[] to = new int[] { R.id.name_entry, R.id.edd_entry,
						R.id.slno };

				// getImnciCount is queried twice, once for each half of the "total of" text.
				total_record.setText(getResources().getString(R.string.lb_cpncl_total) 
				+ mydb.getImnciCount() + getResources().getString(R.string.lb_cpncl_of)
						+ mydb.getImnciCount() + getResources().getString(R.string.lb_cpncl_records));
				LazyCursorAdapterImnci ca = new LazyCursorAdapterImnci(Imnci_List.this, R.layout.list_row_imnci, c2, from, to);
				setListAdapter(ca);
			}
			
		});
		search_button = (ImageView) findViewById(R.id.search_button);
		search_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The same search text feeds both the cursor and the count query, so the displayed
				// count matches the filtered list only if both queries filter alike.
				Cursor c2 = mydb.getAllImnciListCustom(search.getText()
						.toString());
				String[] from = new String[] { "hname", "name",
						"_id" };
				int[] to = new int[] { R.id.name_entry, R.id.edd_entry,
						R.id.slno };

				total_record.setText(getResources().getString(R.string.lb_cpncl_total) 
				+ mydb.getImnciCountCustom(search.getText().toString())
						+ getResources().getString(R.string.lb_cpncl_of)
						+ mydb.getImnciCountCustom(search.getText().toString())
						+ getResources().getString(R.string.lb_cpncl_records));
				LazyCursorAdapterImnci ca = new LazyCursorAdapterImnci(
						Imnci_List.this, R.layout.list_row_imnci, c2, from, to);
				setListAdapter(ca);
			}
		});

		lst = (ListView) findViewById(android.R.id.list);

		lst.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View v,
					int position, long Imnci) {
				// The cast relies on the adapter returning a Cursor as its item; the columns below
				// are read from that cursor's current row.
				Cursor cursor = (Cursor) adapterView
						.getItemAtPosition(position);
				long key_id;
				int idx1 = cursor.getColumnIndex("istate");
				int state = cursor.getInt(idx1);
				Intent intent = new Intent(getApplicationContext(),
						Imnci_visit.class);

				key_id = cursor.getLong(cursor
						.getColumnIndex("_id"));
				String lastVisitDate = cursor.getString(cursor
						.getColumnIndex("Imnci_date"));
				
				long ec = cursor
						.getLong(cursor.getColumnIndex("ec_no"));
				String asha_id = cursor.getString(cursor
						.getColumnIndex("asha_id"));
				String infant_no = cursor.getString(cursor
						.getColumnIndex("infant_no"));
				// rchSrNo is read only for logging and is not passed on.
				String SRNO = cursor.getString(cursor
						.getColumnIndex("rchSrNo"));
				// Each value is joined to an empty string, so a null rchSrNo, asha_id or infant_no
				// in the row is logged as "null".
				Log.e("SRNO", "" + SRNO);
				Log.e("ecno", "" + ec);
				Log.e("_id", "" + key_id);
				Log.e("asha_id", "" + asha_id);
				Log.e("infant_no", "" + infant_no);
				intent.putExtra("asha_id", asha_id);
				intent.putExtra("_id", key_id);
				intent.putExtra("last_visit_date", lastVisitDate);
				intent.putExtra("infant_no", infant_no);
				// language and subcenter are passed through from this activity's own extras so the
				// visit screen receives the same context.
				intent.putExtra("language", language);
				intent.putExtra("subcenter", subcenter1);
				setLocale(language);
				startActivity(intent);

			}

		});

	}

	@Override
	public void onDestroy() {
		// Only the cursor last stored in c is closed here; cursors held by local variables are
		// not.
		if (c != null)
			c.close();
		// DBAdapter is obtained through getInstance, so closing it here acts on that shared
		// instance.
		mydb.close();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Clears any earlier rep filter state before the base class resumes.
		asha_id = -1;
		super.onResume();
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if (radio_on) {
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		} else {
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}
		setLocale("");
		mydb = DBAdapter.getInstance(getApplicationContext());
		total_record = (TextView) findViewById(R.id.total_record);
		

		// Restores the unfiltered list and overall count on every resume, so a village, sort or
		// search choice is dropped when returning from Imnci_visit.
		total_record.setText(getResources().getString(R.string.lb_cpncl_total) + mydb.getImnciCount()
				+ getResources().getString(R.string.lb_cpncl_of) + mydb.getImnciCount()
				+ getResources().getString(R.string.lb_cpncl_records));
		Cursor c = mydb.getAllImnciList();

		String[] from = new String[] { "hname", "name",
				"_id" };
		LazyCursorAdapterImnci ca = new LazyCursorAdapterImnci(this,
				R.layout.list_row_imnci, c, from, new int[] { R.id.name_entry,
						R.id.edd_entry, R.id.slno });

		setListAdapter(ca);

	}

	/**
	 * 
	 * change between local languages
	 */

	public void setLocale(String lang) {
		String locale = ((GlobalVariable) getApplication()).getLocale();
		Locale myLocale = new Locale(locale);
		Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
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

	/**
	 * Function to get Village List sub center wise
	 * */

	public List<String> getAllVillageList(String subCenterCode) {
		List<String> lables1 = new ArrayList<String>();
		// Only the exact word "all" (any case) skips the query and returns ["All"]; any other
		// code, including the empty one, runs the village query.
		if (!subCenterCode.equalsIgnoreCase("all")) {
			c = mydb.getSelectVillageNewVillageDets(subCenterCode);
			// An empty cursor leaves the list empty, and the village spinner then has nothing to
			// select.
			if (c.moveToFirst()) {
				do {

					lables1.add(c.getString(c
							.getColumnIndex("village_name")));
				} while (c.moveToNext());
			}
		}else {
			lables1.add("All");
		}

		return lables1;
	}

	/**
	 * Function to Select ASHA
	 * */

	public List<String> getAllAshaList() {
		// Names come back in the cursor's row order; duplicates are kept here and removed by the
		// caller.
		List<String> lables1 = new ArrayList<String>();
		c = mydb.getSelectAsha();

		// Looping through all rows and adding to list
		if (c.moveToFirst()) {
			do {
				lables1.add(c.getString(c.getColumnIndex("asha_name")));
			} while (c.moveToNext());
		}

		return lables1;
	}

	@Override
	public void Pback(View v) {
		// Returns to whichever activity started this one.
		finish();

	}

	@Override
	public void Phome(View v) {
		
		// CLEAR_TOP with SINGLE_TOP brings an existing Home to the front and finishes the
		// activities above it; the finish_all extra is passed for Home to read.
		Intent intent = new Intent(getApplicationContext(), Home.class);			
		intent.putExtra("finish_all", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);

	}

}
