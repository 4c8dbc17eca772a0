/*
 * Builds the form that creates or edits one to-do item: a name, a date and time, an optional
 * alarm, free text and a set of assignee user ids. onCreateView reads the launch arguments, binds
 * the views, fills defaults and then prefills from an existing item when one was passed. Date,
 * alarm and assignee pickers are opened as target fragments, and their answers come back through
 * onActivityResult, keyed by request code. Each change reruns updateSubmitState, which tells an
 * optional callback and a 3002 target fragment whether the name, date and at least one assignee
 * are present. Saving goes through the presenter, and the outcome comes back through
 * submitToDoItem.
 */
package com.evrarix.ui.main.features.event.todo_list.create_edit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.AppContext;
import com.evrarix.base.BaseFragment2;
import com.evrarix.db.ConversationDao;
import com.evrarix.db.UserEntity;
import com.evrarix.helper.SessionManager;
import com.evrarix.helper.util.DateUtil;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.ChatContact;
import com.evrarix.model.entity.GroupMember;
import com.evrarix.model.entity.GuestStatusItem;
import com.evrarix.model.entity.ToDoItem;
import com.evrarix.model.entity.User;
import com.evrarix.model.event.RemoveUserEvent;
import com.evrarix.ui.main.features.chat.chatroom.to_do_list.create.CreateToDoListListener;
import com.evrarix.ui.main.features.chat.create_new_event.select_alarm.SelectAlarmFragment;
import com.evrarix.ui.main.features.event.ToDoListSaveEvent;
import com.evrarix.ui.main.features.event.assign_to.ToDoListAssignToFragment;
import com.evrarix.ui.main.features.event.assign_to.group.ToDoListAssignToGroupFragment;
import com.evrarix.ui.main.features.event.calendarview_event.CalendarRefreshEvent;
import com.evrarix.ui.main.features.event.calendarview_event.SelectDateTimesFragment;
import com.evrarix.view.InputNameView;
import com.evrarix.view.RightArrowTextView;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.horizontal_participant_list.HorizontalParticipantList;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter built in onCreateView gets this fragment as its view, and submitToDoItem is the
 * view method that reports a finished save.
 */
public class CreateEditToDoListFragment extends BaseFragment2 implements BusinessRegisterView {

    /**
     * Argument keys that newInstance writes and onCreateView reads back, so both sides must use
     * these same constants.
     */
    private static final String TAG_B_TARGET_ID = "targetId";
    private static final String TAG_B_CONVERSATION_TYPE = "conversationType";
    private static final String TAG_B_LAYOUT_MODE = "layoutMode";
    private static final String TAG_TO_DO_ITEM = "toDoItem";

    @BindView(R.id.view_todo_list_name)
    InputNameView view_todo_list_name;
    @BindView(R.id.ll_assign_to_friend)
    LinearLayout ll_assign_to_friend;
    @BindView(R.id.tv_assign_to_friend)
    CustomTextView tv_assign_to_friend;
    @BindView(R.id.iv_assign_to_friend_selector)
    ImageView iv_assign_to_friend_selector;
    @BindView(R.id.tv_assign_to)
    RightArrowTextView tv_assign_to;
    @BindView(R.id.view_receiver_list)
    HorizontalParticipantList view_receiver_list;
    @BindView(R.id.ll_assign_to_myself)
    LinearLayout ll_assign_to_myself;
    @BindView(R.id.iv_assign_to_myself_selector)
    ImageView iv_assign_to_myself_selector;
    @BindView(R.id.tv_date_time)
    RightArrowTextView tv_date_time;
    @BindView(R.id.tv_set_alarm)
    RightArrowTextView tv_set_alarm;
    @BindView(R.id.et_content)
    EditText et_content;

    private String targetId;
    private ConversationType conversationType;
    /**
     * Assignee ids sent with both create and update. It may hold the current user and the chat
     * target, and while it is empty submission stays off.
     */
    private ArrayList<String> selectedUserIds = new ArrayList<>();
    /**
     * Date in API format as sent to the presenter. setDefaultDateTime sets it first, and an edited
     * item or the date picker replace it later.
     */
    private String dateTime;
    private boolean allDay;
    /**
     * Index into R.array.alarm_list. Position 0 means no alarm, which is why the date branch of
     * onActivityResult recomputes alarmTime only when this is above 0.
     */
    private int alarmPosition;
    /**
     * Stays null until an alarm is picked or loaded from an edited item, and is passed to the
     * presenter unchanged.
     */
    private String alarmTime;
    /**
     * Chooses the assignee UI: 1 targets a private-chat friend, 2 opens the group picker for
     * targetId and 3 opens the general picker. It defaults to 0 when the argument is missing.
     */
    private int layoutMode;
    private ToDoItem toDoItem;
    private BusinessRegisterPresenter presenter;
    Unbinder unbinder;
    /**
     * Optional. When it is set, it receives input-state changes and submit results, and
     * submitToDoItem no longer navigates back.
     */
    private CreateToDoListListener callback;

    public CreateEditToDoListFragment() {
    }

    public static CreateEditToDoListFragment newInstance(String targetId,
                                                         ConversationType conversationType,
                                                         int layoutMode,
                                                         ToDoItem toDoItem) {
        CreateEditToDoListFragment fragment = new CreateEditToDoListFragment();
        Bundle args = new Bundle();
        args.putString(TAG_B_TARGET_ID, targetId);
        args.putSerializable(TAG_B_CONVERSATION_TYPE, conversationType);
        args.putInt(TAG_B_LAYOUT_MODE, layoutMode);
        args.putParcelable(TAG_TO_DO_ITEM, toDoItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_create_edit_to_do_list, container, false);
        presenter = new BusinessRegisterPresenterImpl(this);
        unbinder = ButterKnife.bind(this, view);

        targetId = getArguments().getString(TAG_B_TARGET_ID);
        conversationType = (ConversationType) getArguments().getSerializable(TAG_B_CONVERSATION_TYPE);
        layoutMode = getArguments().getInt(TAG_B_LAYOUT_MODE, 0);
        toDoItem = (ToDoItem) getArguments().getParcelable(TAG_TO_DO_ITEM);

        setupViews();

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Date picker result (request 5001). The display string is shown as it is and converted by
        // formatTime for the API, and a chosen alarm is moved to match the new date.
        if (requestCode == 5001 && resultCode == 5100) {
            String selectedDateTime = data.getBundleExtra("bundle").getString("dateTime");
            allDay = data.getBundleExtra("bundle").getBoolean("IsAllDay");

            tv_date_time.setValue(selectedDateTime);
            dateTime = formatTime(selectedDateTime);
            if (alarmPosition > 0) {
                alarmTime = DateUtil.getAlarmTime(dateTime, alarmPosition, true);
            }

            updateSubmitState();
        }

        // Alarm picker result (request 5002), carrying both the list index and its label.
        if (requestCode == 5002 && resultCode == 5200) {
            Bundle b = data.getBundleExtra("bundle");
            alarmPosition = b.getInt("Selected_Position");
            tv_set_alarm.setValue(b.getString("Selected_Position_String"));
            // alarmTime is derived from the dateTime current at the moment the alarm is picked.
            // The 5001 branch above recomputes it when the date changes.
            alarmTime = DateUtil.getAlarmTime(dateTime, alarmPosition, true);

            updateSubmitState();
        }

        // Assignee picker result (request 4001), where the result code selects the payload: 4003
        // is a member list for the current group, 4004 a private contact, and 4005 a group contact
        // with its members. Any other result code only reruns updateSubmitState.
        if (requestCode == 4001) {
            if (resultCode == 4003) {
                ArrayList<GroupMember> selectedMembers = data.getParcelableArrayListExtra("group_chat_member_list");
                setGroupMembers(presenter.getUsersFromMembers(selectedMembers));
            } else if (resultCode == 4004) {
                ChatContact contact = data.getParcelableExtra("private_chat_contact");
                setPrivateContact(contact);
            } else if (resultCode == 4005) {
                ChatContact contact = data.getParcelableExtra("group_chat_contact");
                ArrayList<GroupMember> members = data.getParcelableArrayListExtra("group_chat_member_list");
                setGroupContact(contact, members);
            }
            updateSubmitState();
        }
    }

    /**
     * Receives the saved item or null. With a callback the host decides what happens next. Without
     * one, the calendar is refreshed through EventBus and the form pops itself, and nothing
     * happens if the activity is already gone.
     */
    @Override
    public void submitToDoItem(ToDoItem toDoItem) {
        if (callback != null) {
            if (toDoItem != null) {
                callback.onToDoItemSubmitted(toDoItem);
            } else {
                callback.onSubmitted();
            }
        } else if (getBaseActivity() != null) {
            getBaseActivity().hideKeyboard();
            EventBus.getDefault().post(new CalendarRefreshEvent(null, false, 2));

            FragmentNavigator.goBack(getBaseActivity().getNavigationManager());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which are null from here on; calling unbind a second time
        // throws.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_assign_to_friend_selector, R.id.tv_assign_to, R.id.iv_assign_to_myself_selector,
            R.id.tv_date_time, R.id.tv_set_alarm})
    public void onViewClicked(View view) {
        // Read once for each click and used as the id behind the 'assign to myself' entry.
        final String CURRENT_USER_ID = SessionManager.getInstance().getUserId();
        switch (view.getId()) {
            case R.id.iv_assign_to_friend_selector:
                // Selecting the friend adds targetId and shows the myself option. Deselecting
                // removes targetId, hides the option and drops the current user too, so 'myself'
                // cannot stay on without the friend.
                iv_assign_to_friend_selector.setSelected(!iv_assign_to_friend_selector.isSelected());
                if (iv_assign_to_friend_selector.isSelected()) {
                    selectedUserIds.add(targetId);
                    ll_assign_to_myself.setVisibility(View.VISIBLE);
                } else {
                    selectedUserIds.remove(targetId);
                    ll_assign_to_myself.setVisibility(View.GONE);

                    if (iv_assign_to_myself_selector.isSelected()) {
                        iv_assign_to_myself_selector.setSelected(false);
                        selectedUserIds.remove(CURRENT_USER_ID);
                    }
                }

                updateSubmitState();
                break;
            case R.id.tv_assign_to:
                if (getBaseActivity() != null) {
                    getBaseActivity().hideKeyboard();
                }

                // Both pickers answer under request 4001; layout modes other than 2 and 3 open
                // nothing.
                if (layoutMode == 2) {
                    Fragment fragment = ToDoListAssignToGroupFragment.newInstanceWithGroup(targetId, selectedUserIds);
                    fragment.setTargetFragment(this, 4001);
                    FragmentNavigator.addFragment(getBaseActivity().getNavigationManager(), fragment);
                } else if (layoutMode == 3) {
                    Fragment fragment = ToDoListAssignToFragment.newInstance();
                    fragment.setTargetFragment(this, 4001);
                    FragmentNavigator.addFragment(getBaseActivity().getNavigationManager(), fragment);
                }
                break;
            case R.id.iv_assign_to_myself_selector:
                iv_assign_to_myself_selector.setSelected(!iv_assign_to_myself_selector.isSelected());
                if (iv_assign_to_myself_selector.isSelected()) {
                    // The contains check stops the current user from being listed twice, for
                    // example after the prefill has already added them.
                    if (!selectedUserIds.contains(CURRENT_USER_ID)) {
                        selectedUserIds.add(CURRENT_USER_ID);
                    }
                } else {
                    selectedUserIds.remove(CURRENT_USER_ID);
                }

                updateSubmitState();
                break;
            case R.id.tv_date_time:
                if (getBaseActivity() != null) {
                    getBaseActivity().hideKeyboard();
                }

                // The picker is seeded with the current dateTime and allDay, so reopening it shows
                // the last choice.
                Fragment fragment = SelectDateTimesFragment.newInstance(
                        getResources().getString(R.string.create_edit_to_do_list_date_time),
                        dateTime,
                        allDay,
                        false);
                fragment.setTargetFragment(this, 5001);
                FragmentNavigator.addFragment(getBaseActivity().getNavigationManager(), fragment);
                break;
            case R.id.tv_set_alarm:
                if (getBaseActivity() != null) {
                    getBaseActivity().hideKeyboard();
                }

                // The picker opens on the current alarmPosition, and its answer returns under
                // request 5002.
                fragment = SelectAlarmFragment.newRsvpInstance(
                        getResources().getString(R.string.create_edit_to_do_list_alarm),
                        alarmPosition,
                        true);
                fragment.setTargetFragment(this, 5002);
                FragmentNavigator.addFragment(getBaseActivity().getNavigationManager(), fragment);
                break;
        }
    }

    /**
     * Only non-edit saves are handled here, on the posting thread, and only in the create page's
     * to-do tab (request 3002), not in a form that a chat or edit screen hosts. Edits go through
     * updateToDoItem.
     */
    @Subscribe()
    public void onMessageEvent(ToDoListSaveEvent event) {
        Logger.log("Got EventBus");
        if (!event.isEdit && getTargetRequestCode() == 3002) {
            createToDoItem();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveUserEvent(RemoveUserEvent event) {
        // Example: with [me, u1] selected and u1 removed, only me is left, so the participant list
        // and myself row are hidden, me is dropped if the myself selector was on, and submission
        // turns off.
        selectedUserIds.remove(event.getUser().getUserId());

        tv_assign_to.setTitle(String.format(Locale.getDefault(),
                getHostContext().getString(R.string.create_edit_to_do_list_assign_to_group),
                String.valueOf(view_receiver_list.getItemCount())));

        if (selectedUserIds.size() <= 0 ||
                (selectedUserIds.size() == 1 && selectedUserIds.get(0).equals(SessionManager.getInstance().getUserId()))) {
            view_receiver_list.setVisibility(View.GONE);
            if (iv_assign_to_myself_selector.isSelected()) {
                selectedUserIds.remove(SessionManager.getInstance().getUserId());
            }
            ll_assign_to_myself.setVisibility(View.GONE);
        }

        updateSubmitState();
    }

    private void setupViews() {
        // Order matters. The default date is set before fillFromToDoItem so that an edited item's
        // date overrides it, and the content watcher is added first so the et_content.setText in
        // the prefill reruns updateSubmitState.
        setupNameListener();
        setDefaultDateTime();

        // layout mode 1: private chat
        if (layoutMode == 1) {
            loadPrivateChatTarget();
        }

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        fillFromToDoItem();
    }

    private void setupNameListener() {
        view_todo_list_name.setTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit of the name refreshes its word counter and then the submit state.
                view_todo_list_name.updateWordCount();

                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // Defaults to 17:00, moving to the next day once the hour reaches 17
    private void setDefaultDateTime() {
        Calendar c = Calendar.getInstance();
        // Example: at 18:30 on day D this gives D+1 17:00. At 17:45 the hour is 17, so the value
        // is also D+1 17:00.
        if (c.get(Calendar.HOUR_OF_DAY) >= 17) {
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        c.set(Calendar.HOUR_OF_DAY, 17);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);

        dateTime = DateUtil.formatApiDate(c.getTime());
        tv_date_time.setValue(DateUtil.formatDisplayDate(c.getTime()));
    }

    private void loadPrivateChatTarget() {
        // Hides the group picker row, then labels the friend row once the chat SDK returns. It
        // prefers the local user record's display name, then the conversation title, then an empty
        // string; errors leave the friend row untouched.
        tv_assign_to.setVisibility(View.GONE);
        RongIM.getInstance().getConversation(conversationType, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                UserEntity userEntity = ConversationDao.findUserById(AppContext.getInstance(), targetId);
                if (userEntity != null) {
                    tv_assign_to_friend.setText(String.format(Locale.getDefault(),
                            getString(R.string.create_edit_to_do_list_assign_to_private),
                            userEntity.getDisplayName()));
                    ll_assign_to_friend.setVisibility(View.VISIBLE);
                } else {
                    tv_assign_to_friend.setText(String.format(Locale.getDefault(),
                            getString(R.string.create_edit_to_do_list_assign_to_private),
                            conversation != null ? conversation.getConversationTitle() : ""));
                    ll_assign_to_friend.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Replaces the whole selection with members. Every id, including the current user's, is
     * selected, but only other users are shown and counted. Example: [me, a, b] gives three ids,
     * two chips and a title count of 2. The myself selector is left as it was.
     */
    private void setGroupMembers(ArrayList<User> members) {
        tv_assign_to.clearValue();
        tv_assign_to.setValue(getString(R.string.create_edit_to_do_list_add_more));

        selectedUserIds.clear();
        view_receiver_list.initAdapter();
        int count = 0;
        for (User user : members) {
            selectedUserIds.add(user.getUserId());
            if (!user.getUserId().equals(SessionManager.getInstance().getUserId())) {
                view_receiver_list.addParticipant(user);
                count++;
            }
        }

        tv_assign_to.setTitle(String.format(Locale.getDefault(),
                getHostContext().getString(R.string.create_edit_to_do_list_assign_to_group),
                String.valueOf(count)));
        view_receiver_list.setVisibility(View.VISIBLE);
        ll_assign_to_myself.setVisibility(View.VISIBLE);
    }

    private void setPrivateContact(ChatContact contact) {
        // applyContact must run first, because it clears the selection and sets targetId to the
        // contact's id, which then becomes the only assignee.
        applyContact(contact);

        view_receiver_list.setVisibility(View.GONE);
        selectedUserIds.add(targetId);
    }

    private void setGroupContact(ChatContact contact, ArrayList<GroupMember> members) {
        applyContact(contact);

        view_receiver_list.initAdapter();
        // Unlike setGroupMembers, every member is both selected and shown, and the current user is
        // not filtered out.
        for (GroupMember groupMember : members) {
            selectedUserIds.add(groupMember.getUser().getUserId());
            view_receiver_list.addParticipant(groupMember.getUser());
        }
        view_receiver_list.setVisibility(View.VISIBLE);
    }

    /**
     * Switches the conversation the item will be created in: createToDoItem later uses the new
     * conversationType and targetId. The selection and myself selector are reset, and the picker
     * row shows the contact name.
     */
    private void applyContact(ChatContact contact) {
        conversationType = contact.getConversationType();
        targetId = contact.getTargetId();
        selectedUserIds.clear();
        iv_assign_to_myself_selector.setSelected(false);
        tv_assign_to.clearValue();
        tv_assign_to.setValue(contact.getName());

        ll_assign_to_myself.setVisibility(View.VISIBLE);
    }

    private void updateSubmitState() {
        boolean titleEmpty = TextUtils.isEmpty(view_todo_list_name.getName());
        boolean dateTimeEmpty = TextUtils.isEmpty(dateTime);
        boolean assignToEmpty = selectedUserIds.size() == 0;

        Logger.log("titleEmpty : " + titleEmpty);
        Logger.log("dateTimeEmpty : " + dateTimeEmpty);
        Logger.log("assignToEmpty : " + assignToEmpty);

        // Submission is allowed only when the name, dateTime and at least one assignee are all
        // present. The log lines above show which of these is missing.
        boolean isFinished = !(titleEmpty || dateTimeEmpty || assignToEmpty);
        if (callback != null) {
            callback.onInputStateChanged(isFinished);
        }
        sendPassNextResult(isFinished);
    }

    // Converts the displayed date to the API format with ':' before the last two characters
    private String formatTime(String time) {
        time = DateUtil.formatApiDate(DateUtil.parseDisplayDate(time));

        // Example: a formatted string ending in '0800' ends in '08:00' after the insert. A string
        // shorter than two characters gives a negative offset, and insert throws.
        time = new StringBuilder(time).insert(time.length() - 2, ":").toString();
        return time;
    }

    /**
     * Passes the state by calling the target fragment's onActivityResult directly, with result
     * 3003 and an IsPassNext flag. Forms without request code 3002 skip this.
     */
    private void sendPassNextResult(boolean IsPassNext) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsPassNext", IsPassNext);
        intent.putExtra("bundle", bundle);
        if (getTargetRequestCode() == 3002) {
            getTargetFragment().onActivityResult(3002, 3003, intent);
        }
    }

    private void fillFromToDoItem() {
        if (toDoItem != null)
        {
            view_todo_list_name.setName(toDoItem.getName());

            dateTime = toDoItem.getDateTime();
            tv_date_time.setValue(DateUtil.formatDisplayDate(DateUtil.parseApiDate(dateTime)));

            String[] alarm = getResources().getStringArray(R.array.alarm_list);
            // An empty alarm time maps to position 0. Otherwise the position comes from the item's
            // date and alarm time, and alarm[alarmPosition] needs that position to lie inside
            // R.array.alarm_list.
            if (TextUtils.isEmpty(toDoItem.getAlarmTime())) {
                alarmPosition = 0;
            } else {
                alarmPosition = DateUtil.getAlarmPosition(dateTime, toDoItem.getAlarmTime());
                alarmTime = DateUtil.getAlarmTime(dateTime, alarmPosition, false);
            }
            tv_set_alarm.setValue(alarm[alarmPosition]);

            if (!TextUtils.isEmpty(toDoItem.getContent())) {
                et_content.setText(toDoItem.getContent());
            }

            // Assign To toDoItem yourself
            for (GuestStatusItem item : toDoItem.getGuests()) {
                // The selector is cleared on each pass and set only when the current user is
                // found, which also ends the loop. If there are no guests, it keeps its earlier
                // state.
                iv_assign_to_myself_selector.setSelected(false);
                if (item.getUser().getUserId().equals(SessionManager.getInstance().getUserId())) {
                    iv_assign_to_myself_selector.setSelected(true);
                    selectedUserIds.add(item.getUser().getUserId());
                    break;
                }
            }

            // Mode 1 marks the friend selector from the guests and shows the myself row. Modes 2
            // and 3 rebuild the selection from all guests through setGroupMembers, which clears
            // the ids added above and adds back the current user when they are a guest.
            switch (layoutMode) {
                case 1:
                    // Assign To toDoItem target
                    iv_assign_to_friend_selector.setSelected(false);
                    for (GuestStatusItem item : toDoItem.getGuests()) {
                        if (item.getUser().getUserId().equals(targetId)) {
                            iv_assign_to_friend_selector.setSelected(true);
                            selectedUserIds.add(item.getUser().getUserId());
                            break;
                        }
                    }

                    ll_assign_to_myself.setVisibility(View.VISIBLE);
                    break;
                case 2:
                case 3:
                    setGroupMembers(presenter.getUsersFromGuests(toDoItem.getGuests()));
                    break;
            }
        }
    }

    /**
     * Sends the form state, including conversationType and targetId, which applyContact may have
     * replaced. alarmTime is null when no alarm was set.
     */
    public void createToDoItem() {
        presenter.createToDoItem(view_todo_list_name.getName(),
                et_content.getText().toString(),
                conversationType,
                targetId,
                selectedUserIds,
                dateTime,
                alarmTime);
    }

    public void updateToDoItem() {
        presenter.updateToDoItem(String.valueOf(toDoItem.getId()),
                view_todo_list_name.getName(),
                et_content.getText().toString(),
                selectedUserIds,
                dateTime,
                alarmTime);
    }

    /**
     * Can be set at any time, because each later updateSubmitState and submitToDoItem call checks
     * it.
     */
    public void setCallback(CreateToDoListListener callback) {
        this.callback = callback;
    }

}
