/*
 * Holds the app's process-wide state. onCreate stores the instance that the static getters return
 * and adds a lifecycle listener that counts started activities for isInBackground. EventBus
 * registration for BaseActivity, BaseFragment and the adapter slots all goes through
 * registerSubscriber and unregisterSubscriber: an object already registered is not registered
 * again, and one without @Subscribe methods is skipped without error. The static block registers
 * the chat message types and their providers when the class loads, which is before onCreate runs.
 * getInstance, getContext and getAppContext return null until onCreate has run.
 */
package com.ixrivel.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's Application: the one instance, its EventBus and Gson, an activity counter for
 * isInBackground, and the adapters that take EventBus events while their screen is shown.
 */
public class BaseApplication extends Application {
    /**
     * Set in onCreate and never cleared, so it stays null for any caller that runs before the
     * application is created.
     */
    private static BaseApplication instance;

    /**
     * The default bus, the same one that registerSubscriber and unregisterSubscriber fetch for
     * themselves.
     */
    public EventBus eventBus = EventBus.getDefault();
    /**
     * A single Gson that activities and fragments share through their own getGson methods.
     */
    private final Gson gson = new Gson();
    /**
     * Handed out as is by getCalendarCache, so every caller reads and changes this same map.
     */
    private final Map<String, Object> calendarCache = new HashMap<>();
    /**
     * Keyed by slot name, "active" or "organizer"; each slot holds at most one adapter at a time.
     */
    private final Map<String, Object> adapters = new HashMap<>();
    /**
     * Counts the activities that are between onStart and onStop; only the lifecycle callbacks
     * below change it.
     */
    private int startedActivities;

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Returns the Application rather than an activity, so the context stays usable after any
     * screen is destroyed.
     */
    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return getContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else in onCreate, so getInstance works for everything that runs
        // afterwards.
        instance = this;
        // Only the started and stopped callbacks do anything; the others are empty because
        // isInBackground needs only the count.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // Example: A starts (1), B starts (2), A stops (1), so the app is in the
                // foreground; B stops (0), so it is in the background.
                startedActivities++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public Gson getGson() {
        return gson;
    }

    /** True while none of the app's activities is started (the app is not on screen). */
    public boolean isInBackground() {
        // Uses <= 0 rather than == 0, so a count below zero is also read as background.
        return startedActivities <= 0;
    }

    /** Calendar data kept in memory while the app runs; cleared when calendar sync is turned off. */
    public Map<String, Object> getCalendarCache() {
        return calendarCache;
    }

    /** Holds the adapter that takes EventBus events for the list on screen, replacing the last one. */
    public void registerAdapter(Object adapter) {
        // Uses the "active" slot, which setActiveListener shares, so the two methods replace each
        // other's adapter.
        swapAdapter("active", adapter);
    }

    public void setActiveListener(Object adapter) {
        registerAdapter(adapter);
    }

    public void setOrganizerEventAdapter(Object adapter) {
        // A separate slot, so an organizer adapter and an active adapter can take events at the
        // same time.
        swapAdapter("organizer", adapter);
    }

    private void swapAdapter(String slot, Object adapter) {
        // put returns the adapter that held the slot before, or null when the slot was empty.
        Object old = adapters.put(slot, adapter);
        // The old adapter is unregistered only when it differs from the new one and no other slot
        // still holds it. Example: if one adapter fills both "active" and "organizer", replacing
        // it in "active" leaves it registered, because "organizer" still holds it.
        if (old != null && old != adapter && !adapters.containsValue(old)) {
            unregisterSubscriber(old);
        }
        // A null adapter empties the slot: the old adapter is unregistered and nothing new is
        // registered.
        if (adapter != null) {
            registerSubscriber(adapter);
        }
    }

    /** Registers a screen, view or adapter with EventBus when its class has @Subscribe methods. */
    static void registerSubscriber(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        // EventBus throws when the same object registers twice, so this returns early instead.
        if (bus.isRegistered(subscriber)) {
            return;
        }
        // EventBus throws EventBusException when a subscriber's class has no @Subscribe methods;
        // catching it lets callers pass any object.
        try {
            bus.register(subscriber);
        } catch (EventBusException noSubscriberMethods) {
            // no @Subscribe methods: nothing to deliver to it
        }
    }

    static void unregisterSubscriber(Object subscriber) {
        // Checks first, so unregistering twice, or unregistering an object that was never
        // registered, does nothing.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    // chat: the IM message types this app sends and receives, and the providers that draw them
    // (registered once, when the application class loads; RongCloud IM stand-in, stubs/rong)
    static {
        // Runs once per process, when the class is first loaded, so these types are known to the
        // chat library before onCreate runs.
        io.rong.imkit.RongIM.registerMessageType(com.ixrivel.model.rongIM.message.contact.ContactMessage.class);
        io.rong.imkit.RongIM.registerMessageType(com.ixrivel.model.rongIM.message.document.DocumentMessage.class);
        io.rong.imkit.RongIM.registerMessageType(com.ixrivel.model.rongIM.message.event_suspend.EventSuspendMessage.class);
        io.rong.imkit.RongIM.registerMessageType(com.ixrivel.model.rongIM.message.image.CustomImageMessage.class);
        io.rong.imkit.RongIM.registerMessageType(com.ixrivel.model.rongIM.message.invitation.InvitationMessage.class);
        io.rong.imkit.RongIM.registerMessageType(com.ixrivel.model.rongIM.message.location.CustomLocationMessage.class);
        io.rong.imkit.RongIM.registerMessageType(com.ixrivel.model.rongIM.message.polling.PollingMessage.class);
        io.rong.imkit.RongIM.registerMessageType(com.ixrivel.model.rongIM.message.reply.ReplyMessage.class);
        io.rong.imkit.RongIM.registerMessageType(com.ixrivel.model.rongIM.message.temp_video.TempVideoMessage.class);
        io.rong.imkit.RongIM.registerMessageType(com.ixrivel.model.rongIM.message.ticket.TicketTransferMessage.class);
        io.rong.imkit.RongIM.registerMessageType(com.ixrivel.model.rongIM.message.ticket_suspend.EventTicketMessage.class);
        io.rong.imkit.RongIM.registerMessageType(com.ixrivel.model.rongIM.message.to_do_list.ToDoListMessage.class);
        io.rong.imkit.RongIM.registerMessageType(com.ixrivel.model.rongIM.message.video.CustomVideoMessage.class);
        io.rong.imkit.RongIM.registerMessageType(com.ixrivel.model.rongIM.notify.album.AlbumNotifyMessage.class);
        io.rong.imkit.RongIM.registerMessageType(com.ixrivel.model.rongIM.notify.approval.ApprovalNotifyMessage.class);
        io.rong.imkit.RongIM.registerMessageType(com.ixrivel.model.rongIM.notify.comment.CommentNotifyMessage.class);
        io.rong.imkit.RongIM.registerMessageType(com.ixrivel.model.rongIM.notify.event.EventNotifyMessage.class);
        io.rong.imkit.RongIM.registerMessageType(com.ixrivel.model.rongIM.notify.event_alarm.EventAlarmNotifyMessage.class);
        io.rong.imkit.RongIM.registerMessageType(com.ixrivel.model.rongIM.notify.friendship.FriendShipNotifyMessage.class);
        io.rong.imkit.RongIM.registerMessageType(com.ixrivel.model.rongIM.notify.group.GroupNotifyMessage.class);
        io.rong.imkit.RongIM.registerMessageType(com.ixrivel.model.rongIM.notify.note.NoteNotifyMessage.class);
        io.rong.imkit.RongIM.registerMessageType(com.ixrivel.model.rongIM.notify.payment.PaymentNotifyMessage.class);
        io.rong.imkit.RongIM.registerMessageType(com.ixrivel.model.rongIM.notify.polling.PollingNotifyMessage.class);
        io.rong.imkit.RongIM.registerMessageType(com.ixrivel.model.rongIM.notify.polling_alarm.PollingAlarmNotifyMessage.class);
        io.rong.imkit.RongIM.registerMessageType(com.ixrivel.model.rongIM.notify.reaction.ReactionNotifyMessage.class);
        io.rong.imkit.RongIM.registerMessageType(com.ixrivel.model.rongIM.notify.to_do_list.ToDoNotifyMessage.class);
        io.rong.imkit.RongIM.registerMessageType(com.ixrivel.model.rongIM.notify.to_do_list_alarm.ToDoAlarmNotifyMessage.class);
        io.rong.imkit.RongIM.registerMessageType(com.ixrivel.model.rongIM.notify.user.UserNotifyMessage.class);
        // The providers for the notify types are registered first, then those for the message
        // types; EventSuspendMessage and EventTicketMessage get no provider here.
        io.rong.imkit.RongIM.registerMessageTemplate(new com.ixrivel.model.rongIM.notify.album.AlbumNotifyMessageProvider());
        io.rong.imkit.RongIM.registerMessageTemplate(new com.ixrivel.model.rongIM.notify.approval.ApprovalNotifyMessageProvider());
        io.rong.imkit.RongIM.registerMessageTemplate(new com.ixrivel.model.rongIM.notify.comment.CommentNotifyMessageProvider());
        io.rong.imkit.RongIM.registerMessageTemplate(new com.ixrivel.model.rongIM.notify.event.EventNotifyMessageProvider());
        io.rong.imkit.RongIM.registerMessageTemplate(new com.ixrivel.model.rongIM.notify.event_alarm.EventAlarmNotifyMessageProvider());
        io.rong.imkit.RongIM.registerMessageTemplate(new com.ixrivel.model.rongIM.notify.friendship.FriendShipNotifyMessageProvider());
        io.rong.imkit.RongIM.registerMessageTemplate(new com.ixrivel.model.rongIM.notify.group.GroupNotifyMessageProvider());
        io.rong.imkit.RongIM.registerMessageTemplate(new com.ixrivel.model.rongIM.notify.note.NoteNotifyMessageProvider());
        io.rong.imkit.RongIM.registerMessageTemplate(new com.ixrivel.model.rongIM.notify.payment.PaymentNotifyMessageProvider());
        io.rong.imkit.RongIM.registerMessageTemplate(new com.ixrivel.model.rongIM.notify.polling.PollingNotifyMessageProvider());
        io.rong.imkit.RongIM.registerMessageTemplate(new com.ixrivel.model.rongIM.notify.polling_alarm.PollingAlarmNotifyMessageProvider());
        io.rong.imkit.RongIM.registerMessageTemplate(new com.ixrivel.model.rongIM.notify.reaction.ReactionNotifyMessageProvider());
        io.rong.imkit.RongIM.registerMessageTemplate(new com.ixrivel.model.rongIM.notify.to_do_list.ToDoNotifyMessageProvider());
        io.rong.imkit.RongIM.registerMessageTemplate(new com.ixrivel.model.rongIM.notify.to_do_list_alarm.ToDoAlarmNotifyMessageProvider());
        io.rong.imkit.RongIM.registerMessageTemplate(new com.ixrivel.model.rongIM.notify.user.UserNotifyMessageProvider());
        io.rong.imkit.RongIM.registerMessageTemplate(new com.ixrivel.model.rongIM.message.contact.ContactMessageProvider());
        io.rong.imkit.RongIM.registerMessageTemplate(new com.ixrivel.model.rongIM.message.document.DocumentMessageProvider());
        io.rong.imkit.RongIM.registerMessageTemplate(new com.ixrivel.model.rongIM.message.image.CustomImageMessageProvider());
        io.rong.imkit.RongIM.registerMessageTemplate(new com.ixrivel.model.rongIM.message.invitation.InvitationMessageProvider());
        io.rong.imkit.RongIM.registerMessageTemplate(new com.ixrivel.model.rongIM.message.location.CustomLocationMessageProvider());
        io.rong.imkit.RongIM.registerMessageTemplate(new com.ixrivel.model.rongIM.message.polling.PollingMessageProvider());
        io.rong.imkit.RongIM.registerMessageTemplate(new com.ixrivel.model.rongIM.message.reply.ReplyMessageProvider());
        io.rong.imkit.RongIM.registerMessageTemplate(new com.ixrivel.model.rongIM.message.temp_video.TempVideoMessageProvider());
        io.rong.imkit.RongIM.registerMessageTemplate(new com.ixrivel.model.rongIM.message.ticket.TicketTransferMessageProvider());
        io.rong.imkit.RongIM.registerMessageTemplate(new com.ixrivel.model.rongIM.message.to_do_list.ToDoListMessageProvider());
        io.rong.imkit.RongIM.registerMessageTemplate(new com.ixrivel.model.rongIM.message.video.CustomVideoMessageProvider());
    }

    // events-shell: the stored users and groups (ObjectBox)
    public io.objectbox.Box<com.ixrivel.db.UserEntity> getUserBox() {
        // Each box comes from CalendarDbHelper.box, keyed by entity class, with this application
        // as its context.
        return com.ixrivel.db.CalendarDbHelper.box(this, com.ixrivel.db.UserEntity.class);
    }

    /**
     * Same lookup as getUserBox, for the stored groups.
     */
    public io.objectbox.Box<com.ixrivel.db.GroupEntity> getGroupBox() {
        return com.ixrivel.db.CalendarDbHelper.box(this, com.ixrivel.db.GroupEntity.class);
    }
}
