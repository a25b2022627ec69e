/*
 * Shows a list of abortion records read from the local database and lets the user narrow it by
 * sub-centre and village, sort it, or search it. Selecting a sub-centre rebuilds the village
 * spinner, and selecting a village re-queries the list. The ASHA spinner records a code but does
 * not change the list. Each list refresh closes the cursor of the adapter being replaced before
 * installing a new one. onResume reloads the unfiltered list, and because it runs right after
 * onCreate it replaces the list built there.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class Abortion_list extends SuperListActivity implements
		OnItemSelectedListener {
	
	ToggleButton internet_status;
	/**
	 * Static, so every instance of this screen shares the last connectivity result; onCreate and
	 * onResume set it again.
	 */
	static boolean radio_on = false;
	TextView txtCount,total_record;
	private DBAdapter mydb;
	String anm_id, arep_id, HealthFacility_Type;
	String state_code, district_code,
			healthblock_code, healthfacility_code, healthsubfacility_code,
			taluka_code, village_code;
	String asha_id1;
	int asha_id = -1, rep_ind = -1;
	Spinner subcenter;
	
	/**
	 * Shared by the lookup queries, which reassign it one after another; onDestroy closes only the
	 * last cursor it holds.
	 */
	Cursor c;
	String subcenter1;
	Spinner village;
	ArrayList<String> lables8;
	Spinner asha;
	ListView lst;
	ImageView Search_image,atozsort;
	EditText search;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.anc_list);
		GlobalVariable globalVariable = (GlobalVariable) getApplicationContext();

		mydb = DBAdapter.getInstance(getApplicationContext());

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
		subcenter.setOnItemSelectedListener(this);

		// Loading spinner data from database
		List<String> listUsub = mydb.getAllSubCentersVillageDetsAll();

		// Creating adapter for spinner
		ArrayAdapter<String> subcenterAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, listUsub);

		// Drop down layout style - list view with radio button
		subcenterAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		subcenter.setAdapter(subcenterAdapter);

		// This replaces the listener set two lines earlier, so the activity's own empty
		// onItemSelected is never called for this spinner.
		subcenter.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// On selecting a spinner item
				String label1 = parent.getItemAtPosition(position).toString();
				// Stays "all" when the village-details lookup finds no row, so getAllVillageList
				// returns just ["All"].
				String sub_center_code = "all";
				c = mydb.getSubcenterCode(label1);// subcenter spinner

				if (c.moveToFirst()) {

					healthsubfacility_code = c.getString(c
							.getColumnIndex("HealthSubFacility_Code"));

				}

				// The second lookup overwrites healthsubfacility_code from the first one whenever
				// it returns a row; its column 0 is used as the code for both.
				c = mydb.getSubcenterCodeVillageDets(label1);// subcenter
																// spinner

				if (c.moveToFirst()) {

					sub_center_code = c.getString(0);
					healthsubfacility_code = c.getString(0);

				}

				// Loading spinner data from database
				List<String> lables8 = getAllVillageList(sub_center_code);

				// Creating adapter for spinner
				ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(
						Abortion_list.this, android.R.layout.simple_spinner_item, lables8);

				// Drop down layout style - list view with radio button
				dataAdapter8
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				// attaching data adapter to spinner
				village.setAdapter(dataAdapter8);

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		
		 // The sub-centre listener above writes to this field, but Android delivers spinner
		 // selection callbacks only after layout, by which point this assignment has already run.
		 village = (Spinner) findViewById(R.id.village);
		village.setOnItemSelectedListener(this);

		// Loading spinner data from database
		lables8 = new ArrayList<String>();
		 // Passing "" does not match "all", so this asks the database for villages of an empty
		 // sub-centre code instead of returning ["All"].
		 List<String> lables8 = getAllVillageList("");

		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lables8);

		// Drop down layout style - list view with radio button
		dataAdapter8
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		village.setAdapter(dataAdapter8);

		village.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
				// On selecting a spinner item
				String label1 = parent.getItemAtPosition(position).toString();
				 c = mydb.getVillageCode(label1);
				 
					// "All" in any case clears the filter to ""; for any other label, village_code
					// changes only if the lookup returns a row, and otherwise keeps its previous
					// value.
					if(label1.equalsIgnoreCase("All")){
						village_code = "";
					}
					else {
						if (c.moveToFirst()) {

							village_code = c.getString(c.getColumnIndex("village_code"));
							
						}
					}
				 

				// This local cursor shadows the field c; it is closed along with the list adapter that holds it.
				closeListCursor();
				Cursor c = mydb.getAbortionList1(village_code);
						

				// Each column maps by position to the view id below: hname to name_entry, name to
				// edd_entry and _id to slno.
				String[] from = new String[] { "hname", "name", "_id" };
				int[] to = new int[] { R.id.name_entry, R.id.edd_entry, R.id.slno };
				LazyCursorAdapterAbortion ca = new LazyCursorAdapterAbortion(
						Abortion_list.this, R.layout.list_row, c, from, to);

				setListAdapter(ca);

				// The same count is printed as both the shown and the total figure, for example "…
				// 12 … 12 …" for a 12-row cursor.
				total_record.setText(getResources().getString(R.string.lb_ab_total)+c.getCount()+getResources().getString(R.string.lb_ab_of)+c.getCount()
						+getResources().getString(R.string.lb_ab_records)  );
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		 asha = (Spinner) findViewById(R.id.asha);
		asha.setOnItemSelectedListener(this);

		// Loading spinner data from database
		List<String> lables9 = getAllAshaList();
		// A LinkedHashSet keeps the first occurrence of each name in query order, so ["A","B","A"]
		// becomes ["A","B"].
		List<String> listWithoutDuplicates = new ArrayList<String>(
				new LinkedHashSet<String>(lables9));

		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter9 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, listWithoutDuplicates);

		// Drop down layout style - list view with radio button
		dataAdapter9
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		asha.setAdapter(dataAdapter9);

		asha.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// On selecting a spinner item
				String label1 = parent.getItemAtPosition(position).toString();
				 c = mydb.getAshaCode(label1);
			

				if (c.moveToFirst()) {

					// Only asha_id1 is updated here; the list is not re-queried when an ASHA is
					// picked.
					asha_id1 = c.getString(c.getColumnIndex("asha_code"));

				}

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		
		internet_status = (ToggleButton) findViewById(R.id.internet_status);

		// The toggle is used as a status light: its background shows whether a connection is
		// available, and it has no click handler here.
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if (radio_on == true) {
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		} else {
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}
		TextView tvHead=(TextView)findViewById(R.id.tvheading);
		tvHead.setText(getResources().getString(R.string.lb_ab_al));
		txtCount = (TextView)findViewById(R.id.txtCount);
		total_record = (TextView) findViewById(R.id.total_record);
		mydb = DBAdapter.getInstance(getApplicationContext());
		

		// This first list is replaced in onResume, which the lifecycle calls right after onCreate.
		Cursor c = mydb.getAbortionList();

		String[] from = new String[] { "hname", "name", "_id" };
		int[] to = new int[] { R.id.name_entry, R.id.edd_entry, R.id.slno };
LazyCursorAdapterAbortion ca = new LazyCursorAdapterAbortion(
		Abortion_list.this, R.layout.list_row, c, from, to);

		setListAdapter(ca);
		atozsort = (ImageView) findViewById(R.id.atozsort);
		// from and to are captured by this listener and the search listener, so they must stay
		// effectively final.
		atozsort.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) { 
				// The old adapter's cursor must be closed before setListAdapter drops it, or it
				// would stay open with nothing left holding it.
				closeListCursor();
				Cursor c = mydb.getAbortionListAlpha();
				total_record.setText(getResources().getString(R.string.lb_ab_total)+c.getCount()+getResources().getString(R.string.lb_ab_of)+c.getCount()
						+getResources().getString(R.string.lb_ab_records)  );
				LazyCursorAdapterAbortion ca;
				ca = new LazyCursorAdapterAbortion(Abortion_list.this, R.layout.list_row, c, from,
						to);		
				setListAdapter(ca);

			}

		});
		Search_image.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				closeListCursor();
				// The raw text of the search box is passed on as the filter, so an empty box still
				// runs the custom query.
				Cursor c = mydb.getAbortionListCustom(search.getText().toString());
				total_record.setText(getResources().getString(R.string.lb_ab_total)+c.getCount()+getResources().getString(R.string.lb_ab_of)+c.getCount()
						+getResources().getString(R.string.lb_ab_records)  );
				LazyCursorAdapterAbortion ca;
				ca = new LazyCursorAdapterAbortion(Abortion_list.this, R.layout.list_row, c, from,
						to);
				
				setListAdapter(ca);
				
				
			}
		});
		lst =(android.widget.ListView) findViewById(android.R.id.list);
		

	}

	@Override
	public void onDestroy() {
		// The cursor last stored in the field and the current list adapter's cursor are closed.
		// Other cursors held in locals are not touched here.
		if (c != null) {
			c.close();
		}
		closeListCursor();
		mydb.close();
		super.onDestroy();
	}

	/**
	 * This must run before each setListAdapter call, because after that the old adapter, and with
	 * it its cursor, can no longer be reached; adapters that are not CursorAdapters, or cursors
	 * that are already closed, are skipped.
	 */
	private void closeListCursor() {
		ListAdapter adapter = getListAdapter();
		if (adapter instanceof CursorAdapter) {
			Cursor old = ((CursorAdapter) adapter).getCursor();
			if (old != null && !old.isClosed()) {
				old.close();
			}
		}
	}

	
	@Override
	protected void onResume() {
		// Each time the screen comes back to the front, the ASHA index resets to -1 and the list
		// goes back to the unfiltered query, dropping any village filter, sort or search.
		asha_id = -1;
		super.onResume();
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if (radio_on == true) {
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		} else {
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}
		mydb = DBAdapter.getInstance(getApplicationContext());
		
		closeListCursor();
		Cursor c = mydb.getAbortionList();
		String[] from = new String[] { "hname", "name", "_id" };
LazyCursorAdapterAbortion ca = new LazyCursorAdapterAbortion(
		Abortion_list.this, R.layout.list_row, c, from, new int[] { R.id.name_entry,
			R.id.edd_entry, R.id.slno });

		setListAdapter(ca);
		
	}

	/**
	 * Opens a dialog that shows the given view's current drawable at full size, with an Ok button
	 * that dismisses it; the width and height arguments are not read.
	 */
	private void loadPhoto(ImageView imageView, int width, int height) {
		ImageView tempImageView = imageView;

		AlertDialog.Builder imageDialog = new AlertDialog.Builder(this);
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The dialog layout is inflated with layout_root looked up in this activity as its parent.
		View layout = inflater.inflate(R.layout.custom_fullimage_dialog,
				(ViewGroup) findViewById(R.id.layout_root));

		ImageView image = (ImageView) layout.findViewById(R.id.fullimage);
		image.setImageDrawable(tempImageView.getDrawable());
		imageDialog.setView(layout);
		imageDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {

				dialog.dismiss();
			}
		});

		imageDialog.create();
		imageDialog.show();
	}

	/**
	 * These empty callbacks exist only to satisfy OnItemSelectedListener; every spinner here gets
	 * its own anonymous listener later.
	 */
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {

	}

	public void onNothingSelected(AdapterView<?> arg0) {

	}

	/**
	 * Case-insensitive "all" gives the single entry ["All"]. Any other code lists that
	 * sub-centre's village names in cursor order, and a query with no rows gives an empty list.
	 */
	public List<String> getAllVillageList(String sub_center_code) {
		List<String> lables1 = new ArrayList<String>();
		if (!sub_center_code.equalsIgnoreCase("all")) {
			// This reassigns the shared cursor field, so the cursor it held before is no longer
			// referenced by this activity.
			c = mydb.getSelectVillageNewVillageDets(sub_center_code);
			if (c.moveToFirst()) {

				do {

					lables1.add(c.getString(c.getColumnIndex("village_name")));
				} while (c.moveToNext());
			}
		}
		else

			lables1.add("All");
		
		return lables1;
	}

	/**
	 * Returns the name of every row from the ASHA query, keeping duplicates; onCreate removes them
	 * afterwards.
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

		// Closes only this screen and returns to whichever activity opened it.
		this.finish();

	}

	@Override
	public void Phome(View v) {
		Intent intent = new Intent(getApplicationContext(), Home.class);
		intent.putExtra("finish_all", true);
		// With CLEAR_TOP and SINGLE_TOP, an existing Home in the task is brought forward and gets
		// the intent through onNewIntent, and the activities above it, this one included, are
		// finished.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);

	}

	
}
