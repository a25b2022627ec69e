package org.pelrevik.eanmapp.training;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import org.json.JSONObject;

public class MainActivity extends SuperActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    Cursor c;
  
    String json;
    private DBAdapter mydb;
    ArrayList<String> allVillageCodeList = new ArrayList<>();
    ArrayList<String> allSubCenterCodeListWithZero = new ArrayList<>();
   
    SharedPreferences.Editor editor;
   
    String aname;

    
    String anm_id;
    String name;
    int totalSecs = 0;
    String toatlTimeStringTemp = "";
    String villageName="";
 
    /**
     * Fetches one counselling JSON document with a blocking GET and caches it in default shared
     * preferences under the given key. Any failure only logs or shows a toast, so the previously
     * cached value stays in place.
     */
    private void loadAndStoreAllCounsellingJSONAPI(String _url, String fileNmae, String sharePreferenceTagName) {

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The cached value is loaded into the field before the request, so json holds the stored
        // copy even when the fetch fails. It is not refreshed from the new download.
        json = sharedPrefs.getString(sharePreferenceTagName, "");

        try {

            // The URL is the plain concatenation of base and file name, so the base must already
            // end with the separator the server expects.
            URL myurl = new URL(_url + fileNmae);
            Log.i("getUserDetail Url :", myurl.toString());
            HttpURLConnection con = (HttpURLConnection) myurl.openConnection();
            con.setDoOutput(false);
            con.setRequestMethod("GET");
            // Only the connect phase is bounded, at 120 * 1000 = 120000 ms.
            con.setConnectTimeout(120 * 1000);

            int status = con.getResponseCode();
            Log.d("RESPONSE CODE: ", "" + status);
            // Integer division accepts the whole 2xx range, for example 204 / 100 == 2, and
            // rejects 199 and 300.
            if (status / 100 == 2) {
                try (InputStream is = con.getInputStream()) {
                    String returnString = streamToString(is);

                    // A blank or whitespace-only body is not stored, so an empty reply never
                    // overwrites a good cached copy.
                    if (returnString.toString().trim().length() > 0) {

                        SharedPreferences.Editor editor = sharedPrefs.edit();
                        editor.putString(sharePreferenceTagName, returnString.toString());
                        // commit() writes synchronously, so the value is on disk before this
                        // method returns.
                        editor.commit();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                // On a non-2xx status the error body is read and discarded, and the user only sees
                // the toast. The error stream can be null, which lands in the catch below.
                try (InputStream is = con.getErrorStream()) {
                    String response = streamToString(is);
                    Toast.makeText(this, R.string.not_able_to_fetch_counslling_data, Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * convert InputStream to String
     */
    private static String streamToString(InputStream is) throws IOException {
        // Reads until read() returns -1, one byte per call, with buffering so each call does not
        // hit the connection.
        BufferedInputStream bis = new BufferedInputStream(is);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();

        for (int result = bis.read(); result != -1; result = bis.read()) {
            byte b = (byte) result;
            buf.write(b);
        }

        // Bytes are decoded with the platform default charset, so a body in another encoding can
        // decode wrongly.
        return buf.toString();
    }
    
    /**
     * Posts this device's provider details as form parameters through Volley. The response and
     * errors are only logged.
     */
    private void registerProvider() {
        StringRequest strReq = new StringRequest(Request.Method.POST, "https://app-server.example/api/providermaster/insert", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("response", response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("provider error", error.toString());
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                // The id sent is always the literal "1".
                String id = String.valueOf(1);
                Cursor c = mydb.getVillageDetails1();
                String aadharNumber = "", anmName = "", ashaName = "", ashaid = "", anmid = "", contactNumber = "", districtCode = "", districtName = "", healthBlockCode = "", healthBlockName = "", healthFacilityCode = "", healthFacilityType = "", healthSubFacilityCode = "";
                String healthsubfacility_Name = "", phcName = "", ruralOrUrban = "", stateCode = "", stateName = "", subPhcName = "", talukaCode = "", talukaName = "", villageCode = "", villageName = "";
                // only the first row of the village details is sent
                if (c.moveToFirst()) {
                    	
                    // Each null column is sent as the string "0", so the server never receives a
                    // missing value for a row that exists. If the cursor has no rows, every field
                    // except anmid stays the empty string.
                    if (c.getString(c.getColumnIndex("Aadhar_no")) == null) {
                        aadharNumber = "0";
                    } else {
                        aadharNumber = c.getString(c.getColumnIndex("Aadhar_no"));
                    }

                    if (c.getString(c.getColumnIndex("Name")) == null) {
                        anmName = "0";
                    } else {
                        anmName = c.getString(c.getColumnIndex("Name"));
                    }
                    if (c.getString(c.getColumnIndex("Asha_name")) == null) {
                        ashaName = "0";
                    } else {
                        ashaName = c.getString(c.getColumnIndex("Asha_name"));
                    }
                    if (c.getString(c.getColumnIndex("asha_id")) == null) {
                        ashaid = "0";
                    } else {
                        ashaid = c.getString(c.getColumnIndex("asha_id"));
                    }
                    // anmid comes from the activity field, not the cursor, so it is sent even when
                    // the village query is empty.
                    anmid =anm_id;
                    if (c.getString(c.getColumnIndex("Contact_no")) == null) {
                        contactNumber = "0";
                    } else {
                        contactNumber = c.getString(c.getColumnIndex("Contact_no"));
                    }

                    if (c.getString(c.getColumnIndex("District_Code")) == null) {
                        districtCode = "0";
                    } else {
                        districtCode = c.getString(c.getColumnIndex("District_Code"));
                    }

                    if (c.getString(c.getColumnIndex("Dist_Name")) == null) {
                        districtName = "0";
                    } else {
                        districtName = c.getString(c.getColumnIndex("Dist_Name"));
                    }
                    if (c.getString(c.getColumnIndex("HealthBlock_Code")) == null) {
                        healthBlockCode = "0";
                    } else {
                        healthBlockCode = c.getString(c.getColumnIndex("HealthBlock_Code"));
                    }
                    if (c.getString(c.getColumnIndex("Block_Name")) == null) {
                        healthBlockName = "0";
                    } else {
                        healthBlockName = c.getString(c.getColumnIndex("Block_Name"));
                    }
                    if (c.getString(c.getColumnIndex("HealthFacilityCode")) == null) {
                        healthFacilityCode = "0";
                    } else {
                        healthFacilityCode = c.getString(c.getColumnIndex("HealthFacilityCode"));
                    }
                    if (c.getString(c.getColumnIndex("HealthFacility_Type")) == null) {
                        healthFacilityType = "0";
                    } else {
                        healthFacilityType = c.getString(c.getColumnIndex("HealthFacility_Type"));
                    }
                    if (c.getString(c.getColumnIndex("HealthSubFacility_Code")) == null) {
                        healthSubFacilityCode = "0";
                    } else {
                        healthSubFacilityCode = c.getString(c.getColumnIndex("HealthSubFacility_Code"));
                    }

                    if (c.getString(c.getColumnIndex("SubPhc_Name")) == null) {
                        healthsubfacility_Name = "0";
                    } else {
                        healthsubfacility_Name = c.getString(c.getColumnIndex("SubPhc_Name"));
                    }
                    if (c.getString(c.getColumnIndex("Phc_Name")) == null) {
                        phcName = "0";
                    } else {
                        phcName = c.getString(c.getColumnIndex("Phc_Name"));
                    }
                    if (c.getString(c.getColumnIndex("Rural_Urban")) == null) {
                        ruralOrUrban = "0";
                    } else {
                        ruralOrUrban = c.getString(c.getColumnIndex("Rural_Urban"));
                    }
                    if (c.getString(c.getColumnIndex("State_Code")) == null) {
                        stateCode = "0";
                    } else {
                        stateCode = c.getString(c.getColumnIndex("State_Code"));
                    }
                    if (c.getString(c.getColumnIndex("StateName")) == null) {
                        stateName = "0";
                    } else {
                        stateName = c.getString(c.getColumnIndex("StateName"));
                    }
                    if (c.getString(c.getColumnIndex("SubPhc_Name")) == null) {
                        subPhcName = "0";
                    } else {
                        subPhcName = c.getString(c.getColumnIndex("SubPhc_Name"));
                    }
                    if (c.getString(c.getColumnIndex("Taluka_Code")) == null) {
                        talukaCode = "0";
                    } else {
                        talukaCode = c.getString(c.getColumnIndex("Taluka_Code"));
                    }
                    if (c.getString(c.getColumnIndex("Taluka_Name")) == null) {
                        talukaName = "0";
                    } else {
                        talukaName = c.getString(c.getColumnIndex("Taluka_Name"));
                    }
                    if (c.getString(c.getColumnIndex("Village_Code")) == null) {
                        villageCode = "0";
                    } else {
                        villageCode = c.getString(c.getColumnIndex("Village_Code"));
                    }
                    if (c.getString(c.getColumnIndex("Village_Name")) == null) {
                        villageName = "0";
                    } else {
                        villageName = c.getString(c.getColumnIndex("Village_Name"));
                    }

                    // Side effect on the activity: aname becomes "-" when the name is blank after
                    // trimming. It is left unchanged when there is no row.
                    aname=anmName.trim().length()==0?"-":anmName;
                }

                    // getParams is called by Volley when it builds the request body, so the
                    // database is read at send time, not when registerProvider runs.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("id", String.valueOf(id));
                    params.put("aadharNumber", aadharNumber);
                    params.put("anmName", anmName);
                    params.put("ashaName", ashaName);
                    params.put("ashaid", ashaid);
                    params.put("anmid", anmid);
                    params.put("contactNumber", contactNumber);
                    params.put("districtCode", districtCode);
                    params.put("districtName", districtName);
                    params.put("healthBlockCode", healthBlockCode);
                    params.put("healthBlockName", healthBlockName);
                    params.put("healthFacilityCode", healthFacilityCode);
                    params.put("healthFacilityType", healthFacilityType);
                    params.put("healthSubFacilityCode", healthSubFacilityCode);
                    params.put("healthSubFacilityName", healthsubfacility_Name);
                    params.put("phcName", phcName);
                    params.put("ruralOrUrban", ruralOrUrban);
                    params.put("stateCode", stateCode);
                    params.put("stateName", stateName);
                    params.put("subPhcName", subPhcName);
                    params.put("talukaCode", talukaCode);
                    params.put("talukaName", talukaName);
                    params.put("villageCode", villageCode);
                    params.put("villageName", villageName);
                    // Device identifiers are added last and are read on every body build.
                    params.put("IMEI1", getImeiNumberSim1());
                    params.put("IMEI2", getImeiNumberSim2());
                    params.put("MacAddress", getMacAddress());

                    Log.d("provider request", new JSONObject(params).toString());

                    return params;
            }

        };
        // A new request queue is created for each call rather than shared.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(strReq);

    }
    
    /**
     * Builds the post-download summary: one row per village in allVillageCodeList, then a final
     * total row. Afterwards it backs up the database and deletes rows with village code zero.
     */
    private void showSuccessfulDialog() {
        final Dialog dialog = new CustomBottomDialog(MainActivity.this, R.layout.download_report, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        TextView textView_total_time = (TextView) dialog.findViewById(R.id.textView_total_time);
        // The text is copied before totalSecs is reset, so the dialog keeps the elapsed time of
        // this run while the counter starts fresh for the next one.
        textView_total_time.setText(toatlTimeStringTemp);
        totalSecs = 0;

        TextView tv_item_anm_id = (TextView) dialog.findViewById(R.id.tv_item_anm_id);
        TextView tv_item_anm_name = (TextView) dialog.findViewById(R.id.tv_item_anm_name);
        TextView tv_no_of_village = (TextView) dialog.findViewById(R.id.tv_no_of_village);
        TextView tv_no_of_sub_center = (TextView) dialog.findViewById(R.id.tv_no_of_sub_center);

        tv_item_anm_id.setText(anm_id);
        tv_item_anm_name.setText(name);
        tv_no_of_village.setText("" + allVillageCodeList.size());
        tv_no_of_sub_center.setText("" + mydb.getSubCenterCount());

        Button button_ok = (Button) dialog.findViewById(R.id.button_ok);
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        int totalRegEC = 0;
        int totalRegPW = 0;
        int totalRegChild = 0;

        int totalActiveEC = 0;
        int totalActivePW = 0;
        int totalActiveChild = 0;

        LinearLayout linearLayout_report_main = (LinearLayout) dialog.findViewById(R.id.linearLayout_report_main);

        // The per-village rows and the running totals both depend on allVillageCodeList being
        // filled beforehand. If it is empty, only the total row of zeros appears.
        for (int i = 0; i < allVillageCodeList.size(); i++) {

            LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
            View view = inflater.inflate(R.layout.download_report_item, null);

            int activeEC = mydb.getAllEcsListAlphaByVillageCode(allVillageCodeList.get(i)).getCount();
            // The active pregnant-women figure is the sum of five separate counts: pregnancy, ANC,
            // PNC, abortion and maternal death. A woman in more than one table is counted once per
            // table.
            int activePW =
                    mydb.getPregCountByVillageCode(allVillageCodeList.get(i)) +
                            mydb.getAncCountByVillageCode1(allVillageCodeList.get(i)) +
                            mydb.getPncCountByVillageCode1(allVillageCodeList.get(i)) +
                            mydb.getAbortionsCountBasedVillage(allVillageCodeList.get(i)).getCount() +
                            mydb.getMaternalDeathCountByVillageCode(allVillageCodeList.get(i)).getCount();

            int activeChild = mydb.getChildRegCountByVillageCode(allVillageCodeList.get(i));
            TextView tv_item_Village_name = (TextView) view.findViewById(R.id.tv_item_Village_name);
            TextView tv_item_ec = (TextView) view.findViewById(R.id.tv_item_ec);
            TextView tv_item_pw = (TextView) view.findViewById(R.id.tv_item_pw);
            TextView tv_item_child = (TextView) view.findViewById(R.id.tv_item_child);

            TextView tv_item_ec_active = (TextView) view.findViewById(R.id.tv_item_ec_active);
            TextView tv_item_pw_active = (TextView) view.findViewById(R.id.tv_item_pw_active);
            TextView tv_item_child_active = (TextView) view.findViewById(R.id.tv_item_child_active);


            // Registered totals come from the reg-count queries, while active totals come from the
            // values computed above, so the two columns can differ for the same village.
            totalRegEC = totalRegEC + mydb.getECRegCountByVillageCode(allVillageCodeList.get(i));
            totalActiveEC = totalActiveEC + activeEC;
            totalRegPW = totalRegPW + mydb.getPWRegCountByVillageCode(allVillageCodeList.get(i));
            totalActivePW = totalActivePW + activePW;
            totalRegChild = totalRegChild + mydb.getChildRegCountByVillageCode(allVillageCodeList.get(i));
            totalActiveChild = totalActiveChild + activeChild;
            // A village whose stored name is "MCTS", in any letter case, is shown with the
            // sub-center label instead of its name.
            if (mydb.getVillageNameByVillageCode(allVillageCodeList.get(i)).equalsIgnoreCase("MCTS")) {
                tv_item_Village_name.setText(R.string.record_at_sub_center);
            } else {
                tv_item_Village_name.setText(mydb.getVillageNameByVillageCode(allVillageCodeList.get(i)));
            }
            tv_item_ec.setText(String.valueOf(mydb.getECRegCountByVillageCode(allVillageCodeList.get(i))));
            tv_item_pw.setText(String.valueOf(mydb.getPWRegCountByVillageCode(allVillageCodeList.get(i))));
            tv_item_child.setText(String.valueOf(mydb.getChildRegCountByVillageCode(allVillageCodeList.get(i))));

            tv_item_ec_active.setText(String.valueOf(activeEC));
            tv_item_pw_active.setText(String.valueOf(activePW));
            tv_item_child_active.setText(String.valueOf(activeChild));

            linearLayout_report_main.addView(view);
        }



        // The total row uses the same item layout and is added after the loop, so it is always the
        // last row.
        LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
        View view = inflater.inflate(R.layout.download_report_item, null);
        TextView tv_item_Village_name = (TextView) view.findViewById(R.id.tv_item_Village_name);
        TextView tv_item_ec = (TextView) view.findViewById(R.id.tv_item_ec);
        TextView tv_item_pw = (TextView) view.findViewById(R.id.tv_item_pw);
        TextView tv_item_child = (TextView) view.findViewById(R.id.tv_item_child);

        TextView tv_item_ec_active = (TextView) view.findViewById(R.id.tv_item_ec_active);
        TextView tv_item_pw_active = (TextView) view.findViewById(R.id.tv_item_pw_active);
        TextView tv_item_child_active = (TextView) view.findViewById(R.id.tv_item_child_active);

        tv_item_Village_name.setText(R.string.total);
        tv_item_ec.setText(String.valueOf(totalRegEC));
        tv_item_pw.setText(String.valueOf(totalRegPW));
        tv_item_child.setText(String.valueOf(totalRegChild));

        tv_item_ec_active.setText(String.valueOf(totalActiveEC));
        tv_item_pw_active.setText(String.valueOf(totalActivePW));
        tv_item_child_active.setText(String.valueOf(totalActiveChild));

        linearLayout_report_main.addView(view);

        // The backup runs before the deletion, so the copy still contains the rows with village
        // code zero.
        backUpDB();
        mydb.deleteVillageCodeZero();

        // The dialog cannot be cancelled and closes only through the OK button.
        dialog.show();
    }

    /**
     * Returns the village codes from the village selection query. It also rebuilds
     * allSubCenterCodeListWithZero in the same row order, so index i of both lists refers to the
     * same row.
     */
    public ArrayList<String> getAllVillageList() {
        ArrayList<String> lables1 = new ArrayList<String>();
        c = mydb.getSelectVillage();
        // The sub-center list is cleared on every call so repeated calls do not accumulate
        // entries. The returned list is always new.
        allSubCenterCodeListWithZero.clear();
        if (c.moveToFirst()) {
            do {
                lables1.add(c.getString(c.getColumnIndex("village_code")));
                allSubCenterCodeListWithZero.add(c.getString(c.getColumnIndex("sub_center_code")));
            } while (c.moveToNext());
            
            // The first sub-center code is appended once more. With 3 villages the sub-center list
            // holds 4 entries, one more than the returned list. With no rows both lists are empty.
            if(allSubCenterCodeListWithZero.size()>0){
                allSubCenterCodeListWithZero.add(allSubCenterCodeListWithZero.get(0));
            }
        }
        return lables1;

    }

    private String getCurrentVersion() {
        PackageManager pm = this.getPackageManager();
        PackageInfo pInfo = null;

        try {
            pInfo = pm.getPackageInfo(this.getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        String currentVersion = pInfo.versionName;
        currentVersion.split(".");

        Toast.makeText(this, getResources().getString(R.string.lb_ma_gcv) + currentVersion, Toast.LENGTH_LONG).show();
        return currentVersion;

    }

    /**
     * Returns a value in the inclusive range min..max. For example, min 1 and max 6 yield 1 to 6.
     * max must not be below min, or nextInt gets a non-positive bound.
     */
    private int random(int min, int max) {
        // A new Random is created on each call.
        Random random = new Random();
        return random.nextInt((max - min) + 1) + min;
    }

    /**
     * Subscribes this install to the "news" messaging topic. The token returned by getToken() is
     * not used here.
     */
    private void subscribeToPushService() {
        FirebaseMessaging.getInstance().subscribeToTopic("news");
        FirebaseInstanceId.getInstance().getToken();
    }
}
