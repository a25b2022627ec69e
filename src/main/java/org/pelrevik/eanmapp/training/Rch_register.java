/*
 * Menu of RCH register tiles. onCreate looks up the nine tiles and registers the activity as the
 * click listener for each. onClick maps the clicked tile to its register screen and "type" extra,
 * and forwards the "language" extra this screen was started with.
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
 * The RCH register menu (Home's RCH tile): one tile per register, each opening the register the
 * drawer's RCH register group opens, with the same "type".
 */
public class Rch_register extends ParentActivity implements View.OnClickListener {

	LinearLayout ll_integrated, ll_ec, ll_pw, ll_anc, ll_delivery, ll_highrisk, ll_child, ll_lbw, ll_severe;
	ToggleButton internet_status;
	/**
	 * Null when the screen was started without extras; it is still passed on as null.
	 */
	String language;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.rch_register);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			language = extras.getString("language");
		}
		((TextView) findViewById(R.id.tvheading)).setText(getResources().getString(R.string.lb_mnact_rchregister));
		internet_status = (ToggleButton) findViewById(R.id.internet_status);
		internet_status.setBackgroundResource(Connectivity.isConnectingToInternet(getApplicationContext())
				? R.drawable.btn_internet2 : R.drawable.btn_internet1);

		ll_integrated = (LinearLayout) findViewById(R.id.ll_rr_integrated);
		ll_ec = (LinearLayout) findViewById(R.id.ll_rr_ec);
		ll_pw = (LinearLayout) findViewById(R.id.ll_rr_pw);
		ll_anc = (LinearLayout) findViewById(R.id.ll_rr_anc);
		ll_delivery = (LinearLayout) findViewById(R.id.ll_rr_delivery);
		ll_highrisk = (LinearLayout) findViewById(R.id.ll_rr_highrisk);
		ll_child = (LinearLayout) findViewById(R.id.ll_rr_child);
		ll_lbw = (LinearLayout) findViewById(R.id.ll_rr_lbw);
		ll_severe = (LinearLayout) findViewById(R.id.ll_rr_severe);
		// Every tile id must exist in the layout; a missing one leaves a null field and the
		// click-listener call fails.
		for (LinearLayout tile : new LinearLayout[] { ll_integrated, ll_ec, ll_pw, ll_anc, ll_delivery, ll_highrisk,
				ll_child, ll_lbw, ll_severe }) {
			tile.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		Intent i;
		// Tiles are matched by identity against the fields captured in onCreate.
		if (v == ll_integrated) {
			i = new Intent(getApplicationContext(), Integrated_Rch_Register.class);
		} else if (v == ll_ec) {
			i = new Intent(getApplicationContext(), EcRegisterListActivity.class);
		} else if (v == ll_child || v == ll_lbw) {
			i = new Intent(getApplicationContext(), ChildRegisterListActivity.class);
			i.putExtra("type", v == ll_child ? "childTracking" : "lbw");
		} else {
			// Only the nine tiles reach here, so the final fallback is the severe anaemia tile;
			// for example, the delivery tile sends "pnc".
			i = new Intent(getApplicationContext(), PwRegisterListActivity.class);
			i.putExtra("type", v == ll_pw ? "pwTracking" : v == ll_anc ? "anc" : v == ll_delivery ? "pnc"
					: v == ll_highrisk ? "highrisk" : "severeanemic");
		}
		// The language is forwarded to every target, including those that get no type.
		i.putExtra("language", language);
		startActivity(i);
	}
}
