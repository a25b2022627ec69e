package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

/**
 * Row adapter for the lists of mothers (the delivery list; the ANC, abortion, search and Aadhaar
 * lists build on it): serial number, "name w/o husband", mobile, the list's own details, a sync
 * icon and the photo thumbnail. Columns are read by name on each bind, and a column the row's
 * query lacks shows as empty, as does a view the row layout lacks.
 */
public class LazyCursor extends SimpleCursorAdapter {

	public ImageLoader imageLoader;

	public LazyCursor(Context context, int layout, Cursor c, String[] from, int[] to) {
		super(context, layout, c, from, to);
		imageLoader = new ImageLoader(context);
	}

	@Override
	public void bindView(View v, Context context, Cursor c) {
		Resources res = context.getResources();
		// Serial numbers are 1-based list positions.
		setText(v, R.id.count, "" + (c.getPosition() + 1));
		setText(v, R.id.name_entry, value(c, "name") + res.getString(R.string.lb_lc_wo) + value(c, "hname"));
		setText(v, R.id.dob_entry, res.getString(R.string.lb_lc_mob) + value(c, "mobile"));
		// Subclasses replace this to show their own list's details.
		details(v, res, c);

		// "sent" = "0" marks a record still waiting for upload
		ImageView sync = (ImageView) v.findViewById(R.id.sync_status);
		if (sync != null) {
			// Only "0" shows pending. Any other value, including a missing column, shows the tick.
			sync.setImageResource("0".equals(value(c, "sent")) ? R.drawable.pending : R.drawable.tick);
		}
		ImageView thumb = (ImageView) v.findViewById(R.id.list_image);
		if (thumb != null) {
			// The thumbnail is read from "ejan/<_id>.jpg" on external storage.
			imageLoader.DisplayThumbnail(Environment.getExternalStorageDirectory() + "/ejan/"
					+ value(c, "_id") + ".jpg", thumb);
		}
	}

	/**
	 * The delivery list's details: EDD, RCH id and the number of ANC check-ups done.
	 */
	void details(View v, Resources res, Cursor c) {
		setText(v, R.id.edd_entry, res.getString(R.string.lb_lc_edd) + DBAdapter.strtodate(value(c, "edd")));
		setText(v, R.id.date_reg, res.getString(R.string.lb_av_rchid) + rchId(c));
		setText(v, R.id.slno, value(c, "anc_checkup"));
	}

	// The mother's RCH id: mcts_id in the preg table, rch_id in the ecs table
	static String rchId(Cursor c) {
		String id = value(c, "mcts_id");
		// mcts_id wins when both columns are filled.
		return id.length() > 0 ? id : value(c, "rch_id");
	}

	static void setText(View row, int id, String text) {
		TextView tv = (TextView) row.findViewById(id);
		if (tv != null) {
			tv.setText(text);
		}
	}

	// Column value as text, or "" when the column is missing, null or the literal "null"
	static String value(Cursor c, String column) {
		int index = c.getColumnIndex(column);
		String value = index < 0 ? null : c.getString(index);
		// The literal text "null" is treated as a missing value.
		return value == null || value.equals("null") ? "" : value;
	}
}
