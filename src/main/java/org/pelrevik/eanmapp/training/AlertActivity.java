/*
 * Shows an alerts screen. On creation it reads a few intent extras, sets the internet toggle's
 * look from the current connectivity, and builds seven HTML lines. Each line is a highlighted
 * number followed by a caption. The first number is the day count since the last stored sync; the
 * other six are the row counts of DBAdapter queries. Each line is inflated into its own row view
 * and appended to the ll_info container, in the order the lines were added.
 */
package org.pelrevik.eanmapp.training;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AlertActivity extends ParentActivity {
	DBAdapter mydb;
	ToggleButton internet_status;
	String subId, cdate, language, login;
	/**
	 * Static, so the last connectivity reading is shared by every instance of this activity;
	 * onCreate refreshes it before choosing the toggle background.
	 */
	static boolean radio_on = false;
	ArrayList<String> labelList;
	ArrayList<String> infoData = new ArrayList<String>();
	ArrayList<String> countList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alert);
		internet_status = (ToggleButton) findViewById(R.id.internet_status);

		mydb = DBAdapter.getInstance(this);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			subId = extras.getString("subId");
			cdate = extras.getString("cdate");
			language = extras.getString("language");
			login = extras.getString("login");
		}

		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		// btn_internet2 is shown when connected and btn_internet1 when not.
		if (radio_on) {
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		} else {
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}

		TextView tvheading = (TextView) findViewById(R.id.tvheading);
		tvheading.setText("Alerts");

		// Each entry is HTML so that Html.fromHtml can colour the leading number; the order of
		// these adds is the order the rows appear.
		infoData.add("<font color='#0099cc'>" + diffLastSync()
				+ "</font> Days from last synchronization");
		infoData.add("<font color='#0099cc'>"
				+ mydb.getCurrentMonthDeliveries().getCount()
				+ "</font> Beneficiaries are due for delivery this month ");
		infoData.add("<font color='#0099cc'>"
				+ mydb.getPendingdeliveriesAfterEDD().getCount()
				+ "</font> Beneficiaries have crossed their EDD but delivery not reported");
		infoData.add("<font color='#0099cc'>"
				+ mydb.getWithoutAadhar().getCount()
				+ "</font> EC whose Aadhar details are not updated");
		infoData.add("<font color='#0099cc'>"
				+ mydb.getWithoutBank().getCount()
				+ "</font> EC whose Bank & Other details are not updated");
		infoData.add("<font color='#0099cc'>"
				+ mydb.getLBWChildList().getCount()
				+ "</font> Infants are reported as Low Birth Weight");
		infoData.add("<font color='#0099cc'>"
				+ mydb.getFullImmunizationBasedVillage("").getCount()
				+ "</font> Infants are not fully immunized");

		LinearLayout llinfo = (LinearLayout) findViewById(R.id.ll_info);
		for (int i = 0; i < infoData.size(); i++) {
			View inflate = View.inflate(AlertActivity.this, R.layout.view_alert,
					null);

			TextView txt = (TextView) inflate.findViewById(R.id.tv_label);
			txt.setText(Html.fromHtml(infoData.get(i)));
			llinfo.addView(inflate);

		}
	}

	// Whole days elapsed since the last stored synchronization time
	private String diffLastSync() {
		// Now is formatted and then reparsed with the same pattern as the stored value, so both
		// dates have seconds precision; with no lastSync stored, the default is now itself, which
		// gives 0 days.
		String currentdat = DateFormat.format("dd-MM-yyyy HH:mm:ss", new Date())
				.toString();
		SharedPreferences sharedPreferences = getSharedPreferences("lastsync", MODE_PRIVATE);
		String lastdat = sharedPreferences.getString("lastSync", currentdat);
		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		String defftime = "";
		try {
			Date Date1 = format.parse(currentdat);
			Date Date2 = format.parse(lastdat);
			long mills = Date1.getTime() - Date2.getTime();
			// Integer division truncates at both steps: 50 hours elapsed gives 50 / 24 = "2". A
			// parse failure leaves the returned text empty.
			long Hours = mills / (1000 * 60 * 60);
			defftime = "" + Hours / 24;

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return defftime;
	}

	@Override
	public void onBackPressed() {

		// Back only navigates when no login extra was passed; otherwise the press is ignored.
		if (login == null)
			super.onBackPressed();
	}

}
