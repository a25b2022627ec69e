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
	Cursor c;
	private DBAdapter mydb;
	String anm_id,state_code,district_code,healthblock_code,taluka_code,healthfacility_code,healthsubfacility_code,ec_id,case_no,_id;
	String resultString;

	class PregReg extends AsyncTask<Void, Void, Void> {

		/**
		 * The dialog is created and shown when the task object is constructed, on the constructing
		 * thread, before onPreExecute swaps in the custom layout.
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
				request.addProperty("Mode","3");

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				HttpTransportSE androidHttpTransport = new HttpTransportSE("https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");

				androidHttpTransport.debug=true;
				androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails",envelope);

				// The response is read from the raw dump, which is filled only because debug is
				// set to true above; the envelope's parsed body is not used.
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


					// getEcId is looked up by Registration_no; when it returns no row, ec_id,
					// case_no and _id keep the values from the previous record or an earlier run,
					// and those are written below.
					c=mydb.getEcId(parser.getValue(e, "Registration_no"));
					if(c.moveToFirst()){
						case_no=c.getString(c.getColumnIndex("case_no"));
						ec_id=c.getString(c.getColumnIndex("id"));
						// _id is the plain concatenation of the two strings, for example id "12"
						// and case_no "3" give "123".
						_id=ec_id+case_no;
					}

					// Records whose Registration_Date equals this exact string are skipped
					// entirely, so no row is written for them; the comparison is on the raw text
					// including the time and offset.
					if(!parser.getValue(e, "Registration_Date").equalsIgnoreCase("1990-01-01T00:00:00+05:30")){
						// Only the part before "T" is kept, so "2016-04-01T00:00:00+05:30" becomes
						// "2016-04-01"; a value without "T" is kept whole.
						String[] reg_date=parser.getValue(e, "Registration_Date").split("T");
						String[] birth_date=parser.getValue(e, "Birth_Date").split("T");

						mydb.ServerPregReg(parser.getValue(e, "SNo"),parser.getValue(e, "State_Code"),parser.getValue(e, "District_Code"),parser.getValue(e, "Rural_Urban"),parser.getValue(e, "HealthBlock_Code"),parser.getValue(e, "Taluka_Code"),parser.getValue(e, "HealthFacility_Type"),parser.getValue(e, "HealthFacilty_Code"),
								parser.getValue(e, "HealthSubFacility_Code"),parser.getValue(e, "Village_Code"), parser.getValue(e, "Registration_no"),parser.getValue(e, "Financial_Yr"),parser.getValue(e, "Financial_Year"),parser.getValue(e, "Name_PW"),parser.getValue(e, "Name_H"),parser.getValue(e, "Address"),reg_date[0],
								parser.getValue(e, "Mobile_No"),parser.getValue(e, "Mobile_Relates_To"),parser.getValue(e, "Religion_Code"),parser.getValue(e, "Caste"),parser.getValue(e, "BPL_APL"),birth_date[0],parser.getValue(e, "Age"),parser.getValue(e, "ANM_ID"),parser.getValue(e, "ASHA_ID"),
								parser.getValue(e, "JSY_Beneficiary"),parser.getValue(e, "Mobile_ID"),_id,ec_id,case_no);
						mydb.insertPregReg1(parser.getValue(e, "ASHA_ID"),_id,parser.getValue(e, "Registration_no"), reg_date[0], parser.getValue(e, "Register_srno"), parser.getValue(e, "Name_PW"), parser.getValue(e, "Age"), birth_date[0], parser.getValue(e, "Address"), parser.getValue(e, "Name_H"),
								parser.getValue(e, "Religion_code"), parser.getValue(e, "Caste"), parser.getValue(e, "Mobile_Relates_To"), parser.getValue(e, "Mobile_No"), parser.getValue(e, "ANM_ID"),parser.getValue(e, "Village_Code"),parser.getValue(e, "BPL_APL"));
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			// The second call runs even if the first one failed, because each call has its own
			// catch block.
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
				// Same request as the first call except Mode, which selects a different record set
				// from the same service method.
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

					String lmp_date=parser.getValue(e, "LMP_Date");
					// Each date is cut at "T" the same way as above; if getValue returns null
					// here, the split throws and the rest of this response is skipped.
					String[] LMP_Date=lmp_date.split("T");
					String edd_date=parser.getValue(e, "EDD_Date");
					String[] EDD_Date=edd_date.split("T");
					String hiv_date=parser.getValue(e, "HIV_Date");
					String[] HIV_Date=hiv_date.split("T");
					String vdrl_date=parser.getValue(e, "VDRL_Date");
					String[] VDRL_Date=vdrl_date.split("T");

					// VDRL_Date is passed both cut and uncut, while HIV_Date, LMP_Date and
					// EDD_Date are passed cut only; keep the argument order aligned with
					// ServerMedical's parameters when editing.
					mydb.ServerMedical(parser.getValue(e, "SNo"),parser.getValue(e, "State_Code"),parser.getValue(e, "District_Code"),parser.getValue(e, "Rural_Urban"),parser.getValue(e, "HealthBlock_Code"),parser.getValue(e, "Taluka_Code"),
							parser.getValue(e, "HealthFacility_Type"),parser.getValue(e, "HealthFacilty_Code"), parser.getValue(e, "HealthSubFacility_Code"),parser.getValue(e, "Village_Code"),parser.getValue(e, "Registration_no"),parser.getValue(e, "Financial_Yr"),
							parser.getValue(e, "Financial_Year"),LMP_Date[0],parser.getValue(e, "Reg_12Weeks"),EDD_Date[0],parser.getValue(e, "Blood_Group"),parser.getValue(e, "Past_Illness"),parser.getValue(e, "OtherPast_Illness"),parser.getValue(e, "No_Of_Pregnancy"),
							parser.getValue(e, "Last_Preg_Complication"),parser.getValue(e, "Other_Last_Complication"),parser.getValue(e, "Outcome_Last_Preg"),parser.getValue(e, "L2L_Preg_Complication"),parser.getValue(e, "Outcome_L2L_Preg"),parser.getValue(e, "Expected_delivery_place"),
							parser.getValue(e, "Place_name"),VDRL_Date[0],parser.getValue(e, "VDRL_Date"),parser.getValue(e, "VDRL_Result"),parser.getValue(e, "HIV_Test"),HIV_Date[0],parser.getValue(e, "ANM_ID"),
							parser.getValue(e, "ASHA_ID"),parser.getValue(e, "HIV_Result"),parser.getValue(e, "Mobile_ID"),parser.getValue(e, "BloodGroup_Test"));

					// insertPregReg2 receives the uncut VDRL_Date and HIV_Date strings, unlike
					// ServerMedical which receives the cut ones.
					mydb.insertPregReg2(parser.getValue(e, "Registration_no"), LMP_Date[0], parser.getValue(e, "Reg_12Weeks"), EDD_Date[0], parser.getValue(e, "Past_Illness"), parser.getValue(e, "OtherPast_Illness"), parser.getValue(e, "Blood_Group"),
							parser.getValue(e, "No_Of_Pregnancy"), parser.getValue(e, "Last_Preg_Complication"), parser.getValue(e, "Outcome_Last_Preg"), parser.getValue(e, "Other_Last_Complication"), parser.getValue(e, "L2L_Preg_Complication"),
							parser.getValue(e, "Other_L2L_Complication"), parser.getValue(e, "Outcome_L2L_Preg"), parser.getValue(e, "Expected_delivery_place"), parser.getValue(e, "VDRL_Date"), parser.getValue(e, "VDRL_Result"),
							parser.getValue(e, "HIV_Date"), parser.getValue(e, "HIV_Result"), parser.getValue(e, "ANM_ID"), parser.getValue(e, "Village_Code"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}


			// The method always returns null; results go only into the database through mydb.
			return null;
		}


		@Override
		protected void onPostExecute(Void result) {
			// ANC is started only when the dialog is still showing, so if the dialog was dismissed
			// elsewhere first, the next download step is not launched.
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();

				new ANC().execute();
			}
		}

	}

}
