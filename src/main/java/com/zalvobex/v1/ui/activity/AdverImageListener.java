/*
 * Glide listener for the advert image: a failed load logs and replaces the advert screen with
 * MainActivity, while a successful load posts message 10000 to the activity's handler.
 */
package com.zalvobex.v1.ui.activity;

import android.content.Intent;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalvobex.v1.util.Logger;

class AdverImageListener implements RequestListener<String, GlideDrawable> {

	final AdverActivity activity;

	AdverImageListener(AdverActivity activity) {
		
		this.activity=activity;
	}

	@Override
	public boolean onException(Exception e, String model,
			Target<GlideDrawable> target,
			boolean isFirstResource) {
		Logger.error("onException");
		// Go straight to the main screen when the advert image cannot be loaded
		activity.startActivity(new Intent(activity, MainActivity.class));
		// finish() closes the advert screen, so Back does not return to it from the main screen.
		activity.finish();
		// Returning false keeps Glide's default error handling for the target.
		return false;
	}

	@Override
	public boolean onResourceReady(GlideDrawable resource, String model,
			Target<GlideDrawable> target,
			boolean isFromMemoryCache, boolean isFirstResource) {
		Logger.error("onResourceReady");
		activity.handler.sendEmptyMessage(10000);
		// Returning false lets Glide still put the drawable on the target; the message only
		// signals that it is ready.
		return false;
	}
}
