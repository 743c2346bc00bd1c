// Stand-in for the Google Mobile Ads SDK: the members this app calls; no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    // Nothing to set up: the stand-in has no ad service to start.
    public static void initialize(Context context, String applicationCode) {
    }
}
