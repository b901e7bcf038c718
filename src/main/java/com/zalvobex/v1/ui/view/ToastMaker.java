/*
 * Shows a short toast through App.context, which is null until App.onCreate runs.
 */
package com.zalvobex.v1.ui.view;

import android.widget.Toast;

import com.zalvobex.v1.App;

public class ToastMaker {

	public static void showShortToast(String text) {
		Toast.makeText(App.context, text, Toast.LENGTH_SHORT).show();
	}
}
