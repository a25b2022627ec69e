package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.SimpleCursorAdapter;

/**
 * Rows of the RCH eligible couple register, the same columns as its PDF: serial number, RCH id,
 * woman, husband, phone and Aadhaar number, with the row's place in the list.
 */
public class LazyCursorAdapterEC extends SimpleCursorAdapter {

	/**
	 * The flags argument goes straight to SimpleCursorAdapter.
	 */
	public LazyCursorAdapterEC(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
		super(context, layout, c, from, to, flags);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// The S.No column shows the couple's id column, not the position.
		LazyCursor.setText(view, R.id.tv_item_sno, LazyCursor.value(cursor, "id"));
		LazyCursor.setText(view, R.id.tv_item_rch_id, LazyCursor.value(cursor, "rch_id"));
		LazyCursor.setText(view, R.id.tv_item_pw_name, LazyCursor.value(cursor, "name"));
		LazyCursor.setText(view, R.id.tv_item_husband_name, LazyCursor.value(cursor, "hname"));
		LazyCursor.setText(view, R.id.tv_item_phone_no, LazyCursor.value(cursor, "mobile"));
		LazyCursor.setText(view, R.id.tv_item_aadhaar_no, LazyCursor.value(cursor, "adhar"));
		// The page number is the 1-based list position.
		LazyCursor.setText(view, R.id.tv_item_page_no, (cursor.getPosition() + 1) + "");
	}
}
