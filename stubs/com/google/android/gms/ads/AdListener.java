// Stand-in for Google's ads SDK, which no registry here serves.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded here, unlike the SDK's class, which has other callbacks such as onAdClosed.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
