/*
 * Delivers OkHttp results on the main thread. A successful reply posts its body to onSuccess, and
 * a network failure or error status posts onFailure with the request and an exception.
 */
package com.zalvobex.v1.api.http.callback;

import java.io.IOException;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseStringCallback implements Callback {

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public abstract void onSuccess(String response);

	public abstract void onFailure(Request request, Exception e);

	@Override
	public void onFailure(Call call, IOException e) {
		mainHandler.post(() -> onFailure(call.request(), e));
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		String body = response.body().string();
		if (response.isSuccessful()) {
			mainHandler.post(() -> onSuccess(body));
		} else {
			// This goes through onFailure(Call, IOException), so a 404 reaches onFailure(Request,
			// Exception) on the main thread as IOException "HTTP 404".
			onFailure(call, new IOException("HTTP " + response.code()));
		}
	}
}
