package org.pelrevik.eanmapp.training;

import android.content.Context;

/**
 * Keeps the admin login in private preferences: the admin id ("id") and the password the admin
 * set ("pass"). AdminLoginScreen compares the typed password with "pass".
 */
public class AdminSession extends SessionManager {

    public AdminSession(Context context) {
        // Renaming "AdminSession" or "id" would stop finding admin data stored under the old
        // names.
        super(context, "AdminSession", "id");
    }
}
