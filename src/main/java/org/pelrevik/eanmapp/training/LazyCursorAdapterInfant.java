/*
 * Fills each row of a list backed by a cursor of infant rows. The constructor looks up column
 * indexes once and keeps a DBAdapter. newView and bindView both fill in the name with its
 * infant_no label, date of birth, mobile, RCH ID, row number, PNC count and thumbnail. When
 * ex_text1 is non-null, the PNC count comes from a separate query through
 * DBAdapter.getAllInfantPNCDetails2 keyed by crch_id, and its cursor is closed once counted.
 * CursorAdapter calls bindView after newView for a new row, so the text bindView writes is what
 * stays on screen.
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

public class LazyCursorAdapterInfant extends SimpleCursorAdapter {
	private LayoutInflater inflater = null;
	int nameCol;
	int hnameCol;
	int dobCol;
	int slCol;
	int mnCol;
	int infantCol;
	int mobileCol;
	int syncStatusCol;
	int eddCol;
	int crch_idcol;
	private int layout;
	public ImageLoader imageLoader;
	/**
	 * Database helper supplied by the caller. It is used only for the per-row PNC count query.
	 */
	DBAdapter mydb;

	public LazyCursorAdapterInfant(Context context, int layout, Cursor c,
			String[] from, int[] to, DBAdapter _mydb) {
		super(context, layout, c, from, to);
		this.layout = layout;
		inflater = LayoutInflater.from(context);

		imageLoader = new ImageLoader(context);

		nameCol = c.getColumnIndex("name");
		hnameCol = c.getColumnIndex("hname");
		dobCol = c.getColumnIndex("dob");
		// slCol reads _id here, so each thumbnail is named after the row id. For example, _id 7
		// gives /ejan/7.jpg.
		slCol = c.getColumnIndex("_id");
		mnCol = c.getColumnIndex("ex_text1");
		infantCol = c.getColumnIndex("infant_no");
		mobileCol = c.getColumnIndex("mobile");
		syncStatusCol = c.getColumnIndex("sent");
		crch_idcol = c.getColumnIndex("crch_id");
		mydb = _mydb;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		View v = inflater.inflate(layout, parent, false);
		Cursor c = getCursor();

		final TextView tvName = (TextView) v.findViewById(R.id.name_entry);
		final TextView tvDob = (TextView) v.findViewById(R.id.edd_entry);
		final TextView tvMobile = (TextView) v.findViewById(R.id.dob_entry);
		final TextView tvSlno = (TextView) v.findViewById(R.id.slno);
		final TextView count = (TextView) v.findViewById(R.id.count);
		// One-based row number taken from the cursor position, so position 0 shows "1".
		count.setText("" + (c.getPosition() + 1));
		ImageView thumb_image = (ImageView) v.findViewById(R.id.list_image);
		ImageView view_sync_status = (ImageView) v.findViewById(R.id.sync_status);
		TextView date_reg = (TextView) v.findViewById(R.id.date_reg);
		
		// A null, "0" or empty RCH ID shows id_awaited, and any other value is shown as stored.
		// For example, "0" gives "RCH ID : " followed by the id_awaited text, while "4567" gives
		// "RCH ID : 4567".
		String rchId = c.getString(crch_idcol);
		date_reg.setText("RCH ID : "+ c.getString(crch_idcol));
		if(rchId==null){
			date_reg.setText("RCH ID : "+ context.getResources().getString(R.string.id_awaited));
		}else{
			
			if(rchId.equals("0")){
				date_reg.setText("RCH ID : "+ context.getResources().getString(R.string.id_awaited));
			}else if(rchId.equals("")){
				date_reg.setText("RCH ID : "+ context.getResources().getString(R.string.id_awaited));
				
			}else{
				date_reg.setText("RCH ID : "+ rchId);
			}
		}

		// Under "hi" the infant_no label follows the name, and under other locales it comes first.
		// The name is not preset here, so an infant_no outside 0 to 6 leaves the name view as it
		// was.
		if (GlobalVariable.getInstance().getLocale()
				.equalsIgnoreCase("hi")) {
		if(c.getInt(infantCol)==1)
		{
			tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_lcai_fbo));
		}
		if(c.getInt(infantCol)==2)
		{
			tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_lcai_sbo));
		}
		if(c.getInt(infantCol)==3)
		{
			tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_lcai_tbo));
		}
		if(c.getInt(infantCol)==4)
		{
			tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_lcai_fobo));
		}
		if(c.getInt(infantCol)==5)
		{
			tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_lcai_fibo));
		}
		if(c.getInt(infantCol)==6)
		{
			tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_lcai_sibo));
		}
		if(c.getInt(infantCol)==0)
		{
			tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_irr_babyof));
		}
		}else{
			if(c.getInt(infantCol)==1)
			{
				tvName.setText(context.getResources().getString(R.string.lb_lcai_fbo)+" "+c.getString(nameCol));
			}
			if(c.getInt(infantCol)==2)
			{
				tvName.setText(context.getResources().getString(R.string.lb_lcai_sbo)+" "+c.getString(nameCol));
			}
			if(c.getInt(infantCol)==3)
			{
				tvName.setText(context.getResources().getString(R.string.lb_lcai_tbo)+" "+c.getString(nameCol));
			}
			if(c.getInt(infantCol)==4)
			{
				tvName.setText(context.getResources().getString(R.string.lb_lcai_fobo)+" "+c.getString(nameCol));
			}
			if(c.getInt(infantCol)==5)
			{
				tvName.setText(context.getResources().getString(R.string.lb_lcai_fibo)+" "+c.getString(nameCol));
			}
			if(c.getInt(infantCol)==6)
			{
				tvName.setText(context.getResources().getString(R.string.lb_lcai_sibo)+" "+c.getString(nameCol));
			}
			if(c.getInt(infantCol)==0)
			{
				tvName.setText(context.getResources().getString(R.string.lb_irr_babyof)+" "+c.getString(nameCol));
			}
		}

		
		tvDob.setText(context.getResources().getString(R.string.lb_lc_dob)+ DBAdapter.strtodate(c.getString(dobCol)));

		// When ex_text1 holds a value, slno shows how many rows getAllInfantPNCDetails2 returns
		// for this crch_id. That count replaces the ex_text1 text set just before it, and the
		// cursor is closed right after counting. A null ex_text1 shows "0" and runs no query.
		if (c.getString(mnCol) != null) {
			tvSlno.setText(c.getString(mnCol));
			Cursor pncCursor = mydb.getAllInfantPNCDetails2(c.getString(crch_idcol));
			tvSlno.setText(""+ pncCursor.getCount());
			pncCursor.close();
			
		} else
		{
			tvSlno.setText("0");
		}
		// Mobile number is shown raw after the lb_lc_mob label.
		tvMobile.setText(context.getResources().getString(R.string.lb_lc_mob)+ c.getString(mobileCol));
		

		// Thumbnail path is the external storage directory, then /ejan/, then _id, then .jpg.
		String imgfile = Environment
				.getExternalStorageDirectory()
				+ "/ejan/" + c.getString(slCol) + ".jpg";
		imageLoader.DisplayThumbnail(imgfile, thumb_image);
		return v;
	}

	@Override
	public void bindView(View v, Context context, Cursor c) {
		final TextView tvName = (TextView) v.findViewById(R.id.name_entry);
		final TextView tvDob = (TextView) v.findViewById(R.id.edd_entry);
		final TextView tvMobile = (TextView) v.findViewById(R.id.dob_entry);
		final TextView tvSlno = (TextView) v.findViewById(R.id.slno);
		final TextView count = (TextView) v.findViewById(R.id.count);
		count.setText("" + (c.getPosition() + 1));
		ImageView thumb_image = (ImageView) v.findViewById(R.id.list_image);
		
		TextView date_reg = (TextView) v.findViewById(R.id.date_reg);
		date_reg.setText("RCH ID : "+ c.getString(crch_idcol));
		// Same null, "0" and empty checks as in newView, so any of those values shows id_awaited.
		String rchId = c.getString(crch_idcol);
		date_reg.setText("RCH ID : "+ c.getString(crch_idcol));
		if(rchId==null){
			date_reg.setText("RCH ID : "+ context.getResources().getString(R.string.id_awaited));
		}else{
			
			if(rchId.equals("0")){
				date_reg.setText("RCH ID : "+ context.getResources().getString(R.string.id_awaited));
			}else if(rchId.equals("")){
				date_reg.setText("RCH ID : "+ context.getResources().getString(R.string.id_awaited));
				
			}else{
				date_reg.setText("RCH ID : "+ rchId);
			}
		}
		
		// Same labelling rule as in newView.
		if (GlobalVariable.getInstance().getLocale()
				.equalsIgnoreCase("hi")) {
		if(c.getInt(infantCol)==1)
		{
			tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_lcai_fbo));
		}
		if(c.getInt(infantCol)==2)
		{
			tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_lcai_sbo));
		}
		if(c.getInt(infantCol)==3)
		{
			tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_lcai_tbo));
		}
		if(c.getInt(infantCol)==4)
		{
			tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_lcai_fobo));
		}
		if(c.getInt(infantCol)==5)
		{
			tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_lcai_fibo));
		}
		if(c.getInt(infantCol)==6)
		{
			tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_lcai_sibo));
		}
		if(c.getInt(infantCol)==0)
		{
			tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_irr_babyof));
		}
		}else{
			if(c.getInt(infantCol)==1)
			{
				tvName.setText(context.getResources().getString(R.string.lb_lcai_fbo)+" "+c.getString(nameCol));
			}
			if(c.getInt(infantCol)==2)
			{
				tvName.setText(context.getResources().getString(R.string.lb_lcai_sbo)+" "+c.getString(nameCol));
			}
			if(c.getInt(infantCol)==3)
			{
				tvName.setText(context.getResources().getString(R.string.lb_lcai_tbo)+" "+c.getString(nameCol));
			}
			if(c.getInt(infantCol)==4)
			{
				tvName.setText(context.getResources().getString(R.string.lb_lcai_fobo)+" "+c.getString(nameCol));
			}
			if(c.getInt(infantCol)==5)
			{
				tvName.setText(context.getResources().getString(R.string.lb_lcai_fibo)+" "+c.getString(nameCol));
			}
			if(c.getInt(infantCol)==6)
			{
				tvName.setText(context.getResources().getString(R.string.lb_lcai_sibo)+" "+c.getString(nameCol));
			}
			if(c.getInt(infantCol)==0)
			{
				tvName.setText(context.getResources().getString(R.string.lb_irr_babyof)+" "+c.getString(nameCol));
			}
		}

		
		tvDob.setText(context.getResources().getString(R.string.lb_lc_dob)+ DBAdapter.strtodate(c.getString(dobCol)));

		// Same PNC count as in newView. Log.e also records the raw ex_text1 value under the tag
		// "Infant Pnc No".
		if (c.getString(mnCol) != null) {
			tvSlno.setText(c.getString(mnCol));
			Cursor pncCursor = mydb.getAllInfantPNCDetails2(c.getString(crch_idcol));
			tvSlno.setText(""+ pncCursor.getCount());
			pncCursor.close();
			Log.e("Infant Pnc No", ""+ c.getString(mnCol));
		} else
		{
			tvSlno.setText("0");
		}
		tvMobile.setText(context.getResources().getString(R.string.lb_lc_mob)+ c.getString(mobileCol));
		
		// Same _id-based path as in newView, handed to ImageLoader on every bind.
		String imgfile = Environment
				.getExternalStorageDirectory()
				+ "/ejan/" + c.getString(slCol) + ".jpg";
		imageLoader.DisplayThumbnail(imgfile, thumb_image);
		
	
	}
}
