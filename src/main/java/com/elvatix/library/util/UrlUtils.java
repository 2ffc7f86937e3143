/*
 * Builds a URL query string from a map, encoding each key and value with URLEncoder in UTF-8; a
 * null map gives "".
 */
package com.elvatix.library.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class UrlUtils {

    protected UrlUtils() {
    }

    /**
     * "k1=v1&k2=v2" in the map's order, keys and values URL-encoded; a null value is sent empty.
     */
    public static String buildUrlParams(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        if (params == null) {
            return "";
        }
        // The order is the map's iteration order: a HashMap has none fixed, a LinkedHashMap keeps
        // insertion order. For example, {a=1, b=x y} gives "a=1&b=x+y", since URLEncoder turns a
        // space into "+".
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return builder.toString();
    }

    private static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
