/*
 * Backend stand-in: the endpoints the two app starts call: the app version the events splash
 * compares with its own, the travel splash's advertisement poster (and its image) and the list of
 * telephone region codes that the sign-in screens offer. The data lives in the store.
 */
package com.ixrivel.backend.routes;

import com.google.gson.JsonObject;
import com.ixrivel.backend.Backend;
import com.ixrivel.backend.Reply;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

public final class CoreRoutes {
    /** The version the server reports unless a test or the start sets another (system property backend.app_version). */
    public static final String DEFAULT_APP_VERSION = "2.1.7";

    private static final String[][] REGIONS = {
            {"Hong Kong", "852"}, {"Macau", "853"}, {"China", "86"}, {"Taiwan", "886"},
            {"Singapore", "65"}, {"Malaysia", "60"}, {"Japan", "81"}, {"South Korea", "82"},
            {"Thailand", "66"}, {"Philippines", "63"}, {"Indonesia", "62"}, {"Vietnam", "84"},
            {"India", "91"}, {"Australia", "61"}, {"New Zealand", "64"}, {"United States", "1"},
            {"Canada", "1"}, {"United Kingdom", "44"}, {"Ireland", "353"}, {"France", "33"},
            {"Germany", "49"}, {"Italy", "39"}, {"Spain", "34"}, {"Portugal", "351"},
            {"Netherlands", "31"}, {"Belgium", "32"}, {"Switzerland", "41"}, {"Austria", "43"},
            {"Sweden", "46"}, {"Norway", "47"}, {"Denmark", "45"}, {"Finland", "358"},
            {"Russia", "7"}, {"Brazil", "55"}, {"Mexico", "52"}, {"South Africa", "27"},
            {"United Arab Emirates", "971"}, {"Israel", "972"}, {"Turkey", "90"}, {"Egypt", "20"},
    };

    private CoreRoutes() {
    }

    public static void register(Backend b) {
        setAppVersion(b, System.getProperty("backend.app_version", DEFAULT_APP_VERSION), false);
        for (String[] region : REGIONS) {
            JsonObject row = new JsonObject();
            row.addProperty("name", region[0]);
            row.addProperty("code", region[1]);
            b.store.insert("region_code", row);
        }
        JsonObject poster = new JsonObject();
        poster.addProperty("name", "Tripora");
        poster.addProperty("type", 0);
        poster.addProperty("poster_url", "static/poster.png");
        b.store.insert("advertisement", poster);

        b.route("v2/get_app_version", req -> Reply.ok(b.store.first("app_version", r -> true)));
        b.route("user/get_region_code", req -> Reply.ok(b.store.table("region_code")));
        b.route("home_page/advertisement_poster", req -> {
            List<JsonObject> posters = b.store.table("advertisement");
            if (posters.isEmpty()) {
                return Reply.ok(null);
            }
            JsonObject ad = posters.get(posters.size() - 1).deepCopy();
            String url = ad.get("poster_url").getAsString();
            if (!url.startsWith("http")) {
                ad.addProperty("poster_url", b.baseUrl() + url);
            }
            return Reply.ok(ad);
        });
        b.route("static/poster.png", req -> posterImage());
    }

    /** Sets the version (and force-update flag) that v2/get_app_version reports. */
    public static void setAppVersion(Backend b, String androidVersion, boolean forceUpdate) {
        JsonObject row = new JsonObject();
        row.addProperty("android_version", androidVersion);
        row.addProperty("android_force_update", forceUpdate);
        row.addProperty("ios_version", androidVersion);
        row.addProperty("ios_force_update", forceUpdate);
        row.addProperty("version_code", androidVersion.replace(".", ""));
        row.addProperty("username_min_length", "4");
        row.addProperty("username_max_length", "20");
        row.addProperty("password_min_length", "6");
        row.addProperty("password_max_length", "20");
        row.addProperty("sms_send_interval", "60");
        row.addProperty("sms_expiry_time", "600");
        row.addProperty("group_max_member_count", "500");
        b.store.remove("app_version", r -> true);
        b.store.insert("app_version", row);
    }

    /** A plain poster: a solid panel with the app's name, drawn once per request. */
    private static byte[] posterImage() throws IOException {
        BufferedImage image = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x1E88E5));
        g.fillRect(0, 0, 360, 640);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 40));
        g.drawString("Tripora", 110, 320);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

}
