package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;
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

/**
 * Activity that pulls child registrations for the ANM's area from the web service into the local
 * database; the fields below must be filled before ChildReg runs, since they go straight into the
 * request.
 */
public class Update  extends Activity implements View.OnClickListener {
	String anm_id;
	String taluka_code, state_code, district_code, healthfacility_code, healthsubfacility_code,
	healthblock_code;
	Cursor c;
	private DBAdapter mydb;
	String resultString;
	/**
	 * Overwritten from the local child row for each record; starts at 1 until the first lookup
	 * succeeds.
	 */
	int case_no1 = 1;
	String _id;
	String infant_no;

	class ChildReg extends AsyncTask<Void, Void, Void> {

		/**
		 * Created with the task, so the task must be built on the UI thread; onPreExecute then
		 * swaps in the custom layout and message.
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
				// Rural_Urban, Village_Code and Mode are sent as fixed values for this request.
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
				// debug must be on, because the raw response is read from responseDump below
				// instead of from the envelope.
				androidHttpTransport.debug = true;
				androidHttpTransport.call(SOAP_ACTION, envelope);

				resultString = androidHttpTransport.responseDump;
				XMLParser parser = new XMLParser();
				Document doc = parser.getDomElement(resultString);
				// Each "Records" element in the response is one child registration; an empty list
				// simply stores nothing.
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
					// The key is spelled "HealthFacilty_Code" to match the response tag it is read
					// from.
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
					// Server dates arrive as date and time joined by "T"; only the part before it
					// is stored, e.g. "2017-04-01T00:00:00" becomes "2017-04-01". A value with no
					// "T" is kept whole.
					String[] Birth_Date = Birth_DateTime.split("T");
					String RegDateTime = parser.getValue(e, "Registration_Date");
					String[] Registration_Date = RegDateTime.split("T");
					boolean childidPresent = false;
					// The count decides update versus insert; a Registration_no already stored
					// locally is updated in place so repeated syncs do not duplicate children.
					c = mydb.getCheckChild(parser.getValue(e, "Registration_no"));
					if (c.moveToFirst()) {
						// The first column is read as a count of matching children; any value
						// above zero means the child already exists.
						int n = Integer.valueOf(c.getInt(0));
						if (n > 0)
							childidPresent = true;
					}
					// If no row matches, case_no1, _id and infant_no keep whatever the previous
					// record in the loop left in them.
					c = mydb.getChildId(parser.getValue(e, "Registration_no"));
					if (c.moveToFirst()) {
						case_no1 = c.getInt(c.getColumnIndex("case_no"));
						_id = c.getString(c.getColumnIndex("_id"));
						infant_no = c.getString(c.getColumnIndex("infant_no"));
					}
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
					// Re-read after the insert or update so _id, case_no1 and infant_no reflect
					// the row now stored; a freshly inserted child had no row at the earlier
					// lookup, so the values from that lookup would belong to the previous record.
					c = mydb.getChildId(parser.getValue(e, "Registration_no"));
					if (c.moveToFirst()) {
						case_no1 = c.getInt(c.getColumnIndex("case_no"));
						_id = c.getString(c.getColumnIndex("_id"));
						infant_no = c.getString(c.getColumnIndex("infant_no"));
					}

						// Extra delivery and identifier fields are bundled as JSON text and stored
						// as one column rather than separate arguments.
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
						// Written for every record, whether it was inserted or updated above, with
						// _id taken from the local row; "1" is passed as a fixed value.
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
				progressDialog.dismiss();
				// The next sync step starts only when the dialog was still showing, so a dismissed
				// dialog also stops the chain; it runs even when this step failed, because errors
				// are swallowed in doInBackground.
				ChildTracking ChildTracking_Send = new ChildTracking();
				ChildTracking_Send.execute();

			}
		}
	}
}
