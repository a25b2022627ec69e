/*
 * Records one postnatal check of a mother and queues it for upload. onCreate loads her record and
 * earlier visits from the local database using the _id extra, fills the lookup spinners and wires
 * every listener. Spinner and date listeners leave their choices in shared fields such as ppc1,
 * refer1, refer_loc1, deathcause1, asha_id, village_code, pnc_date1 and financial_year. The save
 * handler reads those fields, runs an ordered chain of checks, then writes local tables and hands
 * an XML payload to sendGPRSNIC. The period spinner must be set before a date: its position,
 * pnc_type, picks which date dialog opens and which window of days after delivery (dtdob) is
 * accepted.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import org.pelrevik.control.NumberPickerIfa;

/**
 * Each spinner is first registered with this activity and then given its own anonymous listener,
 * which replaces that registration. As a result, the empty onItemSelected and onNothingSelected at
 * the end of the class run for none of the spinners shown here.
 */
public class PncVisit extends SuperActivity implements
		AdapterView.OnItemSelectedListener {
	Locale myLocale;
	Dialog myDialog;
	DataSetter ds = new DataSetter();
	/**
	 * Set once in onCreate from the connectivity check. It only chooses which background the
	 * internet toggle shows.
	 */
	static boolean radio_on = false;
	/**
	 * The "0" starting values of refer1, deathcause1, mstate1 and place_death1 mean "nothing
	 * chosen", and the save checks test for exactly "0". ppc1 and dangersign1 start empty and are
	 * filled by the spinner, the radio groups or the danger-sign dialog.
	 */
	String _id, place_death1 = "0", refer_loc1 = "0", anm_id, asha_id,
			arep_id, case_no = "1", village_code, state_code,
			district_code, healthblock_code, taluka_code, healthfacility_code,
			HealthFacility_Type, healthsubfacility_code, ec_no, pnc_date1,
			ppc1 = "", dangersign1 = "", refer1 = "0", deathcause1 = "0",
			mstate1 = "0", mstate = "false", death_date1, checkUp_no,
			dplace1, Fin_Y, financial_year, rch_id, mobileNumber = "";
	String msg = "eAnmapp";
	/**
	 * When parsing, a single M still accepts a two-digit month and dd accepts a one-digit day. So
	 * unpadded strings such as "2024-3-5" (cdate) and padded ones such as "2024-03-05" (pnc_date1)
	 * both parse to midnight of that day.
	 */
	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-M-dd");
	/**
	 * dtdob anchors every date-picker minimum and the day-difference checks. dtcdate is midnight
	 * today, the upper bound for any picked date. dtlast_visit is the lower bound for the death
	 * date.
	 */
	Date dtdob, dtcdate, dtpnc_date, dtdeath, dtlast_visit, dtdeath_date, dtpnc;
	EditText referother, ppcother, signother, death_cother, pnc_date,
			death_date, remark, et_financial_year;
	NumberPickerIfa ifa;
	ImageView pnc_call, pnc_chat, bimage;
	ImageButton date_pnc, date_death;
	Button save;
	ToggleButton internet_status;
	TextView tv1;
	private Context context;
	public ImageLoader imageLoader;
	List<String> Asha_lables = new ArrayList<String>();
	ArrayAdapter<String> asha_adapter;

	MyTextView bname, dob, age, mobile, rch_srno, check_up, tvheading,
			rchID, mdangersign;
	Spinner subcenter, pnc, ppc, refer, deathcause, refer_loc, asha, village;
	RadioGroup dangersign, place_death, method, death;
	RadioButton radiobutton, methody, dangersigny, deathy;
	LinearLayout lay_mdangersign, lay_ppc, lay1, lay2, lay3, lay4, lay5, lay6, lay7, LinearLayout1, ll_referral_loc;
	/**
	 * "1990-01-01" is a floor. last_visit moves forward only when a stored visit date is later. If
	 * it is still the floor after loading, dtlast_visit falls back to the delivery date.
	 */
	String cdate, strdob, last_visit = "1990-01-01", GetAsha_Name = "";
	long age_days, week;
	/**
	 * Values handed over by the report screen. Each one replaces the displayed record value only
	 * when it is non-null, non-empty and not the text "null". A usable scomingfrom switches the
	 * save to the short update path.
	 */
	String s_id = "", sname = "", smobile = "", sage = "", sdob = "", srchSrNo = "",
			srch_id = "", spnccheckup = "", spnc1_date = "", subcenter1, language,
			scomingfrom = "";
	/**
	 * Number of checkups already stored for this mother. The new visit is numbered pnc_visit + 1.
	 */
	Integer pnc_visit;
	Cursor c;
	private DBAdapter mydb;
	int visit_no_new = 0;
	/**
	 * Text form of the period spinner position: "0" for the select label, "1" to "7" for the
	 * periods. It is stored with the visit and used in save as an index into the label list.
	 */
	String Period_Item = "";
	// variable for selected image
	private static int TAKE_PICTURE = 0;
	/**
	 * Period spinner position, 0 to 7. Values 1 to 7 choose the date dialog and its accepted
	 * window of days.
	 */
	long pnc_type;
	/**
	 * Day labels ("1", "3", "7", ...) of the periods already recorded. The save uses it to refuse
	 * a duplicate period and to stop once all seven are present.
	 */
	ArrayList<String> array_list;
	ArrayList<PNCVisitTrack> pncVisitTracks;
	ListView lv_visits;



	/**
	 * Builds the whole screen in a fixed order: layout, locale, caller extras, spinners and their
	 * listeners, earlier visits, mother record, today's date, dialogs and image, the save handler,
	 * and finally the report overrides. The overrides come last so their values win over those
	 * read from the database.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature has to be requested before setContentView, so this line must stay above
		// it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pnc_visit);
array_list=new ArrayList<String>();
		// The argument is ignored. setLocale always applies the locale stored in the application
		// object.
		setLocale("");
		// get global variables
		GlobalVariable gv = (GlobalVariable) getApplicationContext();

		internet_status = (ToggleButton) findViewById(R.id.internet_status);
		// Checked only once, when the screen is created. Nothing here refreshes the toggle if
		// connectivity changes later.
		radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
		if (radio_on) {

			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		} else {
			internet_status.setBackgroundResource(R.drawable.btn_internet1);

		}
		lv_visits= (ListView) findViewById(R.id.lv_visits);

		tvheading = (MyTextView) findViewById(R.id.tvheading);

		tvheading.setText(getResources().getString(R.string.lb_pv_pncvisit));
		// get values passed by the caller
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			asha_id = extras.getString("asha_id");
			s_id = extras.getString("s_id");
			// A real s_id (not null, not empty, not the text "null") becomes the record key.
			// Otherwise the long extra "_id" is used, and Bundle.getLong gives 0 when that key is
			// absent, which makes _id "0".
			if (s_id != null && !s_id.isEmpty() && !s_id.equals("null")) {
				_id = s_id;
			} else {
				_id = String.valueOf(extras.getLong("_id"));
			}
			// This field is looked up only when extras are present. The date listeners later write
			// the computed financial year into it.
			et_financial_year = (EditText) findViewById(R.id.et_financial_year);
			arep_id = extras.getString("arep_id");
			subcenter1 = extras.getString("subcenter");
			language = extras.getString("language");

			// values coming from pnc report
			sname = extras.getString("name");
			smobile = extras.getString("mobile");
			sage = extras.getString("age");
			sdob = extras.getString("dob");
			srchSrNo = extras.getString("rchSrNo");
			srch_id = extras.getString("rch_id");
			spnccheckup = extras.getString("pnccheckup");
			spnc1_date = extras.getString("pnc1_date");
			scomingfrom = extras.getString("comingfrom");

			// The language code becomes a column suffix in the lookup helpers, for example "en"
			// selects "method_en" and "cause_en", so it must match a column that exists.
			if (language == null || language.isEmpty()
					|| language.equals("null")) {
				language = "en";
			}
		}
		// call dbadapter

		mydb = DBAdapter.getInstance(getApplicationContext());

		subcenter = (Spinner) findViewById(R.id.subcenter);
		pnc_call = (ImageView) findViewById(R.id.pnc_call);
		pnc_chat = (ImageView) findViewById(R.id.pnc_chat);
		// define onClick listener
		pnc_call.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// ACTION_DIAL only opens the dialer with the number filled in and does not
					// place the call. mobileNumber is set from the mother record later in
					// onCreate, and an empty value still opens the dialer.
					Intent callIntent = new Intent(Intent.ACTION_DIAL);
					callIntent.setData(Uri.parse("tel:"
							+ Uri.encode(mobileNumber).trim()));
					callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(callIntent);
				} catch (ActivityNotFoundException activityException) {
					// When no app can dial, the user gets both a toast and an alert with the same
					// text.
					Toast.makeText(getApplicationContext(), R.string.no_sim,
							Toast.LENGTH_LONG).show();
					GlobalVariable.showAlert(PncVisit.this, R.string.no_sim);

				}
			}
		});
		pnc_chat.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The share intent carries only fixed placeholder text, not the mother's details.
				String shareBody = "Detail : ";
				Intent sharingIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"Subject : ");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						shareBody);
				startActivity(Intent.createChooser(sharingIntent, getResources()
						.getString(R.string.app_name)));
			}
		});
		subcenter.setOnItemSelectedListener(this);
		List<String> listUsub = mydb.getAllSubCentersVillageDets();

		ArrayAdapter<String> subcenterAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, listUsub);
		subcenterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		subcenter.setAdapter(subcenterAdapter);
		// captures the selected item in the spinner

		subcenter
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					// Resolves the chosen subcenter twice. The second lookup, when it finds a row,
					// overwrites healthsubfacility_code and supplies the code used to list
					// villages. With no row the code stays "all", so the village spinner shows the
					// single entry "All".
					public void onItemSelected(AdapterView<?> arg0, View arg1,
											   int arg2, long arg3) {
						String label1 = arg0.getItemAtPosition(arg2).toString();
						c = mydb.getSubcenterCode(label1);
						if (c.moveToFirst()) {
							healthsubfacility_code = c.getString(c
									.getColumnIndex("HealthSubFacility_Code"));
						}

						// village
						String sub_center_code = "all";
						c = mydb.getSubcenterCodeVillageDets(label1);
						if (c.moveToFirst()) {
							sub_center_code = c.getString(0);
							healthsubfacility_code = c.getString(0);
						}

						// Replacing the village adapter makes the village listener fire again for
						// its new selection, which in turn reloads the ASHA list.
						List<String> lables8 = getAllVillageList(sub_center_code);
						ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(
								PncVisit.this,
								android.R.layout.simple_spinner_item, lables8);
						dataAdapter8
								.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						village.setAdapter(dataAdapter8);

					}

					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		LinearLayout1 = (LinearLayout) findViewById(R.id.LinearLayout1);

		// All of these panels start hidden. lay1 appears when the ppc code is F, lay2 when the
		// "other" danger sign is ticked, lay3 for free-text referral, lay4 to lay7 when death is
		// marked (lay7 also when the death cause code is Z), lay_ppc with methody and
		// lay_mdangersign with dangersigny.
		lay1 = (LinearLayout) findViewById(R.id.lay1);
		lay1.setVisibility(View.GONE);

		lay2 = (LinearLayout) findViewById(R.id.lay2);
		lay2.setVisibility(View.GONE);

		lay3 = (LinearLayout) findViewById(R.id.lay3);
		lay3.setVisibility(View.GONE);

		lay4 = (LinearLayout) findViewById(R.id.lay4);
		lay4.setVisibility(View.GONE);

		lay5 = (LinearLayout) findViewById(R.id.lay5);
		lay5.setVisibility(View.GONE);

		lay6 = (LinearLayout) findViewById(R.id.lay6);
		lay6.setVisibility(View.GONE);

		lay7 = (LinearLayout) findViewById(R.id.lay7);
		lay7.setVisibility(View.GONE);

		lay_mdangersign = (LinearLayout) findViewById(R.id.lay_mdangersign);
		lay_mdangersign.setVisibility(View.GONE);

		lay_ppc = (LinearLayout) findViewById(R.id.lay_ppc);
		lay_ppc.setVisibility(View.GONE);
		// create class object
		bname = (MyTextView) findViewById(R.id.bname);
		dob = (MyTextView) findViewById(R.id.dob);
		age = (MyTextView) findViewById(R.id.age);
		mobile = (MyTextView) findViewById(R.id.mobile);
		rch_srno = (MyTextView) findViewById(R.id.rch_srno);
		check_up = (MyTextView) findViewById(R.id.check_up);
		mdangersign = (MyTextView) findViewById(R.id.mdangersign);
		rchID = (MyTextView) findViewById(R.id.rchID);

		methody = (RadioButton) findViewById(R.id.methody);
		dangersigny = (RadioButton) findViewById(R.id.dangersigny);
		deathy = (RadioButton) findViewById(R.id.deathy);

		ppcother = (EditText) findViewById(R.id.ppcother);
		signother = (EditText) findViewById(R.id.signother);
		referother = (EditText) findViewById(R.id.referother);
		death_cother = (EditText) findViewById(R.id.death_cother);
		remark = (EditText) findViewById(R.id.remark);
		ifa = (NumberPickerIfa) findViewById(R.id.ifa);
		pnc_date = (EditText) findViewById(R.id.pnc_date);
		death_date = (EditText) findViewById(R.id.death_date);
		date_pnc = (ImageButton) findViewById(R.id.date_pnc);
		date_death = (ImageButton) findViewById(R.id.date_death);
		mydb = DBAdapter.getInstance(getApplicationContext());
		// fill spinner

		pnc = (Spinner) findViewById(R.id.pnc);
		pnc.setOnItemSelectedListener(this);
		// Position in this list is the period index. Position 0 is the select label and positions
		// 1 to 7 are the day labels, so position 3 gives "7". The save handler reads this same
		// list to turn Period_Item back into a label for the duplicate check.
		List<String> list = new ArrayList<String>();
		list.add(getString(R.string.select_label));

		list.add("1");
		list.add("3");
		list.add("7");
		list.add("14");
		list.add("21");
		list.add("28");
		list.add("42");

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list);
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		pnc.setAdapter(dataAdapter);
		// captures the selected item in the spinner
		pnc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
									   int arg2, long arg3) {

				// The position is stored both as a number for the date dialogs and as text for
				// saving.
				pnc_type = pnc.getSelectedItemPosition();
				Period_Item=String.valueOf(pnc_type);
				// For a new visit, changing the period clears the chosen date, because each period
				// accepts a different range of days. When an s_id was passed in, the prefilled
				// date is left alone.
				if (s_id == null || s_id.isEmpty() || s_id.equals("null")) {
					pnc_date.setText(null);
					pnc_date1 = null;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		ppc = (Spinner) findViewById(R.id.ppc);
		ppc.setOnItemSelectedListener(this);
		List<String> lables = getAllPPC();
		ArrayAdapter<String> dataAdapter11 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lables);
		dataAdapter11
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ppc.setAdapter(dataAdapter11);
		// captures the selected item in the spinner
		ppc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
									   int arg2, long arg3) {
				// Looks up the code of the chosen method. If no row matches, ppc1 keeps its
				// previous value. The code F reveals lay1 for the free-text method.
				String label = arg0.getItemAtPosition(arg2).toString();
				c = mydb.getPPCCode(label);
				if (c.moveToFirst()) {
					ppc1 = c.getString(c.getColumnIndex("ppc"));
				}
				if (ppc1.equalsIgnoreCase("F")) {

					lay1.setVisibility(View.VISIBLE);
				} else {
					lay1.setVisibility(View.GONE);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		dangersign = (RadioGroup) findViewById(R.id.dangersign);

		place_death = (RadioGroup) findViewById(R.id.place_death);
		method = (RadioGroup) findViewById(R.id.method);
		death = (RadioGroup) findViewById(R.id.death);

		dangersigny = (RadioButton) findViewById(R.id.dangersigny);

		ll_referral_loc=(LinearLayout)findViewById(R.id.ll_referral_loc);
		refer_loc = (Spinner) findViewById(R.id.refer_loc);
		refer = (Spinner) findViewById(R.id.refer);
		refer.setOnItemSelectedListener(this);
		List<String> lables2 = getAllreferList();
		ArrayAdapter<String> dataAdapter111 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lables2);
		dataAdapter111
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		refer.setAdapter(dataAdapter111);
		// captures the selected item in the spinner
		refer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
									   int arg2, long arg3) {
				// Looks up the referral code. Codes 99 and 21 start by showing the free-text panel
				// lay3, and the facility lookup below may hide it again.
				String label1 = arg0.getItemAtPosition(arg2).toString();
				c = mydb.getReferralPNCCode(label1);
				if (c.moveToFirst()) {
					refer1 = c.getString(c.getColumnIndex("id"));
				}

				if (refer1.equalsIgnoreCase("99")||refer1.equalsIgnoreCase("21")) {
					lay3.setVisibility(View.VISIBLE);
				} else {
					lay3.setVisibility(View.GONE);
				}

				List<String> list1 = new ArrayList<String>();
				list1.clear();

				// A real referral with a non-blank label asks getPHCCode for matching facilities.
				// With rows, the location list is shown with "Select" first, then each name_e
				// value. With zero rows both panels are hidden and a toast is shown. With a null
				// cursor only the free-text panel is shown. Choosing code "0" changes no panel
				// here.
				if(!refer1.equalsIgnoreCase("0") && (label1.trim().length()!=0)){
					Cursor cursor = getPHCCode(label1);
					if (cursor != null) {

						if(cursor.getCount()!=0){
							ll_referral_loc.setVisibility(View.VISIBLE);
							lay3.setVisibility(View.GONE);
							// list1 is always newly created and empty at this point, so "Select"
							// is always its first entry.
							if (list1.size() == 0) {
								list1.add("Select");
							}

							// looping through all rows and adding to list
							while (cursor.moveToNext()) {

								list1.add(cursor.getString(cursor
										.getColumnIndex("name_e")));
							}

							ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(
									PncVisit.this,
									android.R.layout.simple_spinner_item,
									list1);
							dataAdapter1
									.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

							refer_loc.setAdapter(dataAdapter1);

						}//cursor count condition
						else{
							ll_referral_loc.setVisibility(View.GONE);
							lay3.setVisibility(View.GONE);
							Toast.makeText(PncVisit.this, getResources().getString(R.string.lb_pv_cal),Toast.LENGTH_SHORT).show();
						}

					} else { // anmlocation cursor null
						ll_referral_loc.setVisibility(View.GONE);
						lay3.setVisibility(View.VISIBLE);

					}
				}

			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		refer_loc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Chooses the lookup table from the referral label, ignoring case: "village" reads
				// vcode, "subcentre" reads sid, and anything else reads pid by facility name. The
				// loop keeps the last matching row's code. With no match, refer_loc1 keeps its
				// previous value, which starts as "0". This also runs when "Select" is chosen.
				String place = refer.getSelectedItem().toString();
				String loc_place = refer_loc.getSelectedItem().toString();
				switch (place.toLowerCase()) {
					case "village":
						Cursor vcursor = mydb.getVillageCodebasedName(loc_place);
						while (vcursor.moveToNext()) {
							refer_loc1 = vcursor.getString(vcursor.getColumnIndex("vcode"));
						}
						break;
					case "subcentre":

						Cursor scursor = mydb.getSubCodebasedName(loc_place);
						while (scursor.moveToNext()) {
							refer_loc1 = scursor.getString(scursor.getColumnIndex("sid"));
						}
						break;
					default:
						Cursor cursor=mydb.getPID(loc_place);//hcf name
						while (cursor.moveToNext()) {
							refer_loc1 = cursor.getString(cursor.getColumnIndex("pid"));
						}
						break;
				}
				// Shows the referral label together with the resolved code, for example
				// "Village----<code>".
				Toast.makeText(PncVisit.this, place + "----" + refer_loc1, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		deathcause = (Spinner) findViewById(R.id.death_cause);
		deathcause.setOnItemSelectedListener(this);
		List<String> lables21 = getDeathcausePnc();
		ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lables21);
		dataAdapter2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		deathcause.setAdapter(dataAdapter2);
		// captures the selected item in the spinner
		deathcause
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> arg0, View arg1,
											   int arg2, long arg3) {
						// Looks up the cause code. If no row matches, deathcause1 keeps its
						// previous value. Code Z reveals lay7 for a free-text cause.
						String label = arg0.getItemAtPosition(arg2).toString();
						c = mydb.getDeathCodePnc(label);
						if (c.moveToFirst()) {
							deathcause1 = c.getString(c.getColumnIndex("id"));
						}
						if (deathcause1.equalsIgnoreCase("Z")) {
							lay7.setVisibility(View.VISIBLE);
						} else {
							lay7.setVisibility(View.GONE);
						}
					}

					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});
		asha = (Spinner) findViewById(R.id.asha);
		asha.setOnItemSelectedListener(this);
		village = (Spinner) findViewById(R.id.village);
		village.setOnItemSelectedListener(this);
		// Builds the first village list before any subcenter has been chosen, then preselects the
		// village stored in the application object. getPosition gives -1 when that village is not
		// in the list.
		List<String> lables8 = getAllVillageList("");
		ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lables8);
		dataAdapter8
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		village.setAdapter(dataAdapter8);
		village.setSelection(((ArrayAdapter<String>) village.getAdapter())
				.getPosition(gv.getVillage()));

		village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
									   int arg2, long arg3) {
				// On each village choice, clears the ASHA list and adapter first so no names from
				// the previous village remain. village_code is then resolved from the name, and
				// keeps its old value if no row is found.
				String label1 = arg0.getItemAtPosition(arg2).toString();
				c = mydb.getVillageCode(label1);
				Asha_lables.clear();
				asha.setAdapter(null);

				if (c.moveToFirst()) {
					village_code = c.getString(c.getColumnIndex("village_code"));
				}

				// Loading ASHA in Spinner
				c = mydb.getSelectAsha1(village_code);
				// asha_id starts as the caller's value, but the ASHA listener overwrites it on
				// every selection. Choosing another village therefore preselects the ASHA chosen
				// most recently, not the one passed in.
				Cursor ashaname = mydb.getSelectedAshaName(asha_id);
				if (ashaname != null && ashaname.moveToFirst()) {
					GetAsha_Name = ashaname.getString(ashaname
							.getColumnIndex("asha_name"));
					Log.e(GetAsha_Name, GetAsha_Name);
				}
				if (c.moveToFirst()) {
					// When the village has no ASHA rows, the spinner keeps the null adapter set
					// above, and the save check on "Select" is skipped because getSelectedItem is
					// null.
					do {
						// The "Select" placeholder is added only once and only when rows exist. A
						// village with no ASHA leaves the ASHA spinner without an adapter.
						if (Asha_lables.size() == 0) {
							Asha_lables.add("Select");
						}
						Asha_lables.add(c.getString(c
								.getColumnIndex("asha_name")));
					} while (c.moveToNext());

					ArrayAdapter<String> asha_adapter = new ArrayAdapter<String>(
							PncVisit.this, android.R.layout.simple_spinner_item,
							Asha_lables);
					asha_adapter
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					asha_adapter.notifyDataSetChanged();
					asha.setAdapter(asha_adapter);
					// With no known ASHA name, the item "ASHA Not Available" is preselected.
					// getPosition gives -1 if that text is not among the loaded names.
					if (GetAsha_Name.equalsIgnoreCase("")) {
						asha.setSelection(asha_adapter
								.getPosition("ASHA Not Available"));
					} else {
						asha.setSelection(asha_adapter.getPosition(GetAsha_Name));
					}

				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
				asha.setAdapter(null);
			}
		});

		// captures the selected item in the spinner
		asha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
									   int arg2, long arg3) {
				// Resolves the chosen name to asha_id. The placeholder "Select" normally has no
				// row, so asha_id keeps its previous value, and the save refuses that selection
				// anyway.
				String label1 = arg0.getItemAtPosition(arg2).toString();
				c = mydb.getAshaCode(label1);
				if (c.moveToFirst()) {
					asha_id = c.getString(c.getColumnIndex("asha_code"));

				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		// Turns each stored visit into a display row. The coded ppc, danger-sign and facility
		// columns pass through getPPC, getDangerSignMother and getFacilityName first.
		Cursor cursor = mydb.getAllPNCDetails(_id);
		pncVisitTracks = new ArrayList<PNCVisitTrack>();
		while (cursor.moveToNext()) {

			pncVisitTracks.add(new PNCVisitTrack(
					(getValueFromCursor("pnc_period", cursor)),
					(getValueFromCursor("pnc_date", cursor)),
					(getPPC(getValueFromCursor("ppc", cursor))),
					(getDangerSignMother(getValueFromCursor("danger_sign", cursor))),
					(getFacilityName(getValueFromCursor("refferal_facility", cursor)))));

				try{
					// Keeps the latest visit date. For example, with last_visit "1990-01-01" and a
					// row dated "2024-03-05", the row is later, so last_visit becomes
					// "2024-03-05". A row whose date cannot be parsed is skipped for this
					// comparison but still listed.
					if (formatter.parse(last_visit).before(formatter.parse(getValueFromCursor("pnc_date", cursor))))
						last_visit=getValueFromCursor("pnc_date", cursor);

				} catch (Exception e) {
				   e.printStackTrace();
			}
		}


		// Second pass over the same cursor. moveToFirst rewinds it after the first loop left it
		// past the end. Stored period codes 1 to 7 become the same day labels as the spinner list,
		// so for example code "4" is added as "14". An unknown code adds an empty label.
		if (cursor.moveToFirst()) {
			do {
				String Label = "";
				String PNC_Period_Item = cursor.getString(cursor.getColumnIndex("pnc_period"));
				// PNC period Item label

				if (PNC_Period_Item.equalsIgnoreCase("1")) {
					Label = "1";
				} else if (PNC_Period_Item.equalsIgnoreCase("2")) {
					Label = "3";
				} else if (PNC_Period_Item.equalsIgnoreCase("3")) {
					Label = "7";
				} else if (PNC_Period_Item.equalsIgnoreCase("4")) {
					Label = "14";
				} else if (PNC_Period_Item.equalsIgnoreCase("5")) {
					Label = "21";
				} else if (PNC_Period_Item.equalsIgnoreCase("6")) {
					Label = "28";
				} else if (PNC_Period_Item.equalsIgnoreCase("7")) {
					Label = "42";
				}
				array_list.add(Label);

			}while (cursor.moveToNext());
		}

		PNCVisitsBaseAdapter pncVisitsBaseAdapter = new PNCVisitsBaseAdapter(
				this, pncVisitTracks, false);
		lv_visits.setAdapter(pncVisitsBaseAdapter);
		lv_visits.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Asks the parent views not to take the touch stream, so the embedded list can
				// scroll on its own. Returning false lets the list handle the event as usual.
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});

		// get mother details
		c = mydb.getPncVisit(asha_id, _id);
		if (c.moveToFirst()) {
			mobileNumber= c.getString(c.getColumnIndex("mobile"));
			mobile.setText(getResources().getString(R.string.tvMobile) + " "
					+ c.getString(c.getColumnIndex("mobile")));
			bname.setText(c.getString(c.getColumnIndex("name")) + "  W/o  "
					+ c.getString(c.getColumnIndex("hname")));
			dob.setText(getResources().getString(R.string.tvDdate) + " "
					+ DBAdapter.strtodate(c.getString(c.getColumnIndex("dob"))));
			age.setText(getResources().getString(R.string.tvAge) + " "
					+ c.getString(c.getColumnIndex("age")));
			arep_id = c.getString(c.getColumnIndex("asha_anm"));
			anm_id = c.getString(c.getColumnIndex("anm_id"));
			state_code = c.getString(c.getColumnIndex("state_code"));
			district_code = c.getString(c.getColumnIndex("district_code"));
			healthblock_code = c.getString(c.getColumnIndex("healthblock_code"));
			healthfacility_code = c.getString(c
					.getColumnIndex("healthfacility_code"));
			healthsubfacility_code = c.getString(c
					.getColumnIndex("healthsubfacility_code"));
			village_code = c.getString(c.getColumnIndex("village_code"));
			taluka_code = c.getString(c.getColumnIndex("taluka_code"));
			HealthFacility_Type = c.getString(c
					.getColumnIndex("HealthFacility_Type"));
			ec_no = c.getString(c.getColumnIndex("ec_no"));
			financial_year = c.getString(c
					.getColumnIndex("financial_year"));
			pnc_visit = c.getInt(c.getColumnIndex("pnc_checkup"));
			rchID.setText(getResources().getString(R.string.lb_pv_rchid) + " "
					+ c.getString(c.getColumnIndex("mcts_id")));
			rch_id = c.getString(c.getColumnIndex("mcts_id"));
			case_no = c.getString(c.getColumnIndex("case_no"));
			rch_srno.setText(getResources().getString(R.string.tvRCH) + " "
					+ c.getString(c.getColumnIndex("rchSrNo")));
			// The screen shows the next checkup number. For example, a stored pnc_checkup of 2 is
			// displayed as 3.
			check_up.setText(getResources().getString(R.string.tvCheckUpNo)
					+ " " + String.valueOf((pnc_visit + 1)));
			checkUp_no = c.getString(c.getColumnIndex("pnc_checkup"));
			pnc_visit = c.getInt(c.getColumnIndex("pnc_checkup"));

			try {
				dtdob = new SimpleDateFormat("yyyy-M-dd")
						.parse(c.getString(c.getColumnIndex("dob")));
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			strdob = c.getString(c.getColumnIndex("dob"));
			// The death date may not fall before this date: the latest earlier visit when one
			// exists, otherwise the delivery date.
			if (!last_visit.equalsIgnoreCase("1990-01-01")) {
				try {
					dtlast_visit = formatter.parse(last_visit);
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
			} else {
				dtlast_visit = dtdob;
			}

		}

		// Today's date is kept two ways. cdate is unpadded text such as "2024-3-5". dtcdate is
		// that date parsed to midnight, so picking today passes the "after today" checks in the
		// date listeners.
		Calendar cal = Calendar.getInstance();
		yearmc = cal.get(Calendar.YEAR);
		monthmc = cal.get(Calendar.MONTH);
		daymc = cal.get(Calendar.DAY_OF_MONTH);
		cdate = yearmc + "-" + (monthmc + 1) + "-" + daymc;
		try {
			dtcdate = formatter.parse(yearmc + "-" + (monthmc + 1) + "-"
					+ daymc);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}

		// call method
		setCurrentDateOnView();
		addListenerOnButton();
		addListenerOnButton1();
		// Starts the death-date picker at today. The period pickers start from their own
		// year/month/day fields.
		setCurrentDateOnView1();

		LinearLayout1.setVisibility(View.VISIBLE);
		mydb = DBAdapter.getInstance(getApplicationContext());
		// images
		bimage = (ImageView) findViewById(R.id.bimage);
		imageLoader = new ImageLoader(context);

		// The photo lives at <external storage>/ejan/<_id>.jpg. Long-press captures a new photo
		// into that same file, with a toast warning when one already exists. A tap shows the
		// current file at full size.
		String imgfile = Environment.getExternalStorageDirectory() + "/ejan/"
				+ _id + ".jpg";
		imageLoader.DisplayThumbnail(imgfile, bimage);

		bimage.setOnLongClickListener(new View.OnLongClickListener() {

			public boolean onLongClick(View v) {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				File file = new File(
						Environment.getExternalStorageDirectory() + "/ejan/",
						_id + ".jpg");
				if (file.exists() == true) {
					Toast.makeText(v.getContext(),
							getResources().getString(R.string.lb_pv_op),
							Toast.LENGTH_SHORT).show();
				}
				Uri outputFileUri = Uri.fromFile(file);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
				startActivityForResult(intent, TAKE_PICTURE);
				return true;
			}
		});
		bimage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The file is decoded into a temporary view, and loadPhoto copies that view's
				// drawable into a dialog. If the file is missing, decodeFile returns null and the
				// dialog shows no image.
				ImageView img = new ImageView(getApplicationContext());
				String imgfile = Environment.getExternalStorageDirectory()
						+ "/ejan/" + _id + ".jpg";
				Bitmap bmp = BitmapFactory.decodeFile(imgfile);
				img.setImageBitmap(bmp);
				loadPhoto(img, 100, 100);
			}

		});
		save = (Button) findViewById(R.id.save);
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Reads today again so Created_On reflects the moment of saving. year, month and
				// day are also the start fields of the first period picker, so saving moves that
				// picker's start to today.
				Calendar c = Calendar.getInstance();
				year = c.get(Calendar.YEAR);
				month = c.get(Calendar.MONTH);
				day = c.get(Calendar.DAY_OF_MONTH);
				cdate = year + "-" + (month + 1) + "-" + day;

				// mstate
				int selectedId7 = death.getCheckedRadioButtonId();
				radiobutton = (RadioButton) findViewById(selectedId7);
				switch (selectedId7) {
					case R.id.deathy:
						mstate1 = "1";
						mstate = "true";
						break;
					case R.id.deathn:
						mstate1 = "0";
						mstate = "false";
						break;
				}
				// Danger sign
				int selectedId1 = dangersign.getCheckedRadioButtonId();
				radiobutton = (RadioButton) findViewById(selectedId1);
				switch (selectedId1) {
					case R.id.dangersignn:
						dangersign1 = "Y";
						break;

				}
				// place of death
				int selectedId2 = place_death.getCheckedRadioButtonId();
				radiobutton = (RadioButton) findViewById(selectedId2);
				switch (selectedId2) {
					case R.id.home:
						place_death1 = "1";
						break;
					case R.id.hospital:
						place_death1 = "2";
						break;
					case R.id.transit:
						place_death1 = "3";
						break;

				}

				// method
				int selectedId3 = method.getCheckedRadioButtonId();
				radiobutton = (RadioButton) findViewById(selectedId3);
				// methodn forces ppc1 to "E". With methody, ppc1 keeps the code set by the ppc
				// spinner.
				switch (selectedId3) {
					case R.id.methodn:
						ppc1 = "E";
						break;
				}
				// begin validation
				if (asha.getSelectedItem() != null && asha.getSelectedItem().toString()
						.equalsIgnoreCase("Select")) {
					showAlert(getResources().getString(R.string.lb_ancv_psa));
				}

				else if (getString(R.string.select_label).equals(pnc.getSelectedItem())) {
					showAlert(getResources().getString(R.string.lb_cpnc_pepncv));
				}

				else if (pnc_date1 == null) {
					showAlert(getResources().getString(R.string.lb_cpnc_pepncd));
				}

				else if (dangersign1.contains("Z") && signother.getText().toString().equalsIgnoreCase("")) {
					showAlert(getResources().getString(R.string.lb_cpnc_peods));
				}

				// method - others
				else if (methody.isChecked() && ppc1.equalsIgnoreCase("F")
						&& ppcother.getText().toString().equalsIgnoreCase("")) {
					showAlert(getResources().getString(R.string.lb_pv_peoppcm));
				}
				// method - select
				else if (methody.isChecked() && ppc1.equalsIgnoreCase("Z")) {
					showAlert(getResources().getString(R.string.select_lb_pv_peoppcm));
				}
				// mdanger sign
				else if (dangersigny.isChecked() && dangersign1.length() == 0 && lay2.getVisibility() == View.VISIBLE
						&& signother.getText().toString().trim().length() == 0) {
					showAlert(getResources().getString(R.string.lb_pv_peds));
				}
				// mstate
				else if (mstate1.equalsIgnoreCase("1")
						&& death_date1 == null) {
					showAlert(getResources().getString(R.string.lb_pv_pemdd));
				} else if (mstate1.equalsIgnoreCase("1")
						&& (deathcause1.equalsIgnoreCase("0") || deathcause1
						.equalsIgnoreCase("F"))) {
					showAlert(getResources().getString(R.string.lb_cpnc_pecd));
				}
				// mdangersign
				else if (dangersigny.isChecked() && dangersign1.length() == 0) {
					showAlert(getResources().getString(R.string.lb_pv_peds));
				}
				// death place
				else if (mstate1.equalsIgnoreCase("1")
						&& place_death1.equalsIgnoreCase("0")) {
					showAlert(getResources().getString(R.string.lb_pv_pepd));
				}

				// death cause other
				else if (deathcause1.equalsIgnoreCase("Z")
						&& death_cother.getText().toString().equalsIgnoreCase("")) {
					showAlert(getResources().getString(R.string.lb_cpnc_peocd));
				}
				// referral location
				else if (!refer1.equalsIgnoreCase("0") && ll_referral_loc.getVisibility() == View.VISIBLE
						&& refer_loc.getSelectedItem().toString().equalsIgnoreCase("Select")) {
					showAlert(getResources().getString(R.string.lb_pv_peedl));
				}
				else if (!refer1.equalsIgnoreCase("0") && lay3.getVisibility() == View.VISIBLE
						&& referother.getText().toString().trim()
						.length() == 0) {
					showAlert(getResources().getString(R.string.lb_pv_peeodl));
				} else if (!refer1.equalsIgnoreCase("0")
						&& ll_referral_loc.getVisibility() != View.VISIBLE && lay3.getVisibility() != View.VISIBLE) {
					showAlert(getResources().getString(R.string.lb_ancv_pecl));
				}

				else {
					// checking limitation for pnc visits
					try {
						Cursor cur = mydb.getCurrentPncVisit(_id);
						cur.moveToFirst();
						visit_no_new = cur.getInt(cur
								.getColumnIndex("pnc_checkup"));
						cur.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Seven recorded labels means every period has been entered, so no further
					// visit is accepted.
					if (array_list.size()==7) {
						showAlert(getResources().getString(R.string.lb_prg_peop_type_4));
					}
					else {
						int temp=0;
						try {
							// A parse failure leaves temp at 0. list.get(0) is the select label,
							// which array_list never holds, so no duplicate is reported. For
							// example, Period_Item "3" maps to "7", and the save is refused if a
							// "7" visit already exists.
							temp=Integer.parseInt(Period_Item);
						}catch (Exception e){
							e.printStackTrace();
						}

						if (array_list.contains(list.get(temp))) {
							showAlert(getResources().getString(R.string.lb_prg_peop_type_3));
						} else {


							// When called from the report, only the visit date of the existing
							// record s_id is updated, in two tables. No XML payload is built, and
							// the screen closes.
							if (scomingfrom != null && !scomingfrom.isEmpty()
									&& !scomingfrom.equals("null")) {
								Toast.makeText(PncVisit.this, R.string.update,
										Toast.LENGTH_SHORT).show();
								mydb.updateDPRPncVisit(s_id,
										pnc_date1);
								mydb.updateDPncVisit(s_id, pnc_date1);
								finish();

							} else if (scomingfrom == null
									|| scomingfrom.isEmpty()
									|| scomingfrom.equals("null")) {

								// A record marked failed is not saved. Otherwise three local
								// writes come first: the visit status with checkup pnc_visit + 1
								// and the date; the mother status when death is marked, keyed by
								// _id without its last character (for example "12345" gives
								// "1234"); and the full pnc row. IFA tablets are rounded from the
								// picker value.
								if (!mydb.isRecordFailed(_id)) {

									// to update Anc_status in pncvisit table
									mydb.updatePncVisit(asha_id, _id, strdob,
											mstate1, pnc_visit + 1, pnc_date1);

									// To Update MotherStatus on eAnmapp
									// pregnancyregistration
									// table
									if (mstate1.equals("1"))
										mydb.updateMotherStatus(_id
												.substring(0, _id.length() - 1));

									// update Pnc var into pnc table
									mydb.updateInsertPnc(asha_id, _id,
											village_code, anm_id, rch_id,
											strdob, Period_Item, String
											.valueOf(pnc_visit + 1),
											pnc_date1,
											String.valueOf(Math.round(ifa.getValue())),
											ppc1, ppcother.getText().toString(),
											dangersign1,
											signother.getText().toString(),
											refer1,
											referother.getText().toString(),
											mstate1, death_date1, deathcause1,
											death_cother.getText().toString(),
											place_death1, remark.getText()
											.toString());

									// The payload is built in two halves that stop and restart
									// around the Registration_no element, and both halves go to
									// sendGPRSNIC. financial_year needs at least four characters
									// here, since "2024-25" gives Financial_Year "2024". With a
									// death, PNC_Type is 0 and PNC_Date is "1990-01-01".
									// DangerSign_Mother_length is the code count, so "ABC" gives
									// 3. User text is HTML-encoded.
									String mother_pnc = "<NewDataSet><Records><State_Code>"
											+ state_code
											+ "</State_Code><District_Code>"
											+ district_code
											+ "</District_Code>"
											+ "<Rural_Urban>R</Rural_Urban>"
											+ "<HealthBlock_Code>"
											+ healthblock_code
											+ "</HealthBlock_Code>"
											+ "<Taluka_Code>"
											+ taluka_code
											+ "</Taluka_Code>"
											+ "<HealthFacility_Type>"
											+ HealthFacility_Type
											+ "</HealthFacility_Type>"
											+ "<HealthFacility_Code>"
											+ healthfacility_code
											+ "</HealthFacility_Code>"
											+ "<HealthSubFacility_Code>"
											+ healthsubfacility_code
											+ "</HealthSubFacility_Code>"
											+ "<Village_Code>"
											+ village_code
											+ "</Village_Code>"
											+ "<Financial_Yr>"
											+ financial_year
											+ "</Financial_Yr>"
											+ "<Financial_Year>"
											+ financial_year.substring(0, 4)
											+ "</Financial_Year><Registration_no>";
									// free text entered by the user is escaped for the XML payload
									String mother_pnc1 = "</Registration_no><PNC_No>"
											+ (pnc_visit + 1)
											+ "</PNC_No><PNC_Type>"
											+ (mstate1.equals("1") ? 0
											: pnc_type)
											+ "</PNC_Type><PNC_Date>"
											+ (mstate1.equals("1") ? "1990-01-01"
											: pnc_date1)
											+ "</PNC_Date><No_of_IFA_Tabs_given_to_mother>"
											+ String.valueOf(Math.round(ifa.getValue()))
											+ "</No_of_IFA_Tabs_given_to_mother><DangerSign_Mother>"
											+ dangersign1
											+ "</DangerSign_Mother><DangerSign_Mother_Other>"
											+ TextUtils.htmlEncode(signother.getText().toString())
											+ "</DangerSign_Mother_Other><ReferralFacility_Mother>"
											+ refer1
											+ "</ReferralFacility_Mother><PPC>"
											+ ppc1
											+ "</PPC><Mother_Death>"
											+ mstate
											+ "</Mother_Death><Place_of_death>"
											+ place_death1
											+ "</Place_of_death><Mother_Death_Date>"
											+ death_date1
											+ "</Mother_Death_Date><Mother_Death_Reason>"
											+ deathcause1
											+ "</Mother_Death_Reason>"
											+ "<Mother_Death_Reason_Other>"
											+ TextUtils.htmlEncode(death_cother.getText().toString())
											+ "</Mother_Death_Reason_Other><Remarks>"
											+ TextUtils.htmlEncode(remark.getText().toString())
											+ "</Remarks><ANM_ID>"
											+ anm_id
											+ "</ANM_ID><ASHA_ID>"
											+ asha_id
											+ "</ASHA_ID><Case_no>"
											+ case_no
											+ "</Case_no><IP_address>0</IP_address>"
											+ "<Created_By>"
											+ anm_id
											+ "</Created_By><Created_On>"
											+ cdate
											+ "</Created_On><Mobile_ID>"
											+ _id
											+ "</Mobile_ID><PNC_Type1>1</PNC_Type1>"
											+ "<DangerSign_Mother_length>"
											+ (dangersign1 == null ? 0
											: dangersign1.length())
											+ "</DangerSign_Mother_length><ReferralFacilityID_Mother>"
											+ refer_loc1
											+ "</ReferralFacilityID_Mother><ReferralLoationOther_Mother>"
											+ TextUtils.htmlEncode(referother.getText().toString())
											+ "</ReferralLoationOther_Mother><OtherPPC_Method>"
											+ TextUtils.htmlEncode(ppcother.getText().toString())
											+ "</OtherPPC_Method> <Mother_Death_Reason_length>"
											+ ((mstate1.equals("1")) ? ("1") : ("0"))
											+ "</Mother_Death_Reason_length></Records></NewDataSet>";

									// Null fields were joined in as the text "null", and this
									// removes every occurrence. A null death date therefore
									// becomes an empty Mother_Death_Date element. Any other value
									// containing the letters "null" loses them too.
									mother_pnc = mother_pnc.replace("null", "");
									mother_pnc1 = mother_pnc1.replace("null", "");

									// The payload is queued with the method name and the record
									// keys, and the screen then closes.
									mydb.sendGPRSNIC(mother_pnc, mother_pnc1, 0, _id, rch_id,
											"SetXmlMother_pnc", "0");
									finish();
								} else {
									showAlert(getString(R.string.sync_failed_msg));
								}
							}//coming from
						}//limit condition check
					}//period over condition check
				}  //validation check
			}
		});

		// values passed from the report override the stored ones
		if (sname != null && !sname.isEmpty() && !sname.equals("null")) {
			// The report gives no husband name, so only the "W/o" joiner follows the name. The
			// report labels below are joined to their values without the space used for the record
			// values.
			bname.setText(sname + "  W/o  ");
		}
		if (smobile != null && !smobile.isEmpty() && !smobile.equals("null")) {
			mobile.setText(getResources().getString(R.string.tvMobile) + smobile);
		}
		if (sage != null && !sage.isEmpty() && !sage.equals("null")) {
			age.setText(getResources().getString(R.string.tvAge) + sage);
		}

		// The report's delivery date replaces the record's date, both for the pickers (dtdob) and
		// for storage (strdob). It is shown as dd-MMM-yyyy, so "2024-3-05" appears as
		// "05-Mar-2024" in the current locale.
		if (sdob != null && !sdob.isEmpty() && !sdob.equals("null")) {
			strdob = sdob;
			SimpleDateFormat format = new SimpleDateFormat("yyyy-M-dd");
			dtdob = null;
			try {
				dtdob = format.parse(strdob);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			SimpleDateFormat format1 = new SimpleDateFormat("dd-MMM-yyyy");
			String date = format1.format(dtdob);
			dob.setText(getResources().getString(R.string.tvDdate) + date);
		}

		if (srchSrNo != null && !srchSrNo.isEmpty() && !srchSrNo.equals("null")) {
			rch_srno.setText(getResources().getString(R.string.tvRCH) + srchSrNo);
		}

		if (srch_id != null && !srch_id.isEmpty() && !srch_id.equals("null")) {
			rchID.setText(getResources().getString(R.string.lb_pv_rchid) + srch_id);
		}
		if (spnccheckup != null && !spnccheckup.isEmpty()
				&& !spnccheckup.equals("null")) {
			check_up.setText(getResources().getString(R.string.tvCheckUpNo)
					+ spnccheckup);
		}

		// Only the visible text is filled in. pnc_date1, which the save checks, is set only by the
		// date listeners.
		if (spnc1_date != null && !spnc1_date.isEmpty()
				&& !spnc1_date.equals("null")) {
			pnc_date.setText(spnc1_date);
		}
	}

	@Override
	protected void onCreation() {

	}

	@Override
	protected void loadInfotoViews(String id, int size) {

	}

	@Override
	protected void loadInfoViews(String id) {

	}

	/**
	 * Shows or hides dependent panels according to which radio button was clicked. The dangersigny
	 * case also opens the checkbox dialog that produces the danger-sign codes.
	 */
	public void onRadioButtonClicked(View view) {
		// Is the button now checked?
		boolean checked = ((RadioButton) view).isChecked();

		// Check which radio button was clicked
		switch (view.getId()) {
			// Death "yes" reveals all four death panels, and "no" hides them again. This includes
			// lay7, which the cause spinner also toggles.
			case R.id.deathy:
				if (checked) {
					lay4.setVisibility(View.VISIBLE);
					lay5.setVisibility(View.VISIBLE);
					lay6.setVisibility(View.VISIBLE);
					lay7.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.deathn:
				if (checked) {
					lay4.setVisibility(View.GONE);
					lay5.setVisibility(View.GONE);
					lay6.setVisibility(View.GONE);
					lay7.setVisibility(View.GONE);
				}
				break;
			case R.id.methody:
				if (checked) {
					lay_ppc.setVisibility(View.VISIBLE);
				}
				break;
			// Choosing methodn also hides lay1, so the free-text method panel cannot stay open.
			case R.id.methodn:
				if (checked) {
					lay_ppc.setVisibility(View.GONE);
					lay1.setVisibility(View.GONE);
				}
				break;
			case R.id.dangersigny:
				if (checked) {
					lay_mdangersign.setVisibility(View.VISIBLE);
					// The dialog cannot be cancelled, so only OK closes it. The boxes are
					// pre-ticked from the current codes, so "AC" ticks the first and third boxes.
					// A code of Z unticks the first six and ticks only the seventh.
					myDialog = new Dialog(PncVisit.this);

					myDialog.setContentView(R.layout.mdanger_sign);
					myDialog.setCancelable(false);
					final CheckBox check1 = (CheckBox) myDialog
							.findViewById(R.id.check1);
					final CheckBox check2 = (CheckBox) myDialog
							.findViewById(R.id.check2);
					final CheckBox check3 = (CheckBox) myDialog
							.findViewById(R.id.check3);
					final CheckBox check4 = (CheckBox) myDialog
							.findViewById(R.id.check4);
					final CheckBox check5 = (CheckBox) myDialog
							.findViewById(R.id.check5);
					final CheckBox check6 = (CheckBox) myDialog
							.findViewById(R.id.check6);
					final CheckBox check7 = (CheckBox) myDialog
							.findViewById(R.id.check7);

					if (dangersign1.contains("A")) {
						check1.setChecked(true);
					}
					if (dangersign1.contains("B")) {
						check2.setChecked(true);
					}
					if (dangersign1.contains("C")) {
						check3.setChecked(true);
					}
					if (dangersign1.contains("D")) {
						check4.setChecked(true);
					}
					if (dangersign1.contains("E")) {
						check5.setChecked(true);
					}
					if (dangersign1.contains("F")) {
						check6.setChecked(true);
					}
					if (dangersign1.contains("Z")) {
						check1.setChecked(false);
						check2.setChecked(false);
						check3.setChecked(false);
						check4.setChecked(false);
						check5.setChecked(false);
						check6.setChecked(false);
						check7.setChecked(true);

					}

					Button ok = (Button) myDialog.findViewById(R.id.ok);
					ok.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Codes are collected in A to F order, with their label texts
							// alongside. Ticking box 7 throws away both and keeps only Z, and
							// shows lay2 for free text. For example, boxes 2 and 5 give "BE".
							StringBuffer result = new StringBuffer("");
							StringBuffer result1 = new StringBuffer("");

							if (check1.isChecked()) {
								result = result.append("A");
								result1 = result1.append(getResources().getString(R.string.lb_pv_checka));
							}
							if (check2.isChecked()) {
								result = result.append("B");
								result1 = result1.append(getResources().getString(R.string.lb_pv_checkb));
							}
							if (check3.isChecked()) {
								result = result.append("C");
								result1 = result1.append(getResources().getString(R.string.lb_pv_checkc));
							}
							if (check4.isChecked()) {
								result = result.append("D");
								result1 = result1.append(getResources().getString(R.string.lb_pv_checkd));
							}
							if (check5.isChecked()) {
								result = result.append("E");
								result1 = result1.append(getResources().getString(R.string.lb_pv_checke));
							}
							if (check6.isChecked()) {
								result = result.append("F");
								result1 = result1.append(getResources().getString(R.string.lb_pv_checkf));
							}

							if (check7.isChecked()) {
								result.delete(0, result.length());
								result1.delete(0, result1.length());
								result = result.append("Z");
								result1 = result1.append(getResources().getString(R.string.lb_pv_checkg));
								lay2.setVisibility(View.VISIBLE);
							}
							if (!check7.isChecked()) {
								lay2.setVisibility(View.GONE);
							}

							dangersign1 = result.toString();
							mdangersign.setText(result1.toString());
							// No code at all resets the yes/no group and hides the panel, so
							// dangersigny no longer stays checked with nothing chosen.
							if (result.toString().equals("")) {

								dangersign.clearCheck();
								lay_mdangersign.setVisibility(View.GONE);
							}
							// The reminder alert appears every time at least one sign was chosen.
							if (!result1.toString().equals("")) {
								showAlert(getString(R.string.mother_danger_sign_select_option));
							}
							myDialog.dismiss();
						}
					});

					myDialog.show();

				}
				break;
			case R.id.dangersignn:
				if (checked) {
					lay_mdangersign.setVisibility(View.GONE);
					lay2.setVisibility(View.GONE);
				}
				break;
		}
	}

	/**
	 * Shows the given text view in a scrollable alert that uses a font loaded from the app's
	 * assets. OK only closes the alert.
	 */
	public void Dialog(TextView tv) {

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

		Typeface face = Typeface.createFromAsset(getAssets(), "fonts/K010.ttf");
		tv.setTypeface(face);
		LinearLayout LinearLayout1 = new LinearLayout(this);
		LinearLayout1.addView(tv);
		tv.setMovementMethod(new ScrollingMovementMethod());
		alertDialog.setView(LinearLayout1);

		alertDialog
				.setTitle(msg)
				.setPositiveButton(getResources().getString(R.string.lb_anmloc_oak),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
							}
						});
		alertDialog.show();
	}

	/**
	 * Non-blocking: the method returns before the user answers. The save checks stay correct
	 * because they are an else-if chain, so nothing after a failed check runs.
	 */
	public void showAlert(String msg) {
		AlertDialog.Builder adb = new AlertDialog.Builder(PncVisit.this);
		adb.setTitle(getString(R.string.app_name)).setMessage(msg)
				.setPositiveButton(getResources().getString(R.string.lb_anmloc_oak),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int whichButton) {
								return;
							}
						})

				.show();
		return;
	}

	public void setCurrentDateOnView() {
		final Calendar c = Calendar.getInstance();
	}

	// PNC date picker button
	public void addListenerOnButton() {

		// Requires a period first. Period 1 opens dialog 0, and periods 2 to 7 open the dialog
		// with the same number, because id 1 is kept for the death date. Through showDialog,
		// Activity builds each dialog once and reuses it, so its start and minimum dates stay as
		// first set.
		date_pnc = (ImageButton) findViewById(R.id.date_pnc);
		date_pnc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getString(R.string.select_label).equals(pnc.getSelectedItem()))
					showAlert(getResources().getString(R.string.lb_pv_pepncn));
				else {
					if (pnc_type == 1)
						showDialog(0);
					if (pnc_type == 2)
						showDialog(2);
					if (pnc_type == 3)
						showDialog(3);
					if (pnc_type == 4)
						showDialog(4);
					if (pnc_type == 5)
						showDialog(5);
					if (pnc_type == 6)
						showDialog(6);
					if (pnc_type == 7)
						showDialog(7);
				}
			}
		});
	}

	static final int DATE_DIALOG_ID = 0, DATE_DIALOG_ID1 = 1,
			DATE_DIALOG_ID2 = 2, DATE_DIALOG_ID3 = 3, DATE_DIALOG_ID4 = 4,
			DATE_DIALOG_ID5 = 5, DATE_DIALOG_ID6 = 6, DATE_DIALOG_ID7 = 7;
	/**
	 * year/month/day belong to the first period picker. The save handler also resets them to
	 * today. yearmc/monthmc/daymc hold today as read in onCreate.
	 */
	private int year, month, day, yearmc, monthmc, daymc;
	/**
	 * Each period picker keeps its own last picked date, so reopening it starts from that day.
	 */
	private int year2, month2, day2, year3, month3, day3, year4, month4, day4,
			year5, month5, day5, year6, month6, day6, year7, month7, day7;

	/**
	 * Sets each picker's earliest date from delivery: days 0, 3, 4, 11, 18, 25 and 39 for dialogs
	 * 0 and 2 to 7, and day 0 for death. For example, delivery 2024-03-01 with dialog 4 gives a
	 * minimum of 2024-03-12. dtdob must already be set. On cancel, the listener from
	 * clearDateField is attached for the matching field.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		DatePickerDialog dp = null;
		final Calendar calendar = Calendar.getInstance();
		switch (id) {
			case DATE_DIALOG_ID:
				dp = new DatePickerDialog(this, datePickerListener, year, month,
						day);
				DatePicker datePicker = dp.getDatePicker();
				dp.setOnCancelListener(((GlobalVariable) getApplication())
						.clearDateField(pnc_date));

				Calendar calendar1 = Calendar.getInstance();
				calendar1.setTime(dtdob);

				datePicker.setMinDate(calendar1.getTimeInMillis());
				return dp;
			case DATE_DIALOG_ID1:
				dp = new DatePickerDialog(this, datePickerListener1, year1,
						month1, day1);
				datePicker = dp.getDatePicker();
				dp.setOnCancelListener(((GlobalVariable) getApplication())
						.clearDateField(death_date));

				Calendar calendar3 = Calendar.getInstance();
				calendar3.setTime(dtdob);

				datePicker.setMinDate(dtdob.getTime());
				return dp;

			case DATE_DIALOG_ID2:
				dp = new DatePickerDialog(this, datePickerListener2, year2,
						month2, day2);
				datePicker = dp.getDatePicker();
				dp.setOnCancelListener(((GlobalVariable) getApplication())
						.clearDateField(pnc_date));

				Calendar calendar4 = Calendar.getInstance();
				calendar4.setTime(dtdob);
				calendar4.add(Calendar.DAY_OF_MONTH, 3);

				datePicker.setMinDate(calendar4.getTimeInMillis());
				return dp;

			case DATE_DIALOG_ID3:
				dp = new DatePickerDialog(this, datePickerListener3, year3,
						month3, day3);
				datePicker = dp.getDatePicker();
				dp.setOnCancelListener(((GlobalVariable) getApplication())
						.clearDateField(pnc_date));

				Calendar calendar5 = Calendar.getInstance();
				calendar5.setTime(dtdob);
				calendar5.add(Calendar.DAY_OF_MONTH, 4);

				datePicker.setMinDate(calendar5.getTimeInMillis());

				return dp;
			case DATE_DIALOG_ID4:
				dp = new DatePickerDialog(this, datePickerListener4, year4,
						month4, day4);
				datePicker = dp.getDatePicker();
				dp.setOnCancelListener(((GlobalVariable) getApplication())
						.clearDateField(pnc_date));

				Calendar calendar6 = Calendar.getInstance();
				calendar6.setTime(dtdob);
				calendar6.add(Calendar.DAY_OF_MONTH, 11);

				datePicker.setMinDate(calendar6.getTimeInMillis());

				return dp;
			case DATE_DIALOG_ID5:
				dp = new DatePickerDialog(this, datePickerListener5, year5,
						month5, day5);
				datePicker = dp.getDatePicker();
				dp.setOnCancelListener(((GlobalVariable) getApplication())
						.clearDateField(pnc_date));

				Calendar calendar7 = Calendar.getInstance();
				calendar7.setTime(dtdob);
				calendar7.add(Calendar.DAY_OF_MONTH, 18);

				datePicker.setMinDate(calendar7.getTimeInMillis());

				return dp;
			case DATE_DIALOG_ID6:
				dp = new DatePickerDialog(this, datePickerListener6, year6,
						month6, day6);
				datePicker = dp.getDatePicker();
				dp.setOnCancelListener(((GlobalVariable) getApplication())
						.clearDateField(pnc_date));

				Calendar calendar8 = Calendar.getInstance();
				calendar8.setTime(dtdob);
				calendar8.add(Calendar.DAY_OF_MONTH, 25);

				datePicker.setMinDate(calendar8.getTimeInMillis());

				return dp;
			case DATE_DIALOG_ID7:
				dp = new DatePickerDialog(this, datePickerListener7, year7,
						month7, day7);
				datePicker = dp.getDatePicker();
				dp.setOnCancelListener(((GlobalVariable) getApplication())
						.clearDateField(pnc_date));

				Calendar calendar9 = Calendar.getInstance();
				calendar9.setTime(dtdob);
				calendar9.add(Calendar.DAY_OF_MONTH, 39);

				datePicker.setMinDate(calendar9.getTimeInMillis());

				return dp;
		}
		return null;

	}

	// Listener

	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		// Accepts a date for period 1. The day gap from delivery is taken as absolute whole days.
		// This dialog opens only for pnc_type 1, and with its minimum date the allowed window is
		// delivery day or the day after. For example, delivery 2024-03-01 and a pick of 2024-03-03
		// gives a gap of 2, which is over 1, so a toast appears and the field is unchanged.
		public void onDateSet(DatePicker view, int selectedYear,
							  int selectedMonth, int selectedDay) {
			Calendar c = Calendar.getInstance();
			c.set(selectedYear, selectedMonth, selectedDay);

			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			try {
				dtpnc = formatter.parse(year + "-" + (month + 1) + "-" + day);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			long diff = Math.abs(dtdob.getTime() - dtpnc.getTime());
			long diff_current = (diff / (1000 * 60 * 60 * 24));
			if (dtpnc.after(dtcdate)) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 1 && diff_current > 1) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 1 && diff_current > 1) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 2 && diff_current > 3) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 3 && diff_current > 10) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 4 && diff_current > 17) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 5 && diff_current > 24) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 6 && diff_current > 31) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 7 && diff_current > 45) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else {

				// The date is shown with the month text from DBAdapter.hmstr, indexed by
				// zero-based month, and stored zero-padded as yyyy-MM-dd. For example, 2024-03-03
				// is stored as "2024-03-03".
				pnc_date.setText(String.format("%d-%s-%d", day,
						DBAdapter.hmstr[month], year));
				pnc_date1 = String.format("%04d-%02d-%02d", year, month + 1,
						day);

				Fin_Y = String.valueOf(year1);
				// financial year runs from April to March
				if ((month + 1) <= 3)
					financial_year = String.valueOf(year - 1) + "-"
							+ String.valueOf(year % 100);
				else
					financial_year = String.valueOf(year) + "-"
							+ String.valueOf((year + 1) % 100);
				et_financial_year.setText(financial_year);
			}
		}
	};
	private DatePickerDialog.OnDateSetListener datePickerListener2 = new DatePickerDialog.OnDateSetListener() {

		// Period 2 (label "3"): the minimum of delivery + 3 and the limit of a 3-day gap leave
		// exactly one accepted day. For delivery 2024-03-01, only 2024-03-04 is accepted.
		public void onDateSet(DatePicker view, int selectedYear,
							  int selectedMonth, int selectedDay) {

			Calendar c = Calendar.getInstance();
			c.set(selectedYear, selectedMonth, selectedDay);

			year2 = selectedYear;
			month2 = selectedMonth;
			day2 = selectedDay;

			try {
				dtpnc = formatter.parse(year2 + "-" + (month2 + 1) + "-" + day2);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			long diff = Math.abs(dtdob.getTime() - dtpnc.getTime());
			long diff_current = (diff / (1000 * 60 * 60 * 24));
			if (dtpnc.after(dtcdate)) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 1 && diff_current > 1) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 1 && diff_current > 1) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 2 && diff_current > 3) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 3 && diff_current > 10) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 4 && diff_current > 17) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 5 && diff_current > 24) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 6 && diff_current > 31) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 7 && diff_current > 45) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else {

				pnc_date.setText(String.format("%d-%s-%d", day2,
						DBAdapter.hmstr[month2], year2));
				pnc_date1 = String.format("%04d-%02d-%02d", year2,
						month2 + 1, day2);

				Fin_Y = String.valueOf(year2);
				if ((month2 + 1) <= 3)
					financial_year = String.valueOf(year2 - 1) + "-"
							+ String.valueOf(year2 % 100);
				else
					financial_year = String.valueOf(year2) + "-"
							+ String.valueOf((year2 + 1) % 100);
				et_financial_year.setText(financial_year);
			}

		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener3 = new DatePickerDialog.OnDateSetListener() {

		// Period 3 (label "7"): a cap of delivery + 10 days is added to the gap check. Together
		// with the minimum this gives days 4 to 10, for example 2024-03-05 to 2024-03-11 for
		// delivery on 2024-03-01.
		public void onDateSet(DatePicker view, int selectedYear,
							  int selectedMonth, int selectedDay) {

			Calendar c = Calendar.getInstance();
			c.set(selectedYear, selectedMonth, selectedDay);

			year3 = selectedYear;
			month3 = selectedMonth;
			day3 = selectedDay;

			try {
				dtpnc = formatter.parse(year3 + "-" + (month3 + 1) + "-" + day3);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			long diff = Math.abs(dtdob.getTime() - dtpnc.getTime());
			long diff_current = (diff / (1000 * 60 * 60 * 24));
			Calendar max_period = Calendar.getInstance();
			max_period.setTime(dtdob);
			max_period.add(Calendar.DATE, 10);
			Date dtpnc_date;
			try {
				dtpnc_date = formatter.parse(max_period.get(Calendar.YEAR) + "-"
						+ (max_period.get(Calendar.MONTH) + 1) + "-"
						+ max_period.get(Calendar.DAY_OF_MONTH));
			} catch (ParseException e) {

				e.printStackTrace();
				// If the cap cannot be parsed, it falls back to the current moment, so only the
				// future-date rule effectively applies.
				dtpnc_date = new Date();
			}
			if (dtpnc.after(dtcdate) || dtpnc.after(dtpnc_date)) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 1 && diff_current > 1) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 1 && diff_current > 1) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 2 && diff_current > 3) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 3 && diff_current > 10) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 4 && diff_current > 17) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 5 && diff_current > 24) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 6 && diff_current > 31) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 7 && diff_current > 45) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else {

				pnc_date.setText(String.format("%d-%s-%d", day3,
						DBAdapter.hmstr[month3], year3));
				pnc_date1 = String.format("%04d-%02d-%02d", year3,
						month3 + 1, day3);

				Fin_Y = String.valueOf(year3);
				if ((month3 + 1) <= 3)
					financial_year = String.valueOf(year3 - 1) + "-"
							+ String.valueOf(year3 % 100);
				else
					financial_year = String.valueOf(year3) + "-"
							+ String.valueOf((year3 + 1) % 100);
				et_financial_year.setText(financial_year);
			}
		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener4 = new DatePickerDialog.OnDateSetListener() {

		// Period 4 (label "14"): accepted days run from delivery + 11 to delivery + 17, from the
		// picker minimum and this cap.
		public void onDateSet(DatePicker view, int selectedYear,
							  int selectedMonth, int selectedDay) {

			Calendar c = Calendar.getInstance();
			c.set(selectedYear, selectedMonth, selectedDay);

			year4 = selectedYear;
			month4 = selectedMonth;
			day4 = selectedDay;

			try {
				dtpnc = formatter.parse(year4 + "-" + (month4 + 1) + "-" + day4);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			long diff = Math.abs(dtdob.getTime() - dtpnc.getTime());
			long diff_current = (diff / (1000 * 60 * 60 * 24));
			Calendar max_period = Calendar.getInstance();
			max_period.setTime(dtdob);
			max_period.add(Calendar.DATE, 17);
			Date dtpnc_date;
			try {
				dtpnc_date = formatter.parse(max_period.get(Calendar.YEAR) + "-"
						+ (max_period.get(Calendar.MONTH) + 1) + "-"
						+ max_period.get(Calendar.DAY_OF_MONTH));
			} catch (ParseException e) {

				e.printStackTrace();
				dtpnc_date = new Date();
			}
			if (dtpnc.after(dtcdate) || dtpnc.after(dtpnc_date)) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 1 && diff_current > 1) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 1 && diff_current > 1) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 2 && diff_current > 3) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 3 && diff_current > 10) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 4 && diff_current > 17) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 5 && diff_current > 24) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 6 && diff_current > 31) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 7 && diff_current > 45) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else {

				pnc_date.setText(String.format("%d-%s-%d", day4,
						DBAdapter.hmstr[month4], year4));
				pnc_date1 = String.format("%04d-%02d-%02d", year4,
						month4 + 1, day4);

				Fin_Y = String.valueOf(year4);
				if ((month4 + 1) <= 3)
					financial_year = String.valueOf(year4 - 1) + "-"
							+ String.valueOf(year4 % 100);
				else
					financial_year = String.valueOf(year4) + "-"
							+ String.valueOf((year4 + 1) % 100);
				et_financial_year.setText(financial_year);
			}
		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener5 = new DatePickerDialog.OnDateSetListener() {

		// Period 5 (label "21"): accepted days run from delivery + 18 to delivery + 24.
		public void onDateSet(DatePicker view, int selectedYear,
							  int selectedMonth, int selectedDay) {

			Calendar c = Calendar.getInstance();
			c.set(selectedYear, selectedMonth, selectedDay);

			year5 = selectedYear;
			month5 = selectedMonth;
			day5 = selectedDay;

			try {
				dtpnc = formatter.parse(year5 + "-" + (month5 + 1) + "-" + day5);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			long diff = Math.abs(dtdob.getTime() - dtpnc.getTime());
			long diff_current = (diff / (1000 * 60 * 60 * 24));
			Calendar max_period = Calendar.getInstance();
			max_period.setTime(dtdob);
			max_period.add(Calendar.DATE, 24);
			Date dtpnc_date;
			try {
				dtpnc_date = formatter.parse(max_period.get(Calendar.YEAR) + "-"
						+ (max_period.get(Calendar.MONTH) + 1) + "-"
						+ max_period.get(Calendar.DAY_OF_MONTH));
			} catch (ParseException e) {

				e.printStackTrace();
				dtpnc_date = new Date();
			}
			if (dtpnc.after(dtcdate) || dtpnc.after(dtpnc_date)) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 1 && diff_current > 1) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 1 && diff_current > 1) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 2 && diff_current > 3) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 3 && diff_current > 10) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 4 && diff_current > 17) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 5 && diff_current > 24) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 6 && diff_current > 31) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 7 && diff_current > 45) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else {

				pnc_date.setText(String.format("%d-%s-%d", day5,
						DBAdapter.hmstr[month5], year5));
				pnc_date1 = String.format("%04d-%02d-%02d", year5,
						month5 + 1, day5);
				Fin_Y = String.valueOf(year5);
				if ((month5 + 1) <= 3)
					financial_year = String.valueOf(year5 - 1) + "-"
							+ String.valueOf(year5 % 100);
				else
					financial_year = String.valueOf(year5) + "-"
							+ String.valueOf((year5 + 1) % 100);
				et_financial_year.setText(financial_year);
			}
		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener6 = new DatePickerDialog.OnDateSetListener() {

		// Period 6 (label "28"): accepted days run from delivery + 25 to delivery + 31.
		public void onDateSet(DatePicker view, int selectedYear,
							  int selectedMonth, int selectedDay) {

			Calendar c = Calendar.getInstance();
			c.set(selectedYear, selectedMonth, selectedDay);

			year6 = selectedYear;
			month6 = selectedMonth;
			day6 = selectedDay;

			try {
				dtpnc = formatter.parse(year6 + "-" + (month6 + 1) + "-" + day6);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			long diff = Math.abs(dtdob.getTime() - dtpnc.getTime());
			long diff_current = (diff / (1000 * 60 * 60 * 24));
			Calendar max_period = Calendar.getInstance();
			max_period.setTime(dtdob);
			max_period.add(Calendar.DATE, 31);
			Date dtpnc_date;
			try {
				dtpnc_date = formatter.parse(max_period.get(Calendar.YEAR) + "-"
						+ (max_period.get(Calendar.MONTH) + 1) + "-"
						+ max_period.get(Calendar.DAY_OF_MONTH));
			} catch (ParseException e) {

				e.printStackTrace();
				dtpnc_date = new Date();
			}
			if (dtpnc.after(dtcdate) || dtpnc.after(dtpnc_date)) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 1 && diff_current > 1) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 1 && diff_current > 1) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 2 && diff_current > 3) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 3 && diff_current > 10) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 4 && diff_current > 17) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 5 && diff_current > 24) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 6 && diff_current > 31) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 7 && diff_current > 45) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else {

				pnc_date.setText(String.format("%d-%s-%d", day6,
						DBAdapter.hmstr[month6], year6));
				pnc_date1 = String.format("%04d-%02d-%02d", year6,
						month6 + 1, day6);

				Fin_Y = String.valueOf(year6);
				if ((month6 + 1) <= 3)
					financial_year = String.valueOf(year6 - 1) + "-"
							+ String.valueOf(year6 % 100);
				else
					financial_year = String.valueOf(year6) + "-"
							+ String.valueOf((year6 + 1) % 100);
				et_financial_year.setText(financial_year);
			}
		}
	};

	private DatePickerDialog.OnDateSetListener datePickerListener7 = new DatePickerDialog.OnDateSetListener() {

		// Period 7 (label "42"): accepted days run from delivery + 39 to delivery + 45. A future
		// date is refused in every case, so a period whose window has not yet started cannot be
		// dated.
		public void onDateSet(DatePicker view, int selectedYear,
							  int selectedMonth, int selectedDay) {

			Calendar c = Calendar.getInstance();
			c.set(selectedYear, selectedMonth, selectedDay);

			year7 = selectedYear;
			month7 = selectedMonth;
			day7 = selectedDay;

			try {
				dtpnc = formatter.parse(year7 + "-" + (month7 + 1) + "-" + day7);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			long diff = Math.abs(dtdob.getTime() - dtpnc.getTime());
			long diff_current = (diff / (1000 * 60 * 60 * 24));
			Calendar max_period = Calendar.getInstance();
			max_period.setTime(dtdob);
			max_period.add(Calendar.DATE, 45);
			Date dtpnc_date;
			try {
				dtpnc_date = formatter.parse(max_period.get(Calendar.YEAR) + "-"
						+ (max_period.get(Calendar.MONTH) + 1) + "-"
						+ max_period.get(Calendar.DAY_OF_MONTH));
			} catch (ParseException e) {

				e.printStackTrace();
				dtpnc_date = new Date();
			}
			if (dtpnc.after(dtcdate) || dtpnc.after(dtpnc_date)) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 1 && diff_current > 1) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 1 && diff_current > 1) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 2 && diff_current > 3) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 3 && diff_current > 10) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 4 && diff_current > 17) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 5 && diff_current > 24) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 6 && diff_current > 31) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else if (pnc_type == 7 && diff_current > 45) {
				Toast.makeText(getBaseContext(),
						getResources().getString(R.string.dateAlert),
						Toast.LENGTH_SHORT).show();
			} else {

				pnc_date.setText(String.format("%d-%s-%d", day7,
						DBAdapter.hmstr[month7], year7));
				pnc_date1 = String.format("%04d-%02d-%02d", year7,
						month7 + 1, day7);

				Fin_Y = String.valueOf(year7);
				if ((month7 + 1) <= 3)
					financial_year = String.valueOf(year7 - 1) + "-"
							+ String.valueOf(year7 % 100);
				else
					financial_year = String.valueOf(year7) + "-"
							+ String.valueOf((year7 + 1) % 100);
				et_financial_year.setText(financial_year);
			}
		}
	};

	// death date
	public void setCurrentDateOnView1() {
		// Starts the death picker at today's date.
		final Calendar c = Calendar.getInstance();
		year1 = c.get(Calendar.YEAR);
		month1 = c.get(Calendar.MONTH);
		day1 = c.get(Calendar.DAY_OF_MONTH);

	}

	// death date picker button
	public void addListenerOnButton1() {

		// Opens dialog 1. Unlike the period button, it does not require any other field to be
		// filled first.
		date_death = (ImageButton) findViewById(R.id.date_death);
		date_death.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID1);

			}

		});
	}

	private int year1, month1, day1;

	private DatePickerDialog.OnDateSetListener datePickerListener1 = new DatePickerDialog.OnDateSetListener() {

		// A death date is refused when it is after today or before dtlast_visit. For example, with
		// a last visit on 2024-03-10, picking 2024-03-08 shows a toast. Only accepted dates reach
		// death_date1, which the save requires when death is marked.
		public void onDateSet(DatePicker view, int selectedYear1,
							  int selectedMonth1, int selectedDay1) {

			Calendar c = Calendar.getInstance();
			c.set(selectedYear1, selectedMonth1, selectedDay1);

			year1 = selectedYear1;
			month1 = selectedMonth1;
			day1 = selectedDay1;

			try {
				dtdeath= formatter.parse(year1+"-"+(month1+1)+"-"+day1);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			if (dtdeath.after(dtcdate)||dtdeath.before(dtlast_visit)) {
				Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT)
						.show();
			} else {
				death_date.setText(String.format("%d-%s-%d", day1,
						DBAdapter.hmstr[month1], year1));
				death_date1 = String.format("%04d-%02d-%02d",
						year1, month1 + 1, day1);
			}

		}
	};

	// zero-pads a number to two digits
	private static String pad(int c) {
		// Values of 10 or more come back unchanged, so 7 gives "07" and 123 gives "123".
		if (c >= 10)
			return String.valueOf(c);
		else
			return "0" + String.valueOf(c);
	}

	// load image
	private void loadPhoto(ImageView imageView, int width, int height) {
		// The width and height are not used. The dialog simply shows the drawable already set on
		// the given view, with an OK button that closes it.
		ImageView tempImageView = imageView;

		AlertDialog.Builder imageDialog = new AlertDialog.Builder(this);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.custom_fullimage_dialog,
				(ViewGroup) findViewById(R.id.layout_root));
		ImageView image = (ImageView) layout.findViewById(R.id.fullimage);
		Drawable drawable = tempImageView.getDrawable();
		image.setImageDrawable(drawable);

		imageDialog.setView(layout);

		imageDialog.setPositiveButton(getResources().getString(R.string.lb_malnutrition_ok),
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		imageDialog.create();
		imageDialog.show();
	}

	/**
	 * Reads the method names in the current language column, for example "method_en", in cursor
	 * order. The ppc listener resolves the chosen name back to its code with getPPCCode.
	 */
	public List<String> getAllPPC() {
		List<String> labels = new ArrayList<String>();
		c = mydb.getSelectPPc();
		if (c.moveToFirst()) {
			do {
				labels.add(c.getString(c.getColumnIndex("method_" + language)));
			} while (c.moveToNext());

		}
		return labels;
	}

	/**
	 * Returns place names from the fixed "place" column, not a language column.
	 */
	public List<String> getAllDeliveryPlace() {
		List<String> labels = new ArrayList<String>();
		c = mydb.getSelectDPlace();
		if (c.moveToFirst()) {
			do {
				labels.add(c.getString(c.getColumnIndex("place")));
			} while (c.moveToNext());

		}
		return labels;
	}

	/**
	 * Returns names from the "name_" column for the current language.
	 */
	public List<String> getSelectDConducted() {
		List<String> labels = new ArrayList<String>();
		c = mydb.getSelectDConducted();
		if (c.moveToFirst()) {
			do {
				labels.add(c.getString(c.getColumnIndex("name_" + language)));
			} while (c.moveToNext());
		}
		return labels;
	}

	/**
	 * Returns cause names in the current language, for example "cause_en". The deathcause listener
	 * turns the chosen name back into its code.
	 */
	public List<String> getDeathcausePnc() {
		List<String> labels = new ArrayList<String>();
		c = mydb.getSelectDeathCausePnc();
		if (c.moveToFirst()) {
			do {
				labels.add(c.getString(c.getColumnIndex("cause_" + language)));
			} while (c.moveToNext());
		}
		return labels;
	}

	@Override
	public void onBackPressed() {

		// Asks for confirmation before closing. "No" just dismisses the prompt.
		new AlertDialog.Builder(this)
				.setMessage(getResources().getString(R.string.msgExit))
				.setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.yes),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								PncVisit.this.finish();
							}
						})
				.setNegativeButton(getResources().getString(R.string.no), null)
				.show();
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
							   long arg3) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// -1 is RESULT_OK. The camera was told to write straight to the file through EXTRA_OUTPUT,
		// so the image is reloaded from that path rather than from the returned intent.
		if (requestCode == TAKE_PICTURE && resultCode == -1) {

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
	 * Referral names come from the non-localised "facility" column. The refer listener maps the
	 * chosen name to its code with getReferralPNCCode.
	 */
	public List<String> getAllreferList() {

		List<String> lables1 = new ArrayList<String>();
		c = mydb.getSelectReferralPNC();
		if (c.moveToFirst()) {
			do {
				lables1.add(c.getString(c.getColumnIndex("facility")));
			} while (c.moveToNext());
		}
		return lables1;
	}

	/**
	 * "all", in any case, skips the query and returns just "All". Any other code lists that
	 * subcenter's villages, possibly none.
	 */
	public List<String> getAllVillageList(String subCenterCode) {

		List<String> lables1 = new ArrayList<String>();
		if (!subCenterCode.equalsIgnoreCase("all")) {
			c = mydb.getSelectVillageNewVillageDets(subCenterCode);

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
	 * Lists every ASHA name with no village filter.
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

	@Override
	public void onResume() {
		// Applies the stored locale again each time the screen comes back. This affects only text
		// loaded after this point.
		super.onResume();
		setLocale("");
	}

	// apply the locale stored in the application
	@Override
	public void setLocale(String lang) {
		// Changes the app-wide resource configuration to the stored language. Text already placed
		// in views keeps its old language until it is loaded again.
		GlobalVariable gv = (GlobalVariable) getApplication();
		String lang1 = gv.getLocale();
		Locale myLocale = new Locale(lang1);
		Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.locale = myLocale;
		res.updateConfiguration(conf, dm);

	}

	@Override
	public void Pback(View v) {
		// Same confirm-then-close prompt as the back key.
		new AlertDialog.Builder(this)
				.setMessage(getResources().getString(R.string.msgExit))
				.setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.yes),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								PncVisit.this.finish();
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
								// CLEAR_TOP together with SINGLE_TOP brings an existing Home
								// instance forward and closes the activities above it, this one
								// included. The finish_all extra is passed to Home.
								Intent intent = new Intent(
										getApplicationContext(), Home.class);
								intent.putExtra("finish_all", true);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
										| Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(intent);
							}
						})
				.setNegativeButton(getResources().getString(R.string.no), null)
				.show();
	}
	private static String removeLastChar(String str) {

		// Drops the final character, so "abc" gives "ab". The string needs at least one character,
		// otherwise substring throws.
		return str.substring(0, str.length() - 1);

	}
}
