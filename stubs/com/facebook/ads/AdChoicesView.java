// Stand-in for the Facebook Audience Network SDK: the members this app calls; no ad ever loads,
// so the AdChoices view is an empty frame.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
