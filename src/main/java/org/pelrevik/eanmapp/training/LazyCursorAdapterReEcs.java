/*
 * Fills list items from cursor rows with name and hname, an RCH id line, the mobile number and a
 * thumbnail, and hides the date and visit-number fields. Column indices are resolved once in the
 * constructor and reused by newView and bindView, so later cursors must keep the same column
 * layout. Unlike LazyCursorAdapterPreg, the RCH line depends only on rch_id and not on a sent
 * value. newView fills a new row and bindView repeats the same text steps on any view it is given.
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

public class LazyCursorAdapterReEcs extends SimpleCursorAdapter{
 
    private LayoutInflater inflater=null;
    DBAdapter dbAdapter;
    private Context context;
    public ImageLoader imageLoader; 
    private int layout; 
    int lmp;
     /**
      * Cached once; regDateCol reads ex_text5, not survey_date, and a missing column gives -1, on
      * which getString fails.
      */
     int nameCol,hnamecol,ecsCol,idCol,childCol,resourceCol,visitCol,mobileCol,rchSrNo,regDateCol,ex_text4Col,syncStatusCol,survey_date;
   
	public LazyCursorAdapterReEcs(Context ctx, int fileId,
		Cursor cursor, String[] from, int[] to) {

	 super(ctx, fileId, cursor,  from, to);
     this.context = ctx;
     dbAdapter = DBAdapter.getInstance(ctx);
     layout = fileId;
     inflater = LayoutInflater.from(ctx);  
     imageLoader=new ImageLoader(ctx);
     
     nameCol=cursor.getColumnIndex("name");
     hnamecol=cursor.getColumnIndex("hname");
     ecsCol=cursor.getColumnIndex("_id");
     idCol=cursor.getColumnIndex("id");
     childCol=cursor.getColumnIndex("child");
     resourceCol=cursor.getColumnIndex("resources");
     visitCol=cursor.getColumnIndex("visit_no");
     mobileCol=cursor.getColumnIndex("mobile");
     rchSrNo=cursor.getColumnIndex("rch_id");
     regDateCol=cursor.getColumnIndex("ex_text5");
     
     syncStatusCol=cursor.getColumnIndex("sent");
	}  
	
	
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		
		
		// Inflated against the parent without attaching, so root layout params resolve against the
		// list.
		View v = inflater.inflate(layout, parent, false);
		// The base adapter has already moved its cursor to this row, and it calls bindView on the
		// new view afterwards.
		Cursor c = getCursor(); 
		cursor.getPosition();
		
		TextView tvName = (TextView) v.findViewById(R.id.name_entry);
		TextView tvChild = (TextView) v.findViewById(R.id.edd_entry);
		TextView tvResources = (TextView) v.findViewById(R.id.dob_entry);
		TextView tvEcs = (TextView) v.findViewById(R.id.slno);
		TextView date_reg = (TextView) v.findViewById(R.id.date_reg); 
		ImageView view = (ImageView) v.findViewById(R.id.sync_status); 
		TextView count = (TextView) v.findViewById(R.id.count); 
		// Shows a 1-based row number: position 0 displays "1".
		count.setText(""+(c.getPosition()+1));
		
    	ImageView thumb_image=(ImageView)v.findViewById(R.id.list_image); 
    	
		tvName.setText(c.getString(nameCol) +context.getResources().getString(R.string.lb_lc_wo)+
				c.getString(hnamecol));
		tvResources.setText(context.getResources().getString(R.string.lb_av_rchid)+
				c.getString(rchSrNo));
		// All three branches set the text, so the line above never survives, even as a literal
		// "null". The null test comes first so equalsIgnoreCase never runs on null; null or "0"
		// shows the awaited label, and any other value shows lb_cml_rchid plus strtodate of it.
		if(c.getString(rchSrNo)==null)
			tvResources.setText(context.getResources().getString(R.string.lb_av_rchid)+
					context.getResources().getString(R.string.id_awaited));
			else if(c.getString(rchSrNo).equalsIgnoreCase("0"))
				tvResources.setText(context.getResources().getString(R.string.lb_av_rchid)+
						context.getResources().getString(R.string.id_awaited));
			else
				tvResources.setText(context.getResources().getString(R.string.lb_cml_rchid)+
					DBAdapter.strtodate(c.getString(rchSrNo)));
		tvChild.setText(context.getResources().getString(R.string.lb_lc_mob)+c.getString(mobileCol));
		// GONE frees the visit-number field's space, while INVISIBLE keeps the date field's space.
		// Only newView sets GONE, and every row view comes from here, so rows bound later stay
		// hidden even though bindView still fills in visit_no.
		tvEcs.setVisibility(TextView.GONE);
		date_reg.setVisibility(TextView.INVISIBLE);
		tvEcs.setText(c.getString(visitCol));
		c.getString(ecsCol);
		c.getString(rchSrNo); 
		
    	// The thumbnail comes from the external storage root plus /ejan/<_id>.jpg, so _id 7 gives
    	// .../ejan/7.jpg.
    	String imgfile=Environment.getExternalStorageDirectory()+ "/ejan/"+c.getString(ecsCol)+".jpg";
		imageLoader.DisplayThumbnail(imgfile, thumb_image);
		return v;
	}
	
	
	@Override
	public void bindView(View v, Context context, Cursor c) {
		
		// Gets the cursor already placed on the row and repeats newView's text steps on a new or
		// reused view.
		c.getPosition();
		TextView tvName = (TextView) v.findViewById(R.id.name_entry);
		TextView tvChild = (TextView) v.findViewById(R.id.edd_entry);
		TextView tvResources = (TextView) v.findViewById(R.id.dob_entry);
		TextView tvEcs = (TextView) v.findViewById(R.id.slno);
		TextView date_reg = (TextView) v.findViewById(R.id.date_reg); 
		TextView count = (TextView) v.findViewById(R.id.count); 
		count.setText(""+(c.getPosition()+1));
		
    	ImageView thumb_image=(ImageView)v.findViewById(R.id.list_image); 
    	
    	tvName.setText(c.getString(nameCol) +context.getResources().getString(R.string.lb_lc_wo)+
				c.getString(hnamecol));
		tvResources.setText(context.getResources().getString(R.string.lb_av_rchid)+
				c.getString(rchSrNo));
		if(c.getString(rchSrNo)==null)
			tvResources.setText(context.getResources().getString(R.string.lb_av_rchid)+
					context.getResources().getString(R.string.id_awaited));
				else if(c.getString(rchSrNo).equalsIgnoreCase("0"))
					tvResources.setText(context.getResources().getString(R.string.lb_av_rchid)+
							context.getResources().getString(R.string.id_awaited));
				else
					tvResources.setText(context.getResources().getString(R.string.lb_cml_rchid)+
						DBAdapter.strtodate(c.getString(rchSrNo)));
		tvChild.setText(context.getResources().getString(R.string.lb_lc_mob)+c.getString(mobileCol));
		tvEcs.setText(c.getString(visitCol));
		
		
		ImageView view = (ImageView) v.findViewById(R.id.sync_status);
		c.getString(ecsCol);
		c.getString(rchSrNo); 
		// Set again on each bind, so the date field stays hidden on any view passed in.
		date_reg.setVisibility(TextView.INVISIBLE);
    	String imgfile=Environment.getExternalStorageDirectory()+ "/ejan/"+c.getString(ecsCol)+".jpg";
		imageLoader.DisplayThumbnail(imgfile, thumb_image);
		
	}
	

	 
 
}
