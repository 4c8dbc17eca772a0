/*
 * Hosts a to-do creation screen for a chat. It reads the chat target id and conversation type from
 * its arguments, places a CreateEditToDoListFragment in its frame, and wires that fragment to the
 * top bar. The inner fragment reports whether its inputs are valid, which enables or disables the
 * top bar's right text, and a top bar tap asks the inner fragment to create the item. When
 * creation completes, the screen leaves through a back press, and onDestroyView removes the inner
 * fragment before unbinding the views.
 */
package com.evrarix.ui.main.features.chat.chatroom.to_do_list.create;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment2;
import com.evrarix.model.entity.ToDoItem;
import com.evrarix.ui.main.features.event.todo_list.create_edit.CreateEditToDoListFragment;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.topbar.TopBarClickListener;

import io.rong.imlib.model.Conversation;

public class ChatCreateToDoListFragment extends BaseFragment2 {

    @BindView(R.id.view_topbar )
    BusinessTopBarView view_topbar;
    @BindView(R.id.fl_create_to_do_list)
    FrameLayout fl_create_to_do_list;

    private String targetId;
    private Conversation.ConversationType conversationType;

    private CreateEditToDoListFragment createEditFragment;

    Unbinder unbinder;

    /**
     * The arguments are read back under the same keys in onCreateView.
     */
    public static Fragment newInstance(String targetId, Conversation.ConversationType conversationType) {
        Fragment fragment = new ChatCreateToDoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("targetId", targetId);
        bundle.putSerializable("conversationType", conversationType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_chat_create_to_do_list, container, false);

        // Binding must come first, because setupTopBar and the inner fragment's callbacks use
        // view_topbar.
        unbinder = ButterKnife.bind(this, v);
        targetId = getArguments().getString("targetId");
        conversationType = (Conversation.ConversationType) getArguments().getSerializable("conversationType");

        // setupTopBar runs before createEditFragment exists, but its click handler only reads that
        // field when tapped, after addCreateFragment has set it.
        setupTopBar();
        addCreateFragment();

        return v;
    }

    void addCreateFragment() {
        // The inner fragment is added through this fragment's own manager rather than a child
        // manager, so its lifetime is not tied to this fragment; onDestroyView removes it
        // explicitly.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // 1: private chat, 2: group chat
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            createEditFragment = CreateEditToDoListFragment
                    .newInstance(targetId, conversationType, 1, null);
        } else {
            createEditFragment = CreateEditToDoListFragment
                    .newInstance(targetId, conversationType, 2, null);
        }
        createEditFragment.setCallback(new CreateToDoListListener() {
            @Override
            public void onInputsValidated(boolean validMandatoryInputs) {
                // The right text starts disabled in setupTopBar and stays disabled until the
                // mandatory inputs are reported valid.
                if (validMandatoryInputs) {
                    view_topbar.enableRightText();
                } else {
                    view_topbar.disableRightText();
                }
            }

            @Override
            public void onCreated() {
                // Both completion callbacks call prepareBackPress before onBackPressed and leave
                // the screen the same way.
                getMainActivity().prepareBackPress();
                getMainActivity().onBackPressed();
            }

            @Override
            public void onToDoCreated(ToDoItem item) {
                getMainActivity().prepareBackPress();
                getMainActivity().onBackPressed();
            }
        });
        ft.add(R.id.fl_create_to_do_list, createEditFragment);
        ft.commit();
    }

    void setupTopBar() {
        view_topbar.disableRightText();
        view_topbar.setTopBarOnClickListener(new TopBarClickListener() {
            @Override
            public void onClick(int index, View view) {
                // The index is ignored, so a tap reported with any index triggers creation.
                createEditFragment.createToDoItem();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The removal must also go through after state is saved, so state loss is allowed. Any
        // exception is only logged, so unbind below still runs.
        try {
            getFragmentManager().beginTransaction().remove(createEditFragment).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        unbinder.unbind();
    }
}
