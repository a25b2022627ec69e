/*
 * Shows one child's record read from the local database as a read-only detail screen. onCreation
 * sets the layout, colours the connectivity toggle and takes the "childID" extra. It hands that id
 * to loadInfoViews, which reads the child profile first. For each profile row it then reads the
 * birth registration, tracking and medical visit rows, keyed by that row's "_id" and "infant_no",
 * and writes each column into a fixed TextView. Pback closes the screen, and Phome brings Home
 * back to the top of the task.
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

/**
 * Detail screen for a single child; onCreation, loadInfoViews, loadInfotoViews, Pback and Phome
 * override hooks declared by SuperActivity.
 */
public class DashChildDetailActivity extends SuperActivity {

    /**
     * Static, so one value is shared by every instance of this class; it is refreshed only in
     * onCreation and holds the state seen at the most recent creation, not the live network state.
     */
    static boolean radio_on = false;
    HorizontalScrollView hs_layout;
    int size;
    String str_child_id;
    ToggleButton internet_status;
    LinearLayout ll_left_pages, ll_pages;
    DBAdapter myDb;
    String type;
    /**
     * onWindowFocusChanged treats indexVal as a view id to look up with findViewById, and it does
     * nothing while indexVal is 0.
     */
    int pageNo, indexVal;
    String child_tracking = "childTracking";
    String lbw = "lbw";

    @Override
    protected void onCreation() {

        // requestWindowFeature has to run before setContentView; Android throws if a window
        // feature is requested after content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rch_child_detail);
        internet_status = (ToggleButton) findViewById(R.id.internet_status);

        // Connectivity is checked once per creation, so the toggle shows btn_internet2 when
        // connected and btn_internet1 otherwise, and it does not change if the network drops while
        // the screen is open.
        radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
        if (radio_on)
            internet_status.setBackgroundResource(R.drawable.btn_internet2);
        else
            internet_status.setBackgroundResource(R.drawable.btn_internet1);

        TextView tvHead = (TextView) findViewById(R.id.tvheading);
        tvHead.setText(getResources().getString(R.string.child_det));

        // Without extras str_child_id stays null and loadInfoViews is still called with null; what
        // the profile query returns then depends on DBAdapter.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            str_child_id = bundle.getString("childID");
        }
        // Runs after setContentView because every field is written through findViewById on the
        // inflated layout.
        loadInfoViews(str_child_id);

    }



    /**
     * Left empty; this screen fills its views only through the single-argument loadInfoViews.
     */
    @Override
    protected void loadInfotoViews(String str_id, int size) {

    }

    @Override
    protected void loadInfoViews(String str_id) {

        // One try covers every query and view write, so a failure on any line stops filling at
        // that point and leaves the views written so far on screen.
        try {
            myDb = DBAdapter.getInstance(this);
            Cursor myChild = myDb.getChildProfile(str_id);
            myDb.getAllChildList();
            // The loop writes the same views for each profile row. With several matching rows the
            // last row's values are what remain; with none, every view keeps its layout default.
            while (myChild.moveToNext()) {

                // mobile_id and infantNo are the keys for the three follow-up queries below, so
                // they must be read from the current profile row before those queries run.
                String mobile_id = myChild.getString(myChild.getColumnIndex("_id"));
                String infantNo = myChild.getString(myChild.getColumnIndex("infant_no"));
                myChild.getString(myChild.getColumnIndex("mcts_id"));

                ((TextView) findViewById(R.id.tv_sno)).setText(str_id);
                ((TextView) findViewById(R.id.tv_rch_id)).setText(getValueFromCursor("crch_id", myChild));
                ((TextView) findViewById(R.id.tv_child_weight_at_birth)).setText(getValueFromCursor("cweight", myChild));
                ((TextView) findViewById(R.id.tv_child_name)).setText(getValueFromCursor("cname", myChild));
                ((TextView) findViewById(R.id.tv_child_mother_name)).setText(getValueFromCursor("name", myChild));//mother
                ((TextView) findViewById(R.id.tv_mobile_no)).setText(getValueFromCursor("mobile", myChild));
                ((TextView) findViewById(R.id.tv_child_sex)).setText(getChildSex(getValueFromCursor("csex", myChild)));

                ((TextView) findViewById(R.id.tv_child_father_name)).setText(getValueFromCursor("hname", myChild));
                ((TextView) findViewById(R.id.tv_whose_mobile_no)).setText(myDb.getMobileNameUseCode(getValueFromCursor("whose_mobile", myChild)));
                ((TextView) findViewById(R.id.tv_mother_rch_id)).setText(getValueFromCursor("mcts_id", myChild));
                ((TextView) findViewById(R.id.tv_child_dob)).setText(DBAdapter.strtodate(getValueFromCursor("dob", myChild)));
                ((TextView) findViewById(R.id.tv_child_weight_at_birth)).setText(getValueFromCursor("cweight", myChild));
                ((TextView) findViewById(R.id.tv_bcg)).setText(DBAdapter.strtodate(getValueFromCursor("bcg0", myChild)));
                ((TextView) findViewById(R.id.tv_hep_b)).setText(DBAdapter.strtodate(getValueFromCursor("hepb0", myChild)));
                ((TextView) findViewById(R.id.tv_opv_0)).setText(DBAdapter.strtodate(getValueFromCursor("opv0", myChild)));
                ((TextView) findViewById(R.id.tv_vitamin_k)).setText(DBAdapter.strtodate(getValueFromCursor("vitk", myChild)));
                ((TextView) findViewById(R.id.tv_opv_1)).setText(DBAdapter.strtodate(getValueFromCursor("opv1", myChild)));
                ((TextView) findViewById(R.id.tv_dpt_1)).setText(DBAdapter.strtodate(getValueFromCursor("dpt1", myChild)));
                ((TextView) findViewById(R.id.tv_hep_b_1)).setText(DBAdapter.strtodate(getValueFromCursor("hepb1", myChild)));
                ((TextView) findViewById(R.id.tv_pent_1)).setText(DBAdapter.strtodate(getValueFromCursor("pentavelent1", myChild)));
                ((TextView) findViewById(R.id.tv_opv_2)).setText(DBAdapter.strtodate(getValueFromCursor("opv2", myChild)));
                ((TextView) findViewById(R.id.tv_dpt_2)).setText(DBAdapter.strtodate(getValueFromCursor("dpt2", myChild)));
                ((TextView) findViewById(R.id.tv_hep_b_2)).setText(DBAdapter.strtodate(getValueFromCursor("hepb2", myChild)));
                ((TextView) findViewById(R.id.tv_pent_2)).setText(DBAdapter.strtodate(getValueFromCursor("pentavalent2", myChild)));
                ((TextView) findViewById(R.id.tv_opv_3)).setText(DBAdapter.strtodate(getValueFromCursor("opv3", myChild)));
                ((TextView) findViewById(R.id.tv_dpt_3)).setText(DBAdapter.strtodate(getValueFromCursor("dpt3", myChild)));
                ((TextView) findViewById(R.id.tv_hep_b_3)).setText(DBAdapter.strtodate(getValueFromCursor("hepb3", myChild)));
                ((TextView) findViewById(R.id.tv_pent_3)).setText(DBAdapter.strtodate(getValueFromCursor("pentavalent3", myChild)));
                ((TextView) findViewById(R.id.tv_measles_1)).setText(DBAdapter.strtodate(getValueFromCursor("khasra", myChild)));
                ((TextView) findViewById(R.id.tv_vitamin_a_1st_dose)).setText(DBAdapter.strtodate(getValueFromCursor("vitamina", myChild)));
                ((TextView) findViewById(R.id.tv_je_1)).setText(DBAdapter.strtodate(getValueFromCursor("tt10", myChild)));
                ((TextView) findViewById(R.id.tv_measles_2)).setText(DBAdapter.strtodate(getValueFromCursor("khasra2", myChild)));

                ((TextView) findViewById(R.id.tv_vitamin_a_2nd_dose)).setText(DBAdapter.strtodate(getValueFromCursor("vitamina2", myChild)));
                ((TextView) findViewById(R.id.tv_je_2)).setText(DBAdapter.strtodate(getValueFromCursor("tt16", myChild)));
                ((TextView) findViewById(R.id.tv_opv_booster)).setText(DBAdapter.strtodate(getValueFromCursor("", myChild)));
                ((TextView) findViewById(R.id.tv_immunized_within_12_months)).setText(getValueFromCursor("", myChild));
                ((TextView) findViewById(R.id.tv_vitamin_a_3rd_dose)).setText(DBAdapter.strtodate(getValueFromCursor("vitamina3", myChild)));
                ((TextView) findViewById(R.id.tv_vitamin_a_4th_dose)).setText(DBAdapter.strtodate(getValueFromCursor("vitamina4", myChild)));
                ((TextView) findViewById(R.id.tv_vitamin_a_5th_dose)).setText(DBAdapter.strtodate(getValueFromCursor("vitamina5", myChild)));
                ((TextView) findViewById(R.id.tv_vitamin_a_6th_dose)).setText(DBAdapter.strtodate(getValueFromCursor("vitamina6", myChild)));
                ((TextView) findViewById(R.id.tv_vitamin_a_7th_dose)).setText(DBAdapter.strtodate(getValueFromCursor("vitamina7", myChild)));
                ((TextView) findViewById(R.id.tv_vitamin_a_8th_dose)).setText(DBAdapter.strtodate(getValueFromCursor("vitamina8", myChild)));
                ((TextView) findViewById(R.id.tv_vitamin_a_9th_dose)).setText(DBAdapter.strtodate(getValueFromCursor("vitamina9", myChild)));
                ((TextView) findViewById(R.id.tv_date_of_reg)).setText(DBAdapter.strtodate(getValueFromCursor("reg_date", myChild)));
                ((TextView) findViewById(R.id.tv_whose_mobile_no)).setText(myDb.getMobileNameUseCode(getValueFromCursor("whose_mobile", myChild)));
                ((TextView) findViewById(R.id.tv_date_of_reg)).setText(DBAdapter.strtodate(getValueFromCursor("reg_date", myChild)));

                // These rows are read after the profile fields, so any birth registration row
                // replaces the whose-mobile and registration-date values taken from the profile.
                // With several rows, the last row wins.
                Cursor cursorBirthReg = myDb.getBithRegInfo(mobile_id);
                while (cursorBirthReg.moveToNext()) {
                    ((TextView) findViewById(R.id.tv_whose_mobile_no)).setText(myDb.getMobileNameUseCode(getValueFromCursor("whose_mobile", cursorBirthReg)));
                    ((TextView) findViewById(R.id.tv_child_place_of_birth)).setText(getDeliveryPlace(getValueFromCursor("birth_place", cursorBirthReg)));
                    ((TextView) findViewById(R.id.tv_date_of_reg)).setText(DBAdapter.strtodate(getValueFromCursor("reg_date", cursorBirthReg)));
                    ((TextView) findViewById(R.id.tv_address)).setText(getValueFromCursor("address", cursorBirthReg));
                    ((TextView) findViewById(R.id.tv_caste)).setText(getCaste(getValueFromCursor("caste", cursorBirthReg)));
                }
                // Tracking rows are keyed by both mobile_id and infantNo, so a record with several
                // infants shows only this infant's events. Each view again ends with the last
                // row's value.
                Cursor cursor = myDb.getChildTrackingInfo(mobile_id, infantNo);
                while (cursor.moveToNext()) {
                    ((TextView) findViewById(R.id.tv_adverse_events)).setText(getValueFromCursor("aefi_result", cursor));
                    ((TextView) findViewById(R.id.tv_non_serious_reason)).setText(getValueFromCursor("non_serious_reason", cursor));
                    ((TextView) findViewById(R.id.tv_serious_reason)).setText(getValueFromCursor("serious_reason", cursor));
                    ((TextView) findViewById(R.id.tv_vaccine_name)).setText(getValueFromCursor("vaccine_name", cursor));
                    ((TextView) findViewById(R.id.tv_vaccine_batch)).setText(getValueFromCursor("vaccine_batch", cursor));
                    ((TextView) findViewById(R.id.tv_vaccine_expiry)).setText(getValueFromCursor("vaccine_exp_date", cursor));
                    ((TextView) findViewById(R.id.tv_vaccine_manfacturer)).setText(getValueFromCursor("vaccine_manu", cursor));
                    ((TextView) findViewById(R.id.tv_probable_cause_of_death)).setText(getValueFromCursor("probable_cause", cursor));
                    ((TextView) findViewById(R.id.tv_date_of_death)).setText(getValueFromCursor("death_of_death", cursor));
                    ((TextView) findViewById(R.id.tv_place_of_death)).setText(getValueFromCursor("place_of_death", cursor));
                    ((TextView) findViewById(R.id.tv_other_reason)).setText(getValueFromCursor("other_reason", cursor));
                    ((TextView) findViewById(R.id.tv_reason_for_closure)).setText(getValueFromCursor("clouser_reason", cursor));
                    ((TextView) findViewById(R.id.tv_remarks)).setText(getValueFromCursor("remarks", cursor));

                }

                // the first medical visit fills the 9-12 month fields, later visits the 16-24 month fields
                Cursor cursorChild = myDb.getChildMedicalInfo(mobile_id, infantNo);
                // Feeding fields and medical remarks are plainly overwritten, so they show the
                // last visit. Each paired field is checked on its own 9-12 view being blank after
                // trimming. For visits A, B, C in cursor order, A fills the 9-12 column, B fills
                // 16-24, and C overwrites 16-24, so only the first and the last visit are shown.
                while (cursorChild.moveToNext()) {
                    ((TextView) findViewById(R.id.tv_only_breast_feeding_6_months)).setText(getValueFromCursor("breastfeeding", cursorChild));
                    ((TextView) findViewById(R.id.tv_comp_feeding_after_6_months)).setText(getValueFromCursor("complentary_feeding", cursorChild));
                    ((TextView) findViewById(R.id.tv_comp_feeding_age)).setText(getValueFromCursor("month_complentary_feeding", cursorChild));
                    // Each test looks only at its own field. If visit A has an empty diarrhoea
                    // value, the 9-12 diarrhoea view stays blank and visit B's value lands there
                    // instead of in 16-24, while B's date still goes to 16-24. The scheme also
                    // relies on the 9-12 views being blank when the loop starts.
                    if (((TextView) findViewById(R.id.tv_date_of_visit_9_to_12)).getText().toString().trim().length() == 0)
                        ((TextView) findViewById(R.id.tv_date_of_visit_9_to_12)).setText(DBAdapter.strtodate(getValueFromCursor("visit_date", cursorChild)));
                    else
                        ((TextView) findViewById(R.id.tv_date_of_visit_16_to_24)).setText(DBAdapter.strtodate(getValueFromCursor("visit_date", cursorChild)));
                    if (((TextView) findViewById(R.id.tv_diarrhoea_9_to_12)).getText().toString().trim().length() == 0)
                        ((TextView) findViewById(R.id.tv_diarrhoea_9_to_12)).setText(getValueFromCursor("duarrhoea", cursorChild));
                    else
                        ((TextView) findViewById(R.id.tv_diarrhoea_16_to_24)).setText(getValueFromCursor("duarrhoea", cursorChild));
                    if (((TextView) findViewById(R.id.tv_pneumonia_9_to_12)).getText().toString().trim().length() == 0)
                        ((TextView) findViewById(R.id.tv_pneumonia_9_to_12)).setText(getValueFromCursor("pneumonia", cursorChild));
                    else
                        ((TextView) findViewById(R.id.tv_pneumonia_16_to_24)).setText(getValueFromCursor("pneumonia", cursorChild));
                    if (((TextView) findViewById(R.id.tv_weight_of_child_9_to_12)).getText().toString().trim().length() == 0)
                        ((TextView) findViewById(R.id.tv_weight_of_child_9_to_12)).setText(getValueFromCursor("child_weight", cursorChild));
                    else
                        ((TextView) findViewById(R.id.tv_weight_of_child_16_to_24)).setText(getValueFromCursor("child_weight", cursorChild));
                    if (((TextView) findViewById(R.id.tv_ors_9_to_12)).getText().toString().trim().length() == 0)
                        ((TextView) findViewById(R.id.tv_ors_9_to_12)).setText(getValueFromCursor("ors_given", cursorChild));
                    else
                        ((TextView) findViewById(R.id.tv_ors_16_to_24)).setText(getValueFromCursor("ors_given", cursorChild));
                    if (((TextView) findViewById(R.id.tv_antibiotics_9_to_12)).getText().toString().trim().length() == 0)
                        ((TextView) findViewById(R.id.tv_antibiotics_9_to_12)).setText(getValueFromCursor("antibiotic_given", cursorChild));
                    else
                        ((TextView) findViewById(R.id.tv_antibiotics_16_to_24)).setText(getValueFromCursor("antibiotic_given", cursorChild));
                    ((TextView) findViewById(R.id.tv_medical_remarks)).setText(getValueFromCursor("remarks", cursorChild));
                }


            }


        } catch (Exception e) {
            // The exception is only printed; the user sees no message, just whatever fields were
            // filled before the failure.
            e.printStackTrace();
        }
    }

    /**
     * Called when the window gains or loses focus. Only on gaining focus does it centre the button
     * with id indexVal inside hs_layout, by which point views have been measured for scrolling.
     */
    @Override
    public void onWindowFocusChanged(boolean windowchanged) {

        super.onWindowFocusChanged(windowchanged);
        if (windowchanged) {
            // Skips when indexVal is 0 or hs_layout is null, so findViewById and adjustToCenter
            // are never called with those values.
            if (indexVal != 0 && hs_layout != null)
                adjustToCenter((Button) findViewById(indexVal), hs_layout);
        }
    }

    @Override
    public void Pback(View v) {
        // finish ends only this activity, returning to whatever is below it in the back stack.
        finish();

    }

    @Override
    public void Phome(View v) {
        // The "finish_all" extra goes to Home; how it is used is up to Home.
        Intent intent = new Intent(getApplicationContext(), Home.class);
        intent.putExtra("finish_all", true);
        // CLEAR_TOP removes every activity above an existing Home in the task, this one included,
        // and SINGLE_TOP hands the intent to that Home through onNewIntent instead of creating a
        // new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

}
