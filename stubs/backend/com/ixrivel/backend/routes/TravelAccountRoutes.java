/*
 * Backend stand-in: the travel shell's account endpoints (see Backend). Users sign up and log in by
 * an SMS code (user/send_register_code, user/code_login) or by phone and password
 * (user/login_test), edit their profile, e-mail, phone and password, and keep frequent
 * travellers, bookmarks, feedback, comments and coupons. Orders are read from the "orders" table,
 * which the booking endpoints fill: one row per order, carrying the fields of
 * model.api.OrderInfoListBean and model.api.OrderDetailInfo, plus the owner's "user_id".
 * Codes go out through Backend.send, so they can be read from Backend.messages.
 */
package com.ixrivel.backend.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixrivel.backend.Backend;
import com.ixrivel.backend.Reply;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

/**
 * Registers the account, profile, contact, bookmark, feedback, order, comment and coupon handlers
 * on a Backend. Each handler is a lambda that reads the request's JSON data and answers with
 * Reply.ok or Reply.fail, and all state lives in the Backend's store tables. A sign-in through
 * login creates a random upper-case token, saves it as the user's api_token and appends it to the
 * user's tokens list. user() finds the caller by matching the Bearer header against api_token
 * only, so signing in again or logging out ends the earlier session, while owns() still accepts
 * any past token recorded on an order. Verification codes are six-digit rows in the "codes" table,
 * keyed by purpose and target as in "register:852-91234567", and sendCode replaces any earlier
 * code under the same key. The two coupons are seeded only when the coupons table is empty.
 */
public final class TravelAccountRoutes {
    public static final String USERS = "users";
    private static final Random RANDOM = new Random();

    private TravelAccountRoutes() {
    }

    public static void register(Backend b) {
        // Redeemable coupon codes, as the operator would issue them: coupon/exchange_coupon gives one to a user.
        if (b.store.table("coupons").isEmpty()) {
            String[][] seed = {{"WELCOME50", "50", "300", "Orders from HK$300", "All tickets"}, {"HOTEL100", "100", "800", "Orders from HK$800", "Hotels"}};
            for (String[] c : seed) {
                JsonObject row = new JsonObject();
                row.addProperty("code", c[0]);
                row.addProperty("amount", c[1]);
                row.addProperty("applicable_amount", c[2]);
                row.addProperty("condition_word", c[3]);
                row.addProperty("scope_word", c[4]);
                row.addProperty("currency", "HK$");
                row.addProperty("cut_off_time", "2099-12-31");
                row.addProperty("status", 1);
                b.store.insert("coupons", row);
            }
        }
        b.route("get_region_code", req -> {
            JsonArray list = new JsonArray();
            String[][] regions = {{"Hong Kong", "+852"}, {"Macau", "+853"}, {"China", "+86"}, {"Taiwan", "+886"}};
            for (String[] r : regions) {
                JsonObject o = new JsonObject();
                o.addProperty("name", r[0]);
                o.addProperty("code", r[1]);
                list.add(o);
            }
            return Reply.ok(list);
        });
        b.route("user/send_register_code", req -> {
            String phone = phoneKey(req.data);
            if (phone == null) {
                return Reply.fail(4001, "Phone number is required");
            }
            sendCode(b, phone, "register");
            return Reply.ok(null);
        });
        b.route("user/code_login", req -> {
            String phone = phoneKey(req.data);
            if (!checkCode(b, phone, "register", str(req.data, "code"))) {
                return Reply.fail(4002, "Invalid verification code");
            }
            JsonObject user = b.store.first(USERS, u -> phone.equals(phoneKey(u)));
            if (user == null) {
                user = new JsonObject();
                user.addProperty("user_id", String.valueOf(b.store.nextId()));
                user.addProperty("region_code", str(req.data, "region_code").replace("+", ""));
                user.addProperty("phone_number", str(req.data, "phone_number"));
                user.addProperty("nickname", str(req.data, "phone_number"));
                user.addProperty("username", str(req.data, "phone_number"));
                user.addProperty("accept_friend_request", "1");
                b.store.insert(USERS, user);
            }
            return Reply.ok(login(user));
        });
        b.route("user/register", req -> {
            String phone = phoneKey(req.data);
            if (!checkCode(b, phone, "register", str(req.data, "code"))) {
                return Reply.fail(4002, "Invalid verification code");
            }
            if (b.store.first(USERS, u -> phone.equals(phoneKey(u))) != null) {
                return Reply.fail(4003, "This phone number is already registered");
            }
            JsonObject user = new JsonObject();
            user.addProperty("user_id", String.valueOf(b.store.nextId()));
            for (String k : new String[]{"username", "password", "nickname", "phone_number"}) {
                user.addProperty(k, str(req.data, k));
            }
            user.addProperty("region_code", str(req.data, "region_code").replace("+", ""));
            // a new account accepts friend requests (the security screen's switch starts on)
            user.addProperty("accept_friend_request", "1");
            b.store.insert(USERS, user);
            return Reply.ok(login(user));
        });
        b.route("user/login_test", req -> {
            String phone = phoneKey(req.data);
            String password = str(req.data, "password");
            JsonObject user = b.store.first(USERS, u -> phone != null && phone.equals(phoneKey(u)));
            if (user == null || password.isEmpty() || !password.equals(str(user, "password"))) {
                return Reply.fail(4004, "Wrong phone number or password");
            }
            return Reply.ok(login(user));
        });
        b.route("user/logout", req -> {
            JsonObject user = user(b, req);
            if (user != null) {
                user.remove("api_token");
            }
            return Reply.ok(null);
        });
        b.route("user/send_password_code", req -> {
            String phone = phoneKey(req.data);
            if (b.store.first(USERS, u -> phone != null && phone.equals(phoneKey(u))) == null) {
                return Reply.fail(4005, "No account has this phone number");
            }
            sendCode(b, phone, "password");
            return Reply.ok(null);
        });
        b.route("user/check_password_code", req -> {
            if (!checkCode(b, phoneKey(req.data), "password", str(req.data, "code"))) {
                return Reply.fail(4002, "Invalid verification code");
            }
            JsonObject out = new JsonObject();
            out.addProperty("verification_code", str(req.data, "code"));
            return Reply.ok(out);
        });
        b.route("user/edit_password_by_code", req -> {
            String phone = phoneKey(req.data);
            JsonObject user = b.store.first(USERS, u -> phone != null && phone.equals(phoneKey(u)));
            if (user == null || !checkCode(b, phone, "password", str(req.data, "verification_code"))) {
                return Reply.fail(4002, "Invalid verification code");
            }
            user.addProperty("password", str(req.data, "password"));
            b.store.remove("codes", c -> ("password:" + phone).equals(str(c, "to")));
            return Reply.ok(null);
        });
        b.route("user/get_profile", req -> {
            JsonObject user = user(b, req);
            return user == null ? unauthorized() : Reply.ok(profile(user));
        });
        b.route("user/edit_profile", req -> {
            JsonObject user = user(b, req);
            if (user == null) {
                return unauthorized();
            }
            // a user who has set no name yet (the events sign-up asks none) may keep having none
            if (str(req.data, "nickname").trim().isEmpty() && !str(user, "nickname").trim().isEmpty()) {
                return Reply.fail(4006, "Nickname cannot be empty");
            }
            for (String k : new String[]{"nickname", "profile_pic_url", "push_notification", "accept_friend_request", "sync_calendar"}) {
                if (req.data.has(k)) {
                    user.addProperty(k, str(req.data, k));
                }
            }
            return Reply.ok(profile(user));
        });
        b.route("user/check_email", req -> {
            JsonObject user = user(b, req);
            String email = str(req.data, "email").trim();
            if (user == null) {
                return unauthorized();
            }
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return Reply.fail(4007, "Invalid e-mail address");
            }
            JsonObject owner = b.store.first(USERS, u -> email.equalsIgnoreCase(str(u, "email")));
            if (owner != null && owner != user) {
                return Reply.fail(4008, "This e-mail address is already in use");
            }
            return Reply.ok(null);
        });
        b.route("user/send_email_code", req -> {
            if (user(b, req) == null) {
                return unauthorized();
            }
            sendCode(b, str(req.data, "email").trim(), "email");
            return Reply.ok(null);
        });
        b.route("user/edit_email", req -> {
            JsonObject user = user(b, req);
            String email = str(req.data, "email").trim();
            if (user == null) {
                return unauthorized();
            }
            if (!checkCode(b, email, "email", str(req.data, "code"))) {
                return Reply.fail(4002, "Invalid verification code");
            }
            user.addProperty("email", email);
            return Reply.ok(null);
        });
        b.route("user/check_phone_number", req -> {
            JsonObject user = user(b, req);
            String phone = phoneKey(req.data);
            if (user == null) {
                return unauthorized();
            }
            if (b.store.first(USERS, u -> phone != null && phone.equals(phoneKey(u))) != null) {
                return Reply.fail(4009, "This phone number is already registered");
            }
            return Reply.ok(null);
        });
        b.route("user/send_edit_phone_code", req -> {
            if (user(b, req) == null) {
                return unauthorized();
            }
            sendCode(b, phoneKey(req.data), "phone");
            return Reply.ok(null);
        });
        b.route("user/edit_phone_number", req -> {
            JsonObject user = user(b, req);
            String phone = phoneKey(req.data);
            if (user == null) {
                return unauthorized();
            }
            if (!checkCode(b, phone, "phone", str(req.data, "code"))) {
                return Reply.fail(4002, "Invalid verification code");
            }
            user.addProperty("region_code", str(req.data, "region_code").replace("+", ""));
            user.addProperty("phone_number", str(req.data, "phone_number"));
            return Reply.ok(null);
        });
        b.route("user/edit_password", req -> {
            JsonObject user = user(b, req);
            if (user == null) {
                return unauthorized();
            }
            if (!str(req.data, "current_password").equals(str(user, "password"))) {
                return Reply.fail(4010, "The current password is wrong");
            }
            user.addProperty("password", str(req.data, "new_password"));
            return Reply.ok(null);
        });
        b.route("user/third_login", req -> {
            JsonObject out = new JsonObject();
            out.addProperty("is_auth", "0");
            return Reply.ok(out);
        });

        b.route("user/get_frequent_contact", req -> {
            JsonObject user = user(b, req);
            if (user == null) {
                return unauthorized();
            }
            String uid = str(user, "user_id");
            return Reply.ok(b.store.find("frequent_contacts", c -> uid.equals(str(c, "user_id"))));
        });
        b.route("user/update_frequent_contact", req -> {
            JsonObject user = user(b, req);
            if (user == null) {
                return unauthorized();
            }
            if (str(req.data, "user_name").trim().isEmpty()) {
                return Reply.fail(4011, "Name cannot be empty");
            }
            String uid = str(user, "user_id");
            String id = str(req.data, "contact_id");
            JsonObject contact = id.isEmpty() ? null : b.store.first("frequent_contacts",
                    c -> id.equals(str(c, "id")) && uid.equals(str(c, "user_id")));
            if (contact == null) {
                contact = new JsonObject();
                contact.addProperty("user_id", uid);
                contact.addProperty("create_time", now());
                contact.addProperty("status", 1);
                b.store.insert("frequent_contacts", contact);
            }
            for (String k : req.data.keySet()) {
                if (!k.equals("contact_id") && !req.data.get(k).isJsonNull()) {
                    contact.add(k, req.data.get(k));
                }
            }
            contact.addProperty("update_time", now());
            return Reply.ok(null);
        });
        b.route("user/delete_frequent_contact", req -> {
            JsonObject user = user(b, req);
            if (user == null) {
                return unauthorized();
            }
            List<String> ids = strings(req.data, "contact_list");
            String uid = str(user, "user_id");
            b.store.remove("frequent_contacts", c -> uid.equals(str(c, "user_id")) && ids.contains(str(c, "id")));
            return Reply.ok(null);
        });

        b.route("bookmark/add", req -> {
            JsonObject user = user(b, req);
            if (user == null) {
                return unauthorized();
            }
            String uid = str(user, "user_id");
            String eventId = str(req.data, "event_id");
            String type = str(req.data, "event_type");
            JsonObject mark = b.store.first("bookmarks", m -> uid.equals(str(m, "user_id"))
                    && eventId.equals(str(m, "event_id")) && type.equals(str(m, "event_type")));
            if (mark == null) {
                mark = new JsonObject();
                mark.addProperty("user_id", uid);
                mark.addProperty("event_id", eventId);
                mark.addProperty("event_type", type);
                b.store.insert("bookmarks", mark);
            }
            JsonObject out = new JsonObject();
            out.addProperty("event_bookmark_id", str(mark, "id"));
            return Reply.ok(out);
        });
        b.route("bookmark/delete", req -> {
            JsonObject user = user(b, req);
            if (user == null) {
                return unauthorized();
            }
            String uid = str(user, "user_id");
            List<String> ids = strings(req.data, "event_bookmark_ids");
            b.store.remove("bookmarks", m -> uid.equals(str(m, "user_id"))
                    && (ids.contains(str(m, "id")) || ids.contains(str(m, "event_id"))));
            return Reply.ok(null);
        });
        b.route("bookmark/bookmark_list", req -> {
            JsonObject user = user(b, req);
            if (user == null) {
                return unauthorized();
            }
            String uid = str(user, "user_id");
            JsonArray records = new JsonArray();
            for (JsonObject mark : b.store.find("bookmarks", m -> uid.equals(str(m, "user_id")))) {
                records.add(bookmarkItem(b, mark));
            }
            JsonObject out = new JsonObject();
            out.add("event_records", page(records, req.data, 30));
            return Reply.ok(out);
        });

        b.route("home_page/feedback_content", req -> {
            JsonArray list = new JsonArray();
            String[] kinds = {"Suggestion", "Problem", "Other"};
            for (int i = 0; i < kinds.length; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(i + 1));
                o.addProperty("feedback_content", kinds[i]);
                list.add(o);
            }
            return Reply.ok(list);
        });
        b.route("home_page/feedback", req -> {
            JsonObject user = user(b, req);
            if (user == null) {
                return unauthorized();
            }
            if (str(req.data, "content").trim().isEmpty()) {
                return Reply.fail(4012, "Feedback cannot be empty");
            }
            JsonObject row = req.data.deepCopy();
            row.addProperty("user_id", str(user, "user_id"));
            row.addProperty("created_at", now());
            b.store.insert("feedback", row);
            return Reply.ok(null);
        });

        b.route("order/order_list_by_create_time", req -> {
            JsonObject user = user(b, req);
            if (user == null) {
                return unauthorized();
            }
            String type = str(req.data, "type_filter");
            String status = str(req.data, "status_filter");
            List<JsonObject> rows = b.store.find("orders", o -> owns(user, o)
                    && (type.isEmpty() || type.equals(str(o, "goods_type")))
                    && (status.isEmpty() || statusMatches(status, str(o, "status"))));
            JsonArray list = new JsonArray();
            for (int i = rows.size() - 1; i >= 0; i--) {
                list.add(listRow(rows.get(i), req.lang));
            }
            return Reply.ok(page(list, req.data, 10));
        });
        b.route("order/order_list_by_use_time", req -> {
            JsonObject user = user(b, req);
            if (user == null) {
                return unauthorized();
            }
            JsonArray list = new JsonArray();
            for (JsonObject o : b.store.find("orders", o -> owns(user, o) && statusMatches("1", str(o, "status")))) {
                list.add(listRow(o, req.lang));
            }
            JsonObject out = new JsonObject();
            out.add("order_list", list);
            // Below the orders: the catalogue's events (model.api.ValueBean rows), a few at most.
            JsonArray events = new JsonArray();
            for (JsonObject e : b.store.table("events")) {
                if (events.size() < 3) {
                    events.add(e);
                }
            }
            out.add("activity_list", events);
            return Reply.ok(out);
        });
        b.route("order/detail", req -> {
            JsonObject user = user(b, req);
            if (user == null) {
                return unauthorized();
            }
            String id = str(req.data, "order_id");
            JsonObject order = b.store.first("orders", o -> owns(user, o)
                    && (id.equals(str(o, "order_id")) || id.equals(str(o, "id"))));
            return order == null ? Reply.fail(4013, "No such order") : Reply.ok(detail(order, user));
        });

        b.route("comment/create_comment", req -> createComment(b, req));
        b.route("comment/list_comment", req -> listComments(b, req));

        b.route("coupon/coupon_list", req -> {
            JsonObject user = user(b, req);
            return user == null ? unauthorized() : Reply.ok(coupons(b, user, null));
        });
        b.route("coupon/coupon_use_list", req -> {
            JsonObject user = user(b, req);
            if (user == null) {
                return unauthorized();
            }
            return Reply.ok(coupons(b, user, req.data));
        });
        b.route("coupon/exchange_coupon", req -> {
            JsonObject user = user(b, req);
            if (user == null) {
                return unauthorized();
            }
            String code = str(req.data, "code");
            JsonObject coupon = b.store.first("coupons", c -> code.equalsIgnoreCase(str(c, "code")) && !c.has("user_id"));
            if (coupon == null) {
                return Reply.fail(4015, "Invalid coupon code");
            }
            coupon.addProperty("user_id", str(user, "user_id"));
            return Reply.ok(null);
        });
    }

    /**
     * A bookmark as the travel bookmark list shows it (model.api.ValueBean): the bookmarked travel
     * event or hotel's own fields, with the bookmark's id. The events shell's bookmark_list hands
     * the bookmarks of travel items here.
     */
    public static JsonObject bookmarkItem(Backend b, JsonObject mark) {
        JsonObject item = new JsonObject();
        item.addProperty("web_price", "0");
        item.addProperty("sale_price", "0");
        item.addProperty("base_num", "0");
        JsonObject target = b.store.first("4".equals(str(mark, "event_type")) ? "events" : "hotels",
                e -> str(mark, "event_id").equals(str(e, "id")) || str(mark, "event_id").equals(str(e, "event_id")));
        if (target != null) {
            for (String k : target.keySet()) {
                if (target.get(k).isJsonPrimitive()) {
                    item.add(k, target.get(k));
                }
            }
        }
        if (!item.has("title")) {
            item.addProperty("title", str(item, "name"));
        }
        item.addProperty("id", str(mark, "id"));
        item.addProperty("event_id", str(mark, "event_id"));
        item.addProperty("event_type", str(mark, "event_type"));
        return item;
    }

    /** A comment on a travel event (4) or hotel (5), with its score and pictures (CommentActivity). */
    public static Object createComment(Backend b, Backend.Request req) {
        JsonObject user = user(b, req);
        if (user == null) {
            return unauthorized();
        }
        if (str(req.data, "content").trim().isEmpty()) {
            return Reply.fail(4014, "Comment cannot be empty");
        }
        JsonObject row = new JsonObject();
        row.addProperty("comment_id", b.store.nextId());
        row.addProperty("event_type", Integer.parseInt(str(req.data, "event_type")));
        row.addProperty("event_id", str(req.data, "event_id"));
        row.addProperty("content", str(req.data, "content"));
        row.addProperty("comment_picture", str(req.data, "comment_picture"));
        row.addProperty("score", str(req.data, "score"));
        row.addProperty("user_id", str(user, "user_id"));
        row.addProperty("nickname", str(user, "nickname"));
        row.addProperty("profile_pic_url", str(user, "profile_pic_url"));
        row.addProperty("created_at", now());
        row.addProperty("status", 1);
        row.add("reply_info", new JsonArray());
        row.add("likes", new JsonArray());
        b.store.insert("comments", row);
        return Reply.ok(null);
    }

    /** A travel event's or hotel's comments, newest first, or with no event the user's own. */
    public static Object listComments(Backend b, Backend.Request req) {
        String type = str(req.data, "event_type");
        String id = str(req.data, "event_id");
        // With no event, the list is the signed-in user's own comments (MyCommentHasFragment).
        JsonObject user = id.isEmpty() ? user(b, req) : null;
        String uid = user == null ? null : str(user, "user_id");
        List<JsonObject> rows = b.store.find("comments", c -> c.has("score") && (id.isEmpty() ? str(c, "user_id").equals(uid)
                : type.equals(str(c, "event_type")) && id.equals(str(c, "event_id"))));
        JsonArray list = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            list.add(rows.get(i));
        }
        return Reply.ok(page(list, req.data, 10));
    }

    /** Minutes an unpaid order stays open for payment. */
    static final int PAY_MINUTES = 30;

    /**
     * An order row as the lists read it: its memo (OrderItemActionListener), the weekday of its date
     * and the days until it (the orders tab), and for an unpaid order the seconds left to pay
     * (OrderAdapter counts them down). The weekday and the days are in the request's language.
     */
    static JsonObject listRow(JsonObject order, String lang) {
        JsonObject row = order.deepCopy();
        if (!row.has("memo") || !row.get("memo").isJsonObject()) {
            row.add("memo", new JsonObject());
        }
        String date = str(order, "2".equals(str(order, "goods_type")) ? "start_time" : "3".equals(str(order, "goods_type")) ? "go_time" : "use_time");
        try {
            java.time.LocalDate day = java.time.LocalDate.parse(date.length() >= 10 ? date.substring(0, 10) : date);
            long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), day);
            boolean tw = "zh-TW".equals(lang);
            boolean cn = "zh-CN".equals(lang);
            Locale locale = tw ? Locale.TRADITIONAL_CHINESE : cn ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH;
            row.addProperty("week_day", day.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, locale));
            String when = tw || cn ? (days == 0 ? "今天" : days + (tw ? "天後" : "天后")) : (days == 0 ? "today" : "in " + days + " days");
            row.addProperty("day", days < 0 ? String.valueOf(days) : when);
        } catch (RuntimeException noDate) {
            row.addProperty("week_day", "");
            row.addProperty("day", "");
        }
        if ("0".equals(str(order, "status"))) {
            long created = (long) parse(str(order, "timestamp"));
            row.addProperty("timestamp", Math.max(0, created + PAY_MINUTES * 60 - System.currentTimeMillis() / 1000));
        }
        return row;
    }

    /** Status tabs of the order list: 1 not started, 2 unpaid, 3 awaiting a comment, 4 refunds. */
    static boolean statusMatches(String filter, String status) {
        switch (filter) {
            case "1":
                return status.equals("1") || status.equals("2") || status.equals("3") || status.equals("5");
            case "2":
                return status.equals("0");
            case "3":
                return status.equals("6");
            case "4":
                return status.equals("4");
            default:
                return true;
        }
    }

    /** An order row belongs to the user by its "user_id", or by the "user_token" it was made with. */
    static boolean owns(JsonObject user, JsonObject order) {
        if (str(user, "user_id").equals(str(order, "user_id"))) {
            return true;
        }
        String token = str(order, "user_token").replaceFirst("(?i)^bearer\\s+", "").trim();
        for (String t : strings(user, "tokens")) {
            if (!token.isEmpty() && t.equalsIgnoreCase(token)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The order as model.api.OrderDetailInfo reads it: a ticket order's ticket_info, the booker's
     * user_info and the hotel title are made from the row's own fields when the row has none.
     */
    private static JsonObject detail(JsonObject order, JsonObject user) {
        JsonObject out = order.deepCopy();
        if ("1".equals(str(order, "goods_type")) && !order.has("ticket_info")) {
            JsonObject ticket = new JsonObject();
            ticket.addProperty("title", str(order, "title"));
            ticket.addProperty("activities_id", str(order, "activities_id"));
            ticket.addProperty("use_time", str(order, "use_time"));
            ticket.addProperty("nums", (int) parse(str(order, "ticket_nums")));
            ticket.addProperty("amount", str(order, "order_amount"));
            ticket.addProperty("currency", str(order, "currency"));
            ticket.addProperty("detail_address", str(order, "detail_address"));
            ticket.addProperty("external_order_id", str(order, "external_order_id"));
            ticket.addProperty("enter_certificate", str(order, "enter_certificate"));
            out.add("ticket_info", ticket);
        }
        if (!order.has("user_info")) {
            // the contact is the first traveller of a ticket order, the others its guests; a hotel
            // order's guests are its passenger_list (the first the main guest), with the order's contact
            JsonElement tourists = order.get("tourist_list");
            JsonObject contact = tourists != null && tourists.isJsonArray() && tourists.getAsJsonArray().size() > 0
                    ? tourists.getAsJsonArray().get(0).getAsJsonObject() : order;
            JsonArray guests = new JsonArray();
            if ("2".equals(str(order, "goods_type")) && order.get("passenger_list") instanceof JsonArray) {
                guests = order.getAsJsonArray("passenger_list");
            } else if (contact != order) {
                for (int i = 1; i < tourists.getAsJsonArray().size(); i++) {
                    guests.add(str(tourists.getAsJsonArray().get(i).getAsJsonObject(), "user_name"));
                }
            }
            JsonObject info = new JsonObject();
            info.addProperty("user_name", guests.size() > 0 && contact == order ? guests.get(0).getAsString()
                    : first(contact, user, "user_name", "name", "nickname"));
            info.addProperty("phone_number", first(contact, user, "phone_number", "phone", "phone_number"));
            info.addProperty("email", first(contact, user, "email", "email", "email"));
            info.addProperty("region_code", first(contact, user, "region_code", "region_code", "region_code"));
            info.add("hotel_user_list", guests);
            out.add("user_info", info);
        }
        if (!order.has("hotel_title")) {
            out.addProperty("hotel_title", str(order, "title"));
            // a hotel order's room line (its title on the detail) is the room booked
            if ("2".equals(str(order, "goods_type")) && order.has("room_name")) {
                out.addProperty("title", str(order, "room_name"));
            }
        }
        if (!order.has("recommend_list")) {
            out.add("recommend_list", new JsonArray());
        }
        return out;
    }

    private static String first(JsonObject order, JsonObject user, String key, String other, String userKey) {
        String v = str(order, key);
        v = v.isEmpty() ? str(order, other) : v;
        return v.isEmpty() ? str(user, userKey) : v;
    }

    private static JsonArray coupons(Backend b, JsonObject user, JsonObject use) {
        JsonArray list = new JsonArray();
        String uid = str(user, "user_id");
        for (JsonObject c : b.store.find("coupons", c -> uid.equals(str(c, "user_id")))) {
            JsonObject o = c.deepCopy();
            o.remove("code");
            o.addProperty("id", str(c, "id"));
            if (use != null) {
                double need = parse(str(c, "applicable_amount"));
                o.addProperty("is_apply", parse(str(use, "amount")) >= need ? 1 : 0);
            }
            list.add(o);
        }
        return list;
    }

    private static JsonObject login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
        user.addProperty("api_token", token);
        if (!user.has("tokens")) {
            user.add("tokens", new JsonArray());
        }
        user.getAsJsonArray("tokens").add(token);
        JsonObject out = new JsonObject();
        out.addProperty("api_token", token);
        out.addProperty("chat_token", "chat-" + str(user, "user_id"));
        out.add("user_info", profile(user));
        return out;
    }

    /** The user's own account as the app's User reads it: the flags it saves as "1"/"0" answered as booleans. */
    static JsonObject profile(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        out.remove("api_token");
        out.remove("tokens");
        out.add("businesses", BusinessRoutes.businesses(user));
        for (String k : new String[]{"push_notification", "accept_friend_request", "sync_calendar"}) {
            if (user.has(k)) {
                out.addProperty(k, "1".equals(str(user, k)) || "true".equals(str(user, k)));
            }
        }
        return out;
    }

    /** The signed-in user named by the "Bearer TOKEN" header (the token is matched ignoring case). */
    public static JsonObject user(Backend b, Backend.Request req) {
        if (req.authorization == null || !req.authorization.toUpperCase(Locale.ROOT).startsWith("BEARER ")) {
            return null;
        }
        String token = req.authorization.substring(7).trim();
        return token.isEmpty() ? null : b.store.first(USERS, u -> token.equalsIgnoreCase(str(u, "api_token")));
    }

    private static Object unauthorized() {
        return Reply.fail(401, "Please sign in first");
    }

    private static void sendCode(Backend b, String to, String purpose) {
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        b.store.remove("codes", c -> (purpose + ":" + to).equals(str(c, "to")));
        JsonObject row = new JsonObject();
        row.addProperty("to", purpose + ":" + to);
        row.addProperty("code", code);
        b.store.insert("codes", row);
        b.send(to, "Your verification code is " + code);
    }

    private static boolean checkCode(Backend b, String to, String purpose, String code) {
        return to != null && !code.isEmpty() && b.store.first("codes",
                c -> (purpose + ":" + to).equals(str(c, "to")) && code.equals(str(c, "code"))) != null;
    }

    /** "852-91234567" from region_code and phone_number, or null when the number is missing. */
    static String phoneKey(JsonObject o) {
        String phone = str(o, "phone_number").trim();
        return phone.isEmpty() ? null : str(o, "region_code").replace("+", "").trim() + "-" + phone;
    }

    private static JsonArray page(JsonArray all, JsonObject data, int defaultCount) {
        int page = (int) Math.max(1, parse(str(data, "page")));
        int count = (int) parse(str(data, "counts"));
        count = count > 0 ? count : defaultCount;
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * count; i < all.size() && i < page * count; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsString());
            }
        } else if (e != null && !e.isJsonNull()) {
            for (String s : e.getAsString().split(",")) {
                out.add(s.trim());
            }
        }
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
