/*
 * Lets the user pick a sub-centre, village, ASHA and date, then forwards the chosen codes to the
 * next screen. The codes first arrive as intent extras in onCreate. The three spinner listeners
 * overwrite healthsubfacility_code, village_code and asha_id as selections change. Choosing a
 * sub-centre refills the village spinner. The two layout click handlers copy every code into a new
 * Intent for WorkPlan_menu_vhsn or Logistic and then finish. Each database query stores its Cursor
 * in the shared field c, and resources follow the locale kept in GlobalVariable, applied in
 * onCreate and again in onResume.
 */
package org.pelrevik.eanmapp.training;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.ToggleButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.pelrevik.control.MyTextView;

public class Logistic_used extends ParentActivity implements OnItemSelectedListener  {

	/**
	 * Shared by all lookups in this class; each query replaces it, so a cursor is only valid until
	 * the next query runs.
	 */
	Cursor c;
	String asha_id,village1,chc1,subcenter1,block1,distt1,anm_id,language,state_code,district_code,healthblock_code,healthfacility_code,healthsubfacility_code,village_code,taluka_code;
	int rep_ind=-1;
	Spinner subcenter,village,asha;
	MyTextView tvheading;
	EditText due_date;
	ImageButton due_date_button;
	private DBAdapter mydb;
	Date dtcdate,dtdue_date;
	String cdate;
	/**
	 * Hold the date the dialog opens with; month is 0-based, as in Calendar and DatePicker.
	 */
	private int year,yearmc;
	private int month,monthmc;
	private int day,daymc;
	static final int DATE_DIALOG_ID = 0;
	/**
	 * Parses the text built in onDateSet as year, month+1 and day, so the month has no leading
	 * zero.
	 */
	SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-M-dd");
	ToggleButton internet_status;
	/**
	 * Static, so the connectivity reading is shared by every instance; it only picks the toggle's
	 * drawable.
	 */
	static boolean radio_on=false;
	Locale myLocale;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.logistic_used);
		// The argument is ignored; this applies GlobalVariable's locale before the heading string
		// is read.
		setLocale("");
		
		internet_status=(ToggleButton) findViewById(R.id.internet_status);
		radio_on=Connectivity.isConnectingToInternet(getApplicationContext());
		if(radio_on) {
		internet_status.setBackgroundResource(R.drawable.btn_internet2);}
		else{
		internet_status.setBackgroundResource(R.drawable.btn_internet1);}
		
		// Used below to preselect the village stored in the application object.
		GlobalVariable globalVariable=(GlobalVariable) getApplicationContext();
		mydb=DBAdapter.getInstance(getApplicationContext());
		Bundle extras = getIntent().getExtras();
		// Without extras every code stays null and is forwarded as null unless a spinner selection
		// sets it.
		if (extras != null) {
			asha_id 			= 	extras.getString("asha_id");
			village1 			= 	extras.getString("village");
			chc1 				= 	extras.getString("chc");
			subcenter1 			= 	extras.getString("subcenter");
			block1 				= 	extras.getString("block");
			distt1 				= 	extras.getString("distt");
			anm_id 				= 	extras.getString("anm_id");
			language			= 	extras.getString("language");
			state_code 			=  	extras.getString("state_code");
			district_code 		=  	extras.getString("district_code");
			healthblock_code 	=  	extras.getString("healthblock_code");
			healthfacility_code =  	extras.getString("healthfacility_code");
			healthsubfacility_code = 	extras.getString("healthsubfacility_code");
			village_code 		= 	extras.getString("village_code");
			taluka_code		    = 	extras.getString("taluka_code");
		}
		tvheading = (MyTextView) findViewById(R.id.tvheading);
		tvheading.setText(getResources().getString(R.string.lb_lu_lu));
    	due_date	=	(EditText)findViewById(R.id.due_date);
    	subcenter=(Spinner)findViewById(R.id.subcenter);
    	// Replaced by the anonymous listener set below; a Spinner keeps only the last listener
    	// assigned.
    	subcenter.setOnItemSelectedListener(this);
	    // Spinner Drop down elements
	    List<String> listUsub = mydb.getAllSubCentersVillageDetsAll();
        // Creating adapter for spinner
        ArrayAdapter<String> subcenterAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listUsub);

        // Drop down layout style - list view with radio button
        subcenterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        subcenter.setAdapter(subcenterAdapter);
        // Spinner click listener
        subcenter.setOnItemSelectedListener(new OnItemSelectedListener() {	    	 
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) { 
            	 // Resolves the label in two queries: getSubcenterCode sets healthsubfacility_code
            	 // from HealthSubFacility_Code, then getSubcenterCodeVillageDets, when it returns
            	 // a row, overrides both that code and sub_center_code with its first column.
            	 String label1 = parent.getItemAtPosition(position).toString();
            	c = mydb.getSubcenterCode(label1);
 				if (c.moveToFirst()) {
 				healthsubfacility_code = c.getString(c.getColumnIndex("HealthSubFacility_Code"));
                        }
    			// If the second query finds no row, "all" makes getAllVillageList return only the
    			// entry "All".
    			String sub_center_code="all";
    			c = mydb.getSubcenterCodeVillageDets(label1);
 				if (c.moveToFirst()) {
 				sub_center_code = c.getString(0);
 				healthsubfacility_code = c.getString(0);
                         }
 				List<String> lables8 = getAllVillageList(sub_center_code);
				ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(Logistic_used.this, android.R.layout.simple_spinner_item, lables8);
				dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				// village is assigned later in onCreate; the spinner delivers this callback only
				// after onCreate returns, so it is set by then.
				village.setAdapter(dataAdapter8);
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            	
            }
        });
        
    	village	=	(Spinner)findViewById(R.id.village);
    	// Also replaced by the anonymous listener set below.
    	village.setOnItemSelectedListener(this);
        // Spinner Drop down elements
    	List<String> lables8 = getAllVillageList("");
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lables8);

        // Drop down layout style - list view with radio button
        dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        village.setAdapter(dataAdapter8);
        // Preselects the village stored in GlobalVariable by finding its label in the adapter.
        village.setSelection(((ArrayAdapter<String>)village.getAdapter()).getPosition(globalVariable.getVillage()));
		// Spinner click listener
        village.setOnItemSelectedListener(new OnItemSelectedListener() {	    	 
	            @Override
	            public void onItemSelected(AdapterView<?> parent, View view,
	                    int position, long id) {
		            String label1 = parent.getItemAtPosition(position).toString();
	            	// village_code changes only when the label matches a row; otherwise it keeps
	            	// its value from the extras.
	            	c = mydb.getVillageCode(label1);
					if (c.moveToFirst()) {
					village_code = c.getString(c.getColumnIndex("village_code"));
	                        }
	            }
	            @Override
	            public void onNothingSelected(AdapterView<?> arg0) {
	            	
	            }
        });
        
    	asha	=	(Spinner)findViewById(R.id.asha);
    	// Also replaced by the anonymous listener set below.
    	asha.setOnItemSelectedListener(this);
        // Spinner Drop down elements
        List<String> lables9 = getAllAshaList();
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter9 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lables9);

        // Drop down layout style - list view with radio button
        dataAdapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        asha.setAdapter(dataAdapter9);
		// Spinner click listener
        asha.setOnItemSelectedListener(new OnItemSelectedListener() {	    	 
	            @Override
	            public void onItemSelected(AdapterView<?> parent, View view,
	                    int position, long id) {
		            String label1 = parent.getItemAtPosition(position).toString();
	            	// asha_id keeps its previous value when no row matches the label.
	            	c = mydb.getAshaCode(label1);
					if (c.moveToFirst()) {
					// The ASHA code is stored in asha_id, which both click handlers forward.
					asha_id = c.getString(c.getColumnIndex("asha_code"));
	                        }
	            }
	            @Override
	            public void onNothingSelected(AdapterView<?> arg0) {
	            	
	            }
        });
		
        // Sets due_date and the year, month and day fields the date dialog opens with, so it must
        // run before the dialog can be shown.
        setCurrentDateOnView();
	    addListenerOnButton();
	    //-----------------------------------------
	 
			  LinearLayout LLnrLayout = (LinearLayout) findViewById(R.id.LLnrLayout);
			  LLnrLayout.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try{
							// Forwards arep_id 1 and every current code to WorkPlan_menu_vhsn,
							// then finishes; any exception is ignored, and the screen stays open
							// if it occurs before finish.
							Intent i = new Intent(getApplicationContext(), WorkPlan_menu_vhsn.class);
							i.putExtra("arep_id", 1);
							i.putExtra("asha_id", asha_id);
							i.putExtra("village", village1);
							i.putExtra("chc", chc1);
							i.putExtra("subcenter", subcenter1);
							i.putExtra("block", block1);
							i.putExtra("distt", distt1);
							i.putExtra("anm_id", anm_id);
							i.putExtra("language", language);
							i.putExtra("state_code", state_code);
							i.putExtra("district_code", district_code);
							i.putExtra("healthblock_code", healthblock_code);
							i.putExtra("healthfacility_code", healthfacility_code);
							i.putExtra("healthsubfacility_code", healthsubfacility_code);
							i.putExtra("village_code", village_code);
							i.putExtra("taluka_code", taluka_code);
							startActivity(i);
							finish();
							}
							catch(Exception e){}
					}
			  });
	  //=====================================
			   LinearLayout RnrLayout = (LinearLayout) findViewById(R.id.RnrLayout);
			   RnrLayout.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try{
							// Forwards the same codes except village and arep_id to Logistic;
							// setLocale reapplies the GlobalVariable locale, not language, before
							// the new screen starts.
							Intent i = new Intent(getApplicationContext(), Logistic.class);
							i.putExtra("asha_id", asha_id.toString());
							i.putExtra("chc", chc1);
							i.putExtra("subcenter", subcenter1);
							i.putExtra("block", block1);
							i.putExtra("distt", distt1);
							i.putExtra("anm_id", anm_id);
							i.putExtra("state_code", state_code);
							i.putExtra("district_code", district_code);
							i.putExtra("healthblock_code", healthblock_code);
							i.putExtra("healthfacility_code", healthfacility_code);
							i.putExtra("healthsubfacility_code", healthsubfacility_code);
							i.putExtra("village_code", village_code);
							i.putExtra("taluka_code", taluka_code);
							i.putExtra("language", language);
							setLocale(language);
							startActivity(i);
							finish();
							}
							catch(Exception e){}
					}
			  });
			

	}//----------------onCreate Ends here
 // display current date
    public void setCurrentDateOnView() {
    	final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        
        // month comes from Calendar and is 0-based, so day 5 with month index 2 gives "5-" +
        // hmstr[2] + "-" + year.
        due_date.setText(String.format("%d-%s-%d", day, DBAdapter.hmstr[month], year));

    }
    public void addListenerOnButton() {
		 
        
        due_date_button = (ImageButton) findViewById(R.id.due_date_button);
 
        due_date_button.setOnClickListener(new View.OnClickListener() {
 
            @SuppressWarnings("deprecation")
			@Override
            public void onClick(View v) {
                // A managed dialog: onCreateDialog builds it once for this id, and later calls
                // reuse that instance along with its picker state.
                showDialog(DATE_DIALOG_ID);
            }
 
        });
 
    }
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
 
        // called when a date has been picked in the dialog
        public void onDateSet(DatePicker view, int selectedYear,
                int selectedMonth, int selectedDay) {
            Calendar c = Calendar.getInstance();
            c.set(selectedYear, selectedMonth, selectedDay);
            
            year  = selectedYear;
            month = selectedMonth;
            day   = selectedDay;
        	try {
				// DatePicker months are 0-based, so month+1 fits the M field; month 0 with day 7
				// ends in "-1-7". A parse failure is only logged and leaves dtdue_date unchanged.
				dtdue_date    = formatter.parse(year+"-"+(month+1)+"-"+day); 
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
            due_date.setText(String.format("%d-%s-%d", day, DBAdapter.hmstr[month], year));
        }
    };
    @SuppressWarnings("deprecation")
	@Override
   protected Dialog onCreateDialog(int id) {
      Dialog dpDialog = null;
      switch (id) {
      case DATE_DIALOG_ID:
         @SuppressWarnings("deprecation")
		DatePickerDialog dp = new DatePickerDialog(this, datePickerListener, year, month,day);
         DatePicker datePicker = dp.getDatePicker();
         // Cancel handling for due_date comes from GlobalVariable.clearDateField.
         dp.setOnCancelListener(((GlobalVariable)getApplication()).clearDateField(due_date));
         final Calendar c = Calendar.getInstance();
         dpDialog=dp;
         
      }
  // Returns null for any id other than DATE_DIALOG_ID.
  return dpDialog;
   }
    ////****************Back Code**************
  		@Override
  		public void Pback(View v) {
  			
  			finish();
  		}

  		@Override
  		public void Phome(View v) {
  			Intent i	=	new Intent(getApplicationContext(),Home.class);
  			i.putExtra("finish_all", true);
  			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
  			startActivity(i);
  		}
  		

  		//-------------------------------------------------------------------------------
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
				
			}

		/**
		 * These interface methods stay empty, and every spinner that used them had its listener
		 * replaced, so they are never reached.
		 */
		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		
		public void onResume() {
	   		super.onResume();
	   		// Reapplies the GlobalVariable locale each time the screen returns to the foreground.
	   		setLocale("");
	   	}
	   	public void setLocale(String lang) {

	   		// lang is not read, and the locale name comes from GlobalVariable; updating the
	   		// Resources configuration changes the strings loaded after this call.
	   		String locale=((GlobalVariable)getApplication()).getLocale();
	   		Locale myLocale = new Locale(locale);
	   		Resources res = getResources();
	   		DisplayMetrics dm = res.getDisplayMetrics();
	   		Configuration conf = res.getConfiguration();
	   		conf.locale = myLocale;
	   		res.updateConfiguration(conf, dm);
	   	}
	   	
		public List<String> getAllVillageList(String subCenterCode) {
			       List<String> lables1 = new ArrayList<String>();
            	   // "all", in any letter case, yields only the entry "All"; otherwise the list
            	   // holds that sub-centre's village names in cursor order, or is empty when none
            	   // match.
            	   if(!subCenterCode.equalsIgnoreCase("all")) {
       				c = mydb.getSelectVillageNewVillageDets(subCenterCode);
       				if (c.moveToFirst()) {
       					do{
       						lables1.add(c.getString(c.getColumnIndex("village_name")));
       					} while (c.moveToNext());
       				}
            	   }
            	   else{
            		   lables1.add("All");
            	   }
					return lables1;
	    }
		
		public List<String> getAllAshaList() {
			 List<String> lables1 = new ArrayList<String>();
   				// Replaces the shared cursor c like every other lookup.
   				c = mydb.getSelectAsha();
   				if (c.moveToFirst()) {
   					do{
   						lables1.add(c.getString(c.getColumnIndex("asha_name")));
   					} while (c.moveToNext());
   				}
				return lables1;
}
	//-------------------------------------------------------------------------------
  		
}
