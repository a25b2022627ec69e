/*
 * Drives the register and dashboard screens under Robolectric against a fixed set of database
 * rows. setUp empties the shared DBAdapter, then writes one ANM, two villages, one ASHA, two
 * eligible couples and two pregnancies (one of them delivered), and sets the sub-centre on the
 * application. Each test starts activities through start, which runs them to the visible state and
 * drains the main looper. It follows each tap by reading the next started Intent from the
 * activity's shadow and starting that activity in turn. Exports are checked by reading the written
 * PDF back from external storage with iText and matching its text with all whitespace removed.
 */
package org.pelrevik.eanmapp.training;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.itextpdf.text.pdf.parser.SimpleTextExtractionStrategy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The RCH registers with their details and PDF exports, the dashboard's counts, PDF and
 * drill-down, on the records of the stand-in sub-centre (SC Hosaramanahalli).
 */
@RunWith(RobolectricTestRunner.class)
public class RchRegisterDashboardTest {

    /**
     * Fetched again in every setUp and closed in every tearDown. Tests that need extra rows write
     * through it before starting any activity, so the screens see those rows on their first query.
     */
    private DBAdapter db;

    @Before
    public void setUp() {
        db = DBAdapter.getInstance(RuntimeEnvironment.getApplication());
        // Runs before any insert, so the counts asserted later (two couples, two pregnancies, one
        // child) rest only on the rows written below.
        db.delete();
        SQLiteDatabase d = db.getWritableDatabase();
        // The ANM row names the same sub-centre that is passed to insertVillageDetails and set on
        // the application at the end of setUp, so both villages belong to it.
        insert(d, "anm_details", "Name", "Sunita Devi", "Block_Name", "Hunsur", "SubPhc_Name", "SC Hosaramanahalli");
        db.insertVillageDetails("Hosaramanahalli", "60011", "5001", "SC Hosaramanahalli");
        db.insertVillageDetails("Bettadapura", "60013", "5001", "SC Hosaramanahalli");
        // The second value given for each village (310 here, 161 for the other) is what the
        // registration section's PDF prints beside the village name. The remaining fields are left
        // empty.
        db.VillageUpdate("60011", "1850", "310", "38", "35", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
        db.VillageUpdate("60013", "960", "161", "20", "18", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
        // The only ASHA, tied to village 60011. The dashboard's ASHA spinner shows her at position
        // 1, after its first entry.
        db.insertAshaDetails("60011", "Lakshmi", "9876500001", "7001");
        // First couple, in village 60011. It falls in the 2016-17 year of financialYearBounds, and
        // the integrated register opens on it.
        insert(d, "ecs", "id", "2912341", "ec_no", "2912341", "rch_id", "129000000001", "name", "Kavya", "hname", "Ravi",
                "mobile", "9876511111", "village_code", "60011", "survey_date", "2016-08-01", "alive_son", "1", "method", "A");
        // Second couple, in village 60013, counted under 2017-18. Of the two couples, the EC
        // register list shows only this one, while the integrated register and the dashboard count
        // both.
        insert(d, "ecs", "id", "2912342", "ec_no", "2912342", "rch_id", "129000000004", "name", "Meena", "hname", "Raju",
                "mobile", "9876544444", "village_code", "60013", "survey_date", "2017-04-01", "alive_son", "0");
        // Undelivered pregnancy (dstate 0). Together with its anc row below, it is the single
        // woman the ANC register lists.
        insert(d, "preg", "_id", "29123421", "mcts_id", "129000000002", "name", "Shobha", "hname", "Mahesh",
                "mobile", "9876522222", "village_code", "60011", "reg_date", "2016-09-05", "child_only", "0",
                "dstate", "0", "anc_checkup", "1");
        // The pregnancy's preg_reg row, joined on pid. The Aadhaar, account and JSY test later
        // updates it directly.
        insert(d, "preg_reg", "pid", "29123421", "rch_id", "129000000002", "name", "Shobha", "reg_date", "2016-09-05");
        insert(d, "anc", "pid", "29123421", "visit_no", "1", "anc_date", "2016-09-05", "weight", "48");
        // Delivered pregnancy (dstate 1) in village 60013, with a birth date and a child weight of
        // 2.2. It is the one row of both the delivery and the LBW registers, and crch_id and cname
        // identify its child in the LBW detail and PDF.
        insert(d, "preg", "_id", "29123431", "mcts_id", "129000000003", "crch_id", "229000000011", "cname", "Baby of Rekha",
                "name", "Rekha", "hname", "Suresh", "mobile", "9876533333", "village_code", "60013", "child_only", "0",
                "reg_date", "2015-10-01", "dstate", "1", "dob", "2016-05-06", "cweight", "2.2");
        ((GlobalVariable) RuntimeEnvironment.getApplication()).setSubcenter("SC Hosaramanahalli");
    }

    @After
    public void tearDown() {
        // Releases the database after each test; the next setUp obtains the adapter again through
        // getInstance.
        db.close();
    }

    /**
     * Reads the arguments as alternating column and value, so an odd count throws at pairs[i + 1].
     * Every value is stored as a string, and the row id returned by insert is not checked.
     */
    private static void insert(SQLiteDatabase d, String table, String... pairs) {
        ContentValues cv = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            cv.put(pairs[i], pairs[i + 1]);
        }
        d.insert(table, null, cv);
    }

    private static void idle() {
        // The main looper is paused under Robolectric, so posted work such as list loads and
        // spinner selection callbacks runs only when this drains it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The PDF's text in the order it was written (cell by cell), without whitespace: a cell that wraps stays whole. */
    private static String pdfText(String name) throws Exception {
        // Matches the exports' folder, "MOH PDF" under external storage. Passing the name as the
        // message reports which file is missing.
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "MOH PDF", name);
        assertTrue(name, file.exists());
        PdfReader reader = new PdfReader(file.getAbsolutePath());
        StringBuilder text = new StringBuilder();
        // iText numbers pages from 1, so the loop runs up to and including getNumberOfPages.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, page, new SimpleTextExtractionStrategy()));
        }
        reader.close();
        // Removing all whitespace turns each expected string into plain concatenated cells. For
        // example, the couple's id, RCH id, wife, husband and mobile read as
        // "2912342129000000004MeenaRaju9876544444".
        return text.toString().replaceAll("\\s", "");
    }

    /**
     * setup() takes the activity through create, start, resume and visible. idle then runs
     * whatever those steps posted, so views are filled before the caller reads them.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Job 56: the RCH tile's menu leads to the integrated register, which pages through the ECs. */
    @Test
    public void integratedRegisterOpensTheFirstCoupleOfTheVillage() {
        Rch_register menu = start(Rch_register.class, new Intent().putExtra("arep_id", "1"));
        menu.findViewById(R.id.ll_rr_integrated).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        Integrated_Rch_Register register = start(Integrated_Rch_Register.class, next);
        // Both couples of the sub-centre are counted here, unlike in the EC register list.
        assertEquals("2", ((TextView) register.findViewById(R.id.irr_ec_count)).getText().toString());
        register.findViewById(R.id.irr_ec).performClick();
        Intent page = shadowOf(register).getNextStartedActivity();
        // The page intent carries both couples as its size, and the detail opened from it shows
        // the couple from village 60011 first.
        assertEquals(2, page.getIntExtra("size", 0));
        EcDetailActivity detail = start(EcDetailActivity.class, page);
        assertEquals("Kavya", ((TextView) detail.findViewById(R.id.tv_wife_name)).getText().toString());
    }

    /** Job 57: the EC register lists the couples, opens one and exports the list. */
    @Test
    public void ecRegisterListsOpensAndExports() throws Exception {
        EcRegisterListActivity list = start(EcRegisterListActivity.class, new Intent());
        ListView lv = (ListView) list.findViewById(R.id.lv_records);
        assertEquals(1, lv.getAdapter().getCount());
        // A null view and position 0 fire the list's item listener as a tap on the first row.
        lv.performItemClick(null, 0, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("2912342", detail.getStringExtra("ecId"));
        ListEcDetailActivity ec = start(ListEcDetailActivity.class, detail);
        assertEquals("Raju", ((TextView) ec.findViewById(R.id.tv_husband_name)).getText().toString());
        // The download writes the list's rows to RCH_EC_Register.pdf, which pdfText reads back
        // right away.
        list.findViewById(R.id.btnDownload).performClick();
        String text = pdfText("RCH_EC_Register.pdf");
        assertTrue(text, text.contains("2912342129000000004MeenaRaju9876544444"));
    }

    /** Job 57: a search that finds nobody leaves the list as shown, and its rows still open their couple. */
    @Test
    public void ecRegisterSearchWithoutMatchKeepsTheList() {
        Rch_register menu = start(Rch_register.class, new Intent());
        menu.findViewById(R.id.ll_rr_ec).performClick();
        EcRegisterListActivity list = start(EcRegisterListActivity.class, shadowOf(menu).getNextStartedActivity());
        ((EditText) list.findViewById(R.id.rch_ecreg_edit)).setText("zzzz");
        // "zzzz" matches no record; the asserted tap below shows row 0 still holds the couple
        // listed before the search.
        list.findViewById(R.id.rch_ecreg_submit).performClick();
        ((ListView) list.findViewById(R.id.lv_records)).performItemClick(null, 0, 0);
        assertEquals("2912342", shadowOf(list).getNextStartedActivity().getStringExtra("ecId"));
    }

    /** Job 58: the ANC register lists the women with an ANC, opens the PW detail and exports. */
    @Test
    public void ancRegisterListsOpensAndExports() throws Exception {
        PwRegisterListActivity list = start(PwRegisterListActivity.class, new Intent().putExtra("type", "anc"));
        ((Spinner) list.findViewById(R.id.village)).setSelection(1);
        // Selecting village 1 fires the spinner listener on the looper; idle lets it reload the
        // list before the count is read.
        idle();
        ListView lv = (ListView) list.findViewById(R.id.lv_records);
        assertEquals(1, lv.getAdapter().getCount());
        lv.performItemClick(null, 0, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ListPWDetailActivity.class.getName(), detail.getComponent().getClassName());
        ListPWDetailActivity pw = start(ListPWDetailActivity.class, detail);
        assertEquals("129000000002", ((TextView) pw.findViewById(R.id.tv_rch_id)).getText().toString());
        list.findViewById(R.id.btnDownload).performClick();
        String text = pdfText("RCH_ANC_Register.pdf");
        // The row's cells are the pregnancy id, RCH id, names and mobile, in the order the
        // register writes them.
        assertTrue(text, text.contains("29123421129000000002ShobhaMahesh9876522222"));
    }

    /** Job 58: the delivery register's search finds only the delivered women it lists. */
    @Test
    public void deliveryRegisterSearchStaysInTheRegister() {
        // A second undelivered pregnancy. All three pregnancies' mobiles contain "98765", so the
        // search text alone would match every one of them, and only the delivered row may remain.
        insert(db.getWritableDatabase(), "preg", "_id", "29123441", "mcts_id", "129000000005", "name", "Kavitha",
                "mobile", "9876555555", "village_code", "60013", "child_only", "0", "dstate", "0");
        Rch_register menu = start(Rch_register.class, new Intent());
        menu.findViewById(R.id.ll_rr_delivery).performClick();
        PwRegisterListActivity list = start(PwRegisterListActivity.class, shadowOf(menu).getNextStartedActivity());
        ((EditText) list.findViewById(R.id.rch_ecreg_edit)).setText("98765");
        list.findViewById(R.id.rch_ecreg_submit).performClick();
        ListView lv = (ListView) list.findViewById(R.id.lv_records);
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("Rekha", text(lv.getAdapter().getView(0, null, lv), R.id.tv_item_pw_name));
    }

    /** Job 59: the LBW register lists the light children, opens one and exports. */
    @Test
    public void lbwRegisterListsOpensAndExports() throws Exception {
        // The "lbw" type selects the light-children register, which lists the child of the
        // delivered pregnancy.
        ChildRegisterListActivity list = start(ChildRegisterListActivity.class, new Intent().putExtra("type", "lbw"));
        ListView lv = (ListView) list.findViewById(R.id.lv_records);
        assertEquals(1, lv.getAdapter().getCount());
        lv.performItemClick(null, 0, 0);
        ListChildDetailActivity child = start(ListChildDetailActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("229000000011", ((TextView) child.findViewById(R.id.tv_rch_id)).getText().toString());
        list.findViewById(R.id.btnDownload).performClick();
        String text = pdfText("RCH_LBW_Child_Register.pdf");
        assertTrue(text, text.contains("29123431229000000011BabyofRekhaRekhaSuresh9876533333"));
    }

    /**
     * Opens the Dashboard from a menu tile without touching its filter panel.
     */
    private static Dashboard dashboardStarted(int tile) {
        Dashboard_menu menu = start(Dashboard_menu.class, new Intent());
        menu.findViewById(tile).performClick();
        return start(Dashboard.class, shadowOf(menu).getNextStartedActivity());
    }

    /**
     * Package-private, so other tests in this package can open a dashboard section ready for
     * reading. The two clicks, each followed by idle, leave the panel open with its spinners laid
     * out.
     */
    static Dashboard dashboardFromMenu(int tile) {
        Dashboard dashboard = dashboardStarted(tile);
        dashboard.findViewById(R.id.dash_drag).performClick();
        idle();
        // the panel's first showing lays out its spinners, whose first selection closes it: the user opens it again
        dashboard.findViewById(R.id.dash_drag).performClick();
        idle();
        return dashboard;
    }

    /**
     * Reads a TextView found under a parent view, such as a section layout or a list row.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Job 61: the registration section counts what the database holds, village by village. */
    @Test
    public void registrationSectionCountsTheDatabase() {
        Dashboard dashboard = dashboardFromMenu(R.id.btnreg);
        View reg = dashboard.findViewById(R.id.dash_reg);
        // Two couples, two pregnancies and one child: the delivered pregnancy is the only one
        // counted as a child.
        assertEquals("2", text(reg, R.id.tv_reg_head_reg_ec_count));
        assertEquals("2", text(reg, R.id.tv_reg_head_pw_count));
        assertEquals("1", text(reg, R.id.tv_reg_head_child_count));
        ListView villages = (ListView) dashboard.findViewById(R.id.layout_5_count).findViewById(R.id.lv_villages);
        // The village table's rows come in village order, so row 0 is village 60011.
        RecordsListItem first = (RecordsListItem) villages.getAdapter().getItem(0);
        assertEquals("Hosaramanahalli", first.getVillageName());
        assertEquals("1", first.getSec_count());
        assertEquals("Lakshmi", ((Spinner) dashboard.findViewById(R.id.sp_asha)).getItemAtPosition(1));
    }

    /** Job 61: a financial year with no records shows zeros, and a zero base gives 0%, not a failure. */
    @Test
    public void deliverySectionShowsZerosForAYearWithoutRecords() {
        Dashboard dashboard = dashboardFromMenu(R.id.btndelivery);
        View doc = dashboard.findViewById(R.id.dash_doc);
        // With the default year selection, the single delivery is counted.
        assertEquals("1", text(doc, R.id.tv_do_head_deliveries_reported_count));
        ((Spinner) dashboard.findViewById(R.id.sp_financial_year)).setSelection(5);
        idle();
        assertEquals("0", text(doc, R.id.tv_do_head_deliveries_reported_count));
        // The percentage's base is zero here, and the section prints "0%" in its place.
        assertEquals("0%", text(doc, R.id.tv_do_head_deliveries_reported_percent));
    }

    /** Job 61: the current financial year can be picked and counts its couples. */
    @Test
    public void currentFinancialYearCountsItsCouples() {
        // A couple whose survey falls in the 2026-27 year, so that year's count has exactly one
        // record to show.
        insert(db.getWritableDatabase(), "ecs", "id", "2912343", "ec_no", "2912343", "name", "Nisha", "village_code", "60011",
                "survey_date", "2026-12-01");
        Dashboard dashboard = dashboardFromMenu(R.id.btnreg);
        Spinner years = (Spinner) dashboard.findViewById(R.id.sp_financial_year);
        // getPosition finds the label in the spinner's adapter, so this relies on the year list
        // reaching "2026-27".
        years.setSelection(((android.widget.ArrayAdapter<CharSequence>) years.getAdapter()).getPosition("2026-27"));
        idle();
        ListView villages = (ListView) dashboard.findViewById(R.id.layout_5_count).findViewById(R.id.lv_villages);
        View row = villages.getAdapter().getView(0, null, villages);
        // In the five-column row for village 60011, tv_item_4 holds the count for the chosen year:
        // only the couple added above.
        assertEquals("1", text(row, R.id.tv_item_4));
    }

    /** Job 61: the KPI fact sheet shows the database's counts and writes them into its PDF. */
    @Test
    public void kpiFactSheetShowsTheCountsAndWritesThePdf() throws Exception {
        View kpi = dashboardFromMenu(R.id.btnkpi).findViewById(R.id.anm_kpi);
        assertEquals("2", text(kpi, R.id.tv_ec_registered));
        String text = pdfText("Dashboard_KPI_FactSheet.pdf");
        // The fact sheet is written when the section opens; no download tap comes before reading
        // it.
        assertTrue(text, text.contains("TotalECregistered:2"));
    }

    /** Job 62: the section's PDF holds the village rows on screen. */
    @Test
    public void registrationSectionExportsItsVillageTable() throws Exception {
        Dashboard dashboard = dashboardFromMenu(R.id.btnreg);
        // Picks the eligible-couple subsection; the PDF's file name joins the section and
        // subsection names.
        dashboard.findViewById(R.id.ll_reg_ec).performClick();
        dashboard.findViewById(R.id.iv_dash_list_download).performClick();
        String text = pdfText("Dashboard_Registration_Eligible Couple.pdf");
        assertTrue(text, text.contains("Hosaramanahalli310") && text.contains("Bettadapura161"));
    }

    /** Job 63: a village's count lists its couples, and a name opens the couple's detail. */
    @Test
    public void villageCountDrillsDownToTheCouple() {
        Dashboard dashboard = dashboardFromMenu(R.id.btnreg);
        dashboard.findViewById(R.id.ll_reg_ec).performClick();
        ListView villages = (ListView) dashboard.findViewById(R.id.layout_5_count).findViewById(R.id.lv_villages);
        // Tapping a count replaces the village rows with the couples it counts, here the single
        // couple of village 60011.
        villages.getAdapter().getView(0, null, villages).findViewById(R.id.tv_item_4).performClick();
        assertEquals(1, villages.getAdapter().getCount());
        // In the replaced list, tv_item_2 holds a name; tapping it starts the detail with the
        // couple's id as ecId.
        villages.getAdapter().getView(0, null, villages).findViewById(R.id.tv_item_2).performClick();
        Intent detail = shadowOf(dashboard).getNextStartedActivity();
        assertEquals("2912341", detail.getStringExtra("ecId"));
        DashEcDetailActivity ec = start(DashEcDetailActivity.class, detail);
        assertEquals("Kavya", ((TextView) ec.findViewById(R.id.tv_wife_name)).getText().toString());
    }

    /** Taps the count in a column of a village's row of the six-column table, then the first name it lists. */
    private static Intent drillDown(Dashboard dashboard, int village, int column) {
        // village picks the row whose count is tapped. After that tap, the same list shows people,
        // so row 0 is the first person it lists.
        ListView rows = (ListView) dashboard.findViewById(R.id.layout_6_count).findViewById(R.id.lv_villages);
        rows.getAdapter().getView(village, null, rows).findViewById(column).performClick();
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_item_2).performClick();
        return shadowOf(dashboard).getNextStartedActivity();
    }

    /** Job 63: in the six-column tables, a count lists its women or children, and a name opens the detail. */
    @Test
    public void sixColumnCountsDrillDownToTheDetail() {
        Dashboard pnc = dashboardFromMenu(R.id.btnpnc);
        pnc.findViewById(R.id.ll_pnc_mothers_no_pnc).performClick();
        // Row 1 is village 60013, where the delivered pregnancy lives. Its mother detail is keyed
        // by the pregnancy id under pwID.
        Intent mother = drillDown(pnc, 1, R.id.tv_item_5);
        assertEquals(DashPWDetailActivity.class.getName(), mother.getComponent().getClassName());
        assertEquals("29123431", mother.getStringExtra("pwID"));
        Dashboard imm = dashboardFromMenu(R.id.btnimmu);
        imm.findViewById(R.id.ll_im_measeles).performClick();
        // The child drill-down passes the same pregnancy id, this time under childID.
        Intent child = drillDown(imm, 1, R.id.tv_item_4);
        assertEquals(DashChildDetailActivity.class.getName(), child.getComponent().getClassName());
        assertEquals("29123431", child.getStringExtra("childID"));
    }

    /** Job 63: a woman's detail shows her own Aadhaar and account, not as her husband's, and her JSY answer. */
    @Test
    public void womansDetailKeepsHerAadhaarAndAccountOffTheHusbandsFields() {
        // Written straight into preg_reg, so the detail must read the woman's own columns to show
        // them.
        db.getWritableDatabase().execSQL("UPDATE preg_reg SET aadhar_no='111122223333', account_no='5550001', jsy='Y'"
                + " WHERE pid='29123421'");
        DashPWDetailActivity pw = start(DashPWDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashPWDetailActivity.class).putExtra("pwID", "29123421"));
        assertEquals("111122223333", ((TextView) pw.findViewById(R.id.tv_wife_aadhaar_no)).getText().toString());
        assertEquals("", ((TextView) pw.findViewById(R.id.tv_husband_aadhaar_no)).getText().toString());
        assertEquals("", ((TextView) pw.findViewById(R.id.tv_husband_bank_acc_no)).getText().toString());
        assertEquals("Y", ((TextView) pw.findViewById(R.id.tv_jsy)).getText().toString());
    }

    /** Job 63: the infants due for all PNC services lists the infants who had them, not those still due. */
    @Test
    public void infantsDueForAllPncDrillDownListsThoseWithAllVisits() {
        // A second delivered pregnancy in village 60013 that has ipnc_checkup set, unlike the
        // first one. The drill-down must return this one.
        insert(db.getWritableDatabase(), "preg", "_id", "29123432", "mcts_id", "129000000006", "crch_id", "229000000012",
                "cname", "Baby of Latha", "name", "Latha", "village_code", "60013", "child_only", "0",
                "reg_date", "2015-10-01", "dstate", "1", "dob", "2016-05-06", "ipnc_checkup", "7");
        Dashboard pnc = dashboardFromMenu(R.id.btnpnc);
        pnc.findViewById(R.id.ll_pnc_infants_all_pnc).performClick();
        assertEquals("29123432", drillDown(pnc, 1, R.id.tv_item_4).getStringExtra("pwID"));
    }

    /** Job 62: the ANC section's PDF is written before the filter panel was ever opened. */
    @Test
    public void ancSectionExportsBeforeTheFilterPanelOpens() throws Exception {
        // Uses dashboardStarted, not dashboardFromMenu, so the filter panel has never been laid
        // out when the download is tapped.
        Dashboard dashboard = dashboardStarted(R.id.btnanc);
        dashboard.findViewById(R.id.iv_dash_list_download).performClick();
        String text = pdfText("Dashboard_ANCServices_ANC1 Services.pdf");
        assertTrue(text, text.contains("Hosaramanahalli"));
    }

    /** A financial year runs from 1 April to 31 March; "All" (or anything else) is no bound. */
    @Test
    public void financialYearBounds() {
        assertArrayEquals(new String[] { "2016-04-01", "2017-03-31" }, DBAdapter.financialYearBounds("2016-17"));
        assertNull(DBAdapter.financialYearBounds("All"));
        // The first couple falls in 2016-17, the second in 2017-18, and "All" applies no bound, so
        // both are returned.
        assertEquals(1, db.getTotalVillageBasedECCount("", "2016-17").getCount());
        assertEquals(1, db.getTotalVillageBasedECCount("", "2017-18").getCount());
        assertEquals(2, db.getTotalVillageBasedECCount("", "All").getCount());
    }
}
