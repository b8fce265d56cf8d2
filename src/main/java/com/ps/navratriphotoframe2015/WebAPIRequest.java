/*
 * Fetches a URL's body as a UTF-8 string over HttpURLConnection, holding the whole reply in
 * memory; any I/O failure is logged and gives an empty string.
 */
package com.ps.navratriphotoframe2015;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WebAPIRequest {

	/**
	 * Returns the reply body of a GET on url, or "" when the request fails.
	 */
	public String performGet(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				// Copies in 4096-byte chunks until read returns -1 at end of stream.
				for (int n; (n = in.read(buffer)) != -1;)
					body.write(buffer, 0, n);
				return body.toString("UTF-8");
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			Log.e("WebAPIRequest", "GET " + url, e);
			return "";
		}
	}
}
