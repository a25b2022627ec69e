/*
 * Lists ANC records from DBAdapter through LazyCursorAdapterAnc, filtered by three chained
 * spinners. Choosing a subcenter reloads the village spinner. Choosing a village sets
 * village_code, reloads the ASHA spinner when that village has ASHA rows, and replaces the list
 * with that village's records. Choosing an ASHA only records its code. The sort and search icons
 * swap in other cursors and update the record total. Tapping a row opens Anc_visit for that
 * record, and a long press shows the record's stored photo in a dialog. The field cursor c is
 * reused by most lookups, and only the last cursor assigned to it is closed in onDestroy.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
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

@SuppressWarnings("deprecation")
public class Anc_List extends SuperListActivity implements OnItemSelectedListener {

	private DBAdapter mydb;
	Cursor c;
	String arep_id,state_code,district_code,healthblock_code,healthfacility_code,healthsubfacility_code,taluka_code,anm_id,HealthFacility_Type,village_code,asha_id1,language; 
	TextView txtCount, total_record;
	ImageView atozsort, Search_image;
	EditText search;
	ListView lst;
	Spinner asha, village, subcenter;
	ToggleButton internet_status;
	/**
	 * Static, so every instance shares the latest connectivity reading; onCreate and onResume both
	 * refresh it.
	 */
	static boolean radio_on = false;

	ArrayList<String> lables8;
	String subcenter1;
	/**
	 * onResume resets asha_id to -1 each time the screen returns.
	 */
	int rep_ind=-1,asha_id =-1;
	List<String> Asha_lables = new ArrayList<String>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.anc_list);
		GlobalVariable kpqv  = (GlobalVariable)getApplicationContext();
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
			subcenter1 = extras.getString("subcenter");
			HealthFacility_Type = extras.getString("HealthFacility_Type"); 
			language = extras.getString("language");
		}
		Search_image = (ImageView) findViewById(R.id.search_button);
		search = (EditText) findViewById(R.id.search);
		total_record = (TextView) findViewById(R.id.total_record);
		
		subcenter = (Spinner) findViewById(R.id.subcenter);
		// This listener is replaced by the anonymous one set a few lines below, because a spinner
		// keeps only the last listener it was given.
		subcenter.setOnItemSelectedListener(this);
		List<String> listUsub = mydb.getAllSubCentersVillageDetsAll();
		ArrayAdapter<String> subcenterAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, listUsub);
		subcenterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		subcenter.setAdapter(subcenterAdapter);
		subcenter.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View arg1,
					int arg2, long arg3) {
				String label = parent.getItemAtPosition(arg2).toString();
				// The loop never moves the cursor, so the stored code comes from the first
				// matching row.
				c = mydb.getSubcenterCode(label);
				
				if (c.moveToFirst())
					for (int i = 1; i <= c.getCount(); i++) {
						healthsubfacility_code = c.getString(c
								.getColumnIndex("HealthSubFacility_Code"));
					}
				// Stays "all" when the village-details lookup finds no row, and getAllVillageList
				// then returns only the single entry "All".
				String sub_center_code="all";
				
				c = mydb.getSubcenterCodeVillageDets(label);

					if (c.moveToFirst())
						for (int i = 1; i <= c.getCount(); i++) {
							sub_center_code = c.getString(0);
							healthsubfacility_code = c.getString(0);
						}
					
					List<String> lables8 = getAllVillageList(sub_center_code);
					ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(
							Anc_List.this, android.R.layout.simple_spinner_item,
							lables8);
					dataAdapter8
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					// The village spinner is assigned further down in onCreate; this code only
					// runs on a later selection event, after that assignment.
					village.setAdapter(dataAdapter8);

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		village = (Spinner) findViewById(R.id.village);
		village.setOnItemSelectedListener(this);
		// An empty code is not "all", so the first village list comes from the query branch of
		// getAllVillageList, not from the fixed "All" entry.
		List<String> lables8 = getAllVillageList("");
		ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this,	android.R.layout.simple_spinner_item, lables8);
		dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		village.setAdapter(dataAdapter8);
		village.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View arg1,
					int arg2, long arg3) {
				final String label1 = parent.getItemAtPosition(arg2).toString();
				Log.e("VillageName", label1);
				c = mydb.getVillageCode(label1);
				// Choosing "All" clears village_code and skips the ASHA reload, so the ASHA
				// spinner keeps its previous entries.
				if (label1.equalsIgnoreCase("All")) {
					village_code = "";
				} else {
					if (c.moveToFirst())
						for (int i = 1; i <= c.getCount(); i++) {
							village_code = c.getString(c
									.getColumnIndex("village_code"));
						}

					c = mydb.getSelectAsha1(village_code);
					// The ASHA spinner is only replaced when the village has at least one ASHA
					// row; otherwise it keeps its previous entries.
					if (c.moveToFirst()) {
						Asha_lables.clear();
						do {
							String b = c.getString(c
									.getColumnIndex("asha_name"));
							Asha_lables.add(b);

						} while (c.moveToNext());
						ArrayAdapter<String> asha_adapter = new ArrayAdapter<String>(
								Anc_List.this,
								android.R.layout.simple_spinner_item,
								Asha_lables);
						asha_adapter
								.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						asha_adapter.notifyDataSetChanged();
						asha.setAdapter(asha_adapter);
					}
				}		
				// This local cursor shadows the field c, so it is not the one closed in onDestroy.
				Cursor c = mydb.getAllAncListVillageWise(village_code);
				// Columns hname, name and _id fill name_entry, edd_entry and slno of list_row, the
				// same mapping used everywhere in this class.
				String[] from = { "hname", "name", "_id"};
				LazyCursorAdapterAnc ca = new LazyCursorAdapterAnc(Anc_List.this, R.layout.list_row, c, from, new int[] {R.id.name_entry, R.id.edd_entry, R.id.slno});
				setListAdapter(ca);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		asha = (Spinner) findViewById(R.id.asha);
		asha.setOnItemSelectedListener(this);
		List<String> lables9 = getAllAshaList();
		// Passing the names through a LinkedHashSet drops duplicate ASHA names but keeps their
		// first-seen order.
		List<String> list= new ArrayList<String>(new LinkedHashSet<String>(lables9));
		ArrayAdapter<String> dataAdapter9 = new ArrayAdapter<String>(this,	android.R.layout.simple_spinner_item, list);
		dataAdapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		asha.setAdapter(dataAdapter9);
		asha.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View arg1,
					int arg2, long arg3) {
				String label1 = parent.getItemAtPosition(arg2).toString();
				c = mydb.getAshaCode(label1);
					if (c.moveToFirst())
						for (int i = 1; i <= c.getCount(); i++) {
							// Only asha_id1 is set here; the list is not reloaded for the chosen
							// ASHA.
							asha_id1 = c.getString(c.getColumnIndex("asha_code"));
						}
				}
			

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		internet_status = (ToggleButton) findViewById(R.id.internet_status);
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if (radio_on) {
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		} else {
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}
		TextView tvHead = (TextView) findViewById(R.id.tvheading);
		tvHead.setText(getResources().getString(R.string.lb_ancl_ancvl));
		txtCount = (TextView) findViewById(R.id.txtCount);
		mydb = DBAdapter.getInstance(getApplicationContext());
		// onResume runs right after onCreate and sets a fresh adapter and the total, so this first
		// adapter is replaced at once.
		Cursor c = mydb.getAllAncList(); 
		String[] from = { "hname", "name", "_id"};
		int[] to = new int[] { R.id.name_entry, R.id.edd_entry, R.id.slno};
		LazyCursorAdapterAnc ca = new LazyCursorAdapterAnc(this, R.layout.list_row, c, from, to);
		setListAdapter(ca);
		
		atozsort = (ImageView) findViewById(R.id.atozsort);
		atozsort.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Cursor c = mydb.getAllAncListAlpah();
				int list_count = c.getCount();
				// The sorted cursor is unfiltered, so the same count is shown as both the matched
				// count and the total.
				total_record.setText(getResources().getString(R.string.lb_ab_total)+ list_count+ getResources().getString(R.string.lb_ab_of) + list_count + getResources().getString(R.string.lb_ab_records));
				LazyCursorAdapterAnc ca = new LazyCursorAdapterAnc(Anc_List.this, R.layout.list_row, c, from, to);
				Anc_List.this.setListAdapter(ca);
			}
		});
		Search_image.setOnClickListener(new OnClickListener() { 
			
			@Override
			public void onClick(View v) {
				// The search text is read three times: once for the rows and twice for
				// getAncCountCustom, which fills both numbers of the total.
				Cursor c = mydb.getAllAncListcustom(search.getText().toString());
				total_record.setText(getResources().getString(R.string.lb_ab_total)+ mydb.getAncCountCustom(search.getText().toString()) + getResources().getString(R.string.lb_ab_of) + mydb.getAncCountCustom(search.getText().toString()) + getResources().getString(R.string.lb_ab_records));
				LazyCursorAdapterAnc ca = new LazyCursorAdapterAnc(Anc_List.this, R.layout.list_row, c, from, to);
				Anc_List.this.setListAdapter(ca);
			}
		});
		
		// Get ListView object from xml
		lst = (ListView) findViewById(android.R.id.list);
		// on selecting a single record
		lst.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View v, int position, long arg3) {
				// The list adapter is cursor-backed, so the item at a position is the cursor moved
				// to that row.
				Cursor cursor = (Cursor) adapterView.getItemAtPosition(position);
				try {
					Intent i = new Intent(getApplicationContext(),Anc_visit.class);
					String key_id = cursor.getString(cursor.getColumnIndex("_id"));
					String ec = cursor.getString(cursor.getColumnIndex("ec_no"));
					String asha_id = cursor.getString(cursor.getColumnIndex("asha_id"));
					i.putExtra("asha_id", asha_id);
					i.putExtra("_id", key_id );
					i.putExtra("ec",ec);
					i.putExtra("subcenter", subcenter1);
					i.putExtra("language",language);
					Log.e("Key_Id", ""+ key_id);
					startActivity(i);
		
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		lst.setOnItemLongClickListener(new OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> adapterView, View v,
					int position, long arg3) {
					Cursor cursor = (Cursor) adapterView.getItemAtPosition(position);
					long key_id = cursor.getLong(cursor.getColumnIndex("_id"));
					ImageView img = new ImageView(getApplicationContext());
					// Photos are looked up by record id under the ejan folder of external storage;
					// if the file is missing, decodeFile gives null and the dialog shows no image.
					String imgfile = Environment.getExternalStorageDirectory() + "/ejan/" + key_id + ".jpg";
					Bitmap bmp =  BitmapFactory.decodeFile(imgfile);
					img.setImageBitmap(bmp);
					loadPhoto(img,100,100);
				// Returning true consumes the long press, so the normal click handler does not
				// also fire.
				return true;
			}
		});
		
	}
	
	@Override
	public void onDestroy() {
		// Only the cursor last stored in the field c is closed here; the list cursors are held in
		// locals and adapters.
		if(c!=null)c.close();
		mydb.close();
		super.onDestroy();
	}
	
	
	@Override
	protected void onResume() {
		// Resets the selected ASHA index every time the screen returns, then rebuilds the full
		// list so records changed in Anc_visit appear.
		asha_id = -1;
		super.onResume();
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if (radio_on) {
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		} else {
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}
		mydb = DBAdapter.getInstance(getApplicationContext());
		Cursor c = mydb.getAllAncList();
		
		String[] from = { "hname", "name", "_id"};
		// The full list is unfiltered, so the same count fills both the matched and the total
		// positions.
		total_record.setText(getResources().getString(R.string.lb_ab_total)+ c.getCount() + getResources().getString(R.string.lb_ab_of) + c.getCount() + getResources().getString(R.string.lb_ab_records));
		LazyCursorAdapterAnc ca = new LazyCursorAdapterAnc(this, R.layout.list_row, c, from, new int[] {R.id.name_entry, R.id.edd_entry, R.id.slno});
		setListAdapter(ca);

	}
	
	/**
	 * Copies the drawable of the given view into the custom_fullimage_dialog layout and shows it
	 * with an Ok button that only dismisses the dialog.
	 */
	private void loadPhoto(ImageView imageView,int w, int H) {
		ImageView tempImageView = imageView;

		AlertDialog.Builder imageDialog = new AlertDialog.Builder(this);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.custom_fullimage_dialog, (ViewGroup) findViewById(R.id.layout_root));
		ImageView image = (ImageView) layout.findViewById(R.id.fullimage);
		image.setImageDrawable(tempImageView.getDrawable());
		imageDialog.setView(layout);
		imageDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

			}
		});

		imageDialog.create();
		imageDialog.show();
}

	
	/**
	 * Does nothing, and each spinner's listener set to this activity is replaced by its own
	 * anonymous listener.
	 */
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}
	public List<String> getAllVillageList(String sub_center_code) {
		List<String> lables = new ArrayList<String>();

		// The check ignores case, so "All" or "ALL" also returns just the single "All" entry and
		// skips the database.
		if (!sub_center_code.equalsIgnoreCase("all")) {
			c = mydb.getSelectVillageNewVillageDets(sub_center_code);
			if (c.moveToFirst()) {
				do {
					String b = c.getString(c.getColumnIndex("village_name"));
					lables.add(b);

				} while (c.moveToNext());
			}
		} else {
			String All = "All";
			lables.add(All);

		}
		return lables;

	}
	
	public List<String> getAllAshaList() {
		List<String> lables = new ArrayList<String>();
		// Loads every ASHA name with no village filter; duplicates are removed by the caller.
		c = mydb.getSelectAsha();
			if (c.moveToFirst()) {
				do {
					String b = c.getString(c.getColumnIndex("asha_name"));
					lables.add(b);

				} while (c.moveToNext());
			}
		return lables;

	}

	@Override
	public void Pback(View v) {
		finish();
	}

	@Override
	public void Phome(View v) {
		Intent allinone_exams = new Intent(getApplicationContext(),Home.class);
		allinone_exams.putExtra("finish_all", true);
		// CLEAR_TOP with SINGLE_TOP reuses an existing Home on the back stack and removes the
		// activities above it, so this screen is closed as well.
		allinone_exams.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(allinone_exams);
		
	}

}
