/*
 * Writes debug and error messages to Logcat under one tag.
 */
package com.zalvobex.v1.util;

import android.util.Log;

public class Logger {

	public static void debug(String msg) {
		Log.d("zalvobex", msg);
	}

	public static void error(String msg) {
		Log.e("zalvobex", msg);
	}
}
