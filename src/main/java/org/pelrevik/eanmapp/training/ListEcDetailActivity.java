/*
 * Shows one eligible-couple record from DBAdapter. onCreation reads the record id from the "ecId"
 * extra and counts the rows of getTotalECSList. It hands that count, ll_pages, hs_layout and
 * pageNo to scrollViews, then calls loadInfotoViews. loadInfotoViews resets the page buttons,
 * copies the profile row into the TextViews, resolving bank, religion, caste, economic status and
 * mobile-owner codes through lookups, and fills lv_visits from the tracking rows. Back closes the
 * screen, and Home returns to Home with the activities above it cleared.
 */
package org.pelrevik.eanmapp.training;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;

public class ListEcDetailActivity extends SuperActivity{
	int indexVal,size;
	int pageNo=0;
	ToggleButton internet_status;
	/**
	 * Static, so the last connectivity reading is shared by every instance of this class; here it
	 * only picks the toggle's drawable.
	 */
	static boolean radio_on=false;
	Cursor cursor;
	ListView lv_visits;
	String str_ec_no,villageCode;
	LinearLayout ll_pages,ll_left_pages,ll_right_pages;
	DBAdapter myDb;
	@Override
	protected void onCreation() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.rch_ec_detail);

		internet_status=(ToggleButton) findViewById(R.id.internet_status);
		radio_on=Connectivity.isConnectingToInternet(getApplicationContext());
		if(radio_on)
		{
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		}else
		{
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}
		TextView tvHead = (TextView) findViewById(R.id.tvheading);
		tvHead.setText(getResources().getString(R.string.lb_rchmenu_ecr));
		Bundle mBundle;
		mBundle=this.getIntent().getExtras();
		// Without extras str_ec_no stays null, and loadInfotoViews then fails in parseInt before
		// showing anything.
		if(mBundle!=null) {
			str_ec_no=	mBundle.getString("ecId");
		}
		myDb=DBAdapter.getInstance(this);
		cursor	=  myDb.getTotalECSList();
		// The number of rows in the full list bounds the button loop in loadInfotoViews.
		size=cursor.getCount();
		ll_pages=(LinearLayout)findViewById(R.id.ll_pages);
		ll_left_pages=(LinearLayout)findViewById(R.id.ll_left_pages);
		hs_layout=(HorizontalScrollView)findViewById(R.id.hs_layout);
        Log.e("sdfds Size",""+size);
		// scrollViews must run before loadInfotoViews, which looks up views by the ids 0 to
		// size-1.
		scrollViews(size,ll_pages,hs_layout,pageNo);

		loadInfotoViews(str_ec_no,size);
	}

	HorizontalScrollView hs_layout;

	@SuppressWarnings("deprecation")
	public void loadInfotoViews(String str_id,int size) {

		// str_id must be a decimal integer string, so "42" gives 42; anything else throws
		// NumberFormatException before any view is filled.
		indexVal=Integer.parseInt(str_id);

		// Gives every page button, ids 0 to size-1, red text on white; each of these ids must
		// resolve to a Button in the current layout.
		for (int i = 0; i < size; i++) {
			Button btn = ((Button) this.findViewById(i));
			btn.setTextColor(Color.RED);
			btn.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		TextView tvHead = (TextView) findViewById(R.id.tvheading);
		tvHead.setText(getResources().getString(R.string.lb_rchmenu_ecr));
		Cursor cursor	=  myDb.getECProfile(str_id);
		// Each row overwrites the same TextViews, so with several rows the last one wins; with no
		// rows the layout text stays and the visit list is never set, because it is loaded inside
		// this loop.
		while(cursor.moveToNext()) {
			// Bank code columns follow one rule below: 0 shows "NA", and any other code is turned
			// into a name by getBankName, for both wife and husband.
			String ashaName=getAshaName(getValueFromCursor("asha_id", cursor));
			
	        ((TextView)findViewById(R.id.tv_asha_name)).setText(ashaName);
	        ((TextView)findViewById(R.id.tv_sno)).setText(getValueFromCursor("rchSrNo", cursor));
	        ((TextView)findViewById(R.id.tv_rch_id)).setText(getValueFromCursor("rch_id", cursor));
	        ((TextView)findViewById(R.id.tv_date_of_reg)).setText(DBAdapter.strtodate(getValueFromCursor("survey_date", cursor)));
	        ((TextView)findViewById(R.id.tv_wife_name)).setText(getValueFromCursor("name", cursor));
	        ((TextView)findViewById(R.id.tv_wife_aadhaar_no)).setText(getValueFromCursor("adhar", cursor));
	        ((TextView)findViewById(R.id.tv_wife_bank_acc_no)).setText(getValueFromCursor("acc_no", cursor));
	        ((TextView)findViewById(R.id.tv_wife_bank_name)).setText((cursor.getInt(cursor.getColumnIndex("bank_code"))!=0)?myDb.getBankName(cursor.getInt(cursor.getColumnIndex("bank_code"))):"NA");
	        ((TextView)findViewById(R.id.tv_wife_bank_branch)).setText(getValueFromCursor("branch_name", cursor));
	        ((TextView)findViewById(R.id.tv_wife_ifsc_code)).setText(getValueFromCursor("ifsc_code", cursor));
	        ((TextView)findViewById(R.id.tv_wife_age_current)).setText(getValueFromCursor("age", cursor));
	        ((TextView)findViewById(R.id.tv_wife_age_at_marriage)).setText(getValueFromCursor("age_at_marriage", cursor));
	        ((TextView)findViewById(R.id.tv_husband_name)).setText(getValueFromCursor("hname", cursor));
	        ((TextView)findViewById(R.id.tv_husband_aadhaar_no)).setText(getValueFromCursor("hadhar", cursor));
	        ((TextView)findViewById(R.id.tv_husband_bank_acc_no)).setText(getValueFromCursor("hbank_acc", cursor));
	        ((TextView)findViewById(R.id.tv_husband_bank_name)).setText((cursor.getInt(cursor.getColumnIndex("hbank_name"))!=0)?myDb.getBankName(cursor.getInt(cursor.getColumnIndex("hbank_name"))):"NA");
	        ((TextView)findViewById(R.id.tv_husband_bank_branch)).setText(getValueFromCursor("hbank_branch", cursor));
	        ((TextView)findViewById(R.id.tv_husband_ifsc_code)).setText(getValueFromCursor("ex_text1", cursor));
	        ((TextView)findViewById(R.id.tv_husband_current_age)).setText(getValueFromCursor("hage", cursor));
	        ((TextView)findViewById(R.id.tv_husband_age_at_marriage)).setText(getValueFromCursor("hage_at_marriage", cursor));
	        ((TextView)findViewById(R.id.tv_address)).setText(getValueFromCursor("address", cursor));
	        // A religion code of 0 means none. The lookup is skipped and tv_religion stays blank.
	        ((TextView)findViewById(R.id.tv_religion)).setText("");
	        Cursor relCursor=null;
	        if(cursor.getInt(cursor.getColumnIndex("religion"))!=0)
	        {
	        	 relCursor=myDb.getReligionName(cursor.getInt(cursor.getColumnIndex("religion")));
	        }
	        if(relCursor!=null)
	        {
	        	// If several religion rows come back, the last Name_en is shown.
	        	while(relCursor.moveToNext()) 
	                ((TextView)findViewById(R.id.tv_religion)).setText(relCursor.getString(relCursor.getColumnIndex("Name_en")));
	        }
	        
	        // Caste, economic status and mobile-owner lookups share one try block, so an exception
	        // in one leaves the later fields inside the block unset.
	        try{
	        ((TextView)findViewById(R.id.tv_caste)).setText(getCaste(getValueFromCursor("caste", cursor)));
	        ((TextView)findViewById(R.id.tv_bpl)).setText(getEconomic(getValueFromCursor("bpl", cursor)));
	        String whose_mobile=myDb.getMobileNameUseCode(getValueFromCursor("whose_mobile", cursor));
	        Log.e("dfaf",whose_mobile+"-----"+getValueFromCursor("whose_mobile", cursor));
	        ((TextView)findViewById(R.id.tv_whose_mobile_no)).setText(whose_mobile);
	        ((TextView)findViewById(R.id.tv_mobile_no)).setText(getValueFromCursor("mobile", cursor));
	        }
	        catch(Exception e)
	        {
	        	// Failures here are only logged, and the fields after the block are still filled;
	        	// for example, youngest-child age joins ychild_year "2" and ychild_month "3" into
	        	// "2Year 3 Months", while an empty month gives "2Year ".
	        	e.printStackTrace();
	        }
	        ((TextView)findViewById(R.id.tv_male_children)).setText(getValueFromCursor("children_born_male", cursor));
	        ((TextView)findViewById(R.id.tv_female_children)).setText(getValueFromCursor("childern_born_female", cursor));
	        ((TextView)findViewById(R.id.tv_male_live_children)).setText(getValueFromCursor("alive_son", cursor));
	        ((TextView)findViewById(R.id.tv_female_live_children)).setText(getValueFromCursor("alive_daughter", cursor));
	        ((TextView)findViewById(R.id.tv_youngest_child_age)).setText(getValueFromCursor("ychild_year", cursor)+"Year "+(!getValueFromCursor("ychild_month", cursor).equals("")?getValueFromCursor("ychild_month", cursor)+" Months":""));
	        ((TextView)findViewById(R.id.tv_youngest_child_sex)).setText(getChildSex(getValueFromCursor("csex", cursor)));
	        ((TextView)findViewById(R.id.tv_ec_infertile_status)).setText(getValueFromCursor("infertile_refer", cursor));
	      
	        lv_visits=(ListView)findViewById(R.id.lv_visits);
	         
	        Cursor trackingsCursor = myDb.getEcTrackingList(str_id);
	        ArrayList<Visit> trackingList = new ArrayList<Visit>();
	        Log.e("tracking Count",trackingsCursor.getCount()+str_id);
	        // Builds one Visit per tracking row, in cursor order, with the visit date converted by
	        // strtodate.
	        while (trackingsCursor.moveToNext()) {
	        	Cursor method=myDb.getMethodName(getValueFromCursor("method", trackingsCursor));
	        	// Stays null when getMethodName returns no row; with several rows the last
	        	// method_en is kept.
	        	String methodStr = null;
	            while (method.moveToNext()) 
	            	 methodStr = method.getString(method.getColumnIndex("method_en"));
	            // Closed on each pass because a new lookup cursor is opened for every tracking
	            // row.
	            method.close();
	        
	        	trackingList.add(new Visit(DBAdapter.strtodate(getValueFromCursor("visit_date", trackingsCursor)),methodStr,getValueFromCursor("pregnant", trackingsCursor), getValueFromCursor("pregnant_test", trackingsCursor),getValueFromCursor("preg_result", trackingsCursor)));
			}
	        lv_visits.setAdapter(new VisitsBaseAdapter(this, trackingList));
	        lv_visits.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// keep the parent scroll view from stealing the list's touch events
		        	  v.getParent().requestDisallowInterceptTouchEvent(true);
					// Returning false leaves the event unconsumed, so the ListView still scrolls
					// and handles taps itself.
					return false;
				}
			});
		}
	}
	@Override
	public void Pback(View v) {
		finish();
	}

	@Override
	public void Phome(View v) {
		Intent i	=	new Intent(getApplicationContext(),Home.class);
		i.putExtra("finish_all", true);
		// CLEAR_TOP with SINGLE_TOP reuses an existing Home instance and removes the activities
		// above it, instead of starting a second Home.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);
	}

	/**
	 * Does nothing; this screen fills its views through loadInfotoViews instead.
	 */
	@Override
	protected void loadInfoViews(String id) {
		
	}
}
