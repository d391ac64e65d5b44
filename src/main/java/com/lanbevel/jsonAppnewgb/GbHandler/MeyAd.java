/*
 * Shows one full-screen interstitial from whichever of AdMob and Audience Network loads first,
 * while a non-cancelable loading dialog covers the screen. loadAds starts both loads in parallel,
 * using unit IDs read from MeryHandler. The isShown flag lets only the first ad to get there
 * display. numberOfFailures, shared by both networks, closes the dialog after two failures. A
 * rewarded AdMob ad, supplied through MeyAdRewardLoadCallback, opens meryIntent once the user
 * closes it.
 */
package com.lanbevel.jsonAppnewgb.GbHandler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.lanbevel.jsonAppnewgb.R;

public class MeyAd {


     /**
      * Must be an Activity: the constructor casts it to inflate the dialog layout, and the AdMob
      * ad is shown on it.
      */
     Context ctx;
    Intent meryIntent;
    private InterstitialAd admobAd;
    RewardedAd rewardAd;
    AlertDialog.Builder builder;
    AlertDialog alertDialog;
    View alert;
    private com.facebook.ads.InterstitialAd meryFb;
    MeryHandler meryHandler;
    /**
     * Set true by whichever ad displays first, and only the constructor sets it false, so a later
     * loadAds call on the same instance shows no further ad.
     */
    Boolean isShown;
    // counts failures across both ad networks; the loading dialog closes once both have failed
    int numberOfFailures;


    public MeyAd(Context ctx){
        this.ctx = ctx;
        meryHandler = new MeryHandler(ctx);
        builder = new AlertDialog.Builder(ctx);
        alert = ( (Activity) ctx).getLayoutInflater().inflate(R.layout.ddialogue,null);
        builder.setView(alert);
        // Non-cancelable, so the dialog stays up until one of the ad callbacks dismisses it.
        builder.setCancelable(false);
        alertDialog = builder.create();
        isShown =false;
        numberOfFailures = 0;
    }


    public void loadAds(Boolean visibility){

       alertDialog.show();

        MobileAds.initialize(ctx, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AudienceNetworkAds.initialize(ctx);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Skips a new AdMob request while a previous ad is still held; admobAd goes back to null
        // after the ad shows or fails to load.
        if (admobAd == null) {

            // Key "mery1" holds the AdMob interstitial unit ID written by DataWts; if it was never
            // synced, the ID passed here is empty.
            InterstitialAd.load(ctx, meryHandler.getString("mery1"), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                    admobAd = interstitialAd;
                    if (!isShown){
                        admobAd.show( (Activity) ctx);
                    }

                    // Attaches the callbacks that close the dialog; interForAdmob relies on
                    // admobAd being non-null at this point.
                    interForAdmob();
                }


                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                    numberOfFailures++;

                    // Example: AdMob fails (count 1), then Audience Network errors (count 2), and
                    // only then does the dialog close; a single failure leaves it open because the
                    // other network may still succeed.
                    if (numberOfFailures >= 2){
                        alertDialog.dismiss();
                    }
                    admobAd = null;

                }
            });
        }

            // A fresh Audience Network ad is built on every call, using the placement ID saved
            // under "mery3".
            meryFb = new com.facebook.ads.InterstitialAd(ctx, meryHandler.getString("mery3"));

            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                    // Marks the slot as taken, so an AdMob ad that loads after this point is not
                    // shown.
                    isShown =true;
                    alertDialog.dismiss();
                }

                @Override
                public void onAdLoaded(Ad ad) {

                    if (!isShown){
                        meryFb.show();

                    }
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                    numberOfFailures++;

                    if (numberOfFailures >= 2){
                        alertDialog.dismiss();
                    }
                }
                @Override
                public void onAdClicked(Ad ad) {


                }

                @Override
                public void onLoggingImpression(Ad ad) {



                }


                @Override
                public void onInterstitialDismissed(Ad ad) {}
            };

        meryFb.loadAd(meryFb.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

    }
    private void interForAdmob(){
        admobAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {

                alertDialog.dismiss();

            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {

                // A show failure counts toward the same two-failure limit as load failures from
                // either network.
                numberOfFailures++;

                if (numberOfFailures >= 2){
                    alertDialog.dismiss();
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {

                isShown = true;
                alertDialog.dismiss();
                // Clearing the reference lets the next loadAds call request a new AdMob ad.
                admobAd= null;
            }
        });
    }

   /**
    * Attaches callbacks to the rewarded ad that MeyAdRewardLoadCallback stored in rewardAd, so it
    * must run only after that field is set. Dropping the reference on show means each ad is used
    * once, and closing it starts meryIntent when one is set.
    */
   final void rewardForAdmob(){
        rewardAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {

                rewardAd = null;

            }

            @Override
            public void onAdDismissedFullScreenContent() {

                if (meryIntent != null){
                    ctx.startActivity(meryIntent);

                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {



            }
        });

    }

}
