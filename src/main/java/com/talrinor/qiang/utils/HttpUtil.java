package com.talrinor.qiang.utils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

/**
 * HTTP calls to the payment gateway and the recharge channel.
 */
public class HttpUtil {

	private static final HttpClient CLIENT = HttpClient.newHttpClient();

	/** GET url?name=value and return the body; IO failures and non-200 answers throw UncheckedIOException. */
	public static String get(String url, String name, String value) {
		try {
			HttpResponse<String> response = CLIENT.send(HttpRequest.newBuilder(URI.create(url + "?" + name + "="
					+ URLEncoder.encode(value, StandardCharsets.UTF_8))).build(), HttpResponse.BodyHandlers.ofString());
			if (response.statusCode() != 200) {
				throw new IOException(url + " answered " + response.statusCode());
			}
			return response.body().trim();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IllegalStateException(e);
		}
	}
}
