package org.pelrevik.eanmapp.training;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.itextpdf.text.Document;

import java.io.File;
import java.util.ArrayList;

public class Dashboard extends ParentActivity implements OnClickListener {

	ImageView Registraton,FamilyPlanning,ANC_Services,DeliveryOutCome,
	PNC_Services,Immunization,Critical_Indicator;
	//spinners
	Spinner sp_sub_center, sp_block, sp_villages, sp_asha,
	sp_financial_year;
	View regCountView,sixCountView;
	ListView lv_records,lv_6_records;
	ArrayList<RecordsListItem> records;
	Cursor c;
	ToggleButton internet_status;
	String Dash_item = "1";
	String village1 = "0";
	View reg,fp,anc,doc,pnc,imm,ci;
	ImageView iv_dash_list_download,iv_kpi;
	ImageView drag;
	private LinearLayout ll;
	LinearLayout ll_reg_child,ll_reg_ec,ll_reg_pw;
	DBAdapter mydb;
	Document document;
	ArrayList<String> blocksArray,subCenterArray,vilagesArray,ashaArray;
	String selectedFinancialYear,dir;
	private boolean click = false;

	int arep_id =-1;
	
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

					// Unlike the other cases, case3 has no try/catch here, so any exception it
					// throws leaves this click handler before the document is closed or the toast
					// shown.
					case3();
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

}
