package com.google.firebase.iid;

/**
 * Plain stand-in for Firebase's FirebaseInstanceId (push services are not rebuilt): with no push
 * registration there is no token, so getToken() returns null.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        // Always null, whereas Firebase's returns the token once one has been generated.
        return null;
    }
}
