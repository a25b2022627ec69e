/*
 * Fills a list row for a record whose integer pera column picks what is shown. Values 0 and 1 show
 * dia/sys, 2 shows hb, 3 weight, and 4 cweight with a "baby of" prefix on the name. Every chosen
 * branch also writes the formatted edd, the 1-based position and the mcts_id line, while date_reg
 * is hidden. A pera outside 0 to 4 leaves those text fields as inflated in newView or as last
 * bound in bindView. Column indices are resolved once in the constructor, so later cursors must
 * keep the same columns.
 */
package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class LazyCursorAdapterHighRisk extends SimpleCursorAdapter {
	int mnCol;
	private LayoutInflater inflater = null;
	private int layout;
	/**
	 * Loads each row's thumbnail from a file path built from _id.
	 */
	public ImageLoader imageLoader;
	int nameCol;
	int eddCol;
	int hname;
	int slCol;
	int hbCol;
	int lebel;
	/**
	 * Index of the "pera" column; its integer value selects the display branch in newView and
	 * bindView.
	 */
	int diaCol;
	int sysCol;
	int weCol;
	int cweCol;
	/**
	 * Index of the "mcts_id" column, shown after the lb_av_rchid label or replaced by the awaited
	 * label.
	 */
	int rchCol;
	private Context context;

	public LazyCursorAdapterHighRisk(Context context, int layout, Cursor c,
			String[] from, int[] to) {
		super(context, layout, c, from, to);
		this.context = context;
		this.layout = layout;
		inflater = LayoutInflater.from(context);

		imageLoader = new ImageLoader(context);
		nameCol = c.getColumnIndex("name");
		eddCol = c.getColumnIndex("edd");
		hname = c.getColumnIndex("hname");
		slCol = c.getColumnIndex("_id");
		hbCol = c.getColumnIndex("hb");
		lebel = c.getColumnIndex("pera");
		diaCol = c.getColumnIndex("dia");
		sysCol = c.getColumnIndex("sys");
		weCol = c.getColumnIndex("weight");
		cweCol = c.getColumnIndex("cweight");
		rchCol = c.getColumnIndex("mcts_id");

	}

	public View newView(Context context, Cursor cursor, ViewGroup parent) {

		View v = inflater.inflate(layout, parent, false);
		Cursor c = getCursor();
		cursor.getPosition();
		TextView tvName = (TextView) v.findViewById(R.id.name_entry);
		TextView tvEdd = (TextView) v.findViewById(R.id.edd_entry);
		TextView tvSlno = (TextView) v.findViewById(R.id.slno);
		TextView btnvisit = (TextView) v.findViewById(R.id.btnvisit);
		TextView count = (TextView) v.findViewById(R.id.count);
		TextView date_reg = (TextView) v.findViewById(R.id.date_reg);
		TextView dob_entry = (TextView) v.findViewById(R.id.dob_entry);
		date_reg.setVisibility(View.INVISIBLE);

		// pera is read again for every else-if test rather than once.
		if (c.getInt(lebel) == 0) {
			btnvisit.setText(context.getResources().getString(R.string.lb_lcahr_rd));
			// Example: dia 80 and sys 120 show "80/120"; a NULL part shows as "null".
			tvSlno.setText(c.getString(diaCol) + "/" + c.getString(sysCol));
			tvEdd.setText(DBAdapter.strtodate(c.getString(eddCol)));
			tvName.setText(c.getString(nameCol));
			count.setText("" + (c.getPosition() + 1));
			// An empty or null mcts_id shows the awaited label.
			dob_entry.setText(context.getResources().getString(
					R.string.lb_av_rchid)
					+ ((c.getString(rchCol) != null && c.getString(rchCol).length() > 0) ? c
							.getString(rchCol) : context.getResources()
							.getString(R.string.id_awaited)));

		} else if (c.getInt(lebel) == 1) {
			btnvisit.setText(context.getResources().getString(R.string.lb_lcahr_rd));
			tvSlno.setText(c.getString(diaCol) + "/" + c.getString(sysCol));
			tvEdd.setText(DBAdapter.strtodate(c.getString(eddCol)));
			tvName.setText(c.getString(nameCol));
			count.setText("" + (c.getPosition() + 1));

			dob_entry.setText(context.getResources().getString(
					R.string.lb_av_rchid)
					+ ((c.getString(rchCol) != null && c.getString(rchCol).length() > 0) ? c
							.getString(rchCol) : context.getResources()
							.getString(R.string.id_awaited)));
		} else if (c.getInt(lebel) == 2) {
			btnvisit.setText(context.getResources().getString(R.string.lb_lcahr_hb));
			tvSlno.setText(c.getString(hbCol));
			tvEdd.setText(DBAdapter.strtodate(c.getString(eddCol)));
			tvName.setText(c.getString(nameCol));
			count.setText("" + (c.getPosition() + 1));
			dob_entry.setText(context.getResources().getString(
					R.string.lb_av_rchid)
					+ ((c.getString(rchCol) != null && c.getString(rchCol).length() > 0) ? c
							.getString(rchCol) : context.getResources()
							.getString(R.string.id_awaited)));

		} else if (c.getInt(lebel) == 3) {
			btnvisit.setText(context.getResources().getString(R.string.lb_lcahr_wt));
			tvSlno.setText(c.getString(weCol));
			tvEdd.setText(DBAdapter.strtodate(c.getString(eddCol)));
			tvName.setText(c.getString(nameCol));
			count.setText("" + (c.getPosition() + 1));
			dob_entry.setText(context.getResources().getString(
					R.string.lb_av_rchid)
					+ ((c.getString(rchCol) != null && c.getString(rchCol).length() > 0) ? c
							.getString(rchCol) : context.getResources()
							.getString(R.string.id_awaited)));
		} else if (c.getInt(lebel) == 4) {

			// A null mcts_id makes length() throw here. The catch prints the stack trace, the
			// fields set earlier in the branch stay set, and dob_entry keeps its inflated text.
			try {
				btnvisit.setText(context.getResources().getString(R.string.lb_lcahr_wt));
				tvSlno.setText(c.getString(cweCol));
				tvEdd.setText(DBAdapter.strtodate(c.getString(eddCol)));
				tvName.setText(context.getResources().getString(R.string.lb_irr_babyof)
						+ c.getString(nameCol));
				count.setText("" + (c.getPosition() + 1));

				dob_entry.setText(context.getResources().getString(
						R.string.lb_av_rchid)
						+ ((c.getString(rchCol).length() > 0) ? c
								.getString(rchCol) : context.getResources()
								.getString(R.string.id_awaited)));

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		// A new listener is attached on every call. The ACTION_CALL intent goes to this class's
		// own protected startActivity, not to a Context.
		tvName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:5550100000"));
				startActivity(callIntent);

			}
		});
		ImageView thumb_image = (ImageView) v.findViewById(R.id.list_image);

		// Example: with _id 12 the path is the external storage root followed by /ejan/12.jpg.
		final String imgfile = Environment.getExternalStorageDirectory()
				+ "/ejan/" + c.getString(slCol) + ".jpg";
		imageLoader.DisplayThumbnail(imgfile, thumb_image);

		return v;

	}

	/**
	 * Like newView, this writes the mcts_id line for values 0 to 4, so a recycled row shows the
	 * current record's id.
	 */
	@Override
	public void bindView(View v, Context context, Cursor c) {
		c.getPosition();
		TextView tvName = (TextView) v.findViewById(R.id.name_entry);
		TextView tvEdd = (TextView) v.findViewById(R.id.edd_entry);
		TextView tvSlno = (TextView) v.findViewById(R.id.slno);
		TextView btnvisit = (TextView) v.findViewById(R.id.btnvisit);
		TextView count = (TextView) v.findViewById(R.id.count);
		TextView date_reg = (TextView) v.findViewById(R.id.date_reg);
		date_reg.setVisibility(View.INVISIBLE);
		TextView dob_entry = (TextView) v.findViewById(R.id.dob_entry);
		// The null-checked mcts_id form covers value 4 too, so in bindView a null mcts_id shows
		// the awaited label instead of throwing.
		if (c.getInt(lebel) >= 0 && c.getInt(lebel) <= 4) {
			dob_entry.setText(context.getResources().getString(
					R.string.lb_av_rchid)
					+ ((c.getString(rchCol) != null && c.getString(rchCol).length() > 0) ? c
							.getString(rchCol) : context.getResources()
							.getString(R.string.id_awaited)));
		}
		// These branches match newView's text output except for dob_entry, which is already
		// written above.
		if (c.getInt(lebel) == 0) {
			btnvisit.setText(context.getResources().getString(R.string.lb_lcahr_rd));
			tvSlno.setText(c.getString(diaCol) + "/" + c.getString(sysCol));
			tvEdd.setText(DBAdapter.strtodate(c.getString(eddCol)));
			tvName.setText(c.getString(nameCol));
			count.setText("" + (c.getPosition() + 1));

		} else if (c.getInt(lebel) == 1) {
			btnvisit.setText(context.getResources().getString(R.string.lb_lcahr_rd));
			tvSlno.setText(c.getString(diaCol) + "/" + c.getString(sysCol));
			tvEdd.setText(DBAdapter.strtodate(c.getString(eddCol)));
			tvName.setText(c.getString(nameCol));
			count.setText("" + (c.getPosition() + 1));

		} else if (c.getInt(lebel) == 2) {
			btnvisit.setText(context.getResources().getString(R.string.lb_lcahr_hb));
			tvSlno.setText(c.getString(hbCol));
			tvEdd.setText(DBAdapter.strtodate(c.getString(eddCol)));
			tvName.setText(c.getString(nameCol));
			count.setText("" + (c.getPosition() + 1));

		} else if (c.getInt(lebel) == 3) {
			btnvisit.setText(context.getResources().getString(R.string.lb_lcahr_wt));
			tvSlno.setText(c.getString(weCol));
			tvEdd.setText(DBAdapter.strtodate(c.getString(eddCol)));
			tvName.setText(c.getString(nameCol));
			count.setText("" + (c.getPosition() + 1));
		} else if (c.getInt(lebel) == 4) {
			btnvisit.setText(context.getResources().getString(R.string.lb_lcahr_wt));
			tvSlno.setText(c.getString(cweCol));
			tvEdd.setText(DBAdapter.strtodate(c.getString(eddCol)));
			tvName.setText(context.getResources().getString(R.string.lb_irr_babyof)
					+ c.getString(nameCol));
			count.setText("" + (c.getPosition() + 1));

		}

		// The listener is rebound so a recycled row holds a fresh one; the intent carries no data
		// from the current record.
		tvName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:5550100000"));
				startActivity(callIntent);

			}
		});
		ImageView thumb_image = (ImageView) v.findViewById(R.id.list_image);

		// The path is rebuilt from the current record's _id, so a recycled row loads its own
		// thumbnail.
		final String imgfile = Environment.getExternalStorageDirectory()
				+ "/ejan/" + c.getString(slCol) + ".jpg";
		imageLoader.DisplayThumbnail(imgfile, thumb_image);
	}

	// No-op: this adapter does not launch activities itself.
	protected void startActivity(Intent callIntent) {
	}

}
