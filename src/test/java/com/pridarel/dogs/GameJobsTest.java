/*
 * Robolectric tests that play the puzzle screen and the game-over screen as a user would, through
 * Play's touches, keys and menus. Most runs start at the main menu, choose a difficulty, open the
 * GameActivity that MainActivity started, then drag pieces and read the scene, private Text fields
 * and preferences back. The helpers pieces, drop and parkAll are shared with RulesTest. Each
 * screen opened for a result must be closed with back, so that its parent gets the result before
 * the next open.
 */
package com.pridarel.dogs;

import static com.pridarel.dogs.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import com.pridarel.dogs.Activities.DiffActivity;
import com.pridarel.dogs.Activities.GameActivity;
import com.pridarel.dogs.Activities.GameOverActivity;
import com.pridarel.dogs.Activities.MainActivity;
import com.pridarel.dogs.Game.MyGameTime;
import com.pridarel.dogs.Game.MySpriteData;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The jobs of the game screen and the game-over screen. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

	/** The pieces in play, in the order they were cut, which is their order as touch areas. */
	static List<Sprite> pieces(GameActivity game) {
		// Only Sprite children are collected. A parked piece is re-parented to the background
		// sprite, so it leaves this list.
		List<Sprite> pieces = new ArrayList<Sprite>();
		for (int i = 0; i < game.getMainScene().getChildCount(); i++) {
			Entity e = game.getMainScene().getChildByIndex(i);
			if (e instanceof Sprite) pieces.add((Sprite) e);
		}
		return pieces;
	}

	/** Drags a piece by its middle to dx, dy from its place. */
	static void drop(GameActivity game, Sprite piece, float dx, float dy) {
		// getOrigX and getOrigY give the piece's home rectangle in the picture, and that is where
		// the drag aims.
		MySpriteData place = (MySpriteData) piece.getUserData();
		// w and h are half sizes. The drag runs from the piece's current centre to its home centre
		// plus the offset, e.g. a 240x400 piece at (240, 0) whose home is (0, 400), with offset
		// (12, -10), is dragged from (360, 200) to (132, 590).
		float w = piece.getWidth() / 2, h = piece.getHeight() / 2;
		drag(game, piece.getX() + w, piece.getY() + h, place.getOrigX() + dx + w, place.getOrigY() + dy + h);
	}

	/** Parks the pieces, the last cut first, so each is the first touch area under the finger. */
	static void parkAll(GameActivity game) {
		// The list is taken once, before any drop, so parking a piece does not shift the indices
		// the loop walks.
		List<Sprite> pieces = pieces(game);
		for (int i = pieces.size() - 1; i >= 0; i--) drop(game, pieces.get(i), 0, 0);
	}

	/**
	 * The field is found by reflection on the owner or its superclasses, so the name must match a
	 * declared Text field.
	 */
	static String text(Object owner, String name) throws Exception {
		return ((Text) field(owner, name)).getText().toString();
	}

	/** From the menu: New game, then a difficulty, then the game screen. */
	static ActivityController<GameActivity> newGame(MainActivity main, int diff) throws Exception {
		// Item 0 is New game. It starts DiffActivity for a result, and tapping a difficulty there
		// finishes it. Once back hands the result to MainActivity, MainActivity starts the game
		// screen, which open checks.
		tapItem(main, 0);
		ActivityController<DiffActivity> choice = open(main, DiffActivity.class);
		tapItem(choice.get(), diff);
		back(main, choice);
		return open(main, GameActivity.class);
	}

	@Test
	public void playCutsScattersAndParksTheLevelsPicture() throws Exception {
		// The level is stored as a string in GamePref before the menu starts, and the game picks
		// its picture from it.
		prefs("GamePref").edit().putString("GameLevel", "2").commit();
		GameActivity game = newGame(start(), 0).get();
		// The scene is empty at first. The pieces appear only after about a second of idling.
		assertEquals(0, game.getMainScene().getChildCount());
		idle(1.1);
		List<Sprite> pieces = pieces(game);
		// At Baby every piece is at least 200 on each side, so a 480x800 picture gives at most 2 x
		// 4 = 8 pieces.
		assertTrue(pieces.size() >= 4);
		float area = 0;
		for (Sprite piece : pieces) {
			assertTrue("Baby pieces are 200 wide at least", piece.getWidth() >= 200 && piece.getHeight() >= 200);
			area += piece.getWidth() * piece.getHeight();
		}
		// The piece areas must sum to 480 x 800 = 384000, within 0.1.
		assertEquals("the whole 480x800 picture of level 2", 480 * 800, area, 0.1f);
		assertEquals(2, game.getGameLevel());
		// The stub ad views report every request as failed, so the banner frame is expected to be
		// GONE.
		assertEquals("the banner's ad failed", View.GONE, game.getFlMC().getVisibility());
		String time = text(game, "sprTime");
		idle(2);
		assertNotEquals("the clock ticks", time, text(game, "sprTime"));
		// Once scattered, every piece touches one of the four screen edges.
		for (Sprite piece : pieces) {
			assertTrue("at a border", piece.getX() == 0 || piece.getY() == 0 || piece.getX() + piece.getWidth() == 480
					|| piece.getY() + piece.getHeight() == 800);
		}

		Sprite last = pieces.get(pieces.size() - 1);
		// An offset of (12, -10) is about 15.6 px from home, within the reach of 20 that RulesTest
		// probes, so the piece still parks.
		drop(game, last, 12, -10);
		assertSame(game.getBckgSprite(), last.getParent());
		// Progress is the integer 100 / piece count followed by "% ", e.g. 6 pieces give "16% ".
		assertEquals((100 / pieces.size()) + "% ", text(game, "sprProgress"));
		assertTrue(((Music) field(field(game, "mMusics"), "mClick")).isPlaying());
		Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(250, shadowOf(vibrator).getMilliseconds());

		// When every piece is parked, progress reads 100%, and the screen finishes with the extra
		// completed set to true.
		parkAll(game);
		assertEquals("100% ", text(game, "sprProgress"));
		assertTrue(game.isFinishing());
		assertTrue(shadowOf(game).getResultIntent().getBooleanExtra("completed", false));
	}

	@Test
	public void theInGameMenuSwitchesAndRestarts() throws Exception {
		// With sounds off before the start, the third menu title reads "enable sounds".
		prefs("GamePref").edit().putBoolean("GameSounds", false).commit();
		MainActivity main = start();
		GameActivity game = newGame(main, 0).get();
		idle(3.1);
		Menu menu = optionsMenu(game);
		assertEquals(7, menu.size());
		// The seven item ids are consecutive, starting at R.id.miBckg.
		for (int i = 0; i < 7; i++) assertEquals(R.id.miBckg + i, menu.getItem(i).getItemId());
		String[] on = { "disable background", "disable music", "enable sounds", "disable vibration" };
		for (int i = 0; i < 4; i++) assertEquals(on[i], menu.getItem(i).getTitle());
		// The titles are overwritten with "?" so that the re-read proves the menu rewrites them
		// from the new state.
		for (int i = 0; i < 4; i++) menu.getItem(i).setTitle("?");
		for (int i = 0; i < 4; i++) menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
		menu = optionsMenu(game);
		String[] off = { "enable background", "enable music", "disable sounds", "enable vibration" };
		for (int i = 0; i < 4; i++) assertEquals(off[i], menu.getItem(i).getTitle());
		assertFalse(game.getGameBack());
		assertFalse(((Music) field(field(game, "mMusics"), "mMusic")).isPlaying());

		// One piece is parked first, so that the reset has something to undo: the background loses
		// its child and progress drops to 0%.
		drop(game, pieces(game).get(pieces(game).size() - 1), 0, 0);
		menu.performIdentifierAction(R.id.miResetGame, 0);
		idle(0.1);
		assertEquals(0, game.getBckgSprite().getChildCount());
		assertEquals("0% ", text(game, "sprProgress"));

		// Next moves from level 0 to 1. It stores the new level and the sound and vibration
		// toggles, unloads the old picture's texture, loads the new one and cuts it again.
		Object picture = game.getmTextures().mClrTexture;
		menu.performIdentifierAction(R.id.miNext, 0);
		idle(0.1);
		assertEquals(1, game.getGameLevel());
		assertEquals("1", prefs("GamePref").getString("GameLevel", null));
		assertTrue(prefs("GamePref").getBoolean("GameSounds", false));
		assertFalse(prefs("GamePref").getBoolean("GameVibro", true));
		assertFalse("the last picture is unloaded", (Boolean) field(picture, "mLoaded"));
		assertTrue((Boolean) field(game.getmTextures().mClrTexture, "mLoaded"));
		assertFalse(pieces(game).isEmpty());

		// Back to menu finishes the game without completing it, so completed is false.
		menu.performIdentifierAction(R.id.miBackMenu, 0);
		assertTrue(game.isFinishing());
		assertFalse(shadowOf(game).getResultIntent().getBooleanExtra("completed", true));
	}

	@Test
	public void leavingSavesTheGameAndContinueRestoresIt() throws Exception {
		MainActivity main = start();
		ActivityController<GameActivity> controller = newGame(main, 0);
		GameActivity game = controller.get();
		idle(3.1);
		List<Sprite> pieces = pieces(game);
		// The last piece is parked, and the first is left 30 px off on each axis, out of reach, so
		// it stays loose.
		drop(game, pieces.get(pieces.size() - 1), 0, 0);
		drop(game, pieces.get(0), 30, 30);
		List<String> left = new ArrayList<String>();
		// Only loose pieces are recorded, because the parked one is no longer on the main scene.
		for (Sprite piece : pieces(game)) left.add(piece.getX() + "," + piece.getY());
		key(game, KeyEvent.KEYCODE_BACK);
		back(main, controller);
		// Leaving by Back stores a positive game time. Continue then shows, both in this menu and
		// in a fresh MainActivity, so the saved game is kept in preferences.
		assertTrue(MyGameTime.GetGameTime(main) > 0);
		assertTrue(item(main, 1).isVisible());
		assertTrue("Continue at the next start too", item(start(), 1).isVisible());
		tapItem(main, 1);
		// The game is left at once, before any idling builds its scene. The second Continue below
		// proves the saved game survives this.
		ActivityController<GameActivity> early = open(main, GameActivity.class);
		key(early.get(), KeyEvent.KEYCODE_BACK);
		back(main, early);

		tapItem(main, 1);
		game = open(main, GameActivity.class).get();
		idle(1.1);
		List<String> restored = new ArrayList<String>();
		for (Sprite piece : pieces(game)) restored.add(piece.getX() + "," + piece.getY());
		// After restore, the loose pieces are at the same positions, and exactly one piece is
		// under the background.
		assertEquals(left, restored);
		assertEquals(1, game.getBckgSprite().getChildCount());
		parkAll(game);
		assertTrue(game.isFinishing());
	}

	@Test
	public void completionKeepsTheBestTimeAndShowsTheGameOverScreen() throws Exception {
		MainActivity main = start();
		ActivityController<GameActivity> game = newGame(main, 0);
		idle(3.1);
		parkAll(game.get());
		back(main, game);
		// The best time is kept for picture 0 at difficulty 0, and the stored level moves on to
		// the next picture.
		long best = MyGameTime.GetBestTime(main, 0, 0)[0];
		assertTrue(best > 0);
		assertEquals("the next picture", "1", prefs("GamePref").getString("GameLevel", null));
		assertFalse(item(main, 1).isVisible());

		ActivityController<GameOverActivity> over = open(main, GameOverActivity.class);
		MenuScene scene = field(over.get(), "menuScene");
		// Child 4 of the game-over menu scene is the text with this game's time, the total time
		// and the best times. The picture and the place are counted from 1, so level 0 shows as
		// "picture #1" and the best time as "#1.".
		String shown = ((Text) scene.getChildByIndex(4)).getText().toString();
		assertTrue(shown.contains("Time killed: " + MyGameTime.FormatTime(MyGameTime.GetGameTime(main))));
		assertTrue(shown.contains("Total time killed:"));
		assertTrue(shown.contains("picture #1 on level Baby\n#1. " + MyGameTime.FormatTime(best)));
		// Items 1, 2 and 3 open the rate, more and like pages that MyRater builds. Item 0 finishes
		// the screen, and MainActivity then opens DiffActivity for a new game.
		tapItem(over.get(), 1);
		assertEquals("market://details?id=com.pridarel.dogs", viewed(over.get()));
		tapItem(over.get(), 2);
		assertEquals("market://search?q=pub:SamplePublisher", viewed(over.get()));
		tapItem(over.get(), 3);
		assertTrue(viewed(over.get()).startsWith("http://www.facebook.com/plugins/like.php"));
		tapItem(over.get(), 0);
		back(main, over);
		open(main, DiffActivity.class);
	}

	@Test
	public void backFromGameOverReturnsToTheMenu() throws Exception {
		// The screen is built straight from an intent with level 7 and difficulty 4, with no menu
		// behind it.
		Intent intent = new Intent().putExtra("GameLevel", 7).putExtra("GameDiff", 4);
		GameOverActivity over = org.robolectric.Robolectric.buildActivity(GameOverActivity.class, intent).setup().get();
		key(over, KeyEvent.KEYCODE_BACK);
		assertEquals(Activity.RESULT_OK, shadowOf(over).getResultCode());
		// Back returns RESULT_OK with continue set to false.
		assertFalse(shadowOf(over).getResultIntent().getBooleanExtra("continue", true));
	}
}
