/*
 * Turns each cursor row into a list item showing a name joined to hname, a mobile number, an RCH
 * id line, a formatted survey date, a sync icon and a thumbnail. The constructor resolves column
 * indices once, and newView and bindView both read through them, so any cursor this adapter later
 * binds must have the same column layout. newView inflates and fills a row, and bindView refills a
 * view with the same steps, so a change to one should be made in both. Thumbnails are loaded
 * through one ImageLoader from a file named after the row's _id.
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

public class LazyCursorAdapterPreg extends SimpleCursorAdapter{
 
    private LayoutInflater inflater=null;
    public ImageLoader imageLoader; 
    private int layout; 
     
     /**
      * Indices come from the constructor's cursor; getColumnIndex gives -1 for a missing column,
      * and a getString call on that index then fails.
      */
     int nameCol,hnamecol,ecsCol,childCol,resourceCol,rchIdCol,mobileCol,rchCol,regDateCol,syncStatusCol;
     
	public LazyCursorAdapterPreg(Context ctx, int fileId,
		Cursor cursor, String[] from, int[] to) {

	 super(ctx, fileId, cursor,  from, to);
     
     layout = fileId;
     inflater = LayoutInflater.from(ctx);  
     imageLoader=new ImageLoader(ctx);
     
     nameCol=cursor.getColumnIndex("name");
     hnamecol=cursor.getColumnIndex("hname");
     ecsCol=cursor.getColumnIndex("_id");
     childCol=cursor.getColumnIndex("child");
     resourceCol=cursor.getColumnIndex("resources");
     rchIdCol=cursor.getColumnIndex("rch_id");
     mobileCol=cursor.getColumnIndex("mobile");
     rchCol=cursor.getColumnIndex("rch_id");
     regDateCol=cursor.getColumnIndex("survey_date");
     
     syncStatusCol=cursor.getColumnIndex("sent");
     
	}  
	
	
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		
		
		// Inflated against the parent without attaching, so the root's layout params resolve
		// against the list while the list adds the view itself.
		View v = inflater.inflate(layout, parent, false);
		// The base CursorAdapter has already moved its own cursor to the row being created, and it
		// calls bindView on this view next, which writes every field again.
		Cursor c = getCursor();
		
		cursor.getPosition();
		TextView tvName = (TextView) v.findViewById(R.id.name_entry);
		TextView tvChild = (TextView) v.findViewById(R.id.edd_entry);
		TextView tvResources = (TextView) v.findViewById(R.id.dob_entry);
		TextView tvEcs = (TextView) v.findViewById(R.id.slno);
		TextView date_reg = (TextView) v.findViewById(R.id.date_reg); 
		ImageView sync = (ImageView) v.findViewById(R.id.sync_status); 
		tvEcs.setText("0");
		
		TextView count = (TextView) v.findViewById(R.id.count); 
		// Shows a 1-based row number, so position 0 displays "1".
		count.setText(""+(c.getPosition()+1));
		
    	ImageView thumb_image=(ImageView)v.findViewById(R.id.list_image); 
    	
		tvName.setText(c.getString(nameCol) +context.getResources().getString(R.string.lb_lc_wo)+
				c.getString(hnamecol));
		// With a null rch_id this concatenation yields the text "null", but such rows always take
		// the pending branch below, which replaces it.
		tvResources.setText(context.getResources().getString(R.string.lb_av_rchid)+c.getString(rchCol));
		tvChild.setText(context.getResources().getString(R.string.lb_lc_mob)+c.getString(mobileCol));
		date_reg.setText(context.getResources().getString(R.string.lb_lc_lvd)+
				DBAdapter.strtodate(c.getString(regDateCol)));
		
		// synced once an RCH id exists and the row is not marked unsent ("0")
		if(!(
				(c.getString(rchCol)!=null)
				&&
				(
					(((c.getString(syncStatusCol))==null)||
					(!((c.getString(syncStatusCol)).equalsIgnoreCase("0"))))
				))
				)
		{
		// The null test runs first so equalsIgnoreCase is never called on null; null and "0" both
		// show the awaited label. Example: rch_id "123" with sent "0" shows lb_cml_rchid followed
		// by strtodate("123").
		sync.setImageResource(R.drawable.pending);
		if(c.getString(rchCol)==null)
		tvResources.setText(context.getResources().getString(R.string.lb_av_rchid)+
				context.getResources().getString(R.string.id_awaited));
		else if(c.getString(rchCol).equalsIgnoreCase("0"))
			tvResources.setText(context.getResources().getString(R.string.lb_av_rchid)+
					context.getResources().getString(R.string.id_awaited));
		else
			tvResources.setText(context.getResources().getString(R.string.lb_cml_rchid)+
				DBAdapter.strtodate(c.getString(rchCol)));
		}
		else
		{	sync.setImageResource(R.drawable.tick);
		}
     
    	// The path is the external storage root plus /ejan/<_id>.jpg, so _id 42 gives
    	// .../ejan/42.jpg; DisplayThumbnail places it in list_image.
    	String imgfile=Environment.getExternalStorageDirectory()+ "/ejan/"+c.getString(ecsCol)+".jpg";
		imageLoader.DisplayThumbnail(imgfile, thumb_image);
		
		return v;
	}
	 
	
	@Override
	public void bindView(View v, Context context, Cursor c) {
		
		// Runs for every shown row, new or reused, so each field is written again to clear values
		// left from an earlier row.
		c.getPosition();
		TextView tvName = (TextView) v.findViewById(R.id.name_entry);
		TextView tvChild = (TextView) v.findViewById(R.id.edd_entry);
		TextView tvResources = (TextView) v.findViewById(R.id.dob_entry);
		TextView tvEcs = (TextView) v.findViewById(R.id.slno);
		TextView date_reg = (TextView) v.findViewById(R.id.date_reg); 
		ImageView sync = (ImageView) v.findViewById(R.id.sync_status); 
		tvEcs.setText("0");
		
		TextView count = (TextView) v.findViewById(R.id.count); 
		count.setText(""+(c.getPosition()+1));

		
    	ImageView thumb_image=(ImageView)v.findViewById(R.id.list_image); 
    	
		tvName.setText(c.getString(nameCol) +context.getResources().getString(R.string.lb_lc_wo)+
				c.getString(hnamecol));
		tvResources.setText(context.getResources().getString(R.string.lb_av_rchid)+c.getString(rchCol));
		tvChild.setText(context.getResources().getString(R.string.lb_lc_mob)+c.getString(mobileCol));
		date_reg.setText(context.getResources().getString(R.string.lb_lc_lvd)+
				DBAdapter.strtodate(c.getString(regDateCol)));
		
		// synced once an RCH id exists and the row is not marked unsent ("0")
		if(!(
				(c.getString(rchCol)!=null)
				&&
				(
					(((c.getString(syncStatusCol))==null)||
					(!((c.getString(syncStatusCol)).equalsIgnoreCase("0"))))
				))
				)
		{
		// Both branches set the icon explicitly, because a reused view may still show the previous
		// row's icon.
		sync.setImageResource(R.drawable.pending);
		if(c.getString(rchCol)==null)
		tvResources.setText(context.getResources().getString(R.string.lb_av_rchid)+
				context.getResources().getString(R.string.id_awaited));
		else if(c.getString(rchCol).equalsIgnoreCase("0"))
			tvResources.setText(context.getResources().getString(R.string.lb_av_rchid)+
					context.getResources().getString(R.string.id_awaited));
		else
			tvResources.setText(context.getResources().getString(R.string.lb_cml_rchid)+
				DBAdapter.strtodate(c.getString(rchCol)));
		}
		else
		{	sync.setImageResource(R.drawable.tick);
		}
     
    	// Same path rule as in newView, with the one ImageLoader shared by all rows.
    	String imgfile=Environment.getExternalStorageDirectory()+ "/ejan/"+c.getString(ecsCol)+".jpg";
		imageLoader.DisplayThumbnail(imgfile, thumb_image);
		
		
	 }
	

	 
 
}
