/*
 * Backend stand-in: the events shell's account endpoints (see Backend). Accounts live in the
 * "users" table that the travel account endpoints keep (registration, codes, password reset and
 * logout are served there): one row per account with region_code, phone_number, password and the
 * api_token of its current sign-in. Here: the sign-up form check and the sign-in by phone and
 * password that the events screens call.
 */
package com.ixrivel.backend.routes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixrivel.backend.Backend;
import com.ixrivel.backend.Reply;

import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

public final class EventsAccountRoutes {
    static final String USERS = "users";
    /** The password rule the app shows: 8 to 20 letters and digits, at least one of each. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z])[a-zA-Z0-9]{8,20}$");

    private EventsAccountRoutes() {
    }

    public static void register(Backend b) {
        registerGroupQuit(b);
        b.route("user/check_register_info", req -> {
            String phone = phoneKey(req.data);
            if (phone == null) {
                return Reply.fail(4001, "Phone number is required");
            }
            if (!PASSWORD.matcher(str(req.data, "password")).matches()) {
                return Reply.fail(4010, "The password needs 8 to 20 letters and digits, with at least one of each");
            }
            if (b.store.first(USERS, u -> phone.equals(phoneKey(u))) != null) {
                return Reply.fail(4003, "This phone number is already registered");
            }
            return Reply.ok(null);
        });
        b.route("user/login", req -> {
            String phone = phoneKey(req.data);
            String password = str(req.data, "password");
            JsonObject user = b.store.first(USERS, u -> phone != null && phone.equals(phoneKey(u)));
            if (user == null || password.isEmpty() || !password.equals(str(user, "password"))) {
                return Reply.fail(4004, "Wrong phone number or password");
            }
            if (!str(user, "api_token").isEmpty() && !"1".equals(str(req.data, "force_logout"))) {
                return Reply.fail(4136, "This account is signed in on another device. Sign in here and sign out there?");
            }
            String token = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
            user.addProperty("api_token", token);
            JsonObject info = TravelAccountRoutes.profile(user);
            JsonObject out = new JsonObject();
            out.addProperty("api_token", token);
            out.addProperty("chat_token", "chat-" + str(user, "user_id"));
            out.add("user_info", info);
            return Reply.ok(out);
        });
    }

    /** Leaving a group (the group profile's exit row): the user leaves the member list that the chat endpoints keep. */
    static void registerGroupQuit(Backend b) {
        b.route("group/quit", req -> {
            JsonObject me = ChatRoutes.me(b, req);
            if (me == null) {
                return Reply.fail(401, "Please sign in first");
            }
            JsonObject g = b.store.first("groups", x -> str(x, "group_id").equals(str(req.data, "group_id")));
            if (g == null || !ChatRoutes.memberIds(g).contains(str(me, "user_id"))) {
                return Reply.fail(4107, "You are not in this group");
            }
            com.google.gson.JsonArray kept = new com.google.gson.JsonArray();
            for (JsonElement e : g.getAsJsonArray("members")) {
                if (!str(me, "user_id").equals(str(e.getAsJsonObject(), "user_id"))) {
                    kept.add(e);
                }
            }
            g.add("members", kept);
            io.rong.imlib.IMServer.get().setGroupMembers(str(g, "group_id"), ChatRoutes.memberIds(g));
            return Reply.ok(null);
        });
    }

    /** "852-91234567" from region_code and phone_number, or null when the number is missing. */
    static String phoneKey(JsonObject o) {
        String phone = str(o, "phone_number").trim();
        return phone.isEmpty() ? null : str(o, "region_code").replace("+", "").trim() + "-" + phone;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
