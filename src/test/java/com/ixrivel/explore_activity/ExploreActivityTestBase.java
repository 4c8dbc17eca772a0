package com.ixrivel.explore_activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrivel.Finger;
import com.ixrivel.R;
import com.ixrivel.calendar.CalendarJobsTest;
import com.ixrivel.TestSupport;
import com.ixrivel.backend.Backend;
import com.ixrivel.backend.routes.TravelAccountRoutes;
import com.ixrivel.backend.Store;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.helper.UserSession;
import com.ixrivel.model.api.User;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.session.AppPreferences;
import com.ixrivel.events_account.EventsUser;
import com.ixrivel.ui.main.MainActivity;

import org.robolectric.Robolectric;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The explore, activity and More tests' users: a new user signs up by taps from the events shell's
 * launcher; another user (a merchant, a host) is signed in on the stand-in to make what the first one finds.
 */
public abstract class ExploreActivityTestBase {
    protected Backend backend;

    protected void start() {
        backend = TestSupport.backend();
    }

    /** Adds a user with this nickname if needed and makes it the app's signed-in user; returns its id. */
    protected String signIn(String nickname) {
        String token = "token-" + nickname.toLowerCase().replace(' ', '-');
        JsonObject user = backend.store.first(TravelAccountRoutes.USERS, u -> u.has("api_token") && u.get("api_token").getAsString().equals(token));
        if (user == null) {
            user = new JsonObject();
            String id = String.valueOf(backend.store.nextId());
            user.addProperty("user_id", id);
            user.addProperty("nickname", nickname);
            user.addProperty("region_code", "852");
            user.addProperty("phone_number", "5" + id);
            user.addProperty("api_token", token);
            backend.store.insert(TravelAccountRoutes.USERS, user);
        }
        String id = user.get("user_id").getAsString();
        AppPreferences.setApiToken(token);
        AppPreferences.setAppUser(new User(id, nickname, null));
        AppPreferences.setRongImToken("chat-" + id);
        return id;
    }

    /** The merchant's published paid event (120 a ticket, from tomorrow for three days), as the portal's create form sends it. */
    protected void merchantPublishes(String merchantName, String title) {
        String merchant = signIn(merchantName);
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        AtomicBoolean sent = new AtomicBoolean();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        long day = 86400000L, now = System.currentTimeMillis();
        APIManager.getInstance().createBusinessEvent(new BaseCallback<Void>(host) {
                    @Override
                    public void onAPISuccess(Void none) {
                        sent.set(true);
                    }
                }, title, null, "10", "http://127.0.0.1/posters/concert-1.jpg", format.format(new Date(now + day)), format.format(new Date(now + 3 * day)),
                "Harbourfront", "1 Harbour Road", "1", null, merchant, "0", "0", "0",
                "114.17", "22.29", "", "1", "", "", "", new ArrayList<>(), "{\"ticket_type\":\"1\",\"price\":\"120\"}",
                new ArrayList<>(), "852", "0", "1", "1", new String[0], new int[0]);
        TestSupport.waitUntil(sent::get);
        host.finish();
        // the merchant worked on its own device: this app stays signed out for the next user
        AppPreferences.clearApiToken();
        AppPreferences.clearRongImToken();
        AppPreferences.setAppUser(null);
    }

    /** The payment provider reports the order paid, through the stand-in's own bookkeeping (the stand-in answers unpaid; only a test may pay). */
    protected void paidByTheProvider(JsonObject order) throws Exception {
        Method paid = Class.forName("com.ixrivel.backend.routes.BusinessRoutes")
                .getDeclaredMethod("paid", Store.class, JsonObject.class, JsonObject.class, JsonObject.class);
        paid.setAccessible(true);
        JsonObject event = backend.store.first("business_events", e -> e.get("activities_id").getAsString().equals(order.get("activities_id").getAsString()));
        JsonObject buyer = backend.store.first(TravelAccountRoutes.USERS, u -> u.has("user_id") && u.get("user_id").getAsString().equals(order.get("user_id").getAsString()));
        paid.invoke(null, backend.store, order, event, buyer);
    }

    /** The user holds a paid ticket of the merchant's event with this title; returns the event's row. */
    protected JsonObject holdsATicket(String user, String title) throws Exception {
        JsonObject event = backend.store.first("business_events", e -> title.equals(e.get("title").getAsString()));
        JsonObject order = new JsonObject();
        order.addProperty("order_id", String.valueOf(backend.store.nextId()));
        order.addProperty("user_id", user);
        order.add("activities_id", event.get("activities_id"));
        order.addProperty("ticket_nums", "1");
        order.addProperty("ticket_amount", "120");
        paidByTheProvider(order);
        return event;
    }

    /** A friend of the signed-in user, on its own device (the stand-in's records of it); its id. */
    protected String befriend(String nickname) {
        JsonObject friend = new JsonObject();
        friend.addProperty("user_id", String.valueOf(backend.store.nextId()));
        friend.addProperty("nickname", nickname);
        backend.store.insert(TravelAccountRoutes.USERS, friend);
        JsonObject friendship = new JsonObject();
        friendship.addProperty("a", UserSession.getUserId());
        friendship.addProperty("b", friend.get("user_id").getAsString());
        backend.store.insert("friendships", friendship);
        return friend.get("user_id").getAsString();
    }

    /** A new user signs up by taps from the launcher (the phone number is its first nickname); the main screen, signed in. */
    protected static MainActivity signUp(String phone) {
        return EventsUser.signUpFromLauncher(phone, "abc12345");
    }

    /** The shown view with this id that lies on top (the last one drawn). */
    protected static View top(Activity screen, int id) {
        View[] found = new View[1];
        find(screen.getWindow().getDecorView(), id, found);
        return found[0];
    }

    /** The shown view with exactly this text that lies on top (the last one drawn), or null. */
    protected static View topWithText(Activity screen, String text) {
        View[] found = new View[1];
        findText(screen.getWindow().getDecorView(), text, found);
        return found[0];
    }

    private static void findText(View view, String text, View[] found) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            found[0] = view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findText(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** Taps the row, button or label on top that shows this text. */
    protected static void tapTop(Activity screen, String text) {
        View target = topWithText(screen, text);
        while (target != null && !target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        Finger.tap(target);
    }

    private static void find(View view, int id, View[] found) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            found[0] = view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /**
     * A finger on the month grid's cell of the day this many days from today. The booking calendar
     * opens on the month of the first bookable day; a day in another month is reached with the page's
     * month arrows, as a user does.
     */
    protected static void tapDay(View calendar, int days) {
        View page = calendar;
        while (page.findViewById(R.id.next_month_iv) == null) {
            page = (View) page.getParent();
        }
        Calendar target = Calendar.getInstance();
        target.add(Calendar.DAY_OF_MONTH, days);
        CalendarJobsTest.tapDay(calendar, target, page.findViewById(R.id.next_month_iv), page.findViewById(R.id.last_month_iv));
        TestSupport.idleFor(150);
    }

    /** Steps a user takes, for onASlowLine. */
    protected interface Steps {
        void run() throws Exception;
    }

    /** Runs the steps on a slow line: the stand-in holds its answers on this path until they are done, then sends them. */
    protected void onASlowLine(String path, Steps steps) throws Exception {
        Backend.Route route = backend.routeOf(path);
        CountDownLatch done = new CountDownLatch(1);
        backend.route(path, r -> {
            done.await(10, TimeUnit.SECONDS);
            return route.handle(r);
        });
        try {
            steps.run();
        } finally {
            done.countDown();
            backend.route(path, route);
        }
    }
}
