/*
 * Shows the detail screen for one record whose key arrives in the pwID intent extra. onCreation
 * inflates rch_pw_detail, sets the connectivity toggle's background and binds the section and
 * per-child view fields, and only then calls loadInfoViews, which needs those fields.
 * loadInfoViews reads the main record through DBAdapter and, for each of its rows, runs follow-up
 * queries keyed by that row's mobile_id: delivery, four ANC visits, up to four children's birth
 * details, PNC visits and per-child service visits. The results are copied into TextViews. Every
 * query result is registered through track in openCursors, and a finally block closes and clears
 * that list whether loading succeeds or fails.
 */
package org.pelrevik.eanmapp.training;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity built on SuperActivity. The hooks it overrides (onCreation, loadInfotoViews,
 * loadInfoViews, Pback, Phome) are declared in a supertype. Apart from navigation and the focus
 * callback, the class reads rows from DBAdapter and writes the values into TextViews of one
 * layout.
 */
public class DashPWDetailActivity extends SuperActivity {
	

	final String pw_track = "pwTracking";
	final String anc = "anc";
	final String delivery ="pnc";
	final String severe_anemic = "severeanemic";
	
	/**
	 * Static, so the value is shared by every instance of this activity within the process, not
	 * held per screen. onCreation overwrites it each time an instance is created, before reading
	 * it.
	 */
	static boolean radio_on=false;
	int size,pageNo;
	Cursor cursor;
	/**
	 * Singleton adapter taken in onCreation before loadInfoViews runs. Every query and code lookup
	 * in the loader goes through this reference, so it must be set before that first call.
	 */
	DBAdapter myDb;
	
	/**
	 * Id of a Button to scroll into the centre of hs_layout when the window regains focus. As an
	 * int field it starts at 0, and onWindowFocusChanged treats 0 as nothing to centre.
	 */
	int indexVal;
	/**
	 * Scroll container handed to adjustToCenter. onWindowFocusChanged checks it for null before
	 * use, so leaving it unset only skips the centring.
	 */
	HorizontalScrollView hs_layout;
	LinearLayout ll_pages,ll_left_pages;
	/**
	 * Record key copied from the pwID extra and passed unchanged to getPWInfowithMobileId. It
	 * stays null when the launching intent has no extras bundle or no pwID entry.
	 */
	String str_id;
	String type;
	/**
	 * Only its background is changed here, picked from the connectivity result taken during
	 * onCreation.
	 */
	ToggleButton internet_status;
	/**
	 * Holds every cursor that loadInfoViews opens. The finally block of that method closes them
	 * and then empties the list, so the list is empty again after each call. final means the list
	 * object itself is never replaced, only its contents.
	 */
	private final List<Cursor> openCursors = new ArrayList<Cursor>();
	
	/**
	 * Per-child containers for birth details, for children 1 to 4. loadInfoViews sets a container
	 * VISIBLE only when that child's query returns a row and never hides one, so any other
	 * visibility comes from the layout.
	 */
	LinearLayout ll_rch_pw_infant_child_info_1,ll_rch_pw_infant_child_info_2,ll_rch_pw_infant_child_info_3,ll_rch_pw_infant_child_info_4;
	/**
	 * Per-child containers for service visits. A container is made visible as soon as any visit
	 * key returns a row for that child, so one row out of seven keys is enough to show it.
	 */
	LinearLayout ll_rch_pw_infant_child_service_1,ll_rch_pw_infant_child_service_2,ll_rch_pw_infant_child_service_3,ll_rch_pw_infant_child_service_4;
	/**
	 * Parent views used to scope findViewById. The SecIII view holds the four ANC visit columns
	 * and the SecIV view the PNC rows. The four rchPwInfantService views each contain the same
	 * tv_baby_ ids, so searching within the right parent is what sends a row to the right child.
	 */
	View rchPwServiceSecIII,rchPwServiceSecIV,rchPwInfantService1,rchPwInfantService2,rchPwInfantService3,rchPwInfantService4;
	/**
	 * Per-child birth-detail blocks. Each holds its own copy of the tv_baby1_ ids, and
	 * loadChildInfoViews searches only inside the block it is given.
	 */
	View rchPwInfantChildInfo1,rchPwInfantChildInfo2,rchPwInfantChildInfo3,rchPwInfantChildInfo4;

	
	/**
	 * Setup hook. The window feature request must come first, all view fields must be bound next,
	 * and the data load comes last, because loadInfoViews dereferences the fields bound here.
	 */
	@Override
	protected void onCreation() {
		// Must come before setContentView. Android rejects a window feature request once content
		// has been added and throws an AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.rch_pw_detail);
		
		 // The cast assumes the layout's internet_status view is a ToggleButton. A different
		 // widget type under that id would throw ClassCastException before anything else is set
		 // up.
		 internet_status=(ToggleButton)findViewById(R.id.internet_status);
		 // The result is stored in the static radio_on and read once, just below, to choose the
		 // toggle's background: true selects btn_internet2 and false selects btn_internet1. No
		 // listener is attached here, so the background reflects only this one check.
		 radio_on=Connectivity.isConnectingToInternet(getApplicationContext());
	     if(radio_on)
		  {
		   	 	internet_status.setBackgroundResource(R.drawable.btn_internet2);
		   		   
		  }else{
			internet_status.setBackgroundResource(R.drawable.btn_internet1);

		  }

		// Heading text comes from the string resource pwd, so it follows whatever resource set the
		// device locale selects.
		TextView tvHead= (TextView)findViewById(R.id.tvheading);
		tvHead.setText(getResources().getString(R.string.pwd));
		// getExtras returns null when the intent carries no extras at all. In that case str_id
		// keeps its null, and that null is what loadInfoViews and the main query receive. A bundle
		// without a pwID key also gives null from getString.
		Bundle bundle=getIntent().getExtras();
		if(bundle!=null)
		{
			
			str_id=bundle.getString("pwID");
		}
		
		// Assigned before the view bindings and before loadInfoViews. That method's first
		// statement calls through myDb, and a null here would only show up as a
		// NullPointerException printed by its catch, leaving the screen empty.
		myDb=DBAdapter.getInstance(this);
		// These containers, and the section views below, must all be bound before the loader runs.
		// It calls setVisibility and findViewById on them inside its try, so an unbound field
		// would end the fill at that point.
		ll_rch_pw_infant_child_info_1= (LinearLayout)findViewById(R.id.ll_rch_pw_infant_child_info_1);
		ll_rch_pw_infant_child_info_2= (LinearLayout)findViewById(R.id.ll_rch_pw_infant_child_info_2);
		ll_rch_pw_infant_child_info_3= (LinearLayout)findViewById(R.id.ll_rch_pw_infant_child_info_3);
		ll_rch_pw_infant_child_info_4= (LinearLayout)findViewById(R.id.ll_rch_pw_infant_child_info_4);
		
		ll_rch_pw_infant_child_service_1= (LinearLayout)findViewById(R.id.ll_rch_pw_infant_child_service_1);
		ll_rch_pw_infant_child_service_2= (LinearLayout)findViewById(R.id.ll_rch_pw_infant_child_service_2);
		ll_rch_pw_infant_child_service_3= (LinearLayout)findViewById(R.id.ll_rch_pw_infant_child_service_3);
		ll_rch_pw_infant_child_service_4= (LinearLayout)findViewById(R.id.ll_rch_pw_infant_child_service_4);
		
		// Section roots. SecIII contains the four ANC visit columns (ids prefixed tv_first_,
		// tv_sec_, tv_third_, tv_fourth_), and SecIV contains the PNC rows (ids prefixed tv_1_
		// through tv_42_).
		rchPwServiceSecIII=findViewById(R.id.rch_pw_service_care_sec_iii);
		rchPwServiceSecIV=findViewById(R.id.rch_pw_pnc_services_sec_iv);
		
		// One service block per child. Each is later passed to loadChildServiceViews together with
		// a cursor for the same child.
		rchPwInfantService1=findViewById(R.id.rch_pw_infant_service_1);
		rchPwInfantService2=findViewById(R.id.rch_pw_infant_service_2);
		rchPwInfantService3=findViewById(R.id.rch_pw_infant_service_3);
		rchPwInfantService4=findViewById(R.id.rch_pw_infant_service_4);

		// One birth-detail block per child. The first uses the id rch_pw_infant_child_info with no
		// numeric suffix, unlike the other three.
		rchPwInfantChildInfo1=findViewById(R.id.rch_pw_infant_child_info);
		rchPwInfantChildInfo2=findViewById(R.id.rch_pw_infant_child_info_2);
		rchPwInfantChildInfo3=findViewById(R.id.rch_pw_infant_child_info_3);
		rchPwInfantChildInfo4=findViewById(R.id.rch_pw_infant_child_info_4);
		
		
		// Called last so that every field above is ready. Any exception inside is caught and
		// printed there, so onCreation completes even when the record cannot be loaded.
		loadInfoViews(str_id);
		
	
	}
	@Override
	protected void loadInfotoViews(String userID, int size) {
		
	}
	
	/**
	 * Acts only when the window gains focus, not when it loses it. By then the views have been
	 * laid out and have positions, which centring needs. The Button with id indexVal is centred
	 * inside hs_layout by adjustToCenter. A view under that id that is not a Button would throw
	 * ClassCastException, which nothing here catches.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			if (indexVal != 0 ) {
				if(hs_layout!=null)
				adjustToCenter((Button)findViewById(indexVal),
					hs_layout);
			}
		}
	}
	/**
	 * The back action finishes only this activity, so the activity below it on the stack is shown
	 * again.
	 */
	@Override
	public void Pback(View v) {
		finish();
	}
	/**
	 * Goes home. FLAG_ACTIVITY_CLEAR_TOP removes every activity above an existing Home in the
	 * task, including this one. FLAG_ACTIVITY_SINGLE_TOP makes that Home receive the intent in
	 * onNewIntent instead of being recreated. If no Home is in the task, a new one is started. The
	 * finish_all extra is passed along for the receiving activity to read.
	 */
	@Override
	public void Phome(View v) {
		Intent i=new Intent(getApplicationContext(),Home.class);
		i.putExtra("finish_all", true);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);
	}
	
	/**
	 * Registers a non-null cursor in openCursors and returns it unchanged, so a query call can be
	 * wrapped inline. A null result is not added, which keeps the finally loop from calling close
	 * on null, but the caller still receives that null.
	 */
	private Cursor track(Cursor c) {
		if (c != null) {
			openCursors.add(c);
		}
		return c;
	}
	
	
	
	
	/**
	 * Fills the whole screen for the given key. The outer loop runs once per main row. With no row
	 * nothing is written; with several rows each pass overwrites the same views, so the last row's
	 * values remain. Every follow-up query inside the loop is keyed by the current row's mobile_id
	 * column, not by str_id.
	 */
	@Override
	public void loadInfoViews(String str_id) {
		 
		// One try covers the whole load. The first exception stops the filling where it happens
		// and leaves earlier views set and later ones untouched. The exception is then printed,
		// and the finally still closes every tracked cursor.
		try {
			// If this query returns null, track does not register it and the moveToNext below
			// throws a NullPointerException. The catch prints it and no view is filled.
			Cursor cur=track(myDb.getPWInfowithMobileId(str_id));
			
			// Declared outside the loop but reassigned on each pass. Each cursor assigned here is
			// also tracked, so cursors from earlier rows stay open until the finally block rather
			// than closing when they are replaced.
			Cursor relCursor = null;
			Cursor deliveryCursor = null;
			
			// moveToNext returns false on an empty cursor, so a key with no matching record leaves
			// every view as the layout defines it and skips all follow-up queries.
			while(cur.moveToNext())
			{
				((TextView)findViewById(R.id.tv_sno)).setText(getValueFromCursor("_id", cur));
				
				((TextView)findViewById(R.id.tv_rch_id)).setText(getValueFromCursor("rch_id", cur));
				((TextView)findViewById(R.id.tv_date_of_reg)).setText(DBAdapter.strtodate(getValueFromCursor("reg_date", cur)));
				
				
				((TextView)findViewById(R.id.tv_wife_name)).setText(getValueFromCursor("name", cur));
				((TextView)findViewById(R.id.tv_wife_aadhaar_no)).setText(getValueFromCursor("aadhar_no", cur));
				((TextView)findViewById(R.id.tv_wife_bank_acc_no)).setText(getValueFromCursor("account_no", cur));
				((TextView)findViewById(R.id.tv_wife_bank_name)).setText(getValueFromCursor("bank_name", cur));
				((TextView)findViewById(R.id.tv_wife_age_current)).setText(getValueFromCursor("age", cur));
				
				
				((TextView)findViewById(R.id.tv_dob)).setText(DBAdapter.strtodate(getValueFromCursor("dob", cur)));
				((TextView)findViewById(R.id.tv_whose_mobile_no)).setText(myDb.getMobileNameUseCode(getValueFromCursor("whose_mobile", cur)));
				((TextView)findViewById(R.id.tv_mobile_no)).setText(getValueFromCursor("mobile", cur));
				((TextView)findViewById(R.id.tv_address)).setText(getValueFromCursor("address", cur));
				
				((TextView)findViewById(R.id.tv_husband_name)).setText(getValueFromCursor("hname", cur));
				((TextView)findViewById(R.id.tv_husband_aadhaar_no)).setText(getValueFromCursor("hadhar", cur));
				((TextView)findViewById(R.id.tv_husband_bank_acc_no)).setText(getValueFromCursor("hbank_acc", cur));
				((TextView)findViewById(R.id.tv_jsy)).setText(getValueFromCursor("jsy", cur));
				((TextView)findViewById(R.id.tv_husband_bank_name)).setText(cur.getInt(cur.getColumnIndex("bank_name"))!=0 ?myDb.getBankName( cur.getInt(cur.getColumnIndex("bank_name")))  : "-");
				
				((TextView)findViewById(R.id.tv_lmp_date)).setText(DBAdapter.strtodate(getValueFromCursor("lmp_date", cur)));
				((TextView)findViewById(R.id.tv_edd)).setText(DBAdapter.strtodate(getValueFromCursor("edd_date", cur)));
				((TextView)findViewById(R.id.tv_caste)).setText(getCaste(getValueFromCursor("caste", cur)));
				((TextView)findViewById(R.id.tv_bpl)).setText(getEconomic(getValueFromCursor("bpl", cur)));
				((TextView)findViewById(R.id.tv_no_of_weeks_preg_at_reg)).setText(getValueFromCursor("week_reg", cur));
				((TextView)findViewById(R.id.tv_reg_within_12_weeks)).setText(getValueFromCursor("reg_12weeks", cur));
				((TextView)findViewById(R.id.tv_weight_of_pw)).setText(getValueFromCursor("weight", cur));
				
				//religion
				relCursor=cur.getInt(cur.getColumnIndex("religion"))!=0 ? track(myDb.getReligionName(cur.getInt(cur.getColumnIndex("religion")))) : null;
				
				// relCursor is null when the row's religion column holds 0, and then tv_religion
				// is left as it was. Otherwise each row of the lookup overwrites tv_religion with
				// its Name column, so with several rows the last one shows.
				if(relCursor!=null)
				{
					while(relCursor.moveToNext())
					{
						((TextView)findViewById(R.id.tv_religion)).setText( relCursor.getString(relCursor.getColumnIndex("Name")));
					}
				}
				
				//blood group
				((TextView)findViewById(R.id.tv_blood_group_test)).setText(getBloodGroup(getValueFromCursor("blood_group", cur)).equalsIgnoreCase("-") ? "No" : "Yes");
				
				((TextView)findViewById(R.id.tv_blood_group_of_pw)).setText(getBloodGroup(getValueFromCursor("blood_group", cur)));
				
				((TextView)findViewById(R.id.tv_past_ho_illness)).setText(getPastIllness(getValueFromCursor("past_illness", cur),getValueFromCursor("other_past", cur)));
				
				((TextView)findViewById(R.id.tv_last_complications)).setText(getComplicationName(getValueFromCursor("last_preg_comp", cur)));
				((TextView)findViewById(R.id.tv_last_outcome_pregnancy)).setText(myDb.getOutcome(getValueFromCursor("outcome_lastpreg", cur)));
				((TextView)findViewById(R.id.tv_last_to_last_complications)).setText(getComplicationName(getValueFromCursor("last_to_last_preg_comp", cur)));
				((TextView)findViewById(R.id.tv_last_to_last_outcome_pregnancy)).setText(myDb.getOutcome(getValueFromCursor("outcome_last_to_last", cur)));
				
				((TextView)findViewById(R.id.tv_date_type_name_of_ref_facility)).setText(getFacilityName(getValueFromCursor("expected_facility", cur)));
				((TextView)findViewById(R.id.tv_total_no_of_preg)).setText(getValueFromCursor("total_preg", cur));
				
				((TextView)findViewById(R.id.tv_drl_test_done_date)).setText(DBAdapter.strtodate(getValueFromCursor("vdrl_test_date", cur)));
				((TextView)findViewById(R.id.tv_vdrl_test_result)).setText(getValueFromCursor("vdrl_test_result", cur).equalsIgnoreCase("p") ? "Positive" : "Neagative");
				
				((TextView)findViewById(R.id.tv_hiv_screening_test_result)).setText(getValueFromCursor("hiv_test_result", cur).equalsIgnoreCase("r") ? "Refer ICTC" : "Negative");
				((TextView)findViewById(R.id.tv_hiv_screening_test_date)).setText(DBAdapter.strtodate(getValueFromCursor("hiv_test_date", cur)));
				
				
				//Delivery
				deliveryCursor=track(myDb.getDeliveryInfo(getValueFromCursor("mobile_id", cur)));
				
				// Delivery details come from a separate query keyed by this row's mobile_id. With
				// no delivery row these views stay unchanged; with several rows, the last row's
				// values remain. As with every follow-up query below, a null result makes
				// moveToNext throw and ends the load through the catch.
				while(deliveryCursor.moveToNext())
				{
					((TextView)findViewById(R.id.tv_payment_status)).setText(getValueFromCursor("jsy_payment", deliveryCursor));
					((TextView)findViewById(R.id.tv_date_of_delivery)).setText(DBAdapter.strtodate(getValueFromCursor("dob", deliveryCursor)));
					((TextView)findViewById(R.id.tv_time_of_delivery)).setText(getValueFromCursor("tob",deliveryCursor));
					((TextView)findViewById(R.id.tv_place_of_delivery)).setText(getDeliveryPlace(getValueFromCursor("location_delivery", deliveryCursor)));
					((TextView)findViewById(R.id.tv_who_conduct_delivery)).setText(getDelevieryConducted(getValueFromCursor("who_conduct_delivery", deliveryCursor)));
					((TextView)findViewById(R.id.tv_type_of_delivery)).setText(getDeliveryType(getValueFromCursor("type_of_delivery", deliveryCursor)));
					((TextView)findViewById(R.id.tv_complication_during_delivery)).setText(getDeliveryComplication(getValueFromCursor("comp_during_delivery", deliveryCursor)));
					((TextView)findViewById(R.id.tv_no_of_live_birth)).setText(getValueFromCursor("live_birth", deliveryCursor));
					((TextView)findViewById(R.id.tv_no_of_still_birth)).setText(getValueFromCursor("still_birth", deliveryCursor));
					((TextView)findViewById(R.id.tv_discharage_date)).setText(DBAdapter.strtodate(getValueFromCursor("date_discharge", deliveryCursor)));
					((TextView)findViewById(R.id.tv_discharge_time)).setText(getValueFromCursor("discharge_time", deliveryCursor));
				}
				
				//ANC Visits
				Cursor anc1VisitCursor=track(myDb.getANCInfo(getValueFromCursor("mobile_id", cur),"1"));
				
				
				
				// ANC visit 1. getANCInfo takes the visit number as a string, and the values go
				// into rchPwServiceSecIII under the tv_first_ ids. The BP text joins the dia and
				// sys columns with a slash in that order, so dia 80 and sys 120 display as 80/120.
				while(anc1VisitCursor.moveToNext())
				{
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_first_visit_date)).setText(DBAdapter.strtodate(getValueFromCursor("anc_date",anc1VisitCursor)));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_first_facility_of_anc)).setText(getFacilityName(getValueFromCursor("anc_place", anc1VisitCursor)));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_first_weight)).setText(getValueFromCursor("weight",anc1VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_first_bp)).setText(getValueFromCursor("dia",anc1VisitCursor)+"/"+getValueFromCursor("sys",anc1VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_first_hb)).setText(getValueFromCursor("hb",anc1VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_first_urine_test)).setText(getValueFromCursor("urine_albumin",anc1VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_first_urine_test_sugar)).setText(getValueFromCursor("urine_sugar",anc1VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_first_blood_sugar_test_fasting)).setText(getValueFromCursor("fasting",anc1VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_first_blood_sugar_test_post_prandial)).setText(getValueFromCursor("post_prandial",anc1VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_first_tt1_dose)).setText(DBAdapter.strtodate(getValueFromCursor("tt1_date",anc1VisitCursor)));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_first_tt2_dose)).setText(DBAdapter.strtodate(getValueFromCursor("tt2_date",anc1VisitCursor)));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_first_no_of_folic_acid)).setText(getValueFromCursor("fa_tabs",anc1VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_first_no_of_ifa)).setText(getValueFromCursor("ifa_tabs",anc1VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_first_fundal_height)).setText(getValueFromCursor("fundal_height",anc1VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_first_fetal)).setText(getValueFromCursor("foetal_heart_rate",anc1VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_first_fetal_movements)).setText(getValueFromCursor("foetal_movements",anc1VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_first_fetal_presentation)).setText(getValueFromCursor("foetal_position",anc1VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_first_any_symptom_high_risk)).setText(getValueFromCursor("high_risk_symptoms",anc1VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_first_date_type_ref_facility)).setText(getFacilityName(getValueFromCursor("referral_facility",anc1VisitCursor)));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_first_contraceptive_method)).setText(getValueFromCursor("",anc1VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_first_maternal_death_date)).setText(getValueFromCursor("death_date",anc1VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_first_maternal_death_place)).setText(getValueFromCursor("place_refferal",anc1VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_first_maternal_probable_cause)).setText(getValueFromCursor("probable_cause",anc1VisitCursor));
					
					
				}
				
				// Visit 2 reads the same columns and writes them to the tv_sec_ ids.
				Cursor anc2VisitCursor=track(myDb.getANCInfo(getValueFromCursor("mobile_id", cur),"2"));
				
				// Each visit has its own query, so a missing visit 2 leaves only its own column
				// empty, and visits 3 and 4 are still filled.
				while(anc2VisitCursor.moveToNext())
				{
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_sec_visit_date)).setText(DBAdapter.strtodate(getValueFromCursor("anc_date",anc2VisitCursor)));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_sec_facility_of_anc)).setText(getFacilityName(getValueFromCursor("anc_place", anc2VisitCursor)));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_sec_weight)).setText(getValueFromCursor("weight",anc2VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_sec_bp)).setText(getValueFromCursor("dia",anc2VisitCursor)+"/"+getValueFromCursor("sys",anc2VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_sec_hb)).setText(getValueFromCursor("hb",anc2VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_sec_urine_test)).setText(getValueFromCursor("urine_albumin",anc2VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_sec_urine_test_sugar)).setText(getValueFromCursor("urine_sugar",anc2VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_sec_blood_sugar_test_fasting)).setText(getValueFromCursor("fasting",anc2VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_sec_blood_sugar_test_post_prandial)).setText(getValueFromCursor("post_prandial",anc2VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_sec_tt1_dose)).setText(DBAdapter.strtodate(getValueFromCursor("tt1_date",anc2VisitCursor)));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_sec_tt2_dose)).setText(DBAdapter.strtodate(getValueFromCursor("tt2_date",anc2VisitCursor)));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_sec_no_of_folic_acid)).setText(getValueFromCursor("fa_tabs",anc2VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_sec_no_of_ifa)).setText(getValueFromCursor("ifa_tabs",anc2VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_sec_fundal_height)).setText(getValueFromCursor("fundal_height",anc2VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_sec_fetal)).setText(getValueFromCursor("foetal_heart_rate",anc2VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_sec_fetal_movements)).setText(getValueFromCursor("foetal_movements",anc2VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_sec_fetal_presentation)).setText(getValueFromCursor("foetal_position",anc2VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_sec_any_symptom_high_risk)).setText(getValueFromCursor("high_risk_symptoms",anc2VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_sec_date_type_ref_facility)).setText(getFacilityName(getValueFromCursor("referral_facility",anc2VisitCursor)));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_sec_contraceptive_method)).setText(getValueFromCursor("",anc2VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_sec_maternal_death_date)).setText(DBAdapter.strtodate(getValueFromCursor("death_date",anc2VisitCursor)));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_sec_maternal_death_place)).setText(getValueFromCursor("place_refferal",anc2VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_sec_maternal_probable_cause)).setText(getValueFromCursor("probable_cause",anc2VisitCursor));
					
					
				}
				
				
				// Visit 3 writes the tv_third_ ids. Its foetal position is set at the end of the
				// loop body, which makes no difference to the result.
				Cursor anc3VisitCursor=track(myDb.getANCInfo(getValueFromCursor("mobile_id", cur),"3"));
				
				while(anc3VisitCursor.moveToNext())
				{
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_third_visit_date)).setText(getValueFromCursor("anc_date",anc3VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_third_facility_of_anc)).setText(getFacilityName(getValueFromCursor("anc_place", anc3VisitCursor)));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_third_weight)).setText(getValueFromCursor("weight",anc3VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_third_bp)).setText(getValueFromCursor("dia",anc3VisitCursor)+"/"+getValueFromCursor("sys",anc3VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_third_hb)).setText(getValueFromCursor("hb",anc3VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_third_urine_test)).setText(getValueFromCursor("urine_albumin",anc3VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_third_urine_test_sugar)).setText(getValueFromCursor("urine_sugar",anc3VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_third_blood_sugar_test_fasting)).setText(getValueFromCursor("fasting",anc3VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_third_blood_sugar_test_post_prandial)).setText(getValueFromCursor("post_prandial",anc3VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_third_tt1_dose)).setText(DBAdapter.strtodate(getValueFromCursor("tt1_date",anc3VisitCursor)));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_third_tt2_dose)).setText(DBAdapter.strtodate(getValueFromCursor("tt2_date",anc3VisitCursor)));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_third_no_of_folic_acid)).setText(getValueFromCursor("fa_tabs",anc3VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_third_no_of_ifa)).setText(getValueFromCursor("ifa_tabs",anc3VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_third_fundal_height)).setText(getValueFromCursor("fundal_height",anc3VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_third_fetal)).setText(getValueFromCursor("foetal_heart_rate",anc3VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_third_fetal_movements)).setText(getValueFromCursor("foetal_movements",anc3VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_third_any_symptom_high_risk)).setText(getValueFromCursor("high_risk_symptoms",anc3VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_third_date_type_ref_facility)).setText(getFacilityName(getValueFromCursor("referral_facility",anc3VisitCursor)));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_third_contraceptive_method)).setText(getValueFromCursor("",anc3VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_third_maternal_death_date)).setText(DBAdapter.strtodate(getValueFromCursor("death_date",anc3VisitCursor)));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_third_maternal_death_place)).setText(getValueFromCursor("place_refferal",anc3VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_third_maternal_probable_cause)).setText(getValueFromCursor("probable_cause",anc3VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_third_fetal_presentation)).setText(getValueFromCursor("foetal_position",anc3VisitCursor));

					
				}
				
				// Visit 4 writes the tv_fourth_ ids. The string key passed to getANCInfo and the
				// id prefix have to be changed together, because nothing else ties a query to its
				// column of views.
				Cursor anc4VisitCursor=track(myDb.getANCInfo(getValueFromCursor("mobile_id", cur),"4"));
				
				while(anc4VisitCursor.moveToNext())
				{
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_fourth_visit_date)).setText(DBAdapter.strtodate(getValueFromCursor("anc_date",anc4VisitCursor)));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_fourth_facility_of_anc)).setText(getFacilityName(getValueFromCursor("anc_place", anc4VisitCursor)));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_fourth_weight)).setText(getValueFromCursor("weight",anc4VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_fourth_bp)).setText(getValueFromCursor("dia",anc4VisitCursor)+"/"+getValueFromCursor("sys",anc4VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_fourth_hb)).setText(getValueFromCursor("hb",anc4VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_fourth_urine_test)).setText(getValueFromCursor("urine_albumin",anc4VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_fourth_urine_test_sugar)).setText(getValueFromCursor("urine_sugar",anc4VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_fourth_blood_sugar_test_fasting)).setText(getValueFromCursor("fasting",anc4VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_fourth_blood_sugar_test_post_prandial)).setText(getValueFromCursor("post_prandial",anc4VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_fourth_tt1_dose)).setText(DBAdapter.strtodate(getValueFromCursor("tt1_date",anc4VisitCursor)));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_fourth_tt2_dose)).setText(DBAdapter.strtodate(getValueFromCursor("tt2_date",anc4VisitCursor)));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_fourth_no_of_folic_acid)).setText(getValueFromCursor("fa_tabs",anc4VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_fourth_no_of_ifa)).setText(getValueFromCursor("ifa_tabs",anc4VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_fourth_fundal_height)).setText(getValueFromCursor("fundal_height",anc4VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_fourth_fetal)).setText(getValueFromCursor("foetal_heart_rate",anc4VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_fourth_fetal_movements)).setText(getValueFromCursor("foetal_movements",anc4VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_fourth_any_symptom_high_risk)).setText(getValueFromCursor("high_risk_symptoms",anc4VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_fourth_date_type_ref_facility)).setText(getFacilityName(getValueFromCursor("referral_facility",anc4VisitCursor)));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_fourth_contraceptive_method)).setText(getValueFromCursor("",anc4VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_fourth_maternal_death_date)).setText(DBAdapter.strtodate(getValueFromCursor("death_date",anc4VisitCursor)));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_fourth_maternal_death_place)).setText(getValueFromCursor("place_refferal",anc4VisitCursor));
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_fourth_maternal_probable_cause)).setText(getValueFromCursor("probable_cause",anc4VisitCursor));
					
					((TextView)rchPwServiceSecIII.findViewById(R.id.tv_fourth_fetal_presentation)).setText(getValueFromCursor("foetal_position",anc4VisitCursor));

					
				}
				
				//infant info (child info)
				Cursor infantChild1InfoCursor=track(myDb.getInfantDetailInfo(getValueFromCursor("mobile_id", cur),"1"));
				// Child 1's birth details. The container becomes VISIBLE only when a row exists,
				// and loadChildInfoViews then fills the copy of the tv_baby1_ ids inside
				// rchPwInfantChildInfo1. With several rows for the same child, the last one stays
				// on screen.
				while(infantChild1InfoCursor.moveToNext())
				{
					// Set inside the loop, so an empty result leaves the container hidden or shown
					// exactly as the layout set it.
					ll_rch_pw_infant_child_info_1.setVisibility(LinearLayout.VISIBLE);
					loadChildInfoViews(rchPwInfantChildInfo1,infantChild1InfoCursor);
				}
				// Child 2. The second argument of getInfantDetailInfo selects the child, and the
				// matching container and block must be used together, or one child's data would
				// appear under another's heading.
				Cursor infantChild2InfoCursor=track(myDb.getInfantDetailInfo(getValueFromCursor("mobile_id", cur),"2"));
				while(infantChild2InfoCursor.moveToNext())
				{
					ll_rch_pw_infant_child_info_2.setVisibility(LinearLayout.VISIBLE);
					loadChildInfoViews(rchPwInfantChildInfo2,infantChild2InfoCursor);
				}
				// Child 3, same pattern, with its own container and block.
				Cursor infantChild3InfoCursor=track(myDb.getInfantDetailInfo(getValueFromCursor("mobile_id", cur),"3"));
				while(infantChild3InfoCursor.moveToNext())
				{
					ll_rch_pw_infant_child_info_3.setVisibility(LinearLayout.VISIBLE);
					loadChildInfoViews(rchPwInfantChildInfo3,infantChild3InfoCursor);
				}
				// Child 4 is the last child slot, since only four containers and blocks are bound
				// in onCreation.
				Cursor infantChild4InfoCursor=track(myDb.getInfantDetailInfo(getValueFromCursor("mobile_id", cur),"4"));
				while(infantChild4InfoCursor.moveToNext())
				{
					ll_rch_pw_infant_child_info_4.setVisibility(LinearLayout.VISIBLE);
					loadChildInfoViews(rchPwInfantChildInfo4,infantChild4InfoCursor);
				}
					
					
				//pnc Visits
				Cursor pnc1Cursor=track(myDb.getPNCDetailInfo(getValueFromCursor("mobile_id", cur),"1"));
				
				
					
				// PNC visits are read with one query per key, here "1", and written into
				// rchPwServiceSecIV under the tv_1_ ids. Contraception, danger signs and referral
				// place are translated through helper lookups, the visit and death dates go
				// through strtodate, and the remaining columns are shown as stored.
				while(pnc1Cursor.moveToNext())
				{
					
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_1_date_of_pnc_visit)).setText(DBAdapter.strtodate(getValueFromCursor("pnc_date", pnc1Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_1_ifa_tablets)).setText(getValueFromCursor("ifa", pnc1Cursor));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_1_post_partum_contraception)).setText(getPPC(getValueFromCursor("ppc", pnc1Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_1_indicate_danger_signs)).setText(getDangerSignMother(getValueFromCursor("danger_sign", pnc1Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_1_indicate_referral_place)).setText(getFacilityName(getValueFromCursor("refferal_facility", pnc1Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_1_mother_death_cause)).setText(getValueFromCursor("mother_death", pnc1Cursor));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_1_mother_death_date)).setText(DBAdapter.strtodate(getValueFromCursor("date_of_death", pnc1Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_1_place_of_death)).setText(getValueFromCursor("place_of_death", pnc1Cursor));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_1_remarks)).setText(getValueFromCursor("remaks", pnc1Cursor));
					
				}
				
				// Key "3" goes to the tv_3_ ids. The key string and the id prefix must be changed
				// together, since only this pairing decides which row of views a query fills.
				Cursor pnc3Cursor=track(myDb.getPNCDetailInfo(getValueFromCursor("mobile_id", cur),"3"));
				while(pnc3Cursor.moveToNext())
				{
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_3_date_of_pnc_visit)).setText(DBAdapter.strtodate(getValueFromCursor("pnc_date", pnc3Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_3_ifa_tablets)).setText(getValueFromCursor("ifa", pnc3Cursor));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_3_post_partum_contraception)).setText(getPPC(getValueFromCursor("ppc", pnc3Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_3_indicate_danger_signs)).setText(getDangerSignMother(getValueFromCursor("danger_sign", pnc3Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_3_indicate_referral_place)).setText(getFacilityName(getValueFromCursor("refferal_facility", pnc3Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_3_mother_death_cause)).setText(getValueFromCursor("mother_death", pnc3Cursor));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_3_mother_death_date)).setText(DBAdapter.strtodate(getValueFromCursor("date_of_death", pnc3Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_3_place_of_death)).setText(getValueFromCursor("place_of_death", pnc3Cursor));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_3_remarks)).setText(getValueFromCursor("remaks", pnc3Cursor));
					
				}
				
				// Key "7" goes to the tv_7_ ids, with the same columns and helpers as key "1".
				Cursor pnc7Cursor=track(myDb.getPNCDetailInfo(getValueFromCursor("mobile_id", cur),"7"));
				while(pnc7Cursor.moveToNext())
				{
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_7_date_of_pnc_visit)).setText(DBAdapter.strtodate(getValueFromCursor("pnc_date", pnc7Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_7_ifa_tablets)).setText(getValueFromCursor("ifa", pnc7Cursor));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_7_post_partum_contraception)).setText(getPPC(getValueFromCursor("ppc", pnc7Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_7_indicate_danger_signs)).setText(getDangerSignMother(getValueFromCursor("danger_sign", pnc7Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_7_indicate_referral_place)).setText(getFacilityName(getValueFromCursor("refferal_facility", pnc7Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_7_mother_death_cause)).setText(getValueFromCursor("mother_death", pnc7Cursor));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_7_mother_death_date)).setText(DBAdapter.strtodate(getValueFromCursor("date_of_death", pnc7Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_7_place_of_death)).setText(getValueFromCursor("place_of_death", pnc7Cursor));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_7_remarks)).setText(getValueFromCursor("remaks", pnc7Cursor));
					
				}
				
				// Key "14" goes to the tv_14_ ids.
				Cursor pnc14Cursor=track(myDb.getPNCDetailInfo(getValueFromCursor("mobile_id", cur),"14"));
				while(pnc14Cursor.moveToNext())
				{
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_14_date_of_pnc_visit)).setText(DBAdapter.strtodate(getValueFromCursor("pnc_date", pnc14Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_14_ifa_tablets)).setText(getValueFromCursor("ifa", pnc14Cursor));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_14_post_partum_contraception)).setText(getPPC(getValueFromCursor("ppc", pnc14Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_14_indicate_danger_signs)).setText(getDangerSignMother(getValueFromCursor("danger_sign", pnc14Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_14_indicate_referral_place)).setText(getFacilityName(getValueFromCursor("refferal_facility", pnc14Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_14_mother_death_cause)).setText(getValueFromCursor("mother_death", pnc14Cursor));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_14_mother_death_date)).setText(DBAdapter.strtodate(getValueFromCursor("date_of_death", pnc14Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_14_place_of_death)).setText(getValueFromCursor("place_of_death", pnc14Cursor));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_14_remarks)).setText(getValueFromCursor("remaks", pnc14Cursor));
					
				}
				
				// Key "21" goes to the tv_21_ ids.
				Cursor pnc21Cursor=track(myDb.getPNCDetailInfo(getValueFromCursor("mobile_id", cur),"21"));
				while(pnc21Cursor.moveToNext())
				{
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_21_date_of_pnc_visit)).setText(DBAdapter.strtodate(getValueFromCursor("pnc_date", pnc21Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_21_ifa_tablets)).setText(getValueFromCursor("ifa", pnc21Cursor));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_21_post_partum_contraception)).setText(getPPC(getValueFromCursor("ppc", pnc21Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_21_indicate_danger_signs)).setText(getDangerSignMother(getValueFromCursor("danger_sign", pnc21Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_21_indicate_referral_place)).setText(getFacilityName(getValueFromCursor("refferal_facility", pnc21Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_21_mother_death_cause)).setText(getValueFromCursor("mother_death", pnc21Cursor));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_21_mother_death_date)).setText(DBAdapter.strtodate(getValueFromCursor("date_of_death", pnc21Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_21_place_of_death)).setText(getValueFromCursor("place_of_death", pnc21Cursor));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_21_remarks)).setText(getValueFromCursor("remaks", pnc21Cursor));
					
				}
				
				
				// Key "28" goes to the tv_28_ ids.
				Cursor pnc28Cursor=track(myDb.getPNCDetailInfo(getValueFromCursor("mobile_id", cur),"28"));
				while(pnc28Cursor.moveToNext())
				{
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_28_date_of_pnc_visit)).setText(DBAdapter.strtodate(getValueFromCursor("pnc_date", pnc28Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_28_ifa_tablets)).setText(getValueFromCursor("ifa", pnc28Cursor));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_28_post_partum_contraception)).setText(getPPC(getValueFromCursor("ppc", pnc28Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_28_indicate_danger_signs)).setText(getDangerSignMother(getValueFromCursor("danger_sign", pnc28Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_28_indicate_referral_place)).setText(getFacilityName(getValueFromCursor("refferal_facility", pnc28Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_28_mother_death_cause)).setText(getValueFromCursor("mother_death", pnc28Cursor));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_28_mother_death_date)).setText(DBAdapter.strtodate(getValueFromCursor("date_of_death", pnc28Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_28_place_of_death)).setText(getValueFromCursor("place_of_death", pnc28Cursor));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_28_remarks)).setText(getValueFromCursor("remaks", pnc28Cursor));
					
				}
				
				// Key "42" goes to the tv_42_ ids, the last PNC row bound here.
				Cursor pnc42Cursor=track(myDb.getPNCDetailInfo(getValueFromCursor("mobile_id", cur),"42"));
				while(pnc42Cursor.moveToNext())
				{
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_42_date_of_pnc_visit)).setText(DBAdapter.strtodate(getValueFromCursor("pnc_date", pnc42Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_42_ifa_tablets)).setText(getValueFromCursor("ifa", pnc42Cursor));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_42_post_partum_contraception)).setText(getPPC(getValueFromCursor("ppc", pnc42Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_42_indicate_danger_signs)).setText(getDangerSignMother(getValueFromCursor("danger_sign", pnc42Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_42_indicate_referral_place)).setText(getFacilityName(getValueFromCursor("refferal_facility", pnc42Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_42_mother_death_cause)).setText(getValueFromCursor("mother_death", pnc42Cursor));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_42_mother_death_date)).setText(DBAdapter.strtodate(getValueFromCursor("date_of_death", pnc42Cursor)));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_42_place_of_death)).setText(getValueFromCursor("place_of_death", pnc42Cursor));
					((TextView)rchPwServiceSecIV.findViewById(R.id.tv_42_remarks)).setText(getValueFromCursor("remaks", pnc42Cursor));
					
				}
				
				// Child Services (Infant detail)
	
				Cursor infant1ServiceCursor=track(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cur),"1","1"));
				// Infant services. getInfantServiceInfo takes the mother's mobile_id, then the
				// child number, then the visit key, all as strings. loadChildServiceViews receives
				// the same visit key as an int to pick its switch case. Here child 1 and visit
				// "1": a row shows child 1's service container and writes the _1 ids inside
				// rchPwInfantService1.
				while(infant1ServiceCursor.moveToNext())
				{
					// Set again by every matching row and every visit key. This is harmless, and
					// it means the container shows when any one of the child's visits has a row.
					ll_rch_pw_infant_child_service_1.setVisibility(LinearLayout.VISIBLE);
					
					// The int must equal the visit key given to the query. For example, key "1"
					// with 3 would write visit 1's data into the _3 ids, and a value with no case,
					// such as 2, would show the container but fill nothing.
					loadChildServiceViews( rchPwInfantService1,infant1ServiceCursor,1);
			
					
				}
				// Children 2 to 4 for the same visit key. Each writes into its own service block,
				// and the lookup scoped to that block keeps the shared tv_baby_ ids apart.
				Cursor infant2ServiceCursor=track(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cur),"2","1"));
				while(infant2ServiceCursor.moveToNext())
				{
					ll_rch_pw_infant_child_service_2.setVisibility(LinearLayout.VISIBLE);
					loadChildServiceViews( rchPwInfantService2,infant2ServiceCursor,1);
					
				}
				Cursor infant3ServiceCursor=track(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cur),"3","1"));
				while(infant3ServiceCursor.moveToNext())
				{
					ll_rch_pw_infant_child_service_3.setVisibility(LinearLayout.VISIBLE);
					loadChildServiceViews( rchPwInfantService3,infant3ServiceCursor,1);
					
				}
				Cursor infant4ServiceCursor=track(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cur),"4","1"));
				while(infant4ServiceCursor.moveToNext())
				{
					ll_rch_pw_infant_child_service_4.setVisibility(LinearLayout.VISIBLE);
					loadChildServiceViews( rchPwInfantService4,infant4ServiceCursor,1);
					
				}
				
				// Visit key "3" for children 1 to 4, passing 3 to select the _3 ids. The queries
				// run one visit at a time, so all four children's visit-3 rows are read before any
				// visit-7 row.
				Cursor infant1ServiceCursor3=track(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cur),"1","3"));
				while(infant1ServiceCursor3.moveToNext())
				{
					ll_rch_pw_infant_child_service_1.setVisibility(LinearLayout.VISIBLE);
					
					loadChildServiceViews( rchPwInfantService1,infant1ServiceCursor3,3);
			
					
				}
				Cursor infant2ServiceCursor3=track(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cur),"2","3"));
				while(infant2ServiceCursor3.moveToNext())
				{
					ll_rch_pw_infant_child_service_2.setVisibility(LinearLayout.VISIBLE);
					loadChildServiceViews( rchPwInfantService2,infant2ServiceCursor3,3);
					
				}
				Cursor infant3ServiceCursor3=track(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cur),"3","3"));
				while(infant3ServiceCursor3.moveToNext())
				{
					ll_rch_pw_infant_child_service_3.setVisibility(LinearLayout.VISIBLE);
					loadChildServiceViews( rchPwInfantService3,infant3ServiceCursor3,3);
					
				}
				Cursor infant4ServiceCursor3=track(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cur),"4","3"));
				while(infant4ServiceCursor3.moveToNext())
				{
					ll_rch_pw_infant_child_service_4.setVisibility(LinearLayout.VISIBLE);
					loadChildServiceViews( rchPwInfantService4,infant4ServiceCursor3,3);
					
				}
				
				
				// Visit key "7" for children 1 to 4, passing 7 to select the _7 ids.
				Cursor infant1ServiceCursor7=track(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cur),"1","7"));
				while(infant1ServiceCursor7.moveToNext())
				{
					ll_rch_pw_infant_child_service_1.setVisibility(LinearLayout.VISIBLE);
					
					loadChildServiceViews( rchPwInfantService1,infant1ServiceCursor7,7);
			
					
				}
				Cursor infant2ServiceCursor7=track(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cur),"2","7"));
				while(infant2ServiceCursor7.moveToNext())
				{
					ll_rch_pw_infant_child_service_2.setVisibility(LinearLayout.VISIBLE);
					loadChildServiceViews( rchPwInfantService2,infant2ServiceCursor7,7);
					
				}
				Cursor infant3ServiceCursor7=track(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cur),"3","7"));
				while(infant3ServiceCursor7.moveToNext())
				{
					ll_rch_pw_infant_child_service_3.setVisibility(LinearLayout.VISIBLE);
					loadChildServiceViews( rchPwInfantService3,infant3ServiceCursor7,7);
					
				}
				Cursor infant4ServiceCursor7=track(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cur),"4","7"));
				while(infant4ServiceCursor7.moveToNext())
				{
					ll_rch_pw_infant_child_service_4.setVisibility(LinearLayout.VISIBLE);
					loadChildServiceViews( rchPwInfantService4,infant4ServiceCursor7,7);
					
				}
				
				// Visit key "14" for children 1 to 4, passing 14 to select the _14 ids.
				Cursor infant1ServiceCursor14=track(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cur),"1","14"));
				while(infant1ServiceCursor14.moveToNext())
				{
					ll_rch_pw_infant_child_service_1.setVisibility(LinearLayout.VISIBLE);
					
					loadChildServiceViews( rchPwInfantService1,infant1ServiceCursor14,14);
			
					
				}
				Cursor infant2ServiceCursor14=track(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cur),"2","14"));
				while(infant2ServiceCursor14.moveToNext())
				{
					ll_rch_pw_infant_child_service_2.setVisibility(LinearLayout.VISIBLE);
					loadChildServiceViews( rchPwInfantService2,infant2ServiceCursor14,14);
					
				}
				Cursor infant3ServiceCursor14=track(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cur),"3","14"));
				while(infant3ServiceCursor14.moveToNext())
				{
					ll_rch_pw_infant_child_service_3.setVisibility(LinearLayout.VISIBLE);
					loadChildServiceViews( rchPwInfantService3,infant3ServiceCursor14,14);
					
				}
				Cursor infant4ServiceCursor14=track(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cur),"4","14"));
				while(infant4ServiceCursor14.moveToNext())
				{
					ll_rch_pw_infant_child_service_4.setVisibility(LinearLayout.VISIBLE);
					loadChildServiceViews( rchPwInfantService4,infant4ServiceCursor14,14);
					
				}
				
				// Visit key "21" for children 1 to 4, passing 21 to select the _21 ids.
				Cursor infant1ServiceCursor21=track(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cur),"1","21"));
				while(infant1ServiceCursor21.moveToNext())
				{
					ll_rch_pw_infant_child_service_1.setVisibility(LinearLayout.VISIBLE);
					
					loadChildServiceViews( rchPwInfantService1,infant1ServiceCursor21,21);
			
					
				}
				Cursor infant2ServiceCursor21=track(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cur),"2","21"));
				while(infant2ServiceCursor21.moveToNext())
				{
					ll_rch_pw_infant_child_service_2.setVisibility(LinearLayout.VISIBLE);
					loadChildServiceViews( rchPwInfantService2,infant2ServiceCursor21,21);
					
				}
				Cursor infant3ServiceCursor21=track(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cur),"3","21"));
				while(infant3ServiceCursor21.moveToNext())
				{
					ll_rch_pw_infant_child_service_3.setVisibility(LinearLayout.VISIBLE);
					loadChildServiceViews( rchPwInfantService3,infant3ServiceCursor21,21);
					
				}
				Cursor infant4ServiceCursor21=track(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cur),"4","21"));
				while(infant4ServiceCursor21.moveToNext())
				{
					ll_rch_pw_infant_child_service_4.setVisibility(LinearLayout.VISIBLE);
					loadChildServiceViews( rchPwInfantService4,infant4ServiceCursor21,21);
					
				}
				
				// Visit key "28" for children 1 to 4, passing 28 to select the _28 ids.
				Cursor infant1ServiceCursor28=track(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cur),"1","28"));
				while(infant1ServiceCursor28.moveToNext())
				{
					ll_rch_pw_infant_child_service_1.setVisibility(LinearLayout.VISIBLE);
					
					loadChildServiceViews( rchPwInfantService1,infant1ServiceCursor28,28);
			
					
				}
				Cursor infant2ServiceCursor28=track(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cur),"2","28"));
				while(infant2ServiceCursor28.moveToNext())
				{
					ll_rch_pw_infant_child_service_2.setVisibility(LinearLayout.VISIBLE);
					loadChildServiceViews( rchPwInfantService2,infant2ServiceCursor28,28);
					
				}
				Cursor infant3ServiceCursor28=track(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cur),"3","28"));
				while(infant3ServiceCursor28.moveToNext())
				{
					ll_rch_pw_infant_child_service_3.setVisibility(LinearLayout.VISIBLE);
					loadChildServiceViews( rchPwInfantService3,infant3ServiceCursor28,28);
					
				}
				Cursor infant4ServiceCursor28=track(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cur),"4","28"));
				while(infant4ServiceCursor28.moveToNext())
				{
					ll_rch_pw_infant_child_service_4.setVisibility(LinearLayout.VISIBLE);
					loadChildServiceViews( rchPwInfantService4,infant4ServiceCursor28,28);
					
				}
				
				// Visit key "42" for children 1 to 4, passing 42 to select the _42 ids. This is
				// the last group of queries for each main row.
				Cursor infant1ServiceCursor42=track(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cur),"1","42"));
				while(infant1ServiceCursor42.moveToNext())
				{
					ll_rch_pw_infant_child_service_1.setVisibility(LinearLayout.VISIBLE);
					
					loadChildServiceViews( rchPwInfantService1,infant1ServiceCursor42,42);
			
					
				}
				Cursor infant2ServiceCursor42=track(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cur),"2","42"));
				while(infant2ServiceCursor42.moveToNext())
				{
					ll_rch_pw_infant_child_service_2.setVisibility(LinearLayout.VISIBLE);
					loadChildServiceViews( rchPwInfantService2,infant2ServiceCursor42,42);
					
				}
				Cursor infant3ServiceCursor42=track(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cur),"3","42"));
				while(infant3ServiceCursor42.moveToNext())
				{
					ll_rch_pw_infant_child_service_3.setVisibility(LinearLayout.VISIBLE);
					loadChildServiceViews( rchPwInfantService3,infant3ServiceCursor42,42);
					
				}
				Cursor infant4ServiceCursor42=track(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cur),"4","42"));
				while(infant4ServiceCursor42.moveToNext())
				{
					ll_rch_pw_infant_child_service_4.setVisibility(LinearLayout.VISIBLE);
					loadChildServiceViews( rchPwInfantService4,infant4ServiceCursor42,42);
					
				}
				
			}
			
			
			
			
		} catch (Exception e) {
			// The exception is only printed, so the user sees whatever was filled before the
			// failure and gets no message.
			e.printStackTrace();
		} finally {
			// Runs on success and failure alike. Every tracked cursor is closed here, including
			// those from earlier outer-loop rows, so all of them stay open until the whole load
			// ends rather than after their own loops.
			for (Cursor c : openCursors) {
				c.close();
			}
			// Needed because openCursors is a field. Without clearing it, the next call would
			// close the same cursors again and the list would grow with every load.
			openCursors.clear();
		}
	

	}
	/**
	 * Writes one service visit's row into the views under childView whose ids end in the date
	 * suffix. The date picks the column of the child's block: 1, 3, 7, 14, 21, 28 or 42. Each case
	 * fills the same eight views from the same columns, and only the id suffix differs. The cursor
	 * must already sit on a row, which the callers' moveToNext loops ensure.
	 */
	private void loadChildServiceViews(View childView,Cursor serviceChildCursor,int date)
	{
		switch (date) {
		// probable_cause feeds two views: tv_baby_infant_death shows the raw value, and
		// tv_baby_infant_death_cause shows its translation through getInfantDeathCause. place_name
		// is translated with getFacilityName, and only the death date goes through strtodate.
		case 1:
			
			((TextView)childView.findViewById(R.id.tv_baby_indicate_danger_signs_1)).setText(getDangerSignChild(getValueFromCursor("danger_sign",serviceChildCursor)));
			((TextView)childView.findViewById(R.id.tv_baby_weight_of_infant_1)).setText(getValueFromCursor("weight_infant",serviceChildCursor));
			
			((TextView)childView.findViewById(R.id.tv_baby_indicate_referral_place_1)).setText(getFacilityName(getValueFromCursor("place_name",serviceChildCursor)));
			((TextView)childView.findViewById(R.id.tv_baby_infant_death_1)).setText(getValueFromCursor("probable_cause",serviceChildCursor));
			
			((TextView)childView.findViewById(R.id.tv_baby_infant_death_cause_1)).setText(getInfantDeathCause(getValueFromCursor("probable_cause",serviceChildCursor)));
			((TextView)childView.findViewById(R.id.tv_baby_infant_death_date_1)).setText(DBAdapter.strtodate(getValueFromCursor("date_of_death",serviceChildCursor)));
			((TextView)childView.findViewById(R.id.tv_baby_infant_death_place_1)).setText(getValueFromCursor("place_death",serviceChildCursor));
			((TextView)childView.findViewById(R.id.tv_baby_remarks_1)).setText(getValueFromCursor("remarks",serviceChildCursor));
			
			// Without this break, execution would fall into the next case and write the same row
			// into that case's ids as well.
			break;
		// Visit key 3 fills the _3 ids from the same columns.
		case 3:
			((TextView)childView.findViewById(R.id.tv_baby_indicate_danger_signs_3)).setText(getDangerSignChild(getValueFromCursor("danger_sign",serviceChildCursor)));
			((TextView)childView.findViewById(R.id.tv_baby_weight_of_infant_3)).setText(getValueFromCursor("weight_infant",serviceChildCursor));
			
			((TextView)childView.findViewById(R.id.tv_baby_indicate_referral_place_3)).setText(getFacilityName(getValueFromCursor("place_name",serviceChildCursor)));
			((TextView)childView.findViewById(R.id.tv_baby_infant_death_3)).setText(getValueFromCursor("probable_cause",serviceChildCursor));
			
			((TextView)childView.findViewById(R.id.tv_baby_infant_death_cause_3)).setText(getInfantDeathCause(getValueFromCursor("probable_cause",serviceChildCursor)));
			((TextView)childView.findViewById(R.id.tv_baby_infant_death_date_3)).setText(DBAdapter.strtodate(getValueFromCursor("date_of_death",serviceChildCursor)));
			((TextView)childView.findViewById(R.id.tv_baby_infant_death_place_3)).setText(getValueFromCursor("place_death",serviceChildCursor));
			((TextView)childView.findViewById(R.id.tv_baby_remarks_3)).setText(getValueFromCursor("remarks",serviceChildCursor));
			
			break;
		// Visit key 7 fills the _7 ids.
		case 7:
			
			((TextView)childView.findViewById(R.id.tv_baby_indicate_danger_signs_7)).setText(getDangerSignChild(getValueFromCursor("danger_sign",serviceChildCursor)));
			((TextView)childView.findViewById(R.id.tv_baby_weight_of_infant_7)).setText(getValueFromCursor("weight_infant",serviceChildCursor));
			
			((TextView)childView.findViewById(R.id.tv_baby_indicate_referral_place_7)).setText(getFacilityName(getValueFromCursor("place_name",serviceChildCursor)));
			((TextView)childView.findViewById(R.id.tv_baby_infant_death_7)).setText(getValueFromCursor("probable_cause",serviceChildCursor));
			
			((TextView)childView.findViewById(R.id.tv_baby_infant_death_cause_7)).setText(getInfantDeathCause(getValueFromCursor("probable_cause",serviceChildCursor)));
			((TextView)childView.findViewById(R.id.tv_baby_infant_death_date_7)).setText(DBAdapter.strtodate(getValueFromCursor("date_of_death",serviceChildCursor)));
			((TextView)childView.findViewById(R.id.tv_baby_infant_death_place_7)).setText(getValueFromCursor("place_death",serviceChildCursor));
			((TextView)childView.findViewById(R.id.tv_baby_remarks_7)).setText(getValueFromCursor("remarks",serviceChildCursor));
			
			
			
			break;
		// Visit key 14 fills the _14 ids.
		case 14:
			((TextView)childView.findViewById(R.id.tv_baby_indicate_danger_signs_14)).setText(getDangerSignChild(getValueFromCursor("danger_sign",serviceChildCursor)));
			((TextView)childView.findViewById(R.id.tv_baby_weight_of_infant_14)).setText(getValueFromCursor("weight_infant",serviceChildCursor));
			
			((TextView)childView.findViewById(R.id.tv_baby_indicate_referral_place_14)).setText(getFacilityName(getValueFromCursor("place_name",serviceChildCursor)));
			((TextView)childView.findViewById(R.id.tv_baby_infant_death_14)).setText(getValueFromCursor("probable_cause",serviceChildCursor));
			
			((TextView)childView.findViewById(R.id.tv_baby_infant_death_cause_14)).setText(getInfantDeathCause(getValueFromCursor("probable_cause",serviceChildCursor)));
			((TextView)childView.findViewById(R.id.tv_baby_infant_death_date_14)).setText(DBAdapter.strtodate(getValueFromCursor("date_of_death",serviceChildCursor)));
			((TextView)childView.findViewById(R.id.tv_baby_infant_death_place_14)).setText(getValueFromCursor("place_death",serviceChildCursor));
			((TextView)childView.findViewById(R.id.tv_baby_remarks_14)).setText(getValueFromCursor("remarks",serviceChildCursor));
			
			break;
		// Visit key 21 fills the _21 ids.
		case 21:
			((TextView)childView.findViewById(R.id.tv_baby_indicate_danger_signs_21)).setText(getDangerSignChild(getValueFromCursor("danger_sign",serviceChildCursor)));
			((TextView)childView.findViewById(R.id.tv_baby_weight_of_infant_21)).setText(getValueFromCursor("weight_infant",serviceChildCursor));
			
			((TextView)childView.findViewById(R.id.tv_baby_indicate_referral_place_21)).setText(getFacilityName(getValueFromCursor("place_name",serviceChildCursor)));
			((TextView)childView.findViewById(R.id.tv_baby_infant_death_21)).setText(getValueFromCursor("probable_cause",serviceChildCursor));
			
			((TextView)childView.findViewById(R.id.tv_baby_infant_death_cause_21)).setText(getInfantDeathCause(getValueFromCursor("probable_cause",serviceChildCursor)));
			((TextView)childView.findViewById(R.id.tv_baby_infant_death_date_21)).setText(DBAdapter.strtodate(getValueFromCursor("date_of_death",serviceChildCursor)));
			((TextView)childView.findViewById(R.id.tv_baby_infant_death_place_21)).setText(getValueFromCursor("place_death",serviceChildCursor));
			((TextView)childView.findViewById(R.id.tv_baby_remarks_21)).setText(getValueFromCursor("remarks",serviceChildCursor));
			
			break;
		// Visit key 28 fills the _28 ids.
		case 28:
			((TextView)childView.findViewById(R.id.tv_baby_indicate_danger_signs_28)).setText(getDangerSignChild(getValueFromCursor("danger_sign",serviceChildCursor)));
			((TextView)childView.findViewById(R.id.tv_baby_weight_of_infant_28)).setText(getValueFromCursor("weight_infant",serviceChildCursor));
			
			((TextView)childView.findViewById(R.id.tv_baby_indicate_referral_place_28)).setText(getFacilityName(getValueFromCursor("place_name",serviceChildCursor)));
			((TextView)childView.findViewById(R.id.tv_baby_infant_death_28)).setText(getValueFromCursor("probable_cause",serviceChildCursor));
			
			((TextView)childView.findViewById(R.id.tv_baby_infant_death_cause_28)).setText(getInfantDeathCause(getValueFromCursor("probable_cause",serviceChildCursor)));
			((TextView)childView.findViewById(R.id.tv_baby_infant_death_date_28)).setText(DBAdapter.strtodate(getValueFromCursor("date_of_death",serviceChildCursor)));
			((TextView)childView.findViewById(R.id.tv_baby_infant_death_place_28)).setText(getValueFromCursor("place_death",serviceChildCursor));
			((TextView)childView.findViewById(R.id.tv_baby_remarks_28)).setText(getValueFromCursor("remarks",serviceChildCursor));
			
		
			break;
		// Visit key 42 fills the _42 ids.
		case 42:
			((TextView)childView.findViewById(R.id.tv_baby_indicate_danger_signs_42)).setText(getDangerSignChild(getValueFromCursor("danger_sign",serviceChildCursor)));
			((TextView)childView.findViewById(R.id.tv_baby_weight_of_infant_42)).setText(getValueFromCursor("weight_infant",serviceChildCursor));
			
			((TextView)childView.findViewById(R.id.tv_baby_indicate_referral_place_42)).setText(getFacilityName(getValueFromCursor("place_name",serviceChildCursor)));
			((TextView)childView.findViewById(R.id.tv_baby_infant_death_42)).setText(getValueFromCursor("probable_cause",serviceChildCursor));
			
			((TextView)childView.findViewById(R.id.tv_baby_infant_death_cause_42)).setText(getInfantDeathCause(getValueFromCursor("probable_cause",serviceChildCursor)));
			((TextView)childView.findViewById(R.id.tv_baby_infant_death_date_42)).setText(DBAdapter.strtodate(getValueFromCursor("date_of_death",serviceChildCursor)));
			((TextView)childView.findViewById(R.id.tv_baby_infant_death_place_42)).setText(getValueFromCursor("place_death",serviceChildCursor));
			((TextView)childView.findViewById(R.id.tv_baby_remarks_42)).setText(getValueFromCursor("remarks",serviceChildCursor));
			
		
			break;

		// Reached for a date outside the seven keys. The caller has already made the container
		// visible, so that block would appear with nothing new filled in.
		default:
			break;
		}
		
	}

	

	/**
	 * Fills one child's birth details into the tv_baby1_ ids found under childView. Every child's
	 * block uses the same ids as a separate subtree, so childView alone decides which child is
	 * written, whatever the parameter name suggests. The cursor must already be on a row. Term,
	 * sex and birth defect are translated by helper lookups; the others, including the opv0,
	 * hepb0, bcg and vitk columns, are shown as stored.
	 */
	private void loadChildInfoViews(View childView,Cursor infantChild1InfoCursor)
	{
		((TextView)childView.findViewById(R.id.tv_baby1_term_type)).setText(getInfantTerm(getValueFromCursor("infant_term", infantChild1InfoCursor)));
		((TextView)childView.findViewById(R.id.tv_baby1_preterm_corticosteriods)).setText(getValueFromCursor("corticosteroid",infantChild1InfoCursor));
		
		((TextView)childView.findViewById(R.id.tv_baby1_sex)).setText(getChildSex(getValueFromCursor("sex", infantChild1InfoCursor)));
		((TextView)childView.findViewById(R.id.tv_baby1_cried_immediate)).setText(getValueFromCursor("baby_cried", infantChild1InfoCursor));
		
		((TextView)childView.findViewById(R.id.tv_baby1_refer_to_higher)).setText(getValueFromCursor("higher_facility", infantChild1InfoCursor));
		((TextView)childView.findViewById(R.id.tv_baby1_defect)).setText(getInfantDefectSeen(getValueFromCursor("birth_defect", infantChild1InfoCursor)));
		
		((TextView)childView.findViewById(R.id.tv_baby1_weight)).setText(getValueFromCursor("weight", infantChild1InfoCursor));
		((TextView)childView.findViewById(R.id.tv_baby1_breast_feading)).setText(getValueFromCursor("breast_feeding", infantChild1InfoCursor));
		
		((TextView)childView.findViewById(R.id.tv_baby1_opv_date)).setText(getValueFromCursor("opv0", infantChild1InfoCursor));
		((TextView)childView.findViewById(R.id.tv_baby1_hep_b_dose)).setText(getValueFromCursor("hepb0", infantChild1InfoCursor));
		
		((TextView)childView.findViewById(R.id.tv_baby1_bcg_date)).setText(getValueFromCursor("bcg", infantChild1InfoCursor));
		((TextView)childView.findViewById(R.id.tv_baby1_vit_k_dose)).setText(getValueFromCursor("vitk", infantChild1InfoCursor));
		
	}
	
	
}
