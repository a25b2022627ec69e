/*
 * Shows a village profile screen. Header facts come from the first row of getVillageDetails1, and
 * below them are three linked spinners (sub-center, village, ASHA) and editable fields for the
 * village. Picking a sub-center looks up its code and rebuilds the village list. Picking a village
 * resolves its code, blanks thirteen fields and refills them from getVillagePro, then rebuilds the
 * ASHA list from getSelectAsha1. Picking an ASHA stores its asha_code in asha_id. Every lookup, in
 * the listeners and in the two list helpers, reassigns the single cursor field c.
 */
package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

import org.pelrevik.control.MyTextView;

public class Village_profile  extends ParentActivity implements AdapterView.OnItemSelectedListener  {
	 private DBAdapter mydb;
	 /**
	  * Shared by every query in this class, so each lookup replaces the cursor the previous one
	  * left here.
	  */
	 Cursor c;
	 ToggleButton internet_status;
	 /**
	  * Static, so its value is shared by all instances of this class. onCreate refreshes it from
	  * Connectivity and uses it to choose the internet icon.
	  */
	 static boolean radio_on = false;
	 private Context context ;
	 MyTextView  bname, district, block, chc, mobile,state;
	 Spinner asha,village;
	 Spinner  subcenter;
	 /**
	  * subId comes from the "anm_id" extra and names the header image file. healthsubfacility_code
	  * is set by the sub-center listener, and asha_id by the ASHA listener.
	  */
	 String subId,asha_id,healthsubfacility_code ;
	 /**
	  * Backing list of the ASHA spinner. The village listener clears and refills this same object
	  * on every selection.
	  */
	 List<String> Asha_lables = new ArrayList<String>();
	 EditText	population,estimated_ec, estimated_pw, estimated_infant, aww_name, aww_mobile, mpw_name, mpw_mobile, phc_name, phc_mobile,
	 phc_address, fru_name, fru_mobile, fru_address, trans_mobile, trans_ll, fru_ll;
	 ArrayAdapter<String> asha_adapter;
	 String village1;
	 public ImageLoader imageLoader; 

	 private static int TAKE_PICTURE = 0;

		@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
		  	this.requestWindowFeature((int) Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.profile_village);

	        GlobalVariable globalVariable = (GlobalVariable) getApplicationContext();
	        mydb = DBAdapter.getInstance(getApplicationContext());
	        internet_status = (ToggleButton) findViewById(R.id.internet_status);
	        // The toggle only gets a background here. btn_internet2 is used when a connection is
	        // found, btn_internet1 otherwise.
	        radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
			if (radio_on) {
				internet_status.setBackgroundResource(R.drawable.btn_internet2);

			} else {
				internet_status.setBackgroundResource(R.drawable.btn_internet1);
			}
		  	
	        TextView tvHead = (TextView)findViewById(R.id.tvheading);
			tvHead.setText(getResources().getString(R.string.village_profile_index));
							
	        Bundle extras = getIntent().getExtras();
		    if (extras != null) {
		    	subId = extras.getString("anm_id");
		    }
	        
		    /* Start Village profile code here */
		    
		    population=(EditText) findViewById(R.id.population);
		    estimated_ec=(EditText) findViewById(R.id.estimated_ec);
		    estimated_pw=(EditText) findViewById(R.id.estimated_pw);
		    estimated_infant=(EditText) findViewById(R.id.estimated_infant);
		    
		    aww_name=(EditText) findViewById(R.id.aww_name);
		    aww_mobile=(EditText) findViewById(R.id.aww_mobile);
		    
		    mpw_name=(EditText) findViewById(R.id.mpw_name);
		    mpw_mobile=(EditText) findViewById(R.id.mpw_mobile);
		    
		    phc_name=(EditText) findViewById(R.id.phc_name);
		    phc_mobile=(EditText) findViewById(R.id.phc_mobile);
		    phc_address=(EditText) findViewById(R.id.phc_address);
		    
		    fru_name=(EditText) findViewById(R.id.fru_name);
		    fru_mobile=(EditText) findViewById(R.id.fru_mobile);
		    fru_address=(EditText) findViewById(R.id.fru_address);
		    
		    trans_mobile=(EditText) findViewById(R.id.trans_mobile);
		    trans_ll=(EditText) findViewById(R.id.trans_ll);
		    
		    fru_ll=(EditText) findViewById(R.id.fru_ll);
	     	
  			bname = (MyTextView) findViewById(R.id.bname); 
  			state = (MyTextView) findViewById(R.id.state); 
  			district = (MyTextView) findViewById(R.id.district); 
  			block = (MyTextView) findViewById(R.id.block); 
  			chc = (MyTextView) findViewById(R.id.chc); 
  			mobile = (MyTextView) findViewById(R.id.mobile);
  			
  			 subcenter = (Spinner) findViewById(R.id.subcenter);
			   // Each spinner first gets this activity as its listener and then an anonymous
			   // listener. A Spinner keeps only one selection listener, so the later one replaces
			   // this.
			   subcenter.setOnItemSelectedListener(this);

			    List<String> listUsub = mydb.getAllSubCentersVillageDets();
		        ArrayAdapter<String> subcenterAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, listUsub);
		        subcenterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		        subcenter.setAdapter(subcenterAdapter);
		        subcenter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					// Fires after onCreate has returned, when the spinner lays out its selection
					// or the user picks one, so village has been assigned by then.
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {

					    String label1 = parent.getItemAtPosition(position).toString();
					    // First lookup: HealthSubFacility_Code for the chosen label. If the second
					    // lookup below finds a row, it overwrites this value.
					    c =	mydb.getSubcenterCode(label1);
		        		 if (c.moveToFirst()){
								healthsubfacility_code= c.getString(c.getColumnIndex("HealthSubFacility_Code"));   
							 } 
		        		
		        		 // sub_center_code stays "all" when the second lookup finds no row.
		        		 // getAllVillageList then returns the single entry "All" instead of
		        		 // querying villages.
		        		 String sub_center_code = "all" ;
		 			    c =	mydb.getSubcenterCodeVillageDets(label1);
		        		 if (c.moveToFirst()){
								sub_center_code = c.getString(0);
								healthsubfacility_code= c.getString(0);
								}   
		        		 
		        		 
		        		 List<String> lables8 = getAllVillageList(sub_center_code);
		        		 ArrayAdapter<String> dataAdapter8;
		        			dataAdapter8 = new ArrayAdapter<String>(Village_profile.this,android.R.layout.simple_spinner_item, lables8);
		        			dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		        			// Replacing the adapter rebuilds the village spinner for the new
		        			// sub-center, which in turn triggers the village listener for the new
		        			// selection.
		        			village.setAdapter(dataAdapter8);

				    
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
						
					}
			    	
			    });

  			    asha = (Spinner) findViewById(R.id.asha);
				asha.setOnItemSelectedListener(this);

				
		        village = (Spinner) findViewById(R.id.village);
		        village.setOnItemSelectedListener(this);

		        // The empty code is not "all", so the initial village list comes from the database
		        // query rather than the fixed "All" entry.
		        List<String> lables8 = getAllVillageList("");
		        ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lables8);
		        dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		        village.setAdapter(dataAdapter8);
		        
		        // Preselects the village held in GlobalVariable, found by matching its label in
		        // the adapter.
		        village.setSelection(((ArrayAdapter) village.getAdapter()).getPosition(globalVariable.getVillage()));
		        
 		        village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						// The list is cleared first because the same list object is refilled below
						// for the new village.
						Asha_lables.clear();
				    	 String label1 = parent.getItemAtPosition(position).toString();
				    	c =	mydb.getVillageCode(label1);
						 	
				    	 if (c.moveToFirst()){
				    		 // If the lookup finds no row, village1 is emptied so that no
				    		 // earlier village's profile is loaded below.
				    		 village1 = c.getString(c.getColumnIndex("village_code"));
				    	 } else {
				    		 village1 = "";
				    	 }
				    	 
				    	 	// The profile fields are blanked before the lookup, so a village
				    	 	// without a profile row shows empty fields instead of the previous
				    	 	// village's values. The aww and mpw fields are neither cleared nor
				    	 	// filled here.
				    	 	population.setText("");
				    	 	estimated_ec.setText("");
				    	 	estimated_pw.setText("");
				    	 	estimated_infant.setText("");
				    	 	phc_name.setText("");
				    	 	phc_mobile.setText("");
				    	 	phc_address.setText("");
				    	 	fru_name.setText("");
				    	 	fru_mobile.setText("");
				    	 	fru_address.setText("");
				    	 	trans_mobile.setText("");
				    	 	fru_ll.setText("");
				    	 	trans_ll.setText("");
				    	 	c =	mydb.getVillagePro(village1);
							
							// Only the first profile row is used. Each column fills one field, for
							// example "vilage_population" goes to population and "fru_landline"
							// goes to fru_ll.
							if (c.moveToFirst()){
								population.setText(c.getString(c.getColumnIndex("vilage_population")));
								estimated_ec.setText(c.getString(c.getColumnIndex("eligible_couple")));
								estimated_pw.setText(c.getString(c.getColumnIndex("estimated_pw"))); 
								estimated_infant.setText(c.getString(c.getColumnIndex("estimated_infant")));
								phc_name.setText(c.getString(c.getColumnIndex("phc_name")));
								phc_mobile.setText(c.getString(c.getColumnIndex("phc_mob")));
								phc_address.setText(c.getString(c.getColumnIndex("phc_address")));
								fru_name.setText(c.getString(c.getColumnIndex("fru_name")));
								fru_mobile.setText(c.getString(c.getColumnIndex("fru_mob")));
								fru_address.setText(c.getString(c.getColumnIndex("fru_address")));
								trans_mobile.setText(c.getString(c.getColumnIndex("transport_mob")));
								fru_ll.setText(c.getString(c.getColumnIndex("fru_landline")));
								trans_ll.setText(c.getString(c.getColumnIndex("transport_landline")));
								
							}
				    	 	
				    	 	// The spinner always gets a new adapter over the refilled list, which
				    	 	// is empty when the village has no ASHA rows.
				    	 	c =	mydb.getSelectAsha1(village1);
							// Adds one label per returned row, in cursor order. Duplicate names
							// would appear as separate entries.
							if (c.moveToFirst()){
								do { 
								String b =c.getString(c.getColumnIndex("asha_name"));					    
								Asha_lables.add(b); 
								
								} while(c.moveToNext());
							}
								
				    	 	   ArrayAdapter<String> asha_adapter = new ArrayAdapter<String>(Village_profile.this, android.R.layout.simple_spinner_item, Asha_lables);
				    	 	   asha_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				    	 	   asha_adapter.notifyDataSetChanged();
				    	 	asha.setAdapter(asha_adapter);
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
						// With no village selected, the ASHA spinner loses its adapter and shows
						// no entries.
						asha.setAdapter(null);
					}
			    });
		        
 				asha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						 // The ASHA is resolved by its display name. When no row matches, asha_id
						 // keeps its previous value.
						 String label1 = parent.getItemAtPosition(position).toString();
				    	c =	mydb.getAshaCode(label1);
						 if (c.moveToFirst()){
						asha_id = c.getString(c.getColumnIndex("asha_code"));
						} 
					}
					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
			      });
			    	   

					// Only the first row is read. Block, state, district, CHC and mobile are shown
					// after their label strings; the name is shown as is. With no row, these views
					// keep their layout text.
					c = mydb.getVillageDetails1();

					if(c.moveToFirst()){
					block.setText(getResources().getString(R.string.lb_vp_bk) + c.getString(c.getColumnIndex("Block_Name")));
					bname .setText(c.getString(c.getColumnIndex("Name")));
					state.setText(getResources().getString(R.string.lb_vp_st) + c.getString(c.getColumnIndex("StateName")));	
					district.setText(getResources().getString(R.string.lb_vp_dt) + c.getString(c.getColumnIndex("Dist_Name")));	
					chc.setText(getResources().getString(R.string.lb_vp_ch) + c.getString(c.getColumnIndex("Phc_Name")));	
					mobile.setText(getResources().getString(R.string.lb_vp_mb) + c.getString(c.getColumnIndex("Contact_no")));
					}
					
					/* End Village profile code here */
					ImageView bimage = (ImageView) findViewById(R.id.bimage);
					imageLoader = new ImageLoader(context);
					// The thumbnail path is built from subId. For example, an "anm_id" of "15"
					// gives <external storage>/ejan/15.jpg.
					String imgfile = Environment.getExternalStorageDirectory() + "/ejan/"+subId+".jpg";
					 
					imageLoader.DisplayThumbnail(imgfile, bimage);

	    	}
	    

	 	@Override
	 	public void Pback(View v){
	    	finish();
	    }
	    
	    @Override
	    public void Phome(View v){   
	    	// CLEAR_TOP with SINGLE_TOP brings an existing Home instance to the front and removes
	    	// the activities above it. Home also receives the finish_all flag.
	    	Intent intent = new Intent(getApplicationContext(), Home.class);
	    	intent.putExtra("finish_all", true);
	        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |  Intent.FLAG_ACTIVITY_SINGLE_TOP);
	        startActivity(intent);
	    }
	    
	    /**
	     * Empty handler required by the interface. The anonymous listeners set in onCreate replace
	     * this activity as listener on all three spinners.
	     */
	    @Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
			
		}

		public void onNothingSelected(AdapterView<?> arg0) {
			
		}
		
		 /**
		  * Case-insensitive: "all" or "ALL" gives the single entry "All". Any other code lists the
		  * village_name of each row getSelectVillageNewVillageDets returns, or an empty list when
		  * there are none.
		  */
		 public List<String> getAllVillageList(String subCenterCode) {
		        List<String> lables1 = new ArrayList<String>();
		        if(!subCenterCode.equalsIgnoreCase("all")){
		        	c = mydb.getSelectVillageNewVillageDets(subCenterCode); 
		        	if (c.moveToFirst()) {
		            	do {
		                lables1.add(c.getString(c.getColumnIndex("village_name")));
		            	} while (c.moveToNext());
		            }
		        }else{
		        	lables1.add("All");
		        }
		        return lables1; 
		    }

		 
		    /**
		     * Returns the asha_name of each row getSelectAsha1 yields for the village code, in
		     * cursor order. With no rows it returns an empty list.
		     */
		    public List<String> getAllAshaList(String village1) {
		        List<String> lables1 = new ArrayList<String>();
		        c = mydb.getSelectAsha1(village1); 
		        if (c.moveToFirst()) {
		            do {
		            	lables1.add(c.getString(c.getColumnIndex("asha_name"))); 
		            } while (c.moveToNext());
		        }  
		        return lables1; 
		    }
		     
}
