/*
 * Backend stand-in: the merchant's money and ticket endpoints (see Backend): ticket check-in,
 * wallet, bank cards, withdrawals, refunds, ticket lists and orders.
 *
 * A sold ticket is a row of the table "business_tickets": ticket_id, business_id, activities_id,
 * user_id, title, poster_url, start_time, end_time, address, detail_address, username,
 * phone_number, ticket_amount, currency, return_ticket ("0" = refundable), use_status ("1" unused,
 * "2" used), return_status ("0" none, "1" asked, "2" refunded, "3" refused), order_id, create_time.
 * A business belongs to the user whose user_id its row in "business_accounts" names (or whose
 * user_id is the business_id). The wallet's balance is the income of the used tickets less the
 * withdrawals; the pending income is that of the sold, unused tickets.
 * A public event's ticket code is a row of "event_ticket_codes" (event_ticket_code_id, user_id,
 * status "1" valid, "3" used, "4" suspended, used_at, event_ticket, event_form_records); a public
 * event's coupons are its "coupons" (event_coupon_id, status, is_reusable, is_unlimited,
 * available_quota), and a redemption is a row of "coupon_redemptions".
 */
package com.ixrivel.backend.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixrivel.backend.Backend;
import com.ixrivel.backend.Reply;
import com.ixrivel.backend.Store;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class BusinessMoneyRoutes {
    public static final String TICKETS = "business_tickets";
    /** As the app shows it: the screens put it before an amount as it comes (an event's income), or through PriceFormatter's symbol. */
    static final String CURRENCY = "HK$";
    static final double SERVICE_CHARGE = 2;
    static final int PAGE = 10;

    private BusinessMoneyRoutes() {
    }

    public static void register(Backend b) {
        Store s = b.store;
        b.route("business/check_ticket", req -> {
            JsonObject u = user(req);
            if (u == null) return Reply.fail(401, "Please sign in first");
            JsonObject t = ticket(s, str(req.data, "ticket_id"));
            String business = str(req.data, "business_id");
            if (t == null || !businessesOf(s, u).contains(str(t, "business_id"))
                    || (!business.isEmpty() && !business.equals(str(t, "business_id")))) {
                return Reply.fail(404, "No such ticket");
            }
            String refused = unusable(t);
            return refused != null ? Reply.fail(400, refused) : Reply.ok(t);
        });
        b.route("business/use_ticket", req -> {
            JsonObject u = user(req);
            if (u == null) return Reply.fail(401, "Please sign in first");
            JsonObject t = ticket(s, str(req.data, "ticket_id"));
            if (t == null || !businessesOf(s, u).contains(str(t, "business_id"))) return Reply.fail(404, "No such ticket");
            String refused = unusable(t);
            if (refused != null) return Reply.fail(400, refused);
            t.addProperty("use_status", "2");
            t.addProperty("used_time", now());
            return Reply.ok(t);
        });

        b.route("business/bankcard_info", req -> {
            String card = str(req.data, "bankcard").replace(" ", "");
            if (!luhn(card)) return Reply.fail(400, "Invalid bank card number");
            JsonObject u = user(req);
            JsonObject info = new JsonObject();
            info.addProperty("bankcard", card);
            info.addProperty("bankname", bankName(card));
            info.addProperty("card_bin", card.substring(0, 6));
            info.addProperty("card_digits", card.length());
            info.addProperty("isLuhn", true);
            info.addProperty("real_name", u == null ? "" : str(u, "real_name"));
            return Reply.ok(info);
        });
        b.route("business/band_bankcard", req -> {
            JsonObject u = user(req);
            if (u == null) return Reply.fail(401, "Please sign in first");
            String card = str(req.data, "bankcard").replace(" ", "");
            if (!luhn(card)) return Reply.fail(400, "Invalid bank card number");
            if (str(req.data, "mobile").isEmpty()) return Reply.fail(400, "The reserved mobile number is required");
            String owner = str(u, "user_id");
            if (s.first("bank_cards", c -> owner.equals(str(c, "user_id")) && card.equals(str(c, "bankcard"))) != null) {
                return Reply.fail(400, "This bank card is already bound");
            }
            JsonObject row = new JsonObject();
            row.addProperty("user_id", owner);
            row.addProperty("business_id", str(req.data, "business_id"));
            row.addProperty("bankcard", card);
            row.addProperty("bankname", bankName(card));
            row.addProperty("bank_logo", "");
            row.addProperty("mobile", str(req.data, "mobile"));
            row.addProperty("real_name", str(req.data, "real_name"));
            s.insert("bank_cards", row);
            // binding a card with the holder's name and ID number verifies the account's real name
            if (str(u, "real_name").isEmpty()) {
                u.addProperty("real_name", str(req.data, "real_name"));
                u.addProperty("id_card", str(req.data, "id_card"));
            }
            return Reply.ok(null);
        });
        b.route("business/bankcard_list", req -> {
            JsonObject u = user(req);
            if (u == null) return Reply.fail(401, "Please sign in first");
            JsonArray cards = new JsonArray();
            for (JsonObject c : s.find("bank_cards", c -> str(u, "user_id").equals(str(c, "user_id")))) {
                cards.add(c);
            }
            JsonObject info = new JsonObject();
            info.addProperty("amount", money(balance(s, u)));
            info.addProperty("service_charge", money(SERVICE_CHARGE));
            info.addProperty("service_charge_currency", CURRENCY);
            info.addProperty("currency_type", CURRENCY);
            JsonObject out = new JsonObject();
            out.add("bankcard_list", cards);
            out.add("withdraw_info", info);
            return Reply.ok(out);
        });
        b.route("business/my_wallet", req -> {
            JsonObject u = user(req);
            if (u == null) return Reply.fail(401, "Please sign in first");
            double pending = 0;
            int count = 0;
            for (JsonObject t : tickets(s, u)) {
                if ("1".equals(str(t, "use_status")) && !"2".equals(str(t, "return_status"))) {
                    pending += num(str(t, "ticket_amount"));
                    count++;
                }
            }
            JsonObject balance = new JsonObject();
            balance.addProperty("amount", money(balance(s, u)));
            balance.addProperty("currency", CURRENCY);
            JsonObject noIncome = new JsonObject();
            noIncome.addProperty("no_income_amount", money(pending));
            noIncome.addProperty("no_income_counts", count);
            JsonObject out = new JsonObject();
            out.add("balance_info", balance);
            out.add("no_income", noIncome);
            return Reply.ok(out);
        });
        b.route("business/withdraw", req -> {
            JsonObject u = user(req);
            if (u == null) return Reply.fail(401, "Please sign in first");
            double amount = num(str(req.data, "amount"));
            String card = str(req.data, "bankcard");
            if (s.first("bank_cards", c -> str(u, "user_id").equals(str(c, "user_id")) && card.equals(str(c, "bankcard"))) == null) {
                return Reply.fail(400, "Please choose one of your bank cards");
            }
            if (amount <= 0 || amount + SERVICE_CHARGE > balance(s, u) + 1e-9) {
                return Reply.fail(400, "The amount exceeds the balance");
            }
            JsonObject row = new JsonObject();
            row.addProperty("user_id", str(u, "user_id"));
            row.addProperty("order_id", "W" + s.nextId());
            row.addProperty("operate_id", "1002");
            row.addProperty("trade_status", "1001");
            row.addProperty("true_amount", money(amount));
            row.addProperty("currency", CURRENCY);
            row.addProperty("service_charge", money(SERVICE_CHARGE));
            row.addProperty("service_charge_currency", CURRENCY);
            row.addProperty("bank_card", card);
            row.addProperty("create_time", now());
            s.insert("withdrawals", row);
            return Reply.ok(null);
        });
        b.route("business/balance_list", req -> {
            JsonObject u = user(req);
            if (u == null) return Reply.fail(401, "Please sign in first");
            String filter = str(req.data, "filter");
            List<JsonObject> records = new ArrayList<>();
            if (!"2".equals(filter)) {
                for (JsonObject t : tickets(s, u)) {
                    if ("2".equals(str(t, "use_status"))) {
                        JsonObject r = new JsonObject();
                        r.addProperty("order_id", str(t, "ticket_id"));
                        r.addProperty("title", str(t, "title"));
                        r.addProperty("operate_id", "1001");
                        r.addProperty("trade_status", "1002");
                        r.addProperty("true_amount", str(t, "ticket_amount"));
                        r.addProperty("currency", CURRENCY);
                        r.addProperty("create_time", str(t, "used_time"));
                        records.add(r);
                    }
                }
            }
            if (!"1".equals(filter)) {
                records.addAll(s.find("withdrawals", w -> str(u, "user_id").equals(str(w, "user_id"))));
            }
            return Reply.ok(list("balance_list", page(records, req.data)));
        });

        b.route("business/no_income_list", req -> {
            JsonObject u = user(req);
            if (u == null) return Reply.fail(401, "Please sign in first");
            java.util.Map<String, JsonObject> events = new java.util.LinkedHashMap<>();
            for (JsonObject t : tickets(s, u)) {
                if (!"1".equals(str(t, "use_status")) || "2".equals(str(t, "return_status"))) continue;
                JsonObject e = events.get(str(t, "activities_id"));
                if (e == null) {
                    e = new JsonObject();
                    for (String key : new String[]{"activities_id", "title", "poster_url", "address", "detail_address", "start_time", "end_time"}) {
                        e.addProperty(key, str(t, key));
                    }
                    e.addProperty("price", str(t, "ticket_amount"));
                    e.addProperty("currency", CURRENCY);
                    e.addProperty("activity_currency", CURRENCY);
                    e.addProperty("no_used_nums", "0");
                    e.addProperty("amount", money(0));
                    events.put(str(t, "activities_id"), e);
                }
                e.addProperty("no_used_nums", String.valueOf((int) num(str(e, "no_used_nums")) + 1));
                e.addProperty("amount", money(num(str(e, "amount")) + num(str(t, "ticket_amount"))));
            }
            return Reply.ok(list("activity_account_list", page(new ArrayList<>(events.values()), req.data)));
        });
        b.route("business/ticket_code_detail", req -> {
            if (user(req) == null) return Reply.fail(401, "Please sign in first");
            JsonObject code = ticketCode(s, str(req.data, "event_ticket_code_id"));
            return code == null ? Reply.fail(404, "No such ticket") : Reply.ok(code);
        });
        b.route("business/ticket_code_check_in", req -> {
            if (user(req) == null) return Reply.fail(401, "Please sign in first");
            JsonObject code = ticketCode(s, str(req.data, "event_ticket_code_id"));
            if (code == null) return Reply.fail(404, "No such ticket");
            if (!str(code, "user_id").equals(str(req.data, "user_id"))) return Reply.fail(400, "This ticket belongs to another user");
            if ("3".equals(str(code, "status"))) return Reply.fail(400, "This ticket has already been used");
            if (!"1".equals(str(code, "status"))) return Reply.fail(400, "This ticket is suspended");
            code.addProperty("status", "3");
            code.addProperty("used_at", now());
            return Reply.ok(code);
        });
        b.route("business/coupon_detail", req -> {
            if (user(req) == null) return Reply.fail(401, "Please sign in first");
            JsonObject coupon = coupon(s, str(req.data, "event_coupon_id"));
            if (coupon == null) return Reply.fail(404, "No such coupon");
            JsonObject out = coupon.deepCopy();
            if (couponRefused(s, coupon, str(req.data, "user_id")) != null && "1".equals(str(coupon, "status"))) out.addProperty("status", 3);
            return Reply.ok(out);
        });
        b.route("business/coupon_redeem", req -> {
            if (user(req) == null) return Reply.fail(401, "Please sign in first");
            JsonObject coupon = coupon(s, str(req.data, "event_coupon_id"));
            if (coupon == null) return Reply.fail(404, "No such coupon");
            String holder = str(req.data, "user_id");
            String refused = !"1".equals(str(coupon, "status")) ? "This coupon is suspended" : couponRefused(s, coupon, holder);
            if (refused != null) return Reply.fail(400, refused);
            JsonObject row = new JsonObject();
            row.addProperty("event_coupon_id", str(coupon, "event_coupon_id"));
            row.addProperty("user_id", holder);
            row.addProperty("created_at", now());
            s.insert("coupon_redemptions", row);
            if (!"true".equals(str(coupon, "is_unlimited"))) {
                coupon.addProperty("available_quota", (int) num(str(coupon, "available_quota")) - 1);
            }
            return Reply.ok(null);
        });
        b.route("business/get_sign_up_tags", req -> Reply.ok(signUpFields(s)));
        b.route("business/ticket_message_list", req -> {
            JsonObject u = user(req);
            if (u == null) return Reply.fail(401, "Please sign in first");
            String event = str(req.data, "activities_id");
            String filter = str(req.data, "filter");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : tickets(s, u)) {
                boolean used = "2".equals(str(t, "use_status"));
                boolean returned = "2".equals(str(t, "return_status"));
                if (event.equals(str(t, "activities_id")) && ("0".equals(filter) || filter.isEmpty()
                        || ("1".equals(filter) && used) || ("2".equals(filter) && !used && !returned) || ("3".equals(filter) && returned))) {
                    out.add(t);
                }
            }
            return Reply.ok(list("ticket_list", page(out, req.data)));
        });
        b.route("business/order_list", req -> {
            JsonObject u = user(req);
            if (u == null) return Reply.fail(401, "Please sign in first");
            String status = str(req.data, "order_status");
            List<JsonObject> out = s.find("business_orders", o -> str(u, "user_id").equals(str(o, "user_id"))
                    && (status.isEmpty() || status.equals(str(o, "order_status"))));
            return Reply.ok(list("order_list", page(out, req.data)));
        });
        b.route("business/ticket_detail", req -> {
            JsonObject u = user(req);
            JsonObject t = ticket(s, str(req.data, "ticket_id"));
            if (u == null || t == null || !str(u, "user_id").equals(str(t, "user_id"))) return Reply.fail(404, "No such ticket");
            JsonObject out = t.deepCopy();
            JsonObject business = s.first("business_accounts", a -> str(t, "business_id").equals(str(a, "business_id")));
            // a merchant without a business account sells under its own user_id, and its nickname
            out.addProperty("business_name", business == null ? str(ChatRoutes.user(b, str(t, "business_id")), "nickname") : str(business, "name"));
            out.addProperty("logo_image_url", business == null ? "" : str(business, "logo_image_url"));
            out.addProperty("belong", "1".equals(str(t, "return_status")) ? "3" : "2".equals(str(t, "return_status")) ? "2" : "0");
            return Reply.ok(out);
        });
        b.route("business/apply_refund_ticket", req -> {
            JsonObject u = user(req);
            JsonObject t = ticket(s, str(req.data, "ticket_id"));
            if (u == null || t == null || !str(u, "user_id").equals(str(t, "user_id"))) return Reply.fail(404, "No such ticket");
            if (!"0".equals(str(t, "return_ticket")) || !"1".equals(str(t, "use_status")) || "1".equals(str(t, "return_status"))) {
                return Reply.fail(400, "This ticket cannot be refunded");
            }
            t.addProperty("return_status", "1");
            t.addProperty("return_reason_id", str(req.data, "reason_id"));
            t.addProperty("return_ticket_msg", str(req.data, "message"));
            t.addProperty("return_time", now());
            return Reply.ok(t);
        });
        b.route("business/return_ticket_manage", req -> {
            JsonObject u = user(req);
            if (u == null) return Reply.fail(401, "Please sign in first");
            // filter "0": events with requests waiting; "1": events with decided requests
            String wanted = "0".equals(str(req.data, "filter")) ? "1" : null;
            List<JsonObject> events = new ArrayList<>();
            Set<String> seen = new HashSet<>();
            for (JsonObject t : tickets(s, u)) {
                String r = str(t, "return_status");
                boolean match = wanted != null ? wanted.equals(r) : "2".equals(r) || "3".equals(r);
                if (match && seen.add(str(t, "activities_id"))) {
                    JsonObject e = new JsonObject();
                    e.addProperty("id", str(t, "activities_id"));
                    e.addProperty("title", str(t, "title"));
                    e.addProperty("poster_url", str(t, "poster_url"));
                    e.addProperty("start_time", str(t, "start_time"));
                    events.add(e);
                }
            }
            return Reply.ok(list("return_activity_list", page(events, req.data)));
        });
        b.route("business/return_ticket_activity", req -> {
            JsonObject u = user(req);
            if (u == null) return Reply.fail(401, "Please sign in first");
            String event = str(req.data, "activities_id");
            boolean waiting = "0".equals(str(req.data, "filter"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : tickets(s, u)) {
                String r = str(t, "return_status");
                if (event.equals(str(t, "activities_id")) && (waiting ? "1".equals(r) : "2".equals(r) || "3".equals(r))) {
                    out.add(t);
                }
            }
            return Reply.ok(list("ticket_list", page(out, req.data)));
        });
        b.route("business/check_return_ticket", req -> {
            JsonObject u = user(req);
            if (u == null) return Reply.fail(401, "Please sign in first");
            boolean pass = "1".equals(str(req.data, "check_type"));
            Set<String> mine = businessesOf(s, u);
            int done = 0;
            JsonElement ids = req.data.get("ticket_ids");
            for (JsonElement id : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
                JsonObject t = ticket(s, id.getAsString());
                if (t != null && mine.contains(str(t, "business_id")) && "1".equals(str(t, "return_status"))) {
                    t.addProperty("return_status", pass ? "2" : "3");
                    done++;
                }
            }
            return done == 0 ? Reply.fail(400, "No refund request to decide") : Reply.ok(null);
        });
    }

    /** The sign-up fields a merchant may ask ticket buyers to fill in (kept as a table the first call fills). */
    private static JsonArray signUpFields(Store s) {
        synchronized (s) {
            if (s.table("business_sign_up_fields").isEmpty()) {
                String[] names = {"Name", "Mobile number", "E-mail", "ID number", "Gender", "Age", "Company", "Remarks"};
                for (int i = 0; i < names.length; i++) {
                    JsonObject f = new JsonObject();
                    f.addProperty("id", String.valueOf(i + 1));
                    f.addProperty("name", names[i]);
                    s.insert("business_sign_up_fields", f);
                }
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject f : s.table("business_sign_up_fields")) out.add(f);
        return out;
    }

    private static JsonObject ticketCode(Store s, String id) {
        return id.isEmpty() ? null : s.first("event_ticket_codes", c -> id.equals(str(c, "event_ticket_code_id")));
    }

    private static JsonObject coupon(Store s, String id) {
        for (JsonObject e : s.table("public_events")) {
            JsonElement coupons = e.get("coupons");
            for (JsonElement c : coupons != null && coupons.isJsonArray() ? coupons.getAsJsonArray() : new JsonArray()) {
                if (id.equals(str(c.getAsJsonObject(), "event_coupon_id"))) return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** Why the coupon can't be redeemed for this user (used up, or used once and not reusable), or null. */
    private static String couponRefused(Store s, JsonObject coupon, String holder) {
        String id = str(coupon, "event_coupon_id");
        boolean used = s.first("coupon_redemptions", r -> id.equals(str(r, "event_coupon_id")) && holder.equals(str(r, "user_id"))) != null;
        if (used && !"true".equals(str(coupon, "is_reusable"))) return "This coupon has already been used";
        if (!"true".equals(str(coupon, "is_unlimited")) && num(str(coupon, "available_quota")) <= 0) return "This coupon has run out";
        return null;
    }

    /** Why a ticket can't be used at the door, or null. */
    private static String unusable(JsonObject t) {
        if ("2".equals(str(t, "use_status"))) return "This ticket has already been used";
        if ("2".equals(str(t, "return_status"))) return "This ticket has been refunded";
        return null;
    }

    private static JsonObject ticket(Store s, String id) {
        return id.isEmpty() ? null : s.first(TICKETS, t -> id.equals(str(t, "ticket_id")));
    }

    /** The tickets sold by the user's businesses. */
    private static List<JsonObject> tickets(Store s, JsonObject u) {
        Set<String> mine = businessesOf(s, u);
        return s.find(TICKETS, t -> mine.contains(str(t, "business_id")));
    }

    static Set<String> businessesOf(Store s, JsonObject u) {
        Set<String> out = new HashSet<>();
        String id = str(u, "user_id");
        out.add(id);
        for (JsonObject a : s.find("business_accounts", a -> id.equals(str(a, "user_id")))) {
            out.add(str(a, "business_id"));
        }
        return out;
    }

    private static double balance(Store s, JsonObject u) {
        double sum = 0;
        for (JsonObject t : tickets(s, u)) {
            if ("2".equals(str(t, "use_status"))) sum += num(str(t, "ticket_amount"));
        }
        for (JsonObject w : s.find("withdrawals", w -> str(u, "user_id").equals(str(w, "user_id")))) {
            sum -= num(str(w, "true_amount")) + num(str(w, "service_charge"));
        }
        return sum;
    }

    /** The Luhn check digit test of a 12 to 19 digit card number. */
    static boolean luhn(String card) {
        if (!card.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < card.length(); i++) {
            int d = card.charAt(card.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static String bankName(String card) {
        switch (card.charAt(0)) {
            case '3': return "American Express";
            case '4': return "Visa";
            case '5': return "Mastercard";
            case '6': return "UnionPay";
            default: return "Bank card";
        }
    }

    private static JsonObject user(Backend.Request req) {
        return TravelAccountRoutes.user(Backend.get(), req);
    }

    private static List<JsonObject> page(List<JsonObject> all, JsonObject data) {
        int page = (int) Math.max(1, num(str(data, "page")));
        return all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE));
    }

    private static JsonObject list(String key, List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        JsonObject out = new JsonObject();
        out.add(key, a);
        return out;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String str(JsonObject o, String key) {
        return TravelAccountRoutes.str(o, key);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
