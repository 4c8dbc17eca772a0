/*
 * Lets the user pick chat contacts, and optionally mark admins, for an event. The picked contacts
 * are then sent to the presenter to invite into an existing event or to create a new event and
 * invite. Event data and chat context come from the fragment arguments in onActivityCreated, after
 * onCreateView has created the presenter and bound the views. The top bar's right text starts the
 * submit, the search view filters the contact list, and the horizontal list shows the current
 * selection. EventBus subscribers keep the contact view and the horizontal list in step as
 * contacts are added, removed or made admin. The presenter calls back through the View2 methods to
 * switch lists, open the resulting event or close.
 */
package com.evrarix.ui.main.features;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment2;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.Logger;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.ChatContact;
import com.evrarix.model.entity.EventInfo;
import com.evrarix.model.entity.User;
import com.evrarix.model.entity.detail.PublicEventDetail;
import com.evrarix.model.event.AddChatContactEvent;
import com.evrarix.model.event.AdminChangeEvent;
import com.evrarix.model.event.ContactRemovedEvent;
import com.evrarix.ui.main.MainActivity;
import com.evrarix.ui.main.features.activity.detail.ActivityDetailFragment;
import com.evrarix.ui.main.features.chat.create_new_event.EventAddParticipants.EventAddParticipantsContract;
import com.evrarix.ui.main.features.chat.create_new_event.EventAddParticipants.ParticipantsHelper;
import com.evrarix.ui.main.features.event.EventDetailFragment;
import com.evrarix.ui.main.features.event.calendarview_event.CalendarRefreshEvent;
import com.evrarix.ui.main.features.explore.details.ExploreDetailFragment;
import com.evrarix.view.CustomSearchView;
import com.evrarix.view.chat_contact.ChatContactView;
import com.evrarix.view.chat_contact.ChatContactViewTabListRecyclerViewAdapter;
import com.evrarix.view.chat_contact.HorizontalChatContactListView;
import com.evrarix.view.horizontal_participant_list.HorizontalParticipantListListener;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessEventInvitationFragment extends BaseFragment2 implements EventAddParticipantsContract.View2 {

    Unbinder unbinder;

    @BindView(R.id.view_topbar)
    public BusinessTopBarView view_topbar;
    @BindView(R.id.view_search)
    public CustomSearchView view_search;
    @BindView(R.id.view_horizontal_chat_contact_list)
    public HorizontalChatContactListView view_horizontal_chat_contact_list;
    @BindView(R.id.view_chat_contact)
    public ChatContactView view_chat_contact;
    @BindView(R.id.rv_chat_contact)
    public RecyclerView rv_chat_contact;

    /**
     * Created in onCreateView with this fragment as its view, so its results come back through the
     * View2 methods below.
     */
    public EventAddParticipantsContract.ParticipantsCallback presenter;
    /**
     * Built in setupViews; showContacts needs it, so it must exist before any search result
     * arrives.
     */
    public ChatContactViewTabListRecyclerViewAdapter adapter;

    /**
     * These event fields come straight from the arguments and are passed unchanged to
     * createEventAndInvite.
     */
    private String eventType;
    private String name;
    private String startDatetime;
    private String endDatetime;
    private String bannerImageUrl;
    private ArrayList<String> multimediaUrls;
    private String details;
    private String rsvpDatetime;
    private String startAlarmDatetime;
    private String rsvpAlarmDatetime;
    private String locationTitle;
    private String locationAddress;
    private String locationLat;
    private String locationLog;
    private EventInfo eventInfo;
    private PublicEventDetail publicEventDetail;
    /**
     * true sends the selection to inviteToEvent for eventInfo/publicEventDetail; false creates a
     * new event from the fields above and invites into it.
     */
    private boolean createEventInvitation;
    private String targetId;
    private Conversation.ConversationType conversationType;
    /**
     * Stays false unless the "contactViewShowAdminBtn" argument is true.
     */
    private boolean showAdminButton = false;
    private ArrayList<User> goingUserList;

    /**
     * Stores only "publicEventDetail" and "createEventInvitation". Every other key read in
     * onActivityCreated is absent from this Bundle, so it reads as null, or false for booleans.
     */
    public static Fragment newInstance(PublicEventDetail publicEventDetail, boolean createEventInvitation) {
        Fragment frag = new BusinessEventInvitationFragment();
        Bundle args = new Bundle();
        args.putParcelable("publicEventDetail", publicEventDetail);
        args.putBoolean("createEventInvitation", createEventInvitation);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_event_invitation, container, false);
        // The presenter is made before the views are bound; it is only used later, from listeners
        // set in setupViews.
        presenter = new ParticipantsHelper(this);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after onCreateView, so the bound views already exist when setupViews uses
        // them.
        eventType = getArguments().getString("event_type");
        name = getArguments().getString("name");
        startDatetime = getArguments().getString("start_datetime");
        endDatetime = getArguments().getString("end_datetime");
        bannerImageUrl = getArguments().getString("banner_image_url");
        multimediaUrls = getArguments().getStringArrayList("multimedia");
        details = getArguments().getString("details");
        rsvpDatetime = getArguments().getString("rsvp_datetime");
        startAlarmDatetime = getArguments().getString("start_alarm_datetime");
        rsvpAlarmDatetime = getArguments().getString("rsvp_alarm_datetime");
        locationTitle = getArguments().getString("location_title");
        locationAddress = getArguments().getString("location_address");
        locationLat = getArguments().getString("location_lat");
        locationLog = getArguments().getString("location_log");
        eventInfo = getArguments().getParcelable("eventInfo");
        publicEventDetail = getArguments().getParcelable("publicEventDetail");
        createEventInvitation = getArguments().getBoolean("createEventInvitation");
        targetId = getArguments().getString("targetId");
        // An absent key gives null here, and setupViews then skips the chat-target setup, which
        // needs both targetId and conversationType.
        conversationType = (Conversation.ConversationType) getArguments().getSerializable("conversationType");
        showAdminButton = getArguments().getBoolean("contactViewShowAdminBtn", false);
        goingUserList = (ArrayList<User>) getArguments().getSerializable("goingUserList");
        // Passed before setupViews, so the contact view already has the going list when the
        // listeners are installed.
        view_chat_contact.setGoingUserList(goingUserList);

        setupViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void openEventDetail(String eventId, String eventType) {
        MainActivity mainActivity = getMainActivity();
        if (mainActivity != null) {
            mainActivity.hideKeyboard();
            // Posted before leaving, so the calendar refresh is requested whether or not a detail
            // screen follows.
            EventBus.getDefault().post(new CalendarRefreshEvent(null, false, 2));
            FragmentNavigator.goBack(mainActivity.getCurrentFragment());
            if (eventInfo == null && !TextUtils.isEmpty(eventType) && !TextUtils.isEmpty(eventId)) {
                if (eventType.equals("1")) {
                    FragmentNavigator.open(mainActivity.getCurrentFragment(), EventDetailFragment.newPopupInstance(eventId, eventType));
                } else if (eventType.equals("2")) {
                    FragmentNavigator.open(mainActivity.getCurrentFragment(), ActivityDetailFragment.newPopupInstance2(eventId, eventType));
                } else if (eventType.equals("3")) {
                    FragmentNavigator.open(mainActivity.getCurrentFragment(), ExploreDetailFragment.newPopupInstance(eventId, eventType));
                }
            }
        }
    }

    @Override
    public void closeInvitation() {
        // Posts the same calendar refresh as openEventDetail before going back.
        EventBus.getDefault().post(new CalendarRefreshEvent(null, false, 2));
        getBaseActivity().onBackPressed();
    }

    @Override
    public void showChatContactView() {
        view_chat_contact.setVisibility(View.VISIBLE);
        rv_chat_contact.setVisibility(View.GONE);
    }

    @Override
    public void showContacts(ArrayList<ChatContact> contacts) {
        view_chat_contact.setVisibility(View.GONE);
        rv_chat_contact.setVisibility(View.VISIBLE);
        // Admins and selection are copied from the horizontal list before updating, so result rows
        // show the current checked and admin state.
        adapter.setAdmins(view_horizontal_chat_contact_list.getAdminList());
        adapter.setSelectedContacts(view_horizontal_chat_contact_list.getSelectedList());
        adapter.updateContacts(adapter.getContacts(), contacts);
    }

    public void setupViews() {
        // In invite mode, the right text starts disabled and labelled invite. updateRightButton
        // enables it once a contact is selected.
        if (createEventInvitation) {
            view_topbar.disableRightText();
            view_topbar.setRightText(getString(R.string.add_group_participant_invite));
        }
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int type, View view) {
                // Disabled on every tap before submitting; updateRightButton is the only path in
                // this class that turns it back on.
                view_topbar.disableRightText();

                if (multimediaUrls != null) {
                    Logger.log(multimediaUrls);
                }

                if (createEventInvitation) {
                    presenter.inviteToEvent(view_horizontal_chat_contact_list.getSelectedList(),
                            view_horizontal_chat_contact_list.getAdminList(),
                            eventInfo,
                            publicEventDetail
                    );
                } else {
                    presenter.createEventAndInvite(view_horizontal_chat_contact_list.getSelectedList(),
                            view_horizontal_chat_contact_list.getAdminList(),
                            eventType,
                            name,
                            startDatetime,
                            endDatetime,
                            bannerImageUrl,
                            multimediaUrls,
                            details,
                            rsvpDatetime,
                            startAlarmDatetime,
                            rsvpAlarmDatetime,
                            locationTitle,
                            locationAddress,
                            locationLat,
                            locationLog,
                            null,
                            null
                    );
                }
            }
        });
        view_search.setListener(new CustomSearchView.SearchTextListener() {
            @Override
            public void onSearchTextChanged(String searchTerm) {
                Logger.log("mPresenter : " + presenter);
                Logger.log("view_chat_contact : " + view_chat_contact);
                // The search always runs over every contact held by view_chat_contact, not over
                // earlier results.
                presenter.searchContacts(view_chat_contact.getAllChatContact(), searchTerm);
            }
        });

        adapter = new ChatContactViewTabListRecyclerViewAdapter(getBaseActivity());
        adapter.setIndexMode(false);
        adapter.setShowAdmin(showAdminButton);
        LinearLayoutManager manager = RecyclerViewUtil.createLinearLayoutManager(getBaseActivity());
        rv_chat_contact.setAdapter(adapter);
        rv_chat_contact.setLayoutManager(manager);
        // Hidden at first, so the full contact view shows until search results arrive.
        rv_chat_contact.setVisibility(View.GONE);
        view_horizontal_chat_contact_list.setListener(new HorizontalParticipantListListener() {
            @Override
            public void onItemClick(int position) {
                // Each tap on the horizontal list redraws it and then re-evaluates the right text,
                // which depends on whether anything is still selected.
                view_horizontal_chat_contact_list.refresh();
                updateRightButton();
            }
        });
        // The chat target goes to all three views only when both values are present; if either is
        // null, none of them gets it.
        if (targetId != null && conversationType != null) {
            view_horizontal_chat_contact_list.setTargetId(targetId);
            view_horizontal_chat_contact_list.setConversationType(conversationType);
            view_chat_contact.setTargetId(targetId);
            view_chat_contact.setConversationType(conversationType);
            adapter.setTargetId(targetId);
            adapter.setConversationType(conversationType);
        }
        view_chat_contact.setShowAdminButton(showAdminButton);
    }

    /**
     * Invite mode: enabled only while at least one contact is selected. Create mode: always
     * enabled, with the label switched between invite and skip. For example, with no selection it
     * shows skip, and the tap still calls createEventAndInvite with an empty selection.
     */
    private void updateRightButton() {
        if (createEventInvitation) {
            if (view_horizontal_chat_contact_list.hasSelectedContacts()) {
                view_topbar.enableRightText();
            } else {
                view_topbar.disableRightText();
            }
        } else {
            view_topbar.enableRightText();
            view_topbar.setRightText(getString((view_horizontal_chat_contact_list.hasSelectedContacts()) ? R.string.event_invitation_invite : R.string.add_group_participant_skip));
        }
    }

    /**
     * Handlers run on the main thread because they touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddChatContactReceiverEvent(AddChatContactEvent event) {
        // Both views are updated so the checkbox state and the horizontal selection agree.
        view_chat_contact.setContactChecked(event.getContact(), true);
        view_horizontal_chat_contact_list.addContact(event.getContact());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveChatContactReceiverEvent(ContactRemovedEvent event) {
        // The admin role is always removed. The contact stays in the horizontal list only when the
        // event is admin-only, so a demoted contact remains selected.
        view_chat_contact.setContactChecked(event.getContact(), false);
        view_chat_contact.removeSelectedContact(event.getContact());
        view_horizontal_chat_contact_list.removeAdmin(event.getContact());

        if (!event.isAdminOnly()) {
            view_horizontal_chat_contact_list.removeContact(event.getContact());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatContactChangeAdminEvent(AdminChangeEvent event) {
        // Only the admin set changes here; the selection itself is left alone.
        if (event.isAdmin()) {
            view_horizontal_chat_contact_list.addAdmin(event.getContact());
        } else {
            view_horizontal_chat_contact_list.removeAdmin(event.getContact());
        }
    }

}
