/*
 * Tests DBAdapter directly on the Robolectric application. Each test starts from delete(), which
 * resets the singleton's database to its first-start rows, and closes it afterwards. Tests fill
 * villages, per-village record counts and status flags through the adapter's own methods. They
 * then check where an interrupted download resumes, when all villages count as complete, that a
 * village downloaded twice keeps one copy of each record, how pregnancy counts move between
 * stages, and what strtodate prints.
 */
package org.pelrevik.eanmapp.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * The rules of the local database the first start rests on: the seeded state login, the
 * per-village download states that let an interrupted download resume, the idempotent
 * re-download of a village, and the date form the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class DBAdapterFirstStartTest {

    private DBAdapter db;
    /**
     * Three villages plus "0", the code that insertMctsVillageWthCodeZero adds. A resume picks the
     * first pending village in this list's order.
     */
    private final List<String> villages = Arrays.asList("101", "102", "103", "0");

    @Before
    public void setUp() {
        db = DBAdapter.getInstance(RuntimeEnvironment.getApplication());
        // The adapter is a singleton that outlives a test, so delete() runs before each test to
        // drop the previous test's rows.
        db.delete();
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void stateSpinnerLabelGivesCodeAndWebServiceLogin() {
        // The seeded row for this state label carries the state code and the web service login
        // that the downloads use.
        Cursor c = db.getStateCode("Test State");
        assertTrue(c.moveToFirst());
        assertEquals("29", c.getString(c.getColumnIndex("code")));
        assertEquals("testws", c.getString(c.getColumnIndex("user_id")));
        assertEquals("testpass", c.getString(c.getColumnIndex("pwd")));
        c.close();
    }

    @Test
    public void downloadResumesAtTheVillageThatFailed() {
        db.insertVillageDetails("A", "101", "9001", "SC");
        db.insertVillageDetails("B", "102", "9001", "SC");
        db.insertVillageDetails("C", "103", "9001", "SC");
        db.insertMctsVillageWthCodeZero();
        db.ec_regCountUpdate("101", "5");
        db.ec_regCountUpdate("102", "7");
        db.ec_regCountUpdate("103", "2");
        // the first village loaded, the second failed before any record
        db.ec_regCountStatusUpdate("101", 1);

        // Worked counts: only 101 is done, so the loaded count is its 5, while the total is 5 + 7
        // + 2 = 14. The resume point is the first listed village whose status is not 1, here 102.
        assertFalse(db.getDownloadStatusForEcReg(villages));
        assertEquals("102", db.getResumeVillageCodeForEcReg(villages));
        assertEquals(5, db.getLoadedCountsForEcReg(villages));
        assertEquals(14, db.getAllECRegCount());
        // another service is not touched by the EC registration states
        assertEquals("101", db.getResumeVillageCodeForEcTracking(villages));

        db.ec_regCountStatusUpdate("102", 1);
        db.ec_regCountStatusUpdate("103", 1);
        // With the three counted villages done, the resume point moves on to "0", which had no
        // count and no status.
        assertEquals("0", db.getResumeVillageCodeForEcReg(villages));
        // the end of the service marks the villages that had no record too
        db.ec_regCountStatusUpdateAll();
        // After the update-all, no village is pending, so the resume code is the empty string.
        assertTrue(db.getDownloadStatusForEcReg(villages));
        assertEquals("", db.getResumeVillageCodeForEcReg(villages));
    }

    @Test
    public void laterTapGoesToLoginOnlyWhenEveryVillageIsComplete() {
        db.insertVillageDetails("A", "101", "9001", "SC");
        db.insertVillageDetails("B", "102", "9001", "SC");
        List<String> two = Arrays.asList("101", "102");
        // The full status is kept per village; one complete village of two is not enough.
        db.updateFullCountStatus("101", 1);
        assertFalse(db.getFullDownloadStatusForAllVillageAndAllService(two));
        db.updateFullCountStatus("102", 1);
        assertTrue(db.getFullDownloadStatusForAllVillageAndAllService(two));
        // the summary's clean-up keeps the counts of the villages still listed
        db.ec_regCountUpdate("102", "3");
        // deleteTotalCount keeps 102's count of 3, since 102 is still in the village table.
        db.deleteTotalCount();
        assertEquals(3, db.getECRegCountByVillageCode("102"));
    }

    @Test
    public void redownloadedVillageDoesNotDuplicateRecords() {
        // The same three records are inserted in two passes. Each count staying at 1 shows that an
        // insert does not add a second row for a record already stored.
        for (int pass = 0; pass < 2; pass++) {
            db.ServerECreg("29", "1", "R", "2", "3", "4", "5", "9001", "101", "291000000001", "2017-18", "2017",
                    "1", "Sita", "Ram", "W", "9000000000", "25", "19", "30", "23", "Addr", "1", "1", "0", "0",
                    "0", "0", "", "", "", "", "", "Y", "", "1234", "55", "", "", "", "2017-05-01", "2912341", "1");
            db.ServerPregReg("1", "29", "1", "R", "2", "3", "4", "5", "9001", "101", "291000000001", "2017-18",
                    "2017", "Sita", "Ram", "Addr", "2017-06-01", "9000000000", "W", "1", "1", "", "1992-01-01",
                    "25", "1234", "55", "Y", "", "29123411", "2912341", "1");
            db.InsertEcsTracking("2912341", "291000000001", "1", "2912341", "2017-05-10", "N", "", "A", "", "1",
                    "55", "1234", "101", "");
        }
        assertEquals(1, db.getTotalVillageBasedECCount("101").getCount());
        // Called with an empty village code, the query still returns exactly one row.
        assertEquals(1, db.getTotalVillageBasedPwCount("").getCount());
        assertEquals(1, db.intQuery("SELECT COUNT(*) FROM ecs_tracking"));
        // The EC keeps case number "1" under its registration number.
        assertEquals("1", db.getCaseNoFromEcs("291000000001"));
        Cursor pw = db.getBeneficiaryId("291000000001");
        assertTrue(pw.moveToFirst());
        // The pregnancy is found through the EC's registration number, and its _id is the
        // beneficiary id passed to ServerPregReg.
        assertEquals("29123411", pw.getString(pw.getColumnIndex("_id")));
        pw.close();
    }

    @Test
    public void pregnancyCountsMoveWithAncAndDelivery() {
        db.ServerPregReg("1", "29", "1", "R", "2", "3", "4", "5", "9001", "101", "291000000001", "2017-18",
                "2017", "Sita", "Ram", "Addr", "2017-06-01", "9000000000", "W", "1", "1", "", "1992-01-01", "25",
                "1234", "55", "Y", "", "29123411", "2912341", "1");
        assertEquals(1, db.getPregCountByVillageCode("101"));
        db.ServerANC("1", "29", "1", "R", "2", "3", "4", "5", "9001", "101", "291000000001", "2017-18", "2017",
                "1", "", "2017-07-01", "3", "", "", "", "50", "110", "70", "", "11", "", "", "", "", "2017-07-01",
                null, null, "", "", "", "", "", "", "", "", "", "", "", "", "", "1234", "55", "", "", "", "", "13",
                "", "", "", "anc1_date");
        // The ANC record moves the woman from the pregnancy count to the ANC count. The delivery
        // below then moves her on to PNC, and the pregnancy registration list ends up empty.
        assertEquals(0, db.getPregCountByVillageCode("101"));
        assertEquals(1, db.getAncCountByVillageCode1("101"));
        db.ServerDelivery("1", "29", "1", "R", "2", "3", "4", "5", "9001", "101", "291000000001", "2018-02-01",
                "1", "", "1", "", "1", "", "", "", "", "", "", "1", "", "", "", "", "1234", "55", "10:00", "", "1",
                "0", "", "");
        assertEquals(0, db.getAncCountByVillageCode1("101"));
        assertEquals(1, db.getPncCountByVillageCode1("101"));
        assertEquals(0, db.getRecordPregReg().getCount());
    }

    @Test
    public void storedDatesShowAsThePickersPrintThem() {
        // strtodate prints day, upper-case month abbreviation and year, with no leading zero on
        // the day. A time part after T is dropped, a colon-joined range converts both ends, null
        // gives "", and text that is not a date comes back unchanged.
        assertEquals("5-MAR-2017", DBAdapter.strtodate("2017-03-05"));
        assertEquals("5-MAR-2017", DBAdapter.strtodate("2017-03-05T00:00:00"));
        assertEquals("1-JAN-2017:31-DEC-2017", DBAdapter.strtodate("2017-01-01:2017-12-31"));
        assertEquals("", DBAdapter.strtodate(null));
        assertEquals("abc", DBAdapter.strtodate("abc"));
    }
}
