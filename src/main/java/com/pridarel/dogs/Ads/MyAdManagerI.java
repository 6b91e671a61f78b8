/*
 * Keeps one ad controller per screen: main, difficulty and game over. Each is built lazily on the
 * first get call, using the small or big placement ID depending on the display width, and the same
 * instance is returned after that. The matching Clear method destroys its ad and nulls the field,
 * so the next get builds a new controller and checks the width again.
 */
package com.pridarel.dogs.Ads;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.pad.android.iappad.AdController;

public class MyAdManagerI {
    private static final String diffIDsmall="DIFF_AD_ID_SMALL";
    private static final String diffIDbig="DIFF_AD_ID_BIG";
    private static final String mainIDsmall="MAIN_AD_ID_SMALL";
    private static final String mainIDbig="MAIN_AD_ID_BIG";
    private static final String gameOverIDsmall="GAME_OVER_AD_ID_SMALL";
    private static final String gameOverIDbig="GAME_OVER_AD_ID_BIG";

    /**
     * Static slots shared across callers, so a controller outlives the activity that built it
     * until its Clear method runs, and the width is not checked again while one is held.
     */
    private static AdController mainAC=null;
    private static AdController diffAC=null;
    private static AdController gameOverAC=null;

    /**
     * Displays narrower than 468 pixels get the small ID; e.g. a 320-pixel-wide screen picks the
     * small one and a 480-pixel-wide screen picks the big one.
     */
    private static boolean isSmall(Activity AGame){
        DisplayMetrics dm = new DisplayMetrics();
        AGame.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels<468;
    }

    private static AdController GetController(Activity AGame,String idSmall,String idBig){
        return new AdController(AGame, isSmall(AGame)? idSmall : idBig);
    }

    //Main Screen Ad
    public static AdController getMainAdController(Activity AGame){
        if (mainAC==null) mainAC= GetController(AGame,mainIDsmall,mainIDbig);
        return mainAC;
    }
    public static AdController getDiffAdController(Activity AGame){
        if (diffAC==null) diffAC= GetController(AGame,diffIDsmall,diffIDbig);
        return diffAC;
    }
    public static AdController getGameOverAdController(Activity AGame){
        if (gameOverAC==null) gameOverAC= GetController(AGame,gameOverIDsmall,gameOverIDbig);
        return gameOverAC;
    }
    /**
     * Safe to call when nothing is held; destroying the ad before nulling the field releases it
     * rather than just dropping the reference.
     */
    public static void ClearMainAC(){
        if (mainAC!=null){
            mainAC.destroyAd();
            mainAC=null;
        }
    }
    public static void ClearDiffAC(){
        if (diffAC!=null){
            diffAC.destroyAd();
            diffAC=null;
        }
    }
    public static void ClearGameOverAC(){
        if (gameOverAC!=null){
            gameOverAC.destroyAd();
            gameOverAC=null;
        }
    }
}
