/*
 * Shows one beneficiary list read from the local database, chosen by the calling screen through
 * the extras rep_ind, arep_id and cdate, and bound to the list through LazyCursorAdapterDue.
 * onCreate reads the extras, fills the village and ASHA spinners from the database, runs the
 * report query that matches the two indexes, and sets the heading to a matching string resource.
 * The field c is shared by every query in the class, so each lookup, spinner fill or report query
 * replaces the cursor it points to. The app's locale is applied again on every resume, and
 * onDestroy closes the current cursor and the database handle.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Also implements the spinner listener interface, but both spinners are given their own anonymous
 * listeners in onCreate, so the empty overrides near the end of the class do no work.
 */
public class BeneficiaryWorkPlan extends SuperListActivity implements
	AdapterView.OnItemSelectedListener {
	
    static final int DATE_DIALOG_ID = 999;
    static int lastSel = -1;

    //variables 
	String anm_id, state_code, district_code, healthblock_code, healthfacility_code, healthsubfacility_code;
	String village_code, taluka_code, village1, block1, distt1, subcenter1, chc1, language;
    String asha_id;
    Button btn, btnNewTest,  btnModBirth, btnDate;
	Spinner village, asha;
	
	int id = 0, seq=0, dstat=0;
    int pcaste, pid, preligion;
    /**
     * These keep -1 only when the intent carries no extras at all. Bundle.getInt returns 0 for a
     * missing key, so an extras bundle without rep_ind selects case 0.
     */
    private int rep_ind = -1, arep_id=-1;
    /**
     * Filled from the Calendar in onCreate. month is zero-based, as Calendar returns it.
     */
    private int year, month, day; 
    
    //Class Objects 
    Cursor c;
    private DBAdapter mydb;
    MediaPlayer mediaPlayer = new MediaPlayer();

    public String hv_str = "";
    public String mname = "";
    
    //end of Class Objects 
    String phname;
    Long pmobile;
    String cdate;
    String mydt;
    boolean learn=false, death=false, fvisit=false, current=true;
    	Locale myLocale;
        ListView lst;

    @Override
    public void onCreate(Bundle savedInstanceState) {
	
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.due_list_row);
       
        // Runs before any string resource is read, so the heading and the spinner labels load in
        // the app's chosen language.
        setLocale("");
        
        TextView tvHead = (TextView)findViewById(R.id.tvheading);
        
        
        // Today's date parts. Only mydt below is derived from them.
        Calendar clnd = Calendar.getInstance();
        year = clnd.get(Calendar.YEAR);
        month = clnd.get(Calendar.MONTH);
        day = clnd.get(Calendar.DAY_OF_MONTH);

        // Every extra is optional. A key that is absent leaves its String field null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
           asha_id=extras.getString("asha_id");
           rep_ind=extras.getInt("rep_ind");
           arep_id=extras.getInt("arep_id");
           cdate=extras.getString("cdate");
           chc1=extras.getString("chc");
           subcenter1=extras.getString("subcenter");
           block1=extras.getString("block");
           distt1=extras.getString("distt");
           anm_id=extras.getString("anm_id");
           state_code=extras.getString("state_code");
           district_code=extras.getString("district_code");
           healthblock_code=extras.getString("healthblock_code");
           healthfacility_code=extras.getString("healthfacility_code");
           healthsubfacility_code=extras.getString("healthsubfacility_code");
           village_code=extras.getString("village_code");
           taluka_code=extras.getString("taluka_code");
           language=extras.getString("language");
    	}

        mydb = DBAdapter.getInstance(getApplicationContext());
        // Zero-pads the parts and wraps the result in single quotes, ready to drop into SQL text.
        // Calendar's month index 0 becomes "01", and day 7 becomes "07".
        mydt= String.format("'%04d-%02d-%02d'", year, month + 1, day);
        
        village=(Spinner)findViewById(R.id.village);
        // A Spinner holds a single selection listener, so the anonymous listener set a few lines
        // below replaces this one.
        village.setOnItemSelectedListener(this);
        
        // "" does not match "all", so this takes the query branch of getAllVillageList. It also
        // leaves c pointing at the village cursor until the next query.
        List<String> lables8 = getAllVillageList("");
		// Creating adapter for spinner
        ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lables8);
        // Drop down layout style - list view with radio button
        dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        village.setAdapter(dataAdapter8);
            
        // Turns the chosen village name back into its code. If the lookup finds no row,
        // village_code keeps its previous value (from the extras or from an earlier choice).
        village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String label1 = parent.getItemAtPosition(position).toString();
                	// The lookup goes by display name. If two villages share a name, the code
                	// comes from the first row the query returns.
                	c = mydb.getVillageCode(label1);
                	if (c.moveToFirst()){
                		village_code = c.getString(c.getColumnIndex("village_code"));
                	}
                }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });  
        
        
        // Same pattern as the village spinner. The anonymous listener below replaces this one, and
        // it maps the chosen ASHA name to asha_id.
        asha=(Spinner)findViewById(R.id.asha);
		asha.setOnItemSelectedListener(this);
		 
		List<String> lables9 = getAllAshaList();
		// Creating adapter for spinner
        ArrayAdapter<String> dataAdapter9 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lables9);
        // Drop down layout style - list view with radio button
        dataAdapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner 
        asha.setAdapter(dataAdapter9);
        asha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

	        @Override
	        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
	                   String label1 = parent.getItemAtPosition(position).toString();
	                	// Reassigns the shared cursor. If the name matches no row, asha_id keeps
	                	// the value passed in through the extras.
	                	c = mydb.getAshaCode(label1);
	                	if (c.moveToFirst()){
	                		asha_id = c.getString(c.getColumnIndex("asha_code"));
	                	}
	                }
	
	            @Override
	            public void onNothingSelected(AdapterView<?> arg0) {
	            }
	        });
            
		 // arep_id 1 picks among rep_ind 0 to 37, and most cases filter by cdate. Any rep_ind
		 // outside that range matches no case, so c still points at the ASHA cursor from
		 // getAllAshaList and the heading is left unchanged.
		 if(arep_id==1){
	    	switch(rep_ind){
	                case 0:
	                    c=mydb.getBcgList(cdate);
	                    // When setText is called twice in a row, the second call decides the
	                    // heading that stays on screen. The same holds for each paired case below.
	                    tvHead.setText(getResources().getString(R.string.lb_bwp_bdl));
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlbcg));
	                break;
	                case 1:
	                    c=mydb.getDPT1List(cdate);
	                    tvHead.setText(getResources().getString(R.string.lb_bwp_dpt1dl));
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_dldpt1));
	                break;
	                case 2:
	                    c=mydb.getDPT2List(cdate);
	                    tvHead.setText(getResources().getString(R.string.lb_bwp_dpt2dl));
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_dldpt2));
	                break;
	                case 3:
	                    c=mydb.getDPT3List(cdate);
	                    tvHead.setText(getResources().getString(R.string.lb_bwp_dpt3dl));
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_dldpt3));
	                break;
	                case 4:
	                    c=mydb.getHepb1List(cdate);
	                    tvHead.setText(getResources().getString(R.string.lb_bwp_hpb1dl));
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlhpb1));
	                break;
	                case 5:
	                    c=mydb.getHepb2List(cdate);
	                    tvHead.setText(getResources().getString(R.string.lb_bwp_hpb2dl));
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlhpb2));
	                break;
	                case 6:
	                    c=mydb.getHepb3List(cdate);
	                    tvHead.setText(getResources().getString(R.string.lb_bwp_hpb3dl));
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlhpb3));
	                break;
	                case 7:
	                    c=mydb.getMeasealsList(cdate);
	                    tvHead.setText(getResources().getString(R.string.lb_bwp_msldl));
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlmsl));
	                break;
	                case 8:
	                    c=mydb.getVitaminaList(cdate);
	                    tvHead.setText(getResources().getString(R.string.lb_bwp_vitadl)); 
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlvita));
	                break;
	                case 9:
	                    c=mydb.getOpv1List(cdate);
	                    tvHead.setText(getResources().getString(R.string.lb_bwp_opv1dl));
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlopv1));
	                break;
	                case 10:
	                    c=mydb.getOpv2List(cdate);
	                    tvHead.setText(getResources().getString(R.string.lb_bwp_opv2dl));
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlopv2));
	                break;
	                case 11:
	                    c=mydb.getOpv3List(cdate);
	                    tvHead.setText(getResources().getString(R.string.lb_bwp_opv3dl));
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlopv3));
	                break;
	                case 12:
	                    c=mydb.getAnc1List(cdate);
	                    tvHead.setText(getResources().getString(R.string.lb_bwp_anc1dl));
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlanc1));
	                break;
	                case 13:
	                    c=mydb.getAnc2List(cdate);
	                    tvHead.setText(getResources().getString(R.string.lb_bwp_anc2dl));
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlanc2));
	                break;
	                case 14:
	                    c=mydb.getAnc3List(cdate);
	                    tvHead.setText(getResources().getString(R.string.lb_bwp_anc3dl));
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlanc3));
	                break;
	                case 15:
	                    c=mydb.getAnc4List(cdate);
	                    tvHead.setText(getResources().getString(R.string.lb_bwp_anc4dl));
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlanc4));
	                break;
	                case 16:
	                    c=mydb.getOpv0List(cdate);
	                    tvHead.setText(getResources().getString(R.string.lb_bwp_opv0dl));
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlopv0));
	                break;
	                case 17:
	                    c=mydb.getOpvBoosterList(cdate);
	                    tvHead.setText(getResources().getString(R.string.lb_bwp_opvb1dl));
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlopvbs));
	                break;
	                case 18:
	                    c=mydb.getMeasles2List(cdate);
	                    tvHead.setText(getResources().getString(R.string.lb_bwp_mslslst));
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlmsls2));
	                break;
	                case 19:
	                    c=mydb.getdptBooster1List(cdate);
	                    tvHead.setText(getResources().getString(R.string.lb_bwp_dptbst1dl));
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_dldptbst));
	                break;
	                case 20:
	                    c=mydb.getdptBooster2List(cdate);
	                    tvHead.setText(getResources().getString(R.string.lb_bwp_dptbst2dl));
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_dldptbst2));
	                break;
	                case 21:
	                    c=mydb.getPentavalent1List(cdate);
	                    tvHead.setText(getResources().getString(R.string.lb_bwp_pent1dl));
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlpent1));
	                break;
	                case 22:
	                    c=mydb.getPentavalent2List(cdate);
	                    tvHead.setText(getResources().getString(R.string.lb_bwp_pent2dl));
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlpent2));
	                break;
	                case 23:
	                    c=mydb.getPentavalent3List(cdate);
	                    tvHead.setText(getResources().getString(R.string.lb_bwp_pent3dl));
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlpent3));
	                break;
	                case 24:
	                	// Cases 24 and 25 set the same string twice, so the heading is simply that
	                	// one string.
	                	c=mydb.getImmuList(cdate);
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_wpimmzn));
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_wpimmzn));
	                break;
	                case 25:
	                	c=mydb.getANCList(cdate);
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_wpanc));
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_wpanc));	
	                break;
	                case 26:
	                	// The only case in this branch that runs a query without cdate.
	                	c=mydb.getAllEcsListReg();
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_wpelc));
	                break;
	                case 27:
	                	// Cases 27 to 37 set the heading with a single setText each.
	                	c=mydb.getVitkList(cdate);
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_vitkdl));	
	                break;
	                case 28:
	                	c=mydb.getJe1List(cdate);
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_je1dl));	
	                break;
	                case 29:
	                	c=mydb.getJe2List(cdate);
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_je2dl));	
	                break;
	                case 30:
	                	c=mydb.getVitamina2List(cdate);
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_vit2dl));	
	                break;
	                case 31:
	                	c=mydb.getVitamina3List(cdate);
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_vit3dl));	
	                break;
	                case 32:
	                	c=mydb.getVitamina4List(cdate);
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_vit4dl));	
	                break;
	                case 33:
	                	c=mydb.getVitamina5List(cdate);
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_vit5dl));	
	                break;
	                case 34:
	                	c=mydb.getVitamina6List(cdate);
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_vit6dl));	
	                break;
	                case 35:
	                	c=mydb.getVitamina7List(cdate);
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_vit7dl));	
	                break;
	                case 36:
	                	c=mydb.getVitamina8List(cdate);
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_vit8dl));	
	                break;
	                case 37:
	                	c=mydb.getVitamina9List(cdate);
	                	tvHead.setText(getResources().getString(R.string.lb_bwp_vit9dl));	
	                break;
	           }
		 }else if(arep_id==2){
	        switch(rep_ind){
	            case 0:
                    // village_code here is whatever the field holds when onCreate reaches this
                    // line, normally the value from the extras.
                    c=mydb.getBcgListV(village_code, cdate);
                    tvHead.setText(getResources().getString(R.string.lb_bwp_bdl));
                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlbcg));
                break;
                case 1:
                    c=mydb.getDPT1List(cdate);
                    tvHead.setText(getResources().getString(R.string.lb_bwp_dpt1dl));
                	tvHead.setText(getResources().getString(R.string.lb_bwp_dldpt1));
                break;
                case 2:
                    c=mydb.getDPT2List(cdate);
                    tvHead.setText(getResources().getString(R.string.lb_bwp_dpt2dl));
                	tvHead.setText(getResources().getString(R.string.lb_bwp_dldpt2));
                break;
                case 3:
                    c=mydb.getDPT3List(cdate);
                    tvHead.setText(getResources().getString(R.string.lb_bwp_dpt3dl));
                	tvHead.setText(getResources().getString(R.string.lb_bwp_dldpt3));
                break;
                case 4:
                    c=mydb.getHepb1List(cdate);
                    tvHead.setText(getResources().getString(R.string.lb_bwp_hpb1dl));
                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlhpb1));
                break;
                case 5:
                    c=mydb.getHepb2List(cdate);
                    tvHead.setText(getResources().getString(R.string.lb_bwp_hpb2dl));
                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlhpb2));
                break;
                case 6:
                    c=mydb.getHepb3List(cdate);
                    tvHead.setText(getResources().getString(R.string.lb_bwp_hpb3dl));
                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlhpb3));
                break;
                case 7:
                    c=mydb.getMeasealsList(cdate);
                    tvHead.setText(getResources().getString(R.string.lb_bwp_msldl));
                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlmsl));
                break;
                case 8:
                    c=mydb.getVitaminaList(cdate);
                    tvHead.setText(getResources().getString(R.string.lb_bwp_vitadl)); 
                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlvita));
                break;
                case 9:
                    c=mydb.getOpv1List(cdate);
                    tvHead.setText(getResources().getString(R.string.lb_bwp_opv1dl));
                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlopv1));
                break;
                case 10:
                    c=mydb.getOpv2List(cdate);
                    tvHead.setText(getResources().getString(R.string.lb_bwp_opv2dl));
                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlopv2));
                break;
                case 11:
                    c=mydb.getOpv3List(cdate);
                    tvHead.setText(getResources().getString(R.string.lb_bwp_opv3dl));
                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlopv3));
                break;
                case 12:
                    c=mydb.getAnc1List(cdate);
                    tvHead.setText(getResources().getString(R.string.lb_bwp_anc1dl));
                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlanc1));
                break;
                case 13:
                    c=mydb.getAnc2List(cdate);
                    tvHead.setText(getResources().getString(R.string.lb_bwp_anc2dl));
                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlanc2));
                break;
                case 14:
                    c=mydb.getAnc3List(cdate);
                    tvHead.setText(getResources().getString(R.string.lb_bwp_anc3dl));
                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlanc3));
                break;
                case 15:
                    c=mydb.getAnc4List(cdate);
                    tvHead.setText(getResources().getString(R.string.lb_bwp_anc4dl));
                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlanc4));
                break;
                case 16:
                    c=mydb.getOpv0List(cdate);
                    tvHead.setText(getResources().getString(R.string.lb_bwp_opv0dl));
                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlopv0));
                break;
                case 17:
                    c=mydb.getOpvBoosterList(cdate);
                    tvHead.setText(getResources().getString(R.string.lb_bwp_opvb1dl));
                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlopvbs));
                break;
                case 18:
                    c=mydb.getMeasles2List(cdate);
                    tvHead.setText(getResources().getString(R.string.lb_bwp_mslslst));
                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlmsls2));
                break;
                case 19:
                    c=mydb.getdptBooster1List(cdate);
                    tvHead.setText(getResources().getString(R.string.lb_bwp_dptbst1dl));
                	tvHead.setText(getResources().getString(R.string.lb_bwp_dldptbst));
                break;
                case 20:
                    c=mydb.getdptBooster2List(cdate);
                    tvHead.setText(getResources().getString(R.string.lb_bwp_dptbst2dl));
                	tvHead.setText(getResources().getString(R.string.lb_bwp_dldptbst2));
                break;
                case 21:
                    c=mydb.getPentavalent1List(cdate);
                    tvHead.setText(getResources().getString(R.string.lb_bwp_pent1dl));
                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlpent1));
                break;
                case 22:
                    c=mydb.getPentavalent2List(cdate);
                    tvHead.setText(getResources().getString(R.string.lb_bwp_pent2dl));
                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlpent2));
                break;
                case 23:
                    c=mydb.getPentavalent3List(cdate);
                    tvHead.setText(getResources().getString(R.string.lb_bwp_pent3dl));
                	tvHead.setText(getResources().getString(R.string.lb_bwp_dlpent3));
                break;
	        }
		}
	
		// Hands the report cursor's lifecycle to the activity, so it is deactivated and requeried
		// as the activity stops and restarts. Later reassignments of c do not remove this cursor
		// from management.
		startManagingCursor(c);
		// The columns are matched to the view ids by position. "_id" goes to slno and "name" goes
		// to name_entry. The third id has no source column in this array, so any EDD text comes
		// from LazyCursorAdapterDue itself.
		String[] from =	new String[] { "_id", "name"};
		int[] to = new int[] { R.id.slno, R.id.name_entry, R.id.edd_entry};
	
		// Each row is inflated from row_bene and filled from the cursor through the from/to
		// mapping above.
		LazyCursorAdapterDue ca = new LazyCursorAdapterDue(this, R.layout.row_bene, c, from, to);
		setListAdapter(ca);
    }    

	/**
	 * Shows a modal dialog with a fixed title and the given message. The OK listener is empty, and
	 * tapping the button simply dismisses the dialog.
	 */
	public void showAlert(String msg) {

		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(getResources().getString(R.string.lb_bwp_ejan))
		.setMessage(msg)
		.setPositiveButton(
				getResources().getString(R.string.lb_bwp_okkk),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
					}
				}).show();

	}

    /**
     * Closes whichever cursor c holds at this point, then the database adapter, then lets the base
     * class finish teardown. The null check covers the case where no query ever assigned c.
     */
    @Override
    public void onDestroy() {
   
       // c is null only if no query ran. Otherwise it is the last cursor assigned, which may be a
       // spinner lookup rather than the report cursor.
       if(c != null)
    	c.close();
       mydb.close(); 
       super.onDestroy();
        
    } 	

	    /**
	     * Returns village names in the order the query yields them. An argument equal to "all" in
	     * any letter case skips the database and returns the single entry "All". A query with no
	     * rows returns an empty list, which leaves the spinner empty.
	     */
	    public List<String> getAllVillageList(String subCenterCode){
	    	List<String> lables1 = new ArrayList<String>();
	    	if(!subCenterCode.equalsIgnoreCase("all")){
					    		// Reassigns the shared cursor c, so callers should not expect c to
					    		// keep an earlier result after this runs.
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
		  * Reads every row from getSelectAsha and collects the asha_name column. An empty result
		  * gives an empty list. Like the village loader, it leaves c pointing at its own cursor.
		  */
		 public List<String> getAllAshaList() {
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
		  * No-op overrides needed to satisfy the listener interface.
		  */
		 @Override
		 public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		 }

		 @Override
		 public void onNothingSelected(AdapterView<?> arg0) {
		 }
		 
		 /**
		  * Applies the locale again when the screen returns to the foreground, so resources loaded
		  * from here on use the language currently stored in the application object.
		  */
		 @Override
		    public void onResume(){
		    	super.onResume();
		    	setLocale("");
		    }
		    
		    /**
		     * The lang argument is not read. The locale code comes from the GlobalVariable
		     * application object, and writing it into the shared Resources configuration changes
		     * every later string lookup in the process, not only on this screen.
		     */
		    public void setLocale(String lang){
		    	String locale = ((GlobalVariable) getApplication()).getLocale();
		        Locale myLocale = new Locale(locale);
		        Resources res=getResources();
		        DisplayMetrics dm= res.getDisplayMetrics();
		        Configuration conf=res.getConfiguration();
		        conf.locale=myLocale;
		        res.updateConfiguration(conf, dm);
		    }
		    
		    @Override
		    public void Pback(View v) {
		    	this.finish();
		    }	
		    
		    @Override
		    public void Phome(View v) {
		    	Intent intent = new Intent(getApplicationContext(),Home.class);
		    	intent.putExtra("finish_all", true);
		    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);  
		    }	

}
