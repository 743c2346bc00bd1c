package com;

import android.app.Activity;
import android.os.Bundle;

import com.drareria.mobilecalllocator.slidingmenu.NumberLocatorFragment;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.R;

/** The number locator on its own, as the after-call panel's search button opens it. */
public class MainActivityCallLocater extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_holder);
		getFragmentManager().beginTransaction()
				.add(R.id.container, new NumberLocatorFragment()).commit();
	}
}
