/*
 * Builds a work-plan dashboard. It takes location and identity values from the launching intent,
 * shows per-date counts from DBAdapter in a tree of collapsible rows, and opens list screens when
 * a row is tapped. The chosen date lives in year, month and day; fetchFilterData turns them into
 * the cdate key and re-runs every date-based count, and list intents carry the same cdate. arep_id
 * from the intent picks the heading and the selector buttons, and the value 5 sends most row taps
 * to BeneficiaryWorkPlan instead of Blist. healthsubfacility_code and village_code have several
 * writers, and whichever runs last is forwarded.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.pelrevik.control.MyTextView;

/**
 * The activity is its own click listener for every dashboard row, and onClick tells the rows apart
 * by reference equality against the fields below. It also implements OnItemSelectedListener, but
 * each spinner holds this instance only until an anonymous listener replaces it a few lines later.
 * The interface methods at the end of the class are empty.
 */
public class WorkPlan_menu_vhsn extends ParentActivity implements View.OnClickListener,OnItemSelectedListener{
	Spinner village,asha,subcenter;
	/**
	 * Static, so one value is shared by every instance of this screen. onCreate sets it once from
	 * Connectivity and uses it only to choose the background of internet_status; nothing here
	 * checks it again on resume.
	 */
	static boolean radio_on=false;
	ToggleButton internet_status;
	/**
	 * Database helper from DBAdapter.getInstance. Every count, name list and code lookup on this
	 * screen goes through it.
	 */
	private DBAdapter mydb; 
	/**
	 * One cursor field reused by every lookup: the spinner callbacks, both list builders and
	 * onCreate all assign it. Its rows are only meaningful right after the assignment that filled
	 * it, because any callback that runs in between replaces the reference.
	 */
	Cursor c;
	int rep_ind=-1;
	/**
	 * Stays -1 only when the intent has no extras at all. Bundle.getInt returns 0 for a missing
	 * key, so extras without arep_id give 0. Values 1 to 5 select a heading in onCreate, and 5
	 * also reroutes row taps in onClick.
	 */
	int arep_id=-1;
	/**
	 * dtcdate holds today, and dtdue_date and dtdue_date_from hold the two picked dates. Each one
	 * stays null if its parse throws, because the catch blocks only print the trace.
	 */
	Date dtdue_date,dtdue_date_from,dtcdate;
    /**
     * Main picked date, with the month zero-based as Calendar gives it. fetchFilterData builds
     * cdate and the displayed text from these three, so they must be set before it runs.
     */
    private int year,month,day ;
    /**
     * From-date picked through the second dialog. Only its own text field and dtdue_date_from are
     * built from it.
     */
    private int year1,month1,day1;
    /**
     * Snapshot of today taken in onCreate. It is used only for the first, unpadded cdate and for
     * dtcdate.
     */
    private int yearmc,monthmc,daymc;
	EditText due_date,due_date_from;
	ImageButton due_date_button;
	ImageButton due_date_from_button;
	/**
	 * Shared parser for text built as year, month number and day joined by '-'. With '-' between
	 * the fields, SimpleDateFormat accepts one or two digits for M and dd when parsing, so the
	 * unpadded strings built from Calendar values parse.
	 */
	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-M-dd");
	/**
	 * Ids handed to showDialog and matched in onCreateDialog: 0 opens the main date picker and 1
	 * opens the from-date picker.
	 */
	static final int DATE_DIALOG_ID = 0;
	static final int DATE_DIALOG_ID1 = 1;

	/**
	 * Count views. fetchFilterData refills most of them for the chosen date. workplanECCount,
	 * workplanDeliveryCount and workplanPNCCount are set once in onCreate from queries that take
	 * no date. subName and subLabel show the current selection in the selector row.
	 */
	TextView workplanImmuCount,workplanPNCCount,workplanANCCount,workplanImmuCountChild,
	 workplanDeliveryCount,workplanECCount,subName,subLabel,
	 ANC1Count,ANC2Count,ANC3Count,ANC4Count,
	bcg_count,dpt1_count,dpt2_count,dpt3_count,hepb_count,hepb1_count,hepb2_count,hepb3_count,measles1_count,vitamina_count,
	measles2_count,dptb1_count,opv1_count,opv2_count,opv3_count,opv0_count,opvb_count,penta1_count,penta2_count,penta3_count,
	birth_count,month_count,week6__count,week10_count,week14_count,je1_count,month16_count,
	je2_count,vitamina3_count,vitamina4_count,vitamina5_count,vitamina6_count
	,vitamina7_count,vitamina8_count,vitamina9_count,vitamina2_count,vitk_Count;
	
	/**
	 * Dashboard rows. Each nested group has a pair such as week6_dose and week6_Min: tapping one
	 * hides it, shows the other, and shows or hides that group's rows. The ANCMin and ANCMax pair,
	 * workplanImmu with workplanImmuMax, and workplanImmuChild with workplanImmuChildMax open and
	 * close whole sections in the same way.
	 */
	RelativeLayout ANCMin,ANC1,ANC2,ANC3,ANC4,ANCMax,
		workplanEC,workplanDelivery,workplanPNC,workplanImmu,workplanImmuChild,
	 birth_dose,month9_dose,week14_dose,week6_dose,week10_dose,
	 birth_diseMin,month9_Min,week14_Min,week6_Min,week10_Min,workplanImmuMax, workplanImmuChildMax,
	 bcg,dpt1,dpt2,dpt3,hepb,hepb1,hepb2,hepb3,measles1,vitamina,
	 measles2,dptb1,opv1,opv2,opv3,opv0,opvb,penta1,penta2,penta3,
	 month16_Min,month16_dose,je1,je2,vitamina_dose,vitamina_Min,
	 vitamina2,vitamina3,vitamina4,vitamina5,vitamina6,vitamina7,vitamina8,vitamina9,vitk;
	View linetoday,lineweek,linemonth;
	ImageView imagetoday,imageweek,imagemonth;
	/**
	 * Date key passed to every date-based count query and put in list intents. onCreate first
	 * builds it unpadded, then fetchFilterData rewrites it zero-padded, so list screens always
	 * receive the padded form.
	 */
	String cdate;
	/**
	 * Single field shared by the three change dialogs. The item and cancel listeners dismiss
	 * whatever dialog the field holds when they fire, which is the one opened most recently.
	 */
	Dialog dialog;
	/**
	 * Values copied from the intent extras and forwarded unchanged to every screen launched from
	 * here. Each one is null when its key is missing from the extras.
	 */
	String asha_id,anm_id,chc1,subcenter1,block1;
	String distt1;
	String district_code,healthfacility_code;
	String state_code,healthblock_code;
	/**
	 * village_code and healthsubfacility_code are also rewritten after the extras are read: by the
	 * village and subcenter spinner callbacks, and by the getVillageDetails1 lookup near the end
	 * of onCreate.
	 */
	String village_code,village1,healthsubfacility_code,taluka_code;
	String subcenter_name;
	
	/**
	 * Found by the same view id as the tvHead lookup in onCreate. The arep_id branches overwrite
	 * the text that lookup set.
	 */
	MyTextView tvheading;
	/**
	 * Passed to setLocale before each launch. setLocale takes its locale from the application
	 * object, so this value only matters as the language extra forwarded to other screens.
	 */
	String language;
	Locale myLocale; 
	/**
	 * Row that holds subName and the three change buttons. The arep_id branches in onCreate show
	 * or hide it along with individual buttons.
	 */
	RelativeLayout selectSubcenter;
	ImageButton changeSubcenter,changeVillage,changeAsha;

	/**
	 * Builds the screen in a fixed order: spinners, intent extras, the two logistic panels, count
	 * views, initial row visibility, the heading chosen by arep_id, the change dialogs, the
	 * date-free counts, click wiring, and finally the date pickers. The date step must stay after
	 * the count views are found, because setCurrentDateOnView calls fetchFilterData, which writes
	 * into every one of them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The platform throws if a window feature is requested after setContentView, so this call
		// must stay above the layout inflation.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.workplan_vhsn);
		// Applies the application's stored locale to the resource configuration. The getString
		// calls later in this method read their text under that configuration.
		setLocale("");
		// Application object. Here it supplies the village name that preselects the village
		// spinner.
		GlobalVariable globalVariable = (GlobalVariable)getApplicationContext();
		internet_status = (ToggleButton) findViewById(R.id.internet_status);
		// Checked only once. The toggle gets one of two backgrounds from the result, and the
		// screen does not update it afterwards.
		radio_on=Connectivity.isConnectingToInternet(getApplicationContext()); 
		if (radio_on) {
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		} else {
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}
		
		mydb = DBAdapter.getInstance(getApplicationContext());
		village = (Spinner) findViewById(R.id.village);
		
		// A few lines below, the anonymous listener replaces this registration, so it has no
		// lasting effect. The asha and subcenter spinners follow the same pattern.
		village.setOnItemSelectedListener(this);
		
		// Spinner Drop down elements
		List<String> lables8 = getAllVillageList("");
		
		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lables8);
		
		// Drop down layout style - list view with radio button
		dataAdapter8
		.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		// attaching data adapter to spinner
		village.setAdapter(dataAdapter8);
		
		// Preselects the village name stored in GlobalVariable. The list was built with an empty
		// sub-center code, which takes the query branch of getAllVillageList rather than returning
		// the single "All" entry.
		village.setSelection(((ArrayAdapter)village.getAdapter()).getPosition(globalVariable.getVillage()));
		village.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				// Looks up the code for the chosen village name. When the cursor has no row,
				// village_code keeps whatever it held before, for example the value from the
				// extras.
				String label1 = parent.getItemAtPosition(position).toString();
				c = mydb.getVillageCode(label1);
				if (c.moveToFirst()) {
					village_code = c.getString(c.getColumnIndex("village_code"));
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});


		// Select ASHA//
		
		asha = (Spinner) findViewById(R.id.asha);
		
		asha.setOnItemSelectedListener(this);
		
		// Spinner Drop down elements
		List<String> lables9 = getAllAshaList();
		
		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter9 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lables9);
		
		// Drop down layout style - list view with radio button
		dataAdapter9
		.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		// attaching data adapter to spinner
		asha.setAdapter(dataAdapter9);
		asha.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				// Same lookup pattern as the village spinner, keyed on the chosen asha name,
				// reading asha_code from the first row when one exists.
				String label1 = parent.getItemAtPosition(position).toString();
				c = mydb.getAshaCode(label1);
				if (c.moveToFirst()) {
					c.getString(c.getColumnIndex("asha_code"));
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Select Sub_Center//
		subcenter = (Spinner) findViewById(R.id.subcenter);
		
		subcenter.setOnItemSelectedListener(this);
		
		// Spinner Drop down elements
		List<String> listUsub = mydb.getAllSubCentersVillageDetsAll();
		
		// Creating adapter for spinner
		ArrayAdapter<String> subcenterAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, listUsub);
		
		// Drop down layout style - list view with radio button
		subcenterAdapter
		.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		// attaching data adapter to spinner
		subcenter.setAdapter(subcenterAdapter);
		subcenter.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				// Resolves the chosen subcenter twice: first through getSubcenterCode, then
				// through getSubcenterCodeVillageDets. When the second query has a row, its first
				// column overwrites healthsubfacility_code and becomes the code used to rebuild
				// the village list.
				String label1 = parent.getItemAtPosition(position).toString();
				
				c = mydb.getSubcenterCode(label1);
				if (c.moveToFirst()) {
					healthsubfacility_code = c.getString(c.getColumnIndex("HealthSubFacility_Code"));
				}
				// Default used when the second lookup finds no row. getAllVillageList("all") then
				// returns only the entry "All", so the village spinner offers just that choice.
				String sub_center_code ="all";
				c = mydb.getSubcenterCodeVillageDets(label1);
				if (c.moveToFirst()) {
					sub_center_code = c.getString(0);
					healthsubfacility_code = c.getString(0);
				}
				// Rebuilds the village spinner for the chosen subcenter. A new adapter replaces
				// the old one, so the earlier village selection is not carried over.
				List<String> lables8 = getAllVillageList(sub_center_code);
				// Creating adapter for spinner
				ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(WorkPlan_menu_vhsn.this,
						android.R.layout.simple_spinner_item, lables8);
				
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
		// Default heading. For arep_id values 1 to 5, the branches further down replace it through
		// the same view id.
		TextView tvHead = (TextView) findViewById(R.id.tvheading);
		tvHead.setText(getResources().getString(R.string.lb_wpmv_vdl));
		
		// All identity and location values come from the launching intent. Without extras, every
		// string field stays null and arep_id stays -1, and those nulls are forwarded as they are.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// getInt returns 0 when this key is missing, and 0 matches none of the arep_id
			// branches below.
			arep_id = extras.getInt("arep_id");
			asha_id = extras.getString("asha_id");
			village1 = extras.getString("village");
			chc1 = extras.getString("chc");
			subcenter1 = extras.getString("subcenter");
			block1 = extras.getString("block");
			distt1 = extras.getString("distt");
			anm_id = extras.getString("anm_id");
			language = extras.getString("language");
			state_code = extras.getString("state_code");
			district_code = extras.getString("district_code");
			healthblock_code = extras.getString("healthblock_code");
			healthfacility_code = extras.getString("healthfacility_code");
			// Overwritten later in onCreate whenever getVillageDetails1 returns a row.
			healthsubfacility_code = extras.getString("healthsubfacility_code");
			village_code = extras.getString("village_code");
			taluka_code = extras.getString("taluka_code");
		}
		// Opens Logistic_used with the forwarded identity values. Unlike the row launches, it
		// sends no village name, cdate or rep_ind.
		LinearLayout logistic_used_layout = (LinearLayout) findViewById(R.id.logistic_used_layout);
		logistic_used_layout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						Logistic_used.class);
				i.putExtra("asha_id", asha_id);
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
				// Re-applies the stored locale before leaving. setLocale ignores its argument, so
				// the language field plays no part here.
				setLocale(language);
				startActivity(i);
				// Closes this screen after the launch, so going back from Logistic_used does not
				// return to this dashboard.
				finish();
				
			}
		});
		// Same as the panel above, except that it opens Logistic. It also forwards no village name
		// and finishes this screen after starting the next one.
		LinearLayout RnrLayout = (LinearLayout) findViewById(R.id.RnrLayout);
		RnrLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						Logistic.class);
				i.putExtra("asha_id", asha_id);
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
		});
		
		due_date= (EditText) findViewById(R.id.due_date);
        due_date_button = (ImageButton) findViewById(R.id.due_date_button);
        
        /* From Date */
        due_date_from = (EditText) findViewById(R.id.due_date_from);
        due_date_from_button = (ImageButton) findViewById(R.id.due_date_from_button);
       
        
        // Today as three ints. Calendar.MONTH is zero-based, so the text below adds 1: month index
        // 0 is written as "1".
        Calendar cal = Calendar.getInstance();
		yearmc = cal.get(Calendar.YEAR);
		monthmc = cal.get(Calendar.MONTH);
		daymc = cal.get(Calendar.DAY_OF_MONTH);
		// First, unpadded form of cdate. It is used only for the counts set further down, and
		// fetchFilterData replaces it with the padded form before any list intent can read it.
		cdate = yearmc + "-"
				+ (monthmc + 1) + "-"
				+ daymc;
		
		// Parses the same text back into a Date. On ParseException the trace is printed and
		// dtcdate stays null.
		try {
			dtcdate = (Date) formatter.parse(yearmc + "-"
					+ (monthmc + 1) + "-"
					+ daymc );
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		// Reassigns mydb from getInstance; every query below uses the value assigned here.
		mydb = DBAdapter.getInstance(getApplicationContext());
		
		workplanImmuCount=(TextView) findViewById(R.id.workplanImmuCount);
		workplanANCCount=(TextView) findViewById(R.id.workplanANCCount);
		subName = (TextView) findViewById(R.id.subName);
		subLabel = (TextView) findViewById(R.id.subLabel);
		
		ANC1Count = (TextView) findViewById(R.id.ANC1Count);
		ANC2Count = (TextView) findViewById(R.id.ANC2Count);
		ANC3Count = (TextView) findViewById(R.id.ANC3Count);
		ANC4Count = (TextView) findViewById(R.id.ANC4Count);
		//Setting ANC Data: Count
		workplanImmuCount.setText(mydb.getImmucount(cdate));
		// These counts use the unpadded cdate. setCurrentDateOnView at the end of onCreate runs
		// every one of them again with the padded key, so the numbers on screen come from that
		// second run.
		workplanANCCount.setText(mydb.getANCcount(cdate));
		ANC1Count.setText(mydb.getAnc1(cdate));
		ANC2Count.setText(mydb.getAnc2(cdate));
		ANC3Count.setText(mydb.getAnc3(cdate));
		ANC4Count.setText(mydb.getAnc4(cdate));
		
		//Setting Immunization Data: Count
		birth_count = (TextView) findViewById(R.id.birth_dose_Count);
		bcg_count = (TextView) findViewById(R.id.bcg_count);
		opv0_count = (TextView) findViewById(R.id.opv0_Count);
		hepb_count = (TextView) findViewById(R.id.hepb_Count);
		week6__count = (TextView) findViewById(R.id.week6_Count);
		opv1_count = (TextView) findViewById(R.id.opv1_count);
		dpt1_count = (TextView) findViewById(R.id.dpt1_Count);
		hepb1_count = (TextView) findViewById(R.id.hepb1_Count);
		penta1_count = (TextView) findViewById(R.id.penta1_Count);
		workplanImmuCountChild = (TextView) findViewById(R.id.workplanImmuCountChild);
		opv2_count = (TextView) findViewById(R.id.opv2_count);
		dpt2_count = (TextView) findViewById(R.id.dpt2_Count);
		hepb2_count = (TextView) findViewById(R.id.hepb2_Count);
		penta2_count = (TextView) findViewById(R.id.penta2_Count);
		opv3_count = (TextView) findViewById(R.id.opv3_count);
		dpt3_count = (TextView) findViewById(R.id.dpt3_Count);
		hepb3_count = (TextView) findViewById(R.id.hepb3_Count);
		penta3_count = (TextView) findViewById(R.id.penta3_Count);
		week10_count = (TextView) findViewById(R.id.week10_Count);
		week14_count = (TextView) findViewById(R.id.week14_Count);
		measles1_count= (TextView) findViewById(R.id.measles1_count);
		vitamina_count= (TextView) findViewById(R.id.vitamina_count);
		je1_count = (TextView) findViewById(R.id.je1_Count);
		month16_count= (TextView) findViewById(R.id.month16_count);
		dptb1_count= (TextView) findViewById(R.id.dptb1_count);
		opvb_count= (TextView) findViewById(R.id.opvb_count);
		je2_count= (TextView) findViewById(R.id.je2_count);
		vitamina2_count= (TextView) findViewById(R.id.vitamina2_count);
		measles2_count= (TextView) findViewById(R.id.measles2_count);
		vitamina3_count= (TextView) findViewById(R.id.vitamina3_count);
		vitamina4_count= (TextView) findViewById(R.id.vitamina4_count);
		vitamina5_count= (TextView) findViewById(R.id.vitamina5_count);
		vitamina6_count= (TextView) findViewById(R.id.vitamina6_count);
		vitamina7_count= (TextView) findViewById(R.id.vitamina7_count);
		vitamina8_count= (TextView) findViewById(R.id.vitamina8_count);
		vitamina9_count= (TextView) findViewById(R.id.vitamina9_count);
		vitk_Count= (TextView) findViewById(R.id.vitk_Count);
		
		// One query per vaccine count. fetchFilterData repeats this same list, so a new count view
		// has to be added in both places or it will not follow date changes.
		bcg_count.setText(mydb.getBCG(cdate));
		dpt1_count.setText(mydb.getDPT1(cdate));
		dpt2_count.setText(mydb.getDPT2(cdate));
		dpt3_count.setText(mydb.getDPT3(cdate));
		hepb_count.setText(mydb.getHepb0(cdate));
		hepb1_count.setText(mydb.getHepb1(cdate));
		hepb2_count.setText(mydb.getHepb2(cdate));
		hepb3_count.setText(mydb.getHepb3(cdate));
		measles1_count.setText(mydb.getMeaseals(cdate));
		vitamina_count.setText(mydb.getVitamina(cdate));
		opv1_count.setText(mydb.getOpv1(cdate));
		opv2_count.setText(mydb.getOpv2(cdate));
		opv3_count.setText(mydb.getOpv3(cdate));
		opv0_count.setText(mydb.getOpv0(cdate));
		opvb_count.setText(mydb.getOpvBooster(cdate));
		measles2_count.setText(mydb.getMeasles2(cdate));
		dptb1_count.setText(mydb.getdptBooster1(cdate));
		penta1_count.setText(mydb.getPentavalent1(cdate));
		penta2_count.setText(mydb.getPentavalent2(cdate));
		penta3_count.setText(mydb.getPentavalent3(cdate));
		je1_count.setText(mydb.getje1(cdate));
		je2_count.setText(mydb.getje2(cdate));
		vitk_Count.setText(mydb.getvitk(cdate));
		vitamina2_count.setText(mydb.getvitamina2(cdate));
		vitamina3_count.setText(mydb.getvitamina3(cdate));
		vitamina4_count.setText(mydb.getvitamina4(cdate));
		vitamina5_count.setText(mydb.getvitamina5(cdate));
		vitamina6_count.setText(mydb.getvitamina6(cdate));
		vitamina7_count.setText(mydb.getvitamina7(cdate));
		vitamina8_count.setText(mydb.getvitamina8(cdate));
		vitamina9_count.setText(mydb.getvitamina9(cdate));
		
		
		
		
		selectSubcenter = (RelativeLayout) findViewById(R.id.selectSubcenter);
		changeSubcenter = (ImageButton) findViewById(R.id.changeSubcenter);
		changeVillage = (ImageButton) findViewById(R.id.changeVillage);
		changeAsha = (ImageButton) findViewById(R.id.changeAsha);

		ANCMin = (RelativeLayout) findViewById(R.id.ANCMin);
		ANC1 = (RelativeLayout) findViewById(R.id.ANC1);
		ANC2 = (RelativeLayout) findViewById(R.id.ANC2);
		ANC3 = (RelativeLayout) findViewById(R.id.ANC3);
		ANC4 = (RelativeLayout) findViewById(R.id.ANC4);
		ANCMax = (RelativeLayout) findViewById(R.id.ANCMax);
		
		// The ANC section starts collapsed, with only the ANCMin header showing. Tapping it
		// reveals ANC1 to ANC4 together with ANCMax.
		ANCMin.setVisibility(View.VISIBLE);
		ANC1.setVisibility(View.GONE);
		ANC2.setVisibility(View.GONE);
		ANC3.setVisibility(View.GONE);
		ANC4.setVisibility(View.GONE);
		ANCMax.setVisibility(View.GONE);
		
		birth_dose = (RelativeLayout) findViewById(R.id.birth_dose);
		birth_diseMin = (RelativeLayout) findViewById(R.id.birth_diseMin);
		
		bcg = (RelativeLayout) findViewById(R.id.bcg);
		opv0 = (RelativeLayout) findViewById(R.id.opv0);
		hepb = (RelativeLayout) findViewById(R.id.hepb);
		vitk = (RelativeLayout) findViewById(R.id.vitk);
		
		// The whole birth group, its headers included, starts hidden. It appears only after the
		// workplanImmu header is tapped.
		birth_dose.setVisibility(View.GONE);
		birth_diseMin.setVisibility(View.GONE);
		
		bcg.setVisibility(View.GONE);
		opv0.setVisibility(View.GONE);
		hepb.setVisibility(View.GONE);
		vitk.setVisibility(View.GONE);
		
		week6_dose = (RelativeLayout) findViewById(R.id.week6_dose);
		week6_Min = (RelativeLayout) findViewById(R.id.week6_Min);
		
		opv1 = (RelativeLayout) findViewById(R.id.opv1);
		dpt1 = (RelativeLayout) findViewById(R.id.dpt1);
		hepb1 = (RelativeLayout) findViewById(R.id.hepb1);
		penta1 = (RelativeLayout) findViewById(R.id.penta1);
		
		week6_dose.setVisibility(View.GONE);
		week6_Min.setVisibility(View.GONE);
		opv1.setVisibility(View.GONE);
		dpt1.setVisibility(View.GONE);
		hepb1.setVisibility(View.GONE);
		penta1.setVisibility(View.GONE);
		
		week10_dose = (RelativeLayout) findViewById(R.id.week10_dose);
		week10_Min = (RelativeLayout) findViewById(R.id.week10_Min);
		
		opv2 = (RelativeLayout) findViewById(R.id.opv2);
		dpt2 = (RelativeLayout) findViewById(R.id.dpt2);
		hepb2 = (RelativeLayout) findViewById(R.id.hepb2);
		penta2 = (RelativeLayout) findViewById(R.id.penta2);
		
		week10_dose.setVisibility(View.GONE);
		week10_Min.setVisibility(View.GONE);
		opv2.setVisibility(View.GONE);
		dpt2.setVisibility(View.GONE);
		hepb2.setVisibility(View.GONE);
		penta2.setVisibility(View.GONE);
		
		week14_dose = (RelativeLayout) findViewById(R.id.week14_dose);
		week14_Min = (RelativeLayout) findViewById(R.id.week14_Min);
		
		opv3 = (RelativeLayout) findViewById(R.id.opv3);
		dpt3 = (RelativeLayout) findViewById(R.id.dpt3);
		hepb3 = (RelativeLayout) findViewById(R.id.hepb3);
		penta3 = (RelativeLayout) findViewById(R.id.penta3);
		
		week14_dose.setVisibility(View.GONE);
		week14_Min.setVisibility(View.GONE);
		opv3.setVisibility(View.GONE);
		dpt3.setVisibility(View.GONE);
		hepb3.setVisibility(View.GONE);
		penta3.setVisibility(View.GONE);

		month9_dose = (RelativeLayout) findViewById(R.id.month9_dose);
		month9_Min = (RelativeLayout) findViewById(R.id.month9_Min);

		measles1  = (RelativeLayout) findViewById(R.id.measles1);
		vitamina  = (RelativeLayout) findViewById(R.id.vitamina);
		je1  = (RelativeLayout) findViewById(R.id.je1);
		
		month9_dose.setVisibility(View.GONE);
		month9_Min.setVisibility(View.GONE);
		
		measles1.setVisibility(View.GONE);
		vitamina.setVisibility(View.GONE);
		je1.setVisibility(View.GONE);
		
		workplanImmuChildMax = (RelativeLayout) findViewById(R.id.workplanImmuChildMax);
		workplanImmuChild = (RelativeLayout) findViewById(R.id.workplanImmuChild);
		month16_dose = (RelativeLayout) findViewById(R.id.month16_dose);
		month16_Min = (RelativeLayout) findViewById(R.id.month16_Min);
		opvb  = (RelativeLayout) findViewById(R.id.opvb);
		je2  = (RelativeLayout) findViewById(R.id.je2);
		measles2  = (RelativeLayout) findViewById(R.id.measles2);
		vitamina2  = (RelativeLayout) findViewById(R.id.vitamina2);
		dptb1  = (RelativeLayout) findViewById(R.id.dptb1);
		
		// The child section starts with only its workplanImmuChild header. Tapping it shows the
		// month16 and vitamina group headers.
		workplanImmuChildMax.setVisibility(View.GONE);
		workplanImmuChild.setVisibility(View.VISIBLE);
		month16_dose.setVisibility(View.GONE);
		month16_Min.setVisibility(View.GONE);
		opvb.setVisibility(View.GONE);
		je2.setVisibility(View.GONE);
		measles2.setVisibility(View.GONE);
		vitamina2.setVisibility(View.GONE);
		dptb1.setVisibility(View.GONE);
		

		vitamina3  = (RelativeLayout) findViewById(R.id.vitamina3);
		vitamina4  = (RelativeLayout) findViewById(R.id.vitamina4);
		vitamina5  = (RelativeLayout) findViewById(R.id.vitamina5);
		vitamina6  = (RelativeLayout) findViewById(R.id.vitamina6);
		vitamina7  = (RelativeLayout) findViewById(R.id.vitamina7);
		vitamina8  = (RelativeLayout) findViewById(R.id.vitamina8);
		vitamina9  = (RelativeLayout) findViewById(R.id.vitamina9);
		vitamina_dose  = (RelativeLayout) findViewById(R.id.vitamina_dose);
		vitamina_Min  = (RelativeLayout) findViewById(R.id.vitamina_Min);
		// Vitamina rows 3 to 9 and both vitamina headers start hidden until the child section is
		// opened.
		vitamina3.setVisibility(View.GONE);
		vitamina4.setVisibility(View.GONE);
		vitamina5.setVisibility(View.GONE);
		vitamina6.setVisibility(View.GONE);
		vitamina7.setVisibility(View.GONE);
		vitamina8.setVisibility(View.GONE);
		vitamina9.setVisibility(View.GONE);
		vitamina_dose.setVisibility(View.GONE);
		vitamina_Min.setVisibility(View.GONE);
		tvheading = (MyTextView) findViewById(R.id.tvheading);
		
		// Heading and selector setup by arep_id. 1 and 5 hide the selector row. 2 shows it and
		// leaves the buttons as the layout defines them. 3 keeps only the village button and
		// relabels the row, and 4 keeps only the asha button. Any other value, including 0 and -1,
		// keeps the default heading and the row's layout visibility.
		if(arep_id==1){
			tvheading.setText(getResources().getString(R.string.lb_wpmv_vdl));
			selectSubcenter.setVisibility(View.GONE);
				
			}else if(arep_id==2){
				tvheading.setText(getResources().getString(R.string.lb_wp_sww));
				selectSubcenter.setVisibility(View.VISIBLE);
			}else if(arep_id==3){
				tvheading.setText(getResources().getString(R.string.lb_wp_vww));
				changeVillage.setVisibility(View.VISIBLE);
				changeSubcenter.setVisibility(View.GONE);
				changeAsha.setVisibility(View.GONE);
				selectSubcenter.setVisibility(View.VISIBLE);
				subLabel.setText(getResources().getString(R.string.lb_wp_vil));
			}else if(arep_id==4){
				tvheading.setText(getResources().getString(R.string.lb_wp_asww));
				changeVillage.setVisibility(View.GONE);
				changeSubcenter.setVisibility(View.GONE);
				changeAsha.setVisibility(View.VISIBLE);
				selectSubcenter.setVisibility(View.VISIBLE);
				subLabel.setText(getResources().getString(R.string.lb_wp_asha));
			}else if (arep_id==5){
				tvheading.setText(getResources().getString(R.string.lb_wp_bww));
				selectSubcenter.setVisibility(View.GONE);
			}

		// Opens a list of subcenter names in a dialog with no title. Tapping a name shows it in a
		// toast and closes the dialog.
		changeSubcenter.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				
				dialog = new Dialog(WorkPlan_menu_vhsn.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dummy_dialog);
				MyTextView cancel =(MyTextView)dialog.findViewById(R.id.change_cancel);
				ListView list=(ListView)dialog.findViewById(R.id.dummy_listView);
				List<String> listUsers = mydb.getAllSubCentersVillageDetsAll();
			    // When the database returns null, the list gets no adapter and the dialog opens
			    // empty, with only the cancel control working.
			    if(listUsers!=null){
				    ListAdapter adapter = new ArrayAdapter<String>(WorkPlan_menu_vhsn.this,
		                            android.R.layout.select_dialog_singlechoice, listUsers);
				    list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
				    list.setAdapter(adapter);
			    }
			    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			          public void onItemClick(AdapterView<?> parent, final View view,int position, long id) {
			               // ListView Clicked item value
			        	  String  Selected_Village_Name = (String)parent.getItemAtPosition(position).toString();   
			        	  Toast.makeText(getApplicationContext(), Selected_Village_Name, Toast.LENGTH_SHORT).show();
			               dialog.dismiss();
			             }
			        });
				    
				cancel.setOnClickListener(new OnClickListener() {
		        	  
		        	  public void onClick(View v) {
		        		  dialog.dismiss();
		        	  }
		        });
				dialog.show();
			}
		});
		// Uses lang_dialog, where change_cancel is a LinearLayout. The other two dialogs use
		// dummy_dialog, where it is a MyTextView, so each cast must match its own layout or the
		// lookup fails at runtime.
		changeVillage.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				
				dialog = new Dialog(WorkPlan_menu_vhsn.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.lang_dialog);
				LinearLayout cancel =(LinearLayout)dialog.findViewById(R.id.change_cancel);
				MyTextView subLabel = (MyTextView)dialog.findViewById(R.id.subLabel);
				subLabel.setText(getResources().getString(R.string.lb_wp_svl));
				 ListView list=(ListView)dialog.findViewById(R.id.dummy_listView);
				 
				// Spinner Drop down elements
				List<String> lables8 = getAllVillageList("");
				
				// Creating adapter for village list
				 ArrayAdapter<String> adapter = new ArrayAdapter<String>(WorkPlan_menu_vhsn.this,
			    		android.R.layout.select_dialog_singlechoice, lables8);
					
				    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
				    list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
				    list.setAdapter(adapter);
					
				 
				    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				          public void onItemClick(AdapterView<?> parent, final View view,int position, long id) {
				               // ListView Clicked item value
				        	  String  Selected_Village_Name = (String)parent.getItemAtPosition(position).toString();  
				        	  Toast.makeText(getApplicationContext(), Selected_Village_Name, Toast.LENGTH_SHORT).show();
				        	  // Puts the picked village in the selector row. Only the text
				        	  // changes; village_code and the intent extras stay as they were.
				        	  subName.setText(Selected_Village_Name);
				               dialog.dismiss();
				             }
				        });
						cancel.setOnClickListener(new OnClickListener() {
				        	  public void onClick(View v) {
				        		  dialog.dismiss();
				        	  }
				        });
					dialog.show();
				}
			});
		// Lists asha names from getAllAshaList in dummy_dialog. A tap writes the name into
		// subName, again without changing any code forwarded in intents.
		changeAsha.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				
				dialog = new Dialog(WorkPlan_menu_vhsn.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dummy_dialog);
				MyTextView cancel =(MyTextView)dialog.findViewById(R.id.change_cancel);
				MyTextView subLabel = (MyTextView)dialog.findViewById(R.id.subLabel);
				subLabel.setText(getResources().getString(R.string.lb_wp_sas));
				ListView list=(ListView)dialog.findViewById(R.id.dummy_listView);
				 // Spinner Drop down elements
				List<String> lables8 = getAllAshaList();
				ListAdapter adapter = new ArrayAdapter<String>(WorkPlan_menu_vhsn.this,
	                            android.R.layout.select_dialog_singlechoice, lables8);
			    list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			    list.setAdapter(adapter);
			    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			          public void onItemClick(AdapterView<?> parent, final View view,int position, long id) {
			               // ListView Clicked item value
			        	  String  Selected_Village_Name = (String)parent.getItemAtPosition(position).toString();  
			        	  Toast.makeText(getApplicationContext(), Selected_Village_Name, Toast.LENGTH_SHORT).show();
			        	  subName.setText(Selected_Village_Name);
			               dialog.dismiss();
			             }
			        });
					cancel.setOnClickListener(new OnClickListener() {
			        	  public void onClick(View v) {
			        		  dialog.dismiss();
			        	  }
			        });
				dialog.show();
			}
		});
		// The first row supplies the health sub-facility code and the subcenter name. This runs
		// after the extras are read, so it replaces the extras' healthsubfacility_code whenever a
		// row exists. With no row, both the extras value and subName's previous text stay.
		c = mydb.getVillageDetails1();
		if (c.moveToFirst()) {
			healthsubfacility_code = c.getString(c.getColumnIndex("HealthSubFacility_Code"));
			subcenter_name = c.getString(c.getColumnIndex("SubPhc_Name"));
			subName.setText(subcenter_name);	
		}
		
		// These three counts take no date, so fetchFilterData leaves them as they are set here.
		workplanECCount = (TextView) findViewById(R.id.workplanECCount);
		workplanECCount.setText(mydb.getECcount());
		
		workplanDeliveryCount = (TextView) findViewById(R.id.workplanDeliveryCount);
		workplanDeliveryCount.setText(mydb.getDeliveryCount());
		
		workplanPNCCount = (TextView) findViewById(R.id.workplanPNCCount);
		workplanPNCCount.setText(mydb.getPncCount());
		
		workplanEC = (RelativeLayout) findViewById(R.id.workplanEC);
		workplanDelivery = (RelativeLayout) findViewById(R.id.workplanDelivery);
		workplanPNC = (RelativeLayout) findViewById(R.id.workplanPNC);
		workplanImmu = (RelativeLayout) findViewById(R.id.workplanImmu);
		workplanImmuMax = (RelativeLayout) findViewById(R.id.workplanImmuMax);
		
		// The immunization section starts with only its workplanImmu header visible.
		workplanImmuMax.setVisibility(View.GONE);

		// Every row registered below goes through onClick(View), which tells them apart by
		// reference.
		workplanPNC.setOnClickListener(this);
		workplanEC.setOnClickListener(this);
		workplanDelivery.setOnClickListener(this);
		ANCMin.setOnClickListener(this);
		ANCMax.setOnClickListener(this);
		
		ANC1.setOnClickListener(this);
		ANC2.setOnClickListener(this);
		ANC3.setOnClickListener(this);
		ANC4.setOnClickListener(this);
		
		birth_diseMin.setOnClickListener(this);
		week6_dose.setOnClickListener(this);
		week6_Min.setOnClickListener(this);
		week10_dose.setOnClickListener(this);
		week10_Min.setOnClickListener(this);
		week14_dose.setOnClickListener(this);
		week14_Min.setOnClickListener(this);
		month9_dose.setOnClickListener(this);
		month9_Min.setOnClickListener(this);
		
		birth_dose.setOnClickListener(this);
		workplanImmuMax.setOnClickListener(this);
		workplanImmu.setOnClickListener(this);
		workplanImmuChildMax.setOnClickListener(this);
		workplanImmuChild.setOnClickListener(this);
		
		month16_Min.setOnClickListener(this);
		month16_dose.setOnClickListener(this);
		
		vitamina_dose.setOnClickListener(this);
		vitamina_Min.setOnClickListener(this);
		birth_dose.setOnClickListener(this);
		bcg.setOnClickListener(this);
		vitk.setOnClickListener(this);
		
		opv0.setOnClickListener(this);
		hepb.setOnClickListener(this);
		opv1.setOnClickListener(this);
		dpt1.setOnClickListener(this);
		hepb1.setOnClickListener(this);
		penta1.setOnClickListener(this);
		opv1.setOnClickListener(this);
		dpt1.setOnClickListener(this);
		hepb1.setOnClickListener(this);
		penta1.setOnClickListener(this);
		opv2.setOnClickListener(this);
		
		dpt2.setOnClickListener(this);
		hepb2.setOnClickListener(this);
		penta2.setOnClickListener(this);
		week10_dose.setOnClickListener(this);
		week10_Min.setOnClickListener(this);
		opv2.setOnClickListener(this);
		dpt2.setOnClickListener(this);
		hepb2.setOnClickListener(this);
		penta2.setOnClickListener(this);
		opv3.setOnClickListener(this);
		dpt3.setOnClickListener(this);
		hepb3.setOnClickListener(this);
		penta3.setOnClickListener(this);
		opv3.setOnClickListener(this);
		
		dpt3.setOnClickListener(this);
		hepb3.setOnClickListener(this);
		penta3.setOnClickListener(this);
		measles1.setOnClickListener(this);
		
		vitamina.setOnClickListener(this);
		je1.setOnClickListener(this);
		opvb.setOnClickListener(this);
		je2.setOnClickListener(this);
		measles2.setOnClickListener(this);
		vitamina2.setOnClickListener(this);
		dptb1.setOnClickListener(this);
		
		vitamina3.setOnClickListener(this);
		vitamina4.setOnClickListener(this);
		vitamina5.setOnClickListener(this);
		vitamina6.setOnClickListener(this);
		vitamina7.setOnClickListener(this);
		vitamina8.setOnClickListener(this);
		vitamina9.setOnClickListener(this);
		vitamina_dose.setOnClickListener(this);
		vitamina_Min.setOnClickListener(this);
		// Must run after the count views are found. It sets year, month and day to today and calls
		// fetchFilterData, which writes into all of them and sets the padded cdate.
		setCurrentDateOnView();
		addListenerOnButton();
		
		 // The from-date fields also start at today, but none of the count queries reads them.
		 setCurrentDateOnView1();
		 addListenerOnButton1();
	}
	
	
	/**
	 * Handles every registered row tap by comparing the clicked view with each field in turn; a
	 * given view matches at most one branch. Header branches only switch visibility, so the
	 * section state lives entirely in the views. Launch branches forward the intent values and
	 * cdate. rep_ind tells the list screen which row was tapped, and arep_id is always sent as 1,
	 * whatever this screen received.
	 */
	@Override
	public void onClick(View butt) {
		// Collapses the child section. It restores the header and hides every row under it,
		// including both nested groups, so reopening the section starts with them collapsed.
		if(butt==workplanImmuChildMax){
			
			workplanImmuChildMax.setVisibility(View.GONE);
			workplanImmuChild.setVisibility(View.VISIBLE);
			dptb1.setVisibility(View.GONE);
			month16_dose.setVisibility(View.GONE);
			month16_Min.setVisibility(View.GONE);
			opvb.setVisibility(View.GONE);
			je2.setVisibility(View.GONE);
			measles2.setVisibility(View.GONE);
			vitamina2.setVisibility(View.GONE);
			
			month16_dose.setVisibility(View.GONE);
			month16_Min.setVisibility(View.GONE);
			opvb.setVisibility(View.GONE);
			je2.setVisibility(View.GONE);
			measles2.setVisibility(View.GONE);
			vitamina2.setVisibility(View.GONE);
			vitamina3.setVisibility(View.GONE);
			vitamina4.setVisibility(View.GONE);
			vitamina5.setVisibility(View.GONE);
			vitamina6.setVisibility(View.GONE);
			vitamina7.setVisibility(View.GONE);
			vitamina8.setVisibility(View.GONE);
			vitamina9.setVisibility(View.GONE);
			vitamina_dose.setVisibility(View.GONE);
			vitamina_Min.setVisibility(View.GONE);
		}
		
		// Opens the child section with both nested groups collapsed: their month16_dose and
		// vitamina_dose headers show, and their rows stay hidden.
		if(butt==workplanImmuChild){
			
			workplanImmuChildMax.setVisibility(View.VISIBLE);
			workplanImmuChild.setVisibility(View.GONE);
			month16_dose.setVisibility(View.VISIBLE);
			month16_Min.setVisibility(View.GONE);
			opvb.setVisibility(View.GONE);
			je2.setVisibility(View.GONE);
			measles2.setVisibility(View.GONE);
			vitamina2.setVisibility(View.GONE);
			opvb.setVisibility(View.GONE);
			vitamina3.setVisibility(View.GONE);
			vitamina4.setVisibility(View.GONE);
			vitamina5.setVisibility(View.GONE);
			vitamina6.setVisibility(View.GONE);
			vitamina7.setVisibility(View.GONE);
			vitamina8.setVisibility(View.GONE);
			vitamina9.setVisibility(View.GONE);
			vitamina_dose.setVisibility(View.VISIBLE);
			vitamina_Min.setVisibility(View.GONE);
		}
		
		// Expands the month16 group by swapping its header for month16_Min and showing its five
		// rows.
		if(butt==month16_dose){
			
			month16_dose.setVisibility(View.GONE);
			month16_Min.setVisibility(View.VISIBLE);
			dptb1.setVisibility(View.VISIBLE);
			opvb.setVisibility(View.VISIBLE);
			je2.setVisibility(View.VISIBLE);
			measles2.setVisibility(View.VISIBLE);
			vitamina2.setVisibility(View.VISIBLE);
		}
		
		// Reverses the branch above: the header comes back and the five month16 rows are hidden.
		if(butt==month16_Min){
			
			month16_dose.setVisibility(View.VISIBLE);
			month16_Min.setVisibility(View.GONE);
			
			dptb1.setVisibility(View.GONE);
			opvb.setVisibility(View.GONE);
			je2.setVisibility(View.GONE);
			measles2.setVisibility(View.GONE);
			vitamina2.setVisibility(View.GONE);
		}
		
		// Expands the vitamina group by showing rows 3 to 9 and swapping vitamina_dose for
		// vitamina_Min.
		if(butt==vitamina_dose){
			
			vitamina3.setVisibility(View.VISIBLE);
			vitamina4.setVisibility(View.VISIBLE);
			vitamina5.setVisibility(View.VISIBLE);
			vitamina6.setVisibility(View.VISIBLE);
			vitamina7.setVisibility(View.VISIBLE);
			vitamina8.setVisibility(View.VISIBLE);
			vitamina9.setVisibility(View.VISIBLE);
			vitamina_dose.setVisibility(View.GONE);
			vitamina_Min.setVisibility(View.VISIBLE);
		}
		
		// Collapses the vitamina group again, hiding rows 3 to 9 and restoring vitamina_dose.
		if(butt==vitamina_Min){
			vitamina3.setVisibility(View.GONE);
			vitamina4.setVisibility(View.GONE);
			vitamina5.setVisibility(View.GONE);
			vitamina6.setVisibility(View.GONE);
			vitamina7.setVisibility(View.GONE);
			vitamina8.setVisibility(View.GONE);
			vitamina9.setVisibility(View.GONE);
			vitamina_dose.setVisibility(View.VISIBLE);
			vitamina_Min.setVisibility(View.GONE);
		}
		
		// Opens the immunization section with every age group collapsed: the five group headers
		// show and all vaccine rows stay hidden.
		if(butt==workplanImmu){
			workplanImmu.setVisibility(View.GONE);
			workplanImmuMax.setVisibility(View.VISIBLE);
			
			birth_dose.setVisibility(View.VISIBLE);
			birth_diseMin.setVisibility(View.GONE);
			
			bcg.setVisibility(View.GONE);
			vitk.setVisibility(View.GONE);
			opv0.setVisibility(View.GONE);
			hepb.setVisibility(View.GONE);
			
			week6_dose.setVisibility(View.VISIBLE);
			week6_Min.setVisibility(View.GONE);
			
			opv1.setVisibility(View.GONE);
			dpt1.setVisibility(View.GONE);
			hepb1.setVisibility(View.GONE);
			penta1.setVisibility(View.GONE);
			
			week10_dose.setVisibility(View.VISIBLE);
			week10_Min.setVisibility(View.GONE);
			
			opv2.setVisibility(View.GONE);
			dpt2.setVisibility(View.GONE);
			hepb2.setVisibility(View.GONE);
			penta2.setVisibility(View.GONE);
			
			week14_dose.setVisibility(View.VISIBLE);
			week14_Min.setVisibility(View.GONE);
			
			opv3.setVisibility(View.GONE);
			dpt3.setVisibility(View.GONE);
			hepb3.setVisibility(View.GONE);
			penta3.setVisibility(View.GONE);
			
			month9_dose.setVisibility(View.VISIBLE);
			month9_Min.setVisibility(View.GONE);
			
			measles1.setVisibility(View.GONE);
			vitamina.setVisibility(View.GONE);
			je1.setVisibility(View.GONE);
			
			
		}
		// Closes the whole section and hides the headers and rows of every group, so the next
		// opening starts fully collapsed.
		if(butt==workplanImmuMax){
			workplanImmu.setVisibility(View.VISIBLE);
			workplanImmuMax.setVisibility(View.GONE);

			birth_dose.setVisibility(View.GONE);
			birth_diseMin.setVisibility(View.GONE);
			
			bcg.setVisibility(View.GONE);
			vitk.setVisibility(View.GONE);
			opv0.setVisibility(View.GONE);
			hepb.setVisibility(View.GONE);
			
			week6_dose.setVisibility(View.GONE);
			week6_Min.setVisibility(View.GONE);
			
			opv1.setVisibility(View.GONE);
			dpt1.setVisibility(View.GONE);
			hepb1.setVisibility(View.GONE);
			penta1.setVisibility(View.GONE);
			
			week10_dose.setVisibility(View.GONE);
			week10_Min.setVisibility(View.GONE);
			
			opv2.setVisibility(View.GONE);
			dpt2.setVisibility(View.GONE);
			hepb2.setVisibility(View.GONE);
			penta2.setVisibility(View.GONE);
			
			week14_dose.setVisibility(View.GONE);
			week14_Min.setVisibility(View.GONE);
			
			opv3.setVisibility(View.GONE);
			dpt3.setVisibility(View.GONE);
			hepb3.setVisibility(View.GONE);
			penta3.setVisibility(View.GONE);
			
			month9_dose.setVisibility(View.GONE);
			month9_Min.setVisibility(View.GONE);
			
			measles1.setVisibility(View.GONE);
			vitamina.setVisibility(View.GONE);
			je1.setVisibility(View.GONE);
			
		}
		
		// Expands the week6 group: swaps the header and shows its four vaccine rows.
		if(butt==week6_dose){
			
			week6_dose.setVisibility(View.GONE);
			week6_Min.setVisibility(View.VISIBLE);
			
			opv1.setVisibility(View.VISIBLE);
			dpt1.setVisibility(View.VISIBLE);
			hepb1.setVisibility(View.VISIBLE);
			penta1.setVisibility(View.VISIBLE);
		}
		
		// Collapses the week6 group back to its header.
		if(butt==week6_Min){
			
			week6_dose.setVisibility(View.VISIBLE);
			week6_Min.setVisibility(View.GONE);
			
			opv1.setVisibility(View.GONE);
			dpt1.setVisibility(View.GONE);
			hepb1.setVisibility(View.GONE);
			penta1.setVisibility(View.GONE);
		}
		
		// Expands the birth group, showing bcg, vitk, opv0 and hepb below birth_diseMin.
		if(butt==birth_dose){
			
			birth_dose.setVisibility(View.GONE);
			birth_diseMin.setVisibility(View.VISIBLE);
			
			bcg.setVisibility(View.VISIBLE);
			vitk.setVisibility(View.VISIBLE);
			opv0.setVisibility(View.VISIBLE);
			hepb.setVisibility(View.VISIBLE);
		}
		
		// Collapses the birth group back to birth_dose.
		if(butt==birth_diseMin){
			
			birth_dose.setVisibility(View.VISIBLE);
			birth_diseMin.setVisibility(View.GONE);
			
			bcg.setVisibility(View.GONE);
			vitk.setVisibility(View.GONE);
			opv0.setVisibility(View.GONE);
			hepb.setVisibility(View.GONE);
		}
		
		// Expands the week10 group with its four rows.
		if(butt==week10_dose){
			
			week10_dose.setVisibility(View.GONE);
			week10_Min.setVisibility(View.VISIBLE);
			
			opv2.setVisibility(View.VISIBLE);
			dpt2.setVisibility(View.VISIBLE);
			hepb2.setVisibility(View.VISIBLE);
			penta2.setVisibility(View.VISIBLE);
		}
		
		// Collapses the week10 group.
		if(butt==week10_Min){
			
			week10_dose.setVisibility(View.VISIBLE);
			week10_Min.setVisibility(View.GONE);
			
			opv2.setVisibility(View.GONE);
			dpt2.setVisibility(View.GONE);
			hepb2.setVisibility(View.GONE);
			penta2.setVisibility(View.GONE);
		}
		
		// Expands the week14 group with its four rows.
		if(butt==week14_dose){
			
			week14_dose.setVisibility(View.GONE);
			week14_Min.setVisibility(View.VISIBLE);
			
			opv3.setVisibility(View.VISIBLE);
			dpt3.setVisibility(View.VISIBLE);
			hepb3.setVisibility(View.VISIBLE);
			penta3.setVisibility(View.VISIBLE);
		}
		
		// Collapses the week14 group.
		if(butt==week14_Min){
			week14_dose.setVisibility(View.VISIBLE);
			week14_Min.setVisibility(View.GONE);
			
			opv3.setVisibility(View.GONE);
			dpt3.setVisibility(View.GONE);
			hepb3.setVisibility(View.GONE);
			penta3.setVisibility(View.GONE);
		}
		
		// Expands the month9 group, showing measles1, vitamina and je1.
		if(butt==month9_dose){
			month9_dose.setVisibility(View.GONE);
			month9_Min.setVisibility(View.VISIBLE);
			
			measles1.setVisibility(View.VISIBLE);
			vitamina.setVisibility(View.VISIBLE);
			je1.setVisibility(View.VISIBLE);
		}
		
		// Collapses the month9 group.
		if(butt==month9_Min){
			month9_dose.setVisibility(View.VISIBLE);
			month9_Min.setVisibility(View.GONE);
			
			measles1.setVisibility(View.GONE);
			vitamina.setVisibility(View.GONE);
			je1.setVisibility(View.GONE);
		}
		// Opens the ANC section by hiding ANCMin and showing the four ANC rows with ANCMax.
		if(butt==ANCMin){
			ANCMin.setVisibility(View.GONE);
			ANC1.setVisibility(View.VISIBLE);
			ANC2.setVisibility(View.VISIBLE);
			ANC3.setVisibility(View.VISIBLE);
			ANC4.setVisibility(View.VISIBLE);
			ANCMax.setVisibility(View.VISIBLE);
		}
		// Closes the ANC section and restores ANCMin.
		if(butt==ANCMax){
			ANCMin.setVisibility(View.VISIBLE);
			ANC1.setVisibility(View.GONE);
			ANC2.setVisibility(View.GONE);
			ANC3.setVisibility(View.GONE);
			ANC4.setVisibility(View.GONE);
			ANCMax.setVisibility(View.GONE);
		}
		// With arep_id 5, opens BeneficiaryWorkPlan with rep_ind 26 and the current cdate.
		// Otherwise it opens EcList, which receives no rep_ind or cdate.
		if (butt == workplanEC) {
			if (arep_id==5){
				Intent intent = new Intent(getApplicationContext(),BeneficiaryWorkPlan.class);
				intent.putExtra("rep_ind", 26);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);

			}
			else {
				Intent i = new Intent(getApplicationContext(), EcList.class);
				i.putExtra("asha_id", asha_id);
				i.putExtra("village", village1);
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
			}
		}
		// Opens Delivery_List with the forwarded values only. arep_id does not change the target,
		// and no date is sent.
		if (butt == workplanDelivery) {
			Intent i = new Intent(getApplicationContext(), Delivery_List.class);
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
			setLocale(language);
			startActivity(i);

		}
		// Opens PncVisit_List with the forwarded values only, no date and no rep_ind, whatever
		// arep_id holds.
		if (butt == workplanPNC) {
			Intent i = new Intent(getApplicationContext(), PncVisit_List.class);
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
			setLocale(language);
			startActivity(i);

		}
		
		// ANC1 always opens Blist with rep_ind 12. It has no arep_id 5 variant, unlike the other
		// ANC rows.
		if (butt == ANC1) {
			Intent intent = new Intent(getApplicationContext(),Blist.class);
			intent.putExtra("rep_ind", 12);
			intent.putExtra("arep_id", 1);
			intent.putExtra("cdate", cdate);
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
			setLocale(language);
			startActivity(intent);
		}
		// ANC2 sends rep_ind 13 to either target. arep_id 5 selects BeneficiaryWorkPlan and any
		// other value selects Blist; the extras are otherwise the same.
		if (butt == ANC2) {
			if (arep_id==5){
				Intent intent = new Intent(getApplicationContext(),BeneficiaryWorkPlan.class);
				intent.putExtra("rep_ind", 13);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);

			}
			else {
				Intent intent = new Intent(getApplicationContext(), Blist.class);
				intent.putExtra("rep_ind", 13);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);
			}
		}
		// ANC3 uses rep_ind 14, with the same two-way choice of target.
		if (butt == ANC3) {
			if (arep_id==5){
				Intent intent = new Intent(getApplicationContext(),BeneficiaryWorkPlan.class);
				intent.putExtra("rep_ind", 14);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);

			}
			else {
				Intent intent = new Intent(getApplicationContext(), Blist.class);
				intent.putExtra("rep_ind", 14);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);
			}
		}
		// ANC4 uses rep_ind 15, with the same two-way choice of target.
		if (butt == ANC4) {
			if (arep_id==5){
				Intent intent = new Intent(getApplicationContext(),BeneficiaryWorkPlan.class);
				intent.putExtra("rep_ind", 15);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);

			}
			else {
				Intent intent = new Intent(getApplicationContext(), Blist.class);
				intent.putExtra("rep_ind", 15);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);
			}
		}
		// The bcg row uses rep_ind 0. A list screen that treats 0 as a missing value would
		// therefore not distinguish this row.
		if (butt == bcg) {
			if (arep_id==5){
				Intent intent = new Intent(getApplicationContext(),BeneficiaryWorkPlan.class);
				intent.putExtra("rep_ind", 0);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);

			}
			else {
				Intent intent = new Intent(getApplicationContext(), Blist.class);
				intent.putExtra("rep_ind", 0);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);
			}
		}
		// The dpt1 row uses rep_ind 1.
		if (butt == dpt1) {
			if (arep_id==5){
				Intent intent = new Intent(getApplicationContext(),BeneficiaryWorkPlan.class);
				intent.putExtra("rep_ind", 1);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);

			}
			else {
				Intent intent = new Intent(getApplicationContext(), Blist.class);
				intent.putExtra("rep_ind", 1);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);
			}
		}
		
		// The dpt2 row uses rep_ind 2.
		if (butt == dpt2) {
			if (arep_id==5){
				Intent intent = new Intent(getApplicationContext(),BeneficiaryWorkPlan.class);
				intent.putExtra("rep_ind", 2);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);

			}
			else {
				Intent intent = new Intent(getApplicationContext(), Blist.class);
				intent.putExtra("rep_ind", 2);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);
			}
		}
		
		// The dpt3 row uses rep_ind 3.
		if (butt == dpt3) {
			if (arep_id==5){
				Intent intent = new Intent(getApplicationContext(),BeneficiaryWorkPlan.class);
				intent.putExtra("rep_ind", 3);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);

			}
			else {
				Intent intent = new Intent(getApplicationContext(), Blist.class);
				intent.putExtra("rep_ind", 3);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);
			}
		}
		// The hepb1 row uses rep_ind 4.
		if (butt == hepb1) {
			if (arep_id==5){
				Intent intent = new Intent(getApplicationContext(),BeneficiaryWorkPlan.class);
				intent.putExtra("rep_ind", 4);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);

			}
			else {
				Intent intent = new Intent(getApplicationContext(), Blist.class);
				intent.putExtra("rep_ind", 4);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);
			}
		}
		
		// The hepb2 row uses rep_ind 5.
		if (butt == hepb2) {
			if (arep_id==5){
				Intent intent = new Intent(getApplicationContext(),BeneficiaryWorkPlan.class);
				intent.putExtra("rep_ind", 5);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);

			}
			else {
				Intent intent = new Intent(getApplicationContext(), Blist.class);
				intent.putExtra("rep_ind", 5);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);
			}
		}
		
		// The hepb3 row uses rep_ind 6.
		if (butt == hepb3) {
			if (arep_id==5){
				Intent intent = new Intent(getApplicationContext(),BeneficiaryWorkPlan.class);
				intent.putExtra("rep_ind", 6);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);

			}
			else {
				Intent intent = new Intent(getApplicationContext(), Blist.class);
				intent.putExtra("rep_ind", 6);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);
			}
		}
		
		// The measles1 row uses rep_ind 7.
		if (butt == measles1) {
			if (arep_id==5){
				Intent intent = new Intent(getApplicationContext(),BeneficiaryWorkPlan.class);
				intent.putExtra("rep_ind", 7);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);

			}
			else {
				Intent intent = new Intent(getApplicationContext(), Blist.class);
				intent.putExtra("rep_ind", 7);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);
			}
		}
		
		// The vitamina row uses rep_ind 8.
		if (butt == vitamina) {
			if (arep_id==5){
				Intent intent = new Intent(getApplicationContext(),BeneficiaryWorkPlan.class);
				intent.putExtra("rep_ind", 8);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);

			}
			else {
				Intent intent = new Intent(getApplicationContext(), Blist.class);
				intent.putExtra("rep_ind", 8);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);
			}
		}
		
		// The opv1 row uses rep_ind 9.
		if (butt == opv1) {
			if (arep_id==5){
				Intent intent = new Intent(getApplicationContext(),BeneficiaryWorkPlan.class);
				intent.putExtra("rep_ind", 9);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);

			}
			else {
				Intent intent = new Intent(getApplicationContext(), Blist.class);
				intent.putExtra("rep_ind", 9);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);
			}
		}
		
		// The opv2 row uses rep_ind 10.
		if (butt == opv2) {
			if (arep_id==5){
				Intent intent = new Intent(getApplicationContext(),BeneficiaryWorkPlan.class);
				intent.putExtra("rep_ind", 10);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);

			}
			else {
				Intent intent = new Intent(getApplicationContext(), Blist.class);
				intent.putExtra("rep_ind", 10);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);
			}
		}
		
		// The opv3 row uses rep_ind 11. The codes jump from here to 16, because 12 to 15 belong to
		// the ANC rows.
		if (butt == opv3) {
			if (arep_id==5){
				Intent intent = new Intent(getApplicationContext(),BeneficiaryWorkPlan.class);
				intent.putExtra("rep_ind", 11);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);

			}
			else {
				Intent intent = new Intent(getApplicationContext(), Blist.class);
				intent.putExtra("rep_ind", 11);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);
			}
		}
		
		// The opv0 row uses rep_ind 16.
		if (butt == opv0) {
			if (arep_id==5){
				Intent intent = new Intent(getApplicationContext(),BeneficiaryWorkPlan.class);
				intent.putExtra("rep_ind", 16);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);

			}
			else {
				Intent intent = new Intent(getApplicationContext(), Blist.class);
				intent.putExtra("rep_ind", 16);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);
			}
		}
		
		// The opvb row uses rep_ind 17.
		if (butt == opvb) {
			if (arep_id==5){
				Intent intent = new Intent(getApplicationContext(),BeneficiaryWorkPlan.class);
				intent.putExtra("rep_ind", 17);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);

			}
			else {
				Intent intent = new Intent(getApplicationContext(), Blist.class);
				intent.putExtra("rep_ind", 17);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);
			}
		}
		
		// The measles2 row uses rep_ind 18.
		if (butt == measles2) {
			if (arep_id==5){
				Intent intent = new Intent(getApplicationContext(),BeneficiaryWorkPlan.class);
				intent.putExtra("rep_ind", 18);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);

			}
			else {
				Intent intent = new Intent(getApplicationContext(), Blist.class);
				intent.putExtra("rep_ind", 18);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);
			}
		}
		
		// The dptb1 row uses rep_ind 19.
		if (butt == dptb1) {
			if (arep_id==5){
				Intent intent = new Intent(getApplicationContext(),BeneficiaryWorkPlan.class);
				intent.putExtra("rep_ind", 19);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);

			}
			else {
				Intent intent = new Intent(getApplicationContext(), Blist.class);
				intent.putExtra("rep_ind", 19);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);
			}
		}
		
		// The penta1 row uses rep_ind 21, so no row here sends 20.
		if (butt == penta1) {
			if (arep_id==5){
				Intent intent = new Intent(getApplicationContext(),BeneficiaryWorkPlan.class);
				intent.putExtra("rep_ind", 21);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);

			}
			else {
				Intent intent = new Intent(getApplicationContext(), Blist.class);
				intent.putExtra("rep_ind", 21);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);
			}
		}
		
		// The penta2 row uses rep_ind 22.
		if (butt == penta2) {
			if (arep_id==5){
				Intent intent = new Intent(getApplicationContext(),BeneficiaryWorkPlan.class);
				intent.putExtra("rep_ind", 22);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);

			}
			else {
				Intent intent = new Intent(getApplicationContext(), Blist.class);
				intent.putExtra("rep_ind", 22);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);
			}
		}
		// The penta3 row uses rep_ind 23, the highest immunization code; only the EC row sends a
		// larger one, 26.
		if (butt == penta3) {
			if (arep_id==5){
				Intent intent = new Intent(getApplicationContext(),BeneficiaryWorkPlan.class);
				intent.putExtra("rep_ind", 23);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);

			}
			else {
				Intent intent = new Intent(getApplicationContext(), Blist.class);
				intent.putExtra("rep_ind", 23);
				intent.putExtra("arep_id", 1);
				intent.putExtra("cdate", cdate);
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
				setLocale(language);
				startActivity(intent);
			}
		}
	}
	/**
	 * Resets the main date to today, shows it and re-runs every date-based count through
	 * fetchFilterData.
	 */
	public void setCurrentDateOnView() {
		final Calendar c = Calendar.getInstance();
			year = c.get(Calendar.YEAR);
			month = c.get(Calendar.MONTH);
			day = c.get(Calendar.DAY_OF_MONTH);
			// hmstr is indexed by the zero-based month, so it needs an entry for each index from 0
			// to 11. The text reads day, then that entry, then year.
			due_date.setText(String.format("%d-%s-%d", day, DBAdapter.hmstr[month], year));
			fetchFilterData();
		}
	/**
	 * Finds the same button that onCreate already found and makes it open dialog 0.
	 */
	public void addListenerOnButton() {

		due_date_button = (ImageButton) findViewById(R.id.due_date_button);
		due_date_button.setOnClickListener(new OnClickListener() {
		@Override
			public void onClick(View v) {
				// showDialog calls onCreateDialog only the first time for a given id and keeps
				// that dialog for later calls. From then on the picker opens where it was last
				// left, not at the current field values.
				showDialog(DATE_DIALOG_ID);
	}

	});

	}
		/**
		 * Builds the picker for a dialog id; an unknown id returns null. Each picker starts at its
		 * own date fields and reports to its own listener. On cancel it runs the listener that
		 * GlobalVariable.clearDateField builds for the matching text field.
		 */
		@Override
	protected Dialog onCreateDialog(int id) {
			DatePickerDialog dpDialog1=null;
			switch (id) {
			case DATE_DIALOG_ID:
			dpDialog1=new DatePickerDialog(this, datePickerListener, year, month,day); 
			dpDialog1.setOnCancelListener(((GlobalVariable)getApplication()).clearDateField(due_date));
			DatePicker dp_1 = dpDialog1.getDatePicker();
			final Calendar c = Calendar.getInstance();
			break;
			case DATE_DIALOG_ID1:
			dpDialog1=new DatePickerDialog(this, datePickerListener1, year1, month1,day1); 
			dpDialog1.setOnCancelListener(((GlobalVariable)getApplication()).clearDateField(due_date_from));
			DatePicker dp_3 = dpDialog1.getDatePicker();
			final Calendar c1 = Calendar.getInstance();
			break;
			
	            
			}
		return dpDialog1;
		}
		/**
		 * Main date callback. It stores the picked values, parses them into dtdue_date, then calls
		 * fetchFilterData so cdate, the text and every date-based count follow the new date.
		 */
		private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int selectedYear,
		int selectedMonth, int selectedDay) {
		Calendar c = Calendar.getInstance();
		c.set(selectedYear, selectedMonth, selectedDay);
		year = selectedYear;
		month = selectedMonth;
		day = selectedDay;
		try {
			dtdue_date = (Date) formatter.parse(year + "-"
							+ (month + 1) + "-"
							+ day );
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// refresh the counts for the chosen date
				fetchFilterData();

		}

		};

		/**
		 * Derives everything from year, month and day: the displayed text, the zero-padded cdate
		 * and every date-based count. With month index 2 and day 5, cdate ends in "-03-05", where
		 * the onCreate form would end in "-3-5".
		 */
		private void fetchFilterData() {

			due_date.setText(String.format("%d-%s-%d", day, DBAdapter.hmstr[month], year));
			cdate= String.format("%04d-%02d-%02d", year, month+1, day);
			// Logged at error level on every refresh, including the one at startup.
			Log.e("WorkPlan_menu_vhsn.java", "cdate :-> "+cdate);
			workplanImmuCount.setText(mydb.getImmucount(cdate));
			workplanANCCount.setText(mydb.getANCcount(cdate));
			
			ANC1Count.setText(mydb.getAnc1(cdate));
			ANC2Count.setText(mydb.getAnc2(cdate));
			ANC3Count.setText(mydb.getAnc3(cdate));
			ANC4Count.setText(mydb.getAnc4(cdate));
			
			bcg_count.setText(mydb.getBCG(cdate));
			dpt1_count.setText(mydb.getDPT1(cdate));
			dpt2_count.setText(mydb.getDPT2(cdate));
			dpt3_count.setText(mydb.getDPT3(cdate));
			hepb_count.setText(mydb.getHepb0(cdate));
			hepb1_count.setText(mydb.getHepb1(cdate));
			hepb2_count.setText(mydb.getHepb2(cdate));
			hepb3_count.setText(mydb.getHepb3(cdate));
			measles1_count.setText(mydb.getMeaseals(cdate));
			vitamina_count.setText(mydb.getVitamina(cdate));
			opv1_count.setText(mydb.getOpv1(cdate));
			opv2_count.setText(mydb.getOpv2(cdate));
			opv3_count.setText(mydb.getOpv3(cdate));
			opv0_count.setText(mydb.getOpv0(cdate));
			opvb_count.setText(mydb.getOpvBooster(cdate));
			measles2_count.setText(mydb.getMeasles2(cdate));
			dptb1_count.setText(mydb.getdptBooster1(cdate));
			penta1_count.setText(mydb.getPentavalent1(cdate));
			penta2_count.setText(mydb.getPentavalent2(cdate));
			penta3_count.setText(mydb.getPentavalent3(cdate));
			je1_count.setText(mydb.getje1(cdate));
			je2_count.setText(mydb.getje2(cdate));
			vitk_Count.setText(mydb.getvitk(cdate));
			vitamina2_count.setText(mydb.getvitamina2(cdate));
			vitamina3_count.setText(mydb.getvitamina3(cdate));
			vitamina4_count.setText(mydb.getvitamina4(cdate));
			vitamina5_count.setText(mydb.getvitamina5(cdate));
			vitamina6_count.setText(mydb.getvitamina6(cdate));
			vitamina7_count.setText(mydb.getvitamina7(cdate));
			vitamina8_count.setText(mydb.getvitamina8(cdate));
			vitamina9_count.setText(mydb.getvitamina9(cdate));
		}	
		
  ////FROM DATE ////
		public void setCurrentDateOnView1() {
			// Sets the from-date to today and shows it. Unlike setCurrentDateOnView, it runs no
			// query.
			final Calendar c = Calendar.getInstance();
				year1 = c.get(Calendar.YEAR);
				month1 = c.get(Calendar.MONTH);
				day1 = c.get(Calendar.DAY_OF_MONTH);
				due_date_from.setText(String.format("%d-%s-%d", day1, DBAdapter.hmstr[month1], year1));
			}
		/**
		 * Finds the from-date button and makes it open dialog 1.
		 */
		public void addListenerOnButton1() {

			due_date_from_button = (ImageButton) findViewById(R.id.due_date_from_button);
			due_date_from_button.setOnClickListener(new OnClickListener() {
			@Override
				public void onClick(View v) {
					showDialog(DATE_DIALOG_ID1);
		}

		});

		}
		
		/**
		 * From-date callback. It stores the values, parses dtdue_date_from and updates its own
		 * text. fetchFilterData reads only the main date, so the counts do not change.
		 */
		private DatePickerDialog.OnDateSetListener datePickerListener1 = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int selectedYear1,
		int selectedMonth1, int selectedDay1) {
		Calendar c = Calendar.getInstance();
		c.set(selectedYear1, selectedMonth1, selectedDay1);
		year1 = selectedYear1;
		month1 = selectedMonth1;
		day1 = selectedDay1;
		try {
			dtdue_date_from = (Date) formatter.parse(year1 + "-"
								+ (month1 + 1) + "-"
								+ day1 );
				} catch (ParseException e) {
					e.printStackTrace();
				}
				due_date_from.setText(String.format("%d-%s-%d", day1, DBAdapter.hmstr[month1], year1));
		}
		};
		
		/**
		 * Re-applies the stored locale each time the screen comes to the front, so resources
		 * looked up afterwards follow it.
		 */
		@Override
		public void onResume() {
			super.onResume();
			setLocale("");
	}
	
	/**
	 * Ignores its lang argument. It reads the locale name from GlobalVariable, builds a Locale and
	 * writes it into the Resources configuration. This affects resources looked up afterwards, not
	 * text already on screen.
	 */
	public void setLocale(String lang) {
		String locale = ((GlobalVariable) getApplication()).getLocale();
		
		Locale myLocale = new Locale(locale);
		Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.locale = myLocale;
		res.updateConfiguration(conf, dm);
	}

	
	/**
	 * Shows a message under the alert title with one OK button, which only closes the dialog.
	 */
	public void showAlert(String msg) {
		AlertDialog.Builder adb = new AlertDialog.Builder(WorkPlan_menu_vhsn.this);
		adb.setTitle(getResources().getString(R.string.lb_wst_alert))
				.setMessage(msg)
				.setPositiveButton(getResources().getString(R.string.lb_wst_ok),new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) {
							}
						}).show();
	}
/**
 * Village names for a sub-center code. "all", in any letter case, gives the single entry "All".
 * Any other code, including an empty one, runs the query and adds each village_name in cursor
 * order; no rows gives an empty list. A null code throws when equalsIgnoreCase is called on it.
 */
public List<String> getAllVillageList(String subCenterCode){
		
		// Spinner Drop down elements
		  List<String> lables1 = new ArrayList<String>();
		 // The "all" check comes first so that no query runs for it; the subcenter spinner passes
		 // "all" when its code lookup finds nothing.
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
 * Asha names from getSelectAsha in cursor order. An empty cursor gives an empty list, which leaves
 * the spinner and the change dialog with nothing to pick.
 */
public List<String> getAllAshaList(){
	
	// Spinner Drop down elements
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
	 * Closes this screen and returns to whatever started it.
	 */
	@Override
	public void Pback(View v) {
	finish();
	}
				
	/**
	 * Brings Home to the front with CLEAR_TOP and SINGLE_TOP, which finishes any activities above
	 * an existing Home instance. It also sends finish_all set to true.
	 */
	@Override
	public void Phome(View v) {
	Intent intent=new Intent(getApplicationContext(),Home.class);
	intent.putExtra("finish_all", true);
	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
	startActivity(intent);
	}			

	/**
	 * Empty, because each spinner uses its own anonymous listener. The interface still requires
	 * this method and onNothingSelected.
	 */
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

}
