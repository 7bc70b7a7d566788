package com.quaratra.teacherassistant.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Parses the server's JSON into the beans.
 */
public class JsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /**
     * type is a list type (from Gson's or Guava's TypeToken); the result is a mutable list.
     */
    public static Object parseJsonToListint(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
