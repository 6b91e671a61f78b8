/*
 * Abstraction over the game's settings holder: it supplies a SharedPreferences store and
 * getter/setter pairs, which MyPersist reads when saving and fills when loading.
 */
package com.pridarel.dogs.Utils;

import android.content.SharedPreferences;

public interface IGameSettings {

	public SharedPreferences getSharedPreferences(String AName, int AMode);

	public void setGameBack(boolean AState);
	public boolean getGameBack();
	
	public void setGameMusic(boolean AState);
	public boolean getGameMusic();

	public void setGameSounds(boolean AState);
	public boolean getGameSounds();

	public void setGameVibro(boolean AState);
	public boolean getGameVibro();

	public void setGameLevel(int AState);
	public int getGameLevel();

	public void setGameDiff(int AState);
	public int getGameDiff();
}
