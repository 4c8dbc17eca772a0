package com.ixrivel.ui.main.features.chat;

import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseMvpFragment;
import com.ixrivel.helper.GuideHelper;
import com.ixrivel.helper.UserSession;
import com.ixrivel.helper.util.ConversationLauncher;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.event.UpdateFriendRequestCountEvent;
import com.ixrivel.ui.main.features.chat.create_new.CreateNewFragment;
import com.ixrivel.ui.main.features.chat.friend_request.FriendRequestFragment;
import com.ixrivel.ui.main.features.chat.profile.event.EventProfileFragment;
import com.ixrivel.ui.main.features.chat.profile.group.GroupProfileFragment;
import com.ixrivel.ui.main.features.chat.profile.personal.PersonalProfileFragment;
import com.ixrivel.view.CircularTextView;
import com.ixrivel.view.bottomSheet.BottomSheetItemListener;
import com.ixrivel.view.bottomSheet.CommonBottomSheetDialog;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatFragment extends BaseMvpFragment implements ChatContract.View {

    private ChatContract.Presenter presenter;
    private ConversationListFragment conversationListFragment;
    NotificationManager notificationManager;

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.fab_chat_add)
    FloatingActionButton fab_chat_add;
    Unbinder unbinder;
    @BindView(R.id.tv_request_count)
    CircularTextView tv_request_count;
    @BindView(R.id.iv_friend_visit)
    ImageView iv_friend_visit;

    public static Fragment newInstance() {
        return new ChatFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_menu_chat, container, false);
        presenter = new ChatPresenterImpl(this);
        unbinder = ButterKnife.bind(this, view);
        conversationListFragment = createConversationListFragment();
        notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        setupListeners();
        GuideHelper.getInstance().showGuide(getMainActivity(), view_topbar, fab_chat_add);
        if (UserSession.getAccountType() == 2) {
            getMainActivity().setBusinessMode(true);
        }
        iv_friend_visit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentNavigator.open(getActivity(), FriendRequestFragment.newInstance(), 2);
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.loadFriendRequestCount();
        presenter.loadChatLists();
    }

    @Override
    public void onStart() {
        super.onStart();
        notificationManager.cancelAll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean consumesTopBarClick() {
        return true;
    }

    @Override
    public void showFriendRequestCount(int count) {
        view_topbar.setFriendRequestCount(count);

        if (count > 0) {
            tv_request_count.setVisibility(View.VISIBLE);
        } else {
            tv_request_count.setVisibility(View.GONE);
        }
        tv_request_count.setText("" + count);
    }

    @Override
    public void openPersonalProfile(String userId) {
        FragmentNavigator.open(getMainActivity().getNavigationHost(), PersonalProfileFragment.newInstance(userId));
    }

    @Override
    public void openGroupProfile(String gid) {
        FragmentNavigator.open(getMainActivity().getNavigationHost(), GroupProfileFragment.newInstance(gid));
    }

    @Override
    public void openEventProfile(String eventId) {
        FragmentNavigator.open(getMainActivity().getNavigationHost(), EventProfileFragment.newInstance(eventId));
    }

    @Override
    public void filterConversationList(ArrayList<String> friendUserIdList, ArrayList<String> group_chat_list) {
        if (conversationListFragment != null) {
            LogUtil.log("ConversationListListener -> fragment -> filterConversationList");
            conversationListFragment.filterConversationList(friendUserIdList, group_chat_list);
        }

        showConversationMenu();
    }

    @Override
    public void showUnreadCount(int unreadCount) {
        LogUtil.log("UnreadCount : " + unreadCount);
        if (getMainActivity() != null) {
            getMainActivity().setUnreadCount(unreadCount);
        }
    }

    @OnClick(R.id.fab_chat_add)
    public void onViewClicked() {
        FragmentNavigator.open(getMainActivity().getNavigationHost(), CreateNewFragment.newInstance());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            presenter.loadFriendRequestCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFriendRequestCountEvent(UpdateFriendRequestCountEvent event) {
        if (isVisible()) {
            presenter.loadFriendRequestCount();
        }
    }

    private void setupListeners() {
        observeUnreadCount();

        showConversationList();

        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int id, View view) {
                FragmentNavigator.open(getActivity(), CreateNewFragment.newInstance(), 2);
            }
        });

        RongIM.setConversationListBehaviorListener(new RongIM.ConversationListBehaviorListener() {
            @Override
            public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId) {
                return false;
            }

            @Override
            public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId) {
                return true;
            }

            @Override
            public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
                return true;
            }

            @Override
            public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
                return false;
            }
        });
    }

    private void showConversationList() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_chat_list, conversationListFragment);
        fragmentTransaction.commit();
    }

    private ConversationListFragment createConversationListFragment() {
        ConversationListFragment fragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + getHostContext().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话是否聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//群组
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .build();

        fragment.setUri(uri);

        fragment.setConversationListListener(new ConversationListFragment.ConversationListListener() {
            @Override
            public void retrieveGroupList() {
                presenter.retrieveGroupList();
            }

            @Override
            public void checkNewConversation(String targetId, Conversation.ConversationType conversationType, String senderId) {
                if (conversationType == Conversation.ConversationType.PRIVATE) {
                    ConversationLauncher.fetchInfo(getHostContext(), targetId, (ConversationLauncher.UserInfoCallback) null);
                } else {
                    ConversationLauncher.fetchInfo(getHostContext(), targetId, senderId, new ConversationLauncher.ConversationCallback() {
                        @Override
                        public void onFetched() {
                            presenter.reloadChatLists();
                        }
                    });
                }
            }

            @Override
            public void checkSenderInfo(String targetId, Conversation.ConversationType conversationType, String senderId) {
                String senderIdResolved = null;
                if (conversationType == Conversation.ConversationType.PRIVATE) {
                    senderIdResolved = targetId;
                } else if (conversationType == Conversation.ConversationType.GROUP) {
                    senderIdResolved = senderId;
                }

                if (!TextUtils.isEmpty(senderIdResolved) && RongUserInfoManager.getInstance().getUserInfo(senderIdResolved) == null) {
                    ConversationLauncher.fetchInfo(getHostContext(), senderId, (ConversationLauncher.UserInfoCallback) null);
                }
            }
        });

        return fragment;
    }

    public void showConversationMenu() {
        final ChatListBehaviorListener listBehavior = new ChatListBehaviorListener(getHostContext());

        listBehavior.setOnMenuItemClickListener(new BottomSheetItemListener() {
            @Override
            public void onItemClick(CommonBottomSheetDialog dialog, int position) {
                presenter.onConversationMenuItemSelected(listBehavior.getSelectedConversation(), dialog, dialog.getOption(position).first, listBehavior.getSelectedItem());
            }
        });

        RongIM.setConversationListBehaviorListener(listBehavior);
    }

    public void observeUnreadCount() {
        IUnReadMessageObserver observer = new IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int i) {
                presenter.loadUnreadCount();
            }
        };

        RongIM.getInstance().addUnReadMessageCountChangedObserver(observer, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP, Conversation.ConversationType.SYSTEM);
    }

}
