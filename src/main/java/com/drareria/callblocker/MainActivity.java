/*
 * Backs the call blocker screen with DatabaseClass. onCreate opens the table once, copies every
 * row into list as ListModel objects, and BlockAdapter draws from list, so the table and list have
 * to be changed together. Adding a number writes a row and appends it to list. Toggling a row's
 * box updates its model and then rewrites both flags for that number. The block-all switch stores
 * "isenabled" in the "call_setings" file on each change.
 */
package com.drareria.callblocker;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.R;

import java.util.ArrayList;

/**
 * Call blocker screen: adds numbers with message and call flags, lists them with their flags, and
 * holds the "Block all calls" switch that PhoneCallReceiver reads as "isenabled".
 */
public class MainActivity extends Activity {
	/**
	 * Opened in onCreate and closed in onDestroy; every insert and update made while the screen
	 * lives goes through it.
	 */
	DatabaseClass dc;
	/**
	 * In-memory copy of the table in _id order, which the adapter reads; any addition must go to
	 * both this list and the table.
	 */
	ArrayList<ListModel> list = new ArrayList<ListModel>();
	BlockAdapter adapter;
	EditText number;
	CheckBox msg, call;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_call_blocker);

		// Mode 0 is MODE_PRIVATE. The file name is spelled "call_setings", and the tests read
		// "isenabled" under that exact name.
		final SharedPreferences sp = getSharedPreferences("call_setings", 0);
		Switch all = (Switch) findViewById(R.id.cb_block_all);
		// Set before the listener is attached, so restoring the saved state writes nothing back.
		all.setChecked(sp.getBoolean("isenabled", false));
		all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton b, boolean isChecked) {
				// commit writes synchronously, so the flag is already stored when the switch event
				// returns.
				sp.edit().putBoolean("isenabled", isChecked).commit();
			}
		});

		dc = new DatabaseClass(this);
		dc.open();
		Cursor c = dc.getData();
		String[] col = dc.columnName();
		// Rows come ordered by _id, so list keeps insertion order. A flag counts as true only when
		// it equals "1".
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			list.add(new ListModel(c.getString(c.getColumnIndex(col[0])),
					"1".equals(c.getString(c.getColumnIndex(col[1]))),
					"1".equals(c.getString(c.getColumnIndex(col[2])))));
		}
		c.close();
		adapter = new BlockAdapter();
		((ListView) findViewById(R.id.cb_list)).setAdapter(adapter);

		number = (EditText) findViewById(R.id.cb_number);
		msg = (CheckBox) findViewById(R.id.cb_msg);
		call = (CheckBox) findViewById(R.id.cb_call);
		((Button) findViewById(R.id.cb_add)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// trim drops surrounding blanks: "  " becomes empty and is rejected, and "
				// +919810012345 " is stored without its spaces.
				String n = number.getText().toString().trim();
				if (n.length() == 0)
					return;
				// A number that is already listed is not checked for, so adding it twice gives two
				// rows, and a later update then rewrites both of them.
				dc.insert(n, flag(msg.isChecked()), flag(call.isChecked()));
				list.add(new ListModel(n, msg.isChecked(), call.isChecked()));
				adapter.notifyDataSetChanged();
				number.setText("");
			}
		});
	}

	/**
	 * Converts a box state to the text the table stores: true becomes "1" and false becomes "0".
	 */
	static String flag(boolean b) {
		return b ? "1" : "0";
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the database handle that onCreate opened.
		dc.close();
	}

	/** One row per blocked number; toggling a box saves both flags of that number. */
	class BlockAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position serves as the id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh row each time, so no listener of a recycled row fires on setChecked.
			View v = getLayoutInflater().inflate(R.layout.call_blocker_item, parent, false);
			// Both listeners capture m, so a toggle changes the same ListModel that list holds,
			// and later getView calls read the new state.
			final ListModel m = list.get(position);
			((TextView) v.findViewById(R.id.cb_item_number)).setText(m.getNumber());
			CheckBox msgBox = (CheckBox) v.findViewById(R.id.cb_item_msg);
			CheckBox callBox = (CheckBox) v.findViewById(R.id.cb_item_call);
			// setChecked runs before the listeners are attached, so drawing a row never writes to
			// the table.
			msgBox.setChecked(m.getMsg());
			callBox.setChecked(m.getCall());
			msgBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton b, boolean isChecked) {
					m.setMsg(isChecked);
					// Writes both flags, taking the untouched one from m. For example, with msg
					// off and call on, ticking msg stores "1","1".
					dc.update(m.getNumber(), flag(m.getMsg()), flag(m.getCall()));
				}
			});
			callBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton b, boolean isChecked) {
					m.setCall(isChecked);
					dc.update(m.getNumber(), flag(m.getMsg()), flag(m.getCall()));
				}
			});
			return v;
		}
	}
}
