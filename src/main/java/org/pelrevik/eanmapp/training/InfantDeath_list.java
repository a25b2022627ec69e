/*
 * Shows infant-death records from DBAdapter in the activity's list through
 * LazyCursorAdapterInfantDeath. Three spinners (subcenter, village, ASHA) sit above the list.
 * Picking a subcenter refills the village spinner, and picking a village reloads the list for that
 * village. The sort icon and the search button swap in other queries. Cursors pass through the
 * shared field c, which onDestroy closes. onResume reloads the full list each time the screen
 * comes back.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class InfantDeath_list extends SuperListActivity implements
		AdapterView.OnItemSelectedListener {
	/**
	 * Shared cursor that the spinner listeners and the two list helpers overwrite; only the last
	 * one assigned here is closed in onDestroy.
	 */
	Cursor c;
	EditText search;
	ListView lst;
	String arep_id, anm_id, subcenter1, village_code, asha_id1;
	ImageView Search_image, atozsort;
	/**
	 * asha_id is set back to -1 on every resume.
	 */
	int asha_id = -1, rep_ind = -1;
	/**
	 * Static, so the last connectivity reading is shared by every instance of this screen.
	 */
	static boolean radio_on = false;
	ArrayList<String> lables8;
	TextView txtCount, total_record;
	ToggleButton internet_status;
	Spinner subcenter, village, asha;
	private DBAdapter mydb;
	String healthfacility_code, healthsubfacility_code, healthblock_code,
			taluka_code, district_code, state_code, HealthFacility_Type;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features cannot be requested once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.anc_list);
		GlobalVariable globalVariable = (GlobalVariable) getApplicationContext();
		mydb = DBAdapter.getInstance(getApplicationContext());

		// Every extra is optional; when the intent has no extras, all these codes stay null.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			arep_id = extras.getString("arep_id");
			state_code = extras.getString("state_code");
			district_code = extras.getString("district_code");
			healthblock_code = extras.getString("healthblock_code");
			healthfacility_code = extras.getString("healthfacility_code");
			healthsubfacility_code = extras.getString("healthsubfacility_code");
			taluka_code = extras.getString("taluka_code");
			anm_id = extras.getString("anm_id");
			subcenter1 = extras.getString("subcenter");
			HealthFacility_Type = extras.getString("HealthFacility_Type");
		}
		Search_image = (ImageView) findViewById(R.id.search_button);
		search = (EditText) findViewById(R.id.search);

		subcenter = (Spinner) findViewById(R.id.subcenter);
		// The anonymous listener registered below replaces this one, so the activity's own
		// onItemSelected never gets subcenter events.
		subcenter.setOnItemSelectedListener(this);

		List<String> listUsub = mydb.getAllSubCentersVillageDetsAll();
		ArrayAdapter<String> subcenterAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, listUsub);
		// Drop down layout style - list view with radio button
		subcenterAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// attaching data adapter to spinner
		subcenter.setAdapter(subcenterAdapter);
		subcenter
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						String label = parent.getItemAtPosition(position)
								.toString();
						// First lookup of the subcenter code; if the second query below returns a
						// row, its first column overwrites this value.
						c = mydb.getSubcenterCode(label);
						if (c.moveToFirst())
							healthsubfacility_code = c.getString(c
									.getColumnIndex("HealthSubFacility_Code"));
						// Defaults to "all", so a subcenter with no matching row makes
						// getAllVillageList return only the single "All" entry.
						String  sub_center_code = "all";
						c = mydb.getSubcenterCodeVillageDets(label);
						if (c.moveToFirst()) {
							sub_center_code = c.getString(0);
							healthsubfacility_code = c.getString(0);
						}

						// getting villages of the selected sub center
						List<String> lables8 = getAllVillageList(sub_center_code);

						// Creating adapter for spinner
						ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(
								InfantDeath_list.this,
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
		village.setOnItemSelectedListener(this);

		// Starts with an empty code rather than "all", so the initial village list comes from the
		// database query, not the fixed "All" entry.
		List<String> lables8 = getAllVillageList("");

		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lables8);
		// Drop down layout style - list view with radio button
		dataAdapter8
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// attaching data adapter to spinner
		village.setAdapter(dataAdapter8);
		village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				String label = parent.getItemAtPosition(position).toString();
				c = mydb.getVillageCode(label);
				// "All" (any case) clears the village filter to an empty code. Otherwise the code
				// comes from the lookup; if that cursor has no row, village_code keeps its
				// previous value.
				if (label.equalsIgnoreCase("All")) {
					village_code = "";
				} else {
					if (c.moveToFirst())
						village_code = c.getString(c
								.getColumnIndex("village_code"));
				}
				// This local cursor hides the field c, so the list cursor is not the one onDestroy
				// closes.
				Cursor c = mydb.getInfantDeathList1(village_code);
				// Column names and view ids pair up by position: hname goes to name_entry, name to
				// edd_entry, and _id to slno. Both arrays must keep the same length and order.
				String[] from = new String[] { "hname", "name", "_id" };
				int[] to1 = new int[] { R.id.name_entry, R.id.edd_entry,
						R.id.slno };
				LazyCursorAdapterInfantDeath ca = new LazyCursorAdapterInfantDeath(
						InfantDeath_list.this, R.layout.item_item_row, c, from,
						to1);
				setListAdapter(ca);
					// The same count is used on both sides, giving for example "total 12 of 12
					// records" when the query returns 12 rows.
					total_record
							.setText(getResources().getString(R.string.lb_ab_total)
									+ c.getCount()
									+ getResources().getString(
											R.string.lb_ab_of)
									+ c.getCount()
									+ getResources().getString(
											R.string.lb_ab_records));
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		asha = (Spinner) findViewById(R.id.asha);
		asha.setOnItemSelectedListener(this);

		List<String> lables9 = getAllAshaList();
		// Passing through a LinkedHashSet drops repeated ASHA names and keeps first-seen order, so
		// [A, B, A] becomes [A, B].
		List<String> list = new ArrayList<String>(new LinkedHashSet<String>(
				lables9));

		ArrayAdapter<String> dataAdapter9 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list);
		// Drop down layout style - list view with radio button
		dataAdapter9
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// attaching data adapter to spinner
		asha.setAdapter(dataAdapter9);
		asha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				String label = parent.getItemAtPosition(position).toString();
				c = mydb.getAshaCode(label);
				// asha_id1 is only updated when the name matches a row; otherwise it keeps its
				// earlier value.
				if (c.moveToFirst())
					asha_id1 = c
							.getString(c.getColumnIndex("asha_code"));

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		internet_status = (ToggleButton) findViewById(R.id.internet_status);
		// Picks the internet icon once at creation; onResume repeats this so the icon follows
		// connectivity changes.
		radio_on =  Connectivity
				.isConnectingToInternet(getApplicationContext());

		if (radio_on)
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		else
			internet_status.setBackgroundResource(R.drawable.btn_internet1);

		TextView tvHead = (TextView) findViewById(R.id.tvheading);
		tvHead.setText(getResources().getString(R.string.infant_deathlist));
		txtCount = (TextView) findViewById(R.id.txtCount);
		total_record = (TextView) findViewById(R.id.total_record);
		mydb = DBAdapter.getInstance(getApplicationContext());

		// Initial unfiltered list. onResume runs right after onCreate and replaces this adapter
		// with a fresh one.
		Cursor c = mydb.getInfantDeathList();
		String[] from = new String[] { "hname", "name", "_id" };
		int[] to = new int[] { R.id.name_entry, R.id.edd_entry, R.id.slno };
		LazyCursorAdapterInfantDeath ca = new LazyCursorAdapterInfantDeath(this,
				R.layout.item_item_row, c, from, to);
		setListAdapter(ca);

		atozsort = (ImageView) findViewById(R.id.atozsort);
		atozsort.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				

				// Alphabetical query; the from and to arrays are captured from onCreate, so the
				// column mapping matches the other lists.
				Cursor c = mydb.getInfantDeathListAlpha();
				total_record
						.setText(getResources().getString(R.string.lb_ab_total)
								+ c.getCount()
								+ getResources().getString(R.string.lb_ab_of)
								+ c.getCount()
								+ getResources().getString(
										R.string.lb_ab_records));
				LazyCursorAdapterInfantDeath ca = new LazyCursorAdapterInfantDeath(
						InfantDeath_list.this, R.layout.item_item_row, c, from,
						to);
				setListAdapter(ca);
			}

		});
		
				
		Search_image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The raw text goes straight to the query. An empty box passes an empty string,
				// and what that matches is left to the database method.
				String query = search.getText().toString();

				Cursor c = mydb.getInfantDeathListCustom(query);
				total_record
						.setText(getResources().getString(R.string.lb_ab_total)
								+ c.getCount()
								+ getResources().getString(R.string.lb_ab_of)
								+ c.getCount()
								+ getResources().getString(
										R.string.lb_ab_records));
				LazyCursorAdapterInfantDeath ca = new LazyCursorAdapterInfantDeath(
						InfantDeath_list.this, R.layout.item_item_row, c, from,
						to);
				setListAdapter(ca);
			}

		});

		lst = (ListView) findViewById(android.R.id.list);
	}

	/**
	 * Closes only the cursor held in field c, then the database, before the framework teardown.
	 */
	@Override
	public void onDestroy() {
		if (c != null)
			c.close();
		mydb.close();
		super.onDestroy();

	}

	@Override
	protected void onResume() {
		// Resets the ASHA index before the superclass resume runs.
		asha_id = -1;
		super.onResume();
		radio_on = Connectivity
				.isConnectingToInternet(getApplicationContext());

		if (radio_on)
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		else
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		mydb = DBAdapter.getInstance(getApplicationContext());
		// Rebuilds the full list on every resume, so any village filter, sort or search result
		// shown before leaving is replaced.
		Cursor c = mydb.getInfantDeathList();
		String[] from = new String[] { "hname", "name", "_id" };
		int[] to = new int[] { R.id.name_entry, R.id.edd_entry, R.id.slno };
		LazyCursorAdapterInfantDeath ca = new LazyCursorAdapterInfantDeath(this,
				R.layout.item_item_row, c, from, to);
		setListAdapter(ca);
	}

	/**
	 * Copies the given view's drawable into a full-image dialog whose Ok button only dismisses it.
	 */
	private void loadPhoto(ImageView imageView, int width, int height) {
		AlertDialog.Builder imageDialog = new AlertDialog.Builder(this);

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.custom_fullimage_dialog,
				(ViewGroup) findViewById(R.id.layout_root));

		ImageView image = (ImageView) layout.findViewById(R.id.fullimage);
		image.setImageDrawable(imageView.getDrawable());

		imageDialog.setView(layout);
		imageDialog.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		imageDialog.create();
		imageDialog.show();
	}

	/**
	 * Empty. Each spinner registers this activity and then replaces it with an anonymous listener,
	 * so these only satisfy the interface.
	 */
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

	// "all" yields only the "All" entry instead of querying villages
	public List<String> getAllVillageList(String subCenterCode) {
		List<String> lables1 = new ArrayList<String>();
		if (!subCenterCode.equalsIgnoreCase("all")) {
			// Stores the cursor in the shared field, replacing whatever cursor was there before.
			c = mydb.getSelectVillageNewVillageDets(subCenterCode);
			// An empty result skips the loop and returns an empty list, which leaves the village
			// spinner with no entries.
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

	/**
	 * Collects every ASHA name in query order, duplicates included; the caller removes repeats.
	 */
	public List<String> getAllAshaList() {
		List<String> lables1 = new ArrayList<String>();
		// Also overwrites the shared cursor field.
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
		finish();
	}

	/**
	 * Home action: CLEAR_TOP with SINGLE_TOP brings an existing Home to the front and removes the
	 * activities above it, passing finish_all=true in the intent.
	 */
	@Override
	public void Phome(View v) {
		Intent intent = new Intent(getApplicationContext(), Home.class);
		intent.putExtra("finish_all", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}

	

}
