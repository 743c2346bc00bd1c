/*
 * Acts as a host screen whose content depends on the integer "num" extra, which is compared
 * against view ids. Four of those ids add a matching fragment into the container. The call-blocker
 * and settings ids start another activity instead and leave this screen empty. Pressing back
 * starts the sliding-menu MainActivity, and the default back handling then finishes this screen.
 */
package com.prisazo.location.gps.numbertracker.finder.callblocker.caller;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import com.drareria.callblocker.MainActivity;
import com.drareria.mobilecalllocator.slidingmenu.ContactsFragment;
import com.drareria.mobilecalllocator.slidingmenu.ISDCodesFragment;
import com.drareria.mobilecalllocator.slidingmenu.NumberLocatorFragment;
import com.drareria.mobilecalllocator.slidingmenu.STDCodesFragment;
import com.drareria.mobilelocator.SettingsActivity;

public class FragmentHolder extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_holder);

        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing; Android resource ids are never 0, so no case
        // matches and nothing is shown.
        int buttonId = intent.getIntExtra("num",0);
        Fragment fragment = null;
        switch (buttonId){

            case R.id.caller_location :
                fragment = new NumberLocatorFragment();
                break;
            case R.id.contacts :
                fragment = new ContactsFragment();
                break;
            case R.id.std_codes :
                fragment = new STDCodesFragment();
                break;
            case R.id.isd_codes :
                fragment = new ISDCodesFragment();
                break;
            case R.id.call_blocker :
                Intent i2 = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i2);
                break;
            // This is the last case, so falling out of the switch is harmless; here and in the
            // call-blocker case fragment stays null.
            case R.id.settings:
                Intent myIntent = new Intent(getApplicationContext(), SettingsActivity.class);
                startActivity(myIntent);
        }
        // Only the four fragment cases get past this check.
        if (fragment != null) {
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.container, fragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Fully qualified because the call-blocker MainActivity is already imported under the same
        // simple name; this targets the sliding-menu one.
        Intent intent = new Intent(getApplicationContext(), com.drareria.mobilecalllocator.slidingmenu.MainActivity.class);
        startActivity(intent);
        super.onBackPressed();
    }
}
