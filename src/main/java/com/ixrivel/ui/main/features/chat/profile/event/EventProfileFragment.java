/*
 * A profile screen for a group conversation tied to an event, showing a banner, event details,
 * contact values and a participant list, with a menu for editing or deleting the event.
 * onActivityCreated reads the group id and asks the presenter to load the group, event, members
 * and contact values. The presenter calls back into showTitle, showEventInfo, bindContactInfo,
 * showParticipants and the contact setters, which fill the views and cache eventInfo, eventType,
 * eventId, eventName and isHost. Click handlers and the menu depend on that cache. An edit result
 * returns through onActivityResult under request code 20, and the screen reloads whenever it is
 * shown again.
 */
package com.ixrivel.ui.main.features.chat.profile.event;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.db.CalendarDbHelper;
import com.ixrivel.helper.ItemClickListener;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.DateUtil;
import com.ixrivel.helper.util.DialogUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.api.EventParticipant;
import com.ixrivel.model.api.User;
import com.ixrivel.model.api.FriendRequestUser;
import com.ixrivel.model.event.ToMyCalendarEvent;
import com.ixrivel.model.event.UpdateCalendarEventActivityEvent;
import com.ixrivel.ui.main.features.activity.detail.ActivityDetailFragment;
import com.ixrivel.ui.main.features.chat.create_new.group.info.GroupMemberRecyclerView;
import com.ixrivel.ui.main.features.chat.create_new_event.CreateEditNewEventFragment;
import com.ixrivel.ui.main.features.chat.friend_request.send.SendFriendRequestFragment;
import com.ixrivel.ui.main.features.chat.profile.event.participant.ParticipantPickerFactory;
import com.ixrivel.ui.main.features.chat.profile.personal.PersonalProfileFragment;
import com.ixrivel.ui.main.features.event.EventDetailFragment;
import com.ixrivel.view.ContactInfoView;
import com.ixrivel.view.event_info.EventInfoView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class EventProfileFragment extends BaseFragment implements EventProfileContract.View {
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.iv_event_banner)
    ImageView iv_event_banner;
    @BindView(R.id.view_event_info)
    EventInfoView view_event_info;
    @BindView(R.id.tv_view_in_calendar)
    SourceSansTextView tv_view_in_calendar;
    @BindView(R.id.view_contact_info)
    ContactInfoView view_contact_info;
    @BindView(R.id.tv_event_participant_count)
    SourceSansTextView tv_event_participant_count;
    @BindView(R.id.tv_add_event_participant)
    SourceSansTextView tv_add_event_participant;
    @BindView(R.id.rv_event_participant)
    GroupMemberRecyclerView rv_event_participant;
    @BindView(R.id.view_add_participant_divider)
    View view_add_participant_divider;
    Unbinder unbinder;

    private EventProfileContract.Presenter presenter;
    /**
     * Set in onActivityCreated; onHiddenChanged skips reloading while it is still empty.
     */
    private String groupId;
    /**
     * eventType, eventId and eventName stay null until bindContactInfo runs, so click handlers
     * check them before use.
     */
    private String eventType;
    private String eventId;
    private String eventName;
    /**
     * True when showEventInfo received an EventInfo whose role is 1; passed on to the participant
     * picker.
     */
    private boolean isHost;
    /**
     * Null until showEventInfo; the calendar button ignores taps while it is null, and the menu
     * then hides the edit item.
     */
    private EventInfo eventInfo;

    public static Fragment newInstance(String groupId) {
        Fragment fragment = new EventProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putString("group_id", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_event_profile, container, false);
        // The presenter is created before binding, but initViews runs only after ButterKnife.bind,
        // because it configures bound views.
        presenter = new EventProfilePresenter(this);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        groupId = getArguments().getString("group_id");
        view_contact_info.setConversation(groupId, Conversation.ConversationType.GROUP);
        // All four loads use the same group id; the view callbacks arrive later, in whatever order
        // the presenter delivers them.
        presenter.loadGroup(groupId);
        presenter.loadEvent(groupId);
        presenter.loadMembers(groupId);
        presenter.loadContactValues(groupId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 20 matches the setTargetFragment call in showMoreMenu. Result 123 carries the
        // edited EventInfo, which goes to the presenter and is broadcast over EventBus; result 124
        // leaves this screen.
        if (requestCode == 20) {
            if (resultCode == 123) {
                EventInfo eventInfo = data.getParcelableExtra("eventInfo");
                presenter.updateEventInfo(eventInfo);
                EventBus.getDefault().post(new UpdateCalendarEventActivityEvent(eventInfo, 2));
            } else if (resultCode == 124) {
                getBaseActivity().onBackPressed();
            }
        }
    }

    @Override
    public void showTitle(String groupName, boolean isAdmin) {
        view_topbar.setTitle(groupName);
        // Only admins get the right icon, and initViews routes top-bar clicks to showMoreMenu.
        if (isAdmin) {
            view_topbar.setRightIcon(getResources().getDrawable(R.drawable.top_more_icon));
            view_topbar.showRightIcon();
        } else {
            view_topbar.hideRightIcon();
        }
    }

    @Override
    public void loadBanner(String url) {
        ImageLoader.loadBannerImage(iv_event_banner, url);
    }

    @Override
    public void showEventInfo(EventInfo eventInfo, String eventName, String startDateTime, String endDateTime,
                              String locationAddr, String creatorNickname, String joinEndSignupDateTime) {
        this.eventInfo = eventInfo;
        isHost = eventInfo.getRole() == 1;
        view_event_info.setEventName(eventName);
        view_event_info.setDateTimeRange(startDateTime, endDateTime);
        view_event_info.setLocation(locationAddr);
        // The event type is compared as text: "1" and "2" choose different hosted-by templates,
        // and any other value leaves the creator line untouched.
        if (String.valueOf(eventInfo.getEvent_type()).equals("1")) {
            view_event_info.setCreator(String.format(Locale.getDefault(), getString(R.string.event_chat_profile_private_event_hosted_by),
                    creatorNickname));
        } else if (String.valueOf(eventInfo.getEvent_type()).equals("2")) {
            view_event_info.setCreator(String.format(Locale.getDefault(), getString(R.string.event_chat_profile_activity_hosted_by),
                    creatorNickname));
        }
        view_event_info.setRSVPDeadline(joinEndSignupDateTime);
    }

    @Override
    public void bindContactInfo(String eventType, String eventId, String eventName) {
        // These cached values are what setAddParticipantVisible, the click handlers and
        // confirmDeleteEvent read later.
        this.eventType = eventType;
        this.eventId = eventId;
        this.eventName = eventName;
        view_topbar.setTitle(eventName);
        view_contact_info.setSenderInfo(eventType, eventId);
        // The title is replaced by the event name, overriding the group name set by showTitle.
        presenter.loadEventDetail(eventType, eventId);
        view_contact_info.setConversationTitle(eventName);
    }

    @Override
    public void setAddParticipantVisible(boolean isAdmin) {
        // eventType must already be set by bindContactInfo. For example, type "2" shows the add
        // row to everyone, type "1" shows it only to admins, and any other type hides it.
        if (eventType.equals("2") || (eventType.equals("1") && isAdmin)) {
            tv_add_event_participant.setVisibility(View.VISIBLE);
            view_add_participant_divider.setVisibility(View.VISIBLE);
        } else {
            tv_add_event_participant.setVisibility(View.GONE);
            view_add_participant_divider.setVisibility(View.GONE);
        }
    }

    @Override
    public void showParticipants(LinkedHashMap<User, Boolean> friendHashMap) {
        // The participant count shown is the map's size, e.g. 5 for five entries.
        tv_event_participant_count.setText(String.format(Locale.getDefault(), getString(R.string.event_chat_profile_participants),
                friendHashMap.size()));
        rv_event_participant.setMembers(friendHashMap, false);
    }

    @Override
    public void openPersonalProfile(String uid) {
        FragmentNavigator.addFragment(getMainActivity().getCurrentFragment(), PersonalProfileFragment.newInstance(uid));
    }

    @Override
    public void startPrivateChat(String userId) {
        RongIM.getInstance().startPrivateChat(getBaseActivity(), userId, presenter.getUserDisplayName(userId));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again, the event, members and contact values are reloaded, but the
        // group is not. The reload is skipped if the group id is unset or CalendarDbHelper reports
        // the group as removed.
        if (!hidden) {
            if (!TextUtils.isEmpty(groupId)
                    && !CalendarDbHelper.isGroupRemoved(BaseApplication.getInstance(), groupId)) {
                presenter.loadEvent(groupId);
                presenter.loadMembers(groupId);
                presenter.loadContactValues(groupId);
            }
        }
    }

    @Override
    public void confirmRemoveParticipant(String nickname, String uid, boolean adminValue) {
        String message = String.format(Locale.getDefault(),
                getResources().getString(R.string.dialog_confirm_remove_from_group_content), nickname);
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Remove the group member
                presenter.removeParticipant(uid, adminValue);
            }
        };
        // The removal runs only from the dialog's confirm callback, using the uid and admin value
        // captured here.
        getBaseActivity().showConfirmDialog(message, onClickListener);
    }

    @Override
    public void setContactName(String name) {
        view_contact_info.setGalleryValue(name);
    }

    @Override
    public void setContactSubtitle(String subtitle) {
        view_contact_info.setNotesValue(subtitle);
    }

    @Override
    public void setContactStatus(String status) {
        view_contact_info.setToDoValue(status);
    }

    @Override
    public void closeFragment() {
        FragmentNavigator.popFragment(getMainActivity().getCurrentFragment());
    }

    @Override
    public void openAddParticipant(ArrayList<FriendRequestUser> ineligibleFriends) {
        // The given list is passed on to SendFriendRequestFragment with the mobile-contact flag
        // false.
        FragmentNavigator.addFragment(getMainActivity().getCurrentFragment(), SendFriendRequestFragment.newInstance(ineligibleFriends, false));
    }

    @OnClick({R.id.tv_view_in_calendar, R.id.view_event_info, R.id.tv_add_event_participant})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_event_participant:
                // The picker opens only once bindContactInfo has supplied the type and id; earlier
                // taps do nothing.
                if (!TextUtils.isEmpty(eventType) && !TextUtils.isEmpty(eventId)) {
                    FragmentNavigator.addFragment(getMainActivity().getCurrentFragment(), ParticipantPickerFactory.newInstance(groupId, presenter.getParticipantUsers(),
                            eventType, eventId, eventName, isHost));
                }
                break;
            case R.id.tv_view_in_calendar:
                // eventInfo is set only by showEventInfo, so this tap is ignored until then.
                if (eventInfo == null) {
                    break;
                }
                // Switches the main activity to tab 1, then posts the event's start date-time over
                // EventBus.
                getMainActivity().selectTab(1);
                EventBus.getDefault().post(new ToMyCalendarEvent(eventInfo.getStart_datetime()));
                break;
            case R.id.view_event_info:
                if (TextUtils.isEmpty(eventType)) {
                    break;
                }
                // Type "1" opens EventDetailFragment, and any other non-empty type opens
                // ActivityDetailFragment.
                if (eventType.equals("1")) {
                    FragmentNavigator.addFragment(getMainActivity().getCurrentFragment(), EventDetailFragment.newInstance(eventId, eventType));
                } else {
                    FragmentNavigator.addFragment(getMainActivity().getCurrentFragment(), ActivityDetailFragment.newInstance2(eventId, eventType));
                }
                break;
        }
    }

    private void initViews() {
        initParticipantList();
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int buttonId, View view) {
                showMoreMenu(view);
            }
        });
    }

    private void initParticipantList() {
        LinearLayoutManager linearLayoutManager = RecyclerViewUtil.createLinearLayoutManager(getBaseActivity());
        // A long press asks the presenter to remove that participant, except when the entry is the
        // current user. Entries are cast to EventParticipant to read the user id.
        rv_event_participant.setDisableStickyIndex(true);
        rv_event_participant.setLayoutManager(linearLayoutManager);
        rv_event_participant.setLongClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (!((EventParticipant) presenter.getParticipants().get(position)).getUser_info().getUser_id()
                        .equals(UserSession.getCurrentUser().getUser_id())) {
                    presenter.requestRemoveParticipant(position);
                }
            }
        });
        RecyclerViewUtil.addDivider(rv_event_participant.getRecyclerView(), linearLayoutManager);
    }

    private void showMoreMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(getBaseActivity(), view);
        popupMenu.setGravity(Gravity.END);
        popupMenu.getMenuInflater().inflate(R.menu.event_profile_menu, popupMenu.getMenu());

        // Editing is only offered before the event has started
        boolean isUpcoming = false;
        if (eventInfo != null) {
            // Despite the chosenEnd names, the value is the event's start. For example, with a
            // start at 18:00, opening the menu at 17:00 keeps edit visible, while opening it at
            // 18:00 exactly hides it.
            Date chosenEndDate = DateUtil.parseDateTime(eventInfo.getStart_datetime());
            Calendar chosenEndCal = Calendar.getInstance();
            chosenEndCal.setTime(chosenEndDate);
            Calendar currentCal = Calendar.getInstance();
            long chosenEndTime = chosenEndCal.getTimeInMillis();
            long currentTime = currentCal.getTimeInMillis();
            if (currentTime < chosenEndTime) {
                isUpcoming = true;
            }
        }

        if (!isUpcoming) {
            popupMenu.getMenu().findItem(R.id.item_edit_event).setVisible(false);
        }
        popupMenu.show();

        // Only edit and delete are handled; edit opens the event editor with this fragment as
        // target under code 20, so the result lands in onActivityResult.
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.item_edit_event:
                        Fragment fragment = CreateEditNewEventFragment.createCalendarFragment(false,
                                null, eventInfo, null, null);
                        fragment.setTargetFragment(EventProfileFragment.this, 20);
                        FragmentNavigator.addFragment(getMainActivity().getCurrentFragment(), fragment);
                        break;
                    case R.id.item_delete_event:
                        confirmDeleteEvent();
                        break;
                }
                return false;
            }
        });
    }

    private void confirmDeleteEvent() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
        builder.setTitle(getString(R.string.dialog_delete_event_title));
        builder.setMessage(getString(R.string.dialog_delete_event_content));
        builder.setNegativeButton(getString(R.string.general_dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(getString(R.string.general_dialog_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Delete the event
                presenter.deleteEvent(eventType, eventId, groupId);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // Styling runs after show(), once the AlertDialog has created its views.
        DialogUtil.styleDialog(dialog);
    }
}
