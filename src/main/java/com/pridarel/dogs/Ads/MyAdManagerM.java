/*
 * Builds the game screen's ad views: a banner view and a full-screen view, each created new on
 * every call from the given activity, with no caching and no listener attached here.
 */
package com.pridarel.dogs.Ads;

import android.app.Activity;

import com.mobclix.android.sdk.MobclixFullScreenAdView;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

public class MyAdManagerM {
    //Game Mobclix Ad
    public static MobclixMMABannerXLAdView GetGameM(Activity AGame){
        MobclixMMABannerXLAdView adView = new MobclixMMABannerXLAdView(AGame);
        return adView;
    }
    //Game Mobclix Ad Full Screen
    public static MobclixFullScreenAdView getGameMFS(Activity AGame){
        MobclixFullScreenAdView fsAdView = new MobclixFullScreenAdView(AGame);
        return fsAdView;
    }
}
