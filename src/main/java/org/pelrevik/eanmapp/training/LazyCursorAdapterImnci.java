/*
 * Fills each row of a list backed by a cursor whose rows carry cname, crch_id, rchSrNo, sent,
 * Imnci_date and infant_no columns. The constructor looks up those column indexes once. newView
 * and bindView then read the current row through them to set the name, date of birth, RCH ID, last
 * visit date, serial number, row number, sync icon and thumbnail. CursorAdapter calls bindView
 * right after newView for a new row, and bindView alone for a recycled one, so the text bindView
 * writes is what stays on screen. The locale held by GlobalVariable decides whether the infant_no
 * label goes before or after the name.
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

public class LazyCursorAdapterImnci extends SimpleCursorAdapter {
	private LayoutInflater inflater = null;
	/**
	 * Column indexes below are looked up once in the constructor, and getColumnIndex gives -1 for
	 * a column the cursor lacks.
	 */
	int nameCol;
	int hnameCol;
	int infantCol;
	int dobCol;
	int rchCol;
	int slCol;
	int mnCol;
	int visitDate;
	int syncStatusCol;
	/**
	 * Layout resource id kept so that newView can inflate it directly through the stored inflater.
	 */
	private int layout;
	public ImageLoader imageLoader;

	public LazyCursorAdapterImnci(Context context, int layout, Cursor c,
			String[] from, int[] to) {
		super(context, layout, c, from, to);
		this.layout = layout;
		inflater = LayoutInflater.from(context);

		imageLoader = new ImageLoader(context);
		// These indexes come from the cursor passed to the constructor. Any cursor used later must
		// have the same columns at the same positions, because nothing here looks them up again.
		nameCol = c.getColumnIndex("cname");
		hnameCol = c.getColumnIndex("hname");
		dobCol = c.getColumnIndex("dob");
		rchCol = c.getColumnIndex("crch_id");
		slCol = c.getColumnIndex("rchSrNo");
		syncStatusCol = c.getColumnIndex("sent");
		visitDate = c.getColumnIndex("Imnci_date");
		infantCol = c.getColumnIndex("infant_no");
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		View v = inflater.inflate(layout, parent, false);
		Cursor c = getCursor();
		int position = cursor.getPosition();

		final TextView tvName = (TextView) v.findViewById(R.id.name_entry);
		final TextView tvDob = (TextView) v.findViewById(R.id.edd_entry);
		final TextView tvRCH = (TextView) v.findViewById(R.id.dob_entry);
		final TextView tvSlno = (TextView) v.findViewById(R.id.slno);
		ImageView thumb_image = (ImageView) v.findViewById(R.id.list_image);
		ImageView child_sync_status = (ImageView) v
				.findViewById(R.id.child_sync_status);

		TextView date_reg = (TextView) v.findViewById(R.id.date_reg);

		// The bare name is set first, so an infant_no outside 0 to 6 still shows the plain name.
		// Each matching branch below overwrites it.
		tvName.setText(c.getString(nameCol));
		// Under the "hi" locale the label is appended after the name, and under any other locale
		// it goes in front. infant_no 0 picks lb_irr_babyof and 1 to 6 pick the lb_lcai_* labels.
		// For example, infant_no 2 under "hi" gives the name, a space, then the lb_lcai_sbo text.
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

		// Default RCH line. The sync check below may replace it with id_awaited or with the
		// lb_cml_rchid form.
		tvRCH.setText(context.getResources().getString(R.string.lb_av_rchid)
				+ c.getString(rchCol));

		
		tvDob.setText(context.getResources().getString(R.string.lb_lc_dob)+ DBAdapter.strtodate(c.getString(dobCol)));
		
		// keep only the part after the last ':' of the formatted visit date
		String regDate = DBAdapter.strtodate(c.getString(visitDate));
		// Splits on ':' and keeps the last piece. "x:y" gives two pieces and keeps "y", and a
		// value with no ':' stays whole. Any exception, such as a null formatted date or a string
		// of only colons that yields zero pieces, is caught and leaves regDate as set just above.
		try {
		int code1 = DBAdapter.strtodate(c.getString(visitDate)).split(":").length;
		regDate = DBAdapter.strtodate(c.getString(visitDate)).split(":")[code1-1];
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		date_reg.setText(context.getResources().getString(R.string.lb_lrimnci_lvdate)+" : "+regDate);
		// This overwrites the trimmed text with the full formatted visit date and no " : "
		// separator. bindView sets the trimmed form again afterwards.
		date_reg.setText(context.getResources().getString(R.string.lb_lrimnci_lvdate)+ DBAdapter.strtodate(c.getString(visitDate)));
		

		TextView count = (TextView) v.findViewById(R.id.count);
		// The row number is one-based, so cursor position 0 shows "1".
		count.setText("" + (c.getPosition() + 1));

		tvSlno.setText(c.getString(slCol));

		// The tick shows only when an RCH ID exists and sent is not "0" (case ignored). A null
		// sent with a non-null RCH ID still gets the tick. For example, crch_id "123" with sent
		// "1" gives the tick, while a null crch_id gives pending whatever sent holds.
		if ((c.getString(rchCol) != null)
				&& !((c.getString(syncStatusCol) != null && c.getString(
						syncStatusCol).equalsIgnoreCase("0")))) {
			child_sync_status.setImageResource(R.drawable.tick);

		} else {
			child_sync_status.setImageResource(R.drawable.pending);
			
			// In the pending case, a null or "0" RCH ID shows id_awaited. Any other ID reaches
			// here only when sent is "0", and it is shown under lb_cml_rchid after passing through
			// DBAdapter.strtodate.
			if(c.getString(rchCol)==null){
				tvRCH.setText(context.getResources().getString(R.string.lb_av_rchid) 
						+context.getResources().getString(R.string.id_awaited));
				}
				else if (c.getString(rchCol).equalsIgnoreCase("0")) {
					tvRCH.setText(context.getResources().getString(R.string.lb_av_rchid) 
							+context.getResources().getString(R.string.id_awaited));
					}
				else{
					tvRCH.setText(context.getResources().getString(R.string.lb_cml_rchid) 
							+DBAdapter.strtodate(c.getString(rchCol)));
				}
		}

		// The thumbnail file is named after the rchSrNo value in an ejan folder on external
		// storage. For example, rchSrNo 15 gives the external storage directory plus /ejan/15.jpg.
		String imgfile = Environment.getExternalStorageDirectory() + "/ejan/"
				+ (c.getString(slCol)) + ".jpg";
		imageLoader.DisplayThumbnail(imgfile, thumb_image);
		return v;
	}

	@Override
	public void bindView(View v, Context context, Cursor c) {
		int position = c.getPosition();
		TextView tvName = (TextView) v.findViewById(R.id.name_entry);
		TextView tvDob = (TextView) v.findViewById(R.id.edd_entry);
		TextView tvRCH = (TextView) v.findViewById(R.id.dob_entry);
		TextView tvSlno = (TextView) v.findViewById(R.id.slno);
		ImageView thumb_image = (ImageView) v.findViewById(R.id.list_image);
		ImageView sync = (ImageView) v.findViewById(R.id.child_sync_status);
		TextView date_reg = (TextView) v.findViewById(R.id.date_reg);

		tvName.setText(c.getString(nameCol));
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

		tvRCH.setText(context.getResources().getString(R.string.lb_av_rchid)
				+ c.getString(rchCol));

		tvDob.setText(context.getResources().getString(R.string.lb_lc_dob)
				+ DBAdapter.strtodate(c.getString(dobCol)));
		
		// keep only the part after the last ':' of the formatted visit date
		String regDate = DBAdapter.strtodate(c.getString(visitDate));
		// Same last-piece split as in newView. On any exception regDate keeps the unsplit
		// formatted value.
		try {
		int code = DBAdapter.strtodate(c.getString(visitDate)).split(":").length;
		regDate = DBAdapter.strtodate(c.getString(visitDate)).split(":")[code-1];
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// Unlike newView, only the trimmed form with a " : " separator is set here, so this is the
		// visit date text left showing.
		date_reg.setText(context.getResources().getString(R.string.lb_lrimnci_lvdate)+" : "+regDate);
		
		TextView count = (TextView) v.findViewById(R.id.count);
		count.setText("" + (position + 1));

		tvSlno.setText(c.getString(slCol));

		if ((c.getString(rchCol) != null)
				&& !((c.getString(syncStatusCol) != null && c.getString(
						syncStatusCol).equalsIgnoreCase("0")))) {
			sync.setImageResource(R.drawable.tick);
			
		} else {
			sync.setImageResource(R.drawable.pending);
			// The outer test sends null or "0" IDs to the inner checks, and both show id_awaited.
			// Other IDs take the outer else and show under the lb_cml_rchid label.
			if (c.getString(rchCol) == null || c.getString(rchCol).equalsIgnoreCase("0")) {
				if(c.getString(rchCol)==null){
				tvRCH.setText(context.getResources().getString(R.string.lb_av_rchid) 
						+context.getResources().getString(R.string.id_awaited));
				}
				else if (c.getString(rchCol).equalsIgnoreCase("0")) {
					tvRCH.setText(context.getResources().getString(R.string.lb_av_rchid) 
							+context.getResources().getString(R.string.id_awaited));
					}
				else{
					tvRCH.setText(context.getResources().getString(R.string.lb_cml_rchid) 
							+DBAdapter.strtodate(c.getString(rchCol)));
				}
			} else {
				tvRCH.setText(context.getResources().getString(R.string.lb_cml_rchid) 
						+DBAdapter.strtodate(c.getString(rchCol)));
			}
		}

		// Same path rule as newView. The path is handed to ImageLoader on every bind, including
		// for recycled rows.
		String imgfile = Environment.getExternalStorageDirectory() + "/ejan/"
				+ (c.getString(slCol)) + ".jpg";
		imageLoader.DisplayThumbnail(imgfile, thumb_image);
	}
}
