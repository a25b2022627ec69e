/*
 * Android screen that records one child's medical follow-up visit and queues it for sending as an
 * XML record. onCreate reads child and location details from the launching intent's extras, then
 * overwrites the location codes from the stored visit row for this ASHA and record id. It wires
 * chained spinners: the sub center picks the village list, the village picks the ASHA list, and
 * the ASHA picks the id. Those listeners overwrite the shared fields healthsubfacility_code,
 * village_code and asha_id, which the save handler later reads into the XML. Yes/no radio answers
 * become "1", "2" or "0" strings, and the record is handed to mydb.sendGPRSNIC as two string
 * halves. A photo stored as ejan/<_id>.jpg on external storage can be captured with the camera and
 * viewed in a dialog.
 */
package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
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
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.pelrevik.control.MyTextView;

public class Child_medical extends ParentActivity implements
		AdapterView.OnItemSelectedListener {

	DataSetter ds = new DataSetter();
	/**
	 * Pattern with an unpadded month, matching how cdate is built in onCreate, so a month such as
	 * 3 parses without needing "03".
	 */
	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-M-dd");
	private DBAdapter mydb;
	/**
	 * _id is the record id from the extras; it names the photo file, is sent as Mobile_ID, and
	 * together with infant_no1 forms mobile_id.
	 */
	String _id, arep_id, anm_id, asha_id, rchSrNo;
	Spinner subcenter, village, asha, breast_feed_age;
	Button save;
	RadioGroup breast_feeding, comp_feed, diarrahea, ors, fever, antibiotic;
	RadioButton radiobutton;
	ImageView child_medical_phone, child_medical_chat;
	EditText remark, bweight, rch_srno, visit_date;
	MyTextView dob, gender, mobile, mname, bname, infant_no, rchID,
			tvheading, sex;
	LinearLayout lay1, lay2, lay3, lay4, lay5, lay6, lay7, lay8, lay9, lay10,
			lay11;
	Date dtcdate;
	Cursor c;
	String cesx1, cweight, cname, mname1, mobile1, meeting, infant_no1,
			childrch_id, strdob, immu_medical;
	/**
	 * Defaults to "0", but onCreate replaces it with the "rchID" extra whenever extras exist, even
	 * if that extra is absent.
	 */
	String rchID1 = "0";
	long week, age_days;
	ArrayAdapter<String> asha_adapter;
	/**
	 * Request code passed to startActivityForResult for the camera and matched again in
	 * onActivityResult.
	 */
	private static int TAKE_PICTURE = 0;
	String mobile_id, cdate, village_code, subcenter1;
	String state_code, district_code, healthblock_code, healthfacility_code,
			healthsubfacility_code,crch_id;
	String taluka_code, dplace1;
	Dialog myDialog;
	TextView tv1;
	public ImageLoader imageLoader;
	List<String> Asha_lables = new ArrayList<String>();
	private int year;
	private int month;
	private int day;
	private int year1;
	private int month1;
	private int day1;
	private int yearmc;
	private int monthmc;
	private int daymc;
	/**
	 * Set once in onCreate from the connectivity check; it only picks the toggle's background and
	 * is not refreshed later.
	 */
	static boolean radio_on = false;
	private String blockCharacterSet = "~#^|$%&*!_@%-+():;?,/>0123456789='<-\"";
	private String blockCharacterSet1 = "~^|$%&*!_@%+():;?,='><";
	ToggleButton internet_status;
	Locale myLocale;
	String language;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.child_medical);
		// The argument is ignored; setLocale applies the locale stored in the application object
		// before the strings below are read.
		setLocale("");

		// Internet Connection
		internet_status = (ToggleButton) findViewById(R.id.internet_status);

		// Internet Connection
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if (radio_on) {
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		} else {
			internet_status.setBackgroundResource(R.drawable.btn_internet1);
		}
		tvheading = (MyTextView) findViewById(R.id.tvheading);
		tvheading.setText(getResources().getString(R.string.lb_cml_childmedical));
		child_medical_phone = (ImageView) findViewById(R.id.child_medical_phone);
		child_medical_chat = (ImageView) findViewById(R.id.child_medical_chat);
		// Without extras every copied field stays null, and string concatenations later render it
		// as the text "null".
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			asha_id = extras.getString("asha_id");
			_id = String.valueOf(extras.getString("_id"));
			arep_id = extras.getString("arep_id");
			rchSrNo = extras.getString("rchSrNO");
			state_code = extras.getString("state_code");
			district_code = extras.getString("district_code");
			healthblock_code = extras.getString("healthblock_code");
			healthfacility_code = extras.getString("healthfacility_code");
			healthsubfacility_code = extras.getString("healthsubfacility_code");
			village_code = extras.getString("village_code");
			taluka_code = extras.getString("taluka_code");
			anm_id = extras.getString("anm_id");
			asha_id = extras.getString("asha_id");
			language = extras.getString("language");
			cweight = extras.getString("cweight");
			cname = extras.getString("cname");
			mname1 = extras.getString("mname");
			mobile1 = extras.getString("mobile");
			meeting = extras.getString("meeting");
			cesx1 = extras.getString("csex1");
			infant_no1 = extras.getString("infant_no");
			strdob = extras.getString("dob");
			childrch_id = extras.getString("ChildRchId");
			rchID1 = extras.getString("rchID");
			immu_medical = extras.getString("immu_medical");
			Log.e("SRNO in ChildMedical", rchSrNo);

		}

		// Concatenates the two strings, so _id "12" with infant number "1" gives "121"; this is
		// the key passed to sendGPRSNIC.
		mobile_id = _id + infant_no1;
		mydb = DBAdapter.getInstance(getApplicationContext());

		// LINEARLAYOUTS
		lay1 = (LinearLayout) findViewById(R.id.lay1);
		lay2 = (LinearLayout) findViewById(R.id.lay2);
		lay3 = (LinearLayout) findViewById(R.id.lay3);
		lay4 = (LinearLayout) findViewById(R.id.lay4);
		lay5 = (LinearLayout) findViewById(R.id.lay5);
		lay6 = (LinearLayout) findViewById(R.id.lay6);
		lay7 = (LinearLayout) findViewById(R.id.lay7);
		lay7 = (LinearLayout) findViewById(R.id.lay7);
		lay8 = (LinearLayout) findViewById(R.id.lay8);
		lay9 = (LinearLayout) findViewById(R.id.lay9);
		lay10 = (LinearLayout) findViewById(R.id.lay10);
		lay11 = (LinearLayout) findViewById(R.id.lay11);
		// The ORS row (lay7) and antibiotic row (lay9) start hidden; onRadioButtonClicked shows
		// them only when diarrhoea or fever is answered yes.
		lay7.setVisibility(View.GONE);
		lay9.setVisibility(View.GONE);

		// TEXTFIELDS
		bname = (MyTextView) findViewById(R.id.bname);
		dob = (MyTextView) findViewById(R.id.dob);
		gender = (MyTextView) findViewById(R.id.gender);
		gender.setText(cesx1);
		mobile = (MyTextView) findViewById(R.id.mobile);

		rchID = (MyTextView) findViewById(R.id.rchID);
		rchID.setText("RCH ID:- " + childrch_id);

		mname = (MyTextView) findViewById(R.id.mname);
		infant_no = (MyTextView) findViewById(R.id.infant_no);

		tvheading = (MyTextView) findViewById(R.id.tvheading);
		tvheading.setText(getResources().getString(R.string.lb_cml_childmedical));
		rch_srno = (EditText) findViewById(R.id.rch_srno);
		// Limits the serial number field to 1–999; see InputFilterMinMax.filter for how each
		// keystroke is checked.
		rch_srno.setFilters(new InputFilter[] { new InputFilterMinMax("1",
				"999") });

		// Radio Button
		breast_feeding = (RadioGroup) findViewById(R.id.breast_feeding);

		comp_feed = (RadioGroup) findViewById(R.id.comp_feed);
		diarrahea = (RadioGroup) findViewById(R.id.diarrahea);
		ors = (RadioGroup) findViewById(R.id.ors);
		fever = (RadioGroup) findViewById(R.id.fever);
		antibiotic = (RadioGroup) findViewById(R.id.antibiotic);
		remark = (EditText) findViewById(R.id.remark);

		bweight = (EditText) findViewById(R.id.bweight);

		bweight.setText(cweight);
		visit_date = (EditText) findViewById(R.id.visit_date);
		visit_date.setText(meeting);
		mobile.setText(getResources().getString(R.string.tvMobile) + mobile1);
		bname.setText(cname);
		dob.setText(getResources().getString(R.string.lb_cml_dob)+ DBAdapter.strtodate(strdob));
		mname.setText(getResources().getString(R.string.lb_cml_mother) + mname1);
		infant_no.setText(getResources().getString(R.string.lb_cml_srno)+ rchSrNo);

		child_medical_phone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// ACTION_DIAL only opens the dialer with the number filled in and places no
					// call; Uri.encode escapes characters such as '#' that would otherwise end the
					// tel: URI.
					Intent callIntent = new Intent(Intent.ACTION_DIAL);
					callIntent.setData(Uri.parse("tel:"
							+ Uri.encode(mobile1.trim())));
					callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(callIntent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(getApplicationContext(), R.string.no_sim,
							Toast.LENGTH_LONG).show();
					GlobalVariable.showAlert(Child_medical.this, R.string.no_sim);
				}

			}
		});
		child_medical_chat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String shareBody = "Detail : ";
				// Shares a fixed subject and body through the system chooser; no child details are
				// added.
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject : ");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent,
						getResources().getString(R.string.app_name)));
			}
		});

		// Spinner Creation-->Sub center and Village

		mydb = DBAdapter.getInstance(getApplicationContext());
		subcenter = (Spinner) findViewById(R.id.subcenter);
		// A spinner keeps a single listener, so the anonymous listener set just below replaces
		// this one.
		subcenter.setOnItemSelectedListener(this);
		// Fetch Sub Center Data
		List<String> listUsub = mydb.getAllSubCentersVillageDets();

		// Creating adapter for spinner
		ArrayAdapter<String> subcenterAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, listUsub);
		// Drop down layout style - list view with radio button
		subcenterAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		subcenter.setAdapter(subcenterAdapter);
		subcenter
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {

						// Resolves the chosen label to a code with two queries; a row from the
						// second query overrides the first. If it finds no row, sub_center_code
						// stays "all" and the village list becomes the single entry "All".
						String label1 = parent.getItemAtPosition(position)
								.toString();
						c = mydb.getSubcenterCode(label1);
						if (c.moveToFirst()) {
							healthsubfacility_code = c.getString(c
									.getColumnIndex("HealthSubFacility_Code"));
						}
						String sub_center_code = "all";
						c = mydb.getSubcenterCodeVillageDets(label1);
						if (c.moveToFirst()) {
							sub_center_code = c.getString(0);
							healthsubfacility_code = c.getString(0);
						}
						List<String> lables8 = getAllVillageList(sub_center_code);
						ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(
								Child_medical.this,
								android.R.layout.simple_spinner_item, lables8);
						dataAdapter8
								.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						// Replacing the village adapter leads to a new village selection, which
						// reloads the ASHA spinner through the village listener.
						village.setAdapter(dataAdapter8);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

		// Spinner Creation-->Age
		breast_feed_age = (Spinner) findViewById(R.id.breast_feed_age);
		// The list is always empty here, so position 0 is always the placeholder; save refuses to
		// proceed while it is still selected, and months 3 to 16 follow it.
		List<String> list = new ArrayList<String>();
		if (list.size() == 0) {
			list.add("-----Select-----");
		}
		list.add("3");
		list.add("4");
		list.add("5");
		list.add("6");
		list.add("7");
		list.add("8");
		list.add("9");
		list.add("10");
		list.add("11");
		list.add("12");
		list.add("13");
		list.add("14");
		list.add("15");
		list.add("16");
		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list);
		// Drop down layout style - list view with radio button
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// attaching data adapter to spinner
		breast_feed_age.setAdapter(dataAdapter);

		// CDate
		Calendar cal = Calendar.getInstance();
		yearmc = cal.get(Calendar.YEAR);
		monthmc = cal.get(Calendar.MONTH);
		daymc = cal.get(Calendar.DAY_OF_MONTH);
		// MONTH is zero-based, hence the +1; day and month are not zero-padded, and this exact
		// string is sent as created_on.
		cdate = yearmc + "-" + (monthmc + 1) + "-" + daymc;
		try {
			dtcdate = formatter.parse(yearmc + "-" + (monthmc + 1) + "-"
					+ daymc);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Pick up location codes by passing ASHA code and record id

		c = mydb.getPncVisit(asha_id, _id);
		if (c.moveToFirst()) {

			state_code = c.getString(c.getColumnIndex("state_code"));
			district_code = c.getString(c.getColumnIndex("district_code"));
			healthblock_code = c
					.getString(c.getColumnIndex("healthblock_code"));
			healthfacility_code = c.getString(c
					.getColumnIndex("healthfacility_code"));
			healthsubfacility_code = c.getString(c
					.getColumnIndex("healthsubfacility_code"));
			village_code = c.getString(c.getColumnIndex("village_code"));
			taluka_code = c.getString(c.getColumnIndex("taluka_code"));
			crch_id = c.getString(c.getColumnIndex("crch_id"));
		}

		// Spinner Creation-->Asha and Village
		asha = (Spinner) findViewById(R.id.asha);
		asha.setOnItemSelectedListener(this);

		village = (Spinner) findViewById(R.id.village);
		village.setOnItemSelectedListener(this);

		// An empty code is not "all", so this queries villages for "" until a sub center selection
		// replaces the list.
		List<String> lables8 = getAllVillageList("");

		ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lables8);
		dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		village.setAdapter(dataAdapter8);
		village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// When the village lookup returns no row, village_code keeps its previous value
				// and the ASHA query below uses that value.
				String label1 = parent.getItemAtPosition(position).toString();
				c = mydb.getVillageCode(label1);
				// The old names and adapter are dropped first, so a village with no ASHAs leaves
				// the spinner empty rather than showing stale names.
				Asha_lables.clear();
				asha.setAdapter(null);
				if (c.moveToFirst()) {
					village_code = c.getString(c.getColumnIndex("village_code"));
				}

				c = mydb.getSelectAsha1(village_code);
				// Looks up the name of the current asha_id so it can be preselected; if no row is
				// found, GetAsha_Name keeps its last value.
				Cursor ashaname = mydb.getSelectedAshaName(asha_id);
				if (ashaname != null && ashaname.moveToFirst()) {
					GetAsha_Name = ashaname.getString(ashaname
							.getColumnIndex("asha_name"));
					Log.e(GetAsha_Name, GetAsha_Name);
				}
				if (c.moveToFirst()) {
					do {
						Asha_lables.add(c.getString(c
								.getColumnIndex("asha_name")));

					} while (c.moveToNext());

					ArrayAdapter<String> asha_adapter = new ArrayAdapter<String>(
							Child_medical.this,
							android.R.layout.simple_spinner_item, Asha_lables);
					asha_adapter
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					asha_adapter.notifyDataSetChanged();
					asha.setAdapter(asha_adapter);
					// A blank name falls back to the "ASHA Not Available" entry; otherwise the
					// adapter position of the matching name is selected.
					if (GetAsha_Name.equalsIgnoreCase("")) {
						asha.setSelection(asha_adapter
								.getPosition("ASHA Not Available"));
					} else {
						asha.setSelection(asha_adapter.getPosition(GetAsha_Name));

					}
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				asha.setAdapter(null);
			}
		});

		asha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Maps the chosen name back to asha_code and overwrites asha_id, which becomes
				// ASHA_ID in the saved XML. The preselection above also triggers this.
				String label1 = parent.getItemAtPosition(position).toString();
				c = mydb.getAshaCode(label1);
				if (c.moveToFirst()) {
					asha_id = c.getString(c.getColumnIndex("asha_code"));
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// --Image--//
		mydb = DBAdapter.getInstance(getApplicationContext());
		bimage = (ImageView) findViewById(R.id.bimage);
		imageLoader = new ImageLoader(context);
		// The thumbnail and the camera output share the path ejan/<_id>.jpg under external
		// storage, so each record has one photo.
		String imgfile = Environment.getExternalStorageDirectory()
				+ "/ejan/" + _id + ".jpg";
		imageLoader.DisplayThumbnail(imgfile, bimage);

		bimage.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				File file = new File(
						Environment.getExternalStorageDirectory() + "/ejan/",
						_id + ".jpg");
				// The toast warns that an existing photo will be overwritten; the capture still
				// proceeds.
				if (file.exists()) {
					Toast.makeText(v.getContext(),
							getResources().getString(R.string.lb_cm_op),
							Toast.LENGTH_SHORT).show();
				}
				Uri outputFileUri = Uri.fromFile(file);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
				startActivityForResult(intent, TAKE_PICTURE);
				// Returning true consumes the long press, so the click listener does not also open
				// the viewer.
				return true;
			}
		});
		bimage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ImageView img = new ImageView(getApplicationContext());
				String imgfile = Environment.getExternalStorageDirectory()
						+ "/ejan/" + _id + ".jpg";

				// Decodes the stored file into a throwaway ImageView whose drawable loadPhoto
				// copies into its dialog.
				Bitmap bmp = BitmapFactory.decodeFile(imgfile);
				img.setImageBitmap(bmp);
				loadPhoto(img, 100, 100);
			}
		});

		save = (Button) findViewById(R.id.save);

		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each group maps yes to "1" and no to "2". For breast feeding, complementary
				// feeding, diarrhoea and fever, no selection leaves the field at its earlier
				// value, initially "0".
				int selectedId1 = breast_feeding.getCheckedRadioButtonId();
				// find the radiobutton by returned id
				radiobutton = (RadioButton) findViewById(selectedId1);
				switch (selectedId1) {
				case R.id.breast_feedingy:
					breast_feeding1 = "1";
					break;
				case R.id.breast_feedingn:
					breast_feeding1 = "2";
					break;
				default:
					break;
				}

				int selectedId2 = comp_feed.getCheckedRadioButtonId();
				// find the radiobutton by returned id
				radiobutton = (RadioButton) findViewById(selectedId2);
				switch (selectedId2) {
				case R.id.comp_feedy:
					comp_feed1 = "1";
					break;
				case R.id.comp_feedn:
					comp_feed1 = "2";
					break;
				default:
					break;
				}

				int selectedId3 = diarrahea.getCheckedRadioButtonId();
				// find the radiobutton by returned id
				radiobutton = (RadioButton) findViewById(selectedId3);
				switch (selectedId3) {
				case R.id.diarraheay:
					diarrahea1 = "1";
					break;
				case R.id.diarrahean:
					diarrahea1 = "2";
					break;
				default:
					break;
				}

				int selectedId4 = ors.getCheckedRadioButtonId();
				// find the radiobutton by returned id
				radiobutton = (RadioButton) findViewById(selectedId4);
				switch (selectedId4) {
				case R.id.orsy:
					ors1 = "1";
					break;
				case R.id.orsn:
					ors1 = "2";
					break;
				default:
					// ORS and antibiotics reset to "0" when unchecked, because
					// onRadioButtonClicked clears these groups when the related answer is no.
					ors1 = "0";
					break;
				}

				int selectedId5 = fever.getCheckedRadioButtonId();
				// find the radiobutton by returned id
				radiobutton = (RadioButton) findViewById(selectedId5);
				switch (selectedId5) {
				case R.id.fevery:
					fever1 = "1";
					break;
				case R.id.fevern:
					fever1 = "2";
					break;
				default:
					break;
				}

				int selectedId6 = antibiotic.getCheckedRadioButtonId();
				// find the radiobutton by returned id
				radiobutton = (RadioButton) findViewById(selectedId6);
				switch (selectedId6) {
				case R.id.antibioticy:
					antibiotic1 = "1";
					break;
				case R.id.antibioticn:
					antibiotic1 = "2";
					break;
				default:
					antibiotic1 = "0";
					break;
				}

				// Build the child medical record and queue it for sending
				if (breast_feed_age.getSelectedItem().equals("-----Select-----")) {
					Toast.makeText(
							getApplicationContext(),
							getResources().getString(
									R.string.lb_cm_pstacwcfi),
							Toast.LENGTH_SHORT).show();
				} else {
					// If an earlier send for this record failed, nothing is queued and an alert is
					// shown instead.
					boolean isFailed = mydb.isRecordFailed(_id);
					if (!isFailed) {
						// The record is split right after the opening Registration_no tag: this
						// half ends with that tag and the second half starts with its closing tag.
						String ChildTrackingMedical = "<NewDataSet><Records>"
								+ "<SNo>"
								+ ((rchSrNo.equalsIgnoreCase("")) ? 0 : rchSrNo)
								+ "</SNo>"
								+ "<State_Code>"
								+ state_code
								+ "</State_Code>"
								+ "<District_Code>"
								+ district_code
								+ "</District_Code>"
								+ "<Rural_Urban>R</Rural_Urban>"
								+ "<HealthBlock_Code>"
								+ healthblock_code
								+ "</HealthBlock_Code>"
								+ "<Taluka_Code>"
								+ taluka_code
								+ "</Taluka_Code>"
								+ "<HealthFacility_Type>1</HealthFacility_Type>"
								+ "<HealthFacility_Code>"
								+ healthfacility_code
								+ "</HealthFacility_Code>"
								+ "<HealthSubFacility_Code>"
								+ healthsubfacility_code
								+ "</HealthSubFacility_Code>"
								+ "<Village_Code>"
								+ village_code
								+ "</Village_Code>"
								+ "<Registration_no>";
						String ChildTrackingMedical1 = "</Registration_no>"
								+ "<Immu_code>"
								+ immu_medical
								+ "</Immu_code>"
								+ "<Breastfeeding>"
								+ breast_feeding1
								+ "</Breastfeeding>"
								+ "<Complentary_Feeding>"
								+ comp_feed1
								+ "</Complentary_Feeding>"
								+ "<Month_Complentary_Feeding>"
								+ breast_feed_age.getSelectedItem()
								+ "</Month_Complentary_Feeding>"
								+ "<Visit_Date>"
								+ meeting
								+ "</Visit_Date>"
								+ "<Child_Weight>"
								+ cweight
								+ "</Child_Weight>"
								+ "<Diarrhoea>"
								+ diarrahea1
								+ "</Diarrhoea>"
								+ "<ORS_Given>"
								+ ors1
								+ "</ORS_Given>"
								+ "<Pneumonia>"
								+ fever1
								+ "</Pneumonia>"
								+ "<Antibiotics_Given>"
								+ antibiotic1
								+ "</Antibiotics_Given>"
								+ "<Remarks>"
								+ TextUtils.htmlEncode(remark.getText().toString())
								+ "</Remarks>"
								+ "<ANM_ID>"
								+ anm_id
								+ "</ANM_ID>"
								+ "<ASHA_ID>"
								+ asha_id
								+ "</ASHA_ID>"
								+ "<IP_address>0</IP_address>"
								+ "<Created_by>"
								+ anm_id
								+ "</Created_by>"
								+ "<Mobile_ID>"
								+ _id
								+ "</Mobile_ID>"
								+ "<created_on>"
								+ cdate
								+ "</created_on>"
								+ "</Records></NewDataSet>";
						// Removes the literal "null" that null fields produce in concatenation,
						// leaving empty tags; it is applied to the first half only.
						ChildTrackingMedical = ChildTrackingMedical.replace(
								"null", "");
						Log.e("Message", ChildTrackingMedical);
						Log.e("Message1", ChildTrackingMedical);
						// Passes both halves, mobile_id and the child RCH id, plus the name of the
						// service method the record is meant for; the screen then closes.
						mydb.sendGPRSNIC(ChildTrackingMedical,
								ChildTrackingMedical1, 0, mobile_id,
								childrch_id, "SetXmlChildren_tracking_Medical",
								"0");
						finish();
					} else {
						showAlert(getString(R.string.sync_failed_msg));
					}
				}

			}
		});

	}

	// This method will show respective layout according to the value selected
	public void onRadioButtonClicked(View view) {
		// boolean variable "checked" to check radio is checked or not
		boolean checked = ((RadioButton) view).isChecked();
		// Use switch case for checking which radio button is checked and which
		// is not
		switch (view.getId()) {

		// A "no" for complementary feeding resets the month spinner to its placeholder entry.
		case R.id.comp_feedn:
			if (checked) {
				breast_feed_age.setSelection(0);
			}
			break;
		case R.id.diarraheay:
			if (checked) {
				lay7.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.diarrahean:
			if (checked) {
				// Hiding the ORS row also clears its answer, so save sends ORS_Given as "0".
				lay7.setVisibility(View.GONE);
				ors.clearCheck();
			}
			break;
		case R.id.fevery:
			if (checked) {
				lay9.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.fevern:
			if (checked) {
				// Hiding the antibiotic row also clears its answer, so save sends
				// Antibiotics_Given as "0".
				lay9.setVisibility(View.GONE);
				antibiotic.clearCheck();
			}
			break;
		}
	}

	/**
	 * Shows the given text view in a scrollable dialog with a font loaded from assets, titled with
	 * the msg field.
	 */
	public void Dialog(TextView tv1) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

		Typeface face9 = Typeface.createFromAsset(getAssets(),
				"fonts/K010.ttf");
		tv1.setTypeface(face9);
		LinearLayout LinearLayout1 = new LinearLayout(this);
		LinearLayout1.addView(tv1);
		tv1.setMovementMethod(new ScrollingMovementMethod());
		alertDialog.setView(LinearLayout1);
		alertDialog
				.setTitle(msg)
				.setPositiveButton(getResources().getString(R.string.lb_wst_ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});
		alertDialog.show();

	}

	/**
	 * Shows a simple alert titled with the title field; the OK button only dismisses it.
	 */
	public void showAlert(String msg) {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(title)
				.setMessage(msg)
				.setPositiveButton(getResources().getString(R.string.lb_wst_ok),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).show();
	}

	ImageView bimage;
	private Context context;
	/**
	 * Coded answers sent in the XML: "1" is yes, "2" is no, and "0" means not answered.
	 */
	String diarrahea1 = "0";
	String breast_feeding1 = "0";
	String comp_feed1 = "0";
	String ors1 = "0";
	String fever1 = "0";
	String antibiotic1 = "0";
	String title = "e-Anmapp";
	String msg = "e-Anmapp";
	/**
	 * Name of the ASHA to preselect in the village listener; blank selects the "ASHA Not
	 * Available" entry.
	 */
	String GetAsha_Name = "";

	@SuppressWarnings("deprecation")
	@Override
	public void onBackPressed() {
		// The dialog cannot be cancelled, so the user must choose: yes finishes the screen and no
		// keeps it open.
		new AlertDialog.Builder(this)
				.setMessage(getResources().getString(R.string.msgExit))
				.setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.yes),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								Child_medical.this.finish();
							}
						})
				.setNegativeButton(getResources().getString(R.string.no), null)
				.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The camera wrote straight to the file path given in EXTRA_OUTPUT, so the image is
		// reloaded from disk, and only if the file exists.
		if (requestCode == TAKE_PICTURE && resultCode == Activity.RESULT_OK) {
			String imgfile = Environment.getExternalStorageDirectory()
					+ "/ejan/" + _id + ".jpg";
			File file = new File(imgfile);
			if (file.exists()) {
				Bitmap bmp = BitmapFactory.decodeFile(imgfile);
				bimage.setImageBitmap(bmp);
			}

		}
	}

	/**
	 * Copies the given view's drawable into the inflated full-image layout and shows it in a
	 * dialog with an OK button.
	 */
	private void loadPhoto(ImageView imageView, int width, int height) {

		ImageView tempImageView = imageView;
		AlertDialog.Builder imageDialog = new AlertDialog.Builder(this);
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.custom_fullimage_dialog,
				(ViewGroup) findViewById(R.id.layout_root));
		ImageView image = (ImageView) layout.findViewById(R.id.fullimage);
		image.setImageDrawable(tempImageView.getDrawable());
		imageDialog.setView(layout);
		imageDialog.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();
					}
				});
		imageDialog.create();
		imageDialog.show();
	}

	// Population of Village on respective Spinner
	public List<String> getAllVillageList(String subCenterCode) {
		List<String> lables1 = new ArrayList<String>();
		// "all", compared case-insensitively, yields the single entry "All"; any other code lists
		// that sub center's village names, or nothing when there are none.
		if (!subCenterCode.equalsIgnoreCase("all")) {
			c = mydb.getSelectVillageNewVillageDets(subCenterCode);
			if (c.moveToFirst()) {
				do {
					lables1.add(c.getString(c.getColumnIndex("village_name")));
				} while (c.moveToNext());
			}

		}

		else {
			lables1.add("All");
		}
		return lables1;
	}

	// Population of Asha on respective Spinner
	public List<String> getAllAshaList() {
		// Collects every ASHA name returned by getSelectAsha, with no village filter.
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
	 * Empty because each spinner's own anonymous listener replaces this activity as its listener.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	@Override
	public void onResume() {
		super.onResume();
		setLocale("");
	}

	@Override
	public void setLocale(String lang) {
		// The locale comes from the application object; updateConfiguration changes the app's
		// resources, so strings loaded afterwards use it.
		String locale = ((GlobalVariable) getApplication()).getLocale();
		Locale myLocale = new Locale(locale);
		Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.locale = myLocale;
		res.updateConfiguration(conf, dm);
	}

	/**
	 * Rejects keystrokes that would make the field's number fall outside [min, max].
	 */
	public class InputFilterMinMax implements InputFilter {

		private int min;
		int max;

		public InputFilterMinMax(int min, int max) {
			this.min = min;
			this.max = max;
		}

		public InputFilterMinMax(String min, String max) {
			this.min = Integer.parseInt(min);
			this.max = Integer.parseInt(max);
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {
			try {
				// The candidate number is the existing text followed by the new input. With dest
				// "99" and source "9", 999 is accepted; a fourth "9" gives 9999 and is rejected; a
				// leading "0" gives 0, below 1, and is rejected.
				int input = Integer.parseInt(dest.toString() + source.toString());
				if (isInRange(min, max, input))
					return null;
			} catch (NumberFormatException nfe) {
			}
			// Returning "" drops the typed characters; returning null above keeps them as typed.
			return "";
		}

		private boolean isInRange(int min, int max, int value) {
			boolean inRange = true;
			// Bounds given in reverse order are handled by swapping the roles of min and max.
			if (max > min) {
				if ((value < min) || (value > max))
					inRange = false;
			} else {
				if ((value < max) || (value > min))
					inRange = false;
			}
			return inRange;
		}
	}

	@Override
	public void Pback(View v) {
		// Same exit confirmation as the back key, for the layout's back button.
		new AlertDialog.Builder(this)
				.setMessage(getResources().getString(R.string.msgExit))
				.setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.yes),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								Child_medical.this.finish();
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
								// CLEAR_TOP removes the activities above an existing Home in this
								// task and SINGLE_TOP reuses it, passing finish_all as an extra.
								Intent intent = new Intent(
										getApplicationContext(), Home.class);
								intent.putExtra("finish_all", true);
								intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
										| Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
							}
						})
				.setNegativeButton(getResources().getString(R.string.no), null)
				.show();
	}

}
