/*
 * Shows a list of child PNC records read from the local database through DBAdapter, and lets the
 * user narrow that list with subcenter, village and ASHA spinners, an A to Z sort button and a
 * text search. Picking a subcenter refills the village spinner, and picking a village reloads the
 * list for that village's code; the sort and search buttons each swap in a new adapter over a
 * fresh cursor. Tapping a row opens ChildPnc with the row's ids, but only when its crch_id is 12
 * characters long. The field c is a cursor that several methods reassign, and onResume rebuilds
 * the full unfiltered list every time the screen comes back.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.app.ListActivity;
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

public class ChildPnc_List extends ListActivity 
implements OnItemSelectedListener {

	ListView lst;
	private DBAdapter mydb;
	/**
	 * Static, so every instance of this activity shares it; onCreate and onResume both set it from
	 * Connectivity before choosing the internet icon.
	 */
	static boolean radio_on=false;
	/**
	 * Cursor field reassigned by the spinner listeners and the list helpers; onDestroy closes
	 * whichever cursor it refers to last.
	 */
	Cursor c;
	EditText search;
	ImageView atozsort,search_button;
	Spinner village, subcenter,asha;
	TextView total_record;
	/**
	 * Set back to -1 on every onResume.
	 */
	int asha_id = -1;
	int rep_ind = -1;
	/**
	 * subcenter1 comes from the launching intent and is passed on unchanged to ChildPnc;
	 * village_code holds the filter from the last village selection.
	 */
	String subcenter1,asha_id1,village_code;

	TextView txtCount;
	ToggleButton internet_status;
	ArrayList<String> lables8;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.anc_list);
	// Runs before the intent extras are read, because setLocale takes its locale from the
	// application object, not from the language extra.
	setLocale("");
		final GlobalVariable globalVariable=(GlobalVariable)getApplicationContext();

		Bundle b = getIntent().getExtras();
		if (b != null) {

			// Kept so the row click can forward it to ChildPnc.
			language=b.getString("language");
			subcenter1=b.getString("subcenter");
		}
		
		mydb = DBAdapter.getInstance(getApplicationContext());

		/*subcenter*/

		subcenter = (Spinner) findViewById(R.id.subcenter);
		subcenter.setOnItemSelectedListener(this);
		List<String> labels = mydb.getAllSubCentersVillageDetsAll();
		ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, labels);
		dataAdapter1
		.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		subcenter.setAdapter(dataAdapter1);
		// A Spinner keeps only one selection listener, so this replaces the listener set a few
		// lines above.
		subcenter.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {

				String label1 = parent.getItemAtPosition(position).toString();

				// Falls back to "all" when the subcenter name has no matching row, and
				// getAllVillageList then returns just the single entry "All".
				String sub_center_code="all";
				c = mydb.getSubcenterCodeVillageDets(label1);
				if (c.moveToFirst()) {
					sub_center_code=c.getString(0);
				}
				List<String> lables8= getAllVillageList(sub_center_code);

				ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(
						ChildPnc_List.this, android.R.layout.simple_spinner_item, lables8);
				dataAdapter8
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				village.setAdapter(dataAdapter8);			
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		/*subcenter over*/

		/*village*/

		village = (Spinner) findViewById(R.id.village);
		// An empty code is not equal to "all", so this goes to the village query rather than
		// returning the "All" placeholder.
		List<String> lables8= getAllVillageList("");

		ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lables8);
		dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		village.setAdapter(dataAdapter8);
		village.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {

				String label1 = parent.getItemAtPosition(position).toString();
				c=mydb.getVillageCode(label1);

				// "All" in any letter case clears the filter to an empty code; for any other name,
				// if the lookup finds no row, village_code keeps its previous value.
				if(label1.equalsIgnoreCase("All"))
				{
					village_code = "";

				}
				else
				{
					if (c.moveToFirst()) {
						village_code=c.getString(c.getColumnIndex("village_code"));
					}
				}

				// This local cursor hides the field c, so the field still refers to the
				// village-code lookup cursor.
				Cursor c=mydb.getAllChildPncList1(village_code);
				// Setup Field
				String[] from = new String[] { "hname",
						"name", "_id" };

				// Setup Layout
				int[] to = new int[] { R.id.name_entry, R.id.edd_entry,
						R.id.slno };

				// The same count is shown in both places, so "Total N of N records" uses the size
				// of the filtered cursor.
				total_record.setText(getResources().getString(R.string.lb_cpncl_total) + c.getCount() + getResources().getString(R.string.lb_cpncl_of) + c.getCount() + getResources().getString(R.string.lb_cpncl_records));

				LazyCursorAdapterInfant ca = new LazyCursorAdapterInfant(ChildPnc_List.this,
						R.layout.list_row, c, from, to,mydb);

				setListAdapter(ca);	
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		/*village over*/


		/*asha*/

		asha = (Spinner) findViewById(R.id.asha);
		asha.setOnItemSelectedListener(this);
		
		List<String> lables= getAllAshaList();


		// Drops repeated names and keeps first-seen order, so ["A","B","A"] becomes ["A","B"].
		lables=new ArrayList<String>(new LinkedHashSet<String>(lables));

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>
		(this, android.R.layout.simple_spinner_item, 
				lables);

		dataAdapter.setDropDownViewResource
		(android.R.layout.simple_spinner_dropdown_item);

		asha.setAdapter(dataAdapter);

		// Replaces the activity listener set above; it only records the selected ASHA's code in
		// asha_id1.
		asha.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {
				String label1=parent.getItemAtPosition(position).toString()	;			
				c=mydb.getAshaCode(label1);
				if (c.moveToFirst()) {
					asha_id1=c.getString(c.getColumnIndex("asha_code"));				
				}

			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}			
		});
		/*asha over*/

		internet_status=(ToggleButton)findViewById(R.id.internet_status);

		/* Internet Connection Checking */

		radio_on=Connectivity.isConnectingToInternet(getApplicationContext());

		if(radio_on){
			internet_status.setBackgroundResource(R.drawable.btn_internet2);

		}
		else{
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}

		/* Heading Label*/

		TextView tvHead=(TextView)findViewById(R.id.tvheading);
		tvHead.setText(getResources().getString(R.string.lb_cd_ipncl));

		txtCount=(TextView)findViewById(R.id.txtCount);

		/* Dislay total count of selected records & total records */

		total_record=(TextView)findViewById(R.id.total_record);

		search=(EditText)findViewById(R.id.search);		

		// Initial list with no filter applied; onResume builds this same list again.
		Cursor c = mydb.getAllChildPncList();

		// Setup Field
		String[] from = new String[] { "hname",
				"name", "_id" };

		// Setup Layout
		int[] to = new int[] { R.id.name_entry, R.id.edd_entry,
				R.id.slno };

		total_record.setText(getResources().getString(R.string.lb_cpncl_total) + c.getCount() + getResources().getString(R.string.lb_cpncl_of) + c.getCount() + getResources().getString(R.string.lb_cpncl_records));

		LazyCursorAdapterInfant ca = new LazyCursorAdapterInfant(this,
				R.layout.list_row, c, from, to,mydb);

		setListAdapter(ca);	


		/* Alphabetical Sort */

		atozsort=(ImageView)findViewById(R.id.atozsort);
		// from and to are final in effect, so the sort and search click handlers reuse the same
		// column-to-view mapping.
		atozsort.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Cursor c=mydb.getAllChildPncListAlpha();
				total_record.setText(getResources().getString(R.string.lb_cpncl_total) + c.getCount() + getResources().getString(R.string.lb_cpncl_of) + c.getCount() + getResources().getString(R.string.lb_cpncl_records));
				LazyCursorAdapterInfant ca = new LazyCursorAdapterInfant(ChildPnc_List.this,
						R.layout.list_row, c, from, to,mydb);
				setListAdapter(ca);
			}
		});

		/* Search Record */


		search_button=(ImageView)findViewById(R.id.search_button);
		search_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The raw search text is passed as it is; each search builds a new adapter instead
				// of filtering the current one.
				Cursor c=mydb.getAllChildPncListCustom(search.getText().toString());
				total_record.setText(getResources().getString(R.string.lb_cpncl_total) + c.getCount() + getResources().getString(R.string.lb_cpncl_of) + c.getCount() + getResources().getString(R.string.lb_cpncl_records));
				LazyCursorAdapterInfant ca = new LazyCursorAdapterInfant(ChildPnc_List.this,
						R.layout.list_row, c, from, to,mydb);
				setListAdapter(ca);	
			}
		});

		/* Event on Selected List*/
		
		lst = (ListView) findViewById(android.R.id.list);
		lst.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View v,
					int position, long arg3) {

				// The cast only works because the adapter returns its cursor already moved to the
				// clicked row.
				Cursor cursor = (Cursor) adapterView.getItemAtPosition(position);
				long key_id = cursor.getLong(cursor.getColumnIndex("_id"));
				String crch_id = cursor.getString(cursor.getColumnIndex("crch_id"));
				cursor.getLong(cursor.getColumnIndex("ec_no"));
				String asha_id = cursor.getString(cursor.getColumnIndex("asha_id"));
				Integer infant_no = cursor.getInt(cursor.getColumnIndex("infant_no"));
				
				// A null crch_id, or one of any length other than 12, shows the not-synced alert
				// instead of opening ChildPnc.
				if (crch_id != null && crch_id.length() == 12) {
					Intent i = new Intent(getApplicationContext(), ChildPnc.class);

					i.putExtra("asha_id", asha_id);
					i.putExtra("_id", key_id);
					i.putExtra("crch_id", crch_id);
					i.putExtra("infant_no", infant_no);
					i.putExtra("language",language);
		
					// Runs before startActivity so the locale from the application object is
					// applied when the next screen is created.
					setLocale(language);
					i.putExtra("subcenter", subcenter1);

					startActivity(i);
				} else {
					showAlert(getString(R.string.infant_not_synced));
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		// Only the cursor still held in the field is closed here; the cursors used by the adapters
		// are local variables.
		if (c != null)
			c.close();
		mydb.close();
		super.onDestroy();
	}



	@Override
	protected void onResume() {
		// onResume also runs right after onCreate, so the list is built twice at first launch and
		// is reset to the full list on each return.
		asha_id = -1;
		super.onResume();
		/* Internet Connection Checking */

		radio_on=Connectivity.isConnectingToInternet(getApplicationContext());

		if(radio_on){
			internet_status.setBackgroundResource(R.drawable.btn_internet2);

		}
		else{
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}

		setLocale("");
		mydb = DBAdapter.getInstance(getApplicationContext());

		Cursor c = mydb.getAllChildPncList();
		// Setup Field
		String[] from = new String[] { "hname",
				"name", "_id" };

		// Setup Layout
		int[] to = new int[] { R.id.name_entry, R.id.edd_entry,
				R.id.slno };
		total_record.setText(getResources().getString(R.string.lb_cpncl_total) + c.getCount() + getResources().getString(R.string.lb_cpncl_of) + c.getCount() + getResources().getString(R.string.lb_cpncl_records));
		LazyCursorAdapterInfant ca = new LazyCursorAdapterInfant(this,
				R.layout.list_row, c, from, to,mydb);
		setListAdapter(ca);


	}

	/*switch language*/
	Locale myLocale;


	String language;
	public void setLocale(String lang) {


		// The locale always comes from GlobalVariable; the lang argument plays no part in choosing
		// it.
		String locale = ((GlobalVariable)getApplication()).getLocale(); 


		Locale myLocale = new Locale(locale);
		Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.locale = myLocale;
		// Pushes the locale into this activity's Resources, so later getString calls return the
		// matching translated strings.
		res.updateConfiguration(conf, dm);


	}
	/*switch language ends here*/

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	// Back Key Pressed Event

	public void Pback(View v) {
		ChildPnc_List.this.finish();

	}

	/* Click Event for Back HOME Page */

	public void Phome(View v) {

		Intent i=new Intent(getApplicationContext(),Home.class);
		i.putExtra("finish_all", true);
		// CLEAR_TOP with SINGLE_TOP brings an existing Home to the front and removes every
		// activity stacked above it, this one included.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);

	}

	/*  Village List based on Subcenter */

	public List<String> getAllVillageList(String subCenterCode) {
		List<String> lables1 = new ArrayList<String>();
		// When the code is anything other than "all" in any case, the village names for that code
		// are loaded in cursor order; an empty result gives an empty list.
		if(!subCenterCode.equalsIgnoreCase("all")){
			c = mydb.getSelectVillageNewVillageDets(subCenterCode);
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

	/* ASHA List*/

	public List<String> getAllAshaList() {
		List<String> lables1 = new ArrayList<String>();
		// Reassigns the shared cursor field, so a later call to getAllVillageList or a spinner
		// listener replaces it.
		c = mydb.getSelectAsha();
		if (c.moveToFirst()) {
			do {
				lables1.add(c.getString(c.getColumnIndex("asha_name")));
			} while (c.moveToNext());
		}
		return lables1;
	}	

	/**
	 * The OK button only dismisses the dialog; nothing else happens after the alert.
	 */
	public void showAlert(String msg) {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(getResources().getString(R.string.app_name))
		.setMessage(msg)
		.setPositiveButton(getResources().getString(R.string.lb_bw_ok),
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {

			}
		}).show();
	}

}
