package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;
import java.util.HashMap;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Update extends Activity implements View.OnClickListener {
 private DBAdapter mydb;
 Cursor c;
 String anm_id,state_code,district_code,healthblock_code,taluka_code,
 healthfacility_code,healthsubfacility_code;
 String resultString;

 // Downloads the eligible couple registrations (mode 1) and stores them locally
 class ECReg extends AsyncTask<Void, Void, Void> {
 		
 		ProgressDialog progressDialog = ProgressDialog.show(Update.this,"","");
 		protected void onPreExecute() {
 			progressDialog.setContentView(R.layout.progress_dialog);
 			TextView tv=(TextView)progressDialog.findViewById(R.id.pro_textView1);
        	tv.setText(getResources().getString(R.string.lb_ma_lecd));
 			progressDialog.show();
 		}
 		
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
 				
 				HttpTransportSE androidHttpTransport = new HttpTransportSE("http://health-portal.example/TRCH/webservice.asmx");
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
 					
 					
 					String hage = "";
 					if((parser.getValue(e, "Hus_current_age") == null)||(parser.getValue(e, "Hus_current_age").equalsIgnoreCase("")))
 					{
 						hage="0";
 					}
 					
 					else
 					{
 						hage = parser.getValue(e, "Hus_current_age");
 					}
 					
 					String[] reg_date= parser.getValue(e, "Date_regis").split("T");
 					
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
 			if(progressDialog.isShowing()){
 				progressDialog.dismiss();
 				new ECTracking().execute();
 			}
 		}

 	}
 
 // Downloads the eligible couple tracking visits (mode 2) and stores them locally
 class ECTracking extends AsyncTask<Void, Void, Void> {
	
		ProgressDialog progressDialog = ProgressDialog.show(Update.this,"","");
		protected void onPreExecute() {
			progressDialog.setContentView(R.layout.progress_dialog);
			TextView tv=(TextView)progressDialog.findViewById(R.id.pro_textView1);
	    	tv.setText(getResources().getString(R.string.lb_ma_lectd));
			progressDialog.show();
		}
		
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
				
				HttpTransportSE androidHttpTransport = new HttpTransportSE("http://health-portal.example/TRCH/webservice.asmx");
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
 					
 					
 					String[] VisitDate= parser.getValue(e, "VisitDate").split("T");
 					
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
 			if(progressDialog.isShowing()){
 				progressDialog.dismiss();
 				new PregReg().execute();
 			}
 		}

 	}

}
