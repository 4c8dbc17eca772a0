package com.evrarix.ui.main.features.chat.chatroom.to_do_list;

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

import com.evrarix.R;
import com.evrarix.base.AppContext;
import com.evrarix.db.ConversationDao;
import com.evrarix.helper.LoadDataFragment;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.Logger;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.entity.ToDoItem;
import com.evrarix.model.event.ToDoUpdatedEvent;
import com.evrarix.ui.main.features.chat.chatroom.to_do_list.create.ChatCreateToDoListFragment;
import com.evrarix.ui.main.features.chat.chatroom.to_do_list.past.ChatPastToDoListFragment;
import com.evrarix.ui.main.features.event.todo_list.detail.ToDoDetailFragment;
import com.evrarix.view.widget.CustomTextView;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatToDoListFragment extends LoadDataFragment implements ChatToDoListContract.ChatToDoListView
{

	@BindView(R.id.tv_to_do_list_count)
	CustomTextView tv_to_do_list_count;
	@BindView(R.id.rv_to_do_list)
	RecyclerView rv_to_do_list;
	@BindView(R.id.sl_refresh)
	SwipeRefreshLayout sl_refresh;
	@BindView(R.id.fab_to_do_list_add)
	FloatingActionButton fab_to_do_list_add;

	Unbinder unbinder;
	private ChatToDoListContract.ChatToDoListPresenter presenter;
	private ChatToDoListRecyclerViewAdapter adapter;
	private Conversation.ConversationType conversationType;
	private java.lang.String targetId;

	/**
	 * Only the URI string is stored; type and target id are parsed out of it in onCreateView.
	 */
	public static Fragment newInstance(String conversationUri)
	{
		Fragment fragment = new ChatToDoListFragment();
		Bundle args = new Bundle();
		args.putString("conversationUri", conversationUri);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.frag_chat_to_do_list, container, false);
		unbinder = ButterKnife.bind(this, view);

		presenter = new ChatToDoListPresenterImpl(this);

		String conversationUri = getArguments().getString("conversationUri");
		// Without a URI, conversationType and targetId both stay null.
		if (conversationUri != null)
		{
			Uri uri = Uri.parse(conversationUri);
			conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
			targetId = uri.getQueryParameter("targetId");
		}

		// The count reads zero until the first load result arrives.
		showItemCount(0);
		initRecyclerView();
		initRefreshLayout();
		return view;
	}

	@Override
	public void loadData()
	{
		// Group chats matching this check get no list, no refresh and no add button
		if (conversationType != Conversation.ConversationType.PRIVATE && !ConversationDao.isMember(AppContext.getContext(), targetId))
		{
			showItemCount(0);
			// Disabling the swipe layout stops pull-to-refresh from starting a load that this
			// branch skipped.
			sl_refresh.setEnabled(false);
			fab_to_do_list_add.setVisibility(View.GONE);
		}
		else
		{
			// false marks a normal load; the pull-to-refresh listener passes true for the same
			// call.
			presenter.loadToDoList(targetId, conversationType, false);
		}
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		unbinder.unbind();
	}

	private void initRefreshLayout()
	{
		sl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				// A swipe reloads with the refresh flag set; showItems later stops the spinner.
				presenter.loadToDoList(targetId, conversationType, true);
			}
		});
	}

	private void initRecyclerView()
	{
		adapter = new ChatToDoListRecyclerViewAdapter(getBaseActivity(), new ToDoItemListener()
		{
			@Override
			public void onAcceptClick(String todoId)
			{
				// Accept and reject go straight to updateStatus with codes 2 and 3, and neither
				// asks for confirmation.
				presenter.updateStatus(todoId, 2);
			}

			@Override
			public void onRejectClick(String todoId)
			{
				presenter.updateStatus(todoId, 3);
			}

			@Override
			public void onCompleteClick(final String todoId)
			{
				String msg = getString(R.string.dialog_confirm_complete_task_content);
				getHostActivity().showConfirmDialog(msg, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						presenter.completeToDoItem(todoId);
					}
				});
			}

			@Override
			public void onItemClick(String todoId)
			{
				// Opens the shared to-do detail screen with the item id and the value 2.
				FragmentNavigator.addFragment(getHostActivity().getSupportFragmentManager(), ToDoDetailFragment.newInstance(todoId, 2));
			}

			// The past-list screen gets the adapter's current past items, meaning those from the
			// latest showItems or showPastToDoList call.
			@Override
			public void onPastListClick()
			{
				// 进入过去的待办事项列表页面
				FragmentNavigator.addFragment(getHostActivity().getSupportFragmentManager(), ChatPastToDoListFragment.newInstance(targetId, conversationType, adapter.getPastItems()));
			}
		});

		LinearLayoutManager layoutManager = RecyclerViewUtil.createLinearLayoutManager(getBaseActivity());
		rv_to_do_list.setAdapter(adapter);
		rv_to_do_list.setLayoutManager(layoutManager);
	}

	@Override
	public void showItemCount(int count)
	{
		// The count fills the placeholder in the chat_room_items string.
		tv_to_do_list_count.setText(getString(R.string.chat_room_items, count));
	}

	@Override
	public void showItems(ArrayList<ToDoItem> soonItems, ArrayList<ToDoItem> pastItems)
	{
		// Results can arrive after the fragment has been removed; then nothing is touched.
		if (isAdded())
		{
			adapter.setPastItems(pastItems);
			// Past items are stored first, then setItems receives the adapter's current items
			// together with the new upcoming list.
			adapter.setItems(adapter.getItems(), soonItems);
			// Only a pull-to-refresh leaves the spinner running, so loads from events or
			// reloadData do not change it.
			if (sl_refresh.isRefreshing())
			{
				sl_refresh.setRefreshing(false);
			}
		}
	}

	/**
	 * The click reaches this method through the debounced listener that the generated binding
	 * installs.
	 */
	@OnClick({R.id.fab_to_do_list_add})
	void onViewClicked(View view)
	{
		FragmentNavigator.addFragment(getHostActivity().getSupportFragmentManager(), ChatCreateToDoListFragment.newInstance(targetId, conversationType));
	}

	/**
	 * MAIN delivery lets the handler call the presenter and update views on the UI thread; the
	 * reload is a normal one, not a refresh.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUpdateToDoListEvent(ToDoUpdatedEvent event)
	{
		Logger.log("onUpdateToDoListEvent called");
		presenter.loadToDoList(targetId, conversationType, false);
	}

	@Override
	public void reloadData()
	{
		// Reloads with the refresh flag off, the same as the event handler.
		presenter.loadToDoList(targetId, conversationType, false);
	}

	public void showPastToDoList(ArrayList<ToDoItem> pastToDoList)
	{
		Logger.log("pastToDoList size : " + pastToDoList.size());
		adapter.setPastItems(pastToDoList);
		// Only the last adapter position is redrawn after the past items are replaced, not the
		// whole list.
		adapter.notifyItemChanged(adapter.getItemCount() - 1);
	}
}
