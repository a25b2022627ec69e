package com.google.firebase.messaging;

/**
 * Plain stand-in for Firebase Cloud Messaging's FirebaseMessaging (push services are not
 * rebuilt): a topic subscription has no push server to go to, so it does nothing.
 */
public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing, unlike Firebase, which subscribes the app to the topic.
     */
    public void subscribeToTopic(String topic) {
    }
}
