/*
 * Runs the counselling screens end to end under Robolectric. Opening CounsellingMenu online
 * fetches four JSON catalogues into default SharedPreferences. The list, menu, player and share
 * screens are then opened directly with intents, and their RecyclerView rows are laid out and
 * clicked. Downloads are driven by hand: the service the click asks for is built and run, and a
 * local broadcast receiver records each progress value until 100 arrives. Files go to
 * Downloads/uploadFiles, which setUp locates and downloaded() fills. The main looper is idled
 * after each step because the app posts UI work and does its network work on other threads.
 */
package org.pelrevik.eanmapp.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pelrevik.counsling.Download;
import org.pelrevik.counsling.DownloadServiceAudio;
import org.pelrevik.counsling.DownloadServiceEBook;
import org.pelrevik.counsling.DownloadServiceVideo;
import org.pelrevik.counsling.VideoPlayerActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Counselling media (jobs 64-73) against the stand-in server (stubs/server, started with start.sh):
 * catalogues, lists by language and topic, downloads, players, viewers and share.
 */
@RunWith(RobolectricTestRunner.class)
public class CounsellingTest {

    /**
     * Points to Downloads/uploadFiles. setUp only computes the path; the directory exists once a
     * download or downloaded() creates it.
     */
    private File uploadFiles;

    @Before
    public void setUp() {
        // A phone has its public Downloads folder; the adapters create only uploadFiles inside it.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The parent Downloads folder must exist before the app or downloaded() can create
        // uploadFiles inside it.
        downloads.mkdirs();
        uploadFiles = new File(downloads, "uploadFiles");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (background work of the app runs on its own threads). */
    private static void await(Callable<Boolean> condition) throws Exception {
        // At most 200 rounds of idle plus a 50 ms sleep, about 10 seconds. After that, the final
        // assertTrue fails the test if the condition still does not hold.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    /** Opens CounsellingMenu online, as Home's counselling tile does, and waits for the four catalogues. */
    private static CounsellingMenu openCounsellingMenu() throws Exception {
        Intent intent = new Intent(app(), CounsellingMenu.class);
        intent.putExtra("state_code", "29");
        intent.putExtra("language", "English");
        CounsellingMenu menu = Robolectric.buildActivity(CounsellingMenu.class, intent).setup().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                // All four keys must be non-empty. The empty default means that catalogue has not
                // been stored yet.
                return prefs().getString("Videos", "").length() > 0 && prefs().getString("Audios", "").length() > 0
                        && prefs().getString("eBooks", "").length() > 0 && prefs().getString("eTutorials", "").length() > 0;
            }
        });
        return menu;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the work posted while the activity was set up, before the caller reads its views.
        idle();
        return activity;
    }

    private static Intent next(Activity from) {
        // Robolectric hands out started intents oldest first and removes each one it returns, so
        // every call pairs with one earlier click.
        return shadowOf(from).getNextStartedActivity();
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.card_recycler_view);
    }

    private static View row(Activity activity, int position, int id) {
        RecyclerView recyclerView = list(activity);
        // A RecyclerView creates view holders only during layout, so it is measured and laid out
        // at 480 by 1600 px before a row is looked up. findViewHolderForAdapterPosition gives null
        // for a row outside that area, and the next call would then throw.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 1600);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Clicks the first row's download icon, runs the service that the click starts (as the system would) and
     * returns the progress values broadcast on the list's action (and in shown the list's progress line after
     * each), once the last one (100) has reached the list.
     */
    private static List<Integer> download(Activity list, Class<? extends Service> service, String action,
                                          final List<String> shown) throws Exception {
        final List<Integer> progress = new ArrayList<Integer>();
        final TextView progressTextView = (TextView) list.findViewById(R.id.progressTextView);
        // Registered after the list's own receiver, so it sees the progress line as the list has just set it.
        LocalBroadcastManager.getInstance(list).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each broadcast carries a Download parcelable under "download". Its progress
                // values are recorded in order of arrival.
                progress.add(((Download) intent.getParcelableExtra("download")).getProgress());
                // A hidden progress line is recorded as an empty string, so callers can tell a
                // hidden line from an empty text.
                shown.add(progressTextView.getVisibility() == View.VISIBLE ? progressTextView.getText().toString() : "");
            }
        }, new IntentFilter(action));
        // The click does not run the service. Robolectric only records the startService intent,
        // which the next line reads.
        row(list, 0, R.id.downloadImageView).performClick();
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(service.getName(), started.getComponent().getClassName());
        // The service is started by hand and does its work off the main thread, so the result is
        // awaited rather than read at once.
        Robolectric.buildService(service, started).create().startCommand(0, 1);
        // Waits for 100 anywhere in the list rather than only at the end, since broadcasts reach
        // the receiver only while await idles the looper.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return progress.contains(100);
            }
        });
        // One more idle lets UI updates posted after the final broadcast run before the caller
        // inspects the rows.
        idle();
        return progress;
    }

    @Test
    public void job64_counsellingMenuStoresTheFourCataloguesFromTheServer() throws Exception {
        openCounsellingMenu();
        // Each catalogue is checked for one known file path, which shows that all four were
        // fetched and stored under their own keys.
        assertTrue(prefs().getString("Videos", "").contains("/videos/anc_visits_en.avi"));
        assertTrue(prefs().getString("Audios", "").contains("/audios/ifa_tablets_hi.wav"));
        assertTrue(prefs().getString("eBooks", "").contains("/ebooks/anm_guidebook_en.pdf"));
        assertTrue(prefs().getString("eTutorials", "").contains("/etutorials/app_tutorial_en.avi"));
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void offline() {
        // Clears the active network, so connectivity checks through ConnectivityManager find no
        // network.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static int rows(Activity activity) {
        // Counts the adapter's items rather than laid-out rows, so rows beyond the screen count
        // too.
        return list(activity).getAdapter().getItemCount();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** A file left in Downloads/uploadFiles by an earlier download. */
    private File downloaded(String name) throws Exception {
        uploadFiles.mkdirs();
        File file = new File(uploadFiles, name);
        FileOutputStream out = new FileOutputStream(file);
        // Writes only a four-byte header. The tests check that the app finds and uses the file,
        // not its whole content.
        out.write(new byte[] {'R', 'I', 'F', 'F'});
        out.close();
        return file;
    }

    private static String head(File file) throws Exception {
        java.io.FileInputStream in = new java.io.FileInputStream(file);
        byte[] b = new byte[4];
        // A single read fills all four bytes of these small local files. ISO-8859-1 maps each byte
        // to one char, so binary heads such as %PDF compare as text.
        in.read(b);
        in.close();
        return new String(b, "ISO-8859-1");
    }

    @Test
    public void job65_videoMenuTopicsListTheVideosOfTheirTopicInTheUiLanguage() throws Exception {
        openCounsellingMenu();
        Video_menu menu = open(Video_menu.class, new Intent(app(), Video_menu.class).putExtra("state_code", "29"));
        // All videos gives 5 rows and the ANC topic only 1, which shows the topic narrowing the
        // same catalogue.
        menu.findViewById(R.id.allvideos).performClick();
        assertEquals(5, rows(open(VideoList.class, next(menu))));
        menu.findViewById(R.id.anc).performClick();
        VideoList anc = open(VideoList.class, next(menu));
        assertEquals(1, rows(anc));
        assertEquals("Four check-ups in pregnancy", text(row(anc, 0, R.id.tv_name)));
    }

    @Test
    public void job66_downloadStoresTheVideoShowsProgressAndTurnsTheRowToWatch() throws Exception {
        openCounsellingMenu();
        // arep_id selects the list shown. With 1, row 0 is the ANC video that the download stores
        // as anc_visits_en.avi.
        VideoList list = open(VideoList.class, new Intent(app(), VideoList.class).putExtra("arep_id", 1));
        List<Integer> progress = download(list, DownloadServiceVideo.class, VideoList.MESSAGE_PROGRESS, new ArrayList<String>());
        assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
        // The stored file name is the last segment of the catalogue's file_path.
        assertEquals("RIFF", head(new File(uploadFiles, "anc_visits_en.avi")));
        // After a completed download, the row replaces its download icon with watch and share.
        assertEquals(View.GONE, row(list, 0, R.id.downloadImageView).getVisibility());
        assertEquals(View.VISIBLE, row(list, 0, R.id.watchImageView).getVisibility());
        assertEquals(View.VISIBLE, row(list, 0, R.id.shareImageView).getVisibility());
    }

    @Test
    public void job67_watchPlaysTheDownloadedVideoInVideoPlayerActivity() throws Exception {
        openCounsellingMenu();
        // The file is written before the list opens, because the row chooses between download and
        // watch by whether the file exists when it is bound.
        File file = downloaded("anc_visits_en.avi");
        VideoList list = open(VideoList.class, new Intent(app(), VideoList.class).putExtra("arep_id", 1));
        assertEquals(View.VISIBLE, row(list, 0, R.id.watchImageView).getVisibility());
        row(list, 0, R.id.watchImageView).performClick();
        Intent watch = next(list);
        assertEquals(VideoPlayerActivity.class.getName(), watch.getComponent().getClassName());
        // The extra holds the catalogue path, yet the player must open the local file, as the last
        // assertion requires.
        assertEquals("/videos/anc_visits_en.avi", watch.getStringExtra("videoUrl"));
        VideoPlayerActivity player = open(VideoPlayerActivity.class, watch);
        assertEquals(Uri.fromFile(file).toString(), shadowOf((VideoView) player.findViewById(R.id.myvideoview)).getVideoURIString());
    }

    @Test
    public void job68_audioTopicListsDownloadsWithProgressAndPlaysInAnAudioViewer() throws Exception {
        openCounsellingMenu();
        Audio_menu menu = open(Audio_menu.class, new Intent(app(), Audio_menu.class).putExtra("state_code", "29"));
        // The menu shows the topic's count before any list is opened.
        assertEquals("1", text(menu.findViewById(R.id.textViewCountPW)));
        menu.findViewById(R.id.maternal_health).performClick();
        AudioList list = open(AudioList.class, next(menu));
        assertEquals(1, rows(list));
        List<String> shown = new ArrayList<String>();
        download(list, DownloadServiceAudio.class, AudioList.MESSAGE_PROGRESS, shown);
        // The first progress line is shown with zero sizes and the last one is hidden. The line is
        // therefore visible during the download and gone at 100.
        assertEquals("Downloading (0/0) MB", shown.get(0));
        assertEquals("", shown.get(shown.size() - 1));
        row(list, 0, R.id.watchImageView).performClick();
        Intent play = next(list);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("audio/mp3", play.getType());
        // The list's single row is the English file, matching the language the menu was opened
        // with, although the catalogue also holds the Hindi one.
        File file = new File(uploadFiles, "ifa_tablets_en.wav");
        assertEquals(Uri.fromFile(file), play.getData());
        assertEquals("RIFF", head(file));
    }

    @Test
    public void job69_ebookDownloadsThePdfAndOpensItInAPdfViewer() throws Exception {
        openCounsellingMenu();
        Ebook ebook = open(Ebook.class, new Intent(app(), Ebook.class).putExtra("state_code", "29").putExtra("arep_id", 1));
        // Two eBooks are listed for this state and arep_id. Row 0 is the guidebook downloaded
        // next.
        assertEquals(2, rows(ebook));
        download(ebook, DownloadServiceEBook.class, Ebook.MESSAGE_PROGRESS, new ArrayList<String>());
        File pdf = new File(uploadFiles, "anm_guidebook_en.pdf");
        assertEquals("%PDF", head(pdf));
        row(ebook, 0, R.id.watchImageView).performClick();
        // The viewer intent is wrapped in a chooser, so the ACTION_VIEW intent is read from
        // EXTRA_INTENT.
        Intent view = next(ebook).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(Uri.fromFile(pdf), view.getData());
    }

    @Test
    public void job70_eTutorialsListTheTutorialCatalogue() throws Exception {
        CounsellingMenu menu = openCounsellingMenu();
        menu.findViewById(R.id.btnetutorials).performClick();
        VideoList list = open(VideoList.class, next(menu));
        assertEquals(1, rows(list));
        assertEquals("Using the app", text(row(list, 0, R.id.tv_name)));
    }

    @Test
    public void job71_shareSendsTheDownloadedFile() throws Exception {
        // Downloads under the storage root, as on a phone
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The directory is set before any activity opens, so the app resolves Downloads under the
        // storage root. The shared content URI then names the file under its downloads path.
        openCounsellingMenu();
        File file = downloaded("ifa_tablets_en.wav");
        AudioList list = open(AudioList.class, new Intent(app(), AudioList.class).putExtra("arep_id", 0));
        row(list, 0, R.id.shareImageView).performClick();
        // Share also goes through a chooser, and the ACTION_SEND intent carrying the content URI
        // is inside EXTRA_INTENT.
        Intent send = next(list).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content://org.pelrevik.eanmapp.training.fileprovider/downloads/" + file.getName(),
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void job72_userManualSaysItIsComingShortly() {
        // Offline, the menu opens without fetching catalogues, and the user manual button still
        // shows its notice.
        offline();
        CounsellingMenu menu = open(CounsellingMenu.class, new Intent(app(), CounsellingMenu.class));
        menu.findViewById(R.id.btnusermanual).performClick();
        assertEquals(menu.getString(R.string.shortly_available_msg),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void job73_olderVideoPlayerPlaysItsFileFromTheEjanFolder() {
        // video_name selects a fixed file in the ejan folder of external storage, not a file
        // downloaded from a catalogue.
        Video_view player = open(Video_view.class, new Intent(app(), Video_view.class).putExtra("video_name", "video1"));
        assertEquals(Environment.getExternalStorageDirectory() + "/ejan/4_ANC_Visits.mp4",
                shadowOf((VideoView) player.findViewById(R.id.myvideoview)).getVideoURIString());
    }

    @Test
    public void offlineTheMenuKeepsTheCachedCatalogueAndTheListShowsIt() {
        String cached = "[{\"id\":\"1\",\"file_name\":\"Cached video\",\"file_path\":\"/videos/cached_en.avi\",\"file_tag\":\"ANC Related\","
                + "\"brief\":\"b\",\"file_thumb\":\"\",\"media_language\":\"en\"}]";
        // commit writes synchronously, unlike apply, so the cached catalogue is stored before the
        // menu opens.
        prefs().edit().putString("Videos", cached).commit();
        offline();
        open(CounsellingMenu.class, new Intent(app(), CounsellingMenu.class));
        // Offline, the menu leaves the stored catalogue as it was instead of overwriting or
        // clearing it.
        assertEquals(cached, prefs().getString("Videos", ""));
        VideoList list = open(VideoList.class, new Intent(app(), VideoList.class).putExtra("arep_id", 0));
        assertEquals("Cached video", text(row(list, 0, R.id.tv_name)));
    }

    @Test
    public void aFileTheServerLacksLeavesNoFileAndTheRowStillOffersDownload() throws Exception {
        // The catalogue names a file_path that the server has no file for.
        prefs().edit().putString("Videos", "[{\"id\":\"1\",\"file_name\":\"Gone\",\"file_path\":\"/videos/gone_en.avi\","
                + "\"file_tag\":\"ANC Related\",\"brief\":\"b\",\"file_thumb\":\"\",\"media_language\":\"en\"}]").commit();
        VideoList list = open(VideoList.class, new Intent(app(), VideoList.class).putExtra("arep_id", 1));
        row(list, 0, R.id.downloadImageView).performClick();
        // Only create() runs, so the service's work does not start on its own. onHandleIntent is
        // then called directly on this thread, and the failed download ends before the assertions
        // without any wait.
        DownloadServiceVideo service = Robolectric.buildService(DownloadServiceVideo.class,
                shadowOf(app()).getNextStartedService()).create().get();
        // onHandleIntent is protected, so it is called reflectively. It receives a new empty
        // Intent, not the one the click started.
        ReflectionHelpers.callInstanceMethod(service, "onHandleIntent", ClassParameter.from(Intent.class, new Intent()));
        idle();
        // The failed download must leave no partial file behind, and the row keeps its download
        // icon.
        assertFalse(new File(uploadFiles, "gone_en.avi").exists());
        assertEquals(View.VISIBLE, row(list, 0, R.id.downloadImageView).getVisibility());
    }
}
