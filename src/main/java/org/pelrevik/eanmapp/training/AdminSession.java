package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Keeps the admin login in private preferences: the admin id ("id") and the password the admin
 * set ("pass"). AdminLoginScreen compares the typed password with "pass".
 */
public class AdminSession {

    private static final String PREF_NAME = "AdminSession";
    private static final String IS_LOGIN = "IsLoggedIn";
    private static final String KEY_ID = "id";
    private static final String KEY_PASS = "pass";

    SharedPreferences pref;
    SharedPreferences.Editor editor;

    public AdminSession(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    public void createLoginSession(String id, String pass) {
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(KEY_ID, id);
        editor.putString(KEY_PASS, pass);
        editor.commit();
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        user.put(KEY_ID, pref.getString(KEY_ID, null));
        user.put(KEY_PASS, pref.getString(KEY_PASS, null));
        return user;
    }

    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGIN, false);
    }

    /**
     * Forgets the stored admin login.
     */
    public void logoutUser() {
        editor.clear();
        editor.commit();
    }
}
