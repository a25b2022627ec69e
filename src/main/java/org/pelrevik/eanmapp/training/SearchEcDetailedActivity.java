/*
 * Shows a read-only detail screen for one eligible-couple record, picked by the "id" extra of the
 * launching intent. onCreation sets the connectivity indicator and heading, reads the id, gets the
 * shared DBAdapter and then calls loadInfotoViews. That method fills each TextView from the
 * profile cursor, turning stored codes (bank, religion, mobile owner and others) into display
 * text. It then builds a Visit list from the record's tracking rows and binds it to the ListView
 * through VisitsBaseAdapter. myDb must be assigned before loadInfotoViews runs.
 */
package org.pelrevik.eanmapp.training;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;

public class SearchEcDetailedActivity extends SuperActivity
{
    /**
     * Used only as a status light: its background shows whether a connection was found when the
     * screen was created.
     */
    ToggleButton internet_status;
    /**
     * Static, so every instance of this activity shares the last value written by onCreation.
     */
    static boolean radio_on = false;
    String str_ec_no;
    DBAdapter myDb;
    int indexVal;

    ListView lv_visits;
    int pageNo = 0;
    String villageCode;
    /**
     * Never assigned in this class, so onCreation passes its default of 0 to loadInfotoViews.
     */
    int size;
    LinearLayout ll_pages, ll_left_pages, ll_right_pages;
    HorizontalScrollView hs_layout;
    Cursor cursor;

    @Override
    protected void onCreation() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rch_ec_detail);

        internet_status = findViewById(R.id.internet_status);
        // Checked once per creation; the indicator does not follow later connectivity changes.
        radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
        if (radio_on) {
            internet_status.setBackgroundResource(R.drawable.btn_internet2);
        } else {
            internet_status.setBackgroundResource(R.drawable.btn_internet1);
        }


        TextView tvHead = findViewById(R.id.tvheading);
        tvHead.setText(getResources().getString(R.string.lb_rchmenu_ecr));

        Bundle bundle = getIntent().getExtras();
        // With no extras, str_ec_no stays null and is handed on as null to the profile query.
        if (bundle != null) {
            str_ec_no = bundle.getString("id");
        }
        // Has to come before the load call, because loadInfotoViews reads from myDb straight away.
        myDb = DBAdapter.getInstance(this);
        loadInfotoViews(str_ec_no, size);
    }

    @Override
    public void Pback(View v) {
        finish();
    }

    @Override
    public void Phome(View v) {
        Intent i = new Intent(getApplicationContext(), Home.class);

        i.putExtra("finish_all", true);
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing Home and hands it
        // this intent through onNewIntent instead of building a new Home.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);

    }

    @Override
    protected void loadInfoViews(String villageCode) {

    }

    @Override
    public void loadInfotoViews(String str_id, int size) {
        TextView tvHead = findViewById(R.id.tvheading);
        tvHead.setText(getResources().getString(R.string.lb_rchmenu_ecr));
        // The size argument is not read; every profile row writes into the same views, so if the
        // query returns several rows the last one is what stays on screen.
        Cursor cursor = myDb.getECProfile(str_id);

        while (cursor.moveToNext()) {

            String ashaName = getAshaName(getValueFromCursor("asha_id", cursor));
            ((TextView) findViewById(R.id.tv_asha_name)).setText(ashaName);
            ((TextView) findViewById(R.id.tv_sno)).setText(getValueFromCursor("rchSrNo", cursor));
            ((TextView) findViewById(R.id.tv_rch_id)).setText(getValueFromCursor("rch_id", cursor));
            ((TextView) (findViewById(R.id.tv_date_of_reg))).setText(DBAdapter.strtodate(getValueFromCursor("survey_date", cursor)));

            ((TextView) findViewById(R.id.tv_wife_name)).setText(getValueFromCursor("name", cursor));
            ((TextView) findViewById(R.id.tv_wife_aadhaar_no)).setText(getValueFromCursor("adhar", cursor));
            ((TextView) findViewById(R.id.tv_wife_bank_acc_no)).setText(getValueFromCursor("acc_no", cursor));
            ((TextView) (findViewById(R.id.tv_wife_bank_name))).setText(cursor.getInt(cursor.getColumnIndex("bank_code")) != 0 ? myDb.getBankName(cursor.getInt(cursor.getColumnIndex("bank_code"))) : "NA");
            ((TextView) (findViewById(R.id.tv_wife_bank_branch))).setText(getValueFromCursor("branch_name", cursor));
            ((TextView) (findViewById(R.id.tv_wife_ifsc_code))).setText(getValueFromCursor("ifsc_code", cursor));
            ((TextView) findViewById(R.id.tv_wife_age_current)).setText(getValueFromCursor("age", cursor));
            ((TextView) findViewById(R.id.tv_wife_age_at_marriage)).setText(getValueFromCursor("age_at_marriage", cursor));
            ((TextView) findViewById(R.id.tv_husband_name)).setText(getValueFromCursor("hname", cursor));
            ((TextView) (findViewById(R.id.tv_husband_aadhaar_no))).setText(getValueFromCursor("hadhar", cursor));
            ((TextView) (findViewById(R.id.tv_husband_bank_acc_no))).setText(getValueFromCursor("hbank_acc", cursor));
            ((TextView) (findViewById(R.id.tv_husband_bank_name))).setText((cursor.getInt(cursor.getColumnIndex("hbank_name")) != 0) ? myDb.getBankName(cursor.getInt(cursor.getColumnIndex("hbank_name"))) : "NA");
            ((TextView) (findViewById(R.id.tv_husband_bank_branch))).setText(getValueFromCursor("hbank_branch", cursor));

            ((TextView) (findViewById(R.id.tv_husband_ifsc_code))).setText(getValueFromCursor("ex_text1", cursor));
            ((TextView) (findViewById(R.id.tv_husband_current_age))).setText(getValueFromCursor("hage", cursor));
            ((TextView) (findViewById(R.id.tv_husband_age_at_marriage))).setText(getValueFromCursor("hage_at_marriage", cursor));
            ((TextView) (findViewById(R.id.tv_address))).setText(getValueFromCursor("address", cursor));

            // A religion code of 0 means none is recorded. No lookup runs then, and tv_religion
            // keeps whatever text the layout gave it, whereas the bank fields above show "NA" for
            // a 0 code.
            Cursor strId;
            if (cursor.getInt(cursor.getColumnIndex("religion")) != 0) {
                strId = myDb.getReligionName(cursor.getInt(cursor.getColumnIndex("religion")));
            } else {
                strId = null;
            }
            if (strId != null) {
                // If the lookup returns more than one row, the name from the last row is the one
                // shown.
                while (strId.moveToNext()) {
                    ((TextView) findViewById(R.id.tv_religion)).setText(strId.getString(strId.getColumnIndex("Name_en")));

                }
            }

            ((TextView) findViewById(R.id.tv_caste)).setText(getCaste(getValueFromCursor("caste", cursor)));
            ((TextView) findViewById(R.id.tv_bpl)).setText(getEconomic(getValueFromCursor("bpl", cursor)));
            // The stored whose_mobile value is a code; it is turned into a readable owner name
            // before display.
            String whose_mob = myDb.getMobileNameUseCode(getValueFromCursor("whose_mobile", cursor));
            Log.e("dfaf", whose_mob + "-----" + getValueFromCursor("whose_mobile", cursor));
            ((TextView) (findViewById(R.id.tv_whose_mobile_no))).setText(whose_mob);
            ((TextView) (findViewById(R.id.tv_mobile_no))).setText(getValueFromCursor("mobile", cursor));
            ((TextView) (findViewById(R.id.tv_male_children))).setText(getValueFromCursor("children_born_male", cursor));
            ((TextView) (findViewById(R.id.tv_female_children))).setText(getValueFromCursor("childern_born_female", cursor));
            ((TextView) (findViewById(R.id.tv_male_live_children))).setText(getValueFromCursor("alive_son", cursor));
            ((TextView) (findViewById(R.id.tv_female_live_children))).setText(getValueFromCursor("alive_daughter", cursor));

            // Example: ychild_year "2" and ychild_month "5" give "2Year 5 Months"; an empty month
            // gives "2Year " with no month part, since only the month is checked for emptiness.
            String lastChildAge = getValueFromCursor("ychild_year", cursor) + "Year " + (!getValueFromCursor("ychild_month", cursor).equals("") ? getValueFromCursor("ychild_month", cursor) + " Months" : "");
            ((TextView) (findViewById(R.id.tv_youngest_child_age))).setText(lastChildAge);
            ((TextView) (findViewById(R.id.tv_youngest_child_sex))).setText(getChildSex(getValueFromCursor("csex", cursor)));
            ((TextView) (findViewById(R.id.tv_ec_infertile_status))).setText(getValueFromCursor("infertile_refer", cursor));


            //set visits

            lv_visits = findViewById(R.id.lv_visits);
            // Queried inside the profile loop, so the visit list is rebuilt for each profile row.
            Cursor trackingsCursor = myDb.getEcTrackingList(str_id);

            ArrayList<Visit> objVisit_list = new ArrayList<>();
            Log.e("tracking Count", trackingsCursor.getCount() + str_id);
            while (trackingsCursor.moveToNext()) {
                // The method is stored as a code and looked up once per visit row.
                Cursor methodCursor = myDb.getMethodName(getValueFromCursor("method", trackingsCursor));
                // Stays null when the lookup returns no rows, and the Visit is then built with a
                // null method name.
                String methodName = null;
                while (methodCursor.moveToNext()) {
                    methodName = methodCursor.getString(methodCursor.getColumnIndex("method_en"));

                }
                // Closed on every pass, so a cursor is not left open for each visit.
                methodCursor.close();
                // Argument order: formatted visit date, method name, then the pregnant,
                // pregnant_test and preg_result values taken as stored.
                Visit objVisit = new Visit(DBAdapter.strtodate(getValueFromCursor("visit_date", trackingsCursor)), methodName,
                        getValueFromCursor("pregnant", trackingsCursor), getValueFromCursor("pregnant_test", trackingsCursor), getValueFromCursor("preg_result", trackingsCursor));
                objVisit_list.add(objVisit);
            }

            // A new adapter replaces the previous one on each pass, so the list shows the visits
            // from the last profile row.
            VisitsBaseAdapter objVisitsBaseAdapter = new VisitsBaseAdapter(SearchEcDetailedActivity.this, objVisit_list);
            lv_visits.setAdapter(objVisitsBaseAdapter);
            // keep the parent from taking over scroll gestures meant for the visit list
            lv_visits.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // Returning false does not consume the event, so the ListView still handles
                    // the touch and scrolls itself.
                    return false;
                }
            });
        }
    }
}
