/*
 * Drives the work-plan, VHSND due, logistics, high-risk and village-list screens under Robolectric
 * against DBAdapter rows seeded fresh before each test, then calls DBAdapter's due and high-risk
 * methods directly with chosen dates. setUp seeds three villages, one ASHA, two eligible couples
 * and three preg rows: Shobha is pregnant, Rekha's row also carries her child's doses, and Anil is
 * a child_only row. Some tests add rows of their own. The helpers open a screen, click, pick a
 * date or lay out a list, and each one idles the main looper before the test reads the screen. The
 * asserted counts are worked from these dates, so changing a seeded date or value changes the
 * expected numbers.
 */
package org.pelrevik.eanmapp.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Work plans, VHSND due counts and lists, logistics and the high-risk lists, driven
 * from their screens with the intents their callers build, on the sub-centre's records as the
 * first-start download stores them (stubs/server/data.json); then the due and high-risk rules.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkPlanDueTest {

    /**
     * The adapter from getInstance on the test application, shared by setUp, the helpers, every
     * test and tearDown.
     */
    private DBAdapter db;

    @Before
    public void setUp() {
        db = DBAdapter.getInstance(RuntimeEnvironment.getApplication());
        // Runs ahead of the inserts, because the exact counts asserted later assume no rows are
        // left over from another test.
        db.delete();
        // All three villages share sub-facility code 5001, the healthsubfacility_code that
        // fromHome puts on its intents.
        db.insertVillageDetails("Hosaramanahalli", "60011", "5001", "SC Hosaramanahalli");
        db.insertVillageDetails("Gowdagere", "60012", "5001", "SC Hosaramanahalli");
        db.insertVillageDetails("Bettadapura", "60013", "5001", "SC Hosaramanahalli");
        // ASHA 7001 in village 60011 is the asha_id and village_code that fromHome sends.
        db.insertAshaDetails("60011", "Lakshmi", "9876500001", "7001");
        insert("ecs", "rch_id", "129000000001", "name", "Kavya", "pregnant", "N", "village_code", "60011");
        insert("ecs", "rch_id", "129000000002", "name", "Shobha", "pregnant", "Y", "village_code", "60012");
        // Shobha: pregnant, two ANCs done, Hb 10.8
        insert("preg", "_id", "1290000000021", "mcts_id", "129000000002", "child_only", "0", "name", "Shobha",
                "village_code", "60012", "lmp", "2016-07-20", "edd", "2017-04-26", "anc_checkup", "2", "sys", "112",
                "dia", "72", "hb", "10.8", "weight", "51", "dstate", "0");
        // Rekha: delivered; her first child's doses on the same row
        insert("preg", "_id", "1290000000031", "mcts_id", "129000000003", "child_only", "0", "name", "Rekha",
                "village_code", "60013", "lmp", "2015-08-01", "anc_checkup", "1", "hb", "9.0", "dstate", "1",
                "dob", "2016-05-06", "crch_id", "229000000011", "cname", "Baby of Rekha", "cweight", "2.9",
                "infant_no", "1", "bcg0", "2016-05-06", "opv0", "2016-05-06", "hepb0", "2016-05-06", "vitk",
                "2016-05-06", "pentavelent1", "2016-06-17");
        // Anil: a child registered without his mother's row
        insert("preg", "_id", "229000000012", "crch_id", "229000000012", "child_only", "1", "infant_no", "1",
                "name", "Kavya", "cname", "Anil", "mcts_id", "129000000001", "village_code", "60011", "dob",
                "2014-03-02", "cweight", "3.1", "dstate", "1", "bcg0", "2014-03-02", "pentavelent1", "2014-04-15",
                "pentavalent3", "2015-06-25");
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Takes alternating column/value arguments and stores every value as a string, so hb "10.8"
     * goes in as text. An odd number of arguments throws on the last key.
     */
    private void insert(String table, String... pairs) {
        ContentValues cv = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            cv.put(pairs[i], pairs[i + 1]);
        }
        db.getWritableDatabase().insert(table, null, cv);
    }

    /** The extras Home puts on its work-plan and VHSND tiles. */
    private static Intent fromHome(Class<?> target) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), target);
        i.putExtra("asha_id", "7001");
        i.putExtra("anm_id", "1234");
        i.putExtra("arep_id", 0);
        i.putExtra("subcenter", "SC Hosaramanahalli");
        i.putExtra("state_code", "29");
        i.putExtra("healthsubfacility_code", "5001");
        i.putExtra("village_code", "60011");
        return i;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume. Idling then runs any work
        // the screen posted to the main thread before the test reads it.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns the intent the click started, or null if it started none. getNextStartedActivity
     * takes the intent off the queue, so the next call sees only later starts.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks a date in the screen's date dialog, as the user does. */
    private static void pickDate(Activity activity, int button, int year, int month, int day) {
        activity.findViewById(button).performClick();
        // The click must have shown a DatePickerDialog, because the cast takes whatever dialog was
        // shown last.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so pickDate(…, 2017, 2, 10) sets 10 February 2017.
        dialog.updateDate(year, month - 1, day);
        // The positive button hands the date to the screen's listener, and the idle lets the
        // recount finish.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView list(Activity activity) {
        ListView lv = (ListView) activity.findViewById(android.R.id.list);
        // Measuring and laying out at 480x800 makes the ListView create its child views; without
        // this, getChildAt returns null even when getCount is not 0.
        lv.measure(0, 0);
        lv.layout(0, 0, 480, 800);
        return lv;
    }

    // ---- the jobs, from their screens ----

    @Test
    public void workPlanTileOpensThePlanOfItsKind() {
        WorkPlan_list hub = open(WorkPlan_list.class, fromHome(WorkPlan_list.class));
        Intent next = click(hub, R.id.btnvillage);
        assertEquals(WorkPlan_menu_vhsn.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("arep_id", -1));

        WorkPlan_menu_vhsn plan = open(WorkPlan_menu_vhsn.class, next);
        assertEquals(hub.getString(R.string.lb_wp_vww), text(plan, R.id.tvheading));
        assertEquals(View.VISIBLE, plan.findViewById(R.id.changeVillage).getVisibility());
        // Of the two ecs rows, only Kavya is both in village 60011 and not pregnant, so either
        // filter gives 1.
        assertEquals("1", text(plan, R.id.workplanECCount));
    }

    @Test
    public void vhsndDateShowsTheCountsDueAndZeroWhenNobodyIs() {
        Intent next = click(open(VhsnDay.class, fromHome(VhsnDay.class)), R.id.btnDue);
        WorkPlan_menu_vhsn due = open(WorkPlan_menu_vhsn.class, next);

        // On 2017-02-10 Shobha is 205 days (29 weeks) past her 2016-07-20 LMP with two checkups
        // done, so she counts under ANC3 and not ANC1. Both children are past nine months with no
        // measles dose, and both have bcg0.
        pickDate(due, R.id.due_date_button, 2017, 2, 10);
        assertEquals("1", text(due, R.id.ANC3Count));
        assertEquals("0", text(due, R.id.ANC1Count));
        assertEquals("2", text(due, R.id.measles1_count));
        assertEquals("0", text(due, R.id.bcg_count));
        assertEquals("2", text(due, R.id.workplanImmuCount));

        // 2010-01-01 comes before every seeded LMP and birth date, so every count shows "0" rather
        // than a blank.
        pickDate(due, R.id.due_date_button, 2010, 1, 1);
        assertEquals("0", text(due, R.id.workplanANCCount));
        assertEquals("0", text(due, R.id.workplanImmuCount));
        assertEquals("0", text(due, R.id.measles1_count));
    }

    @Test
    public void dueCountOpensItsListAndARowOpensTheVisitForm() {
        WorkPlan_menu_vhsn due = open(WorkPlan_menu_vhsn.class, click(open(VhsnDay.class, fromHome(VhsnDay.class)),
                R.id.btnDue));
        // On 2016-07-20 Rekha's baby, born 2016-05-06 with Pentavalent 1 on 2016-06-17, is past
        // the 28-day gap. That baby is the one row in the Pentavalent 2 list.
        pickDate(due, R.id.due_date_button, 2016, 7, 20);

        click(due, R.id.workplanImmu);
        click(due, R.id.week10_dose);
        Intent toList = click(due, R.id.penta2);
        assertEquals(Blist.class.getName(), toList.getComponent().getClassName());
        // Blist receives the picked date as cdate in yyyy-MM-dd form.
        assertEquals("2016-07-20", toList.getStringExtra("cdate"));
        Blist blist = open(Blist.class, toList);
        ListView lv = list(blist);
        assertEquals(1, lv.getCount());
        // Each list item is a Cursor row whose name column holds the child's cname, not the
        // mother's name.
        assertEquals("Baby of Rekha", ((Cursor) lv.getItemAtPosition(0)).getString(
                ((Cursor) lv.getItemAtPosition(0)).getColumnIndex("name")));

        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Intent visit = shadowOf(blist).getNextStartedActivity();
        assertEquals(Imnci_visit.class.getName(), visit.getComponent().getClassName());
        // The child shares Rekha's preg row, so the visit form gets that row's _id. The id is sent
        // as a long here, while the ANC visit below gets a string, so each getter must match the
        // type that was put.
        assertEquals(1290000000031L, visit.getLongExtra("_id", 0));

        pickDate(due, R.id.due_date_button, 2017, 2, 10);
        click(due, R.id.ANCMin);
        Blist anc = open(Blist.class, click(due, R.id.ANC3));
        ListView ancList = list(anc);
        assertEquals(1, ancList.getCount());
        ancList.performItemClick(ancList.getChildAt(0), 0, 0);
        Intent ancVisit = shadowOf(anc).getNextStartedActivity();
        assertEquals("org.pelrevik.eanmapp.training.Anc_visit", ancVisit.getComponent().getClassName());
        assertEquals("1290000000021", ancVisit.getStringExtra("_id"));
    }

    @Test
    public void logisticsEstimateFollowsTheCounts() {
        Intent next = click(open(VhsnDay.class, fromHome(VhsnDay.class)), R.id.btnLogistic);
        Logistic logistic = open(Logistic.class, next);
        // 20 Jul 2016: Pentavalent 2 for Rekha's baby, OPV1 for both children, measles 1 for Anil
        pickDate(logistic, R.id.due_date_button, 2016, 7, 20);
        assertEquals("2", text(logistic, R.id.pentareq));
        assertEquals("3", text(logistic, R.id.opvreq));
        assertEquals("2", text(logistic, R.id.meareq));
        assertEquals("0", text(logistic, R.id.bcgreq));
    }

    @Test
    public void logisticsUsedOpensForTodayAndLeadsBackToTheDueList() {
        // The anm_id from Home is passed on to Logistic_used.
        Intent next = click(open(VhsnDay.class, fromHome(VhsnDay.class)), R.id.btnDownload);
        assertEquals("1234", next.getStringExtra("anm_id"));
        Logistic_used used = open(Logistic_used.class, next);
        Calendar today = Calendar.getInstance();
        // The screen shows today as day-month-year: the day is not padded, and the month is the
        // hmstr entry at Calendar.MONTH, which counts from 0.
        assertEquals(String.format("%d-%s-%d", today.get(Calendar.DAY_OF_MONTH), DBAdapter.hmstr[today.get(Calendar.MONTH)],
                today.get(Calendar.YEAR)), text(used, R.id.due_date));
        Intent back = click(used, R.id.LLnrLayout);
        assertEquals(WorkPlan_menu_vhsn.class.getName(), back.getComponent().getClassName());
    }

    @Test
    public void highRiskMenuCountsAndListShowTheWomenOverTheLimits() {
        // Meena has sys 150 and dia 96 (high BP), hb 11.5 (not low) and weight 44 (low). Shobha
        // adds the one low hb, 10.8. Rekha's hb 9.0 is not counted, because she has delivered
        // (dstate 1).
        insert("preg", "_id", "1290000000051", "mcts_id", "129000000005", "child_only", "0", "name", "Meena",
                "village_code", "60011", "sys", "150", "dia", "96", "hb", "11.5", "weight", "44", "dstate", "0");
        // The menu opens with an empty Intent that carries no extras.
        HighRisk_menu menu = open(HighRisk_menu.class, new Intent());
        assertEquals("1", text(menu, R.id.highBPCount));
        assertEquals("0", text(menu, R.id.lowBPCount));
        assertEquals("1", text(menu, R.id.hbcount));
        assertEquals("1", text(menu, R.id.weightcount));

        Intent next = click(menu, R.id.btnhb);
        HighRisk_list hb = open(HighRisk_list.class, next);
        ListView lv = list(hb);
        assertEquals(1, lv.getCount());
        assertEquals("Shobha", ((TextView) lv.getChildAt(0).findViewById(R.id.name_entry)).getText().toString());
        // The slno view of a row in the hb list shows the woman's hb value.
        assertEquals("10.8", ((TextView) lv.getChildAt(0).findViewById(R.id.slno)).getText().toString());
    }

    @Test
    public void lowBirthWeightListShowsTheLightChildren() {
        // Only this 2.2 kg child appears; Rekha's baby at 2.9 kg and Anil at 3.1 kg are not
        // listed.
        insert("preg", "_id", "229000000019", "crch_id", "229000000019", "child_only", "1", "name", "Asha",
                "mcts_id", "129000000009", "village_code", "60012", "dob", "2016-10-01", "cweight", "2.2");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HighRisk_list.class);
        i.putExtra("arep_id", 4);
        ListView lv = list(open(HighRisk_list.class, i));
        assertEquals(1, lv.getCount());
        assertEquals("2.2", ((TextView) lv.getChildAt(0).findViewById(R.id.slno)).getText().toString());
    }

    @Test
    public void villageListOpensTheDueListOfThatVillage() {
        // The birth date is ten days before now (864,000,000 ms, made long by 10L), so the newborn
        // stays in the due window whenever the test runs.
        String born = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(
                new java.util.Date(System.currentTimeMillis() - 10L * 24 * 3600 * 1000));
        insert("preg", "_id", "229000000021", "crch_id", "229000000021", "child_only", "1", "cname", "Ravi",
                "village_code", "60013", "dob", born);
        insert("preg", "_id", "229000000022", "crch_id", "229000000022", "child_only", "1", "cname", "Gopi",
                "village_code", "60011", "dob", born);
        VillageList villages = open(VillageList.class, new Intent());
        ListView lv = list(villages);
        int row = -1;
        // Finds the row for village 60013 by its village_code instead of relying on list order.
        for (int p = 0; p < lv.getCount(); p++) {
            Cursor c = (Cursor) lv.getItemAtPosition(p);
            if ("60013".equals(c.getString(c.getColumnIndex("village_code")))) {
                row = p;
            }
        }
        lv.performItemClick(lv.getChildAt(row), row, 0);
        Intent next = shadowOf(villages).getNextStartedActivity();
        assertEquals(BeneficiaryWorkPlan.class.getName(), next.getComponent().getClassName());
        ListView due = list(open(BeneficiaryWorkPlan.class, next));
        // Only Ravi is due: Gopi belongs to 60011, and the older seeded children of 60013 are not
        // listed.
        assertEquals(1, due.getCount());
        assertEquals("Ravi", ((TextView) due.getChildAt(0).findViewById(R.id.name_entry)).getText().toString());
    }

    // ---- the rules ----

    @Test
    public void eachDoseFallsDueAtItsAgeAndAfterThePreviousDose() {
        // Only the single child row inserted next remains, so each count is 0 or 1.
        db.getWritableDatabase().execSQL("DELETE FROM preg");
        insert("preg", "_id", "9", "crch_id", "9", "child_only", "1", "dob", "2016-01-01");
        // For a birth on 2016-01-01, BCG is due on the birth date but not a year later. OPV0 is
        // due through day 14 (01-15) but not day 15. OPV1 is due from day 42 (02-12). Measles is
        // due from 2016-10-01, nine months after birth.
        assertEquals("1", db.getBCG("2016-01-01"));
        assertEquals("0", db.getBCG("2017-01-01"));
        assertEquals("1", db.getOpv0("2016-01-15"));
        assertEquals("0", db.getOpv0("2016-01-16"));
        assertEquals("0", db.getOpv1("2016-02-11"));
        assertEquals("1", db.getOpv1("2016-02-12"));
        // OPV2 is not due while OPV1 has no date.
        assertEquals("0", db.getOpv2("2016-03-11"));
        assertEquals("0", db.getMeaseals("2016-09-30"));
        assertEquals("1", db.getMeaseals("2016-10-01"));

        // 2016 is a leap year, so 28 days after OPV1 on 02-20 is 03-19, and 28 days after
        // Pentavalent 1 on 02-12 is 03-11. With Pentavalent 1 recorded, DPT1 and Hepb1 no longer
        // count.
        db.getWritableDatabase().execSQL("UPDATE preg SET opv1='2016-02-20', pentavelent1='2016-02-12' WHERE _id='9'");
        assertEquals("0", db.getOpv2("2016-03-18"));
        assertEquals("1", db.getOpv2("2016-03-19"));
        assertEquals("0", db.getDPT1("2016-02-20"));
        assertEquals("0", db.getHepb1("2016-02-20"));
        assertEquals("1", db.getPentavalent2("2016-03-11"));

        // A recorded cdeath_date removes the child from the immunisation count.
        db.getWritableDatabase().execSQL("UPDATE preg SET cdeath_date='2016-03-01' WHERE _id='9'");
        assertEquals("0", db.getImmucount("2016-03-19"));
    }

    @Test
    public void ancVisitsFallDueInTheirWeeksOfPregnancy() {
        db.getWritableDatabase().execSQL("DELETE FROM preg");
        insert("preg", "_id", "7", "child_only", "0", "name", "Usha", "lmp", "2016-01-01", "anc_checkup", "0");
        // With LMP 2016-01-01, ANC1 is due from the LMP date itself. ANC2 is not counted while no
        // checkup is recorded.
        assertEquals("1", db.getAnc1("2016-01-01"));
        assertEquals("0", db.getAnc1("2015-12-31"));
        assertEquals("0", db.getAnc2("2016-04-08"));

        db.getWritableDatabase().execSQL("UPDATE preg SET anc_checkup='1' WHERE _id='7'");
        // With one checkup done, ANC2 is due from day 98 (04-08, week 14) through day 293 (10-20).
        // It stops on day 294, the start of week 42.
        assertEquals("0", db.getAnc2("2016-04-07"));
        assertEquals("1", db.getAnc2("2016-04-08"));
        assertEquals("1", db.getAnc2("2016-10-20"));
        assertEquals("0", db.getAnc2("2016-10-21"));
        // On 07-20 (day 201) ANC3 is still 0, because only one checkup is recorded.
        assertEquals("0", db.getAnc3("2016-07-20"));

        // A woman with dstate 1 is no longer counted for ANC.
        db.getWritableDatabase().execSQL("UPDATE preg SET dstate='1' WHERE _id='7'");
        assertEquals("0", db.getANCcount("2016-04-08"));
    }

    @Test
    public void highRiskLimits() {
        db.getWritableDatabase().execSQL("DELETE FROM preg");
        // Each entry is _id, sys, dia, hb and weight. Values on either side of the limits
        // (140/139, 90/89, 59, 11/10.9, 45/44.9) show which side each limit falls on, and the
        // empty and zero values show that a missing reading counts as none.
        String[][] women = { { "a", "140", "80", "11", "45" }, { "b", "139", "89", "10.9", "44.9" },
                { "c", "120", "90", "", "" }, { "d", "89", "70", "0", "0" }, { "e", "100", "59", "12", "50" },
                { "f", "0", "0", "7", "30" } };
        for (String[] w : women) {
            insert("preg", "_id", w[0], "child_only", "0", "name", w[0], "sys", w[1], "dia", w[2], "hb", w[3],
                    "weight", w[4]);
        }
        // g has sys 170 and hb 6 but is left out of every count because she has delivered (dstate
        // 1).
        insert("preg", "_id", "g", "child_only", "0", "name", "g", "sys", "170", "hb", "6", "dstate", "1");
        assertEquals("2", db.getHighBpCount());   // a (sys 140), c (dia 90)
        assertEquals("2", db.getLowBPCount());    // d (sys 89), e (dia 59); f's zeros are no reading
        assertEquals("2", db.getHBCount());       // b (10.9), f (7)
        assertEquals("2", db.getWeightCount());   // b (44.9), f (30)
        Cursor c = db.getLowBPList();
        assertTrue(c.moveToFirst());
        assertEquals(1, c.getInt(c.getColumnIndex("pera")));
        c.close();
    }
}
