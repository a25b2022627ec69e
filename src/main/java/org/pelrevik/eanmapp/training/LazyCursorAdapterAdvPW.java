package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.view.View;

/**
 * Rows of the local advanced search results: serial number, "name w/o husband", RCH id and
 * mobile.
 */
public class LazyCursorAdapterAdvPW extends LazyCursor {

	public LazyCursorAdapterAdvPW(Context context, int layout, Cursor c, String[] from, int[] to) {
		super(context, layout, c, from, to);
	}

	@Override
	void details(View v, Resources res, Cursor c) {
		setText(v, R.id.edd_entry, res.getString(R.string.lb_av_rchid) + rchId(c));
		// slno repeats the 1-based serial number. date_reg is left as the layout has it.
		setText(v, R.id.slno, "" + (c.getPosition() + 1));
	}
}
