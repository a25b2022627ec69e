/*
 * Downloads record sets from a SOAP service, one request per numeric Mode built from the stored
 * location codes, then parses every Records element of the raw response and writes it into the
 * local database through DBAdapter. A btnecsreg click starts a chain of AsyncTasks in which each
 * onPostExecute starts the next, from ECReg through ChildTracking, which then starts one
 * VillageProfile per village. The other buttons run one download inside onClick itself. All paths
 * share the activity fields: the codes from onCreate feed every request, while resultString, the
 * cursor c and the id fields are overwritten record by record.
 */
package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import org.pelrevik.control.MyTextView;
import java.util.HashMap;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.widget.TextView;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 * Screen that reads the worker and location codes from the intent extras and wires the
 * click listeners of its record buttons.
 */
public class Update extends Activity implements View.OnClickListener {
	/**
	 * SOAP action and method name of the village record operation. VillageProfile writes these
	 * same strings out inline instead of reading the constants, so editing them here does not
	 * change what that task sends.
	 */
	private static final String SOAP_ACTION_VILL = "http://tempuri.org/GetVillageWiseRecord";
	private static final String METHOD_NAME_VILL = "GetVillageWiseRecord";

	/**
	 * Namespace, action and method of the registration-details operation, plus an endpoint
	 * address. Every Mode request in this class builds its own SoapObject and HttpTransportSE from
	 * inline literals of the same form, so these constants and the requests have to be kept in
	 * step by hand.
	 */
	private static final String NAMESPACE1 = "http://tempuri.org/";
	private static final String SOAP_ACTION = "http://tempuri.org/GetServerRegistrationDetails"; 
	private static final String METHOD_NAME = "GetServerRegistrationDetails"; 
	private static final String URL1 = "https://records.example/service/webservice.asmx";

	/**
	 * Clickable rows of the layout. onClick tells them apart by reference equality, so each field
	 * must hold the exact view instance found in onCreate; a row that is never looked up stays
	 * null and can never match a click.
	 */
	LinearLayout btnAll,btnecsreg,btnecstracking,btnAnc,btnPregReg, btnChildPnc, btnDelivery, btnPncVisit, btnInfant,btnImnci, btnInfantTracking, btnChildMedical, btnMotherMedical;
	MyTextView tvheading;
	/**
	 * Location names and anm_id copied from the intent extras. anm_id is sent as the ANM_ID
	 * property of every request, so a null here goes out as a null property in every download.
	 */
	String block1,village1,chc1,subcenter1,distt1, anm_id;

	/**
	 * Raw SOAP response of the most recent request. Every button block and every task overwrites
	 * it, so it only ever holds the body parsed last. The ANC, delivery and infant-tracking button
	 * blocks also show it in an alert before parsing.
	 */
	String resultString;
	/**
	 * case_no is the text read from getEcId in the pregnancy downloads and becomes part of the
	 * built _id. infant_no is the field set by the child lookups; some blocks declare a local
	 * infant_no that hides it.
	 */
	String case_no,infant_no;
	/**
	 * arep_id starts at -1, but onCreate overwrites it whenever extras exist, and Bundle.getInt
	 * yields 0 if the key is missing. case_no1 starts at 1 and is replaced by the case_no column
	 * each time a beneficiary lookup finds a row, otherwise it keeps its last value.
	 */
	int rep_ind=-1, arep_id=-1, case_no1=1;
	String rural_urban;
	/**
	 * Shared cursor that every lookup in this class reassigns. Each block reads it right after the
	 * query, because the next lookup, or another task, replaces the reference.
	 */
	Cursor c;	
	/**
	 * Database helper set once in onCreate; every button block and task writes through it, so it
	 * must exist before any listener can fire.
	 */
	private DBAdapter mydb;
	/**
	 * Request codes from the extras, plus the per-record ids. ec_id and _id are copied from lookup
	 * rows and kept until another row is found, so a record whose lookup returns no row is written
	 * with the ids left by the previous record. village_pro_code passes a village code from
	 * ChildTracking to each new VillageProfile.
	 */
	String state_code,district_code,taluka_code,healthblock_code,healthfacility_code,healthsubfacility_code,asha_id,village_code,village_pro_code,ec_id,_id;




	/**
	 * Builds the screen, loads the location codes and registers the activity as listener for every
	 * row. When the activity starts without extras, the block below is skipped and every code
	 * field stays null, which the requests later send as-is.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView; the platform refuses
		// window features requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.update);
		// Set before any listener is attached, since every click and task writes through mydb. The
		// application context is passed, not the activity.
		mydb=DBAdapter.getInstance(getApplicationContext());
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			asha_id = extras.getString("asha_id");
			village1 = extras.getString("village");
			chc1 = extras.getString("chc");
			subcenter1 = extras.getString("subcenter");
			block1 = extras.getString("block");
			distt1 = extras.getString("distt");
			anm_id = extras.getString("anm_id");
			// getInt returns 0 when the arep_id key is absent, so the -1 initial value only
			// survives when there are no extras at all.
			arep_id = extras.getInt("arep_id");
			state_code=extras.getString("state_code");
			district_code=extras.getString("district_code");
			healthblock_code=extras.getString("healthblock_code");
			healthfacility_code=extras.getString("healthfacility_code");
			healthsubfacility_code=extras.getString("healthsubfacility_code");
			// village_code is sent only by the child PNC and child medical requests, in onClick
			// and in the ChildPnc task; every other Mode request sends the literal Village_Code 0.
			village_code=extras.getString("village_code");
			taluka_code=extras.getString("taluka_code");
		}



		// Every view is looked up before its listener is set. A row id missing from the update
		// layout makes findViewById return null and the matching setOnClickListener call below
		// throw.
		tvheading = (MyTextView) findViewById(R.id.tvheading);
		tvheading.setText(getResources().getString(R.string.lb_ect_ssi)); 
		btnecsreg = (LinearLayout) findViewById(R.id.btnecsreg);

		btnecstracking= (LinearLayout) findViewById(R.id.btnecstracking);

		btnAnc = (LinearLayout) findViewById(R.id.btnAnc);

		btnPregReg = (LinearLayout) findViewById(R.id.btnPregReg);

		btnChildPnc = (LinearLayout) findViewById(R.id.btnChildPnc);

		btnDelivery = (LinearLayout) findViewById(R.id.btnDelivery);

		btnPncVisit = (LinearLayout) findViewById(R.id.btnPncVisit);

		btnInfant = (LinearLayout) findViewById(R.id.btnInfant);

		btnImnci = (LinearLayout) findViewById(R.id.btnImnci);

		btnInfantTracking = (LinearLayout) findViewById(R.id.btnInfantTracking);

		btnChildMedical = (LinearLayout) findViewById(R.id.btnChildMedical);

		btnMotherMedical = (LinearLayout) findViewById(R.id.btnMotherMedical);

		// The activity itself listens on all twelve rows; onClick decides what to do by comparing
		// the clicked view against each field.
		btnecstracking.setOnClickListener(this); 
		btnecsreg.setOnClickListener(this);
		btnAnc.setOnClickListener(this);
		btnPregReg.setOnClickListener(this);
		btnImnci.setOnClickListener(this);
		btnChildPnc.setOnClickListener(this);
		btnDelivery.setOnClickListener(this);	
		btnPncVisit.setOnClickListener(this);
		btnInfant.setOnClickListener(this);
		btnInfantTracking.setOnClickListener(this);	
		btnChildMedical.setOnClickListener(this);
		btnMotherMedical.setOnClickListener(this);



	}

	/**
	 * Handles a row click with a series of independent if tests; because the row views are
	 * distinct objects, only the block for the clicked row runs. btnecsreg only starts the ECReg
	 * task, whose chain continues in the background. Every other filled block makes its SOAP call,
	 * parses the response and writes all records before onClick returns. Each block catches its
	 * own exceptions, so a failing download ends that block and leaves the screen running.
	 */
	public void onClick(View butt) {
		if (butt == btnecsreg) {
			// Starts the full download chain. Constructing each task opens its progress dialog at
			// once, and each onPostExecute starts the next task only while that dialog is still
			// showing.
			new ECReg().execute();

			HashMap<String, String> map = new HashMap<String, String>();
		}

		if (butt == btnecstracking) {
			HashMap<String, String> map2 = new HashMap<String, String>();
		}

		if (butt == btnPregReg) {

			HashMap<String, String> map1 = new HashMap<String, String>();
			try {

				// First of two requests for this row: Mode 3, whose records go through
				// ServerPregReg and insertPregReg1. A second Mode 4 request further down stores
				// the remaining pregnancy details. Each sits in its own try, so a failure in the
				// first still lets the second run.
				SoapObject Request = new SoapObject("http://tempuri.org/",
						"GetServerRegistrationDetails");

				// Credentials come from the application object, which must be a GlobalVariable;
				// any other application class makes this cast throw ClassCastException, caught at
				// the end of the block.
				Request.addProperty(
						"id",
						((GlobalVariable) getApplication())
								.getWebserviceId());
				Request.addProperty("pwd",
						((GlobalVariable) getApplication())
								.getWebservicePwd());

				// Location filter built from the onCreate fields. Rural_Urban is fixed to R and
				// Village_Code to the literal 0, so the server decides the scope from the other
				// codes.
				Request.addProperty("ANM_ID", anm_id);
				Request.addProperty("State_Code", state_code);
				Request.addProperty("District_Code", district_code);
				Request.addProperty("Rural_Urban", "R");
				Request.addProperty("HealthBlock_Code", healthblock_code);
				Request.addProperty("Taluka_Code", taluka_code);
				Request.addProperty("HealthFacility_Code",
						healthfacility_code);
				Request.addProperty("HealthSubFacility_Code",
						healthsubfacility_code);
				Request.addProperty("Village_Code", "0");
				// Mode picks the record set the server returns. This block reads registration tags
				// such as Name_PW, Registration_Date and Birth_Date from each Records element.
				Request.addProperty("Mode", "3");

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				// dotNet makes ksoap2 encode the request the way an ASP.NET service expects, and
				// VER11 selects a SOAP 1.1 envelope.
				envelope.dotNet = true;
				envelope.setOutputSoapObject(Request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						"https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
				// debug must stay true: ksoap2 fills responseDump only in debug mode, and this
				// code parses that raw text instead of the envelope's deserialized response.
				androidHttpTransport.debug = true;
				androidHttpTransport.call(
						"http://tempuri.org/GetServerRegistrationDetails",
						envelope);

				// get the response
				resultString = androidHttpTransport.responseDump;
				// The raw dump is parsed into a DOM and only Records elements are visited, at any
				// depth. A response with none simply skips the loop; unparseable text throws into
				// the catch below.
				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(resultString);
				NodeList nl = doc.getElementsByTagName("Records");
				for (int i = 0; i < nl.getLength(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					Element e = (Element) nl.item(i);

					map.put("SNo", parser.getValue(e, "SNo"));
					map.put("State_Code", parser.getValue(e, "State_Code"));
					map.put("District_Code",
							parser.getValue(e, "District_Code"));
					map.put("Rural_Urban", parser.getValue(e, "Rural_Urban"));
					map.put("HealthBlock_Code",
							parser.getValue(e, "HealthBlock_Code"));
					map.put("Taluka_Code", parser.getValue(e, "Taluka_Code"));
					map.put("HealthFacility_Type",
							parser.getValue(e, "HealthFacility_Type"));
					map.put("HealthFacilty_Code",
							parser.getValue(e, "HealthFacilty_Code"));
					map.put("HealthSubFacility_Code",
							parser.getValue(e, "HealthSubFacility_Code"));
					map.put("Village_Code", parser.getValue(e, "Village_Code"));
					map.put("Financial_Yr", parser.getValue(e, "Financial_Yr"));
					map.put("Financial_Year",
							parser.getValue(e, "Financial_Year"));
					map.put("Registration_no",
							parser.getValue(e, "Registration_no"));
					map.put("Name_PW", parser.getValue(e, "Name_PW"));
					map.put("Name_H", parser.getValue(e, "Name_H"));
					map.put("Address", parser.getValue(e, "Address"));
					map.put("Registration_Date",
							parser.getValue(e, "Registration_Date"));
					map.put("Mobile_no", parser.getValue(e, "Mobile_no"));
					map.put("Mobile_Relates_To",
							parser.getValue(e, "Mobile_Relates_To"));
					map.put("Religion_Code", parser.getValue(e, "Religion_Code"));
					map.put("Caste", parser.getValue(e, "Caste"));
					map.put("BPL_APL", parser.getValue(e, "BPL_APL"));
					map.put("Birth_Date", parser.getValue(e, "Birth_Date"));
					map.put("Age", parser.getValue(e, "Age"));
					map.put("ANM_ID", parser.getValue(e, "ANM_ID"));
					map.put("ASHA_ID", parser.getValue(e, "ASHA_ID"));
					map.put("JSY_Beneficiary",
							parser.getValue(e, "JSY_Beneficiary"));
					map.put("Mobile_ID", parser.getValue(e, "Mobile_ID"));

					// Looks up the local couple row for this registration number. When no row
					// matches, case_no, ec_id and _id keep the previous record's values and are
					// passed on unchanged to both writes below.
					c = mydb.getEcId(parser.getValue(e,
							"Registration_no"));

					if (c.moveToFirst()) {

						case_no = c.getString(c
								.getColumnIndex("case_no"));
						ec_id = c.getString(c.getColumnIndex("id"));
						// String concatenation, not arithmetic: id "15" with case_no "2" gives
						// "152". This built _id keys the app-side pregnancy row.
						_id = ec_id + case_no;

					}
					// Records whose Registration_Date equals this exact text are skipped and reach
					// neither table. equalsIgnoreCase compares the whole string, so the same
					// instant written with another offset or format is not skipped.
					if (!parser.getValue(e, "Registration_Date")
							.equalsIgnoreCase("1990-01-01T00:00:00+05:30")) {
						// Keeps only the date part: a value shaped like yyyy-MM-ddThh:mm:ss splits
						// at T into the date and the time. An empty value splits into one empty
						// element, so index 0 always exists.
						String[] reg_date = parser.getValue(e,
								"Registration_Date").split("T");
						String[] birth_date = parser
								.getValue(e, "Birth_Date").split("T");

						// Server-side copy of the record. All arguments are strings, so a swapped
						// pair would still compile and land in the wrong columns; the order must
						// follow ServerPregReg's parameter list.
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
								parser.getValue(e, "Address"), reg_date[0],
								parser.getValue(e, "Mobile_No"),
								parser.getValue(e, "Mobile_Relates_To"),
								parser.getValue(e, "Religion_Code"),
								parser.getValue(e, "Caste"),
								parser.getValue(e, "BPL_APL"),
								birth_date[0], parser.getValue(e, "Age"),
								parser.getValue(e, "ANM_ID"),
								parser.getValue(e, "ASHA_ID"),
								parser.getValue(e, "JSY_Beneficiary"),
								parser.getValue(e, "Mobile_ID"),_id,ec_id,case_no);

						// App-side copy keyed by the built _id, with the date parts from above. It
						// runs inside the date check, so it is written only when ServerPregReg
						// was.
						mydb.insertPregReg1(
								parser.getValue(e, "ASHA_ID"),
								_id,
								parser.getValue(e, "Registration_no"),
								reg_date[0],
								parser.getValue(e, "Register_srno"),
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

			} catch (Exception e) {
				// Any failure in the call, parsing or a write lands here and is only printed.
				// Records written before the failing one stay in the database.
				e.printStackTrace();

			}

			//get medical details
			// Update registration Details get Medical

			HashMap<String, String> map2 = new HashMap<String, String>();
			// Mode 4 request for the same location. No local lookup is made in this block:
			// insertPregReg2 is keyed by Registration_no, so it does not depend on the ids left by
			// the first request.
			try {

				SoapObject Request = new SoapObject("http://tempuri.org/",
						"GetServerRegistrationDetails");

				Request.addProperty(
						"id",
						((GlobalVariable) getApplication())
								.getWebserviceId());
				Request.addProperty("pwd",
						((GlobalVariable) getApplication())
								.getWebservicePwd());

				Request.addProperty("ANM_ID", anm_id);
				Request.addProperty("State_Code", state_code);
				Request.addProperty("District_Code", district_code);
				Request.addProperty("Rural_Urban", "R");
				Request.addProperty("HealthBlock_Code", healthblock_code);
				Request.addProperty("Taluka_Code", taluka_code);
				Request.addProperty("HealthFacility_Code",
						healthfacility_code);
				Request.addProperty("HealthSubFacility_Code",
						healthsubfacility_code);
				Request.addProperty("Village_Code", "0");
				Request.addProperty("Mode", "4");

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(Request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						"https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
				androidHttpTransport.debug = true;
				androidHttpTransport.call(
						"http://tempuri.org/GetServerRegistrationDetails",
						envelope);

				// get the response
				resultString = androidHttpTransport.responseDump;
				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(resultString);
				NodeList nl = doc.getElementsByTagName("Records");
				for (int i = 0; i < nl.getLength(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					Element e = (Element) nl.item(i);

					map.put("SNo", parser.getValue(e, "SNo"));
					map.put("State_Code", parser.getValue(e, "State_Code"));
					map.put("District_Code",
							parser.getValue(e, "District_Code"));
					map.put("Rural_Urban", parser.getValue(e, "Rural_Urban"));
					map.put("HealthBlock_Code",
							parser.getValue(e, "HealthBlock_Code"));
					map.put("Taluka_Code", parser.getValue(e, "Taluka_Code"));
					map.put("HealthFacility_Type",
							parser.getValue(e, "HealthFacility_Type"));
					map.put("HealthFacilty_Code",
							parser.getValue(e, "HealthFacilty_Code"));
					map.put("HealthSubFacility_Code",
							parser.getValue(e, "HealthSubFacility_Code"));
					map.put("Village_Code", parser.getValue(e, "Village_Code"));
					map.put("Financial_Yr", parser.getValue(e, "Financial_Yr"));
					map.put("Financial_Year",
							parser.getValue(e, "Financial_Year"));
					map.put("Registration_no",
							parser.getValue(e, "Registration_no"));
					map.put("LMP_Date", parser.getValue(e, "LMP_Date"));
					map.put("Reg_12Weeks", parser.getValue(e, "Reg_12Weeks"));
					map.put("EDD_Date", parser.getValue(e, "EDD_Date"));
					map.put("Blood_Group", parser.getValue(e, "Blood_Group"));
					map.put("Past_Illness", parser.getValue(e, "Past_Illness"));
					map.put("OtherPast_Illness",
							parser.getValue(e, "OtherPast_Illness"));
					map.put("No_Of_Pregnancy",
							parser.getValue(e, "No_Of_Pregnancy"));
					map.put("Last_Preg_Complication",
							parser.getValue(e, "Last_Preg_Complication"));
					map.put("Other_Last_Complication",
							parser.getValue(e, "Other_Last_Complication"));
					map.put("Outcome_Last_Preg",
							parser.getValue(e, "Outcome_Last_Preg"));
					map.put("L2L_Preg_Complication",
							parser.getValue(e, "L2L_Preg_Complication"));
					map.put("Outcome_L2L_Preg",
							parser.getValue(e, "Outcome_L2L_Preg"));
					map.put("Expected_delivery_place",
							parser.getValue(e, "Expected_delivery_place"));
					map.put("Place_name", parser.getValue(e, "Place_name"));
					map.put("VDRL_Test", parser.getValue(e, "VDRL_Test"));
					map.put("VDRL_Date", parser.getValue(e, "VDRL_Date"));
					map.put("VDRL_Result", parser.getValue(e, "VDRL_Result"));
					map.put("HIV_Test", parser.getValue(e, "HIV_Test"));
					map.put("HIV_Date", parser.getValue(e, "HIV_Date"));
					map.put("ANM_ID", parser.getValue(e, "ANM_ID"));
					map.put("ASHA_ID", parser.getValue(e, "ASHA_ID"));
					map.put("HIV_Result", parser.getValue(e, "HIV_Result"));
					map.put("Mobile_ID", parser.getValue(e, "Mobile_ID"));
					map.put("BloodGroup_Test",
							parser.getValue(e, "BloodGroup_Test"));

					// Date parts for LMP, EDD, HIV and VDRL. NewServerMedical receives the VDRL
					// date part and, in the next argument, the full VDRL_Date text; insertPregReg2
					// receives the full HIV and VDRL texts and only LMP and EDD as date parts.
					String[] lmp_date = parser
							.getValue(e, "LMP_Date").split("T");

					String[] edd_date = parser
							.getValue(e, "EDD_Date").split("T");

					String[] hiv_date = parser
							.getValue(e, "HIV_Date").split("T");

					String[] vdrl_date = parser
							.getValue(e, "VDRL_Date").split("T");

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
							parser.getValue(e, "Financial_Year"), lmp_date[0],
							parser.getValue(e, "Reg_12Weeks"), edd_date[0],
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
							parser.getValue(e, "Place_name"), vdrl_date[0],
							parser.getValue(e, "VDRL_Date"),
							parser.getValue(e, "VDRL_Result"),
							parser.getValue(e, "HIV_Test"), hiv_date[0],
							parser.getValue(e, "ANM_ID"),
							parser.getValue(e, "ASHA_ID"),
							parser.getValue(e, "HIV_Result"),
							parser.getValue(e, "Mobile_ID"),
							parser.getValue(e, "BloodGroup_Test"));

					// Runs for every returned record; unlike the Mode 3 block there is no date
					// check here, so each record reaches both writes.
					mydb.insertPregReg2(
							parser.getValue(e, "Registration_no"),
							lmp_date[0], parser.getValue(e, "Reg_12Weeks"),
							edd_date[0], parser.getValue(e, "Past_Illness"),
							parser.getValue(e, "OtherPast_Illness"),
							parser.getValue(e, "Blood_Group"),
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

			} catch (Exception e) {

				// A failure in the Mode 4 request is printed and ends this block; the Mode 3
				// records written above are kept.
				e.printStackTrace();
			}
		}

		// Sends the same Mode 4 request as the second pregnancy download, but stores records only
		// through NewServerMedical, and passes every date as the full server text without
		// splitting at T.
		if (butt == btnMotherMedical) {
			// mother medical

			HashMap<String, String> map2 = new HashMap<String, String>();
			try {

				SoapObject Request = new SoapObject("http://tempuri.org/",
						"GetServerRegistrationDetails");

				Request.addProperty(
						"id",
						((GlobalVariable) getApplication())
								.getWebserviceId());
				Request.addProperty("pwd",
						((GlobalVariable) getApplication())
								.getWebservicePwd());

				Request.addProperty("ANM_ID", anm_id);
				Request.addProperty("State_Code", state_code);
				Request.addProperty("District_Code", district_code);
				Request.addProperty("Rural_Urban", "R");
				Request.addProperty("HealthBlock_Code", healthblock_code);
				Request.addProperty("Taluka_Code", taluka_code);
				Request.addProperty("HealthFacility_Code",
						healthfacility_code);
				Request.addProperty("HealthSubFacility_Code",
						healthsubfacility_code);
				Request.addProperty("Village_Code", "0");
				Request.addProperty("Mode", "4");

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(Request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						"https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
				androidHttpTransport.debug = true;
				androidHttpTransport.call(
						"http://tempuri.org/GetServerRegistrationDetails",
						envelope);

				// get the response
				resultString = androidHttpTransport.responseDump;
				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(resultString);
				NodeList nl = doc.getElementsByTagName("Records");
				for (int i = 0; i < nl.getLength(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					Element e = (Element) nl.item(i);

					map.put("SNo", parser.getValue(e, "SNo"));
					map.put("State_Code", parser.getValue(e, "State_Code"));
					map.put("District_Code",
							parser.getValue(e, "District_Code"));
					map.put("Rural_Urban", parser.getValue(e, "Rural_Urban"));
					map.put("HealthBlock_Code",
							parser.getValue(e, "HealthBlock_Code"));
					map.put("Taluka_Code", parser.getValue(e, "Taluka_Code"));
					map.put("HealthFacility_Type",
							parser.getValue(e, "HealthFacility_Type"));
					map.put("HealthFacilty_Code",
							parser.getValue(e, "HealthFacilty_Code"));
					map.put("HealthSubFacility_Code",
							parser.getValue(e, "HealthSubFacility_Code"));
					map.put("Village_Code", parser.getValue(e, "Village_Code"));
					map.put("Financial_Yr", parser.getValue(e, "Financial_Yr"));
					map.put("Financial_Year",
							parser.getValue(e, "Financial_Year"));
					map.put("Registration_no",
							parser.getValue(e, "Registration_no"));
					map.put("LMP_Date", parser.getValue(e, "LMP_Date"));
					map.put("Reg_12Weeks", parser.getValue(e, "Reg_12Weeks"));
					map.put("EDD_Date", parser.getValue(e, "EDD_Date"));
					map.put("Blood_Group", parser.getValue(e, "Blood_Group"));
					map.put("Past_Illness", parser.getValue(e, "Past_Illness"));
					map.put("OtherPast_Illness",
							parser.getValue(e, "OtherPast_Illness"));
					map.put("No_Of_Pregnancy",
							parser.getValue(e, "No_Of_Pregnancy"));
					map.put("Last_Preg_Complication",
							parser.getValue(e, "Last_Preg_Complication"));
					map.put("Other_Last_Complication",
							parser.getValue(e, "Other_Last_Complication"));
					map.put("Outcome_Last_Preg",
							parser.getValue(e, "Outcome_Last_Preg"));
					map.put("L2L_Preg_Complication",
							parser.getValue(e, "L2L_Preg_Complication"));
					map.put("Outcome_L2L_Preg",
							parser.getValue(e, "Outcome_L2L_Preg"));
					map.put("Expected_delivery_place",
							parser.getValue(e, "Expected_delivery_place"));
					map.put("Place_name", parser.getValue(e, "Place_name"));
					map.put("VDRL_Test", parser.getValue(e, "VDRL_Test"));
					map.put("VDRL_Date", parser.getValue(e, "VDRL_Date"));
					map.put("VDRL_Result", parser.getValue(e, "VDRL_Result"));
					map.put("HIV_Test", parser.getValue(e, "HIV_Test"));
					map.put("HIV_Date", parser.getValue(e, "HIV_Date"));
					map.put("ANM_ID", parser.getValue(e, "ANM_ID"));
					map.put("ASHA_ID", parser.getValue(e, "ASHA_ID"));
					map.put("HIV_Result", parser.getValue(e, "HIV_Result"));
					map.put("Mobile_ID", parser.getValue(e, "Mobile_ID"));
					map.put("BloodGroup_Test",
							parser.getValue(e, "BloodGroup_Test"));

					// Runs once per record with no local lookup, so no shared id field is read or
					// changed by this block.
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
							parser.getValue(e, "LMP_Date"),
							parser.getValue(e, "Reg_12Weeks"),
							parser.getValue(e, "EDD_Date"),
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
							parser.getValue(e, "VDRL_Test"),
							parser.getValue(e, "VDRL_Date"),
							parser.getValue(e, "VDRL_Result"),
							parser.getValue(e, "HIV_Test"),
							parser.getValue(e, "HIV_Date"),
							parser.getValue(e, "ANM_ID"),
							parser.getValue(e, "ASHA_ID"),
							parser.getValue(e, "HIV_Result"),
							parser.getValue(e, "Mobile_ID"),
							parser.getValue(e, "BloodGroup_Test"));
				}

			} catch (Exception e) {

				// A failure stops the remaining records of this response; those already stored
				// stay.
				e.printStackTrace();
			}
		}

		// Mode 5 request. Each returned visit first updates the per-visit columns through
		// insertAncVisit1 or updateAncVisit2 to 4, then is stored whole through ServerANC and
		// insertANC.
		if (butt == btnAnc) {
			// ANC Visit
			HashMap<String, String> map2 = new HashMap<String, String>();
			try {

				SoapObject Request = new SoapObject("http://tempuri.org/",
						"GetServerRegistrationDetails");

				Request.addProperty(
						"id",
						((GlobalVariable) getApplication())
								.getWebserviceId());
				Request.addProperty("pwd",
						((GlobalVariable) getApplication())
								.getWebservicePwd());

				Request.addProperty("ANM_ID", anm_id);
				Request.addProperty("State_Code", state_code);
				Request.addProperty("District_Code", district_code);
				Request.addProperty("Rural_Urban", "R");
				Request.addProperty("HealthBlock_Code", healthblock_code);
				Request.addProperty("Taluka_Code", taluka_code);
				Request.addProperty("HealthFacility_Code",
						healthfacility_code);
				Request.addProperty("HealthSubFacility_Code",
						healthsubfacility_code);
				Request.addProperty("Village_Code", "0");
				Request.addProperty("Mode", "5");

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(Request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						"https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
				androidHttpTransport.debug = true;
				androidHttpTransport.call(
						"http://tempuri.org/GetServerRegistrationDetails",
						envelope);

				// get the response
				resultString = androidHttpTransport.responseDump;
				// Shows the raw response before parsing. AlertDialog.show returns at once, so
				// parsing and all writes run while the dialog is still open.
				showAlert(resultString);
				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(resultString);
				NodeList nl = doc.getElementsByTagName("Records");
				for (int i = 0; i < nl.getLength(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					Element e = (Element) nl.item(i);

					map.put("SNo", parser.getValue(e, "SNo"));
					map.put("State_Code", parser.getValue(e, "State_Code"));
					map.put("District_Code",
							parser.getValue(e, "District_Code"));
					map.put("Rural_Urban", parser.getValue(e, "Rural_Urban"));
					map.put("HealthBlock_Code",
							parser.getValue(e, "HealthBlock_Code"));
					map.put("Taluka_Code", parser.getValue(e, "Taluka_Code"));
					map.put("HealthFacility_Type",
							parser.getValue(e, "HealthFacility_Type"));
					map.put("HealthFacilty_Code",
							parser.getValue(e, "HealthFacilty_Code"));
					map.put("HealthSubFacility_Code",
							parser.getValue(e, "HealthSubFacility_Code"));
					map.put("Village_Code", parser.getValue(e, "Village_Code"));
					map.put("Financial_Yr", parser.getValue(e, "Financial_Yr"));
					map.put("Financial_Year",
							parser.getValue(e, "Financial_Year"));
					map.put("Registration_no",
							parser.getValue(e, "Registration_no"));
					map.put("ANC_No", parser.getValue(e, "ANC_No"));
					map.put("ANC_Type", parser.getValue(e, "ANC_Type"));
					map.put("ANC_Date", parser.getValue(e, "ANC_Date"));
					map.put("Pregnancy_Month",
							parser.getValue(e, "Pregnancy_Month"));
					map.put("Abortion_IfAny",
							parser.getValue(e, "Abortion_IfAny"));
					map.put("Abortion_Type", parser.getValue(e, "Abortion_Type"));
					map.put("Abortion_Preg_Weeks",
							parser.getValue(e, "Abortion_Preg_Weeks"));
					map.put("Weight", parser.getValue(e, "Weight"));
					map.put("BP_Systolic", parser.getValue(e, "BP_Systolic"));
					map.put("BP_Distolic", parser.getValue(e, "BP_Distolic"));
					map.put("Odema_Feet", parser.getValue(e, "Odema_Feet"));
					map.put("Hb_gm", parser.getValue(e, "Hb_gm"));
					map.put("Urine_Albumin",
							parser.getValue(e, "Urine_Albumin"));
					map.put("Urine_Sugar", parser.getValue(e, "Urine_Sugar"));
					map.put("Blood_Sugar_Fasting",
							parser.getValue(e, "Blood_Sugar_Fasting"));
					map.put("Blood_Sugar_Post_Prandial",
							parser.getValue(e, "Blood_Sugar_Post_Prandial"));
					map.put("TT1_Date", parser.getValue(e, "TT1_Date"));
					map.put("TT2_Date", parser.getValue(e, "TT2_Date"));
					map.put("TTB_Date", parser.getValue(e, "TTB_Date"));
					map.put("FA_Given", parser.getValue(e, "FA_Given"));
					map.put("IFA_Given", parser.getValue(e, "IFA_Given"));
					map.put("Abdoman_FH", parser.getValue(e, "Abdoman_FH"));
					map.put("Abdoman_FHS", parser.getValue(e, "Abdoman_FHS"));
					map.put("Abdoman_FP", parser.getValue(e, "Abdoman_FP"));
					map.put("Foetal_Movements",
							parser.getValue(e, "Foetal_Movements"));
					map.put("Symptoms_High_Risk",
							parser.getValue(e, "Symptoms_High_Risk"));
					map.put("Referral_Date", parser.getValue(e, "Referral_Date"));
					map.put("Referral_facility",
							parser.getValue(e, "Referral_facility"));
					map.put("Referral_location",
							parser.getValue(e, "Referral_location"));
					map.put("Maternal_Death",
							parser.getValue(e, "Maternal_Death"));
					map.put("Death_Date", parser.getValue(e, "Death_Date"));
					map.put("Death_Reason", parser.getValue(e, "Death_Reason"));
					map.put("ANM_ID", parser.getValue(e, "ANM_ID"));
					map.put("ASHA_ID", parser.getValue(e, "ASHA_ID"));
					map.put("Abortion_date",
							parser.getValue(e, "Abortion_date"));
					map.put("Urine_Test", parser.getValue(e, "Urine_Test"));
					map.put("BloodSugar_Test",
							parser.getValue(e, "BloodSugar_Test"));
					map.put("TT_Date", parser.getValue(e, "TT_Date"));
					map.put("TT_Code", parser.getValue(e, "TT_Code"));
					map.put("PPMC", parser.getValue(e, "PPMC"));
					map.put("Other", parser.getValue(e, "Other"));
					map.put("Mobile_ID", parser.getValue(e, "Mobile_ID"));

					// Date parts for the visit, the three TT doses, death and abortion. Only the
					// TT parts are turned into null when empty; the visit, death and abortion
					// parts stay empty strings.
					String[] visit_date = parser
							.getValue(e, "ANC_Date").split("T");
					String[] tt1_date = parser
							.getValue(e, "TT1_Date").split("T");
					String[] tt2_date = parser
							.getValue(e, "TT2_Date").split("T");
					String[] ttb_date = parser
							.getValue(e, "TTB_Date").split("T");

					// An empty TT date part becomes null so the writes below store null instead of
					// an empty string in that column.
					if(tt1_date[0].equalsIgnoreCase("") || tt1_date[0] == null) {
						tt1_date[0] = null;
					}
					if(tt2_date[0].equalsIgnoreCase("") || tt2_date[0] == null) {
						tt2_date[0] = null;
					}
					if(ttb_date[0].equalsIgnoreCase("") || ttb_date[0] == null) {
						ttb_date[0] = null;
					}
					String[] death_date = parser
							.getValue(e, "Death_Date").split("T");

					String[] abortion_date = parser
							.getValue(e, "Abortion_date").split("T");

					// Overwrites the activity's asha_id with this record's ASHA_ID. After the loop
					// the field holds the last record's value, not the one read from the extras.
					asha_id = parser.getValue(e, "ASHA_ID");

					// This lookup supplies only _id. When no row matches, the visit is written
					// under the _id left by the previous record.
					c = mydb.getBeneficiaryId(parser.getValue(e,
							"Registration_no"));

					if (c.moveToFirst()) {

						_id = c.getString(c.getColumnIndex("_id"));
					}

					// An empty ANC_No counts as 0, which matches none of the four branches below.
					// A non-numeric value makes parseInt throw NumberFormatException, and the
					// catch ends the whole loop.
					Integer anc_visit= Integer.parseInt((parser.getValue(e,
							"ANC_No").equalsIgnoreCase("") ? "0" : parser
							.getValue(e, "ANC_No")));
					// Visit 1 is inserted and visits 2 to 4 update existing columns; any other
					// number skips this step but still reaches ServerANC and insertANC. Blood
					// pressure is joined as systolic/diastolic: 120 and 80 become "120/80", and
					// two empty values become "/".
					if(anc_visit == 1) {
						mydb.insertAncVisit1(asha_id,_id,parser.getValue(e, "Weight"), parser.getValue(e, "BP_Systolic")+"/"+parser.getValue(e, "BP_Distolic"), parser.getValue(e, "Hb_gm"), parser.getValue(e, "Urine_Test") , parser.getValue(e, "IFA_Given"));
					} else if(anc_visit == 2) {
						mydb.updateAncVisit2(asha_id,_id,parser.getValue(e, "Weight"), parser.getValue(e, "BP_Systolic")+"/"+parser.getValue(e, "BP_Distolic"), parser.getValue(e, "Hb_gm"), parser.getValue(e, "Urine_Test"), parser.getValue(e, "IFA_Given") );
					} else if(anc_visit == 3) {
						mydb.updateAncVisit3(asha_id,_id,parser.getValue(e, "Weight"), parser.getValue(e, "BP_Systolic")+"/"+parser.getValue(e, "BP_Distolic"), parser.getValue(e, "Hb_gm"), parser.getValue(e, "Urine_Test"), parser.getValue(e, "IFA_Given"));
					} else if(anc_visit == 4) {
						mydb.updateAncVisit4(asha_id,_id,parser.getValue(e, "Weight"), parser.getValue(e, "BP_Systolic")+"/"+parser.getValue(e, "BP_Distolic"), parser.getValue(e, "Hb_gm"), parser.getValue(e, "Urine_Test"), parser.getValue(e, "IFA_Given"));
					}

					// The last argument names the visit's date column: ANC_No 3 gives "anc3_date",
					// and an empty ANC_No gives "anc_date".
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
							parser.getValue(e, "ANC_Type"), visit_date[0],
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
							tt1_date[0], tt2_date[0], ttb_date[0],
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
							parser.getValue(e, "Maternal_Death"), death_date[0],
							parser.getValue(e, "Death_Reason"),
							parser.getValue(e, "ANM_ID"),
							parser.getValue(e, "ASHA_ID"), abortion_date[0],
							parser.getValue(e, "Urine_Test"),
							parser.getValue(e, "BloodSugar_Test"),
							parser.getValue(e, "TT_Date"),
							parser.getValue(e, "TT_Code"),
							parser.getValue(e, "PPMC"),
							parser.getValue(e, "Other"),
							parser.getValue(e, "Mobile_ID"),
							"anc" + parser.getValue(e, "ANC_No") + "_date");

					// App-side copy keyed by _id. Here diastolic comes before systolic, the
					// reverse of ServerANC, and Abortion_date is the full server text while the TT
					// dates are the parts prepared above.
					mydb.insertANC(
							parser.getValue(e, "ASHA_ID"),

							_id,parser.getValue(e, "Registration_no"),
							parser.getValue(e, "Village_Code"),
							parser.getValue(e, "ANM_ID"),
							parser.getValue(e, "FacilityPlaceANCDone"),
							visit_date[0],
							parser.getValue(e, "ANC_No"),
							"",
							parser.getValue(e, "ANC_Type"),
							parser.getValue(e, "Abortion_IfAny"),
							parser.getValue(e, "Abortion_Type"),
							parser.getValue(e, "Induced_Indicate_Facility"),
							parser.getValue(e, "Abortion_date"),
							parser.getValue(e, "Weight"),
							parser.getValue(e, "BP_Distolic"),
							parser.getValue(e, "BP_Systolic"),
							parser.getValue(e, "Hb_gm"),
							parser.getValue(e, "Urine_Sugar"),
							parser.getValue(e, "Urine_Albumin"),
							parser.getValue(e, "Blood_Sugar_Fasting"),
							parser.getValue(e, "Blood_Sugar_Post_Prandial"),
							tt1_date[0], tt2_date[0], ttb_date[0],
							parser.getValue(e, "FA_Given"),
							parser.getValue(e, "IFA_Given"),
							parser.getValue(e, "Abdoman_FH"),
							parser.getValue(e, "Abdoman_FHS"),
							parser.getValue(e, "Abdoman_FP"),
							parser.getValue(e, "Foetal_Movements"),
							parser.getValue(e, "Symptoms_High_Risk"),
							"",
							parser.getValue(e, "Referral_facility"),
							parser.getValue(e, "Referral_location"),
							parser.getValue(e, "Maternal_Death"),
							parser.getValue(e, "Death_Reason"),
							death_date[0]
									);

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		if (butt == btnImnci) {
			HashMap<String, String> map2 = new HashMap<String, String>();

		}

		// Mode 12 request filtered by the activity's village_code, with an extra Financial_Year of
		// 0 that no other request in onClick sends.
		if (butt == btnChildPnc) {

			HashMap<String, String> map2 = new HashMap<String, String>();

			try {

				SoapObject Request = new SoapObject("http://tempuri.org/",
						"GetServerRegistrationDetails");

				Request.addProperty(
						"id",
						((GlobalVariable) getApplication())
								.getWebserviceId());
				Request.addProperty("pwd",
						((GlobalVariable) getApplication())
								.getWebservicePwd());

				Request.addProperty("ANM_ID", anm_id);
				Request.addProperty("State_Code", state_code);
				Request.addProperty("District_Code", district_code);
				Request.addProperty("Rural_Urban", "R");
				Request.addProperty("HealthBlock_Code", healthblock_code);
				Request.addProperty("Taluka_Code", taluka_code);
				Request.addProperty("HealthFacility_Code",
						healthfacility_code);
				Request.addProperty("HealthSubFacility_Code",
						healthsubfacility_code);
				Request.addProperty("Village_Code", village_code);
				Request.addProperty("Mode", "12");
				Request.addProperty("Financial_Year", "0");

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(Request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						"https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
				androidHttpTransport.debug = true;
				androidHttpTransport.call(
						"http://tempuri.org/GetServerRegistrationDetails",
						envelope);

				// get the response
				resultString = androidHttpTransport.responseDump;
				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(resultString);
				NodeList nl = doc.getElementsByTagName("Records");

				for (int i = 0; i < nl.getLength(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					Element e = (Element) nl.item(i);

					map.put("SNo", parser.getValue(e, "SNo"));
					map.put("State_Code", parser.getValue(e, "State_Code"));
					map.put("District_Code",
							parser.getValue(e, "District_Code"));
					map.put("Rural_Urban", parser.getValue(e, "Rural_Urban"));
					map.put("HealthBlock_Code",
							parser.getValue(e, "HealthBlock_Code"));
					map.put("Taluka_Code", parser.getValue(e, "Taluka_Code"));
					map.put("HealthFacility_Type",
							parser.getValue(e, "HealthFacility_Type"));
					map.put("HealthFacilty_Code",
							parser.getValue(e, "HealthFacilty_Code"));
					map.put("HealthSubFacility_Code",
							parser.getValue(e, "HealthSubFacility_Code"));
					map.put("Village_Code", parser.getValue(e, "Village_Code"));
					map.put("Financial_Yr", parser.getValue(e, "Financial_Yr"));
					map.put("Financial_Year",
							parser.getValue(e, "Financial_Year"));
					map.put("Registration_no",
							parser.getValue(e, "Registration_no"));
					map.put("InfantRegistration",
							parser.getValue(e, "InfantRegistration"));
					map.put("PNC_No", parser.getValue(e, "PNC_No"));
					map.put("PNC_Type", parser.getValue(e, "PNC_Type"));
					map.put("PNC_Date", parser.getValue(e, "PNC_Date"));
					map.put("Infant_Weight",
							parser.getValue(e, "Infant_Weight"));
					map.put("DangerSign_Infant",
							parser.getValue(e, "DangerSign_Infant"));
					map.put("DangerSign_Infant_Other",
							parser.getValue(e, "DangerSign_Infant_Other"));
					map.put("ReferralFacility_Infant",
							parser.getValue(e, "ReferralFacility_Infant"));
					map.put("ReferralLoationOther_Infant",
							parser.getValue(e, "ReferralLoationOther_Infant"));
					map.put("Infant_Death",
							parser.getValue(e, "Infant_Death"));
					map.put("Place_of_death",
							parser.getValue(e, "Place_of_death"));
					map.put("Infant_Death_Date",
							parser.getValue(e, "Infant_Death_Date"));
					map.put("Infant_Death_Reason",
							parser.getValue(e, "Infant_Death_Reason"));
					map.put("Infant_Death_Reason_Other",
							parser.getValue(e, "Infant_Death_Reason_Other"));
					map.put("Remarks", parser.getValue(e, "Remarks"));
					map.put("ANM_ID", parser.getValue(e, "ANM_ID"));
					map.put("ASHA_ID", parser.getValue(e, "ASHA_ID"));
					map.put("Mobile_ID", parser.getValue(e, "Mobile_ID"));

					// Local infant_no hides the field and starts at "0" for every record; it
					// changes only when the lookup below finds a row, and is the last argument of
					// updateInsertPncInfant.
					String infant_no = "0";

					// Reads case_no, _id, ec_no and infant_no. When no row matches, the first
					// three fields keep the previous record's values, while the local infant_no
					// stays "0".
					c = mydb.getBeneficiaryId(parser.getValue(e,
							"Registration_no"));

					if (c.moveToFirst()) {
						case_no1 = c.getInt(c
								.getColumnIndex("case_no"));
						_id = c.getString(c.getColumnIndex("_id"));
						ec_id = c.getString(c.getColumnIndex("ec_no"));
						infant_no = c.getString(c.getColumnIndex("infant_no"));
					}
					// Keeps only the date part of PNC_Date for both writes; the infant death date
					// is passed as full server text.
					String[] pnc_date = parser
							.getValue(e, "PNC_Date").split("T");

					mydb.ServerChildPnc(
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
							parser.getValue(e, "InfantRegistration"),
							parser.getValue(e, "PNC_No"),
							parser.getValue(e, "PNC_Type"),
							pnc_date[0],
							parser.getValue(e, "Infant_Weight"),
							parser.getValue(e, "DangerSign_Infant"),
							parser.getValue(e, "DangerSign_Infant_Other"),
							parser.getValue(e, "ReferralFacility_Infant"),
							parser.getValue(e, "ReferralLoationOther_Infant"),
							parser.getValue(e, "Infant_Death"),
							parser.getValue(e, "Place_of_death"),
							parser.getValue(e, "Infant_Death_Date"),
							parser.getValue(e, "Infant_Death_Reason"),
							parser.getValue(e, "Infant_Death_Reason_Other"),
							parser.getValue(e, "Remarks"),
							parser.getValue(e, "ANM_ID"),
							parser.getValue(e, "ASHA_ID"),
							parser.getValue(e, "Mobile_ID"));

					// App-side copy keyed by _id and infant_no; Place_of_death and Remarks come
					// near the end of the list here, unlike ServerChildPnc.
					mydb.updateInsertPncInfant(
							parser.getValue(e, "ASHA_ID"), _id,
							parser.getValue(e, "Village_Code"),
							parser.getValue(e, "ANM_ID"),
							parser.getValue(e, "Registration_no"),
							parser.getValue(e, "InfantRegistration"),
							parser.getValue(e, "PNC_Type"),
							parser.getValue(e, "PNC_No"),
							pnc_date[0],
							parser.getValue(e, "Infant_Weight"),

							parser.getValue(e, "DangerSign_Infant"),
							parser.getValue(e, "DangerSign_Infant_Other"),
							parser.getValue(e, "ReferralFacility_Infant"),
							parser.getValue(e, "ReferralLoationOther_Infant"),
							parser.getValue(e, "Infant_Death"),
							parser.getValue(e, "Infant_Death_Date"),
							parser.getValue(e, "Infant_Death_Reason"),
							parser.getValue(e, "Infant_Death_Reason_Other"),
							parser.getValue(e, "Place_of_death"),
							parser.getValue(e, "Remarks"),
							infant_no

					);

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		// Mode 6 request. The raw response is shown before parsing, as in the ANC block, and
		// parsing goes on while the alert is open.
		if (butt == btnDelivery) {
			// Delivery Reg
			HashMap<String, String> map2 = new HashMap<String, String>();

			try {

				SoapObject Request = new SoapObject("http://tempuri.org/",
						"GetServerRegistrationDetails");

				Request.addProperty(
						"id",
						((GlobalVariable) getApplication())
								.getWebserviceId());
				Request.addProperty("pwd",
						((GlobalVariable) getApplication())
								.getWebservicePwd());

				Request.addProperty("ANM_ID", anm_id);
				Request.addProperty("State_Code", state_code);
				Request.addProperty("District_Code", district_code);
				Request.addProperty("Rural_Urban", "R");
				Request.addProperty("HealthBlock_Code", healthblock_code);
				Request.addProperty("Taluka_Code", taluka_code);
				Request.addProperty("HealthFacility_Code",
						healthfacility_code);
				Request.addProperty("HealthSubFacility_Code",
						healthsubfacility_code);
				Request.addProperty("Village_Code", "0");
				Request.addProperty("Mode", "6");

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(Request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						"https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
				androidHttpTransport.debug = true;
				androidHttpTransport.call(
						"http://tempuri.org/GetServerRegistrationDetails",
						envelope);

				// get the response
				resultString = androidHttpTransport.responseDump;
				showAlert(resultString);
				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(resultString);
				NodeList nl = doc.getElementsByTagName("Records");

				for (int i = 0; i < nl.getLength(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					Element e = (Element) nl.item(i);

					map.put("SNo", parser.getValue(e, "SNo"));
					map.put("State_Code", parser.getValue(e, "State_Code"));
					map.put("District_Code",
							parser.getValue(e, "District_Code"));
					map.put("Rural_Urban", parser.getValue(e, "Rural_Urban"));
					map.put("HealthBlock_Code",
							parser.getValue(e, "HealthBlock_Code"));
					map.put("Taluka_Code", parser.getValue(e, "Taluka_Code"));
					map.put("HealthFacility_Type",
							parser.getValue(e, "HealthFacility_Type"));
					map.put("HealthFacilty_Code",
							parser.getValue(e, "HealthFacilty_Code"));
					map.put("HealthSubFacility_Code",
							parser.getValue(e, "HealthSubFacility_Code"));
					map.put("Village_Code", parser.getValue(e, "Village_Code"));
					map.put("Registration_no",
							parser.getValue(e, "Registration_no"));
					map.put("Delivery_date",
							parser.getValue(e, "Delivery_date"));
					map.put("Delivery_Place",
							parser.getValue(e, "Delivery_Place"));
					map.put("Delivery_Location",
							parser.getValue(e, "Delivery_Location"));
					map.put("Delivery_Conducted_By",
							parser.getValue(e, "Delivery_Conducted_By"));
					map.put("Delivery_Conducted_Other",
							parser.getValue(e, "Delivery_Conducted_Other"));
					map.put("Delivery_Type",
							parser.getValue(e, "Delivery_Type"));
					map.put("Delivery_Comp1",
							parser.getValue(e, "Delivery_Comp1"));
					map.put("Delivery_Comp2",
							parser.getValue(e, "Delivery_Comp2"));
					map.put("Delivery_Comp3",
							parser.getValue(e, "Delivery_Comp3"));
					map.put("Delivery_Comp4",
							parser.getValue(e, "Delivery_Comp4"));
					map.put("Death_Cause", parser.getValue(e, "Death_Cause"));
					map.put("Death_Other", parser.getValue(e, "Death_Other"));
					map.put("Delivery_Outcomes",
							parser.getValue(e, "Delivery_Outcomes"));
					map.put("Discharge_Date",
							parser.getValue(e, "Discharge_Date"));
					map.put("JSY_Benificiary",
							parser.getValue(e, "JSY_Benificiary"));
					map.put("JSY_Paid_Date",
							parser.getValue(e, "JSY_Paid_Date"));
					map.put("JSY_Cheque_no",
							parser.getValue(e, "JSY_Cheque_no"));
					map.put("ANM_ID", parser.getValue(e, "ANM_ID"));
					map.put("ASHA_ID", parser.getValue(e, "ASHA_ID"));
					map.put("Delivery_Time",
							parser.getValue(e, "Delivery_Time"));
					map.put("Discharge_Time",
							parser.getValue(e, "Discharge_Time"));
					map.put("LiveBirth", parser.getValue(e, "LiveBirth"));
					map.put("StillBirth", parser.getValue(e, "StillBirth"));
					map.put("Delivery_Complication",
							parser.getValue(e, "Delivery_Complication"));
					map.put("Mobile_ID", parser.getValue(e, "Mobile_ID"));

					// Beneficiary lookup for this registration number. Its row count, tested
					// below, decides whether the case update and insertDelivery run.
					c = mydb.getBeneficiaryId(parser.getValue(e,
							"Registration_no"));

					if (c.moveToFirst()) {
						case_no1 = c.getInt(c
								.getColumnIndex("case_no"));
						_id = c.getString(c.getColumnIndex("_id"));
						ec_id = c.getString(c.getColumnIndex("ec_no"));
					}

					// Delivery, discharge and JSY paid dates are cut to their date parts; only
					// insertDelivery uses the parts, ServerDelivery gets the full texts.
					String[] dob = parser
							.getValue(e, "Delivery_date").split("T");

					String[] discharge_date = parser
							.getValue(e, "Discharge_Date").split("T");

					String[] JSY_Paid_Date = parser
							.getValue(e, "JSY_Paid_Date").split("T");

					// With a matching row the case number is advanced by one: case_no 1 makes
					// updatePancstatus receive 2. Without one, this and insertDelivery are skipped
					// and only ServerDelivery stores the record.
					if (c.getCount() > 0)
						mydb.updatePancstatus(ec_id, case_no1+1);

					// Runs for every record, matched or not, with Discharge_Date and JSY_Paid_Date
					// passed as full server text.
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
							parser.getValue(e, "Registration_no"), dob[0],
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
							parser.getValue(e, "ASHA_ID"),
							parser.getValue(e, "Delivery_Time"),
							parser.getValue(e, "Discharge_Time"),
							parser.getValue(e, "LiveBirth"),
							parser.getValue(e, "StillBirth"),
							parser.getValue(e, "Delivery_Complication"),
							parser.getValue(e, "Mobile_ID"));

					// Same row count test as the case update, so a record with no local
					// beneficiary never reaches the app delivery table. The literal "", "0" and ""
					// arguments fill slots the server record does not supply.
					if (c.getCount() > 0)
					mydb.insertDelivery(
							parser.getValue(e, "ASHA_ID"),

							_id,
							parser.getValue(e, "Registration_no"),
							parser.getValue(e, "Village_Code"),
							parser.getValue(e, "ANM_ID"), dob[0],
							parser.getValue(e, "Delivery_Time"),
							parser.getValue(e, "Delivery_Place"),
							parser.getValue(e, "Delivery_Location"),
							parser.getValue(e, "Delivery_Conducted_By"),
							parser.getValue(e, "Delivery_Conducted_Other"),
							parser.getValue(e, "Delivery_Type"),
							parser.getValue(e, "Delivery_Complication"),
							"",
							"0",
							parser.getValue(e, "Death_Cause"),
							"",
							parser.getValue(e, "LiveBirth"),
							parser.getValue(e, "StillBirth"),
							discharge_date[0],
							parser.getValue(e, "Discharge_Time"),
							parser.getValue(e, "JSY_Benificiary"),
							JSY_Paid_Date[0],parser.getValue(e, "JSY_Cheque_no"),
							parser.getValue(e, "DeliveryLocationID")
									);

				}

			} catch (Exception e) {
				e.printStackTrace();
			}


		}

		// Mode 8 request. Each record is stored through ServerPNC and updateInsertPnc, with the
		// visit number choosing the date column name passed to ServerPNC.
		if (butt == btnPncVisit) {
			// Update PNC

			HashMap<String, String> map2 = new HashMap<String, String>();

			try {

				SoapObject Request = new SoapObject("http://tempuri.org/",
						"GetServerRegistrationDetails");

				Request.addProperty(
						"id",
						((GlobalVariable) getApplication())
								.getWebserviceId());
				Request.addProperty("pwd",
						((GlobalVariable) getApplication())
								.getWebservicePwd());

				Request.addProperty("ANM_ID", anm_id);
				Request.addProperty("State_Code", state_code);
				Request.addProperty("District_Code", district_code);
				Request.addProperty("Rural_Urban", "R");
				Request.addProperty("HealthBlock_Code", healthblock_code);
				Request.addProperty("Taluka_Code", taluka_code);
				Request.addProperty("HealthFacility_Code",
						healthfacility_code);
				Request.addProperty("HealthSubFacility_Code",
						healthsubfacility_code);
				Request.addProperty("Village_Code", "0");
				Request.addProperty("Mode", "8");

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(Request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						"https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
				androidHttpTransport.debug = true;
				androidHttpTransport.call(
						"http://tempuri.org/GetServerRegistrationDetails",
						envelope);

				// get the response
				resultString = androidHttpTransport.responseDump;
				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(resultString);
				NodeList nl = doc.getElementsByTagName("Records");
				for (int i = 0; i < nl.getLength(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					Element e = (Element) nl.item(i);

					map.put("SNo", parser.getValue(e, "SNo"));
					map.put("State_Code", parser.getValue(e, "State_Code"));
					map.put("District_Code",
							parser.getValue(e, "District_Code"));
					map.put("Rural_Urban", parser.getValue(e, "Rural_Urban"));
					map.put("HealthBlock_Code",
							parser.getValue(e, "HealthBlock_Code"));
					map.put("Taluka_Code", parser.getValue(e, "Taluka_Code"));
					map.put("HealthFacility_Type",
							parser.getValue(e, "HealthFacility_Type"));
					map.put("HealthFacilty_Code",
							parser.getValue(e, "HealthFacilty_Code"));
					map.put("HealthSubFacility_Code",
							parser.getValue(e, "HealthSubFacility_Code"));
					map.put("Village_Code", parser.getValue(e, "Village_Code"));
					map.put("Financial_Yr", parser.getValue(e, "Financial_Yr"));
					map.put("Financial_Year",
							parser.getValue(e, "Financial_Year"));
					map.put("Registration_no",
							parser.getValue(e, "Registration_no"));
					map.put("PNC_No", parser.getValue(e, "PNC_No"));
					map.put("PNC_Type", parser.getValue(e, "PNC_Type"));
					map.put("PNC_Date", parser.getValue(e, "PNC_Date"));
					map.put("No_of_IFA_Tabs_given_to_mother",
							parser.getValue(e, "No_of_IFA_Tabs_given_to_mother"));
					map.put("DangerSign_Mother",
							parser.getValue(e, "DangerSign_Mother"));
					map.put("DangerSign_Mother_Other",
							parser.getValue(e, "DangerSign_Mother_Other"));
					map.put("ReferralFacility_Mother",
							parser.getValue(e, "ReferralFacility_Mother"));
					map.put("PPC", parser.getValue(e, "PPC"));
					map.put("OtherPPC_Method",
							parser.getValue(e, "OtherPPC_Method"));
					map.put("Mother_Death",
							parser.getValue(e, "Mother_Death"));
					map.put("Place_of_death",
							parser.getValue(e, "Place_of_death"));
					map.put("Mother_Death_Date",
							parser.getValue(e, "Mother_Death_Date"));
					map.put("Mother_Death_Reason",
							parser.getValue(e, "Mother_Death_Reason"));
					map.put("Mother_Death_Reason_Other",
							parser.getValue(e, "Mother_Death_Reason_Other"));
					map.put("Remarks", parser.getValue(e, "Remarks"));
					map.put("ANM_ID", parser.getValue(e, "ANM_ID"));
					map.put("ASHA_ID", parser.getValue(e, "ASHA_ID"));
					map.put("Mobile_ID", parser.getValue(e, "Mobile_ID"));

					// Default column name. It stays pnc1_date when PNC_No is empty, counted as 0,
					// or outside 1 to 7; PNC_No 5, for example, gives pnc5_date.
					String pnc_date = "pnc1_date";


					// A non-numeric PNC_No makes parseInt throw, and the catch then stops all
					// remaining records of this response.
					Integer pnc_visit= Integer.parseInt((parser.getValue(e,
							"PNC_No").equalsIgnoreCase("") ? "0" : parser
							.getValue(e, "PNC_No")));
					if(pnc_visit == 1) {
						pnc_date = "pnc1_date";
					} else if(pnc_visit == 2) {
						pnc_date = "pnc2_date";
					} else if(pnc_visit == 3) {
						pnc_date = "pnc3_date";
					} else if(pnc_visit == 4) {
						pnc_date = "pnc4_date";
					} else if(pnc_visit == 5) {
						pnc_date = "pnc5_date";
					} else if(pnc_visit == 6) {
						pnc_date = "pnc6_date";
					} else if(pnc_visit == 7) {
						pnc_date = "pnc7_date";
					}

					// When no row matches, _id, ec_id and case_no1 keep the values from the
					// previous record, and updateInsertPnc uses that _id.
					c = mydb.getBeneficiaryId(parser.getValue(e,
							"Registration_no"));

					if (c.moveToFirst()) {
						case_no1 = c.getInt(c
								.getColumnIndex("case_no"));
						_id = c.getString(c.getColumnIndex("_id"));
						ec_id = c.getString(c.getColumnIndex("ec_no"));
					}
					String[] pnc_visit_date = parser
							.getValue(e, "PNC_Date").split("T");
					String[] death_date = parser
							.getValue(e, "Mother_Death_Date").split("T");

					// Besides the visit fields, ServerPNC receives Female_child_live, the
					// Young_child values and Infertility_status, all read from the same PNC record
					// element.
					mydb.ServerPNC(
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
							parser.getValue(e, "Place_of_death"), death_date[0],
							parser.getValue(e, "Mother_Death_Reason"),
							parser.getValue(e, "Mother_Death_Reason_Other"),
							parser.getValue(e, "Female_child_live"),
							parser.getValue(e, "Young_child_gender"),
							parser.getValue(e, "Young_child_age_month"),
							parser.getValue(e, "Young_child_age_year"),
							parser.getValue(e, "Infertility_status"),
							parser.getValue(e, "Remarks"),
							parser.getValue(e, "ANM_ID"),
							parser.getValue(e, "ASHA_ID"),
							parser.getValue(e, "Mobile_ID"));

					// App-side copy keyed by _id. The sixth and last arguments are empty strings,
					// and the mother's death date is passed as its date part.
					mydb.updateInsertPnc(
							parser.getValue(e, "ASHA_ID"), _id,
							parser.getValue(e, "Village_Code"),
							parser.getValue(e, "ANM_ID"),
							parser.getValue(e, "Registration_no"),
							"", parser.getValue(e, "PNC_Type"),
							parser.getValue(e, "PNC_No"), pnc_visit_date[0],
							parser.getValue(e, "No_of_IFA_Tabs_given_to_mother"),
							parser.getValue(e, "PPC"),
							parser.getValue(e, "OtherPPC_Method"),
							parser.getValue(e, "DangerSign_Mother"),
							parser.getValue(e, "DangerSign_Mother_Other"),
							parser.getValue(e, "ReferralFacility_Mother"),
							parser.getValue(e, "ReferralLoationOther_Mother"),
							parser.getValue(e, "Mother_Death"),
							death_date[0], parser.getValue(e, "Mother_Death_Reason"),
							parser.getValue(e, "Mother_Death_Reason_Other"),
							parser.getValue(e, "Place_of_death"),
							""
									);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		// Mode 7 request. Each infant record goes through ServerInfant and insertInfantDetails,
		// with the four vaccine dates cut to their date parts.
		if (butt == btnInfant) {

			HashMap<String, String> map2 = new HashMap<String, String>();
			try {

				SoapObject Request = new SoapObject("http://tempuri.org/",
						"GetServerRegistrationDetails");

				Request.addProperty(
						"id",
						((GlobalVariable) getApplication())
								.getWebserviceId());
				Request.addProperty("pwd",
						((GlobalVariable) getApplication())
								.getWebservicePwd());

				Request.addProperty("ANM_ID", anm_id);
				Request.addProperty("State_Code", state_code);
				Request.addProperty("District_Code", district_code);
				Request.addProperty("Rural_Urban", "R");
				Request.addProperty("HealthBlock_Code", healthblock_code);
				Request.addProperty("Taluka_Code", taluka_code);
				Request.addProperty("HealthFacility_Code",
						healthfacility_code);
				Request.addProperty("HealthSubFacility_Code",
						healthsubfacility_code);
				Request.addProperty("Village_Code", "0");
				Request.addProperty("Mode", "7");

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(Request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						"https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
				androidHttpTransport.debug = true;
				androidHttpTransport.call(
						"http://tempuri.org/GetServerRegistrationDetails",
						envelope);

				// get the response
				resultString = androidHttpTransport.responseDump;
				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(resultString);
				NodeList nl = doc.getElementsByTagName("Records");

				for (int i = 0; i < nl.getLength(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					Element e = (Element) nl.item(i);

					map.put("SNo", parser.getValue(e, "SNo"));
					map.put("State_Code", parser.getValue(e, "State_Code"));
					map.put("District_Code",
							parser.getValue(e, "District_Code"));
					map.put("Rural_Urban", parser.getValue(e, "Rural_Urban"));
					map.put("HealthBlock_Code",
							parser.getValue(e, "HealthBlock_Code"));
					map.put("Taluka_Code", parser.getValue(e, "Taluka_Code"));
					map.put("HealthFacility_Type",
							parser.getValue(e, "HealthFacility_Type"));
					map.put("HealthFacilty_Code",
							parser.getValue(e, "HealthFacilty_Code"));
					map.put("HealthSubFacility_Code",
							parser.getValue(e, "HealthSubFacility_Code"));
					map.put("Village_Code", parser.getValue(e, "Village_Code"));
					map.put("Financial_Yr", parser.getValue(e, "Financial_Yr"));
					map.put("Financial_Year",
							parser.getValue(e, "Financial_Year"));
					map.put("Registration_no",
							parser.getValue(e, "Registration_no"));
					map.put("Infant_No", parser.getValue(e, "Infant_No"));
					map.put("Infant_Id", parser.getValue(e, "Infant_Id"));
					map.put("Infant_Name", parser.getValue(e, "Infant_Name"));
					map.put("Infant_Term", parser.getValue(e, "Infant_Term"));
					map.put("Baby_Cried_Immediately_At_Birth",
							parser.getValue(e,
							"Baby_Cried_Immediately_At_Birth"));
					map.put("Resucitation_Done",
							parser.getValue(e, "Resucitation_Done"));
					map.put("Any_Defect_Seen_At_Birth",
							parser.getValue(e, "Any_Defect_Seen_At_Birth"));
					map.put("Gender_Infant", parser.getValue(e, "Gender_Infant"));
					map.put("Weight", parser.getValue(e, "Weight"));
					map.put("Breast_Feeding",
							parser.getValue(e, "Breast_Feeding"));
					map.put("OPV_Date", parser.getValue(e, "OPV_Date"));
					map.put("BCG_Date", parser.getValue(e, "BCG_Date"));
					map.put("HEP_B_Date", parser.getValue(e, "HEP_B_Date"));
					map.put("Vit_K_Date", parser.getValue(e, "Vit_K_Date"));
					map.put("ANM_ID", parser.getValue(e, "ANM_ID"));
					map.put("ASHA_ID", parser.getValue(e, "ASHA_ID"));
					map.put("Inj_Corticosteriods_Given",
							parser.getValue(e, "Inj_Corticosteriods_Given"));
					map.put("Mobile_ID", parser.getValue(e, "Mobile_ID"));
					// Each vaccine date is split at T; an empty value leaves one empty element,
					// which the checks below turn into null.
					String[] OPV_Date = parser.getValue(e, "OPV_Date").split("T");
					String[] BCG_Date = parser.getValue(e, "BCG_Date").split("T");
					String[] HEP_B_Date = parser.getValue(e, "HEP_B_Date").split("T");
					String[] Vit_K_Date = parser.getValue(e, "Vit_K_Date").split("T");
					// Empty vaccine dates become null so both writes store null instead of an
					// empty string.
					if(OPV_Date[0].equalsIgnoreCase("") || OPV_Date[0] == null) {
						OPV_Date[0] = null;
					}
					if(BCG_Date[0].equalsIgnoreCase("") || BCG_Date[0] == null) {
						BCG_Date[0] = null;
					}
					if(HEP_B_Date[0].equalsIgnoreCase("") || HEP_B_Date[0] == null) {
						HEP_B_Date[0]= null;
					}
					if(Vit_K_Date[0].equalsIgnoreCase("") || Vit_K_Date[0] == null) {
						Vit_K_Date[0] = null;
					}


					// The lookup uses the record's Registration_no. Without a match, _id from the
					// previous record keys the insertInfantDetails row.
					c = mydb.getBeneficiaryId(parser.getValue(e,
							"Registration_no"));

					if (c.moveToFirst()) {
						case_no1 = c.getInt(c
								.getColumnIndex("case_no"));
						_id = c.getString(c.getColumnIndex("_id"));
						ec_id = c.getString(c.getColumnIndex("ec_no"));
					}

					mydb.ServerInfant(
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
							parser.getValue(e, "Infant_No"),
							parser.getValue(e, "Infant_Id"),
							parser.getValue(e, "Infant_Name"),
							parser.getValue(e, "Infant_Term"),
							parser.getValue(e, "Baby_Cried_Immediately_At_Birth"),
							parser.getValue(e, "Resucitation_Done"),
							parser.getValue(e, "Any_Defect_Seen_At_Birth"),
							parser.getValue(e, "Gender_Infant"),
							parser.getValue(e, "Weight"),
							parser.getValue(e, "Breast_Feeding"),
							OPV_Date[0], BCG_Date[0],
							HEP_B_Date[0], Vit_K_Date[0],
							parser.getValue(e, "ANM_ID"),
							parser.getValue(e, "ASHA_ID"),
							parser.getValue(e, "Inj_Corticosteriods_Given"),
							parser.getValue(e, "Mobile_ID"));

					// App-side copy keyed by _id, Infant_Id and Infant_No. Higher_Facility is read
					// straight from the record element, and an empty string fills the slot after
					// Any_Defect_Seen_At_Birth.
					mydb.insertInfantDetails(
							parser.getValue(e, "ASHA_ID"),
							_id,
							parser.getValue(e, "Registration_no"),
							parser.getValue(e, "Infant_Id"),
							parser.getValue(e, "Village_Code"),
							parser.getValue(e, "ANM_ID"),
							parser.getValue(e, "Infant_Term"),
							parser.getValue(e, "Inj_Corticosteriods_Given"),
							parser.getValue(e, "Gender_Infant"),
							parser.getValue(e, "Baby_Cried_Immediately_At_Birth"),
							parser.getValue(e, "Resucitation_Done"),
							parser.getValue(e, "Higher_Facility"),
							parser.getValue(e, "Any_Defect_Seen_At_Birth"),
							"",
							parser.getValue(e, "Weight"),
							parser.getValue(e, "Breast_Feeding"), OPV_Date[0],
							BCG_Date[0], HEP_B_Date[0],
							Vit_K_Date[0],
							parser.getValue(e, "Infant_Name"), parser.getValue(e, "Infant_No"));
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		// Mode 9 request. Each child record updates or inserts the server birth row, depending on
		// whether one exists, and is then written to the app birth table.
		if (butt == btnInfantTracking) {

			HashMap<String, String> map2 = new HashMap<String, String>();
			try {

				SoapObject Request = new SoapObject("http://tempuri.org/",
						"GetServerRegistrationDetails");

				Request.addProperty(
						"id",
						((GlobalVariable) getApplication())
								.getWebserviceId());
				Request.addProperty("pwd",
						((GlobalVariable) getApplication())
								.getWebservicePwd());

				Request.addProperty("ANM_ID", anm_id);
				Request.addProperty("State_Code", state_code);
				Request.addProperty("District_Code", district_code);
				Request.addProperty("Rural_Urban", "R");
				Request.addProperty("HealthBlock_Code", healthblock_code);
				Request.addProperty("Taluka_Code", taluka_code);
				Request.addProperty("HealthFacility_Code",
						healthfacility_code);
				Request.addProperty("HealthSubFacility_Code",
						healthsubfacility_code);
				Request.addProperty("Village_Code", "0");
				Request.addProperty("Mode", "9");

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(Request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						"https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
				androidHttpTransport.debug = true;
				androidHttpTransport.call(
						"http://tempuri.org/GetServerRegistrationDetails",
						envelope);

				// get the response
				resultString = androidHttpTransport.responseDump;
				// Raw response shown before parsing; the dialog does not block, so the loop below
				// runs at once.
				showAlert(resultString);
				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(resultString);
				NodeList nl = doc.getElementsByTagName("Records");
				for (int i = 0; i < nl.getLength(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					Element e = (Element) nl.item(i);

					map.put("SNo", parser.getValue(e, "SNo"));
					map.put("State_Code", parser.getValue(e, "State_Code"));
					map.put("District_Code",
							parser.getValue(e, "District_Code"));
					map.put("Rural_Urban", parser.getValue(e, "Rural_Urban"));
					map.put("HealthBlock_Code",
							parser.getValue(e, "HealthBlock_Code"));
					map.put("Taluka_Code", parser.getValue(e, "Taluka_Code"));
					map.put("HealthFacility_Type",
							parser.getValue(e, "HealthFacility_Type"));
					map.put("HealthFacilty_Code",
							parser.getValue(e, "HealthFacilty_Code"));
					map.put("HealthSubFacility_Code",
							parser.getValue(e, "HealthSubFacility_Code"));
					map.put("Village_Code", parser.getValue(e, "Village_Code"));
					map.put("Registration_no",
							parser.getValue(e, "Registration_no"));
					map.put("Register_srno", parser.getValue(e, "Register_srno"));
					map.put("Financial_Yr", parser.getValue(e, "Financial_Yr"));
					map.put("Financial_Year",
							parser.getValue(e, "Financial_Year"));
					map.put("Registration_Date",
							parser.getValue(e, "Registration_Date"));
					map.put("Name_Child", parser.getValue(e, "Name_Child"));
					map.put("Gender", parser.getValue(e, "Gender"));
					map.put("Birth_Date", parser.getValue(e, "Birth_Date"));
					map.put("Birth_place", parser.getValue(e, "Birth_place"));
					map.put("Mother_Reg_no",
							parser.getValue(e, "Mother_Reg_no"));
					map.put("Mother_ID_No", parser.getValue(e, "Mother_ID_No"));
					map.put("ID_No", parser.getValue(e, "ID_No"));
					map.put("Name_Mother", parser.getValue(e, "Name_Mother"));
					map.put("Mobile_no", parser.getValue(e, "Mobile_no"));
					map.put("Address", parser.getValue(e, "Address"));
					map.put("Religion_code",
							parser.getValue(e, "Religion_code"));
					map.put("Caste", parser.getValue(e, "Caste"));
					map.put("ANM_ID", parser.getValue(e, "ANM_ID"));
					map.put("ASHA_ID", parser.getValue(e, "ASHA_ID"));
					map.put("Name_Father", parser.getValue(e, "Name_Father"));
					map.put("Mobile_Relates_To",
							parser.getValue(e, "Mobile_Relates_To"));
					map.put("Weight", parser.getValue(e, "Weight"));
					map.put("Mobile_ID", parser.getValue(e, "Mobile_ID"));
					map.put("Child_Aadhar_No",parser.getValue(e,"Child_Aadhar_No"));
					map.put("Birth_CertificateNo",parser.getValue(e,"Birth_CertificateNo"));
					map.put("Created_On",parser.getValue(e,"Created_On"));

					String[] Birth_Date = parser
							.getValue(e, "Birth_Date").split("T");

					String[] Registration_Date = parser
							.getValue(e, "Registration_Date").split("T");

					boolean childidPresent = false; // variable to check whether record exists in birth reg

					// getCheckChild's first column is read as a count: any value above 0 means a
					// birth row for this registration number already exists, so the record is
					// updated instead of inserted.
					c = mydb.getCheckChild(parser.getValue(e,
							"Registration_no"));
					if (c.moveToFirst()) {
						if (Integer.valueOf(c.getInt(0)) > 0) {
							childidPresent = true;
						}
					}

					// Picks up case_no, _id and infant_no of an existing child row before the
					// write. With no row, the previous values stay.
					c = mydb.getChildId(parser.getValue(e,
							"Registration_no"));

					if (c.moveToFirst()) {
						case_no1 = c.getInt(c
								.getColumnIndex("case_no"));
						_id = c.getString(c.getColumnIndex("_id"));
						infant_no = c.getString(c.getColumnIndex("infant_no"));
					}

					if (childidPresent) {

						// Update and insert take the same 36 values in the same order; the insert
						// also repeats Registration_no as its last argument.
						mydb.ServerBirthReg(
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
								parser.getValue(e, "Register_srno"),
								Registration_Date[0],
								parser.getValue(e, "Name_Child"),
								parser.getValue(e, "Gender"),
								parser.getValue(e, "Mother_Reg_no"),
								parser.getValue(e, "Mother_ID_No"),
								parser.getValue(e, "ID_No"),
								parser.getValue(e, "Name_Mother"),
								parser.getValue(e, "Mobile_no"),
								parser.getValue(e, "Address"),
								parser.getValue(e, "Religion_code"),
								parser.getValue(e, "Caste"),
								parser.getValue(e, "ANM_ID"),
								parser.getValue(e, "ASHA_ID"),
								parser.getValue(e, "Name_Father"),
								parser.getValue(e, "Mobile_Relates_To"),
								parser.getValue(e, "Weight"),
								parser.getValue(e, "Mobile_ID"),
								parser.getValue(e, "Child_Aadhar_No"),
								parser.getValue(e, "Birth_CertificateNo"),
								Birth_Date[0],
								parser.getValue(e, "Birth_Place"),parser.getValue(e, "Created_On"));
					} else {
						// insert birth reg
						mydb.ServerInsertBirthReg(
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
								parser.getValue(e, "Register_srno"),
								Registration_Date[0],
								parser.getValue(e, "Name_Child"),
								parser.getValue(e, "Gender"),
								parser.getValue(e, "Mother_Reg_no"),
								parser.getValue(e, "Mother_ID_No"),
								parser.getValue(e, "ID_No"),
								parser.getValue(e, "Name_Mother"),
								parser.getValue(e, "Mobile_no"),
								parser.getValue(e, "Address"),
								parser.getValue(e, "Religion_code"),
								parser.getValue(e, "Caste"),
								parser.getValue(e, "ANM_ID"),
								parser.getValue(e, "ASHA_ID"),
								parser.getValue(e, "Name_Father"),
								parser.getValue(e, "Mobile_Relates_To"),
								parser.getValue(e, "Weight"),
								parser.getValue(e, "Mobile_ID"),
								parser.getValue(e, "Child_Aadhar_No"),
								parser.getValue(e, "Birth_CertificateNo"),
								Birth_Date[0],
								parser.getValue(e, "Birth_Place"),parser.getValue(e, "Created_On"),
								parser.getValue(e, "Registration_no"));

					}

					// Queried again after the write so the ids reflect the row present now for
					// this registration number, including one the insert may have just added;
					// insertBirtregUpdate below uses this _id.
					c = mydb.getChildId(parser.getValue(e,
							"Registration_no"));

					if (c.moveToFirst()) {
						case_no1 = c.getInt(c
								.getColumnIndex("case_no"));
						_id = c.getString(c.getColumnIndex("_id"));
						infant_no = c.getString(c.getColumnIndex("infant_no"));
					}
					JSONObject extraJson = new JSONObject(); // for other data such as for birth certificateNo, Eid, etc...

					// Copies server tags into the JSON under new names: DeliveryLocationID becomes
					// deliveryLocationId, Child_EIDT childEidt, Birth_Certificate_No birthCert and
					// Child_EID enNumber. A JSONException is caught here, so the insert below
					// still runs with the keys added before it.
					try {
						extraJson.put("deliveryLocationId",parser.getValue(e, "DeliveryLocationID"));
						extraJson.put("deliveryLocation",parser.getValue(e, "Delivery_Location"));
						extraJson.put("childEidt",parser.getValue(e, "Child_EIDT"));
						extraJson.put("birthCert",parser.getValue(e, "Birth_Certificate_No"));
						extraJson.put("enNumber",parser.getValue(e, "Child_EID"));
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
					// App-side birth row. The literal "1" and the record's SNo come before the
					// JSON text; toString of an object with no keys gives "{}".
					mydb.insertBirtregUpdate(
							parser.getValue(e, "ASHA_ID"),

							parser.getValue(e, "Village_Code"),_id,
							parser.getValue(e, "Mother_Reg_no"),
							parser.getValue(e, "Registration_no"),
							parser.getValue(e, "Register_srno"),
							Registration_Date[0],
							parser.getValue(e, "Name_Child"),
							parser.getValue(e, "Gender"),
							parser.getValue(e, "Name_Mother"),
							parser.getValue(e, "Name_Father"),
							parser.getValue(e, "Address"),
							parser.getValue(e, "Mobile_Relates_To"),
							parser.getValue(e, "Mobile_no"),
							parser.getValue(e, "Child_Aadhar_No"),
							Birth_Date[0],
							parser.getValue(e, "Weight"),
							parser.getValue(e, "Birth_Place"),
							parser.getValue(e, "Religion_code"),
							parser.getValue(e, "Caste"),"1",parser.getValue(e, "SNo"),extraJson.toString()
									);

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		// Mode 11 request filtered by village_code. Records go only into ServerChildMedical, with
		// Visit_Date as full server text and no local lookup, so no shared id field changes.
		if (butt == btnChildMedical) {
			HashMap<String, String> map2 = new HashMap<String, String>();
			try {

				SoapObject Request = new SoapObject("http://tempuri.org/",
						"GetServerRegistrationDetails");

				Request.addProperty(
						"id",
						((GlobalVariable) getApplication())
								.getWebserviceId());
				Request.addProperty("pwd",
						((GlobalVariable) getApplication())
								.getWebservicePwd());

				Request.addProperty("ANM_ID", anm_id);
				Request.addProperty("State_Code", state_code);
				Request.addProperty("District_Code", district_code);
				Request.addProperty("Rural_Urban", "R");
				Request.addProperty("HealthBlock_Code", healthblock_code);
				Request.addProperty("Taluka_Code", taluka_code);
				Request.addProperty("HealthFacility_Code",
						healthfacility_code);
				Request.addProperty("HealthSubFacility_Code",
						healthsubfacility_code);
				Request.addProperty("Village_Code", village_code);
				Request.addProperty("Mode", "11");

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(Request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						"https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
				androidHttpTransport.debug = true;
				androidHttpTransport.call(
						"http://tempuri.org/GetServerRegistrationDetails",
						envelope);

				// get the response
				resultString = androidHttpTransport.responseDump;
				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(resultString);
				NodeList nl = doc.getElementsByTagName("Records");
				for (int i = 0; i < nl.getLength(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					Element e = (Element) nl.item(i);

					map.put("SNo", parser.getValue(e, "SNo"));
					map.put("State_Code", parser.getValue(e, "State_Code"));
					map.put("District_Code",
							parser.getValue(e, "District_Code"));
					map.put("Rural_Urban", parser.getValue(e, "Rural_Urban"));
					map.put("HealthBlock_Code",
							parser.getValue(e, "HealthBlock_Code"));
					map.put("Taluka_Code", parser.getValue(e, "Taluka_Code"));
					map.put("HealthFacility_Type",
							parser.getValue(e, "HealthFacility_Type"));
					map.put("HealthFacilty_Code",
							parser.getValue(e, "HealthFacilty_Code"));
					map.put("HealthSubFacility_Code",
							parser.getValue(e, "HealthSubFacility_Code"));
					map.put("Village_Code", parser.getValue(e, "Village_Code"));
					map.put("Registration_no",
							parser.getValue(e, "Registration_no"));
					map.put("Immu_code", parser.getValue(e, "Immu_code"));
					map.put("Breastfeeding", parser.getValue(e, "Breastfeeding"));
					map.put("Complentary_Feeding",
							parser.getValue(e, "Complentary_Feeding"));
					map.put("Month_Complentary_Feeding",
							parser.getValue(e, "Month_Complentary_Feeding"));
					map.put("Visit_Date", parser.getValue(e, "Visit_Date"));
					map.put("Child_Weight", parser.getValue(e, "Child_Weight"));
					map.put("Diarrhoea", parser.getValue(e, "Diarrhoea"));
					map.put("ORS_Given", parser.getValue(e, "ORS_Given"));
					map.put("Pneumonia", parser.getValue(e, "Pneumonia"));
					map.put("Antibiotics_Given",
							parser.getValue(e, "Antibiotics_Given"));
					map.put("Remarks", parser.getValue(e, "Remarks"));
					map.put("ANM_ID", parser.getValue(e, "ANM_ID"));
					map.put("ASHA_ID", parser.getValue(e, "ASHA_ID"));
					map.put("Mobile_ID", parser.getValue(e, "Mobile_ID"));

					mydb.ServerChildMedical(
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
							parser.getValue(e, "Immu_code"),
							parser.getValue(e, "Breastfeeding"),
							parser.getValue(e, "Complentary_Feeding"),
							parser.getValue(e, "Month_Complentary_Feeding"),
							parser.getValue(e, "Visit_Date"),
							parser.getValue(e, "Child_Weight"),
							parser.getValue(e, "Diarrhoea"),
							parser.getValue(e, "ORS_Given"),
							parser.getValue(e, "Pneumonia"),
							parser.getValue(e, "Antibiotics_Given"),
							parser.getValue(e, "Remarks"),
							parser.getValue(e, "ANM_ID"),
							parser.getValue(e, "ASHA_ID"),
							parser.getValue(e, "Mobile_ID"));

				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}


	}

    /**
     * Shows msg in a dialog titled with the app name. The OK listener is empty, so pressing it
     * only closes the dialog, and show returns at once, so callers continue while it is visible.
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
     * Returns village names for a subcenter code, or the one-element list ["All"] when the code is
     * All in any letter case. A code with no villages gives an empty list, and a null code throws
     * at equalsIgnoreCase. The query is left in the shared cursor c, replacing what it held.
     */
    public List<String> getAllVillageList(String subCenterCode) {
        final List<String> lables1 = new ArrayList<String>();
        if(!subCenterCode.equalsIgnoreCase("All")) {
            c = mydb.getSelectVillageNewVillageDets(subCenterCode);
            if (c.moveToFirst()) {
                do {
                    lables1.add(c.getString(c.getColumnIndex("village_name")));
                } while (c.moveToNext());
            }
        }
        else
        {
            lables1.add("All");
        }
        return lables1;
    }

    // IMEI of the first SIM slot, "0" when unavailable
    private String getImeiNumberSim1() {
        // Starts at "0" so the method returns "0" both when TelephonyInfo throws and when it
        // reports no IMEI.
        String imeiSIM1 = "0";
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        try {

            TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);

            // The value comes from TelephonyInfo; a null result is replaced by "0" below so
            // callers always get text.
            imeiSIM1 = telephonyInfo.getImeiSIM1();
            if (imeiSIM1 == null)
            {
                imeiSIM1="0";
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return imeiSIM1;
    }

    // IMEI of the second SIM slot, "0" when unavailable
    private String getImeiNumberSim2() {
        // Same pattern for the second slot: "0" on a null IMEI or on any exception, which is
        // printed.
        String imeiSIM2 = "0";
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        try {

            TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);

            imeiSIM2 = telephonyInfo.getImeiSIM2();
            if (imeiSIM2 == null)
            {
                imeiSIM2="0";
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return imeiSIM2;
    }

    // MAC address of the wlan0 interface, empty when not found
    private String getMacAddress() {
        // Scans every interface for one named wlan0, in any case, and returns its hardware address
        // as hex bytes joined by colons. A null address, a missing wlan0 or any exception gives
        // "".
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // b & 0xFF turns a negative byte into 0 to 255, so -1 prints as "ff" rather
                    // than "ffffffff". toHexString adds no leading zero: bytes 0x0A and 0x1B give
                    // "a:1b".
                    res1.append(Integer.toHexString(b & 0xFF) + ":");
                }

                if (res1.length() > 0) {
                    // Drops the colon after the last byte; the length check keeps an empty address
                    // from throwing.
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
        }
        return "";
    }

    //Village wise record
    class VillageProfile extends AsyncTask<Void, Void, Void> {
        /**
         * The dialog opens when the task object is constructed, on the thread that calls new;
         * onPreExecute then swaps in the progress layout and its message.
         */
        ProgressDialog progressDialog = ProgressDialog.show(Update.this, "", "");
        /**
         * Copies village_pro_code at construction, so each task keeps the code current when it was
         * created even though ChildTracking overwrites the field for the next task in the same
         * loop.
         */
        final String villageCode = village_pro_code;

        @Override
        protected void onPreExecute() {
            progressDialog.setContentView(R.layout.progress_dialog);
            TextView tv = (TextView) progressDialog.findViewById(R.id.pro_textView1);
            tv.setText(getResources().getString(R.string.lb_ma_lvp));
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                SoapObject request = new SoapObject("http://tempuri.org/", "GetVillageWiseRecord");
                request.addProperty("id", ((GlobalVariable) getApplication()).getWebserviceId());//String ID
                request.addProperty("pwd", ((GlobalVariable) getApplication()).getWebservicePwd());//String Pwd
                // This operation uses its own property names, stateCode and village_code, and only
                // these three values besides the credentials.
                request.addProperty("ANM_ID", anm_id);
                request.addProperty("stateCode", state_code);
                request.addProperty("village_code", villageCode);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                HttpTransportSE androidHttpTransport = new HttpTransportSE("https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
                androidHttpTransport.debug = true;

                // Calls GetVillageWiseRecord; its answer is parsed from responseDump like the
                // other requests, which needs debug set above.
                androidHttpTransport.call("http://tempuri.org/GetVillageWiseRecord", envelope);

                resultString = androidHttpTransport.responseDump;
                XMLParser parser = new XMLParser();
                Document doc = parser.getDomElement(resultString); // getting DOM element

                NodeList nl = doc.getElementsByTagName("Records");
                for (int i = 0; i < nl.getLength(); i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    Element e = (Element) nl.item(i);
                    map.put("SNo", parser.getValue(e, "SNo"));

                    String Created_on = parser.getValue(e, "Created_On");

                    String Updated_on = parser.getValue(e, "Updated_On");
                    // Created_On and Updated_On keep only their date parts; an empty value gives
                    // an empty string at index 0.
                    String[] s = Created_on.split("T");
                    String[] s1 = Updated_on.split("T");

                    // Writes under the record's own Village_code tag, so each returned row is
                    // stored under the village the server names rather than the requested code.
                    mydb.VillageUpdate(parser.getValue(e, "Village_code"),
                            parser.getValue(e, "Village_Population"), parser.getValue(e, "Eligible_Couples"),
                            parser.getValue(e, "Estimated_PW"), parser.getValue(e, "Estimated_Infant"),
                            parser.getValue(e, "PHC_LL"), parser.getValue(e, "PHC_Mob"),
                            parser.getValue(e, "FRU_Name"), parser.getValue(e, "FRU_LL"),
                            parser.getValue(e, "FRU_Mob"), parser.getValue(e, "Trsprt_LL"),
                            parser.getValue(e, "Trsprt_Mob"), parser.getValue(e, "Created_By"),
                            s[0], parser.getValue(e, "Updated_By"), s1[0],
                            parser.getValue(e, "PHC_Name"), parser.getValue(e, "PHC_Address"),
                            parser.getValue(e, "FRU_Address"), parser.getValue(e, "anmCount"),
                            parser.getValue(e, "ashaCount"), parser.getValue(e, "awwCount"),
                            parser.getValue(e, "mpwCount"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Dismisses only if still showing; this task is the end of its branch and starts
            // nothing further.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    // Downloads child immunization records, then starts the village profile download
    class ChildTracking extends AsyncTask<Void, Void, Void> {
        /**
         * Created when ChildReg's onPostExecute constructs this task on the UI thread; every task
         * in the chain opens its dialog the same way.
         */
        ProgressDialog progressDialog = ProgressDialog.show(Update.this, "", "");

        @Override
        protected void onPreExecute() {
            progressDialog.setContentView(R.layout.progress_dialog);
            TextView tv = (TextView) progressDialog.findViewById(R.id.pro_textView1);
            tv.setText(getResources().getString(R.string.lb_ma_lct));
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                {
                    // Mode 10 request for all villages, Village_Code 0; each record sets one
                    // vaccine date through Serverimmu.
                    SoapObject request = new SoapObject("http://tempuri.org/", "GetServerRegistrationDetails");
                    request.addProperty("id", ((GlobalVariable) getApplication()).getWebserviceId());//String ID
                    request.addProperty("pwd", ((GlobalVariable) getApplication()).getWebservicePwd());//String Pwd
                    request.addProperty("ANM_ID", anm_id);
                    request.addProperty("State_Code", state_code);
                    request.addProperty("District_Code", district_code);
                    request.addProperty("Rural_Urban","R");
                    request.addProperty("HealthBlock_Code", healthblock_code);
                    request.addProperty("Taluka_Code", taluka_code);
                    request.addProperty("HealthFacility_Code", healthfacility_code);
                    request.addProperty("HealthSubFacility_Code", healthsubfacility_code);
                    request.addProperty("Village_Code", "0");
                    request.addProperty("Mode", "10");
                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    envelope.dotNet = true;
                    envelope.setOutputSoapObject(request);
                    HttpTransportSE androidHttpTransport = new HttpTransportSE("https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
                    androidHttpTransport.debug = true;

                    androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails", envelope);

                    resultString = androidHttpTransport.responseDump;

                    XMLParser parser = new XMLParser();
                    Document doc = parser.getDomElement(resultString); // getting DOM element
                    NodeList nl = doc.getElementsByTagName("Records");
                    for (int i = 0; i < nl.getLength(); i++) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        Element e = (Element) nl.item(i);
                        map.put("SNo", parser.getValue(e, "SNo"));
                        map.put("State_Code", parser.getValue(e, "State_Code"));
                        map.put("District_Code", parser.getValue(e, "District_Code"));
                        map.put("Rural_Urban", parser.getValue(e, "Rural_Urban"));
                        map.put("HealthBlock_Code", parser.getValue(e, "HealthBlock_Code"));

                        map.put("Taluka_Code", parser.getValue(e, "Taluka_Code"));
                        map.put("HealthFacility_Type", parser.getValue(e, "HealthFacility_Type"));
                        map.put("HealthFacilty_Code", parser.getValue(e, "HealthFacilty_Code"));
                        map.put("HealthSubFacility_Code", parser.getValue(e, "HealthSubFacility_Code"));
                        map.put("Village_Code", parser.getValue(e, "Village_Code"));
                        map.put("Registration_no", parser.getValue(e, "Registration_no"));
                        map.put("Immu_code", parser.getValue(e, "Immu_code"));
                        map.put("Immu_date", parser.getValue(e, "Immu_date"));
                        map.put("Immu_Source", parser.getValue(e, "Immu_Source"));
                        map.put("Registration_Date", parser.getValue(e, "Registration_Date"));

                        map.put("AEFI_Serious", parser.getValue(e, "AEFI_Serious"));
                        map.put("Serious_Reason", parser.getValue(e, "Serious_Reason"));
                        map.put("ANM_ID", parser.getValue(e, "ANM_ID"));
                        map.put("ASHA_ID", parser.getValue(e, "ASHA_ID"));
                        map.put("Case_closure", parser.getValue(e, "Case_closure"));
                        map.put("DeathPlace", parser.getValue(e, "DeathPlace"));
                        map.put("DeathDate", parser.getValue(e, "DeathDate"));
                        map.put("Mobile_ID", parser.getValue(e, "Mobile_ID"));
                        map.put("Created_On", parser.getValue(e, "Created_On"));

                        String Created_on = parser.getValue(e, "Registration_Date");
                        // Immu_date supplies the date stored for the vaccine, and Immu_code
                        // selects which vaccine column receives it.
                        String Updated_on = parser.getValue(e, "Immu_date");
                        String Updated_on22 = parser.getValue(e, "Immu_code");
                        String s32 = null;
                        // An empty Immu_code counts as 0, which matches no branch and leaves s32
                        // null. A non-numeric code throws, and the catch stops the remaining
                        // records.
                        Integer immuInt = Integer.parseInt(Updated_on22.equalsIgnoreCase("")?"0":parser.getValue(e, "Immu_code"));
                        String[] s = Updated_on.split("T");
                        // An empty date part becomes null so Serverimmu stores no date for that
                        // vaccine.
                        if (s[0].equalsIgnoreCase("") || s[0] == null) {
                            s[0] = null;
                        }
                        // Maps the code to a column name: 1 gives bcg0, 16 gives pentavelent1, 33
                        // gives mr. Codes 32, 34 and 36, zero, negatives and anything above 40
                        // match no branch and leave s32 null.
                        if (immuInt == 1) {
                            s32 = "bcg0";
                        } else if (immuInt == 2) {
                            s32 = "opv0";
                        } else if (immuInt == 3) {
                            s32 = "opv1";
                        } else if (immuInt == 4) {
                            s32 = "opv2";
                        } else if (immuInt == 5) {
                            s32 = "opv3";
                        } else if (immuInt == 6) {
                            s32 = "pbooster1";
                        } else if (immuInt == 7) {
                            s32 = "dpt1";
                        } else if (immuInt == 8) {
                            s32 = "dpt2";
                        } else if (immuInt == 9) {
                            s32 = "dpt3";
                        } else if (immuInt == 10) {
                            s32 = "dbooster1";
                        } else if (immuInt == 11) {
                            s32 = "dbooster2";
                        } else if (immuInt == 12) {
                            s32 = "hepb0";
                        } else if (immuInt == 13) {
                            s32 = "hepb1";
                        } else if (immuInt == 14) {
                            s32 = "hepb2";
                        } else if (immuInt == 15) {
                            s32 = "hepb3";
                        } else if (immuInt == 16) {
                            s32 = "pentavelent1";
                        } else if (immuInt == 17) {
                            s32 = "pentavalent2";
                        } else if (immuInt == 18) {
                            s32 = "pentavalent3";
                        } else if (immuInt == 19) {
                            s32 = "khasra";
                        } else if (immuInt == 20) {
                            s32 = "khasra2";
                        } else if (immuInt == 21) {
                            s32 = "tt10";
                        } else if (immuInt == 22) {
                            s32 = "tt16";
                        } else if (immuInt == 23) {
                            s32 = "vitamina";
                        } else if (immuInt == 24) {
                            s32 = "vitamina2";
                        } else if (immuInt == 25) {
                            s32 = "vitamina3";
                        } else if (immuInt == 26) {
                            s32 = "vitamina4";
                        } else if (immuInt == 27) {
                            s32 = "vitamina5";
                        } else if (immuInt == 28) {
                            s32 = "vitamina6";
                        } else if (immuInt == 29) {
                            s32 = "vitamina7";
                        } else if (immuInt == 30) {
                            s32 = "vitamina8";
                        } else if (immuInt == 31) {
                            s32 = "vitamina9";
                        } else if (immuInt == 35) {
                            s32 = "rota1";
                        } else if (immuInt == 37) {
                            s32 = "rota2";
                        } else if (immuInt == 38) {
                            s32 = "rota3";
                        } else if (immuInt == 39) {
                            s32 = "ipv1";
                        } else if (immuInt == 40) {
                            s32 = "ipv2";
                        }  else if (immuInt == 33) {
                            s32 = "mr";
                        }
                        // Called for every record, with the registration number, the column name,
                        // the date part and the record's Reason_closure tag.
                        mydb.Serverimmu(parser.getValue(e, "Registration_no"), s32, s[0], parser.getValue(e, "Reason_closure"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Village tasks start only after this task's dialog is dismissed. Each pass stores the
            // next code in village_pro_code and constructs a VillageProfile at once, which copies
            // the code before the next pass changes it.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                // one task per village code (getAllVillageList gives names); "" selects every village
                Cursor villages = mydb.getSelectVillageNewVillageDets("");
                if (villages.moveToFirst()) {
                    do {
                        village_pro_code = villages.getString(villages.getColumnIndex("village_code"));
                        new VillageProfile().execute();
                    } while (villages.moveToNext());
                }
                // Closed once every VillageProfile has been created; the tasks read only their own
                // copied code, not this cursor.
                villages.close();
            }

        }
    }


	/**
	 * Downloads Mode 9 child registrations in the background with the same update-or-insert logic
	 * as the infant-tracking row, then starts ChildTracking.
	 */
	class ChildReg extends AsyncTask<Void, Void, Void> {

		/**
		 * Opened when ChildPnc's onPostExecute constructs this task.
		 */
		ProgressDialog progressDialog = ProgressDialog.show(Update.this, "", "");

		@Override
		protected void onPreExecute() {
			progressDialog.setContentView(R.layout.progress_dialog);
			TextView tv1 = (TextView) progressDialog
					.findViewById(R.id.pro_textView1);
			tv1.setText(getResources().getString(R.string.lb_ma_lcrd));
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {

				// SOAP_ACTION and METHOD_NAME hide the class constants of the same names inside
				// this method; they hold the same text.
				String SOAP_ACTION = "http://tempuri.org/GetServerRegistrationDetails";
				String NAMESPACE = "http://tempuri.org/";
				String METHOD_NAME = "GetServerRegistrationDetails";
				String URL = "https://rchrpt.nhm.gov.in/TRCH/webservice.asmx";

				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
				request.addProperty("id", ((GlobalVariable) getApplication()).getWebserviceId());
				 request.addProperty("pwd", ((GlobalVariable) getApplication()).getWebservicePwd());

				request.addProperty("ANM_ID", anm_id);
				request.addProperty("State_Code", state_code);
				request.addProperty("District_Code", district_code);
				request.addProperty("Rural_Urban", "R");
				request.addProperty("HealthBlock_Code", healthblock_code);
				request.addProperty("Taluka_Code", taluka_code);
				request.addProperty("HealthFacility_Code", healthfacility_code);
				request.addProperty("HealthSubFacility_Code", healthsubfacility_code);
				request.addProperty("Village_Code", "0");
				request.addProperty("Mode", "9");

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
				androidHttpTransport.debug = true;
				androidHttpTransport.call(SOAP_ACTION, envelope);

				resultString = androidHttpTransport.responseDump;
				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(resultString);
				NodeList nl = doc.getElementsByTagName("Records");

				for (int i = 0; i < nl.getLength(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					Element e = (Element) nl.item(i);
					map.put("SNo", parser.getValue(e, "SNo"));
					map.put("State_Code", parser.getValue(e, "State_Code"));
					map.put("District_Code", parser.getValue(e, "District_Code"));
					map.put("Rural_Urban", parser.getValue(e, "Rural_Urban"));
					map.put("HealthBlock_Code",	parser.getValue(e, "HealthBlock_Code"));
					map.put("Taluka_Code", parser.getValue(e, "Taluka_Code"));
					map.put("HealthFacility_Type",parser.getValue(e, "HealthFacility_Type"));
					map.put("HealthFacilty_Code",parser.getValue(e, "HealthFacilty_Code"));
					map.put("HealthSubFacility_Code",parser.getValue(e, "HealthSubFacility_Code"));
					map.put("Village_Code", parser.getValue(e, "Village_Code"));
					map.put("Registration_no", parser.getValue(e, "Registration_no"));
					map.put("Register_srno", parser.getValue(e, "Register_srno"));
					map.put("Financial_Yr", parser.getValue(e, "Financial_Yr"));
					map.put("Financial_Year", parser.getValue(e, "Financial_Year"));
					map.put("Registration_Date",parser.getValue(e, "Registration_Date"));
					map.put("Name_Child", parser.getValue(e, "Name_Child"));
					map.put("Gender", parser.getValue(e, "Gender"));
					map.put("Birth_Date", parser.getValue(e, "Birth_Date"));
					map.put("Birth_place", parser.getValue(e, "Birth_place"));
					map.put("Mother_Reg_no",parser.getValue(e, "Mother_Reg_no"));
					map.put("Mother_ID_No",parser.getValue(e, "Mother_ID_No"));
					map.put("ID_No", parser.getValue(e, "ID_No"));
					map.put("Name_Mother", parser.getValue(e, "Name_Mother"));
					map.put("Mobile_no", parser.getValue(e, "Mobile_no"));
					map.put("Address", parser.getValue(e, "Address"));
					map.put("Religion_code", parser.getValue(e, "Religion_code"));
					map.put("Caste", parser.getValue(e, "Caste"));
					map.put("ANM_ID", parser.getValue(e, "ANM_ID"));
					map.put("ASHA_ID", parser.getValue(e, "ASHA_ID"));
					map.put("Name_Father", parser.getValue(e, "Name_Father"));
					map.put("Mobile_Relates_To", parser.getValue(e, "Mobile_Relates_To"));
					map.put("Weight", parser.getValue(e, "Weight"));
					map.put("Mobile_ID", parser.getValue(e, "Mobile_ID"));
					map.put("Child_Aadhar_No", parser.getValue(e, "Child_Aadhar_No"));
					map.put("Birth_CertificateNo", parser.getValue(e, "Birth_CertificateNo"));
					map.put("Created_On",parser.getValue(e, "Created_On"));
					
					String Birth_DateTime = parser.getValue(e, "Birth_Date");
					String[] Birth_Date = Birth_DateTime.split("T");
					String RegDateTime = parser.getValue(e, "Registration_Date");
					String[] Registration_Date = RegDateTime.split("T");
					// Set only when getCheckChild's first column is above 0, meaning a birth row
					// already exists for this registration number.
					boolean childidPresent = false;
					c = mydb.getCheckChild(parser.getValue(e, "Registration_no"));
					if (c.moveToFirst()) {
						int n = Integer.valueOf(c.getInt(0));
						if (n > 0)
							childidPresent = true;
					}
					// Reads the ids of an existing child row before the write; with no row they
					// keep the previous record's values.
					c = mydb.getChildId(parser.getValue(e, "Registration_no"));
					if (c.moveToFirst()) {
						case_no1 = c.getInt(c.getColumnIndex("case_no"));
						_id = c.getString(c.getColumnIndex("_id"));
						infant_no = c.getString(c.getColumnIndex("infant_no"));
					}
					// Both branches receive the same 36 values in the same order; the insert
					// repeats Registration_no as its last argument.
					if (childidPresent == true) {
						mydb.ServerBirthReg(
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
								parser.getValue(e, "Register_srno"),
								Registration_Date[0],
								parser.getValue(e, "Name_Child"),
								parser.getValue(e, "Gender"),
								parser.getValue(e, "Mother_Reg_no"),
								parser.getValue(e, "Mother_ID_No"),
								parser.getValue(e, "ID_No"),
								parser.getValue(e, "Name_Mother"),
								parser.getValue(e, "Mobile_no"),
								parser.getValue(e, "Address"),
								parser.getValue(e, "Religion_code"),
								parser.getValue(e, "Caste"),
								parser.getValue(e, "ANM_ID"),
								parser.getValue(e, "ASHA_ID"),
								parser.getValue(e, "Name_Father"),
								parser.getValue(e, "Mobile_Relates_To"),
								parser.getValue(e, "Weight"),
								parser.getValue(e, "Mobile_ID"),
								parser.getValue(e, "Child_Aadhar_No"),
								parser.getValue(e, "Birth_CertificateNo"),
								Birth_Date[0],
								parser.getValue(e, "Birth_Place"),
								parser.getValue(e, "Created_On"));

					} else {
						mydb.ServerInsertBirthReg(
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
								parser.getValue(e, "Register_srno"),
								Registration_Date[0],
								parser.getValue(e, "Name_Child"),
								parser.getValue(e, "Gender"),
								parser.getValue(e, "Mother_Reg_no"),
								parser.getValue(e, "Mother_ID_No"),
								parser.getValue(e, "ID_No"),
								parser.getValue(e, "Name_Mother"),
								parser.getValue(e, "Mobile_no"),
								parser.getValue(e, "Address"),
								parser.getValue(e, "Religion_code"),
								parser.getValue(e, "Caste"),
								parser.getValue(e, "ANM_ID"),
								parser.getValue(e, "ASHA_ID"),
								parser.getValue(e, "Name_Father"),
								parser.getValue(e, "Mobile_Relates_To"),
								parser.getValue(e, "Weight"),
								parser.getValue(e, "Mobile_ID"),
								parser.getValue(e, "Child_Aadhar_No"),
								parser.getValue(e, "Birth_CertificateNo"),
								Birth_Date[0],
								parser.getValue(e, "Birth_Place"),
								parser.getValue(e, "Created_On"),
								parser.getValue(e, "Registration_no"));
					}
					// Repeated after the write so _id reflects the row present now, including one
					// the insert may have just added; insertBirtregUpdate is keyed by it.
					c = mydb.getChildId(parser.getValue(e, "Registration_no"));
					if (c.moveToFirst()) {
						case_no1 = c.getInt(c.getColumnIndex("case_no"));
						_id = c.getString(c.getColumnIndex("_id"));
						infant_no = c.getString(c.getColumnIndex("infant_no"));
					}

						// Same JSON key mapping as the infant-tracking row. A JSONException is
						// caught locally, so the write still runs with any keys already added.
						JSONObject childDetails = new JSONObject();
						try {
							childDetails.put("deliveryLocationId",parser.getValue(e, "DeliveryLocationID"));
							childDetails.put("deliveryLocation",parser.getValue(e, "Delivery_Location"));
							childDetails.put("childEidt",parser.getValue(e, "Child_EIDT"));
							childDetails.put("birthCert",parser.getValue(e, "Birth_Certificate_No"));
							childDetails.put("enNumber", parser.getValue(e, "Child_EID"));
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
						// The literal "1" and SNo come before the JSON; an object with no keys
						// serializes as "{}".
						mydb.insertBirtregUpdate(
								parser.getValue(e, "ASHA_ID"),
								parser.getValue(e, "Village_Code"),
								_id,
								parser.getValue(e, "Mother_Reg_no"),
								parser.getValue(e, "Registration_no"),
								parser.getValue(e, "Register_srno"),
								Registration_Date[0],
								parser.getValue(e, "Name_Child"),
								parser.getValue(e, "Gender"),
								parser.getValue(e, "Name_Mother"),
								parser.getValue(e, "Name_Father"),
								parser.getValue(e, "Address"),
								parser.getValue(e, "Mobile_Relates_To"),
								parser.getValue(e, "Mobile_no"),
								parser.getValue(e, "Child_Aadhar_No"),
								Birth_Date[0],
								parser.getValue(e, "Weight"),
								parser.getValue(e, "Birth_Place"),
								parser.getValue(e, "Religion_code"),
								parser.getValue(e, "Caste"), "1",
								parser.getValue(e, "SNo"),childDetails.toString());
					
				}

			} catch (Exception e) {

				e.printStackTrace();
			}

			return null;
		}
		

		@Override
		protected void onPostExecute(Void result) {

			if (progressDialog.isShowing()) {
				// ChildTracking starts only when this dialog was still showing, which keeps the
				// chain moving one task at a time.
				progressDialog.dismiss();
				ChildTracking ChildTracking_Send = new ChildTracking();
				ChildTracking_Send.execute();

			}
		}
	}

	/**
	 * Background form of the btnInfant download: Mode 7 infant records written through
	 * ServerInfant and insertInfantDetails, after which ChildPnc starts.
	 */
	class Infant extends AsyncTask<Void, Void, Void> {
		ProgressDialog progressDialog = ProgressDialog.show(
				Update.this, "", "");

		@Override
		protected void onPreExecute() {
			progressDialog.setContentView(R.layout.progress_dialog);
			TextView txt = (TextView) progressDialog.findViewById(R.id.pro_textView1);
			txt.setText(getResources().getString(R.string.lb_ma_lid));
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// Local service strings for this request; METHOD_NAME and SOAP_ACTION hide the
				// class constants with the same text.
				String NAMESPACE = "http://tempuri.org/";
				String METHOD_NAME = "GetServerRegistrationDetails";
				String SOAP_ACTION = "http://tempuri.org/GetServerRegistrationDetails";
				String URL = "https://rchrpt.nhm.gov.in/TRCH/webservice.asmx";
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
				request.addProperty("id",
						((GlobalVariable) getApplication()).getWebserviceId());
				request.addProperty("pwd",
						((GlobalVariable) getApplication()).getWebservicePwd());
				request.addProperty("ANM_ID", anm_id);
				request.addProperty("State_Code", state_code);
				request.addProperty("District_Code", district_code);
				request.addProperty("Rural_Urban", "R");
				request.addProperty("HealthBlock_Code", healthblock_code);
				request.addProperty("Taluka_Code", taluka_code);
				request.addProperty("HealthFacility_Code", healthfacility_code);
				request.addProperty("HealthSubFacility_Code", healthsubfacility_code);
				request.addProperty("Village_Code", "0");
				request.addProperty("Mode", "7");
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
				androidHttpTransport.debug = true;
				androidHttpTransport.call(SOAP_ACTION, envelope);
				resultString = androidHttpTransport.responseDump;
				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(resultString);
				NodeList nl = doc.getElementsByTagName("Records");
				for (int i = 0; i < nl.getLength(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					Element e = (Element) nl.item(i);
					map.put("SNo", parser.getValue(e, "SNo"));
					map.put("State_Code", parser.getValue(e, "State_Code"));
					map.put("District_Code", parser.getValue(e, "District_Code"));
					map.put("Rural_Urban", parser.getValue(e, "Rural_Urban"));
					map.put("HealthBlock_Code", parser.getValue(e, "HealthBlock_Code"));
					map.put("Taluka_Code", parser.getValue(e, "Taluka_Code"));
					map.put("HealthFacility_Type", parser.getValue(e, "HealthFacility_Type"));
					map.put("HealthFacilty_Code", parser.getValue(e, "HealthFacilty_Code"));
					map.put("HealthSubFacility_Code", parser.getValue(e, "HealthSubFacility_Code"));
					map.put("Village_Code", parser.getValue(e, "Village_Code"));
					map.put("Financial_Yr", parser.getValue(e, "Financial_Yr"));
					map.put("Financial_Year", parser.getValue(e, "Financial_Year"));
					map.put("Registration_no", parser.getValue(e, "Registration_no"));
					map.put("Infant_No", parser.getValue(e, "Infant_No"));
					map.put("Infant_Id", parser.getValue(e, "Infant_Id"));
					map.put("Infant_Name", parser.getValue(e, "Infant_Name"));
					map.put("Infant_Term", parser.getValue(e, "Infant_Term"));
					map.put("Baby_Cried_Immediately_At_Birth", parser.getValue(e, "Baby_Cried_Immediately_At_Birth"));
					map.put("Resucitation_Done", parser.getValue(e, "Resucitation_Done"));
					map.put("Any_Defect_Seen_At_Birth", parser.getValue(e, "Any_Defect_Seen_At_Birth"));
					map.put("Gender_Infant", parser.getValue(e, "Gender_Infant"));
					map.put("Weight", parser.getValue(e, "Weight"));
					map.put("Breast_Feeding", parser.getValue(e, "Breast_Feeding"));
					map.put("OPV_Date", parser.getValue(e, "OPV_Date"));
					map.put("BCG_Date", parser.getValue(e, "BCG_Date"));
					map.put("HEP_B_Date", parser.getValue(e, "HEP_B_Date"));
					map.put("Vit_K_Date", parser.getValue(e, "Vit_K_Date"));
					map.put("ANM_ID", parser.getValue(e, "ANM_ID"));
					map.put("ASHA_ID", parser.getValue(e, "ASHA_ID"));
					map.put("Inj_Corticosteriods_Given", parser.getValue(e, "Inj_Corticosteriods_Given"));
					map.put("Mobile_ID", parser.getValue(e, "Mobile_ID"));

					// Dates come as "yyyy-MM-ddT..."; keep only the date part, empty becomes null
					String[] OPV_Date = parser.getValue(e, "OPV_Date").split("T");
					String[] BCG_Date = parser.getValue(e, "BCG_Date").split("T");
					String[] HEP_B_Date = parser.getValue(e, "HEP_B_Date").split("T");
					String[] Vit_K_Date = parser.getValue(e, "Vit_K_Date").split("T");
					if (OPV_Date[0].equalsIgnoreCase("") || OPV_Date[0] == null)
						OPV_Date[0] = null;
					if (BCG_Date[0].equalsIgnoreCase("") || BCG_Date[0] == null)
						BCG_Date[0] = null;
					if (HEP_B_Date[0].equalsIgnoreCase("") || HEP_B_Date[0] == null)
						HEP_B_Date[0] = null;
					if (Vit_K_Date[0].equalsIgnoreCase("") || Vit_K_Date[0] == null)
						Vit_K_Date[0] = null;
					// Reads case_no, _id and ec_no; without a match the previous values stay, and
					// _id keys insertInfantDetails.
					c = mydb.getBeneficiaryId(parser.getValue(e, "Registration_no"));
					if (c.moveToFirst()) {
						case_no1 = c.getInt(c.getColumnIndex("case_no"));
						_id = c.getString(c.getColumnIndex("_id"));
						ec_id = c.getString(c.getColumnIndex("ec_no"));
					}

					// Server-side infant row with the vaccine date parts, which are null where the
					// server sent nothing.
					mydb.ServerInfant(parser.getValue(e, "SNo"),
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
							parser.getValue(e, "Infant_No"),
							parser.getValue(e, "Infant_Id"),
							parser.getValue(e, "Infant_Name"),
							parser.getValue(e, "Infant_Term"),
							parser.getValue(e, "Baby_Cried_Immediately_At_Birth"),
							parser.getValue(e, "Resucitation_Done"),
							parser.getValue(e, "Any_Defect_Seen_At_Birth"),
							parser.getValue(e, "Gender_Infant"),
							parser.getValue(e, "Weight"),
							parser.getValue(e, "Breast_Feeding"), OPV_Date[0],
							BCG_Date[0], HEP_B_Date[0], Vit_K_Date[0],
							parser.getValue(e, "ANM_ID"),
							parser.getValue(e, "ASHA_ID"),
							parser.getValue(e, "Inj_Corticosteriods_Given"),
							parser.getValue(e, "Mobile_ID")
							);

					// App-side infant row. Higher_Facility is read straight from the record and an
					// empty string fills the slot after Any_Defect_Seen_At_Birth.
					mydb.insertInfantDetails(parser.getValue(e, "ASHA_ID"),
							_id, parser.getValue(e, "Registration_no"),
							parser.getValue(e, "Infant_Id"),
							parser.getValue(e, "Village_Code"),
							parser.getValue(e, "ANM_ID"),
							parser.getValue(e, "Infant_Term"),
							parser.getValue(e, "Inj_Corticosteriods_Given"),
							parser.getValue(e, "Gender_Infant"),
							parser.getValue(e, "Baby_Cried_Immediately_At_Birth"),
							parser.getValue(e, "Resucitation_Done"),
							parser.getValue(e, "Higher_Facility"),
							parser.getValue(e, "Any_Defect_Seen_At_Birth"),"",
							parser.getValue(e, "Weight"),
							parser.getValue(e, "Breast_Feeding"), OPV_Date[0],
							BCG_Date[0], HEP_B_Date[0], Vit_K_Date[0],
							parser.getValue(e, "Infant_Name"),
							parser.getValue(e, "Infant_No"));
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			// ChildPnc starts only when this dialog was still showing.
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();

				new ChildPnc().execute();

			}
		}

	}

	/**
	 * Background form of the btnChildPnc download: Mode 12 with the activity's village_code and
	 * Financial_Year 0, after which ChildReg starts.
	 */
	class ChildPnc extends AsyncTask<Void, Void, Void> {
		ProgressDialog progressDialog = ProgressDialog.show(
				Update.this, "", "");

		@Override
		protected void onPreExecute() {
			progressDialog.setContentView(R.layout.progress_dialog);
			TextView txt = (TextView) progressDialog.findViewById(R.id.pro_textView1);
			txt.setText(getResources().getString(R.string.lb_ma_lcpd));
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				String NAMESPACE = "http://tempuri.org/";
				String METHOD_NAME = "GetServerRegistrationDetails";
				String SOAP_ACTION = "http://tempuri.org/GetServerRegistrationDetails";
				String URL = "https://rchrpt.nhm.gov.in/TRCH/webservice.asmx";
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
				request.addProperty("id", ((GlobalVariable) getApplication()).getWebserviceId());
				request.addProperty("pwd", ((GlobalVariable) getApplication()).getWebservicePwd());
				request.addProperty("ANM_ID", anm_id);
				request.addProperty("State_Code", state_code);
				request.addProperty("District_Code", district_code);
				request.addProperty("Rural_Urban", "R");
				request.addProperty("HealthBlock_Code", healthblock_code);
				request.addProperty("Taluka_Code", taluka_code);
				request.addProperty("HealthFacility_Code", healthfacility_code);
				request.addProperty("HealthSubFacility_Code", healthsubfacility_code);
				// Unlike most tasks this one sends village_code from the extras, so a null extra
				// sends a null village.
				request.addProperty("Village_Code", village_code);
				request.addProperty("Mode", "12");
				request.addProperty("Financial_Year", "0");
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
				androidHttpTransport.debug = true;
				androidHttpTransport.call(SOAP_ACTION, envelope);
				resultString = androidHttpTransport.responseDump;
				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(resultString);
				NodeList nl = doc.getElementsByTagName("Records");
				for (int i = 0; i < nl.getLength(); i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					Element e = (Element) nl.item(i);
					map.put("SNo", parser.getValue(e, "SNo"));
					map.put("State_Code", parser.getValue(e, "State_Code"));
					map.put("District_Code", parser.getValue(e, "District_Code"));
					map.put("Rural_Urban", parser.getValue(e, "Rural_Urban"));
					map.put("HealthBlock_Code", parser.getValue(e, "HealthBlock_Code"));
					map.put("Taluka_Code", parser.getValue(e, "Taluka_Code"));
					map.put("HealthFacility_Type",
							parser.getValue(e, "HealthFacility_Type"));
					map.put("HealthFacilty_Code", parser.getValue(e, "HealthFacilty_Code"));
					map.put("HealthSubFacility_Code",
							parser.getValue(e, "HealthSubFacility_Code")
							);
					map.put("Village_Code", parser.getValue(e, "Village_Code"));
					map.put("Financial_Yr", parser.getValue(e, "Financial_Yr"));
					map.put("Financial_Year", parser.getValue(e, "Financial_Year"));
					map.put("Registration_no", parser.getValue(e, "Registration_no"));
					map.put("InfantRegistration", parser.getValue(e, "InfantRegistration")
							);
					map.put("PNC_No", parser.getValue(e, "PNC_No"));
					map.put("PNC_Type", parser.getValue(e, "PNC_Type"));
					map.put("PNC_Date", parser.getValue(e, "PNC_Date"));
					map.put("Infant_Weight", parser.getValue(e, "Infant_Weight"));
					map.put("DangerSign_Infant", parser.getValue(e, "DangerSign_Infant"));
					map.put("DangerSign_Infant_Other",
							parser.getValue(e, "DangerSign_Infant_Other")
							);
					map.put("ReferralFacility_Infant",
							parser.getValue(e, "ReferralFacility_Infant")
							);
					map.put("ReferralLoationOther_Infant",
							parser.getValue(e, "ReferralLoationOther_Infant")
							);
					map.put("Infant_Death", parser.getValue(e, "Infant_Death"));
					map.put("Place_of_death", parser.getValue(e, "Place_of_death"));
					map.put("Infant_Death_Date", parser.getValue(e, "Infant_Death_Date")
							);
					map.put("Infant_Death_Reason",
							parser.getValue(e, "Infant_Death_Reason")
							);
					map.put("Infant_Death_Reason_Other",
							parser.getValue(e, "Infant_Death_Reason_Other")
							);
					map.put("Remarks", parser.getValue(e, "Remarks"));
					map.put("ANM_ID", parser.getValue(e, "ANM_ID"));
					map.put("ASHA_ID", parser.getValue(e, "ASHA_ID"));
					map.put("Mobile_ID", parser.getValue(e, "Mobile_ID"));
					// Local infant_no hides the field and is reset to "0" for each record unless
					// the lookup finds a row.
					String infant_no = "0";
					c = mydb.getBeneficiaryId(parser.getValue(e, "Registration_no"));
					if (c.moveToFirst()) {
						case_no1 = c.getInt(c.getColumnIndex("case_no"));
						_id = c.getString(c.getColumnIndex("_id"));
						ec_id = c.getString(c.getColumnIndex("ec_no"));
						infant_no = c.getString(c.getColumnIndex("infant_no"));
					}
					// Only PNC_Date is cut to its date part; the infant death date goes to both
					// writes as full text.
					String[] pnc_date = parser.getValue(e, "PNC_Date").split("T");
					mydb.ServerChildPnc(parser.getValue(e, "SNo"),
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
							parser.getValue(e, "InfantRegistration"),
							parser.getValue(e, "PNC_No"),
							parser.getValue(e, "PNC_Type"),
							pnc_date[0],
							parser.getValue(e, "Infant_Weight"),
							parser.getValue(e, "DangerSign_Infant"),
							parser.getValue(e, "DangerSign_Infant_Other"),
							parser.getValue(e, "ReferralFacility_Infant"),
							parser.getValue(e, "ReferralLoationOther_Infant"),
							parser.getValue(e, "Infant_Death"),
							parser.getValue(e, "Place_of_death"),
							parser.getValue(e, "Infant_Death_Date"),
							parser.getValue(e, "Infant_Death_Reason"),
							parser.getValue(e, "Infant_Death_Reason_Other"),
							parser.getValue(e, "Remarks"), parser.getValue(e, "ANM_ID"),
							parser.getValue(e, "ASHA_ID"),
							parser.getValue(e, "Mobile_ID")
							);
					// App-side copy keyed by _id with infant_no last, in the same order as the
					// btnChildPnc block.
					mydb.updateInsertPncInfant(parser.getValue(e, "ASHA_ID"), _id,
							parser.getValue(e, "Village_Code"),
							parser.getValue(e, "ANM_ID"),
							parser.getValue(e, "Registration_no"),
							parser.getValue(e, "InfantRegistration"),
							parser.getValue(e, "PNC_Type"),
							parser.getValue(e, "PNC_No"),
							pnc_date[0],
							parser.getValue(e, "Infant_Weight"),
							parser.getValue(e, "DangerSign_Infant"),
							parser.getValue(e, "DangerSign_Infant_Other"),
							parser.getValue(e, "ReferralFacility_Infant"),
							parser.getValue(e, "ReferralLoationOther_Infant"),
							parser.getValue(e, "Infant_Death"),
							parser.getValue(e, "Infant_Death_Date"),
							parser.getValue(e, "Infant_Death_Reason"),
							parser.getValue(e, "Infant_Death_Reason_Other"),
							parser.getValue(e, "Place_of_death"),
							parser.getValue(e, "Remarks"), infant_no
							);

				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			// ChildReg starts only when this dialog was still showing.
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();

				new ChildReg().execute();

			}
		}

	}

	/**
	 * Mode 8 PNC download run after Delivery; each record goes through ServerPNC and
	 * updateInsertPnc, and Infant starts next.
	 */
	class PNC extends AsyncTask<Void, Void, Void>
	{
		/**
		 * Opened when Delivery's onPostExecute constructs this task; onPostExecute below tests
		 * this same dialog.
		 */
		ProgressDialog pncProgressDialog = ProgressDialog.show(Update.this, "", "");
		
		@Override
		protected void onPreExecute() {
			pncProgressDialog.setContentView(R.layout.progress_dialog);
			TextView tv = (TextView) pncProgressDialog.findViewById(R.id.pro_textView1);
			tv.setText(getResources().getString(R.string.lb_ma_lpd));

			pncProgressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) 
		{
			try
			{
				SoapObject request = new SoapObject("http://tempuri.org/", "GetServerRegistrationDetails");

				// Update.this is named because the code runs inside the inner task; it is the same
				// application object the other tasks use.
				request.addProperty("id", ((GlobalVariable)Update.this.getApplication()).getWebserviceId());
				request.addProperty("pwd",((GlobalVariable)Update.this.getApplication()).getWebservicePwd());

				request.addProperty("ANM_ID",anm_id);
				request.addProperty("State_Code",state_code);
				request.addProperty("District_Code",district_code);
				request.addProperty("Rural_Urban","R");
				request.addProperty("HealthBlock_Code",healthblock_code);
				request.addProperty("Taluka_Code",taluka_code);
				request.addProperty("HealthFacility_Code",healthfacility_code);
				request.addProperty("HealthSubFacility_Code",healthsubfacility_code);
				request.addProperty("Village_Code","0");
				request.addProperty("Mode","8");

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet = true;

				envelope.setOutputSoapObject(request);
				// Each task builds its own transport for its single call; nothing is shared
				// between tasks but the fields they write.
				HttpTransportSE androidHttpTransport = new HttpTransportSE("https://rch-reports.example/TRCH/webservice.asmx");
				androidHttpTransport.debug=true;
				androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails", envelope);
				resultString = (String)androidHttpTransport.responseDump;

				XMLParser parser=new XMLParser();

				Document doc = parser.getDomElement(resultString); // getting DOM element								    
				NodeList nl = doc.getElementsByTagName("Records");
									
				// map and the date arrays are declared once outside the loop and reassigned for
				// each record.
				HashMap<String, String> map;
				String[] pnc_visit_date,death_date;

				for (int i = 0; i < nl.getLength(); i++) 
				{
					// creating new HashMap
					map = new HashMap<String, String>();
					Element e = (Element) nl.item(i);

					map.put("SNo", parser.getValue(e, "SNo"));									
					map.put("State_Code", parser.getValue(e, "State_Code"));
					map.put("District_Code", parser.getValue(e, "District_Code"));
					map.put("Rural_Urban", parser.getValue(e, "Rural_Urban"));
					map.put("HealthBlock_Code", parser.getValue(e, "HealthBlock_Code"));
					map.put("Taluka_Code", parser.getValue(e, "Taluka_Code"));
					map.put("HealthFacility_Type", parser.getValue(e, "HealthFacility_Type"));
					map.put("HealthFacilty_Code", parser.getValue(e, "HealthFacilty_Code"));
					map.put("HealthSubFacility_Code", parser.getValue(e, "HealthSubFacility_Code"));
					map.put("Village_Code", parser.getValue(e, "Village_Code"));
					map.put("Financial_Yr", parser.getValue(e, "Financial_Yr"));
					map.put("Financial_Year", parser.getValue(e, "Financial_Year"));
					map.put("Registration_no", parser.getValue(e, "Registration_no"));
					map.put("PNC_No", parser.getValue(e, "PNC_No"));						
					map.put("PNC_Type", parser.getValue(e, "PNC_Type"));
					map.put("PNC_Date", parser.getValue(e, "PNC_Date"));
					map.put("No_of_IFA_Tabs_given_to_mother", parser.getValue(e, "No_of_IFA_Tabs_given_to_mother"));
					map.put("DangerSign_Mother", parser.getValue(e, "DangerSign_Mother"));
					map.put("DangerSign_Mother_Other", parser.getValue(e, "DangerSign_Mother_Other"));
					map.put("ReferralFacility_Mother", parser.getValue(e, "ReferralFacility_Mother"));
					map.put("PPC", parser.getValue(e, "PPC"));
					map.put("OtherPPC_Method", parser.getValue(e, "OtherPPC_Method"));
					map.put("Mother_Death", parser.getValue(e, "Mother_Death"));
					map.put("Place_of_death", parser.getValue(e, "Place_of_death"));
					map.put("Mother_Death_Date", parser.getValue(e, "Mother_Death_Date"));
					map.put("Mother_Death_Reason", parser.getValue(e, "Mother_Death_Reason"));
					map.put("Mother_Death_Reason_Other", parser.getValue(e, "Mother_Death_Reason_Other"));
					map.put("Remarks", parser.getValue(e, "Remarks"));
					map.put("ANM_ID", parser.getValue(e, "ANM_ID"));
					map.put("ASHA_ID", parser.getValue(e, "ASHA_ID"));								
					map.put("Mobile_ID", parser.getValue(e, "Mobile_ID"));
					
					// column name of the visit date, chosen by the PNC visit number
					String pnc_date = "pnc1_date";
					// Parsed once per record; an empty PNC_No becomes 0, and a non-numeric one
					// throws into the catch.
					Integer pnc_visit;
					if(parser.getValue(e, "PNC_No").equalsIgnoreCase(""))
					{
						pnc_visit=Integer.parseInt("0");
					}
					else
					{
						pnc_visit=Integer.parseInt(parser.getValue(e, "PNC_No"));
					}
					
					// 1 to 7 choose pncN_date; 0 and any other number leave the pnc1_date default.
					if(pnc_visit==1)
					{
						pnc_date="pnc1_date";	
					} 
					else if(pnc_visit==2)
					{
						pnc_date="pnc2_date";
					} 
					else if(pnc_visit==3)
					{
						pnc_date="pnc3_date";
					} 
					else if(pnc_visit==4)
					{
						pnc_date="pnc4_date";
					} 
					else if(pnc_visit==5)
					{
						pnc_date="pnc5_date";
					} 
					else if(pnc_visit==6)
					{
						pnc_date="pnc6_date";
					} 
					else if(pnc_visit==7)
					{
						pnc_date="pnc7_date";
					} 
					
					// Reads case_no, _id and ec_no; without a match the previous values stay and
					// key updateInsertPnc.
					c = mydb.getBeneficiaryId(parser.getValue(e, "Registration_no"));
		 			
		 			if (c.moveToFirst()) 
		 			{
		 				
		 				case_no1 = c.getInt(c.getColumnIndex("case_no"));
		 				
		 				_id = c.getString(c.getColumnIndex("_id"));
		 				
		 				ec_id = c.getString(c.getColumnIndex("ec_no"));
		 				
		 			}

					// Visit and mother death dates cut to their date parts for both writes.
					pnc_visit_date=parser.getValue(e, "PNC_Date").split("T");
					
					death_date=parser.getValue(e, "Mother_Death_Date").split("T");
					
					// Receives the column name chosen above together with the raw PNC_No.
					mydb.ServerPNC(parser.getValue(e, "SNo"), parser.getValue(e, "State_Code"), parser.getValue(e, "District_Code"), 
					parser.getValue(e, "Rural_Urban"), parser.getValue(e, "HealthBlock_Code"), parser.getValue(e, "Taluka_Code"), 
					parser.getValue(e, "HealthFacility_Type"), parser.getValue(e, "HealthFacilty_Code"), 
					parser.getValue(e, "HealthSubFacility_Code"), parser.getValue(e, "Village_Code"), parser.getValue(e, "Registration_no"), 
					parser.getValue(e, "Financial_Yr"), parser.getValue(e, "Financial_Year"), parser.getValue(e, "PNC_No"), pnc_date, 
					parser.getValue(e, "PNC_Type"), pnc_visit_date[0], parser.getValue(e, "No_of_IFA_Tabs_given_to_mother"), 
					parser.getValue(e, "DangerSign_Mother"), parser.getValue(e, "DangerSign_Mother_Other"), parser.getValue(e, "ReferralFacility_Mother"), 
					parser.getValue(e, "PPC"), parser.getValue(e, "OtherPPC_Method"), parser.getValue(e, "Mother_Death"),  
					parser.getValue(e, "Place_of_death"), death_date[0], parser.getValue(e, "Mother_Death_Reason"), parser.getValue(e, "Mother_Death_Reason_Other"), 
					parser.getValue(e, "Female_child_live"), parser.getValue(e, "Young_child_gender"), parser.getValue(e, "Young_child_age_month"), parser.getValue(e, "Young_child_age_year"), 
					parser.getValue(e, "Infertility_status"), parser.getValue(e, "Remarks"), parser.getValue(e, "ANM_ID"), parser.getValue(e, "ASHA_ID"), parser.getValue(e, "Mobile_ID"));
					
					
					// The sixth and last arguments are empty strings; ReferralLoationOther_Mother
					// is read straight from the record.
					mydb.updateInsertPnc(parser.getValue(e, "ASHA_ID"), _id, parser.getValue(e, "Village_Code"), parser.getValue(e, "ANM_ID"), parser.getValue(e, "Registration_no"),"", parser.getValue(e, "PNC_Type"), parser.getValue(e, "PNC_No"), pnc_visit_date[0], parser.getValue(e, "No_of_IFA_Tabs_given_to_mother"), parser.getValue(e, "PPC"), parser.getValue(e, "OtherPPC_Method"), parser.getValue(e, "DangerSign_Mother"), parser.getValue(e, "DangerSign_Mother_Other"), parser.getValue(e, "ReferralFacility_Mother"), parser.getValue(e, "ReferralLoationOther_Mother"), parser.getValue(e, "Mother_Death"), death_date[0], parser.getValue(e, "Mother_Death_Reason"), parser.getValue(e, "Mother_Death_Reason_Other"), parser.getValue(e, "Place_of_death"), "");
					
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			// Infant starts only when this dialog was still showing, which keeps the tasks from
			// overlapping.
			if(pncProgressDialog.isShowing())
			{
				pncProgressDialog.dismiss();
				new Infant().execute();
			}
			
		}
	}
	
	/**
	 * Mode 6 delivery download run after ANC. It advances the local case number and writes the app
	 * delivery row only for records with a matching beneficiary, then starts PNC.
	 */
	class Delivery extends AsyncTask<Void, Void, Void>
	{
		/**
		 * Opened when ANC's onPostExecute constructs this task.
		 */
		ProgressDialog deliveryProgressDialog = ProgressDialog.show(Update.this, "", "");
		
		@Override
		protected void onPreExecute() {
			deliveryProgressDialog.setContentView(R.layout.progress_dialog);
			TextView tv = (TextView) deliveryProgressDialog.findViewById(R.id.pro_textView1);
			tv.setText(getResources().getString(R.string.lb_ma_ldd));

			deliveryProgressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) 
		{
			try
			{
				SoapObject request = new SoapObject("http://tempuri.org/", "GetServerRegistrationDetails");

				request.addProperty("id", ((GlobalVariable)Update.this.getApplication()).getWebserviceId());
				request.addProperty("pwd",((GlobalVariable)Update.this.getApplication()).getWebservicePwd());

				request.addProperty("ANM_ID",anm_id);
				request.addProperty("State_Code",state_code);
				request.addProperty("District_Code",district_code);
				request.addProperty("Rural_Urban","R");
				request.addProperty("HealthBlock_Code",healthblock_code);
				request.addProperty("Taluka_Code",taluka_code);
				request.addProperty("HealthFacility_Code",healthfacility_code);
				request.addProperty("HealthSubFacility_Code",healthsubfacility_code);
				request.addProperty("Village_Code","0");
				request.addProperty("Mode","6");

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet = true;

				envelope.setOutputSoapObject(request);
				HttpTransportSE androidHttpTransport = new HttpTransportSE("https://rch-reports.example/TRCH/webservice.asmx");
				androidHttpTransport.debug=true;
				androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails", envelope);
				resultString = (String)androidHttpTransport.responseDump;

				XMLParser parser=new XMLParser();

				Document doc = parser.getDomElement(resultString); // getting DOM element								    
				NodeList nl = doc.getElementsByTagName("Records");
									
				HashMap<String, String> map;
				String[] dob,discharge_date,JSY_Paid_Date;

				for (int i = 0; i < nl.getLength(); i++) 
				{
					// creating new HashMap
					map = new HashMap<String, String>();
					Element e = (Element) nl.item(i);

					map.put("SNo", parser.getValue(e, "SNo"));									
					map.put("State_Code", parser.getValue(e, "State_Code"));
					map.put("District_Code", parser.getValue(e, "District_Code"));
					map.put("Rural_Urban", parser.getValue(e, "Rural_Urban"));
					map.put("HealthBlock_Code", parser.getValue(e, "HealthBlock_Code"));
					map.put("Taluka_Code", parser.getValue(e, "Taluka_Code"));
					map.put("HealthFacility_Type", parser.getValue(e, "HealthFacility_Type"));
					map.put("HealthFacilty_Code", parser.getValue(e, "HealthFacilty_Code"));
					map.put("HealthSubFacility_Code", parser.getValue(e, "HealthSubFacility_Code"));
					map.put("Village_Code", parser.getValue(e, "Village_Code"));
					map.put("Registration_no", parser.getValue(e, "Registration_no"));
					map.put("Delivery_date", parser.getValue(e, "Delivery_date"));
					map.put("Delivery_Place", parser.getValue(e, "Delivery_Place"));
					map.put("Delivery_Location", parser.getValue(e, "Delivery_Location"));
					map.put("Delivery_Conducted_By", parser.getValue(e, "Delivery_Conducted_By"));
					map.put("Delivery_Conducted_Other", parser.getValue(e, "Delivery_Conducted_Other"));
					map.put("Delivery_Type", parser.getValue(e, "Delivery_Type"));
					map.put("Delivery_Comp1", parser.getValue(e, "Delivery_Comp1"));
					map.put("Delivery_Comp2", parser.getValue(e, "Delivery_Comp2"));
					map.put("Delivery_Comp3", parser.getValue(e, "Delivery_Comp3"));
					map.put("Delivery_Comp4", parser.getValue(e, "Delivery_Comp4"));
					map.put("Death_Cause", parser.getValue(e, "Death_Cause"));
					map.put("Death_Other", parser.getValue(e, "Death_Other"));
					map.put("Delivery_Outcomes", parser.getValue(e, "Delivery_Outcomes"));
					map.put("Discharge_Date", parser.getValue(e, "Discharge_Date"));
					map.put("JSY_Benificiary", parser.getValue(e, "JSY_Benificiary"));
					map.put("JSY_Paid_Date", parser.getValue(e, "JSY_Paid_Date"));
					map.put("JSY_Cheque_no", parser.getValue(e, "JSY_Cheque_no"));
					map.put("ANM_ID", parser.getValue(e, "ANM_ID"));
					map.put("ASHA_ID", parser.getValue(e, "ASHA_ID"));
					map.put("Delivery_Time", parser.getValue(e, "Delivery_Time"));
					map.put("Discharge_Time", parser.getValue(e, "Discharge_Time"));
					map.put("LiveBirth", parser.getValue(e, "LiveBirth"));
					map.put("StillBirth", parser.getValue(e, "StillBirth"));
					map.put("Delivery_Complication", parser.getValue(e, "Delivery_Complication"));
					map.put("Mobile_ID", parser.getValue(e, "Mobile_ID"));
					
					c = mydb.getBeneficiaryId(parser.getValue(e, "Registration_no"));
		 			
		 			if(c.moveToFirst()) 
		 			{
		 				
		 				case_no1 = c.getInt(c.getColumnIndex("case_no"));
		 				
		 				_id = c.getString(c.getColumnIndex("_id"));
		 				
		 				ec_id = c.getString(c.getColumnIndex("ec_no"));
		 				
		 			}
	
					// Read once after the lookup, so both guarded calls below test the same match.
					boolean beneficiaryFound = c.getCount() > 0;
					// Delivery, discharge and JSY paid dates cut to their date parts; only
					// insertDelivery uses them.
					dob=parser.getValue(e, "Delivery_date").split("T");
					discharge_date=parser.getValue(e, "Discharge_Date").split("T");
					JSY_Paid_Date=parser.getValue(e, "JSY_Paid_Date").split("T");
					
					// Runs only when a beneficiary row matched, using that row's case_no1 and
					// ec_id. With case_no1 at 1 the call passes 2.
					if (beneficiaryFound)
						mydb.updatePancstatus(ec_id, case_no1+1);
					
					// Runs for every record, matched or not, with the discharge and JSY paid dates
					// as full server text.
					mydb.ServerDelivery(parser.getValue(e, "SNo"), parser.getValue(e, "State_Code"), parser.getValue(e, "District_Code"), 
					parser.getValue(e, "Rural_Urban"), parser.getValue(e, "HealthBlock_Code"), parser.getValue(e, "Taluka_Code"), 
					parser.getValue(e, "HealthFacility_Type"), parser.getValue(e, "HealthFacilty_Code"), 
					parser.getValue(e, "HealthSubFacility_Code"), parser.getValue(e, "Village_Code"), parser.getValue(e, "Registration_no"), 
					dob[0], parser.getValue(e, "Delivery_Place"), parser.getValue(e, "Delivery_Location"), 
					parser.getValue(e, "Delivery_Conducted_By"), parser.getValue(e, "Delivery_Conducted_Other"), parser.getValue(e, "Delivery_Type"), 
					parser.getValue(e, "Delivery_Comp1"), parser.getValue(e, "Delivery_Comp2"), parser.getValue(e, "Delivery_Comp3"), parser.getValue(e, "Delivery_Comp4"), 
					parser.getValue(e, "Death_Cause"), parser.getValue(e, "Death_Other"),  
					parser.getValue(e, "Delivery_Outcomes"), parser.getValue(e, "Discharge_Date"), parser.getValue(e, "JSY_Benificiary"),
					parser.getValue(e, "JSY_Paid_Date"), parser.getValue(e, "JSY_Cheque_no"), parser.getValue(e, "ANM_ID"), 
					parser.getValue(e, "ASHA_ID"), parser.getValue(e, "Delivery_Time"), parser.getValue(e, "Discharge_Time"), 
					parser.getValue(e, "LiveBirth"),  
					parser.getValue(e, "StillBirth"), parser.getValue(e, "Delivery_Complication"), parser.getValue(e, "Mobile_ID"));
					
					
					// Skipped without a beneficiary row, so no delivery row is keyed by an _id
					// left from an earlier record.
					if (beneficiaryFound)
					mydb.insertDelivery(parser.getValue(e, "ASHA_ID"), _id, parser.getValue(e, "Registration_no"), parser.getValue(e, "Village_Code"), parser.getValue(e, "ANM_ID"),dob[0], parser.getValue(e, "Delivery_Time"), parser.getValue(e, "Delivery_Place"), parser.getValue(e, "Delivery_Location"), parser.getValue(e, "Delivery_Conducted_By"), parser.getValue(e, "Delivery_Conducted_Other"), parser.getValue(e, "Delivery_Type"), parser.getValue(e, "Delivery_Complication"), "", "0", parser.getValue(e, "Death_Cause"), "", parser.getValue(e, "LiveBirth"), parser.getValue(e, "StillBirth"),discharge_date[0], parser.getValue(e, "Discharge_Time"), parser.getValue(e, "JSY_Benificiary"),JSY_Paid_Date[0], parser.getValue(e, "JSY_Cheque_no"), parser.getValue(e, "DeliveryLocationID"));
					
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			// PNC starts only when this dialog was still showing.
			if(deliveryProgressDialog.isShowing())
			{
				deliveryProgressDialog.dismiss();
				new PNC().execute();
			}
			
		}
	}

	// Downloads the ANC records from the server and saves them locally, then starts the delivery download.
	class ANC extends AsyncTask<Void, Void, Void> {
		/**
		 * Opened when PregReg's onPostExecute constructs this task.
		 */
		ProgressDialog progressDialog = ProgressDialog.show(Update.this, "", "");
		@Override
		protected void onPreExecute() {
			progressDialog.setContentView(R.layout.progress_dialog);
			TextView tv = (TextView) progressDialog.findViewById(R.id.pro_textView1);
			tv.setText(getResources().getString(R.string.lb_ma_lancd));
			progressDialog.show();
		}
		
		@Override
		protected Void doInBackground(Void... arg0) {
			try {

				SoapObject request = new SoapObject("http://tempuri.org/","GetServerRegistrationDetails");
				request.addProperty("id",((GlobalVariable) getApplication()).getWebserviceId());
				request.addProperty("pwd",((GlobalVariable) getApplication()).getWebservicePwd());
				request.addProperty("ANM_ID", anm_id);
				request.addProperty("State_Code", state_code);
				request.addProperty("District_Code", district_code);
				request.addProperty("Rural_Urban", "R");
				request.addProperty("HealthBlock_Code", healthblock_code);
				request.addProperty("Taluka_Code", taluka_code);
				request.addProperty("HealthFacility_Code", healthfacility_code);
				request.addProperty("HealthSubFacility_Code", healthsubfacility_code);
				request.addProperty("Village_Code", "0");
				// Mode 5 request for all villages; the record handling below matches the btnAnc
				// block.
				request.addProperty("Mode", "5");
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				HttpTransportSE androidHttpTransport = new HttpTransportSE("https://records.example/TRCH/webservice.asmx");
				androidHttpTransport.debug = true;
				androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails", envelope);
				resultString = androidHttpTransport.responseDump;
				
				XMLParser parser = new XMLParser();
		        Document doc = parser.getDomElement(resultString); // getting DOM element			        
		        NodeList nl = doc.getElementsByTagName("Records");	        
		        // looping through all <Records> nodes
		        for (int i = 0; i < nl.getLength(); i++) {
		        	// creating new HashMap
		        	HashMap<String, String> map = new HashMap<String, String>();					
		        	Element e = (Element) nl.item(i);
		        	// adding each child node to HashMap key => value
		        	map.put("SNo", parser.getValue(e, "SNo"));
		        	map.put("State_Code", parser.getValue(e, "State_Code"));
		        	map.put("District_Code", parser.getValue(e, "District_Code"));
		        	map.put("Rural_Urban", parser.getValue(e, "Rural_Urban"));
		        	map.put("HealthBlock_Code", parser.getValue(e, "HealthBlock_Code"));
		        	map.put("Taluka_Code", parser.getValue(e, "Taluka_Code"));
		        	map.put("HealthFacility_Type", parser.getValue(e, "HealthFacility_Type"));
		        	map.put("HealthFacilty_Code", parser.getValue(e, "HealthFacilty_Code"));
		        	map.put("HealthSubFacility_Code", parser.getValue(e, "HealthSubFacility_Code"));
		        	map.put("Village_Code", parser.getValue(e, "Village_Code"));	        				       
		        	map.put("Financial_Yr", parser.getValue(e, "Financial_Yr"));
		        	map.put("Financial_Year", parser.getValue(e, "Financial_Year"));
		        	map.put("Registration_no", parser.getValue(e, "Registration_no"));
		        	map.put("ANC_No", parser.getValue(e, "ANC_No"));
		        	map.put("ANC_Type", parser.getValue(e, "ANC_Type"));		        
		        	map.put("ANC_Date", parser.getValue(e, "ANC_Date"));
		        	map.put("Pregnancy_Month", parser.getValue(e, "Pregnancy_Month"));
		        	map.put("Abortion_IfAny", parser.getValue(e, "Abortion_IfAny"));
		        	map.put("Abortion_Type", parser.getValue(e, "Abortion_Type"));		        
		        	map.put("Abortion_Preg_Weeks", parser.getValue(e, "Abortion_Preg_Weeks"));
		        	map.put("Weight", parser.getValue(e, "Weight"));
		        	map.put("BP_Systolic", parser.getValue(e, "BP_Systolic"));
		        	map.put("BP_Distolic", parser.getValue(e, "BP_Distolic"));
		        	map.put("Odema_Feet", parser.getValue(e, "Odema_Feet"));		        
		        	map.put("Hb_gm", parser.getValue(e, "Hb_gm"));
		        	map.put("Urine_Albumin", parser.getValue(e, "Urine_Albumin"));
		        	map.put("Urine_Sugar", parser.getValue(e, "Urine_Sugar"));
		        	map.put("Blood_Sugar_Fasting", parser.getValue(e, "Blood_Sugar_Fasting"));		        
		        	map.put("Blood_Sugar_Post_Prandial", parser.getValue(e, "Blood_Sugar_Post_Prandial"));
		        	map.put("TT1_Date", parser.getValue(e, "TT1_Date"));
		        	map.put("TT2_Date", parser.getValue(e, "TT2_Date"));
		        	map.put("TTB_Date", parser.getValue(e, "TTB_Date"));		        
		        	map.put("FA_Given", parser.getValue(e, "FA_Given"));
		        	map.put("IFA_Given", parser.getValue(e, "IFA_Given"));
		        	map.put("Abdoman_FH", parser.getValue(e, "Abdoman_FH"));
		        	map.put("Abdoman_FHS", parser.getValue(e, "Abdoman_FHS"));		        
		        	map.put("Abdoman_FP", parser.getValue(e, "Abdoman_FP"));
		        	map.put("Foetal_Movements", parser.getValue(e, "Foetal_Movements"));
		        	map.put("Symptoms_High_Risk", parser.getValue(e, "Symptoms_High_Risk"));
		        	map.put("Referral_Date", parser.getValue(e, "Referral_Date"));		        
		        	map.put("Referral_facility", parser.getValue(e, "Referral_facility"));
		        	map.put("Referral_location", parser.getValue(e, "Referral_location"));
		        	map.put("Maternal_Death", parser.getValue(e, "Maternal_Death"));
		        	map.put("Death_Date", parser.getValue(e, "Death_Date"));		        
		        	map.put("Death_Reason", parser.getValue(e, "Death_Reason"));
		        	map.put("ANM_ID", parser.getValue(e, "ANM_ID"));
		        	map.put("ASHA_ID", parser.getValue(e, "ASHA_ID"));
		        	map.put("Abortion_date", parser.getValue(e, "Abortion_date"));		        
		        	map.put("Urine_Test", parser.getValue(e, "Urine_Test"));
		        	map.put("BloodSugar_Test", parser.getValue(e, "BloodSugar_Test"));
		        	map.put("TT_Date", parser.getValue(e, "TT_Date"));
		        	map.put("TT_Code", parser.getValue(e, "TT_Code"));		        
		        	map.put("PPMC", parser.getValue(e, "PPMC"));
		        	map.put("Other", parser.getValue(e, "Other"));
		        	map.put("Mobile_ID", parser.getValue(e, "Mobile_ID"));
		        	
		        	
		        	// Date parts of the visit, TT doses, death and abortion; only the TT parts
		        	// become null when empty.
		        	String visit_date[]=parser.getValue(e, "ANC_Date").split("T");
		        	String tt1_date[]=parser.getValue(e, "TT1_Date").split("T");
		        	String tt2_date[]=parser.getValue(e, "TT2_Date").split("T");
		        	String ttb_date[]=parser.getValue(e, "TTB_Date").split("T");
		        	if(tt1_date[0].equalsIgnoreCase("") || tt1_date[0] == null) {
	        			tt1_date[0] = null;	        		
	        		}
		        	if(tt2_date[0].equalsIgnoreCase("") || tt2_date[0] == null) {
	        			tt2_date[0] = null;	        		
	        		}
		        	if(ttb_date[0].equalsIgnoreCase("") || ttb_date[0] == null) {
	        			ttb_date[0] = null;	        		
	        		}
		        	String death_date[]=parser.getValue(e, "Death_Date").split("T");
		        	String abortion_date[]=parser.getValue(e, "Abortion_date").split("T");
		        			        	
		        	
				// Overwrites the activity's asha_id with each record's value; the per-visit calls
				// below pass this field.
				asha_id = parser.getValue(e, "ASHA_ID");			
					 
				
				// Supplies only _id; without a match the visit is written under the previous
				// record's _id.
				c = mydb.getBeneficiaryId(parser.getValue(e, "Registration_no"));
				
				if (c.moveToFirst()){
					_id = c.getString(c.getColumnIndex("_id"));
				}
				
				// Empty ANC_No counts as 0 and matches no branch; a non-numeric value throws and
				// stops the loop.
				Integer anc_visit=Integer.parseInt(parser.getValue(e, "ANC_No").equalsIgnoreCase("")?"0":parser.getValue(e, "ANC_No"));
				
				// Visit 1 inserts and visits 2 to 4 update; blood pressure is sent as
				// "systolic/diastolic", for example "120/80".
				if(anc_visit == 1) {
					mydb.insertAncVisit1(asha_id, _id, parser.getValue(e, "Weight"), (parser.getValue(e, "BP_Systolic") + "/" + parser.getValue(e, "BP_Distolic")), parser.getValue(e, "Hb_gm"), parser.getValue(e, "Urine_Test"), parser.getValue(e, "IFA_Given"));
				} else if(anc_visit == 2) {
					mydb.updateAncVisit2(asha_id, _id, parser.getValue(e, "Weight"), (parser.getValue(e, "BP_Systolic") + "/" + parser.getValue(e, "BP_Distolic")), parser.getValue(e, "Hb_gm"), parser.getValue(e, "Urine_Test"), parser.getValue(e, "IFA_Given"));
				} else if(anc_visit == 3) {
					mydb.updateAncVisit3(asha_id, _id, parser.getValue(e, "Weight"), (parser.getValue(e, "BP_Systolic") + "/" + parser.getValue(e, "BP_Distolic")), parser.getValue(e, "Hb_gm"), parser.getValue(e, "Urine_Test"), parser.getValue(e, "IFA_Given"));
				} else if(anc_visit == 4) {
					mydb.updateAncVisit4(asha_id, _id, parser.getValue(e, "Weight"), (parser.getValue(e, "BP_Systolic") + "/" + parser.getValue(e, "BP_Distolic")), parser.getValue(e, "Hb_gm"), parser.getValue(e, "Urine_Test"), parser.getValue(e, "IFA_Given"));
				}
				
				// The last argument names the date column: ANC_No 2 gives "anc2_date".
				mydb.ServerANC(parser.getValue(e, "SNo"),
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
							   parser.getValue(e, "TT_Code"), 
							   parser.getValue(e, "PPMC"),
							   parser.getValue(e, "Other"), 
							   parser.getValue(e, "Mobile_ID"),
							   "anc" + parser.getValue(e, "ANC_No") + "_date");
		        	
				
					
		        	// App-side copy keyed by _id, diastolic before systolic, with Abortion_date as
		        	// full server text.
		        	mydb.insertANC(parser.getValue(e, "ASHA_ID"), 
		        			   _id, 
		        			   parser.getValue(e, "Registration_no"), 
		        			   parser.getValue(e, "Village_Code"),						
		        			   parser.getValue(e, "ANM_ID"), 
		        			   parser.getValue(e, "FacilityPlaceANCDone"), 
		        			   visit_date[0], 
		        			   parser.getValue(e, "ANC_No"),
		        			   "",
		        			   parser.getValue(e, "ANC_Type"), 
		        			   parser.getValue(e, "Abortion_IfAny"), 
		        			   parser.getValue(e, "Abortion_Type"), 
		        			   parser.getValue(e, "Induced_Indicate_Facility") , 
		        			   parser.getValue(e, "Abortion_date"), 
		        			   parser.getValue(e, "Weight"), 
		        			   parser.getValue(e, "BP_Distolic"), 
		        			   parser.getValue(e, "BP_Systolic"), 
		        			   parser.getValue(e, "Hb_gm"),						
		        			   parser.getValue(e, "Urine_Sugar"), 
		        			   parser.getValue(e, "Urine_Albumin"), 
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
		        			   "", 
		        			   parser.getValue(e, "Referral_facility"), 
		        			   parser.getValue(e, "Referral_location"), 
		        			   parser.getValue(e, "Maternal_Death"), 
		        			   parser.getValue(e, "Death_Reason"), 
		        			   death_date[0]);
		        }
			
				} catch (Exception e) {
					e.printStackTrace();
				}
			return null;	
		}

		@Override
		protected void onPostExecute(Void result) {
			if (progressDialog.isShowing()) {
				// Delivery starts only when this dialog was still showing.
				progressDialog.dismiss();
				new Delivery().execute();						
			}
		}
	}

	/**
	 * Runs the Mode 3 and Mode 4 pregnancy downloads one after the other in the background, each
	 * in its own try, then starts ANC.
	 */
	class PregReg extends AsyncTask<Void, Void, Void> {

		/**
		 * Opened when ECTracking's onPostExecute constructs this task.
		 */
		ProgressDialog progressDialog = ProgressDialog.show(Update.this, "",
				"");
		@Override
		protected void onPreExecute() {
			progressDialog.setContentView(R.layout.progress_dialog);
			TextView tv = (TextView) progressDialog
					.findViewById(R.id.pro_textView1);
			tv.setText(Update.this.getResources().getString(
					R.string.lb_ma_lprd));
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				SoapObject request = new SoapObject("http://tempuri.org/", "GetServerRegistrationDetails");
				request.addProperty("id",((GlobalVariable) Update.this.getApplication()).getWebserviceId());
				request.addProperty("pwd", ((GlobalVariable) Update.this.getApplication()).getWebservicePwd());
				request.addProperty("ANM_ID", anm_id);
				request.addProperty("State_Code",state_code);
				request.addProperty("District_Code",district_code);
				request.addProperty("Rural_Urban","R");
				request.addProperty("HealthBlock_Code",healthblock_code);
				request.addProperty("Taluka_Code",taluka_code);
				request.addProperty("HealthFacility_Code",healthfacility_code);
				request.addProperty("HealthSubFacility_Code",healthsubfacility_code);
				request.addProperty("Village_Code","0");
				// First request, Mode 3; its records go through ServerPregReg and insertPregReg1.
				request.addProperty("Mode","3");

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				HttpTransportSE androidHttpTransport = new HttpTransportSE("https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");

				androidHttpTransport.debug=true;
				androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails",envelope);

				resultString=androidHttpTransport.responseDump;
				XMLParser parser= new XMLParser();
				Document doc=parser.getDomElement(resultString);
				NodeList nl =doc.getElementsByTagName("Records");
				for(int i=0;i<nl.getLength();i++){
					HashMap<String, String> map = new HashMap<String, String>();
					Element e=(Element) nl.item(i);
					map.put("SNo", parser.getValue(e, "SNo"));
					map.put("State_Code", parser.getValue(e, "State_Code"));
					map.put("District_Code", parser.getValue(e, "District_Code"));
					map.put("Rural_Urban", parser.getValue(e, "Rural_Urban"));
					map.put("HealthBlock_Code", parser.getValue(e, "HealthBlock_Code"));
					map.put("Taluka_Code", parser.getValue(e, "Taluka_Code"));
					map.put("HealthFacility_Type", parser.getValue(e, "HealthFacility_Type"));
					map.put("HealthFacilty_Code", parser.getValue(e, "HealthFacilty_Code"));
					map.put("HealthSubFacility_Code", parser.getValue(e, "HealthSubFacility_Code"));
					map.put("Village_Code", parser.getValue(e, "Village_Code"));
					map.put("Financial_Yr", parser.getValue(e, "Financial_Yr"));
					map.put("Financial_Year", parser.getValue(e, "Financial_Year"));
					map.put("Registration_no", parser.getValue(e, "Registration_no"));
					map.put("Name_PW", parser.getValue(e, "Name_PW"));
					map.put("Name_H", parser.getValue(e, "Name_H"));
					map.put("Address", parser.getValue(e, "Address"));
					map.put("Registration_Date", parser.getValue(e, "Registration_Date"));
					map.put("Mobile_no", parser.getValue(e, "Mobile_no"));
					map.put("Mobile_Relates_To", parser.getValue(e, "Mobile_Relates_To"));
					map.put("Religion_Code", parser.getValue(e, "Religion_Code"));
					map.put("Caste", parser.getValue(e, "Caste"));
					map.put("BPL_APL", parser.getValue(e, "BPL_APL"));
					map.put("Birth_Date", parser.getValue(e, "Birth_Date"));
					map.put("Age", parser.getValue(e, "Age"));
					map.put("ANM_ID",parser.getValue(e, "ANM_ID"));
					map.put("ASHA_ID", parser.getValue(e, "ASHA_ID"));
					map.put("JSY_Beneficiary", parser.getValue(e, "JSY_Beneficiary"));
					map.put("Mobile_ID", parser.getValue(e, "Mobile_ID"));


					// Builds _id by joining id and case_no as text, so "15" and "2" give "152";
					// without a match the previous record's values stay.
					c=mydb.getEcId(parser.getValue(e, "Registration_no"));
					if(c.moveToFirst()){
						case_no=c.getString(c.getColumnIndex("case_no"));
						ec_id=c.getString(c.getColumnIndex("id"));
						_id=ec_id+case_no;
					}

					// Records whose Registration_Date equals this exact text are skipped and reach
					// neither write.
					if(!parser.getValue(e, "Registration_Date").equalsIgnoreCase("1990-01-01T00:00:00+05:30")){
						String[] reg_date=parser.getValue(e, "Registration_Date").split("T");
						String[] birth_date=parser.getValue(e, "Birth_Date").split("T");

						// Server-side pregnancy row with date parts and the built _id, ec_id and
						// case_no at the end.
						mydb.ServerPregReg(parser.getValue(e, "SNo"),parser.getValue(e, "State_Code"),parser.getValue(e, "District_Code"),parser.getValue(e, "Rural_Urban"),parser.getValue(e, "HealthBlock_Code"),parser.getValue(e, "Taluka_Code"),parser.getValue(e, "HealthFacility_Type"),parser.getValue(e, "HealthFacilty_Code"),
								parser.getValue(e, "HealthSubFacility_Code"),parser.getValue(e, "Village_Code"), parser.getValue(e, "Registration_no"),parser.getValue(e, "Financial_Yr"),parser.getValue(e, "Financial_Year"),parser.getValue(e, "Name_PW"),parser.getValue(e, "Name_H"),parser.getValue(e, "Address"),reg_date[0],
								parser.getValue(e, "Mobile_No"),parser.getValue(e, "Mobile_Relates_To"),parser.getValue(e, "Religion_Code"),parser.getValue(e, "Caste"),parser.getValue(e, "BPL_APL"),birth_date[0],parser.getValue(e, "Age"),parser.getValue(e, "ANM_ID"),parser.getValue(e, "ASHA_ID"),
								parser.getValue(e, "JSY_Beneficiary"),parser.getValue(e, "Mobile_ID"),_id,ec_id,case_no);
						// App-side row keyed by the built _id, written only for records that
						// passed the date check.
						mydb.insertPregReg1(parser.getValue(e, "ASHA_ID"),_id,parser.getValue(e, "Registration_no"), reg_date[0], parser.getValue(e, "Register_srno"), parser.getValue(e, "Name_PW"), parser.getValue(e, "Age"), birth_date[0], parser.getValue(e, "Address"), parser.getValue(e, "Name_H"),
								parser.getValue(e, "Religion_code"), parser.getValue(e, "Caste"), parser.getValue(e, "Mobile_Relates_To"), parser.getValue(e, "Mobile_No"), parser.getValue(e, "ANM_ID"),parser.getValue(e, "Village_Code"),parser.getValue(e, "BPL_APL"));
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			// Second request, Mode 4, runs even if the first one failed, because the first try
			// ended at its own catch.
			HashMap<String, String>map1=new HashMap<String, String>();
			try {
				SoapObject request = new SoapObject("http://tempuri.org/", "GetServerRegistrationDetails");
				request.addProperty("id",((GlobalVariable) Update.this.getApplication()).getWebserviceId());
				request.addProperty("pwd", ((GlobalVariable) Update.this.getApplication()).getWebservicePwd());
				request.addProperty("ANM_ID", anm_id);
				request.addProperty("State_Code",state_code);
				request.addProperty("District_Code",district_code);
				request.addProperty("Rural_Urban","R");
				request.addProperty("HealthBlock_Code",healthblock_code);
				request.addProperty("Taluka_Code",taluka_code);
				request.addProperty("HealthFacility_Code",healthfacility_code);
				request.addProperty("HealthSubFacility_Code",healthsubfacility_code);
				request.addProperty("Village_Code","0");
				request.addProperty("Mode","4");

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				HttpTransportSE androidHttpTransport = new HttpTransportSE("https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");

				androidHttpTransport.debug=true;
				androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails",envelope);

				resultString=androidHttpTransport.responseDump;
				XMLParser parser= new XMLParser();
				Document doc=parser.getDomElement(resultString);
				NodeList nl =doc.getElementsByTagName("Records");
				for(int i=0;i<nl.getLength();i++){
					HashMap<String, String> map = new HashMap<String, String>();
					Element e=(Element) nl.item(i);
					map.put("SNo", parser.getValue(e, "SNo"));
					map.put("State_Code", parser.getValue(e, "State_Code"));
					map.put("District_Code", parser.getValue(e, "District_Code"));
					map.put("Rural_Urban", parser.getValue(e, "Rural_Urban"));
					map.put("HealthBlock_Code", parser.getValue(e, "HealthBlock_Code"));
					map.put("Taluka_Code", parser.getValue(e, "Taluka_Code"));
					map.put("HealthFacility_Type", parser.getValue(e, "HealthFacility_Type"));
					map.put("HealthFacilty_Code", parser.getValue(e, "HealthFacilty_Code"));
					map.put("HealthSubFacility_Code", parser.getValue(e, "HealthSubFacility_Code"));
					map.put("Village_Code", parser.getValue(e, "Village_Code"));
					map.put("Financial_Yr", parser.getValue(e, "Financial_Yr"));
					map.put("Financial_Year", parser.getValue(e, "Financial_Year"));
					map.put("Registration_no", parser.getValue(e, "Registration_no"));
					map.put("LMP_Date", parser.getValue(e, "LMP_Date"));
					map.put("Reg_12Weeks", parser.getValue(e, "Reg_12Weeks"));
					map.put("EDD_Date", parser.getValue(e, "EDD_Date"));
					map.put("Blood_Group", parser.getValue(e, "Blood_Group"));
					map.put("Past_Illness", parser.getValue(e, "Past_Illness"));
					map.put("OtherPast_Illness", parser.getValue(e, "OtherPast_Illness"));
					map.put("No_Of_Pregnancy", parser.getValue(e, "No_Of_Pregnancy"));
					map.put("Last_Preg_Complication", parser.getValue(e, "Last_Preg_Complication"));
					map.put("Other_Last_Complication", parser.getValue(e, "Other_Last_Complication"));
					map.put("Outcome_Last_Preg", parser.getValue(e, "Outcome_Last_Preg"));
					map.put("L2L_Preg_Complication", parser.getValue(e, "L2L_Preg_Complication"));
					map.put("Outcome_L2L_Preg", parser.getValue(e, "Outcome_L2L_Preg"));
					map.put("Expected_delivery_place", parser.getValue(e, "Expected_delivery_place"));
					map.put("Place_name", parser.getValue(e, "Place_name"));
					map.put("VDRL_Test", parser.getValue(e, "VDRL_Test"));
					map.put("VDRL_Date", parser.getValue(e, "VDRL_Date"));
					map.put("VDRL_Result", parser.getValue(e, "VDRL_Result"));
					map.put("HIV_Test", parser.getValue(e, "HIV_Test"));
					map.put("HIV_Date", parser.getValue(e, "HIV_Date"));
					map.put("ANM_ID",parser.getValue(e, "ANM_ID"));
					map.put("ASHA_ID", parser.getValue(e, "ASHA_ID"));
					map.put("HIV_Result", parser.getValue(e, "HIV_Result"));
					map.put("Mobile_ID", parser.getValue(e, "Mobile_ID"));
					map.put("BloodGroup_Test", parser.getValue(e, "BloodGroup_Test"));

					// LMP, EDD, HIV and VDRL dates cut to their date parts; insertPregReg2 still
					// receives HIV and VDRL as full text.
					String lmp_date=parser.getValue(e, "LMP_Date");
					String[] LMP_Date=lmp_date.split("T");
					String edd_date=parser.getValue(e, "EDD_Date");
					String[] EDD_Date=edd_date.split("T");
					String hiv_date=parser.getValue(e, "HIV_Date");
					String[] HIV_Date=hiv_date.split("T");
					String vdrl_date=parser.getValue(e, "VDRL_Date");
					String[] VDRL_Date=vdrl_date.split("T");

					// Server-side medical row, written for every record with no local lookup.
					mydb.NewServerMedical(parser.getValue(e, "SNo"),parser.getValue(e, "State_Code"),parser.getValue(e, "District_Code"),parser.getValue(e, "Rural_Urban"),parser.getValue(e, "HealthBlock_Code"),parser.getValue(e, "Taluka_Code"),
							parser.getValue(e, "HealthFacility_Type"),parser.getValue(e, "HealthFacilty_Code"), parser.getValue(e, "HealthSubFacility_Code"),parser.getValue(e, "Village_Code"),parser.getValue(e, "Registration_no"),parser.getValue(e, "Financial_Yr"),
							parser.getValue(e, "Financial_Year"),LMP_Date[0],parser.getValue(e, "Reg_12Weeks"),EDD_Date[0],parser.getValue(e, "Blood_Group"),parser.getValue(e, "Past_Illness"),parser.getValue(e, "OtherPast_Illness"),parser.getValue(e, "No_Of_Pregnancy"),
							parser.getValue(e, "Last_Preg_Complication"),parser.getValue(e, "Other_Last_Complication"),parser.getValue(e, "Outcome_Last_Preg"),parser.getValue(e, "L2L_Preg_Complication"),parser.getValue(e, "Outcome_L2L_Preg"),parser.getValue(e, "Expected_delivery_place"),
							parser.getValue(e, "Place_name"),VDRL_Date[0],parser.getValue(e, "VDRL_Date"),parser.getValue(e, "VDRL_Result"),parser.getValue(e, "HIV_Test"),HIV_Date[0],parser.getValue(e, "ANM_ID"),
							parser.getValue(e, "ASHA_ID"),parser.getValue(e, "HIV_Result"),parser.getValue(e, "Mobile_ID"),parser.getValue(e, "BloodGroup_Test"));

					// App-side medical fields keyed by Registration_no.
					mydb.insertPregReg2(parser.getValue(e, "Registration_no"), LMP_Date[0], parser.getValue(e, "Reg_12Weeks"), EDD_Date[0], parser.getValue(e, "Past_Illness"), parser.getValue(e, "OtherPast_Illness"), parser.getValue(e, "Blood_Group"),
							parser.getValue(e, "No_Of_Pregnancy"), parser.getValue(e, "Last_Preg_Complication"), parser.getValue(e, "Outcome_Last_Preg"), parser.getValue(e, "Other_Last_Complication"), parser.getValue(e, "L2L_Preg_Complication"),
							parser.getValue(e, "Other_L2L_Complication"), parser.getValue(e, "Outcome_L2L_Preg"), parser.getValue(e, "Expected_delivery_place"), parser.getValue(e, "VDRL_Date"), parser.getValue(e, "VDRL_Result"),
							parser.getValue(e, "HIV_Date"), parser.getValue(e, "HIV_Result"), parser.getValue(e, "ANM_ID"), parser.getValue(e, "Village_Code"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}


			return null;
		}


		@Override
		protected void onPostExecute(Void result) {
			if (progressDialog.isShowing()) {
				// ANC starts only when this dialog was still showing.
				progressDialog.dismiss();

				new ANC().execute();
			}
		}

	}

 // Downloads the eligible couple registrations (mode 1) and stores them locally
 class ECReg extends AsyncTask<Void, Void, Void> {
 		
 		/**
 		 * Opened when onClick constructs this task for btnecsreg, which makes it the first dialog
 		 * of the chain.
 		 */
 		ProgressDialog progressDialog = ProgressDialog.show(Update.this,"","");
 		protected void onPreExecute() {
 			progressDialog.setContentView(R.layout.progress_dialog);
 			TextView tv=(TextView)progressDialog.findViewById(R.id.pro_textView1);
        	tv.setText(getResources().getString(R.string.lb_ma_lecd));
 			progressDialog.show();
 		}
 		
 		/**
 		 * Mode 1 request; each record is stored through ServerECreg only.
 		 */
 		protected Void doInBackground(Void... unused) {
 			try {
 				
 				SoapObject request = new SoapObject("http://tempuri.org/", "GetServerRegistrationDetails");
 				request.addProperty("id", ((GlobalVariable)getApplication()).getWebserviceId());
 				request.addProperty("pwd", ((GlobalVariable)getApplication()).getWebservicePwd());
 				request.addProperty("ANM_ID",anm_id);
 				request.addProperty("State_Code", state_code);
 				request.addProperty("District_Code", district_code);
 				request.addProperty("Rural_Urban","R");
 				request.addProperty("HealthBlock_Code", healthblock_code);
 				request.addProperty("Taluka_Code", taluka_code);
 				request.addProperty("HealthFacility_Code", healthfacility_code);
 				request.addProperty("HealthSubFacility_Code", healthsubfacility_code);
 				request.addProperty("Village_Code","0");	
 				request.addProperty("Mode","1");	
 				
 				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);

 				envelope.dotNet = true;
 				envelope.setOutputSoapObject(request);
 				
 				HttpTransportSE androidHttpTransport = new HttpTransportSE("https://health-portal.example/TRCH/webservice.asmx");
 				androidHttpTransport.debug = true;
 				androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails", envelope);
 				resultString = androidHttpTransport.responseDump; 
 				
 				XMLParser parser = new XMLParser();  
 				Document doc = parser.getDomElement(resultString); // getting DOM element		
 				NodeList nl = doc.getElementsByTagName("Records");
 				// looping through all item nodes 
 				for (int i = 0; i < nl.getLength(); i++) {
 					HashMap<String, String> map = new HashMap<String, String>();
 					Element e = (Element) nl.item(i);
 										
 					map.put("State_Code", parser.getValue(e, "State_Code"));
 					map.put("District_Code", parser.getValue(e, "District_Code"));
 					map.put("Rural_Urban", parser.getValue(e, "Rural_Urban"));
 					map.put("HealthBlock_Code", parser.getValue(e, "HealthBlock_Code"));
 					map.put("Taluka_Code", parser.getValue(e, "Taluka_Code"));
 					map.put("HealthFacility_Type", parser.getValue(e, "HealthFacility_Type"));
 					map.put("HealthFacilty_Code", parser.getValue(e, "HealthFacilty_Code"));
 					map.put("HealthSubFacility_Code", parser.getValue(e, "HealthSubFacility_Code"));
 					map.put("Village_Code", parser.getValue(e, "Village_Code"));
 					map.put("Registration_no", parser.getValue(e, "Registration_no"));
 					map.put("Financial_Yr", parser.getValue(e, "Financial_Yr"));
 					map.put("Financial_Year", parser.getValue(e, "Financial_Year"));
 					map.put("Register_srno", parser.getValue(e, "Register_srno"));
 					map.put("Name_wife", parser.getValue(e, "Name_wife"));
 					map.put("Name_husband", parser.getValue(e, "Name_husband"));
 					map.put("Whose_mobile", parser.getValue(e, "Whose_mobile"));
 					map.put("Mobile_no", parser.getValue(e, "Mobile_no"));
 					map.put("Wife_current_age", parser.getValue(e, "Wife_current_age"));
 					map.put("Wife_marry_age", parser.getValue(e, "Wife_marry_age"));
 					map.put("Hus_current_age", parser.getValue(e, "Hus_current_age"));
 					map.put("Hus_marry_age", parser.getValue(e, "Hus_marry_age"));
 					map.put("Address", parser.getValue(e, "Address"));
 					map.put("Religion_Code", parser.getValue(e, "Religion_Code"));
 					map.put("Caste", parser.getValue(e, "Caste"));
 					map.put("Male_child_born", parser.getValue(e, "Male_child_born"));
 					map.put("Female_child_born", parser.getValue(e, "Female_child_born"));
 					map.put("Male_child_live", parser.getValue(e, "Male_child_live"));
 					map.put("Female_child_live", parser.getValue(e, "Female_child_live"));
 					map.put("Young_child_gender", parser.getValue(e, "Young_child_gender"));
 					map.put("Young_child_age_month", parser.getValue(e, "Young_child_age_month"));
 					map.put("Young_child_age_year", parser.getValue(e, "Young_child_age_year"));
 					map.put("Infertility_status", parser.getValue(e, "Infertility_status"));
 					map.put("Infertility_refer", parser.getValue(e, "Infertility_refer"));
 					map.put("Pregnant", parser.getValue(e, "Pregnant"));
 					map.put("Pregnant_test", parser.getValue(e, "Pregnant_test"));
 					map.put("ANM_ID", parser.getValue(e, "ANM_ID"));
 					map.put("ASHA_ID", parser.getValue(e, "ASHA_ID"));
 					map.put("Pregnant_test", parser.getValue(e, "Pregnant_test"));
 					map.put("Aadhar_No", parser.getValue(e,"Aadhar_No"));
 					map.put("BPL_APL", parser.getValue(e, "BPL_APL"));
 					map.put("HusbandAadhaar_no",parser.getValue(e, "HusbandAadhaar_no"));
 					map.put("Pregnant_test",parser.getValue(e, "Pregnant_test"));
 					
 					
 					// An empty or null Hus_current_age is sent as "0"; any other value is passed
 					// through unchanged.
 					String hage = "";
 					if((parser.getValue(e, "Hus_current_age") == null)||(parser.getValue(e, "Hus_current_age").equalsIgnoreCase("")))
 					{
 						hage="0";
 					}
 					
 					else
 					{
 						hage = parser.getValue(e, "Hus_current_age");
 					}
 					
 					// Date_regis cut to its date part; an empty value gives an empty string.
 					String[] reg_date= parser.getValue(e, "Date_regis").split("T");
 					
 					// getECNo is called once per record, so each record gets the value it returns
 					// at that moment, converted to text; Case_no comes from the record itself.
 					mydb.ServerECreg(parser.getValue(e, "State_Code"),parser.getValue(e, "District_Code"), parser.getValue(e, "Rural_Urban"),parser.getValue(e, "HealthBlock_Code")
 							,parser.getValue(e, "Taluka_Code"),parser.getValue(e, "HealthFacility_Type"),parser.getValue(e, "HealthFacilty_Code"),parser.getValue(e, "HealthSubFacility_Code"),
 							parser.getValue(e, "Village_Code"),parser.getValue(e, "Registration_no"),parser.getValue(e, "Financial_Yr"),parser.getValue(e, "Financial_Year"),parser.getValue(e, "Register_srno"),
 							parser.getValue(e, "Name_wife"),parser.getValue(e, "Name_husband"),parser.getValue(e, "Whose_mobile"),parser.getValue(e, "Mobile_no"),parser.getValue(e, "Wife_current_age"),
 							parser.getValue(e, "Wife_marry_age"),hage,parser.getValue(e, "Hus_marry_age"),parser.getValue(e, "Address"),parser.getValue(e, "Religion_Code"),parser.getValue(e, "Caste"),
 							parser.getValue(e, "Male_child_born"),parser.getValue(e, "Female_child_born"),parser.getValue(e, "Male_child_live"),parser.getValue(e, "Female_child_live"),parser.getValue(e, "Young_child_gender"),
 							parser.getValue(e, "Young_child_age_month"),parser.getValue(e, "Young_child_age_year"),parser.getValue(e, "Infertility_status"),parser.getValue(e, "Infertility_refer"),parser.getValue(e, "Pregnant"),
 							parser.getValue(e, "Pregnant_test"),parser.getValue(e, "ANM_ID"),parser.getValue(e, "ASHA_ID"),parser.getValue(e, "Aadhar_No"),parser.getValue(e, "BPL_APL"),parser.getValue(e, "HusbandAadhaar_no"),reg_date[0],String.valueOf(mydb.getECNo()),parser.getValue(e, "Case_no")
 							);
 					
 				} // Iterating records ends
 												
 			} // try ends
 			catch (Exception e) {
 				e.printStackTrace();
 			} // catch ends
 			return null;
 		}

 		protected void onPostExecute(Void unused) 
 		{
 			// ECTracking starts only when this dialog was still showing.
 			if(progressDialog.isShowing()){
 				progressDialog.dismiss();
 				new ECTracking().execute();
 			}
 		}

 	}
 
 // Downloads the eligible couple tracking visits (mode 2) and stores them locally
 class ECTracking extends AsyncTask<Void, Void, Void> {
	
		/**
		 * Opened when ECReg's onPostExecute constructs this task.
		 */
		ProgressDialog progressDialog = ProgressDialog.show(Update.this,"","");
		protected void onPreExecute() {
			progressDialog.setContentView(R.layout.progress_dialog);
			TextView tv=(TextView)progressDialog.findViewById(R.id.pro_textView1);
	    	tv.setText(getResources().getString(R.string.lb_ma_lectd));
			progressDialog.show();
		}
		
		/**
		 * Mode 2 request; each tracking visit is stored through ServerECTracking and
		 * InsertEcsTracking.
		 */
		protected Void doInBackground(Void... unused) {
			try {
				
				SoapObject request = new SoapObject("http://tempuri.org/", "GetServerRegistrationDetails");
				request.addProperty("id", ((GlobalVariable)getApplication()).getWebserviceId());
				request.addProperty("pwd", ((GlobalVariable)getApplication()).getWebservicePwd());
				request.addProperty("ANM_ID",anm_id);
				request.addProperty("State_Code", state_code);
				request.addProperty("District_Code", district_code);
				request.addProperty("Rural_Urban","R");
				request.addProperty("HealthBlock_Code", healthblock_code);
				request.addProperty("Taluka_Code", taluka_code);
				request.addProperty("HealthFacility_Code", healthfacility_code);
				request.addProperty("HealthSubFacility_Code", healthsubfacility_code);
				request.addProperty("Village_Code","0");	
				request.addProperty("Mode","2");	
				
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);

				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				
				HttpTransportSE androidHttpTransport = new HttpTransportSE("https://health-portal.example/TRCH/webservice.asmx");
				androidHttpTransport.debug = true;
				androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails", envelope);
				resultString = androidHttpTransport.responseDump; 
				
				XMLParser parser = new XMLParser();  
				Document doc = parser.getDomElement(resultString); // getting DOM element		
				NodeList nl = doc.getElementsByTagName("Records");
				// looping through all item nodes 
				for (int i = 0; i < nl.getLength(); i++) {
					
					HashMap<String, String> map = new HashMap<String, String>();
					Element e = (Element) nl.item(i);
										
					map.put("State_Code", parser.getValue(e, "State_Code"));
					map.put("District_Code", parser.getValue(e, "District_Code"));
					map.put("Rural_Urban", parser.getValue(e, "Rural_Urban"));
					map.put("HealthBlock_Code", parser.getValue(e, "HealthBlock_Code"));
					map.put("Taluka_Code", parser.getValue(e, "Taluka_Code"));
					map.put("HealthFacility_Type", parser.getValue(e, "HealthFacility_Type"));
					map.put("HealthFacilty_Code", parser.getValue(e, "HealthFacilty_Code"));
					map.put("HealthSubFacility_Code", parser.getValue(e, "HealthSubFacility_Code"));
					map.put("Village_Code", parser.getValue(e, "Village_Code"));
					map.put("Registration_no", parser.getValue(e, "Registration_no"));
					map.put("Financial_Yr", parser.getValue(e, "Financial_Yr"));
					map.put("Financial_Year", parser.getValue(e, "Financial_Year"));
					map.put("Register_srno", parser.getValue(e, "Register_srno"));
					map.put("VisitDate", parser.getValue(e, "VisitDate"));
					map.put("Visit_No", parser.getValue(e, "Visit_No"));
					map.put("Method", parser.getValue(e, "Method"));
					map.put("Other", parser.getValue(e, "Other"));
					map.put("Pregnant", parser.getValue(e, "Pregnant"));
					map.put("Pregnant_test", parser.getValue(e, "Pregnant_test"));
					map.put("ANM_ID", parser.getValue(e, "ANM_ID"));
					map.put("ASHA_ID", parser.getValue(e, "ASHA_ID"));
					map.put("Pregnant_test", parser.getValue(e, "Pregnant_test"));
					map.put("Mobile_ID",parser.getValue(e, "Mobile_ID"));
 					
 					
 					// VisitDate cut to its date part for both writes.
 					String[] VisitDate= parser.getValue(e, "VisitDate").split("T");
 					
 					// Local ec_no1 and id start null for every record, so a registration with no
 					// couple row passes null to InsertEcsTracking rather than an earlier value.
 					String ec_no1 = null;
 					String id = null;
 					c=mydb.getEcId(parser.getValue(e, "Registration_no") );				
 					if (c.moveToFirst()) {

 						ec_no1 = c.getString(c.getColumnIndex("ec_no"));
 						id = c.getString(c.getColumnIndex("id"));
 					}
 					
 					mydb.ServerECTracking(parser.getValue(e, "State_Code"), parser.getValue(e, "District_Code"), parser.getValue(e, "Rural_Urban"),
 							parser.getValue(e, "HealthBlock_Code"),parser.getValue(e, "Taluka_Code"),parser.getValue(e, "HealthFacility_Type"),
 							parser.getValue(e, "HealthFacilty_Code"), parser.getValue(e, "HealthSubFacility_Code"), parser.getValue(e, "Village_Code"), 
 							parser.getValue(e, "Registration_no"), parser.getValue(e, "Financial_Yr"), parser.getValue(e, "Financial_Year"), 
 							parser.getValue(e, "Register_srno"), VisitDate[0], parser.getValue(e, "Visit_No"), parser.getValue(e, "Method"), 
 							parser.getValue(e, "Other"), parser.getValue(e, "Pregnant"), parser.getValue(e, "Mobile_ID"),parser.getValue(e, "Case_no"));
 					
 					// App-side tracking row with the literal "1" and the looked-up id;
 					// Pregnant_test is passed twice.
 					mydb.InsertEcsTracking(ec_no1, parser.getValue(e, "Registration_no"),"1",id, VisitDate[0], parser.getValue(e, "Pregnant"), 
 							parser.getValue(e, "Pregnant_test"), parser.getValue(e, "Method"), parser.getValue(e, "Other"), parser.getValue(e, "Visit_No"),
 							parser.getValue(e, "ASHA_ID"), parser.getValue(e, "ANM_ID"), parser.getValue(e, "Village_Code"),parser.getValue(e, "Pregnant_test"));
 					
 				} // Iterating records ends
 												
 			} // try ends
 			catch (Exception e) {
 				e.printStackTrace();
 			} // catch ends
 			return null;
 		}

 		protected void onPostExecute(Void unused) 
 		{
 			// PregReg starts only when this dialog was still showing, continuing the chain.
 			if(progressDialog.isShowing()){
 				progressDialog.dismiss();
 				new PregReg().execute();
 			}
 		}

 	}
}
