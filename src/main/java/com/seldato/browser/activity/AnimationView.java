/*
 * Builds a looping frame animation from the drawables loading_01 to loading_07, looked up by name
 * at run time, and shows it as the view's background. The animation stays still until an up-arrow
 * key release calls start.
 */
package com.seldato.browser.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;

public class AnimationView extends View {

	// 定义动画对象
	private AnimationDrawable framedrawable = null;
	// 上下文
	Context context = null;
	// 定义一个drawable对象
	Drawable drawable;

	// 构造函数
	public AnimationView(Context context) {
		super(context);

		framedrawable = new AnimationDrawable();
		// 依次把image中的图片赋给animationDrawable
		for (int i = 1; i <= 7; i++) {
			String strfile = "loading_0" + i;
			// Names come from the loop index, so i=3 gives loading_03; the single leading zero
			// fits only indexes below 10.
			int id = getResources().getIdentifier(strfile, "drawable",
					context.getPackageName());
			drawable = getResources().getDrawable(id);
			// Each frame shows for 500 ms, so one full cycle of 7 frames lasts 3.5 seconds.
			framedrawable.addFrame(drawable, 500);
		}
		// Not one-shot, so after the seventh frame it wraps back to the first until stopped.
		framedrawable.setOneShot(false);
		setBackgroundDrawable(framedrawable);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	/**
	 * 控制动画的开始
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP:
			framedrawable.start();
			break;
		}
		return true;
	}

}
