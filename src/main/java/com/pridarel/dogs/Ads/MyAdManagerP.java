/*
 * Holds one shared Airpush instance, built lazily from the application context on the first
 * request and reused until ClearMainAP drops the reference, so the next call builds another.
 */
package com.pridarel.dogs.Ads;

import android.app.Activity;

import com.GINbEsVI.VcqBYmvC87539.Airpush;

public class MyAdManagerP {
    private static Airpush mainAP=null;

    //Main Screen Ad
    public static Airpush getMainAP(Activity AGame){
        if (mainAP==null){
            mainAP = new Airpush(AGame.getApplicationContext());
        }
        return mainAP;
    }
    public static void ClearMainAP(){
        if (mainAP!=null){
            mainAP=null;
        }
    }
}
