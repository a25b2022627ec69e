/*
 * Shows registered infants from the local database, with sub-centre and village filters, an ASHA
 * picker, a search box and an A-Z sort, and opens either the child registration form or the infant
 * visit screen for a tapped row. onCreate reads the caller's facility and location codes from the
 * launch extras, fills the spinners, and wires each control to rebuild the list adapter from a
 * fresh DBAdapter cursor. Choosing a sub-centre reloads the village spinner, and choosing a
 * village reloads the list filtered by that village's code. onResume reloads the unfiltered list
 * and its record count each time the screen comes back, and onDestroy closes the shared cursor
 * field and the database.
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
import android.widget.AdapterView.OnItemClickListener;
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

public class ChildReg_List extends SuperListActivity implements OnItemSelectedListener {
    
	/**
	 * Holds the most recent lookup cursor (sub-centre, village, ASHA or list-building queries) and
	 * is the one closed in onDestroy; several methods declare a local also named c that hides this
	 * field.
	 */
	Cursor c;
	/**
	 * Reset to -1 on every resume.
	 */
	int asha_id = -1;
	String asha_id1;
	String village_code;
	EditText search;
	ListView lst;
    TextView txtCount;
	Spinner subcenter;
	ImageView atozsort;
	ToggleButton internet_status;
	/**
	 * Static, so the last connectivity check is shared by every instance of this screen.
	 */
	static boolean radio_on=false;
	Spinner village;
	Spinner asha;
	String healthsubfacility_code,village1,block1,chc1,distt1,subcenter1,anm_id,healthblock_code,state_code,district_code,healthfacility_code,taluka_code,HealthFacility_Type;
	/**
	 * A value of 1 sends a tapped row to the registration form. Any other value, including the
	 * default -1 when no extras arrive, opens the visit screen.
	 */
	int rep_ind=-1;
	private DBAdapter mydb;
	TextView total_record;
	ImageView search_button;
	String  language;
	Locale myLocale;
	
	ArrayList<String> lables8;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.anc_list);
	    // The argument is not used; setLocale always takes the locale from the application object.
	    setLocale("");
	    internet_status=(ToggleButton)findViewById(R.id.internet_status);
	   	radio_on=Connectivity.isConnectingToInternet(getApplicationContext());
	   	// Picks the toolbar icon from a one-time connectivity check; onResume repeats the check so
	   	// the icon stays current.
	   	if(radio_on)
		{
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		}
		else
		{
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}
	    TextView tvHead=(TextView)findViewById(R.id.tvheading);
	    tvHead.setText(getResources().getString(R.string.lb_cregl_crl));
	    txtCount=(TextView)findViewById(R.id.txtCount);
	    mydb=DBAdapter.getInstance(getApplicationContext());
	    Bundle extras = getIntent().getExtras();
        if (extras != null) {
        	// These fields are only forwarded to the next screen in the intent extras; if extras
        	// is null they stay null and rep_ind keeps -1.
        	rep_ind=extras.getInt("rep_ind");
        	language = extras.getString("language");
        	subcenter1 = extras.getString("subcenter");
        	chc1 = extras.getString("chc");
        	block1 = extras.getString("block");
        	distt1 = extras.getString("distt");
        	anm_id = extras.getString("anm_id");
        	state_code=extras.getString("state_code");
        	district_code=extras.getString("district_code");
        	healthblock_code=extras.getString("healthblock_code");
        	healthfacility_code=extras.getString("healthfacility_code");
        	healthsubfacility_code = extras.getString("healthsubfacility_code");
        	taluka_code=extras.getString("taluka_code");
        	HealthFacility_Type=extras.getString("HealthFacility_Type");
        }
		subcenter= (Spinner)findViewById(R.id.subcenter);
        // This registration is replaced by the anonymous listener set a few lines below, so the
        // activity's own empty onItemSelected never receives subcenter events.
        subcenter.setOnItemSelectedListener(this);
        List<String> listUsub = mydb.getAllSubCentersVillageDetsAll();
		ArrayAdapter<String> subcenterAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listUsub);
		subcenterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		subcenter.setAdapter(subcenterAdapter);
		// This listener writes to the village spinner, which is assigned later in onCreate. It
		// depends on the spinner's first selection callback arriving only after onCreate has
		// finished.
		subcenter.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
                // On selecting a spinner item
                String label1 = parent.getItemAtPosition(position).toString();
                c=mydb.getSubcenterCode(label1); 
	    		// When the name matches no row, healthsubfacility_code keeps its previous value.
	    		if (c.moveToFirst()) { 
	    			healthsubfacility_code = c.getString(c.getColumnIndex("HealthSubFacility_Code"));
	    		}
                // "all" is the fallback when the village-details lookup finds no row;
                // getAllVillageList then returns only the single "All" entry.
                String sub_center_code = "all";
                c=mydb.getSubcenterCodeVillageDets(label1); 
	    		if (c.moveToFirst()) { 
	    			sub_center_code = c.getString(0);
	    			// A match in the village-details table overrides the code read just above, so
	    			// this lookup wins when both return a row.
	    			healthsubfacility_code = c.getString(0);
	    		}
                // This local list hides the lables8 field, so the field is not updated here.
                List<String> lables8 = getAllVillageList(sub_center_code);
    		    ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(ChildReg_List.this, android.R.layout.simple_spinner_item, lables8);
    		    dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    		    village.setAdapter(dataAdapter8);
            }
    		@Override
    		public void onNothingSelected(AdapterView<?> arg0) {
    		}
		});
		village= (Spinner)findViewById(R.id.village);
        village.setOnItemSelectedListener(this);
        // An empty code is not "all", so the first village list comes from the village query
        // rather than the single "All" entry.
        List<String> lables8 = getAllVillageList("");
    	ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lables8);
    	dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    	village.setAdapter(dataAdapter8);
        village.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
                // On selecting a spinner item
                String label1 = parent.getItemAtPosition(position).toString();
                c=mydb.getVillageCode(label1); 
                // "All" clears the village filter. For any other name the code is read from the
                // cursor; with no matching row, village_code keeps its earlier value, which is
                // null before the first match.
                if(label1.equalsIgnoreCase("All"))
	            {
	            	village_code ="";
	            }
	            else
	            {
		    		if (c.moveToFirst()) { 
		    			village_code = c.getString(c.getColumnIndex("village_code"));
		    		}
	            }
		    	// The local cursor hides the field, so this list cursor is not the one onDestroy
		    	// closes.
		    	Cursor c = mydb.getAllChildRegList1(village_code);
		        String[] from = new String[] {"hname","name","_id"};
		        int[] to = new int[] {R.id.name_entry,R.id.edd_entry,R.id.slno};
				LazyCursorAdapterInfant ca = new LazyCursorAdapterInfant(ChildReg_List.this,R.layout.list_row, c, from,to,mydb);
			    setListAdapter(ca);
			    // Total and "of" show the same number, the row count of the filtered cursor, e.g.
			    // 7 matching infants gives total 7 of 7. This callback also relies on total_record
			    // being assigned further down in onCreate before selections are delivered.
			    total_record.setText(getResources().getString(R.string.lb_cpncl_total)+c.getCount() +getResources().getString(R.string.lb_cpncl_of)+c.getCount() + getResources().getString(R.string.lb_cpncl_records));
            	}
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        
        asha= (Spinner)findViewById(R.id.asha);
        asha.setOnItemSelectedListener(this);
        List<String> lables9 = getAllAshaList();
	    // The ASHA query can return repeated names; the LinkedHashSet drops the duplicates and
	    // keeps first-seen order, e.g. [A, B, A] becomes [A, B].
	    List<String> list = new ArrayList<String>(new LinkedHashSet(lables9));
	    ArrayAdapter<String> dataAdapter9 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
	    dataAdapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    asha.setAdapter(dataAdapter9);
	    asha.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
                // On selecting a spinner item
                String label1 = parent.getItemAtPosition(position).toString();
                // Only records the chosen ASHA's code in asha_id1; the list itself is not
                // refiltered.
                c=mydb.getAshaCode(label1); 
	    		if (c.moveToFirst()) { 
	    			asha_id1= c.getString(c.getColumnIndex("asha_code"));
	    		}
	    		
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
	    total_record=(TextView)findViewById(R.id.total_record);
        search=(EditText)findViewById(R.id.search);
    	// The initial unfiltered list. Its count label is not set here, because onResume, which
    	// always follows onCreate, fills it.
    	Cursor c = mydb.getAllChildRegList();
        String[] from = new String[] {"hname","name","_id"};
        int[] to = new int[] {R.id.name_entry,R.id.edd_entry,R.id.slno};
		LazyCursorAdapterInfant ca = new LazyCursorAdapterInfant(this, R.layout.list_row, c, from,to,mydb);
	    setListAdapter(ca);
	    atozsort=(ImageView)findViewById(R.id.atozsort);
        atozsort.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Sorting ignores the current village and search filters. The label shows the
				// overall registration count from a separate count query.
				Cursor c = mydb.getAllChildRegListAlpha();
				total_record.setText(getResources().getString(R.string.lb_cpncl_total)+mydb.getChildRegCount() +getResources().getString(R.string.lb_cpncl_of)+mydb.getChildRegCount() + getResources().getString(R.string.lb_cpncl_records));
			    LazyCursorAdapterInfant ca = new LazyCursorAdapterInfant(ChildReg_List.this,R.layout.list_row, c, from,to,mydb);
			    setListAdapter(ca);
			}
        });
	    search_button=(ImageView)findViewById(R.id.search_button);
	    search_button.setOnClickListener(new OnClickListener(){
		    public void onClick(View v) {
		    	// The search text is read three times: once for the rows and twice for the count.
		    	// Each count query runs separately, so both numbers shown come from the count
		    	// method, not from the cursor.
		    	Cursor c = mydb.getAllChildRegListCustom(search.getText().toString());
		    	total_record.setText(getResources().getString(R.string.lb_cpncl_total)+mydb.getChildRegCountCustom(search.getText().toString()) +getResources().getString(R.string.lb_cpncl_of)+mydb.getChildRegCountCustom(search.getText().toString()) + getResources().getString(R.string.lb_cpncl_records));
				LazyCursorAdapterInfant ca = new LazyCursorAdapterInfant(ChildReg_List.this,R.layout.list_row, c, from,to,mydb);
			    setListAdapter(ca);
			}
	    });
        lst=(ListView) findViewById(android.R.id.list); 
        lst.setOnItemClickListener(new OnItemClickListener() {
        @Override
		public void onItemClick(AdapterView<?> adapterView, View v, int position,
	            long arg3) {
	    	// The adapter item is the cursor already moved to the tapped row, so the getString
	    	// calls below read that row.
	    	Cursor cursor = (Cursor) adapterView.getItemAtPosition(position);
	    	if(rep_ind==1)
	    	{
		    	Intent intent = new Intent(getApplicationContext(),Child_reg.class);
		        cursor.getLong(cursor.getColumnIndex("_id"));
		        String ec = cursor.getString(cursor.getColumnIndex("ec_no"));
		        String asha_id = cursor.getString(cursor.getColumnIndex("asha_id"));
		        String name = cursor.getString(cursor.getColumnIndex("name"));
		        String _id = cursor.getString(cursor.getColumnIndex("_id"));
		        String hname = cursor.getString(cursor.getColumnIndex("hname"));
		        String mobile = cursor.getString(cursor.getColumnIndex("mobile"));
		        String crch_id = cursor.getString(cursor.getColumnIndex("crch_id"));
		        String rch_id_mother = cursor.getString(cursor.getColumnIndex("mcts_id"));
		        String dob = cursor.getString(cursor.getColumnIndex("dob"));
		        String cweight = cursor.getString(cursor.getColumnIndex("cweight"));
		        String csex = cursor.getString(cursor.getColumnIndex("csex"));
		        String whose_mobile = cursor.getString(cursor.getColumnIndex("whose_mobile"));
		        String case_no = cursor.getString(cursor.getColumnIndex("case_no"));
		        // Editing is allowed only for an infant whose crch_id is exactly 12 characters. A
		        // null or shorter id shows the not-synced alert instead.
		        if(crch_id!=null && crch_id.length()==12){
		        	Integer infant_no = cursor.getInt(cursor.getColumnIndex("infant_no"));
		        	// The toast shows the local row id and hname of the tapped record.
		        	Toast.makeText(getApplicationContext(),"" + _id + " " + hname, Toast.LENGTH_SHORT).show();
			        intent.putExtra("asha_id", asha_id);
			        intent.putExtra("_id", _id);
			        intent.putExtra("infant_no", infant_no);
			        intent.putExtra("name", name);
			        intent.putExtra("hname", hname);
			        intent.putExtra("dob", dob);
			        intent.putExtra("mobile", mobile);
			        intent.putExtra("ec", ec);
			        intent.putExtra("language", language);
			        intent.putExtra("subcenter", subcenter1);
			        intent.putExtra("crch_id", crch_id);
			        intent.putExtra("rch_id_mother", rch_id_mother);
			        intent.putExtra("asha_id", asha_id);
			        intent.putExtra("village", village1);
			        intent.putExtra("chc", chc1);
			        intent.putExtra("subcenter", subcenter1);
			        intent.putExtra("block", block1);
			        intent.putExtra("distt", distt1);
			        intent.putExtra("anm_id", anm_id);
			        intent.putExtra("language", language);
			        intent.putExtra("state_code", state_code);
			        intent.putExtra("district_code", district_code);
			        intent.putExtra("healthblock_code", healthblock_code);
			        intent.putExtra("healthfacility_code", healthfacility_code);
			        intent.putExtra("healthsubfacility_code", healthsubfacility_code);
			        intent.putExtra("village_code", village_code);
			        intent.putExtra("taluka_code", taluka_code);
			        intent.putExtra("HealthFacility_Type", HealthFacility_Type);
			        intent.putExtra("cweight", cweight);
			        intent.putExtra("csex", csex);
			        intent.putExtra("whose_mobile", whose_mobile);
			        intent.putExtra("case_no", case_no);
			        // Reapplies the application locale before the next screen starts.
			        setLocale(language);
			        startActivity(intent);
		        }
		        else
		        {
		        	showAlert(getString(R.string.infant_not_synced));
		        }
	    	}
	    	else
	    	{
	    		// The visit path sends only the row id, ASHA id (read as a long), infant number
	    		// and language, not the location codes.
	    		Intent intent = new Intent(getApplicationContext(),InfantVisit.class);
		        long key_id = cursor.getLong(cursor.getColumnIndex("_id"));
		        cursor.getLong(cursor.getColumnIndex("ec_no"));
		        long asha_id = cursor.getLong(cursor.getColumnIndex("asha_id"));
		        Integer infant_no = cursor.getInt(cursor.getColumnIndex("infant_no"));
		        Toast.makeText(getApplicationContext(),"" + key_id + " " + asha_id, Toast.LENGTH_SHORT).show();
		        intent.putExtra("asha_id", asha_id);
		        intent.putExtra("_id", key_id);
		        intent.putExtra("infant_no", infant_no);
		        intent.putExtra("language", language);
		        setLocale(language);
		        startActivity(intent);
	    	}
	      }
        });
	}
    
    public void onDestroy()
  	{
  		// Only the cursor last stored in the field is closed here; cursors held by list adapters
  		// are left to them.
  		if(c!=null)
  			c.close();
  		mydb.close();
  		super.onDestroy();
  	}
    
	@Override
	protected void onResume() {
		// Every return to this screen resets asha_id and rebuilds the full list, so any village
		// filter or search result from before is dropped.
		asha_id=-1;
		super.onResume();
		radio_on=Connectivity.isConnectingToInternet(getApplicationContext());
		if(radio_on)
		{
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		}
		else
		{
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}
		setLocale("");
		Cursor c = mydb.getAllChildRegList();
	    String[] from = new String[] {"hname","name","_id"};
	    int[] to = new int[] {R.id.name_entry,R.id.edd_entry,R.id.slno};
	    // Sets the label from the cursor's row count, e.g. 12 rows gives total 12 of 12.
	    total_record.setText(getResources().getString(R.string.lb_cpncl_total)+c.getCount() +getResources().getString(R.string.lb_cpncl_of)+c.getCount() + getResources().getString(R.string.lb_cpncl_records));
		LazyCursorAdapterInfant ca = new LazyCursorAdapterInfant(this, R.layout.list_row, c, from,to,mydb);
		setListAdapter(ca);
	}
	
	public void setLocale(String lang)
	{
		// The locale code comes from the application, which must be a GlobalVariable or the cast
		// fails. Updating the shared Resources configuration affects strings fetched later through
		// getResources.
		String locale = ((GlobalVariable) this.getApplication()).getLocale();
		Locale myLocale =  new Locale(locale);
		Resources res = getResources(); 
	    DisplayMetrics dm = res.getDisplayMetrics(); 
		Configuration conf = res.getConfiguration(); 
		conf.locale = myLocale; 
		res.updateConfiguration(conf, dm); 
	}
	
	/**
	 * Empty because each spinner gets its own anonymous listener in onCreate. These methods are
	 * here only to satisfy the interface.
	 */
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		
	}
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
	@Override
	public void Pback(View v) {
		finish();
	}
	@Override
	public void Phome(View v) {
		final Intent intent = new Intent(getApplicationContext(),Home.class);
        intent.putExtra("finish_all",true);
        // CLEAR_TOP with SINGLE_TOP reuses an existing Home instance and removes the screens above
        // it, and the finish_all extra is delivered to that Home.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent); 
	}
	
	public List<String> getAllVillageList(String subCenterCode)    
	{
		List<String> lables1 = new ArrayList<String>();
		// The check ignores case, so "all" or "All" yields the single "All" entry without a query.
		// Any other code, including an empty one, queries villages and may yield an empty list
		// when no rows match.
		if(!subCenterCode.equalsIgnoreCase("all"))
        {
		    // Stores the query cursor in the shared field, replacing whatever lookup cursor it
		    // held.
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
	
	public List<String> getAllAshaList()    
	{
		List<String> lables1 = new ArrayList<String>();
		// Names are taken in query order and may repeat; the caller removes duplicates.
		c = mydb.getSelectAsha();
	    if (c.moveToFirst()) {
	        do {
	        	lables1.add(c.getString(c.getColumnIndex("asha_name")));
	        } while (c.moveToNext());
	    }
		return lables1;
	}
	
	public void showAlert(String msg)
	{
		AlertDialog.Builder adb=new AlertDialog.Builder(this);
		adb.setTitle(getResources().getString(R.string.app_name));
	    // The OK handler does nothing, so pressing OK only dismisses the dialog.
	    adb.setMessage(msg).setPositiveButton(getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				
			}});
     adb.show();
	}
}
