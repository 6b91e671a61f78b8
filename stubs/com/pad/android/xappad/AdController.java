/* Stand-in for the notification and icon ad SDK, which no registry serves: there is no ad network here, so no ad ever loads. */
package com.pad.android.xappad;

import android.content.Context;
import android.util.Log;

public class AdController {
	private final String mAdId;

	public AdController(Context pContext, String pAdId) {
		mAdId = pAdId;
	}

	public void loadNotification() {
		Log.i("AdController", "notification ad " + mAdId + " asked for; no ad network here");
	}

	public void loadIcon() {
		Log.i("AdController", "icon ad " + mAdId + " asked for; no ad network here");
	}
}
