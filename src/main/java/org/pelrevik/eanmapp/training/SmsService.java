/*
 * Background Android service that uploads locally queued records to a SOAP web service, one record
 * per run of a task that repeats every UPDATE_INTERVAL milliseconds on its own handler thread.
 * Each run checks connectivity, reads the stored credentials and the first pending row, sends it,
 * and parses the XML reply. On success it deletes the row and logs it as synced; for registration
 * methods it then calls a second SOAP method and writes the returned registration number back to
 * the local tables. After each attempt it posts aggregated sent and not-sent counts as JSON
 * through Volley. onCreate starts the loop, which keeps rescheduling while the static
 * serviceRunning flag is true and stops the service after too many empty online polls.
 */
package org.pelrevik.eanmapp.training;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.StrictMode;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class SmsService extends Service {


    public enum REQTYPE {GET, POST, PUT, DELETE }

    /**
     * Every SOAP transport in this class, including the follow-up registration lookups, posts to
     * this single endpoint; the remote method is chosen per record by its url column.
     */
    private static final String URL1 = "https://records-service.example/webservice.asmx";

    private static final String NAMESPACE1 = "http://tempuri.org/";
    /**
     * The SOAP action header is this prefix plus the method name, so the record method
     * "SetXmlMother_infant_new" is sent with action SOAP_ACTION + "SetXmlMother_infant_new".
     */
    private static final String SOAP_ACTION = "http://tempuri.org/";
    Cursor c;
    Intent intent;
    private Timer timer;
    private TimerTask task;
    int counter = 0;
    public static final int DURATION = 45000;
    /**
     * Counts consecutive online runs that found no pending row; it is reset to 0 as soon as a run
     * finds one, and offline runs leave it unchanged.
     */
    int idle = 0;
    /**
     * Shutdown happens once idle exceeds this value, so on the 21st consecutive empty online poll;
     * at 45 000 ms per run that is 21 × 45 s = 945 s of empty polling.
     */
    public static final int mxidle = 20;
    public static final String BROADCAST_ACTION = "com.example.ejan.smsservice";
    /**
     * Placeholder value that onCreate replaces with the smsno string resource.
     */
    public String phoneNumber = "1234";
    String resultString, resultString1;
    String str;
    String mobile_id;
    long sms_id = -1L;
    /**
     * Refreshed at the start of every run from the connectivity check; being static, it can be
     * read without an instance of the service.
     */
    static boolean radio_on = false;
    static boolean busy = false;
    private SMSreceiver mSMSreceiver;
    private IntentFilter mIntentFilter;
    private DBAdapter mydb;
    /**
     * Set true in onCreate and cleared by onDestroy, stopService and the idle shutdown;
     * periodicTask only reposts itself while this is true, so clearing it ends the loop after the
     * current run.
     */
    static boolean serviceRunning = false;
    String webserviceId, webservicePwd;
    /**
     * Row count of the pending query from the most recent online run, exposed to bound clients
     * through getPending; it does not change while offline.
     */
    private int pending = 0;
    static final int UPDATE_INTERVAL = 45000;
    private Handler mHandler;
    private HandlerThread mHandlerThread;
    PhoneStateListener phoneStateListener;
    /**
     * Last radio service state reported by the phone state listener, or -1 until the first
     * callback arrives.
     */
    int ss = -1;
    /**
     * Name of the preferences file; the key "lastsync" inside it holds the time of the last upload
     * attempt.
     */
    public static final String MyPREFERENCES = "lastsync";

    /**
     * Because this is a field, a reply without NewDataSet is recorded with the Message from the
     * last reply that did parse, or "No Response" if none has parsed yet.
     */
    private String errorMsg = "No Response";

    TelephonyManager telephonyManager;

    /**
     * Runs on mHandlerThread's looper, never on the main thread, and handles at most one pending
     * record per run before rescheduling itself.
     */
    private Runnable periodicTask = new Runnable() {
        @Override
        public void run() {


            // Relaxes the StrictMode thread policy on the worker thread that runs this task, so
            // its blocking network and disk calls are not flagged.
            if (Build.VERSION.SDK_INT > 9) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);

            }
            // The database handle is fetched here, not in onCreate, so it is null until the first
            // run; onDestroy and stopService check for null before closing it.
            mydb = DBAdapter.getInstance(getBaseContext());

            Log.d("SmsService", "SmsServices is working");

            // When offline, the run skips all database and network work and only reschedules
            // itself; idle is not advanced, so being offline alone never stops the service.
            radio_on = Connectivity.isConnectingToInternet(getApplicationContext());

            if (radio_on) {
                Log.d("SmsService", "Internet is working");

                // Credentials come from the first row only; if the cursor is empty, webserviceId
                // and webservicePwd keep their previous values, which are null on the first run.
                Cursor c = mydb.getVillageDetails1();
                if (c.moveToFirst()) {
                    webserviceId = c.getString(c.getColumnIndex("user_name"));
                    webservicePwd = c.getString(c.getColumnIndex("pwd"));
                }

                // Only the first row is sent per run, so a backlog of 10 records needs at least 10
                // runs, about 7.5 minutes at 45 s per run.
                Cursor pendSms = mydb.getPdataList();
                pending = pendSms.getCount();
                // Set when a failure reply carries a non-empty Message; it ends the loop over
                // NewDataSet elements early.
                boolean isRecordFailed = false;

                if (pendSms.moveToFirst()) {
                    idle = 0;
                    int msgid = pendSms.getInt(pendSms.getColumnIndex("id"));
                    String msg = pendSms.getString(pendSms.getColumnIndex("msg"));
                    String msg1 = pendSms.getString(pendSms.getColumnIndex("msg1"));
                    String url = pendSms.getString(pendSms.getColumnIndex("url"));
                    String rch_id = pendSms.getString(pendSms.getColumnIndex("rch_id"));
                    String record_mobile_id = pendSms.getString(pendSms.getColumnIndex("mobile_id"));
                    String state_code = pendSms.getString(pendSms.getColumnIndex("state_code"));
                    int rtype = pendSms.getInt(pendSms.getColumnIndex("rtype"));

                    Log.d("URL", url);
                    Log.d("Msg", msg + rch_id + msg1);

                    HashMap<String, String> params = new HashMap<>();

                    try {
                        // The request is named after the row's url column, and xmlData is msg,
                        // rch_id and msg1 joined in that order, so the stored rch_id is placed
                        // between the two stored parts.
                        SoapObject request = new SoapObject(NAMESPACE1, url);
                        request.addProperty("id", webserviceId);
                        request.addProperty("pwd", webservicePwd);
                        request.addProperty("xmlData", msg + rch_id + msg1);

                        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

                        // dotNet makes ksoap2 serialize the envelope in the style .NET web
                        // services expect.
                        envelope.dotNet = true;
                        envelope.setOutputSoapObject(request);

                        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL1);
                        // ksoap2 only fills responseDump when debug is on, and the raw XML parsed
                        // below is read from responseDump, so this flag is required.
                        androidHttpTransport.debug = true;

                        androidHttpTransport.call(SOAP_ACTION + url, envelope);

                        resultString = androidHttpTransport.responseDump;
                        Log.d("Response", resultString);

                        XMLParser parser = new XMLParser();
                        String xml = resultString;
                        Document doc = parser.getDomElement(xml);
                        // The reply is read as raw XML: each NewDataSet element is checked for a
                        // Success value and a Message.
                        NodeList nl = doc.getElementsByTagName("NewDataSet");

                        if (nl.getLength() > 0) {

                            for (int i = 0; i < nl.getLength(); i++) {
                                // creating new HashMap

                                HashMap<String, String> map = new HashMap<String, String>();
                                Element e = (Element) nl.item(i);
                                // adding each child node to HashMap key => value

                                map.put("Success", parser.getValue(e, "Success"));
                                // The Success text doubles as the server's mobile id for the
                                // uploaded record; a null or empty value is treated as rejection.
                                mobile_id = parser.getValue(e, "Success");
                                errorMsg = parser.getValue(e, "Message");

                                // On failure the message is written through three separate
                                // database calls, and unlike the success branch the pending row is
                                // not deleted here.
                                if (mobile_id == null || mobile_id.equals("")) {
                                    //Update failed counter
                                    mydb.setError(msgid, parser.getValue(e, "Message"));
                                    mydb.setIncrementalError(record_mobile_id, msgid, parser.getValue(e, "Message"));
                                    // Only a non-empty Message counts as a hard failure that stops
                                    // processing the remaining NewDataSet elements.
                                    if (parser.getValue(e, "Message") != null && !parser.getValue(e, "Message").equalsIgnoreCase("")) {
                                        isRecordFailed = true;

                                    }

                                    mydb.setErrorSync(msgid, parser.getValue(e, "Message"));

                                } else {
                                    //Delete from pdata
                                    mydb.deleteWeb(msgid);
                                    mydb.setError(msgid, parser.getValue(e, "Message"));
                                    mydb.setIncrementalError(record_mobile_id, msgid, parser.getValue(e, "Message"));
                                    mydb.InsertSyncRecord(msgid, msg + rch_id + msg1, rch_id, record_mobile_id, url, parser.getValue(e, "Message"));

                                    Log.d("RCH Test", "Alex" + mobile_id);

                                    // Eligible couple and direct pregnant woman uploads need a
                                    // second call, Get_Registration_no, which uses the server's
                                    // Success value as Mobile_ID together with the record's state
                                    // code.
                                    if (url.equalsIgnoreCase("SetXmlEligibleCouple_new") || url.equalsIgnoreCase("SetXmlPWDirectData_Entry")) {
                                        Log.d("RCH Test", "Morgan" + url);

                                        SoapObject request1 = new SoapObject(NAMESPACE1, "Get_Registration_no");
                                        request1.addProperty("id", webserviceId);
                                        request1.addProperty("pwd", webservicePwd);
                                        request1.addProperty("Mobile_ID", mobile_id);
                                        request1.addProperty("State_ID", state_code);

                                        SoapSerializationEnvelope envelope1 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                                        envelope1.dotNet = true;
                                        envelope1.setOutputSoapObject(request1);

                                        HttpTransportSE androidHttpTransport1 = new HttpTransportSE(URL1);
                                        androidHttpTransport1.debug = true;
                                        androidHttpTransport1.call(SOAP_ACTION + "Get_Registration_no", envelope1);
                                        SoapObject response = null;
                                        // An exception thrown by this call or by the cast, like
                                        // any other in the outer try, jumps to the outer catch,
                                        // which skips the statistics upload but still stamps
                                        // lastsync.
                                        response = (SoapObject) envelope1.getResponse();

                                        resultString1 = androidHttpTransport1.responseDump;
                                        Log.e("RCH ID Test", resultString1);
                                        Log.e("mobile_id", mobile_id);
                                        XMLParser parser1 = new XMLParser();
                                        String xml1 = resultString1;
                                        Document doc1 = parser1.getDomElement(xml1);
                                        NodeList n2 = doc1.getElementsByTagName("NewDataSet");

                                        for (int k = 0; k < n2.getLength(); k++) {
                                            HashMap<String, String> map1 = new HashMap<String, String>();
                                            Element e1 = (Element) n2.item(k);

                                            // adding each child node to HashMap key => value
                                            map1.put("Registration_no", parser1.getValue(e1, "Registration_no"));
                                            map1.put("Mobile_ID", parser1.getValue(e1, "Mobile_ID"));
                                            map1.put("Message", parser1.getValue(e1, "Message"));

                                            Log.d("RCH ID Message", parser1.getValue(e1, "Message"));
                                            Log.d("RCH ID", parser1.getValue(e1, "Registration_no"));
                                            Log.d("MobileId", record_mobile_id);


                                            // Only a registration number exactly 12 characters
                                            // long is stored, in four tables keyed by the record's
                                            // own mobile_id; for example "" or an 11-character
                                            // value falls through to the else branch.
                                            if (parser1.getValue(e1, "Registration_no").length() == 12) {

                                                mydb.InsertRCH(parser1.getValue(e1, "Registration_no"), record_mobile_id);
                                                mydb.InsertRCH1(parser1.getValue(e1, "Registration_no"), record_mobile_id);
                                                mydb.InsertRCH2(parser1.getValue(e1, "Registration_no"), record_mobile_id);
                                                mydb.InsertRCHSync(parser1.getValue(e1, "Registration_no"), record_mobile_id);
                                            }
                                            else
                                            {
                                                // This checks the Message of the first upload reply
                                                // (e, not e1); if it is empty, the record is marked
                                                // as not sent via updateSentAsZero.
                                                if(parser.getValue(e, "Message").length()<=0)
                                                { mydb.updateSentAsZero(record_mobile_id); }
                                            }
                                        }
                                    } else if (url.equalsIgnoreCase("SetXmlMother_infant_new")) {
                                        // the success value carries the infant mobile id and RCH number
                                        String[] infant_details = mobile_id.split("\\s+");
                                        // Example trace: a Success of "A 55 RCH:123456789012"
                                        // splits into three tokens, giving mobile_id1 "55" and
                                        // cRch_Id "123456789012"; fewer than three tokens, or no
                                        // colon in the third, throws and lands in the outer catch.
                                        String mobile_id1 = infant_details[1];
                                        String cRch_Id = (infant_details[2].split(":"))[1];
                                        Log.d("Infant id", cRch_Id);
                                        Log.d("Infant Mobile", mobile_id1);
                                        // The same 12-character rule applies; the infant tables
                                        // take the mobile id first and the registration number
                                        // second.
                                        if (cRch_Id.length() == 12) {

                                            mydb.InsertInfantRCH(mobile_id1, cRch_Id);
                                            mydb.InsertInfantRCH1(mobile_id1, cRch_Id);
                                            mydb.InsertInfantRCHSync(mobile_id1, cRch_Id);
                                        }
                                        else
                                        {
                                            if(parser.getValue(e, "Message").length()<=0)
                                            { mydb.updateSentAsZero(record_mobile_id); }
                                        }
                                    } else if (url.equalsIgnoreCase("SetXmlChild_registration_new") && rch_id.length() < 3) {
                                        Log.d("RCH Test", "Morgan");
                                        SoapObject request1 = new SoapObject(NAMESPACE1, "Get_Child_Registration_no");
                                        request1.addProperty("id", webserviceId);
                                        request1.addProperty("pwd", webservicePwd);
                                        request1.addProperty("Mobile_ID", record_mobile_id);
                                        request1.addProperty("State_ID", state_code);

                                        SoapSerializationEnvelope envelope1 = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                                        envelope1.dotNet = true;
                                        envelope1.setOutputSoapObject(request1);

                                        HttpTransportSE androidHttpTransport1 = new HttpTransportSE(URL1);
                                        androidHttpTransport1.debug = true;
                                        androidHttpTransport1.call(SOAP_ACTION + "Get_Child_Registration_no", envelope1);
                                        SoapObject response = null;
                                        response = (SoapObject) envelope1.getResponse();

                                        resultString1 = androidHttpTransport1.responseDump;
                                        Log.d("RCH ID Test", resultString1);

                                        XMLParser parser1 = new XMLParser();
                                        String xml1 = resultString1;
                                        Document doc1 = parser1.getDomElement(xml1);
                                        NodeList n2 = doc1.getElementsByTagName("NewDataSet");

                                        for (int k = 0; k < n2.getLength(); k++) {
                                            HashMap<String, String> map1 = new HashMap<String, String>();
                                            Element e1 = (Element) n2.item(k);

                                            // adding each child node to HashMap key => value
                                            map1.put("Registration_no", parser1.getValue(e1, "Registration_no"));
                                            map1.put("Mobile_ID", parser1.getValue(e1, "Mobile_ID"));
                                            map1.put("Message", parser1.getValue(e1, "Message"));

                                            Log.d("RCH ID Message", parser1.getValue(e1, "Message"));
                                            Log.d("RCH ID", parser1.getValue(e1, "Registration_no"));
                                            Log.d("MobileId", record_mobile_id);
                                            // A 12-character number is written to the infant
                                            // tables keyed by the record's mobile_id; otherwise
                                            // the first reply's empty Message again triggers
                                            // updateSentAsZero.
                                            if (parser1.getValue(e1, "Registration_no").length() == 12) {

                                                mydb.InsertInfantRCH(record_mobile_id, parser1.getValue(e1, "Registration_no"));
                                                mydb.InsertInfantRCH1(record_mobile_id, parser1.getValue(e1, "Registration_no"));
                                                mydb.InsertInfantRCHSync(record_mobile_id, parser1.getValue(e1, "Registration_no"));
                                            }
                                            else
                                            {
                                                if(parser.getValue(e, "Message").length()<=0)
                                                { mydb.updateSentAsZero(record_mobile_id); }
                                            }
                                        }
                                    }

                                }

                                // Stops at the first element whose failure carried a message; any
                                // later NewDataSet elements in the same reply are left
                                // unprocessed.
                                if (isRecordFailed) {
                                    break;
                                }
                            }
                        } else {
                            // No NewDataSet element at all: the failure is recorded with errorMsg,
                            // which may hold an earlier reply's message.
                            mydb.setError(msgid, errorMsg);
                            if (errorMsg != null || errorMsg.equalsIgnoreCase("")) {
                            }

                            mydb.setIncrementalError(record_mobile_id, msgid, errorMsg);
                            mydb.setErrorSync(msgid, errorMsg);

                        }
                        try {

                            // The statistics upload runs on an AsyncTask background thread after
                            // every record that got a reply, whether it succeeded or failed; its
                            // exceptions are caught and printed there and never reach this run.
                            new AsyncTask<Void, Void, Void>() {

                                @Override
                                protected Void doInBackground(Void... params) {
                                    try {
                                        registerSC();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }return null;
                                }
                            }.execute();


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception er) {

                        er.printStackTrace();
                    }

                    // Stamped after every attempt, including one whose SOAP call threw. The
                    // pattern uses hh, the 12-hour field, with no AM/PM marker, so a time of
                    // 14:05:09 is stored as 02:05:09.
                    SharedPreferences sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putString("lastsync", DateFormat.format("dd-MM-yyyy hh:mm:ss", new java.util.Date()).toString());
                    // commit writes synchronously, which is acceptable here because this code runs
                    // on the worker thread.
                    editor.commit();


                } else {
                    Log.d("SmsService", "No pending sms " + String.valueOf(idle));
                    // Empty online poll: idle grows by one, and once it passes mxidle the service
                    // closes the database, drops queued runs and stops itself.
                    idle++;
                    if (idle > mxidle) {
                        mydb.myclose();
                        mHandler.removeCallbacks(periodicTask);
                        stopSelf();
                        // Clearing the flag before the check at the end of this run keeps this
                        // last run from reposting the task.
                        serviceRunning = false;

                    }
                }
                // The pending cursor is closed on both the found and the empty paths, once the
                // attempt has finished.
                pendSms.close();
            } else {

                Log.d("DataService", "No dataservice");

            }
            // Offline runs also reach this point, so the loop keeps polling at the fixed interval
            // until the flag is cleared.
            if (serviceRunning)
                mHandler.postDelayed(periodicTask, UPDATE_INTERVAL);
        }
    };

    /**
     * Builds one JSON report from the first unsynced login-log row plus per-category counts since
     * the last successful report, and posts it; if no unsynced row exists, nothing is sent.
     */
    private void registerSC(){

        HashMap<String, String> params = new HashMap<>();

        Cursor c = mydb.getLoginLogDataWhichNotSynced(); // current log data not synced

        if (c.moveToFirst()) {
            // The id column is read, but the id parameter sent below is always the constant 1.
            String id = c.getString(c.getColumnIndex("id")) == null ? "" : c.getString(c.getColumnIndex("id"));
            // Missing location and user codes default to "0", while missing status and timestamp
            // text defaults to an empty string.
            String anm_id = c.getString(c.getColumnIndex("anm_id")) == null ? "0" : c.getString(c.getColumnIndex("anm_id"));
            String state_code = c.getString(c.getColumnIndex("state_code")) == null ? "0" : c.getString(c.getColumnIndex("state_code"));
            String district_code = c.getString(c.getColumnIndex("district_code")) == null ? "0" : c.getString(c.getColumnIndex("district_code"));
            String blockcode = c.getString(c.getColumnIndex("blockcode")) == null ? "0" : c.getString(c.getColumnIndex("blockcode"));
            String phc_code = c.getString(c.getColumnIndex("phc_code")) == null ? "0" : c.getString(c.getColumnIndex("phc_code"));
            String subcenter_code = c.getString(c.getColumnIndex("subcenter_code")) == null ? "0" : c.getString(c.getColumnIndex("subcenter_code"));
            String connection_status_at_lastlogin = c.getString(c.getColumnIndex("connection_status_at_lastlogin")) == null ? "" : c.getString(c.getColumnIndex("connection_status_at_lastlogin"));
            String last_login_timestamp = c.getString(c.getColumnIndex("last_login_timestamp")) == null ? "" : c.getString(c.getColumnIndex("last_login_timestamp"));

            String currentDateTime = DateFormat.format("yyyy-MM-dd HH:mm:ss", new java.util.Date()).toString(); // get current datetime

            SharedPreferences sharedPreferences = getSharedPreferences("lastsyncSSP", Context.MODE_PRIVATE);
            // With no stored stamp, the window starts at the current time, so the counts only
            // cover records at or after this moment.
            String last_sync_timestamp = sharedPreferences.getString("lastSyncSSP", currentDateTime); // last sync datetime

            // The 24-hour HH pattern is used for date_synced, created_at and updated_at, unlike
            // the 12-hour lastsync stamp.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            params.put("id", String.valueOf(1));
            params.put("anm_id", anm_id);
            params.put("district_code", district_code);
            params.put("state_code", state_code);
            params.put("health_block_code", blockcode);
            params.put("health_sub_facility_code", subcenter_code);
            params.put("health_facility_code", phc_code);
            params.put("date_synced", sdf.format(new Date()));
            // Each category's hits is sent plus not-sent, success is sent, and fail is not-sent;
            // for example EC sent 3, tracking sent 2, not sent 1 and 0 gives hits 6, success 5 and
            // fail 1.
            params.put("ec_services_hits", String.valueOf(mydb.getECSentCount(last_sync_timestamp)+ mydb.getECNotSentCount(last_sync_timestamp) + mydb.getECTrackingSentCount(last_sync_timestamp) + mydb.getECTrackingNotSentCount(last_sync_timestamp))); // EC Registration+Tracking (send+notsend)
            params.put("ec_services_success", String.valueOf(mydb.getECSentCount(last_sync_timestamp) + mydb.getECTrackingSentCount(last_sync_timestamp))); // EC Registration+Tracking (send)
            params.put("ec_services_fail", String.valueOf(mydb.getECNotSentCount(last_sync_timestamp) + mydb.getECTrackingNotSentCount(last_sync_timestamp))); // EC Registration+Tracking (notsend)
            // Pregnant woman registration totals combine the normal and direct registration counts
            // in hits, success and fail alike.
            params.put("pw_registration_hits", String.valueOf(mydb.getPwRegistrationSentCount(last_sync_timestamp) + mydb.getDirectPwRegistrationSentCount(last_sync_timestamp) + mydb.getPwRegistrationNotSentCount(last_sync_timestamp) + mydb.getDirectPwRegistrationNotSentCount(last_sync_timestamp)));
            params.put("pw_registration_success", String.valueOf(mydb.getPwRegistrationSentCount(last_sync_timestamp) + mydb.getDirectPwRegistrationSentCount(last_sync_timestamp)));
            params.put("pw_registration_fail", String.valueOf(mydb.getPwRegistrationNotSentCount(last_sync_timestamp) + mydb.getDirectPwRegistrationNotSentCount(last_sync_timestamp)));
            params.put("mother_medical_hits", String.valueOf(mydb.getMotherMedicalSentCount(last_sync_timestamp) + mydb.getMotherMedicalNotSentCount(last_sync_timestamp)));
            params.put("mother_medical_success", String.valueOf(mydb.getMotherMedicalSentCount(last_sync_timestamp)));
            params.put("mother_medical_fail", String.valueOf(mydb.getMotherMedicalNotSentCount(last_sync_timestamp)));
            params.put("anc_services_hits", String.valueOf(mydb.getMotherAncSentCount(last_sync_timestamp) + mydb.getMotherAncNotSentCount(last_sync_timestamp))); // ANC
            params.put("anc_services_success", String.valueOf(mydb.getMotherAncSentCount(last_sync_timestamp)));
            params.put("anc_services_fail", String.valueOf(mydb.getMotherAncNotSentCount(last_sync_timestamp)));
            params.put("delivery_services_hits", String.valueOf(mydb.getDeliverySentCount(last_sync_timestamp) + mydb.getDeliveryNotSentCount(last_sync_timestamp))); // Delivery
            params.put("delivery_services_success", String.valueOf(mydb.getDeliverySentCount(last_sync_timestamp)));
            params.put("delivery_services_fail", String.valueOf(mydb.getDeliveryNotSentCount(last_sync_timestamp)));
            params.put("infant_registration_hits", String.valueOf(mydb.getInfantRegistrationSentCount(last_sync_timestamp) + mydb.getInfantRegistrationNotSentCount(last_sync_timestamp)));
            params.put("infant_registration_success", String.valueOf(mydb.getInfantRegistrationSentCount(last_sync_timestamp)));
            params.put("infant_registration_fail", String.valueOf(mydb.getInfantRegistrationNotSentCount(last_sync_timestamp)));
            params.put("child_registration_hits", String.valueOf(mydb.getChildRegistrationSentCount(last_sync_timestamp) + mydb.getChildRegistrationNotSentCount(last_sync_timestamp)));
            params.put("child_registration_success", String.valueOf(mydb.getChildRegistrationSentCount(last_sync_timestamp)));
            params.put("child_registration_fail", String.valueOf(mydb.getChildRegistrationNotSentCount(last_sync_timestamp)));
            params.put("immunization_hits", String.valueOf(mydb.getChildTrackingSentCount(last_sync_timestamp) + mydb.getChildTrackingNotSentCount(last_sync_timestamp)));
            params.put("immunization_success", String.valueOf(mydb.getChildTrackingSentCount(last_sync_timestamp)));
            params.put("immunization_fail", String.valueOf(mydb.getChildTrackingNotSentCount(last_sync_timestamp)));
            params.put("child_medical_hits", String.valueOf(mydb.getChildMedicalSentCount(last_sync_timestamp) + mydb.getChildMedicalNotSentCount(last_sync_timestamp))); // Child Medical
            params.put("child_medical_success", String.valueOf(mydb.getChildMedicalSentCount(last_sync_timestamp)));
            params.put("child_medical_fail", String.valueOf(mydb.getChildMedicalNotSentCount(last_sync_timestamp)));
            params.put("child_pnc_hits", String.valueOf(mydb.getInfantPncSentCount(last_sync_timestamp) + mydb.getInfantPncNotSentCount(last_sync_timestamp)));
            params.put("child_pnc_success", String.valueOf(mydb.getInfantPncSentCount(last_sync_timestamp)));
            params.put("child_pnc_fail", String.valueOf(mydb.getInfantPncNotSentCount(last_sync_timestamp)));
            params.put("pnc_services_hits", String.valueOf(mydb.getMotherPncSentCount(last_sync_timestamp) + mydb.getMotherPncNotSentCount(last_sync_timestamp))); // Mother PNC
            params.put("pnc_services_success", String.valueOf(mydb.getMotherPncSentCount(last_sync_timestamp)));
            params.put("pnc_services_fail", String.valueOf(mydb.getMotherPncNotSentCount(last_sync_timestamp)));

            params.put("created_at", sdf.format(new Date()));
            params.put("updated_at", sdf.format(new Date()));
            // Device identifiers come from the helper methods below, which fall back to "0" for an
            // IMEI and "" for the MAC address.
            params.put("IMEI1", getImeiNumberSim1());
            params.put("IMEI2", getImeiNumberSim2());
            params.put("MacAddress", getMacAddress());


            Log.d("ssp server request data", new JSONObject(params).toString());

            // Only a successful response moves lastSyncSSP forward, so the next report's window
            // starts then; on error the stamp is kept and the next report recounts from the older
            // time.
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, "https://sync-stats.example/api/services_counts_transactions/insert",  new JSONObject(params),
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {

                            SharedPreferences sharedpreferences = getSharedPreferences("lastsyncSSP", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            editor.putString("lastSyncSSP", DateFormat.format("yyyy-MM-dd HH:mm:ss", new java.util.Date()).toString());
                            editor.commit();
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            // Adding request to request queue
            Volley.newRequestQueue(this).add(jsonObjReq);

        }
    }

    /**
     * Returns a LocalBinder wrapping this instance, so bound clients can call methods such as
     * getPending directly.
     */
    @Override
    public IBinder onBind(Intent intent) {

        return new LocalBinder<SmsService>(this);
    }

    /**
     * Row count seen by the most recent online run; 0 before the first run.
     */
    public int getPending() {
        return pending;
    }


    /**
     * Setup order matters: serviceRunning must be true before the first run, or that run would not
     * reschedule itself. The first run is posted after UPDATE_INTERVAL, not immediately.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        intent = new Intent(BROADCAST_ACTION);
        phoneStateListener = new PhoneStateListener() {

            @Override
            public void onCallForwardingIndicatorChanged(boolean cfi) {
            }

            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
            }

            @Override
            public void onCellLocationChanged(CellLocation location) {
            }

            @Override
            public void onDataActivity(int direction) {
            }

            @Override
            public void onDataConnectionStateChanged(int state) {
            }

            @Override
            public void onMessageWaitingIndicatorChanged(boolean mwi) {
            }

            @Override
            public void onServiceStateChanged(ServiceState serviceState) {
                // Only the service state is stored; every other callback in this listener is
                // empty.
                ss = serviceState.getState();

            }

            @Override
            public void onSignalStrengthChanged(int asu) {

            }


        };

        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);


        // The listener is registered for eight event types, but only LISTEN_SERVICE_STATE updates
        // any field.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SERVICE_STATE
                | PhoneStateListener.LISTEN_SIGNAL_STRENGTH
                | PhoneStateListener.LISTEN_MESSAGE_WAITING_INDICATOR
                | PhoneStateListener.LISTEN_CALL_FORWARDING_INDICATOR
                | PhoneStateListener.LISTEN_CELL_LOCATION
                | PhoneStateListener.LISTEN_CALL_STATE
                | PhoneStateListener.LISTEN_DATA_CONNECTION_STATE
                | PhoneStateListener.LISTEN_DATA_ACTIVITY);


        // The destination number comes from the smsno string resource, replacing the field's
        // placeholder.
        phoneNumber = getString(R.string.smsno);
        serviceRunning = true;

        mIntentFilter = new IntentFilter();
        mSMSreceiver = new SMSreceiver();
        // SMS_RECEIVED broadcasts reach SMSreceiver with priority 100 for as long as the service
        // lives; onDestroy unregisters it.
        mIntentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        mIntentFilter.setPriority(100);
        this.registerReceiver(mSMSreceiver, mIntentFilter);

        // A dedicated HandlerThread gives periodicTask its own looper, keeping the SOAP and
        // database calls off the main thread.
        mHandlerThread = new HandlerThread("SmsServiceWorker");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        mHandler.postDelayed(periodicTask, UPDATE_INTERVAL);

    }


    /**
     * Clears the flag, closes the database, cancels the timer if one was set, shows a toast,
     * unregisters the receiver, removes queued runs and quits the worker thread's looper.
     */
    @Override
    public void onDestroy() {
        serviceRunning = false;
        if (mydb != null)
            mydb.myclose();
        if (timer != null) {
            timer.cancel();
            task.cancel();

        }
        Log.d("SmsService", "SMS Service destroyed ");
        Toast.makeText(this, getResources().getString(R.string.lb_ss_ssd), Toast.LENGTH_SHORT).show();
        super.onDestroy();
        this.unregisterReceiver(mSMSreceiver);
        mHandler.removeCallbacks(periodicTask);
        mHandlerThread.quit();
    }

    /**
     * Overrides the Context method used to stop a service; besides stopping the named service, it
     * clears serviceRunning so this service's loop stops rescheduling.
     */
    @Override
    public boolean stopService(Intent name) {
        serviceRunning = false;
        if (mydb != null)
            mydb.close();
        if (timer != null) {
            timer.cancel();
            task.cancel();

        }
        Log.d("SmsService", "SMS Service stopped ");
        Toast.makeText(this, getResources().getString(R.string.lb_ss_sss), Toast.LENGTH_SHORT).show();

        return super.stopService(name);

    }

    /**
     * Sends a text message with ":" and the id appended, so "hello" with id 7 is sent as
     * "hello:7". The id is used as the request code of both PendingIntents because PendingIntent
     * matching ignores extras, and a shared code would make different messages replace each
     * other's callbacks.
     */
    private synchronized void sendSMS(String phoneNumber, String message, int sms_id, int retry) {
        final String SENT = "SMS_SENT";
        final String DELIVERED = "SMS_DELIVERED";

        Intent si = new Intent(SENT);
        si.putExtra("sms_id", sms_id);

        PendingIntent sentPI = PendingIntent.getBroadcast(this, sms_id, si, PendingIntent.FLAG_CANCEL_CURRENT);

        Intent di = new Intent(DELIVERED);
        di.putExtra("sms_id", sms_id);
        PendingIntent deliveredPI = PendingIntent.getBroadcast(this, sms_id, di, PendingIntent.FLAG_UPDATE_CURRENT);


        SmsManager sms = SmsManager.getDefault();
        sms.sendTextMessage(phoneNumber, null, message + ":" + sms_id, sentPI, deliveredPI);
    }


    /**
     * Reads the first SIM's IMEI through TelephonyInfo; a null result or any exception yields "0".
     */
    private String getImeiNumberSim1() {
        String IMEINumber = "0";
        TelephonyManager telephonyManager = (TelephonyManager)
                this.getSystemService(Context.TELEPHONY_SERVICE);

        try {
            TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
            IMEINumber = telephonyInfo.getImeiSIM1();
            IMEINumber = IMEINumber==null?"0":IMEINumber;
        }
        catch (Exception e){
            e.printStackTrace();
        }

        return IMEINumber;
    }



    /**
     * Same as the SIM 1 lookup but for the second slot, again falling back to "0".
     */
    private String getImeiNumberSim2() {
        String IMEINumber = "0";
        TelephonyManager telephonyManager = (TelephonyManager)
                this.getSystemService(Context.TELEPHONY_SERVICE);

        try {
            TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
            IMEINumber = telephonyInfo.getImeiSIM2();
            IMEINumber = IMEINumber==null?"0":IMEINumber;
        }
        catch (Exception e){
            e.printStackTrace();
        }

        return IMEINumber;
    }

    /**
     * Returns the hardware address of the interface named wlan0, or "" if there is no such
     * interface, no address or any exception.
     */
    private String getMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (!intf.getName().equalsIgnoreCase("wlan0"))
                    continue;

                byte[] mac = intf.getHardwareAddress();
                if (mac==null)
                    return "";

                StringBuilder buf = new StringBuilder();
                // The & 0xFF turns negative bytes into 0–255 before formatting, and hex digits are
                // not zero-padded, so the bytes 0x02, 0x0A, 0xFF become "2:a:ff".
                for (byte aMac : mac) buf.append(Integer.toHexString(aMac & 0xFF) + ":");
                // Removes the trailing colon added after the last byte.
                if (buf.length()>0) buf.deleteCharAt(buf.length()-1);
                return buf.toString();
            }
        } catch (Exception ex) { } // exceptions are ignored
        return "";
    }
}
