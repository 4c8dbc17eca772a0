/*
 * Runs one chat screen: a top bar with the title and avatar, a tab strip, and a view pager whose
 * page 0 is the conversation, page 1 the album and page 2 the to-do list. The conversation URI in
 * the arguments supplies the type, target id, title and starting tab, and onActivityCreated parses
 * it before the pager is built. The conversation page is not ready at once, so
 * initConversationFragment polls every 500 ms until the pager returns it, then wires its
 * listeners, input bar, avatar and group data. The presenter does the sending, deleting and
 * loading and reports back through the ChatRoomContract.View methods here. Plug-in picks, scroll
 * requests and location requests arrive as EventBus events. Most methods use conversationFragment
 * without a null check, so they need the polling to have found the page first.
 */
package com.ixrivel.ui.main.features.chat.chatroom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.base.BaseMvpFragment;
import com.ixrivel.db.CalendarDbHelper;
import com.ixrivel.helper.AppConstants;
import com.ixrivel.helper.GuideHelper;
import com.ixrivel.helper.MentionSelectListener;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.CalendarUtil;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.UriUtils;
import com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.common.ChatPlugInPresenter;
import com.zhihu.matisse.Matisse;
import com.ixrivel.helper.util.DialogUtil;
import com.ixrivel.helper.util.DocumentOpenUtil;
import com.ixrivel.helper.util.ImageLoader;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.ConversationLauncher;
import com.ixrivel.model.api.GroupDetail;
import com.ixrivel.model.api.User;
import com.ixrivel.model.event.PlugInClickEvent;
import com.ixrivel.model.event.ScrollToMessageEvent;
import com.ixrivel.model.event.StartLocationDetailEvent;
import com.ixrivel.model.rongIM.message.location.CustomLocationMessage;
import com.ixrivel.ui.main.features.chat.chatroom.album.AlbumFragment;
import com.ixrivel.ui.main.features.chat.chatroom.chat.forward.ForwardCallback;
import com.ixrivel.ui.main.features.chat.chatroom.chat.forward.ForwardFragment;
import com.ixrivel.ui.main.features.chat.chatroom.chat.location_detail.LocationDetailActivity;
import com.ixrivel.ui.main.features.chat.chatroom.chat.message_info.MessageInfoFragment;
import com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.Event.EventPlugInFragment;
import com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.camera.CameraPlugInActivity;
import com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.dialog.PlugInDialogFragment;
import com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.location.LocationPlugInActivity;
import com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.page.PlugInFragmentFactory;
import com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.polling.PollingPlugInFragment;
import com.ixrivel.ui.main.features.chat.chatroom.to_do_list.ChatToDoListFragment;
import com.ixrivel.ui.main.features.chat.chatroom.to_do_list.create.ChatCreateToDoListFragment;
import com.ixrivel.ui.main.features.chat.profile.event.EventProfileFragment;
import com.ixrivel.ui.main.features.chat.profile.group.GroupProfileFragment;
import com.ixrivel.ui.main.features.chat.profile.personal.PersonalProfileFragment;
import com.ixrivel.ui.main.features.more.polling.FirstTimePollingFragment;
import com.ixrivel.view.CustomViewPager;
import com.ixrivel.view.bottomSheet.BottomSheetItemListener;
import com.ixrivel.view.bottomSheet.CommonBottomSheetDialog;
import com.ixrivel.view.font.SourceSansTabLayout;
import com.ixrivel.view.mention.MentionRecyclerView;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.mention.IMentionedInputListener;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IMentionedInputListener and registers itself with RongMentionManager in
 * onActivityCreated, so mention input in the conversation reaches onMentionedInput.
 */
public class ChatRoomFragment extends BaseMvpFragment implements ChatRoomContract.View, IMentionedInputListener {

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;

    @BindView(R.id.iv_delete_msg)
    ImageView iv_delete_msg;

    @BindView(R.id.iv_forward)
    ImageView iv_forward;


    @BindView(R.id.iv_pic)
    ImageView iv_pic;

    @BindView(R.id.tl_chat_room)
    SourceSansTabLayout tl_chat_room;

    @BindView(R.id.vp_chat_room)
    CustomViewPager vp_chat_room;

    /**
     * Action bar for multi-select mode. It is visible only between enterMultiSelectMode and
     * exitMultiSelectMode.
     */
    @BindView(R.id.rl_multi_select_action)
    RelativeLayout rl_multi_select_action;

    /**
     * Shows how many messages are selected. It is set to 1 on entering multi-select and updated by
     * the selection listener after that.
     */
    @BindView(R.id.tv_selected_message_count)
    TextView tv_selected_message_count;

    /**
     * Taken from the URI's targetId query parameter. It stays null if the arguments have no
     * conversation URI.
     */
    private String targetId;
    /**
     * Taken from the URI's last path segment. isGroupDisabled and loadPrivateUserInfo read it
     * instead of the conversation page's own type.
     */
    private Conversation.ConversationType conversationType;


    @OnClick()
    void onViewClicked() {
        view_topbar.performClick();
    }

    /**
     * Reloads the avatar whenever the fragment is shown again. updateAvatar redraws only if the
     * portrait URL changed, so repeated show events cost only a lookup.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            updateAvatar();
        }
    }

    Unbinder unbinder;
    private ChatRoomPagerAdapter pagerAdapter;
    private ChatRoomContract.Presenter presenter;
    private ConversationFragment conversationFragment;
    /**
     * Created by initConversationFragment. onDestroyView clears it, so a pending poll cannot touch
     * views after they are unbound.
     */
    private Handler handler = null;
    /**
     * Built anew on each mention input. Until then it is null, and filterMentionList returns
     * early.
     */
    private MentionRecyclerView mentionRecyclerView;
    /**
     * Comes from the conversation page in onMentionedInput. Its visibility decides whether typed
     * text filters the mention list.
     */
    private LinearLayout mentionContainer;
    /**
     * Maps each group member to an admin flag built by the presenter. The LinkedHashMap keeps the
     * order in which buildAdminMap's entries were put in. It is cleared and refilled on each
     * mention input and is the unfiltered source for keyword filtering.
     */
    private HashMap<UserInfo, Boolean> groupMemberAdminMap = new LinkedHashMap<>();
    /**
     * The last filter text sent by the conversation page. It is removed from the input when a
     * member is picked, so the typed search text does not stay next to the inserted mention.
     */
    private String mentionKeyword = "";
    private boolean isRefreshPending = false;
    /**
     * True only when the target id equals one fixed id. It reduces the pager to showOnly(1), hides
     * the tab strip and leaves the top bar without a profile click.
     */
    private boolean isServiceConversation = false;
    /**
     * Remembers the last portrait URL drawn. updateAvatar skips reloading the image when a lookup
     * returns the same URL again.
     */
    private String lastPortraitUrl = "";

    /**
     * The URI is stored as a string (it must be non-null) together with the extra bundle.
     * setupTitle, setupViewPager and handleTabPosition each parse these arguments again.
     */
    public static ChatRoomFragment newInstance(Uri uri, Bundle args) {
        ChatRoomFragment fragment = new ChatRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putString("conversationUri", uri.toString());
        bundle.putBundle("conversationBundle", args);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The presenter must exist before onActivityCreated, because the option listener and the
     * polling runnable call it. Paging starts enabled, and the conversation page can toggle it
     * later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_chat_room, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new ChatRoomPresenterImpl(this);
        vp_chat_room.setPagingEnabled(true);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Example: a URI ending in /group?targetId=abc gives GROUP and "abc". The last segment is
        // upper-cased with Locale.US and must name a ConversationType constant, or valueOf throws.
        if (getArguments().getString("conversationUri") != null) {
            Uri uri = Uri.parse(getArguments().getString("conversationUri"));
            conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
            targetId = uri.getQueryParameter("targetId");
            isServiceConversation = targetId.equals("7f745e52ba8c0d531cb9");
        }

        // Resizes the window above the soft keyboard so the input bar stays visible. onDetach
        // switches back to ADJUST_PAN.
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The order matters. The adapter must exist before handleTabPosition selects a tab, and
        // setupTopBarClick reads isServiceConversation, which is set above.
        setupTitle();
        setupViewPager();
        handleTabPosition();
        setupTopBarClick();
        RongMentionManager.getInstance().setMentionedInputListener(this);
        // The behavior listener remembers the message the options were opened for. When an option
        // is picked, it hands that message, the option and the conversation page to the presenter.
        final ConversationBehaviorListener behaviorListener = new ConversationBehaviorListener(getBaseActivity());
        behaviorListener.setOptionListener(new BottomSheetItemListener() {
            @Override
            public void onItemClick(CommonBottomSheetDialog dialog, int position) {
                presenter.handleOption(conversationFragment, behaviorListener.getSelectedMessage(), dialog.getOption(position));
            }
        });
        RongIM.setConversationBehaviorListener(behaviorListener);
        CalendarUtil.init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result with its grant array to the dispatcher, which settles the pending
        // permission request for this request code.
        ChatRoomFragmentPermissionsDispatcher.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the polling runnable if the conversation page was never found, then drops the
        // mention listener before the views are unbound.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        RongMentionManager.getInstance().setMentionedInputListener(null);
        unbinder.unbind();
    }

    private void setupTitle() {
        // The title comes from the URI's title query parameter and is shown as given, including
        // null if the parameter is absent.
        String title = Uri.parse(getArguments().getString("conversationUri")).getQueryParameter("title");
        view_topbar.setTitle(title);
    }

    private void setupViewPager() {
        // The adapter gets the raw URI string and bundle so it can build the pages itself.
        pagerAdapter = new ChatRoomPagerAdapter(getActivity(), getChildFragmentManager(), getArguments().getString("conversationUri"), getArguments().getBundle("conversationBundle"));
        if (isServiceConversation) {
            pagerAdapter.showOnly(1);
            tl_chat_room.setVisibility(View.GONE);
        }
        vp_chat_room.setAdapter(pagerAdapter);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // destroy the other pages.
        vp_chat_room.setOffscreenPageLimit(4);
        tl_chat_room.setupWithViewPager(vp_chat_room);
        vp_chat_room.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any page other than the conversation hides the keyboard, since the text input
                // lives only on page 0.
                if (position != 0 && getBaseActivity() != null) getBaseActivity().hideKeyboard();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        initConversationFragment();
    }

    private void handleTabPosition() {
        // Optional starting tab. For example, tabPosition=2 opens the page returned by
        // getToDoListFragment. A non-numeric value makes Integer.valueOf throw.
        String tabPosition = Uri.parse(getArguments().getString("conversationUri")).getQueryParameter("tabPosition");
        if (tabPosition != null) {
            selectTab(Integer.valueOf(tabPosition));
        }
    }

    /**
     * The pager may not have created page 0 yet, so a runnable checks after 500 ms and reposts
     * itself every 500 ms until getFragment(0) is non-null. After that it wires the plug-in toggle
     * and its guide, chooses the input bar by type, loads the avatar, installs the page listener
     * and starts loading group data. For private chats the input bar is decided later in
     * onUserLoaded, after loadUserInfo returns.
     */
    private void initConversationFragment() {
        LogUtil.d("AppLifeCycleEvent , EventBus register ? : " + EventBus.getDefault().isRegistered(this));

        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                conversationFragment = (ConversationFragment) pagerAdapter.getFragment(0);
                if (conversationFragment != null) {
                    GuideHelper.getInstance().showPlugInGuide(getBaseActivity(), conversationFragment.getPlugInToggle());
                    conversationFragment.getPlugInToggle().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showPlugInDialog();
                        }
                    });
                    if (conversationType == Conversation.ConversationType.PRIVATE) {
                        presenter.loadUserInfo(targetId);
                    } else if (conversationType == Conversation.ConversationType.GROUP) {
                        // A group that the local database marks as removed gets no input bar.
                        // Otherwise the bar is shown right away, and onGroupLoaded may change it
                        // later.
                        if (isGroupDisabled()) {
                            conversationFragment.hideInputBar();
                        } else {
                            conversationFragment.showInputBar();
                        }
                    } else if (conversationType == Conversation.ConversationType.SYSTEM) {
                        conversationFragment.hideInputBar();
                    }
                    updateAvatar();

                    // Callbacks from the conversation page. They toggle pager swiping, filter
                    // mentions, check microphone permission, report a missing file and send
                    // replies or text.
                    conversationFragment.setCustomViewPagerPagingListener(new ConversationFragment.ChatRoomFragmentListener() {
                        @Override
                        public void updatePagingEnable(boolean enable) {
                            vp_chat_room.setPagingEnabled(enable);
                        }

                        @Override
                        public void filterMentionList(String keyword) {
                            // Filtering works only while the mention list is open. The keyword is
                            // saved first so that onMentionSelected can strip it from the input.
                            if (mentionRecyclerView == null || mentionContainer == null)
                                return;
                            if (mentionContainer.getVisibility() == View.VISIBLE) {
                                mentionKeyword = keyword;
                                mentionRecyclerView.setAdminHashMap(presenter.filterAdmins(groupMemberAdminMap, keyword));
                            }
                        }

                        @Override
                        public void checkVoicePermission() {
                            // The current RECORD_AUDIO grant is read here and passed to the
                            // dispatcher, which decides whether to request it.
                            boolean granted = ContextCompat.checkSelfPermission(getActivityContext(), android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
                            ChatRoomFragmentPermissionsDispatcher.handleVoicePermission(ChatRoomFragment.this, granted);
                        }

                        @Override
                        public void showFileNotExistDialog() {
                            showAlertDialog(getString(R.string.rc_file_not_exist));
                        }

                        @Override
                        public void sendReplyMessage(Message replyMessage, String content) {
                            // Replies go through the presenter with the quoted message and the new
                            // text. Plain text messages use ConversationLauncher instead.
                            presenter.sendReply(conversationFragment.getTargetId(), conversationFragment.getConversationType(), replyMessage, content);
                        }

                        @Override
                        public void sendTextMessage(Message message) {
                            ConversationLauncher.sendMessage(message);
                        }
                    });

                    // Both lookups use the page's own target id. Their results are handled by
                    // presenter callbacks.
                    if (conversationFragment.getConversationType() == Conversation.ConversationType.GROUP) {
                        presenter.loadGroupMembers(conversationFragment.getTargetId());
                        presenter.loadGroupAdmins(conversationFragment.getTargetId());
                    }
                    handler.removeCallbacksAndMessages(null); // 🔥 移除所有未執行的 runnable
                } else {
                    handler.postDelayed(this, 500);
                }
            }
        }, 500);


    }

    /**
     * Fetches the conversation asynchronously and picks a portrait URL. It tries the
     * conversation's own URL first, then the cached user info for private chats or the cached
     * group info for groups, and otherwise uses an empty value. isAdded guards against a callback
     * arriving after the fragment is detached. onError does nothing, so the previous avatar stays.
     */
    private void updateAvatar() {
        if (conversationFragment != null) {
            RongIM.getInstance().getConversation(conversationFragment.getConversationType(), conversationFragment.getTargetId(), new RongIMClient.ResultCallback<Conversation>() {
                @Override
                public void onSuccess(Conversation conversation) {
                    if (isAdded()) {
                        String portraitUrl = "";
                        if (conversation != null && !TextUtils.isEmpty(conversation.getPortraitUrl())) {
                            portraitUrl = conversation.getPortraitUrl();
                        } else if (conversationFragment.getConversationType() == Conversation.ConversationType.PRIVATE) {
                            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(conversationFragment.getTargetId());
                            if (userInfo != null && userInfo.getPortraitUri() != null) {
                                portraitUrl = userInfo.getPortraitUri().toString();
                            }
                        } else if (conversationFragment.getConversationType() == Conversation.ConversationType.GROUP) {
                            Group groupInfo = RongUserInfoManager.getInstance().getGroupInfo(conversationFragment.getTargetId());
                            if (groupInfo != null && groupInfo.getPortraitUri() != null) {
                                portraitUrl = groupInfo.getPortraitUri().toString();
                            }
                        }
                        if (!lastPortraitUrl.equals(portraitUrl)) {
                            lastPortraitUrl = portraitUrl;
                            // Private and system conversations use the user avatar style, and all
                            // other types use the group style.
                            if (conversationFragment.getConversationType() != Conversation.ConversationType.PRIVATE &&
                                    conversationFragment.getConversationType() != Conversation.ConversationType.SYSTEM) {
                                ImageLoader.loadGroupAvatar(iv_pic, portraitUrl);
                            } else {
                                ImageLoader.loadUserAvatar(iv_pic, portraitUrl);
                            }
                        }
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
    }

    @Override
    public void refreshMessageAdapter() {
        if (pagerAdapter != null) {
            // Redraws every row of the conversation's message list.
            conversationFragment.getMessageAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void copyToClipboard(String content) {
        ClipboardManager clipboard = (ClipboardManager) getBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied", content);
        clipboard.setPrimaryClip(clip);
    }

    @Override
    public void showMessageInfo(Message message) {
        if (getBaseActivity() != null) {
            // Stops any playing voice message before the info screen is added on top of the chat.
            AudioPlayManager.getInstance().stopPlay();
            FragmentNavigator.addFragment(getBaseActivity().getNavigationFragmentManager(), MessageInfoFragment.newInstance(message));
        }
    }

    @Override
    public void hideReplyBar() {
        conversationFragment.hideReplyBar();
    }

    private void showForwardButton() {
        iv_forward.setVisibility(View.VISIBLE);
    }

    private void hideForwardButton() {
        // INVISIBLE rather than GONE keeps the button's space in the layout while it cannot be
        // used.
        iv_forward.setVisibility(View.INVISIBLE);
    }

    /**
     * Puts the top bar into select mode with a cancel text, and any top bar click exits the mode.
     * The profile click is removed and the avatar is hidden. The count starts at 1 for the message
     * that opened the mode, and forwarding is hidden if that single message's object name is in
     * NON_FORWARDABLE_TYPES.
     */
    @Override
    public void enterMultiSelectMode() {
        view_topbar.enterSelectMode();
        view_topbar.setRightText(getString(R.string.general_dialog_cancel));
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int index, View view) {
                exitMultiSelectMode();
            }
        });
        view_topbar.setOnClickListener(null);
        iv_pic.setVisibility(View.GONE);
        rl_multi_select_action.setVisibility(View.VISIBLE);
        tv_selected_message_count.setText(String.format(Locale.getDefault(), getString(R.string.multi_select_selected),
                1));
        if (conversationFragment.getSelectedMessageList().size() == 1 && AppConstants.NON_FORWARDABLE_TYPES.contains(conversationFragment.getSelectedMessageList().get(0).getObjectName())) {
            hideForwardButton();
        } else {
            showForwardButton();
        }
        // Runs on every selection change. Forward stays visible only if no selected message has a
        // non-forwardable object name. For example, a text plus one non-forwardable message hides
        // it, and an empty selection shows it.
        conversationFragment.setSelectMessageListener(new MessageListAdapter.SelectedMessageListener() {
            @Override
            public void updateSelectedMessageCount(int count) {
                boolean isAllForwardable = true;
                for (Message message : conversationFragment.getSelectedMessageList()) {
                    if (AppConstants.NON_FORWARDABLE_TYPES.contains(message.getObjectName())) {
                        isAllForwardable = false;
                        break;
                    }
                }
                if (isAllForwardable) {
                    showForwardButton();
                } else {
                    hideForwardButton();
                }
                tv_selected_message_count.setText(String.format(Locale.getDefault(),
                        getString(R.string.multi_select_selected), count));
            }
        });
    }

    @Override
    public void exitMultiSelectMode() {
        // Undoes enterMultiSelectMode. setupTopBarClick restores the profile click (except for the
        // service conversation), and updateMultiSelect(false, null) clears the page's selection
        // state.
        view_topbar.setRightText("");
        view_topbar.exitSelectMode();
        iv_pic.setVisibility(View.VISIBLE);
        setupTopBarClick();
        rl_multi_select_action.setVisibility(View.GONE);
        conversationFragment.updateMultiSelect(false, null);
    }

    @Override
    public void forwardMessage(Message message) {
        // A single message from the options menu is forwarded as a one-item list, with no callback
        // because multi-select mode is not active.
        ArrayList<Message> selectedMessages = new ArrayList<>();
        selectedMessages.add(message);
        FragmentNavigator.addFragment(getBaseActivity().getNavigationFragmentManager(), ForwardFragment.newInstance(selectedMessages, null));
    }

    public void refreshMessages() {
        conversationFragment.refreshMessageListAndKeepPosition();
    }

    @Override
    public void onVoiceToggle(boolean isVoiceToggle) {
        // The album page's edit state follows the flag. getAlbumFragment casts page 1, so that
        // page must be an AlbumFragment.
        getAlbumFragment().setCanEdit(isVoiceToggle);
    }

    @Override
    public void onUserLoaded(User userInfo) {
        if (isAdded() && conversationFragment != null) {
            updateAvatar();
            // The input bar is shown only when the loaded user is a friend and is not blocked.
            // Otherwise it is hidden.
            if (userInfo.isFriend() && !userInfo.isBlocked()) {
                conversationFragment.showInputBar();
            } else {
                conversationFragment.hideInputBar();
            }
        }
    }

    @Override
    public void onGroupLoaded(GroupDetail groupData) {
        // The isAdded and page checks drop results that arrive after the fragment was detached or
        // before polling found the page.
        if (isAdded() && conversationFragment != null) {
            updateAvatar();
            // 如果群組的 deleted_by 有值，代表此群組已被刪除，需要隱藏輸入欄位
            if (groupData.getDeleted_by() == null) {
                conversationFragment.showInputBar();
            } else {
                conversationFragment.hideInputBar();
            }
        }
    }

    /**
     * Opens the mention container at once and fills it when the member list arrives. Each call
     * builds a fresh MentionRecyclerView and replaces the container's children, so only one list
     * is shown. The map is cleared before refilling so that members from an earlier fetch do not
     * remain.
     */
    @Override
    public boolean onMentionedInput(Conversation.ConversationType conversationType, String targetId) {
        mentionContainer = conversationFragment.getMentionContainer();
        mentionContainer.setVisibility(View.VISIBLE);

        RongMentionManager.getInstance().getGroupMembersProvider().getGroupMembers(conversationFragment.getTargetId(), new RongIM.IGroupMemberCallback() {
            @Override
            public void onGetGroupMembersResult(List<UserInfo> userInfoList) {
                mentionRecyclerView = new MentionRecyclerView(getActivityContext());
                mentionRecyclerView.setListener(new MentionSelectListener() {
                    @Override
                    public void onMentionSelected(UserInfo userInfo) {
                        // ✅ 移除目前的搜尋文字
                        if (!TextUtils.isEmpty(mentionKeyword)) {
                            conversationFragment.removeKeyWordFromInput(mentionKeyword);
                        }
                        // ✅ 插入選取的 mention
                        RongMentionManager.getInstance().mentionMember(userInfo);
                    }
                });
                groupMemberAdminMap.clear();
                groupMemberAdminMap.putAll(presenter.buildAdminMap(new ArrayList<>(userInfoList)));
                mentionRecyclerView.setAdminHashMap(groupMemberAdminMap);
                mentionContainer.removeAllViews();
                mentionContainer.addView(mentionRecyclerView);
            }
        });
        return true;
    }

    @OnClick({R.id.iv_forward, R.id.iv_delete_msg})
    public void onViewClick(View view) {
        // Clicks are ignored when nothing is selected. Forward acts only while its button is
        // visible and leaves multi-select mode when forwarding completes.
        if (conversationFragment.getSelectedMessageList().size() > 0) {
            switch (view.getId()) {
                case R.id.iv_forward:
                    if (iv_forward.getVisibility() == View.VISIBLE)
                        FragmentNavigator.addFragment(getBaseActivity().getNavigationFragmentManager(), ForwardFragment.newInstance(conversationFragment.getSelectedMessageList(), new ForwardCallback() {
                            @Override
                            public void onComplete() {
                                LogUtil.d("onForwardComplete called");
                                exitMultiSelectMode();
                            }
                        }));
                    break;
                case R.id.iv_delete_msg:
                    showDeleteDialog();
                    break;
            }
        }
    }

    /**
     * Builds two options: the delete text formatted with the selection size (for example 3 for
     * three messages) and cancel. Only position 0 deletes, and picking cancel just closes the
     * sheet.
     */
    private void showDeleteDialog() {
        CommonBottomSheetDialog dialog = new CommonBottomSheetDialog(getActivityContext());
        ArrayList<String> options = new ArrayList<>();
        options.add(String.format(Locale.getDefault(), getString(R.string.multi_select_delete),
                conversationFragment.getSelectedMessageList().size()));
        options.add(getString(R.string.general_dialog_cancel));
        dialog.setStringOptions(options);
        dialog.setListener(new BottomSheetItemListener() {
            @Override
            public void onItemClick(CommonBottomSheetDialog dialog, int position) {
                if (position == 0) {
                    presenter.deleteMessages(conversationFragment.getSelectedMessageList());
                }
            }
        });
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlugInClickEvent(PlugInClickEvent event) {
        // Hidden instances ignore the event, so only the visible chat room acts on a plug-in pick.
        // Camera, album and location go through permission checks, and the PDF case opens the
        // system content picker with request code 15. Other plug-in types fall through with no
        // action.
        if (!isVisible()) return;
        switch (event.getPlugin_type()) {
            case 20:
                ChatRoomFragmentPermissionsDispatcher.checkCameraPermission(this);
                break;
            case 21:
                ChatRoomFragmentPermissionsDispatcher.checkAlbumPermission(this);
                break;
            case 22:
                FragmentNavigator.addFragment(getBaseActivity().getNavigationFragmentManager(), EventPlugInFragment.newInstance(conversationFragment.getTargetId(), conversationFragment.getConversationType()));
                break;
            case 23:
                // The first polling attempt shows the intro page instead of the polling page.
                if (UserSession.isFirstTimePolling()) {
                    FragmentNavigator.addFragment(getBaseActivity().getNavigationFragmentManager(), FirstTimePollingFragment.newInstance());
                } else {
                    FragmentNavigator.addFragment(getBaseActivity().getNavigationFragmentManager(), PollingPlugInFragment.newInstance(conversationFragment.getTargetId(), conversationFragment.getConversationType()));
                }
                break;
            case 24:
                FragmentNavigator.addFragment(getBaseActivity().getNavigationFragmentManager(), ChatCreateToDoListFragment.newInstance(conversationFragment.getTargetId(), conversationFragment.getConversationType()));
                break;
            case 25:
                ChatRoomFragmentPermissionsDispatcher.checkLocationPermission(this);
                break;
            case 26:
                FragmentNavigator.addFragment(getBaseActivity().getNavigationFragmentManager(), PlugInFragmentFactory.newInstance(conversationFragment.getTargetId(), conversationFragment.getConversationType()));
                break;
            case 27:
                Intent pdfIntent = new Intent(Intent.ACTION_GET_CONTENT);
                pdfIntent.setType("application/pdf");
                startActivityForResult(pdfIntent, 15);
                break;
        }
    }

    public void showPlugInDialog() {
        // STYLE_NO_FRAME with theme 0 shows the dialog without the default frame. It is added to
        // the child fragment manager, so its lifetime is tied to this fragment.
        PlugInDialogFragment plugInDialogFragment = PlugInDialogFragment.newInstance(conversationFragment.getTargetId(), conversationFragment.getConversationType());
        plugInDialogFragment.setStyle(DialogFragment.STYLE_NO_FRAME, 0);
        plugInDialogFragment.show(getChildFragmentManager(), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful pick of a document (request code 15) or of the album plug-in's photos and
        // videos is sent. Cancels and other codes are ignored.
        if (requestCode == 15 && resultCode == Activity.RESULT_OK) {
            // The returned URI is resolved to a file path, and DocumentOpenUtil checks the URI and
            // path together before the send confirmation.
            String absolutePath = UriUtils.getPath(getActivityContext(), data.getData());
            if (DocumentOpenUtil.isValidDocument(getActivityContext(), data.getData(), absolutePath)) {
                sendDocument(absolutePath);
            } else {
                showAlertDialog("Invalid file type");
            }
        } else if (requestCode == ChatRoomFragmentPermissionsDispatcher.PICK_ALBUM && resultCode == Activity.RESULT_OK) {
            // sent as the camera page sends its own album picks
            new ChatPlugInPresenter(getActivity()).sendMedia(conversationFragment.getTargetId(), conversationFragment.getConversationType(),
                    UriUtils.getPaths(getActivityContext(), Matisse.obtainResult(data)));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollToMessageEvent(ScrollToMessageEvent event) {
        // Scrolls the conversation to the message whose uid the event carries.
        conversationFragment.scrollToReplyMessage(event.getReplyMsgUid());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartLocationDetailEvent(StartLocationDetailEvent event) {
        // The location detail screen opens only through the dispatcher's permission check, with
        // the event's content.
        ChatRoomFragmentPermissionsDispatcher.startLocationDetail(this, event.getContent());
    }

    public void selectTab(int position) {
        vp_chat_room.setCurrentItem(position);
    }

    /**
     * The service conversation gets no profile click at all. Otherwise a click opens the profile
     * only when the group is not disabled and the page exists.
     */
    private void setupTopBarClick() {
        if (!isServiceConversation) {
            view_topbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 防止點擊時鍵盤彈出。
                    if (getBaseActivity() != null)
                        getBaseActivity().hideKeyboard();

                    if (!isGroupDisabled() && conversationFragment != null) {
                        if (conversationFragment.getConversationType() == Conversation.ConversationType.PRIVATE) {
                            FragmentNavigator.addFragment(getBaseActivity().getNavigationFragmentManager(), PersonalProfileFragment.newInstance(conversationFragment.getTargetId()));
                        } else if (CalendarDbHelper.getGroupIds(BaseApplication.getInstance()).contains(conversationFragment.getTargetId())) {
                            FragmentNavigator.addFragment(getBaseActivity().getNavigationFragmentManager(), GroupProfileFragment.newInstance(conversationFragment.getTargetId()));
                        } else {
                            FragmentNavigator.addFragment(getBaseActivity().getNavigationFragmentManager(), EventProfileFragment.newInstance(conversationFragment.getTargetId()));
                        }
                    }
                }
            });
        }
    }

    /**
     * A path whose extension is not in DOCUMENT_EXTENSIONS is moved into the app's files directory
     * with ".pdf" appended to its full last segment. For example, /x/Download/report becomes
     * <filesDir>/report.pdf. If renameTo fails, the original path is kept. A confirmation dialog
     * then shows the file name and the chat title, and Send passes the path and name to the
     * presenter.
     */
    private void sendDocument(String absolutePath) {
        String extension = DocumentOpenUtil.getExtension(absolutePath);
        if (!AppConstants.DOCUMENT_EXTENSIONS.contains(extension)) {
            String fileNameWithoutExtension = absolutePath.substring(absolutePath.lastIndexOf("/") + 1, absolutePath.length());
            File originalFile = new File(absolutePath);
            File file = new File(getActivityContext().getFilesDir(), fileNameWithoutExtension + ".pdf");
            if (originalFile.renameTo(file)) {
                absolutePath = file.getAbsolutePath();
            }
        }
        String fileName = absolutePath.substring(absolutePath.lastIndexOf("/") + 1, absolutePath.length());
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivityContext());
        dialog.setMessage(String.format(Locale.getDefault(),
                getString(R.string.dialog_confirm_to_send_document_content), fileName, view_topbar.getTitle()));
        // absolutePath may have been reassigned above, so a final copy is needed for the anonymous
        // click listener to capture.
        String finalAbsolutePath = absolutePath;
        dialog.setPositiveButton(getString(R.string.dialog_confirm_to_send_document_send), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                presenter.sendFile(conversationFragment.getTargetId(), conversationFragment.getConversationType(),
                        finalAbsolutePath, fileName);
            }
        });
        dialog.setNegativeButton(getString(R.string.dialog_confirm_to_send_document_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
        // The style is applied after show, once the dialog's views have been created.
        DialogUtil.applyStyle(alertDialog);
    }

    private void startActivityWithTarget(Intent intent) {
        // Camera and location activities read the target id and conversation type from these
        // extras.
        intent.putExtra("targetId", conversationFragment.getTargetId());
        intent.putExtra("conversationType", conversationFragment.getConversationType());
        startActivity(intent);
    }

    public AlbumFragment getAlbumFragment() {
        // Page 1 must be an AlbumFragment and page 2 a ChatToDoListFragment, or these casts throw.
        return (AlbumFragment) pagerAdapter.getFragment(1);
    }

    public ChatToDoListFragment getToDoListFragment() {
        return (ChatToDoListFragment) pagerAdapter.getFragment(2);
    }

    public void toggleVoiceInput(boolean isVoiceToggle) {
        // Only turning voice input on does anything. A false value is ignored.
        if (isVoiceToggle) {
            conversationFragment.voiceToggleWithPermission();
        }
    }

    public void openCamera() {
        startActivityWithTarget(getBaseActivity().createIntent(CameraPlugInActivity.class, true));
    }

    public void openLocationPlugIn() {
        startActivityWithTarget(getBaseActivity().createIntent(LocationPlugInActivity.class, true));
    }

    public void openLocationDetail(CustomLocationMessage customLocationMessage) {
        Intent intent = getActivityContext().createIntent(LocationDetailActivity.class, true);
        intent.putExtra("messageContent", customLocationMessage);
        getActivityContext().startActivity(intent);
    }

    public boolean isGroupDisabled() {
        // Private chats are never disabled. Other types are disabled when the local calendar
        // database marks the URI's target id as removed.
        return (conversationType == Conversation.ConversationType.PRIVATE) ? false : CalendarDbHelper.isGroupRemoved(BaseApplication.getInstance(), targetId);
    }

    public void loadPrivateUserInfo() {
        // Does nothing for non-private chats. The result arrives in onUserLoaded, which updates
        // the avatar and the input bar.
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            presenter.loadUserInfo(targetId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both onResume and onStop push the application's current background flag to the
        // conversation page. This does nothing until polling has found the page.
        updateBackgroundState();
    }

    @Override
    public void onStop() {
        super.onStop();
        updateBackgroundState();
    }

    private void updateBackgroundState() {
        if (conversationFragment != null) {
            boolean inBackground = BaseApplication.getInstance().isInBackground();
            conversationFragment.setAppInBackground(inBackground);
        }
    }

    /** A media detail screen (request 14) deleted or changed messages: the list is read again. */
    public void onResultOk(int page) {
        if (conversationFragment != null) {
            // Rereads the message list while keeping the scroll position.
            refreshMessages();
        }
    }

    /** The other user's details changed (friend status, block): messages and input bar follow. */
    public void refresh() {
        if (conversationFragment != null) {
            refreshMessages();
            // Reloads the other user's info, which in turn decides the input bar.
            loadPrivateUserInfo();
        }
    }

    public boolean isChatActive() {
        // Active means the fragment is visible and the conversation page has been found.
        return isVisible() && conversationFragment != null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Restores ADJUST_PAN, the soft input mode that onActivityCreated replaced with
        // ADJUST_RESIZE.
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

}
