/*
 * Robolectric tests that drive the eligible-couple, pregnancy, ANC, delivery, PNC, infant, search
 * and update screens, then read the database the screens wrote. Every test starts from setUp.
 * setUp wipes the DBAdapter singleton's database and seeds one sub-centre with two villages and
 * one ASHA each. Most job tests either seed rows or fill a form, open a list built with
 * registration(), tap row 0, and build the next screen from the intent the list started, so each
 * screen receives the extras its caller really sends. The checks then query the stored tables and
 * pend_web, where outgoing messages are queued by url name. The tests rely on the screens using
 * the same database that db reads.
 */
package org.pelrevik.eanmapp.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pelrevik.control.NumberPickerAge;
import org.pelrevik.control.NumberPickerFhr;
import org.pelrevik.control.NumberPickerHage;
import org.pelrevik.control.NumberPickerHemo;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Eligible couples and pregnant women, driven from their screens with the intents their
 * callers build, on a small sub-centre (two villages, one ASHA each).
 */
@RunWith(RobolectricTestRunner.class)
public class EcPwTest {

    /**
     * Fetched again in every setUp. All the row helpers below read and write through it.
     */
    DBAdapter db;

    @Before
    public void setUp() {
        db = DBAdapter.getInstance(RuntimeEnvironment.getApplication());
        // Runs before any seeding so that rows from an earlier test never leak in. Checks such as
        // an empty ecs table after a refused save depend on this.
        db.delete();
        // State code 29 and sub-facility 5001 match the values registration() passes as extras.
        insert("anm_details", "State_Code", "29", "Name", "Sunita", "SubPhc_Name", "SC Hosaramanahalli",
                "HealthSubFacility_Code", "5001");
        // Both villages hang off sub-facility 5001, so every list's village spinner offers exactly
        // these two names.
        db.insertVillageDetails("Hosaramanahalli", "60011", "5001", "SC Hosaramanahalli");
        db.insertVillageDetails("Bettadapura", "60013", "5001", "SC Hosaramanahalli");
        // Lakshmi (7001) serves 60011 and Geetha (7002) serves 60013. The EC list test expects the
        // ASHA spinner to follow the village to these names.
        db.insertAshaDetails("60011", "Lakshmi", "9876500001", "7001");
        db.insertAshaDetails("60013", "Geetha", "9876500002", "7002");
    }

    /**
     * Takes alternating column/value pairs, all stored as strings. An odd count throws at kv[i +
     * 1]. A failed insert returns -1, which is ignored, so such a row is simply missing.
     */
    void insert(String table, String... kv) {
        ContentValues cv = new ContentValues();
        for (int i = 0; i < kv.length; i += 2) {
            cv.put(kv[i], kv[i + 1]);
        }
        db.getWritableDatabase().insert(table, null, cv);
    }

    /**
     * Meant for COUNT(*) queries, which always return one row. The moveToFirst result is not
     * checked, so a query with no rows would throw at getInt.
     */
    int count(String sql, String... args) {
        Cursor c = db.getReadableDatabase().rawQuery(sql, args);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    /**
     * Returns column 0 of the first row, or null when nothing matches. Callers that concatenate
     * msg || rch_id || msg1 get null whenever any of the three is NULL, because SQLite's || yields
     * NULL then.
     */
    String value(String sql, String... args) {
        Cursor c = db.getReadableDatabase().rawQuery(sql, args);
        String v = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return v;
    }

    /** The extras Registration's tiles pass. */
    Intent registration(Class<?> screen) {
        // All extras are strings. asha_id 7001 and village_code 60011 are what a new couple is
        // filed under, as the first EC test asserts.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        String[] kv = { "asha_id", "7001", "village", "Hosaramanahalli", "subcenter", "SC Hosaramanahalli",
                "anm_id", "1234", "language", "en", "state_code", "29", "district_code", "555",
                "healthblock_code", "77", "healthfacility_code", "300", "healthsubfacility_code", "5001",
                "village_code", "60011", "taluka_code", "5555", "HealthFacility_Type", "3" };
        // Same pair walk as insert: even indexes are keys, the odd ones after them are values.
        for (int k = 0; k < kv.length; k += 2) {
            i.putExtra(kv[k], kv[k + 1]);
        }
        return i;
    }

    /**
     * Today minus days in the local calendar, formatted with Locale.US so the digits are ASCII. A
     * negative argument gives a future date: daysAgo(100 - 280) is 180 days ahead, the EDD of an
     * LMP 100 days back.
     */
    static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    void idle() {
        // Runs everything queued on the main looper, so dialogs, spinner callbacks and list
        // refreshes posted by the screens take effect before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the date button and picks the date (days before today) in the dialog it opens. */
    void pickDate(Activity activity, int buttonId, int daysAgo) {
        activity.findViewById(buttonId).performClick();
        // Lets the dialog the click opened become the latest dialog before it is fetched.
        idle();
        // Assumes the button opens a DatePickerDialog. Any other dialog type would throw
        // ClassCastException here.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -daysAgo);
        // Calendar.MONTH is 0-based, as updateDate expects, so it is passed unchanged.
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Pressing OK fires the screen's date listener. That listener may still refuse the date,
        // and two tests rely on it doing so.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets whatever the listener posted run before the field is checked.
        idle();
    }

    void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Uses performClick rather than setChecked so the radio group's click and check listeners run
     * as they would for a tap.
     */
    void check(Activity activity, int id) {
        ((RadioButton) activity.findViewById(id)).performClick();
    }

    String alert() {
        // Gives the message of the most recent AlertDialog, or null if none has been shown in this
        // test.
        return ShadowAlertDialog.getLatestAlertDialog() == null ? null
                : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The rows a list shows once its village spinner is on the village. */
    int listed(Activity list, String village) {
        idle();
        android.widget.Spinner villages = (android.widget.Spinner) list.findViewById(R.id.village);
        // Finds the village's position in the spinner's adapter. The selection callback is
        // delivered through the looper, which is why the overload below idles before counting.
        villages.setSelection(((android.widget.ArrayAdapter<String>) villages.getAdapter()).getPosition(village));
        return listed(list);
    }

    int listed(Activity list) {
        idle();
        // Uses the framework id android.R.id.list, which the list screens' ListViews carry.
        return ((ListView) list.findViewById(android.R.id.list)).getAdapter().getCount();
    }

    /** An EC as the first download stores it. */
    void seedEc(String id, String name, String village, String pregnant) {
        // The id doubles as ec_no and mobile_id. rch_id takes the id's last two digits, so
        // "2912341" gives "129000000041", the rchId the Aadhaar-update test passes. Tests set
        // pregnant to N, Y or S, and S is what a saved delivery leaves.
        insert("ecs", "id", id, "ec_no", id, "mobile_id", id, "rch_id", "1290000000" + id.substring(id.length() - 2),
                "name", name, "hname", "Ravi", "age", "24", "hage", "28", "mobile", "9876511111", "village_code", village,
                "asha_id", "7001", "survey_date", daysAgo(400), "ex_text2", daysAgo(400), "financial_year", "2023-24",
                "visit_no", "0", "pregnant", pregnant, "case_no", "1", "address", "Main street");
    }

    /** A pregnancy going on (LMP the given days ago). */
    void seedPw(String id, String name, int lmpDaysAgo) {
        // ec_id drops the last character, so pregnancy "29123411" belongs to couple "2912341".
        // mcts_id becomes "12900000029123411", the Registration_no the ANC payload must carry.
        // Every seeded pregnancy is in village 60011 under ASHA 7001, so it lists under
        // Hosaramanahalli.
        insert("preg", "_id", id, "ec_id", id.substring(0, id.length() - 1), "mcts_id", "129000000" + id, "name", name,
                "hname", "Ravi", "age", "24", "mobile", "9876511111", "village_code", "60011", "asha_id", "7001",
                "lmp", daysAgo(lmpDaysAgo), "edd", daysAgo(lmpDaysAgo - 280), "child_only", "0", "dstate", "0",
                "anc_checkup", "0", "case_no", "1", "financial_year", "2024-25", "state_code", "29", "anm_id", "1234");
    }

    // ---- jobs ----

    @Test
    public void registeredCoupleIsQueuedAndShowsInEcList() {
        // setup() runs create, start and resume, so the form is fully built before it is filled.
        Activity form = Robolectric.buildActivity(EC_reg.class, registration(EC_reg.class)).setup().get();
        idle();
        type(form, R.id.name, "Kavya");
        type(form, R.id.hname, "Ravi");
        type(form, R.id.address, "Temple road");
        ((NumberPickerAge) form.findViewById(R.id.age)).setValue(24);
        ((NumberPickerHage) form.findViewById(R.id.hage)).setValue(29);
        // Answers "not pregnant", so the save stays on the plain couple path.
        check(form, R.id.pregnantn);
        form.findViewById(R.id.save).performClick();

        // Neither value was typed into the form. Both come from the intent extras.
        assertEquals("60011", value("SELECT village_code FROM ecs WHERE name='Kavya'"));
        assertEquals("7001", value("SELECT asha_id FROM ecs WHERE name='Kavya'"));
        // The queued message is split over msg, rch_id and msg1. Concatenating the three rebuilds
        // the whole payload.
        String xml = value("SELECT msg || rch_id || msg1 FROM pend_web WHERE url='SetXmlEligibleCouple_new'");
        assertTrue(xml, xml.contains("<Name_wife>Kavya</Name_wife>") && xml.contains("<Mode>1</Mode></coupleEntryList>"));
        // A successful save closes the form.
        assertTrue(form.isFinishing());

        Activity list = Robolectric.buildActivity(EcList.class, registration(EcList.class)).setup().get();
        // The ASHA spinner follows the village: Lakshmi for Hosaramanahalli, Geetha for
        // Bettadapura, where the new couple does not appear.
        assertEquals(1, listed(list, "Hosaramanahalli"));
        assertEquals("Lakshmi", ((android.widget.Spinner) list.findViewById(R.id.asha)).getSelectedItem());
        assertEquals(0, listed(list, "Bettadapura"));
        assertEquals("Geetha", ((android.widget.Spinner) list.findViewById(R.id.asha)).getSelectedItem());
    }

    @Test
    public void ecFormRefusesAnEmptyName() {
        Activity form = Robolectric.buildActivity(EC_reg.class, registration(EC_reg.class)).setup().get();
        // Nothing is filled, so save must stop at the name check, show EnterName and write no row.
        form.findViewById(R.id.save).performClick();
        assertEquals(form.getString(R.string.EnterName), alert());
        assertEquals(0, count("SELECT COUNT(*) FROM ecs"));
    }

    @Test
    public void trackingVisitOfAPregnantCoupleGoesOnToPregnancyRegistration() {
        // Not pregnant yet, so tapping her row opens the tracking visit.
        seedEc("2912341", "Kavya", "60011", "N");
        Activity list = Robolectric.buildActivity(EcList.class, registration(EcList.class)).setup().get();
        listed(list, "Hosaramanahalli");
        ListView rows = (ListView) list.findViewById(android.R.id.list);
        // performItemClick needs a real row view, so one is built from the adapter for position 0.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent tracking = shadowOf(list).getNextStartedActivity();
        assertEquals(Ec_tracking.class.getName(), tracking.getComponent().getClassName());

        Activity visit = Robolectric.buildActivity(Ec_tracking.class, tracking).setup().get();
        idle();
        // Meeting yesterday. Pregnant yes, test done yes, result positive yes: that path leads on
        // to pregnancy registration.
        pickDate(visit, R.id.date_meeting, 1);
        check(visit, R.id.pregnanty);
        check(visit, R.id.pregnancy_testy);
        check(visit, R.id.test_resulty);
        visit.findViewById(R.id.cont).performClick();

        // The first tracking visit is stored as visit_no 1. The couple's pregnant flag turns from
        // N to Y, and the visit is queued for upload.
        assertEquals(1, count("SELECT COUNT(*) FROM ecs_tracking WHERE ec_id='2912341' AND visit_no='1'"));
        assertEquals("Y", value("SELECT pregnant FROM ecs WHERE id='2912341'"));
        assertEquals(1, count("SELECT COUNT(*) FROM pend_web WHERE url='SetXmlEligibleCouple_tracking'"));
        Intent preg = shadowOf(visit).getNextStartedActivity();
        assertEquals(Preg_reg.class.getName(), preg.getComponent().getClassName());
    }

    @Test
    public void trackingScreenListsEachVisitsTestStatusAndResult() {
        seedEc("2912341", "Kavya", "60011", "N");
        // A past visit is inserted directly, with the test done but negative. The tracking screen
        // must show both values in its visit history.
        insert("ecs_tracking", "ec_id", "2912341", "visit_no", "1", "visit_date", daysAgo(30), "pregnant", "N",
                "pregnant_test", "Y", "preg_result", "Negative");
        Activity list = Robolectric.buildActivity(EcList.class, registration(EcList.class)).setup().get();
        listed(list, "Hosaramanahalli");
        ListView rows = (ListView) list.findViewById(android.R.id.list);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Activity visit = Robolectric.buildActivity(Ec_tracking.class, shadowOf(list).getNextStartedActivity()).setup().get();
        idle();

        ListView visits = (ListView) visit.findViewById(R.id.lv_visits);
        // Builds row 0 of the history list without a parent to read its text views.
        View row = visits.getAdapter().getView(0, null, visits);
        assertEquals("Y", ((TextView) row.findViewById(R.id.tv_item_pregnancy_test_status)).getText().toString());
        assertEquals("Negative", ((TextView) row.findViewById(R.id.tv_item_pregnancy_test_result)).getText().toString());
    }

    @Test
    public void registeredPregnancyShowsInPregAndAncListsAndIsQueued() {
        // Flagged Y, so the couple appears in the pregnancy list waiting to be registered.
        seedEc("2912341", "Kavya", "60011", "Y");
        Activity pregList = Robolectric.buildActivity(Preg_List.class, registration(Preg_List.class)).setup().get();
        assertEquals(1, listed(pregList, "Hosaramanahalli"));
        ListView rows = (ListView) pregList.findViewById(android.R.id.list);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent intent = shadowOf(pregList).getNextStartedActivity();

        Activity form = Robolectric.buildActivity(Preg_reg.class, intent).setup().get();
        idle();
        pickDate(form, R.id.date_reg, 1);
        // LMP 70 days ago and registration yesterday, so the registration date lies after the LMP.
        pickDate(form, R.id.date_last_lmp, 70);
        ((org.pelrevik.control.NumberPickerWeight) form.findViewById(R.id.weight_reg)).setValue(52);
        android.widget.Spinner place = (android.widget.Spinner) form.findViewById(R.id.delivery_planned);
        // Position 1 of the planned-place spinner is chosen. idle lets its listener run before the
        // free-text field is filled with the place name.
        place.setSelection(1);
        idle();
        type(form, R.id.et_dplannedOther, "Hunsur");
        check(form, R.id.jsyy);
        check(form, R.id.blood_testy);
        form.findViewById(R.id.next2).performClick();

        // The pregnancy id is the couple id with "1" appended: 2912341 becomes 29123411.
        assertEquals(daysAgo(70), value("SELECT lmp FROM preg WHERE _id='29123411'"));
        // Expected place_name/hiv_test/blood_group_test/jsy, joined with slashes.
        assertEquals("Hunsur/False/1/Y", value("SELECT place_name || '/' || hiv_test || '/' || blood_group_test || '/' "
                + "|| jsy FROM preg_reg WHERE pid='29123411'"));
        // EDD is LMP plus 280 days: daysAgo(70 - 280), that is 210 days from today.
        assertEquals(daysAgo(70 - 280), value("SELECT edd_date FROM preg_reg WHERE pid='29123411'"));
        // 24 when the couple was registered 400 days ago, so 25 now, however often the date is picked
        Calendar born = Calendar.getInstance();
        // Today minus 25 whole years is the birth date the form is expected to store and send.
        born.add(Calendar.YEAR, -25);
        String dob = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(born.getTime());
        assertEquals(dob, value("SELECT dob FROM preg_reg WHERE pid='29123411'"));
        assertEquals(1, count("SELECT COUNT(*) FROM pend_web WHERE url='SetXmlMother_registration_new'"));
        String xml = value("SELECT msg || rch_id || msg1 FROM pend_web WHERE url='SetXmlMother_registration_new'");
        assertTrue(xml, xml.contains("<Birth_Date>" + dob + "</Birth_Date>"));
        assertEquals(1, count("SELECT COUNT(*) FROM pend_web WHERE url='SetXmlMother_medical_new'"));
        // Once registered, she appears in the ANC list and is still counted in the pregnancy list.
        Activity ancList = Robolectric.buildActivity(Anc_List.class, registration(Anc_List.class)).setup().get();
        assertEquals(1, listed(ancList, "Hosaramanahalli"));
        assertEquals(1, listed(Robolectric.buildActivity(Preg_List.class, registration(Preg_List.class)).setup().get(),
                "Hosaramanahalli"));
    }

    @Test
    public void ancVisitFromTheAncListIsSavedAndQueued() {
        // LMP 100 days ago, no visits yet (anc_checkup 0).
        seedPw("29123411", "Kavya", 100);
        Activity list = Robolectric.buildActivity(Anc_List.class, registration(Anc_List.class)).setup().get();
        listed(list, "Hosaramanahalli");
        ListView rows = (ListView) list.findViewById(android.R.id.list);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();

        Activity visit = Robolectric.buildActivity(Anc_visit.class, intent).setup().get();
        pickDate(visit, R.id.date_anc, 2);
        ((org.pelrevik.control.NumberPickerWeight) visit.findViewById(R.id.weight)).setValue(54);
        type(visit, R.id.sys, "120");
        type(visit, R.id.dia, "80");
        // typed with the on-screen keyboard: no key events reach the pickers' fields
        EditText fhr = ((NumberPickerFhr) visit.findViewById(R.id.fhr)).valueText;
        // Focus is given before the text is set, as a user typing would do, so the picker sees its
        // field being edited.
        fhr.requestFocus();
        fhr.setText("140");
        EditText hb = ((NumberPickerHemo) visit.findViewById(R.id.hb)).valueText;
        hb.requestFocus();
        hb.setText("11.5");
        check(visit, R.id.tt1);
        visit.findViewById(R.id.save).performClick();

        // anc_checkup counts the visits, here 0 becoming 1. anc1_date takes the first visit's
        // date.
        assertEquals("1", value("SELECT anc_checkup FROM preg WHERE _id='29123411'"));
        assertEquals(daysAgo(2), value("SELECT anc1_date FROM preg WHERE _id='29123411'"));
        assertEquals("120", value("SELECT sys FROM anc WHERE pid='29123411' AND visit_no='1'"));
        assertEquals("140/11.5", value("SELECT foetal_heart_rate || '/' || hb FROM anc WHERE pid='29123411' AND visit_no='1'"));
        String xml = value("SELECT msg || rch_id || msg1 FROM pend_web WHERE url='SetXmlMother_ANC_new'");
        // Registration_no is the seeded mcts_id and ANC_No the new visit number.
        assertTrue(xml, xml.contains("<Registration_no>12900000029123411</Registration_no><ANC_No>1</ANC_No>"));
        assertTrue(xml, xml.contains("<Hb_gm>11.5</Hb_gm>") && xml.contains("<Abdoman_FHS>140</Abdoman_FHS>"));
    }

    @Test
    public void ancVisitDateBeforeTheLmpIsRefused() {
        seedPw("29123411", "Kavya", 100);
        // Built by hand with only _id and asha_id, which is enough for the date check.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Anc_visit.class).putExtra("_id", "29123411")
                .putExtra("asha_id", "7001");
        Activity visit = Robolectric.buildActivity(Anc_visit.class, intent).setup().get();
        // 120 days ago falls before the LMP of 100 days ago, so the picker leaves the ANC date
        // empty. Save then shows msgVisit and stores nothing.
        pickDate(visit, R.id.date_anc, 120);
        assertEquals("", ((EditText) visit.findViewById(R.id.anc_date)).getText().toString());
        visit.findViewById(R.id.save).performClick();
        assertEquals(visit.getString(R.string.msgVisit), alert());
        assertEquals(0, count("SELECT COUNT(*) FROM anc"));
    }

    @Test
    public void deliveryOfTwinsGivesTheSecondChildItsOwnRow() {
        // LMP 275 days ago, near term.
        seedPw("29123421", "Meena", 275);
        // A minimal couple row with the id that seedPw derives (2912342), so the delivery has a
        // couple whose flag it can set.
        insert("ecs", "id", "2912342", "name", "Meena", "pregnant", "Y");
        deliverFirstOf("Hosaramanahalli", 2);

        assertEquals("1", value("SELECT dstate FROM preg WHERE _id='29123421'"));
        // The second child gets its own child_only row, keyed by the pregnancy id plus the infant
        // number: 29123421 + 2.
        assertEquals("2", value("SELECT infant_no FROM preg WHERE _id='291234212' AND child_only='1'"));
        assertEquals("2/2", value("SELECT delivery_outcomes || '/' || live_birth FROM delivery WHERE pid='29123421'"));
        // After delivery the couple's flag is S.
        assertEquals("S", value("SELECT pregnant FROM ecs WHERE id='2912342'"));
        assertEquals(1, count("SELECT COUNT(*) FROM pend_web WHERE url='SetXmlMother_delivery_new'"));
    }

    @Test
    public void aTwinsSerialNumberIsSavedAndQueued() {
        // Reuses the twins delivery as setup, so its assertions run first.
        deliveryOfTwinsGivesTheSecondChildItsOwnRow();
        // Gives the second child an RCH id. The serial-number list and the payload below both
        // carry it.
        db.InsertInfantRCH("291234212", "229000000099");
        Activity list = Robolectric.buildActivity(SrNoUpdateActivity.class, registration(SrNoUpdateActivity.class)).setup().get();
        listed(list, "Hosaramanahalli");
        ListView rows = (ListView) list.findViewById(android.R.id.list);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_sr_no)).setText("7");
        dialog.findViewById(R.id.bt_submit).performClick();

        assertEquals("7", value("SELECT rchSrNo FROM preg WHERE _id='291234212'"));
        String xml = value("SELECT msg || rch_id || msg1 FROM pend_web WHERE url='SetXmlChild_registration_new'");
        assertTrue(xml, xml.contains("<Register_srno>7</Register_srno><Registration_no>229000000099</Registration_no>"));
    }

    @Test
    public void motherPncVisitIsSavedAndQueued() {
        seedPw("29123421", "Meena", 290);
        // Delivered 5 days ago. The UPDATE has no WHERE clause, which here touches only the one
        // seeded pregnancy.
        db.getWritableDatabase().execSQL("UPDATE preg SET dstate='1', dob=?", new Object[] { daysAgo(5) });
        Activity list = Robolectric.buildActivity(PncVisit_List.class, registration(PncVisit_List.class)).setup().get();
        listed(list, "Hosaramanahalli");
        ListView rows = (ListView) list.findViewById(android.R.id.list);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();

        Activity form = Robolectric.buildActivity(PncVisit.class, intent).setup().get();
        idle();
        // The village and visit number are chosen on the form itself. Then the date is set, and no
        // danger sign, no method and no death are answered.
        select(form, R.id.village, "Hosaramanahalli");
        select(form, R.id.pnc, "3");
        pickDate(form, R.id.date_pnc, 2);
        check(form, R.id.dangersignn);
        check(form, R.id.methodn);
        check(form, R.id.deathn);
        form.findViewById(R.id.save).performClick();

        // pnc_checkup counts the PNC visits done, here the first.
        assertEquals("1", value("SELECT pnc_checkup FROM preg WHERE _id='29123421'"));
        assertEquals(1, count("SELECT COUNT(*) FROM pnc WHERE pid='29123421'"));
        assertEquals(1, count("SELECT COUNT(*) FROM pend_web WHERE url='SetXmlMother_pnc'"));
    }

    @Test
    public void infantDetailsOfADeliveredMotherAreQueued() {
        seedPw("29123421", "Meena", 290);
        // Delivered 3 days ago with one live birth. That makes her the one mother waiting for
        // infant details.
        db.getWritableDatabase().execSQL("UPDATE preg SET dstate='1', dob=?, live_birth='1'", new Object[] { daysAgo(3) });
        Activity list = Robolectric.buildActivity(Infant_List.class, registration(Infant_List.class)).setup().get();
        // This list is counted without a village selection.
        assertEquals(1, listed(list));
        ListView rows = (ListView) list.findViewById(android.R.id.list);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        android.app.Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.cname)).setText("Baby Meena");
        ((RadioButton) form.findViewById(R.id.female)).performClick();
        ((EditText) form.findViewById(R.id.cweight)).setText("2.9");
        ((android.widget.CheckBox) form.findViewById(R.id.bcg)).setChecked(true);
        // The infant form is a dialog opened by the row tap. Its save writes the infant row and
        // queues the payload.
        form.findViewById(R.id.save).performClick();

        assertEquals("F", value("SELECT csex FROM infant WHERE pid='29123421' AND infant_no='1'"));
        // With BCG ticked, bcg0 on the mother's row gets the birth date, 3 days ago, not today.
        assertEquals(daysAgo(3), value("SELECT bcg0 FROM preg WHERE _id='29123421'"));
        String xml = value("SELECT msg || rch_id || msg1 FROM pend_web WHERE url='SetXmlMother_infant_new'");
        assertTrue(xml, xml.contains("<Infant_No>1</Infant_No><Infant_Name>Baby Meena</Infant_Name>"));
        // Once the details are saved, the mother drops out of the list. listed idles first so the
        // refreshed list is counted.
        assertEquals(0, listed(list));
    }

    @Test
    public void outcomeListsShowAbortionsMaternalAndInfantDeaths() {
        seedPw("29123411", "Kavya", 100);
        seedPw("29123421", "Meena", 100);
        // A child-only row with a death date, for the infant-death list.
        insert("preg", "_id", "29123431", "name", "Asha", "child_only", "1", "crch_id", "229000000001",
                "cname", "Baby", "cdeath_date", daysAgo(3), "village_code", "60011");
        db.getWritableDatabase().execSQL("UPDATE preg SET abortion='1' WHERE _id='29123411'");
        // metarnal_death is the column name as stored. Each outcome list must show exactly its one
        // row.
        db.getWritableDatabase().execSQL("UPDATE preg SET metarnal_death='1' WHERE _id='29123421'");
        assertEquals(1, listed(Robolectric.buildActivity(Abortion_list.class, registration(Abortion_list.class))
                .setup().get(), "Hosaramanahalli"));
        assertEquals(1, listed(Robolectric.buildActivity(MaternalDeath_list.class,
                registration(MaternalDeath_list.class)).setup().get(), "Hosaramanahalli"));
        assertEquals(1, listed(Robolectric.buildActivity(InfantDeath_list.class,
                registration(InfantDeath_list.class)).setup().get(), "Hosaramanahalli"));
    }

    @Test
    public void offlineSearchByNameOpensTheTappedCouple() {
        seedEc("2912341", "Kavya", "60011", "N");
        // Both wives' names start with "Kav" and share the husband's name and mobile, so the
        // search must return both.
        seedEc("2912342", "Kavitha", "60011", "N");
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network makes the search run offline against the local tables.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity search = Robolectric.buildActivity(Advance_search_pw.class, registration(Advance_search_pw.class))
                .setup().get();
        idle();
        type(search, R.id.wife_name, "Kav");
        type(search, R.id.husband_name, "Ravi");
        type(search, R.id.mobile, "9876511111");
        search.findViewById(R.id.ad_search_save).performClick();
        idle();
        android.app.Dialog results = ShadowDialog.getLatestDialog();
        ListView rows = (ListView) results.findViewById(R.id.pw_direct_list);
        assertEquals(2, rows.getAdapter().getCount());
        // Position 1 holds Kavya (2912341), as the extra checked below shows.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchEcDetailedActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2912341", detail.getStringExtra("id"));
    }

    @Test
    public void pendingListEditOpensTheCouplesForm() {
        seedEc("2912341", "Kavya", "60011", "N");
        // no screen hosts the pending list yet: it is built as a host would, a group per kind of record
        java.util.HashMap<String, java.util.List<String>> rows = new java.util.HashMap<String, java.util.List<String>>();
        // One EC child row as a single comma-joined string: name, two ids, mobile, husband's name.
        rows.put("EC", java.util.Arrays.asList("Kavya,2912341,2912341,9876511111,Ravi"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // getChildView is called with null convertView and parent, so the adapter inflates the row
        // itself.
        new SyncExpandablePendingListAdapter(host, java.util.Arrays.asList("EC"), rows).getChildView(0, 0, true, null, null)
                .findViewById(R.id.btnEdit).performClick();
        Intent edit = shadowOf(host).getNextStartedActivity();
        // ex_text2 is not in the row string, only in the seeded ecs row (400 days ago). The edit
        // action therefore reads the couple from the database.
        assertEquals(daysAgo(400), edit.getStringExtra("ex_text2"));
        Activity form = Robolectric.buildActivity(EC_reg.class, edit).setup().get();
        assertEquals("Kavya", ((EditText) form.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void aadhaarAndBankDetailsAreUpdated() {
        seedEc("2912341", "Kavya", "60011", "N");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateDetailsDialogActivity.class)
                .putExtra("jsonInfo", "{\"_id\":\"1\",\"name\":\"Kavya\",\"rchId\":\"129000000041\"}")
                .putExtra("isEdit", true);
        Activity form = Robolectric.buildActivity(UpdateDetailsDialogActivity.class, intent).setup().get();
        type(form, R.id.et_aadhar, "123456789012");
        type(form, R.id.et_acc_no, "12345678901");
        ((EditText) form.findViewById(R.id.act_bank_name)).setText("State Bank");
        form.findViewById(R.id.bt_submit).performClick();
        assertEquals("123456789012", value("SELECT adhar FROM ecs WHERE id='2912341'"));
        assertEquals("12345678901", value("SELECT acc_no FROM ecs WHERE id='2912341'"));
    }

    @Test
    public void coupleWhosePregnancyEndedIsDueForReRegistration() {
        // S counts as due for re-registration and N does not, so one row lists.
        seedEc("2912341", "Kavya", "60011", "S");
        seedEc("2912342", "Meena", "60011", "N");
        assertEquals(1, listed(Robolectric.buildActivity(ECReReg_list.class, registration(ECReReg_list.class))
                .setup().get(), "Hosaramanahalli"));
    }

    // ---- rules ----

    @Test
    public void pncListHoldsOnlyMothersWithinFortyTwoDaysOfDelivery() {
        // The rule tests call DBAdapter queries directly rather than going through screens.
        seedPw("29123411", "Kavya", 300);
        seedPw("29123421", "Meena", 330);
        db.getWritableDatabase().execSQL("UPDATE preg SET dstate='1', dob=? WHERE _id='29123411'", new Object[] { daysAgo(10) });
        // Delivered 10 and 50 days ago. Only the first is within 42 days.
        db.getWritableDatabase().execSQL("UPDATE preg SET dstate='1', dob=? WHERE _id='29123421'", new Object[] { daysAgo(50) });
        Cursor c = db.getAllPncVisitList();
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("Kavya", c.getString(c.getColumnIndex("name")));
        c.close();
    }

    @Test
    public void ancListIsInOrderOfDueDateAndDropsDeliveredMothers() {
        seedPw("29123411", "Kavya", 100);
        seedPw("29123421", "Meena", 200);
        seedPw("29123431", "Asha", 150);
        // Asha delivered, so only two remain. Meena's LMP, 200 days back, gives the earliest EDD,
        // so she comes first.
        db.getWritableDatabase().execSQL("UPDATE preg SET dstate='1' WHERE _id='29123431'");
        Cursor c = db.getAllAncList();
        assertEquals(2, c.getCount());
        c.moveToFirst();
        assertEquals("Meena", c.getString(c.getColumnIndex("name")));
        c.close();
    }

    @Test
    public void registrationDateBeforeTheCouplesIsRefused() {
        seedEc("2912341", "Kavya", "60011", "Y");
        // survey_date 10 days ago is the couple's registration date. A pregnancy registration
        // before it must be refused.
        Intent intent = registration(Preg_reg.class).putExtra("id", "2912341").putExtra("age", "24")
                .putExtra("survey_date", daysAgo(10));
        Activity form = Robolectric.buildActivity(Preg_reg.class, intent).setup().get();
        String today = ((EditText) form.findViewById(R.id.reg_date)).getText().toString();
        // 20 days ago is before the survey date, so reg_date keeps its prefilled value.
        pickDate(form, R.id.date_reg, 20);
        assertEquals(today, ((EditText) form.findViewById(R.id.reg_date)).getText().toString());
    }

    @Test
    public void ageGrowsByTheWholeYearsSinceTheCouplesRegistration() throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Whole years from 2022-06-01: by 2024-06-10 the second anniversary has passed (2), and on
        // 2024-05-31 it has not (1).
        assertEquals(2, Preg_reg.getDiffYears(f.parse("2024-06-10"), f.parse("2022-06-01")));
        assertEquals(1, Preg_reg.getDiffYears(f.parse("2024-05-31"), f.parse("2022-06-01")));
    }

    void select(Activity activity, int spinnerId, String label) {
        // Compares each item's toString with the label. When the label occurs more than once, the
        // last match wins. When it is absent, the selection stays as it was.
        android.widget.Spinner spinner = (android.widget.Spinner) activity.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (label.equals(spinner.getItemAtPosition(i).toString())) {
                spinner.setSelection(i);
            }
        }
        // Lets the selection listener run so dependent spinners and fields refill.
        idle();
    }

    @Test
    public void onlineSearchImportsTheServersPregnantWoman() throws Exception {
        // The application object holds the web-service credentials the online search reads.
        GlobalVariable app = (GlobalVariable) RuntimeEnvironment.getApplication();
        app.setWebserviceId("testws");
        app.setWebservicePwd("testpass");
        Activity search = Robolectric.buildActivity(Advance_search_pw.class, registration(Advance_search_pw.class))
                .setup().get();
        idle();
        type(search, R.id.wife_name, "Shobha");
        type(search, R.id.husband_name, "Mahesh");
        type(search, R.id.mobile, "9876522222");
        search.findViewById(R.id.search_online).performClick();
        ListView rows = null;
        // The online search answers off the main thread. This loop sleeps and drains the looper,
        // up to 100 times 100 ms, until the results dialog appears.
        for (int i = 0; i < 100 && rows == null; i++) {
            Thread.sleep(100);
            idle();
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            rows = d == null ? null : (ListView) d.findViewById(R.id.searchpw_direct_list);
        }
        assertEquals(1, rows.getAdapter().getCount());
        // Tapping the server's result imports her. Up to 15 s more is polled for the detail screen
        // to start.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent detail = null;
        for (int i = 0; i < 150 && detail == null; i++) {
            Thread.sleep(100);
            idle();
            detail = shadowOf(search).getNextStartedActivity();
        }
        assertEquals(SearchPWDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The imported pregnancy is stored under the RCH id the server returned, and the detail
        // screen is opened with that row's _id.
        assertTrue(db.isRCHIDExistInPreg("129000000002"));
        assertEquals(detail.getStringExtra("id"), value("SELECT _id FROM preg WHERE mcts_id='129000000002'"));
    }

    @Test
    public void directRegistrationQueuesTheCoupleWithHerPregnancy() {
        // Registers Roopa with an LMP 60 days back.
        registerDirectly(60);

        // One direct registration creates both the couple and the pregnancy, and queues a single
        // combined payload.
        assertEquals("Y", value("SELECT pregnant FROM ecs WHERE name='Roopa'"));
        assertEquals(daysAgo(60), value("SELECT lmp FROM preg WHERE name='Roopa'"));
        String xml = value("SELECT msg || rch_id || msg1 FROM pend_web WHERE url='SetXmlPWDirectData_Entry'");
        assertTrue(xml, xml.contains("<Name_wife>Roopa</Name_wife>") && xml.contains("<LMP_Date>" + daysAgo(60)));
    }

    @Test
    public void deliveryAndDeathOfADirectRegisteredWomanReachHerCouple() {
        // LMP 200 days ago, so she is listed for delivery.
        registerDirectly(200);
        // She was filed under Geetha, so she lists in Bettadapura.
        deliverFirstOf("Bettadapura", 1);
        assertEquals("S", value("SELECT pregnant FROM ecs WHERE name='Roopa'"));

        Activity list = Robolectric.buildActivity(PncVisit_List.class, registration(PncVisit_List.class)).setup().get();
        listed(list, "Bettadapura");
        ListView rows = (ListView) list.findViewById(android.R.id.list);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Activity form = Robolectric.buildActivity(PncVisit.class, shadowOf(list).getNextStartedActivity()).setup().get();
        idle();
        select(form, R.id.pnc, "1");
        pickDate(form, R.id.date_pnc, 0);
        check(form, R.id.dangersignn);
        check(form, R.id.methodn);
        // A maternal death, dated today, from bleeding in hospital. The save must carry it through
        // to her couple row.
        check(form, R.id.deathy);
        pickDate(form, R.id.date_death, 0);
        select(form, R.id.death_cause, "Bleeding");
        check(form, R.id.hospital);
        form.findViewById(R.id.save).performClick();
        assertEquals("1", value("SELECT metarnal_death FROM ecs WHERE name='Roopa'"));
    }

    /** Delivery_List ▸ the village's first woman ▸ Delivery, saved: born yesterday at home, by the ANM. */
    private void deliverFirstOf(String village, int births) {
        // births sets both total and live births. The form's village is selected to match the
        // list.
        Activity list = Robolectric.buildActivity(Delivery_List.class, registration(Delivery_List.class)).setup().get();
        listed(list, village);
        ListView rows = (ListView) list.findViewById(android.R.id.list);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Activity form = Robolectric.buildActivity(Delivery.class, shadowOf(list).getNextStartedActivity()).setup().get();
        idle();
        select(form, R.id.village, village);
        pickDate(form, R.id.date_dob, 1);
        select(form, R.id.dplace, "Home");
        type(form, R.id.dlocation, "Home");
        select(form, R.id.delivery_man, "ANM");
        select(form, R.id.dtype, "Normal");
        check(form, R.id.compn);
        ((org.pelrevik.control.NumberPickerDelivery) form.findViewById(R.id.total_birth)).setValue(births);
        ((org.pelrevik.control.NumberPickerDelivery) form.findViewById(R.id.live_birth)).setValue(births);
        form.findViewById(R.id.save).performClick();
    }

    /** Fills and saves DirectPWReg: Roopa, registered yesterday by Geetha (Bettadapura). */
    void registerDirectly(int lmpDaysAgo) {
        // Geetha is chosen on the form although the intent names ASHA 7001 in Hosaramanahalli, and
        // later lists find Roopa under Bettadapura.
        Activity form = Robolectric.buildActivity(DirectPWReg.class, registration(DirectPWReg.class)).setup().get();
        idle();
        pickDate(form, R.id.date_reg, 1);
        pickDate(form, R.id.date_last_lmp, lmpDaysAgo);
        type(form, R.id.et_name_woman, "Roopa");
        type(form, R.id.hname, "Mohan");
        type(form, R.id.address, "Fort road");
        type(form, R.id.mobile, "9876577777");
        type(form, R.id.rchSr_no, "12");
        select(form, R.id.whose_mobile, "Self");
        select(form, R.id.asha, "Geetha");
        ((NumberPickerAge) form.findViewById(R.id.age)).setValue(23);
        ((org.pelrevik.control.NumberPickerWeight) form.findViewById(R.id.weight_reg)).setValue(50);
        form.findViewById(R.id.next2).performClick();
    }

    @Test
    public void scannedAadhaarFillsTheDirectRegistration() {
        Activity form = Robolectric.buildActivity(DirectPWReg.class, registration(DirectPWReg.class)).setup().get();
        // The reader button starts a scanning activity. Its result is handed back with the
        // SCAN_RESULT extra, as a scanner returns it.
        form.findViewById(R.id.code_reader).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", ChildrenTest.AADHAAR));

        assertEquals("Geeta", ((EditText) form.findViewById(R.id.et_name_woman)).getText().toString());
        // The leading space is kept exactly as the form fills it.
        assertEquals(" Ramesh", ((EditText) form.findViewById(R.id.hname)).getText().toString());
        assertEquals("12,Temple Street,Near school,Fort,Bettadapura", ((EditText) form.findViewById(R.id.address)).getText().toString());
        // Age is derived from the scanned birth year: current year minus 1996.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 1996, (int) ((NumberPickerAge) form.findViewById(R.id.age)).getValue());
    }

    @Test
    public void typedWeightGoesBackToTheForm() {
        // Built without an intent. The typed text goes back unchanged as the "weight" string extra
        // with RESULT_OK.
        Activity scale = Robolectric.buildActivity(Weight.class).setup().get();
        type(scale, R.id.clientChatEditText, "51.5");
        scale.findViewById(R.id.clientSendMsgBtn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(scale).getResultCode());
        assertEquals("51.5", shadowOf(scale).getResultIntent().getStringExtra("weight"));
    }
}
