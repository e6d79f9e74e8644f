/*
 * Drives the real screens under Robolectric: clicks rows and controls, captures the intent each
 * click starts instead of following it, and builds the next screen from that intent by hand.
 * Screen-view checks count the lines the Tracker writes to the log, and the rating checks read
 * whichever dialog was shown most recently.
 */
package com.fentedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.fentedex.ui.VideoDetailsActivity;
import com.fentedex.ui.VideoListActivity;
import com.fentedex.ui.VideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The app's jobs, through its own screens as the manifest joins them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1280dp")
public class VideoAppTest {

    /**
     * Order matters: a row index passed to openDetails selects the matching entry here, so row 2
     * is the "MOHENJO DARO TITLE SONG" title.
     */
    private static final String[] TITLES = {
            "SARSARIYA",
            "MOHENJO DARO | Full Audio Songs JUKEBOX",
            "MOHENJO DARO TITLE SONG",
            "\"TU HAI\" Video Song | MOHENJO DARO | A.R. RAHMAN",
            "Mohenjo Daro | Action Promo | Hrithik Roshan & Pooja Hegde",
            "Mohenjo Daro | Official Trailer",
            "Mohenjo Daro Motion Poster | Hrithik Roshan | Pooja Hegde"};

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Runs everything queued on the main looper, such as RecyclerView layout or work posted by
     * dialog buttons, so the assertions see its effects.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static VideoListActivity list() {
        VideoListActivity activity = Robolectric.setupActivity(VideoListActivity.class);
        idle();
        return activity;
    }

    /** Taps a row of the list and opens the details screen with the intent that the tap sent. */
    private static VideoDetailsActivity openDetails(int row) {
        VideoListActivity list = list();
        ((RecyclerView) list.findViewById(R.id.recycleview)).getChildAt(row).performClick();
        // Robolectric records started intents rather than starting them; this pops the one from
        // the click, or gives null if nothing started, which the next line turns into a
        // NullPointerException.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void listShowsTheSevenVideosInOrder() {
        RecyclerView rows = list().findViewById(R.id.recycleview);
        assertEquals(TITLES.length, rows.getChildCount());
        for (int i = 0; i < TITLES.length; i++) {
            assertEquals(TITLES[i], ((TextView) rows.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
    }

    @Test
    public void rowOpensDetailsWithItsVideo() {
        VideoDetailsActivity details = openDetails(2);
        Intent intent = details.getIntent();
        // Row 2's extras: the thumb URL is the id placed inside the img.youtube.com mqdefault
        // path.
        assertEquals("IgXp6GfTYYI", intent.getStringExtra("VideoID"));
        assertEquals(TITLES[2], intent.getStringExtra("VideoTitle"));
        assertEquals("http://img.youtube.com/vi/IgXp6GfTYYI/mqdefault.jpg", intent.getStringExtra("VideoThumb"));
        // The title extra must appear in both the toolbar and the body.
        assertEquals(TITLES[2], text(details, R.id.title_toolbar));
        assertEquals(TITLES[2], text(details, R.id.tv_title));
    }

    @Test
    public void detailsRowPlaysThatVideo() {
        VideoDetailsActivity details = openDetails(5);
        // A click on main_layout is what starts the player; row 5 carries id UPZ5FKEB02I.
        details.findViewById(R.id.main_layout).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals("UPZ5FKEB02I", intent.getStringExtra("VideoID"));

        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, intent).setup().get();
        WebView web = player.findViewById(R.id.web_view);
        // The shadow WebView records the URL instead of fetching it, so this checks the embed path
        // plus the id passed through two screens.
        assertEquals("https://www.youtube.com/embed/UPZ5FKEB02I", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void detailsBackControlLeaves() {
        VideoDetailsActivity details = openDetails(0);
        details.findViewById(R.id.ll_back_toolbar).performClick();
        assertTrue(details.isFinishing());
    }

    /**
     * With no extras the layout's own video_title text stays, and the play intent carries an empty
     * id rather than a missing one.
     */
    @Test
    public void detailsWithoutExtrasKeepLayoutTextAndPassEmptyId() {
        VideoDetailsActivity details = Robolectric.setupActivity(VideoDetailsActivity.class);
        String layoutTitle = RuntimeEnvironment.getApplication().getString(R.string.video_title);
        assertEquals(layoutTitle, text(details, R.id.title_toolbar));
        assertEquals(layoutTitle, text(details, R.id.tv_title));
        details.findViewById(R.id.main_layout).performClick();
        assertEquals("", shadowOf(details).getNextStartedActivity().getStringExtra("VideoID"));
    }

    /**
     * Fails unless the most recent dialog is an AlertDialog that is still showing.
     */
    private static AlertDialog ratingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        return (AlertDialog) dialog;
    }

    @Test
    public void listBackAsksForRating() {
        VideoListActivity list = list();
        // Both the down and the up event are sent, since Android handles back on key up after a
        // matching key down.
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ratingDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's effect is checked only after posted work runs.
        idle();
        Intent store = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.fentedex"), store.getData());
        // Rating opens the store but leaves the list open.
        assertFalse(list.isFinishing());

        // The toolbar back control must raise the same dialog again; its negative button then
        // closes the list.
        list.findViewById(R.id.ll_back_toolbar).performClick();
        ratingDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(list.isFinishing());
    }

    @Test
    public void rateWithoutStoreAppStaysOnList() {
        // With checkActivities on, an intent that nothing resolves makes startActivity throw, so
        // the market link fails; the list must still stay open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        VideoListActivity list = list();
        // Calls onBackPressed directly, skipping the key-event path used in the test above.
        list.onBackPressed();
        ratingDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(list.isFinishing());
    }

    /**
     * Counts Tracker log lines that hold both "screenview" and the given screen name; tests
     * compare against a count taken beforehand, so older lines don't matter.
     */
    private static int screenViews(String screenName) {
        int hits = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracker")) {
            if (item.msg.contains("screenview") && item.msg.contains(screenName)) {
                hits++;
            }
        }
        return hits;
    }

    @Test
    public void eachResumeSendsOneScreenView() {
        FenteDex app = (FenteDex) RuntimeEnvironment.getApplication();
        // Both calls must return the same tracker object.
        assertSame(app.getDefaultTracker(), app.getDefaultTracker());
        Class<? extends Activity>[] screens = new Class[] {VideoListActivity.class, VideoDetailsActivity.class};
        String[] names = {"Video List Screen", "Video Details Screen"};
        for (int i = 0; i < screens.length; i++) {
            int before = screenViews(names[i]);
            // setup() ends in resume, so one new hit is expected here.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screens[i]).setup();
            assertEquals(before + 1, screenViews(names[i]));
            // A pause then resume must add exactly one more hit, so hits are tied to each resume,
            // not to creation.
            controller.pause().resume();
            assertEquals(before + 2, screenViews(names[i]));
            // Destroyed before the next screen is built.
            controller.pause().stop().destroy();
        }
    }
}
