package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.SimpleCursorAdapter;

/**
 * Rows of the due lists (Blist, BeneficiaryWorkPlan: children due for a vaccine, women due for an
 * ANC, couples): serial number, name and the due date from the "edd" column.
 */
public class LazyCursorAdapterDue extends SimpleCursorAdapter {

	public LazyCursorAdapterDue(Context context, int layout, Cursor c, String[] from, int[] to) {
		super(context, layout, c, from, to);
	}

	@Override
	public void bindView(View v, Context context, Cursor c) {
		// Only serial, name and date are set, with no husband or mobile.
		LazyCursor.setText(v, R.id.slno, "" + (c.getPosition() + 1));
		LazyCursor.setText(v, R.id.name_entry, LazyCursor.value(c, "name"));
		// The due date always comes from the "edd" column, whatever the list holds.
		LazyCursor.setText(v, R.id.edd_entry, DBAdapter.strtodate(LazyCursor.value(c, "edd")));
	}
}
