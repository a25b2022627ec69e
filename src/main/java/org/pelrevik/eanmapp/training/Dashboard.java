package org.pelrevik.eanmapp.training;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPTable;

import java.io.File;
import java.util.ArrayList;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.pdf.PdfWriter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ProgressBar;

/**
 * The activity is its own click listener, so views registered with it share one onClick handler.
 */
public class Dashboard extends ParentActivity implements View.OnClickListener{

	/**
	 * Container that every icon handler hides after switching sections; click is reset alongside
	 * it.
	 */
    /**
     * The side panel toggled by swipes. It must be assigned before the first touch-up, or
     * setVisibility throws.
     */
	private LinearLayout ll;
	DBAdapter mydb;
	/**
	 * Shared cursor over village estimates. The registration paths reassign it; the default branch
	 * of the switch reads whatever it last held.
	 */
	Cursor c;
	/**
	 * Section panels: registration, family planning, ANC, delivery outcome, PNC, critical
	 * indicators, immunization, the outer dashboard frame, and KPI. Exactly one of the inner
	 * panels is left VISIBLE by each branch below.
	 */
	/**
	 * Header row of the five-column table (dashboard_5_table); only the critical-indicator section
	 * writes its headings.
	 */
	/**
	 * Header row of the six-column table (dashboard_6_table), used by the family planning, ANC,
	 * delivery, PNC and immunization sections.
	 */
    /**
     * Header rows of the five- and six-column tables. Each indicator relabels their heading cells
     * before it loads data.
     */
	View reg, anc, pnc, imm, fp, ci, kpi, regCountView, sixCountView;
	private float startX;
	String strBlock, strVillage, strASHA,strFinancialYear , strSubCenter;
    String selectedFinancialYear;
    File checkExists;
	/**
	 * Key of the sub-indicator currently listed in the village table; each section overwrites it
	 * when it rebuilds the list.
	 */
	/**
	 * Holds a key naming the indicator now on screen. It starts empty until an indicator tile is
	 * tapped.
	 */
    String indicator="", subIndicator ="", selected="";
	/**
	 * Chooses which section the switch shows first; any value outside 1 to 8 falls to the default
	 * registration branch.
	 */
    /**
     * Starts at -1 rather than 0 until a value is assigned.
     */
    int arep_id = -1;
	/**
	 * Reset to false by every icon handler together with hiding ll.
	 */
	private boolean click = false;
	/**
	 * Running totals for the default branch. They are fields, so they keep growing each time that
	 * branch runs, unlike the locals in case 1.
	 */
    int estimatedEc1 = 0, estimatedpw1 = 0, estimatedChild1 = 0;
	/**
	 * Second section selector, compared as a string ("1" to "8") after the switch has run; a value
	 * outside that range leaves the switch's result on screen.
	 */
    /**
     * These selections are kept as strings, not ints, so compare them with equals.
     */
    String Dash_item = "1";
    String village1 = "0";
    String strType = "";
    String strANMName = "", strANMName4 = "", strANMName6 = "";
	ArrayList<String> blocksArray, vilagesArray, ashaArray, subCenterArray;
	/**
	 * One list is reused by every section: it is cleared and refilled before each adapter is set,
	 * so a new adapter always sees only the current section's rows.
	 */
	/**
	 * One list is shared by every indicator. Each case clears it before refilling, so rows from
	 * the previously shown indicator never mix with the new ones.
	 */
    //Declare Array List;
	ArrayList<RecordsListItem> records;
	//spinners
    //Spinners holding the report filters
    Spinner sp_block, sp_villages, sp_asha, sp_financial_year, sp_sub_center;
    /**
     * lv_records backs the five-column table and lv_6_records backs the six-column table. Each
     * indicator sets the adapter only on the list whose table it shows.
     */
	ListView lv_records, lv_6_records;
	ImageView drag, ANC_Services, FamilyPlanning, Critical_Indicator,
    PNC_Services, Immunization,DeliveryOutCome, Registraton, iv_kpi, iv_dash_list_download;
	ToggleButton internet_status;
    LinearLayout ll_reg_ec, ll_reg_pw, ll_reg_child;


    /**
     * Static, so this flag is shared by every Dashboard instance and outlives a recreated activity
     * for as long as the process lives. Resetting it in one screen changes it for all of them.
     */
    static boolean radio_on = false;



	
	View dash;
    //Directory where the PDF reports are saved
	String dir;
	File file;
	
    //Declare Document for PDF
	/**
	 * iText objects used to build a PDF.
	 */
	Document document;
    //paragraph for PDF
	Paragraph paragraph;
		
    //Declare PDF Table
	PdfPTable pdfPTable;
	View doc;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.anm_dashboard_1);

		//PDF
		 dir = Environment.getExternalStorageDirectory() + File.separator + "MOH PDF";
		File folder = new File(dir);
		folder.mkdirs();

		iv_dash_list_download = (ImageView) findViewById(R.id.iv_dash_list_download);
		ll = (LinearLayout) findViewById(R.id.anm_dash_layouttest);
		// The drag panel starts hidden, and click tracks its state; both must change together or
		// the next tap toggles the wrong way.
		ll.setVisibility(View.GONE);
		
		// The "dash" extra is read without a null check on the extras bundle, yet the same bundle
		// is null-checked a few lines below; a launch without extras fails here before that check
		// is reached. Dash_item picks which count method the village and financial-year spinners
		// refresh, using values "1" to "8".
		Dash_item=getIntent().getExtras().getString("dash");
		drag = (ImageView) findViewById(R.id.dash_drag);
		mydb = DBAdapter.getInstance(Dashboard.this);
		internet_status = (ToggleButton) findViewById(R.id.internet_status);

		TextView tvHead = (TextView) findViewById(R.id.tvheading);

		tvHead.setText(getResources().getString(R.string.lb_dashboard_db));


		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			arep_id = extras.getInt("arep_id");
		}

		Log.d("arep_id create", String.valueOf(arep_id));

		regCountView = (View) findViewById(R.id.layout_5_count);
		sixCountView = (View) findViewById(R.id.layout_6_count);

		records = new ArrayList<RecordsListItem>();
		

		Registraton=(ImageView)findViewById(R.id.dash_registration);
		FamilyPlanning=(ImageView)findViewById(R.id.dash_familyplanning_layout);
		ANC_Services=(ImageView)findViewById(R.id.dash_ancservices);
		DeliveryOutCome=(ImageView)findViewById(R.id.dash_deliveryoc);
		PNC_Services=(ImageView)findViewById(R.id.dash_pncservices);
		Immunization=(ImageView)findViewById(R.id.dash_immuni);
		Critical_Indicator=(ImageView)findViewById(R.id.iv_dash_cindicator);
		iv_kpi=(ImageView)findViewById(R.id.iv_dash_kpi);
		
		lv_records = (ListView) regCountView.findViewById(R.id.lv_villages);
		lv_6_records = (ListView) sixCountView.findViewById(R.id.lv_villages);

		
		Cursor ash_c = mydb.getVillageDetails1();
		blocksArray= new ArrayList<String>();
		subCenterArray=new ArrayList<String>();
		vilagesArray=new ArrayList<String>();
		ashaArray=new ArrayList<String>();

		while(ash_c.moveToNext()){

			String bn=ash_c.getString(ash_c.getColumnIndex("Block_Name"));
			String scn=ash_c.getString(ash_c.getColumnIndex("SubPhc_Name"));
				// Both lists keep first-seen order and skip nulls and duplicates, so each block
				// and sub center name appears once even though the cursor repeats them per
				// village.
				if(!blocksArray.contains(bn)&&(bn!=null)){	
				blocksArray.add(bn);
			}
			    if(!subCenterArray.contains(scn)&&(scn!=null)){
					subCenterArray.add(scn);

			}
		}

		sp_sub_center = (Spinner) findViewById(R.id.sp_sub_center);
		sp_block = (Spinner) findViewById(R.id.sp_block);
		sp_villages = (Spinner) findViewById(R.id.sp_village);
		sp_asha = (Spinner) findViewById(R.id.sp_asha);
		sp_financial_year = (Spinner) findViewById(R.id.sp_financial_year);


		//******Block Spinner******
		
		ArrayAdapter<String> adapterblock = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, blocksArray);
		adapterblock.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
		sp_block.setAdapter(adapterblock);
		//************************

		//******Asha Spinner******
		ArrayAdapter<String> adapterasha =new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,ashaArray);
		// This looks up the same view as sp_asha, and no dropdown layout is set here, unlike the
		// other spinners.
		Spinner spinnerasha =(Spinner) findViewById(R.id.sp_asha);
		spinnerasha.setAdapter(adapterasha);
		//***********************
		
		//******Sub Center Spinner******
		ArrayAdapter<String> adaptersub =new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,subCenterArray);
		adaptersub.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_sub_center.setAdapter(adaptersub);
		//*****************************
		
		//******Village Spinner******
		Cursor village_c= mydb.getVillagesBySubCenterName("","");
		while(village_c.moveToNext()){

			// Same rule as the sub-center listener: "All" heads the list only when at least one
			// village exists.
			if(vilagesArray.size()==0){
				vilagesArray.add("All");
			}
			vilagesArray.add(village_c.getString(village_c.getColumnIndex("village_name")));
		}	
	
		final ArrayAdapter<String> villagesAdapter =new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,vilagesArray);
		villagesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_villages.setAdapter(villagesAdapter);
		//****************************


		sp_sub_center.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// The list backing villagesAdapter is cleared and refilled in place so the same
				// adapter can be notified instead of replaced.
				Cursor village_c = mydb.getVillagesBySubCenterName(subCenterArray.get(position).toString(),"");
				vilagesArray.clear();

				while (village_c.moveToNext()) {

					// "All" is inserted only once the query returns at least one village; a sub
					// center with no villages leaves the list empty.
					if (vilagesArray.size() == 0) {
						vilagesArray.add("All");
					}
					vilagesArray.add(village_c.getString(village_c.getColumnIndex("village_name")));
				}
				villagesAdapter.notifyDataSetChanged();

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		sp_villages.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// Exceptions anywhere in the refresh, such as a null Dash_item, are silently
				// dropped here, so a failing count leaves the screen partly updated.
				try{
				Log.d("Dash_item in sp_village",Dash_item);
				
				if(Dash_item.equalsIgnoreCase("1")){
					setSubCenterName();
					RegEligibleCoupleCount();
								
				}else if(Dash_item.equalsIgnoreCase("2")){
					setSubCenterName();
					FamilyPlanningCount();
				
				}else if(Dash_item.equalsIgnoreCase("3")){
					setSubCenterName();
					ANCServicesCount();
							
				}else if(Dash_item.equalsIgnoreCase("4")){
					setSubCenterName();
					TotalDeliveriesCount();
				
				}else if(Dash_item.equalsIgnoreCase("5")){
					setSubCenterName();
					PNCMotherDueCount();
		
				}else if(Dash_item.equalsIgnoreCase("6")){
					setSubCenterName();
					ImmunizationCount();
				
				}else if(Dash_item.equalsIgnoreCase("7")){
					setSubCenterName();
					CriticalIndicatorCount();
					
				}else if(Dash_item.equalsIgnoreCase("8")){
					setSubCenterName();
				}
				ashaArray.clear();

				String string = parent.getItemAtPosition(position).toString();
				// "ALL" and "MCTS Entry" are passed straight to the ASHA query as village1; any
				// other name is resolved to a village code first. If the lookup finds no row,
				// village1 keeps its previous value.
				if(string.equalsIgnoreCase("ALL")||string.equalsIgnoreCase("MCTS Entry")){
					 village1 = string;
				}else{
					c = mydb.getVillageCode(string);

					if (c.moveToFirst()) {

						village1 = c.getString(c.getColumnIndex("village_code"));
					}
				}
				c= mydb.getSelectAsha1(village1);
				
				// The "Select" placeholder is added only when at least one ASHA row exists, so an
				// empty result leaves ashaArray empty and the spinner adapter is not replaced,
				// keeping the old entries on screen.
				if(c!=null && c.moveToFirst()){
					do {
						if (ashaArray.size() == 0) {
							ashaArray.add("Select");
						}
					ashaArray.add(c.getString(c.getColumnIndex("asha_name")));
				}while (c.moveToNext());


				ArrayAdapter<String> asha_adapter = new ArrayAdapter<String>(
						Dashboard.this, android.R.layout.simple_spinner_item,ashaArray);
				asha_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				asha_adapter.notifyDataSetChanged();
				// A new adapter is built over the same list each time; the notify before
				// setAdapter has no effect on the spinner until the adapter is attached.
				sp_asha.setAdapter(asha_adapter);
				}
				}catch(Exception e){
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

				
			}
		});
		sp_financial_year.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				// selectedFinancialYear is stored before the counts run so the count methods can
				// read the year just picked.
				selectedFinancialYear = sp_financial_year.getSelectedItem().toString();
				try{
					
					Log.d("Dash_item in sp_fi_year",Dash_item);
					
					if(Dash_item.equalsIgnoreCase("1")){
						setSubCenterName();
						RegEligibleCoupleCount();
						// callOnClick runs the tile's listener synchronously, so its view switch
						// happens after the counts are refreshed for the newly picked financial
						// year.
						Registraton.callOnClick();

					}else if(Dash_item.equalsIgnoreCase("2")){
						setSubCenterName();
						FamilyPlanningCount();
						FamilyPlanning.callOnClick();

					}else if(Dash_item.equalsIgnoreCase("3")){
						setSubCenterName();
						ANCServicesCount();
						ANC_Services.callOnClick();
						
					}else if(Dash_item.equalsIgnoreCase("4")){
						setSubCenterName();
						TotalDeliveriesCount();
						DeliveryOutCome.callOnClick();
						
					}else if(Dash_item.equalsIgnoreCase("5")){
						setSubCenterName();
						PNCMotherDueCount();
						PNC_Services.callOnClick();

					}else if(Dash_item.equalsIgnoreCase("6")){
						setSubCenterName();
						ImmunizationCount();
						Immunization.callOnClick();

					}else if(Dash_item.equalsIgnoreCase("7")){
						setSubCenterName();
						CriticalIndicatorCount();
						Critical_Indicator.callOnClick();
						
					}else if(Dash_item.equalsIgnoreCase("8")){
						setSubCenterName();
						iv_kpi.callOnClick();
					}
					ashaArray.clear();

					// The selected item is taken from the financial-year spinner's own adapter, so
					// village1 ends up holding a year label or a code looked up from it, not the
					// village spinner's choice.
					String string = parent.getItemAtPosition(position).toString();
					if(string.equalsIgnoreCase("ALL")||string.equalsIgnoreCase("MCTS Entry")){
						 village1 = string;
					}else{
						c = mydb.getVillageCode(string);

						if (c.moveToFirst()) {

							village1 = c.getString(c.getColumnIndex("village_code"));
						}
					}
					c= mydb.getSelectAsha1(village1);
					
					if(c!=null && c.moveToFirst()){
						do {
							if (ashaArray.size() == 0) {
								ashaArray.add("Select");
							}
						ashaArray.add(c.getString(c.getColumnIndex("asha_name")));
					}while (c.moveToNext());


					ArrayAdapter<String> asha_adapter = new ArrayAdapter<String>(
							Dashboard.this, android.R.layout.simple_spinner_item,ashaArray);
					asha_adapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					asha_adapter.notifyDataSetChanged();
					sp_asha.setAdapter(asha_adapter);
					}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		sp_block.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			
			}
		});
		sp_asha.setOnItemSelectedListener(new OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			
			}
		});
		// reg, fp, anc, doc, pnc, imm and ci must be assigned by visibilityViews before the click
		// listeners below call findViewById on them.
		visibilityViews();


		//Registration Actions
		((LinearLayout) reg.findViewById(R.id.ll_reg_ec)).setOnClickListener(this);
		((LinearLayout) reg.findViewById(R.id.ll_reg_pw)).setOnClickListener(this);
		((LinearLayout) reg.findViewById(R.id.ll_reg_child)).setOnClickListener(this);
		//////////

		//Family Plannning Actions
		((LinearLayout) fp.findViewById(R.id.ll_fp_ec_child)).setOnClickListener(this);
		((LinearLayout) fp.findViewById(R.id.ll_fp_usage_contraceptive)).setOnClickListener(this);
		((LinearLayout) fp.findViewById(R.id.ll_fp_usage_post_partum)).setOnClickListener(this);
		((LinearLayout) fp.findViewById(R.id.ll_fp_permanent)).setOnClickListener(this);
		///////////
		
		//ANC Services Actions
		((LinearLayout) anc.findViewById(R.id.ll_anc_1)).setOnClickListener(this);
		((LinearLayout) anc.findViewById(R.id.ll_anc_2)).setOnClickListener(this);
		((LinearLayout) anc.findViewById(R.id.ll_anc_3)).setOnClickListener(this);
		((LinearLayout) anc.findViewById(R.id.ll_anc_4)).setOnClickListener(this);
		((LinearLayout) anc.findViewById(R.id.ll_anc_full)).setOnClickListener(this);
		((LinearLayout) anc.findViewById(R.id.ll_anc_any_3)).setOnClickListener(this);
		///////////
		
		//Delivery Outcomes Actions
		((LinearLayout) doc.findViewById(R.id.ll_do_total_deliveries)).setOnClickListener(this);
		((LinearLayout) doc.findViewById(R.id.ll_do_total_deliveries_due)).setOnClickListener(this);
		((LinearLayout) doc.findViewById(R.id.ll_do_total_institutional_deliveries)).setOnClickListener(this);
		((LinearLayout) doc.findViewById(R.id.ll_do_total_c_section_deliveries)).setOnClickListener(this);
		((LinearLayout) doc.findViewById(R.id.ll_do_total_home_deliveries)).setOnClickListener(this);
		((LinearLayout) doc.findViewById(R.id.ll_do_usage_of_contraceptive)).setOnClickListener(this);
		((LinearLayout) doc.findViewById(R.id.ll_do_abortion_reported)).setOnClickListener(this);
		((LinearLayout) doc.findViewById(R.id.ll_do_delivery_outcome)).setOnClickListener(this);
		((LinearLayout) doc.findViewById(R.id.ll_do_discharge_after_48)).setOnClickListener(this);
		((LinearLayout) doc.findViewById(R.id.ll_do_infants_breast_feeding)).setOnClickListener(this);
		///////////

		//PNC Actions
		((LinearLayout) pnc.findViewById(R.id.ll_pnc_mothers_due_pnc)).setOnClickListener(this);
		((LinearLayout) pnc.findViewById(R.id.ll_pnc_mothers_all)).setOnClickListener(this);
		((LinearLayout) pnc.findViewById(R.id.ll_pnc_mothers_4)).setOnClickListener(this);
		((LinearLayout) pnc.findViewById(R.id.ll_pnc_mothers_no_pnc)).setOnClickListener(this);
		((LinearLayout) pnc.findViewById(R.id.ll_pnc_infants_due_pnc)).setOnClickListener(this);
		((LinearLayout) pnc.findViewById(R.id.ll_pnc_infants_all_pnc)).setOnClickListener(this);
		((LinearLayout) pnc.findViewById(R.id.ll_pnc_infants_4_pnc)).setOnClickListener(this);
		((LinearLayout) pnc.findViewById(R.id.ll_pnc_infants_no_pnc)).setOnClickListener(this);
		///////////
		
		//Immunization Actions
		((LinearLayout) imm.findViewById(R.id.ll_im_bcg)).setOnClickListener(this);
		((LinearLayout) imm.findViewById(R.id.ll_im_measeles)).setOnClickListener(this);
		((LinearLayout) imm.findViewById(R.id.ll_im_birth_dose)).setOnClickListener(this);
		((LinearLayout) imm.findViewById(R.id.ll_im_full_immunization_1)).setOnClickListener(this);
		((LinearLayout) imm.findViewById(R.id.ll_im_full_immunization)).setOnClickListener(this);
		((LinearLayout) imm.findViewById(R.id.ll_im_lbw)).setOnClickListener(this);
		///////////
		
		//Critical Indicators Actions
		((LinearLayout) ci.findViewById(R.id.cri_high_risk_pw)).setOnClickListener(this);
		((LinearLayout) ci.findViewById(R.id.cri_severe_anemic)).setOnClickListener(this);
		((LinearLayout) ci.findViewById(R.id.cri_pw_due_delivery)).setOnClickListener(this);
		((LinearLayout) ci.findViewById(R.id.cri_lbw)).setOnClickListener(this);
		((LinearLayout) ci.findViewById(R.id.cri_maternal_death_reported)).setOnClickListener(this);
		((LinearLayout) ci.findViewById(R.id.cri_child_death)).setOnClickListener(this);
		((LinearLayout) ci.findViewById(R.id.cri_c_section)).setOnClickListener(this);
		///////////

		((RelativeLayout) findViewById(R.id.ll_minimize)).setOnClickListener(new OnClickListener() {
			

			@Override
			public void onClick(View v) {

				if(((LinearLayout)findViewById(R.id.ll_sub_indicators)).getVisibility() == View.VISIBLE){
					
					((LinearLayout)findViewById(R.id.ll_sub_indicators)).setVisibility(View.GONE);
					((ImageView)findViewById(R.id.iv_mini_sub_indicator)).setImageResource(R.drawable.plus_dashboard);
				}
				else{
					
					((LinearLayout)findViewById(R.id.ll_sub_indicators)).setVisibility(View.VISIBLE);
					((ImageView)findViewById(R.id.iv_mini_sub_indicator)).setImageResource(R.drawable.anm_mini);
					
				}
				
			}
		});
		((RelativeLayout) findViewById(R.id.ll_options)).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				if(((LinearLayout)findViewById(R.id.ll_dash_list)).getVisibility() == View.VISIBLE){
					
					((LinearLayout)findViewById(R.id.ll_dash_list)).setVisibility(View.GONE);
					((ImageView)findViewById(R.id.iv_dash_list_mini)).setImageResource(R.drawable.plus_dashboard);
				}
				else{
					
					((LinearLayout)findViewById(R.id.ll_dash_list)).setVisibility(View.VISIBLE);
					((ImageView)findViewById(R.id.iv_dash_list_mini)).setImageResource(R.drawable.anm_mini);
					
				}
				
			}
		});
		
		iv_dash_list_download.setOnClickListener(new OnClickListener() {
						
			@Override
			public void onClick(View v) {
				// arep_id stays -1 when the starting intent carries no "arep_id" extra, and then
				// no case matches and nothing is written before the close below.
				switch (arep_id) {


				case 1:
					try {
						case1();
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;

				case 2:
					try {
						case2();
					} catch (Exception e) {
					}
					break;
				case 3:
					try {
						case3();
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;

				case 4:
					try {
						case4();
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 5:
					try {
						case5();
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 6:
					try {
						case6();
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 7:
					try {
						case7();
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 8:
					try {
						case8();
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				}
				// document.close() runs after every branch of the switch, including when arep_id
				// matches no case or the case method threw and was swallowed above, so document
				// must already be non-null by the time the download icon is tapped.
				document.close();
				Toast.makeText(
						Dashboard.this,
						getResources().getString(R.string.lb_dashboard_pgs)
						, Toast.LENGTH_SHORT).show();
			}
		});
		
		((ImageView)findViewById(R.id.iv_dash_list_print)).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Toast.makeText(Dashboard.this, R.string.print, Toast.LENGTH_SHORT).show();
				
			}
		});

		drag.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (!click) {
					click = true;
					ll.setVisibility(View.VISIBLE);
				} else {
					click = false;
					ll.setVisibility(View.GONE);
				}
			}
		});

		lv_records.setOnTouchListener(new ListView.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Disallow the touch request for parent scroll on touch of child
				// view
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
		LinearLayout anm_dash_layout3 = (LinearLayout) findViewById(R.id.anm_dash_layout3);
		anm_dash_layout3.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Any touch on this layout hides the drag panel and resets click so the next drag
				// tap opens it again; returning false passes the touch on.
				click = false;
				ll.setVisibility(View.GONE);
				return false;
			}
		});

		lv_6_records.setOnTouchListener(new ListView.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Disallow the touch request for parent scroll on touch of child
				// view
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
		// Run last so the sub-center name is set after all views and listeners exist.
		setSubCenterName();
	}

/**
 * Screen that shows the KPI counts for the selected data and writes the same figures into a PDF
 * fact sheet.
 */

    /**
     * Shows the selected sub-centre name on the registration and six-count views only when there
     * is more than one entry to choose from; with one or zero entries the name views are hidden
     * instead.
     */
    private void setSubCenterName() {
        try {
            if (subCenterArray.size() > 1) {
                ((TextView) regCountView.findViewById(R.id.tv_sub_centre_name)).setText(sp_sub_center.getSelectedItem().toString());
                ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(sp_sub_center.getSelectedItem().toString());

            } else {
                ((TextView) regCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.GONE);
                ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure here, such as a view that is not yet inflated or a null selection, is
            // printed and the screen keeps running.
            e.printStackTrace();
        }

    }

    /**
     * Brings back the name views that setSubCenterName may have hidden.
     */
    private void setVillageName() {
        ((TextView) regCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
    }

    /**
     * Fills every KPI TextView from database counts, then builds the PDF fact sheet from those
     * same views; any exception stops the rest of the work and is only printed.
     */
    private void loadkpiViews() {
        try {
            // The cursor is kept in the field c and walked once to add up the per-village
            // estimates.
            c = mydb.getVillagePro1();
            int estimatedEc = 0, estimatedpw = 0, estimatedChild = 0;
            // On an empty cursor moveToFirst returns false and all three estimates stay at 0.
            if (c.moveToFirst()) {
                do {
                    // Sum the village estimates
                    estimatedEc = estimatedEc + (c.getInt(c.getColumnIndex("eligible_couple")));
                    // Totals are plain int sums, so very large village values could overflow
                    // without any warning.
                    estimatedpw = estimatedpw + (c.getInt(c.getColumnIndex("estimated_pw")));
                    estimatedChild = estimatedChild + (c.getInt(c.getColumnIndex("estimated_pw")));
                } while (c.moveToNext());
            }

            // Reading the selected year throws if the spinner has no selection, which jumps
            // straight to the outer catch before any view is filled.
            sp_financial_year.getSelectedItem().toString();

            /*DashboardKPI
             * ELCO Details
             * */
            ((TextView) kpi.findViewById(R.id.tv_ec_estimated_ec)).setText("" + estimatedEc);
            ((TextView) kpi.findViewById(R.id.tv_ec_registered)).setText("" + mydb.getTotalVillageBasedECCount("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_ec_registered_no_children)).setText("" + mydb.getFpECwithnoChildCount("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_ec_registered_1_children)).setText("" + mydb.getFpECwith1ChildCount("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_ec_registered_2_children)).setText("" + mydb.getFpECwith2ChildCount("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_ec_registered_more_2_children)).setText("" + mydb.getFpECwithmore2ChildCount("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_ec_registered_no_contraceptive)).setText("" + mydb.getNoFpContraceptiveCount("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_ec_registered_any_contraceptive)).setText("" + mydb.getFpContraceptiveCount("").getCount());

            /*PW Details
             * */
            ((TextView) kpi.findViewById(R.id.tv_pw_estimated_pw)).setText("" + estimatedpw);
            ((TextView) kpi.findViewById(R.id.tv_pw_registered)).setText("" + mydb.getTotalVillageBasedPwCount("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_pw_high_risk_registered)).setText("" + mydb.getCriHighRiskVillage("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_pw_severe_registered)).setText("" + mydb.getCriSevereVillage("").getCount());

            ((TextView) kpi.findViewById(R.id.tv_pw_1_trimester_registered)).setText("" + mydb.getFirstTrimesterCount());
            ((TextView) kpi.findViewById(R.id.tv_pw_present)).setText("");

            /*CR Details
             * */
            ((TextView) kpi.findViewById(R.id.tv_pw_estimated_child)).setText("" + estimatedChild);
            ((TextView) kpi.findViewById(R.id.tv_child_1_registered)).setText("" + mydb.childAge1RegisteredCount());
            ((TextView) kpi.findViewById(R.id.tv_child_lbw_registered)).setText("" + mydb.childlbwRegisteredCount());
            ((TextView) kpi.findViewById(R.id.tv_child_1_with_in_30_days)).setText("" + mydb.childAge1WithIn30RegisteredCount());
            ((TextView) kpi.findViewById(R.id.tv_child_present)).setText("");

            /*ANC Details
             * */
            ((TextView) kpi.findViewById(R.id.tv_anc_registered_pw)).setText("" + mydb.getTotalVillageBasedPwCount("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_anc_anc1_registered)).setText("" + mydb.getANC1Count("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_anc_anc2_registered)).setText("" + mydb.getANC2Count("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_anc_anc3_registered)).setText("" + mydb.getANC3Count("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_anc_4anc_registered)).setText("" + mydb.getANC4Count("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_anc_anc_any3_registered)).setText("" + mydb.getAtleast3ANCCount("").getCount());

            ((TextView) kpi.findViewById(R.id.tv_anc_all_anc_registered)).setText("" + mydb.getANCAllCount("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_anc_full_anc_registered)).setText("" + mydb.getANCFullCount("").getCount());

            /*Delivery Details
             * */

            ((TextView) kpi.findViewById(R.id.tv_do_delivery_reported)).setText("" + mydb.getTotalVillageBasedChildCount("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_do_not_reported)).setText("" + mydb.getDoDeliveryDueVillage("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_do_live_birth)).setText("" + mydb.getLiveBirthsBasedVillage("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_do_still_birth)).setText("" + mydb.getStillBirthsBasedVillage("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_do_lbw)).setText("" + mydb.getLBWBasedVillage("").getCount());

            ((TextView) kpi.findViewById(R.id.tv_do_institutional_delivery_total)).setText("" + mydb.getTotalInstitionalDeliveiersBasedVillage("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_do_public_institution)).setText("" + mydb.getTotalInstitionalPublicDeliveiersBasedVillage("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_do_private_institution)).setText("" + mydb.getTotalInstitionalPrivateDeliveiersBasedVillage("").getCount());

            ((TextView) kpi.findViewById(R.id.tv_do_c_section_delivery_total)).setText("" + mydb.getTotalCSectionDeliveiersBasedVillage("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_do_c_section_public)).setText("" + mydb.getTotalCSectionPublicDeliveiersBasedVillage("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_do_c_section_private)).setText("" + mydb.getTotalCSectionPrivateDeliveiersBasedVillage("").getCount());

            ((TextView) kpi.findViewById(R.id.tv_do_home_delivery_total)).setText("" + mydb.getTotalHomeDeliveiersBasedVillage("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_do_home_sba)).setText("" + mydb.getTotalHomeDeliveiersSBABasedVillage("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_do_home_not_sba)).setText("" + mydb.getTotalHomeDeliveiersNonSBABasedVillage("").getCount());

            /*PNC Details
             * */

            ((TextView) kpi.findViewById(R.id.tv_pnc_mothers_due)).setText("" + mydb.getPNCDueServices("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_pnc_mother)).setText("" + mydb.getPNCServicesBasedVillage("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_pnc_mothers_any_pnc)).setText("" + mydb.get4PNCServices("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_pnc_mothers_all)).setText("" + mydb.getAllPNCServices("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_pnc_mothers_no_pnc)).setText("" + mydb.getNoPNCServices("").getCount());

            ((TextView) kpi.findViewById(R.id.tv_pnc_infants_due)).setText("" + mydb.getInfantDueServices("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_pnc_infant_service)).setText("" + mydb.getInfantServices("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_pnc_infants_any_pnc)).setText("" + mydb.get4InfantServices("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_pnc_infants_all)).setText("" + mydb.getAllInfantDueServices("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_pnc_infants_no_pnc)).setText("" + mydb.getNoInfantServices("").getCount());

            /*IMM Details
             * */
            ((TextView) kpi.findViewById(R.id.tv_bcg_coverage)).setText("" + mydb.getBCGBasedVillage("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_measles_coverage)).setText("" + mydb.getMealeseBasedVillage("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_imm_birth_dose)).setText("" + mydb.getBirthDoseBasedVillage("").getCount());
            ((TextView) kpi.findViewById(R.id.tv_full_immunization)).setText("" + mydb.getImmunizationBasedVillage("").getCount());

            // The fact sheet always goes to the same file name under dir, so each run replaces the
            // previous PDF rather than adding a new one; dir must already be set before this
            // method runs.
            checkExists = new File(dir, "Dashboard_KPI_FactSheet" + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            // An existing file is deleted first so the new PDF does not mix with old content; the
            // File object is rebuilt the same way on both branches, so the path is identical
            // either way.
            if (checkExists.exists()) {
                checkExists.delete();
                // The new File object is made after the delete so the writer creates the file
                // fresh.
                file = new File(dir, "Dashboard_KPI_FactSheet" + ".pdf");
            } else {
                file = new File(dir, "Dashboard_KPI_FactSheet" + ".pdf");
            }

            // Create new Document object
            document = new Document();

            // Assign FileOutputStream object to PdfWriter
            try {
                // PdfWriter must be attached before document.open(); if the stream cannot be
                // created, the error is only printed and the method carries on.
                PdfWriter.getInstance(document, new FileOutputStream(file));
            } catch (DocumentException e) {
                // Only printed; document.open() below will then fail and the outer catch ends the
                // method.
                e.printStackTrace();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // Open document
            document.open();

            // Add an empty paragraph
            paragraph = new Paragraph();
            try {
                // An empty paragraph is added first as leading space ahead of the table.
                document.add(paragraph);
            } catch (DocumentException e) {
                e.printStackTrace();
            }

            // Add the table to the document
            try {
                // The table is added as it stands in the field; it is not built in this method.
                document.add(pdfPTable);
            } catch (DocumentException e) {
                e.printStackTrace();
            }

            // addCreationDate is called after open(), so the date ends up in the page content
            // stream metadata as iText handles it at that point, not at construction.
            document.addCreationDate();
            try {
                // Each line takes its value back from the TextView filled above, so the PDF always
                // matches what the screen shows; the views must be filled first or the sheet would
                // print stale text.
                document.add(new Paragraph(getResources().getString(R.string.lb_constants_4)));
                // The label resource and the view text are joined with plain string concatenation,
                // so any spacing between label and number has to come from the string resource
                // itself.
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tecpw) + ((TextView) kpi.findViewById(R.id.tv_ec_estimated_ec)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_trec) + ((TextView) kpi.findViewById(R.id.tv_ec_registered)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tecrwnc) + ((TextView) kpi.findViewById(R.id.tv_ec_registered_no_children)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tecrw1c) + ((TextView) kpi.findViewById(R.id.tv_ec_registered_1_children)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tecr2c) + ((TextView) kpi.findViewById(R.id.tv_ec_registered_2_children)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tecrwmt2c) + ((TextView) kpi.findViewById(R.id.tv_ec_registered_more_2_children)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tuncm) + ((TextView) kpi.findViewById(R.id.tv_ec_registered_no_contraceptive)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tuacm) + ((TextView) kpi.findViewById(R.id.tv_ec_registered_any_contraceptive)).getText()));

                // A dashed paragraph separates each KPI group in the PDF; the groups follow the
                // order ELCO, PW, ANC, delivery, mother PNC, child, immunisation, infant PNC.
                document.add(new Paragraph("------------------------------------"));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_pwrs)));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tecpw) + ((TextView) kpi.findViewById(R.id.tv_pw_estimated_pw)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_constants_47) + ((TextView) kpi.findViewById(R.id.tv_pw_registered)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_thrpwr) + ((TextView) kpi.findViewById(R.id.tv_pw_high_risk_registered)).getText()));
                // tv_pw_present is always set to an empty string above, so this line prints only
                // its label.
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tpwp) + ((TextView) kpi.findViewById(R.id.tv_pw_present)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tpwr1t) + ((TextView) kpi.findViewById(R.id.tv_pw_1_trimester_registered)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tsapwr) + ((TextView) kpi.findViewById(R.id.tv_pw_severe_registered)).getText()));
                document.add(new Paragraph("------------------------------------"));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_ancs)));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tpwr) + ((TextView) kpi.findViewById(R.id.tv_anc_registered_pw)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tpwra1s) + ((TextView) kpi.findViewById(R.id.tv_anc_anc1_registered)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tpwra2s) + ((TextView) kpi.findViewById(R.id.tv_anc_anc2_registered)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tpwra3s) + ((TextView) kpi.findViewById(R.id.tv_anc_anc3_registered)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tpwra4s) + ((TextView) kpi.findViewById(R.id.tv_anc_4anc_registered)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tpwrl3ancs) + ((TextView) kpi.findViewById(R.id.tv_anc_anc_any3_registered)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tpwr4as) + ((TextView) kpi.findViewById(R.id.tv_anc_all_anc_registered)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tpwrrfas) + ((TextView) kpi.findViewById(R.id.tv_anc_full_anc_registered)).getText()));
                document.add(new Paragraph("------------------------------------"));
                document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_delvout)));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tdr) + ((TextView) kpi.findViewById(R.id.tv_do_delivery_reported)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tdnr) + ((TextView) kpi.findViewById(R.id.tv_do_not_reported)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tlbr) + ((TextView) kpi.findViewById(R.id.tv_do_live_birth)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tsbr) + ((TextView) kpi.findViewById(R.id.tv_do_still_birth)).getText()));

                // The sub-headings for institutional, C-section and home delivery carry no number;
                // only their public/private or SBA/non-SBA splits are printed, while the totals
                // shown on screen are left out.
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_idr)));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_pi) + ((TextView) kpi.findViewById(R.id.tv_do_public_institution)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_pri) + ((TextView) kpi.findViewById(R.id.tv_do_private_institution)).getText()));

                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_csdr)));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_pi) + ((TextView) kpi.findViewById(R.id.tv_do_c_section_public)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_pri) + ((TextView) kpi.findViewById(R.id.tv_do_c_section_private)).getText()));

                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_hdr)));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_atsba) + ((TextView) kpi.findViewById(R.id.tv_do_home_sba)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_natsba) + ((TextView) kpi.findViewById(R.id.tv_do_home_not_sba)).getText()));

                document.add(new Paragraph("------------------------------------"));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_mpncc)));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_mdpncs) + ((TextView) kpi.findViewById(R.id.tv_pnc_mothers_due)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_mwrpncs) + ((TextView) kpi.findViewById(R.id.tv_pnc_mother)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_mrapncs) + ((TextView) kpi.findViewById(R.id.tv_pnc_mothers_any_pnc)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_mralpncs) + ((TextView) kpi.findViewById(R.id.tv_pnc_mothers_all)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_mrnpncs) + ((TextView) kpi.findViewById(R.id.tv_pnc_mothers_no_pnc)).getText()));

                document.add(new Paragraph("------------------------------------"));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_crs)));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tec) + ((TextView) kpi.findViewById(R.id.tv_pw_estimated_child)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tc01r) + ((TextView) kpi.findViewById(R.id.tv_child_1_registered)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tlwbc01r) + ((TextView) kpi.findViewById(R.id.tv_child_lbw_registered)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tc01rw30db) + ((TextView) kpi.findViewById(R.id.tv_child_1_with_in_30_days)).getText()));
                // tv_child_present is always blank, so only the label appears here.
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tcp) + ((TextView) kpi.findViewById(R.id.tv_child_present)).getText()));

                document.add(new Paragraph("------------------------------------"));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_imc)));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_bcgc) + ((TextView) kpi.findViewById(R.id.tv_bcg_coverage)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_measc) + ((TextView) kpi.findViewById(R.id.tv_measles_coverage)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_bdvc) + ((TextView) kpi.findViewById(R.id.tv_imm_birth_dose)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_fi01c) + ((TextView) kpi.findViewById(R.id.tv_full_immunization)).getText()));

                document.add(new Paragraph("------------------------------------"));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_ipncc)));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_idpncs) + ((TextView) kpi.findViewById(R.id.tv_pnc_infants_due)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_iwrpncs) + ((TextView) kpi.findViewById(R.id.tv_pnc_infant_service)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_irapncs) + ((TextView) kpi.findViewById(R.id.tv_pnc_infants_any_pnc)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_iralpncs) + ((TextView) kpi.findViewById(R.id.tv_pnc_infants_all)).getText()));
                document.add(new Paragraph(getResources().getString(R.string.lb_dkf_irnpncs) + ((TextView) kpi.findViewById(R.id.tv_pnc_infants_no_pnc)).getText()));

            } catch (DocumentException e) {
                // A failure on any single paragraph stops the rest of this block, but close()
                // below still runs so the partial file is written out.
                e.printStackTrace();
            }

            // close() flushes and finishes the PDF; without it the file on disk would not be a
            // readable document.
            document.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the registration panel with counts and percentages against village targets, then shows
     * only that panel on the dashboard.
     */
    private void loadRegView(String val) {
 int ecTarget = 0;
 int pwTarget = 0;
 int childTarget = 0;
        ((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_registration));
        // Targets are summed over every row the cursor returns; with no rows all three stay 0.
        c = mydb.getVillagePro1();
        if (c.moveToFirst()) {
            do {
                ecTarget += c.getInt(c.getColumnIndex("eligible_couple"));
                pwTarget += c.getInt(c.getColumnIndex("estimated_pw"));
                childTarget += c.getInt(c.getColumnIndex("estimated_pw"));

            } while (c.moveToNext());
        }
        ((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_registration));
        ((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_registration));
        ((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_count)).setText(""+mydb.getTotalVillageBasedECCount("").getCount());
        int actual = mydb.getTotalVillageBasedECCount("").getCount();
        // Integer percentage, truncated: 45 couples against a target of 60 gives 4500 / 60 = 75. A
        // target of 0 throws ArithmeticException.
        int per = ((actual)) * 100 / ecTarget;
        ((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_percent)).setText(per +"%");
        ((TextView) reg.findViewById(R.id.tv_reg_head_pw_count)).setText(""+mydb.getTotalVillageBasedPwCount("").getCount());
        per = ((mydb.getTotalVillageBasedPwCount("").getCount())) * 100 / pwTarget;
        ((TextView) reg.findViewById(R.id.tv_reg_head_pw_percent)).setText(per +"%");
        ((TextView) reg.findViewById(R.id.tv_reg_head_child_count)).setText(""+mydb.getTotalVillageBasedChildCount("").getCount());
        per = ((mydb.getTotalVillageBasedChildCount("").getCount())) * 100 / childTarget;
        ((TextView) reg.findViewById(R.id.tv_reg_head_child_percent)).setText(per +"%");

        // Panels share one area, so every other indicator view is hidden to keep registration the
        // only one shown.
        dash.setVisibility(View.VISIBLE);

        reg.setVisibility(View.VISIBLE);
        fp.setVisibility(View.GONE);
        anc.setVisibility(View.GONE);
        doc.setVisibility(View.GONE);
        pnc.setVisibility(View.GONE);
        imm.setVisibility(View.GONE);
        ci.setVisibility(View.GONE);
        kpi.setVisibility(View.GONE);


    }

    /**
     * "All", in any letter case, and a name with no match both yield an empty code.
     */
    private String villageCode(String villName) {
        Cursor dh;
        if (!villName.equalsIgnoreCase("All")) {
            dh = mydb.getVillageCode(villName);

            while (dh.moveToNext()) {

                // Only the first matching row's code is used.
                return dh.getString(dh.getColumnIndex("village_code"));
            }
        }
        return "";
    }

    /**
     * Returns the column from the first row only, or the given default when the cursor has no
     * rows.
     */
    private String getValuefromVillageDets(String villageCode, String coloumnName, String value) {
        String result = value;
        Cursor dh;
        dh = mydb.getVillageDetsInfo(villageCode);
        while (dh.moveToNext()) {
            result = dh.getString(dh.getColumnIndex(coloumnName));
            break;
        }
        return result;
    }

/**
 * Dashboard screen. Eight section icons each swap in one indicator panel, fill its headline counts
 * and percentages, and fill a per-village table below it.
 */

	// Shows the section chosen by arep_id, wires the section icons and then shows the section chosen by Dash_item.
	private void visibilityViews() {
		// Any exception in the switch is only printed. Panels and icons not yet updated keep their
		// previous state, and the icon listeners below are still attached.
		try {
			reg = findViewById(R.id.dash_reg);
			fp = findViewById(R.id.dash_fp);
			anc = findViewById(R.id.dash_anc);
			doc = findViewById(R.id.dash_doc);
			pnc = findViewById(R.id.dash_pnc);
			imm = findViewById(R.id.dash_imm);
			ci = findViewById(R.id.dash_critical);
			kpi = findViewById(R.id.anm_kpi);
			dash = findViewById(R.id.anm_dash_view);
			// Each case repeats the same sequence: read the financial year, fill the headline
			// panel, rebuild the village table, then set panel visibility and icon highlights.
			switch (arep_id) {

			case 1:
				
				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_registration));
				
				// Sums the estimate columns over every row the cursor returns, which gives the
				// denominators for the registration percentages.
				c = mydb.getVillagePro1();
				int estimatedEc=0,estimatedpw=0,estimatedChild=0;
				// With an empty cursor the totals stay 0, and every percentage below would divide
				// by zero.
				if (c.moveToFirst())
				{
					do {
					estimatedEc=estimatedEc+c.getInt(c.getColumnIndex("eligible_couple"));
					estimatedpw=estimatedpw+c.getInt(c.getColumnIndex("estimated_pw"));
					// The child total is summed from the estimated_pw column, so it equals the
					// pregnant-woman total here.
					estimatedChild=estimatedChild+c.getInt(c.getColumnIndex("estimated_pw"));
					
					} while (c.moveToNext());
				}
				
				((TextView) findViewById(R.id.tv_indicator_name))
				.setText(getResources().getString(R.string.lb_dashboard_registration));
				
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
				.setText(getResources().getString(R.string.lb_dashboard_registration));
				
				// Starting at 1 keeps these denominators non-zero when the query returns no rows.
				// These three values are not read again in this case.
				int ecCount = 1;
				
				int pwCount = 1, childCount = 1;
				
				// The query runs twice, once for the test and once for the value; every call
				// re-reads the database.
				ecCount = mydb.getTotalVillageBasedECCount("").getCount() == 0 ? ecCount: mydb.getTotalVillageBasedECCount("").getCount();
				pwCount = mydb.getTotalVillageBasedPwCount("").getCount() == 0 ? pwCount: mydb.getTotalVillageBasedPwCount("").getCount();
				childCount = mydb.getTotalVillageBasedChildCount("").getCount() == 0 ? childCount: mydb.getTotalVillageBasedChildCount("").getCount();
				
				// Integer division by a zero estimate throws ArithmeticException. The empty catch
				// swallows it, so the fields after the failing one keep their earlier text.
				try {
					((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_count)).setText(""+ mydb.getTotalVillageBasedECCount("").getCount());
					 ((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_percent)).setText(mydb.getTotalVillageBasedECCount("").getCount() * 100/ estimatedEc+ "%");

					 
					((TextView) reg.findViewById(R.id.tv_reg_head_pw_count)).setText(""+ mydb.getTotalVillageBasedPwCount("").getCount());
					 ((TextView) reg.findViewById(R.id.tv_reg_head_pw_percent)).setText(mydb.getTotalVillageBasedPwCount("").getCount() * 100/ estimatedpw + "%");

					 
					// Logs the unfiltered child count at error level as a trace.
					Log.e("tv_reg_head_child_count",mydb.getTotalVillageBasedChildCount("").getCount()+"");
					((TextView) reg.findViewById(R.id.tv_reg_head_child_count)).setText(""+ mydb.getTotalVillageBasedChildCount("").getCount());
					 ((TextView) reg.findViewById(R.id.tv_reg_head_child_percent)).setText(mydb.getTotalVillageBasedChildCount("").getCount() * 100/ estimatedChild + "%");

				} catch (Exception e) {
					
				}

				// Shows the registration panel and hides the rest; the icons are then swapped so
				// only the registration icon shows its selected image.
				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.VISIBLE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.GONE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.GONE);
				
				ci.setVisibility(View.GONE);

				kpi.setVisibility(View.GONE);
				Registraton.setImageResource(R.drawable.dash_reg_sel);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				
				iv_kpi.setImageResource(R.drawable.dash_kpi);
				break;

			// Family planning. Every headline percentage uses the eligible-couple total as its
			// denominator.
			case 2:
				// Throws if the spinner has no selection; the outer catch then stops the whole
				// switch.
				String finiancialYearFam = sp_financial_year.getSelectedItem().toString();

				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_famplang));

				// Each count starts at 1 and keeps it when the query returns no rows, so the
				// divisions below cannot divide by zero. Example: 12 sterilisations out of 0
				// registered couples shows 1200%.
				int ecCount1 = 1, pwCount1 = 1, childCount1 = 1;

				ecCount1 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearFam).getCount() == 0 ? ecCount1 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearFam).getCount();
								
				pwCount1 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearFam).getCount() == 0 ? pwCount1 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearFam).getCount();
				
				childCount1 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearFam).getCount() == 0 ? childCount1 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearFam).getCount();
				
				
				((TextView) fp.findViewById(R.id.tv_fp_head_ec_with_child_count)).setText(""+ mydb.getFpECwithChildCountFinancialYear("",finiancialYearFam).getCount());
				((TextView) fp.findViewById(R.id.tv_fp_head_contraceptive_count)).setText(""+ mydb.getFpContraceptiveCountFinancialYear("",finiancialYearFam).getCount());
				((TextView) fp.findViewById(R.id.tv_fp_head_post_contraceptive_count)).setText(""+ mydb.getPostpartumContraceptiveCountFinancialYear("",finiancialYearFam).getCount());
				((TextView) fp.findViewById(R.id.tv_fp_head_permanent_count)).setText(""+ mydb.getFpSterilzationCountFinancialYear("",finiancialYearFam).getCount());
				((TextView) fp.findViewById(R.id.tv_fp_head_ec_with_child_percent)).setText((mydb.getFpECwithChildCountFinancialYear("",finiancialYearFam).getCount() * 100/ ecCount1)+ "%");
				((TextView) fp.findViewById(R.id.tv_fp_head_permanent_percent)).setText((mydb.getFpSterilzationCountFinancialYear("",finiancialYearFam).getCount() * 100/ ecCount1)+ "%");
				((TextView) fp.findViewById(R.id.tv_fp_head_post_contraceptive_percent)).setText((mydb.getPostpartumContraceptiveCountFinancialYear("",finiancialYearFam).getCount() * 100/ ecCount1)+ "%");
				((TextView) fp.findViewById(R.id.tv_fp_head_contraceptive_percent)).setText((mydb.getFpContraceptiveCountFinancialYear("",finiancialYearFam).getCount() * 100/ ecCount1)+ "%");


				// Heading for the sub-center; it is set before the table is rebuilt.
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_ecwchild));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
				.setText(getResources().getString(R.string.lb_dashboard_ecwchild));
				
				// Clears rows left by the previous section before this one's rows are added.
				records.clear();
				// Names the sub-indicator the six-column table now holds.
				selected = "fpEcWithChildSubIndicator";
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_7));
				((TextView) sixCountView.findViewById(R.id.tv_head_4))
				.setText(getResources().getString(R.string.lb_constants_8));
				((TextView) sixCountView.findViewById(R.id.tv_head_5))
				.setText(getResources().getString(R.string.lb_constants_9));
				((TextView) sixCountView.findViewById(R.id.tv_head_6))
				.setText(getResources().getString(R.string.lb_constants_10));
				// Village name and code are reused on every pass through the village cursor.
				String villageName= "",villageCode = "";
				// Lists villages for the selected sub-center and village spinners. A selection of
				// "All" is passed through unchanged here, unlike the registration handler, which
				// maps it to an empty name.
				Cursor fpECWithChildCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				// while(moveToNext) starts before the first row, so an empty cursor adds no rows
				// and the table is left empty.
				while (fpECWithChildCursor.moveToNext()) {
					villageName = fpECWithChildCursor.getString(fpECWithChildCursor.getColumnIndex("village_name"));
					villageCode = fpECWithChildCursor.getString(fpECWithChildCursor.getColumnIndex("village_code"));
					
					// Columns per village: total eligible couples, couples with fewer than two
					// children, with more than two, and with none. No percentage is computed for
					// this table.
					int first_chlid_count = mydb.getTotalVillageBasedECCountFinancialYear(villageCode,finiancialYearFam).getCount();
					int sec_chlid_count = mydb.getFpECwithless2ChildCountFinancialYear(villageCode,finiancialYearFam).getCount();
					int third_chlid_count = mydb.getFpECwithmore2ChildCountFinancialYear(villageCode,finiancialYearFam).getCount();
					int four_count = mydb.getFpECwithnoChildCountFinancialYear(villageCode,finiancialYearFam).getCount();
					// The last field is selectedFinancialYear, not the year read from the spinner
					// above.
					records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_chlid_count, "" + four_count,selectedFinancialYear));

				}
				// A new adapter is built on every refresh rather than notifying the old one.
				lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));

				dash.setVisibility(View.VISIBLE);
				fp.setVisibility(View.VISIBLE);
				anc.setVisibility(View.GONE);
				reg.setVisibility(View.GONE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.GONE);
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning_sel);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				iv_kpi.setImageResource(R.drawable.dash_kpi);
				break;

			// ANC. The headline percentages divide by the registered pregnant-woman total for the
			// year.
			case 3:
				String finiancialYearAnc = sp_financial_year.getSelectedItem().toString();

				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_ancscs));

				// A default of 1 stands in for a zero total. Only pwCount2 is used below.
				int ecCount2 = 1, pwCount2 = 1, childCount2 = 1;
				
				ecCount2 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearAnc).getCount() == 0 ? ecCount2 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearAnc).getCount();
				pwCount2 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearAnc).getCount() == 0 ? pwCount2 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearAnc).getCount();
				childCount2 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearAnc).getCount() == 0 ? childCount2 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearAnc).getCount();
				
				((TextView) anc.findViewById(R.id.tv_anc_head_anc1_count)).setText(""+ mydb.getANC1CountFinancialYear("",finiancialYearAnc).getCount());
				((TextView) anc.findViewById(R.id.tv_anc_head_anc2_count)).setText(""+ mydb.getANC2CountFinancialYear("",finiancialYearAnc).getCount());
				((TextView) anc.findViewById(R.id.tv_anc_head_anc3_count)).setText(""+ mydb.getANC3CountFinancialYear("",finiancialYearAnc).getCount());
				((TextView) anc.findViewById(R.id.tv_anc_head_anc4_count)).setText(""+ mydb.getANC4CountFinancialYear("",finiancialYearAnc).getCount());
				
				((TextView) anc.findViewById(R.id.tv_anc_head_anc_any3_count)).setText(""+ mydb.getAtleast3ANCCountFinancialYear("",finiancialYearAnc).getCount());
				((TextView) anc.findViewById(R.id.tv_anc_head_anc_full_count)).setText(""+ mydb.getANCAllCountFinancialYear("",finiancialYearAnc).getCount());
				
				((TextView) anc.findViewById(R.id.tv_anc_head_anc1_percent)).setText((mydb.getANC1CountFinancialYear("",finiancialYearAnc).getCount() * 100/ pwCount2)+ "%");
				((TextView) anc.findViewById(R.id.tv_anc_head_anc2_percent)).setText((mydb.getANC2CountFinancialYear("",finiancialYearAnc).getCount() * 100/ pwCount2)+ "%");
				((TextView) anc.findViewById(R.id.tv_anc_head_anc3_percent)).setText((mydb.getANC3CountFinancialYear("",finiancialYearAnc).getCount() * 100/ pwCount2)+ "%");
				((TextView) anc.findViewById(R.id.tv_anc_head_anc4_percent)).setText((mydb.getANC4CountFinancialYear("",finiancialYearAnc).getCount() * 100/ pwCount2)+ "%");
				
				((TextView) anc.findViewById(R.id.tv_anc_head_anc_any3_percent)).setText((mydb.getAtleast3ANCCountFinancialYear("",finiancialYearAnc).getCount() * 100 / pwCount2) + "%");
				((TextView) anc.findViewById(R.id.tv_anc_head_anc_full_percent)).setText((mydb.getANCAllCountFinancialYear("",finiancialYearAnc).getCount() * 100 / pwCount2)+ "%");
				
				
				// The sub-center label follows the headline figures; the table comes next.
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_anc1s));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
				.setText(getResources().getString(R.string.lb_dashboard_anc1s));
				
				records.clear();
				
				selected = "anc1SubIndicator";
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_dashboard_pwreg));
				((TextView) sixCountView.findViewById(R.id.tv_head_4))
				.setText(getResources().getString(R.string.lb_dashboard_pwdanc1d));
				((TextView) sixCountView.findViewById(R.id.tv_head_5))
				.setText(getResources().getString(R.string.lb_dashboard_pwgvanc1));
				((TextView) sixCountView.findViewById(R.id.tv_head_6))
				.setText(getResources().getString(R.string.lb_dashboard_perpwgvanc1));
				 // The two locals declared in case 2 are shared across the switch's scope, so they
				 // are reset here instead of being redeclared.
				 villageName= "";  villageCode = "";
				Cursor anc1Cursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				// Per village: registered pregnant women, ANC1 due, ANC1 given, and ANC1 given as
				// a percent of registered.
				while (anc1Cursor.moveToNext()) {
					villageName = anc1Cursor.getString(anc1Cursor.getColumnIndex("village_name"));
					villageCode = anc1Cursor.getString(anc1Cursor.getColumnIndex("village_code"));
					
					int first_chlid_count = mydb.getTotalVillageBasedPwCountFinancialYear(villageCode,finiancialYearAnc).getCount();
					int sec_chlid_count = mydb.getAnc1DueCountFinancialYear(villageCode,finiancialYearAnc).getCount();
					int third_count = mydb.getANC1CountFinancialYear(villageCode,finiancialYearAnc).getCount();
					// A zero total becomes 1, so the percent is count*100. Example: 4 given of 0
					// registered shows 400; 3 of 7 shows 42 (truncated).
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "" + four_count,selectedFinancialYear));

				}
				lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));
				
				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.GONE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.VISIBLE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.GONE);
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc_sel);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				iv_kpi.setImageResource(R.drawable.dash_kpi);
				break;

			// Delivery outcome. Every percentage except breastfeeding divides by the
			// pregnant-woman total.
			case 4:
				String finiancialYearDel = sp_financial_year.getSelectedItem().toString();

				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_delvout));

				// pwCount3 is never 0 once this line has run, so the pwCount3 == 0 guards below
				// always take the division branch.
				int ecCount3 = 1, pwCount3 = 1, childCount3 = 1;
				
				ecCount3 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearDel).getCount() == 0 ? ecCount3 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearDel).getCount();
				pwCount3 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearDel).getCount() == 0 ? pwCount3 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearDel).getCount();
				childCount3 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount() == 0 ? childCount3 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount();
				
				((TextView) doc.findViewById(R.id.tv_do_head_deliveries_reported_count)).setText(""
						+ mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_deliveries_reported_percent)).setText((pwCount3 == 0 ? "0": (mydb.getTotalVillageBasedChildCount("",finiancialYearDel).getCount() * 100/ pwCount3)) + "%");
				((TextView) doc.findViewById(R.id.tv_do_head_deliveries_due_count)).setText(""+ mydb.getDoDeliveryDueVillageFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_deliveries_due_percent)).setText((pwCount3== 0 ? "0": (mydb.getDoDeliveryDueVillageFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3)) + "%");
				
				((TextView) doc.findViewById(R.id.tv_do_head_insti_deliveries_count)).setText(""+ mydb.getTotalInstitionalDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_insti_deliveries_percent)).setText((pwCount3== 0 ? "0": (mydb.getTotalInstitionalDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3)) + "%");
				
				
				((TextView) doc.findViewById(R.id.tv_do_head_c_section_deliveries_count)).setText(""+ mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_c_section_deliveries_percent)).setText((pwCount3== 0 ? "0": (mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3))+ "%");
				
				
				
				((TextView) doc.findViewById(R.id.tv_do_head_home_deliveries_count)).setText(""+ mydb.getTotalHomeDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_home_deliveries_percent)).setText((pwCount3== 0 ? "0": (mydb.getTotalHomeDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3)) + "%");
				
				
				((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_reported_count)).setText(""+ mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_reported_percent)).setText((pwCount3== 0 ? "0": ( mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3)) + "%");
				
				((TextView) doc.findViewById(R.id.tv_do_head_abortion_count)).setText(""+ mydb.getAbortionsCountBasedVillageFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_abortion_percent)).setText((pwCount3 == 0 ? "0": (mydb.getAbortionsCountBasedVillageFinancialYear("",finiancialYearDel).getCount()* 100/ pwCount3))+ "%");

				((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_sex_count)).setText(""+ mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_sex_percent)).setText((pwCount3 == 0 ? "0": ( mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount()* 100/ pwCount3))+ "%");

				((TextView) doc.findViewById(R.id.tv_do_head_discharge_48_count)).setText(""+ mydb.getMotherDischargedAfter48BasedVillageFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_discharge_48_percent)).setText((pwCount3 == 0 ? "0": (mydb.getMotherDischargedAfter48BasedVillageFinancialYear("",finiancialYearDel).getCount()* 100/ pwCount3))+ "%");
				
				((TextView) doc.findViewById(R.id.tv_do_infants_breastfeed_count)).setText(""+ mydb.getInfantsBrestFeed1BasedVillageFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_infants_breastfeed_percent)).setText((mydb.getInfantsBrestFeed1BasedVillageFinancialYear("",finiancialYearDel).getCount() * 100 /mydb.getLiveBirthsBasedVillageFinancialYear("",finiancialYearDel).getCount()) + "%");

				
				
				// Indicator headings name the delivery reports list shown in the table.
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_delvreported));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
				.setText(getResources().getString(R.string.lb_dashboard_delvreportedlist));
				
				selected = "doTotalDelevieresSubIndicator";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_dashboard_pwreg));
				((TextView) sixCountView.findViewById(R.id.tv_head_4))
				.setText(getResources().getString(R.string.lb_dashboard_delvdue));
				((TextView) sixCountView.findViewById(R.id.tv_head_5))
				.setText(getResources().getString(R.string.lb_dashboard_delvreported));
				((TextView) sixCountView.findViewById(R.id.tv_head_6))
				.setText(getResources().getString(R.string.lb_dashboard_percdelrep));
				 villageName= "";  villageCode = "";
				Cursor doTotalDeliveriesCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (doTotalDeliveriesCursor.moveToNext()) {
					villageName = doTotalDeliveriesCursor.getString(doTotalDeliveriesCursor.getColumnIndex("village_name"));
					villageCode = doTotalDeliveriesCursor.getString(doTotalDeliveriesCursor.getColumnIndex("village_code"));
					
					// Per village: registered pregnant women, deliveries due, deliveries reported,
					// and reported as a percent of registered.
					int first_chlid_count = mydb.getTotalVillageBasedPwCountFinancialYear(villageCode,finiancialYearDel).getCount();
					int sec_chlid_count = mydb.getDoDeliveryDueVillageFinancialYear(villageCode,finiancialYearDel).getCount();
					// Logs each village's pregnant-woman total at error level.
					Log.e("sdsd", first_chlid_count+"");
					int third_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,finiancialYearDel).getCount();
					// The same zero-to-1 rule as the other tables; 5 reported of 0 registered
					// shows 500.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "" + four_count,selectedFinancialYear));

				}
				lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));
				
				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.GONE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.GONE);
				doc.setVisibility(View.VISIBLE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.GONE);
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery_sel);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				iv_kpi.setImageResource(R.drawable.dash_kpi);
				break;

			// PNC. Mother indicators divide by the pregnant-woman total and infant indicators
			// divide by the child total.
			case 5:
				String finiancialYear = sp_financial_year.getSelectedItem().toString();

				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_pncc));

				
				
				// A default of 1 applies when a total is zero; both pwCount4 and childCount4 are
				// used as divisors.
				int ecCount4 = 1, pwCount4 = 1, childCount4 = 1;
				
				ecCount4 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYear).getCount() == 0 ? ecCount4 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYear).getCount();
				pwCount4 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYear).getCount() == 0 ? pwCount4 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYear).getCount();
				childCount4 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYear).getCount() == 0 ? childCount4 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYear).getCount();
				
				((TextView) pnc.findViewById(R.id.tv_pnc_head_due_mother_pnc_count))
				.setText(""+ mydb.getPNCServicesBasedVillageFinancialYear("",finiancialYear).getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_due_mother_pnc_percent))
				.setText(Math.round((mydb.getPNCServicesBasedVillageFinancialYear("",finiancialYear).getCount() * 100/ pwCount4))+ "%");
				((TextView) pnc.findViewById(R.id.tv_pnc_head_all_mother_pnc_count))
				.setText("" + mydb.getAllPNCServicesFinancialYear("",finiancialYear).getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_all_mother_pnc_percent))
				.setText(Math.round((mydb.getAllPNCServicesFinancialYear("",finiancialYear).getCount()* 100 / pwCount4))+ "%");
				((TextView) pnc.findViewById(R.id.tv_pnc_head_4_mother_pnc_count))
				.setText("" + mydb.get4PNCServicesFinancialYear("",finiancialYear).getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_4_mother_pnc_percent))
				.setText("" + Math.round((mydb.get4PNCServicesFinancialYear("",finiancialYear).getCount() * 100/ pwCount4))+ "%");
				((TextView) pnc.findViewById(R.id.tv_pnc_head_no_mother_pnc_count))
				.setText(""+ mydb.getNoPNCServicesFinancialYear("",finiancialYear).getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_no_mother_pnc_percent))
				.setText(""+ Math.round(mydb.getNoPNCServicesFinancialYear("",finiancialYear).getCount()* 100 / pwCount4)+ "%");
				((TextView) pnc.findViewById(R.id.tv_pnc_head_due_infants_pnc_count))
				.setText("" + mydb.getInfantServicesFinancialYear("",finiancialYear).getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_due_infants_pnc_percent))
				.setText(Math.round((mydb.getInfantServicesFinancialYear("",finiancialYear).getCount() * 100/ childCount4))+ "%");
				((TextView) pnc.findViewById(R.id.tv_pnc_head_all_infants_pnc_count))
				.setText(""+ mydb.getAllInfantDueServicesFinancialYear("",finiancialYear).getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_all_infants_pnc_percent))
				.setText(Math.round((mydb.getAllInfantDueServicesFinancialYear("",finiancialYear).getCount() * 100/ childCount4))+ "%");
				((TextView) pnc.findViewById(R.id.tv_pnc_head_4_infants_pnc_count))
				.setText(""	+ mydb.get4InfantServicesFinancialYear("",finiancialYear)	.getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_4_infants_pnc_percent))
				.setText(Math.round((mydb.get4InfantServicesFinancialYear("",finiancialYear).getCount() * 100/ childCount4))+ "%");
				((TextView) pnc.findViewById(R.id.tv_pnc_head_no_infants_pnc_count))
				.setText("" + mydb.getNoInfantServicesFinancialYear("",finiancialYear).getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_no_infants_pnc_percent))
				.setText(Math.round((mydb.getNoInfantServicesFinancialYear("",finiancialYear).getCount() * 100/ childCount4))+ "%");

				// Sets the sub-center label before the mothers-due table is built.
				setSubCenterName();
				
				((TextView) findViewById(R.id.tv_indicator_name))
				.setText(getResources().getString(R.string.lb_dashboard_mdpncs));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
				.setText(getResources().getString(R.string.lb_dashboard_mdpncslist));
				

				records.clear();
				selected = "pncMothersDueSubIndicator";
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_34));
				((TextView) sixCountView.findViewById(R.id.tv_head_4))
				.setText(getResources().getString(R.string.lb_dashboard_mdpncs));
				((TextView) sixCountView.findViewById(R.id.tv_head_5))
				.setText(getResources().getString(R.string.lb_dashboard_mwrpncs));
				((TextView) sixCountView.findViewById(R.id.tv_head_6))
				.setText(getResources().getString(R.string.lb_dashboard_percmwrpncs));
				 villageName= "";  villageCode = "";
				Cursor pncMothersDueCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				// Per village: registered children, PNC due, PNC given, and given as a percent of
				// children.
				while (pncMothersDueCursor.moveToNext()) {
					villageName = pncMothersDueCursor.getString(pncMothersDueCursor.getColumnIndex("village_name"));
					villageCode = pncMothersDueCursor.getString(pncMothersDueCursor.getColumnIndex("village_code"));
					
					int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,finiancialYear).getCount();
					int sec_chlid_count = mydb.getPNCDueServicesFinancialYear(villageCode,finiancialYear).getCount();
					int third_count = mydb.getPNCServicesBasedVillageFinancialYear(villageCode,finiancialYear).getCount();
					// Integer percent with a zero total mapped to 1. Example: 9 of 12 gives 75.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "" + four_count,selectedFinancialYear));

				}
				lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));
				
				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.GONE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.GONE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.VISIBLE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.GONE);
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc_sel);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				iv_kpi.setImageResource(R.drawable.dash_kpi);
				break;

			// Immunization. All percentages use the child total as the denominator.
			case 6:
				String finiancialYearIm = sp_financial_year.getSelectedItem().toString();

				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_immunization));

				// childCount5 falls back to 1 when no children are registered for the year.
				int ecCount5 = 1, pwCount5 = 1, childCount5 = 1;
				
				ecCount5 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearIm).getCount() == 0 ? ecCount5 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearIm).getCount();
				pwCount5 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearIm).getCount() == 0 ? pwCount5 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearIm).getCount();
				childCount5 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearIm).getCount() == 0 ? childCount5 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearIm).getCount();
				
				((TextView) imm.findViewById(R.id.tv_im_head_bcg_count))
				.setText("" + mydb.getBCGBasedVillageFinancialYear("",finiancialYearIm).getCount());
				((TextView) imm.findViewById(R.id.tv_im_head_bcg_percent))
				.setText((mydb.getBCGBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5)	+ "%");
				((TextView) imm.findViewById(R.id.tv_im_head_measles_count))
				.setText("" + mydb.getMealeseBasedVillageFinancialYear("",finiancialYearIm).getCount());
				((TextView) imm.findViewById(R.id.tv_im_head_measles_percent))
				.setText((mydb.getMealeseBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5)+ "%");
				((TextView) imm.findViewById(R.id.tv_im_head_birth_dose_count))
				.setText(""+ mydb.getBirthDoseBasedVillageFinancialYear("",finiancialYearIm).getCount());
				((TextView) imm.findViewById(R.id.tv_im_head_birth_dose_percent))
				.setText((mydb.getBirthDoseBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5) + "%");
				((TextView) imm.findViewById(R.id.tv_im_head_full_immun_1_count))
				.setText("" + mydb.getImmunizationBasedVillageFinancialYear("",finiancialYearIm).getCount());
				((TextView) imm.findViewById(R.id.tv_im_head_full_immun_1_percent))
				.setText((mydb.getImmunizationBasedVillageFinancialYear("",finiancialYearIm).getCount()* 100 / childCount5) + "%");
				((TextView) imm.findViewById(R.id.tv_im_head_full_immun_count))
				.setText("" + mydb.getImmunizationBasedVillageFinancialYear("",finiancialYearIm).getCount());
				((TextView) imm.findViewById(R.id.tv_im_head_full_immun_percent))
				.setText((mydb.getImmunizationBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5)		+ "%");
				((TextView) imm.findViewById(R.id.tv_im_head_lbw_count))
				.setText("" + mydb.getLBWBasedVillageFinancialYear("",finiancialYearIm).getCount());
				((TextView) imm.findViewById(R.id.tv_im_head_lbw_percent))
				.setText((mydb.getLBWBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5)		+ "%");
				
				// Sub-center label, then the BCG table.
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name))
				.setText(getResources().getString(R.string.lb_dashboard_bcgcoverage));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
				.setText(getResources().getString(R.string.lb_dashboard_bcgcoverage));
				records.clear();
				selected = "immunizationBCGSubIndicator";
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_dashboard_childregis));
				((TextView) sixCountView.findViewById(R.id.tv_head_4))
				.setText(getResources().getString(R.string.lb_dashboard_childdforbcg));
				((TextView) sixCountView.findViewById(R.id.tv_head_5))
				.setText(getResources().getString(R.string.lb_dashboard_numbchildrecbcg));
				((TextView) sixCountView.findViewById(R.id.tv_head_6))
				.setText(getResources().getString(R.string.lb_dashboard_percchildrecbcg));
				 villageName= "";  villageCode = "";
				Cursor imBCGCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				// Per village: registered children, BCG due, BCG given, and given as a percent of
				// children.
				while (imBCGCursor.moveToNext()) {
					villageName = imBCGCursor.getString(imBCGCursor.getColumnIndex("village_name"));
					villageCode = imBCGCursor.getString(imBCGCursor.getColumnIndex("village_code"));
					
					int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,finiancialYearIm).getCount();
					int sec_chlid_count = mydb.getBCGDueBasedVillage(villageCode,finiancialYearIm).getCount();
					// This path uses getBCGBasedVillage, while the icon handler and the Dash_item
					// path use getBCGBasedVillageFinancialYear for the same column.
					int third_count = mydb.getBCGBasedVillage(villageCode,finiancialYearIm).getCount();
					// Integer percent with a zero total treated as 1.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "" + four_count,selectedFinancialYear));

				}
				lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));
				
				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.GONE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.GONE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.VISIBLE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.GONE);
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu_sel);
				
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				iv_kpi.setImageResource(R.drawable.dash_kpi);
				break;

			// Critical indicators. Mother indicators divide by pwCount6 and child indicators
			// divide by childCount6.
			case 7:
				String criticalInditor = sp_financial_year.getSelectedItem().toString();

				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dmenu_ci));

				// A default of 1 protects every divisor in this case.
				int ecCount6 = 1, pwCount6 = 1, childCount6 = 1;
				
				ecCount6 = mydb.getTotalVillageBasedECCountFinancialYear("",criticalInditor).getCount() == 0 ? ecCount6 : mydb.getTotalVillageBasedECCountFinancialYear("",criticalInditor).getCount();
				pwCount6 = mydb.getTotalVillageBasedPwCountFinancialYear("",criticalInditor).getCount() == 0 ? pwCount6 : mydb.getTotalVillageBasedPwCountFinancialYear("",criticalInditor).getCount();
				childCount6 = mydb.getTotalVillageBasedChildCountFinancialYear("",criticalInditor).getCount() == 0 ? childCount6 : mydb.getTotalVillageBasedChildCountFinancialYear("",criticalInditor).getCount();
				
				((TextView) ci.findViewById(R.id.tv_cri_head_high_risk_count))
				.setText(""	+ mydb.getCriHighRiskVillageFinancialYear("",criticalInditor).getCount());
				((TextView) ci.findViewById(R.id.tv_cri_head_high_risk_percent))
				.setText((mydb.getCriHighRiskVillageFinancialYear("",criticalInditor).getCount() * 100 / pwCount6) + "%");
				((TextView) ci.findViewById(R.id.tv_cri_head_severe_count))
				.setText("" + mydb.getCriSevereVillageFinancialYear("",criticalInditor).getCount());
				((TextView) ci.findViewById(R.id.tv_cri_head_severe_percent))
				.setText((mydb.getCriSevereVillageFinancialYear("",criticalInditor).getCount() * 100 /pwCount6) + "%");
				((TextView) ci.findViewById(R.id.tv_cri_head_pw_due_count))
				.setText("" + mydb.getCriPwDeliverynextMonthVillageFinancialYear("",criticalInditor).getCount());
				((TextView) ci.findViewById(R.id.tv_cri_head_pw_due_percent))
				.setText((mydb.getCriPwDeliverynextMonthVillageFinancialYear("",criticalInditor).getCount()* 100 / pwCount6) + "%");
				((TextView) ci.findViewById(R.id.tv_cri_head_lbw_count))
				.setText("" + mydb.getLBWBasedVillage("",criticalInditor).getCount());
				((TextView) ci.findViewById(R.id.tv_cri_head_lbw_percent))
				.setText((mydb.getLBWBasedVillageFinancialYear("",criticalInditor).getCount()	* 100/ childCount6) + "%");
				((TextView) ci.findViewById(R.id.tv_cri_head_maternal_count))
				.setText(""	+ mydb.getMaternalDeathsBasedVillageFinancialYear("",criticalInditor).getCount());
				((TextView) ci.findViewById(R.id.tv_cri_head_maternal_percent))
				.setText((mydb.getMaternalDeathsBasedVillageFinancialYear("",criticalInditor).getCount() * 100 / pwCount6)	+ "%");
				((TextView) ci.findViewById(R.id.tv_cri_head_child_count))
				.setText("" + mydb.getChildDeathsVillageFinancialYear("",criticalInditor).getCount());
				((TextView) ci.findViewById(R.id.tv_cri_head_child_percent))
				.setText((mydb.getChildDeathsVillageFinancialYear("",criticalInditor).getCount()	* 100/ childCount6) + "%");
				((TextView) ci.findViewById(R.id.tv_cri_head_c_sec_count))
				.setText("" + mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("",criticalInditor).getCount());
				((TextView) ci.findViewById(R.id.tv_cri_head_c_sec_percent)).setText((mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("",criticalInditor).getCount()* 100 / pwCount6) + "%");

				// This section sets visibility before the table is built, unlike the others.
				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.GONE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.GONE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.VISIBLE);
				kpi.setVisibility(View.GONE);
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name))
				.setText(getResources().getString(R.string.lb_dashboard_hrpwpr));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
				.setText(getResources().getString(R.string.lb_dashboard_hrpwprlist));
				
				// Uses the five-column table, so dashboard_6_table is hidden and regCountView gets
				// the headings.
				selected = "criticalHighRiskPresent";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.VISIBLE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.GONE);
				((TextView) regCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) regCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_4));
				((TextView) regCountView.findViewById(R.id.tv_head_4))
				.setText(getResources().getString(R.string.lb_constants_5));
				((TextView) regCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_dashboard_perchrpwpr));
				
				 villageName= "";  villageCode = "";
				Cursor criHighRiskCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				// Per village: all registered pregnant women (no financial year filter), high-risk
				// count, and high-risk as a percent. The fifth column is left blank.
				while (criHighRiskCursor.moveToNext()) {
					villageName = criHighRiskCursor.getString(criHighRiskCursor.getColumnIndex("village_name"));
					villageCode = criHighRiskCursor.getString(criHighRiskCursor.getColumnIndex("village_code"));
					
					int first_chlid_count = mydb.getTotalVillageBasedPwCount(villageCode).getCount();
					int sec_chlid_count = mydb.getCriHighRiskVillage(villageCode).getCount();
					// Example: 2 high-risk of 8 gives 25; 0 registered makes the divisor 1.
					int third_count = sec_chlid_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "",selectedFinancialYear));

				}
				// This section is listed in lv_records, not lv_6_records.
				lv_records.setAdapter(new AnmDashBoardAdapter(Dashboard.this,records));
				
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical_sel);
				iv_kpi.setImageResource(R.drawable.dash_kpi);
				break;

			// KPI fills its views, writes the fact sheet, then switches panels and icons.
			case 8:
				loadkpiViews();
				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_ad_kpi_fs));
				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.GONE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.GONE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.VISIBLE);
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				iv_kpi.setImageResource(R.drawable.dash_kpi_sel);
				break;

			// Fallback registration view. The totals accumulate into fields and read c, which may
			// still hold the cursor from an earlier run or be unset.
			default:
				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_registration));
				
				if (c.moveToFirst())
				{
					do {
					estimatedEc1=estimatedEc1+c.getInt(c.getColumnIndex("eligible_couple"));
					estimatedpw1=estimatedpw1+c.getInt(c.getColumnIndex("estimated_pw"));
					estimatedChild1=estimatedChild1+c.getInt(c.getColumnIndex("estimated_pw"));
					
					} while (c.moveToNext());
				}
				
				((TextView) findViewById(R.id.tv_indicator_name))
				.setText(getResources().getString(R.string.lb_dashboard_registration));
				
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
				.setText(getResources().getString(R.string.lb_dashboard_registration));
				
				// A default of 1 applies to the unused counts. The percentages below divide by the
				// accumulated estimates, with no local catch, so an error here goes to the outer
				// catch.
				int ecCount7 = 1;
				
				int pwCount7 = 1, childCount7 = 1;
				ecCount7 = mydb.getTotalVillageBasedECCount("").getCount() == 0 ? ecCount7:mydb.getTotalVillageBasedECCount("").getCount();
				pwCount7 = mydb.getTotalVillageBasedPwCount("").getCount() == 0 ? pwCount7: mydb.getTotalVillageBasedPwCount("").getCount();
				childCount7 = mydb.getTotalVillageBasedChildCount("").getCount() == 0 ? childCount7:mydb.getTotalVillageBasedChildCount("").getCount();
				
				((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_count)).setText(""+ mydb.getTotalVillageBasedECCount("").getCount());
				 ((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_percent)).setText(mydb.getTotalVillageBasedECCount("").getCount() * 100/ estimatedEc1+ "%");

				 
				((TextView) reg.findViewById(R.id.tv_reg_head_pw_count)).setText(""+ mydb.getTotalVillageBasedPwCount("").getCount());
				 ((TextView) reg.findViewById(R.id.tv_reg_head_pw_percent)).setText(mydb.getTotalVillageBasedPwCount("").getCount() * 100/ estimatedpw1 + "%");

				 
				((TextView) reg.findViewById(R.id.tv_reg_head_child_count)).setText(""+ mydb.getTotalVillageBasedChildCount("").getCount());
				 ((TextView) reg.findViewById(R.id.tv_reg_head_child_percent)).setText(mydb.getTotalVillageBasedChildCount("").getCount() * 100/ estimatedChild1 + "%");

				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.VISIBLE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.GONE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.GONE);
				Registraton.setImageResource(R.drawable.dash_reg_sel);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				iv_kpi.setImageResource(R.drawable.dash_kpi);
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();

		}

		// The icon listeners repeat the switch branches, but they also reset click and hide ll
		// after each switch.
		Registraton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {


					String finiancialYear = sp_financial_year.getSelectedItem().toString();

					Log.d("Registraton click", finiancialYear);

					((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_registration));
					// "All" in the village spinner maps to an empty name, which villageCode()
					// turns into the code used to decide between per-village and total estimates.
					String villageName = sp_villages.getSelectedItem().toString().equalsIgnoreCase("All") ? "" : sp_villages.getSelectedItem().toString(), villageCode = villageCode(villageName);

					
					// Totals from every village are the default estimates. They are replaced by
					// one village's values when a specific village is chosen.
					c = mydb.getVillagePro1();
					int estimatedEc=0,estimatedpw=0,estimatedChild=0;
					if (c.moveToFirst())
					{
						do {
						estimatedEc=estimatedEc+c.getInt(c.getColumnIndex("eligible_couple"));
						estimatedpw=estimatedpw+c.getInt(c.getColumnIndex("estimated_pw"));
						estimatedChild=estimatedChild+c.getInt(c.getColumnIndex("estimated_pw"));
						
						} while (c.moveToNext());
					}
					
					
					// An empty code or "0" means no single village, so the summed totals are kept.
					if (!(villageCode.trim().length() == 0 || villageCode.equals("0"))) {

						// Integer.parseInt throws on a non-numeric stored value; the catch below
						// then leaves the panel partly updated.
						estimatedEc = Integer.parseInt(getValuefromVillageDets(villageCode, "eligible_couple", "0"));
						estimatedpw = Integer.parseInt(getValuefromVillageDets(villageCode, "estimated_pw", "0"));
						// The per-village path reads estimated_infant, whereas the totals above
						// sum estimated_pw.
						estimatedChild = Integer.parseInt(getValuefromVillageDets(villageCode, "estimated_infant", "0"));
					}

					((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_registration));
					((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
					.setText(getResources().getString(R.string.lb_dashboard_registration));
					

					((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_count)).setText("" + mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYear).getCount());
					 ((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_percent)).setText(mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYear).getCount() * 100/ estimatedEc + "%");
					((TextView) reg.findViewById(R.id.tv_reg_head_pw_count)).setText("" + mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYear).getCount());
					 ((TextView) reg.findViewById(R.id.tv_reg_head_pw_percent)).setText(mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYear).getCount() * 100/ estimatedpw + "%");
					((TextView) reg.findViewById(R.id.tv_reg_head_child_count)).setText("" + mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYear).getCount());
					 ((TextView) reg.findViewById(R.id.tv_reg_head_child_percent)).setText(mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYear).getCount() * 100	/ estimatedChild + "%");

					dash.setVisibility(View.VISIBLE);
					reg.setVisibility(View.VISIBLE);
					fp.setVisibility(View.GONE);
					anc.setVisibility(View.GONE);
					doc.setVisibility(View.GONE);
					pnc.setVisibility(View.GONE);
					imm.setVisibility(View.GONE);
					ci.setVisibility(View.GONE);
					kpi.setVisibility(View.GONE);
					Registraton.setImageResource(R.drawable.dash_reg_sel);
					FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
					ANC_Services.setImageResource(R.drawable.dash_anc);
					DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
					PNC_Services.setImageResource(R.drawable.dash_pnc);
					Immunization.setImageResource(R.drawable.dash_immu);
					Critical_Indicator.setImageResource(R.drawable.dash_critical);
					iv_kpi.setImageResource(R.drawable.dash_kpi);
					// Resets click and hides ll so the section choice closes that container.
					click = false;
					ll.setVisibility(View.GONE);

				} catch (Exception e) {

					e.printStackTrace();
				}

			}
		});

		// Family planning icon; same computation as case 2 of the switch.
		FamilyPlanning.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					
					String finiancialYearFam = sp_financial_year.getSelectedItem().toString();

					Log.d("FamilyPlanning click", finiancialYearFam);

					((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_famplang));

					int ecCount1 = 1, pwCount1 = 1, childCount1 = 1;

					ecCount1 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearFam).getCount() == 0 ? ecCount1 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearFam).getCount();
									
					pwCount1 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearFam).getCount() == 0 ? pwCount1 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearFam).getCount();
					
					childCount1 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearFam).getCount() == 0 ? childCount1 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearFam).getCount();
					
					((TextView) fp.findViewById(R.id.tv_fp_head_ec_with_child_count)).setText(""+ mydb.getFpECwithChildCountFinancialYear("",finiancialYearFam).getCount());
					((TextView) fp.findViewById(R.id.tv_fp_head_contraceptive_count)).setText(""+ mydb.getFpContraceptiveCountFinancialYear("",finiancialYearFam).getCount());
					((TextView) fp.findViewById(R.id.tv_fp_head_post_contraceptive_count)).setText(""+ mydb.getPostpartumContraceptiveCountFinancialYear("",finiancialYearFam).getCount());
					((TextView) fp.findViewById(R.id.tv_fp_head_permanent_count)).setText(""+ mydb.getFpSterilzationCountFinancialYear("",finiancialYearFam).getCount());
					((TextView) fp.findViewById(R.id.tv_fp_head_ec_with_child_percent)).setText((mydb.getFpECwithChildCountFinancialYear("",finiancialYearFam).getCount() * 100/ ecCount1)+ "%");
					((TextView) fp.findViewById(R.id.tv_fp_head_permanent_percent)).setText((mydb.getFpSterilzationCountFinancialYear("",finiancialYearFam).getCount() * 100/ ecCount1)+ "%");
					((TextView) fp.findViewById(R.id.tv_fp_head_post_contraceptive_percent)).setText((mydb.getPostpartumContraceptiveCountFinancialYear("",finiancialYearFam).getCount() * 100/ ecCount1)+ "%");
					((TextView) fp.findViewById(R.id.tv_fp_head_contraceptive_percent)).setText((mydb.getFpContraceptiveCountFinancialYear("",finiancialYearFam).getCount() * 100/ ecCount1)+ "%");


					setSubCenterName();
					((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_ecwchild));
					((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
					.setText(getResources().getString(R.string.lb_dashboard_ecwchild));
					

					records.clear();
					selected = "fpEcWithChildSubIndicator";
					((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
					((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
					((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
					((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_7));
					((TextView) sixCountView.findViewById(R.id.tv_head_4))
					.setText(getResources().getString(R.string.lb_constants_8));
					((TextView) sixCountView.findViewById(R.id.tv_head_5))
					.setText(getResources().getString(R.string.lb_constants_9));
					((TextView) sixCountView.findViewById(R.id.tv_head_6))
					.setText(getResources().getString(R.string.lb_constants_10));
					String villageName= "",villageCode = "";
					Cursor fpECWithChildCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
					while (fpECWithChildCursor.moveToNext()) {
						villageName = fpECWithChildCursor.getString(fpECWithChildCursor.getColumnIndex("village_name"));
						villageCode = fpECWithChildCursor.getString(fpECWithChildCursor.getColumnIndex("village_code"));
						
						int first_chlid_count = mydb.getTotalVillageBasedECCountFinancialYear(villageCode,finiancialYearFam).getCount();
						int sec_chlid_count = mydb.getFpECwithless2ChildCountFinancialYear(villageCode,finiancialYearFam).getCount();
						int third_chlid_count = mydb.getFpECwithmore2ChildCountFinancialYear(villageCode,finiancialYearFam).getCount();
						int four_count = mydb.getFpECwithnoChildCountFinancialYear(villageCode,finiancialYearFam).getCount();
						records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_chlid_count, "" + four_count,selectedFinancialYear));

					}
					lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));

					dash.setVisibility(View.VISIBLE);
					fp.setVisibility(View.VISIBLE);
					anc.setVisibility(View.GONE);
					reg.setVisibility(View.GONE);
					doc.setVisibility(View.GONE);
					pnc.setVisibility(View.GONE);
					imm.setVisibility(View.GONE);
					ci.setVisibility(View.GONE);
					kpi.setVisibility(View.GONE);
					Registraton.setImageResource(R.drawable.dash_reg);
					FamilyPlanning.setImageResource(R.drawable.dash_family_planning_sel);
					ANC_Services.setImageResource(R.drawable.dash_anc);
					DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
					PNC_Services.setImageResource(R.drawable.dash_pnc);
					Immunization.setImageResource(R.drawable.dash_immu);
					Critical_Indicator.setImageResource(R.drawable.dash_critical);
					iv_kpi.setImageResource(R.drawable.dash_kpi);
					click = false;
					ll.setVisibility(View.GONE);

				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		});

		// ANC icon; same computation as case 3.
		ANC_Services.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					String finiancialYearAnc = sp_financial_year.getSelectedItem().toString();

					Log.d("ANC_Services click", finiancialYearAnc);

					((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_ancscs));

					int ecCount2 = 1, pwCount2 = 1, childCount2 = 1;
					
					ecCount2 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearAnc).getCount() == 0 ? ecCount2 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearAnc).getCount();
					pwCount2 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearAnc).getCount() == 0 ? pwCount2 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearAnc).getCount();
					childCount2 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearAnc).getCount() == 0 ? childCount2 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearAnc).getCount();
					
					((TextView) anc.findViewById(R.id.tv_anc_head_anc1_count)).setText(""+ mydb.getANC1CountFinancialYear("",finiancialYearAnc).getCount());
					((TextView) anc.findViewById(R.id.tv_anc_head_anc2_count)).setText(""+ mydb.getANC2CountFinancialYear("",finiancialYearAnc).getCount());
					((TextView) anc.findViewById(R.id.tv_anc_head_anc3_count)).setText(""+ mydb.getANC3CountFinancialYear("",finiancialYearAnc).getCount());
					((TextView) anc.findViewById(R.id.tv_anc_head_anc4_count)).setText(""+ mydb.getANC4CountFinancialYear("",finiancialYearAnc).getCount());
					
					((TextView) anc.findViewById(R.id.tv_anc_head_anc_any3_count)).setText(""+ mydb.getAtleast3ANCCountFinancialYear("",finiancialYearAnc).getCount());
					((TextView) anc.findViewById(R.id.tv_anc_head_anc_full_count)).setText(""+ mydb.getANCAllCountFinancialYear("",finiancialYearAnc).getCount());
					
					((TextView) anc.findViewById(R.id.tv_anc_head_anc1_percent)).setText((mydb.getANC1CountFinancialYear("",finiancialYearAnc).getCount() * 100/ pwCount2)+ "%");
					((TextView) anc.findViewById(R.id.tv_anc_head_anc2_percent)).setText((mydb.getANC2CountFinancialYear("",finiancialYearAnc).getCount() * 100/ pwCount2)+ "%");
					((TextView) anc.findViewById(R.id.tv_anc_head_anc3_percent)).setText((mydb.getANC3CountFinancialYear("",finiancialYearAnc).getCount() * 100/ pwCount2)+ "%");
					((TextView) anc.findViewById(R.id.tv_anc_head_anc4_percent)).setText((mydb.getANC4CountFinancialYear("",finiancialYearAnc).getCount() * 100/ pwCount2)+ "%");
					
					((TextView) anc.findViewById(R.id.tv_anc_head_anc_any3_percent)).setText((mydb.getAtleast3ANCCountFinancialYear("",finiancialYearAnc).getCount() * 100 / pwCount2) + "%");
					((TextView) anc.findViewById(R.id.tv_anc_head_anc_full_percent)).setText((mydb.getANCAllCountFinancialYear("",finiancialYearAnc).getCount() * 100 / pwCount2)+ "%");
					
					
					setSubCenterName();
					((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_anc1s));
					((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
					.setText(getResources().getString(R.string.lb_dashboard_anc1s));
					
					records.clear();
					
					selected = "anc1SubIndicator";
					((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
					((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
					((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
					((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_dashboard_pwreg));
					((TextView) sixCountView.findViewById(R.id.tv_head_4))
					.setText(getResources().getString(R.string.lb_dashboard_pwdanc1d));
					((TextView) sixCountView.findViewById(R.id.tv_head_5))
					.setText(getResources().getString(R.string.lb_dashboard_pwgvanc1));
					((TextView) sixCountView.findViewById(R.id.tv_head_6))
					.setText(getResources().getString(R.string.lb_dashboard_perpwgvanc1));
					String villageName= "",villageCode = "";
					Cursor anc1Cursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
					while (anc1Cursor.moveToNext()) {
						villageName = anc1Cursor.getString(anc1Cursor.getColumnIndex("village_name"));
						villageCode = anc1Cursor.getString(anc1Cursor.getColumnIndex("village_code"));
						
						int first_chlid_count = mydb.getTotalVillageBasedPwCountFinancialYear(villageCode,finiancialYearAnc).getCount();
						int sec_chlid_count = mydb.getAnc1DueCountFinancialYear(villageCode,finiancialYearAnc).getCount();
						int third_count = mydb.getANC1CountFinancialYear(villageCode,finiancialYearAnc).getCount();
						int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
						records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "" + four_count,selectedFinancialYear));

					}
					lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));
					
					dash.setVisibility(View.VISIBLE);
					reg.setVisibility(View.GONE);
					fp.setVisibility(View.GONE);
					anc.setVisibility(View.VISIBLE);
					doc.setVisibility(View.GONE);
					pnc.setVisibility(View.GONE);
					imm.setVisibility(View.GONE);
					ci.setVisibility(View.GONE);
					kpi.setVisibility(View.GONE);
					Registraton.setImageResource(R.drawable.dash_reg);
					FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
					ANC_Services.setImageResource(R.drawable.dash_anc_sel);
					DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
					PNC_Services.setImageResource(R.drawable.dash_pnc);
					Immunization.setImageResource(R.drawable.dash_immu);
					Critical_Indicator.setImageResource(R.drawable.dash_critical);
					iv_kpi.setImageResource(R.drawable.dash_kpi);
					click = false;
					ll.setVisibility(View.GONE);
				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		});

		// Delivery outcome icon; same computation as case 4.
		DeliveryOutCome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {

					String finiancialYearDel = sp_financial_year.getSelectedItem().toString();

					Log.d("DeliveryOutCome click", finiancialYearDel);

					((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_delvout));

					int ecCount3 = 1, pwCount3 = 1, childCount3 = 1;
					
					ecCount3 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearDel).getCount() == 0 ? ecCount3 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearDel).getCount();
					pwCount3 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearDel).getCount() == 0 ? pwCount3 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearDel).getCount();
					childCount3 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount() == 0 ? childCount3 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount();
					
					((TextView) doc.findViewById(R.id.tv_do_head_deliveries_reported_count)).setText(""
							+ mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount());
					((TextView) doc.findViewById(R.id.tv_do_head_deliveries_reported_percent)).setText((pwCount3 == 0 ? "0": (mydb.getTotalVillageBasedChildCount("",finiancialYearDel).getCount() * 100/ pwCount3)) + "%");
					((TextView) doc.findViewById(R.id.tv_do_head_deliveries_due_count)).setText(""+ mydb.getDoDeliveryDueVillageFinancialYear("",finiancialYearDel).getCount());
					((TextView) doc.findViewById(R.id.tv_do_head_deliveries_due_percent)).setText((pwCount3== 0 ? "0": (mydb.getDoDeliveryDueVillageFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3)) + "%");
					
					((TextView) doc.findViewById(R.id.tv_do_head_insti_deliveries_count)).setText(""+ mydb.getTotalInstitionalDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount());
					((TextView) doc.findViewById(R.id.tv_do_head_insti_deliveries_percent)).setText((pwCount3== 0 ? "0": (mydb.getTotalInstitionalDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3)) + "%");
					
					
					((TextView) doc.findViewById(R.id.tv_do_head_c_section_deliveries_count)).setText(""+ mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount());
					((TextView) doc.findViewById(R.id.tv_do_head_c_section_deliveries_percent)).setText((pwCount3== 0 ? "0": (mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3))+ "%");
					
					
					
					((TextView) doc.findViewById(R.id.tv_do_head_home_deliveries_count)).setText(""+ mydb.getTotalHomeDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount());
					((TextView) doc.findViewById(R.id.tv_do_head_home_deliveries_percent)).setText((pwCount3== 0 ? "0": (mydb.getTotalHomeDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3)) + "%");
					
					
					((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_reported_count)).setText(""+ mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount());
					((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_reported_percent)).setText((pwCount3== 0 ? "0": ( mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3)) + "%");
					
					((TextView) doc.findViewById(R.id.tv_do_head_abortion_count)).setText(""+ mydb.getAbortionsCountBasedVillageFinancialYear("",finiancialYearDel).getCount());
					((TextView) doc.findViewById(R.id.tv_do_head_abortion_percent)).setText((pwCount3 == 0 ? "0": (mydb.getAbortionsCountBasedVillageFinancialYear("",finiancialYearDel).getCount()* 100/ pwCount3))+ "%");

					((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_sex_count)).setText(""+ mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount());
					((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_sex_percent)).setText((pwCount3 == 0 ? "0": ( mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount()* 100/ pwCount3))+ "%");

					((TextView) doc.findViewById(R.id.tv_do_head_discharge_48_count)).setText(""+ mydb.getMotherDischargedAfter48BasedVillageFinancialYear("",finiancialYearDel).getCount());
					((TextView) doc.findViewById(R.id.tv_do_head_discharge_48_percent)).setText((pwCount3 == 0 ? "0": (mydb.getMotherDischargedAfter48BasedVillageFinancialYear("",finiancialYearDel).getCount()* 100/ pwCount3))+ "%");
					
					((TextView) doc.findViewById(R.id.tv_do_infants_breastfeed_count)).setText(""+ mydb.getInfantsBrestFeed1BasedVillageFinancialYear("",finiancialYearDel).getCount());
					((TextView) doc.findViewById(R.id.tv_do_infants_breastfeed_percent)).setText((mydb.getInfantsBrestFeed1BasedVillageFinancialYear("",finiancialYearDel).getCount() * 100 /mydb.getLiveBirthsBasedVillageFinancialYear("",finiancialYearDel).getCount()) + "%");

					
					
					setSubCenterName();
					((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_delvreported));
					((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
					.setText(getResources().getString(R.string.lb_dashboard_delvreportedlist));
					
					selected = "doTotalDelevieresSubIndicator";
					records.clear();
					((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
					((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
					((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
					((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_dashboard_pwreg));
					((TextView) sixCountView.findViewById(R.id.tv_head_4))
					.setText(getResources().getString(R.string.lb_dashboard_delvdue));
					((TextView) sixCountView.findViewById(R.id.tv_head_5))
					.setText(getResources().getString(R.string.lb_dashboard_delvreported));
					((TextView) sixCountView.findViewById(R.id.tv_head_6))
					.setText(getResources().getString(R.string.lb_dashboard_percdelrep));
					String villageName= "",villageCode = "";
					Cursor doTotalDeliveriesCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
					while (doTotalDeliveriesCursor.moveToNext()) {
						villageName = doTotalDeliveriesCursor.getString(doTotalDeliveriesCursor.getColumnIndex("village_name"));
						villageCode = doTotalDeliveriesCursor.getString(doTotalDeliveriesCursor.getColumnIndex("village_code"));
						
						int first_chlid_count = mydb.getTotalVillageBasedPwCountFinancialYear(villageCode,finiancialYearDel).getCount();
						int sec_chlid_count = mydb.getDoDeliveryDueVillageFinancialYear(villageCode,finiancialYearDel).getCount();
						Log.e("sdsd", first_chlid_count+"");
						int third_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,finiancialYearDel).getCount();
						int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
						records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "" + four_count,selectedFinancialYear));

					}
					lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));
					
					dash.setVisibility(View.VISIBLE);
					reg.setVisibility(View.GONE);
					fp.setVisibility(View.GONE);
					anc.setVisibility(View.GONE);
					doc.setVisibility(View.VISIBLE);
					pnc.setVisibility(View.GONE);
					imm.setVisibility(View.GONE);
					ci.setVisibility(View.GONE);
					kpi.setVisibility(View.GONE);
					Registraton.setImageResource(R.drawable.dash_reg);
					FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
					ANC_Services.setImageResource(R.drawable.dash_anc);
					DeliveryOutCome.setImageResource(R.drawable.dash_delivery_sel);
					PNC_Services.setImageResource(R.drawable.dash_pnc);
					Immunization.setImageResource(R.drawable.dash_immu);
					Critical_Indicator.setImageResource(R.drawable.dash_critical);
					iv_kpi.setImageResource(R.drawable.dash_kpi);
					click = false;
					ll.setVisibility(View.GONE);
				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		});

		// PNC icon; same computation as case 5.
		PNC_Services.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					String finiancialYear = sp_financial_year.getSelectedItem().toString();

					Log.d("PNC_Services click", finiancialYear);

					((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_pncc));

					int ecCount4 = 1, pwCount4 = 1, childCount4 = 1;
					
					ecCount4 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYear).getCount() == 0 ? ecCount4 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYear).getCount();
					pwCount4 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYear).getCount() == 0 ? pwCount4 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYear).getCount();
					childCount4 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYear).getCount() == 0 ? childCount4 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYear).getCount();
					
					((TextView) pnc.findViewById(R.id.tv_pnc_head_due_mother_pnc_count))
					.setText(""+ mydb.getPNCServicesBasedVillageFinancialYear("",finiancialYear).getCount());
					((TextView) pnc.findViewById(R.id.tv_pnc_head_due_mother_pnc_percent))
					.setText(Math.round((mydb.getPNCServicesBasedVillageFinancialYear("",finiancialYear).getCount() * 100/ pwCount4))+ "%");
					((TextView) pnc.findViewById(R.id.tv_pnc_head_all_mother_pnc_count))
					.setText("" + mydb.getAllPNCServicesFinancialYear("",finiancialYear).getCount());
					((TextView) pnc.findViewById(R.id.tv_pnc_head_all_mother_pnc_percent))
					.setText(Math.round((mydb.getAllPNCServicesFinancialYear("",finiancialYear).getCount()* 100 / pwCount4))+ "%");
					((TextView) pnc.findViewById(R.id.tv_pnc_head_4_mother_pnc_count))
					.setText("" + mydb.get4PNCServicesFinancialYear("",finiancialYear).getCount());
					((TextView) pnc.findViewById(R.id.tv_pnc_head_4_mother_pnc_percent))
					.setText("" + Math.round((mydb.get4PNCServicesFinancialYear("",finiancialYear).getCount() * 100/ pwCount4))+ "%");
					((TextView) pnc.findViewById(R.id.tv_pnc_head_no_mother_pnc_count))
					.setText(""+ mydb.getNoPNCServicesFinancialYear("",finiancialYear).getCount());
					((TextView) pnc.findViewById(R.id.tv_pnc_head_no_mother_pnc_percent))
					.setText(""+ Math.round(mydb.getNoPNCServicesFinancialYear("",finiancialYear).getCount()* 100 / pwCount4)+ "%");
					((TextView) pnc.findViewById(R.id.tv_pnc_head_due_infants_pnc_count))
					.setText("" + mydb.getInfantServicesFinancialYear("",finiancialYear).getCount());
					((TextView) pnc.findViewById(R.id.tv_pnc_head_due_infants_pnc_percent))
					.setText(Math.round((mydb.getInfantServicesFinancialYear("",finiancialYear).getCount() * 100/ childCount4))+ "%");
					((TextView) pnc.findViewById(R.id.tv_pnc_head_all_infants_pnc_count))
					.setText(""+ mydb.getAllInfantDueServicesFinancialYear("",finiancialYear).getCount());
					((TextView) pnc.findViewById(R.id.tv_pnc_head_all_infants_pnc_percent))
					.setText(Math.round((mydb.getAllInfantDueServicesFinancialYear("",finiancialYear).getCount() * 100/ childCount4))+ "%");
					((TextView) pnc.findViewById(R.id.tv_pnc_head_4_infants_pnc_count))
					.setText(""	+ mydb.get4InfantServicesFinancialYear("",finiancialYear)	.getCount());
					((TextView) pnc.findViewById(R.id.tv_pnc_head_4_infants_pnc_percent))
					.setText(Math.round((mydb.get4InfantServicesFinancialYear("",finiancialYear).getCount() * 100/ childCount4))+ "%");
					((TextView) pnc.findViewById(R.id.tv_pnc_head_no_infants_pnc_count))
					.setText("" + mydb.getNoInfantServicesFinancialYear("",finiancialYear).getCount());
					((TextView) pnc.findViewById(R.id.tv_pnc_head_no_infants_pnc_percent))
					.setText(Math.round((mydb.getNoInfantServicesFinancialYear("",finiancialYear).getCount() * 100/ childCount4))+ "%");

					setSubCenterName();
					
					((TextView) findViewById(R.id.tv_indicator_name))
					.setText(getResources().getString(R.string.lb_dashboard_mdpncs));
					((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
					.setText(getResources().getString(R.string.lb_dashboard_mdpncslist));
					

					records.clear();
					selected = "pncMothersDueSubIndicator";
					((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
					((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
					((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
					((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_34));
					((TextView) sixCountView.findViewById(R.id.tv_head_4))
					.setText(getResources().getString(R.string.lb_dashboard_mdpncs));
					((TextView) sixCountView.findViewById(R.id.tv_head_5))
					.setText(getResources().getString(R.string.lb_dashboard_mwrpncs));
					((TextView) sixCountView.findViewById(R.id.tv_head_6))
					.setText(getResources().getString(R.string.lb_dashboard_percmwrpncs));
					String villageName= "",villageCode = "";
					Cursor pncMothersDueCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
					while (pncMothersDueCursor.moveToNext()) {
						villageName = pncMothersDueCursor.getString(pncMothersDueCursor.getColumnIndex("village_name"));
						villageCode = pncMothersDueCursor.getString(pncMothersDueCursor.getColumnIndex("village_code"));
						
						int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,finiancialYear).getCount();
						int sec_chlid_count = mydb.getPNCDueServicesFinancialYear(villageCode,finiancialYear).getCount();
						int third_count = mydb.getPNCServicesBasedVillageFinancialYear(villageCode,finiancialYear).getCount();
						int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
						records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "" + four_count,selectedFinancialYear));

					}
					lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));
					
					dash.setVisibility(View.VISIBLE);
					reg.setVisibility(View.GONE);
					fp.setVisibility(View.GONE);
					anc.setVisibility(View.GONE);
					doc.setVisibility(View.GONE);
					pnc.setVisibility(View.VISIBLE);
					imm.setVisibility(View.GONE);
					ci.setVisibility(View.GONE);
					kpi.setVisibility(View.GONE);
					Registraton.setImageResource(R.drawable.dash_reg);
					FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
					ANC_Services.setImageResource(R.drawable.dash_anc);
					DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
					PNC_Services.setImageResource(R.drawable.dash_pnc_sel);
					Immunization.setImageResource(R.drawable.dash_immu);
					Critical_Indicator.setImageResource(R.drawable.dash_critical);
					iv_kpi.setImageResource(R.drawable.dash_kpi);
					click = false;
					ll.setVisibility(View.GONE);
				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		});

		// Immunization icon; same computation as case 6, except the table's given column uses the
		// financial-year BCG query.
		Immunization.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {

					String finiancialYearIm = sp_financial_year.getSelectedItem().toString();

					Log.d("Immunization click", finiancialYearIm);

					((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_immunization));

					int ecCount5 = 1, pwCount5 = 1, childCount5 = 1;
					
					ecCount5 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearIm).getCount() == 0 ? ecCount5 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearIm).getCount();
					pwCount5 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearIm).getCount() == 0 ? pwCount5 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearIm).getCount();
					childCount5 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearIm).getCount() == 0 ? childCount5 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearIm).getCount();
					
					((TextView) imm.findViewById(R.id.tv_im_head_bcg_count))
					.setText("" + mydb.getBCGBasedVillageFinancialYear("",finiancialYearIm).getCount());
					((TextView) imm.findViewById(R.id.tv_im_head_bcg_percent))
					.setText((mydb.getBCGBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5)	+ "%");
					((TextView) imm.findViewById(R.id.tv_im_head_measles_count))
					.setText("" + mydb.getMealeseBasedVillageFinancialYear("",finiancialYearIm).getCount());
					((TextView) imm.findViewById(R.id.tv_im_head_measles_percent))
					.setText((mydb.getMealeseBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5)+ "%");
					((TextView) imm.findViewById(R.id.tv_im_head_birth_dose_count))
					.setText(""+ mydb.getBirthDoseBasedVillageFinancialYear("",finiancialYearIm).getCount());
					((TextView) imm.findViewById(R.id.tv_im_head_birth_dose_percent))
					.setText((mydb.getBirthDoseBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5) + "%");
					((TextView) imm.findViewById(R.id.tv_im_head_full_immun_1_count))
					.setText("" + mydb.getImmunizationBasedVillageFinancialYear("",finiancialYearIm).getCount());
					((TextView) imm.findViewById(R.id.tv_im_head_full_immun_1_percent))
					.setText((mydb.getImmunizationBasedVillageFinancialYear("",finiancialYearIm).getCount()* 100 / childCount5) + "%");
					((TextView) imm.findViewById(R.id.tv_im_head_full_immun_count))
					.setText("" + mydb.getImmunizationBasedVillageFinancialYear("",finiancialYearIm).getCount());
					((TextView) imm.findViewById(R.id.tv_im_head_full_immun_percent))
					.setText((mydb.getImmunizationBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5)		+ "%");
					((TextView) imm.findViewById(R.id.tv_im_head_lbw_count))
					.setText("" + mydb.getLBWBasedVillageFinancialYear("",finiancialYearIm).getCount());
					((TextView) imm.findViewById(R.id.tv_im_head_lbw_percent))
					.setText((mydb.getLBWBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5)		+ "%");
					
					setSubCenterName();
					((TextView) findViewById(R.id.tv_indicator_name))
					.setText(getResources().getString(R.string.lb_dashboard_bcgcoverage));
					((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
					.setText(getResources().getString(R.string.lb_dashboard_bcgcoverage));
					records.clear();
					selected = "immunizationBCGSubIndicator";
					((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
					((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
					((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
					((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_dashboard_childregis));
					((TextView) sixCountView.findViewById(R.id.tv_head_4))
					.setText(getResources().getString(R.string.lb_dashboard_childdforbcg));
					((TextView) sixCountView.findViewById(R.id.tv_head_5))
					.setText(getResources().getString(R.string.lb_dashboard_numbchildrecbcg));
					((TextView) sixCountView.findViewById(R.id.tv_head_6))
					.setText(getResources().getString(R.string.lb_dashboard_percchildrecbcg));
					String villageName= "",villageCode = "";
					Cursor imBCGCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
					while (imBCGCursor.moveToNext()) {
						villageName = imBCGCursor.getString(imBCGCursor.getColumnIndex("village_name"));
						villageCode = imBCGCursor.getString(imBCGCursor.getColumnIndex("village_code"));
						
						int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,finiancialYearIm).getCount();
						int sec_chlid_count = mydb.getBCGDueBasedVillage(villageCode,finiancialYearIm).getCount();
						int third_count = mydb.getBCGBasedVillageFinancialYear(villageCode,finiancialYearIm).getCount();
						int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
						records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "" + four_count,selectedFinancialYear));

					}
					lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));
					dash.setVisibility(View.VISIBLE);
					reg.setVisibility(View.GONE);
					fp.setVisibility(View.GONE);
					anc.setVisibility(View.GONE);
					doc.setVisibility(View.GONE);
					pnc.setVisibility(View.GONE);
					imm.setVisibility(View.VISIBLE);
					ci.setVisibility(View.GONE);
					kpi.setVisibility(View.GONE);
					Registraton.setImageResource(R.drawable.dash_reg);
					FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
					ANC_Services.setImageResource(R.drawable.dash_anc);
					DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
					PNC_Services.setImageResource(R.drawable.dash_pnc);
					Immunization.setImageResource(R.drawable.dash_immu_sel);
					Critical_Indicator.setImageResource(R.drawable.dash_critical);
					iv_kpi.setImageResource(R.drawable.dash_kpi);
					click = false;
					ll.setVisibility(View.GONE);
				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		});

		// Critical indicator icon; same computation as case 7.
		Critical_Indicator.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					
					String financialYearCI = sp_financial_year.getSelectedItem().toString();

					Log.d("CrtcalIndictorclick", financialYearCI);

					((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dmenu_ci));

					int ecCount6 = 1, pwCount6 = 1, childCount6 = 1;
					
					ecCount6 = mydb.getTotalVillageBasedECCountFinancialYear("",financialYearCI).getCount() == 0 ? ecCount6 : mydb.getTotalVillageBasedECCountFinancialYear("",financialYearCI).getCount();
					pwCount6 = mydb.getTotalVillageBasedPwCountFinancialYear("",financialYearCI).getCount() == 0 ? pwCount6 : mydb.getTotalVillageBasedPwCountFinancialYear("",financialYearCI).getCount();
					childCount6 = mydb.getTotalVillageBasedChildCountFinancialYear("",financialYearCI).getCount() == 0 ? childCount6 : mydb.getTotalVillageBasedChildCountFinancialYear("",financialYearCI).getCount();
					
					((TextView) ci.findViewById(R.id.tv_cri_head_high_risk_count))
					.setText(""	+ mydb.getCriHighRiskVillageFinancialYear("",financialYearCI).getCount());
					((TextView) ci.findViewById(R.id.tv_cri_head_high_risk_percent))
					.setText((mydb.getCriHighRiskVillageFinancialYear("",financialYearCI).getCount() * 100 / pwCount6) + "%");
					((TextView) ci.findViewById(R.id.tv_cri_head_severe_count))
					.setText("" + mydb.getCriSevereVillageFinancialYear("",financialYearCI).getCount());
					((TextView) ci.findViewById(R.id.tv_cri_head_severe_percent))
					.setText((mydb.getCriSevereVillageFinancialYear("",financialYearCI).getCount() * 100 /pwCount6) + "%");
					((TextView) ci.findViewById(R.id.tv_cri_head_pw_due_count))
					.setText("" + mydb.getCriPwDeliverynextMonthVillageFinancialYear("",financialYearCI).getCount());
					((TextView) ci.findViewById(R.id.tv_cri_head_pw_due_percent))
					.setText((mydb.getCriPwDeliverynextMonthVillageFinancialYear("",financialYearCI).getCount()* 100 / pwCount6) + "%");
					((TextView) ci.findViewById(R.id.tv_cri_head_lbw_count))
					.setText("" + mydb.getLBWBasedVillage("",financialYearCI).getCount());
					((TextView) ci.findViewById(R.id.tv_cri_head_lbw_percent))
					.setText((mydb.getLBWBasedVillageFinancialYear("",financialYearCI).getCount()	* 100/ childCount6) + "%");
					((TextView) ci.findViewById(R.id.tv_cri_head_maternal_count))
					.setText(""	+ mydb.getMaternalDeathsBasedVillageFinancialYear("",financialYearCI).getCount());
					((TextView) ci.findViewById(R.id.tv_cri_head_maternal_percent))
					.setText((mydb.getMaternalDeathsBasedVillageFinancialYear("",financialYearCI).getCount() * 100 / pwCount6)	+ "%");
					((TextView) ci.findViewById(R.id.tv_cri_head_child_count))
					.setText("" + mydb.getChildDeathsVillageFinancialYear("",financialYearCI).getCount());
					((TextView) ci.findViewById(R.id.tv_cri_head_child_percent))
					.setText((mydb.getChildDeathsVillageFinancialYear("",financialYearCI).getCount()	* 100/ childCount6) + "%");
					((TextView) ci.findViewById(R.id.tv_cri_head_c_sec_count))
					.setText("" + mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("",financialYearCI).getCount());
					((TextView) ci.findViewById(R.id.tv_cri_head_c_sec_percent)).setText((mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("",financialYearCI).getCount()* 100 / pwCount6) + "%");

					dash.setVisibility(View.VISIBLE);
					reg.setVisibility(View.GONE);
					fp.setVisibility(View.GONE);
					anc.setVisibility(View.GONE);
					doc.setVisibility(View.GONE);
					pnc.setVisibility(View.GONE);
					imm.setVisibility(View.GONE);
					ci.setVisibility(View.VISIBLE);
					kpi.setVisibility(View.GONE);
					setSubCenterName();
					((TextView) findViewById(R.id.tv_indicator_name))
					.setText(getResources().getString(R.string.lb_dashboard_hrpwpr));
					((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
					.setText(getResources().getString(R.string.lb_dashboard_hrpwprlist));
					
					selected = "criticalHighRiskPresent";
					records.clear();
					((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.VISIBLE);
					((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.GONE);
					((TextView) regCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
					((TextView) regCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_4));
					((TextView) regCountView.findViewById(R.id.tv_head_4))
					.setText(getResources().getString(R.string.lb_constants_5));
					((TextView) regCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_dashboard_perchrpwpr));
					
					String villageName= "",villageCode = "";
					Cursor criHighRiskCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
					while (criHighRiskCursor.moveToNext()) {
						villageName = criHighRiskCursor.getString(criHighRiskCursor.getColumnIndex("village_name"));
						villageCode = criHighRiskCursor.getString(criHighRiskCursor.getColumnIndex("village_code"));
						
						int first_chlid_count = mydb.getTotalVillageBasedPwCount(villageCode).getCount();
						int sec_chlid_count = mydb.getCriHighRiskVillage(villageCode).getCount();
						int third_count = sec_chlid_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
						records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "",selectedFinancialYear));

					}
					lv_records.setAdapter(new AnmDashBoardAdapter(Dashboard.this,records));
					
					Registraton.setImageResource(R.drawable.dash_reg);
					FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
					ANC_Services.setImageResource(R.drawable.dash_anc);
					DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
					PNC_Services.setImageResource(R.drawable.dash_pnc);
					Immunization.setImageResource(R.drawable.dash_immu);
					Critical_Indicator.setImageResource(R.drawable.dash_critical_sel);
					iv_kpi.setImageResource(R.drawable.dash_kpi);
					click = false;
					ll.setVisibility(View.GONE);
				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		});

		// KPI icon. It has no try block: loadkpiViews catches its own failures.
		iv_kpi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				loadkpiViews();
				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_ad_kpi_fs));
				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.GONE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.GONE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.VISIBLE);
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				iv_kpi.setImageResource(R.drawable.dash_kpi_sel);
				click = false;
				ll.setVisibility(View.GONE);
			}
		});

		// Applies Dash_item after the switch and listeners are set up, so when both select a
		// section, this one is what stays on screen.
		try {
			if (Dash_item.equalsIgnoreCase("1")) {

				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_registration));
				String villageName = sp_villages.getSelectedItem().toString()
						.equalsIgnoreCase("All") ? "" : sp_villages
						.getSelectedItem().toString(), villageCode = villageCode(villageName);
				// This reassigns the shared cursor c, which the default switch branch reads on a
				// later call.
				c = mydb.getVillagePro1();
				int estimatedEc = 0, estimatedpw = 0, estimatedChild = 0;
				if (c.moveToFirst()) {
					do {
						estimatedEc = estimatedEc
								+ c.getInt(c
										.getColumnIndex("eligible_couple"));
						estimatedpw = estimatedpw
								+ c.getInt(c.getColumnIndex("estimated_pw"));
						estimatedChild = estimatedChild
								+ c.getInt(c.getColumnIndex("estimated_pw"));
					} while (c.moveToNext());
				}

				// A specific village replaces the summed estimates with that village's own
				// figures.
				if (!(villageCode.trim().length() == 0 || villageCode.equals("0"))) {

					estimatedEc = Integer.parseInt(getValuefromVillageDets(
							villageCode, "eligible_couple", "0"));
					estimatedpw = Integer.parseInt(getValuefromVillageDets(
							villageCode, "estimated_pw", "0"));
					estimatedChild = Integer.parseInt(getValuefromVillageDets(
							villageCode, "estimated_infant", "0"));
				}

				((TextView) findViewById(R.id.tv_indicator_name))
						.setText(getResources().getString(
								R.string.lb_dashboard_registration));

				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
						.setText(getResources().getString(
								R.string.lb_dashboard_registration));

				// A zero or unparsable estimate stops this block at the first failing field; the
				// panel is still shown afterwards.
				try {
					((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_count))
							.setText("" + mydb.getTotalVillageBasedECCount("").getCount());

					((TextView) reg
							.findViewById(R.id.tv_reg_head_reg_ec_percent))
							.setText(Math.round(mydb.getTotalVillageBasedECCount(
									"").getCount() * 100 / estimatedEc)
									+ "%");

					((TextView) reg.findViewById(R.id.tv_reg_head_pw_count))
							.setText("" + mydb.getTotalVillageBasedPwCount("").getCount());
					((TextView) reg.findViewById(R.id.tv_reg_head_pw_percent))
							.setText(Math.round(mydb.getTotalVillageBasedPwCount(
									"").getCount() * 100 / estimatedpw)
									+ "%");

					((TextView) reg.findViewById(R.id.tv_reg_head_child_count))
							.setText(""
									+ mydb.getTotalVillageBasedChildCount("").getCount());
					((TextView) reg.findViewById(R.id.tv_reg_head_child_percent))
							.setText(Math.round(mydb.getTotalVillageBasedChildCount(
									"").getCount() * 100 / estimatedChild)
									+ "%");

				} catch (Exception e) {
					e.printStackTrace();
				}

				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.VISIBLE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.GONE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.GONE);
				
				Registraton.setImageResource(R.drawable.dash_reg_sel);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				iv_kpi.setImageResource(R.drawable.dash_kpi);
				

			} else if (Dash_item.equalsIgnoreCase("2")) {

				// Logs the selector with itself as the tag.
				Log.v(Dash_item,Dash_item);
				
				String finiancialYearFam = sp_financial_year.getSelectedItem().toString();

				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_famplang));

				int ecCount1 = 1, pwCount1 = 1, childCount1 = 1;

				ecCount1 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearFam).getCount() == 0 ? ecCount1 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearFam).getCount();
								
				pwCount1 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearFam).getCount() == 0 ? pwCount1 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearFam).getCount();
				
				childCount1 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearFam).getCount() == 0 ? childCount1 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearFam).getCount();
				
				
				((TextView) fp.findViewById(R.id.tv_fp_head_ec_with_child_count)).setText(""+ mydb.getFpECwithChildCountFinancialYear("",finiancialYearFam).getCount());
				((TextView) fp.findViewById(R.id.tv_fp_head_contraceptive_count)).setText(""+ mydb.getFpContraceptiveCountFinancialYear("",finiancialYearFam).getCount());
				((TextView) fp.findViewById(R.id.tv_fp_head_post_contraceptive_count)).setText(""+ mydb.getPostpartumContraceptiveCountFinancialYear("",finiancialYearFam).getCount());
				((TextView) fp.findViewById(R.id.tv_fp_head_permanent_count)).setText(""+ mydb.getFpSterilzationCountFinancialYear("",finiancialYearFam).getCount());
				((TextView) fp.findViewById(R.id.tv_fp_head_ec_with_child_percent)).setText((mydb.getFpECwithChildCountFinancialYear("",finiancialYearFam).getCount() * 100/ ecCount1)+ "%");
				((TextView) fp.findViewById(R.id.tv_fp_head_permanent_percent)).setText((mydb.getFpSterilzationCountFinancialYear("",finiancialYearFam).getCount() * 100/ ecCount1)+ "%");
				((TextView) fp.findViewById(R.id.tv_fp_head_post_contraceptive_percent)).setText((mydb.getPostpartumContraceptiveCountFinancialYear("",finiancialYearFam).getCount() * 100/ ecCount1)+ "%");
				((TextView) fp.findViewById(R.id.tv_fp_head_contraceptive_percent)).setText((mydb.getFpContraceptiveCountFinancialYear("",finiancialYearFam).getCount() * 100/ ecCount1)+ "%");


				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_ecwchild));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
				.setText(getResources().getString(R.string.lb_dashboard_ecwchild));
				
				records.clear();
				selected = "fpEcWithChildSubIndicator";
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_7));
				((TextView) sixCountView.findViewById(R.id.tv_head_4))
				.setText(getResources().getString(R.string.lb_constants_8));
				((TextView) sixCountView.findViewById(R.id.tv_head_5))
				.setText(getResources().getString(R.string.lb_constants_9));
				((TextView) sixCountView.findViewById(R.id.tv_head_6))
				.setText(getResources().getString(R.string.lb_constants_10));
				// Same per-village columns as the family planning switch case.
				String villageName= "",villageCode = "";
				Cursor fpECWithChildCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (fpECWithChildCursor.moveToNext()) {
					villageName = fpECWithChildCursor.getString(fpECWithChildCursor.getColumnIndex("village_name"));
					villageCode = fpECWithChildCursor.getString(fpECWithChildCursor.getColumnIndex("village_code"));
					
					int first_chlid_count = mydb.getTotalVillageBasedECCountFinancialYear(villageCode,finiancialYearFam).getCount();
					int sec_chlid_count = mydb.getFpECwithless2ChildCountFinancialYear(villageCode,finiancialYearFam).getCount();
					int third_chlid_count = mydb.getFpECwithmore2ChildCountFinancialYear(villageCode,finiancialYearFam).getCount();
					int four_count = mydb.getFpECwithnoChildCountFinancialYear(villageCode,finiancialYearFam).getCount();
					records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_chlid_count, "" + four_count,selectedFinancialYear));

				}
				lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));

				dash.setVisibility(View.VISIBLE);
				fp.setVisibility(View.VISIBLE);
				anc.setVisibility(View.GONE);
				reg.setVisibility(View.GONE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.GONE);
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning_sel);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				iv_kpi.setImageResource(R.drawable.dash_kpi);

			} else if (Dash_item.equalsIgnoreCase("3")) {

				Log.v(Dash_item,Dash_item);
				String finiancialYearAnc = sp_financial_year.getSelectedItem().toString();

				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_ancscs));

				int ecCount2 = 1, pwCount2 = 1, childCount2 = 1;
				
				ecCount2 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearAnc).getCount() == 0 ? ecCount2 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearAnc).getCount();
				pwCount2 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearAnc).getCount() == 0 ? pwCount2 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearAnc).getCount();
				childCount2 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearAnc).getCount() == 0 ? childCount2 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearAnc).getCount();
				
				((TextView) anc.findViewById(R.id.tv_anc_head_anc1_count)).setText(""+ mydb.getANC1CountFinancialYear("",finiancialYearAnc).getCount());
				((TextView) anc.findViewById(R.id.tv_anc_head_anc2_count)).setText(""+ mydb.getANC2CountFinancialYear("",finiancialYearAnc).getCount());
				((TextView) anc.findViewById(R.id.tv_anc_head_anc3_count)).setText(""+ mydb.getANC3CountFinancialYear("",finiancialYearAnc).getCount());
				((TextView) anc.findViewById(R.id.tv_anc_head_anc4_count)).setText(""+ mydb.getANC4CountFinancialYear("",finiancialYearAnc).getCount());
				
				((TextView) anc.findViewById(R.id.tv_anc_head_anc_any3_count)).setText(""+ mydb.getAtleast3ANCCountFinancialYear("",finiancialYearAnc).getCount());
				((TextView) anc.findViewById(R.id.tv_anc_head_anc_full_count)).setText(""+ mydb.getANCAllCountFinancialYear("",finiancialYearAnc).getCount());
				
				((TextView) anc.findViewById(R.id.tv_anc_head_anc1_percent)).setText((mydb.getANC1CountFinancialYear("",finiancialYearAnc).getCount() * 100/ pwCount2)+ "%");
				((TextView) anc.findViewById(R.id.tv_anc_head_anc2_percent)).setText((mydb.getANC2CountFinancialYear("",finiancialYearAnc).getCount() * 100/ pwCount2)+ "%");
				((TextView) anc.findViewById(R.id.tv_anc_head_anc3_percent)).setText((mydb.getANC3CountFinancialYear("",finiancialYearAnc).getCount() * 100/ pwCount2)+ "%");
				((TextView) anc.findViewById(R.id.tv_anc_head_anc4_percent)).setText((mydb.getANC4CountFinancialYear("",finiancialYearAnc).getCount() * 100/ pwCount2)+ "%");
				
				((TextView) anc.findViewById(R.id.tv_anc_head_anc_any3_percent)).setText((mydb.getAtleast3ANCCountFinancialYear("",finiancialYearAnc).getCount() * 100 / pwCount2) + "%");
				((TextView) anc.findViewById(R.id.tv_anc_head_anc_full_percent)).setText((mydb.getANCAllCountFinancialYear("",finiancialYearAnc).getCount() * 100 / pwCount2)+ "%");
				
				
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_anc1s));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
				.setText(getResources().getString(R.string.lb_dashboard_anc1s));
				
				records.clear();
				selected = "anc1SubIndicator";
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_dashboard_pwreg));
				((TextView) sixCountView.findViewById(R.id.tv_head_4))
				.setText(getResources().getString(R.string.lb_dashboard_pwdanc1d));
				((TextView) sixCountView.findViewById(R.id.tv_head_5))
				.setText(getResources().getString(R.string.lb_dashboard_pwgvanc1));
				((TextView) sixCountView.findViewById(R.id.tv_head_6))
				.setText(getResources().getString(R.string.lb_dashboard_perpwgvanc1));
				String villageName= "",villageCode = "";
				Cursor anc1Cursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (anc1Cursor.moveToNext()) {
					villageName = anc1Cursor.getString(anc1Cursor.getColumnIndex("village_name"));
					villageCode = anc1Cursor.getString(anc1Cursor.getColumnIndex("village_code"));
					
					int first_chlid_count = mydb.getTotalVillageBasedPwCountFinancialYear(villageCode,finiancialYearAnc).getCount();
					int sec_chlid_count = mydb.getAnc1DueCountFinancialYear(villageCode,finiancialYearAnc).getCount();
					int third_count = mydb.getANC1CountFinancialYear(villageCode,finiancialYearAnc).getCount();
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "" + four_count,selectedFinancialYear));

				}
				lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));
				
				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.GONE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.VISIBLE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.GONE);
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc_sel);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				
				iv_kpi.setImageResource(R.drawable.dash_kpi);

			} else if (Dash_item.equalsIgnoreCase("4")) {

				String finiancialYearDel = sp_financial_year.getSelectedItem().toString();

				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_delvout));

				int ecCount3 = 1, pwCount3 = 1, childCount3 = 1;
				
				ecCount3 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearDel).getCount() == 0 ? ecCount3 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearDel).getCount();
				pwCount3 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearDel).getCount() == 0 ? pwCount3 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearDel).getCount();
				childCount3 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount() == 0 ? childCount3 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount();
				
				((TextView) doc.findViewById(R.id.tv_do_head_deliveries_reported_count)).setText(""
						+ mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_deliveries_reported_percent)).setText((pwCount3 == 0 ? "0": (mydb.getTotalVillageBasedChildCount("",finiancialYearDel).getCount() * 100/ pwCount3)) + "%");
				((TextView) doc.findViewById(R.id.tv_do_head_deliveries_due_count)).setText(""+ mydb.getDoDeliveryDueVillageFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_deliveries_due_percent)).setText((pwCount3== 0 ? "0": (mydb.getDoDeliveryDueVillageFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3)) + "%");
				
				((TextView) doc.findViewById(R.id.tv_do_head_insti_deliveries_count)).setText(""+ mydb.getTotalInstitionalDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_insti_deliveries_percent)).setText((pwCount3== 0 ? "0": (mydb.getTotalInstitionalDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3)) + "%");
				
				
				((TextView) doc.findViewById(R.id.tv_do_head_c_section_deliveries_count)).setText(""+ mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_c_section_deliveries_percent)).setText((pwCount3== 0 ? "0": (mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3))+ "%");
				
				
				
				((TextView) doc.findViewById(R.id.tv_do_head_home_deliveries_count)).setText(""+ mydb.getTotalHomeDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_home_deliveries_percent)).setText((pwCount3== 0 ? "0": (mydb.getTotalHomeDeliveiersBasedVillageFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3)) + "%");
				
				
				((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_reported_count)).setText(""+ mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_reported_percent)).setText((pwCount3== 0 ? "0": ( mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount()* 100 / pwCount3)) + "%");
				
				((TextView) doc.findViewById(R.id.tv_do_head_abortion_count)).setText(""+ mydb.getAbortionsCountBasedVillageFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_abortion_percent)).setText((pwCount3 == 0 ? "0": (mydb.getAbortionsCountBasedVillageFinancialYear("",finiancialYearDel).getCount()* 100/ pwCount3))+ "%");

				((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_sex_count)).setText(""+ mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_sex_percent)).setText((pwCount3 == 0 ? "0": ( mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearDel).getCount()* 100/ pwCount3))+ "%");

				((TextView) doc.findViewById(R.id.tv_do_head_discharge_48_count)).setText(""+ mydb.getMotherDischargedAfter48BasedVillageFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_head_discharge_48_percent)).setText((pwCount3 == 0 ? "0": (mydb.getMotherDischargedAfter48BasedVillageFinancialYear("",finiancialYearDel).getCount()* 100/ pwCount3))+ "%");
				
				((TextView) doc.findViewById(R.id.tv_do_infants_breastfeed_count)).setText(""+ mydb.getInfantsBrestFeed1BasedVillageFinancialYear("",finiancialYearDel).getCount());
				((TextView) doc.findViewById(R.id.tv_do_infants_breastfeed_percent)).setText((mydb.getInfantsBrestFeed1BasedVillageFinancialYear("",finiancialYearDel).getCount() * 100 /mydb.getLiveBirthsBasedVillageFinancialYear("",finiancialYearDel).getCount()) + "%");

				
				
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_delvreported));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
				.setText(getResources().getString(R.string.lb_dashboard_delvreportedlist));
				
				selected = "doTotalDelevieresSubIndicator";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_dashboard_pwreg));
				((TextView) sixCountView.findViewById(R.id.tv_head_4))
				.setText(getResources().getString(R.string.lb_dashboard_delvdue));
				((TextView) sixCountView.findViewById(R.id.tv_head_5))
				.setText(getResources().getString(R.string.lb_dashboard_delvreported));
				((TextView) sixCountView.findViewById(R.id.tv_head_6))
				.setText(getResources().getString(R.string.lb_dashboard_percdelrep));
				String villageName= "",villageCode = "";
				Cursor doTotalDeliveriesCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (doTotalDeliveriesCursor.moveToNext()) {
					villageName = doTotalDeliveriesCursor.getString(doTotalDeliveriesCursor.getColumnIndex("village_name"));
					villageCode = doTotalDeliveriesCursor.getString(doTotalDeliveriesCursor.getColumnIndex("village_code"));
					
					int first_chlid_count = mydb.getTotalVillageBasedPwCountFinancialYear(villageCode,finiancialYearDel).getCount();
					int sec_chlid_count = mydb.getDoDeliveryDueVillageFinancialYear(villageCode,finiancialYearDel).getCount();
					Log.e("sdsd", first_chlid_count+"");
					int third_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,finiancialYearDel).getCount();
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "" + four_count,selectedFinancialYear));

				}
				lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));
				
				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.GONE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.GONE);
				doc.setVisibility(View.VISIBLE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.GONE);
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery_sel);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				iv_kpi.setImageResource(R.drawable.dash_kpi);

			} else if (Dash_item.equalsIgnoreCase("5")) {

				String finiancialYear = sp_financial_year.getSelectedItem().toString();

				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_pncc));

				
				
				int ecCount4 = 1, pwCount4 = 1, childCount4 = 1;
				
				ecCount4 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYear).getCount() == 0 ? ecCount4 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYear).getCount();
				pwCount4 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYear).getCount() == 0 ? pwCount4 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYear).getCount();
				childCount4 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYear).getCount() == 0 ? childCount4 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYear).getCount();
				
				((TextView) pnc.findViewById(R.id.tv_pnc_head_due_mother_pnc_count))
				.setText(""+ mydb.getPNCServicesBasedVillageFinancialYear("",finiancialYear).getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_due_mother_pnc_percent))
				.setText(Math.round((mydb.getPNCServicesBasedVillageFinancialYear("",finiancialYear).getCount() * 100/ pwCount4))+ "%");
				((TextView) pnc.findViewById(R.id.tv_pnc_head_all_mother_pnc_count))
				.setText("" + mydb.getAllPNCServicesFinancialYear("",finiancialYear).getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_all_mother_pnc_percent))
				.setText(Math.round((mydb.getAllPNCServicesFinancialYear("",finiancialYear).getCount()* 100 / pwCount4))+ "%");
				((TextView) pnc.findViewById(R.id.tv_pnc_head_4_mother_pnc_count))
				.setText("" + mydb.get4PNCServicesFinancialYear("",finiancialYear).getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_4_mother_pnc_percent))
				.setText("" + Math.round((mydb.get4PNCServicesFinancialYear("",finiancialYear).getCount() * 100/ pwCount4))+ "%");
				((TextView) pnc.findViewById(R.id.tv_pnc_head_no_mother_pnc_count))
				.setText(""+ mydb.getNoPNCServicesFinancialYear("",finiancialYear).getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_no_mother_pnc_percent))
				.setText(""+ Math.round(mydb.getNoPNCServicesFinancialYear("",finiancialYear).getCount()* 100 / pwCount4)+ "%");
				((TextView) pnc.findViewById(R.id.tv_pnc_head_due_infants_pnc_count))
				.setText("" + mydb.getInfantServicesFinancialYear("",finiancialYear).getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_due_infants_pnc_percent))
				.setText(Math.round((mydb.getInfantServicesFinancialYear("",finiancialYear).getCount() * 100/ childCount4))+ "%");
				((TextView) pnc.findViewById(R.id.tv_pnc_head_all_infants_pnc_count))
				.setText(""+ mydb.getAllInfantDueServicesFinancialYear("",finiancialYear).getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_all_infants_pnc_percent))
				.setText(Math.round((mydb.getAllInfantDueServicesFinancialYear("",finiancialYear).getCount() * 100/ childCount4))+ "%");
				((TextView) pnc.findViewById(R.id.tv_pnc_head_4_infants_pnc_count))
				.setText(""	+ mydb.get4InfantServicesFinancialYear("",finiancialYear)	.getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_4_infants_pnc_percent))
				.setText(Math.round((mydb.get4InfantServicesFinancialYear("",finiancialYear).getCount() * 100/ childCount4))+ "%");
				((TextView) pnc.findViewById(R.id.tv_pnc_head_no_infants_pnc_count))
				.setText("" + mydb.getNoInfantServicesFinancialYear("",finiancialYear).getCount());
				((TextView) pnc.findViewById(R.id.tv_pnc_head_no_infants_pnc_percent))
				.setText(Math.round((mydb.getNoInfantServicesFinancialYear("",finiancialYear).getCount() * 100/ childCount4))+ "%");

				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name))
				.setText(getResources().getString(R.string.lb_dashboard_mdpncs));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
				.setText(getResources().getString(R.string.lb_dashboard_mdpncslist));
				

				records.clear();
				selected = "pncMothersDueSubIndicator";
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_34));
				((TextView) sixCountView.findViewById(R.id.tv_head_4))
				.setText(getResources().getString(R.string.lb_dashboard_mdpncs));
				((TextView) sixCountView.findViewById(R.id.tv_head_5))
				.setText(getResources().getString(R.string.lb_dashboard_mwrpncs));
				((TextView) sixCountView.findViewById(R.id.tv_head_6))
				.setText(getResources().getString(R.string.lb_dashboard_percmwrpncs));
				String villageName= "",villageCode = "";
				Cursor pncMothersDueCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (pncMothersDueCursor.moveToNext()) {
					villageName = pncMothersDueCursor.getString(pncMothersDueCursor.getColumnIndex("village_name"));
					villageCode = pncMothersDueCursor.getString(pncMothersDueCursor.getColumnIndex("village_code"));
					
					int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,finiancialYear).getCount();
					int sec_chlid_count = mydb.getPNCDueServicesFinancialYear(villageCode,finiancialYear).getCount();
					int third_count = mydb.getPNCServicesBasedVillageFinancialYear(villageCode,finiancialYear).getCount();
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "" + four_count,selectedFinancialYear));

				}
				lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));
				
				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.GONE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.GONE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.VISIBLE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.GONE);
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc_sel);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				iv_kpi.setImageResource(R.drawable.dash_kpi);

			} else if (Dash_item.equalsIgnoreCase("6")) {

				String finiancialYearIm = sp_financial_year.getSelectedItem().toString();

				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dashboard_immunization));

				int ecCount5 = 1, pwCount5 = 1, childCount5 = 1;
				
				ecCount5 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearIm).getCount() == 0 ? ecCount5 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearIm).getCount();
				pwCount5 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearIm).getCount() == 0 ? pwCount5 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearIm).getCount();
				childCount5 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearIm).getCount() == 0 ? childCount5 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearIm).getCount();
				
				((TextView) imm.findViewById(R.id.tv_im_head_bcg_count))
				.setText("" + mydb.getBCGBasedVillageFinancialYear("",finiancialYearIm).getCount());
				((TextView) imm.findViewById(R.id.tv_im_head_bcg_percent))
				.setText((mydb.getBCGBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5)	+ "%");
				((TextView) imm.findViewById(R.id.tv_im_head_measles_count))
				.setText("" + mydb.getMealeseBasedVillageFinancialYear("",finiancialYearIm).getCount());
				((TextView) imm.findViewById(R.id.tv_im_head_measles_percent))
				.setText((mydb.getMealeseBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5)+ "%");
				((TextView) imm.findViewById(R.id.tv_im_head_birth_dose_count))
				.setText(""+ mydb.getBirthDoseBasedVillageFinancialYear("",finiancialYearIm).getCount());
				((TextView) imm.findViewById(R.id.tv_im_head_birth_dose_percent))
				.setText((mydb.getBirthDoseBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5) + "%");
				((TextView) imm.findViewById(R.id.tv_im_head_full_immun_1_count))
				.setText("" + mydb.getImmunizationBasedVillageFinancialYear("",finiancialYearIm).getCount());
				((TextView) imm.findViewById(R.id.tv_im_head_full_immun_1_percent))
				.setText((mydb.getImmunizationBasedVillageFinancialYear("",finiancialYearIm).getCount()* 100 / childCount5) + "%");
				((TextView) imm.findViewById(R.id.tv_im_head_full_immun_count))
				.setText("" + mydb.getImmunizationBasedVillageFinancialYear("",finiancialYearIm).getCount());
				((TextView) imm.findViewById(R.id.tv_im_head_full_immun_percent))
				.setText((mydb.getImmunizationBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5)		+ "%");
				((TextView) imm.findViewById(R.id.tv_im_head_lbw_count))
				.setText("" + mydb.getLBWBasedVillageFinancialYear("",finiancialYearIm).getCount());
				((TextView) imm.findViewById(R.id.tv_im_head_lbw_percent))
				.setText((mydb.getLBWBasedVillageFinancialYear("",finiancialYearIm).getCount() * 100/ childCount5)		+ "%");
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name))
				.setText(getResources().getString(R.string.lb_dashboard_bcgcoverage));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
				.setText(getResources().getString(R.string.lb_dashboard_bcgcoverage));
				records.clear();
				selected = "immunizationBCGSubIndicator";
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_dashboard_childregis));
				((TextView) sixCountView.findViewById(R.id.tv_head_4))
				.setText(getResources().getString(R.string.lb_dashboard_childdforbcg));
				((TextView) sixCountView.findViewById(R.id.tv_head_5))
				.setText(getResources().getString(R.string.lb_dashboard_numbchildrecbcg));
				((TextView) sixCountView.findViewById(R.id.tv_head_6))
				.setText(getResources().getString(R.string.lb_dashboard_percchildrecbcg));
				String villageName= "",villageCode = "";
				Cursor imBCGCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (imBCGCursor.moveToNext()) {
					villageName = imBCGCursor.getString(imBCGCursor.getColumnIndex("village_name"));
					villageCode = imBCGCursor.getString(imBCGCursor.getColumnIndex("village_code"));
					
					int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,finiancialYearIm).getCount();
					int sec_chlid_count = mydb.getBCGDueBasedVillage(villageCode,finiancialYearIm).getCount();
					int third_count = mydb.getBCGBasedVillageFinancialYear(villageCode,finiancialYearIm).getCount();
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "" + four_count,selectedFinancialYear));

				}
				lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this,records));
				
				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.GONE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.GONE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.VISIBLE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.GONE);
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu_sel);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				iv_kpi.setImageResource(R.drawable.dash_kpi);

			} else if (Dash_item.equalsIgnoreCase("7")) {

				String finiancialYearCI = sp_financial_year.getSelectedItem().toString();

				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_dmenu_ci));

				int ecCount6 = 1, pwCount6 = 1, childCount6 = 1;
				
				ecCount6 = mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearCI).getCount() == 0 ? ecCount6 : mydb.getTotalVillageBasedECCountFinancialYear("",finiancialYearCI).getCount();
				pwCount6 = mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearCI).getCount() == 0 ? pwCount6 : mydb.getTotalVillageBasedPwCountFinancialYear("",finiancialYearCI).getCount();
				childCount6 = mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearCI).getCount() == 0 ? childCount6 : mydb.getTotalVillageBasedChildCountFinancialYear("",finiancialYearCI).getCount();
				
				((TextView) ci.findViewById(R.id.tv_cri_head_high_risk_count))
				.setText(""	+ mydb.getCriHighRiskVillageFinancialYear("",finiancialYearCI).getCount());
				((TextView) ci.findViewById(R.id.tv_cri_head_high_risk_percent))
				.setText((mydb.getCriHighRiskVillageFinancialYear("",finiancialYearCI).getCount() * 100 / pwCount6) + "%");
				((TextView) ci.findViewById(R.id.tv_cri_head_severe_count))
				.setText("" + mydb.getCriSevereVillageFinancialYear("",finiancialYearCI).getCount());
				((TextView) ci.findViewById(R.id.tv_cri_head_severe_percent))
				.setText((mydb.getCriSevereVillageFinancialYear("",finiancialYearCI).getCount() * 100 /pwCount6) + "%");
				((TextView) ci.findViewById(R.id.tv_cri_head_pw_due_count))
				.setText("" + mydb.getCriPwDeliverynextMonthVillageFinancialYear("",finiancialYearCI).getCount());
				((TextView) ci.findViewById(R.id.tv_cri_head_pw_due_percent))
				.setText((mydb.getCriPwDeliverynextMonthVillageFinancialYear("",finiancialYearCI).getCount()* 100 / pwCount6) + "%");
				((TextView) ci.findViewById(R.id.tv_cri_head_lbw_count))
				.setText("" + mydb.getLBWBasedVillage("",finiancialYearCI).getCount());
				((TextView) ci.findViewById(R.id.tv_cri_head_lbw_percent))
				.setText((mydb.getLBWBasedVillageFinancialYear("",finiancialYearCI).getCount()	* 100/ childCount6) + "%");
				((TextView) ci.findViewById(R.id.tv_cri_head_maternal_count))
				.setText(""	+ mydb.getMaternalDeathsBasedVillageFinancialYear("",finiancialYearCI).getCount());
				((TextView) ci.findViewById(R.id.tv_cri_head_maternal_percent))
				.setText((mydb.getMaternalDeathsBasedVillageFinancialYear("",finiancialYearCI).getCount() * 100 / pwCount6)	+ "%");
				((TextView) ci.findViewById(R.id.tv_cri_head_child_count))
				.setText("" + mydb.getChildDeathsVillageFinancialYear("",finiancialYearCI).getCount());
				((TextView) ci.findViewById(R.id.tv_cri_head_child_percent))
				.setText((mydb.getChildDeathsVillageFinancialYear("",finiancialYearCI).getCount()	* 100/ childCount6) + "%");
				((TextView) ci.findViewById(R.id.tv_cri_head_c_sec_count))
				.setText("" + mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("",finiancialYearCI).getCount());
				((TextView) ci.findViewById(R.id.tv_cri_head_c_sec_percent)).setText((mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("",finiancialYearCI).getCount()* 100 / pwCount6) + "%");

				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.GONE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.GONE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.VISIBLE);
				kpi.setVisibility(View.GONE);
				// As in case 7, visibility is set before the five-column table is filled.
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name))
				.setText(getResources().getString(R.string.lb_dashboard_hrpwpr));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator))
				.setText(getResources().getString(R.string.lb_dashboard_hrpwprlist));
				selected = "criticalHighRiskPresent";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.VISIBLE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.GONE);
				((TextView) regCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) regCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_4));
				((TextView) regCountView.findViewById(R.id.tv_head_4))
				.setText(getResources().getString(R.string.lb_constants_5));
				((TextView) regCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_dashboard_perchrpwpr));
				
				String villageName= "",villageCode = "";
				Cursor criHighRiskCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (criHighRiskCursor.moveToNext()) {
					villageName = criHighRiskCursor.getString(criHighRiskCursor.getColumnIndex("village_name"));
					villageCode = criHighRiskCursor.getString(criHighRiskCursor.getColumnIndex("village_code"));
					
					// The count here has no financial year filter, matching the other
					// critical-indicator paths.
					int first_chlid_count = mydb.getTotalVillageBasedPwCount(villageCode).getCount();
					int sec_chlid_count = mydb.getCriHighRiskVillage(villageCode).getCount();
					int third_count = sec_chlid_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					records.add(new RecordsListItem("", villageName,"" + first_chlid_count, "" + sec_chlid_count,"" + third_count, "",selectedFinancialYear));

				}
				lv_records.setAdapter(new AnmDashBoardAdapter(Dashboard.this,records));
				
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical_sel);
				
				iv_kpi.setImageResource(R.drawable.dash_kpi);


			} else if (Dash_item.equalsIgnoreCase("8")) {
				((TextView) dash.findViewById(R.id.dash_subcenter_text)).setText(getResources().getString(R.string.lb_ad_kpi_fs));
				dash.setVisibility(View.VISIBLE);
				reg.setVisibility(View.GONE);
				fp.setVisibility(View.GONE);
				anc.setVisibility(View.GONE);
				doc.setVisibility(View.GONE);
				pnc.setVisibility(View.GONE);
				imm.setVisibility(View.GONE);
				ci.setVisibility(View.GONE);
				kpi.setVisibility(View.VISIBLE);
				Registraton.setImageResource(R.drawable.dash_reg);
				FamilyPlanning.setImageResource(R.drawable.dash_family_planning);
				ANC_Services.setImageResource(R.drawable.dash_anc);
				DeliveryOutCome.setImageResource(R.drawable.dash_delivery);
				PNC_Services.setImageResource(R.drawable.dash_pnc);
				Immunization.setImageResource(R.drawable.dash_immu);
				Critical_Indicator.setImageResource(R.drawable.dash_critical);
				iv_kpi.setImageResource(R.drawable.dash_kpi_sel);

			}
		} catch (Exception e) {

			e.printStackTrace();

		}

	}

/**
 * Dashboard screen that fills the registration panel with registered counts and percentages
 * against estimated targets.
 */

	@SuppressWarnings("deprecation")
	private void loadDefaultData() {

		try {
			TextView regSubCentreText = (TextView) dash
					.findViewById(R.id.dash_subcenter_text);
			regSubCentreText.setText(getResources().getString(
					R.string.lb_dashboard_registration));
			int estimatedEc = 0, estimatedpw = 0, estimatedChild = 0;
			// Targets add up across every row; an empty cursor leaves all three at zero, which the
			// block below handles.
			c=mydb.getVillagePro1();
			if (c.moveToFirst()) {
				do {

					estimatedEc += c
							.getInt(c
									.getColumnIndex("eligible_couple"));
					estimatedpw += c
							.getInt(c
									.getColumnIndex("estimated_pw"));
					// Sums the same "estimated_pw" column as the pregnant-women total, so both
					// denominators are equal.
					estimatedChild += c
							.getInt(c
									.getColumnIndex("estimated_pw"));

				} while (c.moveToNext());
			}


			// Avoid division by zero when computing percentages
			if (estimatedEc == 0) {
				// A zero target turns into 1, so the percentage equals the registered count, for
				// example 7 registered shows "700%".
				estimatedEc = 1;
			}
			if (estimatedpw == 0) {
				estimatedpw = 1;
			}
			if (estimatedChild == 0) {
				estimatedChild = 1;
			}
			int regEc=0,regPw=0,regChild=0;
			// Each count query runs again below, so the totals shown come from later queries than
			// regEc, regPw and regChild.
			if(mydb.getTotalVillageBasedECCount("").getCount() != 0) {
				regEc = mydb.getTotalVillageBasedECCount("").getCount();
			}
			if(mydb.getTotalVillageBasedPwCount("").getCount() != 0) {
				regPw = mydb.getTotalVillageBasedPwCount("").getCount();
			}
			if(mydb.getTotalVillageBasedChildCount("").getCount() != 0) {
				regChild = mydb.getTotalVillageBasedChildCount("").getCount();
			}

			((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_count))
					.setText(mydb.getTotalVillageBasedECCount("").getCount()
							+ "");
			((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_percent))
					.setText(((mydb.getTotalVillageBasedECCount("")
							.getCount() * 100) / estimatedEc)
							+ "%");

			((TextView) reg.findViewById(R.id.tv_reg_head_pw_count))
					.setText(mydb.getTotalVillageBasedPwCount("").getCount()
							+ "");
			((TextView) reg.findViewById(R.id.tv_reg_head_pw_percent))
					.setText(((mydb.getTotalVillageBasedPwCount("")
							.getCount() * 100) / estimatedpw)
							+ "%");

			((TextView) reg.findViewById(R.id.tv_reg_head_child_count))
					.setText(mydb.getTotalVillageBasedChildCount("").getCount()
							+ "");
			((TextView) reg.findViewById(R.id.tv_reg_head_child_percent))
					.setText(((mydb.getTotalVillageBasedChildCount("")
							.getCount() * 100) / estimatedChild) + "%");
			Cursor ashaInfoCursor = mydb.getVillageDetails1();
			subCenterArray = new ArrayList<String>();
			vilagesArray = new ArrayList<>();
			while (ashaInfoCursor.moveToNext()) {
				String subCenterName = ashaInfoCursor
						.getString(ashaInfoCursor
								.getColumnIndex("SubPhc_Name"));

				// Keeps each sub-centre name once, in first-seen order, and leaves out null names.
				if (!subCenterArray.contains(subCenterName)
						&& subCenterName != null)
					subCenterArray.add(subCenterName);
			}


		} catch (Exception e) {
			// Any failure, such as a missing column or view, is only logged, and the fields set
			// before it stay filled in.
			e.printStackTrace();
		}
	}

	private String getSelectedVillage(String selectedVal) {
		// "MCTS Entry", "All" or a blank value gives an empty string, which means no village
		// filter.
		if (selectedVal.equalsIgnoreCase("MCTS Entry")
				|| selectedVal.equalsIgnoreCase("All")
				|| selectedVal.trim().length() == 0) {
			return "";
		} else {
			return selectedVal;
		}

	}

/**
 * Shows village-wise tables of registration and service counts for the chosen sub-center, village
 * and financial year. Each tapped indicator rebuilds the shared records list and binds it to
 * either the five-column or the six-column table.
 */

	// Fills the village-wise table for the tapped dashboard indicator.
	@Override
	public void onClick(View v) {
		// Every case follows the same order. It sets the sub-center name, sets the titles, sets
		// the selected key, clears records, switches table visibility, writes the column headers,
		// fills one row per village and then binds the adapter. Any exception is caught per case,
		// so a failing query leaves the screen as far as it got and does not end the activity.
		switch (v.getId()) {
		case R.id.ll_anc_1:
			try {
				setSubCenterName();
				ANCServicesCount();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_reg_child:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_child));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_child));
				// Set before the rows are built, so the key matches the table even if filling
				// fails part way.
				selected = "regChildSubIndicator";
				// Must run before the loop adds rows, or the new rows would be appended after the
				// previous indicator's rows.
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.VISIBLE);

				((TextView)regCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)regCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_dashboard_estmchild));
				((TextView)regCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_3));
				((TextView)regCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_dashboard_childregperc));

				// The villages come from the sub-center and village spinner selections. A null
				// selection throws here and is caught below.
				Cursor childCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (childCursor.moveToNext()) {
					String childvillageName = childCursor.getString(childCursor.getColumnIndex("village_name"));
					String childvillageCode = childCursor.getString(childCursor.getColumnIndex("village_code"));
					// The estimate is parsed as an int. The "1" passed along is the fallback
					// argument to the lookup. A non-numeric value throws NumberFormatException,
					// which the catch below absorbs, and rows added earlier in this loop stay in
					// records.
					int first_chlid_count =Integer.parseInt(getValuefromVillageDets(childvillageCode, "estimated_infant", "1"));
					// getCount is the number of rows the query returned, so the registered count
					// equals the matching record count for the village and year.
					int sec_chlid_count =  mydb.getTotalVillageBasedChildCount(childvillageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					// Integer percentage, multiplied before dividing so small ratios survive. For
					// example, 7 registered of 20 estimated gives 700/20 = 35, while 1 of 3 gives
					// 33 because the fraction is truncated. A zero estimate is replaced by 1 so
					// the division cannot throw. The result is then the raw count times 100: 3
					// registered with 0 estimated shows 300.
					int third_chlid_count =  (sec_chlid_count*100)/ (first_chlid_count==0? 1 :first_chlid_count );
					// Logs estimate, registered and percentage per village, in that order, joined
					// by dashes.
					Log.e("Child Counts", first_chlid_count+"-"+sec_chlid_count+"-"+third_chlid_count);
					// The constructor order decides the column each value lands in. Here the first
					// field is empty, then village, estimate, registered and percentage. The sixth
					// field is empty because the five-column table has no fourth value.
					RecordsListItem item = new RecordsListItem( "", childvillageName, first_chlid_count+"", sec_chlid_count+"", third_chlid_count+"","",this.selectedFinancialYear);
					records.add(item);
				}

				// The adapter takes the same records instance that was filled above.
				AnmDashBoardAdapter anmDBAdapter = new AnmDashBoardAdapter(this, records);
				lv_records.setAdapter(anmDBAdapter);

			} catch (Exception e1) {
					e1.printStackTrace();
				}
			break;
		case R.id.ll_reg_pw:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_pregwoman));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_pregwoman));
				// Same flow as the child case, with pregnant-woman estimates and counts.
				selected = "regPWSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.VISIBLE);

				((TextView)regCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)regCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_dashboard_estmpw));
				((TextView)regCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_2));
				((TextView)regCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_dashboard_pwregsperc));

				Cursor pwCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (pwCursor.moveToNext()) {
					String pwvillageName = pwCursor.getString(pwCursor.getColumnIndex("village_name"));
					String pwvillageCode = pwCursor.getString(pwCursor.getColumnIndex("village_code"));
					// Parsed the same way as the child estimate. A non-numeric value throws and is
					// caught below.
					int first_pw_count =Integer.parseInt(getValuefromVillageDets(pwvillageCode, "estimated_pw", "1"));
					int sec_pw_count =  mydb.getTotalVillageBasedPwCount(pwvillageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					// Same truncating percentage with a zero guard. For example, 12 of 40 gives
					// 30.
					int third_pw_count =  (sec_pw_count*100)/ (first_pw_count==0? 1 :first_pw_count );
					RecordsListItem item = new RecordsListItem( "", pwvillageName, first_pw_count+"", sec_pw_count+"", third_pw_count+"","",this.selectedFinancialYear);
					records.add(item);
				}

				AnmDashBoardAdapter anmDBAdapter = new AnmDashBoardAdapter(this, records);
				lv_records.setAdapter(anmDBAdapter);
			} catch (Exception e1) {
					e1.printStackTrace();
				}
			break;
		case R.id.ll_reg_ec:
			try {
				setSubCenterName();
				// The title is set after the helper runs, so these two labels win over anything
				// the helper writes to the same views.
				RegEligibleCoupleCount();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(R.string.lb_dashboard_4);
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(R.string.lb_dashboard_4);
				break;
			} catch (Exception e1) {
					e1.printStackTrace();
				}
			break;
			
		case R.id.ll_anc_full:
			try {
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_fancs));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_fancslist));
				// Six-column indicators hide the five-column table and write five headers into
				// sixCountView.
				selected = "ancFullSubIndicator";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_18));
				((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_27));
				((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_28));
				((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percpwrecfanc));

				Cursor ancFullCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (ancFullCursor.moveToNext()) {
					String villageName = ancFullCursor.getString(ancFullCursor.getColumnIndex("village_name"));
					String villageCode = ancFullCursor.getString(ancFullCursor.getColumnIndex("village_code"));
					// The denominator is the registered pregnant-woman count for the chosen
					// financial year.
					int first_chlid_count = mydb.getTotalVillageBasedPwCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
                    // Kept as a string because it is only displayed, never used in arithmetic.
                    String sec_chlid_count =  mydb.getANC4DueCount(villageCode, sp_financial_year.getSelectedItem().toString()).getCount() + "";
					int third_count = mydb.getANCFullCount(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// The percentage uses the completed count over registered women, not the due
					// count. For example, 9 completed of 30 registered gives 30. A registered
					// count of 0 becomes 1, so 2 completed would show 200.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					// Six-column row: empty, village, total, due, done, percentage, year.
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count, third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
					
		case R.id.ll_anc_any_3:
			try {
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_any3ancs));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_any3ancslist));
				selected = "ancAny3SubIndicator";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_18));
				((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_29));
				((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_30));
				((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percpwany3anc));

				// Same flow as the full-ANC case, but uses the at-least-three-visits count for the
				// done column.
				Cursor ancAny3Cursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (ancAny3Cursor.moveToNext()) {
					String villageName = ancAny3Cursor.getString(ancAny3Cursor.getColumnIndex("village_name"));
					String villageCode = ancAny3Cursor.getString(ancAny3Cursor.getColumnIndex("village_code"));
					int first_chlid_count = mydb.getTotalVillageBasedPwCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
                    String sec_chlid_count =  mydb.getANC3DueCount(villageCode, sp_financial_year.getSelectedItem().toString()).getCount() + "";
					int third_count =  mydb.getAtleast3ANCCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 5 of 16 gives 500/16 = 31 after truncation.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count, third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_anc_2:
			try {
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_anc2s));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_anc2s));
				selected = "anc2SubIndicator";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_18));
				((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_21));
				((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_22));
				((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText("% " + getResources().getString(R.string.lb_constants_22));

				// Same flow with ANC2 due and done counts.
				Cursor anc2Cursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (anc2Cursor.moveToNext()) {
					String villageName = anc2Cursor.getString(anc2Cursor.getColumnIndex("village_name"));
					String villageCode = anc2Cursor.getString(anc2Cursor.getColumnIndex("village_code"));
					int first_chlid_count = mydb.getTotalVillageBasedPwCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
                    String sec_chlid_count =  mydb.getANC2DueCount(villageCode, sp_financial_year.getSelectedItem().toString()).getCount() + "";
					int third_count = mydb.getANC2CountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// Done over registered, truncated. For example, 8 of 25 gives 32.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count, third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_anc_3:
			try {
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_anc3s));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_anc3slist));
				selected = "anc3SubIndicator";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_dashboard_pwreg));
				((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_dashboard_pwdanc3d));
				((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_dashboard_pwdganc3));
				((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percpwganc3));

				// Same flow with ANC3 due and done counts.
				Cursor anc3Cursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (anc3Cursor.moveToNext()) {
					String villageName = anc3Cursor.getString(anc3Cursor.getColumnIndex("village_name"));
					String villageCode = anc3Cursor.getString(anc3Cursor.getColumnIndex("village_code"));
					int first_chlid_count = mydb.getTotalVillageBasedPwCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
                    String sec_chlid_count =  mydb.getANC3DueCount(villageCode, sp_financial_year.getSelectedItem().toString()).getCount() + "";
					int third_count =  mydb.getANC3CountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// Truncating percentage with the zero guard. For example, 0 of 0 shows 0.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count, third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_anc_4:
			try {
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_anc4s));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_anc4slist));
				selected = "anc4SubIndicator";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_dashboard_pwreg));
				((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_dashboard_pwdanc4due));
				((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_dashboard_pwanc4));
				((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percpwanc4));

				// Same flow with ANC4 due and done counts.
				Cursor anc4Cursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (anc4Cursor.moveToNext()) {
					String villageName = anc4Cursor.getString(anc4Cursor.getColumnIndex("village_name"));
					String villageCode = anc4Cursor.getString(anc4Cursor.getColumnIndex("village_code"));
					int first_chlid_count = mydb.getTotalVillageBasedPwCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
                    String sec_chlid_count =  mydb.getANC4DueCount(villageCode, sp_financial_year.getSelectedItem().toString()).getCount() + "";
					int third_count =  mydb.getANC4CountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 3 of 7 gives 300/7 = 42.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count, third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.cri_high_risk_pw:
			try {
				setSubCenterName();
				// This indicator fills its table in a helper, after the sub-center name is set.
				CriticalIndicatorCount();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
				
		case R.id.cri_severe_anemic:
			try {
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_sapwp));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_sapwpl));
				// This critical indicator uses the five-column table, so it shows regCountView
				// headers rather than sixCountView.
				selected = "criticalSevereAnemicPresent";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.VISIBLE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.GONE);

				((TextView) regCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) regCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_4));
				((TextView) regCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_6));
				((TextView) regCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_dashboard_psapwp));

				Cursor criSevereCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (criSevereCursor.moveToNext()) {
					String villageName = criSevereCursor.getString(criSevereCursor.getColumnIndex("village_name"));
					String villageCode = criSevereCursor.getString(criSevereCursor.getColumnIndex("village_code"));
					// Denominator is the pregnant-woman count from the same lookup used by the
					// registration table.
					int first_chlid_count = mydb.getTotalVillageBasedPwCount(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count = mydb.getCriSevereVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// Severe-anemia percentage. For example, 2 of 50 gives 4. A zero denominator
					// becomes 1.
					int third_count = (sec_chlid_count * 100) / (first_chlid_count == 0 ? 1 : first_chlid_count);
					// The sixth field is empty to match the five-column layout.
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", "",this.selectedFinancialYear);
					records.add(item);
				}

				AnmDashBoardAdapter anmDBAdapter = new AnmDashBoardAdapter(this, records);
				lv_records.setAdapter(anmDBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.cri_pw_due_delivery:
			try {
				setSubCenterName();
                ((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_pwdd));
                ((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_pwddl));
                selected = "criticalPwDueForDeliveryNextMonth";
                records.clear();
                ((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
                ((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

                ((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
                ((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_18));
                ((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_84));
                ((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_85));
                ((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_ppwddnm));

                Cursor criPwDueCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
                while (criPwDueCursor.moveToNext()) {
                    String villageName = criPwDueCursor.getString(criPwDueCursor.getColumnIndex("village_name"));
                    String villageCode = criPwDueCursor.getString(criPwDueCursor.getColumnIndex("village_code"));
                    // Denominator for the last column is the registered count for the year.
                    int first_chlid_count =  mydb.getTotalVillageBasedPwCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// The third and fourth columns come from the same query, so they always show
					// the same value.
					int sec_chlid_count =  mydb.getCriPwDeliverynextMonthVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count = mydb.getCriPwDeliverynextMonthVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 4 due next month of 40 registered gives 10.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.cri_lbw:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_cwlt2p5k) +" 2.5 Kgs ");
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_cwlt2p5k) + " 2.5 Kgs "+ getResources().getString(R.string.lb_dashboard_list));
				// The title text adds the weight threshold after the resource string, with spaces
				// on both sides.
				selected = "criticalChildBirthWeightLess2Kgs";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_34));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_51));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_86));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_pcwlt2p5k));

				Cursor criLBWCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (criLBWCursor.moveToNext()) {
					String villageName = criLBWCursor.getString(criLBWCursor.getColumnIndex("village_name"));
					String villageCode = criLBWCursor.getString(criLBWCursor.getColumnIndex("village_code"));
					// The percentage below is taken over the child count, not over live births.
					int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count = mydb.getLiveBirthsBasedVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count = mydb.getLBWBasedVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 6 low-weight of 48 children gives 600/48 = 12.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.cri_maternal_death_reported:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_mdr));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_mdrl));
				selected = "criticalMaternalDeathReported";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_47));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_87));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_88));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_constants_89));

				Cursor criMaternalCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),	sp_villages.getSelectedItem().toString());
				while (criMaternalCursor.moveToNext()) {
					String villageName = criMaternalCursor.getString(criMaternalCursor.getColumnIndex("village_name"));
					String villageCode = criMaternalCursor.getString(criMaternalCursor.getColumnIndex("village_code"));
					// All four value columns are plain counts. No percentage is computed for this
					// indicator.
					int first_chlid_count = mydb.getTotalVillageBasedPwCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count = mydb.getMaternalDeathANCVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count = mydb.getMaternalDeathDeliveryVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int four_count = mydb.getMaternalDeathPNCVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// The sixth field is the count from the PNC query, not a percentage.
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.cri_child_death:
			try {
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_cdr));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_1));
				selected = "criticalChildDeathReported";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_71));
				((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_90));
				((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_91));
				((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_constants_92));

				Cursor criChildCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (criChildCursor.moveToNext()) {
					String villageName = criChildCursor.getString(criChildCursor.getColumnIndex("village_name"));
					String villageCode = criChildCursor.getString(criChildCursor.getColumnIndex("village_code"));
					// Three separate death counts fill the last three columns. None of them is
					// divided.
					int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count = mydb.getChildDeath1Village(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count = mydb.getChildDeath2Village(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int four_count = mydb.getChildDeath5Village(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.cri_c_section:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_csdr));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_constants_2));
				selected = "criticalCSectionDeliveriesReported";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_34));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_39));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_40));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_constants_3));


				// The columns are child total, public, private and a percentage of the private
				// count.
				Cursor criCSectionCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),	sp_villages.getSelectedItem().toString());
				while (criCSectionCursor.moveToNext()) {
					String villageName = criCSectionCursor.getString(criCSectionCursor.getColumnIndex("village_name"));
					String villageCode = criCSectionCursor.getString(criCSectionCursor.getColumnIndex("village_code"));
					int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count = mydb.getTotalCSectionPublicDeliveiersBasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count = mydb.getTotalCSectionPrivateDeliveiersBasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 5 private of 60 children gives 500/60 = 8.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_do_total_deliveries:
			try {
				setSubCenterName();
				// Total deliveries are built in a helper after the sub-center name is set.
				TotalDeliveriesCount();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_do_total_deliveries_due:
			try {
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_ddbnr));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_ddbnrlist));
				selected = "doTotalDelevieriesDueNotReportedSubIndicator";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_18));
				((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_31));
				((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_33));
				((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percdelvnr));

				Cursor doTotalDeliveriesDueCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (doTotalDeliveriesDueCursor.moveToNext()) {
					String villageName = doTotalDeliveriesDueCursor.getString(doTotalDeliveriesDueCursor.getColumnIndex("village_name"));
					String villageCode = doTotalDeliveriesDueCursor.getString(doTotalDeliveriesDueCursor.getColumnIndex("village_code"));
					int first_chlid_count = mydb.getTotalVillageBasedPwCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// The due and not-reported columns read the same query, so both show one
					// value.
					int sec_chlid_count = mydb.getDoDeliveryDueVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count = mydb.getDoDeliveryDueVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 3 of 24 registered women gives 12.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_do_total_institutional_deliveries:
			try {
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_tid));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_tidlist));
				selected = "doTotalInstitutionalDeliveriesSubIndicator";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_34));
				((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_35));
				((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_36));
				((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_constants_37));

				Cursor doTotalInstiDeliveriesCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (doTotalInstiDeliveriesCursor.moveToNext()) {
					String villageName = doTotalInstiDeliveriesCursor.getString(doTotalInstiDeliveriesCursor.getColumnIndex("village_name"));
					String villageCode = doTotalInstiDeliveriesCursor.getString(doTotalInstiDeliveriesCursor.getColumnIndex("village_code"));
					// The last three columns are plain counts of total, public and private
					// institutional deliveries.
					int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count = mydb.getTotalInstitionalDeliveiersBasedVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count = mydb.getTotalInstitionalPublicDeliveiersBasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int four_count = mydb.getTotalInstitionalPrivateDeliveiersBasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_do_total_c_section_deliveries:
			try {
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_tcsd));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_tcsdlist));
				selected = "doTotalCSectionDeliveriesSubIndicator";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_34));
				((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_38));
				((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_39));
				((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_constants_40));

				Cursor doTotalCSectionDeliveriesCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (doTotalCSectionDeliveriesCursor.moveToNext()) {
					String villageName = doTotalCSectionDeliveriesCursor.getString(doTotalCSectionDeliveriesCursor.getColumnIndex("village_name"));
					String villageCode = doTotalCSectionDeliveriesCursor.getString(doTotalCSectionDeliveriesCursor.getColumnIndex("village_code"));
					// Same layout as institutional deliveries, with C-section totals split into
					// public and private.
					int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count = mydb.getTotalCSectionPublicDeliveiersBasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int four_count = mydb.getTotalCSectionPrivateDeliveiersBasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_do_total_home_deliveries:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_thd));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_thdl));
				selected = "doTotalHomeDeliveriesSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_34));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_41));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_42));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_constants_43));

				Cursor doTotalHomeDeliveriesCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (doTotalHomeDeliveriesCursor.moveToNext()) {
					String villageName = doTotalHomeDeliveriesCursor.getString(doTotalHomeDeliveriesCursor.getColumnIndex("village_name"));
					String villageCode = doTotalHomeDeliveriesCursor.getString(doTotalHomeDeliveriesCursor.getColumnIndex("village_code"));
					// The last three columns are total home deliveries and the SBA and non-SBA
					// splits, all plain counts.
					int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count = mydb.getTotalHomeDeliveiersBasedVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count = mydb.getTotalHomeDeliveiersSBABasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int four_count = mydb.getTotalHomeDeliveiersNonSBABasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				// This catch fills in the stack trace without printing it, so a failure in this
				// case writes nothing to the log.
				e.fillInStackTrace();
			}
			break;
		case R.id.ll_do_usage_of_contraceptive:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_dor));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_dol));
				// The key and titles are for delivery outcome, although the resource id names
				// contraceptive usage.
				selected = "doDeliveryOutcomeSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_34));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_44));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_45));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_perclbr));


				Cursor doUsageContraceptiveCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (doUsageContraceptiveCursor.moveToNext()) {
					String villageName = doUsageContraceptiveCursor.getString(doUsageContraceptiveCursor.getColumnIndex("village_name"));
					String villageCode = doUsageContraceptiveCursor.getString(doUsageContraceptiveCursor.getColumnIndex("village_code"));
					int first_chlid_count =  mydb.getTotalVillageBasedChildCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getStillBirthsBasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count = mydb.getLiveBirthsBasedVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// Live births over the child total. For example, 19 of 20 gives 95.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					
					RecordsListItem item = new RecordsListItem( "", villageName, first_chlid_count+"", sec_chlid_count+"", third_count+"",four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_do_abortion_reported:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_aborrepo));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_aborrpls));
				selected = "doAbortionSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_47));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_48));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_49));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_constants_50));


				Cursor doAbortionCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (doAbortionCursor.moveToNext()) {
					String villageName = doAbortionCursor.getString(doAbortionCursor.getColumnIndex("village_name"));
					String villageCode = doAbortionCursor.getString(doAbortionCursor.getColumnIndex("village_code"));
					// The columns show registered women, total abortions, spontaneous and induced,
					// as counts only.
					int first_chlid_count =  mydb.getTotalVillageBasedPwCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getAbortionsCountBasedVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count =  mydb.getSpontaneousAbortionsCountBasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int four_count =  mydb.getInducedAbortionsCountBasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();

					RecordsListItem item = new RecordsListItem( "", villageName, first_chlid_count+"", sec_chlid_count+"", third_count+"",four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_do_delivery_outcome:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_dor));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_dorl));
				selected = "doDeliveryOutcomeSexSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_34));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_51));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_52));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_constants_53));


				Cursor doDeliveryOutcomeCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (doDeliveryOutcomeCursor.moveToNext()) {
					String villageName = doDeliveryOutcomeCursor.getString(doDeliveryOutcomeCursor.getColumnIndex("village_name"));
					String villageCode = doDeliveryOutcomeCursor.getString(doDeliveryOutcomeCursor.getColumnIndex("village_code"));
					// The columns show child total, live births, male and female, as counts only.
					int first_chlid_count =  mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getLiveBirthsBasedVillageFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count =  mydb.getMaleLiveBirthsBasedVillage(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int four_count =  mydb.getFemaleLiveBirthsBasedVillage(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();

					RecordsListItem item = new RecordsListItem( "", villageName, first_chlid_count+"", sec_chlid_count+"", third_count+"",four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_do_discharge_after_48:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_da48hrsdelv));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_da48hrsdelvlist));
				selected = "doDischargeAfter48SubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_47));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_46));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_54));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_constants_55));

				Cursor doDischargeAfter48Cursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (doDischargeAfter48Cursor.moveToNext()) {
					String villageName = doDischargeAfter48Cursor.getString(doDischargeAfter48Cursor.getColumnIndex("village_name"));
					String villageCode = doDischargeAfter48Cursor.getString(doDischargeAfter48Cursor.getColumnIndex("village_code"));
					// The first two columns come from different bases, women and children,
					// followed by the before and after 48-hour counts.
					int first_chlid_count =  mydb.getTotalVillageBasedPwCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count =  mydb.getMotherDischargedBefore48BasedVillage(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int four_count = mydb.getMotherDischargedAfter48BasedVillageFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();

					RecordsListItem item = new RecordsListItem( "", villageName, first_chlid_count+"", sec_chlid_count+"", third_count+"",four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_do_infants_breast_feeding:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_infbrstw1hrdelv));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_infbrstw1hrdelvlist));
				selected = "doInfantsBreastFeedSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_34));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_51));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_56));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_constants_57));

				Cursor doInfantsBreastFeedingCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (doInfantsBreastFeedingCursor.moveToNext()) {
					String villageName = doInfantsBreastFeedingCursor.getString(doInfantsBreastFeedingCursor.getColumnIndex("village_name"));
					String villageCode = doInfantsBreastFeedingCursor.getString(doInfantsBreastFeedingCursor.getColumnIndex("village_code"));
					// The columns show child total, live births, and breastfed and not breastfed
					// within the first hour, as counts only.
					int first_chlid_count =  mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getLiveBirthsBasedVillageFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count =  mydb.getInfantsBrestFeed1BasedVillageFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int four_count =  mydb.getInfantsNoBrestFeed1BasedVillage(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();

					RecordsListItem item = new RecordsListItem( "", villageName, first_chlid_count+"", sec_chlid_count+"", third_count+"",four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_fp_ec_child:
			try {
				setSubCenterName();
				// Eligible-couple and child figures are built in a helper after the sub-center
				// name is set.
				FamilyPlanningCount();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.ll_fp_usage_contraceptive:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_uscontrmeth));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_uscontrmeth));
				selected ="fpContraceptiveSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_7));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_11));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_12));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percecanycm));
				

				Cursor fpUsageContracptiveCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (fpUsageContracptiveCursor.moveToNext()) {
					String villageName = fpUsageContracptiveCursor.getString(fpUsageContracptiveCursor.getColumnIndex("village_name"));
					String villageCode = fpUsageContracptiveCursor.getString(fpUsageContracptiveCursor.getColumnIndex("village_code"));
					// Denominator is the eligible-couple count for the year.
					int first_chlid_count =  mydb.getTotalVillageBasedECCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getNoFpContraceptiveCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int third_chlid_count = mydb.getFpContraceptiveCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// Users over eligible couples. For example, 30 of 120 gives 25.
					int four_count =  (third_chlid_count*100)/ (first_chlid_count==0? 1 :first_chlid_count );
					RecordsListItem item = new RecordsListItem( "", villageName, first_chlid_count+"", sec_chlid_count+"", third_chlid_count+"",four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_fp_usage_post_partum:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_usppcontmeth));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_usppcontmeth));
				selected ="fpPostPartumContraceptiveSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_7));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_13));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_14));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percecanyppcm));


				Cursor fpUsagePostContracptiveCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (fpUsagePostContracptiveCursor.moveToNext()) {
					String villageName = fpUsagePostContracptiveCursor.getString(fpUsagePostContracptiveCursor.getColumnIndex("village_name"));
					String villageCode = fpUsagePostContracptiveCursor.getString(fpUsagePostContracptiveCursor.getColumnIndex("village_code"));
					// Same eligible-couple denominator, with postpartum counts.
					int first_chlid_count =  mydb.getTotalVillageBasedECCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getNoPostpartumContraceptiveCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count =  mydb.getPostpartumContraceptiveCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 7 of 90 gives 700/90 = 7.
					int four_count =  (third_count*100)/ (first_chlid_count==0? 1 :first_chlid_count );
					RecordsListItem item = new RecordsListItem( "", villageName, first_chlid_count+"", sec_chlid_count+"", third_count+"",four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.ll_fp_permanent:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_usps));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_usps));
				selected ="fpPermanentSterlizationSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_7));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_15));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_16));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_constants_17));


				Cursor fpUsagePermanentCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (fpUsagePermanentCursor.moveToNext()) {
					String villageName = fpUsagePermanentCursor.getString(fpUsagePermanentCursor.getColumnIndex("village_name"));
					String villageCode = fpUsagePermanentCursor.getString(fpUsagePermanentCursor.getColumnIndex("village_code"));
					// The columns show total sterilizations and the male and female splits, as
					// counts only.
					int first_chlid_count =  mydb.getTotalVillageBasedECCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getFpSterilzationCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int third_chlid_count =  mydb.getFpMaleSterilzationCount(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int four_count =  mydb.getFpFemaleSterilzationCount(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					RecordsListItem item = new RecordsListItem( "", villageName, first_chlid_count+"", sec_chlid_count+"", third_chlid_count+"",four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.ll_im_bcg:
			try {
				setSubCenterName();
				// BCG figures are built in a helper after the sub-center name is set.
				ImmunizationCount();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_im_birth_dose:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_bd));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_bdl));
				selected = "immunizationBirthDoseSubIndicator";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_71));
				((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_76));
				((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_77));
				((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_pcrbdv));

				Cursor imBirthDoseCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
				while (imBirthDoseCursor.moveToNext()) {
					String villageName = imBirthDoseCursor.getString(imBirthDoseCursor.getColumnIndex("village_name"));
					String villageCode = imBirthDoseCursor.getString(imBirthDoseCursor.getColumnIndex("village_code"));
					// Percentages for the immunization indicators use the child count for the year
					// as the denominator.
					int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count = mydb.getBirthDoseDueBasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count = mydb.getBirthDoseBasedVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 14 of 16 gives 1400/16 = 87.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_im_measeles:
			try {
				setSubCenterName();
				((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_mc));
				((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_mcl));
				selected = "immunizationMeaselesSubIndicator";
				records.clear();
				((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_71));
				((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_74));
				((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_75));
				((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_pcrm));


				Cursor imMeaselesCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (imMeaselesCursor.moveToNext()) {
					String villageName = imMeaselesCursor.getString(imMeaselesCursor.getColumnIndex("village_name"));
					String villageCode = imMeaselesCursor.getString(imMeaselesCursor.getColumnIndex("village_code"));
					int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count = mydb.getMealeseDueBasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count = mydb.getMealeseBasedVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 11 of 15 gives 73.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_im_full_immunization_1:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_fi1y));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_fi1yl));
				// This indicator fills the rows on a background thread behind a progress dialog.
				// The other cases fill them inline.
				selected ="immunizationFull1YearSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_71));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_78));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_79));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_pcrfi1));

				// Village counts for this indicator are loaded in the background behind a progress dialog.
				new AsyncTask<Void, Void, Void>() {
					TextView tv_villageName;
					ProgressBar progressBar;
					// Created as a field initializer, so the dialog is shown when the task object
					// is constructed on the UI thread, before execute.
					ProgressDialog dl = ProgressDialog.show(Dashboard.this, "", "");

					@Override
					protected void onPreExecute() {
						// Replaces the dialog content with the village progress layout. The views
						// below are looked up inside the dialog, not the activity.
						dl.setContentView(R.layout.village_wise_progress_dialog);
						TextView tv = (TextView) dl.findViewById(R.id.pro_textView1);
						tv_villageName = (TextView) dl.findViewById(R.id.pro_textView2);
						progressBar = (ProgressBar) dl.findViewById(R.id.progressBar1);
						((TextView) dl.findViewById(R.id.textView_service_count)).setVisibility(View.GONE);
						// The bar runs from 0 to 100. Nothing here advances it, so it stays at 0.
						progressBar.setMax(100);
						progressBar.setProgress(0);
						tv.setText(getResources().getString(R.string.lb_ma_lrcs));
						dl.show();
					}

					@Override
					protected Void doInBackground(Void... voids) {
						// Runs off the UI thread and reads the spinner selections and the database
						// from there.
						Cursor imFullImm1Cursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
						while (imFullImm1Cursor.moveToNext()) {
							String villageName = imFullImm1Cursor.getString(imFullImm1Cursor.getColumnIndex("village_name"));
							String villageCode = imFullImm1Cursor.getString(imFullImm1Cursor.getColumnIndex("village_code"));
							int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
							int sec_chlid_count = mydb.getImmunizationDueBasedVillageFinancialService(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
							int third_count = mydb.getImmunizationBasedVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
							// For example, 10 fully immunized of 25 children gives 40.
							int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
							// Reads the outer field directly because this anonymous class is not
							// the activity, so this.selectedFinancialYear would not compile here.
							RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",selectedFinancialYear);
							records.add(item);
						}
						return null;
					}

					@Override
					protected void onPostExecute(Void aVoid) {
						// Dismisses only if the dialog is still showing, so dismissing it twice
						// does no harm.
						if (dl.isShowing())
							dl.dismiss();
					}
				}.execute();
				// Binds the shared records list. Rows added later by the background task land in
				// this same list instance.
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
					// This catch fills in the stack trace without printing it, so a failure here
					// writes nothing to the log.
					e.fillInStackTrace();
				}
			break;

		case R.id.ll_im_full_immunization:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_fi));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_fil));
				selected ="immunizationFull2YearSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_71));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_80));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_81));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_pcrfi));

				Cursor imFullImmCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (imFullImmCursor.moveToNext()) {
					String villageName = imFullImmCursor.getString(imFullImmCursor.getColumnIndex("village_name"));
					String villageCode = imFullImmCursor.getString(imFullImmCursor.getColumnIndex("village_code"));
					int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count = mydb.getFullImmunizationDueBasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count = mydb.getFullImmunizationBasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 9 of 12 gives 75.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.ll_im_lbw:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_lbwr));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_lbwrl));
				selected ="immunizationLBWSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_71));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_82)+"(<2.5 Kgs)");
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_83)+"(>2.5 Kgs)");
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_pinbw));

				Cursor imLBWCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (imLBWCursor.moveToNext()) {
					String villageName = imLBWCursor.getString(imLBWCursor.getColumnIndex("village_name"));
					String villageCode = imLBWCursor.getString(imLBWCursor.getColumnIndex("village_code"));
					int first_chlid_count =  mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getLBWBasedVillageFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count =  mydb.getNoLBWBasedVillage(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					// Percentage of normal-weight births over children. For example, 40 of 44
					// gives 90.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);


					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.ll_pnc_mothers_due_pnc:
			try {
				setSubCenterName();
				// Mothers due PNC are built in a helper after the sub-center name is set.
				PNCMotherDueCount();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_pnc_mothers_all:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_mrapncs));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_mrapncslist));
				selected ="pncMothersAllPNCSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_34));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_60));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_61));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percmrapncs));


				Cursor pncMothersAllCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (pncMothersAllCursor.moveToNext()) {
					String villageName = pncMothersAllCursor.getString(pncMothersAllCursor.getColumnIndex("village_name"));
					String villageCode = pncMothersAllCursor.getString(pncMothersAllCursor.getColumnIndex("village_code"));

					int first_chlid_count =  mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getAllPNCDueServicesFinancialService(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count =  mydb.getAllPNCServicesFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 17 of 20 gives 85.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);

					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.ll_pnc_mothers_4:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_mr4pncs));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_mr4pncslist));
				selected ="pncMothers4PNCSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_34));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_60));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_62));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percmr4pncs));


				Cursor pncMothers4Cursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (pncMothers4Cursor.moveToNext()) {
					String villageName = pncMothers4Cursor.getString(pncMothers4Cursor.getColumnIndex("village_name"));
					String villageCode = pncMothers4Cursor.getString(pncMothers4Cursor.getColumnIndex("village_code"));

					int first_chlid_count =  mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getAllPNCDueServices(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count =  mydb.get4PNCServicesFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 5 of 18 gives 27.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);

					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_pnc_mothers_no_pnc:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_mrnops));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_mrnopslist));
				selected ="pncMothersNoPNCSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_34));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_58));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_63));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percmrnops));

				Cursor pncMothersNoCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (pncMothersNoCursor.moveToNext()) {
					String villageName = pncMothersNoCursor.getString(pncMothersNoCursor.getColumnIndex("village_name"));
					String villageCode = pncMothersNoCursor.getString(pncMothersNoCursor.getColumnIndex("village_code"));

					int first_chlid_count =  mydb.getTotalVillageBasedChildCountFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getPNCDueServicesFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count =  mydb.getNoPNCServicesFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					// Mothers with no PNC over children. For example, 2 of 30 gives 6.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);

					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.ll_pnc_infants_due_pnc:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_infdpncs));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_infdpncslist));
				selected ="pncInfantsDueSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_64));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_65));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_66));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percinfdpncs));

				Cursor pncInfantsDueCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (pncInfantsDueCursor.moveToNext()) {
					String villageName = pncInfantsDueCursor.getString(pncInfantsDueCursor.getColumnIndex("village_name"));
					String villageCode = pncInfantsDueCursor.getString(pncInfantsDueCursor.getColumnIndex("village_code"));

					// Infant PNC indicators use live births as the denominator instead of the
					// child count.
					int first_chlid_count =  mydb.getLiveBirthsBasedVillageFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getAllInfantDueServicesFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int third_count =  mydb.getInfantServicesFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 21 of 25 live births gives 84.
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);

					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.ll_pnc_infants_all_pnc:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_infrecallpncs));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_infrecallpncslist));
				selected ="pncInfantsAllPNCSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_64));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_67));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_68));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percinfrecallpncs));

				Cursor pncInfantsAllCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (pncInfantsAllCursor.moveToNext()) {
					String villageName = pncInfantsAllCursor.getString(pncInfantsAllCursor.getColumnIndex("village_name"));
					String villageCode = pncInfantsAllCursor.getString(pncInfantsAllCursor.getColumnIndex("village_code"));

					int first_chlid_count =  mydb.getLiveBirthsBasedVillageFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getAllInfantDueServicesFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					// The due and received columns read the same query, so both show one value.
					int third_count =  mydb.getAllInfantDueServicesFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);

					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.ll_pnc_infants_4_pnc:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_infrec4pncs));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_infrec4pncslist));
				selected ="pncInfants4PNCSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_64));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_67));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_69));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percinfrec4pncs));

				Cursor pncInfants4Cursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (pncInfants4Cursor.moveToNext()) {
					String villageName = pncInfants4Cursor.getString(pncInfants4Cursor.getColumnIndex("village_name"));
					String villageCode = pncInfants4Cursor.getString(pncInfants4Cursor.getColumnIndex("village_code"));

					int first_chlid_count =  mydb.getLiveBirthsBasedVillageFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getPNCDueServicesFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 12 of 35 gives 34.
					int third_count =  mydb.get4InfantServicesFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);

					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.ll_pnc_infants_no_pnc:
			try {
				setSubCenterName();
				((TextView)findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_infrecnopncs));
				((TextView)findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_infrecnopncslist));
				selected ="pncInfantsNoPNCSubIndicator";
				records.clear();
				((LinearLayout)findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
				((LinearLayout)findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);

				((TextView)sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
				((TextView)sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_64));
				((TextView)sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_65));
				((TextView)sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_70));
				((TextView)sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percinfrecnopncs));

				Cursor pncInfantsNoCursor =  mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(),sp_villages.getSelectedItem().toString());
				while (pncInfantsNoCursor.moveToNext()) {
					String villageName = pncInfantsNoCursor.getString(pncInfantsNoCursor.getColumnIndex("village_name"));
					String villageCode = pncInfantsNoCursor.getString(pncInfantsNoCursor.getColumnIndex("village_code"));

					int first_chlid_count =  mydb.getLiveBirthsBasedVillageFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int sec_chlid_count =  mydb.getAllInfantDueServicesFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					// For example, 1 of 9 gives 11.
					int third_count =  mydb.getNoInfantServicesFinancialYear(villageCode,sp_financial_year.getSelectedItem().toString()).getCount();
					int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);

					RecordsListItem item = new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "",this.selectedFinancialYear);
					records.add(item);
				}
				Anm6DashBoardAdapter anm6DBAdapter = new Anm6DashBoardAdapter(this, records);
				lv_6_records.setAdapter(anm6DBAdapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		// A tap on any other view leaves the screen unchanged.
		default:
			break;
		}
	}

    @Override
    public void Pback(View v) {
        finish();
    }

    // The home button does nothing on this screen.
    @Override
    public void Phome(View v) {
    }

    // A left-to-right swipe shows the side panel, any other swipe hides it.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN stores the start x. ACTION_UP compares the end x with it. Returning true
        // consumes every touch event that reaches the activity.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                break;
            case MotionEvent.ACTION_UP: {
                float endX = event.getX();
                // Any rightward movement, even one pixel, counts as a show. An equal or leftward
                // end position hides the panel.
                if (startX < endX) {
                    System.out.println("Move UP");
                    ll.setVisibility(View.VISIBLE);
                    break;
                }
                ll.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }
        return true;
    }

    /**
     * Fills the five-column table with one row per village for the chosen sub-center and village.
     * The row holds the village name, a value read from the village details, the eligible-couple
     * count for the selected financial year, and the percentage of the second count over the
     * first. The fifth column is left blank.
     */
    public void RegEligibleCoupleCount() {

        try {

            ((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_constants_4));
            ((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_constants_4));
            // Records which indicator is on screen. Every count method overwrites this string
            // before it loads its rows.
            selected = "regEcSubIndicator";
            // The shared list is emptied before it is refilled, so rows from the previously shown
            // indicator do not mix into this one. The same list instance is passed to every
            // adapter.
            records.clear();
            ((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.VISIBLE);
            ((TextView) regCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
            ((TextView) regCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_dashboard_estmec));
            ((TextView) regCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_1));
            ((TextView) regCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_dashboard_5));


            // Each selected spinner item must be non-null, or toString() throws. The outer catch
            // then stops the whole table from being built, and the list keeps whatever adapter it
            // had before.
            Cursor ecCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
            while (ecCursor.moveToNext()) {
                String ecvillageName = ecCursor.getString(ecCursor.getColumnIndex("village_name"));
                String ecvillageCode = ecCursor.getString(ecCursor.getColumnIndex("village_code"));
                try {
                    // A value that will not parse as an int throws NumberFormatException. The
                    // inner catch then drops only this village's row and the loop moves on to the
                    // next village.
                    int first_ec_count = Integer.parseInt(getValuefromVillageDets(ecvillageCode, "eligible_couple", "1"));
                    // Only the cursor's row count is used. The cursor is never closed here, and
                    // the same holds for every count query in this class.
                    int sec_ec_count = mydb.getTotalVillageBasedECCount(ecvillageCode, sp_financial_year.getSelectedItem().toString()).getCount();

                    Log.v("Village Count", sec_ec_count + "");

                    int third_ec_count = sec_ec_count * 100 / (first_ec_count == 0 ? 1 : first_ec_count);

                    Log.v("third_ec_count ", third_ec_count + "");
                    // Row fields are all strings. The financial year is read straight from the
                    // spinner here, while the other indicators pass the selectedFinancialYear
                    // field.
                    records.add(new RecordsListItem("", ecvillageName, first_ec_count + "", sec_ec_count + "", third_ec_count + "", "", sp_financial_year.getSelectedItem().toString()));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            lv_records.setAdapter(new AnmDashBoardAdapter(Dashboard.this, records));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the six-column table with four per-village counts for the selected financial year.
     * None of these columns is a percentage.
     */
    public void FamilyPlanningCount() {
        try {

            ((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_ecwchild));
            ((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_ecwchild));
            selected = "fpEcWithChildSubIndicator";
            records.clear();
            ((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
            ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
            ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_7));
            ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_8));
            ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_9));
            ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_constants_10));

            Cursor fpECWithChildCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
            while (fpECWithChildCursor.moveToNext()) {
                String villageName = fpECWithChildCursor.getString(fpECWithChildCursor.getColumnIndex("village_name"));
                String villageCode = fpECWithChildCursor.getString(fpECWithChildCursor.getColumnIndex("village_code"));
                // A single failing count query throws to the outer catch, which ends the loop.
                // Rows built before the failure are then not given to the list.
                int first_chlid_count = mydb.getTotalVillageBasedECCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
                int sec_chlid_count = mydb.getFpECwithless2ChildCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
                int third_chlid_count = mydb.getFpECwithmore2ChildCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
                int four_count = mydb.getFpECwithnoChildCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
                // The year stored in the row comes from the selectedFinancialYear field, not from
                // the spinner that drove the queries. The two can disagree if the field was not
                // updated.
                records.add(new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_chlid_count + "", four_count + "", selectedFinancialYear));
            }
            lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this, records));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Six-column table whose last column is the third count as an integer percentage of the first
     * count.
     */
    public void ANCServicesCount() {
        try {

            ((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_anc1s));
            ((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_anc1s));
            records.clear();
            selected = "anc1SubIndicator";
            ((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
            ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
            ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_18));
            ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_19));
            ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_20));
            ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_perpwgvanc1));


            Cursor anc1Cursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
            while (anc1Cursor.moveToNext()) {
                String villageName = anc1Cursor.getString(anc1Cursor.getColumnIndex("village_name"));
                String villageCode = anc1Cursor.getString(anc1Cursor.getColumnIndex("village_code"));
                int first_chlid_count = mydb.getTotalVillageBasedPwCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
                int sec_chlid_count = mydb.getAnc1DueCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
                int third_count = mydb.getANC1CountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
                // Same zero-safe integer percentage as elsewhere. Example: 12 of 40 gives 1200 /
                // 40 = 30. When the first count is 0 the value equals the third count.
                int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
                records.add(new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "", selectedFinancialYear));
            }
            lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this, records));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Six-column table whose last column is the third count as an integer percentage of the first
     * count, for the selected financial year.
     */
    public void TotalDeliveriesCount() {
        try {

            ((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_delvreported));
            ((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_delvreportedlist));
            selected = "doTotalDelevieresSubIndicator";
            records.clear();
            ((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
            ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
            ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_18));
            ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_31));
            ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_32));
            ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percdelrep));


            Cursor doTotalDeliveriesCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
            while (doTotalDeliveriesCursor.moveToNext()) {
                String villageName = doTotalDeliveriesCursor.getString(doTotalDeliveriesCursor.getColumnIndex("village_name"));
                String villageCode = doTotalDeliveriesCursor.getString(doTotalDeliveriesCursor.getColumnIndex("village_code"));
                int first_chlid_count = mydb.getTotalVillageBasedPwCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
                int sec_chlid_count = mydb.getDoDeliveryDueVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
                Log.e("sdsd", first_chlid_count + "");
                int third_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
                // Integer division truncates, so 2 of 3 gives 66. With a first count of 0 the
                // divisor is 1, giving third_count * 100.
                int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
                records.add(new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "", selectedFinancialYear));
            }
            lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this, records));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Six-column table with the same column layout and zero-safe percentage as the delivery
     * indicator. The base count here is the first query in the loop.
     */
    public void PNCMotherDueCount() {
        try {

            ((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_mdpncs));
            ((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_mdpncslist));
            selected = "pncMothersDueSubIndicator";

            records.clear();
            ((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
            ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
            ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_34));
            ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_58));
            ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_59));
            ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percmwrpncs));


            Cursor pncMothersDueCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
            while (pncMothersDueCursor.moveToNext()) {
                String villageName = pncMothersDueCursor.getString(pncMothersDueCursor.getColumnIndex("village_name"));
                String villageCode = pncMothersDueCursor.getString(pncMothersDueCursor.getColumnIndex("village_code"));
                int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
                int sec_chlid_count = mydb.getPNCDueServicesFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
                int third_count = mydb.getPNCServicesBasedVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
                int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
                records.add(new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "", selectedFinancialYear));
            }
            lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this, records));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Six-column table whose last column is the third count as an integer percentage of the first
     * count.
     */
    public void ImmunizationCount() {
        try {

            ((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_bcgcoverage));
            ((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_bcgcoverage));

            records.clear();
            selected = "immunizationBCGSubIndicator";
            ((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.VISIBLE);
            ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
            ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_71));
            ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_72));
            ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_constants_73));
            ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(getResources().getString(R.string.lb_dashboard_percchildrecbcg));


            Cursor imBCGCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
            while (imBCGCursor.moveToNext()) {
                String villageName = imBCGCursor.getString(imBCGCursor.getColumnIndex("village_name"));
                String villageCode = imBCGCursor.getString(imBCGCursor.getColumnIndex("village_code"));
                int first_chlid_count = mydb.getTotalVillageBasedChildCountFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
                int sec_chlid_count = mydb.getBCGDueBasedVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
                int third_count = mydb.getBCGBasedVillageFinancialYear(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
                int four_count = third_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);
                records.add(new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", four_count + "", selectedFinancialYear));
            }
            lv_6_records.setAdapter(new Anm6DashBoardAdapter(Dashboard.this, records));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the five-column table, the same as the eligible-couple indicator. The row holds the
     * base count, the second count, and the second count as a percentage of the base. The fifth
     * column is empty.
     */
    public void CriticalIndicatorCount() {
        try {

            ((TextView) findViewById(R.id.tv_indicator_name)).setText(getResources().getString(R.string.lb_dashboard_hrpwp));
            ((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).setText(getResources().getString(R.string.lb_dashboard_hrpwplist));
            selected = "criticalHighRiskPresent";


            records.clear();
            ((LinearLayout) findViewById(R.id.dashboard_5_table)).setVisibility(View.VISIBLE);
            ((LinearLayout) findViewById(R.id.dashboard_6_table)).setVisibility(View.GONE);
            ((TextView) regCountView.findViewById(R.id.tv_head_2)).setText(getResources().getString(R.string.lb_dashboard_village));
            ((TextView) regCountView.findViewById(R.id.tv_head_3)).setText(getResources().getString(R.string.lb_constants_4));
            ((TextView) regCountView.findViewById(R.id.tv_head_4)).setText(getResources().getString(R.string.lb_constants_5));
            ((TextView) regCountView.findViewById(R.id.tv_head_5)).setText(getResources().getString(R.string.lb_dashboard_perchrpwp));

            Cursor criHighRiskCursor = mydb.getVillagesBySubCenterName(sp_sub_center.getSelectedItem().toString(), sp_villages.getSelectedItem().toString());
            while (criHighRiskCursor.moveToNext()) {
                String villageName = criHighRiskCursor.getString(criHighRiskCursor.getColumnIndex("village_name"));
                String villageCode = criHighRiskCursor.getString(criHighRiskCursor.getColumnIndex("village_code"));
                int first_chlid_count = mydb.getTotalVillageBasedPwCount(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
                int sec_chlid_count = mydb.getCriHighRiskVillage(villageCode, sp_financial_year.getSelectedItem().toString()).getCount();
                // Example: 3 of 25 gives 300 / 25 = 12. A base of 0 makes the divisor 1, so the
                // result is sec_chlid_count * 100.
                int third_count = sec_chlid_count * 100 / (first_chlid_count == 0 ? 1 : first_chlid_count);


                records.add(new RecordsListItem("", villageName, first_chlid_count + "", sec_chlid_count + "", third_count + "", "", selectedFinancialYear));
            }
            // The five-column adapter must match the table made visible above. The six-column
            // indicators pair with Anm6DashBoardAdapter instead.
            lv_records.setAdapter(new AnmDashBoardAdapter(Dashboard.this, records));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the registration dashboard: sums village estimates, fills the count and percent
     * views, then writes a four-column PDF for the selected indicator and sub-centre.
     */
    private void case1() {
        strType = (String) ((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).getText();
        strANMName = (String) ((TextView) regCountView.findViewById(R.id.tv_sub_centre_name)).getText();
        pdfPTable = new PdfPTable(4);
        c = mydb.getVillagePro1();
        // Totals of the estimates read from the village cursor; these are the denominators of the
        // percentages below.
        int count = 0, counta = 0, countb = 0;
        if (c.moveToFirst()) {
            do {
                int ec = c.getInt(c.getColumnIndex("eligible_couple"));
                int pw = c.getInt(c.getColumnIndex("estimated_pw"));
                int child = c.getInt(c.getColumnIndex("estimated_pw"));
                count = count + ec;
                counta = counta + pw;
                countb = countb + child;
            } while (c.moveToNext());
        }
        if (mydb.getTotalVillageBasedECCount("").getCount() != 0) {
            mydb.getTotalVillageBasedECCount("").getCount();
        }
        if (mydb.getTotalVillageBasedPwCount("").getCount() != 0) {
            mydb.getTotalVillageBasedPwCount("").getCount();
        }
        if (mydb.getTotalVillageBasedChildCount("").getCount() != 0) {
            mydb.getTotalVillageBasedChildCount("").getCount();
        }
        // Any exception, including a zero estimate, jumps to the empty catch. Views after the
        // failing line keep their previous text, and that text is what is copied into the PDF
        // further down.
        try {
            ((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_count)).setText("" + mydb.getTotalVillageBasedECCount("").getCount());
            // Percent is registered times 100 over estimated, in integer division, so it
            // truncates: 37 registered of 120 estimated gives 3700 / 120 = 30. If the cursor was
            // empty the estimate is 0 and this throws ArithmeticException.
            int p = (mydb.getTotalVillageBasedECCount("").getCount() * 100) / count;
            ((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_percent)).setText(p + "%");
            ((TextView) reg.findViewById(R.id.tv_reg_head_pw_count)).setText("" + mydb.getTotalVillageBasedPwCount("").getCount());
            int pw1 = (mydb.getTotalVillageBasedPwCount("").getCount() * 100) / counta;
            ((TextView) reg.findViewById(R.id.tv_reg_head_pw_percent)).setText(pw1 + "%");
            ((TextView) reg.findViewById(R.id.tv_reg_head_child_count)).setText("" + mydb.getTotalVillageBasedChildCount("").getCount());
            int ch1 = (mydb.getTotalVillageBasedChildCount("").getCount() * 100) / countb;

            ((TextView) reg.findViewById(R.id.tv_reg_head_child_percent)).setText(ch1 + "%");
        } catch (Exception e) {

        }
        // Branch order matters: a non-empty sub-centre name selects the per-beneficiary header and
        // a name-prefixed file. Only an empty name falls through to the per-village header and the
        // unprefixed file.
        if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_constants_4))) {
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            // The file name is the sub-centre name, then the fixed prefix, then the indicator
            // text. Two reports for the same name and indicator map to the same path.
            checkExists = new File(dir, strANMName+"Dashboard_Registration_" + strType + ".pdf");//File name
            // An existing report with the same name is deleted, so each export replaces the last
            // one rather than adding to it.
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName+"Dashboard_Registration_" + strType + ".pdf");//File name
            } else {
                file = new File(dir, strANMName+"Dashboard_Registration_" + strType + ".pdf");//File name
            }
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_pregwoman))) {
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            checkExists = new File(dir, strANMName +"Dashboard_Registration_" + strType + ".pdf");//File name
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName +"Dashboard_Registration_" + strType + ".pdf");//File name
            } else {
                file = new File(dir, strANMName +"Dashboard_Registration_" + strType + ".pdf");//File name
            }
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_child))) {
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            checkExists = new File(dir, strANMName +"Dashboard_Registration_" + strType + ".pdf");//File name
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName +"Dashboard_Registration_" + strType + ".pdf");//File name
            } else {
                file = new File(dir, strANMName +"Dashboard_Registration_" + strType + ".pdf");//File name
            }
        } else if (strType.equals(getResources().getString(R.string.lb_constants_4))) {
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_estmec));
            pdfPTable.addCell(getResources().getString(R.string.lb_ad6_ec_reg));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_5));
            checkExists = new File(dir, "Dashboard_Registration_" + strType + ".pdf");//File name
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, "Dashboard_Registration_" + strType + ".pdf");//File name
            } else {
                file = new File(dir, "Dashboard_Registration_" + strType + ".pdf");//File name
            }
        } else if (strType.equals(getResources().getString(R.string.lb_dashboard_pregwoman))) {
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_estmpw));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwreg));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwregsperc));
            checkExists = new File(dir, "Dashboard_Registration_" + strType + ".pdf");//File name
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, "Dashboard_Registration_" + strType + ".pdf");//File name
            } else {
                file = new File(dir, "Dashboard_Registration_" + strType + ".pdf");//File name
            }
        } else if (strType.equals(getResources().getString(R.string.lb_dashboard_child))) {
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_estmchild));
            pdfPTable.addCell(getResources().getString(R.string.lb_ad6_child_reg));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_childregperc));
            checkExists = new File(dir, "Dashboard_Registration_" + strType + ".pdf");//File name
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, "Dashboard_Registration_" + strType + ".pdf");//File name
            } else {
                file = new File(dir, "Dashboard_Registration_" + strType + ".pdf");//File name
            }
        }

        // Each record adds exactly four cells, matching the table width of 4, so every record
        // fills one row. Changing either count shifts cells into the wrong columns.
        for (final RecordsListItem record : records) {
            pdfPTable.addCell(record.getVillageName());
            pdfPTable.addCell(record.getFirst_count());
            pdfPTable.addCell(record.getSec_count());
            pdfPTable.addCell(record.getThird_count());
        }

        // A new Document each call; the instance from a previous export is not reused.
        document = new Document();
        //Write the document
        try {
            // PdfWriter must be attached before open(), or nothing is written to the file. A
            // failure here is only printed, and the method still continues.
            PdfWriter.getInstance(document, new FileOutputStream(file));
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        document.open();
        paragraph = new Paragraph();
        try {
            // An empty paragraph goes before the table, so the table is always the second element
            // added.
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        try {
            // The table is added before the filter paragraphs, so in the output the selections and
            // totals appear after the table.
            document.add(pdfPTable);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        // Creation date is set after content has been added. The document is not closed in this
        // method.
        document.addCreationDate();
        // getSelectedItem() returns null when a spinner has no items, so each spinner must hold at
        // least one entry before export.
        strBlock = sp_block.getSelectedItem().toString();
        strVillage = sp_villages.getSelectedItem().toString();
        strFinancialYear = sp_financial_year.getSelectedItem().toString();
        strSubCenter = sp_sub_center.getSelectedItem().toString();
        strASHA = sp_asha.getSelectedItem().toString();
        try {
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_22)+ strBlock));//Add strBlock
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_23)+ strVillage));//Add village
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_24)+ strFinancialYear));//Add fin year
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_25)+ strSubCenter));//Add subcentre
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_26)+ strASHA));//Add strASHA name
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_27)+ strType));//Add type
            // These values are read back from the on-screen views rather than recomputed, so the
            // PDF shows exactly what the dashboard displayed, including any stale text left after
            // a caught exception.
            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_trec)+ ((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_count)).getText()));
            // Each total is written twice, once as the count and once with " % " and the percent
            // view's text, which already ends in "%".
            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_trec) + " % "+ ((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tecpw) + ((TextView) reg.findViewById(R.id.tv_reg_head_pw_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tecpw) + " % "+ ((TextView) reg.findViewById(R.id.tv_reg_head_pw_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tec)+ ((TextView) reg.findViewById(R.id.tv_reg_head_child_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tec)+ " % "+ ((TextView) reg.findViewById(R.id.tv_reg_head_child_percent)).getText()));
        } catch (DocumentException e) {
            e.printStackTrace();
        }

    }

/**
 * This is the dashboard screen. It shows indicator counts and percentages and exports them as PDF
 * reports named after the current selection.
 */

    /* Fills the family planning figures and builds the matching PDF report. */
    private void case2() {
        // The cast to String needs the TextView to hold a plain String. Any other CharSequence
        // would throw a ClassCastException. The selected indicator name decides which headers and
        // which file name are used below.
        strType = (String) ((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).getText();
        // An empty sub-centre name switches the report from beneficiary-level columns to
        // village-level columns. It also drops the name prefix from the file name.
        strANMName = (String) ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).getText();
        Toast.makeText(this, getResources().getString(R.string.lb_dashboard_anm) + "" + strANMName, Toast.LENGTH_LONG).show();
        int ec_count;

        // The table has five columns. Every header branch below adds exactly five cells, and every
        // record adds five cells, so each record fills one row. Changing the column count means
        // changing every header branch and the record loop together.
        pdfPTable = new PdfPTable(5);
        String financialYear = sp_financial_year.getSelectedItem().toString();
        // Avoid dividing by zero when there are no eligible couples
        if (mydb.getTotalVillageBasedECCountFinancialYear("", financialYear).getCount() == 0) {
            // A zero count is replaced by 1 so the percentage lines can divide by ec_count without
            // an ArithmeticException. With no eligible couples, each percentage is just the raw
            // count times 100 (for example, a count of 0 shows "0%").
            ec_count = 1;
        } else {
            // The query runs a second time here rather than reusing the first result, so both
            // calls must return the same count for the guard to hold.
            ec_count = mydb.getTotalVillageBasedECCountFinancialYear("", financialYear).getCount();
        }
        int pw_count = 1;
        // This uses the same zero-to-1 guard as the eligible couple count, applied to the pregnant
        // women count.
        if (mydb.getTotalVillageBasedPwCountFinancialYear("", financialYear).getCount() == 0) {
            pw_count = 1;
        } else {
            pw_count = mydb.getTotalVillageBasedPwCountFinancialYear("", financialYear).getCount();
        }
        int lb_count = 1;
        // This uses the same zero-to-1 guard again, applied to the child count.
        if (mydb.getTotalVillageBasedChildCountFinancialYear("", financialYear).getCount() == 0) {
            lb_count = 1;
        } else {
            lb_count = mydb.getTotalVillageBasedChildCountFinancialYear("", financialYear).getCount();
        }

        ((TextView) fp.findViewById(R.id.tv_fp_head_ec_with_child_count)).setText(mydb.getFpECwithChildCountFinancialYear("", financialYear).getCount() + "");
        ((TextView) fp.findViewById(R.id.tv_fp_head_contraceptive_count)).setText(mydb.getFpContraceptiveCountFinancialYear("", financialYear).getCount() + "");
        ((TextView) fp.findViewById(R.id.tv_fp_head_post_contraceptive_count)).setText(mydb.getPostpartumContraceptiveCountFinancialYear("", financialYear).getCount() + "");
        ((TextView) fp.findViewById(R.id.tv_fp_head_permanent_count)).setText(mydb.getFpSterilzationCountFinancialYear("", financialYear).getCount() + "");
        ((TextView) fp.findViewById(R.id.tv_fp_head_ec_with_child_percent)).setText(((mydb.getFpECwithChildCountFinancialYear("", financialYear).getCount() * 100) / (ec_count)) + "%");
        ((TextView) fp.findViewById(R.id.tv_fp_head_permanent_percent)).setText(((mydb.getFpSterilzationCountFinancialYear("", financialYear).getCount() * 100) / (ec_count)) + "%");
        ((TextView) fp.findViewById(R.id.tv_fp_head_post_contraceptive_percent)).setText(((mydb.getPostpartumContraceptiveCountFinancialYear("", financialYear).getCount() * 100) / (ec_count)) + "%");
        ((TextView) fp.findViewById(R.id.tv_fp_head_contraceptive_percent)).setText(((mydb.getFpContraceptiveCountFinancialYear("", financialYear).getCount() * 100) / (ec_count)) + "%");

        // When a sub-centre name is present, all four indicators share the same beneficiary
        // headers. Only the file name differs, through strType.
        if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_ecwchild))) {
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            // The file name is built from the sub-centre name, the section and the indicator name.
            // Repeating the same selection therefore reuses the same path.
            checkExists = new File(dir, strANMName+"Dashboard_FamilyPlanning_" + strType + ".pdf");
            // An existing report with this name is deleted first, so the new report replaces it
            // instead of sitting beside an older copy.
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName+"Dashboard_FamilyPlanning_" + strType + ".pdf");
            } else {
                file = new File(dir, strANMName+"Dashboard_FamilyPlanning_" + strType + ".pdf");

            }
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_uscontrmeth))) {
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            checkExists = new File(dir, strANMName+"Dashboard_FamilyPlanning_" + strType + ".pdf");
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName+"Dashboard_FamilyPlanning_" + strType + ".pdf");
            } else {
                file = new File(dir, strANMName+"Dashboard_FamilyPlanning_" + strType + ".pdf");
            }
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_usppcontmeth))) {
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            checkExists = new File(dir, strANMName+"Dashboard_FamilyPlanning_" + strType + ".pdf");
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName+"Dashboard_FamilyPlanning_" + strType + ".pdf");
            } else {
                file = new File(dir, strANMName+"Dashboard_FamilyPlanning_" + strType + ".pdf");
            }
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_usps))) {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            checkExists = new File(dir, strANMName+"Dashboard_FamilyPlanning_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));

            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName+"Dashboard_FamilyPlanning_" + strType + ".pdf");
            } else {
                file = new File(dir, strANMName+"Dashboard_FamilyPlanning_" + strType + ".pdf");
            }
        } else {
            Log.d("TextVisibility:", "Gone");
            // Without a sub-centre name, each indicator gets its own village-level headers. The
            // first two columns are always the village name and the lb_constants_7 label.
            if (strType.equals(getResources().getString(R.string.lb_dashboard_ecwchild))) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_7));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_8));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_9));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_10));

                checkExists = new File(dir, "Dashboard_FamilyPlanning_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_FamilyPlanning_" + strType + ".pdf");
                } else {
                    file = new File(dir, "Dashboard_FamilyPlanning_" + strType + ".pdf");
                }
            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_uscontrmeth))) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_7));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_11));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_12));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_percecanycm));

                checkExists = new File(dir, "Dashboard_FamilyPlanning_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_FamilyPlanning_" + strType + ".pdf");
                } else {
                    file = new File(dir, "Dashboard_FamilyPlanning_" + strType + ".pdf");
                }
            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_usppcontmeth))) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_7));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_13));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_14));
                // This header reuses the lb_constants_13 label with a "% " prefix, marking it as
                // the percentage form of the third column.
                pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_13));

                checkExists = new File(dir, "Dashboard_FamilyPlanning_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_FamilyPlanning_" + strType + ".pdf");
                } else {
                    file = new File(dir, "Dashboard_FamilyPlanning_" + strType + ".pdf");
                }
            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_usps))) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_7));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_15));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_16));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_17));

                checkExists = new File(dir, "Dashboard_FamilyPlanning_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_FamilyPlanning_" + strType + ".pdf");
                } else {
                    file = new File(dir, "Dashboard_FamilyPlanning_" + strType + ".pdf");
                }
            }

        }
        // Record cells are added after the header cells. Each record contributes its village name
        // and four counts in header order. An empty records list yields a table with only the
        // header row.
        for (RecordsListItem recordsListItem : records) {
            Log.d("recordListItem:", recordsListItem.toString());
            pdfPTable.addCell(recordsListItem.getVillageName());
            pdfPTable.addCell(recordsListItem.getFirst_count());
            pdfPTable.addCell(recordsListItem.getSec_count());
            pdfPTable.addCell(recordsListItem.getThird_count());
            pdfPTable.addCell(recordsListItem.getFour_count());
        }

        // A fresh Document is created on every call, so no content from an earlier report carries
        // over.
        document = new Document();

        try {
            // The writer must be attached before document.open(), so that content added later is
            // written to this file.
            PdfWriter.getInstance(document, new FileOutputStream(file));
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // The document has to be open before anything is added. iText rejects content added to a
        // document that is not open.
        document.open();

        // An empty paragraph is added before the table and acts only as leading space.
        paragraph = new Paragraph();

        try {
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        try {
            document.add(pdfPTable);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        // The creation date is recorded as document metadata, not as visible text.
        document.addCreationDate();
        // The spinner selections are read here, at report time. The header lines therefore show
        // what is selected now, even though the counts above were filtered only by financial year.
        // Calling toString() on a spinner with no selected item would throw a
        // NullPointerException.
        strBlock = sp_block.getSelectedItem().toString();
        strVillage = sp_villages.getSelectedItem().toString();
        strFinancialYear = sp_financial_year.getSelectedItem().toString();
        strSubCenter = sp_sub_center.getSelectedItem().toString();
        strASHA = sp_asha.getSelectedItem().toString();
        // The summary lines follow the table in the order shown, each as a label followed by its
        // value.
        try {
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_22) + strBlock));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_23) + strVillage));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_24) + strFinancialYear));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_25) + strSubCenter));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_26) + strASHA));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_27) + strType));

            // The figures are read back from the TextViews filled above, so the PDF shows exactly
            // the counts and percentages on screen.
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_28) + ((TextView) fp.findViewById(R.id.tv_fp_head_ec_with_child_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_29) + ((TextView) fp.findViewById(R.id.tv_fp_head_ec_with_child_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_30) + ((TextView) fp.findViewById(R.id.tv_fp_head_contraceptive_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_31) + ((TextView) fp.findViewById(R.id.tv_fp_head_contraceptive_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_32) + ((TextView) fp.findViewById(R.id.tv_fp_head_post_contraceptive_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_33) + ((TextView) fp.findViewById(R.id.tv_fp_head_post_contraceptive_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_34) + ((TextView) fp.findViewById(R.id.tv_fp_head_permanent_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_35) + ((TextView) fp.findViewById(R.id.tv_fp_head_permanent_percent)).getText()));
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the ANC services dashboard for the selected financial year. It fills the ANC count
     * and percentage labels, picks the PDF header row and file name from the indicator label and
     * sub-centre name, writes one table row per record, then appends the filter values and the
     * summary figures.
     */
    private void case3(){
        // The cast requires the indicator label's text to be a plain String. The whole branch
        // selection below compares this value by exact equality.
        strType = (String) ((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).getText();
        Log.d("strType:", strType);

        // A non-empty sub-centre name switches the report to the per-beneficiary layout and
        // prefixes the file name with it. An empty name gives the village summary layout.
        strANMName = (String) ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).getText();
        Log.d("strANMName:", strANMName);

        Toast.makeText(this,getResources().getString(R.string.lb_dashboard_anm)+strANMName, Toast.LENGTH_LONG).show();
        /************************************ PDF GENERATION ****************************************************/
        pdfPTable = new PdfPTable(5);

        // Each total falls back to 1 when its query returns no rows, so any later division cannot
        // fail.
        int totalEC, totalPW, totalChild ;


        // Every count below is filtered by this financial year. The empty first argument is passed
        // unchanged to each query.
        String financialYear = sp_financial_year.getSelectedItem().toString();

        // A non-zero count runs the query a second time to read the same value.
        if (mydb.getTotalVillageBasedECCountFinancialYear("",financialYear).getCount()==0)
        {
            totalEC = 1;
        }
        else
        {
            totalEC = mydb.getTotalVillageBasedECCountFinancialYear("",financialYear).getCount();
        }

        // Percentages below are relative to registered pregnant women; 1 avoids division by zero
        if (mydb.getTotalVillageBasedPwCountFinancialYear("",financialYear).getCount()==0)
        {
            totalPW = 1;
        }
        else
        {
            // The percentages below use integer division and truncate. For example, 7 ANC1 visits
            // out of 30 registered women gives 700 / 30 = 23, shown as "23%". With no
            // registrations the divisor is 1, so the percentage equals the raw count times 100.
            totalPW = mydb.getTotalVillageBasedPwCountFinancialYear("",financialYear).getCount();
        }

        if (mydb.getTotalVillageBasedChildCountFinancialYear("",financialYear).getCount()==0)
        {
            // The same fallback to 1 as the other totals.
            totalChild = 1;
        }
        else
        {
            totalChild = mydb.getTotalVillageBasedChildCountFinancialYear("",financialYear).getCount();
        }

        ((TextView) anc.findViewById(R.id.tv_anc_head_anc1_count)).setText(""+mydb.getANC1CountFinancialYear("",  financialYear).getCount());
        ((TextView) anc.findViewById(R.id.tv_anc_head_anc1_percent)).setText((mydb.getANC1CountFinancialYear("",  financialYear).getCount() * 100 / totalPW)+"%");

        ((TextView) anc.findViewById(R.id.tv_anc_head_anc2_count)).setText(""+mydb.getANC2CountFinancialYear("",  financialYear).getCount());
        ((TextView) anc.findViewById(R.id.tv_anc_head_anc2_percent)).setText((mydb.getANC2CountFinancialYear("",  financialYear).getCount() * 100 / totalPW)+"%");

        ((TextView) anc.findViewById(R.id.tv_anc_head_anc3_count)).setText(""+mydb.getANC3CountFinancialYear("",  financialYear).getCount());
        ((TextView) anc.findViewById(R.id.tv_anc_head_anc3_percent)).setText((mydb.getANC3CountFinancialYear("",  financialYear).getCount() * 100 / totalPW)+"%");

        ((TextView) anc.findViewById(R.id.tv_anc_head_anc4_count)).setText(""+mydb.getANC4CountFinancialYear("",  financialYear).getCount());
        ((TextView) anc.findViewById(R.id.tv_anc_head_anc4_percent)).setText((mydb.getANC4CountFinancialYear("",  financialYear).getCount() * 100 / totalPW)+"%");

        ((TextView) anc.findViewById(R.id.tv_anc_head_anc_any3_count)).setText(""+mydb.getAtleast3ANCCountFinancialYear("",  financialYear).getCount());
        ((TextView) anc.findViewById(R.id.tv_anc_head_anc_any3_percent)).setText((mydb.getAtleast3ANCCountFinancialYear("",  financialYear).getCount() * 100 / totalPW)+"%");

        ((TextView) anc.findViewById(R.id.tv_anc_head_anc_full_count)).setText(""+mydb.getANCAllCountFinancialYear("",  financialYear).getCount());
        ((TextView) anc.findViewById(R.id.tv_anc_head_anc_full_percent)).setText((mydb.getANCAllCountFinancialYear("",  financialYear).getCount() * 100 / totalPW)+"%");

        // The branches are tried in order, and the first match decides both the header and the
        // file name. ANC1, full-ANC and any-3-ANC are matched against string resources, while
        // ANC2, ANC3 and ANC4 are matched against fixed English text. A label must equal one of
        // these exactly to get a header.
        if (strANMName.isEmpty() == false
                && strType.equals(getResources().getString(R.string.lb_dashboard_anc1s))
                )
        {
            Log.d("TextVisibility:", "Visible");
            // Per-beneficiary header: name, ID, husband name, mobile number, Aadhaar number. The
            // record loop below fills these five columns in this order.
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            // The file name joins the sub-centre name, a fixed prefix and the indicator label, so
            // a change in any of them yields a different file.
            checkExists = new File(dir , strANMName+"Dashboard_ANCServices_"+strType+".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            // An earlier file at the same path is removed first. Both branches end with the same
            // path in file.
            if(checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_ANCServices_" + strType + ".pdf");
            }
            else {
                file = new File(dir, strANMName + "Dashboard_ANCServices_" + strType + ".pdf");
            }
        }

        else if (strANMName.isEmpty() == false
                && strType.equals("ANC2 Services")
                )
        {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            checkExists = new File(dir , strANMName+"Dashboard_ANCServices_"+strType+".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if(checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_ANCServices_" + strType + ".pdf");
            }
            else {
                file = new File(dir, strANMName + "Dashboard_ANCServices_" + strType + ".pdf");
            }
        }

        else if (strANMName.isEmpty() == false
                && strType.equals("ANC3 Services List")
                )
        {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            checkExists = new File(dir , strANMName+"Dashboard_ANCServices_"+strType+".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if(checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_ANCServices_" + strType + ".pdf");
            }
            else {
                file = new File(dir, strANMName + "Dashboard_ANCServices_" + strType + ".pdf");
            }
        }
        else if (strANMName.isEmpty() == false
                && strType.equals("ANC4 Services List")
                )
        {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            checkExists = new File(dir , strANMName+"Dashboard_ANCServices_"+strType+".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if(checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_ANCServices_" + strType + ".pdf");
            }
            else {
                file = new File(dir, strANMName + "Dashboard_ANCServices_" + strType + ".pdf");
            }
        }

        else if (strANMName.isEmpty() == false
                && strType.equals(getResources().getString(R.string.lb_dashboard_fancslist))
                )
        {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            checkExists = new File(dir , strANMName+"Dashboard_ANCServices_"+strType+".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if(checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_ANCServices_" + strType + ".pdf");
            }
            else {
                file = new File(dir, strANMName + "Dashboard_ANCServices_" + strType + ".pdf");
            }
        }

        else if (strANMName.isEmpty() == false
                && strType.equals(getResources().getString(R.string.lb_dashboard_any3ancslist))
                )
        {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            checkExists = new File(dir , strANMName+"Dashboard_ANCServices_"+strType+".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if(checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_ANCServices_" + strType + ".pdf");
            }
            else {
                file = new File(dir, strANMName + "Dashboard_ANCServices_" + strType + ".pdf");
            }
        }

        else {
            // This branch is reached when the sub-centre name is empty, or when the name is set
            // but the label matched none of the branches above. In that second case the summary
            // headers are chosen by the same labels again.
            Log.d("TextVisibility:", "Gone");
            // Village summary header: village, registered women, due, given, and percentage given.
            // If no label matches here, no header cells are added and file keeps whatever value it
            // had before this call.
            if (strType.equals(getResources().getString(R.string.lb_dashboard_anc1s))) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwreg));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwdanc1d));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwgvanc1));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_perpwgvanc1));

                // Without a sub-centre name, the summary file is shared by all sub-centres for a
                // given indicator.
                checkExists = new File(dir , "Dashboard_ANCServices_"+strType+".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if(checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_ANCServices_" + strType + ".pdf");
                }
                else {
                    file = new File(dir, "Dashboard_ANCServices_" + strType + ".pdf");
                }
            } else if (strType.equals("ANC2 Services")) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwreg));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_36));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_37));
                // The percentage column heading is built from the "given" heading with a "% "
                // prefix.
                pdfPTable.addCell("% "+getResources().getString(R.string.lb_dashboard_37));

                checkExists = new File(dir , "Dashboard_ANCServices_"+strType+".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if(checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_ANCServices_" + strType + ".pdf");
                }
                else {
                    file = new File(dir, "Dashboard_ANCServices_" + strType + ".pdf");
                }
            } else if (strType.equals("ANC3 Services List")){
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwreg));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwdanc3d));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwdganc3));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_percpwganc3));

                checkExists = new File(dir , "Dashboard_ANCServices_"+strType+".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if(checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_ANCServices_" + strType + ".pdf");
                }
                else {
                    file = new File(dir, "Dashboard_ANCServices_" + strType + ".pdf");
                }
            }else if (strType.equals("ANC4 Services List")) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwreg));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwdanc4due));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwanc4));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_percpwanc4));

                checkExists = new File(dir , "Dashboard_ANCServices_"+strType+".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if(checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_ANCServices_" + strType + ".pdf");
                }
                else {
                    file = new File(dir, "Dashboard_ANCServices_" + strType + ".pdf");
                }
            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_fancslist))) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwreg));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_38));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_39));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_percpwrecfanc));

                checkExists = new File(dir , "Dashboard_ANCServices_"+strType+".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if(checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_ANCServices_" + strType + ".pdf");
                }
                else {
                    file = new File(dir, "Dashboard_ANCServices_" + strType + ".pdf");
                }
            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_any3ancslist))) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwreg));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_40));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_41));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_percpwany3anc));

                checkExists = new File(dir , "Dashboard_ANCServices_"+strType+".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if(checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_ANCServices_" + strType + ".pdf");
                }
                else {
                    file = new File(dir, "Dashboard_ANCServices_" + strType + ".pdf");
                }

            }
        }

        // Each record adds five cells in header order. A record whose getters return different
        // values for the two layouts still fills the same five columns.
        for (RecordsListItem rs : records) {
            Log.d("recordListItem:", rs.toString());
            pdfPTable.addCell(rs.getVillageName());
            pdfPTable.addCell(rs.getFirst_count());
            pdfPTable.addCell(rs.getSec_count());
            pdfPTable.addCell(rs.getThird_count());
            pdfPTable.addCell(rs.getFour_count());

        }

        // A new Document is created on every call, so content never carries over from an earlier
        // report.
        document = new Document();
        try {
            // The writer must be attached before open() so that the content goes to the file.
            // Failures here are only printed, and execution continues.
            PdfWriter.getInstance(document, new FileOutputStream(file));
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The document must be open before any add(). The empty paragraph is added ahead of the
        // table.
        document.open();
        paragraph = new Paragraph();
        try {
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        try {
            // The table is added before the filter and summary paragraphs, so it appears first in
            // the PDF.
            document.add(pdfPTable);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        document.addCreationDate();

        // The filter values are read from the spinners at export time. A spinner with no selection
        // returns null, and calling toString() on it throws.
        strBlock = sp_block.getSelectedItem().toString();
        strVillage = sp_villages.getSelectedItem().toString();
        strFinancialYear = sp_financial_year.getSelectedItem().toString();
        strSubCenter = sp_sub_center.getSelectedItem().toString();
        strASHA = sp_asha.getSelectedItem().toString();
        try {
            // One failing add() skips all the paragraphs after it in this block.
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_22)+strBlock));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_23)+strVillage));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_24)+strFinancialYear));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_25)+strSubCenter));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_26)+strASHA));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_27)+strType));
            // These summary lines read back the labels set earlier in this method. The labels must
            // be filled before this point, or the PDF would show their old text.
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_42)+(((TextView) anc.findViewById(R.id.tv_anc_head_anc1_count)).getText())));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_43)+(((TextView) anc.findViewById(R.id.tv_anc_head_anc1_percent)).getText())));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_44)+(((TextView) anc.findViewById(R.id.tv_anc_head_anc2_count)).getText())));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_45)+(((TextView) anc.findViewById(R.id.tv_anc_head_anc2_percent)).getText())));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_46)+(((TextView) anc.findViewById(R.id.tv_anc_head_anc3_count)).getText())));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_47)+(((TextView) anc.findViewById(R.id.tv_anc_head_anc3_percent)).getText())));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_48)+(((TextView) anc.findViewById(R.id.tv_anc_head_anc4_count)).getText())));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_49)+(((TextView) anc.findViewById(R.id.tv_anc_head_anc4_percent)).getText())));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_50)+(((TextView) anc.findViewById(R.id.tv_anc_head_anc_full_count)).getText())));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_51)+(((TextView) anc.findViewById(R.id.tv_anc_head_anc_full_percent)).getText())));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_52)+(((TextView) anc.findViewById(R.id.tv_anc_head_anc_any3_count)).getText())));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_53l)+(((TextView) anc.findViewById(R.id.tv_anc_head_anc_any3_percent)).getText())));
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

/**
 * Dashboard screen that shows delivery outcome counts and percentages and exports them with a
 * per-village or per-beneficiary table to a PDF in dir.
 */

    /**
     * Fills the delivery outcome counts and percentages on doc, then writes a PDF named after
     * strType (and strANMName when it is set). The PDF body has a blank paragraph, the table, the
     * selected filters, and then the figures read back from doc, in that order.
     */
    private void case4() {
        // The selected indicator label decides which header row and file name are used below. It
        // is compared by exact text with string resources, so a translated or edited label that
        // matches none of them adds no header cells.
        strType = (String) ((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).getText();
        Log.d("strType:", strType);
        // A non-empty sub-centre name switches the export to the beneficiary-level layout and puts
        // the name in front of the file name.
        strANMName = (String) ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).getText();
        Log.d("strANMName:", strANMName);
        Toast.makeText(this, getResources().getString(R.string.lb_dashboard_anm) + strANMName, Toast.LENGTH_LONG).show();
        // Five columns. Every header block below adds exactly five cells, and each record adds
        // five cells, so rows stay aligned. A sixth cell would shift every following row by one
        // column.
        pdfPTable = new PdfPTable(5);

        /**********************************
         * Delivery Outcome Start
         ***********************************/
        String financialYear = sp_financial_year.getSelectedItem().toString();
        if (mydb.getTotalVillageBasedECCountFinancialYear("", financialYear).getCount() != 0) {
            mydb.getTotalVillageBasedECCountFinancialYear("", financialYear).getCount();
        }
        // Starts at 1 and stays 1 when no pregnant women are found, so the percentage divisions
        // below never divide by zero. With zero registrations the percentages come out as
        // count*100, not 0.
        int totalPwCountFinancialYear = 1;
        if (mydb.getTotalVillageBasedPwCountFinancialYear("", financialYear).getCount() == 0) {
            totalPwCountFinancialYear = 1;
        } else {
            // Divisor for most percentages on this screen. Integer division truncates: 7
            // deliveries out of 20 women gives 700/20 = 35%, and 1 out of 3 gives 33%, not 33.3%.
            totalPwCountFinancialYear = mydb.getTotalVillageBasedPwCountFinancialYear("", financialYear).getCount();
        }
        if (mydb.getTotalVillageBasedChildCountFinancialYear("", financialYear).getCount() != 0) {
            mydb.getTotalVillageBasedChildCountFinancialYear("", financialYear).getCount();
        }
        ((TextView) doc.findViewById(R.id.tv_do_head_deliveries_reported_count)).setText(
                "" + mydb.getTotalVillageBasedChildCountFinancialYear("", financialYear).getCount());
        ((TextView) doc.findViewById(R.id.tv_do_head_deliveries_reported_percent)).setText(
                (mydb.getTotalVillageBasedChildCount("", financialYear).getCount() * 100)
                        / totalPwCountFinancialYear + "%");
        ((TextView) doc.findViewById(R.id.tv_do_head_deliveries_due_count)).setText(
                "" + mydb.getDoDeliveryDueVillageFinancialYear("", financialYear).getCount());
        ((TextView) doc.findViewById(R.id.tv_do_head_deliveries_due_percent)).setText(
                ((mydb.getDoDeliveryDueVillageFinancialYear("", financialYear).getCount() * 100)
                        / totalPwCountFinancialYear) + "%");
        ((TextView) doc.findViewById(R.id.tv_do_head_insti_deliveries_count)).setText(
                "" + mydb.getTotalInstitionalDeliveiersBasedVillageFinancialYear("", financialYear).getCount());
        ((TextView) doc.findViewById(R.id.tv_do_head_insti_deliveries_percent)).setText(
                ((mydb.getTotalInstitionalDeliveiersBasedVillageFinancialYear("", financialYear).getCount() * 100)
                        / totalPwCountFinancialYear) + "%");
        ((TextView) doc.findViewById(R.id.tv_do_head_c_section_deliveries_count)).setText(
                "" + mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("", financialYear).getCount());
        ((TextView) doc.findViewById(R.id.tv_do_head_c_section_deliveries_percent)).setText(
                ((mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("", financialYear).getCount() * 100)
                        / totalPwCountFinancialYear) + "%");
        ((TextView) doc.findViewById(R.id.tv_do_head_home_deliveries_count)).setText(
                "" + mydb.getTotalHomeDeliveiersBasedVillageFinancialYear("", financialYear).getCount());
        ((TextView) doc.findViewById(R.id.tv_do_head_home_deliveries_percent)).setText(
                ((mydb.getTotalHomeDeliveiersBasedVillageFinancialYear("", financialYear).getCount() * 100)
                        / totalPwCountFinancialYear) + "%");
        ((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_reported_count)).setText(
                "" + mydb.getTotalVillageBasedChildCountFinancialYear("", financialYear).getCount());
        ((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_reported_percent)).setText(
                ((mydb.getTotalVillageBasedChildCountFinancialYear("", financialYear).getCount() * 100)
                        / totalPwCountFinancialYear) + "%");
        ((TextView) doc.findViewById(R.id.tv_do_head_abortion_count)).setText(
                "" + mydb.getAbortionsCountBasedVillageFinancialYear("", financialYear).getCount());
        ((TextView) doc.findViewById(R.id.tv_do_head_abortion_percent)).setText(
                ((mydb.getAbortionsCountBasedVillageFinancialYear("", financialYear).getCount() * 100)
                        / totalPwCountFinancialYear) + "%");
        ((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_sex_count)).setText(
                "" + mydb.getTotalVillageBasedChildCountFinancialYear("", financialYear).getCount());
        ((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_sex_percent)).setText(
                ((mydb.getTotalVillageBasedChildCountFinancialYear("", financialYear).getCount() * 100)
                        / totalPwCountFinancialYear) + "%");
        ((TextView) doc.findViewById(R.id.tv_do_head_discharge_48_count)).setText(
                "" + mydb.getMotherDischargedAfter48BasedVillageFinancialYear("", financialYear).getCount());
        ((TextView) doc.findViewById(R.id.tv_do_head_discharge_48_percent)).setText(
                ((mydb.getMotherDischargedAfter48BasedVillageFinancialYear("", financialYear).getCount() * 100)
                        / totalPwCountFinancialYear) + "%");
        ((TextView) doc.findViewById(R.id.tv_do_infants_breastfeed_count)).setText(
                "" + mydb.getInfantsBrestFeed1BasedVillageFinancialYear("", financialYear).getCount());
        // Avoid dividing by zero when no live births are recorded
        int liveBirthCount = mydb.getLiveBirthsBasedVillageFinancialYear("", financialYear).getCount();
        // Breastfeeding is measured against live births, not against registered pregnant women, so
        // it has its own divisor guarded the same way. For example, 0 live births with 2 infants
        // reported shows 200%.
        if (liveBirthCount == 0) {
            liveBirthCount = 1;
        }
        ((TextView) doc.findViewById(R.id.tv_do_infants_breastfeed_percent)).setText(
                ((mydb.getInfantsBrestFeed1BasedVillageFinancialYear("", financialYear).getCount() * 100)
                        / liveBirthCount) + "%");
        /**********************************
         * Delivery Outcome finish
         ***********************************/

        if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_delvreportedlist))) {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            /************Code for File name verification*************/
            checkExists = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            } else {
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            }
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_ddbnrlist))) {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            /************Code for File name verification*************/
            checkExists = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            } else {
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            }
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_tidlist))) {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            /************Code for File name verification*************/
            checkExists = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            } else {
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            }
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_tcsdlist))) {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            /************Code for File name verification*************/
            checkExists = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            } else {
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            }
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_thdl))) {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            /************Code for File name verification*************/
            checkExists = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            } else {
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            }
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_dol))) {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            /************Code for File name verification*************/
            checkExists = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            } else {
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            }
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_aborrpls))) {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            /************Code for File name verification*************/
            checkExists = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            } else {
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            }
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_dorl))) {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            /************Code for File name verification*************/
            checkExists = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            } else {
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            }
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_da48hrsdelvlist))) {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            /************Code for File name verification*************/
            checkExists = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            } else {
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            }
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_infbrstw1hrdelvlist))) {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            /************Code for File name verification*************/
            checkExists = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            } else {
                file = new File(dir, strANMName + "Dashboard_DeliveryOutcome_" + strType + ".pdf");
            }
        } else {
            Log.d("TextVisibility:", "Gone");
            // If strType matches none of these labels, no header is added and file keeps whatever
            // value it had before, which may be null on the first run.
            if (strType.equals(getResources().getString(R.string.lb_dashboard_delvreportedlist))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwreg));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_delvdue));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_delvreported));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_percdelrep));
                /************Code for File name verification*************/
                checkExists = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                } else {
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                }

            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_ddbnrlist))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwreg));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_delvdue));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_33));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_percdelvnr));
                /************Code for File name verification*************/
                checkExists = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                } else {
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                }

            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_tidlist))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_34));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_35));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_36));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_37));
                /************Code for File name verification*************/
                checkExists = new File(dir, "Dashboard_FamilyPlanning_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                } else {
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                }

            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_tcsdlist))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_34));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_38));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_39));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_40));
                /************Code for File name verification*************/
                checkExists = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                } else {
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                }

            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_thdl))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_34));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_41));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_42));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_43));
                /************Code for File name verification*************/
                checkExists = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                } else {
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                }

            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_dol))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_34));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_44));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_45));
                // The last heading is built at runtime from the previous heading with a percent
                // prefix, not read from its own resource.
                pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_45));
                /************Code for File name verification*************/
                checkExists = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                } else {
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                }

            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_aborrpls))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_47));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_48));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_49));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_50));
                /************Code for File name verification*************/
                checkExists = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                } else {
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                }

            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_dorl))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_34));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_51));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_52));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_53));
                /************Code for File name verification*************/
                checkExists = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                } else {
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                }

            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_da48hrsdelvlist))) {

                // In this layout the registration total is in the second column, ahead of the
                // heading used as the second column in the other layouts.
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_dkf_tpwr));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_34));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_54));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_55));
                /************Code for File name verification*************/
                checkExists = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                } else {
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                }

            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_infbrstw1hrdelvlist))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_34));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_51));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_56));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_57));
                /************Code for File name verification*************/
                checkExists = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                } else {
                    file = new File(dir, "Dashboard_DeliveryOutcome_" + strType + ".pdf");
                }

            }
        }


        // Each record fills one row in the same order as the headers: village, then four counts.
        // The counts are passed straight to addCell, so they must already be strings.
        for (RecordsListItem recordsListItem : records) {
            Log.d("recordListItem:", recordsListItem.toString());
            pdfPTable.addCell(recordsListItem.getVillageName());
            pdfPTable.addCell(recordsListItem.getFirst_count());
            pdfPTable.addCell(recordsListItem.getSec_count());
            pdfPTable.addCell(recordsListItem.getThird_count());
            pdfPTable.addCell(recordsListItem.getFour_count());

        }
        // A new Document is created on every run. The table is built before the writer is opened,
        // so an earlier failure here leaves no partial file.
        document = new Document();
        try {
            // The writer must be attached before open(), or iText has no output for the content.
            // Any existing file at this path is truncated.
            PdfWriter.getInstance(document, new FileOutputStream(file));
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Content can only be added after open().
        document.open();
        paragraph = new Paragraph();

        try {
            // An empty paragraph goes before the table, so the table is the first visible content.
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        try {
            document.add(pdfPTable);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        // The creation date is written as document metadata, not as page text.
        document.addCreationDate();
        // Filters are read at export time, so the PDF shows what the spinners hold now. The table
        // and figures above were computed earlier in this call, and the counts used only the
        // financial year.
        strBlock = sp_block.getSelectedItem().toString();
        strVillage = sp_villages.getSelectedItem().toString();
        strFinancialYear = sp_financial_year.getSelectedItem().toString();
        strSubCenter = sp_sub_center.getSelectedItem().toString();
        strASHA = sp_asha.getSelectedItem().toString();
        /*******Delivery Outcome start*******/
        try {
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_22) + strBlock));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_23) + strVillage));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_24) + strFinancialYear));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_25) + strSubCenter));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_26) + strASHA));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_27) + strType));
            // The summary figures are read back from the TextViews filled above, so the PDF always
            // matches what the screen shows. Changing a setText above changes the PDF too.
            document.add(new Paragraph(getResources().getString(R.string.lb_constants_32) + ((TextView) doc.findViewById(R.id.tv_do_head_deliveries_reported_count)).getText()));
            // The percent text already ends with "%", so the line reads like "label % 35%".
            document.add(new Paragraph(getResources().getString(R.string.lb_constants_32) + " % " + ((TextView) doc.findViewById(R.id.tv_do_head_deliveries_reported_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_ddbnr) + ((TextView) doc.findViewById(R.id.tv_do_head_deliveries_due_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_ddbnr) + " % " + ((TextView) doc.findViewById(R.id.tv_do_head_deliveries_due_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_tid) + ((TextView) doc.findViewById(R.id.tv_do_head_insti_deliveries_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_tid) + " % " + ((TextView) doc.findViewById(R.id.tv_do_head_insti_deliveries_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_tcsd) + ((TextView) doc.findViewById(R.id.tv_do_head_c_section_deliveries_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_tcsd) + " % " + ((TextView) doc.findViewById(R.id.tv_do_head_c_section_deliveries_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_thd) + ((TextView) doc.findViewById(R.id.tv_do_head_home_deliveries_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_thd) + " % " + ((TextView) doc.findViewById(R.id.tv_do_head_home_deliveries_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_dor) + ((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_reported_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_dor) + " % " + ((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_reported_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_aborrepo) + ((TextView) doc.findViewById(R.id.tv_do_head_abortion_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_aborrepo) + " % " + ((TextView) doc.findViewById(R.id.tv_do_head_abortion_percent)).getText()));
            // This line uses the same label as the delivery-outcome line above, but it reads the
            // sex-count view, so the two lines look alike in the PDF.
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_dor) + ((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_sex_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_dor) + " % " + ((TextView) doc.findViewById(R.id.tv_do_head_delivery_outcome_sex_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_da48hrsdelv) + ((TextView) doc.findViewById(R.id.tv_do_head_discharge_48_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_da48hrsdelv) + " % " + ((TextView) doc.findViewById(R.id.tv_do_head_discharge_48_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_infbrstw1hrdelv) + ((TextView) doc.findViewById(R.id.tv_do_infants_breastfeed_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_infbrstw1hrdelv) + " % " + ((TextView) doc.findViewById(R.id.tv_do_infants_breastfeed_percent)).getText()));
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        /*******Delivery Outcome Finish*******/

    }

/**
 * This class display the count of information
 * The data is filtered by Sub Centre, ANM, Block and village
 */

    /**
     * Builds the PNC care dashboard for the selected financial year and writes it as a PDF. It
     * fills the mother and infant count and percent views in pnc, builds a five-column table whose
     * headers depend on the indicator type and on whether an ANM is selected, and then writes the
     * table and a summary of filters and figures to a file in dir.
     */
    private void case5() {
        // The indicator label text is the key for all later branching. It is compared by exact
        // string equality against string resources and one literal. Any change to those labels
        // must keep both sides identical, or no header row and no file are chosen.
        strType = (String) ((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).getText();

        Log.d("strType:", strType);

        // An empty ANM name selects the village-wise headers and the plain file name. A non-empty
        // name selects the beneficiary headers and a file name prefixed with that name.
        strANMName = (String) ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).getText();

        Log.d("strANMName:", strANMName);

        String t = getResources().getString(R.string.lb_dashboard_anm) + strANMName;

        Toast.makeText(this, t, Toast.LENGTH_LONG).show();

        // Five columns. Each header branch adds exactly five cells, and each record adds five
        // cells, so rows line up. Adding or removing a cell in one place without the others shifts
        // every later cell into the wrong column.
        pdfPTable = new PdfPTable(5);

        // This local shadows the field of the same name. Queries here use the spinner value read
        // now, and the field is set separately further down.
        String strFinancialYear = sp_financial_year.getSelectedItem().toString();

        int ecCount;

        //Eligible Couple

        if (mydb.getTotalVillageBasedECCountFinancialYear("", strFinancialYear).getCount() == 0) {
            // A zero count is replaced by 1 so it can be used as a divisor without an
            // ArithmeticException. A true total of zero then shows a percent equal to count times
            // 100, which is 0% when the count is also 0.
            ecCount = 1;
        } else {
            ecCount = mydb.getTotalVillageBasedECCountFinancialYear("", strFinancialYear).getCount();
        }

        //Mothers

        int pwCount;

        // The mother-based percents below divide by this count. Each query is run once to test for
        // zero and again to read the count, so both calls must return the same rows for the value
        // to be consistent.
        if (mydb.getTotalVillageBasedPwCountFinancialYear("", strFinancialYear).getCount() == 0) {
            // Percents use int arithmetic: count times 100 is divided by the total and truncated
            // before Math.round sees it. For example, 3 of 7 mothers gives 300 / 7 = 42, shown as
            // "42%". Fractions are always dropped, never rounded up.
            pwCount = 1;
        } else {
            pwCount = mydb.getTotalVillageBasedPwCountFinancialYear("", strFinancialYear).getCount();
        }

        //Infants

        int childCount;


        // The infant-based percents below divide by this count, with the same zero-to-1 rule as
        // for mothers.
        if (mydb.getTotalVillageBasedChildCountFinancialYear("", strFinancialYear).getCount() == 0) {
            childCount = 1;

        } else {
            childCount = mydb.getTotalVillageBasedChildCountFinancialYear("", strFinancialYear).getCount();

        }

        ((TextView) pnc.findViewById(R.id.tv_pnc_head_due_mother_pnc_count)).setText("" + mydb.getPNCServicesBasedVillageFinancialYear("", strFinancialYear).getCount());

        ((TextView) pnc.findViewById(R.id.tv_pnc_head_due_mother_pnc_percent)).setText(Math.round((mydb.getPNCServicesBasedVillageFinancialYear("", strFinancialYear).getCount() * 100) / pwCount) + "%");

        ((TextView) pnc.findViewById(R.id.tv_pnc_head_all_mother_pnc_count)).setText("" + mydb.getAllPNCServicesFinancialYear("", strFinancialYear).getCount());

        ((TextView) pnc.findViewById(R.id.tv_pnc_head_all_mother_pnc_percent)).setText(Math.round((mydb.getAllPNCServicesFinancialYear("", strFinancialYear).getCount() * 100) / pwCount) + "%");

        ((TextView) pnc.findViewById(R.id.tv_pnc_head_4_mother_pnc_count)).setText("" + mydb.get4PNCServicesFinancialYear("", strFinancialYear).getCount());

        ((TextView) pnc.findViewById(R.id.tv_pnc_head_4_mother_pnc_percent)).setText(Math.round((mydb.get4PNCServicesFinancialYear("", strFinancialYear).getCount() * 100) / pwCount) + "%");

        ((TextView) pnc.findViewById(R.id.tv_pnc_head_no_mother_pnc_count)).setText("" + mydb.getNoPNCServicesFinancialYear("", strFinancialYear).getCount());

        ((TextView) pnc.findViewById(R.id.tv_pnc_head_no_mother_pnc_percent)).setText(Math.round((mydb.getNoPNCServicesFinancialYear("", strFinancialYear).getCount() * 100) / pwCount) + "%");


        //Assigning the Textview


        ((TextView) pnc.findViewById(R.id.tv_pnc_head_due_infants_pnc_count)).setText("" + mydb.getInfantServicesFinancialYear("", strFinancialYear).getCount());

        ((TextView) pnc.findViewById(R.id.tv_pnc_head_due_infants_pnc_percent)).setText(Math.round((mydb.getInfantServicesFinancialYear("", strFinancialYear).getCount() * 100) / childCount) + "%");

        ((TextView) pnc.findViewById(R.id.tv_pnc_head_all_infants_pnc_count)).setText("" + mydb.getAllInfantDueServicesFinancialYear("", strFinancialYear).getCount());

        ((TextView) pnc.findViewById(R.id.tv_pnc_head_all_infants_pnc_percent)).setText(Math.round((mydb.getAllInfantDueServicesFinancialYear("", strFinancialYear).getCount() * 100) / childCount) + "%");


        ((TextView) pnc.findViewById(R.id.tv_pnc_head_4_infants_pnc_count)).setText("" + mydb.get4InfantServicesFinancialYear("", strFinancialYear).getCount());

        ((TextView) pnc.findViewById(R.id.tv_pnc_head_4_infants_pnc_percent)).setText(Math.round((mydb.get4InfantServicesFinancialYear("", strFinancialYear).getCount() * 100) / childCount) + "%");


        ((TextView) pnc.findViewById(R.id.tv_pnc_head_no_infants_pnc_count)).setText("" + mydb.getNoInfantServicesFinancialYear("", strFinancialYear).getCount());

        ((TextView) pnc.findViewById(R.id.tv_pnc_head_no_infants_pnc_percent)).setText(Math.round((mydb.getNoInfantServicesFinancialYear("", strFinancialYear).getCount() * 100) / childCount) + "%");





        // Beneficiary-level headers apply when an ANM is selected. The branches differ only in the
        // type label they match; headers and file naming are the same for every type.
        if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_mdpncslist))) {

            Log.d("TextVisibility:", "Visible");

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));

            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            // The file name embeds the ANM name and the type label as they are, so any characters
            // in those strings end up in the path.
            checkExists = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            Log.d("TestOnButtonClick::", String.valueOf(checkExists));

            // Any earlier file for the same ANM and type is removed first, so each run produces a
            // new report rather than adding to an old one. The result of delete is not checked.
            // Both paths assign the same name to file.
            if (checkExists.exists()) {

                checkExists.delete();

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            } else {

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");


            }


        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_mrapncslist))) {

            Log.d("TextVisibility:", "Visible");

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));

            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            checkExists = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            Log.d("TestOnButtonClick::", String.valueOf(checkExists));

            if (checkExists.exists()) {

                checkExists.delete();

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            } else {

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");


            }

        } else if (!strANMName.isEmpty() && strType.equals("Mothers Recieved 4 PNC Services List")) {

            Log.d("TextVisibility:", "Visible");

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));

            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            checkExists = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            Log.d("TestOnButtonClick::", String.valueOf(checkExists));

            if (checkExists.exists()) {

                checkExists.delete();

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            } else {

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");


            }

        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_mrnopslist))) {

            Log.d("TextVisibility:", "Visible");

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));

            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            checkExists = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            Log.d("TestOnButtonClick::", String.valueOf(checkExists));

            if (checkExists.exists()) {

                checkExists.delete();

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            } else {

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");


            }

        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_infdpncslist))) {

            Log.d("TextVisibility:", "Visible");

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));

            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            checkExists = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            Log.d("TestOnButtonClick::", String.valueOf(checkExists));

            if (checkExists.exists()) {

                checkExists.delete();

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            } else {

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");


            }

        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_infrecallpncslist))) {

            Log.d("TextVisibility:", "Visible");

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));

            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            checkExists = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            Log.d("TestOnButtonClick::", String.valueOf(checkExists));

            if (checkExists.exists()) {

                checkExists.delete();

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            } else {

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");


            }

        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_infrec4pncslist))) {

            Log.d("TextVisibility:", "Visible");

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));

            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            checkExists = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            Log.d("TestOnButtonClick::", String.valueOf(checkExists));

            if (checkExists.exists()) {

                checkExists.delete();

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            } else {

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");


            }

        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_infrecnopncslist))) {

            Log.d("TextVisibility:", "Visible");

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));

            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            checkExists = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            Log.d("TestOnButtonClick::", String.valueOf(checkExists));

            if (checkExists.exists()) {

                checkExists.delete();

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");

            } else {

                file = new File(dir, strANMName + "Dashboard_PNCCare_" + strType + ".pdf");


            }

        } else {


            // No ANM is selected, or the type matched none of the labels above. In the first case,
            // village-wise headers are chosen below. If the type matches nothing here either, no
            // header is added and file keeps whatever value it had before.
            Log.d("TextVisibility:", "Gone");


            // Village-wise headers use the file name without an ANM prefix, so village-wise
            // reports for a type overwrite each other regardless of other filters.
            if (strType.equals(getResources().getString(R.string.lb_dashboard_mdpncslist))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_34));

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mdpncs));

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mwrpncs));

                // This header is a fixed English literal, while the other header cells come from
                // resources.
                pdfPTable.addCell("% of Mothers who Received PNC Services");


                checkExists = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {

                    checkExists.delete();

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                } else {

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");


                }


            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_mrapncslist))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_34));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_60));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_61));

                pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_61));


                checkExists = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {

                    checkExists.delete();

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                } else {

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");


                }

            } else if (strType.equals("Mothers Recieved 4 PNC Services List")) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_34));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_60));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_62));

                pdfPTable.addCell("%" + getResources().getString(R.string.lb_constants_62));


                checkExists = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {

                    checkExists.delete();

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                } else {

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                }

            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_mrnopslist))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_34));

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mdpncs));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_63));

                pdfPTable.addCell("%" + getResources().getString(R.string.lb_constants_63));


                checkExists = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {

                    checkExists.delete();

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                } else {

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");


                }

            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_infdpncslist))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_64));

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_infdpncs));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_65));

                pdfPTable.addCell("%" + getResources().getString(R.string.lb_constants_65));


                checkExists = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {

                    checkExists.delete();

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                } else {

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");


                }

            }
            else if (strType.equals(getResources().getString(R.string.lb_dashboard_infrecallpncslist))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_64));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_67));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_68));

                pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_68));


                checkExists = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {

                    checkExists.delete();

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                } else {

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");


                }


            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_infrec4pncslist))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_64));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_67));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_69));

                pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_69));


                checkExists = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {

                    checkExists.delete();

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                } else {

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                }

            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_infrecnopncslist))) {

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_64));

                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_infdpncs));

                pdfPTable.addCell(getResources().getString(R.string.lb_constants_70));

                pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_70));


                checkExists = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {

                    checkExists.delete();

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");

                } else {

                    file = new File(dir, "Dashboard_PNCCare_" + strType + ".pdf");


                }


            }


        }

        // Each record fills one row in this column order: village, then the first to fourth
        // counts. This must match the header order chosen above. An empty list gives a PDF with
        // only the header row.
        for (RecordsListItem listItem: records) {

            Log.d("recordListItem:", listItem.toString());

            pdfPTable.addCell(listItem.getVillageName());

            pdfPTable.addCell(listItem.getFirst_count());

            pdfPTable.addCell(listItem.getSec_count());

            pdfPTable.addCell(listItem.getThird_count());

            pdfPTable.addCell(listItem.getFour_count());


        }

        // A new Document is created on each run, so nothing carries over from a previous report.
        document = new Document();

        try {

            // The writer must be attached before open(). If the file cannot be created, the error
            // is only printed and execution continues to open().
            PdfWriter.getInstance(document, new FileOutputStream(file));

        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Content can only be added after open(), so open() precedes every add below.
        document.open();


        paragraph = new Paragraph();

        try {
            // An empty paragraph is written before the table.
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }


        try {
            // The table goes in before the filter summary, so the summary appears after it in the
            // PDF.
            document.add(pdfPTable);
        } catch (DocumentException e) {
            e.printStackTrace();
        }


        // Creation date metadata is set after the content has been added.
        document.addCreationDate();

        // The filter values are read from the spinners here for the summary lines. Each spinner
        // must have a selected item, or getSelectedItem returns null and toString fails.
        strBlock = sp_block.getSelectedItem().toString();

        strVillage = sp_villages.getSelectedItem().toString();

        // This sets the field, not the local of the same name. The summary below prints the local,
        // which was read from the same spinner at the start.
        this.strFinancialYear = sp_financial_year.getSelectedItem().toString();

        strSubCenter = sp_sub_center.getSelectedItem().toString();

        strASHA = sp_asha.getSelectedItem().toString();

        // All summary lines share one try block, so a failure on one line skips every line after
        // it.
        try {

            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_22) + strBlock));

            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_23) + strVillage));

            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_24) + strFinancialYear));

            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_25) + strSubCenter));

            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_26) + strASHA));

            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_27) + strType));


            // The figures are read back from the views filled earlier in this method, so the PDF
            // shows exactly the text on screen, including the % sign. Each count line is followed
            // by its percent line with the same label.
            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_mdpncs) + ((TextView) pnc.findViewById(R.id.tv_pnc_head_due_mother_pnc_count)).getText()));

            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_mdpncs) + " % " + ((TextView) pnc.findViewById(R.id.tv_pnc_head_due_mother_pnc_percent)).getText()));


            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_mralpncs) + ((TextView) pnc.findViewById(R.id.tv_pnc_head_all_mother_pnc_count)).getText()));

            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_mralpncs) + " % " + ((TextView) pnc.findViewById(R.id.tv_pnc_head_all_mother_pnc_percent)).getText()));


            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_mr4pncs) + ((TextView) pnc.findViewById(R.id.tv_pnc_head_4_mother_pnc_count)).getText()));

            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_mr4pncs) + " % " + ((TextView) pnc.findViewById(R.id.tv_pnc_head_4_mother_pnc_percent)).getText()));


            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_mrnpncs) + ((TextView) pnc.findViewById(R.id.tv_pnc_head_no_mother_pnc_count)).getText()));

            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_mrnpncs) + " % " + ((TextView) pnc.findViewById(R.id.tv_pnc_head_no_mother_pnc_percent)).getText()));


            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_infdpncs) + ((TextView) pnc.findViewById(R.id.tv_pnc_head_due_infants_pnc_count)).getText()));

            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_infdpncs) + " % " + ((TextView) pnc.findViewById(R.id.tv_pnc_head_due_infants_pnc_percent)).getText()));


            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_infrecallpncs) + ((TextView) pnc.findViewById(R.id.tv_pnc_head_all_infants_pnc_count)).getText()));

            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_infrecallpncs) + " % " + ((TextView) pnc.findViewById(R.id.tv_pnc_head_all_infants_pnc_percent)).getText()));


            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_infrec4pncs) + ((TextView) pnc.findViewById(R.id.tv_pnc_head_4_infants_pnc_count)).getText()));

            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_infrec4pncs) + " % " + ((TextView) pnc.findViewById(R.id.tv_pnc_head_4_infants_pnc_percent)).getText()));


            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_infrecnopncs) + ((TextView) pnc.findViewById(R.id.tv_pnc_head_no_infants_pnc_count)).getText()));

            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_infrecnopncs) + " % " + ((TextView) pnc.findViewById(R.id.tv_pnc_head_no_infants_pnc_percent)).getText()));


        } catch (DocumentException e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds the immunization dashboard PDF for the chosen indicator. It also fills the six count
     * and percent views in imm, and the PDF later copies its summary lines from those views.
     */
    private void case6() {

        // Read the selected indicator name
        strType = (String) ((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).getText();
        // strType picks the header branch below and is part of the output file name, so any change
        // to the indicator labels changes both.
        Log.d("strType:", strType);
        // Read the sub-center name
        strANMName = (String) ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).getText();
        // The sub-centre name decides the layout: a non-empty name gives the detailed
        // per-beneficiary header, an empty one gives the decomposed per-village header.
        Log.d("strANMName:", strANMName);
        // The name is appended straight after the resource label with no separator.
        Toast.makeText(Dashboard.this, getResources().getString(R.string.lb_dashboard_anm) + strANMName, Toast.LENGTH_LONG).show();

        //Initialize the PDF Table
        pdfPTable = new PdfPTable(5);

        // The value passed to the count queries as their second argument comes from the financial
        // year spinner, not from sp_block.
        String selectedBlock = sp_financial_year.getSelectedItem().toString();
        // Total counts; the child count is the divisor for the percentages and falls back to 1
        int pwTotalCoverCount = 1,ecTotalCoverCount = 1,childTotalCoverCount = 1;
        // Each total stays 1 unless its query returns rows. Only the child total is used below, as
        // the divisor for every percentage, so a block with no children never divides by zero. In
        // that case the percent shows count * 100, for example 3 records give "300%". Each query
        // here runs twice: once for the check and once for the value.
        if(mydb.getTotalVillageBasedECCountFinancialYear("", selectedBlock).getCount() != 0)
            ecTotalCoverCount = mydb.getTotalVillageBasedECCountFinancialYear("", selectedBlock).getCount();
        // The pregnant-women total is computed but not read anywhere below.
        if(mydb.getTotalVillageBasedPwCountFinancialYear("", selectedBlock).getCount() != 0)
            pwTotalCoverCount = mydb.getTotalVillageBasedPwCountFinancialYear("", selectedBlock).getCount();
        // This total is the divisor for all six percentages below.
        if(mydb.getTotalVillageBasedChildCountFinancialYear("", selectedBlock).getCount() != 0)
            childTotalCoverCount = mydb.getTotalVillageBasedChildCountFinancialYear("", selectedBlock).getCount();

        //Immunization counts and percentages
        ((TextView) imm.findViewById(R.id.tv_im_head_bcg_count)).setText(mydb.getBCGBasedVillageFinancialYear("", selectedBlock).getCount() + "");
        ((TextView) imm.findViewById(R.id.tv_im_head_bcg_percent))
                .setText((((mydb.getBCGBasedVillageFinancialYear("", selectedBlock).getCount()) * 100)
                        / childTotalCoverCount) + "%");

        ((TextView) imm.findViewById(R.id.tv_im_head_measles_count)).setText(mydb.getMealeseBasedVillageFinancialYear("", selectedBlock).getCount() + "");
        ((TextView) imm.findViewById(R.id.tv_im_head_measles_percent))
                .setText((((mydb.getMealeseBasedVillageFinancialYear("", selectedBlock).getCount()) * 100)
                        / childTotalCoverCount) + "%");

        ((TextView) imm.findViewById(R.id.tv_im_head_birth_dose_count)).setText(mydb.getBirthDoseBasedVillageFinancialYear("", selectedBlock).getCount() + "");
        ((TextView) imm.findViewById(R.id.tv_im_head_birth_dose_percent))
                .setText((((mydb.getBirthDoseBasedVillageFinancialYear("", selectedBlock).getCount()) * 100)
                        / childTotalCoverCount) + "%");

        ((TextView) imm.findViewById(R.id.tv_im_head_full_immun_1_count)).setText(mydb.getImmunizationBasedVillageFinancialYear("", selectedBlock).getCount() + "");
        ((TextView) imm.findViewById(R.id.tv_im_head_full_immun_1_percent))
                .setText((((mydb.getImmunizationBasedVillageFinancialYear("", selectedBlock).getCount()) * 100)
                        / childTotalCoverCount) + "%");

        ((TextView) imm.findViewById(R.id.tv_im_head_full_immun_count)).setText(mydb.getImmunizationBasedVillageFinancialYear("", selectedBlock).getCount() + "");
        ((TextView) imm.findViewById(R.id.tv_im_head_full_immun_percent))
                .setText((((mydb.getImmunizationBasedVillageFinancialYear("", selectedBlock).getCount()) * 100)
                        / childTotalCoverCount) + "%");

        ((TextView) imm.findViewById(R.id.tv_im_head_lbw_count)).setText(mydb.getLBWBasedVillageFinancialYear("", selectedBlock).getCount() + "");
        ((TextView) imm.findViewById(R.id.tv_im_head_lbw_percent))
                .setText((((mydb.getLBWBasedVillageFinancialYear("", selectedBlock).getCount()) * 100)
                        / childTotalCoverCount) + "%");

        // Detailed report header
        if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_bcgcoverage))) {
            // Every detailed branch writes the same five beneficiary column headers. Only the file
            // name varies, through strType.
            Log.d("TextVisibility:","Visible");
            // The table was created with 5 columns, so these five header cells make exactly one
            // row. Any header added or removed here must match the five cells each record adds
            // below, or the rows will shift.
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));

            // Detailed reports prefix the file with the sub-centre name. They then cannot
            // overwrite the decomposed report of the same indicator, which has no prefix.
            checkExists = new File(dir, strANMName +"Dashboard_Immunization_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            // Any earlier report with this name is deleted first, so the file written below holds
            // only this run's table.
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_Immunization_" + strType + ".pdf");
            } else
                file = new File(dir, strANMName + "Dashboard_Immunization_" + strType + ".pdf");
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_mc))) {
            Log.d("TextVisibility:","Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            checkExists = new File(dir, strANMName +"Dashboard_Immunization_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_Immunization_" + strType + ".pdf");
            } else
                file = new File(dir, strANMName + "Dashboard_Immunization_" + strType + ".pdf");
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_bdl))) {
            Log.d("TextVisibility:","Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            checkExists = new File(dir, strANMName +"Dashboard_Immunization_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_Immunization_" + strType + ".pdf");
            } else
                file = new File(dir, strANMName + "Dashboard_Immunization_" + strType + ".pdf");
        } else if (!strANMName.isEmpty() && strType.equals("Full Immunization with in 1 Year")) {
            Log.d("TextVisibility:","Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            checkExists = new File(dir, strANMName +"Dashboard_Immunization_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_Immunization_" + strType + ".pdf");
            } else
                file = new File(dir, strANMName + "Dashboard_Immunization_" + strType + ".pdf");
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_fi))) {
            Log.d("TextVisibility:","Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            checkExists = new File(dir, strANMName +"Dashboard_Immunization_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_Immunization_" + strType + ".pdf");
            } else
                file = new File(dir, strANMName + "Dashboard_Immunization_" + strType + ".pdf");
        } else if (!strANMName.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_lbwrl))) {
            Log.d("TextVisibility:","Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
            checkExists = new File(dir, strANMName +"Dashboard_Immunization_" + strType + ".pdf");
            Log.d("TestOnButtonClick::", String.valueOf(checkExists));
            if (checkExists.exists()) {
                checkExists.delete();
                file = new File(dir, strANMName + "Dashboard_Immunization_" + strType + ".pdf");
            } else
                file = new File(dir, strANMName + "Dashboard_Immunization_" + strType + ".pdf");
        }
        // Decomposed report header
        else {
            // Decomposed reports have one row per village. The last three columns are the eligible
            // count, the achieved count and the achieved percent.
            Log.d("TextVisibility:","Gone");
            if (strType.equals(getResources().getString(R.string.lb_dashboard_bcgcoverage))) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_71));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_childdforbcg));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_numbchildrecbcg));
                // The "% " prefix marks the percentage column.
                pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_73));

                checkExists = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
                } else
                    file = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
            } else if (strType.equals("Measles Coverage")) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_71));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_74));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_75));
                pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_75));

                checkExists = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
                } else
                    file = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_bdl))) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_71));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_76));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_77));
                pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_77));

                checkExists = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
                } else
                    file = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
            } else if (strType.equals("Full Immunization with in 1 Year")) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_71));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_78));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_79));
                pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_79));

                checkExists = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
                } else
                    file = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_fi))) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_71));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_80));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_81));
                pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_81));

                checkExists = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
                } else
                    file = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_lbwrl))) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_71));
                // The "(<2.5 kgs)" suffix is appended without a space to each low-birth-weight
                // header.
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_82) + "(<2.5 kgs)");
                pdfPTable.addCell(getResources().getString(R.string.lb_constants_83)+ "(<2.5 kgs)");
                pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_83)+ "(<2.5 kgs)");

                checkExists = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
                Log.d("TestOnButtonClick::", String.valueOf(checkExists));
                if (checkExists.exists()) {
                    checkExists.delete();
                    file = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
                } else
                    file = new File(dir, "Dashboard_Immunization_" + strType + ".pdf");
            }
        }

        // The rows of the report data
        for (RecordsListItem recordsListItem : records) {
            // Each record supplies exactly five cells, in the same order as the header columns, so
            // a row is village then the four counts. In the detailed layout these same getters
            // fill the beneficiary columns.
            Log.d("recordListItem:",recordsListItem.toString());
            pdfPTable.addCell(recordsListItem.getVillageName());
            pdfPTable.addCell(recordsListItem.getFirst_count());
            pdfPTable.addCell(recordsListItem.getSec_count());
            pdfPTable.addCell(recordsListItem.getThird_count());
            pdfPTable.addCell(recordsListItem.getFour_count());
        }

        //Initialize the document
        document = new Document();

        //Get the PDF writer for the output file
        try {
            // The writer must be attached before document.open(), and open() must come before any
            // add() call. If creating the stream fails, the exception is only printed and the
            // method continues.
            PdfWriter.getInstance(document, new FileOutputStream(file));
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Opening the document is what starts output through the writer attached above.
        document.open();

        //Paragraphs to create new line in documents
        paragraph = new Paragraph();
        try {
            // The empty paragraph places a blank line before the table.
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        /*
        * This pdf table represent the both decomposed and detailed report
        * */
        try {
            // The table is added before the filter and summary paragraphs, so in the PDF those
            // lines appear after the data rows.
            document.add(pdfPTable);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        // Stores the creation date in the PDF metadata. It is not visible page content.
        document.addCreationDate();

        //get the selected spinner items
        strBlock = sp_block.getSelectedItem().toString();
        strVillage = sp_villages.getSelectedItem().toString();
        strFinancialYear = sp_financial_year.getSelectedItem().toString();
        strSubCenter = sp_sub_center.getSelectedItem().toString();
        strASHA = sp_asha.getSelectedItem().toString();

        try {
            // One paragraph per filter, each made of its resource label followed directly by the
            // selected value.
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_22) + strBlock));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_23) + strVillage));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_24) + strFinancialYear));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_25) + strSubCenter));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_26) + strASHA));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_27) + strType));
            // Immunization data in six count report pdf
            document.add(new Paragraph(getResources().getString(R.string.lb_dim_bcgc) + ((TextView) imm.findViewById(R.id.tv_im_head_bcg_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dim_bcgc) + " % " + ((TextView) imm.findViewById(R.id.tv_im_head_bcg_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_mc) + ((TextView) imm.findViewById(R.id.tv_im_head_measles_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_mc)+ " % " + ((TextView) imm.findViewById(R.id.tv_im_head_measles_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_bd) + ((TextView) imm.findViewById(R.id.tv_im_head_birth_dose_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_bd) + " % " + ((TextView) imm.findViewById(R.id.tv_im_head_birth_dose_percent)).getText()));
            // As on screen, the within-one-year lines and the full-immunization lines come from
            // the same query and carry equal numbers.
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_fi1y) + ((TextView) imm.findViewById(R.id.tv_im_head_full_immun_1_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_fi1y) + " % " + ((TextView) imm.findViewById(R.id.tv_im_head_full_immun_1_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_fi) + ((TextView) imm.findViewById(R.id.tv_im_head_full_immun_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_fi) + " % " +((TextView) imm.findViewById(R.id.tv_im_head_full_immun_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_lbwr) + ((TextView) imm.findViewById(R.id.tv_im_head_lbw_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_lbwr) + " % " + ((TextView) imm.findViewById(R.id.tv_im_head_lbw_percent)).getText()));
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the critical-indicator summary for the selected financial year. It shows each count
     * and its percentage in the ci view, then writes a PDF. The PDF holds a table chosen by the
     * selected indicator name, followed by the filter selections and the figures just shown. The
     * fields file, pdfPTable, document and the str* values are reassigned on every call.
     */
    private void case7(){
    	// The cast to String holds only while the TextView's text is a plain String. Styled or
    	// spannable text would make the cast throw ClassCastException, and the same applies to the
    	// two reads below.
    	strType = (String) ((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).getText();
    	Log.d("strType:CI", strType);
    	// strANMName4 comes from regCountView and strANMName6 from sixCountView. The 4-column
    	// beneficiary branches test the first and the 5-column beneficiary branches test the
    	// second, so each branch depends on which view carries a sub-centre name.
    	strANMName4 = (String) ((TextView) regCountView.findViewById(R.id.tv_sub_centre_name)).getText();
    	Log.d("strANMName:CI4", strANMName4);
    	strANMName6 = (String) ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).getText();
    	Log.d("strANMName:CI6", strANMName6);
    	Toast.makeText(this, getResources().getString(R.string.lb_dashboard_anm) + strANMName, Toast.LENGTH_LONG).show();
    	
    	// getSelectedItem() returns null when the spinner has no selection, so this line requires
    	// the financial-year spinner to be populated before case7 runs.
    	String financialYear = sp_financial_year.getSelectedItem().toString();

    	final int mECCount, mPWCount, mChildCount;
    	
    	// Denominators fall back to 1 so the percentages never divide by zero
    	if(mydb.getTotalVillageBasedECCountFinancialYear("", financialYear).getCount() == 0){
    		// Each denominator query runs twice, once to test for zero and once to read the count.
    		// Both calls must take the same arguments, or the zero test and the value used could
    		// disagree.
    		mECCount = 1;
    	}else{
    		mECCount = mydb.getTotalVillageBasedECCountFinancialYear("", financialYear).getCount();
    	}
    	
    	if(mydb.getTotalVillageBasedPwCountFinancialYear("", financialYear).getCount() == 0){
    		mPWCount = 1;
    	}else{
    		mPWCount = mydb.getTotalVillageBasedPwCountFinancialYear("", financialYear).getCount();
    	}
    	
    	if(mydb.getTotalVillageBasedChildCountFinancialYear("", financialYear).getCount() == 0){
    		mChildCount = 1;
    	}else{
    		mChildCount = mydb.getTotalVillageBasedChildCountFinancialYear("", financialYear).getCount();
    	}

    	((TextView) ci.findViewById(R.id.tv_cri_head_high_risk_count)).setText(mydb.getCriHighRiskVillageFinancialYear("", financialYear).getCount() + "");
    	((TextView) ci.findViewById(R.id.tv_cri_head_high_risk_percent)).setText((mydb.getCriHighRiskVillageFinancialYear("", financialYear).getCount()*100/mPWCount) + "%");
    	
    	((TextView) ci.findViewById(R.id.tv_cri_head_severe_count)).setText(mydb.getCriSevereVillageFinancialYear("", financialYear).getCount() + "");
    	((TextView) ci.findViewById(R.id.tv_cri_head_severe_percent)).setText((mydb.getCriSevereVillageFinancialYear("", financialYear).getCount()*100/mPWCount) + "%");
    	
    	((TextView) ci.findViewById(R.id.tv_cri_head_pw_due_count)).setText(mydb.getCriPwDeliverynextMonthVillageFinancialYear("", financialYear).getCount() + "");
    	((TextView) ci.findViewById(R.id.tv_cri_head_pw_due_percent)).setText((mydb.getCriPwDeliverynextMonthVillageFinancialYear("", financialYear).getCount()*100/mPWCount) + "%");
    	
    	((TextView) ci.findViewById(R.id.tv_cri_head_lbw_count)).setText(mydb.getLBWBasedVillage("", financialYear).getCount() + "");
    	((TextView) ci.findViewById(R.id.tv_cri_head_lbw_percent)).setText((mydb.getLBWBasedVillageFinancialYear("", financialYear).getCount()*100/mChildCount) + "%");
    	
    	((TextView) ci.findViewById(R.id.tv_cri_head_maternal_count)).setText(mydb.getMaternalDeathsBasedVillageFinancialYear("", financialYear).getCount() + "");
    	((TextView) ci.findViewById(R.id.tv_cri_head_maternal_percent)).setText((mydb.getMaternalDeathsBasedVillageFinancialYear("", financialYear).getCount()*100/mPWCount) + "%");
    	
    	((TextView) ci.findViewById(R.id.tv_cri_head_child_count)).setText(mydb.getChildDeathsVillageFinancialYear("", financialYear).getCount() + "");
    	((TextView) ci.findViewById(R.id.tv_cri_head_child_percent)).setText((mydb.getChildDeathsVillageFinancialYear("", financialYear).getCount()*100/mChildCount) + "%");
    	
    	((TextView) ci.findViewById(R.id.tv_cri_head_c_sec_count)).setText(mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("", financialYear).getCount() + "");
    	((TextView) ci.findViewById(R.id.tv_cri_head_c_sec_percent)).setText((mydb.getTotalCSectionDeliveiersBasedVillageFinancialYear("", financialYear).getCount()*100/mPWCount) + "%");
    	
    	// With a sub-centre name shown the report lists beneficiaries, otherwise villages
    	if(!strANMName4.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_hrpwprlist))){
    		// The branches are tested in order and the first match wins. The beneficiary-list
    		// branches come first and apply only when the relevant sub-centre name is non-empty.
    		// Otherwise control falls through to the village-level branches in the final else.
    		Log.d("TextVisibility:","Visible");
	        // A PdfPTable places cells left to right and starts a new row every N cells. The
	        // header and every record must therefore add exactly as many cells as the column count
	        // given here: 4 in this branch.
	        pdfPTable = new PdfPTable(4);
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
	        // The file name is the sub-centre name, the fixed prefix, the indicator name and
	        // ".pdf". Exporting the same indicator for the same sub-centre therefore replaces the
	        // earlier file rather than adding a new one. The indicator text goes straight into the
	        // file name, so any character it contains becomes part of the path.
	        checkExists = new File(dir, strANMName4 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        Log.d("TestOnButtonClick::", String.valueOf(checkExists)); 
			// Both arms assign the same path. The only difference is that an existing file is
			// removed first, and the result of delete() is not checked.
			if (checkExists.exists()) {
				checkExists.delete();
				file = new File(dir, strANMName4 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        } else {
	        	file = new File(dir, strANMName4 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        }
			
	        // Each record supplies four cells here. Villages and beneficiaries share
	        // RecordsListItem, so getVillageName() and the count getters carry whatever the
	        // list-building code stored for this indicator. If records is null, this loop throws
	        // NullPointerException.
	        for(RecordsListItem recordsListItem: records){
	        	Log.d("recordListItem:", recordsListItem.toString());
	        	pdfPTable.addCell(recordsListItem.getVillageName());
	        	pdfPTable.addCell((recordsListItem.getFirst_count()));
	        	pdfPTable.addCell(recordsListItem.getSec_count());
	        	pdfPTable.addCell(recordsListItem.getThird_count());
	        }
    	}else if(!strANMName4.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_sapwpl))){
    		Log.d("TextVisibility:","Visible");
	        pdfPTable = new PdfPTable(4);
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
	        checkExists = new File(dir, strANMName4 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        Log.d("TestOnButtonClick::", String.valueOf(checkExists)); 
			if (checkExists.exists()) {
				checkExists.delete();
				file = new File(dir, strANMName4 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        } else {
	        	file = new File(dir, strANMName4 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        }
			
	        for(RecordsListItem recordsListItem: records){
	        	Log.d("recordListItem:", recordsListItem.toString());
	        	pdfPTable.addCell(recordsListItem.getVillageName());
	        	pdfPTable.addCell((recordsListItem.getFirst_count()));
	        	pdfPTable.addCell(recordsListItem.getSec_count());
	        	pdfPTable.addCell(recordsListItem.getThird_count());
	        }
    	}
    	else if(!strANMName6.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_pwddl))){
    		Log.d("TextVisibility:","Visible");
	        // The pregnancy-due and later beneficiary lists use five columns, so each record adds
	        // getFour_count() as the fifth cell.
	        pdfPTable = new PdfPTable(5);
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
	        pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
	        
	        checkExists = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        Log.d("TestOnButtonClick::", String.valueOf(checkExists)); 
			if (checkExists.exists()) {
				checkExists.delete();
				file = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        } else {
	        	file = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        }
			
	        for(RecordsListItem recordsListItem: records){
	        	Log.d("recordListItem:", recordsListItem.toString());
	        	pdfPTable.addCell(recordsListItem.getVillageName());
	        	pdfPTable.addCell((recordsListItem.getFirst_count()));
	        	pdfPTable.addCell(recordsListItem.getSec_count());
	        	pdfPTable.addCell(recordsListItem.getThird_count());
	        	pdfPTable.addCell(recordsListItem.getFour_count());
	        }
    	}else if(!strANMName6.isEmpty() && strType.equals("Child with Weight Less than 2.5 Kgs List")){
    		Log.d("TextVisibility:","Visible");
	        pdfPTable = new PdfPTable(5);
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
	        pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
	        checkExists = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        Log.d("TestOnButtonClick::", String.valueOf(checkExists)); 
			if (checkExists.exists()) {
				checkExists.delete();
				file = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        } else {
	        	file = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        }
			
	        for(RecordsListItem recordsListItem: records){
	        	Log.d("recordListItem:", recordsListItem.toString());
	        	pdfPTable.addCell(recordsListItem.getVillageName());
	        	pdfPTable.addCell((recordsListItem.getFirst_count()));
	        	pdfPTable.addCell(recordsListItem.getSec_count());
	        	pdfPTable.addCell(recordsListItem.getThird_count());
	        	pdfPTable.addCell(recordsListItem.getFour_count());
	        }
    	}else if(!strANMName6.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_mdrl))){
    		Log.d("TextVisibility:","Visible");
	        pdfPTable = new PdfPTable(5);
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
	        pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
	        
	        checkExists = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        Log.d("TestOnButtonClick::", String.valueOf(checkExists)); 
			if (checkExists.exists()) {
				checkExists.delete();
				file = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        } else {
	        	file = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        }
			
	        for(RecordsListItem recordsListItem: records){
	        	Log.d("recordListItem:", recordsListItem.toString());
	        	pdfPTable.addCell(recordsListItem.getVillageName());
	        	pdfPTable.addCell((recordsListItem.getFirst_count()));
	        	pdfPTable.addCell(recordsListItem.getSec_count());
	        	pdfPTable.addCell(recordsListItem.getThird_count());
	        	pdfPTable.addCell(recordsListItem.getFour_count());
	        }
    	}else if(!strANMName6.isEmpty() && strType.equals(getResources().getString(R.string.lb_dashboard_1))){
    		Log.d("TextVisibility:","Visible");
	        pdfPTable = new PdfPTable(5);
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
	        pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
	        
	        checkExists = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        Log.d("TestOnButtonClick::", String.valueOf(checkExists)); 
			if (checkExists.exists()) {
				checkExists.delete();
				file = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        } else {
	        	file = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        }
			
	        for(RecordsListItem recordsListItem: records){
	        	Log.d("recordListItem:", recordsListItem.toString());
	        	pdfPTable.addCell(recordsListItem.getVillageName());
	        	pdfPTable.addCell((recordsListItem.getFirst_count()));
	        	pdfPTable.addCell(recordsListItem.getSec_count());
	        	pdfPTable.addCell(recordsListItem.getThird_count());
	        	pdfPTable.addCell(recordsListItem.getFour_count());
	        }
    	}else if(!strANMName6.isEmpty() && strType.equals(getResources().getString(R.string.lb_constants_2))){
    		Log.d("TextVisibility:","Visible");
	        pdfPTable = new PdfPTable(5);
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
	        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
	        pdfPTable.addCell(getResources().getString(R.string.lb_alc_adhar_no));
	        
	        checkExists = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        Log.d("TestOnButtonClick::", String.valueOf(checkExists)); 
			if (checkExists.exists()) {
				checkExists.delete();
				file = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        } else {
	        	file = new File(dir, strANMName6 + "Dashboard_CriticalIndicator_" + strType + ".pdf");
	        }
			
	        for(RecordsListItem recordsListItem: records){
	        	Log.d("recordListItem:", recordsListItem.toString());
	        	pdfPTable.addCell(recordsListItem.getVillageName());
	        	pdfPTable.addCell((recordsListItem.getFirst_count()));
	        	pdfPTable.addCell(recordsListItem.getSec_count());
	        	pdfPTable.addCell(recordsListItem.getThird_count());
	        	pdfPTable.addCell(recordsListItem.getFour_count());
	        }
    	}
    	else{
    		// The village-level tables are reached when the relevant sub-centre name is empty or
    		// the indicator did not match a beneficiary branch. Their file names carry no
    		// sub-centre prefix, so they are shared across sub-centres.
    		Log.d("TextVisibility:","Gone");
    		if(strType.equals(getResources().getString(R.string.lb_dashboard_hrpwprlist))){
    			// The column count must again equal the number of header cells and the number of
    			// cells added per record below: 4 here, 5 in the later village branches.
    			pdfPTable = new PdfPTable(4);
		        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));        
		        pdfPTable.addCell(getResources().getString(R.string.lb_constants_4));
		        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_hrpwpr));
		        pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_5));
		        checkExists = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
		        Log.d("TestOnButtonClick::", String.valueOf(checkExists)); 
				if (checkExists.exists()) {
					checkExists.delete();
					file = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
		        } else {
		        	file = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
		        }
				
		        for(RecordsListItem recordsListItem: records){
		        	Log.d("recordListItem:", recordsListItem.toString());
		        	pdfPTable.addCell(recordsListItem.getVillageName());
		        	pdfPTable.addCell((recordsListItem.getFirst_count()));
		        	pdfPTable.addCell(recordsListItem.getSec_count());
		        	pdfPTable.addCell(recordsListItem.getThird_count());
		        }    			
    		}
    		else if(strType.equals(getResources().getString(R.string.lb_dashboard_sapwpl))){
        			pdfPTable = new PdfPTable(4);
    		        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));        
    		        pdfPTable.addCell(getResources().getString(R.string.lb_constants_4));
    		        pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_sapwp));
    		        pdfPTable.addCell("% " + getResources().getString(R.string.lb_dashboard_sapwp));
    		        checkExists = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
    		        Log.d("TestOnButtonClick::", String.valueOf(checkExists)); 
    				if (checkExists.exists()) {
    					checkExists.delete();
    					file = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
    		        } else {
    		        	file = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
    		        }
    				
    		        for(RecordsListItem recordsListItem: records){
    		        	Log.d("recordListItem:", recordsListItem.toString());
    		        	pdfPTable.addCell(recordsListItem.getVillageName());
    		        	pdfPTable.addCell((recordsListItem.getFirst_count()));
    		        	pdfPTable.addCell(recordsListItem.getSec_count());
    		        	pdfPTable.addCell(recordsListItem.getThird_count());
    		        }    			
        		
    		}else if(strType.equals(getResources().getString(R.string.lb_dashboard_pwddl))){
    				pdfPTable = new PdfPTable(5);
    				pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
    				pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwreg));
	    		    pdfPTable.addCell(getResources().getString(R.string.lb_constants_84));
	    		    pdfPTable.addCell(getResources().getString(R.string.lb_constants_85));
	    		    pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_85));
	    		    checkExists = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        Log.d("TestOnButtonClick::", String.valueOf(checkExists)); 
					if (checkExists.exists()) {
						checkExists.delete();
						file = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        } else {
			        	file = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        }
					
			        for(RecordsListItem recordsListItem: records){
			        	Log.d("recordListItem:", recordsListItem.toString());
			        	pdfPTable.addCell(recordsListItem.getVillageName());
			        	pdfPTable.addCell((recordsListItem.getFirst_count()));
			        	pdfPTable.addCell(recordsListItem.getSec_count());
			        	pdfPTable.addCell(recordsListItem.getThird_count());
			        	pdfPTable.addCell(recordsListItem.getFour_count());
			        } 
    		}else if(strType.equals("Child with Weight Less than 2.5 Kgs List")){
    				pdfPTable = new PdfPTable(5);
    				pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
    				pdfPTable.addCell(getResources().getString(R.string.lb_constants_34));
	    		    pdfPTable.addCell(getResources().getString(R.string.lb_constants_51));
	    		    pdfPTable.addCell("Child with weight less than 2.5 Kgs");
	    		    pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pcwlt2p5k));
	    		    checkExists = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        Log.d("TestOnButtonClick::", String.valueOf(checkExists)); 
					if (checkExists.exists()) {
						checkExists.delete();
						file = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        } else {
			        	file = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        }
					
			        for(RecordsListItem recordsListItem: records){
			        	Log.d("recordListItem:", recordsListItem.toString());
			        	pdfPTable.addCell(recordsListItem.getVillageName());
			        	pdfPTable.addCell((recordsListItem.getFirst_count()));
			        	pdfPTable.addCell(recordsListItem.getSec_count());
			        	pdfPTable.addCell(recordsListItem.getThird_count());
			        	pdfPTable.addCell(recordsListItem.getFour_count());
			        }
			}
    		else if(strType.equals(getResources().getString(R.string.lb_dashboard_mdrl))){
    				pdfPTable = new PdfPTable(5);
    				pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
    				pdfPTable.addCell(getResources().getString(R.string.lb_constants_47));
	    		    pdfPTable.addCell(getResources().getString(R.string.lb_constants_87));
	    		    pdfPTable.addCell(getResources().getString(R.string.lb_constants_88));
	    		    pdfPTable.addCell(getResources().getString(R.string.lb_constants_89));
	    		    checkExists = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        Log.d("TestOnButtonClick::", String.valueOf(checkExists)); 
					if (checkExists.exists()) {
						checkExists.delete();
						file = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        } else {
			        	file = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        }
					
			        for(RecordsListItem recordsListItem: records){
			        	Log.d("recordListItem:", recordsListItem.toString());
			        	pdfPTable.addCell(recordsListItem.getVillageName());
			        	pdfPTable.addCell((recordsListItem.getFirst_count()));
			        	pdfPTable.addCell(recordsListItem.getSec_count());
			        	pdfPTable.addCell(recordsListItem.getThird_count());
			        	pdfPTable.addCell(recordsListItem.getFour_count());
			        }
    		}
    		else if(strType.equals(getResources().getString(R.string.lb_dashboard_1))){
    				pdfPTable = new PdfPTable(5);
    				pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
    				pdfPTable.addCell(getResources().getString(R.string.lb_constants_71));
	    		    pdfPTable.addCell(getResources().getString(R.string.lb_constants_90));
	    		    pdfPTable.addCell(getResources().getString(R.string.lb_constants_91));
	    		    pdfPTable.addCell(getResources().getString(R.string.lb_constants_92));
	    		    checkExists = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        Log.d("TestOnButtonClick::", String.valueOf(checkExists)); 
					if (checkExists.exists()) {
						checkExists.delete();
						file = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        } else {
			        	file = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        }
					
			        for(RecordsListItem recordsListItem: records){
			        	Log.d("recordListItem:", recordsListItem.toString());
			        	pdfPTable.addCell(recordsListItem.getVillageName());
			        	pdfPTable.addCell((recordsListItem.getFirst_count()));
			        	pdfPTable.addCell(recordsListItem.getSec_count());
			        	pdfPTable.addCell(recordsListItem.getThird_count());
			        	pdfPTable.addCell(recordsListItem.getFour_count());
			        }
    		}
    		else if(strType.equals(getResources().getString(R.string.lb_constants_2))){
    				pdfPTable = new PdfPTable(5);
    				pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
    				pdfPTable.addCell(getResources().getString(R.string.lb_constants_34));
	    		    pdfPTable.addCell(getResources().getString(R.string.lb_constants_39));
	    		    pdfPTable.addCell(getResources().getString(R.string.lb_constants_40));
	    		    pdfPTable.addCell("% " + getResources().getString(R.string.lb_constants_40));
	    		    checkExists = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        Log.d("TestOnButtonClick::", String.valueOf(checkExists)); 
					if (checkExists.exists()) {
						checkExists.delete();
						file = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        } else {
			        	file = new File(dir, "Dashboard_CriticalIndicator_" + strType + ".pdf");
			        }
					
			        for(RecordsListItem recordsListItem: records){
			        	Log.d("recordListItem:", recordsListItem.toString());
			        	pdfPTable.addCell(recordsListItem.getVillageName());
			        	pdfPTable.addCell((recordsListItem.getFirst_count()));
			        	pdfPTable.addCell(recordsListItem.getSec_count());
			        	pdfPTable.addCell(recordsListItem.getThird_count());
			        	pdfPTable.addCell(recordsListItem.getFour_count());
			        } 
			}
    	}

        // If strType matches no branch, pdfPTable and file are not reassigned. They keep the
        // values from an earlier call, or stay null on the first call.
        document = new Document();
        try {
			// The writer must be attached to the document before open() so that the content added
			// afterwards is written to the file. Exceptions are only printed, and execution
			// continues to open() either way.
			PdfWriter.getInstance(document, new FileOutputStream(file));
		} catch (DocumentException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
        // Content can be added only after open(). The empty paragraph goes in first, so the table
        // follows it.
        document.open();
        paragraph = new Paragraph();

        try {
			document.add(paragraph);
		} catch (DocumentException e1) {
			e1.printStackTrace();
		}
			// The table is added before the filter lines and figures, so it appears at the top of
			// the PDF and the summary appears after it.
			try {
				document.add(pdfPTable);
			} catch (DocumentException e) {
				e.printStackTrace();
			}
        
        document.addCreationDate();
        // All five spinners are read here at export time. Each must have a selection, because
        // getSelectedItem() returns null on an empty spinner and toString() would then throw.
        strBlock = sp_block.getSelectedItem().toString();
        strVillage = sp_villages.getSelectedItem().toString();
        strFinancialYear = sp_financial_year.getSelectedItem().toString();
        strSubCenter = sp_sub_center.getSelectedItem().toString();
        strASHA = sp_asha.getSelectedItem().toString();
        try {
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_22) + strBlock));
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_23) + strVillage));
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_24) + strFinancialYear));
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_25) + strSubCenter));
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_26) + strASHA));
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_27) + strType));
			
			// The figures are read back from the ci TextViews instead of being recomputed. This
			// only works because the setText calls above run first in the same method, and the PDF
			// repeats exactly what the screen shows, including the "%" suffix.
			document.add(new Paragraph(getResources().getString(R.string.lb_constants_5) + ((TextView)ci.findViewById(R.id.tv_cri_head_high_risk_count)).getText()));
			// Each percentage line repeats the count's label with " % " inserted, so the PDF lists
			// every indicator as a count line followed by a percentage line.
			document.add(new Paragraph(getResources().getString(R.string.lb_constants_5) + " % " + ((TextView)ci.findViewById(R.id.tv_cri_head_high_risk_percent)).getText()));
			
			document.add(new Paragraph(getResources().getString(R.string.lb_constants_6) + ((TextView)ci.findViewById(R.id.tv_cri_head_severe_count)).getText()));
			document.add(new Paragraph(getResources().getString(R.string.lb_constants_6) + " % " + ((TextView)ci.findViewById(R.id.tv_cri_head_severe_percent)).getText()));
			
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_pwdd) + ((TextView)ci.findViewById(R.id.tv_cri_head_pw_due_count)).getText()));
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_pwdd) + " % " + ((TextView)ci.findViewById(R.id.tv_cri_head_pw_due_percent)).getText()));
			
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_cwlt2p5k) + ((TextView)ci.findViewById(R.id.tv_cri_head_lbw_count)).getText()));
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_cwlt2p5k) + " % " + ((TextView)ci.findViewById(R.id.tv_cri_head_lbw_percent)).getText()));
			
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_mdr) + ((TextView)ci.findViewById(R.id.tv_cri_head_maternal_count)).getText()));
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_mdr) + " % " + ((TextView)ci.findViewById(R.id.tv_cri_head_maternal_percent)).getText()));
			
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_cdr) + ((TextView)ci.findViewById(R.id.tv_cri_head_child_count)).getText()));
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_cdr) + " % " + ((TextView)ci.findViewById(R.id.tv_cri_head_child_percent)).getText()));
			
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_2) + ((TextView)ci.findViewById(R.id.tv_cri_head_c_sec_count)).getText()));
			
			// A DocumentException from any add() in this block skips the remaining lines. The file
			// is left with whatever was added before the failure.
			document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_2) + " % " + ((TextView)ci.findViewById(R.id.tv_cri_head_c_sec_percent)).getText()));
		} catch (DocumentException e1) {
			e1.printStackTrace();
		}
    }

    // Builds a PDF report of registration counts for the selected indicator and filters.
    private void case8() {

        // The cast assumes getText() returns a String. A TextView holding styled text would make
        // it throw ClassCastException.
        strType = (String) ((TextView) findViewById(R.id.tv_indicator_name_sub_indicator)).
                getText();
        Log.d("strType:", strType);

        strANMName = (String) ((TextView) regCountView.findViewById(R.id.tv_sub_centre_name)).
                getText();
        Log.d("strANMName:", strANMName);


        // The table has four columns. Every header row and every record below adds exactly four
        // cells, so cells stay aligned with their headers.
        pdfPTable = new PdfPTable(4);

        int eco = 0, pw = 0, child = 0;
        c = mydb.getVillagePro1();
        int estimatedEc1 = 0, estimatedpw1 = 0, estimatedChild1 = 0;

        // The loop adds up every row the cursor returns. An empty cursor leaves all three
        // estimates at 0, which makes the percentage divisions below throw.
        if (c.moveToFirst()) {
            do {
                estimatedEc1 = estimatedEc1 + c.getInt(c.getColumnIndex("eligible_couple"));
                estimatedpw1 = estimatedpw1 + c.getInt(c.getColumnIndex("estimated_pw"));
                estimatedChild1 = estimatedChild1 + c.getInt(c.getColumnIndex("estimated_pw"));
            } while (c.moveToNext());
        }

        // Each getCount call runs the query again. When a count is 0, the default of 0 stays, so
        // the if checks change nothing about the result.
        if (mydb.getTotalVillageBasedECCount("").getCount() != 0)
            eco = mydb.getTotalVillageBasedECCount("").getCount();
        if (mydb.getTotalVillageBasedPwCount("").getCount() != 0)
            pw = mydb.getTotalVillageBasedPwCount("").getCount();
        if (mydb.getTotalVillageBasedChildCount("").getCount() != 0)
            child = mydb.getTotalVillageBasedChildCount("").getCount();


        // Any exception here, including division by zero, is swallowed. Every view after the
        // failing statement keeps its earlier text, and the PDF summary later reads that text back
        // from the views.
        try {
            ((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_count)).
                    setText("" + mydb.getTotalVillageBasedECCount("").getCount());
            ((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_percent)).
                    setText("" + mydb.getTotalVillageBasedECCount("").getCount() * 100 /
                            estimatedEc1 + "%");
            ((TextView) reg.findViewById(R.id.tv_reg_head_pw_count)).
                    setText("" + mydb.getTotalVillageBasedPwCount("").getCount());
            ((TextView) reg.findViewById(R.id.tv_reg_head_pw_percent)).
                    setText("" + mydb.getTotalVillageBasedPwCount("").getCount() * 100 /
                            estimatedpw1 + "%");
            ((TextView) reg.findViewById(R.id.tv_reg_head_child_count)).
                    setText("" + mydb.getTotalVillageBasedChildCount("").getCount());
            ((TextView) reg.findViewById(R.id.tv_reg_head_child_percent)).
                    setText("" + mydb.getTotalVillageBasedChildCount("").getCount() * 100 /
                            estimatedChild1 + "%");
        } catch (Exception e) {
        }


        // When a sub-centre name is shown, the report lists beneficiaries, and the file name is
        // prefixed with that name. Otherwise it is a per-village summary without the prefix.
        if (strANMName.isEmpty() == false && strType.equals(getResources().getString(R.string.lb_constants_4))) {
            Log.d("TextVisibility:", "Visible");

            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            checkExists = new File(dir, strANMName + "Dashboard_Registration_"
                    + strType + ".pdf");

            Log.d("TestOnButtonClick::", String.valueOf(checkExists));

            // A file left by an earlier run under the same name is deleted first. In both arms,
            // file points to the same path as checkExists.
            if (checkExists.exists()) {
                checkExists.delete();

                file = new File(dir, strANMName + "Dashboard_Registration_"
                        + strType + ".pdf");
            } else {

                file = new File(dir, strANMName + "Dashboard_Registration_"
                        + strType + ".pdf");

            }
        } else if (strANMName.isEmpty() == false && strType.equals(getResources().getString(R.string.lb_dashboard_pregwoman))) {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            checkExists = new File(dir, strANMName + "Dashboard_Registration_"
                    + strType + ".pdf");

            Log.d("TestOnButtonClick::", String.valueOf(checkExists));

            if (checkExists.exists()) {
                checkExists.delete();

                file = new File(dir, strANMName + "Dashboard_Registration_"
                        + strType + ".pdf");
            } else {

                file = new File(dir, strANMName + "Dashboard_Registration_"
                        + strType + ".pdf");

            }
        } else if (strANMName.isEmpty() == false && strType.equals(getResources().getString(R.string.lb_dashboard_child))) {
            Log.d("TextVisibility:", "Visible");
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_nameofben));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_benefid));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_husbname));
            pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_mobnumber));
            checkExists = new File(dir, strANMName + "Dashboard_Registration_"
                    + strType + ".pdf");

            Log.d("TestOnButtonClick::", String.valueOf(checkExists));

            if (checkExists.exists()) {
                checkExists.delete();

                file = new File(dir, strANMName + "Dashboard_Registration_"
                        + strType + ".pdf");
            } else {

                file = new File(dir, strANMName + "Dashboard_Registration_"
                        + strType + ".pdf");

            }
        } else {
            Log.d("TextVisibility:", "Gone");
            if (strType.equals(getResources().getString(R.string.lb_constants_4))) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_estmec));
                pdfPTable.addCell(getResources().getString(R.string.lb_ad6_ec_reg));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_5));

                checkExists = new File(dir, "Dashboard_Registration_"
                        + strType + ".pdf");

                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {
                    checkExists.delete();

                    file = new File(dir, "Dashboard_Registration_"
                            + strType + ".pdf");
                } else {

                    file = new File(dir, "Dashboard_Registration_"
                            + strType + ".pdf");

                }

            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_pregwoman))) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_estmpw));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwreg));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_pwregsperc));
                checkExists = new File(dir, "Dashboard_Registration_"
                        + strType + ".pdf");

                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {
                    checkExists.delete();

                    file = new File(dir, "Dashboard_Registration_"
                            + strType + ".pdf");
                } else {

                    file = new File(dir, "Dashboard_Registration_"
                            + strType + ".pdf");

                }


            } else if (strType.equals(getResources().getString(R.string.lb_dashboard_child))) {
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_village));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_estmchild));
                pdfPTable.addCell(getResources().getString(R.string.lb_ad6_child_reg));
                pdfPTable.addCell(getResources().getString(R.string.lb_dashboard_childregperc));

                checkExists = new File(dir, "Dashboard_Registration_"
                        + strType + ".pdf");

                Log.d("TestOnButtonClick::", String.valueOf(checkExists));

                if (checkExists.exists()) {
                    checkExists.delete();

                    file = new File(dir, "Dashboard_Registration_"
                            + strType + ".pdf");
                } else {

                    file = new File(dir, "Dashboard_Registration_"
                            + strType + ".pdf");

                }
            }
        }


        // Each record fills one four-cell row, in the same column order as the header chosen
        // above.
        for (RecordsListItem recordsListItem : records) {
            Log.d("recordListItem:", recordsListItem.toString());

            pdfPTable.addCell(recordsListItem.getVillageName());
            pdfPTable.addCell(recordsListItem.getFirst_count());
            pdfPTable.addCell(recordsListItem.getSec_count());
            pdfPTable.addCell(recordsListItem.getThird_count());
        }
        document = new Document();

        try {
            // If this fails, the exception is only printed, and the writer is not attached to the
            // document. The open and add calls below still run.
            PdfWriter.getInstance(document, new FileOutputStream(file));
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The document must be opened after the writer is attached and before any content is
        // added.
        document.open();

        paragraph = new Paragraph();

        try {
            // An empty paragraph is added ahead of the table.
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }


        try {
            document.add(pdfPTable);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        // The creation date is set only after the body content has been added.
        document.addCreationDate();


        // Each spinner must have a selected item, because getSelectedItem() returning null would
        // make toString() throw here.
        strBlock = sp_block.getSelectedItem().toString();
        strVillage = sp_villages.getSelectedItem().toString();
        strFinancialYear = sp_financial_year.getSelectedItem().toString();
        strSubCenter = sp_sub_center.getSelectedItem().toString();
        strASHA = sp_asha.getSelectedItem().toString();

        try {
            // The filter values and totals come after the table, so they print below it in the
            // PDF.
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_22) + strBlock));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_23) + strVillage));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_24) + strFinancialYear));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_25) + strSubCenter));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_26) + strASHA));
            document.add(new Paragraph(getResources().getString(R.string.lb_dashboard_27) + strType));

            // These lines read the text left in the views by the try block above. If that block
            // stopped early, the figures are the views' previous contents, not newly computed
            // values.
            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_trec) + ((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_trec) + " % " + ((TextView) reg.findViewById(R.id.tv_reg_head_reg_ec_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tecpw) + ((TextView) reg.findViewById(R.id.tv_reg_head_pw_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tecpw) + " % " + ((TextView) reg.findViewById(R.id.tv_reg_head_pw_percent)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tec) + ((TextView) reg.findViewById(R.id.tv_reg_head_child_count)).getText()));
            document.add(new Paragraph(getResources().getString(R.string.lb_dkf_tec) + " % " + ((TextView) reg.findViewById(R.id.tv_reg_head_child_percent)).getText()));
        } catch (DocumentException e) {
            e.printStackTrace();
        }

    }
}
