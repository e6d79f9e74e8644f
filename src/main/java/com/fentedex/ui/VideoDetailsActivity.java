/*
 * Shows one video's title and thumbnail, taken from the extras the list adapter sends, with a
 * banner ad, and opens VideoPlayer with the video id when the main area is tapped. init must run
 * after setContentView because it looks up the views and fills them from the intent. The click
 * listeners set in onCreate rely on the fields init assigns. The banner ad is paused, resumed and
 * destroyed along with the activity, and every resume also sends a screen view to the
 * application's analytics tracker.
 */
package com.fentedex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.fentedex.FenteDex;
import com.fentedex.R;
import com.squareup.picasso.Picasso;

public class VideoDetailsActivity extends AppCompatActivity {
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private ImageView ivThumb;
    private TextView tvVideoName, toolBarTitle;
    private LinearLayout main, backLayout;
    /**
     * Starts empty and is replaced only when the VideoID extra is present; the player receives
     * whatever this holds at the moment of the tap.
     */
    private String videoID = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);
        init();
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back control in the custom toolbar behaves exactly like the system back key.
                onBackPressed();
            }
        });

        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id is passed on; the title and thumbnail stay on this screen.
                startActivity(new Intent(VideoDetailsActivity.this, VideoPlayer.class)
                        .putExtra("VideoID", videoID));
            }
        });

    }


    private void init() {
        mAdView = findViewById(R.id.ad_view);
        backLayout = findViewById(R.id.ll_back_toolbar);
        toolBarTitle = findViewById(R.id.title_toolbar);
        main = findViewById(R.id.main_layout);
        ivThumb = findViewById(R.id.iv_thumb);
        tvVideoName = findViewById(R.id.tv_title);

        // Each extra is optional and checked on its own; a missing one leaves the layout's default
        // text or image in place.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("VideoID")) {
                videoID = intent.getStringExtra("VideoID");
            }

            if (intent.hasExtra("VideoTitle")) {
                toolBarTitle.setText(intent.getStringExtra("VideoTitle"));
                // The same title fills both the toolbar and the body text.
                tvVideoName.setText(intent.getStringExtra("VideoTitle"));
            }

            if (intent.hasExtra("VideoThumb")) {
                Picasso.with(this)
                        .load(intent.getStringExtra("VideoThumb"))
                        .placeholder(R.drawable.index)
                        .error(R.drawable.index)
                        .into(ivThumb);
            }
        }
        // Runs last, after mAdView has been found above, so the ad request has a view to load
        // into.
        loadAdvertise();
    }

    /**For analytics*/
    private void trackUser() {

        // The cast requires the manifest's application class to be FenteDex, which supplies the
        // shared tracker.
        FenteDex application = (FenteDex) getApplication();
        Tracker mTracker = application.getDefaultTracker();
        // The screen name set here is what the following hit reports.
        mTracker.setScreenName("Video Details Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    private void loadInterstitialAd() {
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_unit_id));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
    }

    private void loadAdvertise() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onPause() {
        // Pauses the ad before the activity's own pause, and onResume resumes it after super, so
        // ad activity stays inside the visible period.
        if (mAdView != null) {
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
        // Runs on every resume, so coming back from the player counts as another view of this
        // screen.
        trackUser();
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            // Releases the ad view before the activity is torn down.
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
