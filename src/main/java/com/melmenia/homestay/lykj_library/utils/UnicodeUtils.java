/*
 * Scans the string once, replacing each valid six-character escape with one char and copying
 * everything else.
 */
package com.melmenia.homestay.lykj_library.utils;

/**
 * 把反斜杠加 u 加 4 位十六进制数形式的 unicode 编码还原成文字（锁厂商返回的设备名用这种格式）。
 */
public class UnicodeUtils {

    /**
     * 后面不是 4 位十六进制数的反斜杠 u 原样保留
     */
    public static String decode(String str) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            if (str.startsWith("\\u", i) && i + 6 <= str.length() && str.substring(i + 2, i + 6).matches("[0-9a-fA-F]{4}")) {
                sb.append((char) Integer.parseInt(str.substring(i + 2, i + 6), 16));
                i += 6;
            } else {
                sb.append(str.charAt(i));
                i++;
            }
        }
        return sb.toString();
    }
}
