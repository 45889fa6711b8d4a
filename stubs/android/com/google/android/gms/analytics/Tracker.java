/*
 * Stand-in for Google Play services' analytics Tracker, which is not served: it logs each hit with
 * the screen it was sent from, and sends nothing.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

	private final String trackingId;
	private String screenName;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit) {
		Log.i("Tracker", trackingId + " " + screenName + " " + hit);
	}

	public void enableAdvertisingIdCollection(boolean enabled) {
		Log.i("Tracker", trackingId + " advertising id collection " + enabled);
	}
}
