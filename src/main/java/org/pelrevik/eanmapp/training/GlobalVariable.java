/*
 * Application subclass that keeps a static reference to itself, assigned in attachBaseContext
 * after MultiDex is installed, so getInstance returns null before that point. It holds session
 * values that other screens set and read, such as name, e-mail, subcenter, village, web-service
 * credentials and a maximum count. It also builds cancel listeners that blank a date field, maps
 * the saved language preference to a locale code, and shows a one-button alert from any context.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.support.multidex.MultiDex;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Global Variable class to access the common variables across the applicatione
 *
 */
public class GlobalVariable extends Application {
    /**
     * A no-op listener for date pickers whose cancel should leave the field unchanged.
     */
    public DialogInterface.OnCancelListener datePickerCancelListener = new DialogInterface.OnCancelListener() {
        public void onCancel(DialogInterface dialogInterface) {
        }
    };
    private static GlobalVariable sInstance;
    private String name, email, subcenter, village, asha;
    private String webserviceId, webservicePwd;
    /**
     * Read and written through getMax and setMax; it is 0 until set.
     */
    private int MAXIMUM;

    public static GlobalVariable getInstance() {
        return sInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        // Set here instead of in onCreate, so the instance is available as early as possible in
        // the process.
        sInstance = this;
    }

    /**
     * The two overloads decide which field the returned listener clears.
     */
    public DialogInterface.OnCancelListener clearDateField(EditText editText) {
        return new DatePickerCancelListener(editText);
    }

    public DialogInterface.OnCancelListener clearDateField(TextView textView) {
        return new DatePickerCancelListener(textView);
    }

    // Clears the given field when the date picker is cancelled
    private class DatePickerCancelListener implements DialogInterface.OnCancelListener {
        private EditText editText;
        private TextView textView;

        public DatePickerCancelListener(TextView textView) {
            this.textView = textView;
        }

        public DatePickerCancelListener(EditText editText) {
            this.editText = editText;
        }

        /**
         * Each constructor sets just one of the two fields, so the null check picks the field that
         * was passed in.
         */
        public void onCancel(DialogInterface dialogInterface) {
            if (editText != null) {
                editText.setText("");
            } else {
                textView.setText("");
            }
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String aName) {
        name = aName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String aEmail) {
        email = aEmail;
    }

    // Getter
    public int getMax() {
        return MAXIMUM;
    }

    // Setter
    public void setMax(int max) {
        this.MAXIMUM = max;
    }

    public String getSubcenter() {
        return subcenter;
    }

    // Setter
    public void setSubcenter(String asubcenter) {
        this.subcenter = asubcenter;
    }

    public String getVillage() {
        return village;
    }

    // Setter
    public void setVillage(String avillage) {
        this.village = avillage;
    }

    public String getAsha() {
        return asha;
    }

    // Setter
    public void setAsha(String _asha) {
        this.asha = _asha;
    }

    public String getWebserviceId() {
        return webserviceId;
    }

    public void setWebserviceId(String webserviceId) {
        this.webserviceId = webserviceId;
    }

    public String getWebservicePwd() {
        return webservicePwd;
    }

    public void setWebservicePwd(String webservicePasswo) {
        this.webservicePwd = webservicePasswo;
    }

    public String getLocale() {
        // Reads the "name" key from the "report" preferences. "हिंदी" maps to "hi", ignoring case.
        // Null, empty, the text "null", "English" or any other value maps to "en".
        String strSP = getApplicationContext().getSharedPreferences("report", MODE_PRIVATE).getString("name", null);
        String lang = "en";
        if (strSP == null || strSP.isEmpty() || strSP.equals("null"))
            lang = "en";
        else if (strSP.equalsIgnoreCase("हिंदी"))
            lang = "hi";
        else if (strSP.equalsIgnoreCase("English"))
            lang = "en";
        return lang;
    }

    /**
     * msg is a string resource id, not text, and the OK button only dismisses the dialog.
     */
    public static void showAlert(Context _context, int msg) {
        AlertDialog.Builder adb = new AlertDialog.Builder(_context);
        adb.setTitle(_context.getResources().getString(R.string.app_name))
                .setMessage(msg)
                .setPositiveButton(_context.getResources().getString(R.string.lb_wst_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }
}
