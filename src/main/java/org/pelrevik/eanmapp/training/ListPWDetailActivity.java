/*
 * Shows one pregnant woman's complete record on a single screen by copying values from the local
 * database into text views. onCreation reads her id from the launching intent, sets the
 * connectivity toggle, binds the section views and calls loadInfotoViews once. That method fetches
 * her record. Keyed on the record's mobile_id, it then queries the EC profile, registration,
 * delivery, four ANC visits, up to four children, and PNC and infant visits on days 1, 3, 7, 14,
 * 21, 28 and 42. Child rows go to loadChildInfoViews and loadChildServiceViews. Each cursor it
 * gets from the adapter passes through keep, so a finally block can close them all even when
 * loading stops partway.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Screen class whose state is mostly view references. onCreation binds the section wrappers and
 * included section views into fields, and loadInfotoViews later fills text views found inside
 * them, so those fields must be bound before any load runs. The one collection that
 * loadInfotoViews both fills and empties is openCursors, which holds the cursors of a single load.
 * Back and home handlers end the screen or jump to Home.
 */
public class ListPWDetailActivity extends SuperActivity {
    /**
     * Static, so the value is shared by every instance of this activity class rather than kept per
     * screen. It is assigned in onCreation from the connectivity check and decides which of two
     * backgrounds the internet_status toggle gets. Nothing in this class assigns it afterwards, so
     * the toggle reflects the state at the moment the screen was created.
     */
    static boolean radio_on = false;
    /**
     * Result of getAllPWList, read in onCreation only for its row count. It is not passed through
     * keep, so the finally block in loadInfotoViews does not close it. The local variable named
     * cursor inside that method shadows this field, so code there that says cursor means the
     * single record, not this list.
     */
    Cursor cursor;
    /**
     * str_id carries the woman's id from the pwID extra. loadInfotoViews both parses it as an int
     * and passes the original string to getPWInfo, so the two must agree. It stays null when the
     * intent has no extras at all.
     */
    String str_id, villageCode;
    String type;
    int indexVal;
    /**
     * Page index handed to scrollViews. onCreation sets it to 0 when extras exist, and without
     * extras the int field keeps Java's default of 0, so scrollViews receives 0 in both cases.
     */
    int pageNo;
    DBAdapter myDb;
    HorizontalScrollView hs_layout;
    ToggleButton internet_status;
    LinearLayout ll_pages, ll_left_pages;
    final String pw_track = "pwTracking";
    final String anc = "anc";
    final String delivery = "pnc";
    final String severe_anemic = "severeanemic";
    /**
     * Row count of the full list from getAllPWList. It is passed to scrollViews and also bounds
     * the loop in loadInfotoViews that looks up views with ids 0 to size - 1. A count of 0 skips
     * that loop entirely. A count of 12 makes it touch ids 0 through 11.
     */
    int size;
    /**
     * Cursors opened during one run of loadInfotoViews, registered by keep and closed by that
     * method's finally block. The list is cleared at the end of every run, so a second call starts
     * from an empty list. It never holds references to cursors from an earlier load.
     */
    private final List<Cursor> openCursors = new ArrayList<Cursor>();

    // RCH pregnant women detail
    LinearLayout ll_rch_pw_infant_child_info_1;
    /**
     * Wrappers for child information sections 1 to 4, the first declared just above. A wrapper is
     * set VISIBLE only inside the loop over that child's info rows. A child with no rows keeps
     * whatever visibility the layout gives it, since nothing in this class hides a wrapper again.
     */
    LinearLayout ll_rch_pw_infant_child_info_2;
    LinearLayout ll_rch_pw_infant_child_info_3;
    LinearLayout ll_rch_pw_infant_child_info_4;
    /**
     * Wrappers for the four child service sections. Any service visit row for a child, on any of
     * the seven visit days, sets that child's wrapper VISIBLE. Setting it again on later days has
     * no further effect, and no code here sets a wrapper back to hidden.
     */
    LinearLayout ll_rch_pw_infant_child_service_1;
    LinearLayout ll_rch_pw_infant_child_service_2;
    LinearLayout ll_rch_pw_infant_child_service_3;
    LinearLayout ll_rch_pw_infant_child_service_4;

    /**
     * Included section views. Their text views are looked up inside these sections rather than
     * through the activity, which lets the same ids, such as tv_baby1_sex or tv_baby_remarks_1,
     * exist once per child section and still resolve to the right copy. rchPwServiceSecIII holds
     * the four ANC visit columns, and rchPwServiceSecIV holds the PNC visit rows.
     */
    View rchPwServiceSecIV, rchPwInfantService1, rchPwInfantService2, rchPwInfantService3, rchPwInfantService4,
            rchPwInfantChildInfo1, rchPwInfantChildInfo2, rchPwInfantChildInfo3, rchPwInfantChildInfo4,
            rchPwServiceSecIII;

    /**
     * Runs setup in a fixed order: window feature and layout, the connectivity indicator, intent
     * extras, the list count, view binding, the page strip and finally the data load. The load
     * must come last because it dereferences the section view fields bound just before it. A
     * section id missing from the layout leaves its field null. The first lookup inside that
     * section then throws within loadInfotoViews's try, and the remaining fields stay unfilled.
     */
    @Override
    protected void onCreation() {
        Log.e("Comes",
                "heer_________________________________________________________________________________________");
        // The title feature has to be requested before setContentView installs the layout, because
        // Android rejects window feature requests once content has been added. Moving this line
        // below setContentView would throw at startup.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rch_pw_detail);
        internet_status = (ToggleButton) findViewById(R.id.internet_status);
        // Connectivity is checked once, here. When a connection is reported, the toggle gets
        // btn_internet2 as its background, and otherwise it gets btn_internet1. Only the
        // background changes; the toggle's checked state is left as the layout set it.
        radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
        if (radio_on) {
            internet_status.setBackgroundResource(R.drawable.btn_internet2);
        } else {
            internet_status.setBackgroundResource(R.drawable.btn_internet1);
        }
        // The heading text comes from a string resource, so it follows the device's language
        // resources rather than a literal in code.
        TextView tvHead = (TextView) findViewById(R.id.tvheading);
        tvHead.setText(getResources().getString(R.string.lb_prla_pwr));
        // Extras are optional. Without them, str_id stays null and type keeps its default.
        // Integer.parseInt(null) in loadInfotoViews then throws NumberFormatException, which that
        // method catches. The screen opens with the layout's default texts and no database values.
        Bundle ExtraInfo = getIntent().getExtras();
        if (ExtraInfo != null) {
            str_id = ExtraInfo.getString("pwID");
            // type is read only when the key is present and is explicitly set to null otherwise. A
            // previous value is therefore replaced even when the new intent lacks the key.
            if (ExtraInfo.containsKey("type")) {
                type = ExtraInfo.getString("type");
            } else {
                type = null;
            }
            pageNo = 0;
        }
        // The adapter is fetched through getInstance with this activity as the context.
        // loadInfotoViews fetches it again the same way before its own queries.
        myDb = DBAdapter.getInstance(ListPWDetailActivity.this);
        // Only the row count of the whole list is used. It sizes the page strip and the button
        // reset loop. Example: 12 stored records give size 12, so views with ids 0 to 11 are reset
        // before the record loads.
        cursor = myDb.getAllPWList();
        size = cursor.getCount();
        // Infant child Information RCH id details
        ll_rch_pw_infant_child_info_1 = (LinearLayout) findViewById(R.id.ll_rch_pw_infant_child_info_1);
        ll_rch_pw_infant_child_info_2 = (LinearLayout) findViewById(R.id.ll_rch_pw_infant_child_info_2);
        ll_rch_pw_infant_child_info_3 = (LinearLayout) findViewById(R.id.ll_rch_pw_infant_child_info_3);
        ll_rch_pw_infant_child_info_4 = (LinearLayout) findViewById(R.id.ll_rch_pw_infant_child_info_4);
        // infant/child service details rch id no
        ll_rch_pw_infant_child_service_1 = (LinearLayout) findViewById(R.id.ll_rch_pw_infant_child_service_1);
        ll_rch_pw_infant_child_service_2 = (LinearLayout) findViewById(R.id.ll_rch_pw_infant_child_service_2);
        ll_rch_pw_infant_child_service_3 = (LinearLayout) findViewById(R.id.ll_rch_pw_infant_child_service_3);
        ll_rch_pw_infant_child_service_4 = (LinearLayout) findViewById(R.id.ll_rch_pw_infant_child_service_4);
        // The ANC, PNC and per-child section views are bound here, before loadInfotoViews runs.
        // That method searches inside each of them for its text views and would throw on the first
        // null section.
        rchPwServiceSecIII = (View) findViewById(R.id.rch_pw_service_care_sec_iii);
        rchPwServiceSecIV = (View) findViewById(R.id.rch_pw_pnc_services_sec_iv);
        rchPwInfantService1 = (View) findViewById(R.id.rch_pw_infant_service_1);
        rchPwInfantService2 = (View) findViewById(R.id.rch_pw_infant_service_2);
        rchPwInfantService3 = (View) findViewById(R.id.rch_pw_infant_service_3);
        rchPwInfantService4 = (View) findViewById(R.id.rch_pw_infant_service_4);
        rchPwInfantChildInfo1 = (View) findViewById(R.id.rch_pw_infant_child_info);
        rchPwInfantChildInfo2 = (View) findViewById(R.id.rch_pw_infant_child_info_2);
        rchPwInfantChildInfo3 = (View) findViewById(R.id.rch_pw_infant_child_info_3);
        rchPwInfantChildInfo4 = (View) findViewById(R.id.rch_pw_infant_child_info_4);
        // ll_pages and hs_layout, together with size and pageNo, are the arguments scrollViews
        // receives below.
        ll_pages = (LinearLayout) findViewById(R.id.ll_pages);
        ll_left_pages = (LinearLayout) findViewById(R.id.ll_left_pages);
        hs_layout = (HorizontalScrollView) findViewById(R.id.hs_layout);
        // scrollViews runs before the load, and only after it does loadInfotoViews look up views
        // by ids 0 to size - 1. Swapping these two calls would make that lookup run first.
        scrollViews(size, ll_pages, hs_layout, pageNo);
        // Loads the record for the id read from the extras, using the same size that bounded the
        // page strip.
        loadInfotoViews(str_id, size);
    }

    /**
     * Fills every section of the screen for the woman whose id is str_id. It runs as one long
     * sequence: parse the id, reset the page buttons, query her record, then for each returned row
     * run the dependent queries keyed on that row's mobile_id and write their values into text
     * views. All the work sits in one try. The first exception that escapes an inner try stops the
     * rest, leaves fields already written in place, and lets the finally block close every cursor
     * kept so far.
     */
    @Override
    public void loadInfotoViews(String str_id, int size) {
        try {
            // Parsing acts as a check on the id before any query runs. A null or non-numeric
            // str_id throws NumberFormatException here, and control goes straight to the catch and
            // finally blocks. Example: "17" gives indexVal 17 and the load continues, while "ab"
            // ends the load with nothing filled.
            indexVal = Integer.parseInt(str_id);
            // Resets the views with ids 0 to size - 1 as buttons. findViewById returns null when
            // no view has a given id, and calling setTextColor on that null throws
            // NullPointerException. That ends the load in the outer catch before any field is
            // filled.
            for (int i = 0; i < size; i++) {
                // The cast assumes each id belongs to a Button. A different view type at one of
                // these ids throws ClassCastException, which the outer catch also absorbs.
                Button btn = (Button) findViewById(i);
                btn.setTextColor(Color.RED);
                // Each button in range gets red text on a white background. Nothing later in this
                // method gives any single button a different look.
                btn.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            // The adapter is fetched again instead of relying on the field set in onCreation, so
            // this method also works when called with a freshly created instance of that field.
            myDb = DBAdapter.getInstance(ListPWDetailActivity.this);
            // This local cursor shadows the field of the same name, so within this method cursor
            // means the woman's own record from getPWInfo. Passing it through keep makes it the
            // first entry in openCursors.
            Cursor cursor = keep(myDb.getPWInfo(str_id));
            // Each row of the record runs the whole fill sequence below. The text views are
            // shared, so with two matching rows the second row's values overwrite the first row's
            // wherever both write. Each row also opens and keeps its own set of dependent cursors.
            while (cursor.moveToNext()) {
                ((TextView) findViewById(R.id.tv_sno)).setText(getValueFromCursor("Srno", cursor));
                // The ASHA name is resolved from asha_id through getAshaName and shown instead of
                // the raw id.
                String ashaName = getAshaName(getValueFromCursor("asha_id", cursor));
                ((TextView) findViewById(R.id.tv_asha_name)).setText(ashaName);

                // The EC profile is looked up by the record's mobile_id, the value that links this
                // woman's rows across tables. Every per-woman query below uses the same key, while
                // the religion lookup uses the religion code instead.
                Cursor ecCursor = keep(myDb.getECProfileECNO(getValueFromCursor("mobile_id",
                        cursor)));
                // Bank names are stored as integer codes. A code of 0 shows NA, and any other code
                // goes through getBankName. Example: hbank_name 0 shows NA, while hbank_name 5
                // shows whatever getBankName returns for 5. With several EC rows, the last row's
                // values stay on screen.
                while (ecCursor.moveToNext()) {
                    ((TextView) findViewById(R.id.tv_last_visit_date)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "survey_date", ecCursor)));
                    ((TextView) findViewById(R.id.tv_husband_aadhaar_no)).setText(getValueFromCursor("hadhar",
                            ecCursor));
                    ((TextView) findViewById(R.id.tv_husband_bank_acc_no))
                            .setText(getValueFromCursor("hbank_acc", ecCursor));
                    ((TextView) findViewById(R.id.tv_husband_bank_name)).setText(ecCursor.getInt(ecCursor
                            .getColumnIndex("hbank_name")) != 0 ? myDb.getBankName(ecCursor.getInt(ecCursor
                            .getColumnIndex("hbank_name"))) : "NA");
                    ((TextView) findViewById(R.id.tv_husband_current_age))
                            .setText(getValueFromCursor("hage", ecCursor));
                    ((TextView) findViewById(R.id.tv_husband_age_at_marriage)).setText(getValueFromCursor(
                            "hage_at_marriage", ecCursor));
                    ((TextView) findViewById(R.id.tv_wife_bank_name)).setText(ecCursor.getInt(ecCursor
                            .getColumnIndex("bank_code")) != 0 ? myDb.getBankName(ecCursor.getInt(ecCursor
                            .getColumnIndex("bank_code"))) : "NA");
                    ((TextView) findViewById(R.id.tv_husband_bank_branch)).setText(getValueFromCursor("hbank_branch",
                            ecCursor));
                    ((TextView) findViewById(R.id.tv_wife_bank_branch))
                            .setText(getValueFromCursor("branch_name", ecCursor));
                    ((TextView) findViewById(R.id.tv_wife_ifsc_code))
                            .setText(getValueFromCursor("ifsc_code", ecCursor));
                    ((TextView) findViewById(R.id.tv_wife_bank_acc_no)).setText(getValueFromCursor("acc_no", ecCursor));
                    ((TextView) findViewById(R.id.tv_husband_ifsc_code)).setText(getValueFromCursor("ex_text1",
                            ecCursor));
                }
                // Only the jsy field comes from the registration query. The other registration
                // values shown below are read from the woman's own record.
                Cursor pregRegCursor = keep(myDb.getPregInfo(getValueFromCursor("mobile_id",
                        cursor)));
                // With several registration rows, each overwrites tv_jsy and the last row's value
                // remains.
                while (pregRegCursor.moveToNext()) {
                    ((TextView) findViewById(R.id.tv_jsy)).setText(getValueFromCursor("jsy", pregRegCursor));
                }
                // lmpDate is held in a local because every ANC visit block below passes it to
                // getNoOfWeeks when computing the abortion weeks.
                String lmpDate = getValueFromCursor("lmp_date", cursor);
                String regDate = getValueFromCursor("reg_date", cursor);
                Long numberOfWeeks = getNoOfWeeks(lmpDate, regDate);
                // RCH
                ((TextView) findViewById(R.id.tv_rch_id)).setText(getValueFromCursor("rch_id", cursor));
                ((TextView) findViewById(R.id.tv_date_of_reg)).setText(DBAdapter.strtodate(getValueFromCursor(
                        "reg_date", cursor)));
                ((TextView) findViewById(R.id.tv_wife_name)).setText(getValueFromCursor("name", cursor));
                ((TextView) findViewById(R.id.tv_wife_aadhaar_no)).setText(getValueFromCursor("aadhar_no", cursor));
                ((TextView) findViewById(R.id.tv_wife_age_current)).setText(getValueFromCursor("age", cursor));
                ((TextView) findViewById(R.id.tv_dob)).setText(DBAdapter
                        .strtodate(getValueFromCursor("dob", cursor)));

                // The mobile owner and the number share one try. If the owner lookup throws, the
                // number is not set either. The stack trace is printed and loading carries on with
                // the husband's name instead of ending the whole load.
                try {
                    ((TextView) findViewById(R.id.tv_whose_mobile_no)).setText(myDb.getMobileNameUseCode(getValueFromCursor(
                            "whose_mobile", cursor)));
                    ((TextView) findViewById(R.id.tv_mobile_no)).setText(getValueFromCursor("mobile", cursor));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((TextView) findViewById(R.id.tv_husband_name))
                        .setText(getValueFromCursor("hname", cursor));
                ((TextView) findViewById(R.id.tv_address)).setText(getValueFromCursor("address", cursor));
                ((TextView) findViewById(R.id.tv_lmp_date)).setText(DBAdapter.strtodate(getValueFromCursor(
                        "lmp_date", cursor)));
                ((TextView) findViewById(R.id.tv_edd)).setText(DBAdapter.strtodate(getValueFromCursor(
                        "edd_date", cursor)));
                ((TextView) findViewById(R.id.tv_caste)).setText(getCaste(getValueFromCursor("caste", cursor)));
                ((TextView) findViewById(R.id.tv_bpl)).setText(getEconomic(getValueFromCursor("bpl", cursor)));
                ((TextView) findViewById(R.id.tv_no_of_weeks_preg_at_reg)).setText(getValueFromCursor("week_reg",
                        cursor));
                ((TextView) findViewById(R.id.tv_reg_within_12_weeks)).setText(getValueFromCursor("reg_12weeks",
                        cursor));
                ((TextView) findViewById(R.id.tv_weight_of_pw)).setText(getValueFromCursor("weight", cursor));
                // relCursor stays null when the religion code is 0. The religion field then stays
                // blank.
                ((TextView) findViewById(R.id.tv_religion)).setText("");
                Cursor relCursor = null;
                // The religion code is read as an int, and the value 0 skips the lookup. Example:
                // code 3 calls getReligionName(3), and the Name_en column of its row becomes the
                // text.
                if (cursor.getInt(cursor.getColumnIndex("religion")) != 0) {
                    relCursor = keep(myDb.getReligionName(cursor.getInt(cursor
                            .getColumnIndex("religion"))));
                }
                // When the religion lookup returns several rows, each overwrites the text and the
                // last one stays. An empty result leaves the blank text set above.
                if (relCursor != null) {
                    while (relCursor.moveToNext()) {
                        ((TextView) findViewById(R.id.tv_religion)).setText(relCursor
                                .getString(relCursor.getColumnIndex("Name_en")));
                    }
                }
                ((TextView) findViewById(R.id.tv_blood_group_test)).setText(getBloodGroup(
                        getValueFromCursor("blood_group", cursor)).equalsIgnoreCase("-") ? "No" : "Yes");
                ((TextView) findViewById(R.id.tv_blood_group_of_pw)).setText(getBloodGroup(getValueFromCursor(
                        "blood_group", cursor)));
                ((TextView) findViewById(R.id.tv_past_ho_illness)).setText(getPastIllness(getValueFromCursor(
                        "past_illness", cursor), getValueFromCursor("other_past", cursor)));
                ((TextView) findViewById(R.id.tv_last_complications)).setText(getComplicationName(getValueFromCursor(
                        "last_preg_comp", cursor)));
                ((TextView) findViewById(R.id.tv_last_outcome_pregnancy)).setText(myDb.getOutcome(getValueFromCursor(
                        "outcome_lastpreg", cursor)));
                ((TextView) findViewById(R.id.tv_last_to_last_complications)).setText(getComplicationName(getValueFromCursor("last_to_last_preg_comp", cursor)));
                ((TextView) findViewById(R.id.tv_last_to_last_outcome_pregnancy)).setText(myDb.getOutcome(getValueFromCursor("outcome_last_to_last", cursor)));
                // Reference facility text is the facility name plus an optional place suffix. When
                // place_name is NA in any letter case, nothing is appended; otherwise a comma and
                // the place are added. Example: facility text F and place P show F,P. Nearby lines
                // use the same NA test. A VDRL or HIV test date of NA shows Not Done and any other
                // value shows Done. The blood group test above shows No only when getBloodGroup
                // returns a dash.
                String refDate = ((!getValueFromCursor(
                        "place_name", cursor).equalsIgnoreCase("NA")) ? ","
                        + getValueFromCursor(
                                "place_name", cursor) : "");
                ((TextView) findViewById(R.id.tv_date_type_name_of_ref_facility)).setText((getFacilityName(getValueFromCursor(
                        "expected_facility", cursor)) + refDate));

                // risk factors
                ((TextView) findViewById(R.id.tv_total_no_of_preg)).setText(getValueFromCursor(
                        "total_preg", cursor));
                ((TextView) findViewById(R.id.tv_vdrl_test)).setText(getValueFromCursor("vdrl_test_date",
                        cursor).equalsIgnoreCase("NA") ? "Not Done" : "Done");
                ((TextView) findViewById(R.id.tv_drl_test_done_date)).setText(DBAdapter.strtodate(getValueFromCursor(
                        "vdrl_test_date", cursor)));
                ((TextView) findViewById(R.id.tv_vdrl_test_result)).setText(getVRDL(getValueFromCursor(
                        "vdrl_test_result", cursor)));

                ((TextView) findViewById(R.id.tv_hiv_screening_test_status)).setText(getValueFromCursor(
                        "hiv_test_date", cursor).equalsIgnoreCase("NA") ? "Not Done" : "Done");
                ((TextView) findViewById(R.id.tv_hiv_screening_test_result)).setText(getHIV(getValueFromCursor(
                        "hiv_test_result", cursor)));
                ((TextView) findViewById(R.id.tv_hiv_screening_test_date)).setText(DBAdapter.strtodate(getValueFromCursor("hiv_test_date", cursor)));

                // Delivery details are queried by mobile_id. With no delivery row, the delivery
                // fields keep whatever they already showed, since nothing here clears them.
                Cursor deliveryCursor = keep(myDb.getDeliveryInfo(getValueFromCursor("mobile_id",
                        cursor)));
                // Payment status shows No only when payment_date is NA in any letter case, and Yes
                // for every other value. Dates such as delivery and discharge are formatted
                // through DBAdapter.strtodate, while the times are shown as stored.
                while (deliveryCursor.moveToNext()) {
                    ((TextView) findViewById(R.id.tv_payment_status))
                            .setText(getValueFromCursor("payment_date", deliveryCursor).equalsIgnoreCase("NA") ? "No"
                                    : "Yes");
                    ((TextView) findViewById(R.id.tv_date_of_delivery)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "dob", deliveryCursor)));
                    ((TextView) findViewById(R.id.tv_time_of_delivery))
                            .setText(getValueFromCursor("tob", deliveryCursor));
                    ((TextView) findViewById(R.id.tv_place_of_delivery)).setText(getDeliveryPlace(getValueFromCursor(
                            "delivery_place", deliveryCursor)));
                    ((TextView) findViewById(R.id.tv_who_conduct_delivery))
                            .setText(getDelevieryConducted(getValueFromCursor("who_conduct_delivery",
                                    deliveryCursor)));
                    ((TextView) findViewById(R.id.tv_type_of_delivery)).setText(getDeliveryType(getValueFromCursor(
                            "type_of_delivery", deliveryCursor)));
                    ((TextView) findViewById(R.id.tv_complication_during_delivery)).setText(
                            getDeliveryComplication(
                                    getValueFromCursor("comp_during_delivery", deliveryCursor)));
                    ((TextView) findViewById(R.id.tv_location_of_delivery)).setText(getValueFromCursor(
                            "location_delivery", deliveryCursor));
                    ((TextView) findViewById(R.id.tv_no_of_live_birth)).setText(getValueFromCursor(
                            "live_birth", deliveryCursor));
                    ((TextView) findViewById(R.id.tv_no_of_still_birth)).setText(getValueFromCursor(
                            "still_birth", deliveryCursor));
                    ((TextView) findViewById(R.id.tv_discharage_date)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "date_discharge", deliveryCursor)));
                    ((TextView) findViewById(R.id.tv_discharge_time)).setText(getValueFromCursor("discharge_time",
                            deliveryCursor));
                }

                // ANC info - rch services 1st time level 1
                Cursor anc1VisitCursor = keep(myDb.getANCInfo(getValueFromCursor("mobile_id", cursor), "1"));
                // Rows for ANC visit 1 come from getANCInfo with the visit number passed as the
                // string "1". Their text views are found inside rchPwServiceSecIII under tv_first_
                // ids, and visits 2 to 4 repeat this with tv_sec_, tv_third_ and tv_fourth_. Blood
                // pressure is written as dia, a slash, then sys, so dia 80 and sys 120 read
                // 80/120. Each test status line passes that test's two values to getTestStatus.
                while (anc1VisitCursor.moveToNext()) {
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_visit_date)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "anc_date", anc1VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_weeks_of_preg)).setText(getValueFromCursor("anc_weeks",
                            anc1VisitCursor));
                    // The ANC facility label runs the anc_place code through getDeliveryPlace. It
                    // then appends a comma and place_name unless place_name is NA in any letter
                    // case, the same rule as the registration reference facility.
                    String ancFProfit = ((!getValueFromCursor(
                            "place_name", anc1VisitCursor).equalsIgnoreCase("NA")) ? ","
                            + getValueFromCursor("place_name", anc1VisitCursor)
                            : "");
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_facility_of_anc)).setText(getDeliveryPlace(getValueFromCursor(
                            "anc_place", anc1VisitCursor))
                            + ancFProfit);
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_weight)).setText(getValueFromCursor(
                            "weight", anc1VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_bp)).setText(getValueFromCursor(
                            "dia", anc1VisitCursor)
                            + "/" + getValueFromCursor("sys", anc1VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_hb)).setText(getValueFromCursor(
                            "hb", anc1VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_urine_test_status)).setText(getTestStatus(getValueFromCursor("urine_albumin", anc1VisitCursor), getValueFromCursor("urine_sugar", anc1VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_blood_sugar_test)).setText(
                            getTestStatus(getValueFromCursor("fasting", anc1VisitCursor), getValueFromCursor("post_prandial", anc1VisitCursor)));

                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_urine_test)).setText(getUrine(getValueFromCursor(
                            "urine_albumin", anc1VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_urine_test_sugar)).setText(getUrine(getValueFromCursor(
                            "urine_sugar", anc1VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_blood_sugar_test_fasting)).setText(getValueFromCursor(
                            "fasting", anc1VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_blood_sugar_test_post_prandial)).setText(getValueFromCursor(
                            "post_prandial", anc1VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_tt1_dose)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "tt1_date", anc1VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_tt2_dose)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "tt2_date", anc1VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_no_of_folic_acid)).setText(getValueFromCursor(
                            "fa_tabs", anc1VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_no_of_ifa)).setText(getValueFromCursor(
                            "ifa_tabs", anc1VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_fundal_height)).setText(getValueFromCursor(
                            "fundal_height", anc1VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_fetal)).setText(getValueFromCursor(
                            "foetal_heart_rate", anc1VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_abortion)).setText(getValueFromCursor(
                            "abortion", anc1VisitCursor).equalsIgnoreCase("false") ? "No" : "Yes");
                    // Abortion weeks come from getNoOfWeeks with the abortion date first and the
                    // LMP date second. The Long is joined with an empty string, so a null result
                    // shows the text null rather than throwing. The abortion flag reads No only
                    // for false in any letter case, so NA or any other value reads Yes.
                    Long lng_abortion = getNoOfWeeks(getValueFromCursor("abortion_date", anc1VisitCursor),
                            lmpDate);
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_abortion_weeks_of_preg)).setText(lng_abortion + "");
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_induced_abortion)).setText(getAbortionType(getValueFromCursor(
                            "abortion_type", anc1VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_induced_abortion_place)).setText(getAbortionInducedType(getValueFromCursor(
                            "abortion_facility", anc1VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_fetal_movements)).setText(getFoetalMoment(getValueFromCursor(
                            "foetal_movements", anc1VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_fetal_presentation)).setText(getFetalPosition(getValueFromCursor(
                            "foetal_position", anc1VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_any_symptom_high_risk)).setText(getHighRisk(getValueFromCursor(
                            "high_risk_symptoms", anc1VisitCursor)));
                    // Referral text for the visit is the referral_facility name from
                    // getFacilityName, followed by a comma and place_refferal unless that value is
                    // NA.
                    String str_reffPlaceName = ((!getValueFromCursor("place_refferal", anc1VisitCursor).equalsIgnoreCase("NA")) ? ","
                            + getValueFromCursor(
                            "place_refferal", anc1VisitCursor) : "");
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_date_type_ref_facility)).setText(getFacilityName(getValueFromCursor(
                            "referral_facility", anc1VisitCursor))
                            + str_reffPlaceName);
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_contraceptive_method)).setText(getValueFromCursor(
                            "", anc1VisitCursor));
                    // Of the four visits, only visit 1 wraps its maternal death fields in a try.
                    // An exception from these lookups is printed, and the loop moves on to the
                    // next row. In visits 2 to 4 the same calls are unguarded, so a throw there
                    // ends the whole load in the outer catch and skips the child, PNC and infant
                    // sections.
                    try {
                        ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_maternal_death)).setText(getMotherDeath(getValueFromCursor(
                                "maternal_death", anc1VisitCursor)));
                        ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_maternal_death_date)).setText(DBAdapter.strtodate(getValueFromCursor(
                                "death_date", anc1VisitCursor)));
                        ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_maternal_death_place)).setText(
                                getDeathPlaceMotherName(
                                        getValueFromCursor("place_refferal", anc1VisitCursor)));
                        ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_first_maternal_probable_cause)).setText(getMotherDeathCause(getValueFromCursor(
                                "probable_cause", anc1VisitCursor)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // RCH ANC secondary level 2
                Cursor anc2VisitCursor = keep(myDb.getANCInfo(getValueFromCursor("mobile_id", cursor), "2"));
                // Second ANC visit, filled into the tv_sec_ views of the same section. It reads
                // the same columns as visit 1 but has no try around its maternal death fields.
                while (anc2VisitCursor.moveToNext()) {
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_visit_date)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "anc_date", anc2VisitCursor)));
                    // Same place suffix rule as visit 1: NA in any letter case adds nothing, and
                    // any other value adds a comma and the place name.
                    String ancSProfit = ((!getValueFromCursor(
                            "place_name", anc2VisitCursor).equalsIgnoreCase("NA")) ? ","
                            + getValueFromCursor("place_name", anc2VisitCursor)
                            : "");
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_facility_of_anc)).setText(getDeliveryPlace(getValueFromCursor(
                            "anc_place", anc2VisitCursor))
                            + ancSProfit);
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_weeks_of_preg)).setText(getValueFromCursor(
                            "anc_weeks", anc2VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_weight)).setText(getValueFromCursor(
                            "weight", anc2VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_bp)).setText(getValueFromCursor(
                            "dia", anc2VisitCursor)
                            + "/" + getValueFromCursor("sys", anc2VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_hb)).setText(getValueFromCursor(
                            "hb", anc2VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_urine_test_status)).setText(getTestStatus(getValueFromCursor("urine_albumin", anc2VisitCursor), getValueFromCursor("urine_sugar", anc2VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_blood_sugar_test)).setText(
                            getTestStatus(getValueFromCursor("fasting", anc2VisitCursor), getValueFromCursor("post_prandial", anc2VisitCursor)));

                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_urine_test)).setText(getUrine(getValueFromCursor(
                            "urine_albumin", anc2VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_urine_test_sugar)).setText(getUrine(getValueFromCursor(
                            "urine_sugar", anc2VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_blood_sugar_test_fasting)).setText(getValueFromCursor(
                            "fasting", anc2VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_blood_sugar_test_post_prandial)).setText(getValueFromCursor(
                            "post_prandial", anc2VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_tt1_dose)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "tt1_date", anc2VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_tt2_dose)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "tt2_date", anc2VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_no_of_folic_acid)).setText(getValueFromCursor(
                            "fa_tabs", anc2VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_no_of_ifa)).setText(getValueFromCursor(
                            "ifa_tabs", anc2VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_fundal_height)).setText(getValueFromCursor(
                            "fundal_height", anc2VisitCursor));
                    // Computed before the abortion flag is written. The order does not matter,
                    // because both only read the current row. A null week count still prints as
                    // null through the string join two lines below.
                    Long lng_abortion = getNoOfWeeks(getValueFromCursor("abortion_date", anc2VisitCursor),
                            lmpDate);
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_abortion)).setText(getValueFromCursor("abortion", anc2VisitCursor).equalsIgnoreCase("false") ? "No" : "Yes");
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_abortion_weeks_of_preg)).setText(lng_abortion + "");
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_induced_abortion)).setText(getAbortionType(getValueFromCursor(
                            "abortion_type", anc2VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_induced_abortion_place)).setText(getAbortionInducedType(getValueFromCursor(
                            "abortion_facility", anc2VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_fetal)).setText(getValueFromCursor(
                            "foetal_heart_rate", anc2VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_fetal_movements)).setText(getFoetalMoment(getValueFromCursor(
                            "foetal_movements", anc2VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_fetal_presentation)).setText(getFetalPosition(getValueFromCursor(
                            "foetal_position", anc2VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_any_symptom_high_risk)).setText(getHighRisk(getValueFromCursor(
                            "high_risk_symptoms", anc2VisitCursor)));
                    // Referral label for visit 2 follows the visit 1 rule: facility name from
                    // referral_facility, then a comma and place_refferal unless it is NA.
                    String str_reffPlaceName = ((!getValueFromCursor("place_refferal", anc2VisitCursor).equalsIgnoreCase("NA")) ? ","
                            + getValueFromCursor(
                            "place_refferal", anc2VisitCursor) : "");
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_date_type_ref_facility)).setText(getFacilityName(getValueFromCursor(
                            "referral_facility", anc2VisitCursor))
                            + str_reffPlaceName);
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_contraceptive_method)).setText(getValueFromCursor(
                            "", anc2VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_maternal_death)).setText(getMotherDeath(getValueFromCursor(
                            "maternal_death", anc2VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_maternal_death_date)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "death_date", anc2VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_maternal_death_place)).setText(getDeathPlaceMotherName(getValueFromCursor(
                            "place_refferal", anc2VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_sec_maternal_probable_cause)).setText(getMotherDeathCause(getValueFromCursor(
                            "probable_cause", anc2VisitCursor)));
                }

                // RCH ANC third level 3
                Cursor anc3VisitCursor = keep(myDb.getANCInfo(getValueFromCursor("mobile_id", cursor), "3"));
                // Third ANC visit, written to tv_third_ views. Fetal presentation is set last
                // here, which has no effect on the result, since each setText targets its own
                // view.
                while (anc3VisitCursor.moveToNext()) {
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_weeks_of_preg)).setText(getValueFromCursor("anc_weeks",
                            anc3VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_visit_date)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "anc_date", anc3VisitCursor)));
                    // Facility label for visit 3, built from getDeliveryPlace and the NA-dependent
                    // place suffix exactly as in the earlier visits.
                    String ancTProfit = ((!getValueFromCursor(
                            "place_name", anc3VisitCursor).equalsIgnoreCase("NA")) ? ","
                            + getValueFromCursor("place_name", anc3VisitCursor)
                            : "");
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_facility_of_anc)).setText(getDeliveryPlace(getValueFromCursor(
                            "anc_place", anc3VisitCursor))
                            + ancTProfit);
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_weight)).setText(getValueFromCursor(
                            "weight", anc3VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_bp)).setText(getValueFromCursor(
                            "dia", anc3VisitCursor)
                            + "/" + getValueFromCursor("sys", anc3VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_hb)).setText(getValueFromCursor(
                            "hb", anc3VisitCursor));


                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_urine_test_status)).setText(getTestStatus(getValueFromCursor("urine_albumin", anc3VisitCursor), getValueFromCursor("urine_sugar", anc3VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_blood_sugar_test)).setText(
                            getTestStatus(getValueFromCursor("fasting", anc3VisitCursor), getValueFromCursor("post_prandial", anc3VisitCursor)));


                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_urine_test)).setText(getUrine(getValueFromCursor(
                            "urine_albumin", anc3VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_urine_test_sugar)).setText(getUrine(getValueFromCursor(
                            "urine_sugar", anc3VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_blood_sugar_test_fasting)).setText(getValueFromCursor(
                            "fasting", anc3VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_blood_sugar_test_post_prandial)).setText(getValueFromCursor(
                            "post_prandial", anc3VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_tt1_dose)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "tt1_date", anc3VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_tt2_dose)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "tt2_date", anc3VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_no_of_folic_acid)).setText(getValueFromCursor(
                            "fa_tabs", anc3VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_no_of_ifa)).setText(getValueFromCursor(
                            "ifa_tabs", anc3VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_abortion)).setText(getValueFromCursor(
                            "abortion", anc3VisitCursor).equalsIgnoreCase("false") ? "No" : "Yes");
                    // Weeks between the LMP date and the visit 3 abortion date, shown through the
                    // same string join, so a null count prints null.
                    Long lng_abortion = getNoOfWeeks(getValueFromCursor("abortion_date", anc3VisitCursor),
                            lmpDate);
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_abortion_weeks_of_preg)).setText(lng_abortion + "");
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_induced_abortion)).setText(getAbortionType(getValueFromCursor(
                            "abortion_type", anc3VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_induced_abortion_place)).setText(getAbortionInducedType(getValueFromCursor(
                            "abortion_facility", anc3VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_fundal_height)).setText(getValueFromCursor(
                            "fundal_height", anc3VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_fetal)).setText(getValueFromCursor(
                            "foetal_heart_rate", anc3VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_fetal_movements)).setText(getFoetalMoment(getValueFromCursor(
                            "foetal_movements", anc3VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_any_symptom_high_risk)).setText(getHighRisk(getValueFromCursor(
                            "high_risk_symptoms", anc3VisitCursor)));
                    // Visit 3 referral label, facility name plus a comma and place_refferal unless
                    // that column holds NA.
                    String str_reffPlaceName = ((!getValueFromCursor("place_refferal", anc3VisitCursor).equalsIgnoreCase("NA")) ? ","
                            + getValueFromCursor(
                            "place_refferal", anc3VisitCursor) : "");
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_date_type_ref_facility)).setText(getFacilityName(getValueFromCursor(
                            "referral_facility", anc3VisitCursor))
                            + str_reffPlaceName);
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_contraceptive_method)).setText(getValueFromCursor(
                            "", anc3VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_maternal_death)).setText(getMotherDeath(getValueFromCursor(
                            "maternal_death", anc3VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_maternal_death_date)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "death_date", anc3VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_maternal_death_place)).setText(getDeathPlaceMotherName(getValueFromCursor(
                            "place_refferal", anc3VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_maternal_probable_cause)).setText(getMotherDeathCause(getValueFromCursor(
                            "probable_cause", anc3VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_third_fetal_presentation)).setText(getFetalPosition(getValueFromCursor(
                            "foetal_position", anc3VisitCursor)));
                }

                // RCH ANC fourth level 4
                Cursor anc4VisitCursor = keep(myDb.getANCInfo(getValueFromCursor("mobile_id", cursor), "4"));
                // Fourth and last ANC visit queried. A woman with fewer recorded visits simply has
                // no rows here, and the tv_fourth_ views keep their existing text.
                while (anc4VisitCursor.moveToNext()) {
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_weeks_of_preg)).setText(getValueFromCursor("anc_weeks",
                            anc4VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_visit_date)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "anc_date", anc4VisitCursor)));
                    // Visit 4 facility label, using the same getDeliveryPlace lookup and NA suffix
                    // rule as visits 1 to 3.
                    String ancFoProfit = ((!getValueFromCursor(
                            "place_name", anc4VisitCursor).equalsIgnoreCase("NA")) ? ","
                            + getValueFromCursor("place_name", anc4VisitCursor)
                            : "");
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_facility_of_anc)).setText(getDeliveryPlace(getValueFromCursor(
                            "anc_place", anc4VisitCursor))
                            + ancFoProfit);
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_weight)).setText(getValueFromCursor(
                            "weight", anc4VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_bp)).setText(getValueFromCursor(
                            "dia", anc4VisitCursor)
                            + "/" + getValueFromCursor("sys", anc4VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_hb)).setText(getValueFromCursor(
                            "hb", anc4VisitCursor));


                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_urine_test_status)).setText(getTestStatus(getValueFromCursor("urine_albumin", anc4VisitCursor), getValueFromCursor("urine_sugar", anc4VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_blood_sugar_test)).setText(
                            getTestStatus(getValueFromCursor("fasting", anc4VisitCursor), getValueFromCursor("post_prandial", anc4VisitCursor)));


                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_urine_test)).setText(getUrine(getValueFromCursor(
                            "urine_albumin", anc4VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_urine_test_sugar)).setText(getUrine(getValueFromCursor(
                            "urine_sugar", anc4VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_blood_sugar_test_fasting)).setText(getValueFromCursor(
                            "fasting", anc4VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_blood_sugar_test_post_prandial)).setText(getValueFromCursor(
                            "post_prandial", anc4VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_tt1_dose)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "tt1_date", anc4VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_tt2_dose)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "tt2_date", anc4VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_no_of_folic_acid)).setText(getValueFromCursor(
                            "fa_tabs", anc4VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_no_of_ifa)).setText(getValueFromCursor(
                            "ifa_tabs", anc4VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_abortion)).setText(getValueFromCursor(
                            "abortion", anc4VisitCursor).equalsIgnoreCase("false") ? "No" : "Yes");
                    // Visit 4 abortion weeks, computed from the abortion date and the LMP date
                    // read from the woman's record, with null printed as null.
                    Long lng_abortion = getNoOfWeeks(getValueFromCursor("abortion_date", anc4VisitCursor),
                            lmpDate);
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_abortion_weeks_of_preg)).setText(lng_abortion + "");
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_induced_abortion)).setText(getAbortionType(getValueFromCursor(
                            "abortion_type", anc4VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_induced_abortion_place)).setText(getAbortionInducedType(getValueFromCursor(
                            "abortion_facility", anc4VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_fundal_height)).setText(getValueFromCursor(
                            "fundal_height", anc4VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_fetal)).setText(getValueFromCursor(
                            "foetal_heart_rate", anc4VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_fetal_movements)).setText(getFoetalMoment(getValueFromCursor(
                            "foetal_movements", anc4VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_any_symptom_high_risk)).setText(getHighRisk(getValueFromCursor(
                            "high_risk_symptoms", anc4VisitCursor)));
                    // Visit 4 referral label, with the NA test on place_refferal deciding whether
                    // a comma and the place follow the facility name.
                    String str_reffPlaceName = ((!getValueFromCursor("place_refferal", anc4VisitCursor).equalsIgnoreCase("NA")) ? ","
                            + getValueFromCursor(
                            "place_refferal", anc4VisitCursor) : "");
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_date_type_ref_facility)).setText(getFacilityName(getValueFromCursor(
                            "referral_facility", anc4VisitCursor))
                            + str_reffPlaceName);
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_contraceptive_method)).setText(getValueFromCursor(
                            "", anc4VisitCursor));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_maternal_death)).setText(getMotherDeath(getValueFromCursor(
                            "maternal_death", anc4VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_maternal_death_date)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "death_date", anc4VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_maternal_death_place)).setText(getDeathPlaceMotherName(getValueFromCursor(
                            "place_refferal", anc4VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_maternal_probable_cause)).setText(getMotherDeathCause(getValueFromCursor(
                            "probable_cause", anc4VisitCursor)));
                    ((TextView) rchPwServiceSecIII.findViewById(R.id.tv_fourth_fetal_presentation)).setText(getFetalPosition(getValueFromCursor(
                            "foetal_position", anc4VisitCursor)));
                }
                // infant/child details of this woman, one section per child
                Cursor infantChild1InfoCursor = keep(myDb.getInfantDetailInfo(getValueFromCursor("mobile_id", cursor), "1"));
                // Child information is queried separately for child numbers 1 to 4, each by
                // mobile_id and child number. The section is made visible only from inside this
                // loop. With several rows for one child, the last row's values stay on screen.
                while (infantChild1InfoCursor.moveToNext()) {
                    ll_rch_pw_infant_child_info_1.setVisibility(View.VISIBLE);
                    // Each child writes into its own included section, so the shared tv_baby1_ ids
                    // used by loadChildInfoViews resolve to this child's copy.
                    loadChildInfoViews(rchPwInfantChildInfo1, infantChild1InfoCursor);
                }
                // Child 2 goes to its own wrapper and rchPwInfantChildInfo2 section, so its values
                // never overwrite child 1's.
                Cursor infantChild2InfoCursor = keep(myDb.getInfantDetailInfo(getValueFromCursor("mobile_id", cursor), "2"));
                while (infantChild2InfoCursor.moveToNext()) {
                    ll_rch_pw_infant_child_info_2.setVisibility(View.VISIBLE);
                    loadChildInfoViews(rchPwInfantChildInfo2, infantChild2InfoCursor);
                }
                // Child 3 uses the third wrapper and section view, with the same visibility rule.
                Cursor infantChild3InfoCursor = keep(myDb.getInfantDetailInfo(getValueFromCursor("mobile_id", cursor), "3"));
                while (infantChild3InfoCursor.moveToNext()) {
                    ll_rch_pw_infant_child_info_3.setVisibility(View.VISIBLE);
                    loadChildInfoViews(rchPwInfantChildInfo3, infantChild3InfoCursor);
                }
                // Child 4 is the last child queried. A fifth child, if stored, would have no
                // section here to show it.
                Cursor infantChild4InfoCursor = keep(myDb.getInfantDetailInfo(getValueFromCursor("mobile_id", cursor), "4"));
                while (infantChild4InfoCursor.moveToNext()) {
                    ll_rch_pw_infant_child_info_4.setVisibility(View.VISIBLE);
                    loadChildInfoViews(rchPwInfantChildInfo4, infantChild4InfoCursor);
                }

                // PNC details
                try {
                    // PNC visits are queried by visit day as a string: 1, 3, 7, 14, 21, 28 and 42.
                    // Only the day 1 block sits inside a try. An exception there is printed and
                    // the later days still load. An exception on any later day ends the whole load
                    // in the outer catch.
                    Cursor pnc1Cursor = keep(myDb.getPNCDetailInfo(getValueFromCursor("mobile_id", cursor), "1"));
                    // Day 1 values go to tv_1_ views inside rchPwServiceSecIV. The referral place
                    // here uses getDeliveryPlace for refferal_facility, while the ANC referral
                    // lines use getFacilityName.
                    while (pnc1Cursor.moveToNext()) {
                        ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_1_date_of_pnc_visit)).setText(DBAdapter.strtodate(getValueFromCursor(
                                "pnc_date", pnc1Cursor)));
                        ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_1_ifa_tablets)).setText(getValueFromCursor("ifa",
                                pnc1Cursor));
                        ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_1_post_partum_contraception)).setText(getPPC(getValueFromCursor(
                                "ppc", pnc1Cursor)));
                        ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_1_indicate_danger_signs)).setText(getDangerSignMother(getValueFromCursor(
                                "danger_sign", pnc1Cursor)));
                        // A comma and place_name are appended only when place_name is not NA in
                        // any letter case.
                        String str_reffPlace = ((!getValueFromCursor("place_name", pnc1Cursor).equalsIgnoreCase("NA")) ? ","
                                + getValueFromCursor("place_name", pnc1Cursor)
                                : "");
                        ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_1_indicate_referral_place)).setText(getDeliveryPlace(getValueFromCursor(
                                "refferal_facility", pnc1Cursor))
                                + str_reffPlace);
                        ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_1_mother_death)).setText(getMotherDeath(getValueFromCursor(
                                "mother_death", pnc1Cursor)));
                        ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_1_mother_death_cause)).setText(getMotherDeathCause(getValueFromCursor(
                                "probable_cause", pnc1Cursor)));
                        ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_1_mother_death_date)).setText(DBAdapter.strtodate(getValueFromCursor(
                                "date_of_death", pnc1Cursor)));
                        ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_1_place_of_death)).setText(getDeathPlaceMotherName(getValueFromCursor(
                                "place_of_death", pnc1Cursor)));
                        ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_1_remarks)).setText(getValueFromCursor(
                                "remaks", pnc1Cursor));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Day 3 PNC visit, written to tv_3_ views with the same columns as day 1. It has
                // no try, unlike day 1.
                Cursor pnc3Cursor = keep(myDb.getPNCDetailInfo(getValueFromCursor("mobile_id", cursor), "3"));
                while (pnc3Cursor.moveToNext()) {
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_3_date_of_pnc_visit)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "pnc_date", pnc3Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_3_ifa_tablets)).setText(getValueFromCursor("ifa",
                            pnc3Cursor));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_3_post_partum_contraception)).setText(getPPC(getValueFromCursor(
                            "ppc", pnc3Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_3_indicate_danger_signs)).setText(getDangerSignMother(getValueFromCursor(
                            "danger_sign", pnc3Cursor)));
                    String str_reffPlace = ((!getValueFromCursor("place_name", pnc3Cursor).equalsIgnoreCase("NA")) ? ","
                            + getValueFromCursor("place_name", pnc3Cursor)
                            : "");
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_3_indicate_referral_place)).setText(getDeliveryPlace(getValueFromCursor(
                            "refferal_facility", pnc3Cursor))
                            + str_reffPlace);
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_3_mother_death)).setText(getMotherDeath(getValueFromCursor(
                            "mother_death", pnc3Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_3_mother_death_cause)).setText(getMotherDeathCause(getValueFromCursor(
                            "probable_cause", pnc3Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_3_mother_death_date)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "date_of_death", pnc3Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_3_place_of_death)).setText(getDeathPlaceMotherName(getValueFromCursor(
                            "place_of_death", pnc3Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_3_remarks)).setText(getValueFromCursor(
                            "remaks", pnc3Cursor));
                }
                // Day 7 visit into tv_7_ views, using the same field set and NA suffix rule.
                Cursor pnc7Cursor = keep(myDb.getPNCDetailInfo(getValueFromCursor("mobile_id", cursor), "7"));
                while (pnc7Cursor.moveToNext()) {
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_7_date_of_pnc_visit)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "pnc_date", pnc7Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_7_ifa_tablets)).setText(getValueFromCursor("ifa",
                            pnc7Cursor));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_7_post_partum_contraception)).setText(getPPC(getValueFromCursor(
                            "ppc", pnc7Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_7_indicate_danger_signs)).setText(getDangerSignMother(getValueFromCursor(
                            "danger_sign", pnc7Cursor)));
                    String str_reffPlace = ((!getValueFromCursor("place_name", pnc7Cursor).equalsIgnoreCase("NA")) ? ","
                            + getValueFromCursor("place_name", pnc7Cursor)
                            : "");
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_7_indicate_referral_place)).setText(getDeliveryPlace(getValueFromCursor(
                            "refferal_facility", pnc7Cursor))
                            + str_reffPlace);
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_7_mother_death)).setText(getMotherDeath(getValueFromCursor(
                            "mother_death", pnc7Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_7_mother_death_cause)).setText(getMotherDeathCause(getValueFromCursor(
                            "probable_cause", pnc7Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_7_mother_death_date)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "date_of_death", pnc7Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_7_place_of_death)).setText(getDeathPlaceMotherName(getValueFromCursor(
                            "place_of_death", pnc7Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_7_remarks)).setText(getValueFromCursor(
                            "remaks", pnc7Cursor));
                }
                // Day 14 visit into tv_14_ views. Its death date goes through DBAdapter.strtodate
                // like the other days.
                Cursor pnc14Cursor = keep(myDb.getPNCDetailInfo(getValueFromCursor("mobile_id", cursor), "14"));
                while (pnc14Cursor.moveToNext()) {
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_14_date_of_pnc_visit)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "pnc_date", pnc14Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_14_ifa_tablets)).setText(getValueFromCursor("ifa",
                            pnc14Cursor));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_14_post_partum_contraception)).setText(getPPC(getValueFromCursor(
                            "ppc", pnc14Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_14_indicate_danger_signs)).setText(getDangerSignMother(getValueFromCursor(
                            "danger_sign", pnc14Cursor)));
                    String str_reffPlace = ((!getValueFromCursor("place_name", pnc14Cursor).equalsIgnoreCase("NA")) ? ","
                            + getValueFromCursor("place_name", pnc14Cursor)
                            : "");
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_14_indicate_referral_place)).setText(getDeliveryPlace(getValueFromCursor(
                            "refferal_facility", pnc14Cursor))
                            + str_reffPlace);
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_14_mother_death)).setText(getMotherDeath(getValueFromCursor(
                            "mother_death", pnc14Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_14_mother_death_cause)).setText(getMotherDeathCause(getValueFromCursor(
                            "probable_cause", pnc14Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_14_mother_death_date)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "date_of_death", pnc14Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_14_place_of_death)).setText(getDeathPlaceMotherName(getValueFromCursor(
                            "place_of_death", pnc14Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_14_remarks)).setText(getValueFromCursor(
                            "remaks", pnc14Cursor));
                }
                // Day 21 visit into tv_21_ views. With no row for this day, those views keep their
                // current text.
                Cursor pnc21Cursor = keep(myDb.getPNCDetailInfo(getValueFromCursor("mobile_id", cursor), "21"));
                while (pnc21Cursor.moveToNext()) {
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_21_date_of_pnc_visit)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "pnc_date", pnc21Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_21_ifa_tablets)).setText(getValueFromCursor("ifa",
                            pnc21Cursor));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_21_post_partum_contraception)).setText(getPPC(getValueFromCursor(
                            "ppc", pnc21Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_21_indicate_danger_signs)).setText(getDangerSignMother(getValueFromCursor(
                            "danger_sign", pnc21Cursor)));
                    String str_reffPlace = ((!getValueFromCursor("place_name", pnc21Cursor).equalsIgnoreCase("NA")) ? ","
                            + getValueFromCursor("place_name", pnc21Cursor)
                            : "");
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_21_indicate_referral_place)).setText(getDeliveryPlace(getValueFromCursor(
                            "refferal_facility", pnc21Cursor))
                            + str_reffPlace);
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_21_mother_death)).setText(getMotherDeath(getValueFromCursor(
                            "mother_death", pnc21Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_21_mother_death_cause)).setText(getMotherDeathCause(getValueFromCursor(
                            "probable_cause", pnc21Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_21_mother_death_date)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "date_of_death", pnc21Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_21_place_of_death)).setText(getDeathPlaceMotherName(getValueFromCursor(
                            "place_of_death", pnc21Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_21_remarks)).setText(getValueFromCursor(
                            "remaks", pnc21Cursor));
                }
                // Day 28 visit into tv_28_ views, with the referral suffix built the same way as
                // the other days.
                Cursor pnc28Cursor = keep(myDb.getPNCDetailInfo(getValueFromCursor("mobile_id", cursor), "28"));
                while (pnc28Cursor.moveToNext()) {
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_28_date_of_pnc_visit)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "pnc_date", pnc28Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_28_ifa_tablets)).setText(getValueFromCursor("ifa",
                            pnc28Cursor));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_28_post_partum_contraception)).setText(getPPC(getValueFromCursor(
                            "ppc", pnc28Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_28_indicate_danger_signs)).setText(getDangerSignMother(getValueFromCursor(
                            "danger_sign", pnc28Cursor)));
                    String str_reffPlace = ((!getValueFromCursor("place_name", pnc28Cursor).equalsIgnoreCase("NA")) ? ","
                            + getValueFromCursor("place_name", pnc28Cursor)
                            : "");
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_28_indicate_referral_place)).setText(getDeliveryPlace(getValueFromCursor(
                            "refferal_facility", pnc28Cursor))
                            + str_reffPlace);
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_28_mother_death)).setText(getMotherDeath(getValueFromCursor(
                            "mother_death", pnc28Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_28_mother_death_cause)).setText(getMotherDeathCause(getValueFromCursor(
                            "probable_cause", pnc28Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_28_mother_death_date)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "date_of_death", pnc28Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_28_place_of_death)).setText(getDeathPlaceMotherName(getValueFromCursor(
                            "place_of_death", pnc28Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_28_remarks)).setText(getValueFromCursor(
                            "remaks", pnc28Cursor));
                }
                // Day 42 is the last PNC day queried. With several rows for one day, the last
                // row's values remain.
                Cursor pnc42Cursor = keep(myDb.getPNCDetailInfo(getValueFromCursor("mobile_id", cursor), "42"));
                while (pnc42Cursor.moveToNext()) {
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_42_date_of_pnc_visit)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "pnc_date", pnc42Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_42_ifa_tablets)).setText(getValueFromCursor("ifa",
                            pnc42Cursor));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_42_post_partum_contraception)).setText(getPPC(getValueFromCursor(
                            "ppc", pnc42Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_42_indicate_danger_signs)).setText(getDangerSignMother(getValueFromCursor(
                            "danger_sign", pnc42Cursor)));
                    String str_reffPlace = ((!getValueFromCursor("place_name", pnc42Cursor).equalsIgnoreCase("NA")) ? ","
                            + getValueFromCursor("place_name", pnc42Cursor)
                            : "");
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_42_indicate_referral_place)).setText(getDeliveryPlace(getValueFromCursor(
                            "refferal_facility", pnc42Cursor))
                            + str_reffPlace);
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_42_mother_death)).setText(getMotherDeath(getValueFromCursor(
                            "mother_death", pnc42Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_42_mother_death_cause)).setText(getMotherDeathCause(getValueFromCursor(
                            "probable_cause", pnc42Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_42_mother_death_date)).setText(DBAdapter.strtodate(getValueFromCursor(
                            "date_of_death", pnc42Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_42_place_of_death)).setText(getDeathPlaceMotherName(getValueFromCursor(
                            "place_of_death", pnc42Cursor)));
                    ((TextView) rchPwServiceSecIV.findViewById(R.id.tv_42_remarks)).setText(getValueFromCursor(
                            "remaks", pnc42Cursor));
                }
                // RCH INFANT/CHILD MEMBER INFO SERVICE DETAILS
                Cursor infant1ServiceCursor = keep(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cursor), "1", "1"));
                // Infant service visits are queried per child number and visit day. The order is
                // day 1 for children 1 to 4, then days 3, 7, 14, 21, 28 and 42. The int passed to
                // loadChildServiceViews must match the day string in the query, because it selects
                // which suffixed views receive the row. Example: child 2 on day 7 writes into the
                // _7 views of rchPwInfantService2.
                while (infant1ServiceCursor.moveToNext()) {
                    // Any day with a row makes the child's service wrapper visible, so a child
                    // with only a day 42 visit still gets a visible section.
                    ll_rch_pw_infant_child_service_1.setVisibility(View.VISIBLE);
                    // Day 1 rows go to the _1 views of child 1's service section.
                    loadChildServiceViews(rchPwInfantService1, infant1ServiceCursor, 1);
                }
                Cursor infant2ServiceCursor = keep(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cursor), "2", "1"));
                while (infant2ServiceCursor.moveToNext()) {
                    ll_rch_pw_infant_child_service_2.setVisibility(View.VISIBLE);
                    loadChildServiceViews(rchPwInfantService2, infant2ServiceCursor, 1);
                }
                Cursor infant3ServiceCursor = keep(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cursor), "3", "1"));
                while (infant3ServiceCursor.moveToNext()) {
                    ll_rch_pw_infant_child_service_3.setVisibility(View.VISIBLE);
                    loadChildServiceViews(rchPwInfantService3, infant3ServiceCursor, 1);
                }
                Cursor infant4ServiceCursor = keep(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cursor), "4", "1"));
                while (infant4ServiceCursor.moveToNext()) {
                    ll_rch_pw_infant_child_service_4.setVisibility(View.VISIBLE);
                    loadChildServiceViews(rchPwInfantService4, infant4ServiceCursor, 1);
                }
                // next visit
                Cursor infant1ServiceCursor3 = keep(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cursor), "1", "3"));
                // Day 3 rows for each child go to the _3 views. The query's "3" and the int 3 must
                // change together.
                while (infant1ServiceCursor3.moveToNext()) {
                    ll_rch_pw_infant_child_service_1.setVisibility(View.VISIBLE);
                    loadChildServiceViews(rchPwInfantService1, infant1ServiceCursor3, 3);
                }
                Cursor infant2ServiceCursor3 = keep(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cursor), "2", "3"));
                while (infant2ServiceCursor3.moveToNext()) {
                    ll_rch_pw_infant_child_service_2.setVisibility(View.VISIBLE);
                    loadChildServiceViews(rchPwInfantService2, infant2ServiceCursor3, 3);
                }
                Cursor infant3ServiceCursor3 = keep(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cursor), "3", "3"));
                while (infant3ServiceCursor3.moveToNext()) {
                    ll_rch_pw_infant_child_service_3.setVisibility(View.VISIBLE);
                    loadChildServiceViews(rchPwInfantService3, infant3ServiceCursor3, 3);
                }
                Cursor infant4ServiceCursor3 = keep(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cursor), "4", "3"));
                while (infant4ServiceCursor3.moveToNext()) {
                    ll_rch_pw_infant_child_service_4.setVisibility(View.VISIBLE);
                    loadChildServiceViews(rchPwInfantService4, infant4ServiceCursor3, 3);
                }
                // next visit
                Cursor infant1ServiceCursor7 = keep(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cursor), "1", "7"));
                // Day 7 rows for each child go to the _7 views of that child's section.
                while (infant1ServiceCursor7.moveToNext()) {
                    ll_rch_pw_infant_child_service_1.setVisibility(View.VISIBLE);
                    loadChildServiceViews(rchPwInfantService1, infant1ServiceCursor7, 7);
                }
                Cursor infant2ServiceCursor7 = keep(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cursor), "2", "7"));
                while (infant2ServiceCursor7.moveToNext()) {
                    ll_rch_pw_infant_child_service_2.setVisibility(View.VISIBLE);
                    loadChildServiceViews(rchPwInfantService2, infant2ServiceCursor7, 7);
                }
                Cursor infant3ServiceCursor7 = keep(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cursor), "3", "7"));
                while (infant3ServiceCursor7.moveToNext()) {
                    ll_rch_pw_infant_child_service_3.setVisibility(View.VISIBLE);
                    loadChildServiceViews(rchPwInfantService3, infant3ServiceCursor7, 7);
                }
                Cursor infant4ServiceCursor7 = keep(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cursor), "4", "7"));
                while (infant4ServiceCursor7.moveToNext()) {
                    ll_rch_pw_infant_child_service_4.setVisibility(View.VISIBLE);
                    loadChildServiceViews(rchPwInfantService4, infant4ServiceCursor7, 7);
                }
                // next visit
                Cursor infant1ServiceCursor14 = keep(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cursor), "1", "14"));
                // Day 14 rows for each child go to the _14 views.
                while (infant1ServiceCursor14.moveToNext()) {
                    ll_rch_pw_infant_child_service_1.setVisibility(View.VISIBLE);
                    loadChildServiceViews(rchPwInfantService1, infant1ServiceCursor14, 14);
                }
                Cursor infant2ServiceCursor14 = keep(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cursor), "2", "14"));
                while (infant2ServiceCursor14.moveToNext()) {
                    ll_rch_pw_infant_child_service_2.setVisibility(View.VISIBLE);
                    loadChildServiceViews(rchPwInfantService2, infant2ServiceCursor14, 14);
                }
                Cursor infant3ServiceCursor14 = keep(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cursor), "3", "14"));
                while (infant3ServiceCursor14.moveToNext()) {
                    ll_rch_pw_infant_child_service_3.setVisibility(View.VISIBLE);
                    loadChildServiceViews(rchPwInfantService3, infant3ServiceCursor14, 14);
                }
                Cursor infant4ServiceCursor14 = keep(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cursor), "4", "14"));
                while (infant4ServiceCursor14.moveToNext()) {
                    ll_rch_pw_infant_child_service_4.setVisibility(View.VISIBLE);
                    loadChildServiceViews(rchPwInfantService4, infant4ServiceCursor14, 14);
                }
                // next visit
                Cursor infant1ServiceCursor21 = keep(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cursor), "1", "21"));
                // Day 21 rows for each child go to the _21 views.
                while (infant1ServiceCursor21.moveToNext()) {
                    ll_rch_pw_infant_child_service_1.setVisibility(View.VISIBLE);
                    loadChildServiceViews(rchPwInfantService1, infant1ServiceCursor21, 21);
                }
                Cursor infant2ServiceCursor21 = keep(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cursor), "2", "21"));
                while (infant2ServiceCursor21.moveToNext()) {
                    ll_rch_pw_infant_child_service_2.setVisibility(View.VISIBLE);
                    loadChildServiceViews(rchPwInfantService2, infant2ServiceCursor21, 21);
                }
                Cursor infant3ServiceCursor21 = keep(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cursor), "3", "21"));
                while (infant3ServiceCursor21.moveToNext()) {
                    ll_rch_pw_infant_child_service_3.setVisibility(View.VISIBLE);
                    loadChildServiceViews(rchPwInfantService3, infant3ServiceCursor21, 21);
                }
                Cursor infant4ServiceCursor21 = keep(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cursor), "4", "21"));
                while (infant4ServiceCursor21.moveToNext()) {
                    ll_rch_pw_infant_child_service_4.setVisibility(View.VISIBLE);
                    loadChildServiceViews(rchPwInfantService4, infant4ServiceCursor21, 21);
                }
                // next visit
                Cursor infant1ServiceCursor28 = keep(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cursor), "1", "28"));
                // Day 28 rows for each child go to the _28 views.
                while (infant1ServiceCursor28.moveToNext()) {
                    ll_rch_pw_infant_child_service_1.setVisibility(View.VISIBLE);
                    loadChildServiceViews(rchPwInfantService1, infant1ServiceCursor28, 28);
                }
                Cursor infant2ServiceCursor28 = keep(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cursor), "2", "28"));
                while (infant2ServiceCursor28.moveToNext()) {
                    ll_rch_pw_infant_child_service_2.setVisibility(View.VISIBLE);
                    loadChildServiceViews(rchPwInfantService2, infant2ServiceCursor28, 28);
                }
                Cursor infant3ServiceCursor28 = keep(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cursor), "3", "28"));
                while (infant3ServiceCursor28.moveToNext()) {
                    ll_rch_pw_infant_child_service_3.setVisibility(View.VISIBLE);
                    loadChildServiceViews(rchPwInfantService3, infant3ServiceCursor28, 28);
                }
                Cursor infant4ServiceCursor28 = keep(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cursor), "4", "28"));
                while (infant4ServiceCursor28.moveToNext()) {
                    ll_rch_pw_infant_child_service_4.setVisibility(View.VISIBLE);
                    loadChildServiceViews(rchPwInfantService4, infant4ServiceCursor28, 28);
                }
                // next visit
                Cursor infant1ServiceCursor42 = keep(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cursor), "1", "42"));
                // Day 42 rows, the last infant service day queried, go to the _42 views of each
                // child's section.
                while (infant1ServiceCursor42.moveToNext()) {
                    ll_rch_pw_infant_child_service_1.setVisibility(View.VISIBLE);
                    loadChildServiceViews(rchPwInfantService1, infant1ServiceCursor42, 42);
                }
                Cursor infant2ServiceCursor42 = keep(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cursor), "2", "42"));
                while (infant2ServiceCursor42.moveToNext()) {
                    ll_rch_pw_infant_child_service_2.setVisibility(View.VISIBLE);
                    loadChildServiceViews(rchPwInfantService2, infant2ServiceCursor42, 42);
                }
                Cursor infant3ServiceCursor42 = keep(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cursor), "3", "42"));
                while (infant3ServiceCursor42.moveToNext()) {
                    ll_rch_pw_infant_child_service_3.setVisibility(View.VISIBLE);
                    loadChildServiceViews(rchPwInfantService3, infant3ServiceCursor42, 42);
                }
                Cursor infant4ServiceCursor42 = keep(myDb.getInfantServiceInfo(getValueFromCursor("mobile_id", cursor), "4", "42"));
                while (infant4ServiceCursor42.moveToNext()) {
                    ll_rch_pw_infant_child_service_4.setVisibility(View.VISIBLE);
                    loadChildServiceViews(rchPwInfantService4, infant4ServiceCursor42, 42);
                }
            }
        } catch (Exception e) {
            // Any exception that escapes the inner tries lands here, whether from parsing, a
            // lookup or a view cast. The trace is printed, fields already written stay, and
            // everything after the failing line is skipped for this load.
            e.printStackTrace();
        } finally {
            // Runs whether the load finished or failed, so cursors kept before an exception are
            // closed too. It does not reach the list cursor from onCreation, which never passed
            // through keep.
            for (Cursor c : openCursors) {
                // The isClosed check stops a cursor that was already closed, or listed twice, from
                // being closed again.
                if (!c.isClosed()) {
                    c.close();
                }
            }
            // Emptied so the list holds only the cursors of the current run. Without this, a later
            // call would close nothing new twice but would keep growing the list with closed
            // cursors.
            openCursors.clear();
        }
    }

    /**
     * Registers a cursor for closing at the end of loadInfotoViews and returns it unchanged, so
     * each query can be wrapped inline. Cursors are added in the order they are opened. The same
     * cursor passed twice would be listed twice, which the isClosed check in the finally block
     * tolerates.
     */
    private Cursor keep(Cursor c) {
        // A null cursor is returned as is without being recorded, so the finally loop never meets
        // a null entry.
        if (c != null) {
            openCursors.add(c);
        }
        return c;
    }

    /**
     * Writes one infant service visit row into the section view given. pncVisit picks the set of
     * views by suffix, so the caller must pass one of 1, 3, 7, 14, 21, 28 or 42. Any other value
     * matches no case, and the method returns with nothing written. All seven cases read the same
     * columns and differ only in the views they target.
     */
    private void loadChildServiceViews(View view, Cursor infant1ServiceCursor, int pncVisit) {
        String str_reffPlace;
        // Each case rebuilds the referral suffix before writing, so str_reffPlace never carries a
        // value over from another visit.
        switch (pncVisit) {
            case 1:
                // Day 1: the referral place is the getFacilityName label plus a comma and
                // place_name, unless place_name is NA in any letter case. Death type, cause and
                // place each go through their lookup helpers, and the death date goes through
                // DBAdapter.strtodate.
                str_reffPlace = ((!getValueFromCursor("place_name", infant1ServiceCursor).equalsIgnoreCase("NA")) ? ","
                        + getValueFromCursor("place_name", infant1ServiceCursor)
                        : "");
                ((TextView) view.findViewById(R.id.tv_baby_indicate_danger_signs_1)).setText(getDangerSignChild(getValueFromCursor(
                        "danger_sign", infant1ServiceCursor)));
                ((TextView) view.findViewById(R.id.tv_baby_weight_of_infant_1)).setText(getValueFromCursor("weight_infant", infant1ServiceCursor));
                ((TextView) view.findViewById(R.id.tv_baby_indicate_referral_place_1)).setText(getFacilityName(getValueFromCursor("referral_facility", infant1ServiceCursor)) + str_reffPlace);

                ((TextView) view.findViewById(R.id.tv_baby_infant_death_1)).setText(getDeathType(getValueFromCursor(
                        "infant_death", infant1ServiceCursor)));

                ((TextView) view.findViewById(R.id.tv_baby_infant_death_cause_1)).setText(getInfantDeathCause(getValueFromCursor(
                        "probable_cause", infant1ServiceCursor)));

                ((TextView) view.findViewById(R.id.tv_baby_infant_death_date_1)).setText(DBAdapter.strtodate(getValueFromCursor(
                        "date_of_death", infant1ServiceCursor)));

                ((TextView) view.findViewById(R.id.tv_baby_infant_death_place_1)).setText(getDeathPlaceChildName(getValueFromCursor(
                        "place_death", infant1ServiceCursor)));
                ((TextView) view.findViewById(R.id.tv_baby_remarks_1)).setText(getValueFromCursor(
                        "remarks", infant1ServiceCursor));

                // break keeps the day 1 row from falling through and also overwriting the day 3
                // views.
                break;

            // Day 3 row, written to the _3 views with the same columns and suffix rule as day 1.
            case 3:
                str_reffPlace = ((!getValueFromCursor("place_name", infant1ServiceCursor).equalsIgnoreCase("NA")) ? ","
                        + getValueFromCursor(
                        "place_name", infant1ServiceCursor) : "");
                ((TextView) view.findViewById(R.id.tv_baby_indicate_danger_signs_3)).setText(getDangerSignChild(getValueFromCursor(
                        "danger_sign", infant1ServiceCursor)));
                ((TextView) view.findViewById(R.id.tv_baby_weight_of_infant_3)).setText(getValueFromCursor(
                        "weight_infant", infant1ServiceCursor));
                ((TextView) view.findViewById(R.id.tv_baby_indicate_referral_place_3)).setText(getFacilityName(getValueFromCursor(
                        "referral_facility", infant1ServiceCursor))
                        + str_reffPlace);

                ((TextView) view.findViewById(R.id.tv_baby_infant_death_3)).setText(getDeathType(getValueFromCursor(
                        "infant_death", infant1ServiceCursor)));

                ((TextView) view.findViewById(R.id.tv_baby_infant_death_cause_3)).setText(getInfantDeathCause(getValueFromCursor(
                        "probable_cause", infant1ServiceCursor)));

                ((TextView) view.findViewById(R.id.tv_baby_infant_death_date_3)).setText(DBAdapter.strtodate(getValueFromCursor(
                        "date_of_death", infant1ServiceCursor)));

                ((TextView) view.findViewById(R.id.tv_baby_infant_death_place_3)).setText(getDeathPlaceChildName(getValueFromCursor(
                        "place_death", infant1ServiceCursor)));
                ((TextView) view.findViewById(R.id.tv_baby_remarks_3)).setText(getValueFromCursor(
                        "remarks", infant1ServiceCursor));
                break;
            // Day 7 row into the _7 views. The referral suffix is recomputed from this row's
            // place_name.
            case 7:
                str_reffPlace = ((!getValueFromCursor("place_name", infant1ServiceCursor).equalsIgnoreCase("NA")) ? ","
                        + getValueFromCursor(
                        "place_name", infant1ServiceCursor) : "");
                ((TextView) view.findViewById(R.id.tv_baby_indicate_danger_signs_7)).setText(getDangerSignChild(getValueFromCursor(
                        "danger_sign", infant1ServiceCursor)));
                ((TextView) view.findViewById(R.id.tv_baby_weight_of_infant_7)).setText(getValueFromCursor(
                        "weight_infant", infant1ServiceCursor));
                ((TextView) view.findViewById(R.id.tv_baby_indicate_referral_place_7)).setText(getFacilityName(getValueFromCursor(
                        "referral_facility", infant1ServiceCursor))
                        + str_reffPlace);

                ((TextView) view.findViewById(R.id.tv_baby_infant_death_7)).setText(getDeathType(getValueFromCursor(
                        "infant_death", infant1ServiceCursor)));

                ((TextView) view.findViewById(R.id.tv_baby_infant_death_cause_7)).setText(getInfantDeathCause(getValueFromCursor(
                        "probable_cause", infant1ServiceCursor)));

                ((TextView) view.findViewById(R.id.tv_baby_infant_death_date_7)).setText(DBAdapter.strtodate(getValueFromCursor(
                        "date_of_death", infant1ServiceCursor)));

                ((TextView) view.findViewById(R.id.tv_baby_infant_death_place_7)).setText(getDeathPlaceChildName(getValueFromCursor(
                        "place_death", infant1ServiceCursor)));
                ((TextView) view.findViewById(R.id.tv_baby_remarks_7)).setText(getValueFromCursor(
                        "remarks", infant1ServiceCursor));
                break;

            // Day 14 row into the _14 views, with weight, danger signs and death details read from
            // the same columns as the other days.
            case 14:
                str_reffPlace = ((!getValueFromCursor("place_name", infant1ServiceCursor).equalsIgnoreCase("NA")) ? ","
                        + getValueFromCursor(
                        "place_name", infant1ServiceCursor) : "");
                ((TextView) view.findViewById(R.id.tv_baby_indicate_danger_signs_14)).setText(getDangerSignChild(getValueFromCursor(
                        "danger_sign", infant1ServiceCursor)));
                ((TextView) view.findViewById(R.id.tv_baby_weight_of_infant_14)).setText(getValueFromCursor(
                        "weight_infant", infant1ServiceCursor));
                ((TextView) view.findViewById(R.id.tv_baby_indicate_referral_place_14)).setText(getFacilityName(getValueFromCursor(
                        "referral_facility", infant1ServiceCursor))
                        + str_reffPlace);

                ((TextView) view.findViewById(R.id.tv_baby_infant_death_14)).setText(getDeathType(getValueFromCursor(
                        "infant_death", infant1ServiceCursor)));

                ((TextView) view.findViewById(R.id.tv_baby_infant_death_cause_14)).setText(getInfantDeathCause(getValueFromCursor(
                        "probable_cause", infant1ServiceCursor)));

                ((TextView) view.findViewById(R.id.tv_baby_infant_death_date_14)).setText(DBAdapter.strtodate(getValueFromCursor(
                        "date_of_death", infant1ServiceCursor)));

                ((TextView) view.findViewById(R.id.tv_baby_infant_death_place_14)).setText(getDeathPlaceChildName(getValueFromCursor(
                        "place_death", infant1ServiceCursor)));
                ((TextView) view.findViewById(R.id.tv_baby_remarks_14)).setText(getValueFromCursor(
                        "remarks", infant1ServiceCursor));

                break;

            // Day 21 row into the _21 views.
            case 21:
                str_reffPlace = ((!getValueFromCursor("place_name", infant1ServiceCursor).equalsIgnoreCase("NA")) ? ","
                        + getValueFromCursor(
                        "place_name", infant1ServiceCursor) : "");
                ((TextView) view.findViewById(R.id.tv_baby_indicate_danger_signs_21)).setText(getDangerSignChild(getValueFromCursor(
                        "danger_sign", infant1ServiceCursor)));
                ((TextView) view.findViewById(R.id.tv_baby_weight_of_infant_21)).setText(getValueFromCursor(
                        "weight_infant", infant1ServiceCursor));
                ((TextView) view.findViewById(R.id.tv_baby_indicate_referral_place_21)).setText(getFacilityName(getValueFromCursor(
                        "referral_facility", infant1ServiceCursor))
                        + str_reffPlace);

                ((TextView) view.findViewById(R.id.tv_baby_infant_death_21)).setText(getDeathType(getValueFromCursor(
                        "infant_death", infant1ServiceCursor)));

                ((TextView) view.findViewById(R.id.tv_baby_infant_death_cause_21)).setText(getInfantDeathCause(getValueFromCursor(
                        "probable_cause", infant1ServiceCursor)));

                ((TextView) view.findViewById(R.id.tv_baby_infant_death_date_21)).setText(DBAdapter.strtodate(getValueFromCursor(
                        "date_of_death", infant1ServiceCursor)));

                ((TextView) view.findViewById(R.id.tv_baby_infant_death_place_21)).setText(getDeathPlaceChildName(getValueFromCursor(
                        "place_death", infant1ServiceCursor)));
                ((TextView) view.findViewById(R.id.tv_baby_remarks_21)).setText(getValueFromCursor(
                        "remarks", infant1ServiceCursor));

                break;

            // Day 28 row into the _28 views.
            case 28:
                str_reffPlace = ((!getValueFromCursor("place_name", infant1ServiceCursor).equalsIgnoreCase("NA")) ? ","
                        + getValueFromCursor(
                        "place_name", infant1ServiceCursor) : "");
                ((TextView) view.findViewById(R.id.tv_baby_indicate_danger_signs_28)).setText(getDangerSignChild(getValueFromCursor(
                        "danger_sign", infant1ServiceCursor)));
                ((TextView) view.findViewById(R.id.tv_baby_weight_of_infant_28)).setText(getValueFromCursor(
                        "weight_infant", infant1ServiceCursor));
                ((TextView) view.findViewById(R.id.tv_baby_indicate_referral_place_28)).setText(getFacilityName(getValueFromCursor(
                        "referral_facility", infant1ServiceCursor))
                        + str_reffPlace);

                ((TextView) view.findViewById(R.id.tv_baby_infant_death_28)).setText(getDeathType(getValueFromCursor(
                        "infant_death", infant1ServiceCursor)));

                ((TextView) view.findViewById(R.id.tv_baby_infant_death_cause_28)).setText(getInfantDeathCause(getValueFromCursor(
                        "probable_cause", infant1ServiceCursor)));

                ((TextView) view.findViewById(R.id.tv_baby_infant_death_date_28)).setText(DBAdapter.strtodate(getValueFromCursor(
                        "date_of_death", infant1ServiceCursor)));

                ((TextView) view.findViewById(R.id.tv_baby_infant_death_place_28)).setText(getDeathPlaceChildName(getValueFromCursor(
                        "place_death", infant1ServiceCursor)));
                ((TextView) view.findViewById(R.id.tv_baby_remarks_28)).setText(getValueFromCursor(
                        "remarks", infant1ServiceCursor));
                break;

            // Day 42 row into the _42 views, the last case. A day without a matching case leaves
            // the section untouched.
            case 42:
                str_reffPlace = ((!getValueFromCursor("place_name", infant1ServiceCursor).equalsIgnoreCase("NA")) ? ","
                        + getValueFromCursor(
                        "place_name", infant1ServiceCursor) : "");
                ((TextView) view.findViewById(R.id.tv_baby_indicate_danger_signs_42)).setText(getDangerSignChild(getValueFromCursor(
                        "danger_sign", infant1ServiceCursor)));
                ((TextView) view.findViewById(R.id.tv_baby_weight_of_infant_42)).setText(getValueFromCursor(
                        "weight_infant", infant1ServiceCursor));
                ((TextView) view.findViewById(R.id.tv_baby_indicate_referral_place_42)).setText(getFacilityName(getValueFromCursor(
                        "referral_facility", infant1ServiceCursor))
                        + str_reffPlace);

                ((TextView) view.findViewById(R.id.tv_baby_infant_death_42)).setText(getDeathType(getValueFromCursor(
                        "infant_death", infant1ServiceCursor)));

                ((TextView) view.findViewById(R.id.tv_baby_infant_death_cause_42)).setText(getInfantDeathCause(getValueFromCursor(
                        "probable_cause", infant1ServiceCursor)));

                ((TextView) view.findViewById(R.id.tv_baby_infant_death_date_42)).setText(DBAdapter.strtodate(getValueFromCursor(
                        "date_of_death", infant1ServiceCursor)));

                ((TextView) view.findViewById(R.id.tv_baby_infant_death_place_42)).setText(getDeathPlaceChildName(getValueFromCursor(
                        "place_death", infant1ServiceCursor)));
                ((TextView) view.findViewById(R.id.tv_baby_remarks_42)).setText(getValueFromCursor(
                        "remarks", infant1ServiceCursor));
                break;
        }
    }

    /**
     * Writes one child's birth details into the given section. The ids are the same tv_baby1_ ones
     * for every child, and looking them up on the passed view rather than the activity is what
     * sends child 2's row into child 2's section. Breastfeeding reads Yes only for true in any
     * letter case, so NA or any other value reads No. Vaccine and vitamin dates go through
     * DBAdapter.strtodate.
     */
    private void loadChildInfoViews(View view, Cursor infantChild1InfoCursor) {
        ((TextView) view.findViewById(R.id.tv_baby1_term_type)).setText(getInfantTerm(getValueFromCursor(
                "infant_term", infantChild1InfoCursor)));
        ((TextView) view.findViewById(R.id.tv_baby1_preterm_corticosteriods)).setText(getValueFromCursor("corticosteroid", infantChild1InfoCursor));
        ((TextView) view.findViewById(R.id.tv_baby1_sex)).setText(getChildSex(getValueFromCursor(
                "sex", infantChild1InfoCursor)));
        ((TextView) view.findViewById(R.id.tv_baby1_cried_immediate)).setText(getBabyCriedstatus(getValueFromCursor(
                "baby_cried", infantChild1InfoCursor)));
        ((TextView) view.findViewById(R.id.tv_baby1_refer_to_higher)).setText(getValueFromCursor(
                "higher_facility", infantChild1InfoCursor));
        ((TextView) view.findViewById(R.id.tv_baby1_defect)).setText(getInfantDefectSeen(getValueFromCursor("birth_defect",
                infantChild1InfoCursor)));
        ((TextView) view.findViewById(R.id.tv_baby1_weight)).setText(getValueFromCursor(
                "weight", infantChild1InfoCursor));
        ((TextView) view.findViewById(R.id.tv_baby1_breast_feading)).setText(getValueFromCursor(
                "breast_feeding", infantChild1InfoCursor).equalsIgnoreCase("true") ? "Yes" : "No");
        ((TextView) view.findViewById(R.id.tv_baby1_opv_date)).setText(DBAdapter.strtodate(getValueFromCursor(
                "opv0", infantChild1InfoCursor)));
        ((TextView) view.findViewById(R.id.tv_baby1_hep_b_dose)).setText(DBAdapter.strtodate(getValueFromCursor(
                "hepb0", infantChild1InfoCursor)));
        ((TextView) view.findViewById(R.id.tv_baby1_bcg_date)).setText(DBAdapter.strtodate(getValueFromCursor(
                "bcg", infantChild1InfoCursor)));
        ((TextView) view.findViewById(R.id.tv_baby1_vit_k_dose)).setText(DBAdapter.strtodate(getValueFromCursor(
                "vitk", infantChild1InfoCursor)));
    }

    /**
     * Empty implementation of the base class hook. This screen loads through loadInfotoViews
     * instead, so calling this has no effect.
     */
    @Override
    protected void loadInfoViews(String id) {

    }

    /**
     * Back finishes only this screen and returns to the previous activity in the task.
     */
    @Override
    public void Pback(View v) {
        finish();
    }

    /**
     * Returns to Home. With CLEAR_TOP and SINGLE_TOP, if Home is already in the task, the
     * activities above it are finished, this one included. The existing Home then receives the
     * intent through onNewIntent instead of being recreated. If Home is not in the task, a new
     * instance starts.
     */
    @Override
    public void Phome(View v) {
        // The context only names the package for the Home component. The launch itself goes
        // through this activity's startActivity.
        Intent i = new Intent(getApplicationContext(), Home.class);
        // finish_all is set to true for Home to read. This method does not call finish itself, so
        // this screen is removed only through the clear-top flag when Home lies below it.
        i.putExtra("finish_all", true);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }
}
