package org.pelrevik.counsling;

import android.app.IntentService;
import android.content.Intent;

import org.pelrevik.eanmapp.training.AudioList;
import org.pelrevik.eanmapp.training.ConstantsUrls;

import retrofit2.Retrofit;

/**
 * Downloads the audio file last chosen in DataAdapterAudio (its static strFileName, the catalogue's
 * file_path) through RetrofitInterfaceAudio, reporting progress on AudioList's "audio_progress".
 */
public class DownloadServiceAudio extends IntentService {

    public DownloadServiceAudio() {
        super("DownloadServiceAudio");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // This is a static field shared with the adapter, read when the intent runs, so the file
        // chosen last by then is the one downloaded.
        String strFilePath = DataAdapterAudio.strFileName;
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ConstantsUrls.COUNSELLING_FILE_URL).build();
        // The whole file_path goes into the request, but the file is saved under its third
        // "/"-segment: "/dir/name.mp3" saves as "name.mp3". A path with fewer segments throws.
        FileDownloader.download(this, retrofit.create(RetrofitInterfaceAudio.class).downloadFile(strFilePath),
                strFilePath.split("/")[2], AudioList.MESSAGE_PROGRESS);
    }
}
