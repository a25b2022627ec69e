/*
 * Runs the screen that registers a pregnant woman directly, from entry through validation and
 * saving. onCreate wires the date pickers, number pickers and a spinner chain (sub-centre →
 * village → ASHA), where each selection looks up a code in DBAdapter and refills the next spinner.
 * The registration date must be picked before the LMP, because the LMP dialog bounds and the week
 * count are measured from it. The registration date also sets the financial year, and the LMP sets
 * the week count, the 12-week flag and the EDD. On Next, onClick checks the fields in a fixed
 * order, and saveRecord writes three local rows and queues an XML payload for upload.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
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
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.ByteArrayInputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.pelrevik.control.NumberPickerAge;
import org.pelrevik.control.NumberPickerHage;
import org.pelrevik.control.NumberPickerWeight;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * onClick handles every date field and the Next button. The AdapterView methods implemented here
 * are empty, because each spinner later gets its own anonymous listener that replaces this one.
 */
public class DirectPWReg extends ParentActivity implements View.OnClickListener,AdapterView.OnItemSelectedListener {
	EditText edd,et_name_woman,reg12week,weekReg,last_lmp,reg_date,preg_dob,rchSr_no,hname,mobile,address;
	ImageButton buttonPreg_dob;
	ImageButton date_last_lmp,date_reg;
	Button next2,code_reader;
	Spinner asha,subcenter,village,whose_mobile;
	/**
	 * dtsurvey is the accepted registration date and dtlmp the chosen LMP. dtcdate is today at
	 * midnight. The date listeners compare these to each other, so both sides of each comparison
	 * are parsed through the same formatter and carry no time of day.
	 */
	Date dtlmp,dtsurvey,dtedd,dtndate,dtndate1,dtminDob,dtcdate;
	/**
	 * When parsing, SimpleDateFormat ignores the count of numeric pattern letters, so both the
	 * unpadded strings built in onCreate and the zero-padded strings built in the listeners parse
	 * with this one pattern.
	 */
	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-M-dd");
	/**
	 * strRegDate, strlmpDate, strpreg_dob and stredd hold yyyy-MM-dd text that goes into the
	 * database and the XML. The location codes come from the intent extras or from spinner
	 * lookups. financial_year is set together with strRegDate.
	 */
	String ec_no,cdate,strpreg_dob,strwhose_mobile,strRegDate,state_code,district_code,healthblock_code,healthfacility_code,anm_id,HealthFacility_Type,stredd,asha_id,
	taluka_code,village_code,reg_12week,healthsubfacility_code,subcenter1,strlmpDate,language,financial_year;
	DBAdapter mydb;
	NumberPickerAge wage;
	NumberPickerHage hage;
	NumberPickerWeight weight_reg;
	LinearLayout lay_preg_dob,lay_age;
	Cursor beneficiaryCursor;
	/**
	 * year/month/day hold the registration date and are seeded with today; they are also the
	 * starting date of the LMP dialog. The *lmp fields hold the LMP, the *1 fields the birth date,
	 * and the *mc fields today. Months are zero-based, as Calendar gives them.
	 */
	private int year;
	private int month;
	private int day;
	private int yearlmp;
	private int monthlmp;
	private int daylmp;
	private int year1;
	private int month1;
	private int day1;
	private int yearmc;
	private int monthmc;
	private int daymc;
	EditText et_financial_year;

    private String blockCharacterSet = ".~#^|$%&*!_@%-+():;?,/>0123456789='<-\"";
    private String blockCharacterSet1 = ".~#^|$%&*!_@%-+():.;?/>='<\"";

	/**
	 * The ids passed to showDialog, which calls onCreateDialog the first time each id is shown.
	 */
	static final int DATE_DIALOG_ID = 0;
	private static final int DATE_DIALOG_ID9 = 1;
	private static final int DATE_DIALOG_ID_LMP = 2;
	/**
	 * The list behind the ASHA spinner. The village listener clears and refills it on every
	 * village selection.
	 */
	List<String> Asha_lables = new ArrayList<String>();
	ArrayAdapter<String> asha_adapter;
	 ToggleButton internet_status,internet_status1;
	    /**
	     * Set once in onCreate from Connectivity, only to choose the toggle's background image.
	     */
	    static boolean radio_on=false;

	    /**
	     * Used on the address field. Returning "" drops the typed chunk and returning null keeps
	     * it unchanged.
	     */
	    private InputFilter filterAddress = new InputFilter() {
	        public CharSequence filter(CharSequence source, int start, int end,
	                Spanned dest, int dstart, int dend) {
	             String blockCharacterSet = "^[^\\\\~!@$%^&*{}\\[\\]]*$";
	   
	             // The test is a substring check against the literal text, not a regex match. A
	             // single typed ~, !, @, $, %, &, * or bracket occurs in that text and is dropped,
	             // while letters, digits and commas do not occur in it and pass.
	             if (source != null && blockCharacterSet.contains(("" + source))) {
	                  return "";
	             }
	             return null;
	 
	        }
	 
	   };
	/**
	 * Builds the form. The order matters: the date fields are seeded before the dialogs can open,
	 * and views are looked up before the helpers write into them. The spinner cascade is attached
	 * at the end.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.direct_pw);
		
		// Kept final so that it can be read when the village spinner's initial selection is
		// restored further down.
		final GlobalVariable globalVariable = (GlobalVariable) getApplicationContext();
		
		internet_status=(ToggleButton)findViewById(R.id.internet_status);
	    radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
	        if(radio_on)
	           internet_status.setBackgroundResource(R.drawable.btn_internet2);  
	        else
	          internet_status.setBackgroundResource(R.drawable.btn_internet1);  
	        
	        ImageView   home_screen_capture=(ImageView)findViewById(R.id.home_screen_capture);
	        home_screen_capture.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					 SuperActivity.takeScreenshot(DirectPWReg.this);
					 Toast.makeText(getApplicationContext(), R.string.screen_captured, Toast.LENGTH_SHORT).show();
				}
			});
	        
		 
		et_financial_year=(EditText)findViewById(R.id.et_financial_year);
		
		 // Location codes, ANM id and language come from the launching screen. Without extras they
		 // all stay null.
		 Bundle extras = getIntent().getExtras();
			if (extras != null) {
				state_code = extras.getString("state_code");
				district_code = extras.getString("district_code");
				healthblock_code = extras.getString("healthblock_code");
				
				healthfacility_code = extras.getString("healthfacility_code");
				healthsubfacility_code = extras.getString("healthsubfacility_code");
				village_code = extras.getString("village_code");
				taluka_code = extras.getString("taluka_code");
				anm_id = extras.getString("anm_id");
				language=extras.getString("language");
				subcenter1=extras.getString("subcenter");
				HealthFacility_Type=extras.getString("HealthFacility_Type");
				
				// language picks a database column in getAllwhoseMobile, so a missing value or the
				// literal text "null" falls back to "en".
				if(language==null || language.isEmpty() || language.equals("null")) 
					language="en";
			   
			}
			
			 // Fills year/month/day with today, so the registration and LMP dialogs open on today
			 // and the birth-date age calculation has a year before any date is chosen.
			 setCurrentDateOnView();
		mydb = DBAdapter.getInstance(getApplicationContext()); 
		
		hname = (EditText) findViewById(R.id.hname);
		next2= (Button) findViewById(R.id.next2);
		address = (EditText) findViewById(R.id.address);
		// setFilters replaces any filters the layout set on the field with this single one.
		address.setFilters(new InputFilter[] { filterAddress }); 
		rchSr_no = (EditText) findViewById(R.id.rchSr_no);
		lay_preg_dob = (LinearLayout) findViewById(R.id.lay_preg_dob);
		lay_age = (LinearLayout) findViewById(R.id.lay_age);
		// Limits the register serial to whole numbers from 1 to 999 as they are typed; see
		// InputFilterMinMax.
		rchSr_no.setFilters(new InputFilter[]{new InputFilterMinMax("1", "999")});
		preg_dob = (EditText) findViewById(R.id.preg_dob);
		date_last_lmp = (ImageButton) findViewById(R.id.date_last_lmp);
		last_lmp = (EditText) findViewById(R.id.last_lmp);
		reg12week = (EditText) findViewById(R.id.reg12week);
		weekReg = (EditText) findViewById(R.id.weekReg);
		edd = (EditText) findViewById(R.id.edd);
		// Must run after preg_dob is looked up, because it writes today's date into that field and
		// into strpreg_dob.
		setCurrentDateOnView9();
		
		
		et_name_woman = (EditText) findViewById(R.id.et_name_woman);
			wage=(NumberPickerAge) findViewById(R.id.age);
			hage=(NumberPickerHage) findViewById(R.id.hage);
		reg_date = (EditText) findViewById(R.id.reg_date);
		date_reg= (ImageButton)findViewById(R.id.date_reg);
		buttonPreg_dob= (ImageButton)findViewById(R.id.buttonPreg_dob);
		whose_mobile= (Spinner) findViewById(R.id.whose_mobile);
		mobile = (EditText) findViewById(R.id.mobile);
		weight_reg=(NumberPickerWeight) findViewById(R.id.weight_reg);
		next2.setOnClickListener(this);
		reg_date.setOnClickListener(this);
		date_reg.setOnClickListener(this);
		buttonPreg_dob.setOnClickListener(this);
		preg_dob.setOnClickListener(this);
		last_lmp.setOnClickListener(this);
		date_last_lmp.setOnClickListener(this);
		// These starting values sit just outside the ranges that onClick accepts: a wife's age of
		// 9 is below 10 and a weight of 29 is below 30, so both must be changed before saving. A
		// husband's age of 0 is accepted as not given.
		wage.setValue(9);
		hage.setValue(0);
		weight_reg.setValue(29);
		
		Calendar cal = Calendar.getInstance();
     	yearmc = cal.get(Calendar.YEAR);
     	monthmc = cal.get(Calendar.MONTH);
     	daymc = cal.get(Calendar.DAY_OF_MONTH);
     	// cdate is today with an unpadded month and day. It is stored as a date in insertPreg,
     	// while dtcdate below is the parsed form used for comparisons.
     	cdate=yearmc+"-"+(monthmc+1)+"-"+daymc;
     	
     	try {
     		dtcdate = formatter.parse(yearmc+"-"+(monthmc+1)+"-"+daymc);
			} catch (ParseException e1) {
			e1.printStackTrace();
		}
     	
     	code_reader = (Button) findViewById(R.id.code_reader);

		code_reader.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Starts the scanner for any barcode format. The scanned text comes back through
				// onActivityResult, which fills the name, husband, address and age.
				IntentIntegrator integrator = new IntentIntegrator(
						DirectPWReg.this);
				integrator
						.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
				integrator.setPrompt("Scan");
				integrator.setCameraId(0);
				integrator.setBeepEnabled(true);
				integrator.setBarcodeImageEnabled(false);
				integrator.initiateScan();

			}
		});
		
		// Each label comes from the whose_mobile_name_<language> column; see getAllwhoseMobile.
		List<String> lables1 = getAllwhoseMobile();
		ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lables1);
		dataAdapter2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		whose_mobile.setAdapter(dataAdapter2);
		
		// Maps the shown label back to its whose_mobile_code. If no row matches, strwhose_mobile
		// keeps its previous value, or stays null if none was set.
		whose_mobile.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				String label =parent.getItemAtPosition(position).toString();
				Cursor c=mydb.getMobileCode(label);
				if(c.moveToFirst()){
					strwhose_mobile=c.getString(c.getColumnIndex("whose_mobile_code"));
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}

			
		});
		subcenter= (Spinner) findViewById(R.id.subcenter);
		// This listener is replaced a few lines below, so the empty onItemSelected of this class
		// never runs for the sub-centre spinner.
		subcenter.setOnItemSelectedListener(this);
		List<String> listUsub=mydb.getAllSubCentersVillageDets();
		ArrayAdapter<String> subcenterAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, listUsub);
		subcenterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		subcenter.setAdapter(subcenterAdapter);
		// Start of the cascade. Choosing a sub-centre resolves its code, rebuilds the village
		// spinner, and that in turn fires the village listener, which rebuilds the ASHA spinner.
		subcenter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				String label =parent.getItemAtPosition(position).toString();
				beneficiaryCursor= mydb.getSubcenterCode(label);
				if(beneficiaryCursor.moveToFirst()){
					healthsubfacility_code=beneficiaryCursor.getString(beneficiaryCursor.getColumnIndex("HealthSubFacility_Code"));
				}
				List<String> lables8;
				// If the second lookup finds no row, the code stays "all" and getAllVillageList
				// returns just the single entry "All". The second lookup also overrides
				// healthsubfacility_code from the first one.
				String sub_center_code="all";
				beneficiaryCursor=mydb.getSubcenterCodeVillageDets(label);
    			if(beneficiaryCursor.moveToFirst()){
    				sub_center_code=beneficiaryCursor.getString(0);
    				healthsubfacility_code=beneficiaryCursor.getString(0);
    			}
    			
				 lables8 = getAllVillageList(sub_center_code);
				ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(DirectPWReg.this,
								android.R.layout.simple_spinner_item, lables8);
				dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				village.setAdapter(dataAdapter8);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}

			
		});
		asha= (Spinner) findViewById(R.id.asha);
		asha.setOnItemSelectedListener(this);
		village= (Spinner) findViewById(R.id.village);
		village.setOnItemSelectedListener(this);
		// An empty code is not "all", so this runs the village query with "" before any sub-centre
		// is picked.
		List<String> lables8 = getAllVillageList("");
		ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, lables8);
		dataAdapter8
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		village.setAdapter(dataAdapter8);
		// Restores the village kept in GlobalVariable by finding its position among the current
		// labels.
		village.setSelection(((ArrayAdapter) village.getAdapter()).getPosition(globalVariable.getVillage()));
		// Resolves village_code from the label and then reloads the ASHAs of that village. If the
		// lookup finds nothing, village_code keeps its old value and the ASHA query uses it.
		village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				String label =parent.getItemAtPosition(position).toString();
				beneficiaryCursor= mydb.getVillageCode(label);
				// The ASHA spinner is emptied first, so a village with no ASHAs leaves it with no
				// adapter, and onClick then rejects the null selection.
				Asha_lables.clear();
				asha.setAdapter(null);
         	   if(beneficiaryCursor.moveToFirst()){
					village_code=beneficiaryCursor.getString(beneficiaryCursor.getColumnIndex("village_code"));
				}
         	  beneficiaryCursor=mydb.getSelectAsha1(village_code);
				 if(beneficiaryCursor.moveToFirst()){ 	
					 do{ 
						 // "Select" is added only before the first name, so an empty result adds
						 // no placeholder. onClick treats "Select" as no choice.
						 if( Asha_lables.size()==0)
							 Asha_lables.add("Select");
						 Asha_lables.add(beneficiaryCursor.getString(beneficiaryCursor.getColumnIndex("asha_name"))); 
		         	  }while(beneficiaryCursor.moveToNext()); 		         	       	   
				// creating adapter for spinner
				  ArrayAdapter<String> asha_adapter = new ArrayAdapter<String>(DirectPWReg.this,
							android.R.layout.simple_spinner_item,Asha_lables);
					asha_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					 asha_adapter.notifyDataSetChanged();
					asha.setAdapter(asha_adapter);
				 }
			}
				

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				asha.setAdapter(null);
				
			}

			
		});
		
		// Maps the chosen ASHA name to asha_code. For "Select" or an unknown name no row is read,
		// and asha_id keeps its earlier value.
		asha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				String label =parent.getItemAtPosition(position).toString();
				beneficiaryCursor= mydb.getAshaCode(label);
				if(beneficiaryCursor.moveToFirst()){
					asha_id=beneficiaryCursor.getString(beneficiaryCursor.getColumnIndex("asha_code"));
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}

			
			});
	}
	
    /**
     * Builds the three date dialogs. The listeners do the accepting and rejecting, and the picker
     * limits set here only narrow what can be chosen.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
    	DatePickerDialog dpDialog9 = null;
    switch (id) {
    	case DATE_DIALOG_ID:
    		dpDialog9= new DatePickerDialog(this, datePickerListener,year, month,day);
    		DatePicker datePicker = dpDialog9.getDatePicker();
			// Each dialog's cancel listener comes from GlobalVariable.clearDateField for the field
			// that the dialog fills.
			dpDialog9.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(reg_date));
			Calendar calendar = Calendar.getInstance();
            // A registration date cannot be later than now. datePickerListener also rejects dates
            // before the same day and month of 2014.
            datePicker.setMaxDate(calendar.getTimeInMillis());         
            break;
    	case DATE_DIALOG_ID9:
    		dpDialog9= new DatePickerDialog(this, datePickerListener1,year1, month1,day1);
    		try {
    			DatePicker datePicker9 = dpDialog9.getDatePicker();
    			 dpDialog9.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(preg_dob));
    			    Calendar calendar9 = Calendar.getInstance(); 
    			    // The latest selectable birth date is ten years before today, so the youngest
    			    // possible age is 10, matching the age check in onClick.
    			    calendar9.add(Calendar.YEAR, -10);
    		        datePicker9.setMaxDate(calendar9.getTimeInMillis());
    		        
			} catch (Exception e) {
			}
    		
    		break;
    	case DATE_DIALOG_ID_LMP:

			// Opens on the registration date held in year/month/day. onClick shows this dialog
			// only once dtsurvey is set, and the limits below are measured from it.
			final DatePickerDialog dpDialoglmp = new DatePickerDialog(this,
					datePickerListenerLMP, year, month, day);
			DatePicker datePickerLMP = dpDialoglmp.getDatePicker();
			dpDialoglmp.setOnCancelListener(((GlobalVariable) getApplication()).clearDateField(last_lmp));
			dpDialog9 = dpDialoglmp;
    		try {
     			Calendar calendarlmp = Calendar.getInstance(); 
     			// The LMP may lie from 10 months to 35 days before the registration date. The try
     			// block makes any failure here leave the picker without limits instead of
     			// crashing.
     			calendarlmp.setTime(dtsurvey);
     			calendarlmp.add(Calendar.DAY_OF_MONTH, -35);
     			Calendar mc1 = Calendar.getInstance();
				mc1.setTime(dtsurvey);
				mc1.add(Calendar.MONTH, -10);
		        datePickerLMP.setMinDate(mc1.getTimeInMillis());
		        datePickerLMP.setMaxDate(calendarlmp.getTimeInMillis());
			} catch (Exception e) {
			}
    		
			break;

    	// An unknown id returns null, so showDialog shows nothing.
    	default:
    		dpDialog9 = null;
    		break;
    	}
    	return dpDialog9;
       
    }
    
    /**
     * Pre-fills the birth date with today. The text shows a short month name from DBAdapter.hmstr,
     * indexed by the zero-based month, while strpreg_dob keeps the padded ISO form.
     */
    public void setCurrentDateOnView9() {
     	
     	Calendar c= Calendar.getInstance();
     	year1 = c.get(Calendar.YEAR);
     	month1 = c.get(Calendar.MONTH);
     	day1 = c.get(Calendar.DAY_OF_MONTH);
     	preg_dob.setText(String.format("%d-%s-%d", day1, DBAdapter.hmstr[month1],year1));
	    strpreg_dob=String.format("%04d-%02d-%02d", year1,month1+1,day1);

     }
    
    /**
     * Seeds the registration fields with today. Only the int fields are set; the text field and
     * strRegDate stay empty until a date is accepted.
     */
    public void setCurrentDateOnView() {
     	Calendar c= Calendar.getInstance();
     	year = c.get(Calendar.YEAR);
     	month = c.get(Calendar.MONTH);
     	day = c.get(Calendar.DAY_OF_MONTH);
     }
    
    /**
     * The text field and its icon open the same dialog. Next2 runs the validation chain and saves
     * only if every check passes.
     */
    public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reg_date:
			showDialog(DATE_DIALOG_ID);	
			break;
		case R.id.date_reg:
			showDialog(DATE_DIALOG_ID);				
			break;
		case R.id.preg_dob:
			 showDialog(DATE_DIALOG_ID9);
			break;
		case R.id.buttonPreg_dob:
			 showDialog(DATE_DIALOG_ID9);
			break;
		case R.id.last_lmp:
			// The LMP needs a registration date to measure against, so without one only a hint is
			// shown.
			if (dtsurvey != null)
				showDialog(DATE_DIALOG_ID_LMP);
			else
				Toast.makeText(this, getResources().getString(R.string.lb_dpw_perd), Toast.LENGTH_SHORT).show();
		break;
		case R.id.date_last_lmp:
			if (dtsurvey != null)
				showDialog(DATE_DIALOG_ID_LMP);
			else
				Toast.makeText(this, getResources().getString(R.string.lb_dpw_perd), Toast.LENGTH_SHORT).show();
		break;
		case R.id.next2:
			// The checks run in a fixed order and stop at the first failure, showing one alert for
			// it. saveRecord runs only at the end of the chain.
			if (address.getText().toString().equalsIgnoreCase("")) {
				showAlert(getResources().getString(R.string.EnterAddress));
			} else if (strwhose_mobile.equalsIgnoreCase("0")) {
				showAlert(getResources().getString(R.string.msgWhoseMo));
			} else if (mobile.getText().toString().startsWith("7")
					|| mobile.getText().toString().startsWith("8")
					|| mobile.getText().toString().startsWith("9")) {
				if (mobile.getText().toString().length() != 10) {
					showAlert(getResources().getString(R.string.MobileMsg));
				} else {
					// The three ten-digit numbers made of a single repeated digit are refused with
					// their own message.
					if (mobile.getText().toString()
							.equalsIgnoreCase("7777777777")) {
						showAlert(getResources().getString(R.string.lb_crg_pecmn));
					} else if (mobile.getText().toString()
							.equalsIgnoreCase("8888888888")) {
						showAlert(getResources().getString(R.string.lb_crg_pecmn));
					} else if (mobile.getText().toString()
							.equalsIgnoreCase("9999999999")) {
						showAlert(getResources().getString(R.string.lb_crg_pecmn));
					} else if (asha.getSelectedItem() == null || asha.getSelectedItem().toString().equalsIgnoreCase("Select")) {
						showAlert(getResources().getString(R.string.lb_crg_psa));

					} else if (et_name_woman.getText().toString()
							.equalsIgnoreCase("")) {
						showAlert(getResources().getString(R.string.EnterName));
                        
					}else if (hname.getText().toString().equalsIgnoreCase("")) {
						// The error is shown on the field and focus is moved there, as well as in
						// the alert.
						hname.setError(Html.fromHtml("<font color='black'>"+getResources().getString(R.string.EnterName)+"</font>"));
		                hname.requestFocus();
						showAlert(getResources().getString(R.string.EnterName));
                     
					} else if (strlmpDate == null) {
						showAlert(getResources().getString(R.string.lb_prg_pelmpd));
                       
					} else if (strRegDate == null) {
						showAlert(getResources().getString(R.string.reg_date1));
					} else if (rchSr_no.getText().toString().equalsIgnoreCase("")) {
						showAlert(getResources().getString(R.string.lb_dpw_rsn));
                     
					} else if ((float) wage.getValue() > 49
							|| (float) wage.getValue() < 10) {
						showAlert(getResources().getString(R.string.msgAgeError));
					}else if (((float) hage.getValue() != 0) && (((float) hage.getValue() > 99) || ((float) hage.getValue() < 10))) {
						showAlert(getResources().getString(R.string.bet_age_husband));

					} else if ((float) weight_reg.getValue() == 0) {
						showAlert(getResources().getString(R.string.WeightMsg));
					} else if ((float) weight_reg.getValue() < 30 || (float) weight_reg.getValue() > 200) {
						showAlert(getResources().getString(R.string.rWeightMsg));
					} else {
						saveRecord();
					}
				}
			} else {
				showAlert(getResources().getString(R.string.MobileMsg));
			}
			break;
		}
	}

	/**
	 * Writes the local rows first and then hands the XML to sendGPRSNICreg. The activity closes
	 * only when isRecordFailed reports false.
	 */
	private void saveRecord() {

		// The record number is the count of stored rows plus one, with a 9 appended. For example,
		// a count of 41 gives ec_id "42" and ec_no "429".
		ec_no=String.valueOf((Integer.parseInt(mydb.getTotalECCount())+1))+"9";

		String ec_id=String.valueOf((Integer.parseInt(mydb.getTotalECCount())+1));
		// Eligible-couple row. The literal "99" matches the BPL_APL value in the XML, and "Y" is
		// passed among the fixed defaults.
		mydb.insertEcs(ec_no,district_code, healthblock_code,
				healthfacility_code, subcenter1, village_code,
				strRegDate, et_name_woman.getText().toString(),Float.toString((float) wage.getValue()),hname.getText().toString(),Float.toString((float) hage.getValue()),
				address.getText().toString(),mobile.getText().toString(),"0","0","0","99",
				"0","0","0","0","","","","","","","","",
				"","Y","","","","","","","","","","",
				asha_id,ec_id,"","","","","",
				strwhose_mobile,financial_year,"","","","","","","","",
				"");
		// Pregnancy row, keyed by ec_no and ec_id, with the LMP, EDD, today's cdate and the full
		// location chain.
		mydb.insertPreg(
				asha_id,ec_no,
				et_name_woman.getText().toString(),Float.toString((float) wage.getValue()),
				ec_id,hname.getText().toString(),Float.toString((float) hage.getValue()),mobile.getText().toString(),"",
				strlmpDate,
				"0","0","0",
				stredd,cdate, "",
				anm_id,state_code,district_code,healthblock_code,healthfacility_code,
				healthsubfacility_code,village_code,taluka_code,rchSr_no.getText().toString(),"","0",
			    "1",HealthFacility_Type,financial_year,strRegDate);
		
		// Registration row. It carries the birth date, the 12-week flag and the week count, which
		// the other two rows do not.
		mydb.insertPregReg(
				asha_id,ec_no,"0",
				strRegDate,rchSr_no.getText().toString(),et_name_woman.getText().toString(),
				Float.toString((float) wage.getValue()),strpreg_dob,address.getText().toString(),hname.getText().toString(),Float.toString((float) hage.getValue()),
				"0","0",strwhose_mobile,
				mobile.getText().toString(),"0","0",
				"","","",strlmpDate,
				reg_12week, weekReg.getText().toString().trim(),stredd,"",
				"","","0",
				"","","","","","","","","","",
				"","","0",
				anm_id,village_code,"0");
		

		// Text fields go through TextUtils.htmlEncode, so characters such as & and < in names or
		// the address do not break the XML. Financial_Year takes the first four characters of
		// financial_year; for example, "2024-25" gives "2024".
		String directPW1="<NewDataSet><Records><State_Code>"+state_code+"</State_Code><District_Code>"+district_code+"</District_Code><Rural_Urban>R</Rural_Urban><HealthBlock_Code>"+healthblock_code+"</HealthBlock_Code><Taluka_Code>"+taluka_code+"</Taluka_Code><HealthFacility_Type>"+HealthFacility_Type+"</HealthFacility_Type><HealthFacility_Code>"+healthfacility_code+"</HealthFacility_Code><HealthSubFacility_Code>"+healthsubfacility_code+"</HealthSubFacility_Code><Village_Code>"+village_code+"</Village_Code><Financial_Yr>"+financial_year+"</Financial_Yr><Financial_Year>"+financial_year.substring(0, 4)+"</Financial_Year><Register_srno>"+rchSr_no.getText().toString()+"</Register_srno><Name_wife>"+TextUtils.htmlEncode(et_name_woman.getText().toString())+"</Name_wife><Name_husband>"+TextUtils.htmlEncode(hname.getText().toString())+"</Name_husband><Whose_mobile>"+strwhose_mobile+"</Whose_mobile><Landline_no></Landline_no><Mobile_no>"+mobile.getText().toString()+"</Mobile_no><Date_regis>"+strRegDate+"</Date_regis><Wife_current_age>"+Math.round(wage.getValue())+"</Wife_current_age><Wife_marry_age>0</Wife_marry_age><Hus_current_age>"+Math.round(hage.getValue())+"</Hus_current_age><Hus_marry_age>0</Hus_marry_age><Aadhar_No>0</Aadhar_No><Address>"+TextUtils.htmlEncode(address.getText().toString())+"</Address><Religion_code>0</Religion_code><Caste>0</Caste><Identity_type>0</Identity_type><Identity_number></Identity_number><Male_child_born>0</Male_child_born><Female_child_born>0</Female_child_born><Male_child_live>0</Male_child_live><Female_child_live>0</Female_child_live><Young_child_gender></Young_child_gender><Young_child_age_month>0</Young_child_age_month><Young_child_age_year>0</Young_child_age_year><Infertility_status>N</Infertility_status><Infertility_refer></Infertility_refer><InfertilityOption>0</InfertilityOption><InfertilityReferDH>0</InfertilityReferDH><ANM_ID>"+anm_id+"</ANM_ID><ASHA_ID>"+asha_id+"</ASHA_ID><IP_address></IP_address ><Created_By>"+anm_id+"</Created_By><msg></msg><BPL_APL>99</BPL_APL><HusbandAadhaar_no>0</HusbandAadhaar_no><PW_AadhaarLinked></PW_AadhaarLinked><PW_BankID>0</PW_BankID><PW_AccNo></PW_AccNo><PW_IFSCCode></PW_IFSCCode><PW_BranchName></PW_BranchName><Husband_AadhaarLinked></Husband_AadhaarLinked><Husband_BankID>0</Husband_BankID><Husband_AccNo></Husband_AccNo><Husband_IFSCCode></Husband_IFSCCode><Husband_BranchName></Husband_BranchName><Mobile_ID>"+ec_no+"</Mobile_ID><EID>0</EID><EIDT></EIDT><Husband_EID>0</Husband_EID><Husband_EIDT></Husband_EIDT><Case_no>1</Case_no><Mode>1</Mode><Registration_no>";
    	
		// The payload is split just after the opening Registration_no tag, so sendGPRSNICreg
		// receives the two halves separately rather than as one string.
		String directPW2="</Registration_no><Name_PW>"+TextUtils.htmlEncode(et_name_woman.getText().toString())+"</Name_PW><Name_H>"+TextUtils.htmlEncode(hname.getText().toString())+"</Name_H><Registration_Date>"+strRegDate+"</Registration_Date><Mobile_Relates_To>"+strwhose_mobile+"</Mobile_Relates_To><Birth_Date>"+strpreg_dob+"</Birth_Date><Age>"+Math.round(wage.getValue())+"</Age><Height>"+String.valueOf(weight_reg.getValue())+"</Height><JSY_Beneficiary>S</JSY_Beneficiary><Delete_Mother>0</Delete_Mother><JSY_Payment_Received>S</JSY_Payment_Received><SourceID>3</SourceID><LMP_Date>"+strlmpDate+"</LMP_Date><Reg_12Weeks>"+reg_12week+"</Reg_12Weeks><EDD_Date>"+stredd+"</EDD_Date><Blood_Group>0</Blood_Group><Past_Illness></Past_Illness><OtherPast_Illness></OtherPast_Illness><No_Of_Pregnancy>0</No_Of_Pregnancy><Last_Preg_Complication></Last_Preg_Complication><Last_Preg_Complication_Length>0</Last_Preg_Complication_Length><Other_Last_Complication></Other_Last_Complication><Outcome_Last_Preg>0</Outcome_Last_Preg><L2L_Preg_Complication></L2L_Preg_Complication><L2L_Preg_Complication_Length>0</L2L_Preg_Complication_Length><Other_L2L_Complication></Other_L2L_Complication><Outcome_L2L_Preg>0</Outcome_L2L_Preg><Expected_delivery_place>0</Expected_delivery_place><Place_name></Place_name><VDRL_Test>FALSE</VDRL_Test><VDRL_Date></VDRL_Date><VDRL_Result></VDRL_Result><HIV_Test>FALSE</HIV_Test><HIV_Date></HIV_Date><Past_Illness_Length>0</Past_Illness_Length><HIV_Result></HIV_Result><DeliveryLocationID>0</DeliveryLocationID><BloodGroup_Test>0</BloodGroup_Test></Records></NewDataSet>";
		
		// If isRecordFailed returns true for ec_no, the XML is not queued and the screen stays
		// open behind the alert. The local rows above have already been written.
		if (mydb.isRecordFailed(ec_no) == false) {
			mydb.sendGPRSNICreg(directPW1, directPW2, 0, ec_no, "0", "SetXmlPWDirectData_Entry","1",state_code);
			finish();
		} else {
			showAlert(getString(R.string.sync_failed_msg));
		}
		
	}
	
	/**
	 * Switches between entering a birth date and entering an age. Choosing the birth date derives
	 * one from the current age.
	 */
	public void onRadioButtonClicked(View view) {

		boolean checked = ((RadioButton) view).isChecked();
		// Check which radio button was clicked
		switch (view.getId()) {

		case R.id.sagey:
			if (checked) {
				lay_preg_dob.setVisibility(View.VISIBLE);
				lay_age.setVisibility(View.GONE);
				Calendar c = Calendar.getInstance();
				// Goes back the rounded age in whole years from today. For example, an age of 25
				// gives today's day and month, 25 years earlier.
				c.add(Calendar.YEAR,(int) -Math.round(wage.getValue()));
				year1 = c.get(Calendar.YEAR);
				month1 = c.get(Calendar.MONTH);
				day1 = c.get(Calendar.DAY_OF_MONTH);
				preg_dob.setText(String.format("%d-%s-%d", day1, DBAdapter.hmstr[month1], year1));
				strpreg_dob = String.format("%04d-%02d-%02d", year1, month1 + 1, day1);
			}

			break;
			
		case R.id.sagen:
			if (checked) {
				lay_preg_dob.setVisibility(View.GONE);
				lay_age.setVisibility(View.VISIBLE);
			}

			break;
		}
	}
	
	/**
	 * The column is chosen by language, so "en" reads whose_mobile_name_en. A language without its
	 * own column would make getColumnIndex return -1.
	 */
	public List<String> getAllwhoseMobile() {
		List<String> labels = new ArrayList<String>();
		Cursor cursor = mydb.getSelectMobile();
		while (cursor.moveToNext()) {
			labels.add(cursor.getString(cursor.getColumnIndex("whose_mobile_name_"+language)));
		}
		return labels;
	}
	
	/**
	 * Empty, because every spinner's listener is replaced by its own anonymous listener in
	 * onCreate.
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		
	}

	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
    /**
     * Handles the scanner result. Any other request is passed to the superclass.
     */
    @Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if(result.getContents() == null) {   
                Log.d("MainActivity", "Cancelled scan");
                Toast.makeText(this, getResources().getString(R.string.lb_ecreg_cancelled), Toast.LENGTH_LONG).show();

            } else {
            	
                Log.d("MainActivity", "Scanned"); 
		           
                String s1 = result.getContents();

                // strip the XML declaration before parsing the scanned text
                s1 = s1.replaceAll("\\<\\?xml(.+?)\\?\\>", "").trim();
                String sStringToParse = new String(s1);
                String sAtt = "";
              
                try {
                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                    dbf.setValidating(false);
                    DocumentBuilder db = dbf.newDocumentBuilder();
                    // The text is parsed as UTF-8 XML with validation off. Any parse or later
                    // failure goes to the catch block, leaving whatever fields were already
                    // filled.
                    Document doc = db.parse(new ByteArrayInputStream(sStringToParse.getBytes("utf-8")));
                    NodeList nlRecords = doc.getElementsByTagName("PrintLetterBarcodeData");
                    int num = nlRecords.getLength();
                    // The list is cleared for each scan, so indexes always refer to the current
                    // code.
                    QR_List.clear();
                    for (int i = 0;  i < num;  i++) {
                        Element e = (Element)nlRecords.item(i);
                        NamedNodeMap attributes = e.getAttributes();
                          int numAttrs = attributes.getLength();
                          for (int j = 0; j < numAttrs; j++) {
                            Attr attr = (Attr)attributes.item(j);
                            sAtt = attr.getNodeName();
                             // The attribute name is read and then overwritten, so only the values
                             // are kept, in the order the NamedNodeMap returns them.
                             sAtt = attr.getNodeValue();
                             QR_List.add(sAtt);
                          }
                    }
                    
                	// Fields are taken by position: 1 is the woman's name, 4 the husband's name, 5
                	// to 9 the address parts and 3 the birth year. Fewer than ten values throw an
                	// exception and end the filling there.
                	et_name_woman.setText(QR_List.get(1));
                	String h_name = QR_List.get(4);
                	// Removes "W/O" wherever it appears and keeps the rest as the husband's name.
                	String new_hname = h_name.replace("W/O", "");
                	hname.setText(new_hname);
                	
                	
                	address.setText(  QR_List.get(5) + "," + QR_List.get(6) + "," + QR_List.get(7) + "," +
                						QR_List.get(8) + "," + QR_List.get(9) );
                	
                	
                	DateFormat dateFormat; 
        	        dateFormat = new SimpleDateFormat("yyyy");
        	        Date date = new Date(); 
        	        // The age is the current year minus the scanned year; for example, 2025 minus
        	        // 1998 gives 27. A non-numeric year throws and leaves the age unchanged.
        	        int date1=  Integer.parseInt(dateFormat.format(date)); 
                	int date2=  Integer.parseInt(QR_List.get(3));
                	
                	int DOB=date1-date2;
                	
                	wage.setValue(DOB);
                	
                	
                } catch(Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    
    
    /**
     * Holds the attribute values of the last scan; onActivityResult reads from it by index.
     */
    ArrayList<String> QR_List = new ArrayList<String>();
	
	/**
	 * "all" yields the single label "All" without a query. Any other code, including "", loads the
	 * village names of that sub-centre, and an empty result gives an empty list.
	 */
	public List<String> getAllVillageList(String subCenterCode) {
		List<String> lables1 = new ArrayList<String>();
		if(!subCenterCode.equalsIgnoreCase("all")){
			beneficiaryCursor=  mydb.getSelectVillageNewVillageDets(subCenterCode);
			if(beneficiaryCursor.moveToFirst()){
				do{
					lables1.add(beneficiaryCursor.getString(beneficiaryCursor.getColumnIndex("village_name")));
				}while(beneficiaryCursor.moveToNext());
			}
		}else{
			lables1.add("All");
		}
		return lables1;
	}

	

	/**
	 * Loads every ASHA name without a village filter, so the list can be empty.
	 */
	public List<String> getAllAshaList() {
		List<String> lables1 = new ArrayList<String>();
		beneficiaryCursor= mydb.getSelectAsha();
		if(beneficiaryCursor.moveToFirst()){
			do{
				lables1.add(beneficiaryCursor.getString(beneficiaryCursor.getColumnIndex("asha_name")));
			}while(beneficiaryCursor.moveToNext());
		}
		return lables1;
	}
	
	/**
	 * Accepts an LMP that is not after the registration date, then fills in the weeks, the 12-week
	 * flag and the EDD from it.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListenerLMP = new DatePickerDialog.OnDateSetListener() {
		 

            // when the date is set, below method will be called.

            public void onDateSet(DatePicker view, int selectedYear,

                    int selectedMonth, int selectedDay) {

            	Calendar c= Calendar.getInstance();
            	c.set(selectedYear,selectedMonth, selectedDay);
            	yearlmp = selectedYear;
            	monthlmp = selectedMonth;
            	daylmp = selectedDay;
            	try {
        			// dtlmp is parsed through the shared formatter, so it is at midnight, just
        			// like dtsurvey.
        			dtlmp = formatter.parse(String.format("%04d-%02d-%02d", yearlmp,monthlmp+1,daylmp));
        			
        		} catch (ParseException e) {
        			e.printStackTrace();
        		}
                
                // These checks repeat the dialog's limits in case the picker allows other dates. A
                // rejected date leaves all the LMP fields as they were.
                if(dtsurvey==null){
                	Toast.makeText(getBaseContext(), getResources().getString(R.string.lb_dpw_perd), Toast.LENGTH_SHORT).show();
                }else if (dtlmp.getTime() > dtsurvey.getTime()) {
            		
                	Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
            	}else {
            		
            		last_lmp.setText(String.format("%d-%s-%d", daylmp, DBAdapter.hmstr[monthlmp],yearlmp));
                	strlmpDate=String.format("%04d-%02d-%02d", yearlmp,monthlmp+1,daylmp);
                	 
                	 // Whole days between the two dates, then whole weeks. For example, 84 days
                	 // gives 12 weeks and the flag "true", while 91 days gives 13 weeks and
                	 // "false".
                	 long diff_current = Math.abs(dtlmp.getTime() - dtsurvey.getTime());
                	 diff_current = diff_current / (24 * 60 * 60 * 1000);
                 	 long diffMonths = diff_current / 30;
                 	 
                 	 Long week = diff_current / 7;
                 	 weekReg.setText(String.valueOf(week));
                 	 if(week<=12 ){               		 
                 		reg12week.setText(getResources().getString(R.string.yes));
                 		reg_12week="true";
                 	 }else{
                 		reg12week.setText(getResources().getString(R.string.no));
                 		reg_12week="false";
                 	 }

               	 // expected delivery date: 280 days after the LMP
               	 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
               	 // mc is the same object as c, which holds the LMP set from the picker, so adding
               	 // 280 days moves it to the EDD, 40 weeks later.
               	 Calendar mc = c;
               	 mc.add(Calendar.DATE, 280);
                 	dtedd=mc.getTime();
               	 String dt = sdf.format(mc.getTime());
                 edd.setText(dt);
        		// The second setText replaces the ISO text with the display form from
        		// DBAdapter.strtodate, while stredd keeps the ISO form for saving.
        		edd.setText(DBAdapter.strtodate(dt));
        		 stredd=dt;
            	}
            	
            }

    };

	/**
	 * Accepts a registration date and derives the financial year. The LMP can be chosen only after
	 * this has set dtsurvey.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		 

            // when the date is set, below method will be called.

            public void onDateSet(DatePicker view, int selectedYear,

                    int selectedMonth, int selectedDay) {

            	Calendar c= Calendar.getInstance();
            	c.set(selectedYear,selectedMonth, selectedDay);
            	year = selectedYear;
            	month = selectedMonth;
            	day = selectedDay;
            	try {
        			dtsurvey = formatter.parse(year+"-"+(month+1)+"-"+day);
        			// The lower limit is the same day and month in 2014.
        			dtminDob = formatter.parse("2014-"+(month+1)+"-"+day);
        			
        		} catch (ParseException e) {
        			e.printStackTrace();
        		}
                
        		 // dtcdate and dtsurvey are both at midnight, so choosing today is not after
        		 // dtcdate and is accepted.
        		 if (dtsurvey.after(dtcdate)||(dtsurvey.before(dtminDob))){
                 	Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
                 	
                 }else{
            		reg_date.setText(String.format("%d-%s-%d", day, DBAdapter.hmstr[month],year));
            		strRegDate=String.format("%04d-%02d-%02d", year,month+1,day);
            		
            		// financial year runs from April to March
            		if(month+1<=3){
       				 // A month from 1 to 3 belongs to the year that began the April before. For
       				 // example, month 2 of 2025 gives "2024-25", while month 5 of 2025 gives
       				 // "2025-26".
       				 financial_year=String.valueOf(year-1)+"-"+String.valueOf(year%100);
               	 }else{
       				 financial_year=String.valueOf(year)+"-"+String.valueOf((year+1)%100);
               	 }
       			   et_financial_year.setText(financial_year);
						
            	}
            	
            }

    };
    /**
     * Accepts a birth date that is not in the future and sets the wife's age from it.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener1 = new DatePickerDialog.OnDateSetListener() {
		 

            // when the date is set, below method will be called.

            public void onDateSet(DatePicker view, int selectedYear9,

                    int selectedMonth9, int selectedDay9) {

            	Calendar c= Calendar.getInstance();
            	c.set(selectedYear9,selectedMonth9, selectedDay9);
            	year1 = selectedYear9;
            	month1 = selectedMonth9;
            	day1 = selectedDay9;
            	
            	Calendar mc = Calendar.getInstance();
     	        yearmc = mc.get(Calendar.YEAR);
     	        monthmc = mc.get(Calendar.MONTH);
     	        daymc = mc.get(Calendar.DAY_OF_MONTH);
     	       
                // c keeps the current time of day after set, so today's date compares as not after
                // now and is accepted.
                if (c.after(mc)){
                	Toast.makeText(getBaseContext(), getResources().getString(R.string.dateAlert), Toast.LENGTH_SHORT).show();
                }else{
	            	preg_dob.setText(String.format("%d-%s-%d", day1, DBAdapter.hmstr[month1],year1));
	             	strpreg_dob=String.format("%04d-%02d-%02d", year1,month1+1,day1);
	             	
	             	
	             	// Subtracts whole years using year, which is the registration year once chosen
	             	// and otherwise today's year. Birth year 2000 with year 2025 gives 25,
	             	// whatever the month.
	             	int age_year = year - year1;				
					wage.setValue(age_year);
				
            	}
            	
            }

    };
 /**
  * A one-button alert under the app name, used for each validation message.
  */
 public void showAlert(String msg)
 {
	AlertDialog.Builder adb=new AlertDialog.Builder(this);
	adb.setTitle(getResources().getString(R.string.app_name)).setMessage(msg).setPositiveButton(getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener(){
		public void onClick(DialogInterface arg0, int arg1) {}
		}).show();
 }
 
 /**
  * Asks before leaving; only "yes" finishes this screen.
  */
 @Override
 public void Pback(View v) {
 	new AlertDialog.Builder(this)
 			.setMessage(getResources().getString(R.string.msgExit))
 			.setCancelable(false)
 			.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
 				public void onClick(DialogInterface dialog, int id) {
 					finish();
 				}
 			})
 			.setNegativeButton(getResources().getString(R.string.no), null)
 			.show();
 }

 /**
  * Asks before going home; "yes" starts Home with the finish_all extra.
  */
 @Override
 public void Phome(View v) {
 	new AlertDialog.Builder(this)
 			.setMessage(getResources().getString(R.string.msgExit))
 			.setCancelable(false)
 			.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
 				public void onClick(DialogInterface dialog, int id) {
 					Intent intent = new Intent(
 							getApplicationContext(),
 							Home.class);
 					intent.putExtra("finish_all", true);
 					// CLEAR_TOP with SINGLE_TOP brings back the existing Home and closes the
 					// activities above it, instead of starting another Home.
 					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
 							| Intent.FLAG_ACTIVITY_SINGLE_TOP);
 					startActivity(intent);
 				}
 			})
 			.setNegativeButton(getResources().getString(R.string.no), null)
 			.show();
 }
 /**
  * Sends one XML string to the SetXmlPWDirectData_Entry SOAP method on a background thread. A
  * progress dialog is shown from before the call until the result toast.
  */
 class PregregSatus extends AsyncTask<Void, Void, String> {
 	
	private String SOAP_ACTION = "http://tempuri.org/";
	private String NAMESPACE1 = "http://tempuri.org/";
	private String URL1 = "https://records.example/webservice.asmx";
	String resultString, resultString1, mobile_id,msg;
	ProgressDialog progressDialog;
	Context context;
	public PregregSatus(Context cotext, String msg) {
		this.context = cotext;
		this.msg = msg;
	}
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(getResources().getString(R.string.lb_ma_loading));
		progressDialog.show();	
	}
	@Override
	protected String doInBackground(Void... params) {
		try {
			SoapObject request = new SoapObject(NAMESPACE1,"SetXmlPWDirectData_Entry");
			// The credentials come from GlobalVariable, and the XML passed to the constructor goes
			// in as xmlData.
			request.addProperty("id", ((GlobalVariable) getApplication()).getWebserviceId());
			request.addProperty("pwd", ((GlobalVariable) getApplication()).getWebservicePwd());
			request.addProperty("xmlData", msg);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			// dotNet makes ksoap2 write the envelope in the form that .NET ASMX services expect.
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL1);
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION + "SetXmlPWDirectData_Entry",
					envelope);
			// responseDump is the raw response text, which is available because debug is switched
			// on above.
			resultString = androidHttpTransport.responseDump;
			Log.e("Response", resultString);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// After an exception resultString is still null, and the toast then shows "null" after its
		// label.
		return resultString;
	}
	
	@Override
	protected void onPostExecute(String result) {
		// Runs on the UI thread, so the dialog shown in onPreExecute is dismissed here.
		progressDialog.dismiss();
		Toast.makeText(context, getResources().getString(R.string.lb_dpw_resit)+result, Toast.LENGTH_SHORT)
				.show();
		
	}

 }
 
 /**
  * An InputFilter that allows an edit only if the resulting text is an integer within the bounds;
  * the bounds may be given in either order.
  */
 public class InputFilterMinMax implements InputFilter {
 	   
 	 private int min, max;
 	   
 	 public InputFilterMinMax(int min, int max) {
 	     this.min = min;
 	     this.max = max;
 	    }
 	 
 	 /**
 	  * This constructor throws NumberFormatException if either bound is not an integer.
 	  */
 	 public InputFilterMinMax(String min, String max) {
 	     this.min = Integer.parseInt(min);
 	     this.max = Integer.parseInt(max);
 	    }

 	 @Override
 	 public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
 	  try 
 	  	{
 	   // The new text is appended to the current text rather than placed at the cursor. With
 	   // bounds 1 to 999, "99" plus "9" gives 999 and is kept, while "999" plus "9" gives 9999 and
 	   // is dropped, as is a first "0".
 	   int input = Integer.parseInt(dest.toString() + source.toString());
 	   if (isInRange(min, max, input))
 		   
 	    return null;
 	   	} catch (NumberFormatException nfe) { }
 	  // Returning "" drops the edit, both when the number is out of range and when the text is not
 	  // a number, such as an empty field with nothing typed.
 	  return "";
 	}

 	/**
 	 * Checks whether c lies between a and b inclusive, whichever of a and b is larger. For
 	 * example, a=999, b=1 treats 500 as in range.
 	 */
 	private boolean isInRange(int a, int b, int c) 
 	  	{
 		boolean inrange;
 		if (b > a)
         {
 	   if ((c <= b) && (c >= a)) 
 	   {
 	   inrange = true;
 	   } 
 	   else 
 	   {
 	   inrange = false;
 	   } 
 	       }
 		else
 		{
 	   if ((c <= a) && (c >= b)) 
 	   {
 	   inrange = true;
 	   } 
 	   else 
 	   {
 	   inrange = false;
 	   }
 		}
 	 return inrange;
 	}}
 
}
