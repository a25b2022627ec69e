/*
 * Shows one high-risk beneficiary list, chosen by the integer extra arep_id. onCreate runs the
 * matching DBAdapter query, sets the heading and a record-count line, and binds the cursor to a
 * LazyCursorAdapterHighRisk list. Three spinners are filled from the database. Picking a
 * sub-center rebuilds the village spinner through getAllVillageList, and picking a village or ASHA
 * stores its code in village_code or asha_id. Every query here writes to the Cursor field c, so
 * each lookup replaces the previous one, and onDestroy closes c and the database.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

public class HighRisk_list extends SuperListActivity  implements OnItemSelectedListener{

	private DBAdapter mydb;
	/**
	 * Holds the cursor from the most recent query. The list query, the spinner lookups and both
	 * list builders all assign it, and onDestroy closes whatever it refers to at that point.
	 */
	Cursor c;
	private int rep_ind=-1;
	/**
	 * Selects which list onCreate loads (0 to 4). It stays -1 when the intent carries no extras,
	 * and then no case of the switch matches.
	 */
	private int arep_id=-1;
	ListView lst;
	Spinner subcenter,village,asha;
	Button btn,btnNewTest,btnDate;
	Button btnModBirth;
	ToggleButton internet_status;
	TextView duelist_count;
	String phname;
	Long pmobile;
	String village_code;
	/**
	 * Static, so the latest connectivity check is shared by every instance of this activity.
	 */
	static boolean radio_on = false;
	String cdate;
	String mydt;
	String asha_id;
	
	static int lastSel=-1;
	MediaPlayer mediaPlayer = new MediaPlayer();
	public String hv_str = "";
	public String mname = "";
	boolean learn = false;
	boolean death = false;
	boolean fvisit = false;
	boolean current = true;
	
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.due_list_row);
	    
	    TextView tvHead	= (TextView)findViewById(R.id.tvheading);	   
	    duelist_count	= (TextView)findViewById(R.id.duelist_count);
	    tvHead.setText(getResources().getString(R.string.high_rish_ben));
	    
	    Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// HighRisk_menu passes 0 to 3 here. Bundle.getInt returns 0 when extras exist but lack
			// this key.
			arep_id=extras.getInt("arep_id");  
		}
		
		internet_status	= (ToggleButton)findViewById(R.id.internet_status);
		// Checked once at creation: the toggle shows btn_internet2 when connected and
		// btn_internet1 otherwise, and it is not updated later.
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if (radio_on) {
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		}
		else {
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}
		
	    mydb	= DBAdapter.getInstance(getApplicationContext());
	    
	    //Subcenter Spinner
	    subcenter = (Spinner) findViewById(R.id.subcenter);
	    // The anonymous listener set below replaces this one, so the activity's own empty
	    // callbacks never run for this spinner.
	    subcenter.setOnItemSelectedListener(this);
	    
	    List<String> listUsub = mydb.getAllSubCentersVillageDetsAll();
		ArrayAdapter<String> subcenterAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, listUsub);
		subcenterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		subcenter.setAdapter(subcenterAdapter);
        subcenter.setOnItemSelectedListener(new OnItemSelectedListener() {  
			@Override  
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {  
				String label1 = parent.getItemAtPosition(position).toString();
				// Stays "all" when the sub-center lookup finds no row, which makes
				// getAllVillageList offer only the "All" entry.
				String sub_center_code = "all";
				c = mydb.getSubcenterCodeVillageDets(label1);
				if (c.moveToFirst()) {
					sub_center_code = c.getString(0);
				}
				// Uses the village field, which onCreate assigns further down. Setting a new
				// adapter replaces the previous village choices.
				List<String> lables8 = getAllVillageList(sub_center_code);
				ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(HighRisk_list.this,android.R.layout.simple_spinner_item, lables8);
				dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				village.setAdapter(dataAdapter8);
			}
	  
			@Override  
			public void onNothingSelected(AdapterView<?> arg0) {  
			}  
		});
        
        //Home Screen capture
		ImageView home_screen_capture	= (ImageView)findViewById(R.id.home_screen_capture);
		home_screen_capture.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SuperActivity.takeScreenshot(HighRisk_list.this);
				Toast.makeText(getApplicationContext(), R.string.screen_captured, Toast.LENGTH_SHORT).show();
			}
		});
		
	    //Village Spinner
	    village = (Spinner) findViewById(R.id.village);
	    village.setOnItemSelectedListener(this);
	    
	    List<String> lables8 = getAllVillageList("");
		ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, lables8);
		dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		village.setAdapter(dataAdapter8);
        village.setOnItemSelectedListener(new OnItemSelectedListener() {  
			@Override  
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {  
				String label1 = parent.getItemAtPosition(position).toString();
				c = mydb.getVillageCode(label1);
				// If the name matches no row, village_code keeps its earlier value.
				if (c.moveToFirst()) {
					village_code = c.getString(c.getColumnIndex("village_code"));
				}
			}
	  
			@Override  
			public void onNothingSelected(AdapterView<?> arg0) {  
			}  
		});
        
	    //ASHA Spinner
	    asha = (Spinner) findViewById(R.id.asha);
	    asha.setOnItemSelectedListener(this);
	    
	    List<String> lables9 = getAllAshaList();
		ArrayAdapter<String> dataAdapter9 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, lables9);
		dataAdapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		asha.setAdapter(dataAdapter9);
        asha.setOnItemSelectedListener(new OnItemSelectedListener() {  
			@Override  
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {  
				String label1 = parent.getItemAtPosition(position).toString();
				c = mydb.getAshaCode(label1);
				// If the name matches no row, asha_id keeps its earlier value.
				if (c.moveToFirst()) {
					asha_id = c.getString(c.getColumnIndex("asha_code"));
				}
			}
	  
			@Override  
			public void onNothingSelected(AdapterView<?> arg0) {  
			}  
		});
        
	    // Each case replaces c with a query result, sets the heading, and writes the row count
	    // twice into the summary. For a 5-row cursor the text is lb_ab_total, 5, lb_ab_of, 5 and
	    // lb_ab_records joined together.
	    switch(arep_id) {
	    	case 0:
	    		c=mydb.getHighBPList();
	    		tvHead.setText(getResources().getString(R.string.hp));
	    		duelist_count.setText(getResources().getString(R.string.lb_ab_total)+c.getCount()
	    				+getResources().getString(R.string.lb_ab_of)+c.getCount()+getResources().getString(R.string.lb_ab_records));
	    		break;
	    	case 1:
	    		c=mydb.getLowBPList();
	    		tvHead.setText(getResources().getString(R.string.lp));
	    		duelist_count.setText(getResources().getString(R.string.lb_ab_total)+c.getCount()
	    				+getResources().getString(R.string.lb_ab_of)+c.getCount()+getResources().getString(R.string.lb_ab_records));
	    		break;
	    	case 2:
	    		c=mydb.getHBList();
	    		tvHead.setText(getResources().getString(R.string.Hemoglobin));
	    		duelist_count.setText(getResources().getString(R.string.lb_ab_total)+c.getCount()
	    				+getResources().getString(R.string.lb_ab_of)+c.getCount()+getResources().getString(R.string.lb_ab_records));
	    		break;
	    	case 3:
	    		c=mydb.getWeightList();
	    		tvHead.setText(getResources().getString(R.string.Weight));
	    		duelist_count.setText(getResources().getString(R.string.lb_ab_total)+c.getCount()
	    				+getResources().getString(R.string.lb_ab_of)+c.getCount()+getResources().getString(R.string.lb_ab_records));
	    		break;
	    	case 4:
	    		c=mydb.getLBWChildList();
	    		tvHead.setText(getResources().getString(R.string.lbw));
	    		duelist_count.setText(getResources().getString(R.string.lb_ab_total)+c.getCount()
	    				+getResources().getString(R.string.lb_ab_of)+c.getCount()+getResources().getString(R.string.lb_ab_records));
	    		break;
	    }
	    // Hands c to the activity so the cursor is deactivated and requeried along with the
	    // activity's lifecycle.
	    startManagingCursor(c);
	    
	    // Columns read from each row, paired by position with the views in the next array: _id
	    // fills slno, name fills name_entry and edd fills edd_entry.
	    String[] from = new String[] { "_id", "name", "edd"};

	    // fields on the UI to which we map
	    int[] to = new int[] { R.id.slno,R.id.name_entry, R.id.edd_entry};

	    // create the adapter using the cursor pointing to the desired data 
	    //as well as the layout information
	    LazyCursorAdapterHighRisk ca = new LazyCursorAdapterHighRisk(this, R.layout.list_row, c, from, to);
	    
	    setListAdapter(ca);  

	    ListView lst	= (ListView)findViewById(android.R.id.list);

	    // Row clicks are received here but trigger no action.
	    lst.setOnItemClickListener(new OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> adapterView, View v, int position,
					long arg3) {
			}
	    });
	}

	/**
	 * Shows msg in a dialog titled with the app name. The OK button only dismisses it.
	 */
	public void showAlert(String msg)
    {
		AlertDialog.Builder adb=new AlertDialog.Builder(HighRisk_list.this);
		adb.setTitle(getResources().getString(R.string.app_name));
    	adb.setMessage(msg);
    	
    	adb.setPositiveButton(getResources().getString(R.string.lb_bw_ok), new AlertDialog.OnClickListener() {
    		public void onClick(DialogInterface arg0, int arg1) {
    		}
    	});
    	adb.show();
    }
	
	@Override
	public void onDestroy() {
	    // Close the cursor and the database
		if(c != null) {
			// Closes only the cursor held in c at this moment, then the DBAdapter instance.
			c.close();
		}
    	mydb.close();
	    super.onDestroy();
	}
	
	/**
	 * Returns village names for a sub-center code. "all" in any letter case short-circuits to the
	 * single entry "All", and a code whose query returns no rows gives an empty list.
	 */
	public List<String> getAllVillageList(String subCenterCode){  
		List<String> lables1 = new ArrayList<String>();
		if(!subCenterCode.equalsIgnoreCase("all")){  
			c = mydb.getSelectVillageNewVillageDets(subCenterCode);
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
	 * Builds the ASHA spinner labels from every row of getSelectAsha, in cursor order. Returns an
	 * empty list when there are no rows.
	 */
	public List<String> getAllAshaList(){  
		List<String> lables1 = new ArrayList<String>();
		c = mydb.getSelectAsha();
		if (c.moveToFirst()) {
			do {
				lables1.add(c.getString(c.getColumnIndex("asha_name")));
			} while (c.moveToNext());
		}
		return lables1;
	}

	/**
	 * Empty callbacks required by the OnItemSelectedListener interface. Each spinner's anonymous
	 * listener takes their place.
	 */
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}
	@Override
	public void Pback(View v) {
		// Closes only this list, returning to the screen that opened it.
		finish();
	}

	@Override
	public void Phome(View v) {
		Intent intent = new Intent(getApplicationContext(), Home.class);
		intent.putExtra("finish_all", true);
		// With CLEAR_TOP and SINGLE_TOP, an existing Home instance is brought forward and the
		// activities above it are finished. That instance receives this intent through onNewIntent
		// instead of being recreated.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}
}
