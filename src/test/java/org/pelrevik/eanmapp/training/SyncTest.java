/*
 * Runs the app's upload paths against the SOAP server and checks both ends. Each test seeds an ANM
 * and queues records through DBAdapter's send methods in the form the screens build them. It then
 * drives either one SmsService round (serviceRound) or SyncAll's sync button, with waitForDialogs
 * waiting until the progress dialogs are gone. Results are read from local tables and counters,
 * and from the server through serverValue's SOAP lookup or serverPost's read of its JSON store.
 * Mobile IDs derived from System.nanoTime keep this run's records apart from any the server
 * already holds.
 */
package org.pelrevik.eanmapp.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Synchronisation with the stand-in server (stubs/server, started before the tests): the background
 * upload, "sync all now" and its counters, the records behind a counter, and the re-download of one
 * beneficiary. Records are queued as the forms queue them (sendGPRSNIC), each with a mobile ID of
 * its own, so the server's store may hold earlier runs.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    /**
     * The service method under which the ANC record is queued. The server refuses that record with
     * the message Registration_no not found, which the error tests read back.
     */
    private static final String ANC_OF_UNKNOWN_WOMAN = "SetXmlMother_ANC_new";

    private Application app;
    private DBAdapter db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        db = DBAdapter.getInstance(app);
        db.delete();
        db.insertAnmDetails("29", "Karnataka", "525", "Mysuru", "401", "Hunsur", "1101", "PHC Bilikere", "5001",
                "SC Hosaramanahalli", "60011", "Hosaramanahalli", "Sunita Devi", "5301", "Hunsur", "9876543210",
                "999911112222", "Lakshmi", "7001", "R", "1", "testws", "testpass");
        ((GlobalVariable) app).setWebserviceId("testws");
        ((GlobalVariable) app).setWebservicePwd("testpass");
        // The session's ANM ID, 1234, is the one that homeIntent and the queued XML carry.
        new SessionManager(app).createLoginSession("Sunita Devi", "1234");
    }

    @After
    public void tearDown() {
        db.close();
    }

    /** One round of SmsService: its timer fires on the service's own thread, which runs the round to its end. */
    static void serviceRound() {
        // Advancing the main looper by UPDATE_INTERVAL lets the service's timer come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SmsService.UPDATE_INTERVAL));
        // The test holds no reference to the worker, so it finds the worker's looper by thread
        // name. Idling that looper runs the round, and the final main-looper idle delivers
        // anything the round posted back. If no thread has that name, the round never runs and the
        // checks that follow fail.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper.getThread().getName().equals("SmsServiceWorker")) {
                shadowOf(looper).idle();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---------------------------------------------------------------- the jobs

    @Test
    public void backgroundServiceUploadsTheQueuedCoupleAndWritesBackItsRchId() throws Exception {
        // With one couple queued, a single round empties the queue and stores the server's
        // 12-character RCH number on the couple's ecs row. The server's record under that number
        // holds her name.
        String mobileId = registerCouple("Kavya");

        Robolectric.buildService(SmsService.class).create();
        serviceRound();

        assertEquals("0", db.getTotalPendingCount());
        String rchId = db.stringQuery("SELECT rch_id FROM ecs WHERE mobile_id=?", mobileId);
        assertEquals(12, rchId.length());
        assertEquals("Kavya", serverValue(rchId, "1", "Name_wife"));
    }

    @Test
    public void syncAllSendsTheQueueAndTheCountersFollow() throws Exception {
        String mobileId = registerCouple("Roopa");
        SyncAll screen = Robolectric.buildActivity(SyncAll.class, homeIntent()).setup().get();
        // Before the click, the pending counter shows the one queued couple.
        assertEquals("1", text(screen, R.id.tv_ec_pending));

        // The click starts the upload; waitForDialogs returns once no progress dialog has been
        // showing for five checks in a row.
        screen.findViewById(R.id.sync_syncall1).performClick();
        waitForDialogs();

        // After the sync the couple moves from pending to synced, and entered still counts it
        // once.
        assertEquals("0", text(screen, R.id.tv_ec_pending));
        assertEquals("1", text(screen, R.id.tv_ec_synced));
        assertEquals("1", text(screen, R.id.tv_ec_entered));
        String rchId = db.stringQuery("SELECT rch_id FROM ecs WHERE mobile_id=?", mobileId);
        assertEquals("Roopa", serverValue(rchId, "1", "Name_wife"));
    }

    @Test
    public void errorCounterListsTheRefusedRecordWithTheServersMessage() {
        // The refused ANC record raises the ANC error counter to 1. Clicking the counter lists
        // that record, and opening the row passes the server's message to BeneficiarySync as msg.
        queueAncOfUnknownWoman();
        SyncAll sync = Robolectric.buildActivity(SyncAll.class, homeIntent()).setup().get();
        sync.findViewById(R.id.sync_syncall1).performClick();
        waitForDialogs();
        assertEquals("1", text(sync, R.id.tv_anc_error));

        sync.findViewById(R.id.tv_anc_error).performClick();
        Intent toList = shadowOf(sync).getNextStartedActivity();
        BeneficiarySyncPending list = Robolectric.buildActivity(BeneficiarySyncPending.class, toList).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.beneficiary_lv_visits);
        // Measuring and laying out the list makes it create child views, which getChildAt(0) below
        // needs. The size only has to fit the row.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        assertEquals(1, rows.getAdapter().getCount());
        TextView status = (TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.titleForStatus);
        assertEquals(app.getString(R.string.failed), status.getText().toString());

        rows.performItemClick(rows.getChildAt(0), 0, rows.getAdapter().getItemId(0));
        Intent toBeneficiary = shadowOf(list).getNextStartedActivity();
        assertEquals(BeneficiarySync.class.getName(), toBeneficiary.getComponent().getClassName());
        assertEquals("Registration_no not found", toBeneficiary.getStringExtra("msg"));
    }

    /**
     * A couple is already synced under rchId and has a local ANC visit dated 2016-01-01.
     * Re-downloading from BeneficiarySync replaces that visit with the two the server holds and
     * sets the sync record's download_status to 1.
     */
    @Test
    public void redownloadReplacesTheBeneficiarysLocalRowsAndItsListRedraws() {
        String rchId = "129000000002";
        ContentValues ec = new ContentValues();
        ec.put("id", "29123411");
        ec.put("ec_no", "29123411");
        ec.put("mobile_id", "29123411");
        ec.put("rch_id", rchId);
        ec.put("name", "Shobha");
        ec.put("case_no", "1");
        db.insertEcsReg(ec);
        // The sync record ties the RCH number to mobile ID 29123411, the same value as the
        // couple's id, ec_no and mobile_id.
        db.InsertSyncRecord(1, "<ecxml/>", rchId, "29123411", "SetXmlEligibleCouple_new", "");
        ContentValues stale = new ContentValues();
        stale.put("rch_id", rchId);
        stale.put("anc_date", "2016-01-01");
        // The server does not have this local ANC row, so its absence afterwards shows the rows
        // were replaced, not merged.
        db.getWritableDatabase().insert("anc", null, stale);

        Intent intent = new Intent(app, BeneficiarySync.class);
        // These are the extras BeneficiarySync reads: list position, display name, mobile number,
        // mobile ID and RCH number.
        intent.putExtra("position", "0");
        intent.putExtra("name", "Shobha W/O Mahesh");
        intent.putExtra("mobile", "9876522222");
        intent.putExtra("mobile_id", "29123411");
        intent.putExtra("rch_id", rchId);
        BeneficiarySync screen = Robolectric.buildActivity(BeneficiarySync.class, intent).setup().get();
        screen.findViewById(R.id.linearLayoutSync).performClick();
        waitForDialogs();

        List<String> dates = new ArrayList<String>();
        // These dates are year-month-day text, so ORDER BY gives date order and a stable string to
        // compare.
        Cursor anc = db.rawQuery("SELECT anc_date FROM anc WHERE rch_id='" + rchId + "' ORDER BY anc_date");
        while (anc.moveToNext()) {
            dates.add(anc.getString(0));
        }
        anc.close();
        assertEquals("[2016-09-05, 2016-11-10]", dates.toString());
        assertEquals("1", db.stringQuery("SELECT download_status FROM sync_record WHERE mobile_id='29123411'"));
        ListView rows = (ListView) screen.findViewById(R.id.beneficiary_lv_visits);
        // The list redraws with the row now labelled synced.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals(app.getString(R.string.synced), ((TextView) row.findViewById(R.id.titleForStatus)).getText().toString());
    }

    @Test
    public void afterSyncAllTheServiceCountsReachTheAnalyticsServer() throws Exception {
        // The analytics post is matched by an ANM ID unique to this run, because the server's
        // store keeps posts from earlier runs.
        String anmId = "A" + System.nanoTime();
        // The post is found through this login log row under the same ID.
        db.insertLoginLog(anmId, "29", "525", "401", "1101", "5001", "2017-01-01 10:00:00", "true", "0");
        registerCouple("Nisha");
        SyncAll screen = Robolectric.buildActivity(SyncAll.class, homeIntent()).setup().get();
        screen.findViewById(R.id.sync_syncall1).performClick();
        waitForDialogs();

        JSONObject post = null;
        // Polls up to 100 times, about ten seconds, idling the main looper and rereading the
        // server's store on each pass. If no post arrives, post stays null and the next line
        // throws.
        for (int i = 0; i < 100 && post == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            post = serverPost("services_counts_transactions", anmId);
            Thread.sleep(100);
        }
        // The post carries the seeded sub-facility code and an ec_services_hits field.
        assertEquals("5001", post.getString("health_sub_facility_code"));
        assertTrue(post.has("ec_services_hits"));
    }

    // ---------------------------------------------------------------- the rules behind them

    @Test
    public void aRefusedRecordStopsSyncAllBeforeTheNextOne() {
        // The refused ANC record is queued before the couple, so SyncAll meets it first.
        queueAncOfUnknownWoman();
        String mobileId = registerCouple("Asha");

        SyncAll screen = Robolectric.buildActivity(SyncAll.class, homeIntent()).setup().get();
        screen.findViewById(R.id.sync_syncall1).performClick();
        waitForDialogs();

        // The refusal stops the run: the ANC record is marked failed, the couple is still pending
        // and nothing counts as synced.
        assertTrue(db.isRecordFailed("ANC1"));
        assertEquals("1", text(screen, R.id.tv_anc_error));
        assertEquals("1", text(screen, R.id.tv_ec_pending));
        assertEquals("0", db.getSuccessfullSyncCount());
    }

    @Test
    public void theBackgroundServiceCountsARefusalAndSendsTheNextRecordNextRound() {
        // In round one the service counts one ANC error, writes one error_record row and keeps the
        // server's message in sync_error, while the couple stays pending. In round two it sends
        // the couple, and the error count stays at 1.
        queueAncOfUnknownWoman();
        registerCouple("Meena");

        Robolectric.buildService(SmsService.class).create();
        serviceRound();
        assertEquals("1", db.getAncErrorCount());
        assertEquals(1, db.intQuery("SELECT COUNT(*) FROM error_record"));
        assertEquals("Registration_no not found", db.stringQuery("SELECT message FROM sync_error"));
        assertEquals("1", db.getEligibleCouplePendingCount());

        serviceRound();
        assertEquals("1", db.getEligibleCoupleSyncedCount());
        assertEquals("1", db.getAncErrorCount());
    }

    @Test
    public void aNewChildsRchIdComesBackOntoItsRow() {
        // The prefix 7 plus nanoTime modulo 10^11 gives at most twelve characters, and the 7 keeps
        // it apart from registerCouple's ids, which start with 9.
        String id = "7" + System.nanoTime() % 100000000000L;
        ContentValues child = new ContentValues();
        child.put("_id", id);
        // The mobile ID is the id followed by 1, and the same value goes into the queued XML.
        child.put("mobile_id", id + "1");
        child.put("cname", "Baby of Kavya");
        // crch_id starts at 0, so a 12-character value afterwards can only come from the upload.
        child.put("crch_id", "0");
        child.put("child_only", "1");
        db.getWritableDatabase().insert("preg", null, child);
        String xml = "<NewDataSet><Records>" + EC_reg.locationTags("29", "525", "401", "5301", "1", "1101", "5001",
                "60011") + "<Registration_no>";
        String xml1 = "</Registration_no>" + EC_reg.xmlTags("Name_Child", "Baby of Kavya", "Gender", "F",
                "Birth_Date", "2017-01-10", "Registration_Date", "2017-01-12", "ANM_ID", "1234", "Mobile_ID",
                id + "1") + "</Records></NewDataSet>";
        // Queued through sendGPRSNICreg, which takes the state code 29 as an extra last argument.
        db.sendGPRSNICreg(xml, xml1, 0, id + "1", "0", "SetXmlChild_registration_new", "1", "29");

        SyncAll screen = Robolectric.buildActivity(SyncAll.class, homeIntent()).setup().get();
        screen.findViewById(R.id.sync_syncall1).performClick();
        waitForDialogs();

        // The server's number comes back onto the child's preg row, 12 characters long and
        // starting with 229, and the child registration counter shows 1 synced.
        String childRch = db.stringQuery("SELECT crch_id FROM preg WHERE _id=?", id);
        assertEquals(12, childRch.length());
        assertTrue(childRch.startsWith("229"));
        assertEquals("1", text(screen, R.id.tv_child_registration_synced));
    }

    // ---------------------------------------------------------------- helpers

    /** An eligible couple saved and queued as EC_reg saves and queues it; returns its mobile ID. */
    private String registerCouple(String name) {
        // The prefix 9 plus nanoTime modulo 10^11 gives at most twelve characters. The value
        // serves as id, ec_no and mobile_id, so queries by mobile_id find this row.
        String id = "9" + System.nanoTime() % 100000000000L;
        ContentValues ec = new ContentValues();
        ec.put("id", id);
        ec.put("ec_no", id);
        ec.put("mobile_id", id);
        ec.put("name", name);
        ec.put("hname", "Ravi");
        ec.put("village_code", "60011");
        ec.put("case_no", "1");
        db.insertEcsReg(ec);
        // The XML is split at Registration_no: the first half ends with the opening tag and the
        // second starts with the closing one, leaving the number to go between them.
        String xml = "<ecxml><coupleEntryList>" + EC_reg.locationTags("29", "525", "401", "5301", "1", "1101",
                "5001", "60011") + EC_reg.xmlTags("Financial_Yr", "2016-17", "Financial_Year", "2016",
                "Date_regis", "2016-08-01") + "<Registration_no>";
        String xml1 = "</Registration_no>" + EC_reg.xmlTags("Name_wife", name, "Name_husband", "Ravi",
                "ANM_ID", "1234", "Case_no", "1", "Mobile_ID", id, "Mode", "1") + "</coupleEntryList></ecxml>";
        // The couple is queued with 0 in the slot where queueAncOfUnknownWoman passes a
        // registration number.
        db.sendGPRSNIC(xml, xml1, 0, id, "0", "SetXmlEligibleCouple_new", "1");
        return id;
    }

    /** An ANC visit queued for a woman the server does not know (it refuses it). */
    private void queueAncOfUnknownWoman() {
        // The second half holds only the mobile ID ANC1, which isRecordFailed later looks up.
        String xml = "<MAXml><motherANC>" + EC_reg.xmlTags("State_Code", "29", "Village_Code", "60011",
                "ANC_No", "1", "ANC_Date", "2016-09-05") + "<Registration_no>";
        String xml1 = "</Registration_no>" + EC_reg.xmlTags("Mobile_ID", "ANC1") + "</motherANC></MAXml>";
        // 129999999999 is a registration number the server does not hold.
        db.sendGPRSNIC(xml, xml1, 0, "ANC1", "129999999999", ANC_OF_UNKNOWN_WOMAN, "0");
    }

    /** The extras Home's "Update" tile gives SyncAll. */
    private Intent homeIntent() {
        Intent intent = new Intent(app, SyncAll.class);
        intent.putExtra("anm_id", "1234");
        intent.putExtra("state_code", "29");
        intent.putExtra("village_name", "Hosaramanahalli");
        intent.putExtra("bname", "Sunita Devi");
        intent.putExtra("language", "English");
        return intent;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until no progress dialog of the screens' AsyncTasks is showing any more. */
    private static void waitForDialogs() {
        // Waits for five quiet checks in a row, about 250 ms, because one task's dialog may close
        // before the next one opens; any showing dialog resets the count. After 60 seconds it
        // gives up, and the assertion below fails.
        long end = System.currentTimeMillis() + 60000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            quiet = dialog == null || !dialog.isShowing() ? quiet + 1 : 0;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertFalse("an AsyncTask did not finish", ShadowDialog.getLatestDialog().isShowing());
    }

    /** A JSON post the stand-in server keeps in its store (stubs/server/run/store.json), by ANM ID; null if none. */
    private static JSONObject serverPost(String api, String anmId) throws Exception {
        // The path is relative to the directory the tests run in; a missing file means the server
        // has stored nothing yet.
        File store = new File("stubs/server/run/store.json");
        if (!store.exists()) {
            return null;
        }
        JSONObject posts = new JSONObject(new String(Files.readAllBytes(store.toPath()), "UTF-8"))
                .getJSONObject("posts");
        // Posts are grouped by API name, and the first row whose anm_id matches is returned.
        JSONArray rows = posts.optJSONArray(api);
        for (int i = 0; rows != null && i < rows.length(); i++) {
            if (anmId.equals(rows.getJSONObject(i).optString("anm_id"))) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    /** A field of the server's record of one beneficiary (GetServerRegistrationDetails_Test). */
    private static String serverValue(String rchId, String mode, String field) throws Exception {
        // A SOAP 1.1 request carrying the credentials set in setUp. Mode selects the kind of
        // record, and these tests use 1 for a couple.
        SoapObject request = new SoapObject("http://tempuri.org/", "GetServerRegistrationDetails_Test");
        request.addProperty("id", "testws");
        request.addProperty("pwd", "testpass");
        request.addProperty("State_Code", "29");
        request.addProperty("Mode", mode);
        request.addProperty("Registration_no", rchId);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // dotNet makes ksoap2 write the request in the form a .NET service expects.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE("http://records.example/webservice.asmx");
        // debug keeps the raw reply in responseDump, which is parsed here with XMLParser instead
        // of ksoap2's own result.
        transport.debug = true;
        transport.call("http://tempuri.org/GetServerRegistrationDetails_Test", envelope);
        XMLParser parser = new XMLParser();
        NodeList rows = parser.getDomElement(transport.responseDump).getElementsByTagName("Records");
        // A reply without a Records element gives an empty string.
        return rows.getLength() == 0 ? "" : parser.getValue((Element) rows.item(0), field);
    }
}
