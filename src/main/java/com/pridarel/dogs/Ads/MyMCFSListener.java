/*
 * Wraps a full-screen ad shown at the end of a game. The constructor builds the view and registers
 * this object as its listener, and FS requests and displays an ad. Whether the ad is dismissed or
 * fails to load, the game's finishGame(true) runs, so the game finishes in both cases; a
 * successful load or presentation only logs.
 */
package com.pridarel.dogs.Ads;

import android.util.Log;

import com.pridarel.dogs.Activities.GameActivity;
import com.mobclix.android.sdk.MobclixFullScreenAdView;
import com.mobclix.android.sdk.MobclixFullScreenAdViewListener;

public class MyMCFSListener implements MobclixFullScreenAdViewListener {
    GameActivity mGame;
    MobclixFullScreenAdView adView;

    public MyMCFSListener(GameActivity AGame){
        mGame = AGame;
        adView=MyAdManagerM.getGameMFS(AGame);
         adView.addMobclixAdViewListener(this);
    }

    @Override
    public void onDismissAd(MobclixFullScreenAdView fsAd) {
        Log.v("puzzle","The adFS request was dismissed!");
        mGame.finishGame(true);
    }

    @Override
    public String keywords() {
        // No custom keywords are sent with the request; query likewise returns none.
        return null;
    }

    @Override
    public void onFailedLoad(MobclixFullScreenAdView fsAd, int errorCode) {
        Log.d("puzzle","The adFS request failed with error code: "+errorCode);
        mGame.finishGame(true);
    }

    @Override
    public void onFinishLoad(MobclixFullScreenAdView fsAd) {
        Log.v("puzzle","The adFS request was successful!");
    }

    @Override
    public void onPresentAd(MobclixFullScreenAdView fsAd) {
        Log.v("puzzle","The adFS request was successful!");
    }

    @Override
    public String query() {
        return null;
    }

    public void FS(){
        Log.v("puzzle","adFS");
        // The result arrives later through the callbacks above, and those callbacks decide when
        // the game finishes.
        adView.requestAndDisplayAd();
    }
}
