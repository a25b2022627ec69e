package org.pelrevik.eanmapp.training;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;
import android.util.Log;

/**
 * Registered by SmsService for incoming SMS. No job of the app acts on an incoming message, so
 * it only records each one's sender and text in the log.
 */
public class SMSreceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A long SMS arrives as several parts, one SmsMessage each, so it is logged one line per
        // part.
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages == null) {
            return;
        }
        for (SmsMessage message : messages) {
            // Parts that could not be read are skipped.
            if (message != null) {
                Log.d("SMSreceiver", message.getOriginatingAddress() + ": " + message.getMessageBody());
            }
        }
    }
}
