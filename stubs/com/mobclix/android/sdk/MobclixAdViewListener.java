/* Stand-in for the banner and full-screen ad SDK, which no registry serves: there is no ad network here, so every request fails. */
package com.mobclix.android.sdk;

public interface MobclixAdViewListener {
	public void onSuccessfulLoad(MobclixAdView pAdView);
	public void onFailedLoad(MobclixAdView pAdView, int pErrorCode);
	public void onAdClick(MobclixAdView pAdView);
	public void onCustomAdTouchThrough(MobclixAdView pAdView, String pString);
	public boolean onOpenAllocationLoad(MobclixAdView pAdView, int pOpenAllocationCode);
	public String keywords();
	public String query();
}
