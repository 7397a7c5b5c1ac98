/*
 * Checks that the animation screen runs full screen with no title, shows a looping seven-frame
 * drawable as its only content view, starts it only when D-pad up is released, and finishes on
 * Back. One controller drives one activity, so a key event sent before setup and the same event
 * sent after it give different results.
 */
package com.seldato.browser.activity;

import static org.junit.Assert.*;

import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class A_P_AnimationTest {

	@Test
	public void fullScreenFramesStartOnDpadUpAndBackCloses() {
		ActivityController<A_P_Animation> controller = Robolectric.buildActivity(A_P_Animation.class);
		A_P_Animation activity = controller.get();
		// This event is sent before setup creates any content or frames, and it must not be
		// reported as handled.
		assertFalse(activity.onKeyUp(KeyEvent.KEYCODE_DPAD_UP, up(KeyEvent.KEYCODE_DPAD_UP)));
		controller.setup();

		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertSame(activity.animationview, content.getChildAt(0));
		AnimationDrawable frames = (AnimationDrawable) activity.animationview.getBackground();
		// Seven frames of 500 ms each that repeat, so one full cycle lasts 3500 ms.
		assertEquals(7, frames.getNumberOfFrames());
		for (int i = 0; i < 7; i++) {
			assertEquals(500, frames.getDuration(i));
		}
		assertFalse(frames.isOneShot());
		assertFalse(frames.isRunning());

		// Releasing D-pad down is ignored, so the frames stay stopped.
		activity.onKeyUp(KeyEvent.KEYCODE_DPAD_DOWN, up(KeyEvent.KEYCODE_DPAD_DOWN));
		assertFalse(frames.isRunning());
		assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_DPAD_UP, up(KeyEvent.KEYCODE_DPAD_UP)));
		assertTrue(frames.isRunning());

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	/**
	 * Builds a key release event to pass to onKeyUp.
	 */
	private static KeyEvent up(int keyCode) {
		return new KeyEvent(KeyEvent.ACTION_UP, keyCode);
	}
}
