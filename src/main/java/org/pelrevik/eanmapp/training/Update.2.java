package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.widget.LinearLayout;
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

public class Update extends Activity implements View.OnClickListener {
    int case_no1 = 1;
	String _id;
	String anm_id, case_no, ec_id, infant_no, asha_id, district_code,
			state_code, healthfacility_code, healthsubfacility_code,
			healthblock_code, taluka_code, village_code;
	private DBAdapter mydb;
	Cursor c;
    LinearLayout btnecsreg, btnecstracking, btnPregReg, btnMotherMedical,
            btnAnc, btnImnci, btnDelivery, btnPncVisit, btnInfant,
            btnInfantTracking, btnChildMedical, btnChildPnc;
	String resultString;

	public void onClick(View butt) {
		if (butt == btnecsreg) {
			new ECReg().execute();

			HashMap<String, String> map = new HashMap<String, String>();
		}

		if (butt == btnecstracking) {
			HashMap<String, String> map2 = new HashMap<String, String>();
		}

		if (butt == btnPregReg) {

			HashMap<String, String> map1 = new HashMap<String, String>();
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
				Request.addProperty("Mode", "3");

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(Request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						"http://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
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

					c = mydb.getEcId(parser.getValue(e,
							"Registration_no"));

					if (c.moveToFirst()) {

						case_no = c.getString(c
								.getColumnIndex("case_no"));
						ec_id = c.getString(c.getColumnIndex("id"));
						_id = ec_id + case_no;

					}
					if (!parser.getValue(e, "Registration_Date")
							.equalsIgnoreCase("1990-01-01T00:00:00+05:30")) {
						String[] reg_date = parser.getValue(e,
								"Registration_Date").split("T");
						String[] birth_date = parser
								.getValue(e, "Birth_Date").split("T");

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
				e.printStackTrace();

			}

			//get medical details
			// Update registration Details get Medical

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
						"http://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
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

					String[] lmp_date = parser
							.getValue(e, "LMP_Date").split("T");

					String[] edd_date = parser
							.getValue(e, "EDD_Date").split("T");

					String[] hiv_date = parser
							.getValue(e, "HIV_Date").split("T");

					String[] vdrl_date = parser
							.getValue(e, "VDRL_Date").split("T");

					mydb.ServerMedical(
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

				e.printStackTrace();
			}
		}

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
						"http://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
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

					mydb.ServerMedical(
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

				e.printStackTrace();
			}
		}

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
						"http://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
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

					String[] visit_date = parser
							.getValue(e, "ANC_Date").split("T");
					String[] tt1_date = parser
							.getValue(e, "TT1_Date").split("T");
					String[] tt2_date = parser
							.getValue(e, "TT2_Date").split("T");
					String[] ttb_date = parser
							.getValue(e, "TTB_Date").split("T");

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
							.getValue(e, "Maternal_Death").split("T");

					String[] abortion_date = parser
							.getValue(e, "Abortion_date").split("T");

					asha_id = parser.getValue(e, "ASHA_ID");

					c = mydb.getBeneficiaryId(parser.getValue(e,
							"Registration_no"));

					if (c.moveToFirst()) {

						_id = c.getString(c.getColumnIndex("_id"));
					}

					Integer anc_visit= Integer.parseInt((parser.getValue(e,
							"ANC_No").equalsIgnoreCase("") ? "0" : parser
							.getValue(e, "ANC_No")));
					if(anc_visit == 1) {
						mydb.insertAncVisit1(asha_id,_id,parser.getValue(e, "Weight"), parser.getValue(e, "BP_Systolic")+"/"+parser.getValue(e, "BP_Distolic"), parser.getValue(e, "Hb_gm"), parser.getValue(e, "Urine_Test") , parser.getValue(e, "IFA_Given"));
					} else if(anc_visit == 2) {
						mydb.updateAncVisit2(asha_id,_id,parser.getValue(e, "Weight"), parser.getValue(e, "BP_Systolic")+"/"+parser.getValue(e, "BP_Distolic"), parser.getValue(e, "Hb_gm"), parser.getValue(e, "Urine_Test"), parser.getValue(e, "IFA_Given") );
					} else if(anc_visit == 3) {
						mydb.updateAncVisit3(asha_id,_id,parser.getValue(e, "Weight"), parser.getValue(e, "BP_Systolic")+"/"+parser.getValue(e, "BP_Distolic"), parser.getValue(e, "Hb_gm"), parser.getValue(e, "Urine_Test"), parser.getValue(e, "IFA_Given"));
					} else if(anc_visit == 4) {
						mydb.updateAncVisit4(asha_id,_id,parser.getValue(e, "Weight"), parser.getValue(e, "BP_Systolic")+"/"+parser.getValue(e, "BP_Distolic"), parser.getValue(e, "Hb_gm"), parser.getValue(e, "Urine_Test"), parser.getValue(e, "IFA_Given"));
					}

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
						"http://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
				androidHttpTransport.debug = true;
				androidHttpTransport.call(
						"http://tempuri.org/GetServerRegistrationDetails",
						envelope);

				// get the response
				resultString = androidHttpTransport.responseDump;
				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(resultString);
				NodeList nl = doc.getElementsByTagName("NewDataSet");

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

					String infant_no = "0";

					c = mydb.getBeneficiaryId(parser.getValue(e,
							"Registration_no"));

					if (c.moveToFirst()) {
						case_no1 = c.getInt(c
								.getColumnIndex("case_no"));
						_id = c.getString(c.getColumnIndex("_id"));
						ec_id = c.getString(c.getColumnIndex("ec_no"));
						infant_no = c.getString(c.getColumnIndex("infant_no"));
					}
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
						"http://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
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

					c = mydb.getBeneficiaryId(parser.getValue(e,
							"Registration_no"));

					if (c.moveToFirst()) {
						case_no1 = c.getInt(c
								.getColumnIndex("case_no"));
						_id = c.getString(c.getColumnIndex("_id"));
						ec_id = c.getString(c.getColumnIndex("ec_no"));
					}

					String[] dob = parser
							.getValue(e, "Delivery_date").split("T");

					String[] discharge_date = parser
							.getValue(e, "Discharge_Date").split("T");

					String[] JSY_Paid_Date = parser
							.getValue(e, "JSY_Paid_Date").split("T");

					mydb.updatePancstatus(ec_id, case_no1+1);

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
						"http://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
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

					String pnc_date = "pnc1_date";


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
						"http://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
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
					String[] OPV_Date = parser.getValue(e, "OPV_Date").split("T");
					String[] BCG_Date = parser.getValue(e, "BCG_Date").split("T");
					String[] HEP_B_Date = parser.getValue(e, "HEP_B_Date").split("T");
					String[] Vit_K_Date = parser.getValue(e, "Vit_K_Date").split("T");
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
						"http://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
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

					c = mydb.getCheckChild(parser.getValue(e,
							"Registration_no"));
					if (c.moveToFirst()) {
						if (Integer.valueOf(c.getInt(0)) > 0) {
							childidPresent = true;
						}
					}

					c = mydb.getChildId(parser.getValue(e,
							"Registration_no"));

					if (c.moveToFirst()) {
						case_no1 = c.getInt(c
								.getColumnIndex("case_no"));
						_id = c.getString(c.getColumnIndex("_id"));
						infant_no = c.getString(c.getColumnIndex("infant_no"));
					}

					if (childidPresent) {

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

					c = mydb.getChildId(parser.getValue(e,
							"Registration_no"));

					if (c.moveToFirst()) {
						case_no1 = c.getInt(c
								.getColumnIndex("case_no"));
						_id = c.getString(c.getColumnIndex("_id"));
						infant_no = c.getString(c.getColumnIndex("infant_no"));
					}
					JSONObject extraJson = new JSONObject(); // for other data such as for birth certificateNo, Eid, etc...

					try {
						extraJson.put("deliveryLocationId",parser.getValue(e, "DeliveryLocationID"));
						extraJson.put("deliveryLocation",parser.getValue(e, "Delivery_Location"));
						extraJson.put("childEidt",parser.getValue(e, "Child_EIDT"));
						extraJson.put("birthCert",parser.getValue(e, "Birth_Certificate_No"));
						extraJson.put("enNumber",parser.getValue(e, "Child_EID"));
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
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
						"http://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
				androidHttpTransport.debug = true;
				androidHttpTransport.call(
						"http://tempuri.org/GetServerRegistrationDetails",
						envelope);

				// get the response
				resultString = androidHttpTransport.responseDump;
				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(resultString);
				NodeList nl = doc.getElementsByTagName("NewDataSet");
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

}
