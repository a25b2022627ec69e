/*
 * Shows a list of due records read from the local database and opens a visit screen for the row
 * the user taps. onCreate reads the selectors rep_ind and arep_id, a date and area codes from the
 * launching Intent. It fills the village and asha spinners, runs the DBAdapter query that rep_ind
 * picks for that date, and binds the resulting Cursor to the list through LazyCursorAdapterDue. A
 * tap reads ids from the tapped row and starts Imnci_visit or Anc_visit, again chosen by rep_ind.
 * The single cursor field is shared by the spinner helpers, the spinner listeners and the report
 * switch, and onDestroy closes whatever it holds last along with the DBAdapter.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * List screen on top of SuperListActivity, whose Pback and Phome button handlers it overrides. It
 * is also an OnItemSelectedListener, but its own callbacks are empty and each spinner's listener
 * is replaced in onCreate.
 */
public class Blist extends SuperListActivity implements OnItemSelectedListener{
	/**
	 * Database helper taken from DBAdapter.getInstance; every query in this class goes through it,
	 * and onDestroy closes it.
	 */
	private DBAdapter mydb;
	int id=0;

	int seq =0;
	static int lastSel = -1;
	int dstat =0;
	/**
	 * Context strings from the launching Intent; they stay null when the Intent carries no extras.
	 * asha_id is also overwritten by the asha spinner when a name found by getAshaCode is
	 * selected.
	 */
	String block1,distt1,anm_id,asha_id,cdate,village1,subcenter1,chc1,phname,mydt;
	/**
	 * Area codes and language from the Intent. language is forwarded to Imnci_visit for rep_ind 0
	 * to 11 and passed to setLocale, whose body does not read its argument.
	 */
	String state_code,district_code,healthblock_code,healthfacility_code,healthsubfacility_code,village_code,taluka_code,language;
	ListView lst;
	Button btnModBirth;
	Button btnNewTest;
	Button btn;
	int pid;
	Long pmobile;
	TextView duelist_count;
	Spinner  village,asha;
	int pcaste ;
	int preligion;
	/**
	 * Report index set by the caller; it selects both the list query in onCreate and the visit
	 * screen in the click handler. The -1 default only survives when the Intent has no extras at
	 * all, because Bundle.getInt returns 0 for a missing key, which selects the first list.
	 */
	private int rep_ind = -1;
	/**
	 * Selects which switch runs in onCreate. 1 sets a heading and a row count, and 2 sets only a
	 * heading but also accepts rep_ind 26. Any other value, including the -1 default, leaves the
	 * cursor from getAllAshaList as the one bound to the list.
	 */
	private int arep_id = -1;
	/**
	 * Today's date from Calendar at creation. month is zero-based as Calendar returns it, so March
	 * gives 2. day is later replaced by the tapped row's rounded day column.
	 */
	private int year;
	private int month;
	private int day;	
	static final int DATE_DIALOG_ID = 999;
	Button btnDate;
	/**
	 * Shared cursor field. It is assigned by the village and asha helpers, by both spinner
	 * listeners and by the report switch, and onDestroy closes the one it holds at that time.
	 */
	Cursor cursor;
	MediaPlayer mediaPlayer = new MediaPlayer();
	public String hv_str ="";
	Locale myLocale;

	public String  mname=""; 
	  
	
	
	boolean learn =false;
	boolean death =false;
	boolean fvisit =false;
	boolean current =true;


	

	/**
	 * Builds the screen in a fixed order: window and layout, locale, intent extras, database
	 * handle, spinners, the report query, then the list adapter and click handler. The query must
	 * follow the extras because cdate, rep_ind and arep_id pick it, and the adapter must follow
	 * the switch because it binds the cursor the switch leaves in the field.
	 */
	@Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Has to run before setContentView; Android rejects window feature requests once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.due_list_row);
        // Applies the stored application locale before any string resource is read below, so the
        // heading and count labels come out in that language.
        setLocale("");

        final TextView tv = (TextView) findViewById(R.id.tvheading);
        
        final Calendar c = Calendar.getInstance();    
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		
		// With extras present, absent string keys read as null and absent int keys as 0. With no
		// extras at all, nothing in this block runs and the fields keep their declared defaults.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			asha_id =extras.getString("asha_id");
			rep_ind =extras.getInt("rep_ind");
			arep_id =extras.getInt("arep_id");
			cdate =extras.getString("cdate");
			chc1 = extras.getString("chc");
			subcenter1 =extras.getString("subcenter");	
			block1=extras.getString("block");
			distt1=extras.getString("distt");
			anm_id=extras.getString("anm_id");
			
			state_code = extras.getString("state_code");
			district_code = extras.getString("district_code");
			healthblock_code = extras.getString("healthblock_code");
			healthfacility_code = extras.getString("healthfacility_code");
			healthsubfacility_code = extras.getString("healthsubfacility_code");
			village_code = extras.getString("village_code");
			taluka_code = extras.getString("taluka_code");
			language = extras.getString("language");
		}
		
		// Must be set before the spinner helpers below, which query through it.
		mydb = DBAdapter.getInstance(getApplicationContext());
		// Shows the report date briefly; the string concatenation turns a null cdate into the text
		// null instead of throwing.
		Toast.makeText(getApplicationContext(), ""+cdate,Toast.LENGTH_SHORT).show();
		village = (Spinner) findViewById(R.id.village);
        // This registration is replaced by the anonymous listener set a few lines below, because a
        // Spinner keeps only one OnItemSelectedListener.
        village.setOnItemSelectedListener(this);
        // An empty code is not equal to all, so the village query runs with an empty sub-center
        // code, and its names become the spinner items in cursor order.
        List<String> lables8 = getAllVillageList("");       
        ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, lables8);
        dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);		
		village.setAdapter(dataAdapter8); 
        duelist_count = (TextView) findViewById(R.id.duelist_count);
        // On each village selection, the chosen label is looked up by name.
        village.setOnItemSelectedListener(new OnItemSelectedListener() {	
			@Override
        	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String label1 = parent.getItemAtPosition(position).toString();
                // The lookup result replaces the shared cursor field's reference. The list adapter
                // keeps its own reference to the report cursor, so the list itself does not
                // change.
                cursor = mydb.getVillageCode(label1);
        		if(cursor.moveToFirst())
        		{
        		}
            }
     
            public void onNothingSelected(AdapterView<?> arg0) {}
           
        });	
	    asha = (Spinner) findViewById(R.id.asha);
        asha.setOnItemSelectedListener(this);
        // Fills the asha spinner with every asha_name from getSelectAsha, in query order; this
        // call also leaves that query's cursor in the shared field.
        List<String> lables9 = getAllAshaList();       
        ArrayAdapter<String> dataAdapter9 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, lables9);
        dataAdapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);		
		asha.setAdapter(dataAdapter9); 
		// Replaces the activity registered above as this spinner's listener.
		asha.setOnItemSelectedListener(new OnItemSelectedListener() {	
			@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String label1 = parent.getItemAtPosition(position).toString();
                // Maps the chosen name back to a code: the first row's asha_code becomes asha_id.
                // If the lookup finds no row, asha_id keeps its earlier value, for example the one
                // from the Intent.
                cursor = mydb.getAshaCode(label1);
                if(cursor.moveToFirst())
		    		{
		    			asha_id = cursor.getString(cursor.getColumnIndex("asha_code")); 
		    		}
             	}
     
            public void onNothingSelected(AdapterView<?> arg0) {}
           
        });
		
		
		
		
		// arep_id 1: each case runs one list query for cdate, sets the heading, and writes the row
		// count into duelist_count.
		if(arep_id == 1)	
{
	// rep_ind to query, by method name: 0 BCG, 1 to 3 DPT, 4 to 6 Hepb, 7 measles, 8 vitamin A, 9
	// to 11 OPV, 12 to 15 ANC, 16 OPV0, 17 OPV booster, 18 measles 2, 19 and 20 DPT boosters, 21
	// to 23 pentavalent, 24 immunisation, 25 ANC, 27 vitamin K, 28 and 29 JE, 30 to 37 vitamin A 2
	// to 9. There is no case 26 in this switch.
	switch (rep_ind) {
	case 0:
		cursor = mydb.getBcgList(cdate);
		tv.setText(getResources().getString(R.string.lb_bwp_bdl));
		// The same getCount() is placed twice among the lb_ab_total, lb_ab_of and lb_ab_records
		// strings, so a query returning 12 rows shows 12 in both positions.
		duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
		break;
	case 1:
		cursor = mydb.getDPT1List(cdate);
		tv.setText(getResources().getString(R.string.lb_bwp_dpt1dl));
		duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
		break; 
	case 2:
		cursor = mydb.getDPT2List(cdate);
		tv.setText(getResources().getString(R.string.lb_bwp_dpt2dl));
		duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
		break;		
	case 3:
		cursor = mydb.getDPT3List(cdate);
		tv.setText(getResources().getString(R.string.lb_bwp_dpt3dl));
		duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
		break;	
		
	case 4:
		cursor = mydb.getHepb1List(cdate);
		tv.setText(getResources().getString(R.string.lb_bwp_hpb1dl));
		duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
		break;
   case 5:
	   cursor = mydb.getHepb2List(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_hpb2dl));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;
   case 6:
	   cursor = mydb.getHepb3List(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_hpb3dl));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;
   case 7:
	   cursor = mydb.getMeasealsList(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_msldl));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;		 
   case 8:
	   cursor =mydb.getVitaminaList(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_vitadl));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;
   case 9:
	   cursor =mydb.getOpv1List(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_opv1dl));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;
   case 10:
	   cursor =mydb.getOpv2List(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_opv2dl));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;
   case 11:
	   cursor =mydb.getOpv3List(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_opv3dl));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;
   // rep_ind 12 to 15 use the ANC list queries; the click handler opens these rows in Anc_visit
   // and reads _id, ec_no and asha_id from them as Strings.
   case 12:
	   cursor = mydb.getAnc1List(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_anc1dl));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;
   case 13:
	   cursor = mydb.getAnc2List(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_anc2dl));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;
   case 14:
	   cursor = mydb.getAnc3List(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_anc3dl));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;
   case 15:
	   cursor = mydb.getAnc4List(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_anc4dl));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;
   case 16:
	   cursor = mydb.getOpv0List(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_opv0dl));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;  
   case 17:
	   cursor = mydb.getOpvBoosterList(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_opvb1dl));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;
   case 18:
	   cursor = mydb.getMeasles2List(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_mslslst));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;
   case 19:
	   cursor = mydb.getdptBooster1List(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_dptbst1dl));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;
   case 20:
	   cursor = mydb.getdptBooster2List(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_dptbst2dl));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;
   case 21:
	   cursor = mydb.getPentavalent1List(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_pent1dl));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;
   case 22:
	   cursor = mydb.getPentavalent2List(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_pent2dl));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;
   case 23:
	   cursor = mydb.getPentavalent3List(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_pent3dl));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;	
   // rep_ind 24 and 25 query with cdate like the others, but the click handler has no case for
   // them, so a tap on these lists starts nothing.
   case 24:
	   cursor = mydb.getImmuList(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_wpimmzn));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;	
   case 25:
	   cursor = mydb.getANCList(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_wpanc));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;
   // The numbering skips 26 here, so arep_id 1 with rep_ind 26 matches no case and the list shows
   // the cursor left in the field by getAllAshaList.
   case 27:
	   cursor =mydb.getVitkList(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_vitkdl));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;
   case 28:
	   cursor =mydb.getJe1List(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_je1dl));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;
   case 29:
	   cursor =mydb.getJe2List(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_je2dl));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;
   case 30:
	   cursor =mydb.getVitamina2List(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_vit2dl));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;
   case 31:
	   cursor =mydb.getVitamina3List(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_vit3dl));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;
   case 32:
	   cursor =mydb.getVitamina4List(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_vit4dl));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;
   case 33:
	   cursor =mydb.getVitamina5List(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_vit5dl));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;
   case 34:
	   cursor =mydb.getVitamina6List(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_vit6dl));
	   break;
   case 35:
	   cursor =mydb.getVitamina7List(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_vit7dl));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;
   case 36:
	   cursor =mydb.getVitamina8List(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_vit8dl));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;
   case 37:
	   cursor =mydb.getVitamina9List(cdate);
	   tv.setText(getResources().getString(R.string.lb_bwp_vit9dl));
	   duelist_count.setText(getResources().getString(R.string.lb_ab_total)+cursor.getCount()+getResources().getString(R.string.lb_ab_of)+cursor.getCount()+getResources().getString(R.string.lb_ab_records));
	   break;
	}
}
		
else if(arep_id == 2)
		{
			// arep_id 2: the same query per rep_ind as the first switch, but only the heading is
			// written; duelist_count is not updated in this branch.
			switch (rep_ind) {
			case 0:
				cursor = mydb.getBcgList(cdate);
				tv.setText(getResources().getString(R.string.lb_bwp_bdl));
				tv.setText(getResources().getString(R.string.lb_bwp_dlbcg));
				break;
			case 1:
				cursor = mydb.getDPT1List(cdate);
				tv.setText(getResources().getString(R.string.lb_bwp_dpt1dl));
				tv.setText(getResources().getString(R.string.lb_bwp_dldpt1));
				break; 
			case 2:
				cursor = mydb.getDPT2List(cdate);
				tv.setText(getResources().getString(R.string.lb_bwp_dpt2dl));
				tv.setText(getResources().getString(R.string.lb_bwp_dldpt2));
				break;		
			case 3:
				cursor = mydb.getDPT3List(cdate);
				tv.setText(getResources().getString(R.string.lb_bwp_dpt3dl));
				tv.setText(getResources().getString(R.string.lb_bwp_dldpt3));
				break;	
				
			case 4:
				cursor = mydb.getHepb1List(cdate);
				tv.setText(getResources().getString(R.string.lb_bwp_hpb1dl));
				tv.setText(getResources().getString(R.string.lb_bwp_dlhpb1));
				break;
		   case 5:
			   cursor = mydb.getHepb2List(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_hpb2dl));
			   tv.setText(getResources().getString(R.string.lb_bwp_dlhpb2));
			   break;
		   case 6:
			   cursor = mydb.getHepb3List(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_hpb3dl));
			   tv.setText(getResources().getString(R.string.lb_bwp_dlhpb3));
			   break;
		   case 7:
			   cursor = mydb.getMeasealsList(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_msldl));
			   tv.setText(getResources().getString(R.string.lb_bwp_dlmsl));
			   break;		 
		   case 8:
			   cursor =mydb.getVitaminaList(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_vitadl));
			   tv.setText(getResources().getString(R.string.lb_bwp_dlvita));
			   break;
		   case 9:
			   cursor =mydb.getOpv1List(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_opv1dl));
			   tv.setText(getResources().getString(R.string.lb_bwp_dlopv1));
			   break;
		   case 10:
			   cursor =mydb.getOpv2List(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_opv2dl));
			   tv.setText(getResources().getString(R.string.lb_bwp_dlopv2));
			   break;
		   case 11:
			   cursor =mydb.getOpv3List(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_opv3dl));
			   tv.setText(getResources().getString(R.string.lb_bwp_dlopv3));
			   break;
		   case 12:
			   cursor = mydb.getAnc1List(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_anc1dl));
			   tv.setText(getResources().getString(R.string.lb_bwp_dlanc1));
			   break;
		   case 13:
			   cursor = mydb.getAnc2List(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_anc2dl));
			   tv.setText(getResources().getString(R.string.lb_bwp_dlanc2));
			   break;
		   case 14:
			   cursor = mydb.getAnc3List(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_anc3dl));
			   tv.setText(getResources().getString(R.string.lb_bwp_dlanc3));
			   break;
		   case 15:
			   cursor = mydb.getAnc4List(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_anc4dl));
			   tv.setText(getResources().getString(R.string.lb_bwp_dlanc4));
			   break;
		   case 16:
			   cursor = mydb.getOpv0List(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_opv0dl));
			   tv.setText(getResources().getString(R.string.lb_bwp_dlopv0));
			   break;  
		   case 17:
			   cursor = mydb.getOpvBoosterList(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_opvb1dl));
			   tv.setText(getResources().getString(R.string.lb_bwp_dlopvbs));
			   break;
		   case 18:
			   cursor = mydb.getMeasles2List(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_mslslst));
			   tv.setText(getResources().getString(R.string.lb_bwp_dlmsls2));
			   break;
		   case 19:
			   cursor = mydb.getdptBooster1List(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_dptbst1dl));
			   tv.setText(getResources().getString(R.string.lb_bwp_dldptbst));
			   break;
		   case 20:
			   cursor = mydb.getdptBooster2List(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_dptbst2dl));
			   tv.setText(getResources().getString(R.string.lb_bwp_dldptbst2));
			   break;
		   case 21:
			   cursor = mydb.getPentavalent1List(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_pent1dl));
			   tv.setText(getResources().getString(R.string.lb_bwp_dlpent1));
			   break;
		   case 22:
			   cursor = mydb.getPentavalent2List(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_pent2dl));
			   tv.setText(getResources().getString(R.string.lb_bwp_dlpent2));
			   break;
		   case 23:
			   cursor = mydb.getPentavalent3List(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_pent3dl));
			   tv.setText(getResources().getString(R.string.lb_bwp_dlpent3));
			   break;	
		   case 24:
			   cursor = mydb.getImmuList(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_wpimmzn));
			   tv.setText(getResources().getString(R.string.lb_bwp_wpimmzn));
			   break;	
		   case 25:
			   cursor = mydb.getANCList(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_wpanc));
			   tv.setText(getResources().getString(R.string.lb_bwp_wpanc));
			   break;
		   // Only this branch handles 26. Its query, getAllEcsListReg, takes no date, so cdate has
		   // no effect on this list.
		   case 26:
			   cursor = mydb.getAllEcsListReg();
			   tv.setText(getResources().getString(R.string.lb_bwp_wpelc));
			   break;
		   case 27:
			   cursor =mydb.getVitkList(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_vitkdl));
			   break;
		   case 28:
			   cursor =mydb.getJe1List(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_je1dl));
			   break;
		   case 29:
			   cursor =mydb.getJe2List(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_je2dl));
			   break;
		   case 30:
			   cursor =mydb.getVitamina2List(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_vit2dl));
			   break;
		   case 31:
			   cursor =mydb.getVitamina3List(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_vit3dl));
			   break;
		   case 32:
			   cursor =mydb.getVitamina4List(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_vit4dl));
			   break;
		   case 33:
			   cursor =mydb.getVitamina5List(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_vit5dl));
			   break;
		   case 34:
			   cursor =mydb.getVitamina6List(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_vit6dl));

			   break;
		   case 35:
			   cursor =mydb.getVitamina7List(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_vit7dl));
			   break;
		   case 36:
			   cursor =mydb.getVitamina8List(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_vit8dl));
			   break;
		   case 37:
			   cursor =mydb.getVitamina9List(cdate);
			   tv.setText(getResources().getString(R.string.lb_bwp_vit9dl));
			   break;
			}
		}
        // Hands the cursor currently in the field to the activity, so the cursor's lifecycle
        // follows the activity's. Later reassignments of the field by the spinners do not change
        // which cursor the list shows.
        startManagingCursor(cursor);
        
        // Now create a cursor adapter and set it to display the rows of the query
        String[] from = new String[] { "_id", "name", "edd"};
        // from and to pair up by position: _id fills slno, name fills name_entry, and edd fills
        // edd_entry. Every list query therefore has to return these columns. The click handler
        // also reads istate, dstate, day, _id, ec_no, asha_id and, for Imnci_visit cases,
        // infant_no from the same rows.
        int[] to = new int[] { R.id.slno, R.id.name_entry, R.id.edd_entry };
        // The adapter is built over the cursor chosen by the switch, using the list_row layout for
        // each row.
        LazyCursorAdapterDue ca = new LazyCursorAdapterDue(this, R.layout.list_row, cursor, from, to);      
      
        setListAdapter(ca);
        // This local ListView shadows the lst field; the click listener is attached to this local.
        ListView lst = (ListView) findViewById(android.R.id.list); 
       
        lst.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> adapterView, View v, int p,
					long arg3) {
				// The adapter's item is cast to a Cursor, and the reads below take their values
				// from the row that cursor is positioned on for the tapped position.
				Cursor items = (Cursor) adapterView.getItemAtPosition(p);
				// istate and dstate are read before the switch on every tap, so each list's cursor
				// must include them, even for rep_ind values that have no case below.
				int rep_id = items.getInt(items.getColumnIndex("istate"));
				int dstate = items.getInt(items.getColumnIndex("dstate"));
				// A NULL day column gives 0. Otherwise the float is rounded to the nearest int, so
				// 4.5 becomes 5 and 4.4 becomes 4. This overwrites the day field set from Calendar
				// in onCreate.
				if(items.isNull(items.getColumnIndex("day")))
				{
					day =0;
				}
				else
				{
					day = Math.round(items.getFloat(items.getColumnIndex("day")));
				}
				
				// The target screen is chosen by the same rep_ind that chose the query. 0 to 11,
				// 16 to 23 and 27 to 37 open Imnci_visit, and 12 to 15 open Anc_visit. 24 to 26
				// have no case, so a tap on those lists only runs the reads above.
				switch (rep_ind) {
				case 0:
					Intent i=new Intent(getApplicationContext(),Imnci_visit.class);
					// Here the row ids are read as long and sent as long extras. A Bundle returns
					// a long extra through the long getters, not through getString.
					long _id = items.getLong(items.getColumnIndex("_id"));
					long ec_no = items.getLong(items.getColumnIndex("ec_no"));
					// This local asha_id shadows the field, so the extra carries the tapped row's
					// asha_id column, not the value chosen in the asha spinner.
					long asha_id = items.getLong(items.getColumnIndex("asha_id"));
					// infant_no is read as a String and sent under the same key.
					String infant_no = items.getString(items.getColumnIndex("infant_no"));
					// The toast prefixes lb_bl_vtal to the row's _id and asha_id.
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.lb_bl_vtal)+_id+" "+asha_id,
							Toast.LENGTH_SHORT).show();

					i.putExtra("asha_id", asha_id);					
					i.putExtra("_id", _id);
					i.putExtra("infant_no", infant_no);
					// Only cases 0 to 11 forward language to the next screen; the Imnci_visit
					// cases from 16 on and the Anc_visit cases do not send it.
					i.putExtra("language", language);
					i.putExtra("subcenter", subcenter1);
					// Reapplies the application's stored locale just before the launch; the
					// language argument is not read by setLocale.
					setLocale(language); 
					startActivity(i);
					break;
				case 1:
					// Cases 1 to 11 repeat case 0 step for step; only their toast differs, showing
					// the ids without the lb_bl_vtal prefix.
					Intent i1=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id1 = items.getLong(items.getColumnIndex("_id"));
					long ec_no1 = items.getLong(items.getColumnIndex("ec_no"));
					long asha_id1 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no1 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id1+" "+asha_id1,
							Toast.LENGTH_SHORT).show();


					i1.putExtra("asha_id", asha_id1);					
					i1.putExtra("_id", _id1);
					i1.putExtra("infant_no", infant_no1);
					i1.putExtra("language", language);
					i1.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i1);
					break; 
				case 2:
					Intent i2=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id2 = items.getLong(items.getColumnIndex("_id"));
					long ec_no2 = items.getLong(items.getColumnIndex("ec_no"));
					long asha_id2 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no2 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id2+" "+asha_id2,
							Toast.LENGTH_SHORT).show();


					i2.putExtra("asha_id", asha_id2);					
					i2.putExtra("_id", _id2);
					i2.putExtra("infant_no", infant_no2);
					i2.putExtra("language", language);
					i2.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i2); 
					break;	
				case 3:
					Intent i3=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id3 = items.getLong(items.getColumnIndex("_id"));
					long ec_no3 = items.getLong(items.getColumnIndex("ec_no"));
					long asha_id3 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no3 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id3+" "+asha_id3,
							Toast.LENGTH_SHORT).show();
                    i3.putExtra("asha_id", asha_id3);					
					i3.putExtra("_id", _id3);
					i3.putExtra("infant_no", infant_no3);
					i3.putExtra("language", language);
					i3.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i3); 
					break;	
				case 4:
					Intent i4=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id4 = items.getLong(items.getColumnIndex("_id"));
					long ec_no4 = items.getLong(items.getColumnIndex("ec_no"));
					long asha_id4 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no4 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id4+" "+asha_id4,
							Toast.LENGTH_SHORT).show();
                    i4.putExtra("asha_id", asha_id4);					
					i4.putExtra("_id", _id4);
					i4.putExtra("infant_no", infant_no4);
					i4.putExtra("language", language);
					i4.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i4); 
					break;	
				case 5:
					Intent i5=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id5 = items.getLong(items.getColumnIndex("_id"));
					long ec_no5 = items.getLong(items.getColumnIndex("ec_no"));
					long asha_id5 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no5 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id5+" "+asha_id5,
							Toast.LENGTH_SHORT).show();
                    i5.putExtra("asha_id", asha_id5);					
					i5.putExtra("_id", _id5);
					i5.putExtra("infant_no", infant_no5);
					i5.putExtra("language", language);
					i5.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i5); 
					break;	
				case 6:
					Intent i6=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id6 = items.getLong(items.getColumnIndex("_id"));
					long ec_no6 = items.getLong(items.getColumnIndex("ec_no"));
					long asha_id6 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no6 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id6+" "+asha_id6,
							Toast.LENGTH_SHORT).show();
                    i6.putExtra("asha_id", asha_id6);					
					i6.putExtra("_id", _id6);
					i6.putExtra("infant_no", infant_no6);
					i6.putExtra("language", language);
					i6.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i6); 
					break;	
				case 7:
					Intent i7=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id7 = items.getLong(items.getColumnIndex("_id"));
					long ec_no7= items.getLong(items.getColumnIndex("ec_no"));
					long asha_id7 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no7 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id7+" "+asha_id7,
							Toast.LENGTH_SHORT).show();
                    i7.putExtra("asha_id", asha_id7);					
					i7.putExtra("_id", _id7);
					i7.putExtra("infant_no", infant_no7);
					i7.putExtra("language", language);
					i7.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i7); 
					break;	
				case 8:
					Intent i8=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id8 = items.getLong(items.getColumnIndex("_id"));
					long ec_no8= items.getLong(items.getColumnIndex("ec_no"));
					long asha_id8 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no8 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id8+" "+asha_id8,
							Toast.LENGTH_SHORT).show();
                    i8.putExtra("asha_id", asha_id8);					
					i8.putExtra("_id", _id8);
					i8.putExtra("infant_no", infant_no8);
					i8.putExtra("language", language);
					i8.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i8); 
					break; 
				case 9:
					Intent i9=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id9 = items.getLong(items.getColumnIndex("_id"));
					long ec_no9= items.getLong(items.getColumnIndex("ec_no"));
					long asha_id9 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no9 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id9+" "+asha_id9,
							Toast.LENGTH_SHORT).show();
                    i9.putExtra("asha_id", asha_id9);					
					i9.putExtra("_id", _id9);
					i9.putExtra("infant_no", infant_no9);
					i9.putExtra("language", language);
					i9.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i9); 
					break;
				case 10:
					Intent i10=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id10 = items.getLong(items.getColumnIndex("_id"));
					long ec_no10= items.getLong(items.getColumnIndex("ec_no"));
					long asha_id11 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no11 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id10+" "+asha_id11,
							Toast.LENGTH_SHORT).show();
                    i10.putExtra("asha_id", asha_id11);					
					i10.putExtra("_id", _id10);
					i10.putExtra("infant_no", infant_no11);
					i10.putExtra("language", language);
					i10.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i10); 
					break; 
				case 11:
					Intent i11=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id11 = items.getLong(items.getColumnIndex("_id"));
					long ec_no11= items.getLong(items.getColumnIndex("ec_no"));
					long asha_id10 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no10 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id11+" "+asha_id10,
							Toast.LENGTH_SHORT).show();
                    i11.putExtra("asha_id", asha_id10);					
					i11.putExtra("_id", _id11);
					i11.putExtra("infant_no", infant_no10);
					i11.putExtra("language", language);
					i11.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i11); 
					break;										  
				case 12:
					// The ANC cases read _id, ec_no and asha_id as Strings and send ec_no under
					// the key ec. They send no infant_no or language extra.
					Intent ia1=new Intent(getApplicationContext(),Anc_visit.class);
					String __id12 = items.getString(items.getColumnIndex("_id"));
					String ec_no12= items.getString(items.getColumnIndex("ec_no"));
					String asha_id12 = items.getString(items.getColumnIndex("asha_id"));
					// This toast uses the lb_bl_vtav prefix and shows the row's _id and ec_no
					// rather than asha_id.
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.lb_bl_vtav)+__id12+" "+ec_no12,
							Toast.LENGTH_SHORT).show();

					ia1.putExtra("asha_id", asha_id12);
					ia1.putExtra("_id", __id12);
					ia1.putExtra("ec", ec_no12);
					ia1.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(ia1); 
					break; 
				case 13:
					// Cases 13 to 15 repeat case 12 with a plain toast that has no prefix.
					Intent ia2=new Intent(getApplicationContext(),Anc_visit.class);
					String __id13 = items.getString(items.getColumnIndex("_id"));
					String ec_no13= items.getString(items.getColumnIndex("ec_no"));
					String asha_id13 = items.getString(items.getColumnIndex("asha_id"));

					Toast.makeText(getApplicationContext(),
							""+__id13+" "+ec_no13,
							Toast.LENGTH_SHORT).show();
                    ia2.putExtra("asha_id", asha_id13);
					ia2.putExtra("_id", __id13);
					ia2.putExtra("ec", ec_no13);
					ia2.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(ia2); 
					break; 
				case 14:
					Intent ia3=new Intent(getApplicationContext(),Anc_visit.class);
					String __id14 = items.getString(items.getColumnIndex("_id"));
					String ec_no14= items.getString(items.getColumnIndex("ec_no"));
					String asha_id14 = items.getString(items.getColumnIndex("asha_id"));

					Toast.makeText(getApplicationContext(),
							""+__id14+" "+ec_no14,
							Toast.LENGTH_SHORT).show();
                    ia3.putExtra("asha_id", asha_id14);
					ia3.putExtra("_id", __id14);
					ia3.putExtra("ec", ec_no14);
					ia3.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(ia3); 
					break; 
				case 15:
					Intent ia4=new Intent(getApplicationContext(),Anc_visit.class);
					String __id15 = items.getString(items.getColumnIndex("_id"));
					String ec_no15= items.getString(items.getColumnIndex("ec_no"));
					String asha_id15 = items.getString(items.getColumnIndex("asha_id"));

					Toast.makeText(getApplicationContext(),
							""+__id15+" "+ec_no15,
							Toast.LENGTH_SHORT).show();
                    ia4.putExtra("asha_id", asha_id15);
					ia4.putExtra("_id", __id15);
					ia4.putExtra("ec", ec_no15);
					ia4.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(ia4); 
					break;					  
				case 16:
					// From 16 on, the Imnci_visit cases send asha_id, _id, infant_no and subcenter
					// but leave out language; otherwise they match case 0.
					Intent i16=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id16 = items.getLong(items.getColumnIndex("_id"));
					long ec_no16= items.getLong(items.getColumnIndex("ec_no"));
					long asha_id16 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no16 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id16+" "+asha_id16,
							Toast.LENGTH_SHORT).show();

					i16.putExtra("asha_id", asha_id16);					
					i16.putExtra("_id", _id16);
					i16.putExtra("infant_no", infant_no16);				
					i16.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i16); 
					break;										  
				case 17:
					Intent i17=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id17 = items.getLong(items.getColumnIndex("_id"));
					long ec_no17= items.getLong(items.getColumnIndex("ec_no"));
					long asha_id17 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no17 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id17+" "+asha_id17,
							Toast.LENGTH_SHORT).show();

					i17.putExtra("asha_id", asha_id17);					
					i17.putExtra("_id", _id17);
					i17.putExtra("infant_no", infant_no17);
					i17.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i17); 
					break; 
				case 18:
					Intent i18=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id18 = items.getLong(items.getColumnIndex("_id"));
					long ec_no18= items.getLong(items.getColumnIndex("ec_no"));
					long asha_id18 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no18 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id18+" "+asha_id18,
							Toast.LENGTH_SHORT).show();

					i18.putExtra("asha_id", asha_id18);					
					i18.putExtra("_id", _id18);
					i18.putExtra("infant_no", infant_no18);
					i18.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i18); 
					break;	
				case 19:
					Intent i19=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id19 = items.getLong(items.getColumnIndex("_id"));
					long ec_no19= items.getLong(items.getColumnIndex("ec_no"));
					long asha_id19 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no19 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id19+" "+asha_id19,
							Toast.LENGTH_SHORT).show();

					i19.putExtra("asha_id", asha_id19);					
					i19.putExtra("_id", _id19);
					i19.putExtra("infant_no", infant_no19);
					i19.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i19); 
					break;	
				case 20:
					Intent i20=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id20 = items.getLong(items.getColumnIndex("_id"));
					long ec_no20= items.getLong(items.getColumnIndex("ec_no"));
					long asha_id20 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no20 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id20+" "+asha_id20,
							Toast.LENGTH_SHORT).show();

					i20.putExtra("asha_id", asha_id20);					
					i20.putExtra("_id", _id20);
					i20.putExtra("infant_no", infant_no20);
					i20.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i20); 
					break;	
				case 21:
					Intent i21=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id21 = items.getLong(items.getColumnIndex("_id"));
					long ec_no21= items.getLong(items.getColumnIndex("ec_no"));
					long asha_id21 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no21 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id21+" "+asha_id21,
							Toast.LENGTH_SHORT).show();

					i21.putExtra("asha_id", asha_id21);					
					i21.putExtra("_id", _id21);
					i21.putExtra("infant_no", infant_no21);
					i21.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i21); 
					break;	
				case 22:
					Intent i22=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id22 = items.getLong(items.getColumnIndex("_id"));
					long ec_no22= items.getLong(items.getColumnIndex("ec_no"));
					long asha_id22 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no22 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id22+" "+asha_id22,
							Toast.LENGTH_SHORT).show();

					i22.putExtra("asha_id", asha_id22);					
					i22.putExtra("_id", _id22);
					i22.putExtra("infant_no", infant_no22);
					i22.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i22); 
					break;	
				case 23:
					Intent i23=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id23 = items.getLong(items.getColumnIndex("_id"));
					long ec_no23= items.getLong(items.getColumnIndex("ec_no"));
					long asha_id23 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no23 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id23+" "+asha_id23,
							Toast.LENGTH_SHORT).show();

					i23.putExtra("asha_id", asha_id23);					
					i23.putExtra("_id", _id23);
					i23.putExtra("infant_no", infant_no23);
					i23.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i23); 
					break;	
			
				// Cases 27 to 37 follow the same pattern as 16 to 23.
				case 27:
					Intent i27=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id27 = items.getLong(items.getColumnIndex("_id"));
					long ec_no27= items.getLong(items.getColumnIndex("ec_no"));
					long asha_id27 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no27 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id27+" "+asha_id27,
							Toast.LENGTH_SHORT).show();

					i27.putExtra("asha_id", asha_id27);					
					i27.putExtra("_id", _id27);
					i27.putExtra("infant_no", infant_no27);
					i27.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i27); 
					break;												
				case 28:
					Intent i28=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id28 = items.getLong(items.getColumnIndex("_id"));
					long ec_no28= items.getLong(items.getColumnIndex("ec_no"));
					long asha_id28 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no28 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id28+" "+asha_id28,
							Toast.LENGTH_SHORT).show();

					i28.putExtra("asha_id", asha_id28);					
					i28.putExtra("_id", _id28);
					i28.putExtra("infant_no", infant_no28);
					i28.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i28); 
					break;	
				case 29:
					Intent i29=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id29 = items.getLong(items.getColumnIndex("_id"));
					long ec_no29= items.getLong(items.getColumnIndex("ec_no"));
					long asha_id29 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no29 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id29+" "+asha_id29,
							Toast.LENGTH_SHORT).show();

					i29.putExtra("asha_id", asha_id29);					
					i29.putExtra("_id", _id29);
					i29.putExtra("infant_no", infant_no29);
					i29.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i29); 
					break;	
				case 30:
					Intent i30=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id30 = items.getLong(items.getColumnIndex("_id"));
					long ec_no30= items.getLong(items.getColumnIndex("ec_no"));
					long asha_id30 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no30 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id30+" "+asha_id30,
							Toast.LENGTH_SHORT).show();

					i30.putExtra("asha_id", asha_id30);					
					i30.putExtra("_id", _id30);
					i30.putExtra("infant_no", infant_no30);
					i30.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i30); 
					break;	
				case 31:
					Intent i31=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id31 = items.getLong(items.getColumnIndex("_id"));
					long ec_no31= items.getLong(items.getColumnIndex("ec_no"));
					long asha_id31 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no31 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id31+" "+asha_id31,
							Toast.LENGTH_SHORT).show();

					i31.putExtra("asha_id", asha_id31);					
					i31.putExtra("_id", _id31);
					i31.putExtra("infant_no", infant_no31);
					i31.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i31); 
					break;	
				case 32:
					Intent i32=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id32 = items.getLong(items.getColumnIndex("_id"));
					long ec_no32= items.getLong(items.getColumnIndex("ec_no"));
					long asha_id32 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no32 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id32+" "+asha_id32,
							Toast.LENGTH_SHORT).show();

					i32.putExtra("asha_id", asha_id32);					
					i32.putExtra("_id", _id32);
					i32.putExtra("infant_no", infant_no32);
					i32.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i32); 
					break;	
				case 33:
					Intent i33=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id33 = items.getLong(items.getColumnIndex("_id"));
					long ec_no33= items.getLong(items.getColumnIndex("ec_no"));
					long asha_id33 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no33 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id33+" "+asha_id33,
							Toast.LENGTH_SHORT).show();

					i33.putExtra("asha_id", asha_id33);					
					i33.putExtra("_id", _id33);
					i33.putExtra("infant_no", infant_no33);
					i33.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i33); 
					break;	
				case 34:
					Intent i34=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id34 = items.getLong(items.getColumnIndex("_id"));
					long ec_no34= items.getLong(items.getColumnIndex("ec_no"));
					long asha_id34 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no34 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id34+" "+asha_id34,
							Toast.LENGTH_SHORT).show();

					i34.putExtra("asha_id", asha_id34);					
					i34.putExtra("_id", _id34);
					i34.putExtra("infant_no", infant_no34);
					i34.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i34); 
					break;	
				case 35:
					Intent i35=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id35 = items.getLong(items.getColumnIndex("_id"));
					long ec_no35= items.getLong(items.getColumnIndex("ec_no"));
					long asha_id35 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no35 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id35+" "+asha_id35,
							Toast.LENGTH_SHORT).show();

					i35.putExtra("asha_id", asha_id35);					
					i35.putExtra("_id", _id35);
					i35.putExtra("infant_no", infant_no35);
					i35.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i35); 
					break;	
				case 36:
					Intent i36=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id36 = items.getLong(items.getColumnIndex("_id"));
					long ec_no36= items.getLong(items.getColumnIndex("ec_no"));
					long asha_id36 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no36 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id36+" "+asha_id36,
							Toast.LENGTH_SHORT).show();

					i36.putExtra("asha_id", asha_id36);					
					i36.putExtra("_id", _id36);
					i36.putExtra("infant_no", infant_no36);
					i36.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i36); 
					break;	
				case 37:
					Intent i37=new Intent(getApplicationContext(),Imnci_visit.class);
					long _id37 = items.getLong(items.getColumnIndex("_id"));
					long ec_no37= items.getLong(items.getColumnIndex("ec_no"));
					long asha_id37 = items.getLong(items.getColumnIndex("asha_id"));
					String infant_no37 = items.getString(items.getColumnIndex("infant_no"));
					Toast.makeText(getApplicationContext(),
							""+_id37+" "+asha_id37,
							Toast.LENGTH_SHORT).show();

					i37.putExtra("asha_id", asha_id37);					
					i37.putExtra("_id", _id37);
					i37.putExtra("infant_no", infant_no37);
					i37.putExtra("subcenter", subcenter1);
					setLocale(language);
					startActivity(i37); 
					// This is the last case. rep_ind values above 37, as well as 24 to 26, match
					// nothing, and the tap starts no activity.
					break; 				
				}
			}
		});
       
        
        
        
        
    }
	
	
	
	
	/**
	 * Shows a dialog with the lb_bwp_ejan title, the given message and a single lb_bwp_okkk
	 * button. The button's listener does nothing, and the dialog still closes because AlertDialog
	 * buttons dismiss it by default.
	 */
	public void showAlert(String msg)
	{
	AlertDialog.Builder adb=new AlertDialog.Builder(this);
	adb.setTitle(getResources().getString(R.string.lb_bwp_ejan));
	adb.setMessage(msg);
	adb.setPositiveButton(getResources().getString(R.string.lb_bwp_okkk), new AlertDialog.OnClickListener() {
	public void onClick(DialogInterface dialog, int which) {
	}
	});
	adb.show();
	}


	/**
	 * Closes the cursor currently in the shared field, then the DBAdapter, before the base class
	 * teardown runs. The null check covers the case where no query has assigned the field yet.
	 */
	@Override
	public void onDestroy() {
    	if (cursor != null) {
    		cursor.close();
    	}
    	mydb.close();
    	super.onDestroy();
    } 
    
	/**
	 * Returns village names for a sub-center code, in the order the query returns them. A code
	 * equal to all in any letter case skips the database and yields the single item All. An empty
	 * result gives an empty list, and a null code throws NullPointerException at equalsIgnoreCase.
	 */
	public List<String> getAllVillageList(String subCenterCode) {
		List<String> lables1 = new ArrayList<String>();
		
		if (!subCenterCode.equalsIgnoreCase("all")) 
		{
	 	        // The query path stores its cursor in the shared field, replacing the field's
	 	        // previous reference.
	 	        cursor =  mydb.getSelectVillageNewVillageDets(subCenterCode); 
	 	        // moveToFirst returns false on an empty cursor, so the do-while only runs when at
	 	        // least one row exists.
	 	        if (cursor.moveToFirst()) 
	 	        {
		 	           do  {
		 	            	lables1.add(cursor.getString(cursor.getColumnIndex("village_name")));
		 	            } 
		 	           while (cursor.moveToNext());
		 	        }                  
	 	  
		}else {
			// The All item is returned without touching the database or the cursor field.
			lables1.add("All");
		}
	 	return lables1;
	 }
	
	/**
	 * Returns every asha_name from getSelectAsha in query order, or an empty list when the query
	 * returns no rows. The query's cursor is left in the shared field.
	 */
	public List<String> getAllAshaList() {
		List<String> lables1 = new ArrayList<String>();
		
	 	        // Assigning the shared field here is why, when neither report switch sets a
	 	        // cursor, the list ends up bound to this query's rows.
	 	        cursor =  mydb.getSelectAsha(); 
	 	        if (cursor.moveToFirst()) 
	 	        {
		 	           do  {
		 	            	lables1.add(cursor.getString(cursor.getColumnIndex("asha_name")));
		 	            } 
		 	           while (cursor.moveToNext());
		 	        }                  
	 	  
	 	return lables1;
	 }



	/**
	 * Empty callback required by OnItemSelectedListener; the spinners' selections are handled by
	 * the anonymous listeners set in onCreate.
	 */
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		
	}



	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
	/**
	 * Reapplies the stored locale each time the screen comes back to the front, for example after
	 * a visit screen closes.
	 */
	@Override
	public void onResume() {
		super.onResume();
		setLocale("");
	}
	
	/**
	 * Reads the locale string from the GlobalVariable application object and writes it into the
	 * Resources configuration. The lang parameter is not read, so every call sets the same stored
	 * locale. The application object must be a GlobalVariable, or the cast throws
	 * ClassCastException.
	 */
	public void setLocale(String lang) {
	    	String locale = ((GlobalVariable)this.getApplication()).getLocale();
		// The stored string becomes the language of the new Locale; for example, a stored value of
		// en gives language en with no country.
		Locale myLocale = new Locale(locale);
		Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.locale = myLocale;
		// updateConfiguration changes the Resources used by later getString calls. Views that
		// already show text keep it until their text is set again.
		res.updateConfiguration(conf, dm);
	   
	}	
	
	 /**
	  * Closes this screen and returns to the activity below it in the back stack.
	  */
	 @Override
	 public void Pback(View v)
     {
     	finish();
     }
     
     /**
      * Returns to Home. With CLEAR_TOP and SINGLE_TOP, if a Home instance already exists in the
      * task, every activity above it is finished, and it receives this Intent through onNewIntent
      * instead of being recreated.
      */
     @Override
     public void Phome(View v)
     {
         Intent intent = new Intent(this.getApplicationContext(), Home.class);
         // finish_all is set to true for Home to read from the Intent.
         intent.putExtra("finish_all", true); 
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
         startActivity(intent);

         
     }
	
	
}
