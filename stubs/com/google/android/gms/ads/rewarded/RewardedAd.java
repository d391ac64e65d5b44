// Stand-in for the AdMob SDK: a rewarded ad. Nothing in the app loads one.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Has no static load or show here, unlike the SDK's RewardedAd.
 */
public abstract class RewardedAd {

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
}
