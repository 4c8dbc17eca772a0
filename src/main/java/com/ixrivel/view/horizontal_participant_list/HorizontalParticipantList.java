/*
 * Shows a horizontal, scrolling list of chosen participants with a hint text that is visible only
 * while the list holds nothing but a placeholder. Every list change goes to a
 * HorizontalParticipantRecyclerViewAdapter created during initView. refreshDesc keeps the hint and
 * the placeholder in step with the adapter's contents. setListener also runs refreshDesc, so an
 * empty list receives its placeholder at that point.
 */
package com.ixrivel.view.horizontal_participant_list;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseCustomView;
import com.ixrivel.helper.util.RecyclerViewUtil;
import com.ixrivel.model.api.User;
import com.ixrivel.model.event.AddParticipantsUpdateAdminEvent;

public class HorizontalParticipantList extends BaseCustomView {

    @BindView(R.id.rv_user)
    public RecyclerView rv_user;
    @BindView(R.id.tv_add_desc)
    public TextView tv_add_desc;
    private HorizontalParticipantRecyclerViewAdapter adapter;

    public HorizontalParticipantList(Context context) {
        super(context);
    }

    public HorizontalParticipantList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalParticipantList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(AttributeSet attrs, int defStyleAttr) {
        inflate(getBaseActivity(), R.layout.view_horizontal_user_list, this);
        ButterKnife.bind(this);
        setupRecyclerView();

    }

    /**
     * Creates the adapter that every other method here uses, so none of them may run before this
     * has been called.
     */
    public void setupRecyclerView() {
        adapter = new HorizontalParticipantRecyclerViewAdapter(getBaseActivity());
        LinearLayoutManager llm = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.HORIZONTAL, false);
        rv_user.setAdapter(adapter);
        rv_user.setLayoutManager(llm);
        RecyclerViewUtil.configure(rv_user);
    }

    public void addUser(User user) {
        adapter.addUser(user);
    }

    public void removeUser(User user) {
        adapter.removeUser(user);
    }

    /**
     * For a non-empty list, the hint shows only when the single item is the placeholder. An empty
     * list instead gets the placeholder, and the hint keeps its current visibility until the next
     * call.
     */
    public void refreshDesc() {
        if (adapter.getItemCount() != 0) {
            tv_add_desc.setVisibility(adapter.isPlaceholder() ? VISIBLE : GONE);
        } else {
            adapter.addPlaceholder();
        }
    }

    public void updateAdmins(AddParticipantsUpdateAdminEvent data) {
        adapter.updateAdmins(data);
    }

    /**
     * Counts both GONE and INVISIBLE as hidden.
     */
    public boolean isAddDescHidden() {
        return tv_add_desc.getVisibility() != VISIBLE;
    }

    /**
     * The listener is set before refreshDesc, so if refreshDesc adds the placeholder, the listener
     * is told about the new count of 1.
     */
    public void setListener(ParticipantListListener listener) {
        adapter.setListener(listener);
        refreshDesc();
    }

    public void setAddParticipantDesc(String desc) {
        tv_add_desc.setText(desc);
    }

    public int getItemCount() {
        return adapter.getItemCount();
    }
}
