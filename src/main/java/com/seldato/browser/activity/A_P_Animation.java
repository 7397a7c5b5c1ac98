/*
 * Shows a full-screen, title-less AnimationView and passes key events to it: key releases go to
 * the view, which may start its frame animation, while a back key press closes the activity.
 */
package com.seldato.browser.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

public class A_P_Animation extends Activity {

	public AnimationView animationview;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView below, or the call throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 无标题
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 动画
		animationview = new AnimationView(this);
		setContentView(animationview);
	}
	
	/**
	 * 用来控制动画的开始
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Returns false while no view exists so the key falls through; otherwise every release is
		// reported as consumed.
		if (animationview == null) {
			return false;
		}
		animationview.onKeyUp(keyCode, event);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (animationview == null) {
			return false;
		}
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
