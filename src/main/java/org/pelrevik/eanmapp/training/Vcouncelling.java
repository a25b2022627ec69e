/*
 * Plays a series of video clips from the "ejan" folder on external storage, one after another. The
 * series is chosen by the rep_ind extra: 0 is five .mp4 clips, 1 is three names used with no
 * extension, and 2 is five .3gp clips. Each branch starts clip 0 directly, and a completion
 * listener then plays clip i and increments the shared counter i. Once i reaches the array length,
 * the activity finishes. With no extra, rep_ind stays -1 and the default branch plays nothing.
 */
package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.MediaController;
import android.widget.VideoView;

public class Vcouncelling extends Activity {
	VideoView video, videoview;
	/**
	 * Index of the next clip to play; it starts at 1 because onCreate starts clip 0 itself.
	 */
	int i = 1;
	/**
	 * Selects the series; stays -1 when no extras arrive.
	 */
	int rep_ind = -1;
	ProgressDialog pDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video);

		videoview = (VideoView) findViewById(R.id.myvideoview);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			rep_ind = extras.getInt("rep_ind");

		}

		switch (rep_ind) {
		case 0:
			final String[] videoArray = { "anc1", "anc2", "anc3", "anc4",
					"anc5" };

			MediaController mediacontroller = new MediaController(
                    Vcouncelling.this);
			mediacontroller.setAnchorView(videoview);

			// For example, clip 0 of this series becomes <external storage>/ejan/anc1.mp4.
			Uri videoUri = Uri.parse(Environment.getExternalStorageDirectory()
					+ "/ejan/" + videoArray[0] + ".mp4");

			videoview.setMediaController(mediacontroller);
			videoview.setVideoURI(videoUri);

			videoview.requestFocus();
			videoview.start();
			// Shows the number of clips in the series, 5 here, as the alert text.
			showAlert(String.valueOf(videoArray.length));
			videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {

					Uri videoUri = null;

					int n = videoArray.length;

					// Trace for five clips: completions play indexes 1 to 4 as i rises to 5, then
					// the next completion sees 5 < 5 fail and finishes.
					if (i < n) {
						videoUri = Uri.parse(Environment
								.getExternalStorageDirectory()
								+ "/ejan/"
								+ videoArray[i] + ".mp4");

						videoview.setVideoURI(videoUri);

						videoview.start();
						i++;
					} else {

						Vcouncelling.this.finish();

					}

				}
			});
			break;

		case 1:
			final String[] videoArrayPnc = { "pnc1", "pnc2", "pnc3" };

			MediaController mediacontrollerPnc = new MediaController(
                    Vcouncelling.this);
			mediacontrollerPnc.setAnchorView(videoview);

			// Here the array entry is appended with no file extension.
			Uri videoUriPnc = Uri.parse(Environment
					.getExternalStorageDirectory()
					+ "/ejan/"
					+ videoArrayPnc[0]);

			videoview.setMediaController(mediacontrollerPnc);
			videoview.setVideoURI(videoUriPnc);

			videoview.requestFocus();
			videoview.start();
			showAlert(String.valueOf(videoArrayPnc.length));
			videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {

					Uri videoUri = null;

					int n = videoArrayPnc.length;

					if (i < n) {
						videoUri = Uri.parse(Environment
								.getExternalStorageDirectory()
								+ "/ejan/"
								+ videoArrayPnc[i]);

						videoview.setVideoURI(videoUri);

						videoview.start();
						i++;
					} else {

						Vcouncelling.this.finish();

					}

				}
			});
			break;
		case 2:
			final String[] videoArrayImnci = { "imnci", "imnci1", "imnci2",
					"imnci3", "imnci4" };

			MediaController mediacontrollerImnci = new MediaController(
                    Vcouncelling.this);
			mediacontrollerImnci.setAnchorView(videoview);

			// This series uses the .3gp extension for both the first clip and the later ones.
			Uri videoUriImnci = Uri.parse(Environment
					.getExternalStorageDirectory()
					+ "/ejan/"
					+ videoArrayImnci[0] + ".3gp");

			videoview.setMediaController(mediacontrollerImnci);
			videoview.setVideoURI(videoUriImnci);

			videoview.requestFocus();
			videoview.start();
			showAlert(String.valueOf(videoArrayImnci.length));
			videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {

					Uri videoUri = null;

					int n = videoArrayImnci.length;

					if (i < n) {
						videoUri = Uri.parse(Environment
								.getExternalStorageDirectory()
								+ "/ejan/"
								+ videoArrayImnci[i] + ".3gp");

						videoview.setVideoURI(videoUri);

						videoview.start();
						i++;
					} else {

						Vcouncelling.this.finish();

					}

				}
			});
			break;
		default:
			break;
		}

	}

	/**
	 * Alert titled with the app name, with an OK button that only dismisses it.
	 */
	public void showAlert(String msg) {

		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(getResources().getString(R.string.app_name))
				.setMessage(msg)
				.setPositiveButton(getResources().getString(R.string.lb_bw_ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) {

							}
						}).show();
	}

}
