/*
 * Gives six menu buttons one shared click handler. A click starts FragmentHolder with the clicked
 * view's resource id as the int extra "num".
 */
package com.prisazo.location.gps.numbertracker.finder.callblocker.caller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The menu. Every button opens FragmentHolder, which picks its screen from the clicked id.
 */
public class HomePage extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		int[] ids = { R.id.caller_location, R.id.contacts, R.id.std_codes,
				R.id.isd_codes, R.id.call_blocker, R.id.settings };
		// If activity_home lacks any of these ids, findViewById returns null and
		// setOnClickListener throws.
		for (int id : ids) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(this, FragmentHolder.class);
		// The extra holds the resource id itself, not a position in the ids array.
		i.putExtra("num", v.getId());
		startActivity(i);
	}
}
