/*
 * Stand-in for the ShareSDK sign-in and share service, which can't be had here (it needs the
 * maker's servers and app keys). It keeps one Platform per name; no platform ever signs in.
 */
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }
}
