/*
 * Robolectric tests that drive the child screens the way a user does and then read the results
 * from the database and from the pend_web upload queue. Each test starts from an emptied DBAdapter
 * holding one village and one ASHA. The child helper writes a downloaded child straight into the
 * preg table. Screens are started with the extras their callers pass and are worked through
 * clicks, spinners and date pickers. The main looper is idled after each step so that posted work,
 * dialogs and listeners run before the assertions. Intents that a screen fires are captured and
 * either checked or used to start the next screen.
 */
package org.pelrevik.eanmapp.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Children: registration, newborn PNC, immunisation / IMNCI and medical visits, serial
 * numbers and deaths, each driven from its screen with the intent its caller builds.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildrenTest {

    /**
     * The adapter is fetched in setUp and closed in tearDown, so each test works on its own open
     * connection.
     */
    private DBAdapter db;

    @Before
    public void setUp() {
        db = DBAdapter.getInstance(RuntimeEnvironment.getApplication());
        // The tests assert exact row counts such as 1, so the data left by earlier tests has to be
        // wiped first.
        db.delete();
        // Village 60013 matches the village_code of the child helper and of fromRegistration. ASHA
        // 7001, "Lakshmi", is the name the forms' asha spinners are asked to offer.
        db.insertVillageDetails("Bettadapura", "60013", "5001", "SC Hosaramanahalli");
        db.insertAshaDetails("60013", "Lakshmi", "9876500001", "7001");
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Formats with Locale.US so the digits and the yyyy-MM-dd pattern match the stored dates
     * whatever the default locale is. daysAgo(0) gives today.
     */
    private static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    /** A child on its mother's pregnancy row, as the first download leaves it. */
    private void child(String crchId, String dob, String... more) {
        // Default columns come from the flat key/value array and are then overwritten by `more`.
        // This lets a test change any default, such as _id for a second child or rchSrNo "0".
        // `more` must have an even length or the loop reads past its end.
        ContentValues cv = new ContentValues();
        String[] pairs = { "_id", "29123431", "mcts_id", "129000000003", "crch_id", crchId, "cname", "Baby of Rekha",
                "name", "Rekha", "hname", "Suresh", "mobile", "9876533333", "village_code", "60013", "child_only", "0",
                "dstate", "1", "dob", dob, "infant_no", "1", "asha_id", "7001", "anm_id", "1234", "state_code", "29",
                "rchSrNo", "31", "csex", "M", "ec_no", "2912343", "case_no", "1", "financial_year", "2016-17" };
        for (int i = 0; i < pairs.length; i += 2) {
            cv.put(pairs[i], pairs[i + 1]);
        }
        for (int i = 0; i < more.length; i += 2) {
            cv.put(more[i], more[i + 1]);
        }
        // Mother and child share one preg row, as the class comment on child describes: crch_id is
        // the child's number and the mother's fields sit beside it.
        db.getWritableDatabase().insert("preg", null, cv);
    }

    private static void idle() {
        // Clicks, spinner selections and dialog results are delivered through the paused main
        // looper. This runs every task already queued there, so the screen's handlers have
        // finished before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The queued upload records of a SOAP method, "msg RCH msg1" each. */
    private String queued(String url) {
        // Columns are joined with no separator and each row ends with a newline. A method with
        // nothing queued gives "", which is how the refusal tests prove that nothing was sent.
        Cursor c = db.getWritableDatabase().rawQuery("SELECT msg, rch_id, msg1 FROM pend_web WHERE url=?", new String[] { url });
        StringBuilder all = new StringBuilder();
        while (c.moveToNext()) {
            all.append(c.getString(0)).append(c.getString(1)).append(c.getString(2)).append('\n');
        }
        c.close();
        return all.toString();
    }

    private String column(String sql, String... args) {
        Cursor c = db.getWritableDatabase().rawQuery(sql, args);
        // Returns the first column of the first row, or null when the query finds no row.
        String value = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return value;
    }

    /** Taps a date button and sets the date in the picker it opens, as the user does. */
    private static void pickDate(Activity screen, int buttonId, int year, int month, int day) {
        // The date buttons open a DatePickerDialog only after the click is processed, so the
        // looper is idled before the latest dialog is fetched.
        screen.findViewById(buttonId).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // month is Calendar's zero-based month, which is what the Calendar overload passes.
        picker.updateDate(year, month, day);
        // The positive button fires the screen's date listener. The idle that follows lets its
        // checks and field updates run.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void pickDate(Activity screen, int buttonId, Calendar date) {
        pickDate(screen, buttonId, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Parses a yyyy-MM-dd string into a Calendar so that tests can add days to a stored date of
     * birth.
     */
    private static Calendar calendar(String ymd) throws Exception {
        Calendar c = Calendar.getInstance();
        c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(ymd));
        return c;
    }

    private static void select(Spinner spinner, String label) {
        // Items are matched on their toString text. A label that is not offered throws
        // AssertionError naming it, instead of leaving the spinner on its old choice.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(label)) {
                spinner.setSelection(i);
                // onItemSelected is delivered later through the looper, so the screen only reacts
                // after this idle.
                idle();
                return;
            }
        }
        throw new AssertionError(label + " not offered");
    }

    /** The extras Registration gives every child screen. */
    private static Intent fromRegistration(Class<?> screen) {
        // ASHA 7001, ANM 1234, state 29 and village 60013 match the rows made in setUp and the
        // child helper's defaults.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        i.putExtra("asha_id", "7001");
        i.putExtra("anm_id", "1234");
        i.putExtra("state_code", "29");
        i.putExtra("village_code", "60013");
        i.putExtra("language", "en");
        return i;
    }

    private static <T extends Activity> T start(Intent intent, Class<T> screen) {
        // setup() takes the activity through create, start and resume, so its lists and spinners
        // are filled before the idle.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    private static Intent next(Activity screen) {
        // Robolectric removes the intent it returns from its queue, so a later call gives the next
        // started activity, or null if there is none.
        return shadowOf(screen).getNextStartedActivity();
    }

    // ---- job 41: a child registered shows in the child register and the IMNCI list ----

    private Child_reg fillRegistration() {
        Intent i = fromRegistration(Child_reg.class);
        i.putExtra("case_no", "1");
        Child_reg form = start(i, Child_reg.class);
        select((Spinner) form.findViewById(R.id.asha), "Lakshmi");
        Calendar birth = Calendar.getInstance();
        // Birth ten days back is inside the form's allowed range. The refusal test later expects
        // this date, daysAgo(10), to stay stored.
        birth.add(Calendar.DAY_OF_MONTH, -10);
        pickDate(form, R.id.date_dob, birth);
        pickDate(form, R.id.date_meeting, Calendar.getInstance());
        ((EditText) form.findViewById(R.id.cname)).setText("Baby of Geeta");
        ((EditText) form.findViewById(R.id.rchSrNo)).setText("12");
        ((EditText) form.findViewById(R.id.mobile)).setText("9876512345");
        ((EditText) form.findViewById(R.id.name)).setText("Geeta");
        ((EditText) form.findViewById(R.id.hname)).setText("Ramesh");
        ((EditText) form.findViewById(R.id.address)).setText("Temple Street");
        ((RadioButton) form.findViewById(R.id.girl)).setChecked(true);
        // The weight is set on the picker directly instead of through taps.
        form.cweight.setValue(2.8);
        select((Spinner) form.findViewById(R.id.dplace), "Home");
        ((EditText) form.findViewById(R.id.dlocation)).setText("Bettadapura");
        ((RadioButton) form.findViewById(R.id.na)).performClick();
        // The form is returned unsaved. Each caller changes what it needs and presses next1
        // itself.
        return form;
    }

    @Test
    public void childRegisteredShowsInChildRegisterAndImnciList() {
        Child_reg form = fillRegistration();
        form.findViewById(R.id.next1).performClick();
        idle();

        // A valid save closes the form. The queued SOAP record carries the typed name, and "girl"
        // is sent as Gender F.
        assertTrue(form.isFinishing());
        String record = queued("SetXmlChild_registration_new");
        assertTrue(record, record.contains("<Name_Child>Baby of Geeta</Name_Child>"));
        assertTrue(record, record.contains("<Gender>F</Gender>"));
        // Both lists must show the new child, one row each, out of an otherwise empty database.
        ChildReg_List register = start(fromRegistration(ChildReg_List.class).putExtra("rep_ind", 1), ChildReg_List.class);
        assertEquals(1, register.getListAdapter().getCount());
        Imnci_List imnci = start(fromRegistration(Imnci_List.class), Imnci_List.class);
        assertEquals(1, imnci.getListAdapter().getCount());
    }

    /** Two children registered before any upload keep a birth record each, which gets its RCH number back. */
    @Test
    public void twoNewChildrenKeepTheirBirthRecordsAndGetTheirRchNumbers() {
        // No idle is needed here: the idle calls inside the second fillRegistration also run
        // whatever the first save posted.
        fillRegistration().findViewById(R.id.next1).performClick();
        Child_reg second = fillRegistration();
        ((EditText) second.findViewById(R.id.mobile)).setText("9876554321");
        second.findViewById(R.id.next1).performClick();
        idle();
        // An ANM row with its web-service login is what the upload rounds need before anything can
        // be sent.
        db.insertAnmDetails("29", "Karnataka", "525", "Mysuru", "401", "Hunsur", "1101", "PHC Bilikere", "5001",
                "SC Hosaramanahalli", "60013", "Bettadapura", "Sunita Devi", "5301", "Hunsur", "9876543210",
                "999911112222", "Lakshmi", "7001", "R", "1", "testws", "testpass");
        Robolectric.buildService(SmsService.class).create();
        // SyncTest.serviceRound runs one pass of the service. Three passes are allowed for the
        // registrations to go up and the RCH numbers to come back.
        for (int round = 0; round < 3; round++) {
            SyncTest.serviceRound();
        }

        // Counting distinct 12-character crch_id values in birth_reg gives 2 only if both birth
        // records survived and each got its own number.
        assertEquals("2", column("SELECT COUNT(DISTINCT crch_id) FROM birth_reg WHERE length(crch_id)=12"));
    }

    /** The LBW lists go by the weight typed at registration, not by a later visit's weight. */
    @Test
    public void babyOfTwoPointOneKiloStaysOnEveryLbwListAfterAHeavierVisit() {
        Child_reg form = fillRegistration();
        // 2.1 kg is the low weight the LBW lists must keep. The visit below records a heavier 3.4
        // kg.
        form.cweight.setValue(2.1);
        form.findViewById(R.id.next1).performClick();
        Imnci_List imnci = start(fromRegistration(Imnci_List.class), Imnci_List.class);
        ListView rows = imnci.getListView();
        // The row view is built from the adapter so that the list's item-click listener receives a
        // real view for position 0.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Imnci_visit visit = start(next(imnci), Imnci_visit.class);
        visit.cweight.setValue(3.4);
        visit.findViewById(R.id.save).performClick();
        idle();
        // A second child is added with weight 0. It must not be counted, so every LBW count stays
        // at exactly 1.
        child("229000000011", daysAgo(100), "cweight", "0");

        // arep_id 4 is the extra that opens HighRisk_list on its LBW list in this test.
        Intent lbw = new Intent(RuntimeEnvironment.getApplication(), HighRisk_list.class).putExtra("arep_id", 4);
        assertEquals(1, start(lbw, HighRisk_list.class).getListAdapter().getCount());
        ChildRegisterListActivity register = start(new Intent(RuntimeEnvironment.getApplication(),
                ChildRegisterListActivity.class).putExtra("type", "lbw"), ChildRegisterListActivity.class);
        assertEquals(1, ((ListView) register.findViewById(R.id.lv_records)).getAdapter().getCount());
        // The dashboard is reached from the btnimmu menu button by RchRegisterDashboardTest's
        // helper. Its LBW header must agree with the two lists above.
        View imm = RchRegisterDashboardTest.dashboardFromMenu(R.id.btnimmu).findViewById(R.id.dash_imm);
        assertEquals("1", ((TextView) imm.findViewById(R.id.tv_im_head_lbw_count)).getText().toString());
    }

    @Test
    public void registrationRefusesEmptyChildName() {
        Child_reg form = fillRegistration();
        EditText cname = (EditText) form.findViewById(R.id.cname);
        cname.setText("");
        form.findViewById(R.id.next1).performClick();
        idle();

        // The form stays open, the error is shown on the name field itself, and the upload queue
        // stays empty.
        assertFalse(form.isFinishing());
        assertEquals(form.getString(R.string.EnterName), cname.getError().toString());
        assertEquals("", queued("SetXmlChild_registration_new"));
    }

    @Test
    public void birthMoreThanFiveYearsAgoIsRefusedAndNotKept() {
        Child_reg form = fillRegistration();
        String shown = ((EditText) form.findViewById(R.id.dob)).getText().toString();
        Calendar old = Calendar.getInstance();
        old.add(Calendar.YEAR, -6);
        // Six years back is beyond the five-year limit, so the picker's listener must refuse the
        // date with a toast and leave the shown date as it was.
        pickDate(form, R.id.date_dob, old);

        assertEquals(form.getString(R.string.dateAlert), ShadowToast.getTextOfLatestToast());
        assertEquals(shown, ((EditText) form.findViewById(R.id.dob)).getText().toString());
        form.findViewById(R.id.next1).performClick();
        idle();
        // Saving after the refusal stores the earlier, valid date of birth in yyyy-MM-dd form.
        assertEquals(daysAgo(10), column("SELECT dob FROM preg WHERE cname='Baby of Geeta'"));
    }

    /** An Aadhaar card's QR code as the scanner app hands it back (SCAN_RESULT). */
    static final String AADHAAR = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><PrintLetterBarcodeData uid=\"123456789012\""
            + " name=\"Geeta\" gender=\"F\" yob=\"1996\" co=\"W/O Ramesh\" house=\"12\" street=\"Temple Street\""
            + " lm=\"Near school\" loc=\"Fort\" vtc=\"Bettadapura\" po=\"Bettadapura\" dist=\"Mysore\" state=\"Karnataka\""
            + " dob=\"" + daysAgo(10) + "\" pc=\"571102\"/>";

    @Test
    public void scannedAadhaarFillsTheRegistration() {
        Child_reg form = start(fromRegistration(Child_reg.class).putExtra("case_no", "1"), Child_reg.class);
        form.findViewById(R.id.code_reader).performClick();
        // The scanner intent the form started is answered with the QR XML in SCAN_RESULT, as the
        // scanner app returns it.
        shadowOf(form).receiveResult(next(form), Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", AADHAAR));

        assertEquals("123456789012", ((EditText) form.findViewById(R.id.adhar)).getText().toString());
        assertEquals("Geeta", ((EditText) form.findViewById(R.id.cname)).getText().toString());
        // Only house, street, lm, loc and vtc are joined with commas. po, dist, state and pc are
        // left out of the address.
        assertEquals("12,Temple Street,Near school,Fort,Bettadapura",
                ((EditText) form.findViewById(R.id.address)).getText().toString());
        // The shown date uses the screen format produced by DBAdapter.strtodate, not the raw
        // yyyy-MM-dd from the card.
        assertEquals(DBAdapter.strtodate(daysAgo(10)), ((EditText) form.findViewById(R.id.dob)).getText().toString());
    }

    @Test
    public void photoTakenComesBackToTheRegistration() throws Exception {
        // The camera output file is expected under an "ejan" folder on external storage, so the
        // folder is made first or the photo could not be written.
        new java.io.File(android.os.Environment.getExternalStorageDirectory(), "ejan").mkdirs();
        Child_reg form = start(fromRegistration(Child_reg.class).putExtra("case_no", "1"), Child_reg.class);
        form.findViewById(R.id.takephotochild).performClick();
        Intent camera = next(form);
        android.net.Uri out = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // A small JPEG is written at the Uri's path to stand in for the camera's output before the
        // result is delivered.
        try (java.io.FileOutputStream photo = new java.io.FileOutputStream(out.getPath())) {
            android.graphics.Bitmap.createBitmap(60, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, photo);
        }
        // A camera result carries no data intent, so null is passed and the screen must read the
        // file it named itself.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);

        // With a photo in place, the label that asks for one is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.textView_mother_photo_label).getVisibility());
    }

    // ---- job 42: the child register opens the immunisation visit of a child ----

    @Test
    public void childRegisterRowOpensInfantVisitOfThatChild() {
        child("229000000011", daysAgo(100));
        ChildReg_List register = start(fromRegistration(ChildReg_List.class), ChildReg_List.class);
        ListView list = register.getListView();
        // Tapping the only row, position 0, must start InfantVisit for that child and no other
        // screen.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        Intent visit = next(register);
        assertEquals(InfantVisit.class.getName(), visit.getComponent().getClassName());
        InfantVisit screen = start(visit, InfantVisit.class);
        assertEquals("Baby of Rekha", ((TextView) screen.findViewById(R.id.bname)).getText().toString());
        // endsWith is used because the field may put a label in front of the number.
        assertTrue(((TextView) screen.findViewById(R.id.rchID1)).getText().toString().endsWith("229000000011"));
    }

    // ---- job 46: the IMNCI list opens the visit, which saves the doses and queues them ----

    @Test
    public void imnciVisitSavesDoseAndQueuesTrackingRecord() throws Exception {
        String dob = daysAgo(50);
        child("229000000011", dob);
        Imnci_List list = start(fromRegistration(Imnci_List.class), Imnci_List.class);
        ListView rows = list.getListView();
        // Tapping the list row builds the visit intent that Imnci_visit is started with.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Imnci_visit visit = start(next(list), Imnci_visit.class);
        visit.cweight.setValue(4.2);
        Calendar given = calendar(dob);
        // Pentavalent 1 is given 45 days after birth, which is still in the past for a 50-day-old
        // child.
        given.add(Calendar.DAY_OF_MONTH, 45);
        pickDate(visit, R.id.date_pentavalent1, given);
        visit.findViewById(R.id.save).performClick();
        idle();

        assertTrue(visit.isFinishing());
        String record = queued("SetXmlChildren_tracking_new");
        // Pentavalent 1 is sent as Immu_code 16. The expected Mobile_ID 291234311 is the row's _id
        // 29123431 with infant_no 1 appended.
        assertTrue(record, record.contains("<Registration_no>229000000011</Registration_no><Immu_code>16</Immu_code>"));
        assertTrue(record, record.contains("<Mobile_ID>291234311</Mobile_ID>"));
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(given.getTime());
        // The dose date is stored in the preg column spelled pentavelent1, and a matching
        // immunization row keeps code 16.
        assertEquals(date, column("SELECT pentavelent1 FROM preg WHERE crch_id='229000000011'"));
        assertEquals("16", column("SELECT immu_code FROM immunization WHERE crch_id='229000000011'"));
    }

    @Test
    public void imnciVisitClosingByDeathNeedsTheDateOfDeath() {
        child("229000000011", daysAgo(50));
        // The visit is opened with the extras the list would pass: _id as a long and infant_no as
        // a string.
        Imnci_visit visit = start(fromRegistration(Imnci_visit.class).putExtra("_id", 29123431L).putExtra("infant_no", "1"),
                Imnci_visit.class);
        visit.cweight.setValue(4.2);
        ((android.widget.CheckBox) visit.findViewById(R.id.case_clouser)).setChecked(true);
        visit.findViewById(R.id.death).performClick();
        visit.findViewById(R.id.save).performClick();
        idle();

        // Closing the case by death without a date of death must keep the visit open, queue
        // nothing and show the alert asking for that date.
        assertFalse(visit.isFinishing());
        assertEquals("", queued("SetXmlChildren_tracking_new"));
        android.app.AlertDialog alert = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(visit.getString(R.string.lb_cpnc_peidd), shadowOf(alert).getMessage().toString());
    }

    /** Vaccine due dates: DPT 2 can be given no sooner than 28 days after DPT 1. */
    @Test
    public void secondDptIsDueTwentyEightDaysAfterTheFirst() throws Exception {
        // Birth 200 days ago puts DPT 1 at day 60 and the earliest DPT 2 at day 88, both in the
        // past, so neither date is clipped by a maximum of today.
        String dob = daysAgo(200);
        child("229000000011", dob);
        Imnci_visit visit = start(fromRegistration(Imnci_visit.class).putExtra("_id", 29123431L).putExtra("infant_no", "1"),
                Imnci_visit.class);
        Calendar first = calendar(dob);
        first.add(Calendar.DAY_OF_MONTH, 60);
        pickDate(visit, R.id.date_dpt1, first);
        visit.findViewById(R.id.date_dpt2).performClick();
        idle();

        DatePickerDialog second = (DatePickerDialog) ShadowDialog.getLatestDialog();
        first.add(Calendar.DAY_OF_MONTH, 28);
        // getMinDate is in milliseconds. Both sides are formatted to yyyy-MM-dd so that only the
        // day is compared, not the time.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(first.getTime()),
                new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(second.getDatePicker().getMinDate())));
    }

    /** DPT 2's date waits for DPT 1's: tapped first, it asks for the date in order instead of crashing. */
    @Test
    public void secondDptBeforeTheFirstAsksForTheDateAndKeepsTheVisitOpen() {
        child("229000000011", daysAgo(200));
        Imnci_visit visit = start(fromRegistration(Imnci_visit.class).putExtra("_id", 29123431L).putExtra("infant_no", "1"),
                Imnci_visit.class);
        visit.findViewById(R.id.date_dpt2).performClick();
        idle();

        assertFalse(visit.isFinishing());
        assertEquals(visit.getString(R.string.dateAlert), ShadowToast.getTextOfLatestToast());
        // Robolectric forgets dialogs between tests, so null means that no picker was opened in
        // this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** A measles dose turns the save into "continue", which opens the medical visit with code 19. */
    @Test
    public void measlesDoseContinuesToMedicalVisitWithItsCode() throws Exception {
        String dob = daysAgo(300);
        child("229000000011", dob);
        Imnci_visit visit = start(fromRegistration(Imnci_visit.class).putExtra("_id", 29123431L).putExtra("infant_no", "1"),
                Imnci_visit.class);
        visit.cweight.setValue(7.5);
        Calendar given = calendar(dob);
        // Day 280 is about nine months of age. Picking date_khasra must swap the save button for
        // the continue button.
        given.add(Calendar.DAY_OF_MONTH, 280);
        pickDate(visit, R.id.date_khasra, given);

        assertEquals(View.GONE, visit.findViewById(R.id.save).getVisibility());
        visit.findViewById(R.id.cont).performClick();
        idle();
        Intent medical = next(visit);
        assertEquals(Child_medical.class.getName(), medical.getComponent().getClassName());
        // Continue queues the tracking record itself, with code 19, and hands the same code to
        // Child_medical as immu_medical.
        assertEquals("19", medical.getStringExtra("immu_medical"));
        assertTrue(queued("SetXmlChildren_tracking_new").contains("<Immu_code>19</Immu_code>"));
    }

    // ---- job 43: the medical visit queues its record, and refuses a missing month ----

    private Intent medicalVisit() {
        // These are the extras the continue button passes, for the child seeded by child(), whose
        // dob is also 300 days back.
        Intent i = fromRegistration(Child_medical.class);
        i.putExtra("_id", "29123431");
        i.putExtra("rchSrNO", "31");
        i.putExtra("cname", "Baby of Rekha");
        i.putExtra("infant_no", "1");
        i.putExtra("dob", daysAgo(300));
        i.putExtra("ChildRchId", "229000000011");
        i.putExtra("meeting", daysAgo(0));
        i.putExtra("cweight", "7.5");
        i.putExtra("immu_medical", "19");
        return i;
    }

    @Test
    public void medicalVisitQueuesItsRecord() {
        // the child's ASHA works outside the first village of the list
        db.insertVillageDetails("Hosaramanahalli", "60011", "5001", "SC Hosaramanahalli");
        db.insertAshaDetails("60011", "Sharada", "9876500003", "7003");
        child("229000000011", daysAgo(300));
        Child_medical form = start(medicalVisit().putExtra("asha_id", "7003"), Child_medical.class);
        ((RadioButton) form.findViewById(R.id.breast_feedingn)).setChecked(true);
        select((Spinner) form.findViewById(R.id.breast_feed_age), "6");
        form.findViewById(R.id.save).performClick();
        idle();

        assertTrue(form.isFinishing());
        String record = queued("SetXmlChildren_tracking_Medical");
        // The "no" breastfeeding radio is sent as Breastfeeding 2, right after the registration
        // number and immunisation code.
        assertTrue(record, record.contains("229000000011</Registration_no><Immu_code>19</Immu_code><Breastfeeding>2"));
        assertTrue(record, record.contains("<Month_Complentary_Feeding>6</Month_Complentary_Feeding>"));
    }

    @Test
    public void medicalVisitRefusesMissingFeedingMonth() {
        // Nothing is filled in, so the first missing answer checked is the feeding month, and its
        // toast is what the test expects.
        Child_medical form = start(medicalVisit(), Child_medical.class);
        form.findViewById(R.id.save).performClick();
        idle();

        assertFalse(form.isFinishing());
        assertEquals(form.getString(R.string.lb_cm_pstacwcfi), ShadowToast.getTextOfLatestToast());
    }

    // ---- job 36: newborn PNC ----

    /** The newborn PNC form of a three-day-old child, opened from its list and filled but for the death question. */
    private ChildPnc newbornPnc() {
        // Three days old keeps the child on the newborn PNC list, which must show it as its only
        // row.
        child("229000000011", daysAgo(3));
        ChildPnc_List list = start(fromRegistration(ChildPnc_List.class), ChildPnc_List.class);
        ListView rows = list.getListView();
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        ChildPnc form = start(next(list), ChildPnc.class);
        select((Spinner) form.findViewById(R.id.asha), "Lakshmi");
        Spinner pnc = (Spinner) form.findViewById(R.id.pnc);
        // Position 2 of the pnc spinner is the choice that the save test finds queued as PNC_No 1.
        pnc.setSelection(2);
        idle();
        pickDate(form, R.id.date_pnc, Calendar.getInstance());
        form.bweight.setValue(2.9);
        ((RadioButton) form.findViewById(R.id.danger_signn)).performClick();
        return form;
    }

    @Test
    public void newbornPncVisitSavesAndQueues() {
        ChildPnc form = newbornPnc();
        ((RadioButton) form.findViewById(R.id.infant_deathn)).performClick();
        form.findViewById(R.id.save).performClick();
        idle();

        assertTrue(form.isFinishing());
        // The queued record names the child and PNC 1. ex_text1 on the preg row becomes "1", and
        // one infant PNC row is kept.
        assertTrue(queued("SetXmlChildren_pnc").contains("<InfantRegistration>229000000011</InfantRegistration><PNC_No>1</PNC_No>"));
        assertEquals("1", column("SELECT ex_text1 FROM preg WHERE crch_id='229000000011'"));
        assertEquals(1, db.getAllInfantPNCDetails2("229000000011").getCount());
    }

    @Test
    public void infantDeathAtANewbornPncVisitShowsOnTheInfantDeathList() {
        ChildPnc form = newbornPnc();
        ((RadioButton) form.findViewById(R.id.infant_deathy)).performClick();
        // An infant death needs its date, its place and a reason before the form will save and
        // close.
        pickDate(form, R.id.date_death, Calendar.getInstance());
        ((RadioButton) form.findViewById(R.id.home)).performClick();
        select((Spinner) form.findViewById(R.id.death_reason), "Sepsis");
        form.findViewById(R.id.save).performClick();
        idle();

        assertTrue(form.isFinishing());
        // The death saved from the PNC form must be the one row on the infant death list.
        assertEquals(1, start(fromRegistration(InfantDeath_list.class), InfantDeath_list.class).getListAdapter().getCount());
    }

    // ---- job 44: a zero serial number is fixed ----

    @Test
    public void zeroSerialNumberIsFixedAndSent() {
        // A serial number of "0" is what puts the child on the list of numbers to be fixed.
        child("229000000011", daysAgo(100), "rchSrNo", "0");
        SrNoUpdateActivity list = start(fromRegistration(SrNoUpdateActivity.class), SrNoUpdateActivity.class);
        ListView rows = list.getListView();
        assertEquals(1, rows.getAdapter().getCount());
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_sr_no)).setText("45");
        ((Button) dialog.findViewById(R.id.bt_submit)).performClick();
        idle();

        // Submitting the dialog stores 45 on the preg row and queues a registration record that
        // carries it.
        assertEquals("45", column("SELECT rchSrNo FROM preg WHERE crch_id='229000000011'"));
        assertTrue(queued("SetXmlChild_registration_new").contains("<Register_srno>45</Register_srno>"));
        // The same adapter is now empty, so the list refreshes itself once the number is no longer
        // 0.
        assertEquals(0, rows.getAdapter().getCount());
    }

    /** A child downloaded without a financial year is sent with "0" for it, as for the other blank columns. */
    @Test
    public void serialNumberOfAChildWithoutFinancialYearIsSent() {
        child("229000000011", daysAgo(100), "rchSrNo", "0", "financial_year", "");
        SrNoUpdateActivity list = start(fromRegistration(SrNoUpdateActivity.class), SrNoUpdateActivity.class);
        ListView rows = list.getListView();
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_sr_no)).setText("45");
        ((Button) dialog.findViewById(R.id.bt_submit)).performClick();
        idle();

        String record = queued("SetXmlChild_registration_new");
        // An empty financial_year is sent as 0 in both financial-year tags, and the rest of the
        // record follows in order.
        assertTrue(record, record.contains("<Financial_Yr>0</Financial_Yr><Financial_Year>0</Financial_Year>"
                + "<Register_srno>45</Register_srno><Registration_no>229000000011</Registration_no>"));
    }

    // ---- job 45: the death list shows the dead children ----

    @Test
    public void childDeathListShowsTheDeadChildrenOnly() {
        child("229000000011", daysAgo(100), "cdeath_date", daysAgo(5));
        // The second child needs its own _id. With no cdeath_date it must stay off the death list.
        child("229000000012", daysAgo(100), "_id", "29123441");
        ChildDeath deaths = start(fromRegistration(ChildDeath.class), ChildDeath.class);

        assertEquals(1, deaths.getListAdapter().getCount());
        Cursor row = (Cursor) deaths.getListAdapter().getItem(0);
        // The list adapter hands back cursor rows, so the crch_id column identifies which child is
        // shown.
        assertEquals("229000000011", row.getString(row.getColumnIndex("crch_id")));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void childDeathListKeepsToTheChosenVillage() {
        child("229000000011", daysAgo(100), "cdeath_date", daysAgo(5));
        // A dead child from village 60011 must disappear once the village spinner selects
        // Bettadapura, 60013.
        child("229000000013", daysAgo(100), "_id", "29123451", "cdeath_date", daysAgo(9), "village_code", "60011");
        org.robolectric.android.controller.ActivityController<ChildDeath> screen =
                Robolectric.buildActivity(ChildDeath.class, fromRegistration(ChildDeath.class)).setup();
        idle();
        ChildDeath deaths = screen.get();
        Spinner villages = (Spinner) deaths.findViewById(R.id.village);
        villages.setSelection(((android.widget.ArrayAdapter<String>) villages.getAdapter()).getPosition("Bettadapura"));
        idle();
        // The list is requeried on resume, so the activity is paused and resumed after the village
        // choice for the filter to take effect.
        screen.pause().resume();

        assertEquals(1, deaths.getListAdapter().getCount());
        Cursor row = (Cursor) deaths.getListAdapter().getItem(0);
        assertEquals("229000000011", row.getString(row.getColumnIndex("crch_id")));
    }

    // ---- job 47: the IMNCI assessment forms hand their answers back ----

    @Test
    public void coughAssessmentOpensFromVisitAndHandsAnswersBack() {
        child("229000000011", daysAgo(100));
        Imnci_visit visit = start(fromRegistration(Imnci_visit.class).putExtra("_id", 29123431L).putExtra("infant_no", "1"),
                Imnci_visit.class);
        ((RadioButton) visit.findViewById(R.id.rb1y)).performClick();
        Intent opened = next(visit);
        assertEquals(Cough.class.getName(), opened.getComponent().getClassName());

        Cough cough = start(opened, Cough.class);
        cough.findViewById(R.id.timer).performClick();
        // The timer button must start TimerActivity, where the breaths are counted.
        assertEquals(TimerActivity.class.getName(), next(cough).getComponent().getClassName());
        ((EditText) cough.findViewById(R.id.et01)).setText("3");
        ((EditText) cough.findViewById(R.id.et2)).setText("52");
        ((RadioButton) cough.findViewById(R.id.radio14)).setChecked(true);
        cough.findViewById(R.id.button3).performClick();

        assertTrue(cough.isFinishing());
        // The answers come back through static fields on Imnci_visit, so they are still there
        // after Cough has finished. radio14 is sent as "No".
        assertEquals("3", Imnci_visit.cough1);
        assertEquals("52", Imnci_visit.cough2);
        assertEquals("No", Imnci_visit.cough3);
    }

    // ---- job 48: the baby's weight from the scale readings ----

    @Test
    public void babyWeightIsTheDifferenceOfTheTwoReadingsAndReachesTheVisit() {
        child("229000000011", daysAgo(100));
        Imnci_visit visit = start(fromRegistration(Imnci_visit.class).putExtra("_id", 29123431L).putExtra("infant_no", "1"),
                Imnci_visit.class);
        visit.findViewById(R.id.cscale).performClick();
        Intent scale = next(visit);
        assertEquals(Weight_baby.class.getName(), scale.getComponent().getClassName());

        Weight_baby weighing = start(scale, Weight_baby.class);
        ((EditText) weighing.findViewById(R.id.clientChatEditText)).setText("52.0");
        ((EditText) weighing.findViewById(R.id.mother_child)).setText("55.5");
        weighing.findViewById(R.id.calc).performClick();
        weighing.findViewById(R.id.clientSendMsgBtn).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(weighing).getResultCode());
        assertEquals("3.5", shadowOf(weighing).getResultIntent().getStringExtra("weight"));
        // Feeding the result back into the visit must set its weight picker to 3.5.
        shadowOf(visit).receiveResult(scale, Activity.RESULT_OK, shadowOf(weighing).getResultIntent());
        assertEquals(3.5, visit.cweight.getValue(), 0.001);
    }

    /** The timer counts the minute in which the breaths are counted. */
    @Test
    public void timerCountsOneMinuteDown() {
        TimerActivity timer = start(new Intent(RuntimeEnvironment.getApplication(), TimerActivity.class), TimerActivity.class);
        timer.findViewById(R.id.timer_start).performClick();
        // After 20 of the 60 seconds the display reads 60 - 20 = 40.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(20));
        assertEquals("40", ((TextView) timer.findViewById(R.id.timer_text)).getText().toString());
        // 41 more seconds makes 61 in all, past the minute, and the count must rest at "0" rather
        // than go negative.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(41));
        assertEquals("0", ((TextView) timer.findViewById(R.id.timer_text)).getText().toString());
    }
}
