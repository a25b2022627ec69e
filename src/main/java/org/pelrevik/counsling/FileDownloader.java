package org.pelrevik.counsling;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Download loop shared by DownloadServiceVideo, DownloadServiceAudio and DownloadServiceEBook: saves
 * the body of one Retrofit call as Downloads/uploadFiles/<fileName> (the folder the adapters list) and
 * broadcasts a Download parcel under the extra "download" on the given action each time the percentage
 * grows, then once with progress 100 when the file is complete.
 */
class FileDownloader {

    static void download(Context context, Call<ResponseBody> request, String fileName, String action) {
        // VideoPlayerActivity looks in this same folder for local copies.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "uploadFiles");
        // If the folder cannot be made, opening the file fails with an IOException, which is
        // handled below.
        folder.mkdirs();
        File outputFile = new File(folder, fileName);
        try {
            // This runs synchronously on the IntentService worker thread.
            Response<ResponseBody> response = request.execute();
            // On an HTTP error nothing is written or broadcast.
            if (!response.isSuccessful()) {
                Log.e("FileDownloader", fileName + ": HTTP " + response.code());
                return;
            }
            ResponseBody body = response.body();
            // contentLength is -1 when unknown. Then every progress report is 0 and the total is 0
            // MB, until the final broadcast.
            long fileSize = body.contentLength();
            int totalFileSize = (int) (fileSize / (1024 * 1024));
            long total = 0;
            try (InputStream input = new BufferedInputStream(body.byteStream(), 1024 * 8);
                 OutputStream output = new FileOutputStream(outputFile)) {
                byte[] data = new byte[1024 * 4];
                int lastProgress = -1;
                int count;
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                    total += count;
                    // The long arithmetic avoids overflow: 2,500,000 of 10,000,000 bytes gives 25.
                    int progress = fileSize > 0 ? (int) (total * 100 / fileSize) : 0;
                    // 100 is held back for the final broadcast, so listeners see it only once the
                    // file is closed.
                    if (progress > lastProgress && progress < 100) {
                        lastProgress = progress;
                        send(context, action, progress, (int) (total / (1024 * 1024)), totalFileSize);
                    }
                }
            } catch (IOException e) {
                // A broken transfer leaves no partial file, which the lists would take for a downloaded one.
                outputFile.delete();
                // Rethrown so the outer catch skips the 100 broadcast.
                throw e;
            }
            // The bytes actually received serve as both sizes, so the last report is right even
            // when the length was unknown.
            send(context, action, 100, (int) (total / (1024 * 1024)), (int) (total / (1024 * 1024)));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void send(Context context, String action, int progress, int currentFileSize, int totalFileSize) {
        Download download = new Download();
        download.setProgress(progress);
        download.setCurrentFileSize(currentFileSize);
        download.setTotalFileSize(totalFileSize);
        Intent intent = new Intent(action);
        intent.putExtra("download", download);
        // A local broadcast reaches only receivers in this app process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
