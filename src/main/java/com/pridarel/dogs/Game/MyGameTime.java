/*
 * Keeps play statistics in the private preferences file named by cTime: elapsed time of the
 * current game, total play time, a count of games, a first-seen timestamp, and, for each level and
 * difficulty, a list of the shortest game times. Callers add time with AddGameTime during play and
 * reset the current game with ClearGameTime. UpdateBestTime reads the current game time, so it has
 * to run before the next ClearGameTime. The getters turn negative stored values into 0 and write
 * the 0 back, and two helpers format millisecond durations as text.
 */
package com.pridarel.dogs.Game;

import android.content.Context;
import android.content.SharedPreferences;

import com.pridarel.dogs.MyOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TimeZone;

public class MyGameTime {

	/**
	 * Name of the preferences file; every key used below lives in it.
	 */
	public static final String cTime = "gameTime";
	private static final String cTimeGame = "TimeGame";
	private static final String cTimeAll = "TimeAll";
	private static final String cGames = "GamesCnt";
	private static final String cInstalled = "gameInstalled";

	public static void ClearGameTime(Context mContext) {
		SharedPreferences sPref;
		sPref = mContext.getSharedPreferences(cTime, Context.MODE_PRIVATE);
		SharedPreferences.Editor sEdit = sPref.edit();
		sEdit.putLong(cTimeGame, 0);
		sEdit.commit();
	}

	/**
	 * Adds ATime to both the current-game and total counters in one commit, treating stored
	 * negatives as 0; e.g. stored 5000 and 20000 plus 1000 become 6000 and 21000.
	 */
	public static void AddGameTime(Context mContext, long ATime) {
		long tThis = 0;
		// Get from preferences
		SharedPreferences sPref = mContext.getSharedPreferences(cTime,
				Context.MODE_PRIVATE);
		tThis = sPref.getLong(cTimeGame, 0);
		if (tThis < 0)
			tThis = 0;
		// All game time
		long tAll = 0;
		tAll = sPref.getLong(cTimeAll, 0);
		if (tAll < 0)
			tAll = 0;
		// Save
		SharedPreferences.Editor sEdit = sPref.edit();
		sEdit.putLong(cTimeGame, tThis + ATime);
		sEdit.putLong(cTimeAll, tAll + ATime);
		sEdit.commit();
	}

	public static long GetGameTime(Context mContext) {
		long res = 0;
		SharedPreferences sPref = mContext.getSharedPreferences(cTime,
				Context.MODE_PRIVATE);
		res = sPref.getLong(cTimeGame, 0);
		// A negative stored value is repaired in storage as well as in the returned result.
		if (res < 0) {
			res = 0;
			SharedPreferences.Editor sEdit = sPref.edit();
			sEdit.putLong(cTimeGame, 0);
			sEdit.commit();
		}
		return res;
	}

	public static int GetGamesCnt(Context mContext) {
		int res = 0;
		SharedPreferences sPref = mContext.getSharedPreferences(cTime,
				Context.MODE_PRIVATE);
		res = sPref.getInt(cGames, 0);
		if (res < 0) {
			res = 0;
			SharedPreferences.Editor sEdit = sPref.edit();
			sEdit.putInt(cGames, 0);
			sEdit.commit();
		}
		return res;
	}

	public static void IncGamesCnt(Context mContext) {
		// Goes through GetGamesCnt so a negative stored count restarts from 0 before the
		// increment.
		int gCnt = GetGamesCnt(mContext);
		gCnt++;
		SharedPreferences sPref = mContext.getSharedPreferences(cTime,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor sEdit = sPref.edit();
		sEdit.putInt(cGames, gCnt);
		sEdit.commit();
	}

	public static long GetAllTime(Context mContext) {
		long res = 0;
		SharedPreferences sPref = mContext.getSharedPreferences(cTime,
				Context.MODE_PRIVATE);
		res = sPref.getLong(cTimeAll, 0);
		if (res < 0) {
			res = 0;
			SharedPreferences.Editor sEdit = sPref.edit();
			sEdit.putLong(cTimeAll, 0);
			sEdit.commit();
		}
		return res;
	}

	public static long GetInstalled(Context mContext) {
		long res = 0;
		SharedPreferences sPref = mContext.getSharedPreferences(cTime,
				Context.MODE_PRIVATE);
		res = sPref.getLong(cInstalled, 0);
		// Zero or negative means not yet recorded: the current clock is stored, so later calls
		// return this first timestamp.
		if (res <= 0) {
			res = System.currentTimeMillis();
			SharedPreferences.Editor sEdit = sPref.edit();
			sEdit.putLong(cInstalled, res);
			sEdit.commit();
		}
		return res;
	}

	/**
	 * One key per slot, e.g. level 2, difficulty 1, slot 0 gives bt_L2_D1_0.
	 */
	private static String getKeyBT(int AIdx, int ALevel, int ADiff) {
		return "bt_L" + ALevel + "_D" + ADiff + "_" + AIdx;
	}

	public static void UpdateBestTime(Context mContext, int ALevel, int ADiff) {
		long tThis = 0;
		// **** Get from preferences
		SharedPreferences sPref = mContext.getSharedPreferences(cTime,
				Context.MODE_PRIVATE);
		// Read raw: unlike GetGameTime, a negative value is not cleared here, and the loop below
		// skips any value that is not positive.
		tThis = sPref.getLong(cTimeGame, 0);
		// **** Get Best records
		long[] tRecords = GetBestTime(mContext, ALevel, ADiff);
		// **** Update records
		tRecords[MyOptions.bestRes] = tThis;
		Arrays.sort(tRecords);
		// **** Store records
		SharedPreferences.Editor sEdit = sPref.edit();
		int j = 0;
		// Writes only positive values into slots 0 upward and stops after bestRes of them, so when
		// every slot is full the longest candidate is dropped; in the example 40000, 50000 and
		// 55000 fill slots 0 to 2.
		for (int i = 0; i < tRecords.length; i++) {
			if (tRecords[i] > 0) {
				sEdit.putLong(getKeyBT(j, ALevel, ADiff), tRecords[i]);
				j++;
				if (j == MyOptions.bestRes)
					break;
			}
		}
		sEdit.commit();
	}

	public static long[] GetBestTime(Context mContext, int ALevel, int ADiff) {
		// Get preferences
		SharedPreferences sPref = mContext.getSharedPreferences(cTime,
				Context.MODE_PRIVATE);
		// One element longer than the stored list; slots without a stored key read as 0, and the
		// last slot stays 0 for UpdateBestTime to fill.
		long[] m = new long[MyOptions.bestRes + 1];
		for (int i = 0; i < MyOptions.bestRes; i++) {
			m[i] = sPref.getLong(getKeyBT(i, ALevel, ADiff), 0);
		}
		m[MyOptions.bestRes] = 0;
		return m;
	}

	public static String FormatTime(long millis) {
		// Splits the duration into units, each taken modulo the next larger one; the year divisor
		// is a long, and a year counts as 365 days.
		int seconds = (int) (millis / 1000) % 60;
		int minutes = (int) ((millis / (1000 * 60)) % 60);
		int hours = (int) ((millis / (1000 * 60 * 60)) % 24);
		int days = (int) ((millis) / (86400000) % 365);
		int years = (int) ((millis) / (86400000L * 365));
		ArrayList<String> timeArray = new ArrayList<String>();
		if (years > 0)
			timeArray.add(String.valueOf(years) + "y");
		if (days > 0)
			timeArray.add(String.valueOf(days) + "d");
		if (hours > 0)
			timeArray.add(String.valueOf(hours) + "h");
		if (minutes > 0)
			timeArray.add(String.valueOf(minutes) + "min");
		if (seconds > 0)
			timeArray.add(String.valueOf(seconds) + "sec");
		// Nonzero units are joined with commas, e.g. 3723000 ms gives 1h, 2min, 3sec; under one
		// second no unit is added and the result falls back to 0 sec.
		String time = "";
		for (int i = 0; i < timeArray.size(); i++) {
			time += timeArray.get(i);
			if (i != (timeArray.size() - 1))
				time += ", ";
		}
		if (time == "")
			time = "0 sec";
		return time;
	}

	public static String FormatGameTime(long millis) {
		// GMT keeps the duration from being shifted by the device time zone; e.g. 3723000 gives
		// 01:02:03, and 24 hours or more wrap because HH shows only the hour of day.
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
		String time = sdf.format(millis);
		return time;
	}
}
