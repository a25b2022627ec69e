package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.SimpleCursorAdapter;

/**
 * Rows of the RCH child tracking and low-birth-weight registers, the same columns as their PDF:
 * serial number, RCH id, child (or "B/o" the mother while unnamed), mother, father and phone,
 * with the row's place in the list.
 */
public class LazyCursorAdapterChild extends SimpleCursorAdapter {

	/**
	 * The flags argument goes straight to SimpleCursorAdapter.
	 */
	public LazyCursorAdapterChild(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
		super(context, layout, c, from, to, flags);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		String child = LazyCursor.value(cursor, "cname");
		// The S.No column shows the row's _id. The list position goes in the page number.
		LazyCursor.setText(view, R.id.tv_item_sno, LazyCursor.value(cursor, "_id"));
		LazyCursor.setText(view, R.id.tv_item_rch_id, LazyCursor.value(cursor, "crch_id"));
		LazyCursor.setText(view, R.id.tv_item_child_name,
				child.length() > 0 ? child : "B/o: " + LazyCursor.value(cursor, "name"));
		LazyCursor.setText(view, R.id.tv_item_mother_name, LazyCursor.value(cursor, "name"));
		LazyCursor.setText(view, R.id.tv_item_father_name, LazyCursor.value(cursor, "hname"));
		LazyCursor.setText(view, R.id.tv_item_phone_no, LazyCursor.value(cursor, "mobile"));
		LazyCursor.setText(view, R.id.tv_item_page_no, (cursor.getPosition() + 1) + "");
	}
}
