/*
 * Saves and restores the IGameSettings values in the private "GamePref" preferences file. It also
 * reads two values on their own: whether a "Game" file holds a positive sprite count, and the
 * stored level. SavePrefs and LoadPrefs use the same keys: level and difficulty go through
 * strings, and the four switches go through booleans.
 */
package com.pridarel.dogs.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.andengine.ui.activity.BaseGameActivity;

public class MyPersist {
	private static SharedPreferences mPref;

	public static final String cGame = "Game";
	public static final String cSprtCount = "SprCount";
	public static final String cContinue = "continue";
	public static final String cCompleted = "completed";

	public static final String cGamePref = "GamePref";
	public static final String cGameLevel = "GameLevel";
	public static final String cGameDiff = "GameDiff";
	public static final String cGameMusic = "GameMusic";
	public static final String cGameBack = "GameBack";
	public static final String cGameSounds = "GameSounds";
	public static final String cGameVibro = "GameVibro";

	/**
	 * Reads each value through AGame's getters at call time; commit writes synchronously before
	 * returning.
	 */
	public static void SavePrefs(IGameSettings AGame) {
		SharedPreferences sPref = AGame.getSharedPreferences(cGamePref,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sPref.edit();

		// Clearing first wipes every key in GamePref, so only the six keys written below remain
		// after commit.
		ed.clear();
		ed.putString(cGameLevel, Integer.toString(AGame.getGameLevel())); // <string
																		// name="GameLevel">2</string>
		ed.putString(cGameDiff, Integer.toString(AGame.getGameDiff())); // <string
																		// name="GameDiff">2</string>
		ed.putBoolean(cGameMusic, AGame.getGameMusic()); // <boolean
															// name="GameMusic"
															// value="true" />
		ed.putBoolean(cGameBack, AGame.getGameBack()); // <boolean
														// name="GameBack"
														// value="false" />
		ed.putBoolean(cGameSounds, AGame.getGameSounds());
		ed.putBoolean(cGameVibro, AGame.getGameVibro());
		ed.commit();
	}

	/**
	 * Defaults when absent: level 0, difficulty 1 (Easy), music, background, sounds and vibration
	 * on.
	 */
	public static void LoadPrefs(IGameSettings AGame) {
		SharedPreferences sPref = AGame.getSharedPreferences(cGamePref,
				Context.MODE_PRIVATE);
		// Level and difficulty are stored as strings, so they are parsed back; a stored value that
		// is not numeric would throw NumberFormatException.
		AGame.setGameLevel(Integer.parseInt(sPref.getString(cGameLevel, "0")));
		AGame.setGameDiff(Integer.parseInt(sPref.getString(cGameDiff, "1")));
		AGame.setGameMusic(sPref.getBoolean(cGameMusic, true));
		AGame.setGameBack(sPref.getBoolean(cGameBack, true));
		AGame.setGameSounds(sPref.getBoolean(cGameSounds, true));
		AGame.setGameVibro(sPref.getBoolean(cGameVibro, true));
	}

	/**
	 * Uses a separate "Game" file (the same names as cGame and cSprtCount) and keeps it in the
	 * static mPref; returns true only when SprCount is stored and above 0.
	 */
	public static boolean hasGame(BaseGameActivity AGame) {
		mPref = AGame.getSharedPreferences("Game", Context.MODE_PRIVATE);
		return mPref.getInt("SprCount", 0) > 0;
	}

	public static int getCurrLevel(BaseGameActivity AGame) {
		SharedPreferences sPref = AGame.getSharedPreferences(cGamePref,
				Context.MODE_PRIVATE);
		// Uses the same default "0" as LoadPrefs, so a missing level reads as 0 in both.
		return Integer.parseInt(sPref.getString(cGameLevel, "0"));
	}

}
