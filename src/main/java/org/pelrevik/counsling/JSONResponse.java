/*
 * Wraps the array of media entries read from the "android" field.
 */
package org.pelrevik.counsling;

public class JSONResponse {

    private CounsellingVideosApi[] android;

    public CounsellingVideosApi[] getAndroid() {
        return android;
    }

}
