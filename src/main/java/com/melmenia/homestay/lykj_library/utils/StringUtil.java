/*
 * Static helpers that cut a string at the first or last occurrence of a separator, returning null
 * or empty input unchanged.
 */
package com.melmenia.homestay.lykj_library.utils;

/**
 * 字符串截取（与 commons-lang 的 StringUtils 同义）。
 */
public class StringUtil {

    public static boolean notEmpty(String str) {
        return str != null && str.length() > 0;
    }

    /**
     * 第一个 separator 之前的部分；找不到时返回原串
     */
    public static String substringBefore(String str, String separator) {
        if (!notEmpty(str) || separator == null) {
            return str;
        }
        // Example with 'a.b.c' and '.': this gives 'a', substringAfter gives 'b.c',
        // substringBeforeLast gives 'a.b' and substringAfterLast gives 'c'.
        int pos = str.indexOf(separator);
        return pos == -1 ? str : str.substring(0, pos);
    }

    /**
     * 第一个 separator 之后的部分；找不到时返回 ""
     */
    public static String substringAfter(String str, String separator) {
        if (!notEmpty(str)) {
            return str;
        }
        int pos = separator == null ? -1 : str.indexOf(separator);
        // Adding separator.length() skips the whole separator, so 'a::b' with '::' gives 'b'.
        return pos == -1 ? "" : str.substring(pos + separator.length());
    }

    /**
     * 最后一个 separator 之前的部分；找不到时返回原串
     */
    public static String substringBeforeLast(String str, String separator) {
        if (!notEmpty(str) || !notEmpty(separator)) {
            return str;
        }
        // The search runs from the end, so 'x/y/z' with '/' gives 'x/y'.
        int pos = str.lastIndexOf(separator);
        return pos == -1 ? str : str.substring(0, pos);
    }

    /**
     * 最后一个 separator 之后的部分；找不到时返回 ""
     */
    public static String substringAfterLast(String str, String separator) {
        if (!notEmpty(str)) {
            return str;
        }
        int pos = notEmpty(separator) ? str.lastIndexOf(separator) : -1;
        return pos == -1 ? "" : str.substring(pos + separator.length());
    }
}
