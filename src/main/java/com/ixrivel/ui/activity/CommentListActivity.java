/*
 * Shows the paged comments of one event, chosen by the "event_id" and "event_type" intent extras.
 * onCreate binds the views, sets up the list and load-more handling, and then requests page 1 with
 * header set to true. CommentListCallback and the listeners work with the page, comments and
 * adapter fields.
 */
package com.ixrivel.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;
import com.ixrivel.base.BaseActivity;
import com.ixrivel.model.api.CommentsListBean;
import com.ixrivel.network.APIManager;
import com.ixrivel.network.BaseCallback;
import com.ixrivel.ui.adapter.CommentListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommentListActivity extends BaseActivity {

    RecyclerView rv_comment_list;
    SmartRefreshLayout refreshLayout;
    /**
     * Created in setupList before the adapter, which receives this same list.
     */
    List<CommentsListBean> comments;
    int page = 1;
    CommentListAdapter adapter;
    String eventId,eventType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_comment_list);
        ButterKnife.bind(this);
        eventId = getIntent().getStringExtra("event_id");
        eventType = getIntent().getStringExtra("event_type");
        setupList();
        // The first request passes true as header, and listComment receives that value unchanged.
        loadComments(true);
    }

    private void setupList() {
        comments = new ArrayList<>();
        adapter = new CommentListAdapter(this, comments, new CommentListAdapterBridge(this));
        rv_comment_list.setLayoutManager(new LinearLayoutManager(this));
        rv_comment_list.setAdapter(adapter);
        // Pull-to-refresh is turned off, but both the refresh and load-more listeners are still
        // registered.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new CommentListRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new CommentListLoadMoreListener(this));
    }

    void loadComments(boolean header) {
        APIManager.getInstance().listComment(new CommentListCallback(this, getBaseActivity()), eventType, eventId, page, header);
    }
}
