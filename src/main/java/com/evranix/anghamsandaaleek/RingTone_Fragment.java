/*
 * Builds the ring list from PlayerConstants.listRings each time its view is created. Each ring
 * becomes a row map whose "title" and "time" keys feed the two text lines of the platform's
 * two-line item. A click passes the row position to Ringtone_Player_Activity as "Song_number", so
 * row order must match listRings order.
 */
package com.evranix.anghamsandaaleek;

import Utils.PlayerConstants;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import model.Ring;

/**
 * Lists the rings, title and time; a chosen row opens the player on it.
 */
public class RingTone_Fragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.ring_list, container, false);
		ListView listView_rings = (ListView) rootView.findViewById(R.id.listView_rings);

		// A snapshot: rings added to listRings later are not shown until the view is created
		// again.
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		for (Ring ring : PlayerConstants.listRings) {
			HashMap<String, String> row = new HashMap<String, String>();
			row.put("title", ring.getTitle());
			row.put("time", ring.getTime());
			rows.add(row);
		}
		listView_rings.setAdapter(new SimpleAdapter(getActivity(), rows,
				android.R.layout.simple_list_item_2, new String[] { "title", "time" },
				new int[] { android.R.id.text1, android.R.id.text2 }));
		listView_rings.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(), Ringtone_Player_Activity.class);
				// The position is an index into listRings, which holds because the rows were built
				// in that same order.
				intent.putExtra("Song_number", position);
				startActivity(intent);
			}
		});
		return rootView;
	}
}
