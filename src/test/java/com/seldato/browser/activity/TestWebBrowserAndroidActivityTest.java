/*
 * Checks the browser screen and the launcher entries. The screen loads a fixed mobile site in a
 * JavaScript-enabled WebView behind a progress dialog that closes when the page finishes. Back
 * steps through WebView history before asking whether to exit. The manifest lists both screens as
 * launchers. Every test gets a freshly set up activity from the field initialisers, so the startup
 * progress dialog is the latest dialog when each test begins.
 */
package com.seldato.browser.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TestWebBrowserAndroidActivityTest {
	/**
	 * Field initialisers run for each test instance, so no state from one test carries over to the
	 * next.
	 */
	private final TestWebBrowserAndroidActivity activity = Robolectric
			.buildActivity(TestWebBrowserAndroidActivity.class).setup().get();
	private final WebView showWV = activity.findViewById(R.id.showWV);

	@Test
	public void opensMobileSiteBehindProgressDialog() {
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue(showWV.getSettings().getJavaScriptEnabled());
		assertEquals("http://wap.mobilesite.example", shadowOf(showWV).getLastLoadedUrl());
		ProgressDialog pd = (ProgressDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(pd.isShowing());
		assertEquals("加载中...", shadowOf(pd).getMessage().toString());
		// Calling the client's onPageFinished directly is what must dismiss the dialog.
		shadowOf(showWV).getWebViewClient().onPageFinished(showWV, "http://wap.mobilesite.example");
		assertFalse(pd.isShowing());
	}

	@Test
	public void backStepsThroughHistoryThenAsksToExit() {
		AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
		// Two history entries leave one step to go back, so the first Back goes back in the page
		// history instead of opening a dialog.
		shadowOf(showWV).pushEntryToHistory("http://wap.mobilesite.example");
		shadowOf(showWV).pushEntryToHistory("http://wap.mobilesite.example/next");
		pressBack();
		assertEquals(1, shadowOf(showWV).getGoBackInvocations());
		// No new dialog appeared, so the latest one is still the startup progress dialog.
		assertSame(progress, ShadowAlertDialog.getLatestAlertDialog());

		// The second Back opens the exit confirmation instead of going back.
		pressBack();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出", shadowOf(exit).getTitle().toString());
		assertEquals("是否退出软件?", shadowOf(exit).getMessage().toString());
		// The negative button only closes the dialog and the activity keeps running, so a third
		// Back must raise the dialog again.
		click(exit, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(exit.isShowing());
		assertFalse(activity.isFinishing());

		pressBack();
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void launcherOpensBothScreens() {
		Set<String> screens = new HashSet<String>();
		// Collects the class name of every activity that resolves MAIN with LAUNCHER, and both
		// screens must be among them.
		for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
			screens.add(info.activityInfo.name);
		}
		assertTrue(screens.contains(TestWebBrowserAndroidActivity.class.getName()));
		assertTrue(screens.contains(A_P_Animation.class.getName()));
	}

	private void pressBack() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * Idling the main looper after the click runs the work the click posted, such as dismissing
	 * the dialog or finishing the activity, before the assertions that follow.
	 */
	private void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
