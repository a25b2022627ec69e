/*
 * Fills the location screen from two sources. The launching intent's extras give the name, the ANM
 * id and a first block value. The database then overwrites the block and fills state, district,
 * PHC and sub-centre from the first row of getVillageDetails1, and the villages from
 * getSelectVillagenew are shown one per line. The internet toggle reflects connectivity only at
 * creation time.
 */
package org.pelrevik.eanmapp.training;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;
import android.widget.ToggleButton;

/**
 * Shows where the ANM works: her state, district, block, PHC, sub-centre and villages, as the
 * first-start download stored them. Opened from Home's location icon and the drawer's Location
 * item with the extras block, name, subId, cdate and language.
 */
public class ANM_Location extends ParentActivity {

	private DBAdapter mydb;
	String block, name, subId, cdate, language;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.anm_location);

		// Without extras these fields stay null, and the views set from them show no text.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			block = extras.getString("block");
			name = extras.getString("name");
			subId = extras.getString("subId");
			cdate = extras.getString("cdate");
			language = extras.getString("language");
		}

		ToggleButton internet_status = (ToggleButton) findViewById(R.id.internet_status);
		if (Connectivity.isConnectingToInternet(getApplicationContext())) {
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		} else {
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}
		((TextView) findViewById(R.id.tvheading)).setText(getResources().getString(R.string.lb_mnact_location));

		((TextView) findViewById(R.id.loc_name)).setText(name);
		((TextView) findViewById(R.id.loc_anm_id)).setText(subId);
		((TextView) findViewById(R.id.loc_block)).setText(block);

		mydb = DBAdapter.getInstance(getApplicationContext());
		Cursor c = mydb.getVillageDetails1();
		// With no details row, the block keeps the value from the extras and the other location
		// views keep what the layout gives them.
		if (c.moveToFirst()) {
			((TextView) findViewById(R.id.loc_state)).setText(c.getString(c.getColumnIndex("StateName")));
			((TextView) findViewById(R.id.loc_district)).setText(c.getString(c.getColumnIndex("Dist_Name")));
			((TextView) findViewById(R.id.loc_block)).setText(c.getString(c.getColumnIndex("Block_Name")));
			((TextView) findViewById(R.id.loc_phc)).setText(c.getString(c.getColumnIndex("Phc_Name")));
			((TextView) findViewById(R.id.loc_subcenter)).setText(c.getString(c.getColumnIndex("SubPhc_Name")));
		}
		// Closed before c is reassigned to the village query.
		c.close();

		StringBuilder villages = new StringBuilder();
		c = mydb.getSelectVillagenew();
		while (c.moveToNext()) {
			// The newline goes before every name but the first, so there is no trailing line
			// break; with no villages the text is empty.
			if (villages.length() > 0) {
				villages.append("\n");
			}
			villages.append(c.getString(c.getColumnIndex("village_name")));
		}
		c.close();
		((TextView) findViewById(R.id.loc_villages)).setText(villages.toString());
	}
}
