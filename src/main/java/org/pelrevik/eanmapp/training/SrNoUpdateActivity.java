/*
 * Lets a user pick a subcenter, village and ASHA worker from spinners backed by DBAdapter, lists
 * the child records returned by getAllWithoutSrNo for the chosen village, and opens a dialog on a
 * tapped row to enter a register serial number from 1 to 200. On submit the number is stored
 * locally through updateSrNo. A two-part registration XML is then built from the tapped cursor row
 * and the location codes passed in the launching Intent, and handed to sendGPRSNICreg unless that
 * record is already marked failed. The subcenter listener refills the village spinner. The village
 * listener sets village_code, refills the ASHA spinner and reloads the list.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SrNoUpdateActivity extends SuperListActivity {
	/**
	 * Static, so the last connectivity check is shared by every instance of this activity;
	 * onCreate and onResume both refresh it.
	 */
	static boolean radio_on = false;
	String healthblock_code, healthfacility_code, healthsubfacility_code,
			village_code;
	String state_code, district_code;
	String anm_id, arep_id;
	String taluka_code;
	/**
	 * Shared cursor slot reassigned by the spinner listeners, getAllVillageList and
	 * getAllAshaList; onDestroy closes whatever cursor it holds last.
	 */
	Cursor c;
	Locale myLocale;
	TextView tvHead, txtCount, total_record;
	Spinner subcenter, village, asha;
	ToggleButton internet_status;
	/**
	 * Stays 0 unless the Intent supplies it, since getInt returns 0 for a missing key; a value of
	 * 1 preselects the village named in the extras.
	 */
	Integer workplan = 0;
	ImageView atozsort;
	String HealthFacility_Type;
	String language;
	String subcenter1;
	String village_name;
	String asha_id;
	List<String> ashaLabels = new ArrayList<String>();
	ListView lst;
	EditText search;
	ImageView search_button;
	ArrayList<String> lables8;
	final String[] from = new String[] {};
	final int[] to = new int[] {};
	private DBAdapter mydb;
	/**
	 * Set from the dialog's RCH ID field on submit, before updatePendWeb reads it and passes it to
	 * sendGPRSNICreg.
	 */
	String SRNO_RCHID = "";

	/**
	 * The Intent extras are read before the spinners are filled, because the listeners and the
	 * workplan preselection depend on those codes and names.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.srno_zero_layout);
		setLocale("");
		mydb = DBAdapter.getInstance(getApplicationContext());
		Bundle extras = getIntent().getExtras();
		if (extras != null) {

			arep_id = extras.getString("arep_id");
			state_code = extras.getString("state_code");
			district_code = extras.getString("district_code");
			healthblock_code = extras.getString("healthblock_code");
			healthfacility_code = extras.getString("healthfacility_code");
			healthsubfacility_code = extras.getString("healthsubfacility_code");
			village_code = extras.getString("village_code");
			taluka_code = extras.getString("taluka_code");
			anm_id = extras.getString("anm_id");
			language = extras.getString("language");
			subcenter1 = extras.getString("subcenter");
			HealthFacility_Type = extras.getString("HealthFacility_Type");
			village_name = extras.getString("village");
			workplan = extras.getInt("workplan");

		}
		loadViews();

		/** Spinners */

		List<String> lables1 = mydb.getAllSubCentersVillageDetsAll();
		// Creating adapter for spinner
		ArrayAdapter<String> subcenterAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lables1);
		// Drop down layout style - list view with radio button
		subcenterAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		subcenter.setAdapter(subcenterAdapter);
		subcenter
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						String label1 = parent.getItemAtPosition(position)
								.toString();
						// Two lookups run in turn: the first sets healthsubfacility_code by column
						// name, and the second overwrites it with column 0 when it returns a row.
						c = mydb.getSubcenterCode(label1);
						if (c.moveToFirst()) {
							healthsubfacility_code = c.getString(c
									.getColumnIndex("HealthSubFacility_Code"));
						}
						// Stays "all" when the second lookup finds no row, and getAllVillageList
						// then returns only the entry "All".
						String sub_center_code = "all";
						c = mydb.getSubcenterCodeVillageDets(label1);
						if (c.moveToFirst()) {
							sub_center_code = c.getString(0);
							healthsubfacility_code = c.getString(0);

						}
						List<String> lables8 = getAllVillageList(sub_center_code);
						ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(
								SrNoUpdateActivity.this,
								android.R.layout.simple_spinner_item, lables8);
						dataAdapter8
								.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						village.setAdapter(dataAdapter8);
					}

					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});
		// Seeded with an empty code, which is not "all", so the village list is queried before the
		// subcenter listener first fires.
		List<String> lables8 = getAllVillageList("");
		ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lables8);
		dataAdapter8
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		village.setAdapter(dataAdapter8);
		// getPosition looks up village_name among the village labels just loaded.
		if (workplan == 1) {
			ArrayAdapter<String> myAdap4 = (ArrayAdapter<String>) village
					.getAdapter();
			int spinnerPosition4 = myAdap4.getPosition(village_name);
			village.setSelection(spinnerPosition4);

		}
		village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				String label1 = parent.getItemAtPosition(position).toString();
				// "All" clears village_code, so loadRecords queries with an empty code; the ASHA
				// spinner keeps its previous entries in that case.
				if (label1.equalsIgnoreCase("All")) {
					village_code = "";
				} else {
					Log.e("Selected Item : ", label1);
					c = mydb.getVillageCode(label1);
					// Iterates to the end, so if several rows share the label, village_code takes
					// the last row's value.
					while (c.moveToNext()) {
						village_code = c.getString(c
								.getColumnIndex("village_code"));
					}

					ashaLabels.clear();
					// This local cursor shadows the field c, so the field still points at the
					// village-code cursor.
					Cursor c = mydb.getSelectAsha1(village_code);
					while (c.moveToNext()) {
						ashaLabels.add(c.getString(c.getColumnIndex("asha_name")));
					}
					ArrayAdapter<String> asha_adapter = new ArrayAdapter<String>(
							SrNoUpdateActivity.this,
							android.R.layout.simple_spinner_item, ashaLabels);
					asha_adapter
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

					asha_adapter.notifyDataSetChanged();
					asha.setAdapter(asha_adapter);

				}
				// Runs for every selection, including "All", so the list always matches the
				// current village_code.
				loadRecords();
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		asha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				String label1 = parent.getItemAtPosition(position).toString();
				c = mydb.getAshaCode(label1);
				if (c.moveToFirst()) {
					asha_id = c.getString(c.getColumnIndex("asha_code"));
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		/** Check for Internet */
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if (radio_on) {
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		} else {
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}
		tvHead.setText(getResources().getString(R.string.lb_more_usnozero));
		// Each tap builds a new dialog bound to the adapter's cursor, moved to the tapped row.
		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				final Cursor cursor = (Cursor) adapterView.getItemAtPosition(position);
				// Kept so the submit handler can move the shared cursor back to this row, since
				// list rendering may move it between the tap and the click.
				final int rowPosition = position;
				/** Creating a Dialog Box */
				final Dialog update_dialog = new Dialog(SrNoUpdateActivity.this);
				/** Removing the title bar from the screen */
				update_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				update_dialog.setContentView(R.layout.update_sr_no_layout);
				/** Find the Dialog Components */
				EditText et_name = (EditText) update_dialog
						.findViewById(R.id.et_child_name);
				EditText et_mother_name = (EditText) update_dialog
						.findViewById(R.id.et_mother_name);
				final EditText et_rch_id = (EditText) update_dialog
						.findViewById(R.id.et_rch_id);
				Button bt_submit = (Button) update_dialog
						.findViewById(R.id.bt_submit);
				final EditText et_sr_no = (EditText) update_dialog
						.findViewById(R.id.et_sr_no);
				// Limits typing so the entered text parses to a number between 1 and 200.
				et_sr_no.setFilters(new InputFilter[] { new InputFilterMinMax(
						"1", "200") });
				/** Set text for the components */
				et_name.setText(cursor.getString(cursor.getColumnIndex("cname")));
				et_mother_name.setText(cursor.getString(cursor
						.getColumnIndex("mname")));
				et_rch_id.setText(cursor.getString(cursor
						.getColumnIndex("crch_id")));
				/** Set on click listener for the Submit button */
				bt_submit.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Only the empty case is rejected here; the input filter already keeps
						// non-empty text within 1 to 200.
						if (et_sr_no.getText().toString()
								.equalsIgnoreCase("")) {
							et_sr_no.setError(Html
									.fromHtml("<font color='black'>Enter valid Sr. No</font>"));
							et_sr_no.requestFocus();
						} else {
							SRNO_RCHID = et_rch_id.getText().toString().trim();
							mydb.updateSrNo(et_sr_no.getText().toString()
									.trim(), SRNO_RCHID, "1");
							Log.e("Before SRNO ", et_sr_no.getText().toString());

							Log.e("Before CRNO ", et_rch_id.getText()
									.toString().trim());
							// updatePendWeb reads every column from the cursor's current row, so
							// it must point at the tapped record again.
							cursor.moveToPosition(rowPosition);
							updatePendWeb(cursor, et_sr_no.getText().toString());

							// Requeries getAllWithoutSrNo after the local update and replaces the
							// list adapter.
							loadRecords();
							if (update_dialog != null) {
								if (update_dialog.isShowing()) {
									update_dialog.dismiss();
								}
							}
							lst.invalidateViews();
						}

					}
				});
				/** showing the dialogue */
				update_dialog.show();
			}
		});
	}

	/**
	 * Rejects any keystroke whose result would fall outside the range or fail to parse. The result
	 * is taken as the current text followed by the new characters. With bounds 1 and 200: "15"
	 * then "0" gives 150, accepted; "20" then "1" gives 201, rejected; "0" in an empty field gives
	 * 0, rejected.
	 */
	public class InputFilterMinMax implements InputFilter {

		private int min, max;

		public InputFilterMinMax(int min, int max) {
			this.min = min;
			this.max = max;
		}

		public InputFilterMinMax(String min, String max) {
			this.min = Integer.parseInt(min);
			this.max = Integer.parseInt(max);
		}

		/**
		 * Returning null keeps the typed characters; returning "" discards them.
		 */
		@Override
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {
			try {
				int input = Integer.parseInt(dest.toString()
						+ source.toString());
				if (isInRange(min, max, input))
					return null;
			} catch (NumberFormatException nfe) {
			}
			return "";
		}

		/**
		 * The bounds may come in either order: (1, 200) and (200, 1) accept the same values.
		 */
		private boolean isInRange(int a, int b, int c) {
			return b > a ? c >= a && c <= b : c >= b && c <= a;
		}
	}

	/**
	 * Returns "0" when the column is null or only whitespace; otherwise it returns the value
	 * untrimmed, so "  7 " stays "  7 ".
	 */
	private String getFromCursor(Cursor cursor, String columnName) {
		return (cursor.getString(cursor.getColumnIndex(columnName)) != null
				&& cursor.getString(cursor.getColumnIndex(columnName))
						.toString().trim().length() != 0 ? cursor
				.getString(cursor.getColumnIndex(columnName)) : "0");
	}

	/**
	 * '&' is replaced first so the ampersands added by the later replacements are not escaped
	 * again; "A&B<" becomes "A&amp;B&lt;".
	 */
	private String escapeXml(String value) {
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	/**
	 * Builds the registration XML in two halves. The registration number is passed separately as
	 * SRNO_RCHID so the sender can place it between them. Names, address and birth place are
	 * XML-escaped; other values are concatenated as is.
	 */
	private void updatePendWeb(Cursor cursor, String sr_no) {
		// Financial_Year takes the first four characters of this value, or the whole value if it
		// is shorter; a blank column gives "0".
		String financialYear = getFromCursor(cursor, "financial_year");
		String sSyncChildData = "<NewDataSet><Records><SNo>" + sr_no
				+ "</SNo><State_Code>" + state_code + "</State_Code><District_Code>"
				+ district_code + "</District_Code><Rural_Urban>" + "R"
				+ "</Rural_Urban><HealthBlock_Code>" + healthblock_code
				+ "</HealthBlock_Code><Taluka_Code>" + taluka_code
				+ "</Taluka_Code><HealthFacility_Type>" + HealthFacility_Type
				+ "</HealthFacility_Type><HealthFacility_Code>"
				+ healthfacility_code + "</HealthFacility_Code>"
				+ "<HealthSubFacility_Code>" + healthsubfacility_code
				+ "</HealthSubFacility_Code><Village_Code>"
				+ getFromCursor(cursor, "village_code") + "</Village_Code>"
				+ "<Financial_Yr>" + getFromCursor(cursor, "financial_year")
				+ "</Financial_Yr><Financial_Year>"
				+ financialYear.substring(0, Math.min(4, financialYear.length()))
				+ "</Financial_Year><Register_srno>" + sr_no
				+ "</Register_srno><Registration_no>";
		String sSyncChildData1 = "</Registration_no><Registration_Date>"
				+ getFromCursor(cursor, "Imnci_date") + "</Registration_Date>"
				+ "<Name_Child>" + escapeXml(getFromCursor(cursor, "cname")) + "</Name_Child>"
				+ "<Gender>" + getFromCursor(cursor, "csex") + "</Gender>"
				+ "<Birth_Date>" + getFromCursor(cursor, "dob") + "</Birth_Date>"
				+ "<Birth_place>" + escapeXml(getFromCursor(cursor, "birth_place"))
				+ "</Birth_place><Mother_Reg_no>"
				+ getFromCursor(cursor, "mcts_id") + "</Mother_Reg_no>"
				+ "<Name_Mother>" + escapeXml(getFromCursor(cursor, "mname")) + "</Name_Mother>"
				+ "<Landline_no></Landline_no><Mobile_no>"
				+ getFromCursor(cursor, "mobile") + "</Mobile_no><Address>"
				+ escapeXml(getFromCursor(cursor, "address")) + "</Address>"
				+ "<Religion_code>" + getFromCursor(cursor, "religion")
				+ "</Religion_code><Caste>" + getFromCursor(cursor, "caste")
				+ "</Caste><Identity_type>0</Identity_type><Identity_number>"
				+ "</Identity_number><ANM_ID>" + anm_id
				+ "</ANM_ID><ASHA_ID>" + getFromCursor(cursor, "asha_id") + "</ASHA_ID>"
				+ "<IP_address>0</IP_address><Created_By>" + anm_id + "</Created_By>"
				+ "<Name_Father>" + escapeXml(getFromCursor(cursor, "fname"))
				+ "</Name_Father><Mobile_Relates_To>"
				+ getFromCursor(cursor, "whose_mobile") + "</Mobile_Relates_To>"
				+ "<Weight>" + getFromCursor(cursor, "weight_birth") + "</Weight>"
				+ "<DeliveryLocationID>"
				+ getDataFromJson(getFromCursor(cursor, "birth_reg_ex1"),
						"deliveryLocationId") + "</DeliveryLocationID>"
				+ "<Mobile_ID>" + getFromCursor(cursor, "_id")
				+ getFromCursor(cursor, "infant_no") + "</Mobile_ID>"
				+ "<Delivery_Location>"
				+ getDataFromJson(getFromCursor(cursor, "birth_reg_ex1"),
						"deliveryLocation") + "</Delivery_Location>"
				+ "<Child_EID>"
				+ getDataFromJson(getFromCursor(cursor, "birth_reg_ex1"),
						"enNumber") + "</Child_EID>"
				+ "<Child_EIDT>"
				+ getDataFromJson(getFromCursor(cursor, "birth_reg_ex1"),
						"childEidt") + "</Child_EIDT>"
				+ "<Child_Aadhar_No>" + getFromCursor(cursor, "aadhar_no")
				+ "</Child_Aadhar_No>" + "<Birth_Certificate_No>"
				+ getDataFromJson(getFromCursor(cursor, "birth_reg_ex1"),
						"birthCert") + "</Birth_Certificate_No>"
				+ "<Case_no>1</Case_no>" + "<Status>4</Status></Records></NewDataSet>";
		// Removes every literal "null", both from unset fields such as a missing state_code and
		// from inside any value that contains those letters.
		sSyncChildData = sSyncChildData.replace("null", "");
		sSyncChildData1 = sSyncChildData1.replace("null", "");

		// The failure key is mobile_id plus infant_no, while the Mobile_ID element above uses _id
		// plus infant_no; for example "12" and "1" give "121".
		if (!mydb.isRecordFailed(getFromCursor(cursor, "mobile_id")
				+ getFromCursor(cursor, "infant_no"))) {
			mydb.sendGPRSNICreg(sSyncChildData, sSyncChildData1, 0,
					getFromCursor(cursor, "mobile_id")
							+ getFromCursor(cursor, "infant_no"), SRNO_RCHID,
					"SetXmlChild_registration_new", "1", state_code);
		} else {
			// Nothing is sent for a record already marked failed; the user only sees this alert.
			showAlert(getString(R.string.sync_failed_msg));
		}

	}

	/**
	 * Returns "0" when the input is null, is not valid JSON, lacks the key, or maps the key to an
	 * empty string.
	 */
	private String getDataFromJson(String sJson_birth_reg_ex, String key) {
		String sVal = "0";
		if (null != sJson_birth_reg_ex) {
			JSONObject jObject;
			try {
				jObject = new JSONObject(sJson_birth_reg_ex);
				if (jObject.has(key)
						&& null != jObject.getString(key)
						&& jObject.getString(key).length() != 0) {
					sVal = jObject.getString(key);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return sVal;
	}

	/**
	 * Must run before any spinner, list or status view is used, since every view field is null
	 * until assigned here.
	 */
	private void loadViews() {
		subcenter = (Spinner) findViewById(R.id.subcenter);
		asha = (Spinner) findViewById(R.id.asha);
		village = (Spinner) findViewById(R.id.village);
		lst = (ListView) findViewById(android.R.id.list);
		search = (EditText) findViewById(R.id.search);
		atozsort = (ImageView) findViewById(R.id.atozsort);
		tvHead = (TextView) findViewById(R.id.tvheading);
		internet_status = (ToggleButton) findViewById(R.id.internet_status);
		txtCount = (TextView) findViewById(R.id.txtCount);
		total_record = (TextView) findViewById(R.id.total_record);
	}

	/** Called when the activity is destroyed. */
	@Override
	public void onDestroy() {
		// Closes only the cursor held in c at this point, then the shared DBAdapter instance.
		if (c != null)
			c.close();
		mydb.close();
		super.onDestroy();
	}

	/**
	 * Rechecks connectivity, reapplies the locale and reloads the list each time the activity
	 * returns to the foreground.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if (radio_on) {
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		} else {
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}
		setLocale("");

		loadRecords();
	}

	public void loadRecords() {
		// An empty village_code is passed when "All" is selected.
		final Cursor c = mydb.getAllWithoutSrNo(village_code);
		final LazyCursorAdapterSrno ca = new LazyCursorAdapterSrno(this,
				R.layout.sr_no_list_item, c);
		setListAdapter(ca);

		if (total_record != null) {
			total_record.setText(getResources().getString(R.string.lb_ab_total)
					+ c.getCount() + getResources().getString(R.string.lb_ab_of)
					+ c.getCount()
					+ getResources().getString(R.string.lb_ab_records));
		}
	}

	/** language functionality */
	public void setLocale(String lang) {
		// The lang parameter is not read; the locale comes from the application's GlobalVariable
		// and is written into the shared Resources configuration.
		String lang1 = ((GlobalVariable) this.getApplication()).getLocale();
		Locale myLocale = new Locale(lang1);
		Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.locale = myLocale;
		res.updateConfiguration(conf, dm);
	}

	/**
	 * Any code other than "all" is queried, and a query with no rows yields an empty list; "all",
	 * in any case, yields the single entry "All".
	 */
	public List<String> getAllVillageList(String SUBCENTERCODE) {
		List<String> lables1 = new ArrayList<String>();
		if (!SUBCENTERCODE.equalsIgnoreCase("all")) {
			c = mydb.getSelectVillageNewVillageDets(SUBCENTERCODE);
			if (c.moveToFirst()) {
				do {
					lables1.add(c.getString(c.getColumnIndex("village_name")));
				} while (c.moveToNext());
			}
		} else {
			lables1.add("All");
		}

		return lables1;
	}

	/**
	 * Fills the list in query order and returns an empty list when the query has no rows; it
	 * reuses the field c.
	 */
	public List<String> getAllAshaList() {
		List<String> lables1 = new ArrayList<String>();
		c = mydb.getSelectAsha();
		if (c.moveToFirst()) {
			do {
				lables1.add(c.getString(c.getColumnIndex("asha_name")));
			} while (c.moveToNext());
		}

		return lables1;
	}

	/**
	 * The OK button's listener does nothing, so pressing it only dismisses the dialog.
	 */
	public void showAlert(String msg) {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(getResources().getString(R.string.app_name))
				.setMessage(msg)
				.setPositiveButton(getResources().getString(R.string.lb_wst_ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) {
							}
						}).show();
	}

}
