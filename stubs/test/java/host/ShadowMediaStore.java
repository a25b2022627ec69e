package host;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

/**
 * Plain stand-in for the phone's media scanner (a device part: the host has no media provider). A
 * camera intent with a file: output hands that file to MediaStore.scanFile (the app targets SDK 28);
 * here the file itself stays the camera's output. Named in src/test/resources/robolectric.properties.
 */
@Implements(MediaStore.class)
public class ShadowMediaStore {

    @Implementation
    protected static Uri scanFile(ContentResolver resolver, File file) {
        // Gives a file: Uri without scanning, not the provider's content: Uri.
        return Uri.fromFile(file);
    }
}
