/*
 * Lists videos for one category, chosen by the arep_id extra, and shows download progress for
 * them. onCreate reads a JSON array cached in default shared preferences (the e-tutorials key for
 * arep_id 6, the video key otherwise) and maps it with Gson to CounsellingVideosApi items. It
 * keeps the items whose media language matches the app locale and, outside the e-tutorials case,
 * whose file tag fits the category, then hands them to a DataAdapterVideo. A local broadcast
 * receiver, registered in onCreate and removed in onDestroy, drives the inline progress bar, while
 * DownloadingVideo1 separately copies a URL into the ejan folder behind a managed ProgressDialog.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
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

import org.json.JSONArray;
import org.pelrevik.control.MyTextView;
import org.pelrevik.counsling.CounsellingVideosApi;
import org.pelrevik.counsling.DataAdapterVideo;
import org.pelrevik.counsling.Download;

public class VideoList extends ParentActivity {
    /**
     * arep_id stays -1 when the intent has no extras; that value misses the e-tutorials branch,
     * keeps the default header and matches no filter branch, so the list comes out empty.
     */
    int rep_ind = -1, arep_id = -1;
    ImageView imageview, img_header;
    ToggleButton internet_status;
    static boolean radio_on = false;
    Gson gson;

    String Video_Url = "http://reports.example/login/video.php";
    ProgressDialog progressdialog;
    private ProgressDialog pDialog;
    private ProgressBar progressBar;
    private TextView progressTextView;
    /**
     * A sender must use this exact action and put a Download parcel under the extra name download,
     * which the receiver reads.
     */
    public static final String MESSAGE_PROGRESS = "video_progress";
    public static final int Progress_Dialog_Progress = 0;
    URL url;
    URLConnection urlconnection;
    int FileSize;
    InputStream inputstream;
    OutputStream outputstream;
    byte dataArray[] = new byte[1024];
    /**
     * Running count of bytes written, the numerator of the download percentage.
     */
    long totalSize = 0;
    String state_code = "";
    String Message = "";
    private RecyclerView recyclerView;
    String Video_Name = "";
    private ArrayList<CounsellingVideosApi> data;
    private ArrayList<CounsellingVideosApi> newData = new ArrayList<>();
    private DataAdapterVideo adapter;
    String Video_Code = "";
    JSONParser jsonParser = new JSONParser();
    MyTextView tvheading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.video_list);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            arep_id = extras.getInt("arep_id");
            state_code = extras.getString("state_code");
        }

        // Downloads are written to the ejan folder and the player activities read their files from
        // it, so the folder is created here if absent.
        File file = new File(Environment.getExternalStorageDirectory() + "/ejan");
        if (!file.exists() || !file.isDirectory()) {

// if not exist then create folder
            File folder = new File(Environment.getExternalStorageDirectory()
                    .toString() + "/ejan");
            folder.mkdirs();

        }

        gson = new Gson();


        ImageView home_screen_capture = (ImageView) findViewById(R.id.home_screen_capture);
        home_screen_capture.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SuperActivity.takeScreenshot(VideoList.this);
                Toast.makeText(getApplicationContext(), R.string.screen_captured, Toast.LENGTH_SHORT).show();
            }
        });


        img_header = (ImageView) findViewById(R.id.img_header);
        // Default header; the arep_id branches below replace it, and any value outside 0 to 6
        // keeps it.
        img_header.setImageResource(R.drawable.coun_video_counselling_listing);

        internet_status = (ToggleButton) findViewById(R.id.internet_status);
        // Connectivity is checked once, only to pick the toggle's background; nothing in this
        // class refreshes it later.
        radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
        if (radio_on) {

            internet_status.setBackgroundResource(R.drawable.btn_internet2);

        } else
            internet_status.setBackgroundResource(R.drawable.btn_internet1);

        tvheading = (MyTextView) findViewById(R.id.tvheading);

        // initViews must run first: it assigns recyclerView, which both branches below call
        // setAdapter on, and the progress views the receiver registered next will change.
        initViews();

        registerReceiver();

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(VideoList.this);


        // 6: e-tutorials listing
        if (arep_id == 6) {
            img_header.setImageResource(R.drawable.etutorials_header);

            // When nothing is cached the fallback cannot be parsed as a JSON array, so the catch
            // runs, no adapter is set and the list stays blank.
            String response = sharedPrefs.getString(ConstantsUrls.ETUTORIALS_SHARED_PREFERENCE_NAME, "");

            try {
                response.replace("\n", "");


                // Parsing into a JSONArray first rejects text that is not a JSON array before Gson
                // maps it to a List of CounsellingVideosApi.
                JSONArray jsonArray = new JSONArray(response);

                ArrayList<CounsellingVideosApi> data = gson.fromJson(jsonArray.toString(), new TypeToken<List<CounsellingVideosApi>>() {
                }.getType());
                ArrayList<CounsellingVideosApi> dataFiltered = new ArrayList<>();
                for (CounsellingVideosApi counsellingVideos : data) {
                    // The locale comparison ignores case, so a locale of en keeps items whose
                    // media_language is EN; items in other languages are dropped.
                    if (((GlobalVariable) getApplication()).getLocale().equalsIgnoreCase(counsellingVideos.getMedia_language())) {
                        dataFiltered.add(counsellingVideos);
                    }
                }
                adapter = new DataAdapterVideo(dataFiltered, this);
                recyclerView.setAdapter(adapter);

            } catch (Exception e) {
                // Any parse failure leaves adapter null, so a later completion broadcast skips
                // notifyDataSetChanged.
                e.printStackTrace();
            }


        } else {
            if (arep_id == 0) {
                img_header.setImageResource(R.drawable.coun_all_videos);
            } else if (arep_id == 1) {
                img_header.setImageResource(R.drawable.coun_anc_related);
            } else if (arep_id == 2) {
                img_header.setImageResource(R.drawable.coun_audoio_counselling_listing);
            } else if (arep_id == 3) {
                img_header.setImageResource(R.drawable.coun_delivery_delated);
            } else if (arep_id == 4) {
                img_header.setImageResource(R.drawable.coun_child_related);
            } else if (arep_id == 5) {
                img_header.setImageResource(R.drawable.coun_video_counselling_listing);
            }

            try {
                String response = sharedPrefs.getString(ConstantsUrls.VIDEO_SHARED_PREFERENCE_NAME, "");
                response.replace("\n", "");


                JSONArray jsonArray = new JSONArray(response);

                ArrayList<CounsellingVideosApi> data = gson.fromJson(jsonArray.toString(), new TypeToken<List<CounsellingVideosApi>>() {
                }.getType());
                ArrayList<CounsellingVideosApi> dataFiltered = new ArrayList<>();
                for (CounsellingVideosApi counsellingVideos : data) {
                    if (((GlobalVariable) getApplication()).getLocale().equalsIgnoreCase(counsellingVideos.getMedia_language())) {
                        // Each tag branch also demands its own arep_id, so an item is kept only
                        // for the category of its tag: 1 ANC Related, 2 PNC Care, 3 Delivery
                        // Related, 4 Child Health or Child Related, 5 Family Planning; for arep_id
                        // 4 a tag of child health passes because case is ignored.
                        if (counsellingVideos.getFile_tag().equalsIgnoreCase("ANC Related") && arep_id == 1) {
                            dataFiltered.add(counsellingVideos);
                        } else if (counsellingVideos.getFile_tag().equalsIgnoreCase("Delivery Related") && arep_id == 3) {
                            dataFiltered.add(counsellingVideos);
                        } else if (counsellingVideos.getFile_tag().equalsIgnoreCase("PNC Care") && arep_id == 2) {
                            dataFiltered.add(counsellingVideos);
                        } else if ((counsellingVideos.getFile_tag().equalsIgnoreCase("Child Health") || counsellingVideos.getFile_tag().equalsIgnoreCase("Child Related")) && arep_id == 4) {
                            dataFiltered.add(counsellingVideos);
                        }
                        else if (counsellingVideos.getFile_tag().equalsIgnoreCase("Family Planning") && arep_id == 5) {
                            dataFiltered.add(counsellingVideos);
                        }
                        else if (arep_id == 0) {
                            dataFiltered.add(counsellingVideos);
                        }
                    }
                }
                adapter = new DataAdapterVideo(dataFiltered, this);
                recyclerView.setAdapter(adapter);

            } catch (Exception e) {
                // A failure on any single item, such as a null file tag, abandons the whole list
                // and leaves adapter null.
                e.printStackTrace();
            }
        }


    }


    /**
     * Gives the list a vertical linear layout and fixed size, and hides the progress bar and label
     * until the first progress broadcast.
     */
    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.card_recycler_view);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressTextView = (TextView) findViewById(R.id.progressTextView);

        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        progressBar.setVisibility(View.GONE);
        progressTextView.setVisibility(View.GONE);


    }

    private void registerReceiver() {

        // LocalBroadcastManager delivers only intents sent inside this app process, here filtered
        // to MESSAGE_PROGRESS; onDestroy undoes the registration.
        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MESSAGE_PROGRESS);
        bManager.registerReceiver(broadcastReceiver, intentFilter);

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops broadcasts from reaching views of a destroyed
        // activity and drops the manager's hold on it.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    /**
     * Below 100 percent it shows the bar and a size label and disables the list; at exactly 100 it
     * hides both and re-enables the list. Example: progress 40 with current size 4 and total 10
     * puts the bar at 40 and the label at Downloading (4/10) MB.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(MESSAGE_PROGRESS)) {

                Download download = intent.getParcelableExtra("download");
                progressBar.setProgress(download.getProgress());
                if (download.getProgress() == 100) {

                    progressTextView.setText("File Download Complete");
                    recyclerView.setEnabled(true);
                    progressBar.setVisibility(View.GONE);
                    progressTextView.setVisibility(View.GONE);
                    if (adapter != null) {
                        // Rebinds the rows after a finished download; skipped when the cache could
                        // not be parsed and no adapter exists.
                        adapter.notifyDataSetChanged();
                    }
                } else {

                    progressTextView.setText(String.format("Downloading (%d/%d) MB", download.getCurrentFileSize(), download.getTotalFileSize()));
                    recyclerView.setEnabled(false);
                    progressBar.setVisibility(View.VISIBLE);
                    progressTextView.setVisibility(View.VISIBLE);
                }

            }
        }
    };


    /**
     * Copies the file at the first URL argument to ejan/<Video_Name>.mp4 on the sd card while
     * updating the progress dialog. Connection, streams and byte count live in the activity's
     * fields, not in locals. The result is null on success or the exception text on failure, and
     * onPostExecute acts on that.
     */
    public class DownloadingVideo1 extends AsyncTask<String, String, String> {
        /**
         * showDialog runs here on the UI thread before doInBackground, because onCreateDialog
         * creates progressdialog, which onProgressUpdate then uses.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows Progress Bar Dialog and then call doInBackground method
            showDialog(Progress_Dialog_Progress);
        }

        @Override
        protected String doInBackground(String... aurl) {
            try {
                url = new URL(aurl[0]);
                // This connection only supplies the content length used as the 100 percent mark;
                // the bytes come from a second stream opened by url.openStream.
                urlconnection = url.openConnection();
                urlconnection.connect();
                FileSize = urlconnection.getContentLength();
                inputstream = new BufferedInputStream(url.openStream());

                outputstream = new FileOutputStream("/sdcard/ejan/" + Video_Name + ".mp4");
                int readd = 0;
                // reading bytes in array
                while ((readd = inputstream.read(dataArray)) != -1) {
                    // Example: FileSize 2,000,000 and totalSize 500,000 give 500000*100/2000000 =
                    // 25. totalSize is a long, so the product does not overflow int for files
                    // above about 21 MB.
                    totalSize += readd;
                    publishProgress("" + (int) ((totalSize * 100) / FileSize));
                    outputstream.write(dataArray, 0, readd);

                }
                outputstream.flush();
                outputstream.close();
                inputstream.close();
            } catch (Exception e) {
                e.printStackTrace();
                // Returning the exception text marks failure, so onPostExecute skips the success
                // toast.
                return e.toString();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // Set progress percentage
            progressdialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String unused) {
            // dismiss the dialog after the file was downloaded
            dismissDialog(Progress_Dialog_Progress);

            if (unused == null) {
                Toast.makeText(VideoList.this, R.string.file_download,
                        1).show();
            }
        }
    }


    /**
     * Builds the dialog for showDialog: id Progress_Dialog_Progress yields a horizontal,
     * non-cancelable ProgressDialog stored in progressdialog, which only dismissDialog in
     * onPostExecute closes; other ids return null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {

        switch (id) {
            case Progress_Dialog_Progress:
                // Progress Dialog for Downloading Video from Internet
                progressdialog = new ProgressDialog(this);
                progressdialog.setMessage(getString(R.string.download_video));
                progressdialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressdialog.setCancelable(false);
                progressdialog.show();
                return progressdialog;
            default:
                return null;
        }
    }

    /**
     * Shows msg in an alert titled with the app name; the OK listener is empty because pressing
     * the button closes the dialog by itself.
     */
    public void showAlert(String msg) {

        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle(getResources().getString(R.string.app_name)).setMessage(msg).setPositiveButton("OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

}
