// Stand-in for the Audience Network SDK (there is no ad network here): a load with an empty
// placement id fails, any other loads; show() reports the ad displayed, then dismissed. Callbacks
// are posted to the main thread, as the SDK calls back.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener listener;

    /**
     * The context is ignored; the SDK uses it to open the ad.
     */
    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId.isEmpty()) {
                listener.onError(this, new AdError());
            } else {
                listener.onAdLoaded(this);
            }
        });
    }

    /**
     * No onLoggingImpression is sent, unlike the SDK, which reports an impression.
     */
    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        });
    }

    /** Both the builder and the config it builds. */
    public static class LoadAdConfig {

        private InterstitialAdListener listener;

        public LoadAdConfig withAdListener(InterstitialAdListener adListener) {
            listener = adListener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
