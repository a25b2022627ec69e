/*
 * Shows a menu of eight dashboard tiles and opens the Dashboard screen for whichever tile is
 * tapped. onCreate hides the title bar, inflates the layout, colours the internet indicator from a
 * one-time connectivity check, and registers the activity as the click listener for every tile.
 * onClick maps each tile to a number from 1 to 8 and sends it twice: as the int extra "arep_id"
 * and as the string extra "dash". Back closes only this screen, while home returns to an existing
 * Home activity and clears everything above it.
 */
package org.pelrevik.eanmapp.training;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

public class Dashboard_menu extends ParentActivity implements View.OnClickListener {
		
	String block1;
	String chc1;
	String subcenter1;
	String distt1;
	String village1;
	
	LinearLayout btnreg,btnfp,btnanc,btndelivery,btnpnc,btnimmu,btnci,btnkpi;
	
	/**
	 * Static, so the last connectivity result is shared by every instance of this class rather
	 * than kept per screen; it is written in onCreate.
	 */
	static boolean radio_on = false;
	int rep_ind=-1;
	int arep_id=-1;
	
	ToggleButton internet_status;
	
	String district_code;
	String state_code;
	String taluka_code;
	String healthblock_code;
	String healthfacility_code;
	String village_code;
	String healthsubfacility_code;
	String asha_id,anm_id;

	

	
	String language;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must run before setContentView, because Android rejects window feature requests once the
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.dashboard_menu);
		
		internet_status=(ToggleButton)findViewById(R.id.internet_status);			
		// Checked once per creation, so the indicator keeps its colour even if connectivity
		// changes while the screen stays open.
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if (radio_on ==true) {							
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		} else {							
			internet_status.setBackgroundResource(R.drawable.btn_internet1);				
		}
		
		
		TextView tvHead=(TextView)findViewById(R.id.tvheading);
		tvHead.setText(getResources().getString(R.string.dashboard));
		
		btnreg =(LinearLayout) findViewById(R.id.btnreg);
		btnfp =(LinearLayout) findViewById(R.id.btnfp);
		btnanc =(LinearLayout) findViewById(R.id.btnanc);
		btndelivery =(LinearLayout) findViewById(R.id.btndelivery);
		btnpnc =(LinearLayout) findViewById(R.id.btnpnc);
		btnimmu =(LinearLayout) findViewById(R.id.btnimmu);
		btnci =(LinearLayout) findViewById(R.id.btnci);
		btnkpi =(LinearLayout) findViewById(R.id.btnkpi);
	
		// All eight tiles share this activity as their listener, so onClick has to tell them apart
		// by view identity.
		btnreg.setOnClickListener(this);
		btnfp.setOnClickListener(this);
		btnanc.setOnClickListener(this);
		btndelivery.setOnClickListener(this);
		btnpnc.setOnClickListener(this);
		btnimmu.setOnClickListener(this);
		btnci.setOnClickListener(this);
		btnkpi.setOnClickListener(this);	
		
						
	}
	@Override
    public void onClick(View butt) {   
    	// The checks are separate ifs with no else; each tile is a different view object, so at
    	// most one branch runs per tap. For example, tapping btnanc sends arep_id 3 and dash "3".
    	if (butt == btnreg) {
    		
    		Intent i = new Intent(getApplicationContext(), Dashboard.class);
    		i.putExtra("arep_id",1);
    		i.putExtra("dash", "1");
    		startActivity(i);
    		
    	}   	
    	if (butt == btnfp) {
    		Intent i = new Intent(getApplicationContext(), Dashboard.class);
    		i.putExtra("arep_id",2);
    		i.putExtra("dash", "2");
    		startActivity(i);
    		
    	}
    	if (butt == btnanc) {
    		Intent i = new Intent(getApplicationContext(), Dashboard.class);
    		i.putExtra("arep_id",3);
    		i.putExtra("dash", "3");
    		startActivity(i);
 
    	}
    	if (butt == btndelivery) {
    		Intent i = new Intent(getApplicationContext(), Dashboard.class);
    		i.putExtra("arep_id",4);
    		i.putExtra("dash", "4");
    		startActivity(i);
    		
    	}
    	if (butt == btnpnc) {
    		
    		Intent i = new Intent(getApplicationContext(), Dashboard.class);
    		i.putExtra("arep_id",5);
    		i.putExtra("dash", "5");
    		startActivity(i);
    	}
    	
    	if (butt == btnimmu) {
    		Intent i = new Intent(getApplicationContext(), Dashboard.class);
    		i.putExtra("arep_id",6);
    		i.putExtra("dash", "6");
    		startActivity(i);
       	}
    	if (butt == btnci) {
    		Intent i = new Intent(getApplicationContext(), Dashboard.class);
    		i.putExtra("arep_id",7);
    		i.putExtra("dash", "7");
    		startActivity(i);
 
    	}
    	if (butt == btnkpi) {
    		Intent i = new Intent(getApplicationContext(), Dashboard.class);
    		i.putExtra("arep_id",8);
    		i.putExtra("dash", "8");
    		startActivity(i);
 
    	}
    	
    	}
	
	@Override
    	public void Pback(View v) {
		// Closes only this activity, so whatever screen lies beneath it in the back stack shows
		// again.
		finish();
    		
	}
	
    @Override
   	public void Phome(View v) {
       	
    	// With CLEAR_TOP and SINGLE_TOP, a Home already in the back stack is reused: the
    	// activities above it are finished and this intent, carrying finish_all, is delivered to
    	// that Home instead of creating a new one.
    	Intent intent=new Intent(getApplicationContext(),Home.class);
		intent.putExtra("finish_all", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		
       	
   	}
	

}
