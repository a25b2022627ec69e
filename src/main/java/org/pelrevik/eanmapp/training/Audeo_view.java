/*
 * Plays one training audio clip in a popup dialog shown over the activity, and closes the screen
 * when the clip ends, when the user backs out, or whenever the activity stops. onCreate reads the
 * clip name from the launching intent and turns it into a file path under external storage. It
 * then creates and starts a MediaPlayer and fills the dialog's labels and seekbar. The
 * UpdateSongTime runnable reposts itself on myHandler every 100 ms to move the current-time label
 * and the seekbar, while the seekbar listener seeks the player when the user drags it. onDestroy
 * removes that runnable before releasing the player.
 */
package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.TimeUnit;

public class Audeo_view extends Activity {
    private MediaPlayer mediaPlayer;
    /**
     * Both times are held in milliseconds as doubles: startTime is the playback position and
     * finalTime is the clip's duration. They are cast to long for formatting and to int for the
     * seekbar.
     */
    private double startTime = 0;
    private double finalTime = 0;
    /**
     * Created during activity construction on the main thread, so UpdateSongTime runs on the UI
     * thread and can touch the dialog's views directly.
     */
    private Handler myHandler = new Handler();;
    private int forwardTime = 5000;
    private int backwardTime = 5000;
    private SeekBar seekbar;
    public ImageButton pause;
    private TextView timeLabelOne;
    private TextView timeLabelTwo;
    private TextView timeLabelThree;
    /**
     * Static, so the value is shared by every Audeo_view instance in the process; once it is 1,
     * later openings of this screen skip the setMax calls guarded by it.
     */
    public static int oneTimeOnly = 0;
    /**
     * The player controls live in this dialog, so their views are looked up on media_dialog rather
     * than on the activity's own layout.
     */
    Dialog media_dialog;
    String path;
    String audio_name, SONG_NAME;
    TextView songName;
    private Handler mHandler = new Handler();
    private ImageButton extraButton1;
    private ImageButton extraButton2;
    private ImageButton extraButton3;
    private ImageButton extraButton4;
    private Utilities utils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.audio);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Both fields take the same extra: audio_name picks the file in the switch below and
            // SONG_NAME is shown as the title.
            audio_name = extras.getString("audio_name");
            SONG_NAME = extras.getString("audio_name");
        }
        media_dialog = new Dialog(this);
        media_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        media_dialog.setContentView(R.layout.audio_popup);
        media_dialog.show();
        pause = (ImageButton) media_dialog.findViewById(R.id.pause);
        timeLabelOne = (TextView) media_dialog.findViewById(R.id.textView2);
        timeLabelTwo = (TextView) media_dialog.findViewById(R.id.textView3);
        songName = (TextView) media_dialog.findViewById(R.id.songName);
        songName.setText(SONG_NAME);
        // Each case maps a known clip name to the file of the same name plus .mp3 in the ejan
        // folder at the root of external storage. A name with no matching case leaves path unset.
        switch (audio_name) {
            case "KilkariNHM01_preg_Registetion":
                path = Environment.getExternalStorageDirectory() + "/ejan/" +"KilkariNHM01_preg_Registetion.mp3";
                break;
            case "KilkariNHM03_Nutrition_For Mother":
                path = Environment.getExternalStorageDirectory() + "/ejan/" +"KilkariNHM03_Nutrition_For Mother.mp3";
                break;
            case "KilkariNHM04_ANC Check Ups":
                path = Environment.getExternalStorageDirectory() + "/ejan/" +"KilkariNHM04_ANC Check Ups.mp3";
                break;
            case "KilkariNHM02_Sick_Child":
                path = Environment.getExternalStorageDirectory() + "/ejan/" +"KilkariNHM02_Sick_Child.mp3";
                break;
            case "KilkariNHM10_EXC_BF":
                path = Environment.getExternalStorageDirectory() + "/ejan/" +"KilkariNHM10_EXC_BF.mp3";
                break;
            case "KilkariNHM11_Comp_Feeding":
                path = Environment.getExternalStorageDirectory() + "/ejan/" +"KilkariNHM11_Comp_Feeding.mp3";
                break;
            case "KilkariNHM12_Growth_Monitoring":
                path = Environment.getExternalStorageDirectory() + "/ejan/" +"KilkariNHM12_Growth_Monitoring.mp3";
                break;
            case "KilkariNHM15_Diarrhea_Prev":
                path = Environment.getExternalStorageDirectory() + "/ejan/" +"KilkariNHM15_Diarrhea_Prev.mp3";
                break;
            case "KilkariNHM16_Diarrhea_Symptoms":
                path = Environment.getExternalStorageDirectory() + "/ejan/" +"KilkariNHM16_Diarrhea_Symptoms.mp3";
                break;
            case "KilkariNHM17_Diarrhea_Treatment":
                path = Environment.getExternalStorageDirectory() + "/ejan/" +"KilkariNHM17_Diarrhea_Treatment.mp3";
                break;
            case "KilkariNHM18_Pneumonia":
                path = Environment.getExternalStorageDirectory() + "/ejan/" +"KilkariNHM18_Pneumonia.mp3";
                break;
            case "KilkariNHM05_FP_Spacing":
                path = Environment.getExternalStorageDirectory() + "/ejan/" +"KilkariNHM05_FP_Spacing.mp3";
                break;
            case "KilkariNHM06_FP_Condoms & OCP":
                path = Environment.getExternalStorageDirectory() + "/ejan/" +"KilkariNHM06_FP_Condoms & OCP.mp3";
                break;
            case "KilkariNHM07_FP_IUCD":
                path = Environment.getExternalStorageDirectory() + "/ejan/" +"KilkariNHM07_FP_IUCD.mp3";
                break;
            case "KilkariNHM08_FP_Limiting":
                path = Environment.getExternalStorageDirectory() + "/ejan/" +"KilkariNHM08_FP_Limiting.mp3";
                break;
            case "KilkariNHM09FP_Need":
                path = Environment.getExternalStorageDirectory() + "/ejan/" +"KilkariNHM09FP_Need.mp3";
                break;
            case "KilkariNHM13_Immunization_Need":
                path = Environment.getExternalStorageDirectory() + "/ejan/" +"KilkariNHM13_Immunization_Need.mp3";
                break;
            case "KilkariNHM14_Immunization_comp":
                path = Environment.getExternalStorageDirectory() + "/ejan/" +"KilkariNHM14_Immunization_comp.mp3";
                break;
            case "preg_Registetion":
                path = Environment.getExternalStorageDirectory() + "/ejan/" +"preg_Registetion.mp3";
                break;

        }
        // MediaPlayer.create returns null when the file cannot be opened, for example when it is
        // missing from external storage; the screen then says so and closes.
        mediaPlayer = MediaPlayer.create(Audeo_view.this, Uri.parse(path));
        if (mediaPlayer == null) {
            media_dialog.dismiss();
            Toast.makeText(this, R.string.data_not_found, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // seekbar object for the media player
        seekbar = (SeekBar) media_dialog.findViewById(R.id.seekBar);
        seekbar.setClickable(false);
        // Making button disable for start functionality
        pause.setEnabled(false);
        // Playback starts before the duration and position are read, so the first labels show the
        // starting position, normally 0.
        mediaPlayer.start();

        // getDuration returns milliseconds, so the seekbar maximum set from it uses the same unit
        // as the positions later passed to setProgress.
        finalTime = mediaPlayer.getDuration();
        startTime = mediaPlayer.getCurrentPosition();
        if (oneTimeOnly == 0) {
            seekbar.setMax((int) finalTime);
            oneTimeOnly = 1;
        }
        // Displaying the music end time
        timeLabelTwo.setText(String.format(
                "%d:%d ",
                TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
                TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
                        TimeUnit.MINUTES
                                .toSeconds(TimeUnit.MILLISECONDS
                                        .toMinutes((long) finalTime))));
        // Displaying the current time
        timeLabelOne.setText(String.format(
                "%d:%d ",
                TimeUnit.MILLISECONDS.toMinutes((long) startTime),
                TimeUnit.MILLISECONDS.toSeconds((long) startTime) -
                        TimeUnit.MINUTES
                                .toSeconds(TimeUnit.MILLISECONDS
                                        .toMinutes((long) startTime))));
        // To update the seekbar after some interval
        seekbar.setProgress((int) startTime);
        // Starts the 100 ms refresh loop; it reposts itself until onDestroy removes it.
        myHandler.postDelayed(UpdateSongTime, 100);
        // enabling the pause button so that it can be paused.
        pause.setEnabled(true);
        // When playback completes, reset the player and close the screen.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Resetting returns the player to its idle state; the player itself is released
                // later in onDestroy, after finish has closed the screen.
                mediaPlayer.reset();
                Audeo_view.this.finish();
            }
        });
        // The pause button toggles between pausing and resuming playback.
        pause.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // check for already playing
                if (mediaPlayer.isPlaying()) {
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();
                        finalTime = mediaPlayer.getDuration();
                        startTime = mediaPlayer.getCurrentPosition();
                        if (oneTimeOnly == 0) {
                            seekbar.setMax((int) finalTime);
                            oneTimeOnly = 1;
                        }
                        timeLabelTwo.setText(String.format(
                                "%d:%d ",
                                TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
                                TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
                                        TimeUnit.MINUTES
                                                .toSeconds(TimeUnit.MILLISECONDS
                                                        .toMinutes((long) finalTime))));
                        timeLabelOne.setText(String.format(
                                "%d:%d ",
                                TimeUnit.MILLISECONDS.toMinutes((long) startTime),
                                TimeUnit.MILLISECONDS.toSeconds((long) startTime) -
                                        TimeUnit.MINUTES
                                                .toSeconds(TimeUnit.MILLISECONDS
                                                        .toMinutes((long) startTime))));
                        seekbar.setProgress((int) startTime);
                        myHandler.postDelayed(UpdateSongTime, 100);
                        pause.setEnabled(true);
                        pause.setImageResource(R.drawable.btn_play);
                    }

                } else {
                    if (mediaPlayer != null) {
                        // Resuming continues from the paused position; the refresh loop was never
                        // removed, so it picks up the new position on its next tick.
                        mediaPlayer.start();
                        pause.setImageResource(R.drawable.btn_pause);
                        pause.setEnabled(false);
                        pause.setEnabled(true);
                    }
                }
            }
        });
        // Seeking when the user drags the seekbar
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player. The refresh loop's own setProgress calls arrive
                // with fromUser false, so they never feed back into seekTo.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                    seekbar.setProgress(progress);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
    // Shows durations and percentage progress, repeating every 100 ms
    private Runnable mUpdateTimeTask = new Runnable() {
        // Formats both times and converts the position into a percentage through the Utilities
        // helpers, then reposts itself on mHandler. In this class it is only scheduled by
        // updateProgressBar and by itself.
        public void run() {
            long totalDuration = mediaPlayer.getDuration();
            long currentDuration = mediaPlayer.getCurrentPosition();
            timeLabelOne.setText("" + utils.milliSecondsToTimer(totalDuration));
            timeLabelTwo.setText("" + utils.milliSecondsToTimer(currentDuration));
            int progress = utils.getProgressPercentage(currentDuration, totalDuration);
            seekbar.setProgress(progress);
            mHandler.postDelayed(this, 100);
        }
    };
    // Updates the current time and seekbar position every 100 ms
    private Runnable UpdateSongTime = new Runnable() {
        // Reads the live position from the player on each tick, so the label and seekbar follow
        // playback, seeks and pauses without other code pushing updates.
        public void run() {
            startTime = mediaPlayer.getCurrentPosition();
            timeLabelOne.setText(String.format(
                    "%d:%d ",
                    TimeUnit.MILLISECONDS.toMinutes((long) startTime),
                    TimeUnit.MILLISECONDS.toSeconds((long) startTime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                                    .toMinutes((long) startTime))));
            seekbar.setProgress((int) startTime);
            // Reposting on every run keeps the loop alive until removeCallbacks is called for this
            // runnable.
            myHandler.postDelayed(this, 100);
        }
    };
    // Schedules the progress update task
    public void updateProgressBar() {
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }
    // Pauses playback and stops the activity on back
    @Override
    public void onBackPressed() {
        // Only pauses here; the player is released later in onDestroy once the screen has closed.
        mediaPlayer.pause();

        // Calls the lifecycle method directly, which closes the screen.
        onStop();
    }
    // Closes the screen when the activity stops
    @Override
    protected void onStop() {
        super.onStop();
        // Closes this screen every time it stops, including when it goes to the background; the
        // rest of the app stays as it was.
        finish();
    }
    // Stops the refresh loop and frees the player when the screen closes
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback first keeps a queued tick from calling getCurrentPosition on the
        // player after it is released.
        myHandler.removeCallbacks(UpdateSongTime);
        // The null check covers the path where MediaPlayer.create failed and onCreate returned
        // early after calling finish.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
    //Alert dialogbox
    public void showAlert(String msg) {
        // The positive button's empty listener only lets the dialog close, since AlertDialog
        // buttons dismiss the dialog by default.
        AlertDialog.Builder adb = new AlertDialog.Builder(Audeo_view.this);
        adb.setTitle(getResources().getString(R.string.app_name))
                .setMessage(msg)
                .setPositiveButton(getResources().getString(R.string.lb_anmloc_oak),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                            }
                        }).show();
    }
}
