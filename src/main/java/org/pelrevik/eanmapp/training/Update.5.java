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

public class Update extends Activity implements View.OnClickListener {
	private DBAdapter mydb;

	Cursor c;

	String state_code, district_code, healthblock_code;
	String taluka_code, healthfacility_code, healthsubfacility_code;
	String village_code, anm_id;

	String infant_no;
	String _id;
	String ec_id;
	int case_no1 = 1;

	String resultString;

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
				String NAMESPACE = "http://tempuri.org/";
				String METHOD_NAME = "GetServerRegistrationDetails";
				String SOAP_ACTION = "http://tempuri.org/GetServerRegistrationDetails";
				String URL = "http://rchrpt.nhm.gov.in/TRCH/webservice.asmx";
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
					c = mydb.getBeneficiaryId(parser.getValue(e, "Registration_no"));
					if (c.moveToFirst()) {
						case_no1 = c.getInt(c.getColumnIndex("case_no"));
						_id = c.getString(c.getColumnIndex("_id"));
						ec_id = c.getString(c.getColumnIndex("ec_no"));
					}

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
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();

				new ChildPnc().execute();

			}
		}

	}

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
				String URL = "http://rchrpt.nhm.gov.in/TRCH/webservice.asmx";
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
				NodeList nl = doc.getElementsByTagName("NewDataSet");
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
					String infant_no = "0";
					c = mydb.getBeneficiaryId(parser.getValue(e, "Registration_no"));
					if (c.moveToFirst()) {
						case_no1 = c.getInt(c.getColumnIndex("case_no"));
						_id = c.getString(c.getColumnIndex("_id"));
						ec_id = c.getString(c.getColumnIndex("ec_no"));
						infant_no = c.getString(c.getColumnIndex("infant_no"));
					}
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
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();

				new ChildReg().execute();

			}
		}

	}


}
