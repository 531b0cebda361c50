// Backend stand-in (test code): the platform's file storage, uploads served back over https.
package com.melmenia.homestay.backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Files kept in memory by name and served at {@link #url(String)}: uploads, the pictures the seed
 * names (drawn here as plain coloured placeholders), house QR codes and the app download.
 */
public class FileStore {
    static final String PATH = "/aiwo/ms-appWeb/file/";
    private static final String BASE = "https://api.homestay.example" + PATH;

    private final Map<String, byte[]> mFiles = new ConcurrentHashMap<>();
    private int mCount;

    /** The https URL a stored name is served at. */
    public String url(String name) {
        return name == null || name.isEmpty() ? null : BASE + name;
    }

    public byte[] get(String name) {
        return mFiles.get(name);
    }

    /** Keeps bytes under a name (tests may replace a stored file this way, e.g. the app download). */
    public void put(String name, byte[] bytes) {
        mFiles.put(name, bytes);
    }

    /** Stores an upload under a new name that keeps its extension, and returns that name. */
    synchronized String upload(Request.Part part) {
        String name = part.mFileName == null ? "" : part.mFileName;
        String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String stored = "up-" + (++mCount) + ext.toLowerCase();
        put(stored, part.mBytes);
        return stored;
    }

    /** A placeholder picture: a colour picked from the name, with a lighter diagonal band. */
    void placeholder(String name) {
        final int colour = 0x404040 | (name.hashCode() & 0x7F7F7F);
        put(name, png(320, 240, new Pixel() {
            @Override
            public int at(int x, int y) {
                return Math.abs(x - y - 40) < 30 ? 0xF0F0F0 : colour;
            }
        }));
    }

    /** A QR code of the text, black on white. */
    void qrCode(String name, String text) {
        try {
            final BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            put(name, png(matrix.getWidth(), matrix.getHeight(), new Pixel() {
                @Override
                public int at(int x, int y) {
                    return matrix.get(x, y) ? 0 : 0xFFFFFF;
                }
            }));
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".html")) {
            return "text/html;charset=utf-8";
        }
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return lower.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
    }

    /** Colour (0xRRGGBB) of one pixel. */
    private interface Pixel {
        int at(int x, int y);
    }

    /** An 8-bit RGB PNG, unfiltered rows in one deflated IDAT chunk. */
    private static byte[] png(int width, int height, Pixel pixel) {
        try {
            byte[] rows = new byte[height * (1 + 3 * width)];
            for (int y = 0, i = 0; y < height; y++) {
                rows[i++] = 0;
                for (int x = 0; x < width; x++) {
                    int c = pixel.at(x, y);
                    rows[i++] = (byte) (c >> 16);
                    rows[i++] = (byte) (c >> 8);
                    rows[i++] = (byte) c;
                }
            }
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(raw)) {
                deflate.write(rows);
            }
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream ihdr = new DataOutputStream(header);
            ihdr.writeInt(width);
            ihdr.writeInt(height);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream stream = new DataOutputStream(out);
        byte[] name = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        stream.writeInt(data.length);
        stream.write(name);
        stream.write(data);
        stream.writeInt((int) crc.getValue());
    }
}
