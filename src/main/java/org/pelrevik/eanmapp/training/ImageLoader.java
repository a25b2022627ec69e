package org.pelrevik.eanmapp.training;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;
import java.util.WeakHashMap;

/**
 * Shows a beneficiary's photo (a jpg under /ejan on external storage) as a small thumbnail. When
 * the photo does not exist, the view gets back the image its layout gave it, so a recycled list
 * row never keeps another person's photo.
 */
public class ImageLoader {

    private static final int THUMBNAIL_SIZE = 128;
    private final Context context;
    private final WeakHashMap<ImageView, Drawable> layoutImages = new WeakHashMap<ImageView, Drawable>();

    public ImageLoader(Context context) {
        this.context = context;
    }

    public void DisplayThumbnail(String path, ImageView imageView) {
        // Only the first call records the view's layout image. Later calls must not replace it
        // with a photo. The weak keys let views that are no longer used be collected.
        if (!layoutImages.containsKey(imageView)) {
            layoutImages.put(imageView, imageView.getDrawable());
        }
        Bitmap bitmap = null;
        if (path != null && new File(path).exists()) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // This pass reads only the image size, with no pixels.
            BitmapFactory.decodeFile(path, bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // The sample size doubles while both sides stay at least 128. A 1024x768 photo gets 4,
            // giving 256x192, because 8 would make the height 96.
            while (bounds.outWidth / (options.inSampleSize * 2) >= THUMBNAIL_SIZE
                    && bounds.outHeight / (options.inSampleSize * 2) >= THUMBNAIL_SIZE) {
                options.inSampleSize *= 2;
            }
            bitmap = BitmapFactory.decodeFile(path, options);
        }
        // decodeFile gives null for a file it cannot read, and the layout image is shown instead.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageDrawable(layoutImages.get(imageView));
        }
    }
}
