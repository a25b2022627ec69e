/*
 * Offers six video categories as tappable layouts, each opening VideoList with the arep_id code
 * that VideoList filters on: 0 allvideos, 1 anc, 2 pnc, 3 delivery, 4 child, 5 fplanning. On
 * creation it makes sure the ejan folder on external storage exists and picks the internet
 * toggle's background from a single connectivity check. Pback and Phome give back and home
 * navigation.
 */
package org.pelrevik.eanmapp.training;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class Video_menu extends ParentActivity implements View.OnClickListener {
	LinearLayout allvideos,anc,pnc,delivery,child,fplanning;	
	ToggleButton internet_status;
	/**
	 * Static, so the last check by any instance is what every instance sees.
	 */
	static boolean radio_on = false;
	ExpandableListView expListView;
    ExpandableListAdapter listAdapter;
   
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;
    String state_code = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//remove title
	     requestWindowFeature(Window.FEATURE_NO_TITLE);
	        
		// Follows requestWindowFeature because window features must be requested before content is
		// set.
		setContentView(R.layout.video_menu);
		 Bundle extras = getIntent().getExtras();		
		    // state_code keeps its empty default when no extras arrive; it is forwarded only for
		    // the all-videos choice.
		    if(extras != null){
		    	state_code=extras.getString("state_code");
		    }

		    // Makes sure the ejan folder exists before any video screen reached from here reads or
		    // writes in it.
		    File file = new File(Environment.getExternalStorageDirectory()+"/ejan");
		      if (!file.exists() || !file.isDirectory()) {
		              
		    		// if not exist then create folder
		    		File folder = new File(Environment.getExternalStorageDirectory()
		    				+ "/ejan");
		    		folder.mkdirs();
		    		
		      }
		
		internet_status = (ToggleButton) findViewById(R.id.internet_status);
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if (radio_on) {
			
			internet_status.setBackgroundResource(R.drawable.btn_internet2);

		}

		else
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		
		allvideos=(LinearLayout)findViewById(R.id.allvideos);
		anc=(LinearLayout)findViewById(R.id.anc);
		pnc=(LinearLayout)findViewById(R.id.pnc);
		delivery=(LinearLayout)findViewById(R.id.delivery);
		child=(LinearLayout)findViewById(R.id.child);
		fplanning=(LinearLayout)findViewById(R.id.fplanning);
		
		// All six tiles share this activity as their listener; onClick tells them apart by view
		// id.
		allvideos.setOnClickListener(this);
		anc.setOnClickListener(this);
		pnc.setOnClickListener(this);
		delivery.setOnClickListener(this);
		child.setOnClickListener(this);
		fplanning.setOnClickListener(this);
	
	}

	/**
	 * Closes only this menu, bringing back the screen beneath it.
	 */
	@Override
	public void Pback(View v) {	
		finish();		
	}

	@Override
	public void Phome(View v) {
		
	     Intent i = new Intent(getApplicationContext(), Home.class);
	     i.putExtra("finish_all", true);
	     // CLEAR_TOP with SINGLE_TOP: if Home is already in the task, every activity above it is
	     // finished and the existing Home receives this intent instead of a new instance being
	     // created.
	     i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
	     startActivity(i);
		
	}

	@Override
	public void onClick(View v) {
		
		// Each code sent here must match one of VideoList's filter branches; an unmatched code
		// gives an empty list there.
		switch (v.getId()) {
        case R.id.pnc:
            Intent i = new Intent(getApplicationContext(), VideoList.class);
            i.putExtra("arep_id", 2);
            startActivity(i);
            break;

        case R.id.fplanning:
            Intent k = new Intent(getApplicationContext(), VideoList.class);
            k.putExtra("arep_id", 5);
            startActivity(k);
            break;

        case R.id.anc:
            Intent a = new Intent(getApplicationContext(), VideoList.class);
            a.putExtra("arep_id", 1);
            startActivity(a);
            break;

        case R.id.child:
            Intent iichlid = new Intent(getApplicationContext(), VideoList.class);
            iichlid.putExtra("arep_id", 4);
            startActivity(iichlid);
            break;

        // Only this case forwards state_code; for the others VideoList finds no state_code extra.
        case R.id.allvideos:
            Intent iallvideos = new Intent(getApplicationContext(), VideoList.class);
            iallvideos.putExtra("arep_id", 0);
            iallvideos.putExtra("state_code", state_code);
            startActivity(iallvideos);
            break;

        case R.id.delivery:
            Intent idel = new Intent(getApplicationContext(), VideoList.class);
            idel.putExtra("arep_id", 3);
            startActivity(idel);
            break;
    }
		
	}
	
     
}
