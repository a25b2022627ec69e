/*
 * Lists audio training items for one health topic and shows download progress for them. onCreate
 * reads the topic index and state code from the launching intent and loads a JSON list cached in
 * the default SharedPreferences. It keeps only the items whose language matches the app locale and
 * whose tag belongs to the chosen topic, and hands them to a DataAdapterAudio on the RecyclerView.
 * A local broadcast receiver, registered in onCreate and unregistered in onDestroy, listens for
 * progress messages. It locks the list behind a progress bar until a download reports 100.
 */
package org.pelrevik.eanmapp.training;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.android.internal.util.Predicate;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.pelrevik.counsling.CounsellingVideosApi;
import org.pelrevik.counsling.DataAdapterAudio;
import org.pelrevik.counsling.Download;

public class AudioList extends ParentActivity {
    /**
     * Holds the result of the last connectivity check, which picks the internet status icon.
     */
    static boolean radio_on = false;
    ToggleButton internet_status;
    /**
     * The receiver's filter matches on this action, so progress broadcasts must be sent with this
     * same value.
     */
    public static final String MESSAGE_PROGRESS = "audio_progress";
    private MediaPlayer mediaPlayer;
    private Utilities utils;
    String path;
    public ImageButton pause;
    /**
     * Static and separate from Audeo_view.oneTimeOnly; onBackPressed sets it back to 0.
     */
    public static int oneTimeOnly = 0;
    /**
     * arep_id selects the topic filter in onCreate; it stays -1 when no extras arrive, which
     * matches no topic.
     */
    int rep_ind=-1,arep_id=-1;
    String audio_name,state_code="",Message="";
    ProgressDialog progressdialog;
    URL url;
    ImageView close;
    private RecyclerView recyclerView;
    private ArrayList<CounsellingVideosApi> data,newData = new ArrayList<CounsellingVideosApi>();
    Gson gson;
    private ProgressBar progressBar;
    private TextView progressTextView;
    private DataAdapterAudio adapter;
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A Download carries progress as a percentage plus current and total sizes. At exactly
            // 100 the list is re-enabled, the progress views are hidden and the adapter is
            // refreshed. Any other value keeps the list disabled and shows text such as
            // "Downloading (3/10) MB".
            if (intent.getAction().equals(MESSAGE_PROGRESS)) {
                Download download = intent.getParcelableExtra("download");
                progressBar.setProgress(download.getProgress());
                if(download.getProgress() == 100){
                    progressTextView.setText("File Download Complete");
                    recyclerView.setEnabled(true);
                    progressBar.setVisibility(View.GONE);
                    progressTextView.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }else{
                    progressTextView.setText(String.format("Downloading (%d/%d) MB", download.getCurrentFileSize(), download.getTotalFileSize()));
                    recyclerView.setEnabled(false);
                    progressBar.setVisibility(View.VISIBLE);
                    progressTextView.setVisibility(View.VISIBLE);
                }
            }
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.audio_list);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            arep_id = extras.getInt("arep_id");
            state_code = extras.getString("state_code");
        }
        gson = new Gson();
        internet_status = (ToggleButton) findViewById(R.id.internet_status);
        // A connected device gets the btn_internet2 background and an offline one gets
        // btn_internet1; the same check runs again below.
        radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
        if (radio_on) {
            internet_status.setBackgroundResource(R.drawable.btn_internet2);
        } else {
            internet_status.setBackgroundResource(R.drawable.btn_internet1);
        }
        ImageView home_screen_capture = (ImageView) findViewById(R.id.home_screen_capture);
        home_screen_capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuperActivity.takeScreenshot(AudioList.this);
                Toast.makeText(getApplicationContext(), R.string.screen_captured, Toast.LENGTH_SHORT).show();
            }
        });
        internet_status = (ToggleButton) findViewById(R.id.internet_status);
        radio_on = Connectivity.isConnectingToInternet(getApplicationContext());
        if (radio_on) {
            internet_status.setBackgroundResource(R.drawable.btn_internet2);
        } else {
            internet_status.setBackgroundResource(R.drawable.btn_internet1);
        }
        SharedPreferences sharedPrefs = PreferenceManager
                        .getDefaultSharedPreferences(this);
        String response = sharedPrefs.getString(ConstantsUrls.AUDIO_SHARED_PREFERENCE_NAME, "");
        // Views must be bound before the receiver is registered and the list is parsed, because
        // both the receiver and the adapter setup use recyclerView, progressBar and
        // progressTextView.
        initViews();
        registerReceiver();
        try {

            response.replace("\n", "");
            Log.d("response = ", response);
            // An empty or malformed stored string makes the JSONArray constructor throw; the catch
            // below then leaves the list without an adapter, so nothing is shown.
            JSONArray jsonArray = new JSONArray(response);
            ArrayList<CounsellingVideosApi> data = gson.fromJson(jsonArray.toString(), new TypeToken<List<CounsellingVideosApi>>() {
            }.getType());
            ArrayList<CounsellingVideosApi> dataFiltered = new ArrayList<CounsellingVideosApi>();
            for (CounsellingVideosApi counsellingVideos : data){
                // The language match ignores case, as do the tag checks. arep_id 0 keeps Maternal
                // Health, 1 keeps Child Health or Child Related, 2 keeps Family Planning, 3 keeps
                // Immunization, and any other id keeps nothing. For example, with locale "hi", an
                // item whose media_language is "HI" and whose tag is "child related" is kept when
                // arep_id is 1.
                if(((GlobalVariable) getApplication()).getLocale().equalsIgnoreCase(counsellingVideos.getMedia_language())){
                    if(counsellingVideos.getFile_tag().equalsIgnoreCase("Maternal Health")&&arep_id==0){
                        dataFiltered.add(counsellingVideos);
                    }else if((counsellingVideos.getFile_tag().equalsIgnoreCase("Child Health")||counsellingVideos.getFile_tag().equalsIgnoreCase("Child Related"))&&arep_id==1){
                        dataFiltered.add(counsellingVideos);
                    }else if(counsellingVideos.getFile_tag().equalsIgnoreCase("Family Planning")&&arep_id==2){
                        dataFiltered.add(counsellingVideos);
                    }else if(counsellingVideos.getFile_tag().equalsIgnoreCase("Immunization")&&arep_id==3) {
                        dataFiltered.add(counsellingVideos);
                    }
                }
            }
            adapter = new DataAdapterAudio(dataFiltered, AudioList.this);
            recyclerView.setAdapter(adapter);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Builds a predicate that matches items whose file tag equals name exactly; unlike the filter
     * in onCreate, this comparison is case-sensitive.
     */
    Predicate<CounsellingVideosApi> nameEqualsTo(final String name) {
        return new Predicate<CounsellingVideosApi>() {
            @Override
            public boolean apply(CounsellingVideosApi dataPoint) {
                return dataPoint.getFile_tag().equals(name);
            }
        };
    }
    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.card_recycler_view);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressTextView = (TextView) findViewById(R.id.progressTextView);
        // Declares that item changes will not alter the RecyclerView's own size, so it can skip a
        // full relayout when the adapter changes.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        progressBar.setVisibility(View.GONE);
        progressTextView.setVisibility(View.GONE);
    }
    private void registerReceiver(){
        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MESSAGE_PROGRESS);
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app arrive
        // here; it is unregistered in onDestroy.
        bManager.registerReceiver(broadcastReceiver, intentFilter);
    }
    // Stops playback before going back
    @Override
    public void onBackPressed() {
        // Stops the player only if it is playing, then drops the reference either way before the
        // default back handling finishes the screen. The static flag is reset afterwards.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer = null;
        super.onBackPressed();
        oneTimeOnly = 0;
    }
    // Releasing the player when the activity stops
    @Override
    protected void onStop() {
        super.onStop();
        // Stop and release happen only while the player is playing, and the reference is cleared
        // with them so later null checks skip this player.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    @Override
    protected void onDestroy() {
        // Unregistering here pairs with registerReceiver in onCreate, so progress broadcasts no
        // longer reach this screen's views after it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }
    //Alert dialogbox
    public void showAlert(String msg) {
        // The OK button's empty listener only lets the dialog close, since AlertDialog buttons
        // dismiss the dialog by default.
        AlertDialog.Builder adb = new AlertDialog.Builder(AudioList.this);
        adb.setTitle(getResources().getString(R.string.lb_al_alert))
                .setMessage(msg)
                .setPositiveButton(getResources().getString(R.string.lb_als_ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                            }
                        }).show();
    }

    @Override
    public void Pback(View v) {
        // Closes only this screen, returning to whatever activity launched it.
        finish();
    }

    @Override
    public void Phome(View v) {
        // CLEAR_TOP together with SINGLE_TOP reuses a Home activity already in the task and
        // removes the activities above it; the finish_all extra travels with the intent for Home
        // to read.
        Intent intent = new Intent(getApplicationContext(), Home.class);
        intent.putExtra("finish_all", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

}
