/*
 * Backend stand-in: the chat part's endpoints (see Backend). Users find each other (user/search,
 * user/get_profile with the friendship state), send, list and answer friend requests, block and
 * report, and make group chats. It vouches for the chat tokens handed out at sign-in to the
 * RongCloud IM stand-in (io.rong.imlib.IMServer), tells it the members of each group, and sends the
 * friendship, group and chat to-do notices into the IM as the server would. Tables: friend_requests,
 * friendships, blacklist, groups, reports, albums, notes.
 */
package com.ixrivel.backend.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixrivel.backend.Backend;
import com.ixrivel.backend.Reply;

import io.rong.imlib.IMServer;
import io.rong.imlib.model.Conversation;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ChatRoutes {
    /** friendship states, as User.friendship carries them to the app ("20" is a friend) */
    static final String NONE = "0";
    static final String SENT = "10";
    static final String RECEIVED = "11";
    static final String FRIENDS = "20";

    /** The name of the sender of the notices (IMServer.SYSTEM_USER), as its profile answers it. */
    static final String SYSTEM_NAME = "Notifications";

    private static final String[] REPORT_OPTIONS = {"Spam", "Harassment", "Inappropriate content", "Fake account", "Other"};

    private ChatRoutes() {
    }

    public static void register(Backend b) {
        IMServer.get().setTokenChecker(token -> {
            JsonObject user = b.store.first(TravelAccountRoutes.USERS, u -> token.equals(str(u, "chat_token"))
                    || token.equals("chat-" + str(u, "user_id")));
            return user == null ? null : str(user, "user_id");
        });
        for (int i = 0; i < REPORT_OPTIONS.length; i++) {
            JsonObject option = new JsonObject();
            option.addProperty("id", String.valueOf(i + 1));
            option.addProperty("content", REPORT_OPTIONS[i]);
            b.store.insert("report_options", option);
        }

        registerChatContent(b);
        b.route("user/search", req -> {
            JsonObject me = me(b, req);
            String keyword = str(req.data, "keyword").trim().toLowerCase(Locale.ROOT);
            if (me == null) {
                return unauthorized();
            }
            if (keyword.isEmpty()) {
                return Reply.fail(4101, "Please enter a name to search");
            }
            JsonArray out = new JsonArray();
            for (JsonObject u : b.store.table(TravelAccountRoutes.USERS)) {
                if (str(u, "username").toLowerCase(Locale.ROOT).contains(keyword)
                        || str(u, "nickname").toLowerCase(Locale.ROOT).contains(keyword)
                        || str(u, "phone_number").equals(keyword)) {
                    out.add(userFor(b, me, u));
                }
            }
            return Reply.ok(out);
        });
        b.route("user/get_profile", req -> {
            JsonObject me = me(b, req);
            if (me == null) {
                return unauthorized();
            }
            String id = str(req.data, "user_id");
            if (id.isEmpty() || id.equals(str(me, "user_id"))) {
                return Reply.ok(TravelAccountRoutes.profile(me));
            }
            if (id.equals(IMServer.SYSTEM_USER)) {
                return Reply.ok(systemSender("user_id", "nickname"));
            }
            JsonObject u = user(b, id);
            return u == null ? Reply.fail(4102, "No such user") : Reply.ok(userFor(b, me, u));
        });

        b.route("friendship/create_requests", req -> {
            JsonObject me = me(b, req);
            if (me == null) {
                return unauthorized();
            }
            JsonElement users = req.data.get("users");
            if (users == null || !users.isJsonArray() || users.getAsJsonArray().size() == 0) {
                return Reply.fail(4103, "Please choose someone to add");
            }
            String from = str(me, "user_id");
            for (JsonElement e : users.getAsJsonArray()) {
                String to = str(e.getAsJsonObject(), "user_id");
                if (user(b, to) == null || to.equals(from)) {
                    return Reply.fail(4102, "No such user");
                }
                String state = friendship(b, from, to);
                if (FRIENDS.equals(state) || SENT.equals(state)) {
                    continue;
                }
                if (RECEIVED.equals(state)) {
                    accept(b, to, from);
                    continue;
                }
                JsonObject request = new JsonObject();
                request.addProperty("from", from);
                request.addProperty("to", to);
                request.addProperty("message", str(req.data, "message"));
                request.addProperty("created_at", now());
                b.store.insert("friend_requests", request);
                JsonObject notice = notice(me, "receive");
                IMServer.get().send(IMServer.SYSTEM_USER, Conversation.ConversationType.SYSTEM, to, "EVRARIX:FriendshipNtf",
                        bytes(notice), null);
            }
            return Reply.ok(null);
        });
        b.route("friendship/list_requests", req -> {
            JsonObject me = me(b, req);
            if (me == null) {
                return unauthorized();
            }
            JsonArray out = new JsonArray();
            for (JsonObject r : b.store.find("friend_requests", r -> str(me, "user_id").equals(str(r, "to")))) {
                JsonObject from = user(b, str(r, "from"));
                JsonObject item = new JsonObject();
                item.addProperty("user_id", str(from, "user_id"));
                item.addProperty("nickname", str(from, "nickname"));
                item.addProperty("username", str(from, "username"));
                item.addProperty("profile_pic_url", str(from, "profile_pic_url"));
                item.addProperty("message", str(r, "message"));
                item.addProperty("created_at", str(r, "created_at"));
                out.add(item);
            }
            return Reply.ok(out);
        });
        b.route("friendship/get_request_count", req -> {
            JsonObject me = me(b, req);
            return me == null ? unauthorized()
                    : Reply.ok(count(b.store.find("friend_requests", r -> str(me, "user_id").equals(str(r, "to"))).size()));
        });
        b.route("friendship/respond_request", req -> {
            JsonObject me = me(b, req);
            if (me == null) {
                return unauthorized();
            }
            String from = str(req.data, "user_id");
            if (!RECEIVED.equals(friendship(b, str(me, "user_id"), from))) {
                return Reply.fail(4104, "This friend request is no longer there");
            }
            if ("1".equals(str(req.data, "accept")) || "true".equals(str(req.data, "accept"))) {
                accept(b, str(me, "user_id"), from);
            } else {
                b.store.remove("friend_requests", r -> from.equals(str(r, "from")) && str(me, "user_id").equals(str(r, "to")));
            }
            return Reply.ok(null);
        });
        b.route("friendship/list_friends", req -> {
            JsonObject me = me(b, req);
            if (me == null) {
                return unauthorized();
            }
            JsonArray out = new JsonArray();
            for (String id : friends(b, str(me, "user_id"))) {
                out.add(userFor(b, me, user(b, id)));
            }
            return Reply.ok(out);
        });
        // The chat's event plug-in: the events the signed-in user goes to that the friend of the
        // chat (none in a group chat) is not in yet, with how many of the user's friends go.
        b.route("event/shareable_list", req -> {
            JsonObject me = me(b, req);
            if (me == null) {
                return unauthorized();
            }
            String friendId = str(req.data, "friend_id");
            List<String> myFriends = friends(b, str(me, "user_id"));
            JsonArray out = new JsonArray();
            for (JsonObject e : b.store.find(CalendarRoutes.EVENTS, x -> true)) {
                boolean meGoing = false;
                boolean friendIn = false;
                int friendsGoing = 0;
                for (JsonElement m : e.has("members") ? e.getAsJsonArray("members") : new JsonArray()) {
                    String id = str(m.getAsJsonObject(), "user_id");
                    boolean goes = str(m.getAsJsonObject(), "status").equals(String.valueOf(CalendarRoutes.GOING));
                    meGoing |= goes && id.equals(str(me, "user_id"));
                    friendIn |= id.equals(friendId);
                    friendsGoing += goes && myFriends.contains(id) ? 1 : 0;
                }
                if (meGoing && !friendIn) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"event_id", "name", "banner_image_url", "start_datetime", "end_datetime", "location_title"}) {
                        item.addProperty(key, str(e, key));
                    }
                    item.addProperty("item_type", "1");
                    item.addProperty("friend_going_count", String.valueOf(friendsGoing));
                    out.add(item);
                }
            }
            return Reply.ok(out);
        });
        b.route("friendship/get_friend_count", req -> {
            JsonObject me = me(b, req);
            return me == null ? unauthorized() : Reply.ok(count(friends(b, str(me, "user_id")).size()));
        });
        b.route("friendship/delete", req -> {
            JsonObject me = me(b, req);
            if (me == null) {
                return unauthorized();
            }
            String other = str(req.data, "user_id");
            b.store.remove("friendships", f -> pair(f, str(me, "user_id"), other));
            return Reply.ok(null);
        });

        b.route("blacklist/block", req -> block(b, req, true));
        b.route("blacklist/unblock", req -> block(b, req, false));
        b.route("blacklist/list", req -> {
            JsonObject me = me(b, req);
            if (me == null) {
                return unauthorized();
            }
            JsonArray out = new JsonArray();
            for (JsonObject row : b.store.find("blacklist", r -> str(me, "user_id").equals(str(r, "user_id")))) {
                JsonObject record = new JsonObject();
                record.add("user_info", userFor(b, me, user(b, str(row, "blocked"))));
                out.add(record);
            }
            return Reply.ok(out);
        });
        b.route("blacklist/get_block_count", req -> {
            JsonObject me = me(b, req);
            return me == null ? unauthorized()
                    : Reply.ok(count(b.store.find("blacklist", r -> str(me, "user_id").equals(str(r, "user_id"))).size()));
        });

        b.route("report/list_options", req -> Reply.ok(b.store.table("report_options")));
        b.route("report/create", req -> {
            JsonObject me = me(b, req);
            if (me == null) {
                return unauthorized();
            }
            if (user(b, str(req.data, "report_user_id")) == null) {
                return Reply.fail(4102, "No such user");
            }
            if (b.store.first("report_options", o -> str(o, "id").equals(str(req.data, "report_option_id"))) == null) {
                return Reply.fail(4105, "Please choose a reason");
            }
            JsonObject report = req.data.deepCopy();
            report.addProperty("user_id", str(me, "user_id"));
            report.addProperty("created_at", now());
            b.store.insert("reports", report);
            return Reply.ok(null);
        });

        b.route("group/create", req -> {
            JsonObject me = me(b, req);
            if (me == null) {
                return unauthorized();
            }
            String name = str(req.data, "name").trim();
            if (name.isEmpty()) {
                return Reply.fail(4106, "Please enter a group name");
            }
            List<String> members = new ArrayList<>();
            members.add(str(me, "user_id"));
            JsonElement list = req.data.get("members");
            JsonObject group = new JsonObject();
            group.addProperty("group_id", String.valueOf(b.store.nextId()));
            group.addProperty("name", name);
            group.addProperty("group_icon_url", str(req.data, "group_icon_url"));
            group.addProperty("created_at", now());
            JsonArray roles = new JsonArray();
            roles.add(member(str(me, "user_id"), 1));
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    String id = e.isJsonObject() ? str(e.getAsJsonObject(), "user_id") : e.getAsString();
                    if (user(b, id) != null && !members.contains(id)) {
                        members.add(id);
                        roles.add(member(id, e.isJsonObject() && "1".equals(str(e.getAsJsonObject(), "role")) ? 1 : 0));
                    }
                }
            }
            group.add("members", roles);
            b.store.insert("groups", group);
            IMServer.get().setGroupMembers(str(group, "group_id"), members);
            JsonObject notice = notice(me, "create");
            notice.addProperty("group_id", str(group, "group_id"));
            notice.addProperty("group_name", name);
            IMServer.get().sendIncludingSender(str(me, "user_id"), Conversation.ConversationType.GROUP, str(group, "group_id"),
                    "EVRARIX:GroupNtf", bytes(notice));
            return Reply.ok(groupFor(b, group));
        });
        b.route("group/list", req -> {
            JsonObject me = me(b, req);
            if (me == null) {
                return unauthorized();
            }
            JsonArray out = new JsonArray();
            for (JsonObject g : b.store.find("groups", g -> memberIds(g).contains(str(me, "user_id")))) {
                out.add(groupFor(b, g));
            }
            return Reply.ok(out);
        });
        b.route("group/members", req -> {
            JsonObject me = me(b, req);
            if (me == null) {
                return unauthorized();
            }
            JsonObject g = b.store.first("groups", x -> str(x, "group_id").equals(str(req.data, "group_id")));
            return g == null || !memberIds(g).contains(str(me, "user_id"))
                    ? Reply.fail(4107, "You are not in this group") : Reply.ok(membersFor(b, g));
        });
        b.route("group/detail", req -> {
            JsonObject me = me(b, req);
            if (me == null) {
                return unauthorized();
            }
            if (IMServer.SYSTEM_USER.equals(str(req.data, "group_id"))) {
                return Reply.ok(systemSender("group_id", "name"));
            }
            JsonObject g = b.store.first("groups", x -> str(x, "group_id").equals(str(req.data, "group_id")));
            return g == null || !memberIds(g).contains(str(me, "user_id"))
                    ? Reply.fail(4107, "You are not in this group") : Reply.ok(groupFor(b, g));
        });
    }

    /** Albums and notes of one chat (its to-dos are the calendar's), and the groups' other changes. */
    private static void registerChatContent(Backend b) {
        b.route("group/add_members", req -> groupChange(b, req, (me, g) -> {
            List<String> ids = memberIds(g);
            for (JsonElement e : req.data.getAsJsonArray("user_ids")) {
                if (user(b, e.getAsString()) != null && !ids.contains(e.getAsString())) {
                    g.getAsJsonArray("members").add(member(e.getAsString(), 0));
                    ids.add(e.getAsString());
                }
            }
            IMServer.get().setGroupMembers(str(g, "group_id"), ids);
            return Reply.ok(null);
        }));
        b.route("group/remove_member", req -> groupChange(b, req, (me, g) -> {
            String id = str(req.data, "user_id");
            JsonArray kept = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("members")) {
                if (!id.equals(str(e.getAsJsonObject(), "user_id"))) {
                    kept.add(e);
                }
            }
            g.add("members", kept);
            IMServer.get().setGroupMembers(str(g, "group_id"), memberIds(g));
            return Reply.ok(null);
        }));
        b.route("group/edit", req -> groupChange(b, req, (me, g) -> {
            if (str(req.data, "name").trim().isEmpty()) {
                return Reply.fail(4106, "Please enter a group name");
            }
            g.addProperty("name", str(req.data, "name").trim());
            if (!str(req.data, "group_icon_url").isEmpty()) {
                g.addProperty("group_icon_url", str(req.data, "group_icon_url"));
            }
            return Reply.ok(groupFor(b, g));
        }));
        b.route("friendship/set_display_name", req -> {
            JsonObject me = me(b, req);
            if (me == null) {
                return unauthorized();
            }
            String other = str(req.data, "user_id");
            JsonObject f = b.store.first("friendships", x -> pair(x, str(me, "user_id"), other));
            if (f == null) {
                return Reply.fail(4108, "Only a friend can be given a name");
            }
            f.addProperty("name_by_" + str(me, "user_id"), str(req.data, "display_name").trim());
            return Reply.ok(null);
        });
        b.route("user/match_contacts", req -> {
            JsonObject me = me(b, req);
            if (me == null) {
                return unauthorized();
            }
            JsonArray out = new JsonArray();
            JsonElement numbers = req.data.get("phone_numbers");
            for (JsonObject u : b.store.table(TravelAccountRoutes.USERS)) {
                String phone = str(u, "phone_number").replaceAll("[^0-9]", "");
                boolean listed = false;
                if (numbers != null && numbers.isJsonArray() && !phone.isEmpty()) {
                    for (JsonElement n : numbers.getAsJsonArray()) {
                        listed |= n.getAsString().replaceAll("[^0-9]", "").endsWith(phone);
                    }
                }
                if (listed && !str(u, "user_id").equals(str(me, "user_id"))) {
                    out.add(userFor(b, me, u));
                }
            }
            return Reply.ok(out);
        });
        content(b, "album", "album_id");
        b.route("album/add_files", req -> inChat(b, req, "albums", "album_id", (me, a) -> {
            addFiles(me, a, req.data);
            return Reply.ok(shown(b, me, a));
        }));
        b.route("album/remove_files", req -> inChat(b, req, "albums", "album_id", (me, a) -> {
            List<String> gone = new ArrayList<>();
            for (JsonElement e : req.data.getAsJsonArray("urls")) {
                gone.add(e.getAsString());
            }
            JsonArray kept = new JsonArray();
            for (JsonElement f : a.getAsJsonArray("files")) {
                if (!gone.contains(str(f.getAsJsonObject(), "url"))) {
                    kept.add(f);
                }
            }
            a.add("files", kept);
            return Reply.ok(shown(b, me, a));
        }));
        b.route("album/rename", req -> inChat(b, req, "albums", "album_id", (me, a) -> {
            if (str(req.data, "name").trim().isEmpty()) {
                return Reply.fail(4109, "Please enter a name");
            }
            a.addProperty("name", str(req.data, "name").trim());
            return Reply.ok(shown(b, me, a));
        }));
        content(b, "note", "note_id");
        b.route("note/edit", req -> inChat(b, req, "notes", "note_id", (me, n) -> {
            if (str(req.data, "name").trim().isEmpty()) {
                return Reply.fail(4109, "Please enter a name");
            }
            n.addProperty("name", str(req.data, "name").trim());
            n.addProperty("content", str(req.data, "content"));
            n.addProperty("updated_at", now());
            return Reply.ok(shown(b, me, n));
        }));
    }

    interface Change {
        Object apply(JsonObject me, JsonObject row);
    }

    /** A change to a group the signed-in user is in. */
    private static Object groupChange(Backend b, Backend.Request req, Change change) {
        JsonObject me = me(b, req);
        if (me == null) {
            return unauthorized();
        }
        JsonObject g = b.store.first("groups", x -> str(x, "group_id").equals(str(req.data, "group_id")));
        return g == null || !memberIds(g).contains(str(me, "user_id")) ? Reply.fail(4107, "You are not in this group") : change.apply(me, g);
    }

    /**
     * Whether a chat's row (album, note, to-do: target_id and target_type) belongs to a chat of the
     * user: a private chat between the two, or a group the user is in.
     */
    private static boolean inTarget(Backend b, JsonObject me, JsonObject row, JsonObject asked) {
        String myId = str(me, "user_id");
        String target = str(row, "target_id");
        String owner = str(row, "created_by");
        boolean mine;
        if ("group".equals(str(row, "target_type"))) {
            JsonObject g = b.store.first("groups", x -> str(x, "group_id").equals(target));
            mine = g != null && memberIds(g).contains(myId);
        } else {
            mine = myId.equals(owner) || myId.equals(target);
        }
        if (!mine || asked == null) {
            return mine;
        }
        String askedTarget = str(asked, "target_id");
        return "group".equals(str(row, "target_type")) ? askedTarget.equals(target)
                : askedTarget.equals(myId.equals(owner) ? target : owner);
    }

    /** list, create, detail, delete for one kind of chat content (albums or notes). */
    private static void content(Backend b, String kind, String idKey) {
        String table = kind + "s";
        b.route(kind + "/list", req -> {
            JsonObject me = me(b, req);
            if (me == null) {
                return unauthorized();
            }
            JsonArray out = new JsonArray();
            for (JsonObject r : b.store.find(table, r -> inTarget(b, me, r, req.data))) {
                out.add(shown(b, me, r));
            }
            return Reply.ok(out);
        });
        b.route(kind + "/create", req -> {
            JsonObject me = me(b, req);
            if (me == null) {
                return unauthorized();
            }
            if (str(req.data, "name").trim().isEmpty()) {
                return Reply.fail(4109, "Please enter a name");
            }
            JsonObject row = new JsonObject();
            row.addProperty(idKey, String.valueOf(b.store.nextId()));
            row.addProperty("name", str(req.data, "name").trim());
            row.addProperty("target_id", str(req.data, "target_id"));
            row.addProperty("target_type", str(req.data, "target_type"));
            row.addProperty("type", "group".equals(str(req.data, "target_type")) ? 2 : 1);
            row.addProperty("created_by", str(me, "user_id"));
            row.addProperty("created_at", now());
            row.addProperty("updated_at", now());
            if ("note".equals(kind)) {
                row.addProperty("content", str(req.data, "content"));
            } else {
                row.add("files", new JsonArray());
                addFiles(me, row, req.data);
            }
            b.store.insert(table, row);
            return Reply.ok(shown(b, me, row));
        });
        b.route(kind + "/detail", req -> inChat(b, req, table, idKey, (me, row) -> Reply.ok(shown(b, me, row))));
        b.route(kind + "/delete", req -> inChat(b, req, table, idKey, (me, row) -> {
            b.store.remove(table, r -> r == row);
            return Reply.ok(null);
        }));
    }

    /** An album or note as the app reads it: its creators (the row's and each file's) as user objects. */
    private static JsonObject shown(Backend b, JsonObject me, JsonObject row) {
        JsonObject out = row.deepCopy();
        JsonObject creator = user(b, str(row, "created_by"));
        out.add("created_by", creator == null ? null : userFor(b, me, creator));
        if (out.has("files")) {
            for (JsonElement f : out.getAsJsonArray("files")) {
                JsonObject fileCreator = user(b, str(f.getAsJsonObject(), "created_by"));
                f.getAsJsonObject().add("created_by", fileCreator == null ? null : userFor(b, me, fileCreator));
            }
        }
        return out;
    }

    private static void addFiles(JsonObject me, JsonObject album, JsonObject data) {
        JsonElement urls = data.get("urls");
        if (urls != null && urls.isJsonArray()) {
            for (JsonElement e : urls.getAsJsonArray()) {
                JsonObject file = new JsonObject();
                String url = e.getAsString();
                file.addProperty("url", url);
                file.addProperty("file_type", url.toLowerCase(Locale.ROOT).matches(".*\\.(mp4|3gp|mov)$") ? 2 : 1);
                file.addProperty("created_by", str(me, "user_id"));
                file.addProperty("created_at", now());
                album.getAsJsonArray("files").add(file);
            }
        }
    }

    private static Object inChat(Backend b, Backend.Request req, String table, String idKey, Change change) {
        JsonObject me = me(b, req);
        if (me == null) {
            return unauthorized();
        }
        JsonObject row = b.store.first(table, r -> str(r, idKey).equals(str(req.data, idKey)));
        return row == null || !inTarget(b, me, row, null) ? Reply.fail(4110, "It is no longer there") : change.apply(me, row);
    }

    /** The signed-in user (the "Bearer" token the app sends). */
    static JsonObject me(Backend b, Backend.Request req) {
        return TravelAccountRoutes.user(b, req);
    }

    /** The notices' sender as the app looks up the notices' chat (its profile, and its details as a non-private chat): its name. */
    private static JsonObject systemSender(String idKey, String nameKey) {
        JsonObject out = new JsonObject();
        out.addProperty(idKey, IMServer.SYSTEM_USER);
        out.addProperty(nameKey, SYSTEM_NAME);
        return out;
    }

    static JsonObject user(Backend b, String id) {
        return id == null || id.isEmpty() ? null : b.store.first(TravelAccountRoutes.USERS, u -> id.equals(str(u, "user_id")));
    }

    /** A user as another user sees it: no password or tokens, with the friendship and block state between them. */
    static JsonObject userFor(Backend b, JsonObject me, JsonObject u) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"user_id", "nickname", "username", "profile_pic_url", "phone_number", "email", "region_code"}) {
            if (u.has(k)) {
                out.add(k, u.get(k));
            }
        }
        String mine = str(me, "user_id");
        String theirs = str(u, "user_id");
        JsonObject f = b.store.first("friendships", x -> pair(x, mine, theirs));
        String given = f == null ? "" : str(f, "name_by_" + mine);
        out.addProperty("display_name", given.isEmpty() ? str(u, "nickname") : given);
        out.addProperty("friendship", friendship(b, mine, theirs));
        boolean iBlocked = blocked(b, mine, theirs);
        boolean theyBlocked = blocked(b, theirs, mine);
        out.addProperty("blacklist", iBlocked && theyBlocked ? "3" : iBlocked ? "2" : theyBlocked ? "1" : "0");
        return out;
    }

    static String friendship(Backend b, String me, String other) {
        if (b.store.first("friendships", f -> pair(f, me, other)) != null) {
            return FRIENDS;
        }
        if (b.store.first("friend_requests", r -> me.equals(str(r, "from")) && other.equals(str(r, "to"))) != null) {
            return SENT;
        }
        if (b.store.first("friend_requests", r -> other.equals(str(r, "from")) && me.equals(str(r, "to"))) != null) {
            return RECEIVED;
        }
        return NONE;
    }

    static List<String> friends(Backend b, String me) {
        List<String> out = new ArrayList<>();
        for (JsonObject f : b.store.find("friendships", f -> me.equals(str(f, "a")) || me.equals(str(f, "b")))) {
            out.add(me.equals(str(f, "a")) ? str(f, "b") : str(f, "a"));
        }
        return out;
    }

    /** "me" accepts the request of "from": they become friends, and "from" is told in their private chat. */
    private static void accept(Backend b, String me, String from) {
        b.store.remove("friend_requests", r -> pair(r, "from", "to", me, from));
        JsonObject f = new JsonObject();
        f.addProperty("a", me);
        f.addProperty("b", from);
        b.store.insert("friendships", f);
        IMServer.get().send(me, Conversation.ConversationType.PRIVATE, from, "EVRARIX:FriendshipNtf",
                bytes(notice(user(b, me), "accept")), null);
    }

    private static Object block(Backend b, Backend.Request req, boolean block) {
        JsonObject me = me(b, req);
        if (me == null) {
            return unauthorized();
        }
        String other = str(req.data, "user_id");
        if (user(b, other) == null) {
            return Reply.fail(4102, "No such user");
        }
        b.store.remove("blacklist", r -> str(me, "user_id").equals(str(r, "user_id")) && other.equals(str(r, "blocked")));
        if (block) {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", str(me, "user_id"));
            row.addProperty("blocked", other);
            b.store.insert("blacklist", row);
        }
        return Reply.ok(null);
    }

    private static boolean blocked(Backend b, String who, String whom) {
        return b.store.first("blacklist", r -> who.equals(str(r, "user_id")) && whom.equals(str(r, "blocked"))) != null;
    }

    /** An event's chat: a group of its guests (its hosts as admins), named as the event; returns its id. */
    static String eventGroup(Backend b, JsonObject event) {
        JsonObject group = new JsonObject();
        group.addProperty("group_id", String.valueOf(b.store.nextId()));
        group.addProperty("name", str(event, "name"));
        group.addProperty("group_icon_url", str(event, "banner_image_url"));
        group.addProperty("created_at", now());
        group.addProperty("event_id", str(event, "event_id"));
        group.addProperty("event_type", str(event, "event_type"));
        JsonArray roles = new JsonArray();
        for (JsonElement e : event.getAsJsonArray("members")) {
            roles.add(member(str(e.getAsJsonObject(), "user_id"), "1".equals(str(e.getAsJsonObject(), "role")) ? 1 : 0));
        }
        group.add("members", roles);
        b.store.insert("groups", group);
        IMServer.get().setGroupMembers(str(group, "group_id"), memberIds(group));
        return str(group, "group_id");
    }

    private static JsonObject groupFor(Backend b, JsonObject g) {
        JsonObject out = new JsonObject();
        out.addProperty("group_id", str(g, "group_id"));
        out.addProperty("name", str(g, "name"));
        out.addProperty("group_icon_url", str(g, "group_icon_url"));
        out.addProperty("group_type", g.has("event_type") ? str(g, "event_type") : "1");
        if (g.has("event_id")) {
            out.addProperty("event_id", str(g, "event_id"));
        }
        out.addProperty("created_at", str(g, "created_at"));
        out.addProperty("member_count", g.getAsJsonArray("members").size());
        return out;
    }

    /** The group's members with their roles (1 admin) and profiles. */
    private static JsonArray membersFor(Backend b, JsonObject g) {
        JsonArray members = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("members")) {
            JsonObject m = new JsonObject();
            JsonObject u = user(b, str(e.getAsJsonObject(), "user_id"));
            m.addProperty("role", e.getAsJsonObject().get("role").getAsInt());
            m.addProperty("created_at", str(g, "created_at"));
            if (u != null) {
                m.add("user_info", userFor(b, u, u));
            }
            members.add(m);
        }
        return members;
    }

    static List<String> memberIds(JsonObject g) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("members")) {
            out.add(str(e.getAsJsonObject(), "user_id"));
        }
        return out;
    }

    private static JsonObject member(String userId, int role) {
        JsonObject m = new JsonObject();
        m.addProperty("user_id", userId);
        m.addProperty("role", role);
        return m;
    }

    private static JsonObject notice(JsonObject operator, String operation) {
        JsonObject n = new JsonObject();
        n.addProperty("operatorUserId", str(operator, "user_id"));
        n.addProperty("operatorNickname", str(operator, "nickname"));
        n.addProperty("operation", operation);
        n.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        n.addProperty("user_icon", str(operator, "profile_pic_url"));
        return n;
    }

    /** A to-do made in a chat (the request names its target) goes into that chat as its creator's to-do message. */
    static void toDoIntoChat(JsonObject me, JsonObject asked, JsonObject toDo) {
        if (!str(asked, "target_id").isEmpty()) {
            JsonObject content = new JsonObject();
            content.addProperty("todo_list_id", str(toDo, "todo_list_id"));
            content.addProperty("todo_list_name", str(toDo, "name"));
            IMServer.get().sendIncludingSender(str(me, "user_id"), "group".equals(str(toDo, "target_type")) ? Conversation.ConversationType.GROUP
                    : Conversation.ConversationType.PRIVATE, str(toDo, "target_id"), "EVRARIX:TodoMsg", bytes(content));
        }
    }

    private static byte[] bytes(JsonObject o) {
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static boolean pair(JsonObject f, String x, String y) {
        return pair(f, "a", "b", x, y);
    }

    private static boolean pair(JsonObject f, String k1, String k2, String x, String y) {
        return x.equals(str(f, k1)) && y.equals(str(f, k2)) || y.equals(str(f, k1)) && x.equals(str(f, k2));
    }

    private static JsonObject count(int n) {
        JsonObject o = new JsonObject();
        o.addProperty("count", n);
        return o;
    }

    private static Object unauthorized() {
        return Reply.fail(401, "Please sign in first");
    }

    static String str(JsonObject o, String key) {
        return TravelAccountRoutes.str(o, key);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
