/*
 * Holds one shared Gson, built once, and two helpers that parse JSON into a Class or a generic
 * Type.
 */
package app.json;

import java.lang.reflect.Type;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 快速把JSON解析为JavaBeanOrArray
 * */
public class JsonUtils {

    public final static Gson gson;

    static {
        // Lenient parsing accepts loosely formed JSON; nulls are written when serializing, and
        // HTML characters are not escaped.
        gson = new GsonBuilder().setLenient().serializeNulls().disableHtmlEscaping().create();
    }

    public static <T> T fromJsonType(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
