// Stand-in for the AdMob SDK: told when a full-screen ad shows, fails to show and is dismissed.
package com.google.android.gms.ads;

/**
 * Lacks onAdImpression and onAdClicked, which the SDK's callback also has.
 */
public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
