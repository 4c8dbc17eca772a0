/*
 * Lets the user pick contacts as event participants and admins, then hands the picks to a
 * presenter to submit. Each of the three factories fills a different set of argument keys: full
 * draft event fields with a chat target, an existing EventInfo with its going users, or a public
 * event detail. onActivityCreated copies every key into fields, and any key a factory left out
 * reads as null or false. setupViews then wires the top bar, search box, result adapter and
 * horizontal selection list. Bus events keep the contact view and horizontal list in step, and a
 * top bar click sends the horizontal list's selected and admin lists to the presenter.
 */
package com.ixrivel.ui.main.features.chat.create_new_event.EventAddParticipants;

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

import com.ixrivel.R;
import com.ixrivel.base.BaseMvpFragment;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.ChatContact;
import com.ixrivel.model.api.EventInfo;
import com.ixrivel.model.api.User;
import com.ixrivel.model.api.ListEventsDetailsResponse;
import com.ixrivel.model.event.AddChatContactReceiverEvent;
import com.ixrivel.model.event.ChatContactChangeAdminEvent;
import com.ixrivel.model.event.RemoveChatContactReceiverEvent;
import com.ixrivel.ui.main.MainActivity;
import com.ixrivel.ui.main.features.activity.detail.ActivityDetailFragment;
import com.ixrivel.ui.main.features.event.EventDetailFragment;
import com.ixrivel.ui.main.features.event.calendarview_event.CalendarEventMessage;
import com.ixrivel.ui.main.features.explore.details.ExploreDetailFragment;
import com.ixrivel.view.CustomSearchView;
import com.ixrivel.view.chat_contact.ChatContactView;
import com.ixrivel.view.chat_contact.ChatContactViewTabListRecyclerViewAdapter;
import com.ixrivel.view.chat_contact.HorizontalChatContactList;
import com.ixrivel.view.horizontal_participant_list.ParticipantListListener;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventAddParticipantsFragment
    extends BaseMvpFragment
    implements EventAddParticipantsContract.ParticipantsView {
  @BindView(R.id.view_topbar) public BusinessTopBarView view_topbar;
  @BindView(R.id.view_search) public CustomSearchView view_search;
  @BindView(R.id.view_horizontal_chat_contact_list) public HorizontalChatContactList view_horizontal_chat_contact_list;
  @BindView(R.id.view_chat_contact) public ChatContactView view_chat_contact;
  @BindView(R.id.rv_chat_contact) public RecyclerView rv_chat_contact;

  /**
   * Set in onCreateView and used in onDestroyView to clear the bound view fields.
   */
  Unbinder unbinder;

  public EventAddParticipantsContract.ParticipantsPresenter presenter;

  public ChatContactViewTabListRecyclerViewAdapter adapter;

  /**
   * Read from the "contactViewShowAdminBtn" argument; it stays false when the public-event factory
   * is used, because that factory never sets the key.
   */
  private boolean showAdminButton = false;

  private String eventType;
  private String name;
  private String startDatetime;
  private String endDatetime;
  private String bannerImageUrl;
  private String details;
  private String rsvpDatetime;
  private String startAlarmDatetime;
  private String rsvpAlarmDatetime;
  private String locationTitle;
  private String locationAddress;
  private String locationLat;
  private String locationLog;

  private ArrayList<String> multimedia;

  private EventInfo eventInfo;
  private ListEventsDetailsResponse publicEventDetail;
  private ArrayList<User> goingUserList;

  private boolean createEventInvitation;

  private String targetId;
  private Conversation.ConversationType conversationType;

  /**
   * Builds the creation flow from a chat: createEventInvitation is not put, so it reads as false
   * and the top bar submits the draft fields. The admin button is always shown on this path.
   */
  public static Fragment newInstance(String eventType,
                                     String name,
                                     String startDatetime,
                                     String endDatetime,
                                     String bannerImageUrl,
                                     ArrayList<String> multimedia,
                                     String details,
                                     String rsvpDatetime,
                                     String startAlarmDatetime,
                                     String rsvpAlarmDatetime,
                                     String locationTitle,
                                     String locationAddress,
                                     String locationLat,
                                     String locationLog,
                                     String targetId,
                                     Conversation.ConversationType conversationType) {
    Fragment fragment = new EventAddParticipantsFragment();
    Bundle args = new Bundle();
    args.putString("event_type", eventType);
    args.putString("name", name);
    args.putString("start_datetime", startDatetime);
    args.putString("end_datetime", endDatetime);
    args.putString("banner_image_url", bannerImageUrl);
    args.putStringArrayList("multimedia", multimedia);
    args.putString("details", details);
    args.putString("rsvp_datetime", rsvpDatetime);
    args.putString("start_alarm_datetime", startAlarmDatetime);
    args.putString("rsvp_alarm_datetime", rsvpAlarmDatetime);
    args.putString("location_title", locationTitle);
    args.putString("location_address", locationAddress);
    args.putString("location_lat", locationLat);
    args.putString("location_log", locationLog);
    args.putString("targetId", targetId);
    args.putSerializable("conversationType", conversationType);
    args.putBoolean("contactViewShowAdminBtn", true);

    fragment.setArguments(args);

    return fragment;
  }

  public static Fragment newInstance(EventInfo eventInfo, boolean createEventInvitation, ArrayList<User> goingUserList) {
    Fragment fragment = new EventAddParticipantsFragment();
    Bundle args = new Bundle();
    args.putParcelable("eventInfo", eventInfo);
    args.putBoolean("createEventInvitation", createEventInvitation);
    // Admin controls are shown only when the event's role is 1.
    args.putBoolean("contactViewShowAdminBtn", eventInfo.getRole() == 1);

    args.putSerializable("goingUserList", goingUserList);

    fragment.setArguments(args);

    return fragment;
  }

  /**
   * Sets neither the admin flag nor the going user list, so both read back as their defaults
   * (false and null).
   */
  public static Fragment newInstance(ListEventsDetailsResponse publicEventDetail, boolean createEventInvitation) {
    Fragment fragment = new EventAddParticipantsFragment();
    Bundle args = new Bundle();
    args.putParcelable("publicEventDetail", publicEventDetail);
    args.putBoolean("createEventInvitation", createEventInvitation);
    fragment.setArguments(args);

    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.frag_event_add_participants, container, false);

    // The presenter is made before binding and is passed this fragment as its view.
    presenter = new ParticipantsPresenterImpl(this);

    unbinder = ButterKnife.bind(this, v);

    return v;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Keys a factory did not put come back null, so after the EventInfo or public-event factory
    // all draft fields stay null.
    eventType = getArguments().getString("event_type");
    name = getArguments().getString("name");
    startDatetime = getArguments().getString("start_datetime");
    endDatetime = getArguments().getString("end_datetime");
    bannerImageUrl = getArguments().getString("banner_image_url");
    multimedia = getArguments().getStringArrayList("multimedia");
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
    conversationType = (Conversation.ConversationType) getArguments().getSerializable("conversationType");

    showAdminButton = getArguments().getBoolean("contactViewShowAdminBtn", false);

    // Handed to the contact view before setupViews runs; it is null unless the EventInfo factory
    // built this fragment.
    goingUserList = (ArrayList<User>) getArguments().getSerializable("goingUserList");
    view_chat_contact.setGoingUserList(goingUserList);

    setupViews();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Guards against onCreateView never having bound this fragment.
    if (unbinder != null ) {
      unbinder.unbind();
    }
  }

  @Override
  public void navigateToDetail(String eventActivityId, String type) {
    MainActivity activity = (MainActivity) getMainActivity();
    if (activity != null) {
      activity.onEventSubmitted();

      // closePage posts this same message, so subscribers get it whichever way the page is left.
      EventBus.getDefault().post(new CalendarEventMessage(null,false, 2));

      FragmentNavigator.clearBackStack(activity.getMainFragmentManager());
      if (eventInfo == null && !TextUtils.isEmpty(type) && !TextUtils.isEmpty(eventActivityId)) {
        if (type.equals("1")) {
          FragmentNavigator.addFragment(activity.getMainFragmentManager(), EventDetailFragment.newAfterCreateInstance(eventActivityId, type));
        } else if (type.equals("2")) {
          FragmentNavigator.addFragment(activity.getMainFragmentManager(), ActivityDetailFragment.newPopupInstance(eventActivityId, type));
        } else if (type.equals("3")){
          FragmentNavigator.addFragment(activity.getMainFragmentManager(), ExploreDetailFragment.newPopupInstance(eventActivityId, type));
        }
      }
    }
  }

  @Override
  public void closePage() {

    EventBus.getDefault().post(new CalendarEventMessage(null,false, 2));

    getHostActivity().onBackPressed();
  }

  @Override
  public void showChatContactView() {
    view_chat_contact.setVisibility(View.VISIBLE);
    rv_chat_contact.setVisibility(View.GONE);
  }

  /**
   * The current admins and selections are pushed to the adapter before its rows are set, so search
   * results show the same checked and admin states as the horizontal list.
   */
  @Override
  public void showSearchResults(ArrayList<ChatContact> searchResults) {
    view_chat_contact.setVisibility(View.GONE);
    rv_chat_contact.setVisibility(View.VISIBLE);

    adapter.setAdmins(view_horizontal_chat_contact_list.getAdminList());
    adapter.setSelectedContacts(view_horizontal_chat_contact_list.getSelectedList());
    adapter.setContactsWithDescriptions(adapter.getContacts(), searchResults);
  }

  public void setupViews() {
    // In invitation mode the right button starts disabled and only updateRightText enables it,
    // once a contact is selected. Creation mode instead keeps it enabled and lets it read as skip.
    if (createEventInvitation) {
      view_topbar.disableRightButton();
      view_topbar.setRightText(getString(R.string.add_group_participant_invite));
    }

    view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
      @Override
      public void onTopBarClick(int index, View view) {
        // Disabled first so further taps are ignored until updateRightText enables it again.
        view_topbar.disableRightButton();

        if (multimedia != null) {
          LogUtil.log(multimedia);
        }

        if (createEventInvitation) {
          presenter.submitParticipants(view_horizontal_chat_contact_list.getSelectedList(),
                                       view_horizontal_chat_contact_list.getAdminList(),
                                       eventInfo,
                                       publicEventDetail);
        } else {
          // The last two arguments are passed as null on this creation path.
          presenter.submitParticipants(view_horizontal_chat_contact_list.getSelectedList(),
                                       view_horizontal_chat_contact_list.getAdminList(),
                                       eventType,
                                       name,
                                       startDatetime,
                                       endDatetime,
                                       bannerImageUrl,
                                       multimedia,
                                       details,
                                       rsvpDatetime,
                                       startAlarmDatetime,
                                       rsvpAlarmDatetime,
                                       locationTitle,
                                       locationAddress,
                                       locationLat,
                                       locationLog,
                                       null,
                                       null);
        }
      }
    });

    view_search.setListener(new CustomSearchView.TextChangeListener() {
      @Override
      public void onSearchTextChanged(String text) {
        LogUtil.log("mPresenter : " + presenter);
        LogUtil.log("view_chat_contact : " + view_chat_contact);
        // The search runs over every contact the contact view holds, not over the current
        // selection.
        presenter.searchContacts(view_chat_contact.getAllChatContact(), text);
      }
    });

    // The search results list starts hidden; showSearchResults and showChatContactView swap it
    // with the contact view.
    adapter = new ChatContactViewTabListRecyclerViewAdapter(getHostActivity());
    adapter.setPlainList(false);
    adapter.setShowAdmin(showAdminButton);
    LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getHostActivity());

    rv_chat_contact.setAdapter(adapter);
    rv_chat_contact.setLayoutManager(layoutManager);
    rv_chat_contact.setVisibility(View.GONE);

    view_horizontal_chat_contact_list.setListener(new ParticipantListListener() {
      @Override
      public void onItemCountChanged(int size) {
        // Each change in the selection count refreshes the strip and re-evaluates the top bar
        // button.
        view_horizontal_chat_contact_list.refresh();
        updateRightText();
      }
    });

    // Only the chat factory supplies these; both must be non-null before the horizontal list,
    // contact view and adapter learn the conversation.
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
   * Invitation mode only toggles whether the button works. Creation mode keeps it usable and
   * changes its label to invite when something is selected, or to skip when nothing is.
   */
  private void updateRightText() {
    if (createEventInvitation) {
      if (view_horizontal_chat_contact_list.hasSelectedContacts()) {
        view_topbar.enableRightButton();
      } else {
        view_topbar.disableRightButton();
      }
    } else {
      view_topbar.setRightText(getString(view_horizontal_chat_contact_list.hasSelectedContacts() ? R.string.event_invitation_invite : R.string.add_group_participant_skip));
    }
  }

  /**
   * Runs on the main thread because it changes views. The receiver is flagged in the contact view
   * and put on the horizontal list.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAddChatContactReceiverEvent(AddChatContactReceiverEvent event) {
    view_chat_contact.updateContactWithFlag(event.getReceiver(), true);
    view_horizontal_chat_contact_list.addContact(event.getReceiver());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRemoveChatContactReceiverEvent(RemoveChatContactReceiverEvent event) {
    // The contact is unflagged in the contact view before its row is updated.
    view_chat_contact.updateContactWithFlag(event.getReceiver(), false);
    view_chat_contact.updateContact(event.getReceiver());

    // Admin rights are dropped on every removal, so a deselected contact cannot stay in the admin
    // list that is submitted.
    view_horizontal_chat_contact_list.removeAdmin(event.getReceiver());

    // When the event came from the horizontal list, the contact has already left it.
    if (!event.isFromHorizontalList()) {
      view_horizontal_chat_contact_list.removeContact(event.getReceiver());
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onChatContactChangeAdminEvent(ChatContactChangeAdminEvent event) {
    if (event.isAdmin()) {
      view_horizontal_chat_contact_list.removeAdmin(event.getChatContact());
    } else {
      view_horizontal_chat_contact_list.addAdmin(event.getChatContact());
    }
  }
}
