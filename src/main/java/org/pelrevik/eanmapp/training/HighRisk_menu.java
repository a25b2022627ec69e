/*
 * Shows four high-risk counts read from DBAdapter when the screen is created. Tapping a category
 * panel opens HighRisk_list for that category, passing its number as the arep_id extra. The counts
 * are read only in onCreate, so they do not change when the user comes back from a list.
 */
package org.pelrevik.eanmapp.training;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

public class HighRisk_menu extends ParentActivity implements OnClickListener {
	
	LinearLayout btnhighBP,btnlowBP,btnhb,btnweight;
	TextView highBPCount,lowBPCount,hbcount,weightcount;
	private DBAdapter mydb;
	int rep_ind=-1;
	int arep_id=-1;
	ToggleButton internet_status;
	/**
	 * Static, so the connectivity result is shared across instances of this screen.
	 */
	static boolean radio_on = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.highrisk_menu);
		
		internet_status	= (ToggleButton)findViewById(R.id.internet_status);
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if (radio_on) {
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		}
		else {
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}
		
		//Home Screen capture
		ImageView home_screen_capture	= (ImageView)findViewById(R.id.home_screen_capture);
		home_screen_capture.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SuperActivity.takeScreenshot(HighRisk_menu.this);
				Toast.makeText(getApplicationContext(), R.string.screen_captured, Toast.LENGTH_SHORT).show();
			}
		});
		
		mydb 	= DBAdapter.getInstance(getApplicationContext());
		btnhighBP=(LinearLayout)findViewById(R.id.btnhighBP);
		btnlowBP=(LinearLayout)findViewById(R.id.btnlowBP);
		btnhb=(LinearLayout)findViewById(R.id.btnhb);
		btnweight=(LinearLayout)findViewById(R.id.btnweight);
		
		highBPCount=(TextView)findViewById(R.id.highBPCount);
		// Each count is read once here and is not refreshed while the activity stays alive.
		highBPCount.setText(mydb.getHighBpCount());
		lowBPCount=(TextView)findViewById(R.id.lowBPCount);
		lowBPCount.setText(mydb.getLowBPCount());
		hbcount=(TextView)findViewById(R.id.hbcount);
		hbcount.setText(mydb.getHBCount());
		weightcount=(TextView)findViewById(R.id.weightcount);
		weightcount.setText(mydb.getWeightCount());
		

  		// The activity handles all four panel taps itself in onClick.
  		btnhighBP.setOnClickListener(this);
  		btnlowBP.setOnClickListener(this);
  		btnhb.setOnClickListener(this);
  		btnweight.setOnClickListener(this);
	}

	@Override
	public void onClick(View butt) {
		
		// Compares the tapped view by reference. Each extra must match a case in HighRisk_list's
		// switch: 0 is high BP, 1 low BP, 2 hemoglobin and 3 weight.
		if (butt == btnhighBP) {
			Intent i = new Intent(getApplicationContext(), HighRisk_list.class);
			i.putExtra("arep_id",0); 
			startActivity(i);
		}
		
		if (butt == btnlowBP) {
			Intent i = new Intent(getApplicationContext(), HighRisk_list.class);
			i.putExtra("arep_id",1); 
			startActivity(i);
		}
		if (butt == btnhb) {
			Intent i = new Intent(getApplicationContext(), HighRisk_list.class);
			i.putExtra("arep_id",2); 
			startActivity(i);
		}
		
		if (butt == btnweight) {
			Intent i = new Intent(getApplicationContext(), HighRisk_list.class);
			i.putExtra("arep_id",3); 
			startActivity(i);
		}
	}
	
	@Override
	public void Pback(View v) {
		// Finishes only this menu, returning to whatever launched it.
		finish();
	}

	@Override
	public void Phome(View v) {
		Intent intent = new Intent(getApplicationContext(), Home.class);
		intent.putExtra("finish_all", true);
		// Same Home navigation as in HighRisk_list: an existing Home instance comes forward, and
		// the activities above it are cleared.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}
}
