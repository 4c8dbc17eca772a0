/*
 * Shows the organizer's description from businessInfo as HTML in a web view. The content is loaded
 * once, right after the view is bound in onCreateView.
 */
package com.ixrivel.ui.main.features.explore.details.organizer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.base.BaseFragment;
import com.ixrivel.helper.util.LogUtil;
import com.ixrivel.model.api.BusinessInfo;

public class OrganizerDetailsAboutFragment extends BaseFragment {

    static String TAG = OrganizerDetailsAboutFragment.class.getSimpleName();

    Unbinder unbinder;

    /**
     * Must be set before the view is created; loadContent reads its description without a null
     * check.
     */
    public BusinessInfo businessInfo;

    @BindView(R.id.wv_content)
    WebView wv_content;

    public OrganizerDetailsAboutFragment() {
        // Required empty public constructor
    }

    @Override
    public boolean shouldShowTopBar() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_organizer_about, container, false);
        // Binding comes first because loadContent writes into wv_content.
        unbinder = ButterKnife.bind(this, view);

        loadContent();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.debug(TAG+ " onCreateView");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void loadContent() {
        // The charset is given as the encoding. The data is passed as-is, without URL escaping or
        // base64.
        wv_content.loadDataWithBaseURL(null, businessInfo.getDescription(),
                "text/html", "UTF-8", null);
    }


}
