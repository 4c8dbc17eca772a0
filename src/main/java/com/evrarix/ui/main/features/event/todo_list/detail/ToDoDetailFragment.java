package com.evrarix.ui.main.features.event.todo_list.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.DensityUtil;
import com.evrarix.helper.util.FragmentNavigator;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.entity.GuestStatusItem;
import com.evrarix.model.entity.ToDoItem;
import com.evrarix.model.event.ToDoResultEvent;
import com.evrarix.model.event.ToDoUpdateEvent;
import com.evrarix.model.event.ToDoUpdatedEvent;
import com.evrarix.ui.main.features.event.todo_list.EditToDoListFragment;
import com.evrarix.ui.main.features.event.todo_list.assignees.AssigneesListFragment;
import com.evrarix.view.RightArrowTextView;
import com.evrarix.view.custom.CustomTextView;
import com.evrarix.view.guest_icon_list.GuestIconListView;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Locale;

public class ToDoDetailFragment extends BaseFragment implements BusinessRegisterContract.BusinessRegisterView {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields are only valid between those two calls.
     */
    Unbinder unbinder;
    /**
     * Created fresh in onCreateView with this fragment as its view; it also holds the loaded item,
     * target id and members that the menu and click handlers read back.
     */
    private BusinessRegisterContract.BusinessRegisterPresenter presenter;
    private String todoListId;
    /**
     * Read from the "from" argument; only 2 and 3 make refreshRootToDoList post an event, so the
     * default 0 or any other value posts nothing.
     */
    private int entryPoint=0;

    @BindView(R.id.tv_todo_title)
    CustomTextView tv_todo_title;
    @BindView(R.id.tv_create_info)
    CustomTextView tv_create_info;
    @BindView(R.id.ll_action_accept)
    LinearLayout ll_action_accept;
    @BindView(R.id.ll_action_reject)
    LinearLayout ll_action_reject;
    @BindView(R.id.tv_accepted_assignees)
    CustomTextView tv_accepted_assignees;
    @BindView(R.id.view_assignees_list)
    GuestIconListView view_assignees_list;
    @BindView(R.id.tv_date_time)
    RightArrowTextView tv_date_time;
    @BindView(R.id.tv_alarm)
    RightArrowTextView tv_alarm;
    @BindView(R.id.tv_content)
    CustomTextView tv_content;
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.ll_status_pending)
    LinearLayout ll_status_pending;
    @BindView(R.id.tv_action_accept)
    CustomTextView tv_action_accept;
    @BindView(R.id.tv_action_reject)
    CustomTextView tv_action_reject;
    @BindView(R.id.tv_action_complete)
    CustomTextView tv_action_complete;
    @BindView(R.id.tv_completed)
    CustomTextView tv_completed;
    @BindView(R.id.view_complete_divider)
    View view_complete_divider;
    @BindView(R.id.rl_complete)
    RelativeLayout rl_complete;


    public static Fragment newInstance(String todoListId,int entryPoint) {
        Fragment fragment = new ToDoDetailFragment();
        Bundle args = new Bundle();
        args.putString("todo_list_id", todoListId);
        args.putInt("from",entryPoint);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.frag_todo_detail,container,false);
        // Must run before anything touches a bound field such as view_topbar a few lines below, or
        // those fields would still be null.
        unbinder = ButterKnife.bind(this, v);

        presenter=new ToDoDetailPresenter(this);
        // Assumes the fragment was built through newInstance; without arguments, getArguments()
        // returns null and this line throws.
        todoListId = getArguments().getString("todo_list_id");
        entryPoint = getArguments().getInt("from");

        // The top-bar icon starts hidden and only appears once setEditable(true) is called.
        view_topbar.hideRightIcon();

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Loading waits until here so the views are already bound when the presenter starts
        // updating them.
        presenter.loadToDoDetail(todoListId,false);
    }


    /**
     * Receives the result of the edit fragment that showMoreMenu registered with
     * setTargetFragment(this, 4006).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4006 is the edit request started from the menu, 4007 means the item was saved
        if (requestCode == 4006) {
            if (resultCode == 4007) {
                // Assumes data is non-null whenever resultCode is 4007; the saved item is posted
                // to other subscribers first, then handed to the presenter to refresh this screen.
                ToDoItem toDoItem = data.getParcelableExtra("toDoItem");
                EventBus.getDefault().post(new ToDoResultEvent(toDoItem,2));
                presenter.refreshToDoItem(getBaseActivity(),toDoItem);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field to null, so a view method called after this point would
        // fail on a null field.
        unbinder.unbind();
    }

    @Override
    public void setTodoTitle(String todoTitle) {
        tv_todo_title.setText(todoTitle);
    }

    @Override
    public void setCreateInfo(String createInfo) {
        tv_create_info.setText(createInfo);
    }

    @Override
    public void setContent(String content) {
        tv_content.setText(content);
    }

    @Override
    public void showAcceptedAssignees(String acceptedLabel, ArrayList<GuestStatusItem> assignees) {
        tv_accepted_assignees.setText(acceptedLabel);
        // The assignees are copied into a new ArrayList<Object>, so the list view gets its own
        // list rather than the caller's.
        ArrayList<Object> assigneeObjects=new ArrayList<>();
        assigneeObjects.addAll(assignees);
        view_assignees_list.setItems(assigneeObjects);
    }

    @Override
    public void setDateTime(String dateTime) {
        tv_date_time.setValue(dateTime);
    }

    @Override
    public void setAlarm(String alarm) {
        tv_alarm.setValue(alarm);
    }

    /**
     * Pending: both buttons get the blue style with no icon, and both the completion row and the
     * "completed" label are hidden.
     */
    @Override
    public void showPendingStatus(ToDoItem toDoItem) {
        ll_status_pending.setVisibility(View.VISIBLE);
        tv_action_accept.setText(getString(R.string.to_do_list_detail_accept));
        tv_action_reject.setText(getString(R.string.to_do_list_detail_reject));
        highlightButton(ll_action_accept, tv_action_accept);
        highlightButton(ll_action_reject, tv_action_reject);
        rl_complete.setVisibility(View.GONE);
        tv_completed.setVisibility(View.GONE);
    }

    /**
     * Accepted: the accept button is highlighted with the accept icon and reject is dimmed; the
     * completion row and its divider are shown so the task can be marked complete.
     */
    @Override
    public void showAcceptedStatus(ToDoItem toDoItem) {
        tv_action_accept.setText(getString(R.string.to_do_list_detail_accept));
        tv_action_reject.setText(getString(R.string.to_do_list_detail_reject));

        highlightAcceptAndDimReject(ll_action_accept,tv_action_accept,ll_action_reject,tv_action_reject);

        rl_complete.setVisibility(View.VISIBLE);
        tv_completed.setVisibility(View.GONE);
        view_complete_divider.setVisibility(View.VISIBLE);
    }

    /**
     * Rejected: the same helper is called with the pairs swapped, so reject gets the blue
     * background and the accept icon while accept is dimmed; the completion row and divider are
     * hidden.
     */
    @Override
    public void showRejectedStatus(ToDoItem toDoItem) {
        tv_action_accept.setText(getString(R.string.to_do_list_detail_accept));
        tv_action_reject.setText(getString(R.string.to_do_list_detail_reject));

        highlightAcceptAndDimReject(ll_action_reject,tv_action_reject,ll_action_accept,tv_action_accept);

        rl_complete.setVisibility(View.GONE);
        tv_completed.setVisibility(View.GONE);
        view_complete_divider.setVisibility(View.GONE);
    }

    /**
     * Sets a blue background and white text, and clears any compound icon and its padding, so
     * switching back to pending removes an icon left by highlightAcceptAndDimReject.
     */
    private void highlightButton(LinearLayout layout,TextView textView){
        layout.setBackground(getBaseActivity().getResources().getDrawable(R.drawable.btn_bg_blue));
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        textView.setCompoundDrawablePadding(DensityUtil.dpToPx(0,getBaseActivity()));
        textView.setTextColor(getBaseActivity().getResources().getColor(R.color.white));
    }

    /**
     * Styles the first pair as selected (blue, white text, icon with 10dp padding) and the second
     * as unselected (white background, blue text, no icon). Callers choose which button is which
     * by argument order.
     */
    private void highlightAcceptAndDimReject(LinearLayout highlightLayout,TextView highlightTextView,LinearLayout dimLayout,TextView dimTextView){
        highlightLayout.setBackground(getBaseActivity().getResources().getDrawable(R.drawable.btn_bg_blue));
        highlightTextView.setTextColor(getBaseActivity().getResources().getColor(R.color.white));
        highlightTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_invitation_icon_accept, 0, 0, 0);
        highlightTextView.setCompoundDrawablePadding(DensityUtil.dpToPx(10, getBaseActivity()));

        dimLayout.setBackground(getBaseActivity().getResources().getDrawable(R.drawable.invitation_white_bg));
        dimTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        dimTextView.setTextColor(getBaseActivity().getResources().getColor(R.color.blue));
        // This is the line that makes the button row visible for the accepted and rejected states,
        // since showAcceptedStatus and showRejectedStatus do not set it themselves.
        ll_status_pending.setVisibility(View.VISIBLE);
    }

    /**
     * Completed: hides the button row, completion row and divider, and shows only the label.
     */
    @Override
    public void showCompletedStatus(ToDoItem toDoItem) {
        ll_status_pending.setVisibility(View.GONE);
        view_complete_divider.setVisibility(View.GONE);
        rl_complete.setVisibility(View.GONE);
        tv_completed.setVisibility(View.VISIBLE);
        // Fills the single placeholder in the localized "completed by" format with the item
        // creator's name; getCreator() must not be null here.
        tv_completed.setText(String.format(Locale.getDefault(),getString(R.string.to_do_list_detail_completed_by),toDoItem.getCreator().getName()));
    }

    /**
     * When the item is editable, a tap on the top-bar icon opens the menu. Otherwise the icon is
     * hidden and its listener removed.
     */
    @Override
    public void setEditable(boolean editable) {
        if (editable) {
            view_topbar.showRightIcon();
            view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
                @Override
                public void onClick(int resId, View view) {
                    // The menu reads the loaded item's status, so a tap made before the presenter
                    // has an item is ignored.
                    if (presenter.getToDoItem()!=null) {
                        showMoreMenu(view);
                    }
                }
            });
        } else {
            view_topbar.hideRightIcon();
            view_topbar.setTopBarOnClickListener(null);
        }
    }

    @Override
    public void goBack() {
        getBaseActivity().onBackPressed();
    }

    /**
     * Each action's text view and its container share a case, so a tap on either does the same
     * thing. Accept sends status 2 and reject sends status 3. Complete only reaches the presenter
     * after the user confirms the dialog.
     */
    @OnClick({R.id.tv_action_accept, R.id.ll_action_accept, R.id.tv_action_reject, R.id.ll_action_reject,
            R.id.tv_action_complete, R.id.ll_accepted_assignees})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_accepted_assignees:
                // Opens the assignee list with the presenter's current member list, on top of this
                // fragment.
                FragmentNavigator.addFragment(getFragmentManager(), AssigneesListFragment.newInstance(presenter.getToDoMembers()));
                break;
            case R.id.tv_action_accept:
            case R.id.ll_action_accept:
                presenter.updateStatus(todoListId,2);
                break;
            case R.id.tv_action_reject:
            case R.id.ll_action_reject:
                presenter.updateStatus(todoListId,3);
                break;
            case R.id.tv_action_complete:
                getHostActivity().showConfirmDialog(getString(R.string.dialog_confirm_complete_task_content), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.completeToDo(todoListId);
                    }
                });
                break;
        }
    }


    /**
     * Anchors the popup to the top-bar view that was tapped and aligns it to the end edge.
     */
    private void showMoreMenu(View view) {
        PopupMenu menu = new PopupMenu(getBaseActivity(), view);
        menu.setGravity(Gravity.END);
        menu.getMenuInflater().inflate(R.menu.todo_list_detail_menu, menu.getMenu());
        menu.show();

        // Editing is only offered while the item has status 1
        if (presenter.getToDoItem().getStatus()!=1){
            menu.getMenu().findItem(R.id.item_edit).setVisible(false);
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.item_edit:
                        // Edit only proceeds when the presenter has both a target id and a
                        // conversation type; otherwise choosing it does nothing. Request code 4006
                        // routes the edit result back to onActivityResult.
                        String targetId=presenter.getTargetId();
                        Conversation.ConversationType conversationType=presenter.getConversationType();
                        if(targetId!=null && conversationType!=null){
                            Fragment editFragment = EditToDoListFragment.newInstance(targetId,conversationType, presenter.getToDoItem());
                            editFragment.setTargetFragment(ToDoDetailFragment.this, 4006);
                            FragmentNavigator.addFragment(getFragmentManager(), editFragment);
                        }
                        break;
                    case R.id.item_delete:
                        String message= getString(R.string.dialog_confirm_delete_task);

                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The user may confirm after the fragment has been detached; in
                                // that case getBaseActivity() returns null and the delete is
                                // skipped.
                                if(getBaseActivity()!=null){
                                    presenter.deleteToDo(todoListId);
                                }
                            }
                        };
                        getBaseActivity().showConfirmDialog(message, listener);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void refreshRootToDoList() {
        Logger.log("ToDoListDetailFragment updateRootToDoListLayout called");
        // Tell the list screen this detail was opened from to refresh itself
        if(entryPoint==2){
            EventBus.getDefault().post(new ToDoUpdatedEvent());
        }
        else if(entryPoint==3){
            EventBus.getDefault().post(new ToDoUpdateEvent());
        }
    }
}
