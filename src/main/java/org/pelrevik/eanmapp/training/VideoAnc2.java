/*
 * Plays ejan/anc3.mp4 from external storage in the VideoView of the video layout as soon as the
 * activity is created, and finishes the activity when playback reaches the end.
 */
package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.VideoView;

public class VideoAnc2 extends Activity {
	VideoView video;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video);
		
		VideoView video = (VideoView) findViewById(R.id.myvideoview);
       String path=Environment.getExternalStorageDirectory()+"/ejan/anc3.mp4";
		video.setVideoURI(Uri.parse(path));
		video.start();

        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Finishing on completion closes the player, so the screen that launched it comes
                // back without the user pressing back.
                finish();
            }
        });

	}
	
	
	
}
