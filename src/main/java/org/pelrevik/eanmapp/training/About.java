/*
 * Sets the shared heading, colours the internet toggle by the current connectivity, and shows the
 * version label followed by the installed versionName read from the package manager.
 */
package org.pelrevik.eanmapp.training;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;
import android.widget.ToggleButton;

/**
 * Says what the app is and which version is installed (Home's drawer item About).
 */
public class About extends ParentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);

		ToggleButton internet_status = (ToggleButton) findViewById(R.id.internet_status);
		// Checked once in onCreate; the icon does not follow later changes in connectivity.
		if (Connectivity.isConnectingToInternet(getApplicationContext())) {
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		} else {
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}
		((TextView) findViewById(R.id.tvheading)).setText(getResources().getString(R.string.lb_mnact_about));

		// Stays empty if the package lookup fails, so the label then shows with nothing after it.
		String version = "";
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		((TextView) findViewById(R.id.about_version)).setText(getResources().getString(R.string.lb_home_version) + " " + version);
	}
}
