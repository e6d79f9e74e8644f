/*
 * Appends the id extra to the YouTube embed path and loads that page in the layout's WebView, so
 * the video plays inside the app.
 */
package com.fentedex.ui;

import android.os.Bundle;
import android.webkit.WebView;

import com.fentedex.R;

/**
 * Plays the YouTube video whose id comes in the "VideoID" extra, through its embed page.
 */
public class VideoPlayer extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        WebView webView = findViewById(R.id.web_view);
        // Set before loadUrl so that scripts on the very first page load already run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("VideoID"));
    }
}
