/*
 * Shows the fragment from GallaryActivity.newInstance() filling the window's content area.
 */
package activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.evranix.anghamsandaaleek.GallaryActivity;

/**
 * The gallery screen: hosts GallaryActivity.
 */
public class UnfoldableDetailsActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only on first creation: after recreation the fragment manager restores the earlier
		// fragment, and adding another would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, GallaryActivity.newInstance()).commit();
		}
	}
}
