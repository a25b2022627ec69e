/*
 * A menu screen with three buttons. Each one starts another screen and passes along the location
 * codes and ids that this screen received as extras. The download and logistic buttons open
 * Logistic_used and Logistic with asha_id as a String. The due button opens WorkPlan_menu_vhsn
 * with asha_id as an Integer, a fixed arep_id of 1 and the village name. The connection icon is
 * set once at creation. The header's back action closes this screen, and its home action returns
 * to Home.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import java.util.Locale;

import org.pelrevik.control.MyTextView;

public class VhsnDay extends ParentActivity implements View.OnClickListener {
	LinearLayout btnDownload, btnDue, btnLogistic;
	Locale myLocale;
	String village1, subcenter1, anm_id, subId, block1, chc1, distt1, language;
	/**
	 * An Integer read with Bundle.getInt, which gives 0 for a missing key; it is sent as a String
	 * or an Integer depending on the target screen.
	 */
	Integer asha_id;
	String state_code, district_code, healthblock_code, healthfacility_code,
			taluka_code, village_code;
	int rep_ind = -1;
	String healthsubfacility_code;
	ToggleButton internet_status;
	/**
	 * Static, so every instance shares the last connectivity result.
	 */
	static boolean radio_on = false;
	MyTextView tvheading;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.vhsnd_day);
		setLocale("");
		this.internet_status = (ToggleButton) findViewById(R.id.internet_status);

		// btn_internet2 marks a connection and btn_internet1 its absence.
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if (radio_on == true) {
			this.internet_status
					.setBackgroundResource(R.drawable.btn_internet2);

		} else {
			this.internet_status
					.setBackgroundResource(R.drawable.btn_internet1);

		}

		// The extras are only read when present, so without them every field keeps its default.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			asha_id = extras.getInt("asha_id");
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
			healthsubfacility_code = extras
					.getString("healthsubfacility_code");
			village_code = extras.getString("village_code");
			taluka_code = extras.getString("taluka_code");
		}
		btnDownload = (LinearLayout) findViewById(R.id.btnDownload);
		btnDue = (LinearLayout) findViewById(R.id.btnDue);
		btnLogistic = (LinearLayout) findViewById(R.id.btnLogistic);
		tvheading = (MyTextView) findViewById(R.id.tvheading);
		tvheading.setText(getResources().getString(R.string.lb_mnact_vhnd));
		btnDownload.setOnClickListener(this);
		btnDue.setOnClickListener(this);
		btnLogistic.setOnClickListener(this);
	}

	@Override
	public void onClick(View butt) {

		// The three branches compare by identity against the fields assigned in onCreate, so only
		// these buttons match.
		if (butt == btnDownload) {
			Intent i = new Intent(getApplicationContext(), Logistic_used.class);
			i.putExtra("asha_id", asha_id.toString());
			i.putExtra("chc", chc1);
			i.putExtra("subcenter", subcenter1);
			i.putExtra("block", block1);
			i.putExtra("distt", distt1);
			i.putExtra("anm_id", anm_id);
			i.putExtra("state_code", state_code);
			i.putExtra("district_code", district_code);
			i.putExtra("healthblock_code", healthblock_code);
			i.putExtra("healthfacility_code", healthfacility_code);
			i.putExtra("healthsubfacility_code", healthsubfacility_code);
			i.putExtra("village_code", village_code);
			i.putExtra("taluka_code", taluka_code);

			i.putExtra("language", language);
			// Reapplies the app-wide locale before the next screen starts; setLocale ignores the
			// language argument.
			setLocale(language);
			startActivity(i);

		}
		if (butt == btnDue) {
			Intent i = new Intent(getApplicationContext(),
					WorkPlan_menu_vhsn.class);
			// arep_id goes as an int here, and asha_id as an Integer, unlike the other two
			// targets, which get it as a String.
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
		// Sends the same extras as the download branch, but to Logistic.
		if (butt == btnLogistic) {
			Intent i = new Intent(getApplicationContext(), Logistic.class);
			i.putExtra("asha_id", asha_id.toString());
			i.putExtra("chc", chc1);
			i.putExtra("subcenter", subcenter1);
			i.putExtra("block", block1);
			i.putExtra("distt", distt1);
			i.putExtra("anm_id", anm_id);
			i.putExtra("state_code", state_code);
			i.putExtra("district_code", district_code);
			i.putExtra("healthblock_code", healthblock_code);
			i.putExtra("healthfacility_code", healthfacility_code);
			i.putExtra("healthsubfacility_code", healthsubfacility_code);
			i.putExtra("village_code", village_code);
			i.putExtra("taluka_code", taluka_code);
			i.putExtra("language", language);
			setLocale(language);
			startActivity(i);
		}

	}

	public void showAlert(String msg) {

		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(getResources().getString(R.string.lb_al_alert))
				.setMessage(msg)
				.setPositiveButton(getResources().getString(R.string.lb_bw_ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) {

							}
						}).show();
	}

	/**
	 * Reapplies the locale on return, since a later screen may have changed the shared Resources
	 * configuration.
	 */
	@Override
	public void onResume() {
		super.onResume();
		setLocale("");

	}

	@Override
	public void setLocale(String lang) {
		String locale = ((GlobalVariable) this.getApplication()).getLocale();
		Locale myLocale = new Locale(locale);
		Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.locale = myLocale;
		res.updateConfiguration(conf, dm);
	}

	@Override
	public void Pback(View v) {
		finish();

	}

	@Override
	public void Phome(View v) {
		// FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing Home, and SINGLE_TOP
		// hands this intent, with finish_all set, to that instance.
		Intent intent = new Intent(getApplicationContext(), Home.class);
		intent.putExtra("finish_all", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);

	}
}
