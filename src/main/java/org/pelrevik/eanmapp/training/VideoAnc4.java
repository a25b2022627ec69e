/*
 * Plays ejan/anc5.mp4 from external storage in the video layout's VideoView as soon as the
 * activity is created, and closes the activity when playback ends.
 */
package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.VideoView;

public class VideoAnc4 extends Activity {
	VideoView video;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video);
		
		VideoView video = (VideoView) findViewById(R.id.myvideoview);
     String path=Environment.getExternalStorageDirectory()+"/ejan/anc5.mp4";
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
