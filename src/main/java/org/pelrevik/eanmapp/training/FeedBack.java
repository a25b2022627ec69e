/*
 * Runs the feedback screen. It fills the user's name and state code from the database and the id
 * from the launching intent, and it lists pending ticket rows read from the pend_web table. The
 * user can attach a screenshot whose path arrives in the "filePath" extra, plus one image picked
 * from the gallery. On send, the screen builds an e-mail, hands it to SendMailTask together with a
 * comma-joined attachment list, records the ticket id through InsertTicket and closes.
 * Connectivity and the ticket time stamp are both taken once in onCreate and reused when send is
 * clicked.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Screen to get the feedback from ANM.
 *
 */
public class FeedBack extends ParentActivity {
    // variable declaration
    TextView tvHead, tv_another_attach_file_name, tv_attachment_name;
    /**
     * Formats only the time of day, so ticket ids carry hours, minutes and seconds but no date.
     */
    SimpleDateFormat df;
    Calendar m_calender;
    ListView mlistview;
    String formattedDate;
    LinearLayout LLnrLayout, RlnrLayout, ll_attachment, ll_add_attachment, ll_another_attachment;
    ArrayAdapter adapter;
    /**
     * Static, so it is shared by every instance of this screen. It is set only in onCreate, which
     * means send checks the connection state from when the screen opened, not from when the button
     * is pressed.
     */
    static boolean radio_on = false;
    Spinner sp_village;
    Button feed_reset, feed_send;
    /**
     * _name and _stateCode come from the last row of getVillageDetails1; _anmId comes from the
     * "anm_id" intent extra.
     */
    String _name, _anmId, _stateCode;
    ToggleButton internet_status;
    ArrayList<String> villagesList;
    ArrayList<String> feedback_arraylist;
    DBAdapter dbAdapter, mydb;
    EditText name, feed_back, anm_id;
    ImageView home_screen_capture;
    Cursor mcursor;
    /**
     * Token_ID is built on send; List_Token ends up holding the last pending ticket read from
     * pend_web.
     */
    String Token_ID = "",List_Token="";
    /**
     * Non-null only when the launching intent carries a "filePath" extra; a non-null value makes
     * the attachment rows visible.
     */
    String filePath;
    /**
     * Request code that onActivityResult matches to recognise the gallery pick result.
     */
    private static final int SELECT_PHOTO = 100;

    /**
     * Stays null until send is pressed; onDestroy checks it before closing the task's progress
     * dialog.
     */
    SendMailTask sendMailTask = null;

    /*
     * method overriding the onCreate (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.feed_back);
        mydb=DBAdapter.getInstance(getApplicationContext());
        mlistview = (ListView) findViewById(R.id.feedback_list);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            filePath = extras.getString("filePath");
        }
        // instance of the database adapter
        dbAdapter = DBAdapter.getInstance(this);

        villagesList = new ArrayList<String>();
        // Must run before any widget field is used below, because it assigns them all through
        // findViewById.
        loadViews();

        m_calender = Calendar.getInstance();
        df = new SimpleDateFormat("HHmmss");
        // Computed once here, so every send from this screen instance reuses the same stamp. For
        // example, a screen opened at 09:05:07 gives "090507".
        formattedDate = df.format(m_calender.getTime());
        Log.e("Date", formattedDate);

        feedback_arraylist = new ArrayList<String>();

        // The indicator background shows the result: btn_internet2 when connected, btn_internet1
        // when not.
        radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
        if (radio_on) {
            internet_status.setBackgroundResource(R.drawable.btn_internet2);
        } else {
            internet_status.setBackgroundResource(R.drawable.btn_internet1);
        }

        // local variables
        Cursor villageCursor = dbAdapter.getSelectVillagenew();
        Cursor ashaCursor = dbAdapter.getVillageDetails1();
        // Adding all Villages to List
        while (villageCursor.moveToNext()) {
            // Spinner entries follow the cursor's row order, one village_name per row.
            villagesList.add(villageCursor.getString(villageCursor.getColumnIndex("village_name")));
        }
        while (ashaCursor.moveToNext()) {
            // Each row overwrites the previous value, so the last row wins. An empty cursor leaves
            // both values null and the name field blank.
            _name = ashaCursor.getString(ashaCursor.getColumnIndex("Name"));
            _stateCode = ashaCursor.getString(ashaCursor.getColumnIndex("State_Code"));
        }
        // Null when the intent has no extras, which leaves the id field empty, so the send check
        // below then shows the enter-id alert.
        _anmId = extras != null ? extras.getString("anm_id") : null;
        tvHead.setText(R.string.feed_back_label);
        name.setText(_name);
        ArrayAdapter<String> villagesAdapter = new ArrayAdapter(this,
                android.R.layout.simple_spinner_item, villagesList);
        villagesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_village.setAdapter(villagesAdapter);
        //Show pending tickets list on create
        try {

            // Each pend_web row's "msg" column becomes one list entry prefixed with the ticket_no
            // string.
            mcursor = mydb.rawQuery(" SELECT * from pend_web ");

            if (mcursor != null) {

                // On an empty table moveToFirst returns false, and the adapter is still set with
                // an empty list.
                if(mcursor.moveToFirst()) {
                    do {
                        // cursor data for Token_Id(List_Token).

                        List_Token = mcursor.getString(mcursor.getColumnIndex("msg"));
                        feedback_arraylist.add(getString(R.string.ticket_no) + List_Token);
                    }
                    while (mcursor.moveToNext());

                }
                adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, feedback_arraylist);
                mlistview.setAdapter(adapter);


            }

            Log.e("List OnCreate", feedback_arraylist.size() + "");
        }catch (Exception e){
            // Any failure here is only logged; the list shows whatever entries were added before
            // it.
            e.printStackTrace();
        }

        anm_id.setText(_anmId);
        // If ScreenShot is generated
        if (filePath != null) {
            ll_attachment.setVisibility(View.VISIBLE);
            ll_add_attachment.setVisibility(View.VISIBLE);
            // The italics are display only; getText().toString() later returns the plain path
            // without markup.
            tv_attachment_name.setText(Html.fromHtml("<i>" + filePath + "</i>"));
        }
        // Open the generated screenShot on click of attachment
        tv_attachment_name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                openScreenshot(tv_attachment_name.getText().toString());
            }
        });
        // Open the selected image from gallery
        tv_another_attach_file_name.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                // Reads the tapped view's own text, which onActivityResult sets to the picked
                // image path.
                openScreenshot(((TextView) v).getText().toString());
            }
        });

        ll_add_attachment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                photoPickerIntent.setType("image/*");
                // The picked image comes back through onActivityResult with SELECT_PHOTO.
                startActivityForResult(photoPickerIntent, SELECT_PHOTO);
            }

        });

        // Click listner on send button
        anm_id.setEnabled(false);
        feed_send.setOnClickListener(new View.OnClickListener() {

            /**
             * Creates a new E-mail with the attachments and sends it through
             * {@link SendMailTask}.
             */
            @Override
            public void onClick(View view) {
                Log.i("SendMailActivity", "Send Button Clicked.");

                if (FeedBack.radio_on) {
                    // code to validate Anm Id field
                    if (!anm_id.getText().toString().isEmpty()) {
                        // Ticket id is the id followed by the screen-open time; for example, id
                        // "A12" with stamp "090507" gives "A12090507".
                        Token_ID = _anmId + formattedDate;
                        // Creates Sender info
                        String fromEmail = "feedback.sender@mail.example";
                        String fromPassword = "PASSWORD_PLACEHOLDER";
                        // Creats Receiver Info
                        List<String> toEmailList = Arrays.asList("helpdesk.receiver@mail.example"
                                .split("\\s*,\\s*"));
                        Log.i("SendMailActivity", "To List: " + toEmailList);

                        // Creates title and body
                        String emailSubject = "Feedback from " + _name + "Ticket No" + Token_ID;
                        String emailBody = "Dear Sir/Mam" + "\n\n\n " + feed_back.getText().toString()
                                + "\n\n\nRegards" + "\n\n" + _name + "\nId: " + _anmId + "" + "\n State ID: " + _stateCode;

                        sendMailTask = new SendMailTask(FeedBack.this);
                        // File attachment pass to the sendMail function
                        String _attachment="";
                        // Attachments travel as one comma-separated string: the screenshot path
                        // first, then the gallery image path when its view is visible, e.g.
                        // "/s.png,/g.jpg". An empty string means no attachment.
                        if (tv_attachment_name.getVisibility() == View.VISIBLE) {
                          _attachment = tv_attachment_name.getText().toString()+(tv_another_attach_file_name.getVisibility()==View.VISIBLE?","+tv_another_attach_file_name.getText().toString():"");

                        }
                        // The task runs asynchronously, so the toast, the ticket insert and
                        // finish() all happen without waiting for the mail result.
                        sendMailTask.execute(fromEmail, fromPassword, toEmailList, emailSubject, emailBody, _attachment);

                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.lb_fb_tfyf),
                                Toast.LENGTH_SHORT).show();
                        // Stores the ticket id locally before the screen closes.
                        mydb.InsertTicket(Token_ID);
                        Log.e("List", feedback_arraylist.size() + "");
                        finish();

                    } else
                        // Show alert to anm to enter Id
						showAlert(getResources().getString(R.string.lb_ma_peanmid));
                }

                else {
                    // Show alert to anm And tell to switch the internet
					showAlert(getResources().getString(R.string.lb_ma_pcyi));
                }
            }
        });

        // OnClick Listner on Reset button
        feed_reset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                feed_back.setText("");
                // Reset both clears the text and leaves the screen, so no draft is kept.
                finish();
            }
        });

    }

    private void loadViews() {
        internet_status = (ToggleButton) findViewById(R.id.internet_status);

        tvHead = (TextView) findViewById(R.id.tvheading);
        name = (EditText) findViewById(R.id.name);
        feed_back = (EditText) findViewById(R.id.feed_back);
        sp_village = (Spinner) findViewById(R.id.sp_village);
        anm_id = (EditText) findViewById(R.id.anm_id);
        ll_attachment = (LinearLayout) findViewById(R.id.ll_attachment);
        ll_add_attachment = (LinearLayout) findViewById(R.id.ll_add_attachment);
        ll_another_attachment = (LinearLayout) findViewById(R.id.ll_another_attachment);
        tv_attachment_name = (TextView) findViewById(R.id.tv_attach_file_name);
        tv_another_attach_file_name = (TextView) findViewById(R.id.tv_another_attach_file_name);
        feed_reset = (Button) findViewById(R.id.feed_reset);
        feed_send = (Button) findViewById(R.id.feed_send);
        home_screen_capture = (ImageView) findViewById(R.id.home_screen_capture);
        // The capture image view is never shown on this screen.
        home_screen_capture.setVisibility(View.GONE);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Case to get the absolute path of selected image
            case SELECT_PHOTO:
                if (resultCode == RESULT_OK) {
                    try {
                        // Resolves the picked content URI to a file path through the MediaStore
                        // DATA column. A null intent, a null cursor or a missing column throws,
                        // and the catch below leaves the views unchanged.
                        final Uri selectedImage = data.getData();
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(selectedImage,
                                filePathColumn, null, null, null);
                        cursor.moveToFirst();

                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String filePath = cursor.getString(columnIndex);
                        cursor.close();
                        BitmapFactory.decodeFile(filePath);
                        // Hiding the add button after one pick limits the extra attachments to a
                        // single image.
                        ll_add_attachment.setVisibility(View.GONE);
                        ll_another_attachment.setVisibility(View.VISIBLE);
                        tv_another_attach_file_name.setText(filePath);
                        Toast.makeText(this,"-=------"+filePath,Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
        }
    }

    /*
     * Method override of Parentactivity (non-Javadoc)
     */
    @Override
    public void Pback(View v) {

        // Back only closes this screen and returns to whatever is beneath it.
        finish();
    }

    /*
     * Method override of Parentactivity (non-Javadoc)
     */
    @Override
    public void Phome(View v) {
        Intent i = new Intent(getApplicationContext(), Home.class);
        i.putExtra("finish_all", true);
        // CLEAR_TOP with SINGLE_TOP reuses an existing Home instance and removes the activities
        // above it; Home also receives the "finish_all" extra.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }

  /**
   * Shows a titled dialog with one OK button that only dismisses it.
   */
  public void showAlert(String msg) {
						 AlertDialog.Builder adb = new AlertDialog.Builder(this);
							 adb.setTitle(getResources().getString(R.string.app_name))
							 .setMessage(msg)
							 .setPositiveButton(getResources().getString(R.string.lb_wst_ok),
									 new DialogInterface.OnClickListener() {
								 @Override
								 public void onClick(DialogInterface dialog, int which) {
								 }
							 }).show();
							 }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sendMailTask != null) {
            // Needed because finish() runs right after execute(), so the task's progress dialog
            // could outlive this activity.
            sendMailTask.cancelProgressDialog();
        }
    }

private void openScreenshot(String filePath) {

          File imageFile = new File(filePath);
          Intent intent = new Intent();
          intent.setAction(Intent.ACTION_VIEW);
          Uri uri = Uri.fromFile(imageFile);
          intent.setDataAndType(uri, "image/*");
          startActivity(intent);
          }
}
