/* Backend stand-in: the in-memory store, one table (a list of JSON rows) per name. */
package com.ixrivel.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

public class Store {
    private final Map<String, List<JsonObject>> tables = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds the row with a new numeric "id" unless it has one; returns it. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", ids.incrementAndGet());
        }
        table(table).add(row);
        return row;
    }

    public synchronized List<JsonObject> find(String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (filter.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    public synchronized JsonObject first(String table, Predicate<JsonObject> filter) {
        for (JsonObject row : table(table)) {
            if (filter.test(row)) {
                return row;
            }
        }
        return null;
    }

    public synchronized JsonObject byId(String table, String id) {
        return first(table, r -> r.has("id") && r.get("id").getAsString().equals(id));
    }

    public synchronized boolean remove(String table, Predicate<JsonObject> filter) {
        return table(table).removeIf(filter);
    }

    public long nextId() {
        return ids.incrementAndGet();
    }
}
