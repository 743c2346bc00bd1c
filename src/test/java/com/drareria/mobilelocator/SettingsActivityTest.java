/*
 * Checks SettingsActivity's switches and photo-size bar against two views: the example overlay in
 * its data-bound layout, and the separate DummyBinding layout. open builds the activity and
 * recovers ActivityMainBinding from the content view's first child, and look encodes an overlay's
 * state as a single string. The settings are expected to persist, since reopening the activity or
 * creating a new Preferences shows the values chosen before.
 */
package com.drareria.mobilelocator;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.Preferences;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.databinding.ActivityMainBinding;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.databinding.DummyBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private SettingsActivity act;

    /**
     * Each call builds a new activity, so a second call shows what was stored rather than what was
     * last on screen.
     */
    private ActivityMainBinding open() {
        act = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ViewGroup c = act.findViewById(android.R.id.content);
        return DataBindingUtil.getBinding(c.getChildAt(0));
    }

    // name, groups, box and separator visibility, box gravity, photo px (48dp + size * 8dp, mdpi)
    private String look(LinearLayout overlay) {
        // The overlay's first child is a row holding the photo and, at index 1, the box with the
        // name and groups; the overlay's second child is the separator. Visibility 0 is
        // View.VISIBLE and 8 is View.GONE.
        ViewGroup row = (ViewGroup) overlay.getChildAt(0), box = (ViewGroup) row.getChildAt(1);
        return box.getChildAt(0).getVisibility() + " " + box.getChildAt(1).getVisibility() + " "
                + box.getVisibility() + " " + overlay.getChildAt(1).getVisibility() + " "
                + ((LinearLayout) box).getGravity() + " " + row.getChildAt(0).getLayoutParams().width;
    }

    @Test
    public void switchesAndBarAreSavedAndExampleFollows() {
        ActivityMainBinding b = open();
        assertEquals("Contact name", b.example.name.getText().toString());
        // The defaults show everything, with a photo width of 80 px, which by the rule above is
        // size 4: 48 + 4 * 8.
        assertEquals("0 0 0 0 8388627 80", look(b.example.overlay));
        b.verticalOrientation.performClick();
        b.showName.performClick();
        // Size 7 gives 48 + 7 * 8 = 104 px. executePendingBindings applies the changes to the
        // example now instead of on the next frame.
        b.photoSize.setProgress(7);
        b.executePendingBindings();
        assertEquals("8 0 0 0 17 104", look(b.example.overlay));
        b = open();
        assertTrue(b.verticalOrientation.isChecked());
        assertFalse(b.showName.isChecked());
        assertEquals(7, b.photoSize.getProgress());
        assertEquals("8 0 0 0 17 104", look(b.example.overlay));
    }

    @Test
    public void overlayAndDummyFollowEachSetting() {
        ActivityMainBinding b = open();
        DummyBinding d = DummyBinding.inflate(LayoutInflater.from(act), null, false);
        b.showGroups.performClick();
        b.onlyIfPhotoExists.performClick();
        b.photoSize.setProgress(0);
        // At size 0 the photo is 48 px. The three rounds each toggle one switch. First, turning
        // groups off hides only the groups. Next, turning the name off too hides the box and the
        // separator as well. Finally, groups come back, showing the box with the groups only.
        String[] want = {"0 8 0 0 8388627 48", "8 8 8 8 8388627 48", "8 0 0 0 8388627 48"};
        for (int i = 0; i < 3; i++) {
            if (i == 1) b.showName.performClick();
            if (i == 2) b.showGroups.performClick();
            b.executePendingBindings();
            // The dummy reads a fresh Preferences each round, so it reflects the stored values
            // rather than anything held by the settings binding.
            d.setPreferences(new Preferences(act));
            d.executePendingBindings();
            assertEquals(want[i], look(b.example.overlay));
            assertEquals(want[i], look(d.overlay));
        }
        assertTrue(new Preferences(act).isOnlyIfPhotoExists());
        assertFalse(new Preferences(act).isShowName());
    }
}
