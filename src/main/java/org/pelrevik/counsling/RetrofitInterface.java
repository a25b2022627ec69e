/*
 * Retrofit endpoint that streams one file from /videos/. Its path value is URL-encoded, so a '/'
 * becomes %2F.
 */
package org.pelrevik.counsling;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

public interface RetrofitInterface {
    @GET("/videos/{url}")
    @Streaming
    Call<ResponseBody> downloadFile(@Path("url") String fileUrl);


}
