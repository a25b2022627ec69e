/*
 * Shows the notifications stored in the local database and marks a row as read when it is tapped.
 * onCreate reads optional session extras and resets ConstantsUrls.notifyMe to 0. It then sets the
 * connectivity indicator and attaches a NotificationBaseAdapter over the database cursor. Back
 * returns to Home with the session extras and finishes this screen. Home brings an existing Home
 * to the front.
 */
package org.pelrevik.eanmapp.training;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;

public class NotificationsActivity extends ParentActivity {
    String subId, language, cdate, Login_Type = "";
    View notification_view;
    ListView notification_list;
    ToggleButton internet_status;
    static boolean radio_on = false;
    private DBAdapter mydb;
    int[] to = {};
    String[] from = {};
    NotificationBaseAdapter notificationBaseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.notification_layout);

        notification_list = (ListView) findViewById(R.id.notification_list);

        mydb = DBAdapter.getInstance(getApplicationContext());

        // Without extras, subId, cdate and language stay null and Login_Type stays "", and Pback
        // forwards those null values to Home.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            subId = extras.getString("subId");
            cdate = extras.getString("cdate");
            language = extras.getString("language");
            Login_Type = extras.getString("login");
        }
        ConstantsUrls.notifyMe = 0;

        notification_view = (View) findViewById(R.id.notification_view);
        internet_status = (ToggleButton) findViewById(R.id.internet_status);
        // radio_on is static, so it is shared by every instance. The indicator reflects
        // connectivity only when the activity is created and is not updated later.
        radio_on = Connectivity.isConnectingToInternet(getApplicationContext());

        if (radio_on) {
            internet_status.setBackgroundResource(R.drawable.btn_internet2);
        } else {
            internet_status.setBackgroundResource(R.drawable.btn_internet1);
        }

        TextView tv = (TextView) notification_view.findViewById(R.id.tvheading);

        tv.setText(getResources().getString(R.string.lb_na_notifications));
        ArrayList<NotificationInfo> info = new ArrayList<NotificationInfo>();

        info.add(new NotificationInfo(
                getResources().getString(R.string.lb_na_notifications11),
                getResources().getString(R.string.lb_na_notifications12),
                getResources().getString(R.string.lb_na_notifications13),
                true, getResources().getDrawable(R.drawable.ic_launcher)
        ));

        info.add(new NotificationInfo(
                getResources().getString(R.string.lb_na_notifications11),
                getResources().getString(R.string.lb_na_notifications12),
                getResources().getString(R.string.lb_na_notifications13),
                true, getResources().getDrawable(R.drawable.ic_launcher)
        ));

        // Each row must carry the _id, title, push_message, push_submission_date and status
        // columns that NotificationBaseAdapter reads.
        Cursor cursor = mydb.getNotificationsList();

        // The empty from and to arrays mean the superclass maps no columns, and all binding
        // happens in NotificationBaseAdapter.bindView.
        notificationBaseAdapter = new NotificationBaseAdapter(
                NotificationsActivity.this
                , R.layout.notification_list_item,
                cursor, from, to
        ).setIsEdit(true);

        notification_list.setAdapter(notificationBaseAdapter);
        notification_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // For a cursor adapter, the item at a position is the shared cursor moved to that
                // row, so _id is read right away before anything else moves it.
                Cursor cursor = (Cursor) adapterView.getItemAtPosition(i);
                // Status 1 is displayed as read by the adapter. notifyDataSetChanged rebinds the
                // visible rows from the cursor the adapter already holds.
                mydb.updateNotificationStatus(cursor.getString(cursor.getColumnIndex("_id")), 1);
                notificationBaseAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void Pback(View v) {
        // Unlike the inherited Pback, which only finishes, this starts Home with the session
        // extras and login set to "1", then finishes.
        Intent i1 = new Intent(this, Home.class);
        i1.putExtra("subId", subId);
        i1.putExtra("cdate", cdate);
        i1.putExtra("language", language);
        i1.putExtra("login", "1");
        startActivity(i1);
        finish();
    }

    @Override
    public void Phome(View v) {
        // Same as ParentActivity.Phome: CLEAR_TOP with SINGLE_TOP finishes the activities above an
        // existing Home and hands it this intent instead of creating a new one.
        Intent intent = new Intent(getApplicationContext(), Home.class);
        intent.putExtra("finish_all", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

}
