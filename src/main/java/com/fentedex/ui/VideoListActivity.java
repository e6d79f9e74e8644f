/*
 * Builds a fixed in-memory list of seven videos, shows them in a vertical RecyclerView through
 * RecycleAdapter, and loads a banner ad. Both the toolbar back control and the system back key
 * open a dialog that asks the user to rate the app. RATE opens the store listing and keeps this
 * screen, while CANCEL closes the activity. As on the details screen, the banner follows the
 * activity lifecycle, and each resume sends a screen view to the application's analytics tracker.
 */
package com.fentedex.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.fentedex.FenteDex;
import com.fentedex.R;
import com.fentedex.adapter.RecycleAdapter;
import com.fentedex.model.VideoModel;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends BaseActivity {

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private RecyclerView recyclerView;
    /**
     * Reassigned by loadVideos, so the adapter must be given this field only after that call;
     * otherwise it would hold the discarded empty list.
     */
    private List<VideoModel> videos = new ArrayList<>();
    private RecycleAdapter recycleAdapter;
    private LinearLayout backLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, which looks up views in it.
        setContentView(R.layout.activity_video_list);
        init();
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same rating prompt as the system back key, so this control never
                // closes the screen directly.
                showAppRatingAlert();
            }
        });
    }

    /**
     * It will initialise all ui elements used in the actrivity
     */
    private void init() {
        mAdView = findViewById(R.id.ad_view);
        backLayout = findViewById(R.id.ll_back_toolbar);

        recyclerView = findViewById(R.id.recycleview);
        // Vertical linear layout, so rows stack one video per row in list order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Item changes never alter the RecyclerView's own size here, which lets it skip measuring
        // itself again when the adapter content changes.
        recyclerView.setHasFixedSize(true);

        //Load videos in an arraylist and pass the arraylist to recycle adapter
        loadVideos();
        // This must come after loadVideos: that call assigns a fresh list to videos, and an
        // adapter built earlier would keep the old empty one.
        recycleAdapter = new RecycleAdapter(this, videos);
        recyclerView.setAdapter(recycleAdapter);
        // Runs after mAdView was looked up at the top of init.
        loadAdvertise();
    }

    private void loadVideos() {
        // Starts from a new list on each call, so a repeat call yields seven entries again rather
        // than fourteen.
        videos = new ArrayList<>();
        // For each entry, the thumbnail URL contains the same id passed to setVideoId, and that id
        // is what the details screen later forwards to the player.
        VideoModel videoModel1 = new VideoModel();
        videoModel1.setVideoName("SARSARIYA");
        videoModel1.setVideoThumb("http://img.youtube.com/vi/ljBK-wMUhzU/mqdefault.jpg");
        videoModel1.setVideoId("ljBK-wMUhzU");
        videos.add(videoModel1);

        VideoModel videoModel2 = new VideoModel();
        videoModel2.setVideoName("MOHENJO DARO | Full Audio Songs JUKEBOX");
        videoModel2.setVideoThumb("http://img.youtube.com/vi/gmyyrzJIfx0/mqdefault.jpg");
        videoModel2.setVideoId("gmyyrzJIfx0");
        videos.add(videoModel2);

        VideoModel videoModel3 = new VideoModel();
        videoModel3.setVideoName("MOHENJO DARO TITLE SONG");
        videoModel3.setVideoThumb("http://img.youtube.com/vi/IgXp6GfTYYI/mqdefault.jpg");
        videoModel3.setVideoId("IgXp6GfTYYI");
        videos.add(videoModel3);

        VideoModel videoModel4 = new VideoModel();
        videoModel4.setVideoName("\"TU HAI\" Video Song | MOHENJO DARO | A.R. RAHMAN");
        videoModel4.setVideoThumb("http://img.youtube.com/vi/UiN3AY7bdBg/mqdefault.jpg");
        videoModel4.setVideoId("UiN3AY7bdBg");
        videos.add(videoModel4);

        VideoModel videoModel5 = new VideoModel();
        videoModel5.setVideoName("Mohenjo Daro | Action Promo | Hrithik Roshan & Pooja Hegde");
        videoModel5.setVideoThumb("http://img.youtube.com/vi/GzF2TE-jlow/mqdefault.jpg");
        videoModel5.setVideoId("GzF2TE-jlow");
        videos.add(videoModel5);

        VideoModel videoModel6 = new VideoModel();
        videoModel6.setVideoName("Mohenjo Daro | Official Trailer");
        videoModel6.setVideoThumb("http://img.youtube.com/vi/UPZ5FKEB02I/mqdefault.jpg");
        videoModel6.setVideoId("UPZ5FKEB02I");
        videos.add(videoModel6);

        VideoModel videoModel7 = new VideoModel();
        videoModel7.setVideoName("Mohenjo Daro Motion Poster | Hrithik Roshan | Pooja Hegde");
        videoModel7.setVideoThumb("http://img.youtube.com/vi/BzXxrtSZmkE/mqdefault.jpg");
        videoModel7.setVideoId("BzXxrtSZmkE");
        // The order of the add calls sets the order of the rows on screen.
        videos.add(videoModel7);
    }

    @Override
    public void onBackPressed() {
        // Leaving out super.onBackPressed means back only opens the dialog; the activity closes
        // only through CANCEL.
        showAppRatingAlert();
    }

    /**
     * Alert dialog asking the user to rate the app, with 2 buttons
     */
    private void showAppRatingAlert() {
        new AlertDialog.Builder(this)
                .setMessage("Rate our app if you love it.")
                .setPositiveButton("RATE", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The dialog is dismissed first so it does not stay open behind the store
                        // screen or when the user comes back.
                        dialog.dismiss();
                        // Points at the store listing for this app's own package, so it follows
                        // any change of package name. Without a store app the user stays on the list.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            // no app handles market:// links
                        }
                    }
                })
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // finish here is the only exit from this screen in this class, since both
                        // back paths lead to the dialog.
                        finish();
                    }
                })
                .show();
    }

    /**For analytics*/
    private void trackUser() {

        // Same cast as on the details screen: the application class must be FenteDex for
        // getDefaultTracker to be reached.
        FenteDex application = (FenteDex) getApplication();
        Tracker mTracker = application.getDefaultTracker();
        // Separate screen name so list and details views are counted apart in analytics.
        mTracker.setScreenName("Video List Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    private void loadInterstitialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_unit_id));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
    }

    /**For Advertisement*/
    private void loadAdvertise() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Needs mAdView, which init looks up before calling this.
        mAdView.loadAd(adRequest);
    }
 /*----------------------------------------------------------------
         Section ACTIVITY LIFECYCLE
    -------------------------------------------------------------*/

    @Override
    public void onPause() {
        if (mAdView != null) {
            // Paused before super.onPause and resumed after super.onResume, so the banner only
            // runs while the screen is in the foreground.
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        // Sent on every resume, including the return from the details screen, so one visit can
        // produce several screen views.
        trackUser();
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            // Releases the banner's resources before the activity itself is destroyed.
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
