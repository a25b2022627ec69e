package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Keeps the ANM's login in private preferences: the password the ANM set ("name") and the ANM id
 * ("pass"). LoginScreen compares the typed password with "name".
 */
public class SessionManager {

    private static final String IS_LOGIN = "IsLoggedIn";
    private static final String KEY_PASS = "pass";

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    private final String keyName;

    public SessionManager(Context context) {
        // Default store: preferences "ANMSession", with the first value kept under "name".
        this(context, "ANMSession", "name");
    }

    /** A login kept in the preferences prefName, the first value of createLoginSession under keyName. */
    protected SessionManager(Context context, String prefName, String keyName) {
        pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // A single editor is reused for every write and clear on this preferences file.
        editor = pref.edit();
        this.keyName = keyName;
    }

    public void createLoginSession(String name, String pass) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(keyName, name);
        editor.putString(KEY_PASS, pass);
        // commit writes synchronously, so the login is stored before the caller goes on.
        editor.commit();
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        // Values never stored come back as null.
        user.put(keyName, pref.getString(keyName, null));
        user.put(KEY_PASS, pref.getString(KEY_PASS, null));
        return user;
    }

    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGIN, false);
    }

    /**
     * Forgets the stored login; callers decide where to go next.
     */
    public void logoutUser() {
        // clear removes every key in this preferences file, not only the three written here.
        editor.clear();
        editor.commit();
    }
}
