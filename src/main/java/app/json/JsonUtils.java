package app.json;

import b.e.c.k;
import b.e.c.l;

import java.lang.reflect.Type;

/**
 * 快速把JSON解析为JavaBeanOrArray
 * */
public class JsonUtils {

    /**
     * This is built once in the static initializer and shared by both methods.
     */
    public final static k gson;

    static {
        l builder = new l();
        builder.j = true;
        builder.g = true;
        builder.k = false;
        gson = builder.a();
    }

    /**
     * This takes a reflect Type so parameterized targets work. The result is cast unchecked to T.
     */
    public static <T> T fromJsonType(String json, Type type) {
        return gson.c(json, type);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.b(json, type);
    }
}
