/*
 * Shows a read-only detail screen for one record, built entirely from local database queries.
 * onCreation sets up the layout, shows the connectivity state, reads the "id" extra and binds the
 * section views. It then calls loadInfotoViews, which reads the main record by that id and uses
 * its mobile_id to pull linked rows: profile and bank data, registration, delivery, four ANC
 * visits, up to four infants, seven mother PNC visit days and per-infant visit days. Coded values
 * pass through lookup helpers before they are written into TextViews, and loadChildInfoViews and
 * loadChildServiceViews fill the repeated infant sub-layouts. Pback and Phome handle the two
 * navigation actions.
 */
package org.pelrevik.eanmapp.training;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

/**
 * Extends SuperActivity and fills in its hooks: onCreation builds the screen, loadInfotoViews
 * fills it, and Pback and Phome handle navigation. The view fields below are assigned in
 * onCreation and read in loadInfotoViews without null checks, so they must be bound before any
 * data is loaded.
 */
public class SearchPWDetailActivity extends SuperActivity {
/**
 * str_id is the only one of these three that this class sets. It holds the "id" extra from the
 * launching Intent and is the key handed to loadInfotoViews, which passes it on to getPWInfo. It
 * stays null when the Intent has no extras or no "id" key.
 */
String str_id,villageCode,type;
	DBAdapter myDb;
	/**
	 * Static, so one value is shared by every instance of this activity and outlives any single
	 * screen. onCreation overwrites it with a fresh connectivity check each time the screen is
	 * built, and uses it only to pick the toggle's background.
	 */
	static boolean radio_on = false;
	Cursor cursor;
	/**
	 * size is never assigned in this class, so onCreation hands loadInfotoViews the int default of
	 * 0. loadInfotoViews does not read that parameter.
	 */
	int indexVal, pageNo, size;
	final String pw_track = "pwTracking", anc = "anc", delivery = "pnc",
			severe_anemic = "severeanemic";
	LinearLayout ll_left_pages, ll_pages;
	HorizontalScrollView hs_layout;
	/**
	 * Used only as a status indicator. Its background is swapped between two drawables according
	 * to radio_on, and its checked state is not set here.
	 */
	ToggleButton internet_status;

	/**
	 * variable for XML Elements
	 **/

	// ANC and PNC service sections
	View rchPwServiceSecIII,rchPwServiceSecIV;
	/**
	 * Outer containers for up to four infants' information blocks. loadInfotoViews sets a
	 * container VISIBLE only when getInfantDetailInfo returns at least one row for that child
	 * number. With no row, the container keeps the visibility declared in the layout.
	 */
	LinearLayout ll_rch_pw_infant_child_info_1,ll_rch_pw_infant_child_info_2,ll_rch_pw_infant_child_info_3,ll_rch_pw_infant_child_info_4;
	
	// infant PNC service views
	View rchPwInfantService1,rchPwInfantService2,rchPwInfantService3,rchPwInfantService4;
	/**
	 * Outer containers for the four infants' service blocks. A container is set VISIBLE as soon as
	 * any of the seven visit-day queries for that child returns a row. Repeated calls for later
	 * days leave it visible and change nothing else.
	 */
	LinearLayout ll_rch_pw_infant_child_service_1,ll_rch_pw_infant_child_service_2,ll_rch_pw_infant_child_service_3,ll_rch_pw_infant_child_service_4;
	
	// "Infant/Child Information" views
	View rchPwInfantChildInfo1,rchPwInfantChildInfo2,rchPwInfantChildInfo3,rchPwInfantChildInfo4;

	/**
	 * Builds the screen in a fixed order: window feature, layout, connectivity indicator, heading,
	 * database handle, Intent extras, view binding and, last, the data load. Each step relies on
	 * an earlier one. The layout must be set before any findViewById, and the load call must stay
	 * last because it uses every bound field.
	 */
	@Override

	protected void onCreation() {
		// Window features must be requested before setContentView. Android throws an
		// AndroidRuntimeException if a feature is requested after content has been added, which is
		// why this call comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Inflates rch_pw_detail as the activity's content. Every findViewById below searches this
		// hierarchy and returns null for an id it does not contain. A view removed from the layout
		// therefore shows up later as a NullPointerException at the point it is used.
		setContentView(R.layout.rch_pw_detail);

		internet_status = (ToggleButton) findViewById(R.id.internet_status);
		// The result goes into the static radio_on and decides the toggle image: true selects
		// btn_internet2 and false selects btn_internet1. The check runs once per screen build, so
		// the indicator does not follow connectivity changes while the screen stays open.
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());

		if (radio_on) {
			// ON
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		} else {
			// OFF
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}

		// The heading text comes from the lb_prla_pwr string resource, so it follows the device's
		// resource configuration, such as locale, rather than a fixed literal.
		TextView tvHead = (TextView) findViewById(R.id.tvheading);
		tvHead.setText(getResources().getString(R.string.lb_prla_pwr));

		// SQlite object
		myDb = DBAdapter.getInstance(this);

		// Get the data from the Intent
		Bundle bundle = getIntent().getExtras();
		// getExtras returns null when the Intent carries no extras. In that case str_id is left as
		// it was, which on a new instance is null, and that null is what loadInfotoViews receives.
		if (bundle != null) {
			// Bundle.getString returns null when the bundle has no "id" key, so a bundle without
			// that key also leaves str_id null.
			str_id = bundle.getString("id");

		}

		// infant/child info containers
		
		ll_rch_pw_infant_child_info_1=(LinearLayout)findViewById(R.id.ll_rch_pw_infant_child_info_1);
		ll_rch_pw_infant_child_info_2=(LinearLayout)findViewById(R.id.ll_rch_pw_infant_child_info_2);
		ll_rch_pw_infant_child_info_3=(LinearLayout)findViewById(R.id.ll_rch_pw_infant_child_info_3);
		ll_rch_pw_infant_child_info_4=(LinearLayout)findViewById(R.id.ll_rch_pw_infant_child_info_4);		

		// infant service containers
		
		ll_rch_pw_infant_child_service_1=(LinearLayout)findViewById(R.id.ll_rch_pw_infant_child_service_1);
		ll_rch_pw_infant_child_service_2=(LinearLayout)findViewById(R.id.ll_rch_pw_infant_child_service_2);
		ll_rch_pw_infant_child_service_3=(LinearLayout)findViewById(R.id.ll_rch_pw_infant_child_service_3);
		ll_rch_pw_infant_child_service_4=(LinearLayout)findViewById(R.id.ll_rch_pw_infant_child_service_4);

		// service sections
		
		rchPwServiceSecIII = (View) findViewById(R.id.rch_pw_service_care_sec_iii);
		// Roots of the ANC and PNC service sections. All ANC fields are later looked up with
		// rchPwServiceSecIII.findViewById and all mother PNC fields with
		// rchPwServiceSecIV.findViewById, so each search is limited to that section's subtree.
		rchPwServiceSecIV = (View) findViewById(R.id.rch_pw_pnc_services_sec_iv);
		
		// infant service views
		
		rchPwInfantService1=(View)findViewById(R.id.rch_pw_infant_service_1);
		rchPwInfantService2=(View)findViewById(R.id.rch_pw_infant_service_2);
		rchPwInfantService3=(View)findViewById(R.id.rch_pw_infant_service_3);
		rchPwInfantService4=(View)findViewById(R.id.rch_pw_infant_service_4);
		
		// infant/child info views
		
		rchPwInfantChildInfo1=(View)findViewById(R.id.rch_pw_infant_child_info);
		// Roots for the four infant information blocks. loadChildInfoViews looks up the same
		// tv_baby1_* ids under whichever root it is given. Scoping the search to a root is what
		// lets one set of ids serve each child's block separately. The four service roots above
		// work the same way for loadChildServiceViews.
		rchPwInfantChildInfo2=(View)findViewById(R.id.rch_pw_infant_child_info_2);
		rchPwInfantChildInfo3=(View)findViewById(R.id.rch_pw_infant_child_info_3);
		rchPwInfantChildInfo4=(View)findViewById(R.id.rch_pw_infant_child_info_4);
		
		// Must stay after all the binding above, because loadInfotoViews dereferences those fields
		// directly. It receives str_id, which may be null, and size, which is 0.
		loadInfotoViews(str_id, size);

	}

	/**
	 * The body is empty, so calling this override has no effect. The screen is filled through the
	 * two-argument loadInfotoViews instead.
	 */
	@Override
	protected void loadInfoViews(String id) {

	}

	/**
	 * Fills every section from the database. It reads the main record for id, then uses that
	 * record's mobile_id as the key for every linked query: profile and bank, registration,
	 * delivery, four ANC visits, four infants' basic information, seven mother PNC days and seven
	 * service days per infant. Coded values pass through lookup helpers before display, and "NA"
	 * counts as absent throughout. Each linked cursor is closed at the end of the row pass that
	 * opened it, and the main cursor is closed after the loop. The size parameter is not read.
	 */
	@Override
	public void loadInfotoViews(String id, int size) {
		// Loops over every row the main query returns. Each pass writes into the same views, so
		// with several rows the last row's values stay on screen. With no rows, nothing is written
		// and every field keeps its layout text.
		Cursor c = myDb.getPWInfo(id);
		while (c.moveToNext()) {
			((TextView) findViewById(R.id.tv_sno)).setText(getValueFromCursor(
					"Srno", c));

			// The stored asha_id is not shown directly. getAshaName turns it into the name written
			// to tv_asha_name.
			String ashaId = getValueFromCursor("asha_id", c);
			String ashaName = getAshaName(ashaId);
			((TextView) findViewById(R.id.tv_asha_name)).setText(ashaName);

			// Linked queries are keyed on the record's mobile_id, not on the id passed in. Like
			// the main loop, this loop overwrites the same views on each row, so only the last
			// profile row stays visible.
			Cursor crHusbandInfo = myDb.getECProfileECNO(getValueFromCursor(
					"mobile_id", c));
			// Bank names are stored as integer codes. A code of 0 counts as no bank and shows
			// "NA"; any other code is resolved with getBankName. For example, hbank_name 0 gives
			// "NA", while bank_code 7 shows getBankName(7). Each code column is read twice, once
			// for the test and once for the lookup. survey_date passes through DBAdapter.strtodate
			// before display.
			while (crHusbandInfo.moveToNext()) {
				((TextView) findViewById(R.id.tv_last_visit_date))
						.setText(DBAdapter.strtodate(getValueFromCursor(
								"survey_date", crHusbandInfo)));
				((TextView) findViewById(R.id.tv_husband_aadhaar_no))
						.setText(getValueFromCursor("hadhar", crHusbandInfo));
				((TextView) findViewById(R.id.tv_husband_bank_acc_no))
						.setText(getValueFromCursor("hbank_acc", crHusbandInfo));
				((TextView) findViewById(R.id.tv_husband_bank_name))
						.setText(crHusbandInfo.getInt(crHusbandInfo
								.getColumnIndex("hbank_name")) != 0 ? myDb
								.getBankName(crHusbandInfo.getInt(crHusbandInfo
										.getColumnIndex("hbank_name"))) : "NA");
				((TextView) findViewById(R.id.tv_husband_current_age))
						.setText(getValueFromCursor("hage", crHusbandInfo));
				((TextView) findViewById(R.id.tv_husband_age_at_marriage))
						.setText(getValueFromCursor("hage_at_marriage",
								crHusbandInfo));
				((TextView) findViewById(R.id.tv_wife_bank_name))
						.setText(crHusbandInfo.getInt(crHusbandInfo
								.getColumnIndex("bank_code")) != 0 ? myDb
								.getBankName(crHusbandInfo.getInt(crHusbandInfo
										.getColumnIndex("bank_code"))) : "NA");
				((TextView) findViewById(R.id.tv_husband_bank_branch))
						.setText(getValueFromCursor("hbank_branch",
								crHusbandInfo));
				((TextView) findViewById(R.id.tv_wife_bank_branch))
						.setText(getValueFromCursor("branch_name",
								crHusbandInfo));
				((TextView) findViewById(R.id.tv_wife_ifsc_code))
						.setText(getValueFromCursor("ifsc_code", crHusbandInfo));
				((TextView) findViewById(R.id.tv_wife_bank_acc_no))
						.setText(getValueFromCursor("acc_no", crHusbandInfo));
				((TextView) findViewById(R.id.tv_husband_ifsc_code))
						.setText(getValueFromCursor("ex_text1", crHusbandInfo));
			}

			// Registration rows supply only the jsy value here. If several rows come back, the
			// last one's jsy remains.
			Cursor crPWRegInfo = myDb.getPregInfo(getValueFromCursor(
					"mobile_id", c));
			while (crPWRegInfo.moveToNext()) {
				((TextView) findViewById(R.id.tv_jsy)).setText(getValueFromCursor("jsy",
						crPWRegInfo));
			}

			// lmpDate is kept in a local because each ANC visit below reuses it to work out the
			// weeks of pregnancy at abortion.
			String lmpDate = getValueFromCursor("lmp_date", c);
			String regDate = getValueFromCursor("reg_date", c);
			// Weeks of pregnancy at registration, worked out from the LMP and registration dates.
			// The Long is shown with "" + noWeekOfPregnancy, so a null result would appear as the
			// text "null". The ANC loops later reuse this variable for abortion weeks. That works
			// only because tv_no_of_weeks_preg_at_reg is written before the first ANC loop.
			Long noWeekOfPregnancy = getNoOfWeeks(lmpDate, regDate);

			((TextView) findViewById(R.id.tv_rch_id)).setText(getValueFromCursor(
					"rch_id", c));
			((TextView) findViewById(R.id.tv_date_of_reg)).setText(DBAdapter
					.strtodate(getValueFromCursor("reg_date", c)));
			((TextView) findViewById(R.id.tv_wife_name)).setText(getValueFromCursor(
					"name", c));
			((TextView) findViewById(R.id.tv_wife_aadhaar_no)).setText(getValueFromCursor(
					"aadhar_no", c));
			((TextView) findViewById(R.id.tv_wife_age_current)).setText(getValueFromCursor(
					"age", c));
			((TextView) findViewById(R.id.tv_dob)).setText(DBAdapter
					.strtodate(getValueFromCursor("dob", c)));
			((TextView) findViewById(R.id.tv_whose_mobile_no))
					.setText(myDb.getMobileNameUseCode(getValueFromCursor(
							"whose_mobile", c)));
			((TextView) findViewById(R.id.tv_mobile_no)).setText(getValueFromCursor(
					"mobile", c));
			((TextView) findViewById(R.id.tv_husband_name)).setText(getValueFromCursor(
					"hname", c));
			((TextView) findViewById(R.id.tv_address)).setText(getValueFromCursor(
					"address", c));
			((TextView) findViewById(R.id.tv_lmp_date)).setText(DBAdapter
					.strtodate(getValueFromCursor("lmp_date", c)));
			((TextView) findViewById(R.id.tv_edd)).setText(DBAdapter
					.strtodate(getValueFromCursor("edd_date", c)));
			((TextView) findViewById(R.id.tv_caste)).setText(getCaste(getValueFromCursor(
					"caste", c)));
			((TextView) findViewById(R.id.tv_bpl)).setText(getEconomic(getValueFromCursor(
					"bpl", c)));
			((TextView) findViewById(R.id.tv_no_of_weeks_preg_at_reg)).setText(""
					+ noWeekOfPregnancy);
			((TextView) findViewById(R.id.tv_reg_within_12_weeks))
					.setText(getValueFromCursor("reg_12weeks", c));
			((TextView) findViewById(R.id.tv_weight_of_pw)).setText(getValueFromCursor(
					"weight", c));
			// Declared outside the if so it is still in scope for the close at the end of the row
			// pass.
			Cursor crPWReligion = null;
			// A religion code of 0 counts as not recorded: no query is made, the cursor stays null
			// and tv_religion keeps its layout text. Any other code is resolved through
			// getReligionName, which returns a cursor rather than a string.
			if(c.getInt(c.getColumnIndex("religion"))!=0){
				crPWReligion = myDb.getReligionName(c.getInt(c
					.getColumnIndex("religion")));
			}
			else{
				crPWReligion=null;
			}			
			// The null check covers the code-0 path, where no cursor exists. With a cursor, the
			// Name_en column of its last row is shown. After this block, the blood group test
			// field shows "No" only when getBloodGroup maps the stored value to "-", and "Yes"
			// otherwise.
			if (crPWReligion != null) {
				while (crPWReligion.moveToNext()) {
					((TextView) findViewById(R.id.tv_religion)).setText(crPWReligion
							.getString(crPWReligion.getColumnIndex("Name_en")));
				}
			}
			((TextView) findViewById(R.id.tv_blood_group_test)).setText(getBloodGroup(
					getValueFromCursor("blood_group", c)).equalsIgnoreCase("-") ? "No"
					: "Yes");
			((TextView) findViewById(R.id.tv_blood_group_of_pw)).setText(getBloodGroup(
					getValueFromCursor("blood_group", c)));
			((TextView) findViewById(R.id.tv_past_ho_illness)).setText(getPastIllness(
					getValueFromCursor("past_illness", c), getValueFromCursor(
							"other_past", c)));
			((TextView) findViewById(R.id.tv_last_complications)).setText(getComplicationName(getValueFromCursor(
					"last_preg_comp", c)));
			((TextView) findViewById(R.id.tv_last_outcome_pregnancy)).setText(myDb
					.getOutcome(getValueFromCursor("outcome_lastpreg", c)));
			((TextView) findViewById(R.id.tv_last_to_last_complications)).setText(getComplicationName(getValueFromCursor(
					"last_to_last_preg_comp", c)));
			((TextView) findViewById(R.id.tv_last_to_last_outcome_pregnancy))
					.setText(myDb.getOutcome(getValueFromCursor(
							"outcome_last_to_last", c)));
			// coma holds an optional ",place" suffix for the expected facility. If
			// expected_facility resolves to A and place_name is B, the field reads "A,B"; with
			// place_name "NA" it reads just "A". The ANC referral lines reassign this same
			// variable further down.
			String coma = "";
			// The comparison ignores case, so "na" also counts as absent. The same "NA" test
			// drives the VDRL and HIV status lines below: a test date of "NA" shows "Not Done",
			// and any other value shows "Done".
			if (!getValueFromCursor("place_name", c).equalsIgnoreCase("NA")) {
				coma = "," + getValueFromCursor("place_name", c);
			}
			((TextView) findViewById(R.id.tv_date_type_name_of_ref_facility))
					.setText(getFacilityName(getValueFromCursor(
							"expected_facility", c))
							+ coma);
			((TextView) findViewById(R.id.tv_total_no_of_preg)).setText(getValueFromCursor(
					"total_preg", c));

			((TextView) findViewById(R.id.tv_vdrl_test)).setText((getValueFromCursor(
					"vdrl_test_date", c).equalsIgnoreCase("NA")) ? "Not Done"
					: "Done");
			((TextView) findViewById(R.id.tv_drl_test_done_date))
					.setText(DBAdapter.strtodate(getValueFromCursor(
							"vdrl_test_date", c)));
			((TextView) findViewById(R.id.tv_vdrl_test_result)).setText(getVRDL(getValueFromCursor(
					"vdrl_test_result", c)));
			((TextView) findViewById(R.id.tv_hiv_screening_test_status)).setText((getValueFromCursor(
					"hiv_test_date", c).equalsIgnoreCase("NA")) ? "Not Done"
					: "Done");
			((TextView) findViewById(R.id.tv_hiv_screening_test_result)).setText(getHIV(getValueFromCursor(
					"hiv_test_result", c)));
			((TextView) findViewById(R.id.tv_hiv_screening_test_date))
					.setText(DBAdapter.strtodate(getValueFromCursor(
							"hiv_test_date", c)));
			// Delivery rows for the same mobile_id. Payment status shows "Yes" whenever
			// payment_date is anything but "NA". Delivery and discharge dates pass through
			// strtodate, while the coded place, attendant, type and complication go through their
			// lookup helpers. As elsewhere, the last row wins.
			Cursor deliveryInfoBene = myDb.getDeliveryInfo(getValueFromCursor(
					"mobile_id", c));
			while (deliveryInfoBene.moveToNext()) {
				((TextView) findViewById(R.id.tv_payment_status)).setText((getValueFromCursor(
						"payment_date", deliveryInfoBene)
						.equalsIgnoreCase("NA")) ? "No" : "Yes");
				((TextView) findViewById(R.id.tv_date_of_delivery))
						.setText(DBAdapter.strtodate(getValueFromCursor(
								"dob", deliveryInfoBene)));
				((TextView) findViewById(R.id.tv_time_of_delivery)).setText(getValueFromCursor(
						"tob", deliveryInfoBene));
				((TextView) findViewById(R.id.tv_place_of_delivery)).setText(getDeliveryPlace(
						getValueFromCursor("delivery_place", deliveryInfoBene)));
				((TextView) findViewById(R.id.tv_who_conduct_delivery)).setText(getDelevieryConducted(getValueFromCursor(
								"who_conduct_delivery", deliveryInfoBene)));
				((TextView) findViewById(R.id.tv_type_of_delivery)).setText(getDeliveryType(getValueFromCursor(
								"type_of_delivery", deliveryInfoBene)));
				((TextView) findViewById(R.id.tv_complication_during_delivery))
						.setText(getDeliveryComplication(getValueFromCursor(
								"comp_during_delivery", deliveryInfoBene)));
				((TextView) findViewById(R.id.tv_location_of_delivery)).setText(getValueFromCursor(
						"location_delivery", deliveryInfoBene));
				((TextView) findViewById(R.id.tv_no_of_live_birth)).setText(getValueFromCursor(
						"live_birth", deliveryInfoBene));
				((TextView) findViewById(R.id.tv_no_of_still_birth)).setText(getValueFromCursor(
						"still_birth", deliveryInfoBene));
				((TextView) findViewById(R.id.tv_discharage_date))
						.setText(DBAdapter.strtodate(getValueFromCursor(
								"date_discharge", deliveryInfoBene)));
				((TextView) findViewById(R.id.tv_discharge_time)).setText(getValueFromCursor(
						"discharge_time", deliveryInfoBene));
			}

			// -------------------------------------ANC-Details Information
			// ANC_detils---------------------//

			Cursor crFirstANCVisit = myDb.getANCInfo(getValueFromCursor(
					"mobile_id", c), "1");
			// First ANC visit, selected by the visit number "1" passed as a string. Lookups are
			// scoped to the section III root, and the tv_first_* ids tie these values to the
			// first-visit fields.
			while (crFirstANCVisit.moveToNext()) {
				
				// The try covers the whole visit. If any call throws, this visit's remaining
				// fields are skipped, the fields already set stay as they are, the stack trace is
				// printed and the loop moves on. One bad value therefore cannot stop the later
				// sections from loading.
				try{
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_visit_date))
							.setText(DBAdapter.strtodate(getValueFromCursor(
									"anc_date", crFirstANCVisit)));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_weeks_of_preg))
						.setText(getValueFromCursor(
							"anc_weeks", crFirstANCVisit));
					// Suffix for the ANC place, built the same way as coma: "," plus place_name
					// unless place_name is "NA". It is local to the pass, so no value leaks
					// between rows. Further down, each test status field combines two readings
					// through getTestStatus: albumin with sugar, and fasting with post-prandial.
					String comaEnd="";
					if(!getValueFromCursor("place_name", crFirstANCVisit).equalsIgnoreCase("NA")){
						comaEnd = ","+getValueFromCursor("place_name", crFirstANCVisit);
					}
					
					
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_facility_of_anc))
						.setText(getDeliveryPlace(getValueFromCursor(
							"anc_place", crFirstANCVisit))+comaEnd);
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_weight))
						.setText(getValueFromCursor(
							"weight", crFirstANCVisit));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_bp))
						.setText(getValueFromCursor(
							"dia", crFirstANCVisit)+"/"+getValueFromCursor(
							"sys", crFirstANCVisit));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_hb))
						.setText(getValueFromCursor(
							"hb", crFirstANCVisit));

					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_urine_test_status)).setText(getTestStatus(getValueFromCursor(
						"urine_albumin", crFirstANCVisit), getValueFromCursor(
						"urine_sugar", crFirstANCVisit)));

					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_blood_sugar_test)).setText(getTestStatus(getValueFromCursor(
						"fasting", crFirstANCVisit), getValueFromCursor(
						"post_prandial", crFirstANCVisit)));

					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_urine_test)).setText(getUrine(getValueFromCursor(
								"urine_albumin", crFirstANCVisit)));

					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_urine_test_sugar)).setText(getUrine(getValueFromCursor(
								"urine_sugar", crFirstANCVisit)));
					
					
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_blood_sugar_test_fasting))
						.setText(getValueFromCursor(
							"fasting", crFirstANCVisit));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_blood_sugar_test_post_prandial))
						.setText(getValueFromCursor(
							"post_prandial", crFirstANCVisit));

					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_tt1_dose))
						.setText(DBAdapter.strtodate(getValueFromCursor(
							"tt1_date", crFirstANCVisit)));

					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_tt2_dose))
						.setText(DBAdapter.strtodate(getValueFromCursor(
							"tt2_date", crFirstANCVisit)));

					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_no_of_folic_acid))
						.setText(getValueFromCursor(
							"fa_tabs", crFirstANCVisit));

					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_no_of_ifa))
						.setText(getValueFromCursor(
							"ifa_tabs", crFirstANCVisit));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_fundal_height))
						.setText(getValueFromCursor(
							"fundal_height", crFirstANCVisit));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_fetal))
						.setText(getValueFromCursor(
							"foetal_heart_rate", crFirstANCVisit));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_abortion))
						.setText(getValueFromCursor(
							"abortion", crFirstANCVisit).equalsIgnoreCase("false") ? "No"
							: "Yes");
					// Reuses noWeekOfPregnancy for the weeks of pregnancy at abortion, computed
					// from abortion_date and lmpDate in that argument order. The registration
					// value it held has already been written to its view, so overwriting it does
					// not change that field. The abortion field above shows "No" only for "false"
					// ignoring case; any other value, "NA" included, shows "Yes".
					noWeekOfPregnancy = getNoOfWeeks(getValueFromCursor(
							"abortion_date", crFirstANCVisit),lmpDate);
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_abortion_weeks_of_preg))
						.setText(""+noWeekOfPregnancy);
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_induced_abortion))
						.setText(getAbortionType(getValueFromCursor(
							"abortion_type", crFirstANCVisit)));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_induced_abortion_place))
						.setText(getAbortionInducedType(getValueFromCursor(
							"abortion_facility", crFirstANCVisit)));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_fetal_movements)).setText(getFoetalMoment(getValueFromCursor(
								"foetal_movements", crFirstANCVisit)));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_fetal_presentation)).setText(getFetalPosition(getValueFromCursor(
								"foetal_position", crFirstANCVisit)));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_any_symptom_high_risk)).setText(getHighRisk(getValueFromCursor(
								"high_risk_symptoms", crFirstANCVisit)));
					
					// coma is shared with the registration section and the later visits, so both
					// branches must assign it. Without the else, a referral with no place would
					// keep the previous ",place" text. For example, place_refferal "NA" resets
					// coma to empty, and the referral field then shows only the facility name.
					if(!getValueFromCursor("place_refferal",crFirstANCVisit).equalsIgnoreCase("NA")){
						coma=","+getValueFromCursor("place_refferal",
								crFirstANCVisit);
					}
					else{
						// Empty suffix when no referral place is recorded, so the field shows
						// getFacilityName's result alone.
						coma="";
					}
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_date_type_ref_facility)).setText(getFacilityName(getValueFromCursor(
									"referral_facility", crFirstANCVisit))+coma);
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_contraceptive_method))
						.setText(getValueFromCursor("", crFirstANCVisit));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_maternal_death)).setText(getMotherDeath(getValueFromCursor(
								"maternal_death", crFirstANCVisit)));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_maternal_death_date))
						.setText(DBAdapter
								.strtodate(getValueFromCursor(
									"death_date", crFirstANCVisit)));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_maternal_death_place)).setText(getDeathPlaceMotherName(getValueFromCursor(
									"place_refferal", crFirstANCVisit)));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_maternal_probable_cause)).setText(getMotherDeathCause(getValueFromCursor(
								"probable_cause", crFirstANCVisit)));
				}
				catch(Exception ex){
					// Only prints the trace. Nothing is shown to the user, and any partly filled
					// fields remain.
					ex.printStackTrace();
				}
				
				

			}

			// -------------------------------------ANC-Detail
			// 2--------------------------------------------------------------------------------------//
			Cursor crSecondANCVisit = myDb.getANCInfo(getValueFromCursor(
					"mobile_id", c), "2");
			// Second ANC visit, with the same steps as the first but tv_sec_* ids. The ids are the
			// only thing that keeps this visit's values apart from the first visit's.
			while (crSecondANCVisit.moveToNext()) {
				// As in the first visit, a failure inside this block skips only the remaining
				// fields of this visit.
				try{
				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_visit_date))
					.setText(DBAdapter.strtodate(getValueFromCursor(
						"anc_date", crSecondANCVisit)));
				// Fresh local suffix for this visit's ANC place. A place_name of "NA" leaves only
				// the place that getDeliveryPlace resolves.
				String comaEnd="";
				if(!getValueFromCursor("place_name", crSecondANCVisit).equalsIgnoreCase("NA")){
					comaEnd= ","+getValueFromCursor("place_name",crSecondANCVisit);
				}
				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_facility_of_anc))
					.setText(getDeliveryPlace(getValueFromCursor(
						"anc_place", crSecondANCVisit))+comaEnd);
				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_weeks_of_preg))
					.setText(getValueFromCursor(
						"anc_weeks", crSecondANCVisit));
				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_weight))
					.setText(getValueFromCursor(
						"weight", crSecondANCVisit));
				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_bp))
					.setText(getValueFromCursor(
						"dia", crSecondANCVisit)+"/"+getValueFromCursor(
						"sys", crSecondANCVisit));
				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_hb))
					.setText(getValueFromCursor(
						"hb", crSecondANCVisit));

				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_urine_test_status)).setText(getTestStatus(getValueFromCursor(
					"urine_albumin", crSecondANCVisit), getValueFromCursor(
					"urine_sugar", crSecondANCVisit)));

				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_blood_sugar_test)).setText(getTestStatus(getValueFromCursor(
					"fasting", crSecondANCVisit), getValueFromCursor(
					"post_prandial", crSecondANCVisit)));

				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_urine_test)).setText(getUrine(getValueFromCursor(
						"urine_albumin", crSecondANCVisit)));

				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_urine_test_sugar)).setText(getUrine(getValueFromCursor(
						"urine_sugar", crSecondANCVisit)));
				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_blood_sugar_test_fasting))
					.setText(getValueFromCursor(
						"fasting", crSecondANCVisit));
				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_blood_sugar_test_post_prandial))
					.setText(getValueFromCursor(
						"post_prandial", crSecondANCVisit));
				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_tt1_dose))
					.setText(DBAdapter
							.strtodate(getValueFromCursor(
								"tt1_date", crSecondANCVisit)));
				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_tt2_dose))
					.setText(DBAdapter
							.strtodate(getValueFromCursor(
								"tt2_date", crSecondANCVisit)));
				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_no_of_folic_acid))
					.setText(getValueFromCursor(
						"fa_tabs", crSecondANCVisit));

				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_no_of_ifa))
					.setText(getValueFromCursor(
						"ifa_tabs", crSecondANCVisit));
				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_fundal_height))
					.setText(getValueFromCursor(
						"fundal_height", crSecondANCVisit));
				// Abortion weeks for this visit, again from abortion_date and lmpDate. Here the
				// value is computed before the abortion Yes/No line is written, which changes
				// neither value.
				noWeekOfPregnancy = getNoOfWeeks(getValueFromCursor(
						"abortion_date", crSecondANCVisit),lmpDate);
				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_abortion))
					.setText(getValueFromCursor(
						"abortion", crSecondANCVisit).equalsIgnoreCase("false") ? "No"
						: "Yes");
				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_abortion_weeks_of_preg))
					.setText(""+noWeekOfPregnancy);
				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_induced_abortion))
					.setText(getAbortionType(getValueFromCursor(
						"abortion_type", crSecondANCVisit)));
				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_induced_abortion_place))
					.setText(getAbortionInducedType(getValueFromCursor(
						"abortion_facility", crSecondANCVisit)));
				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_fetal))
					.setText(getValueFromCursor(
						"foetal_heart_rate", crSecondANCVisit));
				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_fetal_movements)).setText(getFoetalMoment(getValueFromCursor(
									"foetal_movements", crSecondANCVisit)));
				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_fetal_presentation)).setText(getFetalPosition(getValueFromCursor(
									"foetal_position", crSecondANCVisit)));
				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_any_symptom_high_risk)).setText(getHighRisk(getValueFromCursor(
									"high_risk_symptoms", crSecondANCVisit)));
				// Same reset rule as the first visit: coma is assigned in both branches, so the
				// referral field never carries an earlier section's suffix.
				if(!getValueFromCursor("place_refferal",crSecondANCVisit).equalsIgnoreCase("NA")){
					coma=","+getValueFromCursor("place_refferal",
							crSecondANCVisit);
				}
				else{
					// Cleared so a missing referral place shows no trailing ",place" text.
					coma="";
				}
				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_date_type_ref_facility)).setText(getFacilityName(getValueFromCursor(
										"referral_facility", crSecondANCVisit))+coma);
				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_contraceptive_method)).setText(getValueFromCursor("",
										crSecondANCVisit));
				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_maternal_death)).setText(getMotherDeath(getValueFromCursor(
										"maternal_death", crSecondANCVisit)));
				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_maternal_death_date))
					.setText(DBAdapter
							.strtodate(getValueFromCursor(
								"death_date", crSecondANCVisit)));
				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_maternal_death_place)).setText(getDeathPlaceMotherName(getValueFromCursor(
										"place_refferal", crSecondANCVisit)));
				((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_maternal_probable_cause)).setText(getMotherDeathCause(getValueFromCursor(
										"probable_cause", crSecondANCVisit)));
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
				
		
			}

			// -------------------------------------ANC-Detail
			// 3--------------------------------------------------------------------------------------//

			Cursor crThirdANCVisit = myDb.getANCInfo(getValueFromCursor(
					"mobile_id", c), "3");
			// Third ANC visit, with tv_third_* ids. The fields match the earlier visits; only
			// their order differs, with fetal presentation written last.
			while (crThirdANCVisit.moveToNext()) {
				
				// A failure inside stops only this visit's remaining fields. Since fetal
				// presentation is written last here, any earlier failure leaves that field unset.
				try{
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_weeks_of_preg))
						.setText(getValueFromCursor(
							"anc_weeks", crThirdANCVisit));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_visit_date))
						.setText(DBAdapter
								.strtodate(getValueFromCursor(
									"anc_date", crThirdANCVisit)));
					// Local suffix, reset to empty for every row of this cursor.
					String comaEnd="";
					if(!getValueFromCursor("place_name", crThirdANCVisit).equalsIgnoreCase("NA")){
						comaEnd = ","+getValueFromCursor("place_name", crThirdANCVisit);
					}
					
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_facility_of_anc))
						.setText(getDeliveryPlace(getValueFromCursor(
							"anc_place", crThirdANCVisit))+comaEnd);
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_weight))
						.setText(getValueFromCursor(
							"weight", crThirdANCVisit));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_bp))
						.setText(getValueFromCursor(
							"dia", crThirdANCVisit)+"/"+getValueFromCursor(
							"sys", crThirdANCVisit));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_hb))
						.setText(getValueFromCursor(
							"hb", crThirdANCVisit));

					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_urine_test_status)).setText(getTestStatus(getValueFromCursor(
							"urine_albumin", crThirdANCVisit), getValueFromCursor(
							"urine_sugar", crThirdANCVisit)));

					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_blood_sugar_test)).setText(getTestStatus(getValueFromCursor(
								"fasting", crThirdANCVisit), getValueFromCursor(
								"post_prandial", crThirdANCVisit)));

					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_urine_test)).setText(getUrine(getValueFromCursor(
								"urine_albumin", crThirdANCVisit)));

					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_urine_test_sugar)).setText(getUrine(getValueFromCursor(
								"urine_sugar", crThirdANCVisit)));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_blood_sugar_test_fasting))
						.setText(getValueFromCursor(
							"fasting", crThirdANCVisit));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_blood_sugar_test_post_prandial))
						.setText(getValueFromCursor(
							"post_prandial", crThirdANCVisit));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_tt1_dose))
						.setText(DBAdapter
								.strtodate(getValueFromCursor(
										"tt1_date", crThirdANCVisit)));

					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_tt2_dose))
						.setText(DBAdapter
								.strtodate(getValueFromCursor(
										"tt2_date", crThirdANCVisit)));

					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_no_of_folic_acid))
						.setText(getValueFromCursor(
							"fa_tabs", crThirdANCVisit));

					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_no_of_ifa))
						.setText(getValueFromCursor(
							"ifa_tabs", crThirdANCVisit));

					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_abortion))
						.setText(getValueFromCursor(
							"abortion", crThirdANCVisit).equalsIgnoreCase("false") ? "No"
							: "Yes");
					// Abortion weeks for the third visit, from abortion_date and lmpDate,
					// overwriting the shared noWeekOfPregnancy once more.
					noWeekOfPregnancy = getNoOfWeeks(getValueFromCursor(
							"abortion_date", crThirdANCVisit),lmpDate);
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_abortion_weeks_of_preg))
						.setText(""+noWeekOfPregnancy);
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_induced_abortion))
						.setText(getAbortionType(getValueFromCursor(
							"abortion_type", crThirdANCVisit)));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_induced_abortion_place))
						.setText(getAbortionInducedType(getValueFromCursor(
							"abortion_facility", crThirdANCVisit)));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_fundal_height))
						.setText(getValueFromCursor(
							"fundal_height", crThirdANCVisit));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_fetal))
						.setText(getValueFromCursor(
							"foetal_heart_rate", crThirdANCVisit));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_fetal_movements)).setText(getFoetalMoment(getValueFromCursor(
									"foetal_movements", crThirdANCVisit)));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_any_symptom_high_risk)).setText(getHighRisk(getValueFromCursor(
									"high_risk_symptoms", crThirdANCVisit)));
					// coma is reassigned in both branches, as in the earlier visits, so no stale
					// suffix reaches the third visit's referral field.
					if(!getValueFromCursor("place_refferal",crThirdANCVisit).equalsIgnoreCase("NA")){
						coma=","+getValueFromCursor("place_refferal",
								crThirdANCVisit);
					}
					else{
						coma="";
					}
					
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_date_type_ref_facility)).setText(getFacilityName(getValueFromCursor(
										"referral_facility", crThirdANCVisit))+coma);
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_contraceptive_method)).setText(getValueFromCursor("",
										crThirdANCVisit));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_maternal_death)).setText(getMotherDeath(getValueFromCursor(
										"maternal_death", crThirdANCVisit)));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_maternal_death_date))
						.setText(DBAdapter
								.strtodate(getValueFromCursor(
										"death_date", crThirdANCVisit)));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_maternal_death_place)).setText(getDeathPlaceMotherName(getValueFromCursor(
										"place_refferal", crThirdANCVisit)));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_maternal_probable_cause)).setText(getMotherDeathCause(getValueFromCursor(
										"probable_cause", crThirdANCVisit)));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_fetal_presentation)).setText(getFetalPosition(getValueFromCursor(
										"foetal_position", crThirdANCVisit)));
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
				

			}

			// -------------------------------------ANC-Detail
			// 4--------------------------------------------------------------------------------------//

			Cursor crFourthANCVisit = myDb.getANCInfo(getValueFromCursor(
					"mobile_id", c), "4");
			// Fourth ANC visit, with tv_fourth_* ids and the same fields as the third visit.
			while (crFourthANCVisit.moveToNext()) {

				try{
						((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_weeks_of_preg))
						.setText(getValueFromCursor(
							"anc_weeks", crFourthANCVisit));
						((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_visit_date))
						.setText(DBAdapter
								.strtodate(getValueFromCursor(
									"anc_date", crFourthANCVisit)));
						// comaEnd starts empty for each row. Unlike the earlier visits, this visit
						// reuses it below for the referral suffix instead of coma.
						String comaEnd="";
						if(!getValueFromCursor("place_name", crFourthANCVisit).equalsIgnoreCase("NA")){
							comaEnd = ","+getValueFromCursor("place_name", crFourthANCVisit);
						}
					
						((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_facility_of_anc))
						.setText(getDeliveryPlace(getValueFromCursor(
							"anc_place", crFourthANCVisit))+comaEnd);
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_weight))
						.setText(getValueFromCursor(
							"weight", crFourthANCVisit));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_bp))
						.setText(getValueFromCursor(
							"dia", crFourthANCVisit)+"/"+getValueFromCursor(
							"sys", crFourthANCVisit));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_hb))
						.setText(getValueFromCursor(
							"hb", crFourthANCVisit));

					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_urine_test_status)).setText(getTestStatus(getValueFromCursor(
						"urine_albumin", crFourthANCVisit), getValueFromCursor(
						"urine_sugar", crFourthANCVisit)));

					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_blood_sugar_test)).setText(getTestStatus(getValueFromCursor(
						"fasting", crFourthANCVisit), getValueFromCursor(
						"post_prandial", crFourthANCVisit)));

					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_urine_test)).setText(getUrine(getValueFromCursor(
								"urine_albumin", crFourthANCVisit)));

					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_urine_test_sugar)).setText(getUrine(getValueFromCursor(
								"urine_sugar", crFourthANCVisit)));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_blood_sugar_test_fasting))
						.setText(getValueFromCursor(
							"fasting", crFourthANCVisit));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_blood_sugar_test_post_prandial))
						.setText(getValueFromCursor(
							"post_prandial", crFourthANCVisit));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_tt1_dose))
						.setText(DBAdapter
								.strtodate(getValueFromCursor(
										"tt1_date", crFourthANCVisit)));

					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_tt2_dose))
						.setText(DBAdapter
								.strtodate(getValueFromCursor(
										"tt2_date", crFourthANCVisit)));

					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_no_of_folic_acid))
						.setText(getValueFromCursor(
							"fa_tabs", crFourthANCVisit));

					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_no_of_ifa))
						.setText(getValueFromCursor(
							"ifa_tabs", crFourthANCVisit));

					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_abortion))
						.setText(getValueFromCursor(
							"abortion", crFourthANCVisit).equalsIgnoreCase("false") ? "No"
							: "Yes");
					// Abortion weeks for the fourth visit, computed the same way from
					// abortion_date and lmpDate.
					noWeekOfPregnancy = getNoOfWeeks(getValueFromCursor(
							"abortion_date", crFourthANCVisit),lmpDate);
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_abortion_weeks_of_preg))
						.setText(""+noWeekOfPregnancy);
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_induced_abortion))
						.setText(getAbortionType(getValueFromCursor(
							"abortion_type", crFourthANCVisit)));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_induced_abortion_place))
						.setText(getAbortionInducedType(getValueFromCursor(
							"abortion_facility", crFourthANCVisit)));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_fundal_height))
						.setText(getValueFromCursor(
							"fundal_height", crFourthANCVisit));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_fetal))
						.setText(getValueFromCursor(
							"foetal_heart_rate", crFourthANCVisit));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_fetal_movements)).setText(getFoetalMoment(getValueFromCursor(
									"foetal_movements", crFourthANCVisit)));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_any_symptom_high_risk)).setText(getHighRisk(getValueFromCursor(
									"high_risk_symptoms", crFourthANCVisit)));
					// Here the referral suffix goes into comaEnd, which still holds the ANC place
					// suffix from above. The else branch is what clears it, so a referral without
					// a place does not show the ANC place. coma is left holding whatever an
					// earlier section put in it.
					if(!getValueFromCursor("place_refferal", crFourthANCVisit).equalsIgnoreCase("NA")){
						comaEnd=","+getValueFromCursor("place_refferal", crFourthANCVisit);
					}
					else{
						// Without this reset, place_name's suffix from the ANC place line would be
						// appended to the referral facility.
						comaEnd="";
					}
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_date_type_ref_facility)).setText(getFacilityName(getValueFromCursor(
											"referral_facility", crFourthANCVisit))+comaEnd);
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_contraceptive_method)).setText(getValueFromCursor("",
							crFourthANCVisit));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_maternal_death)).setText(getMotherDeath(getValueFromCursor(
							"maternal_death", crFourthANCVisit)));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_maternal_death_date))
						.setText(DBAdapter
								.strtodate(getValueFromCursor(
										"death_date", crFourthANCVisit)));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_maternal_death_place)).setText(getDeathPlaceMotherName(getValueFromCursor(
											"place_refferal", crFourthANCVisit)));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_maternal_probable_cause)).setText(getMotherDeathCause(getValueFromCursor(
							"probable_cause", crFourthANCVisit)));
					((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_fetal_presentation)).setText(getFetalPosition(getValueFromCursor(
							"foetal_position", crFourthANCVisit)));
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
				
		
			}

			//--------------------------------INFANT Child Basic Info ----------------------//
			
			Cursor crInfantOneChild=myDb.getInfantDetailInfo(getValueFromCursor("mobile_id", c), "1");
			// Infant 1's basic information. The container is made visible inside the loop, so it
			// appears only when a row exists. With several rows, the last one's values remain.
			while (crInfantOneChild.moveToNext()) {
				ll_rch_pw_infant_child_info_1.setVisibility(View.VISIBLE);
				
				try{
					// Fills the tv_baby1_* fields inside rchPwInfantChildInfo1. loadChildInfoViews
					// already catches its own exceptions, and this catch prints anything else
					// thrown by the call, so the next child still loads.
					loadChildInfoViews(rchPwInfantChildInfo1,crInfantOneChild);
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
				
			}
			
			// Child number "2" selects the second infant. Its values go into
			// rchPwInfantChildInfo2, so the ids already used for infant 1 resolve to separate
			// views.
			Cursor crInfantTwoChild=myDb.getInfantDetailInfo(getValueFromCursor("mobile_id", c), "2");
			while (crInfantTwoChild.moveToNext()) {
				ll_rch_pw_infant_child_info_2.setVisibility(View.VISIBLE);
				
				try{
					loadChildInfoViews(rchPwInfantChildInfo2,crInfantTwoChild);
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
				
			}
			
			// Third infant, written into rchPwInfantChildInfo3 with the same show-then-fill steps.
			Cursor crInfantThreeChild=myDb.getInfantDetailInfo(getValueFromCursor("mobile_id", c), "3");
			while (crInfantThreeChild.moveToNext()) {
				ll_rch_pw_infant_child_info_3.setVisibility(View.VISIBLE);
				
				try{
					loadChildInfoViews(rchPwInfantChildInfo3,crInfantThreeChild);
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
				
			}
			
			// Fourth infant. A mother with fewer than four infants leaves the unused containers at
			// their layout visibility.
			Cursor crInfantFourChild=myDb.getInfantDetailInfo(getValueFromCursor("mobile_id", c), "4");
			while (crInfantFourChild.moveToNext()) {
				ll_rch_pw_infant_child_info_4.setVisibility(View.VISIBLE);
				
				try{
					loadChildInfoViews(rchPwInfantChildInfo4,crInfantFourChild);
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
				
			}
			
			//--------Mother information ----------//
			
			Cursor crMother1= myDb.getPNCDetailInfo(getValueFromCursor("mobile_id", c), "1");				
			// Mother PNC rows for visit day "1", written to tv_1_* fields under the section IV
			// root. The same field set repeats for each later day, with the day in both the query
			// argument and the id prefix.
			while(crMother1.moveToNext()){
				try{
					((TextView) rchPwServiceSecIV.findViewById(R.id.tv_1_date_of_pnc_visit))
					.setText(DBAdapter.strtodate(getValueFromCursor(
							"pnc_date", crMother1)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_1_ifa_tablets))
					.setText(getValueFromCursor(
							"ifa", crMother1));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_1_post_partum_contraception)).setText(getPPC(getValueFromCursor(
							"ppc", crMother1)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_1_indicate_danger_signs)).setText(getDangerSignMother(getValueFromCursor(
							"danger_sign", crMother1)));
				// The referral place is getDeliveryPlace of refferal_facility plus a ",place_name"
				// suffix when place_name is not "NA". For example, a code resolving to A with
				// place_name B gives "A,B".
				String comaEnd="";
				if(!getValueFromCursor("place_name", crMother1).equalsIgnoreCase("NA")){
					comaEnd=","+getValueFromCursor("place_name", crMother1);
				}
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_1_indicate_referral_place)).setText(getDeliveryPlace(getValueFromCursor(
									"refferal_facility", crMother1))+comaEnd);
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_1_mother_death)).setText(getMotherDeath(getValueFromCursor(
							"mother_death", crMother1)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_1_mother_death_cause)).setText(getMotherDeathCause(getValueFromCursor(
							"probable_cause", crMother1)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_1_mother_death_date))
					.setText(DBAdapter
							.strtodate(getValueFromCursor(
								"date_of_death", crMother1)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_1_place_of_death)).setText(getDeathPlaceMotherName(getValueFromCursor(
									"place_of_death", crMother1)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_1_remarks))
					.setText(getValueFromCursor("remaks",
						crMother1));
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
				
		
			}

			// crMother2 is the second mother query but fetches day "3". The variable numbers count
			// the queries in order, while the string argument and the tv_3_* ids carry the visit
			// day. Keep the day string and the id prefix matched when editing.
			Cursor crMother2= myDb.getPNCDetailInfo(getValueFromCursor("mobile_id", c), "3");				
			while(crMother2.moveToNext()){
				try{
					((TextView) rchPwServiceSecIV.findViewById(R.id.tv_3_date_of_pnc_visit))
					.setText(DBAdapter.strtodate(getValueFromCursor(
							"pnc_date", crMother2)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_3_ifa_tablets))
					.setText(getValueFromCursor(
							"ifa", crMother2));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_3_post_partum_contraception)).setText(getPPC(getValueFromCursor(
							"ppc", crMother2)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_3_indicate_danger_signs)).setText(getDangerSignMother(getValueFromCursor(
							"danger_sign", crMother2)));
				String comaEnd="";
				if(!getValueFromCursor("place_name", crMother2).equalsIgnoreCase("NA")){
					comaEnd=","+getValueFromCursor("place_name", crMother2);
				}
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_3_indicate_referral_place)).setText(getDeliveryPlace(getValueFromCursor(
									"refferal_facility", crMother2))+comaEnd);
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_3_mother_death)).setText(getMotherDeath(getValueFromCursor(
							"mother_death", crMother2)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_3_mother_death_cause)).setText(getMotherDeathCause(getValueFromCursor(
							"probable_cause", crMother2)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_3_mother_death_date))
					.setText(DBAdapter.strtodate(getValueFromCursor(
								"date_of_death", crMother2)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_3_place_of_death)).setText(getDeathPlaceMotherName(getValueFromCursor(
									"place_of_death", crMother2)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_3_remarks))
					.setText(getValueFromCursor("remaks",
						crMother2));
				}
				catch(Exception ex){
					ex.printStackTrace();
				}

			}
			
			// crMother3 fetches day "7" and writes tv_7_* fields. Its body follows the same order
			// as the earlier days.
			Cursor crMother3= myDb.getPNCDetailInfo(getValueFromCursor("mobile_id", c), "7");				
			while(crMother3.moveToNext()){
				try{
					((TextView) rchPwServiceSecIV.findViewById(R.id.tv_7_date_of_pnc_visit))
					.setText(DBAdapter.strtodate(getValueFromCursor(
							"pnc_date", crMother3)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_7_ifa_tablets))
					.setText(getValueFromCursor(
							"ifa", crMother3));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_7_post_partum_contraception)).setText(getPPC(getValueFromCursor(
							"ppc", crMother3)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_7_indicate_danger_signs)).setText(getDangerSignMother(getValueFromCursor(
							"danger_sign", crMother3)));
					String comaEnd="";
					if(!getValueFromCursor("place_name", crMother3).equalsIgnoreCase("NA")){
						comaEnd=","+getValueFromCursor("place_name", crMother3);
					}
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_7_indicate_referral_place)).setText(getDeliveryPlace(getValueFromCursor(
									"refferal_facility", crMother3))+comaEnd);
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_7_mother_death)).setText(getMotherDeath(getValueFromCursor(
							"mother_death", crMother3)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_7_mother_death_cause)).setText(getMotherDeathCause(getValueFromCursor(
							"probable_cause", crMother3)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_7_mother_death_date))
					.setText(DBAdapter
							.strtodate(getValueFromCursor(
								"date_of_death", crMother3)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_7_place_of_death)).setText(getDeathPlaceMotherName(getValueFromCursor(
									"place_of_death", crMother3)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_7_remarks))
					.setText(getValueFromCursor("remaks",
						crMother3));
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}
			
			// crMother4 fetches day "14" and writes tv_14_* fields.
			Cursor crMother4= myDb.getPNCDetailInfo(getValueFromCursor("mobile_id", c), "14");				
			while(crMother4.moveToNext()){
				try{
					((TextView) rchPwServiceSecIV.findViewById(R.id.tv_14_date_of_pnc_visit))
					.setText(DBAdapter.strtodate(getValueFromCursor(
							"pnc_date", crMother4)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_14_ifa_tablets))
					.setText(getValueFromCursor(
							"ifa", crMother4));
				
				
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_14_post_partum_contraception)).setText(getPPC(getValueFromCursor(
							"ppc", crMother4)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_14_indicate_danger_signs)).setText(getDangerSignMother(getValueFromCursor(
							"danger_sign", crMother4)));
					String comaEnd="";
					if(!getValueFromCursor("place_name", crMother4).equalsIgnoreCase("NA")){
						comaEnd=","+getValueFromCursor("place_name", crMother4);
					}
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_14_indicate_referral_place)).setText(getDeliveryPlace(getValueFromCursor(
									"refferal_facility", crMother4))+comaEnd);
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_14_mother_death)).setText(getMotherDeath(getValueFromCursor(
							"mother_death", crMother4)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_14_mother_death_cause)).setText(getMotherDeathCause(getValueFromCursor(
							"probable_cause", crMother4)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_14_mother_death_date))
					.setText(DBAdapter
							.strtodate(getValueFromCursor(
								"date_of_death", crMother4)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_14_place_of_death)).setText(getDeathPlaceMotherName(getValueFromCursor(
									"place_of_death", crMother4)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_14_remarks))
					.setText(getValueFromCursor("remaks",
						crMother4));
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
		
			}
			
			// crMother5 fetches day "21" and writes tv_21_* fields.
			Cursor crMother5= myDb.getPNCDetailInfo(getValueFromCursor("mobile_id", c), "21");				
			while(crMother5.moveToNext()){
				try{
					((TextView) rchPwServiceSecIV.findViewById(R.id.tv_21_date_of_pnc_visit))
					.setText(DBAdapter
							.strtodate(getValueFromCursor(
								"pnc_date", crMother5)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_21_ifa_tablets))
					.setText(getValueFromCursor(
							"ifa", crMother5));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_21_post_partum_contraception)).setText(getPPC(getValueFromCursor(
							"ppc", crMother5)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_21_indicate_danger_signs)).setText(getDangerSignMother(getValueFromCursor(
							"danger_sign", crMother5)));
				String comaEnd="";
					if(!getValueFromCursor("place_name", crMother5).equalsIgnoreCase("NA")){
						comaEnd=","+getValueFromCursor("place_name", crMother5);
					}
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_21_indicate_referral_place)).setText(getDeliveryPlace(getValueFromCursor(
									"refferal_facility", crMother5))+comaEnd);
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_21_mother_death)).setText(getMotherDeath(getValueFromCursor(
							"mother_death", crMother5)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_21_mother_death_cause)).setText(getMotherDeathCause(getValueFromCursor(
							"probable_cause", crMother5)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_21_mother_death_date))
					.setText(DBAdapter
							.strtodate(getValueFromCursor(
								"date_of_death", crMother5)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_21_place_of_death)).setText(getDeathPlaceMotherName(getValueFromCursor(
									"place_of_death", crMother5)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_21_remarks))
					.setText(getValueFromCursor("remaks",
						crMother5));
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
		
			}
			
			// crMother6 fetches day "28" and writes tv_28_* fields.
			Cursor crMother6= myDb.getPNCDetailInfo(getValueFromCursor("mobile_id", c), "28");				
			while(crMother6.moveToNext()){
				try{
					((TextView) rchPwServiceSecIV.findViewById(R.id.tv_28_date_of_pnc_visit))
					.setText(DBAdapter
							.strtodate(getValueFromCursor(
								"pnc_date", crMother6)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_28_ifa_tablets))
					.setText(getValueFromCursor(
							"ifa", crMother6));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_28_post_partum_contraception)).setText(getPPC(getValueFromCursor(
							"ppc", crMother6)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_28_indicate_danger_signs)).setText(getDangerSignMother(getValueFromCursor(
							"danger_sign", crMother6)));
				String comaEnd="";
					if(!getValueFromCursor("place_name", crMother6).equalsIgnoreCase("NA")){
						comaEnd=","+getValueFromCursor("place_name", crMother6);
					}
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_28_indicate_referral_place)).setText(getDeliveryPlace(getValueFromCursor(
									"refferal_facility", crMother6))+comaEnd);
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_28_mother_death)).setText(getMotherDeath(getValueFromCursor(
							"mother_death", crMother6)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_28_mother_death_cause)).setText(getMotherDeathCause(getValueFromCursor(
							"probable_cause", crMother6)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_28_mother_death_date))
					.setText(DBAdapter
							.strtodate(getValueFromCursor(
								"date_of_death", crMother6)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_28_place_of_death)).setText(getDeathPlaceMotherName(getValueFromCursor(
									"place_of_death", crMother6)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_28_remarks))
					.setText(getValueFromCursor("remaks",
						crMother6));
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
		
			}
			
			// crMother7 fetches day "42", the last mother visit day queried, and writes tv_42_*
			// fields.
			Cursor crMother7= myDb.getPNCDetailInfo(getValueFromCursor("mobile_id", c), "42");				
			while(crMother7.moveToNext()){
				try{
					((TextView) rchPwServiceSecIV.findViewById(R.id.tv_42_date_of_pnc_visit))
					.setText(DBAdapter
							.strtodate(getValueFromCursor(
								"pnc_date", crMother7)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_42_ifa_tablets))
					.setText(getValueFromCursor(
							"ifa", crMother7));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_42_post_partum_contraception)).setText(getPPC(getValueFromCursor(
							"ppc", crMother7)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_42_indicate_danger_signs)).setText(getDangerSignMother(getValueFromCursor(
							"danger_sign", crMother7)));
				
				String comaEnd="";
				if(!getValueFromCursor("place_name", crMother7).equalsIgnoreCase("NA")){
					comaEnd=","+getValueFromCursor("place_name", crMother7);
				}
				
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_42_indicate_referral_place)).setText(getDeliveryPlace(getValueFromCursor(
									"refferal_facility", crMother7))+comaEnd);
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_42_mother_death)).setText(getMotherDeath(getValueFromCursor(
							"mother_death", crMother7)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_42_mother_death_cause)).setText(getMotherDeathCause(getValueFromCursor(
							"probable_cause", crMother7)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_42_mother_death_date))
					.setText(DBAdapter
							.strtodate(getValueFromCursor(
								"date_of_death", crMother7)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_42_place_of_death)).setText(getDeathPlaceMotherName(getValueFromCursor(
									"place_of_death", crMother7)));
				((TextView) rchPwServiceSecIV.findViewById(R.id.tv_42_remarks))
					.setText(getValueFromCursor("remaks", crMother7));
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}
			
			
			//------------------------------ Visit 1-----------------------------------
			
			Cursor crInfant1 = myDb.getInfantServiceInfo(getValueFromCursor(
					"mobile_id", c), "1","1");
			// Infant service rows for each child on visit day 1. The query takes the mobile_id,
			// the child number and the day, all as strings. The child's container becomes visible
			// whenever a row is found.
			while (crInfant1.moveToNext()) {
				ll_rch_pw_infant_child_service_1.setVisibility(View.VISIBLE);
				
				try{
					// The int day passed here picks the case in loadChildServiceViews, and so the
					// id suffix it writes to. It must match the day string in the query, here 1
					// with "1". Otherwise the row lands in another day's fields or, for a day with
					// no case, nowhere.
					loadChildServiceViews(rchPwInfantService1,crInfant1,1);	
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}
			

			Cursor crInfant2 = myDb.getInfantServiceInfo(getValueFromCursor(
					"mobile_id", c), "2","1");
			// Child 2 on day 1, into rchPwInfantService2. Each child has its own root, so the same
			// ids stay separate per child.
			while (crInfant2.moveToNext()) {
				ll_rch_pw_infant_child_service_2.setVisibility(View.VISIBLE);
			
				try{
					loadChildServiceViews(rchPwInfantService2,crInfant2,1);	
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}

			
			Cursor crInfant3 = myDb.getInfantServiceInfo(getValueFromCursor(
					"mobile_id", c), "3","1");
			// Child 3 on day 1, into rchPwInfantService3.
			while (crInfant3.moveToNext()) {
				ll_rch_pw_infant_child_service_3.setVisibility(View.VISIBLE);
				
				try{
					loadChildServiceViews(rchPwInfantService3,crInfant3,1);	
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			
			}

			Cursor crInfant4 = myDb.getInfantServiceInfo(getValueFromCursor(
					"mobile_id", c), "4","1");
			// Child 4 on day 1, into rchPwInfantService4.
			while (crInfant4.moveToNext()) {
				ll_rch_pw_infant_child_service_4.setVisibility(View.VISIBLE);
				
				try{
					loadChildServiceViews(rchPwInfantService4,crInfant4,1);	
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			
			}
			
			

			//------------------------------ Visit 3-----------------------------------

			Cursor crInfant1Third = myDb.getInfantServiceInfo(getValueFromCursor(
					"mobile_id", c), "1","3");
			// Visit day 3 reuses the same four child roots as day 1. Each day writes its own
			// suffixed ids within a root, so the day 3 values sit beside the day 1 values rather
			// than replacing them.
			while (crInfant1Third.moveToNext()) {
				ll_rch_pw_infant_child_service_1.setVisibility(View.VISIBLE);
				
				try{
					loadChildServiceViews(rchPwInfantService1,crInfant1Third,3);	
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}
			

			Cursor crInfant2Third = myDb.getInfantServiceInfo(getValueFromCursor(
					"mobile_id", c), "2","3");
			while (crInfant2Third.moveToNext()) {
				ll_rch_pw_infant_child_service_2.setVisibility(View.VISIBLE);
			
				try{
					loadChildServiceViews(rchPwInfantService2,crInfant2Third,3);	
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}

			
			Cursor crInfant3Third = myDb.getInfantServiceInfo(getValueFromCursor(
					"mobile_id", c), "3","3");
			while (crInfant3Third.moveToNext()) {
				ll_rch_pw_infant_child_service_3.setVisibility(View.VISIBLE);
				
				try{
					loadChildServiceViews(rchPwInfantService3,crInfant3Third,3);	
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			
			}

			Cursor crInfant4Third = myDb.getInfantServiceInfo(getValueFromCursor(
					"mobile_id", c), "4","3");
			while (crInfant4Third.moveToNext()) {
				ll_rch_pw_infant_child_service_4.setVisibility(View.VISIBLE);
				
				try{
					loadChildServiceViews(rchPwInfantService4,crInfant4Third,3);	
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			
			}
			



			//------------------------------ Visit 7-----------------------------------

			Cursor crInfant1Seven = myDb.getInfantServiceInfo(getValueFromCursor(
					"mobile_id", c), "1","7");
			// Day 7 for child 1. The query string "7" and the int 7 must agree so the values reach
			// the _7 fields.
			while (crInfant1Seven.moveToNext()) {
				ll_rch_pw_infant_child_service_1.setVisibility(View.VISIBLE);
				
				try{
					loadChildServiceViews(rchPwInfantService1,crInfant1Seven,7);	
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}
			

			Cursor crInfant2Seven = myDb.getInfantServiceInfo(getValueFromCursor(
					"mobile_id", c), "2","7");
			while (crInfant2Seven.moveToNext()) {
				ll_rch_pw_infant_child_service_2.setVisibility(View.VISIBLE);
			
				try{
					loadChildServiceViews(rchPwInfantService2,crInfant2Seven,7);	
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}

			
			Cursor crInfant3Seven = myDb.getInfantServiceInfo(getValueFromCursor(
					"mobile_id", c), "3","7");
			while (crInfant3Seven.moveToNext()) {
				ll_rch_pw_infant_child_service_3.setVisibility(View.VISIBLE);
				
				try{
					loadChildServiceViews(rchPwInfantService3,crInfant3Seven,7);	
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
		
			}

			Cursor crInfant4Seven = myDb.getInfantServiceInfo(getValueFromCursor(
					"mobile_id", c), "4","7");
			while (crInfant4Seven.moveToNext()) {
				ll_rch_pw_infant_child_service_4.setVisibility(View.VISIBLE);
				
				try{
					loadChildServiceViews(rchPwInfantService4,crInfant4Seven,7);	
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			
			}


			

			//------------------------------ Visit 14-----------------------------------

			Cursor crInfant1Fourteen = myDb.getInfantServiceInfo(getValueFromCursor(
					"mobile_id", c), "1","14");
			// Day 14 for child 1, with "14" in the query and 14 for the case.
			while (crInfant1Fourteen.moveToNext()) {
				ll_rch_pw_infant_child_service_1.setVisibility(View.VISIBLE);
				
				try{
					loadChildServiceViews(rchPwInfantService1,crInfant1Fourteen,14);	
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}
			

			Cursor crInfant2Fourteen = myDb.getInfantServiceInfo(getValueFromCursor(
					"mobile_id", c), "2","14");
			while (crInfant2Fourteen.moveToNext()) {
				ll_rch_pw_infant_child_service_2.setVisibility(View.VISIBLE);
			
				try{
					loadChildServiceViews(rchPwInfantService2,crInfant2Fourteen,14);	
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}

			
			Cursor crInfant3Fourteen = myDb.getInfantServiceInfo(getValueFromCursor(
				"mobile_id", c), "3","14");
			while (crInfant3Fourteen.moveToNext()) {
				ll_rch_pw_infant_child_service_3.setVisibility(View.VISIBLE);
				
				try{
					loadChildServiceViews(rchPwInfantService3,crInfant3Fourteen,14);	
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
		
			}

			Cursor crInfant4Fourteen = myDb.getInfantServiceInfo(getValueFromCursor(
				"mobile_id", c), "4","14");
			while (crInfant4Fourteen.moveToNext()) {
				ll_rch_pw_infant_child_service_4.setVisibility(View.VISIBLE);
				
				try{
					loadChildServiceViews(rchPwInfantService4,crInfant4Fourteen,14);	
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			
			}





			//------------------------------ Visit 21-----------------------------------

			
			Cursor crInfant1TwentyOne = myDb.getInfantServiceInfo(getValueFromCursor(
						"mobile_id", c), "1","21");
				// Day 21 for child 1. Setting the container VISIBLE again is harmless if an
				// earlier day already showed it.
				while (crInfant1TwentyOne.moveToNext()) {
					ll_rch_pw_infant_child_service_1.setVisibility(View.VISIBLE);
					
					try{
						loadChildServiceViews(rchPwInfantService1,crInfant1TwentyOne,21);	
					}
					catch(Exception ex){
						ex.printStackTrace();
					}
				}
				

			Cursor crInfant2TwentyOne = myDb.getInfantServiceInfo(getValueFromCursor(
				"mobile_id", c), "2","21");
			while (crInfant2TwentyOne.moveToNext()) {
				ll_rch_pw_infant_child_service_2.setVisibility(View.VISIBLE);
			
				try{
					loadChildServiceViews(rchPwInfantService2,crInfant2TwentyOne,21);	
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}

			
			Cursor crInfant3TwentyOne = myDb.getInfantServiceInfo(getValueFromCursor(
				"mobile_id", c), "3","21");
			while (crInfant3TwentyOne.moveToNext()) {
				ll_rch_pw_infant_child_service_3.setVisibility(View.VISIBLE);
				
				try{
					loadChildServiceViews(rchPwInfantService3,crInfant3TwentyOne,21);	
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
		
			}

			Cursor crInfant4TwentyOne = myDb.getInfantServiceInfo(getValueFromCursor(
				"mobile_id", c), "4","21");
			while (crInfant4TwentyOne.moveToNext()) {
				ll_rch_pw_infant_child_service_4.setVisibility(View.VISIBLE);
				
				try{
					loadChildServiceViews(rchPwInfantService4,crInfant4TwentyOne,21);	
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			
			}


			//------------------------------ Visit 28-----------------------------------


			Cursor crInfant1TwentyEight = myDb.getInfantServiceInfo(getValueFromCursor(
				"mobile_id", c), "1","28");
			// Day 28 for child 1, following the same query, show and fill steps.
			while (crInfant1TwentyEight.moveToNext()) {
				ll_rch_pw_infant_child_service_1.setVisibility(View.VISIBLE);
				
				try{
					loadChildServiceViews(rchPwInfantService1,crInfant1TwentyEight,28);	
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}
			

			Cursor crInfant2TwentyEight = myDb.getInfantServiceInfo(getValueFromCursor(
				"mobile_id", c), "2","28");
			while (crInfant2TwentyEight.moveToNext()) {
				ll_rch_pw_infant_child_service_2.setVisibility(View.VISIBLE);
			
				try{
					loadChildServiceViews(rchPwInfantService2,crInfant2TwentyEight,28);	
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}

			
			Cursor crInfant3TwentyEight = myDb.getInfantServiceInfo(getValueFromCursor(
				"mobile_id", c), "3","28");
			while (crInfant3TwentyEight.moveToNext()) {
				ll_rch_pw_infant_child_service_3.setVisibility(View.VISIBLE);
				
				try{
					loadChildServiceViews(rchPwInfantService3,crInfant3TwentyEight,28);	
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
		
			}

			Cursor crInfant4TwentyEight = myDb.getInfantServiceInfo(getValueFromCursor(
				"mobile_id", c), "4","28");
			while (crInfant4TwentyEight.moveToNext()) {
				ll_rch_pw_infant_child_service_4.setVisibility(View.VISIBLE);
				
				try{
					loadChildServiceViews(rchPwInfantService4,crInfant4TwentyEight,28);	
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			
			}

		
			//------------------------------ Visit 42-----------------------------------

		Cursor crInfant1FortyTwo = myDb.getInfantServiceInfo(getValueFromCursor(
						"mobile_id", c), "1","42");
			// Day 42, the last day queried for each child. Its cursors are among those closed at
			// the end of the pass.
			while (crInfant1FortyTwo.moveToNext()) {
					ll_rch_pw_infant_child_service_1.setVisibility(View.VISIBLE);
					
					try{
						loadChildServiceViews(rchPwInfantService1,crInfant1FortyTwo,42);	
					}
					catch(Exception ex){
						ex.printStackTrace();
					}
				}
					

		Cursor crInfant2FortyTwo = myDb.getInfantServiceInfo(getValueFromCursor(
						"mobile_id", c), "2","42");
			while (crInfant2FortyTwo.moveToNext()) {
				ll_rch_pw_infant_child_service_2.setVisibility(View.VISIBLE);
				
				try{
					loadChildServiceViews(rchPwInfantService2,crInfant2FortyTwo,42);	
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}

			
		Cursor crInfant3FortyTwo = myDb.getInfantServiceInfo(getValueFromCursor(
							"mobile_id", c), "3","42");
			while (crInfant3FortyTwo.moveToNext()) {
				ll_rch_pw_infant_child_service_3.setVisibility(View.VISIBLE);
				
				try{
					loadChildServiceViews(rchPwInfantService3,crInfant3FortyTwo,42);	
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
			}

		Cursor crInfant4FortyTwo = myDb.getInfantServiceInfo(getValueFromCursor(
							"mobile_id", c), "4","42");
			while (crInfant4FortyTwo.moveToNext()) {
				ll_rch_pw_infant_child_service_4.setVisibility(View.VISIBLE);
				
				try{
					loadChildServiceViews(rchPwInfantService4,crInfant4FortyTwo,42);	
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
				
			

			}
			// Closes every cursor opened in this pass together at its end. They are declared
			// inside the loop body, so each pass opens and closes its own set. A cursor that
			// returned no rows still holds resources and is closed too.
			crHusbandInfo.close(); crPWRegInfo.close(); deliveryInfoBene.close();
			// The religion cursor exists only for a non-zero code, so it is the one close here
			// that needs a null check.
			if (crPWReligion != null) crPWReligion.close();
			crFirstANCVisit.close(); crSecondANCVisit.close(); crThirdANCVisit.close(); crFourthANCVisit.close();
			crInfantOneChild.close(); crInfantTwoChild.close(); crInfantThreeChild.close(); crInfantFourChild.close();
			crMother1.close(); crMother2.close(); crMother3.close(); crMother4.close();
			crMother5.close(); crMother6.close(); crMother7.close();
			crInfant1.close(); crInfant2.close(); crInfant3.close(); crInfant4.close();
			crInfant1Third.close(); crInfant2Third.close(); crInfant3Third.close(); crInfant4Third.close();
			crInfant1Seven.close(); crInfant2Seven.close(); crInfant3Seven.close(); crInfant4Seven.close();
			crInfant1Fourteen.close(); crInfant2Fourteen.close(); crInfant3Fourteen.close(); crInfant4Fourteen.close();
			crInfant1TwentyOne.close(); crInfant2TwentyOne.close(); crInfant3TwentyOne.close(); crInfant4TwentyOne.close();
			crInfant1TwentyEight.close(); crInfant2TwentyEight.close(); crInfant3TwentyEight.close(); crInfant4TwentyEight.close();
			crInfant1FortyTwo.close(); crInfant2FortyTwo.close(); crInfant3FortyTwo.close(); crInfant4FortyTwo.close();
		}
		// Closes the main cursor once every row has been processed; each pass has already closed
		// its own linked cursors.
		c.close();

		
		
		

		
		
		
	}


	
	/**
	 *  @param view where you have to set the data
	 *@param cursor contain PNC Information
	 *@param pnc_visit contain the PNC visit day
	 **/
	
	private void loadChildServiceViews(View view,Cursor cursor, int pnc_visit) {
				
				// Dispatches on the visit day. Each case writes the same eight fields (danger
				// signs, weight, referral place, death status, cause, date, place and remarks)
				// into ids ending in that day, inside the given child root. With no default, a day
				// other than 1, 3, 7, 14, 21, 28 or 42 writes nothing. For example, pnc_visit 14
				// reaches case 14 and fills the tv_baby_*_14 fields.
				switch(pnc_visit){
				case 1: //------------------------------ Visit 1-----------------------------------

				try{
					// Suffix for the referral place: "," plus place_name unless place_name is
					// "NA". The referral field shows getFacilityName of referral_facility followed
					// by this suffix.
					String comaVal="";
					if(!getValueFromCursor("place_name",cursor).equalsIgnoreCase("NA")){
						comaVal=","+getValueFromCursor("place_name",cursor);
					}
					
					((TextView) view.findViewById(R.id.tv_baby_indicate_danger_signs_1))
						.setText(getDangerSignChild(getValueFromCursor(
								"danger_sign", cursor)));
					((TextView) view.findViewById(R.id.tv_baby_weight_of_infant_1))
						.setText(getValueFromCursor(
							"weight_infant", cursor));
					((TextView) view.findViewById(R.id.tv_baby_indicate_referral_place_1))
						.setText(getFacilityName(getValueFromCursor(
							"referral_facility", cursor))+ comaVal);

					((TextView) view.findViewById(R.id.tv_baby_infant_death_1)).setText(getDeathType(getValueFromCursor(
								"infant_death", cursor)));

					((TextView) view.findViewById(R.id.tv_baby_infant_death_cause_1))
						.setText(getInfantDeathCause(getValueFromCursor(
							"probable_cause", cursor)));
					((TextView) view.findViewById(R.id.tv_baby_infant_death_date_1))
						.setText(DBAdapter
								.strtodate(getValueFromCursor(
									"date_of_death", cursor)));

					((TextView) view.findViewById(R.id.tv_baby_infant_death_place_1)).setText(getDeathPlaceChildName(getValueFromCursor(
									"place_death", cursor)));

					((TextView) view.findViewById(R.id.tv_baby_remarks_1))
						.setText(getValueFromCursor("remarks", cursor));

				}
				catch(Exception ex){
					// The catch sits inside the case, so after a failure execution still reaches
					// the break and does not spill into another day.
					ex.printStackTrace();
				}
				// Without this break the next case would also run and write the same row into the
				// day 3 fields.
				break;
				
				
				// Day 3 follows the same steps as day 1, with _3 ids. Its suffix is a new local
				// scoped to this try block.
				case 3://---------------------------- Visit 3---------------------------------------------

				try{
					String comaVal="";
					if(!getValueFromCursor("place_name",cursor).equalsIgnoreCase("NA")){
						comaVal=","+getValueFromCursor("place_name",cursor);
					}					
					
					((TextView) view.findViewById(R.id.tv_baby_indicate_danger_signs_3))
						.setText(getDangerSignChild(getValueFromCursor(
								"danger_sign", cursor)));
					((TextView) view.findViewById(R.id.tv_baby_weight_of_infant_3))
						.setText(getValueFromCursor(
							"weight_infant", cursor));
					((TextView) view.findViewById(R.id.tv_baby_indicate_referral_place_3))
						.setText(getFacilityName(getValueFromCursor(
							"referral_facility", cursor))+comaVal);

					((TextView) view.findViewById(R.id.tv_baby_infant_death_3)).setText(getDeathType(getValueFromCursor(
								"infant_death", cursor)));

					((TextView) view.findViewById(R.id.tv_baby_infant_death_cause_3))
						.setText(getInfantDeathCause(getValueFromCursor(
							"probable_cause", cursor)));
					((TextView) view.findViewById(R.id.tv_baby_infant_death_date_3))
						.setText(DBAdapter
								.strtodate(getValueFromCursor(
									"date_of_death", cursor)));

					((TextView) view.findViewById(R.id.tv_baby_infant_death_place_3)).setText(getDeathPlaceChildName(getValueFromCursor(
									"place_death", cursor)));

					((TextView) view.findViewById(R.id.tv_baby_remarks_3))
						.setText(getValueFromCursor("remarks", cursor));
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
				// Ends day 3 so its row does not also fill the day 7 fields.
				break;
				
				
				// Day 7, with _7 ids. Weight comes from weight_infant as stored, with no
				// conversion.
				case 7://------------------------------ Visit 7-----------------------------------			

				try{
					String comaVal="";
					if(!getValueFromCursor("place_name",cursor).equalsIgnoreCase("NA")){
						comaVal=","+getValueFromCursor("place_name",cursor);
					}				

					((TextView) view.findViewById(R.id.tv_baby_indicate_danger_signs_7))
						.setText(getDangerSignChild(getValueFromCursor(
							"danger_sign", cursor)));

					((TextView) view.findViewById(R.id.tv_baby_weight_of_infant_7))
						.setText(getValueFromCursor(
							"weight_infant", cursor));

					((TextView) view.findViewById(R.id.tv_baby_indicate_referral_place_7))
						.setText(getFacilityName(getValueFromCursor(
							"referral_facility", cursor))+comaVal);

					((TextView) view.findViewById(R.id.tv_baby_infant_death_7)).setText(getDeathType(getValueFromCursor(
								"infant_death", cursor)));

					((TextView) view.findViewById(R.id.tv_baby_infant_death_cause_7))
						.setText(getInfantDeathCause(getValueFromCursor(
							"probable_cause", cursor)));
					((TextView) view.findViewById(R.id.tv_baby_infant_death_date_7))
						.setText(DBAdapter
								.strtodate(getValueFromCursor(
									"date_of_death", cursor)));

					((TextView) view.findViewById(R.id.tv_baby_infant_death_place_7)).setText(getDeathPlaceChildName(getValueFromCursor(
									"place_death", cursor)));

					((TextView) view.findViewById(R.id.tv_baby_remarks_7))
						.setText(getValueFromCursor("remarks", cursor));

				}
				catch(Exception ex){
					ex.printStackTrace();
				}
				// Ends day 7 before the day 14 case.
				break;
				
				
				// Day 14, with _14 ids. Death date passes through strtodate; death type, cause and
				// place go through their lookup helpers.
				case 14://------------------------------ Visit 14-----------------------------------
				
				try{
					String comaVal="";
					if(!getValueFromCursor("place_name",cursor).equalsIgnoreCase("NA")){
						comaVal=","+getValueFromCursor("place_name",cursor);
					}


					((TextView) view.findViewById(R.id.tv_baby_indicate_danger_signs_14))
						.setText(getDangerSignChild(getValueFromCursor(
							"danger_sign", cursor)));
					((TextView) view.findViewById(R.id.tv_baby_weight_of_infant_14))
						.setText(getValueFromCursor(
							"weight_infant", cursor));
					((TextView) view.findViewById(R.id.tv_baby_indicate_referral_place_14))
						.setText(getFacilityName(getValueFromCursor(
							"referral_facility", cursor))+comaVal);
					((TextView) view.findViewById(R.id.tv_baby_infant_death_14)).setText(getDeathType(getValueFromCursor(
								"infant_death", cursor)));
					((TextView) view.findViewById(R.id.tv_baby_infant_death_cause_14))
						.setText(getInfantDeathCause(getValueFromCursor(
							"probable_cause", cursor)));
					((TextView) view.findViewById(R.id.tv_baby_infant_death_date_14))
						.setText(DBAdapter
								.strtodate(getValueFromCursor(
									"date_of_death", cursor)));
					((TextView) view.findViewById(R.id.tv_baby_infant_death_place_14)).setText(getDeathPlaceChildName(getValueFromCursor(
									"place_death", cursor)));
					((TextView) view.findViewById(R.id.tv_baby_remarks_14))
						.setText(getValueFromCursor("remarks", cursor));
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
				// Ends day 14 before the day 21 case.
				break;
				
				
				// Day 21, with _21 ids and the same eight fields.
				case 21://------------------------------ Visit 21-----------------------------------
				
				try{
					String comaVal="";
					if(!getValueFromCursor("place_name",cursor).equalsIgnoreCase("NA")){
						comaVal=","+getValueFromCursor("place_name",cursor);
					}
					
					((TextView) view.findViewById(R.id.tv_baby_indicate_danger_signs_21))
						.setText(getDangerSignChild(getValueFromCursor(
							"danger_sign", cursor)));
					((TextView) view.findViewById(R.id.tv_baby_weight_of_infant_21))
						.setText(getValueFromCursor(
							"weight_infant", cursor));
					((TextView) view.findViewById(R.id.tv_baby_indicate_referral_place_21))
						.setText(getFacilityName(getValueFromCursor(
							"referral_facility", cursor))+comaVal);
					((TextView) view.findViewById(R.id.tv_baby_infant_death_21)).setText(getDeathType(getValueFromCursor(
								"infant_death", cursor)));
					((TextView) view.findViewById(R.id.tv_baby_infant_death_cause_21))
						.setText(getInfantDeathCause(getValueFromCursor(
							"probable_cause", cursor)));
					((TextView) view.findViewById(R.id.tv_baby_infant_death_date_21))
						.setText(DBAdapter
								.strtodate(getValueFromCursor(
									"date_of_death", cursor)));
					((TextView) view.findViewById(R.id.tv_baby_infant_death_place_21)).setText(getDeathPlaceChildName(getValueFromCursor(
									"place_death", cursor)));
					((TextView) view.findViewById(R.id.tv_baby_remarks_21))
						.setText(getValueFromCursor("remarks", cursor));
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
				// Ends day 21 before the day 28 case.
				break;
				
				
	
				// Day 28, with _28 ids.
				case 28://------------------------------ Visit 28-----------------------------------
				
				try{
					String comaVal="";
					if(!getValueFromCursor("place_name",cursor).equalsIgnoreCase("NA")){
						comaVal=","+getValueFromCursor("place_name",cursor);
					}
					

					((TextView) view.findViewById(R.id.tv_baby_indicate_danger_signs_28))
						.setText(getDangerSignChild(getValueFromCursor(
							"danger_sign", cursor)));
					((TextView) view.findViewById(R.id.tv_baby_weight_of_infant_28))
						.setText(getValueFromCursor(
							"weight_infant", cursor));
					((TextView) view.findViewById(R.id.tv_baby_indicate_referral_place_28))
						.setText(getFacilityName(getValueFromCursor(
							"referral_facility", cursor))+comaVal);
					((TextView) view.findViewById(R.id.tv_baby_infant_death_28)).setText(getDeathType(getValueFromCursor(
								"infant_death", cursor)));
					((TextView) view.findViewById(R.id.tv_baby_infant_death_cause_28))
						.setText(getInfantDeathCause(getValueFromCursor(
							"probable_cause", cursor)));
					((TextView) view.findViewById(R.id.tv_baby_infant_death_date_28))
						.setText(DBAdapter
								.strtodate(getValueFromCursor(
									"date_of_death", cursor)));
					((TextView) view.findViewById(R.id.tv_baby_infant_death_place_28)).setText(getDeathPlaceChildName(getValueFromCursor(
									"place_death", cursor)));
					((TextView) view.findViewById(R.id.tv_baby_remarks_28))
						.setText(getValueFromCursor("remarks", cursor));
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
				// Ends day 28 before the day 42 case.
				break;
				
				
				// Day 42, with _42 ids, the last case handled.
				case 42://------------------------------ Visit 42-----------------------------------
				
				try{
					String comaVal="";
					if(!getValueFromCursor("place_name",cursor).equalsIgnoreCase("NA")){
						comaVal=","+getValueFromCursor("place_name",cursor);
					}
					
					((TextView) view.findViewById(R.id.tv_baby_indicate_danger_signs_42))
						.setText(getDangerSignChild(getValueFromCursor(
							"danger_sign", cursor)));
					((TextView) view.findViewById(R.id.tv_baby_weight_of_infant_42))
						.setText(getValueFromCursor(
							"weight_infant", cursor));
					((TextView) view.findViewById(R.id.tv_baby_indicate_referral_place_42))
						.setText(getFacilityName(getValueFromCursor(
							"referral_facility", cursor))+ comaVal);
					((TextView) view.findViewById(R.id.tv_baby_infant_death_42)).setText(getDeathType(getValueFromCursor(
								"infant_death", cursor)));
					((TextView) view.findViewById(R.id.tv_baby_infant_death_cause_42))
						.setText(getInfantDeathCause(getValueFromCursor(
							"probable_cause", cursor)));
					((TextView) view.findViewById(R.id.tv_baby_infant_death_date_42))
						.setText(DBAdapter
								.strtodate(getValueFromCursor(
										"date_of_death", cursor)));
					((TextView) view.findViewById(R.id.tv_baby_infant_death_place_42)).setText(getDeathPlaceChildName(getValueFromCursor(
										"place_death", cursor)));
					
					((TextView) view.findViewById(R.id.tv_baby_remarks_42))
						.setText(getValueFromCursor("remarks", cursor));
				}
				catch(Exception ex){
					ex.printStackTrace();
				}
				break;
				
				}
				
			}
	/**
	 *  @param view where you have to set the data
	 *@param InfantInfo contain Infant/Childe Information
	 **/
	
private void loadChildInfoViews(View view,Cursor InfantInfo){
		
	// One try covers every field, so a failure skips the rest for this child while keeping what
	// was already set. Term, sex, cry status and birth defect go through lookup helpers. Breast
	// feeding shows "Yes" only when the stored text equals "true" ignoring case; otherwise, "NA"
	// included, it shows "No". The four dose dates opv0, hepb0, bcg and vitk pass through
	// strtodate.
	try{
		
	((TextView) view.findViewById(R.id.tv_baby1_term_type)).setText(getInfantTerm(getValueFromCursor(
				"infant_term", InfantInfo)));
	((TextView) view.findViewById(R.id.tv_baby1_preterm_corticosteriods))
		.setText(getValueFromCursor(
			"corticosteroid", InfantInfo));
	((TextView) view.findViewById(R.id.tv_baby1_sex)).setText(getChildSex(getValueFromCursor(
			"sex", InfantInfo)));
	((TextView) view.findViewById(R.id.tv_baby1_cried_immediate))
		.setText(getBabyCriedstatus(getValueFromCursor(
			"baby_cried", InfantInfo)));
	((TextView) view.findViewById(R.id.tv_baby1_refer_to_higher))
		.setText(getValueFromCursor(
			"higher_facility", InfantInfo));
	((TextView) view.findViewById(R.id.tv_baby1_defect)).setText(getInfantDefectSeen(getValueFromCursor(
			"birth_defect", InfantInfo)));
	((TextView) view.findViewById(R.id.tv_baby1_weight))
		.setText(getValueFromCursor(
			"weight", InfantInfo));
	((TextView) view.findViewById(R.id.tv_baby1_breast_feading))
		.setText(getValueFromCursor(
			"breast_feeding", InfantInfo).equalsIgnoreCase("true") ? "Yes" : "No");
	((TextView) view.findViewById(R.id.tv_baby1_opv_date))
		.setText(DBAdapter
				.strtodate(getValueFromCursor(
					"opv0", InfantInfo)));
	((TextView) view.findViewById(R.id.tv_baby1_hep_b_dose))
		.setText(DBAdapter
				.strtodate(getValueFromCursor(
					"hepb0", InfantInfo)));
	((TextView) view.findViewById(R.id.tv_baby1_bcg_date))
		.setText(DBAdapter
				.strtodate(getValueFromCursor(
					"bcg", InfantInfo)));
	((TextView) view.findViewById(R.id.tv_baby1_vit_k_dose))
		.setText(DBAdapter
				.strtodate(getValueFromCursor(
					"vitk", InfantInfo)));
	}
	catch(Exception ex){
		// Only prints the trace. The caller's loop goes on to the next row or section.
		ex.printStackTrace();
	}
	
	}

	/**
	 * Back action. Finishing removes this screen, and Android returns to whatever activity sits
	 * below it in the task.
	 */
	@Override
	public void Pback(View v) {
		finish();

	}

	/**
	 * Home action: starts Home with FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_SINGLE_TOP. If Home
	 * is already in the task, the activities above it, this one included, are finished, and the
	 * existing Home receives the Intent through onNewIntent instead of being recreated.
	 */
	@Override
	public void Phome(View v) {
		// Uses the application context; the activity's own context is not needed, because the
		// flags rather than the caller decide where Home lands in the task.
		Intent i = new Intent(getApplicationContext(),
				Home.class);
		// Adds finish_all set to true as an extra for the receiving Home activity.
		i.putExtra("finish_all", true);
		// setFlags replaces any flags already on the Intent rather than adding to them, so both
		// flags are combined here in one call.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// This activity does not call finish here. With CLEAR_TOP it is removed only if Home
		// already sits below it in the task.
		startActivity(i);

	}
	

}
