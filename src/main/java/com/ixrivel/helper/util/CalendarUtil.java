package com.ixrivel.helper.util;

import android.app.Activity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * What the chat and calendar screens have already fetched this session (users, poll details,
 * to-dos), so a row loads each once, and the events marked for the calendar sync with the
 * user's going status.
 */
public class CalendarUtil {

    private static final Set<String> cachedUsers = new HashSet<>();
    private static final Set<String> cachedPollings = new HashSet<>();
    private static final Set<String> fetchedToDos = new HashSet<>();
    private static final Map<String, String> syncedEvents = new HashMap<>();

    /** Forgets everything fetched, e.g. when a chat room opens. */
    public static synchronized void init() {
        cachedUsers.clear();
        cachedPollings.clear();
        fetchedToDos.clear();
    }

    public static synchronized boolean isCached(String userId) {
        return cachedUsers.contains(userId);
    }

    public static synchronized void markCached(String userId) {
        cachedUsers.add(userId);
    }

    public static synchronized boolean isPollingDetailCached(String pollingId) {
        return cachedPollings.contains(pollingId);
    }

    public static synchronized void cachePollingDetail(String pollingId) {
        cachedPollings.add(pollingId);
    }

    public static synchronized boolean isToDoListFetched(String toDoId) {
        return fetchedToDos.contains(toDoId);
    }

    public static synchronized void markToDoListFetched(String toDoId) {
        fetchedToDos.add(toDoId);
    }

    /** The to-do changed: it is fetched again next time it is shown. */
    public static synchronized void refreshToDo(String toDoId) {
        fetchedToDos.remove(toDoId);
    }

    /** The to-do is done or gone: it is no longer kept for its reminder. */
    public static synchronized void cancelToDoReminder(String toDoId) {
        fetchedToDos.remove(toDoId);
    }

    /** Marks the event ("type:id" or an id) for the calendar sync. */
    public static synchronized void syncEvent(String type, String eventId) {
        syncedEvents.put(type + ":" + eventId, "going");
    }

    /** The user's answer for an event: going events stay synced, others leave the sync. */
    public static synchronized void updateEventStatus(String status, String eventId) {
        if ("1".equals(status) || "going".equals(status)) {
            syncedEvents.put(eventId, status);
        } else {
            syncedEvents.remove(eventId);
            for (Iterator<String> it = syncedEvents.keySet().iterator(); it.hasNext(); ) {
                if (it.next().endsWith(":" + eventId)) {
                    it.remove();
                }
            }
        }
    }

    public static synchronized void removeSyncedEvents(Activity activity) {
        syncedEvents.clear();
    }
}
