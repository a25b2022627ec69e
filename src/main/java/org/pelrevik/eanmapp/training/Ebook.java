/*
 * Shows a list of e-books and downloads book PDFs to external storage. The list comes from a JSON
 * array kept in the default shared preferences, which Gson turns into CounsellingVideosApi items
 * for a RecyclerView adapter. A local broadcast receiver listens for progress messages and drives
 * the inline progress bar, then refreshes the adapter at 100 percent. For a single book, BookURL
 * posts the state and book codes to the server and stores the returned address in Message, and its
 * onPostExecute then starts DownloadPDFfiles. DownloadPDFfiles streams the file to disk and
 * reports progress through the horizontal dialog that onCreateDialog builds.
 */
package org.pelrevik.eanmapp.training;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.pelrevik.control.MyTextView;
import org.pelrevik.counsling.CounsellingVideosApi;
import org.pelrevik.counsling.DataAdapterEBook;
import org.pelrevik.counsling.Download;

public class Ebook extends ParentActivity {
    int arep_id;

    /** Make Server Communication */
    JSONParser jsonParser = new JSONParser();

    ImageView ebook_image;
    Gson gson;
    /**
     * Action name the receiver filters on; whatever sends download progress must broadcast with
     * this exact action.
     */
    public static final String MESSAGE_PROGRESS = "ebook_progress";
    private RecyclerView recyclerView;
    private DataAdapterEBook adapter;
    private ArrayList<CounsellingVideosApi> data;
    private ProgressBar progressBar;
    private TextView progressTextView;

    MyTextView tvheading;
    static boolean radio_on = false;
    ToggleButton internet_status;
    // Progress Dialog
    private ProgressDialog pDialog;

    /***************** ELEMENT DECLARATION (MISCILLANEOUS) */

    LinearLayout ebook1;
    LinearLayout ebook2;
    LinearLayout ebook3;
    LinearLayout ebook4;
    LinearLayout ebook5;
    /**
     * Taken from the launching intent's extras and sent as the state_code POST parameter; it stays
     * empty when no extras arrive.
     */
    String state_code = "";
    ProgressDialog progressdialog;
    InputStream inputstream;
    URLConnection urlconnection;
    URL url;
    OutputStream outputstream;
    /**
     * Content length reported by the connection; it is the denominator of the percentage in
     * DownloadPDFfiles.
     */
    int FileSize;
    // Progress dialog type (0 - for Horizontal progress bar)
    public static final int Progress_Dialog_Progress = 0;
    /**
     * Becomes the output file name, so an empty value gives "/sdcard/ejan/.pdf".
     */
    String Book_Name = "";
    String Book_code = "";
    String Book_Url = "http://report.example/login/book.php";
    /**
     * Written by BookURL on its background thread and read in its onPostExecute; a non-empty value
     * triggers the PDF download.
     */
    String Message = "";
    String var;
    /**
     * Copy buffer, so each read moves at most 1024 bytes.
     */
    byte[] dataArray = new byte[1024];
    /**
     * Running count of bytes written, kept as a long so that multiplying by 100 cannot overflow an
     * int.
     */
    long totalSize = 0;

    ImageView e1_book, e2_book, e3_book, e4_book, e5_book;
    ImageView book1_download;
    ImageView book2_download;
    ImageView book3_download;
    ImageView book4_download;
    ImageView book5_download;
    TextView book_title1, book_des1, book_title, book_des;
    private ArrayList<CounsellingVideosApi> newData = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ebook_list);
        ebook_image = (ImageView) findViewById(R.id.ebook_image);
        ebook_image.setBackgroundResource(R.drawable.ebook_header);

        gson = new Gson();

        internet_status = (ToggleButton) findViewById(R.id.internet_status);
        /**
         * Check For Internet Connection background based on image
         */
        radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
        if (radio_on) {

            internet_status.setBackgroundResource(R.drawable.btn_internet2);

        } else {
            internet_status.setBackgroundResource(R.drawable.btn_internet1);
        }

        tvheading = (MyTextView) findViewById(R.id.tvheading);

        /***************** Screen_Capture *******************/

        ImageView home_screen_capture = (ImageView) findViewById(R.id.home_screen_capture);
        home_screen_capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SuperActivity.takeScreenshot(Ebook.this);
                Toast.makeText(getApplicationContext(),
                        R.string.screen_captured, Toast.LENGTH_SHORT).show();
            }
        });

        Bundle b = getIntent().getExtras();

        // Without extras, arep_id stays 0 and state_code stays empty.
        if (b != null) {

            arep_id = b.getInt("arep_id");
            state_code = b.getString("state_code");

        }


        // The views must exist before the adapter is attached below, and the receiver is
        // registered early so progress arriving right away is not lost.
        initViews();
        registerReceiver();


        try {
            SharedPreferences sharedPrefs = PreferenceManager
                    .getDefaultSharedPreferences(this);
            // Defaults to an empty string when nothing is stored; JSONArray then throws, the catch
            // logs it, and the list gets no adapter.
            String stateCode = sharedPrefs.getString(ConstantsUrls.EBOOK_SHARED_PREFERENCE_NAME, "");
            stateCode.replace("\n", "");


            // Parsing into a JSONArray first rejects anything that is not a JSON array before Gson
            // sees it.
            JSONArray jsonArray = new JSONArray(stateCode);

            // The anonymous TypeToken keeps the generic List type, so Gson builds
            // CounsellingVideosApi objects rather than maps.
            ArrayList<CounsellingVideosApi> jsonList = gson.fromJson(jsonArray.toString(), new TypeToken<List<CounsellingVideosApi>>() {
            }.getType());

            adapter = new DataAdapterEBook(jsonList, Ebook.this);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /***
     * Init UI views
     */
    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.card_recycler_view);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressTextView = (TextView) findViewById(R.id.progressTextView);

        // Tells the RecyclerView that content changes do not resize it, so it can skip relayout of
        // itself.
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        progressBar.setVisibility(View.GONE);
        progressTextView.setVisibility(View.GONE);

    }

    /***
     * Method to register broadcast receiver
     */
    private void registerReceiver() {
        // The local broadcast stays inside this process, and the receiver is removed again in
        // onDestroy.
        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MESSAGE_PROGRESS);
        bManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops late progress messages from reaching views
        // that are being torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    /***
     * Broadcast receiver to update the download progress
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(MESSAGE_PROGRESS)) {
                Download download = intent.getParcelableExtra("download");
                // A progress of exactly 100 counts as done: the list is re-enabled, the bar is
                // hidden and the adapter is refreshed so rows reflect the downloaded file; any
                // other value shows the bar and locks the list.
                progressBar.setProgress(download.getProgress());
                if (download.getProgress() == 100) {
                    progressTextView.setText("File Download Complete");
                    recyclerView.setEnabled(true);
                    progressBar.setVisibility(View.GONE);

                    progressTextView.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                } else {
                    // %d accepts only integral values, so the download's size getters must return
                    // whole numbers, for example "Downloading (3/12) MB".
                    progressTextView.setText(String.format("Downloading (%d/%d) MB", download.getCurrentFileSize(), download.getTotalFileSize()));
                    recyclerView.setEnabled(false);
                    progressBar.setVisibility(View.VISIBLE);
                    progressTextView.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /***
     * Show progress dailog method
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // Only id 0 builds a dialog; any other id returns null. The dialog is kept in
        // progressdialog so onProgressUpdate can set its value.
        switch (id) {
            case Progress_Dialog_Progress:
                progressdialog = new ProgressDialog(this);
                progressdialog.setMessage("Downloading PDF file From Server...");
                progressdialog.setProgressStyle(progressdialog.STYLE_HORIZONTAL);
                progressdialog.setCancelable(false);
                progressdialog.show();
                return progressdialog;
        }
        return null;
    }

    /**
     * Async Task Class for Book URL
     */
    class BookURL extends AsyncTask<String, String, String> {

        /**
         * Before starting background thread Show Progress Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This dialog can be cancelled, unlike the download dialog, which blocks until
            // dismissed.
            pDialog = new ProgressDialog(Ebook.this);
            pDialog.setMessage("Please wait.......");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();
        }

        /**
         * getting Book Url JSON
         */
        @Override
        protected String doInBackground(String... args) {
            try {

                // Building Parameters
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                // The server reply is expected to hold a "message" object whose "book_url" string
                // is the PDF address.
                params.add(new BasicNameValuePair("state_code", state_code));
                params.add(new BasicNameValuePair("book_code", Book_code));

                // Check for parameters response
                for (int i = 0; i < params.size(); i++) {
                    Log.e("Params", "" + params.get(i));
                }

                // Getting JSON Object
                JSONObject obj = jsonParser
                        .makeHttpRequest(Book_Url, "POST", params).getJSONObject("message");

                Log.e("response", obj.toString());

                // Storing each json item in variable
                Message = obj.getString("book_url");

                Log.e("book_url", Message);

            } catch (Exception e) {


            }
            // The result always returns null; the address travels through the Message field
            // instead. Any exception above leaves Message as it was, so an empty Message leads to
            // the toast.
            return null;
        }

        /**
         * After completing background task dismiss the progress dialog
         */
        protected void onPostExecute(final String file_url) {
            // dismiss the dialog after getting all Book url
            pDialog.dismiss();
            pDialog.cancel();

            // A non-empty address hands straight over to DownloadPDFfiles; otherwise the user sees
            // the please_check toast.
            if (!Message.equalsIgnoreCase("") && !Message.equalsIgnoreCase(null)) {
                Log.e("Message", Message);

                new DownloadPDFfiles().execute(Message);


            } else {
                Toast.makeText(getApplicationContext(), R.string.please_check, Toast.LENGTH_SHORT).show();
            }


        }

    }

    /**
     * Download PDF files
     */
    public class DownloadPDFfiles extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // showDialog builds the dialog through onCreateDialog on first use and shows it before
            // the background work starts.
            showDialog(Progress_Dialog_Progress);
        }

        @Override
        protected String doInBackground(String... aurl) {
            try {
                url = new URL(aurl[0]);

                // This connection is used only to read the content length; the bytes come from a
                // second stream opened on the same URL below.
                urlconnection = url.openConnection();
                urlconnection.connect();
                FileSize = urlconnection.getContentLength();

                inputstream = new BufferedInputStream(url.openStream());
                // The ejan directory must already exist on external storage; if it does not, the
                // stream fails to open and the catch returns the error text.
                outputstream = new FileOutputStream("/sdcard/ejan/" + Book_Name + ".pdf");

                int count;
                while ((count = inputstream.read(dataArray)) != -1) {
                    totalSize += count;
                    // Worked example: FileSize 2048000 and totalSize 1024000 give
                    // 1024000*100/2048000 = 50.
                    String TotalSize = "" + (int) (totalSize * 100 / FileSize);
                    // publishProgress hands the value to onProgressUpdate on the UI thread.
                    publishProgress(TotalSize);
                    outputstream.write(dataArray, 0, count);
                }
                outputstream.flush();
                outputstream.close();
                inputstream.close();

            } catch (Exception e) {
                Log.e("DownloadPDFfiles", "PDF download failed", e);
                // A non-null result tells onPostExecute to show the failure toast instead of the
                // success toast.
                return e.toString();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {

            progressdialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String unused) {

            // dismissDialog hides the dialog but keeps it cached, so a later showDialog(0) reuses
            // it.
            dismissDialog(Progress_Dialog_Progress);
            if (unused == null) {
                Toast.makeText(Ebook.this, R.string.pdf_download_successfully, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(Ebook.this, R.string.please_check, Toast.LENGTH_LONG).show();
            }
            // The check uses the fixed name User_guidebook.pdf, not Book_Name. When the file
            // exists, the fifth book's open view is shown and its download icon hidden; otherwise
            // the reverse.
            File pdfFile_5 = new File(Environment.getExternalStorageDirectory(), "/ejan/User_guidebook.pdf");


            try {

                if (pdfFile_5.exists()) {

                    e5_book.setVisibility(View.VISIBLE);
                    book5_download.setVisibility(View.GONE);
                } else {
                    e5_book.setVisibility(View.GONE);
                    book5_download.setVisibility(View.VISIBLE);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
