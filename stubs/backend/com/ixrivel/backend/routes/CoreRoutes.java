/*
 * Backend stand-in: what the two app starts call: the app version that the events splash compares
 * with its own (v2/get_app_version), and the travel splash's poster: its row in the
 * "advertisements" table that TravelShellRoutes serves (home_page/advertisement_poster) and the
 * image itself (static/poster.png). The data lives in the store. It also stands in for the web hosts
 * that the app names (each one a setting that the starts and tests point here): the terms and privacy
 * pages (webapi/serviceagreement_*, webapi/privacyagreement_*), the claw-machine game page (game/,
 * which shows the token the app hands it after "#/home?token=") and the static map image of a chat
 * location (AMap's v3/staticmap, Google's maps/api/staticmap).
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

import javax.imageio.ImageIO;

public final class CoreRoutes {
    /** The version the server reports unless a test or the start sets another (system property backend.app_version). */
    public static final String DEFAULT_APP_VERSION = "2.1.7";

    private CoreRoutes() {
    }

    public static void register(Backend b) {
        setAppVersion(b, System.getProperty("backend.app_version", DEFAULT_APP_VERSION), false);
        // the first advertisement row is the one served: it opens the catalogue's event 101
        JsonObject poster = new JsonObject();
        poster.addProperty("name", "Victoria Harbour Night Cruise");
        poster.addProperty("type", 1);
        poster.addProperty("jump_id", "101");
        poster.addProperty("event_id", "101");
        poster.addProperty("poster_url", b.baseUrl() + "static/poster.png");
        b.store.insert("advertisements", poster);

        b.route("v2/get_app_version", req -> Reply.ok(b.store.first("app_version", r -> true)));
        b.route("static/poster.png", req -> posterImage());
        for (String region : new String[]{"hk", "sc"}) {
            b.route("webapi/serviceagreement_" + region, req -> page("Terms of service",
                    "<p>By using the app you agree to use it lawfully and to keep your account details safe.</p>"));
            b.route("webapi/privacyagreement_" + region, req -> page("Privacy policy",
                    "<p>We keep your profile, friends and chats to run the service and share them with no one else.</p>"));
        }
        // the travel terms that a booking's agreement block opens (utils.UrlConfig)
        b.route("webapi/notesandnotices_hk", req -> page("Notes and notices", "<p>Meet the guide at the meeting point 15 minutes early, with the ID you booked with.</p>"));
        b.route("webapi/passengersafety_hk", req -> page("Passenger safety", "<p>Keep your seat belt fastened on the coach and follow the guide's instructions.</p>"));
        b.route("webapi/safetytips_sc", req -> page("Safety tips", "<p>Keep your belongings with you and drink enough water on hot days.</p>"));
        b.route("webapi/teamterritorycontract_sc", req -> page("Travel agreement", "<p>The agency runs the tour as booked; a cancellation follows the booking restrictions.</p>"));
        b.route("webapi/travellimit_sc", req -> page("Booking restrictions", "<p>Each traveller needs a valid travel document for every border on the route.</p>"));
        b.route("game/", req -> page("Claw machine", "<p>Token: <b id=\"token\"></b></p><script>"
                + "var m = /token=([^&]*)/.exec(location.hash);"
                + "document.getElementById('token').textContent = m ? decodeURIComponent(m[1]) : 'none';</script>"));
        b.route("v3/staticmap", req -> mapImage());
        b.route("maps/api/staticmap", req -> mapImage());
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    /** A plain map: pale land, two roads and a red marker at the centre, where the location is. */
    private static byte[] mapImage() throws IOException {
        BufferedImage image = new BufferedImage(480, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xE8F0E0));
        g.fillRect(0, 0, 480, 480);
        g.setColor(Color.WHITE);
        g.fillRect(0, 220, 480, 40);
        g.fillRect(300, 0, 30, 480);
        g.setColor(new Color(0xE53935));
        g.fillOval(222, 200, 36, 36);
        return png(g, image);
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
        return png(g, image);
    }

    private static byte[] png(Graphics2D g, BufferedImage image) throws IOException {
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

}
