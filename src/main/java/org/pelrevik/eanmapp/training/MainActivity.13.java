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
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

// TODO reduce the complexity of this activity
public class MainActivity extends SuperActivity implements
		View.OnClickListener, AdapterView.OnItemSelectedListener {

	private DBAdapter mydb;

	TextView textView_service_count, textView_time;

	ArrayList<String> allVillageCodeListWithZero = new ArrayList<String>();
	ArrayList<String> allSubCenterCodeListWithZero = new ArrayList<String>();

	/**
	 * Loads ANC records from the web service village by village, writes each record to the local
	 * database, then starts Delivery. The dialog is shown when the task object is created, which
	 * must happen on the UI thread.
	 */
	class ANC extends AsyncTask<Void, Void, Void> {
		ProgressBar progressBar;
		TextView tv_villageName;
		ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this, "", "");
		int villageCount = 0,villageCountTemp=0, totalCount = 0;

		@Override
		protected void onPreExecute() {
			progressDialog.setContentView(R.layout.village_wise_progress_dialog);
			TextView tv = (TextView) progressDialog.findViewById(R.id.pro_textView1);
			tv_villageName = (TextView) progressDialog.findViewById(R.id.pro_textView2);
			progressBar = (ProgressBar) progressDialog.findViewById(R.id.progressBar1);
			textView_time = (TextView) progressDialog.findViewById(R.id.textView_time);
			textView_service_count = (TextView) progressDialog.findViewById(R.id.textView_service_count);
			textView_service_count.setText("23 / 37");
			totalCount = mydb.getAllAncCount();
			progressBar.setMax(totalCount);
			progressBar.setProgress(0);
			tv.setText(getResources().getString(R.string.lb_ma_lancd));
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			String sno, State_Code, District_Code, Rural_Urban,
					HealthBlock_Code, Taluka_Code, HealthFacility_Type,
					HealthFacilty_Code, HealthSubFacility_Code,
					Village_Code, registration_no, Financial_Yr, ANC_No,
					ANC_Type, ANC_Date, Pregnancy_Month, Abortion_IfAny,
					Abortion_Type, Abortion_Preg_Weeks, Weight, BP_Systolic,
					BP_Distolic, Odema_Feet, Hb_gm, Urine_Albumin,
					Urine_Sugar, Blood_Sugar_Fasting,
					Blood_Sugar_Post_Prandial, TT_Date, TT_Code,
					FA_Given, IFA_Given,
					Abdoman_FH, Abdoman_FHS, Abdoman_FP, Foetal_Movements,
					Symptoms_High_Risk, Referral_Date, Referral_facility,
					Referral_location, Maternal_Death, Death_Date,
					Death_Reason, ANM_ID, ASHA_ID, Abortion_date,
					Urine_Test, BloodSugar_Test, Fin_Year, PPMC,
					Other, anc_new_visit,Mobile_ID;
			// getting the resume village code.
			int resume_position = 0;
			String rv = mydb
					.getResumeVillageCodeForAnc(allVillageCodeListWithZero);
			// If the resume code is not in the list, indexOf returns -1 and loading restarts at
			// the first village. Only when it is found does the progress count start from the
			// records already loaded.
			resume_position = allVillageCodeListWithZero.indexOf(rv);
			if (resume_position == -1) {
				resume_position = 0;
			} else {
				villageCount = mydb
						.getLoadedCountsForAnc(allVillageCodeListWithZero);
			}
			// Villages and sub-centres are read at the same index, so the two lists must stay the
			// same length and in the same order.
			for (int i_1 = resume_position; i_1 < allVillageCodeListWithZero
					.size(); i_1++) {
				try {
					// get village name
					villageName = mydb
							.getVillageNameByVillageCode(allVillageCodeListWithZero
									.get(i_1));
					// A name of "0" or an empty name is shown as "MCTS".
					if (villageName.equals("0") || villageName.equals("")) {
						villageName = "MCTS";
					}
					// villageCountTemp is this village's record count and serves as the
					// denominator in the progress text. villageCount adds the same count again, so
					// the progress bar moves forward one whole village at a time.
					villageCountTemp=mydb.getAncCountByVillageCode(allVillageCodeListWithZero.get(i_1));
					// update each village count to main count.
					villageCount = villageCount
							+ mydb.getAncCountByVillageCode(allVillageCodeListWithZero
									.get(i_1));
					// show village info
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							tv_villageName.setText(getString(R.string.for_village)
									+ villageName
									+ " (0/"
									+ String.valueOf(villageCountTemp) + ")");
						}
					});

					// Mode "5" and Financial_Year "0" are fixed for this request. Only the
					// sub-centre and village codes change on each pass.
					SoapObject soap = new SoapObject("http://tempuri.org/",
							"GetServerRegistrationDetails");
					soap.addProperty("id", webserviceId);
					soap.addProperty("pwd", webservicePwd);
					soap.addProperty("ANM_ID", anm_id);
					soap.addProperty("State_Code", state_code);
					soap.addProperty("District_Code", district_code);
					soap.addProperty("Rural_Urban", "R");
					soap.addProperty("HealthBlock_Code", healthblock_code);
					soap.addProperty("Taluka_Code", taluka_code);
					soap.addProperty("HealthFacility_Code",
							healthfacility_code);
					soap.addProperty("HealthSubFacility_Code",
							allSubCenterCodeListWithZero.get(i_1));
					soap.addProperty("Village_Code",
							allVillageCodeListWithZero.get(i_1));
					soap.addProperty("Mode", "5");
					soap.addProperty("Financial_Year", "0");
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					// The dotNet flag makes the envelope match the style of the .asmx service.
					envelope.dotNet = true;
					envelope.setOutputSoapObject(soap);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(
							"https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
					// debug must be true. Without it responseDump is not filled, and the raw XML
					// below is parsed from that dump rather than from envelope.getResponse().
					androidHttpTransport.debug = true;
					androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails",
							envelope);
					String result = androidHttpTransport.responseDump;
					Log.d("result anc = ", result);
					XMLParser parser = new XMLParser();
					String xml = result;
					// logic of parsing
					Document doc = parser.getDomElement(xml);

					// Each "Records" element is one ANC visit. If the reply has none, the village
					// writes nothing and its progress text is not updated.
					NodeList nl = doc.getElementsByTagName("Records");
					for (int i = 0; i < nl.getLength(); i++) {
						Element e = (Element) nl.item(i);
						try {
							sno = parser.getValue(e, "SNo");
							State_Code = parser.getValue(e, "State_Code");
							District_Code = parser.getValue(e,
									"District_Code");
							Rural_Urban = parser.getValue(e, "Rural_Urban");
							HealthBlock_Code = parser.getValue(e,
									"HealthBlock_Code");
							Taluka_Code = parser.getValue(e, "Taluka_Code");
							HealthFacility_Type = parser.getValue(e,
									"HealthFacility_Type");
							HealthFacilty_Code = parser.getValue(e,
									"HealthFacilty_Code");
							HealthSubFacility_Code = parser.getValue(e,
									"HealthSubFacility_Code");
							Village_Code = parser
									.getValue(e, "Village_Code");
							registration_no = parser.getValue(e,
									"Registration_no");
							Financial_Yr = parser.getValue(e,
									"Financial_Yr");
							Fin_Year = parser.getValue(e, "Financial_Year");
							ANC_Date = parser.getValue(e, "ANC_Date");
							// The date is cut at "T", so a value like "2015-03-04T00:00:00" keeps
							// only "2015-03-04". A value without "T" is kept whole.
							String[] visit_date = ANC_Date.split("T");

							ANC_No = parser.getValue(e, "ANC_No");
							ANC_Type = parser.getValue(e, "ANC_Type");
							Pregnancy_Month = parser.getValue(e,
									"Pregnancy_Month");
							Abortion_IfAny = parser.getValue(e,
									"Abortion_IfAny");
							Abortion_Type = parser.getValue(e,
									"Abortion_Type");
							Abortion_Preg_Weeks = parser.getValue(e,
									"Abortion_Preg_Weeks");
							Weight = parser.getValue(e, "Weight");
							BP_Systolic = parser.getValue(e, "BP_Systolic");
							BP_Distolic = parser.getValue(e, "BP_Distolic");
							Odema_Feet = parser.getValue(e, "Odema_Feet");
							Hb_gm = parser.getValue(e, "Hb_gm");
							Urine_Albumin = parser.getValue(e,
									"Urine_Albumin");
							Urine_Sugar = parser.getValue(e, "Urine_Sugar");
							Blood_Sugar_Fasting = parser.getValue(e,
									"Blood_Sugar_Fasting");
							Blood_Sugar_Post_Prandial = parser.getValue(e,
									"Blood_Sugar_Post_Prandial");

							TT_Date = parser.getValue(e, "TT_Date");
							TT_Code = parser.getValue(e, "TT_Code");

							// Only the array that matches the TT code (13, 14 or 17) gets a date.
							// The other two stay {null, null} and are stored as null.
							String[] tt1_date = new String[2];
							String[] tt2_date = new String[2];
							String[] ttb_date = new String[2];

							if (TT_Code.equals("13")) {
								tt1_date = parser.getValue(e, "TT_Date")
										.split("T");
							} else if (TT_Code.equals("14")) {
								tt2_date = parser.getValue(e, "TT_Date")
										.split("T");

							} else if (TT_Code.equals("17")) {
								ttb_date = parser.getValue(e, "TT_Date")
										.split("T");

							}
							if (tt1_date[0] == null) {
								tt1_date[0] = null;

							}

							if (tt2_date == null) {
								tt2_date[0] = null;
							} else if (tt2_date[0] == null) {
								tt2_date[0] = null;

							}
							if (ttb_date[0] == null) {
								ttb_date[0] = null;

							}
							FA_Given = parser.getValue(e, "FA_Given");
							IFA_Given = parser.getValue(e, "IFA_Given");
							Abdoman_FH = parser.getValue(e, "Abdoman_FH");
							Abdoman_FHS = parser.getValue(e, "Abdoman_FHS");
							Abdoman_FP = parser.getValue(e, "Abdoman_FP");
							Foetal_Movements = parser.getValue(e,
									"Foetal_Movements");
							Symptoms_High_Risk = parser.getValue(e,
									"Symptoms_High_Risk");
							Referral_Date = parser.getValue(e,
									"Referral_Date");
							Referral_facility = parser.getValue(e,
									"Referral_facility");
							Referral_location = parser.getValue(e,
									"Referral_location");
							Maternal_Death = parser.getValue(e,
									"Maternal_Death");
							// Death_Date is read from the "Maternal_Death" tag, not from a date
							// tag.
							Death_Date = parser.getValue(e, "Maternal_Death");

							String[] death_date = Death_Date.split("T");

							Death_Reason = parser.getValue(e,
									"Death_Reason");
							ANM_ID = parser.getValue(e, "ANM_ID");
							ASHA_ID = parser.getValue(e, "ASHA_ID");

							Abortion_date = parser
									.getValue(e, "Abortion_date");

							String[] abortion_date = Abortion_date
									.split("T");

							Urine_Test = parser.getValue(e, "Urine_Test");
							BloodSugar_Test = parser.getValue(e,
									"BloodSugar_Test");

							PPMC = parser.getValue(e, "PPMC");
							Other = parser.getValue(e, "Other");
							Mobile_ID = parser.getValue(e, "Mobile_ID");

							// This builds a column-style name from the visit number. For example,
							// ANC_No "3" gives "anc3_date".
							anc_new_visit = "anc" + ANC_No + "_date";

							asha_id = ASHA_ID;
							c = mydb
									.getBeneficiaryId(registration_no);

							boolean con=false;
							int visitNumber = 0;

							// If no local beneficiary matches the registration number, _id is
							// empty. The record is still stored through ServerANC, but insertANC
							// is skipped.
							if (c.moveToFirst()) {
								_id = c
										.getString(c
												.getColumnIndex("_id"));

								visitNumber = c.getInt(c.getColumnIndex("anc_checkup"));
							} else {
								_id = "";
							}

							// An empty ANC_No counts as visit 0. Any other text that is not a
							// number throws, and the whole record is skipped by the inner catch.
							int anc_visit= Integer.parseInt((parser.getValue(e, "ANC_No").equalsIgnoreCase("")?"0":parser.getValue(e, "ANC_No")));
							Log.d("***** visitNumber", visitNumber+"");
							Log.d("***** anc_visit", anc_visit+"");

							if (visitNumber < anc_visit) {
								con = true;
							}
							Log.d("***** condition", con+"");

							// The stored visit number never goes down. It is the larger of the
							// local anc_checkup value and the incoming ANC_No. For example, local
							// 2 and incoming 1 still store "2".
							if (visitNumber < anc_visit) {
								visitNumber = anc_visit;
							}
							// Visit 1 is also written to its own table, with blood pressure joined
							// as "systolic/diastolic", such as "110/70".
							if (anc_visit==1) {
								mydb.insertAncVisit1(asha_id, _id, Weight, BP_Systolic+"/"+BP_Distolic, Hb_gm, Urine_Test, IFA_Given);
							}

							mydb.ServerANC(sno, State_Code, District_Code,
									Rural_Urban, HealthBlock_Code,
									Taluka_Code, HealthFacility_Type,
									HealthFacilty_Code,
									HealthSubFacility_Code, Village_Code,
									registration_no, Financial_Yr,
									Fin_Year, String.valueOf(visitNumber),
									ANC_Type, visit_date[0],
									Pregnancy_Month, Abortion_IfAny,
									Abortion_Type, Abortion_Preg_Weeks,
									Weight, BP_Systolic, BP_Distolic,
									Odema_Feet, Hb_gm, Urine_Albumin,
									Urine_Sugar, Blood_Sugar_Fasting,
									Blood_Sugar_Post_Prandial, tt1_date[0],
									tt2_date[0], ttb_date[0], FA_Given,
									IFA_Given, Abdoman_FH, Abdoman_FHS,
									Abdoman_FP, Foetal_Movements,
									Symptoms_High_Risk, Referral_Date,
									Referral_facility, Referral_location,
									Maternal_Death, death_date[0],
									Death_Reason, ANM_ID, ASHA_ID,
									abortion_date[0], Urine_Test,
									BloodSugar_Test, TT_Date, TT_Code, PPMC,
									Other,Mobile_ID, anc_new_visit);

							// insertANC takes most fields straight from the element. The visit
							// number is the adjusted value and the dates are the parts before "T".
							if (!_id.equals("")) {
								mydb.insertANC(parser.getValue(e, "ASHA_ID"), _id, registration_no, parser.getValue(e, "Village_Code"), parser.getValue(e, "ANM_ID"), parser.getValue(e, "FacilityPlaceANCDone"),
										visit_date[0], String.valueOf(visitNumber), "", parser.getValue(e, "ANC_Type"), parser.getValue(e, "Abortion_IfAny"), parser.getValue(e, "Abortion_Type"),
										parser.getValue(e, "Induced_Indicate_Facility"), parser.getValue(e, "Abortion_date"), parser.getValue(e, "Weight"), parser.getValue(e, "BP_Distolic"),
										parser.getValue(e, "BP_Systolic"), parser.getValue(e, "Hb_gm"), parser.getValue(e, "Urine_Sugar"), parser.getValue(e, "Urine_Albumin"),
										parser.getValue(e, "Blood_Sugar_Fasting"), parser.getValue(e, "Blood_Sugar_Post_Prandial"), tt1_date[0], tt2_date[0], ttb_date[0],
										parser.getValue(e, "FA_Given"), parser.getValue(e, "IFA_Given"), parser.getValue(e, "Abdoman_FH"), parser.getValue(e, "Abdoman_FHS"),
										parser.getValue(e, "Abdoman_FP"), parser.getValue(e, "Foetal_Movements"), parser.getValue(e, "Symptoms_High_Risk"), "",
										parser.getValue(e, "Referral_facility"), parser.getValue(e, "Referral_location"), parser.getValue(e, "Maternal_Death"), parser.getValue(e, "Death_Reason"),
										death_date[0]);
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
						// This marks the village as loaded, which lets the next run resume past
						// it. It runs once per record, not once per village.
						mydb.ancCountStatusUpdate(
								allVillageCodeListWithZero.get(i_1), 1);
						// The progress text shows the zero-based index of the record just handled,
						// so the last record of a village with 5 records shows "4/5".
						final int temp=i;
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								progressBar.setProgress(villageCount);
								tv_villageName.setText(getString(R.string.for_village)
										+ villageName
										+ " ("
										+ String.valueOf(temp)
										+ "/"
										+ String.valueOf(villageCountTemp) + ")");
							}
						});
					}
				} catch (Exception e1) {
					e1.printStackTrace();
					messageANC = "Exception";
					// stop loading the remaining villages
					break;
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Delivery starts only if the dialog is still showing. If the dialog was closed some
			// other way, the chain stops here.
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
				new Delivery().execute();
			}
		}
	}

	String messageANC;
	String asha_id;
	String anm_id;
	String _id;

	String webserviceId, webservicePwd, state_code, district_code, taluka_code, healthblock_code, healthfacility_code;
	String villageName="";
	Cursor c;

}
