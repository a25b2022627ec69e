package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;
import java.util.HashMap;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Update extends Activity implements View.OnClickListener{
	
	/**
	 * Used from background threads inside the tasks; it must be open before either task runs.
	 */
	private DBAdapter mydb;
	
	String resultString,_id,anm_id,state_code,district_code,healthblock_code, 
	taluka_code, healthfacility_code,healthsubfacility_code, ec_id;

	Cursor c;
	
	/**
	 * Holds the case_no of the most recently matched beneficiary across records and tasks; it
	 * starts at 1.
	 */
	int case_no1=1;
	
	/**
	 * Downloads PNC records (Mode "8") for the logged-in ANM's area and stores each one locally,
	 * then hands off to Infant.
	 */
	class PNC extends AsyncTask<Void, Void, Void>
	{
		/**
		 * Created and shown as the task object is constructed, on the thread that calls new PNC();
		 * onPreExecute then swaps in the custom layout.
		 */
		ProgressDialog pncProgressDialog = ProgressDialog.show(Update.this, "", "");
		
		@Override
		protected void onPreExecute() {
			// Replaces the dialog's default content, so the label must come from this layout's
			// pro_textView1.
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

				// Credentials come from the application object, which must be a GlobalVariable or
				// this cast throws inside the try.
				request.addProperty("id", ((GlobalVariable)Update.this.getApplication()).getWebserviceId());
				request.addProperty("pwd",((GlobalVariable)Update.this.getApplication()).getWebservicePwd());

				request.addProperty("ANM_ID",anm_id);
				request.addProperty("State_Code",state_code);
				request.addProperty("District_Code",district_code);
				// Village_Code "0" and Rural_Urban "R" are sent as fixed values for every request.
				request.addProperty("Rural_Urban","R");
				request.addProperty("HealthBlock_Code",healthblock_code);
				request.addProperty("Taluka_Code",taluka_code);
				request.addProperty("HealthFacility_Code",healthfacility_code);
				request.addProperty("HealthSubFacility_Code",healthsubfacility_code);
				request.addProperty("Village_Code","0");
				// Mode chooses which record set GetServerRegistrationDetails returns; the Delivery
				// task sends "6" for the same call.
				request.addProperty("Mode","8");

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				// The service is an .asmx endpoint, so the envelope uses .NET-style SOAP encoding.
				envelope.dotNet = true;

				envelope.setOutputSoapObject(request);
				HttpTransportSE androidHttpTransport = new HttpTransportSE("https://rch-reports.example/TRCH/webservice.asmx");
				// debug must stay true: responseDump, read on the next line, is only filled in
				// when debug is on, and the raw XML is parsed from it.
				androidHttpTransport.debug=true;
				androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails", envelope);
				resultString = (String)androidHttpTransport.responseDump;

				XMLParser parser=new XMLParser();

				Document doc = parser.getDomElement(resultString); // getting DOM element								    
				// Every "Records" element is one server row; with no matches the loop does nothing
				// and nothing is written.
				NodeList nl = doc.getElementsByTagName("Records");
									
				HashMap<String, String> map;
				String[] pnc_visit_date,death_date;

				for (int i = 0; i < nl.getLength(); i++) 
				{
					// creating new HashMap
					map = new HashMap<String, String>();
					// The map is filled but never read; the DB calls below read each value from
					// the element again.
					Element e = (Element) nl.item(i);

					map.put("SNo", parser.getValue(e, "SNo"));									
					map.put("State_Code", parser.getValue(e, "State_Code"));
					map.put("District_Code", parser.getValue(e, "District_Code"));
					map.put("Rural_Urban", parser.getValue(e, "Rural_Urban"));
					map.put("HealthBlock_Code", parser.getValue(e, "HealthBlock_Code"));
					map.put("Taluka_Code", parser.getValue(e, "Taluka_Code"));
					map.put("HealthFacility_Type", parser.getValue(e, "HealthFacility_Type"));
					// The server tag is spelled "HealthFacilty_Code", and lookups must keep that
					// spelling to match.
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
					Integer pnc_visit;
					// PNC_No is checked for an empty value so that parseInt gets "0" instead of
					// ""; a non-numeric value still throws, and the catch below then ends the
					// whole loop, leaving later records unsaved.
					if(parser.getValue(e, "PNC_No").equalsIgnoreCase(""))
					{
						pnc_visit=Integer.parseInt("0");
					}
					else
					{
						pnc_visit=Integer.parseInt(parser.getValue(e, "PNC_No"));
					}
					
					// Visit numbers 1 to 7 pick the matching column; 0 or anything above 7 keeps
					// the default "pnc1_date".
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
					
					// The result goes to the shared field c, and _id, ec_id and case_no1 are
					// overwritten only on a match, so a missing Registration_no reuses the
					// previous record's ids in the writes below.
					c = mydb.getBeneficiaryId(parser.getValue(e, "Registration_no"));
		 			
		 			if (c.moveToFirst()) 
		 			{
		 				
		 				case_no1 = c.getInt(c.getColumnIndex("case_no"));
		 				
		 				_id = c.getString(c.getColumnIndex("_id"));
		 				
		 				ec_id = c.getString(c.getColumnIndex("ec_no"));
		 				
		 			}

					// The server sends date-times such as "2015-03-04T00:00:00"; splitting on "T"
					// keeps "2015-03-04" in element 0. A value with no "T", including an empty
					// one, comes back whole as the only element, so [0] is always present.
					pnc_visit_date=parser.getValue(e, "PNC_Date").split("T");
					
					death_date=parser.getValue(e, "Mother_Death_Date").split("T");
					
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
					
					
					// Receives the _id found by the lookup above, so the two writes for one record
					// stay tied to the same local beneficiary.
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
			// The next task starts only while the dialog is still showing, so the chain Delivery,
			// then PNC, then Infant runs one step at a time.
			if(pncProgressDialog.isShowing())
			{
				pncProgressDialog.dismiss();
				new Infant().execute();
			}
			
		}
	}
	
	/**
	 * Downloads delivery records (Mode "6"), stores each one, updates the beneficiary's status,
	 * then starts PNC.
	 */
	class Delivery extends AsyncTask<Void, Void, Void>
	{
		/**
		 * Shown as soon as a Delivery is constructed, before execute(), so construction has to
		 * happen on the UI thread.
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
	
					// Same date-only trimming as for PNC dates; element 0 holds the date part, or
					// the whole string when there is no "T".
					dob=parser.getValue(e, "Delivery_date").split("T");
					discharge_date=parser.getValue(e, "Discharge_Date").split("T");
					JSY_Paid_Date=parser.getValue(e, "JSY_Paid_Date").split("T");
					
					// Runs for every record, even when no beneficiary row matched; case_no1 and
					// ec_id then keep the values from an earlier record or their defaults. With
					// case_no1 at 1 the call passes 2.
					mydb.updatePancstatus(ec_id, case_no1+1);
					
					// Discharge_Date and JSY_Paid_Date go to this call as full server strings,
					// while insertDelivery below gets only their date parts.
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
			// Starts PNC only after every delivery record is written; as the dialog is dismissed
			// first, each stage shows its own progress dialog.
			if(deliveryProgressDialog.isShowing())
			{
				deliveryProgressDialog.dismiss();
				new PNC().execute();
			}
			
		}
	}
}
