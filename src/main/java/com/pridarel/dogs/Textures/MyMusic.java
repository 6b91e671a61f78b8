/*
 * Loads two sounds from the "mfx/" asset folder through the activity's music manager: a looping
 * background track and a one-shot click. Init must store the activity before createMusic runs,
 * because createMusic needs the activity's music manager; pause, resume and release then act on
 * whatever was loaded.
 */
package com.pridarel.dogs.Textures;

import android.util.Log;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.ui.activity.BaseGameActivity;

public class MyMusic {

	private BaseGameActivity mGame;

	// music
	private Music mMusic;
	private Music mClick;

	public void Init(BaseGameActivity game){
		mGame = game;
	}

	/**
	 * A failed load is only logged under the "puzzle" tag and leaves the fields unset, which is
	 * why Pause, Resume and Destroy check for null first.
	 */
	public void createMusic() {
		MusicFactory.setAssetBasePath("mfx/");
		try {
			mMusic = MusicFactory.createMusicFromAsset(mGame.getMusicManager(), mGame, "killtime.ogg");
			mMusic.setLooping(true);
			mClick= MusicFactory.createMusicFromAsset(mGame.getMusicManager(), mGame, "click.ogg");
			mClick.setLooping(false);
		} catch (final IOException e) {
			Log.e("puzzle", e.getMessage());
		}
	}

	public void DestroyMusic(){
		if(mMusic!=null)
		  	mMusic.release();
		if(mClick!=null)
		  	mClick.release();
	}

	public void PauseMusic(){
		if(mMusic!=null && mMusic.isPlaying())
			mMusic.pause();
	}

	public void ResumeMusic(){
		if(mMusic!=null && !mMusic.isPlaying())
			mMusic.play();
	}

	public void Click(){
		mClick.play();
	}

}
