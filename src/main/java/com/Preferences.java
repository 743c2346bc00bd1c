/*
 * Wraps the private "overlay_settings" preferences file with one getter and one setter per overlay
 * setting. Each getter supplies its own default when the key is absent: vertical false, name true,
 * groups true, photo-only false, size 4. Each setter writes a single key with apply, which updates
 * the in-memory values at once, so a getter called right after a setter already sees the new
 * value.
 */
package com;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The overlay settings, read from and written straight to SharedPreferences. The bindings read
 * them through the getters.
 */
public class Preferences {
    private final SharedPreferences prefs;

    public Preferences(Context context) {
        // MODE_PRIVATE keeps this file to the app. It is a different file from the default
        // preferences that CallReceiver opens, so these settings never mix with those.
        prefs = context.getSharedPreferences("overlay_settings", Context.MODE_PRIVATE);
    }

    public boolean isVerticalOrientation() {
        return prefs.getBoolean("verticalOrientation", false);
    }

    public void setVerticalOrientation(boolean value) {
        prefs.edit().putBoolean("verticalOrientation", value).apply();
    }

    public boolean isShowName() {
        return prefs.getBoolean("showName", true);
    }

    public void setShowName(boolean value) {
        prefs.edit().putBoolean("showName", value).apply();
    }

    public boolean isShowGroups() {
        return prefs.getBoolean("showGroups", true);
    }

    public void setShowGroups(boolean value) {
        prefs.edit().putBoolean("showGroups", value).apply();
    }

    public boolean isOnlyIfPhotoExists() {
        return prefs.getBoolean("onlyIfPhotoExists", false);
    }

    public void setOnlyIfPhotoExists(boolean value) {
        prefs.edit().putBoolean("onlyIfPhotoExists", value).apply();
    }

    // Steps of photo_size_mul added to min_photo_size.
    public int getPhotoSize() {
        // With nothing stored, the size is step 4.
        return prefs.getInt("photoSize", 4);
    }

    public void setPhotoSize(int value) {
        prefs.edit().putInt("photoSize", value).apply();
    }
}
