/*
 * A list screen for maternal-death records, filtered by spinners and refreshed by sort and search
 * controls. Spinner choices cascade: a chosen subcenter reloads the village spinner, and a chosen
 * village reloads the list for that village's code. Every list refresh builds a new cursor-backed
 * adapter from a DBAdapter query and writes a record count into total_record. The field c holds
 * whichever cursor a listener or helper produced last, and onDestroy closes it with the database.
 * onResume reloads the full list and checks the internet state each time the screen returns.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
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
import java.util.LinkedHashSet;
import java.util.List;

public class MaternalDeath_list extends SuperListActivity implements OnItemSelectedListener {

	private DBAdapter mydb;
	ListView lst;
	/**
	 * Static, so its value is shared by every instance of this activity.
	 */
	static boolean radio_on = false;
	ToggleButton internet_status;

	TextView txtCount,total_record;
	ImageView Search_image,atozsort;
	String village_code;

	Spinner asha, subcenter , village;

	int asha_id = -1,rep_ind=-1;
	String asha_id1,subcenter1;

	/**
	 * Overwritten by the spinner listeners and by getAllVillageList and getAllAshaList; onDestroy
	 * closes only the cursor it holds at that moment.
	 */
	Cursor c;

	String arep_id, state_code,district_code,healthblock_code,healthfacility_code,healthsubfacility_code,taluka_code,anm_id,	HealthFacility_Type;

	ArrayList<String> 
	lables8;
	EditText search; 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.anc_list);

		GlobalVariable gv;
		gv = (GlobalVariable)getApplicationContext();

		mydb = DBAdapter.getInstance(this.getApplicationContext());

		// ---get the Bundle data---
		Bundle bundle = getIntent().getExtras();
		// Extras are optional; without them every code field stays null.
		if (bundle != null) { 

			arep_id=bundle.getString("arep_id");
			state_code=bundle.getString("state_code");
			district_code=bundle.getString("district_code");
			healthblock_code=bundle.getString("healthblock_code");
			healthfacility_code=bundle.getString("healthfacility_code");
			healthsubfacility_code=bundle.getString("healthsubfacility_code");
			taluka_code=bundle.getString("taluka_code");
			anm_id=bundle.getString("anm_id");
			subcenter1=bundle.getString("subcenter");
			HealthFacility_Type=bundle.getString("HealthFacility_Type");

		}


		Search_image= (ImageView)findViewById(R.id.search_button);
		search= (EditText)findViewById(R.id.search);


		subcenter = (Spinner)findViewById(R.id.subcenter);
		// The anonymous listener set a few lines below replaces this one, so the activity's own
		// empty onItemSelected never runs for this spinner.
		subcenter.setOnItemSelectedListener((OnItemSelectedListener) this);

		// Spinner Drop down elements, Sub center
		List<String> lable2 =  mydb.getAllSubCentersVillageDetsAll();

		// Creating adapter for spinner
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lable2);

		// Dropdown adapter
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching adapter to spinner
		subcenter.setAdapter(adapter);

		subcenter.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// On selecting a spinner item
				String item = parent.getItemAtPosition(position).toString();

				c = mydb.getSubcenterCode(item);
				if (c.moveToFirst()) {
					healthsubfacility_code=c.getString(c.getColumnIndex("HealthSubFacility_Code"));
				}

				// Stays "all" when the second lookup returns no row; getAllVillageList then
				// returns only the single entry "All".
				String sub_center_code="all";
				c = mydb.getSubcenterCodeVillageDets(item);
				if (c.moveToFirst()) {
					sub_center_code=c.getString(0);
					// Replaces the value taken from the first lookup whenever this second lookup
					// finds a row.
					healthsubfacility_code=c.getString(0);

				}

				List<String> lables8 = getAllVillageList(sub_center_code);

				// Creating adapter for spinner
				ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(MaternalDeath_list.this, android.R.layout.simple_spinner_item, lables8);

				// Drop down layout style - list view with radio button
				dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				// attaching data adapter to spinner
				village.setAdapter(dataAdapter8);


			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		village = (Spinner)findViewById(R.id.village);
		village.setOnItemSelectedListener((OnItemSelectedListener) this);

		// Spinner Drop down elements
		List<String> lables8 = getAllVillageList("");

		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lables8);

		// Drop down layout style - list view with radio button
		dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		village.setAdapter(dataAdapter8);

		village.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				// On selecting a spinner item
				String item = parent.getItemAtPosition(position).toString();

				c = mydb.getVillageCode(item);

				// "All" clears the filter to an empty code; any other item takes the first
				// matching row, and when nothing matches village_code keeps its previous value.
				if(item.equalsIgnoreCase("All")){
					village_code="";
				}else{
					if (c.moveToFirst()) {
						village_code=c.getString(c.getColumnIndex("village_code"));
					}
				}

				// This local cursor hides the field c and goes only to the adapter, so it is not
				// the cursor closed in onDestroy.
				Cursor c = mydb.getMaternalDeathList1(village_code);

				String [] from = {"hname",	"name", "_id"};

				LazyCursorAdapterAnc ca = new LazyCursorAdapterAnc(MaternalDeath_list.this,R.layout.list_rowmdeath,c,from,
						new int[]{R.id.name_entry,R.id.edd_entry,R.id.slno});
				setListAdapter(ca);
				// The same count fills both the total and the "of" figure; for example, 5 rows
				// give the three string resources joined around 5 and 5.
				total_record.setText(getResources().getString(R.string.lb_cpncl_total)+c.getCount()+getResources().getString(R.string.lb_cpncl_of)
						+c.getCount()+getResources().getString(R.string.lb_cpncl_records));
				 
			}
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		asha = (Spinner)findViewById(R.id.asha);
		asha.setOnItemSelectedListener((OnItemSelectedListener) this);

		// Spinner Drop down elements
		List<String> lables9 = getAllAshaList();

		// Drops repeated names and keeps first-seen order; for example, A, B, A becomes A, B.
		List<String> list = new ArrayList<String>(new LinkedHashSet<String>(lables9));


		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter9 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);

		// Drop down layout style - list view with radio button
		dataAdapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		asha.setAdapter(dataAdapter9);

		asha.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// On selecting a spinner item
				String item = parent.getItemAtPosition(position).toString();

				c = mydb.getAshaCode(item);
				if (c.moveToFirst()) {
					asha_id1=c.getString(c.getColumnIndex("asha_code"));

				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		internet_status=(ToggleButton)findViewById(R.id.internet_status);

		// The result only selects which background the toggle shows; the same check runs again in
		// onResume.
		radio_on  =  Connectivity.isConnectingToInternet(getApplicationContext());

		// Check For Internet Connection
		if (radio_on) {

			internet_status.setBackgroundResource(R.drawable.btn_internet2);

		} else {

			internet_status.setBackgroundResource(R.drawable.btn_internet1);

		}

		TextView tvHead=(TextView)findViewById(R.id.tvheading);
		tvHead.setText(getResources().getString(R.string.lb_mdl_md));
		
		txtCount=(TextView)findViewById(R.id.txtCount);
		total_record=(TextView)findViewById(R.id.total_record);

		mydb = DBAdapter.getInstance(this.getApplicationContext());

		// Fills the list for display; onResume runs after onCreate and reloads it, setting the
		// record count too.
		Cursor c = mydb.getMaternalDeathList();

		String [] from = {"hname",	"name", "_id"};

		int[] to = new int[]{R.id.name_entry,R.id.edd_entry,R.id.slno};
		LazyCursorAdapterMDeath ca = new LazyCursorAdapterMDeath(this,R.layout.list_rowmdeath,c,from,to);
		setListAdapter(ca);

		atozsort= (ImageView)findViewById(R.id.atozsort);
		atozsort.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				// Replaces the adapter with the alphabetical query's rows, reusing the column
				// mapping from onCreate.
				Cursor c = mydb.getMaternalDeathListAlpha();
				total_record.setText(getResources().getString(R.string.lb_cpncl_total)+c.getCount()+getResources().getString(R.string.lb_cpncl_of)
						+c.getCount()+getResources().getString(R.string.lb_cpncl_records));
				LazyCursorAdapterMDeath ca = new LazyCursorAdapterMDeath(MaternalDeath_list.this,R.layout.list_rowmdeath,c,from,to);
				setListAdapter(ca);

			}

		});

		Search_image.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {

				// The search text goes to the query exactly as typed, with no trimming.
				Cursor c = mydb.getMaternalDeathListCustom(search.getText().toString());
				total_record.setText(getResources().getString(R.string.lb_cpncl_total)+c.getCount()+getResources().getString(R.string.lb_cpncl_of)
						+c.getCount()+getResources().getString(R.string.lb_cpncl_records));
				LazyCursorAdapterMDeath ca = new LazyCursorAdapterMDeath(MaternalDeath_list.this,R.layout.list_rowmdeath,c,from,to);
				setListAdapter(ca);

			}

		});


		lst= (ListView) findViewById(android.R.id.list);

	}
	@Override
	public void onDestroy() {
		// c is null only when no listener or helper has stored a cursor yet.
		if (c != null)
			c.close();
		mydb.close();
		super.onDestroy();
	}

	@Override protected void onResume() {

		// Reset on every return to the screen; it is not read anywhere in this class.
		asha_id=-1;
		super.onResume();

		radio_on  =  Connectivity.isConnectingToInternet(getApplicationContext());

		// Check For Internet Connection
		if (radio_on) {

			internet_status.setBackgroundResource(R.drawable.btn_internet2);

		} else {

			internet_status.setBackgroundResource(R.drawable.btn_internet1);

		}


		mydb = DBAdapter.getInstance(this.getApplicationContext());

		// Reloads the full unfiltered list, dropping any search, sort or village filter applied
		// earlier.
		Cursor c = mydb.getMaternalDeathList();
		String [] from = {"hname",	"name", "_id"};

		total_record.setText(getResources().getString(R.string.lb_cpncl_total)+c.getCount()+getResources().getString(R.string.lb_cpncl_of)
				+c.getCount()+getResources().getString(R.string.lb_cpncl_records));

		LazyCursorAdapterMDeath ca = new LazyCursorAdapterMDeath(MaternalDeath_list.this,R.layout.list_rowmdeath,c,from,
				new int[]{R.id.name_entry,R.id.edd_entry,R.id.slno});
		setListAdapter(ca);

	}





	/**
	 * Shows the given ImageView's drawable full size in a dialog with an Ok button; width and
	 * height are not read.
	 */
	private void loadPhoto(ImageView imageView, int width, int height) {
		ImageView tempImageView = imageView;
		AlertDialog.Builder imageDialog = new AlertDialog.Builder(this);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.custom_fullimage_dialog, (ViewGroup) findViewById(R.id.layout_root));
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


	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {

	}

	public void onNothingSelected(AdapterView<?> arg0) {

	}


	//************************************** Village  list on Spinner *************************************

	public List<String> getAllVillageList(String sub_center_code){

		List<String> lables1 = new ArrayList<String>();

		// Matches "all" in any letter case; any other code, the empty one included, is sent to the
		// village query.
		if(!sub_center_code.equalsIgnoreCase("all")){
			c = mydb.getSelectVillageNewVillageDets(sub_center_code);
			if(c.moveToFirst()){
				do {
					lables1.add(c.getString(c.getColumnIndex("village_name")));
				}while (c.moveToNext());

			}
		}else{
			lables1.add("All");
		}

		return lables1;

	}

	public List<String> getAllAshaList(){

		List<String> lables1 = new ArrayList<String>();

		// Like getAllVillageList, this stores its cursor in the shared field c.
		c = mydb.getSelectAsha();
		if(c.moveToFirst()){
			do {
				lables1.add(c.getString(c.getColumnIndex("asha_name")));
			}while (c.moveToNext());

		}
		return lables1;

	}


	@Override
	public void Pback(View v) {
		finish();

	}

	@Override
	public void Phome(View v) {
		Intent in = new Intent(getApplicationContext(), Home.class);

		in.putExtra("finish_all", true);

		// CLEAR_TOP with SINGLE_TOP reuses an existing Home instance and removes the activities
		// above it instead of stacking a new Home.
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);

		startActivity(in);

	}

}
