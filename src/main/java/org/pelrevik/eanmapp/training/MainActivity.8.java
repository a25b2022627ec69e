package org.pelrevik.eanmapp.training;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;
import java.util.ArrayList;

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
 * Besides serving as the screen, the activity holds the shared location codes and per-village
 * lists that the sync tasks read.
 */
public class MainActivity extends SuperActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener{
	private DBAdapter mydb ;
	String _id, anm_id, webserviceId, webservicePwd, messageChild,
	infant_no;
	int case_no1 = 1;

	Cursor c;
	String state_code, district_code, healthblock_code, taluka_code,
	healthfacility_code;
	ArrayList<String> allVillageCodeListWithZero = new ArrayList<String>();
	ArrayList<String> allSubCenterCodeListWithZero = new ArrayList<String>();
	TextView textView_time, textView_service_count;
	String villageName = "";

	/************ SYNC FROM SERVER CLASSES ************/


	class ChildReg extends AsyncTask<Void, Void, Void> {
		/**
		 * The dialog is created when the task object is constructed, so the task must be created
		 * on the UI thread.
		 */
		ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this, "", "");
		ProgressBar progressBar;
		TextView tv_villageName;
		int villageCount = 0, villageCountTemp = 0, totalCount = 0;

		@Override
		protected void onPreExecute() {
			// The custom layout replaces the dialog content, so the lookups below find their views
			// inside this layout, not in the activity.
			progressDialog.setContentView(R.layout.village_wise_progress_dialog);
			TextView tv = (TextView) progressDialog.findViewById(R.id.pro_textView1);
			tv_villageName = (TextView) progressDialog.findViewById(R.id.pro_textView2);
			progressBar = (ProgressBar) progressDialog.findViewById(R.id.progressBar1);
			textView_time = (TextView) progressDialog.findViewById(R.id.textView_time);
			textView_service_count = (TextView) progressDialog.findViewById(R.id.textView_service_count);
			// The fixed text marks this as stage 28 of the 37 sync stages.
			textView_service_count.setText("28 / 37");

			// The bar's maximum is the total child registrations across all villages, matching the
			// cumulative villageCount used later.
			totalCount = mydb.getAllChildRegCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);

			tv.setText(getResources().getString(R.string.lb_ma_lcrd));
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			// The resume village comes from the database. If it is not in the list (-1), the
			// download starts at the first village. Otherwise it restarts at that village and
			// seeds the progress total with the rows already loaded.
			int i = allVillageCodeListWithZero.indexOf(mydb.getResumeVillageCodeForChildReg(allVillageCodeListWithZero));

			if(i == -1){
				i = 0;
			}
			else {
				//calculate how many have been loaded for resume
				villageCount = mydb.getLoadedCountsForChildReg(allVillageCodeListWithZero);
			}

			for (int j = i; j < allVillageCodeListWithZero.size(); j++) {

				try {
					villageName = mydb.getVillageNameByVillageCode(allVillageCodeListWithZero.get(j));
					// A village code with no name, or the name "0", is labelled "MCTS" in the
					// progress text.
					if(villageName.equals("0") || villageName.equals("")){
						villageName = "MCTS";
					}
					// Per-village row count, shown as the denominator of the "(k/n)" label.
					villageCountTemp = mydb.getChildRegCountByVillageCode(allVillageCodeListWithZero.get(j));
					// Cumulative count across villages. The progress bar uses it as an absolute
					// value against the max set from getAllChildRegCount().
					villageCount += mydb.getChildRegCountByVillageCode(allVillageCodeListWithZero.get(j));

					runOnUiThread(new Runnable() {
						public void run() {
							tv_villageName.setText(getString(R.string.for_village) + villageName + " (0/" + String.valueOf(villageCountTemp) + ")" );
						}
					});

					final SoapObject request = new SoapObject("http://tempuri.org/", "GetServerRegistrationDetails");
					request.addProperty("id",webserviceId); request.addProperty("pwd",webservicePwd);
					request.addProperty("ANM_ID",anm_id);
					request.addProperty("State_Code",state_code);
					request.addProperty("District_Code",district_code);
					request.addProperty("Rural_Urban","R");
					request.addProperty("HealthBlock_Code",healthblock_code);
					request.addProperty("Taluka_Code",taluka_code);
					request.addProperty("HealthFacility_Code",healthfacility_code);
					// The sub-center list is read with the same index j as the village list, so
					// both lists must have the same length and order.
					request.addProperty("HealthSubFacility_Code",allSubCenterCodeListWithZero.get(j));
					request.addProperty("Village_Code",allVillageCodeListWithZero.get(j));
					request.addProperty("Mode","9");
					request.addProperty("Financial_Year","0");


					final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					// The dotNet flag makes ksoap2 serialize the request the way an .asmx service
					// expects.
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE("https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
					// With debug on, the transport fills responseDump. The raw XML is read from
					// there instead of from the envelope's parsed body.
					androidHttpTransport.debug = true;
					androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails", envelope);
					final String result=androidHttpTransport.responseDump;
					Log.d("result child reg = ", result);
					final XMLParser parser=new XMLParser();
					Document doc = parser.getDomElement(result); // getting DOM element
					NodeList nl = doc.getElementsByTagName("Records");

					for (int k = 0; k < nl.getLength(); k++) {
						Element e = (Element) nl.item(k);

						// Each record is wrapped on its own, so one malformed record is only
						// logged and the loop moves on to the next.
						try{
							// Splitting on "T" keeps only the date part of an ISO-style timestamp.
							// A value with no "T" is passed through whole.
							final String [] Birth_Date = parser.getValue(e, "Birth_Date").split("T");
							String [] Registration_Date = parser.getValue(e, "Registration_Date").split("T");
							final String [] Created_On_date = parser.getValue(e, "Created_On").split("T");

							boolean childidPresent = false;

							// A count above zero for this registration number sends the record to
							// the update branch. Otherwise it is inserted.
							c = mydb.getCheckChild(parser.getValue(e, "Registration_no"));

							if (c.moveToFirst()) {

								if (Integer.valueOf(c.getInt(0)) > 0) {
									childidPresent = true;
								}

							}

							// Reads the local ids before the write so that case_no1, _id and
							// infant_no hold this child's values when the row already exists.
							c = mydb.getChildId(parser.getValue(e, "Registration_no"));
							if (c.moveToFirst()) {
								case_no1 = c.getInt(c.getColumnIndex("case_no"));
								_id = c.getString(c.getColumnIndex("_id"));
								infant_no = c.getString(c.getColumnIndex("infant_no"));
							}


							if(childidPresent){
								Log.e("Child id Present","Child id Presnet");
								mydb.ServerBirthReg(parser.getValue(e, "Register_srno"),
										parser.getValue(e, "State_Code"),
										parser.getValue(e, "District_Code"),
										parser.getValue(e, "Rural_Urban"),parser.getValue(e, "HealthBlock_Code"),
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
										parser.getValue(e, "Birth_Place"),
										Created_On_date[0]);

							}
							else{
								mydb.ServerInsertBirthReg(parser.getValue(e, "Register_srno"),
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
										parser.getValue(e, "Birth_Place"),
										Created_On_date[0],
										parser.getValue(e, "Registration_no"));
							}

							// Re-read after the insert or update, because a newly inserted child
							// only gets its local _id here. That _id is passed to
							// insertBirtregUpdate below.
							c = mydb.getChildId(parser.getValue(e, "Registration_no"));
							if (c.moveToFirst()) {
								case_no1 = c.getInt(c.getColumnIndex("case_no"));
								_id = c.getString(c.getColumnIndex("_id"));
								infant_no = c.getString(c.getColumnIndex("infant_no"));
							}

							//delivery location details
							JSONObject extraJson = new JSONObject();
							try {
								extraJson.put("deliveryLocationId", parser.getValue(e, "DeliveryLocationID"));
								extraJson.put("deliveryLocation", parser.getValue(e, "Delivery_Location"));
								extraJson.put("childEidt", parser.getValue(e, "Child_EIDT"));
								extraJson.put("birthCert", parser.getValue(e, "Birth_Certificate_No"));
								extraJson.put("enNumber", parser.getValue(e, "Child_EID"));

							} catch (JSONException e2) {
								e2.printStackTrace();
							}

							mydb.insertBirtregUpdate(
									parser.getValue(e, "ASHA_ID"),
									parser.getValue(e, "Village_Code"),
									_id,
									parser.getValue(e, "Mother_Reg_no"),//PW ID 
									parser.getValue(e, "Registration_no"),//reg no
									parser.getValue(e, "Register_srno"),//Register_srno 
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
									parser.getValue(e, "Birth_Place"), parser.getValue(e, "Religion_code"), parser.getValue(e, "Caste"),"1", parser.getValue(e, "SNo"),extraJson.toString());
						} catch (Exception e2) {
							e2.printStackTrace();
						}

						// Runs for every record, even one whose processing threw, and marks the
						// village as loaded. The resume lookups at the top rely on this status.
						mydb.childRegCountStatusUpdate(allVillageCodeListWithZero.get(j), 1);
						// The runnable needs a final copy of k. The label shows the zero-based
						// index, so the last record displays n-1 of n.
						final int temp = k;
						runOnUiThread(new Runnable() {
							public void run() {
								progressBar.setProgress(villageCount);
								tv_villageName.setText(getString(R.string.for_village) + villageName + " ("+ String.valueOf(temp) +"/" + String.valueOf(villageCountTemp) + ")" );
							}
						});
					}

				} catch (Exception e) {
					// Any failure at the village level, such as network or parsing, stops the
					// whole loop. It sets messageChild so that onPostExecute reports instead of
					// continuing the chain.
					e.printStackTrace();
					messageChild = "Exception";
					break;
				}

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			if (progressDialog.isShowing()) {
				progressDialog.dismiss();

				// A null messageChild means every village finished, so the next download stage
				// starts.
				if(messageChild == null){
					new ChildTracking2012().execute();
				}
				else {
					stopTimerTask();
					int EcCount;
					// A zero count is shown as 1. Each query runs twice when its count is
					// non-zero.
					if(mydb.getTotalVillageBasedECCount("").getCount() == 0){
						EcCount = 1; 
					}
					else {
						EcCount = mydb.getTotalVillageBasedECCount("").getCount();
					}

					int pwCount;
					if(mydb.getTotalVillageBasedPwCount("").getCount()== 0){
						pwCount = 1; 
					}
					else {
						pwCount = mydb.getTotalVillageBasedPwCount("").getCount();
					}

					int childCount;
					if(mydb.getTotalVillageBasedChildCount("").getCount()== 0){
						childCount = 1; 
					}
					else {
						childCount = mydb.getTotalVillageBasedChildCount("").getCount();
					}

					showAlert( getResources().getString(R.string.lb_ma_more1) + "\n" +getResources().getString(R.string.lb_ma_more1)+"\n"+getResources().getString(R.string.lb_ma_more3)+ EcCount +"\n" +getResources().getString(R.string.lb_ma_more4) +   pwCount +"\n" + getResources().getString(R.string.lb_ma_more5) + childCount);
					// Cleared so a later run of this task can chain to the next stage again.
					messageChild = null;
				}

			}

		}
	}


}
