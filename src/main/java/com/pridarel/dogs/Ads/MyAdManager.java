/*
 * Returns a new AdController on every call, one for the notification placement and one for the
 * icon placement, each built from the given context and that placement's fixed ID string, with no
 * caching.
 */
package com.pridarel.dogs.Ads;

import android.content.Context;

import com.pad.android.xappad.AdController;

public class MyAdManager {
    private static final String notifyID="NOTIFY_AD_ID";
    private static final String iconID="ICON_AD_ID";

    public static AdController getNotifyController(Context ctx){
        return new AdController(ctx, notifyID);
    }
    public static AdController getIconController(Context ctx){
        return new AdController(ctx, iconID);
    }
}
