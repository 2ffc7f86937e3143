/*
 * Sends fire-and-forget HTTP GET requests on a shared cached thread pool and reports the results
 * to a caller-supplied Request. sendRequest builds an HttpRequest, and sendHttpRequest turns its
 * content into a query string, opens the connection and submits the blocking connect to the pool.
 * HttpClientResponse then captures the status and body stream. Callbacks run on a pool thread, or
 * on the caller's thread when setup fails before submission. close shuts the pool down for every
 * caller.
 */
package com.sg.brironor.util;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * http请求类
 */
public class HttpClient {

	private HttpClient() {
	}

	/**
	 * One pool is shared by all requests; a cached pool adds threads as requests overlap and
	 * reclaims idle ones.
	 */
	private static final ExecutorService executorService = Executors
			.newCachedThreadPool();

	/**
	 * After shutdown, submit throws RejectedExecutionException, which sendHttpRequest catches, so
	 * later requests end in fail(-1).
	 */
	public static void close() {
		executorService.shutdown();
	}
	/**
	 * Null is skipped and close errors are swallowed, so this can be called from finally blocks.
	 */
	public static void closeQuietly(Closeable closeable) {
		try {
			if (closeable != null) {
				closeable.close();
			}
		} catch (IOException ioe) {
			// ignore
		}
	}
	private interface HttpResponseListener {
		void handleHttpResponse(HttpClientResponse httpClientResponse);

		void failed(Throwable t);

	}

	private static void sendHttpRequest(HttpRequest httpRequest,
			 HttpResponseListener httpResponseListener) {
		// A missing URL fails at once on the caller's thread, without using the pool.
		if (httpRequest.getUrl() == null) {
			httpResponseListener
					.failed(new RuntimeException(
							"can't process a HTTP request without URL set"));
			return;
		}
		try {
			String method = "GET";
			String content = httpRequest.getContent();
			// Content is appended unencoded as a query string: base U with content "a=1" becomes
			// "U?a=1", and null or empty content adds nothing.
			if(null != content && !"".equals(content)){
				content = "?"+content;
			}else	{
				content = "";
			}
			URL url = new URL(httpRequest.getUrl() + content);
			System.out.println(url);
			final HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setRequestMethod(method);
			for (Map.Entry<String, String> header : httpRequest.getHeaders()
					.entrySet())
				connection.addRequestProperty(header.getKey(), header.getValue());

			// One value serves both timeouts; HttpRequest defaults it to 0, which
			// HttpURLConnection treats as no timeout.
			connection.setConnectTimeout(httpRequest.getTimeOut());
			connection.setReadTimeout(httpRequest.getTimeOut());

			// Only connect and response handling run off the caller's thread, and the finally
			// block disconnects whether handling succeeds or fails.
			executorService.submit(new Runnable() {
				public void run() {
					try {
						connection.connect();
						HttpClientResponse httpClientResponse = new HttpClientResponse(
								connection);
						httpResponseListener
								.handleHttpResponse(httpClientResponse);
					} catch (Exception e) {
						httpResponseListener.failed(e);
						return;
					} finally {
						connection.disconnect();
					}
				}
			});
		} catch (Exception e) {
			// Reached for a malformed URL, an openConnection error or a rejected submit.
			httpResponseListener.failed(e);
			return;
		}
	}
	/**
	 * 发送request接口，回调结果
	 *
	 * @param request
	 * @param url
	 * @param timeOut
	 */
	public static void sendRequest(final Request request, String url,
			int timeOut) {
		HttpRequest httpRequest = new HttpClient.HttpRequest();
		httpRequest.setTimeOut(timeOut);
		httpRequest.setUrl(url);
		httpRequest.setContent(request.getContent());
		httpRequest.setHeader("User-Agent", "SG");
		sendHttpRequest(httpRequest, new HttpResponseListener() {
			public void handleHttpResponse(
					HttpClientResponse httpClientResponse) {
				int code = httpClientResponse.getCode();
				// The body is read only for 200. If success throws, fail(200) is reported after
				// success has already run.
				if (code == HttpURLConnection.HTTP_OK) {
					String result = httpClientResponse.getResultAsString();
					try {
						request.success(result);
					} catch (Exception e) {
						e.printStackTrace();
						request.fail(code);
					}
				} else {
					request.fail(code);
				}
			}

			// Setup and transport errors map to -1, which is distinct from any HTTP status.
			public void failed(Throwable t) {
				request.fail(-1);
				t.printStackTrace();
			}
		});
	}

	/**
	 * Subclasses supply the query content and receive results on whichever thread the client
	 * reports from.
	 */
	public static abstract class Request {
		private String content;

		public Request(String content) {
			this.content = content;
		}

		public String getContent() {
			return content;
		}

		public abstract void success(String result) throws Exception;

		public abstract void fail(int code);
	}

	private static class HttpRequest {
		private String url;
		private String content;
		private int timeOut = 0;
		private Map<String, String> headers = new HashMap<String, String>();

		public HttpRequest() {
		}

		public String getContent() {
			return content;
		}

		public Map<String, String> getHeaders() {
			return headers;
		}

		public int getTimeOut() {
			return timeOut;
		}

		public String getUrl() {
			return url;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public void setHeader(String name, String value) {
			headers.put(name, value);
		}

		public void setTimeOut(int timeOut) {
			this.timeOut = timeOut;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}
	private static class HttpClientResponse {

		private HttpURLConnection connection;
		private InputStream inputStream;
		private int code;

		public HttpClientResponse(HttpURLConnection connection)
				throws IOException {
			this.connection = connection;
			try {
				// getInputStream throws on an HTTP error status, so the error stream is kept
				// instead and the error body can still be read.
				inputStream = connection.getInputStream();
			} catch (IOException e) {
				inputStream = connection.getErrorStream();
			}
			try {
				this.code = connection.getResponseCode();
			} catch (IOException e) {
				// sendRequest passes this 500 on to Request.fail like any other non-200 status.
				this.code = 500; // http错误
			}
		}

		public int getCode() {
			return code;
		}

		public String getResultAsString() {
			BufferedReader reader = null;
			String result;
			try {
				reader = new BufferedReader(new InputStreamReader(inputStream,
						"UTF-8"));
				// A known Content-Length only presizes the builder. Lines are joined without their
				// line breaks, so a body of "a", newline, "b" yields "ab".
				int contentLength = connection.getContentLength();
				StringBuilder builder = contentLength > 0 ? new StringBuilder(
						contentLength) : new StringBuilder();
				String line;
				while ((line = reader.readLine()) != null) {
					builder.append(line);
				}
				result = builder.toString();
			} catch (IOException e) {
				// A read error is passed on to the caller as an unchecked exception.
				throw new RuntimeException(e);
			} finally {
				HttpClient.closeQuietly(reader);
			}
			return result;
		}
	}
}
