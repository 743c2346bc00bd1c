/*
 * Shows each city with its STD code as one "city - code" line in a plain ListView built in code,
 * pairing the two string arrays by index.
 */
package com.drareria.mobilecalllocator.slidingmenu;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.R;

/** Indian cities with their STD codes, from the std_cities and std_city_codes arrays. */
public class STDCodesFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		String[] cities = getResources().getStringArray(R.array.std_cities);
		String[] codes = getResources().getStringArray(R.array.std_city_codes);
		String[] rows = new String[cities.length];
		// The length comes from std_cities, so std_city_codes needs at least as many entries. For
		// example, city "X" with code "11" becomes "X - 11".
		for (int i = 0; i < rows.length; i++) {
			rows[i] = cities[i] + " - " + codes[i];
		}
		ListView list = new ListView(getActivity());
		list.setAdapter(new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_list_item_1, rows));
		return list;
	}
}
