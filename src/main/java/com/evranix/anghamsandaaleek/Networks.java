package com.evranix.anghamsandaaleek;

import android.content.Context;

/**
 * The network helper the player screen makes; it keeps the context it was made with.
 */
public class Networks {

	Context context;

	public Networks(Context context) {
		this.context = context;
	}
}
