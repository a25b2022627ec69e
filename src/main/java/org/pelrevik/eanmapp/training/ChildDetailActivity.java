/*
 * Shows one child's full record (identity, birth details, vaccine dates, tracking outcome and
 * medical visits) as one page of a horizontally scrollable list of pages. onCreation reads the
 * child list context from the launching Intent, builds the page strip and then calls
 * loadInfotoViews with a 1-based page number. loadInfotoViews picks the list cursor, moves to the
 * row for that page, and fills the text views from four queries keyed by that row: profile, birth
 * registration, tracking and medical visits. The fields indexVal, type and villageCode are shared
 * state between these steps, and onWindowFocusChanged later uses indexVal to scroll the strip.
 */
package org.pelrevik.eanmapp.training;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

/**
 * Each instance shows one record at a time; changing page reloads the views in place through
 * loadInfotoViews with a new page number.
 */
public class ChildDetailActivity extends SuperActivity {
	/**
	 * type and villageCode choose which list the page index counts into; str_child_id is read from
	 * the Intent and only logged here.
	 */
	String str_child_id, type, villageCode;

	/**
	 * size is the number of pages (records), pageNo the 0-based page passed in, and indexVal the
	 * 0-based row currently shown, kept for the scroll in onWindowFocusChanged.
	 */
	int size, pageNo,indexVal;

	String child_tracking = "childTracking";
	/**
	 * Compared case-insensitively with type to choose the low-birth-weight register over the full
	 * child list.
	 */
	String lbw = "lbw";

	DBAdapter myDb;

	LinearLayout ll_pages, ll_left_pages;
	HorizontalScrollView hs_layout;
	ToggleButton internet_status;

	/**
	 * Static, so every instance shares the last connectivity result read in onCreation.
	 */
	static boolean radio_on = false;

	/**
	 * Sets up the screen: connectivity indicator, heading, Intent extras, page strip, then the
	 * first record.
	 */
	@Override
	protected void onCreation() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.rch_child_detail);
		internet_status = (ToggleButton) findViewById(R.id.internet_status);
		// The indicator shows connectivity only as it was at creation; nothing here refreshes it
		// later.
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if (radio_on) {
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		} else {
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}

		TextView tvHead = (TextView) findViewById(R.id.tvheading);
		tvHead.setText(getResources().getString(R.string.lb_cda_ctr));
		Bundle bundle = getIntent().getExtras();
		// Without extras the fields keep their defaults: size 0, pageNo 0 and null strings.
		if (bundle != null) {
			str_child_id = bundle.getString("childID");
			size = bundle.getInt("size");
			pageNo = bundle.getInt("pageNo");
			villageCode = bundle.getString("villageCode");

			// type is cleared when absent so loadInfotoViews falls back to the full child list.
			if (bundle.containsKey("type")) {
				type = bundle.getString("type");
			} else {
				type = null;
			}
		}
		
		myDb = DBAdapter.getInstance(this);

		ll_pages = (LinearLayout) findViewById(R.id.ll_pages);
		ll_left_pages = (LinearLayout) findViewById(R.id.ll_left_pages);
		hs_layout = (HorizontalScrollView) findViewById(R.id.hs_layout);

		// Builds the strip before the record is loaded, because loadInfotoViews looks up buttons
		// with ids 0 to size-1 and calls methods on them.
		scrollViews(size, ll_pages, hs_layout, pageNo);
		Log.e("ccc", str_child_id + "--------" + pageNo);

		// Converts the 0-based pageNo to the 1-based id that loadInfotoViews expects; pageNo 4 is
		// passed as "5".
		loadInfotoViews("" + (pageNo + 1), size);

	}

	/**
	 * Empty: this screen loads through the two-argument loadInfotoViews instead.
	 */
	@Override
	protected void loadInfoViews(String id) {

	}

	/**
	 * Fills every field for the record at 1-based position id within the selected child list; size
	 * is the number of page buttons to reset.
	 */
	@Override
	protected void loadInfotoViews(String id, int size)  {
		// Back to 0-based: id "5" gives indexVal 4, the fifth row of the list cursor.
		indexVal = Integer.parseInt(id) - 1;
		
		// Resets every page button to red text on white; the buttons are found by view ids 0 to
		// size-1.
		for (int i = 0; i < size ; i++) {
			Button btn = (Button) findViewById(i);
			btn.setTextColor(Color.RED);
			btn.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		
		myDb = DBAdapter.getInstance(this);
		
		Cursor childCursor = null, cursor;
		String childIDD = "";
		// A type of "lbw" in any letter case selects the low-birth-weight register; any other
		// value or null selects all children.
		if (type != null && type.equalsIgnoreCase(lbw)) {
			childCursor = myDb.getAllLBWRegisterList();
		} else {
			childCursor = myDb.getAllChildList();
		}

		// A non-empty villageCode replaces either list with the village-filtered child list, so
		// the village filter wins over the lbw type.
		if (villageCode.trim().length() > 0) {
			childCursor = myDb.getAllChildList(villageCode);
		}

		// If indexVal is past the last row, childIDD stays empty and the profile query below is
		// made with it.
		if (childCursor.moveToPosition(indexVal)) {
			childIDD = childCursor.getString(childCursor.getColumnIndex("_id"));
		}
		
		cursor = myDb.getChildProfile(childIDD);
		// For each profile row, identity values come from the list row (childCursor) while the
		// rest come from the profile row; a later profile row overwrites the views set by an
		// earlier one.
		while (cursor.moveToNext()) {
			
			// mobile_id and infantNo key the birth, tracking and medical lookups below.
			String mobile_id = childCursor.getString(childCursor
					.getColumnIndex("_id"));
			String infantNo = childCursor.getString(childCursor
					.getColumnIndex("infant_no"));
			childCursor.getString(childCursor
					.getColumnIndex("mcts_id"));

			TextView tv_sno = (TextView) findViewById(R.id.tv_sno);
			tv_sno.setText("" + mobile_id);
			
			TextView tv_rch_id = (TextView) findViewById(R.id.tv_rch_id);
			tv_rch_id.setText(getValueFromCursor("crch_id", cursor));

			TextView tv_child_name = (TextView) findViewById(R.id.tv_child_name);
			tv_child_name.setText(getValueFromCursor("cname", cursor));
			
			TextView tv_child_mother_name = (TextView) findViewById(R.id.tv_child_mother_name);
			tv_child_mother_name.setText(getValueFromCursor("name", cursor));
			
			TextView tv_mobile_no = (TextView) findViewById(R.id.tv_mobile_no);
			tv_mobile_no.setText(getValueFromCursor("mobile", cursor));
			
			TextView tv_child_sex = (TextView) findViewById(R.id.tv_child_sex);
			tv_child_sex.setText(getChildSex(getValueFromCursor("csex", cursor)));

			TextView tv_child_father_name = (TextView) findViewById(R.id.tv_child_father_name);
			tv_child_father_name.setText(getValueFromCursor("hname", cursor));
			TextView tv_whose_mobile_no = (TextView) findViewById(R.id.tv_whose_mobile_no);
			// The stored whose_mobile code is turned into a display name through the database.
			tv_whose_mobile_no.setText(myDb.getMobileNameUseCode(getValueFromCursor("whose_mobile",cursor)));

			TextView tv_mother_rch_id = (TextView) findViewById(R.id.tv_mother_rch_id);
			tv_mother_rch_id.setText(getValueFromCursor("mcts_id", cursor));

			TextView tv_child_dob = (TextView) findViewById(R.id.tv_child_dob);
			// Dates are stored as strings and passed through DBAdapter.strtodate for display; the
			// vaccine fields below do the same.
			tv_child_dob.setText(DBAdapter.strtodate(getValueFromCursor("dob", cursor)));
			
			TextView tv_child_weight_at_birth = (TextView) findViewById(R.id.tv_child_weight_at_birth);
			tv_child_weight_at_birth.setText(getValueFromCursor("cweight", cursor));
			
			TextView tv_bcg = (TextView) findViewById(R.id.tv_bcg);
			tv_bcg.setText(DBAdapter.strtodate(getValueFromCursor("bcg0", cursor)));
			
			TextView tv_hep_b = (TextView) findViewById(R.id.tv_hep_b);
			tv_hep_b.setText(DBAdapter.strtodate(getValueFromCursor("hepb0", cursor)));
			
			TextView tv_opv_0 = (TextView) findViewById(R.id.tv_opv_0);
			tv_opv_0.setText(DBAdapter.strtodate(getValueFromCursor("opv0", cursor)));
			
			TextView tv_vitamin_k = (TextView) findViewById(R.id.tv_vitamin_k);
			tv_vitamin_k.setText(DBAdapter.strtodate(getValueFromCursor("vitk", cursor)));
			
			TextView tv_opv_1 = (TextView) findViewById(R.id.tv_opv_1);
			tv_opv_1.setText(DBAdapter.strtodate(getValueFromCursor("opv1", cursor)));
			
			TextView tv_dpt_1 = (TextView) findViewById(R.id.tv_dpt_1);
			tv_dpt_1.setText(DBAdapter.strtodate(getValueFromCursor("dpt1", cursor)));
								
			TextView tv_hep_b_1 = (TextView) findViewById(R.id.tv_hep_b_1);
			tv_hep_b_1.setText(DBAdapter.strtodate(getValueFromCursor("hepb1", cursor)));
			
			TextView tv_pent_1 = (TextView) findViewById(R.id.tv_pent_1);
			tv_pent_1.setText(DBAdapter.strtodate(getValueFromCursor("pentavelent1", cursor)));
			
			TextView tv_opv_2 = (TextView) findViewById(R.id.tv_opv_2);
			tv_opv_2.setText(DBAdapter.strtodate(getValueFromCursor("opv2", cursor)));
			
			TextView tv_dpt_2 = (TextView) findViewById(R.id.tv_dpt_2);
			tv_dpt_2.setText(DBAdapter.strtodate(getValueFromCursor("dpt2", cursor)));
				
			TextView tv_hep_b_2 = (TextView) findViewById(R.id.tv_hep_b_2);
			tv_hep_b_2.setText(DBAdapter.strtodate(getValueFromCursor("hepb2", cursor)));
			
			TextView tv_pent_2 = (TextView) findViewById(R.id.tv_pent_2);
			tv_pent_2.setText(DBAdapter.strtodate(getValueFromCursor("pentavalent2", cursor)));
			
			TextView tv_opv_3 = (TextView) findViewById(R.id.tv_opv_3);
			tv_opv_3.setText(DBAdapter.strtodate(getValueFromCursor("opv3", cursor)));
		
			TextView tv_dpt_3 = (TextView) findViewById(R.id.tv_dpt_3);
			tv_dpt_3.setText(DBAdapter.strtodate(getValueFromCursor("dpt3", cursor)));
				
			TextView tv_hep_b_3 = (TextView) findViewById(R.id.tv_hep_b_3);
			tv_hep_b_3.setText(DBAdapter.strtodate(getValueFromCursor("hepb3", cursor)));
			
			TextView tv_pent_3 = (TextView) findViewById(R.id.tv_pent_3);
			tv_pent_3.setText(DBAdapter.strtodate(getValueFromCursor("pentavalent3", cursor)));
			
			
			TextView tv_measles_1 = (TextView) findViewById(R.id.tv_measles_1);
			// The measles fields are filled from the khasra and khasra2 columns, and the JE fields
			// from tt10 and tt16.
			tv_measles_1.setText(DBAdapter.strtodate(getValueFromCursor("khasra", cursor)));
			
			TextView tv_vitamin_a_1st_dose = (TextView) findViewById(R.id.tv_vitamin_a_1st_dose);
			tv_vitamin_a_1st_dose.setText(DBAdapter.strtodate(getValueFromCursor("vitamina", cursor)));

			TextView tv_je_1 = (TextView) findViewById(R.id.tv_je_1);
			tv_je_1.setText(DBAdapter.strtodate(getValueFromCursor("tt10", cursor)));

			TextView tv_measles_2 = (TextView) findViewById(R.id.tv_measles_2);
			tv_measles_2.setText(DBAdapter.strtodate(getValueFromCursor("khasra2", cursor)));

			TextView tv_vitamin_a_2nd_dose = (TextView) findViewById(R.id.tv_vitamin_a_2nd_dose);
			tv_vitamin_a_2nd_dose.setText(DBAdapter.strtodate(getValueFromCursor("vitamina2", cursor)));

			TextView tv_je_2 = (TextView) findViewById(R.id.tv_je_2);
			tv_je_2.setText(DBAdapter.strtodate(getValueFromCursor("tt16", cursor)));

			TextView tv_opv_booster = (TextView) findViewById(R.id.tv_opv_booster);
			tv_opv_booster.setText(DBAdapter.strtodate(getValueFromCursor("", cursor)));

			TextView tv_immunized_within_12_months = (TextView) findViewById(R.id.tv_immunized_within_12_months);
			tv_immunized_within_12_months.setText(getValueFromCursor("", cursor));

			TextView tv_vitamin_a_3rd_dose = (TextView) findViewById(R.id.tv_vitamin_a_3rd_dose);
			tv_vitamin_a_3rd_dose.setText(DBAdapter.strtodate(getValueFromCursor("vitamina3", cursor)));

			TextView tv_vitamin_a_4th_dose = (TextView) findViewById(R.id.tv_vitamin_a_4th_dose);
			tv_vitamin_a_4th_dose.setText(DBAdapter.strtodate(getValueFromCursor("vitamina4", cursor)));

			TextView tv_vitamin_a_5th_dose = (TextView) findViewById(R.id.tv_vitamin_a_5th_dose);
			tv_vitamin_a_5th_dose.setText(DBAdapter.strtodate(getValueFromCursor("vitamina5", cursor)));

			TextView tv_vitamin_a_6th_dose = (TextView) findViewById(R.id.tv_vitamin_a_6th_dose);
			tv_vitamin_a_6th_dose.setText(DBAdapter.strtodate(getValueFromCursor("vitamina6", cursor)));

			TextView tv_vitamin_a_7th_dose = (TextView) findViewById(R.id.tv_vitamin_a_7th_dose);
			tv_vitamin_a_7th_dose.setText(DBAdapter.strtodate(getValueFromCursor("vitamina7", cursor)));

			TextView tv_vitamin_a_8th_dose = (TextView) findViewById(R.id.tv_vitamin_a_8th_dose);
			tv_vitamin_a_8th_dose.setText(DBAdapter.strtodate(getValueFromCursor("vitamina8", cursor)));

			TextView tv_vitamin_a_9th_dose = (TextView) findViewById(R.id.tv_vitamin_a_9th_dose);
			tv_vitamin_a_9th_dose.setText(DBAdapter.strtodate(getValueFromCursor("vitamina9", cursor)));

			TextView tv_date_of_reg = (TextView) findViewById(R.id.tv_date_of_reg);
			tv_date_of_reg.setText(DBAdapter.strtodate(getValueFromCursor("reg_date", cursor)));
			
			// Sets whose-mobile again from the profile row; a birth-registration row below
			// overrides it.
			tv_whose_mobile_no = (TextView) findViewById(R.id.tv_whose_mobile_no);
			tv_whose_mobile_no.setText(myDb.getMobileNameUseCode(getValueFromCursor("whose_mobile",cursor)));
	
			// Birth registration rows are looked up by the list row's _id; with several rows, the
			// last one's values remain on screen.
			Cursor ecInfoCursor = myDb.getBithRegInfo(mobile_id);
			
			while (ecInfoCursor.moveToNext()) {	
				tv_whose_mobile_no = (TextView) findViewById(R.id.tv_whose_mobile_no);
				tv_whose_mobile_no.setText(myDb.getMobileNameUseCode(getValueFromCursor("whose_mobile",ecInfoCursor)));
				
				TextView tv_child_place_of_birth = (TextView) findViewById(R.id.tv_child_place_of_birth);
				tv_child_place_of_birth.setText(getDeliveryPlace(getValueFromCursor("birth_place",ecInfoCursor)));
				
				tv_date_of_reg = (TextView) findViewById(R.id.tv_date_of_reg);
				// The registration date is read from the profile cursor, not from the
				// birth-registration row.
				tv_date_of_reg.setText(DBAdapter.strtodate(getValueFromCursor("reg_date", cursor)));
				
				TextView tv_address = (TextView) findViewById(R.id.tv_address);
				tv_address.setText(getValueFromCursor("address",ecInfoCursor));
				
				TextView tv_caste = (TextView) findViewById(R.id.tv_caste);
				tv_caste.setText(getCaste(getValueFromCursor("caste",ecInfoCursor)));
			}

			// Tracking rows are matched on both _id and infant number, so twins under one _id get
			// separate outcomes; the last matching row wins.
			Cursor trackingInfoCursor = myDb.getChildTrackingInfo(mobile_id,infantNo);
			while (trackingInfoCursor.moveToNext()) {
				TextView tv_adverse_events = (TextView) findViewById(R.id.tv_adverse_events);
				tv_adverse_events.setText(getValueFromCursor("aefi_result",trackingInfoCursor));

				TextView tv_non_serious_reason = (TextView) findViewById(R.id.tv_non_serious_reason);
				tv_non_serious_reason.setText(getValueFromCursor("non_serious_reason",trackingInfoCursor));

				TextView tv_serious_reason = (TextView) findViewById(R.id.tv_serious_reason);
				tv_serious_reason.setText(getValueFromCursor("serious_reason",trackingInfoCursor));

				TextView tv_vaccine_name = (TextView) findViewById(R.id.tv_vaccine_name);
				tv_vaccine_name.setText(getValueFromCursor("vaccine_name",trackingInfoCursor));

				TextView tv_vaccine_batch = (TextView) findViewById(R.id.tv_vaccine_batch);
				tv_vaccine_batch.setText(getValueFromCursor("vaccine_batch",trackingInfoCursor));

				TextView tv_vaccine_expiry = (TextView) findViewById(R.id.tv_vaccine_expiry);
				tv_vaccine_expiry.setText(getValueFromCursor("vaccine_exp_date",trackingInfoCursor));

				TextView tv_vaccine_manfacturer = (TextView) findViewById(R.id.tv_vaccine_manfacturer);
				tv_vaccine_manfacturer.setText(getValueFromCursor("vaccine_manu",trackingInfoCursor));

				TextView tv_probable_cause_of_death = (TextView) findViewById(R.id.tv_probable_cause_of_death);
				tv_probable_cause_of_death.setText(getValueFromCursor("probable_cause",trackingInfoCursor));

				TextView tv_date_of_death = (TextView) findViewById(R.id.tv_date_of_death);
				tv_date_of_death.setText(getValueFromCursor("death_of_death",trackingInfoCursor));

				TextView tv_place_of_death = (TextView) findViewById(R.id.tv_place_of_death);
				tv_place_of_death.setText(getValueFromCursor("place_of_death",trackingInfoCursor));

				TextView tv_other_reason = (TextView) findViewById(R.id.tv_other_reason);
				tv_other_reason.setText(getValueFromCursor("other_reason",trackingInfoCursor));

				TextView tv_reason_for_closure = (TextView) findViewById(R.id.tv_reason_for_closure);
				tv_reason_for_closure.setText(getValueFromCursor("clouser_reason",trackingInfoCursor));

				TextView tv_remarks = (TextView) findViewById(R.id.tv_remarks);
				tv_remarks.setText(getValueFromCursor("remarks",trackingInfoCursor));
			}

			// The twelve two-column visit fields are cleared first, because the loop below decides
			// which column to fill by whether the 9-12 column is still blank; without this, text
			// left from a previously shown child would push the first visit into the 16-24 column.
			int[] visitFieldIds = { R.id.tv_date_of_visit_9_to_12, R.id.tv_date_of_visit_16_to_24,
					R.id.tv_diarrhoea_9_to_12, R.id.tv_diarrhoea_16_to_24,
					R.id.tv_pneumonia_9_to_12, R.id.tv_pneumonia_16_to_24,
					R.id.tv_weight_of_child_9_to_12, R.id.tv_weight_of_child_16_to_24,
					R.id.tv_ors_9_to_12, R.id.tv_ors_16_to_24,
					R.id.tv_antibiotics_9_to_12, R.id.tv_antibiotics_16_to_24 };
			for (int visitFieldId : visitFieldIds) {
				((TextView) findViewById(visitFieldId)).setText("");
			}
			Cursor medicalCursor = myDb.getChildMedicalInfo(mobile_id,infantNo);
			// Breastfeeding, feeding age and remarks take the last visit row's values, while the
			// per-visit fields are split across the two columns.
			while (medicalCursor.moveToNext()) {
				TextView tv_only_breast_feeding_6_months = (TextView) findViewById(R.id.tv_only_breast_feeding_6_months);
				tv_only_breast_feeding_6_months.setText(getValueFromCursor("breastfeeding",medicalCursor));

				TextView tv_comp_feeding_after_6_months = (TextView) findViewById(R.id.tv_comp_feeding_after_6_months);
				tv_comp_feeding_after_6_months.setText(getValueFromCursor("complentary_feeding",medicalCursor));

				TextView tv_comp_feeding_age = (TextView) findViewById(R.id.tv_comp_feeding_age);
				tv_comp_feeding_age.setText(getValueFromCursor("month_complentary_feeding",medicalCursor));

				TextView tv_date_of_visit_9_to_12 = (TextView) findViewById(R.id.tv_date_of_visit_9_to_12);
				TextView tv_date_of_visit_16_to_24 = (TextView) findViewById(R.id.tv_date_of_visit_16_to_24);
				TextView tv_diarrhoea_9_to_12 = (TextView) findViewById(R.id.tv_diarrhoea_9_to_12);
				TextView tv_diarrhoea_16_to_24 = (TextView) findViewById(R.id.tv_diarrhoea_16_to_24);
				TextView tv_pneumonia_9_to_12 = (TextView) findViewById(R.id.tv_pneumonia_9_to_12);
				TextView tv_pneumonia_16_to_24 = (TextView) findViewById(R.id.tv_pneumonia_16_to_24);
				TextView tv_weight_of_child_9_to_12 = (TextView) findViewById(R.id.tv_weight_of_child_9_to_12);
				TextView tv_weight_of_child_16_to_24 = (TextView) findViewById(R.id.tv_weight_of_child_16_to_24);
				TextView tv_ors_9_to_12 = (TextView) findViewById(R.id.tv_ors_9_to_12);
				TextView tv_ors_16_to_24 = (TextView) findViewById(R.id.tv_ors_16_to_24);
				TextView tv_antibiotics_9_to_12 = (TextView) findViewById(R.id.tv_antibiotics_9_to_12);
				TextView tv_antibiotics_16_to_24 = (TextView) findViewById(R.id.tv_antibiotics_16_to_24);

				// The first visit fills the 9-12 month column, later visits the 16-24 month column
				if(tv_date_of_visit_9_to_12.getText().toString().trim().length()==0){
					tv_date_of_visit_9_to_12.setText(DBAdapter.strtodate(getValueFromCursor("visit_date",medicalCursor)));	
				}else{
					tv_date_of_visit_16_to_24.setText(DBAdapter.strtodate(getValueFromCursor("visit_date",medicalCursor)));
				}

				if(tv_diarrhoea_9_to_12.getText().toString().trim().length()==0){
					tv_diarrhoea_9_to_12.setText(getValueFromCursor("duarrhoea",medicalCursor));	
				}else{
					tv_diarrhoea_16_to_24.setText(getValueFromCursor("duarrhoea",medicalCursor));
				}
				
				if(tv_pneumonia_9_to_12.getText().toString().trim().length()==0){
					tv_pneumonia_9_to_12.setText(getValueFromCursor("pneumonia",medicalCursor));	
				}else{
					tv_pneumonia_16_to_24.setText(getValueFromCursor("pneumonia",medicalCursor));
				}

				if(tv_weight_of_child_9_to_12.getText().toString().trim().length()==0){
					tv_weight_of_child_9_to_12.setText(getValueFromCursor("child_weight",medicalCursor));	
				}else{
					tv_weight_of_child_16_to_24.setText(getValueFromCursor("child_weight",medicalCursor));
				}

				if(tv_ors_9_to_12.getText().toString().trim().length()==0){
					tv_ors_9_to_12.setText(getValueFromCursor("ors_given",medicalCursor));	
				}else{
					tv_ors_16_to_24.setText(getValueFromCursor("ors_given",medicalCursor));
				}

				if(tv_antibiotics_9_to_12.getText().toString().trim().length()==0){
					tv_antibiotics_9_to_12.setText(getValueFromCursor("antibiotic_given",medicalCursor));	
				}else{
					tv_antibiotics_16_to_24.setText(getValueFromCursor("antibiotic_given",medicalCursor));
				}
				
				TextView tv_medical_remarks = (TextView) findViewById(R.id.tv_medical_remarks);
				tv_medical_remarks.setText(getValueFromCursor("remarks",medicalCursor));
			}
		}
	}

	/**
	 * Scrolls the page strip once the window gains focus, so the selected button can be centred
	 * within the strip.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus){
			// Row 0 is skipped; its button is already at the start of the strip.
			if(indexVal != 0){
				if (hs_layout != null) {
					// Page buttons use their 0-based row index as view id, so indexVal finds the
					// button of the shown record.
					Button testB = (Button) findViewById(indexVal);
					adjustToCenter(testB, hs_layout);
				}
			}
		}
	}

	/**
	 * Back closes this screen and returns to whatever started it.
	 */
	@Override
	public void Pback(View v) {
		finish();
	}

	/**
	 * Returns to Home: CLEAR_TOP with SINGLE_TOP removes the activities above an existing Home and
	 * hands it this Intent instead of creating a new one; finish_all is the extra Home receives.
	 */
	@Override
	public void Phome(View v) {
		Intent intent = new Intent(getApplicationContext(), Home.class);
		intent.putExtra("finish_all", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);

	}
}
