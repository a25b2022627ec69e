/*
 * Covers records saved after a couple's registration and sent under the couple's RCH number. Each
 * test queues a couple with queueCouple and saves the later record through the real list and form
 * screens. It then runs syncAll until the progress dialogs close and compares local rows with the
 * server's record fetched by serverValue. The infant test uploads the couple before saving the
 * child, while the pregnancy test saves the pregnancy first and sends both in one sync.
 */
package org.pelrevik.eanmapp.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.pelrevik.control.NumberPickerWeight;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.util.Calendar;

/**
 * A record the forms queue after the couple's registration goes up to the stand-in server and comes back in a
 * download: a delivered mother's infant, whose child RCH number comes back onto the child's row; a pregnancy
 * queued before the couple's first upload goes up after it with her RCH number.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadRecordsTest {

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
        // ANM ID 1234 matches the anm_id extra that syncAll and Preg_List receive.
        new SessionManager(app).createLoginSession("Sunita Devi", "1234");
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void infantOfADeliveredMotherGetsItsRchIdAndComesBackInTheDownload() throws Exception {
        String id = queueCouple("Pavitra");
        // The first sync gives the couple her RCH number, which the preg row below carries as
        // mcts_id.
        syncAll();
        String motherRch = db.stringQuery("SELECT rch_id FROM ecs WHERE mobile_id=?", id);

        ContentValues pw = new ContentValues();
        // A delivered mother's preg row keyed by the couple's id, with one live birth and one
        // infant.
        String[] kv = { "_id", id, "mobile_id", id, "mcts_id", motherRch, "name", "Pavitra", "village_code", "60011",
                "asha_id", "7001", "anm_id", "1234", "state_code", "29", "healthsubfacility_code", "5001",
                "financial_year", "2016-17", "dstate", "1", "dob", "2016-12-01", "live_birth", "1", "infant_no", "1",
                "child_only", "0" };
        // The array alternates column names and values.
        for (int i = 0; i < kv.length; i += 2) {
            pw.put(kv[i], kv[i + 1]);
        }
        db.getWritableDatabase().insert("preg", null, pw);
        Intent intent = new Intent(app, Infant_List.class).putExtra("asha_id", "7001").putExtra("language", "en");
        Infant_List list = Robolectric.buildActivity(Infant_List.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = list.getListView();
        // Clicking row 0 opens the infant form as a dialog, not as a new activity.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.cname)).setText("Baby Pavitra");
        ((RadioButton) form.findViewById(R.id.male)).performClick();
        ((EditText) form.findViewById(R.id.cweight)).setText("3.1");
        form.findViewById(R.id.save).performClick();
        // Saving queued the infant, and this second sync sends it.
        syncAll();

        // Nothing is left pending, and the child's RCH number is on both the mother's preg row and
        // the infant row. The server's record of the mother under Mode 7 holds the child's name
        // and that same number.
        assertEquals("0", db.getTotalPendingCount());
        String childRch = db.stringQuery("SELECT crch_id FROM preg WHERE _id=?", id);
        assertEquals(12, childRch.length());
        assertEquals(childRch, db.stringQuery("SELECT crch_id FROM infant WHERE pid=?", id));
        assertEquals("Baby Pavitra", serverValue(motherRch, "7", "Infant_Name"));
        assertEquals(childRch, serverValue(motherRch, "7", "Infant_Id"));
    }

    @Test
    public void pregnancyRegisteredBeforeTheCouplesFirstUploadGoesUpWithHerRchId() throws Exception {
        // The couple is queued but not synced, so the pregnancy is saved while she has no RCH
        // number yet.
        String id = queueCouple("Latha");
        // the extras Registration's tile gives the list
        Intent intent = new Intent(app, Preg_List.class).putExtra("anm_id", "1234").putExtra("state_code", "29")
                .putExtra("district_code", "525").putExtra("healthblock_code", "401").putExtra("taluka_code", "5301")
                .putExtra("healthfacility_code", "1101").putExtra("healthsubfacility_code", "5001")
                .putExtra("HealthFacility_Type", "1").putExtra("language", "en");
        Preg_List list = Robolectric.buildActivity(Preg_List.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = list.getListView();
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        // Clicking the couple starts Preg_reg, and the intent it recorded builds the form.
        Preg_reg form = Robolectric.buildActivity(Preg_reg.class, shadowOf(list).getNextStartedActivity()).setup().get();
        form.findViewById(R.id.date_last_lmp).performClick();
        DatePickerDialog lmp = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // The LMP date is counted back from today, so it keeps the same age whenever the test
        // runs.
        day.add(Calendar.DATE, -70);
        lmp.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button delivers the date to the form, as pressing OK would.
        lmp.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((NumberPickerWeight) form.findViewById(R.id.weight_reg)).setValue(52);
        ((Spinner) form.findViewById(R.id.delivery_planned)).setSelection(1);
        // Idling lets the spinner's posted selection callback run before the form is saved.
        shadowOf(Looper.getMainLooper()).idle();
        // next2 saves the pregnancy, and one sync then sends both the couple and the pregnancy.
        form.findViewById(R.id.next2).performClick();
        syncAll();

        assertEquals("0", db.getTotalPendingCount());
        String motherRch = db.stringQuery("SELECT rch_id FROM ecs WHERE mobile_id=?", id);
        // The pregnancy row's id is the couple's id followed by 1, and its mcts_id now holds the
        // couple's RCH number. The server returns her name under Mode 3.
        assertEquals(motherRch, db.stringQuery("SELECT mcts_id FROM preg WHERE _id=?", id + "1"));
        assertEquals("Latha", serverValue(motherRch, "3", "Name_PW"));
    }

    /** A pregnant couple saved and queued as EC_reg saves and queues it; returns its mobile ID. */
    private String queueCouple(String name) {
        // The prefix 8 plus nanoTime modulo 10^11 gives at most twelve characters.
        String id = "8" + System.nanoTime() % 100000000000L;
        // Split around Registration_no, so the couple's number can go between the two halves.
        String xml = "<ecxml><coupleEntryList>" + EC_reg.locationTags("29", "525", "1101", "401", "1", "1101", "5001",
                "60011") + EC_reg.xmlTags("Financial_Yr", "2016-17", "Date_regis", "2016-08-01") + "<Registration_no>";
        String xml1 = "</Registration_no>" + EC_reg.xmlTags("Name_wife", name, "Name_husband", "Ravi", "ANM_ID",
                "1234", "Case_no", "1", "Mobile_ID", id) + "</coupleEntryList></ecxml>";
        ContentValues ec = new ContentValues();
        String[] kv = { "id", id, "mobile_id", id, "name", name, "hname", "Ravi", "age", "24", "village_code", "60011",
                "asha_id", "7001", "case_no", "1", "pregnant", "Y" };
        for (int i = 0; i < kv.length; i += 2) {
            ec.put(kv[i], kv[i + 1]);
        }
        db.insertEcsReg(ec);
        db.sendGPRSNIC(xml, xml1, 0, id, "0", "SetXmlEligibleCouple_new", "1");
        return id;
    }

    private void syncAll() throws InterruptedException {
        Intent intent = new Intent(app, SyncAll.class).putExtra("anm_id", "1234").putExtra("state_code", "29")
                .putExtra("language", "English");
        SyncAll screen = Robolectric.buildActivity(SyncAll.class, intent).setup().get();
        screen.findViewById(R.id.sync_syncall1).performClick();
        long end = System.currentTimeMillis() + 60000;
        // Repeats 50 ms checks until five in a row find no dialog showing, or until 60 seconds
        // have passed.
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            quiet = dialog == null || !dialog.isShowing() ? quiet + 1 : 0;
        }
        assertFalse("the upload did not finish", ShadowDialog.getLatestDialog().isShowing());
    }

    /** A field of the server's record of one beneficiary (GetServerRegistrationDetails_Test). */
    private static String serverValue(String rchId, String mode, String field) throws Exception {
        // In these tests Mode 7 returns the infant's fields and Mode 3 the pregnancy's.
        SoapObject request = new SoapObject("http://tempuri.org/", "GetServerRegistrationDetails_Test");
        request.addProperty("id", "testws");
        request.addProperty("pwd", "testpass");
        request.addProperty("State_Code", "29");
        request.addProperty("Mode", mode);
        request.addProperty("Registration_no", rchId);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE transport = new HttpTransportSE("http://records.example/webservice.asmx");
        // debug keeps the raw reply in responseDump for XMLParser to read.
        transport.debug = true;
        transport.call("http://tempuri.org/GetServerRegistrationDetails_Test", envelope);
        XMLParser parser = new XMLParser();
        NodeList rows = parser.getDomElement(transport.responseDump).getElementsByTagName("Records");
        return rows.getLength() == 0 ? "" : parser.getValue((Element) rows.item(0), field);
    }
}
