/* Stand-in for the banner and full-screen ad SDK, which no registry serves: there is no ad network here, so every request fails. */
package com.mobclix.android.sdk;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public class MobclixAdView extends View {
	/** The error code of a request that no ad answered. */
	public static final int NO_AD = -1;

	private final ArrayList<MobclixAdViewListener> mListeners = new ArrayList<MobclixAdViewListener>();
	private final ArrayList<Debug> mDebugListeners = new ArrayList<Debug>();

	public MobclixAdView(Context pContext) {
		super(pContext);
	}

	public boolean addMobclixAdViewListener(MobclixAdViewListener pListener) {
		return mListeners.add(pListener);
	}

	public boolean addDebugListener(Debug pListener) {
		return mDebugListeners.add(pListener);
	}

	/** Reports the request as failed, as there is no ad to give. */
	public void getAd() {
		for (Debug debug : mDebugListeners) debug.adRequestStarted(this);
		for (MobclixAdViewListener listener : mListeners) listener.onFailedLoad(this, NO_AD);
		for (Debug debug : mDebugListeners) debug.adRequestCompleted(this);
	}

	public interface Debug {
		public void adRequestStarted(MobclixAdView pAdView);
		public void adRequestCompleted(MobclixAdView pAdView);
	}
}
