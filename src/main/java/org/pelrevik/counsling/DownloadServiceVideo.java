package org.pelrevik.counsling;

import android.app.IntentService;
import android.content.Intent;

import org.pelrevik.eanmapp.training.ConstantsUrls;
import org.pelrevik.eanmapp.training.VideoList;

import retrofit2.Retrofit;

/**
 * Downloads the video (or e-tutorial) last chosen in DataAdapterVideo (its static strFileName, the
 * catalogue's file_path) through RetrofitInterface, reporting progress on VideoList's "video_progress".
 */
public class DownloadServiceVideo extends IntentService {

    public DownloadServiceVideo() {
        super("DownloadServiceVideo");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Only the third "/"-segment of file_path is used, both in the request and as the saved
        // name. "/dir/name.mp4" gives "name.mp4".
        String strFileName = DataAdapterVideo.strFileName.split("/")[2];
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ConstantsUrls.COUNSELLING_FILE_URL).build();
        // The same name must be used by VideoPlayerActivity to find the local copy.
        FileDownloader.download(this, retrofit.create(RetrofitInterface.class).downloadFile(strFileName),
                strFileName, VideoList.MESSAGE_PROGRESS);
    }
}
