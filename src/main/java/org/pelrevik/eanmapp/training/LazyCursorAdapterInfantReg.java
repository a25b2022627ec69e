/*
 * Fills each row of an infant list from a database cursor. newView inflates the row layout and
 * fills it, and bindView fills a row for the cursor's current position. CursorAdapter.getView
 * calls bindView after newView and also for reused rows, so bindView decides what every row
 * finally shows. Column indexes are cached once by the constructor and reused for every row. The
 * name line joins the mother's name with a birth-order label picked by infant_no; further lines
 * show the date of birth, the mobile number and a thumbnail named by the row's _id.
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

public class LazyCursorAdapterInfantReg extends SimpleCursorAdapter {

	/**
	 * Row layout resource id, inflated for each new row.
	 */
	private int layout;

	private LayoutInflater inflater = null;
	/**
	 * One loader, created with the adapter and shared by every row's thumbnail.
	 */
	public ImageLoader imageLoader;
	/**
	 * Cursor column indexes filled by the constructor; getColumnIndex gives -1 for a column the
	 * cursor lacks.
	 */
	int nameCol,mobileCol,hnameCol,dobCol,eddCol,syncStatusCol,pnc_date,slCol,infantCol,mnCol,mcts_id;

	/**
	 * Both newView and bindView are overridden without calling SimpleCursorAdapter's versions, so
	 * the from and to arrays passed here do not fill the row views.
	 */
	public LazyCursorAdapterInfantReg(Context context, int layout, Cursor c, String[] from, int[] to) {
		super(context, layout, c, from, to);
		this.layout = layout;
		inflater = LayoutInflater.from(context);

		imageLoader = new ImageLoader(context);

		// Indexes come from the cursor given here, so a cursor swapped in later must hold these
		// columns at the same positions.
		nameCol = c.getColumnIndex("name");
		hnameCol = c.getColumnIndex("hname");
		dobCol = c.getColumnIndex("dob");
		slCol = c.getColumnIndex("_id");
		mnCol = c.getColumnIndex("ex_text1");
		infantCol = c.getColumnIndex("infant_no");
		mobileCol = c.getColumnIndex("mobile");
		mcts_id = c.getColumnIndex("mcts_id");
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {

		// attachToRoot is false because the list adds the row view to itself; parent only supplies
		// layout parameters.
		View v = inflater.inflate(layout, parent, false);
		Cursor c = getCursor();
		final int position = cursor.getPosition();



		TextView tvName = (TextView) v.findViewById(R.id.name_entry);
		TextView tvDob = (TextView) v.findViewById(R.id.edd_entry);		
		TextView tvMobile = (TextView) v.findViewById(R.id.dob_entry);
		TextView tvSlno = (TextView) v.findViewById(R.id.slno);
		TextView count = (TextView) v.findViewById(R.id.count);
		TextView reg = (TextView) v.findViewById(R.id.date_reg);
		ImageView iv=(ImageView)v.findViewById(R.id.sync_status);

		// Row numbers are one-based: the cursor's first row, position 0, shows 1.
		count.setText(""+(c.getPosition() + 1));
		ImageView thumb_image=(ImageView)v.findViewById(R.id.list_image);

		// Hindi puts the birth-order label after the mother's name, other locales before it
		if(GlobalVariable.getInstance().getLocale().equalsIgnoreCase("hi")){

			// infant_no 1 to 6 picks the matching birth-order label and 0 picks the lb_irr_babyof
			// label. Each test reads the column again, and any other value sets no name text.
			if(c.getInt(infantCol)==1)tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_lcai_fbo)); 
			if(c.getInt(infantCol)==2)tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_lcai_sbo));
			if(c.getInt(infantCol)==3)tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_lcai_tbo));
			if(c.getInt(infantCol)==4)tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_lcai_fobo));
			if(c.getInt(infantCol)==5)tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_lcai_fibo)); 
			if(c.getInt(infantCol)==6)tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_lcai_sibo)); 
			if(c.getInt(infantCol)==0)tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_irr_babyof));


		}else{

			// These are the same seven cases with the label first. For example, infant_no 2 gives
			// the lb_lcai_sbo text, a space, then the name.
			if(c.getInt(infantCol)==1)tvName.setText(context.getResources().getString(R.string.lb_lcai_fbo)+" "+c.getString(nameCol)); 
			if(c.getInt(infantCol)==2)tvName.setText(context.getResources().getString(R.string.lb_lcai_sbo)+" "+c.getString(nameCol));
			if(c.getInt(infantCol)==3)tvName.setText(context.getResources().getString(R.string.lb_lcai_tbo)+" "+c.getString(nameCol));
			if(c.getInt(infantCol)==4)tvName.setText(context.getResources().getString(R.string.lb_lcai_fobo)+" "+c.getString(nameCol));
			if(c.getInt(infantCol)==5)tvName.setText(context.getResources().getString(R.string.lb_lcai_fibo)+" "+c.getString(nameCol)); 
			if(c.getInt(infantCol)==6)tvName.setText(context.getResources().getString(R.string.lb_lcai_sibo)+" "+c.getString(nameCol)); 
			if(c.getInt(infantCol)==0)tvName.setText(context.getResources().getString(R.string.lb_irr_babyof)+" "+c.getString(nameCol));

		}

		// The stored dob passes through DBAdapter.strtodate before it is appended to its label,
		// while the mobile number is appended as stored.
		tvDob.setText(context.getResources().getString(R.string.lb_lc_dob)+DBAdapter.strtodate(c.getString(dobCol)));
		tvMobile.setText(context.getResources().getString(R.string.lb_lc_mob)+c.getString(mobileCol));
		// Only newView fills date_reg; bindView, which runs after it, sets the same view to GONE.
		reg.setText(context.getResources().getString(R.string.lb_lc_lvd)+c.getString(pnc_date));

		// The image path comes from the row's _id: _id 42 gives the external storage directory
		// followed by /ejan/42.jpg.
		String imgfile =Environment.getExternalStorageDirectory()+"/ejan/"+c.getString(slCol)+".jpg";			
		imageLoader.DisplayThumbnail(imgfile, thumb_image);		

		return v;
	}

	/**
	 * Runs for every row shown: right after newView for new rows, and alone for reused ones. It
	 * must therefore set each field a previous row may have left filled.
	 */
	@Override
	public void bindView(View v, Context context, Cursor c) {

		final int position = c.getPosition(); 


		TextView tvName = (TextView) v.findViewById(R.id.name_entry);
		TextView tvDob = (TextView) v.findViewById(R.id.edd_entry);
		TextView tvMobile = (TextView) v.findViewById(R.id.dob_entry);
		TextView tvSlno = (TextView) v.findViewById(R.id.slno);
		TextView count = (TextView) v.findViewById(R.id.count);
		TextView reg = (TextView) v.findViewById(R.id.date_reg);
		ImageView iv=(ImageView)v.findViewById(R.id.sync_status);

		count.setText(""+(c.getPosition() + 1));	
		ImageView thumb_image=(ImageView)v.findViewById(R.id.list_image);

		// Same locale rule and cases as in newView; a change to either copy needs the same change
		// in the other.
		if(GlobalVariable.getInstance().getLocale().equalsIgnoreCase("hi")){

			if(c.getInt(infantCol)==1)tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_lcai_fbo)); 
			if(c.getInt(infantCol)==2)tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_lcai_sbo));
			if(c.getInt(infantCol)==3)tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_lcai_tbo));
			if(c.getInt(infantCol)==4)tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_lcai_fobo));
			if(c.getInt(infantCol)==5)tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_lcai_fibo)); 
			if(c.getInt(infantCol)==6)tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_lcai_sibo)); 
			if(c.getInt(infantCol)==0)tvName.setText(c.getString(nameCol)+" "+context.getResources().getString(R.string.lb_irr_babyof)); 


		}else{

			if(c.getInt(infantCol)==1)tvName.setText(context.getResources().getString(R.string.lb_lcai_fbo)+" "+c.getString(nameCol)); 
			if(c.getInt(infantCol)==2)tvName.setText(context.getResources().getString(R.string.lb_lcai_sbo)+" "+c.getString(nameCol));
			if(c.getInt(infantCol)==3)tvName.setText(context.getResources().getString(R.string.lb_lcai_tbo)+" "+c.getString(nameCol));
			if(c.getInt(infantCol)==4)tvName.setText(context.getResources().getString(R.string.lb_lcai_fobo)+" "+c.getString(nameCol));
			if(c.getInt(infantCol)==5)tvName.setText(context.getResources().getString(R.string.lb_lcai_fibo)+" "+c.getString(nameCol)); 
			if(c.getInt(infantCol)==6)tvName.setText(context.getResources().getString(R.string.lb_lcai_sibo)+" "+c.getString(nameCol)); 
			if(c.getInt(infantCol)==0)tvName.setText(context.getResources().getString(R.string.lb_irr_babyof)+" "+c.getString(nameCol)); 


		}

		tvDob.setText(context.getResources().getString(R.string.lb_lc_dob)+DBAdapter.strtodate(c.getString(dobCol)));
		tvMobile.setText(context.getResources().getString(R.string.lb_lc_mob)+c.getString(mobileCol));
		// date_reg is hidden for every bound row, including rows newView has just filled.
		reg.setVisibility(View.GONE);

		// Reloaded on every bind because a reused row's ImageView still shows the previous row's
		// picture until it is given a new one.
		String imgfile =Environment.getExternalStorageDirectory()+"/ejan/"+c.getString(slCol)+".jpg";			
		imageLoader.DisplayThumbnail(imgfile, thumb_image);	

	}
}
