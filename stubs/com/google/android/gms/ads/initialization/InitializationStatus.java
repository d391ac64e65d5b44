// Stand-in for the AdMob SDK: the status that initialization reports.
package com.google.android.gms.ads.initialization;

/**
 * An empty class here, unlike the SDK, where it is an interface that reports each adapter's
 * status.
 */
public class InitializationStatus {
}
