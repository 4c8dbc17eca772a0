/*
 * Lists the to-do items of one chat conversation. The conversation type and target id are parsed
 * from a URI argument. Loading waits for loadData: for a non-private conversation whose group is
 * recorded as removed, it skips the presenter and instead shows a zero count, disables refresh and
 * hides the add button. The presenter delivers current and past items through showItems. Each
 * adapter row action calls back in: accept and reject call updateStatus with fixed values,
 * complete first asks for confirmation, and taps open the detail, past-items or create screens.
 * Reloads come from swipe refresh, UpdateToDoListEvent and refreshList; only the swipe passes
 * true.
 */
package com.ixrivel.ui.main.features.chat.chatroom.to_do_list;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseApplication;
import com.ixrivel.db.CalendarDbHelper;
import com.ixrivel.helper.LazyLoadFragment;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.ToDoItem;
import com.ixrivel.model.event.UpdateToDoListEvent;
import com.ixrivel.ui.main.features.chat.chatroom.to_do_list.create.ChatCreateToDoListFragment;
import com.ixrivel.ui.main.features.chat.chatroom.to_do_list.past.ChatPastToDoListFragment;
import com.ixrivel.ui.main.features.event.todo_list.detail.ToDoDetailFragment;
import com.ixrivel.view.font.SourceSansTextView;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatToDoListFragment extends LazyLoadFragment implements ChatToDoListContract.View {
    Unbinder unbinder;
    @BindView(R.id.sl_refresh)
    SwipeRefreshLayout sl_refresh;
    @BindView(R.id.rv_to_do_list)
    RecyclerView rv_to_do_list;
    @BindView(R.id.tv_to_do_list_count)
    SourceSansTextView tv_to_do_list_count;
    @BindView(R.id.fab_to_do_list_add)
    FloatingActionButton fab_to_do_list_add;

    private ChatToDoListContract.Presenter presenter;
    private String targetId;
    private Conversation.ConversationType conversationType;
    /**
     * Holds both the current and past items; the past list is also what onPastClick hands to the
     * past screen.
     */
    private ChatToDoListRecyclerViewAdapter adapter;

    /**
     * The URI is stored under "conversationUri", the key onCreateView reads.
     */
    public static Fragment newInstance(String uri) {
        Fragment fragment = new ChatToDoListFragment();
        Bundle bundle = new Bundle();

        bundle.putString("conversationUri", uri);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_chat_to_do_list, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        this.presenter = new ChatToDoListPresenter(this);

        String inputUri = getArguments().getString("conversationUri");
        if (inputUri != null) {
            Uri uri = Uri.parse(inputUri);
            // The last path segment is upper-cased with Locale.US so valueOf matches the enum
            // names under any device locale. For example, a path ending in "private" gives
            // PRIVATE. A segment that names no constant makes valueOf throw
            // IllegalArgumentException.
            this.conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
            this.targetId = uri.getQueryParameter("targetId");
        }
        // Shows zero until the first presenter result arrives.
        showCount(0);
        setupRecyclerView();
        setupRefreshListener();
        return view;
    }

    @Override
    public void loadData() {
        // The removed-group lookup runs only for conversations other than PRIVATE; private chats
        // always load.
        if (this.conversationType != Conversation.ConversationType.PRIVATE &&
                CalendarDbHelper.isGroupRemoved(BaseApplication.getAppContext(), this.targetId)) {
            showCount(0);
            sl_refresh.setEnabled(false);
            fab_to_do_list_add.setVisibility(View.GONE);
        } else {
            // Ordinary loads pass false; only the swipe-refresh handler passes true.
            presenter.loadToDoList(this.targetId, this.conversationType, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setupRefreshListener() {
        sl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadToDoList(targetId, conversationType, true);
            }
        });
    }

    private void setupRecyclerView() {
        adapter = new ChatToDoListRecyclerViewAdapter(getAttachedActivity(), new ToDoListActionListener() {
            @Override
            public void onAccept(String todolist_id) {
                // Accept and reject differ only in the status value passed, 2 or 3; neither shows
                // a confirmation.
                presenter.updateStatus(todolist_id, 2);
            }

            @Override
            public void onReject(String todolist_id) {
                presenter.updateStatus(todolist_id, 3);
            }

            @Override
            public void onComplete(String todolist_id) {
                String dialogTitle = getString(R.string.dialog_confirm_complete_task_content);
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Completion runs only after the user confirms the dialog.
                        presenter.completeToDo(todolist_id);
                    }
                };
                getBaseActivity().showConfirmDialog(dialogTitle, onClickListener);
            }

            @Override
            public void onItemClick(String todolist_id) {
                // The detail screen gets the item id plus the fixed second argument 2.
                Fragment fragment = ToDoDetailFragment.newInstance(todolist_id, 2);
                FragmentNavigator.addFragment(getBaseActivity().getNavigationFragmentManager(), fragment);
            }

            @Override
            public void onPastClick() {
                // Passes whatever past list the adapter holds at click time, which is the one last
                // set by showItems or showPastItems.
                FragmentNavigator.addFragment(getBaseActivity().getNavigationFragmentManager(), ChatPastToDoListFragment.newInstance(targetId, conversationType, adapter.getPastItems()));
            }
        });

        LinearLayoutManager linearLayoutManager = RecyclerViewUtil.createLinearLayoutManager(getAttachedActivity());
        rv_to_do_list.setAdapter(adapter);
        rv_to_do_list.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void showCount(int count) {
        // The count is inserted as a format argument into the chat_room_items string.
        tv_to_do_list_count.setText(getString(R.string.chat_room_items, count));
    }

    @Override
    public void showItems(ArrayList<ToDoItem> items, ArrayList<ToDoItem> pastItems) {
        // Results that arrive after the fragment has left its activity are dropped, so the adapter
        // and views are not touched.
        if (isAdded()) {
            adapter.setPastItems(pastItems);
            // updateItems receives the adapter's current list as the old list and the presenter's
            // list as the new one.
            adapter.updateItems(adapter.getItems(), items);
            // Stops the spinner only when a swipe started it.
            if (sl_refresh.isRefreshing()) sl_refresh.setRefreshing(false);
        }
    }

    @OnClick(R.id.fab_to_do_list_add)
    void onViewClicked(View view) {
        FragmentNavigator.addFragment(getBaseActivity().getNavigationFragmentManager(), ChatCreateToDoListFragment.newInstance(targetId, conversationType));
    }

    /**
     * Handled on the main thread, so the reload starts from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateToDoListEvent(UpdateToDoListEvent event) {
        LogUtil.log("onUpdateToDoListEvent called");
        presenter.loadToDoList(this.targetId, this.conversationType, false);
    }

    @Override
    public void refreshList() {
        presenter.loadToDoList(this.targetId, this.conversationType, false);
    }

    public void showPastItems(ArrayList<ToDoItem> pastToDoList) {
        LogUtil.log("pastToDoList size : " + pastToDoList.size());
        adapter.setPastItems(pastToDoList);
        // Only the last adapter position is redrawn. For example, when getItemCount() returns 5,
        // position 4 is refreshed.
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
    }
}
