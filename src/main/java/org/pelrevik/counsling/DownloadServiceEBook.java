package org.pelrevik.counsling;

import android.app.IntentService;
import android.content.Intent;

import org.pelrevik.eanmapp.training.ConstantsUrls;
import org.pelrevik.eanmapp.training.Ebook;

import retrofit2.Retrofit;

/**
 * Downloads the e-book last chosen in DataAdapterEBook (its static strFileName, the catalogue's
 * file_path) through RetrofitInterfaceAudio, reporting progress on Ebook's "ebook_progress".
 */
public class DownloadServiceEBook extends IntentService {

    public DownloadServiceEBook() {
        super("DownloadServiceEBook");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Static and shared with the adapter: whatever was chosen last when the intent runs.
        String strFilePath = DataAdapterEBook.strFileName;
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ConstantsUrls.COUNSELLING_FILE_URL).build();
        // The full file_path is requested. The local name is its third "/"-segment, which is the
        // name ANM lists and players look for.
        FileDownloader.download(this, retrofit.create(RetrofitInterfaceAudio.class).downloadFile(strFilePath),
                strFilePath.split("/")[2], Ebook.MESSAGE_PROGRESS);
    }
}
