// Backend stand-in (test code): one request's fields, whichever way the app sent them.
package com.melmenia.homestay.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The fields of a request, read from the query, an urlencoded form or a multipart body on GET and
 * POST alike; multipart file parts are kept by field name (several parts may share one name).
 */
public class Request {
    private static final Pattern DISPOSITION = Pattern.compile("(name|filename)=\"([^\"]*)\"");

    /** An uploaded file part. */
    static class Part {
        final String mFileName;
        final byte[] mBytes;

        Part(String fileName, byte[] bytes) {
            mFileName = fileName;
            mBytes = bytes;
        }
    }

    private final Map<String, String> mFields = new LinkedHashMap<>();
    private final Map<String, List<Part>> mFiles = new LinkedHashMap<>();

    Request(HttpExchange exchange) throws IOException {
        parseForm(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (boundary.find()) {
                parseMultipart(body, ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1));
            }
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** The field's value, or null when it is absent or empty. */
    String get(String name) {
        String value = mFields.get(name);
        return value == null || value.isEmpty() ? null : value;
    }

    /** The field's value; a request without it is refused with msg. */
    String need(String name, String msg) {
        String value = get(name);
        if (value == null) {
            throw new Reply.Failure(msg);
        }
        return value;
    }

    /** The field as a whole number, or null when absent; a non-number is refused. */
    Integer number(String name) {
        String value = get(name);
        if (value == null) {
            return null;
        }
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            throw new Reply.Failure("参数格式错误：" + name);
        }
    }

    List<Part> files(String name) {
        List<Part> parts = mFiles.get(name);
        return parts == null ? new ArrayList<Part>() : parts;
    }

    Part file(String name) {
        List<Part> parts = files(name);
        return parts.isEmpty() ? null : parts.get(0);
    }

    private void parseForm(String text) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            mFields.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void parseMultipart(byte[] body, byte[] boundary) {
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                return;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = null;
            String fileName = null;
            Matcher m = DISPOSITION.matcher(headers);
            while (m.find()) {
                if (m.group(1).equals("name")) {
                    name = m.group(2);
                } else {
                    fileName = m.group(2);
                }
            }
            if (name != null && fileName != null) {
                if (!mFiles.containsKey(name)) {
                    mFiles.put(name, new ArrayList<Part>());
                }
                mFiles.get(name).add(new Part(fileName, content));
            } else if (name != null) {
                mFields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
