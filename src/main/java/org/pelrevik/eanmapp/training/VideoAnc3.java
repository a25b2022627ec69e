/*
 * Plays ejan/anc4.mp4 from external storage in the video layout's VideoView as soon as the
 * activity is created, and finishes the activity when playback ends, on top of SuperActivity
 * rather than a plain Activity.
 */
package org.pelrevik.eanmapp.training;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.VideoView;

public class VideoAnc3 extends SuperActivity{
	VideoView video;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video);
		
		VideoView video = (VideoView) findViewById(R.id.myvideoview);
      String path=Environment.getExternalStorageDirectory()+"/ejan/anc4.mp4";
		video.setVideoURI(Uri.parse(path));
		video.start();
		
		video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer arg0) {
				finish();
			}
		});
		
	      
	}

	/**
	 * SuperActivity's hooks onCreation, loadInfotoViews and loadInfoViews are overridden with
	 * empty bodies, so none of them adds behaviour on this screen.
	 */
	@Override
	protected void onCreation() {
		
	}

	@Override
	protected void loadInfotoViews(String text, int id) {
		
	}

	@Override
	protected void loadInfoViews(String text) {
		
	}
	
	
	
}
