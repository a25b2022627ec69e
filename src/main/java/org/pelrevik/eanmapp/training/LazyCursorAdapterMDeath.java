/*
 * Fills each row of a list from a database cursor, with newView and bindView running the same
 * steps. CursorAdapter.getView calls bindView after newView too, so both must stay in step. A row
 * shows the name joined to hname by a label, the mobile number, and the mcts_id value under the
 * RCH id label. It also shows the anc_checkup value, a one-based row number and a thumbnail named
 * by _id, while date_reg is always hidden.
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

public class LazyCursorAdapterMDeath extends SimpleCursorAdapter {

	private int layout;

	private LayoutInflater inflater = null;
	public ImageLoader imageLoader;
	/**
	 * Column indexes cached by the constructor. Going by the columns read, dobCol holds mobile,
	 * eddCol holds mcts_id, mnCol holds anc_checkup, rchCol holds rchSrNo and slCol holds _id.
	 */
	int nameCol,rchCol,hnameCol,dobCol,eddCol,slCol,mnCol;

	public LazyCursorAdapterMDeath(Context context, int layout, Cursor c, String[] from, int[] to) {
		super(context, layout, c, from, to);
		this.layout = layout;
		inflater = LayoutInflater.from(context);

		imageLoader = new ImageLoader(context);

		// Looked up once from this cursor, so a later cursor must keep these columns at the same
		// positions.
		nameCol = c.getColumnIndex("name");
		hnameCol = c.getColumnIndex("hname");
		eddCol = c.getColumnIndex("mcts_id");
		dobCol = c.getColumnIndex("mobile");
		slCol = c.getColumnIndex("_id");
		mnCol = c.getColumnIndex("anc_checkup");
		rchCol = c.getColumnIndex("rchSrNo");
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {

		View v = inflater.inflate(layout, parent, false);
		Cursor c = getCursor();
		final int position = cursor.getPosition();

		TextView tvName = (TextView) v.findViewById(R.id.name_entry);
		TextView tvEdd = (TextView) v.findViewById(R.id.edd_entry);		
		TextView tvDob = (TextView) v.findViewById(R.id.dob_entry);
		TextView tvSlno = (TextView) v.findViewById(R.id.slno);
		TextView count = (TextView) v.findViewById(R.id.count);
		TextView date_reg = (TextView) v.findViewById(R.id.date_reg);

		date_reg.setVisibility(View.GONE);
		count.setText(""+(c.getPosition() + 1));
		ImageView thumb_image=(ImageView)v.findViewById(R.id.list_image);
		// Name, the lb_lc_wo label and hname are joined with no spaces added, so any spacing has
		// to come from the label string.
		tvName.setText(c.getString(nameCol)+context.getResources().getString(R.string.lb_lc_wo)+c.getString(hnameCol));
		tvDob.setText(context.getResources().getString(R.string.lb_lc_mob)+c.getString(dobCol));
		// The mcts_id value passes through DBAdapter.strtodate before it is shown under the
		// lb_av_rchid label.
		tvEdd.setText(context.getResources().getString(R.string.lb_av_rchid)+DBAdapter.strtodate(c.getString(eddCol)));
		// anc_checkup is shown as the raw stored string in the slno field.
		tvSlno.setText(c.getString(mnCol));

		// Image path from _id: for example, _id 7 gives the external storage directory followed by
		// /ejan/7.jpg.
		String imgfile =Environment.getExternalStorageDirectory()+"/ejan/"+c.getString(slCol)+".jpg";			
		imageLoader.DisplayThumbnail(imgfile, thumb_image);		

		date_reg.setVisibility(View.GONE);

		return v;
	}

	@Override
	public void bindView(View v, Context context, Cursor c) {

		final int position = c.getPosition(); 

		TextView tvName = (TextView) v.findViewById(R.id.name_entry);
		TextView tvEdd = (TextView) v.findViewById(R.id.edd_entry);		
		TextView tvDob = (TextView) v.findViewById(R.id.dob_entry);
		TextView tvSlno = (TextView) v.findViewById(R.id.slno);
		TextView count = (TextView) v.findViewById(R.id.count);
		TextView date_reg = (TextView) v.findViewById(R.id.date_reg);

		date_reg.setVisibility(View.GONE);
		count.setText(""+(c.getPosition() + 1));	
		ImageView thumb_image=(ImageView)v.findViewById(R.id.list_image);
		tvName.setText(c.getString(nameCol)+context.getResources().getString(R.string.lb_lc_wo)+c.getString(hnameCol));
		tvDob.setText(context.getResources().getString(R.string.lb_lc_mob)+c.getString(dobCol));
		tvEdd.setText(context.getResources().getString(R.string.lb_av_rchid)+DBAdapter.strtodate(c.getString(eddCol)));
		tvSlno.setText(c.getString(mnCol));

		String imgfile =Environment.getExternalStorageDirectory()+"/ejan/"+c.getString(slCol)+".jpg";			
		imageLoader.DisplayThumbnail(imgfile, thumb_image);	

		date_reg.setVisibility(View.GONE);

	}
}
