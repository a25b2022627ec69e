package org.pelrevik.counsling;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.widget.MediaController;
import android.widget.VideoView;

import java.io.File;

import org.pelrevik.eanmapp.training.ConstantsUrls;
import org.pelrevik.eanmapp.training.R;

/**
 * Plays one counselling video, given as the catalogue's file_path in the extra "videoUrl": the copy
 * downloaded to Downloads/uploadFiles when there is one, else streamed from the file server.
 */
public class VideoPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.video);
        String videoUrl = getIntent().getStringExtra("videoUrl");
        // The third "/"-segment of file_path, the same name DownloadServiceVideo saves under.
        File file = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "uploadFiles"), videoUrl.split("/")[2]);
        VideoView videoView = (VideoView) findViewById(R.id.myvideoview);
        videoView.setMediaController(new MediaController(this));
        // Any file of that name in the folder is played. Otherwise file_path, less its first
        // character, is appended to the file server address.
        videoView.setVideoURI(file.exists() ? Uri.fromFile(file) : Uri.parse(ConstantsUrls.COUNSELLING_FILE_URL + videoUrl.substring(1)));
        videoView.start();
    }
}
