/*
 * Fills each row of a register list from a database cursor: six columns are read by name through
 * getValueFromCursor, plus a one-based row number. newView inflates and fills a row, and bindView
 * repeats the same steps; CursorAdapter.getView calls bindView after newView and also for reused
 * rows. No column indexes are cached, so every field is looked up by name on each fill.
 */
package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class LazyCursorAdapterPNC extends SimpleCursorAdapter {


    LayoutInflater inflater;
    int layout;

    /**
     * flags are passed to SimpleCursorAdapter unchanged; layout is kept for newView's inflate
     * call.
     */
    public LazyCursorAdapterPNC(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
        this.layout = layout;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        final int position = cursor.getPosition();

        TextView tv_sno = (TextView) view.findViewById(R.id.tv_item_sno);
        TextView tv_rch_id = (TextView) view.findViewById(R.id.tv_item_rch_id);
        TextView tv_woman = (TextView) view.findViewById(R.id.tv_item_pw_name);
        TextView tv_husband = (TextView) view.findViewById(R.id.tv_item_husband_name);
        TextView tv_phone = (TextView) view.findViewById(R.id.tv_item_phone_no);
        TextView tv_aadhaar = (TextView) view.findViewById(R.id.tv_item_aadhaar_no);
        TextView tv_page_no = (TextView) view.findViewById(R.id.tv_item_page_no);

        // The _id value goes in the sno field, while page_no shows the one-based position:
        // position 0 shows 1.
        tv_sno.setText(getValueFromCursor(cursor, "_id"));
        tv_rch_id.setText(getValueFromCursor(cursor, "rch_id"));
        tv_woman.setText(getValueFromCursor(cursor, "name"));
        tv_husband.setText(getValueFromCursor(cursor, "hname"));
        tv_phone.setText(getValueFromCursor(cursor, "mobile"));
        tv_aadhaar.setText(getValueFromCursor(cursor, "aadhar_no"));
        tv_page_no.setText((position + 1) + "");

    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {

        // attachToRoot is false; the list attaches the row view itself.
        View view = inflater.inflate(layout, parent, false);

        final int position = cursor.getPosition();

        TextView tv_sno = (TextView) view.findViewById(R.id.tv_item_sno);
        TextView tv_rch_id = (TextView) view.findViewById(R.id.tv_item_rch_id);
        TextView tv_woman = (TextView) view.findViewById(R.id.tv_item_pw_name);
        TextView tv_husband = (TextView) view.findViewById(R.id.tv_item_husband_name);
        TextView tv_phone = (TextView) view.findViewById(R.id.tv_item_phone_no);
        TextView tv_aadhaar = (TextView) view.findViewById(R.id.tv_item_aadhaar_no);
        TextView tv_page_no = (TextView) view.findViewById(R.id.tv_item_page_no);

        tv_sno.setText(getValueFromCursor(cursor, "_id"));
        tv_rch_id.setText(getValueFromCursor(cursor, "rch_id"));
        tv_woman.setText(getValueFromCursor(cursor, "name"));
        tv_husband.setText(getValueFromCursor(cursor, "hname"));
        tv_phone.setText(getValueFromCursor(cursor, "mobile"));
        tv_aadhaar.setText(getValueFromCursor(cursor, "aadhar_no"));
        tv_page_no.setText((position + 1) + "");


        return view;
    }

    // Column value as text, or an empty string when it is null or the literal "null"
    private String getValueFromCursor(Cursor cursor, String key) {
        // Logs each key at error level, which gives six log lines for every fill of a row.
        Log.e("Value PNC",key);
        // SQL NULL and the text "null" both become "", and any other value is returned as stored.
        // The column is looked up and read up to three times, and each key must be a column of the
        // cursor.
        return (cursor.getString(cursor.getColumnIndex(key)) != null &&
                !cursor.getString(cursor.getColumnIndex(key)).equals("null")) ?
                cursor.getString(cursor.getColumnIndex(key)) : "";
    }
}
