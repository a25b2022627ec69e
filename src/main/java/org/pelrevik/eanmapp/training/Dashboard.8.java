package org.pelrevik.eanmapp.training;

import android.database.Cursor;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import java.util.ArrayList;

public class Dashboard extends ParentActivity implements View.OnClickListener {

    /**
     * The side panel toggled by swipes. It must be assigned before the first touch-up, or
     * setVisibility throws.
     */
    private LinearLayout ll;
    private float startX;
    DBAdapter mydb;

    /**
     * lv_records backs the five-column table and lv_6_records backs the six-column table. Each
     * indicator sets the adapter only on the list whose table it shows.
     */
    ListView lv_records, lv_6_records;
    /**
     * Header rows of the five- and six-column tables. Each indicator relabels their heading cells
     * before it loads data.
     */
    View regCountView, sixCountView;
    Spinner sp_sub_center, sp_villages, sp_financial_year;

    String selectedFinancialYear;

    ArrayList<RecordsListItem> records;
    String selected = "";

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

}
