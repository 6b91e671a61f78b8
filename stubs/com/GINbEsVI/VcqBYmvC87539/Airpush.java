/* Stand-in for the push and smart wall ad SDK, which no registry serves: there is no ad network here, so no ad ever loads. */
package com.GINbEsVI.VcqBYmvC87539;

import android.content.Context;
import android.util.Log;

public class Airpush {
	public Airpush(Context pContext) {
	}

	public void startPushNotification(boolean pTestMode) {
		Log.i("Airpush", "push notification ad asked for; no ad network here");
	}

	public void startIconAd() {
		Log.i("Airpush", "icon ad asked for; no ad network here");
	}

	public void startSmartWallAd() {
		Log.i("Airpush", "smart wall ad asked for; no ad network here");
	}
}
