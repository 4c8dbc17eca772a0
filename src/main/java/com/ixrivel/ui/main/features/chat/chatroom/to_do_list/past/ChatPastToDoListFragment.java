/*
 * Lists a chat's past to-dos. It takes the target, the conversation type and the starting past
 * list from its arguments, then shows the item count and one row per item. Only the detail tap
 * does anything: it opens the detail screen on top of the current fragment. An
 * UpdatePastToDoListEvent makes the presenter load the list again. showPastToDoList, the view
 * method that takes the loaded list, refreshes the rows and the count. It also passes the items to
 * the to-do list of each ChatRoomFragment child of the current fragment.
 */
package com.ixrivel.ui.main.features.chat.chatroom.to_do_list.past;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.FragmentNavigator;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.ToDoItem;
import com.ixrivel.model.event.UpdatePastToDoListEvent;
import com.ixrivel.ui.main.features.chat.chatroom.ChatRoomFragment;
import com.ixrivel.ui.main.features.chat.chatroom.to_do_list.ChatToDoListRecyclerViewAdapter;
import com.ixrivel.ui.main.features.chat.chatroom.to_do_list.ToDoListActionListener;
import com.ixrivel.ui.main.features.event.todo_list.detail.ToDoDetailFragment;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatPastToDoListFragment extends BaseFragment implements ChatPastToDoListContract.View {

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.tv_to_do_list_count)
    SourceSansTextView tv_to_do_list_count;
    @BindView(R.id.rv_to_do_list)
    RecyclerView rv_to_do_list;

    private String targetId;
    private Conversation.ConversationType conversationType;
    /**
     * Replaced by the list from the arguments in onCreateView, which must carry one, because
     * updateCountText reads its size.
     */
    private ArrayList<ToDoItem> pastToDoList = new ArrayList<>();

    private ChatToDoListRecyclerViewAdapter adapter;

    ChatPastToDoListContract.Presenter presenter;

    Unbinder unbinder;

    public static Fragment newInstance(String targetId, Conversation.ConversationType conversationType, ArrayList<ToDoItem> pastToDoList) {
        Fragment fragment = new ChatPastToDoListFragment();
        Bundle args = new Bundle();
        args.putString("targetId", targetId);
        args.putSerializable("conversationType", conversationType);
        args.putParcelableArrayList("pastToDoList", pastToDoList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_chat_past_to_do_list, container, false);
        unbinder = ButterKnife.bind(this, v);
        targetId = getArguments().getString("targetId");
        conversationType = (Conversation.ConversationType) getArguments().getSerializable("conversationType");
        pastToDoList = getArguments().getParcelableArrayList("pastToDoList");
        // The presenter gets this fragment as its view; the list it loads comes back through
        // showPastToDoList.
        presenter = new ChatPastToDoListPresenter(this);



        updateCountText();
        setupRecyclerView();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void updateCountText() {
        // The count resource is formatted with the number of past items.
        tv_to_do_list_count.setText(getString(R.string.chat_room_items, pastToDoList.size()));
    }

    private void setupRecyclerView() {
        adapter = new ChatToDoListRecyclerViewAdapter(getFragmentContext(), new ToDoListActionListener() {

            // Footer, accept, reject and complete taps do nothing on this screen.
            @Override
            public void onFooterClicked() {

            }

            @Override
            public void onAcceptClicked(String toDoId) {

            }

            @Override
            public void onRejectClicked(String toDoId) {

            }

            @Override
            public void onCompleteClicked(String toDoId) {

            }

            @Override
            public void onDetailClicked(String toDoId) {


                FragmentNavigator.addFragment(getMainActivity().getCurrentFragment(), ToDoDetailFragment.newInstance(toDoId, 3));

            }
        });
        // With an empty past list the adapter adds no footer row, so every row here is an item
        // row.
        adapter.setPastItems(new ArrayList<ToDoItem>());
        adapter.updateItems(adapter.getItems(),pastToDoList);
        LinearLayoutManager linearLayoutManager = RecyclerViewUtil.createLinearLayoutManager(getFragmentContext());
        rv_to_do_list.setAdapter(adapter);
        rv_to_do_list.setLayoutManager(linearLayoutManager);
    }

   @Override
   public void showPastToDoList(ArrayList<ToDoItem> items) {
       // Clears and refills the same list object, so updateCountText reads the new size.
       pastToDoList.clear();
       pastToDoList.addAll(items);
       adapter.updateItems(adapter.getItems(),items);
       updateCountText();
       // Keeps the chat room's own to-do list in step with the newly loaded past items.
       refreshChatToDoListData(items);
   }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatePastToDoListEvent(UpdatePastToDoListEvent event) {
        // Reloads with the target and type read from the arguments.
        presenter.loadPastToDoList(targetId, conversationType);
    }

    private void refreshChatToDoListData(ArrayList<ToDoItem> items){
        // Searches only the children of the activity's current fragment; the null check covers a
        // fragment list that is absent.
        FragmentManager childFragmentManager = getMainActivity().getCurrentFragment().getChildFragmentManager();
        List<Fragment> fragmentList = childFragmentManager.getFragments();
        if(fragmentList != null){
            for(Fragment f: fragmentList){
                // Every ChatRoomFragment found receives the items, not just the first one.
                if(f instanceof ChatRoomFragment){
                    ((ChatRoomFragment)f).getToDoListFragment().showPastItems(items);
                }
            }
        }
    }
}
