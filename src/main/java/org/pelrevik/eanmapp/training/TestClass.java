/*
 * Opens a title-less screen with the `ec_reg` layout and at once starts a background task that
 * posts a SOAP request. The request carries the web service id and password read from the
 * application object and a fixed XML string as `xmlData`. The task logs the raw response text and
 * keeps it in `resultString`, which the UI thread never reads back. Any exception during the call
 * is swallowed, so a failed request leaves `resultString` empty and logs nothing.
 */
package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Element;

public class TestClass extends Activity{
	
	
	Activity activity;
	private Context _context;
	private static final String URL1="https://rchrpt.nhm.gov.in/TRCH/webservice.asmx";
	private static final String NAMESPACE1="http://tempuri.org/";
	private static final String METHOD_NAME_ECReg="SetXmlEligibleCouple_new";
	/**
	 * The SOAP action header is this value with the method name appended, so it must end with the
	 * slash that the namespace also ends with.
	 */
	private static final String SOAP_ACTION="http://tempuri.org/";
	String visits="";
	String Success="";
	String Dummy_Total_XML;
	String Dummy_Mother_pnc_XML="",MPNC_Visits="";
	
	String PW_Reg="",PW_Medical="",Success_Medical="";
	String Direct_PW_str="",Delivery_Xml="",Infant_details_XML="",ANC_details_XML="",ANC_Visits="";
	String Ec_Tracking_Visits="";
	String Mobile_Id,dummy_visits;
	String Pend_id;
	Element Success_line,ec_tracking_name,ec_tracking_rch_id;
	Element line,line1;
	String Child_XML="";
	String Ec_Tracking_XML="";
	
	/**
	 * Sent unchanged as the `xmlData` parameter on every run, because nothing in this class edits
	 * it.
	 */
	String Dummy_EC_XML="<ecxml><coupleEntryList><Whose_mobile>W</Whose_mobile><Taluka_Code>0538</Taluka_Code><Rural_Urban>R</Rural_Urban><Address>Hyderabad</Address><Pregnant_test></Pregnant_test><Pregnant>N</Pregnant><PW_IFSCCode></PW_IFSCCode><PW_BranchName></PW_BranchName><Date_regis>2014-01-26</Date_regis><PW_AccNo>0</PW_AccNo><EID>0</EID><EIDT></EIDT><PW_AadhaarLinked></PW_AadhaarLinked><Name_wife>SAMPLE</Name_wife><Name_husband>abc</Name_husband><Financial_Yr>2013-14</Financial_Yr><Flag>false</Flag><Mobile_no>9000000001</Mobile_no><Landline_no></Landline_no><Infertility_refer></Infertility_refer><Identity_number></Identity_number><ID_No></ID_No><Husband_IFSCCode></Husband_IFSCCode><Husband_AadhaarLinked></Husband_AadhaarLinked><Husband_AccNo>0</Husband_AccNo><Husband_BranchName></Husband_BranchName><Aadhar_No>123456789012</Aadhar_No><HusbandAadhaar_no>0</HusbandAadhaar_no><Registration_no>195003681510</Registration_no><Register_srno>78</Register_srno><HealthSubFacility_Code>15757</HealthSubFacility_Code><Identity_type>0</Identity_type><InfertilityOption>0</InfertilityOption><InfertilityReferDH>0</InfertilityReferDH><HealthFacility_Type>1</HealthFacility_Type><Infertility_status>N</Infertility_status><HealthFacility_Code>1114</HealthFacility_Code><Male_child_born>0</Male_child_born><Male_child_live>0</Male_child_live><HealthBlock_Code>380</HealthBlock_Code><Financial_Year>2013</Financial_Year><Female_child_live>0</Female_child_live><Female_child_born>0</Female_child_born><District_Code>13</District_Code><PW_BankID>0</PW_BankID><Created_By>81982</Created_By><Caste>99</Caste><Case_no>1</Case_no><BPL_APL>2</BPL_APL><Hus_current_age>28</Hus_current_age><Hus_marry_age>27</Hus_marry_age><Religion_Code>2</Religion_Code><Husband_BankID>0</Husband_BankID><Mobile_ID>150</Mobile_ID><State_Code>95</State_Code><ASHA_ID>81992</ASHA_ID><Village_Code>14651</Village_Code><ANM_ID>81982</ANM_ID><Wife_current_age>28</Wife_current_age><Wife_marry_age>27</Wife_marry_age><Young_child_age_month>0</Young_child_age_month><Young_child_age_year>0</Young_child_age_year><Young_child_gender></Young_child_gender><Husband_EID>0</Husband_EID><Husband_EIDT></Husband_EIDT><Mode>1</Mode></coupleEntryList></ecxml>";
	
	/**
	 * Written from the background thread once the call returns, and stays empty when the call
	 * throws.
	 */
	String resultString="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android only accepts window features before `setContentView`, so this call has to stay
		// above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ec_reg);
		
		// A fresh task is created because one AsyncTask instance can be executed only once.
		FailedEcTrackingRecordsSync ecRegSync=new FailedEcTrackingRecordsSync();
        ecRegSync.execute();	}
	
	
	class FailedEcTrackingRecordsSync extends AsyncTask<Void, Void, Void> {
		
	    @Override
	    protected Void doInBackground(Void... arg0) {
	    	try {
				SoapObject request = new SoapObject(NAMESPACE1, METHOD_NAME_ECReg);
				// The cast requires the application class to be `GlobalVariable`, and a failed
				// cast is caught below, so no call is made.
				request.addProperty("id", ((GlobalVariable) getApplication()).getWebserviceId());
				request.addProperty("pwd",((GlobalVariable) getApplication()).getWebservicePwd());

				request.addProperty("xmlData",Dummy_EC_XML);
				SoapSerializationEnvelope sin = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				// ASMX services expect .NET-style qualified parameters, which this flag makes
				// ksoap2 produce.
				sin.dotNet = true;
				sin.setOutputSoapObject(request);
				HttpTransportSE androidHttpTransport = new HttpTransportSE(URL1);
				// ksoap2 fills `responseDump` only when debug is on, and the logging below depends
				// on it.
				androidHttpTransport.debug = true;
			
					// This is a blocking network call, so it has to run here off the main thread,
					// where Android would reject it.
					androidHttpTransport.call(SOAP_ACTION+METHOD_NAME_ECReg, sin);
					resultString = androidHttpTransport.responseDump;
					Log.e("Response ECReg", resultString);
				
			
						
			} catch (Exception e) {
				// failures are ignored
			}
	    	return null;
	    }

	    /**
	     * Runs on the UI thread after the call, but leaves the screen untouched.
	     */
	    @Override
	    protected void onPostExecute(Void result) {
	    }
	}

}
