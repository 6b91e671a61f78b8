/*
 * Responds to any broadcast it receives by asking the notify controller for that context to load a
 * notification.
 */
package com.pridarel.dogs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pridarel.dogs.Ads.MyAdManager;

public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		MyAdManager.getNotifyController(context).loadNotification();
	}
}
