// Stand-in for the Audience Network SDK: told what becomes of an interstitial.
package com.facebook.ads;

public interface InterstitialAdListener {

    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
