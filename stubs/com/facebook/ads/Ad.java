// Stand-in for the Audience Network SDK: an ad.
package com.facebook.ads;

/**
 * Declares none of the SDK's methods, such as destroy.
 */
public interface Ad {
}
