/*
 * Records a mother's delivery. onCreate loads her registration row through DBAdapter and builds a
 * form of spinners, radio groups and date/time pickers. The save button checks the answers in a
 * fixed order, writes delivery and per-baby rows, queues an XML message with sendGPRSNIC and
 * finishes. Spinner listeners map each shown label back to a code with a DBAdapter lookup and keep
 * it in a String field that save reads. A comingfrom extra loads a stored delivery by rch_id to
 * prefill the form, and save then updates that delivery instead of inserting. The delivery date
 * must be set before the discharge and payment pickers open.
 */
package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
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
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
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
import org.pelrevik.control.NumberPickerDelivery;

/**
 * Implements OnItemSelectedListener only as a fallback that does nothing. Each spinner is first
 * given this activity as its listener, then an anonymous listener that replaces it, so the
 * class-level onItemSelected and onNothingSelected never decide anything.
 */
public class Delivery extends SuperActivity implements OnItemSelectedListener{
	/**
	 * Ids passed to showDialog and switched on in onCreateDialog: 0 for the delivery date, 13 for
	 * the discharge date, 15 for the payment date, and 51 and 52 for the delivery and discharge
	 * time pickers.
	 */
	static final int DATE_DIALOG_ID = 0;
	static final int DATE_DIALOG_ID13 = 13;
	static final int DATE_DIALOG_ID14 = 14;
	static final int DATE_DIALOG_ID15 = 15;
	static final int TIME_DIALOG_ID51 = 51;
	static final int TIME_DIALOG_ID52 = 52;
	/**
	 * Kept as the strings "true" or "false". It follows the stored jsy value: "true" for Y and
	 * "false" for N.
	 */
	String jsy2 = "false";
	DataSetter ds = new DataSetter();
	/**
	 * Payment date as yyyy-MM-dd, set only by the payment date picker. Save refuses to go on while
	 * jsy3 is "true" and this is still empty.
	 */
	String jsy_payment = "";
	/**
	 * Complication code. It holds the letters A to H from the complication dialog, cut down to
	 * just "G" or "H" when one of those is ticked, "J" when No is checked at save, or an id from
	 * the delivery_comp spinner. Its value decides whether lay2 or lay4 is shown and what save
	 * validates.
	 */
	String delivery_comp1 = "";
	/**
	 * Times as hh:mm:AM/PM text built by the time pickers. They are stored and sent as text and
	 * never parsed back.
	 */
	String dob_time1 = "";
	String discharge_time1 = "";
	/**
	 * Code fields start at "0". Save rejects "0" in delivery_man1 and dplace1, and a spinner
	 * listener replaces it with the code of the picked label.
	 */
	String delivery_man1 = "0";
	/**
	 * Discharge date as yyyy-MM-dd. Save requires it unless dplace1 is "22".
	 */
	String strDischarge = "";
	/**
	 * Follows the jsy_received radio at save time and is sent as JSY_Benificiary. It stays "false"
	 * until the yes radio is checked.
	 */
	String jsy3 = "false";
	/**
	 * Starts at "1", not "0", so the dtype check in save passes even before the spinner listener
	 * has stored a code.
	 */
	String dtype1 = "1";
	/**
	 * Set to "1" while complication G is in effect and "0" otherwise. It is passed to updatePnc1,
	 * insertTwins and insertDelivery.
	 */
	String mstate1 = "0";
	ToggleButton internet_status;
	private int hour1;
	private int minute1;
	private int hour2;
	private int minute2;
	/**
	 * Birth counts. Save requires total_birth to be non-zero and equal to live_birth plus
	 * still_birth, and uses live_birth to decide how many extra baby rows insertTwins adds.
	 */
	NumberPickerDelivery total_birth,live_birth,still_birth;
	/**
	 * Delivery date as yyyy-MM-dd, set by the delivery date picker or the dateofdelivery extra.
	 * While it is empty, save and the discharge and payment pickers are all blocked.
	 */
	String strdob = "";
	ImageView delivery_call,delivery_chat;
	String religion1 = "0";
	String caste1 = "0";
	String address1 = "0";
	String whose_mobile1 = "0";
	String death_cause1 = "0";
	/**
	 * Financial-year text, taken from the loaded registration row or recomputed by the delivery
	 * date picker. Save sends its first four characters as Financial_Year, so it must have at
	 * least four characters by then.
	 */
	String financial_year = "";
	String delivery_loc1 = "0";
	String case_no = "1";
	String mobile1;
	RadioButton jsyy,jsyn,compy,compn,radiobutton;
	EditText dlocation,cheque_no,dother,death_cother,jsy_payment_date,discharge_date,discharge_time,dob,dob_time,comp_other,et_financial_year;
	LinearLayout lay_jsy,lay_dlocation,lay_cheque_no,lay_discharge_date,lay_discharge_time,lay_jsy_payment,lay_payment_date,lay_referral_loc,lay_tpreg_comp,lay_delivery_comp;
	MyTextView age,lmp_date,rchID,edd;
	MyTextView mobile,bname,tvheading,tpreg_comp;
	String HealthFacility_Type;
	LinearLayout lay1,lay2,lay3,lay4,LinearLayout1;
	String mobileNumber = "";
	MyTextView rch_SrNo;
	String name1,hname1;
	String language;
	String jsy1,comp1;
	Button save,v1,v2,v3,v4,v5,v6,btnMcts;
	/**
	 * Registration and location codes, first filled from the row loaded by getPncVisit. The
	 * village, ASHA and subcenter listeners can replace village_code, asha_id and
	 * healthsubfacility_code. Save copies all of them into the stored rows and into the
	 * NHMdetailBean part of the XML.
	 */
	String rch_id, district_code, village_code, anm_id, arep_id, healthblock_code,
	healthfacility_code, healthsubfacility_code, taluka_code,
	ec_no, msg, subcenter1, asha_id, state_code,_id;
	String dplace1;
	private Context context;
	/**
	 * One cursor field shared by most lookups, helpers and listeners. Each use overwrites it, so a
	 * cursor must be read completely before another lookup runs.
	 */
	Cursor c;
	Calendar calendar;
	ImageButton date_jsy_payment,date_dob,date_discharge,time_dob,time_discharge;
	Spinner village,subcenter, death_cause, dplace, delivery_loc, asha, dtype, delivery_man, delivery_comp;
	ArrayAdapter<String> asha_adapter;
	List<String> Asha_lables = new ArrayList<String>();
	/**
	 * Parses dates built as year-month-day with an unpadded month. It also accepts the zero-padded
	 * yyyy-MM-dd strings in strdob, because SimpleDateFormat ignores the letter count when parsing
	 * numbers.
	 */
	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-M-dd");

	/**
	 * Picker state for each date dialog: the plain fields belong to the delivery date, the 13
	 * fields to discharge and the 15 fields to payment. Each set is seeded with today and
	 * overwritten by every pick, including picks that are then rejected.
	 */
	private int year,year13,year15,year14;
	private int month,month14,month13,month15;
	private int day,day14,day13,day15;
	/**
	 * Today's date, used only to build cdate and dtcdate in onCreate. dtcdate is the upper bound
	 * that the delivery date listener checks against.
	 */
	private int yearmc;
	private int monthmc;
	private int daymc;
	private int mRequestCode = 100;

	Dialog myDialog;
	Locale myLocale;
	Date dtcdate,  dtlmp, dtdob;
	String   cdate;
	public ImageLoader imageLoader;
	RadioGroup jsy,jsy_received,comp;
	private RadioButton radioButtonCompl;
	Long week;
	Integer anc_visit;
	ImageView bimage,tvback,tvhome;
	TextView tv1;
	/**
	 * Request code for the camera intent. onActivityResult reacts only to this value.
	 */
	private static int TAKE_PICTURE = 0;
	@Override
	protected void onCreation() {
	}
	@Override
	protected void loadInfotoViews(String id, int size) {
	}
	@Override
	protected void loadInfoViews(String id) {
	}
	double randomValue = Math.random();
	/**
	 * pncflag becomes 1 once getPncVisit returns a row in onCreate.
	 */
	int ram = (int) (randomValue * 100),pncflag=0;
	/**
	 * Values of a stored delivery, read in onCreate when a comingfrom extra is given. Each one is
	 * applied to its widget only when it is non-null, non-empty and not the text "null".
	 */
	String cstate,ncheckup,feed_imme1,gps,sex1,GetAsha_Name="",s_id="",svillage_code= "",srch_id="",sname="",sage="",smobile="",slmp="",sedd="",srchSrNo="",sdateofdelivery="",sdelivery_outcomes="",slive_birth="",sstill_birth="",scomingfrom="",
			sdate_discharge;

	/**
	 * Position picked in the delivery_comp spinner and the text of the checked complication radio
	 * at that moment. Save refuses when the radio text is "Yes" and position 0 is still selected.
	 */
	int iValue = 0;
	String strRBC = "";
	String sdelivery_place = "", slocation_delivery = "", swho_conduct_delivery = "", swho_other = "", stype_of_delivery = "", scomp_during_delivery = "",
			sprobable_cause, smetarnal_death, sother_comp, sother_cause, sdob = "", stob = "", sdischarge_time;
	/**
	 * Shared DBAdapter obtained through getInstance. Every read and write in this activity goes
	 * through it.
	 */
	private DBAdapter mydb;


	/**
	 * Builds the form in a fixed order: locale, connection badge, extras and stored delivery,
	 * widget lookups, spinner adapters and their listeners, the mother's registration row, picker
	 * setup, photo, save handler, and last the prefill from stored values. The prefill runs last
	 * because it needs the label lists built earlier (lables, lables1, lables11) and the listeners
	 * already attached. That way its selections go through the same code lookups as a user's
	 * choice.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.delivery);
		// Sets language from the application locale. The getAll helpers build column names from
		// it: "comp_" plus "en" gives comp_en.
		setLocale("");
		calendar = Calendar.getInstance();
		GlobalVariable globalVariable= (GlobalVariable)getApplicationContext();

		internet_status=(ToggleButton)findViewById(R.id.internet_status);
		// The connectivity check only chooses the badge drawable; the result is also stored in the
		// static radio_on.
		radio_on=Connectivity.isConnectingToInternet(getApplicationContext());
		if(radio_on)
			internet_status.setBackgroundResource(R.drawable.btn_internet2);
		else
			internet_status.setBackgroundResource(R.drawable.btn_internet1);

		mydb=DBAdapter.getInstance(getApplicationContext());
		Bundle extras = getIntent().getExtras();
		if (extras != null) {

			// Bundle.getLong returns 0 for a missing key, so these fields become "0" rather than
			// null when the caller leaves the key out.
			asha_id = String.valueOf(extras.getLong("asha_id"));
			_id= String.valueOf(extras.getLong("_id"));
			_id= String.valueOf(extras.getLong("s_id"));
			scomingfrom = extras.getString("comingfrom");

			// A comingfrom value that is null, empty or the text "null" means a new entry. Any
			// other value loads the stored delivery for rch_id and copies its columns into the s
			// fields. If getDeliveryDataFromRCHID finds no row, none of the extras in that block
			// are read, including language.
			if (scomingfrom == null || scomingfrom.isEmpty() || scomingfrom.equals("null")) {
			} else {
				rch_id = extras.getString("rch_id");
				Cursor ignr = mydb.getDeliveryDataFromRCHID(rch_id);
				if (ignr.moveToFirst()) {
					arep_id = extras.getString("arep_id");
					subcenter1 = extras.getString("subcenter");
					language= extras.getString("language");
					anm_id=ignr.getString(ignr.getColumnIndex("anm_id"));
					srch_id = ignr.getString(ignr.getColumnIndex("rch_id"));
					sname = extras.getString("name");
					sage = extras.getString("age");
					smobile = extras.getString("mobile");
					slmp = extras.getString("lmp");
					sedd = extras.getString("edd");
					srchSrNo = extras.getString("rchSrNo");
					sdateofdelivery= extras.getString("dateofdelivery");
					sdob = ignr.getString(ignr.getColumnIndex("dob"));
					stob = ignr.getString(ignr.getColumnIndex("tob"));
					sdelivery_place = ignr.getString(ignr.getColumnIndex("delivery_place"));
					slocation_delivery = ignr.getString(ignr.getColumnIndex("location_delivery"));
					swho_conduct_delivery = ignr.getString(ignr.getColumnIndex("who_conduct_delivery"));
					swho_other = ignr.getString(ignr.getColumnIndex("who_other"));
					stype_of_delivery = ignr.getString(ignr.getColumnIndex("type_of_delivery"));
					scomp_during_delivery = ignr.getString(ignr.getColumnIndex("comp_during_delivery"));
					sother_comp = ignr.getString(ignr.getColumnIndex("other_comp"));
					smetarnal_death = ignr.getString(ignr.getColumnIndex("metarnal_death"));
					sprobable_cause = ignr.getString(ignr.getColumnIndex("probable_cause"));
					sother_cause = ignr.getString(ignr.getColumnIndex("other_cause"));
					sdate_discharge = ignr.getString(ignr.getColumnIndex("date_discharge"));
					sdischarge_time = ignr.getString(ignr.getColumnIndex("discharge_time"));
					sdelivery_outcomes = ignr.getString(ignr.getColumnIndex("delivery_outcomes"));
					slive_birth = ignr.getString(ignr.getColumnIndex("live_birth"));
					sstill_birth = ignr.getString(ignr.getColumnIndex("still_birth"));
					sdelivery_outcomes = ignr.getString(ignr.getColumnIndex("delivery_outcomes"));
					slive_birth = ignr.getString(ignr.getColumnIndex("live_birth"));
					sstill_birth = ignr.getString(ignr.getColumnIndex("still_birth"));
				}
			}
			lay_tpreg_comp = (LinearLayout) findViewById(R.id.lay_tpreg_comp);
			// The language extra read above can leave language null. This restores "en" so the
			// column names built by the getAll helpers still exist.
			if(language==null||language.isEmpty()||language.equals("null"))
			{
				language="en";
			}
		}
		MyTextView textView_outcome_label=(MyTextView)findViewById(R.id.textView_outcome_label);
		textView_outcome_label.setText(R.string.delivery_outcomes);

		// Complication letters start empty here. The complication dialog's OK handler stores the
		// chosen letters later through setPreg_comp.
		ds.setDelivery_comp("");
		tvheading= (MyTextView) findViewById(R.id.tvheading);
		tpreg_comp= (MyTextView) findViewById(R.id.tpreg_comp);
		tvheading.setText(getResources().getString(R.string.lb_av_delivery));

		et_financial_year= (EditText) findViewById(R.id.et_financial_year);
		LinearLayout1 = (LinearLayout) findViewById(R.id.LinearLayout1);
		lay_delivery_comp = (LinearLayout) findViewById(R.id.lay_delivery_comp);

		lay_discharge_date= (LinearLayout) findViewById(R.id.lay_discharge_date);
		lay_discharge_time = (LinearLayout)findViewById(R.id.lay_discharge_time);

		lay1 = (LinearLayout)findViewById(R.id.lay1);
		// The optional sections start hidden and are revealed by listeners: lay1 for attendant
		// code 99, lay2 for complication H, lay3 for death cause 99 and lay4 for complication G.
		lay1.setVisibility(View.GONE);

		lay2 = (LinearLayout)findViewById(R.id.lay2);
		lay2.setVisibility(View.GONE);
		lay3 = (LinearLayout)findViewById(R.id.lay3);
		lay3.setVisibility(View.GONE);
		lay4 = (LinearLayout)findViewById(R.id.lay4);
		lay4.setVisibility(View.GONE);
		lay_dlocation = (LinearLayout)findViewById(R.id.lay_dlocation);
		lay_referral_loc=(LinearLayout)findViewById(R.id.lay_referral_loc);
		lay_jsy_payment = (LinearLayout)findViewById(R.id.lay_jsy_payment);
		lay_jsy = (LinearLayout)findViewById(R.id.lay_jsy);
		lay_payment_date = (LinearLayout)findViewById(R.id.lay_payment_date);
		lay_cheque_no = (LinearLayout)findViewById(R.id.lay_cheque_no);
		// The payment, location and discharge sections also start hidden. The jsy radios and the
		// delivery place listener decide later which ones appear, and save checks some of these
		// visibilities directly.
		lay_jsy.setVisibility(View.GONE);
		lay_cheque_no.setVisibility(View.GONE);
		lay_jsy_payment.setVisibility(View.GONE);
		lay_payment_date.setVisibility(View.GONE);
		lay_dlocation.setVisibility(View.GONE);
		lay_referral_loc.setVisibility(View.GONE);
		lay_delivery_comp.setVisibility(View.GONE);
		lay_discharge_date.setVisibility(View.GONE);
		lay_discharge_time.setVisibility(View.GONE);

		mobile = (MyTextView) findViewById(R.id.mobile);
		delivery_loc = (Spinner) findViewById(R.id.delivery_loc);
		jsyy = (RadioButton) findViewById(R.id.jsyy);
		jsyn = (RadioButton) findViewById(R.id.jsyn);
		death_cother = (EditText) findViewById(R.id.death_cother);
		comp_other = (EditText) findViewById(R.id.compother);
		dother = (EditText) findViewById(R.id.dother);
		bname= (MyTextView) findViewById(R.id.bname);
		age = (MyTextView) findViewById(R.id.age);
		edd = (MyTextView) findViewById(R.id.edd);
		lmp_date = (MyTextView) findViewById(R.id.lmp);
		mobile = (MyTextView) findViewById(R.id.mobile);
		rchID = (MyTextView) findViewById(R.id.rchID);
		rch_SrNo = (MyTextView) findViewById(R.id.rch_SrNo);
		dlocation = (EditText) findViewById(R.id.dlocation);
		cheque_no = (EditText) findViewById(R.id.cheque_no);
		total_birth = (NumberPickerDelivery) findViewById(R.id.total_birth);
		still_birth = (NumberPickerDelivery) findViewById(R.id.stillbirth);
		live_birth = (NumberPickerDelivery) findViewById(R.id.live_birth);
		dob = (EditText) findViewById(R.id.dob);
		jsy_payment_date = (EditText) findViewById(R.id.jsy_payment_date);
		dob_time = (EditText) findViewById(R.id.dob_time);
		discharge_time = (EditText) findViewById(R.id.discharge_time);
		date_jsy_payment= (ImageButton) findViewById(R.id.date_jsy_payment);
		time_dob= (ImageButton) findViewById(R.id.time_dob);
		time_discharge= (ImageButton) findViewById(R.id.time_discharge);
		jsy = (RadioGroup)findViewById(R.id.jsy);
		jsy_received = (RadioGroup)findViewById(R.id.jsy_received);
		comp = (RadioGroup)findViewById(R.id.comp);
		discharge_date = (EditText) findViewById(R.id.discharge_date);
		date_discharge = (ImageButton) findViewById(R.id.date_discharge);
		delivery_call= (ImageView) findViewById(R.id.delivery_call);
		delivery_chat= (ImageView) findViewById(R.id.delivery_chat);
		compy=(RadioButton) findViewById(R.id.compy);
		compn=(RadioButton) findViewById(R.id.compn);
		delivery_call.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try {
					// ACTION_DIAL only opens the dialer with the number filled in; nothing is
					// called until the user confirms. If no app handles the intent, both a toast
					// and an alert report no_sim.
					Intent callIntent = new Intent(Intent.ACTION_DIAL);
					callIntent.setData(Uri.parse("tel:"+ Uri.encode(mobileNumber).trim()));
					callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(callIntent);
				}
				catch (ActivityNotFoundException ex)
				{
					Toast.makeText(getApplicationContext(),R.string.no_sim,Toast.LENGTH_LONG).show();
					GlobalVariable.showAlert(Delivery.this,R.string.no_sim);
				}
			}
		});
		delivery_chat.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Shares only the fixed texts set below through the system chooser. No data about
				// the mother is added.
				String shareBody = "Detail : ";
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject : ");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(Intent.createChooser(sharingIntent,getResources().getString(R.string.app_name)));
			}
		});
		mydb = DBAdapter.getInstance(getApplicationContext());

		subcenter = (Spinner) findViewById(R.id.subcenter);
		subcenter.setOnItemSelectedListener(this);
		// Subcenter names come from the village details. Choosing a subcenter refills the village
		// spinner, and choosing a village refills the ASHA spinner, so the three spinners form a
		// cascade.
		List<String> listUsub = mydb.getAllSubCentersVillageDets();
		ArrayAdapter<String> subcenterAdapter = new ArrayAdapter<String>(this,	android.R.layout.simple_spinner_item, listUsub);
		subcenterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		subcenter.setAdapter(subcenterAdapter);
		subcenter.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String	label1 = parent.getItemAtPosition(position).toString();
				// Two lookups set healthsubfacility_code; when the second one finds a row, its
				// first column wins and also selects the villages. With no row, sub_center_code
				// stays "all" and the village list becomes the single entry "All".
				c=mydb.getSubcenterCode(label1);

				if (c.moveToFirst()) {
					healthsubfacility_code = c.getString(c.getColumnIndex("HealthSubFacility_Code"));
				}

				String sub_center_code="all";
				c =mydb.getSubcenterCodeVillageDets(label1);
				if (c.moveToFirst()) {
					sub_center_code = c.getString(0);
					healthsubfacility_code = c.getString(0);

				}

				// Spinner Drop down elements
				List<String> lables8 = getAllVillageList(sub_center_code);

				// Creating adapter for spinner
				ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(
						Delivery.this, android.R.layout.simple_spinner_item, lables8);
				dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				village.setAdapter(dataAdapter8);

			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});


		dtype = (Spinner) findViewById(R.id.dtype);
		dtype = (Spinner) findViewById(R.id.dtype);
		dtype.setOnItemSelectedListener(this);

		// Labels come from the dtype column for the current language. The listener maps the chosen
		// label back to its code through getDeliveryType.
		List<String> lables = getAllDeliveryType();

		ArrayAdapter<String> dataAdapter11 = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, lables);
		dataAdapter11.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		dtype.setAdapter(dataAdapter11);

		dtype.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String label= parent.getItemAtPosition(position).toString();

				c=mydb.getDeliveryType(label);
				if (c.moveToFirst()) {
					dtype1 = c.getString(c.getColumnIndex("code"));
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		delivery_comp = (Spinner) findViewById(R.id.delivery_comp);
		delivery_comp.setOnItemSelectedListener(this);

		List<String> lables4 = getAllDeliveryComp();

		ArrayAdapter<String> dataAdapter4 = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, lables4);
		dataAdapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		delivery_comp.setAdapter(dataAdapter4);

		delivery_comp.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String label = parent.getItemAtPosition(position).toString();
				// Records the spinner position and the checked complication radio's text for the
				// save check. A radio in comp must already be checked, because the text is read
				// from the view found by the checked id.
				iValue=position;
				int selectedId = comp.getCheckedRadioButtonId();
				radioButtonCompl=(RadioButton)findViewById(selectedId);
				strRBC = radioButtonCompl.getText().toString();
				c=mydb.getDeliveryCompCode(label);
				if (c.moveToFirst()) {
					delivery_comp1 = c.getString(c.getColumnIndex("id"));
				}
				// H shows lay2, and G shows lay4 and sets mstate1 to "1". Any other code hides all
				// three sections and resets mstate1 to "0".
				if(delivery_comp1.equalsIgnoreCase("H"))
				{
					lay2.setVisibility(View.VISIBLE);
					lay4.setVisibility(View.GONE);
					lay3.setVisibility(View.GONE);
					mstate1="0";
				}

				else if(delivery_comp1.equalsIgnoreCase("G"))
				{
					lay2.setVisibility(View.GONE);
					lay4.setVisibility(View.VISIBLE);
					lay3.setVisibility(View.GONE);
					mstate1="1";
				}
				else
				{
					lay2.setVisibility(View.GONE);
					lay4.setVisibility(View.GONE);
					lay3.setVisibility(View.GONE);
					mstate1="0";
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		dplace = (Spinner) findViewById(R.id.dplace);
		dplace.setOnItemSelectedListener(this);

		List<String> lables1 = getAllDeliveryPlace();

		ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, lables1);
		dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		dplace.setAdapter(dataAdapter1);
		dplace.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String label = parent.getItemAtPosition(position).toString();
				c=mydb.getDPlaceCode(label);
				if (c.moveToFirst()) {
					dplace1 = c.getString(c.getColumnIndex("DeliveryReffID"));
				}
				// Codes 19 and 21 ask for a typed location. Code 22 hides the location and
				// discharge fields, and save then skips the discharge date check. Any other code
				// shows the discharge fields. The PHC lookup below can still change these
				// visibilities.
				if(dplace1.equalsIgnoreCase("19")||dplace1.equalsIgnoreCase("21")){
					lay_dlocation.setVisibility(View.VISIBLE);
					dlocation.setText("");
				}else if(dplace1.equalsIgnoreCase("22")){
					lay_dlocation.setVisibility(View.GONE);
					lay_discharge_date.setVisibility(View.GONE);
					lay_discharge_time.setVisibility(View.GONE);
				}else{
					lay_dlocation.setVisibility(View.GONE);
					lay_discharge_date.setVisibility(View.VISIBLE);
					lay_discharge_time.setVisibility(View.VISIBLE);
				}
				List	<String> list = new ArrayList<String>();
				list.clear();
				// For a chosen place other than "0" with a non-blank label, getPHCCode decides
				// which location widget appears. Rows give a referral spinner headed by "Select";
				// no rows hide both location widgets and show a toast; a null cursor shows the
				// typed location, prefilled from slocation_delivery. A new cursor sits before its
				// first row, so the moveToNext loop reads every row.
				if (!dplace1.equalsIgnoreCase("0")) {
					if (label.trim().length() != 0) {
						Cursor cursor = getPHCCode(label);
						if (cursor != null) {
							if (cursor.getCount() != 0) {
								lay_referral_loc.setVisibility(View.VISIBLE);
								lay_dlocation.setVisibility(View.GONE);
								if (list.size() == 0) {
									list.add("Select");
								}

								while (cursor.moveToNext()) {
									list.add(cursor.getString(cursor.getColumnIndex("name_e")));
								}
								// Creating adapter for spinner
								ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
										Delivery.this, android.R.layout.simple_spinner_item, list);
								// Drop down layout style - list view with radio button
								dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								// attaching data adapter to spinner
								delivery_loc.setAdapter(dataAdapter);

							} else {
								lay_referral_loc.setVisibility(View.GONE);
								lay_dlocation.setVisibility(View.GONE);
								Toast.makeText(Delivery.this, getResources().getString(R.string.lb_delivery_cal), Toast.LENGTH_SHORT).show();
							}
						} else {
							lay_referral_loc.setVisibility(View.GONE);
							lay_dlocation.setVisibility(View.VISIBLE);
							dlocation.setText("");
							if (slocation_delivery == null || slocation_delivery.isEmpty() || slocation_delivery.equals("null")) {
							} else {
								dlocation.setText(slocation_delivery);
							}
						}
					}
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		delivery_loc.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				// Maps the chosen location name to a code, choosing the table by the lower-cased
				// place label: "village" reads vcode, "subcentre" reads sid, and anything else
				// reads pid. The loop keeps the last matching row's code. If a lookup throws,
				// delivery_loc1 keeps its previous value.
				String place = dplace.getSelectedItem().toString();
				String loc_place = delivery_loc.getSelectedItem().toString();
				Cursor cursor;
				try {
					switch (place.toLowerCase()){
						case "village" :
							cursor = mydb.getVillageCodebasedName(loc_place);
							while(cursor.moveToNext()){
								delivery_loc1 = cursor.getString(cursor.getColumnIndex("vcode"));
							}
							break;
						case "subcentre" :
							cursor = mydb.getSubCodebasedName(loc_place);
							while(cursor.moveToNext()){
								delivery_loc1 = cursor.getString(cursor.getColumnIndex("sid"));
							}
							break;
						default :
							cursor = mydb.getPID(loc_place);
							while(cursor.moveToNext()){
								delivery_loc1 = cursor.getString(cursor.getColumnIndex("pid"));
							}
							break;
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				Toast.makeText(Delivery.this,place + "----"+delivery_loc1, Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) { }
		});

		delivery_man = (Spinner) findViewById(R.id.delivery_man);
		delivery_man.setOnItemSelectedListener(this);

		List<String> lables11 = getSelectDConducted();

		ArrayAdapter<String> dataAdapter111 = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, lables11);
		dataAdapter111.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		delivery_man.setAdapter(dataAdapter111);

		delivery_man.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String label= parent.getItemAtPosition(position).toString();
				c=mydb.getDConductedCode(label);
				if (c.moveToFirst()) {
					delivery_man1 = c.getString(c.getColumnIndex("id"));
				}
				// Attendant code 99 shows lay1, and save then requires the dother text to be
				// filled.
				if(delivery_man1.equalsIgnoreCase("99"))
				{
					lay1.setVisibility(View.VISIBLE);
				}else
				{
					lay1.setVisibility(View.GONE);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		death_cause = (Spinner) findViewById(R.id.death_cause);
		death_cause.setOnItemSelectedListener(this);

		List<String> lables2 = getDeathcause();

		ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, lables2);
		dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		death_cause.setAdapter(dataAdapter2);
		death_cause.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String label= parent.getItemAtPosition(position).toString();

				c=mydb.getDeathCodeDelivery(label);
				if (c.moveToFirst()) {
					death_cause1 = c.getString(c.getColumnIndex("id"));
				}
				// Death cause code 99 shows lay3, and save then requires death_cother text when
				// the complication is G.
				if(death_cause1.equalsIgnoreCase("99"))
				{
					lay3.setVisibility(View.VISIBLE);
				}else
				{
					lay3.setVisibility(View.GONE);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});






		asha = (Spinner)findViewById(R.id.asha);
		asha.setOnItemSelectedListener(this);
		village = (Spinner) findViewById(R.id.village);
		village.setOnItemSelectedListener(this);
		// Builds the village list before any subcenter has been chosen, then moves the selection
		// to the village stored in GlobalVariable.
		List<String> lables8 = getAllVillageList("");
		ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, lables8);
		dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		village.setAdapter(dataAdapter8);
		village.setSelection(((ArrayAdapter<String>) village.getAdapter()).getPosition(globalVariable.getVillage()));

		village.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String	label1 = parent.getItemAtPosition(position).toString();
				// Stores village_code when the name is found, then loads that village's ASHA
				// names. GetAsha_Name, looked up from asha_id, sets the first selection; if it
				// stays empty, the entry "ASHA Not Available" is selected instead.
				c=mydb.getVillageCode(label1);
				// The ASHA list is rebuilt for each village choice and starts with "Select" when
				// rows exist. With no rows, the ASHA spinner is left without an adapter.
				Asha_lables.clear();
				asha.setAdapter(null);

				if (c.moveToFirst()) {
					village_code = c.getString(c.getColumnIndex("village_code"));
				}
				c=mydb.getSelectAsha1(village_code);

				Cursor ashaname = mydb.getSelectedAshaName(asha_id);
				if(ashaname!=null){
					if(ashaname.moveToFirst()){
						GetAsha_Name = ashaname.getString(ashaname.getColumnIndex("asha_name"));
						Log.e(GetAsha_Name,GetAsha_Name);
					}
				}

				if (c.moveToFirst()) {
					do {
						if(Asha_lables.size()==0)
						{
							Asha_lables.add("Select");
						}
						Asha_lables.add(c.getString(c.getColumnIndex("asha_name")));
					}
					while (c.moveToNext());
					ArrayAdapter<String> asha_adapter = new ArrayAdapter<String>(Delivery.this,
							android.R.layout.simple_spinner_item, Asha_lables);
					asha_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					asha_adapter.notifyDataSetChanged();
					asha.setAdapter(asha_adapter );
					if(GetAsha_Name.equalsIgnoreCase("")){
						asha.setSelection(asha_adapter.getPosition("ASHA Not Available"));
					}else{
						asha.setSelection(asha_adapter.getPosition(GetAsha_Name));
					}
				}


			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

				asha.setAdapter(null);
			}
		});

		asha.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String label1= parent.getItemAtPosition(position).toString();
				// Replaces asha_id with the code of the picked name when getAshaCode finds a row.
				// From then on save writes this asha_id, not the one from the extras.
				c=mydb.getAshaCode(label1);
				if (c.moveToFirst()) {
					asha_id = c.getString(c.getColumnIndex("asha_code"));
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});



		Calendar cal = Calendar.getInstance();
		yearmc = cal.get(Calendar.YEAR);
		monthmc = cal.get(Calendar.MONTH);
		daymc = cal.get(Calendar.DAY_OF_MONTH);
		// cdate is today's unpadded year-month-day string: month index 2 and day 5 give a string
		// ending in -3-5. dtcdate is the same day parsed at midnight.
		cdate = yearmc + "-" + (monthmc + 1) + "-" + daymc;
		try {
			dtcdate = formatter.parse(yearmc + "-" + (monthmc + 1) + "-" + daymc);
		} catch (ParseException e2) {
			e2.printStackTrace();
		}

		context = this;
		// Loads the mother's registration row by asha_id and _id. It fills the header texts and
		// the location codes that save needs. If no row is found those codes stay null and end up
		// as empty XML elements once save removes the text "null".
		c = mydb.getPncVisit(asha_id,_id);
		if (c.moveToFirst()) {
			pncflag=1;
			mobileNumber=c.getString(c.getColumnIndex("mobile"));
			bname.setText(c.getString(c.getColumnIndex("name")) + " W/o " + c.getString(c.getColumnIndex("hname")));
			edd.setText(getResources().getString(R.string.lb_lc_edd)+DBAdapter.strtodate(c.getString(c.getColumnIndex("edd"))));
			lmp_date.setText(getResources().getString(R.string.lmp) + DBAdapter.strtodate(c.getString(c.getColumnIndex("lmp"))));
			age.setText(getResources().getString(R.string.tvAge) + c.getString(c.getColumnIndex("age")) + " Yrs");
			mobile.setText(getResources().getString(R.string.tvMobile)+c.getString(c.getColumnIndex("mobile")));
			rch_SrNo.setText(getResources().getString(R.string.tvRCH)+c.getString(c.getColumnIndex("rchSrNo")));
			arep_id = c.getString(c.getColumnIndex("asha_anm"));
			anm_id= c.getString(c.getColumnIndex("anm_id"));
			state_code = c.getString(c.getColumnIndex("state_code"));
			district_code = c.getString(c.getColumnIndex("district_code"));
			healthblock_code = c.getString(c.getColumnIndex("healthblock_code"));
			healthfacility_code = c.getString(c.getColumnIndex("healthfacility_code"));
			healthsubfacility_code = c.getString(c.getColumnIndex("healthsubfacility_code"));
			village_code =c.getString(c.getColumnIndex("village_code"));
			taluka_code = c.getString(c.getColumnIndex("taluka_code"));
			HealthFacility_Type = c.getString(c.getColumnIndex("HealthFacility_Type"));
			name1=c.getString(c.getColumnIndex("name"));
			hname1 =c.getString(c.getColumnIndex("hname"));
			mobile1 = c.getString(c.getColumnIndex("mobile"));
			jsy1=c.getString(c.getColumnIndex("jsy"));
			financial_year=c.getString(c.getColumnIndex("financial_year"));



			rchID.setText(getResources().getString(R.string.lb_av_rchid)+c.getString(c.getColumnIndex("mcts_id")));
			// A missing mcts_id, or the value "0", is shown as id_awaited. rch_id keeps the raw
			// value in both cases.
			if(c.getString(c.getColumnIndex("mcts_id"))==null)
			{
				rchID.setText(getResources().getString(R.string.lb_av_rchid)+getResources().getString(R.string.id_awaited));
			}else if(c.getString(c.getColumnIndex("mcts_id")).equalsIgnoreCase("0")){
				rchID.setText(getResources().getString(R.string.lb_av_rchid)+getResources().getString(R.string.id_awaited));
			}else{
				rchID.setText(getResources().getString(R.string.lb_av_rchid)+c.getString(c.getColumnIndex("mcts_id")));
			}
			rch_id =c.getString(c.getColumnIndex("mcts_id"));
			case_no=c.getString(c.getColumnIndex("case_no"));
			ec_no=c.getString(c.getColumnIndex("ec_no"));

			jsyn.setChecked(false);
			jsyy.setChecked(false);
			// jsy Y checks the yes radio and shows the payment sections, and N checks no and hides
			// them. Any other value leaves both radios unchecked.
			if (jsy1 != null) {
				if (jsy1.equalsIgnoreCase("N")) {
					jsyn.setChecked(true);
					jsy2 = "false";
					lay_jsy.setVisibility(View.GONE);
					lay_jsy_payment.setVisibility(View.GONE);
				} else if (jsy1.equalsIgnoreCase("Y")) {
					jsyy.setChecked(true);
					jsy2 = "true";
					lay_jsy.setVisibility(View.VISIBLE);
					lay_jsy_payment.setVisibility(View.VISIBLE);

				}
			}
			try {
				// dtlmp must be set for the delivery date picker, whose limits are counted from
				// it. If parsing fails here, it stays null unless the lmp extra sets it later.
				dtlmp = formatter.parse(c.getString(c.getColumnIndex("lmp")));
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}

		// Seeds each picker with today's date or time and wires its button. onCreateDialog later
		// reads these fields as the dialog's starting value.
		setCurrentDateOnView();
		addListenerOnButton();
		addListenerOnButton15();
		setCurrentDateOnView15();
		addListenerOnButton13();
		setCurrentDateOnView13();
		setCurrentTimeOnView51();
		addListenerOnButton51();
		setCurrentTimeOnView52();
		addListenerOnButton52();

		LinearLayout1.setVisibility(View.VISIBLE);
		mydb = DBAdapter.getInstance(getApplicationContext());
		bimage = (ImageView)findViewById(R.id.bimage);
		imageLoader=new ImageLoader(context);
		// The photo file is named after _id inside the ejan folder on external storage. The
		// long-click camera capture writes to the same path, and onActivityResult reloads it from
		// there.
		String imgfile = Environment.getExternalStorageDirectory() + "/ejan/" + _id + ".jpg";
		imageLoader.DisplayThumbnail(imgfile,bimage);

		bimage.setOnLongClickListener(new OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

				File file = new File(
						Environment.getExternalStorageDirectory() + "/ejan/",_id +".jpg");
				// Shows a notice when a photo already exists. The camera is still launched and
				// writes over the same file.
				if(file.exists()){
					Toast.makeText(v.getContext(), getResources().getString(R.string.lb_delivery_op), Toast.LENGTH_SHORT).show();
				}
				Uri outputFileUri = Uri.fromFile(file);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
				startActivityForResult(intent, TAKE_PICTURE);

				return true;
			}
		});
		bimage.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v)
			{
				ImageView img = new ImageView(getApplicationContext());
				String imgfile = Environment.getExternalStorageDirectory() + "/ejan/"+ _id + ".jpg";
				// Decodes the file on every click and passes it to loadPhoto for display in a
				// dialog. decodeFile returns null when the file is missing, which leaves the
				// dialog image empty.
				Bitmap bmp = BitmapFactory.decodeFile(imgfile);
				img.setImageBitmap(bmp);
				loadPhoto(img, 100, 100);
			}
		});


		save=(Button) findViewById(R.id.save);
		save.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Maps the complication radio to comp1. Yes keeps the current letter code, No
				// forces "J" into both comp1 and delivery_comp1, and no selection leaves comp1 as
				// it was, which the checks below reject while it is null.
				int selectedId1 = comp.getCheckedRadioButtonId();
				radiobutton = (RadioButton) findViewById(selectedId1);

				switch (selectedId1) {
					case R.id.compy:
						comp1 = delivery_comp1;

						break;
					case R.id.compn:
						comp1 = "J";
						delivery_comp1 = "J";
						break;
					default:
						break;
				}

				// jsy3 changes only when a received radio is checked. Otherwise it keeps its last
				// value, which starts as "false".
				int selectedId = jsy_received.getCheckedRadioButtonId();
				radiobutton = (RadioButton) findViewById(selectedId);


				switch (selectedId) {
					case R.id.jsy_receivedy:
						jsy3 = "true";
						break;
					case R.id.jsy_receivedn:
						jsy3 = "false";
						break;
					default:
						break;
				}
				// The checks run top to bottom and stop at the first failure, which shows a toast
				// or alert and saves nothing. The order matters because later checks assume
				// earlier ones passed; for example, the location checks read visibilities set by
				// the dplace listener. Example: total 2, live 1, still 0 passes the non-zero check
				// but fails msgoutcomeTotal, since 2 is not 1 plus 0.
				if(strRBC.matches("Yes") && iValue==0){

					Toast.makeText(Delivery.this, getString(R.string.deliverycmpl), Toast.LENGTH_LONG).show();
				} else if (asha.getSelectedItem() != null && asha.getSelectedItem().toString().equalsIgnoreCase("Select")) {
					showAlert(getResources().getString(R.string.lb_ancv_psa));
				} else if (jsy3.equals("true") && jsy_payment.equalsIgnoreCase("")) {
					showAlert(getResources().getString(R.string.jsynew));
				} else if (strdob.equalsIgnoreCase("")) {
					showAlert(getResources().getString(R.string.msgDOB));

				} else if (dplace1.equalsIgnoreCase("0")) {
					showAlert(getResources().getString(R.string.msgDplace));

				} else if (lay_referral_loc.getVisibility() == View.VISIBLE && delivery_loc.getSelectedItem().toString().equalsIgnoreCase("Select")) {
					showAlert(getResources().getString(R.string.lab1));

				} else if (lay_dlocation.getVisibility() == View.VISIBLE && dlocation.getText().toString().trim().length() == 0) {
					showAlert(getResources().getString(R.string.lab2));

				} else if (lay_referral_loc.getVisibility() != View.VISIBLE && lay_dlocation.getVisibility() != View.VISIBLE) {
					// Fails whenever neither location widget is visible, for example after a PHC
					// lookup that returned no rows.
					showAlert(getResources().getString(R.string.lab3));

				} else if((dplace1.equalsIgnoreCase("19")||dplace1.equalsIgnoreCase("21"))&&dlocation.getText().toString().equalsIgnoreCase("")){
					showAlert(getResources().getString(R.string.msgoutdlocation));

				} else if (delivery_man1.equalsIgnoreCase("0")) {
					showAlert(getResources().getString(R.string.msgDman));

				} else if (delivery_man1.equalsIgnoreCase("99") && dother.getText().toString().equalsIgnoreCase("")) {
					showAlert(getResources().getString(R.string.msgDmanOther));

				} else if (dtype1.equalsIgnoreCase("0")) {
					showAlert(getResources().getString(R.string.msgDtype));

				} else if (comp1 == null) {
					showAlert(getResources().getString(R.string.msgPregComp));

				} else if (delivery_comp1.equalsIgnoreCase("H") && comp_other.getText().toString().equalsIgnoreCase("")) {
					showAlert(getResources().getString(R.string.msgCompOther));

				} else if ((delivery_comp1.equalsIgnoreCase("G")) && (death_cause1.equalsIgnoreCase("0"))) {
					showAlert(getResources().getString(R.string.msgDeathReason));

				} else if ((death_cause1.equalsIgnoreCase("99"))&&(delivery_comp1.equalsIgnoreCase("G"))&&(death_cother.getText().toString().trim().length() == 0)) {
					showAlert(getResources().getString(R.string.msgDeathOther));

				} else if ((float) total_birth.getValue() == 0) {
					showAlert(getResources().getString(R.string.msgTotalBirth));

				} else if ((float) total_birth.getValue() != (float) live_birth.getValue() + (float) still_birth.getValue()) {
					showAlert(getResources().getString(R.string.msgoutcomeTotal));

				}else if (!dplace1.equalsIgnoreCase("22") && strDischarge.equalsIgnoreCase("")) {
					showAlert(getResources().getString(R.string.lab4));

				}
				else
				{
					// Today's date is recomputed here, so cdate holds the moment of saving rather
					// than the moment the screen opened.
					final Calendar c = Calendar.getInstance();
					year = c.get(Calendar.YEAR);
					month = c.get(Calendar.MONTH);
					day = c.get(Calendar.DAY_OF_MONTH);
					cdate = year + "-" + (month + 1) + "-" + day;
					Date d1 = null;
					Date d2 = null;
					try {
						d1 = new SimpleDateFormat("yyyy-M-dd").parse(year + "-" + (month + 1) + "-" + day);
						d2 = new SimpleDateFormat("yyyy-M-dd").parse(strdob);

					} catch (ParseException e) {
						e.printStackTrace();
					}
					// Nothing is written while isRecordFailed reports this record; the user sees
					// sync_failed_msg instead.
					if (!mydb.isRecordFailed(_id)) {
						if (scomingfrom == null || scomingfrom.isEmpty() || scomingfrom.equals("null")) {
							//calculate days
							long diff_current = Math.abs(d2.getTime() - d1.getTime());
							// Converts the gap between the delivery date and today into whole
							// days, then whole weeks: 20 days gives week 2 by integer division.
							long diff_current1 = diff_current / (24 * 60 * 60 * 1000);
							week = diff_current1 / 7;
							// removeLastChar drops the last character of _id before updateedd and
							// updateMotherStatus. The other calls receive _id unchanged.
							mydb.updateedd(removeLastChar(_id), strdob);
							// updatePnc1's last argument is 0 only when there are no live births.
							// For two or more, each extra baby gets its own insertTwins row
							// numbered from 2, so 3 live births give one updatePnc1 call and
							// insertTwins rows 2 and 3. The branches cover live-birth counts up to
							// 6.
							if ((float) live_birth.getValue() == 1) {
								mydb.updatePnc1(asha_id, _id, strdob, mstate1, dplace1, dtype1, cdate, String.valueOf((float) live_birth.getValue()),1);
							} else if ((float) live_birth.getValue() == 0) {
								mydb.updatePnc1(asha_id, _id, strdob, mstate1, dplace1, dtype1, cdate, String.valueOf((float) live_birth.getValue()),0);
							} else if ((float) live_birth.getValue() == 2) {
								mydb.updatePnc1(asha_id, _id, strdob, mstate1, dplace1, dtype1, cdate, String.valueOf((float) live_birth.getValue()),1);

								mydb.insertTwins(asha_id, _id, name1, hname1, mobile1, strdob, mstate1, dplace1,
										dtype1, cdate, String.valueOf((float) live_birth.getValue()), 2, rch_id, religion1, caste1, ec_no, state_code, district_code, healthblock_code,
										taluka_code, healthfacility_code, healthsubfacility_code, HealthFacility_Type, anm_id, village_code);

							} else if ((float) live_birth.getValue() == 3) {
								mydb.updatePnc1(asha_id, _id, strdob, mstate1, dplace1, dtype1, cdate, String.valueOf((float) live_birth.getValue()),1);

								mydb.insertTwins(asha_id, _id, name1, hname1, mobile1, strdob, mstate1, dplace1,
										dtype1, cdate, String.valueOf((float) live_birth.getValue()), 2, rch_id, religion1, caste1, ec_no, state_code, district_code, healthblock_code,
										taluka_code, healthfacility_code, healthsubfacility_code, HealthFacility_Type, anm_id, village_code);

								mydb.insertTwins(asha_id, _id, name1, hname1, mobile1, strdob, mstate1, dplace1,
										dtype1, cdate, String.valueOf((float) live_birth.getValue()), 3, rch_id, religion1, caste1, ec_no, state_code, district_code, healthblock_code,
										taluka_code, healthfacility_code, healthsubfacility_code, HealthFacility_Type, anm_id, village_code);
							} else if ((float) live_birth.getValue() == 4) {
								mydb.updatePnc1(asha_id, _id, strdob, mstate1, dplace1, dtype1, cdate, String.valueOf((float) live_birth.getValue()),1);
								mydb.insertTwins(asha_id, _id, name1, hname1, mobile1, strdob, mstate1, dplace1,
										dtype1, cdate, String.valueOf((float) live_birth.getValue()), 2, rch_id, religion1, caste1, ec_no, state_code, district_code, healthblock_code,
										taluka_code, healthfacility_code, healthsubfacility_code, HealthFacility_Type, anm_id, village_code);

								mydb.insertTwins(asha_id, _id, name1, hname1, mobile1, strdob, mstate1, dplace1,
										dtype1, cdate, String.valueOf((float) live_birth.getValue()), 3, rch_id, religion1, caste1, ec_no, state_code, district_code, healthblock_code,
										taluka_code, healthfacility_code, healthsubfacility_code, HealthFacility_Type, anm_id, village_code);

								mydb.insertTwins(asha_id, _id, name1, hname1, mobile1, strdob, mstate1, dplace1,
										dtype1, cdate, String.valueOf((float) live_birth.getValue()), 4, rch_id, religion1, caste1, ec_no, state_code, district_code, healthblock_code,
										taluka_code, healthfacility_code, healthsubfacility_code, HealthFacility_Type, anm_id, village_code);
							}
							else if ((float) live_birth.getValue() == 5) {
								mydb.updatePnc1(asha_id, _id, strdob, mstate1, dplace1, dtype1, cdate, String.valueOf((float) live_birth.getValue()),1);
								mydb.insertTwins(asha_id, _id, name1, hname1, mobile1, strdob, mstate1, dplace1,
										dtype1, cdate, String.valueOf((float) live_birth.getValue()), 2, rch_id, religion1, caste1, ec_no, state_code, district_code, healthblock_code,
										taluka_code, healthfacility_code, healthsubfacility_code, HealthFacility_Type, anm_id, village_code);

								mydb.insertTwins(asha_id, _id, name1, hname1, mobile1, strdob, mstate1, dplace1,
										dtype1, cdate, String.valueOf((float) live_birth.getValue()), 3, rch_id, religion1, caste1, ec_no, state_code, district_code, healthblock_code,
										taluka_code, healthfacility_code, healthsubfacility_code, HealthFacility_Type, anm_id, village_code);

								mydb.insertTwins(asha_id, _id, name1, hname1, mobile1, strdob, mstate1, dplace1,
										dtype1, cdate, String.valueOf((float) live_birth.getValue()), 4, rch_id, religion1, caste1, ec_no, state_code, district_code, healthblock_code,
										taluka_code, healthfacility_code, healthsubfacility_code, HealthFacility_Type, anm_id, village_code);

								mydb.insertTwins(asha_id, _id, name1, hname1, mobile1, strdob, mstate1, dplace1,
										dtype1, cdate, String.valueOf((float) live_birth.getValue()), 5, rch_id, religion1, caste1, ec_no, state_code, district_code, healthblock_code,
										taluka_code, healthfacility_code, healthsubfacility_code, HealthFacility_Type, anm_id, village_code);

							}
							else if ((float) live_birth.getValue() == 6) {
								mydb.updatePnc1(asha_id, _id, strdob, mstate1, dplace1, dtype1, cdate, String.valueOf((float) live_birth.getValue()),1);
								mydb.insertTwins(asha_id, _id, name1, hname1, mobile1, strdob, mstate1, dplace1,
										dtype1, cdate, String.valueOf((float) live_birth.getValue()), 2, rch_id, religion1, caste1, ec_no, state_code, district_code, healthblock_code,
										taluka_code, healthfacility_code, healthsubfacility_code, HealthFacility_Type, anm_id, village_code);

								mydb.insertTwins(asha_id, _id, name1, hname1, mobile1, strdob, mstate1, dplace1,
										dtype1, cdate, String.valueOf((float) live_birth.getValue()), 3, rch_id, religion1, caste1, ec_no, state_code, district_code, healthblock_code,
										taluka_code, healthfacility_code, healthsubfacility_code, HealthFacility_Type, anm_id, village_code);

								mydb.insertTwins(asha_id, _id, name1, hname1, mobile1, strdob, mstate1, dplace1,
										dtype1, cdate, String.valueOf((float) live_birth.getValue()), 4, rch_id, religion1, caste1, ec_no, state_code, district_code, healthblock_code,
										taluka_code, healthfacility_code, healthsubfacility_code, HealthFacility_Type, anm_id, village_code);

								mydb.insertTwins(asha_id, _id, name1, hname1, mobile1, strdob, mstate1, dplace1,
										dtype1, cdate, String.valueOf((float) live_birth.getValue()), 5, rch_id, religion1, caste1, ec_no, state_code, district_code, healthblock_code,
										taluka_code, healthfacility_code, healthsubfacility_code, HealthFacility_Type, anm_id, village_code);

								mydb.insertTwins(asha_id, _id, name1, hname1, mobile1, strdob, mstate1, dplace1,
										dtype1, cdate, String.valueOf((float) live_birth.getValue()), 6, rch_id, religion1, caste1, ec_no, state_code, district_code, healthblock_code,
										taluka_code, healthfacility_code, healthsubfacility_code, HealthFacility_Type, anm_id, village_code);

							}
							// Writes the delivery row with every chosen code. Counts are rounded
							// from the picker doubles, so 2.0 becomes "2".
							mydb.insertDelivery(asha_id, _id, rch_id, village_code, anm_id, strdob, dob_time1, dplace1, dlocation.getText().toString(),
									delivery_man1, dother.getText().toString(),
									dtype1, comp1, comp_other.getText().toString(), mstate1, death_cause1, String.valueOf(Math.round(total_birth.getValue())),
									String.valueOf(Math.round(live_birth.getValue())), String.valueOf(Math.round(still_birth.getValue())),
									strDischarge, discharge_time1, jsy1, jsy_payment, cheque_no.getText().toString(),delivery_loc1);

							// Complication G also calls updateMotherStatus for the trimmed _id.
							if(delivery_comp1.equalsIgnoreCase("G")){
								mydb.updateMotherStatus(removeLastChar(_id));
							}

							mydb.Updatefinancial_year(_id,financial_year);

							Toast.makeText(getApplicationContext(),getResources().getString(R.string.regAlert),Toast.LENGTH_SHORT).show();
						} else {
							// With a comingfrom extra, only the date and birth counts are updated,
							// through updateDDelivery keyed by rch_id and s_id.
							Toast.makeText(Delivery.this, getString(R.string.update)+ " " +s_id, Toast.LENGTH_SHORT).show();
							mydb.updateDDelivery(rch_id,s_id,strdob,String.valueOf(Math.round(total_birth.getValue())),
									String.valueOf(Math.round(live_birth.getValue())),String.valueOf(Math.round(still_birth.getValue())));
						}

						// The XML is built in two parts that sendGPRSNIC receives separately,
						// split at an empty Registration_no element. Typed texts go through
						// TextUtils.htmlEncode so characters such as < and & keep the XML valid;
						// codes and dates are inserted as they are.
						String motherDelivery = "<MDXml><motherDelivery><ANM_ID>"+anm_id+"</ANM_ID><ASHA_ID>"+asha_id+"</ASHA_ID><Village_Code>"+village_code+"</Village_Code>" +
								"<Registration_no>";
						String motherDelivery1 = "</Registration_no><Created_On>"+cdate+"</Created_On><JSY_Paid_Date>"+jsy_payment+"</JSY_Paid_Date><Death_Other>"+TextUtils.htmlEncode(death_cother.getText().toString())+"</Death_Other>" +
								"<DeliveryLocationID>"+delivery_loc1+"</DeliveryLocationID><DeliveryLocation>"+dplace1+"</DeliveryLocation><Delivery_Complication>"+comp1+"</Delivery_Complication><JSY_Cheque_no>"+TextUtils.htmlEncode(cheque_no.getText().toString())+"</JSY_Cheque_no>" +
								"<Delivery_Conducted_Other>"+TextUtils.htmlEncode(dother.getText().toString())+"</Delivery_Conducted_Other><Delivery_Location>"+TextUtils.htmlEncode(dlocation.getText().toString())+"</Delivery_Location>" +
								"<Higher_Facility></Higher_Facility><Delivery_Time>"+dob_time1+"</Delivery_Time><Delivery_date>"+strdob+"</Delivery_date><Discharge_Date>"+strDischarge+"</Discharge_Date><Discharge_Time>"+discharge_time1+"</Discharge_Time>"+
								"<Financial_Year>"+financial_year.substring(0,4)+"</Financial_Year><Financial_Yr>"+financial_year+"</Financial_Yr>"+
								"<Delivery_Type>"+dtype1+"</Delivery_Type><Delivery_Place>"+dplace1+"</Delivery_Place><Delivery_Outcomes>"+String.valueOf(Math.round(total_birth.getValue()))+"</Delivery_Outcomes><IP_address></IP_address><JSY_Benificiary>"+jsy3+"</JSY_Benificiary>" +
								"<Delivery_Conducted_By>"+delivery_man1+"</Delivery_Conducted_By><Death_Cause>"+death_cause1+"</Death_Cause>" +
								"<LiveBirth>"+String.valueOf(Math.round(live_birth.getValue()))+"</LiveBirth><Created_By>"+anm_id+"</Created_By><Mobile_ID>"+_id+"</Mobile_ID>" +
								"<OtherDelivery_Complication>"+TextUtils.htmlEncode(comp_other.getText().toString())+"</OtherDelivery_Complication><StillBirth>"+String.valueOf(Math.round(still_birth.getValue()))+"</StillBirth><Case_no>"+case_no+"</Case_no></motherDelivery>" +
								"<NHMdetailBean><District_Code>"+district_code+"</District_Code><HealthBlock_Code>"+healthblock_code+"</HealthBlock_Code><HealthFacility_Type>"+HealthFacility_Type+"</HealthFacility_Type>" +
								"<HealthFacility_Code>"+healthfacility_code+"</HealthFacility_Code><HealthSubFacility_Code>"+healthsubfacility_code+"</HealthSubFacility_Code><Rural_Urban>R</Rural_Urban>" +
								"<State_Code>"+state_code+"</State_Code><Taluka_Code>"+taluka_code+"</Taluka_Code></NHMdetailBean></MDXml>";


						// Concatenating a null field produces the text "null". replace removes
						// every occurrence of those four letters, so such fields become empty
						// elements.
						motherDelivery=motherDelivery.replace("null","");
						motherDelivery1=motherDelivery1.replace("null","");

						// Queues the message under the name SetXmlMother_delivery_new with _id and
						// rch_id, and the activity then closes.
						mydb.sendGPRSNIC(motherDelivery,motherDelivery1,0,_id,rch_id,"SetXmlMother_delivery_new","0");

						Log.e("motherDelivery1",motherDelivery1);

						finish();

					}else{
						showAlert(getString(R.string.sync_failed_msg));
					}
				}
			}
		});

		if(svillage_code==null || svillage_code.isEmpty()|| svillage_code.equals("null")){

		}else{
		}
		// From here on, values from the extras and the stored delivery overwrite what the
		// registration row put into the header and form, each only when it is present.
		if(srch_id==null || srch_id.isEmpty() || srch_id.equals("null")){

		}else{
			rchID.setText(getResources().getString(R.string.lb_av_rchid)+srch_id);
		}
		if(sname==null || sname.isEmpty() || sname.equals("null")){

		}else{
			bname.setText(sname+" W/o");
		}
		if(sage==null|| sage.isEmpty()|| sage.equals("null")){

		}else{
			age.setText(getResources().getString(R.string.tvAge)+sage+" Yrs");
		}
		if(smobile==null || smobile.isEmpty()|| smobile.equals("null")){

		}else{
			mobile.setText(getResources().getString(R.string.tvMobile)+smobile);
		}

		if(slmp==null|| slmp.isEmpty()|| slmp.equals("null")){

		}else{
			SimpleDateFormat format = new SimpleDateFormat("yyyy-M-dd");

			Date newDate =null;
			try {
				// slmp must be in year-month-day form. The parsed date also becomes dtlmp, the
				// base for the delivery date picker's limits.
				newDate = format.parse(slmp);
			} catch (ParseException e2) {
				e2.printStackTrace();
			}
			format = new SimpleDateFormat("dd-MMM-yyyy");
			String date = format.format(newDate);
			Log.d("survey_new",date);
			dtlmp=newDate;
			lmp_date.setText(new StringBuilder().append(getResources().getString(R.string.lmp)).append(date).toString());
		}

		if(sedd==null|| sedd.isEmpty()|| sedd.equals("null")){

		}else{
			SimpleDateFormat format = new SimpleDateFormat("yyyy-M-dd");
			Date newDate =null;
			try {
				newDate = format.parse(sedd);
			} catch (ParseException e2) {
				e2.printStackTrace();
			}
			format = new SimpleDateFormat("dd-MMM-yyyy");
			String date = format.format(newDate);
			Log.d("survey_new",date);
			edd.setText(new StringBuilder().append(getResources().getString(R.string.lb_lc_edd)).append(date).toString());
		}

		if(srchSrNo==null|| srchSrNo.isEmpty()|| srchSrNo.equals("null")){

		}else{
			rch_SrNo.setText(getResources().getString(R.string.rchSrNonew)+srchSrNo);
		}


		if(sdateofdelivery==null|| sdateofdelivery.isEmpty()|| sdateofdelivery.equals("null")){

		}else{
			// The dateofdelivery extra sets both strdob and dtdob, so the discharge and payment
			// pickers open without a delivery date being chosen first.
			strdob=sdateofdelivery;
			et_financial_year.setText(financial_year);
			SimpleDateFormat format = new SimpleDateFormat("yyyy-M-dd");

			dtdob = null;
			try {
				dtdob = format.parse(strdob);
			} catch (ParseException e2) {
				e2.printStackTrace();
			}
			format = new SimpleDateFormat("dd-MMM-yyyy");
			String date = format.format(dtdob);
			Log.d("survey_new",date);
			dob.setText(date);
		}
		// The discharge date prefill only runs when a discharge time is present. Parse and format
		// failures are only logged; strDischarge is set from sdate_discharge either way.
		if(sdischarge_time==null||sdischarge_time.isEmpty()||sdischarge_time.equals("null")){
		}else{
			try {
				strDischarge=sdate_discharge;
				SimpleDateFormat format = new SimpleDateFormat("yyyy-M-dd");
				dtdischarge_date = null;
				try {
					dtdischarge_date = format.parse(strDischarge);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
				format =new SimpleDateFormat("dd-MMM-yyyy");
				try {
					String date = format.format(dtdischarge_date);
					discharge_date.setText(date);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}catch(Exception e2){
				e2.printStackTrace();
			}
		}
		// Counts arrive as text and are read with Double.parseDouble, so "2" and "2.0" both set 2,
		// and text that is not a number throws NumberFormatException.
		if(sdelivery_outcomes==null||sdelivery_outcomes.isEmpty()||sdelivery_outcomes.equals("null")){
		}else{
			total_birth.setValue(Double.parseDouble(sdelivery_outcomes));
		}

		if(slive_birth==null||slive_birth.isEmpty()||slive_birth.equals("null")){
		}else{
			live_birth.setValue(Double.parseDouble(slive_birth));
		}

		if(sstill_birth==null||sstill_birth.isEmpty()||sstill_birth.equals("null")){
		}else{
			still_birth.setValue(Double.parseDouble(sstill_birth));
		}

		if(sdelivery_outcomes==null||sdelivery_outcomes.isEmpty()||sdelivery_outcomes.equals("null")){
		}else{
			total_birth.setValue(Double.parseDouble(sdelivery_outcomes));
		}

		if(slive_birth==null||slive_birth.isEmpty()||slive_birth.equals("null")){
		}else{
			live_birth.setValue(Double.parseDouble(slive_birth));
		}

		if(sstill_birth==null||sstill_birth.isEmpty()||sstill_birth.equals("null")){
		}else{
			still_birth.setValue(Double.parseDouble(sstill_birth));
		}

		if(sother_cause==null||sother_cause.isEmpty()||sother_cause.equals("null")){
		}else{
			death_cother.setText(sother_cause);
		}

		if(sother_comp==null||sother_comp.isEmpty()||sother_comp.equals("null")){
		}else{
			comp_other.setText(sother_comp);
		}

		if(swho_other==null||swho_other.isEmpty()||swho_other.equals("null")){
		}else{
			dother.setText(swho_other);
		}


		// sdob and, further down, sdate_discharge are shown exactly as stored, replacing the
		// dd-MMM-yyyy text set above.
		if(sdob==null||sdob.isEmpty()||sdob.equals("null")){
		}else{
			dob.setText(sdob);
		}

		if(stob==null||stob.isEmpty()||stob.equals("null")){
		}else{
			dob_time1=stob;
			dob_time.setText(stob);
		}

		if(sdate_discharge==null||sdate_discharge.isEmpty()||sdate_discharge.equals("null")){
		}else{
			discharge_date.setText(sdate_discharge);
		}

		if(sdischarge_time==null||sdischarge_time.isEmpty()||sdischarge_time.equals("null")){
		}else{
			discharge_time.setText(sdischarge_time);
		}

		if(sdelivery_place==null||sdelivery_place.isEmpty()||sdelivery_place.equals("null")){
		}else{
			// Spinner positions are found by turning the stored code back into its label and
			// looking that label up in the list the adapter was built from.
			dplace.setSelection(lables1.indexOf(mydb.getDPlaceNameFromCode(sdelivery_place)));
		}

		if(slocation_delivery==null||slocation_delivery.isEmpty()||slocation_delivery.equals("null")){
		}else{
			dlocation.setText(slocation_delivery);
		}

		if(stype_of_delivery==null||stype_of_delivery.isEmpty()||stype_of_delivery.equals("null")){
		}else{
			dtype.setSelection(lables.indexOf(mydb.getDeliveryTypeLabelFromCode(stype_of_delivery,language)));
		}

		if(swho_conduct_delivery==null||swho_conduct_delivery.isEmpty()||swho_conduct_delivery.equals("null")){
		}else{
			delivery_man.setSelection(lables11.indexOf(mydb.getSelectDConductedLabel(swho_conduct_delivery,language)));
		}

		// A null or "null" stored complication checks No, and so does "J". Any other non-empty
		// code checks Yes and becomes delivery_comp1. An empty string changes nothing.
		if ((scomp_during_delivery==null)||(scomp_during_delivery.equals("null"))){
			compn.setChecked(true);
			delivery_comp1="";
		} else{
			if (!scomp_during_delivery.equalsIgnoreCase("J"))
			{
				if (!scomp_during_delivery.equals("")){
					compy.setChecked(true);
					delivery_comp1=scomp_during_delivery;
				}
			}else{
				compn.setChecked(true);
				delivery_comp1=scomp_during_delivery;
			}}
	}

	/**
	 * Handles the complication, jsy and jsy_received radios by view id, and each case acts only
	 * when its button ends up checked. Yes for the complication opens the checkbox dialog; the
	 * other cases show or hide their sections.
	 */
	public void onRadioButtonClicked(View view) {
		// Is the button now checked?
		boolean checked = ((RadioButton) view).isChecked();

		// Check which radio button was clicked
		switch(view.getId()) {
			case R.id.compy:
				if (checked)
				{
					myDialog = new Dialog(Delivery.this);
					myDialog.setContentView(R.layout.dialog_delivery_comp);
					// Setting the dialog as not cancelable means it can only be closed through OK.
					myDialog.setCancelable(false);

					CheckBox check1 = (CheckBox) myDialog.findViewById(R.id.check1);
					CheckBox check2 = (CheckBox) myDialog.findViewById(R.id.check2);
					CheckBox check3 = (CheckBox) myDialog.findViewById(R.id.check3);
					CheckBox check4 = (CheckBox) myDialog.findViewById(R.id.check4);
					CheckBox check5 = (CheckBox) myDialog.findViewById(R.id.check5);
					CheckBox check6 = (CheckBox) myDialog.findViewById(R.id.check6);
					CheckBox check7 = (CheckBox) myDialog.findViewById(R.id.check7);
					CheckBox check8 = (CheckBox) myDialog.findViewById(R.id.check8);
					CheckBox check9 = (CheckBox) myDialog.findViewById(R.id.check9);
					CheckBox check10 = (CheckBox) myDialog.findViewById(R.id.check10);


					// Reopening the dialog restores ticks from the letters already in
					// delivery_comp1. After a G or H choice only that one letter remains, so only
					// its box is ticked. A Z clears every other box and ticks check10.
					if(delivery_comp1.contains("A"))
					{
						check1.setChecked(true);
					}
					if(delivery_comp1.contains("B"))
					{
						check2.setChecked(true);
					}
					if(delivery_comp1.contains("C"))
					{
						check3.setChecked(true);
					}
					if(delivery_comp1.contains("D"))
					{
						check4.setChecked(true);
					}
					if(delivery_comp1.contains("E"))
					{
						check5.setChecked(true);
					}
					if(delivery_comp1.contains("F"))
					{
						check6.setChecked(true);
					}
					if(delivery_comp1.contains("G"))
					{
						check7.setChecked(true);
					}
					if(delivery_comp1.contains("H"))
					{
						check8.setChecked(true);
					}
					if(delivery_comp1.contains("Z"))
					{
						check10.setChecked(true);
						check1.setChecked(false);
						check2.setChecked(false);
						check3.setChecked(false);
						check4.setChecked(false);
						check5.setChecked(false);
						check6.setChecked(false);
						check8.setChecked(false);
						check9.setChecked(false);
						check7.setChecked(false);
					}


					Button ok = (Button) myDialog.findViewById(R.id.ok);
					// if button is clicked, close the custom dialog
					ok.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// result collects one letter per ticked box in A to H order, with
							// check9 adding Z. result1 collects the matching labels, each followed
							// by a comma.
							StringBuffer result = new StringBuffer("");

							StringBuffer result1 = new StringBuffer();


							myDialog.dismiss();

							lay_tpreg_comp.setVisibility(View.GONE);
							lay4.setVisibility(View.GONE);
							lay2.setVisibility(View.GONE);

							if(check1.isChecked())
							{
								result=result. append("A");
								result1 = result1.append(" "+getResources().getString(R.string.lb_pv_rfac1)+",");
							}
							if(check2.isChecked())
							{
								result =result.append("B");
								result1 = result1.append(" "+getResources().getString(R.string.lb_pv_rfac2)+",");

							}
							if(check3.isChecked())
							{
								result =result.append("C");
								result1 = result1.append(" "+getResources().getString(R.string.lb_pv_rfa3)+",");
							}
							if(check4.isChecked())
							{
								result =result.append("D");
								result1 = result1.append(" "+getResources().getString(R.string.lb_pv_rfa4)+",");
							}
							if(check5.isChecked())
							{
								result =result.append("E");
								result1 = result1.append(" "+getResources().getString(R.string.lb_pv_rfa5)+",");
							}
							if(check6.isChecked())
							{
								result =result.append("F");
								result1 = result1.append(" "+getResources().getString(R.string.lb_pv_rfa6)+",");
							}
							if(check7.isChecked())
							{
								result =result.append("G");
								result1 = result1.append(" "+getResources().getString(R.string.lb_pv_rfa7)+",");
							}
							if(check8.isChecked())
							{
								result =result.append("H");
								result1 = result1.append(" "+getResources().getString(R.string.lb_pv_rfa8)+",");
							}
							if(check9.isChecked())
							{
								result =result.append("Z");
								result1 = result1.append(" "+getResources().getString(R.string.lb_pv_rfa9));
								lay2.setVisibility(View.GONE);
								myDialog.dismiss();
							}

							ds.setPreg_comp(result.toString());
							// G takes precedence over H. Ticking A, G and H stores only "G" and
							// sets mstate1 to "1", and H without G stores "H". Any other
							// combination keeps the full letter string: A and C give "AC".
							if(result.toString().contains("G")){

								delivery_comp1="G";
								lay_tpreg_comp.setVisibility(View.GONE);
								lay2.setVisibility(View.GONE);
								lay4.setVisibility(View.VISIBLE);
								myDialog.dismiss();
								mstate1="1";
								List<String> lables2 = getDeathcause();

								// Creating adapter for spinner
								ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(
										Delivery.this, android.R.layout.simple_spinner_item, lables2);

								// Drop down layout style - list view with radio button
								dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

								// attaching data adapter to spinner
								death_cause.setAdapter(dataAdapter2);
							}
							else  if(result.toString().contains("H"))
							{
								delivery_comp1="H";
								lay_tpreg_comp.setVisibility(View.GONE);
								lay4.setVisibility(View.GONE);
								lay2.setVisibility(View.VISIBLE);
								myDialog.dismiss();
								mstate1="0";
							}else{
								delivery_comp1=result.toString();
								lay4.setVisibility(View.GONE);
								mstate1="0";
							}

							// The steps below run after the branch and override its visibility
							// choices. The label summary is shown and lay4 hidden, then the H and
							// G boxes show lay2 and lay4 again. The G check runs last, so with
							// both ticked lay4 is visible and mstate1 ends as "1".
							lay_tpreg_comp.setVisibility(View.VISIBLE);
							lay4.setVisibility(View.GONE);

							try {
								String modifiedString = result1.toString();
								// Removes the trailing comma: " L1, L3," becomes " L1, L3".
								if (modifiedString.endsWith(",")) {
									modifiedString = modifiedString.substring(0, modifiedString.length() - 1);
								}
								tpreg_comp.setText(modifiedString);
								myDialog.dismiss();
							} catch (Exception e) {
								e.printStackTrace();
							}

							if (check8.isChecked()) {
								result = result.append("H");
								lay2.setVisibility(View.VISIBLE);
								lay_tpreg_comp.setVisibility(View.GONE);
								myDialog.dismiss();
								mstate1="0";
							}
							if (check7.isChecked()) {
								result = result.append("G");
								lay4.setVisibility(View.VISIBLE);
								lay_tpreg_comp.setVisibility(View.GONE);
								myDialog.dismiss();
								mstate1="1";
							}
							// With no box ticked, the sections are hidden and the complication
							// radios are cleared.
							if(result.toString().equals(""))
							{
								lay_tpreg_comp.setVisibility(View.GONE);
								lay4.setVisibility(View.GONE);
								lay2.setVisibility(View.GONE);
								comp.clearCheck();
							}

						}
					});

					myDialog.show();
				}
				break;

			case R.id.compn:
				if (checked)
				{
					// No empties the complication code and hides all complication sections.
					lay_delivery_comp.setVisibility(View.GONE);
					delivery_comp1.contains(" ");
					delivery_comp1="";
					lay2.setVisibility(View.GONE);
					lay_tpreg_comp.setVisibility(View.GONE);
					lay4.setVisibility(View.GONE);

				}
				break;
			case R.id.jsyy:
				if (checked)
				{lay_jsy_payment.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.jsyn:
				if (checked)
				{lay_jsy_payment.setVisibility(View.GONE);
				}
				break;
			case R.id.jsy_receivedy:
				if (checked)
				{lay_payment_date.setVisibility(View.VISIBLE);
					lay_cheque_no.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.jsy_receivedn:
				if (checked)
				{lay_payment_date.setVisibility(View.GONE);
					lay_cheque_no.setVisibility(View.GONE);
				}

				break;
			default:
				break;
		}
	}

	/**
	 * Shows tv in an alert titled with msg, using the K010 font from assets and letting tv scroll.
	 * The OK button only closes the alert.
	 */
	public void Dialog(TextView tv) {
		//show the pop up

		final android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(this);
		Typeface face = Typeface.createFromAsset(getAssets(), "fonts/K010.ttf");
		tv.setTypeface(face);
		LinearLayout LinearLayout1 = new LinearLayout(this);

		LinearLayout1.addView(tv);
		tv.setMovementMethod(new ScrollingMovementMethod());
		alertDialog.setView(LinearLayout1);
		alertDialog.setTitle(msg).setPositiveButton(getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
			}
		});
		alertDialog.show();
	}

	/**
	 * Plain message dialog titled with the app name. Most validation failures in save are reported
	 * through it.
	 */
	public void showAlert(String msg) {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(getResources().getString(R.string.app_name)).setMessage(msg)
				.setPositiveButton(getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
					}
				}).show();
	}


	/**
	 * Seeds the delivery date picker with today. The date-set listener then replaces these fields
	 * with every picked date.
	 */
	public void setCurrentDateOnView() {

		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);

	}

	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		// when dialog box is closed, below method will be called.
		@Override
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

			Calendar c = Calendar.getInstance();
			c.set(selectedYear, selectedMonth, selectedDay);
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			try {
				dtdob = formatter.parse(year + "-" + (month + 1) + "-" + day);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// dtcdate is today at midnight, so only a later calendar day is rejected and today
			// itself is accepted.
			if (dtdob.after(dtcdate)) {
				Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
			} else {
				// The shown text uses DBAdapter.hmstr, indexed by the zero-based month. strdob is
				// padded to yyyy-MM-dd, so day 5 of month index 2 gives strdob ending in -03-05.
				dob.setText(new StringBuilder().append(String.format("%d-%s-%d", day, DBAdapter.hmstr[month],
						year)));
				strdob = String.format("%04d-%02d-%02d", year, month+1, day);
				// financial year runs April to March
				if(month+1<=3){
					// A year value of 2024 with month+1 of 2 gives "2023-24"; with month+1 of 7 it
					// gives "2024-25".
					financial_year = String.valueOf(year-1)+"-"+String.valueOf(year%100);
					Log.e("financial_year1",financial_year);
				}else {
					financial_year = String.valueOf(year)+"-"+String.valueOf((year+1)%100);
					Log.e("financial_year2",financial_year);
				}
				et_financial_year.setText(financial_year);
				// age_days is the absolute number of whole days between the picked date and today.
				long diffDays1 = Math.abs(dtdob.getTime() - dtcdate.getTime());
				age_days = diffDays1 / (24 * 60 * 60 * 1000);
			}
		}
	};
	/**
	 * age_days holds the result computed by the delivery date listener. dtdischarge_date is the
	 * parsed discharge date, taken from the picker or the stored delivery.
	 */
	long age_days;
	Date dtdischarge_date = null;
	/**
	 * Android calls this only the first time showDialog uses an id and reuses the dialog
	 * afterwards, so the limits set here are computed once from the values current at that moment.
	 * Cancelling a date dialog clears its text field through GlobalVariable.clearDateField.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {

			case DATE_DIALOG_ID13:
				DatePickerDialog dpDialog13 =new DatePickerDialog(this, datePickerListener13, year13, month13,day13);
				DatePicker datePicker13 = dpDialog13.getDatePicker();
				// The maximum date is now, so future discharge and payment dates cannot be picked.
				// The lower bound, the delivery date, is checked in the listeners instead.
				dpDialog13.setOnCancelListener(((GlobalVariable)getApplication()).clearDateField(discharge_date));
				final Calendar calendar13 =Calendar.getInstance();
				datePicker13.setMaxDate(calendar13.getTimeInMillis());
				return dpDialog13;
			case DATE_DIALOG_ID15:
				DatePickerDialog dpDialog15 = new DatePickerDialog(this,datePickerListener15, year15, month15,day15);
				DatePicker datePicker15 = dpDialog15.getDatePicker();
				dpDialog15.setOnCancelListener(((GlobalVariable)getApplication()).clearDateField(jsy_payment_date));
				final Calendar calendar15 =Calendar.getInstance();
				datePicker15.setMaxDate(calendar15.getTimeInMillis());
				return dpDialog15;
			case DATE_DIALOG_ID:
				DatePickerDialog dpDialog1 = new DatePickerDialog(this,datePickerListener, year, month, day);
				DatePicker datePicker = dpDialog1.getDatePicker();
				dpDialog1.setOnCancelListener(((GlobalVariable)getApplication()).clearDateField(dob));
				// Needs dtlmp to be set. The shared calendar field gives the upper limit and the
				// local c gives the lower one.
				calendar.setTime(dtlmp);
				calendar.add(Calendar.DAY_OF_MONTH,305);
				datePicker.setMaxDate(calendar.getTimeInMillis());//latest allowed: 305 days after LMP
				final Calendar c = Calendar.getInstance();
				c.setTime(dtlmp);
				c.add(Calendar.DAY_OF_MONTH,147);
				datePicker.setMinDate(c.getTimeInMillis());//earliest allowed: 147 days after LMP
				return dpDialog1;
			case TIME_DIALOG_ID51:
				// false asks for a 12-hour picker, matching the AM/PM text the listeners build.
				return new TimePickerDialog(this,timePickerListener51, hour1, minute1,false);
			case TIME_DIALOG_ID52:
				return new TimePickerDialog(this,timePickerListener52, hour2, minute2,false);

		}
		return null;
	}

	public void addListenerOnButton() {
		date_dob=(ImageButton) findViewById(R.id.date_dob);
		date_dob.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showDialog(DATE_DIALOG_ID);

			}

		});



	}

	public void setCurrentDateOnView13() {

		final Calendar c = Calendar.getInstance();
		year13 = c.get(Calendar.YEAR);
		month13 = c.get(Calendar.MONTH);
		day13 = c.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton13() {
		date_discharge=(ImageButton) findViewById(R.id.date_discharge);
		date_discharge.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The discharge picker stays closed until a delivery date exists, because its
				// listener compares the picked date against dtdob.
				if(strdob.equalsIgnoreCase("")){
					showAlert(getResources().getString(R.string.edob));
				}else{
					showDialog(DATE_DIALOG_ID13);}

			}
		});
	}
	private DatePickerDialog.OnDateSetListener datePickerListener13 = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		@Override
		public void onDateSet(DatePicker view, int selectedYear13,int selectedMonth13, int selectedDay13) {


			Calendar c = Calendar.getInstance();
			c.set(selectedYear13, selectedMonth13, selectedDay13);
			year13 = selectedYear13;
			month13 = selectedMonth13;
			day13 = selectedDay13;
			try {
				dtdischarge_date = formatter.parse(year13 + "-" + (month13 + 1) + "-" + day13);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// A discharge date before the delivery date is rejected with dateAlert and
			// strDischarge is left unchanged. The same day is accepted.
			if (dtdischarge_date.before(dtdob)) {
				Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
			} else {
				discharge_date.setText(new StringBuilder().append(String.format("%d-%s-%d", day13, DBAdapter.hmstr[month13],
						year13)));
				strDischarge = String.format("%04d-%02d-%02d", year13, month13+1, day13);
			}
		}
	};

	public void setCurrentDateOnView15() {

		final Calendar c = Calendar.getInstance();
		year15 = c.get(Calendar.YEAR);
		month15 = c.get(Calendar.MONTH);
		day15 = c.get(Calendar.DAY_OF_MONTH);

	}

	public void addListenerOnButton15() {
		date_jsy_payment=(ImageButton) findViewById(R.id.date_jsy_payment);
		date_jsy_payment.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if(strdob.equalsIgnoreCase("")){
					showAlert(getResources().getString(R.string.edob));
				}else{
					showDialog(DATE_DIALOG_ID15);}

			}

		});



	}

	private DatePickerDialog.OnDateSetListener datePickerListener15 = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		@Override
		public void onDateSet(DatePicker view, int selectedYear15,int selectedMonth15, int selectedDay15) {
			Calendar c = Calendar.getInstance();
			c.set(selectedYear15, selectedMonth15, selectedDay15);
			year15 = selectedYear15;
			month15 = selectedMonth15;
			day15 = selectedDay15;
			Date dtjsy_payment = null;
			try {
				dtjsy_payment = formatter.parse(year15 + "-" + (month15 + 1) + "-" + day15);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// A payment date before the delivery date is rejected. Otherwise jsy_payment takes the
			// padded yyyy-MM-dd form that save checks and sends as JSY_Paid_Date.
			if (dtjsy_payment.before(dtdob)) {
				Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
			} else {jsy_payment_date.setText(new StringBuilder().append(String.format("%d-%s-%d", day15, DBAdapter.hmstr[month15],
					year15)));
				jsy_payment = String.format("%04d-%02d-%02d", year15, month15+1, day15);
			}
		}
	};

	public void setCurrentTimeOnView51() {


		final Calendar c = Calendar.getInstance();
		hour1 = c.get(Calendar.HOUR_OF_DAY);
		minute1 = c.get(Calendar.MINUTE);


	}

	public void addListenerOnButton51() {
		time_dob=(ImageButton) findViewById(R.id.time_dob);
		time_dob.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showDialog(TIME_DIALOG_ID51);

			}

		});



	}

	public void setCurrentTimeOnView52() {


		final Calendar c = Calendar.getInstance();
		hour2 = c.get(Calendar.HOUR_OF_DAY);
		minute2 = c.get(Calendar.MINUTE);


	}

	public void addListenerOnButton52() {
		time_discharge=(ImageButton) findViewById(R.id.time_discharge);
		time_discharge.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showDialog(TIME_DIALOG_ID52);

			}

		});



	}

	/**
	 * Connectivity result from onCreate. It is static, so every instance of this activity shares
	 * it.
	 */
	static boolean radio_on = false;


	private TimePickerDialog.OnTimeSetListener timePickerListener51 =
			new TimePickerDialog.OnTimeSetListener() {
				@Override
				public void onTimeSet(TimePicker view, int selectedHour1,
									  int selectedMinute1) {

					hour1 = selectedHour1;
					minute1 = selectedMinute1;

					String AM_PM;
					// Converts to 12-hour text: 14:05 gives "02:05:PM" and 9:30 gives "09:30:AM".
					// Both 0:15 and 12:15 print hour 00, with AM and PM respectively.
					if (selectedHour1 < 12) {
						AM_PM = "AM";

					} else {
						AM_PM = "PM";
						selectedHour1 = selectedHour1 - 12;
					}

					dob_time1 = (String
							.format("%02d:%02d:%s", selectedHour1, selectedMinute1, AM_PM));
					dob_time.setText(String
							.format("%02d:%02d:%s", selectedHour1, selectedMinute1, AM_PM));
				}
			};
	private TimePickerDialog.OnTimeSetListener timePickerListener52 =
			new TimePickerDialog.OnTimeSetListener() {
				@Override
				public void onTimeSet(TimePicker view, int selectedHour2,
									  int selectedMinute2) {

					hour2 = selectedHour2;
					minute2 = selectedMinute2;


					String AM_PM;
					// Same 12-hour conversion as the delivery time; the result goes to
					// discharge_time1 for save.
					if (selectedHour2 < 12) {
						AM_PM = "AM";

					} else {
						AM_PM = "PM";
						selectedHour2 = selectedHour2 - 12;
					}
					discharge_time.setText(String
							.format("%02d:%02d:%s", selectedHour2, selectedMinute2, AM_PM));
					discharge_time1 = (String
							.format("%02d:%02d:%s", selectedHour2, selectedMinute2, AM_PM));
				}
			};

	/**
	 * Pads numbers below 10 with one leading zero: 7 gives "07" and 12 gives "12".
	 */
	private static String pad(int c) {
		return (c >= 10) ? String.valueOf(c) : "0" + String.valueOf(c);
	}


	/**
	 * Shows the given view's drawable in the custom_fullimage_dialog layout. The OK button only
	 * dismisses the dialog.
	 */
	private void loadPhoto(ImageView imageView,int width,int height) {
		ImageView tempImageView=imageView;
		AlertDialog.Builder imageDialog=new AlertDialog.Builder(this);
		LayoutInflater inflater=(LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout=inflater.inflate(R.layout.custom_fullimage_dialog,(ViewGroup) findViewById(R.id.layout_root));
		ImageView image =(ImageView) layout.findViewById(R.id.fullimage);
		image.setImageDrawable(tempImageView.getDrawable());
		imageDialog.setView(layout);
		imageDialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog,int which){
				dialog.dismiss();

			}
		});
		imageDialog.create();
		imageDialog.show();
	}
	/**
	 * Reads one label per row from the comp column for the current language, so the list follows
	 * the locale. An empty query result gives an empty list. Overwrites the shared cursor c.
	 */
	public List<String> getAllDeliveryComp() {
		List<String> labels = new ArrayList<String>();
		// Select All Query
		c = mydb.getSelectComp();
		if (c.moveToFirst()) {
			do {
				labels.add(c.getString(c.getColumnIndex("comp_"+language)));
			} while (c.moveToNext());
		}
		return labels;
	}
	/**
	 * Delivery type labels from the dtype column for the current language, in cursor order. The
	 * dtype listener maps them back to codes.
	 */
	public List<String> getAllDeliveryType() {
		List<String> labels = new ArrayList<String>();
		// Select All Query
		c =mydb.getSelectdtype();
		if (c.moveToFirst()) {
			do {
				labels.add(c.getString(c.getColumnIndex("dtype_"+language)));
			} while (c.moveToNext());
		}
		return labels;
	}
	/**
	 * Delivery place labels from the place column, in cursor order. This column has no language
	 * suffix.
	 */
	public List<String> getAllDeliveryPlace() {
		List<String> labels = new ArrayList<String>();
		// Select All Query
		c =mydb.getSelectDPlace();
		if (c.moveToFirst()) {
			do {
				labels.add(c.getString(c.getColumnIndex("place")));
			} while (c.moveToNext());
		}
		return labels;
	}
	/**
	 * Attendant labels from the name column for the current language. The prefill finds a stored
	 * code's position in this list.
	 */
	public List<String> getSelectDConducted() {
		List<String> labels = new ArrayList<String>();
		// Select All Query
		c =mydb.getSelectDConducted();
		if (c.moveToFirst()) {
			do {
				labels.add(c.getString(c.getColumnIndex("name_"+language)));
			} while (c.moveToNext());
		}
		return labels;
	}
	/**
	 * Death cause labels for the current language. The complication dialog rebuilds the
	 * death_cause spinner from this list when G is chosen.
	 */
	public List<String> getDeathcause() {
		List<String> labels = new ArrayList<String>();

		// Select All Query
		c = mydb.getSelectDeathCauseDelivery();

		if (c.moveToFirst()) {
			do {
				labels.add(c.getString(c.getColumnIndex("cause_"+language)));

			} while (c.moveToNext());
		}
		return labels;
	}

	/**
	 * Back asks for confirmation, and only yes finishes. The dialog cannot be dismissed by tapping
	 * outside it.
	 */
	@Override
	public void onBackPressed() {
		new AlertDialog.Builder(this)
				.setMessage(getResources().getString(R.string.msgExit))
				.setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
										int id) {
						Delivery.this.finish();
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
		// Only the camera request with RESULT_OK is handled. The photo is reloaded from its fixed
		// path because the camera writes to the EXTRA_OUTPUT file instead of returning the image.
		if (requestCode == TAKE_PICTURE) {
			if (resultCode == Activity.RESULT_OK) {

				String imgfile = Environment.getExternalStorageDirectory() + "/ejan/" + _id + ".jpg";
				File file = new File(imgfile);
				if (file.exists()) {
					Bitmap bmp = BitmapFactory.decodeFile(imgfile);
					bimage.setImageBitmap(bmp);
				}
			}
		}
	}

	/**
	 * The code "all", in any case, returns the single entry "All" without a query. Any other code
	 * lists that subcenter's village names.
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
		} else
			lables1.add("All");

		return lables1;
	}
	/**
	 * Names from every row returned by getSelectAsha, in cursor order.
	 */
	public List<String> getAllAshaList() {
		List<String> lables1 = new ArrayList<String>();
		// Select All Query
		c = mydb.getSelectAsha();
		if (c.moveToFirst()) {
			do {
				lables1.add(c.getString(c.getColumnIndex("asha_name")));

			} while (c.moveToNext());
		}


		return lables1;
	}


	/**
	 * Reapplies the application locale each time the activity comes back to the front, so a
	 * language changed elsewhere affects resources loaded afterwards.
	 */
	@Override
	public void onResume() {
		super.onResume();
		setLocale("");
	}
	/**
	 * Takes the language code from GlobalVariable and updates the resource configuration. It also
	 * sets the language field that the label helpers use to choose columns.
	 */
	@Override
	public void setLocale(String lang) {
		language=((GlobalVariable)getApplication()).getLocale();

		Locale myLocale = new Locale(language);
		Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.locale = myLocale;
		res.updateConfiguration(conf, dm);
	}

	/**
	 * Layout back button; it asks the same exit question as onBackPressed before finishing.
	 */
	@Override
	public void Pback(View v) {
		new AlertDialog.Builder(this)
				.setMessage(getResources().getString(R.string.msgExit))
				.setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						Delivery.this.finish();
					}
				})
				.setNegativeButton(getResources().getString(R.string.no), null)
				.show();
	}


	/**
	 * On yes, brings Home to the front with CLEAR_TOP and SINGLE_TOP and passes finish_all.
	 * CLEAR_TOP removes any activities above an existing Home in the task.
	 */
	@Override
	public void Phome(View v) {
		new AlertDialog.Builder(this)
				.setMessage(getResources().getString(R.string.msgExit))
				.setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						Intent intent = new Intent(getApplicationContext(), Home.class);
						intent.putExtra("finish_all", true);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent);
					}
				})
				.setNegativeButton(getResources().getString(R.string.no), null)
				.show();
	}
	/**
	 * Returns str without its last character: "1234" gives "123". str must not be empty, or
	 * substring throws.
	 */
	private static String removeLastChar(String str) {
		return str.substring(0,str.length() - 1);
	}
}
