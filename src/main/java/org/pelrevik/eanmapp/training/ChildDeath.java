/*
 * Shows a screen that lists child death records read through DBAdapter. The user can narrow the
 * list by sub center and village, sort it alphabetically, search it by typed text, and long press
 * a row to see a stored photo. onCreate reads location codes from the intent extras, fills the
 * spinners and binds a first unfiltered list. Choosing a sub center refills the village spinner,
 * and choosing a village requeries by village_code and rebinds the list. onResume runs after
 * onCreate and requeries with the current village_code, so the village filter is kept when the
 * user returns to this screen.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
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

public class ChildDeath extends SuperListActivity implements AdapterView.OnItemSelectedListener {

	/**
	 * Shared database helper taken from DBAdapter.getInstance; onDestroy closes it.
	 */
	private org.pelrevik.eanmapp.training.DBAdapter mydb;

	/**
	 * Shared cursor that the spinner handlers and both list helpers overwrite in turn; onDestroy
	 * closes only the cursor it holds last.
	 */
	Cursor c;
	Spinner village, asha, subcenter;
	ImageView Search_image,atozsort;
	EditText search;
	TextView txtCount,total_record;
	ListView death_list;
	/**
	 * Reset to -1 on every onResume.
	 */
	int asha_id = -1;
	int rep_ind = -1;
	String subcenter1, asha_id1;

	/**
	 * Static, so the last connectivity result is shared across instances; onCreate and onResume
	 * refresh it.
	 */
	static boolean radio_on = false;
	ToggleButton internet_status;
	/**
	 * Location codes come from the intent extras and stay null when no extras are passed;
	 * village_code is later overwritten by the village spinner and read again by onResume.
	 */
	String anm_id, state_code, district_code, taluka_code, healthblock_code, healthfacility_code,healthsubfacility_code, village_code,arep_id, HealthFacility_Type;
	ArrayList<String> lables8;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.anc_list);

		GlobalVariable globalVariable = (GlobalVariable) getApplicationContext();

		mydb = DBAdapter.getInstance(this.getApplicationContext());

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
			subcenter1=extras.getString("subcenter");
			HealthFacility_Type=extras.getString("HealthFacility_Type");

		}

		/**search and search implementation functionality start*/

		Search_image= (ImageView) findViewById(R.id.search_button);
		search=(EditText)findViewById(R.id.search);
		
		ImageView home_screen_capture = (ImageView) findViewById(R.id.home_screen_capture);
		// Saves a screenshot of this activity and confirms it with a short toast.
		home_screen_capture.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				SuperActivity.takeScreenshot(ChildDeath.this);
				Toast.makeText(getApplicationContext(), R.string.screen_captured, Toast.LENGTH_SHORT).show();
			}
		});

		/**sub center spinner functionality start create list*/

		subcenter = (Spinner) findViewById(R.id.subcenter);
		// This registration is replaced by the anonymous listener set below, so the activity's own
		// empty callbacks never run for this spinner.
		subcenter.setOnItemSelectedListener(this);

		List<String> listUsub = mydb.getAllSubCentersVillageDetsAll();

		ArrayAdapter<String> subcenterAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, listUsub);

		// Drop down layout style - list view with radio button
		subcenterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		subcenter.setAdapter(subcenterAdapter);

		// Looks up the chosen sub center's code twice. The second lookup, when it finds a row,
		// overrides the code from the first. If it finds none, sub_center_code stays "all".
		subcenter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent,
					View view, int position, long id) {
				String label1 = parent.getItemAtPosition(position).toString();
				c = mydb.getSubcenterCode(label1);
				
				if (c.moveToFirst()) {
					healthsubfacility_code = c.getString(c.getColumnIndex("HealthSubFacility_Code"));
				}

				String sub_center_code = "all";
				
				c = mydb.getSubcenterCodeVillageDets(label1);

				if (c.moveToFirst()) {

					sub_center_code = c.getString(0);
					healthsubfacility_code = c.getString(0);

				}

				// With "all" the village spinner gets the single entry "All"; otherwise it gets
				// the villages of that sub center code.
				List<String> lables8 = getAllVillageList(sub_center_code);

				// Creating adapter for spinner
				ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(	ChildDeath.this,android.R.layout.simple_spinner_item, lables8);

				// Drop down layout style - list view with radio button
				dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				// attaching data adapter to spinner
				village.setAdapter(dataAdapter8);

			}
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		/**village spinner functionality start*/
		village = (Spinner) findViewById(R.id.village);
		village.setOnItemSelectedListener(this);



		// The empty string is not "all", so this queries villages by an empty code instead of
		// giving the single "All" entry.
		List<String> lables8 = getAllVillageList("");

		ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, lables8);

		// Drop down layout style - list view with radio button
		dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		village.setAdapter(dataAdapter8);

		// Preselects the village stored in the application-wide GlobalVariable, which fires the
		// village listener and filters the list.
		village.setSelection(dataAdapter8.getPosition(globalVariable.getVillage()));


		village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent,
					View view, int position, long id) {
				String label1 = parent.getItemAtPosition(position).toString();				   
				
				c= mydb.getVillageCode(label1);


				// "All" (any case) clears the filter to "". If another name has no matching row,
				// village_code keeps its previous value.
				if(label1.equalsIgnoreCase("All"))
				{
					village_code="";
				}


				else if (c.moveToFirst())
				{
					village_code = c.getString(c.getColumnIndex("village_code"));


				}


				// Local cursor shadowing the field c; the from/to arrays map the hname, name and
				// _id columns onto the row's views.
				Cursor c = mydb.getChildDeath(village_code);
				String[] from = new String[] {
						"hname","name", "_id" };
				int[] to = new int[] {R.id.name_entry, R.id.edd_entry,R.id.slno };
				setListAdapter(new LazyCursorAdapterInfantDeath(ChildDeath.this, R.layout.item_item_row, c, from, to));
				// The same count fills both the shown and the total figure, for example "Total 5
				// of 5 records".
				total_record.setText(getResources().getString(R.string.lb_cd_total) + c.getCount() + getResources().getString(R.string.lb_cd_of) + c.getCount()+ getResources().getString(R.string.lb_cd_records));

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}


		});


		asha = (Spinner) findViewById(R.id.asha);
		asha.setOnItemSelectedListener(this);

		List<String> lables9 = getAllAshaList();
		// this will remove duplicates
		List<String> list = new ArrayList<String>(new LinkedHashSet<String>(
				lables9));
		ArrayAdapter<String> dataAdapter9 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list);
		dataAdapter9
		.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		asha.setAdapter(dataAdapter9);
		asha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				String label1 = parent.getItemAtPosition(position).toString();

				// Stores the chosen ASHA's code in asha_id1; a name with no row leaves the
				// previous code.
				c = mydb.getAshaCode(label1);

				if (c.moveToFirst()) {
					asha_id1 = c.getString(c.getColumnIndex("asha_code"));

				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});
		/**  internet check */
		internet_status=(ToggleButton)findViewById(R.id.internet_status);
		// Picks the toggle background from current connectivity; onResume repeats this check.
		radio_on= Connectivity.isConnectingToInternet(getApplicationContext());

		if(radio_on)
		{
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		}
		else
		{
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}

		TextView tvHead=(TextView)findViewById(R.id.tvheading);
		tvHead.setText(getResources().getString(R.string.lb_cd_cd));




		txtCount=(TextView)findViewById(R.id.txtCount);
		total_record = (TextView) findViewById(R.id.total_record);
		// The total label is first filled from getChildDeathCount before any filter applies.
		Cursor mcount = mydb.getChildDeathCount();


		total_record.setText(getResources().getString(R.string.lb_cd_total) + mcount.getCount() + getResources().getString(R.string.lb_cd_of) + mcount.getCount()+ getResources().getString(R.string.lb_cd_records));
		Log.e("Child Death",""+mcount.getCount());


		mydb = DBAdapter.getInstance(this.getApplicationContext());
		// Unfiltered first listing; onResume, which follows onCreate, rebinds it filtered by
		// village_code.
		Cursor c = mydb.getChildDeath();

		String[] from = new String[] { "hname","name", "_id" };

		int[] to = new int[] {R.id.name_entry, R.id.edd_entry, R.id.slno};

		LazyCursorAdapterInfantDeath ca = new LazyCursorAdapterInfantDeath(this, R.layout.item_item_row,c, from, to);

		setListAdapter(ca);	



		atozsort = (ImageView) findViewById(R.id.atozsort);

		// Requeries all records in alphabetical order, replacing any village or search filter, and
		// reuses the from/to mappings of onCreate.
		atozsort.setOnClickListener(
				new View.OnClickListener() {
                
                public void onClick(View v) 
                
                {
                	Cursor c= mydb.getChildDeathAlpha();
                	
            		total_record.setText(getResources().getString(R.string.lb_cd_total) + c.getCount() + getResources().getString(R.string.lb_cd_of) + c.getCount()+ getResources().getString(R.string.lb_cd_records));

                	LazyCursorAdapterInfantDeath ca = new LazyCursorAdapterInfantDeath(ChildDeath.this, R.layout.item_item_row,c, from, to);

    				setListAdapter(ca);	
                }
            });
		
		
		// Requeries with the search box text and rebinds the list and counts.
		Search_image.setOnClickListener(
                new View.OnClickListener() {
                    
                    public void onClick(View v) 
                    
                    {
                    	Cursor c= mydb.getChildDeathCustom(search.getText().toString());
                    	
                		total_record.setText(getResources().getString(R.string.lb_cd_total) + c.getCount() + getResources().getString(R.string.lb_cd_of) + c.getCount()+ getResources().getString(R.string.lb_cd_records));

                    	LazyCursorAdapterInfantDeath ca = new LazyCursorAdapterInfantDeath(ChildDeath.this, R.layout.item_item_row,c, from, to);

        				setListAdapter(ca);	
                    	
                    }
                });

		death_list= (ListView)findViewById(android.R.id.list);

		// The adapter item is the cursor moved to the pressed row, so its _id names the photo file
		// on external storage.
		death_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			public boolean onItemLongClick( 
					AdapterView<?> adapterView, View v, int position, long arg3) {

				Cursor cursor =(Cursor) adapterView.getItemAtPosition(position);
				long key_id=cursor.getLong(cursor.getColumnIndex("_id"));


				ImageView img = new ImageView(getApplicationContext());
				String  imgfile = Environment.getExternalStorageDirectory() + "/ejan/"+key_id+".jpg";
				// decodeFile returns null when the file is missing or cannot be decoded, so the
				// dialog then shows no image.
				Bitmap bmp= BitmapFactory.decodeFile(imgfile);
				img.setImageBitmap(bmp);

				loadPhoto(img,100,100);

				// Returning true consumes the long press so no normal click follows.
				return true;
			}
		});

	}


	@Override
	public void onDestroy() {
		// Closes the last cursor held in the field before closing the shared database helper.
		if (c != null) {
			c.close();
		}
		mydb.close();
		super.onDestroy();
	}

	@Override
	protected void onResume() {

		asha_id = -1;

		super.onResume();
		radio_on= Connectivity.isConnectingToInternet(getApplicationContext());

		if(radio_on)
		{
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		}
		else
		{
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}


		mydb = DBAdapter.getInstance(this.getApplicationContext());
		Cursor c = null;


		// Rebinds the list for the current village filter, so a village chosen before leaving
		// stays applied on return.
		c = mydb.getChildDeath(village_code);


		String[] from = new String[] { "hname","name", "_id" };

		int[] to = new int[] {R.id.name_entry, R.id.edd_entry,R.id.slno};

		LazyCursorAdapterInfantDeath ca = new LazyCursorAdapterInfantDeath(this, R.layout.item_item_row,c, from, to);

		setListAdapter(ca);





	}



	/**
	 * Shows the given image's drawable full size in an alert dialog whose single OK button
	 * dismisses it.
	 */
	private void loadPhoto(ImageView imageView, int width, int height) {

		final ImageView tempImageView = imageView;
		AlertDialog.Builder imageDialog = new AlertDialog.Builder(this);


		LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.custom_fullimage_dialog, (ViewGroup) findViewById(R.id.layout_root));


		ImageView image = (ImageView) layout.findViewById(R.id.fullimage);
		image.setImageDrawable(tempImageView.getDrawable());


		imageDialog.setView(layout);

		imageDialog.setPositiveButton(getResources().getString(R.string.lb_cd_ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});


		imageDialog.create();
		imageDialog.show();
	}







	/**
	 * Empty callbacks; every spinner that registered this activity later gets its own anonymous
	 * listener.
	 */
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {

	}


	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}
	/**
	 * Returns ["All"] when the code equals "all" in any case; otherwise returns the village names
	 * for that code in cursor order, or an empty list when no row matches.
	 */
	public List<String> getAllVillageList(String subCenterCode) {

		List<String> lables1 = new ArrayList<String>();

		if (!subCenterCode.equalsIgnoreCase("all")) {
			c = mydb.getSelectVillageNewVillageDets(subCenterCode);
			if (c.moveToFirst()) {
				do {
					String village_name = c
							.getString(c.getColumnIndex("village_name"));
					lables1.add(village_name);
				} while (c.moveToNext());
			}

		}

		else {
			lables1.add("All");
		}

		return lables1;
	}
	/**
	 * Collects every ASHA name in cursor order, with duplicates, which the caller removes; no rows
	 * gives an empty list.
	 */
	public List<String> getAllAshaList() {

		List<String> lables1 = new ArrayList<String>();
		c = mydb.getSelectAsha();
		if (c.moveToFirst()) {
			do {
				String asha_name = c.getString(c
						.getColumnIndex("asha_name"));
				lables1.add(asha_name);
			} while (c.moveToNext());
		}
		return lables1;
	}

	/**
	 * Back button handler that just closes this screen.
	 */
	@Override
	public void Pback(View V)
	{
		finish();
	}

	/**
	 * CLEAR_TOP with SINGLE_TOP brings an existing Home activity to the front and removes the
	 * activities above it; the finish_all extra goes along with the intent.
	 */
	@Override
	public void Phome(View view) {

		Intent intent = new Intent(getApplicationContext(), Home.class);
		intent.putExtra("finish_all", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);

	}

}
