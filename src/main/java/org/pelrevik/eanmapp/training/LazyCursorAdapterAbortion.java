package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.view.View;

/**
 * Rows of the abortion list: the woman with her RCH id and the date of the abortion.
 */
public class LazyCursorAdapterAbortion extends LazyCursor {

	public LazyCursorAdapterAbortion(Context context, int layout, Cursor c, String[] from, int[] to) {
		super(context, layout, c, from, to);
	}

	@Override
	void details(View v, Resources res, Cursor c) {
		// Here edd_entry shows the RCH id and date_reg the abortion date.
		setText(v, R.id.edd_entry, res.getString(R.string.lb_av_rchid) + rchId(c));
		setText(v, R.id.date_reg, res.getString(R.string.lb_views_abortion_date)
				+ DBAdapter.strtodate(value(c, "abortion_date")));
		// slno is blanked because this list has no check-up count.
		setText(v, R.id.slno, "");
	}
}
