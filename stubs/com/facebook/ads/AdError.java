// Stand-in for the Facebook Audience Network SDK: the members this app calls; no ad ever loads.
package com.facebook.ads;

public class AdError {
    public static final AdError NETWORK_ERROR = new AdError();
}
