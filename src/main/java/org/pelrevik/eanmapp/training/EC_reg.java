/*
 * Collects an eligible couple's details, checks them, saves them to the local ecs table and queues
 * them for upload. onCreate fills the form from the launching intent's extras and builds the
 * spinners. Choosing a subcenter refills the village spinner, and choosing a village refills the
 * ASHA spinner; each step looks up the code behind the chosen label. save() runs its checks in
 * order and stops at the first failure with that message; otherwise it writes the row, builds the
 * upload XML with xmlTags and locationTags, and closes the screen. The two static XML helpers are
 * also used by Infant_List.
 */
package org.pelrevik.eanmapp.training;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.pelrevik.control.NumberPickerAge;
import org.pelrevik.control.NumberPickerHage;
import org.pelrevik.control.NumberPickerPreg;

/**
 * Registration of an eligible couple (Registration's EC tile; the pending list opens it again
 * with the record's extras). The couple is saved to ecs and queued as SetXmlEligibleCouple_new.
 */
public class EC_reg extends SuperActivity implements AdapterView.OnItemSelectedListener {

	/**
	 * Obtained in onCreate with DBAdapter.getInstance; every lookup and the save go through it.
	 */
	DBAdapter mydb;
	/**
	 * Location and user codes arrive as extras. asha_id, healthsubfacility_code and village_code
	 * are overwritten as the spinners change, and id becomes the key written to id, ec_no and
	 * Mobile_ID.
	 */
	String asha_id, anm_id, language, village_name, state_code, district_code, healthblock_code,
			healthfacility_code, healthsubfacility_code, village_code, taluka_code, HealthFacility_Type, id;
	/**
	 * whose_mobile1 and religion1 hold the codes sent for those spinners and stay "0" until a
	 * lookup gives a code.
	 */
	String strreg_date, financial_year, whose_mobile1 = "0", religion1 = "0";
	Spinner subcenter, village, asha, whose_mobile, religion;
	EditText reg_date, rchSr_no, name, hname, mobile, address, adhar, hadhar;
	NumberPickerAge age;
	NumberPickerHage hage;
	NumberPickerPreg male_born, female_born, alive_son, alive_daughter;
	RadioGroup caste, bpl, pregnant;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ec_reg);
		setLocale("");
		mydb = DBAdapter.getInstance(getApplicationContext());
		Bundle extras = getIntent().getExtras();
		// An empty bundle replaces missing extras so each getString below returns null instead of
		// failing.
		if (extras == null) {
			extras = new Bundle();
		}
		asha_id = extras.getString("asha_id");
		anm_id = extras.getString("anm_id");
		// The locale picks the language suffix of the column names read for the whose-mobile and
		// religion spinners.
		language = ((GlobalVariable) getApplication()).getLocale();
		village_name = extras.getString("village");
		state_code = extras.getString("state_code");
		district_code = extras.getString("district_code");
		healthblock_code = extras.getString("healthblock_code");
		healthfacility_code = extras.getString("healthfacility_code");
		healthsubfacility_code = extras.getString("healthsubfacility_code");
		village_code = extras.getString("village_code");
		taluka_code = extras.getString("taluka_code");
		HealthFacility_Type = extras.getString("HealthFacility_Type");
		// An id comes with a record opened again from the pending list; a new couple gets one on save.
		id = extras.getString("id");

		reg_date = (EditText) findViewById(R.id.reg_date);
		rchSr_no = (EditText) findViewById(R.id.rchSr_no);
		name = (EditText) findViewById(R.id.name);
		hname = (EditText) findViewById(R.id.hname);
		mobile = (EditText) findViewById(R.id.mobile);
		address = (EditText) findViewById(R.id.address);
		adhar = (EditText) findViewById(R.id.adhar);
		hadhar = (EditText) findViewById(R.id.hadhar);
		age = (NumberPickerAge) findViewById(R.id.age);
		hage = (NumberPickerHage) findViewById(R.id.hage);
		male_born = (NumberPickerPreg) findViewById(R.id.male_born);
		female_born = (NumberPickerPreg) findViewById(R.id.female_born);
		alive_son = (NumberPickerPreg) findViewById(R.id.alive_son);
		alive_daughter = (NumberPickerPreg) findViewById(R.id.alive_daughter);
		caste = (RadioGroup) findViewById(R.id.caste);
		bpl = (RadioGroup) findViewById(R.id.bpl);
		pregnant = (RadioGroup) findViewById(R.id.pregnant);
		// 9 marks an age not entered, as on the other registration forms.
		age.setValue(9.0);
		hage.setValue(9.0);
		// For a new couple these extras are absent and the fields start empty.
		name.setText(extras.getString("name"));
		hname.setText(extras.getString("hname"));
		mobile.setText(extras.getString("mobile"));
		address.setText(extras.getString("address"));
		adhar.setText(extras.getString("adhar"));
		hadhar.setText(extras.getString("hadhar"));
		rchSr_no.setText(extras.getString("rchSrNo"));

		Calendar today = Calendar.getInstance();
		// The date defaults to today and goes through setRegDate, so the shown text, stored date
		// and financial year stay in step.
		setRegDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
		findViewById(R.id.date_reg).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Calendar c = Calendar.getInstance();
				DatePickerDialog dialog = new DatePickerDialog(EC_reg.this, new DatePickerDialog.OnDateSetListener() {
					public void onDateSet(DatePicker view, int year, int month, int day) {
						Calendar picked = Calendar.getInstance();
						picked.set(year, month, day);
						// A registration date in the future is refused.
						if (picked.after(Calendar.getInstance())) {
							Toast.makeText(EC_reg.this, R.string.dateAlert, Toast.LENGTH_SHORT).show();
						} else {
							setRegDate(year, month, day);
						}
					}
				}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
				// The dialog cannot move past today; onDateSet still refuses a later day as a
				// second check.
				dialog.getDatePicker().setMaxDate(c.getTimeInMillis());
				dialog.show();
			}
		});

		// Only the subcenter spinner is filled here; the village and asha spinners get their items
		// once a subcenter and then a village are selected.
		subcenter = spinner(R.id.subcenter, mydb.getAllSubCentersVillageDets());
		village = (Spinner) findViewById(R.id.village);
		asha = (Spinner) findViewById(R.id.asha);
		village.setOnItemSelectedListener(this);
		asha.setOnItemSelectedListener(this);
		// Labels come from the column for the current language; onItemSelected maps the chosen
		// label back to a code.
		whose_mobile = spinner(R.id.whose_mobile, column(mydb.getSelectMobile(), "whose_mobile_name_" + language));
		religion = spinner(R.id.religion, column(mydb.getSelectReligion(), "Name_" + language));

		Button save = (Button) findViewById(R.id.save);
		save.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				save();
			}
		});
	}

	/**
	 * Sets three values together. The text reads day-monthname-year, with the name from
	 * DBAdapter.hmstr at the zero-based month. strreg_date is yyyy-MM-dd with the month made
	 * one-based. For 5 March 2016 (month 2), strreg_date is 2016-03-05.
	 */
	private void setRegDate(int year, int month, int day) {
		reg_date.setText(String.format("%d-%s-%d", day, DBAdapter.hmstr[month], year));
		strreg_date = String.format("%04d-%02d-%02d", year, month + 1, day);
		// The financial year starts in April: May 2016 gives "2016-17", February 2016 "2015-16".
		int start = month + 1 > 3 ? year : year - 1;
		// save takes substring(0, 4) of this value as the starting year alone, for example 2016.
		financial_year = start + "-" + String.valueOf((start + 1) % 100);
	}

	/** The values of one column, in cursor order. */
	private List<String> column(Cursor c, String columnName) {
		List<String> values = new ArrayList<String>();
		// The cursor is read to its end and closed here, so callers pass a fresh cursor and must
		// not use it afterwards.
		while (c.moveToNext()) {
			values.add(c.getString(c.getColumnIndex(columnName)));
		}
		c.close();
		return values;
	}

	/**
	 * Binds the values with the platform's simple spinner layouts and sends selections to
	 * onItemSelected, which tells the spinners apart by identity.
	 */
	private Spinner spinner(int id, List<String> values) {
		Spinner spinner = (Spinner) findViewById(id);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, values);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(this);
		return spinner;
	}

	/** The first column of the first row, or the fallback when there is none. */
	private String first(Cursor c, String fallback) {
		// The fallback keeps the previous code when a label has no match, so a failed lookup does
		// not clear asha_id or the location codes.
		String value = c.moveToFirst() ? c.getString(0) : fallback;
		c.close();
		return value;
	}

	/**
	 * One handler for all five spinners, chosen by comparing parent with the fields. It turns the
	 * chosen label into a code. A new adapter on village or asha is followed by a selection there
	 * in turn, so a subcenter choice flows down to village_code and then to asha_id.
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
		String label = parent.getItemAtPosition(position).toString();
		if (parent == subcenter) {
			healthsubfacility_code = first(mydb.getSubcenterCodeVillageDets(label), healthsubfacility_code);
			// These are the villages of the subcenter code just resolved above.
			List<String> villages = column(mydb.getSelectVillageNewVillageDets(healthsubfacility_code), "village_name");
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, villages);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			village.setAdapter(adapter);
			// The village the caller works in is offered first.
			if (villages.indexOf(village_name) > 0) {
				village.setSelection(villages.indexOf(village_name));
			}
		} else if (parent == village) {
			village_code = first(mydb.getVillageCode(label), village_code);
			Cursor ashas = mydb.getSelectAsha1(village_code);
			List<String> names = new ArrayList<String>();
			// selected ends up as the index of the ASHA whose code equals asha_id. names.size() is
			// read before the add, so a match found third gives 2. With no match it stays 0, and
			// the first ASHA is chosen.
			int selected = 0;
			while (ashas.moveToNext()) {
				if (ashas.getString(ashas.getColumnIndex("asha_code")).equals(asha_id)) {
					selected = names.size();
				}
				names.add(ashas.getString(ashas.getColumnIndex("asha_name")));
			}
			ashas.close();
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, names);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			asha.setAdapter(adapter);
			asha.setSelection(selected);
		} else if (parent == asha) {
			asha_id = first(mydb.getAshaCode(label), asha_id);
		} else if (parent == whose_mobile) {
			// Unlike the location codes, a label with no code resets these to "0" rather than
			// keeping the old value.
			whose_mobile1 = first(mydb.getMobileCode(label), "0");
		} else if (parent == religion) {
			religion1 = first(mydb.getReligionCode(label), "0");
		}
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**
	 * Returns the code paired by index with the checked button id, or none when no listed button
	 * is checked. ids and codes must have the same length and order.
	 */
	private String checked(RadioGroup group, int[] ids, String[] codes, String none) {
		for (int i = 0; i < ids.length; i++) {
			if (group.getCheckedRadioButtonId() == ids[i]) {
				return codes[i];
			}
		}
		return none;
	}

	private String text(EditText field) {
		return field.getText().toString().trim();
	}

	private String count(NumberPickerPreg picker) {
		// Picker values are doubles; rounding turns 2.0 into "2".
		return String.valueOf(Math.round(picker.getValue()));
	}

	/**
	 * The checks run in order, and only the first failing one is shown; nothing is written until
	 * all pass. A reopened record whose sync failed is refused.
	 */
	void save() {
		String strMobile = text(mobile);
		// Both ages start at 9 in onCreate, below each lower bound, so save refuses until an age
		// is picked.
		long wage = Math.round(age.getValue());
		long husband_age = Math.round(hage.getValue());
		if (text(name).length() == 0) {
			showAlert(getString(R.string.EnterName));
		} else if (text(hname).length() == 0) {
			showAlert(getString(R.string.lb_ecpw_enter_hname));
		} else if (wage < 10 || wage > 49) {
			showAlert(getString(R.string.msgAgeError));
		} else if (husband_age < 10 || husband_age > 99) {
			showAlert(getString(R.string.bet_age_husband));
		} else if (strMobile.length() != 0 && (strMobile.length() != 10 || "789".indexOf(strMobile.charAt(0)) < 0)) {
			showAlert(getString(R.string.MobileMsg));
		} else if ((text(adhar).length() != 0 && text(adhar).length() != 12)
				|| (text(hadhar).length() != 0 && text(hadhar).length() != 12)) {
			showAlert(getString(R.string.msgAdhar));
		} else if (text(address).length() == 0) {
			showAlert(getString(R.string.EnterAddress));
		} else if (asha.getSelectedItem() == null) {
			showAlert(getString(R.string.lb_ancv_psa));
		} else if (id != null && mydb.isRecordFailed(id)) {
			showAlert(getString(R.string.sync_failed_msg));
		} else {
			if (id == null) {
				// A new couple gets its number from getECNo only after every check has passed.
				id = String.valueOf(mydb.getECNo());
			}
			// Caste ids sc, st, obc and other1 give 1, 2, 3 and 99. bply, bpln and bplnk give 2, 1
			// and 99. pregnanty, pregnantn and pregnantna give Y, N and D. When nothing is
			// checked, pregnant sends N and the other groups send 0.
			String caste1 = checked(caste, new int[] { R.id.sc, R.id.st, R.id.obc, R.id.other1 },
					new String[] { "1", "2", "3", "99" }, "0");
			String bpl1 = checked(bpl, new int[] { R.id.bply, R.id.bpln, R.id.bplnk }, new String[] { "2", "1", "99" }, "0");
			String pregnant1 = checked(pregnant, new int[] { R.id.pregnanty, R.id.pregnantn, R.id.pregnantna },
					new String[] { "Y", "N", "D" }, "N");
			ContentValues ec = new ContentValues();
			// columns and values are paired by index, so a new column needs its value at the same
			// position. id fills id, ec_no and mobile_id alike.
			String[] columns = { "id", "ec_no", "mobile_id", "rchSrNo", "financial_year", "fin_year", "survey_date",
					"ex_text2", "name", "age", "hname", "hage", "whose_mobile", "mobile", "address", "religion", "caste",
					"bpl", "adhar", "hadhar", "children_born_male", "childern_born_female", "alive_son",
					"alive_daughter", "pregnant", "case_no", "asha_id", "anm_id", "state_code", "district_code",
					"rural_urban", "healthblock_code", "taluka_code", "HealthFacility_Type", "healthfacility_code",
					"healthsubfacility_code", "village_code" };
			String[] values = { id, id, id, text(rchSr_no), financial_year, financial_year.substring(0, 4),
					strreg_date, strreg_date, text(name), String.valueOf(wage), text(hname),
					String.valueOf(husband_age), whose_mobile1, strMobile, text(address), religion1, caste1, bpl1,
					text(adhar), text(hadhar), count(male_born), count(female_born), count(alive_son),
					count(alive_daughter), pregnant1, "1", asha_id, anm_id, state_code, district_code, "R",
					healthblock_code, taluka_code, HealthFacility_Type, healthfacility_code, healthsubfacility_code,
					village_code };
			for (int i = 0; i < columns.length; i++) {
				ec.put(columns[i], values[i]);
			}
			mydb.insertEcsReg(ec);

			// The record goes up in two halves around the RCH ID, which the server gives on upload.
			String xml = "<ecxml><coupleEntryList>"
					+ locationTags(state_code, district_code, healthblock_code, taluka_code, HealthFacility_Type,
							healthfacility_code, healthsubfacility_code, village_code)
					+ xmlTags("Financial_Yr", financial_year, "Financial_Year", financial_year.substring(0, 4),
							"Register_srno", text(rchSr_no), "Date_regis", strreg_date)
					+ "<Registration_no>";
			// xml ends with an open Registration_no tag and xml1 starts by closing it, so the two
			// strings must stay separate when passed to sendGPRSNIC.
			String xml1 = "</Registration_no>"
					+ xmlTags("Name_wife", text(name), "Name_husband", text(hname), "Whose_mobile", whose_mobile1,
							"Mobile_no", strMobile, "Wife_current_age", String.valueOf(wage), "Hus_current_age",
							String.valueOf(husband_age), "Address", text(address), "Religion_Code", religion1, "Caste",
							caste1, "BPL_APL", bpl1, "Aadhar_No", text(adhar), "HusbandAadhaar_no", text(hadhar),
							"Male_child_born", count(male_born), "Female_child_born", count(female_born),
							"Male_child_live", count(alive_son), "Female_child_live", count(alive_daughter),
							"Infertility_status", "N", "Pregnant", pregnant1, "ANM_ID", anm_id, "ASHA_ID", asha_id,
							"Created_By", anm_id, "Case_no", "1", "Mobile_ID", id, "Mode", "1")
					+ "</coupleEntryList></ecxml>";
			// Queued under SetXmlEligibleCouple_new with the record id; the screen closes straight
			// after.
			mydb.sendGPRSNIC(xml, xml1, 0, id, "0", "SetXmlEligibleCouple_new", "1");
			Toast.makeText(this, R.string.serverAlert, Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	/** Elements in the given order, each value HTML-encoded (null is sent empty). */
	static String xmlTags(String... tagsAndValues) {
		// Arguments alternate tag and value, and the loop bound drops a trailing tag with no
		// value. xmlTags("Caste", "1", "Address", "A & B") gives <Caste>1</Caste><Address>A &amp;
		// B</Address>. Tag names are written as given.
		StringBuilder xml = new StringBuilder();
		for (int i = 0; i + 1 < tagsAndValues.length; i += 2) {
			String value = tagsAndValues[i + 1] == null ? "" : TextUtils.htmlEncode(tagsAndValues[i + 1]);
			xml.append('<').append(tagsAndValues[i]).append('>').append(value).append("</")
					.append(tagsAndValues[i]).append('>');
		}
		return xml.toString();
	}

	/** The location elements every record carries. */
	static String locationTags(String state, String district, String block, String taluka, String facilityType,
			String facility, String subFacility, String village) {
		// Rural_Urban is always sent as R, and the elements follow the parameter order.
		return xmlTags("State_Code", state, "District_Code", district, "Rural_Urban", "R", "HealthBlock_Code", block,
				"Taluka_Code", taluka, "HealthFacility_Type", facilityType, "HealthFacility_Code", facility,
				"HealthSubFacility_Code", subFacility, "Village_Code", village);
	}

	/**
	 * These SuperActivity overrides are left empty; this screen does its setup in onCreate from
	 * the intent's extras.
	 */
	@Override
	protected void onCreation() {
	}

	@Override
	protected void loadInfoViews(String id) {
	}

	@Override
	protected void loadInfotoViews(String id, int size) {
	}
}
