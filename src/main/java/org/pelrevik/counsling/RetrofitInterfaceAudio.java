/*
 * Retrofit endpoint that streams from /media plus the raw path, e.g. "/a/b.mp3" requests
 * /media/a/b.mp3.
 */
package org.pelrevik.counsling;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

public interface RetrofitInterfaceAudio {
    @GET("/media{url}")
    @Streaming
    Call<ResponseBody> downloadFile(@Path(value = "url", encoded = true) String fileUrl);


}
