/*
 * Looks up the operator and location of a typed number. locate splits the number into a country
 * code and a four-digit series, queries DBAdapters, and fills two text views. The map button sends
 * whatever the location view currently holds to MapActivity as "region". The database helper is
 * created and opened on the first lookup that has a usable length, and is then kept in ad.
 */
package com.drareria.mobilecalllocator.slidingmenu;

import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.drareria.mobilelocator.DBAdapters;
import com.drareria.mobilelocator.MapActivity;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.R;

public class NumberLocatorFragment extends Fragment {
	EditText number;
	TextView operator, location;
	/**
	 * Null until the first lookup with a usable length; reused for every lookup after that.
	 */
	DBAdapters ad;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_number_locator, container, false);
		number = (EditText) rootView.findViewById(R.id.locator_number);
		operator = (TextView) rootView.findViewById(R.id.locator_operator);
		location = (TextView) rootView.findViewById(R.id.locator_location);

		rootView.findViewById(R.id.locate).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				locate(number.getText().toString().trim());
			}
		});
		rootView.findViewById(R.id.show_map).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getActivity(), MapActivity.class);
				// Sends the text on screen: "Unknown" after a miss, or empty after a number of the
				// wrong length.
				i.putExtra("region", location.getText().toString());
				startActivity(i);
			}
		});
		return rootView;
	}

	// Split as Outgoing does: "+919876543210", "919876543210" and "9876543210" all give code "91"
	// and series "9876". Other lengths have no series to look up.
	void locate(String num) {
		// Only lengths 10, 12 and 13 are split. For example, "98765" leaves series null.
		String code = null, series = null;
		if (num.length() == 13) {
			code = num.substring(1, 3);
			series = num.substring(3, 7);
		} else if (num.length() == 12) {
			code = num.substring(0, 2);
			series = num.substring(2, 6);
		} else if (num.length() == 10) {
			code = "91";
			series = num.substring(0, 4);
		}
		// With no series, nothing is queried, and the location is cleared so the map button gets
		// empty text.
		if (series == null) {
			operator.setText(R.string.locator_nothing_found);
			location.setText("");
			return;
		}
		if (ad == null) {
			ad = new DBAdapters(getActivity());
			// createDatabase makes sure the table exists, building it from the asset if needed,
			// before open takes a readable handle.
			ad.createDatabase();
			ad.open();
		}
		Cursor c = ad.get_details(series, code);
		// In DBAdapters' column order, index 3 is the operator and index 4 the location.
		if (c.moveToFirst()) {
			operator.setText(c.getString(3));
			location.setText(c.getString(4));
		} else {
			operator.setText("Unknown");
			location.setText("Unknown");
		}
		c.close();
	}
}
