/*
 * Backend stand-in: the reply envelope that network.APIResult reads,
 * {"response":{"code":1000,"message":"success","data":...}} (code 1000 = success), the
 * counterpart of the app's {"request":{"lang":..,"data":..}} bodies.
 */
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
        return wrap(m);
    }

    public static Map<String, Object> fail(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        return wrap(m);
    }

    private static Map<String, Object> wrap(Map<String, Object> body) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("response", body);
        return m;
    }
}
