/*
 * Sends an HTTP GET with one query parameter and returns the trimmed UTF-8 body. An IOException is
 * rethrown as UncheckedIOException, which the payment service catches.
 */
package com.talrinor.qiang.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class HttpUtil {

	public static String get(String url, String name, String value) {
		// Only the value is URL-encoded; the base url and the parameter name are used as given.
		try (InputStream in = new URL(url + "?" + name + "=" + URLEncoder.encode(value, StandardCharsets.UTF_8))
				.openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
