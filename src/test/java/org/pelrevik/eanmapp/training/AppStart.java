/*
 * Starts whatever activity the manifest's launcher intent names and lets the main looper run the
 * work queued during setup. It then prints the visible texts of the window, and of a dialog if one
 * is showing, and saves each as a PNG under target. If the launcher class cannot be loaded, the
 * test prints a note and ends without failing. collect walks the view tree depth first to gather
 * texts, and show lays the root out at a fixed phone size before drawing it.
 */
package org.pelrevik.eanmapp.training;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host: Robolectric creates the launcher Activity that the manifest names, as a phone
 * does on a tap of the icon, runs its main looper, prints the screen's visible texts and saves screenshots
 * under target/ (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = launch.getComponent().getClassName();
        Class<? extends Activity> launcher;
        try {
            // asSubclass throws ClassCastException for a class that is not an Activity, which
            // fails the test instead of taking the not-found path.
            launcher = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("START: the launcher " + name + " is not in the build yet (see pom.xml's excludes)");
            return;
        }
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the tasks posted while the activity was created and resumed, so the screen and any
        // dialog they open are in place before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        show("screen", activity.getWindow().getDecorView());
        // Only the latest dialog is captured. It is skipped when none was created or it has
        // already been dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            show("dialog", dialog.getWindow().getDecorView());
        }
    }

    static void show(String what, View root) throws Exception {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("START " + what + ":" + texts);
        // The width is fixed at 480 px and the height capped at 800 px, so the PNG has a
        // phone-like size. layout then turns the measured size into getWidth and getHeight.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // Math.max(1, ...) keeps createBitmap from receiving a zero size when the root measures
        // empty, which would make it throw.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start-" + what + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view prunes its whole subtree, so texts inside a GONE or INVISIBLE parent are
        // never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
