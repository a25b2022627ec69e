/*
 * Shows the child option of advanced search. It offers a screenshot button and an internet
 * indicator, and one row that opens the Advance_search_pw screen. Back and home actions are
 * overridden from ParentActivity.
 */
package org.pelrevik.eanmapp.training;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

public class Advance_search_child extends ParentActivity {
	LinearLayout LLnrLayout, RlnrLayout;
	ToggleButton internet_status;
	static boolean radio_on = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.advanced_layout_child);
		ImageView home_screen_capture = (ImageView) findViewById(R.id.home_screen_capture);
		home_screen_capture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SuperActivity.takeScreenshot(Advance_search_child.this);
				Toast.makeText(getApplicationContext(), R.string.screen_captured, Toast.LENGTH_SHORT).show();

			}
		});

		// internet button to check the status
		// of internet connectivity
		internet_status = (ToggleButton) findViewById(R.id.internet_status);
		// Connectivity is checked once here, and the toggle's background is not refreshed
		// afterwards.
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if (radio_on) {
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		} else {
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}
		TextView tvHead = (TextView) findViewById(R.id.tvheading);
		tvHead.setText(getResources().getString(R.string.lb_asc_as));
		LLnrLayout = (LinearLayout) findViewById(R.id.LLnrLayout);
		LLnrLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent searchIntent = new Intent(Advance_search_child.this,
						Advance_search_pw.class);
				startActivity(searchIntent);
				// Finishing this screen means Back from the next screen does not return here.
				finish();
			}
		});
	}

	@Override
	public void Pback(View v) {
		finish();
	}

	@Override
	public void Phome(View v) {
		Intent intent = new Intent(getApplicationContext(),Home.class);
		// CLEAR_TOP with SINGLE_TOP brings an existing Home forward and removes the screens above
		// it.
		intent.putExtra("finish_all", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}
	
	 
}
