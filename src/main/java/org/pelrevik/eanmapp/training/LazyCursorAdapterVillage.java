package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;

/**
 * Rows of the village list: the from/to mapping of its caller ("_id" to slno, "village_name" to
 * name_entry) fills each row.
 */
public class LazyCursorAdapterVillage extends SimpleCursorAdapter {

	/**
	 * No bindView override: SimpleCursorAdapter fills each row from the given mapping.
	 */
	public LazyCursorAdapterVillage(Context context, int layout, Cursor c, String[] from, int[] to) {
		super(context, layout, c, from, to);
	}
}
