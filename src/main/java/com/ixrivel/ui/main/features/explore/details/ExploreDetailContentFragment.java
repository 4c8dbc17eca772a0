/*
 * Shows one title and one HTML body: onCreateView inflates the layout, binds the views through
 * ButterKnife, restores title and content from saved state when present, and calls showContent to
 * push them into the text view and WebView. onSaveInstanceState writes the same two keys back, so
 * the pair survives recreation, and onDestroyView releases the bindings made in onCreateView. The
 * back button in the layout routes to the host activity's back handling.
 */
package com.ixrivel.ui.main.features.explore.details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.view.font.SourceSansTextView;

public class ExploreDetailContentFragment extends BaseFragment {

    Unbinder unbinder;

    String title;
    String content;

    static String TAG = "ExploreDetailContentFragment";

    @BindView(R.id.tv_title)
    SourceSansTextView tv_title;

    @BindView(R.id.wv_content)
    WebView wv_content;

    public ExploreDetailContentFragment() {
    }

    public static ExploreDetailContentFragment newInstance() {
        return new ExploreDetailContentFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_event_details_content, container, false);
        // Binding must come before showContent, because tv_title and wv_content stay null until it
        // runs.
        unbinder = ButterKnife.bind(this, view);
        // On a first creation the bundle is null, so title and content keep whatever they already
        // hold.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            content = savedInstanceState.getString("content");
        }
        showContent();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.log(TAG + " onCreateView");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("content", content);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind is allowed once per bind; a second call on the same binding throws.
        unbinder.unbind();
    }

    private void showContent() {
        tv_title.setText(title);
        // The content is passed as UTF-8 text, with no base URL and no history URL.
        wv_content.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    @OnClick({R.id.ib_back})
    public void backPress() {
        getActivity().onBackPressed();
    }

    @Override
    public boolean isBackHandled() {
        return true;
    }
}
