/*
 * Receives Firebase Cloud Messaging messages, shows each one as a system notification and stores
 * it in the local database with today's date. onMessageReceived copies the title, message, image
 * URL and a flag from the data payload into instance fields. It then downloads the image and
 * formats the date. sendNotification reads those same fields, not only its parameters, to fill the
 * intent extras, so the fields and formattedDate must be set before it runs. getBitmapfromUrl
 * returns the launcher icon whenever the download throws.
 */
package org.pelrevik.eanmapp.training;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FirebaseMessageService";
    private String formattedDate;
    Bitmap bitmap;
    String strTitle = "";
    String strMessage = "";
    String strImageURI = "";
    String strTrueOrFalse = "";
    DBAdapter mydb;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        // The database handle is fetched first because both sendNotification and the final insert
        // use it.
        mydb = DBAdapter.getInstance(getApplicationContext());
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // Map.get returns null for a missing key, so any of these four fields can be null when the
        // sender leaves a key out of the data payload.
        strTitle = remoteMessage.getData().get("title");
        strMessage = remoteMessage.getData().get("message");
        strImageURI = remoteMessage.getData().get("image");
        strTrueOrFalse = remoteMessage.getData().get("PushNotifyActivity");

        Log.e("strImageURI", strTitle + "-" + strImageURI + "-" + strMessage + "-" + strTrueOrFalse);
        // Also if you intend on generating your own notifications as a result of a received FCM
        // message, here is where that should be initiated. See sendNotification method below.

        bitmap = getBitmapfromUrl(strImageURI);
        // Gives the day, the abbreviated month name in the default locale and the four-digit year,
        // joined by hyphens.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        // Must be assigned before sendNotification, which copies formattedDate into the
        // NotificationDate extra.
        formattedDate = df.format(c.getTime());
        sendNotification(strTitle, strMessage, bitmap, strTrueOrFalse);
        // The stored row runs after the notification is built, so the count read in
        // sendNotification does not include this message. Prefixing with "" turns a null field
        // into the text "null" rather than passing null.
        mydb.insertNotifications("" + strTitle, "" + strMessage, "" + strImageURI, formattedDate);
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String title, String messageBody, Bitmap image, String TrueOrFalse) {

        Bitmap icon = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_launcher);

        // The extras come from the instance fields set in onMessageReceived, not from the title
        // and messageBody parameters.
        Intent notificationIntent = new Intent(getApplicationContext(), MainActivity.class);


        notificationIntent.putExtra("NotificationTitle", strTitle);
        notificationIntent.putExtra("NotificationMessage", strMessage);
        notificationIntent.putExtra("NotificationImage", strImageURI);
        notificationIntent.putExtra("NotificationDate", formattedDate);
        notificationIntent.putExtra("NotifyMe", 1);

        // The request code is whatever getAllNotificationCount() returns at this moment. A
        // PendingIntent that matches an existing one except for its extras reuses it, and
        // FLAG_UPDATE_CURRENT then replaces its extras. A repeated request code therefore
        // overwrites the extras of the earlier notification, while a different code keeps them
        // apart.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, mydb.getAllNotificationCount(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setLargeIcon(icon)
                .setSubText(messageBody)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(image))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The id is always 0, so each new message replaces the previous notification in the tray
        // instead of stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Downloads on the calling thread and blocks until the stream is decoded. Any exception
     * returns the launcher icon, including a null or malformed URL or an I/O failure. decodeStream
     * can still return null without throwing when the bytes are not an image.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
            return bitmap;
        }
    }
}
