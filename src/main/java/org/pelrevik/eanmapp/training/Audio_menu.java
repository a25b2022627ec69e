/*
 * Shows four audio topics, each with a count of the cached audio items in the app's current
 * language, and opens AudioList for the topic tapped. onCreate first reads the state code from the
 * launching intent and shows the connection state once. It then parses the JSON list kept in
 * default shared preferences and counts items per topic, and finally wires the four topic
 * handlers, which pass a topic index and the state code onward. Pback and Phome leave the screen.
 */
package org.pelrevik.eanmapp.training;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.pelrevik.counsling.CounsellingVideosApi;

public class Audio_menu extends ParentActivity {

	LinearLayout Immunization;
	LinearLayout maternal_health;
	LinearLayout child_health;
	LinearLayout family_planning;
	ToggleButton internet_status;
	/**
	 * Static, so every instance shares it, and each onCreate overwrites it with a fresh
	 * connectivity check.
	 */
	static boolean radio_on = false;
	/**
	 * Passed unchanged to AudioList. If extras exist but lack this key, getString yields null and
	 * null is passed on.
	 */
	String state_code = " ";

	ExpandableListAdapter listAdapter;
	ExpandableListView expListView;
	List<String> listDataHeader;
	HashMap<String, List<String>> listDataChild;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.audio_menu);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			state_code = bundle.getString("state_code");
		}

		internet_status = (ToggleButton) findViewById(R.id.internet_status);
		// Checked only here, so the toggle background does not follow later connectivity changes.
		radio_on = (Connectivity.isConnectingToInternet(getApplicationContext()));
		if (radio_on) {
			internet_status.setBackgroundResource(R.drawable.btn_internet2);

		} else {
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}

		Immunization = (LinearLayout) findViewById(R.id.Immunization);
		maternal_health = (LinearLayout) findViewById(R.id.maternal_health);
		child_health = (LinearLayout) findViewById(R.id.child_health);
		family_planning = (LinearLayout) findViewById(R.id.family_planning);
		ImageView home_screen_capture = (ImageView) findViewById(R.id.home_screen_capture);
		home_screen_capture.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				SuperActivity.takeScreenshot(Audio_menu.this);
				Toast.makeText(getApplicationContext(), R.string.screen_captured, Toast.LENGTH_SHORT).show();
			}
		});

		// Counters start at zero, so any parsing failure below still leaves valid numbers to
		// display.
		int pwCount = 0;
		int childCount = 0;
		int familyCount = 0;
		int immunizationCount = 0;

		try {

			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(Audio_menu.this);
			String jsonarray = settings.getString(ConstantsUrls.AUDIO_SHARED_PREFERENCE_NAME, "");
			jsonarray.replace("\n", "");
			// Text that is not a JSON array makes this constructor throw, which skips all
			// counting.
			JSONArray array = new JSONArray(jsonarray);

			Gson gson = new Gson();

			Type type = new TypeToken<List<CounsellingVideosApi>>() {
			}.getType();
			// The validated array is turned back into text so Gson can map each element onto
			// CounsellingVideosApi.
			List<CounsellingVideosApi> actual = gson.fromJson(array.toString(), type);
			ArrayList<CounsellingVideosApi> copyList = (ArrayList<CounsellingVideosApi>) actual;

			// Count the audio files in the current locale per topic
			for (CounsellingVideosApi item : copyList) {
				// Only items whose media language equals the app locale, ignoring case, are
				// counted. Tags are also compared ignoring case, so "child related" counts as
				// Child Health. An item with any other tag is counted nowhere.
				if (((GlobalVariable) getApplication()).getLocale().equalsIgnoreCase(item.getMedia_language())) {
					if (item.getFile_tag().equalsIgnoreCase("Maternal Health")) {
						pwCount++;
					} else if (item.getFile_tag().equalsIgnoreCase("Child Health")||item.getFile_tag().equalsIgnoreCase("Child Related")) {
						childCount++;
					} else if (item.getFile_tag().equalsIgnoreCase("Family Planning")) {
						familyCount++;
					} else if (item.getFile_tag().equalsIgnoreCase("Immunization")) {
						immunizationCount++;
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		TextView textViewCountPW = (TextView) findViewById(R.id.textViewCountPW);
		TextView textViewCountChild = (TextView) findViewById(R.id.textViewCountChild);
		TextView textViewCountFamily = (TextView) findViewById(R.id.textViewCountFamily);
		TextView textViewCountImmunization = (TextView) findViewById(R.id.textViewCountImmunization);

		// Concatenating with an empty string produces text. Passing the bare int to setText would
		// be read as a string resource id instead.
		textViewCountPW.setText(pwCount + "");
		textViewCountChild.setText(childCount + "");
		textViewCountFamily.setText(familyCount + "");
		textViewCountImmunization.setText(immunizationCount + "");

		maternal_health.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				Intent i = new Intent(getApplicationContext(), AudioList.class);
				// Topic indices follow a fixed mapping across the four handlers: 0 maternal
				// health, 1 child health, 2 family planning, 3 immunization.
				i.putExtra("arep_id", 0);
				i.putExtra("state_code", state_code);

				startActivity(i);

			}
		});
		child_health.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				Intent i = new Intent(getApplicationContext(), AudioList.class);
				i.putExtra("arep_id", 1);
				i.putExtra("state_code", state_code);

				startActivity(i);

			}
		});
		family_planning.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				Intent i = new Intent(getApplicationContext(), AudioList.class);
				i.putExtra("arep_id", 2);
				i.putExtra("state_code", state_code);

				startActivity(i);

			}
		});
		Immunization.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				Intent i = new Intent(getApplicationContext(), AudioList.class);
				i.putExtra("arep_id", 3);
				i.putExtra("state_code", state_code);

				startActivity(i);

			}
		});

	}

	@Override
	public void Pback(View v) {
		// Closes only this screen, returning to whatever launched it.
		finish();
	}
	@Override
	public void Phome(View v){
		Intent startMain = new Intent(getApplicationContext(), Home.class);
		// Carries a flag for Home to read when deciding whether to finish the rest of the app.
		startMain.putExtra("finish_all", true);
		// With CLEAR_TOP and SINGLE_TOP, a Home already in the task is reused and receives this
		// intent, and the activities above it, including this one, are finished.
		startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(startMain);
	}
}
