/*
 * Drives the Home activity under Robolectric against a real DBAdapter database and checks what its
 * counters, photo, screenshot and drawer items do. setUp resets the DBAdapter singleton, empties
 * and seeds the database with ANM 1234 and a login session, and marks the mother-medical resync as
 * already answered, so each test starts from the same state. Helpers start Home with a login
 * extra, tap drawer items by label, queue pending rows in pend_web, tap dialog buttons and poll
 * while idling the main looper. Tests then build the screen an intent names and assert on its
 * views, the database, shared preferences or files on external storage.
 */
package org.pelrevik.eanmapp.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.security.Permission;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Home and what its drawer opens: the profile and counters, photo and screenshot, the
 * location, village profile, about, help, feedback, change password, logout, exit, backup and
 * restore, the login post, the one-time mother-medical resync, the alerts and the tiles of
 * Registration.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private Application app;
    /**
     * Fetched fresh in each setUp after the singleton is cleared, and closed again in tearDown.
     */
    private DBAdapter db;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the singleton would keep the data folder of an earlier test; backup and restore copy files
        Field instance = DBAdapter.class.getDeclaredField("instance");
        // setAccessible lets the test read and clear the static field whatever its declared
        // access.
        instance.setAccessible(true);
        // The old adapter is closed before the field is nulled, so getInstance below builds a new
        // one bound to this test's application.
        if (instance.get(null) != null) {
            ((DBAdapter) instance.get(null)).close();
            instance.set(null, null);
        }
        db = DBAdapter.getInstance(app);
        // Emptied before seeding so rows left by an earlier test cannot change the counts asserted
        // here.
        db.delete();
        // Seeding reuses LoginAndPushTest.seedAnm; later assertions expect its ANM 1234 with
        // village Hosaramanahalli, subcenter SC Hosaramanahalli and PHC Bilikere.
        LoginAndPushTest.seedAnm(db);
        // The change-password test shows the "name" slot holds "asha99", the value the
        // old-password field is checked against, while "pass" holds 1234.
        new SessionManager(app).createLoginSession("asha99", "1234");
        // the one-time resync was already answered (its own test clears this)
        app.getSharedPreferences("AP_Missing_medical_Data", 0).edit().putString("AnmId", "1234,").commit();
        // The photo, screenshot, backup and restore tests all write files under this folder.
        Environment.getExternalStorageDirectory().mkdirs();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * The login extra picks the role: with "1" backup and restore answer with a refusal message,
     * with "2" they open the admin dialogs. setup() runs create, start and resume; the idle then
     * runs work Home posted to the main looper.
     */
    private Home home(String login) {
        Intent intent = new Intent(app, Home.class).putExtra("subId", "1234").putExtra("cdate", "01-01-2025")
                .putExtra("language", "en").putExtra("login", login);
        Home home = Robolectric.buildActivity(Home.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Taps a top-level drawer item and returns the screen it opened (null if none). */
    private static Intent drawer(Home home, int label) {
        // Groups are matched by their shown name against the localized label, so this relies on
        // the "en" language extra.
        ExpandableListView list = (ExpandableListView) home.findViewById(R.id.list_slidermenu);
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        for (int g = 0; g < groups.getGroupCount(); g++) {
            if (((Item) groups.getGroup(g)).getItemName().equals(home.getString(label))) {
                // A fresh group view is passed because the list has no window here and
                // performItemClick only needs a view, position and id.
                list.performItemClick(groups.getGroupView(g, false, null, list), g, groups.getGroupId(g));
                shadowOf(Looper.getMainLooper()).idle();
                // Returns null when the item opens a dialog rather than a screen, as change
                // password, logout, backup and restore do.
                return shadowOf(home).getNextStartedActivity();
            }
        }
        // Fails loudly if the label is missing, rather than letting a test go on with a null
        // intent.
        throw new AssertionError("no drawer item " + home.getString(label));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Adds one row to pend_web, the queue the counters count as pending; the feedback test shows
     * msg "<x>" as a ticket line.
     */
    private void queue(String url) {
        ContentValues cv = new ContentValues();
        cv.put("msg", "<x>");
        cv.put("msg1", "</x>");
        cv.put("url", url);
        // nanoTime gives each queued row a distinct mobile_id, even when one test queues several.
        cv.put("mobile_id", "m" + System.nanoTime());
        db.getWritableDatabase().insert("pend_web", null, cv);
    }

    /** Taps an alert dialog's button; the dialog hands the tap over through the main looper. */
    private static void tap(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Without this idle the button's listener, posted through the looper, would not have run
        // when the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 200 times, 50 ms apart (about 10 s), idling the main looper each round so
     * results posted by background threads are delivered.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop so a timeout fails the test instead of passing
        // silently.
        assertTrue(done.call());
    }

    @Test
    public void homeShowsTheAnmAndItsTimerRefreshesTheCounters() throws Exception {
        // One pending row plus one sent record ("ok") should show total 2, sent 1, remaining 1.
        queue("SetXmlEligibleCouple_tracking");
        db.InsertSyncRecord(9, "<x/>", "", "m9", "SetXmlMother_pnc", "ok");
        final Home home = home("1");
        assertEquals("Sunita Devi", text(home, R.id.bname));
        assertEquals("Hosaramanahalli", text(home, R.id.village));
        assertEquals("SC Hosaramanahalli", text(home, R.id.subcenter));
        assertEquals("2", text(home, R.id.totalInfor));
        assertEquals("1", text(home, R.id.sent));
        assertEquals("1", text(home, R.id.remain));

        // A second pending row, added after Home started, is invisible until the timer refreshes
        // the counters.
        queue("SetXmlChildren_pnc");
        // Advancing the looper clock by 30 s fires Home's timer; the expected refresh gives
        // remaining 2 and total 1 + 2 = 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(home, R.id.remain).equals("2");
            }
        });
        assertEquals("3", text(home, R.id.totalInfor));
    }

    /** The photo is drawn as the start runner draws (native graphics), with the folder MainActivity makes. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tappingThePhotoTakesAPictureIntoTheAnmsFile() throws Exception {
        // The capture file is expected under an ejan folder, which must exist before the camera
        // writes into it.
        new File(Environment.getExternalStorageDirectory(), "ejan").mkdirs();
        Home home = home("1");
        home.findViewById(R.id.bimage).performClick();
        Intent camera = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output file is named after subId, so ANM 1234 gets ejan/1234.jpg.
        assertTrue(out.getPath().endsWith("/ejan/1234.jpg"));

        // the camera writes the photo into that file and answers
        try (FileOutputStream photo = new FileOutputStream(out.getPath())) {
            // A 600 x 400 JPEG stands for what the camera writes.
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, null);
        // Right after the result, bimage shows the picture at its full 600-pixel width.
        assertEquals(600, ((BitmapDrawable) ((ImageView) home.findViewById(R.id.bimage)).getDrawable()).getBitmap().getWidth());
        // the next start shows it as a thumbnail
        assertEquals(300, ((BitmapDrawable) ((ImageView) home("1").findViewById(R.id.menuPic)).getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void theScreenshotIsSavedAndAttachedToFeedback() {
        Home home = home("1");
        // The capture button saves the screen to a file and opens FeedBack with its path in the
        // filePath extra.
        home.findViewById(R.id.home_screen_capture).performClick();
        Intent feedback = shadowOf(home).getNextStartedActivity();
        assertEquals(FeedBack.class.getName(), feedback.getComponent().getClassName());
        String path = feedback.getStringExtra("filePath");
        assertTrue(new File(path).isFile());

        FeedBack screen = Robolectric.buildActivity(FeedBack.class, feedback).setup().get();
        // FeedBack reveals its attachment row only when it gets a filePath and shows that path as
        // the file name.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_attachment).getVisibility());
        assertEquals(path, text(screen, R.id.tv_attach_file_name));
    }

    @Test
    public void locationShowsWhereTheAnmWorks() {
        Home home = home("1");
        Intent location = drawer(home, R.string.lb_mnact_location);
        // The location screen is told which ANM to show through subId.
        assertEquals("1234", location.getStringExtra("subId"));
        ANM_Location screen = Robolectric.buildActivity(ANM_Location.class, location).setup().get();
        assertEquals("Sunita Devi", text(screen, R.id.loc_name));
        assertEquals("PHC Bilikere", text(screen, R.id.loc_phc));
        assertEquals("SC Hosaramanahalli", text(screen, R.id.loc_subcenter));
        assertEquals("Hosaramanahalli", text(screen, R.id.loc_villages));
    }

    @Test
    public void villageProfileShowsTheVillagesFiguresAndAshas() {
        // Arguments are positional: the second (1450) is read back as population and the tenth
        // (9000000002) as the FRU mobile; the asha below shares the village code 60011.
        db.VillageUpdate("60011", "1450", "212", "31", "29", "0821", "9000000001", "FRU Hunsur", "0822",
                "9000000002", "108", "9000000003", "", "", "", "", "PHC Bilikere", "Bilikere", "Hunsur", "1", "2",
                "1", "1");
        db.insertAshaDetails("60011", "Asha One", "9111111111", "7001");
        Intent profile = drawer(home("1"), R.string.lb_mnact_profile);
        Village_profile screen = Robolectric.buildActivity(Village_profile.class, profile).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1450", text(screen, R.id.population));
        assertEquals("9000000002", text(screen, R.id.fru_mobile));
        // The spinner's first item is the asha inserted for the same village code.
        assertEquals("Asha One", ((Spinner) screen.findViewById(R.id.asha)).getSelectedItem());
    }

    @Test
    public void aboutShowsTheVersion() {
        Intent about = drawer(home("1"), R.string.lb_mnact_about);
        About screen = Robolectric.buildActivity(About.class, about).setup().get();
        // Only the version suffix is checked, not the prefix text before it.
        assertTrue(text(screen, R.id.about_version).endsWith("1.0"));
    }

    @Test
    public void helpOpensTheAnswerOfAQuestion() {
        Intent help = drawer(home("1"), R.string.lb_mnact_help);
        Help_MainActivity screen = Robolectric.buildActivity(Help_MainActivity.class, help).setup().get();
        // Answers start hidden and expand when their question label is tapped.
        assertEquals(View.GONE, screen.findViewById(R.id.ans1).getVisibility());
        screen.findViewById(R.id.ques_label1).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ans1).getVisibility());
    }

    @Test
    public void feedbackListsTicketsAndKeepsTheOneSent() throws Exception {
        // The queued row's msg "<x>" should appear as the first ticket line after the ticket_no
        // label.
        queue("SetXmlMother_pnc");
        Intent feedback = drawer(home("1"), R.string.lb_mnact_feedback);
        assertEquals("1234", feedback.getStringExtra("anm_id"));
        final FeedBack screen = Robolectric.buildActivity(FeedBack.class, feedback).setup().get();
        assertEquals("Sunita Devi", text(screen, R.id.name));
        ListView tickets = (ListView) screen.findViewById(R.id.feedback_list);
        assertEquals(app.getString(R.string.ticket_no) + "<x>", tickets.getAdapter().getItem(0));

        // The relative path is resolved against the test's working directory; names listed before
        // sending let the check below count only new messages.
        final File mails = new File("stubs/server/run/mail");
        java.util.List<String> before = java.util.Arrays.asList(mails.list());
        ((EditText) screen.findViewById(R.id.feed_back)).setText("The sync is slow");
        screen.findViewById(R.id.feed_send).performClick();
        Cursor ticket = db.rawQuery("SELECT ticket_no FROM ticket");
        assertTrue(ticket.moveToFirst());
        // The ticket number stored for the sent feedback starts with the ANM id.
        assertTrue(ticket.getString(0).startsWith("1234"));
        ticket.close();
        // The screen closes at once while the mail goes out on sendMailTask.
        assertTrue(screen.isFinishing());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return screen.sendMailTask.getStatus() == android.os.AsyncTask.Status.FINISHED;
            }
        });
        // the mail reached the stand-in mail server (stubs/server keeps each message as a file)
        boolean delivered = false;
        for (File mail : mails.listFiles()) {
            // Counts a file only if it is new and holds the typed text, so old messages with the
            // same words are ignored.
            delivered |= !before.contains(mail.getName()) && new String(java.nio.file.Files.readAllBytes(mail.toPath()), "UTF-8").contains("The sync is slow");
        }
        assertTrue(delivered);
    }

    @Test
    public void changePasswordNeedsTheOldOne() {
        Home home = home("1");
        drawer(home, R.string.lb_mnact_chngpwd);
        Dialog change = ShadowDialog.getLatestDialog();
        ((EditText) change.findViewById(R.id.change_oldpass)).setText("wrong");
        ((EditText) change.findViewById(R.id.change_newpass)).setText("fresh1");
        ((EditText) change.findViewById(R.id.change_confirmnewpass)).setText("fresh1");
        // A wrong old password must leave the session's stored name unchanged.
        change.findViewById(R.id.change_setup).performClick();
        assertEquals("asha99", new SessionManager(app).getUserDetails().get("name"));

        ((EditText) change.findViewById(R.id.change_oldpass)).setText("asha99");
        change.findViewById(R.id.change_setup).performClick();
        // With the right old password the new one replaces the session name while pass keeps the
        // ANM id 1234.
        assertEquals("fresh1", new SessionManager(app).getUserDetails().get("name"));
        assertEquals("1234", new SessionManager(app).getUserDetails().get("pass"));
    }

    @Test
    public void logoutIsRefusedWhileRecordsArePending() {
        queue("SetXmlMother_pnc");
        Home home = home("1");
        drawer(home, R.string.lb_mnact_logout);
        Dialog logout = ShadowDialog.getLatestDialog();
        // With one pending row the logout button must refuse rather than clear data.
        logout.findViewById(R.id.log_out).performClick();

        assertTrue(logout.isShowing());
        assertEquals(app.getString(R.string.manual_or_wait), ((TextView) logout.findViewById(R.id.log_msg1)).getText());
        assertTrue(new SessionManager(app).isLoggedIn());
        // getTotalPendingCount returns the count as a String, here "1".
        assertEquals("1", db.getTotalPendingCount());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void logoutWipesThePhoneWhenNothingIsPending() {
        // One sent record and nothing pending, so logout is allowed; the subid preference lets the
        // test see that logout clears MyPrefs.
        db.InsertSyncRecord(9, "<x/>", "", "m9", "SetXmlMother_pnc", "ok");
        app.getSharedPreferences("MyPrefs", 0).edit().putString("subid", "1234").commit();
        Home home = home("1");
        drawer(home, R.string.lb_mnact_logout);
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything so installing and removing the manager works, while
        // checkExit throws so any System.exit on the logout path raises SecurityException instead
        // of ending the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.log_out).performClick();
        } finally {
            // The earlier manager comes back in finally, so later tests run without the exit
            // guard.
            System.setSecurityManager(before);
        }

        assertFalse(new SessionManager(app).isLoggedIn());
        // Logout leaves the sync table and the NHM records empty.
        assertEquals("0", db.getTotalRecordCount());
        assertEquals(0, db.getNHM_recordCount());
        assertFalse(app.getSharedPreferences("MyPrefs", 0).contains("subid"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitRecordsTheSessionInTheLog() {
        // An open log row the exit should close; its counters are rewritten from the current
        // state.
        db.insertAnmLog("01-01-2025 09:00:00", "1", "0", "1", "1234", "0");
        queue("SetXmlMother_pnc");
        Home home = home("1");
        // Back on Home asks for confirmation before exiting.
        home.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        tap(exit, DialogInterface.BUTTON_POSITIVE);

        Cursor log = db.getAnmLog();
        assertTrue(log.moveToFirst());
        // With one pending row and nothing synced in this run, the log gets record_entered 1 and
        // sync_record 0.
        assertEquals("1", log.getString(log.getColumnIndex("record_entered")));
        assertEquals("0", log.getString(log.getColumnIndex("sync_record")));
        assertNotNull(log.getString(log.getColumnIndex("logout_time")));
        log.close();
        Intent main = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity is started with finish_all set so it can close the rest of the app.
        assertTrue(main.getBooleanExtra("finish_all", false));
    }

    @Test
    public void onlyTheAdminBacksUpTheDatabase() {
        // The backup file is named subId + "_anmol.db"; deleting it first means a non-zero length
        // proves this run wrote it.
        File backup = new File(Environment.getExternalStorageDirectory(), "1234_anmol.db");
        backup.delete();
        drawer(home("1"), R.string.lb_mnact_backupdata);
        assertEquals(app.getString(R.string.data_backup_anm),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        drawer(home("2"), R.string.lb_mnact_backupdata);
        ShadowDialog.getLatestDialog().findViewById(R.id.backup_out).performClick();
        assertTrue(backup.length() > 0);
    }

    @Test
    public void theAdminRestoresTheDatabaseFromTheSdCard() throws Exception {
        // This notification exists only in the copied file, so finding it after the restore proves
        // the copy was used.
        db.insertNotifications("kept", "in the backup", "", "01-Jan-2025");
        // Closing before copying keeps the database file from being open while it is read.
        db.close();
        File live = app.getDatabasePath(DBAdapter.DATABASE_NAME);
        File saved = new File(Environment.getExternalStorageDirectory(), "1234_anmol.db");
        Files.copy(live.toPath(), saved.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // Removed from the live database after the copy, so only a restore can bring it back.
        db.getWritableDatabase().delete("notifications", null, null);
        // Closed again so the restore can replace the database file.
        db.close();

        drawer(home("2"), R.string.lb_mnact_restore);
        ShadowDialog.getLatestDialog().findViewById(R.id.restore_out).performClick();
        tap(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);

        // The restore consumes the backup file from external storage.
        assertFalse(saved.exists());
        // Closing makes the next query reopen the database from the restored file.
        db.close();
        assertEquals(1, db.getAllNotificationCount());
    }

    @Test
    public void homeReportsTheLoginToTheServer() throws Exception {
        home("1");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Home sends a login record on start; sync_status turns "1" once the server has
                // taken it.
                Cursor c = db.rawQuery("SELECT sync_status FROM login_log");
                boolean sent = c.moveToFirst() && "1".equals(c.getString(0));
                c.close();
                return sent;
            }
        });
    }

    @Test
    public void theMotherMedicalResyncIsOfferedOnlyOncePerAnm() throws Exception {
        // Cleared so ANM 1234 counts as not yet asked and Home offers the resync.
        app.getSharedPreferences("AP_Missing_medical_Data", 0).edit().clear().commit();
        ContentValues row = new ContentValues();
        // msg, rch_id and msg1 join into one XML record; the empty rch_id leaves Registration_no
        // empty, which the server refuses.
        row.put("msg", "<MMXml><motherMedical><Registration_no>");
        row.put("rch_id", "");
        row.put("msg1", "</Registration_no><Mobile_ID>mm1</Mobile_ID></motherMedical></MMXml>");
        row.put("url", "SetXmlMother_medical_new");
        row.put("mobile_id", "mm1");
        db.getWritableDatabase().insert("pend_web", null, row);

        home("1");
        final AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        tap(offer, DialogInterface.BUTTON_POSITIVE);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return app.getSharedPreferences("AP_Missing_medical_Data", 0).getString("AnmId", "")
                        .contains("1234");
            }
        });
        // the record went to the server, which answered (here: a refusal, kept on the record)
        Cursor c = db.getPdataListMotherMedical();
        assertTrue(c.moveToFirst());
        assertEquals("Registration_no not found", c.getString(c.getColumnIndex("message")));
        c.close();

        home("1");
        // A second start shows no new alert dialog, so the latest one is still the earlier offer
        // object.
        assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theMotherMedicalResyncSendsEveryQueuedRecord() throws Exception {
        app.getSharedPreferences("AP_Missing_medical_Data", 0).edit().clear().commit();
        for (String mobileId : new String[] { "mm1", "mm2" }) {
            ContentValues row = new ContentValues();
            row.put("msg", "<MMXml><motherMedical><Registration_no>");
            row.put("rch_id", "");
            row.put("msg1", "</Registration_no><Mobile_ID>" + mobileId + "</Mobile_ID></motherMedical></MMXml>");
            row.put("url", "SetXmlMother_medical_new");
            row.put("mobile_id", mobileId);
            // Two rows with distinct mobile ids check that the resync sends each queued record,
            // not just the first.
            db.getWritableDatabase().insert("pend_web", null, row);
        }

        home("1");
        tap(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return app.getSharedPreferences("AP_Missing_medical_Data", 0).getString("AnmId", "")
                        .contains("1234");
            }
        });
        // both records went to the server before the ANM was marked done: each keeps the server's answer
        Cursor c = db.getPdataListMotherMedical();
        // Both rows stay in the list; each carries the server's refusal in message.
        assertEquals(2, c.getCount());
        while (c.moveToNext()) {
            // The row's mobile_id is the assertion message, so a failure names the row.
            assertEquals(c.getString(c.getColumnIndex("mobile_id")), "Registration_no not found",
                    c.getString(c.getColumnIndex("message")));
        }
        c.close();
    }

    @Test
    public void alertsCountTheBeneficiariesThatNeedAttention() {
        ContentValues child = new ContentValues();
        child.put("_id", "c1");
        child.put("crch_id", "229000000001");
        child.put("cname", "Baby");
        child.put("cweight", "2.1");
        // A child row with weight 2.1 is expected to count as one low-birth-weight infant.
        db.getWritableDatabase().insert("preg", null, child);
        // AlertActivity is built with no intent; it reads its counts straight from the database.
        AlertActivity screen = Robolectric.buildActivity(AlertActivity.class).setup().get();
        LinearLayout rows = (LinearLayout) screen.findViewById(R.id.ll_info);
        // Seven alert rows are expected; the sixth, index 5, is the low-birth-weight count.
        assertEquals(7, rows.getChildCount());
        assertEquals("1 Infants are reported as Low Birth Weight",
                ((TextView) rows.getChildAt(5).findViewById(R.id.tv_label)).getText().toString());
    }

    @Test
    public void registrationShowsTheTilesOfTheChosenSection() {
        Home home = home("1");
        // Each tile, in order, should open Registration with the matching button group from shown.
        int[] tiles = { R.id.ecs, R.id.anc, R.id.child };
        int[][] shown = { { R.id.btnecsreg, R.id.btnecstracking, R.id.btnECreReg },
                { R.id.btnPregReg, R.id.btnAnc, R.id.btnDelivery, R.id.btnDirectPregReg },
                { R.id.btnChildReg, R.id.btnInfantTracking, R.id.btnChildMedical, R.id.btnsrnozero } };
        for (int s = 0; s < 3; s++) {
            home.findViewById(tiles[s]).performClick();
            Intent section = shadowOf(home).getNextStartedActivity();
            // The tile's index becomes arep_id: ecs 0, anc 1, child 2.
            assertEquals(s, section.getIntExtra("arep_id", -1));
            Registration screen = Robolectric.buildActivity(Registration.class, section).setup().get();
            for (int[] other : shown) {
                for (int id : other) {
                    // Arrays are compared by identity, so only the chosen section's buttons must
                    // be VISIBLE and every other section's GONE.
                    assertEquals(other == shown[s] ? View.VISIBLE : View.GONE,
                            screen.findViewById(id).getVisibility());
                }
            }
            // The village profile button stays hidden in all three sections.
            assertEquals(View.GONE, screen.findViewById(R.id.btnVillageProfile).getVisibility());
        }
    }
}
