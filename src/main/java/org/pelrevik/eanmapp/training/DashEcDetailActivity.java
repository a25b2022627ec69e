/*
 * Shows one profile record, looked up by the "ecId" extra, together with its visit history.
 * onCreation sets the layout and connectivity toggle, then calls loadInfoViews. For each profile
 * row, loadInfoViews writes wife, husband, household and children fields into TextViews. It
 * resolves bank, religion and mobile-owner codes through DBAdapter lookups. It then builds Visit
 * objects from the tracking rows, resolving each method code to a name, and shows them in a
 * ListView through VisitsBaseAdapter.
 */
package org.pelrevik.eanmapp.training;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;

public class DashEcDetailActivity extends SuperActivity {

    /**
     * Static and separate from the child screen's flag; it is set once per onCreation and does not
     * follow later network changes.
     */
    static boolean radio_on = false;
    HorizontalScrollView hs_layout;
    ToggleButton internet_status;
    ListView lv_visits;
    DBAdapter myDb;
    String str_ec_no;
    int indexVal;

    @Override
    protected void onCreation() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rch_ec_detail);
        internet_status = (ToggleButton) findViewById(R.id.internet_status);


        // Checked once when the screen is created, so the toggle image reflects the state at that
        // moment only.
        radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
        if (radio_on)
            internet_status.setBackgroundResource(R.drawable.btn_internet2);
        else
            internet_status.setBackgroundResource(R.drawable.btn_internet1);


        TextView tvHead = (TextView) findViewById(R.id.tvheading);
        tvHead.setText(getResources().getString(R.string.ec1));

        Bundle bundle = getIntent().getExtras();
        // With no extras str_ec_no is null, and null is what the profile and tracking queries
        // receive.
        if (bundle != null) {
            str_ec_no = bundle.getString("ecId");
        }
        loadInfoViews(str_ec_no);
    }

    @Override
    protected void loadInfotoViews(String str_id, int size) {

    }

    @Override
    public void loadInfoViews(String str_id) {

        try {
            myDb = DBAdapter.getInstance(this);
            Cursor myEc = myDb.getECProfile(str_id);
            // Every step below, including rebuilding the visit list, runs once per profile row.
            // With several rows the views and list adapter end up holding the last row's results.
            while (myEc.moveToNext()) {
                ((TextView) findViewById(R.id.tv_sno)).setText(getValueFromCursor("id", myEc));
                ((TextView) findViewById(R.id.tv_rch_id)).setText(getValueFromCursor("rch_id", myEc));
                ((TextView) findViewById(R.id.tv_date_of_reg)).setText(getValueFromCursor("survey_date", myEc));
                ((TextView) findViewById(R.id.tv_wife_name)).setText(getValueFromCursor("name", myEc));
                ((TextView) findViewById(R.id.tv_wife_aadhaar_no)).setText(getValueFromCursor("adhar", myEc));
                ((TextView) findViewById(R.id.tv_wife_bank_acc_no)).setText(getValueFromCursor("acc_no", myEc));
                ((TextView) findViewById(R.id.tv_wife_bank_name)).setText(myEc.getInt(myEc.getColumnIndex("bank_code")) != 0 ? myDb.getBankName(myEc.getInt(myEc.getColumnIndex("bank_code"))) : "");
                ((TextView) findViewById(R.id.tv_wife_age_current)).setText(getValueFromCursor("age", myEc));
                ((TextView) findViewById(R.id.tv_wife_age_at_marriage)).setText(getValueFromCursor("age_at_marriage", myEc));
                ((TextView) findViewById(R.id.tv_husband_name)).setText(getValueFromCursor("hname", myEc));
                ((TextView) findViewById(R.id.tv_husband_aadhaar_no)).setText(getValueFromCursor("hadhar", myEc));
                ((TextView) findViewById(R.id.tv_husband_bank_acc_no)).setText(getValueFromCursor("hbank_acc", myEc));
                ((TextView) findViewById(R.id.tv_husband_bank_name)).setText(myEc.getString(myEc.getColumnIndex("hbank_name")));
                ((TextView) findViewById(R.id.tv_husband_current_age)).setText(getValueFromCursor("hage", myEc));
                ((TextView) findViewById(R.id.tv_husband_age_at_marriage)).setText(getValueFromCursor("hage_at_marriage", myEc));

                ((TextView) findViewById(R.id.tv_address)).setText(getValueFromCursor("address", myEc));
                // A religion code of 0 skips the lookup and leaves tv_religion at its layout
                // default. Otherwise the "name" of the last returned row is shown.
                Cursor cursorReligion = null;
                if (myEc.getInt(myEc.getColumnIndex("religion")) != 0)
                    cursorReligion = myDb.getReligionName(myEc.getInt(myEc.getColumnIndex("religion")));
                if (cursorReligion != null)
                    while (cursorReligion.moveToNext()) {
                        ((TextView) findViewById(R.id.tv_religion)).setText(cursorReligion.getString(cursorReligion.getColumnIndex("name")));//religion
                    }

                ((TextView) findViewById(R.id.tv_caste)).setText(getCaste(getValueFromCursor("caste", myEc)));
                ((TextView) findViewById(R.id.tv_bpl)).setText(getEconomic(getValueFromCursor("bpl", myEc)));
                // Converts the stored owner code to a display name through DBAdapter before it is
                // shown.
                String str_mobile = myDb.getMobileNameUseCode(getValueFromCursor("whose_mobile", myEc));
                Log.e("dfaf", str_mobile + "-----" + getValueFromCursor("whose_mobile", myEc));
                ((TextView) findViewById(R.id.tv_whose_mobile_no)).setText(str_mobile);
                ((TextView) findViewById(R.id.tv_mobile_no)).setText(getValueFromCursor("mobile", myEc));//mobile

                ((TextView) findViewById(R.id.tv_male_children)).setText(getValueFromCursor("alive_son", myEc));
                ((TextView) findViewById(R.id.tv_female_children)).setText(getValueFromCursor("alive_daughter", myEc));
                ((TextView) findViewById(R.id.tv_male_live_children)).setText(getValueFromCursor("alive_son", myEc));
                ((TextView) findViewById(R.id.tv_female_live_children)).setText(getValueFromCursor("alive_daughter", myEc));
                ((TextView) findViewById(R.id.tv_youngest_child_age)).setText("" + getValueFromCursor("ychild_year", myEc) + "Year " + (!getValueFromCursor("ychild_month", myEc).equals("") ? getValueFromCursor("ychild_month", myEc) + " Months" : ""));
                ((TextView) findViewById(R.id.tv_youngest_child_sex)).setText(getValueFromCursor("csex", myEc));
                ((TextView) findViewById(R.id.tv_ec_infertile_status)).setText(getValueFromCursor("infertile_refer", myEc));


                lv_visits = (ListView) findViewById(R.id.lv_visits);

                // The visit list is queried by the same str_id as the profile, not by a column of
                // the current profile row, so every pass of the outer loop lists the same visits.
                Cursor cursorList = myDb.getEcTrackingList(str_id);
                ArrayList<Visit> arrayOfUsers = new ArrayList<Visit>();
                Log.e("tracking Count", cursorList.getCount() + str_id);
                // One Visit per tracking row, added in cursor order, so the list shows rows in the
                // order the query returns them.
                while (cursorList.moveToNext()) {
                    // If no method row matches, methodName stays null and the Visit receives null.
                    // If several match, the last row's name is kept.
                    Cursor cursorEcMethod = myDb.getMethodName(getValueFromCursor("method", cursorList));
                    String methodName = null;
                    while (cursorEcMethod.moveToNext()) {
                        methodName = cursorEcMethod.getString(cursorEcMethod.getColumnIndex("method"));
                    }
                    // Closed on each pass, so only one method cursor is open at a time however
                    // many visits there are.
                    cursorEcMethod.close();
                    // Arguments go in this order: visit date, method name, pregnant, pregnancy
                    // test, test result. The order must match the Visit constructor, since all
                    // five are plain strings and a swap would still compile.
                    Visit newUser = new Visit(getValueFromCursor("visit_date", cursorList), methodName, getValueFromCursor("pregnant", cursorList), getValueFromCursor("pregnant_test", cursorList), getValueFromCursor("preg_result", cursorList));
                    arrayOfUsers.add(newUser);
                }


                // Built after the loop, so the adapter receives the complete list in one step.
                VisitsBaseAdapter adapter = new VisitsBaseAdapter(DashEcDetailActivity.this, arrayOfUsers);
                lv_visits.setAdapter(adapter);

                // keep the parent from stealing touch events so the list can scroll
                lv_visits.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        // Returning false leaves the event unconsumed, so the ListView still gets
                        // it and scrolls normally.
                        return false;
                    }
                });
            }
        } catch (Exception e) {
            // Only the stack trace is printed; fields filled before the failure stay on screen.
            e.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean windowchanged) {

        super.onWindowFocusChanged(windowchanged);
        // Same focus handling as the child screen: on gaining focus it centres the button with id
        // indexVal in hs_layout, and only when both are set.
        if (windowchanged) {
            if (indexVal != 0 && hs_layout != null)
                adjustToCenter((Button) findViewById(indexVal), hs_layout);
        }
    }

    @Override
    public void Pback(View v) {
        // Ends this activity only and returns to the previous one in the back stack.
        finish();

    }

    @Override
    public void Phome(View v) {
        Intent intent = new Intent(getApplicationContext(), Home.class);
        intent.putExtra("finish_all", true);
        // CLEAR_TOP pops this screen and anything else above an existing Home, and SINGLE_TOP
        // reuses that Home through onNewIntent, with "finish_all" passed as an extra.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
