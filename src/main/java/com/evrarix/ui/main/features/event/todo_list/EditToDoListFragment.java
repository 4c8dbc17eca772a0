/*
 * Shows an edit screen for an existing to-do item by placing a create/edit child fragment inside
 * this fragment's frame, under a top bar whose right-hand text acts as the save button.
 * onCreateView reads the target id, conversation type and item from the arguments, sets up the top
 * bar, then adds the child. From then on, the child drives the top bar through a callback: it
 * enables or disables the save text, closes the screen, or hands back the saved item. The saved
 * item is delivered straight to this fragment's target fragment before going back. The child is
 * removed again in onDestroyView.
 */
package com.evrarix.ui.main.features.event.todo_list;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.model.entity.ToDoItem;
import com.evrarix.ui.main.features.chat.chatroom.to_do_list.create.CreateToDoListListener;
import com.evrarix.ui.main.features.event.todo_list.create_edit.CreateEditToDoListFragment;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import io.rong.imlib.model.Conversation;

public class EditToDoListFragment extends BaseFragment {
    @BindView(R.id.view_topbar)
    BusinessTopBarView view_topbar;
    @BindView(R.id.fl_create_to_do_list)
    FrameLayout fl_create_to_do_list;
    Unbinder unbinder;
    private ToDoItem toDoItem;
    private String targetId;
    private io.rong.imlib.model.Conversation.ConversationType conversationType;
    private CreateEditToDoListFragment createEditFragment;

    /**
     * Packs the three values under the keys that onCreateView reads back, so those keys must stay
     * in step on both sides.
     */
    public static Fragment newInstance(String targetId, io.rong.imlib.model.Conversation.ConversationType conversationType, ToDoItem toDoItem) {
        Fragment frag = new EditToDoListFragment();
        Bundle args = new Bundle();
        args.putString("targetId", targetId);
        args.putSerializable("conversationType", conversationType);
        args.putParcelable("toDoItem", toDoItem);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_chat_create_to_do_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The arguments are read on every view creation, so a recreated view starts again from the
        // item that was passed in, not from any edits.
        targetId = getArguments().getString("targetId");
        conversationType = (io.rong.imlib.model.Conversation.ConversationType) getArguments().getSerializable("conversationType");
        toDoItem = getArguments().getParcelable("toDoItem");
        setupTopBar();
        addCreateFragment();
        return view;
    }

    /**
     * Runs after setupTopBar, but the top bar listener only uses createEditFragment when it is
     * clicked, and by then this method has assigned it.
     */
    void addCreateFragment() {
        // Uses this fragment's own manager, not the child manager, so the child sits beside this
        // fragment in the same manager while being placed in a container inside this fragment's
        // view.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // A private conversation passes 1 to the child and every other conversation type passes 2;
        // the item and conversation details go along unchanged in both cases.
        if (conversationType == io.rong.imlib.model.Conversation.ConversationType.PRIVATE) {
            createEditFragment = CreateEditToDoListFragment.newInstance(targetId, conversationType, 1, toDoItem);
        } else {
            createEditFragment = CreateEditToDoListFragment.newInstance(targetId, conversationType, 2, toDoItem);
        }
        createEditFragment.setCallback(new CreateToDoListListener() {
            @Override
            public void onSaveEnabled(boolean isEnable) {
                // The save text mirrors whatever the child reports, so it is disabled whenever the
                // child's input is not in a savable state.
                if (isEnable) {
                    view_topbar.enableRightText();
                } else {
                    view_topbar.disableRightText();
                }
            }

            @Override
            public void onClose() {
                getBaseActivity().onBackPressed();
            }

            @Override
            public void onToDoItemSaved(ToDoItem toDoListItem) {
                Intent intent = new Intent();
                intent.putExtra("toDoItem", toDoListItem);
                getTargetFragment().onActivityResult(4006, 4007, intent);
                getBaseActivity().onBackPressed();
            }
        });
        transaction.add(R.id.fl_create_to_do_list, createEditFragment);
        transaction.commit();
    }

    void setupTopBar() {
        view_topbar.setTitle(getString(R.string.event_detail_edit));
        view_topbar.setRightText(getString(R.string.event_detail_menu_save));
        // The direction argument is ignored, so a click anywhere the top bar reports (not only the
        // right text) asks the child to save.
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onTopBarClick(int direction, View view) {
                // save
                createEditFragment.updateToDoItem();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The child was added to the parent's manager, so it would outlive this view unless
        // removed here; commitAllowingStateLoss lets the removal run even after state has been
        // saved.
        super.onDestroyView();
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment frag = fm.findFragmentById(R.id.fl_create_to_do_list);
        if (frag != null) {
            transaction.remove(frag);
            transaction.commitAllowingStateLoss();
        }
        // Unbinding comes last because the steps above do not touch the bound views.
        unbinder.unbind();
    }
}
