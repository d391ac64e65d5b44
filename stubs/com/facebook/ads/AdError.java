// Stand-in for the Audience Network SDK: an ad that could not be loaded.
package com.facebook.ads;

/**
 * Carries no code or message, unlike the SDK's AdError.
 */
public class AdError {
}
