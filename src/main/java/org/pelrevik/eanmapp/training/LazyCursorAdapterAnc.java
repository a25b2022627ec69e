package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.database.Cursor;

/**
 * Rows of the ANC list: the pregnant women, each with her RCH id, EDD and the number of ANC
 * check-ups done, as LazyCursor shows them.
 */
public class LazyCursorAdapterAnc extends LazyCursor {

	/**
	 * Adds nothing. The base details give EDD, RCH id and check-ups.
	 */
	public LazyCursorAdapterAnc(Context context, int layout, Cursor c, String[] from, int[] to) {
		super(context, layout, c, from, to);
	}
}
