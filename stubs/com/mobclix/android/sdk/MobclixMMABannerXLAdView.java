/* Stand-in for the banner and full-screen ad SDK, which no registry serves: there is no ad network here, so every request fails. */
package com.mobclix.android.sdk;

import android.app.Activity;

public class MobclixMMABannerXLAdView extends MobclixAdView {
	public MobclixMMABannerXLAdView(Activity pActivity) {
		super(pActivity);
	}
}
