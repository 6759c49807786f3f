/*
 * Part of the server stand-in: articles and their sections, image lists, the original web pages,
 * files to download and media (generated WAV sound of the given length).
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

final class Content {

	static void register(Server server) throws JSONException {
		JSONObject content = server.data.getJSONObject("Content");
		// An article, or one of its sections by NavID; optimized, its images fit the asked width.
		server.on("/content/Page", params -> {
			if (server.user(params) == null) {
				return Server.answer(false, "Please log in first");
			}
			JSONObject article = find(content.getJSONArray("Articles"), params.get("SourceID"));
			if (article == null) {
				return Server.answer(false, "No such article");
			}
			String nav = params.getOrDefault("NavID", "");
			String html = nav.isEmpty() ? article.getString("Html") : article.getJSONObject("Sections").optString(nav, null);
			if (html == null) {
				return Server.answer(false, "No such section");
			}
			if ("0".equals(params.get("NoOptimize"))) {
				html = html.replace("<img ", "<img width=\"" + params.get("Width") + "\" ");
			}
			return Server.ok().put("Title", article.getString("Title")).put("Url", article.optString("Url"))
					.put("Actions", article.optJSONArray("Actions")).put("Content", new JSONObject().put("Html", html));
		});
		server.on("/content/ImageList", params -> {
			JSONObject list = find(content.getJSONArray("ImageLists"), params.get("SourceID"));
			if (list == null) {
				return Server.answer(false, "No such images");
			}
			JSONArray images = new JSONArray();
			for (int i = 0; i < list.getJSONArray("Images").length(); i++) {
				images.put(new JSONObject().put("Url", list.getJSONArray("Images").getString(i)));
			}
			return Server.ok().put("Title", list.getString("Title")).put("Images", images);
		});
		server.onFile("/web/", "text/html; charset=utf-8", name -> bytes(content.getJSONObject("Pages").optString(name, null)));
		server.onFile("/files/", "application/octet-stream", name -> bytes(content.getJSONObject("Files").optString(name, null)));
		server.onFile("/media/", "audio/wav", name -> content.getJSONObject("Media").has(name)
				? wav(content.getJSONObject("Media").getInt(name)) : null);
	}

	private static JSONObject find(JSONArray list, String sourceId) throws JSONException {
		for (int i = 0; i < list.length(); i++) {
			if (list.getJSONObject(i).getString("SourceID").equals(sourceId)) {
				return list.getJSONObject(i);
			}
		}
		return null;
	}

	private static byte[] bytes(String text) {
		return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
	}

	/** A mono 8 kHz 8-bit WAV of a 440 Hz tone lasting the given seconds. */
	static byte[] wav(int seconds) {
		int rate = 8000;
		int size = rate * seconds;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
		writeInt(out, 36 + size);
		out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
		writeInt(out, 16);
		writeInt(out, 1 | 1 << 16);
		writeInt(out, rate);
		writeInt(out, rate);
		writeInt(out, 1 | 8 << 16);
		out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
		writeInt(out, size);
		for (int i = 0; i < size; i++) {
			out.write((int) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / rate)));
		}
		return out.toByteArray();
	}

	private static void writeInt(ByteArrayOutputStream out, int value) {
		for (int i = 0; i < 4; i++) {
			out.write(value >> 8 * i);
		}
	}
}
