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

public class MainActivity extends SuperActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {

    Cursor c;
    private DBAdapter mydb;

    String anm_id;
    String district_code, state_code, taluka_code, healthblock_code;
    String healthfacility_code;

    String _id;
    String ec_id;

    String webserviceId, webservicePwd;
    String messageInfant;
    int case_no1 = 1;

    ArrayList<String> allVillageCodeListWithZero = new ArrayList<String>();
    ArrayList<String> allSubCenterCodeListWithZero = new ArrayList<String>();

    // get village name for progress_dialog
    String villageName = "";
    TextView textView_time;
    TextView textView_service_count;

    // ######################Child#######################
    
    class Infant extends AsyncTask<Void, Void, Void> {
        /**
         * The dialog is created when the task object is constructed, so the task must be
         * constructed on the UI thread. Its content view is swapped for the village-wise layout in
         * onPreExecute.
         */
        ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this,
                "", "");
        int villageCount = 0;
        int villageCountTemp = 0;
        int totalCount = 0;
        TextView tv_villageName;
        ProgressBar progressBar;

        protected void onPreExecute() {
            progressDialog.setContentView(R.layout.village_wise_progress_dialog);
            TextView tv = (TextView) progressDialog.findViewById(R.id.pro_textView1);
            tv_villageName = (TextView) progressDialog
                    .findViewById(R.id.pro_textView2);
            progressBar = (ProgressBar) progressDialog
                    .findViewById(R.id.progressBar1);
            textView_time = (TextView) progressDialog
                    .findViewById(R.id.textView_time);
            textView_service_count = (TextView) progressDialog
                    .findViewById(R.id.textView_service_count);
            textView_service_count
                    .setText("26 / 37");

            // The bar's maximum is the total infant count across all villages. The loop below
            // advances it with the running cumulative count, not per record.
            totalCount = mydb.getAllInfantCount();
            progressBar.setMax(totalCount);
            progressBar.setProgress(0);
            tv.setText(getResources().getString(R.string.lb_ma_lid));
            progressDialog.show();
        }

        protected Void doInBackground(Void... params) {
            // This is the resume point. The DB returns the village code to continue from, and
            // indexOf maps it back into the list. On -1 (no match) the download starts at the
            // first village.
            int j = allVillageCodeListWithZero.indexOf(mydb
                    .getResumeVillageCodeForInfant(allVillageCodeListWithZero));
            if (j == -1) {
                j = 0;
            } else {
                // When resuming, the progress starts from the count already loaded, so the bar
                // continues instead of restarting at zero.
                villageCount = mydb
                        .getLoadedCountsForInfant(allVillageCodeListWithZero);
            }
            // The village and sub-center lists are read with the same index j, so they must stay
            // parallel and equal in length.
            for (; j < allVillageCodeListWithZero.size(); j++) {
                try {
                    villageName = mydb
                            .getVillageNameByVillageCode(allVillageCodeListWithZero
                                    .get(j));
                    // A village name of "0" or empty is shown as "MCTS".
                    if (villageName.equals("0") || villageName.equals("")) {
                        villageName = "MCTS";
                    }
                    // The village's own count feeds the "(n/total)" label. The cumulative
                    // villageCount feeds the progress bar.
                    villageCountTemp = mydb
                            .getInfantCountByVillageCode(allVillageCodeListWithZero
                                    .get(j));
                    villageCount = villageCount
                            + mydb.getInfantCountByVillageCode(allVillageCodeListWithZero
                                            .get(j));
                    // View updates from doInBackground have to be posted to the UI thread. The
                    // Runnable reads the fields when it runs, not when it is posted, so it may
                    // show a later village's values.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            tv_villageName.setText(getString(R.string.for_village) + villageName + " (0/" + String.valueOf(villageCountTemp) + ")");
                        }

                    });

                    SoapObject request = new SoapObject("http://tempuri.org/",
                            "GetServerRegistrationDetails");

                    request.addProperty("id", webserviceId);
                    request.addProperty("pwd", webservicePwd);
                    request.addProperty("ANM_ID", anm_id);
                    request.addProperty("State_Code", state_code);
                    request.addProperty("District_Code", district_code);
                    request.addProperty("Rural_Urban", "R");
                    request.addProperty("HealthBlock_Code", healthblock_code);
                    request.addProperty("Taluka_Code", taluka_code);
                    request.addProperty("HealthFacility_Code", healthfacility_code);
                    // The sub-center code at index j is paired with the village code at the same
                    // index.
                    request.addProperty("HealthSubFacility_Code",
                            allSubCenterCodeListWithZero.get(j));
                    request.addProperty("Village_Code",
                            allVillageCodeListWithZero.get(j));
                    // Mode "7" and Financial_Year "0" are fixed request values for this infant
                    // download.
                    request.addProperty("Mode", "7");
                    request.addProperty("Financial_Year", "0");

                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                            SoapEnvelope.VER11);
                    // This sets ksoap2's .NET-style serialization for the .asmx service.
                    envelope.dotNet = true;
                    envelope.setOutputSoapObject(request);
                    HttpTransportSE androidHttpTransport = new HttpTransportSE(
                            "https://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
                    // ksoap2 fills responseDump only when debug is true. The raw XML read below
                    // depends on this flag.
                    androidHttpTransport.debug = true;
                    androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails",
                            envelope);

                    // The raw response text is parsed with the DOM parser instead of reading the
                    // envelope's response object.
                    String resultString = androidHttpTransport.responseDump;

                    Log.d("result infant = ", resultString);

                    XMLParser parser = new XMLParser();
                    Document doc = parser.getDomElement(resultString); // getting
                    // DOM
                    // element
                    NodeList nl = doc.getElementsByTagName("Records");
                    int i;
                    for (i = 0; i < nl.getLength(); i++) {
                        Element e = (Element) nl.item(i);
                        try {
                            // Server dates look like "2015-01-02T00:00:00". Splitting on "T" keeps
                            // "2015-01-02" in index 0. An empty value splits to {""}.
                            String temp_OPV_Date[] = (parser.getValue(e,
                                    "OPV_Date")).split("T");
                            String temp_BCG_Date[] = (parser.getValue(e,
                                    "BCG_Date")).split("T");
                            String temp_HEP_B_Date[] = (parser.getValue(e,
                                    "HEP_B_Date")).split("T");
                            String temp_Vit_K_Date[] = (parser.getValue(e,
                                    "Vit_K_Date")).split("T");

                            // An empty date part is stored as null rather than as an empty string.
                            if ((temp_OPV_Date[0] + "")
                                    .equalsIgnoreCase("") || temp_OPV_Date[0] == null) {
                                temp_OPV_Date[0] = null;
                            }
                            if ((temp_BCG_Date[0] + "")
                                    .equalsIgnoreCase("") || temp_BCG_Date[0] == null) {
                                temp_BCG_Date[0] = null;
                            }
                            if ((temp_HEP_B_Date[0] + "")
                                    .equalsIgnoreCase("") || temp_HEP_B_Date[0] == null) {
                                temp_HEP_B_Date[0] = null;
                            }
                            if ((temp_Vit_K_Date[0] + "")
                                    .equalsIgnoreCase("") || temp_Vit_K_Date[0] == null) {
                                temp_Vit_K_Date[0] = null;
                            }
                            // If no beneficiary matches, case_no1, _id and ec_id keep the values
                            // from the previous record or village, because they are fields.
                            c = mydb.getBeneficiaryId(parser
                                    .getValue(e, "Registration_no"));
                            if (c.moveToFirst()) {
                                case_no1 = c
                                        .getInt(c
                                                .getColumnIndex("case_no"));
                                _id = c
                                        .getString(c
                                                .getColumnIndex("_id"));
                                ec_id = c
                                        .getString(c
                                                .getColumnIndex("ec_no"));
                            }

                            // Records with Infant_No "1" go through ServerInfant. Any other infant
                            // number is created from the mother's stored details plus the server
                            // fields.
                            if (parser.getValue(e, "Infant_No").trim().equals("1")) {
                                mydb.ServerInfant(parser.getValue(e, "SNo"),
                                        parser.getValue(e, "State_Code"),
                                        parser.getValue(e, "District_Code"),
                                        parser.getValue(e, "Rural_Urban"),
                                        parser.getValue(e, "HealthBlock_Code"),
                                        parser.getValue(e, "Taluka_Code"),
                                        parser.getValue(e,
                                                "HealthFacility_Type"),
                                        parser.getValue(e,
                                                "HealthFacilty_Code"),
                                        parser.getValue(e,
                                                "HealthSubFacility_Code"),
                                        parser.getValue(e, "Village_Code"),
                                        parser.getValue(e, "Registration_no"),
                                        parser.getValue(e, "Financial_Yr"),
                                        parser.getValue(e, "Financial_Year"),
                                        parser.getValue(e, "Infant_No"),
                                        parser.getValue(e, "Infant_Id"),
                                        parser.getValue(e, "Infant_Name"),
                                        parser.getValue(e, "Infant_Term"),
                                        parser.getValue(e,
                                                "Baby_Cried_Immediately_At_Birth"),
                                        parser.getValue(e,
                                                "Resucitation_Done"),
                                        parser.getValue(e,
                                                "Any_Defect_Seen_At_Birth"),

                                        parser.getValue(e, "Gender_Infant"),
                                        parser.getValue(e, "Weight"),
                                        parser.getValue(e, "Breast_Feeding"),
                                        temp_OPV_Date[0], temp_BCG_Date[0],
                                        temp_HEP_B_Date[0],

                                        temp_Vit_K_Date[0],
                                        parser.getValue(e, "ANM_ID"),
                                        parser.getValue(e, "ASHA_ID"),
                                        parser.getValue(e,
                                                "Inj_Corticosteriods_Given"),
                                        parser.getValue(e, "Mobile_ID"));
                            } else

                            {

                                Cursor cursor = mydb
                                        .getInfantMotherDetail(parser.getValue(
                                                e, "Registration_no"));
                                // The count check guards the reads. With no mother row, nothing is
                                // created for this record, but insertInfantDetails below still
                                // runs.
                                cursor.moveToFirst();
                                if (cursor.getCount() > 0) {
                                    mydb.ServerCreateInfant(
                                            cursor.getString(cursor
                                                    .getColumnIndex("_id")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("mobile")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("hname")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("name")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("dob")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("mstate")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("dplace")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("dtype")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("dstate")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("drop_out")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("utime")),
                                            cursor.getString(cursor
                                                    .getColumnIndex("live_birth")),
                                             cursor.getString(cursor.getColumnIndex("ec_no")),
                                            parser.getValue(e, "State_Code"),
                                            parser.getValue(e, "District_Code"),
                                            parser.getValue(e, "Rural_Urban"),
                                            parser.getValue(e,
                                                    "HealthBlock_Code"),
                                            parser.getValue(e, "Taluka_Code"),
                                            parser.getValue(e,
                                                    "HealthFacility_Type"),
                                            parser.getValue(e,
                                                    "HealthFacilty_Code"),
                                            parser.getValue(e,
                                                    "HealthSubFacility_Code"),
                                            parser.getValue(e, "Village_Code"),
                                            parser.getValue(e,
                                                    "Registration_no"),
                                             parser.getValue(e,
                                                    "Financial_Yr"),
                                            parser.getValue(e,
                                                    "Financial_Year"),
                                            parser.getValue(e, "Infant_No"),
                                            parser.getValue(e, "Infant_Id"),
                                            parser.getValue(e, "Infant_Name"),
                                            parser.getValue(e, "Infant_Term"),
                                            parser.getValue(e,
                                                    "Baby_Cried_Immediately_At_Birth"),
                                            parser.getValue(e,
                                                    "Resucitation_Done"),
                                            parser.getValue(e,
                                                    "Any_Defect_Seen_At_Birth"),

                                            parser.getValue(e, "Gender_Infant"),
                                            parser.getValue(e, "Weight"),
                                            parser.getValue(e, "Breast_Feeding"),
                                            temp_OPV_Date[0], temp_BCG_Date[0],
                                             temp_HEP_B_Date[0],

                                             temp_Vit_K_Date[0],
                                            parser.getValue(e, "ANM_ID"),
                                            parser.getValue(e, "ASHA_ID"),
                                            parser.getValue(e,
                                                    "Inj_Corticosteriods_Given"));
                                }
                            }
                            // This runs for every record whichever branch was taken above. The
                            // empty-string argument is a fixed value in that position.
                            mydb.insertInfantDetails(
                                    parser.getValue(e, "ASHA_ID"), _id,
                                    parser.getValue(e, "Registration_no"),
                                    parser.getValue(e, "Infant_Id"),
                                    parser.getValue(e, "Village_Code"),
                                    parser.getValue(e, "ANM_ID"),
                                    parser.getValue(e, "Infant_Term"),
                                    parser.getValue(e, "Inj_Corticosteriods_Given"),
                                    parser.getValue(e, "Gender_Infant"),
                                    parser.getValue(e,
                                            "Baby_Cried_Immediately_At_Birth"),
                                    parser.getValue(e, "Resucitation_Done"),
                                    parser.getValue(e, "Higher_Facility"),
                                    parser.getValue(e,
                                            "Any_Defect_Seen_At_Birth"), "",
                                    parser.getValue(e, "Weight"),
                                    parser.getValue(e, "Breast_Feeding"),
                                    temp_OPV_Date[0], temp_BCG_Date[0],
                                    temp_HEP_B_Date[0], temp_Vit_K_Date[0],
                                    parser.getValue(e, "Infant_Name"),
                                    parser.getValue(e, "Infant_No"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // The village is marked with status 1 after each record. The resume lookup
                        // at the top can then skip villages already handled.
                        mydb.infantCountStatusUpdate(allVillageCodeListWithZero.get(j), 1);
                        // The loop index is copied into a final local so the Runnable can capture
                        // it. It is 0-based, so the label shows one less than the records
                        // processed so far.
                        final int temp = i;
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                progressBar.setProgress(villageCount);
                                tv_villageName.setText(getString(R.string.for_village) + villageName + " (" + String.valueOf(temp) + "/" + String.valueOf(villageCountTemp) + ")");
                            }

                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    messageInfant = "Exception";
                    break;
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            // Results are only acted on while the dialog is still showing.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                if (messageInfant == null) {
                    // On success the next stage, ChildPnc, is started, which chains the download
                    // steps in order.
                    new ChildPnc().execute();
                } else {
                    // On failure the timer is stopped and the sequence ends here with a summary
                    // alert.
                    stopTimerTask();
                    int ec_count = 0;
                    int pw_count = 0;
                    int child_count = 0;
                    
                    Cursor cursor_ec_count = mydb.getTotalVillageBasedECCount("");
                    // A zero count is shown as 1. Otherwise the query runs a second time to read
                    // its count.
                    if (cursor_ec_count.getCount() == 0) {
                        ec_count = 1;
                    } else {
                        ec_count = mydb.getTotalVillageBasedECCount("")
                                .getCount();
                    }
                    Cursor cursor_pw_count = mydb.getTotalVillageBasedPwCount("");
                    if (cursor_pw_count.getCount() == 0) {
                        pw_count = 1;
                    } else {
                        pw_count = mydb.getTotalVillageBasedPwCount("")
                                .getCount();
                    }
                    Cursor cursor_child_count = mydb.getTotalVillageBasedChildCount("");
                    if (cursor_child_count.getCount() == 0) {
                        child_count = 1;
                    } else {
                        child_count = mydb.getTotalVillageBasedChildCount("")
                                .getCount();
                    }
                    

                    // The summary lists the counts found per category after the download stopped.
                    showAlert(getResources().getString(R.string.lb_ma_more1) + "\n" + getResources().getString(R.string.lb_ma_more1)
                            + "\n" + getResources().getString(R.string.lb_ma_more3) + ec_count + "\n"
                            + getResources().getString(R.string.lb_ma_more4) + pw_count + "\n"
                            + getResources().getString(R.string.lb_ma_more5) + child_count);
                    
                    // The flag is cleared so a later run can chain to ChildPnc again.
                    messageInfant = null;
                }
            }
        }
    }
}
