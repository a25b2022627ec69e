package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Update extends Activity implements View.OnClickListener {

    String state_code, district_code, healthblock_code, taluka_code, healthfacility_code, healthsubfacility_code, anm_id,
            village_pro_code;
    private DBAdapter mydb;
    String resultString;
    Cursor c;

    public void showAlert(String msg) {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle(getResources().getString(R.string.app_name)).setMessage(msg)
                .setPositiveButton(getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                }).show();
    }

    public List<String> getAllVillageList(String subCenterCode) {
        final List<String> lables1 = new ArrayList<String>();
        if(!subCenterCode.equalsIgnoreCase("All")) {
            c = mydb.getSelectVillageNewVillageDets(subCenterCode);
            if (c.moveToFirst()) {
                do {
                    lables1.add(c.getString(c.getColumnIndex("village_name")));
                } while (c.moveToNext());
            }
        }
        else
        {
            lables1.add("All");
        }
        return lables1;
    }

    // IMEI of the first SIM slot, "0" when unavailable
    private String getImeiNumberSim1() {
        String imeiSIM1 = "0";
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        try {

            TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);

            imeiSIM1 = telephonyInfo.getImeiSIM1();
            if (imeiSIM1 == null)
            {
                imeiSIM1="0";
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return imeiSIM1;
    }

    // IMEI of the second SIM slot, "0" when unavailable
    private String getImeiNumberSim2() {
        String imeiSIM2 = "0";
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        try {

            TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);

            imeiSIM2 = telephonyInfo.getImeiSIM2();
            if (imeiSIM2 == null)
            {
                imeiSIM2="0";
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return imeiSIM2;
    }

    // MAC address of the wlan0 interface, empty when not found
    private String getMacAddress() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    res1.append(Integer.toHexString(b & 0xFF) + ":");
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
        }
        return "";
    }

    //Village wise record
    class VillageProfile extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog = ProgressDialog.show(Update.this, "", "");

        @Override
        protected void onPreExecute() {
            progressDialog.setContentView(R.layout.progress_dialog);
            TextView tv = (TextView) progressDialog.findViewById(R.id.pro_textView1);
            tv.setText(getResources().getString(R.string.lb_ma_lvp));
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                SoapObject request = new SoapObject("http://tempuri.org/", "GetVillageWiseRecord");
                request.addProperty("id", ((GlobalVariable) getApplication()).getWebserviceId());//String ID
                request.addProperty("pwd", ((GlobalVariable) getApplication()).getWebservicePwd());//String Pwd
                request.addProperty("ANM_ID", anm_id);
                request.addProperty("stateCode", state_code);
                request.addProperty("village_code", village_pro_code);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                HttpTransportSE androidHttpTransport = new HttpTransportSE("http://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
                androidHttpTransport.debug = true;

                androidHttpTransport.call("http://tempuri.org/GetVillageWiseRecord", envelope);

                resultString = androidHttpTransport.responseDump;
                XMLParser parser = new XMLParser();
                Document doc = parser.getDomElement(resultString); // getting DOM element

                NodeList nl = doc.getElementsByTagName("Records");
                for (int i = 0; i < nl.getLength(); i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    Element e = (Element) nl.item(i);
                    map.put("SNo", parser.getValue(e, "SNo"));

                    String Created_on = parser.getValue(e, "Created_On");

                    String Updated_on = parser.getValue(e, "Updated_On");
                    String[] s = Created_on.split("T");
                    String[] s1 = Updated_on.split("T");

                    mydb.VillageUpdate(parser.getValue(e, "Village_code"),
                            parser.getValue(e, "Village_Population"), parser.getValue(e, "Eligible_Couples"),
                            parser.getValue(e, "Estimated_PW"), parser.getValue(e, "Estimated_Infant"),
                            parser.getValue(e, "PHC_LL"), parser.getValue(e, "PHC_Mob"),
                            parser.getValue(e, "FRU_Name"), parser.getValue(e, "FRU_LL"),
                            parser.getValue(e, "FRU_Mob"), parser.getValue(e, "Trsprt_LL"),
                            parser.getValue(e, "Trsprt_Mob"), parser.getValue(e, "Created_By"),
                            s[0], parser.getValue(e, "Updated_By"), s1[0],
                            parser.getValue(e, "PHC_Name"), parser.getValue(e, "PHC_Address"),
                            parser.getValue(e, "FRU_Address"), parser.getValue(e, "anmCount"),
                            parser.getValue(e, "ashaCount"), parser.getValue(e, "awwCount"),
                            parser.getValue(e, "mpwCount"));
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
            }
        }
    }

    // Downloads child immunization records, then starts the village profile download
    class ChildTracking extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog = ProgressDialog.show(Update.this, "", "");

        @Override
        protected void onPreExecute() {
            progressDialog.setContentView(R.layout.progress_dialog);
            TextView tv = (TextView) progressDialog.findViewById(R.id.pro_textView1);
            tv.setText(getResources().getString(R.string.lb_ma_lct));
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                {
                    SoapObject request = new SoapObject("http://tempuri.org/", "GetServerRegistrationDetails");
                    request.addProperty("id", ((GlobalVariable) getApplication()).getWebserviceId());//String ID
                    request.addProperty("pwd", ((GlobalVariable) getApplication()).getWebservicePwd());//String Pwd
                    request.addProperty("ANM_ID", anm_id);
                    request.addProperty("State_Code", state_code);
                    request.addProperty("District_Code", district_code);
                    request.addProperty("Rural_Urban","R");
                    request.addProperty("HealthBlock_Code", healthblock_code);
                    request.addProperty("Taluka_Code", taluka_code);
                    request.addProperty("HealthFacility_Code", healthfacility_code);
                    request.addProperty("HealthSubFacility_Code", healthsubfacility_code);
                    request.addProperty("Village_Code", "0");
                    request.addProperty("Mode", "10");
                    SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    envelope.dotNet = true;
                    envelope.setOutputSoapObject(request);
                    HttpTransportSE androidHttpTransport = new HttpTransportSE("http://rchrpt.nhm.gov.in/TRCH/webservice.asmx");
                    androidHttpTransport.debug = true;

                    androidHttpTransport.call("http://tempuri.org/GetServerRegistrationDetails", envelope);

                    resultString = androidHttpTransport.responseDump;

                    XMLParser parser = new XMLParser();
                    Document doc = parser.getDomElement(resultString); // getting DOM element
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
                        map.put("Registration_no", parser.getValue(e, "Registration_no"));
                        map.put("Immu_code", parser.getValue(e, "Immu_code"));
                        map.put("Immu_date", parser.getValue(e, "Immu_date"));
                        map.put("Immu_Source", parser.getValue(e, "Immu_Source"));
                        map.put("Registration_Date", parser.getValue(e, "Registration_Date"));

                        map.put("AEFI_Serious", parser.getValue(e, "AEFI_Serious"));
                        map.put("Serious_Reason", parser.getValue(e, "Serious_Reason"));
                        map.put("ANM_ID", parser.getValue(e, "ANM_ID"));
                        map.put("ASHA_ID", parser.getValue(e, "ASHA_ID"));
                        map.put("Case_closure", parser.getValue(e, "Case_closure"));
                        map.put("DeathPlace", parser.getValue(e, "DeathPlace"));
                        map.put("DeathDate", parser.getValue(e, "DeathDate"));
                        map.put("Mobile_ID", parser.getValue(e, "Mobile_ID"));
                        map.put("Created_On", parser.getValue(e, "Created_On"));

                        String Created_on = parser.getValue(e, "Registration_Date");
                        String Updated_on = parser.getValue(e, "Immu_date");
                        String Updated_on22 = parser.getValue(e, "Immu_code");
                        String s32 = null;
                        Integer immuInt = Integer.parseInt(Updated_on22.equalsIgnoreCase("")?"0":parser.getValue(e, "Immu_code"));
                        String[] s = Updated_on.split("T");
                        if (s[0].equalsIgnoreCase("") || s[0] == null) {
                            s[0] = null;
                        }
                        if (immuInt == 1) {
                            s32 = "bcg0";
                        } else if (immuInt == 2) {
                            s32 = "opv0";
                        } else if (immuInt == 3) {
                            s32 = "opv1";
                        } else if (immuInt == 4) {
                            s32 = "opv2";
                        } else if (immuInt == 5) {
                            s32 = "opv3";
                        } else if (immuInt == 6) {
                            s32 = "pbooster1";
                        } else if (immuInt == 7) {
                            s32 = "dpt1";
                        } else if (immuInt == 8) {
                            s32 = "dpt2";
                        } else if (immuInt == 9) {
                            s32 = "dpt3";
                        } else if (immuInt == 10) {
                            s32 = "dbooster1";
                        } else if (immuInt == 11) {
                            s32 = "dbooster2";
                        } else if (immuInt == 12) {
                            s32 = "hepb0";
                        } else if (immuInt == 13) {
                            s32 = "hepb1";
                        } else if (immuInt == 14) {
                            s32 = "hepb2";
                        } else if (immuInt == 15) {
                            s32 = "hepb3";
                        } else if (immuInt == 16) {
                            s32 = "pentavelent1";
                        } else if (immuInt == 17) {
                            s32 = "pentavalent2";
                        } else if (immuInt == 18) {
                            s32 = "pentavalent3";
                        } else if (immuInt == 19) {
                            s32 = "khasra";
                        } else if (immuInt == 20) {
                            s32 = "khasra2";
                        } else if (immuInt == 21) {
                            s32 = "tt10";
                        } else if (immuInt == 22) {
                            s32 = "tt16";
                        } else if (immuInt == 23) {
                            s32 = "vitamina";
                        } else if (immuInt == 24) {
                            s32 = "vitamina2";
                        } else if (immuInt == 25) {
                            s32 = "vitamina3";
                        } else if (immuInt == 26) {
                            s32 = "vitamina4";
                        } else if (immuInt == 27) {
                            s32 = "vitamina5";
                        } else if (immuInt == 28) {
                            s32 = "vitamina6";
                        } else if (immuInt == 29) {
                            s32 = "vitamina7";
                        } else if (immuInt == 30) {
                            s32 = "vitamina8";
                        } else if (immuInt == 31) {
                            s32 = "vitamina9";
                        } else if (immuInt == 35) {
                            s32 = "rota1";
                        } else if (immuInt == 37) {
                            s32 = "rota2";
                        } else if (immuInt == 38) {
                            s32 = "rota3";
                        } else if (immuInt == 39) {
                            s32 = "ipv1";
                        } else if (immuInt == 40) {
                            s32 = "ipv2";
                        }  else if (immuInt == 33) {
                            s32 = "mr";
                        }
                        mydb.Serverimmu(parser.getValue(e, "Registration_no"), s32, s[0], parser.getValue(e, "Reason_closure"));
                    }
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
                List<String> lables8 = getAllVillageList("");
                for (int i = 0; i < lables8.size( ); i++) {
                    village_pro_code = String.valueOf(lables8);
                    new VillageProfile().execute();
                }
            }

        }
    }
}
