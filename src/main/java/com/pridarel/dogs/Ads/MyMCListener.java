package com.pridarel.dogs.Ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.pridarel.dogs.Activities.GameActivity;
import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

/**
 * Keeps a banner view and its frame in step: both are shown on a successful load and hidden on a
 * failure.
 */
public class MyMCListener implements MobclixAdViewListener,MobclixAdView.Debug{
    private MobclixMMABannerXLAdView bnr;
    private FrameLayout flBnr;

    public MyMCListener(GameActivity AGame) {
        // The cast requires the activity's banner to be an XL banner view; any other type throws
        // ClassCastException.
        bnr=(MobclixMMABannerXLAdView)AGame.getBnrMC();
        flBnr=AGame.getFlMC();
        // A false result from a listener registration is only logged; construction carries on
        // either way.
        boolean res=bnr.addMobclixAdViewListener(this); //So that we can implement the callbacks below
        if (!res)       Log.d("puzzle","listenerMC not set!");
        else    Log.d("puzzle","listenerMC was set!");
        if (!bnr.addDebugListener(this))   Log.d("puzzle","debugMC not set!");
        else    Log.d("puzzle","debugMC was set!");
    }

    @Override //When an ad has been clicked
    public void onAdClick(MobclixAdView adView){
    }

    @Override
    public void onCustomAdTouchThrough(MobclixAdView adView, String string){
    }

    //Returns custom targeting parameters to pass to the Mobclix servers
    @Override 
    public String keywords(){
      return null; //we want no custom parameters sent with our ad request
    }

    @Override //Called when the ad did not load
    public void onFailedLoad(MobclixAdView adView, int errorCode){
      Log.d("puzzle","The ad request failed with error code: "+errorCode);
      // View.GONE collapses the frame, so a failed ad takes up no layout space.
      Hide();
    }

    @Override
    public boolean onOpenAllocationLoad(MobclixAdView adView, int openAllocationCode){
      Log.d("puzzle","The ad request returned open allocation code: "+openAllocationCode);
      // Returning false declines to handle any open allocation code.
      return false; //Do not attempt to process any open allocation code
    }

    @Override //Called when a request completes
    public void adRequestCompleted(MobclixAdView adView){
      Log.d("puzzle","Mobclix adRequestCompleted!");
    }

    @Override //Called when a request starts
    public void adRequestStarted(MobclixAdView adView){
      Log.d("puzzle","Mobclix adRequestStarted!");
    }

    @Override //Called when the ad successfully loaded
    public void onSuccessfulLoad(MobclixAdView adView){
      Log.v("puzzle","The ad request was successful!");
      Show();
    }

    //Returns query parameters to be used when making ad requests
    @Override
    public String query(){
      return null; //we want no custom parameters sent with our ad request
    }

    public void GetAd(){
        // Starts a new request; the result comes back through onSuccessfulLoad or onFailedLoad.
        bnr.getAd();
    }

    /**
     * The frame and the banner are always toggled together, so they never end up in different
     * visibility states.
     */
    public void Show(){
        flBnr.setVisibility(View.VISIBLE);
        bnr.setVisibility(View.VISIBLE);
    }

    public void Hide(){
        bnr.setVisibility(View.GONE);
        flBnr.setVisibility(View.GONE);
    }
}
