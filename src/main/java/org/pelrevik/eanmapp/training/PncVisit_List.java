/*
 * Lists postnatal-care visit records from the local database and lets the user narrow the list by
 * sub-center and village, sort it alphabetically, or search it by text. Tapping a row opens
 * PncVisit for that record. onCreate wires the three spinners, the sort and search buttons and the
 * row click. onResume then loads the full list, so a filter or search shown before the screen went
 * away is replaced on return. The sub-center spinner refills the village spinner, and picking a
 * village reloads the list. The field c is reassigned by the spinner handlers and the list
 * helpers, and onDestroy closes whichever cursor it holds last.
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
import android.widget.Toast;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

public class PncVisit_List extends SuperListActivity implements OnItemSelectedListener{

	/**
	 * Obtained from DBAdapter.getInstance here and again in onResume, and closed in onDestroy.
	 */
	private DBAdapter mydb;
	TextView txtCount,total_record;
	/**
	 * Shared cursor: each database lookup in the handlers and helpers below overwrites it.
	 */
	Cursor c;
	Spinner subcenter,village,asha;
	EditText search;
	ImageView atozsort,search_button;
	ListView lst;
	ToggleButton internet_status;
	String language;
	/**
	 * village_code is set by the village spinner. It becomes a single space for "All", and
	 * otherwise the code looked up for the chosen village name.
	 */
	String subcenter1,village_code;
	Locale myLocale;
	int asha_id = -1,rep_ind = -1;
	
	/**
	 * Static, so the value is shared by every instance of this screen; it is refreshed from
	 * Connectivity in onCreate and onResume.
	 */
	static boolean radio_on = false;
	String asha_id1;
	ArrayList<String> lables8;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.anc_list);
		// The argument is ignored; setLocale applies the locale stored in GlobalVariable before
		// any string resources are read.
		setLocale("");
		GlobalVariable app = (GlobalVariable) getApplicationContext();
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			language = extras.getString("language");
			subcenter1 = extras.getString("subcenter");
		}
	
		mydb = DBAdapter.getInstance(getApplicationContext());
		
		subcenter = (Spinner) findViewById(R.id.subcenter);
		subcenter.setOnItemSelectedListener(this);
		List<String> listUsub = mydb.getAllSubCentersVillageDetsAll();

		// Creating adapter for spinner
		ArrayAdapter<String> subcenterAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, listUsub);

		// Drop down layout style - list view with radio button
		subcenterAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		subcenter.setAdapter(subcenterAdapter);

		subcenter
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// On selecting a spinner item
						String label1 = parent.getItemAtPosition(position)
								.toString();
						// Falls back to "all" when the lookup returns no row, in which case
						// getAllVillageList yields the single entry "All".
						String sub_center_code  = "all";
						c = mydb.getSubcenterCodeVillageDets(label1);
						if (c.moveToFirst()) {
							sub_center_code = c.getString(0);
						}
						// Creating adapter for spinner
						List<String> lables8 = getAllVillageList(sub_center_code);
						// Replaces the village spinner's adapter with the villages of the chosen
						// sub-center.
						ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(
								PncVisit_List.this, android.R.layout.simple_spinner_item, lables8);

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
		// An empty code is not "all", so the initial village list comes from the database query
		// rather than the fixed "All" entry.
		List<String> lables8 = getAllVillageList("");
		ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(
				PncVisit_List.this, android.R.layout.simple_spinner_item, lables8);
		dataAdapter8
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		village.setAdapter(dataAdapter8);
		village.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// On selecting a spinner item
				String label1 = parent.getItemAtPosition(position).toString();																
				c = mydb.getVillageCode(label1);
				// "All" is checked before the cursor. If a name other than "All" has no row,
				// village_code keeps its previous value, which is null before any village has been
				// chosen.
				if (label1.equalsIgnoreCase("All")) {  
					village_code = " ";
				} else if (c.moveToFirst()) {
					int village_location_normal_index = c.getColumnIndex("village_code");
					village_code = c.getString(village_location_normal_index);
				}
				Cursor pncc = mydb.getAllPncVisitListVillageWise(village_code);
						
                String[] from = new String[] {"hname","name","_id"};
                // The same cursor count is printed twice, so the label reads as N of N records,
                // for example 12 of 12.
                total_record.setText(getResources().getString(R.string.lb_cpncl_total)+pncc.getCount()+getResources().getString(R.string.lb_cpncl_of)
						+pncc.getCount()+getResources().getString(R.string.lb_cpncl_records));
                // Maps hname to name_entry, name to edd_entry and _id to slno in each list_row.
                LazyCursorAdapterMotherPNC ca = new LazyCursorAdapterMotherPNC(PncVisit_List.this, R.layout.list_row, pncc, from, new int[] {
                    R.id.name_entry,R.id.edd_entry,R.id.slno});
                    
                setListAdapter(ca);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		
		asha = (Spinner) findViewById(R.id.asha);
		asha.setOnItemSelectedListener(this);
		List<String> lables9 = getAllAshaList();  
		
		// Remove duplicate names while keeping their order
		List<String> list = new ArrayList<String>(new LinkedHashSet<String>( lables9));
		
		ArrayAdapter<String> dataAdapter9 = new ArrayAdapter<String>(PncVisit_List.this, android.R.layout.simple_spinner_item, list);
		dataAdapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		asha.setAdapter(dataAdapter9);
		asha.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// On selecting a spinner item
				String label1 = parent.getItemAtPosition(position).toString();
				// Choosing an ASHA only records its code in asha_id1; it does not reload the list.
				c = mydb.getAshaCode(label1);
				if (c.moveToFirst()) {
					int asha_location_normal_index = c.getColumnIndex("asha_code");
					asha_id1 = c.getString(asha_location_normal_index);
				}			
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		
		internet_status = (ToggleButton)findViewById(R.id.internet_status);
		// The toggle's background reflects whether the device is connected when the screen is
		// created; onResume refreshes it.
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if(radio_on){
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		}else{
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}
		//***For Setting language in Heading
		TextView tvHead=(TextView)findViewById(R.id.tvheading);
		tvHead.setText(getResources().getString(R.string.lb_pvl_pncvisitlist));
		
		txtCount = (TextView) findViewById(R.id.txtCount);
		total_record = (TextView) findViewById(R.id.total_record);
		search = (EditText) findViewById(R.id.search);
		
		 // These arrays are effectively final, so the anonymous click listeners below can capture
		 // them.
		 String[] from = new String[] {"hname","name","_id"};
         int[] to = new int[] {R.id.name_entry,R.id.edd_entry,R.id.slno};
		
		
        atozsort = (ImageView) findViewById(R.id.atozsort);         
        atozsort.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Sorting loads the whole list from its own query and ignores the current spinner
				// selections.
				Cursor ac= mydb.getAllPncVisitListAlpha();
				total_record.setText(getResources().getString(R.string.lb_cpncl_total)+ac.getCount()+getResources().getString(R.string.lb_cpncl_of)
						+ac.getCount()+getResources().getString(R.string.lb_cpncl_records));
				LazyCursorAdapterMotherPNC ca = new LazyCursorAdapterMotherPNC(PncVisit_List.this, R.layout.list_row, ac, from, to);      
				setListAdapter(ca);
				
			}
		});
        search_button = (ImageView) findViewById(R.id.search_button);
        
        
          //====To search with the value
          search_button.setOnClickListener(new OnClickListener() {
      			
      			@Override
      			public void onClick(View v) {
      				// The search box text is passed unchanged to the database query.
      				Cursor com= mydb.getAllPncVisitListCustom(search.getText().toString());
      				total_record.setText(getResources().getString(R.string.lb_cpncl_total)+com.getCount()+getResources().getString(R.string.lb_cpncl_of)
      						+com.getCount()+getResources().getString(R.string.lb_cpncl_records));
      				LazyCursorAdapterMotherPNC ca = new LazyCursorAdapterMotherPNC(PncVisit_List.this, R.layout.list_row, com, from, to);      
      				setListAdapter(ca);
      				
      			}
      		});
        
		lst = (ListView) findViewById(android.R.id.list);
		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> a, View v, int position, long i) {
				// Because the list is backed by a cursor adapter, the item is the adapter's cursor
				// moved to the tapped row; this local variable hides the field c.
				Cursor c = (Cursor) a.getItemAtPosition(position);
				String dob = c.getString(c.getColumnIndex("dob")); 
				// A record without a date of birth cannot be opened; the user gets an alert and no
				// navigation happens.
				if(dob != null ){
				Intent intent = new Intent(getApplicationContext(),PncVisit.class);
				long key_id = c.getLong(c.getColumnIndex("_id"));
				c.getLong(c.getColumnIndex("ec_no"));
				String asha_id = c.getString(c.getColumnIndex("asha_id"));			
				// Shows the row id and ASHA id before the record is opened.
				Toast.makeText(getApplicationContext(), key_id+" "+asha_id, Toast.LENGTH_SHORT).show();
				// PncVisit receives the row's _id and asha_id together with the language and
				// sub-center this screen was started with.
				intent.putExtra("asha_id", asha_id);
				intent.putExtra("_id", key_id);						
				intent.putExtra("language", language);
				intent.putExtra("subcenter", subcenter1);
				setLocale(language);
				startActivity(intent);
				}
				else{
					showAlert(getString(R.string.dob_null));	
				}
			}					
		});
		
	}
	
	public void onDestroy() {
		// Only the last cursor assigned to c is closed here.
		if (c != null) {
			c.close();
		}

		// Closes the database before the superclass teardown.
		mydb.close();
		super.onDestroy();
	}	
	
	@Override
	protected void onResume() {	
		asha_id = -1;
		super.onResume(); 
		 
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if(radio_on){
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		}else{
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}
		setLocale("");
		
		mydb = DBAdapter.getInstance(getApplicationContext());
		// Reloads the unfiltered list on every resume, for example after returning from PncVisit,
		// so any edits show up and earlier filters are dropped.
		Cursor pncc = mydb.getAllPncVisitList();	
		
		
        String[] from = new String[] {"hname","name","_id"};
     
        total_record.setText(getResources().getString(R.string.lb_cpncl_total)+pncc.getCount()+getResources().getString(R.string.lb_cpncl_of)
		+pncc.getCount()+getResources().getString(R.string.lb_cpncl_records));
        LazyCursorAdapterMotherPNC ca = new LazyCursorAdapterMotherPNC(this, R.layout.list_row, pncc, from, new int[] {
            R.id.name_entry,R.id.edd_entry,R.id.slno});
            
        setListAdapter(ca);
	}	
	
	public void setLocale(String lang) {
		// The lang parameter is not used; the locale always comes from the application object.
		String locale = ((GlobalVariable) getApplication()).getLocale();
		Locale myLocale = new Locale(locale);
		Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.locale = myLocale;
		// Updating the shared Resources configuration makes later getString calls return text in
		// that locale.
		res.updateConfiguration(conf, dm);
		}
	
	/**
	 * Empty implementations required by the interface; the selection logic lives in the anonymous
	 * listeners attached in onCreate.
	 */
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}	
	
	public List<String> getAllVillageList(String subCenterCode) {
		List<String> lables1 = new ArrayList<String>();
		// "all" is matched case-insensitively. If the query finds no villages, the returned list
		// is empty rather than containing "All".
		if(!subCenterCode.equalsIgnoreCase("all")){
		 c = mydb.getSelectVillageNewVillageDets(subCenterCode);
	
		
		if (c.moveToFirst()) {
			do {
				// Reads the village_name column of each row, in cursor order.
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
		
		 // Overwrites the shared cursor field.
		 c = mydb.getSelectAsha();
	
		if (c.moveToFirst()) {
			do {
				// Names may repeat here; onCreate removes duplicates before filling the spinner.
				lables1.add(c.getString(c.getColumnIndex("asha_name")));
			} while (c.moveToNext());
		}
		 
		return lables1;
	}	
	
	public void Pback(View v){
		// Closes only this screen and returns to the previous activity.
		finish();
	}
	
	public void Phome(View v){
		Intent i = new Intent(getApplicationContext(), Home.class);
		i.putExtra("finish_all", true);
		// CLEAR_TOP with SINGLE_TOP reuses an existing Home instance and removes every activity
		// above it from the back stack.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);
	}	
	public void showAlert(String msg)
	   {
		   AlertDialog.Builder adb=new AlertDialog.Builder(this);
		   adb.setTitle(getString(R.string.app_name));
		   // The OK handler is empty, so the button only dismisses the dialog.
		   adb.setMessage(msg).setPositiveButton(getResources().getString(R.string.lb_anmloc_oak), new DialogInterface.OnClickListener() {
			   public void onClick(DialogInterface dialog,int which) {

			   
			   }
		   }).show();
	   } 	
}
