/*
 * Decides when to prompt for a rating, and stores the rating flags and the last prompt time in the
 * "gameTime" preferences file. needShowRate combines the played-games count and the install time
 * from MyGameTime with the last-asked timestamp. Calling UpdateLastAskedRate after a prompt
 * restarts the one-day wait.
 */
package com.pridarel.dogs.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pridarel.dogs.Game.MyGameTime;

public class MyRates {
	public static final String cRated = "gameRated";
	public static final String cLiked = "gameLiked";
	public static final String cPlused = "gamePlused";
	private static final String cLastAskedRate = "lastAskedRate";
	
	private static final int waitDays = 0;
	private static final int askPeriodDays = 1;
	
	/**
	 * Counts whole elapsed days, wrapped modulo 365: 400 days becomes 35, so a gap of a year or
	 * more can read as fewer days.
	 */
	private static int daysFromMillis(long millis) {
		return (int) ((millis / (24 * 60 * 60 * 1000)) % 365);
	}
	public static boolean needShowRate(Context mContext) {
		// Once SetRated has stored true, this returns false and no prompt is shown again.
		if (GetRated(mContext)) return false;
		
		int gCnt = MyGameTime.GetGamesCnt(mContext);
		long tInstall = MyGameTime.GetInstalled(mContext);
		long tLastAsked =  GetLastAskedRate(mContext);
		
		long tNow = System.currentTimeMillis();
		
		long tInstalledDays = daysFromMillis(tNow - tInstall);
		// A missing timestamp reads as 0, which makes this the days since the epoch; that is why
		// the return checks tLastAsked == 0 separately.
		long tAskedDays = daysFromMillis(tNow - tLastAsked);
		
		
		// With waitDays 0, the install term holds for any elapsed time that is not negative. With
		// askPeriodDays 1, a prompt needs a full day since the last one: 23 hours later gives 0
		// days and false.
		return (gCnt > 0) // поиграли
				&& (tInstalledDays >= waitDays) // поставили
				&& ((tLastAsked == 0) || (tAskedDays >= askPeriodDays));}
	
	public static long GetLastAskedRate(Context mContext) {
		SharedPreferences sPref = mContext.getSharedPreferences("gameTime", Context.MODE_PRIVATE);
		return sPref.getLong(cLastAskedRate, 0);
	}
	
	public static void UpdateLastAskedRate(Context mContext) {
		SharedPreferences sPref = mContext.getSharedPreferences("gameTime", Context.MODE_PRIVATE);
		SharedPreferences.Editor sEdit = sPref.edit();
		
		sEdit.putLong(cLastAskedRate, System.currentTimeMillis());
		sEdit.commit();
	}
	
	public static boolean GetRated(Context mContext) {
		SharedPreferences sPref = mContext.getSharedPreferences("gameTime", Context.MODE_PRIVATE);
		return sPref.getBoolean(cRated, false);
	}

	public static boolean GetLiked(Context mContext) {
		SharedPreferences sPref = mContext.getSharedPreferences("gameTime", Context.MODE_PRIVATE);
		return sPref.getBoolean(cLiked, false);
	}
	
	public static boolean GetPlused(Context mContext) {
		SharedPreferences sPref = mContext.getSharedPreferences("gameTime", Context.MODE_PRIVATE);
		return sPref.getBoolean(cPlused, false);
	}
	
	/**
	 * The three flags can only be set true here; nothing in this class clears them.
	 */
	public static void SetRated(Context mContext) {
		SharedPreferences sPref = mContext.getSharedPreferences("gameTime", Context.MODE_PRIVATE);
		SharedPreferences.Editor sEdit = sPref.edit();
		
		sEdit.putBoolean(cRated, true);
		sEdit.commit();
	}

	public static void SetLiked(Context mContext) {
		SharedPreferences sPref = mContext.getSharedPreferences("gameTime", Context.MODE_PRIVATE);
		SharedPreferences.Editor sEdit = sPref.edit();
		
		sEdit.putBoolean(cLiked, true);
		sEdit.commit();
	}

	public static void SetPlused(Context mContext) {
		SharedPreferences sPref = mContext.getSharedPreferences("gameTime", Context.MODE_PRIVATE);
		SharedPreferences.Editor sEdit = sPref.edit();
		
		sEdit.putBoolean(cPlused, true);
		sEdit.commit();
	}
}
