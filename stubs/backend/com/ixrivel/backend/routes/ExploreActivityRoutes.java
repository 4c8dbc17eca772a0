/*
 * Backend stand-in: the explore, public event (business/details), bookmark, comment, reaction and
 * activity endpoints (see Backend). It keeps its rows in b.store and seeds a few public events in
 * two categories, with their organizers and ticket types, on start. The merchants' events (the
 * business routes' rows, read from the shared store) are searched, listed by city, opened as public
 * event details and shown to their viewers (bookmark, ticket holder) here too.
 */
package com.ixrivel.backend.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixrivel.backend.Backend;
import com.ixrivel.backend.Reply;
import com.ixrivel.backend.Store;

import java.util.ArrayList;
import java.util.List;

public final class ExploreActivityRoutes {
    /** event_type values the app sends: 2 = activity, 3 = public event. */
    public static final int ACTIVITY = 2;
    public static final int PUBLIC_EVENT = 3;
    /** approval_status of a join request: 0 pending, 1 approved, 2 rejected. */
    static final int PENDING = 0;

    private ExploreActivityRoutes() {
    }

    public static void register(Backend b) {
        Store s = b.store;
        seed(s);
        b.route("explore/list_menu_items", req -> Reply.ok(menu(s)));
        b.route("explore/list_events", req -> Reply.ok(eventPage(s, req, false)));
        // the events explore home's city/route/hot-event pages: the travel events of a tag, a city and a module, a page at a time
        b.route("home_page/activity_list", req -> {
            String tag = str(req.data, "tag_id"), city = str(req.data, "city_id"), module = str(req.data, "module_id");
            // the popular events (the home's section at position 3) list the merchants' events of the city first, as the home does
            List<JsonObject> rows = tag != null && s.first("explore_sections", x -> tag.equals(str(x, "id")) && "3".equals(str(x, "position_order"))) != null
                    ? merchantsEvents(s, city, null) : new ArrayList<>();
            rows.addAll(s.find("events", e -> (tag == null || tag.isEmpty() || strings(e.get("tag_ids")).contains(tag))
                    && (any(city) || city.equals(str(e, "city_id"))) && (module == null || module.isEmpty() || !e.has("module_id") || module.equals(str(e, "module_id")))));
            return Reply.ok(page(req, rows));
        });
        // the events explore search: the merchants' events whose title or address holds the words
        b.route("business/search", req -> {
            // one search for both shells: the travel shell's events, then the merchants' events; both shells open
            // every row as an event (the hotels stay in business/search_list, whose rows carry their type)
            List<JsonObject> rows = TravelShellRoutes.search(s, str(req.data, "keyword"));
            rows.removeIf(x -> "5".equals(str(x, "event_type")));
            rows.addAll(merchantsEvents(s, null, str(req.data, "keyword")));
            return Reply.ok(page(req, rows));
        });
        b.route("explore/list_featured_events", req -> Reply.ok(eventPage(s, req, true)));
        b.route("explore/event_detail", req -> {
            JsonObject e = event(s, str(req.data, "event_id"));
            if (e == null) e = merchantsEvent(s, str(req.data, "event_id")); // a merchant's event, as the organizer page's rows open it
            return e == null ? Reply.fail(404, "no such event") : Reply.ok(withUser(s, req, e));
        });
        b.route("business/details", req -> {
            JsonObject e = event(s, str(req.data, "activities_id"));
            return e == null ? TravelBookingRoutes.eventDetails(s, req.data) : Reply.ok(withUser(s, req, e));
        });
        b.route("explore/list_ticket_types", req -> {
            JsonObject e = event(s, str(req.data, "event_id"));
            if (e == null && merchantsEvent(s, str(req.data, "event_id")) != null) { // a merchant's event, opened from its organizer's page
                JsonArray types = new JsonArray();
                for (JsonObject t : s.find(BusinessRoutes.TICKET_TYPES, t -> str(req.data, "event_id").equals(str(t, "activities_id")))) types.add(merchantsTicket(s, t));
                return Reply.ok(types);
            }
            return e == null ? Reply.fail(404, "no such event") : Reply.ok(e.get("ticket_types"));
        });
        b.route("explore/list_organizer_events", req -> {
            String business = str(req.data, "business_id");
            JsonArray out = new JsonArray();
            for (JsonObject e : s.find("public_events", r -> r.getAsJsonObject("business_info").get("business_id").getAsString().equals(business))) {
                out.add(withUser(s, req, e));
            }
            // a merchant's own approved events, as the organizer page lists them
            for (JsonObject e : s.find("business_events", r -> business != null && business.equals(str(r, "business_id")) && "2".equals(str(r, "check_status")))) {
                out.add(withUser(s, req, merchantsEvent(s, str(e, "activities_id"))));
            }
            JsonObject page = new JsonObject();
            page.addProperty("last_page", true);
            page.addProperty("total_count", out.size());
            page.add("public_events", out);
            return Reply.ok(page);
        });

        b.route("explore/list_coupons", req -> {
            JsonObject e = event(s, str(req.data, "event_id"));
            if (e == null) e = merchantsEvent(s, str(req.data, "event_id"));
            JsonObject page = new JsonObject();
            JsonArray coupons = e != null && e.has("coupons") ? e.getAsJsonArray("coupons") : new JsonArray();
            page.addProperty("last_page", true);
            page.addProperty("total_count", coupons.size());
            page.add("coupons", coupons);
            return Reply.ok(page);
        });
        b.route("ticket/check_promotion_code", req -> {
            JsonObject code = promotion(s, str(req.data, "event_id"), str(req.data, "code"));
            return code == null ? Reply.fail(404, "no such promotion code") : Reply.ok(code);
        });
        b.route("ticket/check_and_sum", req -> {
            JsonObject sum = sum(s, req);
            return sum.has("error") ? Reply.fail(400, sum.get("error").getAsString()) : Reply.ok(sum);
        });
        b.route("ticket/submit_order", req -> {
            String user = userId(s, req);
            if (user == null) return Reply.fail(401, "not signed in");
            JsonObject sum = sum(s, req);
            if (sum.has("error")) return Reply.fail(400, sum.get("error").getAsString());
            JsonObject order = new JsonObject();
            order.addProperty("user_id", user);
            order.add("tickets", sum.get("tickets"));
            order.add("total_price", sum.get("total_price"));
            order.add("fields", req.data.get("fields"));
            order.addProperty("paid", false);
            s.insert("ticket_orders", order);
            // The payment page is the payment stand-in's; an order stays unpaid until it says so.
            return Reply.ok(b.baseUrl() + "payment/ticket?order_id=" + order.get("id").getAsString());
        });

        // The payment stand-in's page for a ticket order: what is to pay, and a pay link. The link
        // answers as the payment service does here, unpaid (PaymentWebViewActivity reads its reply).
        b.route("payment/ticket", req -> {
            String id = req.query == null ? "" : req.query.replaceFirst("^.*order_id=([^&]*).*$", "$1");
            JsonObject order = s.byId("ticket_orders", id);
            if (order == null) return Reply.fail(404, "no such order");
            return "<!DOCTYPE html><html><body><p>Order " + id + ": HK$ " + order.get("total_price").getAsString() + "</p>"
                    + "<p><a href=\"" + b.baseUrl() + "payment/ticket_pay?order_id=" + id + "\">Pay</a></p></body></html>";
        });
        b.route("payment/ticket_pay", req -> {
            String id = req.query == null ? "" : req.query.replaceFirst("^.*order_id=([^&]*).*$", "$1");
            JsonObject order = s.byId("ticket_orders", id);
            return order == null ? Reply.fail(404, "no such order") : Reply.fail(4301, "The payment was not completed");
        });
        b.route("bookmark/add", req -> {
            String user = userId(s, req);
            if (user == null) return Reply.fail(401, "not signed in");
            String id = str(req.data, "event_id");
            JsonObject row = s.first("bookmarks", r -> r.get("user_id").getAsString().equals(user) && r.get("event_id").getAsString().equals(id));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("user_id", user);
                row.addProperty("event_id", id);
                row.addProperty("event_type", str(req.data, "event_type"));
                s.insert("bookmarks", row);
            }
            JsonObject out = new JsonObject();
            out.add("bookmark_id", row.get("id"));
            return Reply.ok(out);
        });
        b.route("bookmark/delete", req -> {
            String user = userId(s, req);
            List<String> ids = strings(req.data.get("event_bookmark_ids"));
            s.remove("bookmarks", r -> r.get("user_id").getAsString().equals(user) && ids.contains(r.get("id").getAsString()));
            return Reply.ok(null);
        });
        b.route("bookmark/list_sortings", req -> {
            JsonArray out = new JsonArray();
            JsonObject newest = named("id", 1, "Newest first"), oldest = named("id", 2, "Oldest first");
            newest.addProperty("is_default", true);
            out.add(newest);
            out.add(oldest);
            return Reply.ok(out);
        });
        b.route("bookmark/bookmark_list", req -> {
            String user = userId(s, req);
            JsonArray out = new JsonArray();
            List<JsonObject> marks = s.find("bookmarks", r -> r.get("user_id").getAsString().equals(user));
            if (!"2".equals(str(req.data, "sorting"))) java.util.Collections.reverse(marks);
            for (JsonObject bm : marks) {
                JsonObject e = event(s, bm.get("event_id").getAsString());
                JsonObject merchants = e != null ? null : s.first("business_events", x -> bm.get("event_id").getAsString().equals(str(x, "activities_id")));
                if (merchants != null) { // a merchant's event, as its detail screen bookmarks it
                    JsonObject item = TravelAccountRoutes.bookmarkItem(b, bm);
                    for (String k : new String[]{"title", "poster_url", "start_time", "end_time", "address", "business_id"}) item.add(k, merchants.get(k));
                    item.add("name", merchants.get("title"));
                    item.add("image_url", merchants.get("poster_url"));
                    item.add("event_square_image_url", merchants.get("poster_url"));
                    item.add("event_bookmark_id", bm.get("id"));
                    item.addProperty("business_name", merchantName(s, merchants));
                    out.add(item);
                    continue;
                }
                if (e == null) {
                    out.add(TravelAccountRoutes.bookmarkItem(b, bm)); // a travel event or hotel (travel-account)
                    continue;
                }
                JsonObject v = new JsonObject();
                v.add("id", bm.get("id"));
                v.add("event_bookmark_id", bm.get("id"));
                v.add("event_square_image_url", e.get("square_image_url"));
                v.add("business_name", e.getAsJsonObject("business_info").get("name"));
                v.add("event_id", e.get("event_id"));
                v.add("event_type", e.get("event_type"));
                v.add("title", e.get("name"));
                v.add("name", e.get("name"));
                v.add("poster_url", e.get("square_image_url"));
                v.add("image_url", e.get("square_image_url"));
                v.add("start_time", e.get("start_datetime"));
                v.add("end_time", e.get("end_datetime"));
                v.add("city_name", e.get("city_name"));
                v.add("business_id", e.getAsJsonObject("business_info").get("business_id"));
                out.add(v);
            }
            JsonObject page = new JsonObject();
            page.addProperty("total_count", out.size());
            page.addProperty("last_page", true);
            page.add("event_records", out);
            return Reply.ok(page);
        });

        b.route("comment/list_comment", req -> {
            if (req.data.has("page")) return TravelAccountRoutes.listComments(b, req); // the travel screens' paged list (travel-account)
            String user = userId(s, req);
            String type = str(req.data, "event_type"), id = str(req.data, "event_id");
            JsonArray out = new JsonArray();
            for (JsonObject c : s.find("comments", r -> r.get("event_id").getAsString().equals(id) && r.get("event_type").getAsString().equals(type))) {
                out.add(comment(s, c, user));
            }
            return Reply.ok(out);
        });
        b.route("comment/create_comment", req -> {
            if (req.data.has("score")) return TravelAccountRoutes.createComment(b, req); // a rated travel comment (travel-account)
            JsonObject me = user(s, req);
            if (me == null) return Reply.fail(401, "not signed in");
            String content = str(req.data, "content");
            if (content == null || content.trim().isEmpty()) return Reply.fail(400, "empty comment");
            JsonObject c = new JsonObject();
            String reply = str(req.data, "reply_id");
            if (reply != null) {
                JsonObject parent = s.byId("comments", reply);
                if (parent == null) return Reply.fail(404, "no such comment");
                c.add("event_type", parent.get("event_type"));
                c.add("event_id", parent.get("event_id"));
                c.addProperty("reply_id", reply);
            } else {
                c.addProperty("event_type", str(req.data, "event_type"));
                c.addProperty("event_id", str(req.data, "event_id"));
            }
            c.addProperty("content", content);
            c.addProperty("user_id", me.get("user_id").getAsString());
            c.addProperty("created_at", now());
            c.add("likes", new JsonArray());
            s.insert("comments", c);
            return Reply.ok(comment(s, c, me.get("user_id").getAsString()));
        });
        b.route("comment/delete_comment", req -> {
            String user = userId(s, req);
            String id = str(req.data, "comment_id");
            JsonObject c = s.byId("comments", id);
            if (c == null || !c.get("user_id").getAsString().equals(user)) return Reply.fail(403, "not your comment");
            s.remove("comments", r -> r.get("id").getAsString().equals(id) || (r.has("reply_id") && r.get("reply_id").getAsString().equals(id)));
            return Reply.ok(comment(s, c, user));
        });
        b.route("comment/react_comment", req -> {
            String user = userId(s, req);
            JsonObject c = s.byId("comments", str(req.data, "comment_id"));
            if (c == null) return Reply.fail(404, "no such comment");
            JsonArray likes = c.getAsJsonArray("likes");
            for (int i = likes.size() - 1; i >= 0; i--) {
                if (likes.get(i).getAsString().equals(user)) likes.remove(i);
            }
            // action "1" adds the user's reaction, "3" takes it back.
            if ("1".equals(str(req.data, "action"))) likes.add(user);
            return Reply.ok(comment(s, c, user));
        });

        b.route("reaction/list_reactions", req -> Reply.ok(reactions()));
        b.route("reaction/react_event", req -> {
            String user = userId(s, req);
            String type = str(req.data, "event_type"), id = str(req.data, "event_id");
            s.remove("event_reactions", r -> r.get("user_id").getAsString().equals(user) && r.get("event_id").getAsString().equals(id) && r.get("event_type").getAsString().equals(type));
            if (!"3".equals(str(req.data, "action"))) {
                JsonObject r = new JsonObject();
                r.addProperty("user_id", user);
                r.addProperty("event_type", type);
                r.addProperty("event_id", id);
                r.addProperty("reaction_id", str(req.data, "reaction_id"));
                s.insert("event_reactions", r);
            }
            return Reply.ok(null);
        });
        b.route("reaction/list_event_reactions", req -> {
            String type = str(req.data, "event_type"), id = str(req.data, "event_id");
            JsonArray out = new JsonArray();
            for (JsonObject r : s.find("event_reactions", r -> r.get("event_id").getAsString().equals(id) && r.get("event_type").getAsString().equals(type))) {
                JsonObject one = reaction(r.get("reaction_id").getAsInt());
                one.add("event_reaction_id", r.get("id"));
                one.add("user_info", publicUser(s, r.get("user_id").getAsString()));
                out.add(one);
            }
            return Reply.ok(out);
        });

        // The explore home (travel-shell's sections) also lists the merchants' approved events that
        // have not ended first in its popular-events row (position 3), whose rows open the business event
        // detail; a section gives the number of its rows as its description.
        Backend.Route explore = b.routeOf("home_page/explore");
        b.route("home_page/explore", req -> {
            JsonObject out = Backend.GSON.toJsonTree(explore.handle(req)).getAsJsonObject();
            JsonObject data = out.getAsJsonObject("response").getAsJsonObject("data");
            for (JsonElement section : data.getAsJsonArray("explore_list")) {
                JsonObject x = section.getAsJsonObject();
                if (x.get("position_order").getAsInt() == 3) {
                    JsonArray travel = x.getAsJsonArray("value");
                    x.add("value", new JsonArray());
                    for (JsonObject row : merchantsEvents(s, null, null)) x.getAsJsonArray("value").add(row);
                    x.getAsJsonArray("value").addAll(travel);
                }
                if (!x.has("description_tag")) x.addProperty("description_tag", x.getAsJsonArray("value").size() + " to explore");
            }
            return out;
        });
        // An activity is public: its detail and members go to any signed-in user; other events stay the calendar's.
        Backend.Route eventDetails = b.routeOf("event/details"), eventMembers = b.routeOf("event/members");
        b.route("event/details", req -> {
            JsonObject a = s.first("activities", r -> r.get("event_id").getAsString().equals(str(req.data, "event_id")));
            String user = userId(s, req);
            if (a == null || user == null) return eventDetails.handle(req);
            return Reply.ok(activity(s, a, user));
        });
        b.route("event/members", req -> {
            JsonObject a = s.first("activities", r -> r.get("event_id").getAsString().equals(str(req.data, "event_id")));
            return a == null || userId(s, req) == null ? eventMembers.handle(req) : Reply.ok(members(s, a));
        });
        b.route("activity/list_activities", req -> {
            String user = userId(s, req);
            JsonArray out = new JsonArray();
            for (JsonObject a : s.table("activities")) out.add(activity(s, a, user));
            return Reply.ok(out);
        });
        b.route("activity/request_count", req -> {
            String user = userId(s, req);
            int pending = 0;
            for (JsonObject a : s.find("activities", a -> a.get("host_id").getAsString().equals(user))) pending += pending(s, a);
            JsonObject out = new JsonObject();
            out.addProperty("request_count", pending);
            return Reply.ok(out);
        });
        b.route("activity/reply_invitation", req -> {
            // An invited user answers going ("2", approved) or not going ("3", rejected).
            String user = userId(s, req);
            String id = str(req.data, "event_id");
            if (s.first("activities", r -> r.get("event_id").getAsString().equals(id)) == null) return Reply.fail(404, "no such activity");
            JsonObject r = s.first("approvals", x -> x.get("event_id").getAsString().equals(id) && x.get("user_id").getAsString().equals(user));
            if (r == null) {
                r = new JsonObject();
                r.addProperty("event_id", id);
                r.addProperty("user_id", user);
                s.insert("approvals", r);
            }
            r.addProperty("approval_status", "2".equals(str(req.data, "status")) ? 1 : 2);
            return Reply.ok(null);
        });
        b.route("activity/my_activities", req -> {
            String user = userId(s, req);
            JsonArray out = new JsonArray();
            for (JsonObject a : s.find("activities", a -> a.get("host_id").getAsString().equals(user))) out.add(activity(s, a, user));
            return Reply.ok(out);
        });
        b.route("activity/my_requests", req -> {
            String user = userId(s, req);
            JsonArray out = new JsonArray();
            for (JsonObject r : s.find("approvals", r -> r.get("user_id").getAsString().equals(user))) out.add(approval(s, r, user));
            return Reply.ok(out);
        });
        b.route("activity/list_requests", req -> {
            String user = userId(s, req);
            String id = str(req.data, "event_id");
            JsonObject a = s.first("activities", r -> r.get("event_id").getAsString().equals(id));
            if (a == null || !a.get("host_id").getAsString().equals(user)) return Reply.fail(403, "not the host");
            JsonArray out = new JsonArray();
            for (JsonObject r : s.find("approvals", r -> r.get("event_id").getAsString().equals(id) && r.get("approval_status").getAsInt() == PENDING)) {
                out.add(approval(s, r, user));
            }
            return Reply.ok(out);
        });
        b.route("activity/send_request", req -> {
            String user = userId(s, req);
            if (user == null) return Reply.fail(401, "not signed in");
            String id = str(req.data, "event_id");
            JsonObject a = s.first("activities", r -> r.get("event_id").getAsString().equals(id));
            if (a == null) return Reply.fail(404, "no such activity");
            if (a.get("host_id").getAsString().equals(user)) return Reply.fail(400, "the host cannot ask to join");
            JsonObject r = s.first("approvals", x -> x.get("event_id").getAsString().equals(id) && x.get("user_id").getAsString().equals(user));
            if (r == null) {
                r = new JsonObject();
                r.addProperty("event_id", id);
                r.addProperty("user_id", user);
                s.insert("approvals", r);
            }
            r.addProperty("approval_status", PENDING);
            return Reply.ok(approval(s, r, user));
        });
        b.route("activity/cancel_request", req -> {
            String user = userId(s, req);
            String id = str(req.data, "event_id");
            s.remove("approvals", r -> r.get("event_id").getAsString().equals(id) && r.get("user_id").getAsString().equals(user));
            return Reply.ok(null);
        });
        b.route("activity/update_request_status", req -> {
            String user = userId(s, req);
            String id = str(req.data, "event_id");
            String status = str(req.data, "status");
            JsonObject a = s.first("activities", r -> r.get("event_id").getAsString().equals(id));
            if (a == null || !a.get("host_id").getAsString().equals(user)) return Reply.fail(403, "not the host");
            if (!"1".equals(status) && !"2".equals(status)) return Reply.fail(400, "bad status");
            List<String> ids = strings(req.data.get("approval_ids"));
            for (JsonObject r : s.find("approvals", r -> r.get("event_id").getAsString().equals(id) && ids.contains(r.get("id").getAsString()))) {
                r.addProperty("approval_status", Integer.parseInt(status));
            }
            return Reply.ok(activity(s, a, user));
        });
    }

    /** A promotion code of the event: "EARLY10" takes 10 off each order of the seeded events. */
    private static JsonObject promotion(Store s, String eventId, String code) {
        if (eventId == null || code == null || !code.equalsIgnoreCase("EARLY10") || event(s, eventId) == null) return null;
        JsonObject p = new JsonObject();
        p.addProperty("event_promotion_code_id", "1");
        p.addProperty("event_id", Long.parseLong(eventId));
        p.addProperty("code", "EARLY10");
        p.addProperty("name", "Early bird");
        p.addProperty("discount_type", 1);
        p.addProperty("discount_value", 10);
        return p;
    }

    /** Prices the requested tickets against the event's ticket types and an optional code. */
    private static JsonObject sum(Store s, Backend.Request req) {
        JsonObject out = new JsonObject();
        JsonArray lines = new JsonArray();
        double total = 0;
        String eventId = str(req.data, "event_id");
        JsonArray wanted = req.data.has("tickets") ? req.data.getAsJsonArray("tickets") : new JsonArray();
        for (JsonElement w : wanted) {
            String ticketId = str(w.getAsJsonObject(), "event_ticket_id");
            int quantity = w.getAsJsonObject().get("quantity").getAsInt();
            JsonObject type = null;
            for (JsonObject e : s.table("public_events")) {
                for (JsonElement t : e.getAsJsonArray("ticket_types")) {
                    if (t.getAsJsonObject().get("event_ticket_id").getAsString().equals(ticketId)) {
                        type = t.getAsJsonObject();
                        eventId = e.get("event_id").getAsString();
                    }
                }
            }
            JsonObject merchants = type != null ? null : s.byId(BusinessRoutes.TICKET_TYPES, ticketId);
            if (merchants != null && merchantsEvent(s, str(merchants, "activities_id")) != null) { // a merchant's ticket type
                type = merchantsTicket(s, merchants);
                eventId = str(merchants, "activities_id");
            }
            if (type == null) { out.addProperty("error", "no such ticket type"); return out; }
            if (quantity < 1 || quantity > type.get("available_quantity").getAsInt()) { out.addProperty("error", "not enough tickets"); return out; }
            JsonObject line = new JsonObject();
            line.add("name", type.get("name"));
            line.add("price", type.get("price"));
            line.add("display_price", type.get("price"));
            line.addProperty("quantity", quantity);
            line.addProperty("event_id", eventId);
            line.addProperty("subtotal", type.get("price").getAsDouble() * quantity);
            lines.add(line);
            total += type.get("price").getAsDouble() * quantity;
        }
        if (lines.size() == 0) { out.addProperty("error", "no tickets"); return out; }
        JsonObject promotion = promotion(s, eventId, str(req.data, "code"));
        if (promotion != null) {
            double discount = Math.min(total, promotion.get("discount_value").getAsDouble());
            promotion.addProperty("promotion_discount", discount);
            total -= discount;
            out.add("event_promotion", promotion);
        }
        out.add("tickets", lines);
        out.addProperty("total_price", total);
        // the buyer's contact, which the confirm page asks before its Confirm turns on (3 phone and 4 e-mail, prefilled from the account)
        JsonArray fields = new JsonArray();
        for (String[] f : new String[][]{{"1", "Name", "姓名", "姓名"}, {"3", "Phone", "電話", "电话"}, {"4", "E-mail", "電郵", "电邮"}}) {
            JsonObject field = named("id", Integer.parseInt(f[0]), f[1]);
            field.addProperty("field_name_us", f[1]);
            field.addProperty("field_name_hk", f[2]);
            field.addProperty("field_name_cn", f[3]);
            fields.add(field);
        }
        out.add("event_form_fields", fields);
        return out;
    }

    /** Adds an activity hosted by the user with this user_id; returns its row. */
    public static JsonObject addActivity(Store s, String hostId, String name) {
        JsonObject a = new JsonObject();
        long id = s.nextId();
        a.addProperty("event_id", id);
        a.addProperty("event_type", ACTIVITY);
        a.addProperty("name", name);
        a.addProperty("host_id", hostId);
        a.addProperty("status", 1);
        a.addProperty("start_datetime", "2030-01-10 10:00:00");
        a.addProperty("end_datetime", "2030-01-10 12:00:00");
        a.addProperty("rsvp_datetime", "2030-01-09 12:00:00");
        return s.insert("activities", a);
    }

    private static void seed(Store s) {
        if (!s.table("public_events").isEmpty()) return;
        JsonObject music = named("category_id", 1, "Music"), sport = named("category_id", 2, "Sports");
        music.addProperty("color_code", "#8E44AD");
        sport.addProperty("color_code", "#27AE60");
        JsonObject region = named("region_id", 1, "Central");
        JsonObject hall = organizer("501", "City Hall Presents"), club = organizer("502", "Harbour Runners Club");
        addEvent(s, 7001, "Harbour Jazz Night", music, region, hall, true, ticket(7001, 1, "Standard", 120), ticket(7001, 2, "VIP", 380));
        addEvent(s, 7002, "Symphony in the Park", music, region, hall, false, ticket(7002, 3, "Lawn", 0));
        addEvent(s, 7003, "Victoria Harbour 10K", sport, region, club, false, ticket(7003, 4, "Runner", 250), ticket(7003, 5, "Supporter", 60));
    }

    private static void addEvent(Store s, long id, String name, JsonObject category, JsonObject region, JsonObject business,
                                 boolean featured, JsonObject... tickets) {
        JsonObject e = new JsonObject();
        e.addProperty("id", id);
        e.addProperty("event_id", id);
        e.addProperty("event_type", PUBLIC_EVENT);
        e.addProperty("name", name);
        e.addProperty("description", name + " is open to the public.");
        e.addProperty("tnc", "Tickets are not refundable.");
        e.addProperty("city_id", 1);
        e.addProperty("city_name", "Hong Kong");
        e.add("category_info", category);
        e.add("region_info", region);
        e.add("business_info", business);
        e.addProperty("is_feature", featured);
        e.addProperty("status", 1);
        e.addProperty("publish_status", 1);
        e.addProperty("ticket_sales_open", true);
        e.addProperty("location_title", "Harbourfront");
        e.addProperty("location_address", "1 Harbour Road");
        e.addProperty("start_datetime", "2030-01-0" + (id % 10) + " 19:00:00");
        e.addProperty("end_datetime", "2030-01-0" + (id % 10) + " 22:00:00");
        JsonArray types = new JsonArray();
        int min = Integer.MAX_VALUE, max = 0;
        for (JsonObject t : tickets) {
            types.add(t);
            min = Math.min(min, t.get("price").getAsInt());
            max = Math.max(max, t.get("price").getAsInt());
        }
        e.add("ticket_types", types);
        JsonObject range = new JsonObject();
        range.addProperty("min_ticket_price", min);
        range.addProperty("max_ticket_price", max);
        e.add("ticket_price_ranges", range);
        s.insert("public_events", e);
        business.addProperty("upcoming_event_count", business.get("upcoming_event_count").getAsInt() + 1);
    }

    private static JsonObject named(String idKey, int id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty(idKey, id);
        o.addProperty("name", name);
        return o;
    }

    private static JsonObject organizer(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("business_id", id);
        o.addProperty("name", name);
        o.addProperty("description", name + " organizes public events.");
        o.addProperty("status", 1);
        o.addProperty("upcoming_event_count", 0);
        return o;
    }

    private static JsonObject ticket(long eventId, int id, String name, int price) {
        JsonObject t = new JsonObject();
        t.addProperty("event_ticket_id", id);
        t.addProperty("event_type", PUBLIC_EVENT);
        t.addProperty("event_id", eventId);
        t.addProperty("name", name);
        t.addProperty("title", name);
        t.addProperty("price", price);
        t.addProperty("display_price", price);
        t.addProperty("quantity", 100);
        t.addProperty("available_quantity", 100);
        t.addProperty("min_quantity_per_order", 1);
        t.addProperty("max_quantity_per_order", 10);
        t.addProperty("status", 1);
        return t;
    }

    private static JsonObject menu(Store s) {
        JsonObject city = named("cityId", 1, "Hong Kong");
        JsonArray regions = new JsonArray(), categories = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject e : s.table("public_events")) {
            JsonObject r = e.getAsJsonObject("region_info"), c = e.getAsJsonObject("category_info");
            if (!seen.contains("r" + r.get("region_id"))) { seen.add("r" + r.get("region_id")); regions.add(r); }
            if (!seen.contains("c" + c.get("category_id"))) { seen.add("c" + c.get("category_id")); categories.add(c); }
        }
        city.add("regions", regions);
        city.add("categories", categories);
        JsonArray cities = new JsonArray();
        cities.add(city);
        JsonArray sorting = new JsonArray();
        for (String[] sort : new String[][]{{"0", "Latest"}, {"1", "Popular"}}) {
            JsonObject o = new JsonObject();
            o.addProperty("value", sort[0]);
            o.addProperty("name", sort[1]);
            sorting.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("cities", cities);
        out.add("sorting", sorting);
        return out;
    }

    /** One page of public events, narrowed by city, region and category; an id of 0, -1 or none means any. */
    private static JsonObject eventPage(Store s, Backend.Request req, boolean featuredOnly) {
        String city = str(req.data, "city_id"), region = str(req.data, "region_id"), category = str(req.data, "category_id");
        String one = str(req.data, "event_id");
        JsonArray out = new JsonArray();
        for (JsonObject e : s.table("public_events")) {
            if (featuredOnly && !e.get("is_feature").getAsBoolean()) continue;
            if (one != null && !e.get("event_id").getAsString().equals(one)) continue;
            if (any(city) || e.get("city_id").getAsString().equals(city)) {
                if ((any(region) || e.getAsJsonObject("region_info").get("region_id").getAsString().equals(region))
                        && (any(category) || e.getAsJsonObject("category_info").get("category_id").getAsString().equals(category))) {
                    out.add(withUser(s, req, e));
                }
            }
        }
        JsonObject page = new JsonObject();
        page.addProperty("last_page", true);
        page.addProperty("total_count", out.size());
        page.add("public_events", out);
        return page;
    }

    /** A copy of the event with the caller's bookmark and reaction and the reaction counts. */
    private static JsonObject withUser(Store s, Backend.Request req, JsonObject e) {
        String user = userId(s, req);
        JsonObject out = e.deepCopy();
        String id = e.get("event_id").getAsString(), type = e.get("event_type").getAsString();
        JsonObject bm = user == null ? null : s.first("bookmarks", r -> r.get("user_id").getAsString().equals(user) && r.get("event_id").getAsString().equals(id));
        out.addProperty("is_bookmarked", bm != null);
        if (bm != null) out.add("bookmark_id", bm.get("id"));
        reactionsAndComments(s, out, user);
        // the signed-in user's friends who hold an order for this event's tickets
        JsonArray going = new JsonArray();
        for (JsonObject f : user == null ? new ArrayList<JsonObject>() : s.find("friendships", x -> user.equals(str(x, "a")) || user.equals(str(x, "b")))) {
            String friend = user.equals(str(f, "a")) ? str(f, "b") : str(f, "a");
            boolean holds = !s.find("ticket_orders", o -> friend.equals(str(o, "user_id")) && o.has("tickets")
                    && o.getAsJsonArray("tickets").toString().contains("\"event_id\":\"" + id + "\"")).isEmpty();
            if (!holds) continue;
            JsonObject g = new JsonObject();
            g.addProperty("user_id", user);
            g.addProperty("friend_id", friend);
            g.add("friend_info", publicUser(s, friend));
            going.add(g);
        }
        out.add("friend_going_info", going);
        // the signed-in user's own tickets of this event (More: the detail's "tickets" row opens them)
        out.addProperty("user_ticket_code_count", user == null ? 0 : s.find("event_ticket_codes", c -> user.equals(str(c, "user_id"))
                && c.has("event_ticket") && id.equals(str(c.getAsJsonObject("event_ticket"), "event_id"))).size());
        return out;
    }

    /** The event's comment count, its reaction counts, and the viewer's own reaction. */
    private static void reactionsAndComments(Store s, JsonObject out, String user) {
        String id = out.get("event_id").getAsString(), type = out.get("event_type").getAsString();
        out.addProperty("comment_count", s.find("comments", r -> r.get("event_id").getAsString().equals(id) && !r.has("reply_id")).size());
        JsonArray counts = new JsonArray();
        for (JsonElement re : reactions()) {
            JsonObject reaction = re.getAsJsonObject();
            String rid = reaction.get("reaction_id").getAsString();
            int n = s.find("event_reactions", r -> r.get("event_id").getAsString().equals(id) && r.get("event_type").getAsString().equals(type)
                    && r.get("reaction_id").getAsString().equals(rid)).size();
            reaction.addProperty("reaction_count", n);
            counts.add(reaction);
        }
        out.add("reaction_count_record", counts);
        JsonObject mine = user == null ? null : s.first("event_reactions", r -> r.get("user_id").getAsString().equals(user)
                && r.get("event_id").getAsString().equals(id) && r.get("event_type").getAsString().equals(type));
        if (mine != null) {
            JsonObject r = reaction(mine.get("reaction_id").getAsInt());
            r.add("event_reaction_id", mine.get("id"));
            out.add("user_event_reaction", r);
        }
    }

    /** The merchant's business account name, or its owner's nickname before it has one. */
    private static String merchantName(Store s, JsonObject merchants) {
        JsonObject account = s.first("business_accounts", a -> str(merchants, "business_id") != null && str(merchants, "business_id").equals(str(a, "business_id")));
        JsonObject owner = s.first(TravelAccountRoutes.USERS, u -> str(merchants, "user_id") != null && str(merchants, "user_id").equals(str(u, "user_id")));
        return account != null ? str(account, "name") : owner != null ? str(owner, "nickname") : "";
    }

    /** The places of the merchant's event that its orders leave, or -1 when it has no cap. */
    private static int placesLeft(Store s, JsonObject m) {
        int max = (int) Double.parseDouble(any(str(m, "max_member_count")) ? "0" : str(m, "max_member_count"));
        if (max <= 0) return -1;
        for (JsonObject o : s.find(BusinessRoutes.ORDERS, o -> str(m, "activities_id").equals(str(o, "activities_id")))) max -= Integer.parseInt(str(o, "ticket_nums"));
        return Math.max(0, max);
    }

    /** A merchant's ticket type (a business_ticket_types row) as the public event's ticket list reads it. */
    private static JsonObject merchantsTicket(Store s, JsonObject type) {
        JsonObject m = s.first("business_events", r -> str(type, "activities_id").equals(str(r, "activities_id")));
        int places = placesLeft(s, m);
        JsonObject t = ticket(Long.parseLong(str(type, "activities_id")), 0, str(type, "product_name"), 0);
        t.addProperty("event_ticket_id", Long.parseLong(str(type, "id")));
        t.addProperty("event_type", 4);
        for (String k : new String[]{"price", "display_price"}) t.addProperty(k, Double.parseDouble(str(type, "sale_price")));
        if (places >= 0) {
            t.addProperty("available_quantity", places);
            t.addProperty("max_quantity_per_order", Math.min(10, places));
        }
        return t;
    }

    /**
     * A merchant's approved event (the business routes' row) as the public event detail reads it, with
     * the coupons that the server gave it ("coupons" of its row, as a public event's) and its sales state;
     * its ticket types are listed, priced and ordered as a public event's.
     */
    static JsonObject merchantsEvent(Store s, String id) {
        JsonObject m = id == null ? null : s.first("business_events", r -> id.equals(str(r, "activities_id")) && "2".equals(str(r, "check_status")));
        if (m == null) return null;
        JsonObject e = new JsonObject();
        e.add("id", m.get("activities_id"));
        e.add("event_id", m.get("activities_id"));
        e.addProperty("event_type", 4);
        e.add("name", m.get("title"));
        StringBuilder text = new StringBuilder();
        for (JsonElement block : m.has("details") && m.get("details").isJsonArray() ? m.getAsJsonArray("details") : new JsonArray()) {
            if (!"2".equals(str(block.getAsJsonObject(), "contentType"))) text.append("<p>").append(str(block.getAsJsonObject(), "content")).append("</p>");
        }
        e.addProperty("description", text.length() > 0 ? text.toString() : str(m, "title"));
        e.addProperty("tnc", "");
        JsonObject category = s.first("business_categories", c -> str(c, "id") != null && str(c, "id").equals(str(m, "category_id")));
        JsonObject info = named("category_id", 0, category == null ? "" : str(category, "name"));
        info.addProperty("color_code", "#1E88E5");
        e.add("category_info", info);
        String business = str(m, "business_id"), now = now();
        JsonObject organizer = organizer(business, merchantName(s, m));
        organizer.addProperty("upcoming_event_count", s.find("business_events", r -> business != null && business.equals(str(r, "business_id"))
                && "2".equals(str(r, "check_status")) && now.compareTo(str(r, "end_time")) < 0).size());
        e.add("business_info", organizer);
        e.addProperty("status", 1);
        // on sale as on its business detail: taking bookings and not ended; sold out when no place is left
        e.addProperty("ticket_sales_open", "1".equals(str(m, "join_switch")) && now.compareTo(str(m, "end_time")) < 0);
        e.addProperty("ticket_sold_out", placesLeft(s, m) == 0);
        e.add("location_title", m.get("address"));
        e.add("location_address", m.get("detail_address"));
        e.add("start_datetime", m.get("start_time"));
        e.add("end_datetime", m.get("end_time"));
        e.add("horizontal_image_url", m.get("poster_url"));
        e.add("square_image_url", m.get("poster_url"));
        JsonObject range = new JsonObject();
        int price = (int) Double.parseDouble(str(m, "price") == null ? "0" : str(m, "price"));
        range.addProperty("min_ticket_price", price);
        range.addProperty("max_ticket_price", price);
        e.add("ticket_price_ranges", range);
        JsonArray coupons = m.has("coupons") ? m.getAsJsonArray("coupons") : new JsonArray();
        e.add("coupons", coupons);
        e.addProperty("coupon_count", coupons.size());
        return e;
    }

    /**
     * The merchant's event detail (the business routes' business/activities_details) as its viewer sees it:
     * the viewer's bookmark, whether the viewer holds a ticket that is not refunded (is_join "1", which
     * opens the comments' write bar; a free ticket counts), and each ticket type's admission voucher.
     */
    static JsonObject forViewer(Store s, Backend.Request req, JsonObject detail) {
        String user = userId(s, req), id = str(req.data, "activities_id");
        JsonObject bm = user == null ? null : s.first("bookmarks", r -> r.get("user_id").getAsString().equals(user) && r.get("event_id").getAsString().equals(id));
        if (bm != null) detail.addProperty("bookmark_id", bm.get("id").getAsString());
        boolean holder = user != null && s.first(BusinessMoneyRoutes.TICKETS, t -> user.equals(str(t, "user_id")) && id.equals(str(t, "activities_id")) && !"2".equals(str(t, "return_status"))) != null;
        detail.addProperty("is_join", holder ? "1" : "0");
        detail.add("last_comment", lastComment(s, id));
        JsonObject voucher = new JsonObject();
        voucher.addProperty("admissionVoucherCode", "1");
        voucher.addProperty("admissionVoucherDesc", "");
        voucher.addProperty("smsMessage", "");
        // a type's most tickets an order may hold is the places left (0, no limit, when the event has no cap or is full: then no day has a price)
        int places = (int) Double.parseDouble(any(str(detail, "max_member_count")) ? "0" : str(detail, "max_member_count"));
        for (JsonObject o : s.find(BusinessRoutes.ORDERS, o -> id.equals(str(o, "activities_id")))) places -= Integer.parseInt(str(o, "ticket_nums"));
        for (JsonElement tab : detail.getAsJsonArray("ticket_types")) {
            for (JsonElement pack : tab.getAsJsonObject().getAsJsonArray("package_list")) {
                for (JsonElement type : pack.getAsJsonObject().getAsJsonArray("top_types_list")) {
                    type.getAsJsonObject().addProperty("admission_voucher", voucher.toString());
                    type.getAsJsonObject().addProperty("limit_num_high", Math.max(0, places));
                }
            }
        }
        return detail;
    }

    /** The event's newest comment that answers no other, as the event details show it (null when none). */
    static JsonObject lastComment(Store s, String eventId) {
        List<JsonObject> comments = s.find("comments", c -> eventId.equals(str(c, "event_id")) && !c.has("reply_id"));
        return comments.isEmpty() ? null : comment(s, comments.get(comments.size() - 1), null);
    }

    /** The page of rows that the request's page and counts name, as "activities_list". */
    private static JsonObject page(Backend.Request req, List<JsonObject> rows) {
        int counts = req.data.has("counts") ? req.data.get("counts").getAsInt() : 10;
        int from = Math.min(rows.size(), (Math.max(1, req.data.has("page") ? req.data.get("page").getAsInt() : 1) - 1) * counts);
        JsonArray list = new JsonArray();
        for (JsonObject e : rows.subList(from, Math.min(rows.size(), from + counts))) list.add(e);
        JsonObject out = new JsonObject();
        out.add("activities_list", list);
        out.addProperty("total_count", rows.size());
        out.addProperty("last_page", from + counts >= rows.size());
        return out;
    }

    /**
     * The merchants' approved events that have not ended, newest first, as the explore home's rows (the popular
     * events, the search) read them; narrowed to a city and to words of the title or address when given.
     */
    private static List<JsonObject> merchantsEvents(Store s, String city, String words) {
        String now = now();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : s.find("business_events", e -> "2".equals(str(e, "check_status")) && now.compareTo(str(e, "end_time")) < 0
                && (any(city) || city.equals(str(e, "city_id")))
                && (words == null || (str(e, "title") + " " + str(e, "address")).toLowerCase(java.util.Locale.ROOT).contains(words.toLowerCase(java.util.Locale.ROOT))))) {
            JsonObject row = new JsonObject();
            for (String k : new String[]{"title", "poster_url", "start_time", "end_time", "price", "currency", "business_id", "city_id"}) {
                row.add(k, e.get(k));
            }
            row.add("id", e.get("activities_id"));
            row.add("event_id", e.get("activities_id"));
            row.add("name", e.get("title"));
            // the travel shell's explore home reads the same rows with its priced fields
            for (String k : new String[]{"true_amount", "sale_price", "web_price"}) {
                row.addProperty(k, str(e, "price") == null ? "0" : str(e, "price"));
            }
            out.add(0, row); // the newest first
        }
        return out;
    }

    private static JsonArray reactions() {
        JsonArray out = new JsonArray();
        out.add(reaction(1));
        out.add(reaction(2));
        return out;
    }

    private static JsonObject reaction(int id) {
        JsonObject r = new JsonObject();
        r.addProperty("reaction_id", id);
        r.addProperty("reaction_name", id == 1 ? "Like" : "Love");
        r.addProperty("is_default", id == 1);
        return r;
    }

    private static JsonObject comment(Store s, JsonObject c, String viewer) {
        JsonObject out = new JsonObject();
        out.add("comment_id", c.get("id"));
        out.add("event_type", c.get("event_type"));
        out.add("event_id", c.get("event_id"));
        if (c.has("reply_id")) out.add("reply_id", c.get("reply_id"));
        out.add("content", c.get("content"));
        out.addProperty("status", 1);
        out.add("created_at", c.get("created_at"));
        JsonObject author = publicUser(s, c.get("user_id").getAsString());
        out.add("created_by", author);
        out.add("nickname", author.get("nickname"));
        JsonArray likes = c.getAsJsonArray("likes");
        JsonObject like = reaction(1);
        like.addProperty("reaction_count", likes.size());
        JsonArray counts = new JsonArray();
        counts.add(like);
        out.add("reaction_count_record", counts);
        for (JsonElement l : likes) {
            if (l.getAsString().equals(viewer)) out.add("user_comment_reaction", reaction(1));
        }
        return out;
    }

    private static int pending(Store s, JsonObject a) {
        String id = a.get("event_id").getAsString();
        return s.find("approvals", r -> r.get("event_id").getAsString().equals(id) && r.get("approval_status").getAsInt() == PENDING).size();
    }

    private static JsonObject activity(Store s, JsonObject a, String viewer) {
        JsonObject out = a.deepCopy();
        out.add("created_by", publicUser(s, a.get("host_id").getAsString()));
        out.addProperty("pending_approval_count", pending(s, a));
        String id = a.get("event_id").getAsString();
        JsonObject mine = s.first("approvals", r -> r.get("event_id").getAsString().equals(id) && r.get("user_id").getAsString().equals(viewer));
        // event_user_status: 1 going (host or approved), 3 rejected, 4 requesting, 0 none.
        int status = a.get("host_id").getAsString().equals(viewer) ? 1 : mine == null ? 0
                : new int[]{4, 1, 3}[mine.get("approval_status").getAsInt()];
        out.addProperty("event_user_status", status);
        out.addProperty("role", a.get("host_id").getAsString().equals(viewer) ? 1 : 0);
        out.addProperty("share_track", false);
        out.addProperty("member_count", members(s, a).size());
        out.add("member_list", members(s, a));
        reactionsAndComments(s, out, viewer);
        return out;
    }

    /** The host (going, role 1) and everyone who asked to join, with event_user_status 1 going, 3 rejected, 4 requesting. */
    private static JsonArray members(Store s, JsonObject a) {
        JsonArray out = new JsonArray();
        List<JsonObject> rows = new ArrayList<>();
        JsonObject host = new JsonObject();
        host.add("user_id", a.get("host_id"));
        host.addProperty("approval_status", 1);
        rows.add(host);
        rows.addAll(s.find("approvals", r -> r.get("event_id").getAsString().equals(a.get("event_id").getAsString())));
        for (JsonObject r : rows) {
            JsonObject m = new JsonObject();
            int status = new int[]{4, 1, 3}[r.get("approval_status").getAsInt()];
            m.addProperty("event_user_status", status);
            m.addProperty("status", status);
            m.addProperty("role", r == host ? 1 : 0);
            m.addProperty("share_track", false);
            m.add("user_info", publicUser(s, r.get("user_id").getAsString()));
            out.add(m);
        }
        return out;
    }

    private static JsonObject approval(Store s, JsonObject r, String viewer) {
        JsonObject out = new JsonObject();
        out.add("approval_id", r.get("id"));
        out.addProperty("event_type", ACTIVITY);
        out.add("event_id", r.get("event_id"));
        out.addProperty("status", 1);
        // The app's requests list reads 2 as approved (3 rejected, as its invitation replies send).
        out.addProperty("approval_status", new int[]{0, 2, 3}[r.get("approval_status").getAsInt()]);
        out.add("created_by", publicUser(s, r.get("user_id").getAsString()));
        JsonObject a = s.first("activities", x -> x.get("event_id").getAsString().equals(r.get("event_id").getAsString()));
        if (a != null) out.add("event_info", activity(s, a, viewer));
        return out;
    }

    /** The signed-in user's row, named by the token in the Authorization header. */
    static JsonObject user(Store s, Backend.Request req) {
        return TravelAccountRoutes.user(Backend.get(), req);
    }

    static String userId(Store s, Backend.Request req) {
        JsonObject u = user(s, req);
        return u == null ? null : u.get("user_id").getAsString();
    }

    private static JsonObject publicUser(Store s, String id) {
        JsonObject u = s.first("users", r -> r.has("user_id") && r.get("user_id").getAsString().equals(id));
        JsonObject out = new JsonObject();
        out.addProperty("user_id", id);
        for (String k : new String[]{"nickname", "username", "display_name", "profile_pic_url"}) {
            if (u != null && u.has(k)) out.add(k, u.get(k));
        }
        return out;
    }

    private static JsonObject event(Store s, String id) {
        return id == null ? null : s.first("public_events", r -> r.get("event_id").getAsString().equals(id));
    }

    private static boolean any(String id) {
        return id == null || id.isEmpty() || id.equals("0") || id.equals("-1") || id.equals("null");
    }

    private static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        } else {
            for (String x : e.getAsString().split(",")) out.add(x.trim());
        }
        return out;
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
    }
}
