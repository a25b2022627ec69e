/*
 * Help screen with a connection indicator, two question and answer pairs that expand and collapse
 * when their headers are tapped, and a coming-soon alert for the title, the third label and the
 * contact button. All widgets are wired in onCreate. The contact button routes through the
 * activity's own onClick, while the other taps use inline listeners. Back and home follow the same
 * pattern as the other screens.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.pelrevik.control.MyTextView;

/**
 * class for Help of the ANMOL Aplication.
 *
 */
public class Help_MainActivity extends ParentActivity implements View.OnClickListener {
    // variable declaration
    static boolean radio_on = false;
    ToggleButton internet_status;
    TextView tv;
    View mview;
    Button help_contact;
    MyTextView Ques1, Ques2, question1, question2, ans1, ans2;
    /**
     * One flag is shared by both question headers. For example, tapping Ques1 shows pair one and
     * sets the flag to true. A following tap on Ques2 then takes the hide branch and resets the
     * flag, and only a second tap on Ques2 shows pair two.
     */
    boolean click = false;

    /*
     * method overriding the onCreate (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.help_help);

        internet_status = (ToggleButton) findViewById(R.id.internet_status);

        radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
        if (radio_on) {
            internet_status.setBackgroundResource(R.drawable.btn_internet2);
        } else {
            internet_status.setBackgroundResource(R.drawable.btn_internet1);
        }
        Ques1 = (MyTextView) findViewById(R.id.ques_label1);
        question1 = (MyTextView) findViewById(R.id.question1);
        ans1 = (MyTextView) findViewById(R.id.ans1);

        Ques2 = (MyTextView) findViewById(R.id.ques_label2);
        question2 = (MyTextView) findViewById(R.id.question2);
        ans2 = (MyTextView) findViewById(R.id.ans2);

        TextView help_label3 = (TextView) findViewById(R.id.help_label3);

        TextView help_title = (TextView) findViewById(R.id.help_title);
        help_title.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The title tap only shows the shortly-available message.
                showAlert(R.string.shortly_available_msg);
            }
        });
        help_label3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showAlert(R.string.shortly_available_msg);
            }
        });

        mview = findViewById(R.id.help_include);
        // The heading view is looked up inside the included help_include layout, not the root
        // layout.
        tv = (TextView) mview.findViewById(R.id.tvheading);

        help_contact = (Button) findViewById(R.id.help_contact);
        // Routed to this activity's onClick, which switches on the view id.
        help_contact.setOnClickListener(this);
        tv.setText(getResources().getString(R.string.lb_mnact_help));

        Ques1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (click == false) {
                    click = true;
                    question1.setVisibility(View.VISIBLE);
                    ans1.setVisibility(View.VISIBLE);
                } else {
                    click = false;
                    question1.setVisibility(View.GONE);
                    ans1.setVisibility(View.GONE);
                }
            }
        });

        Ques2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (click == false) {
                    click = true;
                    question2.setVisibility(View.VISIBLE);
                    ans2.setVisibility(View.VISIBLE);
                } else {
                    click = false;
                    question2.setVisibility(View.GONE);
                    ans2.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {

        // Only help_contact is handled; clicks from any other view reaching here do nothing.
        switch (v.getId()) {
            case R.id.help_contact: {
                showAlert(R.string.shortly_available_msg);
                break;
            }

        }

    }

    /*
     * Method override of Parentactivity Back button finishes the
     * activity.(non-Javadoc)
     */
    @Override
    public void Pback(View v) {

        // Back only closes this screen.
        finish();
    }

    /*
     * Method override of Parentactivity Home Button brings up the Home Activity
     * without creating a duplicate of it (non-Javadoc)
     */
    @Override
    public void Phome(View v) {
        Intent i = new Intent(getApplicationContext(), Home.class);
        i.putExtra("finish_all", true);
        // CLEAR_TOP with SINGLE_TOP brings an existing Home to the front instead of stacking a new
        // one, and it removes the activities above it.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }

    /**
     * Takes a string resource id. The dialog has a single OK button that only dismisses it.
     */
    public void showAlert(int msg) {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle(getResources().getString(R.string.app_name))
                .setMessage(msg)
                .setPositiveButton(getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }
}
