package com.evrarix.ui.main.features.chat.chatroom.to_do_list.past;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.entity.ToDoItem;
import com.evrarix.model.event.ToDoUpdateEvent;
import com.evrarix.ui.main.features.chat.chatroom.ChatRoomFragment;
import com.evrarix.ui.main.features.chat.chatroom.to_do_list.ChatToDoListRecyclerViewAdapter;
import com.evrarix.ui.main.features.chat.chatroom.to_do_list.ToDoItemListener;
import com.evrarix.ui.main.features.event.todo_list.detail.ToDoDetailFragment;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatPastToDoListFragment extends BaseFragment implements PastToDoListContract.View2 {

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.tv_to_do_list_count)
    CustomTextView tv_to_do_list_count;
    @BindView(R.id.rv_to_do_list)
    RecyclerView rv_to_do_list;

    Unbinder unbinder;

    private String targetId;
    private Conversation.ConversationType conversationType;
    /**
     * Replaced by the argument list in onCreateView; showItems later refills that same list in
     * place.
     */
    private ArrayList<ToDoItem> pastToDoList = new ArrayList<>();

    private PastToDoListContract.Presenter presenter;
    private ChatToDoListRecyclerViewAdapter adapter;

    public static Fragment newInstance(String targetId, Conversation.ConversationType conversationType,
                                       ArrayList<ToDoItem> pastToDoList) {
        Fragment fragment = new ChatPastToDoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("targetId", targetId);
        bundle.putSerializable("conversationType", conversationType);
        // Stored as a parcelable list, so the items travel inside the Bundle rather than by
        // reference.
        bundle.putParcelableArrayList("pastToDoList", pastToDoList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_chat_past_to_do_list, container, false);

        unbinder = ButterKnife.bind(this, v);
        targetId = getArguments().getString("targetId");
        conversationType = (Conversation.ConversationType) getArguments().getSerializable("conversationType");
        pastToDoList = getArguments().getParcelableArrayList("pastToDoList");
        // Created after binding and after the arguments are read, because the event handler uses
        // it with targetId and conversationType.
        presenter = new PastToDoListPresenter(this);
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
        // The string resource takes the item count as its format argument.
        tv_to_do_list_count.setText(getString(R.string.chat_room_items, pastToDoList.size()));
    }

    private void setupRecyclerView() {
        adapter = new ChatToDoListRecyclerViewAdapter(getActivityContext(), new ToDoItemListener() {
            @Override
            public void onViewPastClicked() {

            }

            @Override
            public void onToDoChecked(String itemId) {

            }

            @Override
            public void onToDoUnchecked(String itemId) {

            }

            @Override
            public void onToDoDeleted(String itemId) {

            }

            @Override
            public void onToDoClicked(String itemId) {
                // Go to ToDo Item Detail
                Fragment detailFragment = ToDoDetailFragment.newInstance(itemId, 3);
                // The detail screen is added through FragmentNavigator to the main activity's
                // container fragment, with the item id and the value 3.
                FragmentNavigator.addFragment(getMainActivity().getContainerFragment(), detailFragment);
            }
        });
        // An empty past list means the adapter adds no footer row, so every row here is a to-do
        // item.
        adapter.setPastItems(new ArrayList<ToDoItem>());
        // Hands pastToDoList to the adapter's updateItems together with the adapter's current item
        // list, which is still empty at this point.
        adapter.updateItems(adapter.getItems(), pastToDoList);
        LinearLayoutManager lm = RecyclerViewUtil.createLinearLayoutManager(getActivityContext());
        rv_to_do_list.setAdapter(adapter);
        rv_to_do_list.setLayoutManager(lm);
    }

    @Override
    public void showItems(ArrayList<ToDoItem> itemsList) {
        // Refilled in place so that updateCountText reads the new size.
        pastToDoList.clear();
        pastToDoList.addAll(itemsList);
        adapter.updateItems(adapter.getItems(), itemsList);
        updateCountText();

        // Also update the to-do list of a ChatRoomFragment that is still alive
        List<Fragment> fragments = getMainActivity().getContainerFragment().getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment aFragment : fragments) {
                if (aFragment instanceof ChatRoomFragment) {
                    ((ChatRoomFragment) aFragment).getToDoListFragment().showItems(itemsList);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatePastToDoListEvent(ToDoUpdateEvent toDoUpdateEvent) {
        presenter.loadPastToDoList(targetId, conversationType);
    }
}
