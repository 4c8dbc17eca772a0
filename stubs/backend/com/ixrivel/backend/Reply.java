/* Backend stand-in: the reply envelope that network.APIResult reads. */
package com.ixrivel.backend;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Reply {
    public static final int OK = 1000;

    private Reply() {
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", OK);
        m.put("message", "success");
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> fail(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        return m;
    }
}
