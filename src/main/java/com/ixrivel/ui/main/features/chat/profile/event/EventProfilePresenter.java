/*
 * Holds the state of one event chat's profile: the event type and id taken from the chat's group,
 * the group name, whether the signed-in user hosts the event, and the last loaded members.
 * loadGroup must finish before loadEvent or loadMembers do anything, since both return early while
 * eventId is null. loadEventDetail shows the event, sets the host flag and then loads members.
 * Removing a participant reloads the members. Deleting the event also drops the group conversation
 * from the messaging library and closes the screen.
 */
package com.ixrivel.ui.main.features.chat.profile.event;

import android.support.v4.app.Fragment;

import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.api.EventMember;
import com.ixrivel.model.api.GroupDetail;
import com.ixrivel.model.api.User;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The event chat's group names its event; the event's details and members come from the event
 * endpoints. Hosts (role 1) may remove participants and delete the event.
 */
public class EventProfilePresenter implements EventProfileContract.Presenter {
    private final EventProfileContract.View view;
    private final Fragment fragment;
    /**
     * Fully replaced on each member load; positions given to requestRemoveParticipant index this
     * list.
     */
    private final ArrayList<EventMember> members = new ArrayList<>();
    private String eventType;
    private String eventId;
    private String groupName;
    /**
     * Stays false until the event detail arrives, so loadGroup's title shows non-host on a first
     * load.
     */
    private boolean isAdmin;

    public EventProfilePresenter(EventProfileContract.View view) {
        this.view = view;
        this.fragment = (Fragment) view;
    }

    @Override
    public void loadGroup(String groupId) {
        APIManager.getInstance().getGroupDetail(new BaseCallback<GroupDetail>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(GroupDetail group) {
                if (group == null || !fragment.isAdded()) {
                    return;
                }
                groupName = group.getName();
                // The group's type is used as the event type for every later event call.
                eventType = String.valueOf(group.getGroup_type());
                eventId = group.getEvent_id();
                view.showTitle(groupName, isAdmin);
                view.bindContactInfo(eventType, eventId, groupName);
            }
        }, groupId, true);
    }

    @Override
    public void loadEvent(String groupId) {
        // The groupId argument is not used; the stored ids from loadGroup are used instead.
        if (eventId != null) {
            loadEventDetail(eventType, eventId);
        }
    }

    @Override
    public void loadMembers(String groupId) {
        if (eventId == null) {
            return;
        }
        APIManager.getInstance().getEventMember(new BaseCallback<ArrayList<EventMember>>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(ArrayList<EventMember> data) {
                // The list is rebuilt even when detached, so the getters stay current.
                members.clear();
                LinkedHashMap<User, Boolean> shown = new LinkedHashMap<>();
                for (EventMember member : data) {
                    members.add(member);
                    // If two members' User objects are equal, the map keeps one entry while
                    // members keeps both.
                    shown.put(member.getUser_info(), member.getRole() == 1);
                }
                if (fragment.isAdded()) {
                    view.showParticipants(shown);
                }
            }
        }, eventType, eventId, false);
    }

    @Override
    public void loadContactValues(String groupId) {
        // Null until loadGroup has stored a name.
        view.setContactName(groupName);
    }

    @Override
    public void loadEventDetail(String type, String id) {
        // Stored before the request, so later member loads and removals use these ids even if the
        // detail fails.
        eventType = type;
        eventId = id;
        APIManager.getInstance().getEventDetail(new BaseCallback<EventInfo>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(EventInfo info) {
                if (info != null && fragment.isAdded()) {
                    updateEventInfo(info);
                    // Passes null because loadMembers ignores its argument.
                    loadMembers(null);
                }
            }
        }, type, id, null, false);
    }

    @Override
    public void updateEventInfo(EventInfo info) {
        // Recomputed from each loaded event, so the host controls follow the server's role.
        isAdmin = info.getRole() == 1;
        view.loadBanner(info.getBanner_image_url());
        // A missing creator shows as an empty string.
        view.showEventInfo(info, info.getName(), info.getStart_datetime(), info.getEnd_datetime(), info.getLocation_address(),
                info.getCreated_by() == null ? "" : info.getCreated_by().getDisplayNameOrNickName(), info.getRsvp_datetime());
        view.showTitle(info.getName(), isAdmin);
        view.setAddParticipantVisible(isAdmin);
    }

    @Override
    public String getUserDisplayName(String userId) {
        // Scans the loaded members in order; an unknown id such as "u7" comes back as "u7".
        for (EventMember member : members) {
            if (member.getUser_info().getUser_id().equals(userId)) {
                return member.getUser_info().getDisplayNameOrNickName();
            }
        }
        return userId;
    }

    @Override
    public ArrayList<Object> getParticipants() {
        // A new list, so changes made by the caller do not reach the stored members.
        return new ArrayList<Object>(members);
    }

    @Override
    public ArrayList<User> getParticipantUsers() {
        ArrayList<User> users = new ArrayList<>();
        for (EventMember member : members) {
            users.add(member.getUser_info());
        }
        return users;
    }

    @Override
    public void requestRemoveParticipant(int position) {
        // Non-hosts get no prompt; the position must be inside the loaded list.
        if (isAdmin) {
            User user = members.get(position).getUser_info();
            // Passes whether the chosen member is a host, so the confirmation can carry that flag
            // back.
            view.confirmRemoveParticipant(user.getDisplayNameOrNickName(), user.getUser_id(), members.get(position).getRole() == 1);
        }
    }

    @Override
    public void removeParticipant(String uid, boolean adminValue) {
        // Uses the stored type and id, so the event must have been loaded first.
        APIManager.getInstance().removeEventParticipant(new BaseCallback<Object>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                if (fragment.isAdded()) {
                    loadMembers(null);
                }
            }
        }, eventType, eventId, uid);
    }

    @Override
    public void deleteEvent(String type, String id, final String groupId) {
        APIManager.getInstance().deleteEvent(new BaseCallback<Object>(fragment.getActivity()) {
            @Override
            public void onAPISuccess(Object data) {
                // The conversation is removed even if the fragment left; its id comes from the
                // caller, not from stored state.
                RongIM.getInstance().removeConversation(io.rong.imlib.model.Conversation.ConversationType.GROUP, groupId);
                if (fragment.isAdded()) {
                    view.closeFragment();
                }
            }
        }, type, id);
    }
}
