/*
 * Opens a portrait, title-less screen whose WebView loads a fixed site with JavaScript enabled,
 * while an indeterminate progress dialog shows until the page-finished callback dismisses it. The
 * back key walks back through the WebView history and, once there is none left, asks whether to
 * quit; choosing yes finishes the activity.
 */
package com.seldato.browser.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class TestWebBrowserAndroidActivity extends Activity {
	private WebView showWV;
	private static final int DIALOG2_KEY = 1;
	ProgressDialog pd = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 无标题
		setContentView(R.layout.main);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 竖屏
		
		// 初始化
		pd = new ProgressDialog(this);
		showWV = findViewById(R.id.showWV);

		WebSettings webSettings = showWV.getSettings();
		webSettings.setJavaScriptEnabled(true);

		showWV.requestFocus();
		showWV.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				// Runs for every finished page, including later navigations; dismissing a dialog
				// that is not showing has no effect.
				pd.dismiss();
			}
		});
		showWV.loadUrl("http://wap.mobilesite.example");
		// showDialog calls onCreateDialog only the first time for this id, then reuses that same
		// dialog.
		showDialog(DIALOG2_KEY);

		// 强制刷新
		showWV.reload();
	}

	/**
	 * 对话框，要重写onPrepareDialog(int id, Dialog dialog)方法才能动态改变里面的内容
	 */
	@Override
	protected Dialog onCreateDialog(int id) {

		Dialog dialog = null;
		switch (id) {
		case DIALOG2_KEY:
			pd.setMessage("加载中...");
			pd.setIndeterminate(true);
			pd.setCancelable(true); // 响应返回键就消失。
			dialog = pd;
			break;
		}

		return dialog;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed in both branches, while other keys keep default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && showWV.canGoBack()) {
			showWV.goBack();
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			confirmExit();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	/**
	 * 警退
	 */
	public void confirmExit() {
		AlertDialog.Builder ad = new AlertDialog.Builder(this);
		ad.setTitle("退出");
		ad.setMessage("是否退出软件?");
		ad.setPositiveButton("是",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int i) {
						finish();
					}
				}
				);
		ad.setNegativeButton("否",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int i) {
						return;
					}
				}
				);
		ad.show();
	}
}
