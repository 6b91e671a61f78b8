/* Stand-in for the banner and full-screen ad SDK, which no registry serves: there is no ad network here, so every request fails. */
package com.mobclix.android.sdk;

public interface MobclixFullScreenAdViewListener {
	public void onFinishLoad(MobclixFullScreenAdView pAdView);
	public void onFailedLoad(MobclixFullScreenAdView pAdView, int pErrorCode);
	public void onPresentAd(MobclixFullScreenAdView pAdView);
	public void onDismissAd(MobclixFullScreenAdView pAdView);
	public String keywords();
	public String query();
}
