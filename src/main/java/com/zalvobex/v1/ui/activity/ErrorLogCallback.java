/*
 * A LogCallback for InvestActivity that only logs: messages, error text (the numeric code is
 * dropped) and IOExceptions all go to Logger.error, with no feedback in the UI.
 */
package com.zalvobex.v1.ui.activity;

import java.io.IOException;

import com.zalvobex.v1.api.LogCallback;
import com.zalvobex.v1.util.Logger;

class ErrorLogCallback extends LogCallback {

	final InvestActivity activity;

	ErrorLogCallback(InvestActivity activity) {
		
		this.activity=activity;
	}

	@Override
	public void onMessage(String message) {
		Logger.error(message);
	}

	@Override
	public void onError(int code, String error) {
		Logger.error(error);
	}

	@Override
	public void onIOException(IOException ioException) {
		Logger.error(ioException.toString());
	}
}
