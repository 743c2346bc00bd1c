/*
 * Robolectric test of HomePage's menu. Each of six buttons must start FragmentHolder with its own
 * view id in the "num" extra. A holder built from that intent must then show the matching screen:
 * the first four ids put a fragment in R.id.container, and the last two start another activity.
 * For the first button only, back must start MainActivity and finish the holder.
 */
package com.prisazo.location.gps.numbertracker.finder.callblocker.caller;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;

import com.android.providers.contacts.ContactsProviderStandIn;
import com.drareria.mobilecalllocator.slidingmenu.*;
import com.drareria.mobilelocator.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Test
    public void eachMenuButtonOpensItsScreenAndBackOpensTheMenu() {
        // The in-memory contacts provider is registered under the contacts authority before any
        // screen is built, so contacts queries have a provider to answer them.
        Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY);
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        int[] ids = {R.id.caller_location, R.id.contacts, R.id.std_codes, R.id.isd_codes,
                R.id.call_blocker, R.id.settings};
        // This runs parallel to ids: entry i is the fragment class (i < 4) or the started activity
        // (i >= 4) expected for ids[i].
        Class<?>[] shown = {NumberLocatorFragment.class, ContactsFragment.class, STDCodesFragment.class,
                ISDCodesFragment.class, com.drareria.callblocker.MainActivity.class, SettingsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            Intent in = shadowOf(home).getNextStartedActivity();
            assertEquals(FragmentHolder.class.getName(), in.getComponent().getClassName());
            assertEquals(ids[i], in.getIntExtra("num", 0));
            Activity holder = Robolectric.buildActivity(FragmentHolder.class, in).setup().get();
            Object f = holder.getFragmentManager().findFragmentById(R.id.container);
            Intent next = shadowOf(holder).getNextStartedActivity();
            // Both f and next are read on each pass, but only the one chosen by i is compared.
            assertEquals(shown[i].getName(), i < 4 ? f.getClass().getName() : next.getComponent().getClassName());
            if (i == 0) {
                holder.onBackPressed();
                assertEquals(MainActivity.class.getName(),
                        shadowOf(holder).getNextStartedActivity().getComponent().getClassName());
                assertTrue(holder.isFinishing());
            }
        }
    }
}
