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

/**
 * Paged comment list for the event given by event_type and event_id, topped by a header row that
 * shows the average score.
 */
public class CommentListActivity extends BaseActivity {

    RecyclerView rv_comment_list;
    SmartRefreshLayout refreshLayout;
    List<CommentsListBean> comments;
    /**
     * Pages start at 1. Load-more increments this before requesting, so the second request asks
     * for page 2.
     */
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
        // The first load builds the header row; later pages are appended without one.
        loadComments(true);
    }

    private void setupList() {
        comments = new ArrayList<>();
        adapter = new CommentListAdapter(this, null, (title, where, adapterPosition) -> {
            // Taps on the header row are ignored.
            if(title.getHeader())
                return;
        });
        rv_comment_list.setLayoutManager(new LinearLayoutManager(this));
        rv_comment_list.setAdapter(adapter);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.g.d_2() {
            @Override
            public void a(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {

            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.g.b_2() {
            @Override
            public void b(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                page++;
                loadComments(false);
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    void loadComments(boolean header) {
        APIManager.getInstance().listComment(new BaseCallback<List<CommentsListBean>>(getBaseActivity()) {
            @Override
            public void onAPISuccess(List<CommentsListBean> data) {
                if(header){
                    CommentsListBean header = new CommentsListBean();
                    header.setHeader(true);
                    // The header takes its average score from the first returned comment and is
                    // inserted at index 0. The result replaces the adapter's items instead of
                    // being appended.
                    header.setAverage_score(data.get(0).getAverage_score());
                    data.add(0,header);
                    adapter.updateItems(data);
                }else
                    adapter.addItems(data);
            }
        }, eventType, eventId, page, header);
    }
}
