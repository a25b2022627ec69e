package org.pelrevik.eanmapp.training;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * This class contains functionality of every Main page's
 * Functionalities such as - all Button clicks, all UI components
 */
@SuppressWarnings("deprecation")
public class MainActivity extends SuperActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private DBAdapter mydb;
    Cursor c;
    String webserviceId, webservicePwd, anm_id;
    String  HealthFacility_Type;
    String village_code, healthfacility_code, healthsubfacility_code, state_code,
            district_code, healthblock_code, taluka_code, asha_id;
    TextView textView_time, textView_service_count;
    ArrayList<String> allVillageCodeList = new ArrayList<>();
    ArrayList<String> vi_code, allVillageCodeListWithZero = new ArrayList<>(),
            allSubCenterCodeListWithZero = new ArrayList<>();
    String village_pro_code;
    /**
     * Inner class to fetch block master data for particular state and district
     */
    class MasterBlock extends AsyncTask<Void, Void, Void>{
        ProgressDialog dl = ProgressDialog.show(MainActivity.this, "", "");
        TextView tv_villageName;
        ProgressBar progressBar;
        int totalCount = 100;
        @Override
        protected void onPreExecute() {
            dl.setContentView(R.layout.village_wise_progress_dialog);
            TextView tv = (TextView)dl.findViewById(R.id.pro_textView1);
            tv_villageName = (TextView)dl.findViewById(R.id.pro_textView2);
            progressBar = (ProgressBar)dl.findViewById(R.id.progressBar1);
            textView_time = (TextView)dl.findViewById(R.id.textView_time);
            textView_service_count = (TextView)dl.findViewById(R.id.textView_service_count);
            textView_service_count.setText("7 / 37");
            progressBar.setMax(100);
            progressBar.setProgress(0);
            tv.setText(R.string.loading_master_data);
            dl.show();

        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                SoapObject request = new SoapObject("http://tempuri.org/", "WSmaster_HealthBlock");
                request.addProperty("id", webserviceId);
                request.addProperty("pwd", webservicePwd);
                request.addProperty("State_code", state_code);
                request.addProperty("District_code", district_code);
                request.addProperty("HealthBlock_Code", "0");
                request.addProperty("Taluka_code", "0");

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                HttpTransportSE androidHttpTransport = new HttpTransportSE("http://rch-reports.example/TRCH/webservice.asmx");
                androidHttpTransport.debug = true;
                androidHttpTransport.call("http://tempuri.org/WSmaster_HealthBlock", envelope);
                String resultString = androidHttpTransport.responseDump;
                Log.d("result block = ", resultString);

                XMLParser parser = new XMLParser();
                Document doc = parser.getDomElement(resultString); // getting
                // DOM
                // element
                NodeList nl = doc.getElementsByTagName("Table1");
                // looping through all Table1 nodes
                for (int i = 0; i < nl.getLength(); i++) {
                    // creating new HashMap
                    @SuppressWarnings("unused")
                    HashMap<String, String> map = new HashMap<String, String>();
                    Element e = (Element) nl.item(i);
                    String blockCode = parser.getValue(e, "HealthBlockID");
                    String blockName = parser.getValue(e, "HealthBlockName");
                    String district_code = MainActivity.this.district_code;
                    String talukaCode = parser.getValue(e, "TalukaID");
                    String mddsCode = parser.getValue(e, "MDDSCode");

                    mydb.InsertMasterBlock(blockCode, blockName, district_code,
                            talukaCode, mddsCode);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setProgress(totalCount);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                final String message = e.getMessage();
                // Toasts have to be shown on the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getBaseContext(), message,
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            if (dl.isShowing()) {
                dl.dismiss();
                new ECRegCount().execute();
            }
        }
    }

    /**
     * Inner class to fetch facility master data for particular state and district
     */
    class MasterFacility extends AsyncTask<Void, Void, Void> {
        ProgressDialog dl = ProgressDialog.show(MainActivity.this, "", "");
        TextView tv_villageName;
        ProgressBar progressBar;
        int totalCount = 100;

        @Override
        protected void onPreExecute() {
            dl.setContentView(R.layout.village_wise_progress_dialog);
            TextView tv = (TextView) dl.findViewById(R.id.pro_textView1);
            tv_villageName = (TextView) dl.findViewById(R.id.pro_textView2);
            progressBar = (ProgressBar) dl.findViewById(R.id.progressBar1);
            textView_time = (TextView) dl.findViewById(R.id.textView_time);
            textView_service_count = (TextView) dl.findViewById(R.id.textView_service_count);
            textView_service_count.setText("6 / 37");
            progressBar.setMax(100);
            progressBar.setProgress(0);
            tv.setText(R.string.loading_master_data);
            dl.show();

        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                SoapObject request = new SoapObject("http://tempuri.org/", "WSmaster_HealthFacility");
                request.addProperty("id", webserviceId);
                request.addProperty("pwd", webservicePwd);
                request.addProperty("State_code", state_code);
                request.addProperty("District_code", district_code);
                request.addProperty("HealthBlock_Code", "0");
                request.addProperty("Taluka_code", "0");
                request.addProperty("HealthFacility_Type", "0");

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                HttpTransportSE androidHttpTransport = new HttpTransportSE("http://rch-reports.example/TRCH/webservice.asmx");
                androidHttpTransport.debug = true;
                androidHttpTransport.call("http://tempuri.org/WSmaster_HealthFacility", envelope);
                String resultString = androidHttpTransport.responseDump;
                Log.d("result facility = ", resultString);

                XMLParser parser = new XMLParser();
                Document doc = parser.getDomElement(resultString); // getting
                // DOM
                // element
                NodeList nl = doc.getElementsByTagName("Table1");
                // looping through all Table1 nodes
                for (int i = 0; i < nl.getLength(); i++) {
                    Element e = (Element) nl.item(i);

                    String facilityCode = parser.getValue(e, "HealtfacilityID");
                    String facilityName = parser.getValue(e, "HealtfacilityName");
                    String district_code = MainActivity.this.district_code;
                    String talukaCode = parser.getValue(e, "TalukaID");
                    String blockCode = parser.getValue(e, "HealthBlockID");
                    String facilty_type = parser.getValue(e, "HealtfacilityType");

                    mydb.InsertMasterFacility(facilityCode, facilityName,
                            district_code, talukaCode, blockCode, facilty_type);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setProgress(totalCount);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                final String message = e.getMessage();
                // Toasts have to be shown on the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getBaseContext(), message,
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (dl.isShowing()) {
                dl.dismiss();
                // Fetching master block data for particular state, district
                new MasterBlock().execute();
            }
        }
    }

    /**
     * Inner class to fetch sub center master data for particular state and district
     */
    class MasterSubcenter extends AsyncTask<Void, Void, Void> {
        ProgressDialog dl = ProgressDialog.show(MainActivity.this, "", "");
        TextView tv_villageName;
        ProgressBar progressBar;
        int totalCount = 100;
        @Override
        protected void onPreExecute() {
            dl.setContentView(R.layout.village_wise_progress_dialog);
            TextView tv = (TextView) dl.findViewById(R.id.pro_textView1);
            tv_villageName = (TextView) dl.findViewById(R.id.pro_textView2);
            progressBar = (ProgressBar) dl.findViewById(R.id.progressBar1);
            textView_time = (TextView) dl.findViewById(R.id.textView_time);
            textView_service_count = (TextView) dl.findViewById(R.id.textView_service_count);
            textView_service_count.setText("5 / 37");
            progressBar.setMax(100);
            progressBar.setProgress(0);
            tv.setText(R.string.loading_master_data);
            dl.show();

        }
        @Override
        protected Void doInBackground(Void... params) {
            try {

                SoapObject request = new SoapObject("http://tempuri.org/", "WSmaster_HealthSubfacility");
                request.addProperty("id", webserviceId);
                request.addProperty("pwd", webservicePwd);
                request.addProperty("State_code", state_code);
                request.addProperty("District_code", district_code);
                request.addProperty("HealthFacility_code", healthfacility_code);
                request.addProperty("Taluka_code", "0");
                request.addProperty("HealthSubCentre_code", "0");

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                HttpTransportSE androidHttpTransport = new HttpTransportSE("http://rch-reports.example/TRCH/webservice.asmx");
                androidHttpTransport.debug = true;
                androidHttpTransport.call("http://tempuri.org/WSmaster_HealthSubfacility", envelope);
                String resultString = androidHttpTransport.responseDump;
                Log.d("result subcenter = ", resultString);

                XMLParser parser = new XMLParser();
                Document doc = parser.getDomElement(resultString); // getting DOM element
                NodeList nl = doc.getElementsByTagName("Table1");
                // looping through all Table1 nodes
                for (int i = 0; i < nl.getLength(); i++) {
                    Element e = (Element) nl.item(i);

                    String subfacilityCode = parser.getValue(e, "HealtSubfacilityID");
                    String subfacilityName = parser.getValue(e, "HealthSubCentreName");
                    String healthfacilityCode = parser.getValue(e, "HealtfacilityID");
                    String talukaCode = parser.getValue(e, "TalukaID");
                    String district_code = parser.getValue(e, "DistrictID");

                    mydb.InsertMasterSubcenter(subfacilityCode, subfacilityName,
                            healthfacilityCode, talukaCode, district_code);
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setProgress(totalCount);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                final String message = e.getMessage();
                // Toasts have to be shown on the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getBaseContext(), message,
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (dl.isShowing()) {
                dl.dismiss();
                // Fetching master facility data for particular state, district
                new MasterFacility().execute();
            }
        }
    }

    /**
     * Inner class to fetch village master data for particular state and district
     */
    class MasterVillage extends AsyncTask<Void, Void, Void> {
        ProgressDialog dl = ProgressDialog.show(MainActivity.this, "", "");
        TextView tv_villageName;
        ProgressBar progressBar;
        int totalCount = 100;
        @Override
        protected void onPreExecute() {
            dl.setContentView(R.layout.village_wise_progress_dialog);
            TextView tv = (TextView) dl.findViewById(R.id.pro_textView1);
            tv_villageName = (TextView) dl.findViewById(R.id.pro_textView2);
            progressBar = (ProgressBar) dl.findViewById(R.id.progressBar1);
            textView_time = (TextView) dl.findViewById(R.id.textView_time);
            textView_service_count = (TextView) dl.findViewById(R.id.textView_service_count);
            textView_service_count.setText("4 / 37");
            progressBar.setMax(100);
            progressBar.setProgress(0);
            tv.setText(R.string.loading_master_data);
            dl.show();

        }
        @Override
        protected Void doInBackground(Void... params) {
            try {

                SoapObject request = new SoapObject("http://tempuri.org/", "WSmaster_HealthVillage");
                request.addProperty("id", webserviceId);
                request.addProperty("pwd", webservicePwd);
                request.addProperty("State_code", state_code);
                request.addProperty("District_code", district_code);
                request.addProperty("HealthFacility_code", healthfacility_code);
                request.addProperty("Taluka_code", taluka_code);
                request.addProperty("HealthSubCentre_code", healthsubfacility_code);
                request.addProperty("Village_code", "0");

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                HttpTransportSE androidHttpTransport = new HttpTransportSE("http://rch-reports.example/TRCH/webservice.asmx");
                androidHttpTransport.debug = true;
                androidHttpTransport.call("http://tempuri.org/WSmaster_HealthVillage", envelope);
                String resultString = androidHttpTransport.responseDump;
                Log.e("result Village master", resultString);

                XMLParser parser = new XMLParser();
                Document doc = parser.getDomElement(resultString);// get
                // DOM
                // element
                NodeList nl = doc.getElementsByTagName("Table1");
                // looping through all Table1 nodes
                for (int i = 0; i < nl.getLength(); i++) {
                    Element e = (Element) nl.item(i);

                    String district_code = parser.getValue(e, "DistrictID");
                    String taluka_code = parser.getValue(e, "TalukaID");
                    String healthfacility_code = parser.getValue(e, "HealtfacilityID");
                    String healthsubcenter_code = parser.getValue(e, "HealtSubfacilityID");
                    String villageCode = parser.getValue(e, "VillageID");
                    String villageName = parser.getValue(e, "VillageName");

                    mydb.InsertMasterVillage(
                            district_code, taluka_code, healthfacility_code,
                            healthsubcenter_code, villageCode, villageName);
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setProgress(totalCount);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                final String message = e.getMessage();
                // Toasts have to be shown on the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getBaseContext(), message,
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (dl.isShowing()) {
                dl.dismiss();
                // Fetching master subcentre data for particular state, district, facility
                new MasterSubcenter().execute();
            }
        }
    }

    /**
     * Inner class to fetch profile information of every village in the list
     */
    class VillageProfile extends AsyncTask<Void, Void, Void> {
        ProgressDialog dl = ProgressDialog.show(MainActivity.this, "", "");
        TextView tv_villageName;
        ProgressBar progressBar;
        int totalCount = 100;

        @Override
        protected void onPreExecute() {
            dl.setContentView(R.layout.village_wise_progress_dialog);
            TextView tv = (TextView) dl.findViewById(R.id.pro_textView1);
            tv_villageName = (TextView) dl.findViewById(R.id.pro_textView2);
            progressBar = (ProgressBar) dl.findViewById(R.id.progressBar1);
            textView_time = (TextView) dl.findViewById(R.id.textView_time);
            textView_service_count = (TextView) dl.findViewById(R.id.textView_service_count);
            textView_service_count.setText("3 / 37");
            progressBar.setMax(100);
            progressBar.setProgress(0);
            tv.setText(getResources().getString(R.string.lb_ma_lvp));
            dl.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {

                List<String> lables8 = getAllVillageList();
                allVillageCodeList = getAllVillageList();
                allVillageCodeListWithZero = getAllVillageList();

                for (int j = 0; j < lables8.size(); j++) {
                    village_pro_code = String.valueOf(lables8);
                    vi_code.add(village_pro_code);
                    Log.e("Village Profile", lables8.get(j));

                    SoapObject request = new SoapObject("http://tempuri.org/", "GetVillageWiseRecord");
                    request.addProperty("id", webserviceId);
                    request.addProperty("pwd", webservicePwd);
                    request.addProperty("ANM_ID", anm_id);
                    request.addProperty("stateCode", state_code);
                    request.addProperty("districtCode", district_code);
                    request.addProperty("healthblockCode", healthblock_code);
                    request.addProperty("healthfaciltyCode", healthfacility_code);
                    request.addProperty("healthsubfacilityCode", allSubCenterCodeListWithZero.get(j));
                    request.addProperty("village_code", lables8.get(j));

                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    envelope.dotNet = true;
                    envelope.setOutputSoapObject(request);
                    HttpTransportSE androidHttpTransport = new HttpTransportSE("http://rch-reports.example/TRCH/webservice.asmx");
                    androidHttpTransport.debug = true;
                    androidHttpTransport.call("http://tempuri.org/GetVillageWiseRecord", envelope);
                    String resultString = androidHttpTransport.responseDump;
                    Log.e("result Village XML", resultString);
                    XMLParser parser = new XMLParser();
                    Document doc = parser.getDomElement(resultString);// get
                    // DOM
                    // element
                    NodeList nl = doc.getElementsByTagName("Records");
                    // looping through all Records nodes
                    for (int i = 0; i < nl.getLength(); i++) {
                        Element e = (Element) nl.item(i);

                        String[] created_On = parser.getValue(e, "Created_On").split("T");
                        String createdOn = created_On[0];
                        String[] updated_On = parser.getValue(e, "Updated_On").split("T");
                        String updatedOn = updated_On[0];

                        Log.e("Village XML", parser.getValue(e, "Village_code"));

                        mydb.VillageUpdate(parser.getValue(e, "Village_code"),
                                parser.getValue(e, "Village_Population"),
                                parser.getValue(e, "Eligible_Couples"),
                                parser.getValue(e, "Estimated_PW"),
                                parser.getValue(e, "Estimated_Infant"),
                                parser.getValue(e, "PHC_LL"),
                                parser.getValue(e, "PHC_Mob"),
                                parser.getValue(e, "FRU_Name"),
                                parser.getValue(e, "FRU_LL"),
                                parser.getValue(e, "FRU_Mob"),
                                parser.getValue(e, "Trsprt_LL"),
                                parser.getValue(e, "Trsprt_Mob"),
                                parser.getValue(e, "Created_By"),
                                createdOn,
                                parser.getValue(e, "Updated_By"),
                                updatedOn,
                                parser.getValue(e, "PHC_Name"),
                                parser.getValue(e, "PHC_Address"),
                                parser.getValue(e, "FRU_Address"),
                                parser.getValue(e, "anmCount"),
                                parser.getValue(e, "ashaCount"),
                                parser.getValue(e, "awwCount"),
                                parser.getValue(e, "mpwCount"));
                    }
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setProgress(totalCount);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (dl.isShowing()) {
                dl.dismiss();
                c = mydb.getVillageDetails1();
                if (c.moveToFirst())
                {
                    state_code = c.getString(c.getColumnIndex("State_Code"));
                    district_code = c.getString(c.getColumnIndex("District_Code"));
                    healthblock_code = c.getString(c.getColumnIndex("HealthBlock_Code"));
                    healthfacility_code = c.getString(c.getColumnIndex("HealthFacilityCode"));
                    healthsubfacility_code = c.getString(c.getColumnIndex("HealthSubFacility_Code"));
                    village_code = c.getString(c.getColumnIndex("Village_Code"));
                    taluka_code = c.getString(c.getColumnIndex("Taluka_Code"));
                    asha_id = c.getString(c.getColumnIndex("asha_id"));
                    HealthFacility_Type = c.getString(c.getColumnIndex("HealthFacility_Type"));
                }
                // Fetching master village data for particular taluka, state, district
                new MasterVillage().execute();
            }
        }
    }
}
