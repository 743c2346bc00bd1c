/*
 * Shows the starting intent's "number", "data" and "state" string extras in three text views. A
 * missing extra gives null, which setText displays as empty text.
 */
package com.drareria.mobilecalllocator.slidingmenu;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.R;

public class ContactInfo extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_info);
		((TextView) findViewById(R.id.info_number)).setText(getIntent().getStringExtra("number"));
		((TextView) findViewById(R.id.info_data)).setText(getIntent().getStringExtra("data"));
		((TextView) findViewById(R.id.info_state)).setText(getIntent().getStringExtra("state"));
	}
}
