/*
 * Sends HTTP requests and returns their replies as text: a POST with a JSON body, or a plain GET.
 * Every request starts in open, which clears PostParseGet's static isNetError and isOtherError and
 * sets the timeouts. Every request ends in read, which checks the status, collects the body and
 * disconnects. Because open clears both flags first, after a call they describe only that call,
 * and callers read them to tell a lost connection from a bad reply.
 */
package com.fendano.RestPlus.comman.utils.network;

import com.fendano.RestPlus.comman.services.webservice.PostParseGet;
import com.fendano.RestPlus.comman.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpConnector {

	/**
	 * In milliseconds, applied separately to connecting and to each read.
	 */
	private static final int TIMEOUT = 30000;

	/**
	 * POSTs the JSON body to the url and returns the reply as JSON, or null for an empty reply.
	 * A failure sets PostParseGet's error flags: no connection is a net error, a bad reply another.
	 */
	public static JSONObject getJSONObject(String url, JSONObject json) throws IOException, JSONException {
		HttpURLConnection connection = open(url);
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
		try (OutputStream out = connection.getOutputStream()) {
			// A null body is sent as the text null, since String.valueOf turns null into that
			// text.
			out.write(String.valueOf(json).getBytes("UTF-8"));
		} catch (IOException e) {
			PostParseGet.isNetError = true;
			throw e;
		}
		String reply = read(connection);
		Utility.debugger("HttpConnector " + url + " -> " + reply);
		try {
			// A reply of only whitespace, such as a single newline, yields null rather than a
			// parse error.
			return reply.trim().isEmpty() ? null : new JSONObject(reply);
		} catch (JSONException e) {
			PostParseGet.isOtherError = true;
			throw e;
		}
	}

	/**
	 * GETs the url and returns the reply text.
	 */
	public static String getMethodStringOnly(String url) throws IOException, JSONException {
		HttpURLConnection connection = open(url);
		connection.setRequestMethod("GET");
		return read(connection);
	}

	private static HttpURLConnection open(String url) throws IOException {
		PostParseGet.isNetError = false;
		PostParseGet.isOtherError = false;
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		return connection;
	}

	private static String read(HttpURLConnection connection) throws IOException {
		int code;
		try {
			// Getting no status at all counts as a net error, not as a bad reply.
			code = connection.getResponseCode();
		} catch (IOException e) {
			PostParseGet.isNetError = true;
			throw e;
		}
		// Statuses from 400 up, for example 404 or 500, count as bad replies: the flag is set and
		// the body is not read.
		if (code >= 400) {
			PostParseGet.isOtherError = true;
			throw new IOException("HTTP " + code + " from " + connection.getURL());
		}
		try (InputStream in = connection.getInputStream()) {
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] chunk = new byte[8192];
			// Collects the raw bytes and decodes them once at the end, so a multi-byte UTF-8
			// character split across two 8192-byte chunks still decodes whole.
			for (int n; (n = in.read(chunk)) != -1; ) {
				buffer.write(chunk, 0, n);
			}
			return buffer.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
