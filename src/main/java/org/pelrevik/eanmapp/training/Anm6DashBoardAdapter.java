/*
 * Renders a six-column dashboard list of villages with their indicator counts and turns the count
 * cells into drill-down links. getView fills a row from a RecordsListItem, then reads the header
 * TextViews inside the hosting Activity's layout_6_count view to pick cell colours and click
 * actions. A click on columns 3 to 6 does four things in order: it resolves the village code,
 * empties the shared records list and relabels the headers for beneficiary columns, refills the
 * list from a DBAdapter query picked by the exact header text, and binds a new adapter of this
 * class over the same list to lv_villages. In that beneficiary view, column 2 opens the EC, PW or
 * child detail Activity, chosen by the indicator title on screen.
 */
package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A BaseAdapter whose rows double as navigation. The same class renders both the village summary
 * rows and the beneficiary rows that a drill-down loads. It tells the two apart only by the header
 * texts it finds on screen, not by any field of its own.
 */
public class Anm6DashBoardAdapter extends BaseAdapter {
    /**
     * Must be an Activity, because getView casts it to reach the window's content view. It is also
     * used for inflation, resource strings, database access and starting the detail Activities.
     */
    Context context;
    /**
     * Held by reference, not copied. Each drill-down clears and refills this very list, so the
     * caller's list and this adapter's count change with it. The adapter installed afterwards
     * wraps the same instance.
     */
    ArrayList<RecordsListItem> records;
    /**
     * Database access obtained once through DBAdapter.getInstance. Every count click runs the
     * village-code lookup on it, plus one per-village query when a case matches.
     */
    DBAdapter mydb;
    /**
     * Indicator titles for which a column-2 click opens DashEcDetailActivity. They are matched
     * exactly and case-sensitively against the text of tv_indicator_name.
     */
    String[] ecList;
    /**
     * Titles routed to DashPWDetailActivity. This list is checked only after ecList fails, so a
     * title present in both lists would open the EC screen.
     */
    String[] pncList;
    /**
     * Titles routed to DashChildDetailActivity, checked last. A title found in none of the three
     * lists makes the column-2 click do nothing.
     */
    String[] childList;
    /**
     * Header-3 texts under which column 3 is left uncoloured. None of them is a case label in the
     * column-3 click switch, so clicking such a cell only runs the village-code lookup.
     */
    String[] noHead3;

    /**
     * Stores the context and the caller's list, fetches the database object, then builds the fixed
     * title tables used by getView. Comparisons against these tables are exact string matches, so
     * any change to the on-screen titles has to be mirrored in these arrays.
     */
    public Anm6DashBoardAdapter(Context context, ArrayList<RecordsListItem> records) {
        this.context = context;
        this.records = records;
        mydb = DBAdapter.getInstance(context);
        // Five EC titles. Each string must equal the indicator name shown on screen character for
        // character, including capitals and spacing.
        ecList = new String[]{"Eligible Couple", "EC With Children", "Usage of Contraceptive Methods", "Usage of Post Partum Contraceptive Methods", "Usage of Permanent Sterilization"};
        // PW titles. "Delivery Outcome Reported" appears twice, which does not affect the contains
        // test used on this array.
        pncList = new String[]{"Pregnant Woman", "ANC1 Services", "ANC 2 Services", "ANC 3 Services", "ANC 4 Services", "Full ANC Services", "Any 3 ANC Services", "Deliveries Reported", "Deliveries Due but Not Reported", "Total Institutional Deliveries", "Total C Section Deliveries", "Total Home Deliveries", "Delivery Outcome Reported", "Abortion Reported", "Delivery Outcome Reported", "Discharge After 48 Hrs of Delivery", "Infants Breastfed within 1 Hr Delivery", "Mothers Due for PNC Services", "Mothers Recieved All PNC Services", "Mothers Recieved 4 PNC Services", "Mothers Recieved No PNC Services", "Infants Due for PNC Services", "Infants Recived All PNC Services", "Infants Recived 4 PNC Services", "Infants Recived No PNC Services"};
        // Child titles, consulted only when neither of the two lists above matched.
        childList = new String[]{"Child", "BCG Coverage", "Measeles Coverage", "Birth Dose", "Full Immunization with in 1 Year", "Full Immunization", "Low Birth Weight Reported"};
        // Estimate headers for column 3; getView compares the current header 3 text against these
        // three strings.
        noHead3 = new String[]{"Estimated EC", "Estimated PW", "Estimated Child"};

    }

    @Override
    public int getCount() {
        // Reads the shared list's size on every call, so after a drill-down's clear-and-refill the
        // ListView sees the new count. For example, three village rows replaced by twelve
        // beneficiaries gives 12.
        return records.size();
    }

    @Override
    public RecordsListItem getItem(int i) {
        // The position must lie in 0..getCount()-1; ArrayList.get throws IndexOutOfBoundsException
        // otherwise.
        return records.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id, so ids are not stable across a refill. Id 0 names a
        // village row before a drill-down and a beneficiary row after it.
        return i;
    }

    /**
     * Groups the six cell TextViews of one row. getView fills a fresh holder on each call and
     * keeps it only for the length of that call.
     */
    class ViewHolder {
        TextView tv_item1;
        TextView tv_item2;
        TextView tv_item3;
        TextView tv_item4;
        TextView tv_item5;
        TextView tv_item6;
    }

    /**
     * Builds a complete row on each call. It inflates the item layout, fills the serial number,
     * village name and four counts, colours the cells that react to clicks, and attaches one
     * listener to each of columns 2 to 6. Colours and listeners both depend on header TextViews
     * read from the Activity's layout_6_count view. The headers must therefore be set before the
     * list is drawn, and a drill-down relabels them before it binds the next adapter.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final View row;
        // Looked up from the context on each call rather than kept in a field.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so a new row View is created for every position drawn. The
        // root's layout attributes are not resolved against the ListView.
        row = inflater.inflate(R.layout.anm_dashboard_6_record_list_item, null);
        ViewHolder holder = new ViewHolder();
        // The ids tv_item_1 to tv_item_6 must exist in anm_dashboard_6_record_list_item. Otherwise
        // findViewById yields null and the setText calls below throw NullPointerException.
        holder.tv_item1 = (TextView) row.findViewById(R.id.tv_item_1);
        holder.tv_item2 = (TextView) row.findViewById(R.id.tv_item_2);
        holder.tv_item3 = (TextView) row.findViewById(R.id.tv_item_3);
        holder.tv_item4 = (TextView) row.findViewById(R.id.tv_item_4);
        holder.tv_item5 = (TextView) row.findViewById(R.id.tv_item_5);
        holder.tv_item6 = (TextView) row.findViewById(R.id.tv_item_6);

        // The addition runs before the string join because + evaluates left to right. For position
        // 4, 4 + 1 gives 5, then 5 + "" gives "5", not "41".
        holder.tv_item1.setText(i + 1 + "");
        // The full name, bracket suffix included, is what the click handlers later pass to
        // getVillageCode; only the display is shortened.
        String sVName = records.get(i).getVillageName();
        // split takes a regular expression, so the bracket is escaped. For example, "Alpha (12)"
        // splits into "Alpha " and "12)", and "Alpha " is shown with its trailing space. A name
        // with no bracket comes back whole as sArray[0]; a name starting with a bracket yields an
        // empty first element and an empty cell.
        String[] sArray = sVName.split("\\(");
        holder.tv_item2.setText(sArray[0]);
        // Kept for the per-village queries. Every drill-down of this row passes this same year
        // together with the resolved village code.
        String sFinancialYear = records.get(i).getFinancialYear();
        // Columns 3 to 6 show the item's first to fourth counts in that order. Their meaning on
        // screen comes from the header row, not from anything in this adapter.
        holder.tv_item3.setText(records.get(i).getFirst_count());
        holder.tv_item4.setText(records.get(i).getSec_count());
        holder.tv_item5.setText(records.get(i).getThird_count());
        holder.tv_item6.setText(records.get(i).getFour_count());

        // Final copies, so the anonymous click listeners below can capture them. Each row's
        // listeners keep the village and year of the row they were built for.
        final String villageName = sVName;
        final String financialYear = sFinancialYear;
        // Throws ClassCastException if the adapter was built with a non-Activity context.
        // android.R.id.content is the root of the Activity's own layout, so the ids looked up
        // below must belong to that layout.
        final View rootView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        // Container of the header row, the sub-centre label and the lv_villages list. All
        // drill-down handlers write their relabelling and their new adapter into this view.
        final View sixCountView = rootView.findViewById(R.id.layout_6_count);
        // clickable columns are shown in blue
        final String head2String = ((TextView) rootView.findViewById(R.id.layout_6_count).findViewById(R.id.tv_head_2)).getText().toString();
        // Column 2 is coloured only when header 2 reads "Name of Beneficiary", in any letter case.
        // Otherwise the name keeps the colour given by the item layout.
        if (head2String.equalsIgnoreCase("Name of Beneficiary")) {
            holder.tv_item2.setTextColor(context.getResources().getColor(android.R.color.holo_blue_dark));
        }
        // Read once here for colouring; the column-3 listener reads the header again at click
        // time.
        final String head3String = ((TextView) rootView.findViewById(R.id.layout_6_count).findViewById(R.id.tv_head_3)).getText().toString();
        // A header among the estimate titles leaves column 3 plain. "Estimated PW" stays
        // uncoloured, while "Registered EC" is not in noHead3 and turns blue.
        if (!Arrays.asList(noHead3).contains(head3String)) {
            holder.tv_item3.setTextColor(context.getResources().getColor(android.R.color.holo_blue_dark));
        }
        // Columns 4 and 5 turn blue on every row without checking their headers, even when the
        // header text has no click case below.
        holder.tv_item4.setTextColor(context.getResources().getColor(android.R.color.holo_blue_dark));
        holder.tv_item5.setTextColor(context.getResources().getColor(android.R.color.holo_blue_dark));
        // Only header 6 is tested, and only for a percent sign; the column-6 listener reads it
        // again at click time.
        final String head6String = ((TextView) rootView.findViewById(R.id.layout_6_count).findViewById(R.id.tv_head_6)).getText().toString();
        // A header such as "Coverage %" leaves the cell plain. No case label in the column-6
        // switch contains "%", so such a cell has no drill-down.
        if (!head6String.contains("%")) {
            holder.tv_item6.setTextColor(context.getResources().getColor(android.R.color.holo_blue_dark));
        }
        // Unlike the other listeners, this one switches on head2String as captured when the row
        // was built, not on the header text at click time.
        holder.tv_item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A single, case-sensitive case. Any other header-2 text falls through without
                // effect.
                switch (head2String) {
                    case "Name of Beneficiary":
                        // The indicator title is read when the click happens and decides which
                        // detail screen opens. The lists are tried in the order EC, PW, child.
                        String headStr = ((TextView) rootView.findViewById(R.id.tv_indicator_name)).getText().toString();
                        if (Arrays.asList(ecList).contains(headStr)) {
                            // records.get(i) reads the shared list at click time, so the position
                            // must still be valid. getId() must not return null, or toString()
                            // throws NullPointerException. The id travels as a String extra under
                            // "ecId".
                            context.startActivity(new Intent(context, DashEcDetailActivity.class).putExtra("ecId", records.get(i).getId().toString()));
                        } else if (Arrays.asList(pncList).contains(headStr)) {
                            // Same pattern with the extra key "pwID"; the target Activity has to
                            // read exactly this key, case included.
                            context.startActivity(new Intent(context, DashPWDetailActivity.class).putExtra("pwID", records.get(i).getId().toString()));
                        } else if (Arrays.asList(childList).contains(headStr)) {
                            // Extra key "childID"; each of the three keys must match what its own
                            // target Activity reads.
                            context.startActivity(new Intent(context, DashChildDetailActivity.class).putExtra("childID", records.get(i).getId().toString()));
                        }
                        // A title matching none of the three lists ends here without starting any
                        // Activity.
                        break;
                }
            }
        });
        // the count columns drill down into the list of beneficiaries of the village
        holder.tv_item3.setOnClickListener(new View.OnClickListener() {
            // Column-3 drill-down. Every case follows one sequence: show the village name above
            // the list, empty records, relabel headers 2 to 6 from string resources, copy one
            // query's rows into records, and bind a new adapter over them to lv_villages.
            @Override
            public void onClick(View view) {
                // Read at click time rather than reusing the getView value, so the action follows
                // whatever header text is on screen now.
                String head3String = ((TextView) rootView.findViewById(R.id.layout_6_count).findViewById(R.id.tv_head_3)).getText().toString();
                // Stays null when getVillageCode returns no rows, and null is then passed on as
                // the village argument of the query.
                String sId = null;
                // Looked up by the full name held by this row, bracket suffix included, not by the
                // shortened text shown in column 2.
                Cursor cId = mydb.getVillageCode(villageName);
                // If several rows match, the loop keeps the village_code of the last one. The
                // lookup runs before the switch, so even a header with no case costs one query.
                while (cId.moveToNext()) {
                    sId = cId.getString(cId.getColumnIndex("village_code"));
                }
                // Exact, case-sensitive comparison of the header text with no default branch. An
                // unmatched header, for instance any noHead3 estimate title, changes nothing on
                // screen.
                switch (head3String) {
                    // Lists the village's EC register from getTotalVillageBasedECCount. Rows are
                    // read with the EC column names id and rch_id, and the sixth item field is the
                    // literal "1234" for every row instead of a cursor column.
                    case "Registered EC":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        // Clearing must come before the inserts. The list is shared with this
                        // adapter and its caller, and without the clear the beneficiaries would be
                        // appended after the village rows.
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));
                        // sId may be null here if the lookup found nothing; the query and its year
                        // filter decide which rows come back.
                        Cursor cursor1 = mydb.getTotalVillageBasedECCount(sId, financialYear);
                        // One RecordsListItem per cursor row, built from id, name, rch_id, hname,
                        // mobile, the literal and an empty seventh value. The getColumnIndex names
                        // must match the query's result columns exactly.
                        while (cursor1.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor1.getString(cursor1.getColumnIndex("id")),
                                    cursor1.getString(cursor1.getColumnIndex("name")),
                                    cursor1.getString(cursor1.getColumnIndex("rch_id")),
                                    cursor1.getString(cursor1.getColumnIndex("hname")),
                                    cursor1.getString(cursor1.getColumnIndex("mobile")),
                                    "1234",
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        // Leaves the switch after binding. The new adapter's getView re-reads the
                        // headers just relabelled, so the new rows take their colours and
                        // listeners from the beneficiary headers.
                        break;
                    // PW register from getTotalVillageBasedPwCount. Rows use the _id and mcts_id
                    // columns and take the sixth field from the aadhar column, unlike the EC case
                    // above.
                    case "PW Registered":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        // Emptied before the relabelling and the query; an empty cursor leaves the
                        // list empty while the headers already show beneficiary columns.
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));
                        // Same query as the "Total PW registered" case below, so both headers
                        // produce identical lists for one village and year.
                        Cursor cursor2 = mydb.getTotalVillageBasedPwCount(sId, financialYear);
                        // Copies every returned row; records grows by exactly the cursor's row
                        // count.
                        while (cursor2.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor2.getString(cursor2.getColumnIndex("_id")),
                                    cursor2.getString(cursor2.getColumnIndex("name")),
                                    cursor2.getString(cursor2.getColumnIndex("mcts_id")),
                                    cursor2.getString(cursor2.getColumnIndex("hname")),
                                    cursor2.getString(cursor2.getColumnIndex("mobile")),
                                    cursor2.getString(cursor2.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Lists the rows of getTotalVillageBasedChildCount. That query is also behind
                    // "Children Registered" here, "Total Delivery reported" in column 4 and
                    // "Deliveries Reported" in column 5.
                    case "Total Delivery reported":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        // Same order as in the other cases: clear first, so the rows below replace
                        // the village summary instead of following it.
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));
                        // The query must return _id, name, mcts_id, hname, mobile and aadhar,
                        // since the loop below reads those names.
                        Cursor cursor3 = mydb.getTotalVillageBasedChildCount(sId, financialYear);
                        while (cursor3.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor3.getString(cursor3.getColumnIndex("_id")),
                                    cursor3.getString(cursor3.getColumnIndex("name")),
                                    cursor3.getString(cursor3.getColumnIndex("mcts_id")),
                                    cursor3.getString(cursor3.getColumnIndex("hname")),
                                    cursor3.getString(cursor3.getColumnIndex("mobile")),
                                    cursor3.getString(cursor3.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Differs from "PW Registered" only in letter case. Switch labels are
                    // case-sensitive, so both spellings are listed, and both run
                    // getTotalVillageBasedPwCount.
                    case "Total PW registered":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));
                        // Rows are read with the PW column set: _id, mcts_id and aadhar.
                        Cursor cursor4 = mydb.getTotalVillageBasedPwCount(sId, financialYear);
                        while (cursor4.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor4.getString(cursor4.getColumnIndex("_id")),
                                    cursor4.getString(cursor4.getColumnIndex("name")),
                                    cursor4.getString(cursor4.getColumnIndex("mcts_id")),
                                    cursor4.getString(cursor4.getColumnIndex("hname")),
                                    cursor4.getString(cursor4.getColumnIndex("mobile")),
                                    cursor4.getString(cursor4.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Live-birth list from getLiveBirthsBasedVillage. The same query backs "Total
                    // Live Birth Reported" in column 4 and "Live birth Reported" in column 5.
                    case "Total Live Births":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));
                        // Receives the row's village code and year unchanged. An empty cursor
                        // leaves records empty, and lv_villages then shows no rows.
                        Cursor cursor5 = mydb.getLiveBirthsBasedVillage(sId, financialYear);
                        while (cursor5.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor5.getString(cursor5.getColumnIndex("_id")),
                                    cursor5.getString(cursor5.getColumnIndex("name")),
                                    cursor5.getString(cursor5.getColumnIndex("mcts_id")),
                                    cursor5.getString(cursor5.getColumnIndex("hname")),
                                    cursor5.getString(cursor5.getColumnIndex("mobile")),
                                    cursor5.getString(cursor5.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Child register from getTotalVillageBasedChildCount. Children's rows fill the
                    // same beneficiary column labels as the women's lists.
                    case "Children Registered":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));
                        // Rows use _id and mcts_id as identifiers, and aadhar as the sixth field.
                        Cursor cursor6 = mydb.getTotalVillageBasedChildCount(sId, financialYear);
                        while (cursor6.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor6.getString(cursor6.getColumnIndex("_id")),
                                    cursor6.getString(cursor6.getColumnIndex("name")),
                                    cursor6.getString(cursor6.getColumnIndex("mcts_id")),
                                    cursor6.getString(cursor6.getColumnIndex("hname")),
                                    cursor6.getString(cursor6.getColumnIndex("mobile")),
                                    cursor6.getString(cursor6.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        // The last column-3 case. Headers outside these six labels reach the end
                        // of the switch untouched.
                        break;
                }
            }
        });
        // Column-4 drill-down over the largest set of headers. As in column 3, the cases differ
        // only in the query they run and in the identifier columns they read.
        holder.tv_item4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time. The case labels below must equal this text character for
                // character, including capitals, brackets and spaces.
                String head4String = ((TextView) rootView.findViewById(R.id.layout_6_count).findViewById(R.id.tv_head_4)).getText().toString();
                // Null until a village_code row is read; for a name the lookup cannot find, the
                // chosen query receives null.
                String sId = null;
                Cursor cId = mydb.getVillageCode(villageName);
                // When the name is not unique, the last matching row's code wins.
                while (cId.moveToNext()) {
                    sId = cId.getString(cId.getColumnIndex("village_code"));
                }
                // No default branch; an unmatched header leaves the list as it is after the
                // lookup.
                switch (head4String) {
                    // EC list from getFpECwithless2ChildCount, read with the EC names id and
                    // rch_id and the fixed "1234" as the sixth field.
                    case "EC With less than 2 Children":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        // Emptied before the query, so the list holds only this case's
                        // beneficiaries when the new adapter is bound.
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));
                        // No aadhar column is read in this case; the sixth field comes from the
                        // literal instead.
                        Cursor cursor1 = mydb.getFpECwithless2ChildCount(sId, financialYear);
                        while (cursor1.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor1.getString(cursor1.getColumnIndex("id")),
                                    cursor1.getString(cursor1.getColumnIndex("name")),
                                    cursor1.getString(cursor1.getColumnIndex("rch_id")),
                                    cursor1.getString(cursor1.getColumnIndex("hname")),
                                    cursor1.getString(cursor1.getColumnIndex("mobile")),
                                    "1234",
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // EC list from getNoFpContraceptiveCount, again with id, rch_id and the
                    // literal sixth field.
                    case "EC Using no Contraceptive Methods":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));
                        // A result lacking id or rch_id makes getColumnIndex return -1, so the
                        // query's column names must stay aligned with this loop.
                        Cursor cursor2 = mydb.getNoFpContraceptiveCount(sId, financialYear);
                        while (cursor2.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor2.getString(cursor2.getColumnIndex("id")),
                                    cursor2.getString(cursor2.getColumnIndex("name")),
                                    cursor2.getString(cursor2.getColumnIndex("rch_id")),
                                    cursor2.getString(cursor2.getColumnIndex("hname")),
                                    cursor2.getString(cursor2.getColumnIndex("mobile")),
                                    "1234",
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // EC list from getNoPostpartumContraceptiveCount. Unlike the two EC cases
                    // above, it reads the sixth field from a column named adhar.
                    case "EC Using no Post Partum Contraceptive Methods":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));
                        // The cursor must expose adhar, in this spelling, besides id, name,
                        // rch_id, hname and mobile.
                        Cursor cursor3 = mydb.getNoPostpartumContraceptiveCount(sId, financialYear);
                        while (cursor3.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor3.getString(cursor3.getColumnIndex("id")),
                                    cursor3.getString(cursor3.getColumnIndex("name")),
                                    cursor3.getString(cursor3.getColumnIndex("rch_id")),
                                    cursor3.getString(cursor3.getColumnIndex("hname")),
                                    cursor3.getString(cursor3.getColumnIndex("mobile")),
                                    cursor3.getString(cursor3.getColumnIndex("adhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // EC list from getFpSterilzationCount, read with id, rch_id and the adhar
                    // column, like the post partum case above.
                    case "Total Sterlized Couple":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));
                        // Same seven-argument order as the other EC cases; only the source query
                        // differs.
                        Cursor cursor4 = mydb.getFpSterilzationCount(sId, financialYear);
                        while (cursor4.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor4.getString(cursor4.getColumnIndex("id")),
                                    cursor4.getString(cursor4.getColumnIndex("name")),
                                    cursor4.getString(cursor4.getColumnIndex("rch_id")),
                                    cursor4.getString(cursor4.getColumnIndex("hname")),
                                    cursor4.getString(cursor4.getColumnIndex("mobile")),
                                    cursor4.getString(cursor4.getColumnIndex("adhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // PW list for the first ANC due, from getAnc1DueCount. From here on, the
                    // column-4 cases read _id, mcts_id and aadhar.
                    case "PW due for ANC 1 Due":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Rows come back for the row's village code and year; each becomes one
                        // beneficiary entry.
                        Cursor cursor5 = mydb.getAnc1DueCount(sId, financialYear);
                        while (cursor5.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor5.getString(cursor5.getColumnIndex("_id")),
                                    cursor5.getString(cursor5.getColumnIndex("name")),
                                    cursor5.getString(cursor5.getColumnIndex("mcts_id")),
                                    cursor5.getString(cursor5.getColumnIndex("hname")),
                                    cursor5.getString(cursor5.getColumnIndex("mobile")),
                                    cursor5.getString(cursor5.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Second ANC due: the rows of getANC2DueCount.
                    case "PW due for ANC 2 Due":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // An empty result still switches the screen to the beneficiary layout with
                        // zero rows.
                        Cursor cursor6 = mydb.getANC2DueCount(sId, financialYear);
                        while (cursor6.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor6.getString(cursor6.getColumnIndex("_id")),
                                    cursor6.getString(cursor6.getColumnIndex("name")),
                                    cursor6.getString(cursor6.getColumnIndex("mcts_id")),
                                    cursor6.getString(cursor6.getColumnIndex("hname")),
                                    cursor6.getString(cursor6.getColumnIndex("mobile")),
                                    cursor6.getString(cursor6.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Third ANC due, from getANC3DueCount. The same query serves "PW entitled for
                    // any 3 ANC" below.
                    case "PW due for ANC 3 Due":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Read with the PW column set; the loop copies all returned rows.
                        Cursor cursor7 = mydb.getANC3DueCount(sId, financialYear);
                        while (cursor7.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor7.getString(cursor7.getColumnIndex("_id")),
                                    cursor7.getString(cursor7.getColumnIndex("name")),
                                    cursor7.getString(cursor7.getColumnIndex("mcts_id")),
                                    cursor7.getString(cursor7.getColumnIndex("hname")),
                                    cursor7.getString(cursor7.getColumnIndex("mobile")),
                                    cursor7.getString(cursor7.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Fourth ANC due, from getANC4DueCount, which "PW entitled for Full ANC" below
                    // also runs.
                    case "PW due for ANC 4 Due":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Each row adds one item, so records.size() equals the cursor's row count
                        // when the adapter is bound.
                        Cursor cursor8 = mydb.getANC4DueCount(sId, financialYear);
                        while (cursor8.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor8.getString(cursor8.getColumnIndex("_id")),
                                    cursor8.getString(cursor8.getColumnIndex("name")),
                                    cursor8.getString(cursor8.getColumnIndex("mcts_id")),
                                    cursor8.getString(cursor8.getColumnIndex("hname")),
                                    cursor8.getString(cursor8.getColumnIndex("mobile")),
                                    cursor8.getString(cursor8.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Lists the rows of getANC4DueCount, the same query as "PW due for ANC 4 Due".
                    // Both headers give the same list for one village and year.
                    case "PW entitled for Full ANC":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Shared query: changing getANC4DueCount changes both this list and the
                        // ANC 4 due list.
                        Cursor cursor9 = mydb.getANC4DueCount(sId, financialYear);
                        while (cursor9.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor9.getString(cursor9.getColumnIndex("_id")),
                                    cursor9.getString(cursor9.getColumnIndex("name")),
                                    cursor9.getString(cursor9.getColumnIndex("mcts_id")),
                                    cursor9.getString(cursor9.getColumnIndex("hname")),
                                    cursor9.getString(cursor9.getColumnIndex("mobile")),
                                    cursor9.getString(cursor9.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Lists the rows of getANC3DueCount, shared with "PW due for ANC 3 Due".
                    case "PW entitled for any 3 ANC":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Shared query, as for the full-ANC case above.
                        Cursor cursor10 = mydb.getANC3DueCount(sId, financialYear);
                        while (cursor10.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor10.getString(cursor10.getColumnIndex("_id")),
                                    cursor10.getString(cursor10.getColumnIndex("name")),
                                    cursor10.getString(cursor10.getColumnIndex("mcts_id")),
                                    cursor10.getString(cursor10.getColumnIndex("hname")),
                                    cursor10.getString(cursor10.getColumnIndex("mobile")),
                                    cursor10.getString(cursor10.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Rows of getDoDeliveryDueVillage, also the source of "Deliveries Not
                    // Reported" in column 5.
                    case "Deliveries Due":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Variable numbering skips 11 here; only the query call matters to the
                        // result.
                        Cursor cursor12 = mydb.getDoDeliveryDueVillage(sId, financialYear);
                        while (cursor12.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor12.getString(cursor12.getColumnIndex("_id")),
                                    cursor12.getString(cursor12.getColumnIndex("name")),
                                    cursor12.getString(cursor12.getColumnIndex("mcts_id")),
                                    cursor12.getString(cursor12.getColumnIndex("hname")),
                                    cursor12.getString(cursor12.getColumnIndex("mobile")),
                                    cursor12.getString(cursor12.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // All institutional deliveries, from
                    // getTotalInstitionalDeliveiersBasedVillage. The public and private splits are
                    // reached through columns 5 and 6.
                    case "Total institutional deliveries reported":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Method names are called exactly as declared in DBAdapter, spelling
                        // included.
                        Cursor cursor13 = mydb.getTotalInstitionalDeliveiersBasedVillage(sId, financialYear);
                        while (cursor13.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor13.getString(cursor13.getColumnIndex("_id")),
                                    cursor13.getString(cursor13.getColumnIndex("name")),
                                    cursor13.getString(cursor13.getColumnIndex("mcts_id")),
                                    cursor13.getString(cursor13.getColumnIndex("hname")),
                                    cursor13.getString(cursor13.getColumnIndex("mobile")),
                                    cursor13.getString(cursor13.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Same label as the column-3 case. Each column has its own switch, so a label
                    // may repeat across columns, and here it also runs
                    // getTotalVillageBasedChildCount.
                    case "Total Delivery reported":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Fourth use of getTotalVillageBasedChildCount in this adapter; all of
                        // them read _id, mcts_id and aadhar.
                        Cursor cursor11 = mydb.getTotalVillageBasedChildCount(sId, financialYear);
                        while (cursor11.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor11.getString(cursor11.getColumnIndex("_id")),
                                    cursor11.getString(cursor11.getColumnIndex("name")),
                                    cursor11.getString(cursor11.getColumnIndex("mcts_id")),
                                    cursor11.getString(cursor11.getColumnIndex("hname")),
                                    cursor11.getString(cursor11.getColumnIndex("mobile")),
                                    cursor11.getString(cursor11.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // All C-section deliveries, from getTotalCSectionDeliveiersBasedVillage. The
                    // public and private C-section lists come from other columns.
                    case "Total C Section deliveries reported":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // The rows are copied as they come; the list shows them in the order of
                        // the cursor.
                        Cursor cursor14 = mydb.getTotalCSectionDeliveiersBasedVillage(sId, financialYear);
                        while (cursor14.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor14.getString(cursor14.getColumnIndex("_id")),
                                    cursor14.getString(cursor14.getColumnIndex("name")),
                                    cursor14.getString(cursor14.getColumnIndex("mcts_id")),
                                    cursor14.getString(cursor14.getColumnIndex("hname")),
                                    cursor14.getString(cursor14.getColumnIndex("mobile")),
                                    cursor14.getString(cursor14.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // All home deliveries, from getTotalHomeDeliveiersBasedVillage. The SBA and
                    // Non SBA lists are in columns 5 and 6.
                    case "Total Home deliveries reported":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Read with the PW column names like the other delivery cases.
                        Cursor cursor15 = mydb.getTotalHomeDeliveiersBasedVillage(sId, financialYear);
                        while (cursor15.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor15.getString(cursor15.getColumnIndex("_id")),
                                    cursor15.getString(cursor15.getColumnIndex("name")),
                                    cursor15.getString(cursor15.getColumnIndex("mcts_id")),
                                    cursor15.getString(cursor15.getColumnIndex("hname")),
                                    cursor15.getString(cursor15.getColumnIndex("mobile")),
                                    cursor15.getString(cursor15.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Still-birth list from getStillBirthsBasedVillage.
                    case "Still Birth Reported":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Rows are identified by _id and mcts_id.
                        Cursor cursor17 = mydb.getStillBirthsBasedVillage(sId, financialYear);
                        while (cursor17.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor17.getString(cursor17.getColumnIndex("_id")),
                                    cursor17.getString(cursor17.getColumnIndex("name")),
                                    cursor17.getString(cursor17.getColumnIndex("mcts_id")),
                                    cursor17.getString(cursor17.getColumnIndex("hname")),
                                    cursor17.getString(cursor17.getColumnIndex("mobile")),
                                    cursor17.getString(cursor17.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // All abortions, from getAbortionsCountBasedVillage. The spontaneous and
                    // induced lists are in columns 5 and 6.
                    case "Total Abortion reported":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // The sixth field comes from the aadhar column.
                        Cursor cursor18 = mydb.getAbortionsCountBasedVillage(sId, financialYear);
                        while (cursor18.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor18.getString(cursor18.getColumnIndex("_id")),
                                    cursor18.getString(cursor18.getColumnIndex("name")),
                                    cursor18.getString(cursor18.getColumnIndex("mcts_id")),
                                    cursor18.getString(cursor18.getColumnIndex("hname")),
                                    cursor18.getString(cursor18.getColumnIndex("mobile")),
                                    cursor18.getString(cursor18.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Rows of getLiveBirthsBasedVillage, the query shared with "Total Live Births"
                    // and "Live birth Reported".
                    case "Total Live Birth Reported":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Shared query: the three live-birth headers show the same list for one
                        // village and year.
                        Cursor cursor19 = mydb.getLiveBirthsBasedVillage(sId, financialYear);
                        while (cursor19.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor19.getString(cursor19.getColumnIndex("_id")),
                                    cursor19.getString(cursor19.getColumnIndex("name")),
                                    cursor19.getString(cursor19.getColumnIndex("mcts_id")),
                                    cursor19.getString(cursor19.getColumnIndex("hname")),
                                    cursor19.getString(cursor19.getColumnIndex("mobile")),
                                    cursor19.getString(cursor19.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Mothers due for PNC, from getPNCDueServices. The list of mothers who
                    // received PNC is reached through column 5.
                    case "Mothers Due for PNC Services":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // An empty cursor leaves an empty list under the relabelled headers.
                        Cursor cursor20 = mydb.getPNCDueServices(sId, financialYear);
                        while (cursor20.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor20.getString(cursor20.getColumnIndex("_id")),
                                    cursor20.getString(cursor20.getColumnIndex("name")),
                                    cursor20.getString(cursor20.getColumnIndex("mcts_id")),
                                    cursor20.getString(cursor20.getColumnIndex("hname")),
                                    cursor20.getString(cursor20.getColumnIndex("mobile")),
                                    cursor20.getString(cursor20.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Mothers due for all PNC services, from getAllPNCDueServices.
                    case "Mothers Due for all PNC Services":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Same column set as the other PNC cases: _id, name, mcts_id, hname,
                        // mobile, aadhar.
                        Cursor cursor21 = mydb.getAllPNCDueServices(sId, financialYear);
                        while (cursor21.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor21.getString(cursor21.getColumnIndex("_id")),
                                    cursor21.getString(cursor21.getColumnIndex("name")),
                                    cursor21.getString(cursor21.getColumnIndex("mcts_id")),
                                    cursor21.getString(cursor21.getColumnIndex("hname")),
                                    cursor21.getString(cursor21.getColumnIndex("mobile")),
                                    cursor21.getString(cursor21.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Infants due for PNC, from getInfantDueServices.
                    case "Infants Due for PNC Services":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Infant rows fill the same item fields as the mothers' rows.
                        Cursor cursor22 = mydb.getInfantDueServices(sId, financialYear);
                        while (cursor22.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor22.getString(cursor22.getColumnIndex("_id")),
                                    cursor22.getString(cursor22.getColumnIndex("name")),
                                    cursor22.getString(cursor22.getColumnIndex("mcts_id")),
                                    cursor22.getString(cursor22.getColumnIndex("hname")),
                                    cursor22.getString(cursor22.getColumnIndex("mobile")),
                                    cursor22.getString(cursor22.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Infants due for all PNC services. Its query, getAllInfantDueServices, is
                    // also run by column 5's "Infants who Received all PNC Services".
                    case "Infants Due for all PNC Services":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Uses the infant query that covers all PNC services.
                        Cursor cursor23 = mydb.getAllInfantDueServices(sId, financialYear);
                        // Copies each row of that query into records.
                        while (cursor23.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor23.getString(cursor23.getColumnIndex("_id")),
                                    cursor23.getString(cursor23.getColumnIndex("name")),
                                    cursor23.getString(cursor23.getColumnIndex("mcts_id")),
                                    cursor23.getString(cursor23.getColumnIndex("hname")),
                                    cursor23.getString(cursor23.getColumnIndex("mobile")),
                                    cursor23.getString(cursor23.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Children due for BCG, from getBCGDueBasedVillage.
                    case "Children Due for BCG":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Rows are read with the child columns _id and mcts_id.
                        Cursor cursor24 = mydb.getBCGDueBasedVillage(sId, financialYear);
                        while (cursor24.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor24.getString(cursor24.getColumnIndex("_id")),
                                    cursor24.getString(cursor24.getColumnIndex("name")),
                                    cursor24.getString(cursor24.getColumnIndex("mcts_id")),
                                    cursor24.getString(cursor24.getColumnIndex("hname")),
                                    cursor24.getString(cursor24.getColumnIndex("mobile")),
                                    cursor24.getString(cursor24.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Children due for the vaccine spelled "Measels" in the label, from
                    // getMealeseDueBasedVillage. The label must match the header spelling exactly.
                    case "Children Due for Measels":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // The query is called by its declared name; the rows feed the same
                        // seven-field items.
                        Cursor cursor25 = mydb.getMealeseDueBasedVillage(sId, financialYear);
                        while (cursor25.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor25.getString(cursor25.getColumnIndex("_id")),
                                    cursor25.getString(cursor25.getColumnIndex("name")),
                                    cursor25.getString(cursor25.getColumnIndex("mcts_id")),
                                    cursor25.getString(cursor25.getColumnIndex("hname")),
                                    cursor25.getString(cursor25.getColumnIndex("mobile")),
                                    cursor25.getString(cursor25.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Children due for birth-dose vaccination, from getBirthDoseDueBasedVillage.
                    case "Children Due for Birth Dose Vaccination":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // The sixth field is taken from aadhar.
                        Cursor cursor26 = mydb.getBirthDoseDueBasedVillage(sId, financialYear);
                        while (cursor26.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor26.getString(cursor26.getColumnIndex("_id")),
                                    cursor26.getString(cursor26.getColumnIndex("name")),
                                    cursor26.getString(cursor26.getColumnIndex("mcts_id")),
                                    cursor26.getString(cursor26.getColumnIndex("hname")),
                                    cursor26.getString(cursor26.getColumnIndex("mobile")),
                                    cursor26.getString(cursor26.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Due for full immunization in the 0-1 year band, from
                    // getImmunizationDueBasedVillage. The "(0-1 Yrs)" suffix alone separates this
                    // label from the next case.
                    case "Children Due for full immunization (0-1 Yrs)":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // The query receives only code and year; no age band is passed from here.
                        Cursor cursor27 = mydb.getImmunizationDueBasedVillage(sId, financialYear);
                        while (cursor27.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor27.getString(cursor27.getColumnIndex("_id")),
                                    cursor27.getString(cursor27.getColumnIndex("name")),
                                    cursor27.getString(cursor27.getColumnIndex("mcts_id")),
                                    cursor27.getString(cursor27.getColumnIndex("hname")),
                                    cursor27.getString(cursor27.getColumnIndex("mobile")),
                                    cursor27.getString(cursor27.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Due for full immunization without an age band, from
                    // getFullImmunizationDueBasedVillage.
                    case "Children Due for full immunization":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Same loop shape; only the query differs from the case above.
                        Cursor cursor28 = mydb.getFullImmunizationDueBasedVillage(sId, financialYear);
                        while (cursor28.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor28.getString(cursor28.getColumnIndex("_id")),
                                    cursor28.getString(cursor28.getColumnIndex("name")),
                                    cursor28.getString(cursor28.getColumnIndex("mcts_id")),
                                    cursor28.getString(cursor28.getColumnIndex("hname")),
                                    cursor28.getString(cursor28.getColumnIndex("mobile")),
                                    cursor28.getString(cursor28.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Infants with low birth weight, from getLBWBasedVillage. Column 5's "Child
                    // with weight less than 2.5 Kgs" runs the same query, and the "<" in the label
                    // is part of the match.
                    case "Infant with Low Birth Weight (<2.5 Kgs)":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Shared query with that column-5 case.
                        Cursor cursor29 = mydb.getLBWBasedVillage(sId, financialYear);
                        while (cursor29.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor29.getString(cursor29.getColumnIndex("_id")),
                                    cursor29.getString(cursor29.getColumnIndex("name")),
                                    cursor29.getString(cursor29.getColumnIndex("mcts_id")),
                                    cursor29.getString(cursor29.getColumnIndex("hname")),
                                    cursor29.getString(cursor29.getColumnIndex("mobile")),
                                    cursor29.getString(cursor29.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Rows of getCriPwDeliverynextMonthVillage, the same query as column 5's
                    // "Total PW due for Delivery for next Month".
                    case "Total PW due for Delivery":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Shared query: both headers list the same women.
                        Cursor cursor30 = mydb.getCriPwDeliverynextMonthVillage(sId, financialYear);
                        while (cursor30.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor30.getString(cursor30.getColumnIndex("_id")),
                                    cursor30.getString(cursor30.getColumnIndex("name")),
                                    cursor30.getString(cursor30.getColumnIndex("mcts_id")),
                                    cursor30.getString(cursor30.getColumnIndex("hname")),
                                    cursor30.getString(cursor30.getColumnIndex("mobile")),
                                    cursor30.getString(cursor30.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Maternal deaths in the ante natal period, from getMaternalDeathANCVillage.
                    // The delivery and PNC periods are in columns 5 and 6.
                    case "Maternal Death during Ante Natal period":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Rows are read with the PW column set.
                        Cursor cursor31 = mydb.getMaternalDeathANCVillage(sId, financialYear);
                        while (cursor31.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor31.getString(cursor31.getColumnIndex("_id")),
                                    cursor31.getString(cursor31.getColumnIndex("name")),
                                    cursor31.getString(cursor31.getColumnIndex("mcts_id")),
                                    cursor31.getString(cursor31.getColumnIndex("hname")),
                                    cursor31.getString(cursor31.getColumnIndex("mobile")),
                                    cursor31.getString(cursor31.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Child deaths at 0-1 years, from getChildDeath1Village. The 1-2 and 2-5 year
                    // bands are in columns 5 and 6.
                    case "Child deaths (0-1) Years":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // An empty result shows the beneficiary headers over an empty list.
                        Cursor cursor32 = mydb.getChildDeath1Village(sId, financialYear);
                        while (cursor32.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor32.getString(cursor32.getColumnIndex("_id")),
                                    cursor32.getString(cursor32.getColumnIndex("name")),
                                    cursor32.getString(cursor32.getColumnIndex("mcts_id")),
                                    cursor32.getString(cursor32.getColumnIndex("hname")),
                                    cursor32.getString(cursor32.getColumnIndex("mobile")),
                                    cursor32.getString(cursor32.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // C-section deliveries at a public institution, from
                    // getTotalCSectionPublicDeliveiersBasedVillage. Column 5 carries the same
                    // label and runs the same query.
                    case "C Section Deliveries at Public Institution":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Shared with the column-5 case of the same label.
                        Cursor cursor35 = mydb.getTotalCSectionPublicDeliveiersBasedVillage(sId, financialYear);
                        while (cursor35.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor35.getString(cursor35.getColumnIndex("_id")),
                                    cursor35.getString(cursor35.getColumnIndex("name")),
                                    cursor35.getString(cursor35.getColumnIndex("mcts_id")),
                                    cursor35.getString(cursor35.getColumnIndex("hname")),
                                    cursor35.getString(cursor35.getColumnIndex("mobile")),
                                    cursor35.getString(cursor35.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;

                }
            }
        });
        // Column-5 drill-down. It follows the same sequence as columns 3 and 4, with its own set
        // of header labels.
        holder.tv_item5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time; the switch below compares it exactly, so a header with extra
                // spaces or different capitals matches nothing.
                String head5String = ((TextView) rootView.findViewById(R.id.layout_6_count).findViewById(R.id.tv_head_5)).getText().toString();
                // Null when no village_code row exists for the name.
                String sId = null;
                Cursor cId = mydb.getVillageCode(villageName);
                // The last row's code is kept if the name occurs more than once.
                while (cId.moveToNext()) {
                    sId = cId.getString(cId.getColumnIndex("village_code"));
                }
                // No default branch; unmatched headers do nothing beyond the lookup.
                switch (head5String) {
                    // EC list from getFpECwithmore2ChildCount, read with id and rch_id and the
                    // literal "1234" as the sixth field.
                    case "EC With more than 2 Children":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        // Cleared before the query so only this case's rows remain.
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));
                        // The counterpart of the fewer-than-two and no-children EC cases in
                        // columns 4 and 6.
                        Cursor cursor1 = mydb.getFpECwithmore2ChildCount(sId, financialYear);
                        while (cursor1.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor1.getString(cursor1.getColumnIndex("id")),
                                    cursor1.getString(cursor1.getColumnIndex("name")),
                                    cursor1.getString(cursor1.getColumnIndex("rch_id")),
                                    cursor1.getString(cursor1.getColumnIndex("hname")),
                                    cursor1.getString(cursor1.getColumnIndex("mobile")),
                                    "1234",
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // EC list from getFpContraceptiveCount, again with id, rch_id and the literal
                    // sixth field.
                    case "EC Using any Contraceptive Methods":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));
                        // Complements column 4's "EC Using no Contraceptive Methods" query.
                        Cursor cursor2 = mydb.getFpContraceptiveCount(sId, financialYear);
                        while (cursor2.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor2.getString(cursor2.getColumnIndex("id")),
                                    cursor2.getString(cursor2.getColumnIndex("name")),
                                    cursor2.getString(cursor2.getColumnIndex("rch_id")),
                                    cursor2.getString(cursor2.getColumnIndex("hname")),
                                    cursor2.getString(cursor2.getColumnIndex("mobile")),
                                    "1234",
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // An EC indicator whose rows, from getPostpartumContraceptiveCount, are read
                    // with _id, mcts_id and aadhar. Its column-4 counterpart uses id, rch_id and
                    // adhar instead.
                    case "EC Using any Post Partum Contraceptive Methods":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));
                        // The query must therefore return _id and mcts_id, not the EC names id and
                        // rch_id.
                        Cursor cursor3 = mydb.getPostpartumContraceptiveCount(sId, financialYear);
                        while (cursor3.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor3.getString(cursor3.getColumnIndex("_id")),
                                    cursor3.getString(cursor3.getColumnIndex("name")),
                                    cursor3.getString(cursor3.getColumnIndex("mcts_id")),
                                    cursor3.getString(cursor3.getColumnIndex("hname")),
                                    cursor3.getString(cursor3.getColumnIndex("mobile")),
                                    cursor3.getString(cursor3.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Male sterilization list from getFpMaleSterilzationCount, read with id,
                    // rch_id and the adhar column.
                    case "Sterlization (Male)":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));
                        // Column 6 holds the female counterpart; column 4 holds the total.
                        Cursor cursor4 = mydb.getFpMaleSterilzationCount(sId, financialYear);
                        while (cursor4.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor4.getString(cursor4.getColumnIndex("id")),
                                    cursor4.getString(cursor4.getColumnIndex("name")),
                                    cursor4.getString(cursor4.getColumnIndex("rch_id")),
                                    cursor4.getString(cursor4.getColumnIndex("hname")),
                                    cursor4.getString(cursor4.getColumnIndex("mobile")),
                                    cursor4.getString(cursor4.getColumnIndex("adhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // PW who received ANC 1, from getANC1Count. This is the received-side
                    // counterpart of column 4's due list.
                    case "PW given ANC 1":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));
                        // From here on, the column-5 cases read _id, mcts_id and aadhar.
                        Cursor cursor5 = mydb.getANC1Count(sId, financialYear);
                        while (cursor5.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor5.getString(cursor5.getColumnIndex("_id")),
                                    cursor5.getString(cursor5.getColumnIndex("name")),
                                    cursor5.getString(cursor5.getColumnIndex("mcts_id")),
                                    cursor5.getString(cursor5.getColumnIndex("hname")),
                                    cursor5.getString(cursor5.getColumnIndex("mobile")),
                                    cursor5.getString(cursor5.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // PW who received ANC 2, from getANC2Count.
                    case "PW given ANC 2":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));
                        // One item per returned row.
                        Cursor cursor6 = mydb.getANC2Count(sId, financialYear);
                        while (cursor6.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor6.getString(cursor6.getColumnIndex("_id")),
                                    cursor6.getString(cursor6.getColumnIndex("name")),
                                    cursor6.getString(cursor6.getColumnIndex("mcts_id")),
                                    cursor6.getString(cursor6.getColumnIndex("hname")),
                                    cursor6.getString(cursor6.getColumnIndex("mobile")),
                                    cursor6.getString(cursor6.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // PW who received ANC 3, from getANC3Count.
                    case "PW given ANC 3":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));
                        // An empty cursor gives an empty beneficiary list.
                        Cursor cursor7 = mydb.getANC3Count(sId, financialYear);
                        while (cursor7.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor7.getString(cursor7.getColumnIndex("_id")),
                                    cursor7.getString(cursor7.getColumnIndex("name")),
                                    cursor7.getString(cursor7.getColumnIndex("mcts_id")),
                                    cursor7.getString(cursor7.getColumnIndex("hname")),
                                    cursor7.getString(cursor7.getColumnIndex("mobile")),
                                    cursor7.getString(cursor7.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // PW who received ANC 4, from getANC4Count.
                    case "PW given ANC 4":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));
                        // The rows fill the same seven-field items as the due lists.
                        Cursor cursor8 = mydb.getANC4Count(sId, financialYear);
                        while (cursor8.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor8.getString(cursor8.getColumnIndex("_id")),
                                    cursor8.getString(cursor8.getColumnIndex("name")),
                                    cursor8.getString(cursor8.getColumnIndex("mcts_id")),
                                    cursor8.getString(cursor8.getColumnIndex("hname")),
                                    cursor8.getString(cursor8.getColumnIndex("mobile")),
                                    cursor8.getString(cursor8.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // PW who received full ANC, from getANCFullCount.
                    case "PW who received Full ANC":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));
                        // This case and the next each have a distinct query; they share none with
                        // column 4.
                        Cursor cursor9 = mydb.getANCFullCount(sId, financialYear);
                        while (cursor9.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor9.getString(cursor9.getColumnIndex("_id")),
                                    cursor9.getString(cursor9.getColumnIndex("name")),
                                    cursor9.getString(cursor9.getColumnIndex("mcts_id")),
                                    cursor9.getString(cursor9.getColumnIndex("hname")),
                                    cursor9.getString(cursor9.getColumnIndex("mobile")),
                                    cursor9.getString(cursor9.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // PW who received any three ANC, from getAtleast3ANCCount.
                    case "PW who received any 3 ANC":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));
                        // Rows are read with the PW column set.
                        Cursor cursor10 = mydb.getAtleast3ANCCount(sId, financialYear);
                        while (cursor10.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor10.getString(cursor10.getColumnIndex("_id")),
                                    cursor10.getString(cursor10.getColumnIndex("name")),
                                    cursor10.getString(cursor10.getColumnIndex("mcts_id")),
                                    cursor10.getString(cursor10.getColumnIndex("hname")),
                                    cursor10.getString(cursor10.getColumnIndex("mobile")),
                                    cursor10.getString(cursor10.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Rows of getTotalVillageBasedChildCount, the same query used by "Total
                    // Delivery reported" in columns 3 and 4 and by "Children Registered".
                    case "Deliveries Reported":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Shared query: changing it changes all four of those lists.
                        Cursor cursor11 = mydb.getTotalVillageBasedChildCount(sId, financialYear);
                        while (cursor11.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor11.getString(cursor11.getColumnIndex("_id")),
                                    cursor11.getString(cursor11.getColumnIndex("name")),
                                    cursor11.getString(cursor11.getColumnIndex("mcts_id")),
                                    cursor11.getString(cursor11.getColumnIndex("hname")),
                                    cursor11.getString(cursor11.getColumnIndex("mobile")),
                                    cursor11.getString(cursor11.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Rows of getDoDeliveryDueVillage, shared with column 4's "Deliveries Due".
                    case "Deliveries Not Reported":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Shared query: both headers list the same women for one village and year.
                        Cursor cursor12 = mydb.getDoDeliveryDueVillage(sId, financialYear);
                        while (cursor12.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor12.getString(cursor12.getColumnIndex("_id")),
                                    cursor12.getString(cursor12.getColumnIndex("name")),
                                    cursor12.getString(cursor12.getColumnIndex("mcts_id")),
                                    cursor12.getString(cursor12.getColumnIndex("hname")),
                                    cursor12.getString(cursor12.getColumnIndex("mobile")),
                                    cursor12.getString(cursor12.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Public institutional deliveries, from
                    // getTotalInstitionalPublicDeliveiersBasedVillage.
                    case "Total Public institutional deliveries reported":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // The private split is in column 6, and the total in column 4.
                        Cursor cursor13 = mydb.getTotalInstitionalPublicDeliveiersBasedVillage(sId, financialYear);
                        while (cursor13.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor13.getString(cursor13.getColumnIndex("_id")),
                                    cursor13.getString(cursor13.getColumnIndex("name")),
                                    cursor13.getString(cursor13.getColumnIndex("mcts_id")),
                                    cursor13.getString(cursor13.getColumnIndex("hname")),
                                    cursor13.getString(cursor13.getColumnIndex("mobile")),
                                    cursor13.getString(cursor13.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Same label and query as the column-4 case,
                    // getTotalCSectionPublicDeliveiersBasedVillage.
                    case "C Section Deliveries at Public Institution":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Shared with that column-4 case.
                        Cursor cursor14 = mydb.getTotalCSectionPublicDeliveiersBasedVillage(sId, financialYear);
                        while (cursor14.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor14.getString(cursor14.getColumnIndex("_id")),
                                    cursor14.getString(cursor14.getColumnIndex("name")),
                                    cursor14.getString(cursor14.getColumnIndex("mcts_id")),
                                    cursor14.getString(cursor14.getColumnIndex("hname")),
                                    cursor14.getString(cursor14.getColumnIndex("mobile")),
                                    cursor14.getString(cursor14.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Home deliveries reported by SBA, from getTotalHomeDeliveiersSBABasedVillage.
                    case "Home delivery reported by SBA":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Column 6 lists the Non SBA counterpart.
                        Cursor cursor16 = mydb.getTotalHomeDeliveiersSBABasedVillage(sId, financialYear);
                        while (cursor16.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor16.getString(cursor16.getColumnIndex("_id")),
                                    cursor16.getString(cursor16.getColumnIndex("name")),
                                    cursor16.getString(cursor16.getColumnIndex("mcts_id")),
                                    cursor16.getString(cursor16.getColumnIndex("hname")),
                                    cursor16.getString(cursor16.getColumnIndex("mobile")),
                                    cursor16.getString(cursor16.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Label spelled "Sponstaneous", which must match the header exactly; the query
                    // is getSpontaneousAbortionsCountBasedVillage.
                    case "Sponstaneous Abortion reported":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // The induced counterpart is in column 6.
                        Cursor cursor17 = mydb.getSpontaneousAbortionsCountBasedVillage(sId, financialYear);
                        while (cursor17.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor17.getString(cursor17.getColumnIndex("_id")),
                                    cursor17.getString(cursor17.getColumnIndex("name")),
                                    cursor17.getString(cursor17.getColumnIndex("mcts_id")),
                                    cursor17.getString(cursor17.getColumnIndex("hname")),
                                    cursor17.getString(cursor17.getColumnIndex("mobile")),
                                    cursor17.getString(cursor17.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Rows of getLiveBirthsBasedVillage, shared with the two other live-birth
                    // headers.
                    case "Live birth Reported":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Third caller of this query in the adapter.
                        Cursor cursor18 = mydb.getLiveBirthsBasedVillage(sId, financialYear);
                        while (cursor18.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor18.getString(cursor18.getColumnIndex("_id")),
                                    cursor18.getString(cursor18.getColumnIndex("name")),
                                    cursor18.getString(cursor18.getColumnIndex("mcts_id")),
                                    cursor18.getString(cursor18.getColumnIndex("hname")),
                                    cursor18.getString(cursor18.getColumnIndex("mobile")),
                                    cursor18.getString(cursor18.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Male live births, from getMaleLiveBirthsBasedVillage.
                    case "Live Birth (Male)":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Column 6 lists the female counterpart.
                        Cursor cursor19 = mydb.getMaleLiveBirthsBasedVillage(sId, financialYear);
                        while (cursor19.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor19.getString(cursor19.getColumnIndex("_id")),
                                    cursor19.getString(cursor19.getColumnIndex("name")),
                                    cursor19.getString(cursor19.getColumnIndex("mcts_id")),
                                    cursor19.getString(cursor19.getColumnIndex("hname")),
                                    cursor19.getString(cursor19.getColumnIndex("mobile")),
                                    cursor19.getString(cursor19.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Mothers discharged before 48 hours, from
                    // getMotherDischargedBefore48BasedVillage.
                    case "Mother discharged before 48 hrs of delivery":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // The after-48-hours list is in column 6.
                        Cursor cursor20 = mydb.getMotherDischargedBefore48BasedVillage(sId, financialYear);
                        while (cursor20.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor20.getString(cursor20.getColumnIndex("_id")),
                                    cursor20.getString(cursor20.getColumnIndex("name")),
                                    cursor20.getString(cursor20.getColumnIndex("mcts_id")),
                                    cursor20.getString(cursor20.getColumnIndex("hname")),
                                    cursor20.getString(cursor20.getColumnIndex("mobile")),
                                    cursor20.getString(cursor20.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Infants breastfed within 1 hour, from getInfantsBrestFeed1BasedVillage.
                    case "Infants breastfed within 1 hr of delivery":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // The not-breastfed counterpart is in column 6.
                        Cursor cursor21 = mydb.getInfantsBrestFeed1BasedVillage(sId, financialYear);
                        while (cursor21.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor21.getString(cursor21.getColumnIndex("_id")),
                                    cursor21.getString(cursor21.getColumnIndex("name")),
                                    cursor21.getString(cursor21.getColumnIndex("mcts_id")),
                                    cursor21.getString(cursor21.getColumnIndex("hname")),
                                    cursor21.getString(cursor21.getColumnIndex("mobile")),
                                    cursor21.getString(cursor21.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Mothers who received PNC, from getPNCServicesBasedVillage.
                    case "Mothers who Received PNC Services":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // The due-side counterpart is in column 4.
                        Cursor cursor22 = mydb.getPNCServicesBasedVillage(sId, financialYear);
                        while (cursor22.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor22.getString(cursor22.getColumnIndex("_id")),
                                    cursor22.getString(cursor22.getColumnIndex("name")),
                                    cursor22.getString(cursor22.getColumnIndex("mcts_id")),
                                    cursor22.getString(cursor22.getColumnIndex("hname")),
                                    cursor22.getString(cursor22.getColumnIndex("mobile")),
                                    cursor22.getString(cursor22.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Mothers who received all PNC services, from getAllPNCServices.
                    case "Mothers who Received all PNC Services":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Rows are copied in the cursor's order.
                        Cursor cursor23 = mydb.getAllPNCServices(sId, financialYear);
                        while (cursor23.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor23.getString(cursor23.getColumnIndex("_id")),
                                    cursor23.getString(cursor23.getColumnIndex("name")),
                                    cursor23.getString(cursor23.getColumnIndex("mcts_id")),
                                    cursor23.getString(cursor23.getColumnIndex("hname")),
                                    cursor23.getString(cursor23.getColumnIndex("mobile")),
                                    cursor23.getString(cursor23.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Mothers who received four PNC services, from get4PNCServices.
                    case "Mothers who Received 4 PNC Services":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // One item per row with aadhar as the sixth field.
                        Cursor cursor24 = mydb.get4PNCServices(sId, financialYear);
                        while (cursor24.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor24.getString(cursor24.getColumnIndex("_id")),
                                    cursor24.getString(cursor24.getColumnIndex("name")),
                                    cursor24.getString(cursor24.getColumnIndex("mcts_id")),
                                    cursor24.getString(cursor24.getColumnIndex("hname")),
                                    cursor24.getString(cursor24.getColumnIndex("mobile")),
                                    cursor24.getString(cursor24.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Mothers who received no PNC services, from getNoPNCServices.
                    case "Mothers who Received no PNC Services":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // An empty result still leaves the screen in the beneficiary layout.
                        Cursor cursor25 = mydb.getNoPNCServices(sId, financialYear);
                        while (cursor25.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor25.getString(cursor25.getColumnIndex("_id")),
                                    cursor25.getString(cursor25.getColumnIndex("name")),
                                    cursor25.getString(cursor25.getColumnIndex("mcts_id")),
                                    cursor25.getString(cursor25.getColumnIndex("hname")),
                                    cursor25.getString(cursor25.getColumnIndex("mobile")),
                                    cursor25.getString(cursor25.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Infants who received PNC, from getInfantServices.
                    case "Infants who Received PNC Services":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Infant rows are read with the same column names as the mothers' rows.
                        Cursor cursor26 = mydb.getInfantServices(sId, financialYear);
                        while (cursor26.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor26.getString(cursor26.getColumnIndex("_id")),
                                    cursor26.getString(cursor26.getColumnIndex("name")),
                                    cursor26.getString(cursor26.getColumnIndex("mcts_id")),
                                    cursor26.getString(cursor26.getColumnIndex("hname")),
                                    cursor26.getString(cursor26.getColumnIndex("mobile")),
                                    cursor26.getString(cursor26.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Lists the rows of getAllInfantDueServices, the query also run by column 4's
                    // "Infants Due for all PNC Services".
                    case "Infants who Received all PNC Services":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Shared query: both headers give the same infants for one village and
                        // year.
                        Cursor cursor27 = mydb.getAllInfantDueServices(sId, financialYear);
                        while (cursor27.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor27.getString(cursor27.getColumnIndex("_id")),
                                    cursor27.getString(cursor27.getColumnIndex("name")),
                                    cursor27.getString(cursor27.getColumnIndex("mcts_id")),
                                    cursor27.getString(cursor27.getColumnIndex("hname")),
                                    cursor27.getString(cursor27.getColumnIndex("mobile")),
                                    cursor27.getString(cursor27.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Infants who received four PNC services, from get4InfantServices.
                    case "Infants who Received 4 PNC Services":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Same loop shape as the mothers' four-service case.
                        Cursor cursor28 = mydb.get4InfantServices(sId, financialYear);
                        while (cursor28.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor28.getString(cursor28.getColumnIndex("_id")),
                                    cursor28.getString(cursor28.getColumnIndex("name")),
                                    cursor28.getString(cursor28.getColumnIndex("mcts_id")),
                                    cursor28.getString(cursor28.getColumnIndex("hname")),
                                    cursor28.getString(cursor28.getColumnIndex("mobile")),
                                    cursor28.getString(cursor28.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Infants who received no PNC services, from getNoInfantServices.
                    case "Infants who Received no PNC Services":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Rows are identified by _id and mcts_id.
                        Cursor cursor29 = mydb.getNoInfantServices(sId, financialYear);
                        while (cursor29.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor29.getString(cursor29.getColumnIndex("_id")),
                                    cursor29.getString(cursor29.getColumnIndex("name")),
                                    cursor29.getString(cursor29.getColumnIndex("mcts_id")),
                                    cursor29.getString(cursor29.getColumnIndex("hname")),
                                    cursor29.getString(cursor29.getColumnIndex("mobile")),
                                    cursor29.getString(cursor29.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Children who received BCG, from getBCGBasedVillage, the received-side
                    // counterpart of column 4's due list.
                    case "No of Children Received BCG":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // The sixth field is taken from aadhar.
                        Cursor cursor30 = mydb.getBCGBasedVillage(sId, financialYear);
                        while (cursor30.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor30.getString(cursor30.getColumnIndex("_id")),
                                    cursor30.getString(cursor30.getColumnIndex("name")),
                                    cursor30.getString(cursor30.getColumnIndex("mcts_id")),
                                    cursor30.getString(cursor30.getColumnIndex("hname")),
                                    cursor30.getString(cursor30.getColumnIndex("mobile")),
                                    cursor30.getString(cursor30.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Children who received the vaccine spelled "Measels" in the label, from
                    // getMealeseBasedVillage.
                    case "No of Children Received Measels":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // The query is called by its declared name; the label and the name are
                        // matched independently.
                        Cursor cursor31 = mydb.getMealeseBasedVillage(sId, financialYear);
                        while (cursor31.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor31.getString(cursor31.getColumnIndex("_id")),
                                    cursor31.getString(cursor31.getColumnIndex("name")),
                                    cursor31.getString(cursor31.getColumnIndex("mcts_id")),
                                    cursor31.getString(cursor31.getColumnIndex("hname")),
                                    cursor31.getString(cursor31.getColumnIndex("mobile")),
                                    cursor31.getString(cursor31.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Children who received birth-dose vaccination, from getBirthDoseBasedVillage.
                    case "No of Children Received Birth Dose Vaccination":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // One item per returned row.
                        Cursor cursor32 = mydb.getBirthDoseBasedVillage(sId, financialYear);
                        while (cursor32.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor32.getString(cursor32.getColumnIndex("_id")),
                                    cursor32.getString(cursor32.getColumnIndex("name")),
                                    cursor32.getString(cursor32.getColumnIndex("mcts_id")),
                                    cursor32.getString(cursor32.getColumnIndex("hname")),
                                    cursor32.getString(cursor32.getColumnIndex("mobile")),
                                    cursor32.getString(cursor32.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // This label has two spaces before "full immunization", and the header text
                    // must contain the same two spaces to match. The query is
                    // getImmunizationBasedVillage.
                    case "No of Children Received  full immunization (0-1 Yrs)":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // The variable number is out of sequence; the query call alone decides the
                        // rows.
                        Cursor cursor15 = mydb.getImmunizationBasedVillage(sId, financialYear);
                        while (cursor15.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor15.getString(cursor15.getColumnIndex("_id")),
                                    cursor15.getString(cursor15.getColumnIndex("name")),
                                    cursor15.getString(cursor15.getColumnIndex("mcts_id")),
                                    cursor15.getString(cursor15.getColumnIndex("hname")),
                                    cursor15.getString(cursor15.getColumnIndex("mobile")),
                                    cursor15.getString(cursor15.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Also two spaces before "full"; without the "(0-1 Yrs)" suffix this label
                    // runs getFullImmunizationBasedVillage.
                    case "No of Children Received  full immunization":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Distinct from the 0-1 year query above.
                        Cursor cursor33 = mydb.getFullImmunizationBasedVillage(sId, financialYear);
                        while (cursor33.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor33.getString(cursor33.getColumnIndex("_id")),
                                    cursor33.getString(cursor33.getColumnIndex("name")),
                                    cursor33.getString(cursor33.getColumnIndex("mcts_id")),
                                    cursor33.getString(cursor33.getColumnIndex("hname")),
                                    cursor33.getString(cursor33.getColumnIndex("mobile")),
                                    cursor33.getString(cursor33.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // The label has two spaces before "Birth"; it runs getNoLBWBasedVillage for
                    // infants with normal birth weight.
                    case "Infant with normal  Birth Weight (>2.5 Kgs)":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // The low-birth-weight counterpart is getLBWBasedVillage, used in column 4
                        // and below.
                        Cursor cursor34 = mydb.getNoLBWBasedVillage(sId, financialYear);
                        while (cursor34.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor34.getString(cursor34.getColumnIndex("_id")),
                                    cursor34.getString(cursor34.getColumnIndex("name")),
                                    cursor34.getString(cursor34.getColumnIndex("mcts_id")),
                                    cursor34.getString(cursor34.getColumnIndex("hname")),
                                    cursor34.getString(cursor34.getColumnIndex("mobile")),
                                    cursor34.getString(cursor34.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Rows of getCriPwDeliverynextMonthVillage, shared with column 4's "Total PW
                    // due for Delivery".
                    case "Total PW due for Delivery for next Month":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Shared query: both headers list the same women.
                        Cursor cursor35 = mydb.getCriPwDeliverynextMonthVillage(sId, financialYear);
                        while (cursor35.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor35.getString(cursor35.getColumnIndex("_id")),
                                    cursor35.getString(cursor35.getColumnIndex("name")),
                                    cursor35.getString(cursor35.getColumnIndex("mcts_id")),
                                    cursor35.getString(cursor35.getColumnIndex("hname")),
                                    cursor35.getString(cursor35.getColumnIndex("mobile")),
                                    cursor35.getString(cursor35.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Rows of getLBWBasedVillage, the same query as column 4's low-birth-weight
                    // case.
                    case "Child with weight less than 2.5 Kgs":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Shared query with that column-4 case.
                        Cursor cursor36 = mydb.getLBWBasedVillage(sId, financialYear);
                        while (cursor36.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor36.getString(cursor36.getColumnIndex("_id")),
                                    cursor36.getString(cursor36.getColumnIndex("name")),
                                    cursor36.getString(cursor36.getColumnIndex("mcts_id")),
                                    cursor36.getString(cursor36.getColumnIndex("hname")),
                                    cursor36.getString(cursor36.getColumnIndex("mobile")),
                                    cursor36.getString(cursor36.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Maternal deaths during the delivery period, from
                    // getMaternalDeathDeliveryVillage.
                    case "Maternal Death during delivery period":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // The ante natal and PNC periods are in columns 4 and 6.
                        Cursor cursor37 = mydb.getMaternalDeathDeliveryVillage(sId, financialYear);
                        while (cursor37.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor37.getString(cursor37.getColumnIndex("_id")),
                                    cursor37.getString(cursor37.getColumnIndex("name")),
                                    cursor37.getString(cursor37.getColumnIndex("mcts_id")),
                                    cursor37.getString(cursor37.getColumnIndex("hname")),
                                    cursor37.getString(cursor37.getColumnIndex("mobile")),
                                    cursor37.getString(cursor37.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Child deaths at 1-2 years, from getChildDeath2Village.
                    case "Child deaths (1-2) Years":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // The 0-1 and 2-5 year bands are in columns 4 and 6.
                        Cursor cursor38 = mydb.getChildDeath2Village(sId, financialYear);
                        while (cursor38.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor38.getString(cursor38.getColumnIndex("_id")),
                                    cursor38.getString(cursor38.getColumnIndex("name")),
                                    cursor38.getString(cursor38.getColumnIndex("mcts_id")),
                                    cursor38.getString(cursor38.getColumnIndex("hname")),
                                    cursor38.getString(cursor38.getColumnIndex("mobile")),
                                    cursor38.getString(cursor38.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // C-section deliveries at a private institution, from
                    // getTotalCSectionPrivateDeliveiersBasedVillage. Column 6 has the same label
                    // and query.
                    case "C Section Deliveries at Private Institution":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Shared with the column-6 case of the same label.
                        Cursor cursor39 = mydb.getTotalCSectionPrivateDeliveiersBasedVillage(sId, financialYear);
                        while (cursor39.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor39.getString(cursor39.getColumnIndex("_id")),
                                    cursor39.getString(cursor39.getColumnIndex("name")),
                                    cursor39.getString(cursor39.getColumnIndex("mcts_id")),
                                    cursor39.getString(cursor39.getColumnIndex("hname")),
                                    cursor39.getString(cursor39.getColumnIndex("mobile")),
                                    cursor39.getString(cursor39.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                }
            }
        });


        // Column-6 drill-down. It is attached even when the header contains "%", but no case below
        // contains a percent sign, so such a click only runs the lookup.
        holder.tv_item6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time and compared exactly.
                String head6String = ((TextView) rootView.findViewById(R.id.layout_6_count).findViewById(R.id.tv_head_6)).getText().toString();
                // Null when getVillageCode returns no rows for this row's full name.
                String sId = null;
                Cursor cId = mydb.getVillageCode(villageName);
                // The last matching row's code is kept.
                while (cId.moveToNext()) {
                    sId = cId.getString(cId.getColumnIndex("village_code"));
                }
                // No default branch; unmatched headers leave the list unchanged.
                switch (head6String) {
                    // EC list from getFpECwithnoChildCount, read with id, rch_id and the literal
                    // "1234" sixth field.
                    case "EC with no Children":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        // Cleared before the query, as in every drill-down case.
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));
                        // Together with the fewer-than-two and more-than-two cases in columns 4
                        // and 5, this covers the child-count splits.
                        Cursor cursor1 = mydb.getFpECwithnoChildCount(sId, financialYear);
                        while (cursor1.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor1.getString(cursor1.getColumnIndex("id")),
                                    cursor1.getString(cursor1.getColumnIndex("name")),
                                    cursor1.getString(cursor1.getColumnIndex("rch_id")),
                                    cursor1.getString(cursor1.getColumnIndex("hname")),
                                    cursor1.getString(cursor1.getColumnIndex("mobile")),
                                    "1234",
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Female sterilization list from getFpFemaleSterilzationCount, read with id,
                    // rch_id and the adhar column.
                    case "Sterlization (Female)":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));
                        // The male counterpart is in column 5.
                        Cursor cursor4 = mydb.getFpFemaleSterilzationCount(sId, financialYear);
                        while (cursor4.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor4.getString(cursor4.getColumnIndex("id")),
                                    cursor4.getString(cursor4.getColumnIndex("name")),
                                    cursor4.getString(cursor4.getColumnIndex("rch_id")),
                                    cursor4.getString(cursor4.getColumnIndex("hname")),
                                    cursor4.getString(cursor4.getColumnIndex("mobile")),
                                    cursor4.getString(cursor4.getColumnIndex("adhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Private institutional deliveries, from
                    // getTotalInstitionalPrivateDeliveiersBasedVillage.
                    case "Total private institutional deliveries reported":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // The public split is in column 5.
                        Cursor cursor5 = mydb.getTotalInstitionalPrivateDeliveiersBasedVillage(sId, financialYear);
                        while (cursor5.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor5.getString(cursor5.getColumnIndex("_id")),
                                    cursor5.getString(cursor5.getColumnIndex("name")),
                                    cursor5.getString(cursor5.getColumnIndex("mcts_id")),
                                    cursor5.getString(cursor5.getColumnIndex("hname")),
                                    cursor5.getString(cursor5.getColumnIndex("mobile")),
                                    cursor5.getString(cursor5.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Same label and query as the column-5 case,
                    // getTotalCSectionPrivateDeliveiersBasedVillage.
                    case "C Section Deliveries at Private Institution":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Shared with that column-5 case.
                        Cursor cursor6 = mydb.getTotalCSectionPrivateDeliveiersBasedVillage(sId, financialYear);
                        while (cursor6.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor6.getString(cursor6.getColumnIndex("_id")),
                                    cursor6.getString(cursor6.getColumnIndex("name")),
                                    cursor6.getString(cursor6.getColumnIndex("mcts_id")),
                                    cursor6.getString(cursor6.getColumnIndex("hname")),
                                    cursor6.getString(cursor6.getColumnIndex("mobile")),
                                    cursor6.getString(cursor6.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Home deliveries reported by Non SBA, from
                    // getTotalHomeDeliveiersNonSBABasedVillage.
                    case "Home delivery reported by Non SBA":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // The SBA counterpart is in column 5.
                        Cursor cursor7 = mydb.getTotalHomeDeliveiersNonSBABasedVillage(sId, financialYear);
                        while (cursor7.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor7.getString(cursor7.getColumnIndex("_id")),
                                    cursor7.getString(cursor7.getColumnIndex("name")),
                                    cursor7.getString(cursor7.getColumnIndex("mcts_id")),
                                    cursor7.getString(cursor7.getColumnIndex("hname")),
                                    cursor7.getString(cursor7.getColumnIndex("mobile")),
                                    cursor7.getString(cursor7.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Induced abortions, from getInducedAbortionsCountBasedVillage.
                    case "Induced Abortion reported":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Column 5 holds the spontaneous list, and column 4 the total.
                        Cursor cursor8 = mydb.getInducedAbortionsCountBasedVillage(sId, financialYear);
                        while (cursor8.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor8.getString(cursor8.getColumnIndex("_id")),
                                    cursor8.getString(cursor8.getColumnIndex("name")),
                                    cursor8.getString(cursor8.getColumnIndex("mcts_id")),
                                    cursor8.getString(cursor8.getColumnIndex("hname")),
                                    cursor8.getString(cursor8.getColumnIndex("mobile")),
                                    cursor8.getString(cursor8.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Female live births, from getFemaleLiveBirthsBasedVillage.
                    case "Live Birth (Female)":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Column 5 holds the male list.
                        Cursor cursor9 = mydb.getFemaleLiveBirthsBasedVillage(sId, financialYear);
                        while (cursor9.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor9.getString(cursor9.getColumnIndex("_id")),
                                    cursor9.getString(cursor9.getColumnIndex("name")),
                                    cursor9.getString(cursor9.getColumnIndex("mcts_id")),
                                    cursor9.getString(cursor9.getColumnIndex("hname")),
                                    cursor9.getString(cursor9.getColumnIndex("mobile")),
                                    cursor9.getString(cursor9.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Mothers discharged after 48 hours, from
                    // getMotherDischargedAfter48BasedVillage.
                    case "Mother discharged After 48 hrs of delivery":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Column 5 holds the before-48-hours list.
                        Cursor cursor10 = mydb.getMotherDischargedAfter48BasedVillage(sId, financialYear);
                        while (cursor10.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor10.getString(cursor10.getColumnIndex("_id")),
                                    cursor10.getString(cursor10.getColumnIndex("name")),
                                    cursor10.getString(cursor10.getColumnIndex("mcts_id")),
                                    cursor10.getString(cursor10.getColumnIndex("hname")),
                                    cursor10.getString(cursor10.getColumnIndex("mobile")),
                                    cursor10.getString(cursor10.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Infants not breastfed within 1 hour, from
                    // getInfantsNoBrestFeed1BasedVillage.
                    case "Infants not breastfed within 1 hr of delivery":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // Column 5 holds the breastfed list.
                        Cursor cursor11 = mydb.getInfantsNoBrestFeed1BasedVillage(sId, financialYear);
                        while (cursor11.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor11.getString(cursor11.getColumnIndex("_id")),
                                    cursor11.getString(cursor11.getColumnIndex("name")),
                                    cursor11.getString(cursor11.getColumnIndex("mcts_id")),
                                    cursor11.getString(cursor11.getColumnIndex("hname")),
                                    cursor11.getString(cursor11.getColumnIndex("mobile")),
                                    cursor11.getString(cursor11.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Maternal deaths during the PNC period, from getMaternalDeathPNCVillage.
                    case "Maternal Death during PNC Period":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // The other two periods are in columns 4 and 5.
                        Cursor cursor12 = mydb.getMaternalDeathPNCVillage(sId, financialYear);
                        while (cursor12.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor12.getString(cursor12.getColumnIndex("_id")),
                                    cursor12.getString(cursor12.getColumnIndex("name")),
                                    cursor12.getString(cursor12.getColumnIndex("mcts_id")),
                                    cursor12.getString(cursor12.getColumnIndex("hname")),
                                    cursor12.getString(cursor12.getColumnIndex("mobile")),
                                    cursor12.getString(cursor12.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;
                    // Child deaths at 2-5 years, from getChildDeath5Village.
                    case "Child deaths (2-5) Years":
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setText(villageName);
                        records.clear();
                        ((TextView) sixCountView.findViewById(R.id.tv_sub_centre_name)).setVisibility(View.VISIBLE);
                        ((TextView) sixCountView.findViewById(R.id.tv_head_2)).setText(context.getResources().getString(R.string.lb_constants_nob));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_3)).setText(context.getResources().getString(R.string.lb_constants_benid));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_4)).setText(context.getResources().getString(R.string.lb_constants_husname));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_5)).setText(context.getResources().getString(R.string.lb_constants_mobnumb));
                        ((TextView) sixCountView.findViewById(R.id.tv_head_6)).setText(context.getResources().getString(R.string.lb_constants_aadnumb));

                        // The younger bands are in columns 4 and 5.
                        Cursor cursor13 = mydb.getChildDeath5Village(sId, financialYear);
                        while (cursor13.moveToNext()) {
                            records.add(new RecordsListItem(
                                    cursor13.getString(cursor13.getColumnIndex("_id")),
                                    cursor13.getString(cursor13.getColumnIndex("name")),
                                    cursor13.getString(cursor13.getColumnIndex("mcts_id")),
                                    cursor13.getString(cursor13.getColumnIndex("hname")),
                                    cursor13.getString(cursor13.getColumnIndex("mobile")),
                                    cursor13.getString(cursor13.getColumnIndex("aadhar")),
                                    ""
                            ));
                        }
                        ((ListView) sixCountView.findViewById(R.id.lv_villages)).setAdapter(new Anm6DashBoardAdapter(context, records));
                        break;

                }
            }
        });


        // Returns the newly built row. Nothing is cached, so every row drawn gets fresh header
        // reads, colours and listeners.
        return row;
    }
}
