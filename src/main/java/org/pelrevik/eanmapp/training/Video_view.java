/*
 * Plays one locally stored training video picked by the "video_name" intent extra, and closes the
 * screen when playback completes. onCreate maps the key to a file under the "ejan" folder of
 * external storage, shows a progress dialog the user cannot cancel, hands the path to the
 * VideoView, and registers completion and prepared listeners. When the player reports it is
 * prepared, the dialog is dismissed and playback seeks to the position field: it starts if that is
 * 0 and pauses otherwise. The current position is kept in the saved instance state under
 * "Position" and read back into the position field when the state is restored.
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
import android.util.Log;
import android.view.Window;
import android.widget.MediaController;
import android.widget.VideoView;

public class Video_view extends Activity {

	private ProgressDialog progressDialog;
    VideoView myVideoView;
    /**
     * Playback offset in milliseconds, the unit of VideoView.getCurrentPosition. 0 means play from
     * the start; any other value means seek there and stay paused.
     */
    private int position = 0;
    /**
     * Created once in onCreate, only while still null, and attached to the VideoView so the user
     * gets play, pause and seek controls.
     */
    private MediaController mediaControls;
    String video_name;
    String path;
    VideoView video ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Android requires window features to be requested before setContentView adds content, so
		// this call has to stay above the next line.
		this.requestWindowFeature((int) Window.FEATURE_NO_TITLE);
		setContentView(R.layout.video);
		 Bundle extras = getIntent().getExtras();
		  
		   // With no extras, video_name keeps its previous value. On a fresh instance that is
		   // null.
		   if (extras != null) {
			   video_name = extras.getString("video_name");
			
		   }
		   myVideoView = (VideoView) findViewById(R.id.myvideoview);
		   // Each key "video1" to "video39" selects exactly one file, and the path is the external
		   // storage root plus "/ejan/" plus the file name. For example, "video3" gives
		   // <root>/ejan/IFA_Tablets.mp4. Any other key reaches default and leaves path unchanged.
		   switch(video_name){
		   case "video1": path = Environment.getExternalStorageDirectory() + "/ejan/4_ANC_Visits.mp4";
               break;
           case "video2":  path = Environment.getExternalStorageDirectory() + "/ejan/48_Hours_stay_after_Delivery.mp4";
               break;
           case "video3":  path = Environment.getExternalStorageDirectory() + "/ejan/IFA_Tablets.mp4";
               break;
           case "video4":  path = Environment.getExternalStorageDirectory() + "/ejan/Janani_Shishu_Suraksha_Karyakaram_Video_1.mp4";
               break;
           case "video5":  path = Environment.getExternalStorageDirectory() + "/ejan/Janani_Shishu_Suraksha_Karyakaram_Video_2.mp4";
               break;
           case "video6":   path = Environment.getExternalStorageDirectory() + "/ejan/Janani_Shishu_Suraksha_Karyakaram_Video_3.mp4";
               break;
           case "video7":  path = Environment.getExternalStorageDirectory() + "/ejan/Janani_Shishu_Suraksha_Karyakaram_Video_4.mp4";
               break;
           case "video8":  path = Environment.getExternalStorageDirectory() + "/ejan/Janani_Shishu_Suraksha_Karyakaram_Video_5.mp4";
               break;
           case "video9":  path = Environment.getExternalStorageDirectory() + "/ejan/20_Years_Video_1.mp4";
               break;
           case "video10":  path = Environment.getExternalStorageDirectory() + "/ejan/20_Years_Video_2.mp4";
               break;
           case "video11":  path = Environment.getExternalStorageDirectory() + "/ejan/20_Years_Video_3.mp4";
               break;
           case "video12":  path = Environment.getExternalStorageDirectory() + "/ejan/20_Years_Video_4.mp4";
               break;
           case "video13":  path = Environment.getExternalStorageDirectory() + "/ejan/Breast_Feeding_upto_6_months.mp4";
               break;
           case "video14":  path = Environment.getExternalStorageDirectory() + "/ejan/Complementary_Feeding_Video_2.mp4";
               break;
           case "video15":  path = Environment.getExternalStorageDirectory() + "/ejan/Complementary_Feeding_Video_1.mp4";
               break;
           case "video16":  path = Environment.getExternalStorageDirectory() + "/ejan/Diarrohea_English.mp4";
               break;
           case "video17":  path = Environment.getExternalStorageDirectory() + "/ejan/Early_Breast_Feeding.mp4";
               break;
           case "video18":  path = Environment.getExternalStorageDirectory() + "/ejan/New_Born_Care.mp4";
               break;
           case "video19":  path = Environment.getExternalStorageDirectory() + "/ejan/Prevention_Diarrohea_ ASHA.mp4";
               break;
           case "video20":  path = Environment.getExternalStorageDirectory() + "/ejan/prevention_of_Diarrohea.mp4";
               break;
           case "video21":  path = Environment.getExternalStorageDirectory() + "/ejan/3_Years_gap_Video_2.mp4";
               break;
           case "video22":  path = Environment.getExternalStorageDirectory() + "/ejan/3_Years_gap_Video_3.mp4";
               break;
           case "video23":  path = Environment.getExternalStorageDirectory() + "/ejan/3_Years_gap_Video_1.mp4";
               break;
           case "video24":  path = Environment.getExternalStorageDirectory() + "/ejan/CopperT.mp4";
               break;
           case "video25":  path = Environment.getExternalStorageDirectory() + "/ejan/Family_Planning_Video_1.mp4";
               break;
           case "video26":  path = Environment.getExternalStorageDirectory() + "/ejan/Family_Planning_Video_2.mp4";
               break;
           case "video27":  path = Environment.getExternalStorageDirectory() + "/ejan/IUCD.mp4";
               break;
           case "video28":  path = Environment.getExternalStorageDirectory() + "/ejan/OCP.mp4";
               break;
           case "video29":  path = Environment.getExternalStorageDirectory() + "/ejan/PPIUCD_Video_1.mp4";
               break;
           case "video30":  path = Environment.getExternalStorageDirectory() + "/ejan/PPIUCD_Video_2.mp4";
               break;
           case "video31":  path = Environment.getExternalStorageDirectory() + "/ejan/Routine_Immunization.mp4";
               break;
           case "video32":  path = Environment.getExternalStorageDirectory() + "/ejan/New_born_care_for_ASHA.mp4";
               break;
           case "video33":  path = Environment.getExternalStorageDirectory() + "/ejan/Administration_of_Oxygen.mp4";
               break;
           case "video34":  path = Environment.getExternalStorageDirectory() + "/ejan/Establishing_an_IV_line.mp4";
               break;
           case "video35":  path = Environment.getExternalStorageDirectory() + "/ejan/Newborn_OG_Tube_insertion.mp4";
               break;
           case "video36":  path = Environment.getExternalStorageDirectory() + "/ejan/Pulse_Oximeter_use_by_the_newborn.mp4";
        	   break;
           case "video37":  path = Environment.getExternalStorageDirectory() + "/ejan/Using_Nebuliser_Metred_Dose_inhaler_with_spacer.mp4";
           	break;
           case "video38":  path = Environment.getExternalStorageDirectory() + "/ejan/UCD_tutorial_for_ANM.mp4";
        	   break;
           case "video39":  path = Environment.getExternalStorageDirectory() + "/ejan/Importance_of_Iodine_salt.mp4";
              break;
           default:
               break;
		   }
		 
	     
	        if (mediaControls == null) {
	            mediaControls = new MediaController(Video_view.this);
	        }
	        
	        
	        // setCancelable(false) keeps the dialog up through back presses, so it closes only
	        // when onPrepared calls dismiss.
	        progressDialog = new ProgressDialog(Video_view.this);
	        progressDialog.setTitle(getResources().getString(R.string.app_name));
	        progressDialog.setMessage(getResources().getString(R.string.lb_ma_loading));
	        progressDialog.setCancelable(false);
	        progressDialog.show();
	        
	        
	        // The file path is parsed into a Uri for the VideoView. This start() runs before the
	        // player is prepared; onPrepared below decides again whether to start or pause, based
	        // on position.
	        try {
	        	// Set media controller
	        	myVideoView.setMediaController(mediaControls);
	            // Set the videoFile
	        	myVideoView.setVideoURI(Uri.parse(path));
	        	// Start the video
	            myVideoView.start();
	     
	            
	        } catch (Exception e) {
	            // A failure while setting up the video is only logged. The activity stays open
	            // with the dialog still showing.
	            Log.e("Error", e.getMessage());
	            e.printStackTrace();
	        }
	        
	        
	        // When the video plays to its end, the activity finishes and the user returns to the
	        // screen that launched it.
	        myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				Video_view.this.finish();
				   	 
					}
   			});
	        
	        // Gives the VideoView focus so it receives key events.
	        myVideoView.requestFocus();
	        
	        myVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
	            // Close the progress dialog and play or resume the video
	            public void onPrepared(MediaPlayer mp) {
	            	progressDialog.dismiss();
	            	// Seeking happens before the start-or-pause choice. With position 0, playback
	            	// starts at the beginning. With a restored value such as 42000, the video
	            	// jumps to 42 s and stays paused until the user presses play.
	            	myVideoView.seekTo(position);
	                if (position == 0) {
	                    myVideoView.start();
	                } else {
	                    myVideoView.pause();
	                }
	            }
	        });
		
	}

	/**
	 * Stores the current offset in milliseconds under "Position" and pauses playback, so the video
	 * does not keep running while the activity is stopped or recreated.
	 */
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		 savedInstanceState.putInt("Position", myVideoView.getCurrentPosition());
	        myVideoView.pause();
	    }

	    @Override
	    public void onRestoreInstanceState(Bundle savedInstanceState) {
	        super.onRestoreInstanceState(savedInstanceState);
	        // getInt returns 0 when "Position" is absent, and 0 means normal playback from the
	        // start. The seek is applied to the view directly and also kept in position for
	        // onPrepared.
	        position = savedInstanceState.getInt("Position");
	        myVideoView.seekTo(position);
	    }

					
	/**
	 * Builds and shows a dialog titled with the app name, showing msg, with one OK button. The
	 * button's handler is empty, so clicking it just closes the dialog.
	 */
	public void showAlert(String msg) {
		final AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(getResources().getString(R.string.app_name)).setMessage(msg).setPositiveButton(getResources().getString(R.string.lb_bw_ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
			}})
		.show();
	}
}
