package com.ixrivel.travel_account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrivel.Finger;
import com.ixrivel.R;
import com.ixrivel.TestSupport;
import com.ixrivel.backend.Backend;
import com.ixrivel.backend.routes.TravelAccountRoutes;
import com.ixrivel.model.api.User;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.ui.activity.MainActivity;
import com.ixrivel.ui.activity.SplashActivity;
import com.ixrivel.ui.fragment.MoreMainFragment;

import org.robolectric.Robolectric;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared steps of the travel-account tests: the travel launcher and its My tab, a signed-in user,
 * the last code sent, the next screen.
 */
final class TravelAccountTests {
    private static final AtomicInteger PHONES = new AtomicInteger(61000000);

    private TravelAccountTests() {
    }

    /** The travel launcher: its ad splash, skipped by a tap, hands on to the main screen. */
    static MainActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View skip = splash.findViewById(R.id.textview);
        TestSupport.waitUntil(() -> skip.getVisibility() == View.VISIBLE);
        Finger.tap(skip);
        return Finger.follow(MainActivity.class);
    }

    /** Taps the My tab of the bottom bar; returns its page. */
    static View myTab(MainActivity main) {
        return tab(main, R.id.menu_event, MoreMainFragment.class);
    }

    /** Taps a tab of the bottom bar; returns the page its container shows. */
    static View tab(MainActivity main, int menuId, Class<? extends Fragment> page) {
        Finger.tap(main, menuId);
        View[] view = new View[1];
        TestSupport.waitUntil(() -> {
            for (Fragment f : main.currentFragment().getChildFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null) {
                    view[0] = f.getView();
                }
            }
            return view[0] != null;
        });
        return view[0];
    }

    static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** A phone number no other test has used. */
    static String newPhone() {
        return String.valueOf(PHONES.incrementAndGet());
    }

    /** An account in the stand-in, signed in on this device as the app saves a login. */
    static JsonObject signedInUser(Backend backend, String nickname) {
        JsonObject user = account(backend, nickname);
        AppPreferences.setApiToken(user.get("api_token").getAsString());
        AppPreferences.setRongImToken("chat-" + user.get("user_id").getAsString());
        AppPreferences.setAppUser(new Gson().fromJson(user, User.class));
        return user;
    }

    /** An account in the stand-in (password abc12345), not signed in on this device. */
    static JsonObject account(Backend backend, String nickname) {
        String token = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(backend.store.nextId()));
        user.addProperty("nickname", nickname);
        user.addProperty("username", nickname);
        user.addProperty("region_code", "852");
        user.addProperty("phone_number", newPhone());
        user.addProperty("password", "abc12345");
        user.addProperty("api_token", token);
        return backend.store.insert(TravelAccountRoutes.USERS, user);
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
        order.addProperty(goodsType == 1 ? "ticket_type_name" : "room_name", goodsType == 1 ? "Adult" : "Twin room");
        order.addProperty("order_amount", "480.00");
        order.addProperty("currency", "HK");
        order.addProperty("ticket_nums", 2);
        order.addProperty("book_number", 1);
        String day = java.time.LocalDate.now().plusDays(7).toString();
        order.addProperty("use_time", day);
        order.addProperty("start_time", day);
        order.addProperty("end_time", java.time.LocalDate.now().plusDays(8).toString());
        order.addProperty("day_nums", 1);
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
