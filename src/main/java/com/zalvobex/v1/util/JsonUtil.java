/*
 * Parses JSON text into a new instance of the given class.
 */
package com.zalvobex.v1.util;

import com.google.gson.Gson;

public class JsonUtil {

	public static <T> T fromJson(String json, Class<T> type) {
		return new Gson().fromJson(json, type);
	}
}
