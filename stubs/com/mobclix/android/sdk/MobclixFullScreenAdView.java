/* Stand-in for the banner and full-screen ad SDK, which no registry serves: there is no ad network here, so every request fails. */
package com.mobclix.android.sdk;

import android.app.Activity;

import java.util.ArrayList;

public class MobclixFullScreenAdView {
	private final ArrayList<MobclixFullScreenAdViewListener> mListeners = new ArrayList<MobclixFullScreenAdViewListener>();

	public MobclixFullScreenAdView(Activity pActivity) {
	}

	public boolean addMobclixAdViewListener(MobclixFullScreenAdViewListener pListener) {
		return mListeners.add(pListener);
	}

	/** Reports the request as failed, as there is no ad to give. */
	public void requestAndDisplayAd() {
		for (MobclixFullScreenAdViewListener listener : mListeners) listener.onFailedLoad(this, MobclixAdView.NO_AD);
	}
}
