/*
 * Hosts the shared create/edit form for an existing to-do item and wraps it in a top bar.
 * onCreateView reads the arguments stored by newInstance, sets up the top bar, then adds the form
 * into fl_create_to_do_list. A tap on the top bar asks the form to save. The form answers through
 * CreateToDoCallback, which enables or disables the save text, closes the screen, or hands the
 * saved item to the target fragment before going back. The form is added through
 * getFragmentManager(), the same manager that holds this fragment, so onDestroyView removes it by
 * container id before the view goes away.
 */
package com.ixrivel.ui.main.features.event.todo_list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.ixrivel.ui.main.features.chat.chatroom.to_do_list.create.CreateToDoCallback;
import com.ixrivel.ui.main.features.event.todo_list.create_edit.CreateEditToDoListFragment;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.topbar.TopBarClickListener;

import io.rong.imlib.model.Conversation;

public class EditToDoListFragment extends BaseMvpFragment {
    Unbinder unbinder;

    @BindView(R.id.view_topbar) BusinessTopBarView view_topbar;
    @BindView(R.id.fl_create_to_do_list) FrameLayout fl_create_to_do_list;

    private String targetId;
    private Conversation.ConversationType conversationType;
    private ToDoItem toDoItem;
    private CreateEditToDoListFragment createEditFragment;

    /**
     * Stores the conversation id, the enum type (as a Serializable) and the item being edited (as
     * a Parcelable) in the arguments, so they survive re-creation of the fragment.
     */
    public static Fragment newInstance(String targetId, Conversation.ConversationType conversationType, ToDoItem toDoItem) {
        Fragment fragment = new EditToDoListFragment();
        Bundle bund = new Bundle();
        bund.putString("targetId", targetId);
        bund.putSerializable("conversationType", conversationType);
        bund.putParcelable("toDoItem", toDoItem);
        fragment.setArguments(bund);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.frag_chat_create_to_do_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The arguments are read again on every onCreateView, so after a re-creation the fields
        // match what newInstance stored.
        targetId = getArguments().getString("targetId");
        conversationType = (Conversation.ConversationType) getArguments().getSerializable("conversationType");
        toDoItem = getArguments().getParcelable("toDoItem");

        // setupTopBar runs before addCreateFragment. Its click handler only dereferences
        // createEditFragment when tapped, and by then addCreateFragment has assigned it.
        setupTopBar();
        addCreateFragment();

        return view;
    }

    void addCreateFragment() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            createEditFragment = CreateEditToDoListFragment.newInstance(targetId, conversationType, 1, toDoItem);
        } else {
            createEditFragment = CreateEditToDoListFragment.newInstance(targetId, conversationType, 2, toDoItem);
        }
        createEditFragment.setCallback(new CreateToDoCallback() {
            @Override
            public void onRightTextEnabledChanged(boolean enabled) {
                if (enabled) {
                    view_topbar.enableRightText();
                } else {
                    view_topbar.disableRightText();
                }
            }

            @Override public void onClose() {
                getHostActivity().onBackPressed();
            }

            @Override
            public void onSaveResult(ToDoItem toDoItem) {
                Intent intent = new Intent();
                intent.putExtra("toDoItem", toDoItem);
                // Sends the saved item straight to the target fragment's onActivityResult with
                // request code 4006 and result code 4007, then goes back. This relies on the
                // caller having set a target fragment, because getTargetFragment returns null when
                // none was set.
                getTargetFragment().onActivityResult(4006, 4007, intent);
                getHostActivity().onBackPressed();
            }
        });
        transaction.add(R.id.fl_create_to_do_list, createEditFragment);
        transaction.commit();
    }

    void setupTopBar() {
        view_topbar.setTitle(getString(R.string.event_detail_edit));
        view_topbar.setRightText(getString(R.string.event_detail_menu_save));
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            // Every top-bar click, whatever value which has, triggers the form's updateToDoList.
            // The outcome comes back later through onSaveResult, not through this call.
            @Override public void onTopBarClick(int which, View v) {
                createEditFragment.updateToDoList();
            }
        });
    }

    @Override public void onDestroyView() {
        super.onDestroyView();

        // Because the form lives in the shared manager and not in a child manager, it would
        // outlive this view. Removing it here stops the next onCreateView from adding a second
        // form into the same container. commitAllowingStateLoss lets the removal go through even
        // after state has been saved.
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment removedFragment = fm.findFragmentById(R.id.fl_create_to_do_list);
        if (removedFragment != null) {
            ft.remove(removedFragment);
            ft.commitAllowingStateLoss();
        }

        // Unbinding comes last. After it, view_topbar and fl_create_to_do_list are null until the
        // next onCreateView binds them again.
        unbinder.unbind();
    }
}
