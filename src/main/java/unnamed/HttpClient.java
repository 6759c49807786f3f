package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Requests to the server over HttpURLConnection.
 */
public class HttpClient {
	/**
	 * 15 seconds, for the connection and again for each read.
	 */
	private static final int TIMEOUT = 15000;

	private static InputStream open(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		// Any status but 200 throws, with the code and the URL in the message.
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
		}
		return connection.getInputStream();
	}

	/** The body of the answer to a GET of the URL, as text. */
	public static String fetch(Context context, String url, int retries, boolean useCache, boolean register) throws IOException {
		ApiClient.log("HttpClient", url);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		download(context, url, out);
		// The body is decoded as UTF-8 whatever the answer declares.
		return out.toString("UTF-8");
	}

	/** The JSON answer to a GET of the URL. */
	public static JsonNode request(Context context, String url, int retries, boolean useCache, boolean register) throws Exception {
		return new JsonNode(fetch(context, url, retries, useCache, register));
	}

	/** The JSON answer to a POST of the form-encoded parameters to the URL. */
	public static JsonNode post(Context context, String url, String params) throws Exception {
		// The parameters must already be form-encoded; they are sent as is.
		return send(url, params.getBytes("UTF-8"), null, null, null);
	}

	/**
	 * Uploads the files (each as Base64 under File0, File1..., named by FileName0...) with the
	 * parameters to the URL, telling the entry's progress on the handler; answers the JSON.
	 */
	public static JsonNode request(Context context, String url, String params, UploadFile[] files, Handler handler, ProgressUpdateable progress, EvaluationPic entry) throws Exception {
		StringBuilder body = new StringBuilder(params);
		for (int i = 0; i < files.length; i++) {
			// Name and Base64 data are URL-encoded so '+', '/' and '=' survive form decoding; null
			// data sends an empty file.
			body.append("&FileName").append(i).append('=').append(URLEncoder.encode(files[i].name, "UTF-8")).append("&File").append(i).append('=')
					.append(URLEncoder.encode(Base64.encodeToString(files[i].data == null ? new byte[0] : files[i].data, Base64.NO_WRAP), "UTF-8"));
		}
		return send(url, body.toString().getBytes("UTF-8"), handler, progress, entry);
	}

	private static JsonNode send(String url, byte[] body, Handler handler, ProgressUpdateable progress, EvaluationPic entry) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		connection.setDoOutput(true);
		// The exact length lets the body stream in pieces, so the progress follows what is handed
		// to the connection.
		connection.setFixedLengthStreamingMode(body.length);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = connection.getOutputStream();
		// 8 KB chunks, one progress report each; a 20000-byte body reports 40, 81, then 100.
		for (int done = 0; done < body.length; ) {
			int n = Math.min(8192, body.length - done);
			out.write(body, done, n);
			done += n;
			// The handler must be non-null whenever a progress receiver is given.
			if (progress != null) {
				// Long math keeps done * 100 from overflowing on bodies over about 21 MB.
				int percent = (int) (done * 100L / body.length);
				handler.post(() -> progress.updateProgress(entry, percent));
			}
		}
		out.close();
		ByteArrayOutputStream answer = new ByteArrayOutputStream();
		// An error status of 400 or above makes this throw instead of returning a stream.
		InputStream in = connection.getInputStream();
		// Reads until end of stream.
		for (int n; (n = in.read()) >= 0; ) {
			answer.write(n);
		}
		in.close();
		return new JsonNode(answer.toString("UTF-8"));
	}

	/** Copies the body of the answer into the stream. */
	public static void download(Context context, String url, OutputStream out) throws IOException {
		// Throws before any byte is written when the status is not 200.
		InputStream in = open(url);
		try {
			byte[] buffer = new byte[8192];
			// Stops at end of stream, where read returns -1.
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
		} finally {
			// Only the input is closed; the caller keeps and closes the output stream.
			in.close();
		}
	}

	public static Bitmap getBitmap(Context context, String url) throws IOException {
		InputStream in = open(url);
		try {
			// Null when the bytes are not an image BitmapFactory can decode.
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}
}
