/*
 * Plays ejan/anc1.mp4 from external storage in a VideoView and closes the screen when playback
 * ends.
 */
package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.VideoView;

public class VideoAnc1 extends Activity {

	VideoView video;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video);
		
		VideoView videoview = (VideoView) findViewById(R.id.myvideoview);

		String path = Environment.getExternalStorageDirectory()+"/ejan/anc1.mp4";
		 videoview.setVideoURI(Uri.parse(path));
		videoview.start();
		// Finishing on completion returns to the screen that started this one, with no replay.
		videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            	finish();
            }
        });
	}

}
