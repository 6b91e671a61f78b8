package com.pridarel.dogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import com.pridarel.dogs.Activities.MainActivity;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.opengl.view.RenderSurfaceView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Drives the screens as a user does: touches on the render view, keys, menus and results. */
final class Play {
	private Play() {
	}

	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** The launcher's start: the main menu, once the splash has gone. */
	static MainActivity start() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle(1.1);
		return main;
	}

	static void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) throws Exception {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	private static View renderView(View v) {
		if (v instanceof RenderSurfaceView) return v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = renderView(((ViewGroup) v).getChildAt(i));
				if (found != null) return found;
			}
		}
		return null;
	}

	/** A touch at scene coordinates, given to the render view in its own pixels. */
	static void touch(Activity a, int action, float x, float y) {
		View v = renderView(a.getWindow().getDecorView());
		float sx = v.getWidth() > 0 ? v.getWidth() / 480f : 1, sy = v.getHeight() > 0 ? v.getHeight() / 800f : 1;
		MotionEvent e = MotionEvent.obtain(0, 0, action, x * sx, y * sy, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	static void tap(Activity a, float x, float y) {
		touch(a, MotionEvent.ACTION_DOWN, x, y);
		touch(a, MotionEvent.ACTION_UP, x, y);
	}

	static void tap(Activity a, Entity e) {
		tap(a, e.getX() + e.getWidth() / 2, e.getY() + e.getHeight() / 2);
	}

	static void drag(Activity a, float fromX, float fromY, float toX, float toY) {
		touch(a, MotionEvent.ACTION_DOWN, fromX, fromY);
		touch(a, MotionEvent.ACTION_MOVE, toX, toY);
		touch(a, MotionEvent.ACTION_UP, toX, toY);
	}

	static Entity item(Activity a, int id) throws Exception {
		MenuScene menu = field(a, "menuScene");
		for (int i = 0; i < menu.getChildCount(); i++) {
			Entity e = menu.getChildByIndex(i);
			if (e instanceof IMenuItem && ((IMenuItem) e).getID() == id) return e;
		}
		throw new AssertionError("no menu item " + id);
	}

	/** Taps a menu item once its slide-in has ended. */
	static void tapItem(Activity a, int id) throws Exception {
		idle(1.1);
		tap(a, item(a, id));
	}

	static void key(Activity a, int keyCode) {
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	/** The options menu as the user opens it: titles prepared afresh. */
	static Menu optionsMenu(Activity a) {
		a.invalidateOptionsMenu();
		idle(0);
		return shadowOf(a).getOptionsMenu();
	}

	private static final Map<Activity, Intent> requests = new HashMap<Activity, Intent>();

	/** Opens the screen that a started for a result. */
	static <T extends Activity> ActivityController<T> open(Activity a, Class<T> screen) {
		IntentForResult started;
		do {
			started = shadowOf(a).getNextStartedActivityForResult();
		} while (started.intent.getComponent() == null);
		assertEquals(screen.getName(), started.intent.getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(screen, started.intent).setup();
		requests.put(controller.get(), started.intent);
		return controller;
	}

	/** Closes a finished screen and hands its result to the screen that started it. */
	static void back(Activity parent, ActivityController<? extends Activity> screen) {
		Activity done = screen.get();
		assertTrue(done.isFinishing());
		screen.pause().stop().destroy();
		shadowOf(parent).receiveResult(requests.remove(done), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
	}

	/** The page that the last ACTION_VIEW intent of a opened, or null. */
	static String viewed(Activity a) {
		String page = null;
		for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null;) {
			if (Intent.ACTION_VIEW.equals(i.getAction())) page = i.getDataString();
		}
		return page;
	}
}
