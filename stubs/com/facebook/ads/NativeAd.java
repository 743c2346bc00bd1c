// Stand-in for the Facebook Audience Network SDK: the members this app calls; no ad ever loads.
// loadAd() reports onError(this, AdError.NETWORK_ERROR) on the main looper, and the asset
// getters have nothing to return.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd implements Ad {
    private AdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NativeAd.this, AdError.NETWORK_ERROR);
            }
        });
    }

    public String getAdTitle() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdBody() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public Image getAdIcon() {
        return null;
    }

    // Nothing is downloaded: the view keeps what it shows.
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
    }

    // Nothing is tracked: no ad is shown in the registered views.
    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }

    public static class Image {
    }
}
