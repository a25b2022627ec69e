/*
 * Drives MainActivity from a clean database through the first start. start() confirms the date
 * dialog. enterAnmId types an ANM ID, taps OK, and polls the main looper until the download chain
 * shows its final dialog; the tests then read the database, the registers or the next started
 * activity. seed and loaded compare the records the server's data file lists for the ANM's
 * villages with the rows the download stored, keyed on registration number plus, for immunisation,
 * the vaccine code. Two tests first upload records over SOAP as another phone would, so those
 * records reach this phone only through the download.
 */
package org.pelrevik.eanmapp.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The first start from the launcher against the stand-in server (stubs/server): language, then
 * state and ANM ID, then the whole download chain; a later tap opens LoginScreen; an unknown ANM
 * ID is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    /**
     * The ANM's villages in the data file, including "0" for the sub-centre's own records. Only
     * three of them end up in the village table.
     */
    private static final Set<String> ANM_VILLAGES = new HashSet<String>(Arrays.asList("60011", "60012", "60013", "0"));

    @Before
    public void setUp() {
        // the database helper is a singleton that outlives a test: start from the first-start rows
        DBAdapter.getInstance(RuntimeEnvironment.getApplication()).delete();
    }

    @Test
    public void firstStartDownloadsTheAnmsDataThenOpensLogin() throws Exception {
        MainActivity activity = start();
        // Row 1 of the language list is Hindi, as the admin button's label and the "hi" extra at
        // the end confirm.
        chooseLanguage(activity, 1);
        assertEquals("एडमिन लॉगिन", ((Button) activity.findViewById(R.id.main_admin)).getText().toString());
        // The report dialog is recognised by its per-village summary layout, which appears only at
        // the end of the download.
        Dialog report = enterAnmId(activity, "1234", R.id.linearLayout_report_main);

        DBAdapter db = DBAdapter.getInstance(activity);
        // the per-village summary: three villages, the sub-centre's own records ("MCTS") and the total
        assertEquals(5, ((android.view.ViewGroup) report.findViewById(R.id.linearLayout_report_main)).getChildCount());
        // loaded counts distinct matching keys, so a record stored twice cannot inflate it.
        // Equality with the seed size means every seed record arrived.
        assertEquals(3, loaded(db, "SELECT village_code FROM village", ANM_VILLAGES));
        assertEquals(seed("1").size(), loaded(db, "SELECT rch_id FROM ecs", seed("1")));
        assertEquals(seed("3").size(), loaded(db, "SELECT rch_id FROM preg_reg", seed("3")));
        assertEquals(seed("9").size(), loaded(db, "SELECT crch_id FROM birth_reg", seed("9")));
        assertEquals(seed("10").size(), loaded(db, "SELECT crch_id, immu_code FROM immunization", seed("10")));
        // the EC list's "Reg. date", also of a couple with tracking visits
        assertEquals("2016-06-10", db.stringQuery("SELECT ex_text2 FROM ecs WHERE rch_id='129000000001'"));

        // After the report closes, tapping the label again starts LoginScreen instead of the ID
        // dialog, because every village is now complete.
        report.findViewById(R.id.button_ok).performClick();
        activity.findViewById(R.id.subcenter).performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginScreen.class.getName(), next.getComponent().getClassName());
        // subId carries the ANM ID typed earlier, and language carries the earlier language
        // choice.
        assertEquals("1234", next.getStringExtra("subId"));
        assertEquals("hi", next.getStringExtra("language"));
    }

    @Test
    public void everyDownloadedInfantPncRecordIsApplied() throws Exception {
        // a death another phone reported at a second newborn PNC visit: the village's answer holds the seed's first one too
        SoapObject request = new SoapObject("http://tempuri.org/", "SetXmlChildren_pnc");
        // The upload uses the same login as the seeded state row.
        request.addProperty("id", "testws");
        request.addProperty("pwd", "testpass");
        // EC_reg.xmlTags builds the record's elements from name/value pairs. The record is wrapped
        // in NewDataSet and Records like the downloaded answers.
        request.addProperty("xmlData", "<NewDataSet><Records>" + EC_reg.xmlTags("State_Code", "29", "Village_Code", "60013",
                "Registration_no", "129000000003", "InfantRegistration", "229000000011", "PNC_No", "2", "PNC_Type", "2",
                "PNC_Date", "2016-05-09", "Infant_Death", "true", "Infant_Death_Date", "2016-05-09") + "</Records></NewDataSet>");
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // dotNet makes ksoap2 serialise the parameters in the form an ASMX web service reads.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        // The upload completes before the phone downloads, so the second PNC visit is already
        // stored when its village is fetched.
        new HttpTransportSE("http://records.example/webservice.asmx").call("http://tempuri.org/SetXmlChildren_pnc", envelope);
        enterAnmId(start(), "1234", R.id.linearLayout_report_main);

        InfantDeath_list deaths = Robolectric.buildActivity(InfantDeath_list.class).setup().get();
        idle();
        // One listed infant death shows that the downloaded PNC record carrying the death was
        // applied, not only the village's first PNC record.
        assertEquals(1, deaths.getListAdapter().getCount());
    }

    @Test
    public void aMaternalDeathAtAnAncVisitKeepsItsDate() throws Exception {
        // a woman of her own (mobile ID of this test) whom another phone registered, then reported dead at an ANC visit
        String mobileId = "fs-anc-death";
        // Each entry pairs a web method with one record's XML. The loop sends them in order,
        // registration first, then the ANC visit that refers to it by Case_no and Mobile_ID.
        String[][] uploads = {
                { "SetXmlPWDirectData_Entry", EC_reg.xmlTags("State_Code", "29", "Village_Code", "60011", "Name_wife",
                        "Tulasi", "Name_PW", "Tulasi", "Name_husband", "Ramesh", "Name_H", "Ramesh", "Date_regis",
                        "2016-08-01", "Registration_Date", "2016-08-01", "LMP_Date", "2016-06-20", "Case_no", "1",
                        "Mobile_ID", mobileId) },
                { "SetXmlMother_ANC_new", EC_reg.xmlTags("State_Code", "29", "Village_Code", "60011", "ANC_No", "1",
                        "ANC_Type", "1", "ANC_Date", "2016-09-10", "Maternal_Death", "1", "Death_Date", "2016-09-12",
                        "Death_Reason", "1", "Case_no", "1", "Mobile_ID", mobileId) } };
        for (String[] upload : uploads) {
            SoapObject request = new SoapObject("http://tempuri.org/", upload[0]);
            request.addProperty("id", "testws");
            request.addProperty("pwd", "testpass");
            request.addProperty("xmlData", "<NewDataSet><Records>" + upload[1] + "</Records></NewDataSet>");
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            new HttpTransportSE("http://records.example/webservice.asmx").call("http://tempuri.org/" + upload[0], envelope);
        }
        enterAnmId(start(), "1234", R.id.linearLayout_report_main);

        DBAdapter db = DBAdapter.getInstance(RuntimeEnvironment.getApplication());
        // The ANC upload's Death_Date, not its visit date, ends up in preg.date_of_death, found by
        // the mobile ID both uploads carried.
        assertEquals("2016-09-12", db.stringQuery("SELECT date_of_death FROM preg WHERE mobile_id=?", mobileId));
    }

    @Test
    public void theEcRegisterOpensTheDownloadedCoupleTapped() throws Exception {
        MainActivity activity = start();
        enterAnmId(activity, "1234", R.id.linearLayout_report_main);
        // Home keeps the ANM's sub-centre for the registers
        ((GlobalVariable) activity.getApplication()).setSubcenter("SC Hosaramanahalli");
        // The register reads the sub-centre from the application object, so it is set before the
        // activity is built.
        EcRegisterListActivity register = Robolectric.buildActivity(EcRegisterListActivity.class, new Intent())
                .setup().get();
        idle();
        Spinner village = (Spinner) register.findViewById(R.id.village);
        // The village is picked by its label. Idling afterwards lets the selection listener run
        // and fill the record list.
        village.setSelection(((ArrayAdapter<String>) village.getAdapter()).getPosition("Bettadapura"));
        idle();
        ((ListView) register.findViewById(R.id.lv_records)).performItemClick(null, 0, 0);
        // The detail screen is built from the intent the list click started, so it shows the first
        // couple of the chosen village.
        ListEcDetailActivity detail = Robolectric.buildActivity(ListEcDetailActivity.class,
                shadowOf(register).getNextStartedActivity()).setup().get();
        assertEquals("Rekha", ((TextView) detail.findViewById(R.id.tv_wife_name)).getText().toString());
    }

    @Test
    public void unknownAnmIdIsRefused() throws Exception {
        MainActivity activity = start();
        // The refusal is an alert dialog, found by its android.R.id.message view. The label keeps
        // its prompt text.
        Dialog alert = enterAnmId(activity, "9999", android.R.id.message);

        assertEquals(activity.getString(R.string.lb_ma_cp),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertEquals(activity.getString(R.string.lb_ma_al),
                ((TextView) activity.findViewById(R.id.subcenter)).getText().toString());
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the date check dialog appear, so the next step can answer it.
        idle();
        // the date check: the user confirms today's date
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return activity;
    }

    private void chooseLanguage(MainActivity activity, int row) {
        activity.findViewById(R.id.home_select_lang).performClick();
        idle();
        // The language dialog is the latest one shown, and its choices are in dummy_listView.
        ListView languages = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dummy_listView);
        shadowOf(languages).performItemClick(row);
        idle();
    }

    /** Taps the sub-centre label, answers the dialog, and waits until a dialog holding the given view shows. */
    private Dialog enterAnmId(MainActivity activity, String anmId, int endView) throws Exception {
        activity.findViewById(R.id.subcenter).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.subcenter_id)).setText(anmId);
        dialog.findViewById(R.id.btnOk).performClick();
        // The whole download chain gets up to 180 seconds. It is polled every 50 ms, with the
        // looper idled so its dialogs and callbacks run.
        long end = System.currentTimeMillis() + 180000;
        while (System.currentTimeMillis() < end) {
            idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            // The ID dialog itself and the progress dialogs shown during the download are skipped.
            // The loop waits for a showing dialog holding endView: the report layout on success or
            // the message view on refusal.
            if (latest != dialog && !(latest instanceof ProgressDialog) && latest.isShowing()
                    && latest.findViewById(endView) != null) {
                return latest;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the download did not finish");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The seed records (stubs/server/data.json) of the ANM's villages in a GetServerRegistrationDetails mode. */
    private static Set<String> seed(String mode) throws Exception {
        // The data file is read relative to the working directory, so the tests must run from the
        // project root.
        JSONArray rows = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getJSONObject("records").getJSONArray(mode);
        Set<String> keys = new HashSet<String>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            // Only records of the ANM's villages are kept, so records of other villages in the
            // file do not count.
            if (ANM_VILLAGES.contains(row.getString("Village_Code"))) {
                // The key is the registration number, plus "/" and Immu_code when the record has
                // one, matching loaded's join of two columns.
                keys.add(row.getString("Registration_no") + (row.has("Immu_code") ? "/" + row.getString("Immu_code") : ""));
            }
        }
        return keys;
    }

    /** How many of the keys the query's rows hold (its columns joined by "/"). */
    private static int loaded(DBAdapter db, String sql, Set<String> keys) {
        Set<String> seen = new HashSet<String>();
        Cursor c = db.getReadableDatabase().rawQuery(sql, null);
        while (c.moveToNext()) {
            // A one-column query gives just the value, and a two-column one joins both with "/",
            // like seed's keys.
            String key = c.getString(0) + (c.getColumnCount() > 1 ? "/" + c.getString(1) : "");
            if (keys.contains(key)) {
                // seen is a set, so a record stored twice counts once, and rows whose key is not
                // in keys are ignored.
                seen.add(key);
            }
        }
        c.close();
        return seen.size();
    }
}
