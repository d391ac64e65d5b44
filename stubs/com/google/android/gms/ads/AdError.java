// Stand-in for the AdMob SDK: an ad that could not be shown.
package com.google.android.gms.ads;

/**
 * Has no code, message or domain here, unlike the SDK's AdError.
 */
public class AdError {
}
