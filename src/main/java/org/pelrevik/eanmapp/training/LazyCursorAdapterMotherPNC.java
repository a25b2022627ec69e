/*
 * Fills each row of a PNC list from a database cursor; newView and bindView run the same steps,
 * and CursorAdapter.getView calls bindView after newView as well as for reused rows. Each row
 * shows the name joined to hname, a date of birth or else an expected date, and the mobile number.
 * It also shows the pnc_checkup count, the date of the visit that count points to, and a thumbnail
 * named by _id. Column indexes are cached once by the constructor.
 */
package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class LazyCursorAdapterMotherPNC extends SimpleCursorAdapter {

	private int layout;

	private LayoutInflater inflater = null;
	public ImageLoader imageLoader;
	/**
	 * Cached indexes: mnCol is pnc_checkup, and PNC_Visit1 to PNC_Visit5 are pnc1_date to
	 * pnc5_date, so each visit field lines up with one checkup count.
	 */
	int nameCol,hnameCol,dobCol,eddCol,slCol,mnCol,rchCol,mobileCol,PNC_Visit1,PNC_Visit2,PNC_Visit3,PNC_Visit4,PNC_Visit5;

	public LazyCursorAdapterMotherPNC(Context context, int layout, Cursor c, String[] from, int[] to) {
		super(context, layout, c, from, to);
		this.layout = layout;
		inflater = LayoutInflater.from(context);

		imageLoader = new ImageLoader(context);

		nameCol = c.getColumnIndex("name");
		hnameCol = c.getColumnIndex("hname");
		dobCol = c.getColumnIndex("dob");
		slCol = c.getColumnIndex("_id");
		mnCol = c.getColumnIndex("pnc_checkup");
		rchCol = c.getColumnIndex("rchSrNo");
		mobileCol = c.getColumnIndex("mobile");
		eddCol = c.getColumnIndex("edd");
		PNC_Visit1 = c.getColumnIndex("pnc1_date");
		PNC_Visit2 = c.getColumnIndex("pnc2_date");
		PNC_Visit3 = c.getColumnIndex("pnc3_date");
		PNC_Visit4 = c.getColumnIndex("pnc4_date");
		PNC_Visit5 = c.getColumnIndex("pnc5_date");
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {

		View v = inflater.inflate(layout, parent, false);
		Cursor c = getCursor();
		final int position = cursor.getPosition();

		TextView tvName = (TextView) v.findViewById(R.id.name_entry);
		TextView tvDob = (TextView) v.findViewById(R.id.edd_entry);		
		TextView tvmobile = (TextView) v.findViewById(R.id.dob_entry);
		TextView tvSlno = (TextView) v.findViewById(R.id.slno);
		TextView count = (TextView) v.findViewById(R.id.count);
		TextView date_reg = (TextView) v.findViewById(R.id.date_reg);


		count.setText(""+(c.getPosition() + 1));
		ImageView thumb_image=(ImageView)v.findViewById(R.id.list_image);
		// Unlike the name line in LazyCursorAdapterMDeath, spaces are added on both sides of the
		// lb_lc_wo label.
		tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_lc_wo)+" "+c.getString(hnameCol));
		// A non-null dob is shown under the lb_av_rchid label. When dob is null, the row falls
		// back to edd under the lb_lc_edd label; both go through DBAdapter.strtodate.
		if(c.getString(dobCol)!=null){
			tvDob.setText(context.getResources().getString(R.string.lb_av_rchid)+ DBAdapter.strtodate(c.getString(dobCol)) );
		}else{
			tvDob.setText(context.getResources().getString(R.string.lb_lc_edd)+DBAdapter.strtodate(c.getString(eddCol)));
		}
		tvmobile.setText(context.getResources().getString(R.string.lb_lc_mob)+c.getString(mobileCol));

		// Show the date of the latest PNC visit given by the checkup count
		if(c.getString(mnCol)!=null){
			tvSlno.setText(c.getString(mnCol));
			Log.e("PNC",c.getString(mnCol));
			// The count is compared as a string: "1" to "5" pick the matching visit column, so "3"
			// puts pnc3_date in date_reg. Anything else, such as "0" or "6", shows the lb_lc_nvy
			// text.
			if(c.getString(mnCol).equalsIgnoreCase("1")){
				// Visit dates are shown as stored, without DBAdapter.strtodate.
				date_reg.setText(c.getString(PNC_Visit1));
			}else if(c.getString(mnCol).equalsIgnoreCase("2")){
				date_reg.setText(c.getString(PNC_Visit2));
			}else if(c.getString(mnCol).equalsIgnoreCase("3")){
				date_reg.setText(c.getString(PNC_Visit3));
			}else if(c.getString(mnCol).equalsIgnoreCase("4")){
				date_reg.setText(c.getString(PNC_Visit4));
			}else if(c.getString(mnCol).equalsIgnoreCase("5")){
				date_reg.setText(c.getString(PNC_Visit5));
			}else{
				date_reg.setText(context.getResources().getString(R.string.lb_lc_nvy));
			}
		}else{
			// With no checkup count, date_reg is left as it is here; bindView clears it for a
			// recycled view.
			tvSlno.setText("0");
		}

				

		String imgfile =Environment.getExternalStorageDirectory()+"/ejan/"+c.getString(slCol)+".jpg";			
		imageLoader.DisplayThumbnail(imgfile, thumb_image);		

		return v;
	}

	/**
	 * Repeats newView's steps for each row shown, so a change there needs the same change here.
	 */
	@Override
	public void bindView(View v, Context context, Cursor c) {

		final int position = c.getPosition(); 


		TextView tvName = (TextView) v.findViewById(R.id.name_entry);
		TextView tvDob = (TextView) v.findViewById(R.id.edd_entry);		
		TextView tvmobile = (TextView) v.findViewById(R.id.dob_entry);
		TextView tvSlno = (TextView) v.findViewById(R.id.slno);
		TextView count = (TextView) v.findViewById(R.id.count);
		TextView date_reg = (TextView) v.findViewById(R.id.date_reg);


		count.setText(""+(c.getPosition() + 1));
		ImageView thumb_image=(ImageView)v.findViewById(R.id.list_image);
		tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_lc_wo)+" "+c.getString(hnameCol));
		if(c.getString(dobCol)!=null){
			tvDob.setText(context.getResources().getString(R.string.lb_av_rchid)+ DBAdapter.strtodate(c.getString(dobCol)) );
		}else{
			tvDob.setText(context.getResources().getString(R.string.lb_lc_edd)+DBAdapter.strtodate(c.getString(eddCol)));
		}
		tvmobile.setText(context.getResources().getString(R.string.lb_lc_mob)+c.getString(mobileCol));

		if(c.getString(mnCol)!=null){
			tvSlno.setText(c.getString(mnCol));
			if(c.getString(mnCol).equalsIgnoreCase("1")){
				date_reg.setText(c.getString(PNC_Visit1));
			}else if(c.getString(mnCol).equalsIgnoreCase("2")){
				date_reg.setText(c.getString(PNC_Visit2));
			}else if(c.getString(mnCol).equalsIgnoreCase("3")){
				date_reg.setText(c.getString(PNC_Visit3));
			}else if(c.getString(mnCol).equalsIgnoreCase("4")){
				date_reg.setText(c.getString(PNC_Visit4));
			}else if(c.getString(mnCol).equalsIgnoreCase("5")){
				date_reg.setText(c.getString(PNC_Visit5));
			}else{
				date_reg.setText(context.getResources().getString(R.string.lb_lc_nvy));
			}
		}else{
			tvSlno.setText("0");
			// Clearing matters here because a reused row may still show the previous row's visit
			// date.
			date_reg.setText("");
		}

		// Reloaded on each bind so a reused row does not keep the previous row's thumbnail.
		String imgfile =Environment.getExternalStorageDirectory()+"/ejan/"+c.getString(slCol)+".jpg";			
		imageLoader.DisplayThumbnail(imgfile, thumb_image);	

	}
}
