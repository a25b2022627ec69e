package com.google.firebase.messaging;

import java.util.Map;

/**
 * Plain stand-in for Firebase Cloud Messaging's RemoteMessage: the sender and the data of a
 * message handed to FirebaseMessagingService. Only data messages are delivered here, so it
 * carries no notification part.
 */
public class RemoteMessage {

    private final String from;
    private final Map<String, String> data;

    /**
     * Public here; Firebase builds a RemoteMessage from a Bundle.
     */
    public RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = data;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    /** Always null: a data message has no notification part. */
    public Notification getNotification() {
        return null;
    }

    /** The notification part of a message (its body text). */
    public static class Notification {

        private final String body;

        public Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
