/*
 * Receives the result of an AdMob rewarded-ad load on behalf of a MeyAd. Success stores the ad in
 * that MeyAd's rewardAd field and attaches its full-screen callbacks; failure sets the field to
 * null.
 */
package com.lanbevel.jsonAppnewgb.GbHandler;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

class MeyAdRewardLoadCallback extends RewardedAdLoadCallback {

    private final MeyAd meyAd;

    MeyAdRewardLoadCallback(MeyAd meyAd){
        this.meyAd = meyAd;
    }


    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

        meyAd.rewardAd = null;

    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {

        meyAd.rewardAd = rewardedAd;
        meyAd.rewardForAdmob();

    }

}
