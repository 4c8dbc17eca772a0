/*
 * Renders the organizer's about text, taken as HTML from organizer.getAboutHtml(), inside a
 * WebView. The organizer field must be set before the view is created, because loadContent reads
 * it right after binding.
 */
package com.evrarix.ui.main.features.explore.details.organizer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.base.BaseFragment;
import com.evrarix.helper.util.Logger;
import com.evrarix.model.data.response.AccountItem;

public class OrganizerDetailsAboutFragment extends BaseFragment {


    @BindView(R.id.wv_content) WebView wv_content;

    Unbinder unbinder;

    static String TAG = "OrganizerDetailsAboutFragment";

    /**
     * Must be non-null by the time onCreateView runs, since loadContent dereferences it.
     */
    public AccountItem organizer;

    public OrganizerDetailsAboutFragment(){

    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_organizer_about,container,false);
        // Binding first gives loadContent a non-null wv_content.
        unbinder = ButterKnife.bind(this,rootView);
        loadContent();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.log(TAG + " onCreateView");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Both the base URL and the history URL are null, so only the HTML, its MIME type and its
     * charset are supplied.
     */
    private void loadContent(){

        // The charset is given as the encoding. The data is passed as-is, without URL escaping or
        // base64.
        wv_content.loadDataWithBaseURL(null, organizer.getAboutHtml(), "text/html", "UTF-8", null);
    }

    /**
     * Returns true, so the base fragment shows its title bar on this page.
     */
    @Override public boolean shouldShowTitleBar() {
        return true;
    }
}
