/*
 * Hosts the to-do create form inside a chat screen. It reads the conversation target and type from
 * its arguments, sets up the top bar, and adds the form fragment into its frame. The form's
 * callback keeps the top bar's right text enabled or disabled to match the form. On cancel or save
 * the callback hides the keyboard and goes back, and save also posts an update event. A top-bar
 * tap asks the form to create the to-do, and destroying the view removes the form and releases the
 * bindings.
 */
package com.ixrivel.ui.main.features.chat.chatroom.to_do_list.create;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseMvpFragment;
import com.ixrivel.model.api.ToDoItem;
import com.ixrivel.model.event.UpdateToDoListEvent;
import com.ixrivel.ui.main.features.event.todo_list.create_edit.CreateEditToDoListFragment;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

public class ChatCreateToDoListFragment extends BaseMvpFragment {

    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;

    @BindView(R.id.fl_create_to_do_list)
    FrameLayout fl_create_to_do_list;


    /**
     * The form is shared by the top-bar click handler and onDestroyView, which removes it; it is
     * assigned in addCreateFragment.
     */
    private CreateEditToDoListFragment createFragment;

    private Conversation.ConversationType conversationType;

    private String targetId;
    Unbinder unbinder;

    /**
     * Target and type go into the arguments bundle, which onCreateView reads, so the fragment must
     * be created through this method.
     */
    public static Fragment newInstance(String targetId, Conversation.ConversationType conversationType) {
        Fragment fragment = new ChatCreateToDoListFragment();
        Bundle args = new Bundle();
        args.putString("targetId", targetId);
        args.putSerializable("conversationType", conversationType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.frag_chat_create_to_do_list, container, false);
        unbinder = ButterKnife.bind(this, v);
        targetId = getArguments().getString("targetId");
        conversationType = (Conversation.ConversationType) getArguments().getSerializable("conversationType");

        setupTopBar();
        addCreateFragment();
        return v;
    }

    void addCreateFragment() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // Example: a PRIVATE conversation passes 1 to the form; any other type, null included,
        // passes 2.
        int conversationId = 0;
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            conversationId = 1;
            createFragment = CreateEditToDoListFragment.newInstance(targetId, conversationType, conversationId, null);
        } else {
            createFragment = CreateEditToDoListFragment.newInstance(targetId, conversationType, 2, null);
        }

       // The callback is set before the transaction is committed, so it is in place before the
       // form is added.
       createFragment.setCallback(new CreateToDoCallback() {
            @Override
            public void onRightTextStateChanged(boolean enable) {
                if (enable) {
                    view_topbar.enableRightText();
                } else {
                    view_topbar.disableRightText();
                }
            }

            @Override
            public void onCancel() {
                getMainActivity().hideKeyboard();
                getMainActivity().onBackPressed();
            }

            @Override
            public void onSaved(ToDoItem toDoItem) {
                // the room's to-do tab lists it anew
                EventBus.getDefault().post(new UpdateToDoListEvent());
                getMainActivity().hideKeyboard();
                getMainActivity().onBackPressed();
            }
        });
        fragmentTransaction.add(R.id.fl_create_to_do_list, createFragment);
        fragmentTransaction.commit();

    }


    void setupTopBar() {
        // Starts disabled; only the form's onRightTextStateChanged callback enables it.
        view_topbar.disableRightText();
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int viewResId, View v) {
                // viewResId is not checked, so any click the top bar reports triggers creation on
                // the form.
                createFragment.createToDoList();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The removal must also go through after state is saved, so state loss is allowed. Any
        // exception is only logged, so unbind still runs.
        try {
            getFragmentManager().beginTransaction().remove(createFragment).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs last so the views stay bound during removal; a second unbind call would throw.
        unbinder.unbind();
    }

}
