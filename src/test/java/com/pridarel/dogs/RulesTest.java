/*
 * Robolectric checks of the rules the screens rely on: how a picture is cut, when a piece counts
 * as parked, the best-time table and time formats, when the rate prompt is due, how levels wrap,
 * and how bad input is turned away. The game helper builds GameActivity directly with continue set
 * to false, after storing the difficulty.
 */
package com.pridarel.dogs;

import static com.pridarel.dogs.Play.*;
import static org.junit.Assert.*;

import android.content.Intent;

import com.pridarel.dogs.Activities.GameActivity;
import com.pridarel.dogs.Activities.MainActivity;
import com.pridarel.dogs.Game.MyGameTime;
import com.pridarel.dogs.Game.MySprite;
import com.pridarel.dogs.Game.MySpriteData;
import com.pridarel.dogs.Utils.MyRates;

import java.util.List;

import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

/** The rules the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	/**
	 * One day in milliseconds, 86,400,000.
	 */
	private static final long DAY = 24 * 60 * 60 * 1000L;

	private static GameActivity game(int diff) {
		// The difficulty is stored as a string, the form the options list preference writes.
		prefs("GamePref").edit().putString("GameDiff", String.valueOf(diff)).commit();
		GameActivity game = Robolectric.buildActivity(GameActivity.class, new Intent().putExtra("continue", false)).setup().get();
		idle(3.1);
		return game;
	}

	@Test
	public void veryHardCutsTilePictureWithPiecesOf50AtLeast() {
		List<Sprite> pieces = GameJobsTest.pieces(game(4));
		// Each pixel of the 480x800 picture is counted once for every piece that covers it.
		// Requiring exactly 1 everywhere means no gap and no overlap.
		int[][] covered = new int[480][800];
		for (Sprite piece : pieces) {
			MySpriteData d = (MySpriteData) piece.getUserData();
			assertTrue(d.getW() >= 50 && d.getH() >= 50);
			for (int x = d.getOrigX(); x < d.getOrigX() + d.getW(); x++)
				for (int y = d.getOrigY(); y < d.getOrigY() + d.getH(); y++) covered[x][y]++;
		}
		for (int[] column : covered)
			for (int n : column) assertEquals(1, n);
	}

	@Test
	public void aPieceIsParkedOnlyWithinReachUnturnedAndUnmirrored() {
		GameActivity game = game(0);
		Sprite piece = GameJobsTest.pieces(game).get(GameJobsTest.pieces(game).size() - 1);
		// The 21 px shift goes left when the home has room on the left, else right, so the target
		// stays inside the picture. Either way the piece stays on the main scene.
		GameJobsTest.drop(game, piece, ((MySpriteData) piece.getUserData()).getOrigX() > 0 ? -21 : 21, 0);
		assertSame("21 px away is out of reach", game.getMainScene(), piece.getParent());

		assertTrue(MySprite.IsParkedCoord(0, 0, 19.9f, 0, 20));
		// A reach of 0 fails even at the same point, so the distance must be strictly below the
		// reach. 19.9 against 20 passes.
		assertFalse(MySprite.IsParkedCoord(0, 0, 0, 0, 0));
		Sprite s = new Sprite(10, 10, new TextureRegion((ITexture) null, 0, 0, 5, 5), null);
		MySpriteData data = new MySpriteData(10, 10, 5, 5);
		s.setUserData(data);
		// The sprite sits exactly at its home (10, 10), so rotation and mirroring are the only
		// things that can stop it counting as parked.
		s.setTag(20);
		assertTrue(MySprite.IsParked(s));
		data.rotAngle = 90;
		assertFalse(MySprite.IsParked(s));
		data.rotAngle = 0;
		data.isMirroredY = true;
		assertFalse(MySprite.IsParked(s));
	}

	@Test
	public void theBestTimesKeepTheThreeShortestPerPictureAndDifficulty() {
		android.content.Context c = RuntimeEnvironment.getApplication();
		for (long t : new long[] { 60000, 40000, 50000, 30000, 70000 }) {
			// Each round clears the running time, adds one game's time and offers it to picture 3
			// at difficulty 2.
			MyGameTime.ClearGameTime(c);
			MyGameTime.AddGameTime(c, t);
			MyGameTime.UpdateBestTime(c, 3, 2);
		}
		// Of 60, 40, 50, 30 and 70 s, the three shortest are kept in ascending order, the fourth
		// slot stays 0, and difficulty 1 is untouched.
		assertArrayEquals(new long[] { 30000, 40000, 50000, 0 }, MyGameTime.GetBestTime(c, 3, 2));
		assertArrayEquals(new long[] { 0, 0, 0, 0 }, MyGameTime.GetBestTime(c, 3, 1));
		// The total keeps every game: 60000 + 40000 + 50000 + 30000 + 70000 = 250000.
		assertEquals(250000, MyGameTime.GetAllTime(c));
		// 90061000 ms = 86400000 + 3600000 + 60000 + 1000, which is 1 day, 1 hour, 1 minute and 1
		// second. Under a second, e.g. 999 ms, shows as "0 sec".
		assertEquals("1d, 1h, 1min, 1sec", MyGameTime.FormatTime(90061000));
		assertEquals("0 sec", MyGameTime.FormatTime(999));
		assertEquals("01:01:01", MyGameTime.FormatGameTime(3661000));
	}

	@Test
	public void theRatePromptWaitsForAGameAndADayAndEndsWhenRated() {
		android.content.Context c = RuntimeEnvironment.getApplication();
		assertFalse("no game played", MyRates.needShowRate(c));
		// A negative game count counts as no game. It reads back as 0, and incrementing it makes
		// the prompt due.
		prefs("gameTime").edit().putInt("GamesCnt", -3).commit();
		assertFalse(MyRates.needShowRate(c));
		assertEquals("a bad count reads as none, and stays readable", 0, MyGameTime.GetGamesCnt(c));
		MyGameTime.IncGamesCnt(c);
		assertTrue(MyRates.needShowRate(c));
		MyRates.UpdateLastAskedRate(c);
		assertFalse("asked today", MyRates.needShowRate(c));
		// The last-asked time is set a day and a second back, so the prompt is due again. Once
		// rated, it never is.
		prefs("gameTime").edit().putLong("lastAskedRate", System.currentTimeMillis() - DAY - 1000).commit();
		assertTrue("asked a day ago", MyRates.needShowRate(c));
		MyRates.SetRated(c);
		assertFalse(MyRates.needShowRate(c));
	}

	@Test
	public void theLastPictureIsFollowedByTheFirst() {
		assertEquals(4, MainActivity.GetNextLevel(3));
		// The level after the last, MyOptions.levels - 1, is 0.
		assertEquals(0, MainActivity.GetNextLevel(MyOptions.levels - 1));
	}

	@Test
	public void harmlessMistakesAreRefusedOrLogged() throws Exception {
		MainActivity main = start();
		// Item id 9 is not on the main menu, so the click is refused.
		assertFalse(main.onMenuItemClicked(null, new SpriteMenuItem(9, new TextureRegion((ITexture) null, 0, 0, 1, 1), null), 0, 0));
		GameActivity game = game(1);
		assertFalse(game.onOptionsItemSelected(new RoboMenuItem(12345)));

		Object picture = game.getmTextures().mClrTexture;
		// Index MyOptions.levels is one past the last picture. The shown texture stays, and a
		// message is logged under the puzzle tag.
		game.getmTextures().createColorBig(MyOptions.levels);
		assertSame("a missing picture keeps the one shown", picture, game.getmTextures().mClrTexture);
		assertFalse(ShadowLog.getLogsForTag("puzzle").isEmpty());
	}
}
