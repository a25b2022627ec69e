package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Base of the data-entry forms and the register detail screens. onCreate opens the database and
 * hands over to the screen's onCreation (where screens without their own onCreate set their
 * layout). It also holds what those screens share: the page buttons of the detail screens, the
 * cursor reader and the labels for the codes that the forms save and the web service sends.
 */
public abstract class SuperActivity extends Activity {

    protected DBAdapter dbAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The database is opened before onCreation, so subclasses can query it there.
        dbAdapter = DBAdapter.getInstance(this);
        onCreation();
    }

    protected abstract void onCreation();

    protected abstract void loadInfoViews(String id);

    /** Shows page id (1-based) of size pages; the page buttons call it too. */
    protected abstract void loadInfotoViews(String id, int size);

    /**
     * Default back action; subclasses override it to navigate elsewhere.
     */
    public void Pback(View v) {
        finish();
    }

    public void Phome(View v) {
        Intent intent = new Intent(getApplicationContext(), Home.class);
        // With CLEAR_TOP and SINGLE_TOP, a Home already on the stack is reused, the screens above
        // it close, and Home receives this intent with "finish_all".
        intent.putExtra("finish_all", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Applies the language saved for the application; the argument is ignored.
     */
    public void setLocale(String lang) {
        // Only resources loaded after this call use the new locale; views already inflated keep
        // their text.
        String locale = ((GlobalVariable) this.getApplication()).getLocale();
        Locale myLocale = new Locale(locale);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    /**
     * Saves the screen as a jpg under /ejan on external storage and opens the feedback screen
     * with it attached ("filePath"), for the logged-in ANM ("anm_id", as the session keeps it).
     */
    public static void takeScreenshot(Activity activity) {
        try {
            View view = activity.getWindow().getDecorView().getRootView();
            // The view must already be laid out. A width or height of 0 makes createBitmap throw,
            // and then no feedback screen opens.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            File dir = new File(Environment.getExternalStorageDirectory() + "/ejan/");
            // The mkdirs result is not checked. If the folder is missing, FileOutputStream throws
            // and the catch below handles it.
            dir.mkdirs();
            // The timestamp in the name keeps screenshots from overwriting one another.
            File file = new File(dir, "screenshot_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();

            Intent feedback = new Intent(activity, FeedBack.class);
            feedback.putExtra("filePath", file.getAbsolutePath());
            // The session keeps the ANM id under "pass".
            feedback.putExtra("anm_id", new SessionManager(activity).getUserDetails().get("pass"));
            activity.startActivity(feedback);
        } catch (Exception e) {
            Log.e("takeScreenshot", "Screen not saved: " + e);
        }
    }

    /**
     * The column's text; "" when the column is missing or holds NULL or the text "null".
     */
    public String getValueFromCursor(String key, Cursor cursor) {
        // A null cursor gives "".
        return cursor == null ? "" : LazyCursor.value(cursor, key);
    }

    /** A message with the app's name as title and an OK button that only closes it. */
    public void showAlert(String msg) {
        new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.app_name)).setMessage(msg)
                .setPositiveButton(getResources().getString(R.string.ok), null).show();
    }

    /**
     * Fills ll_pages with one button per page (ids 0..size-1, labelled 1..size). A tap shows that
     * page through loadInfotoViews, which resets every button, and then marks the tapped one.
     */
    public void scrollViews(final int size, LinearLayout ll_pages, final HorizontalScrollView hs_layout, final int pageNo) {
        for (int i = 0; i < size; i++) {
            Button button = new Button(this);
            // Ids equal page index minus one; findViewById(pageNo) below depends on this.
            button.setId(i);
            button.setText("" + (i + 1));
            button.setTextColor(Color.RED);
            button.setBackgroundColor(Color.parseColor("#ffffff"));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page number is passed as 1-based text: button id 2 shows page "3".
                    loadInfotoViews("" + (v.getId() + 1), size);
                    ((Button) v).setTextColor(Color.WHITE);
                    v.setBackgroundColor(Color.RED);
                    adjustToCenter((Button) v, hs_layout);
                }
            });
            ll_pages.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // pageNo is a button id. 0 needs no scroll because the first button already sits at the
        // start, and ids of size or more have no button. post waits for layout so the widths are
        // known.
        if (pageNo > 0 && pageNo < size) {
            hs_layout.post(new Runnable() {
                @Override
                public void run() {
                    adjustToCenter((Button) findViewById(pageNo), hs_layout);
                }
            });
        }
    }

    /** Scrolls the page strip so that the button sits in its middle. */
    public void adjustToCenter(Button button, HorizontalScrollView hs_layout) {
        if (button == null) {
            return;
        }
        // Example: button left 500, width 100, strip 400 gives 500 - 150 = 350. The visible range
        // is 350..750, whose middle 550 is the button's centre. smoothScrollTo clamps values out
        // of range.
        int scrollX = button.getLeft() - (hs_layout.getWidth() - button.getWidth()) / 2;
        hs_layout.smoothScrollTo(scrollX, 0);
    }

    /**
     * The places a form lists once a place type is chosen (column name_e); null when the type has
     * no list and the place is typed in instead.
     */
    public Cursor getPHCCode(String label) {
        return dbAdapter.getPlaceLocations(label);
    }

    /** Name of the ASHA with this ASHA code; "" when unknown. */
    public String getAshaName(String ashaId) {
        Cursor c = dbAdapter.getAshaName(ashaId);
        String name = "";
        if (c.moveToFirst()) {
            name = getValueFromCursor("asha_name", c);
        }
        // Closed whether or not a row was found.
        c.close();
        return name;
    }

    /**
     * Whole weeks between two stored dates (yyyy-MM-dd, or d-MMM-yyyy as the registration date is
     * saved), in either order; null when either date is missing or unreadable.
     */
    public Long getNoOfWeeks(String firstDate, String secondDate) {
        Date first = parseDate(firstDate);
        Date second = parseDate(secondDate);
        if (first == null || second == null) {
            return null;
        }
        // Integer division drops the remainder: 19 days apart gives 2 weeks, 13 days gives 1.
        // Parsing in UTC keeps daylight-saving shifts out of the count.
        return Math.abs(second.getTime() - first.getTime()) / (7L * 24 * 60 * 60 * 1000);
    }

    private static Date parseDate(String date) {
        if (date == null) {
            return null;
        }
        String[] patterns = { "yyyy-MM-dd", "d-MMM-yyyy" };
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
                // Strict parsing, so month 13 fails instead of rolling into the next year.
                format.setLenient(false);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Any time part after "T" is dropped, so server timestamps parse by date alone.
                // Locale.ENGLISH lets "MMM" read English month names on any device language.
                return format.parse(date.split("T")[0].trim());
            } catch (Exception e) {
                // try the next pattern
            }
        }
        return null;
    }

    // ---- labels of the saved codes ----

    /** Caste as the forms save it: 1 SC, 2 ST, 3 OBC, 99 other. */
    public String getCaste(String code) {
        return label(code, new String[] { "1", "2", "3", "99" }, new String[] { "SC", "ST", "OBC", "Other" });
    }

    /** BPL answer as the forms save it: 2 BPL (yes), 1 APL (no), 99 not known. */
    public String getEconomic(String code) {
        return label(code, new String[] { "1", "2", "99" }, new String[] { "APL", "BPL", "Not known" });
    }

    public String getChildSex(String code) {
        return label(code, new String[] { "M", "F" }, new String[] { "Male", "Female" });
    }

    /** Blood group name; "-" when none was recorded. */
    public String getBloodGroup(String code) {
        // "0" means no group was recorded. code must not be null.
        String group = code.equals("0") ? "" : pickList("blood_group", "blood_group", "code", code);
        return group.length() == 0 ? "-" : group;
    }

    public String getPPC(String code) {
        // Label columns exist per language; the suffix is the app's locale, so each table needs a
        // column for every locale in use.
        return pickList("ppc_method", "method_" + language(), "ppc", code);
    }

    public String getFacilityName(String code) {
        return pickList("referral_facility", "facility", "id", code);
    }

    public String getDeliveryPlace(String code) {
        return pickList("delivery_place", "place", "DeliveryReffID", code);
    }

    public String getDelevieryConducted(String code) {
        return pickList("delivery_conducted", "name_" + language(), "id", code);
    }

    public String getDeliveryType(String code) {
        return pickList("delivery_type", "dtype_" + language(), "code", code);
    }

    public String getFoetalMoment(String code) {
        return pickList("movement", "type_" + language(), "code", code);
    }

    public String getWhoseMobileOfChild(String code) {
        return pickList("whose_mobile", "whose_mobile_name_" + language(), "whose_mobile_code", code);
    }

    public String getAEFISeriousReason(String code) {
        return pickList("vaccine_reason", "value_" + language(), "id", code);
    }

    public String getMotherDeathCause(String code) {
        // death_cause holds both mother and infant causes, told apart by type.
        return dbAdapter.getPickListLabel("death_cause", "cause_" + language(), "id=? AND type=?", code, "pnc");
    }

    public String getInfantDeathCause(String code) {
        return dbAdapter.getPickListLabel("death_cause", "cause_" + language(), "id=? AND type=?", code, "infant_pnc");
    }

    /** Past illnesses as ticked in the registration form (letters A-I, Z other with its text). */
    public String getPastIllness(String code, String other) {
        String labels = letters(code, "ABCDEFGHIZ", new int[] { R.string.lb_pi_tb, R.string.lb_pi_db,
                R.string.lb_pi_hp, R.string.lb_pi_hd, R.string.lb_pi_ep, R.string.lb_pi_sr, R.string.lb_pi_hv,
                R.string.lb_pi_hb, R.string.lb_pi_as, R.string.lb_pi_ao });
        // The other text is added only when Z is ticked and the text is not blank; other must not
        // be null.
        return (code.contains("Z") && other.trim().length() > 0) ? labels + ": " + other : labels;
    }

    /** Complications of an earlier pregnancy (letters A-K, Z other; L none). */
    public String getComplicationName(String code) {
        // Only the exact code "L" means none. An L among other letters is ignored by letters.
        if (code.equals("L")) {
            return getString(R.string.no);
        }
        return letters(code, "ABCDEFGHIJKZ", new int[] { R.string.lb_hr_conv, R.string.lb_dpw_p1,
                R.string.lb_dpw_p2, R.string.lb_dpw_p3, R.string.lb_dpw_p4, R.string.lb_dpw_p5, R.string.lb_dpw_p6,
                R.string.lb_dpw_p7, R.string.lb_dpw_p8, R.string.lb_dpw_p9, R.string.lb_dpw_p10, R.string.lb_dpw_p11 });
    }

    /** Complications during delivery (letters A-H, Z; J none), else the delivery_comp list. */
    public String getDeliveryComplication(String code) {
        if (code.equals("J")) {
            return getString(R.string.no);
        }
        String labels = letters(code, "ABCDEFGHZ", new int[] { R.string.lb_pv_rfac1, R.string.lb_pv_rfac2,
                R.string.lb_pv_rfa3, R.string.lb_pv_rfa4, R.string.lb_pv_rfa5, R.string.lb_pv_rfa6, R.string.lb_pv_rfa7,
                R.string.lb_pv_rfa8, R.string.lb_pv_rfa9 });
        // When no letter matched, the code is looked up as an id in delivery_comp.
        return labels.length() > 0 ? labels : pickList("delivery_comp", "comp_" + language(), "id", code);
    }

    /** Mother's danger signs in a PNC visit (letters A-F, Z other). */
    public String getDangerSignMother(String code) {
        return letters(code, "ABCDEFZ", new int[] { R.string.lb_pv_checka, R.string.lb_pv_checkb,
                R.string.lb_pv_checkc, R.string.lb_pv_checkd, R.string.lb_pv_checke, R.string.lb_pv_checkf,
                R.string.lb_pv_checkg });
    }

    /** Infant's danger signs in a PNC visit (letters A-H, Z other). */
    public String getDangerSignChild(String code) {
        return letters(code, "ABCDEFGHZ", new int[] { R.string.lb_infds_jaundice, R.string.lb_infds_diarrohea,
                R.string.lb_infds_vomiting, R.string.lb_infds_fever, R.string.lb_infds_hypocb,
                R.string.lb_infds_convulsions, R.string.lb_infds_chest_indfb, R.string.lb_infds_chest_dfusdm,
                R.string.lb_infds_chest_ao });
    }

    public String getHIV(String code) {
        return label(code, new String[] { "R", "N" }, new String[] { "Refer ICTC", "Negative" });
    }

    public String getVRDL(String code) {
        return label(code, new String[] { "P", "N" }, new String[] { "Positive", "Negative" });
    }

    public String getMotherDeath(String code) {
        return yesNo(code);
    }

    public String getDeathType(String code) {
        return yesNo(code);
    }

    public String getBabyCriedstatus(String code) {
        return yesNo(code);
    }

    public String getInfantDefectSeen(String code) {
        return yesNo(code);
    }

    public String getHighRisk(String code) {
        return yesNo(code);
    }

    /** Place of a mother's death as PncVisit saves it: 1 home, 2 hospital, 3 in transit. */
    public String getDeathPlaceMotherName(String code) {
        // These codes differ from the child's (1 is home here, hospital there), so the two methods
        // cannot be merged.
        return label(code, new String[] { "1", "2", "3" }, new String[] { "Home", "Hospital", "In transit" });
    }

    /** Place of an infant's death as ChildPnc saves it: 1 hospital, 2 home, 3 in transit. */
    public String getDeathPlaceChildName(String code) {
        return label(code, new String[] { "1", "2", "3" }, new String[] { "Hospital", "Home", "In transit" });
    }

    public String getInfantTerm(String code) {
        return label(code, new String[] { "1", "2" }, new String[] { "Full term", "Preterm" });
    }

    public String getAbortionType(String code) {
        return label(code, new String[] { "1", "2" }, new String[] { "Induced", "Spontaneous" });
    }

    public String getAbortionInducedType(String code) {
        return label(code, new String[] { "1", "2" }, new String[] { "Public facility", "Private facility" });
    }

    public String getFetalPosition(String code) {
        return label(code, new String[] { "1", "2" }, new String[] { "Normal", "Abnormal" });
    }

    public String getUrine(String code) {
        // Both the numeric and the letter codes are accepted.
        return label(code, new String[] { "1", "P", "2", "A" }, new String[] { "Present", "Present", "Absent", "Absent" });
    }

    /** Whether a test was done: yes when either of its two results was recorded. */
    public String getTestStatus(String first, String second) {
        // An empty value or "0" counts as not done. Neither argument may be null.
        boolean done = (first.length() > 0 && !first.equals("0")) || (second.length() > 0 && !second.equals("0"));
        return getString(done ? R.string.yes : R.string.no);
    }

    /** Adverse event after immunisation: 1 serious, 2 non-serious, 3 none. */
    public String getAEFI(String code) {
        return label(code, new String[] { "1", "2", "3" }, new String[] { "Serious", "Non-serious", getString(R.string.no) });
    }

    /** Reason a child's tracking was closed: 1 death, 2 migrated, 99 other. */
    public String getClosure(String code) {
        return label(code, new String[] { "1", "2", "99" }, new String[] { "Death", "Migrated", "Other" });
    }

    /**
     * The match ignores case and surrounding spaces. An unknown code gives "", and a null code
     * throws.
     */
    private String label(String code, String[] codes, String[] labels) {
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].equalsIgnoreCase(code.trim())) {
                return labels[i];
            }
        }
        return "";
    }

    /** Yes for 1, Y or true; no for 0, 2, N or false (the forms' and the server's yes/no codes). */
    private String yesNo(String code) {
        // "2" means no here, unlike in the other code lists.
        return label(code, new String[] { "1", "Y", "true", "0", "2", "N", "false" },
                new String[] { getString(R.string.yes), getString(R.string.yes), getString(R.string.yes),
                        getString(R.string.no), getString(R.string.no), getString(R.string.no), getString(R.string.no) });
    }

    /** The labels of the letters present in code, in the forms' order, separated by commas. */
    private String letters(String code, String letters, int[] labels) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < letters.length(); i++) {
            // Output follows the order of letters, not of code: "CA" gives the A label, then the C
            // label. Characters not in letters are ignored.
            if (code.indexOf(letters.charAt(i)) >= 0) {
                String label = getString(labels[i]).trim();
                // Some label texts end with a comma; it is dropped so the join does not double it.
                if (label.endsWith(",")) {
                    label = label.substring(0, label.length() - 1);
                }
                result.append(result.length() > 0 ? ", " : "").append(label);
            }
        }
        return result.toString();
    }

    private String pickList(String table, String labelColumn, String codeColumn, String code) {
        // The column name is joined into the clause; only code is bound as a parameter.
        return dbAdapter.getPickListLabel(table, labelColumn, codeColumn + "=?", code);
    }

    private String language() {
        return ((GlobalVariable) getApplication()).getLocale();
    }
}
