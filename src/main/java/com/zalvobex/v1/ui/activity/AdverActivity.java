/*
 * Splash screen that shows server/adver.png, then opens MainActivity. Message 10000 schedules
 * 10001 after 3000 ms. Any other message opens MainActivity and finishes this screen.
 */
package com.zalvobex.v1.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalvobex.v1.R;

public class AdverActivity extends Activity {

	/**
	 * Created while the activity is constructed on the main thread, so it is bound to the main
	 * looper.
	 */
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 10000) {
				sendEmptyMessageDelayed(10001, 3000);
			} else {
				startActivity(new Intent(AdverActivity.this, MainActivity.class));
				finish();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView ivAdver = new ImageView(this);
		setContentView(ivAdver);
		// The host is joined to the file name with no separator, so it must end with a slash.
		Glide.with(this).load(getString(R.string.host) + "adver.png")
				.listener(new AdverImageListener(this)).into(ivAdver);
	}
}
