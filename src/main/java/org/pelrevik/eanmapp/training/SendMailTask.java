/*
 * Sends one mail off the main thread. onPreExecute shows a blocking progress dialog when an
 * activity was given, doInBackground builds and sends the message and reports Boolean.TRUE or
 * FALSE, and onPostExecute closes the dialog. The result is only logged, so callers see no outcome
 * beyond the dialog closing.
 */
package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.util.List;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Sends an e-mail through the sender's mail server (smtp.&lt;sender's domain&gt;, port 587,
 * STARTTLS when offered). execute(fromEmail, fromPassword, List&lt;String&gt; toList, subject,
 * body, attachments) where attachments is a comma-separated list of file paths ("" for none).
 */
public class SendMailTask extends AsyncTask<Object, Object, Object> {

    private static final String SMTP_PORT = "587";
    /**
     * Stays null when the task was built without an activity, and then no dialog is shown or
     * dismissed.
     */
    private ProgressDialog statusDialog;
    private Activity sendMailActivity;

    public SendMailTask(Activity activity) {
        sendMailActivity = activity;
    }

    @Override
    protected void onPreExecute() {
        if (sendMailActivity != null) {
            statusDialog = new ProgressDialog(sendMailActivity);
            statusDialog.setMessage(sendMailActivity.getResources().getString(R.string.lb_ma_loading));
            statusDialog.setIndeterminate(false);
            // Not cancelable, so the user cannot close the dialog until onPostExecute does.
            statusDialog.setCancelable(false);
            statusDialog.show();
        }
    }

    @Override
    protected Object doInBackground(Object... args) {
        // Any failure ends in the catch below, which returns FALSE with nothing sent: wrong
        // argument types, an unreadable attachment, a bad address or a refused login.
        try {
            final String fromEmail = (String) args[0];
            final String fromPassword = (String) args[1];
            @SuppressWarnings("unchecked")
            List<String> toEmailList = (List<String>) args[2];
            String subject = (String) args[3];
            String body = (String) args[4];
            String attachments = (String) args[5];

            Properties properties = new Properties();
            // The host is the part after '@', so a sender ending in @example.org gives
            // smtp.example.org. Without an '@', indexOf gives -1 and the whole string follows
            // "smtp.".
            properties.put("mail.smtp.host", "smtp." + fromEmail.substring(fromEmail.indexOf('@') + 1));
            properties.put("mail.smtp.port", SMTP_PORT);
            properties.put("mail.smtp.auth", "true");
            properties.put("mail.smtp.starttls.enable", "true");
            Session session = Session.getInstance(properties, new Authenticator() {
                @Override
                protected PasswordAuthentication getPasswordAuthentication() {
                    return new PasswordAuthentication(fromEmail, fromPassword);
                }
            });

            MimeMessage message = new MimeMessage(session);
            message.setFrom(new InternetAddress(fromEmail));
            for (String toEmail : toEmailList) {
                message.addRecipient(Message.RecipientType.TO, new InternetAddress(toEmail));
            }
            message.setSubject(subject);

            // The body goes in as the first part, so it comes before the attachments.
            Multipart multipart = new MimeMultipart();
            MimeBodyPart textPart = new MimeBodyPart();
            textPart.setText(body);
            multipart.addBodyPart(textPart);
            if (attachments != null) {
                // "a.pdf, b.jpg" attaches a.pdf and b.jpg with their spaces trimmed. "" splits to
                // one blank entry, which is skipped, leaving only the text part.
                for (String path : attachments.split(",")) {
                    if (path.trim().length() > 0) {
                        MimeBodyPart filePart = new MimeBodyPart();
                        filePart.attachFile(new File(path.trim()));
                        multipart.addBodyPart(filePart);
                    }
                }
            }
            message.setContent(multipart);

            Transport.send(message);
            Log.i("SendMailTask", "Mail sent to " + toEmailList);
            return Boolean.TRUE;
        } catch (Exception e) {
            Log.e("SendMailTask", "Mail not sent: " + e);
            return Boolean.FALSE;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        cancelProgressDialog();
    }

    public void cancelProgressDialog() {
        // The isShowing check makes a second call do nothing, for example one from outside and
        // then one from onPostExecute.
        if (statusDialog != null && statusDialog.isShowing()) {
            statusDialog.dismiss();
        }
    }
}
