/*
 * Shows the profile page of an event group chat: a banner, event details, contact info, the
 * participant list, and a top-bar overflow menu for editing or deleting the event. The group id
 * from the arguments drives the loads started in onActivityCreated. The presenter answers through
 * the View callbacks, which fill the views and store conversationType, eventId, conversationTitle,
 * isOwner and eventInfo for later use. The click handlers check those stored fields and do nothing
 * until the matching callback has run. The edit page reports back through onActivityResult with
 * request code 20, and the data reloads each time the fragment is shown again.
 */
package com.evrarix.ui.main.features.chat.profile.event;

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

import com.evrarix.R;
import com.evrarix.base.AppContext;
import com.evrarix.base.BaseFragment;
import com.evrarix.db.ConversationDao;
import com.evrarix.helper.ItemLongClickListener;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.DialogUtils;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.ImageLoader;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.entity.EventInfo;
import com.evrarix.model.entity.EventParticipant;
import com.evrarix.model.entity.User;
import com.evrarix.model.entity.friend.ContactInvite;
import com.evrarix.model.event.EventCalendarEvent;
import com.evrarix.model.event.EventChangedMessage;
import com.evrarix.ui.main.features.activity.detail.ActivityDetailFragment;
import com.evrarix.ui.main.features.chat.create_new.group.info.GroupMemberListView;
import com.evrarix.ui.main.features.chat.create_new_event.CreateEditNewEventFragment;
import com.evrarix.ui.main.features.chat.friend_request.send.SendFriendRequestFragment;
import com.evrarix.ui.main.features.chat.profile.event.participant.AddEventParticipantFragment;
import com.evrarix.ui.main.features.chat.profile.personal.PersonalProfileFragment;
import com.evrarix.ui.main.features.event.EventDetailFragment;
import com.evrarix.view.ContactInfoView;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.event_info.EventInfoView;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

public class EventProfileFragment extends BaseFragment implements EventProfileContract.View {
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;

    @BindView(R.id.iv_event_banner)
    ImageView iv_event_banner;

    @BindView(R.id.view_event_info)
    EventInfoView view_event_info;

    @BindView(R.id.tv_view_in_calendar)
    CustomTextView tv_view_in_calendar;

    @BindView(R.id.view_contact_info)
    ContactInfoView view_contact_info;

    @BindView(R.id.tv_event_participant_count)
    CustomTextView tv_event_participant_count;

    @BindView(R.id.tv_add_event_participant)
    CustomTextView tv_add_event_participant;

    @BindView(R.id.rv_event_participant)
    GroupMemberListView rv_event_participant;

    @BindView(R.id.view_add_participant_divider)
    View view_add_participant_divider;

    private EventProfileContract.Presenter presenter;

    Unbinder unbinder;

    /**
     * Set in onActivityCreated from the arguments. If it is empty or null, onHiddenChanged skips
     * its reloads.
     */
    private String groupId;

    /**
     * This field, eventId and conversationTitle are filled only by showContactInfo and stay null
     * until it runs; the event-info and add-participant taps check for that first.
     */
    private String conversationType;
    private String eventId;
    private String conversationTitle;
    /**
     * True only when the event's owner flag equals 1; it is handed on to
     * AddEventParticipantFragment.
     */
    private boolean isOwner;
    /**
     * Set by showEventInfo. It decides whether the calendar tap does anything and whether the edit
     * menu item is shown.
     */
    private EventInfo eventInfo;

    public static Fragment newInstance(String groupId) {
        Fragment fragment = new EventProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putString("group_id", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_event_profile, container, false);

        presenter = new EventProfilePresenter(this);

        unbinder = ButterKnife.bind(this, view);

        // setupTopBar also configures the participant list, so it has to run after the views are
        // bound.
        setupTopBar();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point the views are bound. Four independent loads follow, and each one reports
        // back through its own View callback.
        groupId = getArguments().getString("group_id");

        view_contact_info.setConversation(groupId, Conversation.ConversationType.GROUP);
        presenter.loadGroupInfo(groupId);
        presenter.loadEventInfo(groupId);
        presenter.loadParticipants(groupId);
        presenter.loadContactStatus(groupId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the edit-event page
        if(requestCode == 20){
            // Result 123 carries the edited EventInfo in the eventInfo extra; it is pushed to the
            // presenter and posted on EventBus for any subscribers. Result 124 closes this page.
            // Any other result is ignored.
            if(resultCode == 123){
                EventInfo eventInfo = data.getParcelableExtra("eventInfo");

                presenter.updateEventInfo(eventInfo);
                EventBus.getDefault().post(new EventChangedMessage(eventInfo, 2));
            }else if(resultCode == 124){
                getBaseActivity().onBackPressed();
            }
        }
    }

    @Override
    public void showTitleAndMenu(String title, boolean showMenu) {
        view_topbar.setTitle(title);
        // When showMenu is false the right icon is hidden, so neither edit nor delete can be
        // reached.
        if(showMenu){
            view_topbar.setRightIcon(getResources().getDrawable(R.drawable.top_more_icon));
            view_topbar.showRightIcon();
        }else
            view_topbar.hideRightIcon();
    }

    @Override
    public void showBanner(String url) {
        ImageLoader.loadBanner(iv_event_banner, url);
    }

    @Override
    public void showEventInfo(EventInfo eventInfo, String eventName, String startTime, String endTime, String location, String creator, String rsvpDeadline) {
        this.eventInfo = eventInfo;
        // Any owner value other than 1 counts as not the owner.
        isOwner = eventInfo.getIsOwner() == 1;

        view_event_info.setEventName(eventName);
        view_event_info.setDateTimeRange(startTime, endTime);
        view_event_info.setLocation(location);
        // The type is compared as a string. Types 1 and 2 pick different host captions; any other
        // type leaves the creator line untouched.
        if(String.valueOf(eventInfo.getType()).equals("1"))
            view_event_info.setCreator(String.format(Locale.getDefault(), getString(R.string.event_chat_profile_private_event_hosted_by), creator));
        else if(String.valueOf(eventInfo.getType()).equals("2"))
            view_event_info.setCreator(String.format(Locale.getDefault(), getString(R.string.event_chat_profile_activity_hosted_by), creator));
        view_event_info.setRSVPDeadline(rsvpDeadline);
    }

    @Override
    public void showContactInfo(String conversationType, String eventId, String conversationTitle) {
        // The ids are stored first because later taps need them, and the same values are then used
        // to request event detail.
        this.conversationType = conversationType;
        this.eventId = eventId;
        this.conversationTitle = conversationTitle;
        view_topbar.setTitle(conversationTitle);
        view_contact_info.setPortraitAndNickname(conversationType, eventId);
        presenter.loadEventDetail(conversationType, eventId);
        view_contact_info.setConversationTitle(conversationTitle);
    }

    @Override
    public void setParticipantAddVisible(boolean isSameGroupUser) {
        // Reads the conversationType stored by showContactInfo, so that callback must come first.
        // Type 2 always shows the add option; type 1 shows it only when the user is in the same
        // group. The divider always follows the button's visibility.
        if (conversationType.equals("2") || (conversationType.equals("1") && isSameGroupUser)) {
            tv_add_event_participant.setVisibility(View.VISIBLE);
            view_add_participant_divider.setVisibility(View.VISIBLE);
        } else {
            tv_add_event_participant.setVisibility(View.GONE);
            view_add_participant_divider.setVisibility(View.GONE);
        }
    }

    @Override
    public void showParticipants(LinkedHashMap<User, Boolean> participantList) {
        // The count is the map size, and the LinkedHashMap keeps participants in the order the
        // presenter inserted them.
        tv_event_participant_count.setText(String.format(Locale.getDefault(), getString(R.string.event_chat_profile_participants), participantList.size()));
        rv_event_participant.setMembers(participantList, false);
    }

    @Override
    public void openPersonalProfile(String personalProfileId) {
        FragmentNavigator.push(getMainActivity().getRootFragment(), PersonalProfileFragment.newInstance(personalProfileId));
    }

    @Override
    public void startPrivateChat2(String userId) {
        // The chat title comes from presenter.getUserDisplayName for the same id.
        RongIM.getInstance().startPrivateChat(getBaseActivity(), userId, presenter.getUserDisplayName(userId));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Group info is not reloaded here, only event info, participants and contact status. The
        // reload is skipped when groupId is unset or the group is recorded as removed in the local
        // conversation store.
        if(!hidden){
            if(!TextUtils.isEmpty(groupId) && !ConversationDao.isGroupRemoved(AppContext.getContext(), groupId)){
                presenter.loadEventInfo(groupId);
                presenter.loadParticipants(groupId);
                presenter.loadContactStatus(groupId);
            }
        }
    }

    @Override
    public void showRemoveParticipantDialog(String name, String userId, boolean canDeleteFromEvent2) {
        // The dialog text is the confirm-remove string with the participant's name filled in.
        String content = String.format(Locale.getDefault(), getResources().getString(R.string.dialog_confirm_remove_from_group_content), name);

        DialogInterface.OnClickListener positive = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The captured userId and flag reach the presenter only when the positive button
                // is pressed.
                EventProfileFragment.this.presenter.removeParticipant(userId, canDeleteFromEvent2);
            }
        };

        getBaseActivity().showConfirmDialog(content, positive);
    }

    @Override
    public void setContactAvatar(String avatarUrl) {
        view_contact_info.setAvatar(avatarUrl);
    }

    @Override
    public void setContactStatus(String status) {
        view_contact_info.setStatus(status);
    }

    @Override
    public void setContactRemark(String remark) {
        view_contact_info.setRemark(remark);
    }

    @Override
    public void closePage() {
        FragmentNavigator.pop(getMainActivity().getRootFragment());
    }

    @Override
    public void openSendFriendRequest(ArrayList<ContactInvite> friendRequestUserList) {
        // Passing false marks the list as not coming from mobile contacts, and
        // SendFriendRequestFragment hands that flag on to its presenter.
        FragmentNavigator.push(getMainActivity().getRootFragment(), SendFriendRequestFragment.newInstance(friendRequestUserList, false));
    }

    @OnClick({R.id.view_event_info, R.id.tv_view_in_calendar, R.id.tv_add_event_participant})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_event_info:
                // The tap does nothing until showContactInfo has stored a type.
                if(TextUtils.isEmpty(conversationType))
                    break;
                // Type 1 opens EventDetailFragment; any other non-empty type opens
                // ActivityDetailFragment. Both receive the stored eventId.
                if(conversationType.equals("1")) {
                    FragmentNavigator.push(getMainActivity().getRootFragment(), EventDetailFragment.newInstance(eventId, conversationType));
                }else{
                    FragmentNavigator.push(getMainActivity().getRootFragment(), ActivityDetailFragment.newInstance2(eventId, conversationType));
                }
                break;
            case R.id.tv_view_in_calendar:
                // eventInfo is set only by showEventInfo, so this tap is ignored until that
                // callback has run.
                if(eventInfo == null)
                    break;
                // Switches the main activity's tab, then posts the event's start time in an
                // EventCalendarEvent.
                getMainActivity().switchTab(1);

                EventBus.getDefault().post(new EventCalendarEvent(eventInfo.getStartTime()));
                break;
            case R.id.tv_add_event_participant:
                // Both ids are required. The add page also gets the presenter's current
                // participants and isOwner.
                if(!TextUtils.isEmpty(conversationType) && !TextUtils.isEmpty(eventId))
                    FragmentNavigator.push(getMainActivity().getRootFragment(), AddEventParticipantFragment.newInstance(groupId, presenter.getCurrentParticipants(), conversationType, eventId, conversationTitle, isOwner));
                break;
        }
    }

    private void setupTopBar() {
        // The participant list is configured here, before the top-bar listener, so both are ready
        // when onCreateView returns.
        setupParticipantList();

        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int actionId, View view) {
                // Every top-bar action opens the overflow menu, because actionId is never checked.
                showOverflowMenu(view);
            }
        });
    }

    private void setupParticipantList() {
        LinearLayoutManager linearLayoutManager = RecyclerViewUtil.createLinearLayoutManager(getBaseActivity());
        rv_event_participant.setDisableStickyIndex(true);
        rv_event_participant.setLayoutManager(linearLayoutManager);
        // The position indexes presenter.getParticipantList(), so the list view and the presenter
        // must keep their participants in the same order.
        rv_event_participant.setLongClickListener(new ItemLongClickListener() {
            @Override
            public void onItemLongClick(int position) {
                // The current user cannot act on their own entry
                if(!((EventParticipant) presenter.getParticipantList().get(position)).getUser().getUserId().equals(SessionManager.getInstance().getUserId()))
                    presenter.onParticipantLongClick(position);
            }
        });

        RecyclerViewUtil.addDivider(rv_event_participant.getRecyclerView(), linearLayoutManager);
    }

    private void showOverflowMenu(View view) {
        PopupMenu popup = new PopupMenu(getBaseActivity(), view);
        popup.setGravity(Gravity.END);
        popup.getMenuInflater().inflate(R.menu.event_profile_menu, popup.getMenu());

        // Only events that have not started yet can be edited
        boolean canEdit = false;
        // Example: an event that starts tomorrow has a start time in millis later than now, so
        // canEdit becomes true; one that started an hour ago leaves it false. If eventInfo is not
        // loaded yet, the edit item stays hidden.
        if(eventInfo != null) {
            Date eventStartingDate = DateUtil.parseDate(eventInfo.getStartTime());
            Calendar calEventStartingDate = Calendar.getInstance();
            calEventStartingDate.setTime(eventStartingDate);

            Calendar calCurrentDate = Calendar.getInstance();

            if (calCurrentDate.getTimeInMillis() < calEventStartingDate.getTimeInMillis()) {
                canEdit = true;
            }
        }

        if(!canEdit)
            popup.getMenu().findItem(R.id.item_edit_event).setVisible(false);

        // The listener returns false for both items, so the menu's default handling still runs
        // after each action.
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.item_delete_event:
                        showDeleteDialog();
                        break;
                    case R.id.item_edit_event:
                        // The edit page receives the current eventInfo, and setTargetFragment with
                        // code 20 sends its result to onActivityResult above.
                        Fragment editEventFragment = CreateEditNewEventFragment.newCalendarCreateFragment(false, null, eventInfo, null, null);
                        editEventFragment.setTargetFragment(EventProfileFragment.this, 20);
                        FragmentNavigator.push(getMainActivity().getRootFragment(), editEventFragment);
                        break;
                }
                return false;
            }
        });
    }

    private void showDeleteDialog() {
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
                presenter.deleteEvent(conversationType, eventId, groupId);
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

        // Styling is applied after show, because the dialog's buttons exist only once it is shown.
        DialogUtils.applyButtonStyle(dialog);
    }

}
