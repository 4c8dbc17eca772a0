/*
 * Lets the user pick chat contacts who will receive a contact card for the user id passed in
 * through newInstance. Add and remove events from EventBus update both the full ChatContactView
 * and the horizontal selection strip. The strip's item count sets the top bar title and whether
 * its right-hand action is enabled. Typing in the search view asks the presenter to filter all
 * contacts, and the presenter answers through showFilteredContacts or showChatContacts, which
 * switch between the full contact view and the filtered RecyclerView. Tapping the top bar hands
 * the strip's selection, the shared user's id and that user's cached name to the presenter.
 */
package com.ixrivel.ui.main.features.chat.profile.share_contact;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseMvpFragment;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.ChatContact;
import com.ixrivel.model.event.AddChatContactReceiverEvent;
import com.ixrivel.model.event.RemoveChatContactReceiverEvent;
import com.ixrivel.view.CustomSearchView;
import com.ixrivel.view.EmptyViewRecyclerView;
import com.ixrivel.view.chat_contact.ChatContactView;
import com.ixrivel.view.chat_contact.ChatContactViewTabListRecyclerViewAdapter;
import com.ixrivel.view.chat_contact.HorizontalChatContactList;
import com.ixrivel.view.horizontal_participant_list.ParticipantListListener;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareContactFragment extends BaseMvpFragment implements ShareContactContract.View {

    @BindView(R.id.view_topbar)
    public BusinessTopBarView view_topbar;

    @BindView(R.id.view_search)
    public CustomSearchView view_search;

    @BindView(R.id.view_horizontal_chat_contact_list)
    public HorizontalChatContactList view_horizontal_chat_contact_list;

    @BindView(R.id.view_chat_contact)
    ChatContactView view_chat_contact;

    @BindView(R.id.rv_chat_contact)
    EmptyViewRecyclerView rv_chat_contact;

    @BindView(R.id.empty_view)
    View empty_view;

    Unbinder unbinder;

    private ChatContactViewTabListRecyclerViewAdapter chatContactAdapter;

    private ShareContactContract.Presenter presenter;

    private String userId;

    /**
     * Stores the id of the user to share under the "user_id" argument key, which onCreateView
     * reads back.
     */
    public static Fragment newInstance(String userIdToShare) {
        Fragment f = new ShareContactFragment();
        Bundle args = new Bundle();
        args.putString("user_id", userIdToShare);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_share_contact, container, false);

        presenter = new ShareContactPresenter(this);
        unbinder =ButterKnife.bind(this, view);

        Bundle intent = getArguments();
        // A missing key gives an empty id, which is then passed unchanged to the user cache lookup
        // and to shareContacts.
        userId = intent.getString("user_id", "");

        // initViews has to run after ButterKnife.bind, because every view it touches is a bound
        // field that stays null until binding.
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views: unbind sets every view field to null, so code that reaches
        // them needs a live view.
        unbinder.unbind();
    }

    /**
     * EventBus delivers this on the main thread, so view updates are allowed here. It marks the
     * receiver as selected in the full list and appends it to the strip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddChatContactReceiverEvent(AddChatContactReceiverEvent event) {
        view_chat_contact.updateContactWithFlag(event.getReceiver(), true);
        view_horizontal_chat_contact_list.addContact(event.getReceiver());
    }

    /**
     * Unmarks the receiver in the full list. When the removal started from the strip itself, the
     * strip is not asked to remove it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveChatContactReceiverEvent(RemoveChatContactReceiverEvent event) {
        view_chat_contact.updateContactWithFlag(event.getReceiver(), false);
        if (!event.isFromHorizontalList())
            view_horizontal_chat_contact_list.removeContact(event.getReceiver());
    }

    public void initViews() {
        // The share action starts disabled. showSelectedCount enables it once the strip holds at
        // least one receiver in multi-select mode.
        view_topbar.disableRightText();
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int viewId, View view) {

                // The shared user's display name is looked up in the Rong user cache at click
                // time, or is empty when the cache has no entry. It is sent along with the receivers
                // currently selected in the strip.
                UserInfo targetInfo = RongUserInfoManager.getInstance().getUserInfo(userId);
                presenter.shareContacts(view_horizontal_chat_contact_list.getSelectedList(), userId, targetInfo != null ? targetInfo.getName() : "");
            }
        });

        view_horizontal_chat_contact_list.setListener(new ParticipantListListener() {
            @Override
            public void onItemCountChanged(int count) {
                // Each change in the strip's size refreshes its description text and then
                // recomputes the top bar title and action state.
                view_horizontal_chat_contact_list.refreshDesc();
                showSelectedCount(count);
            }
        });
        view_horizontal_chat_contact_list.setAddParticipantDesc("");
        view_search.setListener(new CustomSearchView.TextChangeListener() {
            @Override
            public void onSearchTextChanged(String input) {
                // Filtering always starts from the full contact set held by ChatContactView, not
                // from the last filtered result, so deleting characters widens the results again.
                presenter.filterContacts(view_chat_contact.getAllChatContact(), input);
            }
        });

        chatContactAdapter = new ChatContactViewTabListRecyclerViewAdapter(getHostActivity());
        chatContactAdapter.setPlainList(false);
        LinearLayoutManager LayoutManager = RecyclerViewUtil.createLinearLayoutManager(getHostActivity());

        rv_chat_contact.setAdapter(chatContactAdapter);
        rv_chat_contact.setEmptyView(empty_view);
        rv_chat_contact.setLayoutManager(LayoutManager);
        // The filtered list starts hidden, so the full contact view shows first.
        // showFilteredContacts and showChatContacts switch between the two.
        rv_chat_contact.setVisibility(View.GONE);
    }

    public void showSelectedCount(int count) {
        LogUtil.log("count : " + count);
        // With multi-select on and count 3, the title is the multiple-title string formatted with
        // 3 and the action is enabled. With count 0, or with multi-select off, the plain title
        // returns and the action is disabled.
        if (count > 0 && view_horizontal_chat_contact_list.isMultiSelect()) {
            view_topbar.setTitle(String.format(Locale.getDefault(), getString(R.string.share_contact_multiple_title), count));
            view_topbar.enableRightText();
        } else {
            view_topbar.setTitle(getString(R.string.share_contact_title));
            view_topbar.disableRightText();
        }
    }

    @Override
    public void showChatContacts() {
        view_chat_contact.setVisibility(View.VISIBLE);
        rv_chat_contact.setVisibility(View.GONE);
    }

    @Override
    public void showFilteredContacts(ArrayList<ChatContact> contacts) {
        view_chat_contact.setVisibility(View.GONE);
        rv_chat_contact.setVisibility(View.VISIBLE);
        // Visibility is switched before the list is filled, so the filtered view is what shows
        // even when the result is empty.
        chatContactAdapter.setContactsWithDescriptions(chatContactAdapter.getContacts(), contacts);
    }

    @Override
    public void goBack() {
        // Leaving is delegated to the host activity's back handling.
        getHostActivity().onBackPressed();
    }
}
