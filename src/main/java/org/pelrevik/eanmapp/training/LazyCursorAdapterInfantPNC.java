/*
 * Fills list rows from a cursor of infant records. Each row shows a 1-based row number, a name
 * with a birth-order label, a date read from the "dob" column, the ex_text1 value (or "0"), the
 * mobile number and a thumbnail from external storage. The constructor caches column indexes once,
 * and newView and bindView both read through them. CursorAdapter runs bindView after newView and
 * on recycled rows. bindView hides the date_reg line that newView fills, so that line is hidden
 * once a row is bound.
 */
package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class LazyCursorAdapterInfantPNC extends SimpleCursorAdapter {

	private int layout;

	/**
	 * Built once in the constructor and reused by newView for every row it inflates.
	 */
	private LayoutInflater inflater = null;

	public ImageLoader imageLoader;

	/**
	 * These are column indexes cached by the constructor, with -1 for a column the cursor lacks.
	 */
	int nameCol;

	int hnameCol;

	int dobCol;

	int slCol;

	int infantCol;

	int mobileCol;

	int mnCol;
	int mcts_id;

	int eddCol;

	int pnc_date;

	int syncStatusCol;

	/**
	 * The cursor's columns are read at once, so c must not be null.
	 */
	public LazyCursorAdapterInfantPNC(Context context, int layout, Cursor c,
			String[] from, int[] to) {

		super(context, layout, c, from, to);

		this.layout = layout;

		inflater = LayoutInflater.from(context);

		imageLoader = new ImageLoader(context);

		this.nameCol = c.getColumnIndex("name");

		this.hnameCol = c.getColumnIndex("hname");

		this.dobCol = c.getColumnIndex("dob");

		this.slCol = c.getColumnIndex("_id");

		// Holds the index of ex_text1, which the rows show in the slno view.
		this.mnCol = c.getColumnIndex("ex_text1");

		this.infantCol = c.getColumnIndex("infant_no");

		this.mobileCol = c.getColumnIndex("mobile");
		this.mcts_id = c.getColumnIndex("mcts_id");

	}

	/**
	 * Inflates the row without attaching it and fills it from getCursor(), which the adapter has
	 * positioned on this row.
	 */
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {

		final View v;

		v = inflater.inflate(layout, parent, false);

		Cursor c = getCursor();

		int position = cursor.getPosition();

		TextView tvName = (TextView) v.findViewById(R.id.name_entry); // name

		TextView tvDob = (TextView) v.findViewById(R.id.edd_entry);

		TextView tvMobile = (TextView) v.findViewById(R.id.dob_entry);

		TextView tvSlno = (TextView) v.findViewById(R.id.slno);

		TextView count = (TextView) v.findViewById(R.id.count);

		TextView reg = (TextView) v.findViewById(R.id.date_reg);

		ImageView view = (ImageView) v.findViewById(R.id.sync_status);

		// Addition runs before concatenation: position 0 shows "1" and position 9 shows "10".
		count.setText(c.getPosition() + 1 + "");

		ImageView thumb_image = (ImageView) v.findViewById(R.id.list_image);

		// There is no plain-name default here, so only infant_no values 0 to 6 set tvName. Under
		// "hi" the label follows the name; elsewhere it precedes it. For example, infant_no 3
		// gives lb_lcai_tbo + " " + name outside "hi".
		if (GlobalVariable.getInstance().getLocale().equalsIgnoreCase("hi")) {

			if (c.getInt(infantCol) == 1) {

				tvName.setText(c.getString(nameCol) + " "
						+ context.getResources().getString(R.string.lb_lcai_fbo));

			}

			if (c.getInt(infantCol) == 2) {

				tvName.setText(c.getString(nameCol) + " "
						+ context.getResources().getString(R.string.lb_lcai_sbo));

			}

			if (c.getInt(infantCol) == 3) {

				tvName.setText(c.getString(nameCol) + " "
						+ context.getResources().getString(R.string.lb_lcai_tbo));

			}

			if (c.getInt(infantCol) == 4) {

				tvName.setText(c.getString(nameCol) + " "
						+ context.getResources().getString(R.string.lb_lcai_fobo));

			}

			if (c.getInt(infantCol) == 5) {

				tvName.setText(c.getString(nameCol) + " "
						+ context.getResources().getString(R.string.lb_lcai_fibo));

			}

			if (c.getInt(infantCol) == 6) {

				tvName.setText(c.getString(nameCol) + " "
						+ context.getResources().getString(R.string.lb_lcai_sibo));

			}

			if (c.getInt(infantCol) == 0)

			{
				tvName.setText(c.getString(nameCol) + " "
						+ context.getResources().getString(R.string.lb_irr_babyof));
			}

		} else {

			if (c.getInt(infantCol) == 1) {

				tvName.setText(context.getResources().getString(R.string.lb_lcai_fbo) + " " + c.getString(nameCol));

			}

			if (c.getInt(infantCol) == 2) {

				tvName.setText(context.getResources().getString(R.string.lb_lcai_sbo) + " " + c.getString(nameCol));

			}

			if (c.getInt(infantCol) == 3) {

				tvName.setText(context.getResources().getString(R.string.lb_lcai_tbo) + " " + c.getString(nameCol));

			}

			if (c.getInt(infantCol) == 4) {

				tvName.setText(context.getResources().getString(R.string.lb_lcai_fobo) + " " + c.getString(nameCol));

			}

			if (c.getInt(infantCol) == 5) {

				tvName.setText(context.getResources().getString(R.string.lb_lcai_fibo) + " " + c.getString(nameCol));

			}

			if (c.getInt(infantCol) == 6) {

				tvName.setText(context.getResources().getString(R.string.lb_lcai_sibo) + " " + c.getString(nameCol));

			}

			if (c.getInt(infantCol) == 0)

			{
				tvName.setText(context.getResources().getString(R.string.lb_irr_babyof) + " " + c.getString(nameCol));
			}

		}

		tvDob.setText(context.getResources().getString(R.string.lb_lc_dob) + DBAdapter.strtodate(c.getString(dobCol)));

		// A null ex_text1 shows "0", while an empty string shows as empty.
		if (c.getString(mnCol) != null) {
			tvSlno.setText(c.getString(mnCol));
		} else {

			tvSlno.setText("0");
		}

		tvMobile.setText(context.getResources().getString(R.string.lb_lc_mob) + c.getString(mobileCol));

		// This text is set here, but bindView then hides this view, so it is not seen once the row
		// is bound.
		reg.setText(context.getResources().getString(R.string.lb_lc_lvd) + c.getString(pnc_date));

		// The thumbnail path comes from _id, so _id 5 gives the external storage directory
		// followed by /ejan/5.jpg.
		String imgfile = Environment.getExternalStorageDirectory() + "/ejan/" + c.getString(slCol)
				+ ".jpg";

		imageLoader.DisplayThumbnail(imgfile, thumb_image);

		return v;

	}

	/**
	 * Runs for every displayed row, new or recycled, and rewrites each field that newView filled.
	 */
	@Override
	public void bindView(View v, Context context, Cursor c) {

		int position = c.getPosition();

		TextView tvName = (TextView) v.findViewById(R.id.name_entry); // name

		TextView tvDob = (TextView) v.findViewById(R.id.edd_entry);

		TextView tvMobile = (TextView) v.findViewById(R.id.dob_entry);

		TextView tvSlno = (TextView) v.findViewById(R.id.slno);

		TextView count = (TextView) v.findViewById(R.id.count);

		TextView reg = (TextView) v.findViewById(R.id.date_reg);

		ImageView view = (ImageView) v.findViewById(R.id.sync_status);

		// Shows the cursor position plus one, so the first row reads "1".
		count.setText(c.getPosition() + 1 + "");

		ImageView thumb_image = (ImageView) v.findViewById(R.id.list_image);

		// These are the same locale and birth-order rules as newView; changes must be made in both
		// places.
		if (GlobalVariable.getInstance().getLocale().equalsIgnoreCase("hi")) {

			if (c.getInt(infantCol) == 1) {

				tvName.setText(c.getString(nameCol) + " "
						+ context.getResources().getString(R.string.lb_lcai_fbo));

			}

			if (c.getInt(infantCol) == 2) {

				tvName.setText(c.getString(nameCol) + " "
						+ context.getResources().getString(R.string.lb_lcai_sbo));

			}

			if (c.getInt(infantCol) == 3) {

				tvName.setText(c.getString(nameCol) + " "
						+ context.getResources().getString(R.string.lb_lcai_tbo));

			}

			if (c.getInt(infantCol) == 4) {

				tvName.setText(c.getString(nameCol) + " "
						+ context.getResources().getString(R.string.lb_lcai_fobo));

			}

			if (c.getInt(infantCol) == 5) {

				tvName.setText(c.getString(nameCol) + " "
						+ context.getResources().getString(R.string.lb_lcai_fibo));

			}

			if (c.getInt(infantCol) == 6) {

				tvName.setText(c.getString(nameCol) + " "
						+ context.getResources().getString(R.string.lb_lcai_sibo));

			}

			if (c.getInt(infantCol) == 0)

			{
				tvName.setText(c.getString(nameCol) + " "
						+ context.getResources().getString(R.string.lb_irr_babyof));
			}

		} else {

			if (c.getInt(infantCol) == 1) {

				tvName.setText(context.getResources().getString(R.string.lb_lcai_fbo) + " " + c.getString(nameCol));

			}

			if (c.getInt(infantCol) == 2) {

				tvName.setText(context.getResources().getString(R.string.lb_lcai_sbo) + " " + c.getString(nameCol));

			}

			if (c.getInt(infantCol) == 3) {

				tvName.setText(context.getResources().getString(R.string.lb_lcai_tbo) + " " + c.getString(nameCol));

			}

			if (c.getInt(infantCol) == 4) {

				tvName.setText(context.getResources().getString(R.string.lb_lcai_fobo) + " " + c.getString(nameCol));

			}

			if (c.getInt(infantCol) == 5) {

				tvName.setText(context.getResources().getString(R.string.lb_lcai_fibo) + " " + c.getString(nameCol));

			}

			if (c.getInt(infantCol) == 6) {

				tvName.setText(context.getResources().getString(R.string.lb_lcai_sibo) + " " + c.getString(nameCol));

			}

			if (c.getInt(infantCol) == 0)

			{
				tvName.setText(context.getResources().getString(R.string.lb_irr_babyof) + " " + c.getString(nameCol));
			}

		}

		tvDob.setText(context.getResources().getString(R.string.lb_lc_dob) + DBAdapter.strtodate(c.getString(dobCol)));

		// As in newView, a null ex_text1 shows "0".
		if (c.getString(mnCol) != null) {
			tvSlno.setText(c.getString(mnCol));
		} else {

			tvSlno.setText("0");
		}

		tvMobile.setText(context.getResources().getString(R.string.lb_lc_mob) + c.getString(mobileCol));

		// Hides the date line for every bound row, including the text newView set in it.
		reg.setVisibility(View.GONE);

		// Uses the same _id-based path as newView, passed to the row's reused ImageView.
		String imgfile = Environment.getExternalStorageDirectory() + "/ejan/" + c.getString(slCol)
				+ ".jpg";

		imageLoader.DisplayThumbnail(imgfile, thumb_image);

	}

}
