/*
 * Lists rows by a 1-based serial number with child, mother and father names and a child RCH id.
 * Empty from/to arrays leave SimpleCursorAdapter with no column mappings, so bindView writes all
 * of the text itself, looking up cname, mname, fname and crch_id by name on every call.
 */
package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class LazyCursorAdapterSrno extends SimpleCursorAdapter{
 
    private LayoutInflater inflater=null;
    private DBAdapter mydb;
    private int layout;
     
    Context context;
	public LazyCursorAdapterSrno(Context ctx, int fileId,
		Cursor cursor) {

	 super(ctx, fileId, cursor,  new String[0], new int[0]);
   
     this.context = ctx;
     mydb=DBAdapter.getInstance(ctx);
     layout = fileId;
     inflater = LayoutInflater.from(ctx);  
     
 }
	
	
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// The null root means layout_* attributes on the layout's root are not applied against the
		// list.
		View v = inflater.inflate(layout, null);
		return v;
	}
	 
	
	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		
		// With no mappings the base bindView sets no views; the fields below are filled by hand.
		super.bindView(view, context, cursor);
		
		TextView tv_sr_no = (TextView) view.findViewById(R.id.tv_sr_no);
		TextView tv_child_name = (TextView) view.findViewById(R.id.tv_child_name);
		TextView tv_mother_name = (TextView) view.findViewById(R.id.tv_mother_name);
		TextView tv_father_name = (TextView) view.findViewById(R.id.tv_father_name);
		TextView tv_RCH_ID = (TextView) view.findViewById(R.id.tv_rch_id);
		
		// Position 0 shows serial "1".
		tv_sr_no.setText(""+(cursor.getPosition()+1));
		tv_child_name.setText(cursor.getString(cursor.getColumnIndex("cname")));
		tv_mother_name.setText(cursor.getString(cursor.getColumnIndex("mname")));
		tv_father_name.setText(cursor.getString(cursor.getColumnIndex("fname")));
		tv_RCH_ID.setText(cursor.getString(cursor.getColumnIndex("crch_id")));
		
	 }
 
}
