package com.ixrivel.travel_account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrivel.TestSupport;
import com.ixrivel.backend.Backend;
import com.ixrivel.backend.routes.TravelAccountRoutes;
import com.ixrivel.model.api.User;
import com.ixrivel.session.AppPreferences;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/** Shared steps of the travel-account tests: a signed-in user, the last code sent, the next screen. */
final class TravelAccountTests {
    private static final AtomicInteger PHONES = new AtomicInteger(61000000);

    private TravelAccountTests() {
    }

    /** A phone number no other test has used. */
    static String newPhone() {
        return String.valueOf(PHONES.incrementAndGet());
    }

    /** An account in the stand-in, signed in on this device as the app saves a login. */
    static JsonObject signedInUser(Backend backend, String nickname) {
        String token = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(backend.store.nextId()));
        user.addProperty("nickname", nickname);
        user.addProperty("username", nickname);
        user.addProperty("region_code", "852");
        user.addProperty("phone_number", newPhone());
        user.addProperty("password", "abc12345");
        user.addProperty("api_token", token);
        backend.store.insert(TravelAccountRoutes.USERS, user);
        AppPreferences.setApiToken(token);
        AppPreferences.setAppUser(new Gson().fromJson(user, User.class));
        return user;
    }

    /** An order row of the user, as the booking endpoints store it (goods_type 1 ticket, 2 hotel). */
    static JsonObject order(Backend backend, JsonObject user, int goodsType, int status, String title, String itemId) {
        JsonObject order = new JsonObject();
        String id = String.valueOf(backend.store.nextId());
        order.addProperty("order_id", id);
        order.addProperty("user_id", user.get("user_id").getAsString());
        order.addProperty("goods_type", goodsType);
        order.addProperty("order_type", goodsType);
        order.addProperty("status", status);
        order.addProperty("title", title);
        order.addProperty(goodsType == 1 ? "activities_id" : "hotel_id", itemId);
        order.addProperty("order_amount", "480.00");
        order.addProperty("currency", "HK");
        order.addProperty("ticket_nums", 2);
        order.addProperty("book_number", 1);
        order.addProperty("use_time", "2026-12-24");
        order.addProperty("start_time", "2026-12-24");
        order.addProperty("end_time", "2026-12-25");
        order.addProperty("create_time", "2026-12-01 10:00:00");
        order.addProperty("timestamp", System.currentTimeMillis() / 1000);
        return backend.store.insert("orders", order);
    }

    /** The verification code in the newest message the stand-in sent to the given address. */
    static String lastCode(Backend backend, String to) {
        for (int i = backend.messages.size() - 1; i >= 0; i--) {
            String m = backend.messages.get(i);
            if (m.startsWith(to + ":") || m.contains("-" + to + ":")) {
                return m.substring(m.length() - 6);
            }
        }
        throw new AssertionError("no code sent to " + to + " in " + backend.messages);
    }

    /** Waits for the activity to start the given screen (skipping e.g. permission requests); returns its intent. */
    static Intent nextStarted(Activity activity, Class<?> screen) {
        final Intent[] next = new Intent[1];
        TestSupport.waitUntil(() -> {
            Intent i;
            while ((i = shadowOf(activity).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    next[0] = i;
                }
            }
            return next[0] != null;
        });
        return next[0];
    }
}
