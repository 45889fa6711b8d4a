/*
 * Stand-in for Google Play services' AdRequest, which is not served: a plain request with no
 * targeting.
 */
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
