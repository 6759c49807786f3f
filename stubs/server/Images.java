/*
 * Part of the server stand-in: the images it serves are small solid placeholders, each path its
 * own colour.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

final class Images {

	static byte[] png(String path) throws Exception {
		int width = 48;
		int height = 48;
		int rgb = path.hashCode();
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		DeflaterOutputStream pixels = new DeflaterOutputStream(raw, new Deflater(9));
		for (int y = 0; y < height; y++) {
			pixels.write(0);
			for (int x = 0; x < width; x++) {
				pixels.write(new byte[] {(byte) (rgb >> 16 | 0x40), (byte) (rgb >> 8 | 0x40), (byte) (rgb | 0x40)});
			}
		}
		pixels.close();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		chunk(out, "IHDR", new byte[] {0, 0, 0, (byte) width, 0, 0, 0, (byte) height, 8, 2, 0, 0, 0});
		chunk(out, "IDAT", raw.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
		writeInt(out, data.length);
		byte[] name = type.getBytes("US-ASCII");
		out.write(name);
		out.write(data);
		CRC32 crc = new CRC32();
		crc.update(name);
		crc.update(data);
		writeInt(out, (int) crc.getValue());
	}

	private static void writeInt(ByteArrayOutputStream out, int value) {
		out.write(value >>> 24);
		out.write(value >>> 16);
		out.write(value >>> 8);
		out.write(value);
	}
}
