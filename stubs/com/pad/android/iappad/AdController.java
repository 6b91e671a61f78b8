/* Stand-in for the in-app ad SDK, which no registry serves: there is no ad network here, so no ad ever loads. */
package com.pad.android.iappad;

import android.app.Activity;
import android.util.Log;

public class AdController {
	private final String mAdId;

	public AdController(Activity pActivity, String pAdId) {
		mAdId = pAdId;
	}

	public void loadAd() {
		Log.i("AdController", "ad " + mAdId + " asked for; no ad network here");
	}

	public void pauseAd() {
	}

	public void resumeAd() {
	}

	public void destroyAd() {
	}
}
