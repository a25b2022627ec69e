/*
 * Work-plan menu screen that shows an internet status toggle and copies user and location
 * identifiers from its launch intent. Six tiles reopen WorkPlan_menu_vhsn with those identifiers
 * and a tile-specific arep_id. The high-risk tile opens HighRisk_menu with no extras, and the
 * low-birth-weight tile opens HighRisk_list with only arep_id. Pback closes the screen and Phome
 * returns to Home.
 */
package org.pelrevik.eanmapp.training;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

/**
 * This is the work-plan hub. Each tile opens WorkPlan_menu_vhsn with the same location and user extras,
 * and an arep_id picks the report.
 */
public class WorkPlan_list extends ParentActivity implements View.OnClickListener {

	/**
	 * These stay null when the intent has no extras. Each is then forwarded to WorkPlan_menu_vhsn
	 * as a null string extra.
	 */
	String asha_id, village1, chc1, subcenter1, block1, distt1, anm_id, language, state_code, district_code, healthblock_code,
			healthfacility_code, healthsubfacility_code, village_code, taluka_code;
	LinearLayout btnsubcenter, btnvillage, btnanm, btnasha,btnbeneficiary, btnservice, btnHighRisk,btnlbwchild;
	int rep_ind = -1, arep_id = -1;
	/**
	 * radio_on is static, so all instances share it, and each onCreate overwrites it.
	 */
	static boolean radio_on=false;
	ToggleButton internet_status;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.workplan_list);
		
		internet_status = (ToggleButton)findViewById(R.id.internet_status);
		// Connectivity is checked once at creation, and the background is not refreshed if the
		// network changes later.
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		// btn_internet2 marks an online device and btn_internet1 an offline one.
		if (radio_on) {
			internet_status.setBackgroundResource(R.drawable.btn_internet2);

		} else {
			internet_status.setBackgroundResource(R.drawable.btn_internet1);

		}

		String text1;
		TextView tvHead = (TextView) findViewById(R.id.tvheading);
		text1 = getResources().getString(R.string.lb_wp_wp);
		tvHead.setText(text1);

		// Every key is read with getString, so an extra stored under another type or missing comes
		// back as null.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			asha_id = extras.getString("asha_id");
			village1 = extras.getString("village");
			chc1 = extras.getString("chc");
			subcenter1 = extras.getString("subcenter");
			block1 = extras.getString("block");
			distt1 = extras.getString("distt");
			anm_id = extras.getString("anm_id");
			language = extras.getString("language");

			state_code = extras.getString("state_code");
			district_code = extras.getString("district_code");
			healthblock_code = extras.getString("healthblock_code");
			healthfacility_code = extras.getString("healthfacility_code");
			healthsubfacility_code = extras.getString("healthsubfacility_code");
			village_code = extras.getString("village_code");
			taluka_code = extras.getString("taluka_code");
		}
		// Each tile is a LinearLayout that reports to this activity's onClick. A tile left out of
		// setOnClickListener would never react.
		btnsubcenter = (LinearLayout) findViewById(R.id.btnsubcenter);
		btnservice = (LinearLayout) findViewById(R.id.btnservice);
		btnvillage = (LinearLayout) findViewById(R.id.btnvillage);
		btnHighRisk = (LinearLayout)findViewById(R.id.btnHighRisk);
		btnlbwchild = (LinearLayout)findViewById(R.id.btnlbwchild);
		btnanm = (LinearLayout) findViewById(R.id.btnanm);
		btnasha = (LinearLayout) findViewById(R.id.btnasha);
		btnbeneficiary = (LinearLayout) findViewById(R.id.btnbeneficiary);
		btnsubcenter.setOnClickListener(this);
		btnvillage.setOnClickListener(this);
		btnHighRisk.setOnClickListener(this);
		btnlbwchild.setOnClickListener(this);
		btnanm.setOnClickListener(this);
		btnservice.setOnClickListener(this);
		btnasha.setOnClickListener(this);
		btnbeneficiary.setOnClickListener(this);
	}

	/**
	 * Matching is by view identity. The checks are separate ifs, but a click comes from one view,
	 * so only one branch runs.
	 */
	public void onClick(View butt) {
		if (butt == btnbeneficiary) {
			Intent i = new Intent(getApplicationContext(), WorkPlan_menu_vhsn.class);
			// The arep_id values seen are 5 for beneficiary, 1 for ANM, 2 for subcenter, 11 for
			// service, 3 for village and 4 for ASHA. WorkPlan_menu_vhsn depends on these numbers.
			i.putExtra("arep_id", 5);
			i.putExtra("asha_id", asha_id);
			i.putExtra("village", village1);
			i.putExtra("chc", chc1);
			i.putExtra("subcenter", subcenter1);
			i.putExtra("block", block1);
			i.putExtra("distt", distt1);
			i.putExtra("anm_id", anm_id);
			i.putExtra("language", language);
			i.putExtra("state_code", state_code);
			i.putExtra("district_code", district_code);
			i.putExtra("healthblock_code", healthblock_code);
			i.putExtra("healthfacility_code", healthfacility_code);
			i.putExtra("healthsubfacility_code", healthsubfacility_code);
			i.putExtra("village_code", village_code);
			i.putExtra("taluka_code", taluka_code);
			startActivity(i);
		}
		// This block and the four after it repeat the beneficiary block except for the arep_id
		// value. A change to the forwarded extras has to be made in all six.
		if (butt == btnanm) {
			Intent i = new Intent(getApplicationContext(), WorkPlan_menu_vhsn.class);
			i.putExtra("arep_id", 1);
			i.putExtra("asha_id", asha_id);
			i.putExtra("village", village1);
			i.putExtra("chc", chc1);
			i.putExtra("subcenter", subcenter1);
			i.putExtra("block", block1);
			i.putExtra("distt", distt1);
			i.putExtra("anm_id", anm_id);
			i.putExtra("language", language);
			i.putExtra("state_code", state_code);
			i.putExtra("district_code", district_code);
			i.putExtra("healthblock_code", healthblock_code);
			i.putExtra("healthfacility_code", healthfacility_code);
			i.putExtra("healthsubfacility_code", healthsubfacility_code);
			i.putExtra("village_code", village_code);
			i.putExtra("taluka_code", taluka_code);
			startActivity(i);
		}
		if (butt == btnsubcenter) {
			Intent i = new Intent(getApplicationContext(), WorkPlan_menu_vhsn.class);
			i.putExtra("arep_id", 2);
			i.putExtra("asha_id", asha_id);
			i.putExtra("village", village1);
			i.putExtra("chc", chc1);
			i.putExtra("subcenter", subcenter1);
			i.putExtra("block", block1);
			i.putExtra("distt", distt1);
			i.putExtra("anm_id", anm_id);
			i.putExtra("language", language);
			i.putExtra("state_code", state_code);
			i.putExtra("district_code", district_code);
			i.putExtra("healthblock_code", healthblock_code);
			i.putExtra("healthfacility_code", healthfacility_code);
			i.putExtra("healthsubfacility_code", healthsubfacility_code);
			i.putExtra("village_code", village_code);
			i.putExtra("taluka_code", taluka_code);
			startActivity(i);
		}
		if (butt == btnservice) {
			Intent i = new Intent(getApplicationContext(), WorkPlan_menu_vhsn.class);
			// The service tile sends 11, the only value outside the 1 to 5 run used by the other
			// work-plan tiles.
			i.putExtra("arep_id", 11);
			i.putExtra("asha_id", asha_id);
			i.putExtra("village", village1);
			i.putExtra("chc", chc1);
			i.putExtra("subcenter", subcenter1);
			i.putExtra("block", block1);
			i.putExtra("distt", distt1);
			i.putExtra("anm_id", anm_id);
			i.putExtra("language", language);
			i.putExtra("state_code", state_code);
			i.putExtra("district_code", district_code);
			i.putExtra("healthblock_code", healthblock_code);
			i.putExtra("healthfacility_code", healthfacility_code);
			i.putExtra("healthsubfacility_code", healthsubfacility_code);
			i.putExtra("village_code", village_code);
			i.putExtra("taluka_code", taluka_code);
			startActivity(i);
		}
		if (butt == btnvillage) {
			Intent i = new Intent(getApplicationContext(), WorkPlan_menu_vhsn.class);
			i.putExtra("arep_id", 3);
			i.putExtra("asha_id", asha_id);
			i.putExtra("village", village1);
			i.putExtra("chc", chc1);
			i.putExtra("subcenter", subcenter1);
			i.putExtra("block", block1);
			i.putExtra("distt", distt1);
			i.putExtra("anm_id", anm_id);
			i.putExtra("language", language);
			i.putExtra("state_code", state_code);
			i.putExtra("district_code", district_code);
			i.putExtra("healthblock_code", healthblock_code);
			i.putExtra("healthfacility_code", healthfacility_code);
			i.putExtra("healthsubfacility_code", healthsubfacility_code);
			i.putExtra("village_code", village_code);
			i.putExtra("taluka_code", taluka_code);
			startActivity(i);
		}
		if (butt == btnasha) {
			Intent i = new Intent(getApplicationContext(), WorkPlan_menu_vhsn.class);
			i.putExtra("arep_id", 4);
			i.putExtra("asha_id", asha_id);
			i.putExtra("village", village1);
			i.putExtra("chc", chc1);
			i.putExtra("subcenter", subcenter1);
			i.putExtra("block", block1);
			i.putExtra("distt", distt1);
			i.putExtra("anm_id", anm_id);
			i.putExtra("language", language);
			i.putExtra("state_code", state_code);
			i.putExtra("district_code", district_code);
			i.putExtra("healthblock_code", healthblock_code);
			i.putExtra("healthfacility_code", healthfacility_code);
			i.putExtra("healthsubfacility_code", healthsubfacility_code);
			i.putExtra("village_code", village_code);
			i.putExtra("taluka_code", taluka_code);
			startActivity(i);
		}
		if (butt == btnHighRisk) {
			// HighRisk_menu gets no location or user extras, unlike the work-plan tiles.
			Intent i = new Intent(getApplicationContext(), HighRisk_menu.class);
			
			startActivity(i);
		}
		if (butt == btnlbwchild) {
			Intent i = new Intent(getApplicationContext(), HighRisk_list.class);
			// This tile sends the same arep_id as the ASHA tile, but to HighRisk_list and with no
			// other extras.
			i.putExtra("arep_id", 4);
			startActivity(i);
		}
	}

	/**
	 * The View parameter gives the signature Android requires for a click handler named in a
	 * layout.
	 */
	public void Pback(View v) {
		finish();
	}

	public void Phome(View v) {
		// CLEAR_TOP with SINGLE_TOP reuses a running Home in the task and finishes the activities
		// above it. finish_all goes along as a boolean extra.
		Intent intent = new Intent(this.getApplicationContext(), Home.class);
		intent.putExtra("finish_all", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}

}
