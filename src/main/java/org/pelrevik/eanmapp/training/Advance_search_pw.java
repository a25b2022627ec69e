/*
 * Lets the user look up beneficiary records by registration id, Aadhaar number or a mix of mobile,
 * names, bank account and financial year, either in the local database or through a SOAP web
 * service. Both search buttons validate the form first. searchInDB then queries DBAdapter, while a
 * Searchpw task calls the advance-search service, and the matches appear in a dialog list. Picking
 * a match that is not yet stored locally starts FetchData, which asks the service for record types
 * 1 to 8 for that id and passes each returned Records element to a parse method that writes it
 * through DBAdapter; the eligible-couple or pregnancy detail screen then opens. Spinner listeners
 * keep the chosen sub-centre, village and ASHA codes in fields, which the register buttons pass on
 * to DirectPWReg.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Activity behind the advanced-search form. It implements OnClickListener so the local search
 * button can be routed through onClick, while the online search button has its own anonymous
 * listener.
 */
public class Advance_search_pw extends ParentActivity implements OnClickListener {
	
	String _id,ec_no;
	
	/**
	 * Counts the filled optional criteria in searchInDB and Searchpw.onPostExecute. Because it is
	 * a field, it is set back to 0 only in their too-few-criteria branches and otherwise keeps its
	 * value into the next search.
	 */
	int val=0;
	/**
	 * Its background only shows the connectivity state found in onCreate; nothing here reads its
	 * checked state.
	 */
	ToggleButton internet_status;
	/**
	 * These location codes come from the launching Intent and are passed unchanged to DirectPWReg,
	 * except healthsubfacility_code, which the sub-centre spinner overwrites.
	 */
	String state_code,district_code,healthblock_code,healthfacility_code,healthsubfacility_code,village_code,taluka_code,healthFacility_Type;
	String modestring = "";
	int case_no1=1;

	/**
	 * Action, namespace and method name for the advance search that Searchpw calls; the action
	 * string is the namespace followed by the method name.
	 */
	private static final String SOAP_ACTION_Server = "http://tempuri.org/GetAdvanceSearchMother";
	private static final String NAMESPACE1 = "http://tempuri.org/";
	private static final String METHOD_NAME_Server = "GetAdvanceSearchMother";
	/**
	 * Service endpoint that both Searchpw and FetchData post to.
	 */
	private static final String SEARCHURL1 = "https://rchrpt.nhm.gov.in/TRCH/webservice.asmx";
	
	/**
	 * Method and action that FetchData calls once per record type to download everything stored
	 * for one registration number.
	 */
	private static final String METHOD_NAME2 = "GetServerRegistrationDetails_Test";			
	private static final String SOAP_ACTION_Server1 = "http://tempuri.org/GetServerRegistrationDetails_Test";
	String ec_id,case_no;	
	/**
	 * c is reassigned by the sub-centre listener and by getAllVillageList. cursor holds the result
	 * of the latest searchInDB, and Beneficiary lists it, including when Searchpw falls back to
	 * the local dialog.
	 */
	Cursor allPWList,c,cursor;
    /**
     * Set from DBAdapter.getInstance in onCreate; every lookup and every write of downloaded
     * records goes through it.
     */
    private DBAdapter mydb;
    SharedPreferences preferences;
    Document parsingDoc;
    
	public static final String LastLogin = "plogin";
	public static final String AID = "aid";
	public static final String SUBID = "anm_id";
	public static final String MyPREFERENCES = "MyPrefs";
	public static final String PREFERENCES="Prefs";
	public static final String SUBID1 = "subid";
	String subId = "";
	SharedPreferences.Editor editor1;
	
	ListView listView;
	Button search,ad_search_create,search_online;
	
	Spinner whose_mobile,sp_subcenter,sp_village,sp_asha,sp_financialYear;
	EditText rch_id_edit,pname_edit,hname_edit,state_id_edit,anm_id_edit,aadharno_edit;
	EditText mobile_edit,bank_edit;
	LinearLayout LLnrLayout,RlnrLayout;
	String anm_id,asha_id;
	String subcenter,block,distt,language,financialYear;
	final String from[] = { "name", "child" , "id", "resources"};
	final int to[] = { R.id.name_entry, R.id.edd_entry, R.id.slno , R.id.dob_entry};
	String RCH_ID="",PW_NAME="",HNAME="",MOBILE="",AADHAR="",BANK="",FINANCIAL="",STATEID="",ANMID="";
	/**
	 * ASHA names for the currently selected village. The village listener clears it before
	 * refilling it, so names from an earlier village never stay in the list.
	 */
	List<String> Asha_lables = new ArrayList<String>();
	/**
	 * Code of the selected village, sent to DirectPWReg as the "village" extra and used to load
	 * the ASHA list. If a lookup finds no row, it keeps the previous code.
	 */
	String village1 = "";
	private String blockCharacterSet = "~#^|$%&*!_@%-+():;?,/>0123456789='<-\"";
	/**
	 * Shared parser used by every parse method. These methods run on FetchData's background
	 * thread, while each task builds its own parser for reading the response document.
	 */
	XMLParser parser = new XMLParser();
	/**
	 * Adapters for the two online-result dialogs, rebuilt every time a dialog opens.
	 */
	SearchAdapter sa;
	SearchAdapter sa1;
	/**
	 * Static connectivity flag, set only in onCreate. validateAndSearchOnline reads it to decide
	 * whether to call the service, and Searchpw.onPostExecute reads it to choose between the
	 * online and local result dialogs.
	 */
	static boolean radio_on = false;
	String village,chc;
	/**
	 * The Application object cast to GlobalVariable. It supplies the default village for the
	 * village spinner and the web-service id and password sent with every request.
	 */
	GlobalVariable globalVariable;
    SharedPreferences sharedpreferences;

 	/**
 	 * Builds the form in a set order. It reads codes from the extras, shows connectivity, fills
 	 * the read-only ANM and state fields, wires the online search button, loads the spinners, and
 	 * finally hooks the local search button to onClick.
 	 */
 	@Override
 	protected void onCreate(Bundle savedInstanceState) {
 	super.onCreate(savedInstanceState);
 	 
 	// Android requires window features to be requested before setContentView, so this line must
 	// stay above the layout call.
 	requestWindowFeature(Window.FEATURE_NO_TITLE);
 	setContentView(R.layout.pw__direct_reg);
 	  mydb=DBAdapter.getInstance(getApplicationContext());
         
 	  internet_status = (ToggleButton) findViewById(R.id.internet_status);
 		
 		// The cast only succeeds when the application class declared for the app is
 		// GlobalVariable.
 		globalVariable = (GlobalVariable) getApplicationContext();
 		ImageView home_screen_capture = (ImageView) findViewById(R.id.home_screen_capture);
 		// The camera icon saves a screenshot of this activity through SuperActivity and confirms
 		// it with a toast.
 		home_screen_capture.setOnClickListener(new OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				SuperActivity.takeScreenshot(Advance_search_pw.this);
 				Toast.makeText(getApplicationContext(), R.string.screen_captured, Toast.LENGTH_SHORT).show();
 				
 			}
 		});
 		
 		  // With no extras, every code field stays null, and the later trims and Intent extras
 		  // receive null.
 		  Bundle bundle = getIntent().getExtras();
 		    if (bundle != null) {
 			taluka_code = bundle.getString("taluka_code");
 			village = bundle.getString("village");
 			chc = bundle.getString("chc");
 			subcenter = bundle.getString("subcenter");
 			block = bundle.getString("block");
 			distt = bundle.getString("distt");
 			anm_id = bundle.getString("anm_id");
 			language = bundle.getString("language");
 		    state_code = bundle.getString("state_code");
 		    district_code = bundle.getString("district_code");
 		    healthblock_code = bundle.getString("healthblock_code");
 		    healthfacility_code = bundle.getString("healthfacility_code");
 		    healthsubfacility_code = bundle.getString("healthsubfacility_code");
 			village_code = bundle.getString("village_code");
 			healthFacility_Type = bundle.getString("HealthFacility_Type");
 		    }
 		    // Connectivity is sampled only here, so a network change after the screen opens is not
 		    // reflected in radio_on or the toggle.
 		    radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
 			if(radio_on){
 				internet_status.setBackgroundResource(R.drawable.btn_internet2);
 			}else{
 				internet_status.setBackgroundResource(R.drawable.btn_internet1);
 			}
 		    TextView tvHead = (TextView) findViewById(R.id.tvheading);
 		    tvHead.setText(getResources().getString(R.string.lb_asp_ads));
 		    
        
 		    ad_search_create = (Button) findViewById(R.id.ad_search_create);
 	 		// The create button starts hidden, and every search path below also sets it to GONE,
 	 		// so nothing in this class makes it visible.
 	 		ad_search_create.setVisibility(View.GONE);
 	 		
 	 		search = (Button) findViewById(R.id.ad_search_save);
 	   	 	
 	   	 	sp_subcenter = (Spinner) findViewById(R.id.subcenter);
 	   	 	sp_asha = (Spinner) findViewById(R.id.asha);
 	   	 	sp_village = (Spinner) findViewById(R.id.village);
 	   	 	rch_id_edit = (EditText) findViewById(R.id.mcts_id);
 	   	 	pname_edit = (EditText) findViewById(R.id.wife_name);
 	   	 	hname_edit = (EditText) findViewById(R.id.husband_name);
 	   	 	mobile_edit = (EditText) findViewById(R.id.mobile);
 	   	 	aadharno_edit = (EditText) findViewById(R.id.adhar);
 	   	 	bank_edit = (EditText) findViewById(R.id.acc_no);
 	   	 	sp_financialYear = (Spinner) findViewById(R.id.sp_financial_year);
 	   	 	state_id_edit = (EditText) findViewById(R.id.state_id);
 	   	 	anm_id_edit = (EditText) findViewById(R.id.anm_id);
 	   	 
 	   	 // ANM id and state code come from the extras and are made non-focusable so the user
 	   	 // cannot edit them; Searchpw sends both to the service.
 	   	 anm_id_edit.setText(anm_id);
 	   	 	anm_id_edit.setFocusable(false);
 	   	 	state_id_edit.setText(state_code);
 	   	 	state_id_edit.setFocusable(false);
 	   	 	
 	   search_online = (Button) findViewById(R.id.search_online);
 	   // Online search runs the same pre-checks as the local button in onClick and then calls
 	   // validateAndSearchOnline instead of validateAndSearch.
 	   search_online.setOnClickListener(new OnClickListener() {

		@Override
		public void onClick(View v) {
			 // Counts which of mobile, wife name, husband name and bank account are non-empty. For
			 // example, mobile and wife name filled with no RCH id or Aadhaar gives a count of 2,
			 // which is below 3, so the alert below is shown.
			 int count=0;
	 		    	if(mobile_edit.getText().toString().length()>0){
	 		    		count++;
	 		    	}
	 		    	if(pname_edit.getText().toString().length()>0){
	 		    		count++;
	 		    	}
	 		    	if(hname_edit.getText().toString().length()>0){
	 		    		count++;
	 		    	}
	 		    	if(bank_edit.getText().toString().length()>0){
	 		    		count++;
	 		    	}
	 		    		
	 		    	// Needs an RCH id, an Aadhaar number, or at least three of the four counted
	 		    	// fields. An RCH id with 1 to 11 characters after trimming, or an Aadhaar
	 		    	// number with 1 to 11 untrimmed characters, is rejected here; longer values go
	 		    	// on to validateAndSearchOnline, which requires exactly 12.
	 		    	if(rch_id_edit.getText().toString().trim().length() == 0 && aadharno_edit.getText().toString().length()==0 && count<3){
	 		    		showAlert(getResources().getString(R.string.lb_asp_perchidam3f));
	 		    	}else if(rch_id_edit.getText().toString().trim().length()>0 && rch_id_edit.getText().toString().trim().length()<12)
					{
						showAlert(getString(R.string.correct_rch_or_aadhar));
					}
				  	else if (aadharno_edit.getText().toString().length()>0 && aadharno_edit.getText().toString().length()<12) 
				  		showAlert(getString(R.string.correct_rch_or_aadhar));
				  	else
	 		    		validateAndSearchOnline(rch_id_edit.getText().toString().trim(),aadharno_edit.getText().toString(),mobile_edit.getText().toString(),pname_edit.getText().toString(),hname_edit.getText().toString(),bank_edit.getText().toString(),financialYear);
		}
   	 });
 	 		
// Must run after all spinners have been found with findViewById, because it sets their adapters
// and listeners.
loadSpinners();

 		// The local search button is handled by the ad_search_save case of this activity's
 		// onClick.
 		search.setOnClickListener(this);

 	}

	/**
	 * Fills the sub-centre and village spinners from the database and attaches listeners that
	 * chain the choices: a sub-centre reloads the villages, a village reloads the ASHAs, and an
	 * ASHA sets asha_id. The financial-year listener keeps financialYear in step with its spinner.
	 */
	public void loadSpinners(){
		 List<String> listUsub = mydb.getAllSubCentersVillageDetsAll();
			ArrayAdapter<String> subcenterAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, listUsub);
			subcenterAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp_subcenter.setAdapter(subcenterAdapter);

			// A sub-centre choice updates healthsubfacility_code and replaces the village
			// spinner's adapter, which in turn fires the village listener for the new list.
			sp_subcenter.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					String label1 = parent.getItemAtPosition(position).toString();
					// First lookup by label. The second query below overwrites the code whenever
					// it finds a row, so its first column takes precedence.
					c = mydb.getSubcenterCode(label1);
					if(c.moveToFirst())
						healthsubfacility_code = c.getString(c.getColumnIndex("HealthSubFacility_Code"));
					
					// If the label has no row in the village details, "all" is kept and
					// getAllVillageList returns only "All".
					String sub_center_code="all";
					c = mydb.getSubcenterCodeVillageDets(label1);
					
					if(c.moveToFirst()){
						sub_center_code=c.getString(0);
						healthsubfacility_code = c.getString(0);
					}
					
					List<String> lables8 = getAllVillageList(sub_center_code);
					ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(Advance_search_pw.this, android.R.layout.simple_spinner_item, lables8);
					dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					sp_village.setAdapter(dataAdapter8);
					
					
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});
			
		
			// Initial village list before any sub-centre event. An empty code is not "all", so
			// getAllVillageList queries the database with an empty sub-centre code.
			List<String> lables8 = getAllVillageList("");
			ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lables8);
			dataAdapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp_village.setAdapter(dataAdapter8);
			// Preselects the village stored in GlobalVariable. ArrayAdapter.getPosition returns -1
			// when that name is not in the list.
			sp_village.setSelection(((ArrayAdapter) sp_village.getAdapter()).getPosition(globalVariable.getVillage()));
			// On each village choice, the ASHA spinner is emptied first and then refilled from the
			// village's ASHAs. village1 is updated only when the village name resolves to a code.
			sp_village.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					Asha_lables.clear();
					sp_asha.setAdapter(null);
					String label1 = parent.getItemAtPosition(position).toString();
					// A local cursor that shadows the field c, so the sub-centre listener's field
					// cursor is left alone.
					Cursor c = mydb.getVillageCode(label1);
					if (c.moveToFirst())
					village1 = c.getString(c.getColumnIndex("village_code"));
					 // Looks up ASHAs for village1. If getVillageCode found nothing, this uses the
					 // code of the previously selected village.
					 c = mydb.getSelectAsha1(village1);
					if (c.moveToFirst()) {
				       do{
					        // "Select" is added only once, as the first entry, and only when the
					        // village has at least one ASHA. With none, the ASHA spinner is left
					        // without an adapter.
					        if(Asha_lables.size()==0){
						        Asha_lables.add("Select");
						        }
							Asha_lables.add(c.getString(c.getColumnIndex("asha_name")));
				            }while(c.moveToNext());

					// The adapter is built only inside the non-empty branch; a village with no
					// ASHA keeps the null adapter set above.
					ArrayAdapter<String> asha_adapter = new ArrayAdapter<String>(Advance_search_pw.this, android.R.layout.simple_spinner_item,Asha_lables);
					asha_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					asha_adapter.notifyDataSetChanged();
					sp_asha.setAdapter(asha_adapter);
					 }
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					// Clearing the adapter keeps a stale ASHA list from showing when no village is
					// selected.
					sp_asha.setAdapter(null);
				}
			});
	
			
			
			// financialYear holds the spinner's current text. Until this listener first fires, it
			// is null, and searchInDB and Searchpw both read it.
			sp_financialYear.setOnItemSelectedListener(new OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					financialYear = sp_financialYear.getSelectedItem().toString();
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
			});
			
			// Resolves the chosen ASHA name to its code. When the label (including "Select") has
			// no row, asha_id keeps its earlier value.
			sp_asha.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					String label1 = parent.getItemAtPosition(position).toString();
				Cursor	c = mydb.getAshaCode(label1);
						if (c.moveToFirst())
							asha_id = c.getString(c.getColumnIndex("asha_code"));
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
	}

	/**
	 * Returns village names for a sub-centre code. "all" in any letter case gives the single entry
	 * "All" without a query. Any other code, including an empty string, is looked up, and no rows
	 * gives an empty list.
	 */
	public List<String> getAllVillageList(String subCenterCode){
		
		List<String> lables1 = new ArrayList<String>();
		if(!subCenterCode.equalsIgnoreCase("all")){
		c = mydb.getSelectVillageNewVillageDets(subCenterCode);
		if (c.moveToFirst()) {
			do {
				lables1.add(c.getString(c.getColumnIndex("village_name")));
			} while (c.moveToNext());
		}
		}
		else
			lables1.add("All");
		
		return lables1;
	}

	/**
	 * Handles the local search and create buttons. The search path runs the same pre-checks as the
	 * online button, then validateAndSearch, which ends in searchInDB.
	 */
	@Override
	public void onClick (View v) {
		 switch(v.getId()) {

 		case R.id.ad_search_save:
 		    // Same criteria count as the online button. Financial year is not counted here,
 		    // although searchInDB counts it.
 		    int count=0;
 		    	if(mobile_edit.getText().toString().length()>0){
 		    		count++;
 		    	}
 		    	if(pname_edit.getText().toString().length()>0){
 		    		count++;
 		    	}
 		    	if(hname_edit.getText().toString().length()>0){
 		    		count++;
 		    	}
 		    	if(bank_edit.getText().toString().length()>0){
 		    		count++;
 		    	}
 		    		
 		    	// Example: an RCH id "12345" has a trimmed length of 5, so the correct-id alert
 		    	// appears. A 13-character id passes this check and is rejected in
 		    	// validateAndSearch, which requires exactly 12.
 		    	if(rch_id_edit.getText().toString().trim().length() == 0 && aadharno_edit.getText().toString().length()==0 && count<3){
 		    		showAlert(getResources().getString(R.string.lb_asp_perchidam3f));
 		    	}else if(rch_id_edit.getText().toString().trim().length()>0 && rch_id_edit.getText().toString().trim().length()<12)
				{
					showAlert(getString(R.string.correct_rch_or_aadhar));
				}
				else if (aadharno_edit.getText().toString().length()>0 && aadharno_edit.getText().toString().length()<12) 
				  	showAlert(getString(R.string.correct_rch_or_aadhar));
				else 
					validateAndSearch(rch_id_edit.getText().toString().trim(),aadharno_edit.getText().toString(),mobile_edit.getText().toString(),pname_edit.getText().toString(),hname_edit.getText().toString(),bank_edit.getText().toString(),financialYear);
 		    
		break;

	// Opens direct registration with the current location, ASHA and village codes, then closes
	// this screen.
	case R.id.ad_search_create:

		Intent i = new Intent(this, DirectPWReg.class);

		i.putExtra("asha_id", asha_id);	
		i.putExtra("village", village1);
		i.putExtra("chc", chc);
		i.putExtra("subcenter", subcenter);
		i.putExtra("block", block);
		i.putExtra("distt", distt);
		i.putExtra("anm_id", anm_id);
		i.putExtra("language", language);
		i.putExtra("state_code", state_code);
		i.putExtra("district_code", district_code);
		i.putExtra("healthblock_code", healthblock_code);
		i.putExtra("healthfacility_code", healthfacility_code);
		i.putExtra("healthsubfacility_code", healthsubfacility_code);
		i.putExtra("village_code",village_code);
		i.putExtra("taluka_code",taluka_code);
		i.putExtra("HealthFacility_Type", healthFacility_Type);
		i.putExtra("finish_all", true);
		// setFlags replaces the earlier flags, so only the last call, with clear-top, single-top
		// and clear-task, takes effect. The repeated finish_all extra simply writes the same value
		// again.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		i.putExtra("finish_all", true);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(i);
		// Finishing here removes the search form from the back stack once registration has
		// started.
		this.finish();
		break;
	 }
	}

	/**
	 * Shows a message with the app name as its title and one button. The button's listener is
	 * empty, because the dialog closes by itself when the button is pressed.
	 */
	public void showAlert(String msg) {
		AlertDialog.Builder adb = new AlertDialog.Builder(
				Advance_search_pw.this);
		adb.setTitle(getResources().getString(R.string.app_name))
				.setMessage(msg)
				.setPositiveButton(
						getResources().getString(R.string.lb_asp_ok),
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface arg0, int arg1) {
																
							}
						}).show();
	}

	/**
	 * Second stage of the local search. It first checks the mobile number, then exact lengths for
	 * the ids and a minimum length for the account number, and only then calls searchInDB.
	 */
	private void validateAndSearch(String rchId, String aadharNo,String mobile, String wifeName, String husName,String accNo, String financialYear) {

		// A non-empty mobile number must have exactly 10 characters, start with 7, 8 or 9, and not
		// be one of the three repeated-digit numbers. For example, "9876543210" passes,
		// "6123456789" fails on its first digit, and "98765" fails on length. On failure, the
		// error is shown on the field and focus moves there.
		if (mobile.trim().length() != 0
				&& ((!(mobile.startsWith("7") || mobile.startsWith("8") || mobile
					.startsWith("9")))
					|| (mobile.length() != 10)
					|| mobile.equalsIgnoreCase("7777777777")
					|| mobile.equalsIgnoreCase("8888888888")
					|| mobile.equalsIgnoreCase("9999999999"))) {
				mobile_edit
						.setError(Html.fromHtml("<font color='black'>"
								+ getResources().getString(R.string.MobileMsg)
								+ "</font>"));
				mobile_edit.requestFocus();
		} else {
				// RCH id and Aadhaar number must each be empty or exactly 12 characters after
				// trimming. A bank account may be empty but not a single character, so "1" is
				// rejected and "12" is accepted.
				if ((rchId.trim().length() != 0) && (rchId.trim().length() != 12))
					showAlert(getResources().getString(R.string.lb_asp_pecri));
				else if ((aadharNo.trim().length() != 0) && (aadharNo.trim().length() != 12))
					showAlert(getResources().getString(R.string.lb_asp_pecan));
				else if ((accNo.trim().length() != 0) && (accNo.trim().length() < 2))
					showAlert(getResources().getString(R.string.lb_asp_pecacn));
				else
					searchInDB(rchId,aadharNo,mobile,wifeName,husName,accNo,financialYear);
		}
	}
	
	/**
	 * Same checks as validateAndSearch, but it ends by starting a Searchpw task when radio_on is
	 * true, or shows the no-connection alert when it is false.
	 */
	private void validateAndSearchOnline(String rchId, String aadharNo,String mobile, String wifeName, String husName,String accNo, String financialYear) {

		if (mobile.trim().length() != 0
				&& ((!(mobile.startsWith("7") || mobile.startsWith("8") || mobile
					.startsWith("9")))
					|| (mobile.length() != 10)
					|| mobile.equalsIgnoreCase("7777777777")
					|| mobile.equalsIgnoreCase("8888888888")
					|| mobile.equalsIgnoreCase("9999999999"))) {
				mobile_edit
						.setError(Html.fromHtml("<font color='black'>"
								+ getResources().getString(R.string.MobileMsg)
								+ "</font>"));
				mobile_edit.requestFocus();
		} else {
				if ((rchId.trim().length() != 0)
						&& (rchId.trim().length() != 12))
					showAlert(getResources().getString(R.string.lb_asp_pecri));
				
				else if ((aadharNo.trim().length() != 0)
						&& (aadharNo.trim().length() != 12))
					showAlert(getResources().getString(R.string.lb_asp_pecan));
				else if ((accNo.trim().length() != 0)
						&& (accNo.trim().length() < 2))
					showAlert(getResources().getString(R.string.lb_asp_pecacn));
				else if (radio_on) {
					// Constructing Searchpw already shows its progress dialog, because the dialog
					// is created in a field initializer; execute then runs the service call off
					// the UI thread.
					new Searchpw(rchId,aadharNo,mobile,wifeName,husName,accNo,financialYear).execute();
				} else {
					showAlert(getString(R.string.lb_ma_pcyi));
				}
		}
	}

	/**
	 * Counts criteria again, this time including financial year, then queries
	 * DBAdapter.searchRecords. The rows stay in the field cursor and are shown by Beneficiary; no
	 * rows gives a not-found toast.
	 */
	public void searchInDB(String rchId,String aadharNo,String mobile,String wifeName,String husName,String accNo,String financialYear){
		
		// Each filled field adds one to val, and a financial year counts only when it is not
		// "select". For example, mobile, wife name and a chosen year give a total of 3 when val
		// starts at 0.
		if(mobile.trim().length() != 0)
			val = val+1;
		
		if(financialYear.length()!=0 && !financialYear.equalsIgnoreCase("select"))
			val = val+1;
		
		if(wifeName.trim().length() != 0)
			val = val+1;
		if(husName.trim().length() != 0)
			val = val+1;
		if(accNo.trim().length() != 0)
			val = val+1;
		 
		
		// rchId arrives already trimmed from the button handler. Aadhaar is compared untrimmed, so
		// spaces alone count as a value here.
		if ((rchId.length() == 0) && (aadharNo.length() == 0) && (val < 3)) {
			val=0;
			Toast.makeText(getApplicationContext(), getResources().getString(R.string.lb_asp_perchidam3f),Toast.LENGTH_SHORT).show();
				}
		else
				{ 
					// Stored in the field rather than a local, because Beneficiary and Searchpw's
					// offline branch read this cursor later.
					cursor = mydb.searchRecords(rchId,aadharNo,mobile,wifeName,husName,accNo,financialYear);
					
					Log.e("advanced cursor", ""+cursor.getCount());
					// Only a non-empty result opens the list dialog; the dialog never opens empty.
					if(cursor.getCount()>0){
						Beneficiary();
						ad_search_create.setVisibility(View.GONE);

					}else{
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.lb_asp_nbe),Toast.LENGTH_SHORT).show();
						ad_search_create.setVisibility(View.GONE);

					}				
				}
				
}
	/**
	 * Lists the local search cursor in a dialog. Tapping a row either downloads that registration
	 * with FetchData or opens the local detail screen. The register button opens DirectPWReg with
	 * the current codes.
	 */
	public void Beneficiary() {
		final Dialog dialog = new Dialog(Advance_search_pw.this);
		dialog.setTitle(getResources().getString(R.string.lb_asp_asr));
		dialog.setContentView(R.layout.search_item);
		dialog.show();
		Button direct = (Button) dialog.findViewById(R.id.ad_searchitem_directpw);
		Button cancel = (Button) dialog.findViewById(R.id.ad_searchitem_cancel);
		ListView search_list = (ListView) dialog.findViewById(R.id.pw_direct_list);
		
		// Local mapping arrays for this adapter, which map "_id" rather than the "id" used by the
		// class fields.
		String from[] = { "name", "child" , "_id", "resources"};
		int to[] = { R.id.name_entry, R.id.edd_entry, R.id.slno , R.id.dob_entry};

		// The adapter reads the field cursor, so a later searchInDB that replaces it does not
		// affect a dialog that is already open.
		LazyCursorAdapterAdvPW ca = new LazyCursorAdapterAdvPW(this,
				R.layout.advanced_single_item, cursor, from, to);
		search_list.setAdapter(ca);
		
		search_list
				.setOnItemClickListener(new OnItemClickListener() {


			@Override
			public void onItemClick(AdapterView<?> parent,
					View view, int position, long id) {
			 // LazyCursor.rchId reads the registration id from the row cursor at the tapped
			 // position.
			 String rchId = LazyCursor.rchId((Cursor) parent.getItemAtPosition(position));
					
					// A registration that is not stored locally is downloaded first. FetchData
					// then opens the detail screen itself once parsing ends.
					if (!mydb.isRCHIDExist(rchId)) {
						// not stored locally yet: download it from the server
						parstDataforRCH(rchId);
						
					} else {
						
						Toast.makeText(Advance_search_pw.this, getResources().getString(R.string.lb_asp_ae),Toast.LENGTH_SHORT).show();
						String _id="";
						
						// Stored records open the pregnancy detail screen if the id is in the
						// pregnancy table; otherwise they open the eligible-couple screen.
						if(mydb.isRCHIDExistInPreg(rchId)){
						Cursor cursor = mydb.getPWId(rchId);
						// The loop keeps the last row's id. With no rows, an empty id is passed to
						// the detail screen.
						while (cursor.moveToNext()) {
							_id = cursor.getString(cursor.getColumnIndex("_id"));
						}
						
						startActivity(new Intent(Advance_search_pw.this, SearchPWDetailActivity.class).putExtra("id", _id));
						}
						else 
						{
						Cursor c = mydb.getEcId(rchId);
						while (c.moveToNext()) {
							_id = c.getString(c.getColumnIndex("id"));
						}
						startActivity(new Intent(Advance_search_pw.this, SearchEcDetailedActivity.class).putExtra("id", _id));
						}
					}

	                   
	                      }
	           
		});

		// Cancel only closes the dialog and leaves the search form as it was.
		cancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// Starts direct registration with the codes collected on this screen, then closes both the
		// dialog and the activity.
		direct.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(Advance_search_pw.this, DirectPWReg.class);

						i.putExtra("asha_id", asha_id);	
						i.putExtra("village", village1);
						i.putExtra("chc", chc);
						i.putExtra("subcenter", subcenter);
						i.putExtra("block", block);
						i.putExtra("distt", distt);
						i.putExtra("anm_id", anm_id);
						i.putExtra("language", language);
						i.putExtra("state_code", state_code);
						i.putExtra("district_code", district_code);
						i.putExtra("healthblock_code", healthblock_code);
						i.putExtra("healthfacility_code", healthfacility_code);
						i.putExtra("healthsubfacility_code", healthsubfacility_code);
						i.putExtra("village_code",village_code);
						i.putExtra("taluka_code",taluka_code);
						i.putExtra("HealthFacility_Type", healthFacility_Type);
						i.putExtra("finish_all", true);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						dialog.dismiss();
						i.putExtra("finish_all", true);
						// This second setFlags replaces the first, so clear-task is part of the
						// flags that take effect.
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(i);
						Advance_search_pw.this.finish();
					}
				});
   

	}
	
	/**
	 * Shows an online result list with only a cancel button. Rows have no click handling here, so
	 * the dialog is display-only.
	 */
	public void fetchonlineBeneficiary(List<HashMap<String, String>> allSearchResult1) {
		final Dialog dialog = new Dialog(Advance_search_pw.this);
		dialog.setTitle(getResources().getString(R.string.lb_asp_asrfo));
		dialog.setContentView(R.layout.fetchsearch);
		dialog.show();
		Button cancel = (Button) dialog.findViewById(R.id.ad_searchitem_cancel);
		ListView search_list1 = (ListView) dialog.findViewById(R.id.searchpw_direct_list);
		
		 sa1 = new SearchAdapter(this,allSearchResult1);
		 search_list1.setAdapter(sa1);
		
		cancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	
}

/**
 * Online counterpart of Beneficiary. It lists the maps built by Searchpw, and a tapped row's
 * "Registration_no" goes through the same download-or-open logic.
 */
public void onlineBeneficiary(List<HashMap<String, String>> allSearchResult) {
	final Dialog dialog = new Dialog(Advance_search_pw.this);
	dialog.setTitle(getResources().getString(R.string.lb_asp_asro));
	dialog.setContentView(R.layout.search_item_mother);
	dialog.show();

	Button direct = (Button) dialog.findViewById(R.id.ad_searchitem_directpw);
	Button cancel = (Button) dialog.findViewById(R.id.ad_searchitem_cancel);

	ListView search_list = (ListView) dialog
			.findViewById(R.id.searchpw_direct_list);

		sa = new SearchAdapter(this,allSearchResult);
	search_list.setAdapter(sa);
	search_list
	.setOnItemClickListener(new OnItemClickListener() {


public void onItemClick(AdapterView<?> parent,
		View view, int position, long id) {
 // Each item is one map built in Searchpw.doInBackground. The key is "Registration_no", and the
 // value is null if that field failed to parse.
 String rchId = ((HashMap<String, String>) parent.getItemAtPosition(position)).get("Registration_no");
		
		if (!mydb.isRCHIDExist(rchId)) {
			// not stored locally yet: download it from the server
			parstDataforRCH(rchId);
			
		} else {
			
			Toast.makeText(Advance_search_pw.this, getResources().getString(R.string.lb_asp_ae),Toast.LENGTH_SHORT).show();
			String _id="";
			
			// Same routing as the local dialog: the pregnancy screen if the id is in the pregnancy
			// table, otherwise the eligible-couple screen, with the last matching row's id.
			if(mydb.isRCHIDExistInPreg(rchId)){
			Cursor cursor = mydb.getPWId(rchId);
			while (cursor.moveToNext()) {
				_id = cursor.getString(cursor.getColumnIndex("_id"));
			}
			
			startActivity(new Intent(Advance_search_pw.this, SearchPWDetailActivity.class).putExtra("id", _id));
			}
			else 
			{
			Cursor c = mydb.getEcId(rchId);
			while (c.moveToNext()) {
				_id = c.getString(c.getColumnIndex("id"));
			}
			
			startActivity(new Intent(Advance_search_pw.this, SearchEcDetailedActivity.class).putExtra("id", _id));
			}
		}

           
              }
   
});

	cancel.setOnClickListener(new OnClickListener() {
		public void onClick(View v) {
			dialog.dismiss();
		}
	});

	// Identical to the local dialog's register button: it dismisses the dialog, starts DirectPWReg
	// with the last flags set, and finishes this screen.
	direct.setOnClickListener(new OnClickListener() {
		public void onClick(View v) {
			Intent i = new Intent(Advance_search_pw.this, DirectPWReg.class);

						i.putExtra("asha_id", asha_id);	
						i.putExtra("village", village1);
						i.putExtra("chc", chc);
						i.putExtra("subcenter", subcenter);
						i.putExtra("block", block);
						i.putExtra("distt", distt);
						i.putExtra("anm_id", anm_id);
						i.putExtra("language", language);
						i.putExtra("state_code", state_code);
						i.putExtra("district_code", district_code);
						i.putExtra("healthblock_code", healthblock_code);
						i.putExtra("healthfacility_code", healthfacility_code);
						i.putExtra("healthsubfacility_code", healthsubfacility_code);
						i.putExtra("village_code",village_code);
						i.putExtra("taluka_code",taluka_code);
						i.putExtra("HealthFacility_Type", healthFacility_Type);
						i.putExtra("finish_all", true);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			dialog.dismiss();
			i.putExtra("finish_all", true);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(i);
			Advance_search_pw.this.finish();
		}
	});

}
	
	/**
	 * Runs the online advance search. It sends the criteria to the service in the background,
	 * turns each returned Records element into a map, and shows the results in onPostExecute. Any
	 * failure outside the per-field parsing sets failed, so a no-connection alert appears instead
	 * of results.
	 */
	class Searchpw extends AsyncTask<Void, Void, Void> {

		/**
		 * Filled only on the worker thread and read only in onPostExecute after the task ends.
		 */
		List<HashMap<String, String>> searchResult = new ArrayList<HashMap<String, String>>();
		String rchId = "", aadharNo = "", mobile = "", wifeName = "", husName = "", accNo = "",
				financialYear = "";
		String resultString = "";
		boolean failed = false;

		/**
		 * Created in a field initializer, so the dialog is shown the moment the task object is
		 * built on the UI thread, before execute is called.
		 */
		ProgressDialog dl = ProgressDialog.show(Advance_search_pw.this, "", "");

		/**
		 * Copies the criteria. A financial year of "Select" or "All", in any letter case, is
		 * replaced by "0"; for example, "All" is sent as "0" and "2" is sent unchanged. A null
		 * year would fail on the comparison.
		 */
		public Searchpw(String rchId, String aadharNo, String mobile,
				String wifeName, String husName, String accNo,
				String financialYear) {
			this.rchId = rchId;
			this.aadharNo = aadharNo;
			this.mobile = mobile;
			this.wifeName = wifeName;
			this.husName = husName;
			this.accNo = accNo;
			this.financialYear = financialYear;

			// the service expects "0" when no financial year is chosen
			if (financialYear.equalsIgnoreCase("Select")
					|| financialYear.equalsIgnoreCase("All"))
				this.financialYear = "0";
		}

		@Override
		protected void onPreExecute() {
			// Replaces the content of the already showing dialog with the app's progress layout
			// and its text.
			dl.setContentView(R.layout.progress_dialog);
			TextView tv = (TextView) dl.findViewById(R.id.pro_textView1);
			tv.setText("Loading search Details");
			dl.show();
		}

		@SuppressWarnings("unused")
		@Override
		protected Void doInBackground(Void... arg0) {
			searchResult.clear();
			try {
				// Request order: service credentials, the search criteria trimmed, then the fixed
				// state code and ANM id from the extras.
				SoapObject request = new SoapObject(NAMESPACE1,
						METHOD_NAME_Server);
				request.addProperty("id", ((GlobalVariable) getApplication())
						.getWebserviceId());
				request.addProperty("pwd", ((GlobalVariable) getApplication())
						.getWebservicePwd());
				request.addProperty("registration_no", rchId.trim());
				request.addProperty("name_wife", wifeName.trim());
				request.addProperty("name_husband", husName.trim());
				request.addProperty("mobile_no", mobile.trim());
				request.addProperty("aadhar_no", aadharNo.trim());
				request.addProperty("Account_No", accNo.trim());
				request.addProperty("financial_yr", financialYear.trim());
				request.addProperty("state_id", state_code.trim());
				request.addProperty("anm_id", anm_id.trim());

				// SOAP 1.1 with dotNet set, which makes ksoap2 encode the request in the style
				// that ASP.NET services expect.
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				Log.i("Sending Request to NIC", METHOD_NAME_Server);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						SEARCHURL1);
				// debug must be true, because responseDump, the raw response text parsed below, is
				// only recorded in debug mode.
				androidHttpTransport.debug = true;
				androidHttpTransport.call(SOAP_ACTION_Server, envelope);

				resultString = androidHttpTransport.responseDump;
				Log.i("Response from NIC", String.valueOf(resultString.length()));

				XMLParser parser = new XMLParser();

				// Each Records element in the raw response becomes one result map; a response with
				// no such elements gives an empty list.
				NodeList nl = parser.getDomElement(resultString)
						.getElementsByTagName("Records");
				for (int i = 0; i < nl.getLength(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();

					Element e = (Element) nl.item(i);

					// Each field has its own try block, so one field that fails to parse leaves
					// the other keys in that map.
					try {
						map.put("Registration_no",
								parser.getValue(e, "Registration_no"));
					} catch (Exception e1) {
						e1.printStackTrace();
					}

					try {
						// The service tag "Name" is stored under "Name_wife".
						// "Benificiary_Address" becomes "Address", "MobileNo" becomes "Mobile_no",
						// and "Benificiary_UID" becomes "Aadhar_No"; the adapters read these map
						// keys.
						map.put("Name_wife", parser.getValue(e, "Name"));
					} catch (Exception e1) {
						e1.printStackTrace();
					}

					try {
						map.put("Address",
								parser.getValue(e, "Benificiary_Address"));
					} catch (Exception e1) {
						e1.printStackTrace();
					}

					try {
						map.put("Mobile_no", parser.getValue(e, "MobileNo"));
					} catch (Exception e1) {
						e1.printStackTrace();
					}

					// Husband name and Aadhaar share one try block, so a failure on the husband
					// field also leaves out the Aadhaar number.
					try {
						map.put("name_husband",
								parser.getValue(e, "name_husband"));
						map.put("Aadhar_No",
								parser.getValue(e, "Benificiary_UID"));
					} catch (Exception e1) {
						e1.printStackTrace();
					}

					searchResult.add(map);
				}
			} catch (Exception E) {
				E.printStackTrace();
				failed = true;
			}

			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				if (dl != null && dl.isShowing()) {
					dl.dismiss();
				}

				// The progress dialog is dismissed before this check, so a failure leaves no
				// spinner on screen.
				if (failed) {
					showAlert(getString(R.string.lb_ma_pcyi));
					return;
				}

				// Recounts the criteria into val in the same way as searchInDB, adding to whatever
				// val already holds.
				if ((mobile.trim().length() != 0))
					val = val + 1;

				if (financialYear.length() != 0
						&& !financialYear.equalsIgnoreCase("select"))
					val = val + 1;

				if (wifeName.trim().length() != 0)
					val = val + 1;
				if (husName.trim().length() != 0)
					val = val + 1;
				if (accNo.trim().length() != 0)
					val = val + 1;

				// Too few criteria gives a toast and resets val to 0; otherwise a result dialog
				// opens.
				if ((rchId.length() == 0) && (aadharNo.length() == 0)
						&& (val < 3)) {
					val = 0;
					Toast.makeText(
							getApplicationContext(),
							getResources().getString(
									R.string.lb_asp_perchidam3f),
							Toast.LENGTH_SHORT).show();
				}

				else {
					// With radio_on true, the online list opens. Otherwise Beneficiary shows the
					// field cursor left by the last local search.
					if (radio_on) {
						onlineBeneficiary(searchResult);
						ad_search_create.setVisibility(View.GONE);
					}
					else {
						Beneficiary();
						ad_search_create.setVisibility(View.GONE);
					}

				// An empty online result still opens the list dialog, and this toast appears over
				// it.
				if (searchResult.isEmpty()) {
						Toast.makeText(
								getApplicationContext(),
								getResources().getString(R.string.lb_asp_nbe),
								Toast.LENGTH_SHORT).show();
						ad_search_create.setVisibility(View.GONE);
					}
				}

			} catch (IllegalArgumentException e) {
				return;
			} catch (Exception e) {
				return;
			} finally {
				dl = null;
			}

		}

	}	
	
	/**
	 * Back button in the layout: just closes this screen.
	 */
	@Override
	 public void Pback(View v) {
		 finish();
	}

	/**
	 * Home button: returns to Home with clear-top and single-top and the finish_all extra, without
	 * finishing this activity itself.
	 */
	@Override
	 public void Phome(View v) {
		 Intent intent = new Intent(getApplicationContext(), Home.class);
		 intent.putExtra("finish_all", true);
		 intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		 startActivity(intent);	
	 }
	
	/**
	 * Starts downloading every record type for one registration id; FetchData opens the matching
	 * detail screen when it finishes.
	 */
	private void parstDataforRCH(String rchId) {
        new FetchData(rchId).execute();
            

    }
	
	/**
	 * Downloads and stores all server data for one registration id. It calls the
	 * registration-details service once for each mode from 1 to 8, parses each Records element
	 * into the database, and then opens the pregnancy or eligible-couple detail screen depending
	 * on the last record kind parsed.
	 */
	class FetchData extends AsyncTask<Void, Void, Void> {
		/**
		 * _mode is the loop counter sent as the Mode property. mode records the kind of the last
		 * parsed record, "ec" or "pw", and stays empty if nothing is parsed.
		 */
		int _mode;
		String mode ="";
		ProgressDialog dl;
		
		String rchId = "",stateCode="";
		public FetchData(String rchId) {
			// The progress dialog is shown as soon as the task is constructed on the UI thread.
			dl = ProgressDialog.show(Advance_search_pw.this, "", "");
			this.rchId = rchId;
			// The state code is the second and third characters of the id, so rchId must have at
			// least three characters. For example, "012345678901" gives "12".
			stateCode = rchId.substring(1,3);
			
			
			
		}

@Override
protected void onPreExecute() {
	
	dl.setContentView(R.layout.progress_dialog);
	TextView tv = (TextView) dl.findViewById(R.id.pro_textView1);
	tv.setText(Advance_search_pw.this.getResources().getString(R.string.lb_asp_ld));
	dl.show();
}
		@SuppressWarnings("unused")
		@Override
		protected Void doInBackground(Void... arg0) {

			// The try surrounds the whole loop, so an exception in any round skips every remaining
			// mode. Records already written stay in the database.
			try {
				// request every record type (modes 1-8) for this RCH id
				_mode=1;
				// One request per mode value from 1 through 8, in increasing order.
				while (_mode < 9) {

					SoapObject request = new SoapObject(NAMESPACE1,	METHOD_NAME2);
					request.addProperty("id", ((GlobalVariable) getApplication()).getWebserviceId());
					request.addProperty("pwd", ((GlobalVariable) getApplication()).getWebservicePwd());
					// Only State_Code, Mode and Registration_no vary between calls. The other
					// location properties are always sent as 0, "0" or "R".
					request.addProperty("ANM_ID", 0);
					request.addProperty("State_Code", stateCode);
					request.addProperty("District_Code", 0);
					request.addProperty("Rural_Urban", "R");
					request.addProperty("HealthBlock_Code", 0);
					request.addProperty("Taluka_Code", 0);
					request.addProperty("HealthFacility_Code", 0);
					request.addProperty("HealthSubFacility_Code", 0);
					request.addProperty("Village_Code", "0");
					request.addProperty("Mode", _mode);
					request.addProperty("Financial_Year","0");
					request.addProperty("Registration_no", rchId);

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);

					HttpTransportSE androidHttpTransport = new HttpTransportSE(SEARCHURL1);
					androidHttpTransport.debug = true;
					androidHttpTransport.call(SOAP_ACTION_Server1, envelope);
					String resultString = androidHttpTransport.responseDump;
					XMLParser parser = new XMLParser();

					// Parses the raw response dump, not the envelope's body. Each Records element
					// is one row of the requested type.
					NodeList nl = parser.getDomElement(resultString).getElementsByTagName("Records");
					for (int i = 0; i < nl.getLength(); i++) {
						HashMap<String, String> map = new HashMap<String, String>();

						Element e = (Element) nl.item(i);

						// Routes each record to its parser by mode. Modes 1 and 2 mark the result
						// as "ec", and modes 3 to 6 and 8 as "pw". Mode 7 falls to the empty
						// default, so its records are fetched but not stored.
						switch (_mode) {
						case 1:// EC Reg
							mode = "ec";
							parseEcData(e);
							break;
						case 2:// EC Tracking
							mode = "ec";
							parseEcTrackingData(e);
							break;
						case 3:// PW Reg
							mode = "pw";
							parsePregRegData(e);
							break;
						case 4:// Preg Reg 2
							mode = "pw";
							parsePregreg1Data(e);
							break;
						case 5:// ANC
							mode = "pw";
							parseANCData(e);
							break;
						case 6:// Delivery
							mode = "pw";
							parseDeliveryData(e);
							break;
						case 8:// PNC
							mode = "pw";
							parsePNCData(e);
							break;

						default:

						}


				}
					// The counter advances only after all of this mode's records are parsed; the
					// loop ends when it reaches 9.
					_mode++;
			
			
			}
			}catch(Exception E){
				
				E.printStackTrace();
				}
			
			return null;
		}
		/**
		 * Chooses the detail screen from mode. Pregnancy modes are requested after the
		 * eligible-couple modes, so any parsed pregnancy record makes mode "pw". With no parsed
		 * records, a not-found toast appears instead.
		 */
		@Override
		protected void onPostExecute(Void result) {
			if (dl != null && dl.isShowing()) {
				dl.dismiss();
			}
			
			String id="";
			if(mode.equalsIgnoreCase("pw")){
			// The loop keeps the last matching row's _id. With no rows, the detail screen receives
			// an empty id.
			Cursor cursor = mydb.getPWId(rchId);
			while (cursor.moveToNext()) {
				id = cursor.getString(cursor.getColumnIndex("_id"));
			}
			
			startActivity(new Intent(Advance_search_pw.this, SearchPWDetailActivity.class).putExtra("id", id));
			}
			else if(mode.equalsIgnoreCase("ec")){
			Cursor c = mydb.getEcId(rchId);
			while (c.moveToNext()) {
				id = c.getString(c.getColumnIndex("id"));
			}
			startActivity(new Intent(Advance_search_pw.this, SearchEcDetailedActivity.class).putExtra("id", id));
			}
			else {
				Toast.makeText(Advance_search_pw.this,  getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
			}
		}
}
	 
	/**
	 * Stores one postnatal visit. It picks the visit column name from PNC_No, looks up the local
	 * beneficiary _id, and writes the record first through ServerPNC and then through
	 * updateInsertPnc.
	 */
	private void parsePNCData(Element e) {
		Integer pnc_visit ;
		String pnc_date = "pnc1_date";
		 // An empty PNC_No becomes 0. A non-numeric value throws NumberFormatException, which ends
		 // FetchData's whole download loop.
		 pnc_visit = Integer.parseInt(parser.getValue(e,"PNC_No").equalsIgnoreCase("") ? "0" : parser.getValue(e,"PNC_No"));
		
	    // Visit numbers 1 to 7 select the matching column name; for example, "3" gives
	    // "pnc3_date". A 0 or any number above 7 keeps the default "pnc1_date".
	    if(pnc_visit == 1)
	    	pnc_date = "pnc1_date";
	    else if(pnc_visit == 2)
	    	pnc_date = "pnc2_date";
	    else if(pnc_visit == 3)
	    	pnc_date = "pnc3_date";
	    else if(pnc_visit == 4)
	    	pnc_date = "pnc4_date";
	    else if(pnc_visit == 5)
	    	pnc_date = "pnc5_date";
	    else if(pnc_visit == 6)
	    	pnc_date = "pnc6_date";
	    else if(pnc_visit == 7)
	    	pnc_date = "pnc7_date";

		String _id = "";
		// Only _id is taken from the beneficiary row. The other two reads are discarded, and with
		// no row, _id stays empty.
		Cursor c = mydb.getBeneficiaryId(parser.getValue(e, "Registration_no"));
		if (c.moveToFirst()) {
		c.getInt(c.getColumnIndex("case_no"));
		_id = c.getString(c.getColumnIndex("_id"));
		c.getString(c.getColumnIndex("ec_no"));
		}
		
		// Keeps the part before the first "T" of each timestamp. A value with no "T" is kept
		// whole, and an empty value gives an empty string.
		String pnc_visit_date[] = parser.getValue(e, "PNC_Date").split("T");
		String death_date[] = parser.getValue(e, "Mother_Death_Date").split("T");
		
		mydb.ServerPNC(parser.getValue(e, "SNo"), 
				parser.getValue(e, "State_Code"), 
				parser.getValue(e, "District_Code"), 
				parser.getValue(e, "Rural_Urban"), 
				parser.getValue(e, "HealthBlock_Code"), 
				parser.getValue(e, "Taluka_Code"), 
				parser.getValue(e, "HealthFacility_Type"),
				parser.getValue(e, "HealthFacilty_Code"), 
				parser.getValue(e, "HealthSubFacility_Code"), 
				parser.getValue(e, "Village_Code"),
				parser.getValue(e, "Registration_no"), 
				parser.getValue(e, "Financial_Yr"), 
				parser.getValue(e, "Financial_Year"), 
				parser.getValue(e, "PNC_No"), 
				pnc_date, 
				parser.getValue(e, "PNC_Type"), 
				pnc_visit_date[0],
				parser.getValue(e, "No_of_IFA_Tabs_given_to_mother"), 
				parser.getValue(e, "DangerSign_Mother"), 
				parser.getValue(e, "DangerSign_Mother_Other"), 
				parser.getValue(e, "ReferralFacility_Mother"), 
				parser.getValue(e, "PPC"), 
				parser.getValue(e, "OtherPPC_Method"), 
				parser.getValue(e, "Mother_Death"), 
				parser.getValue(e, "Place_of_death"), 
				death_date[0], 
				parser.getValue(e, "Mother_Death_Reason"),
				parser.getValue(e, "Mother_Death_Reason_Other"), 
				parser.getValue(e, "Female_child_live"), 
				parser.getValue(e, "Young_child_gender"), 
				parser.getValue(e, "Young_child_age_month"), 
				parser.getValue(e, "Young_child_age_year"), 
				parser.getValue(e, "Infertility_status"), 
				parser.getValue(e, "Remarks"),
				parser.getValue(e, "ANM_ID"),
				parser.getValue(e,"ASHA_ID"),parser.getValue(e,"Mobile_ID"));
		
		// The local visit row uses the beneficiary _id found above. The referral-other field is
		// read only for this call, not for ServerPNC.
		mydb.updateInsertPnc(parser.getValue(e, "ASHA_ID"), _id,parser.getValue(e, "Village_Code"), parser.getValue(e, "ANM_ID"), parser.getValue(e, "Registration_no"),"",
				parser.getValue(e, "PNC_Type"),
				parser.getValue(e, "PNC_No"),
				pnc_visit_date[0],
				parser.getValue(e, "No_of_IFA_Tabs_given_to_mother"),
				parser.getValue(e, "PPC"), 
				parser.getValue(e, "OtherPPC_Method"),
				parser.getValue(e, "DangerSign_Mother"),
				parser.getValue(e, "DangerSign_Mother_Other"), 
				parser.getValue(e,"ReferralFacility_Mother"),
				parser.getValue(e, "ReferralLoationOther_Mother"),
				parser.getValue(e, "Mother_Death"),
				death_date[0],
				parser.getValue(e, "Mother_Death_Reason"), 
				parser.getValue(e, "Mother_Death_Reason_Other"), 
				parser.getValue(e, "Place_of_death"),"");
				
			}

	/**
	 * Stores one delivery record. It looks up the beneficiary's case and couple numbers, updates
	 * that couple's status, and writes the record through ServerDelivery and insertDelivery.
	 */
	private void parseDeliveryData(Element e) {
		
		Cursor c = mydb.getBeneficiaryId(parser.getValue(e,"Registration_no"));
		int case_no = 0;
		String _id = "";
		String ec_no = "";
		if (c.moveToFirst()) {
			case_no = c.getInt(c.getColumnIndex("case_no"));
			_id = c.getString(c.getColumnIndex("_id"));
			ec_no = c.getString(c.getColumnIndex("ec_no"));
		}
		
		// Timestamps are cut at "T" to their date part. Delivery_date is stored as dob, the
		// delivery date.
		String dob[] =  parser.getValue(e, "Delivery_date").split("T");
		String discharge_date[] =  parser.getValue(e, "Discharge_Date").split("T");
		String JSY_Paid_Date[] =  parser.getValue(e, "JSY_Paid_Date").split("T");

		 // Passes the next case number. For example, a stored case_no of 2 sends 3. With no
		 // beneficiary row, it sends an empty couple number and 1.
		 mydb.updatePancstatus(ec_no,case_no + 1);
		 
		//Delivery Details  
		mydb.ServerDelivery(
				parser.getValue(e, "SNo"), 
				parser.getValue(e, "State_Code"), 
				parser.getValue(e, "District_Code"), 
				parser.getValue(e, "Rural_Urban"), 
				parser.getValue(e, "HealthBlock_Code"), 
				parser.getValue(e, "Taluka_Code"), 
				parser.getValue(e, "HealthFacility_Type"), 
				parser.getValue(e, "HealthFacilty_Code"), 
				parser.getValue(e, "HealthSubFacility_Code"), 
				parser.getValue(e, "Village_Code"), 
				parser.getValue(e, "Registration_no"), 
				dob[0], 
				parser.getValue(e, "Delivery_Place"), 
				parser.getValue(e, "Delivery_Location"), 
				parser.getValue(e, "Delivery_Conducted_By"), 
				parser.getValue(e, "Delivery_Conducted_Other"), 
				parser.getValue(e, "Delivery_Type"), 
				parser.getValue(e, "Delivery_Comp1"), 
				parser.getValue(e, "Delivery_Comp2"), 
				parser.getValue(e, "Delivery_Comp3"), 
				parser.getValue(e, "Delivery_Comp4"), 
				parser.getValue(e, "Death_Cause"), 
				parser.getValue(e, "Death_Other"), 
				parser.getValue(e, "Delivery_Outcomes"), 
				parser.getValue(e, "Discharge_Date"), 
				parser.getValue(e, "JSY_Benificiary"), 
				parser.getValue(e, "JSY_Paid_Date"), 
				parser.getValue(e, "JSY_Cheque_no"), 
				parser.getValue(e, "ANM_ID"), 
				parser.getValue(e,"ASHA_ID"), 
				parser.getValue(e,"Delivery_Time"),
				parser.getValue(e,"Discharge_Time"),
				parser.getValue(e,"LiveBirth"),
				parser.getValue(e,"StillBirth"),
				parser.getValue(e,"Delivery_Complication"),
				parser.getValue(e,"Mobile_ID"));
		
		// insertDelivery receives the discharge and payment dates cut at "T", while ServerDelivery
		// above gets both values with their time parts.
		mydb.insertDelivery(parser.getValue(e,"ASHA_ID"), _id,
				parser.getValue(e,"Registration_no"),
				parser.getValue(e,"Village_Code"), 
				parser.getValue(e,"ANM_ID"), 
				dob[0],
				parser.getValue(e,"Delivery_Time"),
				parser.getValue(e,"Delivery_Place"),
				parser.getValue(e,"Delivery_Location"),
				parser.getValue(e,"Delivery_Conducted_By"),
				parser.getValue(e,"Delivery_Conducted_Other"),
				parser.getValue(e,"Delivery_Type"),
				parser.getValue(e,"Delivery_Complication"),
				"",
				"0",
				parser.getValue(e,"Death_Cause"),
				"",
				parser.getValue(e,"LiveBirth"),
				parser.getValue(e,"StillBirth"),
				discharge_date[0],
				parser.getValue(e,"Discharge_Time"),
				parser.getValue(e,"JSY_Benificiary"),
				JSY_Paid_Date[0],
				parser.getValue(e,"JSY_Cheque_no"),
				parser.getValue(e,"DeliveryLocationID"));
					
			}

	/**
	 * Stores one antenatal visit. It sorts the TT date by TT_Code, resolves the beneficiary _id,
	 * writes visit 1 details with insertAncVisit1, writes ServerANC every time, and writes
	 * insertANC only when a local beneficiary was found.
	 */
	private void parseANCData(Element e) {
		//ANC Details
		 String visit_date[] = parser.getValue(e, "ANC_Date").split("T");
		 // Exact string comparison against the three codes below; any other code leaves all three
		 // TT date slots empty.
		 String tt_code = parser.getValue(e,"TT_Code");

			// Each array starts as two nulls, and only the slot matching TT_Code is replaced by
			// the split date. The others pass null at index 0 to the database calls.
			String tt1_date[] = new String[2];
			String tt2_date[] = new String[2];
			String ttb_date[] = new String[2];
	     
			if (tt_code.equals("13")) {
		    	tt1_date = parser.getValue(e, "TT_Date").split("T");
		    } else if (tt_code.equals("14")) {
		    	tt2_date = parser.getValue(e, "TT_Date").split("T");
		    } else if (tt_code.equals("17")) {
		    	ttb_date = parser.getValue(e, "TT_Date").split("T");
		    }
			
			if (tt1_date[0] == null) {
		    	tt1_date[0] = null;
		    }
			if (tt2_date == null || tt2_date[0] == null ) {
				
		    	tt2_date[0] = null;
		    }
			if (ttb_date[0] == null) {
		    	ttb_date[0] = null;
		    }
			
			// Empty death or abortion dates give an empty string at index 0, because splitting ""
			// yields one empty element.
			String death_date[] = parser
					.getValue(e, "Death_Date").split("T");
			String abortion_date[] = parser.getValue(e, "Abortion_date").split("T");
				String asha_id = "";
				String _id = "";
				asha_id = parser.getValue(e,"ASHA_ID");
				
				// _id stays empty when the registration number has no local beneficiary; that
				// empty value blocks the insertANC call at the end.
				Cursor c = mydb.getBeneficiaryId(parser.getValue(e, "Registration_no"));
				if (c.moveToFirst()) {
				_id = c.getString(c.getColumnIndex("_id"));
				}
				
				Integer anc_visit ;
				 // An empty ANC_No becomes 0. A non-numeric value throws and ends FetchData's
				 // loop, before ServerANC runs for this record.
				 anc_visit = Integer.parseInt(parser.getValue(e,"ANC_No").equalsIgnoreCase("") ? "0" : parser.getValue(e,"ANC_No"));
				
				 // Only visit 1 writes anything here. Blood pressure is stored as
				 // systolic/diastolic, so 120 and 80 become "120/80".
				 if(anc_visit == 1)
				 {
				 
				 mydb.insertAncVisit1(asha_id,_id,parser.getValue(e, "Weight"),parser.getValue(e, "BP_Systolic")+"/"+parser.getValue(e, "BP_Distolic"),parser.getValue(e, "Hb_gm"),parser.getValue(e, "Urine_Test"),parser.getValue(e, "IFA_Given"));
				 }else if(anc_visit == 2)
				 {
					 
				 }else if(anc_visit == 3)
				 {
					 
				 }else if(anc_visit == 4)
				 {
					 
				 }
				 
				 
				// The last argument builds a column name from ANC_No: "2" gives "anc2_date", and
				// an empty number gives "anc_date".
				mydb.ServerANC(
						parser.getValue(e, "SNo"), 
						parser.getValue(e, "State_Code"), 
						parser.getValue(e, "District_Code"), 
						parser.getValue(e, "Rural_Urban"), 
						parser.getValue(e, "HealthBlock_Code"), 
						parser.getValue(e, "Taluka_Code"), 
						parser.getValue(e, "HealthFacility_Type"), 
						parser.getValue(e, "HealthFacilty_Code"), 
						parser.getValue(e, "HealthSubFacility_Code"), 
						parser.getValue(e, "Village_Code"), 
						parser.getValue(e, "Registration_no"), 
						parser.getValue(e, "Financial_Yr"), 
						parser.getValue(e, "Financial_Year"), 
						parser.getValue(e, "ANC_No"), 
						parser.getValue(e, "ANC_Type"), 
						visit_date[0], 
						parser.getValue(e, "Pregnancy_Month"), 
						parser.getValue(e, "Abortion_IfAny"), 
						parser.getValue(e, "Abortion_Type"), 
						parser.getValue(e, "Abortion_Preg_Weeks"), 
						parser.getValue(e, "Weight"), 
						parser.getValue(e, "BP_Systolic"),
						parser.getValue(e, "BP_Distolic"), 
						parser.getValue(e, "Odema_Feet"), 
						parser.getValue(e, "Hb_gm"), 
						parser.getValue(e, "Urine_Albumin"), 
						parser.getValue(e, "Urine_Sugar"), 
						parser.getValue(e, "Blood_Sugar_Fasting"), 
						parser.getValue(e, "Blood_Sugar_Post_Prandial"), 
						tt1_date[0],
						tt2_date[0], 
						ttb_date[0], 
						parser.getValue(e, "FA_Given"), 
						parser.getValue(e, "IFA_Given"), 
						parser.getValue(e, "Abdoman_FH"), 
						parser.getValue(e, "Abdoman_FHS"), 
						parser.getValue(e, "Abdoman_FP"), 
						parser.getValue(e, "Foetal_Movements"), 
						parser.getValue(e, "Symptoms_High_Risk"), 
						parser.getValue(e, "Referral_Date"), 
						parser.getValue(e, "Referral_facility"), 
						parser.getValue(e, "Referral_location"), 
						parser.getValue(e, "Maternal_Death"), 
						death_date[0], 
						parser.getValue(e, "Death_Reason"), 
						parser.getValue(e, "ANM_ID"), 
						parser.getValue(e, "ASHA_ID"),
						abortion_date[0],
						parser.getValue(e, "Urine_Test"),
						parser.getValue(e, "BloodSugar_Test"),
						parser.getValue(e, "TT_Date"),
						parser.getValue(e,"TT_Code"),
						parser.getValue(e, "PPMC"),
						parser.getValue(e, "Other"),
						parser.getValue(e,"Mobile_ID"),"anc"+parser.getValue(e, "ANC_No")+"_date");
				// Needs the local beneficiary _id; ServerANC above runs even without it.
				if(!_id.equals(""))
				{
				mydb.insertANC(
						parser.getValue(e, "ASHA_ID"), 
						_id,
						parser.getValue(e,"Registration_no"),
						parser.getValue(e,"Village_Code"), 
						parser.getValue(e,"ANM_ID"), 
						parser.getValue(e, "FacilityPlaceANCDone"),
						visit_date[0],
						parser.getValue(e,"ANC_No"),
						"",
						parser.getValue(e,"ANC_Type"),
						parser.getValue(e,"Abortion_IfAny"),
						parser.getValue(e,"Abortion_Type"),
						parser.getValue(e,"Induced_Indicate_Facility"),
						parser.getValue(e,"Abortion_date"),
						parser.getValue(e,"Weight"),
						parser.getValue(e,"BP_Distolic"),
						parser.getValue(e,"BP_Systolic"),
						parser.getValue(e,"Hb_gm"),
						parser.getValue(e,"Urine_Sugar"),
						parser.getValue(e,"Urine_Albumin"),
						parser.getValue(e,"Blood_Sugar_Fasting"),
						parser.getValue(e,"Blood_Sugar_Post_Prandial"),
						tt1_date[0],
						tt2_date[0],
						ttb_date[0],
						parser.getValue(e,"FA_Given"),
						parser.getValue(e,"IFA_Given"),
						parser.getValue(e,"Abdoman_FH"),
						parser.getValue(e,"Abdoman_FHS"),
						parser.getValue(e,"Abdoman_FP"),
						parser.getValue(e,"Foetal_Movements"),
						parser.getValue(e,"Symptoms_High_Risk"),
						"",
						parser.getValue(e,"Referral_facility"),
						parser.getValue(e,"Referral_location"),
						parser.getValue(e,"Maternal_Death"),
						parser.getValue(e,"Death_Reason"),
						death_date[0]);
				}
				
	}

	/**
	 * Stores the medical part of a pregnancy registration. It cuts the LMP, EDD, HIV and VDRL
	 * timestamps to their dates, then writes the record through NewServerMedical and
	 * insertPregReg2, keyed by registration number.
	 */
	private void parsePregreg1Data(Element e) {
		
		
		//pregnancy registration details
		String lmp_date[] =  parser.getValue(e, "LMP_Date").split("T");
		String edd_date[] =  parser.getValue(e, "EDD_Date").split("T");
		
		String hiv_date[] = parser.getValue(e, "HIV_Date").split("T");
		String vdrl_date[] = parser.getValue(e, "VDRL_Date").split("T");
		
		// NewServerMedical gets VDRL_Date twice, once cut at "T" and once raw. insertPregReg2
		// below receives the raw VDRL and HIV values.
		mydb.NewServerMedical(
				parser.getValue(e, "SNo"), 
				parser.getValue(e, "State_Code"), 
				parser.getValue(e, "District_Code"), 
				parser.getValue(e, "Rural_Urban"), 
				parser.getValue(e, "HealthBlock_Code"), 
				parser.getValue(e, "Taluka_Code"), 
				parser.getValue(e, "HealthFacility_Type"), 
				parser.getValue(e, "HealthFacilty_Code"), 
				parser.getValue(e, "HealthSubFacility_Code"), 
				parser.getValue(e, "Village_Code"), 
				parser.getValue(e, "Registration_no"),
				parser.getValue(e, "Financial_Yr"),
				parser.getValue(e, "Financial_Year"),
				lmp_date[0],
				parser.getValue(e, "Reg_12Weeks"),
				edd_date[0],
				parser.getValue(e, "Blood_Group"),
				parser.getValue(e, "Past_Illness"),
				parser.getValue(e, "OtherPast_Illness"),
				parser.getValue(e, "No_Of_Pregnancy"),
				parser.getValue(e, "Last_Preg_Complication"),
				parser.getValue(e, "Other_Last_Complication"),
				parser.getValue(e, "Outcome_Last_Preg"),
				parser.getValue(e, "L2L_Preg_Complication"),
				parser.getValue(e, "Outcome_L2L_Preg"),
				parser.getValue(e, "Expected_delivery_place"),
				parser.getValue(e, "Place_name"),
				vdrl_date[0],
				parser.getValue(e, "VDRL_Date"),
				parser.getValue(e, "VDRL_Result"), 
				parser.getValue(e, "HIV_Test"),
				hiv_date[0],
				parser.getValue(e, "ANM_ID"),
				parser.getValue(e, "ASHA_ID"),
				parser.getValue(e, "HIV_Result"),
				parser.getValue(e, "Mobile_ID"),parser.getValue(e, "BloodGroup_Test"));
		
		mydb.insertPregReg2(parser.getValue(e, "Registration_no"),lmp_date[0], 
				parser.getValue(e, "Reg_12Weeks"),
				edd_date[0],
				parser.getValue(e, "Past_Illness"),
				parser.getValue(e, "OtherPast_Illness"),parser.getValue(e, "Blood_Group"),
				parser.getValue(e, "No_Of_Pregnancy"),
				parser.getValue(e, "Last_Preg_Complication"),
				parser.getValue(e, "Outcome_Last_Preg"),
				parser.getValue(e, "Other_Last_Complication"),
				parser.getValue(e, "L2L_Preg_Complication"),
				parser.getValue(e, "Other_L2L_Complication"),
				parser.getValue(e, "Outcome_L2L_Preg"),
				parser.getValue(e, "Expected_delivery_place"),
				parser.getValue(e, "VDRL_Date"),
				parser.getValue(e, "VDRL_Result"),
				parser.getValue(e, "HIV_Date"), 
				parser.getValue(e, "HIV_Result"),
				parser.getValue(e, "ANM_ID"),
				parser.getValue(e, "Village_Code"));

}

	/**
	 * Stores a pregnancy registration under an _id derived from the couple's local id and case
	 * number. A record carrying the marker registration date is skipped entirely.
	 */
	private void parsePregRegData(Element e) {
		
		// With no couple row, case_no, ec_id and _id all stay empty, and the record is still
		// written with those empty values.
		Cursor c = mydb.getEcId(parser.getValue(e, "Registration_no"));
 	
		String case_no = "";
		String ec_id = "";
		String _id = "";
		if (c.moveToFirst()) {
			case_no = c.getString(c.getColumnIndex("case_no"));
			ec_id = c.getString(c.getColumnIndex("id"));
			 // String concatenation, not addition. For example, couple id "15" and case_no "2"
			 // give "152".
			 _id = ec_id+case_no;
		}
	
		// this registration date marks a record without a real registration
		if(parser.getValue(e, "Registration_Date").equalsIgnoreCase("1990-01-01T00:00:00+05:30")){
			
			
		}else
		 {
		// Only the date part is kept, for both the registration date and the birth date.
		String reg_date[] =  parser.getValue(e, "Registration_Date").split("T");
		String birth_date[] =  parser.getValue(e, "Birth_Date").split("T");
		
		mydb.ServerPregReg(
				parser.getValue(e, "SNo"), 
				parser.getValue(e, "State_Code"), 
				parser.getValue(e, "District_Code"), 
				parser.getValue(e, "Rural_Urban"), 
				parser.getValue(e, "HealthBlock_Code"), 
				parser.getValue(e, "Taluka_Code"), 
				parser.getValue(e, "HealthFacility_Type"), 
				parser.getValue(e, "HealthFacility_Code"), 
				parser.getValue(e, "HealthSubFacility_Code"), 
				parser.getValue(e, "Village_Code"), 
				parser.getValue(e, "Registration_no"), 
				parser.getValue(e, "Financial_Yr"), 
				parser.getValue(e, "Financial_Year"), 
				parser.getValue(e, "Name_PW"), 
				parser.getValue(e, "Name_H"), 
				parser.getValue(e, "Address"), 
				reg_date[0], 
				parser.getValue(e, "Mobile_No"), 
				parser.getValue(e, "Mobile_Relates_To"), 
				parser.getValue(e, "Religion_Code"), 
				parser.getValue(e, "Caste"), 
				parser.getValue(e, "BPL_APL"), 
				birth_date[0], 
				parser.getValue(e, "Age"), 
				parser.getValue(e, "ANM_ID"), 
				parser.getValue(e, "ASHA_ID"),
				parser.getValue(e, "JSY_Beneficiary"),
				parser.getValue(e, "Mobile_ID"),_id,ec_id,case_no);
		
		 // The local copy uses the same derived _id, so pregnancy rows link back to the couple
		 // they were built from.
		 mydb.insertPregReg1(parser.getValue(e,"ASHA_ID"), 
					_id, parser.getValue(e, "Registration_no"),
						reg_date[0], parser.getValue(e, "Register_srno"),
						parser.getValue(e, "Name_PW"), 
						parser.getValue(e, "Age"),
						birth_date[0], 
						parser.getValue(e, "Address"),
						parser.getValue(e, "Name_H"),
						parser.getValue(e, "Religion_code"),
						parser.getValue(e, "Caste"),
						parser.getValue(e, "Mobile_Relates_To"),
						parser.getValue(e, "Mobile_No"),
						parser.getValue(e, "ANM_ID"),
						parser.getValue(e, "Village_Code"),
						parser.getValue(e, "BPL_APL"));
		
		}	
		}

	/**
	 * Stores one eligible-couple follow-up visit. It finds the couple's local number and id, then
	 * writes the server copy and the local tracking row.
	 */
	private void parseEcTrackingData(Element e) {
		
		String VisitDate[] =  parser.getValue(e, "VisitDate").split("T");
		String ec_no1 = null;
		String id = null;
		Cursor c = mydb.getEcId(parser.getValue(e, "Registration_no"));
		// The loop keeps the last matching row. With no rows, both values stay null and are passed
		// on as null.
		while (c.moveToNext()) {
			ec_no1 = c.getString(c.getColumnIndex("ec_no"));
			id = c.getString(c.getColumnIndex("id"));
		}
		
		mydb.ServerECTracking(
				parser.getValue(e, "State_Code"), 
				parser.getValue(e, "District_Code"), 
				parser.getValue(e, "Rural_Urban"), 
				parser.getValue(e, "HealthBlock_Code"), 
				parser.getValue(e, "Taluka_Code"), 
				parser.getValue(e, "HealthFacility_Type"), 
				parser.getValue(e, "HealthFacilty_Code"), 
				parser.getValue(e, "HealthSubFacility_Code"), 
				parser.getValue(e, "Village_Code"), 
				parser.getValue(e, "Registration_no"), 
				parser.getValue(e, "Financial_Yr"), 
				parser.getValue(e, "Financial_Year"), 
				parser.getValue(e, "Register_srno"), 
				VisitDate[0], 
				parser.getValue(e, "Visit_No"), 
				parser.getValue(e, "Method"), 
				parser.getValue(e, "Other"), 
				parser.getValue(e, "Pregnant"), 
				parser.getValue(e, "Mobile_ID"),
				parser.getValue(e, "Case_no"));
		
		// The third argument is always "1", and Pregnant_test is passed twice, in the seventh and
		// last positions.
		mydb.InsertEcsTracking(ec_no1,
				parser.getValue(e, "Registration_no"),
				"1",
				id,
				VisitDate[0],
				parser.getValue(e, "Pregnant"),
				parser.getValue(e, "Pregnant_test"),
				parser.getValue(e, "Method"),
				parser.getValue(e, "Other"),
				parser.getValue(e, "Visit_No"), 
				parser.getValue(e, "ASHA_ID"),
				parser.getValue(e, "ANM_ID"),
				parser.getValue(e, "Village_Code"),
				parser.getValue(e, "Pregnant_test"));
			
	}

	/**
	 * Stores one eligible-couple registration. It defaults the husband's age, cuts the
	 * registration timestamp to its date, and adds a couple number taken from the local database.
	 */
	private void parseEcData(Element e) {
		String hage;
		// A missing or empty husband age is stored as "0".
		if((parser.getValue(e, "Hus_current_age")==null)|| parser.getValue(e, "Hus_current_age").equalsIgnoreCase("")){
			hage = "0";
			}
		else{
			hage = parser.getValue(e, "Hus_current_age");
		}
	
		// Only the date part of Date_regis is stored, as the last date argument.
		String reg_date[] =  parser.getValue(e, "Date_regis").split("T");
		
		// The couple number comes from mydb.getECNo at the time of writing and is converted to a
		// string.
		mydb.ServerECreg(
				parser.getValue(e, "State_Code"), 
				parser.getValue(e, "District_Code"), 
				parser.getValue(e, "Rural_Urban"), 
				parser.getValue(e, "HealthBlock_Code"), 
				parser.getValue(e, "Taluka_Code"), 
				parser.getValue(e, "HealthFacility_Type"), 
				parser.getValue(e, "HealthFacilty_Code"), 
				parser.getValue(e, "HealthSubFacility_Code"), 
				parser.getValue(e, "Village_Code"), 
				parser.getValue(e, "Registration_no"), 
				parser.getValue(e, "Financial_Yr"), 
				parser.getValue(e, "Financial_Year"), 
				parser.getValue(e, "Register_srno"), 
				parser.getValue(e, "Name_wife"), 
				parser.getValue(e, "Name_husband"), 
				parser.getValue(e, "Whose_mobile"), 
				parser.getValue(e, "Mobile_no"), 
				parser.getValue(e, "Wife_current_age"), 
				parser.getValue(e, "Wife_marry_age"), 
				hage, 
				parser.getValue(e, "Hus_marry_age"),
				parser.getValue(e, "Address"), 
				parser.getValue(e, "Religion_Code"), 
				parser.getValue(e, "Caste"),
				parser.getValue(e, "Male_child_born"), 
				parser.getValue(e, "Female_child_born"), 
				parser.getValue(e, "Male_child_live"), 
				parser.getValue(e, "Female_child_live"), 
				parser.getValue(e, "Young_child_gender"), 
				parser.getValue(e, "Young_child_age_month"), 
				parser.getValue(e, "Young_child_age_year"), 
				parser.getValue(e, "Infertility_status"), 
				parser.getValue(e, "Infertility_refer"),
				parser.getValue(e, "Pregnant"), 
				parser.getValue(e, "Pregnant_test"), 
				parser.getValue(e, "ANM_ID"), 
				parser.getValue(e, "ASHA_ID"),
				parser.getValue(e, "Aadhar_No"), 
				parser.getValue(e, "BPL_APL"),
				parser.getValue(e, "HusbandAadhaar_no"),
				reg_date[0],
				String.valueOf(mydb.getECNo()),
				parser.getValue(e,"Case_no"));
			
	}

}
