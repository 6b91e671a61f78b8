/*
 * Robolectric tests of the main menu and the screens it opens: the splash, difficulty choice,
 * options, the rate prompt and the page links. Each starts a fresh MainActivity, mostly through
 * Play.start, and taps items by the ids below. The ad stubs report only through the log, so logged
 * checks that an ad was asked for.
 */
package com.pridarel.dogs;

import static com.pridarel.dogs.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import com.pridarel.dogs.Activities.DiffActivity;
import com.pridarel.dogs.Activities.GameActivity;
import com.pridarel.dogs.Activities.MainActivity;
import com.pridarel.dogs.Activities.OptionsActivity;
import com.pridarel.dogs.Activities.RateMeActivity;
import com.pridarel.dogs.Utils.MyRates;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The jobs of the main menu and the screens it opens, each from the launcher's start. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
	/**
	 * The IMenuItem ids of the main menu items, as Play.item matches them.
	 */
	private static final int NEW_GAME = 0, CONTINUE = 1, OPTIONS = 2, MORE = 3, RATE = 4, LIKE = 5;

	/**
	 * True if any log entry under the tag contains the text.
	 */
	private static boolean logged(String tag, String text) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.contains(text)) return true;
		}
		return false;
	}

	@Test
	public void startShowsTheSplashForOneSecondThenTheMenu() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Scene splash = field(main, "splashScene");
		assertSame(splash, field(field(main, "mEngine"), "mScene"));
		// During the splash, Back is swallowed and the activity keeps running.
		key(main, KeyEvent.KEYCODE_BACK);
		assertFalse(main.isFinishing());

		idle(1.1);
		assertSame(field(main, "menuScene"), field(field(main, "mEngine"), "mScene"));
		assertFalse("no saved game, no Continue", item(main, CONTINUE).isVisible());
		// A hidden Continue does not react to a tap, so nothing is started.
		tapItem(main, CONTINUE);
		assertNull(shadowOf(main).peekNextStartedActivityForResult());

		Entity newGame = item(main, NEW_GAME);
		idle(1.1);
		float x = newGame.getX();
		// The Menu key replays the slide-in. 0.2 s later the item is left of its resting x, and
		// after one more second it is back within 0.01.
		key(main, KeyEvent.KEYCODE_MENU);
		idle(0.2);
		assertTrue("the menu slides in again", newGame.getX() < x);
		idle(1);
		assertEquals(x, newGame.getX(), 0.01f);

		// Back on the menu asks for the smart wall ad, which the stub logs, and then finishes.
		key(main, KeyEvent.KEYCODE_BACK);
		assertTrue(logged("Airpush", "smart wall"));
		assertTrue(main.isFinishing());
	}

	@Test
	public void newGamePicksADifficultyAndStartsAGameAtIt() throws Exception {
		MainActivity main = start();
		tapItem(main, NEW_GAME);
		ActivityController<DiffActivity> diff = open(main, DiffActivity.class);
		// The current difficulty, Easy with id 1, is drawn scaled 1.4 times, 259 x 1.4 = 362.6
		// wide. The others keep 259.
		assertEquals("the current difficulty, Easy, is enlarged", 259 * 1.4f, item(diff.get(), 1).getWidthScaled(), 0.01f);
		assertEquals(259, item(diff.get(), 0).getWidthScaled(), 0.01f);
		key(diff.get(), KeyEvent.KEYCODE_BACK);
		back(main, diff);
		assertNull("Back starts nothing", shadowOf(main).peekNextStartedActivityForResult());
		// Backing out of the choice starts no game and keeps difficulty 1.
		assertEquals(1, main.getGameDiff());

		tapItem(main, NEW_GAME);
		diff = open(main, DiffActivity.class);
		tapItem(diff.get(), 3);
		back(main, diff);
		// The choice is stored as the string "3", and the game started from it reads difficulty 3,
		// with getdMin giving 70.
		assertEquals("3", prefs("GamePref").getString("GameDiff", null));
		GameActivity game = open(main, GameActivity.class).get();
		idle(1.1);
		assertEquals(3, game.getGameDiff());
		assertEquals(70, game.getdMin());
	}

	@Test
	public void optionsChangeTheDifficultyOfTheNextGameAndHideContinue() throws Exception {
		// A stored SprCount in the Game file is what makes Continue show.
		prefs("Game").edit().putInt("SprCount", 4).commit();
		MainActivity main = start();
		assertTrue(item(main, CONTINUE).isVisible());
		tapItem(main, OPTIONS);
		ActivityController<OptionsActivity> options = open(main, OptionsActivity.class);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.title_activity_options), options.get().getTitle());
		ListView list = options.get().getListView();
		// The first preference row is the difficulty list, and its fifth entry, index 4, stores
		// "4".
		shadowOf(list).performItemClick(0);
		AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
		shadowOf(choice).clickOnItem(4);
		choice.dismiss(); // the dismiss that the list posts to the dialog's window, which runs on no looper here
		idle(0);
		assertEquals("4", prefs("GamePref").getString("GameDiff", null));
		key(options.get(), KeyEvent.KEYCODE_BACK);
		back(main, options);

		// After the options change, MainActivity hides Continue. New game then hands difficulty 4
		// to DiffActivity as an int extra.
		assertFalse(item(main, CONTINUE).isVisible());
		tapItem(main, NEW_GAME);
		Intent diff = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(4, diff.getIntExtra("GameDiff", -1));
	}

	@Test
	public void rateThePromptOpensTheStoreAndIsNotAskedAgain() throws Exception {
		// One game played and nothing asked before, so New game shows the rate prompt before
		// DiffActivity.
		prefs("gameTime").edit().putInt("GamesCnt", 1).commit();
		MainActivity main = start();
		tapItem(main, NEW_GAME);
		ActivityController<RateMeActivity> rate = open(main, RateMeActivity.class);
		idle(0.1);
		// A tap at the screen centre, 240 x 400, opens the store page once and finishes the prompt
		// with RESULT_OK.
		tap(rate.get(), 240, 400);
		Intent store = shadowOf(rate.get()).getNextStartedActivity();
		assertEquals("market://details?id=com.pridarel.dogs", store.getDataString());
		assertNull("opened once", viewed(rate.get()));
		assertEquals(Activity.RESULT_OK, shadowOf(rate.get()).getResultCode());
		back(main, rate);
		ActivityController<DiffActivity> diff = open(main, DiffActivity.class);
		key(diff.get(), KeyEvent.KEYCODE_BACK);
		back(main, diff);

		// Now rated, New game goes straight to DiffActivity.
		tapItem(main, NEW_GAME);
		open(main, DiffActivity.class);
	}

	@Test
	public void skipOnlyRecordsTheAsking() throws Exception {
		prefs("gameTime").edit().putInt("GamesCnt", 1).commit();
		MainActivity main = start();
		tapItem(main, NEW_GAME);
		ActivityController<RateMeActivity> rate = open(main, RateMeActivity.class);
		idle(0.1);
		// The tap point is (480 - 20 - 54, 800 - 40 - 25) = (406, 735), taken from the skip
		// button's margins and half its width in the 480x800 scene.
		tap(rate.get(), 480 - 20 - 109 / 2, 800 - 40 - 25);
		assertNull(viewed(rate.get()));
		assertFalse(MyRates.GetRated(main));
		// Skip opens no page and leaves rated false, but it stores when the prompt was shown.
		assertTrue(MyRates.GetLastAskedRate(main) > 0);
		back(main, rate);
		open(main, DiffActivity.class);
	}

	@Test
	public void moreRateAndLikeOpenTheirPages() throws Exception {
		MainActivity main = start();
		tapItem(main, MORE);
		assertEquals("market://search?q=pub:SamplePublisher", viewed(main));
		tapItem(main, LIKE);
		assertEquals("http://www.facebook.com/plugins/like.php?href=" + MyOptions.fbUrl, viewed(main));
		// Like also records liked.
		assertTrue(MyRates.GetLiked(main));
		tapItem(main, RATE);
		assertEquals("market://details?id=com.pridarel.dogs", viewed(main));

		// After Rate from the menu, one played game no longer brings the prompt up.
		prefs("gameTime").edit().putInt("GamesCnt", 1).commit();
		tapItem(main, NEW_GAME);
		open(main, DiffActivity.class);
	}

	@Test
	public void bootAsksForTheNotificationAd() {
		// The boot-completed broadcast is expected to reach a receiver that logs a notification ad
		// request under AdController.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle(0);
		assertTrue(logged("AdController", "notification ad"));
	}
}
