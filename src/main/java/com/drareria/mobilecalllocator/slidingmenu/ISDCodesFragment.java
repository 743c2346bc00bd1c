/*
 * Builds one Cdata per country from four parallel string arrays, read at the same index, and lists
 * them in a ListView created in code. Each row inflates isd_list_item only when no recycled view
 * is offered. The flag drawable is found at runtime by the name taken from isd_flags.
 */
package com.drareria.mobilecalllocator.slidingmenu;

import android.app.Fragment;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.R;

import java.util.ArrayList;

/** Countries with ISO and dialling codes and a flag, from the isd_* arrays. */
public class ISDCodesFragment extends Fragment {

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final Resources res = getResources();
		String[] country = res.getStringArray(R.array.isd_countries);
		String[] iso = res.getStringArray(R.array.isd_iso);
		String[] code = res.getStringArray(R.array.isd_codes);
		String[] flag = res.getStringArray(R.array.isd_flags);
		ArrayList<Cdata> data = new ArrayList<Cdata>();
		// The arrays are paired by index, so isd_iso, isd_codes and isd_flags need at least as
		// many entries as isd_countries, or the loop throws.
		for (int i = 0; i < country.length; i++) {
			data.add(new Cdata(country[i], iso[i], code[i], flag[i]));
		}
		ListView list = new ListView(getActivity());
		// Resource id 0 is passed because getView is overridden and inflates its own row layout.
		list.setAdapter(new ArrayAdapter<Cdata>(getActivity(), 0, data) {
			@Override
			public View getView(int position, View v, ViewGroup parent) {
				// A recycled row keeps its old views, but every field is set below, so no earlier
				// value survives.
				if (v == null) {
					v = inflater.inflate(R.layout.isd_list_item, parent, false);
				}
				// getIdentifier turns the flag name into a drawable id at runtime and gives 0 when
				// no drawable has that name.
				Cdata d = getItem(position);
				((ImageView) v.findViewById(R.id.isd_flag)).setImageResource(res.getIdentifier(
						d.getcimage(), "drawable", getActivity().getPackageName()));
				((TextView) v.findViewById(R.id.isd_country)).setText(d.getCountry());
				((TextView) v.findViewById(R.id.isd_iso)).setText(d.getIsocode());
				((TextView) v.findViewById(R.id.isd_code)).setText(d.getCcode());
				return v;
			}
		});
		return list;
	}
}
