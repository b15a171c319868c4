package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's interstitial. No ad service is reached, so no ad ever loads and
 * nothing shows.
 */
public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The request is ignored here. The SDK's loadAd starts fetching an ad.
     */
    public void loadAd(AdRequest request) {
    }

    /** Shows the loaded ad; none loads here, so it shows nothing. */
    public void show() {
    }
}
