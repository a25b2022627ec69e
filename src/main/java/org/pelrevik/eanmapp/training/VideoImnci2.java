/*
 * Plays ejan/imnci2.3gp from external storage in the video layout's VideoView right after the
 * layout is set, and closes the activity once playback ends.
 */
package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.VideoView;

public class VideoImnci2 extends Activity {
    VideoView video;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video);

        VideoView video = (VideoView) findViewById(R.id.myvideoview);
        // The path is built from the external storage root each time the activity is created.
        String path = Environment.getExternalStorageDirectory() + "/ejan/imnci2.3gp";
        video.setVideoURI(Uri.parse(path));
        video.start();

        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer arg0) {
                // Closing on completion hands control back to whatever screen started this player.
                finish();
            }
        });


    }

}
