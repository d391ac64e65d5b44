// Stand-in for the AdMob SDK: an ad that could not be loaded.
package com.google.android.gms.ads;

/**
 * Has no getResponseInfo here, unlike the SDK's LoadAdError.
 */
public class LoadAdError extends AdError {
}
