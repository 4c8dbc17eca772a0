/*
 * Backend stand-in: a small HTTP server on 127.0.0.1 with an in-memory store, written from the
 * app's callers (network/APIService, APIManager, the models and the callbacks that read the
 * replies). It stands in for the app's server, which can't be had here. The start command and the
 * tests start it and point the app's base URL setting at it.
 */
package com.ixrivel.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrivel.backend.routes.BusinessMoneyRoutes;
import com.ixrivel.backend.routes.BusinessRoutes;
import com.ixrivel.backend.routes.CalendarRoutes;
import com.ixrivel.backend.routes.ChatRoutes;
import com.ixrivel.backend.routes.CoreRoutes;
import com.ixrivel.backend.routes.EventsAccountRoutes;
import com.ixrivel.backend.routes.ExploreActivityRoutes;
import com.ixrivel.backend.routes.MoreRoutes;
import com.ixrivel.backend.routes.TravelAccountRoutes;
import com.ixrivel.backend.routes.TravelBookingRoutes;
import com.ixrivel.backend.routes.TravelShellRoutes;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class Backend {
    /** One endpoint: gets the parsed request, returns the reply body (see Reply). */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** A received call: its path, Authorization header, "lang" and "data" of the body. */
    public static class Request {
        public String path;
        public String method;
        public String authorization;
        public String lang;
        public JsonObject body;
        public JsonObject data;
        public String query;
        public byte[] raw;
    }

    public static final Gson GSON = new Gson();
    private static Backend running;

    public final Store store = new Store();
    /** Every code the stand-in sent, as a person would read an SMS or an e-mail, newest last. */
    public final List<String> messages = new ArrayList<>();
    /** The "lang" of the last request that carried one, as the server received it. */
    public volatile String lastLang;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private HttpServer server;

    public static synchronized Backend start() throws IOException {
        if (running == null) {
            Backend b = new Backend();
            b.listen();
            CoreRoutes.register(b);
            EventsAccountRoutes.register(b);
            TravelShellRoutes.register(b);
            TravelAccountRoutes.register(b);
            TravelBookingRoutes.register(b);
            ChatRoutes.register(b);
            CalendarRoutes.register(b);
            ExploreActivityRoutes.register(b);
            MoreRoutes.register(b);
            BusinessRoutes.register(b);
            BusinessMoneyRoutes.register(b);
            running = b;
        }
        return running;
    }

    public static Backend get() {
        return running;
    }

    /** Registers a route; the path is given without a leading "/". */
    public void route(String path, Route route) {
        routes.put(path.startsWith("/") ? path.substring(1) : path, route);
    }

    /** The route registered at this path so far (a later part may serve more rows and hand the rest on), or null. */
    public Route routeOf(String path) {
        return routes.get(path);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Records a sent message (an SMS or e-mail code) in the log a person would read. */
    public synchronized void send(String to, String text) {
        messages.add(to + ": " + text);
        System.out.println("[backend] message to " + to + ": " + text);
    }

    private void listen() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::serve);
        server.start();
        System.out.println("[backend] listening at " + baseUrl());
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        request.query = exchange.getRequestURI().getQuery();
        request.authorization = exchange.getRequestHeaders().getFirst("Authorization");
        request.raw = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (request.raw.length > 0 && (type == null || type.contains("json"))) {
            try {
                JsonElement element = new JsonParser().parse(new String(request.raw, StandardCharsets.UTF_8));
                if (element.isJsonObject()) {
                    request.body = element.getAsJsonObject();
                    JsonObject inner = request.body.has("request") ? request.body.getAsJsonObject("request") : request.body;
                    request.lang = inner.has("lang") && !inner.get("lang").isJsonNull() ? inner.get("lang").getAsString() : null;
                    if (request.lang != null) {
                        lastLang = request.lang;
                    }
                    request.data = inner.has("data") && inner.get("data").isJsonObject() ? inner.getAsJsonObject("data") : new JsonObject();
                }
            } catch (RuntimeException ignored) {
                // not JSON: the route reads request.raw
            }
        }
        if (request.data == null) {
            request.data = new JsonObject();
        }
        Route route = routes.get(request.path);
        int status = 200;
        Object reply;
        if (route == null) {
            status = 404;
            reply = Reply.fail(404, "no such endpoint: " + request.path);
        } else {
            try {
                reply = route.handle(request);
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                reply = Reply.fail(500, String.valueOf(e));
            }
        }
        System.out.println("[backend] " + request.method + " /" + request.path + " -> " + status);
        byte[] out;
        if (reply instanceof byte[]) {
            // a file the stand-in serves (e.g. a poster image)
            out = (byte[]) reply;
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else if (reply instanceof String && ((String) reply).startsWith("<!DOCTYPE html>")) {
            // a page the stand-in serves (e.g. a travel article)
            out = ((String) reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        } else {
            out = (reply instanceof String ? (String) reply : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }
}
