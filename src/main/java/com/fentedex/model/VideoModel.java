/*
 * Plain data holder for one video, with no checks or defaults: each field stays null until its
 * setter runs and each getter returns exactly what was stored, so callers must set all three
 * before reading them.
 */
package com.fentedex.model;

/**
 * One video of the list: its name, thumbnail URL and YouTube id.
 */
public class VideoModel {
    private String videoName;
    private String videoThumb;
    private String videoId;

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoThumb() {
        return videoThumb;
    }

    public void setVideoThumb(String videoThumb) {
        this.videoThumb = videoThumb;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
