/*
 * Hosts a vertical list of group members who can be mentioned. initView inflates the layout, binds
 * rv_mention and connects it to a MentionRecyclerViewAdapter with a linear layout manager and a
 * divider. setAdminHashMap and setListener pass their arguments straight to that adapter, so both
 * depend on initView having already created it.
 */
package com.ixrivel.view.mention;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrivel.R;
import com.ixrivel.base.BaseCustomView;
import com.ixrivel.helper.MentionSelectListener;
import com.ixrivel.helper.util.RecyclerViewUtil;

import io.rong.imlib.model.UserInfo;

import java.util.HashMap;

public class MentionRecyclerView extends BaseCustomView{

    @BindView(R.id.rv_mention)
    RecyclerView rv_mention;

    /**
     * Created in initView and null until then, so the setters below must not be called earlier.
     */
    private MentionRecyclerViewAdapter adapter;

    public MentionRecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void initView(AttributeSet attrs, int defStyle) {
        // Inflation must come before ButterKnife.bind, because binding looks up rv_mention among
        // the inflated children.
        inflate(getBaseActivity(), R.layout.view_mention, this);
        ButterKnife.bind(this);

        adapter = new MentionRecyclerViewAdapter(getBaseActivity());
        LinearLayoutManager linearLayoutManager = RecyclerViewUtil.createLinearLayoutManager(getBaseActivity());
        rv_mention.setLayoutManager(linearLayoutManager);
        rv_mention.setAdapter(adapter);
        RecyclerViewUtil.addDivider(rv_mention, linearLayoutManager);
    }

    public void setAdminHashMap(HashMap<UserInfo, Boolean> adminHashMap){
        adapter.setAdminMap(adminHashMap);
    }

    public void setListener(MentionSelectListener listener) {
        adapter.setListener(listener);
    }
}
