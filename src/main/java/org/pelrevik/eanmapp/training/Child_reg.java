/*
 * Runs a child birth registration form. onCreate reads the mother's details and location codes
 * from the launching intent's extras, then fills spinners from DBAdapter lookups. The spinners are
 * chained: picking a subcenter reloads the villages, and picking a village reloads the asha names.
 * The birth, registration and enrollment date pickers, the camera intent for the photo and a
 * barcode scan all write into shared fields such as strdob, strmeeting, financial_year, dplace1
 * and asha_id. The save button runs an ordered series of checks and stops at the first one that
 * fails. When all pass, it inserts or updates the local record, queues a two-part XML record
 * through DBAdapter and closes.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.pelrevik.TimePicker.MyTimePickerDialog;
import org.pelrevik.TimePicker.TimePicker;
import org.pelrevik.control.NumberPickerBirth;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * Acts as the item-selected listener for the whose-mobile spinner. Screen state lives in fields
 * that the anonymous listeners below read and overwrite, so the last listener to run decides
 * values such as asha_id, dplace1 or village_code.
 */
@SuppressWarnings("deprecation")
public class Child_reg extends SuperActivity implements
		AdapterView.OnItemSelectedListener {

	/**
	 * Input fields bound in onCreate. The save handler reads their text directly, so a hidden
	 * field still contributes whatever text it holds. This is why onRadioButtonClicked clears the
	 * identity fields it hides.
	 */
	EditText name, cname, dob, address, mcts_id, hname, mobile, en_number,
			en_date, en_time, birth_cert, dlocation, tv_sex, rchSrNo, child_mcts, adhar, meeting;
	/**
	 * en_date1 holds the enrollment date as yyyy-MM-dd and en_time1 the time as HH:mm:ss. When an
	 * enrollment number is entered, save joins them with a space into child_eidt.
	 */
	String en_date1, en_time1, child_eidt;
	/**
	 * Set to "M" or "F" from the sex radio group at save time. It stays null until one is checked,
	 * and the save checks refuse a null value.
	 */
	String csex1;
	String mother_mcts;
	String cweight1;
	String subcenter1;
	/**
	 * Key for the photo file and the record, taken from the extras. When it is missing or "0", it
	 * is built on demand from the mobile number followed by ram.
	 */
	String _id;

	RadioGroup sex, caste;

	/**
	 * These codes start from the extras and are overwritten by the subcenter and village spinners.
	 * They are then copied as they are into the stored record and the XML.
	 */
	String state_code, district_code, healthblock_code, healthfacility_code, healthsubfacility_code,
			village_code, taluka_code, HealthFacility_Type, mobile1, name1, hname1;
	/**
	 * Set only by the registration date picker, in a form such as "2023-24"; save sends its first
	 * four characters as Financial_Year.
	 */
	String financial_year;
	String GetAsha_Name = "";

	ToggleButton internet_status;
	LinearLayout linearLayout_aadhar_main, lay9, lay10, lay11, lay12, lay_dlocation, lay_dplace_loc;
	EditText et_financial_year;
	RadioButton other1, sc, st;
	private Context context;
	public ImageLoader imageLoader;

	Button btnMcts, btnEcs, next1;

	Spinner whose_mobile, subcenter, dplace, religion, village, asha, sp_dplace_loc;
	ArrayAdapter<String> asha_adapter;

	String whose_mobile1;

	ImageButton date_dob, date_meeting, date_en, time_en, cscale;
	RadioButton adhar_no, enroll;
	String cdate, csex, crch_id, dob_status, religion_name, delivery_location;
	RadioButton radiobutton;
	Cursor c;
	Date current, dtmeeting, newDate, dtdob, dtminDob, dtcdate, dtdiff;

	static final int DATE_DIALOG_ID = 0; // Date For DOB;
	static final int DATE_DIALOG_ID1 = 1; // Date For Register
	static final int TIME_DIALOG_ID51 = 51;
	static final int DATE_DIALOG_ID4 = 4; // Date For enter date
	/**
	 * Set in onCreate from Connectivity. Because the field is static, it is shared by every
	 * instance of this activity and only decides the toggle's background here.
	 */
	static boolean radio_on = false;

	private DBAdapter mydb;

	Long days, week, month_no;
	private int year, year1, month, month1, daymc, day1, day, monthmc, hour1, minute1, yearmc, day4, month4, year4;
	String gps, anm_id, ec_no, arep_id, label, language, ndate, strmeeting;
	Integer caste11, infant_no;
	Dialog myDialog;
	Locale myLocale;
	String strdob;
	NumberPickerBirth cweight;
	DataSetter ds = new DataSetter();
	String asha_id;
	/**
	 * Code defaults that stay in place until a spinner or radio selection replaces them: "99" for
	 * religion and caste, empty for the delivery place, and "0" for the delivery location id.
	 */
	String religion1 = "99";
	String caste1 = "99";
	String dplace1 = "";
	String delivery_location_id = "0";
	/**
	 * Replaced by the "case_no" extra whenever extras are present, and sent as Case_no in the XML.
	 */
	String case_no = String.valueOf(1);
	List<String> Asha_lables = new ArrayList<String>();

	/**
	 * Values used for editing. i_whose_mobile is read from the extras, i_asha_id gates the asha
	 * preselection, and i__id and i_mobile_id feed the update path of save.
	 */
	String i__id = null;
	String i_asha_id = null;
	String i_village_id = null;
	String i_mobile_id = null;
	String i_rch_id = null;
	String i_crch_id = null;
	String i_sr_no = null;
	String i_reg_date = null;
	String i_cname = null;
	String i_sex = null;
	String i_mname = null;
	String i_fname = null;
	String i_address = null;
	String i_whose_mobile = null;
	String i_mobile = null;
	String i_aadhar_no = null;
	String i_dob = null;
	String i_weight_birth = null;
	String i_birth_place = null;
	String i_birth_name = null;
	String i_religion = null;
	String i_caste = null;
	String i_infant_no = null;
	String i_birth_reg_ex1 = null;
	String i_birth_reg_ex2 = null;
	int imnciflag = 0;
	/**
	 * Any non-null "isEdit" extra switches save to the update calls and to ids built from
	 * i_mobile_id.
	 */
	private String isEdit;

	/**
	 * Request code for a result that carries a "weight" extra. It is kept distinct from
	 * TAKE_PICTURE (0) so onActivityResult can tell the two apart.
	 */
	private int mRequestCode = 100;

	String Final_Year = "";
	/**
	 * Parses dates built as year-month-day with an unpadded month. SimpleDateFormat is lenient by
	 * default, so a one-digit day such as "5" also parses.
	 */
	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-M-dd");
	ImageView bimage;
	/**
	 * ram is a whole number from 0 to 99, fixed when the activity instance is created. Appended to
	 * the mobile number it forms _id, so ten mobile digits with ram 42 give a twelve-character id
	 * ending in "42".
	 */
	double randomFraction = Math.random();
	int ram = (int) (randomFraction * 100);
	RelativeLayout takephotochild;
	TextView textView_mother_photo_label;
	/**
	 * Drops an input chunk only when the whole chunk occurs as text inside blockCharacterSet.
	 * Returning null keeps the typed input as it is.
	 */
	public InputFilter filterAddress = new InputFilter() {
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			String blockCharacterSet = "^[^\\\\~!@$%^&*{}\\[\\]]*$";
			if (source != null && blockCharacterSet.contains("" + source)) {
				return "";
			}
			return null;
		}
	};
	/**
	 * Characters refused in the birth certificate field through filter1.
	 */
	private String blockCharacterSet1 = "~#^|$%&*!_@%-+():.;?,/>='<-\"";
	/**
	 * Refuses a typed chunk only when the whole chunk appears inside blockCharacterSet1. A single
	 * listed character such as "@" is therefore dropped, while a pasted run of several characters
	 * passes unless that exact run occurs in the string.
	 */
	private InputFilter filter1 = new InputFilter() {

		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {

			if (source != null && blockCharacterSet1.contains(("" + source))) {
				return "";
			}
			return null;
		}

	};

	/**
	 * Binds the views, seeds fields from the extras and the database, and wires the listeners.
	 * Spinner callbacks fire after layout, so fields assigned further down, such as village, are
	 * already set when those callbacks run.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.birth_reg);
		// Applies the app-wide locale held by GlobalVariable; setLocale ignores the empty
		// argument.
		setLocale("");
		current = new Date();
		System.out.println(current);

		// Births before this date (five years ago) are rejected
		newDate = addDays(current);
		linearLayout_aadhar_main = (LinearLayout) findViewById(R.id.linearLayout_aadhar_main);
		internet_status = (ToggleButton) findViewById(R.id.internet_status);
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if (radio_on) {
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		} else {
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}
		adhar_no = (RadioButton) findViewById(R.id.adhar_no);
		enroll = (RadioButton) findViewById(R.id.enroll);
		et_financial_year = (EditText) findViewById(R.id.et_financial_year);
		ImageView home_screen_capture = (ImageView) findViewById(R.id.home_screen_capture);
		home_screen_capture.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				takeScreenshot(Child_reg.this);
				Toast.makeText(getApplicationContext(),
						R.string.screen_captured, Toast.LENGTH_SHORT).show();
			}
		});

		// The extras carry the mother's details, ids and location codes. With no extras, each of
		// these fields keeps its initial value, which is null for most of them.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			asha_id = extras.getString("asha_id");
			anm_id = extras.getString("anm_id");
			state_code = extras.getString("state_code");
			district_code = extras.getString("district_code");
			healthblock_code = extras.getString("healthblock_code");
			healthfacility_code = extras.getString("healthfacility_code");
			healthsubfacility_code = extras.getString("healthsubfacility_code");
			village_code = extras.getString("village_code");
			taluka_code = extras.getString("taluka_code");
			HealthFacility_Type = extras.getString("HealthFacility_Type");
			language = extras.getString("language");
			name1 = extras.getString("name");
			hname1 = extras.getString("hname");
			mobile1 = extras.getString("mobile");
			strdob = extras.getString("dob");
			// sDOB keeps the birth date from the extras for the registration-date minimum. Picking
			// a new birth date later updates strdob but not sDOB.
			sDOB = strdob;
			ec_no = extras.getString("ec");
			_id = extras.getString("_id");
			cweight1 = extras.getString("cweight");
			subcenter1 = extras.getString("subcenter");
			crch_id = extras.getString("crch_id");
			csex = extras.getString("csex");
			i_whose_mobile = extras.getString("whose_mobile");
			// Bundle.getInt returns 0 when the key is missing. A value of 0 later selects the
			// insert path, which stores the child as infant 1.
			infant_no = extras.getInt("infant_no");
			mother_mcts = extras.getString("rch_id_mother");
			isEdit = extras.getString("isEdit");
			case_no = extras.getString("case_no");
			date_dob = (ImageButton) findViewById(R.id.date_dob);
			// An existing child registration id locks the birth date button and hides the aadhar
			// section; the text "null" counts as no id.
			if (crch_id != null && !crch_id.isEmpty() && !crch_id.equals("null")) {
				date_dob.setEnabled(false);
				linearLayout_aadhar_main.setVisibility(View.GONE);
			} else {
				date_dob.setEnabled(true);
			}
			// A missing child id becomes "0", so the child id field and the sync calls always
			// receive a value.
			if (crch_id == null || crch_id == "") {
				crch_id = "0";
			}
			// The spinner lists read columns named with this suffix, so "en" makes getAllReligion
			// read "Name_en".
			if (language == null || language.isEmpty() || language.equals("null")) {
				language = "en";
			}
		}

		Calendar cal = Calendar.getInstance();
		yearmc = cal.get(Calendar.YEAR); // current year
		monthmc = cal.get(Calendar.MONTH); // current month
		daymc = cal.get(Calendar.DAY_OF_MONTH); // current day

		// Today's date without zero padding, so month index 2 and day 5 give a string ending
		// "-3-5". It is stored with the record as cdate.
		cdate = (yearmc) + "-" + (monthmc + 1) + "-" + daymc;

		try {
			dtcdate = formatter.parse((yearmc) + "-" + (monthmc + 1) + "-" + daymc);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}

		/**
		 ******** Spinner Sub center code start
		 */

		mydb = DBAdapter.getInstance(getApplicationContext());

		subcenter = (Spinner) findViewById(R.id.subcenter);
		// Each setOnItemSelectedListener call replaces the previous one, so the anonymous listener
		// set just below supersedes this registration. The same holds for religion, dplace,
		// village and asha.
		subcenter.setOnItemSelectedListener(this);
		List<String> listUsub = mydb.getAllSubCentersVillageDets();
		ArrayAdapter<String> subcenterAdapter =
				new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listUsub);
		subcenterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		subcenter.setAdapter(subcenterAdapter);

		subcenter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				String sub_center_name = parent.getItemAtPosition(position).toString();

				// Two lookups resolve the subfacility code. The second, when it finds a row,
				// overrides the first and also supplies the code used for the village list.
				c = mydb.getSubcenterCode(sub_center_name);
				if (c.moveToFirst()) {
					healthsubfacility_code = c.getString(c.getColumnIndex("HealthSubFacility_Code"));
				}

				// Stays "all" when no row matches. In that case getAllVillageList returns the
				// single entry "All".
				String sub_center_code = "all";
				c = mydb.getSubcenterCodeVillageDets(sub_center_name);
				if (c.moveToFirst()) {
					sub_center_code = c.getString(0);
					healthsubfacility_code = c.getString(0);
				}

				List<String> lables8 = getAllVillageList(sub_center_code);

				// Creating adapter for spinner
				ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(
						Child_reg.this, android.R.layout.simple_spinner_item,
						lables8);

				// Drop down layout style - list view with radio button
				dataAdapter8
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				// attaching data adapter to spinner
				village.setAdapter(dataAdapter8);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

		bimage = (ImageView) findViewById(R.id.bimage);
		takephotochild = (RelativeLayout) findViewById(R.id.takephotochild);
		textView_mother_photo_label = (TextView) findViewById(R.id.textView_mother_photo_label);
		// Photo path is external storage plus "/ejan/" plus _id plus ".jpg". The same path is
		// rebuilt by the camera handlers and in onActivityResult.
		String imgfile1 = Environment.getExternalStorageDirectory() + "/ejan/"
				+ _id + ".jpg";
		File f1 = new File(imgfile1);
		if (f1.exists()) {
			textView_mother_photo_label.setVisibility(View.GONE);
		}
		birth_cert = (EditText) findViewById(R.id.birth_cert);
		birth_cert.setFilters(new InputFilter[] { filter1 });
		en_number = (EditText) findViewById(R.id.en_number);
		adhar = (EditText) findViewById(R.id.adhar);
		lay9 = (LinearLayout) findViewById(R.id.lay9);
		lay10 = (LinearLayout) findViewById(R.id.lay10);
		lay11 = (LinearLayout) findViewById(R.id.lay11);
		lay12 = (LinearLayout) findViewById(R.id.lay12);
		lay_dlocation = (LinearLayout) findViewById(R.id.lay_dlocation);
		lay_dplace_loc = (LinearLayout) findViewById(R.id.lay_dplace_loc);
		// Both delivery location inputs start hidden; the delivery place listener decides which
		// one to show.
		lay_dlocation.setVisibility(View.GONE);
		lay_dplace_loc.setVisibility(View.GONE);
		sp_dplace_loc = (Spinner) findViewById(R.id.sp_dplace_loc);

		mobile = (EditText) findViewById(R.id.mobile);
		mobile.setText(mobile1);
		mcts_id = (EditText) findViewById(R.id.mcts_id);
		mcts_id.setText(mother_mcts);
		child_mcts = (EditText) findViewById(R.id.child_RCH);
		child_mcts.setText(crch_id);
		name = (EditText) findViewById(R.id.name);
		name.setText(name1);
		hname = (EditText) findViewById(R.id.hname);
		hname.setText(hname1);
		cname = (EditText) findViewById(R.id.cname);
		address = (EditText) findViewById(R.id.address);

		dlocation = (EditText) findViewById(R.id.dlocation);
		rchSrNo = (EditText) findViewById(R.id.rchSrNo);
		// The register serial accepts only 1 to 999. Typing "0" first is refused because 0 is
		// below the range, while "9", "99" and then "999" are each accepted.
		rchSrNo.setFilters(new InputFilter[]{ new InputFilterMinMax("1", "999")});
		dob = (EditText) findViewById(R.id.dob);
		tv_sex = (EditText) findViewById(R.id.tv_sex);

		dob.setText(DBAdapter.strtodate(strdob));
		meeting = (EditText) findViewById(R.id.meeting);
		en_date = (EditText) findViewById(R.id.en_date);
		en_time = (EditText) findViewById(R.id.en_time);
		date_en = (ImageButton) findViewById(R.id.date_en);
		time_en = (ImageButton) findViewById(R.id.time_en);

		// The aadhar row starts visible, as in the adhar_no branch of onRadioButtonClicked, and
		// the enrollment rows start hidden.
		lay9.setVisibility(View.VISIBLE);
		lay10.setVisibility(View.GONE);
		lay11.setVisibility(View.GONE);
		lay12.setVisibility(View.GONE);

		sc = (RadioButton) findViewById(R.id.sc);
		st = (RadioButton) findViewById(R.id.st);
		other1 = (RadioButton) findViewById(R.id.other1);

		date_meeting = (ImageButton) findViewById(R.id.date_meeting);

		cweight = (NumberPickerBirth) findViewById(R.id.cweight);
		// Birth weight comes from the extras, or 0 when absent. A value below 0.5 later blocks
		// saving until it is changed.
		cweight.setValue(Float.parseFloat(cweight1 != null ? cweight1 : "0"));

		// Lets the weight picker's value text take focus and touch input so it can be typed into.
		cweight.valueText.setClickable(true);
		cweight.valueText.setFocusable(true);
		cweight.valueText.setFocusableInTouchMode(true);

		sex = (RadioGroup) findViewById(R.id.sex);
		caste = (RadioGroup) findViewById(R.id.caste);

		mydb = DBAdapter.getInstance(getApplicationContext());

		religion = (Spinner) findViewById(R.id.religion);
		religion.setOnItemSelectedListener(this);
		List<String> lables = getAllReligion();
		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter11 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lables);

		// Drop down layout style - list view with radio button
		dataAdapter11
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		religion.setAdapter(dataAdapter11);
		religion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				String label = parent.getItemAtPosition(position).toString();

				// religion1 follows the selected label's "id"; a label with no matching row keeps
				// the previous code, starting at "99".
				c = mydb.getReligionCode(label);
				if (c.moveToFirst()) {
					religion1 = c.getString(c.getColumnIndex("id"));
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

		dplace = (Spinner) findViewById(R.id.dplace);
		dplace.setOnItemSelectedListener(this);
		List<String> lables3 = getAllAplace();
		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lables3);

		// Drop down layout style - list view with radio button
		dataAdapter2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		dplace.setAdapter(dataAdapter2);

		dplace.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				String label = parent.getItemAtPosition(position).toString();

				// dlocation is cleared on every place change. dplace1 keeps its previous value
				// when no row matches the label.
				c = mydb.getApalceCode(label);
				dlocation.getText().clear();
				if (c.moveToFirst()) {
					dplace1 = c
							.getString(c.getColumnIndex("DeliveryReffID"));
				}

				// Place codes "9", "12" and "10" show the free-text location. The lookup below can
				// still hide it again for a nonzero code.
				if ((dplace1.equalsIgnoreCase("9") || dplace1.equalsIgnoreCase("12") || dplace1.equalsIgnoreCase("10"))) {
					lay_dlocation.setVisibility(View.VISIBLE);
				} else {

					lay_dlocation.setVisibility(View.GONE);
				}

				Cursor c1 = null;
				List<String> list = new ArrayList<String>();
				list.clear();
				// For any nonzero code, getPHCCode decides the input. Rows fill the location
				// spinner, with "Select" added once before the first name. An empty result hides
				// both inputs with a toast. A null cursor shows the free-text field instead.
				if (!dplace1.equalsIgnoreCase("0")) {
					if (label.trim().length() != 0) {
						c1 = getPHCCode(label);
						if (c1 != null) {
							if (c1.getCount() != 0) {
								lay_dplace_loc.setVisibility(View.VISIBLE);
								lay_dlocation.setVisibility(View.GONE);
								while (c1.moveToNext()) {

									if (list.size() == 0) {
										list.add("Select");
									}
									list.add(c1.getString(c1.getColumnIndex("name_e")));

								}
							} else {
								lay_dplace_loc.setVisibility(View.GONE);
								lay_dlocation.setVisibility(View.GONE);
								Toast.makeText(
										Child_reg.this,
										getResources().getString(
												R.string.lb_cr_cal),
										Toast.LENGTH_SHORT).show();
							}
							ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Child_reg.this, android.R.layout.simple_spinner_item, list);
							dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							sp_dplace_loc.setAdapter(dataAdapter);
						} else {
							lay_dplace_loc.setVisibility(View.GONE);
							lay_dlocation.setVisibility(View.VISIBLE);

						}
					}

				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		sp_dplace_loc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// The place label picks the table: "village" reads vcode, "subcentre" reads sid,
				// and any other label reads pid. The loops keep the last matching row, and no
				// match leaves delivery_location_id unchanged.
				String place = dplace.getSelectedItem().toString();
				String loc_place = sp_dplace_loc.getSelectedItem().toString();
				Cursor cursor;
				switch (place.toLowerCase()) {
				case "village":
					cursor = mydb.getVillageCodebasedName(loc_place);
					while (cursor.moveToNext())
						delivery_location_id = cursor.getString(cursor
								.getColumnIndex("vcode"));
					break;
				case "subcentre":
					cursor = mydb.getSubCodebasedName(loc_place);
					while (cursor.moveToNext())
						delivery_location_id = cursor.getString(cursor
								.getColumnIndex("sid"));
					break;

				default:
					cursor = mydb.getPID(loc_place);
					while (cursor.moveToNext())
						delivery_location_id = cursor.getString(cursor
								.getColumnIndex("pid"));
					break;
				}

				Toast.makeText(Child_reg.this, place + "----" + delivery_location_id, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

		Button code_reader = (Button) findViewById(R.id.code_reader);
		code_reader.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Starts a ZXing scan for any barcode type using camera 0. The scanned text comes
				// back through onActivityResult.
				IntentIntegrator integrator = new IntentIntegrator(
						Child_reg.this);
				integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
				integrator.setPrompt("Scan");
				integrator.setCameraId(0);
				integrator.setBeepEnabled(true);
				integrator.setBarcodeImageEnabled(false);
				integrator.initiateScan();
			}
		});

		// A birth date in the extras locks the name, hname and mcts_id fields. The child's name is
		// prefilled from a resource prefix plus the mother's name.
		if (strdob != null) {
			name.setFocusable(false);
			name.setFocusableInTouchMode(false);
			name.setClickable(false);
			hname.setFocusable(false);
			hname.setFocusableInTouchMode(false);
			hname.setClickable(false);
			mcts_id.setFocusable(false);
			mcts_id.setFocusableInTouchMode(false);
			mcts_id.setClickable(false);
			cname.setText(getResources().getString(R.string.lb_crg_baby)
					+ name1);
			dob_status = strdob;
			Log.d("ec_no= ", ec_no);
			// Infant details keyed by ec_no fill the address, caste and religion from the first
			// row. dtdob is parsed only when that row exists.
			c = mydb.getInfantDetails(ec_no);

			if (c.moveToFirst()) {
				address.setText(c.getString(c.getColumnIndex("address")));
				caste11 = c.getInt(c.getColumnIndex("caste"));
				religion11 = c.getInt(c.getColumnIndex("religion"));
				// Caste code 0 or 99 checks other1, 1 checks sc, and 2 checks st. Any other code
				// leaves the group as laid out.
				if ((caste11 == 0) || (caste11 == 99)) {
					other1.setChecked(true);
				} else if (caste11 == 1) {
					sc.setChecked(true);
				} else if (caste11 == 2) {
					st.setChecked(true);
				}

				try {
					dtdob = formatter.parse(strdob);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}

			// religion11 is set only from the infant row. Its name is read from the column for the
			// current language and looked up in the adapter. A name not in the list gives position
			// -1 from getPosition.
			if (religion11 != null) {

				c = mydb.getReligionName(religion11);
				if (c.moveToFirst()) {
					religion_name = c.getString(c.getColumnIndex("Name_" + language));
				}
				ArrayAdapter myAdap = (ArrayAdapter) religion
						.getAdapter(); // cast to an ArrayAdapter
				int spinnerPosition = myAdap.getPosition(religion_name);

				// set the default according to value
				religion.setSelection(spinnerPosition);

			}
		}

		// Each pair seeds a picker's year, month and day fields with today's date and attaches its
		// open-dialog handler. onCreateDialog reads those fields, so they must be set before a
		// dialog opens.
		setCurrentDateOnView();
		addListenerOnButton();
		setCurrentDateOnView1();
		addListenerOnButton1();
		setCurrentDateOnView4();
		addListenerOnButton4();

		mydb = DBAdapter.getInstance(getApplicationContext());
		// whose mobile

		whose_mobile = (Spinner) findViewById(R.id.whose_mobile);
		whose_mobile.setOnItemSelectedListener(this);
		List<String> lables1 = getAllwhoseMobile();
		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lables1);
		// Drop down layout style - list view with radio button
		dataAdapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// attaching data adapter to spinner
		whose_mobile.setAdapter(dataAdapter1);

		// whose mobile name
		c = mydb.getMobileCode(label);

		// Asha

		asha = (Spinner) findViewById(R.id.asha);

		asha.setOnItemSelectedListener(this);

		// Villages

		village = (Spinner) findViewById(R.id.village);
		village.setOnItemSelectedListener(this);
		// An empty code is not "all", so the first village list comes from a query with an empty
		// subcenter code. The subcenter listener replaces it when it fires.
		List<String> lables8 = getAllVillageList("");
		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lables8);

		// Drop down layout style - list view with radio button
		dataAdapter8
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		village.setAdapter(dataAdapter8);

		village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				String label = parent.getItemAtPosition(position).toString();

				// Resolves village_code from the chosen name. If no row matches, village_code
				// keeps its previous value, and that value drives the asha query.
				c = mydb.getVillageCode(label);
				Asha_lables.clear();
				asha.setAdapter(null);
				if (c.moveToFirst()) {
					village_code = c.getString(c.getColumnIndex("village_code"));
				}

				c = mydb.getSelectAsha1(village_code);

				// Looks up the asha name for the asha_id from the extras. It is used only for the
				// edit preselection below.
				Cursor ashaname = mydb.getSelectedAshaName(asha_id);
				if ((ashaname != null) && (ashaname.moveToFirst())) {
					GetAsha_Name = ashaname.getString(ashaname
							.getColumnIndex("asha_name"));

				}
				if (c.moveToFirst()) {

					do {

						// "Select" is added once, before the first name, so position 0 is a
						// placeholder that the save checks refuse.
						if (Asha_lables.size() == 0) {
							Asha_lables.add("Select");
						}

						Asha_lables.add(c.getString(c.getColumnIndex("asha_name")));
					} while (c.moveToNext());

					ArrayAdapter<String> asha_adapter;
					asha_adapter = new ArrayAdapter<String>(
							Child_reg.this,
							android.R.layout.simple_spinner_item,
							Asha_lables);
					asha_adapter
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					asha_adapter.notifyDataSetChanged();
					asha.setAdapter(asha_adapter);

					// The edit preselection falls back to the "ASHA Not Available" entry when no
					// name was found. getPosition returns -1 when that label is absent.
					if (i_asha_id != null) { // Edit
						if (GetAsha_Name.equalsIgnoreCase("")) {

							asha.setSelection(asha_adapter.getPosition("ASHA Not Available"));
						} else {
							asha.setSelection(asha_adapter.getPosition(GetAsha_Name));
						}
					}

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				// With nothing chosen, the asha spinner is emptied, so getSelectedItem returns
				// null and the save check on "Select" is skipped.
				asha.setAdapter(null);

			}

		});

		asha = (Spinner) findViewById(R.id.asha);

		asha.setOnItemSelectedListener(this);

		asha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				String label = parent.getItemAtPosition(position).toString();

				// asha_id follows the spinner. Choosing "Select" queries with that label and keeps
				// the old asha_id when no row matches.
				c = mydb.getAshaCode(label);

				if (c.moveToFirst()) {
					asha_id = c.getString(c.getColumnIndex("asha_code"));
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

		bimage = (ImageView) findViewById(R.id.bimage);
		imageLoader = new ImageLoader(context);
		// Shows any existing photo thumbnail for this _id. After this block, the label beside it
		// is visible only when the file exists.
		String imgfile = Environment.getExternalStorageDirectory()
				+ "/ejan/" + _id + ".jpg";

		imageLoader.DisplayThumbnail(imgfile, bimage);
		File f = new File(imgfile);
		if (f.exists()) {
			textView_mother_photo_label.setVisibility(View.VISIBLE);
		} else {
			textView_mother_photo_label.setVisibility(View.GONE);
		}
		bimage.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Taking this photo first requires a 10-digit mobile number starting with 7, 8 or
				// 9, because a missing _id is built from that number.
				if (!(mobile.getText().toString().startsWith("7")
						|| mobile.getText().toString().startsWith("8") || mobile
						.getText().toString().startsWith("9"))) {
					mobile.setError(Html.fromHtml("<font color='black'>"
							+ getResources().getString(R.string.MobileMsg)
							+ "</font>"));
					mobile.requestFocus();
				} else if (mobile.getText().toString().length() != 10) {
					mobile.setError(Html.fromHtml("<font color='black'>"
							+ getResources().getString(R.string.MobileMsg)
							+ "</font>"));
					mobile.requestFocus();

				} else {
					if (_id == null || _id.equalsIgnoreCase("0")) {
						_id = mobile.getText().toString() + ram;
					}
					Intent intent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					File f = new File(
							Environment.getExternalStorageDirectory()
									+ "/ejan/", _id + ".jpg");
					// Only warns that a photo already exists; the camera then writes to the same
					// file.
					if (f.exists()) {
						Toast.makeText(
								v.getContext(),
								getResources().getString(
										R.string.lb_cr_op),
								Toast.LENGTH_SHORT).show();
					}
					Uri outputFileUri = Uri.fromFile(f);
					intent.putExtra(MediaStore.EXTRA_OUTPUT,
							outputFileUri);
					startActivityForResult(intent, TAKE_PICTURE);
				}

			}
		});

		takephotochild.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Unlike bimage, this handler opens the camera without checking the mobile number
				// and uses _id as it stands.
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				File f = new File(
						Environment.getExternalStorageDirectory()
								+ "/ejan/", _id + ".jpg");
				if (f.exists()) {
					Toast.makeText(
							v.getContext(),
							getResources().getString(
									R.string.lb_cr_op),
							Toast.LENGTH_SHORT).show();
				}
				Uri outputFileUri = Uri.fromFile(f);
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						outputFileUri);
				startActivityForResult(intent, TAKE_PICTURE);

			}

		});

		// Restores the stored whose-mobile code by fixed spinner positions 1 to 5. These positions
		// rely on the row order returned by getSelectMobileChild. The selection later fires
		// onItemSelected, which re-reads whose_mobile1 from the label.
		if (i_whose_mobile != null) {
			if (i_whose_mobile.equals("W")) {
				whose_mobile.setSelection(1);
				whose_mobile1 = "W";
			} else if (i_whose_mobile.equals("H")) {
				whose_mobile.setSelection(2);
				whose_mobile1 = "H";
			} else if (i_whose_mobile.equals("N")) {
				whose_mobile.setSelection(3);
				whose_mobile1 = "N";
			} else if (i_whose_mobile.equals("R")) {
				whose_mobile.setSelection(4);
				whose_mobile1 = "R";
			} else if (i_whose_mobile.equals("O")) {
				whose_mobile.setSelection(5);
				whose_mobile1 = "O";
			}

		} // Edit
		/**
		 ****** SAVE Button onClick Method
		 */
		next1 = (Button) findViewById(R.id.next1);
		next1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				/**
				 * Adhar number validation rule ---> the first six digits must
				 * not repeat as the last six digits.
				 */
				String foo = adhar.getText().toString();
				Log.d("foo::", foo);
				String s1 = "", s2 = "";
				// s1 takes the first six characters when there are more than six; s2 takes the
				// last six only when there are exactly twelve. For example, "123456123456" gives
				// equal halves and is refused. A 10-digit value leaves s2 empty and passes. Six or
				// fewer characters leave both empty, which counts as equal.
				if (foo.length() > 0) {
					try {
						if (foo.length() > 6) {
							s1 = foo.substring(0, 6);
							Log.d("s1:", s1);
						}
						if (foo.length() == 12) {
							s2 = foo.substring(6, 12);
							Log.d("s2:", s2);
						}

					} catch (Exception e) {

					}

				}

				// Builds _id here too when no photo was taken, so the record and its mobile id
				// have a base.
				if (_id == null || _id.equalsIgnoreCase("0")) {
					_id = mobile.getText().toString() + ram;
				}

				// Only boy and girl set csex1. With nothing checked, csex1 keeps its earlier
				// value, which is null at first.
				int selectedId4 = sex.getCheckedRadioButtonId();
				radiobutton = (RadioButton) findViewById(selectedId4);
				switch (selectedId4) {
				case R.id.boy:
					csex1 = "M";
					break;
				case R.id.girl:
					csex1 = "F";
					break;
				default:
					break;
				}

				// A non-empty mother id must start with "1" and have exactly 12 characters; an
				// empty id counts as valid.
				boolean isRch_idValid = true;
				if (mcts_id.getText().toString().length() > 0) {
					if (!mcts_id.getText().toString().startsWith("1") || ((mcts_id.getText().toString().length() != 12))) {
						isRch_idValid = false;
					}
				}

				/**
				 * CASE 2: Mother already exist case with null child id /child id not exist
				 */

				boolean isMotherAlreadyExist = false;
				// The mother counts as already registered when either dbAdapter lookup finds her
				// id. This blocks saving only when no child id came with the extras.
				if (dbAdapter.isRCHIDExist(mcts_id.getText().toString()) || dbAdapter.isRCHIDExistInPreg(mcts_id.getText().toString())) {
					isMotherAlreadyExist = true;
				}

				/** Custom Validation rules defined
				 */

				if ((isMotherAlreadyExist) && (crch_id == null || (crch_id.isEmpty() || crch_id.equals("null")))) {

					// The checks run in this fixed order, and only the first failing one reports,
					// so each tap surfaces a single problem.
					showAlert(getString(R.string.mother_rch_already_exist));
				} else if (!adhar.getText().toString().matches("") && s1.equals(s2)) {
					Toast.makeText(Child_reg.this,
							getString(R.string.msgAdhar), Toast.LENGTH_LONG).show();
					adhar.requestFocus();
				} else if (asha.getSelectedItem() != null && asha.getSelectedItem().toString().equalsIgnoreCase("Select")) {

					showAlert(getResources().getString(R.string.lb_crg_psa));
				} else if (cname.getText().toString().equalsIgnoreCase("")) {

					cname.setError(Html.fromHtml("<font color='black'>"
							+ getResources()
									.getString(R.string.EnterName)
							+ "</font>"));
					cname.requestFocus();
				} else if (strdob == null) {
					showAlert(getResources().getString(R.string.msgDOBDate));
				} else if (rchSrNo.getText().toString().equalsIgnoreCase("")) {

					rchSrNo.setError(Html.fromHtml("<font color='black'>"
							+ "RCH Sr. No" + "</font>"));
					rchSrNo.requestFocus();
				} else if (strmeeting == null) {
					showAlert(getResources().getString(R.string.msgRegDate));
				} else if (!(mobile.getText().toString().startsWith("7")
						|| mobile.getText().toString().startsWith("8") || mobile
						.getText().toString().startsWith("9"))) {
					mobile.setError(Html.fromHtml("<font color='black'>"
							+ getResources().getString(R.string.MobileMsg)
							+ "</font>"));
					mobile.requestFocus();
				} else if (mobile.getText().toString().length() != 10) {
					mobile.setError(Html.fromHtml("<font color='black'>"
							+ getResources().getString(R.string.MobileMsg)
							+ "</font>"));
					mobile.requestFocus();
				} else if (mobile.getText().toString().equalsIgnoreCase("7777777777")) {
					showAlert(getResources().getString(R.string.lb_crg_pecmn));
				} else if (mobile.getText().toString()
						.equalsIgnoreCase("8888888888")) {
					showAlert(getResources().getString(R.string.lb_crg_pecmn));
				} else if (mobile.getText().toString()
						.equalsIgnoreCase("9999999999")) {
					showAlert(getResources().getString(R.string.lb_crg_pecmn));
				} else if (name.getText().toString()
						.equalsIgnoreCase("")) {
					name.setError(Html.fromHtml("<font color='black'>"
							+ getResources()
									.getString(R.string.EnterName)
							+ "</font>"));
					name.requestFocus();
				} else if (address.getText().toString()
						.equalsIgnoreCase("")) {
					address.setError(Html.fromHtml("<font color='black'>"
							+ getResources().getString(
									R.string.EnterAddress)
							+ "</font>"));
					address.requestFocus();
				} else if (csex1 == null) {

					showAlert(getResources().getString(R.string.lb_crg_pecs));
				} else if (!isRch_idValid) {
					showAlert(getResources().getString(R.string.correct_rch_mother));
				} else if ((float) cweight.getValue() < 0.5) {
					showAlert(getResources().getString(R.string.rWeightMsg));
				} else if ((float) cweight.getValue() > 7) {
					showAlert(getResources().getString(R.string.rWeightMsg));
				} else if (dplace1.equalsIgnoreCase("0")) {

					showAlert(getResources().getString(R.string.lb_crg_pedp));
				} else if ((dplace1.equalsIgnoreCase("9") || dplace1.equalsIgnoreCase("12") || dplace1.equalsIgnoreCase("10")) && dlocation
						.getText().toString().equalsIgnoreCase("")) {
					showAlert(getResources().getString(R.string.msgoutdlocation));
				} else if ((!dplace1.equalsIgnoreCase("0")) && (lay_dplace_loc.getVisibility() == View.VISIBLE) && sp_dplace_loc.getSelectedItem().toString().equalsIgnoreCase("Select")) {
					showAlert(getResources().getString(R.string.lb_crg_pebp));

				} else if (!dplace1.equalsIgnoreCase("0") && (lay_dlocation.getVisibility() == View.VISIBLE) && (dlocation
						.getText().toString().trim().length() == 0)) {

					showAlert(getResources().getString(R.string.lb_crg_pebpl));
				} else if (!dplace1.equalsIgnoreCase("0") && (lay_dplace_loc.getVisibility() != View.VISIBLE && lay_dlocation.getVisibility() != View.VISIBLE)) {

					showAlert(getResources().getString(R.string.lb_crg_pecl));
				} else if (adhar_no.isChecked()
						&& (adhar.getText().toString().startsWith("0"))) {
					adhar.setError(Html
							.fromHtml("<font color='black'>"
									+ getResources()
											.getString(
													R.string.msgAdhar)
									+ "</font>"));
					adhar.requestFocus();
					adhar.setSelection(0);

					showAlert(getResources().getString(R.string.msgAdhar));
				} else if (adhar_no.isChecked() && (adhar.getText().toString().length() != 12)) {

					adhar.requestFocus();
					adhar.setError(Html
							.fromHtml("<font color='black'>"
									+ getResources()
											.getString(
													R.string.msgAdhar)
									+ "</font>"));
					showAlert(getResources().getString(R.string.msgAdhar));
				} else if (enroll.isChecked() && (en_number
						.getText().toString().length() != 14)) {
					en_number
							.setError(Html
									.fromHtml("<font color='black'>"
											+ getResources()
													.getString(
															R.string.msgenroll)
											+ "</font>"));
					en_number.requestFocus();
					showAlert(getResources().getString(R.string.msgenroll));
				} else if (enroll.isChecked() && (en_number.getText().toString().length() > 0) && (Long.parseLong(en_number.getText().toString().trim()) == 0)) {
					en_number
							.setError(Html
									.fromHtml("<font color='black'>"
											+ getResources()
													.getString(
															R.string.msgenroll)
											+ "</font>"));
					en_number.requestFocus();
					showAlert(getResources().getString(R.string.msgenroll));
				} else if (enroll.isChecked() && (en_date.getText().toString().trim().length() == 0 || (en_time.getText().toString().trim().length() == 0))) {
					showAlert(getResources().getString(R.string.enrollment_no_detail));
				} else {

					// All checks passed; from here the form values are gathered and written.
					delivery_location = dlocation.getText().toString();
					if (!en_number.getText().toString().equalsIgnoreCase("")) {
						// Joins the picker outputs, so a date and a time give "yyyy-MM-dd
						// HH:mm:ss". An empty enrollment number sends an empty value instead.
						child_eidt = en_date1 + " " + en_time1;
					} else {
						child_eidt = "";
					}

					// Caste code from the radio group: sc gives "1", st "2", obc "3" and other1
					// "99". With nothing checked, caste1 keeps its current value.
					int selectedId2 = caste.getCheckedRadioButtonId();
					radiobutton = (RadioButton) findViewById(selectedId2);
					switch (selectedId2) {
					case R.id.sc:
						caste1 = "1";
						break;
					case R.id.st:
						caste1 = "2";
						break;
					case R.id.obc:
						caste1 = "3";
						break;
					case R.id.other1:
						caste1 = "99";
						break;
					default:
						break;
					}

					Log.e("financial_year3", financial_year);
					String NEW_ID;
					// Edits save under i_mobile_id; new records use _id.
					if (isEdit != null) {
						NEW_ID = i_mobile_id;
					} else {
						NEW_ID = _id;
					}
					// A new record with no infant number is stored as infant 1, and infant_no is
					// set to 1 so the mobile id below ends in 1. Every other case updates the
					// existing row.
					if (isEdit == null && infant_no == 0) {

						Log.d("Editnull", "00");
						infant_no = 1;
						Log.d("regAnm_id1", anm_id);
						mydb.insertBirtreg(asha_id, _id, strmeeting, cname
								.getText().toString(), name.getText()
								.toString(), hname.getText().toString(),
								ec_no, mobile.getText().toString(), strdob,
								mcts_id.getText().toString(), child_mcts
										.getText().toString(), cdate, csex1,
								anm_id, state_code, district_code, healthblock_code, healthfacility_code,
								healthsubfacility_code, village_code, taluka_code, HealthFacility_Type, 1, financial_year, rchSrNo.getText().toString(),
								String.valueOf(cweight.getValue()));
					} else {
						Log.d("Editelse", "else");
						mydb.updateBirtreg(asha_id, NEW_ID, strmeeting, cname
								.getText().toString(), name.getText()
								.toString(), hname.getText().toString(),
								ec_no, mobile.getText().toString(), strdob,
								mcts_id.getText().toString(), child_mcts
										.getText().toString(), cdate, csex1,
								anm_id, state_code, district_code, healthblock_code, healthfacility_code,
								healthsubfacility_code, village_code, taluka_code, HealthFacility_Type, infant_no, financial_year, rchSrNo.getText().toString(),
								String.valueOf(cweight.getValue()));
					}

					// The sync id is the base id with the infant number appended, so base "X42"
					// with infant 1 gives "X421".
					String NEW_MOB_ID;
					if (isEdit != null) {
						NEW_MOB_ID = i_mobile_id + infant_no;
					} else {
						NEW_MOB_ID = _id + infant_no;
					}

					// Extra fields are packed as JSON, which only the insert call below receives.
					// An empty enrollment number is stored as 0.
					JSONObject extraJson = new JSONObject();
					try {
						extraJson.put("deliveryLocationId", delivery_location_id);
						extraJson.put("deliveryLocation", delivery_location);
						extraJson.put("childEidt", child_eidt);
						extraJson.put("birthCert", birth_cert.getText().toString());
						extraJson.put("enNumber", Long.parseLong(en_number.getText().toString().equalsIgnoreCase("") ? "0" : en_number.getText().toString()));

					} catch (JSONException e) {
						e.printStackTrace();
					}

					// The insert path stores the JSON extras. The edit path updates the row whose
					// numeric id is i__id.
					if (isEdit == null) {
						mydb.insertBirtregUpdate(asha_id, village_code, _id, mcts_id.getText().toString(),
								child_mcts.getText().toString(), rchSrNo.getText().toString(), strmeeting, cname
										.getText().toString(), csex1, name.getText()
										.toString(), hname.getText().toString(),
								address.getText().toString(), whose_mobile1, mobile.getText().toString(),
								adhar.getText().toString(), strdob,
								String.valueOf(cweight.getValue()), dplace1, religion1, caste1,
								String.valueOf(infant_no).equalsIgnoreCase("") ? "0" : String.valueOf(infant_no), rchSrNo.getText().toString(), extraJson.toString());
					} else {
						mydb.updateinsertBirtregUpdateAAA(Integer.parseInt(i__id), asha_id, village_code, NEW_ID, mcts_id.getText().toString(),
								child_mcts.getText().toString(), rchSrNo.getText().toString(), strmeeting, cname
										.getText().toString(), csex1, name.getText()
										.toString(), hname.getText().toString(),
								address.getText().toString(), whose_mobile1, mobile.getText().toString(),
								adhar.getText().toString(), strdob,
								String.valueOf(cweight.getValue()), dplace1, religion1, caste1,
								String.valueOf(infant_no).equalsIgnoreCase("") ? "0" : String.valueOf(infant_no), rchSrNo.getText().toString());
					}

					// The record is sent as two parts split around the registration number
					String strNICXML = "<NewDataSet>" + "<Records>" + "<SNo>" + TextUtils.htmlEncode(rchSrNo.getText().toString()) + "</SNo>" +
							"<State_Code>" + state_code + "</State_Code>" +
							"<District_Code>" + district_code + "</District_Code>" +
							"<Rural_Urban>" + "R" + "</Rural_Urban>" +
							"<HealthBlock_Code>" + healthblock_code + "</HealthBlock_Code>" +
							"<Taluka_Code>" + taluka_code + "</Taluka_Code>" +
							"<HealthFacility_Type>" + HealthFacility_Type + "</HealthFacility_Type>" +
							"<HealthFacility_Code>" + healthfacility_code + "</HealthFacility_Code>" +
							"<HealthSubFacility_Code>" + healthsubfacility_code + "</HealthSubFacility_Code>" +
							"<Village_Code>" + village_code + "</Village_Code>" +
							"<Financial_Yr>" + financial_year + "</Financial_Yr>" +
							"<Financial_Year>" + financial_year.substring(0, 4) + "</Financial_Year>" +
							"<Register_srno>" + TextUtils.htmlEncode(rchSrNo.getText().toString()) + "</Register_srno>" +
							"<Registration_no>";
					// Second part of the record. Mother_Reg_no goes through Long.parseLong, so
					// leading zeros drop and an empty id becomes 0. Child_EID and Child_Aadhar_No
					// also become 0 when empty. Free-text values are escaped with
					// TextUtils.htmlEncode, while codes are inserted as they are.
					String strNICXML1 = "</Registration_no>" +
							"<Registration_Date>" + strmeeting + "</Registration_Date>" +
							"<Name_Child>" + TextUtils.htmlEncode(cname.getText().toString()) + "</Name_Child>" +
							"<Gender>" + csex1 + "</Gender>" +
							"<Birth_Date>" + strdob + "</Birth_Date>" +
							"<Birth_place>" + dplace1 + "</Birth_place>" +
							"<Mother_Reg_no>" + String.valueOf(Long.parseLong(mcts_id.getText().toString().equalsIgnoreCase("") ? "0" : mcts_id.getText().toString())) + "</Mother_Reg_no>" +
							"<Name_Mother>" + TextUtils.htmlEncode(name.getText().toString()) + "</Name_Mother>" +
							"<Landline_no>" + "" + "</Landline_no>" +
							"<Mobile_no>" + TextUtils.htmlEncode(mobile.getText().toString()) + "</Mobile_no>" +
							"<Address>" + TextUtils.htmlEncode(address.getText().toString()) + "</Address>" +
							"<Religion_code>" + religion1 + "</Religion_code>" +
							"<Caste>" + caste1 + "</Caste>" +
							"<Identity_type>" + "0" + "</Identity_type>" +
							"<Identity_number>" + "" + "</Identity_number>" +
							"<ANM_ID>" + anm_id + "</ANM_ID>" +
							"<ASHA_ID>" + asha_id + "</ASHA_ID>" +
							"<IP_address>" + "0" + "</IP_address>" +
							"<Created_By>" + anm_id + "</Created_By>" +
							"<Name_Father>" + TextUtils.htmlEncode(hname.getText().toString()) + "</Name_Father>" +
							"<Mobile_Relates_To>" + whose_mobile1 + "</Mobile_Relates_To>" +
							"<Weight>" + String.valueOf(cweight.getValue()) + "</Weight>" +
							"<DeliveryLocationID>" + delivery_location_id + "</DeliveryLocationID>" +
							"<Mobile_ID>" + TextUtils.htmlEncode(NEW_MOB_ID) + "</Mobile_ID>" +
							"<Delivery_Location>" + TextUtils.htmlEncode(delivery_location) + "</Delivery_Location>" +
							"<Child_EID>" + Long.parseLong(en_number.getText().toString().equalsIgnoreCase("") ? "0" : en_number.getText().toString()) + "</Child_EID>" +
							"<Child_EIDT>" + child_eidt + "</Child_EIDT>" +
							"<Child_Aadhar_No>" + Long.parseLong(adhar.getText().toString().equalsIgnoreCase("") ? "0" : adhar.getText().toString()) + "</Child_Aadhar_No>" +
							"<Birth_Certificate_No>" + TextUtils.htmlEncode(birth_cert.getText().toString()) + "</Birth_Certificate_No>" +
							"<Case_no>" + case_no + "</Case_no>" +
							"<Status>" + "4" + "</Status></Records>"
							+ "</NewDataSet>";

					// Removes every "null" substring from the first part, so codes that were never
					// set go out as empty elements. Financial_Year there is the first four
					// characters of financial_year, so "2023-24" gives "2023".
					strNICXML = strNICXML.replace("null", "");

					Log.e("childReg", strNICXML);

					Log.e("childReg1", strNICXML1);
					// A mobile id whose earlier sync is marked failed is not queued again; the
					// form stays open with a message instead.
					if (!mydb.isRecordFailed(NEW_MOB_ID)) {
						if (isEdit == null) {
							Log.d("regMobileId11", NEW_MOB_ID);
							// Queues both parts with the mobile id, the child id and a service
							// method name. The new and edit paths differ only in which DBAdapter
							// method receives them.
							mydb.sendGPRSNICreg(strNICXML, strNICXML1, 0, NEW_MOB_ID, crch_id, "SetXmlChild_registration_new", "1", state_code);
						} else {
							Log.d("regMobileId22", NEW_MOB_ID);
							mydb.sendGPRSNICregupdate(strNICXML, strNICXML1, 0, NEW_MOB_ID, crch_id, "SetXmlChild_registration_new", "1", state_code);
						}

						Toast.makeText(getApplicationContext(), getResources().getString(R.string.regAlert),
								Toast.LENGTH_SHORT).show();
						// Closes the form only after a record was queued; every failing check
						// above leaves it open.
						finish();

					} else {

						showAlert(getString(R.string.sync_failed_msg));
					}

				}

			}
		});

	}

	/**
	 * Hooks required by SuperActivity, left empty because this form does nothing in them.
	 */
	@Override
	protected void onCreation() {

	}

	@Override
	protected void loadInfotoViews(String strOrderNo, int cost) {

	}

	@Override
	protected void loadInfoViews(String validityOfPeriod) {

	}

	/**
	 * Switches the identity input. Showing one input clears the text of the others, so hidden
	 * values are neither validated nor saved.
	 */
	public void onRadioButtonClicked(View view) {
		// Is the button now checked?
		boolean checked = ((RadioButton) view).isChecked();

		// Check which radio button was clicked
		switch (view.getId()) {
		case R.id.adhar_no:
			if (checked) {
				lay9.setVisibility(View.VISIBLE);
				lay10.setVisibility(View.GONE);
				lay11.setVisibility(View.GONE);
				lay12.setVisibility(View.GONE);
				en_date.setText("");
				en_number.setText("");
				en_time.setText("");
			}
			break;
		case R.id.enroll:
			if (checked) {
				lay9.setVisibility(View.GONE);
				lay10.setVisibility(View.VISIBLE);
				lay11.setVisibility(View.VISIBLE);
				lay12.setVisibility(View.VISIBLE);
				adhar.setText("");
			}
			break;

		case R.id.na:
			if (checked) {
				lay9.setVisibility(View.GONE);
				lay10.setVisibility(View.GONE);
				lay11.setVisibility(View.GONE);
				lay12.setVisibility(View.GONE);
				adhar.setText("");
				en_date.setText("");
				en_number.setText("");
				en_time.setText("");
			}
			break;
		}
	}

	/**
	 * Function for show popup
	 */
	public void Dialog(TextView tv2) {
		// Shows tv2 in a scrolling alert with a font from the app's assets. tv2 is added to a new
		// layout, so it must not already have a parent view.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		Typeface face9 = Typeface.createFromAsset(getAssets(), "fonts/Kruti Dev 714 Normal.ttf");
		tv2.setTypeface(face9);
		LinearLayout LinearLayout1 = new LinearLayout(this);

		LinearLayout1.addView(tv2);

		tv2.setMovementMethod(new ScrollingMovementMethod());
		alertDialog.setView(LinearLayout1);

		alertDialog.setTitle(getResources().getString(R.string.app_name))
				.setPositiveButton(getResources().getString(R.string.lb_crg_ok),
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface arg0, int arg1) {

							}
						});

		alertDialog.show();
	}

	public void showAlert(String msg) {
		// Generic message dialog used by the save checks; its OK button only dismisses it.
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(getResources().getString(R.string.lb_crg_alert))
				.setMessage(msg)
				.setPositiveButton(getResources().getString(R.string.lb_crg_ok),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {

							}
						}).show();

	}

	// initialise the date of birth picker to the current date
	public void setCurrentDateOnView() {
		// Seeds the birth date picker with today's date; onCreateDialog reads these fields for
		// DATE_DIALOG_ID.
		Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
	}

	public void addListenerOnButton() {
		date_dob = (ImageButton) findViewById(R.id.date_dob);
		date_dob.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}
		});
	}

	@Override
	@SuppressWarnings("deprecation")
	protected Dialog onCreateDialog(int id) {

		// showDialog builds each dialog once per id and then reuses it, so the bounds computed
		// here are fixed when a dialog first opens.
		DatePickerDialog dpDialog1 = null;
		switch (id) {
		case DATE_DIALOG_ID:
			dpDialog1 = new DatePickerDialog(this, datePickerListener, year,
					month, day);
			DatePicker datePicker = dpDialog1.getDatePicker();

			// Cancelling the dialog clears the matching text field through
			// GlobalVariable.clearDateField.
			dpDialog1.setOnCancelListener(((GlobalVariable) getApplication())
					.clearDateField(dob));

			/** no future date can be selected */

			Calendar calendar = Calendar.getInstance();

			// max date
			datePicker.setMaxDate(calendar.getTimeInMillis());

			break;

		case DATE_DIALOG_ID1:
			dpDialog1 = new DatePickerDialog(this, datePickerListener1, year1,
					month1, day1);
			DatePicker datePicker1 = dpDialog1.getDatePicker();

			dpDialog1.setOnCancelListener(((GlobalVariable) getApplication())
					.clearDateField(meeting));
			/** no future date can be selected */

			Calendar calendar1 = Calendar.getInstance();
			try {
				// Splits sDOB into year, month and day. The month may be a three-letter uppercase
				// name, mapped here to a 0-based index, or a number, handled below. Any exception,
				// such as too few parts, is caught and leaves the fields as they were.
				String[] dobParts = sDOB.split("-");
				dobDate = dobParts[2];
				dobMonth = dobParts[1];
				dobYear = dobParts[0];

				if (dobMonth.equals("JAN")) {
					dobMonthNumeric = "0";
				} else if (dobMonth.equals("FEB")) {
					dobMonthNumeric = "1";
				} else if (dobMonth.equals("MAR")) {
					dobMonthNumeric = "2";
				} else if (dobMonth.equals("APR")) {
					dobMonthNumeric = "3";
				} else if (dobMonth.equals("MAY")) {
					dobMonthNumeric = "4";
				} else if (dobMonth.equals("JUN")) {
					dobMonthNumeric = "5";
				} else if (dobMonth.equals("JUL")) {
					dobMonthNumeric = "6";
				} else if (dobMonth.equals("AUG")) {
					dobMonthNumeric = "7";
				} else if (dobMonth.equals("SEP")) {
					dobMonthNumeric = "8";
				} else if (dobMonth.equals("OCT")) {
					dobMonthNumeric = "9";
				} else if (dobMonth.equals("NOV")) {
					dobMonthNumeric = "10";
				} else if (dobMonth.equals("DEC")) {
					dobMonthNumeric = "11";
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			int iYear = 0, iMonth = 0, iDate = 0;
			// A numeric month is shifted to 0-based, so "04" becomes "3"; an empty month stays
			// empty.
			if (dobMonthNumeric.equals("")) {
				if (dobMonth.equals("")) {
					dobMonthNumeric = "";
				} else {
					dobMonthNumeric = String.valueOf(Integer.parseInt(dobMonth) - 1);
				}
			}
			// Parsing stops at the first failure, leaving the remaining values at 0. An empty sDOB
			// therefore leaves all three at 0, because the day is parsed first.
			try {
				iDate = Integer.parseInt(dobDate);
				iYear = Integer.parseInt(dobYear);
				iMonth = Integer.parseInt(dobMonthNumeric);

			} catch (NumberFormatException nfe) {
				System.out.println("Could not parse " + nfe);
			}
			calendar1.set(iYear, iMonth, iDate);

			// min date
			datePicker1.setMinDate(calendar1.getTimeInMillis() - 1000);

			Calendar calendar2 = Calendar.getInstance();
			datePicker1.setMaxDate(calendar2.getTimeInMillis());
			break;

		case DATE_DIALOG_ID4:
			DatePickerDialog dpDialog4 = new DatePickerDialog(this,
					datePickerListener4, year4, month4, day4);
			DatePicker datePicker4 = dpDialog4.getDatePicker();
			dpDialog4.setOnCancelListener(((GlobalVariable) getApplication())
					.clearDateField(en_date));
			Calendar calendar4 = Calendar.getInstance();

			// max date
			datePicker4.setMaxDate(calendar4.getTimeInMillis());

			Calendar cal2 = Calendar.getInstance();
			// Enrollment dates are limited to the span between the fixed start set here and today.
			cal2.set(2009, 0, 01, 0, 0);
			datePicker4.setMinDate(cal2.getTimeInMillis());

			// Returned through dpDialog1 so all three cases share the single return.
			dpDialog1 = dpDialog4;
			break;
		}
		return dpDialog1;
	}

	// the callback received when the user "sets" the date in the dialog

	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			Calendar c = Calendar.getInstance();

			c.set(selectedYear, selectedMonth, selectedDay);

			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			try {
				dtdob = formatter.parse((year) + "-" + (month + 1) + "-" + day);
				dtminDob = formatter.parse("2010" + "-" + (month + 1) + "-"
						+ day);

			} catch (ParseException e) {
				e.printStackTrace();
			}

			// A rejected pick leaves dob and strdob unchanged. An accepted one shows the day, the
			// month text from DBAdapter.hmstr and the year. strdob is zero-padded, so month index
			// 2 and day 5 give a value ending "-03-05".
			if (dtdob.before(newDate)) {
				Toast toast = Toast.makeText(getBaseContext(),
						getResources().getString(
								R.string.dateAlert), Toast.LENGTH_SHORT);
				toast.show();
			} else {
				dob.setText(String.format("%d-%s-%d", day,
						DBAdapter.hmstr[month], year));
				strdob = String.format("%04d-%02d-%02d", year, month + 1, day);

			}
		}

	};

	/**
	 * Parts of sDOB filled in onCreateDialog; an empty dobMonthNumeric means the month is not yet
	 * resolved.
	 */
	String sDOB = "";
	String dobDate = "";
	String dobMonth = "";
	String dobMonthNumeric = "";
	String dobYear = "";

	private DatePickerDialog.OnDateSetListener datePickerListener1 = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear1,
				int selectedMonth1, int selectedDay1) {
			Calendar c = Calendar.getInstance();
			c.set(selectedYear1, selectedMonth1, selectedDay1);

			year1 = selectedYear1;
			month1 = selectedMonth1;
			day1 = selectedDay1;
			// Final_Year keeps the picked registration year as text.
			Final_Year = String.valueOf(year1);
			try {
				dtmeeting = formatter.parse((year1) + "-" + (month1 + 1) + "-"
						+ day1);
				// dtminDob is the same day and month in the year 2010, so any registration year
				// before 2010 fails the check below. A pick in 2009 compares against 2010 and is
				// refused.
				dtminDob = formatter.parse("2010" + "-" + (month1 + 1) + "-"
						+ day1);

			} catch (ParseException e) {
				e.printStackTrace();
			}

			// The pick is rejected when it falls before dtdob, if one is set, or before dtminDob.
			if ((strdob != null && dtdob != null && dtmeeting != null && dtmeeting.before(dtdob))
					|| dtmeeting.before(dtminDob)) {
				Toast toast = Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT);
				toast.show();
			} else {

				// A registration date needs a birth date on screen first; the financial year below
				// is computed either way.
				if (dob.getText().toString().length() == 0) { // Edit
					showAlert(getString(R.string.dob_first));
				} else {
					meeting.setText(String.format("%d-%s-%d", day1,
							DBAdapter.hmstr[month1], year1));
					strmeeting = String.format("%04d-%02d-%02d", year1,
							month1 + 1, day1);
				}
				Log.e("strmeeting", String.valueOf(strmeeting));
				// Financial years run from month 4 to month 3. A pick in month 3 of 2024 gives
				// "2023-24", and one in month 4 gives "2024-25".
				if (month1 + 1 <= 3) {
					financial_year = String.valueOf(year1 - 1) + "-" + String.valueOf(((year1)) % 100);
					Log.e("financial_year1", financial_year);
				} else {
					financial_year = String.valueOf(year1) + "-" + String.valueOf(((year1 + 1)) % 100);
					Log.e("financial_year2", financial_year);
				}
				et_financial_year.setText(financial_year);

			}
		}

	};
	/**
	 * Request code for the camera intents, compared in onActivityResult.
	 */
	private static int TAKE_PICTURE = 0;
	/**
	 * Religion code from the infant row; it stays null when no row was found.
	 */
	Integer religion11;

	private DatePickerDialog.OnDateSetListener datePickerListener4 = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear4,
				int selectedMonth4, int selectedDay4) {
			Calendar c = Calendar.getInstance();
			c.set(selectedYear4, selectedMonth4, selectedDay4);

			year4 = selectedYear4;
			month4 = selectedMonth4;
			day4 = selectedDay4;

			en_date.setText(String.format("%d-%s-%d", day4,
					DBAdapter.hmstr[month4], year4));
			// Zero-padded yyyy-MM-dd, later joined with en_time1 into child_eidt.
			en_date1 = String.format("%04d-%02d-%02d", year4, month4 + 1, day4);
		}

	};

	/**
	 * Left-pads values below ten with a zero: 7 gives "07" and 12 gives "12".
	 */
	private static String pad(int c) {
		if (c >= 10)
			return String.valueOf(c);
		else
			return "0" + String.valueOf(c);
	}

	/**
	 * Returns the given date moved back exactly five calendar years.
	 */
	public static Date addDays(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.YEAR, -5);
		return cal.getTime();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A weight result arrives under request code 100 with a "weight" string extra, parsed as a
		// float.
		if (requestCode == mRequestCode && resultCode == RESULT_OK) {
			cweight.setValue(Float.parseFloat(data.getStringExtra("weight")));

		}
		// After the camera succeeds, loads the saved file into bimage and hides the label; nothing
		// changes if the file is missing.
		if (requestCode == TAKE_PICTURE && resultCode == RESULT_OK) {
			String imgfile = Environment.getExternalStorageDirectory()
					+ "/ejan/" + _id + ".jpg";
			File f = new File(imgfile);
			if (f.exists()) {
				textView_mother_photo_label.setVisibility(View.GONE);
				Bitmap bmp = BitmapFactory.decodeFile(imgfile);
				bimage.setImageBitmap(bmp);
			}
		}

		// parseActivityResult returns null for request codes other than the scanner's, which sends
		// those results to super.
		IntentResult result = IntentIntegrator.parseActivityResult(requestCode,
				resultCode, data);
		if (result != null) {
			if (result.getContents() == null) {
				Log.d("MainActivity", "Cancelled scan");
				Toast.makeText(this,
						getResources().getString(R.string.lb_ecreg_cancelled),
						Toast.LENGTH_LONG).show();
			} else {
				Log.d("MainActivity", "Scanned");

				String s1 = result.getContents();
				Log.d("sssssssssssssssss", s1);
				// Strips any XML declaration so the parse starts at the first element.
				String XmlString = s1.replaceAll("\\<\\?xml(.+?)\\?\\>", "").trim();

				String sStringToParse = new String(XmlString);
				try {
					DocumentBuilderFactory dbf = DocumentBuilderFactory
							.newInstance();
					dbf.setValidating(false);
					// scanned data must not declare a DOCTYPE or external entities
					try {
						dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
					} catch (Exception ignored) {
					}
					DocumentBuilder db = dbf.newDocumentBuilder();
					Document doc = db.parse(new ByteArrayInputStream(
							sStringToParse.getBytes("utf-8")));
					// Collects the attribute values of every PrintLetterBarcodeData element, in
					// attribute-map order, into QR_List.
					NodeList nlRecords = doc.getElementsByTagName("PrintLetterBarcodeData");
					int num = nlRecords.getLength();
					QR_List.clear();
					for (int i = 0; i < num; i++) {
						Element elem = (Element) nlRecords.item(i);
						// collect the values of all attributes of the element
						NamedNodeMap attributes = elem.getAttributes();
						int numAttrs = attributes.getLength();
						for (int j = 0; j < numAttrs; j++) {
							Attr attr = (Attr) attributes.item(j);
							attr.getNodeName();
							String attrValue = attr.getNodeValue();

							QR_List.add(attrValue);
						}
					}
					for (String s : QR_List) {
						Log.d("aaaaaaaaaaaa", s);
					}

					// Values are taken by position: 0 fills adhar, 1 fills cname, 5 to 9 are
					// joined with commas into address, and 13 fills dob. With fewer values, get
					// throws and the catch keeps the fields already set. For example, with 10
					// values adhar, cname and address are filled but dob is not.
					adhar.setText(QR_List.get(0));
					cname.setText(QR_List.get(1));
					address.setText(QR_List.get(5) + "," + QR_List.get(6) + "," + QR_List.get(7) + "," + QR_List.get(8) + "," + QR_List.get(9));
					SimpleDateFormat format = new SimpleDateFormat("dd/mm/yy");
					Date date = new Date();
					dob.setText(DBAdapter.strtodate(QR_List.get(13)));

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Reused across scans and cleared before each parse.
	 */
	ArrayList<String> QR_List = new ArrayList<String>();

	public void setCurrentDateOnView1() {

		Calendar c = Calendar.getInstance();
		// Seeds the registration picker with today's date; onCreateDialog reads these fields for
		// DATE_DIALOG_ID1.
		year1 = c.get(Calendar.YEAR);
		month1 = c.get(Calendar.MONTH);
		day1 = c.get(Calendar.DAY_OF_MONTH);
	}

	public void addListenerOnButton1() {

		date_meeting = (ImageButton) findViewById(R.id.date_meeting);
		date_meeting.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID1);
			}

		});

	}

	public void setCurrentDateOnView4() {

		Calendar c = Calendar.getInstance();

		// Seeds the enrollment picker with today's date; onCreateDialog reads these fields for
		// DATE_DIALOG_ID4.
		year4 = c.get(Calendar.YEAR);
		month4 = c.get(Calendar.MONTH);
		day4 = c.get(Calendar.DAY_OF_MONTH);
	}

	public void addListenerOnButton4() {
		date_en = (ImageButton) findViewById(R.id.date_en);
		date_en.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID4);
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Asks before leaving. Yes finishes the activity, and No only closes the dialog.
		new AlertDialog.Builder(this)
				.setMessage(getResources().getString(R.string.msgExit))
				.setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.yes),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								finish();

							}
						})
				.setNegativeButton(getResources().getString(R.string.no), null)
				.show();
	}

	public List<String> getAllwhoseMobile() {
		// Labels come from the column "whose_mobile_name_" plus language. Their order fixes the
		// positions used when restoring i_whose_mobile.
		List<String> labels = new ArrayList<String>();

		c = mydb.getSelectMobileChild();

		// looping through all rows and adding to list
		if (c.moveToFirst()) {
			do {
				labels.add(c.getString(c.getColumnIndex("whose_mobile_name_" + language)));
			} while (c.moveToNext());
		}

		// returning lables
		return labels;
	}

	// For whose mobile
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// Only the whose-mobile spinner still uses this listener. It maps the label to its code,
		// and a label with no row keeps the previous whose_mobile1.
		String label = parent.getItemAtPosition(position).toString();
		c = mydb.getMobileCodeChild(label);
		if (c.moveToFirst()) {
			whose_mobile1 = c.getString(c.getColumnIndex("whose_mobile_code"));
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	public List<String> getAllReligion() {
		// Religion names in the current language column. The religion listener maps them back to
		// ids through getReligionCode.
		List<String> labels = new ArrayList<String>();

		c = mydb.getSelectReligion();

		// looping through all rows and adding to list
		if (c.moveToFirst()) {
			do {
				labels.add(c.getString(c.getColumnIndex("Name_" + language)));
			} while (c.moveToNext());
		}

		// returning lables
		return labels;

	}

	public List<String> getAllAplace() {
		// Place labels from the "place" column. The dplace listener maps them back to codes
		// through getApalceCode.
		List<String> lables2 = new ArrayList<String>();

		c = mydb.getSelectDPlace();

		// looping through all rows and adding to list
		if (c.moveToFirst()) {
			do {
				lables2.add(c.getString(c.getColumnIndex("place")));
			} while (c.moveToNext());
		}

		// returning lables
		return lables2;
	}

	public List<String> getAllVillageList(String subCenterCode) {
		List<String> lables1 = new ArrayList<String>();
		// "all" gives the single entry "All". Any other code, including an empty one, queries the
		// villages of that subcenter.
		if (!subCenterCode.equalsIgnoreCase("all")) {
			c = mydb.getSelectVillageNewVillageDets(subCenterCode);

			// looping through all rows and adding to list
			if (c.moveToFirst()) {
				do {
					lables1.add(c.getString(c.getColumnIndex("village_name")));
				} while (c.moveToNext());

			}
		} else {
			lables1.add("All");
		}

		// returning lables
		return lables1;
	}

	public List<String> getAllAshaList() {
		// Asha names in cursor order, without the "Select" placeholder that the village listener
		// adds.
		List<String> lables1 = new ArrayList<String>();

		c = mydb.getSelectAsha();

		// looping through all rows and adding to list
		if (c.moveToFirst()) {
			do {
				lables1
						.add(c.getString(c
								.getColumnIndex("asha_name")));
			} while (c.moveToNext());

		}

		// returning lables
		return lables1;
	}

	@Override
	public void onResume() {
		// Reapplies the app locale each time the form returns to the foreground.
		super.onResume();
		setLocale("");
	}

	@Override
	public void setLocale(String lang) {
		// Reads the locale from GlobalVariable and ignores lang. The change affects resources read
		// after the call; views already inflated keep their text.
		String locale = ((GlobalVariable) getApplication()).getLocale();
		Locale myLocale = new Locale(locale);

		Resources res = getResources();

		DisplayMetrics dm = res.getDisplayMetrics();

		Configuration conf = res.getConfiguration();

		conf.locale = myLocale;

		res.updateConfiguration(conf, dm);

	}

	public void showPicker(View v) {

		Calendar now = Calendar.getInstance();

		// Time picker with seconds, starting at the current time. It writes "HH:mm:ss" into
		// en_time and en_time1, so 9, 5 and 3 give "09:05:03", then echoes the value in an alert.
		MyTimePickerDialog mTimePicker = new MyTimePickerDialog(this,
				new MyTimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker view, int hourOfDay, int minute, int seconds) {
						en_time.setText(String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute) + ":" + String.format("%02d", seconds));
						en_time1 = String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute) + ":" + String.format("%02d", seconds);

						showAlert(en_time1);
					}
				}, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND), true);

		mTimePicker.show();

	}

	@Override
	public void Pback(View v) {

		// Same exit confirmation as the back key, for the on-screen back control.
		new AlertDialog.Builder(this)
				.setMessage(getResources().getString(R.string.msgExit))
				.setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.yes),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								finish();

							}
						})
				.setNegativeButton(getResources().getString(R.string.no), null)
				.show();

	}

	@Override
	public void Phome(View v) {

		new AlertDialog.Builder(this)
				.setMessage(getResources().getString(R.string.msgExit))
				.setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.yes),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								// CLEAR_TOP with SINGLE_TOP brings an existing Home to the front
								// and closes the activities above it, this form included. The
								// "finish_all" extra is passed for Home to read.
								Intent intent = new Intent(getApplicationContext(), Home.class);
								intent.putExtra("finish_all", true);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
										Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);

							}
						})
				.setNegativeButton(getResources().getString(R.string.no), null)
				.show();
	}

	/**
	 * Input filter that keeps numeric input within min and max. The candidate is the existing text
	 * with the new characters appended at the end. It is kept only when it parses and lies in
	 * range, so "99" plus "9" gives 999 and is kept, while "999" plus "1" gives 9991 and is
	 * refused.
	 */
	public class InputFilterMinMax implements InputFilter {

		private int min;
		private int max;

		public InputFilterMinMax(int min, int max) {
			this.min = min;
			this.max = max;
		}

		public InputFilterMinMax(String min, String max) {
			this.min = Integer.parseInt(min);
			this.max = Integer.parseInt(max);
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			try {
				int input = Integer.parseInt(dest.toString() + source.toString());
				if (isInRange(min, max, input))
					return null;
			} catch (NumberFormatException nfe) { }
			return "";
		}

		private boolean isInRange(int a, int b, int c) {
			// Accepts bounds in either order, so (1, 999, 50) and (999, 1, 50) are both true.
			return b > a ? c >= a && c <= b : c >= b && c <= a;
		}

	}
}
