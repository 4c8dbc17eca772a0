/*
 * Shows one title and one block of HTML in a WebView, with a back button that steps the host
 * activity back. Both strings live in the title and content fields. They are written to the saved
 * state under the keys title and content and restored from it. loadContent pushes them into the
 * bound views right after binding in onCreateView.
 */
package com.evrarix.ui.main.features.explore.details;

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

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.Logger;
import com.evrarix.view.custom.CustomTextView;

public class ExploreDetailContentFragment extends BaseFragment {
    Unbinder unbinder;
    static String TAG = ExploreDetailContentFragment.class.getSimpleName();

    @BindView(R.id.wv_content)
    WebView wv_content;
    @BindView(R.id.tv_title)
    CustomTextView tv_title;

    /**
     * Read by loadContent. Apart from the restore in onCreateView, this class never assigns them,
     * so they must already hold values when the view is first created.
     */
    String title;
    String content;

    public static ExploreDetailContentFragment newInstance() {
        return new ExploreDetailContentFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_event_details_content, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Restored values replace whatever the fields held, and a missing key gives null.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            content = savedInstanceState.getString("content");
        }
        // This must follow the bind call, because loadContent writes to tv_title and wv_content.
        loadContent();

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.log(TAG + " onCreateView");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("content", content);
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * With a null base URL the WebView uses about:blank, so relative links and images in the HTML
     * have nothing to resolve against.
     */
    private void loadContent() {
        tv_title.setText(title);
        // The content is passed as UTF-8 text, with no base URL and no history URL.
        wv_content.loadDataWithBaseURL(null, content,
                "text/html", "UTF-8", null);
    }


    /**
     * Wired to the ib_back button by the view binding, through a debouncing click listener.
     */
    @OnClick(R.id.ib_back)
    public void backPress() {
        getActivity().onBackPressed();
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }
}
