/*
 * Adapts OkHttp's Callback to three hooks. A network failure goes to onIOException. A successful
 * status passes the body text to onMessage, and any other status passes the code and reason phrase
 * to onError. Every hook runs on OkHttp's background thread, not the main thread.
 */
package com.zalvobex.v1.api;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class LogCallback implements Callback {

	public abstract void onMessage(String message);

	public abstract void onError(int code, String error);

	public abstract void onIOException(IOException ioException);

	@Override
	public void onFailure(Call call, IOException e) {
		onIOException(e);
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		String body = response.body().string();
		if (response.isSuccessful()) {
			onMessage(body);
		} else {
			onError(response.code(), response.message());
		}
	}
}
