/*
 * Lets the user pick chat contacts and share them on behalf of the user whose id arrives in the
 * fragment arguments. Typing in the search box hands the full contact list and the query to the
 * presenter, which answers through showChatContactView or showContactList to switch between the
 * full contact view and a filtered list. Add and remove events keep the checked marks in the full
 * view and the horizontal strip of selected contacts in step. Every change in the selection count
 * rewrites the title and turns the send button on or off. Pressing send passes the strip's
 * selection to the presenter's shareContacts.
 */
package com.evrarix.ui.main.features.chat.profile.share_contact;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment2;
import com.evrarix.helper.util.Logger;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.ChatContact;
import com.evrarix.model.event.AddChatContactEvent;
import com.evrarix.model.event.ContactRemovedEvent;
import com.evrarix.view.CustomSearchView;
import com.evrarix.view.EmptyRecyclerView;
import com.evrarix.view.chat_contact.ChatContactView;
import com.evrarix.view.chat_contact.ChatContactViewTabListRecyclerViewAdapter;
import com.evrarix.view.chat_contact.HorizontalChatContactListView;
import com.evrarix.view.horizontal_participant_list.HorizontalParticipantListListener;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareContactFragment extends BaseFragment2 implements ShareContactContract.ShareContactView {

    /**
     * Created fresh in each onCreateView with this fragment as its view, so every presenter
     * callback below lands on the current set of bound views.
     */
    private ShareContactContract.ShareContactPresenter presenter;
    @BindView(R.id.view_topbar)
    public BusinessTopBarView view_topbar;
    @BindView(R.id.view_search)
    public CustomSearchView view_search;
    @BindView(R.id.view_horizontal_chat_contact_list)
    public HorizontalChatContactListView view_horizontal_chat_contact_list;
    @BindView(R.id.view_chat_contact)
    ChatContactView view_chat_contact;
    @BindView(R.id.rv_chat_contact)
    EmptyRecyclerView rv_chat_contact;
    @BindView(R.id.empty_view)
    View empty_view;
    private ChatContactViewTabListRecyclerViewAdapter adapter;

    /**
     * Read back from the "user_id" argument in onCreateView; it is "" when the argument was never
     * set.
     */
    private String userId;
    Unbinder unbinder;
    /**
     * Stores the id under "user_id", the key onCreateView reads; the fragment should be created
     * here so that the argument exists.
     */
    public static Fragment newInstance(String userId) {
        Fragment fragment = new ShareContactFragment();
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_share_contact, container, false);
        this.presenter = new ShareContactPresenterImpl(this);
        // Binding has to happen before initViews, because initViews uses every bound view field at
        // once.
        unbinder = ButterKnife.bind(this, view);
        this.userId = getArguments().getString("user_id", "");
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets all bound view fields back to null, so nothing may touch the views after
        // this point.
        unbinder.unbind();
    }



    /**
     * 连接人名单 新增监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddChatContactReceiverEvent(AddChatContactEvent event) {
        // Marks the contact as checked in the full list and appends it to the selected strip,
        // keeping both views in agreement.
        view_chat_contact.setChatContactChecked(event.getChatContact(), true);
        view_horizontal_chat_contact_list.addChatContact(event.getChatContact());
    }

    /**
     * 连接人名单 移除监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveChatContactReceiverEvent(ContactRemovedEvent event) {

        view_chat_contact.setChatContactChecked(event.getChatContact(), false);
        // A removal that started in the horizontal list has already left that list, so only the
        // checkmark is cleared; any other removal also drops the contact from the strip.
        if (!event.isFromHorizontalList()) {
            view_horizontal_chat_contact_list.removeChatContact(event.getChatContact());
        }
    }
    public void initViews() {
        // Send starts disabled; only updateTopBarTitle turns it back on, once something is
        // selected.
        view_topbar.disableRightText();
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int type, View v) {
                // 处理送出
                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(userId);
                // Sends the selected contacts with the display name that the Rong user cache holds
                // for userId, or an empty name when the cache has no entry.
                String userName = userInfo != null ? userInfo.getName() : "";
                // Sends whatever the strip currently holds, together with the target id and the
                // resolved name.
                presenter.shareContacts(view_horizontal_chat_contact_list.getSelectedList(), userId, userName);
            }
        });
        view_horizontal_chat_contact_list.setListener(new HorizontalParticipantListListener() {
            @Override
            public void onCountChanged(int count) {
                // The strip is redrawn before the title is updated, so the title reflects the new
                // count.
                view_horizontal_chat_contact_list.refreshList();
                updateTopBarTitle(count);
            }
        });
        // An empty description string is given for the strip's add-participant prompt.
        view_horizontal_chat_contact_list.setAddParticipantDesc("");
        view_search.setListener(new CustomSearchView.SearchTextListener() {
            @Override
            public void onSearchTextChanged(String text) {
                // Searches over every contact held by the full view, not just the visible ones;
                // the presenter then decides which view to show.
                presenter.searchContacts(view_chat_contact.getAllChatContact(), text);
            }
        });
        // Chat Contact list
        adapter = new ChatContactViewTabListRecyclerViewAdapter(getHostActivity());
        adapter.setIndexMode(false);
        LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getHostActivity());
        rv_chat_contact.setAdapter(adapter);
        // Registers empty_view as the placeholder that EmptyRecyclerView uses for this list.
        rv_chat_contact.setEmptyView(empty_view);
        rv_chat_contact.setLayoutManager(layoutManager);
        // Hidden at first, so the full contact view shows until the presenter delivers search
        // results.
        rv_chat_contact.setVisibility(View.GONE);
    }
    /**
     * Count 3 with a selection gives the multiple title formatted with 3 and enables send; count
     * 0, or a count with nothing selected, restores the plain title and disables send.
     */
    public void updateTopBarTitle(int count) {
        Logger.debug("count : " + count);
        // Both the count and hasSelected must agree before send is offered.
        if (count > 0 && view_horizontal_chat_contact_list.hasSelected()) {
            view_topbar.setTitle(String.format(Locale.getDefault(), getString(R.string.share_contact_multiple_title), count));
            view_topbar.enableRightText();
        } else {
            view_topbar.setTitle(getString(R.string.share_contact_title));
            view_topbar.disableRightText();
        }
    }

    @Override
    public void showChatContactView() {
        // Exactly one of the two lists is visible at a time; this branch shows the full contact
        // view.
        view_chat_contact.setVisibility(View.VISIBLE);
        rv_chat_contact.setVisibility(View.GONE);
    }

    @Override
    public void showContactList(ArrayList<ChatContact> searchList) {
        view_chat_contact.setVisibility(View.GONE);
        rv_chat_contact.setVisibility(View.VISIBLE);
        // The adapter receives its current contacts together with the search result, rather than
        // the result alone.
        adapter.updateContacts(adapter.getContacts(), searchList);
    }

    @Override
    public void goBack() {
        // Leaves the screen through the host activity's normal back handling.
        getHostActivity().onBackPressed();
    }
}
