/*
 * Shows one child's record from the local database: registration, immunization dates, birth
 * registration, tracking events and medical visits. onCreation reads the child id and list
 * position from the launching intent, counts all children to size the page strip, and fills the
 * screen through loadInfotoViewss. loadInfotoViews turns a 1-based page number into a row of the
 * full child list and hands that row's _id to the same method. loadInfotoViewss reads the child
 * profile first, and its _id and infant_no then key the birth, tracking and medical queries. Pback
 * closes the screen and Phome returns to Home.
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
 * Detail screen for one child; the page strip and lifecycle hooks it overrides come from
 * SuperActivity.
 */
public class ListChildDetailActivity extends SuperActivity {
    /**
     * str_child_id is the _id of the child profile to show, read from the "childID" extra; it
     * stays null if the intent carries no extras.
     */
    String type, str_child_id;
    /**
     * Always 0 here; it is handed to scrollViews and logged, while the extra named "pageNo" goes
     * into position instead.
     */
    int pageNo;
    DBAdapter myDb;
    LinearLayout ll_pages, ll_left_pages;
    HorizontalScrollView hs_layout;
    /**
     * size is the number of rows in getAllChildList, used both for the page strip and as the count
     * of page buttons to reset; position is the 0-based list position from the intent.
     */
    int size, position;
    int indexVal;
    ToggleButton internet_status;
    /**
     * Static, so the latest connectivity reading is shared by every instance of this activity.
     */
    static boolean radio_on = false;
    String villageCode;
    String child_tracking = "childTracking";
    String lbw = "lbw";
    String Child_Reg_Date = "";

    @Override
    protected void onCreation() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rch_child_detail);
        internet_status = (ToggleButton) findViewById(R.id.internet_status);
        // The connectivity check is made once on creation, so the toggle's background reflects the
        // state at that moment only.
        radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
        if (radio_on) {
            internet_status.setBackgroundResource(R.drawable.btn_internet2);
        } else {
            internet_status.setBackgroundResource(R.drawable.btn_internet1);
        }
        TextView tvHead = (TextView) findViewById(R.id.tvheading);
        tvHead.setText(getResources().getString(R.string.lb_cda_ctr));

        Bundle bundle = this.getIntent().getExtras();
        // Without extras str_child_id stays null and position stays 0, and the profile query is
        // then made with a null id.
        if (bundle != null) {
            this.str_child_id = bundle.getString("childID");
            // The strip is built from page 0 whatever position was passed; only the detail load
            // below uses position.
            this.pageNo = 0;
            this.position = bundle.getInt("pageNo");
        }

        myDb = DBAdapter.getInstance(this);
        Cursor cursor = myDb.getAllChildList();
        // The full child count sets how many page buttons exist and how many are reset on each
        // load.
        size = cursor.getCount();

        ll_pages = (LinearLayout) findViewById(R.id.ll_pages);
        ll_left_pages = (LinearLayout) findViewById(R.id.ll_left_pages);
        hs_layout = (HorizontalScrollView) findViewById(R.id.hs_layout);
        scrollViews(size, ll_pages, hs_layout, pageNo);
        Log.e("ccc", str_child_id + "--------" + pageNo);
        // position is 0-based but the third argument is 1-based text, so position 4 is passed as
        // "5".
        loadInfotoViewss(str_child_id, size, "" + (position + 1));

    }

    @Override
    protected void loadInfotoViews(String val, int index) {
        Cursor cursor = myDb.getAllChildList();
        Log.e("vsaddasfa", cursor.getCount() + "_________________________" + val + "-----------------" + Integer.parseInt(val));

        int pos = Integer.parseInt(val);
        cursor.moveToPosition(pos - 1);
        String _id = cursor.getString(cursor.getColumnIndex("_id"));
        loadInfotoViewss(_id, index, "" + pos);
    }

    /**
     * val is the _id of a child profile and index is the number of page buttons to reset. Every
     * view is overwritten from the profile cursor, then from the birth, tracking and medical
     * cursors in that order, so later cursors win where they set the same view.
     */
    protected void loadInfotoViewss(String val, int index, String val2) {
        // reset all page buttons to the unselected look
        for (int i = 0; i < index; i++) {
            // Page buttons are looked up by the plain ids 0 to index-1, so a Button must exist
            // under each of those ids or the cast or the calls on it fail.
            Button btn = (Button) findViewById(i);
            btn.setTextColor(Color.RED);
            btn.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        myDb = DBAdapter.getInstance(this);
        Cursor cr = myDb.getChildProfile(val);
        // Each profile row writes to the same views, so with several matching rows the last one is
        // what stays on screen.
        while (cr.moveToNext()) {
            String asha_id = getValueFromCursor("asha_id", cr);
            String asha_name = getAshaName(asha_id);
            // A blank ASHA name hides the whole ASHA block rather than showing an empty label.
            if (asha_name.trim().length() == 0) {
                LinearLayout ll_ashaInfo = (LinearLayout) findViewById(R.id.ll_ashaInfo);
                ll_ashaInfo.setVisibility(View.GONE);
            }
            ((TextView) findViewById(R.id.tv_child_asha_name)).setText(asha_name);
            // The profile's _id and infant_no are the keys for the birth, tracking and medical
            // queries below.
            String mobile_id = cr.getString(cr.getColumnIndex("_id"));
            String infantNo = cr.getString(cr.getColumnIndex("infant_no"));
            cr.getString(cr.getColumnIndex("mcts_id"));
            ((TextView) findViewById(R.id.tv_rch_id)).setText(getValueFromCursor("crch_id", cr));
            ((TextView) findViewById(R.id.tv_date_of_reg)).setText(getValueFromCursor("reg_date", cr));
            ((TextView) findViewById(R.id.tv_child_name)).setText(getValueFromCursor("cname", cr));
            ((TextView) findViewById(R.id.tv_child_mother_name)).setText(getValueFromCursor("name", cr));
            ((TextView) findViewById(R.id.tv_mobile_no)).setText(getValueFromCursor("mobile", cr));
            ((TextView) findViewById(R.id.tv_child_sex)).setText(getChildSex(getValueFromCursor("csex", cr)));
            ((TextView) findViewById(R.id.tv_child_father_name)).setText(getValueFromCursor("hname", cr));
            ((TextView) findViewById(R.id.tv_whose_mobile_no)).setText(getWhoseMobileOfChild(getValueFromCursor("whose_mobile", cr)));
            ((TextView) findViewById(R.id.tv_mother_rch_id)).setText(getValueFromCursor("mcts_id", cr));
            ((TextView) findViewById(R.id.tv_child_dob)).setText(DBAdapter.strtodate(getValueFromCursor("dob", cr)));

            ((TextView) findViewById(R.id.tv_bcg)).setText(DBAdapter.strtodate(getValueFromCursor("bcg0", cr)));

            ((TextView) findViewById(R.id.tv_hep_b)).setText(DBAdapter.strtodate(getValueFromCursor("hepb0", cr)));

            ((TextView) findViewById(R.id.tv_opv_0)).setText(DBAdapter.strtodate(getValueFromCursor("opv0", cr)));

            ((TextView) findViewById(R.id.tv_vitamin_k)).setText(DBAdapter.strtodate(getValueFromCursor("vitk", cr)));

            ((TextView) findViewById(R.id.tv_opv_1)).setText(DBAdapter.strtodate(getValueFromCursor("opv1", cr)));
            ((TextView) findViewById(R.id.tv_dpt_1)).setText(DBAdapter.strtodate(getValueFromCursor("dpt1", cr)));
            ((TextView) findViewById(R.id.tv_hep_b_1)).setText(DBAdapter.strtodate(getValueFromCursor("hepb1", cr)));
            ((TextView) findViewById(R.id.tv_pent_1)).setText(DBAdapter.strtodate(getValueFromCursor("pentavelent1", cr)));

            ((TextView) findViewById(R.id.tv_opv_2)).setText(DBAdapter.strtodate(getValueFromCursor("opv2", cr)));
            ((TextView) findViewById(R.id.tv_dpt_2)).setText(DBAdapter.strtodate(getValueFromCursor("dpt2", cr)));
            ((TextView) findViewById(R.id.tv_hep_b_2)).setText(DBAdapter.strtodate(getValueFromCursor("hepb2", cr)));
            ((TextView) findViewById(R.id.tv_pent_2)).setText(DBAdapter.strtodate(getValueFromCursor("pentavalent2", cr)));

            ((TextView) findViewById(R.id.tv_opv_3)).setText(DBAdapter.strtodate(getValueFromCursor("opv3", cr)));
            ((TextView) findViewById(R.id.tv_dpt_3)).setText(DBAdapter.strtodate(getValueFromCursor("dpt3", cr)));
            ((TextView) findViewById(R.id.tv_hep_b_3)).setText(DBAdapter.strtodate(getValueFromCursor("hepb3", cr)));
            ((TextView) findViewById(R.id.tv_pent_3)).setText(DBAdapter.strtodate(getValueFromCursor("pentavalent3", cr)));

            ((TextView) findViewById(R.id.tv_measles_1)).setText(DBAdapter.strtodate(getValueFromCursor("khasra", cr)));
            ((TextView) findViewById(R.id.tv_vitamin_a_1st_dose)).setText(DBAdapter.strtodate(getValueFromCursor("vitamina", cr)));
            ((TextView) findViewById(R.id.tv_je_1)).setText(DBAdapter.strtodate(getValueFromCursor("tt10", cr)));
            ((TextView) findViewById(R.id.tv_measles_2)).setText(DBAdapter.strtodate(getValueFromCursor("khasra2", cr)));
            ((TextView) findViewById(R.id.tv_vitamin_a_2nd_dose)).setText(DBAdapter.strtodate(getValueFromCursor("vitamina2", cr)));
            ((TextView) findViewById(R.id.tv_je_2)).setText(DBAdapter.strtodate(getValueFromCursor("tt16", cr)));
            ((TextView) findViewById(R.id.tv_opv_booster)).setText(DBAdapter.strtodate(getValueFromCursor("", cr)));
            ((TextView) findViewById(R.id.tv_immunized_within_12_months)).setText(getValueFromCursor("", cr));

            ((TextView) findViewById(R.id.tv_vitamin_a_3rd_dose)).setText(DBAdapter.strtodate(getValueFromCursor("vitamina3", cr)));
            ((TextView) findViewById(R.id.tv_vitamin_a_4th_dose)).setText(DBAdapter.strtodate(getValueFromCursor("vitamina4", cr)));
            ((TextView) findViewById(R.id.tv_vitamin_a_5th_dose)).setText(DBAdapter.strtodate(getValueFromCursor("vitamina5", cr)));
            ((TextView) findViewById(R.id.tv_vitamin_a_6th_dose)).setText(DBAdapter.strtodate(getValueFromCursor("vitamina6", cr)));
            ((TextView) findViewById(R.id.tv_vitamin_a_7th_dose)).setText(DBAdapter.strtodate(getValueFromCursor("vitamina7", cr)));
            ((TextView) findViewById(R.id.tv_vitamin_a_8th_dose)).setText(DBAdapter.strtodate(getValueFromCursor("vitamina8", cr)));
            ((TextView) findViewById(R.id.tv_vitamin_a_9th_dose)).setText(DBAdapter.strtodate(getValueFromCursor("vitamina9", cr)));

            // Birth registration rows replace the whose-mobile text and the registration date
            // already set from the profile; here the date goes through strtodate, while the
            // profile value was shown as stored.
            Cursor ecInfo = myDb.getBithRegInfo(mobile_id);
            while (ecInfo.moveToNext()) {
                ((TextView) findViewById(R.id.tv_sno)).setText(getValueFromCursor("sr_no", ecInfo));
                ((TextView) findViewById(R.id.tv_whose_mobile_no)).setText(getWhoseMobileOfChild(getValueFromCursor("whose_mobile", ecInfo)));
                ((TextView) findViewById(R.id.tv_child_place_of_birth)).setText(getDeliveryPlace(getValueFromCursor("birth_place", ecInfo)));
                ((TextView) findViewById(R.id.tv_date_of_reg)).setText(DBAdapter.strtodate(getValueFromCursor("reg_date", ecInfo)));

                ((TextView) findViewById(R.id.tv_religion)).setText("");
                // Stays null when no lookup is made, which the null check below relies on.
                Cursor religionCursor = null;
                // A religion code of 0 skips the lookup, and the religion field stays blank.
                if (ecInfo.getInt(ecInfo.getColumnIndex("religion")) != 0) {
                    religionCursor = myDb.getReligionName(ecInfo.getInt(ecInfo.getColumnIndex("religion")));
                }
                // If the lookup returns several rows, the last Name_en shown is the one that
                // remains.
                if (religionCursor != null) {
                    while (religionCursor.moveToNext()) {
                        ((TextView) findViewById(R.id.tv_religion)).setText(religionCursor.getString(religionCursor.getColumnIndex("Name_en")));
                    }
                }
                ((TextView) findViewById(R.id.tv_child_weight_at_birth)).setText(getValueFromCursor("weight_birth", ecInfo) + " Kg");

                ((TextView) findViewById(R.id.tv_child_aadhar)).setText(getValueFromCursor("aadhar_no", ecInfo));
                ((TextView) findViewById(R.id.tv_child_place_name)).setText(getValueFromCursor("place_name", ecInfo));
                ((TextView) findViewById(R.id.tv_address)).setText(getValueFromCursor("address", ecInfo));
                ((TextView) findViewById(R.id.tv_caste)).setText(getCaste(getValueFromCursor("caste", ecInfo)));
            }

            // Tracking rows are matched on both the profile _id and infant_no; with several rows,
            // the last one's values stay on screen.
            Cursor trackingInfo = myDb.getChildTrackingInfo(mobile_id, infantNo);
            while (trackingInfo.moveToNext()) {
                ((TextView) findViewById(R.id.tv_adverse_events)).setText(getAEFI(getValueFromCursor("aefi_result", trackingInfo)));

                ((TextView) findViewById(R.id.tv_non_serious_reason)).setText(getValueFromCursor("non_serious_reason", trackingInfo));
                ((TextView) findViewById(R.id.tv_serious_reason)).setText(getAEFISeriousReason(getValueFromCursor("serious_reason", trackingInfo)));

                ((TextView) findViewById(R.id.tv_vaccine_name)).setText(getValueFromCursor("vaccine_name", trackingInfo));
                ((TextView) findViewById(R.id.tv_vaccine_batch)).setText(getValueFromCursor("vaccine_batch", trackingInfo));
                ((TextView) findViewById(R.id.tv_vaccine_expiry)).setText(getValueFromCursor("vaccine_exp_date", trackingInfo));
                ((TextView) findViewById(R.id.tv_vaccine_manfacturer)).setText(getValueFromCursor("vaccine_manu", trackingInfo));
                ((TextView) findViewById(R.id.tv_probable_cause_of_death)).setText(getValueFromCursor("probable_cause", trackingInfo));
                ((TextView) findViewById(R.id.tv_date_of_death)).setText(getValueFromCursor("death_of_death", trackingInfo));
                ((TextView) findViewById(R.id.tv_place_of_death)).setText(getValueFromCursor("place_of_death", trackingInfo));
                ((TextView) findViewById(R.id.tv_other_reason)).setText(getValueFromCursor("other_reason", trackingInfo));
                ((TextView) findViewById(R.id.tv_reason_for_closure)).setText(getClosure(getValueFromCursor("clouser_reason", trackingInfo)));

                ((TextView) findViewById(R.id.tv_remarks)).setText(getValueFromCursor("remarks", trackingInfo));
            }

            Cursor medicalInfo = myDb.getChildMedicalInfo(mobile_id, infantNo);
            // Logs the profile _id used for the medical query.
            Log.e("Mobile Id in CHild", "" + mobile_id);
            // These twelve fields pick their column by whether the 9_to_12 view is still blank.
            // They must be cleared first, or values left from the previously shown child would
            // send the new child's first visit into the 16_to_24 column.
            for (int id : new int[]{R.id.tv_date_of_visit_9_to_12, R.id.tv_date_of_visit_16_to_24, R.id.tv_diarrhoea_9_to_12, R.id.tv_diarrhoea_16_to_24,
                    R.id.tv_pneumonia_9_to_12, R.id.tv_pneumonia_16_to_24, R.id.tv_weight_of_child_9_to_12, R.id.tv_weight_of_child_16_to_24,
                    R.id.tv_ors_9_to_12, R.id.tv_ors_16_to_24, R.id.tv_antibiotics_9_to_12, R.id.tv_antibiotics_16_to_24}) {
                ((TextView) findViewById(id)).setText("");
            }
            // Breastfeeding, complementary feeding and remarks are overwritten by each row, so the
            // last medical row's values remain.
            while (medicalInfo.moveToNext()) {
                ((TextView) findViewById(R.id.tv_only_breast_feeding_6_months)).setText(getValueFromCursor("breastfeeding", medicalInfo));
                ((TextView) findViewById(R.id.tv_comp_feeding_after_6_months)).setText(getValueFromCursor("complentary_feeding", medicalInfo));
                ((TextView) findViewById(R.id.tv_comp_feeding_age)).setText(getValueFromCursor("month_complentary_feeding", medicalInfo));

                // The first row that gives a non-blank date fills the 9_to_12 column, and each
                // later row overwrites 16_to_24. With three rows the 9_to_12 column shows row 1
                // and the 16_to_24 column ends with row 3, because row 3 overwrites row 2.
                if (((TextView) findViewById(R.id.tv_date_of_visit_9_to_12)).getText().toString().trim().length() == 0) {
                    ((TextView) findViewById(R.id.tv_date_of_visit_9_to_12)).setText(DBAdapter.strtodate(getValueFromCursor("visit_date", medicalInfo)));
                } else {
                    ((TextView) findViewById(R.id.tv_date_of_visit_16_to_24)).setText(DBAdapter.strtodate(getValueFromCursor("visit_date", medicalInfo)));
                }

                // Each field chooses its column on its own. If row 1 has a blank diarrhoea value
                // and row 2 has "Yes", the 9_to_12 view is still empty after row 1, so row 2's
                // "Yes" goes into 9_to_12, not 16_to_24.
                if (((TextView) findViewById(R.id.tv_diarrhoea_9_to_12)).getText().toString().trim().length() == 0) {
                    ((TextView) findViewById(R.id.tv_diarrhoea_9_to_12)).setText(getValueFromCursor("duarrhoea", medicalInfo));
                } else {
                    ((TextView) findViewById(R.id.tv_diarrhoea_16_to_24)).setText(getValueFromCursor("duarrhoea", medicalInfo));
                }

                // Same blank-first rule for pneumonia, applied to this field alone.
                if (((TextView) findViewById(R.id.tv_pneumonia_9_to_12)).getText().toString().trim().length() == 0) {
                    ((TextView) findViewById(R.id.tv_pneumonia_9_to_12)).setText(getValueFromCursor("pneumonia", medicalInfo));
                } else {
                    ((TextView) findViewById(R.id.tv_pneumonia_16_to_24)).setText(getValueFromCursor("pneumonia", medicalInfo));
                }

                // Same rule for the child's weight; only the first non-blank value stays in
                // 9_to_12.
                if (((TextView) findViewById(R.id.tv_weight_of_child_9_to_12)).getText().toString().trim().length() == 0) {
                    ((TextView) findViewById(R.id.tv_weight_of_child_9_to_12)).setText(getValueFromCursor("child_weight", medicalInfo));
                } else {
                    ((TextView) findViewById(R.id.tv_weight_of_child_16_to_24)).setText(getValueFromCursor("child_weight", medicalInfo));
                }

                // Same rule for ORS given.
                if (((TextView) findViewById(R.id.tv_ors_9_to_12)).getText().toString().trim().length() == 0) {
                    ((TextView) findViewById(R.id.tv_ors_9_to_12)).setText(getValueFromCursor("ors_given", medicalInfo));
                } else {
                    ((TextView) findViewById(R.id.tv_ors_16_to_24)).setText(getValueFromCursor("ors_given", medicalInfo));
                }

                // Same rule for antibiotics given.
                if (((TextView) findViewById(R.id.tv_antibiotics_9_to_12)).getText().toString().trim().length() == 0) {
                    ((TextView) findViewById(R.id.tv_antibiotics_9_to_12)).setText(getValueFromCursor("antibiotic_given", medicalInfo));
                } else {
                    ((TextView) findViewById(R.id.tv_antibiotics_16_to_24)).setText(getValueFromCursor("antibiotic_given", medicalInfo));
                }

                ((TextView) findViewById(R.id.tv_medical_remarks)).setText(getValueFromCursor("remarks", medicalInfo));

            }

        }
    }

    /**
     * Nothing happens when SuperActivity calls this hook on this screen.
     */
    @Override
    protected void loadInfoViews(String val) {
    }

    @Override
    public void Pback(View v) {
        // Closes this screen and returns to whatever started it.
        finish();
    }

    @Override
    public void Phome(View v) {
        // Application context is used only to build the Intent, which names the Home class.
        Intent newActivity = new Intent(getApplicationContext(), Home.class);
        // Home receives the finish_all extra; what it does with it is up to Home.
        newActivity.putExtra("finish_all", true);
        // CLEAR_TOP removes every activity above an existing Home in the task, and with SINGLE_TOP
        // that Home is reused and receives the intent instead of being created again.
        newActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(newActivity);
    }

}
