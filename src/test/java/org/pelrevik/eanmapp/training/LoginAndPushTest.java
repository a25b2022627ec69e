/*
 * Drives the real login screens under Robolectric against a cleared database that holds one seeded
 * ANM. Each test builds a screen through login() or buildActivity, fills the dialog or form it
 * shows, and clicks. It then checks what the screen left behind: the fields SessionManager stored,
 * the next activity Robolectric recorded, and rows in DBAdapter. The push test runs the messaging
 * service directly, follows its notification's intent through a login, and ends in the inbox.
 */
package org.pelrevik.eanmapp.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Getting in: the ANM's first password (her mobile number is the default), the login and
 * its refusals, the forgotten-password reset, the admin login with its default password, and a
 * push message that is stored, notified, opens MainActivity and, after login, the inbox.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginAndPushTest {

    /**
     * The seeded ANM's mobile number. The setup and reset dialogs take it as the default password,
     * and a different ten-digit value is refused.
     */
    static final String MOBILE = "9876543210";

    private Application app;
    private DBAdapter db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // setUp both clears and reseeds the adapter, so the cursors and counts checked below start
        // from the seeded ANM alone.
        db = DBAdapter.getInstance(app);
        db.delete();
        seedAnm(db);
        // notifyMe is a static flag that the login reads, and the push test sets it to 1.
        // Resetting it here keeps a leftover 1 from sending another test's login to the inbox
        // instead of Home.
        ConstantsUrls.notifyMe = 0;
    }

    @After
    public void tearDown() {
        // Closed after each test; the next setUp fetches it again with getInstance.
        db.close();
    }

    /** The ANM and her village as the first-start download stores them. */
    static void seedAnm(DBAdapter db) {
        // The sixteenth argument is MOBILE, the number the first-login dialog expects as the
        // default password.
        db.insertAnmDetails("29", "Test State", "525", "Mysuru", "401", "Hunsur", "1101", "PHC Bilikere", "5001",
                "SC Hosaramanahalli", "60011", "Hosaramanahalli", "Sunita Devi", "5301", "Hunsur", MOBILE, "",
                "Asha One", "7001", "R", "3", "testws", "testpass");
        // The village row repeats the village code 60011 and the sub-centre 5001 from the ANM row.
        db.insertVillageDetails("Hosaramanahalli", "60011", "5001", "SC Hosaramanahalli");
    }

    /**
     * Starts LoginScreen with the subId 1234, a date and the language en. setup() runs create,
     * start and resume, and idling the main looper runs whatever the screen posted during
     * start-up, so its dialog or form is ready before the test touches it.
     */
    private LoginScreen login() {
        Intent intent = new Intent(app, LoginScreen.class).putExtra("subId", "1234").putExtra("cdate", "01-01-2025")
                .putExtra("language", "en");
        LoginScreen screen = Robolectric.buildActivity(LoginScreen.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Fills an EditText inside a dialog; the cast fails if the id belongs to another kind of view.
     */
    private static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    /**
     * No session exists yet, so the screen opens with the setup dialog. Afterwards the session
     * holds the new password under "name" and the subId extra, 1234, under "pass".
     */
    @Test
    public void firstLoginSetsThePasswordWithTheMobileNumberAsDefault() {
        LoginScreen screen = login();
        Dialog setup = ShadowDialog.getLatestDialog();
        assertTrue(setup.isShowing());
        // The default field gets the mobile number, and both new-password fields agree.
        type(setup, R.id.login_default, MOBILE);
        type(setup, R.id.login_newpass, "asha99");
        type(setup, R.id.login_confirmnewpass, "asha99");
        setup.findViewById(R.id.set_setup).performClick();

        // A fresh SessionManager reads what the screen saved, rather than the screen's own
        // instance.
        SessionManager session = new SessionManager(app);
        assertTrue(session.isLoggedIn());
        assertEquals("asha99", session.getUserDetails().get("name"));
        assertEquals("1234", session.getUserDetails().get("pass"));
        // Once setup is done the screen moves on to MainActivity, not to Home.
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The new passwords still match, so the refusal comes from the default field, which holds ten
     * digits that differ from MOBILE.
     */
    @Test
    public void setUpRefusesADefaultPasswordOtherThanTheMobileNumber() {
        LoginScreen screen = login();
        Dialog setup = ShadowDialog.getLatestDialog();
        type(setup, R.id.login_default, "0000000000");
        type(setup, R.id.login_newpass, "asha99");
        type(setup, R.id.login_confirmnewpass, "asha99");
        setup.findViewById(R.id.set_setup).performClick();

        // A refusal leaves no session and starts no activity.
        assertFalse(new SessionManager(app).isLoggedIn());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * createLoginSession takes the password first and the ANM ID second, stored as "name" and
     * "pass". Typing that password opens Home.
     */
    @Test
    public void loginOpensHomeAndLogsTheLogin() {
        new SessionManager(app).createLoginSession("asha99", "1234");
        LoginScreen screen = login();
        ((EditText) screen.findViewById(R.id.login_pass)).setText("asha99");
        screen.findViewById(R.id.login_submit).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        // Home gets the ANM ID as subId, and login "1" where the admin login gives "2".
        assertEquals("1234", next.getStringExtra("subId"));
        assertEquals("1", next.getStringExtra("login"));
        // The login writes an ANM log row with that ID. Because setUp cleared the store, the first
        // row is this login's.
        Cursor log = db.getAnmLog();
        assertTrue(log.moveToFirst());
        assertEquals("1234", log.getString(log.getColumnIndex("anm_id")));
        log.close();
    }

    @Test
    public void aWrongPasswordIsRefused() {
        new SessionManager(app).createLoginSession("asha99", "1234");
        // The stored password is asha99 and the typed one is asha98, one character apart.
        LoginScreen screen = login();
        ((EditText) screen.findViewById(R.id.login_pass)).setText("asha98");
        screen.findViewById(R.id.login_submit).performClick();

        assertNull(shadowOf(screen).getNextStartedActivity());
        // The refusal shows the tooltip with the lb_ls_ecp text, starts nothing and writes no log
        // row.
        TextView tooltip = (TextView) screen.findViewById(R.id.tooltip);
        assertEquals(View.VISIBLE, tooltip.getVisibility());
        assertEquals(app.getString(R.string.lb_ls_ecp), tooltip.getText().toString());
        assertFalse(db.getAnmLog().moveToFirst());
    }

    /**
     * With a session present, the forget link opens a reset dialog that uses the same field ids as
     * the setup dialog. The mobile number as default lets the new password replace the stored one.
     */
    @Test
    public void aForgottenPasswordIsResetWithTheMobileNumber() {
        new SessionManager(app).createLoginSession("asha99", "1234");
        LoginScreen screen = login();
        screen.findViewById(R.id.login_forget).performClick();
        Dialog reset = ShadowDialog.getLatestDialog();
        type(reset, R.id.login_default, MOBILE);
        type(reset, R.id.login_newpass, "new77");
        type(reset, R.id.login_confirmnewpass, "new77");
        reset.findViewById(R.id.set_setup).performClick();

        assertEquals("new77", new SessionManager(app).getUserDetails().get("name"));
    }

    /**
     * The admin screen first shows its own setup dialog, which takes a built-in default rather
     * than the mobile number. The same intent then builds a second screen that logs in with the
     * password chosen here.
     */
    @Test
    public void adminSetsUpTheDefaultPasswordThenLogsInAsAdmin() {
        Intent fromMain = new Intent(app, AdminLoginScreen.class).putExtra("subId", "1234")
                .putExtra("cdate", "01-01-2025").putExtra("language", "en");
        AdminLoginScreen first = Robolectric.buildActivity(AdminLoginScreen.class, fromMain).setup().get();
        Dialog setup = ShadowDialog.getLatestDialog();
        type(setup, R.id.set_default, "anmol123");
        type(setup, R.id.set_newpass, "boss1");
        type(setup, R.id.set_confirmnewpass, "boss1");
        setup.findViewById(R.id.set_setup).performClick();
        // Like the ANM setup, the admin setup ends in MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // Built again from the same intent, the screen now shows the login form, because the admin
        // password set above outlives the first instance.
        AdminLoginScreen admin = Robolectric.buildActivity(AdminLoginScreen.class, fromMain).setup().get();
        ((EditText) admin.findViewById(R.id.login_pass)).setText("boss1");
        admin.findViewById(R.id.login_submit).performClick();
        Intent next = shadowOf(admin).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        // The admin login reaches Home with login "2", against "1" for the ANM.
        assertEquals("2", next.getStringExtra("login"));
    }

    /**
     * The service is started with title and message extras. It stores one notification row and
     * posts notification 0, whose intent opens MainActivity with NotifyMe set to 1.
     */
    @Test
    public void aPushIsStoredNotifiedAndLeadsToTheInboxAfterLogin() {
        Robolectric.buildService(MyFirebaseMessagingService.class,
                new Intent().putExtra("title", "VHND on Friday").putExtra("message", "Bring the due list"))
                .create().startCommand(0, 1);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotification(0) looks the notification up by its id, 0.
        Notification shown = shadowOf(nm).getNotification(0);
        assertNotNull(shown);
        // The saved intent inside the content PendingIntent shows where a tap leads.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(1, opens.getIntExtra("NotifyMe", 0));
        assertEquals(1, db.getAllNotificationCount());

        // The test copies the extra into the static flag itself. With the flag at 1, a correct
        // login goes to NotificationsActivity rather than Home.
        ConstantsUrls.notifyMe = opens.getIntExtra("NotifyMe", 0);
        new SessionManager(app).createLoginSession("asha99", "1234");
        LoginScreen screen = login();
        ((EditText) screen.findViewById(R.id.login_pass)).setText("asha99");
        screen.findViewById(R.id.login_submit).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NotificationsActivity.class.getName(), next.getComponent().getClassName());

        NotificationsActivity inbox = Robolectric.buildActivity(NotificationsActivity.class, next).setup().get();
        // Opening the inbox sets the flag back to 0.
        assertEquals(0, ConstantsUrls.notifyMe);
        ListView list = (ListView) inbox.findViewById(R.id.notification_list);
        // getView builds row 0 straight from the adapter, so no layout pass is needed to read the
        // heading and the unread label.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("VHND on Friday",
                ((TextView) row.findViewById(R.id.tv_item_notification_heading)).getText().toString());
        assertEquals(app.getString(R.string.unread),
                ((TextView) row.findViewById(R.id.read_or_unread)).getText().toString());

        // Clicking the row sets the stored notification's status column to 1.
        list.performItemClick(row, 0, list.getAdapter().getItemId(0));
        Cursor c = db.getNotificationsList();
        assertTrue(c.moveToFirst());
        assertEquals(1, c.getInt(c.getColumnIndex("status")));
        c.close();
    }
}
