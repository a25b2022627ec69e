/*
 * Checks helpers shared through SuperActivity and the app's utility classes: reading cursor
 * values, naming caste codes, parsing a SOAP dataset reply with XMLParser, and the stored session
 * that the login compares against. Probe is created through Robolectric, so the inherited methods
 * run on a real activity instance.
 */
package org.pelrevik.eanmapp.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.util.HashMap;

/**
 * The shared rules the register screens, the upload and the login rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class SuperActivityRulesTest {

    /** A bare SuperActivity: only the shared members are under test. */
    public static class Probe extends SuperActivity {
        /**
         * Empty overrides let Probe be created with create() while doing nothing of its own.
         */
        @Override
        protected void onCreation() {
        }

        @Override
        protected void loadInfoViews(String id) {
        }

        @Override
        protected void loadInfotoViews(String id, int size) {
        }
    }

    /**
     * The row holds a value, a SQL null and the four-letter text null. Both of the last two read
     * as an empty string, as does a column name that matches no column.
     */
    @Test
    public void cursorValuesShowNothingForNullTheTextNullOrAMissingColumn() {
        Probe screen = Robolectric.buildActivity(Probe.class).create().get();
        MatrixCursor cursor = new MatrixCursor(new String[] { "name", "caste", "remarks" });
        cursor.addRow(new Object[] { "Sunita", null, "null" });
        cursor.moveToFirst();

        assertEquals("Sunita", screen.getValueFromCursor("name", cursor));
        assertEquals("", screen.getValueFromCursor("caste", cursor));
        assertEquals("", screen.getValueFromCursor("remarks", cursor));
        assertEquals("", screen.getValueFromCursor("", cursor));
    }

    /**
     * Codes 1, 2 and 3 give SC, ST and OBC; 99 falls to Other, and an empty code gives an empty
     * string.
     */
    @Test
    public void casteCodesSavedByTheFormsShowTheirNames() {
        Probe screen = Robolectric.buildActivity(Probe.class).create().get();

        assertEquals("SC", screen.getCaste("1"));
        assertEquals("ST", screen.getCaste("2"));
        assertEquals("OBC", screen.getCaste("3"));
        assertEquals("Other", screen.getCaste("99"));
        assertEquals("", screen.getCaste(""));
    }

    /**
     * The reply carries a schema and a diffgram. The schema names NewDataSet only in an attribute,
     * so getElementsByTagName finds just the one dataset element inside the diffgram.
     */
    @Test
    public void dataSetAnswerIsReadFromTheSoapEnvelope() {
        String answer = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<Get_Registration_noResponse xmlns=\"http://tempuri.org/\"><Get_Registration_noResult>"
                + "<xs:schema id=\"NewDataSet\" xmlns:xs=\"http://www.w3.org/2001/XMLSchema\">"
                + "<xs:element name=\"NewDataSet\"/></xs:schema>"
                + "<diffgr:diffgram xmlns:diffgr=\"urn:schemas-microsoft-com:xml-diffgram-v1\">"
                + "<NewDataSet xmlns=\"\"><Table1><Registration_no>129876543210</Registration_no>"
                + "<Mobile_ID>45</Mobile_ID><Message /></Table1></NewDataSet>"
                + "</diffgr:diffgram></Get_Registration_noResult></Get_Registration_noResponse>"
                + "</soap:Body></soap:Envelope>";
        XMLParser parser = new XMLParser();
        Document doc = parser.getDomElement(answer);
        NodeList rows = doc.getElementsByTagName("NewDataSet");

        assertEquals(1, rows.getLength());
        Element e = (Element) rows.item(0);
        // getValue returns the text of the named child element.
        assertEquals("129876543210", parser.getValue(e, "Registration_no"));
        assertEquals("45", parser.getValue(e, "Mobile_ID"));
        // An empty element and an absent one both come back as an empty string.
        assertEquals("", parser.getValue(e, "Message"));
        assertEquals("", parser.getValue(e, "Success"));
    }

    @Test
    public void loginChecksTheStoredPasswordAndRefusesAnother() {
        // The argument order is the same as at login: password first, ANM ID second.
        new SessionManager(RuntimeEnvironment.getApplication()).createLoginSession("asha@2024", "ANM0042");

        // LoginScreen reads a fresh session and compares the typed password with "name".
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        HashMap<String, String> user = session.getUserDetails();
        assertTrue(session.isLoggedIn());
        assertEquals("ANM0042", user.get("pass"));
        // With equalsIgnoreCase, asha@2025 fails only because its last digit differs.
        assertTrue(user.get("name").equalsIgnoreCase("asha@2024"));
        assertFalse(user.get("name").equalsIgnoreCase("asha@2025"));

        // logoutUser clears the stored state, not just this instance: a new SessionManager created
        // afterwards reports logged out.
        session.logoutUser();
        assertFalse(new SessionManager(RuntimeEnvironment.getApplication()).isLoggedIn());
    }
}
