/*
 * Feeds a ListView of dashboard rows. Each row shows a serial number, a village or beneficiary
 * name and three counts, and taps on those cells open drill-down lists or detail screens. Which
 * cells are tinted and what a tap does depend on the header labels in the activity's
 * layout_5_count panel, read each time a row is bound. Tapping a count cell looks up the village
 * code through the DBAdapter singleton, rewrites the four headers, refills the shared records list
 * from a village-level query and puts a fresh adapter of this class on lv_villages. Tapping a name
 * cell, when the second header reads "Name of Beneficiary", matches the indicator name against
 * three label arrays to pick a detail activity.
 */
package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

public class AnmDashBoardAdapter extends BaseAdapter {
    /**
     * Must be an Activity: getView casts it to Activity to reach the decor view, and the name-tap
     * handler starts detail activities from it.
     */
    Context context;
    /**
     * Obtained once from DBAdapter.getInstance. Every tap handler runs its queries through it on
     * the thread that delivers the click.
     */
    DBAdapter mydb;
    /**
     * Label tables matched against on-screen text with exact, case-sensitive List.contains. The
     * first three route a beneficiary tap to the EC, pregnant-woman or child detail screen.
     * noHead3 lists third-column headers whose cells stay untinted.
     */
    String[] ecList, pncList, childList,noHead3;
    /**
     * The list is shared, not copied. Tap handlers clear and refill this same object, so whoever
     * passed it in sees it change.
     */
    ArrayList<RecordsListItem> recordsList;


    /**
     * Only stores the context and list and builds the label tables. It does no view lookups, so it
     * can run before the dashboard headers are filled.
     */
    public AnmDashBoardAdapter(Context context, ArrayList<RecordsListItem> recordsList) {
        this.context = context;
        this.recordsList = recordsList;

        mydb = DBAdapter.getInstance(context);

        ecList = new String[]{"Eligible Couple", "EC With Children", "Usage of Contraceptive Methods",
                "Usage of Post Partum Contraceptive Methods", "Usage of Permanent Sterilization"};

        // Delivery and PNC indicators are listed here too, so a beneficiary tap under any of them
        // opens the pregnant-woman detail screen.
        pncList = new String[]{"Pregnant Woman", "ANC1 Services", "ANC 2 Services",
                "ANC 3 Services", "ANC 4 Services", "Full ANC Services", "Any 3 ANC Services",
                "Deliveries Reported", "Deliveries Due but Not Reported", "Total Institutional Deliveries",
                "Total C Section Deliveries", "Total Home Deliveries", "Delivery Outcome Reported",
                "Abortion Reported", "Delivery Outcome Reported", "Discharge After 48 Hrs of Delivery",
                "Infants Breastfed within 1 Hr Delivery", "Mothers Due for PNC Services",
                "Mothers Recieved All PNC Services", "Mothers Recieved 4 PNC Services",
                "Mothers Recieved No PNC Services", "Infants Due for PNC Services",
                "Infants Recived All PNC Services", "Infants Recived 4 PNC Services",
                "Infants Recived No PNC Services"};

        childList = new String[]{"Child", "BCG Coverage", "Measeles Coverage", "Birth Dose", "Full Immunization with in 1 Year", "Full Immunization", "Low Birth Weight Reported"};

        // Headers naming estimated totals. When the third header equals one of these, the third
        // cell keeps its default color.
        noHead3 = new String[]{"Estimated EC", "Estimated PW", "Estimated Child"};

    }

    @Override
    public int getCount() {
        // Follows the shared list's current size, so after a handler clears and refills it the
        // count reflects the new query rows.
        return recordsList.size();
    }

    @Override
    public RecordsListItem getItem(int i) {
        // Hands back the live element of the shared list, not a copy.
        return recordsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not stay tied to a record when the tap
        // handlers refill the list.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and the recycled view argument is ignored, so
        // every bound row gets its own new listeners.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View vi = inflater.inflate(R.layout.anm_dashboard_record_list_item, null);

        // The holder only groups the five cells for this call; it is not stored on the view.
        ViewHolder holder = new ViewHolder();
        holder.tv_item1 = (TextView) vi.findViewById(R.id.tv_item_1);//SNo
        holder.tv_item2 = (TextView) vi.findViewById(R.id.tv_item_2);
        holder.tv_item3 = (TextView) vi.findViewById(R.id.tv_item_3);
        holder.tv_item4 = (TextView) vi.findViewById(R.id.tv_item_4);
        holder.tv_item5 = (TextView) vi.findViewById(R.id.tv_item_5);

        // The serial number is 1-based: position 0 shows "1".
        holder.tv_item1.setText(i + 1 + "");

        String villageName = recordsList.get(i).getVillageName();
        // Text from the first "(" onward is dropped for display, e.g. "Rampur (123)" shows as
        // "Rampur ". A name without "(" comes back whole in vName[0]. The tap handlers still use
        // the full, unsplit name.
        String[] vName = villageName.split("\\(");
        holder.tv_item2.setText(vName[0]);

        // Captured here so every village-level query in the tap handlers filters by this row's
        // year.
        String financialYear = recordsList.get(i).getFinancialYear();

        // A row with a year shows all three counts only for "2017-18". Any other year shows just
        // the middle count, with dashes in columns three and five. A null year shows all three
        // counts.
        if(financialYear!=null) {
            if (financialYear.equalsIgnoreCase("2017-18")) {
                holder.tv_item3.setText(recordsList.get(i).getFirst_count());
                holder.tv_item4.setText(recordsList.get(i).getSec_count());
                holder.tv_item5.setText(recordsList.get(i).getThird_count());
            } else {
                // The dash cells are still tinted and clickable below, so tapping one runs the
                // same header-driven handler.
                holder.tv_item3.setText("-");
                holder.tv_item4.setText(recordsList.get(i).getSec_count());
                holder.tv_item5.setText("-");
            }
        } else {
            holder.tv_item3.setText(recordsList.get(i).getFirst_count());
            holder.tv_item4.setText(recordsList.get(i).getSec_count());
            holder.tv_item5.setText(recordsList.get(i).getThird_count());
        }


        // Needs the Activity's content view to contain layout_5_count, otherwise the header
        // lookups below fail. The header texts come from that panel as it stands when this row is
        // bound.
        final View rootView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);

        final View regCountView = rootView.findViewById(R.id.layout_5_count);

        TextView headCount2Text = (TextView) regCountView.findViewById(R.id.tv_head_2);
        // Taken once per bind. The click listeners switch on these snapshots, so a row acts on the
        // headers shown when it was bound, even after a handler rewrites them.
        final String head2String = headCount2Text.getText().toString();

        // Blue text marks the name as tappable only in the beneficiary listing.
        if (head2String.equalsIgnoreCase("Name of Beneficiary")) {
            holder.tv_item2.setTextColor(context.getResources().getColor(android.R.color.holo_blue_dark));
        }

        TextView headCount4Text = (TextView) regCountView.findViewById(R.id.tv_head_4);
        final String head4String = headCount4Text.getText().toString();

        // The fourth cell is always tinted, whatever its header says.
        holder.tv_item4.setTextColor(context.getResources().getColor(android.R.color.holo_blue_dark));

        TextView headCount3Text = (TextView) regCountView.findViewById(R.id.tv_head_3);
        final String head3String = headCount3Text.getText().toString();

        // The third cell is tinted unless its header is an estimated total. For example,
        // "Estimated EC" leaves it in the default color.
        if(!Arrays.asList(noHead3).contains(head3String)){
            holder.tv_item3.setTextColor(context.getResources().getColor(android.R.color.holo_blue_dark));
        }

        TextView headCount5Text = (TextView) regCountView.findViewById(R.id.tv_head_5);
        final String head5String = headCount5Text.getText().toString();

        // A fifth header containing "%" leaves the cell untinted; any other header tints it.
        if(!head5String.contains("%")) {
            holder.tv_item5.setTextColor(context.getResources().getColor(android.R.color.holo_blue_dark));
        }

        holder.tv_item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the beneficiary header leads anywhere; under any other header, a name tap
                // does nothing.
                switch (head2String) {

                    case "Name of Beneficiary":

                        TextView indicatorNameText = (TextView) rootView.findViewById(R.id.tv_indicator_name);
                        // The indicator name shown on screen picks the detail screen. A name found
                        // in none of the three tables opens nothing.
                        String headStr = indicatorNameText.getText().toString();

                        if (Arrays.asList(ecList).contains(headStr)) {

                            // Each detail screen gets the row's id as a string under its own extra
                            // key: "ecId", "pwID" or "childID". getId() is dereferenced, so a null
                            // id throws here.
                            context.startActivity(new Intent(context, DashEcDetailActivity.class)
                                    .putExtra("ecId", recordsList.get(i).getId().toString()));

                        } else if (Arrays.asList(pncList).contains(headStr)) {

                            context.startActivity(new Intent(context, DashPWDetailActivity.class)
                                    .putExtra("pwID", recordsList.get(i).getId().toString()));

                        } else if (Arrays.asList(childList).contains(headStr)) {

                            context.startActivity(new Intent(context, DashChildDetailActivity.class)
                                    .putExtra("childID", recordsList.get(i).getId().toString()));

                        }
                        break;
                }
            }
        });

        holder.tv_item4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loop keeps the last row's village_code. With no matching row, villageCode
                // stays null and is passed to the query as is.
                String villageCode = null;
                // Queried with the full name, bracketed suffix included, not the trimmed text
                // shown in the cell.
                Cursor cursor = mydb.getVillageCode(villageName);

                while (cursor.moveToNext()) {
                    villageCode = cursor.getString(cursor.getColumnIndex("village_code"));
                }

                // The fourth-column header picks the query: EC, PW or child totals, current
                // high-risk PW, or current severely anaemic PW. Any other header ends the tap
                // after the code lookup.
                switch (head4String) {

                    case "EC Registered":
                        // The sub-centre title shows the full village name, including any
                        // bracketed suffix trimmed from the cell.
                        TextView subCenterNameTxt1 = (TextView) regCountView.findViewById(R.id.tv_sub_centre_name);
                        subCenterNameTxt1.setVisibility(View.VISIBLE);
                        subCenterNameTxt1.setText(villageName);

                        // Cleared before the query refills it, so old village rows do not mix with
                        // beneficiaries. Because the list is shared, the outgoing adapter loses
                        // its rows at this point too.
                        recordsList.clear();
                        TextView headercount2 = (TextView) regCountView.findViewById(R.id.tv_head_2);
                        // The headers are rewritten before the new adapter binds its rows. Those
                        // rows then read these labels for tinting and click routing.
                        headercount2.setText(context.getResources().getString(R.string.lb_constants_nob));

                        TextView headercount3 = (TextView) regCountView.findViewById(R.id.tv_head_3);
                        headercount3.setText(context.getResources().getString(R.string.lb_constants_benid));

                        TextView headercount4 = (TextView) regCountView.findViewById(R.id.tv_head_4);
                        headercount4.setText(context.getResources().getString(R.string.lb_constants_husname));

                        TextView headercount5 = (TextView) regCountView.findViewById(R.id.tv_head_5);
                        headercount5.setText(context.getResources().getString(R.string.lb_constants_mobnumb));

                        // EC rows carry their id in "id" and their second identifier in "rch_id".
                        // The PW and child queries use "_id" instead.
                        Cursor cursor1 = mydb.getTotalVillageBasedECCount(villageCode, financialYear);
                        Log.e("Curosr", cursor1.getCount() + "");

                        // After the loop, a new adapter over the same refilled list replaces the
                        // ListView's adapter, which rebinds every row.
                        while (cursor1.moveToNext()) {
                            // Each item is built from id, name, identifier, "hname" and mobile in
                            // that constructor order, with the last two fields blank.
                            recordsList.add(new RecordsListItem(cursor1.getString(cursor1.getColumnIndex("id")), cursor1.getString(cursor1.getColumnIndex("name")),
                                    cursor1.getString(cursor1.getColumnIndex("rch_id")), cursor1.getString(cursor1.getColumnIndex("hname")), cursor1.getString(cursor1.getColumnIndex("mobile")), "", ""));

                        }
                        ((ListView) regCountView.findViewById(R.id.lv_villages))
                                .setAdapter(new AnmDashBoardAdapter(context, recordsList));

                        break;


                    case "PW Registered":
                        TextView subCenterNameTxt2 = (TextView) regCountView.findViewById(R.id.tv_sub_centre_name);
                        subCenterNameTxt2.setVisibility(View.VISIBLE);
                        subCenterNameTxt2.setText(villageName);

                        recordsList.clear();
                        TextView headercount21 = (TextView) regCountView.findViewById(R.id.tv_head_2);
                        headercount21.setText(context.getResources().getString(R.string.lb_constants_nob));

                        TextView headercount31 = (TextView) regCountView.findViewById(R.id.tv_head_3);
                        headercount31.setText(context.getResources().getString(R.string.lb_constants_benid));

                        TextView headercount41 = (TextView) regCountView.findViewById(R.id.tv_head_4);
                        headercount41.setText(context.getResources().getString(R.string.lb_constants_husname));

                        TextView headercount51 = (TextView) regCountView.findViewById(R.id.tv_head_5);
                        headercount51.setText(context.getResources().getString(R.string.lb_constants_mobnumb));

                        // PW rows use "_id" and take their second identifier from "mcts_id".
                        Cursor cursor2 = mydb.getTotalVillageBasedPwCount(villageCode, financialYear);
                        Log.e("Curosr", cursor2.getCount() + "");

                        while (cursor2.moveToNext()) {
                            recordsList.add(new RecordsListItem(cursor2.getString(cursor2.getColumnIndex("_id")), cursor2.getString(cursor2.getColumnIndex("name")),
                                    cursor2.getString(cursor2.getColumnIndex("mcts_id")), cursor2.getString(cursor2.getColumnIndex("hname")), cursor2.getString(cursor2.getColumnIndex("mobile")), "", ""));

                        }
                        ((ListView) regCountView.findViewById(R.id.lv_villages))
                                .setAdapter(new AnmDashBoardAdapter(context, recordsList));

                        break;


                    case "Child Registered":
                        TextView subCenterNameTxt3 = (TextView) regCountView.findViewById(R.id.tv_sub_centre_name);
                        subCenterNameTxt3.setVisibility(View.VISIBLE);
                        subCenterNameTxt3.setText(villageName);

                        recordsList.clear();
                        TextView headercount22 = (TextView) regCountView.findViewById(R.id.tv_head_2);
                        headercount22.setText(context.getResources().getString(R.string.lb_constants_nob));

                        TextView headercount32 = (TextView) regCountView.findViewById(R.id.tv_head_3);
                        headercount32.setText(context.getResources().getString(R.string.lb_constants_benid));

                        TextView headercount42 = (TextView) regCountView.findViewById(R.id.tv_head_4);
                        headercount42.setText(context.getResources().getString(R.string.lb_constants_husname));

                        TextView headercount52 = (TextView) regCountView.findViewById(R.id.tv_head_5);
                        headercount52.setText(context.getResources().getString(R.string.lb_constants_mobnumb));

                        // Child rows take their second identifier from "crch_id".
                        Cursor cursor3 = mydb.getTotalVillageBasedChildCount(villageCode, financialYear);
                        Log.e("Curosr", cursor3.getCount() + "");

                        while (cursor3.moveToNext()) {
                            recordsList.add(new RecordsListItem(cursor3.getString(cursor3.getColumnIndex("_id")), cursor3.getString(cursor3.getColumnIndex("name")),
                                    cursor3.getString(cursor3.getColumnIndex("crch_id")), cursor3.getString(cursor3.getColumnIndex("hname")), cursor3.getString(cursor3.getColumnIndex("mobile")), "", ""));

                        }
                        ((ListView) regCountView.findViewById(R.id.lv_villages))
                                .setAdapter(new AnmDashBoardAdapter(context, recordsList));

                        break;

                    // The two current-risk cases set the title text before making it visible. The
                    // result on screen is the same as in the cases above.
                    case "High Risk PW at Present":

                        TextView subCenterNameTxt4 = (TextView) regCountView.findViewById(R.id.tv_sub_centre_name);
                        subCenterNameTxt4.setText(villageName);
                        subCenterNameTxt4.setVisibility(View.VISIBLE);

                        recordsList.clear();
                        TextView headerC2 = (TextView) regCountView.findViewById(R.id.tv_head_2);
                        headerC2.setText(context.getResources().getString(R.string.lb_constants_nob));

                        TextView headerC3 = (TextView) regCountView.findViewById(R.id.tv_head_3);
                        headerC3.setText(context.getResources().getString(R.string.lb_constants_benid));

                        TextView headerC4 = (TextView) regCountView.findViewById(R.id.tv_head_4);
                        headerC4.setText(context.getResources().getString(R.string.lb_constants_husname));

                        TextView headerC5 = (TextView) regCountView.findViewById(R.id.tv_head_5);
                        headerC5.setText(context.getResources().getString(R.string.lb_constants_mobnumb));

                        // Reads the same columns as the registered-PW query, so the drill-down
                        // rows line up with it.
                        Cursor fpWithChildCursor = mydb.getCriHighRiskVillage(villageCode, financialYear);
                        Log.e("Curosr", fpWithChildCursor.getCount() + "");

                        while (fpWithChildCursor.moveToNext()) {
                            recordsList.add(new RecordsListItem(fpWithChildCursor.getString(fpWithChildCursor.getColumnIndex("_id")), fpWithChildCursor.getString(fpWithChildCursor.getColumnIndex("name")),
                                    fpWithChildCursor.getString(fpWithChildCursor.getColumnIndex("mcts_id")), fpWithChildCursor.getString(fpWithChildCursor.getColumnIndex("hname")), fpWithChildCursor.getString(fpWithChildCursor.getColumnIndex("mobile")), "", ""));

                        }

                        ((ListView) regCountView.findViewById(R.id.lv_villages))
                                .setAdapter(new AnmDashBoardAdapter(context, recordsList));

                        break;


                    case "Severe Anaemic PW at Present":

                        TextView subCenterNameTxt5 = (TextView) regCountView.findViewById(R.id.tv_sub_centre_name);
                        subCenterNameTxt5.setText(villageName);
                        subCenterNameTxt5.setVisibility(View.VISIBLE);

                        recordsList.clear();
                        TextView headerC21 = (TextView) regCountView.findViewById(R.id.tv_head_2);
                        headerC21.setText(context.getResources().getString(R.string.lb_constants_nob));

                        TextView headerC31 = (TextView) regCountView.findViewById(R.id.tv_head_3);
                        headerC31.setText(context.getResources().getString(R.string.lb_constants_benid));

                        TextView headerC41 = (TextView) regCountView.findViewById(R.id.tv_head_4);
                        headerC41.setText(context.getResources().getString(R.string.lb_constants_husname));

                        TextView headerC51 = (TextView) regCountView.findViewById(R.id.tv_head_5);
                        headerC51.setText(context.getResources().getString(R.string.lb_constants_mobnumb));

                        // Severe-anaemia rows are read column for column like the high-risk rows
                        // above.
                        Cursor severeCursor = mydb.getCriSevereVillage(villageCode, financialYear);
                        Log.e("Curosr", severeCursor.getCount() + "");

                        while (severeCursor.moveToNext()) {
                            recordsList.add(new RecordsListItem(severeCursor.getString(severeCursor.getColumnIndex("_id")), severeCursor.getString(severeCursor.getColumnIndex("name")),
                                    severeCursor.getString(severeCursor.getColumnIndex("mcts_id")), severeCursor.getString(severeCursor.getColumnIndex("hname")), severeCursor.getString(severeCursor.getColumnIndex("mobile")), "", ""));

                        }

                        ((ListView) regCountView.findViewById(R.id.lv_villages))
                                .setAdapter(new AnmDashBoardAdapter(context, recordsList));

                        break;


                }
            }
        });


        holder.tv_item3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same village-code lookup as in the fourth-column handler. Each listener resolves
                // it again when tapped, and gets null if nothing matches.
                String villageCode = null;
                Cursor cursor = mydb.getVillageCode(villageName);

                while (cursor.moveToNext()) {
                    villageCode = cursor.getString(cursor.getColumnIndex("village_code"));
                }

                // The third column reacts only to "EC Registered" and "Registered PW at Present".
                // The second runs the same PW query as the fourth column's "PW Registered".
                switch (head3String) {

                    case "EC Registered":
                        TextView subCenterNameTxt1 = (TextView) regCountView.findViewById(R.id.tv_sub_centre_name);
                        subCenterNameTxt1.setVisibility(View.VISIBLE);
                        subCenterNameTxt1.setText(villageName);

                        recordsList.clear();
                        TextView headercount2 = (TextView) regCountView.findViewById(R.id.tv_head_2);
                        headercount2.setText(context.getResources().getString(R.string.lb_constants_nob));

                        TextView headercount3 = (TextView) regCountView.findViewById(R.id.tv_head_3);
                        headercount3.setText(context.getResources().getString(R.string.lb_constants_benid));

                        TextView headercount4 = (TextView) regCountView.findViewById(R.id.tv_head_4);
                        headercount4.setText(context.getResources().getString(R.string.lb_constants_husname));

                        TextView headercount5 = (TextView) regCountView.findViewById(R.id.tv_head_5);
                        headercount5.setText(context.getResources().getString(R.string.lb_constants_mobnumb));

                        Cursor cursor1 = mydb.getTotalVillageBasedECCount(villageCode, financialYear);
                        Log.e("Curosr", cursor1.getCount() + "");

                        while (cursor1.moveToNext()) {
                            recordsList.add(new RecordsListItem(cursor1.getString(cursor1.getColumnIndex("id")), cursor1.getString(cursor1.getColumnIndex("name")),
                                    cursor1.getString(cursor1.getColumnIndex("rch_id")), cursor1.getString(cursor1.getColumnIndex("hname")), cursor1.getString(cursor1.getColumnIndex("mobile")), "", ""));

                        }
                        ((ListView) regCountView.findViewById(R.id.lv_villages))
                                .setAdapter(new AnmDashBoardAdapter(context, recordsList));

                        break;


                    case "Registered PW at Present":
                        TextView subCenterNameTxt2 = (TextView) regCountView.findViewById(R.id.tv_sub_centre_name);
                        subCenterNameTxt2.setVisibility(View.VISIBLE);
                        subCenterNameTxt2.setText(villageName);

                        recordsList.clear();
                        TextView headercount21 = (TextView) regCountView.findViewById(R.id.tv_head_2);
                        headercount21.setText(context.getResources().getString(R.string.lb_constants_nob));

                        TextView headercount31 = (TextView) regCountView.findViewById(R.id.tv_head_3);
                        headercount31.setText(context.getResources().getString(R.string.lb_constants_benid));

                        TextView headercount41 = (TextView) regCountView.findViewById(R.id.tv_head_4);
                        headercount41.setText(context.getResources().getString(R.string.lb_constants_husname));

                        TextView headercount51 = (TextView) regCountView.findViewById(R.id.tv_head_5);
                        headercount51.setText(context.getResources().getString(R.string.lb_constants_mobnumb));

                        // Takes the row's financial year as captured at bind time, the same value
                        // the fourth-column handler passes.
                        Cursor cursor2 = mydb.getTotalVillageBasedPwCount(villageCode, financialYear);
                        Log.e("Curosr", cursor2.getCount() + "");

                        while (cursor2.moveToNext()) {
                            recordsList.add(new RecordsListItem(cursor2.getString(cursor2.getColumnIndex("_id")), cursor2.getString(cursor2.getColumnIndex("name")),
                                    cursor2.getString(cursor2.getColumnIndex("mcts_id")), cursor2.getString(cursor2.getColumnIndex("hname")),
                                    cursor2.getString(cursor2.getColumnIndex("mobile")), "", ""));

                        }
                        ((ListView) regCountView.findViewById(R.id.lv_villages))
                                .setAdapter(new AnmDashBoardAdapter(context, recordsList));

                        break;
                }
            }
        });


        holder.tv_item5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String villageCode = null;
                Cursor cursor = mydb.getVillageCode(villageName);

                while (cursor.moveToNext()) {
                    villageCode = cursor.getString(cursor.getColumnIndex("village_code"));
                }

                // The fifth column drills down only for "Child Registered", using the same child
                // query and columns as the fourth column.
                switch (head5String) {

                    case "Child Registered":
                        TextView subCenterNameTxt3 = (TextView) regCountView.findViewById(R.id.tv_sub_centre_name);
                        subCenterNameTxt3.setVisibility(View.VISIBLE);
                        subCenterNameTxt3.setText(villageName);

                        recordsList.clear();
                        TextView headercount22 = (TextView) regCountView.findViewById(R.id.tv_head_2);
                        headercount22.setText(context.getResources().getString(R.string.lb_constants_nob));

                        TextView headercount32 = (TextView) regCountView.findViewById(R.id.tv_head_3);
                        headercount32.setText(context.getResources().getString(R.string.lb_constants_benid));

                        TextView headercount42 = (TextView) regCountView.findViewById(R.id.tv_head_4);
                        headercount42.setText(context.getResources().getString(R.string.lb_constants_husname));

                        TextView headercount52 = (TextView) regCountView.findViewById(R.id.tv_head_5);
                        headercount52.setText(context.getResources().getString(R.string.lb_constants_mobnumb));

                        Cursor cursor3 = mydb.getTotalVillageBasedChildCount(villageCode, financialYear);
                        Log.e("Curosr", cursor3.getCount() + "");

                        while (cursor3.moveToNext()) {
                            recordsList.add(new RecordsListItem(cursor3.getString(cursor3.getColumnIndex("_id")), cursor3.getString(cursor3.getColumnIndex("name")),
                                    cursor3.getString(cursor3.getColumnIndex("crch_id")), cursor3.getString(cursor3.getColumnIndex("hname")), cursor3.getString(cursor3.getColumnIndex("mobile")), "", ""));

                        }
                        ((ListView) regCountView.findViewById(R.id.lv_villages))
                                .setAdapter(new AnmDashBoardAdapter(context, recordsList));

                        break;
                }
            }
        });

        // The returned view carries every listener attached in this call. Nothing in it is reused
        // for later positions.
        return vi;
    }

    /**
     * Groups the cells of one row while getView fills them in.
     */
    class ViewHolder {
        TextView tv_item1, tv_item2, tv_item3, tv_item4, tv_item5;
        LinearLayout linearLayout_subList_main;
    }
}
