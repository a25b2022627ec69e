/*
 * Fills one list row per cursor record with: name joined to hname, rch_id, mobile, a count of
 * tracking rows fetched through DBAdapter, a formatted registration date, a sync icon, a
 * background chosen from visit_no, and a thumbnail named by _id. Column indices are resolved once
 * in the constructor from the cursor passed in, so any later cursor must carry the same columns.
 * newView and bindView write the same fields, so a newly inflated row and a recycled row show the
 * same content. Each call runs one extra tracking query and closes it as soon as its count is
 * read.
 */
package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class LazyCursorAdapterEcs extends SimpleCursorAdapter {
private LayoutInflater inflater = null;
private int layout;
/**
 * Database helper, queried once per newView or bindView call for the tracking count.
 */
DBAdapter  mydb;
public ImageLoader imageLoader; 
  int nameCol;
	int hnamecol;
	int ecsCol;
	int childCol;
	int resourceCol;
	int visitCol;
	int mobileCol;
	int rchSrNo;
	int regDateCol;
	int syncStatusCol;
	/**
	 * Index of the "id" column, distinct from ecsCol ("_id"): id keys the tracking query, while
	 * _id names the thumbnail file.
	 */
	int ID;
	public LazyCursorAdapterEcs(Context context, int layout,Cursor c,
			String[] from, int[] to,DBAdapter _mydb){
		super(context, layout,c, from, to);
		this.layout = layout;
inflater = LayoutInflater.from(context);
imageLoader = new ImageLoader(context);
// getColumnIndex returns -1 for any column absent from this cursor's projection.
nameCol = c.getColumnIndex("name");
hnamecol = c.getColumnIndex("hname");
ecsCol = c.getColumnIndex("_id");
childCol = c.getColumnIndex("child");
resourceCol = c.getColumnIndex("resources");
visitCol = c.getColumnIndex("visit_no");
mobileCol = c.getColumnIndex("mobile");
rchSrNo = c.getColumnIndex("rch_id");
regDateCol =  c.getColumnIndex("ex_text2");
syncStatusCol= c.getColumnIndex("sent");
ID= c.getColumnIndex("id");
this.mydb=_mydb;
}

public View newView(Context context, Cursor cursor, ViewGroup parent) {

View v = inflater.inflate(layout, parent, false);
Cursor c = getCursor();
		cursor.getPosition();
LinearLayout linearLayout_list_row_main=(LinearLayout) v.findViewById(R.id.linearLayout_list_row_main);
		TextView tvName = (TextView) v.findViewById(R.id.name_entry);
		TextView tvChild = (TextView) v.findViewById(R.id.edd_entry);
		TextView tvResources = (TextView) v.findViewById(R.id.dob_entry);
		TextView tvEcs = (TextView) v.findViewById(R.id.slno);
		TextView date_reg=(TextView) v.findViewById(R.id.date_reg);
		ImageView sync=(ImageView) v.findViewById(R.id.sync_status);
		TextView count=(TextView) v.findViewById(R.id.count);
		// Cursor positions are zero-based, so the first row shows 1.
		count.setText(""+(c.getPosition()+1));
		ImageView thumb_image=(ImageView)v.findViewById(R.id.list_image); // thumb image
		// A NULL name or hname comes back as null and is concatenated as the text "null".
		tvName.setText(c.getString(nameCol)+context.getResources().getString(R.string.lb_lc_wo)+c.getString(hnamecol));
		tvResources.setText(context.getResources().getString(R.string.lb_av_rchid)+c.getString(rchSrNo));
		tvChild.setText(context.getString(R.string.lb_lc_mob)+c.getString(mobileCol));
		// The tracking cursor is closed right after its count is read; the count is shown in the
		// slno field.
		Cursor trackingCursor = mydb.getEcTrackingList(c.getString(ID));
		tvEcs.setText(""+trackingCursor.getCount());
		trackingCursor.close();
		date_reg.setText(context.getResources().getString(R.string.lb_lcae_rd)+DBAdapter.strtodate(c.getString(regDateCol)));
		// A null visit_no is logged as the text "null"; the parsed value is logged inside the try
		// below.
		Log.d("aaaaa111", ""+c.getString(visitCol));

		try{
			// An empty visit_no is treated as 0. A null visit_no makes toString throw, and
			// non-numeric text makes parseLong throw. The empty catch swallows both, leaving the
			// background as it was.
			Log.d("aaaaaaa", String.valueOf((Long.parseLong((c.getString(visitCol).toString().equalsIgnoreCase(""))?"0":c.getString(visitCol).toString()))==0));
			// Example: visit_no "" or "0" gives the tinted background, and "3" gives white.
			if( (Long.parseLong((c.getString(visitCol).toString().equalsIgnoreCase(""))?"0":c.getString(visitCol).toString())==0) ){
				linearLayout_list_row_main.setBackgroundColor(Color.parseColor("#DFE3C2"));
			}else{
				linearLayout_list_row_main.setBackgroundColor(Color.parseColor("#FFFFFF"));
			}
		}catch(Exception e){
			
		}

		// The pending icon shows when rch_id is null or sent equals "0", otherwise the tick.
		// Example: rch_id "12" with sent "0" gives pending, and the text becomes the lb_cml_rchid
		// label plus strtodate("12"). A null or "0" rch_id shows the awaited label instead.
		if((c.getString(rchSrNo)==null ||(c.getString(syncStatusCol)!=null && c.getString(syncStatusCol).equalsIgnoreCase("0")))){
			sync.setImageResource(R.drawable.pending);
			if(c.getString(rchSrNo)==null)
				tvResources.setText(context.getResources().getString(R.string.lb_av_rchid)+context.getResources().getString(R.string.id_awaited));
			else if(c.getString(rchSrNo).equalsIgnoreCase("0"))
				tvResources.setText(context.getResources().getString(R.string.lb_av_rchid)+context.getResources().getString(R.string.id_awaited));
			else
				tvResources.setText(context.getResources().getString(R.string.lb_cml_rchid)+DBAdapter.strtodate(c.getString(rchSrNo)));
		}else{
			sync.setImageResource(R.drawable.tick);
		}
		// Example: with _id 7 the path is the external storage root followed by /ejan/7.jpg.
		String imgfile=Environment.getExternalStorageDirectory()+"/ejan/"+c.getString(ecsCol)+".jpg";
	    imageLoader.DisplayThumbnail(imgfile, thumb_image);
		return v;
		
		}

/**
 * Produces the same row content as newView for the cursor's current record and also logs the
 * formatted registration date. Here the sync icon is set before the visit_no background; the two
 * touch different views, so their order does not change the result.
 */
@Override
public void bindView(View v, Context context, Cursor c) {
c.getPosition();
LinearLayout linearLayout_list_row_main=(LinearLayout) v.findViewById(R.id.linearLayout_list_row_main);
		TextView tvName = (TextView) v.findViewById(R.id.name_entry);
		TextView tvChild = (TextView) v.findViewById(R.id.edd_entry);
		TextView tvResources = (TextView) v.findViewById(R.id.dob_entry);
		TextView tvEcs = (TextView) v.findViewById(R.id.slno);
		TextView date_reg=(TextView) v.findViewById(R.id.date_reg);
		TextView count=(TextView) v.findViewById(R.id.count);
		count.setText(""+(c.getPosition()+1));
		ImageView thumb_image=(ImageView)v.findViewById(R.id.list_image); // thumb image
		tvName.setText(c.getString(nameCol)+context.getResources().getString(R.string.lb_lc_wo)+c.getString(hnamecol));
		tvResources.setText(context.getResources().getString(R.string.lb_av_rchid)+c.getString(rchSrNo));
		tvChild.setText(context.getString(R.string.lb_lc_mob)+c.getString(mobileCol));
		Cursor trackingCursor = mydb.getEcTrackingList(c.getString(ID));
		tvEcs.setText(""+trackingCursor.getCount());
		trackingCursor.close();
		date_reg.setText(context.getResources().getString(R.string.lb_lcae_rd)+DBAdapter.strtodate(c.getString(regDateCol)));
		ImageView sync=(ImageView) v.findViewById(R.id.sync_status);
		Log.v("RegDate",DBAdapter.strtodate(c.getString(regDateCol))+"");

		Log.d("aaaaa111", ""+c.getString(visitCol));

		if((c.getString(rchSrNo)==null ||(c.getString(syncStatusCol)!=null && c.getString(syncStatusCol).equalsIgnoreCase("0")))){
			sync.setImageResource(R.drawable.pending);
			if(c.getString(rchSrNo)==null)
				tvResources.setText(context.getResources().getString(R.string.lb_av_rchid)+context.getResources().getString(R.string.id_awaited));
			else if(c.getString(rchSrNo).equalsIgnoreCase("0"))
				tvResources.setText(context.getResources().getString(R.string.lb_av_rchid)+context.getResources().getString(R.string.id_awaited));
			else
				tvResources.setText(context.getResources().getString(R.string.lb_cml_rchid)+DBAdapter.strtodate(c.getString(rchSrNo)));
		}else{
			sync.setImageResource(R.drawable.tick);
		}
		try{
			Log.d("aaaaaaa", String.valueOf((Long.parseLong((c.getString(visitCol).toString().equalsIgnoreCase(""))?"0":c.getString(visitCol).toString()))==0));
			if( (Long.parseLong((c.getString(visitCol).toString().equalsIgnoreCase(""))?"0":c.getString(visitCol).toString())==0) ){
				linearLayout_list_row_main.setBackgroundColor(Color.parseColor("#DFE3C2"));
			}else{
				linearLayout_list_row_main.setBackgroundColor(Color.parseColor("#FFFFFF"));
			}
		}catch(Exception e){
			
		}
		
		String imgfile=Environment.getExternalStorageDirectory()+"/ejan/"+c.getString(ecsCol)+".jpg";
	    imageLoader.DisplayThumbnail(imgfile, thumb_image);
}
}
