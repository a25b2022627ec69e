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
	
	String anm_id,asha_id,state_code,district_code,healthfacility_code,healthblock_code,taluka_code,healthsubfacility_code;
	private DBAdapter mydb;
	String resultString;
	String _id;
	Cursor c;
	
	// Downloads the ANC records from the server and saves them locally, then starts the delivery download.
	class ANC extends AsyncTask<Void, Void, Void> {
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
				request.addProperty("Mode", "5");
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				HttpTransportSE androidHttpTransport = new HttpTransportSE("http://records.example/TRCH/webservice.asmx");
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
		        			        	
		        	
				asha_id = parser.getValue(e, "ASHA_ID");			
					 
				
				c = mydb.getBeneficiaryId(parser.getValue(e, "Registration_no"));
				
				if (c.moveToFirst()){
					_id = c.getString(c.getColumnIndex("_id"));
				}
				
				Integer anc_visit=Integer.parseInt(parser.getValue(e, "ANC_No").equalsIgnoreCase("")?"0":parser.getValue(e, "ANC_No"));
				
				if(anc_visit == 1) {
					mydb.insertAncVisit1(asha_id, _id, parser.getValue(e, "Weight"), (parser.getValue(e, "BP_Systolic") + "/" + parser.getValue(e, "BP_Distolic")), parser.getValue(e, "Hb_gm"), parser.getValue(e, "Urine_Test"), parser.getValue(e, "IFA_Given"));
				} else if(anc_visit == 2) {
					mydb.updateAncVisit2(asha_id, _id, parser.getValue(e, "Weight"), (parser.getValue(e, "BP_Systolic") + "/" + parser.getValue(e, "BP_Distolic")), parser.getValue(e, "Hb_gm"), parser.getValue(e, "Urine_Test"), parser.getValue(e, "IFA_Given"));
				} else if(anc_visit == 3) {
					mydb.updateAncVisit3(asha_id, _id, parser.getValue(e, "Weight"), (parser.getValue(e, "BP_Systolic") + "/" + parser.getValue(e, "BP_Distolic")), parser.getValue(e, "Hb_gm"), parser.getValue(e, "Urine_Test"), parser.getValue(e, "IFA_Given"));
				} else if(anc_visit == 4) {
					mydb.updateAncVisit4(asha_id, _id, parser.getValue(e, "Weight"), (parser.getValue(e, "BP_Systolic") + "/" + parser.getValue(e, "BP_Distolic")), parser.getValue(e, "Hb_gm"), parser.getValue(e, "Urine_Test"), parser.getValue(e, "IFA_Given"));
				}
				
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
				progressDialog.dismiss();
				new Delivery().execute();						
			}
		}
	}
}
