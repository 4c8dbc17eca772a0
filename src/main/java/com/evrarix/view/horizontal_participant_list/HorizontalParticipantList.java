/*
 * Shows chosen participants in a horizontal scrolling list with a hint text. The view creates its
 * adapter during init and forwards add, remove and highlight calls to it. When the list is empty,
 * a placeholder user is added instead of leaving it empty, and the hint shows only while that
 * placeholder is the sole entry.
 */
package com.evrarix.view.horizontal_participant_list;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrarix.R;
import com.evrarix.base.BaseCustomView;
import com.evrarix.helper.util.RecyclerViewUtil;
import com.evrarix.model.entity.User;
import com.evrarix.model.event.ParticipantSelection;

public class HorizontalParticipantList extends BaseCustomView {
    @BindView(R.id.rv_user)
    public RecyclerView rv_user;

    @BindView(R.id.tv_add_desc)
    public TextView tv_add_desc;

    private HorizontalParticipantRecyclerViewAdapter adapter;

    @Override
    protected void init(AttributeSet attrs, int defStyle) {
        inflate(getBaseActivity(), R.layout.view_horizontal_user_list, this);
        ButterKnife.a(this);
        initAdapter();
    }

    public void initAdapter() {
        adapter = new HorizontalParticipantRecyclerViewAdapter(getBaseActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.HORIZONTAL, false);
        rv_user.setAdapter(adapter);
        rv_user.setLayoutManager(layoutManager);
        RecyclerViewUtil.disableItemAnimations(rv_user);
    }

    public void addParticipant(User user) {
        adapter.addItem(user);
    }

    public void removeParticipant(User user) {
        adapter.removeItem(user);
    }

    /**
     * On an empty adapter, this call only adds the placeholder and leaves the hint's visibility
     * alone. The next call then sees a placeholder-only list and shows the hint.
     */
    public void updateDescVisibility() {
        if (adapter.getItemCount() != 0) {
            tv_add_desc.setVisibility(adapter.isPlaceholderOnly() ? View.VISIBLE : View.GONE);
        } else {
            adapter.addPlaceholder();
        }
    }

    public void updateHighlights(ParticipantSelection participantSelection) {
        adapter.updateHighlights(participantSelection);
    }

    public boolean isAddDescHidden() {
        // True when the hint is either GONE or INVISIBLE.
        return tv_add_desc.getVisibility() != View.VISIBLE;
    }

    public void setListener(HorizontalParticipantListListener listener) {
        adapter.setListener(listener);
        // Runs after the listener is stored, so a placeholder added here also reaches the new
        // listener through onItemCountChanged with a count of 1.
        updateDescVisibility();
    }

    public void setAddParticipantDesc(String desc) {
        tv_add_desc.setText(desc);
    }

    public int getItemCount() {
        return adapter.getItemCount();
    }

    protected HorizontalParticipantList() {
        super(null);
    }
}
