/*
 * Shows a session-expired toast and returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which
 * closes the screens above an existing MainActivity. The context should be an Activity, because
 * FLAG_ACTIVITY_NEW_TASK is not set.
 */
package com.zalvobex.v1.util;

import android.content.Context;
import android.content.Intent;

import com.zalvobex.v1.ui.activity.MainActivity;
import com.zalvobex.v1.ui.view.ToastMaker;

public class SessionExpiredHandler {

	private final Context context;

	public SessionExpiredHandler(Context context) {
		this.context = context;
	}

	public void handle() {
		ToastMaker.showShortToast("登录已过期，请重新登录");
		context.startActivity(new Intent(context, MainActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}
}
