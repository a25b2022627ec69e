package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for Firebase Cloud Messaging's FirebaseMessagingService (push services are not
 * rebuilt). A message is delivered by starting the service with an intent whose extras are the
 * message's data keys (title, message, image, PushNotifyActivity) and, optionally, "from" (the
 * sender); the service hands it to onMessageReceived, as a phone does with a data message.
 */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Map<String, String> data = new HashMap<String, String>();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    if (!"from".equals(key) && value != null) {
                        data.put(key, value.toString());
                    }
                }
            }
            onMessageReceived(new RemoteMessage(intent.getStringExtra("from"), data));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
