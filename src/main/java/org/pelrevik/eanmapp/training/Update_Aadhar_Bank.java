/*
 * A list screen that shows records from DBAdapter for one village, in either a pending or an
 * updated view. Picking a subcenter refills the village spinner. Picking a village sets the shared
 * village_code, refills the asha spinner and reloads the list. The two header layouts switch the
 * adapter's edit flag and run the matching query. village_code, listCursor and the adapter's edit
 * flag are shared by the listeners, onResume and onClick. The list adapter must exist before any
 * of them reload records.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Update_Aadhar_Bank extends SuperListActivity implements
		View.OnClickListener {
	/**
	 * village_code is written by the village listener and read by every record query and by the
	 * asha query; it is "" while "All" is selected.
	 */
	String village_code, arep_id, language;
	LazyCursorAdapterAadharBank lazyCursorAdapterAadharBank;
	LinearLayout ll_enter_aadhar_details, ll_confirm_aadhar_details;
	Spinner village, subcenter, asha;
	/**
	 * Cursor currently bound to the list adapter; each reload replaces it, and onDestroy closes
	 * the last one.
	 */
	Cursor listCursor;
	/**
	 * Static, so the last connectivity check is shared by every instance of this screen.
	 */
	static boolean radio_on = false;
	private DBAdapter mydb;
	TextView tvHead, txtCount, total_record;
	ListView list;
	Locale myLocale;
	ImageView search_button, atozsort;
	EditText search;
	/**
	 * Backs the asha spinner's adapter directly, so the village listener refills this same list in
	 * place.
	 */
	List<String> ashaList = new ArrayList<String>();
	final String[] from = new String[] {};
	final int[] to = new int[] {};
	String state_code, district_code, healthblock_code,
			healthfacility_code, taluka_code, anm_id;
	ToggleButton internet_status;
	String subcenter1, asha_id, village_name,HealthFacility_Type;
	String healthsubfacility_code;
	/**
	 * When 1, the village_name extra is preselected in the village spinner; Bundle.getInt gives 0
	 * when the key is absent.
	 */
	Integer workplan = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.update_aadhar_bank);
		setLocale("");

		mydb = DBAdapter.getInstance(getApplicationContext());

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			arep_id = extras.getString("arep_id");

			state_code = extras.getString("state_code");
			district_code = extras.getString("district_code");
			healthblock_code = extras.getString("healthblock_code");
			healthfacility_code = extras.getString("healthfacility_code");
			healthsubfacility_code = extras
					.getString("healthsubfacility_code");
			village_code = extras.getString("village_code");
			taluka_code = extras.getString("taluka_code");
			anm_id = extras.getString("anm_id");
			language = extras.getString("language");
			subcenter1 = extras.getString("subcenter");
			HealthFacility_Type = extras
					.getString("HealthFacility_Type");
			village_name = extras.getString("village");
			workplan = extras.getInt("workplan");
		}
		// Assigns the spinner, text and layout fields used below, so it has to run before any
		// adapter is attached.
		loadViews();
		List<String> listUsub = mydb.getAllSubCentersVillageDetsAll();
		ArrayAdapter<String> subcenterAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, listUsub);
		subcenterAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		subcenter.setAdapter(subcenterAdapter);
		subcenter
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						String label1 = parent.getItemAtPosition(position)
								.toString();
						// Stays "all" when the label has no code row, and then getAllVillageList
						// returns just the single entry "All".
						String sub_center_code = "all";
						Cursor c = mydb.getSubcenterCodeVillageDets(label1);
						if (c.moveToFirst()) {
							sub_center_code = c.getString(0);
							// Also replaces the healthsubfacility_code that came in the extras
							// with the chosen subcenter's code.
							healthsubfacility_code = c.getString(0);
						}
						List<String> lables8 = getAllVillageList(sub_center_code);

						ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(
								Update_Aadhar_Bank.this,
								android.R.layout.simple_spinner_item, lables8);

						dataAdapter8
								.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						village.setAdapter(dataAdapter8);
						// The new adapter starts at its first village, so the workplan's village
						// is chosen again when this subcenter lists it.
						if (workplan == 1) {
							village.setSelection(dataAdapter8.getPosition(village_name));
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		// Built with listCursor still null and in edit (pending) mode; loadRecords, which the
		// village listener and onResume call, needs this adapter to exist.
		lazyCursorAdapterAadharBank = new LazyCursorAdapterAadharBank(this,
				R.layout.aadhar_list, listCursor, from, to).setIsEdit(true);
		setListAdapter(lazyCursorAdapterAadharBank);

		// "" does not equal "all", so this takes the query branch of getAllVillageList instead of
		// returning "All".
		List<String> lables8 = getAllVillageList("");

		ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lables8);

		dataAdapter8
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		village.setAdapter(dataAdapter8);
		// Preselects the workplan's village by its position in the list just attached.
		if (workplan == 1) {
			int dpos = ((ArrayAdapter<String>) village.getAdapter())
					.getPosition(village_name);
			village.setSelection(dpos);
		}

		final ArrayAdapter<String> ashaAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, ashaList);
		ashaAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		asha.setAdapter(ashaAdapter);

		village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				String villageName = parent.getItemAtPosition(position)
						.toString();
				// Matching is case-insensitive; "All" clears the code so the asha and record
				// queries get "".
				if (villageName.equalsIgnoreCase("All")) {
					village_code = "";
				} else {
					Cursor villageCursor = mydb.getVillageCode(villageName);
					// Keeps the code from the last row; when no row matches, village_code keeps
					// its earlier value.
					while (villageCursor.moveToNext()) {
						village_code = villageCursor
								.getString(villageCursor
										.getColumnIndex("village_code"));
					}
				}

				Cursor ashasCursor = mydb.getSelectAsha1(village_code);

				// fetch the listitems from database and add it to the spinner
				// adapter
				ashaList.clear();
				while (ashasCursor.moveToNext()) {
					ashaList.add(ashasCursor.getString(ashasCursor
							.getColumnIndex("asha_name")));
				}

				ashaAdapter.notifyDataSetChanged();

				// Reloads the records for the active view and refreshes the header count.
				loadRecords();

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// The connection icon is chosen once at creation: btn_internet2 when connected,
		// btn_internet1 otherwise.
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if (radio_on == true) {
			internet_status
					.setBackgroundResource(R.drawable.btn_internet2);

		} else {
			internet_status
					.setBackgroundResource(R.drawable.btn_internet1);

		}

		tvHead.setText(getResources().getString(R.string.lb_more_uaabd));

	}

	/**
	 * Looks up the views and registers this activity as the click listener for both mode layouts,
	 * which onClick tells apart by id.
	 */
	private void loadViews() {
		ll_enter_aadhar_details = (LinearLayout) findViewById(R.id.ll_enter_aadhar_details);
		ll_confirm_aadhar_details = (LinearLayout) findViewById(R.id.ll_confirm_aadhar_details);
		subcenter = (Spinner) findViewById(R.id.subcenter);
		asha = (Spinner) findViewById(R.id.asha);
		village = (Spinner) findViewById(R.id.village);
		internet_status = (ToggleButton) findViewById(R.id.internet_status);
		tvHead = (TextView) findViewById(R.id.tvheading);

		txtCount = (TextView) findViewById(R.id.txtCount);
		total_record = (TextView) findViewById(R.id.total_record);

		search = (EditText) findViewById(R.id.search);
		atozsort = (ImageView) findViewById(R.id.atozsort);
		ll_confirm_aadhar_details.setOnClickListener(this);
		ll_enter_aadhar_details.setOnClickListener(this);
	}

	@Override
	public void onDestroy() {
		// The current cursor is closed before the database it came from.
		if (listCursor != null) {
			listCursor.close();
		}
		mydb.close();
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		setLocale("");
		loadRecords();
	}

	private void loadRecords() {
		// The edit flag selects which query to reload, on return from another screen or on a new
		// village: pending records when true, updated ones otherwise.
		if (lazyCursorAdapterAadharBank.isEdit()) {
			listCursor = mydb.getECAadharPendingRecords(village_code);
			// Builds "total N of N records" from the label strings, with both numbers taken from
			// the same cursor count, e.g. 7 rows gives total 7 of 7.
			total_record.setText(getResources().getString(
					R.string.lb_ab_total)
					+ listCursor.getCount()
					+ getResources().getString(R.string.lb_ab_of)
					+ listCursor.getCount()
					+ getResources().getString(R.string.lb_ab_records));
		} else {
			listCursor = mydb.getUpdatedRecords(village_code);
			total_record.setText(getResources().getString(
					R.string.lb_ab_total)
					+ listCursor.getCount()
					+ getResources().getString(R.string.lb_ab_of)
					+ listCursor.getCount()
					+ getResources().getString(R.string.lb_ab_records));
		}

		lazyCursorAdapterAadharBank.swapCursor(listCursor);
	}

	/**
	 * The argument is not read; the locale always comes from GlobalVariable.getLocale() and is
	 * written into the shared Resources configuration, so strings fetched afterwards follow it.
	 */
	public void setLocale(String lang) {
		String locale = ((GlobalVariable) this.getApplication())
				.getLocale();
		Locale myLocale = new Locale(locale);
		Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.locale = myLocale;
		res.updateConfiguration(conf, dm);
	}

	/**
	 * Shows a message under the app name with a single OK button whose handler does nothing beyond
	 * the dialog's own dismissal.
	 */
	public void showAlert(String msg) {

		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(getResources().getString(R.string.app_name))
				.setMessage(msg)
				.setPositiveButton(getResources().getString(R.string.lb_bw_ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) {

							}
						}).show();
	}

	@Override
	public void onClick(View view) {

		// Each branch sets the edit flag, runs the matching query for the current village_code,
		// swaps the cursor and rewrites the header count, the same steps loadRecords takes.
		switch (view.getId()) {
		case R.id.ll_enter_aadhar_details:
			lazyCursorAdapterAadharBank.setIsEdit(true);
			listCursor = mydb.getECAadharPendingRecords(village_code);
			lazyCursorAdapterAadharBank.swapCursor(listCursor);
			total_record.setText(getResources().getString(
					R.string.lb_ab_total)
					+ listCursor.getCount()
					+ getResources().getString(R.string.lb_ab_of)
					+ listCursor.getCount()
					+ getResources().getString(R.string.lb_ab_records));

			break;
		case R.id.ll_confirm_aadhar_details:
			lazyCursorAdapterAadharBank.setIsEdit(false);
			listCursor = mydb.getUpdatedRecords(village_code);
			lazyCursorAdapterAadharBank.swapCursor(listCursor);
			total_record.setText(getResources().getString(
					R.string.lb_ab_total)
					+ listCursor.getCount()
					+ getResources().getString(R.string.lb_ab_of)
					+ listCursor.getCount()
					+ getResources().getString(R.string.lb_ab_records));

			break;
		default:
			break;
		}
	}

	/**
	 * Returns a one-element list "All" when the code equals "all" (any case); otherwise it returns
	 * the village names for that subcenter, or an empty list when the query has no rows.
	 */
	public List<String> getAllVillageList(String sub_center_code) {
		List<String> lables1 = new ArrayList<String>();
		Cursor c;
		if (!sub_center_code.equalsIgnoreCase("all")) {
			c = mydb.getSelectVillageNewVillageDets(sub_center_code);
			if (c.moveToFirst()) {
				do {
					lables1.add(c.getString(c
							.getColumnIndex("village_name")));
				} while (c.moveToNext());
			}

		} else {

			lables1.add("All");
		}

		return lables1;
	}
}
