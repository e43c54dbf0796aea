/*
 * Search activity that closes itself every time it is paused.
 */
package com.dravirio.home.search;

public final class HomeSearchActivity extends SearchActivity {

	@Override
	public void onPause() {
		super.onPause();
        finish();
	}
}
